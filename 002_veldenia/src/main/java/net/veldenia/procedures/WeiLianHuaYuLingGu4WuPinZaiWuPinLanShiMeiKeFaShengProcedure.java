/*
 * Handles both ends of a refining cycle, tracked by an "lh" boolean in the stack's custom data
 * together with its damage value. When the flag is unset and damage is 0, the stack is flagged and
 * its damage set to 100. When the stack is flagged, held in the main hand and lowered to 1 or
 * less, the flag is cleared and this exact stack loses one item. The player then gets one refined
 * item, a flash and a message, plus 0.4 liupai_nudao at zhuanshu 4. The finish check runs before
 * the start check, so both can act in one call.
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

public class WeiLianHuaYuLingGu4WuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// refining finished: swap the unrefined gu for the refined one
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() ? true : false) == true
				&& itemstack.getDamageValue() <= 1) {
			{
				String _tagName = "lh";
				// Clearing the flag first stops the finish branch from firing again on whatever
				// remains of this stack.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, false));
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_YU_LING_GU_4.get())).copy();
				_setstack.setCount(1);
				// Only this ticking stack matches, so no other copy of the item is taken.
				// The refined item below is given whatever count was removed.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack((VeldeniaModItems.YU_LING_GU_4.get())).copy();
				_setstack.setCount(1);
				// Exactly one refined item is handed over, whatever the removal above took.
				// giveItemToPlayer drops it near the player if the inventory has no room.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// The message is sent only from the server side, so a call on both sides shows it
			// once.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70bc\u5316\u6210\u529f"), false);
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_nudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_nudao + 0.4;
					_vars.markSyncDirty();
				}
			}
		}
		// start refining: fill the progress bar and mark the stack
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && itemstack.getDamageValue() == 0) {
			// The zhenyuan-spending procedure counts this value of 100 down toward the 1-or-less
			// finish threshold.
			itemstack.setDamageValue(100);
			{
				String _tagName = "lh";
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, true));
			}
		}
	}
}
