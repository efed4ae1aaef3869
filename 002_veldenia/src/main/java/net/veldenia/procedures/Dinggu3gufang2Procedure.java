/*
 * Checks a fixed slot layout in the player's open menu and, when every condition holds, completes
 * one crafting step. execute reads menu slots through the menu accessor and uses
 * getAmountInGUISlot for stack counts. It walks a chain of nested checks, and any mismatch returns
 * with nothing changed. On a full match, each input slot 0–7 whose stack carries either of two
 * named enchantments is copied into the slot ten places higher, after that slot's old stack is
 * returned to the player's inventory. The code then empties slots 0–7, zeroes a scoreboard score,
 * resets three player variables and applies a brief effect, and the copies must come before the
 * clearing.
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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Server-side recipe check for the menu exposed through VeldeniaModMenus.MenuAccessor. When the
 * slot layout matches, it moves marked inputs to the output row, empties the input slots and
 * resets the player's progress variables.
 */
public class Dinggu3gufang2Procedure {
	/**
	 * Runs the whole check-and-apply sequence for one entity and returns nothing. Every slot read
	 * repeats the same pattern: if the entity is not a Player whose open menu implements
	 * MenuAccessor, it uses ItemStack.EMPTY instead of a slot stack.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Guards the getData call below, which would otherwise dereference null.
		if (entity == null)
			return;
		// Each "!(a != b)" test below is an equality check. Here LianGu must be false and slot 8
		// must hold DINGGU_3GUFANG. If the entity has no matching menu, the fallback
		// ItemStack.EMPTY reports air as its item, so the test fails and nothing happens. Slot 8
		// is read here but never cleared or changed in this method.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu == false
				&& !(((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(8).getItem()
						: ItemStack.EMPTY)).getItem() != VeldeniaModItems.DINGGU_3GUFANG.get())) {
			// Slot 0 must hold exactly one DING_GU_2. Because of the ||, a stack of two of the
			// right item still fails, and so does a single item of the wrong kind.
			if (!(((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(0).getItem()
					: ItemStack.EMPTY)).getItem() != VeldeniaModItems.DING_GU_2.get()
					|| getAmountInGUISlot(entity, 0) != 1)) {
				// Slot 1 has the same rule as slot 0: exactly one DING_GU_2.
				if (!(((entity instanceof Player _player
						&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(1).getItem()
								: ItemStack.EMPTY)).getItem() != VeldeniaModItems.DING_GU_2.get()
						|| getAmountInGUISlot(entity, 1) != 1)) {
					// Slot 2 must hold exactly 64 GUCAIYUANSHI. For example, 63 of them fails the
					// count half and stops the chain here.
					if (!(((entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(2).getItem()
									: ItemStack.EMPTY)).getItem() != VeldeniaModItems.GUCAIYUANSHI.get()
							|| getAmountInGUISlot(entity, 2) != 64)) {
						// Slots 3 to 7 must be empty. An empty stack reports air as its item and 0
						// as its count, so both halves pass. Any item placed in one of these slots
						// blocks the whole step.
						if (!(((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(3).getItem()
								: ItemStack.EMPTY)).getItem() != Blocks.AIR.asItem() || getAmountInGUISlot(entity, 3) != 0)) {
							// Slot 4 must be empty, checked the same way as slot 3.
							if (!(((entity instanceof Player _player
									&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
											? _menu.getSlots().get(4).getItem()
											: ItemStack.EMPTY)).getItem() != Blocks.AIR.asItem() || getAmountInGUISlot(entity, 4) != 0)) {
								// Slot 5 must be empty.
								if (!(((entity instanceof Player _player
										&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
												? _menu.getSlots().get(5).getItem()
												: ItemStack.EMPTY)).getItem() != Blocks.AIR.asItem() || getAmountInGUISlot(entity, 5) != 0)) {
									// Slot 6 must be empty.
									if (!(((entity instanceof Player _player
											&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
													? _menu.getSlots().get(6).getItem()
													: ItemStack.EMPTY)).getItem() != Blocks.AIR.asItem()
											|| getAmountInGUISlot(entity, 6) != 0)) {
										// Slot 7 must be empty. Once this passes, the layout is
										// fully confirmed and the transfer and reset steps below
										// run unconditionally, except for the per-slot enchantment
										// tests.
										if (!(((entity instanceof Player _player
												&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
														? _menu.getSlots().get(7).getItem()
														: ItemStack.EMPTY)).getItem() != Blocks.AIR.asItem()
												|| getAmountInGUISlot(entity, 7) != 0)) {
											// Marks slot 0 for keeping when either enchantment has
											// a nonzero level on its stack. Both enchantments are
											// resolved through the world's registry each time.
											// lookupOrThrow and getOrThrow throw if the registry
											// or the id is absent, so both ids must be registered
											// for this method to finish.
											if ((((entity instanceof Player _player
													&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
															? _menu.getSlots().get(0).getItem()
															: ItemStack.EMPTY)).getEnchantmentLevel(
																	(Holder<Enchantment>) world.registryAccess()
																			.lookupOrThrow(Registries.ENCHANTMENT)
																			.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																					ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
													|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
															? _menu.getSlots().get(0).getItem()
															: ItemStack.EMPTY)).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
																	.lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																			ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
												// Rebinds the player and menu for the write. The
												// pattern variables from the condition above are
												// scoped to that expression and cannot be used here.
												if (entity instanceof Player player
														&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													// Takes a copy so the output stack stays independent
													// of slot 0, which is set to empty further down.
													ItemStack _setstack = ((entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuDL
																	? _menuDL.getSlots().get(0).getItem()
																	: ItemStack.EMPTY)).copy();
													// Re-reads the count from slot 0, which gives the
													// copy the same count the input had (1 for this
													// slot, as checked above).
													_setstack.setCount(getAmountInGUISlot(entity, 0));
													// Returns whatever already sits in output slot 10 to
													// the player's inventory before it is overwritten,
													// so it is not lost. It is copied because the slot
													// is set to a new stack on the next line.
													player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
													// Input slot 0 maps to output slot 10. Every marked
													// input slot n goes to slot n + 10.
													_menu.getSlots().get(10).set(_setstack);
													// Pushes the changed slot contents to the client so
													// the screen reflects the move.
													player.containerMenu.broadcastChanges();
												}
											}
											// Applies the same enchantment test to slot 1, whose
											// stack goes to slot 11.
											if ((((entity instanceof Player _player
													&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
															? _menu.getSlots().get(1).getItem()
															: ItemStack.EMPTY)).getEnchantmentLevel(
																	(Holder<Enchantment>) world.registryAccess()
																			.lookupOrThrow(Registries.ENCHANTMENT)
																			.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																					ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
													|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
															? _menu.getSlots().get(1).getItem()
															: ItemStack.EMPTY)).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
																	.lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																			ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
												// Slot 1 is moved in the same order as slot 0: copy
												// the input, return slot 11's old stack, then set
												// slot 11.
												if (entity instanceof Player player1
														&& player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													ItemStack _setstack = ((entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuDL
																	? _menuDL.getSlots().get(1).getItem()
																	: ItemStack.EMPTY)).copy();
													_setstack.setCount(getAmountInGUISlot(entity, 1));
													player1.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
													_menu.getSlots().get(11).set(_setstack);
													player1.containerMenu.broadcastChanges();
												}
											}
											// Applies the same enchantment test to slot 2, whose
											// stack goes to slot 12.
											if ((((entity instanceof Player _player
													&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
															? _menu.getSlots().get(2).getItem()
															: ItemStack.EMPTY)).getEnchantmentLevel(
																	(Holder<Enchantment>) world.registryAccess()
																			.lookupOrThrow(Registries.ENCHANTMENT)
																			.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																					ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
													|| ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
															? _menu.getSlots().get(2).getItem()
															: ItemStack.EMPTY)).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
																	.lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																			ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
												if (entity instanceof Player player2
														&& player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													ItemStack _setstack = ((entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuDL
																	? _menuDL.getSlots().get(2).getItem()
																	: ItemStack.EMPTY)).copy();
													// For example, slot 2 was required to hold 64, so a
													// marked stack there lands in slot 12 with a count
													// of 64.
													_setstack.setCount(getAmountInGUISlot(entity, 2));
													player2.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
													_menu.getSlots().get(12).set(_setstack);
													player2.containerMenu.broadcastChanges();
												}
											}
											// Slots 3 to 7 use the same test-and-copy pattern,
											// sending stacks to slots 13 to 17 in turn.
											if ((((entity instanceof Player _player
													&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
															? _menu.getSlots().get(3).getItem()
															: ItemStack.EMPTY)).getEnchantmentLevel(
																	(Holder<Enchantment>) world.registryAccess()
																			.lookupOrThrow(Registries.ENCHANTMENT)
																			.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																					ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
													|| ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
															? _menu.getSlots().get(3).getItem()
															: ItemStack.EMPTY)).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
																	.lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																			ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
												if (entity instanceof Player player3
														&& player3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													ItemStack _setstack = ((entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuDL
																	? _menuDL.getSlots().get(3).getItem()
																	: ItemStack.EMPTY)).copy();
													// Count copied from slot 3 for output slot 13.
													_setstack.setCount(getAmountInGUISlot(entity, 3));
													player3.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
													_menu.getSlots().get(13).set(_setstack);
													player3.containerMenu.broadcastChanges();
												}
											}
											// Same test for slot 4, with output to slot 14.
											if ((((entity instanceof Player _player
													&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
															? _menu.getSlots().get(4).getItem()
															: ItemStack.EMPTY)).getEnchantmentLevel(
																	(Holder<Enchantment>) world.registryAccess()
																			.lookupOrThrow(Registries.ENCHANTMENT)
																			.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																					ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
													|| ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
															? _menu.getSlots().get(4).getItem()
															: ItemStack.EMPTY)).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
																	.lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																			ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
												if (entity instanceof Player player4
														&& player4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													ItemStack _setstack = ((entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuDL
																	? _menuDL.getSlots().get(4).getItem()
																	: ItemStack.EMPTY)).copy();
													_setstack.setCount(getAmountInGUISlot(entity, 4));
													player4.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
													_menu.getSlots().get(14).set(_setstack);
													player4.containerMenu.broadcastChanges();
												}
											}
											// Same test for slot 5, with output to slot 15.
											if ((((entity instanceof Player _player
													&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
															? _menu.getSlots().get(5).getItem()
															: ItemStack.EMPTY)).getEnchantmentLevel(
																	(Holder<Enchantment>) world.registryAccess()
																			.lookupOrThrow(Registries.ENCHANTMENT)
																			.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																					ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
													|| ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
															? _menu.getSlots().get(5).getItem()
															: ItemStack.EMPTY)).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
																	.lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																			ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
												if (entity instanceof Player player5
														&& player5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													ItemStack _setstack = ((entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuDL
																	? _menuDL.getSlots().get(5).getItem()
																	: ItemStack.EMPTY)).copy();
													_setstack.setCount(getAmountInGUISlot(entity, 5));
													player5.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
													_menu.getSlots().get(15).set(_setstack);
													player5.containerMenu.broadcastChanges();
												}
											}
											// Same test for slot 6, with output to slot 16.
											if ((((entity instanceof Player _player
													&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
															? _menu.getSlots().get(6).getItem()
															: ItemStack.EMPTY)).getEnchantmentLevel(
																	(Holder<Enchantment>) world.registryAccess()
																			.lookupOrThrow(Registries.ENCHANTMENT)
																			.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																					ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
													|| ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
															? _menu.getSlots().get(6).getItem()
															: ItemStack.EMPTY)).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
																	.lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																			ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
												if (entity instanceof Player player6
														&& player6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													ItemStack _setstack = ((entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuDL
																	? _menuDL.getSlots().get(6).getItem()
																	: ItemStack.EMPTY)).copy();
													_setstack.setCount(getAmountInGUISlot(entity, 6));
													player6.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
													_menu.getSlots().get(16).set(_setstack);
													player6.containerMenu.broadcastChanges();
												}
											}
											// Same test for slot 7, with output to slot 17.
											if ((((entity instanceof Player _player
													&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
															? _menu.getSlots().get(7).getItem()
															: ItemStack.EMPTY)).getEnchantmentLevel(
																	(Holder<Enchantment>) world.registryAccess()
																			.lookupOrThrow(Registries.ENCHANTMENT)
																			.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																					ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
													|| ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
															? _menu.getSlots().get(7).getItem()
															: ItemStack.EMPTY)).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
																	.lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																			ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
												if (entity instanceof Player player7
														&& player7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													ItemStack _setstack = ((entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuDL
																	? _menuDL.getSlots().get(7).getItem()
																	: ItemStack.EMPTY)).copy();
													_setstack.setCount(getAmountInGUISlot(entity, 7));
													player7.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
													_menu.getSlots().get(17).set(_setstack);
													player7.containerMenu.broadcastChanges();
												}
											}
											// Clears all eight input slots, including stacks that
											// were not copied, so any unmarked input is consumed.
											// This must run after the copies above, because they
											// read from these slots.
											if (entity instanceof Player player8
													&& player8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
												{
													// Each block sets one input slot to ItemStack.EMPTY.
													// Slots 8 and 10 to 17 are left untouched here.
													ItemStack _setstack = ItemStack.EMPTY;
													_menu.getSlots().get(0).set(_setstack);
												}
												{
													ItemStack _setstack = ItemStack.EMPTY;
													_menu.getSlots().get(1).set(_setstack);
												}
												{
													ItemStack _setstack = ItemStack.EMPTY;
													_menu.getSlots().get(2).set(_setstack);
												}
												{
													ItemStack _setstack = ItemStack.EMPTY;
													_menu.getSlots().get(3).set(_setstack);
												}
												{
													ItemStack _setstack = ItemStack.EMPTY;
													_menu.getSlots().get(4).set(_setstack);
												}
												{
													ItemStack _setstack = ItemStack.EMPTY;
													_menu.getSlots().get(5).set(_setstack);
												}
												{
													ItemStack _setstack = ItemStack.EMPTY;
													_menu.getSlots().get(6).set(_setstack);
												}
												{
													ItemStack _setstack = ItemStack.EMPTY;
													_menu.getSlots().get(7).set(_setstack);
												}
												// Sends a single update after all eight slots have
												// been cleared.
												player8.containerMenu.broadcastChanges();
											}
											{
												// Resets this entity's score on a fixed objective.
												Entity _ent = entity;
												Scoreboard _sc = _ent.level().getScoreboard();
												// Looks up the objective by its literal name. If it
												// is missing, it is created with dummy criteria, the
												// same text as its display name, integer rendering,
												// auto-update on and a null number format.
												Objective _so = _sc.getObjective("中途加材料");
												if (_so == null) {
													_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY,
															Component.literal("中途加材料"),
															ObjectiveCriteria.RenderType.INTEGER, true, null);
												}
												// Keys the score by the entity's scoreboard name
												// through forNameOnly, creating the entry if none
												// exists, and then sets it to 0.
												ScoreAccess _sCo = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
												_sCo.set(0);
											}
											{
												// Each variable block fetches the attached
												// PlayerVariables again and calls markSyncDirty
												// after writing, which flags the changed values for
												// syncing.
												VeldeniaModVariables.PlayerVariables _vars = entity
														.getData(VeldeniaModVariables.PLAYER_VARIABLES);
												// LianGuJinDu goes back to 0.
												_vars.LianGuJinDu = 0;
												_vars.markSyncDirty();
											}
											{
												VeldeniaModVariables.PlayerVariables _vars = entity
														.getData(VeldeniaModVariables.PLAYER_VARIABLES);
												// lg_ke goes back to 0.
												_vars.lg_ke = 0;
												_vars.markSyncDirty();
											}
											{
												VeldeniaModVariables.PlayerVariables _vars = entity
														.getData(VeldeniaModVariables.PLAYER_VARIABLES);
												// GuFang is set to the fixed value 627, not to zero
												// like the other two.
												_vars.GuFang = 627;
												_vars.markSyncDirty();
											}
											// Applies LGKE for 2 ticks at amplifier 1, with both
											// the ambient and visible flags false. Only this step
											// checks the side, so the effect is added on the
											// server alone.
											if (entity instanceof LivingEntity _livingEntity20
													&& !_livingEntity20.level().isClientSide())
												_livingEntity20.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE,
														2, 1, (false), (false)));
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
	 * Returns the count of the stack in the given menu slot, or 0 when the entity is not a Player
	 * whose open menu is a MenuAccessor. execute uses it both for the exact-count checks and to
	 * set the count of the copied output stacks.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
			ItemStack stack = menuAccessor.getSlots().get(sltid).getItem();
			// An empty stack passes this check and reports 0, so empty slots and the no-menu case
			// both come out as 0.
			if (stack != null)
				return stack.getCount();
		}
		// Reached only when there is no usable menu or the stack is null.
		return 0;
	}
}
