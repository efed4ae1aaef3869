/*
 * Checks a player's open mod menu against one fixed layout and, on a match, takes the inputs and
 * resets a set of per-player values. execute reads slots 0-8 through
 * VeldeniaModMenus.MenuAccessor, and acts only when the LianGu player variable is false, slot 8
 * holds the WUZHUANSHENGLIANGU_GU_FANG item, slots 0-2 hold exactly one SHENGLIAN_GU_4,
 * SHENGLIAN_GU_3 and SHENGLIAN_GU_2 in that order, and slots 3-7 are empty. It then copies any
 * input carrying the ben_ming_gu or lian_gu_shi_bao_liu enchantment into slots 10-17 and clears
 * slots 0-7. It also zeroes two scoreboard scores and the LianGuJinDu and lg_ke variables, sets
 * GuFang to 601 and applies a brief LGKE effect. getAmountInGUISlot supplies the stack counts used
 * by both the match tests and the copies.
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
 * Has no fields and no state of its own; both methods are static and work only on the world and
 * entity passed in.
 */
public class WuzhuanshenglianguGuFang1Procedure {
	/**
	 * world is used only to look up the enchantment registry, and all slot access goes through the
	 * entity's open container menu. An entity that is not a player with a MenuAccessor menu sees
	 * every slot as ItemStack.EMPTY, so it fails the slot 8 test and the call does nothing.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Needed before getData below, which would otherwise dereference null.
		if (entity == null)
			return;
		// The whole recipe check and all of its effects sit under this flag, so nothing happens
		// while LianGu is true; this method reads LianGu but never changes it.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false) {
			// Slot 8 must hold the WUZHUANSHENGLIANGU_GU_FANG item. Its count is not checked, and
			// unlike slots 0-7 it is not cleared afterwards, so it stays in the menu after a
			// successful run.
			if (((entity instanceof Player _plrSlotEquA8 && _plrSlotEquA8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccEquA8
					? _slotsAccEquA8.getSlots().get(8).getItem()
					: ItemStack.EMPTY)).getItem() == VeldeniaModItems.WUZHUANSHENGLIANGU_GU_FANG.get()) {
				// Slots 0-2 each need the exact item and a count of exactly 1. For example, two
				// SHENGLIAN_GU_4 in slot 0 fail this test and the whole recipe is skipped; the
				// stack is not partly consumed.
				if (((entity instanceof Player _plrSlotEquA0 && _plrSlotEquA0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccEquA0
						? _slotsAccEquA0.getSlots().get(0).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHENGLIAN_GU_4.get()
						&& getAmountInGUISlot(entity, 0) == 1) {
					// Second input, same rule: the exact item and a count of 1.
					if (((entity instanceof Player _plrSlotEquA1 && _plrSlotEquA1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccEquA1
							? _slotsAccEquA1.getSlots().get(1).getItem()
							: ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHENGLIAN_GU_3.get()
							&& getAmountInGUISlot(entity, 1) == 1) {
						// Third input, same rule as slots 0 and 1.
						if (((entity instanceof Player _plrSlotEquA2 && _plrSlotEquA2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccEquA2
								? _slotsAccEquA2.getSlots().get(2).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHENGLIAN_GU_2.get()
								&& getAmountInGUISlot(entity, 2) == 1) {
							// An empty stack reports the air item and a count of 0, so together
							// these tests pass only for an empty slot. Any item left in slots 3-7,
							// even a single one, stops the match.
							if (((entity instanceof Player _plrSlotEquA3 && _plrSlotEquA3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccEquA3
									? _slotsAccEquA3.getSlots().get(3).getItem()
									: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
									&& getAmountInGUISlot(entity, 3) == 0) {
								// Slot 4 must be empty as well.
								if (((entity instanceof Player _plrSlotEquA4 && _plrSlotEquA4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccEquA4
										? _slotsAccEquA4.getSlots().get(4).getItem()
										: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 4) == 0) {
									// Slot 5 must be empty as well.
									if (((entity instanceof Player _plrSlotEquA5 && _plrSlotEquA5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccEquA5
											? _slotsAccEquA5.getSlots().get(5).getItem()
											: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
											&& getAmountInGUISlot(entity, 5) == 0) {
										// Slot 6 must be empty as well.
										if (((entity instanceof Player _plrSlotEquA6 && _plrSlotEquA6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccEquA6
												? _slotsAccEquA6.getSlots().get(6).getItem()
												: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
												&& getAmountInGUISlot(entity, 6) == 0) {
											// Last empty-slot test. Past it the layout is fully
											// matched, and the steps below run in this order:
											// preserve enchanted inputs, clear slots 0-7, reset
											// the scores and variables, then apply the effect.
											if (((entity instanceof Player _plrSlotEquA7 && _plrSlotEquA7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccEquA7
													? _slotsAccEquA7.getSlots().get(7).getItem()
													: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
													&& getAmountInGUISlot(entity, 7) == 0) {
												// Enchanted input items are kept by copying them into the matching slot 10-17
												if (((((entity instanceof Player _plrSlotEquA0) ? _plrSlotEquA0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccEquA0
														? _slotsAccEquA0.getSlots().get(0).getItem()
														: ItemStack.EMPTY : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(
																		ResourceKey.create(Registries.ENCHANTMENT,
																				ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1 || ((((entity instanceof Player _plrSlotEquA0) ? _plrSlotEquA0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccEquA0
														? _slotsAccEquA0.getSlots().get(0).getItem()
														: ItemStack.EMPTY : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(
																		ResourceKey.create(Registries.ENCHANTMENT,
																				ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1) {
													// Runs when slot 0's stack has either enchantment at
													// any nonzero level. getOrThrow means a world whose
													// registry lacks either enchantment throws here
													// instead of skipping the check.
													if (entity instanceof Player _plrSlotEquA0 && _plrSlotEquA0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccEquA0) {
														// The copy keeps the stack's enchantments and other
														// data. Slot 0 itself is emptied later in the clear
														// step, so the copy has to be taken first or only an
														// empty stack would be left to preserve.
														ItemStack $_stk = ((entity instanceof Player _plrSlotEquA0c && _plrSlotEquA0c.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccEquA0c
																? _slotsAccEquA0c.getSlots().get(0).getItem()
																: ItemStack.EMPTY))
																.copy();
														// The count is read from the slot itself; for slots
														// 0-2 the match already fixed it at 1.
														$_stk.setCount(getAmountInGUISlot(entity, 0));
														// Whatever already sits in slot 10 is handed back to
														// the player's inventory before it is overwritten,
														// so an item preserved by an earlier run is not
														// lost. It is dropped if it does not fit, and an
														// empty slot 10 hands back nothing.
														_plrSlotEquA0.getInventory().placeItemBackInInventory(_slotsAccEquA0.getSlots().get(10).getItem().copy());
														// Slot 10 mirrors slot 0. The blocks below map slots
														// 1-7 onto 11-17 the same way: input index plus 10.
														_slotsAccEquA0.getSlots().get(10).set($_stk);
														// Sends the changed slot contents to the client
														// watching the menu.
														_plrSlotEquA0.containerMenu.broadcastChanges();
													}
												}
												// Same preservation rule for slot 1, into slot 11.
												if (((((entity instanceof Player _plrSlotEquA1) ? _plrSlotEquA1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccEquA1
														? _slotsAccEquA1.getSlots().get(1).getItem()
														: ItemStack.EMPTY : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(
																		ResourceKey.create(Registries.ENCHANTMENT,
																				ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1 || ((((entity instanceof Player _plrSlotEquA1) ? _plrSlotEquA1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccEquA1
														? _slotsAccEquA1.getSlots().get(1).getItem()
														: ItemStack.EMPTY : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(
																		ResourceKey.create(Registries.ENCHANTMENT,
																				ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1) {
													// Returns slot 11's old stack to the inventory, then
													// stores a copy of slot 1 there.
													if (entity instanceof Player _plrSlotEquA1 && _plrSlotEquA1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccEquA1) {
														ItemStack $_stk = ((entity instanceof Player _plrSlotEquA1c && _plrSlotEquA1c.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccEquA1c
																? _slotsAccEquA1c.getSlots().get(1).getItem()
																: ItemStack.EMPTY))
																.copy();
														$_stk.setCount(getAmountInGUISlot(entity, 1));
														_plrSlotEquA1.getInventory().placeItemBackInInventory(_slotsAccEquA1.getSlots().get(11).getItem().copy());
														_slotsAccEquA1.getSlots().get(11).set($_stk);
														_plrSlotEquA1.containerMenu.broadcastChanges();
													}
												}
												// Same preservation rule for slot 2, into slot 12.
												if (((((entity instanceof Player _plrSlotEquA2) ? _plrSlotEquA2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccEquA2
														? _slotsAccEquA2.getSlots().get(2).getItem()
														: ItemStack.EMPTY : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(
																		ResourceKey.create(Registries.ENCHANTMENT,
																				ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1 || ((((entity instanceof Player _plrSlotEquA2) ? _plrSlotEquA2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccEquA2
														? _slotsAccEquA2.getSlots().get(2).getItem()
														: ItemStack.EMPTY : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(
																		ResourceKey.create(Registries.ENCHANTMENT,
																				ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1) {
													// Returns slot 12's old stack to the inventory, then
													// stores a copy of slot 2 there.
													if (entity instanceof Player _plrSlotEquA2 && _plrSlotEquA2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccEquA2) {
														ItemStack $_stk = ((entity instanceof Player _plrSlotEquA2c && _plrSlotEquA2c.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccEquA2c
																? _slotsAccEquA2c.getSlots().get(2).getItem()
																: ItemStack.EMPTY))
																.copy();
														$_stk.setCount(getAmountInGUISlot(entity, 2));
														_plrSlotEquA2.getInventory().placeItemBackInInventory(_slotsAccEquA2.getSlots().get(12).getItem().copy());
														_slotsAccEquA2.getSlots().get(12).set($_stk);
														_plrSlotEquA2.containerMenu.broadcastChanges();
													}
												}
												// Same preservation rule for slot 3, into slot 13.
												if (((((entity instanceof Player _plrSlotEquA3) ? _plrSlotEquA3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccEquA3
														? _slotsAccEquA3.getSlots().get(3).getItem()
														: ItemStack.EMPTY : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(
																		ResourceKey.create(Registries.ENCHANTMENT,
																				ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1 || ((((entity instanceof Player _plrSlotEquA3) ? _plrSlotEquA3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccEquA3
														? _slotsAccEquA3.getSlots().get(3).getItem()
														: ItemStack.EMPTY : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(
																		ResourceKey.create(Registries.ENCHANTMENT,
																				ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1) {
													// Returns slot 13's old stack to the inventory, then
													// stores a copy of slot 3 there.
													if (entity instanceof Player _plrSlotEquA3 && _plrSlotEquA3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccEquA3) {
														ItemStack $_stk = ((entity instanceof Player _plrSlotEquA3c && _plrSlotEquA3c.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccEquA3c
																? _slotsAccEquA3c.getSlots().get(3).getItem()
																: ItemStack.EMPTY))
																.copy();
														$_stk.setCount(getAmountInGUISlot(entity, 3));
														_plrSlotEquA3.getInventory().placeItemBackInInventory(_slotsAccEquA3.getSlots().get(13).getItem().copy());
														_slotsAccEquA3.getSlots().get(13).set($_stk);
														_plrSlotEquA3.containerMenu.broadcastChanges();
													}
												}
												// Same preservation rule for slot 4, into slot 14.
												if (((((entity instanceof Player _plrSlotEquA4) ? _plrSlotEquA4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccEquA4
														? _slotsAccEquA4.getSlots().get(4).getItem()
														: ItemStack.EMPTY : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(
																		ResourceKey.create(Registries.ENCHANTMENT,
																				ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1 || ((((entity instanceof Player _plrSlotEquA4) ? _plrSlotEquA4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccEquA4
														? _slotsAccEquA4.getSlots().get(4).getItem()
														: ItemStack.EMPTY : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(
																		ResourceKey.create(Registries.ENCHANTMENT,
																				ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1) {
													// Returns slot 14's old stack to the inventory, then
													// stores a copy of slot 4 there.
													if (entity instanceof Player _plrSlotEquA4 && _plrSlotEquA4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccEquA4) {
														ItemStack $_stk = ((entity instanceof Player _plrSlotEquA4c && _plrSlotEquA4c.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccEquA4c
																? _slotsAccEquA4c.getSlots().get(4).getItem()
																: ItemStack.EMPTY))
																.copy();
														$_stk.setCount(getAmountInGUISlot(entity, 4));
														_plrSlotEquA4.getInventory().placeItemBackInInventory(_slotsAccEquA4.getSlots().get(14).getItem().copy());
														_slotsAccEquA4.getSlots().get(14).set($_stk);
														_plrSlotEquA4.containerMenu.broadcastChanges();
													}
												}
												// Same preservation rule for slot 5, into slot 15.
												if (((((entity instanceof Player _plrSlotEquA5) ? _plrSlotEquA5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccEquA5
														? _slotsAccEquA5.getSlots().get(5).getItem()
														: ItemStack.EMPTY : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(
																		ResourceKey.create(Registries.ENCHANTMENT,
																				ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1 || ((((entity instanceof Player _plrSlotEquA5) ? _plrSlotEquA5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccEquA5
														? _slotsAccEquA5.getSlots().get(5).getItem()
														: ItemStack.EMPTY : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(
																		ResourceKey.create(Registries.ENCHANTMENT,
																				ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1) {
													// Returns slot 15's old stack to the inventory, then
													// stores a copy of slot 5 there.
													if (entity instanceof Player _plrSlotEquA5 && _plrSlotEquA5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccEquA5) {
														ItemStack $_stk = ((entity instanceof Player _plrSlotEquA5c && _plrSlotEquA5c.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccEquA5c
																? _slotsAccEquA5c.getSlots().get(5).getItem()
																: ItemStack.EMPTY))
																.copy();
														$_stk.setCount(getAmountInGUISlot(entity, 5));
														_plrSlotEquA5.getInventory().placeItemBackInInventory(_slotsAccEquA5.getSlots().get(15).getItem().copy());
														_slotsAccEquA5.getSlots().get(15).set($_stk);
														_plrSlotEquA5.containerMenu.broadcastChanges();
													}
												}
												// Same preservation rule for slot 6, into slot 16.
												if (((((entity instanceof Player _plrSlotEquA6) ? _plrSlotEquA6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccEquA6
														? _slotsAccEquA6.getSlots().get(6).getItem()
														: ItemStack.EMPTY : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(
																		ResourceKey.create(Registries.ENCHANTMENT,
																				ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1 || ((((entity instanceof Player _plrSlotEquA6) ? _plrSlotEquA6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccEquA6
														? _slotsAccEquA6.getSlots().get(6).getItem()
														: ItemStack.EMPTY : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(
																		ResourceKey.create(Registries.ENCHANTMENT,
																				ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1) {
													// Returns slot 16's old stack to the inventory, then
													// stores a copy of slot 6 there.
													if (entity instanceof Player _plrSlotEquA6 && _plrSlotEquA6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccEquA6) {
														ItemStack $_stk = ((entity instanceof Player _plrSlotEquA6c && _plrSlotEquA6c.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccEquA6c
																? _slotsAccEquA6c.getSlots().get(6).getItem()
																: ItemStack.EMPTY))
																.copy();
														$_stk.setCount(getAmountInGUISlot(entity, 6));
														_plrSlotEquA6.getInventory().placeItemBackInInventory(_slotsAccEquA6.getSlots().get(16).getItem().copy());
														_slotsAccEquA6.getSlots().get(16).set($_stk);
														_plrSlotEquA6.containerMenu.broadcastChanges();
													}
												}
												// Same preservation rule for slot 7, into slot 17.
												if (((((entity instanceof Player _plrSlotEquA7) ? _plrSlotEquA7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccEquA7
														? _slotsAccEquA7.getSlots().get(7).getItem()
														: ItemStack.EMPTY : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(
																		ResourceKey.create(Registries.ENCHANTMENT,
																				ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1 || ((((entity instanceof Player _plrSlotEquA7) ? _plrSlotEquA7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccEquA7
														? _slotsAccEquA7.getSlots().get(7).getItem()
														: ItemStack.EMPTY : ItemStack.EMPTY)
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(
																		ResourceKey.create(Registries.ENCHANTMENT,
																				ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1) {
													// Returns slot 17's old stack to the inventory, then
													// stores a copy of slot 7 there.
													if (entity instanceof Player _plrSlotEquA7 && _plrSlotEquA7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccEquA7) {
														ItemStack $_stk = ((entity instanceof Player _plrSlotEquA7c && _plrSlotEquA7c.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccEquA7c
																? _slotsAccEquA7c.getSlots().get(7).getItem()
																: ItemStack.EMPTY))
																.copy();
														$_stk.setCount(getAmountInGUISlot(entity, 7));
														_plrSlotEquA7.getInventory().placeItemBackInInventory(_slotsAccEquA7.getSlots().get(17).getItem().copy());
														_slotsAccEquA7.getSlots().get(17).set($_stk);
														_plrSlotEquA7.containerMenu.broadcastChanges();
													}
												}
												// Consumes the inputs only after every preserved
												// copy has been taken. Only slots 0-7 are emptied
												// here; slot 8 and slots 10-17 keep their contents.
												if (entity instanceof Player _plrSlotClsA && _plrSlotClsA.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccClsA) {
													_slotsAccClsA.getSlots().get(0).set(ItemStack.EMPTY);
													_slotsAccClsA.getSlots().get(1).set(ItemStack.EMPTY);
													_slotsAccClsA.getSlots().get(2).set(ItemStack.EMPTY);
													_slotsAccClsA.getSlots().get(3).set(ItemStack.EMPTY);
													_slotsAccClsA.getSlots().get(4).set(ItemStack.EMPTY);
													_slotsAccClsA.getSlots().get(5).set(ItemStack.EMPTY);
													_slotsAccClsA.getSlots().get(6).set(ItemStack.EMPTY);
													_slotsAccClsA.getSlots().get(7).set(ItemStack.EMPTY);
													// A single broadcast after all eight clears sends
													// the emptied slots to the client together.
													_plrSlotClsA.containerMenu.broadcastChanges();
												}
												{
													// Works on the scoreboard of the entity's own level,
													// keyed by the entity's scoreboard name rather than
													// by the entity object.
													Scoreboard $_dataScrobXaaBC = entity.level().getScoreboard();
													// getObjective returns null when no objective with
													// this name exists yet.
													Objective $_objXaaBC = $_dataScrobXaaBC.getObjective("中途加材料1");
													// Creates the objective on first use with the dummy
													// criterion and integer display, so later calls find
													// it and skip this step.
													if ($_objXaaBC == null)
														$_objXaaBC = $_dataScrobXaaBC.addObjective("中途加材料1",
																ObjectiveCriteria.DUMMY,
																Component.literal("中途加材料1"),
																ObjectiveCriteria.RenderType.INTEGER, true, null);
													// getOrCreatePlayerScore adds an entry if the holder
													// has none, so the score ends at 0 whether or not it
													// existed before.
													$_dataScrobXaaBC.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), $_objXaaBC)
															.set(0);
												}
												{
													// Same create-if-missing step and reset to 0 for the
													// second objective.
													Scoreboard $_dataScrobXac0A = entity.level().getScoreboard();
													// Looked up by name, so it is shared with any other
													// code that uses the same objective name.
													Objective $_objXac0A = $_dataScrobXac0A.getObjective("中途加材料2");
													if ($_objXac0A == null)
														$_objXac0A = $_dataScrobXac0A.addObjective("中途加材料2",
																ObjectiveCriteria.DUMMY,
																Component.literal("中途加材料2"),
																ObjectiveCriteria.RenderType.INTEGER, true, null);
													// Resets the entity's score in the second objective
													// to 0, creating the entry if needed.
													$_dataScrobXac0A.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), $_objXac0A)
															.set(0);
												}
												{
													// Each variable change fetches the entity's
													// PLAYER_VARIABLES data and calls markSyncDirty
													// right after the write.
													VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
													// LianGuJinDu starts again from 0 after every
													// successful match.
													_vars.LianGuJinDu = 0d;
													_vars.markSyncDirty();
												}
												{
													// Same fetch, write and markSyncDirty pattern for
													// lg_ke.
													VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
													// lg_ke is also reset to 0 on every match.
													_vars.lg_ke = 0d;
													_vars.markSyncDirty();
												}
												{
													// Same fetch, write and markSyncDirty pattern for
													// GuFang.
													VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
													// GuFang is overwritten with the fixed value 601
													// whatever it held before.
													_vars.GuFang = (double) 601;
													_vars.markSyncDirty();
												}
												// Added only on the logical server, so the client
												// does not apply the effect on its own. The effect
												// lasts 2 ticks at amplifier 1, and ambient and
												// visible are both false, so it shows no particles.
												if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
													_entity.addEffect(
															new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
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
	 * Returns the stack count in the given menu slot, or 0 when the entity is not a player with a
	 * MenuAccessor menu open. An empty slot also gives 0, because an empty stack reports a count
	 * of 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// The same player and menu test as in execute, so both methods read the same menu.
		if (entity instanceof Player _plrSlotAmt && _plrSlotAmt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsAccAmt) {
			// The stack is read, not copied, so nothing in the slot changes.
			ItemStack _stk = _slotsAccAmt.getSlots().get(sltid).getItem();
			// Skips getCount if the slot returns null, falling through to 0.
			if (_stk != null)
				return _stk.getCount();
		}
		// Covers both the non-player case and a null stack.
		return 0;
	}
}
