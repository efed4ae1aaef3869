/*
 * Runs while the item sits in an inventory and drives a two-phase refining cycle, using the
 * custom-data boolean "lh" and the stack's damage value as shared state. When the flag is off and
 * damage is exactly 0, it sets damage to 100 and turns the flag on. The held-item procedure for
 * this item in this document then lowers that damage. Once the flag is on, the stack is held in
 * the main hand and damage is 1 or less, it clears the flag and removes this exact stack. It then
 * gives one JINGTIEGU, shows a flash and a chat line, and may raise liupai_jindao.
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

public class WeilianhuajingtieguWuPinZaiWuPinLanShiMeiKeFaShengProcedure
{

    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack)
    {
        if (entity == null)
        {
            return;
        }

        // While the entity has the CHENMO effect the method returns before either phase, so
        // refining can neither finish nor start.
        if (entity instanceof LivingEntity _living_1 && _living_1.hasEffect(VeldeniaModMobEffects.CHENMO))
        {
            return;
        }

        // Refining finished: swap the unrefined gu for the refined one
        if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()).getBoolean("lh"))
        {
            // The main-hand check compares item types, so any stack of the same item in the main
            // hand passes, not only this one. A non-living entity compares against ItemStack.EMPTY
            // and never passes.
            if (((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())) && (itemstack.getDamageValue() <= 1)))
            {
                {
                    String _tagName = "lh";
                    boolean _tagValue = false;
                    CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
                }

                if (entity instanceof Player _player)
                {
                    // The count of 1 removes at most one matching item, searching the inventory
                    // and the crafting grid slots.
                    ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUAJINGTIEGU.get());
                    // Only this ticking stack matches, so no other copy of the item is taken.
                    _player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
                }

                if (entity instanceof Player _player)
                {
                    ItemStack _setstack = new ItemStack(VeldeniaModItems.JINGTIEGU.get()).copy();
                    _setstack.setCount(1);
                    // giveItemToPlayer inserts the single new stack into the inventory and drops
                    // it in the world if it does not fit.
                    ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                }

                world.addParticle(ParticleTypes.FLASH, (x), (y), (z), 0, 1, 0);

                // The client-side guard means the literal message is sent only from the server,
                // and false routes it to chat rather than the action bar.
                if (entity instanceof Player _player && !_player.level().isClientSide())
                {
                    _player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
                }

                // The 0.3 bonus to liupai_jindao is added only when zhuanshu is exactly 3; every
                // other value finishes with no bonus.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3)
                {
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.liupai_jindao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jindao + 0.3;
                        _vars.markSyncDirty();
                    }
                }
            }
        }

        // Start refining: mark the item and set its remaining progress
        if (!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()).getBoolean("lh"))
        {
            // Only a stack at exactly 0 damage starts; a flag-off stack with any other damage is
            // left unchanged.
            if (itemstack.getDamageValue() == 0)
            {
                itemstack.setDamageValue(100);
                {
                    String _tagName = "lh";
                    boolean _tagValue = true;
                    CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
                }
            }
        }
    }

}
