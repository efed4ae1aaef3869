/*
 * Checks a mod container menu held open by a player for one exact arrangement of items and, when
 * it matches, consumes the ingredients and resets several crafting values. execute reads menu
 * slots 0-8 through the menu's slot accessor and takes counts from getAmountInGUISlot. It proceeds
 * only when the player-variable flag LianGu is false, slot 8 holds SIZHUANENIANGUGUFANG, slots 0-2
 * hold the required items in exact amounts, and slots 3-7 are empty. Inputs carrying either of two
 * mod enchantments are first copied into slots 10-17, and then slots 0-7 are emptied while slot 8
 * is left in place. Finally it zeroes two scoreboard scores and two player variables, sets GuFang
 * to 192, and applies the LGKE effect on the server.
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
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Keeps no state of its own. Everything it reads or writes lives in the player's open menu, the
 * PLAYER_VARIABLES attachment, or the level's scoreboard.
 */
public class SizhuanenianguzhizuoProcedure {
	/**
	 * world is used only to reach registry access for the enchantment lookups. For anything to
	 * change, entity must be a player with a MenuAccessor menu open; any other entity reads
	 * ItemStack.EMPTY for slot 8, whose item is air, so the first test fails.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// This guard has to come before getData below, which would otherwise be called on a null
		// entity.
		if (entity == null)
			return;
		// Both halves must hold: LianGu must be false and the item in slot 8 must match. The slot
		// 8 item is only compared and never consumed, so it stays in place after a successful run.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)
				&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
						? menuAccessor.getSlots().get(8).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.SIZHUANENIANGUGUFANG.get()) {
			// Each ingredient test checks both the item and its exact count. Two E_NIAN_GU in slot
			// 0 fails just as a wrong item does, and no partial amount is ever consumed.
			if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
					? menuAccessor.getSlots().get(0).getItem()
					: ItemStack.EMPTY).getItem() == VeldeniaModItems.E_NIAN_GU.get()) && (getAmountInGUISlot(entity, 0) == 1)) {
				// Slot 1 must hold exactly one ERZHUANSHEXINGU; a count of 0 or 2 fails this test.
				if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
						? menuAccessor.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.ERZHUANSHEXINGU.get()) && (getAmountInGUISlot(entity, 1) == 1)) {
					// Slot 2 needs exactly 64 GUCAIYUANSHI, so a stack of 63, or any larger count,
					// stops the chain here.
					if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
							? menuAccessor.getSlots().get(2).getItem()
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) && (getAmountInGUISlot(entity, 2) == 64)) {
						// An empty slot reports air as its item and 0 as its count, so both
						// conditions hold only for an empty slot. Any stack in slots 3-7 blocks
						// the recipe.
						if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? menuAccessor.getSlots().get(3).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 3) == 0)) {
							if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
									? menuAccessor.getSlots().get(4).getItem()
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 4) == 0)) {
								if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
										? menuAccessor.getSlots().get(5).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 5) == 0)) {
									if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
											? menuAccessor.getSlots().get(6).getItem()
											: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 6) == 0)) {
										// This is the last gate. Only after all nine slot tests
										// pass does anything change, so a failed match leaves the
										// menu, the scoreboard and the variables untouched.
										if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
												? menuAccessor.getSlots().get(7).getItem()
												: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 7) == 0)) {
											// Ingredients bound or marked to be kept are copied to output slots 10-17 before the inputs are cleared
											if ((((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
													? menuAccessor.getSlots().get(0).getItem()
													: ItemStack.EMPTY)
													.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
													? 1
													: 0) == 1
													|| (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
															? menuAccessor.getSlots().get(0).getItem()
															: ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																	ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
															? 1
															: 0) == 1))) {
												// Reached when the slot 0 stack has a nonzero level
												// of veldenia:ben_ming_gu or
												// veldenia:lian_gu_shi_bao_liu; the `? 1 : 0) == 1`
												// form reduces to that nonzero test. lookupOrThrow
												// and getOrThrow throw if a key is not registered,
												// so both enchantments must exist for a run to get
												// past this point.
												if (entity instanceof Player _alrSlot
														&& _alrSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _playerAlrSlots) {
													// The copy keeps input slot 0 and output slot 10
													// from holding the same stack instance. It is taken
													// before slot 0 is cleared further down.
													ItemStack _setstack = ((entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
																	? menuAccessor.getSlots().get(0).getItem()
																	: ItemStack.EMPTY)
															.copy());
													// The count is read again through
													// getAmountInGUISlot. For slot 0 this is 1, since
													// the gate required exactly one, while slot 2 would
													// give 64.
													_setstack.setCount(getAmountInGUISlot(entity, 0));
													// Whatever already sat in output slot 10 goes back
													// to the player's inventory before the slot is
													// overwritten. If this line ran after the set on the
													// next line, those items would be lost. Example:
													// slot 10 holds 3 of some item; those 3 go to the
													// inventory, and slot 10 then receives the single
													// copied E_NIAN_GU.
													_alrSlot.getInventory().placeItemBackInInventory(_playerAlrSlots.getSlots().get(10).getItem().copy());
													_playerAlrSlots.getSlots().get(10).set(_setstack);
													// Sends the changed slot contents to the client
													// straight away, once for each transferred slot.
													_alrSlot.containerMenu.broadcastChanges();
												}
											}
											// Applies the same enchantment test and transfer to
											// slot 1, which maps to output slot 11.
											if ((((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
													? menuAccessor.getSlots().get(1).getItem()
													: ItemStack.EMPTY)
													.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
													? 1
													: 0) == 1
													|| (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
															? menuAccessor.getSlots().get(1).getItem()
															: ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																	ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
															? 1
															: 0) == 1))) {
												if (entity instanceof Player _alrSlot
														&& _alrSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _playerAlrSlots) {
													ItemStack _setstack = ((entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
																	? menuAccessor.getSlots().get(1).getItem()
																	: ItemStack.EMPTY)
															.copy());
													// Always 1 here, because the gate on slot 1 required
													// a count of exactly one.
													_setstack.setCount(getAmountInGUISlot(entity, 1));
													_alrSlot.getInventory().placeItemBackInInventory(_playerAlrSlots.getSlots().get(11).getItem().copy());
													_playerAlrSlots.getSlots().get(11).set(_setstack);
													_alrSlot.containerMenu.broadcastChanges();
												}
											}
											// Slot 2 maps to output slot 12. Example: 64
											// GUCAIYUANSHI with veldenia:lian_gu_shi_bao_liu at
											// level 1 gives 1 != 0, so 1 == 1 is true and slot 12
											// receives a copy with count 64.
											if ((((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
													? menuAccessor.getSlots().get(2).getItem()
													: ItemStack.EMPTY)
													.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
													? 1
													: 0) == 1
													|| (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
															? menuAccessor.getSlots().get(2).getItem()
															: ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																	ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
															? 1
															: 0) == 1))) {
												if (entity instanceof Player _alrSlot
														&& _alrSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _playerAlrSlots) {
													ItemStack _setstack = ((entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
																	? menuAccessor.getSlots().get(2).getItem()
																	: ItemStack.EMPTY)
															.copy());
													// The count is 64 at this point, matching the exact
													// amount the gate demanded for slot 2.
													_setstack.setCount(getAmountInGUISlot(entity, 2));
													_alrSlot.getInventory().placeItemBackInInventory(_playerAlrSlots.getSlots().get(12).getItem().copy());
													_playerAlrSlots.getSlots().get(12).set(_setstack);
													_alrSlot.containerMenu.broadcastChanges();
												}
											}
											// Slots 3-7 follow the same pattern: each output index
											// is the input index plus 10, so slot 3 maps to 13 and
											// slot 7 maps to 17.
											if ((((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
													? menuAccessor.getSlots().get(3).getItem()
													: ItemStack.EMPTY)
													.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
													? 1
													: 0) == 1
													|| (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
															? menuAccessor.getSlots().get(3).getItem()
															: ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																	ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
															? 1
															: 0) == 1))) {
												if (entity instanceof Player _alrSlot
														&& _alrSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _playerAlrSlots) {
													ItemStack _setstack = ((entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
																	? menuAccessor.getSlots().get(3).getItem()
																	: ItemStack.EMPTY)
															.copy());
													_setstack.setCount(getAmountInGUISlot(entity, 3));
													// As with slot 10, the old contents of slot 13 are
													// returned to the inventory before the new stack
													// replaces them.
													_alrSlot.getInventory().placeItemBackInInventory(_playerAlrSlots.getSlots().get(13).getItem().copy());
													_playerAlrSlots.getSlots().get(13).set(_setstack);
													_alrSlot.containerMenu.broadcastChanges();
												}
											}
											// Slot 4 maps to output slot 14.
											if ((((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
													? menuAccessor.getSlots().get(4).getItem()
													: ItemStack.EMPTY)
													.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
													? 1
													: 0) == 1
													|| (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
															? menuAccessor.getSlots().get(4).getItem()
															: ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																	ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
															? 1
															: 0) == 1))) {
												if (entity instanceof Player _alrSlot
														&& _alrSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _playerAlrSlots) {
													ItemStack _setstack = ((entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
																	? menuAccessor.getSlots().get(4).getItem()
																	: ItemStack.EMPTY)
															.copy());
													_setstack.setCount(getAmountInGUISlot(entity, 4));
													_alrSlot.getInventory().placeItemBackInInventory(_playerAlrSlots.getSlots().get(14).getItem().copy());
													_playerAlrSlots.getSlots().get(14).set(_setstack);
													_alrSlot.containerMenu.broadcastChanges();
												}
											}
											// Slot 5 maps to output slot 15.
											if ((((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
													? menuAccessor.getSlots().get(5).getItem()
													: ItemStack.EMPTY)
													.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
													? 1
													: 0) == 1
													|| (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
															? menuAccessor.getSlots().get(5).getItem()
															: ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																	ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
															? 1
															: 0) == 1))) {
												if (entity instanceof Player _alrSlot
														&& _alrSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _playerAlrSlots) {
													ItemStack _setstack = ((entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
																	? menuAccessor.getSlots().get(5).getItem()
																	: ItemStack.EMPTY)
															.copy());
													_setstack.setCount(getAmountInGUISlot(entity, 5));
													_alrSlot.getInventory().placeItemBackInInventory(_playerAlrSlots.getSlots().get(15).getItem().copy());
													_playerAlrSlots.getSlots().get(15).set(_setstack);
													_alrSlot.containerMenu.broadcastChanges();
												}
											}
											// Slot 6 maps to output slot 16.
											if ((((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
													? menuAccessor.getSlots().get(6).getItem()
													: ItemStack.EMPTY)
													.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
													? 1
													: 0) == 1
													|| (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
															? menuAccessor.getSlots().get(6).getItem()
															: ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																	ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
															? 1
															: 0) == 1))) {
												if (entity instanceof Player _alrSlot
														&& _alrSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _playerAlrSlots) {
													ItemStack _setstack = ((entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
																	? menuAccessor.getSlots().get(6).getItem()
																	: ItemStack.EMPTY)
															.copy());
													_setstack.setCount(getAmountInGUISlot(entity, 6));
													_alrSlot.getInventory().placeItemBackInInventory(_playerAlrSlots.getSlots().get(16).getItem().copy());
													_playerAlrSlots.getSlots().get(16).set(_setstack);
													_alrSlot.containerMenu.broadcastChanges();
												}
											}
											// Slot 7 maps to output slot 17, the last of the eight
											// transfers.
											if ((((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
													? menuAccessor.getSlots().get(7).getItem()
													: ItemStack.EMPTY)
													.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
													? 1
													: 0) == 1
													|| (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
															? menuAccessor.getSlots().get(7).getItem()
															: ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																	ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
															? 1
															: 0) == 1))) {
												if (entity instanceof Player _alrSlot
														&& _alrSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _playerAlrSlots) {
													ItemStack _setstack = ((entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
																	? menuAccessor.getSlots().get(7).getItem()
																	: ItemStack.EMPTY)
															.copy());
													_setstack.setCount(getAmountInGUISlot(entity, 7));
													// Returning the old output before the set on the
													// next line follows the same order as the other
													// seven transfers.
													_alrSlot.getInventory().placeItemBackInInventory(_playerAlrSlots.getSlots().get(17).getItem().copy());
													_playerAlrSlots.getSlots().get(17).set(_setstack);
													_alrSlot.containerMenu.broadcastChanges();
												}
											}
											// Consume all ingredient slots
											if (entity instanceof Player _alrSlot && _alrSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _playerAlrSlots) {
												// These lines run whether or not any copy happened.
												// Marked inputs now exist only in slots 10-17, and
												// unmarked ones are gone; slot 8 is not cleared
												// here.
												_playerAlrSlots.getSlots().get(0).set(ItemStack.EMPTY);
												_playerAlrSlots.getSlots().get(1).set(ItemStack.EMPTY);
												_playerAlrSlots.getSlots().get(2).set(ItemStack.EMPTY);
												_playerAlrSlots.getSlots().get(3).set(ItemStack.EMPTY);
												_playerAlrSlots.getSlots().get(4).set(ItemStack.EMPTY);
												_playerAlrSlots.getSlots().get(5).set(ItemStack.EMPTY);
												_playerAlrSlots.getSlots().get(6).set(ItemStack.EMPTY);
												_playerAlrSlots.getSlots().get(7).set(ItemStack.EMPTY);
												// A single broadcast covers all eight cleared slots.
												_alrSlot.containerMenu.broadcastChanges();
											}
											{
												Entity _ent = entity;
												Scoreboard _sc = _ent.level().getScoreboard();
												// The objective is looked up by name and, if it is
												// absent, created as a dummy integer objective whose
												// display name is the same string.
												Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
												if (_so == null)
													_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"),
															ObjectiveCriteria.RenderType.INTEGER, true, null);
												// ScoreHolder.forNameOnly keys the score by the
												// entity's scoreboard name. getOrCreatePlayerScore
												// makes the entry when none exists, so the value is
												// set to 0 even for a player who never had a score.
												_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
											}
											{
												Entity _ent = entity;
												Scoreboard _sc = _ent.level().getScoreboard();
												// Performs the same lookup, creation and reset for a
												// second objective, whose escaped name differs from
												// the first only in its final character.
												Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
												if (_so == null)
													_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"),
															ObjectiveCriteria.RenderType.INTEGER, true, null);
												_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
											}
											{
												// Each variable write is followed by markSyncDirty,
												// which flags the attachment for syncing. Dropping
												// that call could leave the client with the old
												// value.
												VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
												// LianGuJinDu goes back to 0 on every successful
												// run.
												_vars.LianGuJinDu = 0;
												_vars.markSyncDirty();
											}
											{
												VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
												// lg_ke is zeroed in the same way.
												_vars.lg_ke = 0;
												_vars.markSyncDirty();
											}
											{
												VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
												// GuFang is set to the literal 192 rather than
												// zeroed like the two variables before it.
												_vars.GuFang = 192;
												_vars.markSyncDirty();
											}
											// The effect is added only on the server side. It
											// lasts 2 ticks with amplifier 1, and both the ambient
											// flag and particle visibility are false.
											if (entity instanceof LivingEntity _livEnt0 && !_livEnt0.level().isClientSide())
												_livEnt0.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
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
	 * Returns the stack count in slot sltid of the player's open MenuAccessor menu, or 0 for a
	 * non-player or any other menu type. Example: a slot holding 64 returns 64, and an empty slot
	 * returns 0 because the empty stack's count is 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
			// This cast cannot fail, because the instanceof test on the line above has just
			// matched the same menu.
			ItemStack stack = ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(sltid).getItem();
			// A null stack falls through to the 0 below, the same result as an empty slot.
			if (stack != null)
				return stack.getCount();
		}
		// This is the fallback for a non-player, a foreign menu type, or a null stack.
		return 0;
	}
}
