/*
 * Runs one step of a counter-driven item cycle in the player's open menu. Slot 0 holds an input
 * item that picks one of five rule sets, and slots 1 to 12 form a grid where NIAN_TOU items are
 * placed, upgraded and cleared. On each call, if the player's liupai_leidao and niantou meet that
 * rule set's thresholds, the shared tuisuan_ke counter rises by one. At counts 10, 15 and 20 the
 * grid is upgraded from NIAN_TOU to NIAN_TOU_1, from NIAN_TOU_1 to NIAN_TOU_2, or emptied; at the
 * rule set's cycle length one NIAN_TOU is placed, the counter returns to 0 and the cycle's cost
 * comes off niantou. The counter and niantou sit in the player's attached variables, so progress
 * carries across calls and across input items, while four of the rule sets instead set damage
 * value 100 on the slot 0 stack when liupai_leidao is too low.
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
 * Has no fields of its own. Every value the cycle depends on is read from and written to the
 * player's attached PLAYER_VARIABLES or to the slots of the open menu, so two calls share progress
 * only through those.
 */
public class LeidaoshazhaoProcedure {
	/**
	 * Runs one step of whichever rule set the slot 0 item selects. The five item checks are
	 * separate if statements, not an else-if chain, and each one re-reads slot 0. No branch
	 * replaces the slot 0 item; the damage write changes only its data. Every check therefore sees
	 * the same item on a call. For a non-player entity, or a player whose open menu is not a
	 * MenuAccessor, each slot read yields ItemStack.EMPTY, whose item is air, so no check matches
	 * and the call changes nothing.
	 */
	public static void execute(Entity entity) {
		// Every later step calls entity.getData or tests entity's type, so a null argument ends
		// the call here with no change to any state.
		if (entity == null)
			return;
		// CANPOLEIYONG rule set: a 20-call cycle costing 20 niantou, gated on liupai_leidao 50.
		// The ternary yields the real slot 0 stack only for a player with a MenuAccessor menu. The
		// ? 1 : 0 and == 1 reduce to an identity test on the item alone, so count, damage and
		// other stack data are ignored. That is also why the damage value written below the gate
		// does not stop this branch from matching on later calls.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(0).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.CANPOLEIYONG.get() ? 1 : 0) == 1) {
			// Mastery gate. Below 50 the else path sets the slot 0 stack's damage value to 100,
			// and nothing else changes on that call: no counter step, no niantou cost, no grid
			// write. The else is reached only after slot 0 matched, which already required a
			// player with a MenuAccessor menu, so it writes to the real input stack and not to
			// ItemStack.EMPTY.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_leidao >= 50) {
				// Cost gate with no else. Below 20 niantou the call leaves everything as it is,
				// including tuisuan_ke. The gate checks the full cycle cost before counting.
				// Nothing changes niantou between this test and the subtraction at the end of the
				// cycle, so that subtraction cannot take a non-negative niantou below zero.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= 20) {
					{
						// One step of the counter shared by all five rule sets. The stage tests
						// below read tuisuan_ke again after this write, so the call that moves it
						// from 9 to 10 also runs the 10 stage.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.tuisuan_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke + 1;
						// markSyncDirty is called after each write to the player variables in this
						// method: after every counter step here, and again after each reset and
						// cost deduction.
						_vars.markSyncDirty();
					}
					// First upgrade stage. When the counter starts at 0 this fires on the tenth
					// gated call of the cycle. A count carried in above 10 from the 40 or 80 item
					// skips this stage. Each of slots 1 to 12 has its own block that reads and
					// writes only that slot, so the block order does not change the result.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 10) {
						// Only an exact NIAN_TOU in slot 1 is replaced. NIAN_TOU_1, NIAN_TOU_2,
						// any other item and an empty slot are left alone. The outer branch
						// already required a player with a MenuAccessor menu, so the EMPTY
						// fallback of this ternary does not come into play on this path.
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							// This repeats the player and menu type test that slot 0 already
							// passed. Here it only binds _player and _mp for the write, and it
							// passes on this path.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								// A fresh one-item NIAN_TOU_1 stack replaces the old stack whole
								// instead of changing its item. A NIAN_TOU stack of several items
								// in slot 1 therefore becomes a single NIAN_TOU_1, and any data
								// the old stack carried is dropped.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								// set writes into slot 1 of the menu and replaces whatever stack
								// was there.
								_mp.getSlots().get(1).set(_setstack);
								// broadcastChanges runs after each single-slot write, not once per
								// stage. Each change is passed to the menu's listeners as soon as
								// it is made.
								_player.containerMenu.broadcastChanges();
							}
						}
						// Same test for slot 2. Worked example: NIAN_TOU in slots 2 and 7,
						// NIAN_TOU_2 in slot 3. At count 10, slots 2 and 7 become NIAN_TOU_1 and
						// slot 3 keeps its NIAN_TOU_2.
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 3 test. Slots are matched by index, not by position in any layout,
						// so this logic depends on the menu exposing the grid at indices 1 to 12
						// and the input at index 0.
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 5 test. In a normal 20-call cycle only one NIAN_TOU is placed per
						// cycle, so at most one slot matches here unless the player put extra
						// NIAN_TOU items into the grid.
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 8 test. A stack the player drops into the grid counts the same as
						// one this method placed, since only the item is compared.
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(8).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(9).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(10).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 11 test. A NIAN_TOU sitting in slot 0 is never upgraded, because
						// the stages cover slots 1 to 12 only.
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(11).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 12 closes the 10 stage. After this block every grid slot that held
						// NIAN_TOU on entry holds a single NIAN_TOU_1.
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(12).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Second upgrade stage, five calls after the first. Worked cycle for this
					// recipe: call 20 places a NIAN_TOU and resets; ten calls later it becomes
					// NIAN_TOU_1; five calls after that it becomes NIAN_TOU_2; five more calls
					// clear the grid and place the next NIAN_TOU. The counter cannot be 10 and 15
					// on the same call, so no item moves from NIAN_TOU to NIAN_TOU_2 in a single
					// call.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 15) {
						// Only NIAN_TOU_1 moves on here. A slot that still holds plain NIAN_TOU at
						// count 15, such as one added by the player after the 10 stage, stays
						// plain and is cleared at 20 without ever being upgraded.
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								// A one-item NIAN_TOU_2 stack replaces the NIAN_TOU_1 stack whole.
								// No stage upgrades NIAN_TOU_2 further; in a normal cycle the
								// clear at 20 removes it five calls later.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(1).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 2 of the 15 stage. Continuing the earlier example: slots 2 and 7
						// that became NIAN_TOU_1 at count 10 become NIAN_TOU_2 now, and slot 3
						// still holds the NIAN_TOU_2 it already had.
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 6 test. The 15 stage reads the grid as the 10 stage left it five
						// calls earlier, plus any changes the player made in between.
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(8).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(9).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(9).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(10).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(11).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 12 closes the 15 stage. Between count 15 and the clear at 20, the
						// grid can hold only NIAN_TOU_2 from this cycle's placement, plus whatever
						// the player added.
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(12).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Clear stage. It fires only when the counter lands exactly on 20, and it
					// empties each of slots 1 to 12 whatever it holds, including items that are
					// not NIAN_TOU of any stage. A count carried in above 20 skips it, so on that
					// call the new NIAN_TOU goes into the grid as it stands.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 20) {
						// Unlike the upgrade stages there is no item test. The slot is set to
						// ItemStack.EMPTY whether or not it held anything.
						if (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							_mp.getSlots().get(1).set(ItemStack.EMPTY);
							_plrCldCheck1.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							_mp.getSlots().get(2).set(ItemStack.EMPTY);
							_plrCldCheck1.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							_mp.getSlots().get(3).set(ItemStack.EMPTY);
							_plrCldCheck1.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							_mp.getSlots().get(4).set(ItemStack.EMPTY);
							_plrCldCheck1.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							_mp.getSlots().get(5).set(ItemStack.EMPTY);
							_plrCldCheck1.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							// Slot 6 clear. Anything the player left in the grid is removed here,
							// not moved back to the player's inventory.
							_mp.getSlots().get(6).set(ItemStack.EMPTY);
							_plrCldCheck1.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							_mp.getSlots().get(7).set(ItemStack.EMPTY);
							_plrCldCheck1.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							_mp.getSlots().get(8).set(ItemStack.EMPTY);
							_plrCldCheck1.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							_mp.getSlots().get(9).set(ItemStack.EMPTY);
							_plrCldCheck1.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							_mp.getSlots().get(10).set(ItemStack.EMPTY);
							_plrCldCheck1.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							_mp.getSlots().get(11).set(ItemStack.EMPTY);
							_plrCldCheck1.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							// Slot 12 clear completes the sweep. The placement just below can land
							// on any of these freshly emptied slots.
							_mp.getSlots().get(12).set(ItemStack.EMPTY);
							_plrCldCheck1.containerMenu.broadcastChanges();
						}
					}
					// This threshold step runs after the 10, 15 and 20 stage checks, so on the
					// call that reaches 20 the grid is cleared before the new NIAN_TOU is placed.
					// A count already above 20, carried over from the 40 or 80 item, completes on
					// the next call.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke >= 20) {
						// Only the placement depends on this player and menu test. The reset and
						// cost in the next block run regardless, though on this path the test
						// passes because slot 0 already matched.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							// One-item NIAN_TOU stack. The set below replaces whatever the chosen
							// slot holds, which matters only when a carried count skipped the
							// clear at 20.
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy();
							_setstack.setCount(1);
							// Mth.nextInt is inclusive at both ends, so the target is one of slots
							// 1 to 12 and never the input slot 0. On the call that reaches 20 the
							// clear above has just emptied the chosen slot. A fresh RandomSource
							// is created for every placement.
							_mp.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						{
							// Ends the cycle: the counter goes back to 0 and the cycle cost of 20
							// comes off niantou. Worked example: niantou 50 pays for two cycles,
							// 50 to 30 to 10. With 10 left, the gate at 20 stops counting and the
							// counter stays at 0.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// The counter is set to 0, not reduced by 20. Any excess from a count
							// carried in above 20 is discarded: a count of 35 from the 40 item
							// still costs one cycle of 20.
							_vars.tuisuan_ke = 0;
							_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 20;
							_vars.markSyncDirty();
						}
					}
				}
			} else {
				(entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(0).getItem() : ItemStack.EMPTY)
						.setDamageValue(100);
			}
		}
		// XINDELEIDAOPUTONGWEICANWU rule set, the short cycle: 10 gated calls and 10 niantou per
		// NIAN_TOU. Unlike the other four rule sets it has no liupai_leidao gate and no damage
		// path, so any player who meets the niantou cost advances.
		if (((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(0).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.XINDELEIDAOPUTONGWEICANWU.get() ? 1 : 0) == 1) {
			// Cost gate of 10 with no else. Below 10 niantou nothing changes, including the
			// counter, and the subtraction of 10 later cannot take a non-negative niantou below
			// zero.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= 10) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// The counter is shared with the other branches. A count above 10, carried
					// over from another input item, completes this cycle on the next call.
					_vars.tuisuan_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke + 1;
					_vars.markSyncDirty();
				}
				// This stage runs before the branch's placement. On the call that reaches 10,
				// every NIAN_TOU already in the grid becomes NIAN_TOU_1, and only then is the new
				// NIAN_TOU added. The counter resets at 10 here, so with a count that starts at 0
				// grid items stop at NIAN_TOU_1 and pile up across cycles.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 10) {
					// Slot 1 of the 10 stage for the short cycle. Worked example: a NIAN_TOU
					// placed in slot 1 by the previous cycle becomes NIAN_TOU_1 here, ten calls
					// after it was placed.
					if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							// Writes the upgraded stack into slot 1. If the random placement below
							// then picks slot 1, this NIAN_TOU_1 is overwritten by the new
							// NIAN_TOU on the same call.
							_mp.getSlots().get(1).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							_mp.getSlots().get(2).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							_mp.getSlots().get(3).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							_mp.getSlots().get(4).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							_mp.getSlots().get(5).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							_mp.getSlots().get(6).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slot 7 test. On each short cycle only stacks placed in earlier cycles can
					// match, because this cycle's NIAN_TOU is placed after the stage.
					if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							_mp.getSlots().get(7).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(8).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							_mp.getSlots().get(8).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(9).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							_mp.getSlots().get(9).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(10).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							_mp.getSlots().get(10).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(11).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							_mp.getSlots().get(11).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slot 12 closes the short cycle's 10 stage.
					if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(12).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							_mp.getSlots().get(12).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Reached only when the counter was 14 on entry, which needs a count carried over
				// from another input, since this branch resets at 10. On that call NIAN_TOU_1
				// becomes NIAN_TOU_2, and the placement below still fires because 15 is at least
				// 10.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 15) {
					// Slot 1 of the short cycle's 15 stage. In this branch this is the only path
					// by which grid items reach NIAN_TOU_2.
					if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_mp.getSlots().get(1).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_mp.getSlots().get(2).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_mp.getSlots().get(3).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_mp.getSlots().get(4).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_mp.getSlots().get(5).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_mp.getSlots().get(6).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_mp.getSlots().get(7).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(8).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_mp.getSlots().get(8).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(9).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_mp.getSlots().get(9).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(9).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_mp.getSlots().get(9).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(10).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_mp.getSlots().get(10).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(11).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_mp.getSlots().get(11).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slot 12 closes the carried-count 15 stage in the short cycle.
					if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(12).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_mp.getSlots().get(12).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Reached only with a counter of 19 on entry, again carried from another input.
				// The grid is emptied, and then the placement below adds one NIAN_TOU to the empty
				// grid and resets the counter.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 20) {
					// Clears slot 1 without an item test, as in the 20 rule sets. On an ordinary
					// short cycle this block does not run.
					if (entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
						_mp.getSlots().get(1).set(ItemStack.EMPTY);
						_plrCldCheck2.containerMenu.broadcastChanges();
					}
					if (entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
						_mp.getSlots().get(2).set(ItemStack.EMPTY);
						_plrCldCheck2.containerMenu.broadcastChanges();
					}
					if (entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
						_mp.getSlots().get(3).set(ItemStack.EMPTY);
						_plrCldCheck2.containerMenu.broadcastChanges();
					}
					if (entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
						_mp.getSlots().get(4).set(ItemStack.EMPTY);
						_plrCldCheck2.containerMenu.broadcastChanges();
					}
					if (entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
						_mp.getSlots().get(5).set(ItemStack.EMPTY);
						_plrCldCheck2.containerMenu.broadcastChanges();
					}
					if (entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
						_mp.getSlots().get(6).set(ItemStack.EMPTY);
						_plrCldCheck2.containerMenu.broadcastChanges();
					}
					if (entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
						_mp.getSlots().get(7).set(ItemStack.EMPTY);
						_plrCldCheck2.containerMenu.broadcastChanges();
					}
					if (entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
						_mp.getSlots().get(8).set(ItemStack.EMPTY);
						_plrCldCheck2.containerMenu.broadcastChanges();
					}
					if (entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
						_mp.getSlots().get(9).set(ItemStack.EMPTY);
						_plrCldCheck2.containerMenu.broadcastChanges();
					}
					if (entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
						_mp.getSlots().get(10).set(ItemStack.EMPTY);
						_plrCldCheck2.containerMenu.broadcastChanges();
					}
					if (entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
						_mp.getSlots().get(11).set(ItemStack.EMPTY);
						_plrCldCheck2.containerMenu.broadcastChanges();
					}
					if (entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
						// Slot 12 clear for the carried count of 19.
						_mp.getSlots().get(12).set(ItemStack.EMPTY);
						_plrCldCheck2.containerMenu.broadcastChanges();
					}
				}
				// Every 10 gated calls place one NIAN_TOU in a random grid slot and spend 10
				// niantou. The reset happens after the stage checks above, so on this call they
				// see the count before it. For example, niantou 35 pays for three cycles (35 to 25 to 15
				// to 5); after that the gate stops counting until niantou reaches 10 again.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke >= 10) {
					// The placement test repeats the player and menu check that slot 0 already
					// passed. The reset in the next block does not depend on it.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy();
						_setstack.setCount(1);
						// Random grid slot from 1 to 12, as in the 20 rule sets. With no clear on
						// an ordinary 10-count call, the chosen slot may already hold a NIAN_TOU
						// of any stage or another item, and this set replaces it.
						_mp.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Reset to 0, which also discards any carried excess. A count of 25
						// brought in from the 40 item makes 26 here and still costs one cycle of
						// 10.
						_vars.tuisuan_ke = 0;
						_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 10;
						_vars.markSyncDirty();
					}
				}
			}
		}
		// XINDELEIDAOZHUNDASHIWEICANWU rule set: the same 20-call cycle and 20 niantou cost as the
		// CANPOLEIYONG branch, with the liupai_leidao requirement raised to 100.
		if (((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(0).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.XINDELEIDAOZHUNDASHIWEICANWU.get() ? 1 : 0) == 1) {
			// Mastery gate of 100. Below it the else path sets the slot 0 stack's damage value to
			// 100, as in the CANPOLEIYONG branch. A player with liupai_leidao from 50 to 99 can
			// run that cycle but gets only the damage write with this input.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_leidao >= 100) {
				// Cost gate of 20 with no else. Below 20 niantou the counter holds still.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= 20) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Shared counter step. Switching input mid-cycle keeps the count: with 12
						// reached under CANPOLEIYONG, the next call here makes 13, and the 15
						// stage fires two calls later.
						_vars.tuisuan_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke + 1;
						_vars.markSyncDirty();
					}
					// Worked cycle with niantou 45. Calls 1 to 19 only count; call 20 clears the
					// grid, places one NIAN_TOU and leaves niantou 25. Ten calls later it becomes
					// NIAN_TOU_1, five later NIAN_TOU_2, and at the next count of 20 it is cleared
					// and a new one placed, leaving niantou 5. After that the gate stops.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 10) {
						// Slot 1 of this branch's 10 stage. The grid is shared by all five rule
						// sets, so a NIAN_TOU placed while another input was in slot 0 is upgraded
						// here too.
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(1).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(8).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(9).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(10).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(11).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 12 closes this branch's 10 stage.
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(12).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// The 15 stage for this rule set. Each block tests for NIAN_TOU_1 only, so a
					// stack upgraded at 10 under a different input is also carried on to
					// NIAN_TOU_2 here.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 15) {
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(1).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(8).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(9).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(9).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(10).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(11).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 12 closes this branch's 15 stage.
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(12).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// The clear at an exact count of 20. On that same call the placement below
					// puts one NIAN_TOU into the emptied grid.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 20) {
						// Clears slot 1 without an item test. Items of any kind in the grid are
						// removed.
						if (entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							_mp.getSlots().get(1).set(ItemStack.EMPTY);
							_plrCldCheck3.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							_mp.getSlots().get(2).set(ItemStack.EMPTY);
							_plrCldCheck3.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							_mp.getSlots().get(3).set(ItemStack.EMPTY);
							_plrCldCheck3.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							_mp.getSlots().get(4).set(ItemStack.EMPTY);
							_plrCldCheck3.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							_mp.getSlots().get(5).set(ItemStack.EMPTY);
							_plrCldCheck3.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							_mp.getSlots().get(6).set(ItemStack.EMPTY);
							_plrCldCheck3.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							_mp.getSlots().get(7).set(ItemStack.EMPTY);
							_plrCldCheck3.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							_mp.getSlots().get(8).set(ItemStack.EMPTY);
							_plrCldCheck3.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							_mp.getSlots().get(9).set(ItemStack.EMPTY);
							_plrCldCheck3.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							_mp.getSlots().get(10).set(ItemStack.EMPTY);
							_plrCldCheck3.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							_mp.getSlots().get(11).set(ItemStack.EMPTY);
							_plrCldCheck3.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							// Slot 12 clear, the last slot emptied before the placement below.
							_mp.getSlots().get(12).set(ItemStack.EMPTY);
							_plrCldCheck3.containerMenu.broadcastChanges();
						}
					}
					// The reset to 0 comes after the 10, 15 and 20 stage checks, so the clear at
					// 20 runs on this call first. A count of 21 or more carried over from the 40
					// or 80 item completes here on the next call.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke >= 20) {
						// Writes the new NIAN_TOU only for a player with a MenuAccessor menu; this
						// is the same test slot 0 already passed on this path.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy();
							_setstack.setCount(1);
							// A random grid slot from 1 to 12; a single NIAN_TOU is written there
							// after the clear at 20 above.
							_mp.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						{
							// Ends this rule set's cycle with the counter at 0. As in the
							// CANPOLEIYONG branch, any excess from a carried count is dropped.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.tuisuan_ke = 0;
							// Takes the 20 paid for this cycle. The gate required at least 20
							// niantou on this call, so the result stays non-negative when niantou
							// started non-negative.
							_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 20;
							_vars.markSyncDirty();
						}
					}
				}
			} else {
				(entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(0).getItem() : ItemStack.EMPTY)
						.setDamageValue(100);
			}
		}
		// XINDELEIDAODASHI rule set: a 40-call cycle costing 40 niantou, gated on liupai_leidao
		// 500. Its steps run in a different order from the 20-call rule sets. Placement and reset
		// come first, and the stage tests run afterwards on the counter as it then stands.
		if (((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(0).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.XINDELEIDAODASHI.get() ? 1 : 0) == 1) {
			// Mastery gate of 500. Below it the else path sets the slot 0 stack's damage value to
			// 100, and the counter and grid are left unchanged.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_leidao >= 500) {
				// Cost gate of 40 with no else. Worked example: niantou 100 pays for two cycles,
				// 100 to 60 to 20, and then the gate stops the counter.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= 40) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Shared counter step. In this branch the counter runs from 1 to 40 before
						// the reset, so it passes 10, 15 and 20 on the way.
						_vars.tuisuan_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke + 1;
						_vars.markSyncDirty();
					}
					// Using >= lets a count carried in at 40 or more, from the 80 item, finish on
					// the next call. This test comes before the stage checks, so after the reset
					// none of them fires on the placement call. The grid is not cleared first, so
					// the random slot gets NIAN_TOU over whatever it holds.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke >= 40) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy();
							_setstack.setCount(1);
							// Random grid slot from 1 to 12. In a steady cycle the grid has been
							// empty since the clear at 20, so this NIAN_TOU is the only grid item
							// until the player adds more.
							_mp.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// The reset happens inside the placement block. The stage tests that
							// follow then see 0 and skip, so a fresh NIAN_TOU is not upgraded on
							// the call that placed it.
							_vars.tuisuan_ke = 0;
							// Takes the 40 paid for this cycle. The gate required at least 40 on
							// this same call.
							_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 40;
							_vars.markSyncDirty();
						}
					}
					// Full cycle from a reset: call 40 places one NIAN_TOU, call 10 of the next
					// cycle makes it NIAN_TOU_1, and call 15 makes it NIAN_TOU_2. Call 20 empties
					// the grid, calls 21 to 39 leave it empty, and call 40 places the next one.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 10) {
						// Slot 1 of this branch's 10 stage. Like the other upgrade blocks, it
						// reads and writes only slot 1.
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(1).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(8).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(9).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(10).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(11).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 12 closes this branch's 10 stage.
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(12).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// The 15 stage here fires on call 15 of the 40-call cycle, five calls after
					// the 10 stage, with the same slot-by-slot test as the other rule sets.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 15) {
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(1).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(8).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(9).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(9).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(10).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(11).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 12 closes this branch's 15 stage.
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(12).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// The clear at 20 is not followed by a placement here, because this rule set
					// places only at 40. After the clear, the grid stays empty for the following
					// 19 gated calls unless the player fills it.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 20) {
						// Clears slot 1 without an item test.
						if (entity instanceof Player _plrCldCheck4 && _plrCldCheck4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							_mp.getSlots().get(1).set(ItemStack.EMPTY);
							_plrCldCheck4.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plrCldCheck4 && _plrCldCheck4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							_mp.getSlots().get(2).set(ItemStack.EMPTY);
							_plrCldCheck4.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plrCldCheck4 && _plrCldCheck4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							_mp.getSlots().get(3).set(ItemStack.EMPTY);
							_plrCldCheck4.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plrCldCheck4 && _plrCldCheck4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							_mp.getSlots().get(4).set(ItemStack.EMPTY);
							_plrCldCheck4.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plrCldCheck4 && _plrCldCheck4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							_mp.getSlots().get(5).set(ItemStack.EMPTY);
							_plrCldCheck4.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plrCldCheck4 && _plrCldCheck4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							_mp.getSlots().get(6).set(ItemStack.EMPTY);
							_plrCldCheck4.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plrCldCheck4 && _plrCldCheck4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							_mp.getSlots().get(7).set(ItemStack.EMPTY);
							_plrCldCheck4.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plrCldCheck4 && _plrCldCheck4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							_mp.getSlots().get(8).set(ItemStack.EMPTY);
							_plrCldCheck4.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plrCldCheck4 && _plrCldCheck4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							_mp.getSlots().get(9).set(ItemStack.EMPTY);
							_plrCldCheck4.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plrCldCheck4 && _plrCldCheck4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							_mp.getSlots().get(10).set(ItemStack.EMPTY);
							_plrCldCheck4.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plrCldCheck4 && _plrCldCheck4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							_mp.getSlots().get(11).set(ItemStack.EMPTY);
							_plrCldCheck4.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plrCldCheck4 && _plrCldCheck4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							// Slot 12 clear. Nothing else touches the grid in this branch until
							// the count reaches 40.
							_mp.getSlots().get(12).set(ItemStack.EMPTY);
							_plrCldCheck4.containerMenu.broadcastChanges();
						}
					}
				}
			} else {
				(entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(0).getItem() : ItemStack.EMPTY)
						.setDamageValue(100);
			}
		}
		// XINDELEIDAOZHUNZONGSHIWEICANWU rule set: an 80-call cycle costing 80 niantou, gated on
		// liupai_leidao 1000. As with the 40 item, placement and reset are tested before the
		// stages.
		if (((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(0).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.XINDELEIDAOZHUNZONGSHIWEICANWU.get() ? 1 : 0) == 1) {
			// Mastery gate of 1000. Below it the else path sets the slot 0 stack's damage value to
			// 100.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_leidao >= 1000) {
				// Cost gate of 80 with no else. Worked example: niantou 200 pays for two cycles,
				// 200 to 120 to 40, and then the counter stops.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= 80) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Shared counter step. In this branch the counter can reach any value up
						// to 79 between resets, and it stays there if the player switches input.
						_vars.tuisuan_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke + 1;
						_vars.markSyncDirty();
					}
					// The test is an exact match on 80, unlike the >= tests of the other rule
					// sets. The placement therefore fires only on the call where the counter lands
					// on 80.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 80) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy();
							_setstack.setCount(1);
							// Random grid slot from 1 to 12. In a steady cycle the grid has been
							// empty since the clear at 20, unless the player filled it since.
							_mp.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// The reset comes before the stage tests, so they see 0 on the
							// placement call and the new NIAN_TOU is left as placed.
							_vars.tuisuan_ke = 0;
							// Takes the 80 paid for this cycle. The gate on this call required at
							// least 80.
							_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 80;
							_vars.markSyncDirty();
						}
					}
					// Cycle from a reset: call 10 makes the placed NIAN_TOU into NIAN_TOU_1, call
					// 15 makes it NIAN_TOU_2, and call 20 clears the grid. Calls 21 to 79, 59 in
					// all, leave the grid empty, and call 80 places the next one.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 10) {
						// Slot 1 of this branch's 10 stage, the same single-slot upgrade used by
						// the other rule sets.
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(1).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(8).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(9).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(10).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(11).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 12 closes this branch's 10 stage.
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(12).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// The 15 stage of the 80-call cycle, the last upgrade before the clear five
					// calls later.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 15) {
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(1).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(8).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(9).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(9).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(10).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(11).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 12 closes this branch's 15 stage.
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(12).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mp.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// The last stage of the 80-call cycle. After this clear nothing touches the
					// grid in this branch until the count reaches 80.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 20) {
						// Clears slot 1 without an item test.
						if (entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							_mp.getSlots().get(1).set(ItemStack.EMPTY);
							_plrCldCheck5.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							_mp.getSlots().get(2).set(ItemStack.EMPTY);
							_plrCldCheck5.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							_mp.getSlots().get(3).set(ItemStack.EMPTY);
							_plrCldCheck5.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							_mp.getSlots().get(4).set(ItemStack.EMPTY);
							_plrCldCheck5.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							_mp.getSlots().get(5).set(ItemStack.EMPTY);
							_plrCldCheck5.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							_mp.getSlots().get(6).set(ItemStack.EMPTY);
							_plrCldCheck5.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							_mp.getSlots().get(7).set(ItemStack.EMPTY);
							_plrCldCheck5.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							_mp.getSlots().get(8).set(ItemStack.EMPTY);
							_plrCldCheck5.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							_mp.getSlots().get(9).set(ItemStack.EMPTY);
							_plrCldCheck5.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							_mp.getSlots().get(10).set(ItemStack.EMPTY);
							_plrCldCheck5.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							_mp.getSlots().get(11).set(ItemStack.EMPTY);
							_plrCldCheck5.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
							// Slot 12 clear, the last write in the method. The method returns
							// nothing, so its only effects are slot writes, damage writes, and
							// changes to tuisuan_ke and niantou.
							_mp.getSlots().get(12).set(ItemStack.EMPTY);
							_plrCldCheck5.containerMenu.broadcastChanges();
						}
					}
				}
			} else {
				(entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(0).getItem() : ItemStack.EMPTY)
						.setDamageValue(100);
			}
		}
	}
}
