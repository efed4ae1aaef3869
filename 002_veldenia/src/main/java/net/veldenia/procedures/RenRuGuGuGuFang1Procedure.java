/*
 * Runs a one-shot action on the player's open menu. It acts only when the player's LianGu flag is
 * off and the input slots match an exact layout: the REN_RU_GU_GU_GU_FANG item in slot 8, one
 * GUIHENGU in slot 0, one SUTAIGU_2 in each of slots 1 and 2, and slots 3 to 7 empty. Any input in
 * slots 0 to 7 carrying the ben_ming_gu or lian_gu_shi_bao_liu enchantment is copied into output
 * slot 10 to 17, and whatever that output slot held goes back to the player's inventory. Slots 0
 * to 7 are then emptied and two scoreboard objectives are zeroed for the entity. After that, three
 * of the player's attached variables are reset and a short LGKE effect is applied on the server.
 * Every slot read goes through an inline getItemStack helper or getAmountInGUISlot, and both fall
 * back to an empty result when the entity is not a Player with a MenuAccessor menu open.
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
 * Stateless holder with only static code. All state it reads or writes lives on the entity, its
 * open container menu, its attached player variables and the level's scoreboard.
 */
public class RenRuGuGuGuFang1Procedure {
	/**
	 * Meant to run while the player has the menu open, which must expose at least 18 slots because
	 * indices 0 to 17 are read through List.get, and that throws on a shorter list. Nothing is
	 * returned, and a failed check anywhere in the chain simply ends the call with no change. The
	 * enchantment lookups throw if the enchantment registry or either veldenia key is missing, but
	 * they are reached only after the slot layout has matched.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before any variable, slot or scoreboard is touched.
		if (entity == null)
			return;
		// Work happens only while the attached LianGu flag is false. getData is called on whatever
		// entity is passed, before the Player check that the slot helpers make.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)) {
			// Each anonymous Object carries a getItemStack helper that reads one slot inline, and
			// a fresh one is built for every read with identical behaviour. For a non-Player, or a
			// menu that is not a MenuAccessor, it yields ItemStack.EMPTY, whose item is air, so
			// this first comparison fails and nothing below runs.
			if (new Object() {
				public ItemStack getItemStack(int sltid) {
					// Pattern matching binds player and menuAccessor only when both instanceof
					// tests pass. Otherwise the helper falls through to the empty stack.
					if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
						return menuAccessor.getSlots().get(sltid).getItem();
					}
					return ItemStack.EMPTY;
				}
			}.getItemStack(8).getItem() == VeldeniaModItems.REN_RU_GU_GU_GU_FANG.get()) {
				// Slot 0 must hold exactly one GUIHENGU. A stack of 2 passes the item test but
				// fails getAmountInGUISlot(entity, 0) == 1, so the chain stops here.
				if (new Object() {
					public ItemStack getItemStack(int sltid) {
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
							return menuAccessor.getSlots().get(sltid).getItem();
						}
						return ItemStack.EMPTY;
					}
				}.getItemStack(0).getItem() == VeldeniaModItems.GUIHENGU.get() && getAmountInGUISlot(entity, 0) == 1) {
					// Slots 1 and 2 are tested separately and each must hold a single SUTAIGU_2.
					// Two of them stacked into slot 1 with slot 2 empty therefore do not match.
					if (new Object() {
						public ItemStack getItemStack(int sltid) {
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								return menuAccessor.getSlots().get(sltid).getItem();
							}
							return ItemStack.EMPTY;
						}
					}.getItemStack(1).getItem() == VeldeniaModItems.SUTAIGU_2.get() && getAmountInGUISlot(entity, 1) == 1) {
						if (new Object() {
							public ItemStack getItemStack(int sltid) {
								if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
									return menuAccessor.getSlots().get(sltid).getItem();
								}
								return ItemStack.EMPTY;
							}
						}.getItemStack(2).getItem() == VeldeniaModItems.SUTAIGU_2.get() && getAmountInGUISlot(entity, 2) == 1) {
							// Slots 3 to 7 must be empty. An empty stack reports the air item and
							// a count of 0, so both halves of each test hold only when nothing is
							// in the slot.
							if (new Object() {
								public ItemStack getItemStack(int sltid) {
									if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
										return menuAccessor.getSlots().get(sltid).getItem();
									}
									return ItemStack.EMPTY;
								}
							}.getItemStack(3).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0) {
								if (new Object() {
									public ItemStack getItemStack(int sltid) {
										if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
											return menuAccessor.getSlots().get(sltid).getItem();
										}
										return ItemStack.EMPTY;
									}
								}.getItemStack(4).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0) {
									if (new Object() {
										public ItemStack getItemStack(int sltid) {
											if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
												return menuAccessor.getSlots().get(sltid).getItem();
											}
											return ItemStack.EMPTY;
										}
									}.getItemStack(5).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0) {
										if (new Object() {
											public ItemStack getItemStack(int sltid) {
												if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
													return menuAccessor.getSlots().get(sltid).getItem();
												}
												return ItemStack.EMPTY;
											}
										}.getItemStack(6).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0) {
											if (new Object() {
												public ItemStack getItemStack(int sltid) {
													if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
														return menuAccessor.getSlots().get(sltid).getItem();
													}
													return ItemStack.EMPTY;
												}
											}.getItemStack(7).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0) {
												// The layout has matched from here on, and slots 0
												// to 7 are handled in turn with the same shape:
												// input slot i is mirrored into output slot 10 + i.
												// The ternary turns the enchantment level into 1 or
												// 0, so a stack qualifies when either enchantment
												// has any level other than 0. For example, a
												// GUIHENGU in slot 0 with ben_ming_gu at level 1 is
												// copied to slot 10, and one with neither
												// enchantment leaves slot 10 as it was.
												if ((new Object() {
													public ItemStack getItemStack(int sltid) {
														if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
															return menuAccessor.getSlots().get(sltid).getItem();
														}
														return ItemStack.EMPTY;
													}
												}.getItemStack(0).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
														.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
														|| (new Object() {
															public ItemStack getItemStack(int sltid) {
																if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
																	return menuAccessor.getSlots().get(sltid).getItem();
																}
																return ItemStack.EMPTY;
															}
														}.getItemStack(0).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
													// Re-binds player and menuAccessor to get typed
													// handles for the writes. The enchantment test above
													// can only pass on a non-empty stack, which the
													// helper returns only when these same checks hold.
													if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
														// The copy is taken here, before slots 0 to 7 are
														// cleared further down, because reading slot 0 after
														// the clear would give an empty stack. copy() gives
														// output slot 10 its own stack instead of the
														// instance that sits in slot 0.
														ItemStack _setstack = new Object() {
															public ItemStack getItemStack(int sltid) {
																if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
																	return menuAccessor.getSlots().get(sltid).getItem();
																}
																return ItemStack.EMPTY;
															}
														}.getItemStack(0).copy();
														// getAmountInGUISlot reads the same slot, so this is
														// the stack's own count. The layout check fixed slot
														// 0 at one item, so the copy placed in slot 10 has a
														// count of 1.
														_setstack.setCount(getAmountInGUISlot(entity, 0));
														// The previous content of slot 10 is copied into the
														// player's inventory before the slot is overwritten
														// on the next line. An earlier output is thus
														// returned to the player rather than lost.
														player.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(10).getItem().copy());
														menuAccessor.getSlots().get(10).set(_setstack);
														// Pushes the changed slot contents of the menu to
														// the client after each output write.
														player.containerMenu.broadcastChanges();
													}
												}
												// Same rule for slot 1 into slot 11. With the layout
												// check this is the single SUTAIGU_2, copied only if
												// it carries one of the two enchantments.
												if ((new Object() {
													public ItemStack getItemStack(int sltid) {
														if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
															return menuAccessor.getSlots().get(sltid).getItem();
														}
														return ItemStack.EMPTY;
													}
												}.getItemStack(1).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
														.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
														|| (new Object() {
															public ItemStack getItemStack(int sltid) {
																if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
																	return menuAccessor.getSlots().get(sltid).getItem();
																}
																return ItemStack.EMPTY;
															}
														}.getItemStack(1).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
													// Slot 11 receives a copy of slot 1 sized by its own
													// count, which is 1 here. Its earlier content goes
													// to the inventory first.
													if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
														ItemStack _setstack = new Object() {
															public ItemStack getItemStack(int sltid) {
																if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
																	return menuAccessor.getSlots().get(sltid).getItem();
																}
																return ItemStack.EMPTY;
															}
														}.getItemStack(1).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 1));
														player.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(11).getItem().copy());
														menuAccessor.getSlots().get(11).set(_setstack);
														player.containerMenu.broadcastChanges();
													}
												}
												// Slot 2 into slot 12 under the same enchantment
												// test. The second SUTAIGU_2 is judged on its own,
												// independent of slot 1.
												if ((new Object() {
													public ItemStack getItemStack(int sltid) {
														if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
															return menuAccessor.getSlots().get(sltid).getItem();
														}
														return ItemStack.EMPTY;
													}
												}.getItemStack(2).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
														.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
														|| (new Object() {
															public ItemStack getItemStack(int sltid) {
																if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
																	return menuAccessor.getSlots().get(sltid).getItem();
																}
																return ItemStack.EMPTY;
															}
														}.getItemStack(2).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
													// As above, the output slot's old stack is returned
													// to the inventory before the copy is stored and
													// broadcast.
													if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
														ItemStack _setstack = new Object() {
															public ItemStack getItemStack(int sltid) {
																if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
																	return menuAccessor.getSlots().get(sltid).getItem();
																}
																return ItemStack.EMPTY;
															}
														}.getItemStack(2).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 2));
														player.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(12).getItem().copy());
														menuAccessor.getSlots().get(12).set(_setstack);
														player.containerMenu.broadcastChanges();
													}
												}
												// Slot 3 into slot 13 by the same enchantment rule.
												if ((new Object() {
													public ItemStack getItemStack(int sltid) {
														if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
															return menuAccessor.getSlots().get(sltid).getItem();
														}
														return ItemStack.EMPTY;
													}
												}.getItemStack(3).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
														.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
														|| (new Object() {
															public ItemStack getItemStack(int sltid) {
																if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
																	return menuAccessor.getSlots().get(sltid).getItem();
																}
																return ItemStack.EMPTY;
															}
														}.getItemStack(3).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
													if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
														ItemStack _setstack = new Object() {
															public ItemStack getItemStack(int sltid) {
																if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
																	return menuAccessor.getSlots().get(sltid).getItem();
																}
																return ItemStack.EMPTY;
															}
														}.getItemStack(3).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 3));
														player.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(13).getItem().copy());
														menuAccessor.getSlots().get(13).set(_setstack);
														player.containerMenu.broadcastChanges();
													}
												}
												// Slot 4 into slot 14 by the same enchantment rule.
												if ((new Object() {
													public ItemStack getItemStack(int sltid) {
														if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
															return menuAccessor.getSlots().get(sltid).getItem();
														}
														return ItemStack.EMPTY;
													}
												}.getItemStack(4).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
														.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
														|| (new Object() {
															public ItemStack getItemStack(int sltid) {
																if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
																	return menuAccessor.getSlots().get(sltid).getItem();
																}
																return ItemStack.EMPTY;
															}
														}.getItemStack(4).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
													if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
														ItemStack _setstack = new Object() {
															public ItemStack getItemStack(int sltid) {
																if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
																	return menuAccessor.getSlots().get(sltid).getItem();
																}
																return ItemStack.EMPTY;
															}
														}.getItemStack(4).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 4));
														player.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(14).getItem().copy());
														menuAccessor.getSlots().get(14).set(_setstack);
														player.containerMenu.broadcastChanges();
													}
												}
												// Slot 5 into slot 15 by the same enchantment rule.
												if ((new Object() {
													public ItemStack getItemStack(int sltid) {
														if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
															return menuAccessor.getSlots().get(sltid).getItem();
														}
														return ItemStack.EMPTY;
													}
												}.getItemStack(5).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
														.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
														|| (new Object() {
															public ItemStack getItemStack(int sltid) {
																if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
																	return menuAccessor.getSlots().get(sltid).getItem();
																}
																return ItemStack.EMPTY;
															}
														}.getItemStack(5).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
													if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
														ItemStack _setstack = new Object() {
															public ItemStack getItemStack(int sltid) {
																if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
																	return menuAccessor.getSlots().get(sltid).getItem();
																}
																return ItemStack.EMPTY;
															}
														}.getItemStack(5).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 5));
														player.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(15).getItem().copy());
														menuAccessor.getSlots().get(15).set(_setstack);
														player.containerMenu.broadcastChanges();
													}
												}
												// Slot 6 into slot 16 by the same enchantment rule.
												if ((new Object() {
													public ItemStack getItemStack(int sltid) {
														if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
															return menuAccessor.getSlots().get(sltid).getItem();
														}
														return ItemStack.EMPTY;
													}
												}.getItemStack(6).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
														.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
														|| (new Object() {
															public ItemStack getItemStack(int sltid) {
																if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
																	return menuAccessor.getSlots().get(sltid).getItem();
																}
																return ItemStack.EMPTY;
															}
														}.getItemStack(6).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
													if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
														ItemStack _setstack = new Object() {
															public ItemStack getItemStack(int sltid) {
																if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
																	return menuAccessor.getSlots().get(sltid).getItem();
																}
																return ItemStack.EMPTY;
															}
														}.getItemStack(6).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 6));
														player.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(16).getItem().copy());
														menuAccessor.getSlots().get(16).set(_setstack);
														player.containerMenu.broadcastChanges();
													}
												}
												// Slot 7 into slot 17, the last of the eight mirror
												// steps.
												if ((new Object() {
													public ItemStack getItemStack(int sltid) {
														if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
															return menuAccessor.getSlots().get(sltid).getItem();
														}
														return ItemStack.EMPTY;
													}
												}.getItemStack(7).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
														.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
														|| (new Object() {
															public ItemStack getItemStack(int sltid) {
																if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
																	return menuAccessor.getSlots().get(sltid).getItem();
																}
																return ItemStack.EMPTY;
															}
														}.getItemStack(7).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
													if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
														ItemStack _setstack = new Object() {
															public ItemStack getItemStack(int sltid) {
																if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
																	return menuAccessor.getSlots().get(sltid).getItem();
																}
																return ItemStack.EMPTY;
															}
														}.getItemStack(7).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 7));
														player.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(17).getItem().copy());
														menuAccessor.getSlots().get(17).set(_setstack);
														player.containerMenu.broadcastChanges();
													}
												}
												// Inputs are cleared only after all eight mirror
												// steps, since each step reads its input slot and a
												// cleared slot would yield nothing to copy. Slot 8
												// is not in this list, so the REN_RU_GU_GU_GU_FANG
												// item stays where it was.
												if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
													menuAccessor.getSlots().get(0).set(ItemStack.EMPTY);
													menuAccessor.getSlots().get(1).set(ItemStack.EMPTY);
													menuAccessor.getSlots().get(2).set(ItemStack.EMPTY);
													menuAccessor.getSlots().get(3).set(ItemStack.EMPTY);
													menuAccessor.getSlots().get(4).set(ItemStack.EMPTY);
													menuAccessor.getSlots().get(5).set(ItemStack.EMPTY);
													menuAccessor.getSlots().get(6).set(ItemStack.EMPTY);
													menuAccessor.getSlots().get(7).set(ItemStack.EMPTY);
													// One broadcast after the eight clears sends them to
													// the client together.
													player.containerMenu.broadcastChanges();
												}
												{
													// Resets the entity's score in the 中途加材料1 objective
													// to 0, keyed by its scoreboard name rather than the
													// entity object.
													Entity _ent = entity;
													Scoreboard _sc = _ent.level().getScoreboard();
													Objective _so = _sc.getObjective("中途加材料1");
													// getObjective returns null when no objective has
													// that name yet. In that case it is created as a
													// dummy integer objective with the same text as its
													// display name, and later runs reuse it.
													if (_so == null)
														_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
													// getOrCreatePlayerScore adds an entry when the
													// holder has none, so the score ends up 0 whether or
													// not one existed before.
													_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
												}
												{
													// Same reset for the 中途加材料2 objective, which is
													// created on first use in the same way.
													Entity _ent = entity;
													Scoreboard _sc = _ent.level().getScoreboard();
													Objective _so = _sc.getObjective("中途加材料2");
													if (_so == null)
														_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
													_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
												}
												{
													// getData returns the player's attached variables.
													// LianGuJinDu and lg_ke are set to 0 and GuFang to
													// 538.0 on that object, and markSyncDirty is called
													// only after all three writes.
													VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
													_vars.LianGuJinDu = 0;
													_vars.lg_ke = 0;
													_vars.GuFang = 538.0;
													_vars.markSyncDirty();
												}
												// The effect is added only on the server side and
												// only to a LivingEntity. It lasts 2 ticks at
												// amplifier 1, with the ambient and visible flags
												// both false.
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
	 * Returns the count of the stack in menu slot sltid. It returns 0 when the entity is not a
	 * Player with a MenuAccessor menu open, or when the slot returns a null stack. An empty slot
	 * also gives 0, because ItemStack.EMPTY has a count of 0. The index must lie within the menu's
	 * slot list, as with the inline helpers.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
			ItemStack _stk = menuAccessor.getSlots().get(sltid).getItem();
			// The null check turns a missing stack into a count of 0 instead of a
			// NullPointerException from getCount.
			return _stk != null ? _stk.getCount() : 0;
		}
		return 0;
	}
}
