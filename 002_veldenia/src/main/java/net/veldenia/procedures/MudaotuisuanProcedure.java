/*
 * Advances a per-player step counter, tuisuan_ke, by one on each call and uses it to age items in
 * slots 1 to 12 of the player's open menu, charging niantou once per completed cycle. The item in
 * slot 0 picks one of four tier blocks, each with its own cycle length of 10, 20, 40 or 80 steps,
 * a niantou cost equal to that length and, for the last three, a minimum liupai_mudao of 100, 500
 * or 1000. Within a cycle, count 10 turns each NIAN_TOU in the work slots into NIAN_TOU_1, count
 * 15 turns each NIAN_TOU_1 into NIAN_TOU_2, and count 20 empties the work area. The closing step
 * drops one fresh NIAN_TOU into a random work slot, zeroes the counter and deducts the cost. All
 * state lives in the player's attached variables and in the menu slots, so the count carries from
 * call to call and across tier changes, and every slot set is followed by broadcastChanges.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Handles one step of a slot-driven process inside a menu that exposes its slots through
 * VeldeniaModMenus.MenuAccessor. Slot 0 holds the item that selects a tier, and slots 1 to 12 are
 * the work area. Every index up to 12 is read directly, so the open menu must have at least 13
 * slots or get(12) throws.
 */
public class MudaotuisuanProcedure {
	/**
	 * One call is one step of the counter. Nothing here loops or schedules further work, so a
	 * cycle of N steps takes N separate calls, and how long a cycle lasts in real time depends
	 * only on how often callers invoke this. All four tier blocks share the single tuisuan_ke
	 * counter, so swapping the item in slot 0 part way through a cycle carries the current count
	 * into the new tier's cycle rather than starting it from zero.
	 */
	public static void execute(Entity entity) {
		// A non-null entity that is not a Player, or a Player whose open menu is not a
		// MenuAccessor, passes this guard but then reads slot 0 as ItemStack.EMPTY in every tier
		// test. The empty stack's item is air, which matches none of the four tier items, so no
		// block runs, no player variable is read or written, and the method returns having changed
		// nothing.
		if (entity == null)
			return;
		// The form (x ? 1 : 0) == 1 is just the boolean x. The pattern variables _plr0 and _mp
		// exist only inside this condition, so every later slot access repeats the instanceof
		// checks rather than keeping a reference. Each read or write therefore goes to whatever
		// menu the player has open at that moment; if it is not a MenuAccessor, a read falls back
		// to ItemStack.EMPTY and a write is skipped.
		if ((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.MUDAOXINDEPUTONGWEICANWU
				.get()) ? 1 : 0) == 1) {
			// Tier 1 gates on niantou alone, with no liupai_mudao minimum. Below 10 this block
			// does nothing at all: the counter is not advanced and slot 0 is not damaged. Because
			// no step between this test and the deduction at the end of the cycle lowers niantou,
			// the cost of 10 taken there can never push it below zero; for example 12 becomes 2,
			// and the next call then stops at this test.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= 10) {
				{
					// The incremented count is written back before any stage test, and every test
					// below fetches the variables again, so all of them see the new value.
					// Example: entering with tuisuan_ke at 9 gives 10 here, which runs the 10
					// stage and then, a few tests later, the closing block, all within this same
					// call.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.tuisuan_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke + 1;
					// Every write to the player variables in this method is paired with
					// markSyncDirty straight after it, including the reset and the deduction at
					// the end of each cycle; any new write to these variables is handled
					// consistently only if it keeps that pairing.
					_vars.markSyncDirty();
				}
				// Stage 10 replaces, slot by slot, each NIAN_TOU in slots 1 to 12 with a single
				// NIAN_TOU_1. The test matches the item only and ignores stack size, so a slot
				// holding 5 NIAN_TOU ends up holding 1 NIAN_TOU_1 and the other 4 are gone. Empty
				// slots and slots holding any other item are left exactly as they are.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 10) {
					if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU
							.get()) ? 1 : 0) == 1) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							// new ItemStack(item) already starts with a count of one; the copy and
							// setCount(1) keep it at one. Slot.set replaces the whole old stack
							// instead of merging into it, and because the new stack is built from
							// the item alone, nothing stored on the old NIAN_TOU stack carries
							// over to the NIAN_TOU_1.
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							_mp.getSlots().get(1).set(_setstack);
							// Each replaced slot gets its own broadcastChanges, so a stage that
							// converts all twelve work slots sends changes twelve times in one
							// call. The clear at count 20 works differently: it sets all twelve
							// slots first and broadcasts once at the end.
							_plr.containerMenu.broadcastChanges();
						}
					}
					// Slots 2 to 12 follow slot 1's pattern with only the index changed. Each test
					// reads the slot's content at the moment it runs, and no block reads one slot
					// and writes another, so the order in which the slots are visited does not
					// change the result of the stage.
					if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU.get()) ? 1 : 0) == 1) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							_mp.getSlots().get(2).set(_setstack);
							_plr.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU.get()) ? 1 : 0) == 1) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							_mp.getSlots().get(3).set(_setstack);
							_plr.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU.get()) ? 1 : 0) == 1) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							_mp.getSlots().get(4).set(_setstack);
							_plr.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU.get()) ? 1 : 0) == 1) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							_mp.getSlots().get(5).set(_setstack);
							_plr.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU.get()) ? 1 : 0) == 1) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							_mp.getSlots().get(6).set(_setstack);
							_plr.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU.get()) ? 1 : 0) == 1) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							_mp.getSlots().get(7).set(_setstack);
							_plr.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(8).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU.get()) ? 1 : 0) == 1) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							_mp.getSlots().get(8).set(_setstack);
							_plr.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(9).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU.get()) ? 1 : 0) == 1) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							_mp.getSlots().get(9).set(_setstack);
							_plr.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(10).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU.get()) ? 1 : 0) == 1) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							_mp.getSlots().get(10).set(_setstack);
							_plr.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(11).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU.get()) ? 1 : 0) == 1) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							_mp.getSlots().get(11).set(_setstack);
							_plr.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(12).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU.get()) ? 1 : 0) == 1) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							_mp.getSlots().get(12).set(_setstack);
							_plr.containerMenu.broadcastChanges();
						}
					}
				}
				// Stage 15 promotes each NIAN_TOU_1 in slots 1 to 12 to a single NIAN_TOU_2. Only
				// NIAN_TOU_1 matches here, so a plain NIAN_TOU put into a work slot after the 10
				// stage is still a plain NIAN_TOU at this point and passes through this stage
				// unchanged; it would only be promoted at count 10 of a later cycle.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 15) {
					if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) ? 1 : 0) == 1) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							// As at stage 10, the replacement is a fresh one-item stack, so a
							// stack of 3 NIAN_TOU_1 becomes 1 NIAN_TOU_2, and whatever the old
							// stack carried is not copied across.
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_mp.getSlots().get(1).set(_setstack);
							_plr.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) ? 1 : 0) == 1) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_mp.getSlots().get(2).set(_setstack);
							_plr.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) ? 1 : 0) == 1) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_mp.getSlots().get(3).set(_setstack);
							_plr.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) ? 1 : 0) == 1) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_mp.getSlots().get(4).set(_setstack);
							_plr.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) ? 1 : 0) == 1) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_mp.getSlots().get(5).set(_setstack);
							_plr.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) ? 1 : 0) == 1) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_mp.getSlots().get(6).set(_setstack);
							_plr.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) ? 1 : 0) == 1) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_mp.getSlots().get(7).set(_setstack);
							_plr.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(8).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) ? 1 : 0) == 1) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_mp.getSlots().get(8).set(_setstack);
							_plr.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(9).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) ? 1 : 0) == 1) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_mp.getSlots().get(9).set(_setstack);
							_plr.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(9).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) ? 1 : 0) == 1) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_mp.getSlots().get(9).set(_setstack);
							_plr.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(10).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) ? 1 : 0) == 1) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_mp.getSlots().get(10).set(_setstack);
							_plr.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(11).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) ? 1 : 0) == 1) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_mp.getSlots().get(11).set(_setstack);
							_plr.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(12).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) ? 1 : 0) == 1) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_mp.getSlots().get(12).set(_setstack);
							_plr.containerMenu.broadcastChanges();
						}
					}
				}
				// Stage 20 empties slots 1 to 12 whatever they hold, including items that were
				// never NIAN_TOU or one of its stages. Slot 0, which chose the tier, is not
				// touched. All twelve sets run before a single broadcastChanges, so the changes
				// for the whole work area are sent together.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 20) {
					if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
						_mp.getSlots().get(1).set(ItemStack.EMPTY);
						_mp.getSlots().get(2).set(ItemStack.EMPTY);
						_mp.getSlots().get(3).set(ItemStack.EMPTY);
						_mp.getSlots().get(4).set(ItemStack.EMPTY);
						_mp.getSlots().get(5).set(ItemStack.EMPTY);
						_mp.getSlots().get(6).set(ItemStack.EMPTY);
						_mp.getSlots().get(7).set(ItemStack.EMPTY);
						_mp.getSlots().get(8).set(ItemStack.EMPTY);
						_mp.getSlots().get(9).set(ItemStack.EMPTY);
						_mp.getSlots().get(10).set(ItemStack.EMPTY);
						_mp.getSlots().get(11).set(ItemStack.EMPTY);
						_mp.getSlots().get(12).set(ItemStack.EMPTY);
						_plr.containerMenu.broadcastChanges();
					}
				}
				// The cycle ends at 10. A counter already past 10, for instance 25 carried over
				// from a longer tier, completes a tier-1 cycle on the next call.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke >= 10) {
					if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy();
						_setstack.setCount(1);
						// The slot index comes from Mth.nextInt over 1 to 12 with a new
						// RandomSource on each call, and set overwrites whatever that slot holds.
						// In tier 1 this runs in the same call as the 10 stage and after it, so
						// the pick can land on a slot just promoted to NIAN_TOU_1 and replace it.
						// Example: slot 7 becomes NIAN_TOU_1 at count 10, the pick is 7, and slot
						// 7 ends the call holding a plain NIAN_TOU that stays plain until the next
						// cycle reaches 10.
						_mp.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set(_setstack);
						// The broadcast follows the placement so the new stack is sent with the
						// rest of the slot changes; the counter reset and niantou deduction that
						// follow are writes to the player variables, not to slots, and are not
						// part of this broadcast.
						_plr.containerMenu.broadcastChanges();
					}
					{
						// The counter reset comes before the niantou deduction and after the
						// stage checks above, which have read the count of this call.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.tuisuan_ke = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// This is the cost of a tier-1 cycle. The subtraction starts from niantou
						// as it stood when the guard at the top of this block passed, since
						// nothing in between changes it, so entering with 23 leaves 13, and the
						// next call still passes the guard because 13 is at least 10.
						_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 10;
						_vars.markSyncDirty();
					}
				}
			}
		}
		// The four tier tests are independent ifs, not an else-if chain, so each one re-reads slot
		// 0. No block puts a new stack into slot 0, so the item that chose a tier is still there
		// when the later tests run, and a call acts only through the blocks whose item matches
		// what slot 0 holds.
		if ((((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.MUDAOXINDEZHUNDASHIWEICANWU
				.get()) ? 1 : 0) == 1) {
			// Tiers 2 to 4 require liupai_mudao as well as niantou. The else branch belongs to
			// this test: when it fails, the stack in slot 0 has its damage value set to 100 in
			// place, on every such call, and since setDamageValue sets rather than adds, repeated
			// calls leave it at 100 rather than 200 or more. When liupai_mudao is high enough but
			// niantou is short, nothing happens at all.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_mudao >= 100) {
				// The niantou floor equals this tier's cycle cost of 20, so the deduction at the
				// end of a cycle leaves niantou at zero or more; for example 20 becomes 0, after
				// which this block stops advancing the counter until niantou rises again.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= 20) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Trace of one tier-2 cycle, starting with one NIAN_TOU in slot 4 and the
						// counter at 0: calls 1 to 9 only count; call 10 turns slot 4 into
						// NIAN_TOU_1; call 15 turns it into NIAN_TOU_2; call 20 clears slots 1 to
						// 12, then places a new NIAN_TOU in a random work slot, zeroes the counter
						// and takes 20 niantou. That new NIAN_TOU is what the next cycle promotes.
						_vars.tuisuan_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke + 1;
						_vars.markSyncDirty();
					}
					// Same promotion as tier 1's stage 10. In tier 2 the cycle does not end at 10,
					// so the NIAN_TOU_1 stacks made here stay in place until stage 15 instead of
					// sharing the call with the closing placement, which could overwrite one of
					// them.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 10) {
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(1).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(2).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(3).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(4).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(5).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(6).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(7).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(8).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(8).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(9).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(9).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(10).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(10).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(11).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(11).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(12).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(12).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
					}
					// At 15 each NIAN_TOU_1 made at stage 10 becomes NIAN_TOU_2. Counts 11 to 14
					// and 16 to 19 match no stage, so on those calls this block only advances the
					// counter and leaves every slot alone.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 15) {
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(1).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(2).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(3).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(4).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(5).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(6).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(7).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(8).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(8).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(9).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(9).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(9).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(9).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(10).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(10).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(11).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(11).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(12).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(12).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
					}
					// The clear comes before the closing block below, and both fire when the count
					// is exactly 20, so the new NIAN_TOU is placed into an emptied work area and
					// is the only item this call leaves in slots 1 to 12. If the counter entered
					// above 20, for example 30 carried over from tier 3 and now 31, this clear is
					// skipped and the placement lands among whatever the slots still hold.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 20) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							_mp.getSlots().get(1).set(ItemStack.EMPTY);
							_mp.getSlots().get(2).set(ItemStack.EMPTY);
							_mp.getSlots().get(3).set(ItemStack.EMPTY);
							_mp.getSlots().get(4).set(ItemStack.EMPTY);
							_mp.getSlots().get(5).set(ItemStack.EMPTY);
							_mp.getSlots().get(6).set(ItemStack.EMPTY);
							_mp.getSlots().get(7).set(ItemStack.EMPTY);
							_mp.getSlots().get(8).set(ItemStack.EMPTY);
							_mp.getSlots().get(9).set(ItemStack.EMPTY);
							_mp.getSlots().get(10).set(ItemStack.EMPTY);
							_mp.getSlots().get(11).set(ItemStack.EMPTY);
							_mp.getSlots().get(12).set(ItemStack.EMPTY);
							// One broadcast covers all twelve cleared slots; the placement that
							// follows in this same call sends its own broadcast afterwards.
							_plr.containerMenu.broadcastChanges();
						}
					}
					// The cycle ends at 20. A counter carried in above 20 completes on the next
					// call.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke >= 20) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy();
							_setstack.setCount(1);
							// Random slot from 1 to 12 inclusive, emptied by the clear at 20
							// above, gets a single NIAN_TOU.
							_mp.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set(_setstack);
							_plr.containerMenu.broadcastChanges();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Reset last, as in tier 1. The 10, 15 and 20 checks above read the
							// count before it in this call.
							_vars.tuisuan_ke = 0;
							_vars.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Takes the tier-2 cost of 20, the same amount the floor test at the
							// top of the block required, so 57 becomes 37, which still allows one
							// more full cycle before niantou falls under the floor at 17.
							_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 20;
							_vars.markSyncDirty();
						}
					}
				}
			} else {
				// flow level too low: damage the item in slot 0
				(entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(0).getItem() : ItemStack.EMPTY).setDamageValue(100);
			}
		}
		// Tier 3 is built like tier 2, with floors of 500 liupai_mudao and 40 niantou, but its
		// closing block is tested before the stage tests instead of after them.
		if ((((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.MUDAOXINDEDASHIWEICANWU
				.get()) ? 1 : 0) == 1) {
			// Failing this liupai_mudao test damages the slot 0 stack as in tier 2, setting its
			// damage to 100; a shortage of niantou alone does nothing and leaves the counter
			// unchanged.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_mudao >= 500) {
				// Floor and cost are both 40, so niantou of 95 allows two cycles, leaving 55 and
				// then 15, after which this block stops counting.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= 40) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// In a 40-step cycle only counts 10, 15, 20 and 40 can change slots; on
						// counts 21 to 39 this procedure writes nothing to the work area, so it
						// stays as the clear at 20 left it apart from anything put there by other
						// means.
						_vars.tuisuan_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke + 1;
						_vars.markSyncDirty();
					}
					// Reaching 40 ends the cycle. The clear at 20 happened earlier in
					// the cycle, so the NIAN_TOU placed here survives into the next cycle until
					// that cycle's own 20 step.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke >= 40) {
						// Because this closing block resets the counter to 0 before the stage
						// tests below run, those tests read 0 on the closing call and do nothing.
						// Example: entering at 39, the counter becomes 40, a NIAN_TOU is placed,
						// the counter drops to 0 and 40 niantou are taken, and none of the 10, 15
						// or 20 stages fires in that call.
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy();
							_setstack.setCount(1);
							// As in the other tiers, the index comes from Mth.nextInt over 1 to 12
							// with a new RandomSource and the stack replaces the slot's contents.
							// Since stage 20 emptied the work area earlier in this cycle, the
							// target slot is empty unless something was put there after count 20.
							_mp.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set(_setstack);
							_plr.containerMenu.broadcastChanges();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.tuisuan_ke = 0;
							_vars.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Deducts 40 after the reset above. Neither write reads the value the
							// other sets, so swapping these two blocks would leave both tuisuan_ke
							// and niantou with the same results.
							_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 40;
							_vars.markSyncDirty();
						}
					}
					// Stage 10 of a tier-3 cycle promotes the NIAN_TOU left by the previous
					// cycle's closing placement; that placement is the one NIAN_TOU this procedure
					// itself provides to the work area in each cycle.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 10) {
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(1).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(2).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(3).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(4).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(5).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(6).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(7).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(8).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(8).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(9).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(9).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(10).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(10).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(11).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(11).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(12).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(12).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
					}
					// Stage 15 works as in the lower tiers; in tier 3 the NIAN_TOU_2 it produces
					// lasts only until the clear at 20, five calls later.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 15) {
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(1).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(2).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(3).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(4).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(5).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(6).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(7).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(8).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(8).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(9).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(9).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(9).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(9).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(10).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(10).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(11).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(11).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(12).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(12).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
					}
					// Clears slots 1 to 12 at count 20 with one broadcast. Since this tier closes
					// at 40, this procedure then writes nothing to the work area for counts 21 to
					// 39, and the next NIAN_TOU arrives 20 calls after this clear.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 20) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							_mp.getSlots().get(1).set(ItemStack.EMPTY);
							_mp.getSlots().get(2).set(ItemStack.EMPTY);
							_mp.getSlots().get(3).set(ItemStack.EMPTY);
							_mp.getSlots().get(4).set(ItemStack.EMPTY);
							_mp.getSlots().get(5).set(ItemStack.EMPTY);
							_mp.getSlots().get(6).set(ItemStack.EMPTY);
							_mp.getSlots().get(7).set(ItemStack.EMPTY);
							_mp.getSlots().get(8).set(ItemStack.EMPTY);
							_mp.getSlots().get(9).set(ItemStack.EMPTY);
							_mp.getSlots().get(10).set(ItemStack.EMPTY);
							_mp.getSlots().get(11).set(ItemStack.EMPTY);
							_mp.getSlots().get(12).set(ItemStack.EMPTY);
							_plr.containerMenu.broadcastChanges();
						}
					}
				}
			} else {
				// flow level too low: damage the item in slot 0
				(entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(0).getItem() : ItemStack.EMPTY).setDamageValue(100);
			}
		}
		// Tier 4 uses floors of 1000 liupai_mudao and 80 niantou and has the longest cycle; like
		// tier 3, its closing block is tested before the stage tests.
		if ((((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.MUDAOXINDEZHUNZONGSHIWEICANWU
				.get()) ? 1 : 0) == 1) {
			// As in tiers 2 and 3, only a failed liupai_mudao test reaches the damage branch,
			// which sets the slot 0 stack's damage value to 100.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_mudao >= 1000) {
				// With 80 as both floor and cost, niantou of 200 allows two cycles, leaving 120
				// and then 40, after which this block stops counting.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= 80) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Counts 10, 15 and 20 drive the same three stages as in the other tiers,
						// and count 80 closes the cycle, so of the 80 calls in one cycle only four
						// can change any slot.
						_vars.tuisuan_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke + 1;
						_vars.markSyncDirty();
					}
					// This tier closes only when the counter equals 80 exactly, where the other
					// tiers close at or above their length. Entering at 79: the counter becomes
					// 80, a NIAN_TOU is placed in a random work slot, the counter resets to 0 and
					// 80 niantou are taken, and the stage tests below then read 0 and do nothing.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 80) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy();
							_setstack.setCount(1);
							// The NIAN_TOU placed here survives the first 19 calls of the next
							// cycle: it becomes NIAN_TOU_1 at count 10, NIAN_TOU_2 at 15, and is
							// cleared at 20 along with the rest of the work area.
							_mp.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set(_setstack);
							_plr.containerMenu.broadcastChanges();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.tuisuan_ke = 0;
							_vars.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Takes the 80 cost after the reset; 95 becomes 15, which is below the
							// floor, so later calls leave the counter at 0 until niantou reaches
							// 80 again.
							_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 80;
							_vars.markSyncDirty();
						}
					}
					// Stage 10 for tier 4 has the same effect as the lower tiers' promotion of
					// each NIAN_TOU in slots 1 to 12 to a single NIAN_TOU_1.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 10) {
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(1).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(2).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(3).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(4).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(5).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(6).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(7).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(8).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(8).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(9).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(9).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(10).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(10).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(11).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(11).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(12).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(12).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
					}
					// Stage 15 for tier 4 only sees NIAN_TOU_1 stacks that exist at count 15, such
					// as those made at count 10 from the previous cycle's NIAN_TOU.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 15) {
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(1).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(2).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(3).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(4).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(5).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(6).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(7).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(8).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(8).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(9).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(9).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(9).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(9).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(10).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(10).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(11).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(11).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(12).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(12).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
					}
					// At 20 the work area is emptied and, in this tier, receives nothing more from
					// this procedure for counts 21 to 79; the next NIAN_TOU arrives 60 calls
					// later, when the counter reaches 80.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 20) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							_mp.getSlots().get(1).set(ItemStack.EMPTY);
							_mp.getSlots().get(2).set(ItemStack.EMPTY);
							_mp.getSlots().get(3).set(ItemStack.EMPTY);
							_mp.getSlots().get(4).set(ItemStack.EMPTY);
							_mp.getSlots().get(5).set(ItemStack.EMPTY);
							_mp.getSlots().get(6).set(ItemStack.EMPTY);
							_mp.getSlots().get(7).set(ItemStack.EMPTY);
							_mp.getSlots().get(8).set(ItemStack.EMPTY);
							_mp.getSlots().get(9).set(ItemStack.EMPTY);
							_mp.getSlots().get(10).set(ItemStack.EMPTY);
							_mp.getSlots().get(11).set(ItemStack.EMPTY);
							_mp.getSlots().get(12).set(ItemStack.EMPTY);
							// Like the other clears, one broadcast follows all twelve sets; slot 0
							// keeps the tier item, so the next call still selects tier 4 while
							// that item stays.
							_plr.containerMenu.broadcastChanges();
						}
					}
				}
			} else {
				// flow level too low: damage the item in slot 0
				(entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(0).getItem() : ItemStack.EMPTY).setDamageValue(100);
			}
		}
	}
}
