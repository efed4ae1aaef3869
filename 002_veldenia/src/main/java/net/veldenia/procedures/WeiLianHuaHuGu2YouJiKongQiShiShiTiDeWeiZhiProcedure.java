/*
 * Turns a finished stack into one HU_GU_2 and re-arms fresh stacks, working with the
 * zhenyuan-spending procedures that lower damage. A stack counts as finished when its custom data
 * has lh set to true, its damage is 1 or less, and an item of its type is in the main hand. The
 * stack is then removed from the player's inventory, HU_GU_2 is given, a flash and a chat message
 * appear, and zhuanshu 2 players gain 0.2 liupai_qidao. A stack whose lh is false or missing and
 * whose damage is 0 is armed instead: damage goes to 100 and lh to true.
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

public class WeiLianHuaHuGu2YouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true) && (((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)).getItem() == itemstack.getItem()) && (itemstack.getDamageValue() <= 1)))) {
			// Lh is cleared before the items move. The arming check below reads the tag again, so
			// a stack converted at damage 0 is re-armed to 100 in the same call, while one
			// converted at damage 1 is not.
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", false));
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_HU_GU_2.get());
				// Only this used stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.HU_GU_2.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2)) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_qidao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao + ((double) 2 / (double) 10);
					_vars.markSyncDirty();
				}
			}
		}
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false) && ((itemstack.getDamageValue() == 0))) {
			itemstack.setDamageValue(100);
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", true));
		}
	}
}
