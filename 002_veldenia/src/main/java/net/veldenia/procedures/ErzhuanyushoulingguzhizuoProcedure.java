/*
 * Runs one crafting step in a custom menu. It requires that the player's LianGu flag is false,
 * that slot 8 holds the ERZHUANYUSHOULINGGUGUFANG item, that slots 0 to 2 each hold exactly one
 * YU_SHOU_LING_GU, and that slots 3 to 7 are empty. Control passes down a ladder of nested checks,
 * one per slot, and a failing check ends the call with nothing changed. Once every check passes,
 * inputs carrying either of two enchantments are copied to slots 10 to 17, slots 0 to 7 are
 * cleared, a scoreboard score and three player variables are reset, and a short LGKE effect is
 * applied. getAmountInGUISlot supplies each stack count read along the way.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds no state of its own. Every read and write goes through the entity's open menu, its
 * attached PLAYER_VARIABLES data and the level's scoreboard.
 */
public class ErzhuanyushoulingguzhizuoProcedure {
	/**
	 * world is used only to reach the enchantment registry, and entity must be the player who has
	 * the menu open. Nothing is returned, so a caller sees the outcome only through changed slots,
	 * variables, score and effect.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before any data is read.
		if (entity == null)
			return;
		// The whole step runs only while LianGu is false; with it set, the call does nothing.
		// Nothing in this method changes LianGu itself.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)) {
			// Recipe: gu recipe in slot 8, one YU_SHOU_LING_GU in each of slots 0-2, slots 3-7 empty
			if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(8).getItem()
					: ItemStack.EMPTY).getItem() == VeldeniaModItems.ERZHUANYUSHOULINGGUGUFANG.get()) {
				// Every slot test repeats the Player and MenuAccessor pattern match. When that
				// match fails, the ternary yields ItemStack.EMPTY, whose item is air, so the item
				// comparison is false and the ladder stops. Item identity and count must both
				// hold, so a stack of 2 in slot 0 fails here even though the item matches.
				if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(0).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_SHOU_LING_GU.get()
						&& getAmountInGUISlot(entity, 0) == 1) {
					// Same test for slot 1: exactly one YU_SHOU_LING_GU, no more and no fewer.
					if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(1).getItem()
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_SHOU_LING_GU.get()
							&& getAmountInGUISlot(entity, 1) == 1) {
						// Same test for slot 2. This is the last input slot that must be filled.
						if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(2).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_SHOU_LING_GU.get()
								&& getAmountInGUISlot(entity, 2) == 1) {
							// Slots 3 to 7 must be empty. An empty stack reports air as its item
							// and a count of 0, and both conditions are required, so a single
							// leftover item in any of these slots blocks the whole step.
							if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(3).getItem()
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0) {
								// Slot 4 must be empty, tested the same way as slot 3.
								if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(4).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0) {
									// Slot 5 must be empty, tested the same way.
									if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
											? _menu.getSlots().get(5).getItem()
											: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0) {
										// Slot 6 must be empty, tested the same way.
										if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
												? _menu.getSlots().get(6).getItem()
												: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0) {
											// Last guard. Passing it commits the step, and no
											// later check can roll back a slot change that
											// follows.
											if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
													? _menu.getSlots().get(7).getItem()
													: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0) {
												// Input stacks that are bound or marked to be kept are copied to slots 10-17
												if (new Object() {
													// Local helper, created anew for each test. It
													// resolves the enchantment key through the world's
													// registry access and returns the stack's level of
													// that enchantment, which is 0 when the stack does
													// not have it. getOrThrow throws if the key is not
													// registered, and that would end the call partway
													// through.
													public int getEnchantmentLevel(ItemStack stack, ResourceKey<Enchantment> enchantment) {
														Holder<Enchantment> enchantmentHolder = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(enchantment);
														return stack.getEnchantmentLevel(enchantmentHolder);
													}
												}.getEnchantmentLevel(
														entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
																? _menu.getSlots().get(0).getItem()
																: ItemStack.EMPTY,
														ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))) != 0d
														|| new Object() {
															// The second enchantment is read only when the first
															// reads 0, because || short-circuits. Either
															// enchantment being present is enough to copy the
															// stack.
															public int getEnchantmentLevel(ItemStack stack, ResourceKey<Enchantment> enchantment) {
																Holder<Enchantment> enchantmentHolder = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(enchantment);
																return stack.getEnchantmentLevel(enchantmentHolder);
															}
														}.getEnchantmentLevel(
																entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
																		? _menu.getSlots().get(0).getItem()
																		: ItemStack.EMPTY,
																ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))) != 0d) {
													// The copy runs only if the open menu is still a
													// MenuAccessor; otherwise this slot is skipped with
													// no message.
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenu) {
														// copy() keeps the stack placed in slot 10 separate
														// from the one in slot 0, which is set to empty
														// further down. Without it, both slots would refer
														// to one object.
														ItemStack _setstack = (entity instanceof Player _plrCldItemH6 && _plrCldItemH6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuH6
																? _menuH6.getSlots().get(0).getItem()
																: ItemStack.EMPTY).copy();
														// The count is read again from slot 0, and by the
														// earlier checks it is 1 here. For example, one
														// YU_SHOU_LING_GU with either enchantment in slot 0
														// puts a stack of 1 into slot 10.
														_setstack.setCount(getAmountInGUISlot(entity, 0));
														// Whatever already sits in slot 10 is handed to the
														// player's inventory first, so the overwrite on the
														// next line does not delete it.
														_player.getInventory().placeItemBackInInventory(_guiMenu.getSlots().get(10).getItem().copy());
														_guiMenu.getSlots().get(10).set(_setstack);
														// broadcastChanges pushes the changed slot contents
														// out to the client's copy of the menu.
														_player.containerMenu.broadcastChanges();
													}
												}
												// Slot 1 follows the same pattern and is copied into
												// slot 11. The offset of 10 between source slot and
												// target slot holds for each of slots 0 to 7.
												if (new Object() {
													public int getEnchantmentLevel(ItemStack stack, ResourceKey<Enchantment> enchantment) {
														Holder<Enchantment> enchantmentHolder = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(enchantment);
														return stack.getEnchantmentLevel(enchantmentHolder);
													}
												}.getEnchantmentLevel(
														entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
																? _menu.getSlots().get(1).getItem()
																: ItemStack.EMPTY,
														ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))) != 0d
														|| new Object() {
															public int getEnchantmentLevel(ItemStack stack, ResourceKey<Enchantment> enchantment) {
																Holder<Enchantment> enchantmentHolder = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(enchantment);
																return stack.getEnchantmentLevel(enchantmentHolder);
															}
														}.getEnchantmentLevel(
																entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
																		? _menu.getSlots().get(1).getItem()
																		: ItemStack.EMPTY,
																ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))) != 0d) {
													// Skipped when the menu is not a MenuAccessor, as
													// for slot 0.
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenu) {
														ItemStack _setstack = (entity instanceof Player _plrCldItemH7 && _plrCldItemH7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuH7
																? _menuH7.getSlots().get(1).getItem()
																: ItemStack.EMPTY).copy();
														// By the outer checks this count is 1, so slot 11
														// receives a single item.
														_setstack.setCount(getAmountInGUISlot(entity, 1));
														// Any earlier content of slot 11 goes back to the
														// player's inventory before the overwrite.
														_player.getInventory().placeItemBackInInventory(_guiMenu.getSlots().get(11).getItem().copy());
														_guiMenu.getSlots().get(11).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Slot 2 is checked the same way and copied into
												// slot 12.
												if (new Object() {
													public int getEnchantmentLevel(ItemStack stack, ResourceKey<Enchantment> enchantment) {
														Holder<Enchantment> enchantmentHolder = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(enchantment);
														return stack.getEnchantmentLevel(enchantmentHolder);
													}
												}.getEnchantmentLevel(
														entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
																? _menu.getSlots().get(2).getItem()
																: ItemStack.EMPTY,
														ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))) != 0d
														|| new Object() {
															public int getEnchantmentLevel(ItemStack stack, ResourceKey<Enchantment> enchantment) {
																Holder<Enchantment> enchantmentHolder = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(enchantment);
																return stack.getEnchantmentLevel(enchantmentHolder);
															}
														}.getEnchantmentLevel(
																entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
																		? _menu.getSlots().get(2).getItem()
																		: ItemStack.EMPTY,
																ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))) != 0d) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenu) {
														ItemStack _setstack = (entity instanceof Player _plrCldItemH8 && _plrCldItemH8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuH8
																? _menuH8.getSlots().get(2).getItem()
																: ItemStack.EMPTY).copy();
														// The count is 1 here as well, by the slot 2 check.
														_setstack.setCount(getAmountInGUISlot(entity, 2));
														// Earlier content of slot 12 is returned to the
														// inventory before it is replaced.
														_player.getInventory().placeItemBackInInventory(_guiMenu.getSlots().get(12).getItem().copy());
														_guiMenu.getSlots().get(12).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Slots 3 to 7 are read the same way and, when
												// either enchantment is found, copied into slots 13
												// to 17.
												if (new Object() {
													public int getEnchantmentLevel(ItemStack stack, ResourceKey<Enchantment> enchantment) {
														Holder<Enchantment> enchantmentHolder = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(enchantment);
														return stack.getEnchantmentLevel(enchantmentHolder);
													}
												}.getEnchantmentLevel(
														entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
																? _menu.getSlots().get(3).getItem()
																: ItemStack.EMPTY,
														ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))) != 0d
														|| new Object() {
															public int getEnchantmentLevel(ItemStack stack, ResourceKey<Enchantment> enchantment) {
																Holder<Enchantment> enchantmentHolder = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(enchantment);
																return stack.getEnchantmentLevel(enchantmentHolder);
															}
														}.getEnchantmentLevel(
																entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
																		? _menu.getSlots().get(3).getItem()
																		: ItemStack.EMPTY,
																ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))) != 0d) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenu) {
														ItemStack _setstack = (entity instanceof Player _plrCldItemH9 && _plrCldItemH9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuH9
																? _menuH9.getSlots().get(3).getItem()
																: ItemStack.EMPTY).copy();
														// The count comes from slot 3 and is applied to the
														// copy bound for slot 13.
														_setstack.setCount(getAmountInGUISlot(entity, 3));
														// Earlier content of slot 13 is returned to the
														// inventory first.
														_player.getInventory().placeItemBackInInventory(_guiMenu.getSlots().get(13).getItem().copy());
														_guiMenu.getSlots().get(13).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Slot 4 pairs with target slot 14.
												if (new Object() {
													public int getEnchantmentLevel(ItemStack stack, ResourceKey<Enchantment> enchantment) {
														Holder<Enchantment> enchantmentHolder = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(enchantment);
														return stack.getEnchantmentLevel(enchantmentHolder);
													}
												}.getEnchantmentLevel(
														entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
																? _menu.getSlots().get(4).getItem()
																: ItemStack.EMPTY,
														ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))) != 0d
														|| new Object() {
															public int getEnchantmentLevel(ItemStack stack, ResourceKey<Enchantment> enchantment) {
																Holder<Enchantment> enchantmentHolder = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(enchantment);
																return stack.getEnchantmentLevel(enchantmentHolder);
															}
														}.getEnchantmentLevel(
																entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
																		? _menu.getSlots().get(4).getItem()
																		: ItemStack.EMPTY,
																ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))) != 0d) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenu) {
														ItemStack _setstack = (entity instanceof Player _plrCldItemH10 && _plrCldItemH10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuH10
																? _menuH10.getSlots().get(4).getItem()
																: ItemStack.EMPTY).copy();
														// The count comes from slot 4 for the copy bound for
														// slot 14.
														_setstack.setCount(getAmountInGUISlot(entity, 4));
														_player.getInventory().placeItemBackInInventory(_guiMenu.getSlots().get(14).getItem().copy());
														_guiMenu.getSlots().get(14).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Slot 5 pairs with target slot 15.
												if (new Object() {
													public int getEnchantmentLevel(ItemStack stack, ResourceKey<Enchantment> enchantment) {
														Holder<Enchantment> enchantmentHolder = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(enchantment);
														return stack.getEnchantmentLevel(enchantmentHolder);
													}
												}.getEnchantmentLevel(
														entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
																? _menu.getSlots().get(5).getItem()
																: ItemStack.EMPTY,
														ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))) != 0d
														|| new Object() {
															public int getEnchantmentLevel(ItemStack stack, ResourceKey<Enchantment> enchantment) {
																Holder<Enchantment> enchantmentHolder = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(enchantment);
																return stack.getEnchantmentLevel(enchantmentHolder);
															}
														}.getEnchantmentLevel(
																entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
																		? _menu.getSlots().get(5).getItem()
																		: ItemStack.EMPTY,
																ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))) != 0d) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenu) {
														ItemStack _setstack = (entity instanceof Player _plrCldItemH11 && _plrCldItemH11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuH11
																? _menuH11.getSlots().get(5).getItem()
																: ItemStack.EMPTY).copy();
														// The count comes from slot 5 for the copy bound for
														// slot 15.
														_setstack.setCount(getAmountInGUISlot(entity, 5));
														_player.getInventory().placeItemBackInInventory(_guiMenu.getSlots().get(15).getItem().copy());
														_guiMenu.getSlots().get(15).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Slot 6 pairs with target slot 16.
												if (new Object() {
													public int getEnchantmentLevel(ItemStack stack, ResourceKey<Enchantment> enchantment) {
														Holder<Enchantment> enchantmentHolder = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(enchantment);
														return stack.getEnchantmentLevel(enchantmentHolder);
													}
												}.getEnchantmentLevel(
														entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
																? _menu.getSlots().get(6).getItem()
																: ItemStack.EMPTY,
														ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))) != 0d
														|| new Object() {
															public int getEnchantmentLevel(ItemStack stack, ResourceKey<Enchantment> enchantment) {
																Holder<Enchantment> enchantmentHolder = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(enchantment);
																return stack.getEnchantmentLevel(enchantmentHolder);
															}
														}.getEnchantmentLevel(
																entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
																		? _menu.getSlots().get(6).getItem()
																		: ItemStack.EMPTY,
																ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))) != 0d) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenu) {
														ItemStack _setstack = (entity instanceof Player _plrCldItemH12 && _plrCldItemH12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuH12
																? _menuH12.getSlots().get(6).getItem()
																: ItemStack.EMPTY).copy();
														// The count comes from slot 6 for the copy bound for
														// slot 16.
														_setstack.setCount(getAmountInGUISlot(entity, 6));
														_player.getInventory().placeItemBackInInventory(_guiMenu.getSlots().get(16).getItem().copy());
														_guiMenu.getSlots().get(16).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Slot 7 pairs with target slot 17, the last of the
												// copy range.
												if (new Object() {
													public int getEnchantmentLevel(ItemStack stack, ResourceKey<Enchantment> enchantment) {
														Holder<Enchantment> enchantmentHolder = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(enchantment);
														return stack.getEnchantmentLevel(enchantmentHolder);
													}
												}.getEnchantmentLevel(
														entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
																? _menu.getSlots().get(7).getItem()
																: ItemStack.EMPTY,
														ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))) != 0d
														|| new Object() {
															public int getEnchantmentLevel(ItemStack stack, ResourceKey<Enchantment> enchantment) {
																Holder<Enchantment> enchantmentHolder = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(enchantment);
																return stack.getEnchantmentLevel(enchantmentHolder);
															}
														}.getEnchantmentLevel(
																entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
																		? _menu.getSlots().get(7).getItem()
																		: ItemStack.EMPTY,
																ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))) != 0d) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenu) {
														ItemStack _setstack = (entity instanceof Player _plrCldItemH13 && _plrCldItemH13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuH13
																? _menuH13.getSlots().get(7).getItem()
																: ItemStack.EMPTY).copy();
														// The count comes from slot 7 for the copy bound for
														// slot 17.
														_setstack.setCount(getAmountInGUISlot(entity, 7));
														_player.getInventory().placeItemBackInInventory(_guiMenu.getSlots().get(17).getItem().copy());
														_guiMenu.getSlots().get(17).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Only slots 0 to 7 are emptied here; the
												// recipe in slot 8 keeps its contents. This must
												// stay after the copies into slots 10 to 17, which
												// read slots 0 to 7 and would copy empty stacks if
												// it came first.
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenu) {
													// Slots 0 and 1 are cleared in one block and each
													// later slot in its own. Each block checks the menu
													// type again, so a menu that is no longer a
													// MenuAccessor leaves those slots as they are.
													_guiMenu.getSlots().get(0).set(ItemStack.EMPTY);
													_guiMenu.getSlots().get(1).set(ItemStack.EMPTY);
													_player.containerMenu.broadcastChanges();
												}
												// Slot 2 is cleared, which removes the third input
												// item.
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenu) {
													_guiMenu.getSlots().get(2).set(ItemStack.EMPTY);
													_player.containerMenu.broadcastChanges();
												}
												// Slots 3 to 7 are cleared as well, although the
												// guards above required them to be empty.
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenu) {
													_guiMenu.getSlots().get(3).set(ItemStack.EMPTY);
													_player.containerMenu.broadcastChanges();
												}
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenu) {
													_guiMenu.getSlots().get(4).set(ItemStack.EMPTY);
													_player.containerMenu.broadcastChanges();
												}
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenu) {
													_guiMenu.getSlots().get(5).set(ItemStack.EMPTY);
													_player.containerMenu.broadcastChanges();
												}
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenu) {
													_guiMenu.getSlots().get(6).set(ItemStack.EMPTY);
													_player.containerMenu.broadcastChanges();
												}
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenu) {
													_guiMenu.getSlots().get(7).set(ItemStack.EMPTY);
													_player.containerMenu.broadcastChanges();
												}
												{
													// Sets this player's score in the named objective to
													// 0. If the scoreboard lacks the objective, it is
													// first created as a dummy objective that renders as
													// an integer.
													Entity _ent = entity;
													Scoreboard _sc = _ent.level().getScoreboard();
													Objective _so = _sc.getObjective("中途加材料");
													if (_so == null)
														_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
													// The score holder is built from the scoreboard name
													// alone, so the score belongs to that name rather
													// than to the entity object.
													_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
												}
												{
													// Each variable change fetches the attachment again
													// and calls markSyncDirty, which flags the data to
													// be synced after the write.
													VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
													// LianGuJinDu starts again at 0.
													_vars.LianGuJinDu = 0;
													_vars.markSyncDirty();
												}
												{
													VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
													// lg_ke also starts again at 0.
													_vars.lg_ke = 0;
													_vars.markSyncDirty();
												}
												{
													VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
													// GuFang is set to the fixed value 339.
													_vars.GuFang = 339;
													_vars.markSyncDirty();
												}
												// The LGKE effect is added only on the server side.
												// It lasts 2 ticks at amplifier 1, and its ambient
												// and visible flags are both false, so it shows no
												// particles.
												if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
													_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Returns the count of the stack in the given slot of the player's open menu. It returns 0
	 * when the entity is not a Player or the menu is not a MenuAccessor. For example, a slot
	 * holding 3 items gives 3 and an empty slot gives 0, which is what the emptiness checks in
	 * execute rely on.
	 */
	private static int getAmountInGUISlot(Entity entity, int slotid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
			// The cast is done again because the pattern above binds no variable for the menu.
			ItemStack stackInSlot = ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(slotid).getItem();
			// A null stack also gives 0.
			if (stackInSlot != null) {
				return stackInSlot.getCount();
			}
			return 0;
		}
		// Entities other than players, and players whose open menu is not a MenuAccessor, always
		// read as 0.
		return 0;
	}
}
