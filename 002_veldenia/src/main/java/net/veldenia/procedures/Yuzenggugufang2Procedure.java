/*
 * Advances a timed crafting process for a player, one step per call, while the player's LianGu
 * flag is set and GuFang equals 490. A call counter in the player attachment paces a progress
 * value, LianGuJinDu, from 0 to 100. Two material windows (progress 20..40 and 50..70) read menu
 * slots 0-7 and record success as score 1 in two per-player scoreboard objectives. A window still
 * unmet when progress reaches its upper bound ends the craft with a penalty. At 100 a random roll
 * either puts one YUZENGGU into slot 9 or returns slots 10-17 to the player with a heavier
 * penalty. The open menu must be a MenuAccessor whose slot list reaches index 17.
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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds one static entry point and two private lookups; the class keeps no state of its own, so
 * all progress lives in the player attachment and the scoreboard.
 */
public class Yuzenggugufang2Procedure {
	/**
	 * world supplies the damage-type and enchantment registries, and entity is the crafting
	 * player. Each call adds at most one progress step, then runs completion, both material
	 * windows and both deadline checks in that order, so later checks see values written earlier
	 * in the same call.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before any attachment read or scoreboard access.
		if (entity == null)
			return;
		// LianGu is the running flag: the counter, progress and every check below move only while
		// it is true, and every ending path (completion at 100, deadline at 40 or 70) sets it to
		// false so later calls do nothing.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)) {
			// The effect lasts 10 ticks and is reapplied on each call, on the server side only. It
			// is given before the GuFang check, so it is applied whatever GuFang holds while the
			// flag is set.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke counts calls and rises even when GuFang is not 490; it goes back to 0 only
				// when progress advances, so it sets the delay between progress steps.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke) + 1;
				_vars.markSyncDirty();
			}
			// Only GuFang value 490 is handled here; with any other value the flag stays set and
			// lg_ke keeps rising, but nothing else changes.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang) == 490) {
				// The threshold depends on lg_ke's type: as a whole number, lg_ke / 20 truncates,
				// so 30..39 give 1 and the step waits until 40 (40 / 20 = 2); as a floating value
				// it fires at 30 (30 / 20 = 1.5). Either way progress rises by one and the counter
				// restarts at 0.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke) / 20) >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu) + 1;
						_vars.markSyncDirty();
					}
				}
				// The reset runs first, whatever the scores say, so if either stage score is not 1
				// here the craft just ends with no item, message or slot change. Since LianGuJinDu
				// is now 0, the window and deadline checks later in this same call cannot match.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu) == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Both scores must be exactly 1, meaning both material windows were met during
					// this craft.
					if (getEntityScore("中途加材料1", entity) == 1) {
						if (getEntityScore("中途加材料2", entity) == 1) {
							// The chance is 0.2, plus 0.00025 per point of liupai_liandao, plus
							// 0.01 per point of LianGuChengGongLv. For example, 400 and 10 give
							// 0.2 + 0.1 + 0.1 = 0.4. A sum of 1 or more always succeeds, since
							// Math.random() stays below 1.
							if (Math.random() < 0.2 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao) * 0.00025 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv) * 0.01) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item. If the open menu is not a
								// MenuAccessor, no item is placed, yet the message, the
								// liupai_liandao gain and the score reset still happen.
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
									ItemStack _setstack = new ItemStack((VeldeniaModItems.YUZENGGU.get())).copy();
									_setstack.setCount(1);
									if (((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(9).getItem().isEmpty())
										((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(9).set(_setstack);
									else
										ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
									((Player) entity).containerMenu.broadcastChanges();
								}
								// The success message is sent only from the server side, as is
								// every message in this method.
								if (entity instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("炼制成功"), false);
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									// Each success adds 20 to liupai_liandao, which raises the
									// next success chance by 20 * 0.00025 = 0.005.
									_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao) + 20;
									_vars.markSyncDirty();
								}
								{
									// Both stage scores return to 0 so the next craft must meet
									// both windows again; the objective is created first if it
									// does not exist yet.
									Entity _ent = entity;
									Scoreboard _sc = _ent.level().getScoreboard();
									Objective _so = _sc.getObjective("中途加材料1");
									if (_so == null) {
										_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
									}
									_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
								}
								{
									Entity _ent = entity;
									Scoreboard _sc = _ent.level().getScoreboard();
									Objective _so = _sc.getObjective("中途加材料2");
									if (_so == null) {
										_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
									}
									_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
								}
								// On success slots 10-17 are emptied without handing anything
								// back, so stacks moved there during the first window are used up
								// by the craft.
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
									((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(10).set(ItemStack.EMPTY);
									((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(11).set(ItemStack.EMPTY);
									((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(12).set(ItemStack.EMPTY);
									((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(13).set(ItemStack.EMPTY);
									((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(14).set(ItemStack.EMPTY);
									((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(15).set(ItemStack.EMPTY);
									((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(16).set(ItemStack.EMPTY);
									((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(17).set(ItemStack.EMPTY);
									((Player) entity).containerMenu.broadcastChanges();
								}
							} else {
								// Each of slots 10-17 is copied, given the count that
								// getAmountInGUISlot reports for the same slot, and handed to the
								// player. The slots are emptied only after all eight hand-outs, so
								// retained items come back. Without a MenuAccessor menu the copy
								// is an empty stack with count 0.
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _plrSlotEntity && _plrSlotEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor
											? ((VeldeniaModMenus.MenuAccessor) _plrSlotEntity.containerMenu).getSlots().get(10).getItem()
											: ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 10));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _plrSlotEntity && _plrSlotEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor
											? ((VeldeniaModMenus.MenuAccessor) _plrSlotEntity.containerMenu).getSlots().get(11).getItem()
											: ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 11));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _plrSlotEntity && _plrSlotEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor
											? ((VeldeniaModMenus.MenuAccessor) _plrSlotEntity.containerMenu).getSlots().get(12).getItem()
											: ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 12));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _plrSlotEntity && _plrSlotEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor
											? ((VeldeniaModMenus.MenuAccessor) _plrSlotEntity.containerMenu).getSlots().get(13).getItem()
											: ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 13));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _plrSlotEntity && _plrSlotEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor
											? ((VeldeniaModMenus.MenuAccessor) _plrSlotEntity.containerMenu).getSlots().get(14).getItem()
											: ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 14));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _plrSlotEntity && _plrSlotEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor
											? ((VeldeniaModMenus.MenuAccessor) _plrSlotEntity.containerMenu).getSlots().get(15).getItem()
											: ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 15));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _plrSlotEntity && _plrSlotEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor
											? ((VeldeniaModMenus.MenuAccessor) _plrSlotEntity.containerMenu).getSlots().get(16).getItem()
											: ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 16));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _plrSlotEntity && _plrSlotEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor
											? ((VeldeniaModMenus.MenuAccessor) _plrSlotEntity.containerMenu).getSlots().get(17).getItem()
											: ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 17));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
								// Clearing must come after the hand-outs above; clearing first
								// would hand the player empty stacks.
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
									((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(10).set(ItemStack.EMPTY);
									((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(11).set(ItemStack.EMPTY);
									((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(12).set(ItemStack.EMPTY);
									((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(13).set(ItemStack.EMPTY);
									((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(14).set(ItemStack.EMPTY);
									((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(15).set(ItemStack.EMPTY);
									((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(16).set(ItemStack.EMPTY);
									((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(17).set(ItemStack.EMPTY);
									((Player) entity).containerMenu.broadcastChanges();
								}
								// The final failure deals zhuanshu * 1000 generic damage, a
								// hundred times the deadline penalty; with zhuanshu 2 that is
								// 2000.
								entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
										(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 1000));
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									// hunpo is assigned, not reduced: it becomes zuida_hunpo minus
									// ten per zhuanshu, whatever it held before. With zuida_hunpo
									// 500 and zhuanshu 2 it becomes 480.
									_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo)
											- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 10;
									_vars.markSyncDirty();
								}
								if (entity instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("炼制失败"), false);
								{
									// The stage scores are cleared as on success, so both outcomes
									// leave the same scoreboard state.
									Entity _ent = entity;
									Scoreboard _sc = _ent.level().getScoreboard();
									Objective _so = _sc.getObjective("中途加材料1");
									if (_so == null) {
										_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
									}
									_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
								}
								{
									Entity _ent = entity;
									Scoreboard _sc = _ent.level().getScoreboard();
									Objective _so = _sc.getObjective("中途加材料2");
									if (_so == null) {
										_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
									}
									_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
								}
							}
						}
					}
				}
				// First mid-crafting material stage: progress 20..40 with the required items in slots 0-7
				if (getEntityScore("中途加材料1", entity) != 1) {
					// The window is inclusive at both ends, 20..40. Because it runs before the
					// deadline check at 40, materials placed while progress is exactly 40 still
					// count.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu) >= 20) {
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu) <= 40) {
							// An empty slot means the item is air and the count is 0, both
							// checked. Without a MenuAccessor menu every slot reads as
							// ItemStack.EMPTY, so slots 0-2 pass but slot 3 fails and nothing
							// changes.
							if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(0).getItem()
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 0) == 0)) {
								if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(1).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 1) == 0)) {
									if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
											? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(2).getItem()
											: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 2) == 0)) {
										// Counts are compared with ==, so slot 3 must hold exactly
										// 64 GUCAIYUANSHI; 63 does not match.
										if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
												? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(3).getItem()
												: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) && (getAmountInGUISlot(entity, 3) == 64)) {
											// Slots 4 to 7 follow the same exact-count rule: one
											// TIANJIGU, one SHOUHUANGBAOYAN in each of slots 5 and
											// 6, and exactly 50 DINGKONGBAOZHU in slot 7.
											if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
													? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(4).getItem()
													: ItemStack.EMPTY).getItem() == VeldeniaModItems.TIANJIGU.get()) && (getAmountInGUISlot(entity, 4) == 1)) {
												if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
														? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(5).getItem()
														: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHOUHUANGBAOYAN.get()) && (getAmountInGUISlot(entity, 5) == 1)) {
													if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
															? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(6).getItem()
															: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHOUHUANGBAOYAN.get()) && (getAmountInGUISlot(entity, 6) == 1)) {
														if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
																? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(7).getItem()
																: ItemStack.EMPTY).getItem() == VeldeniaModItems.DINGKONGBAOZHU.get())
																&& (getAmountInGUISlot(entity, 7) == 50)) {
															{
																Entity _ent = entity;
																Scoreboard _sc = _ent.level().getScoreboard();
																Objective _so = _sc.getObjective("中途加材料1");
																if (_so == null) {
																	_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"),
																			ObjectiveCriteria.RenderType.INTEGER, true, null);
																}
																// Score 1 records the stage and closes this window
																// for later calls, since the outer check requires a
																// score other than 1. It also stops the deadline at
																// 40 from firing.
																_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
															}
															// Items carrying either enchantment are kept by moving them to slots 13-17
															if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
																	? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(3).getItem()
																	: ItemStack.EMPTY)
																	.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																			.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)
																	== 1
																	|| ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
																			? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(3).getItem()
																			: ItemStack.EMPTY)
																			.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																							ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0)
																					== 1) {
																// Slot n goes to slot n + 10 (3 to 13 through 7 to
																// 17) as a copy that keeps the item and its data,
																// with the count taken from the source slot.
																if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
																	ItemStack _setstack = (entity instanceof Player _plrSlotEntity
																			&& _plrSlotEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor
																					? ((VeldeniaModMenus.MenuAccessor) _plrSlotEntity.containerMenu).getSlots().get(3).getItem()
																					: ItemStack.EMPTY).copy();
																	_setstack.setCount(getAmountInGUISlot(entity, 3));
																	((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(13).set(_setstack);
																	((Player) entity).containerMenu.broadcastChanges();
																}
															}
															if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
																	? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(4).getItem()
																	: ItemStack.EMPTY)
																	.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																			.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)
																	== 1
																	|| ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
																			? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(4).getItem()
																			: ItemStack.EMPTY)
																			.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																							ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0)
																					== 1) {
																if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
																	ItemStack _setstack = (entity instanceof Player _plrSlotEntity
																			&& _plrSlotEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor
																					? ((VeldeniaModMenus.MenuAccessor) _plrSlotEntity.containerMenu).getSlots().get(4).getItem()
																					: ItemStack.EMPTY).copy();
																	_setstack.setCount(getAmountInGUISlot(entity, 4));
																	((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(14).set(_setstack);
																	((Player) entity).containerMenu.broadcastChanges();
																}
															}
															if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
																	? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(5).getItem()
																	: ItemStack.EMPTY)
																	.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																			.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)
																	== 1
																	|| ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
																			? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(5).getItem()
																			: ItemStack.EMPTY)
																			.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																							ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0)
																					== 1) {
																if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
																	ItemStack _setstack = (entity instanceof Player _plrSlotEntity
																			&& _plrSlotEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor
																					? ((VeldeniaModMenus.MenuAccessor) _plrSlotEntity.containerMenu).getSlots().get(5).getItem()
																					: ItemStack.EMPTY).copy();
																	_setstack.setCount(getAmountInGUISlot(entity, 5));
																	((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(15).set(_setstack);
																	((Player) entity).containerMenu.broadcastChanges();
																}
															}
															if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
																	? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(6).getItem()
																	: ItemStack.EMPTY)
																	.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																			.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)
																	== 1
																	|| ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
																			? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(6).getItem()
																			: ItemStack.EMPTY)
																			.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																							ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0)
																					== 1) {
																if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
																	ItemStack _setstack = (entity instanceof Player _plrSlotEntity
																			&& _plrSlotEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor
																					? ((VeldeniaModMenus.MenuAccessor) _plrSlotEntity.containerMenu).getSlots().get(6).getItem()
																					: ItemStack.EMPTY).copy();
																	_setstack.setCount(getAmountInGUISlot(entity, 6));
																	((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(16).set(_setstack);
																	((Player) entity).containerMenu.broadcastChanges();
																}
															}
															if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
																	? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(7).getItem()
																	: ItemStack.EMPTY)
																	.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																			.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)
																	== 1
																	|| ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
																			? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(7).getItem()
																			: ItemStack.EMPTY)
																			.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																							ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0)
																					== 1) {
																if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
																	ItemStack _setstack = (entity instanceof Player _plrSlotEntity
																			&& _plrSlotEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor
																					? ((VeldeniaModMenus.MenuAccessor) _plrSlotEntity.containerMenu).getSlots().get(7).getItem()
																					: ItemStack.EMPTY).copy();
																	_setstack.setCount(getAmountInGUISlot(entity, 7));
																	((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(17).set(_setstack);
																	((Player) entity).containerMenu.broadcastChanges();
																}
															}
															// All eight input slots are emptied only after the
															// copies above, so the copies must be taken first;
															// inputs carrying neither enchantment are consumed.
															if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
																((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(0).set(ItemStack.EMPTY);
																((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(1).set(ItemStack.EMPTY);
																((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(2).set(ItemStack.EMPTY);
																((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(3).set(ItemStack.EMPTY);
																((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(4).set(ItemStack.EMPTY);
																((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(5).set(ItemStack.EMPTY);
																((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(6).set(ItemStack.EMPTY);
																((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(7).set(ItemStack.EMPTY);
																((Player) entity).containerMenu.broadcastChanges();
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
				// Second mid-crafting material stage: progress 50..70 with the required items in slots 0-7
				if (getEntityScore("中途加材料2", entity) != 1) {
					// The second window, 50..70, is inclusive too and runs before the deadline
					// check at 70, so materials placed at exactly 70 still count.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu) >= 50) {
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu) <= 70) {
							// Slots 0 and 2 need exactly 64 diamonds each, and slot 1 exactly 64
							// GUCAIYUANSHI.
							if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(0).getItem()
									: ItemStack.EMPTY).getItem() == Items.DIAMOND) && (getAmountInGUISlot(entity, 0) == 64)) {
								if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(1).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) && (getAmountInGUISlot(entity, 1) == 64)) {
									if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
											? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(2).getItem()
											: ItemStack.EMPTY).getItem() == Items.DIAMOND) && (getAmountInGUISlot(entity, 2) == 64)) {
										// Slots 3 to 7 must all be empty, the reverse of the first
										// window, where slots 0-2 are empty.
										if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
												? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(3).getItem()
												: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 3) == 0)) {
											if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
													? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(4).getItem()
													: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 4) == 0)) {
												if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
														? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(5).getItem()
														: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 5) == 0)) {
													if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
															? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(6).getItem()
															: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 6) == 0)) {
														if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
																? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(7).getItem()
																: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 7) == 0)) {
															{
																Entity _ent = entity;
																Scoreboard _sc = _ent.level().getScoreboard();
																Objective _so = _sc.getObjective("中途加材料2");
																if (_so == null) {
																	_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"),
																			ObjectiveCriteria.RenderType.INTEGER, true, null);
																}
																// As in the first window, score 1 closes this window
																// for later calls and prevents the deadline at 70
																// from firing.
																_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
															}
															// Unlike the first window, nothing is copied to
															// slots 13-17, so every input placed here is
															// consumed.
															if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
																((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(0).set(ItemStack.EMPTY);
																((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(1).set(ItemStack.EMPTY);
																((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(2).set(ItemStack.EMPTY);
																((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(3).set(ItemStack.EMPTY);
																((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(4).set(ItemStack.EMPTY);
																((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(5).set(ItemStack.EMPTY);
																((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(6).set(ItemStack.EMPTY);
																((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(7).set(ItemStack.EMPTY);
																((Player) entity).containerMenu.broadcastChanges();
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
				// Reaching 40 without the first stage recorded ends the craft. It deals zhuanshu *
				// 10 generic damage, sets hunpo as on the final failure, and clears all crafting
				// state. Only slots 10–17 are touched: their stacks go back to the player.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu) == 40) {
					// Progress in this method only rises by one per step and resets to 0, so an
					// unmet first window always lands exactly on 40 and ends here.
					if (getEntityScore("中途加材料1", entity) != 1) {
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
								(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 10));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo)
									- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 10;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("炼制失败"), false);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
							for (int _sl = 10; _sl <= 17; _sl++) {
								// Each stack is copied whole, count included, and handed over
								// before its slot is emptied, one slot at a time; the
								// completion-failure path sets the count through
								// getAmountInGUISlot, which gives the same size.
								ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
							}
							_player.containerMenu.broadcastChanges();
						}
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料");
							if (_so == null) {
								_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						{
							// LianGuJinDu returns to 0 and LianGu to false, so the next call does
							// nothing and a new craft starts from the beginning.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.LianGuJinDu = 0;
							_vars.GuFang = 0;
							_vars.LianGu = false;
							_vars.markSyncDirty();
						}
					}
				}
				// The deadline for the second window works like the one at 40: the same penalty,
				// the same refund of slots 10-17 and the same reset. Since progress moves one step
				// at a time, an unmet second window always reaches exactly 70.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu) == 70) {
					if (getEntityScore("中途加材料2", entity) != 1) {
						// The damage is zhuanshu * 10, the deadline penalty, not the zhuanshu *
						// 1000 of the final failure.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
								(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 10));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo)
									- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 10;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("炼制失败"), false);
						// The same refund loop as at 40: each of slots 10-17 is copied whole,
						// handed back and then emptied, and the change is sent once after the
						// loop.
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
							Objective _so = _sc.getObjective("中途加材料");
							if (_so == null) {
								_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						{
							// Clearing LianGu ends the craft, so no further calls advance progress
							// or re-run these checks.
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
	}

	/**
	 * Reads the player's value in the named objective. A missing objective reads as 0, so a window
	 * that has never been recorded counts as not met.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null) {
			// getOrCreatePlayerScore adds an entry for the holder when none exists, so a read can
			// leave a new zero entry in the objective.
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		} else {
			return 0;
		}
	}

	/**
	 * Gives the stack count at the given index of the open menu's slot list. It gives 0 when the
	 * entity is not a player, the menu is not a MenuAccessor or the stack is null, and an empty
	 * stack also reads as 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
			ItemStack stack = ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
