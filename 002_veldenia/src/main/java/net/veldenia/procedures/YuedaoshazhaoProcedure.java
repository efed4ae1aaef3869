/*
 * Advances a per-player counter, tuisuan_ke, on each call and, at set counts, rewrites slots 1 to
 * 12 of the open menu according to the item in slot 0. Five item tests run in turn; none of them
 * changes slot 0's item, so at most one matches per call. A matching branch checks niantou, and in
 * four branches also liupai_yuedao. It then turns NIAN_TOU into NIAN_TOU_1 at count 10 and
 * NIAN_TOU_1 into NIAN_TOU_2 at 15, and empties the slots at 20. At the end of its cycle it places
 * one NIAN_TOU at random, zeroes the counter and deducts niantou. All branches share the counter.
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
 * Has no fields, so nothing is kept here between calls. All carried state is in the player's
 * attachment fields tuisuan_ke, niantou and liupai_yuedao, and in the stacks held by slots 0 to 12
 * of the player's open menu.
 */
public class YuedaoshazhaoProcedure {
	/**
	 * Each call is one step of a cycle and returns nothing. It reads slot 0 of the player's
	 * current menu, adds one to tuisuan_ke for the matching item, and acts only when the new count
	 * lands on one of that branch's set values. Every effect is either a slot write or an
	 * attachment write. For a cycle to finish, the caller must keep calling while the same item
	 * stays in slot 0 and niantou stays at or above that branch's gate.
	 */
	public static void execute(Entity entity) {
		// A null entity ends the call before any read. A non-null entity that is not a Player, or
		// whose open menu is not a MenuAccessor, gets past this check. Its slot 0 read then yields
		// ItemStack.EMPTY, no item branch matches, and nothing changes.
		if (entity == null)
			return;
		// Holds the slot 0 result for whichever branch is being tested. It is overwritten before
		// each of the five branches, so a match for one item never carries into the next test.
		boolean Passitem = false;
		boolean passitem2 = false;
		// The item in slot 0 selects the tier; each call advances tuisuan_ke and places/upgrades thought items in slots 1-12
		Passitem = (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
				? _datAccess.getSlots().get(0).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.CANPOSHIJIEZHANYUE.get()));
		// Entering this branch needs CANPOSHIJIEZHANYUE in slot 0. Inside it, liupai_yuedao
		// decides between running the cycle and the damage fallback. niantou then decides whether
		// the cycle advances at all on this call.
		if (Passitem == true || passitem2 == true) {
			// When liupai_yuedao is under 100, the else branch sets the damage of the slot 0 stack
			// to 100 in place and stops. tuisuan_ke, niantou and slots 1 to 12 stay as they were.
			// Setting damage leaves the item unchanged, so this call still cannot match any later
			// branch. Example: liupai_yuedao 99 with niantou 500 only damages the stack.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yuedao >= 100) {
				// If liupai_yuedao is met but niantou is under 40, the call does nothing, not even
				// the damage fallback, because that else belongs to the liupai_yuedao test. The
				// gate is read on every call, so the deduction at the end of one cycle can stop
				// the next from starting. Trace from niantou 60 and counter 0: call 20 leaves 40,
				// call 40 leaves 20, and every later call fails here.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= 40) {
					{
						// getData returns the attachment instance stored on the player, so the
						// field writes on _vars change the player's data directly and no separate
						// store step is needed.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// The count is shared with the other four items, so it continues from
						// whatever they left. Example: a count of 25 left by XINDEYUEDAODASHI
						// becomes 26 here. That skips the exact 10, 15 and 20 checks and goes
						// straight to the placement and reset below, with no clear of slots 1 to
						// 12 first.
						_vars.tuisuan_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke + 1;
						// markSyncDirty follows each field write in this method, once per write.
						// Each increment, reset and deduction therefore has its own call.
						_vars.markSyncDirty();
					}
					// The test uses exact equality, so this replacement runs only on the call that
					// lands on 10. A count that enters above 10 skips it until the next reset.
					// Each of the twelve steps below checks one slot and replaces only a NIAN_TOU
					// stack; empty slots and other items are left alone.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 10) {
						// This is the read side of the pattern repeated for every slot. When the
						// player's open menu is not a MenuAccessor, the expression yields
						// ItemStack.EMPTY, whose item never equals NIAN_TOU, so the step is
						// skipped rather than failing.
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(1).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU.get()))) {
							// The write re-tests the player and the menu type because the pattern
							// variables bound inside the read expression above are not in scope in
							// this body.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								// The slot receives a new stack of one NIAN_TOU_1, which replaces
								// the old stack whole. A slot that held several NIAN_TOU therefore
								// ends up with a single NIAN_TOU_1. Each slot gets its own stack
								// instance, so later changes to one slot's stack never touch
								// another.
								_datSlot.getSlots().get(1).set((new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy());
								// broadcastChanges runs after each slot write so the menu sends
								// the new slot contents to the client. In one call it can run up
								// to twelve times here, once for each replaced slot.
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slots are tested one by one from 1 to 12, and each test depends only on
						// its own slot. A slot that does not hold NIAN_TOU is passed over.
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(2).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(2).set((new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(3).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(3).set((new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(4).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(4).set((new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(5).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(5).set((new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(6).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(6).set((new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(7).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(7).set((new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(8).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(8).set((new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(9).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(9).set((new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(10).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(10).set((new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(11).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(11).set((new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 12 is the last slot this pass touches. Slot 0, which selects the
						// branch, is never part of a replacement, matching the 1 to 12 range used
						// for random placement.
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(12).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(12).set((new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// This pass runs five calls after the first and touches only NIAN_TOU_1
					// stacks. In a typical cycle, the single NIAN_TOU placed at the end of the
					// previous cycle becomes NIAN_TOU_1 on call 10 and NIAN_TOU_2 on call 15. It
					// is wiped on call 20 just before a fresh NIAN_TOU is placed. A NIAN_TOU put
					// into a slot between calls 10 and 15 is still NIAN_TOU here and is not
					// changed.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 15) {
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(1).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
							// Same write-side re-test as in the first pass. A fresh single
							// NIAN_TOU_2 stack replaces the NIAN_TOU_1 stack, whatever its count.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(1).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(2).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(2).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(3).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(3).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(4).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(4).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(5).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(5).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(6).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(6).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(7).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(7).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(8).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(8).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(9).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(9).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(9).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(9).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(10).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(10).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(11).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(11).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 12 closes the second pass. A slot that already holds NIAN_TOU_2 is
						// not NIAN_TOU_1, so it is left as it is.
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(12).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(12).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// On the call that reaches exactly 20, all twelve slots are set empty whatever
					// they hold. Any stack there, not only the NIAN_TOU items, is removed and not
					// returned to the player. The random placement further down then follows in
					// the same call.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 20) {
						// These twelve clears do not call broadcastChanges one by one; a single
						// broadcast after the last clear covers all of them.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot)
							_datSlot.getSlots().get(1).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot)
							_datSlot.getSlots().get(2).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot)
							_datSlot.getSlots().get(3).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot)
							_datSlot.getSlots().get(4).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot)
							_datSlot.getSlots().get(5).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot)
							_datSlot.getSlots().get(6).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot)
							_datSlot.getSlots().get(7).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot)
							_datSlot.getSlots().get(8).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot)
							_datSlot.getSlots().get(9).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot)
							_datSlot.getSlots().get(10).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot)
							_datSlot.getSlots().get(11).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot)
							_datSlot.getSlots().get(12).set(ItemStack.EMPTY);
						// This test checks only the menu type and binds no slot variable, since
						// only the broadcast is needed. If the menu is not a MenuAccessor, none of
						// the clears above ran either.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
							_player.containerMenu.broadcastChanges();
					}
					// The reset check comes after the 10, 15 and 20 checks. On the call that
					// reaches 20, the clear at 20 above has therefore run first. A full cycle is
					// 20 calls and costs 20 niantou. Worked example: with niantou 40 and counter 0,
					// call 20 places a thought, sets the counter to 0 and leaves niantou at 20.
					// The gate of 40 then fails, so the counter stays frozen until niantou is
					// raised again.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke >= 20) {
						// Placement is skipped when the menu is not a MenuAccessor. The counter
						// reset and the niantou deduction below still run, because they sit
						// outside this test.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
							// Mth.nextInt is inclusive at both ends, so the target is one of slots
							// 1 to 12, never slot 0. The clear at 20 above has just emptied the
							// chosen slot. A new RandomSource is created on every call, so nothing
							// about the pick carries over between calls.
							_datSlot.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set((new ItemStack(VeldeniaModItems.NIAN_TOU.get())).copy());
							// Sends the slot that now holds the new NIAN_TOU to the client.
							_player.containerMenu.broadcastChanges();
						}
						{
							// Zeroing the counter starts the next cycle. The next qualifying call
							// brings it to 1, so another 20 calls are needed before the next
							// placement.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.tuisuan_ke = 0;
							_vars.markSyncDirty();
						}
						{
							// Deducts 20 by adding -20 to the current value. The gate of 40 was
							// checked earlier in this same call, so niantou is at least 20 after
							// this line.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou + (-20);
							_vars.markSyncDirty();
						}
					}
				}
			} else {
				(entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
						? _datAccess.getSlots().get(0).getItem()
						: ItemStack.EMPTY).setDamageValue(100);
			}
		}
		// Both flags are cleared before the next item test, so the second branch depends only on
		// its own slot 0 check.
		Passitem = false;
		passitem2 = false;
		// The second branch matches when slot 0 holds XINDEYUEDAOPUTONG. Slot 0 is read again here
		// rather than reusing the first branch's result.
		Passitem = (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
				? _datAccess.getSlots().get(0).getItem()
				: ItemStack.EMPTY)
				.getItem() == (VeldeniaModItems.XINDEYUEDAOPUTONG.get())));
		// Unlike the other four branches, this one has no liupai_yuedao requirement and no damage
		// fallback. The niantou test sits in the same condition, so a shortfall simply skips the
		// branch. The gate of 10 equals this branch's cost and is checked on every call, including
		// the call that pays.
		if ((Passitem == true || passitem2 == true) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= 10) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// This is the same shared counter the other tiers use. A count left above 10 by
				// another tier completes this cycle on the next call.
				_vars.tuisuan_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke + 1;
				// With a cycle length of 10, a count that starts at 0 reaches the reset below on
				// the tenth qualifying call.
				_vars.markSyncDirty();
			}
			// On the call that lands on 10, this replacement pass runs first and the reset below
			// follows in the same call. Every NIAN_TOU becomes NIAN_TOU_1 before the new NIAN_TOU
			// is placed, so the freshly placed stack is never replaced in the call that places it.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 10) {
				if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
						? _datAccess.getSlots().get(1).getItem()
						: ItemStack.EMPTY)
						.getItem() == (VeldeniaModItems.NIAN_TOU.get()))) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
						// Replacing the stack rather than changing its item means the old NIAN_TOU
						// stack's count is dropped. The slot ends up with a plain single
						// NIAN_TOU_1.
						_datSlot.getSlots().get(1).set((new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy());
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
						? _datAccess.getSlots().get(2).getItem()
						: ItemStack.EMPTY)
						.getItem() == (VeldeniaModItems.NIAN_TOU.get()))) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
						_datSlot.getSlots().get(2).set((new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy());
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
						? _datAccess.getSlots().get(3).getItem()
						: ItemStack.EMPTY)
						.getItem() == (VeldeniaModItems.NIAN_TOU.get()))) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
						_datSlot.getSlots().get(3).set((new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy());
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
						? _datAccess.getSlots().get(4).getItem()
						: ItemStack.EMPTY)
						.getItem() == (VeldeniaModItems.NIAN_TOU.get()))) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
						_datSlot.getSlots().get(4).set((new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy());
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
						? _datAccess.getSlots().get(5).getItem()
						: ItemStack.EMPTY)
						.getItem() == (VeldeniaModItems.NIAN_TOU.get()))) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
						_datSlot.getSlots().get(5).set((new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy());
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
						? _datAccess.getSlots().get(6).getItem()
						: ItemStack.EMPTY)
						.getItem() == (VeldeniaModItems.NIAN_TOU.get()))) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
						_datSlot.getSlots().get(6).set((new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy());
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
						? _datAccess.getSlots().get(7).getItem()
						: ItemStack.EMPTY)
						.getItem() == (VeldeniaModItems.NIAN_TOU.get()))) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
						_datSlot.getSlots().get(7).set((new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy());
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
						? _datAccess.getSlots().get(8).getItem()
						: ItemStack.EMPTY)
						.getItem() == (VeldeniaModItems.NIAN_TOU.get()))) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
						_datSlot.getSlots().get(8).set((new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy());
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
						? _datAccess.getSlots().get(9).getItem()
						: ItemStack.EMPTY)
						.getItem() == (VeldeniaModItems.NIAN_TOU.get()))) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
						_datSlot.getSlots().get(9).set((new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy());
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
						? _datAccess.getSlots().get(10).getItem()
						: ItemStack.EMPTY)
						.getItem() == (VeldeniaModItems.NIAN_TOU.get()))) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
						_datSlot.getSlots().get(10).set((new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy());
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
						? _datAccess.getSlots().get(11).getItem()
						: ItemStack.EMPTY)
						.getItem() == (VeldeniaModItems.NIAN_TOU.get()))) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
						_datSlot.getSlots().get(11).set((new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy());
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
						? _datAccess.getSlots().get(12).getItem()
						: ItemStack.EMPTY)
						.getItem() == (VeldeniaModItems.NIAN_TOU.get()))) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
						_datSlot.getSlots().get(12).set((new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy());
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// This pass runs only when the count entered this branch at 14. Only another item's
			// cycle can leave that count, because this branch resets at 10. Example: 14 left by
			// XINDEYUEDAOZHUNDASHI becomes 15, this pass runs, and the reset below places a
			// NIAN_TOU and charges 10 in the same call.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 15) {
				// The test compares items only, so a NIAN_TOU_1 stack of any count or damage
				// qualifies and is replaced by a single NIAN_TOU_2.
				if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
						? _datAccess.getSlots().get(1).getItem()
						: ItemStack.EMPTY)
						.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
						_datSlot.getSlots().get(1).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
						? _datAccess.getSlots().get(2).getItem()
						: ItemStack.EMPTY)
						.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
						_datSlot.getSlots().get(2).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
						? _datAccess.getSlots().get(3).getItem()
						: ItemStack.EMPTY)
						.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
						_datSlot.getSlots().get(3).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
						? _datAccess.getSlots().get(4).getItem()
						: ItemStack.EMPTY)
						.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
						_datSlot.getSlots().get(4).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
						? _datAccess.getSlots().get(5).getItem()
						: ItemStack.EMPTY)
						.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
						_datSlot.getSlots().get(5).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
						? _datAccess.getSlots().get(6).getItem()
						: ItemStack.EMPTY)
						.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
						_datSlot.getSlots().get(6).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
						? _datAccess.getSlots().get(7).getItem()
						: ItemStack.EMPTY)
						.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
						_datSlot.getSlots().get(7).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
						? _datAccess.getSlots().get(8).getItem()
						: ItemStack.EMPTY)
						.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
						_datSlot.getSlots().get(8).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
						? _datAccess.getSlots().get(9).getItem()
						: ItemStack.EMPTY)
						.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
						_datSlot.getSlots().get(9).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
						? _datAccess.getSlots().get(9).getItem()
						: ItemStack.EMPTY)
						.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
						_datSlot.getSlots().get(9).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
						? _datAccess.getSlots().get(10).getItem()
						: ItemStack.EMPTY)
						.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
						_datSlot.getSlots().get(10).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
						? _datAccess.getSlots().get(11).getItem()
						: ItemStack.EMPTY)
						.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
						_datSlot.getSlots().get(11).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
						? _datAccess.getSlots().get(12).getItem()
						: ItemStack.EMPTY)
						.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
						_datSlot.getSlots().get(12).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// This clear likewise runs only from a carried count of 19. It empties slots 1 to 12
			// before the placement below, so that call ends with exactly one stack, a NIAN_TOU, in
			// slots 1 to 12.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 20) {
				// Only a carried count of 19 reaches here, and the clear then runs over all twelve
				// slots without looking at what they hold.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot)
					_datSlot.getSlots().get(1).set(ItemStack.EMPTY);
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot)
					_datSlot.getSlots().get(2).set(ItemStack.EMPTY);
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot)
					_datSlot.getSlots().get(3).set(ItemStack.EMPTY);
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot)
					_datSlot.getSlots().get(4).set(ItemStack.EMPTY);
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot)
					_datSlot.getSlots().get(5).set(ItemStack.EMPTY);
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot)
					_datSlot.getSlots().get(6).set(ItemStack.EMPTY);
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot)
					_datSlot.getSlots().get(7).set(ItemStack.EMPTY);
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot)
					_datSlot.getSlots().get(8).set(ItemStack.EMPTY);
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot)
					_datSlot.getSlots().get(9).set(ItemStack.EMPTY);
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot)
					_datSlot.getSlots().get(10).set(ItemStack.EMPTY);
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot)
					_datSlot.getSlots().get(11).set(ItemStack.EMPTY);
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot)
					_datSlot.getSlots().get(12).set(ItemStack.EMPTY);
				// One broadcast covers the whole clear; the placement right after it broadcasts
				// again for its own slot.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
					_player.containerMenu.broadcastChanges();
			}
			// The test uses >= rather than ==, so a count carried in above 10 also completes the
			// cycle here. Worked example: niantou 25 and counter 0 give a placement on call 10
			// that leaves 15, and another on call 20 that leaves 5. The gate of 10 then fails and
			// the counter stays at 0.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke >= 10) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
					// The random slot can be one that the pass at 10 just turned into NIAN_TOU_1,
					// in which case the new NIAN_TOU replaces it. On a normal cycle, which enters
					// at 9, no clear comes before this placement, so the other slots keep their
					// stacks.
					_datSlot.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set((new ItemStack(VeldeniaModItems.NIAN_TOU.get())).copy());
					_player.containerMenu.broadcastChanges();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Reset to 0, so the next cycle again needs 10 qualifying calls.
					_vars.tuisuan_ke = 0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Deducts this branch's cost of 10. The gate in this same call required at
					// least 10, so the result is 0 or more.
					_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou + (-10);
					_vars.markSyncDirty();
				}
			}
		}
		// Clears both flags before the third item test.
		Passitem = false;
		passitem2 = false;
		// The third branch matches when slot 0 holds XINDEYUEDAOZHUNDASHI.
		Passitem = (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
				? _datAccess.getSlots().get(0).getItem()
				: ItemStack.EMPTY)
				.getItem() == (VeldeniaModItems.XINDEYUEDAOZHUNDASHI.get())));
		// This branch has the same structure as the first, with the same liupai_yuedao threshold
		// of 100 and the same 20-call cycle. Its niantou gate is 20 instead of 40.
		if (Passitem == true || passitem2 == true) {
			// Below 100 liupai_yuedao, the else branch sets the slot 0 stack's damage to 100 and
			// leaves the counter, niantou and slots 1 to 12 alone.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yuedao >= 100) {
				// The gate equals the cost here, while the first branch asks for twice its cost.
				// Example: niantou 45 and counter 0 give placements on calls 20 and 40, leaving 25
				// and then 5. The gate fails on the next call.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= 20) {
					{
						// The counter is shared. A count carried in at 19 or more reaches the
						// placement on this very call, and one carried in between 10 and 18
						// finishes the cycle early.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.tuisuan_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke + 1;
						_vars.markSyncDirty();
					}
					// As in the first branch, exact 10 triggers the NIAN_TOU to NIAN_TOU_1 pass,
					// with each slot tested and written separately.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 10) {
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(1).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU.get()))) {
							// When the slot holds NIAN_TOU, a single NIAN_TOU_1 replaces it and
							// the menu broadcasts at once.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(1).set((new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(2).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(2).set((new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(3).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(3).set((new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(4).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(4).set((new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(5).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(5).set((new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(6).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(6).set((new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(7).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(7).set((new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(8).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(8).set((new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(9).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(9).set((new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(10).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(10).set((new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(11).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(11).set((new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(12).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(12).set((new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// At exact 15, NIAN_TOU_1 stacks become NIAN_TOU_2. Only stacks that were
					// NIAN_TOU at call 10 and are still in place get this far.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 15) {
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(1).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(1).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(2).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(2).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(3).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(3).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(4).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(4).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(5).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(5).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(6).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(6).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(7).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(7).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(8).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(8).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(9).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(9).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(9).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(9).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(10).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(10).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(11).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(11).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(12).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(12).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// At exact 20, the twelve slots are emptied before the placement that the
					// reset test below performs in this same call.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 20) {
						// Emptying uses set with ItemStack.EMPTY, which drops the old stack
						// entirely, whatever its item or count.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot)
							_datSlot.getSlots().get(1).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot)
							_datSlot.getSlots().get(2).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot)
							_datSlot.getSlots().get(3).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot)
							_datSlot.getSlots().get(4).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot)
							_datSlot.getSlots().get(5).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot)
							_datSlot.getSlots().get(6).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot)
							_datSlot.getSlots().get(7).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot)
							_datSlot.getSlots().get(8).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot)
							_datSlot.getSlots().get(9).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot)
							_datSlot.getSlots().get(10).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot)
							_datSlot.getSlots().get(11).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot)
							_datSlot.getSlots().get(12).set(ItemStack.EMPTY);
						// One broadcast follows the twelve clears; the placement below then sends
						// its own slot.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
							_player.containerMenu.broadcastChanges();
					}
					// Reset comes after the 10, 15 and 20 checks, so those see 20 on the reset call.
					// Worked example: with niantou 20, call 20 places a thought, sets the counter
					// to 0 and niantou to 0. The gate of 20 then fails and the counter freezes.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke >= 20) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
							// Random slot from 1 to 12 inclusive, which the clear at 20 above has
							// just emptied.
							_datSlot.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set((new ItemStack(VeldeniaModItems.NIAN_TOU.get())).copy());
							// Sends the placed stack. The counter and niantou writes below run
							// even if the menu test above failed.
							_player.containerMenu.broadcastChanges();
						}
						{
							// Zeroing the count restarts the 20-call cycle for whichever item is
							// in slot 0 on the next call.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.tuisuan_ke = 0;
							_vars.markSyncDirty();
						}
						{
							// Deducts 20. The gate of 20 checked in this call makes sure that much
							// is there, so niantou ends at 0 or more.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou + (-20);
							_vars.markSyncDirty();
						}
					}
				}
			} else {
				(entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
						? _datAccess.getSlots().get(0).getItem()
						: ItemStack.EMPTY).setDamageValue(100);
			}
		}
		// Clears both flags before the fourth item test.
		Passitem = false;
		passitem2 = false;
		// The fourth branch matches when slot 0 holds XINDEYUEDAODASHI.
		Passitem = (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
				? _datAccess.getSlots().get(0).getItem()
				: ItemStack.EMPTY)
				.getItem() == (VeldeniaModItems.XINDEYUEDAODASHI.get())));
		// This branch differs from the earlier ones in two ways: its cycle is 40 calls, and its
		// reset test comes before the 10, 15 and 20 checks instead of after them.
		if (Passitem == true || passitem2 == true) {
			// Requires liupai_yuedao of at least 500. Below that, the else branch sets the slot 0
			// stack's damage to 100 and nothing else changes.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yuedao >= 500) {
				// The gate equals the cost of 40. Example: niantou 100 and counter 0 give
				// placements on calls 40 and 80, leaving 60 and then 20, after which the gate
				// fails.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= 40) {
					{
						// A count carried in from another item keeps counting toward 40 here. One
						// carried in at 39 or more triggers the reset on this call.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.tuisuan_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke + 1;
						_vars.markSyncDirty();
					}
					// Because this test comes before the 10, 15 and 20 checks, the counter is
					// already 0 when they run on a reset call, so none of them fire then. A normal
					// cycle runs like this: call 10 replaces NIAN_TOU, call 15 replaces
					// NIAN_TOU_1, call 20 empties slots 1 to 12, calls 21 to 39 change nothing,
					// and call 40 places one NIAN_TOU.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke >= 40) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
							// No clear runs on the placement call. The new NIAN_TOU lands among
							// slots that have been empty since call 20, unless something filled
							// them in between.
							_datSlot.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set((new ItemStack(VeldeniaModItems.NIAN_TOU.get())).copy());
							_player.containerMenu.broadcastChanges();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// The reset comes before the checks below read the counter, which
							// keeps them from firing on this call.
							_vars.tuisuan_ke = 0;
							_vars.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Deducts 40. The gate of 40 in this same call means niantou ends at 0
							// or more.
							_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou + (-40);
							_vars.markSyncDirty();
						}
					}
					// Exact 10 is reached only between resets, on the tenth call of a cycle. This
					// pass replaces each NIAN_TOU in slots 1 to 12 with a single NIAN_TOU_1.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 10) {
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(1).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(1).set((new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(2).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(2).set((new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(3).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(3).set((new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(4).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(4).set((new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(5).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(5).set((new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(6).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(6).set((new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(7).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(7).set((new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(8).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(8).set((new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(9).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(9).set((new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(10).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(10).set((new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(11).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(11).set((new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(12).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(12).set((new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Exact 15 replaces NIAN_TOU_1 with NIAN_TOU_2, five calls after the first
					// pass.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 15) {
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(1).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(1).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(2).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(2).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(3).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(3).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(4).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(4).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(5).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(5).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(6).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(6).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(7).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(7).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(8).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(8).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(9).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(9).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(9).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(9).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(10).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(10).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(11).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(11).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(12).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(12).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Exact 20 empties slots 1 to 12 halfway through this branch's 40-call cycle.
					// Placement waits until call 40, so from call 20 to call 39 these slots stay
					// empty unless something else fills them.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 20) {
						// The clear runs whatever the slot holds, including stacks that are not
						// NIAN_TOU items.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot)
							_datSlot.getSlots().get(1).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot)
							_datSlot.getSlots().get(2).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot)
							_datSlot.getSlots().get(3).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot)
							_datSlot.getSlots().get(4).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot)
							_datSlot.getSlots().get(5).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot)
							_datSlot.getSlots().get(6).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot)
							_datSlot.getSlots().get(7).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot)
							_datSlot.getSlots().get(8).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot)
							_datSlot.getSlots().get(9).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot)
							_datSlot.getSlots().get(10).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot)
							_datSlot.getSlots().get(11).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot)
							_datSlot.getSlots().get(12).set(ItemStack.EMPTY);
						// One broadcast follows all twelve clears.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
							_player.containerMenu.broadcastChanges();
					}
				}
			} else {
				(entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
						? _datAccess.getSlots().get(0).getItem()
						: ItemStack.EMPTY).setDamageValue(100);
			}
		}
		// Clears both flags before the last item test.
		Passitem = false;
		passitem2 = false;
		// The fifth branch matches when slot 0 holds XINDEYUEDAOZHUNZONGSHI.
		Passitem = (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
				? _datAccess.getSlots().get(0).getItem()
				: ItemStack.EMPTY)
				.getItem() == (VeldeniaModItems.XINDEYUEDAOZHUNZONGSHI.get())));
		// This branch has the highest thresholds and the longest cycle of the five: liupai_yuedao
		// 1000, niantou 80, and 80 calls. Like the fourth branch, it tests for the reset before
		// the 10, 15 and 20 checks.
		if (Passitem == true || passitem2 == true) {
			// Below 1000 liupai_yuedao, the else branch sets the slot 0 stack's damage to 100 and
			// leaves the counter, niantou and slots unchanged.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yuedao >= 1000) {
				// The gate equals the cost. Example: niantou 170 and counter 0 give placements on
				// calls 80 and 160, leaving 90 and then 10, after which the gate fails.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= 80) {
					{
						// A count carried in from another item continues toward 80. The other four
						// branches in this method reset at 40 or earlier, so they leave at most
						// 39.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.tuisuan_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke + 1;
						_vars.markSyncDirty();
					}
					// Unlike the other reset tests, this one uses ==, so only a count that passes
					// exactly through 80 triggers the placement, the reset and the deduction of
					// 80. Every count from 0 to 79, the range this method's branches can leave,
					// reaches 80 within at most 80 calls.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 80) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
							// Places one NIAN_TOU in a slot from 1 to 12. Those slots have been
							// empty since call 20 of the cycle unless something else filled them.
							_datSlot.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set((new ItemStack(VeldeniaModItems.NIAN_TOU.get())).copy());
							_player.containerMenu.broadcastChanges();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// The counter is zeroed before the checks below, so they do not fire
							// on the reset call.
							_vars.tuisuan_ke = 0;
							_vars.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Deducts 80. The gate of 80 in this call keeps niantou at 0 or more
							// afterwards.
							_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou + (-80);
							_vars.markSyncDirty();
						}
					}
					// Exact 10, the tenth call of a cycle, replaces each NIAN_TOU in slots 1 to 12
					// with a single NIAN_TOU_1.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 10) {
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(1).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(1).set((new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(2).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(2).set((new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(3).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(3).set((new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(4).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(4).set((new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(5).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(5).set((new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(6).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(6).set((new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(7).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(7).set((new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(8).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(8).set((new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(9).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(9).set((new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(10).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(10).set((new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(11).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(11).set((new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(12).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(12).set((new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Exact 15 replaces each NIAN_TOU_1 stack with a single NIAN_TOU_2.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 15) {
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(1).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(1).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(2).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(2).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(3).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(3).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(4).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(4).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(5).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(5).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(6).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(6).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(7).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(7).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(8).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(8).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(9).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(9).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(9).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(9).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(10).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(10).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(11).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(11).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
								? _datAccess.getSlots().get(12).getItem()
								: ItemStack.EMPTY)
								.getItem() == (VeldeniaModItems.NIAN_TOU_1.get()))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot) {
								_datSlot.getSlots().get(12).set((new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy());
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Exact 20 empties slots 1 to 12. The next 60 calls leave the slots alone
					// until call 80 places a new NIAN_TOU. Example: niantou 80 and counter 0 give
					// the first pass on call 10, the second on call 15, the clear on call 20 and
					// the placement on call 80, leaving niantou at 0.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 20) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot)
							_datSlot.getSlots().get(1).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot)
							_datSlot.getSlots().get(2).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot)
							_datSlot.getSlots().get(3).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot)
							_datSlot.getSlots().get(4).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot)
							_datSlot.getSlots().get(5).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot)
							_datSlot.getSlots().get(6).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot)
							_datSlot.getSlots().get(7).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot)
							_datSlot.getSlots().get(8).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot)
							_datSlot.getSlots().get(9).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot)
							_datSlot.getSlots().get(10).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot)
							_datSlot.getSlots().get(11).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datSlot)
							_datSlot.getSlots().get(12).set(ItemStack.EMPTY);
						// One broadcast covers all twelve clears. If the menu is not a
						// MenuAccessor, the clears were skipped as well.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
							_player.containerMenu.broadcastChanges();
					}
				}
			} else {
				(entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _datAccess
						? _datAccess.getSlots().get(0).getItem()
						: ItemStack.EMPTY).setDamageValue(100);
			}
		}
	}
}
