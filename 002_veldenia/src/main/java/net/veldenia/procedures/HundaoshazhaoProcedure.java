/*
 * Advances a per-player step counter and rewrites a 12-slot grid in the player's open menu,
 * choosing among six branches by the item in that menu's slot 0. A branch checks niantou, and in
 * five branches also liupai_hundao, whose failure sets the slot-0 item's damage to 100; a passing
 * call adds 1 to tuisuan_ke. At count 10 each grid NIAN_TOU becomes NIAN_TOU_1, at 15 each
 * NIAN_TOU_1 becomes NIAN_TOU_2, and at 20 slots 1 to 12 are emptied. At a branch-specific
 * completion count one NIAN_TOU goes into a random grid slot, the counter returns to 0 and niantou
 * is charged. Both values persist in PLAYER_VARIABLES, so a cycle builds up over many calls.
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
 * Holds only the static execute method and no fields, so every value the procedure works from is
 * read at call time, either from the entity's attached PLAYER_VARIABLES data or from the slots of
 * the menu the player has open.
 */
public class HundaoshazhaoProcedure {
	/**
	 * Takes the entity whose open menu and attached variables are read and written; nothing is
	 * returned, so every effect is a slot write or a change to tuisuan_ke or niantou. The six
	 * slot-0 tests are plain consecutive if statements, not an else-if chain, and each one
	 * re-reads slot 0. No branch writes the item in slot 0 (the else paths only change its damage
	 * value), so all six tests see the same item within one call, and work done in one branch
	 * cannot move the call into another branch.
	 */
	public static void execute(Entity entity) {
		// A null entity returns before any getData call. A non-null entity that is not a Player,
		// or a Player whose open menu is not a VeldeniaModMenus.MenuAccessor, gets past this
		// guard, but every slot-0 test below then reads ItemStack.EMPTY, whose item is air, so no
		// branch matches and the call changes nothing.
		if (entity == null)
			return;
		// Branch one, keyed on XINDEHUNDAOPUTONGJIWEICANWU. The pattern match binds _plr0 and
		// _menu0 only to read the real slot-0 stack; otherwise ItemStack.EMPTY stands in and the
		// comparison fails. Turning the comparison into 1 or 0 and testing for 1 is just the
		// boolean item check. This branch alone has no liupai_hundao requirement and no else path,
		// so it never changes the slot-0 item's damage, and its completion count of 10 is the
		// smallest of the six branches.
		if ((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(0).getItem() : ItemStack.EMPTY))
				.getItem() == VeldeniaModItems.XINDEHUNDAOPUTONGJIWEICANWU.get() ? 1 : 0) == 1) {
			// Cost gate of 10 niantou, tested on every call before the counter moves. When it
			// fails nothing in this branch runs: tuisuan_ke keeps its value rather than resetting,
			// so progress resumes from there once niantou is back to 10. The completion below
			// charges exactly 10 in a call that passed this gate, so this branch cannot drive
			// niantou below zero; from 25 niantou, two cycles leave 5 and later calls change
			// nothing.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= 10) {
				{
					// Fetches the variables object to write into, while the new value is computed
					// from a fresh getData read plus 1. tuisuan_ke is floating-point (it takes 0.0
					// below), but within this method it only moves by whole steps of 1 or returns
					// to 0.0, so the exact == tests against 10, 15 and 20 stay reliable for the
					// small counts reached here.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.tuisuan_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke + 1;
					_vars.markSyncDirty();
				}
				// Stage 10 reads the counter back through getData, so it sees the value
				// incremented just above. Counting from 0 in this branch, the tenth passing call
				// lands here, and the completion block further down runs in that same call because
				// its >=10 test also holds; in this branch, whenever the stage-10 swap runs, the
				// planting of a new NIAN_TOU and the reset follow in the same call.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 10) {
					// Only the item type is compared, not the count, so a stack of several
					// NIAN_TOU in slot 1 matches too; the write below puts a single NIAN_TOU_1 in
					// its place and the rest of that stack is not moved anywhere. An empty slot
					// holds air and does not match.
					if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU
							.get())) {
						// Re-binds the player and menu as _plr2 and _menu2 for the write. The
						// slot-0 test that chose this branch could only succeed through this same
						// Player with a MenuAccessor menu, so this test holds within the branch
						// unless the open menu was swapped during the call.
						if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
							// A new ItemStack of an item holds one item; the copy and setCount(1)
							// keep it at exactly one, so the slot ends with a count of 1 whatever
							// count it held before the swap.
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							// Slot.set replaces the slot's whole stack and marks the slot changed.
							// Indices are positions in the list returned by getSlots: position 0
							// holds the key item tested at the top of each branch, and positions 1
							// to 12 form the grid that every stage, the clear and the random
							// planting work on.
							_menu2.getSlots().get(1).set(_setstack);
							// broadcastChanges runs right after this one slot is written, so a
							// stage broadcasts once per slot it actually replaces: with NIAN_TOU
							// in slots 2 and 7 the stage-10 pass broadcasts twice, and a grid with
							// no NIAN_TOU causes no broadcast at all.
							_plr2.containerMenu.broadcastChanges();
						}
					}
					// Slot 2 repeats the same test and swap. Every slot is judged on its own
					// current item and no swap writes a slot that a later test of another index
					// reads, so visiting slots in the order 1, 2, 3 up to 12 gives the same grid
					// as any other order would.
					if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU
							.get())) {
						if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							_menu2.getSlots().get(2).set(_setstack);
							_plr2.containerMenu.broadcastChanges();
						}
					}
					// Worked grid for this stage: NIAN_TOU in slots 3 and 8, NIAN_TOU_1 in slot 5.
					// This block turns slot 3 into NIAN_TOU_1, the slot-5 block finds NIAN_TOU_1
					// rather than NIAN_TOU and leaves it, and the slot-8 block makes the second
					// swap, giving two broadcasts in total for the pass.
					if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU
							.get())) {
						if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							_menu2.getSlots().get(3).set(_setstack);
							_plr2.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU
							.get())) {
						if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							_menu2.getSlots().get(4).set(_setstack);
							_plr2.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU
							.get())) {
						if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							_menu2.getSlots().get(5).set(_setstack);
							_plr2.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU
							.get())) {
						if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							_menu2.getSlots().get(6).set(_setstack);
							_plr2.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU
							.get())) {
						if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							_menu2.getSlots().get(7).set(_setstack);
							_plr2.containerMenu.broadcastChanges();
						}
					}
					// Slot 8 in the worked grid holds NIAN_TOU and is swapped here, the second and
					// last write of that stage-10 pass; slots 9 to 12 are then tested and left
					// alone because they hold something other than NIAN_TOU.
					if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(8).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU
							.get())) {
						if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							_menu2.getSlots().get(8).set(_setstack);
							_plr2.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(9).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU
							.get())) {
						if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							_menu2.getSlots().get(9).set(_setstack);
							_plr2.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(10).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU
							.get())) {
						if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							_menu2.getSlots().get(10).set(_setstack);
							_plr2.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(11).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU
							.get())) {
						if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							_menu2.getSlots().get(11).set(_setstack);
							_plr2.containerMenu.broadcastChanges();
						}
					}
					// Slot 12 is the last grid index and closes the stage-10 pass. The menu has to
					// expose slots at positions 0 to 12 for these reads and writes to reach their
					// targets; no stage in this method reads or writes any position above 12, and
					// none of the stage blocks touches slot 0.
					if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(12).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU
							.get())) {
						if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							_menu2.getSlots().get(12).set(_setstack);
							_plr2.containerMenu.broadcastChanges();
						}
					}
				}
				// Stage 15 swaps NIAN_TOU_1 for NIAN_TOU_2. In this branch a count starting from 0
				// is reset at 10, so 15 is only seen here when tuisuan_ke came in above 10 from
				// another branch: a 14 left by branch two becomes 15, this stage runs, and the
				// >=10 completion below still fires in the same call and resets the counter.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 15) {
					// Only NIAN_TOU_1 is matched, so plain NIAN_TOU is untouched at this stage; an
					// item reaches NIAN_TOU_2 only after an earlier stage-10 call turned it into
					// NIAN_TOU_1.
					if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU_1
							.get())) {
						if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_menu2.getSlots().get(1).set(_setstack);
							_plr2.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU_1
							.get())) {
						if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_menu2.getSlots().get(2).set(_setstack);
							_plr2.containerMenu.broadcastChanges();
						}
					}
					// Continuing the worked grid: if a stage-10 call left NIAN_TOU_1 in slots 3, 5
					// and 8, this pass writes NIAN_TOU_2 into each of them in turn, broadcasting
					// after every write, and leaves any plain NIAN_TOU where it is.
					if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU_1
							.get())) {
						if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_menu2.getSlots().get(3).set(_setstack);
							_plr2.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU_1
							.get())) {
						if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_menu2.getSlots().get(4).set(_setstack);
							_plr2.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU_1
							.get())) {
						if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_menu2.getSlots().get(5).set(_setstack);
							_plr2.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU_1
							.get())) {
						if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_menu2.getSlots().get(6).set(_setstack);
							_plr2.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU_1
							.get())) {
						if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_menu2.getSlots().get(7).set(_setstack);
							_plr2.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(8).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU_1
							.get())) {
						if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_menu2.getSlots().get(8).set(_setstack);
							_plr2.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(9).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU_1
							.get())) {
						if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_menu2.getSlots().get(9).set(_setstack);
							_plr2.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(9).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU_1
							.get())) {
						if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_menu2.getSlots().get(9).set(_setstack);
							_plr2.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(10).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU_1
							.get())) {
						if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_menu2.getSlots().get(10).set(_setstack);
							_plr2.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(11).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU_1
							.get())) {
						if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_menu2.getSlots().get(11).set(_setstack);
							_plr2.containerMenu.broadcastChanges();
						}
					}
					// Slot 12 ends the stage-15 pass. Since the counter holds one value per call,
					// at most one of the stage-10, stage-15 and stage-20 blocks can act in a call,
					// so a slot upgraded here is not revisited by another stage before the next
					// call.
					if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(12).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.NIAN_TOU_1
							.get())) {
						if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_menu2.getSlots().get(12).set(_setstack);
							_plr2.containerMenu.broadcastChanges();
						}
					}
				}
				// Stage 20 empties the grid. As with stage 15, this branch only reads 20 when the
				// counter came in above 10; a 19 left by branch five becomes 20, the grid is
				// cleared, and the completion below then plants one NIAN_TOU in the now empty
				// grid.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 20) {
					if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
						// Setting ItemStack.EMPTY drops whatever the slot held, plain or upgraded,
						// with no check of its item; slot 0 with its key item is not part of the
						// clear, so the next call still selects this branch.
						_menu2.getSlots().get(1).set(ItemStack.EMPTY);
						_menu2.getSlots().get(2).set(ItemStack.EMPTY);
						_menu2.getSlots().get(3).set(ItemStack.EMPTY);
						_menu2.getSlots().get(4).set(ItemStack.EMPTY);
						_menu2.getSlots().get(5).set(ItemStack.EMPTY);
						_menu2.getSlots().get(6).set(ItemStack.EMPTY);
						_menu2.getSlots().get(7).set(ItemStack.EMPTY);
						_menu2.getSlots().get(8).set(ItemStack.EMPTY);
						_menu2.getSlots().get(9).set(ItemStack.EMPTY);
						_menu2.getSlots().get(10).set(ItemStack.EMPTY);
						_menu2.getSlots().get(11).set(ItemStack.EMPTY);
						_menu2.getSlots().get(12).set(ItemStack.EMPTY);
						// The twelve clears share a single broadcastChanges call after the last
						// one, unlike the stage swaps, which broadcast after every replaced slot.
						_plr2.containerMenu.broadcastChanges();
					}
				}
				// Completion for branch one tests >=10, so any count of 10 or more completes here,
				// not only the exact tenth call. Traced from 0: calls one to nine only increment;
				// call ten runs stage 10, then this block plants a NIAN_TOU, resets the counter
				// and charges 10 niantou. A carried-in 30 becomes 31, skips every stage and
				// completes at once.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke >= 10) {
					if (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy();
						_setstack.setCount(1);
						// Mth.nextInt gives an index from 1 to 12 inclusive, so slot 0 is never
						// picked. The chosen slot is overwritten whatever it holds; on a
						// completing call at 10 the stage-10 swap has just run, so the new
						// NIAN_TOU may land on a NIAN_TOU_1 made moments earlier and replace it. A
						// new RandomSource is created for every pick.
						_menu1.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set(_setstack);
						_plr1.containerMenu.broadcastChanges();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// The reset runs after the stage checks above, so on the completing call
						// they read the count of 10 before it goes back to 0.
						_vars.tuisuan_ke = 0.0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Charges the 10 niantou checked at the gate. Nothing else in the call
						// changes niantou between the gate and this subtraction, so the result is
						// not negative: a player holding exactly 10 ends at 0.0, and the next call
						// then fails the gate and does nothing in this branch.
						_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 10.0;
						_vars.markSyncDirty();
					}
				}
			}
		}
		// Branch two, keyed on XINDEHUNDAOZHUNDASHIJIWEICANWU. Its cycle is 20 passing calls long,
		// with stages at 10 and 15, and with the grid clear and the completion sharing call 20.
		if ((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(0).getItem() : ItemStack.EMPTY))
				.getItem() == VeldeniaModItems.XINDEHUNDAOZHUNDASHIJIWEICANWU.get() ? 1 : 0) == 1) {
			// Needs liupai_hundao of at least 100. Below that the else path sets the damage value
			// of the slot-0 stack to 100 and nothing else in the branch runs: niantou is not
			// checked and tuisuan_ke is not incremented. The damage is set on the stack that
			// getItem returns for slot 0, and it is set again on each call while the level stays
			// too low.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_hundao >= 100) {
				// Cost gate of 20 niantou, matching the 20 charged at completion. A player with
				// enough liupai_hundao but only 19 niantou gets no damage and no progress; the
				// counter simply waits at its current value.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= 20) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Same fetch-then-add as branch one on the same tuisuan_ke field, so
						// progress made under another slot-0 item carries over. A count of 25 left
						// by branch three becomes 26 on the first call here, matches none of the
						// equality stages, and completes at once through the >=20 test below
						// without the grid being cleared.
						_vars.tuisuan_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke + 1;
						_vars.markSyncDirty();
					}
					// Stage 10 for branch two. Unlike branch one, completion is ten calls away, so
					// any NIAN_TOU_1 made here stays in the grid for stage 15 to pick up five
					// passing calls later.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 10) {
						// The slot-1 test opens a run of twelve blocks, one per grid index, that
						// differ only in the index read and written.
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(1).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(1).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(2).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(2).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(3).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(3).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						// Worked grid for branch two: if the previous completion planted NIAN_TOU
						// at slot 4 and nothing else was put in the grid since, on call 10 this is
						// the only block in the pass that writes, leaving one NIAN_TOU_1 in slot 4
						// after a single broadcast.
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(4).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(4).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(5).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(5).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(6).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(6).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(7).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(7).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(8).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(8).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						// In the worked grid slot 9 is empty, so this block reads air, skips the
						// write and sends no broadcast; only the slot-4 block changed anything
						// during this pass.
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(9).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(9).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(10).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(10).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(11).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(11).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						// After slot 12 every NIAN_TOU that sat in slots 1 to 12 when this stage
						// began is a single NIAN_TOU_1, and the counter stays at 10 until the next
						// passing call.
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(12).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(12).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
					}
					// Stage 15 for branch two. Traced over one cycle: a NIAN_TOU planted at the
					// end of the previous cycle becomes NIAN_TOU_1 on call 10, NIAN_TOU_2 here on
					// call 15, and is removed by the clear on call 20, just before a new one is
					// planted.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 15) {
						// Plain NIAN_TOU put into the grid between calls 10 and 15 is not touched
						// here, since only NIAN_TOU_1 matches; it keeps its form until the clear
						// at 20.
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(1).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(1).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(2).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(2).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(3).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(3).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						// Continuing the worked grid, on call 15 this block finds the NIAN_TOU_1
						// made on call 10 in slot 4 and replaces it with NIAN_TOU_2; on call 20
						// that slot is cleared and the completion may plant the next NIAN_TOU
						// anywhere from 1 to 12, slot 4 included.
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(4).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(4).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(5).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(5).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(6).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(6).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(7).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(7).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(8).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(8).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(9).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(9).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(9).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(9).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(10).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(10).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(11).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(11).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						// Slot 12 ends this stage-15 pass; calls 16 to 19 then only raise the
						// counter and leave the grid as this pass left it.
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(12).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(12).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
					}
					// Grid clear at count 20. It shares its count with this branch's completion
					// block below. This clear runs first, before that block resets the counter on
					// the call where the count reaches 20.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 20) {
						// Because this clear and the completion below both act on the call that
						// reads 20, the grid after that call holds exactly one item: the NIAN_TOU
						// planted at a random index. Slot 0 keeps its key item throughout.
						if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
							_menu2.getSlots().get(1).set(ItemStack.EMPTY);
							_menu2.getSlots().get(2).set(ItemStack.EMPTY);
							_menu2.getSlots().get(3).set(ItemStack.EMPTY);
							_menu2.getSlots().get(4).set(ItemStack.EMPTY);
							_menu2.getSlots().get(5).set(ItemStack.EMPTY);
							_menu2.getSlots().get(6).set(ItemStack.EMPTY);
							_menu2.getSlots().get(7).set(ItemStack.EMPTY);
							_menu2.getSlots().get(8).set(ItemStack.EMPTY);
							_menu2.getSlots().get(9).set(ItemStack.EMPTY);
							_menu2.getSlots().get(10).set(ItemStack.EMPTY);
							_menu2.getSlots().get(11).set(ItemStack.EMPTY);
							// Slot 12 is the last cleared; the broadcast that follows covers all
							// twelve clears at once, after which the >=20 block below writes the
							// one fresh item.
							_menu2.getSlots().get(12).set(ItemStack.EMPTY);
							_plr2.containerMenu.broadcastChanges();
						}
					}
					// >=20 also covers counts above 20 carried in from branch three or four. Those
					// skip the exact-20 clear above, so the fresh NIAN_TOU is dropped into the
					// grid as it stands, possibly over an upgraded item, before the counter is
					// reset.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke >= 20) {
						if (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy();
							_setstack.setCount(1);
							// A random slot from 1 to 12, which the clear at 20 above has just
							// emptied.
							_menu1.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set(_setstack);
							// On a completing call at exactly 20 the listeners get two broadcasts:
							// one after the clear, one after this planting.
							_plr1.containerMenu.broadcastChanges();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Back to 0.0 on the shared field, so whichever branch acts next
							// starts a fresh count from its first passing call.
							_vars.tuisuan_ke = 0.0;
							_vars.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Charges 20 niantou. From 55 niantou, two completed cycles leave 15,
							// after which the gate of 20 above stops this branch until niantou
							// rises again; the counter then rests at 0 because the reset here came
							// before the stop.
							_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 20.0;
							_vars.markSyncDirty();
						}
					}
				}
			} else {
				(entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(0).getItem() : ItemStack.EMPTY).setDamageValue(100);
			}
		}
		// Branch three, keyed on XINDEHUNDAODASHIJIWEICANWU, runs a 40-call cycle and puts its
		// completion check before the stage checks, the reverse of the order in branches one, two,
		// five and six.
		if ((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(0).getItem() : ItemStack.EMPTY))
				.getItem() == VeldeniaModItems.XINDEHUNDAODASHIJIWEICANWU.get() ? 1 : 0) == 1) {
			// Needs liupai_hundao of at least 500. Below that the else path sets the slot-0
			// stack's damage to 100 on every call and the counter does not move, so a player at
			// 499 sees only the damage and no grid changes.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_hundao >= 500) {
				// Gate of 40 niantou for a charge of 40, so niantou cannot go below zero through
				// this branch; from 50 niantou one cycle leaves 10 and the branch then stops, with
				// the counter left at 0.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= 40) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// A passing call right after a reset reads 1 here, so the cycle's calls
						// are numbered 1 to 40 and the stage checks below fire on calls 10, 15 and
						// 20.
						_vars.tuisuan_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke + 1;
						_vars.markSyncDirty();
					}
					// Completion runs first in this branch. On call 40 it plants the NIAN_TOU,
					// resets tuisuan_ke and charges 40 niantou, so the stage checks that follow in
					// the same call read 0 and do nothing. A count of 60 left by branch four
					// becomes 61 and completes here at once.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke >= 40) {
						if (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy();
							_setstack.setCount(1);
							// Random index 1 to 12 inclusive. The grid was cleared at call 20 and
							// this branch writes nothing to it between calls 21 and 39, so unless
							// items were placed there in the meantime the planted NIAN_TOU lands
							// in an empty grid; at call 10 of the next cycle it becomes
							// NIAN_TOU_1.
							_menu1.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set(_setstack);
							_plr1.containerMenu.broadcastChanges();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.tuisuan_ke = 0.0;
							_vars.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Charges the 40 niantou. The gate is tested on each call, so if
							// niantou is under 40 on some call mid-cycle the count stalls there,
							// and the cycle resumes rather than restarts once niantou is back to
							// 40.
							_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 40.0;
							_vars.markSyncDirty();
						}
					}
					// Stage 10 for branch three, on call 10 of the 40-call cycle. The NIAN_TOU
					// swapped here is normally the one planted at call 40 of the previous cycle,
					// since the clear at call 20 removed everything older.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 10) {
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(1).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(1).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(2).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(2).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						// Worked grid for branch three: say the previous cycle's call 40 planted
						// NIAN_TOU in slot 3 and nothing else was put in the grid. On call 10 this
						// block alone fires, leaving NIAN_TOU_1 in slot 3; call 15 makes it
						// NIAN_TOU_2 and call 20 clears it.
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(3).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(3).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(4).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(4).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(5).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(5).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(6).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(6).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(7).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(7).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(8).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(8).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(9).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(9).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(10).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(10).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						// Slots 10 to 12 close the pass; as in every stage here, a slot holding a
						// different item, such as a NIAN_TOU_2 left from earlier, is neither
						// matched nor changed at stage 10.
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(11).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(11).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(12).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(12).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
					}
					// Stage 15 for branch three, on call 15; only NIAN_TOU_1 made at call 10 or
					// placed since then qualifies for NIAN_TOU_2, and calls 16 to 19 change
					// nothing in the grid.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 15) {
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(1).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(1).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(2).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(2).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(3).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(3).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(4).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(4).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						// In the branch-three worked grid slot 5 is empty at call 15, so this
						// block writes nothing; the whole pass makes one change, at slot 3.
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(5).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(5).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(6).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(6).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(7).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(7).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(8).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(8).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(9).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(9).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(9).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(9).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(10).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(10).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(11).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(11).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(12).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(12).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
					}
					// Stage 20 clears the grid on call 20. Unlike branches two, five and six,
					// nothing is planted at this count: this branch writes no grid slot from call
					// 21 to call 39 and plants its one NIAN_TOU only at call 40.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 20) {
						if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
							// Clearing starts at slot 1 and works up to 12 with no item test, so a
							// NIAN_TOU_2 from call 15, a NIAN_TOU_1 that missed stage 15 and any
							// other item are removed alike.
							_menu2.getSlots().get(1).set(ItemStack.EMPTY);
							_menu2.getSlots().get(2).set(ItemStack.EMPTY);
							_menu2.getSlots().get(3).set(ItemStack.EMPTY);
							_menu2.getSlots().get(4).set(ItemStack.EMPTY);
							_menu2.getSlots().get(5).set(ItemStack.EMPTY);
							_menu2.getSlots().get(6).set(ItemStack.EMPTY);
							_menu2.getSlots().get(7).set(ItemStack.EMPTY);
							_menu2.getSlots().get(8).set(ItemStack.EMPTY);
							_menu2.getSlots().get(9).set(ItemStack.EMPTY);
							_menu2.getSlots().get(10).set(ItemStack.EMPTY);
							_menu2.getSlots().get(11).set(ItemStack.EMPTY);
							_menu2.getSlots().get(12).set(ItemStack.EMPTY);
							// One broadcast after all twelve clears; from here to call 39 this
							// branch only raises the counter and leaves the listeners with an
							// empty grid.
							_plr2.containerMenu.broadcastChanges();
						}
					}
				}
			} else {
				(entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(0).getItem() : ItemStack.EMPTY).setDamageValue(100);
			}
		}
		// Branch four, keyed on XINDEHUNDAOZHUNZONGSHIWEICANWU, runs the longest cycle here, 80
		// passing calls, and has the highest liupai_hundao requirement of the six branches.
		if ((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(0).getItem() : ItemStack.EMPTY))
				.getItem() == VeldeniaModItems.XINDEHUNDAOZHUNZONGSHIWEICANWU.get() ? 1 : 0) == 1) {
			// Needs liupai_hundao of at least 1000; below it the else path sets the slot-0 stack's
			// damage to 100 and the counter stays put, so a player between 500 and 999 can use
			// branches three and six but not this one.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_hundao >= 1000) {
				// Gate of 80 niantou for a charge of 80. From 170 niantou, two cycles leave 10,
				// and the gate then halts this branch with the counter at 0.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= 80) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.tuisuan_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke + 1;
						_vars.markSyncDirty();
					}
					// Completion tests for exactly 80 rather than >=80 and runs before the stage
					// checks, which then read the reset 0. Starting from 0, every branch here
					// resets the counter as soon as it reaches that branch's completion count, the
					// highest being 80, so counts produced by this method stay between 0 and 80
					// and counting upward meets 80 exactly.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 80) {
						if (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy();
							_setstack.setCount(1);
							// The fresh NIAN_TOU goes to an index from 1 to 12; the last grid
							// write this branch made before call 80 was the clear on call 20, so
							// calls 21 to 79 left the grid untouched by this branch.
							_menu1.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set(_setstack);
							_plr1.containerMenu.broadcastChanges();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.tuisuan_ke = 0.0;
							_vars.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Charges 80 niantou for the completed cycle; a player at exactly 80
							// ends at 0.0 and the gate above then blocks further steps, leaving
							// the counter at the 0 set just before.
							_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 80.0;
							_vars.markSyncDirty();
						}
					}
					// Stage 10 on call 10 of the 80-call cycle, the same NIAN_TOU to NIAN_TOU_1
					// swap as in every branch; the item it acts on is normally the one planted on
					// call 80 of the previous cycle.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 10) {
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(1).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(1).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(2).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(2).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						// Worked cycle for branch four with NIAN_TOU planted in slot 3 at the
						// previous call 80: call 10 turns it into NIAN_TOU_1 here, call 15 into
						// NIAN_TOU_2, call 20 clears it, and this branch then leaves the grid
						// alone through calls 21 to 79 until a new item is planted at call 80.
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(3).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(3).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(4).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(4).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(5).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(5).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(6).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(6).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(7).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(7).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(8).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(8).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(9).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(9).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(10).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(10).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						// Slots 10 to 12 finish the stage-10 pass for branch four exactly as in
						// the other branches; the stage blocks act on the counter value and the
						// grid contents, not on which key item selected the branch.
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(11).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(11).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(12).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(12).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
					}
					// Stage 15 on call 15 of the cycle, NIAN_TOU_1 to NIAN_TOU_2 per grid slot,
					// five passing calls after stage 10 made the NIAN_TOU_1.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 15) {
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(1).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(1).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(2).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(2).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(3).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(3).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						// With niantou at 100, branch four's cycle costs 80, and stage 15 here
						// runs on call 15 whatever niantou will be at call 80, because only the
						// gate at the top of each call is checked.
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(4).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(4).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(5).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(5).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(6).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(6).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(7).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(7).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(8).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(8).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(9).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(9).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(9).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(9).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(10).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(10).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(11).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(11).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						// Slot 12 closes the stage-15 pass for branch four; the next change this
						// branch makes to the grid is the clear on call 20.
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(12).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(12).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
					}
					// Stage 20 clears the grid on call 20; after it, calls 21 to 79 change no
					// slots in this branch and only raise the counter toward the exact-80
					// completion.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 20) {
						if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
							_menu2.getSlots().get(1).set(ItemStack.EMPTY);
							_menu2.getSlots().get(2).set(ItemStack.EMPTY);
							_menu2.getSlots().get(3).set(ItemStack.EMPTY);
							_menu2.getSlots().get(4).set(ItemStack.EMPTY);
							_menu2.getSlots().get(5).set(ItemStack.EMPTY);
							_menu2.getSlots().get(6).set(ItemStack.EMPTY);
							_menu2.getSlots().get(7).set(ItemStack.EMPTY);
							_menu2.getSlots().get(8).set(ItemStack.EMPTY);
							_menu2.getSlots().get(9).set(ItemStack.EMPTY);
							_menu2.getSlots().get(10).set(ItemStack.EMPTY);
							_menu2.getSlots().get(11).set(ItemStack.EMPTY);
							_menu2.getSlots().get(12).set(ItemStack.EMPTY);
							// Single broadcast after all twelve clears; in this branch no planting
							// follows at count 20, so listeners see an empty grid that this branch
							// does not write again until call 80.
							_plr2.containerMenu.broadcastChanges();
						}
					}
				}
			} else {
				(entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(0).getItem() : ItemStack.EMPTY).setDamageValue(100);
			}
		}
		// Branch five, keyed on CANPOSHEXINDUNHUN. Its 20-call cycle and stage layout match branch
		// two, but its niantou gate is twice the amount it charges.
		if ((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(0).getItem() : ItemStack.EMPTY))
				.getItem() == VeldeniaModItems.CANPOSHEXINDUNHUN.get() ? 1 : 0) == 1) {
			// Needs liupai_hundao of at least 100, the same level as branch two; a failing check
			// sets the slot-0 stack's damage to 100 and leaves both tuisuan_ke and niantou alone.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_hundao >= 100) {
				// Gate of 40 niantou while completion charges only 20. From 45 niantou one cycle
				// leaves 25; that would cover another charge of 20, but the next call fails this
				// gate, so the branch stops with niantou at 25, and this branch never takes
				// niantou below 20.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= 40) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Shared counter: a 9 left by branch one becomes 10 on the first passing
						// call here and runs stage 10 at once, so a carried-in count shortens this
						// branch's first cycle.
						_vars.tuisuan_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke + 1;
						_vars.markSyncDirty();
					}
					// Stage 10 for branch five, on call 10 of its 20-call cycle; the grid changes
					// only on calls 10, 15 and 20, and the other calls of the cycle only raise the
					// counter.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 10) {
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(1).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(1).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(2).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(2).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						// Worked grid for branch five: with NIAN_TOU in slots 3 and 11 at call 10,
						// this block and the slot-11 block each write a NIAN_TOU_1 and broadcast,
						// and the other ten blocks leave their slots unchanged.
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(3).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(3).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(4).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(4).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(5).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(5).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(6).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(6).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(7).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(7).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(8).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(8).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(9).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(9).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(10).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(10).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						// Second write of the branch-five worked grid; after this pass slots 3 and
						// 11 both hold NIAN_TOU_1 and the counter stays at 10 until the next
						// passing call.
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(11).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(11).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(12).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(12).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
					}
					// Stage 15 for branch five; between calls 10 and 15 the NIAN_TOU_1 made at
					// stage 10 sits unchanged unless something else writes the grid.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 15) {
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(1).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(1).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(2).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(2).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(3).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(3).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						// On call 15 the worked grid's NIAN_TOU_1 in slots 3 and 11 become
						// NIAN_TOU_2; slot 4 is empty there, so this block reads air and skips.
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(4).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(4).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(5).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(5).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(6).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(6).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(7).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(7).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(8).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(8).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(9).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(9).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(9).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(9).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(10).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(10).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(11).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(11).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						// Slot 12 ends the stage-15 pass; calls 16 to 19 leave both NIAN_TOU_2 of
						// the worked grid in place until the clear on call 20.
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(12).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(12).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
					}
					// Grid clear at count 20. It reads the counter before this branch's completion
					// block below resets it.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 20) {
						// Re-binds the menu for the clear; the twelve slots are emptied in index
						// order, 1 through 12, and sent to listeners with the single broadcast
						// after the last one.
						if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
							_menu2.getSlots().get(1).set(ItemStack.EMPTY);
							_menu2.getSlots().get(2).set(ItemStack.EMPTY);
							_menu2.getSlots().get(3).set(ItemStack.EMPTY);
							_menu2.getSlots().get(4).set(ItemStack.EMPTY);
							_menu2.getSlots().get(5).set(ItemStack.EMPTY);
							_menu2.getSlots().get(6).set(ItemStack.EMPTY);
							_menu2.getSlots().get(7).set(ItemStack.EMPTY);
							_menu2.getSlots().get(8).set(ItemStack.EMPTY);
							_menu2.getSlots().get(9).set(ItemStack.EMPTY);
							_menu2.getSlots().get(10).set(ItemStack.EMPTY);
							_menu2.getSlots().get(11).set(ItemStack.EMPTY);
							_menu2.getSlots().get(12).set(ItemStack.EMPTY);
							// One broadcast after the clear; on the same call the completion below
							// then plants a single NIAN_TOU, so the worked grid ends call 20 with
							// one item at a random index.
							_plr2.containerMenu.broadcastChanges();
						}
					}
					// Completion at 20 for this branch. As in the second branch, the counter is
					// reset here after the stage checks above have read it.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke >= 20) {
						// The random index comes from a RandomSource created for this one pick, so
						// consecutive completions choose their slots independently and two cycles
						// in a row can plant into the same index.
						if (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy();
							_setstack.setCount(1);
							_menu1.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set(_setstack);
							_plr1.containerMenu.broadcastChanges();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Back to 0.0 after the stage checks above, so the clear at 20 has
							// already run on this call.
							_vars.tuisuan_ke = 0.0;
							_vars.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Charges 20 niantou, half the gate amount: a player with exactly 40
							// ends one cycle at 20 and is then stopped by the gate of 40, with the
							// counter at 0.
							_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 20.0;
							_vars.markSyncDirty();
						}
					}
				}
			} else {
				(entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(0).getItem() : ItemStack.EMPTY).setDamageValue(100);
			}
		}
		// Branch six, keyed on CAN_PO_TAI_SU_NIE_PAN_XIANG, is the last slot-0 test; it repeats
		// branch five's layout with a gate and a charge of 100 niantou each.
		if ((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(0).getItem() : ItemStack.EMPTY))
				.getItem() == VeldeniaModItems.CAN_PO_TAI_SU_NIE_PAN_XIANG.get() ? 1 : 0) == 1) {
			// Needs liupai_hundao of at least 500, as in branch three; a failing check sets the
			// slot-0 stack's damage to 100 and leaves tuisuan_ke where it was.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_hundao >= 500) {
				// Gate and charge are both 100 niantou: 250 niantou pays for two cycles and leaves
				// 50, which fails this gate on every later call, so niantou stays at 50 through
				// this branch.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Nothing records which branch last moved the shared counter, so a 19 left
						// by branch two or five becomes 20 on the first passing call here,
						// clearing the grid and completing in that one call.
						_vars.tuisuan_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke + 1;
						_vars.markSyncDirty();
					}
					// Stage 10 for branch six, with the usual per-slot NIAN_TOU to NIAN_TOU_1 swap
					// and one broadcast per replaced slot.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 10) {
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(1).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(1).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(2).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(2).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						// Worked case for branch six with 250 niantou: the first cycle's call 10
						// swaps a NIAN_TOU sitting in slot 3 into NIAN_TOU_1 here, and niantou
						// stays at 250 until the charge on call 20.
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(3).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(3).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(4).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(4).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(5).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(5).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(6).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(6).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(7).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(7).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(8).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(8).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(9).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(9).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(10).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(10).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						// Slot 11 follows the same per-slot rule; a slot that is swapped gets
						// exactly one broadcast, so a pass over a grid full of NIAN_TOU would
						// broadcast twelve times.
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(11).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(11).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(12).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(12).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
					}
					// Stage 15 for branch six: NIAN_TOU_1 left by stage 10 becomes NIAN_TOU_2 five
					// passing calls later.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 15) {
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(1).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(1).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(2).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(2).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(3).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(3).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						// Stage 15 acts on the same grid positions as stage 10; an item planted
						// into slot 4 at call 20 of the previous cycle is NIAN_TOU_1 by call 10
						// and becomes NIAN_TOU_2 here.
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(4).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(4).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(5).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(5).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(6).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(6).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(7).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(7).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(8).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(8).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(9).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(9).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(9).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(9).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(10).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(10).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(11).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(11).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
						// Last stage-15 slot for branch six; from here to call 19 the counter
						// climbs with no grid change, and call 20 runs the clear, the planting and
						// the 100 charge together.
						if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(12).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu2.getSlots().get(12).set(_setstack);
								_plr2.containerMenu.broadcastChanges();
							}
						}
					}
					// Grid clear at count 20. It reads the counter before this branch's completion
					// block below resets it.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 20) {
						// Clears slots 1 to 12 on the call that reads exactly 20; slot 0 with its
						// key item stays, so the next call still selects this branch.
						if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
							_menu2.getSlots().get(1).set(ItemStack.EMPTY);
							_menu2.getSlots().get(2).set(ItemStack.EMPTY);
							_menu2.getSlots().get(3).set(ItemStack.EMPTY);
							_menu2.getSlots().get(4).set(ItemStack.EMPTY);
							_menu2.getSlots().get(5).set(ItemStack.EMPTY);
							_menu2.getSlots().get(6).set(ItemStack.EMPTY);
							_menu2.getSlots().get(7).set(ItemStack.EMPTY);
							_menu2.getSlots().get(8).set(ItemStack.EMPTY);
							_menu2.getSlots().get(9).set(ItemStack.EMPTY);
							_menu2.getSlots().get(10).set(ItemStack.EMPTY);
							_menu2.getSlots().get(11).set(ItemStack.EMPTY);
							_menu2.getSlots().get(12).set(ItemStack.EMPTY);
							// Single broadcast for the twelve clears; in the 250-niantou case the
							// first call 20 then charges 100, leaving 150, the second leaves 50,
							// and the gate stops the branch.
							_plr2.containerMenu.broadcastChanges();
						}
					}
					// >=20 completion; a count of exactly 20 ends with one NIAN_TOU in an
					// otherwise cleared grid, while a carried-in count such as 30 from branch
					// three becomes 31, skips the clear and plants into the grid as it stands.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke >= 20) {
						if (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy();
							_setstack.setCount(1);
							// Random index in 1 to 12 inclusive. The clear at 20 above has just
							// emptied the slot.
							_menu1.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set(_setstack);
							// One broadcast for the planted slot, the second of the completing
							// call when the clear ran just before it.
							_plr1.containerMenu.broadcastChanges();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Back to 0.0 after the stage checks above, so the clear at 20 has
							// already run on this call.
							_vars.tuisuan_ke = 0.0;
							_vars.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Charges 100 niantou, the last write of the method; branch six is the
							// final slot-0 test, so the call ends after this block.
							_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 100.0;
							_vars.markSyncDirty();
						}
					}
				}
			} else {
				(entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(0).getItem() : ItemStack.EMPTY).setDamageValue(100);
			}
		}
	}
}
