/*
 * Recipe handler driven by the player's open menu, read through VeldeniaModMenus.MenuAccessor by
 * slot index. execute reads the player's PLAYER_VARIABLES attachment, then tests items and counts
 * in slots 0–8, with getAmountInGUISlot supplying every count. On a match it runs fixed steps in
 * order: per-slot copies into 10–17, clearing of 0–7, a scoreboard write, three attachment writes
 * and an LGKE effect. Every slot read repeats the same player-and-accessor test and falls back to
 * ItemStack.EMPTY, so an entity that is not a player with such a menu never matches the layout.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Crafting step run against the player's open mod menu. It checks an exact layout in slots 0–8,
 * copies enchanted inputs into slots 10–17, clears input slots 0–7 and resets this player's
 * progress values.
 */
public class QixiangjiuchongzhizuoProcedure {
	/**
	 * Returns nothing; all results are side effects on menu slots, the player's inventory, the
	 * scoreboard and the attachment. The open menu must expose at least 18 slots, because indexes
	 * up to 17 are read with List.get, which throws past the end of the list.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// The null check has to come first, because the next line calls getData on the entity.
		if (entity == null)
			return;
		// When LianGu is true the call does nothing at all. This procedure only reads that flag
		// and never changes it.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)) {
			// The && chain stops at the first mismatch, and each item test is paired with a count
			// test. Slot 8 needs QIXIANGJIUCHONGGUFANG at any count. Slot 0 needs exactly one
			// SI_WEI_JIU_CHONG, and slots 1 and 2 need exactly 64 red dye and 64 orange dye. Slots
			// 3–7 must hold an air item with count 0, which is how an empty slot reads. For
			// example, 63 red dye in slot 1 fails the test, and no slot, score or variable
			// changes.
			if (((entity instanceof Player _plrSlotItem8 && _plrSlotItem8.containerMenu instanceof VeldeniaModMenus.MenuAccessor
					? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem8.containerMenu).getSlots().get(8).getItem()
					: ItemStack.EMPTY)).getItem() == VeldeniaModItems.QIXIANGJIUCHONGGUFANG.get()
					&& (((entity instanceof Player _plrSlotItem0 && _plrSlotItem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem0.containerMenu).getSlots().get(0).getItem()
							: ItemStack.EMPTY)).getItem() == VeldeniaModItems.SI_WEI_JIU_CHONG.get()
							&& getAmountInGUISlot(entity, 0) == 1)
					&& (((entity instanceof Player _plrSlotItem1 && _plrSlotItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem1.containerMenu).getSlots().get(1).getItem()
							: ItemStack.EMPTY)).getItem() == Items.RED_DYE && getAmountInGUISlot(entity, 1) == 64)
					&& (((entity instanceof Player _plrSlotItem2 && _plrSlotItem2.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem2.containerMenu).getSlots().get(2).getItem()
							: ItemStack.EMPTY)).getItem() == Items.ORANGE_DYE && getAmountInGUISlot(entity, 2) == 64)
					&& (((entity instanceof Player _plrSlotItem3 && _plrSlotItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem3.containerMenu).getSlots().get(3).getItem()
							: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
					&& (((entity instanceof Player _plrSlotItem4 && _plrSlotItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem4.containerMenu).getSlots().get(4).getItem()
							: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
					&& (((entity instanceof Player _plrSlotItem5 && _plrSlotItem5.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem5.containerMenu).getSlots().get(5).getItem()
							: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
					&& (((entity instanceof Player _plrSlotItem6 && _plrSlotItem6.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem6.containerMenu).getSlots().get(6).getItem()
							: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
					&& (((entity instanceof Player _plrSlotItem7 && _plrSlotItem7.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem7.containerMenu).getSlots().get(7).getItem()
							: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)) {
				// Slots 0–7 are handled in turn. A stack carrying ben_ming_gu or
				// lian_gu_shi_bao_liu at any nonzero level is copied to the slot ten above it, so
				// 0 goes to 10 and 7 goes to 17. getOrThrow throws if either enchantment key is
				// absent from the registry. These copies must run before slots 0–7 are cleared
				// below, or they would copy empty stacks.
				if (((((entity instanceof Player _plrSlotItem
						&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(0)
										.getItem()
								: ItemStack.EMPTY))
						.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
						|| ((((entity instanceof Player _plrSlotItem
								&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? (((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots()
												.get(0))
												.getItem()
										: ItemStack.EMPTY))
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1) {
					// The target slot is overwritten; what it already holds goes to the player's inventory first.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
						// The slot-0 stack is copied so that slot 10 gets its own object. The
						// stack still in slot 0 is cleared later, and the copy is not affected.
						ItemStack _setstack = (entity instanceof Player _plrSlotItem
								&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? (((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots()
												.get(0))
												.getItem()
										: ItemStack.EMPTY).copy();
						// The count is read again through getAmountInGUISlot. The layout check
						// fixed slot 0 at exactly 1, so slot 10 receives a single item.
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						// The inventory receives a copy of slot 10's old contents, not the stack
						// object that set() replaces on the next line. If slot 10 was empty, the
						// copy is an empty stack.
						_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(10).getItem().copy());
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(10).set(_setstack);
						// This sends the changed slot contents to the player's client right after
						// the write, so slot 10 shows the copied stack.
						_player.containerMenu.broadcastChanges();
					}
				}
				// This is the same two-key enchantment test as for slot 0, applied to slot 1 with
				// slot 11 as the target.
				if (((((entity instanceof Player _plrSlotItem
						&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(1)
										.getItem()
								: ItemStack.EMPTY))
						.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
						|| ((((entity instanceof Player _plrSlotItem
								&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? (((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots()
												.get(1))
												.getItem()
										: ItemStack.EMPTY))
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1) {
					// This guard repeats the player-and-accessor test because each copy block
					// binds its own _player variable.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
						// The copy leaves the dye stack in slot 1 untouched until the clearing
						// step below.
						ItemStack _setstack = (entity instanceof Player _plrSlotItem
								&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? (((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots()
												.get(1))
												.getItem()
										: ItemStack.EMPTY).copy();
						// The layout check fixed slot 1 at 64, so slot 11 receives a full stack of
						// 64.
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						// This displaces whatever slot 11 held, as slot 10's contents were
						// displaced above.
						_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(11).getItem().copy());
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(11).set(_setstack);
						// This broadcast covers the slot 11 change.
						_player.containerMenu.broadcastChanges();
					}
				}
				// This is the same enchantment test, for slot 2 with slot 12 as the target.
				if (((((entity instanceof Player _plrSlotItem
						&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(2)
										.getItem()
								: ItemStack.EMPTY))
						.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
						|| ((((entity instanceof Player _plrSlotItem
								&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? (((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots()
												.get(2))
												.getItem()
										: ItemStack.EMPTY))
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1) {
					// This block runs only when slot 2's stack carries either enchantment at a
					// level other than 0.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
						// The copy is taken before slot 2 is cleared, so it keeps the original
						// item and components.
						ItemStack _setstack = (entity instanceof Player _plrSlotItem
								&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? (((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots()
												.get(2))
												.getItem()
										: ItemStack.EMPTY).copy();
						// The layout check fixed slot 2 at 64, so slot 12 receives a full stack of
						// 64.
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						// Slot 12's previous contents go to the player's inventory before the
						// overwrite.
						_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(12).getItem().copy());
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(12).set(_setstack);
						// This broadcast covers the slot 12 change.
						_player.containerMenu.broadcastChanges();
					}
				}
				// This is the same test for slot 3, with slot 13 as the target. The level is
				// compared with 0, so any positive level of either key qualifies.
				if (((((entity instanceof Player _plrSlotItem
						&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(3)
										.getItem()
								: ItemStack.EMPTY))
						.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
						|| ((((entity instanceof Player _plrSlotItem
								&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? (((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots()
												.get(3))
												.getItem()
										: ItemStack.EMPTY))
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1) {
					// This guard mirrors the other copy blocks.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
						// The source here is slot 3.
						ItemStack _setstack = (entity instanceof Player _plrSlotItem
								&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? (((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots()
												.get(3))
												.getItem()
										: ItemStack.EMPTY).copy();
						// The count comes from slot 3 through the helper.
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						// Slot 13's old contents move to the inventory first.
						_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(13).getItem().copy());
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(13).set(_setstack);
						// This broadcast covers the slot 13 change.
						_player.containerMenu.broadcastChanges();
					}
				}
				// This is the same test for slot 4, with slot 14 as the target.
				if (((((entity instanceof Player _plrSlotItem
						&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(4)
										.getItem()
								: ItemStack.EMPTY))
						.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
						|| ((((entity instanceof Player _plrSlotItem
								&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? (((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots()
												.get(4))
												.getItem()
										: ItemStack.EMPTY))
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1) {
					// This guard mirrors the other copy blocks.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
						// The source here is slot 4.
						ItemStack _setstack = (entity instanceof Player _plrSlotItem
								&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? (((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots()
												.get(4))
												.getItem()
										: ItemStack.EMPTY).copy();
						// The count comes from slot 4 through the helper.
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						// Slot 14's old contents move to the inventory first.
						_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(14).getItem().copy());
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(14).set(_setstack);
						// This broadcast covers the slot 14 change.
						_player.containerMenu.broadcastChanges();
					}
				}
				// This is the same test for slot 5, with slot 15 as the target.
				if (((((entity instanceof Player _plrSlotItem
						&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(5)
										.getItem()
								: ItemStack.EMPTY))
						.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
						|| ((((entity instanceof Player _plrSlotItem
								&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? (((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots()
												.get(5))
												.getItem()
										: ItemStack.EMPTY))
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1) {
					// This guard mirrors the other copy blocks.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
						// The source here is slot 5.
						ItemStack _setstack = (entity instanceof Player _plrSlotItem
								&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? (((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots()
												.get(5))
												.getItem()
										: ItemStack.EMPTY).copy();
						// The count comes from slot 5 through the helper.
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						// Slot 15's old contents move to the inventory first.
						_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(15).getItem().copy());
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(15).set(_setstack);
						// This broadcast covers the slot 15 change.
						_player.containerMenu.broadcastChanges();
					}
				}
				// This is the same test for slot 6, with slot 16 as the target.
				if (((((entity instanceof Player _plrSlotItem
						&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(6)
										.getItem()
								: ItemStack.EMPTY))
						.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
						|| ((((entity instanceof Player _plrSlotItem
								&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? (((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots()
												.get(6))
												.getItem()
										: ItemStack.EMPTY))
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1) {
					// This guard mirrors the other copy blocks.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
						// The source here is slot 6.
						ItemStack _setstack = (entity instanceof Player _plrSlotItem
								&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? (((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots()
												.get(6))
												.getItem()
										: ItemStack.EMPTY).copy();
						// The count comes from slot 6 through the helper.
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						// Slot 16's old contents move to the inventory first.
						_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(16).getItem().copy());
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(16).set(_setstack);
						// This broadcast covers the slot 16 change.
						_player.containerMenu.broadcastChanges();
					}
				}
				// This is the last copy test, for slot 7 with slot 17 as the target. After it,
				// every input slot has had its chance to be copied, and clearing can start.
				if (((((entity instanceof Player _plrSlotItem
						&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(7)
										.getItem()
								: ItemStack.EMPTY))
						.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
						|| ((((entity instanceof Player _plrSlotItem
								&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? (((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots()
												.get(7))
												.getItem()
										: ItemStack.EMPTY))
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1) {
					// This guard mirrors the other copy blocks.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
						// The source here is slot 7.
						ItemStack _setstack = (entity instanceof Player _plrSlotItem
								&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? (((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots()
												.get(7))
												.getItem()
										: ItemStack.EMPTY).copy();
						// The count comes from slot 7 through the helper.
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						// Slot 17's old contents move to the inventory first.
						_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(17).getItem().copy());
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(17).set(_setstack);
						// This broadcast covers the slot 17 change.
						_player.containerMenu.broadcastChanges();
					}
				}
				// Consumes inputs 0–7. Slot 8 is not cleared here.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(0).set(ItemStack.EMPTY);
					((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(1).set(ItemStack.EMPTY);
					((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(2).set(ItemStack.EMPTY);
					((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(3).set(ItemStack.EMPTY);
					((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(4).set(ItemStack.EMPTY);
					((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(5).set(ItemStack.EMPTY);
					((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(6).set(ItemStack.EMPTY);
					((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(7).set(ItemStack.EMPTY);
					// All eight clears are made before one broadcast, so the client receives the
					// emptied input slots together.
					_player.containerMenu.broadcastChanges();
				}
				{
					// Everything from here on runs only after a successful layout match, and does
					// not depend on whether any copy happened.
					Entity _ent = entity;
					// The scoreboard comes from the entity's own level.
					Scoreboard _sc = _ent.level().getScoreboard();
					// The objective is found by its exact name string. The same string is used
					// again below when the objective is created and as its display name.
					Objective _so = _sc.getObjective("中途加材料");
					// A missing objective is created on first use. It gets DUMMY criteria, so
					// nothing updates it automatically. It is shown as an integer, with
					// auto-update on and no custom number format.
					if (_so == null)
						_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// The score is keyed by the entity's scoreboard name and set to 0, whether or
					// not a score already existed.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					// Each reset fetches the attachment again and calls markSyncDirty, which flags
					// the changed values for syncing.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// LianGuJinDu starts again from 0.
					_vars.LianGuJinDu = 0.0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// lg_ke is also zeroed.
					_vars.lg_ke = 0.0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// GuFang is set to the fixed value 227.0. No slot or input affects this value.
					_vars.GuFang = 227.0;
					_vars.markSyncDirty();
				}
				// The effect is applied only on the server side. On a client-side call, the slot,
				// score and variable writes above still run, but no effect is added. The effect
				// lasts 2 ticks at amplifier 1, with ambient false and particles hidden.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the stack count in slot sltid of the player's open MenuAccessor menu. It returns 0
	 * for any other entity or menu, and for an empty slot. An index past the slot list throws from
	 * List.get.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
			ItemStack stack = ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(sltid).getItem();
			// The guard against a null stack makes this return 0 instead of throwing.
			if (stack != null)
				return stack.getCount();
		}
		// A caller cannot tell an empty slot from "not a player with this menu", since both give
		// 0.
		return 0;
	}
}
