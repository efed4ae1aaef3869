/*
 * Arms and finishes the given stack through a boolean "lh" in its custom data and its damage
 * value. An unarmed stack at damage 0 is set to 100 and marked armed. An armed stack held in the
 * main hand at damage 1 or less has the flag cleared, loses one item from the player's inventory,
 * and yields one CHUN_GUANG_WU_XIAN_GU, with a flash particle and a chat message.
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

public class WeiLianHuaChunGuangWuXianGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")
				&& (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) && itemstack.getDamageValue() <= 1)) {
			{
				String _tag = "lh";
				boolean _value = false;

				// Writing false here means the arming check below sees the stack as unarmed.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
					tag.putBoolean(_tag, _value);
				});
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_CHUN_GUANG_WU_XIAN_GU.get());
				// Matches the passed stack itself. One item is removed from it, wherever it sits,
				// craft slots included.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack, 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.CHUN_GUANG_WU_XIAN_GU.get()).copy();
				_setstack.setCount(1);
				// The helper inserts the new item and drops it at the player if the inventory has
				// no room.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// The message goes to chat, not the action bar, and is sent only on the server.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("炼化成功"), false);
			// Only zhuanshu exactly 5 adds 0.5 to liupai_guangdao per finished item.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_guangdao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_guangdao + 0.5;
					_vars.markSyncDirty();
				}
			}
		}
		// Because this follows the finish block, a stack finished at damage 0 is re-armed at 100
		// with "lh" true in the same call.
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
