/*
 * Runs a step-by-step process on the player's open menu, keyed on the item in slot 0, with slots 1
 * to 12 used as a board of NIAN_TOU items. Each call checks five recipe items in turn. A matching
 * recipe checks the player's liupai_xuedao and niantou values, then adds one to the shared
 * tuisuan_ke counter. At set counter values it turns NIAN_TOU into NIAN_TOU_1, turns NIAN_TOU_1
 * into NIAN_TOU_2, empties the board, or places a new NIAN_TOU in a random slot while spending
 * niantou and restarting the counter. Four recipes set the slot 0 stack's damage to 100 when
 * liupai_xuedao is below their threshold. All slot access goes through
 * VeldeniaModMenus.MenuAccessor, and broadcastChanges follows each slot write or group of writes.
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
 * Holds a single static entry point and keeps no fields. Everything it reads or changes lives in
 * the player's PLAYER_VARIABLES attachment or in the slots of the open menu, so one call affects
 * the next only through those two places.
 */
public class XuedaoshazhaoProcedure {

	/**
	 * One call is one step. For a non-player entity, or for a player whose open menu is not a
	 * MenuAccessor, every slot read yields ItemStack.EMPTY, so none of the five recipe tests match
	 * and nothing is changed. The five tests are separate if statements, not an else-if chain. The
	 * method never replaces slot 0, so every test sees the same item. Every branch addresses slots
	 * 0 to 12, so the open menu must expose at least those indices.
	 */
	public static void execute(Entity entity) {
		// Returns before any slot or player variable is read.
		if (entity == null)
			return;
		// Recipe one. The nested conditional reads the stack in menu slot 0 and falls back to
		// ItemStack.EMPTY when the entity is not a Player or the menu is not a MenuAccessor. It
		// then compares the item by identity with the registered CAOPOZANGFURUNXUE. The '? 1 : 0)
		// == 1' wrapper is just a boolean test. This recipe runs a 20-step cycle, costs 20 niantou
		// per cycle and needs liupai_xuedao of at least 100.
		if (((entity instanceof Player _plr ?

				(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(0).getItem() : ItemStack.EMPTY)

				: ItemStack.EMPTY).getItem() == VeldeniaModItems.CAOPOZANGFURUNXUE.get() ? 1 : 0) == 1) {
			// Skill gate for recipe one. A player with liupai_xuedao below 100 never advances the
			// counter here; the else branch at the end of this block damages the slot 0 stack
			// instead, on every call. Example: liupai_xuedao 99 with the item in slot 0 gives
			// damage 100 on each call and no change to the board.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_xuedao >= 100)) {
				// Resource gate with no else branch. With niantou below 20 the call does nothing
				// for this recipe and tuisuan_ke keeps its value, so the cycle resumes where it
				// stopped once niantou is back at 20 or more. niantou is only checked here; the 20
				// is subtracted once, at the end of the cycle.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= 20)) {
					{
						// tuisuan_ke is a single field shared by all five recipes, so a value left
						// by one recipe is continued by whichever recipe item sits in slot 0 next.
						// The stage tests below read the counter again through getData and rely on
						// seeing the value written here.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.tuisuan_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke + 1;
						// Every write to PlayerVariables in this method is followed by
						// markSyncDirty on the same object. New writes should keep that pairing so
						// they are handled the same way as the existing ones.
						_vars.markSyncDirty();
					}
					// First stage, reached on the tenth step of the cycle. Each of slots 1 to 12
					// is tested on its own, so several NIAN_TOU on the board are all promoted in
					// the same call. Example: NIAN_TOU in slots 3 and 8 and some other item in
					// slot 5 gives NIAN_TOU_1 in slots 3 and 8, with slot 5 unchanged.
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 10)) {
						// Only a stack whose item is exactly NIAN_TOU matches. NIAN_TOU_1,
						// NIAN_TOU_2 or any other item in slot 1 is left alone, so a slot cannot
						// skip a stage.
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(1).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							// The Player and MenuAccessor checks are repeated for the write
							// because the pattern variables from the read exist only inside that
							// expression. The replacement is a new stack of count 1, so the old
							// stack's count and data are not carried over.
							if (entity instanceof Player _player13 && _player13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(1)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy());
								// Sends the changed slot to the menu's listeners right after each
								// single write. This stage can therefore broadcast up to twelve
								// times in one call.
								_player13.containerMenu.broadcastChanges();
							}
						}
						// Same promotion for slot 2. Each slot test reads and writes only its own
						// slot, so the ascending order of the tests does not affect the result.
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(2).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player18 && _player18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(2)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy());
								_player18.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(3).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player23 && _player23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(3)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy());
								_player23.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(4).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player28 && _player28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(4)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy());
								_player28.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(5).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player33 && _player33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(5)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy());
								_player33.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(6).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player38 && _player38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(6)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy());
								_player38.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(7).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player43 && _player43.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(7)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy());
								_player43.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(8).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player48 && _player48.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(8)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy());
								_player48.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(9).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player53 && _player53.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(9)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy());
								_player53.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(10).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player58 && _player58.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(10)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy());
								_player58.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(11).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player63 && _player63.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(11)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy());
								_player63.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(12).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							// Slot 12 closes the range. Slots 1 to 12 are also the bounds used for
							// random placement, so every slot that can receive a new NIAN_TOU is
							// covered by this stage.
							if (entity instanceof Player _player68 && _player68.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(12)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy());
								_player68.containerMenu.broadcastChanges();
							}
						}
					}
					// Second stage, on the fifteenth step. It promotes only NIAN_TOU_1, so a board
					// stack goes from NIAN_TOU to NIAN_TOU_2 over steps 10 and 15. Example: a
					// NIAN_TOU placed when the previous cycle closed becomes NIAN_TOU_1 at step 10
					// and NIAN_TOU_2 at step 15. A NIAN_TOU that reaches a slot after step 10
					// stays NIAN_TOU here.
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 15)) {
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(1).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							// As in the first stage, the old stack is replaced rather than
							// changed, so the slot ends up with a new NIAN_TOU_2 stack of count 1.
							if (entity instanceof Player _player77 && _player77.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(1)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
								_player77.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(2).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player82 && _player82.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(2)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
								_player82.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(3).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player87 && _player87.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(3)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
								_player87.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(4).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player92 && _player92.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(4)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
								_player92.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(5).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player97 && _player97.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(5)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
								_player97.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(6).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player102 && _player102.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(6)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
								_player102.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(7).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player107 && _player107.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(7)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
								_player107.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(8).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player112 && _player112.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(8)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
								_player112.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(9).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player117 && _player117.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(9)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
								_player117.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(9).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player122 && _player122.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(9)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
								_player122.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(10).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player127 && _player127.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(10)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
								_player127.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(11).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player132 && _player132.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(11)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
								_player132.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(12).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player137 && _player137.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(12)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
								_player137.containerMenu.broadcastChanges();
							}
						}
					}
					// Final stage at step 20. All twelve board slots are emptied whatever they
					// hold, including items other than the NIAN_TOU variants. Slot 0 is not part
					// of the clear, so the recipe item stays for the next cycle.
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 20)) {
						if (entity instanceof Player _player142 && _player142.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							(_menu.getSlots().get(1)).set(ItemStack.EMPTY);
							(_menu.getSlots().get(2)).set(ItemStack.EMPTY);
							(_menu.getSlots().get(3)).set(ItemStack.EMPTY);
							(_menu.getSlots().get(4)).set(ItemStack.EMPTY);
							(_menu.getSlots().get(5)).set(ItemStack.EMPTY);
							(_menu.getSlots().get(6)).set(ItemStack.EMPTY);
							(_menu.getSlots().get(7)).set(ItemStack.EMPTY);
							(_menu.getSlots().get(8)).set(ItemStack.EMPTY);
							(_menu.getSlots().get(9)).set(ItemStack.EMPTY);
							(_menu.getSlots().get(10)).set(ItemStack.EMPTY);
							(_menu.getSlots().get(11)).set(ItemStack.EMPTY);
							(_menu.getSlots().get(12)).set(ItemStack.EMPTY);
							// A single broadcast follows all twelve writes, unlike the promotions,
							// which broadcast after each slot. The client therefore gets the
							// cleared board in one update.
							_player142.containerMenu.broadcastChanges();
						}
					}
					// Cycle threshold for this recipe: 20 steps. It is checked after the stage
					// tests above, so on the twentieth step slots 1 to 12 are cleared before this
					// block places the new NIAN_TOU and resets the counter.
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke >= 20)) {
						// Mth.nextInt with bounds 1 and 12 includes both ends, so each board slot
						// is equally likely and slot 0 is never chosen. A new RandomSource is
						// created for each placement. Whatever the chosen slot holds is replaced;
						// when the counter is exactly 20, the clear above has just emptied it.
						if (entity instanceof Player _player8 && _player8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							(_menu.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12))).set(new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy());
							_player8.containerMenu.broadcastChanges();
						}
						{
							// Closes the cycle. Example: a player starting with niantou 45 has 25
							// after the first cycle and 5 after the second. From then on the gate
							// at niantou >= 20 blocks further steps until niantou rises again.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.tuisuan_ke = 0;
							_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 20;
							_vars.markSyncDirty();
						}
					}
				}
			} else {
				{
					// Penalty path for liupai_xuedao below 100. Slot 0 is read again with the same
					// fallback. The slot 0 test above has already matched and nothing has changed
					// since, so this is the recipe stack itself.
					ItemStack _ist = (entity instanceof Player _plr ?

							(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(0).getItem() : ItemStack.EMPTY)

							: ItemStack.EMPTY);
					// setDamageValue sets the damage rather than adding to it, so repeated calls
					// keep the damage at 100 instead of building it up.
					_ist.setDamageValue(100);
				}
			}
		}
		// Recipe two, keyed on XINDEXUEDAOPUTONGXINDEWEICANFU. It has no liupai_xuedao requirement
		// and so no damage branch. It needs niantou of at least 10 and runs a 10-step cycle that
		// costs 10.
		if (((entity instanceof Player _plr ?

				(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(0).getItem() : ItemStack.EMPTY)

				: ItemStack.EMPTY).getItem() == VeldeniaModItems.XINDEXUEDAOPUTONGXINDEWEICANFU.get() ? 1 : 0) == 1) {
			// With niantou below 10 this recipe does nothing and the shared counter is left as it
			// is.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= 10)) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Starting from 0, the counter reaches the first stage and the end of this
					// recipe's cycle on the same call, because the reset below fires at 10.
					_vars.tuisuan_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke + 1;
					_vars.markSyncDirty();
				}
				// Step 10 is both the first stage and the end of the cycle here. The promotion
				// runs first and the reset block at the bottom runs after it. One call can
				// therefore leave NIAN_TOU_1 stacks next to a newly placed NIAN_TOU.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 10)) {
					// Slot 1 is read before this call's random placement. A NIAN_TOU placed at the
					// end of this call is promoted only at the next step 10.
					if ((entity instanceof Player _plr ?

							(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(1).getItem() : ItemStack.EMPTY)

							: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
						// New single-item NIAN_TOU_1 stack for slot 1, followed at once by a
						// broadcast of the change.
						if (entity instanceof Player _player237 && _player237.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							(_menu.getSlots().get(1)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy());
							_player237.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr ?

							(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(2).getItem() : ItemStack.EMPTY)

							: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
						if (entity instanceof Player _player242 && _player242.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							(_menu.getSlots().get(2)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy());
							_player242.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr ?

							(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(3).getItem() : ItemStack.EMPTY)

							: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
						if (entity instanceof Player _player247 && _player247.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							(_menu.getSlots().get(3)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy());
							_player247.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr ?

							(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(4).getItem() : ItemStack.EMPTY)

							: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
						if (entity instanceof Player _player252 && _player252.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							(_menu.getSlots().get(4)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy());
							_player252.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr ?

							(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(5).getItem() : ItemStack.EMPTY)

							: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
						if (entity instanceof Player _player257 && _player257.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							(_menu.getSlots().get(5)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy());
							_player257.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr ?

							(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(6).getItem() : ItemStack.EMPTY)

							: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
						if (entity instanceof Player _player262 && _player262.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							(_menu.getSlots().get(6)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy());
							_player262.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr ?

							(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(7).getItem() : ItemStack.EMPTY)

							: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
						if (entity instanceof Player _player267 && _player267.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							(_menu.getSlots().get(7)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy());
							_player267.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr ?

							(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(8).getItem() : ItemStack.EMPTY)

							: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
						if (entity instanceof Player _player272 && _player272.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							(_menu.getSlots().get(8)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy());
							_player272.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr ?

							(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(9).getItem() : ItemStack.EMPTY)

							: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
						if (entity instanceof Player _player277 && _player277.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							(_menu.getSlots().get(9)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy());
							_player277.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr ?

							(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(10).getItem() : ItemStack.EMPTY)

							: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
						if (entity instanceof Player _player282 && _player282.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							(_menu.getSlots().get(10)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy());
							_player282.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr ?

							(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(11).getItem() : ItemStack.EMPTY)

							: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
						if (entity instanceof Player _player287 && _player287.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							(_menu.getSlots().get(11)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy());
							_player287.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr ?

							(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(12).getItem() : ItemStack.EMPTY)

							: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
						if (entity instanceof Player _player292 && _player292.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							(_menu.getSlots().get(12)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy());
							_player292.containerMenu.broadcastChanges();
						}
					}
				}
				// Reached only when the counter enters this recipe above 10; from 0, the reset at
				// 10 always fires first. Example: tuisuan_ke left at 14 by recipe one becomes 15
				// here, NIAN_TOU_1 stacks turn into NIAN_TOU_2, and the reset below then sets the
				// counter to 0.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 15)) {
					if ((entity instanceof Player _plr ?

							(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(1).getItem() : ItemStack.EMPTY)

							: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						// The same replace-and-broadcast pattern as the other stages, here writing
						// NIAN_TOU_2 into slot 1.
						if (entity instanceof Player _player301 && _player301.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							(_menu.getSlots().get(1)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
							_player301.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr ?

							(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(2).getItem() : ItemStack.EMPTY)

							: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player306 && _player306.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							(_menu.getSlots().get(2)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
							_player306.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr ?

							(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(3).getItem() : ItemStack.EMPTY)

							: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player311 && _player311.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							(_menu.getSlots().get(3)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
							_player311.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr ?

							(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(4).getItem() : ItemStack.EMPTY)

							: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player316 && _player316.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							(_menu.getSlots().get(4)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
							_player316.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr ?

							(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(5).getItem() : ItemStack.EMPTY)

							: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player321 && _player321.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							(_menu.getSlots().get(5)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
							_player321.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr ?

							(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(6).getItem() : ItemStack.EMPTY)

							: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player326 && _player326.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							(_menu.getSlots().get(6)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
							_player326.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr ?

							(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(7).getItem() : ItemStack.EMPTY)

							: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player331 && _player331.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							(_menu.getSlots().get(7)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
							_player331.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr ?

							(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(8).getItem() : ItemStack.EMPTY)

							: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player336 && _player336.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							(_menu.getSlots().get(8)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
							_player336.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr ?

							(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(9).getItem() : ItemStack.EMPTY)

							: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player341 && _player341.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							(_menu.getSlots().get(9)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
							_player341.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr ?

							(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(9).getItem() : ItemStack.EMPTY)

							: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player346 && _player346.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							(_menu.getSlots().get(9)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
							_player346.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr ?

							(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(10).getItem() : ItemStack.EMPTY)

							: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player351 && _player351.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							(_menu.getSlots().get(10)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
							_player351.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr ?

							(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(11).getItem() : ItemStack.EMPTY)

							: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player356 && _player356.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							(_menu.getSlots().get(11)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
							_player356.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr ?

							(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(12).getItem() : ItemStack.EMPTY)

							: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player361 && _player361.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							(_menu.getSlots().get(12)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
							_player361.containerMenu.broadcastChanges();
						}
					}
				}
				// Like the stage at 15, this clear runs only when the counter arrives at 19, for
				// example left there by recipe one or three. The reset below then places a new
				// NIAN_TOU on the emptied board.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 20)) {
					// Empties board slots 1 to 12 and leaves slot 0, then broadcasts once.
					if (entity instanceof Player _player366 && _player366.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						(_menu.getSlots().get(1)).set(ItemStack.EMPTY);
						(_menu.getSlots().get(2)).set(ItemStack.EMPTY);
						(_menu.getSlots().get(3)).set(ItemStack.EMPTY);
						(_menu.getSlots().get(4)).set(ItemStack.EMPTY);
						(_menu.getSlots().get(5)).set(ItemStack.EMPTY);
						(_menu.getSlots().get(6)).set(ItemStack.EMPTY);
						(_menu.getSlots().get(7)).set(ItemStack.EMPTY);
						(_menu.getSlots().get(8)).set(ItemStack.EMPTY);
						(_menu.getSlots().get(9)).set(ItemStack.EMPTY);
						(_menu.getSlots().get(10)).set(ItemStack.EMPTY);
						(_menu.getSlots().get(11)).set(ItemStack.EMPTY);
						(_menu.getSlots().get(12)).set(ItemStack.EMPTY);
						_player366.containerMenu.broadcastChanges();
					}
				}
				// Cycle threshold for this recipe: 10 steps, which is also the first stage value.
				// The reset here runs last, and the stage tests above read the counter before it.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke >= 10)) {
					// The random slot may be one that was promoted to NIAN_TOU_1 earlier in this
					// call, and the placement overwrites it. Example: the promotion turns slot 4
					// into NIAN_TOU_1, then a draw of 4 puts NIAN_TOU back there.
					if (entity instanceof Player _player216 && _player216.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						(_menu.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12))).set(new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy());
						_player216.containerMenu.broadcastChanges();
					}
					{
						// Resets the shared counter to 0 and spends this recipe's cost in one
						// write, followed by markSyncDirty.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.tuisuan_ke = 0;
						// Costs 10 per cycle. Example: niantou 25 allows two cycles (25 to 15 to
						// 5). At 5 the gate at 10 holds the counter where it is.
						_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 10;
						_vars.markSyncDirty();
					}
				}
			}
		}
		// Recipe three, keyed on XINDEXUEDAOZUNDASHIWEICANWU. It uses the same numbers as recipe
		// one: liupai_xuedao of at least 100, niantou of at least 20, a 20-step cycle costing 20,
		// and the damage penalty when the skill gate fails.
		if (((entity instanceof Player _plr ?

				(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(0).getItem() : ItemStack.EMPTY)

				: ItemStack.EMPTY).getItem() == VeldeniaModItems.XINDEXUEDAOZUNDASHIWEICANWU.get() ? 1 : 0) == 1) {
			// Below 100, the else branch at the end of this block damages the slot 0 stack instead
			// of advancing the counter.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_xuedao >= 100)) {
				// Without at least 20 niantou the call does nothing for this recipe, and the
				// counter keeps its value for later.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= 20)) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// The counter is shared, so a value left by another recipe carries on
						// here. Example: a counter of 9 left by recipe two becomes 10 on the first
						// call with this item and triggers the first stage at once.
						_vars.tuisuan_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke + 1;
						_vars.markSyncDirty();
					}
					// First stage at 10. Only exact NIAN_TOU stacks in slots 1 to 12 are promoted
					// to NIAN_TOU_1; other items wait for the clear at 20.
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 10)) {
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(1).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							// New single-item NIAN_TOU_1 stack, followed at once by a broadcast of
							// the menu's changes.
							if (entity instanceof Player _player421 && _player421.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(1)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy());
								_player421.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(2).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player426 && _player426.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(2)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy());
								_player426.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(3).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player431 && _player431.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(3)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy());
								_player431.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(4).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player436 && _player436.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(4)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy());
								_player436.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(5).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player441 && _player441.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(5)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy());
								_player441.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(6).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player446 && _player446.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(6)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy());
								_player446.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(7).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player451 && _player451.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(7)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy());
								_player451.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(8).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player456 && _player456.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(8)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy());
								_player456.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(9).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player461 && _player461.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(9)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy());
								_player461.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(10).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player466 && _player466.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(10)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy());
								_player466.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(11).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player471 && _player471.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(11)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy());
								_player471.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(12).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player476 && _player476.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(12)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy());
								_player476.containerMenu.broadcastChanges();
							}
						}
					}
					// Second stage at 15 promotes NIAN_TOU_1 to NIAN_TOU_2. A slot promoted at
					// step 10 of this cycle reaches NIAN_TOU_2 here.
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 15)) {
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(1).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player485 && _player485.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(1)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
								_player485.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(2).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player490 && _player490.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(2)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
								_player490.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(3).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player495 && _player495.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(3)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
								_player495.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(4).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player500 && _player500.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(4)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
								_player500.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(5).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player505 && _player505.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(5)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
								_player505.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(6).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player510 && _player510.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(6)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
								_player510.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(7).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player515 && _player515.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(7)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
								_player515.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(8).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player520 && _player520.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(8)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
								_player520.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(9).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player525 && _player525.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(9)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
								_player525.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(9).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player530 && _player530.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(9)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
								_player530.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(10).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player535 && _player535.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(10)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
								_player535.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(11).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player540 && _player540.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(11)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
								_player540.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(12).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player545 && _player545.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(12)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
								_player545.containerMenu.broadcastChanges();
							}
						}
					}
					// The clear at 20 empties every board slot regardless of content. The reset
					// block below then places the single NIAN_TOU that starts the next cycle.
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 20)) {
						// Twelve writes then one broadcast. Slot 0 is outside the cleared range,
						// so the recipe item is kept.
						if (entity instanceof Player _player550 && _player550.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							(_menu.getSlots().get(1)).set(ItemStack.EMPTY);
							(_menu.getSlots().get(2)).set(ItemStack.EMPTY);
							(_menu.getSlots().get(3)).set(ItemStack.EMPTY);
							(_menu.getSlots().get(4)).set(ItemStack.EMPTY);
							(_menu.getSlots().get(5)).set(ItemStack.EMPTY);
							(_menu.getSlots().get(6)).set(ItemStack.EMPTY);
							(_menu.getSlots().get(7)).set(ItemStack.EMPTY);
							(_menu.getSlots().get(8)).set(ItemStack.EMPTY);
							(_menu.getSlots().get(9)).set(ItemStack.EMPTY);
							(_menu.getSlots().get(10)).set(ItemStack.EMPTY);
							(_menu.getSlots().get(11)).set(ItemStack.EMPTY);
							(_menu.getSlots().get(12)).set(ItemStack.EMPTY);
							_player550.containerMenu.broadcastChanges();
						}
					}
					// 20-step threshold, tested after the stage checks above, so the clear at 20
					// runs before the new NIAN_TOU is placed and the counter is reset.
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke >= 20)) {
						// Draws a board slot from 1 to 12 inclusive. Slot 0 is outside the range,
						// so the recipe item cannot be overwritten by the new NIAN_TOU.
						if (entity instanceof Player _player400 && _player400.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							(_menu.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12))).set(new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy());
							_player400.containerMenu.broadcastChanges();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.tuisuan_ke = 0;
							// Costs 20 per cycle. Example: 60 niantou gives three full cycles and
							// ends at 0; the gate at 20 then stops the counter.
							_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 20;
							_vars.markSyncDirty();
						}
					}
				}
			} else {
				{
					// Penalty for liupai_xuedao below 100. The matched recipe stack in slot 0 is
					// fetched again through the same fallback.
					ItemStack _ist = (entity instanceof Player _plr ?

							(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(0).getItem() : ItemStack.EMPTY)

							: ItemStack.EMPTY);
					// Sets damage 100 as an absolute value on every call that reaches this branch.
					_ist.setDamageValue(100);
				}
			}
		}
		// Recipe four, keyed on XINDEXUEDAODASHIWEICANWU. It needs liupai_xuedao of at least 500
		// and niantou of at least 40, and runs a 40-step cycle costing 40. Unlike recipes one to
		// three, it tests for the end of the cycle before the stages.
		if (((entity instanceof Player _plr ?

				(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(0).getItem() : ItemStack.EMPTY)

				: ItemStack.EMPTY).getItem() == VeldeniaModItems.XINDEXUEDAODASHIWEICANWU.get() ? 1 : 0) == 1) {
			// Skill gate of 500; below it the else branch damages the slot 0 stack. Example:
			// liupai_xuedao 300 passes the 100 gate of recipes one and three but fails here.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_xuedao >= 500)) {
				// Resource gate of 40, checked on every step and spent only when the cycle closes.
				// Below 40 the counter stays where it is.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= 40)) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Advances the shared counter. The end-of-cycle test and the stage tests
						// below all read the value written here.
						_vars.tuisuan_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke + 1;
						_vars.markSyncDirty();
					}
					// The end-of-cycle test runs right after the increment, before the stages. On
					// the closing call the counter drops to 0, so none of the stages at 10, 15 or
					// 20 match in that same call. Example: 39 becomes 40, a NIAN_TOU is placed,
					// the counter becomes 0, and the stage tests see 0.
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke >= 40)) {
						// Places the NIAN_TOU with the inclusive 1-to-12 draw. This method leaves
						// the board empty from the clear at step 20 until this placement, since
						// steps 21 to 39 change no slots.
						if (entity instanceof Player _player583 && _player583.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							(_menu.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12))).set(new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy());
							_player583.containerMenu.broadcastChanges();
						}
						{
							// Restarts the counter and spends the cost in one write, followed by
							// markSyncDirty.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.tuisuan_ke = 0;
							// Costs 40. Example: niantou 100 gives two cycles (100 to 60 to 20).
							// With 20 left the gate at 40 stops further steps.
							_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 40;
							_vars.markSyncDirty();
						}
					}
					// Stage one at step 10 of the 40-step cycle promotes exact NIAN_TOU stacks on
					// the board to NIAN_TOU_1. It applies to the NIAN_TOU placed when the previous
					// cycle closed.
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 10)) {
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(1).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							// Same replace-and-broadcast pattern as in the 20-step recipes.
							if (entity instanceof Player _player604 && _player604.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(1)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy());
								_player604.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(2).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player609 && _player609.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(2)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy());
								_player609.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(3).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player614 && _player614.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(3)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy());
								_player614.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(4).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player619 && _player619.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(4)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy());
								_player619.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(5).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player624 && _player624.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(5)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy());
								_player624.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(6).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player629 && _player629.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(6)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy());
								_player629.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(7).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player634 && _player634.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(7)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy());
								_player634.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(8).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player639 && _player639.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(8)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy());
								_player639.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(9).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player644 && _player644.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(9)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy());
								_player644.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(10).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player649 && _player649.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(10)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy());
								_player649.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(11).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player654 && _player654.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(11)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy());
								_player654.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(12).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player659 && _player659.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(12)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy());
								_player659.containerMenu.broadcastChanges();
							}
						}
					}
					// Stage two at step 15 promotes NIAN_TOU_1 to NIAN_TOU_2, at the same counter
					// value as in the 20-step recipes.
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 15)) {
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(1).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player668 && _player668.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(1)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
								_player668.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(2).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player673 && _player673.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(2)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
								_player673.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(3).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player678 && _player678.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(3)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
								_player678.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(4).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player683 && _player683.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(4)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
								_player683.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(5).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player688 && _player688.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(5)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
								_player688.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(6).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player693 && _player693.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(6)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
								_player693.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(7).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player698 && _player698.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(7)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
								_player698.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(8).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player703 && _player703.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(8)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
								_player703.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(9).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player708 && _player708.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(9)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
								_player708.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(9).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player713 && _player713.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(9)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
								_player713.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(10).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player718 && _player718.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(10)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
								_player718.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(11).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player723 && _player723.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(11)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
								_player723.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(12).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player728 && _player728.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(12)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
								_player728.containerMenu.broadcastChanges();
							}
						}
					}
					// The clear at step 20 comes halfway through this cycle. Nothing else touches
					// the board until the counter reaches 40, so slots 1 to 12 stay empty, as this
					// method left them, for steps 21 to 39.
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 20)) {
						// Empties the twelve board slots, leaves slot 0, then broadcasts once.
						if (entity instanceof Player _player733 && _player733.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							(_menu.getSlots().get(1)).set(ItemStack.EMPTY);
							(_menu.getSlots().get(2)).set(ItemStack.EMPTY);
							(_menu.getSlots().get(3)).set(ItemStack.EMPTY);
							(_menu.getSlots().get(4)).set(ItemStack.EMPTY);
							(_menu.getSlots().get(5)).set(ItemStack.EMPTY);
							(_menu.getSlots().get(6)).set(ItemStack.EMPTY);
							(_menu.getSlots().get(7)).set(ItemStack.EMPTY);
							(_menu.getSlots().get(8)).set(ItemStack.EMPTY);
							(_menu.getSlots().get(9)).set(ItemStack.EMPTY);
							(_menu.getSlots().get(10)).set(ItemStack.EMPTY);
							(_menu.getSlots().get(11)).set(ItemStack.EMPTY);
							(_menu.getSlots().get(12)).set(ItemStack.EMPTY);
							_player733.containerMenu.broadcastChanges();
						}
					}
				}
			} else {
				{
					// Penalty for liupai_xuedao below 500. The slot 0 stack is read again and,
					// since it matched above, it is the recipe item.
					ItemStack _ist = (entity instanceof Player _plr ?

							(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(0).getItem() : ItemStack.EMPTY)

							: ItemStack.EMPTY);
					// Damage is set to 100 as an absolute value on every such call, so it does not
					// build up.
					_ist.setDamageValue(100);
				}
			}
		}
		// Recipe five, keyed on XINDEXUEDAOZHUNZONGSHIWEICANWU. It needs liupai_xuedao of at least
		// 1000 and niantou of at least 80, and runs an 80-step cycle costing 80. As in recipe
		// four, the end of the cycle is tested before the stages.
		if (((entity instanceof Player _plr ?

				(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(0).getItem() : ItemStack.EMPTY)

				: ItemStack.EMPTY).getItem() == VeldeniaModItems.XINDEXUEDAOZHUNZONGSHIWEICANWU.get() ? 1 : 0) == 1) {
			// Skill gate of 1000; below it the else branch at the end of this block damages the
			// slot 0 stack.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_xuedao >= 1000)) {
				// Resource gate of 80, checked on each step. Spending happens only when the cycle
				// closes.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= 80)) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Advances the shared counter. Steps 21 to 79 of this cycle change nothing
						// on the board.
						_vars.tuisuan_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke + 1;
						_vars.markSyncDirty();
					}
					// The cycle closes when the counter equals exactly 80 after the increment; the
					// other recipes use >= for this test. Example: 79 becomes 80, a NIAN_TOU goes
					// into a random board slot, the counter restarts at 0 and 80 niantou are
					// spent.
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 80)) {
						// The draw from 1 to 12 includes both ends. The board was emptied at step
						// 20 and left alone since, so the new NIAN_TOU is the only board item this
						// method leaves.
						if (entity instanceof Player _player766 && _player766.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							(_menu.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12))).set(new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy());
							_player766.containerMenu.broadcastChanges();
						}
						{
							// Restarts the counter, spends the cost, then calls markSyncDirty, as
							// every variable write in this method does.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.tuisuan_ke = 0;
							// Example: niantou 170 allows two cycles (170 to 90 to 10). At 10 the
							// gate at 80 stops the counter.
							_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 80;
							_vars.markSyncDirty();
						}
					}
					// Stage one at step 10 of the 80-step cycle promotes NIAN_TOU to NIAN_TOU_1.
					// The reset above has already run, so the closing call never sees 10 here.
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 10)) {
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(1).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player787 && _player787.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(1)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy());
								_player787.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(2).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player792 && _player792.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(2)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy());
								_player792.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(3).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player797 && _player797.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(3)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy());
								_player797.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(4).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player802 && _player802.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(4)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy());
								_player802.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(5).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player807 && _player807.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(5)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy());
								_player807.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(6).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player812 && _player812.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(6)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy());
								_player812.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(7).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player817 && _player817.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(7)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy());
								_player817.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(8).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player822 && _player822.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(8)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy());
								_player822.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(9).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player827 && _player827.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(9)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy());
								_player827.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(10).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player832 && _player832.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(10)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy());
								_player832.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(11).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player837 && _player837.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(11)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy());
								_player837.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(12).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player842 && _player842.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(12)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy());
								_player842.containerMenu.broadcastChanges();
							}
						}
					}
					// Stage two at step 15 promotes NIAN_TOU_1 to NIAN_TOU_2, using the same
					// slot-by-slot tests as the other recipes.
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 15)) {
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(1).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player851 && _player851.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(1)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
								_player851.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(2).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player856 && _player856.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(2)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
								_player856.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(3).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player861 && _player861.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(3)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
								_player861.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(4).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player866 && _player866.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(4)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
								_player866.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(5).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player871 && _player871.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(5)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
								_player871.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(6).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player876 && _player876.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(6)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
								_player876.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(7).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player881 && _player881.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(7)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
								_player881.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(8).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player886 && _player886.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(8)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
								_player886.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(9).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player891 && _player891.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(9)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
								_player891.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(9).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player896 && _player896.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(9)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
								_player896.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(10).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player901 && _player901.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(10)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
								_player901.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(11).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player906 && _player906.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(11)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
								_player906.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr ?

								(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(12).getItem() : ItemStack.EMPTY)

								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player911 && _player911.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(12)).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy());
								_player911.containerMenu.broadcastChanges();
							}
						}
					}
					// Board clear at step 20. The next NIAN_TOU arrives only at step 80, so this
					// method leaves the board empty for the remaining 60 steps of the cycle.
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 20)) {
						if (entity instanceof Player _player916 && _player916.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							(_menu.getSlots().get(1)).set(ItemStack.EMPTY);
							(_menu.getSlots().get(2)).set(ItemStack.EMPTY);
							(_menu.getSlots().get(3)).set(ItemStack.EMPTY);
							(_menu.getSlots().get(4)).set(ItemStack.EMPTY);
							(_menu.getSlots().get(5)).set(ItemStack.EMPTY);
							(_menu.getSlots().get(6)).set(ItemStack.EMPTY);
							(_menu.getSlots().get(7)).set(ItemStack.EMPTY);
							(_menu.getSlots().get(8)).set(ItemStack.EMPTY);
							(_menu.getSlots().get(9)).set(ItemStack.EMPTY);
							(_menu.getSlots().get(10)).set(ItemStack.EMPTY);
							(_menu.getSlots().get(11)).set(ItemStack.EMPTY);
							(_menu.getSlots().get(12)).set(ItemStack.EMPTY);
							_player916.containerMenu.broadcastChanges();
						}
					}
				}
			} else {
				{
					// Penalty for liupai_xuedao below 1000. Example: a player at 600 passes recipe
					// four's gate but has the slot 0 stack damaged here on each call.
					ItemStack _ist = (entity instanceof Player _plr ?

							(_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(0).getItem() : ItemStack.EMPTY)

							: ItemStack.EMPTY);
					// Sets the slot 0 stack's damage to 100; repeated calls keep it at 100.
					_ist.setDamageValue(100);
				}
			}
		}
	}
}
