/*
 * Arms fresh stacks and turns drained ones into their finished item, keeping state in the stack's
 * custom-data boolean "lh" and its damage value. An unflagged stack at damage 0 gets damage 100
 * and the flag, and the drain procedure then lowers that damage on each use. A flagged stack at
 * damage 1 or less, with the same item in the main hand, loses the flag and is swapped for one
 * SHE_XING_GU_5.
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

public class WeiLianHuaSheXingGu5WuPinZaiWuPinLanShiMeiKeFaShengProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        // For example, a flagged stack at damage 1 finishes, while one at 2 waits for another
        // drain; the main-hand test compares item types only, not this exact stack.
        if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && ((entity instanceof LivingEntity livingEntity ? livingEntity.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1)) {
            String key = "lh";
            boolean value = false;
            // The flag is cleared before removal and reward, so this stack no longer passes the
            // check above.
            CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(key, value));
            if (entity instanceof Player _plr) {
                final ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_SHE_XING_GU_5.get());
                // Only this ticking stack matches, so no other copy of the item is taken.
                _plr.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _plr.inventoryMenu.getCraftSlots());
            }
            // The reward is a new single stack passed to giveItemToPlayer, which drops it at the
            // player when the inventory has no room.
            if (entity instanceof Player _player1) {
                ItemStack _setstack = (new ItemStack(VeldeniaModItems.SHE_XING_GU_5.get())).copy();
                _setstack.setCount(1);
                ItemHandlerHelper.giveItemToPlayer(_player1, _setstack);
            }
            world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
            if (entity instanceof Player _player && !_player.level().isClientSide())
                _player.displayClientMessage(Component.literal("炼化成功"), false);
            // Only zhuanshu exactly 5 adds 0.5 to liupai_zhidao, and the variables are marked
            // dirty for syncing after the change.
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
                {
                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    _vars.liupai_zhidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhidao + 0.5;
                    _vars.markSyncDirty();
                }
            }
        }
        // Arming step: a stack with no flag at damage 0, such as a new one, gets damage 100 and
        // the flag, the start state the drain counts down from.
        if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && itemstack.getDamageValue() == 0) {
            itemstack.setDamageValue(100);
            String key = "lh";
            boolean value = true;
            CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(key, value));
        }
    }
}
