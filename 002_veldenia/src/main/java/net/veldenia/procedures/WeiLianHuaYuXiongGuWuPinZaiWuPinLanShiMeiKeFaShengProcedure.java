/*
 * Arms and converts an inventory stack through the boolean lh in its custom data. An unarmed stack
 * at damage 0 gets damage 100 and lh true. An armed stack whose Item is in the main hand and whose
 * damage has fallen to 1 or less has lh cleared and loses one item. The player then gains one
 * YU_XIONG_GU, sees a flash and a fixed chat line, and at zhuanshu 1 receives 0.1 liupai_nudao.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class WeiLianHuaYuXiongGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        // A missing lh key reads as false, and copyTag leaves the stack untouched. The main-hand
        // test matches by Item, not by this exact stack.
        if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()).getBoolean("lh") == true
                && (((entity instanceof LivingEntity _ent ? _ent.getMainHandItem() : ItemStack.EMPTY)
                .getItem() == itemstack.getItem()) == true && itemstack.getDamageValue() <= 1)) {
            {
                // The merge turns lh off and leaves the stack's other custom data keys in place.
                CompoundTag _setval = new CompoundTag();
                _setval.putBoolean("lh", (false));
                CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.merge(_setval));
            }
            // With a limit of 1, only a single item is taken from this stack even if it holds
            // more.
            if (entity instanceof Player _player) {
                ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_YU_XIONG_GU.get());
                // Only this ticking stack matches, so no other copy of the item is taken.
                _player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1,
                        _player.inventoryMenu.getCraftSlots());
            }
            if (entity instanceof Player _player) {
                ItemStack _ist = new ItemStack(VeldeniaModItems.YU_XIONG_GU.get());
                _ist.setCount(1);
                // The given item goes into the inventory, and any part that cannot fit is dropped
                // near the player.
                ItemHandlerHelper.giveItemToPlayer(_player, _ist);
            }
            // On a server level addParticle has no effect, so this flash shows only on a
            // client-side call.
            world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
            // The chat line, with false choosing chat over the action bar, is sent only when
            // running on the server.
            if (entity instanceof Player _player && !_player.level().isClientSide())
                _player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
            // Only zhuanshu 1 earns the liupai_nudao bonus, which is flagged for sync right after
            // the addition.
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
                {
                    VeldeniaModVariables.PlayerVariables _vars = entity
                            .getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    _vars.liupai_nudao = ((entity
                            .getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_nudao + 0.1);
                    _vars.markSyncDirty();
                }
            }
        }
        // This check comes after conversion and requires damage of exactly 0, so an armed stack
        // must first be worked down from 100 to 1 or less.
        if (!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()).getBoolean("lh") == true)
                && itemstack.getDamageValue() == 0) {
            itemstack.setDamageValue(100);
            {
                CompoundTag _setval = new CompoundTag();
                _setval.putBoolean("lh", (true));
                CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.merge(_setval));
            }
        }
    }
}
