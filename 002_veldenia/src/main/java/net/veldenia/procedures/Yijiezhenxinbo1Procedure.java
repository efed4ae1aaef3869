/*
 * Binds skill slot 1 when the player's open menu shows one exact item pattern in slots 0–9. The
 * player must also hold more than 60 niantou. In that case it spends 60 niantou and sets sanzhao1
 * to 29. The checks are nested, so any slot mismatch ends the call without a message, and only a
 * niantou shortfall is reported. The slot items are not consumed.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

public class Yijiezhenxinbo1Procedure {
    public static void execute(Entity entity) {
        if (entity == null)
            return;
        // A non-player, or a menu that isn't a MenuAccessor, yields ItemStack.EMPTY. That can
        // never match the required first item, so the call ends. The required pattern is: slot 0
        // YIJIEGU, slot 1 DIEJIEGU, slot 2 SANZHUANYUMAOGU, slot 4 QIJIEGU, slot 6 SANZHUANYUMAOGU
        // and slot 8 XIMOGU, with slots 3, 5, 7 and 9 empty.
        if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YIJIEGU.get()) {
            if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.DIEJIEGU.get()) {
                if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SANZHUANYUMAOGU.get()) {
                    // An empty stack reports air as its item, so this check requires the slot to
                    // be empty.
                    if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
                        if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QIJIEGU.get()) {
                            if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
                                if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SANZHUANYUMAOGU.get()) {
                                    if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
                                        if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIMOGU.get()) {
                                            if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
                                                // The comparison is strict. With 60 niantou the bind
                                                // fails, while with 61 it succeeds and leaves 1.
                                                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou) > 60) {
                                                    entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou) - 60;
                                                    entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao1 = 29;
                                                    entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                                                    // Messages are shown only from the server side, so
                                                    // the player gets a single copy.
                                                    if (entity instanceof Player _player && !_player.level().isClientSide())
                                                        _player.displayClientMessage(Component.literal("绑定完毕 杀招槽位1:移界震心波"), false);
                                                } else {
                                                    if (entity instanceof Player _player && !_player.level().isClientSide())
                                                        _player.displayClientMessage(Component.literal("念头不足"), false);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
