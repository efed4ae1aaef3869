/*
 * Runs one step of a crafting menu once its input slots match a fixed layout. A single chain of
 * nested conditions checks the layout, and any failed check ends the call with no change. On a
 * match, the steps run in a fixed order: copy enchanted inputs, clear the inputs, reset the
 * scoreboard and player data, then apply an effect. Each input slot n maps to result slot n+10.
 * getAmountInGUISlot supplies every stack count the checks and copies read.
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Checks the player's open menu for a fixed layout: the ERZHUANSHEXINGUGUFANG item in slot 8, one
 * SHEXINGU in each of slots 0-2, and slots 3-7 empty. On a match it copies inputs carrying either
 * enchantment to slots 10-17 and clears slots 0-7. It then resets a scoreboard score and several
 * stored player variables.
 */
public class ErzhuanshexinguzhizuoProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns at once, so nothing below needs its own null check on entity.
		if (entity == null)
			return;
		// The stored LianGu flag must be false. Slot 8 must also hold the required item. For a
		// non-player, or a player whose open menu is not a MenuAccessor, the ternary yields
		// ItemStack.EMPTY, whose item never equals that item, so the whole procedure does nothing.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) && (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa8 ? _moa8.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.ERZHUANSHEXINGUGUFANG.get()))) {
			// Both the item and an exact count are required. A slot 0 stack of two SHEXINGU fails
			// here, because getAmountInGUISlot returns 2, not 1.
			if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa9 ? _moa9.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHEXINGU.get()) && getAmountInGUISlot(entity, 0) == 1)) {
				// Same rule as slot 0: exactly one SHEXINGU in slot 1.
				if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa10 ? _moa10.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHEXINGU.get()) && getAmountInGUISlot(entity, 1) == 1)) {
					// Same rule again for slot 2. Slots 0-2 are the only inputs that may hold
					// anything.
					if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa11 ? _moa11.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHEXINGU.get()) && getAmountInGUISlot(entity, 2) == 1)) {
						// An empty slot is tested two ways: its item must be air and its count
						// must be 0. Slots 3-7 all follow this same check.
						if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa12 ? _moa12.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 3) == 0)) {
							if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa13 ? _moa13.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 4) == 0)) {
								if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa14 ? _moa14.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 5) == 0)) {
									if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa15 ? _moa15.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 6) == 0)) {
										// Passing this last check means the layout fully matches,
										// and everything inside this block runs once per call.
										if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa16 ? _moa16.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 7) == 0)) {
											// Inputs carrying either enchantment are copied into result slots 10-17
											if (((((entity instanceof Player _player
													&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa
															? _moa.getSlots().get(0).getItem()
															: ItemStack.EMPTY)
													.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																	ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
													|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa161 ? _moa161.getSlots().get(0).getItem() : ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																			ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
													&& entity instanceof Player _player5 && _player5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) {
												// The copy is taken before slot 0 is cleared further
												// down. The new stack therefore does not share the
												// instance that the clearing step replaces.
												ItemStack _setstack = (entity instanceof Player _player

														&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa23
																? _moa23.getSlots().get(0).getItem()
																: ItemStack.EMPTY)
														.copy();
												// The count comes from getAmountInGUISlot. With the
												// slot 0 check above, that count is 1, so the result
												// slot receives a single item.
												_setstack.setCount(getAmountInGUISlot(entity, 0));
												// Whatever already sits in slot 10 is copied into
												// the player's inventory before being overwritten.
												// Without this, an earlier result left in the slot
												// would be lost by the set call below.
												_player5.getInventory().placeItemBackInInventory(_moa.getSlots().get(10).getItem().copy());
												// The copy of input slot 0 lands in slot 10,
												// following the n to n+10 mapping.
												_moa.getSlots().get(10).set(_setstack);
												// The change is pushed out to the client view of the
												// menu straight away, rather than waiting for the
												// next regular sync.
												_player5.containerMenu.broadcastChanges();
											}
											// Slot 1 gets the same test as slot 0: a nonzero level
											// of either enchantment. The lookups use getOrThrow,
											// so an enchantment missing from the registry raises
											// an exception instead of counting as level 0. The
											// trailing pattern match declares the _player6 and
											// _moa used inside.
											if (((((entity instanceof Player _player37 && _player37.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa39 ? _moa39.getSlots().get(1).getItem() : ItemStack.EMPTY)
													.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																	ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
													|| (((entity instanceof Player _player321 && _player321.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa391 ? _moa391.getSlots().get(1).getItem() : ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																			ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
													&& entity instanceof Player _player6 && _player6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) {
												// The slot 1 stack is copied here, before the
												// clearing step runs.
												ItemStack _setstack = (entity instanceof Player _player

														&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa23
																? _moa23.getSlots().get(1).getItem()
																: ItemStack.EMPTY)
														.copy();
												// As with slot 0, the count taken here is 1, by the
												// check on slot 1 above.
												_setstack.setCount(getAmountInGUISlot(entity, 1));
												// Any previous occupant of slot 11 goes back to the
												// player first, so it is not destroyed.
												_player6.getInventory().placeItemBackInInventory(_moa.getSlots().get(11).getItem().copy());
												// Input slot 1 maps to result slot 11.
												_moa.getSlots().get(11).set(_setstack);
												_player6.containerMenu.broadcastChanges();
											}
											// Slot 2 follows the same either-enchantment test and
											// maps to slot 12.
											if (((((entity instanceof Player _player37 && _player37.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa39 ? _moa39.getSlots().get(2).getItem() : ItemStack.EMPTY)
													.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																	ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
													|| (((entity instanceof Player _player321 && _player321.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa391 ? _moa391.getSlots().get(2).getItem() : ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																			ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
													&& entity instanceof Player _player6 && _player6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) {
												ItemStack _setstack = (entity instanceof Player _player

														&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa23
																? _moa23.getSlots().get(2).getItem()
																: ItemStack.EMPTY)
														.copy();
												// The count here is 1, by the check on slot 2.
												_setstack.setCount(getAmountInGUISlot(entity, 2));
												// Slot 12's old contents are returned to the player
												// before the overwrite.
												_player6.getInventory().placeItemBackInInventory(_moa.getSlots().get(12).getItem().copy());
												_moa.getSlots().get(12).set(_setstack);
												_player6.containerMenu.broadcastChanges();
											}
											// From slot 3 onward the inputs were required to be
											// empty, so this block runs only if the stack read
											// from slot 3 reports a nonzero enchantment level.
											// Slot 3 maps to slot 13.
											if (((((entity instanceof Player _player37 && _player37.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa39 ? _moa39.getSlots().get(3).getItem() : ItemStack.EMPTY)
													.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																	ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
													|| (((entity instanceof Player _player321 && _player321.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa391 ? _moa391.getSlots().get(3).getItem() : ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																			ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
													&& entity instanceof Player _player6 && _player6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) {
												ItemStack _setstack = (entity instanceof Player _player

														&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa23
																? _moa23.getSlots().get(3).getItem()
																: ItemStack.EMPTY)
														.copy();
												// Here getAmountInGUISlot gives 0, by the empty-slot
												// check on slot 3.
												_setstack.setCount(getAmountInGUISlot(entity, 3));
												// Slot 13's current stack goes to the player before
												// being replaced.
												_player6.getInventory().placeItemBackInInventory(_moa.getSlots().get(13).getItem().copy());
												_moa.getSlots().get(13).set(_setstack);
												_player6.containerMenu.broadcastChanges();
											}
											// Slot 4 maps to slot 14 under the same enchantment
											// condition.
											if (((((entity instanceof Player _player37 && _player37.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa39 ? _moa39.getSlots().get(4).getItem() : ItemStack.EMPTY)
													.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																	ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
													|| (((entity instanceof Player _player321 && _player321.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa391 ? _moa391.getSlots().get(4).getItem() : ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																			ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
													&& entity instanceof Player _player6 && _player6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) {
												ItemStack _setstack = (entity instanceof Player _player

														&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa23
																? _moa23.getSlots().get(4).getItem()
																: ItemStack.EMPTY)
														.copy();
												// The count read for slot 4 is 0, per its empty-slot
												// check.
												_setstack.setCount(getAmountInGUISlot(entity, 4));
												// Slot 14's prior contents return to the player
												// first.
												_player6.getInventory().placeItemBackInInventory(_moa.getSlots().get(14).getItem().copy());
												_moa.getSlots().get(14).set(_setstack);
												_player6.containerMenu.broadcastChanges();
											}
											// Slot 5 maps to slot 15 under the same enchantment
											// condition.
											if (((((entity instanceof Player _player37 && _player37.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa39 ? _moa39.getSlots().get(5).getItem() : ItemStack.EMPTY)
													.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																	ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
													|| (((entity instanceof Player _player321 && _player321.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa391 ? _moa391.getSlots().get(5).getItem() : ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																			ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
													&& entity instanceof Player _player6 && _player6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) {
												ItemStack _setstack = (entity instanceof Player _player

														&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa23
																? _moa23.getSlots().get(5).getItem()
																: ItemStack.EMPTY)
														.copy();
												// The count read for slot 5 is 0, per its empty-slot
												// check.
												_setstack.setCount(getAmountInGUISlot(entity, 5));
												// Slot 15's prior contents return to the player
												// first.
												_player6.getInventory().placeItemBackInInventory(_moa.getSlots().get(15).getItem().copy());
												_moa.getSlots().get(15).set(_setstack);
												_player6.containerMenu.broadcastChanges();
											}
											// Slot 6 maps to slot 16 under the same enchantment
											// condition.
											if (((((entity instanceof Player _player37 && _player37.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa39 ? _moa39.getSlots().get(6).getItem() : ItemStack.EMPTY)
													.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																	ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
													|| (((entity instanceof Player _player321 && _player321.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa391 ? _moa391.getSlots().get(6).getItem() : ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																			ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
													&& entity instanceof Player _player6 && _player6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) {
												ItemStack _setstack = (entity instanceof Player _player

														&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa23
																? _moa23.getSlots().get(6).getItem()
																: ItemStack.EMPTY)
														.copy();
												// The count read for slot 6 is 0, per its empty-slot
												// check.
												_setstack.setCount(getAmountInGUISlot(entity, 6));
												// Slot 16's prior contents return to the player
												// first.
												_player6.getInventory().placeItemBackInInventory(_moa.getSlots().get(16).getItem().copy());
												_moa.getSlots().get(16).set(_setstack);
												_player6.containerMenu.broadcastChanges();
											}
											// Slot 7 maps to slot 17. This is the last of the
											// eight copy blocks, so every input is read before any
											// is cleared.
											if (((((entity instanceof Player _player37 && _player37.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa39 ? _moa39.getSlots().get(7).getItem() : ItemStack.EMPTY)
													.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																	ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
													|| (((entity instanceof Player _player321 && _player321.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa391 ? _moa391.getSlots().get(7).getItem() : ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																			ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
													&& entity instanceof Player _player6 && _player6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) {
												ItemStack _setstack = (entity instanceof Player _player

														&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa23
																? _moa23.getSlots().get(7).getItem()
																: ItemStack.EMPTY)
														.copy();
												// The count read for slot 7 is 0, per its empty-slot
												// check.
												_setstack.setCount(getAmountInGUISlot(entity, 7));
												// Slot 17's prior contents return to the player
												// before the overwrite.
												_player6.getInventory().placeItemBackInInventory(_moa.getSlots().get(17).getItem().copy());
												_moa.getSlots().get(17).set(_setstack);
												_player6.containerMenu.broadcastChanges();
											}
											// This must run after the eight copy blocks above,
											// because they read slots 0-7; clearing first would
											// leave nothing to copy. Only slots 0-7 are emptied
											// here, so the item in slot 8 stays where
											// it is.
											if (entity instanceof Player _player32 && _player32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) {
												// Inputs are discarded outright rather than
												// returned. Only the result-slot copies made above
												// survive from them.
												_moa.getSlots().get(0).set(ItemStack.EMPTY);
												_moa.getSlots().get(1).set(ItemStack.EMPTY);
												_moa.getSlots().get(2).set(ItemStack.EMPTY);
												_moa.getSlots().get(3).set(ItemStack.EMPTY);
												_moa.getSlots().get(4).set(ItemStack.EMPTY);
												_moa.getSlots().get(5).set(ItemStack.EMPTY);
												_moa.getSlots().get(6).set(ItemStack.EMPTY);
												_moa.getSlots().get(7).set(ItemStack.EMPTY);
												// A single sync after all eight clears sends the
												// emptied grid to the client together.
												_player32.containerMenu.broadcastChanges();
											}
											{
												// This block resets the player's score in the named
												// objective to 0, creating the objective first if
												// the scoreboard does not yet have it.
												Entity _ent = entity;
												Scoreboard _sc = _ent.level().getScoreboard();
												Objective _so = _sc.getObjective("中途加材料");
												// getObjective returns null for an unknown name. The
												// objective is then added once, with dummy criteria,
												// so only code or commands change its value.
												if (_so == null) {
													_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"),
															ObjectiveCriteria.RenderType.INTEGER, true, null);
												}
												// The score is keyed by the entity's scoreboard
												// name. getOrCreatePlayerScore makes the entry if
												// absent, so set(0) works even on first use.
												_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
											}
											// The three player variables are each fetched, written
											// and then flagged with markSyncDirty, so the new
											// values are sent to the client.
											VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											// LianGuJinDu is reset to 0.0.
											_vars.LianGuJinDu = 0.0;
											_vars.markSyncDirty();
											VeldeniaModVariables.PlayerVariables _vars2 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											// lg_ke is reset to 0.0.
											_vars2.lg_ke = 0.0;
											_vars2.markSyncDirty();
											VeldeniaModVariables.PlayerVariables _vars3 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											// GuFang is set to the fixed value 164.0, whatever it
											// held before.
											_vars3.GuFang = 164.0;
											_vars3.markSyncDirty();
											// The effect is added only on the logical server side.
											// It lasts 2 ticks at amplifier 1 (level II), with
											// ambient and visible both false, so it shows no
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
	 * Returns the stack count in slot sltid of the player's open MenuAccessor menu. Any other
	 * entity or menu gives 0. The execute checks rely on this: a 0 result counts as empty, and a 1
	 * result counts as a single item. An index beyond the menu's slot list throws from List.get.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
			ItemStack stack = menu.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		// This is the fallback for non-players, for other menu types, and for a null stack.
		return 0;
	}
}
