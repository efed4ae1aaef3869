/*
 * Checks the player's open menu for one fixed layout of input items and, when it matches and the
 * player's LianGu flag is false, turns it into outputs. A single long condition reads slots 0 to 8
 * through anonymous getItemStack helpers and getAmountInGUISlot, and both read the live menu on
 * every call. On a match, each input slot from 0 to 7 whose stack carries one of two enchantments
 * is copied to slot n + 10. Then slots 0 to 7 are emptied, a scoreboard score and three player
 * variables are reset, and on the server a short LGKE effect is applied. The class keeps no
 * fields, so all state lives in the menu, the scoreboard and the player data.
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
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.Score;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Works on the player's open menu through VeldeniaModMenus.MenuAccessor. When the input slots
 * hold one exact layout of items, stacks with either of two enchantments are copied to output
 * slots, inputs 0 to 7 are emptied, and a score and several player variables are reset.
 */
public class Erzhuanjianqigugufang2Procedure {
	/**
	 * world is used only for its registry access, to resolve the two enchantment keys. Every slot,
	 * score and variable read goes through entity, and the scoreboard comes from entity.level(),
	 * not from world. A null entity returns at once, before any of these.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The guard is one && chain evaluated left to right, so a true LianGu stops it before any
		// slot is read, and the first failing slot test skips the rest. The required layout is:
		// ERZHUANJIANQIGUGUFANG in slot 8, exactly one JIANYING_GU_1 in each of slots 0 and 1,
		// exactly 50 GUCAIYUANSHI in slot 2, and air with count 0 in slots 3 to 7. For example, 49
		// or 51 GUCAIYUANSHI in slot 2 fails the match, and so does a second JIANYING_GU_1 stacked
		// in slot 0.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)
				&& (new Object() {
					// Each anonymous getItemStack reads the given slot fresh from the player's
					// current containerMenu. A non-player, or a menu that is not a MenuAccessor,
					// gives ItemStack.EMPTY, whose item is air. The index is not range-checked
					// here, so the open menu needs a slot at every index this file reads, up to
					// 17.
					public ItemStack getItemStack(int sltid) {
						// Only slot 8's item is tested, never its count, so a stack of
						// ERZHUANJIANQIGUGUFANG of any size passes.
						AbstractContainerMenu _owner6 = entity instanceof Player _plr ? _plr.containerMenu : null;
						if (_owner6 instanceof VeldeniaModMenus.MenuAccessor accessor) {
							Slot slot = accessor.getSlots().get(sltid);
							return slot.getItem();
						}
						return ItemStack.EMPTY;
					}
				}.getItemStack(8)).getItem() == VeldeniaModItems.ERZHUANJIANQIGUGUFANG.get()
				&& ((new Object() {
					public ItemStack getItemStack(int sltid) {
						// A non-player entity reads every slot as ItemStack.EMPTY, and
						// getAmountInGUISlot returns 0 for it. The count test of 1 on slot 0 then
						// fails, so only a player can get past the guard.
						AbstractContainerMenu _owner14 = entity instanceof Player _plr ? _plr.containerMenu : null;
						if (_owner14 instanceof VeldeniaModMenus.MenuAccessor accessor) {
							Slot slot = accessor.getSlots().get(sltid);
							return slot.getItem();
						}
						return ItemStack.EMPTY;
					}
				}.getItemStack(0)).getItem() == VeldeniaModItems.JIANYING_GU_1.get()) && getAmountInGUISlot(entity, 0) == 1
				&& ((new Object() {
					public ItemStack getItemStack(int sltid) {
						AbstractContainerMenu _owner17 = entity instanceof Player _plr ? _plr.containerMenu : null;
						if (_owner17 instanceof VeldeniaModMenus.MenuAccessor accessor) {
							Slot slot = accessor.getSlots().get(sltid);
							return slot.getItem();
						}
						return ItemStack.EMPTY;
					}
				}.getItemStack(1)).getItem() == VeldeniaModItems.JIANYING_GU_1.get()) && getAmountInGUISlot(entity, 1) == 1
				&& ((new Object() {
					public ItemStack getItemStack(int sltid) {
						AbstractContainerMenu _owner20 = entity instanceof Player _plr ? _plr.containerMenu : null;
						if (_owner20 instanceof VeldeniaModMenus.MenuAccessor accessor) {
							Slot slot = accessor.getSlots().get(sltid);
							return slot.getItem();
						}
						return ItemStack.EMPTY;
					}
				}.getItemStack(2)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) && getAmountInGUISlot(entity, 2) == 50
				&& ((new Object() {
					// Slots 3 to 7 are each tested twice, once for the air item and once for count
					// 0 through getAmountInGUISlot; an empty slot satisfies both tests.
					public ItemStack getItemStack(int sltid) {
						AbstractContainerMenu _owner23 = entity instanceof Player _plr ? _plr.containerMenu : null;
						if (_owner23 instanceof VeldeniaModMenus.MenuAccessor accessor) {
							Slot slot = accessor.getSlots().get(sltid);
							return slot.getItem();
						}
						return ItemStack.EMPTY;
					}
				}.getItemStack(3)).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 3) == 0
				&& ((new Object() {
					public ItemStack getItemStack(int sltid) {
						AbstractContainerMenu _owner26 = entity instanceof Player _plr ? _plr.containerMenu : null;
						if (_owner26 instanceof VeldeniaModMenus.MenuAccessor accessor) {
							Slot slot = accessor.getSlots().get(sltid);
							return slot.getItem();
						}
						return ItemStack.EMPTY;
					}
				}.getItemStack(4)).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 4) == 0
				&& ((new Object() {
					public ItemStack getItemStack(int sltid) {
						AbstractContainerMenu _owner29 = entity instanceof Player _plr ? _plr.containerMenu : null;
						if (_owner29 instanceof VeldeniaModMenus.MenuAccessor accessor) {
							Slot slot = accessor.getSlots().get(sltid);
							return slot.getItem();
						}
						return ItemStack.EMPTY;
					}
				}.getItemStack(5)).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 5) == 0
				&& ((new Object() {
					public ItemStack getItemStack(int sltid) {
						AbstractContainerMenu _owner32 = entity instanceof Player _plr ? _plr.containerMenu : null;
						if (_owner32 instanceof VeldeniaModMenus.MenuAccessor accessor) {
							Slot slot = accessor.getSlots().get(sltid);
							return slot.getItem();
						}
						return ItemStack.EMPTY;
					}
				}.getItemStack(6)).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 6) == 0
				&& ((new Object() {
					public ItemStack getItemStack(int sltid) {
						AbstractContainerMenu _owner35 = entity instanceof Player _plr ? _plr.containerMenu : null;
						if (_owner35 instanceof VeldeniaModMenus.MenuAccessor accessor) {
							Slot slot = accessor.getSlots().get(sltid);
							return slot.getItem();
						}
						return ItemStack.EMPTY;
					}
				}.getItemStack(7)).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 7) == 0) {
			// Output pass. For each input slot n from 0 to 7, a stack carrying ben_ming_gu or
			// lian_gu_shi_bao_liu at any non-zero level is copied to slot n + 10. For example,
			// slot 0 goes to slot 10 and slot 2 goes to slot 12. These copies must run before
			// slots 0 to 7 are emptied below, or the stacks would already be gone. getOrThrow
			// throws if the enchantment key is missing from the registry. Slot 0 is tested first,
			// so that failure stops the procedure before any slot, score or variable changes.
			if ((new Object() {
				public ItemStack getItemStack(int sltid) {
					AbstractContainerMenu _owner = entity instanceof Player _plr ? _plr.containerMenu : null;
					if (_owner instanceof VeldeniaModMenus.MenuAccessor accessor) {
						Slot slot = accessor.getSlots().get(sltid);
						return slot.getItem();
					}
					return ItemStack.EMPTY;
				}
			}.getItemStack(0).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (new Object() {
						// Because of ||, the lian_gu_shi_bao_liu key is looked up only when the
						// ben_ming_gu level is 0, so a stack carrying both enchantments is still
						// copied once, not twice.
						public ItemStack getItemStack(int sltid) {
							AbstractContainerMenu _owner = entity instanceof Player _plr ? _plr.containerMenu : null;
							if (_owner instanceof VeldeniaModMenus.MenuAccessor accessor) {
								Slot slot = accessor.getSlots().get(sltid);
								return slot.getItem();
							}
							return ItemStack.EMPTY;
						}
					}.getItemStack(0).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
							: 0) == 1) {
				// The copy needs the player's open menu to be a MenuAccessor; if it is not, this
				// block writes nothing and the loop goes on to the next slot.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// copy() makes a separate stack for slot 10, so slot 0 and slot 10 never share
					// one ItemStack object when slot 0 is emptied later.
					ItemStack _setstack = new Object() {
						public ItemStack getItemStack(int sltid) {
							AbstractContainerMenu _owner = entity instanceof Player _plr ? _plr.containerMenu : null;
							if (_owner instanceof VeldeniaModMenus.MenuAccessor accessor) {
								Slot slot = accessor.getSlots().get(sltid);
								return slot.getItem();
							}
							return ItemStack.EMPTY;
						}
					}.getItemStack(0).copy();
					// The count is read again from the same source slot through
					// getAmountInGUISlot. For slot 0 the guard has already fixed it at 1, so the
					// output in slot 10 is a single item.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever slot 10 held before is copied back to the player's inventory first,
					// so an earlier output is returned rather than overwritten. An empty slot 10
					// passes an empty copy.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
					_menu.getSlots().get(10).set(_setstack);
					// broadcastChanges sends the menu's changed slots to the client after each
					// single copy, so each enchanted input shows up as soon as it is written.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 1 maps to slot 11. The guard fixed its count at 1, so an enchanted
			// JIANYING_GU_1 there arrives in slot 11 as one item.
			if ((new Object() {
				public ItemStack getItemStack(int sltid) {
					AbstractContainerMenu _owner = entity instanceof Player _plr ? _plr.containerMenu : null;
					if (_owner instanceof VeldeniaModMenus.MenuAccessor accessor) {
						Slot slot = accessor.getSlots().get(sltid);
						return slot.getItem();
					}
					return ItemStack.EMPTY;
				}
			}.getItemStack(1).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (new Object() {
						public ItemStack getItemStack(int sltid) {
							AbstractContainerMenu _owner = entity instanceof Player _plr ? _plr.containerMenu : null;
							if (_owner instanceof VeldeniaModMenus.MenuAccessor accessor) {
								Slot slot = accessor.getSlots().get(sltid);
								return slot.getItem();
							}
							return ItemStack.EMPTY;
						}
					}.getItemStack(1).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
							: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = new Object() {
						public ItemStack getItemStack(int sltid) {
							AbstractContainerMenu _owner = entity instanceof Player _plr ? _plr.containerMenu : null;
							if (_owner instanceof VeldeniaModMenus.MenuAccessor accessor) {
								Slot slot = accessor.getSlots().get(sltid);
								return slot.getItem();
							}
							return ItemStack.EMPTY;
						}
					}.getItemStack(1).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					// As with slot 10, the old contents of slot 11 go back to the inventory before
					// the new stack replaces them.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
					_menu.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 2 maps to slot 12. The guard requires exactly 50 GUCAIYUANSHI here, so a
			// matching enchanted stack is copied to slot 12 with count 50, since
			// getAmountInGUISlot(entity, 2) reads 50.
			if ((new Object() {
				public ItemStack getItemStack(int sltid) {
					AbstractContainerMenu _owner = entity instanceof Player _plr ? _plr.containerMenu : null;
					if (_owner instanceof VeldeniaModMenus.MenuAccessor accessor) {
						Slot slot = accessor.getSlots().get(sltid);
						return slot.getItem();
					}
					return ItemStack.EMPTY;
				}
			}.getItemStack(2).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (new Object() {
						public ItemStack getItemStack(int sltid) {
							AbstractContainerMenu _owner = entity instanceof Player _plr ? _plr.containerMenu : null;
							if (_owner instanceof VeldeniaModMenus.MenuAccessor accessor) {
								Slot slot = accessor.getSlots().get(sltid);
								return slot.getItem();
							}
							return ItemStack.EMPTY;
						}
					}.getItemStack(2).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
							: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = new Object() {
						public ItemStack getItemStack(int sltid) {
							AbstractContainerMenu _owner = entity instanceof Player _plr ? _plr.containerMenu : null;
							if (_owner instanceof VeldeniaModMenus.MenuAccessor accessor) {
								Slot slot = accessor.getSlots().get(sltid);
								return slot.getItem();
							}
							return ItemStack.EMPTY;
						}
					}.getItemStack(2).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
					_menu.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slots 3 to 7 map to slots 13 to 17 by the same n + 10 rule. Each block repeats, in
			// slot order, the two-enchantment test, the return of the old output to the inventory,
			// and the counted copy.
			if ((new Object() {
				public ItemStack getItemStack(int sltid) {
					AbstractContainerMenu _owner = entity instanceof Player _plr ? _plr.containerMenu : null;
					if (_owner instanceof VeldeniaModMenus.MenuAccessor accessor) {
						Slot slot = accessor.getSlots().get(sltid);
						return slot.getItem();
					}
					return ItemStack.EMPTY;
				}
			}.getItemStack(3).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (new Object() {
						public ItemStack getItemStack(int sltid) {
							AbstractContainerMenu _owner = entity instanceof Player _plr ? _plr.containerMenu : null;
							if (_owner instanceof VeldeniaModMenus.MenuAccessor accessor) {
								Slot slot = accessor.getSlots().get(sltid);
								return slot.getItem();
							}
							return ItemStack.EMPTY;
						}
					}.getItemStack(3).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
							: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = new Object() {
						public ItemStack getItemStack(int sltid) {
							AbstractContainerMenu _owner = entity instanceof Player _plr ? _plr.containerMenu : null;
							if (_owner instanceof VeldeniaModMenus.MenuAccessor accessor) {
								Slot slot = accessor.getSlots().get(sltid);
								return slot.getItem();
							}
							return ItemStack.EMPTY;
						}
					}.getItemStack(3).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
					_menu.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if ((new Object() {
				public ItemStack getItemStack(int sltid) {
					AbstractContainerMenu _owner = entity instanceof Player _plr ? _plr.containerMenu : null;
					if (_owner instanceof VeldeniaModMenus.MenuAccessor accessor) {
						Slot slot = accessor.getSlots().get(sltid);
						return slot.getItem();
					}
					return ItemStack.EMPTY;
				}
			}.getItemStack(4).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (new Object() {
						public ItemStack getItemStack(int sltid) {
							AbstractContainerMenu _owner = entity instanceof Player _plr ? _plr.containerMenu : null;
							if (_owner instanceof VeldeniaModMenus.MenuAccessor accessor) {
								Slot slot = accessor.getSlots().get(sltid);
								return slot.getItem();
							}
							return ItemStack.EMPTY;
						}
					}.getItemStack(4).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
							: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = new Object() {
						public ItemStack getItemStack(int sltid) {
							AbstractContainerMenu _owner = entity instanceof Player _plr ? _plr.containerMenu : null;
							if (_owner instanceof VeldeniaModMenus.MenuAccessor accessor) {
								Slot slot = accessor.getSlots().get(sltid);
								return slot.getItem();
							}
							return ItemStack.EMPTY;
						}
					}.getItemStack(4).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					// Because the old output is returned each time, a second matching run pushes
					// the first run's outputs from slots 10 to 17 into the player's inventory
					// before writing new ones.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
					_menu.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if ((new Object() {
				public ItemStack getItemStack(int sltid) {
					AbstractContainerMenu _owner = entity instanceof Player _plr ? _plr.containerMenu : null;
					if (_owner instanceof VeldeniaModMenus.MenuAccessor accessor) {
						Slot slot = accessor.getSlots().get(sltid);
						return slot.getItem();
					}
					return ItemStack.EMPTY;
				}
			}.getItemStack(5).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (new Object() {
						public ItemStack getItemStack(int sltid) {
							AbstractContainerMenu _owner = entity instanceof Player _plr ? _plr.containerMenu : null;
							if (_owner instanceof VeldeniaModMenus.MenuAccessor accessor) {
								Slot slot = accessor.getSlots().get(sltid);
								return slot.getItem();
							}
							return ItemStack.EMPTY;
						}
					}.getItemStack(5).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
							: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = new Object() {
						public ItemStack getItemStack(int sltid) {
							AbstractContainerMenu _owner = entity instanceof Player _plr ? _plr.containerMenu : null;
							if (_owner instanceof VeldeniaModMenus.MenuAccessor accessor) {
								Slot slot = accessor.getSlots().get(sltid);
								return slot.getItem();
							}
							return ItemStack.EMPTY;
						}
					}.getItemStack(5).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
					_menu.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if ((new Object() {
				public ItemStack getItemStack(int sltid) {
					AbstractContainerMenu _owner = entity instanceof Player _plr ? _plr.containerMenu : null;
					if (_owner instanceof VeldeniaModMenus.MenuAccessor accessor) {
						Slot slot = accessor.getSlots().get(sltid);
						return slot.getItem();
					}
					return ItemStack.EMPTY;
				}
			}.getItemStack(6).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (new Object() {
						public ItemStack getItemStack(int sltid) {
							AbstractContainerMenu _owner = entity instanceof Player _plr ? _plr.containerMenu : null;
							if (_owner instanceof VeldeniaModMenus.MenuAccessor accessor) {
								Slot slot = accessor.getSlots().get(sltid);
								return slot.getItem();
							}
							return ItemStack.EMPTY;
						}
					}.getItemStack(6).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
							: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = new Object() {
						public ItemStack getItemStack(int sltid) {
							AbstractContainerMenu _owner = entity instanceof Player _plr ? _plr.containerMenu : null;
							if (_owner instanceof VeldeniaModMenus.MenuAccessor accessor) {
								Slot slot = accessor.getSlots().get(sltid);
								return slot.getItem();
							}
							return ItemStack.EMPTY;
						}
					}.getItemStack(6).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
					_menu.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if ((new Object() {
				public ItemStack getItemStack(int sltid) {
					AbstractContainerMenu _owner = entity instanceof Player _plr ? _plr.containerMenu : null;
					if (_owner instanceof VeldeniaModMenus.MenuAccessor accessor) {
						Slot slot = accessor.getSlots().get(sltid);
						return slot.getItem();
					}
					return ItemStack.EMPTY;
				}
			}.getItemStack(7).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (new Object() {
						public ItemStack getItemStack(int sltid) {
							AbstractContainerMenu _owner = entity instanceof Player _plr ? _plr.containerMenu : null;
							if (_owner instanceof VeldeniaModMenus.MenuAccessor accessor) {
								Slot slot = accessor.getSlots().get(sltid);
								return slot.getItem();
							}
							return ItemStack.EMPTY;
						}
					}.getItemStack(7).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
							: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = new Object() {
						public ItemStack getItemStack(int sltid) {
							AbstractContainerMenu _owner = entity instanceof Player _plr ? _plr.containerMenu : null;
							if (_owner instanceof VeldeniaModMenus.MenuAccessor accessor) {
								Slot slot = accessor.getSlots().get(sltid);
								return slot.getItem();
							}
							return ItemStack.EMPTY;
						}
					}.getItemStack(7).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					// Slot 17 is the highest index this file touches, which sets the smallest slot
					// list the open menu can have.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
					_menu.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Inputs 0 to 7 are cleared only after every output has been written. Slot
			// 8 is not set here, so its stack stays in place. A single broadcastChanges covers
			// all eight clears.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				// Unlike the old outputs above, the cleared inputs are not returned to the
				// inventory. Of the inputs, only the enchanted ones remain, as their copies in
				// slots 10 to 17.
				_menu.getSlots().get(0).set(ItemStack.EMPTY);
				_menu.getSlots().get(1).set(ItemStack.EMPTY);
				_menu.getSlots().get(2).set(ItemStack.EMPTY);
				_menu.getSlots().get(3).set(ItemStack.EMPTY);
				_menu.getSlots().get(4).set(ItemStack.EMPTY);
				_menu.getSlots().get(5).set(ItemStack.EMPTY);
				_menu.getSlots().get(6).set(ItemStack.EMPTY);
				_menu.getSlots().get(7).set(ItemStack.EMPTY);
				_player.containerMenu.broadcastChanges();
			}
			{
				// The score is kept on the entity's own level scoreboard and keyed by the entity's
				// scoreboard name, not by a UUID.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// The same escaped literal is used for the lookup, the creation and the display
				// name. The lookup and creation names must stay equal, or every run misses the
				// lookup and tries to create the objective again.
				Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u6599");
				// A missing objective is created with the DUMMY criterion, integer rendering,
				// display auto-update on and no number format. This way the first run in a fresh
				// world still has an objective whose score it can reset.
				if (_so == null)
					_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// getOrCreatePlayerScore adds an entry when none exists, so the set to 0 below
				// always has a score to write, even for a player never scored before.
				Score _sc_ = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
				_sc_.set(0);
			}
			{
				// LianGu, which the guard reads, is not among the fields reset here. It stays
				// false after this run, so a later call can match again once the slots are
				// refilled. All three writes go to the object returned by getData, and
				// markSyncDirty is called only after the last of them.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.lg_ke = 0;
				// Unlike the two counters set to 0, GuFang is set to the fixed value 608.0.
				_vars.GuFang = 608.0;
				_vars.markSyncDirty();
			}
			// The effect is added only on the server side. The constructor arguments give a 2-tick
			// duration at amplifier 1, with the ambient flag and particle visibility both false,
			// so the effect is short and shows no particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in the given slot of the player's open menu, or 0 when the entity is
	 * not a player or the menu is not a MenuAccessor. An empty slot gives 0, because
	 * ItemStack.EMPTY has count 0; a slot holding 50 GUCAIYUANSHI gives 50. The guard in execute
	 * relies on this 0 for slots 3 to 7 and to turn away non-players. sltid must be a valid index
	 * into the menu's slots.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		AbstractContainerMenu _mnu = entity instanceof Player _player ? _player.containerMenu : null;
		if (_mnu instanceof VeldeniaModMenus.MenuAccessor accessor) {
			Slot _sl = accessor.getSlots().get(sltid);
			ItemStack _stk = _sl.getItem();
			// The null check turns a null stack into 0 rather than a NullPointerException when
			// getCount is called.
			return _stk != null ? _stk.getCount() : 0;
		}
		return 0;
	}
}
