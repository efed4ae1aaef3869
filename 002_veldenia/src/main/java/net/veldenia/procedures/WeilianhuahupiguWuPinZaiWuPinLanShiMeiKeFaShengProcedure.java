/*
 * Runs a two-step cycle on a stack of the unrefined item, working with
 * WeilianhuahupiguYouJiKongQiShiShiTiDeWeiZhiProcedure. A stack with no "lh" flag and damage 0 is
 * armed at damage 100 with "lh" set, and the other procedure counts the damage down. When the same
 * item type is in the main hand and the damage is 1 or less, the flag is cleared, the stack is
 * removed, and one finished item is given. Players at zhuanshu 3 also gain 0.3 liupai_bianhuadao.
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

public class WeilianhuahupiguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        // While the entity has CHENMO, neither the finish step nor the arming step runs, so the
        // stack keeps both its damage and its flag.
        if ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO)) == false) {
            // Refinement finished: swap the unrefined gu for the refined one
            if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) && itemstack.getDamageValue() <= 1)) {
                {
                    // Clearing the flag here lets the arming check later in this same call see
                    // "lh" as false.
                    String _tagName = "lh";
                    boolean _tagValue = false;
                    CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
                }
                if (entity instanceof Player _player) {
                    // _setstack only supplies the item type to match; the match also requires the
                    // very stack passed in.
                    ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUAHUPIGU.get());
                    // Only this ticking stack matches, so no other copy of the item is taken.
                    _player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
                }
                if (entity instanceof Player _player) {
                    // One finished item is given, and ItemHandlerHelper drops it at the player if
                    // the inventory is full.
                    var _stk = (new ItemStack(VeldeniaModItems.HUPIGU.get())).copy();
                    _stk.setCount(1);
                    ItemHandlerHelper.giveItemToPlayer(_player, _stk);
                }
                world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
                // Only the server-side call sends the chat message, so it appears once.
                if (entity instanceof Player _player && !_player.level().isClientSide())
                    _player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
                // The liupai_bianhuadao bonus needs zhuanshu to be exactly 3.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.liupai_bianhuadao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bianhuadao + 0.3;
                        _vars.markSyncDirty();
                    }
                }
            }
            // A missing "lh" key reads as false, so only a new or finished stack at damage 0 gets
            // armed.
            if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false && itemstack.getDamageValue() == 0) {
                {
                    // The countdown starts at 100. At zhuanshu 5, each call removes 20 to 40, so
                    // it takes 3 to 5 calls to reach 1.
                    itemstack.setDamageValue(100);
                    String _tagName = "lh";
                    boolean _tagValue = (true);
                    CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
                }
            }
        }
    }
}
