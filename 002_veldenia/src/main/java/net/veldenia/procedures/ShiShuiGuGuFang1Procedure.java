/*
 * Handles one recipe check in a custom menu: when the player's LianGu flag is false, slot 8 holds
 * SHI_SHUI_GU_GU_FANG, slots 0 to 2 each hold exactly one of HONG_SHUI_GU, SHUI_WAN_GU and
 * HONG_SHUI_GU in that order, and slots 3 to 7 are empty, the inputs are consumed. Before
 * consuming them, any input slot whose item carries the ben_ming_gu or lian_gu_shi_bao_liu
 * enchantment is copied into the output slot ten places higher (slot 0 into 10, up to slot 7 into
 * 17). After the copies, slots 0 to 7 are cleared, two scoreboard scores are reset to 0, three
 * player variables are written, and a short effect is applied. All slot reads go through the
 * player's open container cast to VeldeniaModMenus.MenuAccessor. If the entity is not a player or
 * that menu is not open, a read yields ItemStack.EMPTY, so the item checks fail and nothing
 * changes.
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
 * Holds only the static entry point and its slot-count helper, so it keeps no state between calls;
 * everything it reads or writes lives in the entity's attachment, the open menu and the level
 * scoreboard.
 */
public class ShiShuiGuGuFang1Procedure {
	/**
	 * Runs as one deep chain of nested conditions, so every later step runs only when every
	 * earlier check passed. The world is used only to look up enchantment holders from its
	 * registry access, and the entity must carry the PLAYER_VARIABLES attachment.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// This reads the attachment before any Player check, so non-player entities reach this
		// line too. They simply fail the slot checks that follow.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu == false) {
			// Slot 8 must hold SHI_SHUI_GU_GU_FANG. Its count is not checked, so a stack of any
			// size in slot 8 passes, and slot 8 is neither cleared nor consumed later.
			if ((entity instanceof Player _plrCldCheck21 && _plrCldCheck21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
					? _mAcc.getSlots().get(8).getItem()
					: ItemStack.EMPTY)
					.getItem() == VeldeniaModItems.SHI_SHUI_GU_GU_FANG.get()) {
				// Slot 0 needs both the right item and a count of exactly 1. For example, a stack
				// of two HONG_SHUI_GU fails here because getAmountInGUISlot returns 2.
				if ((entity instanceof Player _plrCldCheck22 && _plrCldCheck22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
						? _mAcc.getSlots().get(0).getItem()
						: ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.HONG_SHUI_GU.get()
						&& getAmountInGUISlot(entity, 0) == 1) {
					// Slot 1 is held to the same exact-count rule, but for SHUI_WAN_GU.
					if ((entity instanceof Player _plrCldCheck23 && _plrCldCheck23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
							? _mAcc.getSlots().get(1).getItem()
							: ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.SHUI_WAN_GU.get()
							&& getAmountInGUISlot(entity, 1) == 1) {
						// Slot 2 repeats the slot 0 requirement, a single HONG_SHUI_GU.
						if ((entity instanceof Player _plrCldCheck24 && _plrCldCheck24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
								? _mAcc.getSlots().get(2).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.HONG_SHUI_GU.get()
								&& getAmountInGUISlot(entity, 2) == 1) {
							// An empty slot reports air as its item and 0 as its count, so slots 3
							// to 7 pass only when they are completely empty. Any leftover item
							// there blocks the whole recipe.
							if ((entity instanceof Player _plrCldCheck25 && _plrCldCheck25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
									? _mAcc.getSlots().get(3).getItem()
									: ItemStack.EMPTY)
									.getItem() == Blocks.AIR.asItem()
									&& getAmountInGUISlot(entity, 3) == 0) {
								if ((entity instanceof Player _plrCldCheck26 && _plrCldCheck26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
										? _mAcc.getSlots().get(4).getItem()
										: ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 4) == 0) {
									if ((entity instanceof Player _plrCldCheck27 && _plrCldCheck27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
											? _mAcc.getSlots().get(5).getItem()
											: ItemStack.EMPTY)
											.getItem() == Blocks.AIR.asItem()
											&& getAmountInGUISlot(entity, 5) == 0) {
										if ((entity instanceof Player _plrCldCheck28 && _plrCldCheck28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
												? _mAcc.getSlots().get(6).getItem()
												: ItemStack.EMPTY)
												.getItem() == Blocks.AIR.asItem()
												&& getAmountInGUISlot(entity, 6) == 0) {
											if ((entity instanceof Player _plrCldCheck29 && _plrCldCheck29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
													? _mAcc.getSlots().get(7).getItem()
													: ItemStack.EMPTY)
													.getItem() == Blocks.AIR.asItem()
													&& getAmountInGUISlot(entity, 7) == 0) {
												// Both enchantment holders are resolved through
												// lookupOrThrow and getOrThrow. If either key is
												// absent from the registry, this throws instead of
												// returning a level of 0. Either enchantment at any
												// non-zero level is enough for slot 0 to be carried
												// over.
												if (((entity instanceof Player _plrCldCheck30 && _plrCldCheck30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
														? _mAcc.getSlots().get(0).getItem()
														: ItemStack.EMPTY)
														.getEnchantmentLevel(
																world.registryAccess()
																		.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
																				ResourceKey.create(Registries.ENCHANTMENT,
																						ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
														|| ((entity instanceof Player _plrCldCheck32
																&& _plrCldCheck32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
																		? _mAcc.getSlots().get(0).getItem()
																		: ItemStack.EMPTY)
																.getEnchantmentLevel(
																		world.registryAccess()
																				.lookupOrThrow(Registries.ENCHANTMENT)
																				.getOrThrow(ResourceKey.create(
																						Registries.ENCHANTMENT,
																						ResourceLocation.parse(
																								"veldenia:lian_gu_shi_bao_liu"))))) != 0) {
													// The menu is cast again here because the earlier
													// casts bind their pattern variables only inside
													// each ternary, and writing to a slot needs a
													// reference in scope.
													if (entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														// The copy keeps the source slot's stack separate
														// from the one placed in slot 10. Without it,
														// clearing slot 0 further down would act on a stack
														// that both slots share.
														ItemStack _stk = (entity instanceof Player _plrCldCheck34
																&& _plrCldCheck34.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
																		? _mAcc.getSlots().get(0).getItem()
																		: ItemStack.EMPTY)
																		.copy();
														// The count is taken from slot 0 again. After the
														// check above it is always 1, so the output receives
														// a single enchanted item.
														_stk.setCount(getAmountInGUISlot(entity, 0));
														// Whatever already sits in output slot 10 is handed
														// back to the player's inventory before being
														// overwritten. Without this step the old output
														// would be lost when the slot is set.
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
														// This runs before slot 0 is cleared further down.
														// Reversing that order would copy an empty stack
														// into the output.
														_menu.getSlots().get(10).set(_stk);
														// Pushes the changed slot contents to the client so
														// the menu display matches the server.
														_player.containerMenu.broadcastChanges();
													}
												}
												// The same carry-over rule for slot 1, which maps to
												// output slot 11 (1 + 10).
												if (((entity instanceof Player _plrCldCheck35 && _plrCldCheck35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
														? _mAcc.getSlots().get(1).getItem()
														: ItemStack.EMPTY)
														.getEnchantmentLevel(
																world.registryAccess()
																		.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
																				ResourceKey.create(Registries.ENCHANTMENT,
																						ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
														|| ((entity instanceof Player _plrCldCheck37
																&& _plrCldCheck37.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
																		? _mAcc.getSlots().get(1).getItem()
																		: ItemStack.EMPTY)
																.getEnchantmentLevel(
																		world.registryAccess()
																				.lookupOrThrow(Registries.ENCHANTMENT)
																				.getOrThrow(ResourceKey.create(
																						Registries.ENCHANTMENT,
																						ResourceLocation.parse(
																								"veldenia:lian_gu_shi_bao_liu"))))) != 0) {
													if (entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														ItemStack _stk = (entity instanceof Player _plrCldCheck39
																&& _plrCldCheck39.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
																		? _mAcc.getSlots().get(1).getItem()
																		: ItemStack.EMPTY)
																		.copy();
														// A count of 1, as checked earlier for slot 1.
														_stk.setCount(getAmountInGUISlot(entity, 1));
														// Any previous contents of slot 11 go back to the
														// inventory before the copy replaces them.
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
														_menu.getSlots().get(11).set(_stk);
														_player.containerMenu.broadcastChanges();
													}
												}
												// The same carry-over rule for slot 2, which maps to
												// output slot 12.
												if (((entity instanceof Player _plrCldCheck40 && _plrCldCheck40.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
														? _mAcc.getSlots().get(2).getItem()
														: ItemStack.EMPTY)
														.getEnchantmentLevel(
																world.registryAccess()
																		.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
																				ResourceKey.create(Registries.ENCHANTMENT,
																						ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
														|| ((entity instanceof Player _plrCldCheck42
																&& _plrCldCheck42.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
																		? _mAcc.getSlots().get(2).getItem()
																		: ItemStack.EMPTY)
																.getEnchantmentLevel(
																		world.registryAccess()
																				.lookupOrThrow(Registries.ENCHANTMENT)
																				.getOrThrow(ResourceKey.create(
																						Registries.ENCHANTMENT,
																						ResourceLocation.parse(
																								"veldenia:lian_gu_shi_bao_liu"))))) != 0) {
													if (entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														ItemStack _stk = (entity instanceof Player _plrCldCheck44
																&& _plrCldCheck44.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
																		? _mAcc.getSlots().get(2).getItem()
																		: ItemStack.EMPTY)
																		.copy();
														_stk.setCount(getAmountInGUISlot(entity, 2));
														// Returns the old contents of slot 12 to the player
														// before the new copy is placed.
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
														_menu.getSlots().get(12).set(_stk);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Slot 3 follows the same index-plus-ten mapping,
												// into output slot 13.
												if (((entity instanceof Player _plrCldCheck45 && _plrCldCheck45.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
														? _mAcc.getSlots().get(3).getItem()
														: ItemStack.EMPTY)
														.getEnchantmentLevel(
																world.registryAccess()
																		.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
																				ResourceKey.create(Registries.ENCHANTMENT,
																						ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
														|| ((entity instanceof Player _plrCldCheck47
																&& _plrCldCheck47.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
																		? _mAcc.getSlots().get(3).getItem()
																		: ItemStack.EMPTY)
																.getEnchantmentLevel(
																		world.registryAccess()
																				.lookupOrThrow(Registries.ENCHANTMENT)
																				.getOrThrow(ResourceKey.create(
																						Registries.ENCHANTMENT,
																						ResourceLocation.parse(
																								"veldenia:lian_gu_shi_bao_liu"))))) != 0) {
													if (entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														ItemStack _stk = (entity instanceof Player _plrCldCheck49
																&& _plrCldCheck49.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
																		? _mAcc.getSlots().get(3).getItem()
																		: ItemStack.EMPTY)
																		.copy();
														// The count copied is whatever slot 3 currently
														// reports.
														_stk.setCount(getAmountInGUISlot(entity, 3));
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
														_menu.getSlots().get(13).set(_stk);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Slot 4 maps to output slot 14 under the same rule.
												if (((entity instanceof Player _plrCldCheck50 && _plrCldCheck50.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
														? _mAcc.getSlots().get(4).getItem()
														: ItemStack.EMPTY)
														.getEnchantmentLevel(
																world.registryAccess()
																		.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
																				ResourceKey.create(Registries.ENCHANTMENT,
																						ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
														|| ((entity instanceof Player _plrCldCheck52
																&& _plrCldCheck52.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
																		? _mAcc.getSlots().get(4).getItem()
																		: ItemStack.EMPTY)
																.getEnchantmentLevel(
																		world.registryAccess()
																				.lookupOrThrow(Registries.ENCHANTMENT)
																				.getOrThrow(ResourceKey.create(
																						Registries.ENCHANTMENT,
																						ResourceLocation.parse(
																								"veldenia:lian_gu_shi_bao_liu"))))) != 0) {
													if (entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														ItemStack _stk = (entity instanceof Player _plrCldCheck54
																&& _plrCldCheck54.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
																		? _mAcc.getSlots().get(4).getItem()
																		: ItemStack.EMPTY)
																		.copy();
														_stk.setCount(getAmountInGUISlot(entity, 4));
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
														_menu.getSlots().get(14).set(_stk);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Slot 5 maps to output slot 15 under the same rule.
												if (((entity instanceof Player _plrCldCheck55 && _plrCldCheck55.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
														? _mAcc.getSlots().get(5).getItem()
														: ItemStack.EMPTY)
														.getEnchantmentLevel(
																world.registryAccess()
																		.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
																				ResourceKey.create(Registries.ENCHANTMENT,
																						ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
														|| ((entity instanceof Player _plrCldCheck57
																&& _plrCldCheck57.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
																		? _mAcc.getSlots().get(5).getItem()
																		: ItemStack.EMPTY)
																.getEnchantmentLevel(
																		world.registryAccess()
																				.lookupOrThrow(Registries.ENCHANTMENT)
																				.getOrThrow(ResourceKey.create(
																						Registries.ENCHANTMENT,
																						ResourceLocation.parse(
																								"veldenia:lian_gu_shi_bao_liu"))))) != 0) {
													if (entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														ItemStack _stk = (entity instanceof Player _plrCldCheck59
																&& _plrCldCheck59.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
																		? _mAcc.getSlots().get(5).getItem()
																		: ItemStack.EMPTY)
																		.copy();
														_stk.setCount(getAmountInGUISlot(entity, 5));
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
														_menu.getSlots().get(15).set(_stk);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Slot 6 maps to output slot 16 under the same rule.
												if (((entity instanceof Player _plrCldCheck60 && _plrCldCheck60.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
														? _mAcc.getSlots().get(6).getItem()
														: ItemStack.EMPTY)
														.getEnchantmentLevel(
																world.registryAccess()
																		.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
																				ResourceKey.create(Registries.ENCHANTMENT,
																						ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
														|| ((entity instanceof Player _plrCldCheck62
																&& _plrCldCheck62.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
																		? _mAcc.getSlots().get(6).getItem()
																		: ItemStack.EMPTY)
																.getEnchantmentLevel(
																		world.registryAccess()
																				.lookupOrThrow(Registries.ENCHANTMENT)
																				.getOrThrow(ResourceKey.create(
																						Registries.ENCHANTMENT,
																						ResourceLocation.parse(
																								"veldenia:lian_gu_shi_bao_liu"))))) != 0) {
													if (entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														ItemStack _stk = (entity instanceof Player _plrCldCheck64
																&& _plrCldCheck64.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
																		? _mAcc.getSlots().get(6).getItem()
																		: ItemStack.EMPTY)
																		.copy();
														_stk.setCount(getAmountInGUISlot(entity, 6));
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
														_menu.getSlots().get(16).set(_stk);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Slot 7 maps to output slot 17, the last of the
												// input slots that get copied.
												if (((entity instanceof Player _plrCldCheck65 && _plrCldCheck65.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
														? _mAcc.getSlots().get(7).getItem()
														: ItemStack.EMPTY)
														.getEnchantmentLevel(
																world.registryAccess()
																		.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
																				ResourceKey.create(Registries.ENCHANTMENT,
																						ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
														|| ((entity instanceof Player _plrCldCheck67
																&& _plrCldCheck67.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
																		? _mAcc.getSlots().get(7).getItem()
																		: ItemStack.EMPTY)
																.getEnchantmentLevel(
																		world.registryAccess()
																				.lookupOrThrow(Registries.ENCHANTMENT)
																				.getOrThrow(ResourceKey.create(
																						Registries.ENCHANTMENT,
																						ResourceLocation.parse(
																								"veldenia:lian_gu_shi_bao_liu"))))) != 0) {
													if (entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														ItemStack _stk = (entity instanceof Player _plrCldCheck69
																&& _plrCldCheck69.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
																		? _mAcc.getSlots().get(7).getItem()
																		: ItemStack.EMPTY)
																		.copy();
														_stk.setCount(getAmountInGUISlot(entity, 7));
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
														_menu.getSlots().get(17).set(_stk);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Clearing happens only after all eight carry-over
												// checks, because each check reads its input slot.
												// Slot 8 is left untouched.
												if (entity instanceof Player _player
														&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													_menu.getSlots().get(0).set(ItemStack.EMPTY);
													_menu.getSlots().get(1).set(ItemStack.EMPTY);
													_menu.getSlots().get(2).set(ItemStack.EMPTY);
													_menu.getSlots().get(3).set(ItemStack.EMPTY);
													_menu.getSlots().get(4).set(ItemStack.EMPTY);
													_menu.getSlots().get(5).set(ItemStack.EMPTY);
													_menu.getSlots().get(6).set(ItemStack.EMPTY);
													_menu.getSlots().get(7).set(ItemStack.EMPTY);
													// A single broadcast after all eight clears sends
													// the emptied input slots to the client in one pass.
													_player.containerMenu.broadcastChanges();
												}
												{
													// The score is keyed by the entity's scoreboard name
													// through ScoreHolder.forNameOnly, so it is stored
													// under the name and not tied to the entity object.
													Entity _ent = entity;
													Scoreboard _sc = _ent.level().getScoreboard();
													Objective _so = _sc.getObjective("中途加材料1");
													// Creates the objective on first use with dummy
													// criteria, integer rendering, display auto-update
													// on and no number format. This lets the score set
													// below succeed even on a fresh world.
													if (null == _so) {
														_so = _sc.addObjective("中途加材料1",
																ObjectiveCriteria.DUMMY,
																Component.literal("中途加材料1"),
																ObjectiveCriteria.RenderType.INTEGER,
																true, null);
													}
													// getOrCreatePlayerScore adds the entry if it is
													// missing, so the score ends at 0 whether or not it
													// existed before.
													_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so)
															.set(0);
												}
												{
													// This block resets a second objective under the
													// same create-if-missing rule as the first.
													Entity _ent = entity;
													Scoreboard _sc = _ent.level().getScoreboard();
													Objective _so = _sc.getObjective("中途加材料2");
													if (null == _so) {
														_so = _sc.addObjective("中途加材料2",
																ObjectiveCriteria.DUMMY,
																Component.literal("中途加材料2"),
																ObjectiveCriteria.RenderType.INTEGER,
																true, null);
													}
													// Sets this player's score in the second objective
													// to 0, creating the entry if needed.
													_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so)
															.set(0);
												}
												{
													// Both progress variables are reset to 0 on the same
													// attachment that was read at the top.
													double _setval = 0;
													entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
												}
												{
													double _setval = 0;
													entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
												}
												{
													// GuFang is set to the fixed value 330, replacing
													// any earlier value.
													double _setval = 330;
													entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
													// markSyncDirty is called only after the last of the
													// three writes, so all three values are already in
													// place when the attachment is flagged.
													entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
												}
												// The effect is applied only on the logical server.
												// It uses LGKE with a duration of 2 ticks and
												// amplifier 1, which is level 2, and passes false
												// for both the ambient and visible flags.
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
	 * Returns the stack size in slot sltid of the player's open MenuAccessor menu. It returns 0
	 * when the entity is not a player or a different menu is open. Callers use it to enforce the
	 * exact counts of 1 and 0 in the recipe checks.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			// An empty stack is not null, so it reaches the count read and returns 0 that way. The
			// fallback below covers only the non-player and wrong-menu cases.
			if (stack != null) {
				return stack.getCount();
			}
		}
		// The same value as an empty slot, so a player without the menu open simply fails every
		// count check.
		return 0;
	}
}
