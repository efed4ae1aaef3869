/*
 * Advances a per-player crafting run by one step per call while LianGu is set, keeping its state
 * in the synced player variables and in a scoreboard score. Each call refreshes a short hidden
 * LIAN_GU_ZHONG effect and counts up lg_ke, and with GuFang at 273 that counter turns into points
 * of LianGuJinDu. While LianGuJinDu is 50 to 70, a full set of extra materials in slots 3 to 7 can
 * be consumed, which sets the score to 1. Reaching 70 without that score fails the run. Reaching
 * 100 with it rolls for either a HUPIGU product or a damaging failure.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class HupiguwanchengProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) == true) {
			// The effect lasts 10 ticks, so it expires unless calls keep reapplying it. Its
			// ambient and visible flags are false, so it shows no particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke counts up on every call while LianGu holds, even when GuFang is not 273.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke) + 1;
				_vars.markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang) == 273.0) {
				// Once lg_ke divided by 20 reaches 1.5, the counter restarts at 0 and LianGuJinDu
				// gains one, so progress moves in fixed batches of calls.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke) / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu) + 1;
						_vars.markSyncDirty();
					}
				}
				// This runs before the material and failure checks below and zeroes LianGuJinDu
				// first, so those checks, which need 50 to 70, cannot fire on the same call. If
				// the score is not 1 here, the run just ends with no product and no penalty.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu) == 100.0)) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0.0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// A score of 1 means the extra materials went in during the 50 to 70 window.
					// getEntityScore gives 0 while the objective does not exist yet.
					if (getEntityScore("中途加材料", entity) == 1) {
						// Success chance is 0.7 plus 0.001 per liupai_liandao point. For example,
						// 100 points give 0.8, and 300 or more always succeed. Each success adds 3
						// points below.
						if (Math.random() < 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao) * 0.001) {
							// The ternary maps any nonzero ben_ming_gu enchantment level on the
							// slot 0 item to 1. So an enchanted slot 0 item is removed, while an
							// unenchanted one stays. getOrThrow throws if that enchantment key is
							// not in the registry.
							if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck3
									? _mCldCheck3.getSlots().get(0).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) == 0 ? 0
													: 1) == 1) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) {
									_slotMenu.getSlots().get(0).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) {
								ItemStack _setstack2 = new ItemStack(VeldeniaModItems.HUPIGU.get()).copy();
								_setstack2.setCount(1);
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								if (_slotMenu.getSlots().get(9).getItem().isEmpty())
									_slotMenu.getSlots().get(9).set(_setstack2);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack2);
								// broadcastChanges pushes the slot edits to the client.
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao) + 3;
								_vars.markSyncDirty();
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								// The objective is created on first use as a dummy integer
								// objective. The player's score is then reset to 0, so the next
								// run starts without the materials flag.
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						} else {
							// Failure deals generic damage of zhuanshu times 10 and sets hunpo to
							// zuida_hunpo minus that amount, not to the current hunpo minus it.
							// For example, zuida_hunpo 100 and zhuanshu 2 give 20 damage and hunpo
							// 80.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo) - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10);
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// This runs before the failure check for progress 70 on the same call, so a full
				// set present when progress reaches 70 still counts.
				if (!(getEntityScore("中途加材料", entity) == 1)) {
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu) >= 50
							&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu) <= 70) {
						// Item type and exact count must both match: 64 in slots 3 and 7, and 10
						// in each of slots 4, 5 and 6. A larger or smaller stack fails.
						// getAmountInGUISlot returns 0 when no MenuAccessor menu is open.
						if ((((entity instanceof Player _plrCldCheck29 && _plrCldCheck29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck29
								? _mCldCheck29.getSlots().get(3).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 3) == 64
								&& (entity instanceof Player _plrCldCheck32 && _plrCldCheck32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck32
										? _mCldCheck32.getSlots().get(4).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.BAISHOUWANGHUGU.get()
								&& getAmountInGUISlot(entity, 4) == 10
								&& (entity instanceof Player _plrCldCheck35 && _plrCldCheck35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck35
										? _mCldCheck35.getSlots().get(5).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.BAISHOUWANGHUPI.get()
								&& getAmountInGUISlot(entity, 5) == 10
								&& (entity instanceof Player _plrCldCheck38 && _plrCldCheck38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck38
										? _mCldCheck38.getSlots().get(6).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.QIANSHOUWANGHUPI.get()
								&& getAmountInGUISlot(entity, 6) == 10
								&& (entity instanceof Player _plrCldCheck41 && _plrCldCheck41.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck41
										? _mCldCheck41.getSlots().get(7).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) == true)
								&& getAmountInGUISlot(entity, 7) == 64) {
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								// Setting the score to 1 marks the materials as added, which stops
								// this block from repeating and skips the failure at 70.
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
							}
							// Slots 3 to 7 are emptied outright, consuming whole stacks.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu)
								_slotMenu.getSlots().get(3).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu)
								_slotMenu.getSlots().get(4).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu)
								_slotMenu.getSlots().get(5).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu)
								_slotMenu.getSlots().get(6).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu)
								_slotMenu.getSlots().get(7).set(ItemStack.EMPTY);
							if (entity instanceof Player _player)
								_player.containerMenu.broadcastChanges();
						}
					}
				}
				// This fires on the first call at progress 70 without the flag. The reset at its
				// end sets LianGu false, so later calls do nothing until a new run starts.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu) == 70) && !(getEntityScore("中途加材料", entity) == 1)) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo) - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10);
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						// Slots 10 to 17 inclusive, eight slots, go back to the player. Each stack
						// is copied before its slot is emptied, so the player gets a separate
						// stack from the one being cleared.
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// This is the same reset as at progress 100 and ends the run.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0.0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Reads the entity's score in the named objective, or returns 0 when the objective is missing.
	 * getOrCreatePlayerScore adds an entry for the entity if it has none.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		}
		return 0;
	}

	/**
	 * Returns the count of the stack in slot sltid of the open MenuAccessor menu. It gives 0 for
	 * an empty slot, for a null stack, or when no such menu is open.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			return _stk != null ? _stk.getCount() : 0;
		}
		return 0;
	}
}
