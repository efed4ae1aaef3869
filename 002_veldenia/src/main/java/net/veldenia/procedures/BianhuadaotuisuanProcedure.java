/*
 * Advances one step of a slot-board routine each time it is called for a player whose open menu
 * holds a driving item in slot 0. Five independent blocks each test slot 0 for their own item,
 * check niantou (and, in four of them, liupai_bianhuadao) and count the call in the shared
 * tuisuan_ke value of the player's attachment. At fixed counts a block turns NIAN_TOU pieces in
 * slots 1 to 12 into NIAN_TOU_1 and then NIAN_TOU_2, or empties those slots. At the end of its 10,
 * 20, 40 or 80-call cycle it puts one NIAN_TOU in a random slot, resets the count and charges
 * niantou. The count is shared, so it carries over when the slot-0 item changes mid-cycle.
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
 * Has no fields or instance state. Everything it works on lives in the player's PLAYER_VARIABLES
 * attachment and in the slots of the player's open menu, so each call builds on what earlier calls
 * left in those two places.
 */
public class BianhuadaotuisuanProcedure {
	/**
	 * Each call moves a block forward by at most one step, so a caller drives a whole cycle by
	 * invoking this repeatedly for the same player. The entity is expected to be a Player whose
	 * containerMenu implements VeldeniaModMenus.MenuAccessor and offers slots 0 to 12. For any
	 * other entity or menu, every slot read falls back to ItemStack.EMPTY, no slot-0 test matches,
	 * and the call changes nothing.
	 */
	public static void execute(Entity entity) {
		// Returns at once for a null entity, before any slot or attachment is read.
		if (entity == null)
			return;
		// Block for CANPOXIULUOBIAN: a 20-call cycle that costs 100 niantou and is open only with
		// liupai_bianhuadao of 500 or more. The fallback here is ItemStack.EMPTY, whose item is
		// air, so a match also shows that the entity is a Player with a MenuAccessor menu. The
		// only write to slot 0 anywhere in the procedure is the damage fallback, so this item
		// stays in place across the whole cycle.
		if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
				? _mi.getSlots().get(0).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.CANPOXIULUOBIAN.get()
				? true
				: false) == true)) {
			// Skill gate. Below 500, the else branch sets the damage value of the stack in slot 0
			// to 100, and the counter, niantou and the board stay as they were. The else pairs
			// with this test only. A player with enough skill but under 100 niantou therefore gets
			// neither a step nor the damage.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_bianhuadao >= 500)) {
				// Cost gate, tested on every call and not only on the completing one. The 100
				// niantou is taken only at the end of the cycle, and because this test ran in the
				// same call, the charge cannot take niantou below zero. Example: with 130 niantou,
				// the twentieth call leaves 30, and later calls stop here until niantou reaches
				// 100 again.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou >= 100)) {
					// The stage checks below read the count back through getData, so they see the
					// increment written through _vars.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Counts this call on the counter shared by all five blocks. Example: 15 calls
					// under the 40-call block leave 15, and one call here makes it 16, so this
					// block's step 20 comes four calls later rather than twenty.
					_vars.tuisuan_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke + 1);
					// Every write to the player variables in this procedure is followed by
					// markSyncDirty on the same object.
					_vars.markSyncDirty();
					// Step 10: each board slot from 1 to 12 that holds plain NIAN_TOU is replaced
					// by a single NIAN_TOU_1. Empty slots and slots holding anything else are left
					// alone. Each slot is tested and written on its own, so the order of the
					// twelve tests does not change the result.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 10) {
						// Only the item type is compared, not the count or any components. A stack
						// of several NIAN_TOU in this slot also qualifies and ends up as exactly
						// one NIAN_TOU_1.
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(1).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							// Binds _player and _mi for the write. It passes whenever the test
							// just above passed, since that test could only see NIAN_TOU through
							// the same Player and MenuAccessor pattern.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								// A fresh one-item stack is built for every slot, so no two slots
								// ever hold the same stack object.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								// Slot.set replaces the whole stack, so the old NIAN_TOU stack,
								// whatever its count, is gone rather than reduced.
								_mi.getSlots().get(1).set(_setstack);
								// Sends the changed slot to the client right away. Each upgrade
								// broadcasts separately, so a step-10 call can broadcast up to
								// twelve times.
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 2, and slots 3 to 12 below, follow the same test-and-replace as
						// slot 1. A slot that already holds NIAN_TOU_1 or NIAN_TOU_2 fails the
						// test and is not touched.
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(2).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(3).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 5 of the board. The board slots are addressed by fixed index
						// through getSlots, so the menu's slot numbering must keep 1 to 12 as the
						// board for this to hit the right places.
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(4).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(5).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(6).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(7).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 9. A piece placed by an earlier cycle's completion is plain
						// NIAN_TOU, so it is upgraded here like any other.
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(8).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(9).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(10).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(11).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 12, the last board slot. No upgrade targets slot 0, so the item
						// that selects this block survives step 10.
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(12).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Step 15: the second upgrade, NIAN_TOU_1 to NIAN_TOU_2, over slots 1 to 12.
					// Example: with NIAN_TOU in slots 3 and 7 before step 10, both become
					// NIAN_TOU_1 at step 10 and NIAN_TOU_2 here. A plain NIAN_TOU is not moved up
					// at this step.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 15) {
						// The test is against NIAN_TOU_1 only, so a piece cannot skip a stage. A
						// slot already at NIAN_TOU_2 no longer matches.
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(1).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								// NIAN_TOU_2 is the last stage any upgrade in this procedure
								// produces. Nothing turns it further, and only the step-20 clear
								// removes it.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(1).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(2).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(3).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(4).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(5).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(6).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(7).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(8).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(9).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(9).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(10).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(11).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(12).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Step 20: empties slots 1 to 12 whatever they hold, whether pieces of any
					// stage or other items. Slot 0 is excluded, so the driving item survives. In
					// this block the completion check below sees the same count of 20, so the
					// clear and the new piece happen in the same call.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 20) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
							// Setting ItemStack.EMPTY drops the stack from the slot. This code
							// hands nothing back to the player, so whatever sat in slots 1 to 12
							// is removed at step 20.
							_mi.getSlots().get(1).set(ItemStack.EMPTY);
							_mi.getSlots().get(2).set(ItemStack.EMPTY);
							_mi.getSlots().get(3).set(ItemStack.EMPTY);
							_mi.getSlots().get(4).set(ItemStack.EMPTY);
							_mi.getSlots().get(5).set(ItemStack.EMPTY);
							_mi.getSlots().get(6).set(ItemStack.EMPTY);
							_mi.getSlots().get(7).set(ItemStack.EMPTY);
							_mi.getSlots().get(8).set(ItemStack.EMPTY);
							_mi.getSlots().get(9).set(ItemStack.EMPTY);
							_mi.getSlots().get(10).set(ItemStack.EMPTY);
							_mi.getSlots().get(11).set(ItemStack.EMPTY);
							_mi.getSlots().get(12).set(ItemStack.EMPTY);
							// A single broadcast after all twelve writes sends the cleared board
							// to the client together.
							_player.containerMenu.broadcastChanges();
						}
					}
					// Completion check for the 20-step cycle. It runs after the step-10, step-15
					// and step-20 checks above, so on the completing call the board is cleared
					// before the new piece is placed.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke >= 20) {
						// Guards only the placement. The reset and the charge blocks below run on
						// their own, but this pattern holds here anyway, because the slot-0 test
						// could only match with such a menu.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
							// The new piece is always plain NIAN_TOU, the stage that step 10 looks
							// for, so the next cycle's upgrades start from it.
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy();
							_setstack.setCount(1);
							// Mth.nextInt includes both bounds, so any slot from 1 to 12 can be
							// picked and slot 0 never is. The step-20 clear has just emptied the
							// chosen slot. A new RandomSource is made on each call, so nothing
							// about the choice carries over between calls.
							_mi.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set(_setstack);
							// On a call where the count is exactly 20, this broadcast follows the
							// clear's own. The client therefore ends up with eleven empty board
							// slots and one NIAN_TOU.
							_player.containerMenu.broadcastChanges();
						}
						{
							// The reset comes after the placement and after all the stage checks,
							// so nothing in this block reacts to the 0 in this call. The next call
							// counts 1, and the cycle starts over.
							VeldeniaModVariables.PlayerVariables _vars1 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars1.tuisuan_ke = 0;
							_vars1.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars1 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Takes the whole cycle's cost at completion: 100 niantou for twenty
							// calls. The cost gate ran in this same call, so the result is at
							// least 0. With exactly 100 niantou it becomes 0.
							_vars1.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 100);
							_vars1.markSyncDirty();
						}
					}
				}
			} else {
				(entity instanceof Player _plrSlot4 && _plrSlot4.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
						? msi.getSlots().get(0).getItem()
						: ItemStack.EMPTY).setDamageValue(100);
			}
		}
		// Block for BIANHUADAOXINDEPUTONGWEICANWU: a 10-call cycle that costs 10 niantou, with no
		// liupai_bianhuadao gate and no damage fallback. Both conditions sit in one test, so with
		// under 10 niantou the call does nothing at all. The attachment is read only after slot 0
		// matches.
		if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
				? _mi.getSlots().get(0).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.BIANHUADAOXINDEPUTONGWEICANWU.get()
				? true
				: false) == true)
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou >= 10)) {
			// Same increment, on the same counter that the other four blocks use.
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.tuisuan_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke + 1);
			_vars.markSyncDirty();
			// Step 10 here is also the end of the cycle. This upgrade runs first, and the
			// completion check below then places a fresh NIAN_TOU in the same call. Traced from 9:
			// the call makes it 10, plain NIAN_TOU become NIAN_TOU_1, steps 15 and 20 are skipped,
			// a new NIAN_TOU is placed, and the count returns to 0.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 10) {
				// Slot 1 of the board. As in every upgrade, the test and the write are per slot,
				// with nothing carried between slots.
				if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
						? msi.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get())) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
						// Same fresh one-item NIAN_TOU_1 as in the other blocks.
						ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
						_setstack.setCount(1);
						_mi.getSlots().get(1).set(_setstack);
						// Each slot's upgrade is broadcast as soon as it is written, before the
						// completion below runs.
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
						? msi.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get())) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
						_setstack.setCount(1);
						_mi.getSlots().get(2).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
						? msi.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get())) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
						_setstack.setCount(1);
						_mi.getSlots().get(3).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
						? msi.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get())) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
						_setstack.setCount(1);
						_mi.getSlots().get(4).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
						? msi.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get())) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
						_setstack.setCount(1);
						_mi.getSlots().get(5).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
						? msi.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get())) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
						_setstack.setCount(1);
						_mi.getSlots().get(6).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
						? msi.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get())) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
						_setstack.setCount(1);
						_mi.getSlots().get(7).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
						? msi.getSlots().get(8).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get())) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
						_setstack.setCount(1);
						_mi.getSlots().get(8).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Slot 9. The completion may later overwrite this slot with NIAN_TOU if the random
				// pick lands on it.
				if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
						? msi.getSlots().get(9).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get())) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
						_setstack.setCount(1);
						_mi.getSlots().get(9).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
						? msi.getSlots().get(10).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get())) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
						_setstack.setCount(1);
						_mi.getSlots().get(10).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
						? msi.getSlots().get(11).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get())) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
						_setstack.setCount(1);
						_mi.getSlots().get(11).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
						? msi.getSlots().get(12).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get())) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
						_setstack.setCount(1);
						_mi.getSlots().get(12).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Step 15 in this block. The completion check resets any count of 10 or more within
			// the same call, so the count reaches 15 here only when it came in at 14, left by
			// another block. Example: 14 calls under a 20-call block, then one call here gives 15,
			// so this upgrade runs and then the completion fires.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 15) {
				// Same NIAN_TOU_1 to NIAN_TOU_2 test as in the 20-call blocks.
				if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
						? msi.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
						_setstack.setCount(1);
						_mi.getSlots().get(1).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
						? msi.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
						_setstack.setCount(1);
						_mi.getSlots().get(2).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
						? msi.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
						_setstack.setCount(1);
						_mi.getSlots().get(3).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
						? msi.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
						_setstack.setCount(1);
						_mi.getSlots().get(4).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
						? msi.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
						_setstack.setCount(1);
						_mi.getSlots().get(5).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
						? msi.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
						_setstack.setCount(1);
						_mi.getSlots().get(6).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
						? msi.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
						_setstack.setCount(1);
						_mi.getSlots().get(7).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
						? msi.getSlots().get(8).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
						_setstack.setCount(1);
						_mi.getSlots().get(8).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
						? msi.getSlots().get(9).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
						_setstack.setCount(1);
						_mi.getSlots().get(9).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
						? msi.getSlots().get(9).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
						_setstack.setCount(1);
						_mi.getSlots().get(9).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
						? msi.getSlots().get(10).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
						_setstack.setCount(1);
						_mi.getSlots().get(10).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
						? msi.getSlots().get(11).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
						_setstack.setCount(1);
						_mi.getSlots().get(11).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
						? msi.getSlots().get(12).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
						_setstack.setCount(1);
						_mi.getSlots().get(12).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Step-20 clear, reached in this block only when the count came in at 19 from another
			// block. On that call the clear runs first, and the completion then puts one NIAN_TOU
			// on the emptied board.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 20) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
					_mi.getSlots().get(1).set(ItemStack.EMPTY);
					_mi.getSlots().get(2).set(ItemStack.EMPTY);
					_mi.getSlots().get(3).set(ItemStack.EMPTY);
					_mi.getSlots().get(4).set(ItemStack.EMPTY);
					_mi.getSlots().get(5).set(ItemStack.EMPTY);
					_mi.getSlots().get(6).set(ItemStack.EMPTY);
					_mi.getSlots().get(7).set(ItemStack.EMPTY);
					_mi.getSlots().get(8).set(ItemStack.EMPTY);
					_mi.getSlots().get(9).set(ItemStack.EMPTY);
					_mi.getSlots().get(10).set(ItemStack.EMPTY);
					_mi.getSlots().get(11).set(ItemStack.EMPTY);
					_mi.getSlots().get(12).set(ItemStack.EMPTY);
					// One broadcast for the twelve cleared slots.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Completion at step 10 places one NIAN_TOU in a random board slot, resets the counter
			// and takes 10 niantou. It runs after the checks above, which read the counter before
			// this reset.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke >= 10) {
				// Binds the menu for the random placement. On an ordinary step-10 completion no
				// clear comes first, so the chosen slot may already hold a piece.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy();
					_setstack.setCount(1);
					// Picks one of slots 1 to 12 with a fresh RandomSource. Slot.set overwrites
					// whatever is there, so the new NIAN_TOU can land on a piece that step 10 just
					// turned into NIAN_TOU_1 and replace it. With three pieces on the board, the
					// chance of landing on one is 3 in 12.
					_mi.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set(_setstack);
					// Sends the placed piece to the client after the upgrades' own broadcasts.
					_player.containerMenu.broadcastChanges();
				}
				{
					// The reset follows the placement. The stage checks in this block have already
					// run, so they do not see the 0.
					VeldeniaModVariables.PlayerVariables _vars1 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars1.tuisuan_ke = 0;
					_vars1.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars1 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Charge of 10 per cycle. The entry test required at least 10 niantou in this
					// same call, so the result cannot go below 0. Example: 35 niantou supports
					// three cycles and leaves 5, after which this block's calls do nothing.
					_vars1.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 10);
					_vars1.markSyncDirty();
				}
			}
		}
		// Block for BIANHUADAOXINDEZHUNDAOSHIWEICANWU: the same 20-call cycle as the
		// CANPOXIULUOBIAN block, with a lower skill gate of 100 and a cost of 20 niantou. Its step
		// order is the same: increment, step 10, step 15, step-20 clear, then completion.
		if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
				? _mi.getSlots().get(0).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.BIANHUADAOXINDEZHUNDAOSHIWEICANWU.get()
				? true
				: false) == true)) {
			// Skill gate of 100 or more. Below it, the else branch damages the slot-0 stack to 100
			// instead of stepping.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_bianhuadao >= 100)) {
				// Cost gate of 20, tested on each call. Under 20 niantou the call does nothing,
				// and no damage is applied either.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou >= 20)) {
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// A count above 19, left by the 40- or 80-call block, completes on the first
					// call here. Example: 25 becomes 26, no stage check matches, and the >= test
					// below places a piece without a clear, resets the count and charges 20.
					_vars.tuisuan_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke + 1);
					_vars.markSyncDirty();
					// Step 10 of this 20-call cycle: the same NIAN_TOU to NIAN_TOU_1 upgrade over
					// slots 1 to 12 as in the other blocks.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 10) {
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(1).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(1).set(_setstack);
								// Each slot's upgrade broadcasts on its own, as in the other
								// blocks.
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(2).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(3).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(4).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(5).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(6).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(7).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(8).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(9).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(10).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(11).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 12. The item in slot 0 is never a candidate, since the board
						// indexes run from 1.
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(12).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Step 15, five calls after step 10: NIAN_TOU_1 pieces become NIAN_TOU_2.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 15) {
						// A slot whose content changed between steps 10 and 15 simply fails this
						// test. Nothing checks that the board still matches what step 10 left.
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(1).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(1).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(2).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(3).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(4).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(5).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(6).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(7).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(8).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(9).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(9).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(10).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(11).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(12).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Step 20: a full clear of slots 1 to 12 just before the completion below. On
					// a cycle counted from 0, this block therefore finishes with an empty board
					// plus one new piece.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 20) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
							_mi.getSlots().get(1).set(ItemStack.EMPTY);
							_mi.getSlots().get(2).set(ItemStack.EMPTY);
							_mi.getSlots().get(3).set(ItemStack.EMPTY);
							_mi.getSlots().get(4).set(ItemStack.EMPTY);
							_mi.getSlots().get(5).set(ItemStack.EMPTY);
							_mi.getSlots().get(6).set(ItemStack.EMPTY);
							_mi.getSlots().get(7).set(ItemStack.EMPTY);
							_mi.getSlots().get(8).set(ItemStack.EMPTY);
							_mi.getSlots().get(9).set(ItemStack.EMPTY);
							_mi.getSlots().get(10).set(ItemStack.EMPTY);
							_mi.getSlots().get(11).set(ItemStack.EMPTY);
							_mi.getSlots().get(12).set(ItemStack.EMPTY);
							// Broadcast of the cleared board, sent before the new piece's own
							// broadcast.
							_player.containerMenu.broadcastChanges();
						}
					}
					// Completion at step 20. The random piece, the reset and the 20-niantou charge
					// all happen after the stage checks above, so the step-20 clear runs first.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke >= 20) {
						// Binds the menu for the placement. The reset and the charge below do not
						// depend on it.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
							// The new piece is plain NIAN_TOU, the stage that the next cycle's
							// step 10 upgrades.
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy();
							_setstack.setCount(1);
							// One of slots 1 to 12, both ends included, emptied by the step-20
							// clear just before.
							_mi.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set(_setstack);
							// Sends the placed piece to the client.
							_player.containerMenu.broadcastChanges();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars1 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Count back to 0, so the next call in this block starts a new 20-call
							// cycle at 1.
							_vars1.tuisuan_ke = 0;
							_vars1.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars1 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Charge of 20 per cycle. Example: with 45 niantou, two cycles take it
							// to 5, and the cost gate then stops further calls here.
							_vars1.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 20);
							_vars1.markSyncDirty();
						}
					}
				}
			} else {
				(entity instanceof Player _plrSlot4 && _plrSlot4.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
						? msi.getSlots().get(0).getItem()
						: ItemStack.EMPTY).setDamageValue(100);
			}
		}
		// Block for BIANHUADAOXINDEDASHIWEICANWU: a 40-call cycle that costs 40 niantou, gated at
		// liupai_bianhuadao 500. Unlike the 20-call blocks, its completion check comes right after
		// the increment and has no clear of its own. The board is emptied at step 20 and then only
		// counted through calls 21 to 39.
		if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
				? _mi.getSlots().get(0).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.BIANHUADAOXINDEDASHIWEICANWU.get()
				? true
				: false) == true)) {
			// Skill gate of 500. Below it, the else branch damages the slot-0 stack to 100.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_bianhuadao >= 500)) {
				// Cost gate of 40, checked on every call of the cycle.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou >= 40)) {
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// The shared counter. The 10- and 20-call blocks leave it at 19 or less, so a
					// cycle begun there continues here from that value.
					_vars.tuisuan_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke + 1);
					_vars.markSyncDirty();
					// The completion runs before the stage checks. At 40 the piece is placed, the
					// count is reset and 40 niantou is taken. The stage checks below then read 0
					// and skip, so the new piece is neither upgraded nor cleared in the same call.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke >= 40) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy();
							_setstack.setCount(1);
							// One of slots 1 to 12. On a cycle counted from 0, the board was
							// emptied at step 20 and only counted since, so the piece lands in an
							// empty slot and is the only piece there.
							_mi.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars1 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Reset before the stage checks below. This is why they see 0 on the
							// completing call.
							_vars1.tuisuan_ke = 0;
							_vars1.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars1 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Charge of 40. Example: 100 niantou allows two cycles and leaves 20.
							// The 40 gate then blocks further calls here, while the 20-call
							// ZHUNDAOSHI block would still accept them.
							_vars1.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 40);
							_vars1.markSyncDirty();
						}
					}
					// Step 10 of the 40-call cycle, with the same upgrade as the other blocks.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 10) {
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(1).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(1).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(2).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(3).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(4).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(5).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(6).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(7).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(8).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(9).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(10).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(11).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(12).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Step 15 of the 40-call cycle: NIAN_TOU_1 pieces become NIAN_TOU_2.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 15) {
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(1).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(1).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(2).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(3).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(4).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(5).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(6).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(7).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(8).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(9).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(9).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(10).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(11).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(12).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Step 20 falls at the midpoint of the 40-call cycle. Calls 21 to 39 only
					// count up, and the board stays empty until the completion at 40.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 20) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
							_mi.getSlots().get(1).set(ItemStack.EMPTY);
							_mi.getSlots().get(2).set(ItemStack.EMPTY);
							_mi.getSlots().get(3).set(ItemStack.EMPTY);
							_mi.getSlots().get(4).set(ItemStack.EMPTY);
							_mi.getSlots().get(5).set(ItemStack.EMPTY);
							_mi.getSlots().get(6).set(ItemStack.EMPTY);
							_mi.getSlots().get(7).set(ItemStack.EMPTY);
							_mi.getSlots().get(8).set(ItemStack.EMPTY);
							_mi.getSlots().get(9).set(ItemStack.EMPTY);
							_mi.getSlots().get(10).set(ItemStack.EMPTY);
							_mi.getSlots().get(11).set(ItemStack.EMPTY);
							_mi.getSlots().get(12).set(ItemStack.EMPTY);
							// One broadcast for the whole cleared board.
							_player.containerMenu.broadcastChanges();
						}
					}
				}
			} else {
				(entity instanceof Player _plrSlot4 && _plrSlot4.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
						? msi.getSlots().get(0).getItem()
						: ItemStack.EMPTY).setDamageValue(100);
			}
		}
		// Block for BIANHUADAOXINDEZHUNZONGSHIWEICANWU: an 80-call cycle that costs 80 niantou,
		// gated at liupai_bianhuadao 1000. As in the 40-call block, the completion is checked
		// before the stage checks.
		if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
				? _mi.getSlots().get(0).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.BIANHUADAOXINDEZHUNZONGSHIWEICANWU.get()
				? true
				: false) == true)) {
			// Skill gate of 1000, the highest of the five. Below it, the slot-0 stack is damaged
			// to 100 instead.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_bianhuadao >= 1000)) {
				// Cost gate of 80 on every call. The charge is taken only on call 80.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou >= 80)) {
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// The shared counter again. Each of the other blocks resets at its own cycle
					// length of 10, 20 or 40, so none of them leaves more than 39 behind.
					_vars.tuisuan_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke + 1);
					_vars.markSyncDirty();
					// The completion fires only when the increment lands on exactly 80, unlike the
					// >= tests in the other blocks. Counts carried over from the other blocks are
					// 39 or less, so they climb to 80 one step at a time.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 80) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy();
							_setstack.setCount(1);
							// The same random placement as the other blocks. By call 80 the board
							// has been empty since step 20, unless its contents were changed in
							// between.
							_mi.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars1 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Reset before the stage checks, so they read 0 and skip on the
							// completing call.
							_vars1.tuisuan_ke = 0;
							_vars1.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars1 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Charge of 80. Example: 200 niantou gives two cycles and leaves 40,
							// which still passes the 40-call block's gate but not this one.
							_vars1.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 80);
							_vars1.markSyncDirty();
						}
					}
					// Step 10 of the 80-call cycle, with the same upgrade as the other blocks.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 10) {
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(1).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(1).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(2).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(3).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(4).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(5).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(6).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(7).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(8).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(9).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(10).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(11).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(12).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Step 15 of the 80-call cycle: NIAN_TOU_1 pieces become NIAN_TOU_2.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 15) {
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(1).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(1).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(2).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(3).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(4).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(5).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(6).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(7).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(8).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(9).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(9).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(10).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(11).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
								? msi.getSlots().get(12).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get())) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_mi.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Step 20 clears the board. Calls 21 to 79, fifty-nine of them, then only
					// count, and the board stays empty until the piece placed at 80.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 20) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
							_mi.getSlots().get(1).set(ItemStack.EMPTY);
							_mi.getSlots().get(2).set(ItemStack.EMPTY);
							_mi.getSlots().get(3).set(ItemStack.EMPTY);
							_mi.getSlots().get(4).set(ItemStack.EMPTY);
							_mi.getSlots().get(5).set(ItemStack.EMPTY);
							_mi.getSlots().get(6).set(ItemStack.EMPTY);
							_mi.getSlots().get(7).set(ItemStack.EMPTY);
							_mi.getSlots().get(8).set(ItemStack.EMPTY);
							_mi.getSlots().get(9).set(ItemStack.EMPTY);
							_mi.getSlots().get(10).set(ItemStack.EMPTY);
							_mi.getSlots().get(11).set(ItemStack.EMPTY);
							_mi.getSlots().get(12).set(ItemStack.EMPTY);
							// Broadcast of the cleared board; it is the last write of the whole
							// procedure when this step runs.
							_player.containerMenu.broadcastChanges();
						}
					}
				}
			} else {
				(entity instanceof Player _plrSlot4 && _plrSlot4.containerMenu instanceof VeldeniaModMenus.MenuAccessor msi
						? msi.getSlots().get(0).getItem()
						: ItemStack.EMPTY).setDamageValue(100);
			}
		}
	}
}
