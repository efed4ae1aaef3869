/*
 * Runs a crafting step on the player's open mod menu. It acts only when the player's LianGu flag
 * is off, slot 8 holds ZENG_NAO_GU_GU_FANG, slots 0, 1 and 2 each hold exactly one of three set
 * items, and slots 3 to 7 are empty. For each of slots 0 to 7 whose stack carries either of two
 * mod enchantments, it first returns the content of the matching slot 10 to 17 to the player's
 * inventory, then places a copy of the stack there. Slots 0 to 7 are then emptied, a scoreboard
 * score and three player variables are reset or set, and a short LGKE effect is applied on the
 * server. Every slot read uses the same inline lookup, which yields an empty stack unless the
 * entity is a Player whose open menu is a VeldeniaModMenus.MenuAccessor.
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
 * Holds no state of its own; all data read and written lives in the player's open menu, the
 * player's attached variables and the world scoreboard.
 */
public class ZengNaoGuGuFang2Procedure {
	/**
	 * The world is used only for registry access when enchantments are looked up; the entity
	 * supplies the menu, variables, scoreboard name and effect target. If any entry check fails,
	 * nothing changes: no slot, score, variable or effect is touched.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns at once, before any of the getData calls below could run on it.
		if (entity == null)
			return;
		// Entry check. The terms are joined with short-circuit &&, so the first failure stops
		// evaluation. LianGu must be false and slot 8 must hold ZENG_NAO_GU_GU_FANG. Slot 8 is
		// only inspected here; it is never cleared or moved below.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) && (new Object() {
			// Inline lookup reused throughout: returns the live stack in slot slotId of the
			// player's open MenuAccessor menu. For a non-player or any other menu type it returns
			// ItemStack.EMPTY, which makes every item comparison in the entry check fail.
			public ItemStack getStack(int slotId) {
				if (entity instanceof Player _plr) {
					if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
						Slot _slot = _menuAccessor.getSlots().get(slotId);
						return _slot.getItem();
					}
				}
				return ItemStack.EMPTY;
			}
		}.getStack(8).getItem() == VeldeniaModItems.ZENG_NAO_GU_GU_FANG.get()) && ((new Object() {
			// Slot 0 must hold ERZHUANENIANGU, and getAmountInGUISlot must report a count of
			// exactly 1; a stack of 2 fails the whole check.
			public ItemStack getStack(int slotId) {
				if (entity instanceof Player _plr) {
					if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
						Slot _slot = _menuAccessor.getSlots().get(slotId);
						return _slot.getItem();
					}
				}
				return ItemStack.EMPTY;
			}
		}.getStack(0).getItem() == VeldeniaModItems.ERZHUANENIANGU.get()) && getAmountInGUISlot(entity, 0) == 1)
				&& ((new Object() {
					// Slot 1 must hold exactly one DAZHIGU, by the same item-and-count test as
					// slot 0.
					public ItemStack getStack(int slotId) {
						if (entity instanceof Player _plr) {
							if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
								Slot _slot = _menuAccessor.getSlots().get(slotId);
								return _slot.getItem();
							}
						}
						return ItemStack.EMPTY;
					}
				}.getStack(1).getItem() == VeldeniaModItems.DAZHIGU.get()) && getAmountInGUISlot(entity, 1) == 1)
				&& ((new Object() {
					// Slot 2 must hold exactly one DADAHUIGU.
					public ItemStack getStack(int slotId) {
						if (entity instanceof Player _plr) {
							if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
								Slot _slot = _menuAccessor.getSlots().get(slotId);
								return _slot.getItem();
							}
						}
						return ItemStack.EMPTY;
					}
				}.getStack(2).getItem() == VeldeniaModItems.DADAHUIGU.get()) && getAmountInGUISlot(entity, 2) == 1)
				&& ((new Object() {
					// Slots 3 to 7 must be empty. An empty stack reports the air item and a count
					// of 0, so both halves of each test hold only when nothing is in the slot.
					public ItemStack getStack(int slotId) {
						if (entity instanceof Player _plr) {
							if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
								Slot _slot = _menuAccessor.getSlots().get(slotId);
								return _slot.getItem();
							}
						}
						return ItemStack.EMPTY;
					}
				}.getStack(3).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 3) == 0)
				&& ((new Object() {
					public ItemStack getStack(int slotId) {
						if (entity instanceof Player _plr) {
							if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
								Slot _slot = _menuAccessor.getSlots().get(slotId);
								return _slot.getItem();
							}
						}
						return ItemStack.EMPTY;
					}
				}.getStack(4).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 4) == 0)
				&& ((new Object() {
					public ItemStack getStack(int slotId) {
						if (entity instanceof Player _plr) {
							if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
								Slot _slot = _menuAccessor.getSlots().get(slotId);
								return _slot.getItem();
							}
						}
						return ItemStack.EMPTY;
					}
				}.getStack(5).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 5) == 0)
				&& ((new Object() {
					public ItemStack getStack(int slotId) {
						if (entity instanceof Player _plr) {
							if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
								Slot _slot = _menuAccessor.getSlots().get(slotId);
								return _slot.getItem();
							}
						}
						return ItemStack.EMPTY;
					}
				}.getStack(6).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 6) == 0)
				&& ((new Object() {
					// Slot 7 is the last empty-slot test; once it passes, the body below runs
					// through once per call.
					public ItemStack getStack(int slotId) {
						if (entity instanceof Player _plr) {
							if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
								Slot _slot = _menuAccessor.getSlots().get(slotId);
								return _slot.getItem();
							}
						}
						return ItemStack.EMPTY;
					}
				}.getStack(7).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 7) == 0)) {
			// First of eight matching blocks, one per input slot i from 0 to 7, each copying slot
			// i into slot i + 10. The test asks whether the slot 0 stack has a nonzero level of
			// veldenia:ben_ming_gu or of veldenia:lian_gu_shi_bao_liu; mapping the level to 1 or 0
			// and comparing with 1 amounts to level != 0. Both lookups use lookupOrThrow and
			// getOrThrow, which throw if the key is missing from the world's registry.
			if ((((((new Object() {
				public ItemStack getStack(int slotId) {
					if (entity instanceof Player _plr) {
						if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
							Slot _slot = _menuAccessor.getSlots().get(slotId);
							return _slot.getItem();
						}
					}
					return ItemStack.EMPTY;
				}
			}.getStack(0))
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| ((((new Object() {
						public ItemStack getStack(int slotId) {
							if (entity instanceof Player _plr) {
								if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
									Slot _slot = _menuAccessor.getSlots().get(slotId);
									return _slot.getItem();
								}
							}
							return ItemStack.EMPTY;
						}
					}.getStack(0))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mv) {
				// Takes a copy because the live slot 0 stack is replaced with ItemStack.EMPTY at
				// the end, and the output slot needs its own stack.
				ItemStack _setstack = new Object() {
					public ItemStack getStack(int slotId) {
						if (entity instanceof Player _plr) {
							if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
								Slot _slot = _menuAccessor.getSlots().get(slotId);
								return _slot.getItem();
							}
						}
						return ItemStack.EMPTY;
					}
				}.getStack(0).copy();
				// Sizes the copy from the same slot 0, whose count the entry check fixed at 1, so
				// slot 10 receives one item.
				_setstack.setCount(getAmountInGUISlot(entity, 0));
				// Whatever already sits in slot 10 is copied into the player's inventory before
				// being overwritten, so an earlier output is handed back rather than lost.
				_player.getInventory().placeItemBackInInventory(_mv.getSlots().get(10).getItem().copy());
				// Replaces slot 10 with the copy; slots 0 and 10 both hold the item until slot 0
				// is cleared at the end.
				_mv.getSlots().get(10).set(_setstack);
				// Pushes the changed slots out to the menu's listeners.
				_player.containerMenu.broadcastChanges();
			}
			// Same enchantment test for slot 1; a match moves a copy into slot 11.
			if ((((((new Object() {
				public ItemStack getStack(int slotId) {
					if (entity instanceof Player _plr) {
						if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
							Slot _slot = _menuAccessor.getSlots().get(slotId);
							return _slot.getItem();
						}
					}
					return ItemStack.EMPTY;
				}
			}.getStack(1))
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| ((((new Object() {
						public ItemStack getStack(int slotId) {
							if (entity instanceof Player _plr) {
								if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
									Slot _slot = _menuAccessor.getSlots().get(slotId);
									return _slot.getItem();
								}
							}
							return ItemStack.EMPTY;
						}
					}.getStack(1))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mv) {
				// Copy of slot 1, sized below by its count, which is 1 by the entry check.
				ItemStack _setstack = new Object() {
					public ItemStack getStack(int slotId) {
						if (entity instanceof Player _plr) {
							if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
								Slot _slot = _menuAccessor.getSlots().get(slotId);
								return _slot.getItem();
							}
						}
						return ItemStack.EMPTY;
					}
				}.getStack(1).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 1));
				// Returns any existing slot 11 content to the inventory before slot 11 is
				// overwritten.
				_player.getInventory().placeItemBackInInventory(_mv.getSlots().get(11).getItem().copy());
				_mv.getSlots().get(11).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 2 into slot 12, same pattern.
			if ((((((new Object() {
				public ItemStack getStack(int slotId) {
					if (entity instanceof Player _plr) {
						if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
							Slot _slot = _menuAccessor.getSlots().get(slotId);
							return _slot.getItem();
						}
					}
					return ItemStack.EMPTY;
				}
			}.getStack(2))
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| ((((new Object() {
						public ItemStack getStack(int slotId) {
							if (entity instanceof Player _plr) {
								if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
									Slot _slot = _menuAccessor.getSlots().get(slotId);
									return _slot.getItem();
								}
							}
							return ItemStack.EMPTY;
						}
					}.getStack(2))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mv) {
				ItemStack _setstack = new Object() {
					public ItemStack getStack(int slotId) {
						if (entity instanceof Player _plr) {
							if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
								Slot _slot = _menuAccessor.getSlots().get(slotId);
								return _slot.getItem();
							}
						}
						return ItemStack.EMPTY;
					}
				}.getStack(2).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 2));
				_player.getInventory().placeItemBackInInventory(_mv.getSlots().get(12).getItem().copy());
				_mv.getSlots().get(12).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 3 into slot 13, same pattern. Both enchantment keys are still resolved before
			// getEnchantmentLevel is called, so a missing key still throws here even though slot 3
			// had to be empty.
			if ((((((new Object() {
				public ItemStack getStack(int slotId) {
					if (entity instanceof Player _plr) {
						if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
							Slot _slot = _menuAccessor.getSlots().get(slotId);
							return _slot.getItem();
						}
					}
					return ItemStack.EMPTY;
				}
			}.getStack(3))
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| ((((new Object() {
						public ItemStack getStack(int slotId) {
							if (entity instanceof Player _plr) {
								if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
									Slot _slot = _menuAccessor.getSlots().get(slotId);
									return _slot.getItem();
								}
							}
							return ItemStack.EMPTY;
						}
					}.getStack(3))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mv) {
				ItemStack _setstack = new Object() {
					public ItemStack getStack(int slotId) {
						if (entity instanceof Player _plr) {
							if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
								Slot _slot = _menuAccessor.getSlots().get(slotId);
								return _slot.getItem();
							}
						}
						return ItemStack.EMPTY;
					}
				}.getStack(3).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 3));
				_player.getInventory().placeItemBackInInventory(_mv.getSlots().get(13).getItem().copy());
				_mv.getSlots().get(13).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 4 into slot 14, same pattern.
			if ((((((new Object() {
				public ItemStack getStack(int slotId) {
					if (entity instanceof Player _plr) {
						if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
							Slot _slot = _menuAccessor.getSlots().get(slotId);
							return _slot.getItem();
						}
					}
					return ItemStack.EMPTY;
				}
			}.getStack(4))
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| ((((new Object() {
						public ItemStack getStack(int slotId) {
							if (entity instanceof Player _plr) {
								if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
									Slot _slot = _menuAccessor.getSlots().get(slotId);
									return _slot.getItem();
								}
							}
							return ItemStack.EMPTY;
						}
					}.getStack(4))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mv) {
				ItemStack _setstack = new Object() {
					public ItemStack getStack(int slotId) {
						if (entity instanceof Player _plr) {
							if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
								Slot _slot = _menuAccessor.getSlots().get(slotId);
								return _slot.getItem();
							}
						}
						return ItemStack.EMPTY;
					}
				}.getStack(4).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 4));
				_player.getInventory().placeItemBackInInventory(_mv.getSlots().get(14).getItem().copy());
				_mv.getSlots().get(14).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 5 into slot 15, same pattern.
			if ((((((new Object() {
				public ItemStack getStack(int slotId) {
					if (entity instanceof Player _plr) {
						if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
							Slot _slot = _menuAccessor.getSlots().get(slotId);
							return _slot.getItem();
						}
					}
					return ItemStack.EMPTY;
				}
			}.getStack(5))
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| ((((new Object() {
						public ItemStack getStack(int slotId) {
							if (entity instanceof Player _plr) {
								if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
									Slot _slot = _menuAccessor.getSlots().get(slotId);
									return _slot.getItem();
								}
							}
							return ItemStack.EMPTY;
						}
					}.getStack(5))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mv) {
				ItemStack _setstack = new Object() {
					public ItemStack getStack(int slotId) {
						if (entity instanceof Player _plr) {
							if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
								Slot _slot = _menuAccessor.getSlots().get(slotId);
								return _slot.getItem();
							}
						}
						return ItemStack.EMPTY;
					}
				}.getStack(5).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 5));
				_player.getInventory().placeItemBackInInventory(_mv.getSlots().get(15).getItem().copy());
				_mv.getSlots().get(15).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 6 into slot 16, same pattern.
			if ((((((new Object() {
				public ItemStack getStack(int slotId) {
					if (entity instanceof Player _plr) {
						if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
							Slot _slot = _menuAccessor.getSlots().get(slotId);
							return _slot.getItem();
						}
					}
					return ItemStack.EMPTY;
				}
			}.getStack(6))
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| ((((new Object() {
						public ItemStack getStack(int slotId) {
							if (entity instanceof Player _plr) {
								if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
									Slot _slot = _menuAccessor.getSlots().get(slotId);
									return _slot.getItem();
								}
							}
							return ItemStack.EMPTY;
						}
					}.getStack(6))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mv) {
				ItemStack _setstack = new Object() {
					public ItemStack getStack(int slotId) {
						if (entity instanceof Player _plr) {
							if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
								Slot _slot = _menuAccessor.getSlots().get(slotId);
								return _slot.getItem();
							}
						}
						return ItemStack.EMPTY;
					}
				}.getStack(6).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 6));
				_player.getInventory().placeItemBackInInventory(_mv.getSlots().get(16).getItem().copy());
				_mv.getSlots().get(16).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 7 into slot 17, the last copy block.
			if ((((((new Object() {
				public ItemStack getStack(int slotId) {
					if (entity instanceof Player _plr) {
						if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
							Slot _slot = _menuAccessor.getSlots().get(slotId);
							return _slot.getItem();
						}
					}
					return ItemStack.EMPTY;
				}
			}.getStack(7))
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| ((((new Object() {
						public ItemStack getStack(int slotId) {
							if (entity instanceof Player _plr) {
								if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
									Slot _slot = _menuAccessor.getSlots().get(slotId);
									return _slot.getItem();
								}
							}
							return ItemStack.EMPTY;
						}
					}.getStack(7))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mv) {
				ItemStack _setstack = new Object() {
					public ItemStack getStack(int slotId) {
						if (entity instanceof Player _plr) {
							if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
								Slot _slot = _menuAccessor.getSlots().get(slotId);
								return _slot.getItem();
							}
						}
						return ItemStack.EMPTY;
					}
				}.getStack(7).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 7));
				_player.getInventory().placeItemBackInInventory(_mv.getSlots().get(17).getItem().copy());
				_mv.getSlots().get(17).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Consumes the inputs by emptying slots 0 to 7. This must follow all eight copy
			// blocks, which read those slots, and it runs whether or not any enchanted stack was
			// found. Slot 8 and slots 10 to 17 are left as they are.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mv) {
				_mv.getSlots().get(0).set(ItemStack.EMPTY);
				_mv.getSlots().get(1).set(ItemStack.EMPTY);
				_mv.getSlots().get(2).set(ItemStack.EMPTY);
				_mv.getSlots().get(3).set(ItemStack.EMPTY);
				_mv.getSlots().get(4).set(ItemStack.EMPTY);
				_mv.getSlots().get(5).set(ItemStack.EMPTY);
				_mv.getSlots().get(6).set(ItemStack.EMPTY);
				_mv.getSlots().get(7).set(ItemStack.EMPTY);
				_player.containerMenu.broadcastChanges();
			}
			{
				// Resets the player's score on the objective 中途加材料 to 0, keyed by the entity's
				// scoreboard name.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料");
				// Creates the objective on first use as a dummy objective with integer rendering,
				// so the score lookup below always has a non-null objective.
				if (_so == null)
					_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// LianGuJinDu is reset to 0 and marked dirty so the changed value is synced.
				var _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
			}
			// lg_ke is cleared the same way; each write is followed by markSyncDirty.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = 0;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			// GuFang is set to the fixed value 553.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 553;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			// Adds LGKE for 2 ticks at amplifier 1, with the ambient and visible flags both false.
			// It is applied only when the entity's level is not client-side.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu. It
	 * returns 0 for a non-player, another menu type or a null stack. An empty slot also gives 0,
	 * which the entry check needs for slots 3 to 7.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
			Slot _slot = _menuAccessor.getSlots().get(sltid);
			ItemStack _stk = _slot.getItem();
			// Null guard; a present stack's count is returned unchanged.
			if (_stk != null)
				return _stk.getCount();
		}
		// Falling back to 0 means a player without the right menu fails every count test of 1.
		return 0;
	}
}
