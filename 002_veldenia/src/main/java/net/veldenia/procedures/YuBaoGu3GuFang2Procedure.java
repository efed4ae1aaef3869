/*
 * Checks a player's open mod menu for one fixed layout and, when it matches, runs a single combine
 * step. The player's LianGu flag must be false, slot 8 must hold YU_BAO_GU_3_GU_FANG, slots 0–2
 * must each hold exactly one YU_BAO_GU_2, and slots 3–7 must be empty. On a match, each stack in
 * slots 0–7 that carries the ben_ming_gu or lian_gu_shi_bao_liu enchantment is copied into the
 * slot ten places higher (10–17). Slots 0–7 are then emptied, a scoreboard score is zeroed, three
 * player variables are reset and marked for sync, and a short LGKE effect is applied on the server
 * side. Every slot read goes through the same player and MenuAccessor test that getAmountInGUISlot
 * uses, so a mismatch yields an empty stack or a count of 0.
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

public class YuBaoGu3GuFang2Procedure {
	/**
	 * Runs the whole check and the transfer in one call and returns nothing. It does nothing
	 * unless every nested condition holds, so a partial match leaves the menu and the player
	 * variables untouched.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before getData is reached, because getData would be called
		// on that null entity.
		if (entity == null)
			return;
		// The LianGu flag must be false for the combine to run. Nothing in this method sets it, so
		// the caller or other code controls when the step is allowed.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)) {
			// Slot 8 must hold the YU_BAO_GU_3_GU_FANG item, and its count is never checked. Slot
			// 8 is also not cleared later, so the item stays in place after a successful combine.
			// For a non-player or a menu that isn't a MenuAccessor, the read gives
			// ItemStack.EMPTY, whose item is air, so the test fails.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(8).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.YU_BAO_GU_3_GU_FANG.get())) {
				// Slots 0, 1 and 2 must each hold exactly one YU_BAO_GU_2. A stack of two in any
				// of them fails the `== 1` count test, so the whole step is skipped.
				if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.YU_BAO_GU_2.get())
						&& (getAmountInGUISlot(entity, 0) == 1))) {
					if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.YU_BAO_GU_2.get()) && (getAmountInGUISlot(entity, 1) == 1)
							&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.YU_BAO_GU_2.get()) && (getAmountInGUISlot(entity, 2) == 1)) {
						// An empty stack reports air as its item, so comparing with
						// Blocks.AIR.asItem() and requiring a count of 0 together mean the slot is
						// empty. Slots 3 through 7 all follow this pattern.
						if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 3) == 0))) {
							if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem()
									: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 4) == 0)) {
								if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(5).getItem()
										: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 5) == 0)) {
									// Slots 6 and 7 are tested in one condition, and this is the
									// last gate before any item is moved.
									if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(6).getItem()
											: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 6) == 0) && (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
													? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(7).getItem()
													: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
											&& (getAmountInGUISlot(entity, 7) == 0)) {
										// Reads slot 0's level for each of the two named
										// enchantments from the world's enchantment registry. A
										// level other than 0 for either one selects the slot for
										// transfer. getOrThrow throws if either key is absent from
										// the registry, so both enchantments must be registered.
										if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(0).getItem() : ItemStack.EMPTY)
												.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
														|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(0).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
											// Re-tests the player and menu type to bind _menu,
											// which is needed to write to slot 10.
											if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
												// A copy is made so the item placed in slot 10 is
												// separate from the stack that stays in slot 0 until
												// the clearing step below.
												ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
														? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(0).getItem()
														: ItemStack.EMPTY).copy();
												// Sets the copy's count to the count in slot 0.
												// Because the earlier gate requires exactly one
												// item, the copy holds 1 item in this path.
												_setstack.setCount(getAmountInGUISlot(entity, 0));
												// Whatever is already in slot 10 is copied back into
												// the player's inventory before it is overwritten.
												// Without this step the old contents would be lost.
												_plr.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
												// The target slot is always the source index plus
												// 10: slot 0 goes to 10 and slot 7 goes to 17.
												_menu.getSlots().get(10).set(_setstack);
												// Pushes the changed slot contents out to the client
												// viewing the menu.
												_plr.containerMenu.broadcastChanges();
											}
										}
										// Same test as for slot 0, applied to slot 1. A marked
										// stack here is sent to slot 11.
										if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(1).getItem() : ItemStack.EMPTY)
												.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
														|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(1).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
											if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
												// Copies slot 1's stack for the same reason as with
												// slot 0: the source slot is emptied further down.
												ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
														? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(1).getItem()
														: ItemStack.EMPTY).copy();
												_setstack.setCount(getAmountInGUISlot(entity, 1));
												// Returns slot 11's previous contents to the player
												// before slot 11 is replaced.
												_plr.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
												_menu.getSlots().get(11).set(_setstack);
												_plr.containerMenu.broadcastChanges();
											}
										}
										// Slot 2 follows the same rule and, when either
										// enchantment is present, maps to slot 12.
										if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(2).getItem() : ItemStack.EMPTY)
												.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
														|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(2).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
											if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
												ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
														? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(2).getItem()
														: ItemStack.EMPTY).copy();
												_setstack.setCount(getAmountInGUISlot(entity, 2));
												// Slot 12's old contents go to the player's
												// inventory before the slot-2 copy is placed.
												_plr.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
												_menu.getSlots().get(12).set(_setstack);
												_plr.containerMenu.broadcastChanges();
											}
										}
										// Slot 3 is checked the same way and, when marked, maps to
										// slot 13.
										if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY)
												.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
														|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
											if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
												ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
														? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(3).getItem()
														: ItemStack.EMPTY).copy();
												_setstack.setCount(getAmountInGUISlot(entity, 3));
												_plr.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
												_menu.getSlots().get(13).set(_setstack);
												_plr.containerMenu.broadcastChanges();
											}
										}
										// Slot 4 is checked the same way and, when marked, maps to
										// slot 14.
										if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY)
												.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
														|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
											if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
												ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
														? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(4).getItem()
														: ItemStack.EMPTY).copy();
												_setstack.setCount(getAmountInGUISlot(entity, 4));
												_plr.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
												_menu.getSlots().get(14).set(_setstack);
												_plr.containerMenu.broadcastChanges();
											}
										}
										// Slot 5 is checked the same way and, when marked, maps to
										// slot 15.
										if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY)
												.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
														|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
											if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
												ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
														? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(5).getItem()
														: ItemStack.EMPTY).copy();
												_setstack.setCount(getAmountInGUISlot(entity, 5));
												_plr.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
												_menu.getSlots().get(15).set(_setstack);
												_plr.containerMenu.broadcastChanges();
											}
										}
										// Slot 6 is checked the same way and, when marked, maps to
										// slot 16.
										if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY)
												.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
														|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
											if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
												ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
														? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(6).getItem()
														: ItemStack.EMPTY).copy();
												_setstack.setCount(getAmountInGUISlot(entity, 6));
												_plr.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
												_menu.getSlots().get(16).set(_setstack);
												_plr.containerMenu.broadcastChanges();
											}
										}
										// Slot 7 is checked the same way and, when marked, maps to
										// slot 17.
										if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY)
												.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
														|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
											if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
												ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
														? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(7).getItem()
														: ItemStack.EMPTY).copy();
												_setstack.setCount(getAmountInGUISlot(entity, 7));
												_plr.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
												_menu.getSlots().get(17).set(_setstack);
												_plr.containerMenu.broadcastChanges();
											}
										}
										// Clearing happens only after all eight transfer checks.
										// Every transfer copies from slots 0–7, so clearing first
										// would leave nothing to copy. Items in these slots that
										// carried neither enchantment are removed without being
										// moved anywhere.
										if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											_menu.getSlots().get(0).set(ItemStack.EMPTY);
											_menu.getSlots().get(1).set(ItemStack.EMPTY);
											_menu.getSlots().get(2).set(ItemStack.EMPTY);
											_menu.getSlots().get(3).set(ItemStack.EMPTY);
											_menu.getSlots().get(4).set(ItemStack.EMPTY);
											_menu.getSlots().get(5).set(ItemStack.EMPTY);
											_menu.getSlots().get(6).set(ItemStack.EMPTY);
											_menu.getSlots().get(7).set(ItemStack.EMPTY);
											// One broadcast after all eight clears sends the
											// emptied slots to the client together.
											_plr.containerMenu.broadcastChanges();
										}
										{
											// Resets a per-player score on the level's scoreboard,
											// keyed by the entity's scoreboard name.
											Entity _ent = entity;
											Scoreboard _sc = _ent.level().getScoreboard();
											// Looks up the objective by the name held in the
											// escaped string.
											Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
											// When the objective does not exist yet, it is created
											// as a dummy objective shown as an integer, with the
											// same text as its display name. The score write below
											// therefore always has an objective to target.
											if (_so == null)
												_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
											// Sets the score to 0, creating the score entry first
											// if the entity has none on this objective.
											_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
										}
										// LianGuJinDu is reset to 0.0. Each write to
										// PLAYER_VARIABLES is followed by markSyncDirty so the
										// change is flagged for synchronisation.
										entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0.0;
										entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
										// lg_ke is also reset to 0.0.
										entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = 0.0;
										entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
										// GuFang is set to the fixed value 508.0 rather than
										// reset, and other code reads it afterwards.
										entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 508.0;
										entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
										// Adds the LGKE effect for 2 ticks at amplifier 1, with
										// the ambient and visible flags both false. It is applied
										// only outside the client side, so a client-side call of
										// this method skips it.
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

	/**
	 * Returns the item count in slot sltid of the player's open menu. It returns 0 when the entity
	 * is not a player or the menu is not a MenuAccessor. sltid must be a valid index into that
	 * menu's slot list, because get(sltid) is called without a bounds check.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
			ItemStack stack = ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(sltid).getItem();
			// When the stack is non-null, its own count is returned, and an empty stack reports 0.
			if (stack != null)
				return stack.getCount();
		}
		// The non-player, wrong-menu and null-stack cases all end here with 0. Callers that test
		// for `== 0` therefore treat these cases the same as an empty slot.
		return 0;
	}
}
