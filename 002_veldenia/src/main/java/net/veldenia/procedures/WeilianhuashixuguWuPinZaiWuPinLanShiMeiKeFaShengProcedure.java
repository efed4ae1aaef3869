/*
 * Runs a damage countdown on an item stack, tracked by the boolean custom-data key "lh", and swaps
 * the stack for one SHIXUGU when the countdown ends. While lh is set, a stack at damage 1 or less
 * whose item type is in the main hand has its flag cleared and is removed. A flash, a fixed chat
 * message and, at zhuanshu 4, a liupai_zhoudao bonus follow. While lh is unset, a stack at damage
 * 0 is set to 100 and flagged, which starts the countdown.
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

public class WeilianhuashixuguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        // copyTag reads a copy of the tag, and a missing lh key reads as false, so a stack with no
        // custom data goes to the lower block.
        if ((((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()).getBoolean("lh"))) {
            // Finishes at damage 1 or 0. The held check compares item types, so it does not prove
            // that this exact stack is in hand.
            if ((((entity instanceof LivingEntity _livEnt4 ? _livEnt4.getMainHandItem() : ItemStack.EMPTY)
                    .getItem() == itemstack.getItem()) && (itemstack.getDamageValue() <= 1))) {
                // CustomData.update writes a changed tag back onto the stack, clearing the flag
                // before the stack is removed.
                CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
                    tag.putBoolean("lh", (false));
                });
                if (entity instanceof Player _player) {
                    ItemStack _stktoremove = new ItemStack((VeldeniaModItems.WEILIANHUASHIXUGU.get()));
                    // The predicate needs identity with itemstack and the WEILIANHUASHIXUGU type.
                    // At most one item of this exact stack is removed, searching the inventory and
                    // the crafting grid.
                    _player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(),
                            1, _player.inventoryMenu.getCraftSlots());
                }
                {
                    if (entity instanceof Player player) {
                        ItemStack _setstack = new ItemStack((VeldeniaModItems.SHIXUGU.get())).copy();
                        _setstack.setCount(1);
                        // giveItemToPlayer adds the new stack to the inventory and drops what does
                        // not fit.
                        ItemHandlerHelper.giveItemToPlayer(player, _setstack);
                    }
                }
                world.addParticle(ParticleTypes.FLASH, x, y, z, (double) 0, (double) 1, (double) 0);
                // Only a server-side call sends the fixed message. The false argument puts it in
                // chat rather than above the hotbar.
                if (entity instanceof Player _player)
                    if (!_player.level().isClientSide())
                        _player.displayClientMessage(Component.literal(("\u70BC\u5316\u6210\u529F")), false);
                // Only a zhuanshu of exactly 4 adds 0.4 to liupai_zhoudao; any other value gets
                // the item with no bonus.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 4) {
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.liupai_zhoudao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_zhoudao + 0.4;
                        _vars.markSyncDirty();
                    }
                }
            }
        }
        // Runs after the block above in the same call, so it sees the flag that block may have
        // just cleared.
        if (!(((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag())
                .getBoolean("lh"))) {
            if ((itemstack.getDamageValue() == 0)) {
                // 100 is the countdown start. The flag is set next, so later calls take the upper
                // block.
                itemstack.setDamageValue(100);
                CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
                    tag.putBoolean("lh", (true));
                });
            }
        }
    }
}
