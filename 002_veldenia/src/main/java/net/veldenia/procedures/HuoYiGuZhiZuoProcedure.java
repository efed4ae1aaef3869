/*
 * Turns a fixed set of ingredients in the player's open mod menu into a one-time change to that
 * player's state. execute reads slots 0 to 8 through VeldeniaModMenus.MenuAccessor. It acts only
 * when player variable LianGu is false, slot 8 holds HUO_YI_GU_GU_FANG and slots 0 to 7 hold exact
 * items in exact counts. It then moves each stack in slots 0 to 7 that carries either of two
 * veldenia enchantments into slots 10 to 17, empties slots 0 to 7 and writes four fields of the
 * player's PlayerVariables. getAmountInGUISlot supplies every count check and yields 0 when no
 * such menu is open.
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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

/**
 * Holds only static members: execute is the entry point and getAmountInGUISlot its count helper.
 */
public class HuoYiGuZhiZuoProcedure {
	/**
	 * Works only through side effects on menu slots, the player's inventory and PlayerVariables,
	 * and returns nothing. Each slot read repeats the same Player and MenuAccessor pattern with
	 * ItemStack.EMPTY as the fallback. So a non-player entity, or a player with another menu open,
	 * reads air with count 0 everywhere and fails the slot 8 test.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// getData below is called on the entity, so a null entity must be stopped here before any
		// menu or variable access.
		if (entity == null)
			return;
		// Short-circuits left to right. LianGu must be false, and slot 8 must hold
		// HUO_YI_GU_GU_FANG, whose count is not checked. Slots 0 to 5 need an exact item and
		// count: 5 blaze powder, 15 GUCAIYUANSHI, 1 ZHI_XIN_CAO_GEN, 1 JIU_GONG_HUA block item, 1
		// blaze rod and 1 magma cream. Slots 6 and 7 must be air with count 0. Counts are equality
		// tests, so 6 blaze powder in slot 0 fails just as 4 does.
		if ((!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) && ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
					? ((VeldeniaModMenus.MenuAccessor)_plr.containerMenu).getSlots().get(8).getItem() 
					: ItemStack.EMPTY)).getItem() == VeldeniaModItems.HUO_YI_GU_GU_FANG.get()) && (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
					? ((VeldeniaModMenus.MenuAccessor)_plr.containerMenu).getSlots().get(0).getItem() 
					: ItemStack.EMPTY)).getItem() == Items.BLAZE_POWDER))
				&& getAmountInGUISlot(entity, 0) == 5 && ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
				? ((VeldeniaModMenus.MenuAccessor)_plr.containerMenu).getSlots().get(1).getItem() 
				: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) && getAmountInGUISlot(entity, 1) == 15) && ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
				? ((VeldeniaModMenus.MenuAccessor)_plr.containerMenu).getSlots().get(2).getItem() 
				: ItemStack.EMPTY)).getItem() == VeldeniaModItems.ZHI_XIN_CAO_GEN.get()) && getAmountInGUISlot(entity, 2) == 1) && ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
				? ((VeldeniaModMenus.MenuAccessor)_plr.containerMenu).getSlots().get(3).getItem() 
				: ItemStack.EMPTY)).getItem() == VeldeniaModBlocks.JIU_GONG_HUA.get().asItem()) && getAmountInGUISlot(entity, 3) == 1) && ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
				? ((VeldeniaModMenus.MenuAccessor)_plr.containerMenu).getSlots().get(4).getItem() 
				: ItemStack.EMPTY)).getItem() == Items.BLAZE_ROD) && getAmountInGUISlot(entity, 4) == 1) && ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
				? ((VeldeniaModMenus.MenuAccessor)_plr.containerMenu).getSlots().get(5).getItem() 
				: ItemStack.EMPTY)).getItem() == Items.MAGMA_CREAM) && getAmountInGUISlot(entity, 5) == 1) && ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
				? ((VeldeniaModMenus.MenuAccessor)_plr.containerMenu).getSlots().get(6).getItem() 
				: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 6) == 0) && ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
				? ((VeldeniaModMenus.MenuAccessor)_plr.containerMenu).getSlots().get(7).getItem() 
				: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 7) == 0)) {
			// First of eight identical blocks, one for each input slot i from 0 to 7, each pairing
			// slot i with output slot i + 10. A stack passes when veldenia:ben_ming_gu or
			// veldenia:lian_gu_shi_bao_liu has a nonzero level on it. The keys are resolved with
			// lookupOrThrow and getOrThrow, so a key missing from the enchantment registry throws
			// instead of being skipped.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
			? ((VeldeniaModMenus.MenuAccessor)_plr.containerMenu).getSlots().get(0).getItem() 
			: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1 : 0) == 1 || (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
					? ((VeldeniaModMenus.MenuAccessor)_plr.containerMenu).getSlots().get(0).getItem() 
					: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1 : 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				// The copy gives slot 10 its own stack object rather than sharing slot 0's, so a
				// later change to one slot's stack cannot show up in the other.
				ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
				? ((VeldeniaModMenus.MenuAccessor)_plr.containerMenu).getSlots().get(0).getItem() 
				: ItemStack.EMPTY).copy();
				// The count comes from getAmountInGUISlot on slot 0, which the guard fixed at 5,
				// so slot 10 ends up with 5 blaze powder.
				_setstack.setCount(getAmountInGUISlot(entity, 0));
				// Whatever slot 10 held goes back to the player's inventory first. Without this
				// step, the set call below would overwrite that stack and lose it.
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
				// The original stack in slot 0 stays until the clearing step, so this move must
				// run before slot 0 is emptied.
				_menu.getSlots().get(10).set(_setstack);
				// Sends the changed slots of the open menu to the client, so the move shows right
				// away.
				_player.containerMenu.broadcastChanges();
			}
			// Same steps for slot 1 into slot 11. Example: 15 GUCAIYUANSHI carrying
			// veldenia:ben_ming_gu are copied, slot 11's old stack goes to the inventory, slot 11
			// receives the 15, and slot 1 is emptied later. The enchanted stack survives intact in
			// its new slot.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
			? ((VeldeniaModMenus.MenuAccessor)_plr.containerMenu).getSlots().get(1).getItem() 
			: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1 : 0) == 1 || (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
					? ((VeldeniaModMenus.MenuAccessor)_plr.containerMenu).getSlots().get(1).getItem() 
					: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1 : 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
				? ((VeldeniaModMenus.MenuAccessor)_plr.containerMenu).getSlots().get(1).getItem() 
				: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 1));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
				_menu.getSlots().get(11).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 2 into slot 12, with the single ZHI_XIN_CAO_GEN the guard required.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
			? ((VeldeniaModMenus.MenuAccessor)_plr.containerMenu).getSlots().get(2).getItem() 
			: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1 : 0) == 1 || (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
					? ((VeldeniaModMenus.MenuAccessor)_plr.containerMenu).getSlots().get(2).getItem() 
					: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1 : 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
				? ((VeldeniaModMenus.MenuAccessor)_plr.containerMenu).getSlots().get(2).getItem() 
				: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 2));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
				_menu.getSlots().get(12).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 3 into slot 13, for the single JIU_GONG_HUA item.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
			? ((VeldeniaModMenus.MenuAccessor)_plr.containerMenu).getSlots().get(3).getItem() 
			: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1 : 0) == 1 || (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
					? ((VeldeniaModMenus.MenuAccessor)_plr.containerMenu).getSlots().get(3).getItem() 
					: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1 : 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
				? ((VeldeniaModMenus.MenuAccessor)_plr.containerMenu).getSlots().get(3).getItem() 
				: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 3));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
				_menu.getSlots().get(13).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 4 into slot 14, for the single blaze rod.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
			? ((VeldeniaModMenus.MenuAccessor)_plr.containerMenu).getSlots().get(4).getItem() 
			: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1 : 0) == 1 || (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
					? ((VeldeniaModMenus.MenuAccessor)_plr.containerMenu).getSlots().get(4).getItem() 
					: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1 : 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
				? ((VeldeniaModMenus.MenuAccessor)_plr.containerMenu).getSlots().get(4).getItem() 
				: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 4));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
				_menu.getSlots().get(14).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 5 into slot 15, for the single magma cream.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
			? ((VeldeniaModMenus.MenuAccessor)_plr.containerMenu).getSlots().get(5).getItem() 
			: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1 : 0) == 1 || (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
					? ((VeldeniaModMenus.MenuAccessor)_plr.containerMenu).getSlots().get(5).getItem() 
					: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1 : 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
				? ((VeldeniaModMenus.MenuAccessor)_plr.containerMenu).getSlots().get(5).getItem() 
				: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 5));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
				_menu.getSlots().get(15).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 6 into slot 16, same steps and same enchantment test.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
			? ((VeldeniaModMenus.MenuAccessor)_plr.containerMenu).getSlots().get(6).getItem() 
			: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1 : 0) == 1 || (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
					? ((VeldeniaModMenus.MenuAccessor)_plr.containerMenu).getSlots().get(6).getItem() 
					: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1 : 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
				? ((VeldeniaModMenus.MenuAccessor)_plr.containerMenu).getSlots().get(6).getItem() 
				: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 6));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
				_menu.getSlots().get(16).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 7 into slot 17, the last of the eight; the mapping stays i to i + 10
			// throughout.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
			? ((VeldeniaModMenus.MenuAccessor)_plr.containerMenu).getSlots().get(7).getItem() 
			: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1 : 0) == 1 || (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
					? ((VeldeniaModMenus.MenuAccessor)_plr.containerMenu).getSlots().get(7).getItem() 
					: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1 : 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
				? ((VeldeniaModMenus.MenuAccessor)_plr.containerMenu).getSlots().get(7).getItem() 
				: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 7));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
				_menu.getSlots().get(17).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Clears all eight input slots only after every enchanted stack has been copied out;
			// done in the other order, the blocks above would copy empty stacks. Stacks without
			// either enchantment are removed here without being moved anywhere. Slot 8 is not
			// touched, so its HUO_YI_GU_GU_FANG stays in place.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				_menu.getSlots().get(0).set(ItemStack.EMPTY);
				_menu.getSlots().get(1).set(ItemStack.EMPTY);
				_menu.getSlots().get(2).set(ItemStack.EMPTY);
				_menu.getSlots().get(3).set(ItemStack.EMPTY);
				_menu.getSlots().get(4).set(ItemStack.EMPTY);
				_menu.getSlots().get(5).set(ItemStack.EMPTY);
				_menu.getSlots().get(6).set(ItemStack.EMPTY);
				_menu.getSlots().get(7).set(ItemStack.EMPTY);
				// A single broadcast covers all eight clears.
				_player.containerMenu.broadcastChanges();
			}
			{
				// Each field is written on the object that getData returns, and the batch is
				// flagged with markSyncDirty after the last write.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGuJinDu and lg_ke both restart at 0, and GuFang is set to the fixed value
				// 10.
				_vars.LianGuJinDu = 0;
				_vars.lg_ke = 0;
				_vars.GuFang = 10;
				// With LianGu true, the first test of the guard fails. A further call then does
				// nothing until LianGu is false again.
				_vars.LianGu = true;
				// Called after all four writes, so the flag covers the whole batch.
				_vars.markSyncDirty();
			}
		}
	}

	// Stack size in the given slot of the player's open mod menu, or 0 if none is open
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// Same pattern match as the slot reads in execute: without a Player whose open menu is a
		// MenuAccessor, control falls through to 0.
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
			ItemStack stack = menuAccessor.getSlots().get(sltid).getItem();
			// A null stack counts as 0, the same count an empty stack reports.
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
