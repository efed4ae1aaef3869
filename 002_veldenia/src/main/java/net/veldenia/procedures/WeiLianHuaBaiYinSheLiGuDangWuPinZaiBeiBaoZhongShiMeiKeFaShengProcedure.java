/*
 * Finishes the stack once its damage value has dropped to 1 or less while the "lh" flag in its
 * custom data is set and an item of the same type is in the main hand. Finishing clears the flag,
 * removes one item, gives a player one BAI_YIN_SHE_LI_GU, adds a flash and a chat message, and
 * raises liupai_rendao at zhuanshu 3. A stack with damage 0 and the flag clear is armed instead:
 * its damage is set to 100 and "lh" is set.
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

public class WeiLianHuaBaiYinSheLiGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// copyTag returns a copy, so writes must go through CustomData.update as below. A missing
		// "lh" key reads as false.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && ((((entity instanceof LivingEntity _livingEntity ? _livingEntity.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() ? 1 : 0) == 1) && (itemstack.getDamageValue() <= 1))) {
			{
				// The flag is cleared before the shrink, so a stack that survives cannot finish
				// again until it is re-armed.
				boolean _setval = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_BAI_YIN_SHE_LI_GU.get());
				// Removes one item from this finished stack.
				itemstack.shrink(1);
			}
			// giveItemToPlayer puts the item into the inventory and drops whatever does not fit at
			// the player.
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.BAI_YIN_SHE_LI_GU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// The message is sent only on the server side. A non-player entity still gets the flag
			// cleared and the flash, but no item change.
			if (entity instanceof Player _player)
				if (!_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			// Only zhuanshu 3 gains liupai_rendao, by 0.3 per finish; for example, 1.0 becomes
			// 1.3.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
				{
					double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_rendao + 0.3;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_rendao = _setval;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			}
		}
		// This runs after the finishing block in the same call. If a stack of count 2 finishes at
		// damage 0, the shrink leaves 1 item and the flag is now false, so this block re-arms it
		// to damage 100 with "lh" true.
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) && itemstack.getDamageValue() == 0) {
			(itemstack).setDamageValue(100);
			{
				boolean _setval = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
			}
		}
	}
}
