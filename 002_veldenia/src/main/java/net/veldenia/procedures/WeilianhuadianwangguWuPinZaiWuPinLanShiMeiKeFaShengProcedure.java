/*
 * Runs a two-phase cycle on one stack, driven by its lh custom-data flag and its damage value. A
 * stack with damage 0 and lh unset is armed: its damage goes to 100 and lh becomes true. An armed
 * stack held in the main hand with damage of 1 or less is converted. Conversion clears lh, removes
 * that exact stack, gives one DIANWANGGU, shows a flash and a fixed message, and may raise
 * liupai_leidao.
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

public class WeilianhuadianwangguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        // A missing lh key reads as false, so a new stack cannot enter this branch until the
        // arming block below has run on it. The hand check compares item types only.
        if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh"))
                && (((entity instanceof LivingEntity _livEnt2 ? _livEnt2.getMainHandItem()
                        : ItemStack.EMPTY).getItem() == itemstack
                                .getItem()))
                && itemstack.getDamageValue() <= 1) {
            {
                String _tagName = "lh";
                boolean _tagValue = (false);
                CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
            }
            if (entity instanceof Player _player) {
                ItemStack _setstack = (new ItemStack((VeldeniaModItems.WEILIANHUADIANWANGGU.get())));
                // Only this ticking stack matches, so no other copy of the item is taken.
                _player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1,
                        _player.inventoryMenu.getCraftSlots());
            }
            // ItemHandlerHelper.giveItemToPlayer adds the stack to the inventory, or drops it at
            // the player if it does not fit.
            if (entity instanceof Player _player) {
                ItemStack _setstackC = (new ItemStack((VeldeniaModItems.DIANWANGGU.get()))).copy();
                _setstackC.setCount(1);
                ItemHandlerHelper.giveItemToPlayer(_player, _setstackC);
            }
            world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
            // The message is only sent when running on the server side, so it is not shown a
            // second time by a client-side call.
            if ((entity instanceof Player _player) && !_player.level().isClientSide())
                _player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), (false));
            // Only a liupai_leidao of exactly 2 gains 0.2. After that it reads 2.2, so later
            // conversions fail this check unless the value is set back to 2.
            if ((entity
                    .getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_leidao) == 2) {
                {
                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    _vars.liupai_leidao = (entity
                            .getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_leidao) + 0.2;
                    _vars.markSyncDirty();
                }
            }
        }
        // This runs after the conversion block in the same call and reads lh again, so it sees the
        // false that block may have just written.
        if (((!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")))
                && itemstack.getDamageValue() == 0)) {
            // 100 is the starting damage that the zhenyuan-spending procedures in this document
            // lower toward the value of 1 or less that triggers conversion.
            itemstack.setDamageValue(100);
            {
                String _tagName = "lh";
                boolean _tagValue = (true);
                CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
            }
        }
    }
}
