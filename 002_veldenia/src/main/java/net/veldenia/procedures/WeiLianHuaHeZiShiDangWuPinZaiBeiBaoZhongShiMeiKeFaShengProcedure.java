/*
 * Moves the given stack through two stages, driven by the boolean "lh" in its custom data and by
 * its damage value. Arming applies when "lh" is false and damage is 0: damage becomes 100 and "lh"
 * becomes true. Finishing applies when "lh" is true, damage has been brought to 1 or less (the
 * main-hand procedure for this item in this document does that), and the entity's main hand holds
 * the same item. Then "lh" is cleared, a player trades one WEI_LIAN_HUA_HE_ZI_SHI from this stack
 * for one XIE_ZI_SHI, and zhuanshu 2 earns a liupai_dudao bonus.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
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

public class WeiLianHuaHeZiShiDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {

    /**
     * Finishing is checked before arming, so a stack that finishes at damage 0 with items left is
     * armed again to 100 in the same call. An entity that is not living reads an empty main hand
     * and never finishes.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        // 非空校验—确保 entity 不为空，避免空指针异常。
        if (entity == null)
            return;
        // 检查实体是否有 CHENMO（沉默）效果，有则跳过整个逻辑。
        if ((entity instanceof LivingEntity _livEnt17 && _livEnt17.hasEffect(VeldeniaModMobEffects.CHENMO))) {
        } else {
            // 检查物品堆(itemstack)的自定义数据是否有 "lh" 标签，且主手物品与该物品相同，且物品损伤值 ≤1。
            if (((CustomData.getOrEmpty(itemstack).copyTag().getBoolean("lh") == true)
                    && (((entity instanceof LivingEntity _livEnt29 ? _livEnt29.getMainHandItem() : ItemStack.EMPTY)
                            .getItem() == itemstack.getItem())
                            && (itemstack.getDamageValue() <= 1)))) {
                // 将 "lh" 标签设为 false。
                CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", false));
                // 若实体为玩家，从背包中移除 1 个 WEI_LIAN_HUA_HE_ZI_SHI。
                if (entity instanceof Player) {
                    // Only this ticking stack matches, so no other copy of the item is taken.
                    ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_HE_ZI_SHI.get());
                    ((Player) entity).getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1,
                            ((Player) entity).inventoryMenu.getCraftSlots());
                }
                // 若实体为玩家，给予 1 个 XIE_ZI_SHI。
                if (entity instanceof Player) {
                    // Each finish builds a new single XIE_ZI_SHI, independent of how many items
                    // the source stack held.
                    ItemStack _setstack = new ItemStack(VeldeniaModItems.XIE_ZI_SHI.get()).copy();
                    _setstack.setCount(1);
                    // Items that do not fit in the player's inventory are dropped near the player,
                    // so the reward is not lost when the inventory is full.
                    ItemHandlerHelper.giveItemToPlayer(((Player) entity), (_setstack));
                }
                // 在当前位置生成 FLASH(闪光) 粒子效果。
                world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
                // 若实体为玩家且在服务端，显示 “炼化成功” 消息。
                if (entity instanceof Player _player) {
                    // The message goes out only from the logical server; false on the next line
                    // sends it to chat, not the action bar.
                    if (!_player.level().isClientSide()) {
                        _player.displayClientMessage(Component.literal("炼化成功"), false);
                    }
                }
                // 检查玩家是否是 2 转修士。
                if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2.0)) {
                    // 将玩家的 liupai_dudao（毒道）属性，增加 0.2 。
                    {
                        // Only an exact zhuanshu of 2.0 gets here; tiers 1, 3 or 2.5 get the swap
                        // without the bonus.
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        // Adds 0.2 per finish: from 0, one finish gives 0.2 and two give 0.4.
                        _vars.liupai_dudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_dudao + 0.2;
                        _vars.markSyncDirty();
                    }
                }
            }
            // 若物品未标记 "lh" 且损伤值为 0：
            if ((((CustomData.getOrEmpty(itemstack).copyTag().getBoolean("lh") == false) && (itemstack.getDamageValue() == 0)))) {
                // 将损伤值设为 100。
                itemstack.setDamageValue(100);
                // 标记 "lh" 为 true。
                CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", true));
            }
        }
    }
}
