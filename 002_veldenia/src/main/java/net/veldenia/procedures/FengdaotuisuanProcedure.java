/*
 * Advances one step of a 20-call deduction cycle in the player's open menu, where slot 0 holds a
 * scroll and slots 1 to 12 hold pieces. The single static method reads the scroll first, then
 * checks two values in the player's attached variables, liupai_fengdao and niantou, and on success
 * raises the shared counter tuisuan_ke. Fixed counter values then change the slots in a set order:
 * base pieces upgrade at 10, tier-1 pieces at 15, all twelve slots clear at 20, and a completion
 * step places one new base piece, resets the counter and deducts niantou. If liupai_fengdao is
 * below the scroll's threshold, the scroll's damage value is set to 100 instead. Two scroll
 * branches share this flow and differ only in their thresholds.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Has no fields, so all state lives in the player's attached variables and in the open menu's
 * slots. Only repeated calls move the cycle forward.
 */
public class FengdaotuisuanProcedure {
	/**
	 * Each call does one of three things: nothing, a one-step advance of the counter with any slot
	 * changes due at the new value, or a damage stamp on the scroll. Both scroll tests run one
	 * after the other. Slot 0 holds a single item type at a time, so at most one branch matches on
	 * a given call.
	 */
	public static void execute(Entity entity) {
		// A null entity ends the call before anything is read. A non-null entity that is not a
		// Player, or a player whose containerMenu is not a MenuAccessor, still gets past here.
		// Every slot read then falls back to ItemStack.EMPTY, so neither scroll test matches and
		// nothing changes.
		if (entity == null)
			return;
		// The scroll in slot 0 decides the requirements; each call advances the deduction progress
		if (((entity instanceof Player _plrCldCheck23 && _plrCldCheck23.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnu22
				? _mnu22.getSlots().get(0).getItem()
				: ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.CANPOQINGPOGUJUAN.get() ? 1 : 0) == 1) {
			// The first scroll needs liupai_fengdao of at least 50. Below that, the else at the
			// end of this branch stamps damage 100 on the scroll and the counter stays as it is.
			// Example: 49 leads to the damage stamp, and 50 goes on to the niantou test.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_fengdao) >= 50) {
				// The second requirement equals the 20 that completion deducts, so niantou cannot
				// drop below zero through this branch. Example: niantou 19 makes the call do
				// nothing at all, not even the damage stamp, because that else belongs to the
				// liupai_fengdao test above.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou) >= 20) {
					{
						// The increment comes before every counter test below, so those tests see
						// the new value. A counter of 9 on entry becomes 10 here, and the step at
						// 10 fires on this same call.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// The counter rises by one per qualifying call, and the checks below test
						// the exact values 20, 10 and 15, so one cycle is 20 calls. Example: calls
						// 1 to 9 change no slots, call 10 upgrades base items, call 15 upgrades
						// tier-1 items, and call 20 empties slots 1 to 12, places a new item and
						// resets to 0.
						_vars.tuisuan_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke) + 1;
						// Every write to the player variables in this method is followed by
						// markSyncDirty. Any new write should keep that pairing.
						_vars.markSyncDirty();
					}
					// Fires on exactly one call per cycle. Only slots holding the base NIAN_TOU
					// change. Empty slots and slots with tier-1, tier-2 or unrelated items stay as
					// they are. The test compares item type only, so a stack of three base items
					// also matches and is replaced by a single NIAN_TOU_1.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke) == 10) {
						// Slot 1 is the first of the twelve working slots. The upgrade steps never
						// write slot 0, so the scroll stays in place. The same read, compare and
						// replace pattern repeats below for slots 2 to 12, one block per slot,
						// with no loop.
						if ((entity instanceof Player _plrCldCheck49 && _plrCldCheck49.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnu48
								? _mnu48.getSlots().get(1).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							// The Player and MenuAccessor test is repeated for the write because
							// the pattern variables bound in the condition above are scoped to
							// that expression and can't be used inside this block.
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
								// A new stack built from the registered item and then copied, so
								// the placed stack is separate from any other slot's contents.
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								// Fixes the placed count at one, whatever count the replaced base
								// stack had.
								_setstack.setCount(1);
								_menu.getSlots().get(1).set(_setstack);
								// Pushes the change to the menu's listeners right after this
								// slot's write, before the next slot is examined. A step that
								// upgrades several slots therefore broadcasts several times.
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 2 follows the rule used for slot 1: it upgrades only if it holds
						// base NIAN_TOU at the moment of this call.
						if ((entity instanceof Player _plrCldCheck66 && _plrCldCheck66.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnu65
								? _mnu65.getSlots().get(2).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck83 && _plrCldCheck83.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnu82
								? _mnu82.getSlots().get(3).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Worked example for one slot: a base NIAN_TOU in slot 4 becomes
						// NIAN_TOU_1 on call 10. It becomes NIAN_TOU_2 on call 15, and the clear
						// on call 20 empties it.
						if ((entity instanceof Player _plrCldCheck100 && _plrCldCheck100.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnu99
								? _mnu99.getSlots().get(4).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck117 && _plrCldCheck117.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnu116
								? _mnu116.getSlots().get(5).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck134 && _plrCldCheck134.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnu133
								? _mnu133.getSlots().get(6).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 7 follows the same rule. Slots are handled independently, so any
						// mix of matching and non-matching slots is allowed.
						if ((entity instanceof Player _plrCldCheck151 && _plrCldCheck151.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnu150
								? _mnu150.getSlots().get(7).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck168 && _plrCldCheck168.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnu167
								? _mnu167.getSlots().get(8).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 9 follows the same rule as the others in this step.
						if ((entity instanceof Player _plrCldCheck185 && _plrCldCheck185.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnu184
								? _mnu184.getSlots().get(9).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck202 && _plrCldCheck202.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnu201
								? _mnu201.getSlots().get(10).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck219 && _plrCldCheck219.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnu218
								? _mnu218.getSlots().get(11).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 12 is the last working slot. There is no loop, so adding a slot 13
						// would need its own block here, another in the 15 step, another line in
						// the clear at 20, and a wider random range at completion.
						if ((entity instanceof Player _plrCldCheck236 && _plrCldCheck236.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnu235
								? _mnu235.getSlots().get(12).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
								// The stack is built the same way as in the other slots: a fresh
								// NIAN_TOU_1 with count one.
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Fires once per cycle, five calls after the step at 10. Only NIAN_TOU_1 moves
					// up to NIAN_TOU_2, so the two steps together can raise a base piece two
					// tiers. A base piece that is added after call 10 is not touched here and
					// stays at base until the clear at 20.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke) == 15) {
						// The rule for slot 1 at this step: NIAN_TOU_1 becomes a single
						// NIAN_TOU_2, and anything else stays.
						if ((entity instanceof Player _plrCldCheck264 && _plrCldCheck264.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnu263
								? _mnu263.getSlots().get(1).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
								// The tier-2 stack is built like the tier-1 stacks: a new
								// ItemStack, copied, with its count set to one.
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(1).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck281 && _plrCldCheck281.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnu280
								? _mnu280.getSlots().get(2).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 3 follows the tier-1 to tier-2 rule above.
						if ((entity instanceof Player _plrCldCheck298 && _plrCldCheck298.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnu297
								? _mnu297.getSlots().get(3).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck315 && _plrCldCheck315.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnu314
								? _mnu314.getSlots().get(4).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 5 follows the tier-1 to tier-2 rule. A tier-1 piece that the player
						// inserted by hand also qualifies, because only the item type is compared.
						if ((entity instanceof Player _plrCldCheck332 && _plrCldCheck332.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnu331
								? _mnu331.getSlots().get(5).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck349 && _plrCldCheck349.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnu348
								? _mnu348.getSlots().get(6).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck366 && _plrCldCheck366.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnu365
								? _mnu365.getSlots().get(7).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck383 && _plrCldCheck383.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnu382
								? _mnu382.getSlots().get(8).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 9 follows the tier-1 to tier-2 rule.
						if ((entity instanceof Player _plrCldCheck400 && _plrCldCheck400.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnu399
								? _mnu399.getSlots().get(9).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck417 && _plrCldCheck417.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnu416
								? _mnu416.getSlots().get(9).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 10 follows the tier-1 to tier-2 rule.
						if ((entity instanceof Player _plrCldCheck434 && _plrCldCheck434.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnu433
								? _mnu433.getSlots().get(10).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck451 && _plrCldCheck451.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnu450
								? _mnu450.getSlots().get(11).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 12 closes this step, the last slot it checks.
						if ((entity instanceof Player _plrCldCheck468 && _plrCldCheck468.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnu467
								? _mnu467.getSlots().get(12).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Runs only when the counter is exactly 20, which is the completing call.
					// Slots 1 to 12 are overwritten with EMPTY whatever they hold, upgraded or
					// not. Slot 0 is left alone, so the scroll stays for the next cycle.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke) == 20) {
						// Repeats the menu test that was needed to read slot 0 at the top of this
						// branch.
						if (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnu) {
							// Slots 1 to 12 are written in index order. Every step in this method
							// indexes up to 12, so the menu's slot list needs at least 13 entries.
							_mnu.getSlots().get(1).set(ItemStack.EMPTY);
							_mnu.getSlots().get(2).set(ItemStack.EMPTY);
							_mnu.getSlots().get(3).set(ItemStack.EMPTY);
							_mnu.getSlots().get(4).set(ItemStack.EMPTY);
							_mnu.getSlots().get(5).set(ItemStack.EMPTY);
							_mnu.getSlots().get(6).set(ItemStack.EMPTY);
							_mnu.getSlots().get(7).set(ItemStack.EMPTY);
							_mnu.getSlots().get(8).set(ItemStack.EMPTY);
							_mnu.getSlots().get(9).set(ItemStack.EMPTY);
							_mnu.getSlots().get(10).set(ItemStack.EMPTY);
							_mnu.getSlots().get(11).set(ItemStack.EMPTY);
							_mnu.getSlots().get(12).set(ItemStack.EMPTY);
							// Unlike the upgrade steps, the clear broadcasts once, after all
							// twelve writes.
							_plr.containerMenu.broadcastChanges();
						}
					}
					// This completion check comes after the 10, 15 and 20 checks. It resets the
					// counter to 0, so it must stay below them: on the completing call the clear
					// at 20 empties slots 1 to 12 first, and the new piece is placed after it.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke) >= 20) {
						// Places one fresh base NIAN_TOU. Each cycle therefore starts with a
						// single base piece, which the next cycle's step at 10 can raise to tier
						// 1. A counter already above 20 when a call starts also completes here,
						// but it skips the steps at 10, 15 and 20, so no clear runs first.
						if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
							// Count one, so exactly one base piece is added per completed cycle.
							ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU.get())).copy();
							_setstack.setCount(1);
							// Mth.nextInt is inclusive at both ends, so any of slots 1 to 12 can
							// be picked, and the scroll in slot 0 never is. The clear at 20 has
							// just emptied the slot. A new RandomSource is created on each
							// completion.
							_menu.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set(_setstack);
							// Broadcasts the newly placed piece to the menu's listeners.
							_player.containerMenu.broadcastChanges();
						}
						{
							// With the counter back at 0, the next qualifying call raises it to 1
							// and starts a new 20-call cycle. The counter is shared with the
							// second scroll branch, so progress made under one scroll carries over
							// if the scroll in slot 0 is swapped mid-cycle.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.tuisuan_ke = 0;
							_vars.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Deducts the 20 that the entry test guaranteed, so niantou ends at
							// zero or more. Example: 35 becomes 15. With 15 left, the next call
							// stops at the niantou test and the counter no longer rises.
							_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou) - 20;
							_vars.markSyncDirty();
						}
					}
				}
			} else {
				(entity instanceof Player _plrCldCheck525 && _plrCldCheck525.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnu524
						? _mnu524.getSlots().get(0).getItem()
						: ItemStack.EMPTY).setDamageValue(100);
			}
		}
		// The second scroll branch. It re-reads slot 0 after the first branch and follows the same
		// order of steps, with higher entry thresholds. If the first branch matched, this test
		// fails, since slot 0 holds a different item.
		if (((entity instanceof Player _plrCldCheck528 && _plrCldCheck528.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnu527
				? _mnu527.getSlots().get(0).getItem()
				: ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.CANPOXIJUANBAFANG.get() ? 1 : 0) == 1) {
			// This scroll needs liupai_fengdao of at least 100. Below that, the else at the end of
			// this branch sets the damage value of the stack in slot 0 to 100 and leaves the
			// counter unchanged. Example: 99 leads to the damage stamp.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_fengdao) >= 100) {
				// Entry needs niantou of at least 40, while completion below subtracts 20.
				// Example: 40 becomes 20 after a cycle. The next call then stops here and does
				// nothing, not even the damage stamp, until niantou is 40 again.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou) >= 40) {
					{
						// Same increment as in the first branch, on the same tuisuan_ke counter,
						// before any counter test reads it.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.tuisuan_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke) + 1;
						// Paired with the write above, as every variables write in this method is.
						_vars.markSyncDirty();
					}
					// The step at 10 for this scroll uses the same per-slot rule as the first
					// branch. Base NIAN_TOU becomes a single NIAN_TOU_1, and other contents stay.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke) == 10) {
						// Slot 1 again opens the run of twelve blocks. Slot 0 is only read, never
						// written, by these steps.
						if ((entity instanceof Player _plrCldCheck555 && _plrCldCheck555.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnu554
								? _mnu554.getSlots().get(1).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(1).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck572 && _plrCldCheck572.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnu571
								? _mnu571.getSlots().get(2).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck589 && _plrCldCheck589.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnu588
								? _mnu588.getSlots().get(3).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 4 follows the base to tier-1 rule.
						if ((entity instanceof Player _plrCldCheck606 && _plrCldCheck606.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnu605
								? _mnu605.getSlots().get(4).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck623 && _plrCldCheck623.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnu622
								? _mnu622.getSlots().get(5).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck640 && _plrCldCheck640.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnu639
								? _mnu639.getSlots().get(6).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck657 && _plrCldCheck657.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnu656
								? _mnu656.getSlots().get(7).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 8 follows the base to tier-1 rule.
						if ((entity instanceof Player _plrCldCheck674 && _plrCldCheck674.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnu673
								? _mnu673.getSlots().get(8).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck691 && _plrCldCheck691.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnu690
								? _mnu690.getSlots().get(9).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck708 && _plrCldCheck708.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnu707
								? _mnu707.getSlots().get(10).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck725 && _plrCldCheck725.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnu724
								? _mnu724.getSlots().get(11).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 12 is the last base to tier-1 check for this scroll.
						if ((entity instanceof Player _plrCldCheck742 && _plrCldCheck742.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnu741
								? _mnu741.getSlots().get(12).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_1.get())).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// The step at 15 for this scroll. Only NIAN_TOU_1 becomes NIAN_TOU_2, five
					// calls after the step at 10.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke) == 15) {
						// Slot 1 follows the tier-1 to tier-2 rule.
						if ((entity instanceof Player _plrCldCheck770 && _plrCldCheck770.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnu769
								? _mnu769.getSlots().get(1).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(1).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck787 && _plrCldCheck787.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnu786
								? _mnu786.getSlots().get(2).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck804 && _plrCldCheck804.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnu803
								? _mnu803.getSlots().get(3).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck821 && _plrCldCheck821.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnu820
								? _mnu820.getSlots().get(4).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 5 follows the tier-1 to tier-2 rule.
						if ((entity instanceof Player _plrCldCheck838 && _plrCldCheck838.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnu837
								? _mnu837.getSlots().get(5).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck855 && _plrCldCheck855.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnu854
								? _mnu854.getSlots().get(6).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck872 && _plrCldCheck872.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnu871
								? _mnu871.getSlots().get(7).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck889 && _plrCldCheck889.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnu888
								? _mnu888.getSlots().get(8).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 9 follows the tier-1 to tier-2 rule.
						if ((entity instanceof Player _plrCldCheck906 && _plrCldCheck906.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnu905
								? _mnu905.getSlots().get(9).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck923 && _plrCldCheck923.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnu922
								? _mnu922.getSlots().get(9).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck940 && _plrCldCheck940.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnu939
								? _mnu939.getSlots().get(10).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck957 && _plrCldCheck957.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnu956
								? _mnu956.getSlots().get(11).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 12 closes this step.
						if ((entity instanceof Player _plrCldCheck974 && _plrCldCheck974.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnu973
								? _mnu973.getSlots().get(12).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU_2.get())).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// The clear on the completing call. It empties slots 1 to 12 before the
					// completion step below places the new piece, and slot 0 keeps the scroll.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke) == 20) {
						// Repeats the menu test that reading slot 0 at the top of this branch
						// already needed.
						if (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnu) {
							_mnu.getSlots().get(1).set(ItemStack.EMPTY);
							_mnu.getSlots().get(2).set(ItemStack.EMPTY);
							_mnu.getSlots().get(3).set(ItemStack.EMPTY);
							_mnu.getSlots().get(4).set(ItemStack.EMPTY);
							_mnu.getSlots().get(5).set(ItemStack.EMPTY);
							_mnu.getSlots().get(6).set(ItemStack.EMPTY);
							_mnu.getSlots().get(7).set(ItemStack.EMPTY);
							_mnu.getSlots().get(8).set(ItemStack.EMPTY);
							_mnu.getSlots().get(9).set(ItemStack.EMPTY);
							_mnu.getSlots().get(10).set(ItemStack.EMPTY);
							_mnu.getSlots().get(11).set(ItemStack.EMPTY);
							_mnu.getSlots().get(12).set(ItemStack.EMPTY);
							// A single broadcast covers all twelve cleared slots.
							_plr.containerMenu.broadcastChanges();
						}
					}
					// As in the first branch, this check resets the counter after the 10, 15 and
					// 20 checks have read it, so the clear at 20 runs on the completing call.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke) >= 20) {
						// Places one base NIAN_TOU, as in the first branch. A counter above 20 on
						// entry also reaches this step without the clear.
						if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu) {
							// A fresh base piece with count one.
							ItemStack _setstack = (new ItemStack(VeldeniaModItems.NIAN_TOU.get())).copy();
							_setstack.setCount(1);
							// Picks one of slots 1 to 12, inclusive at both ends, which the clear
							// at 20 has just emptied.
							_menu.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set(_setstack);
							// Broadcasts the placed piece to the menu's listeners.
							_player.containerMenu.broadcastChanges();
						}
						{
							// Resets the shared counter. The next qualifying call with either
							// scroll begins a new cycle at 1.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.tuisuan_ke = 0;
							_vars.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Subtracts 20 here, half of the 40 the entry test requires. Example:
							// niantou 55 becomes 35, which is below 40, so further calls with this
							// scroll stop at the niantou test.
							_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou) - 20;
							_vars.markSyncDirty();
						}
					}
				}
			} else {
				(entity instanceof Player _plrCldCheck1026 && _plrCldCheck1026.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mnu1025
						? _mnu1025.getSlots().get(0).getItem()
						: ItemStack.EMPTY).setDamageValue(100);
			}
		}
	}
}
