/*
 * Turns one WEI_LIAN_HUA_HU_GU_5 stack into a HU_GU_5 once its damage value is 1 or less while the
 * holder grips the same item type in the main hand. It also arms a fresh stack. The custom-data
 * boolean "lh" marks an armed stack, and the damage value is the countdown that
 * WeiLianHuaHuGu5YouJiKongQiShiShiTiDeWeiZhiProcedure lowers. Unlike the other three procedures
 * here, this one has no CHENMO check, so it runs even while that effect is active.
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

public class WeiLianHuaHuGu5WuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// This needs the armed flag, a main-hand item of the same type, and a damage of at most 1.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1)) {
			{
				String _tagName = "lh";
				boolean _tagValue = false;
				// Clearing the flag first leaves the stack open to re-arming by the block at the
				// end of this method.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_HU_GU_5.get()));
				// Removes one item from this stack in the inventory or crafting slots.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.HU_GU_5.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer drops the HU_GU_5 at the player if no inventory slot can hold
				// it.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			if ((entity instanceof Player _plr ? _plr.level().isClientSide() : false) == false && (entity instanceof Player _player && !_player.level().isClientSide()))
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			// Only a zhuanshu of exactly 5 gains the bonus, which is a whole point of
			// liupai_qidao.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_qidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_qidao + 1;
					_vars.markSyncDirty();
				}
			}
		}
		// Arming sets damage 100 and "lh" true. Because the conversion block has just cleared
		// "lh", a stack that still holds items with damage 0 is re-armed in the same call.
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(100);
			{
				String _tagName = "lh";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
			}
		}
	}
}
