/*
 * Binds the same ten-slot item arrangement as the slot 3 procedure, but writes the result to
 * sanzhao4. execute reads menu slots 0 to 9, requires each to hold its listed item, and requires
 * slots 5 and 7 to be empty. Only if all ten match and niantou exceeds 80 does it spend 80 niantou
 * and store 30. A mismatch in any slot returns silently.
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

public class Sifangyuanqi4Procedure {
    public static void execute(Entity entity) {
        // Returning here keeps getData from being called on a null entity.
        if (entity == null)
            return;
        // When the entity is not a Player, or its menu is not a MenuAccessor, each operand yields
        // ItemStack.EMPTY. EMPTY reports air, so the slot 0 comparison fails at once. Empty slots
        // report air too, which is how slots 5 and 7 are required to be vacant. Once slots 0 to 8
        // match, get(9) runs, so the menu needs at least ten slots.
        if (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0
                ? _menu0.getSlots().get(0).getItem()
                : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUGOUGU.get()
                && (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1
                        ? _menu1.getSlots().get(1).getItem()
                        : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUANQIGU.get()
                && (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2
                        ? _menu2.getSlots().get(2).getItem()
                        : ItemStack.EMPTY).getItem() == VeldeniaModItems.SIZHUANYUMAOGU.get()
                && (entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3
                        ? _menu3.getSlots().get(3).getItem()
                        : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIEDANGU.get()
                && (entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4
                        ? _menu4.getSlots().get(4).getItem()
                        : ItemStack.EMPTY).getItem() == VeldeniaModItems.QIJIEGU.get()
                && (entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu5
                        ? _menu5.getSlots().get(5).getItem()
                        : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
                && (entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu6
                        ? _menu6.getSlots().get(6).getItem()
                        : ItemStack.EMPTY).getItem() == VeldeniaModItems.SIZHUANYUMAOGU.get()
                && (entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7
                        ? _menu7.getSlots().get(7).getItem()
                        : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
                && (entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu8
                        ? _menu8.getSlots().get(8).getItem()
                        : ItemStack.EMPTY).getItem() == VeldeniaModItems.CHIKONGGU.get()
                && (entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu9
                        ? _menu9.getSlots().get(9).getItem()
                        : ItemStack.EMPTY).getItem() == VeldeniaModItems.YIJIEGU.get())) {
            // Strictly greater than 80. For example, 80 is refused and 81 is accepted, leaving 1.
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou > 80) {
                {
                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    // The remaining niantou is computed from a fresh getData read, minus the fixed
                    // cost of 80.
                    _vars.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 80;
                    // Replaces any earlier value in slot 4, so repeating the bind costs another 80
                    // without changing the stored 30.
                    _vars.sanzhao4 = 30;
                    // Flags both written fields once, after both assignments.
                    _vars.markSyncDirty();
                }
                // Sent only on the server side, as a chat line because the second argument is
                // false.
                if (entity instanceof Player _player && !_player.level().isClientSide())
                    _player.displayClientMessage(Component.literal("绑定完毕 杀招槽位4:四方元砌"), false);
            } else {
                // The item layout matched, but niantou was at most 80, so no variables were
                // touched.
                if (entity instanceof Player _player && !_player.level().isClientSide())
                    _player.displayClientMessage(Component.literal("念头不足"), false);
            }
        }
    }
}
