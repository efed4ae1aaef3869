/*
 * Runs one step of a counter-driven cycle for a player whose open menu implements
 * VeldeniaModMenus.MenuAccessor. The item in slot 0 picks a tier, that tier's gates are checked
 * against the player's attached variables, and on success tuisuan_ke goes up by one. At fixed
 * counts the tier rewrites slots 1 to 12: it promotes NIAN_TOU to NIAN_TOU_1, then NIAN_TOU_1 to
 * NIAN_TOU_2, empties the grid, and places one NIAN_TOU in a random grid slot while paying niantou
 * and zeroing the count. The five tier blocks run in turn as separate ifs, and a count left by one
 * tier carries into whichever tier runs next. Slot 0's item is read but never replaced, so every
 * block in one call tests the same item.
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
 * Drives the yandao deduction grid for a player whose open menu implements
 * VeldeniaModMenus.MenuAccessor. The item in slot 0 selects a tier. Each call adds one to the
 * shared counter tuisuan_ke while the tier's niantou cost is available. Fixed counter values then
 * upgrade or clear the NIAN_TOU items in grid slots 1 to 12. Tiers as written: CANPOYEHUO or
 * CAN_PO_HUO_YAO_JIN_JING need liupai_yandao >= 50, cost 20 and reset at 20. XINDEYANDAOPUTONG
 * needs niantou >= 10 with no liupai_yandao check and resets at 10. XINDEYANDAOZHUNDASHI needs >=
 * 100, cost 20 and resets at 20. XINDEYANDAODASHI needs >= 500, cost 40 and resets at 40.
 * XINDEYANDAOZHUNZONGSHI needs >= 1000, cost 80 and resets at 80.
 */
public class YandaoshazhaoProcedure {
	/**
	 * Returns nothing; its result is the set of writes it makes to the player's variables and to
	 * slots 1 to 12 of the open menu. An entity that is not a Player, or a player whose
	 * containerMenu is not a MenuAccessor, leaves everything unchanged, because every slot read
	 * then falls back to ItemStack.EMPTY and no tier matches. When the menu does match, it is
	 * expected to expose slots at indices 0 through 12, which are the only indices read or
	 * written.
	 */
	public static void execute(Entity entity) {
		// A null entity returns here before any getData call, so nothing is read or written.
		if (entity == null)
			return;
		// Tier test for the first block. The ternary yields the slot 0 stack only when the entity
		// is a Player and its open menu is a MenuAccessor; otherwise it yields ItemStack.EMPTY,
		// whose item is air and so equals neither item tested here. Java parses a == b == true as
		// (a == b) == true, which is the same test as the comparison alone. The two halves read
		// slot 0 separately and are joined by ||, so the second read runs only when the first item
		// does not match.
		if ((entity instanceof Player _plr14 && _plr14.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
				? (menuAccessor.getSlots().get(0).getItem())
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.CANPOYEHUO.get() == true
				|| (entity instanceof Player _plr29 && _plr29.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
						? (menuAccessor.getSlots().get(0).getItem())
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.CAN_PO_HUO_YAO_JIN_JING.get() == true) {
			// Rank gate, checked before niantou. When liupai_yandao is below 50, the else branch
			// at the end of this block passes 100 to setDamageValue on the slot 0 stack and does
			// not touch tuisuan_ke, niantou or the grid. That branch is reached only after the
			// tier test matched, which already required a Player with a MenuAccessor menu, so its
			// ternary picks the real slot 0 stack. setDamageValue sets a value rather than adding
			// one, so repeated failing calls do not pile up damage.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yandao >= 50) {
				// Payment gate with no else branch: with niantou below 20 nothing changes for this
				// tier, so the count stays frozen until niantou is 20 or more again. The check
				// runs on every call, but payment happens only on the call that resets the count,
				// so a player must hold at least 20 throughout a cycle. Because the gate equals
				// the amount paid, the subtraction below cannot take niantou under zero: 27
				// passes, becomes 7, and then fails this gate on the next call.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou >= 20) {
					{
						// The variables object is fetched once to be written; the old count is
						// read again through getData on the next line.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// One step per successful call. The stage checks below read the new value
						// in the same call, so the call that moves the count from 9 to 10 is the
						// one that promotes the grid.
						_vars.tuisuan_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke + 1;
						// Every write to the player's variables in this method is followed by
						// markSyncDirty on the same object.
						_vars.markSyncDirty();
					}
					// First stage, reached on the tenth counted call of a cycle. Each grid slot is
					// tested on its own, so every slot holding NIAN_TOU is promoted, and slots
					// holding anything else, or nothing, stay as they are. In a cycle that began
					// with the seed placed at the count of 20, the grid holds a single NIAN_TOU
					// here, so usually just one slot changes.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 10) {
						// The test matches by item type only: the count and data of the existing
						// stack are not compared, so any stack of NIAN_TOU in slot 1 qualifies.
						if ((entity instanceof Player _plr68 && _plr68.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? (menuAccessor.getSlots().get(1).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							// Binds the player again so broadcastChanges can be called; the tier
							// test has already required the same Player and MenuAccessor match.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								// A new NIAN_TOU_1 stack is built for each promoted slot, so no
								// two slots end up sharing one stack instance.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								// Fixes the result at one item: a slot holding 5 NIAN_TOU ends up
								// with a single NIAN_TOU_1, and the other four are not carried
								// over.
								_setstack.setCount(1);
								// set replaces whatever the slot held with the new stack; the old
								// stack is not returned anywhere.
								menuAccessor.getSlots().get(1).set(_setstack);
								// Sends the changed slot to the menu's listeners straight after
								// each single write, so each promotion in this stage is broadcast
								// separately.
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 2 gets the same test and rewrite as slot 1; the twelve checks are
						// independent, so their order does not change which slots are promoted.
						if ((entity instanceof Player _plr93 && _plr93.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? (menuAccessor.getSlots().get(2).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 3; an empty slot reads as air and fails the NIAN_TOU comparison, so
						// empty grid positions stay empty at this stage.
						if ((entity instanceof Player _plr116 && _plr116.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(3).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 4; a NIAN_TOU_1 or NIAN_TOU_2 already here is a different item and
						// is left alone, so a slot moves at most one step per stage.
						if ((entity instanceof Player _plr139 && _plr139.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(4).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 5; items in the grid that are not NIAN_TOU survive this stage but
						// are removed by the clear at the count of 20.
						if ((entity instanceof Player _plr162 && _plr162.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(5).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 6 is read after slots 1 to 5 may have been written, but those
						// writes touch only their own slots, so this read is unaffected by them.
						if ((entity instanceof Player _plr185 && _plr185.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(6).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 7 follows the same read, compare, replace and broadcast sequence as
						// the slots before it.
						if ((entity instanceof Player _plr208 && _plr208.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(7).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 8; the seed is the only NIAN_TOU this tier places, and it lands in
						// a freshly cleared grid, so at most one of these twelve checks matches
						// unless more NIAN_TOU were put into the grid by other means.
						if ((entity instanceof Player _plr231 && _plr231.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(8).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 9; each grid index is a fixed literal in its own block, so adding
						// or moving grid slots means editing every one of these blocks in every
						// tier.
						if ((entity instanceof Player _plr254 && _plr254.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(9).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 10; like every slot here, it is written only when its current item
						// is NIAN_TOU, so an empty grid passes through this stage with no writes
						// and no broadcasts.
						if ((entity instanceof Player _plr277 && _plr277.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(10).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 11; the index range 1 to 12 used by these checks matches the range
						// used by the clear and by the random seed placement.
						if ((entity instanceof Player _plr300 && _plr300.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(11).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Last grid slot, index 12; slot 0 takes part in no stage, so the tier
						// item is never promoted or cleared.
						if ((entity instanceof Player _plr323 && _plr323.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(12).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Second stage, five counted calls after the first. It matches NIAN_TOU_1
					// only, so a slot promoted at 10 becomes NIAN_TOU_2 here, while a NIAN_TOU
					// placed between the counts of 10 and 15 stays NIAN_TOU until the clear. The
					// two stages cannot both fire in one call, since the count holds one value per
					// call.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 15) {
						// Slot 1 is compared with NIAN_TOU_1, the product of the first stage, so a
						// seed reaches NIAN_TOU_2 only after passing through both stages.
						if ((entity instanceof Player _plr361 && _plr361.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(1).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								// As in the first stage, the new stack is a single item, so a
								// stack of several NIAN_TOU_1 is reduced to one NIAN_TOU_2.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(1).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 2; these checks run in slot order and each writes only its own
						// slot.
						if ((entity instanceof Player _plr386 && _plr386.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(2).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 3; NIAN_TOU_2 is the last step, so no check in any stage matches
						// it, and it stays until the clear.
						if ((entity instanceof Player _plr409 && _plr409.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(3).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 4; a plain NIAN_TOU here is not promoted at this stage, since the
						// comparison is against NIAN_TOU_1 only.
						if ((entity instanceof Player _plr432 && _plr432.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(4).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 5; an empty slot compares as air and is skipped.
						if ((entity instanceof Player _plr455 && _plr455.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(5).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 6; each match triggers its own broadcastChanges, so the number of
						// broadcasts equals the number of promoted slots.
						if ((entity instanceof Player _plr478 && _plr478.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(6).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 7 follows the same pattern as slot 1 with only the index changed.
						if ((entity instanceof Player _plr501 && _plr501.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(7).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 8; after this stage, the cycle in this tier only counts until 20,
						// where the whole grid is emptied.
						if ((entity instanceof Player _plr524 && _plr524.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(8).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 9, promoted under the same NIAN_TOU_1 rule as the other grid slots.
						if ((entity instanceof Player _plr547 && _plr547.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(9).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr570 && _plr570.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(9).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 10; no stage reads niantou or liupai_yandao, so grid changes depend
						// only on the count and the items present.
						if ((entity instanceof Player _plr593 && _plr593.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(10).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 11; as with the others, the rewrite reaches the menu's listeners
						// through the broadcastChanges that follows it.
						if ((entity instanceof Player _plr616 && _plr616.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(11).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 12, last of the grid slots promoted at this stage.
						if ((entity instanceof Player _plr639 && _plr639.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(12).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Clear stage, on a count of exactly 20. Every grid slot from 1 to 12 is
					// emptied whatever it holds, including NIAN_TOU_2 and any other items placed
					// there; slot 0 is kept.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 20) {
						// One type check covers all twelve writes; the grid is emptied as a whole,
						// with no per-slot item test.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
							// ItemStack.EMPTY is written rather than a new stack, so the slot
							// reads as empty afterwards.
							menuAccessor.getSlots().get(1).set(ItemStack.EMPTY);
							menuAccessor.getSlots().get(2).set(ItemStack.EMPTY);
							menuAccessor.getSlots().get(3).set(ItemStack.EMPTY);
							menuAccessor.getSlots().get(4).set(ItemStack.EMPTY);
							menuAccessor.getSlots().get(5).set(ItemStack.EMPTY);
							menuAccessor.getSlots().get(6).set(ItemStack.EMPTY);
							menuAccessor.getSlots().get(7).set(ItemStack.EMPTY);
							menuAccessor.getSlots().get(8).set(ItemStack.EMPTY);
							menuAccessor.getSlots().get(9).set(ItemStack.EMPTY);
							menuAccessor.getSlots().get(10).set(ItemStack.EMPTY);
							menuAccessor.getSlots().get(11).set(ItemStack.EMPTY);
							// Last grid slot; slot 0, holding the tier item, is not in this list,
							// so the tier item survives the clear.
							menuAccessor.getSlots().get(12).set(ItemStack.EMPTY);
							// A single broadcastChanges after all twelve writes sends the emptied
							// grid together.
							_player.containerMenu.broadcastChanges();
						}
					}
					// At 20 this tier places its seed item in the grid and pays the cost, then
					// restarts the count. It runs after the stage checks above, so on that call
					// the grid is cleared first and the seed lands in an emptied grid.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke >= 20) {
						// A count carried in above 20 from another tier takes a different path:
						// for example, 25 left by the XINDEYANDAODASHI block becomes 26 here, the
						// clear at exactly 20 is skipped, and this step still fires, so the seed
						// replaces whatever is in the chosen slot.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
							// NIAN_TOU is the base item that the stages at 10 and 15 promote
							// during the next cycle.
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy();
							// The seed is one item, like every stack this method places.
							_setstack.setCount(1);
							// Mth.nextInt with bounds 1 and 12 is inclusive at both ends, so the
							// target is always one of the twelve grid slots and never slot 0.
							// The clear at 20 has just emptied the grid, so nothing is replaced.
							// A new RandomSource is created on every call rather than kept
							// between calls.
							menuAccessor.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set(_setstack);
							// The seeded slot is broadcast before the variables are reset below.
							_player.containerMenu.broadcastChanges();
						}
						{
							// Payment and reset share this block, so both happen on the same call
							// as the seed placement.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Zeroing the count starts a new cycle; the next successful call makes
							// it 1, and the seed placed above is promoted when the count reaches
							// 10.
							_vars.tuisuan_ke = 0;
							// Subtracts the 20 that the payment gate checked. Over a full cycle of
							// 20 counted calls the player pays 20 niantou, one per call on
							// average, taken in one lump here. Example: niantou 33 pays and
							// becomes 13, which fails the gate, so counting stops until niantou is
							// raised to 20 or more.
							_vars.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 20;
							_vars.markSyncDirty();
						}
					}
				}
			} else {
				(entity instanceof Player _plr687 && _plr687.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? (menuAccessor.getSlots().get(0).getItem()) : ItemStack.EMPTY)
						.setDamageValue(100);
			}
		}
		// Second tier block, tested after the first on the same slot 0 item. It has no
		// liupai_yandao gate, so it also has no damage branch.
		if ((entity instanceof Player _plr690 && _plr690.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
				? (menuAccessor.getSlots().get(0).getItem())
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.XINDEYANDAOPUTONG.get() == true) {
			// Sole gate for this tier: niantou of at least 10. Below that, nothing changes for
			// this tier and the count stays where it is.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou >= 10) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// One step per call; the checks below read the new value.
					_vars.tuisuan_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke + 1;
					_vars.markSyncDirty();
				}
				// On a count of 10 this stage promotes NIAN_TOU to NIAN_TOU_1, and then the step
				// at 10 or more further down places a seed and resets in the same call. No clear
				// comes before that seed on a normal cycle, so it may land on a slot just promoted
				// here and replace its NIAN_TOU_1.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 10) {
					// Slot 1 uses the same type-only test as the other tiers; stack size is
					// ignored.
					if ((entity instanceof Player _plr764 && _plr764.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? (menuAccessor.getSlots().get(1).getItem())
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							menuAccessor.getSlots().get(1).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slot 2; a match here is broadcast at once, and the seed step at the end of
					// this call may still overwrite it.
					if ((entity instanceof Player _plr789 && _plr789.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? (menuAccessor.getSlots().get(2).getItem())
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							menuAccessor.getSlots().get(2).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slot 3; an empty slot reads as air and is passed over.
					if ((entity instanceof Player _plr812 && _plr812.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? (menuAccessor.getSlots().get(3).getItem())
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							menuAccessor.getSlots().get(3).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slot 4; any stack of NIAN_TOU, whatever its size, becomes a single
					// NIAN_TOU_1.
					if ((entity instanceof Player _plr835 && _plr835.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? (menuAccessor.getSlots().get(4).getItem())
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							menuAccessor.getSlots().get(4).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slot 5; items other than NIAN_TOU are kept, and on a normal cycle of this
					// tier no clear removes them.
					if ((entity instanceof Player _plr858 && _plr858.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? (menuAccessor.getSlots().get(5).getItem())
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							menuAccessor.getSlots().get(5).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slot 6; because the checks at 15 and 20 are not reached on a normal cycle
					// here, NIAN_TOU_1 made by this stage is not promoted further. Over successive
					// cycles the grid fills with NIAN_TOU_1, one more per cycle, unless a seed
					// lands on an occupied slot.
					if ((entity instanceof Player _plr881 && _plr881.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? (menuAccessor.getSlots().get(6).getItem())
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							menuAccessor.getSlots().get(6).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slot 7; the order of promotions in this stage does not affect the seed
					// placement below, which happens after all twelve checks.
					if ((entity instanceof Player _plr904 && _plr904.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? (menuAccessor.getSlots().get(7).getItem())
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							menuAccessor.getSlots().get(7).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slot 8; on a normal cycle the only NIAN_TOU present is the previous cycle's
					// seed, so at most one slot matches unless more NIAN_TOU were put in.
					if ((entity instanceof Player _plr927 && _plr927.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? (menuAccessor.getSlots().get(8).getItem())
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							menuAccessor.getSlots().get(8).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slot 9 uses the same test, and its index is a literal, as in every block of
					// this method.
					if ((entity instanceof Player _plr950 && _plr950.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? (menuAccessor.getSlots().get(9).getItem())
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							menuAccessor.getSlots().get(9).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slot 10; a matching slot is broadcast immediately and may then be rewritten
					// again by the seed step in the same call.
					if ((entity instanceof Player _plr973 && _plr973.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? (menuAccessor.getSlots().get(10).getItem())
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							menuAccessor.getSlots().get(10).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slot 11; a NIAN_TOU_1 already present from an earlier cycle is not matched
					// and stays.
					if ((entity instanceof Player _plr996 && _plr996.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? (menuAccessor.getSlots().get(11).getItem())
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							menuAccessor.getSlots().get(11).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slot 12, the last promotion before the checks at 15 and 20 and the seed
					// step.
					if ((entity instanceof Player _plr1019 && _plr1019.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? (menuAccessor.getSlots().get(12).getItem())
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							menuAccessor.getSlots().get(12).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// With this tier alone the count returns to 0 at 10, so the checks for 15 and 20
				// match only when the count arrived above 10 from another tier. Example: 14 left
				// by the first tier becomes 15 here, this stage promotes NIAN_TOU_1 slots, and the
				// step at 10 or more then seeds and resets.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 15) {
					// Slot 1; this stage runs in this tier only after a carried count of 14, so
					// these promotions are uncommon here.
					if ((entity instanceof Player _plr1042 && _plr1042.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
							? (menuAccessor.getSlots().get(1).getItem())
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							menuAccessor.getSlots().get(1).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slot 2; NIAN_TOU_1 left by earlier cycles of this tier is promoted along
					// with any other NIAN_TOU_1.
					if ((entity instanceof Player _plr1065 && _plr1065.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
							? (menuAccessor.getSlots().get(2).getItem())
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							menuAccessor.getSlots().get(2).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slot 3; NIAN_TOU is not matched here, only NIAN_TOU_1.
					if ((entity instanceof Player _plr1088 && _plr1088.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
							? (menuAccessor.getSlots().get(3).getItem())
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							menuAccessor.getSlots().get(3).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slot 4; a promoted slot may still be overwritten by the seed step later in
					// this call.
					if ((entity instanceof Player _plr1111 && _plr1111.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
							? (menuAccessor.getSlots().get(4).getItem())
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							menuAccessor.getSlots().get(4).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slot 5; a stack of several NIAN_TOU_1 becomes one NIAN_TOU_2.
					if ((entity instanceof Player _plr1134 && _plr1134.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
							? (menuAccessor.getSlots().get(5).getItem())
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							menuAccessor.getSlots().get(5).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slot 6; an empty or unrelated slot is left unchanged.
					if ((entity instanceof Player _plr1157 && _plr1157.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
							? (menuAccessor.getSlots().get(6).getItem())
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							menuAccessor.getSlots().get(6).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slot 7; every match is broadcast on its own.
					if ((entity instanceof Player _plr1180 && _plr1180.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
							? (menuAccessor.getSlots().get(7).getItem())
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							menuAccessor.getSlots().get(7).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slot 8 uses the same test and rewrite as the other grid slots of this stage.
					if ((entity instanceof Player _plr1203 && _plr1203.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
							? (menuAccessor.getSlots().get(8).getItem())
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							menuAccessor.getSlots().get(8).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slot 9, checked with the same NIAN_TOU_1 test.
					if ((entity instanceof Player _plr1226 && _plr1226.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
							? (menuAccessor.getSlots().get(9).getItem())
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							menuAccessor.getSlots().get(9).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr1249 && _plr1249.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
							? (menuAccessor.getSlots().get(9).getItem())
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							menuAccessor.getSlots().get(9).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slot 10; the stage itself neither reads nor pays niantou.
					if ((entity instanceof Player _plr1272 && _plr1272.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
							? (menuAccessor.getSlots().get(10).getItem())
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							menuAccessor.getSlots().get(10).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slot 11; a NIAN_TOU_2 already here is matched by no check and stays.
					if ((entity instanceof Player _plr1295 && _plr1295.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
							? (menuAccessor.getSlots().get(11).getItem())
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							menuAccessor.getSlots().get(11).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slot 12, the last of this stage's checks.
					if ((entity instanceof Player _plr1318 && _plr1318.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
							? (menuAccessor.getSlots().get(12).getItem())
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							menuAccessor.getSlots().get(12).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// The clear also needs a carried count: 19 left by the first or third tier becomes
				// 20, the grid is emptied, and the seed step below then puts a NIAN_TOU into the
				// emptied grid and resets.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 20) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
						menuAccessor.getSlots().get(1).set(ItemStack.EMPTY);
						menuAccessor.getSlots().get(2).set(ItemStack.EMPTY);
						menuAccessor.getSlots().get(3).set(ItemStack.EMPTY);
						menuAccessor.getSlots().get(4).set(ItemStack.EMPTY);
						menuAccessor.getSlots().get(5).set(ItemStack.EMPTY);
						menuAccessor.getSlots().get(6).set(ItemStack.EMPTY);
						menuAccessor.getSlots().get(7).set(ItemStack.EMPTY);
						menuAccessor.getSlots().get(8).set(ItemStack.EMPTY);
						menuAccessor.getSlots().get(9).set(ItemStack.EMPTY);
						menuAccessor.getSlots().get(10).set(ItemStack.EMPTY);
						menuAccessor.getSlots().get(11).set(ItemStack.EMPTY);
						menuAccessor.getSlots().get(12).set(ItemStack.EMPTY);
						// One broadcast for the whole cleared grid; the seed step then fills one
						// slot of it.
						_player.containerMenu.broadcastChanges();
					}
				}
				// Seed and payment fire at any count of 10 or more, not only at exactly 10, so a
				// larger carried count, such as 30 left by the fourth tier, is also wrapped back
				// to 0 here on the next call.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke >= 10) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy();
						_setstack.setCount(1);
						// Any item in the chosen grid slot is overwritten, including a NIAN_TOU_1
						// promoted earlier in this same call.
						menuAccessor.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// The count restarts, so in this tier every tenth counted call promotes,
						// seeds and pays.
						_vars.tuisuan_ke = 0;
						// Pays the 10 that the gate checked. Example: niantou 25 gives two full
						// cycles, 25 to 15 to 5, after which the gate at 10 fails and counting
						// stops.
						_vars.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 10;
						_vars.markSyncDirty();
					}
				}
			}
		}
		// Third tier block, with the same stage counts and order as the first but a liupai_yandao
		// gate of 100.
		if ((entity instanceof Player _plr1401 && _plr1401.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
				? (menuAccessor.getSlots().get(0).getItem())
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.XINDEYANDAOZHUNDASHI.get() == true) {
			// Below 100, the else branch at the end of this block passes 100 to setDamageValue on
			// the slot 0 stack, and the count does not advance.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yandao >= 100) {
				// Same payment gate as the first tier: at least 20 niantou, checked on each call
				// and paid only when the count wraps.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou >= 20) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// The shared count moves up one. A count left below 10 by another tier
						// continues from where it was: 7 here becomes 8, and the first stage fires
						// two calls later.
						_vars.tuisuan_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke + 1;
						_vars.markSyncDirty();
					}
					// First stage at 10: each grid slot holding NIAN_TOU becomes a single
					// NIAN_TOU_1.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 10) {
						// Slot 1; the menu is matched again for every slot read, so each read
						// falls back to air on its own if the menu is not a MenuAccessor.
						if ((entity instanceof Player _plr1443 && _plr1443.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? (menuAccessor.getSlots().get(1).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(1).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 2 is independent of slot 1; one slot's result never affects another
						// slot's test.
						if ((entity instanceof Player _plr1468 && _plr1468.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? (menuAccessor.getSlots().get(2).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 3; since this tier clears the grid before seeding, the only
						// NIAN_TOU here on a normal cycle is the previous cycle's seed.
						if ((entity instanceof Player _plr1491 && _plr1491.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? (menuAccessor.getSlots().get(3).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 4; slots are handled in index order, each with its own broadcast.
						if ((entity instanceof Player _plr1514 && _plr1514.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? (menuAccessor.getSlots().get(4).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 5; items that are not NIAN_TOU are left for the clear at 20.
						if ((entity instanceof Player _plr1537 && _plr1537.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? (menuAccessor.getSlots().get(5).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 6; an empty slot fails the test and is not written.
						if ((entity instanceof Player _plr1560 && _plr1560.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? (menuAccessor.getSlots().get(6).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 7; the rewrite is followed at once by its own broadcast.
						if ((entity instanceof Player _plr1583 && _plr1583.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? (menuAccessor.getSlots().get(7).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 8; as elsewhere, a stack count above one is reduced to one on
						// promotion.
						if ((entity instanceof Player _plr1606 && _plr1606.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? (menuAccessor.getSlots().get(8).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 9; the same fixed index appears in the read and in the write.
						if ((entity instanceof Player _plr1629 && _plr1629.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? (menuAccessor.getSlots().get(9).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 10; the test compares the item only.
						if ((entity instanceof Player _plr1652 && _plr1652.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? (menuAccessor.getSlots().get(10).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 11; a NIAN_TOU_1 that was already promoted is not matched here.
						if ((entity instanceof Player _plr1675 && _plr1675.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? (menuAccessor.getSlots().get(11).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 12 closes the first stage for this tier.
						if ((entity instanceof Player _plr1698 && _plr1698.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? (menuAccessor.getSlots().get(12).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Second stage at 15, promoting NIAN_TOU_1 to NIAN_TOU_2 in each grid slot.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 15) {
						// Slot 1; the test ignores stack size and data and matches any NIAN_TOU_1
						// stack.
						if ((entity instanceof Player _plr1721 && _plr1721.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(1).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(1).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 2; only NIAN_TOU_1 is promoted at this stage.
						if ((entity instanceof Player _plr1744 && _plr1744.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(2).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 3; a NIAN_TOU placed after the count of 10 is not matched here and
						// is removed by the clear.
						if ((entity instanceof Player _plr1767 && _plr1767.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(3).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 4; NIAN_TOU_2 is matched by no stage and stays until the clear five
						// calls later.
						if ((entity instanceof Player _plr1790 && _plr1790.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(4).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 5; a larger stack is reduced to one item by the rewrite.
						if ((entity instanceof Player _plr1813 && _plr1813.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(5).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 6; each match broadcasts separately.
						if ((entity instanceof Player _plr1836 && _plr1836.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(6).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 7; empty slots are skipped.
						if ((entity instanceof Player _plr1859 && _plr1859.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(7).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 8 follows the pattern of slot 1.
						if ((entity instanceof Player _plr1882 && _plr1882.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(8).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 9, with the same NIAN_TOU_1 test.
						if ((entity instanceof Player _plr1905 && _plr1905.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(9).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr1928 && _plr1928.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(9).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 10; the grid as it stands after this stage is what the clear at 20
						// removes.
						if ((entity instanceof Player _plr1951 && _plr1951.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(10).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 11; no gate is checked again inside a stage.
						if ((entity instanceof Player _plr1974 && _plr1974.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(11).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 12, the last promotion of this tier's cycle.
						if ((entity instanceof Player _plr1997 && _plr1997.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(12).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Empties the grid only on a count of exactly 20; a count carried in above 20
					// from another tier skips this and goes straight to the seed step.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 20) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
							menuAccessor.getSlots().get(1).set(ItemStack.EMPTY);
							menuAccessor.getSlots().get(2).set(ItemStack.EMPTY);
							menuAccessor.getSlots().get(3).set(ItemStack.EMPTY);
							menuAccessor.getSlots().get(4).set(ItemStack.EMPTY);
							menuAccessor.getSlots().get(5).set(ItemStack.EMPTY);
							menuAccessor.getSlots().get(6).set(ItemStack.EMPTY);
							menuAccessor.getSlots().get(7).set(ItemStack.EMPTY);
							menuAccessor.getSlots().get(8).set(ItemStack.EMPTY);
							menuAccessor.getSlots().get(9).set(ItemStack.EMPTY);
							menuAccessor.getSlots().get(10).set(ItemStack.EMPTY);
							menuAccessor.getSlots().get(11).set(ItemStack.EMPTY);
							// Last of the twelve writes; slot 0 is not touched.
							menuAccessor.getSlots().get(12).set(ItemStack.EMPTY);
							// A single broadcast follows the whole clear.
							_player.containerMenu.broadcastChanges();
						}
					}
					// At 20 this tier places one seed at random, pays 20 niantou and restarts the
					// count within the same call, after the clear above has emptied the grid.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke >= 20) {
						// After a skipped clear, as with a carried count of 21 or more, the seed
						// replaces whatever is in the chosen slot instead of landing in an empty
						// one.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy();
							_setstack.setCount(1);
							// Slot 0 is outside the range drawn from, so the tier item cannot be
							// replaced by a seed.
							menuAccessor.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						{
							// Count and niantou are both written through the same object, followed
							// by one markSyncDirty.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.tuisuan_ke = 0;
							// Example: liupai_yandao 150 and niantou 60 allow three full cycles of
							// 20 calls, 60 to 40 to 20 to 0, after which the gate at 20 fails.
							_vars.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 20;
							_vars.markSyncDirty();
						}
					}
				}
			} else {
				(entity instanceof Player _plr2015 && _plr2015.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? (menuAccessor.getSlots().get(0).getItem()) : ItemStack.EMPTY)
						.setDamageValue(100);
			}
		}
		// Fourth tier block. Its cycle is 40 counted calls long, and unlike the first and third
		// tiers, the seed step comes before the stage checks instead of after them.
		if ((entity instanceof Player _plr2018 && _plr2018.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
				? (menuAccessor.getSlots().get(0).getItem())
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.XINDEYANDAODASHI.get() == true) {
			// With liupai_yandao below 500, the else branch at the end of this block passes 100 to
			// setDamageValue on the slot 0 stack without counting.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yandao >= 500) {
				// At least 40 niantou is needed on every call, matching the amount taken when the
				// count wraps.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou >= 40) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// The count advances before the seed step, so the call that moves it from
						// 39 to 40 is the one that seeds and pays.
						_vars.tuisuan_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke + 1;
						_vars.markSyncDirty();
					}
					// Seed step first: at 40 or more it puts a NIAN_TOU in a random slot and
					// zeroes the count, so the stage checks that follow read 0 and do nothing on
					// that call. The grid is not cleared on this call; it was last emptied at the
					// count of 20, so the seed normally finds an empty slot. A count carried in
					// from the fifth tier, such as 45, becomes 46 and also wraps here.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke >= 40) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy();
							_setstack.setCount(1);
							// The seed can land only in slots 1 to 12. Anything placed in the grid
							// since the clear at 20 may be replaced.
							menuAccessor.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Zeroing happens before the stage checks run, which keeps this call
							// from also matching 10, 15 or 20.
							_vars.tuisuan_ke = 0;
							// Pays 40 for a full cycle of 40 calls. Example: niantou 100 allows
							// two cycles, 100 to 60 to 20, after which 20 is under the gate of 40
							// and counting stops.
							_vars.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 40;
							_vars.markSyncDirty();
						}
					}
					// First stage at 10, the same promotion as in the other tiers.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 10) {
						// Slot 1 tested for NIAN_TOU; on a normal cycle, the seed placed at 40 in
						// the previous cycle is what this stage finds.
						if ((entity instanceof Player _plr2110 && _plr2110.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? (menuAccessor.getSlots().get(1).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(1).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 2; a match becomes a single NIAN_TOU_1.
						if ((entity instanceof Player _plr2135 && _plr2135.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? (menuAccessor.getSlots().get(2).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 3; empty slots are skipped.
						if ((entity instanceof Player _plr2158 && _plr2158.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? (menuAccessor.getSlots().get(3).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 4; NIAN_TOU_1 and NIAN_TOU_2 are not matched by this stage.
						if ((entity instanceof Player _plr2181 && _plr2181.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? (menuAccessor.getSlots().get(4).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 5; other items are left for the clear at 20.
						if ((entity instanceof Player _plr2204 && _plr2204.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? (menuAccessor.getSlots().get(5).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 6; its read is not affected by the writes to earlier slots.
						if ((entity instanceof Player _plr2227 && _plr2227.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? (menuAccessor.getSlots().get(6).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 7; stack size is ignored by the test and set to one by the rewrite.
						if ((entity instanceof Player _plr2250 && _plr2250.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? (menuAccessor.getSlots().get(7).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 8; each match is written and broadcast individually.
						if ((entity instanceof Player _plr2273 && _plr2273.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? (menuAccessor.getSlots().get(8).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 9 follows the same pattern with its own literal index.
						if ((entity instanceof Player _plr2296 && _plr2296.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? (menuAccessor.getSlots().get(9).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 10; this stage does not depend on niantou or liupai_yandao beyond
						// the gates already passed.
						if ((entity instanceof Player _plr2319 && _plr2319.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? (menuAccessor.getSlots().get(10).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 11; a slot changes at most one step in this call.
						if ((entity instanceof Player _plr2342 && _plr2342.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? (menuAccessor.getSlots().get(11).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 12, the last check of the first stage in this tier.
						if ((entity instanceof Player _plr2365 && _plr2365.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? (menuAccessor.getSlots().get(12).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Second stage at 15; after it, counts 16 to 19 change nothing but the count.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 15) {
						// Slot 1; only NIAN_TOU_1 is promoted to NIAN_TOU_2 here.
						if ((entity instanceof Player _plr2388 && _plr2388.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(1).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(1).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 2; a NIAN_TOU that has not yet been promoted stays as it is at this
						// stage.
						if ((entity instanceof Player _plr2411 && _plr2411.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(2).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 3; NIAN_TOU_2 already here is matched by no check.
						if ((entity instanceof Player _plr2434 && _plr2434.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(3).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 4; a larger NIAN_TOU_1 stack becomes one NIAN_TOU_2.
						if ((entity instanceof Player _plr2457 && _plr2457.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(4).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 5; empty slots produce no write and no broadcast.
						if ((entity instanceof Player _plr2480 && _plr2480.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(5).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 6 uses the same test as the other grid slots.
						if ((entity instanceof Player _plr2503 && _plr2503.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(6).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 7; each match is broadcast at once.
						if ((entity instanceof Player _plr2526 && _plr2526.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(7).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 8; what this stage produces is removed five calls later by the
						// clear.
						if ((entity instanceof Player _plr2549 && _plr2549.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(8).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 9, with the same NIAN_TOU_1 test.
						if ((entity instanceof Player _plr2572 && _plr2572.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(9).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr2595 && _plr2595.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(9).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 10; no payment is made by the stages.
						if ((entity instanceof Player _plr2618 && _plr2618.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(10).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 11; the check reads the slot as it is after the earlier slots were
						// handled.
						if ((entity instanceof Player _plr2641 && _plr2641.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(11).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 12 ends the second stage in this tier.
						if ((entity instanceof Player _plr2664 && _plr2664.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(12).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Clear at exactly 20. From here until 40 the calls only count, so the grid
					// stays empty for counts 21 to 39 unless it is filled by other means, and the
					// seed at 40 arrives in that emptied grid.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 20) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
							menuAccessor.getSlots().get(1).set(ItemStack.EMPTY);
							menuAccessor.getSlots().get(2).set(ItemStack.EMPTY);
							menuAccessor.getSlots().get(3).set(ItemStack.EMPTY);
							menuAccessor.getSlots().get(4).set(ItemStack.EMPTY);
							menuAccessor.getSlots().get(5).set(ItemStack.EMPTY);
							menuAccessor.getSlots().get(6).set(ItemStack.EMPTY);
							menuAccessor.getSlots().get(7).set(ItemStack.EMPTY);
							menuAccessor.getSlots().get(8).set(ItemStack.EMPTY);
							menuAccessor.getSlots().get(9).set(ItemStack.EMPTY);
							menuAccessor.getSlots().get(10).set(ItemStack.EMPTY);
							menuAccessor.getSlots().get(11).set(ItemStack.EMPTY);
							menuAccessor.getSlots().get(12).set(ItemStack.EMPTY);
							// One broadcast after the twelve writes sends the cleared grid.
							_player.containerMenu.broadcastChanges();
						}
					}
				}
			} else {
				(entity instanceof Player _plr2758 && _plr2758.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? (menuAccessor.getSlots().get(0).getItem()) : ItemStack.EMPTY)
						.setDamageValue(100);
			}
		}
		// Fifth tier block, with an 80-call cycle. As in the fourth tier, the seed step runs
		// before the stage checks, but it tests for exactly 80 rather than 80 or more.
		if ((entity instanceof Player _plr2761 && _plr2761.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
				? (menuAccessor.getSlots().get(0).getItem())
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.XINDEYANDAOZHUNZONGSHI.get() == true) {
			// Below 1000 liupai_yandao, the else branch at the end of this block passes 100 to
			// setDamageValue on the slot 0 stack, and the count stays where it is.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yandao >= 1000) {
				// At least 80 niantou is needed on every call, the same amount that is paid when
				// the count reaches 80.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou >= 80) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// The count advances by one and is compared with 80 first.
						_vars.tuisuan_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke + 1;
						_vars.markSyncDirty();
					}
					// Exact match at 80. This method only adds one to the count or sets it to 0,
					// and every tier resets before the count passes 79, so from any count this
					// method leaves, the value reaches 80 exactly instead of skipping past it. On
					// this call the count is zeroed, so the stage checks below read 0 and do
					// nothing.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 80) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy();
							_setstack.setCount(1);
							// The grid was last emptied at the count of 20, sixty calls earlier,
							// so the seed normally lands in an empty slot; anything put into the
							// chosen slot since then is replaced.
							menuAccessor.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Zeroing before the stage checks keeps this call from also matching
							// 10, 15 or 20.
							_vars.tuisuan_ke = 0;
							// Pays 80 for a full cycle. Example: niantou 170 pays twice, 170 to 90
							// to 10, and the gate of 80 then stops counting.
							_vars.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 80;
							_vars.markSyncDirty();
						}
					}
					// First stage at 10, with the same grid rules as every other tier.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 10) {
						// Slot 1; on a normal cycle, the NIAN_TOU seeded at 80 is what this stage
						// promotes.
						if ((entity instanceof Player _plr2852 && _plr2852.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? (menuAccessor.getSlots().get(1).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(1).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 2; a match becomes one NIAN_TOU_1 whatever its stack size.
						if ((entity instanceof Player _plr2877 && _plr2877.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? (menuAccessor.getSlots().get(2).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 3; empty slots stay empty.
						if ((entity instanceof Player _plr2900 && _plr2900.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? (menuAccessor.getSlots().get(3).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 4; items that are not NIAN_TOU are not changed by this stage.
						if ((entity instanceof Player _plr2923 && _plr2923.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? (menuAccessor.getSlots().get(4).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 5; each match is broadcast on its own.
						if ((entity instanceof Player _plr2946 && _plr2946.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? (menuAccessor.getSlots().get(5).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 6 is tested independently of its neighbours.
						if ((entity instanceof Player _plr2969 && _plr2969.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? (menuAccessor.getSlots().get(6).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 7 follows the same read, compare and replace sequence.
						if ((entity instanceof Player _plr2992 && _plr2992.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? (menuAccessor.getSlots().get(7).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 8; a NIAN_TOU_1 already present is not matched.
						if ((entity instanceof Player _plr3015 && _plr3015.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? (menuAccessor.getSlots().get(8).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 9 has its own literal index, as in every block.
						if ((entity instanceof Player _plr3038 && _plr3038.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? (menuAccessor.getSlots().get(9).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 10; the test compares only the item type.
						if ((entity instanceof Player _plr3061 && _plr3061.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? (menuAccessor.getSlots().get(10).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 11; the stage reads no player variables beyond the count.
						if ((entity instanceof Player _plr3084 && _plr3084.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? (menuAccessor.getSlots().get(11).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 12 closes the first stage of this tier.
						if ((entity instanceof Player _plr3107 && _plr3107.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? (menuAccessor.getSlots().get(12).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Second stage at 15, promoting NIAN_TOU_1 to NIAN_TOU_2.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 15) {
						// Slot 1; only NIAN_TOU_1 is matched at this stage.
						if ((entity instanceof Player _plr3130 && _plr3130.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(1).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(1).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 2; a NIAN_TOU placed after the count of 10 stays unpromoted and is
						// removed at 20.
						if ((entity instanceof Player _plr3153 && _plr3153.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(2).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 3; NIAN_TOU_2 is never matched by a stage.
						if ((entity instanceof Player _plr3176 && _plr3176.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(3).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 4; several NIAN_TOU_1 in one stack become a single NIAN_TOU_2.
						if ((entity instanceof Player _plr3199 && _plr3199.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(4).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 5; empty slots are passed over.
						if ((entity instanceof Player _plr3222 && _plr3222.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(5).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 6; every match gets its own broadcast.
						if ((entity instanceof Player _plr3245 && _plr3245.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(6).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 7 uses the same test as slot 1.
						if ((entity instanceof Player _plr3268 && _plr3268.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(7).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 8; results of this stage last only until the clear at 20.
						if ((entity instanceof Player _plr3291 && _plr3291.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(8).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 9, with the same NIAN_TOU_1 test.
						if ((entity instanceof Player _plr3314 && _plr3314.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(9).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr3337 && _plr3337.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(9).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 10; no niantou is read or paid here.
						if ((entity instanceof Player _plr3360 && _plr3360.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(10).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 11; the read is not affected by the writes to earlier slots.
						if ((entity instanceof Player _plr3383 && _plr3383.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(11).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 12, the last promotion before the clear.
						if ((entity instanceof Player _plr3406 && _plr3406.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
								? (menuAccessor.getSlots().get(12).getItem())
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								menuAccessor.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Clear at exactly 20; counts 21 to 79 then change nothing but the count, so
					// the grid stays empty for sixty calls before the seed.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 20) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
							menuAccessor.getSlots().get(1).set(ItemStack.EMPTY);
							menuAccessor.getSlots().get(2).set(ItemStack.EMPTY);
							menuAccessor.getSlots().get(3).set(ItemStack.EMPTY);
							menuAccessor.getSlots().get(4).set(ItemStack.EMPTY);
							menuAccessor.getSlots().get(5).set(ItemStack.EMPTY);
							menuAccessor.getSlots().get(6).set(ItemStack.EMPTY);
							menuAccessor.getSlots().get(7).set(ItemStack.EMPTY);
							menuAccessor.getSlots().get(8).set(ItemStack.EMPTY);
							menuAccessor.getSlots().get(9).set(ItemStack.EMPTY);
							menuAccessor.getSlots().get(10).set(ItemStack.EMPTY);
							menuAccessor.getSlots().get(11).set(ItemStack.EMPTY);
							menuAccessor.getSlots().get(12).set(ItemStack.EMPTY);
							// A single broadcast sends the cleared grid.
							_player.containerMenu.broadcastChanges();
						}
					}
				}
			} else {
				(entity instanceof Player _plr3515 && _plr3515.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? (menuAccessor.getSlots().get(0).getItem()) : ItemStack.EMPTY)
						.setDamageValue(100);
			}
		}
	}
}
