/*
 * Consumes a fixed set of ingredients from a mod menu and switches on the player's LianGu state.
 * execute reads the open container of a Player through VeldeniaModMenus.MenuAccessor. It acts only
 * when the LianGu flag is false, slot 8 holds YIZHUANYULANGGUGUFANG and slots 0 to 7 match an
 * exact recipe. It then copies enchanted input stacks into slots 10 to 17, empties slots 0 to 7
 * and writes four fields of the player's attached PlayerVariables, calling markSyncDirty after
 * each write. getAmountInGUISlot supplies every stack count and yields 0 whenever the entity is
 * not a player with such a menu open.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

/**
 * Holds no state of its own; everything it reads and writes lives in the player's open menu and in
 * the PlayerVariables attachment.
 */
public class Yizhuanyulanggu1Procedure {
	/**
	 * Runs at most one conversion per call and changes nothing unless the whole gate below passes.
	 * Slots are looked up again at each use rather than cached, so every read sees writes made
	 * earlier in the same call. world is used only to reach the enchantment registry.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Needed because getData is called on entity in the gate before any Player check takes
		// place.
		if (entity == null)
			return;
		// The gate is evaluated left to right and stops at the first false test. LianGu must be
		// false and slot 8 must hold YIZHUANYULANGGUGUFANG, with its count unchecked. Slots 0 to 3
		// must hold exactly 20 LANGROU, 10 GUCAIXIANXUE, 10 GUCAIYUANSHI and 10 bones, and slots 4
		// to 7 must be air with count 0. Counts use ==, so 21 LANGROU or 9 bones fail. For a
		// non-player or another menu type, every read falls back to ItemStack.EMPTY, whose item is
		// air, so the slot 8 test fails.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false && ((entity instanceof Player _plr
				&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(8).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.YIZHUANYULANGGUGUFANG.get())
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(0).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.LANGROU.get())
				&& getAmountInGUISlot(entity, 0) == 20
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get())
				&& getAmountInGUISlot(entity, 1) == 10
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
				&& getAmountInGUISlot(entity, 2) == 10
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == Items.BONE)
				&& getAmountInGUISlot(entity, 3) == 10
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
				&& getAmountInGUISlot(entity, 4) == 0
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
				&& getAmountInGUISlot(entity, 5) == 0
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
				&& getAmountInGUISlot(entity, 6) == 0
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
				&& getAmountInGUISlot(entity, 7) == 0) {
			// Each input slot i (0 to 7) whose stack carries veldenia:ben_ming_gu or
			// veldenia:lian_gu_shi_bao_liu at any level is copied into slot 10 + i. This must
			// happen before the inputs are cleared below, or the stack is lost. getOrThrow throws
			// if either enchantment is not in the registry.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(0).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							(Holder<Enchantment>) (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey
									.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(0).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) (world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
				// The copy carries the stack's data, enchantments included, so clearing slot 0
				// later does not touch what is stored in slot 10.
				ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(0).getItem()
						: ItemStack.EMPTY).copy();
				// The count comes from getAmountInGUISlot on the same slot; with the gate passed
				// it is 20 for slot 0.
				_setstack.setCount(getAmountInGUISlot(entity, 0));
				// Whatever already sits in slot 10 is copied into the player's inventory before
				// the slot is overwritten. This hands an earlier occupant back to the player
				// instead of discarding it.
				_player.getInventory().placeItemBackInInventory(_menuAccess.getSlots().get(10).getItem().copy());
				// Slot.set replaces the stack outright rather than merging it with the old one.
				_menuAccess.getSlots().get(10).set(_setstack);
				// Sends the changed slot contents to the client viewing this menu.
				_player.containerMenu.broadcastChanges();
			}
			// Same steps for slot 1 into slot 11. The gate guarantees 10 GUCAIXIANXUE here, so a
			// preserved copy has count 10. The second enchantment lookup runs only when the first
			// level is 0.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(1).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							(Holder<Enchantment>) (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey
									.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(1).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) (world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
				// Copied before slot 1 is cleared below, so the stored stack keeps its
				// enchantments.
				ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(1).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 1));
				_player.getInventory().placeItemBackInInventory(_menuAccess.getSlots().get(11).getItem().copy());
				_menuAccess.getSlots().get(11).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Same steps for slot 2 into slot 12. The gate fixes the count at 10.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(2).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							(Holder<Enchantment>) (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey
									.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(2).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) (world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
				// The enchantment test re-reads slot 2, and this line reads it again to take the
				// copy.
				ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(2).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 2));
				_player.getInventory().placeItemBackInInventory(_menuAccess.getSlots().get(12).getItem().copy());
				_menuAccess.getSlots().get(12).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Same steps for slot 3 into slot 13. The gate requires exactly 10 bones, so a kept
			// copy has count 10.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(3).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							(Holder<Enchantment>) (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey
									.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(3).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) (world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
				// As above, the copy keeps any enchantment and the count is set from
				// getAmountInGUISlot.
				ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(3).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 3));
				_player.getInventory().placeItemBackInInventory(_menuAccess.getSlots().get(13).getItem().copy());
				_menuAccess.getSlots().get(13).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Same steps for slot 4 into slot 14, following the pattern input slot i to output
			// slot 10 + i.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(4).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							(Holder<Enchantment>) (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey
									.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(4).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) (world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
				// The copy's count is set from the slot's own count through getAmountInGUISlot.
				ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(4).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 4));
				_player.getInventory().placeItemBackInInventory(_menuAccess.getSlots().get(14).getItem().copy());
				_menuAccess.getSlots().get(14).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Same steps for slot 5 into slot 15.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(5).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							(Holder<Enchantment>) (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey
									.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(5).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) (world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
				ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(5).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 5));
				_player.getInventory().placeItemBackInInventory(_menuAccess.getSlots().get(15).getItem().copy());
				_menuAccess.getSlots().get(15).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Same steps for slot 6 into slot 16.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(6).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							(Holder<Enchantment>) (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey
									.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(6).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) (world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
				ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(6).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 6));
				_player.getInventory().placeItemBackInInventory(_menuAccess.getSlots().get(16).getItem().copy());
				_menuAccess.getSlots().get(16).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Same steps for slot 7 into slot 17, the last pair of the mapping.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(7).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							(Holder<Enchantment>) (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey
									.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(7).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) (world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
				ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(7).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 7));
				_player.getInventory().placeItemBackInInventory(_menuAccess.getSlots().get(17).getItem().copy());
				_menuAccess.getSlots().get(17).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Clearing must follow all eight copy checks, because each check reads the input it
			// may preserve. The Player and MenuAccessor test is repeated because the pattern
			// variables bound in the blocks above are out of scope here.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
				// Input slots are emptied whether or not their stacks were preserved, so
				// ingredients without either enchantment are consumed.
				_menuAccess.getSlots().get(0).set(ItemStack.EMPTY);
				_menuAccess.getSlots().get(1).set(ItemStack.EMPTY);
				_menuAccess.getSlots().get(2).set(ItemStack.EMPTY);
				_menuAccess.getSlots().get(3).set(ItemStack.EMPTY);
				_menuAccess.getSlots().get(4).set(ItemStack.EMPTY);
				_menuAccess.getSlots().get(5).set(ItemStack.EMPTY);
				_menuAccess.getSlots().get(6).set(ItemStack.EMPTY);
				_menuAccess.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast covers all eight cleared slots. Slot 8 is only read by the gate
				// and stays in place.
				_player.containerMenu.broadcastChanges();
			}
			{
				// Each field is written in its own block that fetches the attachment again and
				// calls markSyncDirty after the write. LianGuJinDu is reset to 0.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
			}
			{
				// lg_ke is reset to 0 in the same way.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = 0;
				_vars.markSyncDirty();
			}
			{
				// GuFang is set to the fixed value 280.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.GuFang = 280;
				_vars.markSyncDirty();
			}
			{
				// LianGu is set last. While it stays true, the first test of the gate fails, so
				// running execute again on a refilled menu changes nothing.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGu = true;
				_vars.markSyncDirty();
			}
		}
	}

	/**
	 * Returns the stack count in slot sltid of the player's open MenuAccessor menu. It returns 0
	 * when the entity is not a Player or the open menu is of another type, and an empty slot also
	 * counts as 0. sltid is passed straight to getSlots().get without a range check.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// The same pattern test as in execute; it also makes this helper return 0 for a null
		// entity.
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			// A null stack skips the count and falls through to the final return of 0.
			if (_stk != null) {
				return _stk.getCount();
			}
		}
		// Reached for non-players, other menu types and null stacks; callers compare this 0 the
		// same way as an empty slot.
		return 0;
	}
}
