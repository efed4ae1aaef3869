/*
 * Advances a per-player counter while a menu that exposes its slots through
 * VeldeniaModMenus.MenuAccessor is open, and the item in slot 0 decides how. Five independent
 * checks match slot 0 against their items, require a liupai_shuidao level (all but one) and enough
 * niantou, then add one to the shared tuisuan_ke counter. At fixed counts slots 1 to 12 change:
 * NIAN_TOU becomes NIAN_TOU_1 at 10, NIAN_TOU_1 becomes NIAN_TOU_2 at 15, and all twelve empty at
 * 20. At the end of the cycle one NIAN_TOU lands in a random slot, the counter resets and niantou
 * drops by the cycle length.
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
import net.minecraft.world.level.ItemLike;

/**
 * Holds only the static execute method and no fields. All state it reads and writes lives in the
 * player's attached variables and the open menu's slots, so nothing carries over between calls
 * except through those two places.
 */
public class ShuidaoshazhaoProcedure {
	// Deduction progress for the item in menu slot 0; results are placed in slots 1 to 12.
	public static void execute(Entity entity) {
		// A null entity returns at once. Any other entity that is not a Player, or a player whose
		// open menu does not implement MenuAccessor, runs to the end without effect. For such an
		// entity every slot read falls back to ItemStack.EMPTY, whose item is air and matches none
		// of the items tested below.
		if (entity == null)
			return;
		// First branch, taken when slot 0 holds CANPOSHUILANGLONGXI. The ternary pattern match
		// reads slot 0 only when the entity is a Player whose containerMenu implements
		// MenuAccessor. This if has no braces, so the else near the end of the block binds to the
		// liupai_shuidao check of 50. A matching item with a lower value gets setDamageValue(100)
		// applied to the slot 0 stack in place, and neither the counter nor niantou changes on
		// that call.
		if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.CANPOSHUILANGLONGXI.get()) ? 1 : 0) == 1
				|| (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.CANPOSHUILANGLONGXI.get()) ? 1 : 0) == 1)
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_shuidao >= 50) {
				// niantou is only tested here; it is spent at the placement step, 20 at a time.
				// Below 20 the branch does nothing at all, neither counting nor damaging, so the
				// counter waits at its current value. Worked: niantou 25 passes on every call of a
				// cycle, ends the cycle at 5, and from then on stops the counting here until
				// something raises it back to 20.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou >= 20) {
					{
						// The increment goes through _vars. Each later test in this call reads the
						// counter back through getData and relies on seeing the new value there,
						// because the stage checks below compare against the count after this
						// step.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Adds one step per qualifying call. The counter is shared by all five
						// branches, so changing the slot 0 item keeps the count instead of
						// restarting it. The stage tests below use ==, so each one fires on
						// exactly one call of a cycle. Worked: a stored 9 becomes 10 here, and the
						// step 10 upgrade runs on this same call.
						_vars.tuisuan_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke + 1;
						// Every write to the player variables in this method is followed by
						// markSyncDirty on the object that was written. Here that happens before
						// any slot of the menu is touched.
						_vars.markSyncDirty();
					}
					// At step 10, every slot from 1 to 12 that holds NIAN_TOU becomes a single
					// NIAN_TOU_1. Slots holding anything else, or nothing, are left as they are.
					// Worked 20-step cycle: step 10 upgrades, step 15 upgrades again, and step 20
					// empties slots 1 to 12, then places a new NIAN_TOU and resets.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 10) {
						// Each slot test compares item identity with NIAN_TOU only, so NIAN_TOU_1,
						// NIAN_TOU_2, an empty slot or any other item in slot 1 is skipped, and no
						// stack is upgraded twice at step 10. The same Player and MenuAccessor
						// pattern used for slot 0 is repeated for each slot read, reading a
						// different index each time.
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()))) {
							// The match is repeated to bind the menu under a name that can be
							// written through. Whenever the read just above found NIAN_TOU, this
							// match succeeds as well, since it checks the same entity and the same
							// open menu.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								// A fresh stack of the next item replaces the old one instead of
								// changing it, so neither the count nor any data attached to the
								// old NIAN_TOU stack is carried over to the upgraded result.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								// The count is fixed at one, whatever the slot held. Worked: a
								// slot holding three NIAN_TOU ends with a single NIAN_TOU_1, so
								// two of the three items leave the slot during the upgrade.
								_setstack.setCount(1);
								// Slot.set stores the new stack in the slot's container and
								// replaces the previous contents outright, with no merging or
								// count check.
								menu.getSlots().get(1).set(_setstack);
								// broadcastChanges passes the menu's changed slots on to its
								// listeners. It runs after each single slot write here, so this
								// stage can broadcast up to twelve times in one call, once for
								// every NIAN_TOU it finds.
								_player.containerMenu.broadcastChanges();
							}
						}
						// The twelve slot tests are independent and run in ascending order.
						// Worked: NIAN_TOU in slots 2 and 7, an empty slot 5 and some other item
						// in slot 9 give NIAN_TOU_1 in slots 2 and 7, while slots 5 and 9 stay
						// exactly as they were.
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// An empty slot 6 reads as ItemStack.EMPTY, whose item is air, so this
						// NIAN_TOU test fails and nothing is written or broadcast for the slot.
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// A test that finds no NIAN_TOU writes nothing. The number of writes and
						// broadcasts at step 10 therefore equals the number of NIAN_TOU slots
						// found, and with none found the stage passes with no effect beyond the
						// counter change already made.
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Each test reads its slot afresh after the writes to lower slots. Every
						// write goes only to the slot just tested, so an earlier upgrade never
						// changes what a later test sees.
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(11).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 12 ends the step 10 stage. The checks for 15 and 20 that follow
						// cannot match on this call, because the counter is 10, and the placement
						// test needs 20 or more.
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(12).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Step 15 upgrades only stacks that are already NIAN_TOU_1, normally those
					// made at step 10. A NIAN_TOU that appears in a slot after step 10 stays
					// NIAN_TOU through this stage. Worked: NIAN_TOU in slot 4 becomes NIAN_TOU_1
					// on call 10 and NIAN_TOU_2 on call 15 of the same cycle.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 15) {
						// The tested item is now NIAN_TOU_1 and the written item NIAN_TOU_2, again
						// a fresh stack with a count of one. A NIAN_TOU_2 already in slot 1 fails
						// the test and is left alone.
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(1).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Worked: NIAN_TOU_1 in slots 1 and 2 and NIAN_TOU in slot 3 at step 15
						// become NIAN_TOU_2 in slots 1 and 2. Slot 3 keeps its NIAN_TOU until the
						// clear at step 20.
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(11).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 12 completes step 15. As at step 10, a slot holding a different
						// item, or nothing, is left exactly as found, and each upgraded slot is
						// broadcast on its own.
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(12).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Step 20 empties the slots before the placement test below runs in the same
					// call, so a cycle that counts up to exactly 20 ends with one NIAN_TOU in
					// slots 1 to 12 and nothing else there. The clear does not look at item types:
					// every stack in slots 1 to 12 is removed, including the NIAN_TOU_2 made at
					// step 15.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 20) {
						// Unlike the stages above, which match once per slot, this block writes
						// all twelve slots under a single pattern match and broadcasts once at the
						// end.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							// Writing ItemStack.EMPTY empties a slot. Slot 0 is not in this list,
							// so the item that selected the branch keeps its stack through the
							// clear.
							menu.getSlots().get(1).set(ItemStack.EMPTY);
							menu.getSlots().get(2).set(ItemStack.EMPTY);
							menu.getSlots().get(3).set(ItemStack.EMPTY);
							menu.getSlots().get(4).set(ItemStack.EMPTY);
							menu.getSlots().get(5).set(ItemStack.EMPTY);
							menu.getSlots().get(6).set(ItemStack.EMPTY);
							menu.getSlots().get(7).set(ItemStack.EMPTY);
							menu.getSlots().get(8).set(ItemStack.EMPTY);
							menu.getSlots().get(9).set(ItemStack.EMPTY);
							menu.getSlots().get(10).set(ItemStack.EMPTY);
							menu.getSlots().get(11).set(ItemStack.EMPTY);
							menu.getSlots().get(12).set(ItemStack.EMPTY);
							// A single broadcast after all twelve writes passes the whole clear on
							// to the listeners in one go.
							_player.containerMenu.broadcastChanges();
						}
					}
					// The placement fires at 20. A counter that is already above 20, carried
					// over from the 40- or 80-step branches, places on the next call.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke >= 20) {
						// The counter reset and the niantou deduction further down sit outside
						// this pattern match. They depend only on the counter test above, not on
						// this write taking place.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							// One NIAN_TOU is placed per cycle. This is the stack that steps 10
							// and 15 of the next cycle upgrade and step 20 of that cycle removes.
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy();
							_setstack.setCount(1);
							// Mth.nextInt with a RandomSource returns a value within both bounds
							// inclusive, so the target is one of slots 1 to 12 and never the input
							// in slot 0. A new RandomSource is created on each placement. The
							// clear at 20 above has just emptied the chosen slot. The menu must
							// expose at least 13 slots, indices 0 to 12, or List.get throws.
							menu.getSlots().get((Mth.nextInt(RandomSource.create(), 1, 12))).set(_setstack);
							// The broadcast follows the one random write, so listeners see the new
							// NIAN_TOU in whichever slot was drawn.
							_player.containerMenu.broadcastChanges();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// The counter is reset here, after the stage checks for 10, 15 and 20
							// further up. Those checks therefore read the counter before the
							// reset on the call that placed an item, so the clear at 20 runs on
							// that call.
							_vars.tuisuan_ke = 0;
							_vars.markSyncDirty();
						}
						{
							// The gate at the top of this branch required niantou of at least 20
							// on this call, and nothing since has changed it, so subtracting 20
							// leaves zero or more. Worked: 33 becomes 13, and the next call then
							// stops at that gate.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou + (-20);
							_vars.markSyncDirty();
						}
					}
				}
			} else {
				((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(0).getItem() : ItemStack.EMPTY)).setDamageValue(100);
			}
		// Second branch, taken when slot 0 holds XINDESHUIDAOPUTONG. It has no liupai_shuidao
		// requirement and so no damage fallback. Its cycle is 10 calls: from a counter below 10,
		// only the step 10 stage fires before the reset. The step 15 and step 20 stages run only
		// when another branch left the counter at exactly 14 or 19.
		if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XINDESHUIDAOPUTONG.get()) ? 1 : 0) == 1) {
			// The gate of 10 equals the amount deducted at placement. Worked: niantou 14 lets the
			// counting run, the placing call leaves 4, and later calls stop here until it reaches
			// 10 again.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou >= 10) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// This branch shares the counter with the others, so progress carries over
					// when slot 0 changes. A value carried in above 10 passes the placement check
					// here on the next call.
					_vars.tuisuan_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke + 1;
					_vars.markSyncDirty();
				}
				// This check, and the ones at 15 and 20, compare the counter before the reset
				// below.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 10) {
					// On the placing call this upgrade runs first and the random placement
					// follows, so the draw can land on a slot upgraded a moment earlier. Worked:
					// NIAN_TOU in slot 3 becomes NIAN_TOU_1, and a draw of 3 then writes NIAN_TOU
					// back over it.
					if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							menu.getSlots().get(1).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							menu.getSlots().get(2).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							menu.getSlots().get(3).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							menu.getSlots().get(4).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							menu.getSlots().get(5).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							menu.getSlots().get(6).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							menu.getSlots().get(7).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							menu.getSlots().get(8).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							menu.getSlots().get(9).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							menu.getSlots().get(10).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(11).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							menu.getSlots().get(11).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(12).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							menu.getSlots().get(12).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Counting up from below 10, this branch resets at 10, so this step fires only
				// when the counter arrives at 14 left by a 20-, 40- or 80-step branch. The same
				// call then also places a NIAN_TOU and resets, because 15 passes the test of 10 or
				// more.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 15) {
					if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							menu.getSlots().get(1).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							menu.getSlots().get(2).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							menu.getSlots().get(3).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							menu.getSlots().get(4).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							menu.getSlots().get(5).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							menu.getSlots().get(6).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							menu.getSlots().get(7).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							menu.getSlots().get(8).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							menu.getSlots().get(9).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							menu.getSlots().get(9).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							menu.getSlots().get(10).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(11).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							menu.getSlots().get(11).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(12).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							menu.getSlots().get(12).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// This step is likewise reached only from a carried-in 19. Without it this branch
				// never empties slots 1 to 12, so placements accumulate. Worked from empty slots
				// with draws 2, 7, 2: the first cycle leaves NIAN_TOU in slot 2. The second
				// upgrades it to NIAN_TOU_1 and places NIAN_TOU in 7. The third upgrades slot 7
				// and writes NIAN_TOU over slot 2.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 20) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
						menu.getSlots().get(1).set(ItemStack.EMPTY);
						menu.getSlots().get(2).set(ItemStack.EMPTY);
						menu.getSlots().get(3).set(ItemStack.EMPTY);
						menu.getSlots().get(4).set(ItemStack.EMPTY);
						menu.getSlots().get(5).set(ItemStack.EMPTY);
						menu.getSlots().get(6).set(ItemStack.EMPTY);
						menu.getSlots().get(7).set(ItemStack.EMPTY);
						menu.getSlots().get(8).set(ItemStack.EMPTY);
						menu.getSlots().get(9).set(ItemStack.EMPTY);
						menu.getSlots().get(10).set(ItemStack.EMPTY);
						menu.getSlots().get(11).set(ItemStack.EMPTY);
						menu.getSlots().get(12).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// The placement and reset both happen on the call where the counter reaches 10.
				// The stage checks above read the counter before that reset.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke >= 10) {
					// One NIAN_TOU goes into a slot drawn from 1 to 12, as in the 20-step
					// branches. No clear has run first in this branch, so whatever stack the drawn
					// slot holds is replaced.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy();
						_setstack.setCount(1);
						// RandomSource.create() builds a new generator for each placement instead
						// of using the player's or the level's random source.
						menu.getSlots().get((Mth.nextInt(RandomSource.create(), 1, 12))).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// The reset follows the stage checks above, so on the placing call they
						// see the counter before the reset.
						_vars.tuisuan_ke = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// The 10 subtracted here matches the gate of 10 for this call, so niantou
						// stays at zero or above; a niantou of exactly 10 drops to 0.
						_vars.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou + (-10);
						_vars.markSyncDirty();
					}
				}
			}
		}
		// Third branch, taken when slot 0 holds any of three items, with the three tests joined by
		// ||. It repeats the first branch's 20-step cycle, but the liupai_shuidao requirement is
		// raised to 100. As there, the outer if has no braces, so the else binds to that
		// requirement. Values up to 99 get setDamageValue(100) on the slot 0 stack on each call,
		// without any counting.
		if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XINDESHUIDAOZHUNDASHI.get()) ? 1 : 0) == 1
				|| (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.CAN_PO_XUAN_LIU_HU_JING_JIE.get()) ? 1 : 0) == 1
				|| (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.CANPOYUHUHUXINTA.get()) ? 1 : 0) == 1)
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_shuidao >= 100) {
				// The gate of 20 and the 20 deducted at placement are the same as in the first
				// branch, so a cycle costs the same niantou under either group of slot 0 items.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou >= 20) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Carry-over in practice: if the first branch left the counter at 12, this
						// branch goes on from 13 instead of restarting, and the next stage it
						// reaches is step 15.
						_vars.tuisuan_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke + 1;
						_vars.markSyncDirty();
					}
					// Step 10 here has the same effect as in the first branch. Each exact NIAN_TOU
					// stack in slots 1 to 12 becomes one NIAN_TOU_1, the slots are handled in
					// ascending order, and each write is broadcast on its own.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 10) {
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(1).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(11).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(12).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Step 15 upgrades NIAN_TOU_1 to NIAN_TOU_2 slot by slot. With the counter at
					// 15, neither step 10 nor the clear nor the placement matches on this call.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 15) {
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(1).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(11).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(12).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Step 20 empties all twelve result slots just before the placement test,
					// which also passes at 20, so this one call both clears the slots and places a
					// NIAN_TOU.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 20) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							menu.getSlots().get(1).set(ItemStack.EMPTY);
							menu.getSlots().get(2).set(ItemStack.EMPTY);
							menu.getSlots().get(3).set(ItemStack.EMPTY);
							menu.getSlots().get(4).set(ItemStack.EMPTY);
							menu.getSlots().get(5).set(ItemStack.EMPTY);
							menu.getSlots().get(6).set(ItemStack.EMPTY);
							menu.getSlots().get(7).set(ItemStack.EMPTY);
							menu.getSlots().get(8).set(ItemStack.EMPTY);
							menu.getSlots().get(9).set(ItemStack.EMPTY);
							menu.getSlots().get(10).set(ItemStack.EMPTY);
							menu.getSlots().get(11).set(ItemStack.EMPTY);
							menu.getSlots().get(12).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
					// A counter carried above 20 from another branch places on the next call.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke >= 20) {
						// At exactly 20 the clear has just run, so the draw lands on an empty
						// slot. With a counter carried in above 20, the clear is skipped and the
						// draw overwrites whatever the slot holds.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy();
							_setstack.setCount(1);
							// The target slot is drawn from 1 to 12 inclusive, emptied by the
							// clear at 20 above, and gets one NIAN_TOU.
							menu.getSlots().get((Mth.nextInt(RandomSource.create(), 1, 12))).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Resetting after the stage checks above means they read the counter
							// before the reset on the placing call.
							_vars.tuisuan_ke = 0;
							_vars.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Worked: niantou 47 pays for two full cycles here, 47 to 27 to 7.
							// After that the gate at the top of this branch stops the counting.
							_vars.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou + (-20);
							_vars.markSyncDirty();
						}
					}
				}
			} else {
				((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(0).getItem() : ItemStack.EMPTY)).setDamageValue(100);
			}
		// Fourth branch, taken when slot 0 holds XINDESHUIDAONDASHI, with liupai_shuidao of at
		// least 500 and niantou of at least 40, on a 40-call cycle. Here the placement test comes
		// before the stage tests, so on the placing call the stages read the freshly reset 0 and
		// none fires. The NIAN_TOU placed at 40 is upgraded at steps 10 and 15 of the next cycle
		// and removed by the clear at 20.
		if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XINDESHUIDAONDASHI.get()) ? 1 : 0) == 1) {
			// This outer if has braces, so the else below clearly belongs to this check. Below 500
			// the slot 0 stack gets damage value 100 on each call, and the counter and niantou
			// stay as they are.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_shuidao >= 500) {
				// Worked: niantou 90 pays for two 40-call cycles, 90 to 50 to 10, after which the
				// counting halts at this gate.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou >= 40) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// The increment comes before the placement test, so the call that takes
						// the counter from 39 to 40 is the one that places.
						_vars.tuisuan_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke + 1;
						_vars.markSyncDirty();
					}
					// 40 places. A counter carried in above 40 from the 80-step branch places on
					// the next call.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke >= 40) {
						// The clear at step 20 of this cycle empties the slots, and this method
						// writes nothing to them between steps 20 and 40, so in an unbroken cycle
						// the drawn slot is empty. Any stack found there is replaced all the same.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy();
							_setstack.setCount(1);
							menu.getSlots().get((Mth.nextInt(RandomSource.create(), 1, 12))).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						{
							// The reset happens inside this block, ahead of the stage tests below,
							// so on the placing call those tests read 0 and match none of 10, 15
							// or 20.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.tuisuan_ke = 0;
							_vars.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// niantou passed the gate of 40 on this call, so removing 40 leaves
							// zero or more; exactly 40 drops to 0.
							_vars.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou + (-40);
							_vars.markSyncDirty();
						}
					}
					// Counted from the reset, the counter reaches 10 on the tenth call of the next
					// cycle. On that call this stage upgrades the slot that received NIAN_TOU at
					// step 40.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 10) {
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(1).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(11).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(12).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Worked: the NIAN_TOU placed on call 40 of one cycle reads as NIAN_TOU_1 from
					// call 10 and as NIAN_TOU_2 from call 15 of the next cycle.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 15) {
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(1).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(11).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(12).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Here the clear is not followed by a placement in the same call. As far as
					// this method goes, the result slots stay empty from call 20 until call 40
					// places the next NIAN_TOU.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 20) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							menu.getSlots().get(1).set(ItemStack.EMPTY);
							menu.getSlots().get(2).set(ItemStack.EMPTY);
							menu.getSlots().get(3).set(ItemStack.EMPTY);
							menu.getSlots().get(4).set(ItemStack.EMPTY);
							menu.getSlots().get(5).set(ItemStack.EMPTY);
							menu.getSlots().get(6).set(ItemStack.EMPTY);
							menu.getSlots().get(7).set(ItemStack.EMPTY);
							menu.getSlots().get(8).set(ItemStack.EMPTY);
							menu.getSlots().get(9).set(ItemStack.EMPTY);
							menu.getSlots().get(10).set(ItemStack.EMPTY);
							menu.getSlots().get(11).set(ItemStack.EMPTY);
							menu.getSlots().get(12).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
			} else {
				((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(0).getItem() : ItemStack.EMPTY)).setDamageValue(100);
			}
		}
		// Fifth branch, taken when slot 0 holds XINDESHUIDAOZHUNZONGSHI, with liupai_shuidao of at
		// least 1000 and niantou of at least 80, on an 80-call cycle. Placement is tested first
		// and needs the counter to equal 80. Every branch either leaves the counter unchanged or
		// leaves it below its own limit, 80 being the largest. So a counter that starts below 80
		// is at most 79 on entry, and counting one per call reaches 80 exactly.
		if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XINDESHUIDAOZHUNZONGSHI.get()) ? 1 : 0) == 1) {
			// Below 1000 the else at the end of this block applies setDamageValue(100) to the slot
			// 0 stack on each call, and the counter is not advanced.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_shuidao >= 1000) {
				// Worked: niantou 170 pays for two 80-call cycles, 170 to 90 to 10, after which
				// this gate stops further counting.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou >= 80) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// The counter climbs one per call from 0. Steps 10, 15 and 20 run their
						// stages, and calls 21 to 79 change nothing in the slots.
						_vars.tuisuan_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke + 1;
						_vars.markSyncDirty();
					}
					// Only the call that makes the counter exactly 80 places, resets and deducts.
					// The stage tests after it then read 0 and do nothing on that call.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 80) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							// The fresh stack is one NIAN_TOU. Since the clear at step 20 this
							// method has written nothing to slots 1 to 12, so in an unbroken cycle
							// the draw lands on an empty slot.
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy();
							_setstack.setCount(1);
							menu.getSlots().get((Mth.nextInt(RandomSource.create(), 1, 12))).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// The reset comes ahead of the stage tests that follow, so the placing
							// call leaves every slot except the drawn one as the clear at step 20
							// left it.
							_vars.tuisuan_ke = 0;
							_vars.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// The gate of 80 on this call means that subtracting 80 leaves niantou
							// at zero or more.
							_vars.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou + (-80);
							_vars.markSyncDirty();
						}
					}
					// On call 10 of each cycle this upgrades the NIAN_TOU placed on call 80 of the
					// previous cycle, together with any other NIAN_TOU in slots 1 to 12.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 10) {
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(1).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(11).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(12).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Step 15 turns the NIAN_TOU_1 made at step 10 into NIAN_TOU_2, which stays in
					// its slot until the clear five calls later at step 20.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 15) {
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(1).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(11).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(12).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menu.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Emptying at step 20 leaves the result slots blank for calls 21 to 79 of the
					// cycle, apart from anything other code puts there. The next NIAN_TOU appears
					// only on call 80.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 20) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							menu.getSlots().get(1).set(ItemStack.EMPTY);
							menu.getSlots().get(2).set(ItemStack.EMPTY);
							menu.getSlots().get(3).set(ItemStack.EMPTY);
							menu.getSlots().get(4).set(ItemStack.EMPTY);
							menu.getSlots().get(5).set(ItemStack.EMPTY);
							menu.getSlots().get(6).set(ItemStack.EMPTY);
							menu.getSlots().get(7).set(ItemStack.EMPTY);
							menu.getSlots().get(8).set(ItemStack.EMPTY);
							menu.getSlots().get(9).set(ItemStack.EMPTY);
							menu.getSlots().get(10).set(ItemStack.EMPTY);
							menu.getSlots().get(11).set(ItemStack.EMPTY);
							menu.getSlots().get(12).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
			} else {
				((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor1 ? _appAccessor1.getSlots().get(0).getItem() : ItemStack.EMPTY)).setDamageValue(100);
			}
		}
	}
}
