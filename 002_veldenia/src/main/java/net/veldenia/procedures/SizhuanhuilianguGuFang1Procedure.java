/*
 * Checks the player's open mod menu for one exact layout of inputs and, when it matches, moves
 * specially enchanted inputs to output slots and resets the player's refinement state. Each guard
 * reads a slot of the player's MenuAccessor menu with the same inline ternary, which falls back to
 * an empty stack when the entity is not a player in such a menu. getAmountInGUISlot supplies slot
 * counts in the same way. After a match, input slots 0 to 7 are each tested for either of two
 * enchantments looked up by key, and matching stacks are copied to slot index plus 10. Then the
 * input row is emptied, two scoreboard scores and three player variables are reset, and a short
 * effect is applied. The copies must all be made before the input row is cleared.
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
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Stateless holder for the procedure; all state it touches lives in the entity's menu, its
 * player-variable attachment and the level scoreboard.
 */
public class SizhuanhuilianguGuFang1Procedure {
	/**
	 * Runs the whole check-and-consume step in one call; it returns nothing, and when any guard
	 * fails it changes nothing at all.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call at once with no effect.
		if (entity == null)
			return;
		// One flag per input slot, di3ge for slot 0 through di10ge for slot 7; each becomes true
		// when that slot's stack carries either of the two enchantments tested below.
		boolean di3ge = false;
		boolean di4ge = false;
		boolean di5ge = false;
		boolean di6ge = false;
		boolean di7ge = false;
		boolean di8ge = false;
		boolean di9ge = false;
		boolean di10ge = false;
		// The whole recipe is skipped while LianGu is true; this method reads that flag but never
		// changes it.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu == false) {
			// Slot 8 must hold the SIZHUANHUILIANGU_GU_FANG item. Its count is not checked and
			// nothing below clears slot 8, so the item stays in place after a successful run.
			if ((entity instanceof Player _plr27 && _plr27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu27 ? _menu27.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SIZHUANHUILIANGU_GU_FANG.get()) {
				// Slots 0 and 1 must each hold exactly one HUILIAN_GU_3. For example, a stack of 2
				// in slot 0 fails the == 1 test, and the method then does nothing.
				if ((entity instanceof Player _plr28 && _plr28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu28 ? _menu28.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HUILIAN_GU_3.get()
						&& (getAmountInGUISlot(entity, 0) == 1)) {
					if ((entity instanceof Player _plr29 && _plr29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu29 ? _menu29.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HUILIAN_GU_3.get()
							&& (getAmountInGUISlot(entity, 1) == 1)) {
						// Slot 2 must hold exactly one QIANGLIAN_GU.
						if ((entity instanceof Player _plr30 && _plr30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu30 ? _menu30.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QIANGLIAN_GU.get()
								&& (getAmountInGUISlot(entity, 2) == 1)) {
							// Slots 3 to 7 must be empty. An empty stack reports AIR as its item
							// and a count of 0, so both halves of each test pass only for an empty
							// slot.
							if ((entity instanceof Player _plr31 && _plr31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu31 ? _menu31.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
									&& (getAmountInGUISlot(entity, 3) == 0)) {
								if ((entity instanceof Player _plr32 && _plr32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu32 ? _menu32.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& (getAmountInGUISlot(entity, 4) == 0)) {
									if ((entity instanceof Player _plr33 && _plr33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu33 ? _menu33.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
											&& (getAmountInGUISlot(entity, 5) == 0)) {
										if ((entity instanceof Player _plr34 && _plr34.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu34 ? _menu34.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
												&& (getAmountInGUISlot(entity, 6) == 0)) {
											if ((entity instanceof Player _plr35 && _plr35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu35 ? _menu35.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
													&& (getAmountInGUISlot(entity, 7) == 0)) {
												// The two enchantments are looked up by key in the
												// world's registry. getOrThrow throws if either key
												// is not registered, which would end the call here
												// before any slot has changed.
												di3ge = ((entity instanceof Player _plr36 && _plr36.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu36
														? _menu36.getSlots().get(0).getItem()
														: ItemStack.EMPTY).getEnchantmentLevel(
																world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
														|| ((entity instanceof Player _plr37 && _plr37.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu37
																? _menu37.getSlots().get(0).getItem()
																: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
																		.lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																				ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
														? true
														: false;
												// A protected stack in slot 0 is copied to output
												// slot 10. The blocks below map slots 1 to 7 to
												// slots 11 to 17 in the same way, always input index
												// plus 10.
												if (di3ge) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														// A copy is taken because slot 0 is emptied further
														// down, so the moved stack must not be the same
														// object as the input slot's stack.
														ItemStack _setstack = (entity instanceof Player _plr38 && _plr38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu38
																? _menu38.getSlots().get(0).getItem()
																: ItemStack.EMPTY).copy();
														// Gives the copy slot 0's current count, which the
														// guard above has already fixed at 1.
														_setstack.setCount(getAmountInGUISlot(entity, 0));
														// Whatever already sits in slot 10 goes back to the
														// player's inventory first, so overwriting the
														// output slot on the next line does not destroy it.
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
														// Writes the copy into the output slot only after
														// the old contents have been handed back.
														_menu.getSlots().get(10).set(_setstack);
														// broadcastChanges sends the changed slot contents
														// to the client after each transfer.
														_player.containerMenu.broadcastChanges();
													}
												}
												// Same enchantment test for slot 1; a match is
												// copied to slot 11.
												di4ge = ((entity instanceof Player _plr39 && _plr39.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu39
														? _menu39.getSlots().get(1).getItem()
														: ItemStack.EMPTY).getEnchantmentLevel(
																world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
														|| ((entity instanceof Player _plr40 && _plr40.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu40
																? _menu40.getSlots().get(1).getItem()
																: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
																		.lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																				ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
														? true
														: false;
												// Transfers slot 1 into slot 11, returning slot 11's
												// old contents to the inventory first.
												if (di4ge) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														ItemStack _setstack = (entity instanceof Player _plr41 && _plr41.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu41
																? _menu41.getSlots().get(1).getItem()
																: ItemStack.EMPTY).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 1));
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
														_menu.getSlots().get(11).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Same test for slot 2, the QIANGLIAN_GU input; a
												// match is copied to slot 12.
												di5ge = ((entity instanceof Player _plr42 && _plr42.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu42
														? _menu42.getSlots().get(2).getItem()
														: ItemStack.EMPTY).getEnchantmentLevel(
																world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
														|| ((entity instanceof Player _plr43 && _plr43.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu43
																? _menu43.getSlots().get(2).getItem()
																: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
																		.lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																				ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
														? true
														: false;
												if (di5ge) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														ItemStack _setstack = (entity instanceof Player _plr44 && _plr44.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu44
																? _menu44.getSlots().get(2).getItem()
																: ItemStack.EMPTY).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 2));
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
														_menu.getSlots().get(12).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Same test for slot 3; a match is copied to slot
												// 13.
												di6ge = ((entity instanceof Player _plr45 && _plr45.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu45
														? _menu45.getSlots().get(3).getItem()
														: ItemStack.EMPTY).getEnchantmentLevel(
																world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
														|| ((entity instanceof Player _plr46 && _plr46.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu46
																? _menu46.getSlots().get(3).getItem()
																: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
																		.lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																				ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
														? true
														: false;
												if (di6ge) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														ItemStack _setstack = (entity instanceof Player _plr47 && _plr47.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu47
																? _menu47.getSlots().get(3).getItem()
																: ItemStack.EMPTY).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 3));
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
														_menu.getSlots().get(13).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Same test for slot 4; a match is copied to slot
												// 14.
												di7ge = ((entity instanceof Player _plr48 && _plr48.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu48
														? _menu48.getSlots().get(4).getItem()
														: ItemStack.EMPTY).getEnchantmentLevel(
																world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
														|| ((entity instanceof Player _plr49 && _plr49.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu49
																? _menu49.getSlots().get(4).getItem()
																: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
																		.lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																				ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
														? true
														: false;
												if (di7ge) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														ItemStack _setstack = (entity instanceof Player _plr50 && _plr50.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu50
																? _menu50.getSlots().get(4).getItem()
																: ItemStack.EMPTY).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 4));
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
														_menu.getSlots().get(14).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Same test for slot 5; a match is copied to slot
												// 15.
												di8ge = ((entity instanceof Player _plr51 && _plr51.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu51
														? _menu51.getSlots().get(5).getItem()
														: ItemStack.EMPTY).getEnchantmentLevel(
																world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
														|| ((entity instanceof Player _plr52 && _plr52.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu52
																? _menu52.getSlots().get(5).getItem()
																: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
																		.lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																				ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
														? true
														: false;
												if (di8ge) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														ItemStack _setstack = (entity instanceof Player _plr53 && _plr53.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu53
																? _menu53.getSlots().get(5).getItem()
																: ItemStack.EMPTY).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 5));
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
														_menu.getSlots().get(15).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Same test for slot 6; a match is copied to slot
												// 16.
												di9ge = ((entity instanceof Player _plr57 && _plr57.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu57
														? _menu57.getSlots().get(6).getItem()
														: ItemStack.EMPTY).getEnchantmentLevel(
																world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
														|| ((entity instanceof Player _plr58 && _plr58.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu58
																? _menu58.getSlots().get(6).getItem()
																: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
																		.lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																				ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
														? true
														: false;
												if (di9ge) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														ItemStack _setstack = (entity instanceof Player _plr54 && _plr54.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu54
																? _menu54.getSlots().get(6).getItem()
																: ItemStack.EMPTY).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 6));
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
														_menu.getSlots().get(16).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Same test for slot 7; a match is copied to slot
												// 17, the last output slot.
												di10ge = ((entity instanceof Player _plr59 && _plr59.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu59
														? _menu59.getSlots().get(7).getItem()
														: ItemStack.EMPTY).getEnchantmentLevel(
																world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
														|| ((entity instanceof Player _plr60 && _plr60.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu60
																? _menu60.getSlots().get(7).getItem()
																: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
																		.lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																				ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
														? true
														: false;
												if (di10ge) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														ItemStack _setstack = (entity instanceof Player _plr56 && _plr56.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu56
																? _menu56.getSlots().get(7).getItem()
																: ItemStack.EMPTY).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 7));
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
														_menu.getSlots().get(17).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Clears the whole input row only after every
												// transfer above. Clearing first would make each
												// copy start from an empty stack. Inputs without
												// either enchantment are simply removed.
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
												{
													// Resets the entity's score in objective 中途加材料1 to
													// 0. If the scoreboard lacks the objective
													// (getObjective returns null), it is first created
													// as a dummy integer objective shown under the same
													// name.
													Scoreboard _sc = entity.level().getScoreboard();
													Objective _so = _sc.getObjective("中途加材料1");
													if (_so == null)
														_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
													// The score is keyed by the entity's scoreboard
													// name, not by the entity object.
													_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
												}
												{
													// Same reset for objective 中途加材料2, creating it in
													// the same way if it is absent.
													Scoreboard _sc = entity.level().getScoreboard();
													Objective _so = _sc.getObjective("中途加材料2");
													if (_so == null)
														_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
													_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
												}
												// Zeroes LianGuJinDu and then lg_ke. Each write is
												// followed by markSyncDirty so the changed
												// attachment is flagged for syncing.
												entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = (double) 0;
												entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
												entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = (double) 0;
												entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
												// GuFang is set to the fixed value 597 and flagged
												// for syncing like the other fields.
												entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = (double) 597;
												entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
												// The effect is added on the server side only. It
												// lasts 2 ticks at amplifier 1, with the ambient and
												// visible flags both off; an entity that is not
												// living gets none.
												if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
													_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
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

	/**
	 * Returns the item count in the given slot of the player's open MenuAccessor menu, mirroring
	 * the ternary lookups in execute.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// For a non-player entity, or any other open menu, the lookup is skipped and the result is
		// 0.
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			// A null stack is skipped. An empty stack reports 0, which is what the guards in
			// execute rely on when they require an empty slot.
			if (_stk != null)
				return _stk.getCount();
		}
		// Zero covers every case where no stack could be read.
		return 0;
	}
}
