/*
 * Called on each inventory tick with a stack, this runs the same "lh" cycle as the
 * WEILIANHUADADUWA tick procedure, but for WEILIANHUADAFUPIANPIANGU. A stack without lh and with
 * damage 0 is set to damage 100 and marked. Once marked, main-hand held and at damage 1 or less,
 * one item of that exact stack is removed from a player's inventory and replaced with
 * DAFUPIANPIANGU. lh is cleared, and an entity at zhuanshu 3 gains 0.3 liupai_shidao.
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
 * 物品在物品栏中时每刻执行
 */
public class WeilianhuadafupianpianguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
    /**
     * 执行流程
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        // Guards the getData calls below against a null entity.
        if (entity == null)
            return;
        // 如果物品的自定义数据中激活键为true
        if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh") == true)

                // 如果主手拿着的物品相同
                && ((((entity instanceof LivingEntity _livEnt) ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) == true)

                // 如果炼化已完成（损伤值不超过1）
                && (itemstack.getDamageValue() <= 1)) {
            // 则转换物品，清零激活键
            String tag = "lh";
            // Clearing lh first means the second block, in this same call, sees the stack as
            // unmarked and sets it back to damage 100 if its damage is exactly 0.
            boolean targetValue = false;
            CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag_ -> tag_.putBoolean(tag, targetValue));
            // 清除已转换的物品
            if (entity instanceof Player _player) {
                // Only the item of _setstack is used, so the filter also requires the ticking
                // stack itself to be WEILIANHUADAFUPIANPIANGU; count 1 limits removal to one item.
                ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUADAFUPIANPIANGU.get());
                // Only this ticking stack matches, so no other copy of the item is taken.
                _player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
            }
            // 给予转换后的物品
            if (entity instanceof Player _player)
                ItemHandlerHelper.giveItemToPlayer(_player, new ItemStack(VeldeniaModItems.DAFUPIANPIANGU.get()).copy());
            // 粒子效果
            world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
            // 文本提示
            if (entity instanceof Player _player && !_player.level().isClientSide())
                _player.displayClientMessage(Component.literal("炼化成功"), false);
            // 根据转数增加流派值
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
                {
                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    // Only zhuanshu 3 adds liupai_shidao, 0.3 per conversion; other zhuanshu
                    // values convert without it.
                    _vars.liupai_shidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_shidao + 0.3;
                    _vars.markSyncDirty();
                }
            }
        }
        // 如果物品未持有激活键
        if (!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh") == true)
                // 且损伤值为0
                && itemstack.getDamageValue() == 0) {
            // 则设置损伤值为100
            itemstack.setDamageValue(100 - 0);
            // 然后给予激活键
            String tag = "lh";
            boolean targetValue = true;
            // Starting at damage 100 gives the right-click procedure a count to wear down, and
            // setting lh enables the conversion block above on later ticks.
            CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag_ -> tag_.putBoolean(tag, targetValue));
        }
    }
}
