/*
 * Turns a held stack into a YU_LIN_GU item once its damage is worn down, with the state kept in an
 * lh flag in the stack's custom data. A fresh stack has lh false and damage 0, so it gets armed:
 * its damage is set to 100 and lh to true. An armed stack in the main hand with damage 1 or less
 * has lh cleared and is taken from the player's inventory. The player then gets the new item, a
 * flash and a fixed message. Players with zhuanshu 1 also gain 0.1 liupai_bianhuadao.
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

public class WeiLianHuaYuLinGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true
				&& ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() == (true) && itemstack.getDamageValue() <= 1)) {
			{
				String _tagName = "lh";
				boolean _tagValue = false;
				// lh is cleared first, so the final block can arm this same stack again if its
				// damage is already 0.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			// Only this ticking stack matches, so no other copy of the item is taken.
			if (entity instanceof Player _player)
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_YU_LIN_GU).get()).getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_LIN_GU.get());
				_setstack.setCount(1);
				// giveItemToPlayer drops the item in the world when the player's inventory cannot
				// hold it.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, (x), (y), (z), 0, 1, 0);
			// The message is sent from the server-side call only.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Only players with zhuanshu 1 get this 0.1 increase. markSyncDirty is called
					// after the write.
					_vars.liupai_bianhuadao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_bianhuadao + 0.1;
					_vars.markSyncDirty();
				}
			}
		}
		// A stack without an lh key reads as false, so at damage 0 it is armed to 100 with lh
		// true. Its damage must then fall to 1 or less before the conversion above can run.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(100);
			{
				String _tagName = "lh";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
	}
}
