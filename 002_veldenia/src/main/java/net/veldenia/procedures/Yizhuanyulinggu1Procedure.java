/*
 * Checks that the player's open mod menu holds one exact set of inputs and, when it does, takes
 * them and updates the player's stored variables. The single entry point execute reads menu slots
 * 0-8 through the MenuAccessor slot list. It uses the private helper getAmountInGUISlot to read
 * each slot's stack count. On a match, any input in slots 0-7 that carries either of two
 * enchantments is copied into the slot ten places higher, then slots 0-7 are emptied and four
 * player variables are rewritten. The LianGu flag both gates the check and is set by it, so a
 * successful run blocks later runs until other code sets it back to false.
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
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

/**
 * Has only static members and keeps no state of its own. Everything it reads or changes lives in
 * the player's open container menu and in the object returned by getData(PLAYER_VARIABLES).
 */
public class Yizhuanyulinggu1Procedure {
	/**
	 * The world argument is used only for its registry access, to look up the two enchantments.
	 * For a non-player entity, or a player whose open menu is not a MenuAccessor, every slot reads
	 * as ItemStack.EMPTY with count 0. In that case the guard fails at the slot 8 item check and
	 * nothing changes.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Returns before getData, which would otherwise be called on a null reference.
		if (entity == null)
			return;
		// Each count must match exactly, not just reach a minimum. For example, 20 in slot 0, 10
		// in each of slots 1-3 and nothing in slots 4-7 passes, but 21 in slot 0 fails and nothing
		// happens. An empty stack reports the air item and count 0, which is how slots 4-7 are
		// required to be empty. Slot 8 is checked only for its item, never its count.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu == false
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((8)).getItem() : ItemStack.EMPTY))
						.getItem() == VeldeniaModItems.YIZHUANYULINGGUGUFANG.get())
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((0)).getItem() : ItemStack.EMPTY))
						.getItem() == VeldeniaModItems.LINGROU.get())
				&& (getAmountInGUISlot(entity, 0) == 20)
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((1)).getItem() : ItemStack.EMPTY))
						.getItem() == VeldeniaModItems.GUCAIXIANXUE.get())
				&& (getAmountInGUISlot(entity, 1) == 10)
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((2)).getItem() : ItemStack.EMPTY))
						.getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
				&& (getAmountInGUISlot(entity, 2) == 10)
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((3)).getItem() : ItemStack.EMPTY))
						.getItem() == Items.BONE)
				&& (getAmountInGUISlot(entity, 3) == 10)
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((4)).getItem() : ItemStack.EMPTY))
						.getItem() == Blocks.AIR.asItem())
				&& (getAmountInGUISlot(entity, 4) == 0)
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((5)).getItem() : ItemStack.EMPTY))
						.getItem() == Blocks.AIR.asItem())
				&& (getAmountInGUISlot(entity, 5) == 0)
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((6)).getItem() : ItemStack.EMPTY))
						.getItem() == Blocks.AIR.asItem())
				&& (getAmountInGUISlot(entity, 6) == 0)
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((7)).getItem() : ItemStack.EMPTY))
						.getItem() == Blocks.AIR.asItem())
				&& (getAmountInGUISlot(entity, 7) == 0)) {
			// Ingredients carrying either enchantment are copied to the matching slot 10-17 before the inputs are cleared
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((0)).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((0)).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
									: 0) == 1)) {
				// Takes the same path as the other seven copy blocks, with source slot n and
				// target slot n plus 10.
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// Copies the stack so that slot 10 gets its own object, and emptying slot 0
					// further down does not affect it.
					ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3 ? _menu3.getSlots().get((0)).getItem() : ItemStack.EMPTY).copy();
					// Restates the source slot's current count on the copy. After the guard, that
					// count is 20 for slot 0.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever slot 10 held before is handed back to the player's inventory before
					// the set below overwrites it. Without this step, a stack kept from an earlier
					// run would be lost.
					_plr.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
					// The two enchantment lookups in the condition above call lookupOrThrow and
					// getOrThrow, so they throw if either enchantment is not registered in the
					// world.
					_menu.getSlots().get(10).set(_setstack);
					// Sends the changed slot to the client watching this menu.
					_plr.containerMenu.broadcastChanges();
				}
			}
			// Slot 1 is copied to slot 11 with its guarded count of 10.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((1)).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((1)).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
									: 0) == 1)) {
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3 ? _menu3.getSlots().get((1)).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					_plr.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
					_menu.getSlots().get(11).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			// Slot 2 is copied to slot 12 with its guarded count of 10.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((2)).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((2)).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
									: 0) == 1)) {
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3 ? _menu3.getSlots().get((2)).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					_plr.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
					_menu.getSlots().get(12).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			// Slot 3 (bones) is copied to slot 13 with its guarded count of 10.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((3)).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((3)).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
									: 0) == 1)) {
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3 ? _menu3.getSlots().get((3)).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_plr.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
					_menu.getSlots().get(13).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((4)).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((4)).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
									: 0) == 1)) {
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3 ? _menu3.getSlots().get((4)).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_plr.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
					_menu.getSlots().get(14).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((5)).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((5)).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
									: 0) == 1)) {
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3 ? _menu3.getSlots().get((5)).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_plr.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
					_menu.getSlots().get(15).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((6)).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((6)).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
									: 0) == 1)) {
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3 ? _menu3.getSlots().get((6)).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_plr.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
					_menu.getSlots().get(16).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((7)).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((7)).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
									: 0) == 1)) {
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3 ? _menu3.getSlots().get((7)).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_plr.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
					_menu.getSlots().get(17).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			// Runs only after all eight copy blocks, because each of them reads its source slot.
			// If the slots were cleared first, every copy would be an empty stack. Slot 8 is not
			// cleared here, so the item that passed the slot 8 check stays in the menu.
			if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				_menu.getSlots().get((0)).set(ItemStack.EMPTY);
				_menu.getSlots().get((1)).set(ItemStack.EMPTY);
				_menu.getSlots().get((2)).set(ItemStack.EMPTY);
				_menu.getSlots().get((3)).set(ItemStack.EMPTY);
				_menu.getSlots().get((4)).set(ItemStack.EMPTY);
				_menu.getSlots().get((5)).set(ItemStack.EMPTY);
				_menu.getSlots().get((6)).set(ItemStack.EMPTY);
				_menu.getSlots().get((7)).set(ItemStack.EMPTY);
				// One broadcast covers all eight cleared slots.
				_plr.containerMenu.broadcastChanges();
			}
			{
				// The fields are changed in place on the object that getData returns, and then
				// marked once after all four writes.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Zeroes LianGuJinDu and lg_ke for the state that starts with this run.
				_vars.LianGuJinDu = 0;
				_vars.lg_ke = 0;
				// Writes the literal 313 into GuFang, whatever value it held before.
				_vars.GuFang = 313;
				// With LianGu true, the first guard condition fails on every later call. The menu
				// can then hold the same inputs again without them being taken a second time,
				// until other code sets the flag back to false.
				_vars.LianGu = true;
				// Called after the last of the four writes, so all the changed values are flagged
				// at the same time.
				_vars.markSyncDirty();
			}
		}
	}

	/**
	 * Returns the count of the stack in menu slot sltid. It is used both by the guard's
	 * exact-count checks and by the copies, so the count that was checked is the same count that
	 * gets copied.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr) {
			AbstractContainerMenu _menu = _plr.containerMenu;
			if (_menu instanceof VeldeniaModMenus.MenuAccessor _accessor) {
				// Reads the slot by index from the same MenuAccessor list that execute reads
				// directly, so both agree on which slot index means what.
				Slot slot = _accessor.getSlots().get(sltid);
				ItemStack itemstack = slot.getItem();
				// A null stack counts as 0, the same as an empty stack.
				if (itemstack != null)
					return itemstack.getCount();
			}
		}
		// Also reached by non-player entities and by players whose open menu is not a
		// MenuAccessor, so those cases read as 0 rather than failing.
		return 0;
	}
}
