/*
 * Checks whether the player's open mod menu holds one exact arrangement of items and, if so,
 * carries out one step that empties the menu's input slots and resets several player values. The
 * guard needs the player flag LianGu to be false, the item checked at slot 8, single items in
 * slots 0-2 and nothing in slots 3-7. When it passes, each input slot 0-7 whose stack has either
 * of two mod enchantments is first copied into slot 10-17, and only after that are slots 0-7
 * cleared. The step then zeroes a scoreboard score and two player variables, sets GuFang, and on
 * the server applies a short LGKE effect.
 */
package net.veldenia.procedures;

import java.util.concurrent.atomic.AtomicReference;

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
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * holds only static code; the class is never instantiated and keeps no state between calls, so
 * every call reads the menu and player data afresh.
 */
public class Sanzhuanlianshanggugufang2Procedure {
	/**
	 * world is used only for its registry access when enchantments are looked up; all other state
	 * comes from the entity and its open menu. If the entity is not a player with a
	 * VeldeniaModMenus.MenuAccessor menu open, every slot read returns an empty stack, so the slot
	 * 8 test fails and nothing changes.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// the guard below reads the player data attachment first, so a null entity has to be
		// stopped here before anything is dereferenced.
		if (entity == null)
			return;
		// the whole condition is one short-circuit chain: when LianGu is already true, no slot is
		// read at all. The arrangement required is slot 8 equal to SANZHUANLANGZIGUGUFANG, slots 0
		// and 1 each exactly one FULIAN_GU_2, slot 2 exactly one LING_XIAN_GU, and slots 3 to 7
		// empty.
		if ((!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)
				&& (new Object() {
					// each inline helper returns the live stack in the given slot of the open
					// menu, not a copy, or ItemStack.EMPTY when there is no such menu; the same
					// body is repeated once for every slot that is checked.
					public ItemStack getItemStack(int sltid) {
						// the AtomicReference only carries the return value out of the
						// pattern-matching branch, and its initial EMPTY is the fallback result.
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
							_retval.set(accessor.getSlots().get(sltid).getItem());
						}
						return _retval.get();
					}
				}.getItemStack(8)).getItem() == VeldeniaModItems.SANZHUANLANGZIGUGUFANG.get())
				&& (((new Object() {
					// slot 0 must match both the item and a count of exactly one. For example, two
					// FULIAN_GU_2 stacked together give a count of 2, which fails the test, so the
					// step never starts with extra material in the slot.
					public ItemStack getItemStack(int sltid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
							_retval.set(accessor.getSlots().get(sltid).getItem());
						}
						return _retval.get();
					}
				}.getItemStack(0)).getItem() == VeldeniaModItems.FULIAN_GU_2.get())
						&& ((getAmountInGUISlot(entity, 0)) == 1))
				&& (((new Object() {
					public ItemStack getItemStack(int sltid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
							_retval.set(accessor.getSlots().get(sltid).getItem());
						}
						return _retval.get();
					}
				}.getItemStack(1)).getItem() == VeldeniaModItems.FULIAN_GU_2.get())
						&& ((getAmountInGUISlot(entity, 1)) == 1))
				&& (((new Object() {
					// slot 2 follows the same item-plus-count-of-one rule as slots 0 and 1, but
					// for LING_XIAN_GU.
					public ItemStack getItemStack(int sltid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
							_retval.set(accessor.getSlots().get(sltid).getItem());
						}
						return _retval.get();
					}
				}.getItemStack(2)).getItem() == VeldeniaModItems.LING_XIAN_GU.get())
						&& ((getAmountInGUISlot(entity, 2)) == 1))
				&& (((new Object() {
					// an empty slot's stack reports the air item, so the item test alone cannot
					// tell an empty slot from a stack of air. The count of zero from
					// getAmountInGUISlot is checked as well for slots 3 to 7.
					public ItemStack getItemStack(int sltid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
							_retval.set(accessor.getSlots().get(sltid).getItem());
						}
						return _retval.get();
					}
				}.getItemStack(3)).getItem() == Blocks.AIR.asItem()) && ((getAmountInGUISlot(entity, 3)) == 0))
				&& (((new Object() {
					public ItemStack getItemStack(int sltid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
							_retval.set(accessor.getSlots().get(sltid).getItem());
						}
						return _retval.get();
					}
				}.getItemStack(4)).getItem() == Blocks.AIR.asItem()) && ((getAmountInGUISlot(entity, 4)) == 0))
				&& (((new Object() {
					public ItemStack getItemStack(int sltid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
							_retval.set(accessor.getSlots().get(sltid).getItem());
						}
						return _retval.get();
					}
				}.getItemStack(5)).getItem() == Blocks.AIR.asItem()) && ((getAmountInGUISlot(entity, 5)) == 0))
				&& (((new Object() {
					public ItemStack getItemStack(int sltid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
							_retval.set(accessor.getSlots().get(sltid).getItem());
						}
						return _retval.get();
					}
				}.getItemStack(6)).getItem() == Blocks.AIR.asItem()) && ((getAmountInGUISlot(entity, 6)) == 0))
				&& (((new Object() {
					public ItemStack getItemStack(int sltid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
							_retval.set(accessor.getSlots().get(sltid).getItem());
						}
						return _retval.get();
					}
				}.getItemStack(7)).getItem() == Blocks.AIR.asItem()) && ((getAmountInGUISlot(entity, 7)) == 0))) {
			// inputs carrying ben_ming_gu or lian_gu_shi_bao_liu are copied to output slots 10-17
			if (((new Object() {
				// resolves the enchantment id through the world's registry and reads its level on
				// the stack in the given slot. The lookupOrThrow and getOrThrow calls throw if the
				// enchantment key is not registered. The method returns 0 when no mod menu is
				// open.
				public int getEnchantmentLevel(int sltid, String enchantment) {
					if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
						ItemStack _itemstack = menuAccessor.getSlots().get(sltid).getItem();
						Holder<Enchantment> _registryEnchantment = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantment)));
						// a level of 0 means the stack does not carry the enchantment, which is
						// why the callers compare against 0.
						return _itemstack.getEnchantmentLevel(_registryEnchantment);
					}
					return 0;
				}
			}.getEnchantmentLevel(0, ("veldenia:ben_ming_gu")) != 0) == true)
					|| (((new Object() {
						public int getEnchantmentLevel(int sltid, String enchantment) {
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _itemstack = menuAccessor.getSlots().get(sltid).getItem();
								Holder<Enchantment> _registryEnchantment = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantment)));
								return _itemstack.getEnchantmentLevel(_registryEnchantment);
							}
							return 0;
						}
					}.getEnchantmentLevel(0, ("veldenia:lian_gu_shi_bao_liu")) != 0) == true))) {
				// the copy into slot 10 happens only when a mod menu is open, because both the
				// source slot and the target slot are reached through it.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (new Object() {
						public ItemStack getItemStack(int sltid) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
								_retval.set(accessor.getSlots().get(sltid).getItem());
							}
							return _retval.get();
						}
					}.getItemStack(0)).copy();
					// the copy takes its count from slot 0 itself. After the guard, that count is
					// 1, so slot 10 receives a single copied item.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// whatever slot 10 held before is handed back to the player's inventory as a
					// copy, before the slot is overwritten on the next line. Without this step, an
					// earlier output item would simply vanish.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
					// the new stack replaces slot 10's contents. Slot 0 still keeps its own stack
					// at this point, since inputs are cleared only after all eight copies are
					// done.
					_menu.getSlots().get(10).set(_setstack);
					// broadcastChanges pushes the changed slot contents of the open menu out to
					// the client right away, instead of waiting for the next tick's sync.
					_player.containerMenu.broadcastChanges();
				}
			}
			if (((new Object() {
				public int getEnchantmentLevel(int sltid, String enchantment) {
					if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
						ItemStack _itemstack = menuAccessor.getSlots().get(sltid).getItem();
						Holder<Enchantment> _registryEnchantment = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantment)));
						return _itemstack.getEnchantmentLevel(_registryEnchantment);
					}
					return 0;
				}
			}.getEnchantmentLevel(1, ("veldenia:ben_ming_gu")) != 0) == true)
					|| (((new Object() {
						public int getEnchantmentLevel(int sltid, String enchantment) {
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _itemstack = menuAccessor.getSlots().get(sltid).getItem();
								Holder<Enchantment> _registryEnchantment = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantment)));
								return _itemstack.getEnchantmentLevel(_registryEnchantment);
							}
							return 0;
						}
					}.getEnchantmentLevel(1, ("veldenia:lian_gu_shi_bao_liu")) != 0) == true))) {
				// the same copy as for slot 0, this time from slot 1 into slot 11, gated by the
				// same two enchantments on slot 1.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (new Object() {
						public ItemStack getItemStack(int sltid) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
								_retval.set(accessor.getSlots().get(sltid).getItem());
							}
							return _retval.get();
						}
					}.getItemStack(1)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
					_menu.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (((new Object() {
				public int getEnchantmentLevel(int sltid, String enchantment) {
					if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
						ItemStack _itemstack = menuAccessor.getSlots().get(sltid).getItem();
						Holder<Enchantment> _registryEnchantment = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantment)));
						return _itemstack.getEnchantmentLevel(_registryEnchantment);
					}
					return 0;
				}
			}.getEnchantmentLevel(2, ("veldenia:ben_ming_gu")) != 0) == true)
					|| (((new Object() {
						public int getEnchantmentLevel(int sltid, String enchantment) {
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _itemstack = menuAccessor.getSlots().get(sltid).getItem();
								Holder<Enchantment> _registryEnchantment = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantment)));
								return _itemstack.getEnchantmentLevel(_registryEnchantment);
							}
							return 0;
						}
					}.getEnchantmentLevel(2, ("veldenia:lian_gu_shi_bao_liu")) != 0) == true))) {
				// slot 2 is copied into slot 12 under the same rule, with the previous contents of
				// slot 12 returned to the inventory first.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (new Object() {
						public ItemStack getItemStack(int sltid) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
								_retval.set(accessor.getSlots().get(sltid).getItem());
							}
							return _retval.get();
						}
					}.getItemStack(2)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
					_menu.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (((new Object() {
				public int getEnchantmentLevel(int sltid, String enchantment) {
					if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
						ItemStack _itemstack = menuAccessor.getSlots().get(sltid).getItem();
						Holder<Enchantment> _registryEnchantment = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantment)));
						return _itemstack.getEnchantmentLevel(_registryEnchantment);
					}
					return 0;
				}
			}.getEnchantmentLevel(3, ("veldenia:ben_ming_gu")) != 0) == true)
					|| (((new Object() {
						public int getEnchantmentLevel(int sltid, String enchantment) {
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _itemstack = menuAccessor.getSlots().get(sltid).getItem();
								Holder<Enchantment> _registryEnchantment = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantment)));
								return _itemstack.getEnchantmentLevel(_registryEnchantment);
							}
							return 0;
						}
					}.getEnchantmentLevel(3, ("veldenia:lian_gu_shi_bao_liu")) != 0) == true))) {
				// slot 3 maps to slot 13, with the same enchantment test and the same copy, count
				// and return-to-inventory steps.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (new Object() {
						public ItemStack getItemStack(int sltid) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
								_retval.set(accessor.getSlots().get(sltid).getItem());
							}
							return _retval.get();
						}
					}.getItemStack(3)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
					_menu.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (((new Object() {
				public int getEnchantmentLevel(int sltid, String enchantment) {
					if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
						ItemStack _itemstack = menuAccessor.getSlots().get(sltid).getItem();
						Holder<Enchantment> _registryEnchantment = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantment)));
						return _itemstack.getEnchantmentLevel(_registryEnchantment);
					}
					return 0;
				}
			}.getEnchantmentLevel(4, ("veldenia:ben_ming_gu")) != 0) == true)
					|| (((new Object() {
						public int getEnchantmentLevel(int sltid, String enchantment) {
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _itemstack = menuAccessor.getSlots().get(sltid).getItem();
								Holder<Enchantment> _registryEnchantment = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantment)));
								return _itemstack.getEnchantmentLevel(_registryEnchantment);
							}
							return 0;
						}
					}.getEnchantmentLevel(4, ("veldenia:lian_gu_shi_bao_liu")) != 0) == true))) {
				// slot 4 maps to slot 14 in the same way.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (new Object() {
						public ItemStack getItemStack(int sltid) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
								_retval.set(accessor.getSlots().get(sltid).getItem());
							}
							return _retval.get();
						}
					}.getItemStack(4)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
					_menu.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (((new Object() {
				public int getEnchantmentLevel(int sltid, String enchantment) {
					if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
						ItemStack _itemstack = menuAccessor.getSlots().get(sltid).getItem();
						Holder<Enchantment> _registryEnchantment = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantment)));
						return _itemstack.getEnchantmentLevel(_registryEnchantment);
					}
					return 0;
				}
			}.getEnchantmentLevel(5, ("veldenia:ben_ming_gu")) != 0) == true)
					|| (((new Object() {
						public int getEnchantmentLevel(int sltid, String enchantment) {
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _itemstack = menuAccessor.getSlots().get(sltid).getItem();
								Holder<Enchantment> _registryEnchantment = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantment)));
								return _itemstack.getEnchantmentLevel(_registryEnchantment);
							}
							return 0;
						}
					}.getEnchantmentLevel(5, ("veldenia:lian_gu_shi_bao_liu")) != 0) == true))) {
				// slot 5 maps to slot 15 in the same way.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (new Object() {
						public ItemStack getItemStack(int sltid) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
								_retval.set(accessor.getSlots().get(sltid).getItem());
							}
							return _retval.get();
						}
					}.getItemStack(5)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
					_menu.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (((new Object() {
				public int getEnchantmentLevel(int sltid, String enchantment) {
					if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
						ItemStack _itemstack = menuAccessor.getSlots().get(sltid).getItem();
						Holder<Enchantment> _registryEnchantment = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantment)));
						return _itemstack.getEnchantmentLevel(_registryEnchantment);
					}
					return 0;
				}
			}.getEnchantmentLevel(6, ("veldenia:ben_ming_gu")) != 0) == true)
					|| (((new Object() {
						public int getEnchantmentLevel(int sltid, String enchantment) {
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _itemstack = menuAccessor.getSlots().get(sltid).getItem();
								Holder<Enchantment> _registryEnchantment = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantment)));
								return _itemstack.getEnchantmentLevel(_registryEnchantment);
							}
							return 0;
						}
					}.getEnchantmentLevel(6, ("veldenia:lian_gu_shi_bao_liu")) != 0) == true))) {
				// slot 6 maps to slot 16 in the same way.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (new Object() {
						public ItemStack getItemStack(int sltid) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
								_retval.set(accessor.getSlots().get(sltid).getItem());
							}
							return _retval.get();
						}
					}.getItemStack(6)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
					_menu.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (((new Object() {
				public int getEnchantmentLevel(int sltid, String enchantment) {
					if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
						ItemStack _itemstack = menuAccessor.getSlots().get(sltid).getItem();
						Holder<Enchantment> _registryEnchantment = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantment)));
						return _itemstack.getEnchantmentLevel(_registryEnchantment);
					}
					return 0;
				}
			}.getEnchantmentLevel(7, ("veldenia:ben_ming_gu")) != 0) == true)
					|| (((new Object() {
						public int getEnchantmentLevel(int sltid, String enchantment) {
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _itemstack = menuAccessor.getSlots().get(sltid).getItem();
								Holder<Enchantment> _registryEnchantment = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantment)));
								return _itemstack.getEnchantmentLevel(_registryEnchantment);
							}
							return 0;
						}
					}.getEnchantmentLevel(7, ("veldenia:lian_gu_shi_bao_liu")) != 0) == true))) {
				// slot 7 maps to slot 17; this is the last input slot to be considered for
				// copying.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (new Object() {
						public ItemStack getItemStack(int sltid) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
								_retval.set(accessor.getSlots().get(sltid).getItem());
							}
							return _retval.get();
						}
					}.getItemStack(7)).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
					_menu.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// clearing has to come after all eight copy blocks. If it ran first, each copy would
			// read an empty stack and the output slots would receive nothing.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				// only slots 0 to 7 are emptied; slot 8 is left as it is, so the item checked
				// there stays in the menu after the step.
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
				// fetches the named objective from the entity's level scoreboard and creates it
				// when absent, so the score can always be written.
				Entity _entGetArg = entity;
				Scoreboard _sc = _entGetArg.level().getScoreboard();
				Objective _obj = _sc.getObjective("中途加材料");
				if (_obj == null) {
					// a new objective is created with the dummy criterion, so only commands or
					// code change it; it uses the same text as its display name and integer
					// rendering.
					_obj = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// the score is keyed by the entity's scoreboard name through forNameOnly, and it
				// is reset to 0 whether or not it existed before.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entGetArg.getScoreboardName()), _obj).set(0);
			}
			{
				// each variable block fetches the attachment again, writes one field, and calls
				// markSyncDirty so the change is queued for synchronisation with the client.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGuJinDu starts again from 0.0 for the player.
				_vars.LianGuJinDu = 0.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke is also set back to 0, which matches the score reset above.
				_vars.lg_ke = (double) 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is given the fixed value 592. This block does not touch LianGu, so the
				// guard above depends only on how other code sets that flag.
				_vars.GuFang = (double) 592;
				_vars.markSyncDirty();
			}
			// the effect is added only on the logical server. It lasts 2 ticks at amplifier 1,
			// with ambient and visible both false, so it shows no ambient styling and no
			// particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, (false), (false)));
		}
	}

	/**
	 * returns the stack size in the given slot of the player's open mod menu, or 0 when the entity
	 * is not a player or no such menu is open.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
			ItemStack stack = ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(sltid).getItem();
			// the null test only guards the count read; an empty slot is not null, and its count
			// of 0 is returned here.
			if (stack != null)
				return stack.getCount();
		}
		// this fallback of 0 means a non-player entity can never meet the count-of-one tests for
		// slots 0 to 2.
		return 0;
	}
}
