/*
 * Checks the player's open container menu against one fixed set of items and, on a match, empties
 * the input slots and resets several per-player values. Slots are read through small anonymous
 * helpers that return an empty stack or a count of zero when the entity is not a Player with a
 * MenuAccessor menu, so such entities never match. On a match, each input stack in slot i that
 * carries either of two named enchantments is copied into slot 10 + i, and then slots 0 to 7 are
 * emptied. Two scoreboard scores are then zeroed, three player-variable fields rewritten and a
 * short mob effect added on the server.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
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
 * Holds only the static execute entry point and no fields, so all state it reads or changes lives
 * in the player's attached variables, the open menu and the level scoreboard.
 */
public class HuangJinJiaGuGuFang1Procedure {
	/**
	 * Steps run in a fixed order: check the flag and nine slots, copy enchanted inputs into slots
	 * 10 to 17, clear slots 0 to 7, reset two scores, then rewrite the player variables and add
	 * the effect. The open menu must expose at least 18 slots, because indices up to 17 are read
	 * and written and get would throw on a shorter list. The world argument is used only for its
	 * registry access when resolving the two enchantments.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity gives nothing to inspect, so the method returns before any slot, score or
		// variable is touched.
		if (entity == null)
			return;
		// The match is one short-circuit chain: LianGu must be false first, so a player with the
		// flag set never has the menu read at all. Then slot 8 must hold the named item, and slots
		// 0 to 7 are tested in order, stopping at the first mismatch.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)
				&& ((new Object() {
					// Each anonymous Object is a one-off helper built inline so it can capture
					// entity; getItemStack returns the stack held by slot sltid of the player's
					// open menu.
					public ItemStack getItemStack(int sltid) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							return _menu.getSlots().get(sltid).getItem();
						// When the entity is not a Player or its menu is not a MenuAccessor, this
						// yields ItemStack.EMPTY, whose item is air, so the slot 8 comparison
						// fails and nothing below runs.
						return ItemStack.EMPTY;
					}
				}.getItemStack(8)).getItem() == VeldeniaModItems.HUANG_JIN_JIA_GU_GU_FANG.get())
				&& ((new Object() {
					public ItemStack getItemStack(int sltid) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							return _menu.getSlots().get(sltid).getItem();
						return ItemStack.EMPTY;
					}
				}.getItemStack(0)).getItem() == VeldeniaModBlocks.JIN_ZAN_CAO.get().asItem() && (new Object() {
					// Slot 0 must hold exactly 64 of the block's item form; a stack of 63 fails
					// because the test is == 64. getAmount falls back to 0 for a non-player,
					// matching the empty fallback of getItemStack.
					public int getAmount(int sltid) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _stk = _menu.getSlots().get(sltid).getItem();
							if (_stk != null)
								return _stk.getCount();
						}
						return 0;
					}
				}.getAmount(0) == 64))
				&& ((new Object() {
					public ItemStack getItemStack(int sltid) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							return _menu.getSlots().get(sltid).getItem();
						return ItemStack.EMPTY;
					}
				}.getItemStack(1)).getItem() == VeldeniaModBlocks.JIN_ZAN_CAO.get().asItem() && (new Object() {
					public int getAmount(int sltid) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _stk = _menu.getSlots().get(sltid).getItem();
							if (_stk != null)
								return _stk.getCount();
						}
						return 0;
					}
				}.getAmount(1) == 64))
				&& ((new Object() {
					public ItemStack getItemStack(int sltid) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							return _menu.getSlots().get(sltid).getItem();
						return ItemStack.EMPTY;
					}
				}.getItemStack(2)).getItem() == VeldeniaModItems.HUANGJINGU.get() && (new Object() {
					public int getAmount(int sltid) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _stk = _menu.getSlots().get(sltid).getItem();
							if (_stk != null)
								return _stk.getCount();
						}
						return 0;
					}
				}.getAmount(2) == 1))
				&& ((new Object() {
					public ItemStack getItemStack(int sltid) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							return _menu.getSlots().get(sltid).getItem();
						return ItemStack.EMPTY;
					}
				}.getItemStack(3)).getItem() == Blocks.AIR.asItem() && (new Object() {
					public int getAmount(int sltid) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _stk = _menu.getSlots().get(sltid).getItem();
							if (_stk != null)
								return _stk.getCount();
						}
						return 0;
					}
				}.getAmount(3) == 0))
				&& ((new Object() {
					public ItemStack getItemStack(int sltid) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							return _menu.getSlots().get(sltid).getItem();
						return ItemStack.EMPTY;
					}
				}.getItemStack(4)).getItem() == Blocks.AIR.asItem() && (new Object() {
					public int getAmount(int sltid) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _stk = _menu.getSlots().get(sltid).getItem();
							if (_stk != null)
								return _stk.getCount();
						}
						return 0;
					}
				}.getAmount(4) == 0))
				&& ((new Object() {
					public ItemStack getItemStack(int sltid) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							return _menu.getSlots().get(sltid).getItem();
						return ItemStack.EMPTY;
					}
				}.getItemStack(5)).getItem() == Blocks.AIR.asItem() && (new Object() {
					public int getAmount(int sltid) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _stk = _menu.getSlots().get(sltid).getItem();
							if (_stk != null)
								return _stk.getCount();
						}
						return 0;
					}
				}.getAmount(5) == 0))
				&& ((new Object() {
					public ItemStack getItemStack(int sltid) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							return _menu.getSlots().get(sltid).getItem();
						return ItemStack.EMPTY;
					}
				}.getItemStack(6)).getItem() == Blocks.AIR.asItem() && (new Object() {
					public int getAmount(int sltid) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _stk = _menu.getSlots().get(sltid).getItem();
							if (_stk != null)
								return _stk.getCount();
						}
						return 0;
					}
				}.getAmount(6) == 0))
				&& ((new Object() {
					public ItemStack getItemStack(int sltid) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							return _menu.getSlots().get(sltid).getItem();
						return ItemStack.EMPTY;
					}
				}.getItemStack(7)).getItem() == Blocks.AIR.asItem() && (new Object() {
					public int getAmount(int sltid) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _stk = _menu.getSlots().get(sltid).getItem();
							if (_stk != null)
								return _stk.getCount();
						}
						return 0;
					}
				}.getAmount(7) == 0))) {
			// Per-slot transfer, repeated below for slots 1 to 7: if the stack in input slot 0 has
			// either enchantment at any non-zero level, it is kept by copying it into output slot
			// 10. The ?1:0 == 1 form is only a non-zero test, so level 1 and level 5 behave the
			// same. Both keys must exist in the enchantment registry, since lookupOrThrow and
			// getOrThrow throw instead of returning empty.
			if (((new Object() {
				public ItemStack getItemStack(int sltid) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
						return _menu.getSlots().get(sltid).getItem();
					return ItemStack.EMPTY;
				}
			}.getItemStack(0)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((new Object() {
						public ItemStack getItemStack(int sltid) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								return _menu.getSlots().get(sltid).getItem();
							return ItemStack.EMPTY;
						}
					}.getItemStack(0)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				// Binds the menu again under its own pattern name, since the bindings inside the
				// helper objects are not visible in this scope.
				if (entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// Builds the stack for slot 10 as a copy of slot 0's stack, so it keeps the
					// item, its enchantments and other data; with the match above slot 0 holds 64,
					// so the copy has 64.
					ItemStack stack = (new Object() {
						public ItemStack getItemStack(int sltid) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								return _menu.getSlots().get(sltid).getItem();
							return ItemStack.EMPTY;
						}
					}.getItemStack(0)).copy();
					// The count is taken from a separate read of slot 0 through getAmount, which
					// reads the same slot the copy came from.
					stack.setCount(new Object() {
						public int getAmount(int sltid) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _stk = _menu.getSlots().get(sltid).getItem();
								if (_stk != null)
									return _stk.getCount();
							}
							return 0;
						}
					}.getAmount(0));
					((Player) entity).getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
					// The previous line has already handed a copy of slot 10's old contents to the
					// player's inventory, so the earlier item is not simply overwritten here;
					// broadcastChanges then sends the new slot contents to the client.
					_menu.getSlots().get(10).set(stack);
					_plr5.containerMenu.broadcastChanges();
				}
			}
			// Same transfer for input slot 1 into output slot 11; given the match, a stack copied
			// here has a count of 64.
			if (((new Object() {
				public ItemStack getItemStack(int sltid) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
						return _menu.getSlots().get(sltid).getItem();
					return ItemStack.EMPTY;
				}
			}.getItemStack(1)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((new Object() {
						public ItemStack getItemStack(int sltid) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								return _menu.getSlots().get(sltid).getItem();
							return ItemStack.EMPTY;
						}
					}.getItemStack(1)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _plr13 && _plr13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack stack = (new Object() {
						public ItemStack getItemStack(int sltid) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								return _menu.getSlots().get(sltid).getItem();
							return ItemStack.EMPTY;
						}
					}.getItemStack(1)).copy();
					stack.setCount(new Object() {
						public int getAmount(int sltid) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _stk = _menu.getSlots().get(sltid).getItem();
								if (_stk != null)
									return _stk.getCount();
							}
							return 0;
						}
					}.getAmount(1));
					((Player) entity).getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
					_menu.getSlots().get(11).set(stack);
					_plr13.containerMenu.broadcastChanges();
				}
			}
			// Input slot 2 maps to output slot 12; a stack copied here has a count of 1, because
			// the match required exactly one item in slot 2.
			if (((new Object() {
				public ItemStack getItemStack(int sltid) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
						return _menu.getSlots().get(sltid).getItem();
					return ItemStack.EMPTY;
				}
			}.getItemStack(2)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((new Object() {
						public ItemStack getItemStack(int sltid) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								return _menu.getSlots().get(sltid).getItem();
							return ItemStack.EMPTY;
						}
					}.getItemStack(2)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _plr21 && _plr21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack stack = (new Object() {
						public ItemStack getItemStack(int sltid) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								return _menu.getSlots().get(sltid).getItem();
							return ItemStack.EMPTY;
						}
					}.getItemStack(2)).copy();
					stack.setCount(new Object() {
						public int getAmount(int sltid) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _stk = _menu.getSlots().get(sltid).getItem();
								if (_stk != null)
									return _stk.getCount();
							}
							return 0;
						}
					}.getAmount(2));
					((Player) entity).getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
					_menu.getSlots().get(12).set(stack);
					_plr21.containerMenu.broadcastChanges();
				}
			}
			// Input slot 3 maps to output slot 13, and the pattern continues to slot 7 and slot
			// 17; each transfer reads its slot at that moment, with the same enchantment test and
			// the same return-then-overwrite order.
			if (((new Object() {
				public ItemStack getItemStack(int sltid) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
						return _menu.getSlots().get(sltid).getItem();
					return ItemStack.EMPTY;
				}
			}.getItemStack(3)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((new Object() {
						public ItemStack getItemStack(int sltid) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								return _menu.getSlots().get(sltid).getItem();
							return ItemStack.EMPTY;
						}
					}.getItemStack(3)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _plr29 && _plr29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack stack = (new Object() {
						public ItemStack getItemStack(int sltid) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								return _menu.getSlots().get(sltid).getItem();
							return ItemStack.EMPTY;
						}
					}.getItemStack(3)).copy();
					stack.setCount(new Object() {
						public int getAmount(int sltid) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _stk = _menu.getSlots().get(sltid).getItem();
								if (_stk != null)
									return _stk.getCount();
							}
							return 0;
						}
					}.getAmount(3));
					((Player) entity).getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
					_menu.getSlots().get(13).set(stack);
					_plr29.containerMenu.broadcastChanges();
				}
			}
			// Input slot 4 maps to output slot 14 with the same steps.
			if (((new Object() {
				public ItemStack getItemStack(int sltid) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
						return _menu.getSlots().get(sltid).getItem();
					return ItemStack.EMPTY;
				}
			}.getItemStack(4)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((new Object() {
						public ItemStack getItemStack(int sltid) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								return _menu.getSlots().get(sltid).getItem();
							return ItemStack.EMPTY;
						}
					}.getItemStack(4)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _plr37 && _plr37.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack stack = (new Object() {
						public ItemStack getItemStack(int sltid) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								return _menu.getSlots().get(sltid).getItem();
							return ItemStack.EMPTY;
						}
					}.getItemStack(4)).copy();
					stack.setCount(new Object() {
						public int getAmount(int sltid) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _stk = _menu.getSlots().get(sltid).getItem();
								if (_stk != null)
									return _stk.getCount();
							}
							return 0;
						}
					}.getAmount(4));
					((Player) entity).getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
					_menu.getSlots().get(14).set(stack);
					_plr37.containerMenu.broadcastChanges();
				}
			}
			// Input slot 5 maps to output slot 15 with the same steps.
			if (((new Object() {
				public ItemStack getItemStack(int sltid) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
						return _menu.getSlots().get(sltid).getItem();
					return ItemStack.EMPTY;
				}
			}.getItemStack(5)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((new Object() {
						public ItemStack getItemStack(int sltid) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								return _menu.getSlots().get(sltid).getItem();
							return ItemStack.EMPTY;
						}
					}.getItemStack(5)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _plr45 && _plr45.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack stack = (new Object() {
						public ItemStack getItemStack(int sltid) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								return _menu.getSlots().get(sltid).getItem();
							return ItemStack.EMPTY;
						}
					}.getItemStack(5)).copy();
					stack.setCount(new Object() {
						public int getAmount(int sltid) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _stk = _menu.getSlots().get(sltid).getItem();
								if (_stk != null)
									return _stk.getCount();
							}
							return 0;
						}
					}.getAmount(5));
					((Player) entity).getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
					_menu.getSlots().get(15).set(stack);
					_plr45.containerMenu.broadcastChanges();
				}
			}
			// Input slot 6 maps to output slot 16 with the same steps.
			if (((new Object() {
				public ItemStack getItemStack(int sltid) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
						return _menu.getSlots().get(sltid).getItem();
					return ItemStack.EMPTY;
				}
			}.getItemStack(6)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((new Object() {
						public ItemStack getItemStack(int sltid) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								return _menu.getSlots().get(sltid).getItem();
							return ItemStack.EMPTY;
						}
					}.getItemStack(6)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _plr53 && _plr53.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack stack = (new Object() {
						public ItemStack getItemStack(int sltid) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								return _menu.getSlots().get(sltid).getItem();
							return ItemStack.EMPTY;
						}
					}.getItemStack(6)).copy();
					stack.setCount(new Object() {
						public int getAmount(int sltid) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _stk = _menu.getSlots().get(sltid).getItem();
								if (_stk != null)
									return _stk.getCount();
							}
							return 0;
						}
					}.getAmount(6));
					((Player) entity).getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
					_menu.getSlots().get(16).set(stack);
					_plr53.containerMenu.broadcastChanges();
				}
			}
			// Last transfer, input slot 7 into output slot 17; once it finishes, every chosen
			// stack has been copied out before any input slot is cleared.
			if (((new Object() {
				public ItemStack getItemStack(int sltid) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
						return _menu.getSlots().get(sltid).getItem();
					return ItemStack.EMPTY;
				}
			}.getItemStack(7)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((new Object() {
						public ItemStack getItemStack(int sltid) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								return _menu.getSlots().get(sltid).getItem();
							return ItemStack.EMPTY;
						}
					}.getItemStack(7)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _plr61 && _plr61.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack stack = (new Object() {
						public ItemStack getItemStack(int sltid) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								return _menu.getSlots().get(sltid).getItem();
							return ItemStack.EMPTY;
						}
					}.getItemStack(7)).copy();
					stack.setCount(new Object() {
						public int getAmount(int sltid) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _stk = _menu.getSlots().get(sltid).getItem();
								if (_stk != null)
									return _stk.getCount();
							}
							return 0;
						}
					}.getAmount(7));
					((Player) entity).getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
					_menu.getSlots().get(17).set(stack);
					_plr61.containerMenu.broadcastChanges();
				}
			}
			// Clearing must follow all eight transfers, because each transfer copies from its
			// input slot, and emptying first would leave nothing to copy. Slot 8 is not cleared,
			// so its item stays in the menu, and slots 10 to 17 keep what was just placed in them.
			if (entity instanceof Player _plr67 && _plr67.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				_menu.getSlots().get(0).set(ItemStack.EMPTY);
				_menu.getSlots().get(1).set(ItemStack.EMPTY);
				_menu.getSlots().get(2).set(ItemStack.EMPTY);
				_menu.getSlots().get(3).set(ItemStack.EMPTY);
				_menu.getSlots().get(4).set(ItemStack.EMPTY);
				_menu.getSlots().get(5).set(ItemStack.EMPTY);
				_menu.getSlots().get(6).set(ItemStack.EMPTY);
				_menu.getSlots().get(7).set(ItemStack.EMPTY);
				// A single broadcastChanges after all eight writes sends the cleared slots to the
				// client together.
				_plr67.containerMenu.broadcastChanges();
			}
			// Each scoreboard block uses the same get-or-create pattern: look up the objective by
			// name, add it as a DUMMY integer objective if absent, then set this entity's score to
			// 0.
			Scoreboard _sc = (entity).level().getScoreboard();
			Objective _so = _sc.getObjective("中途加材料1");
			// Creating the objective on demand lets the reset work on a level where it was never
			// added; a DUMMY objective changes only when code or commands set it.
			if (_so == null)
				_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			// The score is keyed by the entity's scoreboard name, and getOrCreatePlayerScore adds
			// the entry if it is missing, so set(0) always has an entry to write.
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly((entity).getScoreboardName()), _so).set(0);
			Scoreboard _sc2 = (entity).level().getScoreboard();
			Objective _so2 = _sc2.getObjective("中途加材料2");
			if (_so2 == null)
				_so2 = _sc2.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			// The second objective is reset the same way; both scores are zeroed together and only
			// on a successful match.
			_sc2.getOrCreatePlayerScore(ScoreHolder.forNameOnly((entity).getScoreboardName()), _so2).set(0);
			{
				// The variables object is changed in place through the reference getData returns,
				// and markSyncDirty is called once after all three writes.
				VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
				_vars.LianGuJinDu = 0;
				_vars.lg_ke = 0;
				// GuFang is set to the fixed value 385 while the other two fields return to 0;
				// LianGu is not changed here, so the guard at the top still sees whatever value it
				// had before.
				_vars.GuFang = 385;
				_vars.markSyncDirty();
			}
			// The effect is added only when the level is not client side; it lasts 2 ticks at
			// amplifier 1, and with the ambient and visible flags both false it shows no
			// particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}
}
