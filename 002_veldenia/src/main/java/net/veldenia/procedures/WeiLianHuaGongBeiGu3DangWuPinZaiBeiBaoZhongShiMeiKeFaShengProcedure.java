/*
 * Advances a stack's refining state on each call, using the custom data flag "lh". A stack with
 * the flag clear and damage 0 is armed: its damage goes to 100 and the flag is set. Once that
 * damage is 1 or below while an item of the same type is in the main hand, one item of the stack
 * is used up and one GONG_BEI_GU_3 is given.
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

public class WeiLianHuaGongBeiGu3DangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true) {
			// Only the item type in the main hand is compared, so another stack of the same item
			// also satisfies this.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1) {
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", false));
				// Removes one item from this completed stack.
				if (entity instanceof Player _player)
					itemstack.shrink(1);
				// giveItemToPlayer places the new item in the inventory, or drops it at the player
				// when there is no room.
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.GONG_BEI_GU_3.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70bc\u5316\u6210\u529f"), (false));
				// Only zhuanshu of exactly 3 earns the extra 0.3 liupai_lvdao.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_lvdao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_lvdao + 0.3;
						_vars.markSyncDirty();
					}
				}
			}
		}
		// A missing "lh" key reads as false, so a fresh stack at damage 0 is armed too.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(100);
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", true));
		}
	}
}
