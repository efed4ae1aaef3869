/*
 * Each call advances a per-player counter while a player has a menu open that exposes its slots,
 * and reshapes the items in slots 1 to 12 of that menu as the count rises. The item in slot 0
 * picks one of three rule sets, and each set needs a minimum liupai_zhoudao and a minimum niantou;
 * the sets differ only in those two limits and in the niantou charged. Within a set, count 10
 * turns NIAN_TOU into NIAN_TOU_1, count 15 turns NIAN_TOU_1 into NIAN_TOU_2, and count 20 empties
 * the grid, drops one fresh NIAN_TOU into a random slot, resets the counter and charges niantou.
 * The counter, tuisuan_ke, is one player variable that all three sets share. Too little
 * liupai_zhoudao instead sets the damage of the slot 0 stack to 100.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Holds only the static execute method and no fields. All the state it reads or writes lives in
 * the player's PLAYER_VARIABLES attachment or in the open menu's slots.
 */
public class ZhouDaotuisuanProcedure {
	/**
	 * Runs one step for the given entity. Nothing happens unless the entity is a Player whose
	 * containerMenu implements VeldeniaModMenus.MenuAccessor, because each slot read below falls
	 * back to ItemStack.EMPTY otherwise, and an empty stack matches none of the items tested. Each
	 * of the three top-level tests reads slot 0 again. The damage write does not change which item
	 * slot 0 holds, so the later tests see the same item as the first.
	 */
	public static void execute(Entity entity) {
		// A null entity returns at once. Past this point, entity is used for getData without
		// further null checks.
		if (entity == null)
			return;
		// First rule set, keyed on CAN_PO_GUI_SHI_BAO_MING_YIN in slot 0. The pattern variables
		// are bound only inside the ternary, so a non-player, or a menu that is not a
		// MenuAccessor, yields ItemStack.EMPTY and the block is skipped. Only the item type is
		// compared; the count and damage of the stack play no part in the choice.
		if ((((entity instanceof Player _plrCldTry7 && _plrCldTry7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry7
				? _menuTry7.getSlots().get(0).getItem()
				: ItemStack.EMPTY)).getItem() == VeldeniaModItems.CAN_PO_GUI_SHI_BAO_MING_YIN.get()) == true) {
			// Gate of 50 liupai_zhoudao. The else branch at the end of this block sets the damage
			// of the slot 0 stack to 100 and leaves the counter and niantou untouched. That write
			// changes the stack object in place instead of replacing it through Slot.set. Example:
			// 49 takes the damage path, while 50 goes on to the niantou check.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_zhoudao >= 50) {
				// Second gate, 20 niantou. This gate has no else branch, so falling short ends the
				// call with no count, no item change and no damage. The value is only compared
				// here, and the charge is taken once per cycle at count 20. With niantou at 25,
				// every call in a cycle passes, and the cycle ends with niantou at 5.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou >= 20) {
					{
						// Takes the player's variables object to write the new count into. The
						// right-hand side reads the stored count through a second getData call
						// before adding one.
						net.veldenia.network.VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// The increment comes before every stage test, so the value the tests read
						// already counts this call, and the tenth passing call sees 10. Example:
						// calls 1 through 9 only increment, while calls 10, 15 and 20 trigger the
						// stages below. The counter is shared by all three rule sets, so calls
						// made under different slot 0 items add to one running count.
						_vars.tuisuan_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke + 1;
						// markSyncDirty follows every write to PlayerVariables in this method,
						// right after the field changes and before the next read.
						_vars.markSyncDirty();
					}
					// Stage at count 10. Each of the twelve blocks below reads one grid slot, 1 to
					// 12, and if that slot holds NIAN_TOU it replaces the whole stack with a
					// single NIAN_TOU_1. Slots that hold anything else, including NIAN_TOU_1 or
					// NIAN_TOU_2, stay as they are. The test is an exact equality, so the stage
					// runs once per cycle.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 10) {
						// Test for slot 1. As with slot 0, a non-player or a menu that is not a
						// MenuAccessor reads as ItemStack.EMPTY, which never equals NIAN_TOU.
						if ((((entity instanceof Player _plrCldTry9 && _plrCldTry9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry9
								? _menuTry9.getSlots().get(1).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU.get()) == true) {
							// The pattern match is repeated for the write because the binding made
							// in the test above is scoped to that ternary. Since the new stack is
							// built fresh, a stack of several NIAN_TOU in this slot becomes one
							// NIAN_TOU_1, and the extra items are not kept anywhere.
							if (entity instanceof Player _plrSetItem3 && _plrSetItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem3) {
								// copy gives a stack object separate from the one just
								// constructed, and the next line keeps its count at one.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								// Every stack written by the stages has a count of exactly one,
								// whatever count the replaced stack had.
								_setstack.setCount(1);
								// Slot.set replaces the stack in slot 1 outright. The old stack is
								// dropped, not moved to another slot or to the player's inventory.
								_menuSetItem3.getSlots().get(1).set(_setstack);
								// broadcastChanges on the player's containerMenu pushes the
								// changed slot to the menu's listeners right away. Each replaced
								// slot in this stage gets its own call.
								_plrSetItem3.containerMenu.broadcastChanges();
							}
						}
						// Slot 2 follows the same rule as slot 1: it is read, type-matched against
						// NIAN_TOU, and replaced only on a match.
						if ((((entity instanceof Player _plrCldTry10 && _plrCldTry10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry10
								? _menuTry10.getSlots().get(2).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU.get()) == true) {
							// A fresh binding again, because the one from the test above ended
							// with its ternary.
							if (entity instanceof Player _plrSetItem4 && _plrSetItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem4) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menuSetItem4.getSlots().get(2).set(_setstack);
								_plrSetItem4.containerMenu.broadcastChanges();
							}
						}
						// Slot 3. Its result does not depend on the blocks for slots 1 and 2,
						// since each block reads only its own slot.
						if ((((entity instanceof Player _plrCldTry11 && _plrCldTry11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry11
								? _menuTry11.getSlots().get(3).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU.get()) == true) {
							if (entity instanceof Player _plrSetItem5 && _plrSetItem5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem5) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menuSetItem5.getSlots().get(3).set(_setstack);
								_plrSetItem5.containerMenu.broadcastChanges();
							}
						}
						// The twelve slot tests are independent ifs, not a chain, so every slot
						// from 1 to 12 is checked on the same call and all that hold NIAN_TOU are
						// upgraded together. Example: NIAN_TOU in slots 3 and 7 and some other
						// item in slot 5 gives NIAN_TOU_1 in slots 3 and 7, and slot 5 keeps what
						// it had.
						if ((((entity instanceof Player _plrCldTry12 && _plrCldTry12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry12
								? _menuTry12.getSlots().get(4).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU.get()) == true) {
							if (entity instanceof Player _plrSetItem6 && _plrSetItem6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem6) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menuSetItem6.getSlots().get(4).set(_setstack);
								_plrSetItem6.containerMenu.broadcastChanges();
							}
						}
						// Slot 5. An empty slot reads as an empty stack, fails the test and is
						// left empty.
						if ((((entity instanceof Player _plrCldTry13 && _plrCldTry13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry13
								? _menuTry13.getSlots().get(5).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU.get()) == true) {
							if (entity instanceof Player _plrSetItem7 && _plrSetItem7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem7) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menuSetItem7.getSlots().get(5).set(_setstack);
								_plrSetItem7.containerMenu.broadcastChanges();
							}
						}
						// Slot 6, same type test against NIAN_TOU.
						if ((((entity instanceof Player _plrCldTry14 && _plrCldTry14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry14
								? _menuTry14.getSlots().get(6).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU.get()) == true) {
							if (entity instanceof Player _plrSetItem8 && _plrSetItem8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem8) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menuSetItem8.getSlots().get(6).set(_setstack);
								_plrSetItem8.containerMenu.broadcastChanges();
							}
						}
						// Slot 7, same type test against NIAN_TOU.
						if ((((entity instanceof Player _plrCldTry15 && _plrCldTry15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry15
								? _menuTry15.getSlots().get(7).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU.get()) == true) {
							if (entity instanceof Player _plrSetItem9 && _plrSetItem9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem9) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menuSetItem9.getSlots().get(7).set(_setstack);
								_plrSetItem9.containerMenu.broadcastChanges();
							}
						}
						// Slot 8, same type test against NIAN_TOU.
						if ((((entity instanceof Player _plrCldTry16 && _plrCldTry16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry16
								? _menuTry16.getSlots().get(8).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU.get()) == true) {
							if (entity instanceof Player _plrSetItem10 && _plrSetItem10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem10) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menuSetItem10.getSlots().get(8).set(_setstack);
								_plrSetItem10.containerMenu.broadcastChanges();
							}
						}
						// Slot 9. Unlike the count 15 stage below, this stage tests slot 9 only
						// once.
						if ((((entity instanceof Player _plrCldTry17 && _plrCldTry17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry17
								? _menuTry17.getSlots().get(9).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU.get()) == true) {
							if (entity instanceof Player _plrSetItem11 && _plrSetItem11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem11) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menuSetItem11.getSlots().get(9).set(_setstack);
								_plrSetItem11.containerMenu.broadcastChanges();
							}
						}
						// Slot 10, same type test against NIAN_TOU.
						if ((((entity instanceof Player _plrCldTry18 && _plrCldTry18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry18
								? _menuTry18.getSlots().get(10).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU.get()) == true) {
							if (entity instanceof Player _plrSetItem12 && _plrSetItem12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem12) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menuSetItem12.getSlots().get(10).set(_setstack);
								_plrSetItem12.containerMenu.broadcastChanges();
							}
						}
						// Slot 11, same type test against NIAN_TOU.
						if ((((entity instanceof Player _plrCldTry19 && _plrCldTry19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry19
								? _menuTry19.getSlots().get(11).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU.get()) == true) {
							if (entity instanceof Player _plrSetItem13 && _plrSetItem13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem13) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menuSetItem13.getSlots().get(11).set(_setstack);
								_plrSetItem13.containerMenu.broadcastChanges();
							}
						}
						// Slot 12 is the last grid slot tested. Slot 0, which holds the item that
						// chose this rule set, is never read or written by the stages.
						if ((((entity instanceof Player _plrCldTry20 && _plrCldTry20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry20
								? _menuTry20.getSlots().get(12).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU.get()) == true) {
							if (entity instanceof Player _plrSetItem14 && _plrSetItem14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem14) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menuSetItem14.getSlots().get(12).set(_setstack);
								_plrSetItem14.containerMenu.broadcastChanges();
							}
						}
					}
					// Stage at count 15, five passing calls after the first stage. It upgrades
					// NIAN_TOU_1 to NIAN_TOU_2 and leaves plain NIAN_TOU alone, so a NIAN_TOU put
					// into the grid after count 10 stays at the first tier until the grid is
					// cleared. The tests run in the order 1 to 9, 9 again, then 10 to 12.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 15) {
						// Slot 1 is tested against NIAN_TOU_1. Only the item type counts, so a
						// NIAN_TOU_1 placed by hand upgrades the same way as one made at count 10.
						if ((((entity instanceof Player _plrCldTry35 && _plrCldTry35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry35
								? _menuTry35.getSlots().get(1).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) == true) {
							// The write is guarded by its own Player and MenuAccessor match, like
							// every write in this stage.
							if (entity instanceof Player _plrSetItem1 && _plrSetItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem1) {
								// NIAN_TOU_2 is the last tier. No stage in this method reads it or
								// turns it into anything else before the clear at count 20.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menuSetItem1.getSlots().get(1).set(_setstack);
								_plrSetItem1.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldTry36 && _plrCldTry36.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry36
								? _menuTry36.getSlots().get(2).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) == true) {
							// The pattern variable reuses the name _menuSetItem1. Each binding is
							// confined to its own if, so the names do not clash, and each one
							// refers to the menu read in its own test.
							if (entity instanceof Player _plrSetItem2 && _plrSetItem2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem1) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menuSetItem1.getSlots().get(2).set(_setstack);
								_plrSetItem2.containerMenu.broadcastChanges();
							}
						}
						// Slot 3, NIAN_TOU_1 to NIAN_TOU_2.
						if ((((entity instanceof Player _plrCldTry37 && _plrCldTry37.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry37
								? _menuTry37.getSlots().get(3).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) == true) {
							if (entity instanceof Player _plrSetItem3 && _plrSetItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem1) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menuSetItem1.getSlots().get(3).set(_setstack);
								_plrSetItem3.containerMenu.broadcastChanges();
							}
						}
						// Slot 4, NIAN_TOU_1 to NIAN_TOU_2.
						if ((((entity instanceof Player _plrCldTry38 && _plrCldTry38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry38
								? _menuTry38.getSlots().get(4).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) == true) {
							if (entity instanceof Player _plrSetItem4 && _plrSetItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem1) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menuSetItem1.getSlots().get(4).set(_setstack);
								_plrSetItem4.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldTry39 && _plrCldTry39.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry39
								? _menuTry39.getSlots().get(5).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) == true) {
							if (entity instanceof Player _plrSetItem5 && _plrSetItem5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem1) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menuSetItem1.getSlots().get(5).set(_setstack);
								_plrSetItem5.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldTry40 && _plrCldTry40.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry40
								? _menuTry40.getSlots().get(6).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) == true) {
							if (entity instanceof Player _plrSetItem6 && _plrSetItem6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem1) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menuSetItem1.getSlots().get(6).set(_setstack);
								_plrSetItem6.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldTry41 && _plrCldTry41.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry41
								? _menuTry41.getSlots().get(7).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) == true) {
							if (entity instanceof Player _plrSetItem7 && _plrSetItem7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem1) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menuSetItem1.getSlots().get(7).set(_setstack);
								_plrSetItem7.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldTry42 && _plrCldTry42.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry42
								? _menuTry42.getSlots().get(8).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) == true) {
							if (entity instanceof Player _plrSetItem8 && _plrSetItem8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem1) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menuSetItem1.getSlots().get(8).set(_setstack);
								_plrSetItem8.containerMenu.broadcastChanges();
							}
						}
						// First test of slot 9 in this stage. On a match it writes NIAN_TOU_2,
						// which the next block then reads.
						if ((((entity instanceof Player _plrCldTry43 && _plrCldTry43.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry43
								? _menuTry43.getSlots().get(9).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) == true) {
							if (entity instanceof Player _plrSetItem9 && _plrSetItem9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem1) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menuSetItem1.getSlots().get(9).set(_setstack);
								_plrSetItem9.containerMenu.broadcastChanges();
							}
						}
						// Second test of slot 9 in this stage. When the first slot 9 test has just
						// written NIAN_TOU_2, this test reads NIAN_TOU_2, which is not NIAN_TOU_1,
						// and changes nothing. When slot 9 held something else, it also changes
						// nothing. So slot 9 is upgraded at most once per call.
						if ((((entity instanceof Player _plrCldTry44 && _plrCldTry44.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry44
								? _menuTry44.getSlots().get(9).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) == true) {
							if (entity instanceof Player _plrSetItem10 && _plrSetItem10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem1) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menuSetItem1.getSlots().get(9).set(_setstack);
								_plrSetItem10.containerMenu.broadcastChanges();
							}
						}
						// Slot 10. Together with the blocks for slots 11 and 12 below, it
						// completes the sweep over slots 1 to 12.
						if ((((entity instanceof Player _plrCldTry45 && _plrCldTry45.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry45
								? _menuTry45.getSlots().get(10).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) == true) {
							if (entity instanceof Player _plrSetItem11 && _plrSetItem11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem1) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menuSetItem1.getSlots().get(10).set(_setstack);
								_plrSetItem11.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldTry46 && _plrCldTry46.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry46
								? _menuTry46.getSlots().get(11).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) == true) {
							if (entity instanceof Player _plrSetItem12 && _plrSetItem12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem1) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menuSetItem1.getSlots().get(11).set(_setstack);
								_plrSetItem12.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldTry47 && _plrCldTry47.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry47
								? _menuTry47.getSlots().get(12).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) == true) {
							if (entity instanceof Player _plrSetItem13 && _plrSetItem13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem1) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menuSetItem1.getSlots().get(12).set(_setstack);
								_plrSetItem13.containerMenu.broadcastChanges();
							}
						}
					}
					// Stage at count 20. It empties all twelve grid slots whatever they hold, then
					// makes one broadcastChanges call for the lot. Because it runs before the
					// cycle-end block below, the random placement that follows lands in an empty
					// slot whenever the count is exactly 20.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 20) {
						{
							// The grid clear and its broadcast happen only inside this match. The
							// slot 0 test above already required a Player with a MenuAccessor
							// menu.
							if (entity instanceof Player _plrSetItem14 && _plrSetItem14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem1) {
								// Setting ItemStack.EMPTY discards the slot's stack, count and
								// all. Unlike the stage writes above, no item type is checked, so
								// anything the player put in slots 1 to 12 is removed too.
								_menuSetItem1.getSlots().get(1).set(ItemStack.EMPTY);
								_menuSetItem1.getSlots().get(2).set(ItemStack.EMPTY);
								_menuSetItem1.getSlots().get(3).set(ItemStack.EMPTY);
								_menuSetItem1.getSlots().get(4).set(ItemStack.EMPTY);
								_menuSetItem1.getSlots().get(5).set(ItemStack.EMPTY);
								_menuSetItem1.getSlots().get(6).set(ItemStack.EMPTY);
								_menuSetItem1.getSlots().get(7).set(ItemStack.EMPTY);
								_menuSetItem1.getSlots().get(8).set(ItemStack.EMPTY);
								_menuSetItem1.getSlots().get(9).set(ItemStack.EMPTY);
								_menuSetItem1.getSlots().get(10).set(ItemStack.EMPTY);
								_menuSetItem1.getSlots().get(11).set(ItemStack.EMPTY);
								_menuSetItem1.getSlots().get(12).set(ItemStack.EMPTY);
								// One broadcastChanges call covers all twelve clears above,
								// instead of one call per slot as in the stages.
								_plrSetItem14.containerMenu.broadcastChanges();
							}
						}
					}
					// The twentieth counted call ends a cycle. It puts one NIAN_TOU into a random
					// grid slot, sets the counter to 0, and charges 20 niantou. It runs after the
					// 10, 15 and 20 checks above, so they read the counter before this reset.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke >= 20) {
						// Places the new NIAN_TOU for the next cycle. If the stored count was
						// already 20 or more before this call, it is now above 20, the equality
						// test above skipped the clear, and the random slot may still hold an
						// item, which this write replaces.
						if (entity instanceof Player _plrSetItem1 && _plrSetItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem1) {
							// A fresh NIAN_TOU, the first-tier item that the count 10 stage
							// upgrades during the next cycle.
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy();
							// Forces a single item into the chosen slot, which the clear at 20
							// above has just emptied.
							_setstack.setCount(1);
							// Mth.nextInt(random, 1, 12) returns a value from 1 to 12 inclusive,
							// so the target is one of the grid slots and never slot 0. A new
							// RandomSource is created for each placement. Example: a draw of 7
							// puts the item in slot 7, and the other eleven slots stay empty after
							// the clear.
							_menuSetItem1.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set(_setstack);
							// Broadcast for the placement alone; the grid clear above sent its
							// own.
							_plrSetItem1.containerMenu.broadcastChanges();
						}
						{
							// Written after the placement. Once it is reset, the next passing call
							// counts as 1, and the stages fire again at 10, 15 and 20.
							net.veldenia.network.VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Setting 0, rather than subtracting 20, also discards any count above
							// 20.
							_vars.tuisuan_ke = 0;
							_vars.markSyncDirty();
						}
						{
							// Charge of 20 niantou, equal to this rule set's entry gate. Example:
							// niantou at 20 when the cycle ends becomes 0, and later calls then
							// fail the 20 gate and change nothing until niantou is back to 20.
							net.veldenia.network.VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// The new value comes from a fresh getData read taken after the
							// counter reset. The two blocks write different fields, so their order
							// does not change the result.
							_vars.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 20;
							_vars.markSyncDirty();
						}
					}
				}
			} else {
				(((entity instanceof Player _plrCldFindIT5 && _plrCldFindIT5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuFindIT5
						? _menuFindIT5.getSlots().get(0).getItem()
						: ItemStack.EMPTY))).setDamageValue(100);
			}
		}
		// Second rule set, keyed on CAN_PO_FEN_SHOU_JI_XIU_JUE in slot 0. This is a separate if,
		// not an else, so slot 0 is read again. Its stages, slot sweeps and cycle end match the
		// first set step for step; only the gates differ, 100 liupai_zhoudao and 40 niantou, while
		// the charge at cycle end stays at 20.
		if ((((entity instanceof Player _plrCldTry48 && _plrCldTry48.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry48
				? _menuTry48.getSlots().get(0).getItem()
				: ItemStack.EMPTY)).getItem() == VeldeniaModItems.CAN_PO_FEN_SHOU_JI_XIU_JUE.get()) == true) {
			// Gate of 100 liupai_zhoudao. Below it, the else at the end of this block sets the
			// damage of the slot 0 stack to 100. Example: a player with 60 takes that damage path
			// with this item in slot 0, but passes with the first set's item, whose gate is 50.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_zhoudao >= 100) {
				// Gate of 40 niantou, checked on each call. The cycle end deducts 20, not 40, so a
				// full cycle that starts at exactly 40 leaves 20, and the next call stops here.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou >= 40) {
					{
						// The same shared counter as in the first set. A cycle may start under one
						// slot 0 item and finish under another, since tuisuan_ke is not tied to
						// the item.
						net.veldenia.network.VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.tuisuan_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke + 1;
						// Marked right after the increment, before the stage tests read the count
						// back.
						_vars.markSyncDirty();
					}
					// Count 10 stage for this set: the same sweep of slots 1 to 12, NIAN_TOU to
					// NIAN_TOU_1.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 10) {
						// Example: with the count at 9 before this call and NIAN_TOU in slots 1
						// and 12, this call raises the count to 10, both stacks become NIAN_TOU_1,
						// and the count 15 and 20 tests below read 10 and fail.
						if ((((entity instanceof Player _plrCldTry50 && _plrCldTry50.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry50
								? _menuTry50.getSlots().get(1).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU.get()) == true) {
							if (entity instanceof Player _plrSetItem17 && _plrSetItem17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem17) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								// Replaces the whole stack in slot 1, so any count above one is
								// lost.
								_menuSetItem17.getSlots().get(1).set(_setstack);
								_plrSetItem17.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldTry51 && _plrCldTry51.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry51
								? _menuTry51.getSlots().get(2).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU.get()) == true) {
							if (entity instanceof Player _plrSetItem18 && _plrSetItem18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem18) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menuSetItem18.getSlots().get(2).set(_setstack);
								_plrSetItem18.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldTry52 && _plrCldTry52.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry52
								? _menuTry52.getSlots().get(3).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU.get()) == true) {
							if (entity instanceof Player _plrSetItem19 && _plrSetItem19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem19) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menuSetItem19.getSlots().get(3).set(_setstack);
								_plrSetItem19.containerMenu.broadcastChanges();
							}
						}
						// Slot 4, matched on item type only.
						if ((((entity instanceof Player _plrCldTry53 && _plrCldTry53.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry53
								? _menuTry53.getSlots().get(4).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU.get()) == true) {
							if (entity instanceof Player _plrSetItem20 && _plrSetItem20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem20) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menuSetItem20.getSlots().get(4).set(_setstack);
								_plrSetItem20.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldTry54 && _plrCldTry54.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry54
								? _menuTry54.getSlots().get(5).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU.get()) == true) {
							if (entity instanceof Player _plrSetItem21 && _plrSetItem21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem21) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menuSetItem21.getSlots().get(5).set(_setstack);
								_plrSetItem21.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldTry55 && _plrCldTry55.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry55
								? _menuTry55.getSlots().get(6).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU.get()) == true) {
							if (entity instanceof Player _plrSetItem22 && _plrSetItem22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem22) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menuSetItem22.getSlots().get(6).set(_setstack);
								_plrSetItem22.containerMenu.broadcastChanges();
							}
						}
						// Slot 7, matched on item type only.
						if ((((entity instanceof Player _plrCldTry56 && _plrCldTry56.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry56
								? _menuTry56.getSlots().get(7).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU.get()) == true) {
							if (entity instanceof Player _plrSetItem23 && _plrSetItem23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem23) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menuSetItem23.getSlots().get(7).set(_setstack);
								_plrSetItem23.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldTry57 && _plrCldTry57.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry57
								? _menuTry57.getSlots().get(8).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU.get()) == true) {
							if (entity instanceof Player _plrSetItem24 && _plrSetItem24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem24) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menuSetItem24.getSlots().get(8).set(_setstack);
								_plrSetItem24.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldTry58 && _plrCldTry58.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry58
								? _menuTry58.getSlots().get(9).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU.get()) == true) {
							if (entity instanceof Player _plrSetItem25 && _plrSetItem25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem25) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menuSetItem25.getSlots().get(9).set(_setstack);
								_plrSetItem25.containerMenu.broadcastChanges();
							}
						}
						// Slot 10, matched on item type only.
						if ((((entity instanceof Player _plrCldTry59 && _plrCldTry59.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry59
								? _menuTry59.getSlots().get(10).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU.get()) == true) {
							if (entity instanceof Player _plrSetItem26 && _plrSetItem26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem26) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menuSetItem26.getSlots().get(10).set(_setstack);
								_plrSetItem26.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldTry60 && _plrCldTry60.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry60
								? _menuTry60.getSlots().get(11).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU.get()) == true) {
							if (entity instanceof Player _plrSetItem27 && _plrSetItem27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem27) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menuSetItem27.getSlots().get(11).set(_setstack);
								_plrSetItem27.containerMenu.broadcastChanges();
							}
						}
						// Slot 12, the end of this sweep; slot 0 is left alone.
						if ((((entity instanceof Player _plrCldTry61 && _plrCldTry61.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry61
								? _menuTry61.getSlots().get(12).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU.get()) == true) {
							if (entity instanceof Player _plrSetItem28 && _plrSetItem28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem28) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menuSetItem28.getSlots().get(12).set(_setstack);
								_plrSetItem28.containerMenu.broadcastChanges();
							}
						}
					}
					// Count 15 stage for this set: NIAN_TOU_1 to NIAN_TOU_2, with the same sweep
					// order as the first set, including the repeated slot 9 test.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 15) {
						if ((((entity instanceof Player _plrCldTry69 && _plrCldTry69.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry69
								? _menuTry69.getSlots().get(1).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) == true) {
							// Each write in this stage sits behind its own Player and MenuAccessor
							// match, as in the first set.
							if (entity instanceof Player _plrSetItem29 && _plrSetItem29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem29) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menuSetItem29.getSlots().get(1).set(_setstack);
								_plrSetItem29.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldTry70 && _plrCldTry70.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry70
								? _menuTry70.getSlots().get(2).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) == true) {
							if (entity instanceof Player _plrSetItem30 && _plrSetItem30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem30) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menuSetItem30.getSlots().get(2).set(_setstack);
								_plrSetItem30.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldTry71 && _plrCldTry71.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry71
								? _menuTry71.getSlots().get(3).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) == true) {
							if (entity instanceof Player _plrSetItem31 && _plrSetItem31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem31) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menuSetItem31.getSlots().get(3).set(_setstack);
								_plrSetItem31.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldTry72 && _plrCldTry72.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry72
								? _menuTry72.getSlots().get(4).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) == true) {
							if (entity instanceof Player _plrSetItem32 && _plrSetItem32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem32) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menuSetItem32.getSlots().get(4).set(_setstack);
								_plrSetItem32.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldTry73 && _plrCldTry73.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry73
								? _menuTry73.getSlots().get(5).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) == true) {
							if (entity instanceof Player _plrSetItem33 && _plrSetItem33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem33) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menuSetItem33.getSlots().get(5).set(_setstack);
								_plrSetItem33.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldTry74 && _plrCldTry74.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry74
								? _menuTry74.getSlots().get(6).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) == true) {
							if (entity instanceof Player _plrSetItem34 && _plrSetItem34.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem34) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menuSetItem34.getSlots().get(6).set(_setstack);
								_plrSetItem34.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldTry75 && _plrCldTry75.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry75
								? _menuTry75.getSlots().get(7).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) == true) {
							if (entity instanceof Player _plrSetItem35 && _plrSetItem35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem35) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menuSetItem35.getSlots().get(7).set(_setstack);
								_plrSetItem35.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldTry76 && _plrCldTry76.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry76
								? _menuTry76.getSlots().get(8).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) == true) {
							if (entity instanceof Player _plrSetItem36 && _plrSetItem36.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem36) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menuSetItem36.getSlots().get(8).set(_setstack);
								_plrSetItem36.containerMenu.broadcastChanges();
							}
						}
						// First slot 9 test of this stage; on a match it writes NIAN_TOU_2.
						if ((((entity instanceof Player _plrCldTry77 && _plrCldTry77.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry77
								? _menuTry77.getSlots().get(9).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) == true) {
							if (entity instanceof Player _plrSetItem37 && _plrSetItem37.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem37) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menuSetItem37.getSlots().get(9).set(_setstack);
								_plrSetItem37.containerMenu.broadcastChanges();
							}
						}
						// Repeated slot 9 test. It finds NIAN_TOU_2 if the block above has just
						// upgraded slot 9, and then writes nothing.
						if ((((entity instanceof Player _plrCldTry78 && _plrCldTry78.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry78
								? _menuTry78.getSlots().get(9).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) == true) {
							if (entity instanceof Player _plrSetItem38 && _plrSetItem38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem38) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menuSetItem38.getSlots().get(9).set(_setstack);
								_plrSetItem38.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldTry79 && _plrCldTry79.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry79
								? _menuTry79.getSlots().get(10).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) == true) {
							if (entity instanceof Player _plrSetItem39 && _plrSetItem39.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem39) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menuSetItem39.getSlots().get(10).set(_setstack);
								_plrSetItem39.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldTry80 && _plrCldTry80.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry80
								? _menuTry80.getSlots().get(11).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) == true) {
							if (entity instanceof Player _plrSetItem40 && _plrSetItem40.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem40) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menuSetItem40.getSlots().get(11).set(_setstack);
								_plrSetItem40.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldTry81 && _plrCldTry81.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry81
								? _menuTry81.getSlots().get(12).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) == true) {
							if (entity instanceof Player _plrSetItem41 && _plrSetItem41.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem41) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menuSetItem41.getSlots().get(12).set(_setstack);
								_plrSetItem41.containerMenu.broadcastChanges();
							}
						}
					}
					// Count 20 clear, as in the first set. The equality means a call that reaches
					// exactly 20 clears the grid, while a count above 20 does not.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 20) {
						{
							if (entity instanceof Player _plrSetItem42 && _plrSetItem42.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem42) {
								_menuSetItem42.getSlots().get(1).set(ItemStack.EMPTY);
								_menuSetItem42.getSlots().get(2).set(ItemStack.EMPTY);
								_menuSetItem42.getSlots().get(3).set(ItemStack.EMPTY);
								_menuSetItem42.getSlots().get(4).set(ItemStack.EMPTY);
								_menuSetItem42.getSlots().get(5).set(ItemStack.EMPTY);
								_menuSetItem42.getSlots().get(6).set(ItemStack.EMPTY);
								_menuSetItem42.getSlots().get(7).set(ItemStack.EMPTY);
								_menuSetItem42.getSlots().get(8).set(ItemStack.EMPTY);
								_menuSetItem42.getSlots().get(9).set(ItemStack.EMPTY);
								_menuSetItem42.getSlots().get(10).set(ItemStack.EMPTY);
								_menuSetItem42.getSlots().get(11).set(ItemStack.EMPTY);
								_menuSetItem42.getSlots().get(12).set(ItemStack.EMPTY);
								// A single broadcast after the twelve clears.
								_plrSetItem42.containerMenu.broadcastChanges();
							}
						}
					}
					// Cycle end for this branch, with the same order as the first branch: stage
					// checks, then place, reset, charge. The counter is read before it is cleared.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke >= 20) {
						// Random placement for this set. Mth.nextInt with bounds 1 and 12 keeps it
						// inside the grid.
						if (entity instanceof Player _plrSetItem15 && _plrSetItem15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem15) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy();
							_setstack.setCount(1);
							_menuSetItem15.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set(_setstack);
							_plrSetItem15.containerMenu.broadcastChanges();
						}
						{
							net.veldenia.network.VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Counter reset, written after the placement and before the charge.
							_vars.tuisuan_ke = 0;
							_vars.markSyncDirty();
						}
						{
							net.veldenia.network.VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Charge of 20 niantou against a gate of 40. Example: niantou at 45
							// passes every call of the cycle and ends at 25, which is below 40, so
							// the next call under this item changes nothing.
							_vars.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 20;
							_vars.markSyncDirty();
						}
					}
				}
			} else {
				(((entity instanceof Player _plrCldFindIT10 && _plrCldFindIT10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuFindIT10
						? _menuFindIT10.getSlots().get(0).getItem()
						: ItemStack.EMPTY))).setDamageValue(100);
			}
		}
		// Third rule set, keyed on CAN_PO_ZHOU_JIN_TU_JIE, with the highest gates, 500
		// liupai_zhoudao and 100 niantou, and a charge of 100 at cycle end. Its flow is the same
		// as that of the two sets above.
		if ((((entity instanceof Player _plrCldTry82 && _plrCldTry82.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry82
				? _menuTry82.getSlots().get(0).getItem()
				: ItemStack.EMPTY)).getItem() == VeldeniaModItems.CAN_PO_ZHOU_JIN_TU_JIE.get()) == true) {
			// Below 500, the else at the end of this block writes damage 100 to the slot 0 stack,
			// and no counter change follows on that path.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_zhoudao >= 500) {
				// Gate of 100 niantou. The charge at cycle end equals it, so a player at exactly
				// 100 finishes one cycle at 0.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou >= 100) {
					{
						// The increment is shared with the other two sets. Example: 12 passing
						// calls under the first set's item and then 8 under this one reach 20
						// here, so this set clears the grid and takes its charge of 100.
						net.veldenia.network.VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.tuisuan_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke + 1;
						_vars.markSyncDirty();
					}
					// Count 10 stage for the third set: the same NIAN_TOU to NIAN_TOU_1 sweep over
					// slots 1 to 12.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 10) {
						// Slot 1 read; a missing Player or MenuAccessor gives ItemStack.EMPTY and
						// no match.
						if ((((entity instanceof Player _plrCldTry84 && _plrCldTry84.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry84
								? _menuTry84.getSlots().get(1).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU.get()) == true) {
							if (entity instanceof Player _plrSetItem45 && _plrSetItem45.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem45) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menuSetItem45.getSlots().get(1).set(_setstack);
								_plrSetItem45.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldTry85 && _plrCldTry85.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry85
								? _menuTry85.getSlots().get(2).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU.get()) == true) {
							if (entity instanceof Player _plrSetItem46 && _plrSetItem46.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem46) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menuSetItem46.getSlots().get(2).set(_setstack);
								_plrSetItem46.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldTry86 && _plrCldTry86.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry86
								? _menuTry86.getSlots().get(3).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU.get()) == true) {
							if (entity instanceof Player _plrSetItem47 && _plrSetItem47.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem47) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menuSetItem47.getSlots().get(3).set(_setstack);
								_plrSetItem47.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldTry87 && _plrCldTry87.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry87
								? _menuTry87.getSlots().get(4).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU.get()) == true) {
							if (entity instanceof Player _plrSetItem48 && _plrSetItem48.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem48) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menuSetItem48.getSlots().get(4).set(_setstack);
								_plrSetItem48.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldTry88 && _plrCldTry88.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry88
								? _menuTry88.getSlots().get(5).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU.get()) == true) {
							if (entity instanceof Player _plrSetItem49 && _plrSetItem49.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem49) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menuSetItem49.getSlots().get(5).set(_setstack);
								_plrSetItem49.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldTry89 && _plrCldTry89.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry89
								? _menuTry89.getSlots().get(6).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU.get()) == true) {
							if (entity instanceof Player _plrSetItem50 && _plrSetItem50.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem50) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menuSetItem50.getSlots().get(6).set(_setstack);
								_plrSetItem50.containerMenu.broadcastChanges();
							}
						}
						// Slot 7; the block does not depend on the results for slots 1 to 6.
						if ((((entity instanceof Player _plrCldTry90 && _plrCldTry90.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry90
								? _menuTry90.getSlots().get(7).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU.get()) == true) {
							if (entity instanceof Player _plrSetItem51 && _plrSetItem51.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem51) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menuSetItem51.getSlots().get(7).set(_setstack);
								_plrSetItem51.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldTry91 && _plrCldTry91.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry91
								? _menuTry91.getSlots().get(8).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU.get()) == true) {
							if (entity instanceof Player _plrSetItem52 && _plrSetItem52.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem52) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menuSetItem52.getSlots().get(8).set(_setstack);
								_plrSetItem52.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldTry92 && _plrCldTry92.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry92
								? _menuTry92.getSlots().get(9).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU.get()) == true) {
							if (entity instanceof Player _plrSetItem53 && _plrSetItem53.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem53) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menuSetItem53.getSlots().get(9).set(_setstack);
								_plrSetItem53.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldTry93 && _plrCldTry93.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry93
								? _menuTry93.getSlots().get(10).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU.get()) == true) {
							if (entity instanceof Player _plrSetItem54 && _plrSetItem54.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem54) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menuSetItem54.getSlots().get(10).set(_setstack);
								_plrSetItem54.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldTry94 && _plrCldTry94.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry94
								? _menuTry94.getSlots().get(11).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU.get()) == true) {
							if (entity instanceof Player _plrSetItem55 && _plrSetItem55.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem55) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menuSetItem55.getSlots().get(11).set(_setstack);
								_plrSetItem55.containerMenu.broadcastChanges();
							}
						}
						// Slot 12, the last slot in this sweep.
						if ((((entity instanceof Player _plrCldTry95 && _plrCldTry95.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry95
								? _menuTry95.getSlots().get(12).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU.get()) == true) {
							if (entity instanceof Player _plrSetItem56 && _plrSetItem56.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem56) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menuSetItem56.getSlots().get(12).set(_setstack);
								_plrSetItem56.containerMenu.broadcastChanges();
							}
						}
					}
					// Count 15 stage for the third set: the same NIAN_TOU_1 to NIAN_TOU_2 sweep,
					// with slot 9 tested twice.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 15) {
						if ((((entity instanceof Player _plrCldTry103 && _plrCldTry103.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry103
								? _menuTry103.getSlots().get(1).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) == true) {
							// Writes NIAN_TOU_2 into slot 1 only when slot 1 held NIAN_TOU_1.
							if (entity instanceof Player _plrSetItem57 && _plrSetItem57.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem57) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menuSetItem57.getSlots().get(1).set(_setstack);
								_plrSetItem57.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldTry104 && _plrCldTry104.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry104
								? _menuTry104.getSlots().get(2).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) == true) {
							if (entity instanceof Player _plrSetItem58 && _plrSetItem58.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem58) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menuSetItem58.getSlots().get(2).set(_setstack);
								_plrSetItem58.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldTry105 && _plrCldTry105.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry105
								? _menuTry105.getSlots().get(3).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) == true) {
							if (entity instanceof Player _plrSetItem59 && _plrSetItem59.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem59) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menuSetItem59.getSlots().get(3).set(_setstack);
								_plrSetItem59.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldTry106 && _plrCldTry106.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry106
								? _menuTry106.getSlots().get(4).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) == true) {
							if (entity instanceof Player _plrSetItem60 && _plrSetItem60.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem60) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menuSetItem60.getSlots().get(4).set(_setstack);
								_plrSetItem60.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldTry107 && _plrCldTry107.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry107
								? _menuTry107.getSlots().get(5).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) == true) {
							if (entity instanceof Player _plrSetItem61 && _plrSetItem61.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem61) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menuSetItem61.getSlots().get(5).set(_setstack);
								_plrSetItem61.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldTry108 && _plrCldTry108.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry108
								? _menuTry108.getSlots().get(6).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) == true) {
							if (entity instanceof Player _plrSetItem62 && _plrSetItem62.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem62) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menuSetItem62.getSlots().get(6).set(_setstack);
								_plrSetItem62.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldTry109 && _plrCldTry109.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry109
								? _menuTry109.getSlots().get(7).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) == true) {
							if (entity instanceof Player _plrSetItem63 && _plrSetItem63.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem63) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menuSetItem63.getSlots().get(7).set(_setstack);
								_plrSetItem63.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldTry110 && _plrCldTry110.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry110
								? _menuTry110.getSlots().get(8).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) == true) {
							if (entity instanceof Player _plrSetItem64 && _plrSetItem64.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem64) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menuSetItem64.getSlots().get(8).set(_setstack);
								_plrSetItem64.containerMenu.broadcastChanges();
							}
						}
						// First slot 9 test of this stage.
						if ((((entity instanceof Player _plrCldTry111 && _plrCldTry111.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry111
								? _menuTry111.getSlots().get(9).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) == true) {
							if (entity instanceof Player _plrSetItem65 && _plrSetItem65.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem65) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menuSetItem65.getSlots().get(9).set(_setstack);
								_plrSetItem65.containerMenu.broadcastChanges();
							}
						}
						// Repeated slot 9 test. It writes nothing when the block above has already
						// turned slot 9 into NIAN_TOU_2.
						if ((((entity instanceof Player _plrCldTry112 && _plrCldTry112.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry112
								? _menuTry112.getSlots().get(9).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) == true) {
							if (entity instanceof Player _plrSetItem66 && _plrSetItem66.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem66) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menuSetItem66.getSlots().get(9).set(_setstack);
								_plrSetItem66.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldTry113 && _plrCldTry113.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry113
								? _menuTry113.getSlots().get(10).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) == true) {
							if (entity instanceof Player _plrSetItem67 && _plrSetItem67.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem67) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menuSetItem67.getSlots().get(10).set(_setstack);
								_plrSetItem67.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldTry114 && _plrCldTry114.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry114
								? _menuTry114.getSlots().get(11).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) == true) {
							if (entity instanceof Player _plrSetItem68 && _plrSetItem68.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem68) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menuSetItem68.getSlots().get(11).set(_setstack);
								_plrSetItem68.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldTry115 && _plrCldTry115.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuTry115
								? _menuTry115.getSlots().get(12).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) == true) {
							if (entity instanceof Player _plrSetItem69 && _plrSetItem69.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem69) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menuSetItem69.getSlots().get(12).set(_setstack);
								_plrSetItem69.containerMenu.broadcastChanges();
							}
						}
					}
					// Count 20 clear of slots 1 to 12 for the third set, run only when the count
					// is exactly 20.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 20) {
						{
							if (entity instanceof Player _plrSetItem70 && _plrSetItem70.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem70) {
								// Removes whatever is in slot 1, not only the tiered items.
								_menuSetItem70.getSlots().get(1).set(ItemStack.EMPTY);
								_menuSetItem70.getSlots().get(2).set(ItemStack.EMPTY);
								_menuSetItem70.getSlots().get(3).set(ItemStack.EMPTY);
								_menuSetItem70.getSlots().get(4).set(ItemStack.EMPTY);
								_menuSetItem70.getSlots().get(5).set(ItemStack.EMPTY);
								_menuSetItem70.getSlots().get(6).set(ItemStack.EMPTY);
								_menuSetItem70.getSlots().get(7).set(ItemStack.EMPTY);
								_menuSetItem70.getSlots().get(8).set(ItemStack.EMPTY);
								_menuSetItem70.getSlots().get(9).set(ItemStack.EMPTY);
								_menuSetItem70.getSlots().get(10).set(ItemStack.EMPTY);
								_menuSetItem70.getSlots().get(11).set(ItemStack.EMPTY);
								_menuSetItem70.getSlots().get(12).set(ItemStack.EMPTY);
								_plrSetItem70.containerMenu.broadcastChanges();
							}
						}
					}
					// Cycle end after the stage checks: place, reset, charge, in that order, so
					// the counter is still 20 when this test and the checks above read it.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke >= 20) {
						// Places one NIAN_TOU in a random grid slot from 1 to 12, replacing that
						// slot's contents.
						if (entity instanceof Player _plrSetItem43 && _plrSetItem43.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSetItem43) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy();
							_setstack.setCount(1);
							_menuSetItem43.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set(_setstack);
							_plrSetItem43.containerMenu.broadcastChanges();
						}
						{
							net.veldenia.network.VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Resets the shared counter, so the next call under any of the three
							// items starts a new cycle at 1.
							_vars.tuisuan_ke = 0;
							_vars.markSyncDirty();
						}
						{
							net.veldenia.network.VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Charge of 100 niantou, read fresh from the attachment. Example: 130
							// when the cycle ends leaves 30, which is below this set's gate of
							// 100, while the first set's gate of 20 would still pass at 30.
							_vars.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 100;
							_vars.markSyncDirty();
						}
					}
				}
			} else {
				(((entity instanceof Player _plrCldFindIT15 && _plrCldFindIT15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuFindIT15
						? _menuFindIT15.getSlots().get(0).getItem()
						: ItemStack.EMPTY))).setDamageValue(100);
			}
		}
	}
}
