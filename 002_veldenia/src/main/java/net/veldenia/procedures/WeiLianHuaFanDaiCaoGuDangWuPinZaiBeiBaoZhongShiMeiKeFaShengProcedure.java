/*
 * Finishes or arms a countdown kept in an item stack's damage value and its custom-data boolean
 * lh. Finishing needs lh set, the same item type in the main hand and damage of 1 or less. It then
 * clears lh, removes one item from the stack, gives one FAN_DAI_CAO_GU, shows a flash and a chat
 * message, and at zhuanshu 1 adds 0.1 to liupai_shidao. Arming sets a stack with lh unset and
 * damage 0 to damage 100 with lh true. Nothing happens while the entity has CHENMO.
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

public class WeiLianHuaFanDaiCaoGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof LivingEntity _livEnt4 && _livEnt4.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			// A stack without custom data reads as CustomData.EMPTY, whose getBoolean("lh") is
			// false, so it counts as not armed.
			if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && (((entity instanceof LivingEntity _mainHandEnt2 ? _mainHandEnt2.getMainHandItem() : ItemStack.EMPTY).getItem()) == (itemstack).getItem() && itemstack.getDamageValue() <= 1)) {
			String tagName = "lh";
			boolean tagValue = false;
			// lh is cleared first, so the arming check at the end of this method, in this same
			// call, sees lh false and acts if damage is exactly 0.
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(tagName, tagValue));
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_FAN_DAI_CAO_GU.get());
				// Removes one item from this stack. One refined item is given in its place.
				itemstack.shrink(1);
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.FAN_DAI_CAO_GU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// The message is sent only on the server side and goes to chat because the overlay
			// flag is false. The flash above has no side check.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(("\u70BC\u5316\u6210\u529F")), false);
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_shidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_shidao + 0.1;
					_vars.markSyncDirty();
				}
			}
			}
			// This runs after the finishing block. Setting damage to 100 starts a countdown that
			// procedures which lower damage, such as the hold procedures in this document, work
			// down toward the threshold of 1 or less. A stack already flagged is left alone, so
			// the countdown is not reset on each call.
			if ((!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) && (itemstack).getDamageValue() == 0) {
				itemstack.setDamageValue(100);
				String tagName = "lh";
				boolean tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(tagName, tagValue));
			}
		}
	}
}
