/*
 * Runs on each inventory tick of the other unrefined item, using the same "lh" flag and damage
 * counter cycle as the YOULONGGU variant. An unarmed stack at damage 0 gets damage 100 and "lh"
 * true. Its right-click procedure lowers that damage. When the flag is set, the item is held in
 * the main hand and damage is at most 1, the flag is cleared and one item is taken from this exact
 * stack. One YUANQIGU item is handed over, with a flash particle and a chat message.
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

public class WeilianhuayuanqieguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        // Refinement finished: swap the unrefined item for the refined one
        if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) && ((entity instanceof LivingEntity livingEntity ? livingEntity.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && (itemstack.getDamageValue()) <= 1)) {
            // Because the flag is reset here, the arming branch at the end can fire in the same
            // call if damage is exactly 0; at damage 1 it cannot.
            String _tagName = "lh";
            boolean _tagValue = false;
            CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
            if (entity instanceof Player _player) {
                // The stack built here only provides the item type checked by the predicate. The
                // count of 1 limits the removal to one item.
                ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUAYUANQIEGU.get());
                // Only this ticking stack matches, so no other copy of the item is taken.
                _player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(),
                        1, _player.inventoryMenu.getCraftSlots());
            }
            if (entity instanceof Player _player) {
                // giveItemToPlayer adds the one item to the inventory, or drops it at the player
                // if there is no room.
                ItemStack _setstack = new ItemStack(VeldeniaModItems.YUANQIGU.get()).copy();
                _setstack.setCount(1);
                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
            }
            world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
            // Sent only on the logical server, to the chat area (overlay false).
            if (entity instanceof Player _player && !_player.level().isClientSide())
                _player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
            // A finished refinement adds 0.4 to liupai_yudao only when zhuanshu is exactly 4, so
            // 2.0 becomes 2.4.
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
                {
                    double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yudao + 0.4;
                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    _vars.liupai_yudao = _setval;
                    _vars.markSyncDirty();
                }
            }
        }
        // Start refinement: the damage bar tracks the remaining progress
        if ((!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh"))) && (itemstack.getDamageValue()) == 0) {
            // The 100 set here is what the right-click procedure counts down. A stack with no "lh"
            // tag reads false and is armed on its first tick at damage 0.
            itemstack.setDamageValue(100);
            String _tagName = "lh";
            boolean _tagValue = true;
            CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
        }
    }
}
