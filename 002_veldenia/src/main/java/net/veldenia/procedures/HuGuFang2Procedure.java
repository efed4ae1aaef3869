/*
 * Runs a fixed crafting step inside a player's open mod menu. It fires only when the player
 * variable LianGu is false, slot 8 holds HU_GU_1_GU_FANG, slots 0 to 3 hold exact ingredient
 * counts and slots 4 to 7 are empty. Any stack in slots 0 to 7 that carries the ben_ming_gu or
 * lian_gu_shi_bao_liu enchantment is copied into its slot index plus 10. Whatever was in that
 * output slot goes back to the player's inventory, and then all eight input slots are emptied.
 * Last, the player's attached variables are rewritten with LianGu set to true and marked for sync,
 * which blocks a repeat run. Every slot read goes through the player's containerMenu as a
 * MenuAccessor, and getAmountInGUISlot supplies the counts.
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

/**
 * Holds only static members, so nothing carries over between calls; every run reads the entity's
 * menu and attached data afresh.
 */
public class HuGuFang2Procedure {
	/**
	 * world is used only for its registry access when resolving the two enchantments; entity must
	 * be a player with a MenuAccessor menu open for anything to change.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity leaves everything untouched and raises no error.
		if (entity == null)
			return;
		// Every test must hold together, and counts are exact, not minimums. Slot 1 holding 6
		// YIZHUANYUANQI instead of 5 fails, as does any item in slots 4 to 7. Slot 8 only needs
		// the right item: its count is never checked and it is not cleared later. If the entity is
		// not a player or its menu is not a MenuAccessor, each read falls back to ItemStack.EMPTY
		// and getAmountInGUISlot returns 0, so the exact-count tests on slots 0 to 3 fail.
		if (false == (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(8).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.HU_GU_1_GU_FANG.get()
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.HEYU.get()
						&& (getAmountInGUISlot(entity, 0)) == 1)
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.YIZHUANYUANQI.get()
						&& (getAmountInGUISlot(entity, 1)) == 5)
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
						&& (getAmountInGUISlot(entity, 2)) == 10)
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.HEDAN.get()
						&& (getAmountInGUISlot(entity, 3)) == 1)
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
						&& (getAmountInGUISlot(entity, 4)) == 0)
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
						&& (getAmountInGUISlot(entity, 5)) == 0)
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
						&& (getAmountInGUISlot(entity, 6)) == 0)
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
						&& (getAmountInGUISlot(entity, 7)) == 0)) {
			// Ingredients carrying either enchantment are copied to the matching output slot (input slot + 10) before the inputs are cleared
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(0).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(0).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				// Writing is gated on the same player-and-menu check, so the copy and swap below
				// only touch a MenuAccessor menu.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _playerMenu) {
					// Copies slot 0's stack, enchantments included, so the output slot gets its
					// own stack that survives the input being cleared below.
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(0).getItem()
							: ItemStack.EMPTY).copy();
					// The count is read from the same slot, so it equals the stack's own size.
					// With the guard requiring exactly 1 HEYU in slot 0, the copy holds 1.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// The stack already in output slot 10 is copied and handed to the player's
					// inventory first, so the set on the next line does not discard it. An empty
					// output slot hands over an empty stack.
					_player.getInventory().placeItemBackInInventory(_playerMenu.getSlots().get(10).getItem().copy());
					// Overwrites output slot 10 with the preserved ingredient.
					_playerMenu.getSlots().get(10).set(_setstack);
					// Pushes the changed slots out to the menu's listeners right after each swap.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same either-enchantment test for slot 1: level 0 means absent and any positive level
			// qualifies. Both keys are resolved with lookupOrThrow and getOrThrow, so a missing
			// registry entry throws rather than reading as level 0.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(1).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(1).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _playerMenu) {
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(1).getItem()
							: ItemStack.EMPTY).copy();
					// Given the guard's exact count, this copy of slot 1 holds 5 YIZHUANYUANQI and
					// lands in output slot 11.
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					// Slot 11's previous contents go to the inventory before the overwrite, as
					// with slot 10.
					_player.getInventory().placeItemBackInInventory(_playerMenu.getSlots().get(11).getItem().copy());
					_playerMenu.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 2 maps to output slot 12; a qualifying GUCAIYUANSHI stack moves across with all
			// 10 items.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(2).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(2).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _playerMenu) {
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(2).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					// The old slot 12 stack is returned to the player before the new one is
					// placed.
					_player.getInventory().placeItemBackInInventory(_playerMenu.getSlots().get(12).getItem().copy());
					_playerMenu.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 3 maps to output slot 13 and carries the single HEDAN when enchanted.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(3).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(3).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _playerMenu) {
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(3).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					// Slot 13's old stack is handed back before being replaced.
					_player.getInventory().placeItemBackInInventory(_playerMenu.getSlots().get(13).getItem().copy());
					_playerMenu.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 4 maps to output slot 14 under the same plus-10 rule.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(4).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(4).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _playerMenu) {
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(4).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					// Returns slot 14's prior stack to the inventory before setting it.
					_player.getInventory().placeItemBackInInventory(_playerMenu.getSlots().get(14).getItem().copy());
					_playerMenu.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 5 maps to output slot 15.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(5).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(5).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _playerMenu) {
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(5).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					// Slot 15's prior stack is handed to the inventory first.
					_player.getInventory().placeItemBackInInventory(_playerMenu.getSlots().get(15).getItem().copy());
					_playerMenu.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 6 maps to output slot 16.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(6).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(6).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _playerMenu) {
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(6).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					// Slot 16's prior stack is handed to the inventory first.
					_player.getInventory().placeItemBackInInventory(_playerMenu.getSlots().get(16).getItem().copy());
					_playerMenu.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 7 maps to output slot 17, the last of the eight input-to-output pairs.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(7).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(7).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _playerMenu) {
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(7).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					// Slot 17's prior stack is handed to the inventory first.
					_player.getInventory().placeItemBackInInventory(_playerMenu.getSlots().get(17).getItem().copy());
					_playerMenu.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Clearing comes after all eight copy steps because each one reads its input slot;
			// emptying first would leave nothing to preserve. Ingredients without either
			// enchantment are simply consumed here.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _playerMenu) {
				// Only slots 0 to 7 are emptied; slot 8 and the output slots 10 to 17 keep their
				// stacks.
				_playerMenu.getSlots().get(0).set(ItemStack.EMPTY);
				_playerMenu.getSlots().get(1).set(ItemStack.EMPTY);
				_playerMenu.getSlots().get(2).set(ItemStack.EMPTY);
				_playerMenu.getSlots().get(3).set(ItemStack.EMPTY);
				_playerMenu.getSlots().get(4).set(ItemStack.EMPTY);
				_playerMenu.getSlots().get(5).set(ItemStack.EMPTY);
				_playerMenu.getSlots().get(6).set(ItemStack.EMPTY);
				_playerMenu.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast covers all eight clears.
				_player.containerMenu.broadcastChanges();
			}
			{
				// These variable updates run only once the guard has passed, after the menu edits
				// above.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Resets LianGuJinDu and lg_ke to 0.
				_vars.LianGuJinDu = 0;
				_vars.lg_ke = 0;
				// GuFang is set to the fixed value 555 no matter which stacks were preserved.
				_vars.GuFang = 555;
				// Setting LianGu to true makes the guard's first test fail on later calls, so the
				// step runs at most once until other code sets it back to false.
				_vars.LianGu = true;
				// Marks the variables for sync only after all four fields are written, so they go
				// out together.
				_vars.markSyncDirty();
			}
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu. It
	 * returns 0 when the entity is not a player or the open menu is another type.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			// A null stack reads as 0; otherwise the stack's own count is returned, so an empty
			// slot also gives 0.
			return stack != null ? stack.getCount() : 0;
		}
		// This 0 is what makes the guard's exact-count checks on slots 0 to 3 fail for anything
		// but a player with this kind of menu.
		return 0;
	}
}
