/*
 * Reads the item in slot 10 of the player's open menu and maps it to a numeric move ID. It calls
 * the matching procedure only when none of the entity's sanzhao1, sanzhao2 or sanzhao4 attachment
 * fields already holds that ID; otherwise it sends a chat warning from the server. The first
 * fourteen item checks form one else-if chain, so at most one of them runs. The twenty-five checks
 * after the chain are independent ifs, and each re-reads slot 10 and the attachment. Data is
 * shared only through the menu's slot contents and the PLAYER_VARIABLES attachment, so anything a
 * called procedure changes in either is what later checks in the same call see.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * 检查玩家打开界面中第 10 号槽位的杀招蛊卷；
 * 若 sanzhao1 / sanzhao2 / sanzhao4 都没有绑定同一杀招，则调用对应的流程，否则提示玩家。
 */
public class SanZhaoQueRen2Procedure {
    /**
     * 主入口，根据第 10 号槽位中的物品，依次判断并调用对应的流程。
     *
     * @param entity 目标实体（玩家或其他）
     */
    public static void execute(Entity entity) {
        // A null entity returns here, before any slot read or getData lookup. A non-Player entity,
        // or a player whose open menu is not a MenuAccessor, still passes this point. For those,
        // every comparison below is made against the item of ItemStack.EMPTY instead of a real
        // slot stack. The slot read also requires the menu's slot collection to hold an entry for
        // 10; otherwise the lookup cannot produce a stack to call getItem on.
        if (entity == null)
            return;

        /**
         * 1. 如果实体是Player且打开的界面是 MenuAccessor，就获取该界面第 10 号槽位的物品。
         *    否则返回空ItemStack。
         */
        ItemStack slot10Item = (entity instanceof Player _plr
                && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp)
                ? _mp.getSlots().get(10).getItem()
                : ItemStack.EMPTY;

        /**
         * 2. 判断第 10 号物品是否等于自定义的“SHA_ZHAO_GU_JUAN_HUN_YAN_JIN_JING”
         *    先检查 sanzhao4 / sanzhao1 / sanzhao2 是否已被占用
         *    如果未占用则调用 HuoYanJinJing3Procedure，否则给出提示。
         */
        if (slot10Item.getItem() == VeldeniaModItems.SHA_ZHAO_GU_JUAN_HUN_YAN_JIN_JING.get()) {
            // Move ID 1. The three equality tests are ORed and the result negated, so the
            // procedure runs only when sanzhao2, sanzhao1 and sanzhao4 all differ from 1. Because
            // || stops at the first true operand, getData is called between one and three times.
            // Example: sanzhao2 = 0, sanzhao1 = 1, sanzhao4 = 0 gives false || true = true, the
            // negation is false, and control goes to the warning. sanzhao3 is not among the
            // compared fields, so a 1 stored there does not block the call.
            if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 == 1)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao1 == 1)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 1))) {
                {
                    // Nothing checks isClientSide before this call, so it runs on whichever
                    // logical side invoked execute. Any change it makes to the attachment fields
                    // or to slot 10 is what the independent checks further down observe when they
                    // re-read those values.
                    HuoYanJinJing3Procedure.execute(entity);
                }
            } else {
                // The warning is limited to the server side and to a Player instance. When execute
                // runs on the client, a blocked binding ends with no message and no procedure
                // call.
                if (!entity.level().isClientSide() && entity instanceof Player _player) {
                    // Passing false to displayClientMessage puts the literal text in the chat area
                    // rather than the action bar. Every blocked branch sends this same literal, so
                    // the text does not tell the player which of the three fields holds the move.
                    _player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), (false));
                }
            }
        }
        /**
         * 3. 与上文类似，判断第 10 号槽是否是“SHA_ZHAO_GU_JUAN_DAO_GUANG_JIAN_YING”
         *    如果未被占用则执行 DaoGuangJianYing33Procedure，否则给出提示。
         */
        else if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
                ? _mp.getSlots().get(10).getItem()
                : ItemStack.EMPTY)
                .getItem() == VeldeniaModItems.SHA_ZHAO_GU_JUAN_DAO_GUANG_JIAN_YING.get()) {
            // Second link of the else-if chain, reached only when slot 10 did not hold the first
            // scroll. No procedure has run before this point, so re-reading slot 10 yields the
            // same stack that slot10Item already holds. The comparison uses == on the Item, so
            // stack count and any stack data are ignored. Move ID 2: with sanzhao2 = 2, the first
            // operand is true and the other two fields are not read.
            if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 == 2)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao1 == 2)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 2))) {
                {
                    // Reached only when none of sanzhao1, sanzhao2 and sanzhao4 equals 2. Because
                    // this is an else-if branch, no other procedure in the chain runs during the
                    // same call.
                    DaoGuangJianYing33Procedure.execute(entity);
                }
            } else {
                if (!entity.level().isClientSide() && entity instanceof Player _player) {
                    _player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), (false));
                }
            }
        }
        /**
         * 4. 同理检查第 10 号槽是否是“SHAZHAOGUJUANYEYAN”，若未占用则执行 YeHuo33Procedure。
         */
        else if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
                ? _mp.getSlots().get(10).getItem()
                : ItemStack.EMPTY)
                .getItem() == VeldeniaModItems.SHAZHAOGUJUANYEYAN.get()) {
            // Move ID 3. With sanzhao1 = 3 and the other two fields at 0, the expression is
            // !(false || true || false) = false, so the warning below is sent instead of the call.
            if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 == 3)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao1 == 3)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 3))) {
                {
                    // Each procedure receives only the entity. Which move to bind is conveyed by
                    // which procedure is chosen here, not by an argument.
                    YeHuo33Procedure.execute(entity);
                }
            } else {
                if (!entity.level().isClientSide() && entity instanceof Player _player) {
                    _player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), (false));
                }
            }
        }
        /**
         * 5. 类似地，若第 10 号槽就是“SHA_ZHAO_GU_JUAN_BING_REN_FENG_BAO”，执行 BingRenFengBao33Procedure。
         */
        else if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
                ? _mp.getSlots().get(10).getItem()
                : ItemStack.EMPTY)
                .getItem() == VeldeniaModItems.SHA_ZHAO_GU_JUAN_BING_REN_FENG_BAO.get()) {
            // Move ID 4. The order of the tests is sanzhao2, then sanzhao1, then sanzhao4, the
            // same as in every other branch. The order only changes how many getData lookups run,
            // not the result.
            if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 == 4)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao1 == 4)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 4))) {
                {
                    BingRenFengBao33Procedure.execute(entity);
                }
            } else {
                if (!entity.level().isClientSide() && entity instanceof Player _player) {
                    _player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), (false));
                }
            }
        }
        /**
         * 6. 同理执行 Bsly33Procedure。
         */
        else if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
                ? _mp.getSlots().get(10).getItem()
                : ItemStack.EMPTY)
                .getItem() == VeldeniaModItems.SHE_ZHAO_GU_JUAN_BING_SHUANG_LING_YU.get()) {
            // Move ID 5. The item constant's spelling differs from its neighbours, but only
            // reference equality with the slot's item decides the match.
            if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 == 5)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao1 == 5)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 5))) {
                {
                    Bsly33Procedure.execute(entity);
                }
            } else {
                if (!entity.level().isClientSide() && entity instanceof Player _player) {
                    _player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), (false));
                }
            }
        }
        /**
         * 7. 同理执行 Shuilongtuxishazhao3Procedure。
         */
        else if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
                ? _mp.getSlots().get(10).getItem()
                : ItemStack.EMPTY)
                .getItem() == VeldeniaModItems.SHUILANGLONGXISHAZHAOGUJUAN.get()) {
            // Move ID 6. Example: if sanzhao4 = 6 while sanzhao2 and sanzhao1 hold other values,
            // the third operand makes the OR true and the warning is sent.
            if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 == 6)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao1 == 6)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 6))) {
                {
                    Shuilongtuxishazhao3Procedure.execute(entity);
                }
            } else {
                if (!entity.level().isClientSide() && entity instanceof Player _player) {
                    _player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), (false));
                }
            }
        }
        /**
         * 8. 同理执行 Leiyongpeizhi3Procedure。
         */
        else if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
                ? _mp.getSlots().get(10).getItem()
                : ItemStack.EMPTY)
                .getItem() == VeldeniaModItems.LEIYONGGUJUAN.get()) {
            // Move ID 7. Worked case: slot 10 holds this scroll, sanzhao2 = 0, sanzhao1 = 6,
            // sanzhao4 = 0. All three tests are false, the negation is true, and the procedure
            // below runs. Changing sanzhao1 to 7 flips the result to the warning.
            if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 == 7)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao1 == 7)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 7))) {
                {
                    // Called only after the three-field check for 7 passed. The else-if structure
                    // guarantees that no earlier chain branch ran in this call.
                    Leiyongpeizhi3Procedure.execute(entity);
                }
            } else {
                if (!entity.level().isClientSide() && entity instanceof Player _player) {
                    _player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), (false));
                }
            }
        }
        /**
         * 9. 同理执行 Bingjiyugupeizhi3Procedure。
         */
        else if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
                ? _mp.getSlots().get(10).getItem()
                : ItemStack.EMPTY)
                .getItem() == VeldeniaModItems.BINGJIYUGUGUJUAN.get()) {
            // Move ID 8. The check runs in full on both the client and the server. Only the
            // warning path is restricted by side.
            if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 == 8)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao1 == 8)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 8))) {
                {
                    Bingjiyugupeizhi3Procedure.execute(entity);
                }
            } else {
                if (!entity.level().isClientSide() && entity instanceof Player _player) {
                    _player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), (false));
                }
            }
        }
        /**
         * 10. 同理执行 Shexindunhun3Procedure。
         */
        else if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
                ? _mp.getSlots().get(10).getItem()
                : ItemStack.EMPTY)
                .getItem() == VeldeniaModItems.SHEXINDUOHUN.get()) {
            // Move ID 9. The same three-field rule applies: any one of sanzhao1, sanzhao2 or
            // sanzhao4 equal to 9 blocks the call.
            if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 == 9)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao1 == 9)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 9))) {
                {
                    Shexindunhun3Procedure.execute(entity);
                }
            } else {
                if (!entity.level().isClientSide() && entity instanceof Player _player) {
                    _player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), (false));
                }
            }
        }
        /**
         * 11. 同理执行 Gangjintiegu3Procedure。
         */
        else if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
                ? _mp.getSlots().get(10).getItem()
                : ItemStack.EMPTY)
                .getItem() == VeldeniaModItems.GANGJINTIEGUSHAZHAOGUJUAN.get()) {
            // Move ID 10. This value is compared with the attachment fields and is unrelated to
            // the slot index 10 used to read the menu.
            if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 == 10)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao1 == 10)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 10))) {
                {
                    Gangjintiegu3Procedure.execute(entity);
                }
            } else {
                if (!entity.level().isClientSide() && entity instanceof Player _player) {
                    _player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), (false));
                }
            }
        }
        /**
         * 12. 同理执行 Jinghongyiji3Procedure。
         */
        else if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
                ? _mp.getSlots().get(10).getItem()
                : ItemStack.EMPTY)
                .getItem() == VeldeniaModItems.JINGHONGYIJIGUJUAN.get()) {
            // Move ID 11. A field holding 0, or any value other than 11, does not block this
            // branch.
            if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 == 11)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao1 == 11)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 11))) {
                {
                    Jinghongyiji3Procedure.execute(entity);
                }
            } else {
                if (!entity.level().isClientSide() && entity instanceof Player _player) {
                    _player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), (false));
                }
            }
        }
        /**
         * 13. 同理执行 Tongtoutiebi3Procedure。
         */
        else if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
                ? _mp.getSlots().get(10).getItem()
                : ItemStack.EMPTY)
                .getItem() == VeldeniaModItems.TONGTOUTIEBISHAZHAOGUJUAN.get()) {
            // Move ID 12. Reached only when slot 10 matched none of the twelve scroll items tested
            // above it in the chain.
            if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 == 12)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao1 == 12)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 12))) {
                {
                    Tongtoutiebi3Procedure.execute(entity);
                }
            } else {
                if (!entity.level().isClientSide() && entity instanceof Player _player) {
                    _player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), (false));
                }
            }
        }
        /**
         * 14. 同理执行 Shijiezhanyue3Procedure。
         */
        else if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
                ? _mp.getSlots().get(10).getItem()
                : ItemStack.EMPTY)
                .getItem() == VeldeniaModItems.SHIJIEZHANYUEGUJUAN.get()) {
            // Move ID 13. The ID compared here, not the position of the branch, is the value the
            // fields must hold to block this scroll.
            if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 == 13)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao1 == 13)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 13))) {
                {
                    Shijiezhanyue3Procedure.execute(entity);
                }
            } else {
                if (!entity.level().isClientSide() && entity instanceof Player _player) {
                    _player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), (false));
                }
            }
        }
        /**
         * 15. 同理执行 XuanLiuHuJingJie3Procedure。
         */
        else if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
                ? _mp.getSlots().get(10).getItem()
                : ItemStack.EMPTY)
                .getItem() == VeldeniaModItems.XUAN_LIU_HU_JING_JIE.get()) {
            // Last link of the else-if chain. It compares with 15, so the move ID has to be read
            // from the comparison itself rather than counted from the branch order. If this branch
            // or any earlier chain branch runs, the chain ends, but execution continues into the
            // independent checks below.
            if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 == 15)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao1 == 15)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 15))) {
                {
                    // When this call returns, control leaves the chain and falls into the separate
                    // ifs that follow. Those ifs read slot 10 again, so the stack this procedure
                    // leaves in the slot decides whether any of them fires.
                    XuanLiuHuJingJie3Procedure.execute(entity);
                }
            } else {
                if (!entity.level().isClientSide() && entity instanceof Player _player) {
                    _player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), (false));
                }
            }
        }
        /**
         * 16. 如果第 10 号槽等于“YUHUHUXINTA”，就尝试调用 Yuhuhuxintasshezhi3Procedure。
         *     从这里开始的判断不属于上面的 else-if 链，每个都单独判断。
         */
        if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
                ? _mp.getSlots().get(10).getItem()
                : ItemStack.EMPTY)
                .getItem() == VeldeniaModItems.YUHUHUXINTA.get()) {
            // First independent if. It is evaluated even when a chain branch already ran a
            // procedure in this call, because it is not attached by else. It re-reads
            // containerMenu, so if an earlier procedure left the player without a MenuAccessor
            // menu open, this and later checks compare against the empty stack. Move ID 16.
            if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 == 16)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao1 == 16)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 16))) {
                {
                    // Runs when none of the three fields equals 16. The independent ifs after this
                    // one still execute afterwards and re-read slot 10.
                    Yuhuhuxintasshezhi3Procedure.execute(entity);
                }
            } else {
                if (!entity.level().isClientSide() && entity instanceof Player _player) {
                    _player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), (false));
                }
            }
        }
        /**
         * 17. 同理对“ZANG_FU_RUN_XUE”执行 ZangFuRunXue3Procedure。
         */
        if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
                ? _mp.getSlots().get(10).getItem()
                : ItemStack.EMPTY)
                .getItem() == VeldeniaModItems.ZANG_FU_RUN_XUE.get()) {
            // Move ID 17. Only reference equality between slot 10's item and this registered item
            // selects the branch.
            if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 == 17)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao1 == 17)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 17))) {
                {
                    ZangFuRunXue3Procedure.execute(entity);
                }
            } else {
                if (!entity.level().isClientSide() && entity instanceof Player _player) {
                    _player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), (false));
                }
            }
        }
        /**
         * 18. 同理对“RONGYAOWUQIANGGUJUAN”执行 Rongyaowuqiang3Procedure。
         */
        if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
                ? _mp.getSlots().get(10).getItem()
                : ItemStack.EMPTY)
                .getItem() == VeldeniaModItems.RONGYAOWUQIANGGUJUAN.get()) {
            // Move ID 18. A procedure run by an earlier independent if can change slot 10 before
            // this comparison is made, because each if evaluates the slot afresh.
            if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 == 18)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao1 == 18)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 18))) {
                {
                    Rongyaowuqiang3Procedure.execute(entity);
                }
            } else {
                if (!entity.level().isClientSide() && entity instanceof Player _player) {
                    _player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), (false));
                }
            }
        }
        /**
         * 19. 同理对“SI_BI_DI_WANG”执行 SiBiDiWang3Procedure。
         */
        if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
                ? _mp.getSlots().get(10).getItem()
                : ItemStack.EMPTY)
                .getItem() == VeldeniaModItems.SI_BI_DI_WANG.get()) {
            // Move ID 19. Example: sanzhao2 = 19 makes the first operand true, so sanzhao1 and
            // sanzhao4 are not read and the warning follows on the server.
            if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 == 19)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao1 == 19)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 19))) {
                {
                    SiBiDiWang3Procedure.execute(entity);
                }
            } else {
                if (!entity.level().isClientSide() && entity instanceof Player _player) {
                    _player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), (false));
                }
            }
        }
        /**
         * 20. 同理对“SI_BI_FENG_WANG”执行 SiBiFengWang3Procedure。
         */
        if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
                ? _mp.getSlots().get(10).getItem()
                : ItemStack.EMPTY)
                .getItem() == VeldeniaModItems.SI_BI_FENG_WANG.get()) {
            // Move ID 20. The blocking fields are the same three as in every other branch, and
            // sanzhao3 is again not consulted.
            if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 == 20)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao1 == 20)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 20))) {
                {
                    SiBiFengWang3Procedure.execute(entity);
                }
            } else {
                if (!entity.level().isClientSide() && entity instanceof Player _player) {
                    _player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), (false));
                }
            }
        }
        /**
         * 21. 同理对“LIU_BI_TIAN_SHI_WANG”执行 LiuBiTianShiWang3Procedure。
         */
        if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
                ? _mp.getSlots().get(10).getItem()
                : ItemStack.EMPTY)
                .getItem() == VeldeniaModItems.LIU_BI_TIAN_SHI_WANG.get()) {
            // Move ID 21. The condition can only be true when the player has a MenuAccessor menu
            // open whose slot 10 holds this exact item.
            if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 == 21)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao1 == 21)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 21))) {
                {
                    LiuBiTianShiWang3Procedure.execute(entity);
                }
            } else {
                if (!entity.level().isClientSide() && entity instanceof Player _player) {
                    _player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), (false));
                }
            }
        }
        /**
         * 22. 同理对“CHANAFANGHUAZHOU”执行 Chanafanghuazhou3Procedure。
         */
        if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
                ? _mp.getSlots().get(10).getItem()
                : ItemStack.EMPTY)
                .getItem() == VeldeniaModItems.CHANAFANGHUAZHOU.get()) {
            // Move ID 22. Every .get() on a VeldeniaModItems constant here requires item
            // registration to have completed before execute is called.
            if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 == 22)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao1 == 22)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 22))) {
                {
                    Chanafanghuazhou3Procedure.execute(entity);
                }
            } else {
                if (!entity.level().isClientSide() && entity instanceof Player _player) {
                    _player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), (false));
                }
            }
        }
        /**
         * 23. 同理对“XIU_LUO_BIAN”执行 XiuLuoBian3Procedure。
         */
        if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
                ? _mp.getSlots().get(10).getItem()
                : ItemStack.EMPTY)
                .getItem() == VeldeniaModItems.XIU_LUO_BIAN.get()) {
            // Move ID 23. With sanzhao1 = 23, the expression is !(false || true) and the branch
            // takes the warning path.
            if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 == 23)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao1 == 23)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 23))) {
                {
                    XiuLuoBian3Procedure.execute(entity);
                }
            } else {
                if (!entity.level().isClientSide() && entity instanceof Player _player) {
                    _player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), (false));
                }
            }
        }
        /**
         * 24. 同理对“QINGLANPOGUJIAN”执行 Qinglanpo3Procedure。
         */
        if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
                ? _mp.getSlots().get(10).getItem()
                : ItemStack.EMPTY)
                .getItem() == VeldeniaModItems.QINGLANPOGUJIAN.get()) {
            // Move ID 25. The blocking test looks for 25 in the three fields. A field holding 24
            // or 26 does not block this scroll.
            if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 == 25)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao1 == 25)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 25))) {
                {
                    Qinglanpo3Procedure.execute(entity);
                }
            } else {
                if (!entity.level().isClientSide() && entity instanceof Player _player) {
                    _player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), (false));
                }
            }
        }
        /**
         * 25. 同理对“XIJUANBAHUANGGUJUAN”执行 Xijuanbahuang3Procedure。
         */
        if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
                ? _mp.getSlots().get(10).getItem()
                : ItemStack.EMPTY)
                .getItem() == VeldeniaModItems.XIJUANBAHUANGGUJUAN.get()) {
            // Move ID 26. The attachment is looked up again through getData for each operand, so a
            // value written by a procedure earlier in this call is the one compared here.
            if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 == 26)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao1 == 26)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 26))) {
                {
                    Xijuanbahuang3Procedure.execute(entity);
                }
            } else {
                if (!entity.level().isClientSide() && entity instanceof Player _player) {
                    _player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), (false));
                }
            }
        }
        /**
         * 26. 同理对“YIJIEZHENXINBO”执行 Yijiezhenxinbo3Procedure。
         */
        if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
                ? _mp.getSlots().get(10).getItem()
                : ItemStack.EMPTY)
                .getItem() == VeldeniaModItems.YIJIEZHENXINBO.get()) {
            // Move ID 29. The ID to look for in sanzhao1, sanzhao2 and sanzhao4 is 29, as given in
            // these comparisons.
            if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 == 29)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao1 == 29)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 29))) {
                {
                    // Runs only when none of the three fields holds 29. Like the other calls in
                    // this section, it is not guarded by a side check.
                    Yijiezhenxinbo3Procedure.execute(entity);
                }
            } else {
                if (!entity.level().isClientSide() && entity instanceof Player _player) {
                    _player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), (false));
                }
            }
        }
        /**
         * 27. 同理对“SIFANGYUANQI”执行 Sifangyuanqi3Procedure。
         */
        if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
                ? _mp.getSlots().get(10).getItem()
                : ItemStack.EMPTY)
                .getItem() == VeldeniaModItems.SIFANGYUANQI.get()) {
            // Move ID 30. An entity that is not a Player reaches this comparison with the empty
            // stack's item and so cannot match through a real slot.
            if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 == 30)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao1 == 30)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 30))) {
                {
                    Sifangyuanqi3Procedure.execute(entity);
                }
            } else {
                if (!entity.level().isClientSide() && entity instanceof Player _player) {
                    _player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), (false));
                }
            }
        }
        /**
         * 28. 同理对“BAIBENGSUIJIEGUJUAN”执行 Baibengsuijie3Procedure。
         */
        if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
                ? _mp.getSlots().get(10).getItem()
                : ItemStack.EMPTY)
                .getItem() == VeldeniaModItems.BAIBENGSUIJIEGUJUAN.get()) {
            // Move ID 31. Example: fields 0, 0, 0 give !(false || false || false) = true, so the
            // procedure below is called.
            if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 == 31)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao1 == 31)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 31))) {
                {
                    Baibengsuijie3Procedure.execute(entity);
                }
            } else {
                if (!entity.level().isClientSide() && entity instanceof Player _player) {
                    _player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), (false));
                }
            }
        }
        /**
         * 29. 同理对“GUISHIBAOMINGYINGUJUAN”执行 Guishibaomingyin3Procedure。
         */
        if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
                ? _mp.getSlots().get(10).getItem()
                : ItemStack.EMPTY)
                .getItem() == VeldeniaModItems.GUISHIBAOMINGYINGUJUAN.get()) {
            // Move ID 32. This branch is independent of the ones before it; whether it fires
            // depends only on slot 10's item at this moment.
            if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 == 32)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao1 == 32)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 32))) {
                {
                    Guishibaomingyin3Procedure.execute(entity);
                }
            } else {
                if (!entity.level().isClientSide() && entity instanceof Player _player) {
                    _player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), (false));
                }
            }
        }
        /**
         * 30. 同理对“FEN_SHOU_JI_XIU_JUE”执行 FenShouJiXiuJue3Procedure。
         */
        if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
                ? _mp.getSlots().get(10).getItem()
                : ItemStack.EMPTY)
                .getItem() == VeldeniaModItems.FEN_SHOU_JI_XIU_JUE.get()) {
            // Move ID 33. A match sends either the procedure call or the warning, never both,
            // because the two sit in the two arms of the same if.
            if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 == 33)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao1 == 33)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 33))) {
                {
                    FenShouJiXiuJue3Procedure.execute(entity);
                }
            } else {
                if (!entity.level().isClientSide() && entity instanceof Player _player) {
                    _player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), (false));
                }
            }
        }
        /**
         * 31. 同理对“ZHOU_JIN_TU_JIE”执行 ZhouJinTuJie3Procedure。
         */
        if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
                ? _mp.getSlots().get(10).getItem()
                : ItemStack.EMPTY)
                .getItem() == VeldeniaModItems.ZHOU_JIN_TU_JIE.get()) {
            // Move ID 34. If slot 10 holds a scroll that matches no branch, execute returns after
            // this series without calling anything and without a message.
            if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 == 34)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao1 == 34)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 34))) {
                {
                    ZhouJinTuJie3Procedure.execute(entity);
                }
            } else {
                if (!entity.level().isClientSide() && entity instanceof Player _player) {
                    _player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), (false));
                }
            }
        }
        /**
         * 32. 同理对“TAI_SU_NIE_PAN_XIANG”执行 TaiSuNiePanXiang3Procedure。
         */
        if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
                ? _mp.getSlots().get(10).getItem()
                : ItemStack.EMPTY)
                .getItem() == VeldeniaModItems.TAI_SU_NIE_PAN_XIANG.get()) {
            // Move ID 36. The blocking value is 36 here; the comparison gives the ID this scroll
            // uses.
            if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 == 36)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao1 == 36)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 36))) {
                {
                    TaiSuNiePanXiang3Procedure.execute(entity);
                }
            } else {
                if (!entity.level().isClientSide() && entity instanceof Player _player) {
                    _player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), (false));
                }
            }
        }
        /**
         * 33. 同理对“BAIQICHUANYUNHESHAZHAOGUJUAN”执行 Baiqichuanyunheshazhao3Procedure。
         */
        if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
                ? _mp.getSlots().get(10).getItem()
                : ItemStack.EMPTY)
                .getItem() == VeldeniaModItems.BAIQICHUANYUNHESHAZHAOGUJUAN.get()) {
            // Move ID 37. The player must already be the entity passed in: the slot read uses that
            // entity's own containerMenu, not another player's.
            if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 == 37)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao1 == 37)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 37))) {
                {
                    Baiqichuanyunheshazhao3Procedure.execute(entity);
                }
            } else {
                if (!entity.level().isClientSide() && entity instanceof Player _player) {
                    _player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), (false));
                }
            }
        }
        /**
         * 34. 同理对“QITUNLIUHE”执行 Qitunliuhe3Procedure。
         */
        if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
                ? _mp.getSlots().get(10).getItem()
                : ItemStack.EMPTY)
                .getItem() == VeldeniaModItems.QITUNLIUHE.get()) {
            // Move ID 38. With sanzhao4 = 38 and the other two fields elsewhere, only the third
            // operand is true, which is enough to send the warning.
            if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 == 38)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao1 == 38)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 38))) {
                {
                    Qitunliuhe3Procedure.execute(entity);
                }
            } else {
                if (!entity.level().isClientSide() && entity instanceof Player _player) {
                    _player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), (false));
                }
            }
        }
        /**
         * 35. 同理对“MINGSISHAJIEGUJUAN”执行 Mingsishajieliucheng3Procedure。
         */
        if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
                ? _mp.getSlots().get(10).getItem()
                : ItemStack.EMPTY)
                .getItem() == VeldeniaModItems.MINGSISHAJIEGUJUAN.get()) {
            // Move ID 39. As with every branch, this one performs up to three getData lookups
            // before choosing between the call and the warning.
            if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 == 39)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao1 == 39)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 39))) {
                {
                    Mingsishajieliucheng3Procedure.execute(entity);
                }
            } else {
                if (!entity.level().isClientSide() && entity instanceof Player _player) {
                    _player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), (false));
                }
            }
        }
        /**
         * 36. 同理对“BAILIANGUJUAN”执行 Bailianshazhao3Procedure。
         */
        if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
                ? _mp.getSlots().get(10).getItem()
                : ItemStack.EMPTY)
                .getItem() == VeldeniaModItems.BAILIANGUJUAN.get()) {
            // Move ID 40. Here the ID differs from the branch's position in the list, so the
            // comparison is the reference for which value blocks it.
            if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 == 40)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao1 == 40)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 40))) {
                {
                    Bailianshazhao3Procedure.execute(entity);
                }
            } else {
                if (!entity.level().isClientSide() && entity instanceof Player _player) {
                    _player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), (false));
                }
            }
        }
        /**
         * 37. 同理对“LIUDEQINGSHANGUJUAN”执行 Liudeqiangshanshazhao3Procedure。
         */
        if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
                ? _mp.getSlots().get(10).getItem()
                : ItemStack.EMPTY)
                .getItem() == VeldeniaModItems.LIUDEQINGSHANGUJUAN.get()) {
            // Move ID 41. A stack of any size of this scroll matches, because only the Item is
            // compared.
            if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 == 41)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao1 == 41)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 41))) {
                {
                    Liudeqiangshanshazhao3Procedure.execute(entity);
                }
            } else {
                if (!entity.level().isClientSide() && entity instanceof Player _player) {
                    _player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), (false));
                }
            }
        }
        /**
         * 38. 同理对“CANLIANGUJUAN”执行 Canlianshazhao3Procedure。
         */
        if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
                ? _mp.getSlots().get(10).getItem()
                : ItemStack.EMPTY)
                .getItem() == VeldeniaModItems.CANLIANGUJUAN.get()) {
            // Move ID 42. Example: sanzhao2 = 41, sanzhao1 = 0, sanzhao4 = 43 gives three false
            // tests, so the procedure runs.
            if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 == 42)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao1 == 42)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 42))) {
                {
                    Canlianshazhao3Procedure.execute(entity);
                }
            } else {
                if (!entity.level().isClientSide() && entity instanceof Player _player) {
                    _player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), (false));
                }
            }
        }
        /**
         * 39. 同理对“YIJIANJIEZHANGUJUAN”执行 Yijianjiezhanshazhao3Procedure。
         */
        if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
                ? _mp.getSlots().get(10).getItem()
                : ItemStack.EMPTY)
                .getItem() == VeldeniaModItems.YIJIANJIEZHANGUJUAN.get()) {
            // Move ID 43. Reached regardless of earlier outcomes. It fires only when the slot 10
            // stack read at this point is this scroll.
            if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 == 43)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao1 == 43)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 43))) {
                {
                    Yijianjiezhanshazhao3Procedure.execute(entity);
                }
            } else {
                if (!entity.level().isClientSide() && entity instanceof Player _player) {
                    _player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), (false));
                }
            }
        }
        /**
         * 40. 同理对“JIAN_DUAN_SHAN_HE”执行 JianDuanShanHe3Procedure。
         */
        if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
                ? _mp.getSlots().get(10).getItem()
                : ItemStack.EMPTY)
                .getItem() == VeldeniaModItems.JIAN_DUAN_SHAN_HE.get()) {
            // Last check, move ID 44. After it, execute returns with no result. Any effect of the
            // call is carried only by the procedure that ran and by the warning message.
            if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 == 44)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao1 == 44)
                    || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 44))) {
                {
                    // Final possible call of the method. It is reached only when slot 10 holds
                    // this scroll and none of sanzhao1, sanzhao2 or sanzhao4 equals 44.
                    JianDuanShanHe3Procedure.execute(entity);
                }
            } else {
                // Last warning path. As in every branch, the message is sent only on the server
                // and only to a Player, and nothing is returned to the caller.
                if (!entity.level().isClientSide() && entity instanceof Player _player) {
                    _player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), (false));
                }
            }
        }
    }
}
