/*
 * Checks a fixed recipe in the player's open mod menu and, on a match, uses up the inputs and
 * resets several player values. It acts only if the player's LianGu flag is false, slot 8 holds
 * JINGTIEPOGUGUFANG, slots 0 and 1 each hold exactly one TIE_PI_GU_3, slot 2 holds exactly 64 iron
 * ingots, and slots 3 to 7 are empty. On a match, each input carrying either bound enchantment is
 * copied to the output slot ten places higher. Slots 0 to 7 are then emptied, two scoreboard
 * scores and three player variables are reset, and a short LGKE effect is applied. Every slot is
 * read through the menu's MenuAccessor, and getAmountInGUISlot supplies the stack counts.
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
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds no state between calls, so every check reads the live container menu and the player
 * attachment at the moment execute runs.
 */
public class JingtiepoguzhizuoProcedure {
	/**
	 * Does something only while the player's current containerMenu is a MenuAccessor. For any
	 * other entity or menu, each pattern test fails and the call returns with no change. Slot 8 is
	 * read first, so a menu exposing fewer than nine slots makes List.get throw there. Output
	 * indices run up to 17, so a match needs at least 18 slots.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Returning on null here keeps the attachment read on the next line from failing with a
		// NullPointerException.
		if (entity == null)
			return;
		// The true branch is empty, so a player whose LianGu flag is already set gets no change at
		// all: no slot is touched and no score or variable is reset.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
		} else {
			// Slot 8 is tested but never cleared, because the clearing step below stops at index
			// 7. The JINGTIEPOGUGUFANG item therefore stays in place after a successful craft.
			if ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor accessor9
					&& accessor9.getSlots().get(8).getItem().getItem() == VeldeniaModItems.JINGTIEPOGUGUFANG.get()) {
				// The first input must be TIE_PI_GU_3. The exact count is checked separately on
				// the next line.
				if ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor accessor8
						&& accessor8.getSlots().get(0).getItem().getItem() == VeldeniaModItems.TIE_PI_GU_3.get()) {
					// The count must be exactly 1. A stack of two fails the whole match, since the
					// later clearing empties the slot outright instead of shrinking it by one.
					if (getAmountInGUISlot(entity, 0) == 1) {
						// The second input slot needs the same item as slot 0.
						if ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor accessor10
								&& accessor10.getSlots().get(1).getItem().getItem() == VeldeniaModItems.TIE_PI_GU_3.get()) {
							// Again exactly one item. Two in this slot stop the craft, and nothing
							// is consumed.
							if (getAmountInGUISlot(entity, 1) == 1) {
								// Slot 2 must hold iron ingots specifically.
								if ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor accessor11
										&& accessor11.getSlots().get(2).getItem().getItem() == Items.IRON_INGOT) {
									// Exactly 64 ingots are required, for example 63 or a split
									// stack fails. The full stack is later discarded by the clear.
									if (getAmountInGUISlot(entity, 2) == 64) {
										// An empty slot reports the air item, so this item test
										// alone also passes for empty slots. The count test of 0
										// on the next line backs it up.
										if ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor accessor12
												&& accessor12.getSlots().get(3).getItem().getItem() == Blocks.AIR.asItem()) {
											if (getAmountInGUISlot(entity, 3) == 0) {
												// Slots 3 through 7 get the same empty test one by
												// one. A stray item in any of them blocks the craft
												// before anything is changed.
												if ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor accessor13
														&& accessor13.getSlots().get(4).getItem().getItem() == Blocks.AIR.asItem()) {
													if (getAmountInGUISlot(entity, 4) == 0) {
														if ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor accessor14
																&& accessor14.getSlots().get(5).getItem().getItem() == Blocks.AIR.asItem()) {
															if (getAmountInGUISlot(entity, 5) == 0) {
																if ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor accessor15
																		&& accessor15.getSlots().get(6).getItem().getItem() == Blocks.AIR.asItem()) {
																	if (getAmountInGUISlot(entity, 6) == 0) {
																		if ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor accessor16
																				&& accessor16.getSlots().get(7).getItem().getItem() == Blocks.AIR.asItem()) {
																			// This is the last gate. Once slot 7 reports count
																			// 0, the copy, clear and reset steps below all run
																			// in order.
																			if (getAmountInGUISlot(entity, 7) == 0) {
																				// Inputs bound as ben_ming_gu or lian_gu_shi_bao_liu are kept by copying them to output slots 10-17
																				if ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor accessor17
																						? accessor17.getSlots().get(0).getItem()
																						: ItemStack.EMPTY)
																								.getEnchantmentLevel(
																										(Holder<Enchantment>) world.registryAccess()
																												.lookupOrThrow(Registries.ENCHANTMENT)
																												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
																								? true
																								: false) == true
																						|| (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor accessor18
																								? accessor18.getSlots().get(0).getItem()
																								: ItemStack.EMPTY)
																										.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
																												.lookupOrThrow(Registries.ENCHANTMENT)
																												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) {
																					// Reached when the slot 0 stack has a nonzero level
																					// of either enchantment. The ternary wrapped in "==
																					// true" reduces to the plain test that either level
																					// is not zero. The cast pattern is repeated so that
																					// the player's inventory and the menu slots are
																					// available together.
																					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
																						{
																							// A copy is taken because slot 0 is set to
																							// ItemStack.EMPTY further down. Putting the same
																							// instance into the output would tie the two slots
																							// to one stack object.
																							ItemStack _setstack = ((entity instanceof Player _plr
																									? _plr.containerMenu
																									: null) instanceof VeldeniaModMenus.MenuAccessor _slotAccessor
																											? _slotAccessor.getSlots().get(0).getItem()
																											: ItemStack.EMPTY).copy();
																							// The count comes from getAmountInGUISlot on the
																							// same slot, so it equals the stack's own count.
																							// After the checks above, it is 1 here.
																							_setstack.setCount(getAmountInGUISlot(entity, 0));
																							// Whatever output slot 10 held is handed back to the
																							// player's inventory before being overwritten, so an
																							// earlier result is not lost.
																							// placeItemBackInInventory drops what does not fit.
																							_player.getInventory().placeItemBackInInventory(accessor.getSlots().get(10).getItem().copy());
																							// Example: a one-item TIE_PI_GU_3 with ben_ming_gu
																							// at level 1 lands here as a one-item stack, and
																							// slot 0 is emptied later.
																							accessor.getSlots().get(10).set(_setstack);
																							// Sends the changed slot to the client at once, so
																							// the output shows up without waiting for the next
																							// menu sync.
																							_player.containerMenu.broadcastChanges();
																						}
																					}
																				}
																				// Same two-enchantment test for slot 1.
																				// lookupOrThrow and getOrThrow throw if the
																				// enchantment registry or either enchantment id
																				// cannot be found. Such a failure stops the
																				// procedure before any slot is cleared or any score
																				// is reset.
																				if ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor accessor19
																						? accessor19.getSlots().get(1).getItem()
																						: ItemStack.EMPTY)
																								.getEnchantmentLevel(
																										(Holder<Enchantment>) world.registryAccess()
																												.lookupOrThrow(Registries.ENCHANTMENT)
																												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
																								? true
																								: false) == true
																						|| (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor accessor20
																								? accessor20.getSlots().get(1).getItem()
																								: ItemStack.EMPTY)
																										.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
																												.lookupOrThrow(Registries.ENCHANTMENT)
																												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) {
																					// Only entered for a player with a MenuAccessor
																					// menu, which the outer checks have already
																					// confirmed.
																					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
																						{
																							ItemStack _setstack = ((entity instanceof Player _plr
																									? _plr.containerMenu
																									: null) instanceof VeldeniaModMenus.MenuAccessor _slotAccessor
																											? _slotAccessor.getSlots().get(1).getItem()
																											: ItemStack.EMPTY).copy();
																							// The count again mirrors the input slot, which is 1
																							// for slot 1 after the earlier check.
																							_setstack.setCount(getAmountInGUISlot(entity, 1));
																							// The previous content of output slot 11 goes back
																							// to the player first, following the same rule as
																							// slot 10.
																							_player.getInventory().placeItemBackInInventory(accessor.getSlots().get(11).getItem().copy());
																							// Input slot 1 maps to output slot 11, keeping the
																							// offset of ten used by every block.
																							accessor.getSlots().get(11).set(_setstack);
																							_player.containerMenu.broadcastChanges();
																						}
																					}
																				}
																				// Slot 2 is carried over only if the iron ingot
																				// stack itself has one of the two enchantments.
																				// Plain ingots are simply consumed by the clear.
																				if ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor accessor21
																						? accessor21.getSlots().get(2).getItem()
																						: ItemStack.EMPTY)
																								.getEnchantmentLevel(
																										(Holder<Enchantment>) world.registryAccess()
																												.lookupOrThrow(Registries.ENCHANTMENT)
																												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
																								? true
																								: false) == true
																						|| (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor accessor22
																								? accessor22.getSlots().get(2).getItem()
																								: ItemStack.EMPTY)
																										.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
																												.lookupOrThrow(Registries.ENCHANTMENT)
																												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) {
																					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
																						{
																							// Copied before the clear for the same reason as
																							// slot 0.
																							ItemStack _setstack = ((entity instanceof Player _plr
																									? _plr.containerMenu
																									: null) instanceof VeldeniaModMenus.MenuAccessor _slotAccessor
																											? _slotAccessor.getSlots().get(2).getItem()
																											: ItemStack.EMPTY).copy();
																							// For this slot the count is 64, so a matching stack
																							// moves into output slot 12 whole.
																							_setstack.setCount(getAmountInGUISlot(entity, 2));
																							// Returning the old content of slot 12 first keeps
																							// two stacks from competing for the output slot.
																							_player.getInventory().placeItemBackInInventory(accessor.getSlots().get(12).getItem().copy());
																							accessor.getSlots().get(12).set(_setstack);
																							_player.containerMenu.broadcastChanges();
																						}
																					}
																				}
																				// Slots 3 to 7 follow the same pattern. Each block
																				// reads its input slot again instead of reusing the
																				// earlier checks.
																				if ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor accessor23
																						? accessor23.getSlots().get(3).getItem()
																						: ItemStack.EMPTY)
																								.getEnchantmentLevel(
																										(Holder<Enchantment>) world.registryAccess()
																												.lookupOrThrow(Registries.ENCHANTMENT)
																												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
																								? true
																								: false) == true
																						|| (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor accessor24
																								? accessor24.getSlots().get(3).getItem()
																								: ItemStack.EMPTY)
																										.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
																												.lookupOrThrow(Registries.ENCHANTMENT)
																												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) {
																					// This block maps input slot 3 to output slot 13.
																					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
																						{
																							ItemStack _setstack = ((entity instanceof Player _plr
																									? _plr.containerMenu
																									: null) instanceof VeldeniaModMenus.MenuAccessor _slotAccessor
																											? _slotAccessor.getSlots().get(3).getItem()
																											: ItemStack.EMPTY).copy();
																							_setstack.setCount(getAmountInGUISlot(entity, 3));
																							_player.getInventory().placeItemBackInInventory(accessor.getSlots().get(13).getItem().copy());
																							accessor.getSlots().get(13).set(_setstack);
																							_player.containerMenu.broadcastChanges();
																						}
																					}
																				}
																				// Same test for slot 4. Its output goes to slot 14.
																				if ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor accessor25
																						? accessor25.getSlots().get(4).getItem()
																						: ItemStack.EMPTY)
																								.getEnchantmentLevel(
																										(Holder<Enchantment>) world.registryAccess()
																												.lookupOrThrow(Registries.ENCHANTMENT)
																												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
																								? true
																								: false) == true
																						|| (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor accessor26
																								? accessor26.getSlots().get(4).getItem()
																								: ItemStack.EMPTY)
																										.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
																												.lookupOrThrow(Registries.ENCHANTMENT)
																												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) {
																					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
																						{
																							ItemStack _setstack = ((entity instanceof Player _plr
																									? _plr.containerMenu
																									: null) instanceof VeldeniaModMenus.MenuAccessor _slotAccessor
																											? _slotAccessor.getSlots().get(4).getItem()
																											: ItemStack.EMPTY).copy();
																							_setstack.setCount(getAmountInGUISlot(entity, 4));
																							_player.getInventory().placeItemBackInInventory(accessor.getSlots().get(14).getItem().copy());
																							accessor.getSlots().get(14).set(_setstack);
																							_player.containerMenu.broadcastChanges();
																						}
																					}
																				}
																				// Same test for slot 5. Its output goes to slot 15.
																				if ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor accessor27
																						? accessor27.getSlots().get(5).getItem()
																						: ItemStack.EMPTY)
																								.getEnchantmentLevel(
																										(Holder<Enchantment>) world.registryAccess()
																												.lookupOrThrow(Registries.ENCHANTMENT)
																												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
																								? true
																								: false) == true
																						|| (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor accessor28
																								? accessor28.getSlots().get(5).getItem()
																								: ItemStack.EMPTY)
																										.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
																												.lookupOrThrow(Registries.ENCHANTMENT)
																												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) {
																					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
																						{
																							ItemStack _setstack = ((entity instanceof Player _plr
																									? _plr.containerMenu
																									: null) instanceof VeldeniaModMenus.MenuAccessor _slotAccessor
																											? _slotAccessor.getSlots().get(5).getItem()
																											: ItemStack.EMPTY).copy();
																							_setstack.setCount(getAmountInGUISlot(entity, 5));
																							_player.getInventory().placeItemBackInInventory(accessor.getSlots().get(15).getItem().copy());
																							accessor.getSlots().get(15).set(_setstack);
																							_player.containerMenu.broadcastChanges();
																						}
																					}
																				}
																				// Same test for slot 6. Its output goes to slot 16.
																				if ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor accessor29
																						? accessor29.getSlots().get(6).getItem()
																						: ItemStack.EMPTY)
																								.getEnchantmentLevel(
																										(Holder<Enchantment>) world.registryAccess()
																												.lookupOrThrow(Registries.ENCHANTMENT)
																												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
																								? true
																								: false) == true
																						|| (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor accessor30
																								? accessor30.getSlots().get(6).getItem()
																								: ItemStack.EMPTY)
																										.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
																												.lookupOrThrow(Registries.ENCHANTMENT)
																												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) {
																					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
																						{
																							ItemStack _setstack = ((entity instanceof Player _plr
																									? _plr.containerMenu
																									: null) instanceof VeldeniaModMenus.MenuAccessor _slotAccessor
																											? _slotAccessor.getSlots().get(6).getItem()
																											: ItemStack.EMPTY).copy();
																							_setstack.setCount(getAmountInGUISlot(entity, 6));
																							_player.getInventory().placeItemBackInInventory(accessor.getSlots().get(16).getItem().copy());
																							accessor.getSlots().get(16).set(_setstack);
																							_player.containerMenu.broadcastChanges();
																						}
																					}
																				}
																				// Last test of the group. Slot 7 maps to output slot
																				// 17, the highest index this procedure writes.
																				if ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor accessor31
																						? accessor31.getSlots().get(7).getItem()
																						: ItemStack.EMPTY)
																								.getEnchantmentLevel(
																										(Holder<Enchantment>) world.registryAccess()
																												.lookupOrThrow(Registries.ENCHANTMENT)
																												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
																								? true
																								: false) == true
																						|| (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor accessor32
																								? accessor32.getSlots().get(7).getItem()
																								: ItemStack.EMPTY)
																										.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
																												.lookupOrThrow(Registries.ENCHANTMENT)
																												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) {
																					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
																						{
																							ItemStack _setstack = ((entity instanceof Player _plr
																									? _plr.containerMenu
																									: null) instanceof VeldeniaModMenus.MenuAccessor _slotAccessor
																											? _slotAccessor.getSlots().get(7).getItem()
																											: ItemStack.EMPTY).copy();
																							_setstack.setCount(getAmountInGUISlot(entity, 7));
																							_player.getInventory().placeItemBackInInventory(accessor.getSlots().get(17).getItem().copy());
																							accessor.getSlots().get(17).set(_setstack);
																							_player.containerMenu.broadcastChanges();
																						}
																					}
																				}
																				// This must run after all eight copy blocks, because
																				// each copy reads its input slot. Clearing first
																				// would leave only empty stacks to carry over. The
																				// inputs are replaced outright, which is why the
																				// exact counts are checked earlier.
																				if (entity instanceof Player _playerArmorClear
																						&& _playerArmorClear.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
																					accessor.getSlots().get(0)
																							.set(ItemStack.EMPTY);
																					accessor.getSlots().get(1)
																							.set(ItemStack.EMPTY);
																					accessor.getSlots().get(2)
																							.set(ItemStack.EMPTY);
																					accessor.getSlots().get(3)
																							.set(ItemStack.EMPTY);
																					accessor.getSlots().get(4)
																							.set(ItemStack.EMPTY);
																					accessor.getSlots().get(5)
																							.set(ItemStack.EMPTY);
																					accessor.getSlots().get(6)
																							.set(ItemStack.EMPTY);
																					accessor.getSlots().get(7)
																							.set(ItemStack.EMPTY);
																					// A single broadcast after all eight sets pushes the
																					// cleared input slots to the client together.
																					_playerArmorClear.containerMenu.broadcastChanges();
																				}
																				{
																					// The objective is looked up by name on the entity's
																					// level scoreboard, and the name must match exactly
																					// in both the lookup and the create call.
																					Entity _ent = entity;
																					Scoreboard _sc = _ent.level()
																							.getScoreboard();
																					Objective _so = _sc.getObjective(
																							"\u4E2D\u9014\u52A0\u6750\u65991");
																					// Creating the objective when it is missing means
																					// the reset never fails on a world that has not made
																					// this objective yet.
																					if (_so == null) {
																						// The dummy criteria means no game event changes
																						// this score on its own, so only code or commands
																						// move it. The display name matches the objective
																						// name, scores render as integers, the display
																						// updates automatically, and null keeps the default
																						// number format.
																						_so = _sc.addObjective(
																								"\u4E2D\u9014\u52A0\u6750\u65991",
																								ObjectiveCriteria.DUMMY,
																								Component.literal(
																										"\u4E2D\u9014\u52A0\u6750\u65991"),
																								ObjectiveCriteria.RenderType.INTEGER,
																								true,
																								null);
																					}
																					// The score is keyed by the entity's scoreboard
																					// name. getOrCreatePlayerScore creates the entry if
																					// it is missing, so the result is 0 either way.
																					_sc.getOrCreatePlayerScore(
																							ScoreHolder
																									.forNameOnly(
																											_ent.getScoreboardName()),
																							_so)
																							.set(0);
																				}
																				{
																					// Second objective, reset the same way: created if
																					// missing, then the player's score is set to 0.
																					Entity _ent = entity;
																					Scoreboard _sc = _ent.level()
																							.getScoreboard();
																					Objective _so = _sc.getObjective(
																							"\u4E2D\u9014\u52A0\u6750\u65992");
																					if (_so == null) {
																						_so = _sc.addObjective(
																								"\u4E2D\u9014\u52A0\u6750\u65992",
																								ObjectiveCriteria.DUMMY,
																								Component.literal(
																										"\u4E2D\u9014\u52A0\u6750\u65992"),
																								ObjectiveCriteria.RenderType.INTEGER,
																								true,
																								null);
																					}
																					_sc.getOrCreatePlayerScore(
																							ScoreHolder
																									.forNameOnly(
																											_ent.getScoreboardName()),
																							_so)
																							.set(0);
																				}
																				{
																					// getData returns the player's attachment. Each
																					// field is set in its own block, and each change is
																					// followed by markSyncDirty.
																					VeldeniaModVariables.PlayerVariables _vars = entity
																							.getData(VeldeniaModVariables.PLAYER_VARIABLES);
																					// LianGuJinDu is stored as a double, so the zero is
																					// cast to match.
																					_vars.LianGuJinDu = (double) 0;
																					_vars.markSyncDirty();
																				}
																				{
																					VeldeniaModVariables.PlayerVariables _vars = entity
																							.getData(VeldeniaModVariables.PLAYER_VARIABLES);
																					// lg_ke is cleared the same way.
																					_vars.lg_ke = (double) 0;
																					_vars.markSyncDirty();
																				}
																				{
																					VeldeniaModVariables.PlayerVariables _vars = entity
																							.getData(VeldeniaModVariables.PLAYER_VARIABLES);
																					// Unlike the other two fields, GuFang is set to a
																					// fixed 180 instead of being cleared.
																					_vars.GuFang = (double) 180;
																					_vars.markSyncDirty();
																				}
																				// The effect is added only on the server side, and a
																				// client-side run skips it. Duration is 2 ticks,
																				// about a tenth of a second at 20 ticks per second.
																				// The amplifier is 1, which is level II. Both flags
																				// are false: not ambient, and no particles shown.
																				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
																					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2,
																							1, false, false));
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
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Returns the stack count in the given menu slot. It returns 0 when the entity is not a player
	 * or the open menu is not a MenuAccessor. Example: 64 iron ingots gives 64, and an empty slot
	 * gives 0 because the empty stack's count is 0. An index past the end of the slot list makes
	 * List.get throw instead of returning 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor inventory) {
			var stack = inventory.getSlots().get(sltid).getItem();
			// Guards against a null stack before reading the count.
			if (stack != null) {
				return stack.getCount();
			}
		}
		// This fallback also covers the non-player and wrong-menu cases, so callers comparing with
		// 0 cannot tell those cases apart from a real empty slot.
		return 0;
	}
}
