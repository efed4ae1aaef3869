/*
 * Finishes or restarts a refining cycle that is tracked by the boolean lh in the stack's custom
 * data together with its damage value. When lh is true, damage is 1 or less and an item of the
 * same type is in the main hand, the stack is swapped for one JINSHANYINSHANGU. A flash and a chat
 * message follow, and at zhuanshu 4 liupai_jindao also rises by 0.4. A stack with lh false at
 * damage 0 is reset to damage 100 with lh true.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class WeiLianHuajinshanyinshanguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        // The main-hand test compares item types only, so it passes whenever any stack of this
        // item is held, not necessarily this one.
        if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()).getBoolean("lh") == true)
                && ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()
                        && (itemstack.getDamageValue() <= 1))) {
            // lh is cleared first. If damage is 0, this also lets the reset block below match the
            // same stack in the same call.
            CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", (false)));
            if (entity instanceof Player _plr) {
                ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUAJINSHANYINSHANGU.get());
                // The predicate matches this exact stack instance by reference and removes at most
                // 1 item, searching the crafting slots as well.
                _plr.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1,
                        _plr.inventoryMenu.getCraftSlots());
            }
            if (entity instanceof Player) {
                ItemStack _setstack = (new ItemStack((VeldeniaModItems.JINSHANYINSHANGU.get()))).copy();
                _setstack.setCount(1);
                // giveItemToPlayer inserts the new stack into the inventory, or drops it at the
                // player when there is no room.
                ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
            }
            world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
            // The guard limits the message to the server side of the game.
            if (entity instanceof Player _plr && _plr.level().isClientSide() == false)
                _plr.displayClientMessage(Component.literal("\u70bc\u5316\u6210\u529f"), false);
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 4) {
                {
                    double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_jindao) + 0.4;
                    entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_jindao = _setval;
                    entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                }
            }
        }
        if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()).getBoolean("lh") == false)
                && (itemstack.getDamageValue() == 0)) {
            // Damage 100 is where the next countdown starts, and lh true marks the stack as in
            // progress until the completion block above fires.
            itemstack.setDamageValue(100);
            CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", (true)));
        }
    }
}
