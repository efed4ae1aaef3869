/*
 * Runs one step of an item exchange whose progress lives in five per-entity slots, renwu1 to
 * renwu5, and a counter rwdh, all reached through the PLAYER_VARIABLES data attachment. If the
 * entity holds WAN_SHOUWANGXIONGPI in its main hand, one such item is taken, a tiered random
 * reward is given, and the first slot holding 17 is cleared. Otherwise, when no slot holds 17, a
 * call with rwdh below 1 only raises rwdh. Once rwdh is 1 or more, a call writes 17 into the first
 * slot that is 0 and stores the entity's coordinates in three scoreboard objectives for that slot.
 * When a slot already holds 17 and the item is absent, the call only sends a chat message. Chat
 * messages go out only on the logical server, but slot and scoreboard writes run on whichever side
 * calls the method.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Stateless holder for a single static entry point; every value it reads or changes lives on the
 * entity's data attachment or the level's scoreboard.
 */
public class Rw17Procedure {
    /**
     * Picks exactly one of four branches: hand-in, slot assignment, rwdh increment, or an
     * already-active message. The two middle branches test the same five slots, so together they
     * cover every state where no slot is 17. The last branch is therefore reached only when the
     * item is absent and at least one slot equals 17.
     */
    public static void execute(Entity entity) {
        // Every later branch dereferences entity, for example through getData, so a null entity
        // ends the call with no effect.
        if (entity == null)
            return;
        // Non-living entities fall back to ItemStack.EMPTY, whose item never matches and whose
        // count is 0, so only a living entity holding at least one WAN_SHOUWANGXIONGPI in its main
        // hand takes the hand-in branch.
        if (((entity instanceof LivingEntity _livEnt1 ? _livEnt1.getMainHandItem() : ItemStack.EMPTY)
                .getItem() == VeldeniaModItems.WAN_SHOUWANGXIONGPI.get())
                && ((entity instanceof LivingEntity _livEnt2 ? _livEnt2.getMainHandItem() : ItemStack.EMPTY).getCount() >= 1)) {
            // Only players have an inventory to take from. For a non-player living entity the
            // reward and slot-clearing steps below still run, but nothing is removed or given.
            if (entity instanceof Player _player) {
                // Only the item type of this stack is used, through the predicate below. The stack
                // itself is not shrunk directly.
                ItemStack _stktoremove = entity instanceof LivingEntity _livEnt3 ? _livEnt3.getMainHandItem() : ItemStack.EMPTY;
                // Removes at most one item whose type matches the held item. It searches the
                // player's inventory together with the inventory menu's crafting slots passed
                // here, so the unit taken may come from a different stack than the one in the main
                // hand.
                _player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1,
                        _player.inventoryMenu.getCraftSlots());
            }
            // Chat output is limited to the server side. A client-side call still runs the
            // removal, rolls and slot writes, but shows no message.
            if (entity instanceof Player _player && !_player.level().isClientSide())
                _player.displayClientMessage(Component.literal(
                        "\u5df2\u5b8c\u6210\u4efb\u52a1\uff1a\u714c\u591c\u5de1\u57ce"),
                        false);
            // Rewards cascade through rolls with chances of 1 in 64, 32, 16, 8, 4 and 2, each made
            // on a freshly created RandomSource, so each roll is independent. Only the first roll
            // that hits pays out. The first tier has a chance of 1/64, the second 63/64 × 1/32 =
            // 63/2048, and so on. The final else is reached with probability 615195/2097152, about
            // 29.3%, which equals the chance of the 1-in-2 tier.
            if (Mth.nextInt(RandomSource.create(), 1, 64) == 1) {
                {
                    // The 1-in-64 tier gives fifteen single items, one of each type listed in this
                    // branch. It is the only tier containing XINDEYANDAOZHUNZONGSHI,
                    // HUORENGUCANPO, WEILIANHUAYANTOUGU and SHAZHAOGUJUANYEYAN.
                    ItemStack otherStack = (new ItemStack(VeldeniaModItems.XINDEYANDAOPUTONG.get())).copy();
                    // A freshly built stack already holds one item, so setting the count to 1
                    // keeps each grant to exactly one unit. The same pattern repeats in every
                    // grant block below.
                    otherStack.setCount(1);
                    // giveItemToPlayer inserts the stack into the player's inventory and drops
                    // whatever does not fit into the world, so a full inventory does not lose the
                    // reward.
                    if (entity instanceof Player _player)
                        ItemHandlerHelper.giveItemToPlayer(_player, otherStack);
                }
                {
                    ItemStack otherStack = (new ItemStack(VeldeniaModItems.XINDEYANDAOZHUNDASHI.get())).copy();
                    otherStack.setCount(1);
                    if (entity instanceof Player _player)
                        ItemHandlerHelper.giveItemToPlayer(_player, otherStack);
                }
                {
                    ItemStack otherStack = (new ItemStack(VeldeniaModItems.XINDEYANDAODASHI.get())).copy();
                    otherStack.setCount(1);
                    if (entity instanceof Player _player)
                        ItemHandlerHelper.giveItemToPlayer(_player, otherStack);
                }
                {
                    ItemStack otherStack = (new ItemStack(VeldeniaModItems.XINDEYANDAOZHUNZONGSHI.get())).copy();
                    otherStack.setCount(1);
                    if (entity instanceof Player _player)
                        ItemHandlerHelper.giveItemToPlayer(_player, otherStack);
                }
                {
                    ItemStack otherStack = (new ItemStack(VeldeniaModItems.YANTONGGUCANPO.get())).copy();
                    otherStack.setCount(1);
                    if (entity instanceof Player _player)
                        ItemHandlerHelper.giveItemToPlayer(_player, otherStack);
                }
                {
                    ItemStack otherStack = (new ItemStack(VeldeniaModItems.HUOLONGGUCANPO.get())).copy();
                    otherStack.setCount(1);
                    if (entity instanceof Player _player)
                        ItemHandlerHelper.giveItemToPlayer(_player, otherStack);
                }
                {
                    ItemStack otherStack = (new ItemStack(VeldeniaModItems.HUORENGUCANPO.get())).copy();
                    otherStack.setCount(1);
                    if (entity instanceof Player _player)
                        ItemHandlerHelper.giveItemToPlayer(_player, otherStack);
                }
                {
                    ItemStack otherStack = (new ItemStack(VeldeniaModItems.WEILIANHUAHUARENGU.get())).copy();
                    otherStack.setCount(1);
                    if (entity instanceof Player _player)
                        ItemHandlerHelper.giveItemToPlayer(_player, otherStack);
                }
                {
                    ItemStack otherStack = (new ItemStack(VeldeniaModItems.WEILIANHUAHULONGGU.get())).copy();
                    otherStack.setCount(1);
                    if (entity instanceof Player _player)
                        ItemHandlerHelper.giveItemToPlayer(_player, otherStack);
                }
                {
                    ItemStack otherStack = (new ItemStack(VeldeniaModItems.WEILIANHUAYANTOUGU.get())).copy();
                    otherStack.setCount(1);
                    if (entity instanceof Player _player)
                        ItemHandlerHelper.giveItemToPlayer(_player, otherStack);
                }
                {
                    ItemStack otherStack = (new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_RONG_YAN_ZHA_LIE_GU.get())).copy();
                    otherStack.setCount(1);
                    if (entity instanceof Player _player)
                        ItemHandlerHelper.giveItemToPlayer(_player, otherStack);
                }
                {
                    ItemStack otherStack = (new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_HUO_YAN_GU.get())).copy();
                    otherStack.setCount(1);
                    if (entity instanceof Player _player)
                        ItemHandlerHelper.giveItemToPlayer(_player, otherStack);
                }
                {
                    ItemStack otherStack = (new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_YAN_ZHOU_GU.get())).copy();
                    otherStack.setCount(1);
                    if (entity instanceof Player _player)
                        ItemHandlerHelper.giveItemToPlayer(_player, otherStack);
                }
                {
                    ItemStack otherStack = (new ItemStack(VeldeniaModItems.SHAZHAOGUJUANYEYAN.get())).copy();
                    otherStack.setCount(1);
                    if (entity instanceof Player _player)
                        ItemHandlerHelper.giveItemToPlayer(_player, otherStack);
                }
                {
                    ItemStack otherStack = (new ItemStack(VeldeniaModItems.CANPOYEHUO.get())).copy();
                    otherStack.setCount(1);
                    if (entity instanceof Player _player)
                        ItemHandlerHelper.giveItemToPlayer(_player, otherStack);
                }
            } else if (Mth.nextInt(RandomSource.create(), 1, 32) == 1) {
                {
                    // The 1-in-32 tier, reached with probability 63/2048, gives eleven single
                    // items. It drops four of the first tier's item types, including
                    // XINDEYANDAOZHUNZONGSHI and SHAZHAOGUJUANYEYAN.
                    ItemStack otherStack = (new ItemStack(VeldeniaModItems.XINDEYANDAOPUTONG.get())).copy();
                    otherStack.setCount(1);
                    if (entity instanceof Player _player)
                        ItemHandlerHelper.giveItemToPlayer(_player, otherStack);
                }
                {
                    ItemStack otherStack = (new ItemStack(VeldeniaModItems.XINDEYANDAOZHUNDASHI.get())).copy();
                    otherStack.setCount(1);
                    if (entity instanceof Player _player)
                        ItemHandlerHelper.giveItemToPlayer(_player, otherStack);
                }
                {
                    ItemStack otherStack = (new ItemStack(VeldeniaModItems.XINDEYANDAODASHI.get())).copy();
                    otherStack.setCount(1);
                    if (entity instanceof Player _player)
                        ItemHandlerHelper.giveItemToPlayer(_player, otherStack);
                }
                {
                    ItemStack otherStack = (new ItemStack(VeldeniaModItems.YANTONGGUCANPO.get())).copy();
                    otherStack.setCount(1);
                    if (entity instanceof Player _player)
                        ItemHandlerHelper.giveItemToPlayer(_player, otherStack);
                }
                {
                    ItemStack otherStack = (new ItemStack(VeldeniaModItems.HUOLONGGUCANPO.get())).copy();
                    otherStack.setCount(1);
                    if (entity instanceof Player _player)
                        ItemHandlerHelper.giveItemToPlayer(_player, otherStack);
                }
                {
                    ItemStack otherStack = (new ItemStack(VeldeniaModItems.WEILIANHUAHUARENGU.get())).copy();
                    otherStack.setCount(1);
                    if (entity instanceof Player _player)
                        ItemHandlerHelper.giveItemToPlayer(_player, otherStack);
                }
                {
                    ItemStack otherStack = (new ItemStack(VeldeniaModItems.WEILIANHUAHULONGGU.get())).copy();
                    otherStack.setCount(1);
                    if (entity instanceof Player _player)
                        ItemHandlerHelper.giveItemToPlayer(_player, otherStack);
                }
                {
                    ItemStack otherStack = (new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_RONG_YAN_ZHA_LIE_GU.get())).copy();
                    otherStack.setCount(1);
                    if (entity instanceof Player _player)
                        ItemHandlerHelper.giveItemToPlayer(_player, otherStack);
                }
                {
                    ItemStack otherStack = (new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_HUO_YAN_GU.get())).copy();
                    otherStack.setCount(1);
                    if (entity instanceof Player _player)
                        ItemHandlerHelper.giveItemToPlayer(_player, otherStack);
                }
                {
                    ItemStack otherStack = (new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_YAN_ZHOU_GU.get())).copy();
                    otherStack.setCount(1);
                    if (entity instanceof Player _player)
                        ItemHandlerHelper.giveItemToPlayer(_player, otherStack);
                }
                {
                    ItemStack otherStack = (new ItemStack(VeldeniaModItems.CANPOYEHUO.get())).copy();
                    otherStack.setCount(1);
                    if (entity instanceof Player _player)
                        ItemHandlerHelper.giveItemToPlayer(_player, otherStack);
                }
            } else if (Mth.nextInt(RandomSource.create(), 1, 16) == 1) {
                {
                    // The 1-in-16 tier gives nine single items. Compared with the 1-in-32 tier it
                    // leaves out WEILIANHUAHULONGGU and WEI_LIAN_HUA_YAN_ZHOU_GU.
                    ItemStack otherStack = (new ItemStack(VeldeniaModItems.XINDEYANDAOPUTONG.get())).copy();
                    otherStack.setCount(1);
                    if (entity instanceof Player _player)
                        ItemHandlerHelper.giveItemToPlayer(_player, otherStack);
                }
                {
                    ItemStack otherStack = (new ItemStack(VeldeniaModItems.XINDEYANDAOZHUNDASHI.get())).copy();
                    otherStack.setCount(1);
                    if (entity instanceof Player _player)
                        ItemHandlerHelper.giveItemToPlayer(_player, otherStack);
                }
                {
                    ItemStack otherStack = (new ItemStack(VeldeniaModItems.XINDEYANDAODASHI.get())).copy();
                    otherStack.setCount(1);
                    if (entity instanceof Player _player)
                        ItemHandlerHelper.giveItemToPlayer(_player, otherStack);
                }
                {
                    ItemStack otherStack = (new ItemStack(VeldeniaModItems.YANTONGGUCANPO.get())).copy();
                    otherStack.setCount(1);
                    if (entity instanceof Player _player)
                        ItemHandlerHelper.giveItemToPlayer(_player, otherStack);
                }
                {
                    ItemStack otherStack = (new ItemStack(VeldeniaModItems.HUOLONGGUCANPO.get())).copy();
                    otherStack.setCount(1);
                    if (entity instanceof Player _player)
                        ItemHandlerHelper.giveItemToPlayer(_player, otherStack);
                }
                {
                    ItemStack otherStack = (new ItemStack(VeldeniaModItems.WEILIANHUAHUARENGU.get())).copy();
                    otherStack.setCount(1);
                    if (entity instanceof Player _player)
                        ItemHandlerHelper.giveItemToPlayer(_player, otherStack);
                }
                {
                    ItemStack otherStack = (new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_RONG_YAN_ZHA_LIE_GU.get())).copy();
                    otherStack.setCount(1);
                    if (entity instanceof Player _player)
                        ItemHandlerHelper.giveItemToPlayer(_player, otherStack);
                }
                {
                    ItemStack otherStack = (new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_HUO_YAN_GU.get())).copy();
                    otherStack.setCount(1);
                    if (entity instanceof Player _player)
                        ItemHandlerHelper.giveItemToPlayer(_player, otherStack);
                }
                {
                    ItemStack otherStack = (new ItemStack(VeldeniaModItems.CANPOYEHUO.get())).copy();
                    otherStack.setCount(1);
                    if (entity instanceof Player _player)
                        ItemHandlerHelper.giveItemToPlayer(_player, otherStack);
                }
            } else if (Mth.nextInt(RandomSource.create(), 1, 8) == 1) {
                {
                    // The 1-in-8 tier gives seven single items. It no longer includes
                    // XINDEYANDAODASHI or HUOLONGGUCANPO.
                    ItemStack otherStack = (new ItemStack(VeldeniaModItems.XINDEYANDAOPUTONG.get())).copy();
                    otherStack.setCount(1);
                    if (entity instanceof Player _player)
                        ItemHandlerHelper.giveItemToPlayer(_player, otherStack);
                }
                {
                    ItemStack otherStack = (new ItemStack(VeldeniaModItems.XINDEYANDAOZHUNDASHI.get())).copy();
                    otherStack.setCount(1);
                    if (entity instanceof Player _player)
                        ItemHandlerHelper.giveItemToPlayer(_player, otherStack);
                }
                {
                    ItemStack otherStack = (new ItemStack(VeldeniaModItems.YANTONGGUCANPO.get())).copy();
                    otherStack.setCount(1);
                    if (entity instanceof Player _player)
                        ItemHandlerHelper.giveItemToPlayer(_player, otherStack);
                }
                {
                    ItemStack otherStack = (new ItemStack(VeldeniaModItems.WEILIANHUAHUARENGU.get())).copy();
                    otherStack.setCount(1);
                    if (entity instanceof Player _player)
                        ItemHandlerHelper.giveItemToPlayer(_player, otherStack);
                }
                {
                    ItemStack otherStack = (new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_RONG_YAN_ZHA_LIE_GU.get())).copy();
                    otherStack.setCount(1);
                    if (entity instanceof Player _player)
                        ItemHandlerHelper.giveItemToPlayer(_player, otherStack);
                }
                {
                    ItemStack otherStack = (new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_HUO_YAN_GU.get())).copy();
                    otherStack.setCount(1);
                    if (entity instanceof Player _player)
                        ItemHandlerHelper.giveItemToPlayer(_player, otherStack);
                }
                {
                    ItemStack otherStack = (new ItemStack(VeldeniaModItems.CANPOYEHUO.get())).copy();
                    otherStack.setCount(1);
                    if (entity instanceof Player _player)
                        ItemHandlerHelper.giveItemToPlayer(_player, otherStack);
                }
            } else if (Mth.nextInt(RandomSource.create(), 1, 4) == 1) {
                {
                    // The 1-in-4 tier gives six single items. It differs from the 1-in-8 tier only
                    // by leaving out WEI_LIAN_HUA_RONG_YAN_ZHA_LIE_GU.
                    ItemStack otherStack = (new ItemStack(VeldeniaModItems.XINDEYANDAOPUTONG.get())).copy();
                    otherStack.setCount(1);
                    if (entity instanceof Player _player)
                        ItemHandlerHelper.giveItemToPlayer(_player, otherStack);
                }
                {
                    ItemStack otherStack = (new ItemStack(VeldeniaModItems.XINDEYANDAOZHUNDASHI.get())).copy();
                    otherStack.setCount(1);
                    if (entity instanceof Player _player)
                        ItemHandlerHelper.giveItemToPlayer(_player, otherStack);
                }
                {
                    ItemStack otherStack = (new ItemStack(VeldeniaModItems.YANTONGGUCANPO.get())).copy();
                    otherStack.setCount(1);
                    if (entity instanceof Player _player)
                        ItemHandlerHelper.giveItemToPlayer(_player, otherStack);
                }
                {
                    ItemStack otherStack = (new ItemStack(VeldeniaModItems.WEILIANHUAHUARENGU.get())).copy();
                    otherStack.setCount(1);
                    if (entity instanceof Player _player)
                        ItemHandlerHelper.giveItemToPlayer(_player, otherStack);
                }
                {
                    ItemStack otherStack = (new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_HUO_YAN_GU.get())).copy();
                    otherStack.setCount(1);
                    if (entity instanceof Player _player)
                        ItemHandlerHelper.giveItemToPlayer(_player, otherStack);
                }
                {
                    ItemStack otherStack = (new ItemStack(VeldeniaModItems.CANPOYEHUO.get())).copy();
                    otherStack.setCount(1);
                    if (entity instanceof Player _player)
                        ItemHandlerHelper.giveItemToPlayer(_player, otherStack);
                }
            } else if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
                {
                    // The 1-in-2 tier gives four single items. It is the only paying tier without
                    // WEI_LIAN_HUA_HUO_YAN_GU.
                    ItemStack otherStack = (new ItemStack(VeldeniaModItems.XINDEYANDAOPUTONG.get())).copy();
                    otherStack.setCount(1);
                    if (entity instanceof Player _player)
                        ItemHandlerHelper.giveItemToPlayer(_player, otherStack);
                }
                {
                    ItemStack otherStack = (new ItemStack(VeldeniaModItems.XINDEYANDAOZHUNDASHI.get())).copy();
                    otherStack.setCount(1);
                    if (entity instanceof Player _player)
                        ItemHandlerHelper.giveItemToPlayer(_player, otherStack);
                }
                {
                    ItemStack otherStack = (new ItemStack(VeldeniaModItems.WEILIANHUAHUARENGU.get())).copy();
                    otherStack.setCount(1);
                    if (entity instanceof Player _player)
                        ItemHandlerHelper.giveItemToPlayer(_player, otherStack);
                }
                {
                    ItemStack otherStack = (new ItemStack(VeldeniaModItems.CANPOYEHUO.get())).copy();
                    otherStack.setCount(1);
                    if (entity instanceof Player _player)
                        ItemHandlerHelper.giveItemToPlayer(_player, otherStack);
                }
            } else {
                {
                    // This fallback runs when all six rolls miss, about 29.3% of the time. It
                    // still gives two items, so every hand-in yields at least XINDEYANDAOPUTONG,
                    // which appears in every tier.
                    ItemStack otherStack = (new ItemStack(VeldeniaModItems.XINDEYANDAOPUTONG.get())).copy();
                    otherStack.setCount(1);
                    if (entity instanceof Player _player)
                        ItemHandlerHelper.giveItemToPlayer(_player, otherStack);
                }
                {
                    ItemStack otherStack = (new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_HUO_YAN_GU.get())).copy();
                    otherStack.setCount(1);
                    if (entity instanceof Player _player)
                        ItemHandlerHelper.giveItemToPlayer(_player, otherStack);
                }
            }
            // Slots are checked in order 1 to 5 and only the first one equal to 17 is reset to 0.
            // For example, if renwu2 and renwu4 both hold 17, only renwu2 is cleared. If no slot
            // holds 17, the hand-in still pays out but no slot changes.
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu1 == 17) {
                {
                    // The attachment is fetched again and changed in place. markSyncDirty flags it
                    // so the new value is sent on the next sync.
                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    _vars.renwu1 = 0;
                    _vars.markSyncDirty();
                }
            } else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu2 == 17) {
                {
                    // Same reset as slot 1, applied to renwu2 only when renwu1 did not hold 17.
                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    _vars.renwu2 = 0;
                    _vars.markSyncDirty();
                }
            } else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu3 == 17) {
                {
                    // Reset of renwu3, reached only when neither earlier slot held 17.
                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    _vars.renwu3 = 0;
                    _vars.markSyncDirty();
                }
            } else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 == 17) {
                {
                    // Reset of renwu4, reached only when slots 1 to 3 did not hold 17.
                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    _vars.renwu4 = 0;
                    _vars.markSyncDirty();
                }
            } else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 == 17) {
                {
                    // Reset of renwu5, the last slot checked. If it is not 17 either, the chain
                    // ends with nothing cleared.
                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    _vars.renwu5 = 0;
                    _vars.markSyncDirty();
                }
            }
            // Closing the player's open container runs before the final message on both sides of
            // the call.
            if (entity instanceof Player _player)
                _player.closeContainer();
            // This second message is sent after the reward and slot reset, so it appears below the
            // earlier completion line in chat.
            if (entity instanceof Player _player && !_player.level().isClientSide()) {
                _player.displayClientMessage(Component
                        .literal("\u707c\u4e91\u88f3:\u55ef\uff0c\u82e5\u662f\u9053\u53cb\u518d\u6709\u6b64\u7269\u4ea6\u53ef\u7ed9\u6211\u3002"),
                        false);
            }
        } else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu1 != 17)
                && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu2 != 17)
                && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu3 != 17)
                && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 != 17)
                && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 != 17)
                && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).rwdh >= 1)) {
            // Taken when the item is absent, no slot holds 17, and rwdh is at least 1. The menu is
            // closed even when every slot is full and only the refusal message follows.
            if (entity instanceof Player _player)
                _player.closeContainer();
            // The first slot equal to 0 is claimed, in order 1 to 5. A slot holding any other
            // value that is not 17 is skipped, so only 0 counts as free.
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu1 == 0) {
                // The acceptance message is sent before the slot is written. Because it is limited
                // to the server, a client-side call changes the slot silently.
                if (entity instanceof Player _player && !_player.level().isClientSide())
                    _player.displayClientMessage(Component.literal(
                            "\u5df2\u63a5\u53d6\u4efb\u52a1\uff1a\u714c\u591c\u5de1\u57ce"),
                            false);
                {
                    // Writing 17 into this slot makes every later call fail the "no slot holds 17"
                    // tests until a hand-in clears it. markSyncDirty queues the change for sync.
                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    _vars.renwu1 = 17;
                    _vars.markSyncDirty();
                }
                {
                    // Each slot uses its own set of three objective keys, one per axis. The keys
                    // are written exactly as shown, and the same text serves as the objective's
                    // display name.
                    final String _globalkey = "\u4efb\u52a11\u5750\u6807X";
                    Entity _ent = entity;
                    // The scoreboard comes from the entity's level, so the stored coordinates are
                    // shared with anything else reading that level's scoreboard.
                    Scoreboard _sc = _ent.level().getScoreboard();
                    // Looking the objective up first lets repeated assignments reuse it instead of
                    // adding a duplicate.
                    Objective _so = _sc.getObjective(_globalkey);
                    // A missing objective is created with the DUMMY criterion, so only code like
                    // this changes its scores. It uses integer rendering and a null number format.
                    if (_so == null)
                        _so = _sc.addObjective(_globalkey, ObjectiveCriteria.DUMMY, Component.literal(_globalkey),
                                ObjectiveCriteria.RenderType.INTEGER, true, null);
                    // The score is keyed by the entity's scoreboard name rather than by the entity
                    // itself, so a later lookup must use that same name.
                    ScoreAccess _scr = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
                    // The cast truncates toward zero rather than flooring. For example, x = -12.7
                    // is stored as -12, while 12.7 is stored as 12, so negative positions shift by
                    // up to one block.
                    _scr.set((int) entity.getX());
                }
                {
                    // Same create-or-reuse pattern as the X objective, with this slot's Y key.
                    final String _globalkey = "\u4efb\u52a11\u5750\u6807Y";
                    Entity _ent = entity;
                    Scoreboard _sc = _ent.level().getScoreboard();
                    Objective _so = _sc.getObjective(_globalkey);
                    if (_so == null)
                        _so = _sc.addObjective(_globalkey, ObjectiveCriteria.DUMMY, Component.literal(_globalkey),
                                ObjectiveCriteria.RenderType.INTEGER, true, null);
                    ScoreAccess _scr = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
                    // The Y position is truncated the same way as X. A height of 64.9 is stored as
                    // 64.
                    _scr.set((int) entity.getY());
                }
                {
                    // Third objective for this slot, holding the Z position.
                    final String _globalkey = "\u4efb\u52a11\u5750\u6807Z";
                    Entity _ent = entity;
                    Scoreboard _sc = _ent.level().getScoreboard();
                    Objective _so = _sc.getObjective(_globalkey);
                    if (_so == null)
                        _so = _sc.addObjective(_globalkey, ObjectiveCriteria.DUMMY, Component.literal(_globalkey),
                                ObjectiveCriteria.RenderType.INTEGER, true, null);
                    ScoreAccess _scr = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
                    // Z is truncated toward zero like the other axes. After this block all three
                    // objectives for the slot hold the entity's position at acceptance.
                    _scr.set((int) entity.getZ());
                }
            } else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu2 == 0) {
                // Slot 2 is claimed only when renwu1 is nonzero. It gets the same message, the 17
                // marker, and its own three coordinate objectives.
                if (entity instanceof Player _player && !_player.level().isClientSide())
                    _player.displayClientMessage(Component.literal(
                            "\u5df2\u63a5\u53d6\u4efb\u52a1\uff1a\u714c\u591c\u5de1\u57ce"),
                            false);
                {
                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    _vars.renwu2 = 17;
                    _vars.markSyncDirty();
                }
                {
                    // Slot 2's keys differ from slot 1's, so each slot keeps a separate stored
                    // position. Apart from the key, the blocks for X, Y and Z repeat slot 1's
                    // steps exactly.
                    final String _globalkey = "\u4efb\u52a12\u5750\u6807X";
                    Entity _ent = entity;
                    Scoreboard _sc = _ent.level().getScoreboard();
                    Objective _so = _sc.getObjective(_globalkey);
                    if (_so == null)
                        _so = _sc.addObjective(_globalkey, ObjectiveCriteria.DUMMY, Component.literal(_globalkey),
                                ObjectiveCriteria.RenderType.INTEGER, true, null);
                    ScoreAccess _scr = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
                    _scr.set((int) entity.getX());
                }
                {
                    final String _globalkey = "\u4efb\u52a12\u5750\u6807Y";
                    Entity _ent = entity;
                    Scoreboard _sc = _ent.level().getScoreboard();
                    Objective _so = _sc.getObjective(_globalkey);
                    if (_so == null)
                        _so = _sc.addObjective(_globalkey, ObjectiveCriteria.DUMMY, Component.literal(_globalkey),
                                ObjectiveCriteria.RenderType.INTEGER, true, null);
                    ScoreAccess _scr = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
                    _scr.set((int) entity.getY());
                }
                {
                    final String _globalkey = "\u4efb\u52a12\u5750\u6807Z";
                    Entity _ent = entity;
                    Scoreboard _sc = _ent.level().getScoreboard();
                    Objective _so = _sc.getObjective(_globalkey);
                    if (_so == null)
                        _so = _sc.addObjective(_globalkey, ObjectiveCriteria.DUMMY, Component.literal(_globalkey),
                                ObjectiveCriteria.RenderType.INTEGER, true, null);
                    ScoreAccess _scr = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
                    _scr.set((int) entity.getZ());
                }
            } else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu3 == 0) {
                // Slot 3 is claimed when renwu1 and renwu2 are both nonzero.
                if (entity instanceof Player _player && !_player.level().isClientSide())
                    _player.displayClientMessage(Component.literal(
                            "\u5df2\u63a5\u53d6\u4efb\u52a1\uff1a\u714c\u591c\u5de1\u57ce"),
                            false);
                {
                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    _vars.renwu3 = 17;
                    _vars.markSyncDirty();
                }
                {
                    // Slot 3's coordinate objectives are created or reused under their own keys,
                    // and truncated X, Y and Z are stored as for slot 1.
                    final String _globalkey = "\u4efb\u52a13\u5750\u6807X";
                    Entity _ent = entity;
                    Scoreboard _sc = _ent.level().getScoreboard();
                    Objective _so = _sc.getObjective(_globalkey);
                    if (_so == null)
                        _so = _sc.addObjective(_globalkey, ObjectiveCriteria.DUMMY, Component.literal(_globalkey),
                                ObjectiveCriteria.RenderType.INTEGER, true, null);
                    ScoreAccess _scr = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
                    _scr.set((int) entity.getX());
                }
                {
                    final String _globalkey = "\u4efb\u52a13\u5750\u6807Y";
                    Entity _ent = entity;
                    Scoreboard _sc = _ent.level().getScoreboard();
                    Objective _so = _sc.getObjective(_globalkey);
                    if (_so == null)
                        _so = _sc.addObjective(_globalkey, ObjectiveCriteria.DUMMY, Component.literal(_globalkey),
                                ObjectiveCriteria.RenderType.INTEGER, true, null);
                    ScoreAccess _scr = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
                    _scr.set((int) entity.getY());
                }
                {
                    final String _globalkey = "\u4efb\u52a13\u5750\u6807Z";
                    Entity _ent = entity;
                    Scoreboard _sc = _ent.level().getScoreboard();
                    Objective _so = _sc.getObjective(_globalkey);
                    if (_so == null)
                        _so = _sc.addObjective(_globalkey, ObjectiveCriteria.DUMMY, Component.literal(_globalkey),
                                ObjectiveCriteria.RenderType.INTEGER, true, null);
                    ScoreAccess _scr = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
                    _scr.set((int) entity.getZ());
                }
            } else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 == 0) {
                // Slot 4 is claimed when slots 1 to 3 are all nonzero.
                if (entity instanceof Player _player && !_player.level().isClientSide())
                    _player.displayClientMessage(Component.literal(
                            "\u5df2\u63a5\u53d6\u4efb\u52a1\uff1a\u714c\u591c\u5de1\u57ce"),
                            false);
                {
                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    _vars.renwu4 = 17;
                    _vars.markSyncDirty();
                }
                {
                    // Slot 4 stores its truncated position under keys distinct from the other
                    // slots.
                    final String _globalkey = "\u4efb\u52a14\u5750\u6807X";
                    Entity _ent = entity;
                    Scoreboard _sc = _ent.level().getScoreboard();
                    Objective _so = _sc.getObjective(_globalkey);
                    if (_so == null)
                        _so = _sc.addObjective(_globalkey, ObjectiveCriteria.DUMMY, Component.literal(_globalkey),
                                ObjectiveCriteria.RenderType.INTEGER, true, null);
                    ScoreAccess _scr = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
                    _scr.set((int) entity.getX());
                }
                {
                    final String _globalkey = "\u4efb\u52a14\u5750\u6807Y";
                    Entity _ent = entity;
                    Scoreboard _sc = _ent.level().getScoreboard();
                    Objective _so = _sc.getObjective(_globalkey);
                    if (_so == null)
                        _so = _sc.addObjective(_globalkey, ObjectiveCriteria.DUMMY, Component.literal(_globalkey),
                                ObjectiveCriteria.RenderType.INTEGER, true, null);
                    ScoreAccess _scr = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
                    _scr.set((int) entity.getY());
                }
                {
                    final String _globalkey = "\u4efb\u52a14\u5750\u6807Z";
                    Entity _ent = entity;
                    Scoreboard _sc = _ent.level().getScoreboard();
                    Objective _so = _sc.getObjective(_globalkey);
                    if (_so == null)
                        _so = _sc.addObjective(_globalkey, ObjectiveCriteria.DUMMY, Component.literal(_globalkey),
                                ObjectiveCriteria.RenderType.INTEGER, true, null);
                    ScoreAccess _scr = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
                    _scr.set((int) entity.getZ());
                }
            } else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 == 0) {
                // Slot 5 is the last candidate. It is claimed only when slots 1 to 4 are all
                // nonzero.
                if (entity instanceof Player _player && !_player.level().isClientSide())
                    _player.displayClientMessage(Component.literal(
                            "\u5df2\u63a5\u53d6\u4efb\u52a1\uff1a\u714c\u591c\u5de1\u57ce"),
                            false);
                {
                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    _vars.renwu5 = 17;
                    _vars.markSyncDirty();
                }
                {
                    // Slot 5's three objectives follow the same create-then-set pattern as the
                    // earlier slots.
                    final String _globalkey = "\u4efb\u52a15\u5750\u6807X";
                    Entity _ent = entity;
                    Scoreboard _sc = _ent.level().getScoreboard();
                    Objective _so = _sc.getObjective(_globalkey);
                    if (_so == null)
                        _so = _sc.addObjective(_globalkey, ObjectiveCriteria.DUMMY, Component.literal(_globalkey),
                                ObjectiveCriteria.RenderType.INTEGER, true, null);
                    ScoreAccess _scr = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
                    _scr.set((int) entity.getX());
                }
                {
                    final String _globalkey = "\u4efb\u52a15\u5750\u6807Y";
                    Entity _ent = entity;
                    Scoreboard _sc = _ent.level().getScoreboard();
                    Objective _so = _sc.getObjective(_globalkey);
                    if (_so == null)
                        _so = _sc.addObjective(_globalkey, ObjectiveCriteria.DUMMY, Component.literal(_globalkey),
                                ObjectiveCriteria.RenderType.INTEGER, true, null);
                    ScoreAccess _scr = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
                    _scr.set((int) entity.getY());
                }
                {
                    final String _globalkey = "\u4efb\u52a15\u5750\u6807Z";
                    Entity _ent = entity;
                    Scoreboard _sc = _ent.level().getScoreboard();
                    Objective _so = _sc.getObjective(_globalkey);
                    if (_so == null)
                        _so = _sc.addObjective(_globalkey, ObjectiveCriteria.DUMMY, Component.literal(_globalkey),
                                ObjectiveCriteria.RenderType.INTEGER, true, null);
                    ScoreAccess _scr = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
                    _scr.set((int) entity.getZ());
                }
            } else {
                // Reached when every slot is nonzero and none is 17. Nothing is written, and only
                // a refusal message is shown on the server.
                if (entity instanceof Player _player && !_player.level().isClientSide())
                    _player.displayClientMessage(Component.literal(
                            "\u4efb\u52a1\u5df2\u63a5\u6ee1\uff01\u8bf7\u5148\u5b8c\u6210\u4e4b\u524d\u63a5\u53d6\u7684\u4efb\u52a1\uff01"),
                            false);
            }
        } else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu1 != 17)
                && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu2 != 17)
                && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu3 != 17)
                && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 != 17)
                && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 != 17)
                && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).rwdh <= 1)) {
            {
                // Reached only when the previous branch's rwdh ≥ 1 test failed, so in practice
                // rwdh is 0 or below here. For example, rwdh 0 becomes 1, and the next call in the
                // same state takes the assignment branch. Unlike that branch, this one does not
                // close the menu or send a message.
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                // The new value is computed from a fresh read of the attachment, which is the same
                // object as _vars, then marked dirty for sync.
                _vars.rwdh = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).rwdh + 1;
                _vars.markSyncDirty();
            }
        } else if (entity instanceof Player _player && !_player.level().isClientSide()) {
            // Final case: the item is absent and at least one slot already holds 17. Only the
            // server shows this message, and no state is changed.
            _player.displayClientMessage(
                    Component.literal("\u4f60\u5df2\u63a5\u53d6\u6b64\u4efb\u52a1\uff01\u8bf7\u5148\u5b8c\u6210\uff01"), false);
        }
    }
}
