/*
 * Runs a crafting step on the player's open mod menu. It reads slots through getAmountInGUISlot
 * and, when no MenuAccessor menu is open, through ItemStack.EMPTY. If the player's LianGu flag is
 * false, slot 8 holds the required item and slots 0–7 hold an exact set of ingredients, it does
 * four things. It copies any input stack carrying either of two enchantments into the matching
 * output slot 10–17, then empties slots 0–7. It resets LianGuJinDu and lg_ke to 0, sets GuFang to
 * 32 and LianGu to true, and marks the player data for syncing.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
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
 * Holds only static code. Each call re-reads the player's current container menu, so it stores no
 * state between calls.
 */
public class XingBanDianGuZhiZuoProcedure {
	/**
	 * The world argument is used only to reach the enchantment registry. If the entity is not a
	 * Player, or its open menu is not a MenuAccessor, every slot reads as ItemStack.EMPTY with a
	 * count of 0, so the firework-star test on slot 0 fails and nothing changes.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity is ignored before any player data is read.
		if (entity == null)
			return;
		// Every condition must match. LianGu must be false, so after one success (which sets it
		// true) further calls do nothing until other code clears it. Slot 8 is checked by item
		// only and is never consumed. The counts must be exact: 1 firework star in slot 0, 10
		// GUCAIYUANSHI in slot 1, 10 glowstone dust in slot 2, 5 XINGXINGSHI in slot 3, and 10 of
		// the LIU_SHEN_CAO block item in slot 4. Slots 5–7 must be air with count 0. For example,
		// 11 glowstone dust fails the check; it does not leave 1 behind.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)
				&& (((entity instanceof Player _plr21 && _plr21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mja21)
						? _mja21.getSlots().get(8).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.XING_BAN_DIAN_GU_GU_FANG.get())
				&& ((((entity instanceof Player _plr22 && _plr22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mja22)
						? _mja22.getSlots().get(0).getItem()
						: ItemStack.EMPTY)
						.getItem() == Items.FIREWORK_STAR)
						&& getAmountInGUISlot(entity, 0) == 1
						&& (((entity instanceof Player _plr24 && _plr24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mja24)
								? _mja24.getSlots().get(1).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
						&& getAmountInGUISlot(entity, 1) == 10
						&& (((entity instanceof Player _plr26 && _plr26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mja26)
								? _mja26.getSlots().get(2).getItem()
								: ItemStack.EMPTY)
								.getItem() == Items.GLOWSTONE_DUST)
						&& getAmountInGUISlot(entity, 2) == 10)
				&& (((entity instanceof Player _plr28 && _plr28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mja28)
						? _mja28.getSlots().get(3).getItem()
						: ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.XINGXINGSHI.get())
				&& getAmountInGUISlot(entity, 3) == 5
				&& ((((entity instanceof Player _plr30 && _plr30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mja30)
						? _mja30.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModBlocks.LIU_SHEN_CAO.get().asItem())
						&& getAmountInGUISlot(entity, 4) == 10
						&& (((entity instanceof Player _plr32 && _plr32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mja32)
								? _mja32.getSlots().get(5).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
						&& getAmountInGUISlot(entity, 5) == 0
						&& (((entity instanceof Player _plr34 && _plr34.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mja34)
								? _mja34.getSlots().get(6).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
						&& getAmountInGUISlot(entity, 6) == 0
						&& (((entity instanceof Player _plr36 && _plr36.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mja36)
								? _mja36.getSlots().get(7).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
						&& getAmountInGUISlot(entity, 7) == 0)) {
			// Each input slot 0–7 is tested against the two enchantments "veldenia:ben_ming_gu"
			// and "veldenia:lian_gu_shi_bao_liu", looked up by ID. The first getOrThrow runs for
			// every slot on every successful craft, so if that entry is not registered, the method
			// throws even when no stack is enchanted. The second lookup runs only when the first
			// level is 0.
			if (((((entity instanceof Player _plr40 && _plr40.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mja40)
					? _mja40.getSlots().get(0).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
					|| ((((entity instanceof Player _plr42 && _plr42.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mja42)
							? _mja42.getSlots().get(0).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
									!= 0) == true) {
				{
					// The menu is matched again here because the write needs the MenuAccessor's
					// slots, not just the item read above.
					if (entity instanceof Player _plr44 && _plr44.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mja44) {
						// The copy gives the output slot its own stack. Slot 0 is emptied later,
						// so this copy is the only place the enchanted stack survives.
						ItemStack _setstack = (((entity instanceof Player _plr43 && _plr43.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mja43)
								? _mja43.getSlots().get(0).getItem()
								: ItemStack.EMPTY)).copy();
						// This resets the count to what slot 0 holds now. The guard fixed that at
						// 1 for this slot.
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						// Whatever already sits in output slot 10 goes back to the player's
						// inventory first, and the copy is taken before set replaces it, so
						// earlier output is not overwritten and lost.
						_plr44.getInventory().placeItemBackInInventory((_mja44.getSlots().get(10)).getItem().copy());
						(_mja44.getSlots().get(10)).set(_setstack);
						// This sends the changed slot contents to the client side of the menu.
						_plr44.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 1 follows the same rule as slot 0, with output slot 11.
			if (((((entity instanceof Player _plr48 && _plr48.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mja48)
					? _mja48.getSlots().get(1).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
					|| ((((entity instanceof Player _plr50 && _plr50.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mja50)
							? _mja50.getSlots().get(1).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
									!= 0) == true) {
				{
					if (entity instanceof Player _plr52 && _plr52.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mja52) {
						ItemStack _setstack = (((entity instanceof Player _plr51 && _plr51.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mja51)
								? _mja51.getSlots().get(1).getItem()
								: ItemStack.EMPTY)).copy();
						// This keeps the 10 items the guard required in slot 1.
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						// The previous contents of slot 11 return to the inventory before the slot
						// is replaced.
						_plr52.getInventory().placeItemBackInInventory((_mja52.getSlots().get(11)).getItem().copy());
						(_mja52.getSlots().get(11)).set(_setstack);
						_plr52.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 2 follows the same rule, with output slot 12.
			if (((((entity instanceof Player _plr56 && _plr56.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mja56)
					? _mja56.getSlots().get(2).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
					|| ((((entity instanceof Player _plr58 && _plr58.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mja58)
							? _mja58.getSlots().get(2).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
									!= 0) == true) {
				{
					if (entity instanceof Player _plr60 && _plr60.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mja60) {
						ItemStack _setstack = (((entity instanceof Player _plr59 && _plr59.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mja59)
								? _mja59.getSlots().get(2).getItem()
								: ItemStack.EMPTY)).copy();
						// The guard fixed this count at 10 glowstone dust.
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						// Slot 12's earlier contents are handed back before the overwrite.
						_plr60.getInventory().placeItemBackInInventory((_mja60.getSlots().get(12)).getItem().copy());
						(_mja60.getSlots().get(12)).set(_setstack);
						_plr60.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 3 follows the same rule, with output slot 13.
			if (((((entity instanceof Player _plr64 && _plr64.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mja64)
					? _mja64.getSlots().get(3).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
					|| ((((entity instanceof Player _plr66 && _plr66.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mja66)
							? _mja66.getSlots().get(3).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
									!= 0) == true) {
				{
					if (entity instanceof Player _plr68 && _plr68.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mja68) {
						ItemStack _setstack = (((entity instanceof Player _plr67 && _plr67.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mja67)
								? _mja67.getSlots().get(3).getItem()
								: ItemStack.EMPTY)).copy();
						// The guard fixed this count at 5.
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						// Slot 13's earlier contents are handed back before the overwrite.
						_plr68.getInventory().placeItemBackInInventory((_mja68.getSlots().get(13)).getItem().copy());
						(_mja68.getSlots().get(13)).set(_setstack);
						_plr68.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 4 follows the same rule, with output slot 14.
			if (((((entity instanceof Player _plr72 && _plr72.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mja72)
					? _mja72.getSlots().get(4).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
					|| ((((entity instanceof Player _plr74 && _plr74.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mja74)
							? _mja74.getSlots().get(4).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
									!= 0) == true) {
				{
					if (entity instanceof Player _plr76 && _plr76.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mja76) {
						ItemStack _setstack = (((entity instanceof Player _plr75 && _plr75.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mja75)
								? _mja75.getSlots().get(4).getItem()
								: ItemStack.EMPTY)).copy();
						// The guard fixed this count at 10.
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						// Slot 14's earlier contents are handed back before the overwrite.
						_plr76.getInventory().placeItemBackInInventory((_mja76.getSlots().get(14)).getItem().copy());
						(_mja76.getSlots().get(14)).set(_setstack);
						_plr76.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 5 follows the same rule, with output slot 15, although the guard required slot
			// 5 to be air with count 0.
			if (((((entity instanceof Player _plr80 && _plr80.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mja80)
					? _mja80.getSlots().get(5).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
					|| ((((entity instanceof Player _plr82 && _plr82.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mja82)
							? _mja82.getSlots().get(5).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
									!= 0) == true) {
				{
					if (entity instanceof Player _plr84 && _plr84.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mja84) {
						ItemStack _setstack = (((entity instanceof Player _plr83 && _plr83.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mja83)
								? _mja83.getSlots().get(5).getItem()
								: ItemStack.EMPTY)).copy();
						// This copies slot 5's count, which the guard fixed at 0.
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						// Slot 15's earlier contents are handed back before the overwrite.
						_plr84.getInventory().placeItemBackInInventory((_mja84.getSlots().get(15)).getItem().copy());
						(_mja84.getSlots().get(15)).set(_setstack);
						_plr84.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 6 follows the same rule, with output slot 16, under the same empty-slot
			// requirement as slot 5.
			if (((((entity instanceof Player _plr88 && _plr88.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mja88)
					? _mja88.getSlots().get(6).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
					|| ((((entity instanceof Player _plr90 && _plr90.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mja90)
							? _mja90.getSlots().get(6).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
									!= 0) == true) {
				{
					if (entity instanceof Player _plr92 && _plr92.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mja92) {
						ItemStack _setstack = (((entity instanceof Player _plr91 && _plr91.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mja91)
								? _mja91.getSlots().get(6).getItem()
								: ItemStack.EMPTY)).copy();
						// This copies slot 6's count, which the guard fixed at 0.
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						// Slot 16's earlier contents are handed back before the overwrite.
						_plr92.getInventory().placeItemBackInInventory((_mja92.getSlots().get(16)).getItem().copy());
						(_mja92.getSlots().get(16)).set(_setstack);
						_plr92.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 7 follows the same rule, with output slot 17, and it is the last input that can
			// be preserved.
			if (((((entity instanceof Player _plr96 && _plr96.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mja96)
					? _mja96.getSlots().get(7).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
					|| ((((entity instanceof Player _plr98 && _plr98.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mja98)
							? _mja98.getSlots().get(7).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
									!= 0) == true) {
				{
					if (entity instanceof Player _plr100 && _plr100.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mja100) {
						ItemStack _setstack = (((entity instanceof Player _plr99 && _plr99.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mja99)
								? _mja99.getSlots().get(7).getItem()
								: ItemStack.EMPTY)).copy();
						// This copies slot 7's count, which the guard fixed at 0.
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						// Slot 17's earlier contents are handed back before the overwrite.
						_plr100.getInventory().placeItemBackInInventory((_mja100.getSlots().get(17)).getItem().copy());
						(_mja100.getSlots().get(17)).set(_setstack);
						_plr100.containerMenu.broadcastChanges();
					}
				}
			}
			{
				// Inputs are cleared only after all eight preserve checks, because clearing first
				// would leave no enchanted stack to copy. Slots 0–7 are consumed; slot 8 and the
				// outputs are left as they are.
				if (entity instanceof Player _plr104 && _plr104.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mja104) {
					(_mja104.getSlots().get(0)).set(ItemStack.EMPTY);
					// Each slot clear is broadcast on its own, so the client sees every input
					// emptied.
					_plr104.containerMenu.broadcastChanges();
				}
			}
			{
				if (entity instanceof Player _plr108 && _plr108.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mja108) {
					(_mja108.getSlots().get(1)).set(ItemStack.EMPTY);
					_plr108.containerMenu.broadcastChanges();
				}
			}
			{
				// Clearing slot 2 consumes the 10 glowstone dust.
				if (entity instanceof Player _plr112 && _plr112.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mja112) {
					(_mja112.getSlots().get(2)).set(ItemStack.EMPTY);
					_plr112.containerMenu.broadcastChanges();
				}
			}
			{
				if (entity instanceof Player _plr116 && _plr116.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mja116) {
					(_mja116.getSlots().get(3)).set(ItemStack.EMPTY);
					_plr116.containerMenu.broadcastChanges();
				}
			}
			{
				// Clearing slot 4 consumes the 10 LIU_SHEN_CAO items.
				if (entity instanceof Player _plr120 && _plr120.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mja120) {
					(_mja120.getSlots().get(4)).set(ItemStack.EMPTY);
					_plr120.containerMenu.broadcastChanges();
				}
			}
			{
				if (entity instanceof Player _plr124 && _plr124.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mja124) {
					(_mja124.getSlots().get(5)).set(ItemStack.EMPTY);
					_plr124.containerMenu.broadcastChanges();
				}
			}
			{
				// Slots 5 and 6 were already required to be empty; they are set to EMPTY here
				// anyway.
				if (entity instanceof Player _plr128 && _plr128.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mja128) {
					(_mja128.getSlots().get(6)).set(ItemStack.EMPTY);
					_plr128.containerMenu.broadcastChanges();
				}
			}
			{
				// Slot 7 is the last clear. After it the player variables are updated and marked
				// for syncing, which happens only on this success path.
				if (entity instanceof Player _plr132 && _plr132.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mja132) {
					(_mja132.getSlots().get(7)).set(ItemStack.EMPTY);
					_plr132.containerMenu.broadcastChanges();
				}
			}
			(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu = 0;
			(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke = 0;
			(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang = 32;
			(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu = true;
			(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
		}
	}

	/**
	 * Returns the stack count in slot sltid of the open MenuAccessor menu. It returns 0 when the
	 * entity is not a Player or the menu is some other type, and the guard in execute relies on
	 * that 0 for the empty slots 5–7.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
			ItemStack stk = (_mi.getSlots().get(sltid)).getItem();
			// A null stack falls through to 0 rather than throwing.
			if (stk != null)
				return stk.getCount();
		}
		// This covers both a missing menu and a null stack.
		return 0;
	}
}
