/*
 * Checks a player's open mod menu for one exact arrangement of items and, when it matches,
 * consumes the inputs and sets several of the player's attached variables. execute reads every
 * slot through the player's containerMenu cast to MenuAccessor, and getAmountInGUISlot supplies
 * the counts, so nothing happens unless the entity is a Player with such a menu open. On a match
 * it first copies each input carrying either of two mod enchantments into the slot ten places
 * higher, then empties slots 0-7, then writes the variables. That order matters, because the
 * copies read slots 0-7 and clearing first would leave nothing to copy. The LianGu flag both gates
 * the check and is set at the end, so repeat calls do nothing while it stays true.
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

/**
 * Holds only static members and no instance state; everything it reads or writes lives in the menu
 * slots and the player's attached variables.
 */
public class Qingliantonglugugufang2Procedure {
	/**
	 * world is used only to reach registry access for the enchantment lookups, while entity is the
	 * player whose open menu and variables are read and changed. Every check runs against the live
	 * menu on each call, and nothing is cached between calls.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// After this guard the long condition is evaluated left to right with short-circuit &&.
		// LianGu must be false and slot 8 must hold QINGLIANTONGLUGUGUFANG. Slots 0-3 must hold a
		// blast furnace x1, iron ingots x5, copper ingots x20 and GUCAIYUANSHI x64, and slots 4-7
		// must be air with count 0. Counts are exact, so 6 iron ingots in slot 1 fail just as 4
		// would. A non-player entity reads ItemStack.EMPTY everywhere, so the slot 8 test fails.
		if (entity == null)
			return;
		// The recipe item sits in slot 8; slots 0-7 must hold exactly the listed ingredients
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
						? _menuAccessor.getSlots().get(8).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.QINGLIANTONGLUGUGUFANG.get()
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
						? _menuAccessor.getSlots().get(0).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.BLAST_FURNACE.asItem() && (getAmountInGUISlot(entity, 0) == 1))
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
						? _menuAccessor.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == Items.IRON_INGOT && (getAmountInGUISlot(entity, 1) == 5))
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
						? _menuAccessor.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == Items.COPPER_INGOT && (getAmountInGUISlot(entity, 2) == 20))
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
						? _menuAccessor.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && (getAmountInGUISlot(entity, 3) == 64))
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
						? _menuAccessor.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && (getAmountInGUISlot(entity, 4) == 0))
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
						? _menuAccessor.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && (getAmountInGUISlot(entity, 5) == 0))
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
						? _menuAccessor.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && (getAmountInGUISlot(entity, 6) == 0))
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
						? _menuAccessor.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && (getAmountInGUISlot(entity, 7) == 0))) {
			// Ingredients carrying ben_ming_gu or lian_gu_shi_bao_liu are copied to slots 10-17 before the inputs are cleared
			if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
					? _menuAccessor.getSlots().get(0).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
							.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
							? _menuAccessor.getSlots().get(0).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
									.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				// Reached when slot 0's stack has a nonzero level of either enchantment; the "!= 0
				// ? 1 : 0) == 1" form is only a nonzero test. Both keys are resolved with
				// lookupOrThrow and getOrThrow, which throw if the enchantment is not registered.
				// The player and menu are checked again here only to bring _player and _menu into
				// scope.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// The copy carries the item and its components, including the enchantment, and
					// is separate from the stack that slot 0 loses later.
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
							? _menuAccessor.getSlots().get(0).getItem()
							: ItemStack.EMPTY).copy();
					// The count comes from the live slot and equals the copy's own count; for the
					// required blast furnace it is 1.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever already sits in slot 10 is handed back to the player's inventory
					// before it is overwritten, so an earlier occupant is not simply replaced; an
					// empty slot hands back an empty stack.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
					// set replaces the slot's content outright rather than merging with it.
					_menu.getSlots().get(10).set(_setstack);
					// Sends the changed slots to the client so its view of the menu matches the
					// server.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same pattern for slot 1 into slot 11.
			if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
					? _menuAccessor.getSlots().get(1).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
							.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
							? _menuAccessor.getSlots().get(1).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
									.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
							? _menuAccessor.getSlots().get(1).getItem()
							: ItemStack.EMPTY).copy();
					// Worked example: slot 1 must hold exactly 5 iron ingots, so the copy gets
					// count 5 and slot 11 receives a stack of 5.
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					// The old slot-11 stack is returned first so the set below does not overwrite
					// it.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
					_menu.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same pattern for slot 2 into slot 12.
			if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
					? _menuAccessor.getSlots().get(2).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
							.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
							? _menuAccessor.getSlots().get(2).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
									.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
							? _menuAccessor.getSlots().get(2).getItem()
							: ItemStack.EMPTY).copy();
					// With the required 20 copper ingots, the copy placed in slot 12 holds 20.
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					// An earlier occupant of slot 12 goes back to the inventory before the new
					// stack takes its place.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
					_menu.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same pattern for slot 3 into slot 13.
			if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
					? _menuAccessor.getSlots().get(3).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
							.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
							? _menuAccessor.getSlots().get(3).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
									.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
							? _menuAccessor.getSlots().get(3).getItem()
							: ItemStack.EMPTY).copy();
					// The outer condition required exactly 64 here, so the copy for slot 13 is set
					// to 64.
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
					_menu.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same pattern for slot 4 into slot 14; the target is always the source index plus 10.
			// The outer condition required slots 4-7 to be air with count 0.
			if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
					? _menuAccessor.getSlots().get(4).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
							.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
							? _menuAccessor.getSlots().get(4).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
									.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
							? _menuAccessor.getSlots().get(4).getItem()
							: ItemStack.EMPTY).copy();
					// Once the outer condition has held, this reads slot 4's count, which had to
					// be 0.
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
					_menu.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same pattern for slot 5 into slot 15.
			if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
					? _menuAccessor.getSlots().get(5).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
							.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
							? _menuAccessor.getSlots().get(5).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
									.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
							? _menuAccessor.getSlots().get(5).getItem()
							: ItemStack.EMPTY).copy();
					// The count read here is slot 5's, which the outer condition required to be 0.
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
					_menu.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same pattern for slot 6 into slot 16.
			if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
					? _menuAccessor.getSlots().get(6).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
							.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
							? _menuAccessor.getSlots().get(6).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
									.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
							? _menuAccessor.getSlots().get(6).getItem()
							: ItemStack.EMPTY).copy();
					// The count read here is slot 6's, which the outer condition required to be 0.
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
					_menu.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Last of the eight copies, slot 7 into slot 17.
			if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
					? _menuAccessor.getSlots().get(7).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
							.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
							? _menuAccessor.getSlots().get(7).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
									.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
							? _menuAccessor.getSlots().get(7).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					// Returning the old slot-17 stack first keeps the overwrite from discarding
					// it.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
					_menu.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Runs only after all eight copies above, because they read slots 0-7; emptying them
			// earlier would leave nothing to copy.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				// The inputs are removed outright, not returned to the player; the enchanted ones
				// survive only as the copies in slots 10-17.
				_menu.getSlots().get(0).set(ItemStack.EMPTY);
				_menu.getSlots().get(1).set(ItemStack.EMPTY);
				_menu.getSlots().get(2).set(ItemStack.EMPTY);
				_menu.getSlots().get(3).set(ItemStack.EMPTY);
				_menu.getSlots().get(4).set(ItemStack.EMPTY);
				_menu.getSlots().get(5).set(ItemStack.EMPTY);
				_menu.getSlots().get(6).set(ItemStack.EMPTY);
				// Slot 8 is not in this list, so the item that opened the gate stays in the menu.
				_menu.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast covers all eight clears.
				_player.containerMenu.broadcastChanges();
			}
			{
				// getData gives the player's attached variables object, and its fields are written
				// on it directly.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGuJinDu is reset to 0.
				_vars.LianGuJinDu = 0;
				// lg_ke is reset to 0 as well.
				_vars.lg_ke = 0;
				// GuFang gets the constant 622, the only value this procedure writes to it.
				_vars.GuFang = 622;
				// Setting LianGu true closes the gate at the top of execute, so repeated calls
				// while it stays true change nothing, even if the slots are filled again.
				_vars.LianGu = true;
				// Flags the changed variables for syncing.
				_vars.markSyncDirty();
			}
		}
	}

	/**
	 * Returns the item count in the given slot of the player's open menu. It is read fresh on each
	 * call rather than taken from a stack held earlier.
	 */
	private static int getAmountInGUISlot(Entity _ent, int slotid) {
		// A non-player entity, or a menu that is not a MenuAccessor, falls through to 0, the same
		// result as an empty slot.
		if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = _menu.getSlots().get(slotid).getItem();
			// A null stack also falls through to 0 instead of throwing on getCount.
			if (_stk != null)
				return _stk.getCount();
		}
		// 0 is the shared fallback, so callers cannot tell an empty slot from a missing menu.
		return 0;
	}
}
