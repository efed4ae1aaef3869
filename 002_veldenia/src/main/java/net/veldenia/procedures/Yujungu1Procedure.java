/*
 * Consumes a fixed set of inputs from the player's open mod menu once the requirements are met.
 * The requirements are that the player variable LianGu is false, slot 8 holds YUJUNGUGUFANG, and
 * slots 0 to 7 hold exactly one bone, one bone, 20 GUCAIYUANSHI, 5 GUCAIXIANXUE and nothing else.
 * Before slots 0 to 7 are emptied, any input stack enchanted with veldenia:ben_ming_gu or
 * veldenia:lian_gu_shi_bao_liu is copied into the slot ten places higher, and whatever already
 * stood there goes back to the player's inventory. The procedure then zeroes LianGuJinDu and
 * lg_ke, sets GuFang to 305 and sets LianGu to true. getAmountInGUISlot supplies every stack count
 * used by both the checks and the copies.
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
 * Holds no state of its own; each call reads the entity's currently open container menu and its
 * PLAYER_VARIABLES data afresh.
 */
public class Yujungu1Procedure {
	/**
	 * Does nothing for a null entity or when any slot condition fails. A non-player entity, or a
	 * player whose open menu is not a MenuAccessor, reads every slot as ItemStack.EMPTY with count
	 * 0. The world argument is used only to look up the two enchantments in its registry access,
	 * where lookupOrThrow and getOrThrow throw if the registry or key is absent.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// All conditions are joined with && and short-circuit, with LianGu tested first so an
		// already marked player skips every slot read. Counts must match exactly: slot 2 with 20
		// GUCAIYUANSHI passes, while 19 or 21 fails and nothing is changed. Slots 4 to 7 must read
		// as the air item with count 0, meaning empty. Slot 8 is only checked here and is not
		// cleared further down, so it stays in the menu after a successful run.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) && ((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem ? _menuCldItem.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem()) == VeldeniaModItems.YUJUNGUGUFANG.get()
				&& ((((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem ? _menuCldItem.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem()) == Items.BONE) && (getAmountInGUISlot(entity, 0) == 1)) && ((((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem ? _menuCldItem.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem()) == Items.BONE)
						&& (getAmountInGUISlot(entity, 1) == 1))
				&& ((((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem ? _menuCldItem.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem()) == VeldeniaModItems.GUCAIYUANSHI.get()) && (getAmountInGUISlot(entity, 2) == 20))
				&& ((((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem ? _menuCldItem.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem()) == VeldeniaModItems.GUCAIXIANXUE.get())
						&& (getAmountInGUISlot(entity, 3) == 5))
				&& ((((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem ? _menuCldItem.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem()) == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 4) == 0))
				&& ((((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem ? _menuCldItem.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem()) == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 5) == 0))
				&& ((((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem ? _menuCldItem.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem()) == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 6) == 0)
						&& ((((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem ? _menuCldItem.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem()) == Blocks.AIR.asItem())
								&& (getAmountInGUISlot(entity, 7) == 0)))) {
			// Inputs carrying a bound or preserving enchantment are copied to the matching output slot before the inputs are cleared
			if (((((((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem ? _menuCldItem.getSlots().get(0).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == (1 == 1))
					|| (((((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem ? _menuCldItem.getSlots().get(0).getItem() : ItemStack.EMPTY)))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							== (1 == 1))))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrCldSet) {
				{
					// Works on a copy, so the stack object left in slot 0 and the one placed into
					// slot 10 are separate, and the copy keeps the enchantments that made this
					// branch run.
					ItemStack _setstack = ((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem ? _menuCldItem.getSlots().get(0).getItem() : ItemStack.EMPTY))
							.copy();
					// The count is reread through getAmountInGUISlot; under the gate above slot 0
					// holds one bone, so the output also holds 1.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever slot 10 already holds is copied and handed to the player's
					// inventory before being overwritten, so existing output is returned rather
					// than lost; an empty slot hands over an empty stack.
					_player.getInventory().placeItemBackInInventory(_plrCldSet.getSlots().get(10).getItem().copy());
					_plrCldSet.getSlots().get(10).set(_setstack);
					// Pushes the changed slot contents to the client viewing this menu.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same pattern for slot 1: its enchanted copy goes to slot 11 after slot 11's old
			// contents are returned to the inventory.
			if (((((((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem ? _menuCldItem.getSlots().get(1).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == (1 == 1))
					|| (((((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem ? _menuCldItem.getSlots().get(1).getItem() : ItemStack.EMPTY)))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							== (1 == 1))))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrCldSet) {
				{
					ItemStack _setstack = ((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem ? _menuCldItem.getSlots().get(1).getItem() : ItemStack.EMPTY))
							.copy();
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					_player.getInventory().placeItemBackInInventory(_plrCldSet.getSlots().get(11).getItem().copy());
					_plrCldSet.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 2 maps to slot 12; with the gate above, an enchanted copy placed there holds 20
			// items.
			if (((((((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem ? _menuCldItem.getSlots().get(2).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == (1 == 1))
					|| (((((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem ? _menuCldItem.getSlots().get(2).getItem() : ItemStack.EMPTY)))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							== (1 == 1))))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrCldSet) {
				{
					ItemStack _setstack = ((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem ? _menuCldItem.getSlots().get(2).getItem() : ItemStack.EMPTY))
							.copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(_plrCldSet.getSlots().get(12).getItem().copy());
					_plrCldSet.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 3 maps to slot 13; with the gate above, an enchanted copy placed there holds 5
			// items.
			if (((((((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem ? _menuCldItem.getSlots().get(3).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == (1 == 1))
					|| (((((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem ? _menuCldItem.getSlots().get(3).getItem() : ItemStack.EMPTY)))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							== (1 == 1))))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrCldSet) {
				{
					ItemStack _setstack = ((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem ? _menuCldItem.getSlots().get(3).getItem() : ItemStack.EMPTY))
							.copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(_plrCldSet.getSlots().get(13).getItem().copy());
					_plrCldSet.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 4 maps to slot 14 by the same pattern.
			if (((((((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem ? _menuCldItem.getSlots().get(4).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == (1 == 1))
					|| (((((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem ? _menuCldItem.getSlots().get(4).getItem() : ItemStack.EMPTY)))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							== (1 == 1))))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrCldSet) {
				{
					ItemStack _setstack = ((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem ? _menuCldItem.getSlots().get(4).getItem() : ItemStack.EMPTY))
							.copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_plrCldSet.getSlots().get(14).getItem().copy());
					_plrCldSet.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 5 maps to slot 15 by the same pattern.
			if (((((((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem ? _menuCldItem.getSlots().get(5).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == (1 == 1))
					|| (((((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem ? _menuCldItem.getSlots().get(5).getItem() : ItemStack.EMPTY)))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							== (1 == 1))))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrCldSet) {
				{
					ItemStack _setstack = ((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem ? _menuCldItem.getSlots().get(5).getItem() : ItemStack.EMPTY))
							.copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_plrCldSet.getSlots().get(15).getItem().copy());
					_plrCldSet.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 6 maps to slot 16 by the same pattern.
			if (((((((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem ? _menuCldItem.getSlots().get(6).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == (1 == 1))
					|| (((((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem ? _menuCldItem.getSlots().get(6).getItem() : ItemStack.EMPTY)))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							== (1 == 1))))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrCldSet) {
				{
					ItemStack _setstack = ((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem ? _menuCldItem.getSlots().get(6).getItem() : ItemStack.EMPTY))
							.copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_plrCldSet.getSlots().get(16).getItem().copy());
					_plrCldSet.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 7 maps to slot 17 by the same pattern, completing the fixed offset of ten
			// between input and output slots.
			if (((((((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem ? _menuCldItem.getSlots().get(7).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == (1 == 1))
					|| (((((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem ? _menuCldItem.getSlots().get(7).getItem() : ItemStack.EMPTY)))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							== (1 == 1))))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrCldSet) {
				{
					ItemStack _setstack = ((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem ? _menuCldItem.getSlots().get(7).getItem() : ItemStack.EMPTY))
							.copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(_plrCldSet.getSlots().get(17).getItem().copy());
					_plrCldSet.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Must run after all eight copy steps, because each copy reads its input slot and
			// would find an empty stack once that slot is cleared here.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrCldRemove) {
				_plrCldRemove.getSlots().get(0).set(ItemStack.EMPTY);
				_plrCldRemove.getSlots().get(1).set(ItemStack.EMPTY);
				_plrCldRemove.getSlots().get(2).set(ItemStack.EMPTY);
				_plrCldRemove.getSlots().get(3).set(ItemStack.EMPTY);
				_plrCldRemove.getSlots().get(4).set(ItemStack.EMPTY);
				_plrCldRemove.getSlots().get(5).set(ItemStack.EMPTY);
				_plrCldRemove.getSlots().get(6).set(ItemStack.EMPTY);
				_plrCldRemove.getSlots().get(7).set(ItemStack.EMPTY);
				// A single broadcast after the eight sets sends all cleared input slots to the
				// client together.
				_player.containerMenu.broadcastChanges();
			}
			{
				// Writes four fields on the object returned by getData and calls markSyncDirty
				// once, after every write, so the single call follows all changes.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.lg_ke = 0;
				_vars.GuFang = 305;
				// With LianGu true the first condition in execute fails on every later call, so
				// the same inputs cannot be consumed again while the flag stays set.
				_vars.LianGu = true;
				_vars.markSyncDirty();
			}
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu. It
	 * returns 0 for a non-player entity, for a different menu type, or for a null stack, and an
	 * empty stack also yields 0. That is why the checks in execute can test empty slots with a
	 * count of 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldGet) {
			ItemStack _stk = _menuCldGet.getSlots().get(sltid).getItem();
			if (_stk != null)
				return _stk.getCount();
		}
		return 0;
	}
}
