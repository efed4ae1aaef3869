/*
 * Runs one step of a slot-based progression in the player's open menu. It raises the per-player
 * counter tuisuan_ke by one and, at set counts, rewrites slots 1 to 12 and charges the player's
 * niantou. The item in slot 0 picks one of five rule sets, which differ in their liupai_bingxuedao
 * and niantou thresholds, in their cycle length and cost (10, 20, 40 or 80), and in whether the
 * cycle end is tested before or after the stage checks. The stage checks shared by the rule sets
 * turn NIAN_TOU into NIAN_TOU_1 at a count of 10, NIAN_TOU_1 into NIAN_TOU_2 at 15, and empty
 * slots 1 to 12 at 20. A cycle end puts one NIAN_TOU in a random slot from 1 to 12, sets the
 * counter back to 0 and subtracts the cost from niantou. The counter is shared by the rule sets
 * and kept in the player's variable record between calls, so a count built up under one slot 0
 * item carries over when that item is swapped.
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
 * Holds the single static entry point execute and declares no fields, so it carries nothing from
 * one call to the next. The player's variable record and the open menu's slots are the whole of
 * the state it reads and writes.
 */
public class BingxuedaoshazhaoProcedure {
    /**
     * Each call advances the counter by at most one step, and the method keeps no state of its
     * own: all progress lives in the player's tuisuan_ke and niantou fields. If the entity is not
     * a Player, or the open menu is not a VeldeniaModMenus.MenuAccessor, slot 0 reads as
     * ItemStack.EMPTY. Its item matches none of the checked items, so nothing happens.
     */
    public static void execute(Entity entity) {
        // Only a null entity is turned away here. Every getData call in the method sits inside a
        // branch whose slot 0 test has already passed, so the player variables of an entity that
        // fails those tests are never read.
        if (entity == null) return;
        // Branch 1: slot 0 must hold XINDEBINGXUEDAOPUTONGJIWEICANWU. Unlike the four later
        // branches, it has no liupai_bingxuedao gate and no else arm, so an unmet niantou gate
        // leaves everything as it was. Items are compared by identity with ==, which works because
        // registry items are single instances. The stack's count, damage and data play no part in
        // the match.
        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera0 ? _pera0.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XINDEBINGXUEDAOPUTONGJIWEICANWU.get()) {
            // The gate is checked before the increment, so the counter moves only while niantou
            // covers the cost of one cycle, 10 here. This keeps niantou at zero or above through
            // this branch: a player at niantou 10 can step to 10 and pay 10, ending at 0. At
            // niantou 9 the counter stays where it is and is not reset.
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= 10) {
                {
                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    // The right-hand side reads the counter through getData again rather than from
                    // _vars. Both refer to the player's attached record, so the result is the old
                    // count plus one; for example, 9 becomes 10. The stage checks below read the
                    // record again and compare against this new value.
                    _vars.tuisuan_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke + 1;
                    // markSyncDirty follows every write to the player record in this method. A new
                    // write to PlayerVariables should keep the same pattern so that it is handled
                    // like the others.
                    _vars.markSyncDirty();
                }
                // Stage check for 10: every slot from 1 to 12 holding NIAN_TOU becomes NIAN_TOU_1.
                // In this branch the cycle-end block further down also matches at 10. On the same
                // call the upgrade runs first and a new NIAN_TOU is placed afterwards, so the new
                // NIAN_TOU stays unupgraded until the counter next reaches 10.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 10) {
                    // Tests slot 1 by item alone, so a stack of three NIAN_TOU counts the same as
                    // one; the set below then replaces it with a single NIAN_TOU_1. The slot is
                    // read from the menu again here rather than cached, so a change made by an
                    // earlier block on this call is visible to the test.
                    if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera2 ? _pera2.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
                        // These two pattern tests repeat what the slot test above already
                        // established: that test can match only when the entity is a Player whose
                        // menu is a MenuAccessor. Their purpose is to bind _player and _pera1 as
                        // typed variables for the write.
                        if (entity instanceof Player _player) {
                            if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                // Builds the replacement as a fresh NIAN_TOU_1 stack, copies it
                                // and fixes its count at exactly one. The result carries none of
                                // the count, damage or data of the stack it replaces.
                                ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
                                _setstack.setCount(1);
                                // set replaces whatever slot 1 held. Nothing is handed back to the
                                // player or dropped, so the old NIAN_TOU stack is used up by the
                                // upgrade.
                                _pera1.getSlots().get(1).set(_setstack);
                                // Sends the slot change to the menu's listeners at once. Each
                                // upgraded slot triggers its own broadcast, so a step that
                                // upgrades five slots broadcasts five times.
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                    }
                    // Slot 2 follows the same test-and-replace pattern as slot 1. The twelve slot
                    // blocks do not depend on one another. A slot without NIAN_TOU is skipped and
                    // the rest still run, so with NIAN_TOU in slots 2 and 7 only, exactly those
                    // two become NIAN_TOU_1.
                    if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera3 ? _pera3.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
                        if (entity instanceof Player _player) {
                            if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
                                _setstack.setCount(1);
                                _pera1.getSlots().get(2).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                    }
                    // Slot 3. The blocks test ascending slot numbers, but each upgrade writes only
                    // into the slot it tested, so the order has no effect on the outcome of this
                    // stage.
                    if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera4 ? _pera4.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
                        if (entity instanceof Player _player) {
                            if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
                                _setstack.setCount(1);
                                _pera1.getSlots().get(3).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                    }
                    // Slot 4. Only the NIAN_TOU item is upgraded. A slot already holding
                    // NIAN_TOU_1 or NIAN_TOU_2 fails this test, so the step-10 stage cannot move a
                    // slot past NIAN_TOU_1.
                    if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera5 ? _pera5.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
                        if (entity instanceof Player _player) {
                            if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
                                _setstack.setCount(1);
                                _pera1.getSlots().get(4).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                    }
                    // Slot 5. The index used in the test here and the index used in the set below
                    // must name the same slot. Changing one without the other would make the test
                    // and the write refer to different slots.
                    if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera6 ? _pera6.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
                        if (entity instanceof Player _player) {
                            if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
                                _setstack.setCount(1);
                                _pera1.getSlots().get(5).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                    }
                    if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera7 ? _pera7.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
                        if (entity instanceof Player _player) {
                            if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
                                _setstack.setCount(1);
                                _pera1.getSlots().get(6).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                    }
                    // Slot 7. The stage works on slot contents as they stand on this call. A
                    // NIAN_TOU put into slot 7 after this call stays NIAN_TOU until the counter
                    // next reaches 10.
                    if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera8 ? _pera8.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
                        if (entity instanceof Player _player) {
                            if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
                                _setstack.setCount(1);
                                _pera1.getSlots().get(7).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                    }
                    if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera9 ? _pera9.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
                        if (entity instanceof Player _player) {
                            if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
                                _setstack.setCount(1);
                                _pera1.getSlots().get(8).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                    }
                    // Slot 9, the ninth of the twelve slots this stage covers. Index 0 is left out
                    // of every stage because it holds the item that selects the branch.
                    if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera10 ? _pera10.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
                        if (entity instanceof Player _player) {
                            if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
                                _setstack.setCount(1);
                                _pera1.getSlots().get(9).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                    }
                    if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera11 ? _pera11.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
                        if (entity instanceof Player _player) {
                            if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
                                _setstack.setCount(1);
                                _pera1.getSlots().get(10).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                    }
                    if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera12 ? _pera12.getSlots().get(11).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
                        if (entity instanceof Player _player) {
                            if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
                                _setstack.setCount(1);
                                _pera1.getSlots().get(11).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                    }
                    // Slot 12 is the last slot this stage reaches. The menu has to provide slots
                    // up to index 12, since the random placement below also writes into the range
                    // 1 to 12.
                    if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera13 ? _pera13.getSlots().get(12).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
                        if (entity instanceof Player _player) {
                            if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
                                _setstack.setCount(1);
                                _pera1.getSlots().get(12).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                    }
                }
                // Stage check for 15: NIAN_TOU_1 in slots 1 to 12 becomes NIAN_TOU_2, the second
                // upgrade. A slot still holding plain NIAN_TOU is not touched here, so an item
                // placed as NIAN_TOU cannot reach NIAN_TOU_2 before a step-10 stage has first
                // turned it into NIAN_TOU_1.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 15) {
                    // Tests slot 1 for NIAN_TOU_1 and writes a single NIAN_TOU_2 into the same
                    // slot. As in the step-10 blocks, the count of the tested stack plays no part:
                    // two NIAN_TOU_1 in slot 1 become one NIAN_TOU_2.
                    if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera14 ? _pera14.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                        if (entity instanceof Player _player) {
                            if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                _setstack.setCount(1);
                                _pera1.getSlots().get(1).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                    }
                    // Slot 2. From here to slot 12, each block writes back into the slot it
                    // tested, mirroring the step-10 stage one item level higher.
                    if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera15 ? _pera15.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                        if (entity instanceof Player _player) {
                            if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                _setstack.setCount(1);
                                _pera1.getSlots().get(2).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                    }
                    if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera16 ? _pera16.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                        if (entity instanceof Player _player) {
                            if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                _setstack.setCount(1);
                                _pera1.getSlots().get(3).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                    }
                    if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera17 ? _pera17.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                        if (entity instanceof Player _player) {
                            if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                _setstack.setCount(1);
                                _pera1.getSlots().get(4).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                    }
                    if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera18 ? _pera18.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                        if (entity instanceof Player _player) {
                            if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                _setstack.setCount(1);
                                _pera1.getSlots().get(5).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                    }
                    if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera19 ? _pera19.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                        if (entity instanceof Player _player) {
                            if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                _setstack.setCount(1);
                                _pera1.getSlots().get(6).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                    }
                    if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera20 ? _pera20.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                        if (entity instanceof Player _player) {
                            if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                _setstack.setCount(1);
                                _pera1.getSlots().get(7).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                    }
                    if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera21 ? _pera21.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                        if (entity instanceof Player _player) {
                            if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                _setstack.setCount(1);
                                _pera1.getSlots().get(8).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                    }
                    if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera22 ? _pera22.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                        if (entity instanceof Player _player) {
                            if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                _setstack.setCount(1);
                                _pera1.getSlots().get(9).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                    }
                    if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera23 ? _pera23.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                        if (entity instanceof Player _player) {
                            if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                _setstack.setCount(1);
                                _pera1.getSlots().get(9).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                    }
                    if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera24 ? _pera24.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                        if (entity instanceof Player _player) {
                            if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                _setstack.setCount(1);
                                _pera1.getSlots().get(10).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                    }
                    if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera25 ? _pera25.getSlots().get(11).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                        if (entity instanceof Player _player) {
                            if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                _setstack.setCount(1);
                                _pera1.getSlots().get(11).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                    }
                    // Slot 12, the last slot upgraded at this stage. The step-15 stage uses the
                    // same range, 1 to 12, as the step-10 stage, so slot 0, which selects the
                    // branch, is not rewritten here.
                    if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera26 ? _pera26.getSlots().get(12).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                        if (entity instanceof Player _player) {
                            if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                _setstack.setCount(1);
                                _pera1.getSlots().get(12).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                    }
                }
                // Stage check for 20: slots 1 to 12 are emptied whatever they hold. NIAN_TOU,
                // NIAN_TOU_1, NIAN_TOU_2 and any other item in them are all discarded. Slot 0 is
                // left alone, which keeps the branch selection stable across the clear.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 20) {
                    if (entity instanceof Player _player) {
                        if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                            // The twelve writes do not test the current contents. A slot that is
                            // already empty is set to EMPTY again, which leaves it as it was.
                            _pera1.getSlots().get(1).set(ItemStack.EMPTY);
                            _pera1.getSlots().get(2).set(ItemStack.EMPTY);
                            _pera1.getSlots().get(3).set(ItemStack.EMPTY);
                            _pera1.getSlots().get(4).set(ItemStack.EMPTY);
                            _pera1.getSlots().get(5).set(ItemStack.EMPTY);
                            _pera1.getSlots().get(6).set(ItemStack.EMPTY);
                            _pera1.getSlots().get(7).set(ItemStack.EMPTY);
                            _pera1.getSlots().get(8).set(ItemStack.EMPTY);
                            _pera1.getSlots().get(9).set(ItemStack.EMPTY);
                            _pera1.getSlots().get(10).set(ItemStack.EMPTY);
                            _pera1.getSlots().get(11).set(ItemStack.EMPTY);
                            _pera1.getSlots().get(12).set(ItemStack.EMPTY);
                            // One broadcast covers the twelve writes above, since broadcastChanges
                            // sends every slot whose contents differ from what the listeners last
                            // received.
                            _player.containerMenu.broadcastChanges();
                        }
                    }
                }
                // This is the end of the 10-step cycle: place one NIAN_TOU, reset the counter and
                // pay 10 niantou. It runs after the stage checks above, so they see the count of
                // this call before the reset.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke >= 10) {
                    // The placement sits inside these guards, while the reset and payment below do
                    // not. The counter and niantou are therefore updated on this call whatever
                    // these two pattern tests yield.
                    if (entity instanceof Player _player) {
                        if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                            // The new item is plain NIAN_TOU, the lowest level. It takes a later
                            // step-10 stage to turn it into NIAN_TOU_1.
                            ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy();
                            _setstack.setCount(1);
                            // Mth.nextInt(random, 1, 12) includes both ends, so each of slots 1 to
                            // 12 has a 1 in 12 chance. The chosen slot is not checked first, so
                            // the new NIAN_TOU can overwrite a NIAN_TOU_1 that the step-10 stage
                            // created moments earlier on this call; with one such slot, that
                            // happens 1 time in 12. A new RandomSource is made for each placement,
                            // so no random state is kept between calls.
                            _pera1.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set(_setstack);
                            _player.containerMenu.broadcastChanges();
                        }
                    }
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        // Resets the counter to 0. The next call that passes the niantou gate
                        // makes it 1, and ten such calls lead back here.
                        _vars.tuisuan_ke = 0;
                        _vars.markSyncDirty();
                    }
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        // Pays for the cycle: niantou drops by 10, the cycle length. The gate at
                        // the top of the branch required niantou of at least 10 on this call, so
                        // the result is at least 0. With niantou 14 the player is left with 4, and
                        // the next call stops at the gate because 4 is below 10.
                        _vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 10;
                        _vars.markSyncDirty();
                    }
                }
            }
        }
        // Branch 2 requires liupai_bingxuedao >= 100 and niantou >= 20, and its cycle length and
        // cost are both 20. The stage checks at 10 and 15 fall inside the cycle, so each 20-step
        // cycle upgrades once to NIAN_TOU_1 and once to NIAN_TOU_2, and the clear at 20 runs on
        // the step that ends it.
        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera27 ? _pera27.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XINDEBINGXUEDAOZHUNDASHIJIWEICANWU.get()) {
            // Branch 2's first gate. When liupai_bingxuedao is below 100, the else arm sets the
            // damage value of the stack in slot 0 to 100 and does nothing else: the counter,
            // niantou and slots 1 to 12 stay as they are.
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bingxuedao >= 100) {
                // Second gate: niantou must be at least 20, the cost of this branch's cycle.
                // Failing it does nothing at all, unlike failing liupai_bingxuedao. A player with
                // liupai_bingxuedao 150 and niantou 12 keeps the counter where it stands and sees
                // no damage change on the slot 0 item.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= 20) {
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        // Advances the counter shared with the other branches. A count left behind
                        // by another branch carries over: a counter of 7 left by branch 1 becomes
                        // 8 here when slot 0 is switched to this item, and this branch's step 10
                        // then comes two calls later.
                        _vars.tuisuan_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke + 1;
                        _vars.markSyncDirty();
                    }
                    // Stage check for 10, the first of three stages inside the 20-step cycle.
                    // Apart from items put into the slots between steps, the NIAN_TOU it upgrades
                    // is the one placed at the end of the previous cycle.
                    if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 10) {
                        // Slot 1 test. These blocks match the step-10 blocks of branch 1, and the
                        // same stage appears in all five branches. A change to the upgrade rule
                        // has to be made in all five copies to keep them consistent.
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera2 ? _pera2.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(1).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        // Slot 2. At step 10 the upgrade cannot cascade within one call: a slot
                        // turned into NIAN_TOU_1 here is not turned into NIAN_TOU_2 on the same
                        // call, because the step-15 test below needs the counter at 15.
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera3 ? _pera3.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(2).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera4 ? _pera4.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(3).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera5 ? _pera5.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(4).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera6 ? _pera6.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(5).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera7 ? _pera7.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(6).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        // Slot 7. A slot holding something other than NIAN_TOU, such as an item
                        // the player put there, is skipped by this stage and stays until the clear
                        // at step 20 empties it.
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera8 ? _pera8.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(7).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera9 ? _pera9.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(8).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera10 ? _pera10.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(9).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera11 ? _pera11.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(10).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera12 ? _pera12.getSlots().get(11).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(11).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera13 ? _pera13.getSlots().get(12).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(12).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                    }
                    // Stage check for 15, five steps after the first upgrade. In this branch a
                    // NIAN_TOU placed at the end of one cycle is NIAN_TOU_1 from step 10 of the
                    // next cycle and NIAN_TOU_2 from step 15, and is removed by the clear at step
                    // 20 of that cycle.
                    if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 15) {
                        // Slot 1 is the first of the twelve tests for NIAN_TOU_1; the write puts
                        // one NIAN_TOU_2 in its place. A slot still holding NIAN_TOU at this
                        // point, for example one added after step 10, stays NIAN_TOU and is
                        // cleared at step 20 without being upgraded.
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera14 ? _pera14.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(1).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        // Slot 2. Between steps 16 and 19 nothing in this branch touches the
                        // slots, so the NIAN_TOU_2 written here is what the clear at step 20
                        // removes.
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera15 ? _pera15.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(2).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera16 ? _pera16.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(3).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera17 ? _pera17.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(4).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera18 ? _pera18.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(5).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera19 ? _pera19.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(6).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera20 ? _pera20.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(7).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera21 ? _pera21.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(8).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera22 ? _pera22.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(9).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera23 ? _pera23.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(9).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera24 ? _pera24.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(10).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera25 ? _pera25.getSlots().get(11).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(11).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera26 ? _pera26.getSlots().get(12).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(12).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                    }
                    // Stage check for 20, which in this branch is also the last step of the cycle.
                    // Moving this block after the placement would let the clear remove the
                    // NIAN_TOU placed on the same call, and the next cycle would start with empty
                    // slots.
                    if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 20) {
                        if (entity instanceof Player _player) {
                            if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                // The clear writes EMPTY without testing. At step 20 the
                                // NIAN_TOU_2 from step 15 and any NIAN_TOU or NIAN_TOU_1 that
                                // missed an upgrade are removed together.
                                _pera1.getSlots().get(1).set(ItemStack.EMPTY);
                                _pera1.getSlots().get(2).set(ItemStack.EMPTY);
                                _pera1.getSlots().get(3).set(ItemStack.EMPTY);
                                _pera1.getSlots().get(4).set(ItemStack.EMPTY);
                                _pera1.getSlots().get(5).set(ItemStack.EMPTY);
                                _pera1.getSlots().get(6).set(ItemStack.EMPTY);
                                _pera1.getSlots().get(7).set(ItemStack.EMPTY);
                                _pera1.getSlots().get(8).set(ItemStack.EMPTY);
                                _pera1.getSlots().get(9).set(ItemStack.EMPTY);
                                _pera1.getSlots().get(10).set(ItemStack.EMPTY);
                                _pera1.getSlots().get(11).set(ItemStack.EMPTY);
                                _pera1.getSlots().get(12).set(ItemStack.EMPTY);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                    }
                    // This is the end of the 20-step cycle. For example, niantou 27 before the
                    // twentieth step leaves 7. It runs after the stage checks above, so the clear
                    // at 20 has emptied slots 1 to 12 before the new NIAN_TOU is placed.
                    if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke >= 20) {
                        if (entity instanceof Player _player) {
                            if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                // The new one-item NIAN_TOU seeds the upgrades of the next cycle.
                                // After this call it is the only item in slots 1 to 12 unless the
                                // player adds more.
                                ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy();
                                _setstack.setCount(1);
                                // The target is one of slots 1 to 12, inclusive at both ends, so
                                // the driving item in slot 0 is never overwritten. The clear at 20
                                // has just emptied the chosen slot.
                                _pera1.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set(_setstack);
                                // Sends the single changed slot. The clear above went out with its
                                // own broadcast, so the listeners receive the empty slots first
                                // and then the new item.
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                        {
                            VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            // Resets the counter, so the next gated call starts the next 20-step
                            // cycle at 1.
                            _vars.tuisuan_ke = 0;
                            _vars.markSyncDirty();
                        }
                        {
                            VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            // Pays 20, the cycle length. The niantou gate required at least 20 on
                            // this call, so the balance stays at 0 or above. Niantou of exactly 20
                            // at step 20 ends at 0, and the next call then fails the gate.
                            _vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 20;
                            _vars.markSyncDirty();
                        }
                    }
                }
            } else {
                ((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera27 ? _pera27.getSlots().get(0).getItem() : ItemStack.EMPTY).setDamageValue(100);
            }
        }
        // Branch 3: slot 0 holds XINDEBINGXUEDAODASHIJIWEICANWU. Its cycle is 40 steps: step 10
        // upgrades NIAN_TOU, step 15 upgrades NIAN_TOU_1, step 20 clears slots 1 to 12, steps 21
        // to 39 change no slot, and step 40 places a new NIAN_TOU and pays 40. The cycle end is
        // tested before the stage checks, the reverse of branch 2's order.
        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera27 ? _pera27.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XINDEBINGXUEDAODASHIJIWEICANWU.get()) {
            // Gate on liupai_bingxuedao at 500. Below it, the else arm sets the damage value of
            // the slot 0 stack to 100 and the counter does not move; at 500 or above, the niantou
            // gate decides.
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bingxuedao >= 500) {
                // Niantou must be at least 40, the cost of this cycle, before each step. With
                // niantou 45 the player can run a full cycle and is left with 5, after which the
                // gate blocks further steps until niantou is 40 again.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= 40) {
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        // Adds one step. A counter carried over from branch 4 can exceed 40: a
                        // value of 64 becomes 65 here and passes the >= 40 test below at once,
                        // placing a NIAN_TOU and charging 40 after only one step in this branch.
                        _vars.tuisuan_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke + 1;
                        _vars.markSyncDirty();
                    }
                    // This cycle-end block runs before the stage checks and sets the counter to 0,
                    // so all of them read 0 on this call. A NIAN_TOU placed here therefore waits
                    // for step 10 of the next cycle.
                    if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke >= 40) {
                        // As in the other branches, the placement is inside these guards and the
                        // reset and payment below are outside them, so those two run on this call
                        // regardless.
                        if (entity instanceof Player _player) {
                            if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy();
                                _setstack.setCount(1);
                                // Picks a slot from 1 to 12 at random and overwrites it. The slots
                                // are empty at this point unless the player filled them after step
                                // 20, since the clear ran twenty steps earlier and nothing in this
                                // branch writes to the slots from step 21 to step 39.
                                _pera1.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                        {
                            VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            _vars.tuisuan_ke = 0;
                            _vars.markSyncDirty();
                        }
                        {
                            VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            // Pays 40. The gate required niantou of at least 40 on this call, so
                            // niantou 40 becomes 0 and the next call does not pass the gate.
                            _vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 40;
                            _vars.markSyncDirty();
                        }
                    }
                    // Stage check for 10 in the 40-step cycle. It upgrades the NIAN_TOU placed at
                    // step 40 of the previous cycle, ten steps after it appeared, along with any
                    // NIAN_TOU added to slots 1 to 12 since then.
                    if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 10) {
                        // Slot 1 of the twelve step-10 tests in this branch. The blocks are the
                        // same as in branch 1: only NIAN_TOU is upgraded, and the result is one
                        // NIAN_TOU_1 whatever the old count was.
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera2 ? _pera2.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(1).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera3 ? _pera3.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(2).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera4 ? _pera4.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(3).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera5 ? _pera5.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(4).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera6 ? _pera6.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(5).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        // Slot 6. In a cycle that follows a full previous cycle and in which the
                        // player adds nothing, exactly one of these twelve blocks finds NIAN_TOU,
                        // namely the one at the slot chosen at step 40. The other eleven do
                        // nothing.
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera7 ? _pera7.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(6).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera8 ? _pera8.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(7).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera9 ? _pera9.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(8).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera10 ? _pera10.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(9).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera11 ? _pera11.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(10).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera12 ? _pera12.getSlots().get(11).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(11).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera13 ? _pera13.getSlots().get(12).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(12).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                    }
                    // Stage check for 15. In this branch it comes five steps after step 10 and
                    // five before the clear at 20. The branch's own writes therefore leave
                    // NIAN_TOU_2 in these slots only from step 15 to step 19 of each cycle.
                    if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 15) {
                        // Slot 1 test for NIAN_TOU_1. The twelve blocks of this stage are copies
                        // of the step-15 blocks of branches 1 and 2 and test the same slot
                        // indices.
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera14 ? _pera14.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(1).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera15 ? _pera15.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(2).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera16 ? _pera16.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(3).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera17 ? _pera17.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(4).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera18 ? _pera18.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(5).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        // Slot 6. A NIAN_TOU_1 that the player put in a slot after step 10 is
                        // upgraded here just like one produced by the step-10 stage, because the
                        // test looks only at the item.
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera19 ? _pera19.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(6).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera20 ? _pera20.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(7).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera21 ? _pera21.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(8).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera22 ? _pera22.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(9).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera23 ? _pera23.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(9).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera24 ? _pera24.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(10).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera25 ? _pera25.getSlots().get(11).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(11).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera26 ? _pera26.getSlots().get(12).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(12).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                    }
                    // Stage check for 20. It empties slots 1 to 12 halfway through this branch's
                    // 40-step cycle. From there the slots stay empty until step 40 unless the
                    // player fills them; the new NIAN_TOU arrives at step 40, not here.
                    if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 20) {
                        if (entity instanceof Player _player) {
                            if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                // Slot 1 is the first of twelve writes that do not test the slot
                                // first. Anything in slots 1 to 12 before step 20 is removed along
                                // with the NIAN_TOU_2 from step 15.
                                _pera1.getSlots().get(1).set(ItemStack.EMPTY);
                                _pera1.getSlots().get(2).set(ItemStack.EMPTY);
                                _pera1.getSlots().get(3).set(ItemStack.EMPTY);
                                _pera1.getSlots().get(4).set(ItemStack.EMPTY);
                                _pera1.getSlots().get(5).set(ItemStack.EMPTY);
                                _pera1.getSlots().get(6).set(ItemStack.EMPTY);
                                _pera1.getSlots().get(7).set(ItemStack.EMPTY);
                                _pera1.getSlots().get(8).set(ItemStack.EMPTY);
                                _pera1.getSlots().get(9).set(ItemStack.EMPTY);
                                _pera1.getSlots().get(10).set(ItemStack.EMPTY);
                                _pera1.getSlots().get(11).set(ItemStack.EMPTY);
                                _pera1.getSlots().get(12).set(ItemStack.EMPTY);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                    }
                }
            } else {
                ((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera27 ? _pera27.getSlots().get(0).getItem() : ItemStack.EMPTY).setDamageValue(100);
            }
        }
        // Branch 4: slot 0 holds XINDEBINGXUEDAOZHUNZONGSHIJIWEICANWU. It has the longest cycle,
        // 80 steps, and tests the cycle end first, as branch 3 does. Its stages fire at steps 10,
        // 15 and 20, and steps 21 to 79 leave slots 1 to 12 as they are. The cycle end matches a
        // counter of exactly 80.
        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera27 ? _pera27.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XINDEBINGXUEDAOZHUNZONGSHIJIWEICANWU.get()) {
            // Gate on liupai_bingxuedao at 1000, the highest of the four liupai_bingxuedao
            // thresholds in this method. Below it, the damage value of the slot 0 stack is set to
            // 100 instead, and nothing else changes.
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bingxuedao >= 1000) {
                // Niantou must be at least 80 before each step. With niantou 95 the player can
                // finish one 80-step cycle and keep 15, and the next step then waits until niantou
                // is back at 80.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= 80) {
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        // Adds one step; from 0, it takes 80 gated calls to reach the cycle end
                        // below. A counter carried over from another branch starts the count
                        // partway. A value of 12 left by branch 3 makes this step 13; this
                        // branch's steps 15 and 20 then come two and seven calls later, while its
                        // step 10 waits for the next cycle.
                        _vars.tuisuan_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke + 1;
                        _vars.markSyncDirty();
                    }
                    // Cycle end: places one NIAN_TOU, resets the counter and pays 80. Between step
                    // 20 and this call nothing in the branch writes to slots 1 to 12, so the
                    // random slot is empty unless the player filled it in the meantime.
                    if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 80) {
                        if (entity instanceof Player _player) {
                            if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy();
                                _setstack.setCount(1);
                                _pera1.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                        {
                            VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            _vars.tuisuan_ke = 0;
                            _vars.markSyncDirty();
                        }
                        {
                            VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            // Pays 80. Because the gate required at least 80 on this call, the
                            // balance stays at 0 or more: niantou 80 becomes 0, and niantou 130
                            // becomes 50.
                            _vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 80;
                            _vars.markSyncDirty();
                        }
                    }
                    // Stage check for 10, one eighth of the way into the 80-step cycle. The
                    // NIAN_TOU placed at the end of the previous cycle has waited ten steps at
                    // this point and becomes NIAN_TOU_1.
                    if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 10) {
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera2 ? _pera2.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(1).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera3 ? _pera3.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(2).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera4 ? _pera4.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(3).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera5 ? _pera5.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(4).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera6 ? _pera6.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(5).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera7 ? _pera7.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(6).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera8 ? _pera8.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(7).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera9 ? _pera9.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(8).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera10 ? _pera10.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(9).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera11 ? _pera11.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(10).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera12 ? _pera12.getSlots().get(11).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(11).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera13 ? _pera13.getSlots().get(12).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(12).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                    }
                    // Stage check for 15, which turns NIAN_TOU_1 into NIAN_TOU_2. The result lasts
                    // five steps, until the clear at 20. After that the slots stay empty until
                    // step 80 unless the player fills them.
                    if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 15) {
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera14 ? _pera14.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(1).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera15 ? _pera15.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(2).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera16 ? _pera16.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(3).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera17 ? _pera17.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(4).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera18 ? _pera18.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(5).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera19 ? _pera19.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(6).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera20 ? _pera20.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(7).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera21 ? _pera21.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(8).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera22 ? _pera22.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(9).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera23 ? _pera23.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(9).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera24 ? _pera24.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(10).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera25 ? _pera25.getSlots().get(11).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(11).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera26 ? _pera26.getSlots().get(12).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(12).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                    }
                    // Stage check for 20: empties slots 1 to 12. In this branch it falls a quarter
                    // of the way through the cycle, apart from the cycle end, and clears the items
                    // upgraded at steps 10 and 15.
                    if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 20) {
                        if (entity instanceof Player _player) {
                            if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                _pera1.getSlots().get(1).set(ItemStack.EMPTY);
                                _pera1.getSlots().get(2).set(ItemStack.EMPTY);
                                _pera1.getSlots().get(3).set(ItemStack.EMPTY);
                                _pera1.getSlots().get(4).set(ItemStack.EMPTY);
                                _pera1.getSlots().get(5).set(ItemStack.EMPTY);
                                _pera1.getSlots().get(6).set(ItemStack.EMPTY);
                                _pera1.getSlots().get(7).set(ItemStack.EMPTY);
                                _pera1.getSlots().get(8).set(ItemStack.EMPTY);
                                _pera1.getSlots().get(9).set(ItemStack.EMPTY);
                                _pera1.getSlots().get(10).set(ItemStack.EMPTY);
                                _pera1.getSlots().get(11).set(ItemStack.EMPTY);
                                _pera1.getSlots().get(12).set(ItemStack.EMPTY);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                    }
                }
            } else {
                ((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera27 ? _pera27.getSlots().get(0).getItem() : ItemStack.EMPTY).setDamageValue(100);
            }
        }
        // Branch 5: slot 0 holds CANPOBINGRENFENGBAO or CANPOBINGSHUANGLINGYU. Its rules match
        // branch 2 except that the liupai_bingxuedao gate is 50 instead of 100. That means a
        // 20-step cycle costing 20 niantou, stages at 10 and 15, and at step 20 the clear followed
        // by the new NIAN_TOU. Each item test reads slot 0 again through its own pattern
        // variables, and || stops at the first test that matches.
        if (((entity instanceof Player _plrCldCheck9 ? _plrCldCheck9.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera29 ? _pera29.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.CANPOBINGRENFENGBAO.get() || ((entity instanceof Player _plrCldCheck11 ? _plrCldCheck11.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera32 ? _pera32.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.CANPOBINGRENFENGBAO.get() || ((entity instanceof Player _plrCldCheck13 ? _plrCldCheck13.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera35 ? _pera35.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.CANPOBINGSHUANGLINGYU.get()) {
            // Gate at 50, the lowest liupai_bingxuedao threshold in this method. A player with
            // liupai_bingxuedao 60 can step with these slot 0 items but not with branch 2's item,
            // which needs 100. Below 50, the else arm sets the damage value of the slot 0 stack to
            // 100.
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bingxuedao >= 50) {
                // Niantou must be at least 20 for each step. Failing this gate leaves the counter,
                // niantou and every slot as they are, with no damage change.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= 20) {
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        // Adds one step to the shared counter. A counter left at 30 by branch 3
                        // becomes 31 here and passes the >= 20 cycle-end test below at once. The
                        // slots are not cleared on that call, since the clear needs exactly 20,
                        // but a NIAN_TOU is placed, the counter is reset and 20 niantou are
                        // charged.
                        _vars.tuisuan_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke + 1;
                        _vars.markSyncDirty();
                    }
                    // Stage check for 10 in the 20-step cycle. The twelve slot blocks below are
                    // the same as in branch 2.
                    if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 10) {
                        // Slot 1: a NIAN_TOU here, for example the one placed at the end of the
                        // previous cycle, becomes one NIAN_TOU_1.
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera2 ? _pera2.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(1).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera3 ? _pera3.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(2).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera4 ? _pera4.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(3).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera5 ? _pera5.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(4).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera6 ? _pera6.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(5).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        // Slot 6. A slot that already holds NIAN_TOU_1 is left alone by this stage
                        // and changes only at the step-15 stage.
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera7 ? _pera7.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(6).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera8 ? _pera8.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(7).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera9 ? _pera9.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(8).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera10 ? _pera10.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(9).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera11 ? _pera11.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(10).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera12 ? _pera12.getSlots().get(11).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(11).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera13 ? _pera13.getSlots().get(12).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_1.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(12).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                    }
                    // Stage check for 15: NIAN_TOU_1 in slots 1 to 12 becomes NIAN_TOU_2, which
                    // the clear five steps later removes.
                    if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 15) {
                        // Slot 1 test for NIAN_TOU_1. Like the step-10 blocks, it ignores the
                        // count and damage of the stack it finds.
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera14 ? _pera14.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(1).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera15 ? _pera15.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(2).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera16 ? _pera16.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(3).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera17 ? _pera17.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(4).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera18 ? _pera18.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(5).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera19 ? _pera19.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(6).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera20 ? _pera20.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(7).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera21 ? _pera21.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(8).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera22 ? _pera22.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(9).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera23 ? _pera23.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(9).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera24 ? _pera24.getSlots().get(10).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(10).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera25 ? _pera25.getSlots().get(11).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(11).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                        if (((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera26 ? _pera26.getSlots().get(12).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIAN_TOU_1.get()) {
                            if (entity instanceof Player _player) {
                                if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                    ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()).copy();
                                    _setstack.setCount(1);
                                    _pera1.getSlots().get(12).set(_setstack);
                                    _player.containerMenu.broadcastChanges();
                                }
                            }
                        }
                    }
                    // Stage check for 20, which in this branch is the same step as the cycle end.
                    // All twelve slots are emptied here, so the NIAN_TOU_2 items made at step 15
                    // do not outlast the cycle.
                    if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke == 20) {
                        if (entity instanceof Player _player) {
                            if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                _pera1.getSlots().get(1).set(ItemStack.EMPTY);
                                _pera1.getSlots().get(2).set(ItemStack.EMPTY);
                                _pera1.getSlots().get(3).set(ItemStack.EMPTY);
                                _pera1.getSlots().get(4).set(ItemStack.EMPTY);
                                _pera1.getSlots().get(5).set(ItemStack.EMPTY);
                                _pera1.getSlots().get(6).set(ItemStack.EMPTY);
                                _pera1.getSlots().get(7).set(ItemStack.EMPTY);
                                _pera1.getSlots().get(8).set(ItemStack.EMPTY);
                                _pera1.getSlots().get(9).set(ItemStack.EMPTY);
                                _pera1.getSlots().get(10).set(ItemStack.EMPTY);
                                _pera1.getSlots().get(11).set(ItemStack.EMPTY);
                                _pera1.getSlots().get(12).set(ItemStack.EMPTY);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                    }
                    // This is the end of the 20-step cycle. For example, niantou 33 before the
                    // twentieth step leaves 13. The stage checks above read the counter before
                    // this reset, so the clear at 20 runs first.
                    if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tuisuan_ke >= 20) {
                        if (entity instanceof Player _player) {
                            if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pera1) {
                                ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_TOU.get()).copy();
                                _setstack.setCount(1);
                                // The placed NIAN_TOU goes into one of slots 1 to 12, which the
                                // clear at 20 has just emptied.
                                _pera1.getSlots().get(Mth.nextInt(RandomSource.create(), 1, 12)).set(_setstack);
                                _player.containerMenu.broadcastChanges();
                            }
                        }
                        {
                            VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            // Resets the counter to 0. A counter carried in from another branch,
                            // whether above or below 20, is brought back to 0 here as well. After
                            // at most one shortened cycle, this branch therefore settles into
                            // regular 20-step cycles.
                            _vars.tuisuan_ke = 0;
                            _vars.markSyncDirty();
                        }
                        {
                            VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            // Pays 20. A shortened first cycle, such as one that ends at once on a
                            // carried-over counter of 31, still costs the full 20.
                            _vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 20;
                            _vars.markSyncDirty();
                        }
                    }
                }
            } else {
                ((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.containerMenu : null)instanceof VeldeniaModMenus.MenuAccessor _pera27 ? _pera27.getSlots().get(0).getItem() : ItemStack.EMPTY).setDamageValue(100);
            }
        }
    }
}
