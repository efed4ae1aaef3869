/*
 * Checks the player's open menu for a fixed arrangement and, when it matches, trades one
 * KONG_BAI_GU_FANG from the player's inventory for one SHI_PI_GU_GU_FANG and closes the menu. The
 * nested tests need slot 0 to hold stone, 1 GUCAIYUANSHI, 2 andesite, 3 diorite, 4 granite, 5
 * cobblestone, and slots 6 and 7 to be empty; only item types are compared, never counts. This
 * code changes no menu slot. A failed test, or a player holding no blank item, ends the call with
 * no effect.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.ItemHandlerHelper;

import java.util.concurrent.atomic.AtomicReference;

public class ShiPiGugufangzhizuoProcedure {
	/**
	 * A null entity returns at once; any other non-player entity falls through every test, since
	 * the slot reader then yields an empty stack.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The helper returns ItemStack.EMPTY unless the entity is a player whose open menu is a
		// MenuAccessor, so without such a menu slot 0 reads as air and the stone test fails; with
		// one, get(sltid) indexes the slot list directly, so the menu must have at least 8 slots.
		if (new Object() {
			public ItemStack getItemStack(int sltid) {
				AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt)
					_retval.set(_mt.getSlots().get(sltid).getItem());
				return _retval.get();
			}
		}.getItemStack(0).getItem() == Blocks.STONE.asItem()) {
			// Each nested test reads its slot through a fresh helper; all eight must pass before
			// anything is taken or given.
			if (new Object() {
				public ItemStack getItemStack(int sltid) {
					AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt)
						_retval.set(_mt.getSlots().get(sltid).getItem());
					return _retval.get();
				}
			}.getItemStack(1).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) {
				if (new Object() {
					public ItemStack getItemStack(int sltid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt)
							_retval.set(_mt.getSlots().get(sltid).getItem());
						return _retval.get();
					}
				}.getItemStack(2).getItem() == Blocks.ANDESITE.asItem()) {
					if (new Object() {
						public ItemStack getItemStack(int sltid) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt)
								_retval.set(_mt.getSlots().get(sltid).getItem());
							return _retval.get();
						}
					}.getItemStack(3).getItem() == Blocks.DIORITE.asItem()) {
						if (new Object() {
							public ItemStack getItemStack(int sltid) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt)
									_retval.set(_mt.getSlots().get(sltid).getItem());
								return _retval.get();
							}
						}.getItemStack(4).getItem() == Blocks.GRANITE.asItem()) {
							if (new Object() {
								public ItemStack getItemStack(int sltid) {
									AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt)
										_retval.set(_mt.getSlots().get(sltid).getItem());
									return _retval.get();
								}
							}.getItemStack(5).getItem() == Blocks.COBBLESTONE.asItem()) {
								// Counts are not checked, so a single cobblestone in slot 5 passes
								// as well as a full stack.
								if (new Object() {
									public ItemStack getItemStack(int sltid) {
										AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt)
											_retval.set(_mt.getSlots().get(sltid).getItem());
										return _retval.get();
									}
								}.getItemStack(6).getItem() == Blocks.AIR.asItem()) {
									// An empty slot reads as air, so the tests on slots 6 and 7
									// pass only while those slots are empty.
									if (new Object() {
										public ItemStack getItemStack(int sltid) {
											AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt)
												_retval.set(_mt.getSlots().get(sltid).getItem());
											return _retval.get();
										}
									}.getItemStack(7).getItem() == Blocks.AIR.asItem()) {
										// Consume one blank gufang from the player's inventory
										if (entity instanceof Player _player) {
											ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
											// With a limit of 1 this removes at most one matching
											// item, also searching the crafting grid passed as the
											// third argument, and returns how many it removed; 0
											// means the player had none, and the method returns
											// before anything is given.
											if (_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
												return;
										}
										if (entity instanceof Player _player) {
											// giveItemToPlayer puts the single result into the
											// inventory and drops what does not fit at the player.
											ItemStack _setstack = (new ItemStack(VeldeniaModItems.SHI_PI_GU_GU_FANG.get())).copy();
											_setstack.setCount(1);
											ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
										}
										// The menu is closed only after a completed trade; any
										// failed check leaves it open.
										if (entity instanceof Player _player)
											_player.closeContainer();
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
