/*
 * Runs a refining cycle stored on the stack as the boolean custom-data key "lh". An unflagged
 * stack at damage 0 is armed with damage 100 and the flag set. Once the flag is set, the same item
 * type is in the main hand and damage is at most 1, the flag is cleared and this exact stack is
 * swapped for one GU_QIANG_GU. The damage in between is lowered by the companion procedure in this
 * package, and nothing happens while the entity has CHENMO.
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

public class WeiLianHuaGuQiangGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (((entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.CHENMO)))) {
		} else {
			// refining completes once the held stack's damage has been worn down to 1 or less
			if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) == true) {
				// Only item types are compared for the main hand, so any stack of this item there
				// passes, while the damage test reads this stack.
				if (((((entity instanceof LivingEntity _livEnt5 ? _livEnt5.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) && (itemstack.getDamageValue() <= 1)))) {
					{
						boolean _setval = (false);
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
					}
					if (entity instanceof Player _player) {
						ItemStack _stktoremove = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_GU_QIANG_GU.get()));
						// Removes at most one item, taken from this very stack and not from
						// another copy of the same item.
						_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.GU_QIANG_GU.get()).copy();
						_setstack.setCount(1);
						// Puts the new stack in the inventory and drops into the world whatever
						// does not fit.
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
					// The chat message is sent from the server side only.
					if ((entity instanceof Player _player && !_player.level().isClientSide()))
						_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
					// Liupai_gudao grows by 0.1 only when zhuanshu is exactly 1; at other values
					// the swap still happens with no reward.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.Liupai_gudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).Liupai_gudao + (0.1);
							_vars.markSyncDirty();
						}
					}
				}
			}
			// start refining: full damage marks the remaining progress
			if (!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) == true)) {
				// The flag is read again after any clear above. An unflagged stack with damage
				// from 1 to 99 is left untouched.
				if (itemstack.getDamageValue() == 0) {
					itemstack.setDamageValue(100);
					{
						boolean _setval = (true);
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
					}
				}
			}
		}
	}
}
