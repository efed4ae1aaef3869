/*
 * Checks a player's open mod menu for one fixed arrangement of items and, when it matches,
 * consumes the inputs and resets a set of per-player progress values. execute reads slots 0 to 8
 * through the menu's slot list and uses getAmountInGUISlot for counts. Every slot read repeats the
 * same Player and MenuAccessor test, so a non-player entity or a different open menu sees every
 * slot as empty and fails the slot 8 check. On a match the steps run in a fixed order: enchanted
 * inputs are copied to output slots 10 to 17, inputs 0 to 7 are cleared, two scoreboard scores are
 * zeroed, the player variables are rewritten and synced, and a short LGKE effect is applied on the
 * server.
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
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds no state; each call reads the live menu and player data. A second call on the same menu
 * straight after a successful one fails the guard, because the first call emptied slots 0 to 2.
 */
public class ShuiHuGu5GuFang1Procedure {
	/**
	 * world is used only to reach the enchantment registry, so it must be non-null once the guard
	 * passes. The menu must expose at least 18 slots, since indexes up to 17 are read with
	 * List.get.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before getData or any slot is touched; every later step assumes a
		// non-null entity.
		if (entity == null)
			return;
		// One chain of && terms, evaluated left to right and stopping at the first false. LianGu
		// must be false, and slot 8 must hold the SHUI_HU_GU_5_GU_FANG item at any count. Slots 0
		// and 2 must each hold exactly one SHUI_HU_GU and slot 1 exactly one SHUI_BI_GU. Slots 3
		// to 7 must be empty, meaning the air item with count 0. For example, two SHUI_HU_GU in
		// slot 0 make getAmountInGUISlot return 2, so the whole guard is false and nothing below
		// runs. LianGu is only read here, never changed.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
						.LianGu)
				&& (((entity instanceof Player _plr
						&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
								? (((VeldeniaModMenus.MenuAccessor) (_plr.containerMenu))
										.getSlots().get(8))
										.getItem()
								: ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.SHUI_HU_GU_5_GU_FANG
												.get())
				&& (((entity instanceof Player _plr
						&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
								? (((VeldeniaModMenus.MenuAccessor) (_plr.containerMenu))
										.getSlots().get(0))
										.getItem()
								: ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.SHUI_HU_GU
												.get()
								&& ShuiHuGu5GuFang1Procedure
										.getAmountInGUISlot(entity, 0) == 1)
						&& (((entity instanceof Player _plr
								&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
										? (((VeldeniaModMenus.MenuAccessor) (_plr.containerMenu))
												.getSlots().get(1))
												.getItem()
										: ItemStack.EMPTY)
												.getItem() == VeldeniaModItems.SHUI_BI_GU
														.get()
										&& ShuiHuGu5GuFang1Procedure
												.getAmountInGUISlot(
														entity, 1) == 1)
						&& (((entity instanceof Player _plr
								&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
										? (((VeldeniaModMenus.MenuAccessor) (_plr.containerMenu))
												.getSlots().get(2))
												.getItem()
										: ItemStack.EMPTY)
												.getItem() == VeldeniaModItems.SHUI_HU_GU
														.get()
										&& ShuiHuGu5GuFang1Procedure
												.getAmountInGUISlot(
														entity, 2) == 1)
						&& (((entity instanceof Player _plr
								&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
										? (((VeldeniaModMenus.MenuAccessor) (_plr.containerMenu))
												.getSlots().get(3))
												.getItem()
										: ItemStack.EMPTY)
												.getItem() == Blocks.AIR
												.asItem()
												&& ShuiHuGu5GuFang1Procedure
														.getAmountInGUISlot(
																entity, 3) == 0)
						&& (((entity instanceof Player _plr
								&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
										? (((VeldeniaModMenus.MenuAccessor) (_plr.containerMenu))
												.getSlots().get(4))
												.getItem()
										: ItemStack.EMPTY)
												.getItem() == Blocks.AIR
												.asItem()
												&& ShuiHuGu5GuFang1Procedure
														.getAmountInGUISlot(
																entity, 4) == 0)
						&& (((entity instanceof Player _plr
								&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
										? (((VeldeniaModMenus.MenuAccessor) (_plr.containerMenu))
												.getSlots().get(5))
												.getItem()
										: ItemStack.EMPTY)
												.getItem() == Blocks.AIR
												.asItem()
												&& ShuiHuGu5GuFang1Procedure
														.getAmountInGUISlot(
																entity, 5) == 0)
						&& (((entity instanceof Player _plr
								&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
										? (((VeldeniaModMenus.MenuAccessor) (_plr.containerMenu))
												.getSlots().get(6))
												.getItem()
										: ItemStack.EMPTY)
												.getItem() == Blocks.AIR
												.asItem()
												&& ShuiHuGu5GuFang1Procedure
														.getAmountInGUISlot(
																entity, 6) == 0)
						&& (((entity instanceof Player _plr
								&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
										? (((VeldeniaModMenus.MenuAccessor) (_plr.containerMenu))
												.getSlots().get(7))
												.getItem()
										: ItemStack.EMPTY)
												.getItem() == Blocks.AIR
												.asItem()
												&& ShuiHuGu5GuFang1Procedure
														.getAmountInGUISlot(
																entity, 7) == 0)) {
			// Inputs enchanted as bound or preserved are copied to the matching output slot (input + 10) before the inputs are cleared
			if ((((((entity instanceof Player _plr
					&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
							? (((VeldeniaModMenus.MenuAccessor) (_plr.containerMenu))
									.getSlots().get(0))
									.getItem()
							: ItemStack.EMPTY))
									.getEnchantmentLevel(world
											.registryAccess().lookupOrThrow(
													Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(
													Registries.ENCHANTMENT,
													ResourceLocation.parse(
															"veldenia:ben_ming_gu")))) != 0)
							? true
							: false) == true
					|| (((((entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
									? (((VeldeniaModMenus.MenuAccessor) (_plr.containerMenu))
											.getSlots().get(0))
											.getItem()
									: ItemStack.EMPTY))
											.getEnchantmentLevel(world
													.registryAccess()
													.lookupOrThrow(
															Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey
															.create(Registries.ENCHANTMENT,
																	ResourceLocation
																			.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
											? true
											: false) == true)
					if (entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// copy() gives an independent stack, so clearing slot 0 further down
						// leaves the output untouched. The copy must be taken before that clearing
						// block runs; in the reverse order it would copy an empty stack.
						ItemStack copiedStack = ((entity instanceof Player _plr
								&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
										? (((VeldeniaModMenus.MenuAccessor) (_plr.containerMenu))
												.getSlots().get(0))
												.getItem()
										: ItemStack.EMPTY)
												.copy();
						// The count is set to the slot's current count. The guard requires exactly
						// 1 in slot 0, so one item goes in and one item comes out.
						copiedStack.setCount(
								ShuiHuGu5GuFang1Procedure
										.getAmountInGUISlot(entity,
												0));
						// Whatever slot 10 held goes to the player's inventory first; nothing is merged. The
						// same input + 10 mapping gives 1 to 11, 2 to 12 and so on up to 7 to 17.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
						// set replaces the slot outright, so slot 10 ends up holding only the
						// copied input.
						_menu.getSlots().get(10)
								.set(copiedStack);
						// Sends the changed output slot and the player's inventory to the client
						// side of the open menu.
						_player.containerMenu
								.broadcastChanges();
					}
			// The same two-enchantment test is applied to slot 1, which the guard required to hold
			// one SHUI_BI_GU. Either enchantment at any non-zero level is enough. Each test
			// resolves both keys from the registry again, and getOrThrow fails if an id is not
			// registered.
			if ((((((entity instanceof Player _plr
					&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
							? (((VeldeniaModMenus.MenuAccessor) (_plr.containerMenu))
									.getSlots().get(1))
									.getItem()
							: ItemStack.EMPTY))
									.getEnchantmentLevel(world
											.registryAccess().lookupOrThrow(
													Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(
													Registries.ENCHANTMENT,
													ResourceLocation.parse(
															"veldenia:ben_ming_gu")))) != 0)
							? true
							: false) == true
					|| (((((entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
									? (((VeldeniaModMenus.MenuAccessor) (_plr.containerMenu))
											.getSlots().get(1))
											.getItem()
									: ItemStack.EMPTY))
											.getEnchantmentLevel(world
													.registryAccess()
													.lookupOrThrow(
															Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey
															.create(Registries.ENCHANTMENT,
																	ResourceLocation
																			.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
											? true
											: false) == true)
					if (entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// Input 1 maps to output 11 under the same +10 offset.
						ItemStack copiedStack = ((entity instanceof Player _plr
								&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
										? (((VeldeniaModMenus.MenuAccessor) (_plr.containerMenu))
												.getSlots().get(1))
												.getItem()
										: ItemStack.EMPTY)
												.copy();
						// The guard fixes slot 1 at count 1, so the output also receives a single
						// item.
						copiedStack.setCount(
								ShuiHuGu5GuFang1Procedure
										.getAmountInGUISlot(entity,
												1));
						// The previous contents of slot 11 go back to the player before the
						// overwrite, so they are not replaced silently.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
						// The output slot now holds the enchanted input copy alone.
						_menu.getSlots().get(11)
								.set(copiedStack);
						_player.containerMenu
								.broadcastChanges();
					}
			// Slot 2 is the second SHUI_HU_GU input. Its copy lands in slot 12, so the two
			// SHUI_HU_GU inputs never compete for the same output slot.
			if ((((((entity instanceof Player _plr
					&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
							? (((VeldeniaModMenus.MenuAccessor) (_plr.containerMenu))
									.getSlots().get(2))
									.getItem()
							: ItemStack.EMPTY))
									.getEnchantmentLevel(world
											.registryAccess().lookupOrThrow(
													Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(
													Registries.ENCHANTMENT,
													ResourceLocation.parse(
															"veldenia:ben_ming_gu")))) != 0)
							? true
							: false) == true
					|| (((((entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
									? (((VeldeniaModMenus.MenuAccessor) (_plr.containerMenu))
											.getSlots().get(2))
											.getItem()
									: ItemStack.EMPTY))
											.getEnchantmentLevel(world
													.registryAccess()
													.lookupOrThrow(
															Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey
															.create(Registries.ENCHANTMENT,
																	ResourceLocation
																			.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
											? true
											: false) == true)
					if (entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// The stack is read from slot 2 while that slot is still filled, ahead of
						// the clearing block.
						ItemStack copiedStack = ((entity instanceof Player _plr
								&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
										? (((VeldeniaModMenus.MenuAccessor) (_plr.containerMenu))
												.getSlots().get(2))
												.getItem()
										: ItemStack.EMPTY)
												.copy();
						// With the guard's count of 1, the copy holds one item.
						copiedStack.setCount(
								ShuiHuGu5GuFang1Procedure
										.getAmountInGUISlot(entity,
												2));
						// Return-then-overwrite order as before, this time for output slot 12.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
						_menu.getSlots().get(12)
								.set(copiedStack);
						_player.containerMenu
								.broadcastChanges();
					}
			// Slots 3 to 7 repeat the same test on whatever stack each slot holds at this moment,
			// keeping the +10 offset.
			if ((((((entity instanceof Player _plr
					&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
							? (((VeldeniaModMenus.MenuAccessor) (_plr.containerMenu))
									.getSlots().get(3))
									.getItem()
							: ItemStack.EMPTY))
									.getEnchantmentLevel(world
											.registryAccess().lookupOrThrow(
													Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(
													Registries.ENCHANTMENT,
													ResourceLocation.parse(
															"veldenia:ben_ming_gu")))) != 0)
							? true
							: false) == true
					|| (((((entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
									? (((VeldeniaModMenus.MenuAccessor) (_plr.containerMenu))
											.getSlots().get(3))
											.getItem()
									: ItemStack.EMPTY))
											.getEnchantmentLevel(world
													.registryAccess()
													.lookupOrThrow(
															Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey
															.create(Registries.ENCHANTMENT,
																	ResourceLocation
																			.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
											? true
											: false) == true)
					if (entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// Input 3 maps to output 13.
						ItemStack copiedStack = ((entity instanceof Player _plr
								&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
										? (((VeldeniaModMenus.MenuAccessor) (_plr.containerMenu))
												.getSlots().get(3))
												.getItem()
										: ItemStack.EMPTY)
												.copy();
						// The count comes from getAmountInGUISlot for slot 3, which reports 0 for
						// an empty slot.
						copiedStack.setCount(
								ShuiHuGu5GuFang1Procedure
										.getAmountInGUISlot(entity,
												3));
						// The old contents of slot 13 go to the player before the slot is
						// replaced.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
						_menu.getSlots().get(13)
								.set(copiedStack);
						_player.containerMenu
								.broadcastChanges();
					}
			// Same test for slot 4, with output at slot 14.
			if ((((((entity instanceof Player _plr
					&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
							? (((VeldeniaModMenus.MenuAccessor) (_plr.containerMenu))
									.getSlots().get(4))
									.getItem()
							: ItemStack.EMPTY))
									.getEnchantmentLevel(world
											.registryAccess().lookupOrThrow(
													Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(
													Registries.ENCHANTMENT,
													ResourceLocation.parse(
															"veldenia:ben_ming_gu")))) != 0)
							? true
							: false) == true
					|| (((((entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
									? (((VeldeniaModMenus.MenuAccessor) (_plr.containerMenu))
											.getSlots().get(4))
											.getItem()
									: ItemStack.EMPTY))
											.getEnchantmentLevel(world
													.registryAccess()
													.lookupOrThrow(
															Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey
															.create(Registries.ENCHANTMENT,
																	ResourceLocation
																			.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
											? true
											: false) == true)
					if (entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// A copy of slot 4 is taken before the clearing block.
						ItemStack copiedStack = ((entity instanceof Player _plr
								&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
										? (((VeldeniaModMenus.MenuAccessor) (_plr.containerMenu))
												.getSlots().get(4))
												.getItem()
										: ItemStack.EMPTY)
												.copy();
						copiedStack.setCount(
								ShuiHuGu5GuFang1Procedure
										.getAmountInGUISlot(entity,
												4));
						// Output slot 14 is handed back to the player first.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
						_menu.getSlots().get(14)
								.set(copiedStack);
						_player.containerMenu
								.broadcastChanges();
					}
			// Same test for slot 5, with output at slot 15.
			if ((((((entity instanceof Player _plr
					&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
							? (((VeldeniaModMenus.MenuAccessor) (_plr.containerMenu))
									.getSlots().get(5))
									.getItem()
							: ItemStack.EMPTY))
									.getEnchantmentLevel(world
											.registryAccess().lookupOrThrow(
													Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(
													Registries.ENCHANTMENT,
													ResourceLocation.parse(
															"veldenia:ben_ming_gu")))) != 0)
							? true
							: false) == true
					|| (((((entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
									? (((VeldeniaModMenus.MenuAccessor) (_plr.containerMenu))
											.getSlots().get(5))
											.getItem()
									: ItemStack.EMPTY))
											.getEnchantmentLevel(world
													.registryAccess()
													.lookupOrThrow(
															Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey
															.create(Registries.ENCHANTMENT,
																	ResourceLocation
																			.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
											? true
											: false) == true)
					if (entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// Slot 5 is copied while its stack is still in place.
						ItemStack copiedStack = ((entity instanceof Player _plr
								&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
										? (((VeldeniaModMenus.MenuAccessor) (_plr.containerMenu))
												.getSlots().get(5))
												.getItem()
										: ItemStack.EMPTY)
												.copy();
						copiedStack.setCount(
								ShuiHuGu5GuFang1Procedure
										.getAmountInGUISlot(entity,
												5));
						// The previous stack in slot 15 is returned before the overwrite.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
						_menu.getSlots().get(15)
								.set(copiedStack);
						_player.containerMenu
								.broadcastChanges();
					}
			// Same test for slot 6, with output at slot 16.
			if ((((((entity instanceof Player _plr
					&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
							? (((VeldeniaModMenus.MenuAccessor) (_plr.containerMenu))
									.getSlots().get(6))
									.getItem()
							: ItemStack.EMPTY))
									.getEnchantmentLevel(world
											.registryAccess().lookupOrThrow(
													Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(
													Registries.ENCHANTMENT,
													ResourceLocation.parse(
															"veldenia:ben_ming_gu")))) != 0)
							? true
							: false) == true
					|| (((((entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
									? (((VeldeniaModMenus.MenuAccessor) (_plr.containerMenu))
											.getSlots().get(6))
											.getItem()
									: ItemStack.EMPTY))
											.getEnchantmentLevel(world
													.registryAccess()
													.lookupOrThrow(
															Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey
															.create(Registries.ENCHANTMENT,
																	ResourceLocation
																			.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
											? true
											: false) == true)
					if (entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// Slot 6 is copied ahead of the clearing block.
						ItemStack copiedStack = ((entity instanceof Player _plr
								&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
										? (((VeldeniaModMenus.MenuAccessor) (_plr.containerMenu))
												.getSlots().get(6))
												.getItem()
										: ItemStack.EMPTY)
												.copy();
						copiedStack.setCount(
								ShuiHuGu5GuFang1Procedure
										.getAmountInGUISlot(entity,
												6));
						// The previous stack in slot 16 is returned before the overwrite.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
						_menu.getSlots().get(16)
								.set(copiedStack);
						_player.containerMenu
								.broadcastChanges();
					}
			// Same test for slot 7, the last input, with output at slot 17, the highest index this
			// method touches.
			if ((((((entity instanceof Player _plr
					&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
							? (((VeldeniaModMenus.MenuAccessor) (_plr.containerMenu))
									.getSlots().get(7))
									.getItem()
							: ItemStack.EMPTY))
									.getEnchantmentLevel(world
											.registryAccess().lookupOrThrow(
													Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(
													Registries.ENCHANTMENT,
													ResourceLocation.parse(
															"veldenia:ben_ming_gu")))) != 0)
							? true
							: false) == true
					|| (((((entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
									? (((VeldeniaModMenus.MenuAccessor) (_plr.containerMenu))
											.getSlots().get(7))
											.getItem()
									: ItemStack.EMPTY))
											.getEnchantmentLevel(world
													.registryAccess()
													.lookupOrThrow(
															Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey
															.create(Registries.ENCHANTMENT,
																	ResourceLocation
																			.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
											? true
											: false) == true)
					if (entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// Slot 7 is copied ahead of the clearing block.
						ItemStack copiedStack = ((entity instanceof Player _plr
								&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
										? (((VeldeniaModMenus.MenuAccessor) (_plr.containerMenu))
												.getSlots().get(7))
												.getItem()
										: ItemStack.EMPTY)
												.copy();
						copiedStack.setCount(
								ShuiHuGu5GuFang1Procedure
										.getAmountInGUISlot(entity,
												7));
						// Output slot 17 is handed back to the player before it is replaced.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
						_menu.getSlots().get(17)
								.set(copiedStack);
						_player.containerMenu
								.broadcastChanges();
					}
			// Clearing runs only after all eight copy steps, so each copy has already read its
			// input. Slot 8 and slots 10 to 17 are left as they are.
			if (entity instanceof Player _player
					&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				// Setting a slot to EMPTY discards its stack rather than returning it to the
				// player. Only the copies placed in the output slots survive.
				_menu.getSlots().get(0)
						.set(ItemStack.EMPTY);
				_menu.getSlots().get(1)
						.set(ItemStack.EMPTY);
				_menu.getSlots().get(2)
						.set(ItemStack.EMPTY);
				_menu.getSlots().get(3)
						.set(ItemStack.EMPTY);
				_menu.getSlots().get(4)
						.set(ItemStack.EMPTY);
				_menu.getSlots().get(5)
						.set(ItemStack.EMPTY);
				_menu.getSlots().get(6)
						.set(ItemStack.EMPTY);
				_menu.getSlots().get(7)
						.set(ItemStack.EMPTY);
				// One broadcast covers all eight cleared slots.
				_player.containerMenu
						.broadcastChanges();
			}
			// The two scoreboard blocks differ only in objective name. Each one looks the
			// objective up by name and creates it the first time it is missing.
			Entity _entity = entity;
			{
				// The scoreboard is taken from the entity's level, so these scores are stored
				// there and not in the player variables.
				Scoreboard scoreboard = _entity.level().getScoreboard();
				// Both the lookup and the create call use this name, so it alone decides which
				// objective is reused. The display literal below changes only the shown title.
				String objectiveName = "\u4E2D\u9014\u52A0\u6750\u65991";
				Objective objective = scoreboard.getObjective(objectiveName);
				// null means the objective does not exist yet. It is created once and found by
				// name on later calls.
				if (objective == null) {
					String objectiveDisplayName = "\u4E2D\u9014\u52A0\u6750\u65991";
					// With DUMMY criteria, the game never updates this score by itself; only
					// commands or code like this change it.
					ObjectiveCriteria targetCriteria = ObjectiveCriteria.DUMMY;
					Component displayNameComponent = Component
							.literal(objectiveDisplayName);
					// The INTEGER render type shows the score as a plain number.
					ObjectiveCriteria.RenderType renderType = ObjectiveCriteria.RenderType.INTEGER;
					// The true argument turns on automatic display updates, and null leaves the
					// number format at its default.
					objective = scoreboard.addObjective(objectiveName,
							targetCriteria, displayNameComponent, renderType,
							true, null);
				}
				// The score is keyed by the entity's scoreboard name, which for a player is the
				// player's name.
				String scoreHolderName = _entity.getScoreboardName();
				int scoreValue = 0;
				ScoreHolder scoreHolder = ScoreHolder
						.forNameOnly(scoreHolderName);
				// getOrCreatePlayerScore adds the entry if it is missing, and set then writes 0.
				// The score ends at 0 whether or not it existed before.
				scoreboard.getOrCreatePlayerScore(scoreHolder,
						objective).set(scoreValue);
			}
			// The second objective goes through the same steps, so both scores are zeroed on every
			// successful run.
			Entity _entity_1 = entity;
			{
				Scoreboard scoreboard = _entity_1.level().getScoreboard();
				// Only the last character differs from the first objective name.
				String objectiveName = "\u4E2D\u9014\u52A0\u6750\u65992";
				Objective objective = scoreboard.getObjective(objectiveName);
				if (objective == null) {
					String objectiveDisplayName = "\u4E2D\u9014\u52A0\u6750\u65992";
					ObjectiveCriteria targetCriteria = ObjectiveCriteria.DUMMY;
					Component displayNameComponent = Component
							.literal(objectiveDisplayName);
					ObjectiveCriteria.RenderType renderType = ObjectiveCriteria.RenderType.INTEGER;
					objective = scoreboard.addObjective(objectiveName,
							targetCriteria, displayNameComponent, renderType,
							true, null);
				}
				String scoreHolderName = _entity_1.getScoreboardName();
				int scoreValue = 0;
				ScoreHolder scoreHolder = ScoreHolder
						.forNameOnly(scoreHolderName);
				// This score is also reset to 0, created first if it is absent.
				scoreboard.getOrCreatePlayerScore(scoreHolder,
						objective).set(scoreValue);
			}
			{
				// The fields of the attached player variables are written in place on the object
				// getData returns.
				VeldeniaModVariables.PlayerVariables _vars = entity
						.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGuJinDu and lg_ke both go back to 0.0.
				_vars.LianGuJinDu = 0.0;
				_vars.lg_ke = 0.0;
				// GuFang is set to the fixed value 434.0 on every successful run, overwriting any
				// earlier value.
				_vars.GuFang = 434.0;
				// Called after all three writes, so a single sync request covers them.
				_vars.markSyncDirty();
			}
			// The effect is added only on the server side. MobEffectInstance(LGKE, 2, 1, false,
			// false) lasts 2 ticks at amplifier 1, which is level II, is not ambient and shows no
			// particles.
			if (entity instanceof LivingEntity _livingEntity
					&& !_livingEntity.level().isClientSide())
				_livingEntity.addEffect(new MobEffectInstance(
						VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in slot sltid of the player's open MenuAccessor menu. It returns 0
	 * for a non-player, a different menu, a null stack or an empty slot, since an empty stack
	 * reports count 0. sltid must be a valid index into getSlots().
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// This repeats the type test used in execute, so both methods agree on when a menu counts
		// as present.
		if (entity instanceof Player _plr
				&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
			ItemStack stk = ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(sltid)
					.getItem();
			// The null check lets a missing stack count as 0 instead of throwing.
			return stk != null ? stk.getCount() : 0;
		}
		// A non-player entity, or any other open menu, counts every slot as 0.
		return 0;
	}
}
