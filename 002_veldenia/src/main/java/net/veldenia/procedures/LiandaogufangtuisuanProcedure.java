/*
 * Advances a counted cycle on the player's open menu, where slot 0 holds the item that selects a
 * rule set and slots 1 to 12 form a board of NIAN_TOU pieces. Seven independent blocks each test
 * slot 0 by tag or by item, require a liupai_liandao minimum and enough niantou, then add 1 to
 * tuisuan_ke, a single counter they all share. The counter's value picks the board action:
 * upgrades at 10 and 15, a full clear at 20, and at each block's completion count a new NIAN_TOU
 * in a random slot, a reset to 0 and a niantou charge. Progress comes only from repeated calls.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

/**
 * Holds no fields and only a static method, so all the state it works on lives outside it: the
 * tuisuan_ke, niantou and liupai_liandao values in the player's PLAYER_VARIABLES data, and the
 * stacks in whatever menu the player has open. Two calls for the same player therefore see each
 * other's effects through that data and those slots.
 */
public class LiandaogufangtuisuanProcedure {
	/**
	 * Takes any entity but acts on the menu only when it is a Player whose containerMenu is a
	 * VeldeniaModMenus.MenuAccessor; otherwise each slot read falls back to ItemStack.EMPTY. The
	 * seven blocks run in source order with no else between them, and each one re-reads slot 0 and
	 * tuisuan_ke, so a value written by an earlier block is what a later block sees in the same
	 * call. The menu's slot list must hold at least 13 entries, since indices 0 to 12 are read and
	 * written. Nothing is returned; every result is a slot change or a player variable change.
	 */
	public static void execute(Entity entity) {
		// A null entity has no data attachment or menu, so the call returns here instead of
		// failing on the first entity.getData call further down.
		if (entity == null)
			return;
		// Slot 0 holds the recipe fragment; each call advances tuisuan_ke and, at fixed counts, fills, upgrades or clears the nian tou items in slots 1-12
		if ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("veldenia:canpogufang_wuzhuan")))) {
			// The liupai_liandao gate for this block is 500. Below it, the else branch sets the
			// damage value of the slot 0 stack to 100 and leaves tuisuan_ke, niantou and the board
			// alone; the outer test already found a real stack in slot 0, so that write lands on
			// it. The value is set, not added, so repeated failing calls keep it at 100 rather
			// than raising it.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao >= 500) {
				// The niantou check runs before the counter moves and equals the amount charged at
				// completion, 80. With niantou at 79 the call does nothing for this block at all:
				// no count, no board change and no damage, because this inner if has no else
				// branch.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou >= 80) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Counts are whole steps held in a double: this method only ever writes
						// the old value plus 1.0 or a plain 0, so the exact == tests below compare
						// whole values such as 10.0 and 80.0. The counter is shared by every
						// block; if another block left it at 12, this block's next passing call
						// reads 13 and its next action is the upgrade at 15.
						_vars.tuisuan_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke + 1.0;
						_vars.markSyncDirty();
					}
					// Completion for this block is tested before the step checks and only on an
					// exact 80. Because the reset to 0 happens inside this branch, the ==10, ==15
					// and ==20 steps below read 0 on the completing call and skip. Trace from 0
					// with enough niantou: call 10 upgrades NIAN_TOU pieces, call 15 upgrades
					// NIAN_TOU_1 pieces, call 20 empties the board, calls 21 to 79 only count, and
					// call 80 places one new NIAN_TOU, resets and charges 80.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 80) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							// The piece to place is built as a fresh NIAN_TOU stack, copied, and
							// has its count set to 1 explicitly, so a single piece goes onto the
							// board.
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy();
							_setstack.setCount(1);
							// The board slot is drawn from 1 to 12 with a new RandomSource created
							// for this placement, and Slot.set replaces whatever the chosen slot
							// holds. In a cycle run only by this block, the last board write
							// before call 80 was the clear at call 20, so a roll of 7, for
							// example, puts the piece into an empty slot 7.
							_menu.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set(_setstack);
							// broadcastChanges pushes the changed slot to the client right after
							// the placement, so the new piece shows while the menu stays open.
							_player.containerMenu.broadcastChanges();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// After this write the counter reads 0 for every later block in the
							// same call, so a later block that also matches slot 0 would start its
							// own count from 1 on this call.
							_vars.tuisuan_ke = 0;
							_vars.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// The charge equals the entry threshold: niantou was at least 80 when
							// this block began, so for example 95 becomes 15, and 15 then fails
							// the niantou >= 80 check on the next call, halting this block until
							// niantou is 80 or more again.
							_vars.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 80;
							_vars.markSyncDirty();
						}
					}
					// Upgrade step at exactly 10: each of slots 1 to 12 is checked on its own, and
					// a slot holding NIAN_TOU is replaced by a single NIAN_TOU_1, while any other
					// content is left as it is. Since 10 and 15 are different counts, no slot can
					// move up two tiers in one call. On a clean cycle this upgrades the piece
					// placed at the previous completion.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 10) {
						// getItem() == compares item identity only, ignoring count and any other
						// stack data, so a slot holding several NIAN_TOU also matches and is
						// replaced by a stack of exactly one NIAN_TOU_1.
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							// This guard repeats the instanceof test that the outer slot 0 check
							// already passed in this call, so it binds _player and _menu again and
							// succeeds as long as the player's containerMenu is still the same
							// menu.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(1).set(_setstack);
								// Each upgraded slot is broadcast on its own, so one upgrade call
								// sends up to twelve broadcasts when every board slot held a
								// NIAN_TOU.
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(11).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 12 is the last board slot; no index above 12 is read or written
						// anywhere in this method.
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(12).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Second upgrade at exactly 15: a slot holding NIAN_TOU_1 becomes a single
					// NIAN_TOU_2, and slots with plain NIAN_TOU or NIAN_TOU_2 are left alone. A
					// piece placed at this block's completion and upgraded at call 10 reaches
					// NIAN_TOU_2 here, five calls later.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 15) {
						// Only NIAN_TOU_1 qualifies; no step promotes NIAN_TOU_2, so it stays the
						// top tier until the clear at 20 removes it.
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(1).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(11).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(12).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// At exactly 20 all twelve board slots are set to ItemStack.EMPTY whatever
					// they hold, upgraded or not. In this block the clear comes 60 calls before
					// the placement at 80, and nothing in this block writes to slots 1 to 12
					// during calls 21 to 79.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 20) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							// No item test precedes these clears; they remove any stack in slots 1
							// to 12, not only NIAN_TOU pieces, and slot 0 is never touched.
							_menu.getSlots().get(1).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(2).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(3).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(4).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(5).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(6).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(7).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(8).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(9).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(10).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(11).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(12).set(ItemStack.EMPTY);
							// The twelve clears share this one broadcastChanges after slot 12, so
							// the client receives the emptied board in a single update.
							_player.containerMenu.broadcastChanges();
						}
					}
				}
			} else {
				(entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(0).getItem() : ItemStack.EMPTY).setDamageValue(100);
			}
		}
		// Second block, tested on the same call whatever the first block did: slot 0 must carry
		// the item tag veldenia:canpogufang_sizhuan. Its gate is lower, liupai_liandao 100, and
		// its cycle is 20 calls long with an entry bar and cost of 20, the same numbers as the
		// CAN_POBAILIAN block and the two-item block that follow it.
		if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(0).getItem() : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("veldenia:canpogufang_sizhuan")))) {
			// A liupai_liandao below 100 sends the call to the else branch, which sets slot 0's
			// damage to 100 and leaves the counter, niantou and the board unchanged.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao >= 100) {
				// niantou 20 is both the entry bar and the amount taken on completion; with 19 the
				// block is a no-op for this call, since this check has no else branch.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou >= 20) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Because the counter is shared, its value here may come from other
						// blocks: if the wuzhuan block left it at 30, this call reads 31, the
						// ==10, ==15 and ==20 steps skip, and the >=20 test below completes at
						// once, placing a piece and charging 20 without a clear.
						_vars.tuisuan_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke + 1.0;
						_vars.markSyncDirty();
					}
					// Upgrade at exactly 10, same rule as in the first block: each board slot
					// holding NIAN_TOU becomes one NIAN_TOU_1. Trace from a fresh cycle: calls 1
					// to 9 only count, and call 10 upgrades the piece placed at the end of the
					// previous cycle.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 10) {
						// Slots are tested in order from 1 to 12, each read live; an upgrade only
						// writes NIAN_TOU_1 and every later test in this step looks for NIAN_TOU
						// in a different slot, so the order does not change the outcome.
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(1).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(11).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(12).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Second upgrade at exactly 15 turns each NIAN_TOU_1 into NIAN_TOU_2. In a
					// clean 20-call cycle this is the last change to the pieces before the board
					// is cleared on call 20.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 15) {
						// A NIAN_TOU that reached the board after call 10 missed that upgrade and
						// is not touched here, since only NIAN_TOU_1 matches.
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(1).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(11).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(12).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Count 20 empties slots 1-12 on the call that reaches 20, before the
					// completion check below sets the counter to 0.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 20) {
						// Slot 1 is emptied first; the clears carry no item test, so stacks of any
						// item in slots 1 to 12 are removed as well.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(1).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(2).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(3).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(4).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(5).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(6).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(7).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(8).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(9).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(10).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(11).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(12).set(ItemStack.EMPTY);
							// One broadcastChanges covers the twelve clears; the placement below
							// sends its own broadcast, so on the completing call the client gets
							// the emptied board and then the single new piece.
							_player.containerMenu.broadcastChanges();
						}
					}
					// This check runs after the ==10, ==15 and ==20 steps above. Its reset to 0
					// comes after they compare against 20, so on the call that reaches 20 the
					// board is cleared before the piece is placed and niantou charged.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke >= 20) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy();
							_setstack.setCount(1);
							// The slot index is drawn from 1 to 12 inclusive, which keeps the
							// fragment in slot 0 out of reach. The clear at 20 above has just
							// emptied the chosen slot.
							_menu.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set(_setstack);
							// This broadcast sends the placed piece. When the count landed on
							// exactly 20, the board was emptied a moment earlier, so after the
							// completing call one board slot is filled, for example slot 4 on a
							// roll of 4; a count that jumped past 20 skipped the clear and leaves
							// the other slots as they were.
							_player.containerMenu.broadcastChanges();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Setting 0 rather than subtracting 20 drops any excess: a count of 31
							// carried in from another block also returns to 0, so the next cycle
							// is always a full 20 calls.
							_vars.tuisuan_ke = 0;
							_vars.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Cost 20: niantou 45 becomes 25 after the first cycle and 5 after the
							// second, after which the niantou >= 20 test above stops this block
							// until the balance is 20 or more again.
							_vars.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 20;
							_vars.markSyncDirty();
						}
					}
				}
			} else {
				(entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(0).getItem() : ItemStack.EMPTY).setDamageValue(100);
			}
		}
		// Third block compares slot 0's item directly with XINDELIANDAOPUTONGWEICANWU, mapping the
		// match to 1 or 0 and testing for 1, which gives the same result as a plain equality test.
		// It is the only block with no liupai_liandao gate and no else branch, and its cycle is
		// the shortest, completing at 10 with a cost of 10.
		if (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XINDELIANDAOPUTONGWEICANWU.get() ? 1 : 0) == 1) {
			// Below 10 niantou the call does nothing for this block; with no else branch here,
			// this block never changes slot 0's damage.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou >= 10) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// This block shares tuisuan_ke with the others, so a count already past 10
					// from another fragment completes this cycle on the next call.
					_vars.tuisuan_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke + 1.0;
					_vars.markSyncDirty();
				}
				// This runs before the reset in the block further down, so it sees 10 on the call
				// that completes the cycle.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 10) {
					// In this block the ==10 step and completion fall on the same count, so on a
					// clean cycle's call 10 any existing NIAN_TOU is upgraded first and the new
					// NIAN_TOU is placed afterwards; the fresh piece therefore stays plain until
					// the next cycle's call 10.
					if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							_menu.getSlots().get(1).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							_menu.getSlots().get(2).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							_menu.getSlots().get(3).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							_menu.getSlots().get(4).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							_menu.getSlots().get(5).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							_menu.getSlots().get(6).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							_menu.getSlots().get(7).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							_menu.getSlots().get(8).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							_menu.getSlots().get(9).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							_menu.getSlots().get(10).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(11).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							_menu.getSlots().get(11).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(12).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
							_setstack.setCount(1);
							_menu.getSlots().get(12).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Counts of 15 and 20 are never reached from 0 inside this block, because it
				// completes and resets at 10. They act only when the shared counter arrives from
				// another block: from 14 this call reads 15, upgrades NIAN_TOU_1 pieces, and then
				// the >=10 test below places a piece and resets.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 15) {
					// As in the other blocks only NIAN_TOU_1 is promoted; a piece placed in this
					// call cannot be here yet, since placement runs after this step.
					if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_menu.getSlots().get(1).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_menu.getSlots().get(2).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_menu.getSlots().get(3).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_menu.getSlots().get(4).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_menu.getSlots().get(5).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_menu.getSlots().get(6).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_menu.getSlots().get(7).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_menu.getSlots().get(8).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_menu.getSlots().get(9).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_menu.getSlots().get(10).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(11).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_menu.getSlots().get(11).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(12).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
							_setstack.setCount(1);
							_menu.getSlots().get(12).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Reached only when another block left the counter at 19: this call then reads 20,
				// empties the board, and the >=10 completion below places one piece on the cleared
				// board.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 20) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(1).set(ItemStack.EMPTY);
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(2).set(ItemStack.EMPTY);
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(8).set(ItemStack.EMPTY);
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(9).set(ItemStack.EMPTY);
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(10).set(ItemStack.EMPTY);
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(11).set(ItemStack.EMPTY);
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(12).set(ItemStack.EMPTY);
						// A single broadcast after slot 12 sends the whole clear to the client.
						_player.containerMenu.broadcastChanges();
					}
				}
				// The threshold here is 10, the same count the upgrade step above tests. The steps
				// above run first, so the ==10 check has read 10 on this call.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke >= 10) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// One NIAN_TOU with its count fixed to 1 is prepared for the placement.
						ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy();
						_setstack.setCount(1);
						// The target is one of board slots 1 to 12, drawn with a fresh
						// RandomSource, and Slot.set overwrites it. This block never clears the
						// board on its own clean cycle, so the roll may land on a slot that
						// already holds a piece, which is then replaced by the plain NIAN_TOU.
						_menu.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// The ==10, ==15 and ==20 checks above have already read this call's
						// count.
						_vars.tuisuan_ke = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Cost 10 matches the entry check of niantou >= 10, so with niantou at 10
						// the first completion leaves 0 and the block then idles until niantou is
						// 10 or more again.
						_vars.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 10;
						_vars.markSyncDirty();
					}
				}
			}
		}
		// Fourth block matches slot 0 against the single item CAN_POBAILIAN by identity. Its rules
		// copy the sizhuan tag block: liupai_liandao gate 100, niantou entry and cost 20, upgrades
		// at 10 and 15, clear at 20, and on reaching 20 a new piece, a reset and the charge.
		if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.CAN_POBAILIAN.get()) {
			// Failing the 100 gate sets slot 0's damage to 100 in the else branch; the counter
			// keeps whatever value it had, so a later passing call resumes from there.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao >= 100) {
				// niantou under 20 skips the block with no else branch, leaving damage, counter
				// and board untouched.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou >= 20) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// The counter is shared: a count of 9 left by the third block means this
						// block's first passing call reads 10 and upgrades at once.
						_vars.tuisuan_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke + 1.0;
						_vars.markSyncDirty();
					}
					// Exactly 10 promotes every NIAN_TOU on slots 1 to 12 to a single NIAN_TOU_1;
					// a count that has already passed 10 skips this step for the rest of the
					// cycle.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 10) {
						// Each slot test and its write use separate pattern variables, _plr0 and
						// _menu0 for the read and _player and _menu for the write, both bound to
						// the same player and menu in this call.
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(1).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(11).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(12).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Exactly 15 promotes NIAN_TOU_1 to NIAN_TOU_2 slot by slot. Trace in a clean
					// cycle: the piece placed at the previous completion is NIAN_TOU, becomes
					// NIAN_TOU_1 on call 10 and NIAN_TOU_2 on call 15, and is removed on call 20.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 15) {
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(1).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(11).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(12).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Count 20 clears slots 1-12 on the call that reaches 20, before the reset
					// below runs.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 20) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(1).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(2).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(3).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(4).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(5).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(6).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(7).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(8).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(9).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(10).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(11).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(12).set(ItemStack.EMPTY);
							// The only broadcast of the clear; the twelve set calls above it send
							// no broadcast of their own.
							_player.containerMenu.broadcastChanges();
						}
					}
					// This block places and resets on the call that reaches 20, after its own
					// ==10, ==15 and ==20 steps above are tested.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke >= 20) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy();
							_setstack.setCount(1);
							// Placement on one of slots 1 to 12 chosen at random. When the count
							// landed on exactly 20 the board has just been cleared, so the piece
							// goes into an empty slot; a count that jumped past 20 from another
							// block skipped the clear and can overwrite an occupied slot.
							_menu.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// The next passing call of this block reads 1, with the ==10 upgrade
							// ten calls away; any block run later in this same call starts from 0.
							_vars.tuisuan_ke = 0;
							_vars.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Charge of 20 against a balance that was at least 20 at the start of
							// this block: 20 becomes 0, 33 becomes 13.
							_vars.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 20;
							_vars.markSyncDirty();
						}
					}
				}
			} else {
				(entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(0).getItem() : ItemStack.EMPTY).setDamageValue(100);
			}
		}
		// Fifth block accepts either of two items in slot 0, CAN_POLIUDEQIANGSHANGUJUAN or
		// XINDELIANDAOZHUNDASHIWEICANWU, each compared by identity, with the second comparison
		// reading slot 0 again through its own pattern variables. Both items share one rule set
		// whose numbers match the CAN_POBAILIAN block: gate 100, entry and cost 20, a cycle of 20.
		if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.CAN_POLIUDEQIANGSHANGUJUAN.get()
				|| (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XINDELIANDAOZHUNDASHIWEICANWU.get()) {
			// liupai_liandao under 100 takes the else branch that sets slot 0's damage to 100,
			// whichever of the two accepted items is there.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao >= 100) {
				// With niantou under 20 the call passes the gate yet changes nothing, since this
				// check has no else branch.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou >= 20) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// One step per passing call. The value is shared, so swapping slot 0 from
						// the CAN_POBAILIAN item to one of these keeps the count where the
						// previous block left it, and a count of 14 carried over reaches the 15
						// upgrade on the first call here.
						_vars.tuisuan_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke + 1.0;
						_vars.markSyncDirty();
					}
					// Exactly 10: NIAN_TOU pieces become NIAN_TOU_1, one slot at a time, each with
					// its own broadcast.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 10) {
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(1).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(11).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(12).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Exactly 15: NIAN_TOU_1 pieces become NIAN_TOU_2; a NIAN_TOU that reached the
					// board after call 10 stays plain and is cleared at 20 without ever being
					// upgraded.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 15) {
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(1).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(11).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(12).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Exactly 20 empties slots 1 to 12 before the completion test below places the
					// next piece, so the completing call ends with one piece on an otherwise empty
					// board.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 20) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(1).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(2).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(3).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(4).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(5).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(6).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(7).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(8).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(9).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(10).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(11).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(12).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
					// The call that reaches 20 places a piece, resets the counter and charges 20
					// niantou, all after the steps above are checked.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke >= 20) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy();
							_setstack.setCount(1);
							// Random board slot from 1 to 12; on a count of exactly 20 the clear
							// just above has run, so the chosen slot is empty before this write.
							_menu.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Without this reset the count would keep rising and the >=20 test
							// would complete on every later call, placing a piece and charging 20
							// each time.
							_vars.tuisuan_ke = 0;
							_vars.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// niantou of 20 or more was required on entry, so when only this block
							// charges in the call the result is not negative, e.g. 27 becomes 7.
							_vars.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 20;
							_vars.markSyncDirty();
						}
					}
				}
			} else {
				(entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(0).getItem() : ItemStack.EMPTY).setDamageValue(100);
			}
		}
		// Sixth block accepts CAN_POCANLIANGUJUAN or XINDELIANDAODASHIWEICANWU in slot 0. It needs
		// liupai_liandao 500 and niantou 40, runs a 40-call cycle, and unlike the 20-call blocks
		// tests completion before the upgrade and clear steps.
		if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.CAN_POCANLIANGUJUAN.get()
				|| (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XINDELIANDAODASHIWEICANWU.get()) {
			// Under 500 liupai_liandao the else branch sets slot 0's damage to 100; a value from
			// 100 to 499 passes the 20-cost blocks but fails here.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao >= 500) {
				// Entry bar and cost are both 40; 39 niantou makes the call a no-op for this
				// block.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou >= 40) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Shared counter: a count of 19 left over from another block becomes 20
						// here and triggers the clear below on this block's first call.
						_vars.tuisuan_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke + 1.0;
						_vars.markSyncDirty();
					}
					// Completion is >=40 and checked first. The reset to 0 inside means the ==10,
					// ==15 and ==20 steps below read 0 on the completing call and skip. Trace from
					// 0: call 10 upgrades, call 15 upgrades again, call 20 clears the board, calls
					// 21 to 39 only count, and call 40 places one NIAN_TOU and charges 40. A count
					// above 40 carried in from the 80-count blocks also completes here on the next
					// call.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke >= 40) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							// The piece is a single NIAN_TOU, built fresh and copied, with its
							// count set to 1 before it goes on the board.
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy();
							_setstack.setCount(1);
							// In a cycle run only by this block, the board was last cleared at
							// call 20, so the random slot from 1 to 12 is empty when written; any
							// stack that is there gets replaced.
							_menu.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// The piece just placed first sees an upgrade ten passing calls from
							// now, when the count is 10 again.
							_vars.tuisuan_ke = 0;
							_vars.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Charge of 40 from a balance of at least 40: 100 becomes 60, enough
							// for one more cycle, and then 20, which stops this block at the
							// niantou check.
							_vars.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 40;
							_vars.markSyncDirty();
						}
					}
					// Exactly 10 upgrades NIAN_TOU to NIAN_TOU_1 across slots 1 to 12, including
					// the piece placed at the last completion.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 10) {
						// Slot 1 is read first; a slot holding anything other than NIAN_TOU,
						// including an empty slot, is left as it is.
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(1).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(11).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(12).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Exactly 15 upgrades NIAN_TOU_1 to NIAN_TOU_2 across the board, five calls
					// after the first upgrade.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 15) {
						// A slot already at NIAN_TOU_2 or still at NIAN_TOU does not match this
						// test.
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(1).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(11).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(12).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Exactly 20 clears the board midway through this block's 40-call cycle;
					// nothing in this block writes to slots 1 to 12 again until call 40.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 20) {
						// The clears use no item test, so every stack in slots 1 to 12 is removed,
						// whether upgraded or not.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(1).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(2).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(3).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(4).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(5).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(6).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(7).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(8).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(9).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(10).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(11).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(12).set(ItemStack.EMPTY);
							// This broadcast is the only one for the clear and runs after slot 12
							// is emptied.
							_player.containerMenu.broadcastChanges();
						}
					}
				}
			} else {
				(entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(0).getItem() : ItemStack.EMPTY).setDamageValue(100);
			}
		}
		// Seventh block: slot 0 must hold XINDELIANZHUNZONGSHIJIWEICANWU. It has the highest gate,
		// liupai_liandao 1000, and mirrors the first block's numbers: niantou entry and cost 80,
		// completion on exactly 80 checked before the step tests.
		if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XINDELIANZHUNZONGSHIJIWEICANWU.get()) {
			// Below 1000 the else branch sets slot 0's damage to 100 and nothing else changes; a
			// value from 500 to 999 satisfies the first and sixth blocks but not this one.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao >= 1000) {
				// 80 niantou is required before the count moves; at 79 this block does nothing for
				// the call.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou >= 80) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// The shared counter may already be partway: if the sixth block left it at
						// 39, the next call of this block reads 40 and still needs 40 more calls
						// to reach 80, with no upgrade or clear on the way since 10, 15 and 20 are
						// already behind it.
						_vars.tuisuan_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke + 1.0;
						_vars.markSyncDirty();
					}
					// Only an exact 80 completes, so on the call that lands on 80 a piece is
					// placed, the count resets and niantou drops by 80; the reset comes before the
					// ==10, ==15 and ==20 checks, which then read 0.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 80) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							// The new NIAN_TOU stack is copied and set to a count of 1 before
							// placement.
							ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy();
							_setstack.setCount(1);
							// Random board slot 1 to 12 via a new RandomSource; in this block's
							// own cycle the previous board write was the clear at 20.
							_menu.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set(_setstack);
							// The placed piece is sent to the client here, on its own broadcast.
							_player.containerMenu.broadcastChanges();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Returning to 0 restarts the cycle: the next calls reach 10 and 15
							// for the upgrades and 20 for the clear, and another 60 calls lead to
							// the next placement.
							_vars.tuisuan_ke = 0;
							_vars.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Cost 80 against a balance of at least 80 on entry: 160 becomes 80,
							// which allows exactly one more cycle.
							_vars.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 80;
							_vars.markSyncDirty();
						}
					}
					// Exactly 10: each NIAN_TOU on slots 1 to 12 becomes a single NIAN_TOU_1.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 10) {
						// The test reads slot 1 live, so a piece placed at the last completion in
						// slot 1 is upgraded here.
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(1).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(11).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(12).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Exactly 15: each NIAN_TOU_1 becomes a single NIAN_TOU_2; NIAN_TOU_2 is the
					// last tier, with no further step.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 15) {
						// Slots holding plain NIAN_TOU are skipped by this test and keep their
						// tier until the clear.
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(1).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(2).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(3).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(4).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(5).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(6).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(8).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(9).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(11).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(12).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
								_setstack.setCount(1);
								_menu.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Exactly 20: slots 1 to 12 are emptied, 60 calls before this block's next
					// placement at 80.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tuisuan_ke == 20) {
						// Slot 1 is emptied first, with no item test, so whatever it held is
						// removed.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(1).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(2).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(3).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(4).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(5).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(6).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(7).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(8).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(9).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(10).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(11).set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(12).set(ItemStack.EMPTY);
							// Last broadcast of the method. A call whose count reaches none of the
							// step or completion values sends no broadcast at all, since every
							// broadcastChanges sits inside one of those branches.
							_player.containerMenu.broadcastChanges();
						}
					}
				}
			} else {
				(entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(0).getItem() : ItemStack.EMPTY).setDamageValue(100);
			}
		}
	}
}
