/*
 * Runs on a stack in a player's inventory and drives a two-state cycle kept in the stack's
 * custom-data boolean lh. A stack with lh false and damage 0 is armed to damage 100 with lh set.
 * Once an armed stack in the main hand reaches damage 1 or less, it is removed and replaced by one
 * YUE_DU_GU, followed by a flash, a chat message and, at zhuanshu 3, a liupai_yuedao bonus.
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

public class WeiLianHuaYueDuGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A missing lh key reads as false, so only a stack already armed below can take this path.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()
				.getBoolean("lh") && (entity instanceof LivingEntity _livEnt
						? _livEnt.getMainHandItem()
						: ItemStack.EMPTY).getItem() == itemstack.getItem()
				&& itemstack.getDamageValue() <= 1) {
			{
				// lh is cleared before the arming check below, which runs in the same call.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", false));
			};
			if (entity instanceof Player _player) {
				ItemStack _toRemove = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_YUE_DU_GU.get()));
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _toRemove.getItem() == p.getItem(), 1,
						_player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack((VeldeniaModItems.YUE_DU_GU.get())).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// The message is sent only when not running on the client side.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70bc\u5316\u6210\u529f"), false);
			// Only a zhuanshu of exactly 3 adds 0.3 to liupai_yuedao.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_yuedao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yuedao + 0.3;
					_vars.markSyncDirty();
				}
			}
		}
		// Example: a new stack at damage 0 becomes damage 100 with lh true, so it must be worked
		// down by 99 or more before the swap above can happen.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()
				.getBoolean("lh")) == false
				&& itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(100);
			{
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", true));
			};
		}
	}
}
