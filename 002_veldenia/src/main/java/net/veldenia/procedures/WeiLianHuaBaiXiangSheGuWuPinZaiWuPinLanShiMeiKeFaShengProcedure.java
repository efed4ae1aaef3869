/*
 * Runs the same lh-flag completion-and-reset cycle as the BaiShiGu inventory procedure, but
 * rewards BAI_XIANG_SHE_GU. One item is taken by shrinking itemstack directly, and the 0.5
 * liupai_bingxuedao bonus goes to zhuanshu 5.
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

public class WeiLianHuaBaiXiangSheGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Requires lh true, the same item type in the main hand and damage at most 1; a stack
		// without custom data reads lh as false and skips this branch.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true)
				&& (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) && (itemstack.getDamageValue() <= 1))) {
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", false));
			// The shrink and the reward below happen only for a Player, while lh is cleared and
			// the flash shown for any entity.
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_BAI_XIANG_SHE_GU.get());
				// Removes one item from this stack.
				itemstack.shrink(1);
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.BAI_XIANG_SHE_GU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, (0), (1), (0));
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(("\u70BC\u5316\u6210\u529F")), false);
			// Only zhuanshu 5 earns the bonus.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 5) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_bingxuedao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_bingxuedao) + (0.5);
					_vars.markSyncDirty();
				}
			}
		}
		// This runs after the block above, so it reads lh as that block may have just left it;
		// damage 0 with lh false restarts the countdown at 100.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false) && (itemstack.getDamageValue() == 0)) {
			itemstack.setDamageValue(100);
			String tagName = "lh";
			boolean tagValue = true;
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(tagName, tagValue));
		}
	}
}
