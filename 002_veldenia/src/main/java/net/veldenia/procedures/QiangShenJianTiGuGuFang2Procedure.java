/*
 * Runs one step of a timed crafting run for a player, advancing only when it is called again.
 * While the LianGu flag is set it keeps an effect active and counts calls in lg_ke; when GuFang is
 * 492 it turns that count into a progress value, LianGuJinDu. Two insertion windows, at progress
 * 20–40 and 50–70, each check the open menu's slots 0–7 for an exact batch, set a per-player
 * scoreboard objective to 1 and consume the batch. Missing a window by its upper edge fails the
 * run. At progress 100 a random roll either places the product or refunds slots 10–17 and
 * penalises the player. All state lives in the player's attached variables and those scoreboard
 * objectives.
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

/**
 * Holds only static members: execute does the work, and the two private helpers read a scoreboard
 * value and a slot count for it.
 */
public class QiangShenJianTiGuGuFang2Procedure {
	/**
	 * Does nothing for a null entity or while LianGu is false. Each call moves progress by at most
	 * one step. world is used only to look up the generic damage type and the enchantment
	 * registry.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// Reapplied on every call for 10 ticks at amplifier 0, not ambient and without
			// particles, so it lasts only while calls keep arriving within that span. The client
			// side skips it.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke rises on every call while LianGu is set, even when GuFang is not 492, so
				// it is a raw call count that the block below turns into progress.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Everything below belongs to recipe 492. For any other GuFang value only the effect
			// and the counter above run.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 492) {
				// Once lg_ke / 20 reaches 1.5, the counter restarts at zero and LianGuJinDu gains
				// one. Progress therefore climbs by exactly one per step and passes through every
				// value, which the equality tests at 40, 70 and 100 rely on.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Completion. The state is cleared first, so for the rest of this call LianGuJinDu
				// reads 0 and none of the window or deadline checks further down can fire.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// The roll needs both windows completed. A run that missed either one is
					// normally ended earlier by the deadline at 40 or 70. If either score is not 1
					// here, only the state reset above takes effect: no roll, message, refund or
					// penalty.
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// Success chance is 0.4, plus 0.0005 per liupai_liandao point, plus 0.01
						// per LianGuChengGongLv point. For example, 100 and 5 give 0.4 + 0.05 +
						// 0.05 = 0.5. Math.random() stays below 1, so a total of 1 or more always
						// succeeds.
						if (Math.random() < 0.4 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.0005 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.QIANG_SHEN_JIAN_TI_GU.get()).copy();
								_setstack.setCount(1);
								if (accessor.getSlots().get(9).getItem().isEmpty())
									accessor.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges sends the slot edits to the client's copy of
								// the menu. The same call follows each later batch of slot writes.
								_player.containerMenu.broadcastChanges();
							}
							// The message is sent from the server side only, so it is not shown
							// twice.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 8 to liupai_liandao, which raises the next
								// run's chance by 8 × 0.0005 = 0.004.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 8;
								_vars.markSyncDirty();
							}
							{
								// Both window scores go back to 0 so the next run must insert both
								// batches again. If the objective does not exist yet, it is
								// created as a dummy integer objective before the write.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null)
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success the stacks kept in slots 10–17 are consumed, not
							// returned.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
								accessor.getSlots().get(10).set(ItemStack.EMPTY);
								accessor.getSlots().get(11).set(ItemStack.EMPTY);
								accessor.getSlots().get(12).set(ItemStack.EMPTY);
								accessor.getSlots().get(13).set(ItemStack.EMPTY);
								accessor.getSlots().get(14).set(ItemStack.EMPTY);
								accessor.getSlots().get(15).set(ItemStack.EMPTY);
								accessor.getSlots().get(16).set(ItemStack.EMPTY);
								accessor.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// On failure each kept stack in slots 10–17 is copied and given to the
							// player through ItemHandlerHelper, which drops what does not fit in
							// the inventory. The count comes from getAmountInGUISlot, which is the
							// slot's own count while the menu is open.
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrSlotItem
										&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) ? accessor.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrSlotItem
										&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) ? accessor.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrSlotItem
										&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) ? accessor.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrSlotItem
										&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) ? accessor.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrSlotItem
										&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) ? accessor.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrSlotItem
										&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) ? accessor.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrSlotItem
										&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) ? accessor.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrSlotItem
										&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) ? accessor.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The slots are emptied only after all eight copies have been handed
							// out, so each kept stack is read before it is removed.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
								accessor.getSlots().get(10).set(ItemStack.EMPTY);
								accessor.getSlots().get(11).set(ItemStack.EMPTY);
								accessor.getSlots().get(12).set(ItemStack.EMPTY);
								accessor.getSlots().get(13).set(ItemStack.EMPTY);
								accessor.getSlots().get(14).set(ItemStack.EMPTY);
								accessor.getSlots().get(15).set(ItemStack.EMPTY);
								accessor.getSlots().get(16).set(ItemStack.EMPTY);
								accessor.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							{
								Entity _ent = entity;
								// Generic damage of zhuanshu × 10. With zhuanshu 3, for example,
								// this is 30 points.
								_ent.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from zuida_hunpo, not reduced from its current
								// value. With zuida_hunpo 100 and zhuanshu 3 it becomes 70,
								// whatever it was before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// The window scores are reset on failure too, so the next run
								// starts with both windows open.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null)
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// First window, open while progress is 20–40 and the first score is not yet 1. It
				// is tested before the deadline check further down, so a batch inserted at
				// progress 40 still counts. Slots 0–3 must be empty, slots 4 and 5 must each hold
				// exactly 64 iron blocks, and slots 6 and 7 exactly one of their listed items; a
				// count of 63 or a stray item keeps the window open.
				if (getEntityScore("中途加材料1", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40) {
					// Each test reads the slot through the open menu. Without a MenuAccessor menu
					// it sees an empty stack, so the air and zero-count tests pass but the item
					// tests fail.
					if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 0) == 0) {
						if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 1) == 0) {
							if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(2).getItem() : ItemStack.EMPTY)
									.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 2) == 0) {
								if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(3).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0) {
									if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(4).getItem() : ItemStack.EMPTY)
											.getItem() == Blocks.IRON_BLOCK.asItem() && getAmountInGUISlot(entity, 4) == 64) {
										if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(5).getItem() : ItemStack.EMPTY)
												.getItem() == Blocks.IRON_BLOCK.asItem() && getAmountInGUISlot(entity, 5) == 64) {
											if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(6).getItem() : ItemStack.EMPTY)
													.getItem() == VeldeniaModItems.WAN_SHOUWANGXIONGPI.get() && getAmountInGUISlot(entity, 6) == 1) {
												if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(7).getItem() : ItemStack.EMPTY)
														.getItem() == VeldeniaModItems.WANSHOUWANGXIONGYAN.get() && getAmountInGUISlot(entity, 7) == 1) {
													{
														// The score is set before the inputs are cleared,
														// marking the window done so later calls skip it.
														Entity _ent = entity;
														Scoreboard _sc = _ent.level().getScoreboard();
														Objective _so = _sc.getObjective("中途加材料1");
														if (_so == null)
															_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
														_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
													}
													if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
															|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(3).getItem() : ItemStack.EMPTY)
																	.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																			.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
														if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
															ItemStack _setstack = ((entity instanceof Player _plrSlotItem
																	&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(3).getItem() : ItemStack.EMPTY)).copy();
															_setstack.setCount(getAmountInGUISlot(entity, 3));
															accessor.getSlots().get(13).set(_setstack);
															_player.containerMenu.broadcastChanges();
														}
													}
													// A stack in slots 4–7 that carries either the
													// ben_ming_gu or the lian_gu_shi_bao_liu
													// enchantment, at any level, is copied to the slot
													// ten higher (4 to 14 through 7 to 17). It waits
													// there until the run ends: consumed on success,
													// returned on a failed roll or a deadline.
													// getOrThrow throws if either enchantment is not
													// registered.
													if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
															|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(4).getItem() : ItemStack.EMPTY)
																	.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																			.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
														if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
															ItemStack _setstack = ((entity instanceof Player _plrSlotItem
																	&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(4).getItem() : ItemStack.EMPTY)).copy();
															_setstack.setCount(getAmountInGUISlot(entity, 4));
															accessor.getSlots().get(14).set(_setstack);
															_player.containerMenu.broadcastChanges();
														}
													}
													if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
															|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(5).getItem() : ItemStack.EMPTY)
																	.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																			.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
														if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
															ItemStack _setstack = ((entity instanceof Player _plrSlotItem
																	&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(5).getItem() : ItemStack.EMPTY)).copy();
															_setstack.setCount(getAmountInGUISlot(entity, 5));
															accessor.getSlots().get(15).set(_setstack);
															_player.containerMenu.broadcastChanges();
														}
													}
													if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
															|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(6).getItem() : ItemStack.EMPTY)
																	.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																			.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
														if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
															ItemStack _setstack = ((entity instanceof Player _plrSlotItem
																	&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(6).getItem() : ItemStack.EMPTY)).copy();
															_setstack.setCount(getAmountInGUISlot(entity, 6));
															accessor.getSlots().get(16).set(_setstack);
															_player.containerMenu.broadcastChanges();
														}
													}
													if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
															|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(7).getItem() : ItemStack.EMPTY)
																	.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																			.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
														if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
															ItemStack _setstack = ((entity instanceof Player _plrSlotItem
																	&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(7).getItem() : ItemStack.EMPTY)).copy();
															_setstack.setCount(getAmountInGUISlot(entity, 7));
															accessor.getSlots().get(17).set(_setstack);
															_player.containerMenu.broadcastChanges();
														}
													}
													// The inputs are cleared only after the copies above
													// have read slots 3–7; clearing first would leave
													// only empty stacks to keep.
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
														accessor.getSlots().get(0).set(ItemStack.EMPTY);
														accessor.getSlots().get(1).set(ItemStack.EMPTY);
														accessor.getSlots().get(2).set(ItemStack.EMPTY);
														accessor.getSlots().get(3).set(ItemStack.EMPTY);
														accessor.getSlots().get(4).set(ItemStack.EMPTY);
														accessor.getSlots().get(5).set(ItemStack.EMPTY);
														accessor.getSlots().get(6).set(ItemStack.EMPTY);
														accessor.getSlots().get(7).set(ItemStack.EMPTY);
														_player.containerMenu.broadcastChanges();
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
				// Second window, open at progress 50–70 while the second score is not 1. Slots 0–2
				// must each hold exactly 64 GUCAIYUANSHI and slots 3–7 must be empty. Like the
				// first window, it is tested before its deadline at 70, so a batch inserted at 70
				// still counts.
				if (getEntityScore("中途加材料2", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70) {
					if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 0) == 64) {
						if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 1) == 64) {
							if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(2).getItem() : ItemStack.EMPTY)
									.getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 2) == 64) {
								if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(3).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0) {
									if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(4).getItem() : ItemStack.EMPTY)
											.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0) {
										if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(5).getItem() : ItemStack.EMPTY)
												.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0) {
											if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(6).getItem() : ItemStack.EMPTY)
													.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0) {
												if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(7).getItem() : ItemStack.EMPTY)
														.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0) {
													{
														// Marking the score before clearing keeps this
														// window from matching again on later calls.
														Entity _ent = entity;
														Scoreboard _sc = _ent.level().getScoreboard();
														Objective _so = _sc.getObjective("中途加材料2");
														if (_so == null)
															_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
														_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
													}
													// This batch is consumed outright; nothing from it
													// is copied into slots 10–17.
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
														accessor.getSlots().get(0).set(ItemStack.EMPTY);
														accessor.getSlots().get(1).set(ItemStack.EMPTY);
														accessor.getSlots().get(2).set(ItemStack.EMPTY);
														accessor.getSlots().get(3).set(ItemStack.EMPTY);
														accessor.getSlots().get(4).set(ItemStack.EMPTY);
														accessor.getSlots().get(5).set(ItemStack.EMPTY);
														accessor.getSlots().get(6).set(ItemStack.EMPTY);
														accessor.getSlots().get(7).set(ItemStack.EMPTY);
														_player.containerMenu.broadcastChanges();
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
				// Deadline for the first window. It only triggers on the step where progress
				// equals 40 exactly. The state reset below puts progress at 0, so it fires once.
				// It deals the same damage and hunpo change as a failed roll, and likewise the
				// stacks kept in slots 10–17 go back to the player.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && getEntityScore("中途加材料1", entity) != 1) {
					{
						Entity _ent = entity;
						_ent.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Unlike the failed-roll branch, the count comes from the copied stack itself
					// rather than from getAmountInGUISlot. Both give the same number while this
					// menu is open, and an empty slot yields an empty copy.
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
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Clearing LianGu makes later calls return at the first check. Setting
						// GuFang to 0 keeps the recipe-492 blocks from running if LianGu is set
						// again without a new GuFang.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// Deadline for the second window, the counterpart of the check at 40. It fires
				// when progress reaches 70 with the second score still not 1, and applies the same
				// penalty, refund and state reset. A run already ended at 40 never reaches it.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料2", entity) != 1) {
					{
						Entity _ent = entity;
						// The damage and the hunpo value follow the same zhuanshu × 10 rule as a
						// failed roll; with zhuanshu 2, for example, that is 20 damage.
						_ent.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						// Each slot is given back and then emptied in turn, so a stack is never
						// both returned and left in the menu.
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
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// This ends the run, so the next call returns right after the LianGu
						// check.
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
	 * Reads the entity's score on the named objective, keyed by its scoreboard name. A missing
	 * objective reads as 0, so an objective that was never created counts as a window not yet
	 * done. When the objective exists, getOrCreatePlayerScore also adds an entry for the entity if
	 * it had none.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();

		return 0;
	}

	/**
	 * Returns the count of the stack in the given slot of the player's open menu. It returns 0
	 * when the entity is not a player or the open menu is not a MenuAccessor. The null check
	 * covers only a null stack; an empty stack reports its own count of 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
			ItemStack _stk = accessor.getSlots().get(sltid).getItem();
			if (_stk != null)
				return _stk.getCount();
		}
		return 0;
	}
}
