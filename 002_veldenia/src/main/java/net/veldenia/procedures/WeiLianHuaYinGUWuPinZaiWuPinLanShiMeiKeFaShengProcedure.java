/*
 * Runs on a stack each tick while it is in an inventory, using a boolean "lh" in the stack's
 * custom data. At damage 0 with lh false, which includes a stack that never had the tag, the stack
 * is armed at damage 100 with lh true. When lh is true, the entity's main hand holds the same item
 * and damage is 1 or less, lh is cleared and a player loses this stack and gets one YIN_GU. A
 * flash particle and a success message follow, and zhuanshu 3 adds 0.3 to liupai_rendao.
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

/**
 * 未炼化的阴蛊在物品栏中每刻执行：损耗值降到 1 及以下且手持时完成炼化，换成阴蛊。
 */
public class WeiLianHuaYinGUWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
    /**
     * 执行过程的主要方法。
     * 
     * @param world 世界
     * @param x X 坐标
     * @param y Y 坐标
     * @param z Z 坐标
     * @param entity 相关实体
     * @param itemstack 物品堆栈
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null) {
            return;
        }
        Entity typedEntity = entity;
        
        // 第一个条件：检查物品标签 lh 是否为 true
        boolean labelCheck = false;
        if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) {
            labelCheck = true;
        }
        
        // 第二个条件：检查实体主手物品
        boolean hasCorrectItem = false;
        if (typedEntity instanceof LivingEntity holdItemCheck) {
            hasCorrectItem = (holdItemCheck.getMainHandItem()).getItem() == itemstack.getItem();
        }
        
        // 复合条件1：执行主要逻辑
        if (labelCheck && hasCorrectItem && itemstack.getDamageValue() <= 1) {
            // 修改物品标签
            String lh = "lh";
            // lh is cleared before anything else, so this block cannot fire again for this stack
            // on later ticks.
            CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(lh, false));
            
            // 如果是玩家，则移除一个未炼化的阴蛊
            if (typedEntity instanceof Player _player) {
                // The predicate needs both identity with this stack and the WEI_LIAN_HUA_YIN_GU
                // item. A ticking stack of any other item is therefore not removed, though YIN_GU
                // is still given below.
                ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_YIN_GU.get());
                // Only this ticking stack matches, so no other copy of the item is taken.
                _player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
            }
            
            // 如果是玩家，则给予新物品
            if (typedEntity instanceof Player _player) {
                ItemStack _setstack = new ItemStack(VeldeniaModItems.YIN_GU.get()).copy();
                _setstack.setCount(1);
                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
            }
            
            // 生成粒子效果
            world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
            
            // 显示消息
            if (typedEntity instanceof Player _player && !_player.level().isClientSide())
                _player.displayClientMessage(Component.literal("炼化成功"), false);
            
            // 如果玩家转数为3，增加liupai_rendao
            if (typedEntity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
                VeldeniaModVariables.PlayerVariables updatedVars = typedEntity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                // The 0.3 is added only at zhuanshu exactly 3, and only once per conversion.
                updatedVars.liupai_rendao = typedEntity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_rendao + 0.3;
                updatedVars.markSyncDirty();
            }
        }
        
        // 第三个条件：检查物品标签是否为false且物品损坏值为0
        boolean labelCheck2 = false;
        // The tag is read again rather than reusing labelCheck, so a false written by the first
        // block in this same call is seen here.
        if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) {
            labelCheck2 = true;
        }
        boolean damageCheck = itemstack.getDamageValue() == 0;
        
        // 复合条件2：重置物品损坏值
        if (labelCheck2 && damageCheck) {
            // 100 is the starting damage that must fall to 1 or less before conversion. Arming
            // needs exactly 0, so a stack at 1 with lh false stays as it is.
            itemstack.setDamageValue(100);
            String lh = "lh";
            CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(lh, true));
        }
    }
}
