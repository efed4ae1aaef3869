/*
 * Turns a held stack into one LIAO_GUANG_GU, using a countdown kept in the stack's damage value
 * and its custom-data flag "lh". A stack with the flag unset and damage 0 is armed: its damage is
 * set to 100 and the flag is set. An armed stack whose damage has fallen to 1 or less while an
 * item of its type is in the main hand is swapped for one LIAO_GUANG_GU, with a flash, a chat
 * message and, at zhuanshu 3, a liupai_guangdao bonus. Nothing at all happens while a living
 * entity has CHENMO.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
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

public class WeiLianHuaLiaoGuangGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		// A null entity returns before the stack is touched, so neither arming nor conversion
		// happens.
		if (entity == null)
			return;
		// A non-living entity cannot carry effects, so the ternary yields false and it passes this
		// check.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false) == false)) {
			// All three must hold: the flag is set, the main hand holds the same Item type (not
			// necessarily this stack instance), and damage is 0 or 1. Example: armed at 100 and
			// lowered to 1, it converts; at 2 it waits.
			if ((((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()).getBoolean("lh")))
					&& (((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())
							&& itemstack.getDamageValue() <= 1)))) {
				{
					String _tagName = "lh";
					boolean _tagValue = false;
					// Clearing the flag first stops the same stack from meeting the conversion
					// check again on a later call.
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack,
							_gtv -> _gtv.putBoolean(_tagName, _tagValue));
				}
				// The predicate matches by identity and also requires WEI_LIAN_HUA_LIAO_GUANG_GU,
				// so only this exact stack loses one item; craft-grid slots are searched as well.
				if (entity instanceof Player _player)
					_player.getInventory()
							.clearOrCountMatchingItems(p -> p == itemstack && new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_LIAO_GUANG_GU.get()).getItem() == p.getItem(),
									1, _player.inventoryMenu.getCraftSlots());
				if (entity instanceof Player _player) {
					// giveItemToPlayer inserts into the inventory and drops whatever does not fit.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.LIAO_GUANG_GU.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				// The bonus applies only at exactly zhuanshu 3 and adds 0.3 per conversion;
				// markSyncDirty flags the change for syncing.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_guangdao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_guangdao + 0.3;
						_vars.markSyncDirty();
					}
				}
			}
			// This runs after the conversion block and reads the flag again, so a stack that block
			// just cleared, with damage 0, is matched here in the same call.
			if ((((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()).getBoolean("lh")) == false)
					&& itemstack.getDamageValue() == 0) {
				// 100 is the starting count that must drop to 1 or below before conversion.
				itemstack.setDamageValue(100);
				{
					String _tagName = "lh";
					boolean _tagValue = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack,
							_gtv -> _gtv.putBoolean(_tagName, _tagValue));
				}
			}
		}
	}
}
