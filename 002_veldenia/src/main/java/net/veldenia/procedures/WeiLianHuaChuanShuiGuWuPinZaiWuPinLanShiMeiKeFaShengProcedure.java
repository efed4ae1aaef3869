/*
 * Drives the given stack through two states using a boolean "lh" in its custom data and its damage
 * value. A stack with "lh" unset and damage 0 is armed at damage 100 with "lh" true. An armed
 * stack held in the main hand at damage 1 or less is finished: the flag is cleared, one item is
 * removed, one CHUAN_SHUI_GU is given, and a flash particle and a chat message follow.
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

public class WeiLianHuaChuanShuiGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")
				&& (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) && itemstack.getDamageValue() <= 1)) {
			{
				String _tag = "lh";
				boolean _value = false;

				// CustomData.update rewrites the stack's custom data, so the check further down
				// reads "lh" as false.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
					tag.putBoolean(_tag, _value);
				});
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = itemstack;
				// Removes one item from this finished stack.
				_setstack.shrink(1);
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.CHUAN_SHUI_GU.get()).copy();
				_setstack.setCount(1);
				// The helper inserts the item into the inventory and drops it at the player when
				// it doesn't fit.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// Passing false puts the text in chat rather than the action bar, and only the server
			// side sends it.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("炼化成功"), false);
			// Only zhuanshu exactly 5 gains 0.5 liupai_shuidao for each finished item.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_shuidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_shuidao + 0.5;
					_vars.markSyncDirty();
				}
			}
		}
		// This runs after the finish block. A stack finished at damage 0 has its flag cleared
		// there and is re-armed here at 100 in the same call.
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(100);
			{
				String _tag = "lh";
				boolean _value = true;

				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
					tag.putBoolean(_tag, _value);
				});
			}
		}
	}
}
