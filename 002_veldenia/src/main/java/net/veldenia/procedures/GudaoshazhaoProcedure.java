/*
 * Advances a counter-driven process on the slots of a player's open menu that implements
 * VeldeniaModMenus.MenuAccessor, choosing one of six blocks by the item in slot 0. Each block has
 * its own niantou gate, cycle length and niantou cost, and five of them also gate on Liupai_gudao,
 * setting slot 0's damage to 100 when it falls short. A passing call adds one to tuisuan_ke, a
 * counter that all blocks share, then acts on slots 1 to 12 by its value: 10 turns NIAN_TOU into
 * NIAN_TOU_1, 15 turns NIAN_TOU_1 into NIAN_TOU_2, and 20 clears them. Ending a cycle puts one
 * NIAN_TOU in a random slot, zeroes the counter and spends niantou.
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
 * Has no fields, and no instance is made here. All state that execute reads or changes lives in
 * two places: the player's VeldeniaModVariables.PLAYER_VARIABLES data (tuisuan_ke, niantou,
 * Liupai_gudao) and the slots of the player's open container menu. Each call therefore depends on
 * what earlier calls, in any of the six blocks, left in those two places.
 */
public class GudaoshazhaoProcedure {
	/**
	 * Meant to be called again and again for the same player, and each passing call moves the
	 * shared counter by one. The six blocks are separate if statements taken in order, each
	 * reading slot 0 again, with no early return between them. For a non-player entity, or a
	 * player whose open menu is not a MenuAccessor, every slot-0 read yields ItemStack.EMPTY,
	 * whose item is air, and that is what gets compared with the mod's items.
	 */
	public static void execute(Entity entity) {
		// A null entity ends the call before any slot or player data is touched.
		if (entity == null)
			return;
		// Slot 0 holds the item that chooses the block. The pattern variables _plr and _im exist
		// only inside this expression, so every later read and write repeats the same instanceof
		// chain instead of keeping a reference to the menu. Entering the block means slot 0 held
		// CANPOBINGJIYUFU in a MenuAccessor menu.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(0).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.CANPOBINGJIYUFU.get()
				|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(0).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.CANPOBINGJIYUFU.get()) {
			// This block asks for Liupai_gudao of at least 50. Below that, the else branch sets
			// the damage value of the slot-0 stack to 100 and leaves the counter, niantou and
			// slots 1 to 12 alone. The test runs on every call, so a player at 49 has the damage
			// set to 100 again on each call. Liupai_gudao itself is only read here and is never
			// changed.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).Liupai_gudao >= 50) {
				// The niantou gate has no else. With less than 40 the call changes nothing, not
				// even the counter, so a cycle in progress pauses where it stands and resumes once
				// niantou is back at 40. A completed cycle here costs 20, so a player who enters
				// at 45 ends one cycle at 25, and the next call then fails this test.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou >= 40) {
					{
						// tuisuan_ke is a single counter that all six blocks share, so changing
						// the slot-0 item mid-cycle keeps the count. For example, a count of 30
						// left by the 40-call block becomes 31 here. It misses the stages and the
						// clear, because those need exact values, and meets the >= 20 completion
						// at once.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// The new value is a fresh read plus one. Each later test in this block
						// calls getData again instead of keeping a local copy, so all of them see
						// the incremented count. The counter has no cap of its own; only the
						// completion check bounds it, by resetting it.
						_vars.tuisuan_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke + 1;
						_vars.markSyncDirty();
					}
					// This is read before the completion block below, which resets the counter
					// only after every stage here has read it.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 10) {
						// On the tenth call, each slot from 1 to 12 is tested in turn. A slot
						// holding NIAN_TOU is replaced by a new stack of one NIAN_TOU_1, so three
						// NIAN_TOU in a slot become one NIAN_TOU_1. An empty slot or any other
						// item is left alone, and slot 0 is never part of the sweep.
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							// This second instanceof chain binds the player and menu again for the
							// write, because the bindings made in the test above do not reach this
							// statement. It also keeps the write from happening if the open menu
							// is not a MenuAccessor.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								// A fresh stack is built for every slot, so no two slots share one
								// ItemStack object. A copy of a new stack followed by setCount(1)
								// always gives the slot exactly one item, whatever size the old
								// stack had.
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(1).set(_setstack);
								// broadcastChanges follows each single slot write. A sweep that
								// converts five slots therefore syncs the menu five times, whereas
								// the clear at 20 writes all twelve slots and broadcasts once.
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slots 2 to 12 repeat the slot 1 test with only the index changed. No
						// helper is shared, so any change to a stage's rule has to be made in each
						// of these copies and again in each of the six blocks.
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(8).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(9).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(10).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(11).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 12 is the highest index used by any sweep, clear or random
						// placement. The board that all six blocks drive is therefore slots 1 to
						// 12, with slot 0 kept for the selecting item.
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(12).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// At exactly 15, each slot still holding NIAN_TOU_1 is replaced by a single
					// NIAN_TOU_2. Only NIAN_TOU_1 is matched, so a NIAN_TOU that came into a slot
					// after call 10 is not upgraded. In a steady cycle, the thought placed at call
					// 20 becomes NIAN_TOU_1 at call 10 of the next cycle and NIAN_TOU_2 at call
					// 15.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 15) {
						// The counter holds one value per call, so the stages at 10 and 15 never
						// fire on the same call. Each test here reads its slot at this moment, and
						// it sees the work of the stage at 10 only because that stage ran five
						// calls earlier.
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(1).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(8).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(9).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(9).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(10).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(11).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(12).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// The clear needs the count to be exactly 20, and the player and menu patterns
					// sit in the same condition. All twelve slots are emptied whatever they hold,
					// and one broadcastChanges covers them. A count that jumps past 20, such as 31
					// carried over from the 40-call block, skips this clear, and the completion
					// below then places its thought on a board that was not cleared.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 20 && entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
						// Slot 0 is left out of the clear, so the item that chose this block is
						// still there for the next call.
						_acc.getSlots().get(1).set(ItemStack.EMPTY);
						_acc.getSlots().get(2).set(ItemStack.EMPTY);
						_acc.getSlots().get(3).set(ItemStack.EMPTY);
						_acc.getSlots().get(4).set(ItemStack.EMPTY);
						_acc.getSlots().get(5).set(ItemStack.EMPTY);
						_acc.getSlots().get(6).set(ItemStack.EMPTY);
						_acc.getSlots().get(7).set(ItemStack.EMPTY);
						_acc.getSlots().get(8).set(ItemStack.EMPTY);
						_acc.getSlots().get(9).set(ItemStack.EMPTY);
						_acc.getSlots().get(10).set(ItemStack.EMPTY);
						_acc.getSlots().get(11).set(ItemStack.EMPTY);
						_acc.getSlots().get(12).set(ItemStack.EMPTY);
						// One broadcastChanges after all twelve writes is enough, because no slot
						// is read between them. The placement below broadcasts again for its
						// single slot.
						_player.containerMenu.broadcastChanges();
					}
					// A finished deduction puts a new thought into a random slot and spends niantou
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke >= 20) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
							ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU.get())).copy();
							_setstack.setCount(1);
							// Mth.nextInt is inclusive at both ends, so the target is one of slots
							// 1 to 12 and never slot 0, the driving item. A new RandomSource is
							// created on each placement. The clear at 20 above has just emptied
							// the chosen slot.
							_acc.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						{
							// The reset and the payment sit outside the placement's pattern test
							// and depend only on the count. Setting the counter to 0 makes the
							// next passing call count 1, which keeps the stage values 10, 15 and
							// 20 lined up with the new cycle.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.tuisuan_ke = 0;
							// niantou loses 20 per cycle while the gate above asks for 40, and
							// niantou does not change earlier in the call, so the result here is
							// at least 20. For example, 40 becomes 20 and 57 becomes 37.
							_vars.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 20;
							_vars.markSyncDirty();
						}
					}
				}
			} else {
				((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(0).getItem() : ItemStack.EMPTY).setDamageValue(100);
			}
		}
		// Slot-0 item CANPOGANGJINTIEGU runs the same 20-call cycle as the block above, with the
		// same niantou gate of 40 and cost of 20. Only the Liupai_gudao threshold differs: 100
		// here against 50 there. This block is tested whether or not an earlier block ran on this
		// call.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.CANPOGANGJINTIEGU.get()
				|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(0).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.CANPOGANGJINTIEGU.get()) {
			// Liupai_gudao under 100 sends the call to the else branch, which sets slot 0's damage
			// value to 100 without touching the counter. A player with 60 can therefore run the
			// CANPOBINGJIYUFU block but only receives the damage here.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).Liupai_gudao >= 100) {
				// With niantou under 40, nothing in this block runs, not even the counter step.
				// The count stays where the last passing call, from any block, left it.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou >= 40) {
					{
						// One field drives every block, so the count this increment starts from
						// may have been left by another slot-0 item. The exact-value stages below
						// only line up when the count arrives one short of them.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.tuisuan_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke + 1;
						_vars.markSyncDirty();
					}
					// This runs before the completion check below, so on a completing call the
					// counter still reads 20 here and the clear at 20 runs.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 10) {
						// Same rule as in the first block: each slot from 1 to 12 holding NIAN_TOU
						// gets a single NIAN_TOU_1 in its place. The slots are tested and written
						// in order, each one read just before its write.
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(1).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(8).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(9).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(10).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(11).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(12).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// At exactly 15, the NIAN_TOU_1 stacks made at call 10 become single
					// NIAN_TOU_2 stacks. Calls 1 to 9, 11 to 14 and 16 to 19 of the cycle change
					// no slot in this block; they only move the counter.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 15) {
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(1).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(8).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(9).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(9).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(10).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(11).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(12).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Exactly 20 empties slots 1 to 12. The completion block below then fills one
					// random slot on the same call, so after this call slots 1 to 12 hold one
					// NIAN_TOU and nothing else.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 20 && entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
						_acc.getSlots().get(1).set(ItemStack.EMPTY);
						_acc.getSlots().get(2).set(ItemStack.EMPTY);
						_acc.getSlots().get(3).set(ItemStack.EMPTY);
						_acc.getSlots().get(4).set(ItemStack.EMPTY);
						_acc.getSlots().get(5).set(ItemStack.EMPTY);
						_acc.getSlots().get(6).set(ItemStack.EMPTY);
						_acc.getSlots().get(7).set(ItemStack.EMPTY);
						_acc.getSlots().get(8).set(ItemStack.EMPTY);
						_acc.getSlots().get(9).set(ItemStack.EMPTY);
						_acc.getSlots().get(10).set(ItemStack.EMPTY);
						_acc.getSlots().get(11).set(ItemStack.EMPTY);
						_acc.getSlots().get(12).set(ItemStack.EMPTY);
						// The clear and the placement below each broadcast, so a completing call
						// syncs the menu twice: once with an empty board and once with the new
						// NIAN_TOU.
						_player.containerMenu.broadcastChanges();
					}
					// The cycle is 20 calls. The completing call places one thought and resets the
					// counter to 0 after the stage checks above have read 20, so the board is
					// cleared before the thought is placed.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke >= 20) {
						// The placement needs the same player and MenuAccessor match as every
						// other slot write here, while the counter reset and payment after it do
						// not.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
							ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU.get())).copy();
							_setstack.setCount(1);
							// The slot range is inclusive, 1 to 12. Slot 0 is never chosen, and
							// the chosen slot was emptied by the clear at 20 above.
							_acc.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.tuisuan_ke = 0;
							// Worked numbers: niantou 63 passes the gate of 40 on all twenty calls
							// and becomes 43 at call 20. 43 still passes, so a second cycle ends
							// at 23, after which the gate halts the counter until niantou reaches
							// 40 again.
							_vars.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 20;
							_vars.markSyncDirty();
						}
					}
				}
			} else {
				((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(0).getItem() : ItemStack.EMPTY).setDamageValue(100);
			}
		}
		// Slot-0 item XINDEGUDAOPUTONG_1 selects a 10-call cycle with no Liupai_gudao requirement
		// and so no damage branch. Niantou of at least 10 is the only gate, and each completed
		// cycle costs 10.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XINDEGUDAOPUTONG_1.get()) {
			// Below 10 niantou the block does nothing at all. The cost equals the gate, so 10
			// gives one cycle ending at 0, and 25 gives two, ending at 15 and then 5, after which
			// the next call stops here.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou >= 10) {
				{
					// Every completion here resets the counter, so on this block's own cycle the
					// count enters below 10. Only a higher count, such as one left by another
					// block, lets the stages at 15 and 20 below fire here.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.tuisuan_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke + 1;
					_vars.markSyncDirty();
				}
				// In a steady cycle, the NIAN_TOU placed at the end of one cycle becomes
				// NIAN_TOU_1 at the end of the next, in the same call that places a fresh
				// NIAN_TOU. This block never reaches 15 or 20 on its own cycle, so its NIAN_TOU_1
				// stacks stay on the board until a placement lands on them or another block's
				// stage or clear reaches them.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 10) {
					if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
							// As elsewhere, the replacement is a new stack of one, so no stack
							// size carries over from the NIAN_TOU it replaces.
							ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
							_setstack.setCount(1);
							_acc.getSlots().get(1).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
							ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
							_setstack.setCount(1);
							_acc.getSlots().get(2).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
							ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
							_setstack.setCount(1);
							_acc.getSlots().get(3).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
							ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
							_setstack.setCount(1);
							_acc.getSlots().get(4).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
							ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
							_setstack.setCount(1);
							_acc.getSlots().get(5).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
							ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
							_setstack.setCount(1);
							_acc.getSlots().get(6).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
							ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
							_setstack.setCount(1);
							_acc.getSlots().get(7).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(8).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
							ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
							_setstack.setCount(1);
							_acc.getSlots().get(8).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(9).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
							ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
							_setstack.setCount(1);
							_acc.getSlots().get(9).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(10).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
							ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
							_setstack.setCount(1);
							_acc.getSlots().get(10).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(11).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
							ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
							_setstack.setCount(1);
							_acc.getSlots().get(11).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(12).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
							ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
							_setstack.setCount(1);
							_acc.getSlots().get(12).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Reached here only when the count enters the call at 14, which this block's own
				// cycle never produces. For example, 14 left mid-cycle by a 20-call block becomes
				// 15, this stage turns NIAN_TOU_1 into NIAN_TOU_2, and the >= 10 completion below
				// still runs on the same call.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 15) {
					if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
							ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
							_setstack.setCount(1);
							_acc.getSlots().get(1).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
							ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
							_setstack.setCount(1);
							_acc.getSlots().get(2).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
							ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
							_setstack.setCount(1);
							_acc.getSlots().get(3).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
							ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
							_setstack.setCount(1);
							_acc.getSlots().get(4).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
							ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
							_setstack.setCount(1);
							_acc.getSlots().get(5).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
							ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
							_setstack.setCount(1);
							_acc.getSlots().get(6).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
							ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
							_setstack.setCount(1);
							_acc.getSlots().get(7).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(8).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
							ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
							_setstack.setCount(1);
							_acc.getSlots().get(8).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(9).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
							ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
							_setstack.setCount(1);
							_acc.getSlots().get(9).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(9).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
							ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
							_setstack.setCount(1);
							_acc.getSlots().get(9).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(10).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
							ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
							_setstack.setCount(1);
							_acc.getSlots().get(10).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(11).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
							ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
							_setstack.setCount(1);
							_acc.getSlots().get(11).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(12).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
							ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
							_setstack.setCount(1);
							_acc.getSlots().get(12).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Likewise reached only when the count enters at 19. The board is cleared, then
				// the completion below places one NIAN_TOU, resets the counter and takes 10
				// niantou, all on one call.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 20 && entity instanceof Player _player
						&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
					_acc.getSlots().get(1).set(ItemStack.EMPTY);
					_acc.getSlots().get(2).set(ItemStack.EMPTY);
					_acc.getSlots().get(3).set(ItemStack.EMPTY);
					_acc.getSlots().get(4).set(ItemStack.EMPTY);
					_acc.getSlots().get(5).set(ItemStack.EMPTY);
					_acc.getSlots().get(6).set(ItemStack.EMPTY);
					_acc.getSlots().get(7).set(ItemStack.EMPTY);
					_acc.getSlots().get(8).set(ItemStack.EMPTY);
					_acc.getSlots().get(9).set(ItemStack.EMPTY);
					_acc.getSlots().get(10).set(ItemStack.EMPTY);
					_acc.getSlots().get(11).set(ItemStack.EMPTY);
					_acc.getSlots().get(12).set(ItemStack.EMPTY);
					// This broadcast is followed on the same call by the placement's own
					// broadcast, since a count of 20 always meets the >= 10 completion below.
					_player.containerMenu.broadcastChanges();
				}
				// The cycle here is 10 calls, half the length of the 20-call branches, and each
				// completion costs 10 niantou. It comes after the stages, so the stage at 10 still
				// sees the count on the completing call.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke >= 10) {
					// No clear comes before this placement on the block's own cycle, so the chosen
					// slot may already hold something, including a NIAN_TOU_1 made by the stage at
					// 10 on this very call; set replaces whatever is there. Each of the twelve
					// slots is equally likely, one chance in twelve per completion.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
						ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU.get())).copy();
						_setstack.setCount(1);
						_acc.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.tuisuan_ke = 0;
						// The cost equals the gate of 10, and niantou is unchanged earlier in the
						// call, so the result is never below 0. For example, 10 becomes 0 and 17
						// becomes 7.
						_vars.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 10;
						_vars.markSyncDirty();
					}
				}
			}
		}
		// Slot-0 item XINDEGUDAOZHUNDAOSHI_1 runs a 20-call cycle that asks for Liupai_gudao of at
		// least 100 and niantou of at least 20, and pays 20 per cycle. Its niantou gate is half
		// that of the other two 20-call blocks.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(0).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.XINDEGUDAOZHUNDAOSHI_1.get()) {
			// Liupai_gudao under 100 sends the call to the else branch, which sets slot 0's damage
			// value to 100 and leaves the counter as it is. This is the same threshold as the
			// CANPOGANGJINTIEGU block.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).Liupai_gudao >= 100) {
				// Gate and cost are both 20, so a player at exactly 20 can start and finish one
				// cycle, ending at 0. A player at 39 ends one cycle at 19, which then fails this
				// test and freezes the counter.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou >= 20) {
					{
						// The block cannot tell whether the count it starts from was left by
						// itself or by another slot-0 item; the increment is the same either way.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.tuisuan_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke + 1;
						_vars.markSyncDirty();
					}
					// This runs before the completion check below, so a completing call sees 20
					// here and the clear at 20 runs.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 10) {
						// Stage at 10, with the same rule as every block: each NIAN_TOU in slots 1
						// to 12 becomes a single NIAN_TOU_1, and other contents stay.
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(1).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(8).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(9).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(10).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(11).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(12).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Stage at 15: only slots that hold NIAN_TOU_1 at this moment are upgraded,
					// each to a single NIAN_TOU_2. A slot emptied or changed since call 10 is
					// skipped.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 15) {
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(1).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(8).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(9).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(9).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(10).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(11).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(12).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// On the twentieth call every slot from 1 to 12 is emptied, NIAN_TOU_2 stacks
					// from call 15 included, with one broadcast after all twelve writes. It runs
					// before the completion check of the same call.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 20 && entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
						_acc.getSlots().get(1).set(ItemStack.EMPTY);
						_acc.getSlots().get(2).set(ItemStack.EMPTY);
						_acc.getSlots().get(3).set(ItemStack.EMPTY);
						_acc.getSlots().get(4).set(ItemStack.EMPTY);
						_acc.getSlots().get(5).set(ItemStack.EMPTY);
						_acc.getSlots().get(6).set(ItemStack.EMPTY);
						_acc.getSlots().get(7).set(ItemStack.EMPTY);
						_acc.getSlots().get(8).set(ItemStack.EMPTY);
						_acc.getSlots().get(9).set(ItemStack.EMPTY);
						_acc.getSlots().get(10).set(ItemStack.EMPTY);
						_acc.getSlots().get(11).set(ItemStack.EMPTY);
						_acc.getSlots().get(12).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
					// The cycle is 20 calls. Placement, counter reset and payment all happen on
					// that same call, after the clear at 20 above.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke >= 20) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
							ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU.get())).copy();
							_setstack.setCount(1);
							// The target is slots 1 to 12 inclusive, never slot 0, and the clear
							// at 20 above has just emptied it.
							_acc.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.tuisuan_ke = 0;
							// Worked trace: entering with count 19 and niantou 20, the call makes
							// the count 20, clears the board and places one NIAN_TOU at random. It
							// ends with count 0 and niantou 0.
							_vars.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 20;
							_vars.markSyncDirty();
						}
					}
				}
			} else {
				((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(0).getItem() : ItemStack.EMPTY).setDamageValue(100);
			}
		}
		// Slot-0 item XINDEDASHIJI_1 runs a 40-call cycle gated on Liupai_gudao of at least 500
		// and niantou of at least 40, costing 40. Unlike the blocks above, it checks for
		// completion before the stages.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XINDEDASHIJI_1.get()) {
			// Under 500 the else branch sets slot 0's damage value to 100, and nothing else
			// changes.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).Liupai_gudao >= 500) {
				// niantou must be 40 or more on every call, and a completion takes 40. So 40 gives
				// one cycle ending at 0, and 95 gives two, ending at 55 and then 15.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou >= 40) {
					{
						// The increment comes first, so the >= 40 test below sees the count
						// including this call; entering at 39 completes now.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.tuisuan_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke + 1;
						_vars.markSyncDirty();
					}
					// This completion resets the counter before the stages are tested, so every
					// stage on the completing call reads 0 and none fires. A count carried over
					// from another block that is already 40 or more, such as 60 left by the
					// 80-call block, becomes 61 and completes at once.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke >= 40) {
						// No clear comes before this placement on the completing call. The last
						// slot change this block made was the clear at call 20, so in a steady
						// cycle the new NIAN_TOU lands in an empty slot.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
							ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU.get())).copy();
							_setstack.setCount(1);
							_acc.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.tuisuan_ke = 0;
							// The stage tests below read the counter after this reset, so the new
							// NIAN_TOU waits until call 10 of the next cycle to become NIAN_TOU_1.
							// niantou passed the gate of 40 on this call, so the result is 0 or
							// more.
							_vars.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 40;
							_vars.markSyncDirty();
						}
					}
					// Trace of one 40-call cycle: call 10 turns the previous cycle's NIAN_TOU into
					// NIAN_TOU_1, call 15 makes it NIAN_TOU_2, and call 20 clears slots 1 to 12.
					// Calls 21 to 39 change no slot, and call 40 places a new NIAN_TOU.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 10) {
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								// As in every stage write, this is a new single-item stack, so the
								// size of the NIAN_TOU stack before the stage does not matter.
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(1).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(8).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(9).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(10).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(11).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(12).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// The stages sit at the same counts as in the 20-call blocks, so in this
					// 40-call cycle they all fall in the first half. Here each NIAN_TOU_1 becomes
					// a single NIAN_TOU_2.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 15) {
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(1).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(8).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(9).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(9).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(10).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(11).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(12).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// The clear at exactly 20 falls halfway through this cycle, and no placement
					// follows it on this call, so slots 1 to 12 stay empty until call 40.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 20 && entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
						_acc.getSlots().get(1).set(ItemStack.EMPTY);
						_acc.getSlots().get(2).set(ItemStack.EMPTY);
						_acc.getSlots().get(3).set(ItemStack.EMPTY);
						_acc.getSlots().get(4).set(ItemStack.EMPTY);
						_acc.getSlots().get(5).set(ItemStack.EMPTY);
						_acc.getSlots().get(6).set(ItemStack.EMPTY);
						_acc.getSlots().get(7).set(ItemStack.EMPTY);
						_acc.getSlots().get(8).set(ItemStack.EMPTY);
						_acc.getSlots().get(9).set(ItemStack.EMPTY);
						_acc.getSlots().get(10).set(ItemStack.EMPTY);
						_acc.getSlots().get(11).set(ItemStack.EMPTY);
						_acc.getSlots().get(12).set(ItemStack.EMPTY);
						// Unlike the 20-call blocks, no second broadcast follows on this call,
						// because this block's placement waits for count 40.
						_player.containerMenu.broadcastChanges();
					}
				}
			} else {
				((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(0).getItem() : ItemStack.EMPTY).setDamageValue(100);
			}
		}
		// Slot-0 item GUDAOXINDEZHUNZONGSHI_1 runs an 80-call cycle gated on Liupai_gudao of at
		// least 1000 and niantou of at least 80, costing 80. As in the 40-call block, the
		// completion test comes before the stages.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(0).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.GUDAOXINDEZHUNZONGSHI_1.get()) {
			// Under 1000 the else branch sets slot 0's damage value to 100. This is the highest
			// Liupai_gudao threshold of the six blocks.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).Liupai_gudao >= 1000) {
				// Gate and cost are both 80, so 80 gives one cycle ending at 0, and 170 gives two,
				// ending at 90 and then 10.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou >= 80) {
					{
						// The increment runs before the completion test, so entering at 79
						// completes on this call.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.tuisuan_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke + 1;
						_vars.markSyncDirty();
					}
					// Completion here needs the counter to equal 80 exactly, where every other
					// block tests with >=. Every other block resets the counter once it reaches
					// its own 10, 20 or 40, so no count they leave behind exceeds 39. The reset to
					// 0 comes before the stage tests, so the completing call triggers no stage.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 80) {
						// The last slot change this block makes before call 80 is the clear at
						// call 20. In a steady cycle, slots 1 to 12 are empty through calls 21 to
						// 79, so the new NIAN_TOU lands in an empty slot.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
							ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU.get())).copy();
							_setstack.setCount(1);
							_acc.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.tuisuan_ke = 0;
							// The whole 80 goes in one step. The gate on this call required at
							// least 80, so niantou ends at 0 or more.
							_vars.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 80;
							_vars.markSyncDirty();
						}
					}
					// The stages at 10, 15 and 20 use the same counts as every other block, so all
					// slot changes in an 80-call cycle happen in its first 20 calls: NIAN_TOU to
					// NIAN_TOU_1 at 10, to NIAN_TOU_2 at 15, and cleared at 20.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 10) {
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(1).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(8).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(9).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(10).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(11).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(12).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Stage at 15: a single NIAN_TOU_2 replaces each NIAN_TOU_1, and a slot
					// holding anything else keeps it.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 15) {
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(1).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(8).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(9).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(9).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(10).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(11).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(12).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_acc.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Clears slots 1 to 12 at exactly 20 with one broadcast. No placement follows
					// until the count reaches 80, sixty calls later.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 20 && entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
						// The clear starts at slot 1, as every clear here does, so slot 0 and its
						// selecting item stay in place.
						_acc.getSlots().get(1).set(ItemStack.EMPTY);
						_acc.getSlots().get(2).set(ItemStack.EMPTY);
						_acc.getSlots().get(3).set(ItemStack.EMPTY);
						_acc.getSlots().get(4).set(ItemStack.EMPTY);
						_acc.getSlots().get(5).set(ItemStack.EMPTY);
						_acc.getSlots().get(6).set(ItemStack.EMPTY);
						_acc.getSlots().get(7).set(ItemStack.EMPTY);
						_acc.getSlots().get(8).set(ItemStack.EMPTY);
						_acc.getSlots().get(9).set(ItemStack.EMPTY);
						_acc.getSlots().get(10).set(ItemStack.EMPTY);
						_acc.getSlots().get(11).set(ItemStack.EMPTY);
						_acc.getSlots().get(12).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
			} else {
				((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _im) ? _im.getSlots().get(0).getItem() : ItemStack.EMPTY).setDamageValue(100);
			}
		}
	}
}
