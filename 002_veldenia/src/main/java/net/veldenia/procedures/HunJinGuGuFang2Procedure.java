/*
 * Checks a fixed ingredient layout in the player's open mod menu and, on a match, consumes it and
 * resets several per-player values. It runs only when the LianGu flag is off and slot 8 holds
 * HUN_JIN_GU_GU_FANG. Slots 0-7 must then hold exactly one JIN_ZHEN_GU, 64 gold ingots, one
 * XUAN_FENG_LUN_GU and five empty slots. Before slots 0-7 are wiped, any ingredient with either of
 * two enchantments is copied into the output slot ten places higher, so it survives. Afterwards a
 * scoreboard score and two player variables are zeroed, GuFang is set to 258, and the LGKE effect
 * is applied briefly on the server.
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
 * Holds only static methods and no fields, so there is no state between calls; callers use execute
 * directly.
 */
public class HunJinGuGuFang2Procedure {
	/**
	 * Returns silently whenever a check fails and leaves the menu untouched. The checks are
	 * nested, so each slot is tested only after every earlier test passed. world is used only for
	 * registry access in the enchantment lookups; every slot read goes through the entity's open
	 * container menu.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity would fail at the getData call below, so it is rejected first.
		if (entity == null)
			return;
		// The gate reads the LianGu flag from the player attachment and the item in slot 8. When
		// the entity is not a Player, or its open menu is not a MenuAccessor, the EMPTY fallback
		// never equals the mod item, so nothing happens. Slot 8 is only inspected and never
		// cleared, so the same item stays for the next run.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
						? _mi.getSlots().get(8).getItem()
						: ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.HUN_JIN_GU_GU_FANG.get())) {
			// Both item and exact count are required: a stack of two JIN_ZHEN_GU fails the count
			// test even though the item matches.
			if ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
					? _mi.getSlots().get(0).getItem()
					: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIN_ZHEN_GU.get()
					&& (getAmountInGUISlot(entity, 0)) == 1) {
				// Exactly 64 gold ingots are needed. With 63 in the slot the count test compares
				// 63 with 64, and the procedure stops here without consuming anything.
				if ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
						? _mi.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == Items.GOLD_INGOT
						&& (getAmountInGUISlot(entity, 1)) == 64) {
					// Third required ingredient, again with an exact count of one.
					if ((entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
									? _mi.getSlots().get(2).getItem()
									: ItemStack.EMPTY).getItem() == VeldeniaModItems.XUAN_FENG_LUN_GU.get()
							&& (getAmountInGUISlot(entity, 2)) == 1) {
						// Slots 3 to 7 must be empty. An empty stack reports the air item and a
						// count of 0, so any item placed there, even a single one, blocks the
						// recipe.
						if ((entity instanceof Player _player
								&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
										? _mi.getSlots().get(3).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& (getAmountInGUISlot(entity, 3)) == 0) {
							if ((entity instanceof Player _player
									&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
											? _mi.getSlots().get(4).getItem()
											: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
									&& (getAmountInGUISlot(entity, 4)) == 0) {
								if ((entity instanceof Player _player
										&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
												? _mi.getSlots().get(5).getItem()
												: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& (getAmountInGUISlot(entity, 5)) == 0) {
									if ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
											? _mi.getSlots().get(6).getItem()
											: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
											&& (getAmountInGUISlot(entity, 6)) == 0) {
										// Last emptiness check. Everything below runs only after
										// all nine slot tests have passed: slot 8 first, then
										// slots 0 to 7 in order.
										if ((entity instanceof Player _player
												&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
														? _mi.getSlots().get(7).getItem()
														: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
												&& (getAmountInGUISlot(entity, 7)) == 0) {
											// Ingredients carrying either enchantment are copied to the matching output slot (10-17)
											if ((((entity instanceof Player _player
													&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
															? _mi.getSlots().get(0).getItem()
															: ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess()
																	.lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																			ResourceLocation.parse(
																					"veldenia:ben_ming_gu")))) != 0)
													? 1
													: 0) == 1
													|| (((entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
																	? _mi.getSlots().get(0).getItem()
																	: ItemStack.EMPTY)
																	.getEnchantmentLevel(world.registryAccess()
																			.lookupOrThrow(Registries.ENCHANTMENT)
																			.getOrThrow(ResourceKey.create(
																					Registries.ENCHANTMENT,
																					ResourceLocation.parse(
																							"veldenia:lian_gu_shi_bao_liu")))) != 0)
															? 1
															: 0) == 1) {
												// Repeats the Player and MenuAccessor casts so the
												// pattern variables are in scope for the slot writes
												// that follow.
												if (entity instanceof Player _player
														&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
													// copy gives the output slot its own stack. Slot 0
													// is emptied later, and its instance must not be the
													// one placed into slot 10.
													ItemStack itemstackCopy = ((entity instanceof Player _plr
															&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mis
																	? _mis.getSlots().get(0).getItem()
																	: ItemStack.EMPTY))
															.copy();
													// Sets the copy to the count read back from slot 0,
													// which the checks above fixed at 1.
													itemstackCopy.setCount(getAmountInGUISlot(entity, 0));
													// Whatever already sits in output slot 10 is handed
													// to the player's inventory first, so overwriting
													// the slot does not destroy it. An empty output slot
													// hands over an empty stack.
													_player.getInventory().placeItemBackInInventory(_mi.getSlots().get(10).getItem().copy());
													// Replaces slot 10's contents with the copied
													// ingredient, which keeps the source's enchantments.
													_mi.getSlots().get(10).set(itemstackCopy);
													// Pushes the slot changes to the menu's listeners so
													// the client sees the output at once.
													_player.containerMenu.broadcastChanges();
												}
											}
											// Same test for slot 1. If the gold stack carries
											// either enchantment, all 64 ingots are copied into
											// slot 11.
											if ((((entity instanceof Player _player
													&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
															? _mi.getSlots().get(1).getItem()
															: ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess()
																	.lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																			ResourceLocation.parse(
																					"veldenia:ben_ming_gu")))) != 0)
													? 1
													: 0) == 1
													|| (((entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
																	? _mi.getSlots().get(1).getItem()
																	: ItemStack.EMPTY)
																	.getEnchantmentLevel(world.registryAccess()
																			.lookupOrThrow(Registries.ENCHANTMENT)
																			.getOrThrow(ResourceKey.create(
																					Registries.ENCHANTMENT,
																					ResourceLocation.parse(
																							"veldenia:lian_gu_shi_bao_liu")))) != 0)
															? 1
															: 0) == 1) {
												if (entity instanceof Player _player
														&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
													ItemStack itemstackCopy = ((entity instanceof Player _plr
															&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mis
																	? _mis.getSlots().get(1).getItem()
																	: ItemStack.EMPTY))
															.copy();
													itemstackCopy.setCount(getAmountInGUISlot(entity, 1));
													// Each output slot is exactly 10 above its input:
													// slot 1 maps to 11, slot 2 to 12, and so on up to
													// slot 7 mapping to 17.
													_player.getInventory().placeItemBackInInventory(_mi.getSlots().get(11).getItem().copy());
													_mi.getSlots().get(11).set(itemstackCopy);
													_player.containerMenu.broadcastChanges();
												}
											}
											// Slot 2 follows the same rule, with output slot 12
											// receiving a one-item copy.
											if ((((entity instanceof Player _player
													&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
															? _mi.getSlots().get(2).getItem()
															: ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess()
																	.lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																			ResourceLocation.parse(
																					"veldenia:ben_ming_gu")))) != 0)
													? 1
													: 0) == 1
													|| (((entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
																	? _mi.getSlots().get(2).getItem()
																	: ItemStack.EMPTY)
																	.getEnchantmentLevel(world.registryAccess()
																			.lookupOrThrow(Registries.ENCHANTMENT)
																			.getOrThrow(ResourceKey.create(
																					Registries.ENCHANTMENT,
																					ResourceLocation.parse(
																							"veldenia:lian_gu_shi_bao_liu")))) != 0)
															? 1
															: 0) == 1) {
												if (entity instanceof Player _player
														&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
													ItemStack itemstackCopy = ((entity instanceof Player _plr
															&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mis
																	? _mis.getSlots().get(2).getItem()
																	: ItemStack.EMPTY))
															.copy();
													itemstackCopy.setCount(getAmountInGUISlot(entity, 2));
													_player.getInventory().placeItemBackInInventory(_mi.getSlots().get(12).getItem().copy());
													_mi.getSlots().get(12).set(itemstackCopy);
													_player.containerMenu.broadcastChanges();
												}
											}
											// Slot 3 maps to output slot 13 with the same test and
											// copy steps. Each test looks up the enchantment by
											// key through the world's registry, and getOrThrow
											// throws if that key is not registered. That would
											// abort the procedure before the ingredient slots are
											// cleared.
											if ((((entity instanceof Player _player
													&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
															? _mi.getSlots().get(3).getItem()
															: ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess()
																	.lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																			ResourceLocation.parse(
																					"veldenia:ben_ming_gu")))) != 0)
													? 1
													: 0) == 1
													|| (((entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
																	? _mi.getSlots().get(3).getItem()
																	: ItemStack.EMPTY)
																	.getEnchantmentLevel(world.registryAccess()
																			.lookupOrThrow(Registries.ENCHANTMENT)
																			.getOrThrow(ResourceKey.create(
																					Registries.ENCHANTMENT,
																					ResourceLocation.parse(
																							"veldenia:lian_gu_shi_bao_liu")))) != 0)
															? 1
															: 0) == 1) {
												if (entity instanceof Player _player
														&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
													ItemStack itemstackCopy = ((entity instanceof Player _plr
															&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mis
																	? _mis.getSlots().get(3).getItem()
																	: ItemStack.EMPTY))
															.copy();
													itemstackCopy.setCount(getAmountInGUISlot(entity, 3));
													_player.getInventory().placeItemBackInInventory(_mi.getSlots().get(13).getItem().copy());
													_mi.getSlots().get(13).set(itemstackCopy);
													_player.containerMenu.broadcastChanges();
												}
											}
											// Slot 4 maps to output slot 14. A nonzero level of
											// either enchantment selects the slot; the ternaries
											// to 1 or 0, each compared with 1, amount to a plain
											// boolean OR.
											if ((((entity instanceof Player _player
													&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
															? _mi.getSlots().get(4).getItem()
															: ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess()
																	.lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																			ResourceLocation.parse(
																					"veldenia:ben_ming_gu")))) != 0)
													? 1
													: 0) == 1
													|| (((entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
																	? _mi.getSlots().get(4).getItem()
																	: ItemStack.EMPTY)
																	.getEnchantmentLevel(world.registryAccess()
																			.lookupOrThrow(Registries.ENCHANTMENT)
																			.getOrThrow(ResourceKey.create(
																					Registries.ENCHANTMENT,
																					ResourceLocation.parse(
																							"veldenia:lian_gu_shi_bao_liu")))) != 0)
															? 1
															: 0) == 1) {
												if (entity instanceof Player _player
														&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
													ItemStack itemstackCopy = ((entity instanceof Player _plr
															&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mis
																	? _mis.getSlots().get(4).getItem()
																	: ItemStack.EMPTY))
															.copy();
													itemstackCopy.setCount(getAmountInGUISlot(entity, 4));
													_player.getInventory().placeItemBackInInventory(_mi.getSlots().get(14).getItem().copy());
													_mi.getSlots().get(14).set(itemstackCopy);
													_player.containerMenu.broadcastChanges();
												}
											}
											// Slot 5 maps to output slot 15. As before, the
											// existing output goes back to the inventory before
											// the overwrite.
											if ((((entity instanceof Player _player
													&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
															? _mi.getSlots().get(5).getItem()
															: ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess()
																	.lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																			ResourceLocation.parse(
																					"veldenia:ben_ming_gu")))) != 0)
													? 1
													: 0) == 1
													|| (((entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
																	? _mi.getSlots().get(5).getItem()
																	: ItemStack.EMPTY)
																	.getEnchantmentLevel(world.registryAccess()
																			.lookupOrThrow(Registries.ENCHANTMENT)
																			.getOrThrow(ResourceKey.create(
																					Registries.ENCHANTMENT,
																					ResourceLocation.parse(
																							"veldenia:lian_gu_shi_bao_liu")))) != 0)
															? 1
															: 0) == 1) {
												if (entity instanceof Player _player
														&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
													ItemStack itemstackCopy = ((entity instanceof Player _plr
															&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mis
																	? _mis.getSlots().get(5).getItem()
																	: ItemStack.EMPTY))
															.copy();
													itemstackCopy.setCount(getAmountInGUISlot(entity, 5));
													_player.getInventory().placeItemBackInInventory(_mi.getSlots().get(15).getItem().copy());
													_mi.getSlots().get(15).set(itemstackCopy);
													_player.containerMenu.broadcastChanges();
												}
											}
											// Slot 6 maps to output slot 16, using the same
											// return-then-overwrite order.
											if ((((entity instanceof Player _player
													&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
															? _mi.getSlots().get(6).getItem()
															: ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess()
																	.lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																			ResourceLocation.parse(
																					"veldenia:ben_ming_gu")))) != 0)
													? 1
													: 0) == 1
													|| (((entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
																	? _mi.getSlots().get(6).getItem()
																	: ItemStack.EMPTY)
																	.getEnchantmentLevel(world.registryAccess()
																			.lookupOrThrow(Registries.ENCHANTMENT)
																			.getOrThrow(ResourceKey.create(
																					Registries.ENCHANTMENT,
																					ResourceLocation.parse(
																							"veldenia:lian_gu_shi_bao_liu")))) != 0)
															? 1
															: 0) == 1) {
												if (entity instanceof Player _player
														&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
													ItemStack itemstackCopy = ((entity instanceof Player _plr
															&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mis
																	? _mis.getSlots().get(6).getItem()
																	: ItemStack.EMPTY))
															.copy();
													itemstackCopy.setCount(getAmountInGUISlot(entity, 6));
													_player.getInventory().placeItemBackInInventory(_mi.getSlots().get(16).getItem().copy());
													_mi.getSlots().get(16).set(itemstackCopy);
													_player.containerMenu.broadcastChanges();
												}
											}
											// Slot 7 maps to output slot 17, the last output slot
											// this procedure writes.
											if ((((entity instanceof Player _player
													&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
															? _mi.getSlots().get(7).getItem()
															: ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess()
																	.lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																			ResourceLocation.parse(
																					"veldenia:ben_ming_gu")))) != 0)
													? 1
													: 0) == 1
													|| (((entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
																	? _mi.getSlots().get(7).getItem()
																	: ItemStack.EMPTY)
																	.getEnchantmentLevel(world.registryAccess()
																			.lookupOrThrow(Registries.ENCHANTMENT)
																			.getOrThrow(ResourceKey.create(
																					Registries.ENCHANTMENT,
																					ResourceLocation.parse(
																							"veldenia:lian_gu_shi_bao_liu")))) != 0)
															? 1
															: 0) == 1) {
												if (entity instanceof Player _player
														&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
													ItemStack itemstackCopy = ((entity instanceof Player _plr
															&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mis
																	? _mis.getSlots().get(7).getItem()
																	: ItemStack.EMPTY))
															.copy();
													itemstackCopy.setCount(getAmountInGUISlot(entity, 7));
													_player.getInventory().placeItemBackInInventory(_mi.getSlots().get(17).getItem().copy());
													_mi.getSlots().get(17).set(itemstackCopy);
													_player.containerMenu.broadcastChanges();
												}
											}
											// Clearing must come after all eight copy steps,
											// because each copy reads its input slot. If the slots
											// were cleared first, every copy would be an empty
											// stack.
											if (entity instanceof Player _player
													&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
												// All eight ingredient slots are set empty, which
												// consumes the recipe. Slot 8 and output slots 10 to
												// 17 are left as they are.
												_mi.getSlots().get(0).set(ItemStack.EMPTY);
												_mi.getSlots().get(1).set(ItemStack.EMPTY);
												_mi.getSlots().get(2).set(ItemStack.EMPTY);
												_mi.getSlots().get(3).set(ItemStack.EMPTY);
												_mi.getSlots().get(4).set(ItemStack.EMPTY);
												_mi.getSlots().get(5).set(ItemStack.EMPTY);
												_mi.getSlots().get(6).set(ItemStack.EMPTY);
												_mi.getSlots().get(7).set(ItemStack.EMPTY);
												// A single broadcast after the eight writes syncs
												// them together.
												_player.containerMenu.broadcastChanges();
											}
											{
												// Uses the scoreboard of the entity's level and
												// addresses the entity by its scoreboard name, not
												// by the Player object.
												Entity _ent = entity;
												Scoreboard _sc = _ent.level().getScoreboard();
												// Looks up the objective by its literal name, so the
												// score is shared with any other code that reads
												// that objective.
												Objective _so = _sc.getObjective("中途加材料");
												if (_so == null) {
													// On first use the objective is created as a dummy
													// objective with integer display. Later runs find
													// and reuse it.
													_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY,
															Component.literal("中途加材料"),
															ObjectiveCriteria.RenderType.INTEGER, true, null);
												}
												// Resets the entity's score to 0, creating the score
												// entry if the entity had none.
												_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so)
														.set(0);
											}
											{
												// Each variable change fetches the attachment and
												// calls markSyncDirty, so each of the three updates
												// flags the data separately.
												VeldeniaModVariables.PlayerVariables _vars = entity
														.getData(VeldeniaModVariables.PLAYER_VARIABLES);
												_vars.LianGuJinDu = 0;
												_vars.markSyncDirty();
											}
											{
												VeldeniaModVariables.PlayerVariables _vars = entity
														.getData(VeldeniaModVariables.PLAYER_VARIABLES);
												_vars.lg_ke = 0;
												_vars.markSyncDirty();
											}
											{
												VeldeniaModVariables.PlayerVariables _vars = entity
														.getData(VeldeniaModVariables.PLAYER_VARIABLES);
												// GuFang is set to the fixed value 258, unlike the
												// two counters above, which go to 0.
												_vars.GuFang = 258;
												_vars.markSyncDirty();
											}
											// Applied only on the server side. Duration is 2 ticks
											// and amplifier 1 (level II), with ambient and visible
											// both false, so no particles are shown.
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
	 * Returns the stack size in the given slot of the entity's open menu. It returns 0 when the
	 * entity is not a Player or the menu is not a MenuAccessor. An empty slot also reports 0,
	 * which the emptiness checks in execute rely on. sltid must be a valid index into getSlots(),
	 * or get throws.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
			ItemStack stk = _mi.getSlots().get(sltid).getItem();
			// A null stack is treated like an empty slot and falls through to the 0 below.
			if (stk != null)
				return stk.getCount();
		}
		return 0;
	}
}
