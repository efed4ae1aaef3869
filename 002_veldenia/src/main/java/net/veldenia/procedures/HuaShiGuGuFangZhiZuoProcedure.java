/*
 * Turns a blank recipe into a HUA_SHI_GU recipe when the player's open menu holds the right
 * ingredients. Menu slots 0–4 must contain, in order, a porkchop, GUCAIYUANSHI, black dye,
 * ZHI_XIN_CAO_GEN and white dye, and slots 5–7 must be empty. Only item types are compared, not
 * counts. The player must also give up one KONG_BAI_GU_FANG from their inventory. Only then do
 * they receive a HUA_SHI_GU_GU_FANG, after which the menu is closed.
 */
package net.veldenia.procedures;

import java.util.concurrent.atomic.AtomicReference;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class HuaShiGuGuFangZhiZuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each nested check builds the same one-off helper. It returns the item in a slot of the
		// open menu, or EMPTY when the entity is not a player or the menu is not a MenuAccessor.
		if ((new Object() {
			public ItemStack getItemStack(int sltid) {
				AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
					_retval.set(_menu.getSlots().get(sltid).getItem());
				return _retval.get();
			}
		}.getItemStack(0)).getItem() == Items.PORKCHOP) {
			if ((new Object() {
				public ItemStack getItemStack(int sltid) {
					AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
						_retval.set(_menu.getSlots().get(sltid).getItem());
					return _retval.get();
				}
			}.getItemStack(1)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) {
				if ((new Object() {
					public ItemStack getItemStack(int sltid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							_retval.set(_menu.getSlots().get(sltid).getItem());
						return _retval.get();
					}
				}.getItemStack(2)).getItem() == Items.BLACK_DYE) {
					if ((new Object() {
						public ItemStack getItemStack(int sltid) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_retval.set(_menu.getSlots().get(sltid).getItem());
							return _retval.get();
						}
					}.getItemStack(3)).getItem() == VeldeniaModItems.ZHI_XIN_CAO_GEN.get()) {
						if ((new Object() {
							public ItemStack getItemStack(int sltid) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_retval.set(_menu.getSlots().get(sltid).getItem());
								return _retval.get();
							}
						}.getItemStack(4)).getItem() == Items.WHITE_DYE) {
							if ((new Object() {
								public ItemStack getItemStack(int sltid) {
									AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										_retval.set(_menu.getSlots().get(sltid).getItem());
									return _retval.get();
								}
							}.getItemStack(5)).getItem() == Blocks.AIR.asItem()) {
								if ((new Object() {
									public ItemStack getItemStack(int sltid) {
										AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											_retval.set(_menu.getSlots().get(sltid).getItem());
										return _retval.get();
									}
								}.getItemStack(6)).getItem() == Blocks.AIR.asItem()) {
									if ((new Object() {
										public ItemStack getItemStack(int sltid) {
											AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
												_retval.set(_menu.getSlots().get(sltid).getItem());
											return _retval.get();
										}
									}.getItemStack(7)).getItem() == Blocks.AIR.asItem()) {
										if (entity instanceof Player _player) {
											// clearOrCountMatchingItems with a limit of 1 removes
											// at most one blank recipe and returns how many it
											// removed. A result of 0 means the player has none, so
											// the method returns before giving anything.
											ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
											if (_player.getInventory()
													.clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
												return;
										}
										if (entity instanceof Player _player) {
											// The item is given only after the blank has been
											// removed, so a player cannot get the recipe without
											// paying for it.
											ItemStack _setstack = new ItemStack(VeldeniaModItems.HUA_SHI_GU_GU_FANG.get()).copy();
											_setstack.setCount(1);
											// giveItemToPlayer drops the stack in the world when
											// the inventory has no room, so the reward is not
											// lost.
											ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
										}
										// Closing the menu ends the session once the recipe has
										// been handed over.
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
