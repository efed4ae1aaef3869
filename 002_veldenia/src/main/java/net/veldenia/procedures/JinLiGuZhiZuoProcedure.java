/*
 * Checks the menu a player has open against a fixed recipe. When the recipe matches, it consumes
 * the ingredients and records a new state in the player's attached variables. execute reads slots
 * 0 to 8 through the menu's MenuAccessor and compares item types and exact counts using
 * getAmountInGUISlot. On a match it first copies any ingredient stack that carries one of two
 * named enchantments into the slot ten positions higher, then empties slots 0 to 7, and last
 * rewrites four player variables. The LianGu flag is both the entry guard and the last value
 * written, so a successful run blocks repeats while it stays true.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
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
 * Holds only static members and no instance state, so each call works solely from the world and
 * entity passed in.
 */
public class JinLiGuZhiZuoProcedure {
	/**
	 * Writes menu slots and marks player variables for sync, so it needs the player's live menu
	 * and attachment, and a null entity returns at once. The world is used only for its registry
	 * access, to resolve the two enchantment keys.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Every test must pass: LianGu false, slot 8 holding the JIN_LI_GU_GU_FANG item, slot 0
		// exactly 5 iron ingots, slot 1 exactly 20 GUCAIYUANSHI, slot 2 exactly 5 raw iron, slot 3
		// exactly 1 iron block, slot 4 exactly 5 iron nuggets, and slots 5 to 7 empty. An empty
		// stack reports the air item and a count of 0, which is what the last three pairs check.
		// Counts use ==, so 6 ingots fail just as 4 do. Slot 8's count is never tested and its
		// item is never consumed. A non-player entity, or a menu without MenuAccessor, reads every
		// slot as ItemStack.EMPTY, so the slot 8 test fails and nothing changes.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) && (((entity instanceof Player _plr ? _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIN_LI_GU_GU_FANG.get())
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Items.IRON_INGOT && JinLiGuZhiZuoProcedure.getAmountInGUISlot(entity, 0) == 5)
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && JinLiGuZhiZuoProcedure.getAmountInGUISlot(entity, 1) == 20) && ((entity instanceof Player _plr ? _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Items.RAW_IRON
						&& JinLiGuZhiZuoProcedure.getAmountInGUISlot(entity, 2) == 5)
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.IRON_BLOCK.asItem()
						&& JinLiGuZhiZuoProcedure.getAmountInGUISlot(entity, 3) == 1)
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Items.IRON_NUGGET
						&& JinLiGuZhiZuoProcedure.getAmountInGUISlot(entity, 4) == 5)
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& JinLiGuZhiZuoProcedure.getAmountInGUISlot(entity, 5) == 0)
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& JinLiGuZhiZuoProcedure.getAmountInGUISlot(entity, 6) == 0)
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& JinLiGuZhiZuoProcedure.getAmountInGUISlot(entity, 7) == 0))) {
			// A stack is kept if it has a nonzero level of either enchantment key. getOrThrow
			// makes a key missing from the registry throw rather than count as level 0. The
			// instanceof at the end rebinds _plr for the body, because the bindings inside the
			// ternaries are out of scope there.
			if ((((entity instanceof Player _plr ? _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr ? _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))
					&& entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor) {
				// Taking a copy gives the target slot its own stack object, separate from the one
				// in slot 0 that is cleared further down. For example, 5 enchanted iron ingots in
				// slot 0 become an independent 5-count stack for slot 10.
				ItemStack _setstack = (entity instanceof Player _plrSlotItem ? _plrSlotItem.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
				_setstack.setCount(JinLiGuZhiZuoProcedure.getAmountInGUISlot(entity, 0));
				// The current content of slot 10 is handed to the player's inventory before it is
				// overwritten, so an earlier saved stack is not lost. Each source slot maps to its
				// target by adding 10, from 0→10 through 7→17.
				_plr.getInventory().placeItemBackInInventory(((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(10).getItem().copy());
				((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(10).set(_setstack);
				// Sends the changed slot contents to the menu's listeners straight after this
				// slot's update.
				_plr.containerMenu.broadcastChanges();
			}
			// Same keep-and-copy step for slot 1 into slot 11; a 20-count enchanted GUCAIYUANSHI
			// stack would arrive in slot 11 as 20.
			if ((((entity instanceof Player _plr ? _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr ? _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))
					&& entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor) {
				ItemStack _setstack = (entity instanceof Player _plrSlotItem ? _plrSlotItem.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
				_setstack.setCount(JinLiGuZhiZuoProcedure.getAmountInGUISlot(entity, 1));
				_plr.getInventory().placeItemBackInInventory(((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(11).getItem().copy());
				((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(11).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			if ((((entity instanceof Player _plr ? _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr ? _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))
					&& entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor) {
				ItemStack _setstack = (entity instanceof Player _plrSlotItem ? _plrSlotItem.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
				_setstack.setCount(JinLiGuZhiZuoProcedure.getAmountInGUISlot(entity, 2));
				_plr.getInventory().placeItemBackInInventory(((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(12).getItem().copy());
				((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(12).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			if ((((entity instanceof Player _plr ? _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr ? _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))
					&& entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor) {
				ItemStack _setstack = (entity instanceof Player _plrSlotItem ? _plrSlotItem.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
				_setstack.setCount(JinLiGuZhiZuoProcedure.getAmountInGUISlot(entity, 3));
				_plr.getInventory().placeItemBackInInventory(((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(13).getItem().copy());
				((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(13).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			if ((((entity instanceof Player _plr ? _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr ? _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))
					&& entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor) {
				ItemStack _setstack = (entity instanceof Player _plrSlotItem ? _plrSlotItem.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
				_setstack.setCount(JinLiGuZhiZuoProcedure.getAmountInGUISlot(entity, 4));
				_plr.getInventory().placeItemBackInInventory(((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(14).getItem().copy());
				((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(14).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			if ((((entity instanceof Player _plr ? _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr ? _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))
					&& entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor) {
				ItemStack _setstack = (entity instanceof Player _plrSlotItem ? _plrSlotItem.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
				_setstack.setCount(JinLiGuZhiZuoProcedure.getAmountInGUISlot(entity, 5));
				_plr.getInventory().placeItemBackInInventory(((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(15).getItem().copy());
				((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(15).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			if ((((entity instanceof Player _plr ? _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr ? _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))
					&& entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor) {
				ItemStack _setstack = (entity instanceof Player _plrSlotItem ? _plrSlotItem.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
				_setstack.setCount(JinLiGuZhiZuoProcedure.getAmountInGUISlot(entity, 6));
				_plr.getInventory().placeItemBackInInventory(((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(16).getItem().copy());
				((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(16).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			// Last keep-and-copy step, slot 7 into slot 17; after this, every one of slots 10 to
			// 17 has been considered.
			if ((((entity instanceof Player _plr ? _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr ? _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))
					&& entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor) {
				ItemStack _setstack = (entity instanceof Player _plrSlotItem ? _plrSlotItem.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor ? ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
				_setstack.setCount(JinLiGuZhiZuoProcedure.getAmountInGUISlot(entity, 7));
				_plr.getInventory().placeItemBackInInventory(((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(17).getItem().copy());
				((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(17).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			// Clearing has to come after all eight keep checks, because those checks and copies
			// read slots 0 to 7, and clearing first would leave nothing to keep. Slot 8 and the
			// saved copies in slots 10 to 17 are not touched here.
			if (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor) {
				// Each slot is replaced with ItemStack.EMPTY rather than having its count reduced.
				// The whole stack goes, which fits the exact counts demanded at entry.
				ItemStack _setstack = ItemStack.EMPTY;
				((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(0).set(_setstack);
				_setstack = ItemStack.EMPTY;
				((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(1).set(_setstack);
				_setstack = ItemStack.EMPTY;
				((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(2).set(_setstack);
				_setstack = ItemStack.EMPTY;
				((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(3).set(_setstack);
				_setstack = ItemStack.EMPTY;
				((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).set(_setstack);
				_setstack = ItemStack.EMPTY;
				((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(5).set(_setstack);
				_setstack = ItemStack.EMPTY;
				((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(6).set(_setstack);
				_setstack = ItemStack.EMPTY;
				((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(7).set(_setstack);
				// One broadcast after all eight set calls sends the emptied slots together.
				_plr.containerMenu.broadcastChanges();
			}
			{
				// Each write fetches the attachment again, changes one field and calls
				// markSyncDirty so the change is flagged for syncing. Across the four blocks,
				// LianGuJinDu and lg_ke become 0.0, GuFang becomes 18.0 and LianGu becomes true.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = 0.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.GuFang = 18.0;
				_vars.markSyncDirty();
			}
			{
				// LianGu is written last. While it stays true, a second call with identical slot
				// contents fails the first test in execute and does nothing.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGu = true;
				_vars.markSyncDirty();
			}
		}
	}

	/**
	 * Returns the count of the stack in the given slot of the player's open menu. It returns 0
	 * when the entity is not a player, when the menu lacks MenuAccessor, or when the slot yields
	 * null. An empty slot also counts as 0, which is how execute confirms slots 5 to 7 are empty.
	 */
	private static int getAmountInGUISlot(Entity entity, int slotid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor) {
			ItemStack stack = ((net.veldenia.init.VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(slotid).getItem();
			// Treats a null from the slot the same as an empty slot, so callers always get a
			// number.
			if (stack == null)
				return 0;
			return stack.getCount();
		}
		return 0;
	}
}
