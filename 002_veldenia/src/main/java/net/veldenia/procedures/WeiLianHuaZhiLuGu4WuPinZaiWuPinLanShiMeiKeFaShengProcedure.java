/*
 * Runs a two-stage cycle on a stack, tracked by the boolean "lh" in its custom data together with
 * its damage value. A stack with lh false and damage 0 is armed: damage goes to 100 and lh becomes
 * true. The cycle ends once lh is true, the main-hand item is the same Item and damage is 1 or
 * less. Then lh is cleared, this exact stack loses one item, one ZHI_LU_GU_4 is given and feedback
 * is shown. At zhuanshu 4, liupai_zhidao also grows by 0.4. Both checks run on every call,
 * completion first.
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

public class WeiLianHuaZhiLuGu4WuPinZaiWuPinLanShiMeiKeFaShengProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        // Refining finished: swap the unrefined item for the refined one
        if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) == true && (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()
                ? 1
                : 0) == 1 && itemstack.getDamageValue() <= 1) == true) {
            {
                String tag = "lh";
                boolean amount = false;
                // The completion branch needs lh true, so clearing it here keeps later calls from
                // completing the same stack again.
                CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag1 -> tag1.putBoolean(tag, amount));
            }
            if (entity instanceof Player _player) {
                ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_ZHI_LU_GU_4.get());
                // Only this ticking stack matches, so no other copy of the item is taken.
                _player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
            }
            if (entity instanceof Player _player1) {
                ItemStack _setstack = new ItemStack(VeldeniaModItems.ZHI_LU_GU_4.get()).copy();
                _setstack.setCount(1);
                // giveItemToPlayer puts the stack in the inventory and drops what does not fit.
                ItemHandlerHelper.giveItemToPlayer(_player1, _setstack);
            }
            world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1.0, 0);
            // The message is sent only server-side, and the false flag puts it in chat rather than
            // the action bar.
            if (entity instanceof Player _player2 && !_player2.level().isClientSide())
                _player2.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
            // The bonus needs zhuanshu to be exactly 4; any other value gets nothing.
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 4) {
                {
                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    _vars.liupai_zhidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_zhidao) + (0.4);
                    _vars.markSyncDirty();
                }
            }
        }
        // Fresh item: start refining progress at full damage
        if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) == false && itemstack.getDamageValue() == 0) {
            (itemstack).setDamageValue(100);
            {
                // lh true keeps the start branch from re-arming the stack when its damage later
                // reaches 0 again.
                String tag = "lh";
                boolean amount = true;
                CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag1 -> tag1.putBoolean(tag, amount));
            }
        }
    }
}
