/*
 * Checks a fixed recipe in the player's open custom menu and, when it matches, starts a process
 * tracked in player variables. The LianGu variable must be false and slot 8 must hold the
 * TONG_PI_GU_GU_FANG item. Slots 0 to 4 must hold exact items and counts, and slots 5 to 7 must be
 * empty. On a match, any input stack carrying either of two named enchantments is copied into the
 * slot ten places higher, after that slot's old contents go back to the player's inventory. Slots
 * 0 to 7 are then cleared and four player variables are set, with every count check going through
 * the private helper.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class TongPiGuZhiZuoProcedure {
	/**
	 * Keeps no state of its own: every slot read goes through the player's current containerMenu,
	 * so nothing happens unless that menu implements VeldeniaModMenus.MenuAccessor. The world
	 * argument is used only to reach the enchantment registry.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns at once, before any player variable is read.
		if (entity == null)
			return;
		// LianGu acts as a lock: a successful run sets it true, so later calls change nothing
		// until other code clears it. Slot 8 is only tested and never emptied, so the same item
		// can enable another run once the lock is cleared.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) && (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.TONG_PI_GU_GU_FANG.get()))) {
			// Counts must match exactly, not at least: 5 copper ingots pass, while 4 or 6 fail and
			// the method returns with nothing changed. Each nested level tests one slot's count
			// and item together.
			if (getAmountInGUISlot(entity, 0) == 5 && (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Items.COPPER_INGOT))) {
				// Slot 1 needs exactly 15 GUCAIYUANSHI, so a stack of 16 fails even when every
				// other slot matches.
				if (getAmountInGUISlot(entity, 1) == 15 && (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()))) {
					if (getAmountInGUISlot(entity, 2) == 1 && (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Items.RAW_COPPER))) {
						// Slot 3 compares against the copper block's item form, since slots hold
						// items rather than blocks.
						if (getAmountInGUISlot(entity, 3) == 1 && (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.COPPER_BLOCK.asItem()))) {
							if (getAmountInGUISlot(entity, 4) == 5 && (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Items.LEATHER))) {
								// An empty slot reports count 0 and the air item, so both halves
								// of the test for slots 5 to 7 pass only when nothing is placed
								// there.
								if (getAmountInGUISlot(entity, 5) == 0 && (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()))) {
									if (getAmountInGUISlot(entity, 6) == 0 && (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()))) {
										if (getAmountInGUISlot(entity, 7) == 0 && (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()))) {
											// Slot 0 is kept when its stack has either the
											// ben_ming_gu or the lian_gu_shi_bao_liu enchantment
											// at any level above 0. getOrThrow throws if either
											// key is missing from the enchantment registry, so
											// both must be registered for a matching recipe to get
											// past this point.
											if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)
													.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
													|| ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
												// Each kept input slot N is copied to output slot N
												// plus 10, so slot 0 goes to slot 10.
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													// A copy is taken so the kept stack survives when
													// slot 0 is set empty further down.
													ItemStack _setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu ? _slotMenu.getSlots().get(0).getItem() : ItemStack.EMPTY)
															.copy());
													// The count is set to the slot's current count, so
													// the copy carries the whole stack, e.g. all 5
													// ingots from slot 0.
													_setstack.setCount(getAmountInGUISlot(entity, 0));
													// Whatever already sat in slot 10 goes back to the
													// player's inventory first; without this the set
													// below would overwrite it and the items would be
													// lost.
													_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
													_menu.getSlots().get(10).set(_setstack);
													// Sends the changed slots to the client straight
													// away.
													_player.containerMenu.broadcastChanges();
												}
											}
											// The same keep-or-consume check for slot 1, whose 15
											// items would land in slot 11.
											if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY)
													.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
													|| ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													ItemStack _setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu ? _slotMenu.getSlots().get(1).getItem() : ItemStack.EMPTY)
															.copy());
													_setstack.setCount(getAmountInGUISlot(entity, 1));
													// The old contents of slot 11 are returned to the
													// player before being replaced.
													_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
													_menu.getSlots().get(11).set(_setstack);
													_player.containerMenu.broadcastChanges();
												}
											}
											// The same check for slot 2, copied into slot 12.
											if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
													.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
													|| ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													ItemStack _setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu ? _slotMenu.getSlots().get(2).getItem() : ItemStack.EMPTY)
															.copy());
													_setstack.setCount(getAmountInGUISlot(entity, 2));
													_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
													_menu.getSlots().get(12).set(_setstack);
													_player.containerMenu.broadcastChanges();
												}
											}
											// The same check for slot 3, copied into slot 13.
											if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
													.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
													|| ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													ItemStack _setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu ? _slotMenu.getSlots().get(3).getItem() : ItemStack.EMPTY)
															.copy());
													_setstack.setCount(getAmountInGUISlot(entity, 3));
													_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
													_menu.getSlots().get(13).set(_setstack);
													_player.containerMenu.broadcastChanges();
												}
											}
											// The same check for slot 4, copied into slot 14 with
											// its count of 5.
											if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
													.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
													|| ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													ItemStack _setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu ? _slotMenu.getSlots().get(4).getItem() : ItemStack.EMPTY)
															.copy());
													_setstack.setCount(getAmountInGUISlot(entity, 4));
													_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
													_menu.getSlots().get(14).set(_setstack);
													_player.containerMenu.broadcastChanges();
												}
											}
											// The same check for slot 5, copied into slot 15.
											if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
													.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
													|| ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													ItemStack _setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu ? _slotMenu.getSlots().get(5).getItem() : ItemStack.EMPTY)
															.copy());
													_setstack.setCount(getAmountInGUISlot(entity, 5));
													_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
													_menu.getSlots().get(15).set(_setstack);
													_player.containerMenu.broadcastChanges();
												}
											}
											// The same check for slot 6, copied into slot 16.
											if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
													.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
													|| ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													ItemStack _setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu ? _slotMenu.getSlots().get(6).getItem() : ItemStack.EMPTY)
															.copy());
													_setstack.setCount(getAmountInGUISlot(entity, 6));
													_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
													_menu.getSlots().get(16).set(_setstack);
													_player.containerMenu.broadcastChanges();
												}
											}
											// The same check for slot 7, copied into slot 17.
											if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
													.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
													|| ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													ItemStack _setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu ? _slotMenu.getSlots().get(7).getItem() : ItemStack.EMPTY)
															.copy());
													_setstack.setCount(getAmountInGUISlot(entity, 7));
													_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
													_menu.getSlots().get(17).set(_setstack);
													_player.containerMenu.broadcastChanges();
												}
											}
											// Clearing must come after all eight copy checks,
											// because each copy reads its input slot; clearing
											// first would leave only empty stacks to keep. Inputs
											// without either enchantment are consumed here and not
											// returned.
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
												_menu.getSlots().get(0).set(ItemStack.EMPTY);
												_menu.getSlots().get(1).set(ItemStack.EMPTY);
												_menu.getSlots().get(2).set(ItemStack.EMPTY);
												_menu.getSlots().get(3).set(ItemStack.EMPTY);
												_menu.getSlots().get(4).set(ItemStack.EMPTY);
												_menu.getSlots().get(5).set(ItemStack.EMPTY);
												_menu.getSlots().get(6).set(ItemStack.EMPTY);
												_menu.getSlots().get(7).set(ItemStack.EMPTY);
												// One broadcast sends all eight clears to the
												// client.
												_player.containerMenu.broadcastChanges();
											}
											{
												// Each change fetches the player's data attachment,
												// edits one field and calls markSyncDirty to flag it
												// for syncing.
												VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
												// LianGuJinDu and lg_ke both restart from 0 for the
												// new run.
												_vars.LianGuJinDu = 0;
												_vars.markSyncDirty();
											}
											{
												VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
												_vars.lg_ke = 0;
												_vars.markSyncDirty();
											}
											{
												VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
												// GuFang gets the fixed value 5 on every successful
												// run.
												_vars.GuFang = 5;
												_vars.markSyncDirty();
											}
											{
												VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
												// LianGu is set last, which closes the guard at the
												// top of execute for later calls.
												_vars.LianGu = true;
												_vars.markSyncDirty();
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
	 * Returns the item count of a slot in the open menu, or 0 when the entity is not a player or
	 * the open menu does not implement MenuAccessor. An empty stack also counts 0, so a result of
	 * 0 alone cannot tell an empty slot from a missing menu. Callers therefore pair each count
	 * with an item check.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
