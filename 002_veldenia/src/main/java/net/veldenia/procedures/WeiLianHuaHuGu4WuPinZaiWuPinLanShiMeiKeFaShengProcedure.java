/*
 * Turns one WEI_LIAN_HUA_HU_GU_4 stack into a HU_GU_4 once its damage value has been brought down
 * to 1 or less. The stack keeps its state in two places: the custom-data boolean "lh" and its
 * damage value. A new stack with no "lh" and damage 0 is armed with damage 100 and "lh" true.
 * WeiLianHuaHuGu4YouJiKongQiShiShiTiDeWeiZhiProcedure then lowers the damage, and the conversion
 * fires only while the same item type is in the main hand. Nothing happens while the entity has
 * the CHENMO effect.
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

public class WeiLianHuaHuGu4WuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.CHENMO)) {
		} else {
			// All three must hold: the stack is armed, the main hand holds the same item type (not
			// necessarily this stack), and the damage is at most 1.
			if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1)) {
				{
					String _tagName = "lh";
					boolean _tagValue = false;
					// Once "lh" is false, the arming block at the end of this method re-arms the
					// stack in this same call if its damage is 0.
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
				}
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_HU_GU_4.get()));
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.HU_GU_4.get()).copy();
					_setstack.setCount(1);
					// One HU_GU_4 is given per conversion.
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// Both halves require a player whose level is not client-side, so the message goes
				// out only from the server.
				if ((entity instanceof Player _plr ? _plr.level().isClientSide() : false) == false && (entity instanceof Player _player && !_player.level().isClientSide()))
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				// Only a zhuanshu of exactly 4 earns the bonus; for example, a liupai_qidao of 2.0
				// becomes 2.8.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_qidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_qidao + 0.8;
						_vars.markSyncDirty();
					}
				}
			}
			// A stack with damage 0 and "lh" false is armed with damage 100, so at least 99 damage
			// must be removed before the conversion above can fire.
			if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && itemstack.getDamageValue() == 0) {
				itemstack.setDamageValue(100);
				{
					String _tagName = "lh";
					boolean _tagValue = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
				}
			}
		}
	}
}
