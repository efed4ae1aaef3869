/*
 * Restocks twenty-four shop slots, indexes 0 to 23, in the player's open menu, and charges for
 * each restock from a balance stored as a double in the custom-data tag of the item in slot 24.
 * The slots are handled in ascending order. For each slot that holds air, the method first
 * subtracts that slot's fixed price if the balance covers it. It then rolls fresh random numbers
 * to pick one item, places a single copy and syncs the menu. The placement does not depend on the
 * charge, so a slot is restocked even when the balance is too low. The slot-24 item is the only
 * shared state: every check and deduction re-reads it, so a charge for a lower slot shrinks what
 * later slots see. The last step writes the remaining balance into that item's display name.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.block.Blocks;

/**
 * Holds no fields. All state the procedure touches lives in the menu's slots and in the tag on the
 * slot-24 item.
 */
public class ErzhuanshangdiandangyoujianshiProcedure {
	/**
	 * Acts only when the entity is a Player whose containerMenu implements
	 * VeldeniaModMenus.MenuAccessor. The list from getSlots() must have at least 25 entries,
	 * because indexes 0 to 24 are read with List.get. For any other entity, every slot read falls
	 * back to ItemStack.EMPTY, whose balance reads as 0. Each price is positive, so nothing is
	 * charged, and each fill block's own instanceof test stops it from placing anything.
	 */
	public static void execute(Entity entity) {
		// Leaves before any slot read, charge or rename when no entity is given.
		if (entity == null)
			return;
		// Each empty shop slot (0-23) is refilled with a random item; the stone count stored on the slot-24 item pays for it when it is high enough
		if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// Slot 0 costs 800. getDouble yields 0.0 when the key is absent, and a stack with no
			// custom data supplies an empty tag, so such an item never pays. With 1000 stored the
			// test passes and 200 remains. With 799.5 stored it fails and the balance is left
			// untouched.
			if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") >= 800) {
				// The key and the new value sit in locals because the lambda below may capture
				// only effectively final variables.
				String tagName = "元老蛊内元石数量";
				// Re-reads the balance instead of reusing the value just tested. Nothing runs
				// between the two reads, so the result is zero or more whenever the test passed.
				double tagValue = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") - 800;
				// CustomData.update rewrites the CUSTOM_DATA component on the slot-24 stack
				// itself, so every later balance read in this method sees the reduced amount.
				// putDouble changes only this one key and leaves the rest of the tag as it was.
				CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY), _tag -> _tag.putDouble(tagName, tagValue));
			}
			// The item roll runs whether or not the 800 was charged above. Mth.nextInt includes
			// both bounds, so the range 1 to 4 makes the first item a 1-in-4 pick. Each
			// RandomSource.create() builds a new source, so this roll and the one in the else-if
			// are separate draws.
			if (Mth.nextInt(RandomSource.create(), 1, 4) == 1) {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.containerMenu;
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _mam) {
						// A new stack already has count 1, and the copy followed by setCount(1)
						// keeps it a single item.
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_YUE_MANG_GU.get()).copy();
						_setstack.setCount(1);
						// Slot.set replaces the slot's contents with the new stack.
						_mam.getSlots().get(0).set(_setstack);
						// Sends the changed slot to the client so the restocked shop is shown
						// straight away.
						_player.containerMenu.broadcastChanges();
					}
				}
			} else if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.containerMenu;
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _mam) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_JIAN_QI_GU_2.get()).copy();
						_setstack.setCount(1);
						_mam.getSlots().get(0).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			} else {
				// The fallback of the three-way choice for slot 0, taken when both rolls miss. It
				// fills the same slot index with count 1.
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.containerMenu;
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _mam) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_YUE_NI_GU.get()).copy();
						_setstack.setCount(1);
						_mam.getSlots().get(0).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
		}
		// Slot 1 costs 1840 and uses the same three-way odds as slot 0: 1/4, 3/8 and 3/8.
		if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// Shows the shared balance at work. From 3000, slot 0 takes 800 and leaves 2200, which
			// still covers 1840 and leaves 360. If slot 0 had been full, slot 1 would leave 1160
			// instead.
			if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") >= 1840) {
				String tagName = "元老蛊内元石数量";
				double tagValue = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") - 1840;
				// Writes to the same slot-24 stack as the slot 0 charge, so the two deductions add
				// up within one call.
				CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY), _tag -> _tag.putDouble(tagName, tagValue));
			}
			// Fills slot 1 even when its charge was skipped, as with slot 0.
			if (Mth.nextInt(RandomSource.create(), 1, 4) == 1) {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.containerMenu;
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _mam) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUASHENGTIEGU.get()).copy();
						_setstack.setCount(1);
						_mam.getSlots().get(1).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			} else if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.containerMenu;
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _mam) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUACAOQUNGU.get()).copy();
						_setstack.setCount(1);
						_mam.getSlots().get(1).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			} else {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.containerMenu;
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _mam) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_BEI_JIA_GU.get()).copy();
						_setstack.setCount(1);
						_mam.getSlots().get(1).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
		}
		// Slot 2 costs 1260 and has only two candidates, chosen by a single roll of 1 to 2.
		if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// A balance of 1259.99 fails here and is left unchanged, yet slot 2 is still filled
			// below.
			if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") >= 1260) {
				String tagName = "元老蛊内元石数量";
				double tagValue = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") - 1260;
				CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY), _tag -> _tag.putDouble(tagName, tagValue));
			}
			// Each outcome of the 1-to-2 roll has chance 1/2. There is no nested roll as in slots
			// 0 and 1.
			if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.containerMenu;
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _mam) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_JIU_XIE_SHENG_JI_CAO.get()).copy();
						_setstack.setCount(1);
						_mam.getSlots().get(2).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			} else {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.containerMenu;
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _mam) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_LUO_XUAN_GU_QIANG_GU.get()).copy();
						_setstack.setCount(1);
						_mam.getSlots().get(2).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
		}
		// Slot 3 costs 760, the same price as slot 15, with a two-way pick at even odds.
		if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// With 1000 stored and slots 0 to 2 already full, 760 is taken and 240 remains. That
			// is below slot 4's 1750 and slot 5's 890, so both would then be restocked without
			// charge.
			if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") >= 760) {
				String tagName = "元老蛊内元石数量";
				double tagValue = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") - 760;
				CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY), _tag -> _tag.putDouble(tagName, tagValue));
			}
			// One roll of 1 to 2 decides between the two slot 3 items.
			if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.containerMenu;
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _mam) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_BING_ZHUI_GU.get()).copy();
						_setstack.setCount(1);
						_mam.getSlots().get(3).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			} else {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.containerMenu;
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _mam) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_JIN_ZHEN_GU.get()).copy();
						_setstack.setCount(1);
						_mam.getSlots().get(3).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
		}
		// Slot 4 costs 1750 and has an even two-way choice.
		if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// At exactly 1750 the test passes because it uses >=, and the balance drops to 0.
			if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") >= 1750) {
				String tagName = "元老蛊内元石数量";
				double tagValue = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") - 1750;
				CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY), _tag -> _tag.putDouble(tagName, tagValue));
			}
			// One fresh draw of 1 to 2 picks the slot 4 item.
			if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.containerMenu;
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _mam) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_YU_GU_GU.get()).copy();
						_setstack.setCount(1);
						_mam.getSlots().get(4).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			} else {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.containerMenu;
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _mam) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_E_LI_GU.get()).copy();
						_setstack.setCount(1);
						_mam.getSlots().get(4).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
		}
		// Slot 5 costs 890, with an even two-way choice.
		if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// Example: with 900 left after earlier slots, 10 remains after this charge, which
			// leaves every later slot unpaid on this call.
			if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") >= 890) {
				String tagName = "元老蛊内元石数量";
				double tagValue = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") - 890;
				CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY), _tag -> _tag.putDouble(tagName, tagValue));
			}
			// One fresh draw of 1 to 2 picks the slot 5 item.
			if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.containerMenu;
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _mam) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_BAI_YU_GU.get()).copy();
						_setstack.setCount(1);
						_mam.getSlots().get(5).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			} else {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.containerMenu;
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _mam) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_PAN_SHI_GU.get()).copy();
						_setstack.setCount(1);
						_mam.getSlots().get(5).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
		}
		// Slot 6 costs 1280, with an even two-way choice.
		if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// 1279 fails and 1280 passes. The comparison is on doubles, so fractional balances
			// left by earlier steps are compared exactly as stored.
			if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") >= 1280) {
				String tagName = "元老蛊内元石数量";
				double tagValue = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") - 1280;
				CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY), _tag -> _tag.putDouble(tagName, tagValue));
			}
			// One fresh draw of 1 to 2 picks the slot 6 item.
			if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.containerMenu;
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _mam) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_BING_REN_GU.get()).copy();
						_setstack.setCount(1);
						_mam.getSlots().get(6).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			} else {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.containerMenu;
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _mam) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_SHUI_ZUAN_GU.get()).copy();
						_setstack.setCount(1);
						_mam.getSlots().get(6).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
		}
		// Slot 7 costs 500, the lowest price in the table, with an even two-way choice.
		if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// A balance of 600 reaching this point pays for slot 7 and keeps 100.
			if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") >= 500) {
				String tagName = "元老蛊内元石数量";
				double tagValue = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") - 500;
				CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY), _tag -> _tag.putDouble(tagName, tagValue));
			}
			// One fresh draw of 1 to 2 picks the slot 7 item.
			if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.containerMenu;
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _mam) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_CUN_GUANG_YIN_2.get()).copy();
						_setstack.setCount(1);
						_mam.getSlots().get(7).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			} else {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.containerMenu;
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _mam) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_SHUI_KE_GU.get()).copy();
						_setstack.setCount(1);
						_mam.getSlots().get(7).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
		}
		// Slot 8 costs 666, with an even two-way choice.
		if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// From 1000, this charge leaves 334. From exactly 666 it leaves 0, because the test
			// uses >=.
			if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") >= 666) {
				String tagName = "元老蛊内元石数量";
				double tagValue = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") - 666;
				CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY), _tag -> _tag.putDouble(tagName, tagValue));
			}
			// One fresh draw of 1 to 2 picks the slot 8 item.
			if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.containerMenu;
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _mam) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_LIANG_XING_HUI_YING_GU.get()).copy();
						_setstack.setCount(1);
						_mam.getSlots().get(8).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			} else {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.containerMenu;
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _mam) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_XUAN_FENG_LUN_GU.get()).copy();
						_setstack.setCount(1);
						_mam.getSlots().get(8).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
		}
		// Slot 9 costs 2320, the third highest price after slot 17's 6500 and slot 21's 2500.
		if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// A balance of 2319 fails this test, passes slot 10's 1180 test, and drops to 1139
			// there.
			if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") >= 2320) {
				String tagName = "元老蛊内元石数量";
				double tagValue = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") - 2320;
				CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY), _tag -> _tag.putDouble(tagName, tagValue));
			}
			// One fresh draw of 1 to 2 picks the slot 9 item.
			if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.containerMenu;
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _mam) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_SI_WEI_JIU_CHONG.get()).copy();
						_setstack.setCount(1);
						_mam.getSlots().get(9).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			} else {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.containerMenu;
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _mam) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIANHUAFANRAN_GU.get()).copy();
						_setstack.setCount(1);
						_mam.getSlots().get(9).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
		}
		// Slot 10 costs 1180, with an even two-way choice.
		if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// Reads the balance left after slots 0 to 9. Only the charges actually made earlier in
			// this call have lowered it.
			if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") >= 1180) {
				String tagName = "元老蛊内元石数量";
				double tagValue = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") - 1180;
				CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY), _tag -> _tag.putDouble(tagName, tagValue));
			}
			// One fresh draw of 1 to 2 picks the slot 10 item.
			if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.containerMenu;
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _mam) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_XING_JIAN_GU.get()).copy();
						_setstack.setCount(1);
						_mam.getSlots().get(10).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			} else {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.containerMenu;
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _mam) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_QI_GAI_E.get()).copy();
						_setstack.setCount(1);
						_mam.getSlots().get(10).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
		}
		// Slot 11 costs 980, with an even two-way choice.
		if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(11).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// From 2000 this charge leaves 1020, which no longer covers slot 12's 1250 but does
			// cover slot 14's 1100 if slots 12 and 13 are full.
			if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") >= 980) {
				String tagName = "元老蛊内元石数量";
				double tagValue = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") - 980;
				CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY), _tag -> _tag.putDouble(tagName, tagValue));
			}
			// One fresh draw of 1 to 2 picks the slot 11 item.
			if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.containerMenu;
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _mam) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_SUAN_SHUI_GU.get()).copy();
						_setstack.setCount(1);
						_mam.getSlots().get(11).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			} else {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.containerMenu;
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _mam) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_DU_ZHEN_GU.get()).copy();
						_setstack.setCount(1);
						_mam.getSlots().get(11).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
		}
		// Slot 12 costs 1250, with an even two-way choice.
		if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(12).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// Taken from the balance left by slots 0 to 11, so its outcome depends on which of
			// those slots were empty.
			if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") >= 1250) {
				String tagName = "元老蛊内元石数量";
				double tagValue = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") - 1250;
				CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY), _tag -> _tag.putDouble(tagName, tagValue));
			}
			// One fresh draw of 1 to 2 picks the slot 12 item.
			if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.containerMenu;
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _mam) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_TIE_PI_GU_2.get()).copy();
						_setstack.setCount(1);
						_mam.getSlots().get(12).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			} else {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.containerMenu;
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _mam) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_TONG_PI_GU_2.get()).copy();
						_setstack.setCount(1);
						_mam.getSlots().get(12).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
		}
		// Slot 13 costs 1210, with an even two-way choice.
		if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(13).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// From 1300 this charge leaves 90.
			if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") >= 1210) {
				String tagName = "元老蛊内元石数量";
				double tagValue = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") - 1210;
				CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY), _tag -> _tag.putDouble(tagName, tagValue));
			}
			// One fresh draw of 1 to 2 picks the slot 13 item.
			if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.containerMenu;
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _mam) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_ZI_LI_GENG_SHENG_GU.get()).copy();
						_setstack.setCount(1);
						_mam.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			} else {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.containerMenu;
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _mam) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUAXINGDUNGU.get()).copy();
						_setstack.setCount(1);
						_mam.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
		}
		// Slot 14 costs 1100, with an even two-way choice.
		if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(14).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// From 1100.5 this charge leaves 0.5. That fraction later shows in the item name as
			// 0.5.
			if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") >= 1100) {
				String tagName = "元老蛊内元石数量";
				double tagValue = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") - 1100;
				CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY), _tag -> _tag.putDouble(tagName, tagValue));
			}
			// One fresh draw of 1 to 2 picks the slot 14 item.
			if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.containerMenu;
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _mam) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUADIANWANGGU.get()).copy();
						_setstack.setCount(1);
						_mam.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			} else {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.containerMenu;
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _mam) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUADIANJIANGGU.get()).copy();
						_setstack.setCount(1);
						_mam.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
		}
		// Slot 15 costs 760, the same as slot 3, with an even two-way choice.
		if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(15).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// From 800 this charge leaves 40.
			if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") >= 760) {
				String tagName = "元老蛊内元石数量";
				double tagValue = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") - 760;
				CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY), _tag -> _tag.putDouble(tagName, tagValue));
			}
			// One fresh draw of 1 to 2 picks the slot 15 item.
			if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.containerMenu;
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _mam) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_HEN_SHI_GU.get()).copy();
						_setstack.setCount(1);
						_mam.getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			} else {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.containerMenu;
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _mam) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_SHUANG_QIAO_HUO_LU_GU.get()).copy();
						_setstack.setCount(1);
						_mam.getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
		}
		// Slot 16 costs 1000 and returns to the three-way pick used by slots 0 and 1.
		if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(16).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// From 1500 this charge leaves 500.
			if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") >= 1000) {
				String tagName = "元老蛊内元石数量";
				double tagValue = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") - 1000;
				CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY), _tag -> _tag.putDouble(tagName, tagValue));
			}
			// A 1-in-4 roll selects the first slot 16 item.
			if (Mth.nextInt(RandomSource.create(), 1, 4) == 1) {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.containerMenu;
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _mam) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_YOU_YING_SUI_XING_GU.get()).copy();
						_setstack.setCount(1);
						_mam.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			} else if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.containerMenu;
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _mam) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_YIN_LIN_GU.get()).copy();
						_setstack.setCount(1);
						_mam.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			} else {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.containerMenu;
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _mam) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIANHUASHENGLIAN_GU_2.get()).copy();
						_setstack.setCount(1);
						_mam.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
		}
		// Slot 17 costs 6500, by far the highest price. It has a single item and no roll.
		if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(17).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// From 7000 this charge leaves 500, which covers none of the later slots.
			if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") >= 6500) {
				String tagName = "元老蛊内元石数量";
				double tagValue = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") - 6500;
				CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY), _tag -> _tag.putDouble(tagName, tagValue));
			}
			// Places the same item every time slot 17 is empty.
			if (entity instanceof Player _player) {
				AbstractContainerMenu _menu = _player.containerMenu;
				if (_menu instanceof VeldeniaModMenus.MenuAccessor _mam) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_CHI_TIE_SHE_LI_GU.get()).copy();
					_setstack.setCount(1);
					_mam.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
		}
		// Slot 18 costs 1120, with the three-way split of 1/4, 3/8 and 3/8.
		if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(18).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// From 2000 this charge leaves 880.
			if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") >= 1120) {
				String tagName = "元老蛊内元石数量";
				double tagValue = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") - 1120;
				CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY), _tag -> _tag.putDouble(tagName, tagValue));
			}
			// A 1-in-4 roll selects the first slot 18 item.
			if (Mth.nextInt(RandomSource.create(), 1, 4) == 1) {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.containerMenu;
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _mam) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUAERZHUANSHEXINGU.get()).copy();
						_setstack.setCount(1);
						_mam.getSlots().get(18).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			} else if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.containerMenu;
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _mam) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUAERZHUANYUANLAOGU.get()).copy();
						_setstack.setCount(1);
						_mam.getSlots().get(18).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			} else {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.containerMenu;
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _mam) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_XI_GU_2.get()).copy();
						_setstack.setCount(1);
						_mam.getSlots().get(18).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
		}
		// Slot 19 costs 1130, with an even two-way choice.
		if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(19).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// From 1200 this charge leaves 70.
			if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") >= 1130) {
				String tagName = "元老蛊内元石数量";
				double tagValue = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") - 1130;
				CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY), _tag -> _tag.putDouble(tagName, tagValue));
			}
			// One fresh draw of 1 to 2 picks the slot 19 item.
			if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.containerMenu;
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _mam) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUAXINGHUOGU.get()).copy();
						_setstack.setCount(1);
						_mam.getSlots().get(19).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			} else {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.containerMenu;
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _mam) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUACANFENGGU.get()).copy();
						_setstack.setCount(1);
						_mam.getSlots().get(19).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
		}
		// Slot 20 costs 1240, with an even two-way choice.
		if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(20).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// From 2480 this charge leaves 1240. That is not enough for slot 21's 2500, but is
			// enough for slot 23's 2000? No: 1240 is below 2000 too, so slots 21 to 23 would all
			// go unpaid.
			if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") >= 1240) {
				String tagName = "元老蛊内元石数量";
				double tagValue = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") - 1240;
				CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY), _tag -> _tag.putDouble(tagName, tagValue));
			}
			// One fresh draw of 1 to 2 picks the slot 20 item.
			if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.containerMenu;
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _mam) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUAQIEJIEGU.get()).copy();
						_setstack.setCount(1);
						_mam.getSlots().get(20).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			} else {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.containerMenu;
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _mam) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUAJISHIGU.get()).copy();
						_setstack.setCount(1);
						_mam.getSlots().get(20).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
		}
		// Slot 21 costs 2500, the second highest price.
		if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(21).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// From 3000 this charge leaves 500.
			if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") >= 2500) {
				String tagName = "元老蛊内元石数量";
				double tagValue = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") - 2500;
				CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY), _tag -> _tag.putDouble(tagName, tagValue));
			}
			// One fresh draw of 1 to 2 picks the slot 21 item.
			if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.containerMenu;
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _mam) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_JUN_HAO_GU_2.get()).copy();
						_setstack.setCount(1);
						_mam.getSlots().get(21).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			} else {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.containerMenu;
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _mam) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_YU_SHOU_LING_GU_2.get()).copy();
						_setstack.setCount(1);
						_mam.getSlots().get(21).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
		}
		// Slot 22 costs 2150.
		if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(22).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// From 4150 this charge leaves 2000, exactly enough for slot 23.
			if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") >= 2150) {
				String tagName = "元老蛊内元石数量";
				double tagValue = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") - 2150;
				CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY), _tag -> _tag.putDouble(tagName, tagValue));
			}
			// A 1-to-2 roll of 1 picks the first item. Otherwise the else-if below runs.
			if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.containerMenu;
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _mam) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_BAI_SHOU_SHI_ROU_GU.get()).copy();
						_setstack.setCount(1);
						_mam.getSlots().get(22).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			} else if (Mth.nextInt(RandomSource.create(), 1, 1) == 1) {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.containerMenu;
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _mam) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUADAHUIGU.get()).copy();
						_setstack.setCount(1);
						_mam.getSlots().get(22).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
		}
		// Slot 23 costs 2000 and is the last slot restocked. Paying for all 24 slots in one call
		// takes 36186 in total; a balance of exactly that amount ends at 0.
		if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(23).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// The balance here is what remains after every earlier charge made in this call.
			if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") >= 2000) {
				String tagName = "元老蛊内元石数量";
				double tagValue = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") - 2000;
				CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY), _tag -> _tag.putDouble(tagName, tagValue));
			}
			// A 1-to-2 roll of 1 picks the first slot 23 item.
			if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.containerMenu;
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _mam) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_YU_LANG_GU_2.get()).copy();
						_setstack.setCount(1);
						_mam.getSlots().get(23).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			} else if (Mth.nextInt(RandomSource.create(), 1, 1) == 1) {
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.containerMenu;
					if (_menu instanceof VeldeniaModMenus.MenuAccessor _mam) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_YU_HU_GU_2.get()).copy();
						_setstack.setCount(1);
						_mam.getSlots().get(23).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
		}
		// Takes the slot-24 stack itself rather than a copy, so the name set below lands on the
		// item in the slot.
		ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY);
		// The "***" marker is a placeholder for the formatted balance and is replaced on the next
		// line.
		String _customName = "\u5143\u8001\u86ca (\u5143\u77f3\u6570\u91cf" + ":" + "***" + ")";
		// The pattern "##.##" keeps at most two decimals and adds no grouping. For example,
		// 1234.567 becomes 1234.57, 800.0 becomes 800 and 0.5 becomes 0.5.
		_customName = _customName.replace("***",
				new DecimalFormat("##.##").format((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlots ? _menuSlots.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()
						.getDouble("元老蛊内元石数量")));
		// Renames the slot-24 item on every call, whether or not any slot was restocked.
		// Component.literal shows the text exactly as built, without translation.
		_setstack.set(DataComponents.CUSTOM_NAME, Component.literal(_customName));
	}
}
