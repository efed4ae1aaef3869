/*
 * Drives a two-state cycle on a stack, using its lh custom-data flag and its damage value. A stack
 * with lh false and damage 0 is set to damage 100 with lh true. Once lh is true, the item is in
 * the main hand and damage has fallen to 1 or less, the stack is removed and one
 * DUO_ZHONG_JIAN_YING_GU is given. A flash and a chat message follow.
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

public class WeiLianHuaDuoZhongJianYingGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The main-hand test compares item types, not stack identity. The damage is lowered
		// elsewhere; the sibling procedure for this item reduces it.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) == true && ((entity instanceof LivingEntity _livEnt0 ? _livEnt0.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1)) {
			{
				final String _tagName = "lh";
				final boolean _tagValue = false;
				// Clears lh before the stack is removed, so the stack no longer meets this block's
				// test.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			// Only this ticking stack matches, so no other copy of the item is taken.
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = itemstack;
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.DUO_ZHONG_JIAN_YING_GU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// Because of the isClientSide check below, the chat message is sent only on the
			// server, and the false argument puts it in chat rather than the action bar.
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0.0, 1.0, 0.0);
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			// Only a zhuanshu of exactly 5 gains 0.5 liupai_jiandao from this conversion.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_jiandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jiandao + 0.5;
					_vars.markSyncDirty();
				}
			}
		}
		// A stack with no lh key reads as false, so at damage 0 it is set up here. This block runs
		// after the first one, so a stack whose flag was just cleared there and whose damage is 0
		// also passes this test in the same call.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) == false && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(100);
			{
				final String _tagName = "lh";
				final boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
	}
}
