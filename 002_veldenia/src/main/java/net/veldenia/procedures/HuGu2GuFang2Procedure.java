/*
 * Runs one refining step on an open mod menu: when the player's LianGu flag is false, a recipe
 * item sits in slot 8 and input slots 0-7 hold an exact layout, it keeps marked inputs, empties
 * the inputs and resets the player's refining state. execute reads every slot through the player's
 * open MenuAccessor, and getAmountInGUISlot supplies counts for the same slots, returning 0 when
 * the entity is not a player or the menu is of another type. On a match, the slot copies, the
 * clearing pass, the scoreboard reset, three player-variable writes and a short effect run in that
 * fixed order within one call.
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

/*
With the recipe item in slot 8 and the exact inputs in slots 0-7: enchanted inputs are kept in slots 10-17,
slots 1-7 are cleared and the refining state is reset to recipe 557.
*/
public class HuGu2GuFang2Procedure {

	/**
	 * Returns without any change unless every nested check passes; a failed check at any level
	 * leaves the menu, scoreboard and variables as they were. The slot layout is re-read from the
	 * live menu on each call, so it reflects whatever the player has placed at that moment.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity is rejected before getData is called on it below.
		if (entity == null)
			return;
			// Proceeds only when LianGu on the player's attachment is false; this method never
			// writes LianGu itself. The recipe check that follows reads slot 8 and gets EMPTY for
			// a non-player or a foreign menu, whose item never equals the recipe item.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu == false)
				if ((entity instanceof Player _plrSlotItem8 && _plrSlotItem8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpssi8 ? _mpssi8.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HU_GU_2_GU_FANG.get()) {
					// Item and count must both match: a stack of 2 HU_GU in slot 0 fails here, as
					// does a single item of another kind.
					if (((entity instanceof Player _plrSlotItem0 && _plrSlotItem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpssi0 ? _mpssi0.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HU_GU.get()) && getAmountInGUISlot(entity, 0) == 1) {
						// Slot 1 repeats the slot 0 rule, so the recipe takes exactly one HU_GU in
						// each of slots 0 and 1.
						if (((entity instanceof Player _plrSlotItem1 && _plrSlotItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpssi1 ? _mpssi1.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HU_GU.get()) && getAmountInGUISlot(entity, 1) == 1) {
							// Slot 2 needs a stack of exactly 10 ERZHUANYUANQI; 9 or 11 fail the
							// check and the call does nothing.
							if (((entity instanceof Player _plrSlotItem2 && _plrSlotItem2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpssi2 ? _mpssi2.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.ERZHUANYUANQI.get()) && getAmountInGUISlot(entity, 2) == 10) {
								// An empty stack reports the air item and a count of 0, so slots
								// 3-7 must be empty; any item left there blocks the step.
								if (((entity instanceof Player _plrSlotItem3 && _plrSlotItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpssi3 ? _mpssi3.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 3) == 0) {
									if (((entity instanceof Player _plrSlotItem4 && _plrSlotItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpssi4 ? _mpssi4.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 4) == 0) {
										if (((entity instanceof Player _plrSlotItem5 && _plrSlotItem5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpssi5 ? _mpssi5.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 5) == 0) {
											if (((entity instanceof Player _plrSlotItem6 && _plrSlotItem6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpssi6 ? _mpssi6.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 6) == 0) {
												// With this check the whole layout of slots 0-7 is
												// fixed, so extra material in slots 3-7 rejects the
												// recipe instead of being wiped by the clearing
												// pass.
												if (((entity instanceof Player _plrSlotItem7 && _plrSlotItem7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpssi7 ? _mpssi7.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 7) == 0) {
													// A slot's stack is kept when either of two
													// enchantments has a nonzero level on it; the
													// ternary turns each level into 1 or 0 and compares
													// with 1. Both enchantments are looked up by key in
													// the world's registry, and getOrThrow throws if a
													// key is absent, so both must be registered for the
													// call to get past this point.
													if (((entity instanceof Player _plrSlotItem9 && _plrSlotItem9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpssi9 ? _mpssi9.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
															|| ((entity instanceof Player _plrSlotItem10 && _plrSlotItem10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpssi10 ? _mpssi10.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
														{
															// The write into slot 10 needs the concrete player
															// and menu, so the pattern match is repeated here;
															// the same guard wraps every later slot write.
															if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotActiosn) {
																{
																	// A copy is taken so slot 10 gets its own stack
																	// object rather than sharing the one still in slot
																	// 0.
																	ItemStack _setstack = (entity instanceof Player _plrSlotItem12 && _plrSlotItem12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpssi12 ? _mpssi12.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
																	// The count comes from a fresh read of slot 0;
																	// nothing changes between the copy and this read, so
																	// it equals the copied count, 1 for a valid recipe.
																	_setstack.setCount(getAmountInGUISlot(entity, 0));
																	// Slot.set replaces whatever is already in slot 10
																	// and does not merge; a stack kept there earlier
																	// goes to the player's inventory first.
																	_player.getInventory().placeItemBackInInventory(_slotActiosn.getSlots().get(10).getItem().copy());
																	// Each input slot i maps to slot 10 + i, so slot 0
																	// goes to 10 and slot 7 to 17.
																	_slotActiosn.getSlots().get(10).set(_setstack);
																	// Pushes the changed slots to the client so the
																	// player sees the kept stack at once.
																	_player.containerMenu.broadcastChanges();
																}
															}
														}
													}
													// Slot 1 uses the same enchantment test as slot 0
													// and, on a match, moves a copy into slot 11.
													if (((entity instanceof Player _plrSlotItem13 && _plrSlotItem13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpssi13 ? _mpssi13.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
															|| ((entity instanceof Player _plrSlotItem14 && _plrSlotItem14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpssi14 ? _mpssi14.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
														{
															if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotActiosn) {
																{
																	ItemStack _setstack = (entity instanceof Player _plrSlotItem16 && _plrSlotItem16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpssi16 ? _mpssi16.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
																	_setstack.setCount(getAmountInGUISlot(entity, 1));
																	// As with slot 10, the old contents of slot 11 go to
																	// the player's inventory before being overwritten.
																	_player.getInventory().placeItemBackInInventory(_slotActiosn.getSlots().get(11).getItem().copy());
																	_slotActiosn.getSlots().get(11).set(_setstack);
																	_player.containerMenu.broadcastChanges();
																}
															}
														}
													}
													// When slot 2 is marked, its stack of 10
													// ERZHUANYUANQI is kept whole in slot 12, not
													// reduced to one item.
													if (((entity instanceof Player _plrSlotItem17 && _plrSlotItem17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpssi17 ? _mpssi17.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
															|| ((entity instanceof Player _plrSlotItem18 && _plrSlotItem18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpssi18 ? _mpssi18.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
														{
															if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotActiosn) {
																{
																	ItemStack _setstack = (entity instanceof Player _plrSlotItem20 && _plrSlotItem20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpssi20 ? _mpssi20.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
																	// For a valid recipe the copy's count is set to 10
																	// here.
																	_setstack.setCount(getAmountInGUISlot(entity, 2));
																	// Whatever slot 12 held before returns to the
																	// inventory, so a stack kept on an earlier run is
																	// not lost.
																	_player.getInventory().placeItemBackInInventory(_slotActiosn.getSlots().get(12).getItem().copy());
																	_slotActiosn.getSlots().get(12).set(_setstack);
																	_player.containerMenu.broadcastChanges();
																}
															}
														}
													}
													// Slot 3 gets the same test, with slot 13 as its
													// target.
													if (((entity instanceof Player _plrSlotItem21 && _plrSlotItem21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpssi21 ? _mpssi21.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
															|| ((entity instanceof Player _plrSlotItem22 && _plrSlotItem22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpssi22 ? _mpssi22.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
														{
															if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotActiosn) {
																{
																	ItemStack _setstack = (entity instanceof Player _plrSlotItem24 && _plrSlotItem24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpssi24 ? _mpssi24.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
																	_setstack.setCount(getAmountInGUISlot(entity, 3));
																	// Anything already in slot 13 returns to the
																	// player's inventory before the overwrite.
																	_player.getInventory().placeItemBackInInventory(_slotActiosn.getSlots().get(13).getItem().copy());
																	_slotActiosn.getSlots().get(13).set(_setstack);
																	_player.containerMenu.broadcastChanges();
																}
															}
														}
													}
													// Slot 4 gets the same test, with slot 14 as its
													// target.
													if (((entity instanceof Player _plrSlotItem25 && _plrSlotItem25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpssi25 ? _mpssi25.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
															|| ((entity instanceof Player _plrSlotItem26 && _plrSlotItem26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpssi26 ? _mpssi26.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
														{
															if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotActiosn) {
																{
																	ItemStack _setstack = (entity instanceof Player _plrSlotItem28 && _plrSlotItem28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpssi28 ? _mpssi28.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
																	_setstack.setCount(getAmountInGUISlot(entity, 4));
																	// The previous slot 14 stack is handed back to the
																	// inventory first, as for the other targets.
																	_player.getInventory().placeItemBackInInventory(_slotActiosn.getSlots().get(14).getItem().copy());
																	_slotActiosn.getSlots().get(14).set(_setstack);
																	_player.containerMenu.broadcastChanges();
																}
															}
														}
													}
													// Slot 5 gets the same test, with slot 15 as its
													// target.
													if (((entity instanceof Player _plrSlotItem29 && _plrSlotItem29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpssi29 ? _mpssi29.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
															|| ((entity instanceof Player _plrSlotItem30 && _plrSlotItem30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpssi30 ? _mpssi30.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
														{
															if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotActiosn) {
																{
																	ItemStack _setstack = (entity instanceof Player _plrSlotItem32 && _plrSlotItem32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpssi32 ? _mpssi32.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
																	_setstack.setCount(getAmountInGUISlot(entity, 5));
																	// Old slot 15 contents go back to the inventory
																	// before set replaces them.
																	_player.getInventory().placeItemBackInInventory(_slotActiosn.getSlots().get(15).getItem().copy());
																	_slotActiosn.getSlots().get(15).set(_setstack);
																	_player.containerMenu.broadcastChanges();
																}
															}
														}
													}
													// Slot 6 gets the same test, with slot 16 as its
													// target.
													if (((entity instanceof Player _plrSlotItem33 && _plrSlotItem33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpssi33 ? _mpssi33.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
															|| ((entity instanceof Player _plrSlotItem34 && _plrSlotItem34.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpssi34 ? _mpssi34.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
														{
															if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotActiosn) {
																{
																	ItemStack _setstack = (entity instanceof Player _plrSlotItem36 && _plrSlotItem36.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpssi36 ? _mpssi36.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
																	_setstack.setCount(getAmountInGUISlot(entity, 6));
																	// Old slot 16 contents go back to the inventory
																	// before set replaces them.
																	_player.getInventory().placeItemBackInInventory(_slotActiosn.getSlots().get(16).getItem().copy());
																	_slotActiosn.getSlots().get(16).set(_setstack);
																	_player.containerMenu.broadcastChanges();
																}
															}
														}
													}
													// Slot 7, the last input, gets the same test, with
													// slot 17 as its target.
													if (((entity instanceof Player _plrSlotItem37 && _plrSlotItem37.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpssi37 ? _mpssi37.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
															|| ((entity instanceof Player _plrSlotItem38 && _plrSlotItem38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpssi38 ? _mpssi38.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
														{
															if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotActiosn) {
																{
																	ItemStack _setstack = (entity instanceof Player _plrSlotItem40 && _plrSlotItem40.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpssi40 ? _mpssi40.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
																	_setstack.setCount(getAmountInGUISlot(entity, 7));
																	// Old slot 17 contents go back to the inventory
																	// before set replaces them.
																	_player.getInventory().placeItemBackInInventory(_slotActiosn.getSlots().get(17).getItem().copy());
																	_slotActiosn.getSlots().get(17).set(_setstack);
																	// Each kept slot sends its own broadcast, so up to
																	// eight syncs happen before the clearing pass.
																	_player.containerMenu.broadcastChanges();
																}
															}
														}
													}
													{
														// Clearing runs only after all the copies into slots
														// 10-17, since each copy reads its source slot; in
														// the reverse order the copies would pick up empty
														// stacks. Slot 8 is not in this list, so its stack
														// stays where it is.
														if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotActiosn) {
															// Slots 0-7 are emptied whether or not their stacks
															// were kept, so unmarked inputs are consumed here
															// without being returned.
															_slotActiosn.getSlots().get(0).set(ItemStack.EMPTY);
															_slotActiosn.getSlots().get(1).set(ItemStack.EMPTY);
															_slotActiosn.getSlots().get(2).set(ItemStack.EMPTY);
															_slotActiosn.getSlots().get(3).set(ItemStack.EMPTY);
															_slotActiosn.getSlots().get(4).set(ItemStack.EMPTY);
															_slotActiosn.getSlots().get(5).set(ItemStack.EMPTY);
															_slotActiosn.getSlots().get(6).set(ItemStack.EMPTY);
															_slotActiosn.getSlots().get(7).set(ItemStack.EMPTY);
															// A single broadcast covers all eight clears.
															_player.containerMenu.broadcastChanges();
														}
													}
													{
														Entity _ent = entity;
														// The score is kept on the scoreboard of the
														// entity's level, under the objective with this
														// literal name.
														Scoreboard _sc = _ent.level().getScoreboard();
														Objective _so = _sc.getObjective("中途加材料");
														// On first use the objective is created as a dummy,
														// integer-rendered objective whose display name is
														// the same text, so later calls find it and skip
														// creation.
														if (_so == null)
															_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"),ObjectiveCriteria.RenderType.INTEGER, true, null);
														// forNameOnly keys the score by the entity's
														// scoreboard name alone, and the score is set to 0
														// whatever it held before.
														_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
													}
													{
														// Each variable write fetches the attachment again
														// and calls markSyncDirty after it, so the three
														// writes each flag the same attachment.
														VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
														// LianGuJinDu is reset to 0.
														_vars.LianGuJinDu = (double) 0;
														_vars.markSyncDirty();
													}
													{
														VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
														// lg_ke is reset to 0 as well.
														_vars.lg_ke = (double) 0;
														_vars.markSyncDirty();
													}
													{
														VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
														// Stored as a double like the two values above; the
														// cast only widens the int literal.
														_vars.GuFang = (double) 557;
														_vars.markSyncDirty();
													}
													// The effect is added only when the level is not
													// client-side. It lasts 2 ticks at amplifier 1, and
													// with ambient and visible both false it shows no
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

	/**
	 * Reports how many items sit in a menu slot by index; returns 0 for a non-player entity, a
	 * menu that is not a MenuAccessor, or an empty slot, whose count is 0. An index past the end
	 * of the slot list makes get throw.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			// If the slot returns a null stack, control falls through to the 0 return below.
			if (_stk != null)
				return _stk.getCount();
		}
		return 0;
	}
}
