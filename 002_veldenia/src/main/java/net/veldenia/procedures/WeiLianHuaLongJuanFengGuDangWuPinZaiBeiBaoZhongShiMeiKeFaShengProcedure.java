/*
 * Moves itemstack between two states kept in the boolean "lh" of its custom data, and does nothing
 * while the entity has CHENMO. A stack with lh false, or with no lh key (which CompoundTag reads
 * as false), and damage 0 is reset to damage 100 and marked lh true. A stack with lh true, held in
 * the main hand, with damage at or below 1 is swapped. lh is cleared, this exact stack is removed
 * from a player's inventory, and one LONG_JUAN_FENG_GU is given in its place. A flash particle and
 * a chat line follow, and at zhuanshu 3 liupai_fengdao rises by 0.3.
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

public class WeiLianHuaLongJuanFengGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        if (entity instanceof LivingEntity _livingEntity9 && _livingEntity9.hasEffect(VeldeniaModMobEffects.CHENMO)) {
        } else {
            // The tag is read from a copy of the custom data, so writes must go through
            // CustomData.update as below.
            if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh") == true) {
                {
                    if ((entity instanceof LivingEntity _livingEntity14 ? _livingEntity14.getMainHandItem() : ItemStack.EMPTY)
                            .getItem() == itemstack.getItem()) {
                        // The threshold is 1 rather than 0, so a repair that stops one point short
                        // still completes the swap.
                        if (itemstack.getDamageValue() <= 1) {
                            {
                                final String _tagName = "lh";
                                final boolean _tagValue = false;
                                CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
                            }
                            if (entity instanceof Player _player) {
                                ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_LONG_JUAN_FENG_GU.get());
                                // Only this ticking stack matches, so no other copy of the item is taken.
                                _player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1,
                                        _player.inventoryMenu.getCraftSlots());
                            }
                            // giveItemToPlayer places the new stack in the inventory, or drops it
                            // at the player when there is no room.
                            if (entity instanceof Player _player) {
                                ItemStack _setstack = new ItemStack(VeldeniaModItems.LONG_JUAN_FENG_GU.get()).copy();
                                _setstack.setCount(1);
                                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                            }
                            world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
                            // The message is sent only from the server side, so the player sees it
                            // once.
                            if (entity instanceof Player _player && !_player.level().isClientSide())
                                _player.displayClientMessage(Component.literal("\u70bc\u5316\u6210\u529f"), false);
                            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
                                {
                                    VeldeniaModVariables.PlayerVariables _vars = entity
                                            .getData(VeldeniaModVariables.PLAYER_VARIABLES);
                                    _vars.liupai_fengdao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_fengdao
                                            + 0.3;
                                    _vars.markSyncDirty();
                                }
                            }
                        }
                    }
                }
            }
            // This check runs after the swap block in the same call. A stack whose lh was just
            // cleared at damage 0 also passes it, and is set back to damage 100 with lh true.
            if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh") == false) {
                if (itemstack.getDamageValue() == 0) {
                    itemstack.setDamageValue(100);
                    {
                        final String _tagName = "lh";
                        final boolean _tagValue = true;
                        CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
                    }
                }
            }
        }
    }
}
