/*
 * Turns one stack into a different item once its damage has been worked down, and arms fresh
 * stacks for that count. Everything is skipped while the entity has CHENMO. A stack qualifies when
 * its "lh" custom-data flag is true, its item matches the main-hand item and its damage is at most
 * 1. Such a stack has its flag cleared and one item removed from that exact stack. One new item is
 * then given, a flash and a fixed message are shown, and at zhuanshu 2 liupai_xingdao rises by
 * 0.2. Separately, a stack whose flag is false and whose damage is 0 is set to damage 100 with its
 * flag set to true.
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

public class WeiLianHuaXingJianGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof LivingEntity _livingEntity15 && _livingEntity15.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			// The flag is read from a copied tag, so reading it leaves the stack unchanged.
			if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh"))
					&& (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && (itemstack.getDamageValue() <= 1)))) {
				{
					String _tagName = "lh";
					boolean _tagValue = false;
					// Clearing the flag before anything else keeps a later call from converting
					// the same stack again.
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
				if (entity instanceof Player _setter) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_XING_JIAN_GU.get());
					// Only this ticking stack matches, so no other copy of the item is taken.
					_setter.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _setter.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.XING_JIAN_GU.get()).copy();
					_setstack.setCount(1);
					// The new item goes into the inventory, or is dropped at the player if it
					// cannot fit.
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0.0, 1, 0.0);
				// The message is sent only from the server-side call.
				if ((entity instanceof Player _player && !_player.level().isClientSide()))
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2.0) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_xingdao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_xingdao + 0.2;
						_vars.markSyncDirty();
					}
				}
			}
			// This runs after the conversion block, so a stack converted at damage 0 has its flag
			// set to true and its damage set back to 100 in the same call.
			if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) && (itemstack.getDamageValue() == 0)) {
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
