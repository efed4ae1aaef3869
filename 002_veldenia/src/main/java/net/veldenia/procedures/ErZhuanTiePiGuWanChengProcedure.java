/*
 * Advances one refining run kept in the entity's PLAYER_VARIABLES attachment and settles its
 * result through the player's open mod menu. Each call while LianGu is set bumps the lg_ke
 * counter; when GuFang is 61, enough counter steps become LianGuJinDu progress. Between progress
 * 50 and 70 the run can take exact material stacks from menu slots 3 to 7, which it records as a
 * score of 1 in the "中途加材料" objective. Reaching 70 without that score fails the run and returns
 * slots 10 to 17, while reaching 100 with it rolls for success and places the product in slot 9.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class ErZhuanTiePiGuWanChengProcedure {
	/**
	 * Returns at once for a null entity, and does nothing while LianGu is false; otherwise every
	 * call raises lg_ke by one before any GuFang test.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			// The effect lasts only 10 ticks with ambient and particles off, so it stays on only
			// while calls keep renewing it; it is added on the server side only.
			if (entity instanceof LivingEntity _entLiving && !_entLiving.level().isClientSide())
				_entLiving.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
					_vars.markSyncDirty();
				}
				// Only GuFang 61 is handled: with any other value lg_ke keeps growing, but no
				// progress, midway check or ending ever happens.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 61) {
					// Once lg_ke / 20 reaches 1.5 the counter restarts at 0 and progress rises by
					// exactly 1, so from a reset of 0.0 LianGuJinDu takes whole values that the
					// exact == 100 and == 70 tests below can match.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20 >= 1.5D) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.lg_ke = 0;
							_vars.LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
							_vars.markSyncDirty();
						}
					}
					// The run state is cleared before the outcome is chosen, so the next call
					// stops at the LianGu test; when the score is not 1 the run just ends here
					// with no product, damage or message.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.LianGuJinDu = 0.0;
							_vars.GuFang = 0.0;
							_vars.LianGu = false;
							_vars.markSyncDirty();
						}
						if (((getEntityScore("中途加材料", entity)) == 1)) {
							// Success chance is 0.8 plus 0.002 per point of liupai_liandao: 50
							// points give 0.9, and 100 or more make success certain because
							// Math.random() stays below 1.
							if (Math.random() < 0.8 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.002) {
								// A slot 0 stack carrying the veldenia:ben_ming_gu enchantment at
								// any nonzero level is removed, and other slot 0 items stay; with
								// no mod menu open the stack is EMPTY, its level is 0 and nothing
								// is removed.
								if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(0).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(
												world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)) {
									if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
										((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(0).set(ItemStack.EMPTY);
										_plr.containerMenu.broadcastChanges();
									}
								}
								if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
									// The product goes to slot 9, or to the player's inventory when
									// slot 9 still holds an earlier item. With no mod menu open, no
									// item is given, but the message and the liupai_liandao gain
									// still happen.
									ItemStack _setstack = new ItemStack(VeldeniaModItems.TIE_PI_GU_2.get()).copy();
									_setstack.setCount(1);
									if (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(9).getItem().isEmpty())
										((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(9).set(_setstack);
									else
										ItemHandlerHelper.giveItemToPlayer(_plr, _setstack);
									_plr.containerMenu.broadcastChanges();
								}
								if (entity instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal(("\u70bc\u5236\u6210\u529f")), false);
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									// Each success adds 2 to liupai_liandao, which raises the
									// chance of later rolls by 0.004.
									_vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 2;
									_vars.markSyncDirty();
								}
								{
									// Putting the score back to 0 lets the next run take midway
									// materials again; the objective is created as a dummy integer
									// objective if it does not exist yet.
									final String _objName = "中途加材料";
									final String _objCriteria = "dummy";
									final int _score = 0;
									Entity _entity = entity;
									Scoreboard _sc = _entity.level().getScoreboard();
									Objective _so = _sc.getObjective(_objName);
									if (_so == null) {
										_so = _sc.addObjective(_objName, ObjectiveCriteria.byName(_objCriteria).get(), Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
									}
									_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).set(_score);
								}
							} else {
								// Failure deals zhuanshu × 10 generic damage and sets hunpo from
								// zuida_hunpo, not from its current value: with zuida_hunpo 100
								// and zhuanshu 3, the entity takes 30 damage and hunpo becomes 70.
								entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
									_vars.markSyncDirty();
								}
								if (entity instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal(("\u70bc\u5236\u5931\u8d25")), false);
								{
									// Same score reset as on success, so a failed roll also lets
									// the next run take midway materials.
									final String _objName = "中途加材料";
									final String _objCriteria = "dummy";
									final int _score = 0;
									Entity _entity = entity;
									Scoreboard _sc = _entity.level().getScoreboard();
									Objective _so = _sc.getObjective(_objName);
									if (_so == null) {
										_so = _sc.addObjective(_objName, ObjectiveCriteria.byName(_objCriteria).get(), Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
									}
									_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).set(_score);
								}
							}
						}
					}
					// materials added midway (slots 3-6) while progress is between 50 and 70
					if (((((getEntityScore("中途加材料", entity)) != 1) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 50) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 70))
							&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
									&& ((getAmountInGUISlot(entity, 3)) == 50))
							&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.TIE_KE_HUA.get()
									.asItem()) && ((getAmountInGUISlot(entity, 4)) == 10))
							&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Items.RAW_IRON)
									&& ((getAmountInGUISlot(entity, 5)) == 10))
							&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR
									.asItem()) && ((getAmountInGUISlot(entity, 6)) == 0)
							&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR
									.asItem()) && ((getAmountInGUISlot(entity, 7)) == 0))))) {
						{
							// A score of 1 records that the midway materials were taken, and the
							// != 1 test stops them being taken twice in one run. Counts must match
							// exactly (50, 10, 10 and empty slots 6 and 7), so extra items are
							// refused. Slots 3 to 7 are then emptied.
							final String _objName = "中途加材料";
							final String _objCriteria = "dummy";
							// The score is written before the slots are cleared, and both happen
							// in this call, so the != 1 test refuses a second take even if the
							// same stacks are placed again.
							final int _score = 1;
							Entity _entity = entity;
							Scoreboard _sc = _entity.level().getScoreboard();
							Objective _so = _sc.getObjective(_objName);
							if (_so == null) {
								_so = _sc.addObjective(_objName, ObjectiveCriteria.byName(_objCriteria).get(), Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).set(_score);
						}
						// The entry test could only pass with a mod menu open, since an EMPTY
						// stack never matches slot 3, so these clears act on the same menu whose
						// stacks were counted.
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(3).set(ItemStack.EMPTY);
							_plr.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).set(ItemStack.EMPTY);
							_plr.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(5).set(ItemStack.EMPTY);
							_plr.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(6).set(ItemStack.EMPTY);
							_plr.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(7).set(ItemStack.EMPTY);
							_plr.containerMenu.broadcastChanges();
						}
					}
					// This test runs after the midway check in the same call, so materials that
					// match while progress is exactly 70 still set the score to 1 and avoid this
					// failure.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(("\u70bc\u5236\u5931\u8d25")), false);
						// Slots 10 to 17 are copied into the player's inventory and then emptied,
						// so their contents come back rather than being lost; giveItemToPlayer
						// drops at the player whatever does not fit.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
							// Both bounds are inclusive, giving eight slots.
							for (int _sl = 10; _sl <= 17; _sl++) {
								ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
							}
							_player.containerMenu.broadcastChanges();
						}
						{
							// The score is set to 0 even though it is already not 1 here, so a
							// leftover value such as 2 is cleared as well.
							final String _objName = "中途加材料";
							final String _objCriteria = "dummy";
							final int _score = 0;
							Entity _entity = entity;
							Scoreboard _sc = _entity.level().getScoreboard();
							Objective _so = _sc.getObjective(_objName);
							if (_so == null) {
								_so = _sc.addObjective(_objName, ObjectiveCriteria.byName(_objCriteria).get(), Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).set(_score);
						}
						{
							// Clearing LianGu ends the run, so later calls stop at the first test
							// until LianGu is set true again.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.LianGuJinDu = 0.0;
							_vars.GuFang = 0.0;
							_vars.LianGu = false;
							_vars.markSyncDirty();
						}
					}
				}
			}
		}
	}

	/**
	 * Returns 0 when the named objective does not exist; when it does, getOrCreatePlayerScore adds
	 * an entry for an entity that had none, and that new entry reads as 0.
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
	 * Gives the stack size in the given slot of the player's open mod menu, or 0 when the entity
	 * is not a player or the menu is not a MenuAccessor; an empty slot also gives 0, which the
	 * midway check needs for slots 6 and 7.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
			ItemStack stack = ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
