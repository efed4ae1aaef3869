/*
 * Runs one step of a per-player cycle on each call. It looks at the item in slot 0 of the player's
 * open VeldeniaModMenus.MenuAccessor menu, finds the matching item block, checks that block's
 * liupai and niantou thresholds, and then adds one to tuisuan_ke. After the increment, the block
 * compares tuisuan_ke with its stage counts and rewrites slots 1 to 12 of the same menu. On the
 * block's final count it grants one NIAN_TOU, resets tuisuan_ke to 0 and deducts niantou. Every
 * block reads and writes the same tuisuan_ke and niantou fields of the player's
 * VeldeniaModVariables data, so a count left by one item carries on under another. Slot 0's stack
 * is never replaced, only damaged by the failed-gate branches, and every slot write is followed by
 * broadcastChanges.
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
 * Advances a per-player counter while a recognised item sits in slot 0 of an open
 * VeldeniaModMenus.MenuAccessor menu. At fixed counts it places NIAN_TOU items into slots 1 to
 * 12, upgrades them to NIAN_TOU_1 and then NIAN_TOU_2, and clears the grid. Each recognised item
 * has its own niantou cost, cycle length and liupai requirement.
 */
public class JiandaodaodaoshazhaoProcedure {
	/**
	 * Accepts any entity the caller passes and returns nothing; every effect is a write to the
	 * player's VeldeniaModVariables data or to the open menu's slots. For an entity that is not a
	 * Player, or a player whose containerMenu is not a VeldeniaModMenus.MenuAccessor, each slot-0
	 * read below yields ItemStack.EMPTY, so none of the recognised items match. The stages index
	 * slots up to 12, so the menu is expected to expose slots 0 to 12.
	 */
	public static void execute(Entity entity) {
		// Returning here keeps a null entity away from the getData calls that every item block
		// makes directly on entity.
		if (entity == null)
			return;
		// Slot 0 is read with the pattern match used throughout this method: a Player with a
		// MenuAccessor menu gives that slot's stack, and anything else gives ItemStack.EMPTY. Only
		// the Item is compared, by reference, so stack count, damage and components are ignored; a
		// stack of 5 CANPODAOGUANGJIANYING matches just as one does. The ? 1 : 0 == 1 wrapping is
		// equivalent to testing the boolean directly.
		if (((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(0).getItem() : ItemStack.EMPTY)
				.getItem() == new ItemStack(VeldeniaModItems.CANPODAOGUANGJIANYING.get()).getItem() ? 1 : 0) == 1) {
			// The gate passes when either stat reaches 50, so liupai_daodao 49 with liupai_jiandao
			// 50 qualifies. When it fails, the else branch sets the slot-0 stack's damage value to
			// 100 and leaves tuisuan_ke and niantou alone, so the count stays where it was until
			// the gate is met.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_daodao >= 50 || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jiandao >= 50)) {
				// The niantou check guards every step, not just the grant. Below 20 nothing in
				// this block runs and tuisuan_ke holds its stored value until niantou climbs back.
				// The 20 is subtracted in the same call that checked it, so this block's own
				// deduction never takes niantou below 0: 20 becomes 0 and 35 becomes 15.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= 20) {
					{
						// The stage tests below read tuisuan_ke again after this write. A call
						// that moves it from 9 to 10 therefore fires the 10 stage in that same
						// call. Moving the increment after the checks would shift every stage one
						// call later.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.tuisuan_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke + 1;
						_vars.markSyncDirty();
					}
					// Stage 10 uses ==, so it fires on exactly one call per cycle: the one that
					// lifts the count from 9 to 10. Calls that reach 11 to 14 leave the grid
					// alone. The 10, 15 and 20 tests read the same count one after another and
					// exclude each other, so at most one of them fires per call.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 10) {
						// Each slot test promotes only a base NIAN_TOU. A slot holding 3 NIAN_TOU
						// becomes a single NIAN_TOU_1, because the replacement is built with count
						// 1 instead of carrying the old count over. Empty slots, and slots already
						// holding NIAN_TOU_1 or NIAN_TOU_2, are skipped.
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU.get()).getItem()) {
							// The type pattern is repeated because the ma binding from the test
							// above is scoped to that ternary expression; this second match
							// supplies the Player and menu references for the write.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								// A fresh NIAN_TOU_1 stack is built for each slot, so no two slots
								// end up sharing one ItemStack instance.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								// set replaces the slot's whole stack, so any extra count or data
								// on the old NIAN_TOU is dropped.
								ma.getSlots().get(1).set(_setstack);
								// broadcastChanges runs after each single-slot write, so
								// promotions are pushed one by one instead of in a batch. In a
								// call where all 12 slots hold NIAN_TOU, this stage broadcasts 12
								// times.
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 2 and the slots after it repeat the test-then-write pattern of slot
						// 1. Each slot is tested on its own, so a grid with NIAN_TOU only in slots
						// 2 and 7 promotes just those two.
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// A slot that was cleared reads as ItemStack.EMPTY, whose Item never
						// equals NIAN_TOU, so empty cells fall through without a write.
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// The order of the slot tests does not change the outcome here, because
						// each test reads and writes only its own index.
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// A slot already holding NIAN_TOU_2 is left as it is at this stage, since
						// nothing in this method promotes past NIAN_TOU_2.
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(8).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(9).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(10).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(11).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 12 is the highest index this method touches, matching the upper
						// bound of the random grant range further down.
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(12).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Stage 15 promotes NIAN_TOU_1 to NIAN_TOU_2, five calls after stage 10. A
					// NIAN_TOU that entered the grid between counts 10 and 15 is not NIAN_TOU_1
					// yet, so it waits for the next cycle's stage 10. Trace for this block: the
					// grant at 20 places one NIAN_TOU, count 10 of the next cycle makes it
					// NIAN_TOU_1, count 15 makes it NIAN_TOU_2, and count 20 clears it.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 15) {
						// Only NIAN_TOU_1 matches here. A base NIAN_TOU stays as it is, so no item
						// climbs two tiers in one stage.
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(1).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// As in stage 10, each promotion writes a new count-1 stack, so a stack of
						// several NIAN_TOU_1 becomes one NIAN_TOU_2.
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// A slot that already holds NIAN_TOU_2 falls through, because the test
						// asks for NIAN_TOU_1 exactly.
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(8).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(9).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(9).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(10).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(11).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// After this last test, the grid holds only what the stage did not match:
						// NIAN_TOU_2, base NIAN_TOU, empty slots, or any other item a player
						// placed.
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(12).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Stage 20 empties slots 1 to 12 whatever they hold, including items a player
					// put there. Slot 0 is not cleared, so the recognised item stays in place and
					// the next call keeps advancing the count.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 20) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
							ma.getSlots().get(1).set(ItemStack.EMPTY);
							ma.getSlots().get(2).set(ItemStack.EMPTY);
							ma.getSlots().get(3).set(ItemStack.EMPTY);
							ma.getSlots().get(4).set(ItemStack.EMPTY);
							ma.getSlots().get(5).set(ItemStack.EMPTY);
							ma.getSlots().get(6).set(ItemStack.EMPTY);
							ma.getSlots().get(7).set(ItemStack.EMPTY);
							ma.getSlots().get(8).set(ItemStack.EMPTY);
							ma.getSlots().get(9).set(ItemStack.EMPTY);
							ma.getSlots().get(10).set(ItemStack.EMPTY);
							ma.getSlots().get(11).set(ItemStack.EMPTY);
							ma.getSlots().get(12).set(ItemStack.EMPTY);
							// One broadcast covers all twelve EMPTY writes, because every one of
							// them happens before this call.
							_player.containerMenu.broadcastChanges();
						}
					}
					// This test uses >= while the stages use ==. A count that arrives above 20
					// grants on the very next call here. For example, a count of 30 left by the
					// 40-step block further down becomes 31, the == 20 clear is skipped, and the
					// grant, reset and 20-niantou deduction still run on that single call.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke >= 20) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy();
							_setstack.setCount(1);
							// Mth.nextInt is inclusive at both ends, so the target is one of slots
							// 1 to 12 and slot 0 is never hit. The clear at 20 above has just
							// emptied the chosen slot. A new RandomSource is created on every
							// grant.
							ma.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set(_setstack);
							// This broadcast sends the single random-slot write, which follows the
							// clear's own broadcast in the same call.
							_player.containerMenu.broadcastChanges();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// The reset happens after the grant and after the checks above, so
							// those checks compare against 20 in the call that ended the cycle.
							_vars.tuisuan_ke = 0;
							_vars.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// The subtraction reads niantou again instead of reusing the value
							// checked on entry; nothing between the check and here changes it.
							// With niantou 47 on entry, the result is 27. The cost is paid once
							// per completed cycle, not once per call.
							_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 20;
							_vars.markSyncDirty();
						}
					}
				}
			} else {
				(entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(0).getItem() : ItemStack.EMPTY)
						.setDamageValue(100);
			}
		}
		// This item test reads slot 0 again instead of using an else. The block above writes only
		// slots 1 to 12, the player variables and the slot-0 damage value, so the Item here is the
		// same one. Only blocks whose item equals that Item run, so one block runs per call as
		// long as the recognised items are distinct Items.
		if (((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(0).getItem() : ItemStack.EMPTY)
				.getItem() == new ItemStack(VeldeniaModItems.XINDEJIANDAOPUTONGJIWEICANWU.get()).getItem() ? 1 : 0) == 1) {
			// This block has no liupai gate and no else branch, so it never damages the slot-0
			// stack. niantou of at least 10 is its only condition, and below 10 the count does not
			// move.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= 10) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// The shared tuisuan_ke is incremented here as well, so a count left by
					// another item carries on. If block A left 7, this call makes it 8, and the
					// cycle completes on the third call here instead of the tenth.
					_vars.tuisuan_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke + 1;
					_vars.markSyncDirty();
				}
				// This stage runs before the cycle's end further down, so on the completing call it
				// still sees the count of 10.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 10) {
					// Stage 10 falls on the last count of this block's cycle. In one call, slots
					// holding NIAN_TOU are first promoted to NIAN_TOU_1, and then the grant below
					// places a new NIAN_TOU. If the random slot is one that was just promoted, the
					// new NIAN_TOU overwrites it and that NIAN_TOU_1 is gone.
					if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU.get()).getItem()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							ma.getSlots().get(1).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Nothing in this block's own cycle clears the grid. Each cycle promotes the
					// previous grant to NIAN_TOU_1 and adds a new NIAN_TOU, so NIAN_TOU_1 builds
					// up until the random grant starts landing on occupied slots.
					if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU.get()).getItem()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							ma.getSlots().get(2).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU.get()).getItem()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							ma.getSlots().get(3).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Every slot test reads the grid at this moment. A NIAN_TOU promoted in slot 3
					// just above is not promoted again by the later tests, because they each look
					// only at their own index.
					if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU.get()).getItem()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							ma.getSlots().get(4).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU.get()).getItem()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							ma.getSlots().get(5).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU.get()).getItem()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							ma.getSlots().get(6).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU.get()).getItem()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							ma.getSlots().get(7).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(8).getItem() : ItemStack.EMPTY)
							.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU.get()).getItem()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							ma.getSlots().get(8).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// An item a player puts into a grid slot in this block is promoted only if it
					// is NIAN_TOU. Any other item sits untouched until the random grant happens to
					// land on that slot.
					if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(9).getItem() : ItemStack.EMPTY)
							.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU.get()).getItem()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							ma.getSlots().get(9).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(10).getItem() : ItemStack.EMPTY)
							.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU.get()).getItem()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							ma.getSlots().get(10).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(11).getItem() : ItemStack.EMPTY)
							.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU.get()).getItem()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							ma.getSlots().get(11).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slot 12 closes stage 10. The grant check that ends this block's cycle comes
					// after the 15 and 20 stages below, so it runs last in this call.
					if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(12).getItem() : ItemStack.EMPTY)
							.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU.get()).getItem()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							ma.getSlots().get(12).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// In this block's own counting, the count resets at 10, so stage 15 fires only
				// when the count came in above 10 from another item's cycle. Example: block A left
				// 14, this block raises it to 15, NIAN_TOU_1 is promoted to NIAN_TOU_2 here, and
				// then the >= 10 test below grants, resets and takes 10 niantou in the same call.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 15) {
					// The tier rule matches NIAN_TOU_1 exactly, the same rule stage 15 uses in the
					// other blocks.
					if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							ma.getSlots().get(1).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							ma.getSlots().get(2).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							ma.getSlots().get(3).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							ma.getSlots().get(4).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							ma.getSlots().get(5).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							ma.getSlots().get(6).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							ma.getSlots().get(7).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(8).getItem() : ItemStack.EMPTY)
							.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							ma.getSlots().get(8).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(9).getItem() : ItemStack.EMPTY)
							.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							ma.getSlots().get(9).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(9).getItem() : ItemStack.EMPTY)
							.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							ma.getSlots().get(9).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(10).getItem() : ItemStack.EMPTY)
							.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							ma.getSlots().get(10).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(11).getItem() : ItemStack.EMPTY)
							.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							ma.getSlots().get(11).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(12).getItem() : ItemStack.EMPTY)
							.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							ma.getSlots().get(12).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// The clear at 20 is likewise reached here only from a carried-over count of 19,
				// for instance one left by block D. On that call the grid is emptied first, so the
				// grant below lands in an empty slot.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 20) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
						ma.getSlots().get(1).set(ItemStack.EMPTY);
						ma.getSlots().get(2).set(ItemStack.EMPTY);
						ma.getSlots().get(3).set(ItemStack.EMPTY);
						ma.getSlots().get(4).set(ItemStack.EMPTY);
						ma.getSlots().get(5).set(ItemStack.EMPTY);
						ma.getSlots().get(6).set(ItemStack.EMPTY);
						ma.getSlots().get(7).set(ItemStack.EMPTY);
						ma.getSlots().get(8).set(ItemStack.EMPTY);
						ma.getSlots().get(9).set(ItemStack.EMPTY);
						ma.getSlots().get(10).set(ItemStack.EMPTY);
						ma.getSlots().get(11).set(ItemStack.EMPTY);
						ma.getSlots().get(12).set(ItemStack.EMPTY);
						// A single broadcast after the twelve EMPTY writes, as in the other
						// clears.
						_player.containerMenu.broadcastChanges();
					}
				}
				// The cycle ends at 10 here, the same count the upgrade stage above uses. The
				// grant, the reset to 0 and the subtraction all happen after the stages are
				// checked.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke >= 10) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy();
						_setstack.setCount(1);
						// Each of slots 1 to 12 is equally likely to be chosen, a 1 in 12 chance.
						// Unlike blocks A and C, nothing was cleared first here, so the chosen
						// slot's current stack is replaced whatever its tier.
						ma.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// The stage checks above in this block have already read the count of
						// this call.
						_vars.tuisuan_ke = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// With niantou at least 10 on entry, this deduction leaves 0 or more for
						// this block's own cost. niantou 10 becomes 0, and the next call then
						// stops at the gate above.
						_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 10;
						_vars.markSyncDirty();
					}
				}
			}
		}
		// This block follows the same 10, 15 and 20 schedule as block A, with the same cost of 20,
		// but its gate reads only liupai_jiandao and needs 100. Failing the gate damages slot 0
		// through the else branch.
		if (((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(0).getItem() : ItemStack.EMPTY)
				.getItem() == new ItemStack(VeldeniaModItems.XINDEJIANDAOZHUNDASHIJIWEICANWU.get()).getItem() ? 1 : 0) == 1) {
			// Only liupai_jiandao is read, so 99 fails here however high liupai_daodao is, and 100
			// passes.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jiandao >= 100) {
				// With niantou 19 the count does not move, so a player can hold the count
				// mid-cycle for any length of time. Once niantou reaches 20 again, counting
				// resumes from the stored value.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= 20) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// The +1 comes before all the checks, so a cycle starting from 0 takes 20
						// calls, counting 1 to 20, with the grant on the twentieth.
						_vars.tuisuan_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke + 1;
						_vars.markSyncDirty();
					}
					// Starting from 0, stage 10 fires on the tenth call of the cycle.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 10) {
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(1).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Like the other slot tests, slot 7 is read and written on its own, so
						// reordering the checks at this stage gives the same grid.
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(8).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(9).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(10).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(11).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(12).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Stage 15 fires on the fifteenth call of a cycle that started at 0, promoting
					// what stage 10 produced five calls earlier.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 15) {
						// A NIAN_TOU granted mid-cycle by another block is not NIAN_TOU_1 yet, so
						// this test leaves it until the next count of 10.
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(1).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(8).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(9).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(9).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(10).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(11).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(12).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// The clear at 20 comes before the >= 20 grant below. With the order reversed,
					// the clear would wipe the newly granted NIAN_TOU in the same call, and the
					// next cycle would start with an empty grid.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 20) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
							ma.getSlots().get(1).set(ItemStack.EMPTY);
							ma.getSlots().get(2).set(ItemStack.EMPTY);
							ma.getSlots().get(3).set(ItemStack.EMPTY);
							ma.getSlots().get(4).set(ItemStack.EMPTY);
							ma.getSlots().get(5).set(ItemStack.EMPTY);
							ma.getSlots().get(6).set(ItemStack.EMPTY);
							ma.getSlots().get(7).set(ItemStack.EMPTY);
							ma.getSlots().get(8).set(ItemStack.EMPTY);
							ma.getSlots().get(9).set(ItemStack.EMPTY);
							ma.getSlots().get(10).set(ItemStack.EMPTY);
							ma.getSlots().get(11).set(ItemStack.EMPTY);
							ma.getSlots().get(12).set(ItemStack.EMPTY);
							// The broadcast after the clear is separate from the one the grant
							// sends right after it.
							_player.containerMenu.broadcastChanges();
						}
					}
					// The cycle ends at 20 with one NIAN_TOU placed at random, the counter set to
					// 0 and 20 niantou removed. These steps run in that order, after the clear at
					// 20 above.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke >= 20) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy();
							_setstack.setCount(1);
							// The slot is drawn from 1 to 12 inclusive, never 0, and the clear at
							// 20 above has just emptied it.
							ma.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.tuisuan_ke = 0;
							// The reset comes after the 10, 15 and 20 checks above, so they read
							// 20 in the call that granted.
							_vars.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// niantou 20 becomes 0 and 33 becomes 13. The gate at 20 ensures this
							// block's own deduction never takes it below 0.
							_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 20;
							_vars.markSyncDirty();
						}
					}
				}
			} else {
				(entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(0).getItem() : ItemStack.EMPTY)
						.setDamageValue(100);
			}
		}
		// Both items in the || share one schedule, so either one in slot 0 runs the same 40-step
		// cycle. If the first comparison is true, the second read is skipped.
		if (((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(0).getItem() : ItemStack.EMPTY)
				.getItem() == new ItemStack(VeldeniaModItems.XINDEJIANDAODASHIWEICANWU.get()).getItem() ? 1 : 0) == 1
				|| ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(0).getItem() : ItemStack.EMPTY)
						.getItem() == new ItemStack(VeldeniaModItems.CAN_POYIJIANJIEZHAN.get()).getItem() ? 1 : 0) == 1) {
			// liupai_jiandao must reach 500. At 499, the call goes to the else branch, which sets
			// the slot-0 stack's damage value to 100 every time it runs.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jiandao >= 500) {
				// The cost here is 40, and the count moves only while niantou is at least 40. A
				// player with niantou 39 stays frozen at the stored count.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= 40) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// After this increment, the grant test runs before any stage, which is the
						// reverse of the order used by the blocks above.
						_vars.tuisuan_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke + 1;
						_vars.markSyncDirty();
					}
					// The grant check comes before the stages, so a call that lifts the count from
					// 39 to 40 grants, resets to 0 and takes 40 niantou, and the 10, 15 and 20
					// tests that follow then read 0 and do nothing. Because the test is >=, a
					// count carried in at 40 or more, such as 60 left by block E, grants on the
					// next call here.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke >= 40) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy();
							_setstack.setCount(1);
							// When only this block has been running, the grid has not been written
							// since the clear at count 20, so the NIAN_TOU lands in an empty slot.
							// It becomes NIAN_TOU_1 at count 10 of the next cycle and NIAN_TOU_2
							// at count 15, and the clear at 20 then removes it.
							ma.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.tuisuan_ke = 0;
							_vars.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Takes 40 niantou. Because of the entry check at 40, this block's own
							// deduction leaves 0 or more: 40 becomes 0 and 95 becomes 55.
							_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 40;
							_vars.markSyncDirty();
						}
					}
					// When only this block has been running, stage 10 here promotes the NIAN_TOU
					// granted at the end of the previous cycle. That is the only item this method
					// has put into the grid since the last clear.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 10) {
						// As in the other blocks, only base NIAN_TOU is promoted and the new stack
						// has count 1.
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(1).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(8).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(9).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(10).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(11).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(12).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Stage 15 again requires NIAN_TOU_1, so the granted item reaches NIAN_TOU_2
					// five calls after its first promotion.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 15) {
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(1).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(8).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(9).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(9).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(10).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(11).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(12).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// The clear at 20 falls mid-cycle here. Counts 21 to 39 follow with an empty
					// grid and no slot writes, then the grant at 40 places the next NIAN_TOU. That
					// makes 19 calls on which only the count changes.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 20) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
							ma.getSlots().get(1).set(ItemStack.EMPTY);
							ma.getSlots().get(2).set(ItemStack.EMPTY);
							ma.getSlots().get(3).set(ItemStack.EMPTY);
							ma.getSlots().get(4).set(ItemStack.EMPTY);
							ma.getSlots().get(5).set(ItemStack.EMPTY);
							ma.getSlots().get(6).set(ItemStack.EMPTY);
							ma.getSlots().get(7).set(ItemStack.EMPTY);
							ma.getSlots().get(8).set(ItemStack.EMPTY);
							ma.getSlots().get(9).set(ItemStack.EMPTY);
							ma.getSlots().get(10).set(ItemStack.EMPTY);
							ma.getSlots().get(11).set(ItemStack.EMPTY);
							ma.getSlots().get(12).set(ItemStack.EMPTY);
							// One broadcast for the twelve EMPTY writes; nothing else in the grid
							// changes during this block until the grant at 40.
							_player.containerMenu.broadcastChanges();
						}
					}
				}
			} else {
				(entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(0).getItem() : ItemStack.EMPTY)
						.setDamageValue(100);
			}
		}
		// The last block handles XINDEJIANDAOZHUNZONGSHIWEICANWU. It has the longest cycle, 80
		// calls from 0, and the highest gate and cost.
		if (((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(0).getItem() : ItemStack.EMPTY)
				.getItem() == new ItemStack(VeldeniaModItems.XINDEJIANDAOZHUNZONGSHIWEICANWU.get()).getItem() ? 1 : 0) == 1) {
			// liupai_jiandao must be at least 1000. Otherwise the else branch sets the slot-0
			// stack's damage value to 100, and the count stays as it is.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jiandao >= 1000) {
				// Every step needs niantou of at least 80, even though the 80 is subtracted only
				// on the eightieth call. niantou 79 halts the count at any point in the cycle.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= 80) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Starting from 0, this increment reaches 80 on the eightieth call, which
						// is the call that grants.
						_vars.tuisuan_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke + 1;
						_vars.markSyncDirty();
					}
					// Here the grant test is == 80, so it fires only on the call that lands
					// exactly on 80. As in block D it runs before the stages, so on that call the
					// reset to 0 leaves the 10, 15 and 20 tests reading 0.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 80) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy();
							_setstack.setCount(1);
							// When only this block has been running, slots 1 to 12 have been empty
							// since the clear at 20, and each of them is equally likely to get the
							// NIAN_TOU.
							ma.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.tuisuan_ke = 0;
							_vars.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// 80 niantou leave once per cycle. niantou 80 becomes 0, which stops
							// the next call at the gate above.
							_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 80;
							_vars.markSyncDirty();
						}
					}
					// When only this block has been running, stage 10 promotes the NIAN_TOU
					// granted at count 80 of the previous cycle.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 10) {
						// A NIAN_TOU in slot 1 becomes one NIAN_TOU_1 whatever the old stack's
						// count.
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(1).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(8).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(9).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(10).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(11).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(12).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Stage 15 follows stage 10 by five calls, lifting that NIAN_TOU_1 to
					// NIAN_TOU_2.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 15) {
						// The test asks for NIAN_TOU_1 exactly, so a base NIAN_TOU placed by
						// another block after count 10 stays as it is here.
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(1).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(8).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(9).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(9).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(10).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(11).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(12).getItem() : ItemStack.EMPTY)
								.getItem() == new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).getItem()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								ma.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// After this clear, counts 21 to 79 pass with no grid writes, 59 calls, before
					// the grant on the eightieth.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 20) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma) {
							ma.getSlots().get(1).set(ItemStack.EMPTY);
							ma.getSlots().get(2).set(ItemStack.EMPTY);
							ma.getSlots().get(3).set(ItemStack.EMPTY);
							ma.getSlots().get(4).set(ItemStack.EMPTY);
							ma.getSlots().get(5).set(ItemStack.EMPTY);
							ma.getSlots().get(6).set(ItemStack.EMPTY);
							ma.getSlots().get(7).set(ItemStack.EMPTY);
							ma.getSlots().get(8).set(ItemStack.EMPTY);
							ma.getSlots().get(9).set(ItemStack.EMPTY);
							ma.getSlots().get(10).set(ItemStack.EMPTY);
							ma.getSlots().get(11).set(ItemStack.EMPTY);
							ma.getSlots().get(12).set(ItemStack.EMPTY);
							// This is the method's last write. A call that hits no stage and no
							// grant in any block makes no slot writes and no broadcasts; at most
							// the count or the slot-0 damage value changes.
							_player.containerMenu.broadcastChanges();
						}
					}
				}
			} else {
				(entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma ? ma.getSlots().get(0).getItem() : ItemStack.EMPTY)
						.setDamageValue(100);
			}
		}
	}
}
