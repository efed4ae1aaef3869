/*
 * Runs when the player's open container menu exposes its slots. It takes the item in slot 10 and,
 * if that item is one of a fixed set of mod items, calls the procedure paired with it. It does so
 * only if the item's integer id is not already stored in any of the player's sanzhao2, sanzhao3 or
 * sanzhao4 attachment fields. The first fourteen items form one else-if chain fed by a single slot
 * read, so at most one of them fires. The rest are tested independently, each after a fresh read
 * of slot 10. A blocked match sends a chat message from the server side instead.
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
 * Holds one static entry point and no fields. All state it reads lives in the entity's
 * PLAYER_VARIABLES attachment and in the slots of the player's open menu.
 */
public class SanZhaoQueRenProcedure {

    /**
     * Takes the acting entity and returns nothing. Its only effects are the delegated procedure
     * calls and the chat message. A non-player entity gets past the null check, but the slot read
     * then yields ItemStack.EMPTY, whose item is air, so the comparisons are made against air.
     */
    public static void execute(Entity entity) {
        // A null entity ends the call at once, with no procedure run and no message sent.
        if (entity == null) {
            return;
        }

        // 火焰金睛
        ItemStack item10 = (entity instanceof Player p && p.containerMenu instanceof
                VeldeniaModMenus.MenuAccessor menu
                ? menu.getSlots().get(10).getItem()
                : ItemStack.EMPTY);
        // item10 was read once by the pattern-matching ternary above. Only a Player whose
        // containerMenu implements VeldeniaModMenus.MenuAccessor gets the stack in slot 10;
        // anything else gets ItemStack.EMPTY. Every test in this else-if chain uses that one read,
        // so the chain sees slot 10 as it was when the method began. Items are compared with ==,
        // which works because a registered item's get() hands back the single registered Item
        // instance.
        if (item10.getItem() == VeldeniaModItems.SHA_ZHAO_GU_JUAN_HUN_YAN_JIN_JING.get()) {
            // This is the rule every branch repeats. The id tied to the item, here 1, must differ
            // from all three of sanzhao2, sanzhao3 and sanzhao4. Each getData call fetches the
            // attachment again, and the && chain stops at the first field that already equals the
            // id.
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 != 1
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3 != 1
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 != 1) {
                // Reached only when no field equals 1. For example, with sanzhao2 = 0, sanzhao3 =
                // 4 and sanzhao4 = 13, all three comparisons pass and control goes to
                // HuoYanJinJing1Procedure with the same entity.
                HuoYanJinJing1Procedure.execute(entity);
            } else if (entity instanceof Player player && !player.level().isClientSide()) {
                // Reached when any of the three fields already holds the id. The message is sent
                // only when isClientSide() is false, so on the client this case passes silently.
                // Passing false to displayClientMessage puts the text in chat rather than on the
                // action bar. Component.literal means the fixed text, which says another slot
                // already has this move, is shown as written and not looked up as a translation
                // key.
                player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
            }
        } else

        // 刀光剑影
        if (item10.getItem() == VeldeniaModItems.SHA_ZHAO_GU_JUAN_DAO_GUANG_JIAN_YING
                .get()) {
            // Same rule with id 2. This if sits behind the previous else, so it is tested only
            // when slot 10 did not hold the item checked before it.
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 != 2
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3 != 2
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 != 2) {
                // Runs only when none of sanzhao2, sanzhao3 or sanzhao4 equals 2. No other branch
                // of this chain can also run in the same call.
                DaoGuangJianYing1Procedure.execute(entity);
            } else if (entity instanceof Player player && !player.level().isClientSide()) {
                player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
            }
        } else

        // 业火
        if (item10.getItem() == VeldeniaModItems.SHAZHAOGUJUANYEYAN.get()) {
            // Id 3 is tested for SHAZHAOGUJUANYEYAN. Each item in the chain has exactly one id,
            // and that id is checked against all three fields. So a field holding 3 blocks this
            // item whichever of the three fields it is in.
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 != 3
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3 != 3
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 != 3) {
                Yehuo1Procedure.execute(entity);
            } else if (entity instanceof Player player && !player.level().isClientSide()) {
                player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
            }
        } else

        // 冰刃风暴
        if (item10.getItem() == VeldeniaModItems.SHA_ZHAO_GU_JUAN_BING_REN_FENG_BAO
                .get()) {
            // Id 4. If sanzhao4 == 4 while the other two differ, the first two comparisons pass,
            // the third fails, and on the server the player gets the chat message instead of
            // BingRenFengBao1Procedure running.
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 != 4
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3 != 4
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 != 4) {
                BingRenFengBao1Procedure.execute(entity);
            } else if (entity instanceof Player player && !player.level().isClientSide()) {
                player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
            }
        } else

        if (item10.getItem() == VeldeniaModItems.SHE_ZHAO_GU_JUAN_BING_SHUANG_LING_YU
                .get()) {
            // Id 5. The pairing of an item, its id and its procedure exists only in branches like
            // this one. Adding an item therefore means adding one more branch with all three
            // pieces.
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 != 5
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3 != 5
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 != 5) {
                BingShuangLingYi1Procedure.execute(entity);
            } else if (entity instanceof Player player && !player.level().isClientSide()) {
                player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
            }
        } else

        if (item10.getItem() == VeldeniaModItems.SHUILANGLONGXISHAZHAOGUJUAN.get()) {
            // Id 6 guards ShuilanglongxishazhaoProcedure. The duplicate path below it sends the
            // same literal message used by every other branch.
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 != 6
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3 != 6
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 != 6) {
                ShuilanglongxishazhaoProcedure.execute(entity);
            } else if (entity instanceof Player player && !player.level().isClientSide()) {
                player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
            }
        } else

        if (item10.getItem() == VeldeniaModItems.LEIYONGGUJUAN.get()) {
            // Id 7. Slot 10 holds a single stack, so only the branch whose item matches that stack
            // can be entered. The order of the branches only decides how many comparisons run
            // before the match.
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 != 7
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3 != 7
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 != 7) {
                Leiyongbeizhi1Procedure.execute(entity);
            } else if (entity instanceof Player player && !player.level().isClientSide()) {
                player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
            }
        } else

        if (item10.getItem() == VeldeniaModItems.BINGJIYUGUGUJUAN.get()) {
            // Id 8. As in every branch, a value of 8 in any one of the three fields is enough to
            // divert to the message path.
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 != 8
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3 != 8
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 != 8) {
                Bingjiyugupeizhi1Procedure.execute(entity);
            } else if (entity instanceof Player player && !player.level().isClientSide()) {
                player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
            }
        } else

        // 蛇心夺魂
        if (item10.getItem() == VeldeniaModItems.SHEXINDUOHUN.get()) {
            // Id 9 guards ShexindunhunProcedure. The comparison uses != on each field, so any
            // field value other than 9, including zero or negative values, lets the call through.
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 != 9
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3 != 9
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 != 9) {
                ShexindunhunProcedure.execute(entity);
            } else if (entity instanceof Player player && !player.level().isClientSide()) {
                player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
            }
        } else

        // 钢金铁骨
        if (item10.getItem() == VeldeniaModItems.GANGJINTIEGUSHAZHAOGUJUAN.get()) {
            // Here the id value 10 is compared only with the sanzhao fields. The slot index 10 in
            // the read above is a separate literal, so changing one does not require changing the
            // other.
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 != 10
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3 != 10
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 != 10) {
                GangjintieguProcedure.execute(entity);
            } else if (entity instanceof Player player && !player.level().isClientSide()) {
                player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
            }
        } else

        if (item10.getItem() == VeldeniaModItems.JINGHONGYIJIGUJUAN.get()) {
            // Id 11. Its procedure runs with the entity alone, so whatever it does must be derived
            // from that entity.
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 != 11
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3 != 11
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 != 11) {
                JinghongyijiProcedure.execute(entity);
            } else if (entity instanceof Player player && !player.level().isClientSide()) {
                player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
            }
        } else

        // 铜头铁臂
        if (item10.getItem() == VeldeniaModItems.TONGTOUTIEBISHAZHAOGUJUAN.get()) {
            // Id 12. On a client-side call with a matching field, the else-if condition is false
            // and this branch ends with no effect.
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 != 12
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3 != 12
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 != 12) {
                TongtoutiebiProcedure.execute(entity);
            } else if (entity instanceof Player player && !player.level().isClientSide()) {
                player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
            }
        } else

        // 世界斩月
        if (item10.getItem() == VeldeniaModItems.SHIJIEZHANYUEGUJUAN.get()) {
            // Id 13. Like the others in this chain, it is only reached when every earlier item
            // comparison has been false.
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 != 13
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3 != 13
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 != 13) {
                ShijiezhanyueProcedure.execute(entity);
            } else if (entity instanceof Player player && !player.level().isClientSide()) {
                player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
            }
        } else

        if (item10.getItem() == VeldeniaModItems.XUAN_LIU_HU_JING_JIE.get()) {
            // Id 15, the last branch of the chain. When slot 10 holds none of the chain's items,
            // including an item from the independent group below, control falls through with no
            // effect and no message.
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 != 15
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3 != 15
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 != 15) {
                XuanLiuHuJingJie1Procedure.execute(entity);
            } else if (entity instanceof Player player && !player.level().isClientSide()) {
                player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
            }
        }

        // 以下各项独立判断,每次判断前重新读取第10栏
        ItemStack item10b = (entity instanceof Player p2 && p2.containerMenu instanceof
                VeldeniaModMenus.MenuAccessor menu2
                ? menu2.getSlots().get(10).getItem()
                : ItemStack.EMPTY);

        // This is the first independent check. item10b is read after the chain has finished. If a
        // procedure called by the chain changed slot 10, this test sees the new stack, so one call
        // can run a chain procedure and then this one. Id 16 follows the same three-field rule.
        if (item10b.getItem() == VeldeniaModItems.YUHUHUXINTA.get()) {
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 != 16
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3 != 16
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 != 16) {
                // Reached only when no field equals 16. It can run in the same call as a chain
                // procedure whenever slot 10 holds YUHUHUXINTA at this point.
                Yuhuhuxintasshezhi1Procedure.execute(entity);
            } else if (entity instanceof Player player && !player.level().isClientSide()) {
                player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
            }
        }

        // Slot 10 is read again before this test. These ifs are not chained, so if a called
        // procedure leaves a different matching item in the slot, a later test sees it and its own
        // procedure may also run.
        item10b = (entity instanceof Player p2 && p2.containerMenu instanceof
                VeldeniaModMenus.MenuAccessor menu2
                ? menu2.getSlots().get(10).getItem()
                : ItemStack.EMPTY);
        // Id 17. Like every check in this part, it runs whether or not any earlier branch fired.
        if (item10b.getItem() == VeldeniaModItems.ZANG_FU_RUN_XUE.get()) {
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 != 17
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3 != 17
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 != 17) {
                ZangFuRunXue1Procedure.execute(entity);
            } else if (entity instanceof Player player && !player.level().isClientSide()) {
                player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
            }
        }

        item10b = (entity instanceof Player p2 && p2.containerMenu instanceof
                VeldeniaModMenus.MenuAccessor menu2
                ? menu2.getSlots().get(10).getItem()
                : ItemStack.EMPTY);
        // Id 18. If sanzhao2, sanzhao3 and sanzhao4 are 18, 0 and 0, the first comparison is false
        // and the && stops there. On the server the chat message is sent instead of running
        // Rongyaowuqiang1Procedure.
        if (item10b.getItem() == VeldeniaModItems.RONGYAOWUQIANGGUJUAN.get()) {
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 != 18
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3 != 18
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 != 18) {
                Rongyaowuqiang1Procedure.execute(entity);
            } else if (entity instanceof Player player && !player.level().isClientSide()) {
                player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
            }
        }

        // The pattern variables p2 and menu2 are scoped to each conditional expression. That is
        // why every re-read can declare the same names again without a clash.
        item10b = (entity instanceof Player p2 && p2.containerMenu instanceof
                VeldeniaModMenus.MenuAccessor menu2
                ? menu2.getSlots().get(10).getItem()
                : ItemStack.EMPTY);
        // Id 19. The test needs the current stack's item to be exactly SI_BI_DI_WANG; any other
        // item, or an empty slot, skips this block.
        if (item10b.getItem() == VeldeniaModItems.SI_BI_DI_WANG.get()) {
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 != 19
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3 != 19
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 != 19) {
                SiBiDiWang1Procedure.execute(entity);
            } else if (entity instanceof Player player && !player.level().isClientSide()) {
                player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
            }
        }

        item10b = (entity instanceof Player p2 && p2.containerMenu instanceof
                VeldeniaModMenus.MenuAccessor menu2
                ? menu2.getSlots().get(10).getItem()
                : ItemStack.EMPTY);
        // Id 20. It runs after the id 19 check, on a stack read after that check.
        if (item10b.getItem() == VeldeniaModItems.SI_BI_FENG_WANG.get()) {
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 != 20
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3 != 20
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 != 20) {
                // Reached only if no field equals 20. The entity is the only argument passed, so
                // everything the procedure needs must come from it.
                SiBiFengWang1Procedure.execute(entity);
            } else if (entity instanceof Player player && !player.level().isClientSide()) {
                player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
            }
        }

        item10b = (entity instanceof Player p2 && p2.containerMenu instanceof
                VeldeniaModMenus.MenuAccessor menu2
                ? menu2.getSlots().get(10).getItem()
                : ItemStack.EMPTY);
        // Id 21, compared against the same three fields as every other branch.
        if (item10b.getItem() == VeldeniaModItems.LIU_BI_TIAN_SHI_WANG.get()) {
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 != 21
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3 != 21
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 != 21) {
                // Runs when none of the three fields holds 21. It shares nothing with the checks
                // around it except the entity and slot 10.
                LiuBiTianShiWang1Procedure.execute(entity);
            } else if (entity instanceof Player player && !player.level().isClientSide()) {
                player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
            }
        }

        item10b = (entity instanceof Player p2 && p2.containerMenu instanceof
                VeldeniaModMenus.MenuAccessor menu2
                ? menu2.getSlots().get(10).getItem()
                : ItemStack.EMPTY);
        // Id 22. A blocked attempt on the client side produces neither the procedure call nor the
        // message.
        if (item10b.getItem() == VeldeniaModItems.CHANAFANGHUAZHOU.get()) {
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 != 22
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3 != 22
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 != 22) {
                Chanafanghuazhou1Procedure.execute(entity);
            } else if (entity instanceof Player player && !player.level().isClientSide()) {
                player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
            }
        }

        item10b = (entity instanceof Player p2 && p2.containerMenu instanceof
                VeldeniaModMenus.MenuAccessor menu2
                ? menu2.getSlots().get(10).getItem()
                : ItemStack.EMPTY);
        // Id 23 guards XiuLuoBian1Procedure. Slot 10 was re-read just above, so this test reflects
        // any change made by earlier procedures in this call.
        if (item10b.getItem() == VeldeniaModItems.XIU_LUO_BIAN.get()) {
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 != 23
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3 != 23
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 != 23) {
                XiuLuoBian1Procedure.execute(entity);
            } else if (entity instanceof Player player && !player.level().isClientSide()) {
                player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
            }
        }

        item10b = (entity instanceof Player p2 && p2.containerMenu instanceof
                VeldeniaModMenus.MenuAccessor menu2
                ? menu2.getSlots().get(10).getItem()
                : ItemStack.EMPTY);
        // Id 25. Ids are matched exactly, so a field blocks this branch only if it holds exactly
        // 25.
        if (item10b.getItem() == VeldeniaModItems.QINGLANPOGUJIAN.get()) {
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 != 25
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3 != 25
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 != 25) {
                Qinglanpo1Procedure.execute(entity);
            } else if (entity instanceof Player player && !player.level().isClientSide()) {
                player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
            }
        }

        item10b = (entity instanceof Player p2 && p2.containerMenu instanceof
                VeldeniaModMenus.MenuAccessor menu2
                ? menu2.getSlots().get(10).getItem()
                : ItemStack.EMPTY);
        // Id 26. Each of its three getData reads happens only as far as the && chain gets.
        if (item10b.getItem() == VeldeniaModItems.XIJUANBAHUANGGUJUAN.get()) {
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 != 26
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3 != 26
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 != 26) {
                Xijuanbahuang1Procedure.execute(entity);
            } else if (entity instanceof Player player && !player.level().isClientSide()) {
                player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
            }
        }

        item10b = (entity instanceof Player p2 && p2.containerMenu instanceof
                VeldeniaModMenus.MenuAccessor menu2
                ? menu2.getSlots().get(10).getItem()
                : ItemStack.EMPTY);
        // Id 29. This check follows the same fresh-read-then-compare pattern as the rest of the
        // independent group.
        if (item10b.getItem() == VeldeniaModItems.YIJIEZHENXINBO.get()) {
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 != 29
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3 != 29
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 != 29) {
                Yijiezhenxinbo1Procedure.execute(entity);
            } else if (entity instanceof Player player && !player.level().isClientSide()) {
                player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
            }
        }

        item10b = (entity instanceof Player p2 && p2.containerMenu instanceof
                VeldeniaModMenus.MenuAccessor menu2
                ? menu2.getSlots().get(10).getItem()
                : ItemStack.EMPTY);
        // Id 30. The procedure runs only if slot 10 still holds SIFANGYUANQI at this point in the
        // call.
        if (item10b.getItem() == VeldeniaModItems.SIFANGYUANQI.get()) {
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 != 30
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3 != 30
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 != 30) {
                Sifangyuanqi1Procedure.execute(entity);
            } else if (entity instanceof Player player && !player.level().isClientSide()) {
                player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
            }
        }

        item10b = (entity instanceof Player p2 && p2.containerMenu instanceof
                VeldeniaModMenus.MenuAccessor menu2
                ? menu2.getSlots().get(10).getItem()
                : ItemStack.EMPTY);
        // Id 31 guards Baibengsuijie1Procedure.
        if (item10b.getItem() == VeldeniaModItems.BAIBENGSUIJIEGUJUAN.get()) {
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 != 31
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3 != 31
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 != 31) {
                Baibengsuijie1Procedure.execute(entity);
            } else if (entity instanceof Player player && !player.level().isClientSide()) {
                player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
            }
        }

        item10b = (entity instanceof Player p2 && p2.containerMenu instanceof
                VeldeniaModMenus.MenuAccessor menu2
                ? menu2.getSlots().get(10).getItem()
                : ItemStack.EMPTY);
        // Id 32. The outcome depends on the stack read just above, not on item10 from the start of
        // the method.
        if (item10b.getItem() == VeldeniaModItems.GUISHIBAOMINGYINGUJUAN.get()) {
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 != 32
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3 != 32
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 != 32) {
                Guishibaomingyin1Procedure.execute(entity);
            } else if (entity instanceof Player player && !player.level().isClientSide()) {
                player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
            }
        }

        item10b = (entity instanceof Player p2 && p2.containerMenu instanceof
                VeldeniaModMenus.MenuAccessor menu2
                ? menu2.getSlots().get(10).getItem()
                : ItemStack.EMPTY);
        // Id 33. As elsewhere, the message branch needs both a Player and a server-side level.
        if (item10b.getItem() == VeldeniaModItems.FEN_SHOU_JI_XIU_JUE.get()) {
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 != 33
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3 != 33
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 != 33) {
                FenShouJiXiuJue1Procedure.execute(entity);
            } else if (entity instanceof Player player && !player.level().isClientSide()) {
                player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
            }
        }

        item10b = (entity instanceof Player p2 && p2.containerMenu instanceof
                VeldeniaModMenus.MenuAccessor menu2
                ? menu2.getSlots().get(10).getItem()
                : ItemStack.EMPTY);
        // Id 34. Because slot 10 is re-read here, earlier procedures in this call may have changed
        // what this test sees.
        if (item10b.getItem() == VeldeniaModItems.ZHOU_JIN_TU_JIE.get()) {
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 != 34
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3 != 34
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 != 34) {
                ZhouJinTuJie1Procedure.execute(entity);
            } else if (entity instanceof Player player && !player.level().isClientSide()) {
                player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
            }
        }

        item10b = (entity instanceof Player p2 && p2.containerMenu instanceof
                VeldeniaModMenus.MenuAccessor menu2
                ? menu2.getSlots().get(10).getItem()
                : ItemStack.EMPTY);
        // Id 36. A match with all three fields free hands control to TaiSuNiePanXiang1Procedure.
        if (item10b.getItem() == VeldeniaModItems.TAI_SU_NIE_PAN_XIANG.get()) {
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 != 36
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3 != 36
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 != 36) {
                TaiSuNiePanXiang1Procedure.execute(entity);
            } else if (entity instanceof Player player && !player.level().isClientSide()) {
                player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
            }
        }

        item10b = (entity instanceof Player p2 && p2.containerMenu instanceof
                VeldeniaModMenus.MenuAccessor menu2
                ? menu2.getSlots().get(10).getItem()
                : ItemStack.EMPTY);
        // Id 37 for BAIQICHUANYUNHESHAZHAOGUJUAN. Its block condition is any of the three fields
        // equal to 37.
        if (item10b.getItem() == VeldeniaModItems.BAIQICHUANYUNHESHAZHAOGUJUAN.get()) {
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 != 37
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3 != 37
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 != 37) {
                Baiqichuanyunheshazhao1Procedure.execute(entity);
            } else if (entity instanceof Player player && !player.level().isClientSide()) {
                player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
            }
        }

        item10b = (entity instanceof Player p2 && p2.containerMenu instanceof
                VeldeniaModMenus.MenuAccessor menu2
                ? menu2.getSlots().get(10).getItem()
                : ItemStack.EMPTY);
        // Id 38, checked after the stack in slot 10 is read again.
        if (item10b.getItem() == VeldeniaModItems.QITUNLIUHE.get()) {
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 != 38
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3 != 38
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 != 38) {
                Qitunliuhe1Procedure.execute(entity);
            } else if (entity instanceof Player player && !player.level().isClientSide()) {
                player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
            }
        }

        item10b = (entity instanceof Player p2 && p2.containerMenu instanceof
                VeldeniaModMenus.MenuAccessor menu2
                ? menu2.getSlots().get(10).getItem()
                : ItemStack.EMPTY);
        // Id 39. Its procedure is Mingsishajieliucheng1Procedure.
        if (item10b.getItem() == VeldeniaModItems.MINGSISHAJIEGUJUAN.get()) {
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 != 39
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3 != 39
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 != 39) {
                Mingsishajieliucheng1Procedure.execute(entity);
            } else if (entity instanceof Player player && !player.level().isClientSide()) {
                player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
            }
        }

        item10b = (entity instanceof Player p2 && p2.containerMenu instanceof
                VeldeniaModMenus.MenuAccessor menu2
                ? menu2.getSlots().get(10).getItem()
                : ItemStack.EMPTY);
        // Id 40. It is tested the same way as id 39 above, with a new read of slot 10 taken after
        // that check.
        if (item10b.getItem() == VeldeniaModItems.BAILIANGUJUAN.get()) {
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 != 40
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3 != 40
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 != 40) {
                Bailianshazhao1Procedure.execute(entity);
            } else if (entity instanceof Player player && !player.level().isClientSide()) {
                player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
            }
        }

        item10b = (entity instanceof Player p2 && p2.containerMenu instanceof
                VeldeniaModMenus.MenuAccessor menu2
                ? menu2.getSlots().get(10).getItem()
                : ItemStack.EMPTY);
        // Id 41. The three reads of PLAYER_VARIABLES happen after any changes made by procedures
        // earlier in this call.
        if (item10b.getItem() == VeldeniaModItems.LIUDEQINGSHANGUJUAN.get()) {
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 != 41
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3 != 41
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 != 41) {
                Liudeqiangshanshazhao1Procedure.execute(entity);
            } else if (entity instanceof Player player && !player.level().isClientSide()) {
                player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
            }
        }

        item10b = (entity instanceof Player p2 && p2.containerMenu instanceof
                VeldeniaModMenus.MenuAccessor menu2
                ? menu2.getSlots().get(10).getItem()
                : ItemStack.EMPTY);
        // Id 42 guards Canlianshazhao1Procedure, under the same three-field rule as the rest.
        if (item10b.getItem() == VeldeniaModItems.CANLIANGUJUAN.get()) {
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 != 42
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3 != 42
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 != 42) {
                Canlianshazhao1Procedure.execute(entity);
            } else if (entity instanceof Player player && !player.level().isClientSide()) {
                player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
            }
        }

        item10b = (entity instanceof Player p2 && p2.containerMenu instanceof
                VeldeniaModMenus.MenuAccessor menu2
                ? menu2.getSlots().get(10).getItem()
                : ItemStack.EMPTY);
        // Id 43. When slot 10 holds YIJIANJIEZHANGUJUAN and any field holds 43, only the chat
        // message results.
        if (item10b.getItem() == VeldeniaModItems.YIJIANJIEZHANGUJUAN.get()) {
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 != 43
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3 != 43
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 != 43) {
                Yijianjiezhanshazhao1Procedure.execute(entity);
            } else if (entity instanceof Player player && !player.level().isClientSide()) {
                player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
            }
        }

        item10b = (entity instanceof Player p2 && p2.containerMenu instanceof
                VeldeniaModMenus.MenuAccessor menu2
                ? menu2.getSlots().get(10).getItem()
                : ItemStack.EMPTY);
        // The last independent check, id 44. After it the method returns. If slot 10 matched no
        // item at all, the call ends with no effect and no message.
        if (item10b.getItem() == VeldeniaModItems.JIAN_DUAN_SHAN_HE.get()) {
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 != 44
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3 != 44
                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 != 44) {
                JianDuanShanHe1Procedure.execute(entity);
            } else if (entity instanceof Player player && !player.level().isClientSide()) {
                // As in every branch, client-side calls skip this message. A blocked attempt only
                // gives feedback when it runs on the server.
                player.displayClientMessage(Component.literal("其他栏位己绑定此杀招"), false);
            }
        }
    }

}
