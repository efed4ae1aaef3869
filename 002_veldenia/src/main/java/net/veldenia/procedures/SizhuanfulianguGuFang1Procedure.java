/*
 * Runs one crafting step in a custom menu. It fires only when the player's LianGu flag is off and
 * the menu holds an exact layout: the recipe item in slot 8, one FULIAN_GU_3 in slot 0, one
 * FULIAN_GU_2 in each of slots 1 and 2, and slots 3 to 7 empty. It then walks inputs 0 to 7. Any
 * input carrying either of two mod enchantments is copied to the slot ten higher, and that slot's
 * old contents go back to the player. After that it clears the inputs, zeroes two scoreboard
 * objectives and two player variables, sets GuFang, and applies a short LGKE effect on the server.
 * Slot counts come from getAmountInGUISlot, and item reads use inline casts of the same open menu.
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
 * Holds no fields, so every call reads all it needs from the entity, its open menu and the world
 * passed in.
 */
public class SizhuanfulianguGuFang1Procedure {
	/**
	 * Takes the world for the enchantment registry lookups and the acting entity. If the entity is
	 * not a player, or its open container is not a MenuAccessor, every slot read falls back to
	 * ItemStack.EMPTY. The slot 8 recipe test then fails and nothing changes.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity has no data or menu, so the call ends before getData would be invoked on
		// null.
		if (entity == null)
			return;
		// The whole step depends on LianGu being false; when it is true nothing is checked or
		// changed. The counts below must match exactly. For example, two FULIAN_GU_2 stacked in
		// slot 1 give a count of 2 and fail the == 1 test. Slots 3 to 7 must read as air and also
		// report count 0.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)) {
			// recipe in slot 8, one fulian gu 3 in slot 0, one fulian gu 2 in slots 1 and 2, slots 3 to 7 empty
			if ((((entity instanceof Player _plr
					? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
							? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(8)
									.getItem()
							: ItemStack.EMPTY)
					: ItemStack.EMPTY).getItem() == VeldeniaModItems.SIZHUANFULIANGU_GU_FANG.get())
					&& ((((entity instanceof Player _plr
							? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
									? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu)
											.getSlots().get(0))
											.getItem()
									: ItemStack.EMPTY)
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.FULIAN_GU_3.get())
							&& (getAmountInGUISlot(entity, 0) == 1)))
					&& ((((entity instanceof Player _plr
							? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
									? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu)
											.getSlots().get(1))
											.getItem()
									: ItemStack.EMPTY)
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.FULIAN_GU_2.get())
							&& (getAmountInGUISlot(entity, 1) == 1)))
					&& ((((entity instanceof Player _plr
							? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
									? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu)
											.getSlots().get(2))
											.getItem()
									: ItemStack.EMPTY)
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.FULIAN_GU_2.get())
							&& (getAmountInGUISlot(entity, 2) == 1)))
					&& ((((entity instanceof Player _plr
							? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
									? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu)
											.getSlots().get(3))
											.getItem()
									: ItemStack.EMPTY)
							: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
							&& (getAmountInGUISlot(entity, 3) == 0)))
					&& ((((entity instanceof Player _plr
							? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
									? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu)
											.getSlots().get(4))
											.getItem()
									: ItemStack.EMPTY)
							: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
							&& (getAmountInGUISlot(entity, 4) == 0)))
					&& ((((entity instanceof Player _plr
							? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
									? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu)
											.getSlots().get(5))
											.getItem()
									: ItemStack.EMPTY)
							: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
							&& (getAmountInGUISlot(entity, 5) == 0)))
					&& ((((entity instanceof Player _plr
							? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
									? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu)
											.getSlots().get(6))
											.getItem()
									: ItemStack.EMPTY)
							: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
							&& (getAmountInGUISlot(entity, 6) == 0)))
					&& ((((entity instanceof Player _plr
							? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
									? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu)
											.getSlots().get(7))
											.getItem()
									: ItemStack.EMPTY)
							: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
							&& (getAmountInGUISlot(entity, 7) == 0))))) {
				// input stacks with ben_ming_gu or lian_gu_shi_bao_liu are copied to slot input + 10
				if (((((entity instanceof Player _plr
						? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
								? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu)
										.getSlots().get(0))
										.getItem()
								: ItemStack.EMPTY)
						: ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia" + ":" + "ben_ming_gu")))) != 0) ? 1
												: 0) == 1
						|| (((entity instanceof Player _plr
								? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
										? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu)
												.getSlots().get(0))
												.getItem()
										: ItemStack.EMPTY)
								: ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse(
														"veldenia" + ":" + "lian_gu_shi_bao_liu")))) != 0) ? 1
																: 0) == 1)) {
					// This runs when slot 0 has a nonzero level of ben_ming_gu or
					// lian_gu_shi_bao_liu. Both lookups above use getOrThrow, so both enchantment
					// keys must exist in the registry or the call throws before any slot changes.
					// The player and menu type test is repeated here to bind _menu for the writes.
					if (entity instanceof Player _plrCldRem
							&& _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// The stack is copied so that clearing slot 0 later does not empty the
						// preserved stack that is stored in slot 10.
						ItemStack _setstack = (entity instanceof Player _plr
								? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
										? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu)
												.getSlots().get(0))
												.getItem()
										: ItemStack.EMPTY)
								: ItemStack.EMPTY).copy();
						// The count is taken from the live slot, which the entry check fixed at 1,
						// so the preserved stack holds exactly one item.
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						// Whatever already sits in slot 10 is copied into the player's inventory
						// before it is overwritten, so a stack preserved on an earlier run is not
						// destroyed. If slot 10 is empty, the copy is empty and the inventory
						// gains nothing.
						_plrCldRem.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
						// Slot 10 is the target for input 0; throughout this method, input n maps
						// to slot n + 10.
						_menu.getSlots().get(10).set(_setstack);
						// Sends the changed slots to the client so its view of the menu matches
						// the server after the swap.
						_plrCldRem.containerMenu.broadcastChanges();
					}
				}
				// Does the same for input slot 1 into slot 11. Like every preservation block, it
				// must run before the clearing blocks further down, or the source slot would
				// already be empty when copied.
				if (((((entity instanceof Player _plr
						? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
								? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu)
										.getSlots().get(1))
										.getItem()
								: ItemStack.EMPTY)
						: ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia" + ":" + "ben_ming_gu")))) != 0) ? 1
												: 0) == 1
						|| (((entity instanceof Player _plr
								? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
										? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu)
												.getSlots().get(1))
												.getItem()
										: ItemStack.EMPTY)
								: ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse(
														"veldenia" + ":" + "lian_gu_shi_bao_liu")))) != 0) ? 1
																: 0) == 1)) {
					if (entity instanceof Player _plrCldRem
							&& _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// Copies input slot 1 so that the later clear of slot 1 leaves this stack
						// intact.
						ItemStack _setstack = (entity instanceof Player _plr
								? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
										? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu)
												.getSlots().get(1))
												.getItem()
										: ItemStack.EMPTY)
								: ItemStack.EMPTY).copy();
						// The count equals slot 1's current count, which is 1 under the entry
						// check.
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						// Whatever was in slot 11 returns to the player's inventory before slot 11
						// is replaced.
						_plrCldRem.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
						_menu.getSlots().get(11).set(_setstack);
						// Syncs the slot 11 change to the client.
						_plrCldRem.containerMenu.broadcastChanges();
					}
				}
				// Handles input slot 2 into slot 12 in the same order: copy the input, return the
				// old target contents, overwrite, sync.
				if (((((entity instanceof Player _plr
						? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
								? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu)
										.getSlots().get(2))
										.getItem()
								: ItemStack.EMPTY)
						: ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia" + ":" + "ben_ming_gu")))) != 0) ? 1
												: 0) == 1
						|| (((entity instanceof Player _plr
								? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
										? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu)
												.getSlots().get(2))
												.getItem()
										: ItemStack.EMPTY)
								: ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse(
														"veldenia" + ":" + "lian_gu_shi_bao_liu")))) != 0) ? 1
																: 0) == 1)) {
					if (entity instanceof Player _plrCldRem
							&& _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plr
								? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
										? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu)
												.getSlots().get(2))
												.getItem()
										: ItemStack.EMPTY)
								: ItemStack.EMPTY).copy();
						// The count comes from slot 2, which the entry check fixed at 1.
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						// The old slot 12 contents go to the player's inventory first so they are
						// not lost.
						_plrCldRem.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
						_menu.getSlots().get(12).set(_setstack);
						_plrCldRem.containerMenu.broadcastChanges();
					}
				}
				// Handles input slot 3 into slot 13, using the same two-enchantment test as the
				// other inputs.
				if (((((entity instanceof Player _plr
						? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
								? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu)
										.getSlots().get(3))
										.getItem()
								: ItemStack.EMPTY)
						: ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia" + ":" + "ben_ming_gu")))) != 0) ? 1
												: 0) == 1
						|| (((entity instanceof Player _plr
								? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
										? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu)
												.getSlots().get(3))
												.getItem()
										: ItemStack.EMPTY)
								: ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse(
														"veldenia" + ":" + "lian_gu_shi_bao_liu")))) != 0) ? 1
																: 0) == 1)) {
					if (entity instanceof Player _plrCldRem
							&& _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plr
								? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
										? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu)
												.getSlots().get(3))
												.getItem()
										: ItemStack.EMPTY)
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						// Returns the previous slot 13 contents to the player before the
						// overwrite.
						_plrCldRem.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
						_menu.getSlots().get(13).set(_setstack);
						_plrCldRem.containerMenu.broadcastChanges();
					}
				}
				// Handles input slot 4 into slot 14, following the same copy, return, overwrite
				// and sync steps.
				if (((((entity instanceof Player _plr
						? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
								? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu)
										.getSlots().get(4))
										.getItem()
								: ItemStack.EMPTY)
						: ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia" + ":" + "ben_ming_gu")))) != 0) ? 1
												: 0) == 1
						|| (((entity instanceof Player _plr
								? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
										? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu)
												.getSlots().get(4))
												.getItem()
										: ItemStack.EMPTY)
								: ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse(
														"veldenia" + ":" + "lian_gu_shi_bao_liu")))) != 0) ? 1
																: 0) == 1)) {
					if (entity instanceof Player _plrCldRem
							&& _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plr
								? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
										? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu)
												.getSlots().get(4))
												.getItem()
										: ItemStack.EMPTY)
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						// Returns the previous slot 14 contents to the player before the
						// overwrite.
						_plrCldRem.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
						_menu.getSlots().get(14).set(_setstack);
						_plrCldRem.containerMenu.broadcastChanges();
					}
				}
				// Handles input slot 5 into slot 15.
				if (((((entity instanceof Player _plr
						? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
								? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu)
										.getSlots().get(5))
										.getItem()
								: ItemStack.EMPTY)
						: ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia" + ":" + "ben_ming_gu")))) != 0) ? 1
												: 0) == 1
						|| (((entity instanceof Player _plr
								? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
										? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu)
												.getSlots().get(5))
												.getItem()
										: ItemStack.EMPTY)
								: ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse(
														"veldenia" + ":" + "lian_gu_shi_bao_liu")))) != 0) ? 1
																: 0) == 1)) {
					if (entity instanceof Player _plrCldRem
							&& _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plr
								? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
										? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu)
												.getSlots().get(5))
												.getItem()
										: ItemStack.EMPTY)
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						// Returns the previous slot 15 contents to the player before the
						// overwrite.
						_plrCldRem.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
						_menu.getSlots().get(15).set(_setstack);
						_plrCldRem.containerMenu.broadcastChanges();
					}
				}
				// Handles input slot 6 into slot 16.
				if (((((entity instanceof Player _plr
						? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
								? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu)
										.getSlots().get(6))
										.getItem()
								: ItemStack.EMPTY)
						: ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia" + ":" + "ben_ming_gu")))) != 0) ? 1
												: 0) == 1
						|| (((entity instanceof Player _plr
								? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
										? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu)
												.getSlots().get(6))
												.getItem()
										: ItemStack.EMPTY)
								: ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse(
														"veldenia" + ":" + "lian_gu_shi_bao_liu")))) != 0) ? 1
																: 0) == 1)) {
					if (entity instanceof Player _plrCldRem
							&& _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plr
								? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
										? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu)
												.getSlots().get(6))
												.getItem()
										: ItemStack.EMPTY)
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						// Returns the previous slot 16 contents to the player before the
						// overwrite.
						_plrCldRem.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
						_menu.getSlots().get(16).set(_setstack);
						_plrCldRem.containerMenu.broadcastChanges();
					}
				}
				// Handles input slot 7 into slot 17, the highest slot index this method writes.
				if (((((entity instanceof Player _plr
						? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
								? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu)
										.getSlots().get(7))
										.getItem()
								: ItemStack.EMPTY)
						: ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia" + ":" + "ben_ming_gu")))) != 0) ? 1
												: 0) == 1
						|| (((entity instanceof Player _plr
								? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
										? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu)
												.getSlots().get(7))
												.getItem()
										: ItemStack.EMPTY)
								: ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse(
														"veldenia" + ":" + "lian_gu_shi_bao_liu")))) != 0) ? 1
																: 0) == 1)) {
					if (entity instanceof Player _plrCldRem
							&& _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plr
								? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor 
										? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu)
												.getSlots().get(7))
												.getItem()
										: ItemStack.EMPTY)
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						// Returns the previous slot 17 contents to the player before the
						// overwrite.
						_plrCldRem.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
						_menu.getSlots().get(17).set(_setstack);
						_plrCldRem.containerMenu.broadcastChanges();
					}
				}
				// Consumes the inputs only after every preservation block above has copied from
				// them. Moving these clears earlier would leave empty stacks to preserve. Slot 8,
				// holding the recipe item, is not cleared here, so the recipe stays in the menu.
				// Slots 10 to 17 change only through the preservation copies.
				if (entity instanceof Player _plrCldRem
						&& _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(0).set(ItemStack.EMPTY);
					_plrCldRem.containerMenu.broadcastChanges();
				}
				// Clears input slot 1, which held one FULIAN_GU_2.
				if (entity instanceof Player _plrCldRem
						&& _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(1).set(ItemStack.EMPTY);
					_plrCldRem.containerMenu.broadcastChanges();
				}
				// Clears input slot 2, which held the second FULIAN_GU_2.
				if (entity instanceof Player _plrCldRem
						&& _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(2).set(ItemStack.EMPTY);
					_plrCldRem.containerMenu.broadcastChanges();
				}
				// Slots 3 to 7 are also set to ItemStack.EMPTY, matching the layout the entry
				// check required.
				if (entity instanceof Player _plrCldRem
						&& _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(3).set(ItemStack.EMPTY);
					_plrCldRem.containerMenu.broadcastChanges();
				}
				if (entity instanceof Player _plrCldRem
						&& _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(4).set(ItemStack.EMPTY);
					_plrCldRem.containerMenu.broadcastChanges();
				}
				if (entity instanceof Player _plrCldRem
						&& _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(5).set(ItemStack.EMPTY);
					_plrCldRem.containerMenu.broadcastChanges();
				}
				if (entity instanceof Player _plrCldRem
						&& _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(6).set(ItemStack.EMPTY);
					_plrCldRem.containerMenu.broadcastChanges();
				}
				// This is the last input cleared. Each clear is followed by its own broadcast, so
				// the client sees each slot emptied.
				if (entity instanceof Player _plrCldRem
						&& _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(7).set(ItemStack.EMPTY);
					_plrCldRem.containerMenu.broadcastChanges();
				}
				// Resets the first of two scoreboard counters to 0. The score is keyed by the
				// entity's scoreboard name, not by the entity object.
				Entity _ent = entity;
				{
					// The scoreboard comes from the entity's own level, so the reset applies in
					// whichever level the player is in.
					Scoreboard _sc = _ent.level().getScoreboard();
					// The objective is looked up by its literal name on each call.
					Objective _so = _sc.getObjective("中途加材料1");
					// If the objective is missing, it is created as a dummy objective shown as an
					// integer. This way the reset works in a world where the objective was never
					// defined, and later calls reuse it.
					if (_so == null)
						_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					// getOrCreatePlayerScore adds an entry when the holder has none, so after this
					// line the player's score on this objective is 0 either way.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				// Applies the same find-or-create and reset to the second objective. Both are
				// zeroed alongside the player variables below.
				Entity _ent2 = entity;
				{
					Scoreboard _sc = _ent2.level().getScoreboard();
					Objective _so = _sc.getObjective("中途加材料2");
					if (_so == null)
						_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent2.getScoreboardName()), _so).set(0);
				}
				{
					// Fetches the player's attached variables. Each of the following blocks
					// fetches them again, changes one field and calls markSyncDirty so the change
					// is flagged for syncing.
					VeldeniaModVariables.PlayerVariables _vars = entity
							.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// LianGuJinDu starts again at 0 when the recipe matches.
					_vars.LianGuJinDu = 0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity
							.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// lg_ke is reset to 0 in the same way as LianGuJinDu.
					_vars.lg_ke = 0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity
							.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// GuFang receives the fixed value 593, and this method writes it only when the
					// full slot layout matched.
					_vars.GuFang = 593;
					// Flags the GuFang change for syncing, as the two blocks above do for their
					// fields.
					_vars.markSyncDirty();
				}
				// The effect is added only on the server and only to living entities. It lasts 2
				// ticks at amplifier 1 (level II), with both the ambient and visible flags false.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the stack count in slot sltid of the player's open MenuAccessor menu. It returns 0
	 * when the entity is not a player or a different container is open. For example, an empty slot
	 * and a missing menu both yield 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// This uses the same player and menu type test as the inline reads in execute, so each
		// count comes from the menu whose item was compared.
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
			// The slot's stack is read directly, without copying, since only its count is needed.
			ItemStack stack = (((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots()
					.get(sltid)).getItem();
			// A null stack is treated as count 0. ItemStack.EMPTY itself reports 0, which is why
			// the slot 3 to 7 checks pass for empty slots.
			if (stack != null)
				return stack.getCount();
		}
		// This is the shared fallback for non-players, other menus and null stacks.
		return 0;
	}
}
