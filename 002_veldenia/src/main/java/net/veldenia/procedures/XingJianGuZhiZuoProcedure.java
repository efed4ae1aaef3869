/*
 * Runs one crafting step on the player's open mod menu, but only when a strict slot layout is
 * present and the player's LianGu flag is clear. execute walks a chain of nested checks over slot
 * 8 and slots 0 to 7. It reads items through the menu's MenuAccessor slot list and counts through
 * getAmountInGUISlot, and both fall back to an empty stack or zero when the entity is not a player
 * with that menu open. Once every check passes, the work runs in a fixed order: enchanted input
 * stacks are mirrored into the output row, the input row is cleared, a per-player score is zeroed,
 * the PLAYER_VARIABLES attachment is rewritten and synced, and a short effect is applied on the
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Checks one exact slot layout in the open mod menu. On a match it copies enchanted stacks into
 * slots 10 to 17, empties slots 0 to 7, and resets the player's progress values.
 */
public class XingJianGuZhiZuoProcedure {
	/**
	 * Each check reads the current slot contents again rather than caching them, and every test
	 * must pass in order; if any one fails, the method returns without touching the menu, the
	 * scoreboard or the player's variables.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before any menu or player data is read.
		if (entity == null)
			return;
		// Work happens only while the LianGu flag is false; nothing in this method sets that flag,
		// so the gate depends on whatever else toggles it.
		if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			// Slot 8 must hold the XIN_JIANG_GU_GU_FANG item, and any count is accepted. When the
			// entity is not a player or the open menu is not a MenuAccessor, the fallback
			// ItemStack.EMPTY reports the air item, so this first test fails and nothing else
			// runs.
			if ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor gui
					? gui.getSlots().get(8).getItem()
					: ItemStack.EMPTY)
					.getItem() == VeldeniaModItems.XIN_JIANG_GU_GU_FANG.get()) {
				// Counts are matched exactly, not as minimums: slot 0 needs one XING_BAN_DIAN_GU,
				// so a stack of two fails here instead of having one item taken.
				if ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor gui
						? gui.getSlots().get(0).getItem()
						: ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.XING_BAN_DIAN_GU.get() && getAmountInGUISlot(entity, 0) == 1) {
					// Slot 1 passes only with exactly 10 arrows; 9 or 11 both fail the equality
					// test.
					if ((entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor gui
									? gui.getSlots().get(1).getItem()
									: ItemStack.EMPTY)
							.getItem() == Items.ARROW && getAmountInGUISlot(entity, 1) == 10) {
						// Slot 2 follows the same exact rule with 10 glowstone dust.
						if ((entity instanceof Player _player
								&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor gui
										? gui.getSlots().get(2).getItem()
										: ItemStack.EMPTY)
								.getItem() == Items.GLOWSTONE_DUST && getAmountInGUISlot(entity, 2) == 10) {
							// Slots 3 to 7 must be empty. An empty stack reports the air item and
							// a count of 0, so each paired test holds only for an empty slot.
							if ((entity instanceof Player _player
									&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor gui
											? gui.getSlots().get(3).getItem()
											: ItemStack.EMPTY)
									.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0) {
								if ((entity instanceof Player _player
										&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor gui
												? gui.getSlots().get(4).getItem()
												: ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0) {
									if ((entity instanceof Player _player
											&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor gui
													? gui.getSlots().get(5).getItem()
													: ItemStack.EMPTY)
											.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0) {
										if ((entity instanceof Player _player
												&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor gui
														? gui.getSlots().get(6).getItem()
														: ItemStack.EMPTY)
												.getItem() == Blocks.AIR.asItem()
												&& getAmountInGUISlot(entity, 6) == 0) {
											// Slot 7 is the last input test; only when all nine
											// slot tests pass does any slot, score or variable
											// change below.
											if ((entity instanceof Player _player
													&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor gui
															? gui.getSlots().get(7).getItem()
															: ItemStack.EMPTY)
													.getItem() == Blocks.AIR.asItem()
													&& getAmountInGUISlot(entity, 7) == 0) {
												// The ternary-to-int comparisons reduce to a plain
												// boolean: the stack qualifies when either the
												// ben_ming_gu or the lian_gu_shi_bao_liu enchantment
												// has a nonzero level on it. For example, slot 0
												// holding an XING_BAN_DIAN_GU with ben_ming_gu at
												// level 1 passes and is copied, while the same item
												// with neither enchantment is not. getOrThrow raises
												// an exception if either key is missing from the
												// enchantment registry; for slot 0 this happens
												// before any slot changes. Stacks that are not
												// copied are gone once the input row is cleared.
												if (((entity instanceof Player _player
														&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor gui
																? gui.getSlots().get(0).getItem()
																: ItemStack.EMPTY).getEnchantmentLevel(
																world.registryAccess()
																		.lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(
																				Registries.ENCHANTMENT,
																				ResourceLocation.parse(
																						"veldenia:ben_ming_gu")))) != 0
														? 1
														: 0) == 1
														|| (((entity instanceof Player _player
																&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor gui
																		? gui.getSlots().get(0).getItem()
																		: ItemStack.EMPTY)
																		.getEnchantmentLevel(
																				world.registryAccess()
																						.lookupOrThrow(Registries.ENCHANTMENT)
																						.getOrThrow(ResourceKey.create(
																								Registries.ENCHANTMENT,
																								ResourceLocation.parse(
																										"veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
																				: 0) == 1) {
													// The menu type is checked again because the pattern
													// variables bound in the condition above are out of
													// scope here.
													if (entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														// The output gets a copy, so it never shares a stack
														// object with the input slot that is set to EMPTY
														// further down.
														ItemStack _setstack = (entity instanceof Player _plrSlotItem
																&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor gui
																		? gui.getSlots().get(0).getItem()
																		: ItemStack.EMPTY)
																		.copy();
														// The count is read back from the same input slot
														// through getAmountInGUISlot; for slot 0 this is 1
														// once the gate above has passed.
														_setstack.setCount(getAmountInGUISlot(entity, 0));
														// Whatever already sits in output slot 10 is handed
														// to the player's inventory before it is
														// overwritten, so an earlier result is not
														// destroyed; vanilla placeItemBackInInventory drops
														// the stack in the world when the inventory has no
														// room.
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
														// Input slot i always maps to output slot i + 10, so
														// slot 0 goes to slot 10.
														_menu.getSlots().get(10).set(_setstack);
														// broadcastChanges sends the changed slots to the
														// client after each move rather than once at the
														// end.
														_player.containerMenu.broadcastChanges();
													}
												}
												// Slot 1 runs the same enchantment test; when it
												// passes, all 10 arrows are copied to output slot
												// 11.
												if (((entity instanceof Player _player
														&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor gui
																? gui.getSlots().get(1).getItem()
																: ItemStack.EMPTY).getEnchantmentLevel(
																world.registryAccess()
																		.lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(
																				Registries.ENCHANTMENT,
																				ResourceLocation.parse(
																						"veldenia:ben_ming_gu")))) != 0
														? 1
														: 0) == 1
														|| (((entity instanceof Player _player
																&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor gui
																		? gui.getSlots().get(1).getItem()
																		: ItemStack.EMPTY)
																		.getEnchantmentLevel(
																				world.registryAccess()
																						.lookupOrThrow(Registries.ENCHANTMENT)
																						.getOrThrow(ResourceKey.create(
																								Registries.ENCHANTMENT,
																								ResourceLocation.parse(
																										"veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
																				: 0) == 1) {
													if (entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														ItemStack _setstack = (entity instanceof Player _plrSlotItem
																&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor gui
																		? gui.getSlots().get(1).getItem()
																		: ItemStack.EMPTY)
																		.copy();
														_setstack.setCount(getAmountInGUISlot(entity, 1));
														// Output slot 11's previous contents go back to the
														// inventory first, just as for slot 10.
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
														_menu.getSlots().get(11).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Slot 2 maps to output slot 12; a matching stack
												// carries its 10 glowstone dust across.
												if (((entity instanceof Player _player
														&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor gui
																? gui.getSlots().get(2).getItem()
																: ItemStack.EMPTY).getEnchantmentLevel(
																world.registryAccess()
																		.lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(
																				Registries.ENCHANTMENT,
																				ResourceLocation.parse(
																						"veldenia:ben_ming_gu")))) != 0
														? 1
														: 0) == 1
														|| (((entity instanceof Player _player
																&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor gui
																		? gui.getSlots().get(2).getItem()
																		: ItemStack.EMPTY)
																		.getEnchantmentLevel(
																				world.registryAccess()
																						.lookupOrThrow(Registries.ENCHANTMENT)
																						.getOrThrow(ResourceKey.create(
																								Registries.ENCHANTMENT,
																								ResourceLocation.parse(
																										"veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
																				: 0) == 1) {
													if (entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														ItemStack _setstack = (entity instanceof Player _plrSlotItem
																&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor gui
																		? gui.getSlots().get(2).getItem()
																		: ItemStack.EMPTY)
																		.copy();
														_setstack.setCount(getAmountInGUISlot(entity, 2));
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
														_menu.getSlots().get(12).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// The blocks for slots 3 to 7 repeat the same test
												// and move, each into the output slot ten higher:
												// 13, 14, 15, 16 and 17.
												if (((entity instanceof Player _player
														&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor gui
																? gui.getSlots().get(3).getItem()
																: ItemStack.EMPTY).getEnchantmentLevel(
																world.registryAccess()
																		.lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(
																				Registries.ENCHANTMENT,
																				ResourceLocation.parse(
																						"veldenia:ben_ming_gu")))) != 0
														? 1
														: 0) == 1
														|| (((entity instanceof Player _player
																&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor gui
																		? gui.getSlots().get(3).getItem()
																		: ItemStack.EMPTY)
																		.getEnchantmentLevel(
																				world.registryAccess()
																						.lookupOrThrow(Registries.ENCHANTMENT)
																						.getOrThrow(ResourceKey.create(
																								Registries.ENCHANTMENT,
																								ResourceLocation.parse(
																										"veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
																				: 0) == 1) {
													if (entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														ItemStack _setstack = (entity instanceof Player _plrSlotItem
																&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor gui
																		? gui.getSlots().get(3).getItem()
																		: ItemStack.EMPTY)
																		.copy();
														_setstack.setCount(getAmountInGUISlot(entity, 3));
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
														_menu.getSlots().get(13).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												if (((entity instanceof Player _player
														&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor gui
																? gui.getSlots().get(4).getItem()
																: ItemStack.EMPTY).getEnchantmentLevel(
																world.registryAccess()
																		.lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(
																				Registries.ENCHANTMENT,
																				ResourceLocation.parse(
																						"veldenia:ben_ming_gu")))) != 0
														? 1
														: 0) == 1
														|| (((entity instanceof Player _player
																&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor gui
																		? gui.getSlots().get(4).getItem()
																		: ItemStack.EMPTY)
																		.getEnchantmentLevel(
																				world.registryAccess()
																						.lookupOrThrow(Registries.ENCHANTMENT)
																						.getOrThrow(ResourceKey.create(
																								Registries.ENCHANTMENT,
																								ResourceLocation.parse(
																										"veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
																				: 0) == 1) {
													if (entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														ItemStack _setstack = (entity instanceof Player _plrSlotItem
																&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor gui
																		? gui.getSlots().get(4).getItem()
																		: ItemStack.EMPTY)
																		.copy();
														_setstack.setCount(getAmountInGUISlot(entity, 4));
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
														_menu.getSlots().get(14).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												if (((entity instanceof Player _player
														&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor gui
																? gui.getSlots().get(5).getItem()
																: ItemStack.EMPTY).getEnchantmentLevel(
																world.registryAccess()
																		.lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(
																				Registries.ENCHANTMENT,
																				ResourceLocation.parse(
																						"veldenia:ben_ming_gu")))) != 0
														? 1
														: 0) == 1
														|| (((entity instanceof Player _player
																&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor gui
																		? gui.getSlots().get(5).getItem()
																		: ItemStack.EMPTY)
																		.getEnchantmentLevel(
																				world.registryAccess()
																						.lookupOrThrow(Registries.ENCHANTMENT)
																						.getOrThrow(ResourceKey.create(
																								Registries.ENCHANTMENT,
																								ResourceLocation.parse(
																										"veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
																				: 0) == 1) {
													if (entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														ItemStack _setstack = (entity instanceof Player _plrSlotItem
																&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor gui
																		? gui.getSlots().get(5).getItem()
																		: ItemStack.EMPTY)
																		.copy();
														_setstack.setCount(getAmountInGUISlot(entity, 5));
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
														_menu.getSlots().get(15).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												if (((entity instanceof Player _player
														&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor gui
																? gui.getSlots().get(6).getItem()
																: ItemStack.EMPTY).getEnchantmentLevel(
																world.registryAccess()
																		.lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(
																				Registries.ENCHANTMENT,
																				ResourceLocation.parse(
																						"veldenia:ben_ming_gu")))) != 0
														? 1
														: 0) == 1
														|| (((entity instanceof Player _player
																&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor gui
																		? gui.getSlots().get(6).getItem()
																		: ItemStack.EMPTY)
																		.getEnchantmentLevel(
																				world.registryAccess()
																						.lookupOrThrow(Registries.ENCHANTMENT)
																						.getOrThrow(ResourceKey.create(
																								Registries.ENCHANTMENT,
																								ResourceLocation.parse(
																										"veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
																				: 0) == 1) {
													if (entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														ItemStack _setstack = (entity instanceof Player _plrSlotItem
																&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor gui
																		? gui.getSlots().get(6).getItem()
																		: ItemStack.EMPTY)
																		.copy();
														_setstack.setCount(getAmountInGUISlot(entity, 6));
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
														_menu.getSlots().get(16).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Slot 7's block is the last copy; after it the
												// input row is cleared.
												if (((entity instanceof Player _player
														&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor gui
																? gui.getSlots().get(7).getItem()
																: ItemStack.EMPTY).getEnchantmentLevel(
																world.registryAccess()
																		.lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(
																				Registries.ENCHANTMENT,
																				ResourceLocation.parse(
																						"veldenia:ben_ming_gu")))) != 0
														? 1
														: 0) == 1
														|| (((entity instanceof Player _player
																&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor gui
																		? gui.getSlots().get(7).getItem()
																		: ItemStack.EMPTY)
																		.getEnchantmentLevel(
																				world.registryAccess()
																						.lookupOrThrow(Registries.ENCHANTMENT)
																						.getOrThrow(ResourceKey.create(
																								Registries.ENCHANTMENT,
																								ResourceLocation.parse(
																										"veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
																				: 0) == 1) {
													if (entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														ItemStack _setstack = (entity instanceof Player _plrSlotItem
																&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor gui
																		? gui.getSlots().get(7).getItem()
																		: ItemStack.EMPTY)
																		.copy();
														_setstack.setCount(getAmountInGUISlot(entity, 7));
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
														// Slot 17 is the highest index touched, so the menu
														// must expose at least 18 slots or List.get throws.
														_menu.getSlots().get(17).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Slots are emptied only after all the copies above.
												// Emptying them first would leave nothing to copy
												// into the output row. Only slots 0 to 7 are emptied
												// here, so slot 8 keeps its contents.
												if (entity instanceof Player _player
														&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													// Slots 0 and 1 share one block and one sync; the
													// later slots are cleared one per block, each with
													// its own broadcastChanges.
													_menu.getSlots().get(0).set(ItemStack.EMPTY);
													_menu.getSlots().get(1).set(ItemStack.EMPTY);
													_player.containerMenu.broadcastChanges();
												}
												if (entity instanceof Player _player
														&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													_menu.getSlots().get(2).set(ItemStack.EMPTY);
													_player.containerMenu.broadcastChanges();
												}
												if (entity instanceof Player _player
														&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													_menu.getSlots().get(3).set(ItemStack.EMPTY);
													_player.containerMenu.broadcastChanges();
												}
												if (entity instanceof Player _player
														&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													_menu.getSlots().get(4).set(ItemStack.EMPTY);
													_player.containerMenu.broadcastChanges();
												}
												if (entity instanceof Player _player
														&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													_menu.getSlots().get(5).set(ItemStack.EMPTY);
													_player.containerMenu.broadcastChanges();
												}
												if (entity instanceof Player _player
														&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													_menu.getSlots().get(6).set(ItemStack.EMPTY);
													_player.containerMenu.broadcastChanges();
												}
												if (entity instanceof Player _player
														&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													_menu.getSlots().get(7).set(ItemStack.EMPTY);
													_player.containerMenu.broadcastChanges();
												}
												{
													// Zeroes this entity's score on a named objective,
													// creating the objective first if the scoreboard
													// lacks it.
													Entity _ent = entity;
													// The scoreboard comes from the entity's own level.
													Scoreboard _sc = _ent.level().getScoreboard();
													// getObjective returns null when no objective with
													// this name exists yet; that case is handled next.
													Objective _so = _sc.getObjective("中途加材料");
													if (_so == null) {
														// A new objective uses the dummy criterion, so only
														// commands or code change its scores; it renders as
														// an integer, with automatic display updates on and
														// no custom number format.
														_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY,
																Component.literal("中途加材料"),
																ObjectiveCriteria.RenderType.INTEGER, true, null);
													}
													// The score row is keyed by the scoreboard name
													// alone; set(0) overwrites any value left from
													// earlier steps.
													_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()),
															_so).set(0);
												}
												// The attachment object is changed in place, and
												// markSyncDirty below flags it so the three new
												// values are synced.
												VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
												_vars.LianGuJinDu = 0;
												_vars.lg_ke = 0;
												// GuFang is set to a fixed 34, unlike the two
												// counters above, which go back to 0.
												_vars.GuFang = 34;
												_vars.markSyncDirty();
												// The effect is added only on the server side. It
												// lasts 2 ticks at amplifier 1, and with ambient and
												// visible both false it shows no particles.
												if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
													_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1,
															(false), (false)));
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
	 * Returns the stack count in menu slot sltid, or 0 when the entity is not a player or the open
	 * menu is not a MenuAccessor. sltid must lie within the slot list; there is no bounds check,
	 * so List.get throws for an index past the end.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
			ItemStack _stk = _mn.getSlots().get(sltid).getItem();
			if (_stk != null) {
				// An empty slot also returns 0 here, since an empty stack's count is 0.
				return _stk.getCount();
			}
		}
		// Reached for a non-player entity or another menu type, matching the ItemStack.EMPTY
		// fallback used in execute.
		return 0;
	}
}
