/*
 * Checks a fixed recipe laid out in the slots of the player's open mod menu. When the recipe
 * matches and the player's LianGu flag is false, it moves items and resets per-player progress.
 * The match step reads slots 0 to 8 through throwaway anonymous helpers and getAmountInGUISlot,
 * and each of these resolves the player's containerMenu as a VeldeniaModMenus.MenuAccessor. On a
 * match, each input slot 0 to 7 whose stack carries either of two mod enchantments is copied into
 * the output slot ten higher, after the old output stack is handed back to the player's inventory.
 * Slots 0 to 7 are then emptied, a scoreboard score is zeroed, three player variables are reset
 * and a short effect is applied, with all state kept in the menu slots, the scoreboard and the
 * player's attached variables.
 */
package net.veldenia.procedures;

import java.util.concurrent.atomic.AtomicReference;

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
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds only static methods and no fields, so calls share nothing except the world, the entity and
 * the menu they are given.
 */
public class GuCiGuZhiZuoProcedure {
	/**
	 * Runs only when the entity is a player whose open container is a
	 * VeldeniaModMenus.MenuAccessor. Any other entity or menu makes every slot read as empty, so
	 * the recipe check fails and nothing changes. The menu must expose at least 18 slots (0 to
	 * 17), or the slot lookups throw.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before getData or any slot read, both of which would dereference
		// it.
		if (entity == null)
			return;
		// The recipe is one && chain evaluated left to right, so the LianGu flag is tested first
		// and the first failing check stops the rest. Slot 8 is read before slot 0. Worked
		// example: slot 8 holds GU_CI_GU_GU_FANG in any count, slot 0 holds one YU_GU_GU, slots 1
		// and 2 each hold one LUO_XUAN_GU_QIANG_GU, and slots 3 to 7 are empty, so the chain is
		// true. A second YU_GU_GU in slot 0 makes its count 2 and the whole chain false.
		if ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false)
				&& ((new Object() {
					// Each anonymous Object subclass only hosts a local method that reads one
					// slot, and the same body repeats for every slot below. The lookup uses
					// List.get, so an index past the end of the menu's slot list throws
					// IndexOutOfBoundsException instead of returning an empty stack.
					public ItemStack getItemStack(int sltid, Entity entity) {
						// The AtomicReference is just a mutable holder. Starting it at
						// ItemStack.EMPTY means a non-player entity or a different menu yields an
						// empty stack, whose item is air, so the item comparison fails.
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
						if (entity instanceof Player _plr) {
							if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor searchData) {
								Slot _so = searchData.getSlots().get(sltid);
								_retval.set(_so.getItem());
							}
						}
						// Returns the slot's live stack, not a copy, which is fine because the
						// caller only compares its item.
						return _retval.get();
					}
				}.getItemStack(8, entity)).getItem() == VeldeniaModItems.GU_CI_GU_GU_FANG.get())
				&& (((new Object() {
					public ItemStack getItemStack(int sltid, Entity entity) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
						if (entity instanceof Player _plr) {
							if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor searchData) {
								Slot _so = searchData.getSlots().get(sltid);
								_retval.set(_so.getItem());
							}
						}
						return _retval.get();
					}
				}.getItemStack(0, entity)).getItem() == VeldeniaModItems.YU_GU_GU.get())
						&& (getAmountInGUISlot(entity, 0) == 1))
						&& (((new Object() {
							// Slots 1 and 2 must each hold exactly one LUO_XUAN_GU_QIANG_GU. A
							// stack of two in slot 1 with slot 2 empty fails both the count check
							// here and the check on slot 2.
							public ItemStack getItemStack(int sltid, Entity entity) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
								if (entity instanceof Player _plr) {
									if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor searchData) {
										Slot _so = searchData.getSlots().get(sltid);
										_retval.set(_so.getItem());
									}
								}
								return _retval.get();
							}
						}.getItemStack(1, entity)).getItem() == VeldeniaModItems.LUO_XUAN_GU_QIANG_GU.get())
								&& (getAmountInGUISlot(entity, 1) == 1))
								&& (((new Object() {
									public ItemStack getItemStack(int sltid, Entity entity) {
										AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
										if (entity instanceof Player _plr) {
											if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor searchData) {
												Slot _so = searchData.getSlots().get(sltid);
												_retval.set(_so.getItem());
											}
										}
										return _retval.get();
									}
								}.getItemStack(2, entity)).getItem() == VeldeniaModItems.LUO_XUAN_GU_QIANG_GU.get())
										&& (getAmountInGUISlot(entity, 2) == 1))
										&& (((new Object() {
											// Slots 3 to 7 must be empty. An empty stack reports
											// the air item and a count of 0, so both halves of
											// each check pass only for an empty slot.
											public ItemStack getItemStack(int sltid, Entity entity) {
												AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
												if (entity instanceof Player _plr) {
													if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor searchData) {
														Slot _so = searchData.getSlots().get(sltid);
														_retval.set(_so.getItem());
													}
												}
												return _retval.get();
											}
										}.getItemStack(3, entity)).getItem() == Blocks.AIR.asItem())
												&& (getAmountInGUISlot(entity, 3) == 0))
												&& (((new Object() {
													public ItemStack getItemStack(int sltid, Entity entity) {
														AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
														if (entity instanceof Player _plr) {
															if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor searchData) {
																Slot _so = searchData.getSlots().get(sltid);
																_retval.set(_so.getItem());
															}
														}
														return _retval.get();
													}
												}.getItemStack(4, entity)).getItem() == Blocks.AIR.asItem())
														&& (getAmountInGUISlot(entity, 4) == 0))
														&& (((new Object() {
															public ItemStack getItemStack(int sltid, Entity entity) {
																AtomicReference<ItemStack> _retval = new AtomicReference<>(
																		ItemStack.EMPTY);
																if (entity instanceof Player _plr) {
																	if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor searchData) {
																		Slot _so = searchData.getSlots().get(sltid);
																		_retval.set(_so.getItem());
																	}
																}
																return _retval.get();
															}
														}.getItemStack(5, entity)).getItem() == Blocks.AIR.asItem())
																&& (getAmountInGUISlot(entity, 5) == 0))
																&& (((new Object() {
																	public ItemStack getItemStack(int sltid, Entity entity) {
																		AtomicReference<ItemStack> _retval = new AtomicReference<>(
																				ItemStack.EMPTY);
																		if (entity instanceof Player _plr) {
																			if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor searchData) {
																				Slot _so = searchData.getSlots()
																						.get(sltid);
																				_retval.set(_so.getItem());
																			}
																		}
																		return _retval.get();
																	}
																}.getItemStack(6, entity))
																		.getItem() == Blocks.AIR.asItem())
																		&& (getAmountInGUISlot(entity, 6) == 0))
																&& (((new Object() {
																	public ItemStack getItemStack(int sltid, Entity entity) {
																		AtomicReference<ItemStack> _retval = new AtomicReference<>(
																				ItemStack.EMPTY);
																		if (entity instanceof Player _plr) {
																			if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor searchData) {
																				Slot _so = searchData.getSlots()
																						.get(sltid);
																				_retval.set(_so.getItem());
																			}
																		}
																		return _retval.get();
																	}
																}.getItemStack(7, entity))
																		.getItem() == Blocks.AIR.asItem())
																		&& (getAmountInGUISlot(entity, 7) == 0)))) {
			// Input slots 0-7 holding a ben_ming_gu or lian_gu_shi_bao_liu enchanted item are copied to output slots 10-17
			if (((((new Object() {
				// Reads slot 0 again after the match and returns its level of the
				// veldenia:ben_ming_gu enchantment. getEnchantmentLevel gives 0 when the stack
				// lacks that enchantment, including for an empty stack. lookupOrThrow and
				// getOrThrow throw if the enchantment registry or this key is absent from the
				// world's registries.
				public int getEnchantLevel() {
					ItemStack _is = ItemStack.EMPTY;
					if (entity instanceof Player _plr) {
						if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor searchData) {
							Slot _so = searchData.getSlots().get(0);
							_is = _so.getItem();
						}
					}
					return _is.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu"))));
				}
			}.getEnchantLevel()) != 0)
					|| ((new Object() {
						// Runs only when the first test gave 0, because of the ||, and checks the
						// same slot for veldenia:lian_gu_shi_bao_liu. Either enchantment at any
						// non-zero level is enough to copy the slot.
						public int getEnchantLevel() {
							ItemStack _is = ItemStack.EMPTY;
							if (entity instanceof Player _plr) {
								if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor searchData) {
									Slot _so = searchData.getSlots().get(0);
									_is = _so.getItem();
								}
							}
							return _is.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))));
						}
					}.getEnchantLevel()) != 0)))) {
				// The menu is resolved again here because the pattern variables bound inside the
				// anonymous helpers are out of scope. If the menu changed to another type, this
				// block does nothing.
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
					// copy gives the output slot its own stack, so clearing slot 0 later does not
					// empty slot 10 too.
					ItemStack _setstack = menuAccessor.getSlots().get(0).getItem().copy();
					// The count is set to slot 0's own current count. On this path the match fixed
					// it at 1, so slot 10 receives exactly one item.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever slot 10 already held is given back to the player's inventory before
					// it is overwritten. Without this step, an earlier output left in the slot
					// would be lost when the next line replaces it.
					_plr.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(10).getItem().copy());
					menuAccessor.getSlots().get(10).set(_setstack);
					// Sends the changed slot contents to the client after each copy, so the screen
					// reflects every step.
					_plr.containerMenu.broadcastChanges();
				}
			}
			// Repeats the slot 0 steps for slot 1 and output slot 11. The same offset of ten
			// between input and output holds for every pair up to slot 7 and slot 17.
			if (((((new Object() {
				public int getEnchantLevel() {
					ItemStack _is = ItemStack.EMPTY;
					if (entity instanceof Player _plr) {
						if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor searchData) {
							Slot _so = searchData.getSlots().get(1);
							_is = _so.getItem();
						}
					}
					return _is.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu"))));
				}
			}.getEnchantLevel()) != 0)
					|| ((new Object() {
						public int getEnchantLevel() {
							ItemStack _is = ItemStack.EMPTY;
							if (entity instanceof Player _plr) {
								if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor searchData) {
									Slot _so = searchData.getSlots().get(1);
									_is = _so.getItem();
								}
							}
							return _is.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))));
						}
					}.getEnchantLevel()) != 0)))) {
				// Slot 11 receives slot 1's stack with count 1, as the match required, after slot
				// 11's old contents go back to the inventory.
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
					ItemStack _setstack = menuAccessor.getSlots().get(1).getItem().copy();
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					_plr.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(11).getItem().copy());
					menuAccessor.getSlots().get(11).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			if (((((new Object() {
				public int getEnchantLevel() {
					ItemStack _is = ItemStack.EMPTY;
					if (entity instanceof Player _plr) {
						if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor searchData) {
							Slot _so = searchData.getSlots().get(2);
							_is = _so.getItem();
						}
					}
					return _is.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu"))));
				}
			}.getEnchantLevel()) != 0)
					|| ((new Object() {
						public int getEnchantLevel() {
							ItemStack _is = ItemStack.EMPTY;
							if (entity instanceof Player _plr) {
								if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor searchData) {
									Slot _so = searchData.getSlots().get(2);
									_is = _so.getItem();
								}
							}
							return _is.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))));
						}
					}.getEnchantLevel()) != 0)))) {
				// Slot 2 copies to slot 12 by the same steps, again with a count of 1.
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
					ItemStack _setstack = menuAccessor.getSlots().get(2).getItem().copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					_plr.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(12).getItem().copy());
					menuAccessor.getSlots().get(12).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			// The match required slot 3 to be empty, and an empty stack has level 0 for both
			// enchantments, so on this path the test is false and slot 13 keeps its stack. The
			// same holds for slots 4 to 7 below.
			if (((((new Object() {
				public int getEnchantLevel() {
					ItemStack _is = ItemStack.EMPTY;
					if (entity instanceof Player _plr) {
						if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor searchData) {
							Slot _so = searchData.getSlots().get(3);
							_is = _so.getItem();
						}
					}
					return _is.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu"))));
				}
			}.getEnchantLevel()) != 0)
					|| ((new Object() {
						public int getEnchantLevel() {
							ItemStack _is = ItemStack.EMPTY;
							if (entity instanceof Player _plr) {
								if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor searchData) {
									Slot _so = searchData.getSlots().get(3);
									_is = _so.getItem();
								}
							}
							return _is.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))));
						}
					}.getEnchantLevel()) != 0)))) {
				// Copies slot 3 to slot 13 when the test above passes, returning slot 13's old
				// stack first.
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
					ItemStack _setstack = menuAccessor.getSlots().get(3).getItem().copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_plr.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(13).getItem().copy());
					menuAccessor.getSlots().get(13).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			// Slot 4 pairs with output slot 14 under the same enchantment test.
			if (((((new Object() {
				public int getEnchantLevel() {
					ItemStack _is = ItemStack.EMPTY;
					if (entity instanceof Player _plr) {
						if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor searchData) {
							Slot _so = searchData.getSlots().get(4);
							_is = _so.getItem();
						}
					}
					return _is.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu"))));
				}
			}.getEnchantLevel()) != 0)
					|| ((new Object() {
						public int getEnchantLevel() {
							ItemStack _is = ItemStack.EMPTY;
							if (entity instanceof Player _plr) {
								if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor searchData) {
									Slot _so = searchData.getSlots().get(4);
									_is = _so.getItem();
								}
							}
							return _is.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))));
						}
					}.getEnchantLevel()) != 0)))) {
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
					ItemStack _setstack = menuAccessor.getSlots().get(4).getItem().copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_plr.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(14).getItem().copy());
					menuAccessor.getSlots().get(14).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			// Slot 5 pairs with output slot 15 under the same enchantment test.
			if (((((new Object() {
				public int getEnchantLevel() {
					ItemStack _is = ItemStack.EMPTY;
					if (entity instanceof Player _plr) {
						if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor searchData) {
							Slot _so = searchData.getSlots().get(5);
							_is = _so.getItem();
						}
					}
					return _is.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu"))));
				}
			}.getEnchantLevel()) != 0)
					|| ((new Object() {
						public int getEnchantLevel() {
							ItemStack _is = ItemStack.EMPTY;
							if (entity instanceof Player _plr) {
								if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor searchData) {
									Slot _so = searchData.getSlots().get(5);
									_is = _so.getItem();
								}
							}
							return _is.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))));
						}
					}.getEnchantLevel()) != 0)))) {
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
					ItemStack _setstack = menuAccessor.getSlots().get(5).getItem().copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_plr.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(15).getItem().copy());
					menuAccessor.getSlots().get(15).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			// Slot 6 pairs with output slot 16 under the same enchantment test.
			if (((((new Object() {
				public int getEnchantLevel() {
					ItemStack _is = ItemStack.EMPTY;
					if (entity instanceof Player _plr) {
						if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor searchData) {
							Slot _so = searchData.getSlots().get(6);
							_is = _so.getItem();
						}
					}
					return _is.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu"))));
				}
			}.getEnchantLevel()) != 0)
					|| ((new Object() {
						public int getEnchantLevel() {
							ItemStack _is = ItemStack.EMPTY;
							if (entity instanceof Player _plr) {
								if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor searchData) {
									Slot _so = searchData.getSlots().get(6);
									_is = _so.getItem();
								}
							}
							return _is.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))));
						}
					}.getEnchantLevel()) != 0)))) {
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
					ItemStack _setstack = menuAccessor.getSlots().get(6).getItem().copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_plr.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(16).getItem().copy());
					menuAccessor.getSlots().get(16).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			// Slot 7 pairs with output slot 17, the last pair the menu must provide.
			if (((((new Object() {
				public int getEnchantLevel() {
					ItemStack _is = ItemStack.EMPTY;
					if (entity instanceof Player _plr) {
						if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor searchData) {
							Slot _so = searchData.getSlots().get(7);
							_is = _so.getItem();
						}
					}
					return _is.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu"))));
				}
			}.getEnchantLevel()) != 0)
					|| ((new Object() {
						public int getEnchantLevel() {
							ItemStack _is = ItemStack.EMPTY;
							if (entity instanceof Player _plr) {
								if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor searchData) {
									Slot _so = searchData.getSlots().get(7);
									_is = _so.getItem();
								}
							}
							return _is.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))));
						}
					}.getEnchantLevel()) != 0)))) {
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
					ItemStack _setstack = menuAccessor.getSlots().get(7).getItem().copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_plr.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(17).getItem().copy());
					menuAccessor.getSlots().get(17).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			// Input slots 0 to 7 are cleared only after all the enchanted copies above. Reversing
			// this order would make the copy checks read empty stacks and copy nothing. Slot 8
			// (the recipe item) is not cleared here and keeps its
			// contents.
			if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
				// Setting ItemStack.EMPTY discards the input stacks outright. Only the enchanted
				// ones survive, as copies in the output slots.
				menuAccessor.getSlots().get(0).set(ItemStack.EMPTY);
				menuAccessor.getSlots().get(1).set(ItemStack.EMPTY);
				menuAccessor.getSlots().get(2).set(ItemStack.EMPTY);
				menuAccessor.getSlots().get(3).set(ItemStack.EMPTY);
				menuAccessor.getSlots().get(4).set(ItemStack.EMPTY);
				menuAccessor.getSlots().get(5).set(ItemStack.EMPTY);
				menuAccessor.getSlots().get(6).set(ItemStack.EMPTY);
				menuAccessor.getSlots().get(7).set(ItemStack.EMPTY);
				// A single broadcast after all eight clears sends them to the client together.
				_plr.containerMenu.broadcastChanges();
			}
			{
				// Resets this player's score on a scoreboard objective named by the string literal
				// below, using the entity's own level to reach the scoreboard.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料");
				// getObjective returns null when the objective does not exist yet. In that case it
				// is created with the DUMMY criterion, so only commands or code change it, shown
				// as an integer, with display auto-update on and no number format.
				if (_so == null)
					_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is keyed by the entity's scoreboard name rather than the entity
				// object. It is created if missing and then set to 0.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			// getData returns the attached variables object, and the fields below are changed on
			// it in place.
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.LianGuJinDu = 0;
			_vars.lg_ke = 0;
			// GuFang is set to the fixed value 118, while LianGuJinDu and lg_ke go back to 0.
			_vars.GuFang = 118;
			// Called once after all three writes. Any new field changed here should be written
			// before this call so it is covered by the same flag.
			_vars.markSyncDirty();
			// The effect is added only on the server side. The arguments give a duration of 2
			// ticks, amplifier 1 (level II), not ambient, and hidden particles.
			if (entity instanceof LivingEntity _livingEntity && !_livingEntity.level().isClientSide())
				_livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of one menu slot, or 0 for a non-player, a menu that is not a
	 * MenuAccessor, or an empty stack. The match uses it to demand exactly one item or none. An
	 * index beyond the menu's slots throws, as it does in the anonymous helpers.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
			ItemStack stack = menuAccessor.getSlots().get(sltid).getItem();
			// Guards against a null stack before reading its count. An empty stack passes this
			// guard and reports 0, which is what the emptiness checks on slots 3 to 7 rely on.
			if (stack != null) {
				return stack.getCount();
			}
		}
		return 0;
	}
}
