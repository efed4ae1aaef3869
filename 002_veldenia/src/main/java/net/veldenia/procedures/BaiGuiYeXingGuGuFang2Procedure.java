/*
 * Runs one step of a staged process for a player whose LianGu flag is set and whose GuFang is 384.
 * It works through the open MenuAccessor menu, the PLAYER_VARIABLES attachment and the entity's
 * scoreboard. Each call bumps lg_ke, and once enough calls accumulate the progress value
 * LianGuJinDu rises by one. Two checkpoints look for exact material layouts in menu slots 0–7
 * while progress is in 20–40 and 50–70, record a score of 1 and clear those slots. Missing a
 * checkpoint by progress 40 or 70 ends the run with damage, and reaching 100 rolls for the result
 * item or hands back slots 10–17 with heavy damage. Each attachment write is followed by
 * markSyncDirty.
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
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class BaiGuiYeXingGuGuFang2Procedure {
	/**
	 * The blocks below run in a fixed order within one call: the progress step, the completion at
	 * 100, checkpoint one, checkpoint two, then the failure checks at exactly 40 and 70. Each
	 * later block sees the state written by earlier ones, so reordering them changes which outcome
	 * wins when several conditions meet in the same call.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// LianGu gates everything, including the lg_ke increment; every ending branch below sets
		// it to false, so after a run ends further calls do nothing until it is set again.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// Applies LIAN_GU_ZHONG for 10 ticks at amplifier 0, non-ambient and without visible
			// particles, and only on the server side. Its duration of 10 ticks means it lapses
			// unless a later call applies it again.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke grows on every call while LianGu is set, even when GuFang is not 384,
				// because this increment sits before the GuFang check.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only GuFang 384 is handled; any other value leaves the player with the effect and a
			// growing lg_ke but no progress.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 384) {
				// If lg_ke is a whole-number type, integer division makes this true from 40 upward
				// (39/20 = 1, 40/20 = 2). With a floating-point type it is true from 30 (30/20 =
				// 1.5). Either way lg_ke restarts at 0, so progress rises by one per that many
				// calls.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20) >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Completion is checked right after the progress step, and the state is reset
				// before the roll. Because progress is then 0, the checkpoint and failure blocks
				// further down do nothing in this same call. If either score read below is not 1,
				// the run simply ends here with no item, no message and no damage.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// getEntityScore returns 0 for an objective that does not exist yet, so a
					// checkpoint never recorded counts as not met.
					if ((getEntityScore("中途加材料1", entity)) == 1 && (getEntityScore("中途加材料2", entity)) == 1) {
						// The success chance is 0.2 + 0.00025 × liupai_liandao + 0.01 ×
						// LianGuChengGongLv, compared with Math.random() in [0, 1). Example:
						// liupai_liandao 400 and LianGuChengGongLv 10 give 0.2 + 0.1 + 0.1 = 0.4,
						// a 40% chance. A total of 1 or more always succeeds.
						if (Math.random() < 0.2 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.00025 + 0.01 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv) {
							// The result goes into slot 9, or to the player's inventory when slot 9
							// still holds an earlier item, only if the player still has a
							// MenuAccessor menu open. Rewards and score resets happen either way.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The result is a single fresh BAIGUIYEXINGGU; giveItemToPlayer is
								// the route when slot 9 is taken.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.BAIGUIYEXINGGU.get()).copy();
								_setstack.setCount(1);
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_player.containerMenu.broadcastChanges();
							}
							// The message is sent only on the server side, while the slot write
							// above has no side check.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 20 to liupai_liandao, which raises the next
								// success chance by 20 × 0.00025 = 0.005.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 20;
								_vars.markSyncDirty();
							}
							{
								// Sets this player's score to 0 in the objective whose escaped
								// name ends in 1, first creating it as a dummy integer objective
								// if the scoreboard lacks it.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
								if (_so == null) {
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY,
											Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER,
											true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								// Same reset for the objective whose escaped name ends in 2.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
								if (_so == null) {
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY,
											Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER,
											true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success slots 10–17 are emptied without giving their contents
							// back, unlike the failure branch below, which returns them first.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// Failure branch: each of slots 10–17 is copied with its current count
							// and given to the player. Only after all eight are handed back are
							// the slots emptied. With no open MenuAccessor the copy is of an empty
							// stack and its count is 0.
							if (entity instanceof Player _playerReturnItem) {
								ItemStack _setstack = (entity instanceof Player _playerReturnI
										&& _playerReturnI.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuReturntarget
												? _menuReturntarget.getSlots().get(10).getItem()
												: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_playerReturnItem, _setstack);
							}
							if (entity instanceof Player _playerReturnItem) {
								ItemStack _setstack = (entity instanceof Player _playerReturnI
										&& _playerReturnI.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuReturntarget
												? _menuReturntarget.getSlots().get(11).getItem()
												: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_playerReturnItem, _setstack);
							}
							if (entity instanceof Player _playerReturnItem) {
								ItemStack _setstack = (entity instanceof Player _playerReturnI
										&& _playerReturnI.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuReturntarget
												? _menuReturntarget.getSlots().get(12).getItem()
												: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_playerReturnItem, _setstack);
							}
							if (entity instanceof Player _playerReturnItem) {
								ItemStack _setstack = (entity instanceof Player _playerReturnI
										&& _playerReturnI.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuReturntarget
												? _menuReturntarget.getSlots().get(13).getItem()
												: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_playerReturnItem, _setstack);
							}
							if (entity instanceof Player _playerReturnItem) {
								ItemStack _setstack = (entity instanceof Player _playerReturnI
										&& _playerReturnI.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuReturntarget
												? _menuReturntarget.getSlots().get(14).getItem()
												: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_playerReturnItem, _setstack);
							}
							if (entity instanceof Player _playerReturnItem) {
								ItemStack _setstack = (entity instanceof Player _playerReturnI
										&& _playerReturnI.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuReturntarget
												? _menuReturntarget.getSlots().get(15).getItem()
												: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_playerReturnItem, _setstack);
							}
							if (entity instanceof Player _playerReturnItem) {
								ItemStack _setstack = (entity instanceof Player _playerReturnI
										&& _playerReturnI.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuReturntarget
												? _menuReturntarget.getSlots().get(16).getItem()
												: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_playerReturnItem, _setstack);
							}
							if (entity instanceof Player _playerReturnItem) {
								ItemStack _setstack = (entity instanceof Player _playerReturnI
										&& _playerReturnI.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuReturntarget
												? _menuReturntarget.getSlots().get(17).getItem()
												: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_playerReturnItem, _setstack);
							}
							// Emptying comes after all eight hand-backs; emptying first would make
							// the copies above read empty stacks.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Failure at completion deals zhuanshu × 1000 generic damage, far more
							// than the 10 × zhuanshu dealt at the checkpoints. For example,
							// zhuanshu 2 deals 2000.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
									(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 1000));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is overwritten, not reduced: it becomes zuida_hunpo − 10 ×
								// zhuanshu whatever it held before. With zuida_hunpo 100 and
								// zhuanshu 2 it is 80.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
										- 10 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								// The same two objective resets as in the success branch run here
								// too, so both outcomes leave both scores at 0.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
								if (_so == null) {
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY,
											Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER,
											true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
								if (_so == null) {
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY,
											Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER,
											true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// Checkpoint one, skipped once its score is 1. It needs progress 20–40 and an
				// exact layout: slots 0–2 empty, one HE_HUN_GU each in 3 and 4, and exactly 44
				// each of ERZHUANHUNPO, SANZHUNHUNPO and SIZHUANHUNPO in 5, 6 and 7. A stack of 43
				// or 45 does not qualify. Without an open MenuAccessor every slot reads as EMPTY,
				// so the slot 3 test fails.
				if (!(getEntityScore("中途加材料1", entity) == 1)) {
					// An empty slot passes when its item is AIR and its count is 0; both parts are
					// required for each slot.
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20)
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40)
							&& ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(0).getItem()
									: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 0) == 0)
									&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
											? _menu.getSlots().get(1).getItem()
											: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 1) == 0)
									&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
											? _menu.getSlots().get(2).getItem()
											: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 2) == 0)
									&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
											? _menu.getSlots().get(3).getItem()
											: ItemStack.EMPTY)).getItem() == VeldeniaModItems.HE_HUN_GU.get() && getAmountInGUISlot(entity, 3) == 1)
									&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
											? _menu.getSlots().get(4).getItem()
											: ItemStack.EMPTY)).getItem() == VeldeniaModItems.HE_HUN_GU.get() && getAmountInGUISlot(entity, 4) == 1)
									&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
											? _menu.getSlots().get(5).getItem()
											: ItemStack.EMPTY)).getItem() == VeldeniaModItems.ERZHUANHUNPO.get()
													&& getAmountInGUISlot(entity, 5) == 44)
									&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
											? _menu.getSlots().get(6).getItem()
											: ItemStack.EMPTY)).getItem() == VeldeniaModItems.SANZHUNHUNPO.get()
													&& getAmountInGUISlot(entity, 6) == 44)
									&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
											? _menu.getSlots().get(7).getItem()
											: ItemStack.EMPTY)).getItem() == VeldeniaModItems.SIZHUANHUNPO.get()
													&& getAmountInGUISlot(entity, 7) == 44) ? 1 : 0) == 1) {
						{
							// Sets to 1 the score in the objective whose escaped name ends in 1,
							// creating the objective if absent. This is written before the copies
							// below.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
							if (_so == null) {
								_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY,
										Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true,
										null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// A material in slot 3 that carries the ben_ming_gu or lian_gu_shi_bao_liu
						// enchantment at any level is copied with its count into slot 13. The
						// failure branches later return slot 13 and the success branch clears it,
						// so only enchanted materials can come back. getOrThrow throws if an
						// enchantment key is absent from the registry, and the second lookup runs
						// only when the first level is 0.
						if ((((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(3).getItem()
								: ItemStack.EMPTY)).getEnchantmentLevel(
										(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
								|| (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(3).getItem()
										: ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
														: 0) == 1))
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _playerR
									&& _playerR.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRStore
											? _menuRStore.getSlots().get(3).getItem()
											: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							// set replaces whatever slot 13 held before, with no merge.
							_menu.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						// Same rule for slot 4, stored into slot 14.
						if ((((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(4).getItem()
								: ItemStack.EMPTY)).getEnchantmentLevel(
										(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
								|| (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(4).getItem()
										: ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
														: 0) == 1))
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _playerR
									&& _playerR.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRStore
											? _menuRStore.getSlots().get(4).getItem()
											: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_menu.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						// Same rule for slot 5, stored into slot 15 with its count of 44.
						if ((((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(5).getItem()
								: ItemStack.EMPTY)).getEnchantmentLevel(
										(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
								|| (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(5).getItem()
										: ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
														: 0) == 1))
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _playerR
									&& _playerR.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRStore
											? _menuRStore.getSlots().get(5).getItem()
											: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_menu.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						// Same rule for slot 6, stored into slot 16.
						if ((((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(6).getItem()
								: ItemStack.EMPTY)).getEnchantmentLevel(
										(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
								|| (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(6).getItem()
										: ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
														: 0) == 1))
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _playerR
									&& _playerR.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRStore
											? _menuRStore.getSlots().get(6).getItem()
											: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_menu.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						// Same rule for slot 7, stored into slot 17.
						if ((((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(7).getItem()
								: ItemStack.EMPTY)).getEnchantmentLevel(
										(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
								|| (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(7).getItem()
										: ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
														: 0) == 1))
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _playerR
									&& _playerR.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRStore
											? _menuRStore.getSlots().get(7).getItem()
											: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_menu.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						// Inputs 0–7 are cleared only after the copies above, because those copies
						// read from these slots.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(0).set(ItemStack.EMPTY);
							_menu.getSlots().get(1).set(ItemStack.EMPTY);
							_menu.getSlots().get(2).set(ItemStack.EMPTY);
							_menu.getSlots().get(3).set(ItemStack.EMPTY);
							_menu.getSlots().get(4).set(ItemStack.EMPTY);
							_menu.getSlots().get(5).set(ItemStack.EMPTY);
							_menu.getSlots().get(6).set(ItemStack.EMPTY);
							_menu.getSlots().get(7).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Checkpoint two, skipped once its score is 1. It needs progress 50–70, exactly
				// one GUILIANGU, GUIHUO and GUIJIAOGU in slots 0, 1 and 2, and slots 3–7 empty.
				// Unlike checkpoint one, nothing is copied into slots 10–17, so these materials
				// are used up.
				if (!(getEntityScore("中途加材料2", entity) == 1)) {
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50)
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70)
							&& ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(0).getItem()
									: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUILIANGU.get() && getAmountInGUISlot(entity, 0) == 1)
									&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
											? _menu.getSlots().get(1).getItem()
											: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUIHUO.get() && getAmountInGUISlot(entity, 1) == 1)
									&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
											? _menu.getSlots().get(2).getItem()
											: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUIJIAOGU.get()
													&& getAmountInGUISlot(entity, 2) == 1)
									&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
											? _menu.getSlots().get(3).getItem()
											: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
													&& getAmountInGUISlot(entity, 3) == 0)
									&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
											? _menu.getSlots().get(4).getItem()
											: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
													&& getAmountInGUISlot(entity, 4) == 0)
									&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
											? _menu.getSlots().get(5).getItem()
											: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
													&& getAmountInGUISlot(entity, 5) == 0)
									&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
											? _menu.getSlots().get(6).getItem()
											: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
													&& getAmountInGUISlot(entity, 6) == 0)
									&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
											? _menu.getSlots().get(7).getItem()
											: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
													&& getAmountInGUISlot(entity, 7) == 0) ? 1 : 0) == 1) {
						{
							// Sets to 1 the score in the objective whose escaped name ends in 2,
							// creating the objective if absent.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
							if (_so == null) {
								_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY,
										Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true,
										null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(0).set(ItemStack.EMPTY);
							_menu.getSlots().get(1).set(ItemStack.EMPTY);
							_menu.getSlots().get(2).set(ItemStack.EMPTY);
							_menu.getSlots().get(3).set(ItemStack.EMPTY);
							_menu.getSlots().get(4).set(ItemStack.EMPTY);
							_menu.getSlots().get(5).set(ItemStack.EMPTY);
							_menu.getSlots().get(6).set(ItemStack.EMPTY);
							_menu.getSlots().get(7).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Checkpoint-one failure at exactly progress 40. It runs after the checkpoint
				// block, so materials that match while progress is 40 are accepted first and this
				// branch is then skipped. It resets progress and clears LianGu, so it fires at
				// most once per run.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && !(getEntityScore("中途加材料1", entity) == 1)) {
					// Damage here is 10 × zhuanshu, for example 30 for zhuanshu 3. hunpo is then
					// overwritten as in the completion failure.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
							(float) (10 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
								- 10 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						// Gives back each of slots 10–17 and empties it in turn. Empty slots are
						// passed to giveItemToPlayer as empty stacks.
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
						// Sets to 0 the score in the objective whose escaped name has no trailing
						// digit, creating it if absent.
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null) {
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY,
									Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Ends the run. With LianGu false, the next call returns before even the
						// lg_ke increment.
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// Checkpoint-two failure at exactly progress 70, with the same steps as the
				// progress-40 branch. It is checked after checkpoint two, so a matching layout at
				// 70 is accepted first.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && !(getEntityScore("中途加材料2", entity) == 1)) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
							(float) (10 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
								- 10 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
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
						if (_so == null) {
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY,
									Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Returns 0 when the named objective does not exist. When it exists, getOrCreatePlayerScore
	 * adds an entry for this scoreboard name if there is none, so a read can create a score.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _objective = _sc.getObjective(score);
		if (_objective != null) {
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _objective).get();
		}
		return 0;
	}

	/**
	 * Returns the stack size in slot sltid of the player's open menu, or 0 when the entity is not
	 * a player or the open menu is not a MenuAccessor. An empty stack yields its own count, which
	 * is 0 for EMPTY.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack itemstack = (_menu.getSlots().get(sltid).getItem());
			if (itemstack != null)
				return itemstack.getCount();
		}
		return 0;
	}
}
