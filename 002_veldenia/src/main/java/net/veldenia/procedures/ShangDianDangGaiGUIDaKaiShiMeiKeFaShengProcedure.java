/*
 * Restocks a player's open shop menu from a balance stored on one item. Slots 0 through 23 are
 * handled one at a time in ascending order. For each slot that holds nothing, a fixed price is
 * subtracted from a double kept in the custom data of the item in slot 24, provided the balance
 * covers it. A single new item is then placed, picked by a fresh coin flip between two item kinds
 * for every slot except slot 17. Each price is compared against whatever the earlier slots left.
 * After slot 23, that item's display name is rewritten to show the remaining balance, formatted
 * with at most two decimals.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.block.Blocks;

/**
 * Holds a single static entry point and no fields. All the state it reads and changes lives in the
 * open menu's slots and in the components of the slot 24 item. A second call right after a full
 * restock finds no empty slot among 0 to 23 and only refreshes the name.
 */
public class ShangDianDangGaiGUIDaKaiShiMeiKeFaShengProcedure {
	// Restocks every empty shop slot (0-23); the price is taken from the stone count stored on the item in slot 24
	public static void execute(Entity entity) {
		// A null entity returns before any slot lookup, charge or rename.
		if (entity == null)
			return;
		// An empty slot reports the air item, which is what this equality tests. A slot that still
		// holds an earlier item is skipped entirely, with no charge and no new roll, so only
		// sold-out places are refilled.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) {
			// Slot 24 is written as 9 + 15 throughout. A stack without custom data falls back to
			// CustomData.EMPTY, whose tag lacks the key, so getDouble returns 0 and the 600 charge
			// is not made. The same happens when slot 24 is empty.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
					.copyTag().getDouble("元老蛊内元石数量") >= 600) {
				{
					// The key is kept in one local so the update lambda writes to exactly the key
					// the guard read.
					String _tag = "元老蛊内元石数量";
					// The new balance is computed from a fresh read before the update, so the
					// lambda only stores a finished number. For a balance of 1000 this is 1000 -
					// 600 = 400. For 600.5 it leaves 0.5, since the value stays a double.
					double _value = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
							.copyTag().getDouble("元老蛊内元石数量") - 600;
					// CustomData.update copies the stack's current tag, applies the putDouble and
					// stores the result back as the component. Other keys in that tag survive. The
					// lambda may capture _value because it is assigned exactly once.
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY), tag -> tag.putDouble(_tag, _value));
				}
			}
			// Mth.nextInt includes both bounds, so 1 and 2 each come up half the time. A new
			// RandomSource is created for every roll. This refill does not depend on whether the
			// charge above was applied.
			if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// A freshly built stack already counts one; after copy and setCount(1) the
					// slot receives exactly one item.
					ItemStack _setstack = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_YU_PI_GU.get())).copy();
					_setstack.setCount(1);
					// Slot.set replaces whatever the slot holds and marks it changed.
					_menu.getSlots().get(0).set(_setstack);
					// broadcastChanges pushes the changed slot to the client while the screen is
					// open, so the new item shows without reopening.
					_player.containerMenu.broadcastChanges();
				}
			} else {
				// On a roll of 2, slot 0 gets WEI_LIAN_HUA_HEI_SHI_GU instead, through the same
				// pattern check, which repeats so the menu is bound again inside this branch.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_HEI_SHI_GU.get())).copy();
					_setstack.setCount(1);
					_menu.getSlots().get(0).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
		}
		// Slot 1 costs 540 and yields WEI_LIAN_HUA_GU_ZHU_GU or WEI_LIAN_HUA_XIONG_HAO_GU. The
		// balance seen here is what slot 0 left. Starting at 1000 with both slots empty, slot 0
		// takes 600 and leaves 400. Since 400 is below 540, no charge is made here, and the
		// balance stays 400.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) {
			// Every slot writes its price twice, once in the guard and once in the subtraction.
			// The two must match: a smaller guard would let the balance go below zero, and a
			// larger one would charge less than it checks for.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
					.copyTag().getDouble("元老蛊内元石数量") >= 540) {
				{
					String _tag = "元老蛊内元石数量";
					// Only one deduction happens per empty slot per call, so a balance of 1080
					// covers slots 0 and 1 together: 1080 - 600 = 480 is still below 540, so only
					// slot 0 is charged.
					double _value = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
							.copyTag().getDouble("元老蛊内元石数量") - 540;
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY), tag -> tag.putDouble(_tag, _value));
				}
			}
			// Each slot makes its own independent roll, so neighbouring slots can land on
			// different items in the same call.
			if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_GU_ZHU_GU.get())).copy();
					_setstack.setCount(1);
					// Slot 1 is set with the same replace-and-sync steps as slot 0; only the index
					// and the item differ.
					_menu.getSlots().get(1).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			} else {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_XIONG_HAO_GU.get())).copy();
					_setstack.setCount(1);
					_menu.getSlots().get(1).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
		}
		// Slot 2 charges 260 and offers WEILIANHUAYIZHUANYUMAOGU or
		// WEI_LIAN_HUA_HUANG_LUO_TIAN_NIU_GU. Continuing the example, a remaining 400 covers it
		// and drops to 140.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) {
			// The balance is read again from the slot stack rather than kept in a local. That way
			// a change made by an earlier slot in this call is always what the guard sees.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
					.copyTag().getDouble("元老蛊内元石数量") >= 260) {
				{
					String _tag = "元老蛊内元石数量";
					double _value = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
							.copyTag().getDouble("元老蛊内元石数量") - 260;
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY), tag -> tag.putDouble(_tag, _value));
				}
			}
			// An even split again between the two items listed for slot 2.
			if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = new ItemStack((VeldeniaModItems.WEILIANHUAYIZHUANYUMAOGU.get())).copy();
					_setstack.setCount(1);
					_menu.getSlots().get(2).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			} else {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_HUANG_LUO_TIAN_NIU_GU.get())).copy();
					_setstack.setCount(1);
					_menu.getSlots().get(2).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
		}
		// Slot 3 is priced at 180 and fills with WEI_LIAN_HUA_FAN_DAI_CAO_GU or
		// WEI_LIAN_HUA_JIU_NANG_HUA_GU. With 140 left from the example, the guard fails and the
		// balance is untouched.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) {
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
					.copyTag().getDouble("元老蛊内元石数量") >= 180) {
				{
					String _tag = "元老蛊内元石数量";
					double _value = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
							.copyTag().getDouble("元老蛊内元石数量") - 180;
					// Writing through the same slot stack means the menu's copy of the slot 24
					// item is the one that changes. The later slots and the final rename all read
					// that updated value.
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY), tag -> tag.putDouble(_tag, _value));
				}
			}
			if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_FAN_DAI_CAO_GU.get())).copy();
					_setstack.setCount(1);
					_menu.getSlots().get(3).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			} else {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_JIU_NANG_HUA_GU.get())).copy();
					_setstack.setCount(1);
					_menu.getSlots().get(3).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
		}
		// Slot 4 costs 250, the same price as slots 12 and 19, and yields
		// WEI_LIAN_HUA_JIANYING_GU_1 or WEI_LIAN_HUA_SHI_PI_GU.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) {
			// An exact match passes, because the guard uses >=: a balance of 250 pays for this
			// slot and leaves 0.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
					.copyTag().getDouble("元老蛊内元石数量") >= 250) {
				{
					String _tag = "元老蛊内元石数量";
					double _value = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
							.copyTag().getDouble("元老蛊内元石数量") - 250;
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY), tag -> tag.putDouble(_tag, _value));
				}
			}
			// A separate roll decides slot 4's item, unrelated to the rolls for slots before it.
			if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_JIANYING_GU_1.get())).copy();
					_setstack.setCount(1);
					_menu.getSlots().get(4).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			} else {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_SHI_PI_GU.get())).copy();
					_setstack.setCount(1);
					_menu.getSlots().get(4).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
		}
		// Slot 5 charges 320, as slot 9 does, and places WEI_LIANSHENGLIAN_GU or
		// WEI_LIAN_HUA_TIE_PI_GU.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) {
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
					.copyTag().getDouble("元老蛊内元石数量") >= 320) {
				{
					String _tag = "元老蛊内元石数量";
					double _value = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
							.copyTag().getDouble("元老蛊内元石数量") - 320;
					// The tag is only ever written with putDouble, so later reads with getDouble
					// find the type they expect.
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY), tag -> tag.putDouble(_tag, _value));
				}
			}
			if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = new ItemStack((VeldeniaModItems.WEI_LIANSHENGLIAN_GU.get())).copy();
					_setstack.setCount(1);
					_menu.getSlots().get(5).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			} else {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_TIE_PI_GU.get())).copy();
					_setstack.setCount(1);
					_menu.getSlots().get(5).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
		}
		// Slot 6 is one of the dearer places at 580, with WEI_LIAN_HUA_YU_LIN_GU or
		// WEI_LIAN_HUA_JIU_CHONG as its stock.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) {
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
					.copyTag().getDouble("元老蛊内元石数量") >= 580) {
				{
					String _tag = "元老蛊内元石数量";
					double _value = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
							.copyTag().getDouble("元老蛊内元石数量") - 580;
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY), tag -> tag.putDouble(_tag, _value));
				}
			}
			// Half the time slot 6 gets WEI_LIAN_HUA_YU_LIN_GU, otherwise WEI_LIAN_HUA_JIU_CHONG.
			if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_YU_LIN_GU.get())).copy();
					_setstack.setCount(1);
					_menu.getSlots().get(6).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			} else {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_JIU_CHONG.get())).copy();
					_setstack.setCount(1);
					_menu.getSlots().get(6).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
		}
		// Slot 7 has the lowest price of all slots, 50, and places WEI_LIAN_HUA_SHENG_JI_YE or
		// WEI_LIANFULIAN_GU. Even a nearly spent balance such as 60 still pays for it, leaving 10.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) {
			// The guard never lets a deduction take the balance below zero. A balance that starts
			// at zero or above therefore stays at zero or above after this method.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
					.copyTag().getDouble("元老蛊内元石数量") >= 50) {
				{
					String _tag = "元老蛊内元石数量";
					double _value = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
							.copyTag().getDouble("元老蛊内元石数量") - 50;
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY), tag -> tag.putDouble(_tag, _value));
				}
			}
			if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_SHENG_JI_YE.get())).copy();
					_setstack.setCount(1);
					_menu.getSlots().get(7).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			} else {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = new ItemStack((VeldeniaModItems.WEI_LIANFULIAN_GU.get())).copy();
					_setstack.setCount(1);
					_menu.getSlots().get(7).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
		}
		// Slot 8 costs 350, like slots 11 and 21, and offers W_WEI_LIAN_HU_YING_SHI_GU or
		// WEI_LIAN_HUA_QING_FENG_LUN_GU.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(8).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) {
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
					.copyTag().getDouble("元老蛊内元石数量") >= 350) {
				{
					String _tag = "元老蛊内元石数量";
					double _value = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
							.copyTag().getDouble("元老蛊内元石数量") - 350;
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY), tag -> tag.putDouble(_tag, _value));
				}
			}
			// The same coin flip as the other two-item slots picks between slot 8's pair.
			if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = new ItemStack((VeldeniaModItems.W_WEI_LIAN_HU_YING_SHI_GU.get())).copy();
					_setstack.setCount(1);
					_menu.getSlots().get(8).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			} else {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_QING_FENG_LUN_GU.get())).copy();
					_setstack.setCount(1);
					_menu.getSlots().get(8).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
		}
		// Slot 9 charges 320 and fills with WEI_LIAN_HUA_HUO_GU or WEI_LIAN_HUA_CHOU_PI_FEI_CHONG.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(9).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) {
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
					.copyTag().getDouble("元老蛊内元石数量") >= 320) {
				{
					String _tag = "元老蛊内元石数量";
					double _value = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
							.copyTag().getDouble("元老蛊内元石数量") - 320;
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY), tag -> tag.putDouble(_tag, _value));
				}
			}
			// The two possible items for slot 9 are equally likely.
			if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_HUO_GU.get())).copy();
					_setstack.setCount(1);
					_menu.getSlots().get(9).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			} else {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_CHOU_PI_FEI_CHONG.get())).copy();
					_setstack.setCount(1);
					_menu.getSlots().get(9).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
		}
		// Slot 10 costs 180 and places WEILIANHUAXIAOGUANGGU or WEI_LIAN_HUA_SHUI_GUANG_GU.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) {
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
					.copyTag().getDouble("元老蛊内元石数量") >= 180) {
				{
					String _tag = "元老蛊内元石数量";
					double _value = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
							.copyTag().getDouble("元老蛊内元石数量") - 180;
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY), tag -> tag.putDouble(_tag, _value));
				}
			}
			// A new roll here as well; results from earlier slots have no bearing on it.
			if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = new ItemStack((VeldeniaModItems.WEILIANHUAXIAOGUANGGU.get())).copy();
					_setstack.setCount(1);
					_menu.getSlots().get(10).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			} else {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_SHUI_GUANG_GU.get())).copy();
					_setstack.setCount(1);
					_menu.getSlots().get(10).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
		}
		// Slot 11 is priced at 350, with WEI_LIAN_HUA_SHUI_JIAN_GU or WEI_LIAN_HUA_YUE_GUANG_GU.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(11).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) {
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
					.copyTag().getDouble("元老蛊内元石数量") >= 350) {
				{
					String _tag = "元老蛊内元石数量";
					double _value = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
							.copyTag().getDouble("元老蛊内元石数量") - 350;
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY), tag -> tag.putDouble(_tag, _value));
				}
			}
			// A roll of 1 gives WEI_LIAN_HUA_SHUI_JIAN_GU, and a roll of 2 gives
			// WEI_LIAN_HUA_YUE_GUANG_GU.
			if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_SHUI_JIAN_GU.get())).copy();
					_setstack.setCount(1);
					_menu.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			} else {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_YUE_GUANG_GU.get())).copy();
					_setstack.setCount(1);
					_menu.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
		}
		// Slot 12 charges 250 and offers WEI_LIAN_HUA_XING_BAN_DIAN_GU or WEI_LIAN_HUA_HUO_YOU_GU.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(12).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) {
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
					.copyTag().getDouble("元老蛊内元石数量") >= 250) {
				{
					String _tag = "元老蛊内元石数量";
					double _value = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
							.copyTag().getDouble("元老蛊内元石数量") - 250;
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY), tag -> tag.putDouble(_tag, _value));
				}
			}
			// The even split between slot 12's two items.
			if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_XING_BAN_DIAN_GU.get())).copy();
					_setstack.setCount(1);
					_menu.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			} else {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_HUO_YOU_GU.get())).copy();
					_setstack.setCount(1);
					_menu.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
		}
		// Slot 13 costs 310 and places WEILIANHUASUTAIGU or WEI_LIAN_HUA_CUN_GUANG_YIN.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(13).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) {
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
					.copyTag().getDouble("元老蛊内元石数量") >= 310) {
				{
					String _tag = "元老蛊内元石数量";
					double _value = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
							.copyTag().getDouble("元老蛊内元石数量") - 310;
					// Fractional balances pass through unchanged. For example, 310.75 minus 310
					// leaves 0.75 stored under the key.
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY), tag -> tag.putDouble(_tag, _value));
				}
			}
			if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = new ItemStack((VeldeniaModItems.WEILIANHUASUTAIGU.get())).copy();
					_setstack.setCount(1);
					_menu.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			} else {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_CUN_GUANG_YIN.get())).copy();
					_setstack.setCount(1);
					_menu.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
		}
		// Slot 14 is priced at 300, as are slots 20 and 23, and fills with WEILIANHUADIANLIUGU or
		// WEILIANHUAXINGGUANGGU.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(14).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) {
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
					.copyTag().getDouble("元老蛊内元石数量") >= 300) {
				{
					String _tag = "元老蛊内元石数量";
					double _value = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
							.copyTag().getDouble("元老蛊内元石数量") - 300;
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY), tag -> tag.putDouble(_tag, _value));
				}
			}
			// Half the time WEILIANHUADIANLIUGU, otherwise WEILIANHUAXINGGUANGGU.
			if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = new ItemStack((VeldeniaModItems.WEILIANHUADIANLIUGU.get())).copy();
					_setstack.setCount(1);
					_menu.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			} else {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = new ItemStack((VeldeniaModItems.WEILIANHUAXINGGUANGGU.get())).copy();
					_setstack.setCount(1);
					_menu.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
		}
		// Slot 15 charges 180 and yields WEI_LIAN_HUA_CHOU_PI_GU or WEI_LIAN_HUA_YUAN_LAO_GU_1.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(15).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) {
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
					.copyTag().getDouble("元老蛊内元石数量") >= 180) {
				{
					String _tag = "元老蛊内元石数量";
					double _value = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
							.copyTag().getDouble("元老蛊内元石数量") - 180;
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY), tag -> tag.putDouble(_tag, _value));
				}
			}
			// The roll for slot 15 uses the same inclusive 1-to-2 range as the others.
			if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_CHOU_PI_GU.get())).copy();
					_setstack.setCount(1);
					_menu.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			} else {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_YUAN_LAO_GU_1.get())).copy();
					_setstack.setCount(1);
					_menu.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
		}
		// Slot 16 costs 270 and places WEI_SHAO_HUA_DAN_QIAO_HUO_TAN_GU or
		// WEI_LIAN_HUA_LING_XIAN_GU.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(16).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) {
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
					.copyTag().getDouble("元老蛊内元石数量") >= 270) {
				{
					String _tag = "元老蛊内元石数量";
					double _value = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
							.copyTag().getDouble("元老蛊内元石数量") - 270;
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY), tag -> tag.putDouble(_tag, _value));
				}
			}
			// The two items for slot 16 come up equally often.
			if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = new ItemStack((VeldeniaModItems.WEI_SHAO_HUA_DAN_QIAO_HUO_TAN_GU.get())).copy();
					_setstack.setCount(1);
					_menu.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			} else {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_LING_XIAN_GU.get())).copy();
					_setstack.setCount(1);
					_menu.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
		}
		// Slot 17 is by far the dearest at 2000. Refilling all 24 slots in one call with enough
		// balance costs 9090 in total, and this slot is more than a fifth of that.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(17).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) {
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
					.copyTag().getDouble("元老蛊内元石数量") >= 2000) {
				{
					String _tag = "元老蛊内元石数量";
					double _value = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
							.copyTag().getDouble("元老蛊内元石数量") - 2000;
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY), tag -> tag.putDouble(_tag, _value));
				}
			}
			{
				// Slot 17 has no roll: it always receives WEI_LIAN_HUA_QING_TONG_SHE_LI_GU when
				// empty.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_QING_TONG_SHE_LI_GU.get())).copy();
					_setstack.setCount(1);
					_menu.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
		}
		// Slot 18 costs 200 and offers WEI_LIAN_HUA_YU_JUN_GU or WEI_LIAN_HUA_YU_LING_GU. Its
		// structure differs from earlier slots by a nested check in the second branch.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(18).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) {
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
					.copyTag().getDouble("元老蛊内元石数量") >= 200) {
				{
					String _tag = "元老蛊内元石数量";
					double _value = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
							.copyTag().getDouble("元老蛊内元石数量") - 200;
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY), tag -> tag.putDouble(_tag, _value));
				}
			}
			// The outer roll splits evenly between the first item and the nested branch.
			if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_YU_JUN_GU.get())).copy();
					_setstack.setCount(1);
					_menu.getSlots().get(18).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			} else {
				// With both bounds at 1, Mth.nextInt can only return 1, so this inner check always
				// passes. A roll of 2 above therefore always places WEI_LIAN_HUA_YU_LING_GU.
				if (Mth.nextInt(RandomSource.create(), 1, 1) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_YU_LING_GU.get())).copy();
						_setstack.setCount(1);
						_menu.getSlots().get(18).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
		}
		// Slot 19 charges 250 and fills with WEI_LIAN_HUA_YU_LANG_GU or YU_QUAN_GU.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(19).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) {
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
					.copyTag().getDouble("元老蛊内元石数量") >= 250) {
				{
					String _tag = "元老蛊内元石数量";
					double _value = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
							.copyTag().getDouble("元老蛊内元石数量") - 250;
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY), tag -> tag.putDouble(_tag, _value));
				}
			}
			if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_YU_LANG_GU.get())).copy();
					_setstack.setCount(1);
					_menu.getSlots().get(19).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			} else {
				// The same single-value range as in slot 18, so YU_QUAN_GU is placed whenever the
				// outer roll was 2.
				if (Mth.nextInt(RandomSource.create(), 1, 1) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = new ItemStack((VeldeniaModItems.YU_QUAN_GU.get())).copy();
						_setstack.setCount(1);
						_menu.getSlots().get(19).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
		}
		// Slot 20 costs 300 and places WEI_LIAN_HUA_YU_XIONG_GU or WEI_LIAN_HUA_SHOU_XIE_QING.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(20).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) {
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
					.copyTag().getDouble("元老蛊内元石数量") >= 300) {
				{
					String _tag = "元老蛊内元石数量";
					double _value = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
							.copyTag().getDouble("元老蛊内元石数量") - 300;
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY), tag -> tag.putDouble(_tag, _value));
				}
			}
			if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_YU_XIONG_GU.get())).copy();
					_setstack.setCount(1);
					_menu.getSlots().get(20).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			} else {
				// A range of 1 to 1 always yields 1; the second item lands here on every outer
				// roll of 2.
				if (Mth.nextInt(RandomSource.create(), 1, 1) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_SHOU_XIE_QING.get())).copy();
						_setstack.setCount(1);
						_menu.getSlots().get(20).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
		}
		// Slot 21 is priced at 350, with WEI_LIAN_HUA_YU_SHOU_LING_GU or WEI_LIAN_HUA_JUN_HAO_GU.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(21).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) {
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
					.copyTag().getDouble("元老蛊内元石数量") >= 350) {
				{
					String _tag = "元老蛊内元石数量";
					double _value = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
							.copyTag().getDouble("元老蛊内元石数量") - 350;
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY), tag -> tag.putDouble(_tag, _value));
				}
			}
			if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_YU_SHOU_LING_GU.get())).copy();
					_setstack.setCount(1);
					_menu.getSlots().get(21).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			} else {
				// The inner draw is fixed at 1, so the choice for slot 21 rests on the outer roll
				// alone, half and half.
				if (Mth.nextInt(RandomSource.create(), 1, 1) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_JUN_HAO_GU.get())).copy();
						_setstack.setCount(1);
						_menu.getSlots().get(21).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
		}
		// Slot 22 costs 400 and offers WEI_LIAN_HUA_XIONG_SHOU_YIN_XIE_GU or WEI_LIAN_HUA_HU_GU.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(22).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) {
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
					.copyTag().getDouble("元老蛊内元石数量") >= 400) {
				{
					String _tag = "元老蛊内元石数量";
					double _value = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
							.copyTag().getDouble("元老蛊内元石数量") - 400;
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY), tag -> tag.putDouble(_tag, _value));
				}
			}
			if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_XIONG_SHOU_YIN_XIE_GU.get())).copy();
					_setstack.setCount(1);
					_menu.getSlots().get(22).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			} else {
				// The same always-true inner check, so WEI_LIAN_HUA_HU_GU is placed on every outer
				// roll of 2.
				if (Mth.nextInt(RandomSource.create(), 1, 1) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_HU_GU.get())).copy();
						_setstack.setCount(1);
						_menu.getSlots().get(22).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
		}
		// Slot 23 is the last shop place, at 300, with WEI_LIAN_HUA_GU_QIANG_GU or
		// WEILIANHUAKONGSUOGU. After it, the method replaces the slot 24 item's custom name: the
		// placeholder in a fixed label becomes the balance formatted with "##.##". A balance of
		// 400.0 shows as 400, and 400.5 as 400.5. The name is refreshed on every call, even when
		// no slot was empty.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(23).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) {
			// Checks against the balance after all 23 earlier slots. This is the value the final
			// name will show, unless this last charge lowers it further.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
					.copyTag().getDouble("元老蛊内元石数量") >= 300) {
				{
					String _tag = "元老蛊内元石数量";
					double _value = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
							.copyTag().getDouble("元老蛊内元石数量") - 300;
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY), tag -> tag.putDouble(_tag, _value));
				}
			}
			if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_GU_QIANG_GU.get())).copy();
					_setstack.setCount(1);
					_menu.getSlots().get(23).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			} else {
				// As with slots 18 to 22, the nested range of 1 to 1 makes this test always
				// succeed, so WEILIANHUAKONGSUOGU follows every outer roll of 2.
				if (Mth.nextInt(RandomSource.create(), 1, 1) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = new ItemStack((VeldeniaModItems.WEILIANHUAKONGSUOGU.get())).copy();
						_setstack.setCount(1);
						_menu.getSlots().get(23).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
		}
		(((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get((9 + 15)).getItem() : ItemStack.EMPTY)))
				.set(DataComponents.CUSTOM_NAME, Component.literal(("\u5143\u8001\u86ca (\u5143\u77f3\u6570\u91cf:***)").replace("***", new java.text.DecimalFormat("##.##").format((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get((9 + 15)).getItem()
						: ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("元老蛊内元石数量")))));
	}
}
