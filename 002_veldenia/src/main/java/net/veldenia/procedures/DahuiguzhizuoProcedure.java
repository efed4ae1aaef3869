/*
 * Checks that the player's open MenuAccessor menu holds one exact layout in slots 0 to 8 while the
 * LianGu flag is off, then moves the inputs out and resets player state. Each of slots 0 to 7
 * whose stack carries either of two mod enchantments is copied into the slot ten higher, after
 * that slot's old stack goes back to the player's inventory. Slots 0 to 7 are then emptied, and a
 * score, three PLAYER_VARIABLES fields and a short mob effect are set. Slot reads go inline
 * through the menu cast or through getAmountInGUISlot, and both give an empty result outside a
 * MenuAccessor menu.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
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
 * Handles the slot checks, slot copies and player state resets for a menu reached through
 * VeldeniaModMenus.MenuAccessor.
 */
public class DahuiguzhizuoProcedure {
	/**
	 * Checks the recipe layout in slots 0 to 8. If it matches, it copies enchanted inputs from
	 * slots 0 to 7 into slots 10 to 17, then clears slots 0 to 7. It then resets a score and the
	 * LianGuJinDu and lg_ke values, sets GuFang, and applies a brief LGKE effect. A null entity
	 * returns at once.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Without this guard the getData call that opens the next condition would dereference
		// null.
		if (entity == null)
			return;
		// The body runs only when LianGu is false and the layout matches: slot 8 holds
		// DAHUIGUGUFANG at any count, slots 0, 1 and 2 hold exactly one XIAOHUIGU, one wooden
		// sword and one SHEXINGU, and slots 3 to 7 are empty. An empty slot passes the air test
		// because an empty stack reports the air item with count 0. For a non-player or a menu of
		// another type every read yields ItemStack.EMPTY, so the slot 8 test fails. The && chain
		// stops at the first failed test.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu
				&& ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						? ((VeldeniaModMenus.MenuAccessor) _plr0.containerMenu).getSlots().get(8).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.DAHUIGUGUFANG.get()
						&& ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? ((VeldeniaModMenus.MenuAccessor) _plr2.containerMenu).getSlots().get(0)
										.getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.XIAOHUIGU.get()
								&& getAmountInGUISlot(entity, 0) == 1)
						&& ((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? ((VeldeniaModMenus.MenuAccessor) _plr4.containerMenu).getSlots().get(1)
										.getItem()
								: ItemStack.EMPTY).getItem() == Items.WOODEN_SWORD && getAmountInGUISlot(entity, 1) == 1)
						&& ((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? ((VeldeniaModMenus.MenuAccessor) _plr6.containerMenu).getSlots().get(2)
										.getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHEXINGU.get()
								&& getAmountInGUISlot(entity, 2) == 1)
						&& ((entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? ((VeldeniaModMenus.MenuAccessor) _plr8.containerMenu).getSlots().get(3)
										.getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
						&& ((entity instanceof Player _plr10 && _plr10.containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? ((VeldeniaModMenus.MenuAccessor) _plr10.containerMenu).getSlots().get(4)
										.getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
						&& ((entity instanceof Player _plr12 && _plr12.containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? ((VeldeniaModMenus.MenuAccessor) _plr12.containerMenu).getSlots().get(5)
										.getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
						&& ((entity instanceof Player _plr14 && _plr14.containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? ((VeldeniaModMenus.MenuAccessor) _plr14.containerMenu).getSlots().get(6)
										.getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
						&& ((entity instanceof Player _plr16 && _plr16.containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? ((VeldeniaModMenus.MenuAccessor) _plr16.containerMenu).getSlots().get(7)
										.getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0))) {
			// Slot 0 is copied only if its stack has a nonzero level of veldenia:ben_ming_gu or
			// veldenia:lian_gu_shi_bao_liu. Without either enchantment it is not copied and is
			// only cleared further down. Both keys are resolved with the OrThrow lookups, so an
			// enchantment missing from the registry throws here instead of reading as level 0. The
			// != 0 ? 1 : 0 then == 1 form is a plain boolean test of the level.
			if ((((entity instanceof Player _plr18 && _plr18.containerMenu instanceof VeldeniaModMenus.MenuAccessor
					? ((VeldeniaModMenus.MenuAccessor) _plr18.containerMenu).getSlots().get(0).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT)
							.getOrThrow(net.minecraft.resources.ResourceKey.create(
									net.minecraft.core.registries.Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr22
							&& _plr22.containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? (((VeldeniaModMenus.MenuAccessor) _plr22.containerMenu).getSlots()
											.get(0)).getItem()
									: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT)
									.getOrThrow(net.minecraft.resources.ResourceKey.create(
											net.minecraft.core.registries.Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))) {
				// Repeats the player and menu test so that the MenuAccessor cast and the inventory
				// call have a typed player. Outside such a menu, nothing is copied.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					// The stack is copied, so slot 10 gets its own stack rather than sharing the
					// one in slot 0 that is cleared later.
					ItemStack _setstack = (entity instanceof Player _plrCldSet4
							&& _plrCldSet4.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _plrCldSet4.containerMenu).getSlots().get(0)
									.getItem()
							: ItemStack.EMPTY).copy();
					// The count is read back from slot 0 through getAmountInGUISlot. After the
					// layout check it is 1, the same count the copy already carries.
					_setstack
							.setCount(getAmountInGUISlot(entity, 0));
					// Whatever slot 10 held before, for example a stack an earlier call put there,
					// is copied into the player's inventory before the set below overwrites the
					// slot. An empty slot 10 hands over an empty copy, which adds nothing.
					_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(10).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(10)
							.set(_setstack);
					// Sends the changed slot contents of the open menu to the client right after
					// this slot changes.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same two-enchantment test for the wooden sword in slot 1. Its target is slot 11,
			// following the rule target equals source plus ten.
			if ((((entity instanceof Player _plr34 && _plr34.containerMenu instanceof VeldeniaModMenus.MenuAccessor
					? ((VeldeniaModMenus.MenuAccessor) _plr34.containerMenu).getSlots().get(1).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT)
							.getOrThrow(net.minecraft.resources.ResourceKey.create(
									net.minecraft.core.registries.Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr38
							&& _plr38.containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? (((VeldeniaModMenus.MenuAccessor) _plr38.containerMenu).getSlots()
											.get(1)).getItem()
									: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT)
									.getOrThrow(net.minecraft.resources.ResourceKey.create(
											net.minecraft.core.registries.Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					// Copy, count, return and set steps match the slot 0 block, with source 1 and
					// target 11.
					ItemStack _setstack = (entity instanceof Player _plrCldSet7
							&& _plrCldSet7.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _plrCldSet7.containerMenu).getSlots().get(1)
									.getItem()
							: ItemStack.EMPTY).copy();
					_setstack
							.setCount(getAmountInGUISlot(entity, 1));
					// Slot 11's previous stack goes to the player's inventory first, so the sword
					// copy does not replace it outright.
					_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(11).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(11)
							.set(_setstack);
					// Each copied slot triggers its own broadcast, separate from the single
					// broadcast after the clearing step.
					_player.containerMenu.broadcastChanges();
				}
			}
			// The SHEXINGU in slot 2 goes through the same enchantment test and is copied into
			// slot 12.
			if ((((entity instanceof Player _plr50 && _plr50.containerMenu instanceof VeldeniaModMenus.MenuAccessor
					? ((VeldeniaModMenus.MenuAccessor) _plr50.containerMenu).getSlots().get(2).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT)
							.getOrThrow(net.minecraft.resources.ResourceKey.create(
									net.minecraft.core.registries.Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr54
							&& _plr54.containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? (((VeldeniaModMenus.MenuAccessor) _plr54.containerMenu).getSlots()
											.get(2)).getItem()
									: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT)
									.getOrThrow(net.minecraft.resources.ResourceKey.create(
											net.minecraft.core.registries.Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					ItemStack _setstack = (entity instanceof Player _plrCldSet12
							&& _plrCldSet12.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _plrCldSet12.containerMenu).getSlots().get(2)
									.getItem()
							: ItemStack.EMPTY).copy();
					// As for the other slots, the count comes from getAmountInGUISlot on the
					// source index, here 2.
					_setstack
							.setCount(getAmountInGUISlot(entity, 2));
					// Slot 12's old contents go back to the inventory before the new copy is
					// placed.
					_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(12).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(12)
							.set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 3 maps to slot 13. Slots 4 to 7 below map the same way to slots 14 to 17.
			if ((((entity instanceof Player _plr66 && _plr66.containerMenu instanceof VeldeniaModMenus.MenuAccessor
					? ((VeldeniaModMenus.MenuAccessor) _plr66.containerMenu).getSlots().get(3).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT)
							.getOrThrow(net.minecraft.resources.ResourceKey.create(
									net.minecraft.core.registries.Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr70
							&& _plr70.containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? (((VeldeniaModMenus.MenuAccessor) _plr70.containerMenu).getSlots()
											.get(3)).getItem()
									: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT)
									.getOrThrow(net.minecraft.resources.ResourceKey.create(
											net.minecraft.core.registries.Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					ItemStack _setstack = (entity instanceof Player _plrCldSet17
							&& _plrCldSet17.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _plrCldSet17.containerMenu).getSlots().get(3)
									.getItem()
							: ItemStack.EMPTY).copy();
					_setstack
							.setCount(getAmountInGUISlot(entity, 3));
					// As with the earlier targets, slot 13's old stack is returned to the
					// inventory before the set.
					_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(13).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(13)
							.set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 4 into slot 14, with the same enchantment keys and lookups as above.
			if ((((entity instanceof Player _plr82 && _plr82.containerMenu instanceof VeldeniaModMenus.MenuAccessor
					? ((VeldeniaModMenus.MenuAccessor) _plr82.containerMenu).getSlots().get(4).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT)
							.getOrThrow(net.minecraft.resources.ResourceKey.create(
									net.minecraft.core.registries.Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr86
							&& _plr86.containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? (((VeldeniaModMenus.MenuAccessor) _plr86.containerMenu).getSlots()
											.get(4)).getItem()
									: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT)
									.getOrThrow(net.minecraft.resources.ResourceKey.create(
											net.minecraft.core.registries.Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					ItemStack _setstack = (entity instanceof Player _plrCldSet22
							&& _plrCldSet22.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _plrCldSet22.containerMenu).getSlots().get(4)
									.getItem()
							: ItemStack.EMPTY).copy();
					_setstack
							.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(14).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(14)
							.set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 5 into slot 15.
			if ((((entity instanceof Player _plr98 && _plr98.containerMenu instanceof VeldeniaModMenus.MenuAccessor
					? ((VeldeniaModMenus.MenuAccessor) _plr98.containerMenu).getSlots().get(5).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT)
							.getOrThrow(net.minecraft.resources.ResourceKey.create(
									net.minecraft.core.registries.Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr102
							&& _plr102.containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? (((VeldeniaModMenus.MenuAccessor) _plr102.containerMenu).getSlots()
											.get(5)).getItem()
									: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT)
									.getOrThrow(net.minecraft.resources.ResourceKey.create(
											net.minecraft.core.registries.Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					ItemStack _setstack = (entity instanceof Player _plrCldSet27
							&& _plrCldSet27.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _plrCldSet27.containerMenu).getSlots().get(5)
									.getItem()
							: ItemStack.EMPTY).copy();
					_setstack
							.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(15).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(15)
							.set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 6 into slot 16.
			if ((((entity instanceof Player _plr114 && _plr114.containerMenu instanceof VeldeniaModMenus.MenuAccessor
					? ((VeldeniaModMenus.MenuAccessor) _plr114.containerMenu).getSlots().get(6).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT)
							.getOrThrow(net.minecraft.resources.ResourceKey.create(
									net.minecraft.core.registries.Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr118
							&& _plr118.containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? (((VeldeniaModMenus.MenuAccessor) _plr118.containerMenu).getSlots()
											.get(6)).getItem()
									: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT)
									.getOrThrow(net.minecraft.resources.ResourceKey.create(
											net.minecraft.core.registries.Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					ItemStack _setstack = (entity instanceof Player _plrCldSet32
							&& _plrCldSet32.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _plrCldSet32.containerMenu).getSlots().get(6)
									.getItem()
							: ItemStack.EMPTY).copy();
					_setstack
							.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(16).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(16)
							.set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 7 into slot 17, the last of the eight copies, all of which finish before any
			// source slot is cleared.
			if ((((entity instanceof Player _plr130 && _plr130.containerMenu instanceof VeldeniaModMenus.MenuAccessor
					? ((VeldeniaModMenus.MenuAccessor) _plr130.containerMenu).getSlots().get(7).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT)
							.getOrThrow(net.minecraft.resources.ResourceKey.create(
									net.minecraft.core.registries.Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr134
							&& _plr134.containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? (((VeldeniaModMenus.MenuAccessor) _plr134.containerMenu).getSlots()
											.get(7)).getItem()
									: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT)
									.getOrThrow(net.minecraft.resources.ResourceKey.create(
											net.minecraft.core.registries.Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					ItemStack _setstack = (entity instanceof Player _plrCldSet37
							&& _plrCldSet37.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _plrCldSet37.containerMenu).getSlots().get(7)
									.getItem()
							: ItemStack.EMPTY).copy();
					_setstack
							.setCount(getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(17).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(17)
							.set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Runs only after every copy into slots 10 to 17, because each copy reads its source
			// slot and would get an empty stack once that slot is cleared. Slots 0 to 7 are
			// emptied here. Slot 8 is left as it is.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
				((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(0).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(1)
						.set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(2)
						.set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(3)
						.set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(4)
						.set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(5)
						.set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(6)
						.set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(7)
						.set(ItemStack.EMPTY);
				// One broadcast after all eight clears sends the emptied slots to the client
				// together.
				_player.containerMenu.broadcastChanges();
			}
			{
				// The scoreboard comes from the entity's own level.
				Scoreboard _sc = entity.level().getScoreboard();
				// The objective is looked up by its literal name, which must match the name used
				// when creating it below.
				Objective _so = _sc.getObjective("中途加材料");
				// If the objective is absent, it is created as a dummy objective that renders
				// integers, with the same text as its display name. The set below then has an
				// objective to write to.
				if (_so == null)
					_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is keyed by the entity's scoreboard name through a name-only holder
				// and set to 0. getOrCreatePlayerScore adds the entry if the player had none.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
			}
			{
				// Each block scopes its own _setval, so the three resets can reuse the name.
				double _setval = 0;
				// Each write fetches the attachment again with getData. markSyncDirty follows
				// every field write, once per field rather than once at the end.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				double _setval = 0;
				// lg_ke is reset to 0 the same way as LianGuJinDu.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				double _setval = 287;
				// GuFang is set to the fixed value 287, unlike the two fields above, which go to
				// 0.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// The effect is added only on the server side. The arguments give a duration of 2
			// ticks, amplifier 1, and false for the ambient and visible flags. It lasts a tenth of
			// a second at 20 ticks per second and shows no particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(
						new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in the given slot of the entity's open MenuAccessor menu. It returns
	 * 0 when the entity is not a player, when the menu is another type, or when the slot yields
	 * null. execute uses it for the exact-count layout checks and for the count of each copy, and
	 * an empty slot gives 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
			// The slot id goes straight to getSlots().get, so the caller must pass an index the
			// menu defines.
			ItemStack stack = ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(sltid)
					.getItem();
			// The null test covers a slot whose getItem returns null. ItemStack.EMPTY passes it
			// and reports count 0.
			if (stack != null)
				return stack.getCount();
		}
		// Reached for a non-player entity, a menu that is not a MenuAccessor, or a null stack.
		return 0;
	}
}
