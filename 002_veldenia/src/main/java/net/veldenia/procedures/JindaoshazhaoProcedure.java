/*
 * Advances a per-player counter, tuisuan_ke, whenever a player with a MenuAccessor menu open
 * triggers execute, and rewrites slots 1 to 12 of that menu as the counter reaches set values. The
 * item in slot 0 picks one of six tier blocks, each with its own liupai_jindao and niantou
 * minimums, payout count and niantou cost. Inside a block the counter rises first; then checks at
 * 10, 15 and 20 upgrade NIAN_TOU to NIAN_TOU_1, upgrade NIAN_TOU_1 to NIAN_TOU_2, and empty the
 * slots, while a payout check places a fresh NIAN_TOU, zeroes the counter and deducts niantou. The
 * counter and niantou live in PLAYER_VARIABLES and are shared by every tier.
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
 * Holds no fields and no instance state. Everything the procedure reads or writes lives either in
 * the player's PLAYER_VARIABLES data or in the slots of the menu the player has open, so separate
 * calls only affect each other through those two places. Its single member is the static execute
 * method, and each call to it runs to completion without keeping anything between calls beyond
 * what it has written into those two stores.
 */
public class JindaoshazhaoProcedure {
	// The item in slot 0 picks the tier; each call advances the deduction counter, which places a thought in a random slot 1-12 and upgrades thoughts at set counts
	public static void execute(Entity entity) {
		// A null entity leaves every counter and slot untouched. A non-null entity that is not a
		// Player, or a player whose open menu is not a MenuAccessor, still passes this point. It
		// then reads ItemStack.EMPTY for slot 0 in every tier test below, and that stack's item
		// equals none of the six tier items, so it falls through every block without any change.
		if (entity == null)
			return;
		// First tier, chosen when slot 0 holds CAN_PO_HUO_YAO_JIN_JING. The conditional expression
		// yields the slot-0 stack only when the entity is a Player whose containerMenu is a
		// MenuAccessor, and ItemStack.EMPTY otherwise. The ternary to 1 or 0 and the comparison
		// with 1 together reduce to an identity test between the stack's item and the registered
		// item. The pattern variables _plr0 and _appropriateSlotsPl exist only inside this
		// expression, which is why each later slot access repeats the same instanceof tests.
		if ((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.CAN_PO_HUO_YAO_JIN_JING.get() ? 1 : 0)) == 1) {
			// Requires liupai_jindao of at least 50. A player below that takes the else branch at
			// the end of this block, which changes only the tier item. Passing this test is not
			// enough on its own, because niantou is checked next, and that check has no else
			// branch of its own.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jindao >= 50) {
				// With niantou below 20 the block ends here without raising tuisuan_ke, so calls
				// made while niantou is short do not count toward the cycle and leave the slots as
				// they are. The guard runs on every call, including the one that reaches the
				// payout, so niantou is at least 20 when the deduction of 20 happens. This tier
				// therefore never drives niantou below zero.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= 20) {
					{
						// Raises tuisuan_ke by one before any threshold is compared, so every
						// check below sees the new value. For example, a stored 9 becomes 10 on
						// this call and the count-10 upgrade fires in the same call, and a stored
						// 19 becomes 20, so the clear and then the payout both run. All tiers
						// share this counter, so a leftover value from another slot-0 item is
						// where this tier resumes. A stored 35 becomes 36, which matches none of
						// the equality stages but passes the payout test, so a NIAN_TOU is placed
						// and the counter resets.
						VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
						_vars.tuisuan_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke + 1;
						// markSyncDirty follows every write to the player variables in this
						// method: this increment, and the reset and the deduction at payout. Each
						// change is flagged on the same object that was just modified.
						_vars.markSyncDirty();
					}
					// Count-10 stage: scans slots 1 to 12 in ascending order and replaces each
					// NIAN_TOU with a single NIAN_TOU_1. Each slot is tested on its own, so
					// anything from none to all twelve can change in one call, and a slot holding
					// anything else, or nothing, is skipped. Because the test is an equality, it
					// runs once per cycle. A counter that resumes above 10, for example from
					// another tier's leftover value, passes it by for that cycle.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 10) {
						// Compares only the item of slot 1, not its count or any other stack data.
						// A stack of several NIAN_TOU therefore matches too, and the write below
						// replaces the whole stack with a single NIAN_TOU_1.
						if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							// The pattern variables bound in the test above are out of scope in
							// this body, so the Player and MenuAccessor checks are repeated to
							// bind _player and _appropriateSlots for the write. Both checks have
							// already passed, because otherwise the slot read would have produced
							// ItemStack.EMPTY and failed the comparison. This inner test therefore
							// only rebinds names and never skips the write.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									// new ItemStack makes a stack of count 1 of NIAN_TOU_1. The
									// copy and setCount(1) keep that count at 1, so the slot ends
									// up with exactly one item whatever stack it held before.
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
									_setstack.setCount(1);
									// Slot.set replaces the slot's stack outright, so the NIAN_TOU
									// tested just above is gone once this runs. The old stack is
									// not merged into the new one or moved to another slot.
									_appropriateSlots.getSlots().get(1).set(_setstack);
									// broadcastChanges runs after each single-slot write rather
									// than once at the end, so every change is pushed to the
									// menu's listeners as soon as it is made. A call that upgrades
									// several slots therefore broadcasts once for each upgraded
									// slot.
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						// Slot 2 gets the same test and write as slot 1. Results for earlier slots
						// do not affect later ones, because each test reads only its own index and
						// each write touches only that index.
						if ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(2).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(3).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(4).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(5).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(6).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(7).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(8).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(9).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr10 && _plr10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(10).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr11 && _plr11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(11).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(11).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						// Slot 12 ends the range scanned at this stage. Slot 0, which selected the
						// tier, is never part of an upgrade, so the tier item is never replaced by
						// a stage.
						if ((entity instanceof Player _plr12 && _plr12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(12).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(12).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
					}
					// Count-15 stage: each NIAN_TOU_1 in slots 1 to 12 becomes one NIAN_TOU_2.
					// Since 10 and 15 are different counts, an item moves up at most one step per
					// call, and one upgraded at count 10 waits five more calls before it is
					// upgraded here. A NIAN_TOU that arrived after the count-10 call was never
					// upgraded, so it does not match here and stays as it is.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 15) {
						// Only NIAN_TOU_1 matches in this stage. A NIAN_TOU still waiting for
						// count 10 and a NIAN_TOU_2 already at the top step are both left in
						// place.
						if ((entity instanceof Player _plr13 && _plr13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									// Builds the NIAN_TOU_2 replacement as a fresh single-item
									// stack, the same way the count-10 stage builds NIAN_TOU_1, so
									// the slot always holds exactly one.
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(1).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr14 && _plr14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(2).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr15 && _plr15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(3).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr16 && _plr16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(4).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr17 && _plr17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(5).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr18 && _plr18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(6).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr19 && _plr19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(7).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr20 && _plr20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(8).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr21 && _plr21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(9).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr22 && _plr22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(9).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr23 && _plr23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(10).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr24 && _plr24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(11).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(11).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr25 && _plr25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(12).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(12).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
					}
					// Count-20 stage: empties slots 1 to 12 unconditionally. Unlike the upgrade
					// stages it ignores what each slot holds, so NIAN_TOU, NIAN_TOU_1, NIAN_TOU_2
					// and any other stack placed there are all removed, while slot 0 keeps the
					// tier item. In this tier the payout runs later in the same call, so after the
					// call slots 1 to 12 hold just the one NIAN_TOU placed there.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 20) {
						{
							// Each clear sits in its own braces, so the final _slotid, fixed to
							// one index, can be declared again for the next slot without a name
							// clash.
							final int _slotid = 1;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// Setting ItemStack.EMPTY through Slot.set discards whatever was
								// in the slot. No copy is kept, and nothing goes back to the
								// player's inventory.
								_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							final int _slotid = 2;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							final int _slotid = 3;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							final int _slotid = 4;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							final int _slotid = 5;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							final int _slotid = 6;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							final int _slotid = 7;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							final int _slotid = 8;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							final int _slotid = 9;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							final int _slotid = 10;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							final int _slotid = 11;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							final int _slotid = 12;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Payout at count 20 for this tier. It runs after the stage checks above, so
					// those checks still see 20 in the same call. One cycle here: call 10 turns
					// NIAN_TOU into NIAN_TOU_1, call 15 turns NIAN_TOU_1 into NIAN_TOU_2, and call
					// 20 empties slots 1-12, then places a new NIAN_TOU, resets the counter and
					// takes 20 niantou.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke >= 20) {
						// Repeats the test that let the tier be entered, so it holds here and the
						// placement goes ahead. The reset and the deduction that follow sit
						// outside this if and run no matter how it turns out.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
							{
								// A fresh single NIAN_TOU, the starting step that the count-10
								// stage of the next cycle looks for.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy();
								_setstack.setCount(1);
								// Mth.nextInt with bounds 1 and 12 is inclusive at both ends, so
								// the target is one of slots 1-12 and never slot 0, which holds
								// the tier item. The clear at 20 above has just emptied the
								// chosen slot. RandomSource.create() gives a newly seeded source
								// on every payout.
								_appropriateSlots.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
							// Zeroes tuisuan_ke and starts a new cycle. The next call that passes
							// both guards makes it 1, and the upgrade stages come round again at
							// 10 and 15.
							_vars.tuisuan_ke = 0;
							_vars.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
							// Takes 20 niantou, the same amount the guard above required, so the
							// value cannot drop below zero here. For example, 27 before the payout
							// leaves 7. After that the guard stops the counter from advancing
							// until niantou is back to 20 or more, so later calls with this item
							// change nothing.
							_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 20;
							_vars.markSyncDirty();
						}
					}
				}
			} else {
				// Reached when slot 0 holds CAN_PO_HUO_YAO_JIN_JING but liupai_jindao is under 50.
				// The counter is not raised and no slot from 1 to 12 changes; only the tier item
				// itself is altered.
				if (entity instanceof Player _plr26 && _plr26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl) {
					// setDamageValue acts on the stack object that getItem returns, so the item in
					// slot 0 is changed in place to a damage value of 100 rather than being
					// swapped for a new stack. The value is set, not added, so repeated calls
					// leave it at 100.
					_appropriateSlotsPl.getSlots().get(0).getItem().setDamageValue(100);
				}
			}
		}
		// Second tier, chosen when slot 0 holds CANPOTONGTOUTIEBI. It is an independent if, not an
		// else of the first tier. Both cannot run in one call, because the slot-0 item stays the
		// same throughout the call and cannot equal two different registered items.
		if ((((entity instanceof Player _plr27 && _plr27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.CANPOTONGTOUTIEBI.get() ? 1 : 0)) == 1 || (((entity instanceof Player _plr28 && _plr28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.CANPOTONGTOUTIEBI.get() ? 1 : 0)) == 1) {
			// Requires liupai_jindao of at least 100, twice the first tier's minimum. A player
			// below 100 holding this item takes the else branch at the end of the block and only
			// the tier item changes.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jindao >= 100) {
				// Requires niantou of at least 40, while the payout further down takes only 20.
				// Starting at 40, one full cycle leaves 20, which fails this guard, so the counter
				// stays put until niantou is raised back to 40. Starting at 60, two cycles run (60
				// to 40, then 40 to 20) before the guard stops a third.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= 40) {
					{
						VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
						// Same one-step increment as the first tier, done before the stage checks.
						// The counter is shared, so swapping slot 0 from the first tier's item to
						// this one mid-cycle keeps the count. A player at 12 under the first tier
						// continues from 13 here and next meets the count-15 stage.
						_vars.tuisuan_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke + 1;
						_vars.markSyncDirty();
					}
					// Count-10 stage for this tier, with the same slot-by-slot NIAN_TOU to
					// NIAN_TOU_1 replacement, in the same ascending order from slot 1 to slot 12,
					// as the first tier.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 10) {
						if ((entity instanceof Player _plr29 && _plr29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(1).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr30 && _plr30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(2).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr31 && _plr31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(3).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr32 && _plr32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(4).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr33 && _plr33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(5).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr34 && _plr34.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(6).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr35 && _plr35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(7).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr36 && _plr36.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(8).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr37 && _plr37.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(9).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr38 && _plr38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(10).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr39 && _plr39.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(11).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(11).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr40 && _plr40.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(12).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(12).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
					}
					// Count-15 stage: any NIAN_TOU_1 in slots 1 to 12 becomes a single NIAN_TOU_2,
					// and every other content, empty slots included, is left as it is.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 15) {
						if ((entity instanceof Player _plr41 && _plr41.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(1).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr42 && _plr42.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(2).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr43 && _plr43.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(3).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr44 && _plr44.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(4).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr45 && _plr45.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(5).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr46 && _plr46.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(6).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr47 && _plr47.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(7).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr48 && _plr48.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(8).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr49 && _plr49.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(9).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr50 && _plr50.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(10).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr51 && _plr51.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(11).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(11).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr52 && _plr52.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(12).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(12).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
					}
					// Count-20 clear: slots 1 to 12 are set to ItemStack.EMPTY and broadcast one
					// at a time. Only slot 0 stays occupied until the payout below puts one
					// NIAN_TOU back in the same call.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 20) {
						{
							final int _slotid = 1;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							final int _slotid = 2;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							final int _slotid = 3;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							final int _slotid = 4;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							final int _slotid = 5;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							final int _slotid = 6;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							final int _slotid = 7;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							final int _slotid = 8;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							final int _slotid = 9;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							final int _slotid = 10;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							final int _slotid = 11;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							final int _slotid = 12;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Same 20-call cycle as the first tier: upgrades happen at 10 and 15, and the
					// payout at 20 resets the counter after the stage checks, the clear at 20
					// among them, have run.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke >= 20) {
						// The same rebinding test as in the first tier's payout. Only the
						// placement depends on it; the counter reset and the niantou deduction
						// below run whether or not it matches.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
							{
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy();
								_setstack.setCount(1);
								// Places the item in one of slots 1-12 (both bounds inclusive),
								// emptied by the clear at 20 above.
								_appropriateSlots.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
							// Reset after the stage checks above, so a NIAN_TOU placed in this
							// call is not upgraded until count 10 of the next cycle.
							_vars.tuisuan_ke = 0;
							_vars.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
							// Takes 20 niantou although entering the tier needed 40. The guard on
							// every call means niantou is at least 40 when this runs, so it ends
							// at 20 or more. For example, 45 becomes 25, which is under 40, so
							// further calls with this item leave tuisuan_ke at 0 and the slots
							// untouched until niantou rises.
							_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 20;
							_vars.markSyncDirty();
						}
					}
				}
			} else {
				// The same in-place damage as the first tier's else, taken here when liupai_jindao
				// is below 100. Slots 1 to 12, tuisuan_ke and niantou all stay as they were.
				if (entity instanceof Player _plr53 && _plr53.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl) {
					_appropriateSlotsPl.getSlots().get(0).getItem().setDamageValue(100);
				}
			}
		}
		// Third tier, chosen by XINDEJINDAOPUTONGWEICANWU in slot 0. It has no liupai_jindao
		// minimum and puts its niantou check (at least 10) in the same condition, so it has no
		// else branch. A player short of niantou gets no change at all, and this block never
		// damages the tier item. The && tests slot 0 first, so getData is only read for entities
		// that passed that test.
		if ((((entity instanceof Player _plr132 && _plr132.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XINDEJINDAOPUTONGWEICANWU.get() ? 1 : 0)) == 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= 10) {
			{
				VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
				// One-step increment, compared afterwards with the stage counts and then with this
				// tier's payout threshold. For example, a stored 9 becomes 10, the count-10
				// upgrade runs, and the payout at the end of the block then resets the counter in
				// the same call.
				_vars.tuisuan_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke + 1;
				_vars.markSyncDirty();
			}
			// Count-10 stage, the same in effect as in the other tiers: each NIAN_TOU in slots 1
			// to 12 becomes one NIAN_TOU_1. In this tier it comes before the payout at the end of
			// the block, and both run in the same call.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 10) {
				if ((entity instanceof Player _plr133 && _plr133.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
						{
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							_appropriateSlots.getSlots().get(1).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				if ((entity instanceof Player _plr134 && _plr134.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
						{
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							_appropriateSlots.getSlots().get(2).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				if ((entity instanceof Player _plr135 && _plr135.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
						{
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							_appropriateSlots.getSlots().get(3).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				if ((entity instanceof Player _plr136 && _plr136.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
						{
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							_appropriateSlots.getSlots().get(4).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				if ((entity instanceof Player _plr137 && _plr137.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
						{
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							_appropriateSlots.getSlots().get(5).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				if ((entity instanceof Player _plr138 && _plr138.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
						{
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							_appropriateSlots.getSlots().get(6).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				if ((entity instanceof Player _plr139 && _plr139.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
						{
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							_appropriateSlots.getSlots().get(7).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				if ((entity instanceof Player _plr140 && _plr140.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
						{
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							_appropriateSlots.getSlots().get(8).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				if ((entity instanceof Player _plr141 && _plr141.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
						{
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							_appropriateSlots.getSlots().get(9).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				if ((entity instanceof Player _plr142 && _plr142.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
						{
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							_appropriateSlots.getSlots().get(10).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				if ((entity instanceof Player _plr143 && _plr143.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(11).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
						{
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							_appropriateSlots.getSlots().get(11).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				if ((entity instanceof Player _plr144 && _plr144.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(12).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
						{
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							_appropriateSlots.getSlots().get(12).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
			}
			// NIAN_TOU_1 becomes NIAN_TOU_2 in each of slots 1 to 12, but only when tuisuan_ke
			// equals 15 after the increment above.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 15) {
				if ((entity instanceof Player _plr145 && _plr145.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
						{
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_appropriateSlots.getSlots().get(1).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				if ((entity instanceof Player _plr146 && _plr146.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
						{
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_appropriateSlots.getSlots().get(2).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				if ((entity instanceof Player _plr147 && _plr147.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
						{
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_appropriateSlots.getSlots().get(3).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				if ((entity instanceof Player _plr148 && _plr148.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
						{
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_appropriateSlots.getSlots().get(4).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				if ((entity instanceof Player _plr149 && _plr149.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
						{
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_appropriateSlots.getSlots().get(5).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				if ((entity instanceof Player _plr150 && _plr150.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
						{
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_appropriateSlots.getSlots().get(6).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				if ((entity instanceof Player _plr151 && _plr151.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
						{
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_appropriateSlots.getSlots().get(7).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				if ((entity instanceof Player _plr152 && _plr152.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
						{
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_appropriateSlots.getSlots().get(8).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				if ((entity instanceof Player _plr153 && _plr153.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
						{
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_appropriateSlots.getSlots().get(9).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				if ((entity instanceof Player _plr154 && _plr154.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
						{
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_appropriateSlots.getSlots().get(9).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				if ((entity instanceof Player _plr155 && _plr155.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
						{
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_appropriateSlots.getSlots().get(10).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				if ((entity instanceof Player _plr156 && _plr156.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(11).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
						{
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_appropriateSlots.getSlots().get(11).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				if ((entity instanceof Player _plr157 && _plr157.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(12).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
						{
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_appropriateSlots.getSlots().get(12).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
			}
			// Empties slots 1 to 12 one at a time, with a broadcast after each, but only when
			// tuisuan_ke equals 20 after the increment.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 20) {
				{
					final int _slotid = 1;
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				{
					final int _slotid = 2;
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				{
					final int _slotid = 3;
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				{
					final int _slotid = 4;
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				{
					final int _slotid = 5;
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				{
					final int _slotid = 6;
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				{
					final int _slotid = 7;
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				{
					final int _slotid = 8;
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				{
					final int _slotid = 9;
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				{
					final int _slotid = 10;
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				{
					final int _slotid = 11;
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				{
					final int _slotid = 12;
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// This tier pays out at count 10 or more and takes 10 niantou. The check comes after
			// the stage blocks, so on the call where the count becomes 10 the NIAN_TOU upgrades
			// run first and the new NIAN_TOU is placed afterwards. No clear comes before it in
			// that call, so the randomly chosen slot may already hold a NIAN_TOU_1 or any other
			// stack, and the set replaces it.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke >= 10) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
					{
						// A single NIAN_TOU, built the same way as the other tiers' payout stacks.
						ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy();
						_setstack.setCount(1);
						// The slot is drawn from 1 to 12 as in the other payouts, but here nothing
						// was emptied first. For example, a draw of 4 overwrites slot 4 even if
						// the count-10 stage turned it into NIAN_TOU_1 earlier in this same call.
						_appropriateSlots.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					// Reset to 0 after the stage checks above have run.
					_vars.tuisuan_ke = 0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					// Takes 10 niantou, the same 10 the entry condition required, so niantou stays
					// at zero or more. For example, 14 becomes 4, and the next call with this item
					// fails the entry condition and changes nothing.
					_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 10;
					_vars.markSyncDirty();
				}
			}
		}
		// Fourth tier, chosen by XINDEJINDAODASHIWEICANWU in slot 0. It runs a longer cycle, and
		// its payout threshold of 40 is tested before the stage blocks rather than after them,
		// which changes what a payout call does to the slots.
		if ((((entity instanceof Player _plr54 && _plr54.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XINDEJINDAODASHIWEICANWU.get() ? 1 : 0)) == 1) {
			// Minimum liupai_jindao of 500. Below it the else at the end of the block damages the
			// tier item, and nothing else changes.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jindao >= 500) {
				// Minimum niantou of 40, equal to what the payout takes, so the deduction there
				// cannot push niantou below zero. With less than 40, the call leaves the counter
				// and the slots untouched.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= 40) {
					{
						VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
						// Raised before both the payout check and the stages, so a stored 39
						// becomes 40 and pays out in this same call.
						_vars.tuisuan_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke + 1;
						_vars.markSyncDirty();
					}
					// Payout at 40 or more, placed ahead of the stage checks. It zeroes tuisuan_ke
					// before they run, so on a payout call the stages read 0 and do nothing. Over
					// one 40-call cycle, count 10 upgrades NIAN_TOU to NIAN_TOU_1, 15 upgrades
					// that to NIAN_TOU_2, and 20 empties slots 1 to 12. Those slots stay empty
					// through counts 21 to 39 unless something else fills them, and count 40 then
					// places a single NIAN_TOU.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke >= 40) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
							{
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy();
								_setstack.setCount(1);
								// Same 1 to 12 draw as the other payouts. Slot.set overwrites the
								// chosen slot whatever it holds, though after the clear at count
								// 20 it is usually empty.
								_appropriateSlots.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
							// The stage checks below now read 0, and the next call that passes
							// both guards starts the cycle again at 1.
							_vars.tuisuan_ke = 0;
							_vars.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
							// Subtracts 40, the whole amount the guard required. For example,
							// exactly 40 before leaves 0, and every later call with this item then
							// stops at the guard until niantou is raised.
							_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 40;
							_vars.markSyncDirty();
						}
					}
					// Count-10 stage of the 40-call cycle, unchanged from the other tiers: each
					// NIAN_TOU in slots 1 to 12 becomes one NIAN_TOU_1. It sits after the payout
					// check, so it never runs on a payout call.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 10) {
						if ((entity instanceof Player _plr55 && _plr55.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(1).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr56 && _plr56.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(2).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr57 && _plr57.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(3).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr58 && _plr58.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(4).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr59 && _plr59.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(5).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr60 && _plr60.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(6).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr61 && _plr61.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(7).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr62 && _plr62.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(8).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr63 && _plr63.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(9).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr64 && _plr64.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(10).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr65 && _plr65.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(11).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(11).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr66 && _plr66.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(12).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(12).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
					}
					// Count-15 stage, turning NIAN_TOU_1 into NIAN_TOU_2 slot by slot across slots
					// 1 to 12.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 15) {
						if ((entity instanceof Player _plr67 && _plr67.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(1).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr68 && _plr68.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(2).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr69 && _plr69.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(3).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr70 && _plr70.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(4).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr71 && _plr71.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(5).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr72 && _plr72.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(6).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr73 && _plr73.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(7).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr74 && _plr74.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(8).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr75 && _plr75.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(9).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr76 && _plr76.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(10).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr77 && _plr77.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(11).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(11).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr78 && _plr78.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(12).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(12).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
					}
					// Count-20 clear. In this tier no payout follows in the same call, so slots 1
					// to 12 are left empty halfway through the cycle. The NIAN_TOU_2 produced at
					// count 15 is removed here, twenty calls before the next NIAN_TOU arrives at
					// count 40.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 20) {
						{
							final int _slotid = 1;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							final int _slotid = 2;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							final int _slotid = 3;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							final int _slotid = 4;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							final int _slotid = 5;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							final int _slotid = 6;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							final int _slotid = 7;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							final int _slotid = 8;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							final int _slotid = 9;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							final int _slotid = 10;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							final int _slotid = 11;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							final int _slotid = 12;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
				}
			} else {
				// Damage branch for liupai_jindao under 500: the tier item in slot 0 gets damage
				// value 100 in place, and tuisuan_ke, niantou and slots 1 to 12 stay unchanged.
				if (entity instanceof Player _plr79 && _plr79.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl) {
					_appropriateSlotsPl.getSlots().get(0).getItem().setDamageValue(100);
				}
			}
		}
		// Fifth tier, chosen by XINDEJINDAOZHUNDASIHIWEICANWU in slot 0. Its stage order and
		// payout placement match the first tier, with the payout at 20 after the stages, but the
		// liupai_jindao minimum is 100 instead of 50.
		if ((((entity instanceof Player _plr80 && _plr80.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XINDEJINDAOZHUNDASIHIWEICANWU.get() ? 1 : 0)) == 1) {
			// Minimum liupai_jindao of 100. Below it only the else branch at the end of the block
			// runs.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jindao >= 100) {
				// Minimum niantou of 20, the same amount taken at payout, so a player who passes
				// this guard on the payout call is left with zero or more.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= 20) {
					{
						VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
						// Increment before the stage checks. A stored 19 becomes 20 here, so the
						// clear and then the payout both run in this call.
						_vars.tuisuan_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke + 1;
						_vars.markSyncDirty();
					}
					// Count-10 stage: the same NIAN_TOU to NIAN_TOU_1 pass over slots 1 to 12 as
					// in the other tiers.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 10) {
						if ((entity instanceof Player _plr81 && _plr81.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(1).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr82 && _plr82.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(2).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr83 && _plr83.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(3).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr84 && _plr84.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(4).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr85 && _plr85.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(5).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr86 && _plr86.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(6).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr87 && _plr87.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(7).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr88 && _plr88.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(8).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr89 && _plr89.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(9).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr90 && _plr90.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(10).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr91 && _plr91.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(11).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(11).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr92 && _plr92.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(12).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(12).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
					}
					// Count-15 stage: NIAN_TOU_1 to NIAN_TOU_2 over the same slots.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 15) {
						if ((entity instanceof Player _plr93 && _plr93.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(1).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr94 && _plr94.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(2).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr95 && _plr95.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(3).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr96 && _plr96.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(4).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr97 && _plr97.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(5).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr98 && _plr98.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(6).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr99 && _plr99.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(7).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr100 && _plr100.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(8).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr101 && _plr101.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(9).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr102 && _plr102.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(10).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr103 && _plr103.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(11).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(11).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr104 && _plr104.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(12).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(12).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
					}
					// Count-20 clear. In this tier it comes before the payout in the same call, so
					// slots 1 to 12 go from whatever they held to a single NIAN_TOU.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 20) {
						{
							final int _slotid = 1;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							final int _slotid = 2;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							final int _slotid = 3;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							final int _slotid = 4;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							final int _slotid = 5;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							final int _slotid = 6;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							final int _slotid = 7;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							final int _slotid = 8;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							final int _slotid = 9;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							final int _slotid = 10;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							final int _slotid = 11;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							final int _slotid = 12;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Payout at count 20 runs after the stage checks, so the clear at 20 runs
					// first. Upgrades happen at calls 10 and 15 of each cycle.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke >= 20) {
						// The same rebinding test as in the other payout blocks. The counter reset
						// and the niantou deduction sit outside it.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
							{
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy();
								_setstack.setCount(1);
								// Target slot is drawn from 1-12 inclusive; the clear at 20 above
								// has just emptied it.
								_appropriateSlots.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
							// Zeroes the counter once every stage has already compared it against
							// 20 in this call.
							_vars.tuisuan_ke = 0;
							_vars.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
							// Deducts 20. For example, 33 becomes 13, which is under the guard's
							// 20, so further calls with this item no longer advance tuisuan_ke.
							_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 20;
							_vars.markSyncDirty();
						}
					}
				}
			} else {
				// liupai_jindao under 100 with this tier item sets its damage to 100 in place and
				// leaves everything else unchanged.
				if (entity instanceof Player _plr105 && _plr105.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl) {
					_appropriateSlotsPl.getSlots().get(0).getItem().setDamageValue(100);
				}
			}
		}
		// Sixth tier, chosen by XINDEJINDAOZHUNZONGSHIWEICANWU in slot 0. It has the highest entry
		// minimums in this method, liupai_jindao 1000 and niantou 80, and the longest cycle. Its
		// payout is tested for an exact count, before the stage blocks.
		if ((((entity instanceof Player _plr106 && _plr106.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XINDEJINDAOZHUNZONGSHIWEICANWU.get() ? 1 : 0)) == 1) {
			// liupai_jindao must be at least 1000. Below that, the else at the end of the block
			// damages the tier item and nothing else changes.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jindao >= 1000) {
				// niantou must be at least 80, matching the 80 taken at payout, so the deduction
				// cannot take it below zero.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= 80) {
					{
						VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
						// Increment ahead of the payout check: a stored 79 becomes 80 here and
						// pays out on this call.
						_vars.tuisuan_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke + 1;
						_vars.markSyncDirty();
					}
					// The payout test is an equality with 80, and it runs before the stages, so by
					// the time they run on the payout call the counter is already 0. One 80-call
					// cycle: upgrades at 10 and 15, a clear at 20, then slots 1 to 12 stay empty
					// until call 80 places one NIAN_TOU.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 80) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
							{
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy();
								_setstack.setCount(1);
								// Target slot drawn from 1 to 12. Slot.set overwrites whatever it
								// holds, though after the clear at count 20 it is usually empty.
								_appropriateSlots.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
							// Reset to 0, so the stage checks that follow in this call see 0 and
							// do nothing.
							_vars.tuisuan_ke = 0;
							_vars.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
							// Deducts 80, the full amount the guard required. For example, 95
							// becomes 15, well below 80, so later calls with this item stop at the
							// guard.
							_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 80;
							_vars.markSyncDirty();
						}
					}
					// Count-10 stage, the same slot-by-slot NIAN_TOU to NIAN_TOU_1 replacement,
					// running after the exact-80 payout test.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 10) {
						if ((entity instanceof Player _plr107 && _plr107.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(1).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr108 && _plr108.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(2).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr109 && _plr109.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(3).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr110 && _plr110.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(4).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr111 && _plr111.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(5).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr112 && _plr112.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(6).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr113 && _plr113.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(7).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr114 && _plr114.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(8).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr115 && _plr115.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(9).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr116 && _plr116.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(10).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr117 && _plr117.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(11).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(11).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr118 && _plr118.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(12).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(12).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
					}
					// Count-15 stage: NIAN_TOU_1 to NIAN_TOU_2 in slots 1 to 12.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 15) {
						if ((entity instanceof Player _plr119 && _plr119.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(1).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr120 && _plr120.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(2).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr121 && _plr121.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(3).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr122 && _plr122.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(4).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr123 && _plr123.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(5).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr124 && _plr124.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(6).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr125 && _plr125.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(7).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr126 && _plr126.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(8).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr127 && _plr127.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(9).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr128 && _plr128.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(10).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr129 && _plr129.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(11).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(11).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr130 && _plr130.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl ? _appropriateSlotsPl.getSlots().get(12).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlots) {
								{
									ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
									_setstack.setCount(1);
									_appropriateSlots.getSlots().get(12).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
					}
					// Count-20 clear. As in the fourth tier, nothing is placed afterwards in this
					// call, so slots 1 to 12 stay empty from here until count 80.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 20) {
						{
							final int _slotid = 1;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							final int _slotid = 2;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							final int _slotid = 3;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							final int _slotid = 4;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							final int _slotid = 5;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							final int _slotid = 6;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							final int _slotid = 7;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							final int _slotid = 8;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							final int _slotid = 9;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							final int _slotid = 10;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							final int _slotid = 11;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						{
							final int _slotid = 12;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(_slotid).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
				}
			} else {
				// Damage branch for liupai_jindao under 1000: sets the slot-0 stack's damage to
				// 100 in place and changes nothing else.
				if (entity instanceof Player _plr131 && _plr131.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appropriateSlotsPl) {
					_appropriateSlotsPl.getSlots().get(0).getItem().setDamageValue(100);
				}
			}
		}
	}
}
