/*
 * Runs one crafting step in a custom container menu: when the player's LianGu flag is still false
 * and the menu's slots hold an exact recipe, it consumes the ingredients and records the result in
 * the player's saved variables. The guard checks slot 8 for a specific item and slots 0 to 7 for
 * exact items and counts, using getAmountInGUISlot for the counts. On success, each ingredient
 * slot whose stack carries either of two veldenia enchantments is copied to the slot ten higher.
 * The ingredients are then cleared, and four player variables are reset and marked dirty. All slot
 * access goes through the menu's MenuAccessor slot list, so every step assumes the player has such
 * a menu open.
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

/**
 * Keeps no state of its own; everything it reads or writes lives in the player's open menu and in
 * the PLAYER_VARIABLES attachment, so each call sees fresh values.
 */
public class ShanGuangGuZhiZuoProcedure {
	/**
	 * Returns nothing and changes nothing unless every part of the guard holds; success shows only
	 * through the changed slots and variables. The world argument is used only to reach the
	 * enchantment registry.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity must exit here, because the guard below calls getData on the entity
		// directly.
		if (entity == null)
			return;
		// LianGu works as a once-only latch: it must be false to pass and is set to true at the
		// end, so repeated calls do nothing until other code clears it. The recipe is exact: slot
		// 8 holds SHAN_GUANG_GU_GU_FANG, slot 0 exactly one firework star, slot 1 exactly five
		// GUCAIYUANSHI, slot 2 exactly one XINGXINGSHI, and slots 3 to 7 are air with count 0. For
		// example, six GUCAIYUANSHI in slot 1 fails its count test and nothing changes. A
		// non-player or a menu without MenuAccessor yields ItemStack.EMPTY, whose item is air, so
		// the slot 8 test fails.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) && (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor0
				? menuAccessor0.getSlots().get(8).getItem()
				: ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHAN_GUANG_GU_GU_FANG.get())
				&& ((((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor1
						? menuAccessor1.getSlots().get(0).getItem()
						: ItemStack.EMPTY)).getItem() == Items.FIREWORK_STAR)
						&& (getAmountInGUISlot(entity, 0) == 1))
				&& ((((entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor2
						? menuAccessor2.getSlots().get(1).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
						&& (getAmountInGUISlot(entity, 1) == 5))
				&& ((((entity instanceof Player _plr12 && _plr12.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor3
						? menuAccessor3.getSlots().get(2).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.XINGXINGSHI.get())
						&& (getAmountInGUISlot(entity, 2) == 1))
				&& ((((entity instanceof Player _plr16 && _plr16.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor4
						? menuAccessor4.getSlots().get(3).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
						&& (getAmountInGUISlot(entity, 3) == 0))
				&& ((((entity instanceof Player _plr20 && _plr20.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor5
						? menuAccessor5.getSlots().get(4).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
						&& (getAmountInGUISlot(entity, 4) == 0))
				&& ((((entity instanceof Player _plr24 && _plr24.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor6
						? menuAccessor6.getSlots().get(5).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
						&& (getAmountInGUISlot(entity, 5) == 0))
				&& ((((entity instanceof Player _plr28 && _plr28.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor7
						? menuAccessor7.getSlots().get(6).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
						&& (getAmountInGUISlot(entity, 6) == 0))
				&& ((((entity instanceof Player _plr32 && _plr32.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor8
						? menuAccessor8.getSlots().get(7).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
						&& (getAmountInGUISlot(entity, 7) == 0))) {
			// Preserves slot 0's stack when it carries ben_ming_gu or lian_gu_shi_bao_liu at any
			// nonzero level; the mapping to 1 or 0 and the comparison with 1 amount to that
			// nonzero test. getOrThrow throws if either enchantment key is missing from the
			// world's registry, so both must be registered for a successful craft to get past this
			// point.
			if ((((entity instanceof Player _plr36 && _plr36.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor9
					? menuAccessor9.getSlots().get(0).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plr40 && _plr40.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor10
							? menuAccessor10.getSlots().get(0).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
							? 1
							: 0) == 1) {
				// Repeats the menu test because the pattern variables bound in the condition above
				// are out of scope here, and _player is needed for the inventory and slot writes.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					// Copies the stack so that slot 10 receives its own object rather than the one
					// slot 0 still holds until the clearing step further down.
					ItemStack _setstack = (
							(entity instanceof Player _plr44 && _plr44.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor11
									? menuAccessor11.getSlots().get(0).getItem()
									: ItemStack.EMPTY)
					).copy();
					// Takes the count from slot 0 through getAmountInGUISlot; with this recipe
					// that is 1, the single firework star.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// The item already in slot 10 is copied into the player's inventory before
					// being overwritten, so an item preserved by an earlier craft is not
					// destroyed; anything that does not fit in the inventory is dropped by that
					// call.
					_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(10).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(10).set(_setstack);
					// Sends this single slot change to the client at once, before the ingredient
					// slots are cleared further down.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same enchantment test for slot 1; throughout this method, ingredient slot i is
			// preserved into output slot i + 10.
			if ((((entity instanceof Player _plr57 && _plr57.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor12
					? menuAccessor12.getSlots().get(1).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plr61 && _plr61.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor13
							? menuAccessor13.getSlots().get(1).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
							? 1
							: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					ItemStack _setstack = (
							(entity instanceof Player _plr65 && _plr65.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor14
									? menuAccessor14.getSlots().get(1).getItem()
									: ItemStack.EMPTY)
					).copy();
					// With the recipe's count, five enchanted GUCAIYUANSHI in slot 1 become a
					// stack of five in slot 11.
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					// Slot 11's previous contents go back to the player before the new stack
					// replaces them.
					_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(11).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 2 is tested the same way and preserved into slot 12.
			if ((((entity instanceof Player _plr78 && _plr78.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor15
					? menuAccessor15.getSlots().get(2).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plr82 && _plr82.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor16
							? menuAccessor16.getSlots().get(2).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
							? 1
							: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					ItemStack _setstack = (
							(entity instanceof Player _plr86 && _plr86.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor17
									? menuAccessor17.getSlots().get(2).getItem()
									: ItemStack.EMPTY)
					).copy();
					// The recipe fixes this count at 1, the single XINGXINGSHI.
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(12).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slots 3 to 7 follow the same pattern into slots 13 to 17, handled in ascending
			// order.
			if ((((entity instanceof Player _plr99 && _plr99.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor18
					? menuAccessor18.getSlots().get(3).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plr103 && _plr103.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor19
							? menuAccessor19.getSlots().get(3).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
							? 1
							: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					ItemStack _setstack = (
							(entity instanceof Player _plr107 && _plr107.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor20
									? menuAccessor20.getSlots().get(3).getItem()
									: ItemStack.EMPTY)
					).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					// Returns slot 13's old item to the player before replacing it, as for the
					// slots above.
					_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(13).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 4 maps to output slot 14.
			if ((((entity instanceof Player _plr120 && _plr120.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor21
					? menuAccessor21.getSlots().get(4).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plr124 && _plr124.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor22
							? menuAccessor22.getSlots().get(4).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
							? 1
							: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					ItemStack _setstack = (
							(entity instanceof Player _plr128 && _plr128.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor23
									? menuAccessor23.getSlots().get(4).getItem()
									: ItemStack.EMPTY)
					).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(14).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 5 maps to output slot 15.
			if ((((entity instanceof Player _plr141 && _plr141.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor24
					? menuAccessor24.getSlots().get(5).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plr145 && _plr145.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor25
							? menuAccessor25.getSlots().get(5).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
							? 1
							: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					ItemStack _setstack = (
							(entity instanceof Player _plr149 && _plr149.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor26
									? menuAccessor26.getSlots().get(5).getItem()
									: ItemStack.EMPTY)
					).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(15).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 6 maps to output slot 16.
			if ((((entity instanceof Player _plr162 && _plr162.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor27
					? menuAccessor27.getSlots().get(6).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plr166 && _plr166.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor28
							? menuAccessor28.getSlots().get(6).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
							? 1
							: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					ItemStack _setstack = (
							(entity instanceof Player _plr170 && _plr170.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor29
									? menuAccessor29.getSlots().get(6).getItem()
									: ItemStack.EMPTY)
					).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(16).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Last of the eight tests, slot 7 into slot 17; slot 8, holding the recipe item, and
			// slot 9 are not written anywhere in this method.
			if ((((entity instanceof Player _plr183 && _plr183.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor30
					? menuAccessor30.getSlots().get(7).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plr187 && _plr187.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor31
							? menuAccessor31.getSlots().get(7).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
							? 1
							: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					ItemStack _setstack = (
							(entity instanceof Player _plr191 && _plr191.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor32
									? menuAccessor32.getSlots().get(7).getItem()
									: ItemStack.EMPTY)
					).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					// Slot 17's previous item is handed back first, so its output is not lost to
					// the overwrite.
					_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(17).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Clears all eight ingredient slots whether or not anything was preserved. This must
			// come after the copies above: clearing first would leave only empty stacks to copy
			// into slots 10 to 17. Slot 8 keeps its recipe item.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
				((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(0).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(1).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(2).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(3).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(4).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(5).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(6).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast covers all eight clears.
				_player.containerMenu.broadcastChanges();
			}
			{
				// Each variable is fetched, changed and followed by markSyncDirty in its own
				// block; a field changed here without that call would not be marked.
				VeldeniaModVariables.PlayerVariables playerVariables = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				playerVariables.LianGuJinDu = (double) 0;
				playerVariables.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables playerVariables = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke is zeroed together with LianGuJinDu on every successful craft.
				playerVariables.lg_ke = (double) 0;
				playerVariables.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables playerVariables = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang gets the fixed value 14 on each successful run, whatever it held before.
				playerVariables.GuFang = (double) 14;
				playerVariables.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables playerVariables = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Setting LianGu to true closes the latch tested first in the guard, so a second
				// call fails immediately.
				playerVariables.LianGu = true;
				playerVariables.markSyncDirty();
			}
		}
	}

	/**
	 * Returns the stack size in the open menu's slot at index sltid, or 0 when the entity is not a
	 * player or the open menu is not a MenuAccessor. An empty slot also gives 0, which is how the
	 * guard confirms that slots 3 to 7 hold nothing.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr
				&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
			// sltid must be a valid index into the menu's slot list; an out-of-range index makes
			// get throw instead of returning 0.
			ItemStack stack = (menuAccessor.getSlots().get(sltid)).getItem();
			// A null stack is handled like an empty slot and falls through to the 0 below.
			if (stack != null) {
				return stack.getCount();
			}
		}
		return 0;
	}
}
