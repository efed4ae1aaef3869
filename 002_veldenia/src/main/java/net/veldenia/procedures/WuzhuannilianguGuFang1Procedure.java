/*
 * Checks for a fixed arrangement in a player's open menu and, on a match, consumes the inputs and
 * starts a process tracked in player variables and scoreboard scores. execute runs only while the
 * player variable LianGu is false. It then walks a chain of nested checks: slot 8 holds the recipe
 * item, slot 0 holds one MOCE_GU, slots 1 and 2 hold one LANGZI_GU each, and slots 3 to 7 are
 * empty. On success it copies enchanted inputs into slots 10 to 17, clears slots 0 to 7, zeroes
 * two scores and two progress variables, sets GuFang and applies a short LGKE effect.
 * getAmountInGUISlot supplies every stack count the checks use.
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
 * Holds no state; each call reads everything it needs from the entity, its open menu, its attached
 * variables and the level scoreboard.
 */
public class WuzhuannilianguGuFang1Procedure {
	/**
	 * world is needed for the registry lookup of the two enchantments, and entity is the player
	 * whose menu is read. Every write sits inside the innermost check, so a partial match changes
	 * nothing: two MOCE_GU in slot 0 (count 2) leave every slot, score and variable as they were.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Only proceed when no refining is currently in progress
		if (entity == null)
			return;
		// LianGu is read from the entity's attached player variables, and this method never
		// changes it, so while it is true repeated calls have no effect.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false) {
			// Check that the recipe slot holds the matching recipe item
			if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(8).getItem()
					: ItemStack.EMPTY).getItem() == VeldeniaModItems.WUZHUANNILIANGU_GU_FANG.get()) {
				// Check that slot 0 holds exactly one Moce Gu
				if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(0).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.MOCE_GU.get() && WuzhuannilianguGuFang1Procedure.getAmountInGUISlot(entity, 0) == 1) {
					// Check for one Langzi Gu in each of slots 1 and 2
					if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots()
							.get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LANGZI_GU.get()
							&& WuzhuannilianguGuFang1Procedure.getAmountInGUISlot(entity, 1) == 1) {
						// Slot 2 repeats the slot 1 test. Each level checks both the item and the
						// count from getAmountInGUISlot, so a slot with two LANGZI_GU (count 2)
						// fails even though the item matches.
						if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots()
								.get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LANGZI_GU.get()
								&& WuzhuannilianguGuFang1Procedure.getAmountInGUISlot(entity, 2) == 1) {
							// Ensure that the remaining slots are empty
							if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots()
									.get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
									&& WuzhuannilianguGuFang1Procedure.getAmountInGUISlot(entity, 3) == 0) {
								// An empty slot reads as the air item with count 0. For a
								// non-player, or a menu that is not a MenuAccessor, the ternary
								// falls back to ItemStack.EMPTY, whose item is air, so such an
								// entity has already failed the slot 8 recipe test.
								if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots()
										.get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& WuzhuannilianguGuFang1Procedure.getAmountInGUISlot(entity, 4) == 0) {
									// Slots 3 to 7 must each be both air and count 0, so any
									// leftover item in them blocks the recipe.
									if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots()
											.get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
											&& WuzhuannilianguGuFang1Procedure.getAmountInGUISlot(entity, 5) == 0) {
										// Slot 6 follows the same empty-slot rule as slots 3 to 5.
										if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots()
												.get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
												&& WuzhuannilianguGuFang1Procedure.getAmountInGUISlot(entity, 6) == 0) {
											// Slot 7 is the last input check; only when it passes
											// does the method reach its first write.
											if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu
													.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
													&& WuzhuannilianguGuFang1Procedure.getAmountInGUISlot(entity, 7) == 0) {
												// Inputs with a preserving enchantment are copied to slots 10-17
												if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
														? _menu.getSlots().get(0).getItem()
														: ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																		ResourceLocation.parse("veldenia:ben_ming_gu"))))
														!= 0) == true
														|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
																? _menu.getSlots().get(0).getItem()
																: ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																				ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
														!= 0) == true) {
													// The slot 0 stack carries one of the two
													// enchantments, so it is mirrored into slot 10. The
													// Player and MenuAccessor pattern match is repeated
													// to bind the typed variables that the writes below
													// need.
													if (entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
														// copy() gives an independent stack, so clearing
														// slot 0 later does not empty the copy placed in
														// slot 10.
														ItemStack copiedSlotStack = (entity instanceof Player _plr
																&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem()
																		: ItemStack.EMPTY).copy();
														// The count is read from slot 0 through
														// getAmountInGUISlot; after the checks above this is
														// 1 for slot 0.
														copiedSlotStack.setCount(WuzhuannilianguGuFang1Procedure.getAmountInGUISlot(entity, 0));
														// Whatever slot 10 held is handed to the player's
														// inventory before being overwritten, so an earlier
														// item there is not lost.
														// Inventory.placeItemBackInInventory drops what does
														// not fit, and an empty slot 10 adds nothing.
														_player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(10).getItem().copy());
														// Slot.set replaces the stack outright rather than
														// merging with it.
														_menuAccessor.getSlots().get(10).set(copiedSlotStack);
														// broadcastChanges sends the changed slots to the
														// client right after each copy.
														_player.containerMenu.broadcastChanges();
													}
												}
												// This is the same test as for slot 0, pairing input
												// slot 1 with output slot 11: a nonzero level of
												// veldenia:ben_ming_gu or
												// veldenia:lian_gu_shi_bao_liu selects it. Both
												// lookups go through the world's registry with
												// getOrThrow, so a missing enchantment id throws
												// rather than reading as level 0.
												if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
														? _menu.getSlots().get(1).getItem()
														: ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																		ResourceLocation.parse("veldenia:ben_ming_gu"))))
														!= 0) == true
														|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
																? _menu.getSlots().get(1).getItem()
																: ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																				ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
														!= 0) == true) {
													// Slot 1 mirrors into slot 11 by the same copy,
													// count, return and set steps used for slot 0.
													if (entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
														ItemStack copiedSlotStack = (entity instanceof Player _plr
																&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem()
																		: ItemStack.EMPTY).copy();
														// For slot 1 the count is 1, as the LANGZI_GU check
														// required.
														copiedSlotStack.setCount(WuzhuannilianguGuFang1Procedure.getAmountInGUISlot(entity, 1));
														_player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(11).getItem().copy());
														_menuAccessor.getSlots().get(11).set(copiedSlotStack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Slot 2 pairs with slot 12 under the same
												// enchantment rule.
												if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
														? _menu.getSlots().get(2).getItem()
														: ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																		ResourceLocation.parse("veldenia:ben_ming_gu"))))
														!= 0) == true
														|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
																? _menu.getSlots().get(2).getItem()
																: ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																				ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
														!= 0) == true) {
													if (entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
														ItemStack copiedSlotStack = (entity instanceof Player _plr
																&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem()
																		: ItemStack.EMPTY).copy();
														copiedSlotStack.setCount(WuzhuannilianguGuFang1Procedure.getAmountInGUISlot(entity, 2));
														// Any stack already in slot 12 goes to the inventory
														// first, as with slot 10.
														_player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(12).getItem().copy());
														_menuAccessor.getSlots().get(12).set(copiedSlotStack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Slots 3 to 7 pair with slots 13 to 17; the offset
												// of 10 between input and output index holds for all
												// eight pairs.
												if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
														? _menu.getSlots().get(3).getItem()
														: ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																		ResourceLocation.parse("veldenia:ben_ming_gu"))))
														!= 0) == true
														|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
																? _menu.getSlots().get(3).getItem()
																: ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																				ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
														!= 0) == true) {
													// Slot 3's stack goes to slot 13 by the same steps
													// as slot 0's.
													if (entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
														ItemStack copiedSlotStack = (entity instanceof Player _plr
																&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem()
																		: ItemStack.EMPTY).copy();
														copiedSlotStack.setCount(WuzhuannilianguGuFang1Procedure.getAmountInGUISlot(entity, 3));
														_player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(13).getItem().copy());
														_menuAccessor.getSlots().get(13).set(copiedSlotStack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Slot 4 is tested against the same two enchantments
												// and pairs with slot 14.
												if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
														? _menu.getSlots().get(4).getItem()
														: ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																		ResourceLocation.parse("veldenia:ben_ming_gu"))))
														!= 0) == true
														|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
																? _menu.getSlots().get(4).getItem()
																: ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																				ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
														!= 0) == true) {
													if (entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
														ItemStack copiedSlotStack = (entity instanceof Player _plr
																&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem()
																		: ItemStack.EMPTY).copy();
														// The count for each slot is read at copy time,
														// before any slot is cleared, so it still reflects
														// the input stack.
														copiedSlotStack.setCount(WuzhuannilianguGuFang1Procedure.getAmountInGUISlot(entity, 4));
														_player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(14).getItem().copy());
														_menuAccessor.getSlots().get(14).set(copiedSlotStack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Slot 5 pairs with slot 15 under the same rule.
												if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
														? _menu.getSlots().get(5).getItem()
														: ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																		ResourceLocation.parse("veldenia:ben_ming_gu"))))
														!= 0) == true
														|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
																? _menu.getSlots().get(5).getItem()
																: ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																				ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
														!= 0) == true) {
													if (entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
														ItemStack copiedSlotStack = (entity instanceof Player _plr
																&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem()
																		: ItemStack.EMPTY).copy();
														copiedSlotStack.setCount(WuzhuannilianguGuFang1Procedure.getAmountInGUISlot(entity, 5));
														_player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(15).getItem().copy());
														// Slot 15 is overwritten only after its previous
														// stack has been returned to the player.
														_menuAccessor.getSlots().get(15).set(copiedSlotStack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Slot 6 pairs with slot 16 under the same rule.
												if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
														? _menu.getSlots().get(6).getItem()
														: ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																		ResourceLocation.parse("veldenia:ben_ming_gu"))))
														!= 0) == true
														|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
																? _menu.getSlots().get(6).getItem()
																: ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																				ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
														!= 0) == true) {
													if (entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
														ItemStack copiedSlotStack = (entity instanceof Player _plr
																&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem()
																		: ItemStack.EMPTY).copy();
														copiedSlotStack.setCount(WuzhuannilianguGuFang1Procedure.getAmountInGUISlot(entity, 6));
														_player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(16).getItem().copy());
														// Slot 16 receives the slot 6 copy after its old
														// contents go to the inventory.
														_menuAccessor.getSlots().get(16).set(copiedSlotStack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Slot 7 is the last input tested and pairs with
												// slot 17.
												if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
														? _menu.getSlots().get(7).getItem()
														: ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																		ResourceLocation.parse("veldenia:ben_ming_gu"))))
														!= 0) == true
														|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
																? _menu.getSlots().get(7).getItem()
																: ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																		.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																				ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
														!= 0) == true) {
													if (entity instanceof Player _player
															&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
														ItemStack copiedSlotStack = (entity instanceof Player _plr
																&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem()
																		: ItemStack.EMPTY).copy();
														copiedSlotStack.setCount(WuzhuannilianguGuFang1Procedure.getAmountInGUISlot(entity, 7));
														// Slot 17's previous stack is returned before the
														// slot 7 copy replaces it, as for every pair.
														_player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(17).getItem().copy());
														_menuAccessor.getSlots().get(17).set(copiedSlotStack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Remove the input items from the slots
												if (entity instanceof Player _player
														&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
													// Clearing must come after all eight copy blocks,
													// because those blocks read slots 0 to 7. Slot 8 is
													// not cleared here, so the recipe item stays in the
													// menu.
													_menuAccessor.getSlots().get(0).set(ItemStack.EMPTY);
													_menuAccessor.getSlots().get(1).set(ItemStack.EMPTY);
													_menuAccessor.getSlots().get(2).set(ItemStack.EMPTY);
													_menuAccessor.getSlots().get(3).set(ItemStack.EMPTY);
													_menuAccessor.getSlots().get(4).set(ItemStack.EMPTY);
													_menuAccessor.getSlots().get(5).set(ItemStack.EMPTY);
													_menuAccessor.getSlots().get(6).set(ItemStack.EMPTY);
													_menuAccessor.getSlots().get(7).set(ItemStack.EMPTY);
													_player.containerMenu.broadcastChanges(); // Synchronize changes
												}
												// Reset the mid-process material scores and start refining with this recipe
												{
													// The scoreboard is level-wide; the score is keyed
													// by the entity's scoreboard name through
													// ScoreHolder.forNameOnly.
													Entity _ent = entity;
													Scoreboard _sc = _ent.level().getScoreboard();
													// The objective is fetched by its literal name. If
													// absent, it is created as a DUMMY integer objective
													// with that same name as display text, auto-update
													// true and no number format, so the first call on a
													// fresh world still works.
													Objective _so = _sc.getObjective("中途加材料1");
													if (_so == null)
														_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY,
																Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER,
																true, null);
													// getOrCreatePlayerScore makes the entry if needed,
													// and set(0) resets it whatever value it held.
													_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()),
															_so).set(0);
												}
												{
													Entity _ent = entity;
													Scoreboard _sc = _ent.level().getScoreboard();
													// The second objective follows the identical
													// create-if-missing and reset steps.
													Objective _so = _sc.getObjective("中途加材料2");
													if (_so == null)
														_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY,
																Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER,
																true, null);
													// As with the first objective, the reset writes 0
													// even when no entry existed before.
													_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()),
															_so).set(0);
												}
												// The same attached variables object read at the
												// LianGu check is fetched again and modified in
												// place.
												VeldeniaModVariables.PlayerVariables _playerVariables = entity
														.getData(VeldeniaModVariables.PLAYER_VARIABLES);
												// LianGuJinDu and lg_ke restart from 0 for the new
												// run.
												_playerVariables.LianGuJinDu = 0;
												_playerVariables.lg_ke = 0;
												// GuFang receives the fixed value 604 for this
												// recipe; the method writes no other value to it.
												_playerVariables.GuFang = 604;
												// markSyncDirty is called once, after all three
												// writes.
												_playerVariables.markSyncDirty();
												// The LGKE effect lasts 2 ticks at amplifier 1, with
												// ambient and visible both false so it shows no
												// particles. It is added only when the level is not
												// client-side.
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
	 * when the entity is not a player, when the menu is not a MenuAccessor, or when the slot holds
	 * null; an empty slot also gives 0 because an empty stack's count is 0. sltid must be a valid
	 * index into getSlots(), or the list access throws.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
			ItemStack actualStack = accessor.getSlots().get(sltid).getItem();
			// The null guard covers a slot returning null, giving 0 instead of a
			// NullPointerException.
			if (actualStack != null) {
				return actualStack.getCount();
			}
		}
		// Reached for non-players and other menu types, which makes every count-based check in
		// execute treat the slot as empty.
		return 0;
	}

}
