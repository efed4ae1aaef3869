/*
 * Runs one crafting step for a custom slot menu, driven by what the player's open container holds.
 * execute needs a player flag to be false and a given item in slot 8, then slots 0, 1 and 2 must
 * each hold exactly one of three given items and slots 3 to 7 must be empty. If every check
 * passes, marked ingredients move from slot i to slot i+10, slots 0 to 7 are emptied, one score is
 * zeroed, three player variables are written and a short effect is applied on the server.
 * getAmountInGUISlot supplies every count.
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
 * Handles one recipe in a slot-based menu. When slot 8 holds JUNMACHILIGUGUFANG and slots 0-7
 * match the required layout, it keeps any marked ingredients, empties slots 0-7 and resets the
 * player's progress values.
 */
public class JunmachiliguzhizuoProcedure {
	/**
	 * Nothing happens unless entity is a Player whose open containerMenu implements
	 * VeldeniaModMenus.MenuAccessor. For any other entity every slot read gives ItemStack.EMPTY,
	 * so the slot 8 test fails. The menu needs at least 18 slots, because indices up to 17 are
	 * read or written and List.get throws past the end.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns at once, before getData is called on it below.
		if (entity == null)
			return;
		// The flag is read from the entity's PLAYER_VARIABLES attachment before any Player check,
		// and && short-circuits, so while LianGu is true the menu is never touched and nothing
		// changes.
		if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(8).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.JUNMACHILIGUGUFANG.get())) {
			// Each recipe slot needs both a matching item and a count of exactly 1. For example, a
			// stack of two ZI_LI_GENG_SHENG_GU passes the item test but fails here because
			// getAmountInGUISlot returns 2.
			if ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.ZI_LI_GENG_SHENG_GU
					.get()
					&& getAmountInGUISlot(entity, 0) == 1) {
				// Slot 1 is tested only after slot 0 has passed, since each test is nested in the
				// previous one. A failure at any depth skips all later steps, so nothing is half
				// done.
				if ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.E_LI_GU
						.get()
						&& getAmountInGUISlot(entity, 1) == 1) {
					// Slot 2 is the last slot that must hold an item; this is the third of the
					// three required ingredients.
					if ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LONG_WAN_QU_QU_GU
							.get()
							&& getAmountInGUISlot(entity, 2) == 1) {
						// An empty slot is recognised by two facts: an empty ItemStack reports
						// Blocks.AIR.asItem() as its item and 0 as its count. A slot holding one
						// stone fails because its item is not air.
						if ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 3) == 0) {
							if ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0) {
								if ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR
										.asItem() && getAmountInGUISlot(entity, 5) == 0) {
									if ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR
											.asItem() && getAmountInGUISlot(entity, 6) == 0) {
										if ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(7).getItem() : ItemStack.EMPTY)
												.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0) {
											// Ingredients carrying ben_ming_gu or lian_gu_shi_bao_liu are kept by copying them to slots 10-17
											if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(0).getItem() : ItemStack.EMPTY)
													.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
													|| ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(0).getItem() : ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
																			? 1
																			: 0) == 1) {
												// The Player and MenuAccessor check is repeated here
												// so that _player and _menuAccessor are bound for
												// the writes below.
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
													// The copy is taken before slots 0 to 7 are emptied
													// further down. If that order were reversed, this
													// read would return the emptied slot and slot 10
													// would receive an empty stack. copy keeps the
													// enchantments, so the moved ingredient stays
													// marked.
													ItemStack itemStack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotAccessor
															? slotAccessor.getSlots().get(0).getItem()
															: ItemStack.EMPTY).copy();
													// The count is read back from the slot itself.
													// Because of the check on slot 0 above, this is 1
													// here. For example, one ZI_LI_GENG_SHENG_GU with
													// ben_ming_gu at level 2 gives level != 0, so 1 ==
													// 1, and one enchanted copy is placed in slot 10.
													itemStack.setCount(getAmountInGUISlot(entity, 0));
													// Slot 10 is overwritten, not merged; whatever it
													// held before goes to the player's inventory first.
													_player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(10).getItem().copy());
													// Slot.set replaces the whole stack. Since the old
													// contents were copied out on the line above, the
													// item formerly in slot 10 is not lost.
													_menuAccessor.getSlots().get(10).set(itemStack);
													// broadcastChanges is called after each write, so
													// listeners of the menu see slot 10 change before
													// the next slot is handled.
													_player.containerMenu.broadcastChanges();
												}
											}
											// Same test as for slot 0, applied to slot 1. Either
											// enchantment at any nonzero level is enough, and a
											// stack carrying both is still copied only once.
											if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(1).getItem() : ItemStack.EMPTY)
													.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
													|| ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(1).getItem() : ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
																			? 1
																			: 0) == 1) {
												// Slot 1 maps to slot 11 under the same index plus
												// 10 rule. Changing the target index would send the
												// copy to a different slot, and the bounds of the
												// menu's slot list still apply.
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
													ItemStack itemStack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotAccessor
															? slotAccessor.getSlots().get(1).getItem()
															: ItemStack.EMPTY).copy();
													// The count comes from slot 1, which the earlier
													// check fixed at 1.
													itemStack.setCount(getAmountInGUISlot(entity, 1));
													_player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(11).getItem().copy());
													_menuAccessor.getSlots().get(11).set(itemStack);
													_player.containerMenu.broadcastChanges();
												}
											}
											// Slot 2 is handled the same way and maps to slot 12.
											if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(2).getItem() : ItemStack.EMPTY)
													.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
													|| ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(2).getItem() : ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
																			? 1
																			: 0) == 1) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
													ItemStack itemStack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotAccessor
															? slotAccessor.getSlots().get(2).getItem()
															: ItemStack.EMPTY).copy();
													itemStack.setCount(getAmountInGUISlot(entity, 2));
													// Whatever slot 12 held is handed to the player's
													// inventory before it is overwritten, just as slot
													// 10 was.
													_player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(12).getItem().copy());
													_menuAccessor.getSlots().get(12).set(itemStack);
													_player.containerMenu.broadcastChanges();
												}
											}
											// Slots 3 to 7 run through the same test, mapping to
											// slots 13 to 17. These five blocks run in slot order,
											// after the blocks for slots 0 to 2.
											if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(3).getItem() : ItemStack.EMPTY)
													.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
													|| ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(3).getItem() : ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
																			? 1
																			: 0) == 1) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
													ItemStack itemStack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotAccessor
															? slotAccessor.getSlots().get(3).getItem()
															: ItemStack.EMPTY).copy();
													itemStack.setCount(getAmountInGUISlot(entity, 3));
													// Slot 13's previous contents go to the inventory
													// first, in line with the other targets.
													_player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(13).getItem().copy());
													_menuAccessor.getSlots().get(13).set(itemStack);
													_player.containerMenu.broadcastChanges();
												}
											}
											if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(4).getItem() : ItemStack.EMPTY)
													.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
													|| ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(4).getItem() : ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
																			? 1
																			: 0) == 1) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
													ItemStack itemStack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotAccessor
															? slotAccessor.getSlots().get(4).getItem()
															: ItemStack.EMPTY).copy();
													// The count is read from slot 4 at this moment, so
													// the copy has the same size as the stack that slot
													// holds.
													itemStack.setCount(getAmountInGUISlot(entity, 4));
													_player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(14).getItem().copy());
													_menuAccessor.getSlots().get(14).set(itemStack);
													_player.containerMenu.broadcastChanges();
												}
											}
											if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(5).getItem() : ItemStack.EMPTY)
													.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
													|| ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(5).getItem() : ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
																			? 1
																			: 0) == 1) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
													ItemStack itemStack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotAccessor
															? slotAccessor.getSlots().get(5).getItem()
															: ItemStack.EMPTY).copy();
													itemStack.setCount(getAmountInGUISlot(entity, 5));
													// Slot 15 is emptied into the inventory before set
													// replaces it.
													_player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(15).getItem().copy());
													_menuAccessor.getSlots().get(15).set(itemStack);
													_player.containerMenu.broadcastChanges();
												}
											}
											if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(6).getItem() : ItemStack.EMPTY)
													.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
													|| ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(6).getItem() : ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
																			? 1
																			: 0) == 1) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
													ItemStack itemStack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotAccessor
															? slotAccessor.getSlots().get(6).getItem()
															: ItemStack.EMPTY).copy();
													itemStack.setCount(getAmountInGUISlot(entity, 6));
													// Same ordering as the other targets: slot 16 is
													// emptied into the inventory before set replaces it.
													_player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(16).getItem().copy());
													_menuAccessor.getSlots().get(16).set(itemStack);
													_player.containerMenu.broadcastChanges();
												}
											}
											if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(7).getItem() : ItemStack.EMPTY)
													.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
															.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
													|| ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotMenu ? slotMenu.getSlots().get(7).getItem() : ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
																			? 1
																			: 0) == 1) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
													ItemStack itemStack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotAccessor
															? slotAccessor.getSlots().get(7).getItem()
															: ItemStack.EMPTY).copy();
													itemStack.setCount(getAmountInGUISlot(entity, 7));
													_player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(17).getItem().copy());
													// Slot 17 is the highest index this method writes.
													// This is why the menu must expose at least 18
													// slots.
													_menuAccessor.getSlots().get(17).set(itemStack);
													_player.containerMenu.broadcastChanges();
												}
											}
											// Consume the ingredients in slots 0-7
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
												// One shared ItemStack.EMPTY instance is set into
												// both slots 0 and 1. Every clear runs only after
												// all eight copy steps above have finished.
												ItemStack itemStack = ItemStack.EMPTY;
												_menuAccessor.getSlots().get(0).set(itemStack);
												_menuAccessor.getSlots().get(1).set(itemStack);
												// Slots 0 and 1 are sent in one broadcast. The later
												// slots each get their own.
												_player.containerMenu.broadcastChanges();
											}
											// Slots 2 to 7 are cleared one per block, each block
											// repeating the same pattern check.
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
												ItemStack itemStack = ItemStack.EMPTY;
												_menuAccessor.getSlots().get(2).set(itemStack);
												_player.containerMenu.broadcastChanges();
											}
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
												ItemStack itemStack = ItemStack.EMPTY;
												_menuAccessor.getSlots().get(3).set(itemStack);
												_player.containerMenu.broadcastChanges();
											}
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
												ItemStack itemStack = ItemStack.EMPTY;
												_menuAccessor.getSlots().get(4).set(itemStack);
												_player.containerMenu.broadcastChanges();
											}
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
												ItemStack itemStack = ItemStack.EMPTY;
												_menuAccessor.getSlots().get(5).set(itemStack);
												_player.containerMenu.broadcastChanges();
											}
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
												ItemStack itemStack = ItemStack.EMPTY;
												_menuAccessor.getSlots().get(6).set(itemStack);
												_player.containerMenu.broadcastChanges();
											}
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
												ItemStack itemStack = ItemStack.EMPTY;
												_menuAccessor.getSlots().get(7).set(itemStack);
												_player.containerMenu.broadcastChanges();
											}
											{
												// The score is keyed by the entity's scoreboard name
												// on the scoreboard of the level the entity is in.
												Entity _ent = entity;
												Scoreboard _sc = _ent.level().getScoreboard();
												// getObjective returns null when no objective has
												// this name, so the first successful run creates it.
												Objective _so = _sc.getObjective("中途加材料");
												// The objective is created as a dummy objective with
												// integer rendering, auto-updating display and a
												// null number format. It uses the same string as its
												// display name.
												if (_so == null)
													_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
												// getOrCreatePlayerScore adds an entry when none
												// exists, so the score ends at 0 whether or not the
												// player had one before.
												_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
											}
											{
												// Each of the three blocks below fetches the same
												// attachment through getData and writes one field.
												// markSyncDirty is called after each write.
												VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
												// LianGuJinDu and lg_ke are reset to 0, while GuFang
												// below gets a fixed value rather than a computed
												// one.
												_vars.LianGuJinDu = 0;
												_vars.markSyncDirty();
											}
											{
												VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
												_vars.lg_ke = 0;
												_vars.markSyncDirty();
											}
											{
												VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
												// 131 is written as is. Nothing in this method
												// derives it.
												_vars.GuFang = 131;
												_vars.markSyncDirty();
											}
											// The effect is added only when the level is not
											// client side. Its duration is 2 ticks and its
											// amplifier is 1, which means level 2. The two false
											// arguments make it non-ambient and hide its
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
	 * Returns the count of the stack in slot sltid of the open MenuAccessor menu, or 0 for a
	 * non-player or any other menu type. An index outside the slot list throws rather than
	 * returning 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
			// getSlots().get(sltid) is the same slot lookup execute uses, so both always read the
			// same slot.
			ItemStack stack = _menuAccessor.getSlots().get(sltid).getItem();
			// The null guard maps a missing stack to 0, the same count an empty stack reports.
			// This keeps the "== 0" emptiness checks in execute consistent.
			return stack != null ? stack.getCount() : 0;
		}
		// This fallback is why the emptiness checks can never pass for a non-player: its item test
		// compares ItemStack.EMPTY, while the slot 8 test fails first.
		return 0;
	}
}
