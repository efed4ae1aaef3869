/*
 * Drives a two-stage cycle on an item stack through the boolean custom-data tag "lh". With the tag
 * false and damage at 0, damage is set to 100 and the tag turns true. With the tag true, the
 * stack's item in the main hand and damage at 1 or less, the stack is traded for one ZHAOQI_GU
 * item, a flash and a chat message follow, and zhuanshu 2 adds 0.2 to liupai_qidao.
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

public class WeiLianHuazhaoqiGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A stack with no custom data reads "lh" as false through getBoolean, so it starts in the
		// second block.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true) {
			if ((((entity instanceof LivingEntity _livEnt9 ? _livEnt9.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) == true) && itemstack.getDamageValue() <= 1) {
				String _tagName = "lh";
				boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tagTag -> {
					_tagTag.putBoolean(_tagName, _tagValue);
				});
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUAZHAOQI_GU.get());
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.ZHAOQI_GU.get());
					_setstack.setCount(1);
					// giveItemToPlayer adds the item to the inventory or drops it by the player
					// when it does not fit.
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, (x), (y), (z), 0, 1, 0);
				// Sent only on the server side; false puts it in chat rather than the action bar.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("\u70BC\u5316\u6210\u529F")), false);
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_qidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao + 0.2);
						_vars.markSyncDirty();
					}
				}
			}
		}
		// The tag is read again after the first block, so a stack cleared above at damage 0 also
		// passes this test in the same call.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false) {
			if (itemstack.getDamageValue() == 0) {
				itemstack.setDamageValue(100);
				String _tagName = "lh";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tagTag -> {
					_tagTag.putBoolean(_tagName, _tagValue);
				});
			}
		}
	}
}
