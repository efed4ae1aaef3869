/*
 * Restocks a shop display held in the player's open mod menu: each of slots 0 to 23 that is empty
 * gets one item, picked from a small pool for that slot by Mth.nextInt rolls. Each slot has a
 * fixed price, and that price is taken off a double balance stored under a custom-data key on the
 * item in slot 24 whenever the balance covers it. The blocks run in slot order, and each one reads
 * slot 24 again, so a charge made for an earlier slot lowers the balance that later slots see.
 * Every slot write is followed by broadcastChanges. The last step rewrites the slot 24 item's
 * custom name to show the remaining balance. The open menu must be a VeldeniaModMenus.MenuAccessor
 * with at least 25 slots, because index 24 is read.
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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.block.Blocks;

/**
 * Has no fields and only the static execute method, so no state survives between calls. Every
 * input is read from the player's open container menu at the moment of the call.
 */
public class ShanzhuanshangdianmeishimeikegengxinshiProcedure {
	/**
	 * Anything other than a player with a VeldeniaModMenus.MenuAccessor menu passes through every
	 * block without changing slots 0 to 23. For such an entity the slot reads give ItemStack.EMPTY
	 * and the balance reads give 0.0, so no price check passes. Every slot write is also guarded
	 * by the same instanceof pattern, so none of them runs.
	 */
	public static void execute(Entity entity) {
		// A null entity returns before any slot is read, so nothing is charged, no slot is filled
		// and the slot 24 name is left as it was.
		if (entity == null)
			return;
		// Each empty slot 0-23 is restocked; when the stone count stored on the slot 24 item is high enough, that slot's amount is subtracted from it.
		if ((entity instanceof Player _plrCldRem0 && _plrCldRem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem0
				? _menuRem0.getSlots().get(0).getItem()
				: ItemStack.EMPTY)
				.getItem() == Blocks.AIR.asItem()) {
			// Reads the balance from the custom data on the slot 24 item. getOrDefault falls back
			// to CustomData.EMPTY, and getDouble gives 0.0 for a missing key, so an item without
			// the balance entry never passes any price check. The comparison is inclusive: a
			// balance of exactly 30000 is charged and drops to 0.
			if ((((entity instanceof Player _plrCldRem1 && _plrCldRem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem1
					? _menuRem1.getSlots().get(24).getItem()
					: ItemStack.EMPTY)
					.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))).copyTag().getDouble("\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF") >= 30000) {
				// The key is put in a local so that the lambda passed to CustomData.update can
				// capture it, because a lambda may only use effectively final locals. The key text
				// is the same string literal that the checks read.
				String tagName = "\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF";
				// The new balance is worked out before the update, so the lambda only writes a
				// fixed number. For example, a stored 45000 becomes 15000. Because the subtraction
				// runs only when the balance is at least the price, a balance that starts at zero
				// or above never goes below zero.
				double tagValue = ((((entity instanceof Player _plrCldRem2 && _plrCldRem2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem2
						? _menuRem2.getSlots().get(24).getItem()
						: ItemStack.EMPTY)
						.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))).copyTag().getDouble("\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF") - 30000);
				// CustomData.update takes a copy of the stack's stored tag, runs the putDouble on
				// that copy, and stores the result back on the slot 24 stack. Only the balance
				// entry is overwritten, and any other keys in the same tag stay as they were.
				CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plrCldRem110
						&& _plrCldRem110.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem110
								? _menuRem110.getSlots().get(24).getItem()
								: ItemStack.EMPTY),
						_tag -> _tag.putDouble(tagName, tagValue));
			}
			// The fill below sits outside the balance check, so whether slot 0 is filled does not
			// depend on whether the 30000 was charged. The instanceof guard only matters for a
			// non-player caller, which reaches this point because ItemStack.EMPTY reports air.
			if (entity instanceof Player _plr19 && _plr19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu19) {
				// Slot 0 has a pool of one item, so no random roll is made here. A new stack is
				// built, copied and set to a count of 1 before it is placed.
				ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_BAI_YIN_SHE_LI_GU.get()))).copy();
				_setstack.setCount(1);
				// Slot.set replaces the content of the server-side slot. The broadcastChanges call
				// that follows sends the changed slot to the client, so an open screen shows the
				// new item.
				_menu19.getSlots().get(0).set(_setstack);
				_plr19.containerMenu.broadcastChanges();
			}
		}
		// Slot 1 is handled like slot 0 but charges 18000. This block runs after slot 0's, so the
		// balance it reads already has any 30000 charge removed.
		if ((entity instanceof Player _plrCldRem8 && _plrCldRem8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem8
				? _menuRem8.getSlots().get(1).getItem()
				: ItemStack.EMPTY)
				.getItem() == Blocks.AIR.asItem()) {
			// Worked case: start with 40000 and with slots 0 and 1 both empty. Slot 0 takes 30000,
			// leaving 10000. That is below 18000, so this check fails, and slot 1 is still filled
			// but nothing is charged for it.
			if ((((entity instanceof Player _plrCldRem9 && _plrCldRem9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem9
					? _menuRem9.getSlots().get(24).getItem()
					: ItemStack.EMPTY)
					.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))).copyTag().getDouble("\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF") >= 18000) {
				String tagName = "\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF";
				// Reads slot 24 again rather than reusing the value from the check. Nothing runs
				// between the two reads, so both see the same balance, and the subtraction matches
				// what the check approved.
				double tagValue = ((((entity instanceof Player _plrCldRem10 && _plrCldRem10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem10
						? _menuRem10.getSlots().get(24).getItem()
						: ItemStack.EMPTY)
						.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))).copyTag().getDouble("\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF") - 18000);
				// Writes the reduced balance back onto the slot 24 stack, so the slot 2 block that
				// comes next reads the lowered figure.
				CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plrCldRem170
						&& _plrCldRem170.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem170
								? _menuRem170.getSlots().get(24).getItem()
								: ItemStack.EMPTY),
						_tag -> _tag.putDouble(tagName, tagValue));
			}
			// Mth.nextInt(random, 1, 2) gives 1 or 2 with equal odds, so each of the two items
			// goes into slot 1 half of the time. RandomSource.create() makes a new source for
			// every roll, so no random state is carried between rolls, slots or calls.
			if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				if (entity instanceof Player _plr36 && _plr36.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu36) {
					// This item also appears in the slot 14 pool, so the same item can show in
					// both slots at once.
					ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_QI_XIANG_JIU_CHONG.get()))).copy();
					_setstack.setCount(1);
					_menu36.getSlots().get(1).set(_setstack);
					_plr36.containerMenu.broadcastChanges();
				}
			} else {
				if (entity instanceof Player _plr42 && _plr42.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu42) {
					ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_HU_GU_3.get()))).copy();
					_setstack.setCount(1);
					_menu42.getSlots().get(1).set(_setstack);
					_plr42.containerMenu.broadcastChanges();
				}
			}
		}
		// Slot 2 charges 14000, the same price as slot 16. A slot that already holds an item is
		// skipped completely: no charge, no roll and no write.
		if ((entity instanceof Player _plrCldRem15 && _plrCldRem15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem15 ? _menuRem15.getSlots().get(2).getItem() : ItemStack.EMPTY)
				.getItem() == Blocks.AIR.asItem()) {
			// The balance is a double and prices are subtracted without rounding. A balance of
			// 14000.5 therefore passes this check and leaves 0.5.
			if ((((entity instanceof Player _plrCldRem16 && _plrCldRem16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem16
					? _menuRem16.getSlots().get(24).getItem()
					: ItemStack.EMPTY)
					.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))).copyTag().getDouble("\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF") >= 14000) {
				String tagName = "\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF";
				double tagValue = ((((entity instanceof Player _plrCldRem17 && _plrCldRem17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem17
						? _menuRem17.getSlots().get(24).getItem()
						: ItemStack.EMPTY)
						.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))).copyTag().getDouble("\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF") - 14000);
				CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plrCldRem179
						&& _plrCldRem179.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem179
								? _menuRem179.getSlots().get(24).getItem()
								: ItemStack.EMPTY),
						_tag -> _tag.putDouble(tagName, tagValue));
			}
			// On a roll of 1, slot 2 gets the first item. Otherwise the branch below runs.
			if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				if (entity instanceof Player _plr53 && _plr53.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu53) {
					ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEILIANHUAGUIQIGU.get()))).copy();
					_setstack.setCount(1);
					_menu53.getSlots().get(2).set(_setstack);
					_plr53.containerMenu.broadcastChanges();
				}
			} else {
				// When both bounds are equal, Mth.nextInt returns the lower bound without drawing,
				// so this test is always true. The else path therefore always gives
				// WEI_LIAN_HUA_TIE_GU_GU, and each of the two items has odds of 1 in 2.
				if (Mth.nextInt(RandomSource.create(), 1, 1) == 1) {
					if (entity instanceof Player _plr59 && _plr59.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu59) {
						ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_TIE_GU_GU.get()))).copy();
						_setstack.setCount(1);
						_menu59.getSlots().get(2).set(_setstack);
						_plr59.containerMenu.broadcastChanges();
					}
				}
			}
		}
		// Slot 3 charges 12000, the same as slot 18, and picks from a pool of three items using
		// two nested rolls.
		if ((entity instanceof Player _plrCldRem22 && _plrCldRem22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem22 ? _menuRem22.getSlots().get(3).getItem() : ItemStack.EMPTY)
				.getItem() == Blocks.AIR.asItem()) {
			// Worked case: start with 62000 and with slots 0 to 3 empty. The charges take it to
			// 32000, then 14000, then 0. This check then fails, and slot 3 is filled without a
			// charge.
			if ((((entity instanceof Player _plrCldRem23 && _plrCldRem23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem23
					? _menuRem23.getSlots().get(24).getItem()
					: ItemStack.EMPTY)
					.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))).copyTag().getDouble("\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF") >= 12000) {
				String tagName = "\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF";
				double tagValue = ((((entity instanceof Player _plrCldRem24 && _plrCldRem24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem24
						? _menuRem24.getSlots().get(24).getItem()
						: ItemStack.EMPTY)
						.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))).copyTag().getDouble("\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF") - 12000);
				CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plrCldRem188
						&& _plrCldRem188.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem188
								? _menuRem188.getSlots().get(24).getItem()
								: ItemStack.EMPTY),
						_tag -> _tag.putDouble(tagName, tagValue));
			}
			// A roll from 1 to 4 gives the first item with odds of 1 in 4. The other 3 in 4 go to
			// a second 1-or-2 roll, so each of the last two items comes out with odds of 3 in 8
			// (3/4 times 1/2). The three odds add up to 1.
			if (Mth.nextInt(RandomSource.create(), 1, 4) == 1) {
				if (entity instanceof Player _plr73 && _plr73.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu73) {
					ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_RONG_YAN_ZHA_LIE_GU.get()))).copy();
					_setstack.setCount(1);
					_menu73.getSlots().get(3).set(_setstack);
					_plr73.containerMenu.broadcastChanges();
				}
			} else {
				// This second roll is made only after the first roll missed, so its even split
				// applies to the remaining 3/4 and not to the whole.
				if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
					if (entity instanceof Player _plr79 && _plr79.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu79) {
						ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEI_LIAN_HUAFEN_JIAN_GU.get()))).copy();
						_setstack.setCount(1);
						_menu79.getSlots().get(3).set(_setstack);
						_plr79.containerMenu.broadcastChanges();
					}
				} else {
					if (entity instanceof Player _plr85 && _plr85.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu85) {
						ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_ZHA_LEI_GU.get()))).copy();
						_setstack.setCount(1);
						_menu85.getSlots().get(3).set(_setstack);
						_plr85.containerMenu.broadcastChanges();
					}
				}
			}
		}
		// Slot 4 charges 10000, the same as slot 20. From here to slot 13 the price falls by 500
		// per slot, down to 5500.
		if ((entity instanceof Player _plrCldRem29 && _plrCldRem29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem29 ? _menuRem29.getSlots().get(4).getItem() : ItemStack.EMPTY)
				.getItem() == Blocks.AIR.asItem()) {
			// Worked case: with 10000 left after the earlier blocks, this check passes on the
			// inclusive comparison. The balance ends at 0, and every later price check fails on
			// this call.
			if ((((entity instanceof Player _plrCldRem30 && _plrCldRem30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem30
					? _menuRem30.getSlots().get(24).getItem()
					: ItemStack.EMPTY)
					.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))).copyTag().getDouble("\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF") >= 10000) {
				String tagName = "\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF";
				double tagValue = ((((entity instanceof Player _plrCldRem31 && _plrCldRem31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem31
						? _menuRem31.getSlots().get(24).getItem()
						: ItemStack.EMPTY)
						.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))).copyTag().getDouble("\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF") - 10000);
				CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plrCldRem197
						&& _plrCldRem197.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem197
								? _menuRem197.getSlots().get(24).getItem()
								: ItemStack.EMPTY),
						_tag -> _tag.putDouble(tagName, tagValue));
			}
			// Uses the same split as slot 3: 1 in 4 for the first item, and 3 in 8 for each of the
			// other two.
			if (Mth.nextInt(RandomSource.create(), 1, 4) == 1) {
				if (entity instanceof Player _plr107 && _plr107.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu107) {
					ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_ROU_BAI_GU.get()))).copy();
					_setstack.setCount(1);
					_menu107.getSlots().get(4).set(_setstack);
					_plr107.containerMenu.broadcastChanges();
				}
			} else {
				if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
					if (entity instanceof Player _plr113 && _plr113.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu113) {
						ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEILIANHUAFENGRENGU.get()))).copy();
						_setstack.setCount(1);
						_menu113.getSlots().get(4).set(_setstack);
						_plr113.containerMenu.broadcastChanges();
					}
				} else {
					if (entity instanceof Player _plr119 && _plr119.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu119) {
						ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEILIANHUAJIUXINGGU.get()))).copy();
						_setstack.setCount(1);
						_menu119.getSlots().get(4).set(_setstack);
						_plr119.containerMenu.broadcastChanges();
					}
				}
			}
		}
		// Slot 5 charges 9500. When slot 5 already holds an item, the balance passes to slot 6
		// unchanged.
		if ((entity instanceof Player _plrCldRem36 && _plrCldRem36.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem36 ? _menuRem36.getSlots().get(5).getItem() : ItemStack.EMPTY)
				.getItem() == Blocks.AIR.asItem()) {
			// Worked case: with 9499.99 left, the check fails because the balance is compared as a
			// double with no rounding, and the slot is still filled.
			if ((((entity instanceof Player _plrCldRem37 && _plrCldRem37.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem37
					? _menuRem37.getSlots().get(24).getItem()
					: ItemStack.EMPTY)
					.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))).copyTag().getDouble("\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF") >= 9500) {
				String tagName = "\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF";
				double tagValue = ((((entity instanceof Player _plrCldRem38 && _plrCldRem38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem38
						? _menuRem38.getSlots().get(24).getItem()
						: ItemStack.EMPTY)
						.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))).copyTag().getDouble("\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF") - 9500);
				CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plrCldRem206
						&& _plrCldRem206.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem206
								? _menuRem206.getSlots().get(24).getItem()
								: ItemStack.EMPTY),
						_tag -> _tag.putDouble(tagName, tagValue));
			}
			// First item with odds of 1 in 4, the other two with odds of 3 in 8 each.
			if (Mth.nextInt(RandomSource.create(), 1, 4) == 1) {
				if (entity instanceof Player _plr141 && _plr141.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu141) {
					ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_DAO_GUANG_GU.get()))).copy();
					_setstack.setCount(1);
					_menu141.getSlots().get(5).set(_setstack);
					_plr141.containerMenu.broadcastChanges();
				}
			} else {
				if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
					if (entity instanceof Player _plr147 && _plr147.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu147) {
						ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEILIANHUAJIEDANGU.get()))).copy();
						_setstack.setCount(1);
						_menu147.getSlots().get(5).set(_setstack);
						_plr147.containerMenu.broadcastChanges();
					}
				} else {
					if (entity instanceof Player _plr153 && _plr153.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu153) {
						ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_JIAN_YING_GU.get()))).copy();
						_setstack.setCount(1);
						_menu153.getSlots().get(5).set(_setstack);
						_plr153.containerMenu.broadcastChanges();
					}
				}
			}
		}
		// Slot 6 charges 9000, the same as slot 21.
		if ((entity instanceof Player _plrCldRem43 && _plrCldRem43.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem43 ? _menuRem43.getSlots().get(6).getItem() : ItemStack.EMPTY)
				.getItem() == Blocks.AIR.asItem()) {
			if ((((entity instanceof Player _plrCldRem44 && _plrCldRem44.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem44
					? _menuRem44.getSlots().get(24).getItem()
					: ItemStack.EMPTY)
					.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))).copyTag().getDouble("\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF") >= 9000) {
				String tagName = "\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF";
				// Worked case: 12500 minus 9000 leaves 3500. That is below every later price,
				// because the lowest price in the whole method is 5500 at slot 13.
				double tagValue = ((((entity instanceof Player _plrCldRem45 && _plrCldRem45.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem45
						? _menuRem45.getSlots().get(24).getItem()
						: ItemStack.EMPTY)
						.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))).copyTag().getDouble("\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF") - 9000);
				CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plrCldRem215
						&& _plrCldRem215.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem215
								? _menuRem215.getSlots().get(24).getItem()
								: ItemStack.EMPTY),
						_tag -> _tag.putDouble(tagName, tagValue));
			}
			// Three-item pool split 1/4, 3/8, 3/8 by the nested rolls below.
			if (Mth.nextInt(RandomSource.create(), 1, 4) == 1) {
				if (entity instanceof Player _plr175 && _plr175.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu175) {
					ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_SHI_QIAO_GU.get()))).copy();
					_setstack.setCount(1);
					_menu175.getSlots().get(6).set(_setstack);
					_plr175.containerMenu.broadcastChanges();
				}
			} else {
				if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
					if (entity instanceof Player _plr181 && _plr181.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu181) {
						ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEILIANHUASUTAIGU_2.get()))).copy();
						_setstack.setCount(1);
						_menu181.getSlots().get(6).set(_setstack);
						_plr181.containerMenu.broadcastChanges();
					}
				} else {
					if (entity instanceof Player _plr187 && _plr187.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu187) {
						ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_ZI_LI_GENG_SHENG_GU_3.get()))).copy();
						_setstack.setCount(1);
						_menu187.getSlots().get(6).set(_setstack);
						_plr187.containerMenu.broadcastChanges();
					}
				}
			}
		}
		// Slot 7 charges 8500 and uses a three-level roll. The innermost roll has equal bounds.
		if ((entity instanceof Player _plrCldRem50 && _plrCldRem50.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem50 ? _menuRem50.getSlots().get(7).getItem() : ItemStack.EMPTY)
				.getItem() == Blocks.AIR.asItem()) {
			if ((((entity instanceof Player _plrCldRem51 && _plrCldRem51.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem51
					? _menuRem51.getSlots().get(24).getItem()
					: ItemStack.EMPTY)
					.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))).copyTag().getDouble("\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF") >= 8500) {
				String tagName = "\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF";
				double tagValue = ((((entity instanceof Player _plrCldRem52 && _plrCldRem52.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem52
						? _menuRem52.getSlots().get(24).getItem()
						: ItemStack.EMPTY)
						.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))).copyTag().getDouble("\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF") - 8500);
				CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plrCldRem224
						&& _plrCldRem224.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem224
								? _menuRem224.getSlots().get(24).getItem()
								: ItemStack.EMPTY),
						_tag -> _tag.putDouble(tagName, tagValue));
			}
			// The first item gets 1 roll in 4. The remaining 3/4 go to the 1-or-2 roll below.
			if (Mth.nextInt(RandomSource.create(), 1, 4) == 1) {
				if (entity instanceof Player _plr209 && _plr209.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu209) {
					ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_SHUANG_LIN_YUE_GU.get()))).copy();
					_setstack.setCount(1);
					_menu209.getSlots().get(7).set(_setstack);
					_plr209.containerMenu.broadcastChanges();
				}
			} else {
				if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
					if (entity instanceof Player _plr215 && _plr215.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu215) {
						ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_YUE_DU_GU.get()))).copy();
						_setstack.setCount(1);
						_menu215.getSlots().get(7).set(_setstack);
						_plr215.containerMenu.broadcastChanges();
					}
				} else {
					// This roll has bounds 1 and 1, so it always returns 1 and the third item is
					// always placed when this branch is reached. The split stays 1/4, 3/8, 3/8.
					if (Mth.nextInt(RandomSource.create(), 1, 1) == 1) {
						if (entity instanceof Player _plr221 && _plr221.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu221) {
							ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_HUAN_YING_YUE.get()))).copy();
							_setstack.setCount(1);
							_menu221.getSlots().get(7).set(_setstack);
							_plr221.containerMenu.broadcastChanges();
						}
					}
				}
			}
		}
		// Slot 8 charges 8000, the same as slot 22.
		if ((entity instanceof Player _plrCldRem57 && _plrCldRem57.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem57 ? _menuRem57.getSlots().get(8).getItem() : ItemStack.EMPTY)
				.getItem() == Blocks.AIR.asItem()) {
			if ((((entity instanceof Player _plrCldRem58 && _plrCldRem58.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem58
					? _menuRem58.getSlots().get(24).getItem()
					: ItemStack.EMPTY)
					.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))).copyTag().getDouble("\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF") >= 8000) {
				String tagName = "\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF";
				// Worked case: 8000 exactly becomes 0, because the check uses
				// greater-than-or-equal.
				double tagValue = ((((entity instanceof Player _plrCldRem59 && _plrCldRem59.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem59
						? _menuRem59.getSlots().get(24).getItem()
						: ItemStack.EMPTY)
						.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))).copyTag().getDouble("\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF") - 8000);
				CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plrCldRem233
						&& _plrCldRem233.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem233
								? _menuRem233.getSlots().get(24).getItem()
								: ItemStack.EMPTY),
						_tag -> _tag.putDouble(tagName, tagValue));
			}
			// First item with odds of 1 in 4; the other two each with odds of 3 in 8.
			if (Mth.nextInt(RandomSource.create(), 1, 4) == 1) {
				if (entity instanceof Player _plr243 && _plr243.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu243) {
					ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEI_LIAN_HUN_HUO_ZHUA_GU.get()))).copy();
					_setstack.setCount(1);
					_menu243.getSlots().get(8).set(_setstack);
					_plr243.containerMenu.broadcastChanges();
				}
			} else {
				if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
					if (entity instanceof Player _plr249 && _plr249.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu249) {
						ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_FEN_SHAO_GU.get()))).copy();
						_setstack.setCount(1);
						_menu249.getSlots().get(8).set(_setstack);
						_plr249.containerMenu.broadcastChanges();
					}
				} else {
					if (entity instanceof Player _plr255 && _plr255.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu255) {
						ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_LUO_XUAN_SHUI_JIAN_GU.get()))).copy();
						_setstack.setCount(1);
						_menu255.getSlots().get(8).set(_setstack);
						_plr255.containerMenu.broadcastChanges();
					}
				}
			}
		}
		// Slot 9 charges 7500.
		if ((entity instanceof Player _plrCldRem64 && _plrCldRem64.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem64 ? _menuRem64.getSlots().get(9).getItem() : ItemStack.EMPTY)
				.getItem() == Blocks.AIR.asItem()) {
			// Worked case: a balance of 7600 passes and leaves 100. A balance of 7400 fails, and
			// the slot is still filled without a charge.
			if ((((entity instanceof Player _plrCldRem65 && _plrCldRem65.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem65
					? _menuRem65.getSlots().get(24).getItem()
					: ItemStack.EMPTY)
					.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))).copyTag().getDouble("\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF") >= 7500) {
				String tagName = "\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF";
				double tagValue = ((((entity instanceof Player _plrCldRem66 && _plrCldRem66.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem66
						? _menuRem66.getSlots().get(24).getItem()
						: ItemStack.EMPTY)
						.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))).copyTag().getDouble("\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF") - 7500);
				CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plrCldRem242
						&& _plrCldRem242.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem242
								? _menuRem242.getSlots().get(24).getItem()
								: ItemStack.EMPTY),
						_tag -> _tag.putDouble(tagName, tagValue));
			}
			// The 1-in-4 roll picks the first item. Otherwise the nested rolls below decide.
			if (Mth.nextInt(RandomSource.create(), 1, 4) == 1) {
				if (entity instanceof Player _plr277 && _plr277.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu277) {
					ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_HUO_YAN_GU.get()))).copy();
					_setstack.setCount(1);
					_menu277.getSlots().get(9).set(_setstack);
					_plr277.containerMenu.broadcastChanges();
				}
			} else {
				if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
					if (entity instanceof Player _plr283 && _plr283.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu283) {
						ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_HENG_CHONG_GU.get()))).copy();
						_setstack.setCount(1);
						_menu283.getSlots().get(9).set(_setstack);
						_plr283.containerMenu.broadcastChanges();
					}
				} else {
					// The bounds are equal, so the test always holds. The third item gets the
					// whole remaining 3/8 share.
					if (Mth.nextInt(RandomSource.create(), 1, 1) == 1) {
						if (entity instanceof Player _plr289 && _plr289.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu289) {
							ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_JIN_JING_GU.get()))).copy();
							_setstack.setCount(1);
							_menu289.getSlots().get(9).set(_setstack);
							_plr289.containerMenu.broadcastChanges();
						}
					}
				}
			}
		}
		// Slot 10 charges 7000, the same as slot 23.
		if ((entity instanceof Player _plrCldRem71 && _plrCldRem71.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem71 ? _menuRem71.getSlots().get(10).getItem() : ItemStack.EMPTY)
				.getItem() == Blocks.AIR.asItem()) {
			if ((((entity instanceof Player _plrCldRem72 && _plrCldRem72.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem72
					? _menuRem72.getSlots().get(24).getItem()
					: ItemStack.EMPTY)
					.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))).copyTag().getDouble("\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF") >= 7000) {
				String tagName = "\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF";
				// Worked case: 20000 minus 7000 leaves 13000. The checks for slots 11 to 13 then
				// see 13000, provided those slots are empty and charged in turn.
				double tagValue = ((((entity instanceof Player _plrCldRem73 && _plrCldRem73.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem73
						? _menuRem73.getSlots().get(24).getItem()
						: ItemStack.EMPTY)
						.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))).copyTag().getDouble("\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF") - 7000);
				CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plrCldRem251
						&& _plrCldRem251.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem251
								? _menuRem251.getSlots().get(24).getItem()
								: ItemStack.EMPTY),
						_tag -> _tag.putDouble(tagName, tagValue));
			}
			// Same 1/4, 3/8, 3/8 split as the other three-item pools.
			if (Mth.nextInt(RandomSource.create(), 1, 4) == 1) {
				if (entity instanceof Player _plr311 && _plr311.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu311) {
					ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEILIANHUADIANYANGU.get()))).copy();
					_setstack.setCount(1);
					_menu311.getSlots().get(10).set(_setstack);
					_plr311.containerMenu.broadcastChanges();
				}
			} else {
				if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
					if (entity instanceof Player _plr317 && _plr317.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu317) {
						ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_SHUI_JIA_GU.get()))).copy();
						_setstack.setCount(1);
						_menu317.getSlots().get(10).set(_setstack);
						_plr317.containerMenu.broadcastChanges();
					}
				} else {
					if (entity instanceof Player _plr323 && _plr323.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu323) {
						ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEILIANHUALEIDUNGU.get()))).copy();
						_setstack.setCount(1);
						_menu323.getSlots().get(10).set(_setstack);
						_plr323.containerMenu.broadcastChanges();
					}
				}
			}
		}
		// Slot 11 charges 6500.
		if ((entity instanceof Player _plrCldRem78 && _plrCldRem78.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem78 ? _menuRem78.getSlots().get(11).getItem() : ItemStack.EMPTY)
				.getItem() == Blocks.AIR.asItem()) {
			if ((((entity instanceof Player _plrCldRem79 && _plrCldRem79.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem79
					? _menuRem79.getSlots().get(24).getItem()
					: ItemStack.EMPTY)
					.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))).copyTag().getDouble("\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF") >= 6500) {
				String tagName = "\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF";
				// Worked case: 13000 minus 6500 leaves 6500. That still covers slot 12's 6000 but
				// then leaves only 500 for slot 13.
				double tagValue = ((((entity instanceof Player _plrCldRem80 && _plrCldRem80.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem80
						? _menuRem80.getSlots().get(24).getItem()
						: ItemStack.EMPTY)
						.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))).copyTag().getDouble("\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF") - 6500);
				CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plrCldRem260
						&& _plrCldRem260.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem260
								? _menuRem260.getSlots().get(24).getItem()
								: ItemStack.EMPTY),
						_tag -> _tag.putDouble(tagName, tagValue));
			}
			// The first item has odds of 1 in 4. Items two and three each have odds of 3 in 8.
			if (Mth.nextInt(RandomSource.create(), 1, 4) == 1) {
				if (entity instanceof Player _plr345 && _plr345.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu345) {
					ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_BAI_YUN_GU.get()))).copy();
					_setstack.setCount(1);
					_menu345.getSlots().get(11).set(_setstack);
					_plr345.containerMenu.broadcastChanges();
				}
			} else {
				if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
					if (entity instanceof Player _plr351 && _plr351.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu351) {
						ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEI_LIANHUASHENGLIAN_GU_3.get()))).copy();
						_setstack.setCount(1);
						_menu351.getSlots().get(11).set(_setstack);
						_plr351.containerMenu.broadcastChanges();
					}
				} else {
					if (entity instanceof Player _plr357 && _plr357.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu357) {
						ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_YIN_YUN_GU.get()))).copy();
						_setstack.setCount(1);
						_menu357.getSlots().get(11).set(_setstack);
						_plr357.containerMenu.broadcastChanges();
					}
				}
			}
		}
		// Slot 12 charges 6000.
		if ((entity instanceof Player _plrCldRem85 && _plrCldRem85.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem85 ? _menuRem85.getSlots().get(12).getItem() : ItemStack.EMPTY)
				.getItem() == Blocks.AIR.asItem()) {
			// Worked case: 6500 passes and leaves 500. That is below slot 13's 5500 and below
			// every price from slot 14 on.
			if ((((entity instanceof Player _plrCldRem86 && _plrCldRem86.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem86
					? _menuRem86.getSlots().get(24).getItem()
					: ItemStack.EMPTY)
					.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))).copyTag().getDouble("\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF") >= 6000) {
				String tagName = "\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF";
				double tagValue = ((((entity instanceof Player _plrCldRem87 && _plrCldRem87.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem87
						? _menuRem87.getSlots().get(24).getItem()
						: ItemStack.EMPTY)
						.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))).copyTag().getDouble("\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF") - 6000);
				CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plrCldRem269
						&& _plrCldRem269.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem269
								? _menuRem269.getSlots().get(24).getItem()
								: ItemStack.EMPTY),
						_tag -> _tag.putDouble(tagName, tagValue));
			}
			// 1-in-4 roll for the first item, then an even split of the rest.
			if (Mth.nextInt(RandomSource.create(), 1, 4) == 1) {
				if (entity instanceof Player _plr379 && _plr379.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu379) {
					ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_LE_GU_DUN.get()))).copy();
					_setstack.setCount(1);
					_menu379.getSlots().get(12).set(_setstack);
					_plr379.containerMenu.broadcastChanges();
				}
			} else {
				if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
					if (entity instanceof Player _plr385 && _plr385.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu385) {
						ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_LING_GUANG_YI_SHAN_GU.get()))).copy();
						_setstack.setCount(1);
						_menu385.getSlots().get(12).set(_setstack);
						_plr385.containerMenu.broadcastChanges();
					}
				} else {
					// A roll with equal bounds, which always returns 1, so the third item takes
					// the remaining 3/8.
					if (Mth.nextInt(RandomSource.create(), 1, 1) == 1) {
						if (entity instanceof Player _plr391 && _plr391.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu391) {
							ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_SHUI_JI_GU.get()))).copy();
							_setstack.setCount(1);
							_menu391.getSlots().get(12).set(_setstack);
							_plr391.containerMenu.broadcastChanges();
						}
					}
				}
			}
		}
		// Slot 13 charges 5500, the lowest price in the method.
		if ((entity instanceof Player _plrCldRem92 && _plrCldRem92.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem92 ? _menuRem92.getSlots().get(13).getItem() : ItemStack.EMPTY)
				.getItem() == Blocks.AIR.asItem()) {
			// Worked case: a balance between 0 and 5499.99 at this point fails here, and every
			// later check fails as well, since all later prices are higher.
			if ((((entity instanceof Player _plrCldRem93 && _plrCldRem93.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem93
					? _menuRem93.getSlots().get(24).getItem()
					: ItemStack.EMPTY)
					.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))).copyTag().getDouble("\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF") >= 5500) {
				String tagName = "\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF";
				double tagValue = ((((entity instanceof Player _plrCldRem94 && _plrCldRem94.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem94
						? _menuRem94.getSlots().get(24).getItem()
						: ItemStack.EMPTY)
						.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))).copyTag().getDouble("\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF") - 5500);
				CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plrCldRem278
						&& _plrCldRem278.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem278
								? _menuRem278.getSlots().get(24).getItem()
								: ItemStack.EMPTY),
						_tag -> _tag.putDouble(tagName, tagValue));
			}
			// The first item has odds of 1 in 4. The nested rolls split the rest evenly.
			if (Mth.nextInt(RandomSource.create(), 1, 4) == 1) {
				if (entity instanceof Player _plr413 && _plr413.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu413) {
					ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_RI_GU.get()))).copy();
					_setstack.setCount(1);
					_menu413.getSlots().get(13).set(_setstack);
					_plr413.containerMenu.broadcastChanges();
				}
			} else {
				if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
					if (entity instanceof Player _plr419 && _plr419.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu419) {
						ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEI_LIANHUACUNYUAN_GU.get()))).copy();
						_setstack.setCount(1);
						_menu419.getSlots().get(13).set(_setstack);
						_plr419.containerMenu.broadcastChanges();
					}
				} else {
					// This roll always returns 1 because its bounds are equal, so this branch
					// always places the third item.
					if (Mth.nextInt(RandomSource.create(), 1, 1) == 1) {
						if (entity instanceof Player _plr425 && _plr425.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu425) {
							ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_CUN_GUANG_YIN_3.get()))).copy();
							_setstack.setCount(1);
							_menu425.getSlots().get(13).set(_setstack);
							_plr425.containerMenu.broadcastChanges();
						}
					}
				}
			}
		}
		// Slot 14 charges 17000. From here the prices run 17000, 16000, 14000 and 13000, then fall
		// by 1000 per slot to 7000 at slot 23. Adding all 24 prices gives 268500, so refilling
		// every slot from a balance of at least 268500 charges exactly that much.
		if ((entity instanceof Player _plrCldRem99 && _plrCldRem99.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem99 ? _menuRem99.getSlots().get(14).getItem() : ItemStack.EMPTY)
				.getItem() == Blocks.AIR.asItem()) {
			// Worked case: a balance that has dropped to 16999 by this point fails here, but it
			// may still pass the cheaper checks for slots 15 to 23.
			if ((((entity instanceof Player _plrCldRem100 && _plrCldRem100.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem100
					? _menuRem100.getSlots().get(24).getItem()
					: ItemStack.EMPTY)
					.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))).copyTag().getDouble("\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF") >= 17000) {
				String tagName = "\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF";
				double tagValue = ((((entity instanceof Player _plrCldRem101 && _plrCldRem101.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem101
						? _menuRem101.getSlots().get(24).getItem()
						: ItemStack.EMPTY)
						.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))).copyTag().getDouble("\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF") - 17000);
				CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plrCldRem287
						&& _plrCldRem287.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem287
								? _menuRem287.getSlots().get(24).getItem()
								: ItemStack.EMPTY),
						_tag -> _tag.putDouble(tagName, tagValue));
			}
			// First item with odds of 1 in 4. The nested roll below shares the other 3/4.
			if (Mth.nextInt(RandomSource.create(), 1, 4) == 1) {
				if (entity instanceof Player _plr447 && _plr447.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu447) {
					ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_LEI_YI_GU.get()))).copy();
					_setstack.setCount(1);
					_menu447.getSlots().get(14).set(_setstack);
					_plr447.containerMenu.broadcastChanges();
				}
			} else {
				if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
					if (entity instanceof Player _plr453 && _plr453.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu453) {
						// This is the same item that slot 1 can receive. Two slots can therefore
						// show matching stock after one call.
						ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_HU_GU_3.get()))).copy();
						_setstack.setCount(1);
						_menu453.getSlots().get(14).set(_setstack);
						_plr453.containerMenu.broadcastChanges();
					}
				} else {
					if (entity instanceof Player _plr459 && _plr459.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu459) {
						ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_JU_CHI_JIN_WU_GU.get()))).copy();
						_setstack.setCount(1);
						_menu459.getSlots().get(14).set(_setstack);
						_plr459.containerMenu.broadcastChanges();
					}
				}
			}
		}
		// Slot 15 charges 16000.
		if ((entity instanceof Player _plrCldRem106 && _plrCldRem106.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem106
				? _menuRem106.getSlots().get(15).getItem()
				: ItemStack.EMPTY)
				.getItem() == Blocks.AIR.asItem()) {
			if ((((entity instanceof Player _plrCldRem107 && _plrCldRem107.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem107
					? _menuRem107.getSlots().get(24).getItem()
					: ItemStack.EMPTY)
					.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))).copyTag().getDouble("\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF") >= 16000) {
				String tagName = "\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF";
				// Worked case: 20000 minus 16000 leaves 4000. That is below every remaining price,
				// so slots 16 to 23 are filled but not charged.
				double tagValue = ((((entity instanceof Player _plrCldRem108 && _plrCldRem108.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem108
						? _menuRem108.getSlots().get(24).getItem()
						: ItemStack.EMPTY)
						.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))).copyTag().getDouble("\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF") - 16000);
				CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plrCldRem297
						&& _plrCldRem297.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem297
								? _menuRem297.getSlots().get(24).getItem()
								: ItemStack.EMPTY),
						_tag -> _tag.putDouble(tagName, tagValue));
			}
			// Three-item pool split 1/4, 3/8, 3/8.
			if (Mth.nextInt(RandomSource.create(), 1, 4) == 1) {
				if (entity instanceof Player _plr481 && _plr481.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu481) {
					ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_GUANG_HONG_GU.get()))).copy();
					_setstack.setCount(1);
					_menu481.getSlots().get(15).set(_setstack);
					_plr481.containerMenu.broadcastChanges();
				}
			} else {
				if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
					if (entity instanceof Player _plr487 && _plr487.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu487) {
						ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_JIANZHEN_GU.get()))).copy();
						_setstack.setCount(1);
						_menu487.getSlots().get(15).set(_setstack);
						_plr487.containerMenu.broadcastChanges();
					}
				} else {
					if (entity instanceof Player _plr493 && _plr493.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu493) {
						ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEILIANHUAGUILIANGU.get()))).copy();
						_setstack.setCount(1);
						_menu493.getSlots().get(15).set(_setstack);
						_plr493.containerMenu.broadcastChanges();
					}
				}
			}
		}
		// Slot 16 charges 14000, the same as slot 2. Its split differs from the three-item pools
		// that use a 1-to-4 roll.
		if ((entity instanceof Player _plrCldRem113 && _plrCldRem113.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem113
				? _menuRem113.getSlots().get(16).getItem()
				: ItemStack.EMPTY)
				.getItem() == Blocks.AIR.asItem()) {
			if ((((entity instanceof Player _plrCldRem114 && _plrCldRem114.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem114
					? _menuRem114.getSlots().get(24).getItem()
					: ItemStack.EMPTY)
					.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))).copyTag().getDouble("\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF") >= 14000) {
				String tagName = "\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF";
				double tagValue = ((((entity instanceof Player _plrCldRem115 && _plrCldRem115.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem115
						? _menuRem115.getSlots().get(24).getItem()
						: ItemStack.EMPTY)
						.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))).copyTag().getDouble("\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF") - 14000);
				CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plrCldRem306
						&& _plrCldRem306.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem306
								? _menuRem306.getSlots().get(24).getItem()
								: ItemStack.EMPTY),
						_tag -> _tag.putDouble(tagName, tagValue));
			}
			// Here the first roll is 1 or 2. The first item therefore gets half of the draws, not
			// a quarter.
			if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				if (entity instanceof Player _plr516 && _plr516.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu516) {
					ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_SHUI_LONG_GU.get()))).copy();
					_setstack.setCount(1);
					_menu516.getSlots().get(16).set(_setstack);
					_plr516.containerMenu.broadcastChanges();
				}
			} else {
				// This second even roll covers the other half of the draws, so the second item
				// ends up with odds of 1 in 4.
				if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
					if (entity instanceof Player _plr522 && _plr522.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu522) {
						ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_BA_DAO_ZHAN_GU.get()))).copy();
						_setstack.setCount(1);
						_menu522.getSlots().get(16).set(_setstack);
						_plr522.containerMenu.broadcastChanges();
					}
				} else {
					// The bounds are equal, so this always passes and the third item also ends up
					// with odds of 1 in 4. The split is 1/2, 1/4, 1/4.
					if (Mth.nextInt(RandomSource.create(), 1, 1) == 1) {
						if (entity instanceof Player _plr528 && _plr528.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu528) {
							ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEILIANHUAHUNDUNGU.get()))).copy();
							_setstack.setCount(1);
							_menu528.getSlots().get(16).set(_setstack);
							_plr528.containerMenu.broadcastChanges();
						}
					}
				}
			}
		}
		// Slot 17 charges 13000.
		if ((entity instanceof Player _plrCldRem120 && _plrCldRem120.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem120
				? _menuRem120.getSlots().get(17).getItem()
				: ItemStack.EMPTY)
				.getItem() == Blocks.AIR.asItem()) {
			if ((((entity instanceof Player _plrCldRem121 && _plrCldRem121.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem121
					? _menuRem121.getSlots().get(24).getItem()
					: ItemStack.EMPTY)
					.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))).copyTag().getDouble("\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF") >= 13000) {
				String tagName = "\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF";
				// Worked case: 13000 exactly leaves 0. The checks for slots 18 to 23 then all fail
				// on this call.
				double tagValue = ((((entity instanceof Player _plrCldRem122 && _plrCldRem122.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem122
						? _menuRem122.getSlots().get(24).getItem()
						: ItemStack.EMPTY)
						.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))).copyTag().getDouble("\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF") - 13000);
				CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plrCldRem315
						&& _plrCldRem315.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem315
								? _menuRem315.getSlots().get(24).getItem()
								: ItemStack.EMPTY),
						_tag -> _tag.putDouble(tagName, tagValue));
			}
			// The 1-in-4 roll gives the first item. The rest is split evenly below, giving 3/8
			// each.
			if (Mth.nextInt(RandomSource.create(), 1, 4) == 1) {
				if (entity instanceof Player _plr550 && _plr550.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu550) {
					ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_SAN_XING_ZAI_TIAN_GU.get()))).copy();
					_setstack.setCount(1);
					_menu550.getSlots().get(17).set(_setstack);
					_plr550.containerMenu.broadcastChanges();
				}
			} else {
				if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
					if (entity instanceof Player _plr556 && _plr556.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu556) {
						ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEILIANHUAFENGLIGU.get()))).copy();
						_setstack.setCount(1);
						_menu556.getSlots().get(17).set(_setstack);
						_plr556.containerMenu.broadcastChanges();
					}
				} else {
					if (entity instanceof Player _plr562 && _plr562.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu562) {
						ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_LAN_NIAO_BING_GUAN_GU.get()))).copy();
						_setstack.setCount(1);
						_menu562.getSlots().get(17).set(_setstack);
						_plr562.containerMenu.broadcastChanges();
					}
				}
			}
		}
		// Slot 18 charges 12000, the same as slot 3.
		if ((entity instanceof Player _plrCldRem127 && _plrCldRem127.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem127
				? _menuRem127.getSlots().get(18).getItem()
				: ItemStack.EMPTY)
				.getItem() == Blocks.AIR.asItem()) {
			if ((((entity instanceof Player _plrCldRem128 && _plrCldRem128.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem128
					? _menuRem128.getSlots().get(24).getItem()
					: ItemStack.EMPTY)
					.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))).copyTag().getDouble("\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF") >= 12000) {
				String tagName = "\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF";
				// Worked case: 30000 minus 12000 leaves 18000. That covers slot 19's 11000 and
				// leaves 7000 for slot 20.
				double tagValue = ((((entity instanceof Player _plrCldRem129 && _plrCldRem129.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem129
						? _menuRem129.getSlots().get(24).getItem()
						: ItemStack.EMPTY)
						.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))).copyTag().getDouble("\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF") - 12000);
				CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plrCldRem324
						&& _plrCldRem324.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem324
								? _menuRem324.getSlots().get(24).getItem()
								: ItemStack.EMPTY),
						_tag -> _tag.putDouble(tagName, tagValue));
			}
			// Same 1/4, 3/8, 3/8 split as the other three-item pools that start with a 1-to-4
			// roll.
			if (Mth.nextInt(RandomSource.create(), 1, 4) == 1) {
				if (entity instanceof Player _plr584 && _plr584.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu584) {
					ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_GANG_ZONG_GU.get()))).copy();
					_setstack.setCount(1);
					_menu584.getSlots().get(18).set(_setstack);
					_plr584.containerMenu.broadcastChanges();
				}
			} else {
				if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
					if (entity instanceof Player _plr590 && _plr590.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu590) {
						ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEILIANHUAHUPIGU.get()))).copy();
						_setstack.setCount(1);
						_menu590.getSlots().get(18).set(_setstack);
						_plr590.containerMenu.broadcastChanges();
					}
				} else {
					if (entity instanceof Player _plr596 && _plr596.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu596) {
						ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_TIAN_PENG_GU.get()))).copy();
						_setstack.setCount(1);
						_menu596.getSlots().get(18).set(_setstack);
						_plr596.containerMenu.broadcastChanges();
					}
				}
			}
		}
		// Slot 19 charges 11000. Its pool has two items.
		if ((entity instanceof Player _plrCldRem134 && _plrCldRem134.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem134
				? _menuRem134.getSlots().get(19).getItem()
				: ItemStack.EMPTY)
				.getItem() == Blocks.AIR.asItem()) {
			if ((((entity instanceof Player _plrCldRem135 && _plrCldRem135.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem135
					? _menuRem135.getSlots().get(24).getItem()
					: ItemStack.EMPTY)
					.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))).copyTag().getDouble("\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF") >= 11000) {
				String tagName = "\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF";
				double tagValue = ((((entity instanceof Player _plrCldRem136 && _plrCldRem136.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem136
						? _menuRem136.getSlots().get(24).getItem()
						: ItemStack.EMPTY)
						.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))).copyTag().getDouble("\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF") - 11000);
				CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plrCldRem333
						&& _plrCldRem333.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem333
								? _menuRem333.getSlots().get(24).getItem()
								: ItemStack.EMPTY),
						_tag -> _tag.putDouble(tagName, tagValue));
			}
			// The two items come from this one roll, each with odds of 1 in 2.
			if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				if (entity instanceof Player _plr618 && _plr618.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu618) {
					ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEILIANHUASANZHUANYUANLAOGU.get()))).copy();
					_setstack.setCount(1);
					_menu618.getSlots().get(19).set(_setstack);
					_plr618.containerMenu.broadcastChanges();
				}
			} else {
				// The bounds are equal, so the test always holds. The second item is placed every
				// time the first roll misses.
				if (Mth.nextInt(RandomSource.create(), 1, 1) == 1) {
					if (entity instanceof Player _plr624 && _plr624.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu624) {
						ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEI_LIAN_HUAHANQIGU.get()))).copy();
						_setstack.setCount(1);
						_menu624.getSlots().get(19).set(_setstack);
						_plr624.containerMenu.broadcastChanges();
					}
				}
			}
		}
		// Slot 20 charges 10000, the same as slot 4.
		if ((entity instanceof Player _plrCldRem141 && _plrCldRem141.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem141
				? _menuRem141.getSlots().get(20).getItem()
				: ItemStack.EMPTY)
				.getItem() == Blocks.AIR.asItem()) {
			if ((((entity instanceof Player _plrCldRem142 && _plrCldRem142.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem142
					? _menuRem142.getSlots().get(24).getItem()
					: ItemStack.EMPTY)
					.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))).copyTag().getDouble("\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF") >= 10000) {
				String tagName = "\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF";
				// Worked case: 10000.75 minus 10000 leaves 0.75. The fraction is kept in the
				// stored double, and the name step at the end shows it.
				double tagValue = ((((entity instanceof Player _plrCldRem143 && _plrCldRem143.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem143
						? _menuRem143.getSlots().get(24).getItem()
						: ItemStack.EMPTY)
						.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))).copyTag().getDouble("\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF") - 10000);
				CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plrCldRem342
						&& _plrCldRem342.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem342
								? _menuRem342.getSlots().get(24).getItem()
								: ItemStack.EMPTY),
						_tag -> _tag.putDouble(tagName, tagValue));
			}
			// A two-item pool: each item has odds of 1 in 2.
			if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				if (entity instanceof Player _plr652 && _plr652.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu652) {
					ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_HU_DU_GU.get()))).copy();
					_setstack.setCount(1);
					_menu652.getSlots().get(20).set(_setstack);
					_plr652.containerMenu.broadcastChanges();
				}
			} else {
				// This inner roll always returns 1, so it never blocks the second item.
				if (Mth.nextInt(RandomSource.create(), 1, 1) == 1) {
					if (entity instanceof Player _plr658 && _plr658.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu658) {
						ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_FEN_SHEN_GU.get()))).copy();
						_setstack.setCount(1);
						_menu658.getSlots().get(20).set(_setstack);
						_plr658.containerMenu.broadcastChanges();
					}
				}
			}
		}
		// Slot 21 charges 9000, the same as slot 6.
		if ((entity instanceof Player _plrCldRem148 && _plrCldRem148.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem148
				? _menuRem148.getSlots().get(21).getItem()
				: ItemStack.EMPTY)
				.getItem() == Blocks.AIR.asItem()) {
			if ((((entity instanceof Player _plrCldRem149 && _plrCldRem149.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem149
					? _menuRem149.getSlots().get(24).getItem()
					: ItemStack.EMPTY)
					.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))).copyTag().getDouble("\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF") >= 9000) {
				String tagName = "\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF";
				// Worked case: 24000 minus 9000 leaves 15000. That is enough for slot 22's 8000,
				// which then leaves exactly 7000 for slot 23.
				double tagValue = ((((entity instanceof Player _plrCldRem150 && _plrCldRem150.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem150
						? _menuRem150.getSlots().get(24).getItem()
						: ItemStack.EMPTY)
						.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))).copyTag().getDouble("\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF") - 9000);
				CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plrCldRem351
						&& _plrCldRem351.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem351
								? _menuRem351.getSlots().get(24).getItem()
								: ItemStack.EMPTY),
						_tag -> _tag.putDouble(tagName, tagValue));
			}
			// The first roll chooses between the two items with even odds.
			if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				if (entity instanceof Player _plr686 && _plr686.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu686) {
					ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_TONG_PI_GUSANZHUAN.get()))).copy();
					_setstack.setCount(1);
					_menu686.getSlots().get(21).set(_setstack);
					_plr686.containerMenu.broadcastChanges();
				}
			} else {
				// The bounds are equal here, so the second item is always placed on this path.
				if (Mth.nextInt(RandomSource.create(), 1, 1) == 1) {
					if (entity instanceof Player _plr692 && _plr692.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu692) {
						ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEILIANHUAJINFEIGU.get()))).copy();
						_setstack.setCount(1);
						_menu692.getSlots().get(21).set(_setstack);
						_plr692.containerMenu.broadcastChanges();
					}
				}
			}
		}
		// Slot 22 charges 8000, the same as slot 8.
		if ((entity instanceof Player _plrCldRem155 && _plrCldRem155.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem155
				? _menuRem155.getSlots().get(22).getItem()
				: ItemStack.EMPTY)
				.getItem() == Blocks.AIR.asItem()) {
			if ((((entity instanceof Player _plrCldRem156 && _plrCldRem156.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem156
					? _menuRem156.getSlots().get(24).getItem()
					: ItemStack.EMPTY)
					.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))).copyTag().getDouble("\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF") >= 8000) {
				String tagName = "\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF";
				// Worked case: 15000 minus 8000 leaves 7000.
				double tagValue = ((((entity instanceof Player _plrCldRem157 && _plrCldRem157.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem157
						? _menuRem157.getSlots().get(24).getItem()
						: ItemStack.EMPTY)
						.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))).copyTag().getDouble("\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF") - 8000);
				CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plrCldRem360
						&& _plrCldRem360.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem360
								? _menuRem360.getSlots().get(24).getItem()
								: ItemStack.EMPTY),
						_tag -> _tag.putDouble(tagName, tagValue));
			}
			// A two-item pool with even odds.
			if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				if (entity instanceof Player _plr720 && _plr720.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu720) {
					ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEILIANHUAMUGANGU.get()))).copy();
					_setstack.setCount(1);
					_menu720.getSlots().get(22).set(_setstack);
					_plr720.containerMenu.broadcastChanges();
				}
			} else {
				// This test always passes because min equals max in the roll.
				if (Mth.nextInt(RandomSource.create(), 1, 1) == 1) {
					if (entity instanceof Player _plr726 && _plr726.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu726) {
						ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_MAO_JIANG_GU.get()))).copy();
						_setstack.setCount(1);
						_menu726.getSlots().get(22).set(_setstack);
						_plr726.containerMenu.broadcastChanges();
					}
				}
			}
		}
		// Slot 23 charges 7000 and is the last slot to be restocked. After this block, the slot 24
		// item's custom name is rebuilt on every call, even when no slot changed. The literal's
		// *** placeholder is replaced with the current balance, formatted by
		// DecimalFormat("##.##") with at most two fraction digits and no grouping: 15000 shows as
		// 15000, and 1234.567 shows as 1234.57.
		if ((entity instanceof Player _plrCldRem162 && _plrCldRem162.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem162
				? _menuRem162.getSlots().get(23).getItem()
				: ItemStack.EMPTY)
				.getItem() == Blocks.AIR.asItem()) {
			// Worked case: 7000 left from slot 22 passes the inclusive check and ends at 0. The
			// name then shows the formatted value 0.
			if ((((entity instanceof Player _plrCldRem163 && _plrCldRem163.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem163
					? _menuRem163.getSlots().get(24).getItem()
					: ItemStack.EMPTY)
					.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))).copyTag().getDouble("\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF") >= 7000) {
				String tagName = "\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF";
				double tagValue = ((((entity instanceof Player _plrCldRem164 && _plrCldRem164.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem164
						? _menuRem164.getSlots().get(24).getItem()
						: ItemStack.EMPTY)
						.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))).copyTag().getDouble("\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF") - 7000);
				CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plrCldRem369
						&& _plrCldRem369.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem369
								? _menuRem369.getSlots().get(24).getItem()
								: ItemStack.EMPTY),
						_tag -> _tag.putDouble(tagName, tagValue));
			}
			// The two items each have odds of 1 in 2.
			if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				if (entity instanceof Player _plr754 && _plr754.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu754) {
					ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_SHUI_BI_GU.get()))).copy();
					_setstack.setCount(1);
					_menu754.getSlots().get(23).set(_setstack);
					_plr754.containerMenu.broadcastChanges();
				}
			} else {
				// An equal-bounds roll, so the second item always fills slot 23 when the first
				// roll misses.
				if (Mth.nextInt(RandomSource.create(), 1, 1) == 1) {
					if (entity instanceof Player _plr760 && _plr760.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu760) {
						ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_TU_QIANG_GU.get()))).copy();
						_setstack.setCount(1);
						_menu760.getSlots().get(23).set(_setstack);
						_plr760.containerMenu.broadcastChanges();
					}
				}
			}
		}
		(entity instanceof Player _plrCldRem169 && _plrCldRem169.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem169
				? _menuRem169.getSlots().get(24).getItem()
				: ItemStack.EMPTY)
				.set(DataComponents.CUSTOM_NAME,
						Component.literal(
								"\u5143\u8001\u86ca (\u5143\u77F3\u6570\u91CF:***)".replace("***", new DecimalFormat("##.##").format(((((entity instanceof Player _plrCldRem170 && _plrCldRem170.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem170
										? _menuRem170.getSlots().get(24).getItem()
										: ItemStack.EMPTY)
										.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))).copyTag().getDouble("\u5143\u8001\u86ca\u5185\u5143\u77F3\u6570\u91CF"))))));
	}
}
