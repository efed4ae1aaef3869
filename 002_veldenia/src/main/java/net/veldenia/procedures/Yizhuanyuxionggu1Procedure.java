/*
 * Checks whether a player's open mod menu holds one exact arrangement of items and, if it does,
 * consumes the inputs and switches the player into the LianGu state. execute reads slots 0-8 of
 * the player's current container menu through VeldeniaModMenus.MenuAccessor, and
 * getAmountInGUISlot supplies the stack counts. On a match it first copies any input stack
 * carrying either of two veldenia enchantments into the paired slot ten higher, then empties slots
 * 0-7, then rewrites fields of the player's attached PlayerVariables. A player whose LianGu flag
 * is already true is left unchanged.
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
 * Holds only static members, so nothing is instantiated or kept between calls.
 */
public class Yizhuanyuxionggu1Procedure {
	/**
	 * world supplies the registry access for the enchantment lookups, and entity supplies the
	 * attached variables and the open menu. Every menu access re-checks that entity is a Player
	 * whose containerMenu is a MenuAccessor. For a non-player entity or any other menu, the slot
	 * reads yield ItemStack.EMPTY, so the recipe check fails and nothing changes.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Guards the getData call below, so a null entity returns before any state is read.
		if (entity == null)
			return;
		// Only a player whose LianGu flag is still false goes further. The end of the method sets
		// the flag to true, so a repeat call on the same player does nothing.
		if (!(((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu))) {
			// The recipe is an exact match, not a minimum. Slot 8 must hold the
			// YIZHUANYUXIONGGUGUFANG item, though its count is not checked. Slots 0 and 3 must
			// each hold exactly 2 XIONGPI, slot 1 exactly 10 GUCAIXIANXUE, slot 2 exactly 10
			// GUCAIYUANSHI, and slots 4-7 must be air with count 0. For example, 11 GUCAIXIANXUE
			// in slot 1, or any item left in slot 5, fails the match. The && chain stops at the
			// first mismatch, beginning with slot 8.
			if ((((entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess
					? _mAccess.getSlots().get(8).getItem()
					: ItemStack.EMPTY)).getItem() == VeldeniaModItems.YIZHUANYUXIONGGUGUFANG.get())
					&& ((((entity instanceof Player _plrCldCheck9 && _plrCldCheck9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess
							? _mAccess.getSlots().get(0).getItem()
							: ItemStack.EMPTY)).getItem() == VeldeniaModItems.XIONGPI.get()) && (getAmountInGUISlot(entity, 0) == 2))
					&& ((((entity instanceof Player _plrCldCheck13 && _plrCldCheck13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess
							? _mAccess.getSlots().get(1).getItem()
							: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIXIANXUE.get()) && (getAmountInGUISlot(entity, 1) == 10))
					&& ((((entity instanceof Player _plrCldCheck17 && _plrCldCheck17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess
							? _mAccess.getSlots().get(2).getItem()
							: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) && (getAmountInGUISlot(entity, 2) == 10))
					&& ((((entity instanceof Player _plrCldCheck21 && _plrCldCheck21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess
							? _mAccess.getSlots().get(3).getItem()
							: ItemStack.EMPTY)).getItem() == VeldeniaModItems.XIONGPI.get()) && (getAmountInGUISlot(entity, 3) == 2))
					&& ((((entity instanceof Player _plrCldCheck25 && _plrCldCheck25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess
							? _mAccess.getSlots().get(4).getItem()
							: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 4) == 0))
					&& ((((entity instanceof Player _plrCldCheck29 && _plrCldCheck29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess
							? _mAccess.getSlots().get(5).getItem()
							: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 5) == 0))
					&& ((((entity instanceof Player _plrCldCheck33 && _plrCldCheck33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess
							? _mAccess.getSlots().get(6).getItem()
							: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 6) == 0))
					&& ((((entity instanceof Player _plrCldCheck37 && _plrCldCheck37.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess
							? _mAccess.getSlots().get(7).getItem()
							: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 7) == 0))) {
				// ingredients carrying ben_ming_gu or lian_gu_shi_bao_liu are copied to slots 10-17 before the inputs are cleared
				if ((((entity instanceof Player _plrCldCheck44 && _plrCldCheck44.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess
						? _mAccess.getSlots().get(0).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						|| ((entity instanceof Player _plrCldCheck46 && _plrCldCheck46.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess
								? _mAccess.getSlots().get(0).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
										.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))
						&& entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7) {
					// The enchantment lookups above use getOrThrow, so both veldenia enchantments
					// must be registered in the world's registry. If either is missing, the call
					// throws after the recipe has matched but before any slot is cleared or state
					// is set.
					ItemStack _setstack = (entity instanceof Player _plrCldCheck48 && _plrCldCheck48.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess
							? _mAccess.getSlots().get(0).getItem()
							: ItemStack.EMPTY).copy();
					// The copy keeps the enchantments of the input stack. Its count is set to the
					// slot's current count, for example 2 for the XIONGPI in slot 0.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever already sits in slot 10 is handed back to the player's inventory
					// first, so those earlier contents go to the player instead of being
					// overwritten by the set below.
					_plr7.getInventory().placeItemBackInInventory(_menu7.getSlots().get(10).getItem().copy());
					// Slot 10 pairs with input slot 0. Each block below keeps the same offset of
					// ten, from slot 1 to 11 up to slot 7 to 17.
					_menu7.getSlots().get(10).set(_setstack);
					// Pushes the changed slot contents out to whoever is watching this menu.
					_plr7.containerMenu.broadcastChanges();
				}
				// Same preservation step for input slot 1, again reading both enchantments.
				// Because of ||, the lian_gu_shi_bao_liu lookup runs only when the ben_ming_gu
				// level is 0.
				if ((((entity instanceof Player _plrCldCheck55 && _plrCldCheck55.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess
						? _mAccess.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						|| ((entity instanceof Player _plrCldCheck57 && _plrCldCheck57.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess
								? _mAccess.getSlots().get(1).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
										.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))
						&& entity instanceof Player _plr17 && _plr17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu17) {
					// This copies rather than moves: the stack in slot 1 stays where it is until
					// the clearing step below removes it.
					ItemStack _setstack = (entity instanceof Player _plrCldCheck59 && _plrCldCheck59.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess
							? _mAccess.getSlots().get(1).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					// The previous contents of slot 11 go back to the player before the copy
					// replaces them.
					_plr17.getInventory().placeItemBackInInventory(_menu17.getSlots().get(11).getItem().copy());
					_menu17.getSlots().get(11).set(_setstack);
					_plr17.containerMenu.broadcastChanges();
				}
				if ((((entity instanceof Player _plrCldCheck66 && _plrCldCheck66.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess
						? _mAccess.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						|| ((entity instanceof Player _plrCldCheck68 && _plrCldCheck68.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess
								? _mAccess.getSlots().get(2).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
										.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))
						&& entity instanceof Player _plr27 && _plr27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu27) {
					// If slot 2's GUCAIYUANSHI stack is enchanted, for example 10 items carrying
					// ben_ming_gu, it reaches slot 12 with that same count of 10.
					ItemStack _setstack = (entity instanceof Player _plrCldCheck70 && _plrCldCheck70.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess
							? _mAccess.getSlots().get(2).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					_plr27.getInventory().placeItemBackInInventory(_menu27.getSlots().get(12).getItem().copy());
					_menu27.getSlots().get(12).set(_setstack);
					_plr27.containerMenu.broadcastChanges();
				}
				// Slot 3 holds the second XIONGPI pair. An enchanted pair here is kept in slot 13
				// independently of slot 0's copy, so both pairs can be preserved in one run.
				if ((((entity instanceof Player _plrCldCheck77 && _plrCldCheck77.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess
						? _mAccess.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						|| ((entity instanceof Player _plrCldCheck79 && _plrCldCheck79.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess
								? _mAccess.getSlots().get(3).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
										.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))
						&& entity instanceof Player _plr37 && _plr37.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu37) {
					ItemStack _setstack = (entity instanceof Player _plrCldCheck81 && _plrCldCheck81.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess
							? _mAccess.getSlots().get(3).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_plr37.getInventory().placeItemBackInInventory(_menu37.getSlots().get(13).getItem().copy());
					_menu37.getSlots().get(13).set(_setstack);
					_plr37.containerMenu.broadcastChanges();
				}
				// The recipe required slots 4-7 to be empty, yet these blocks still build the
				// enchantment keys and call getOrThrow for ben_ming_gu on every matching run.
				if ((((entity instanceof Player _plrCldCheck88 && _plrCldCheck88.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess
						? _mAccess.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						|| ((entity instanceof Player _plrCldCheck90 && _plrCldCheck90.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess
								? _mAccess.getSlots().get(4).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
										.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))
						&& entity instanceof Player _plr47 && _plr47.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu47) {
					ItemStack _setstack = (entity instanceof Player _plrCldCheck92 && _plrCldCheck92.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess
							? _mAccess.getSlots().get(4).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_plr47.getInventory().placeItemBackInInventory(_menu47.getSlots().get(14).getItem().copy());
					_menu47.getSlots().get(14).set(_setstack);
					_plr47.containerMenu.broadcastChanges();
				}
				// Slot 5 to slot 15, following the same steps as the blocks above.
				if ((((entity instanceof Player _plrCldCheck99 && _plrCldCheck99.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess
						? _mAccess.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						|| ((entity instanceof Player _plrCldCheck101 && _plrCldCheck101.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess
								? _mAccess.getSlots().get(5).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
										.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))
						&& entity instanceof Player _plr57 && _plr57.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu57) {
					ItemStack _setstack = (entity instanceof Player _plrCldCheck103 && _plrCldCheck103.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess
							? _mAccess.getSlots().get(5).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_plr57.getInventory().placeItemBackInInventory(_menu57.getSlots().get(15).getItem().copy());
					_menu57.getSlots().get(15).set(_setstack);
					_plr57.containerMenu.broadcastChanges();
				}
				// Slot 6 to slot 16, with the same return-then-overwrite order for the existing
				// contents.
				if ((((entity instanceof Player _plrCldCheck110 && _plrCldCheck110.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess
						? _mAccess.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						|| ((entity instanceof Player _plrCldCheck112 && _plrCldCheck112.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess
								? _mAccess.getSlots().get(6).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
										.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))
						&& entity instanceof Player _plr67 && _plr67.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu67) {
					ItemStack _setstack = (entity instanceof Player _plrCldCheck114 && _plrCldCheck114.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess
							? _mAccess.getSlots().get(6).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_plr67.getInventory().placeItemBackInInventory(_menu67.getSlots().get(16).getItem().copy());
					_menu67.getSlots().get(16).set(_setstack);
					_plr67.containerMenu.broadcastChanges();
				}
				// The last of the eight blocks maps slot 7 to slot 17.
				if ((((entity instanceof Player _plrCldCheck121 && _plrCldCheck121.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess
						? _mAccess.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						|| ((entity instanceof Player _plrCldCheck123 && _plrCldCheck123.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess
								? _mAccess.getSlots().get(7).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
										.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))
						&& entity instanceof Player _plr77 && _plr77.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu77) {
					ItemStack _setstack = (entity instanceof Player _plrCldCheck125 && _plrCldCheck125.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess
							? _mAccess.getSlots().get(7).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_plr77.getInventory().placeItemBackInInventory(_menu77.getSlots().get(17).getItem().copy());
					_menu77.getSlots().get(17).set(_setstack);
					_plr77.containerMenu.broadcastChanges();
				}
				// This step must run after all eight preservation blocks. If it ran first, those
				// blocks would read empty stacks and nothing would reach slots 10-17. Unenchanted
				// ingredients are simply consumed here; for example, 10 plain GUCAIXIANXUE in slot
				// 1 are removed without any copy.
				if (entity instanceof Player _plr81 && _plr81.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu81) {
					// Only slots 0-7 are emptied. Slot 8 is not cleared, so the item matched there
					// stays in the menu.
					_menu81.getSlots().get(0).set(ItemStack.EMPTY);
					_menu81.getSlots().get(1).set(ItemStack.EMPTY);
					_menu81.getSlots().get(2).set(ItemStack.EMPTY);
					_menu81.getSlots().get(3).set(ItemStack.EMPTY);
					_menu81.getSlots().get(4).set(ItemStack.EMPTY);
					_menu81.getSlots().get(5).set(ItemStack.EMPTY);
					_menu81.getSlots().get(6).set(ItemStack.EMPTY);
					_menu81.getSlots().get(7).set(ItemStack.EMPTY);
					// A single broadcast covers all eight cleared slots.
					_plr81.containerMenu.broadcastChanges();
				}
				{
					// The variables object is fetched once and edited in place. All four fields
					// are written before markSyncDirty is called.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// LianGuJinDu and lg_ke are reset to 0 on every successful match, whatever
					// values they held before.
					_vars.LianGuJinDu = 0;
					_vars.lg_ke = 0;
					// GuFang is set to the fixed value 306 by this procedure.
					_vars.GuFang = 306;
					// This flag is the one tested at the top, which makes later calls skip this
					// player.
					_vars.LianGu = true;
					_vars.markSyncDirty();
				}
			}
		}
	}

	/**
	 * Returns the count of the stack in menu slot sltid, or 0 when entity is not a Player or the
	 * open menu is not a MenuAccessor. An empty slot also yields 0, because an empty stack reports
	 * count 0. That is how the recipe check confirms that slots 4-7 are empty.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess) {
			ItemStack stack = _mAccess.getSlots().get(sltid).getItem();
			// A slot that returns no stack falls through to the 0 below, the same as a non-player
			// entity.
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
