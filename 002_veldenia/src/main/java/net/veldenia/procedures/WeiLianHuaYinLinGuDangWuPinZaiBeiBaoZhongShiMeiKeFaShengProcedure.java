/*
 * Runs the same two-state refining tick as the YIN_LEI_GU procedure, but only while the entity
 * lacks the CHENMO effect. A finished stack yields one YIN_LIN_GU, and at zhuanshu 2
 * liupai_bianhuadao rises by 0.2.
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

public class WeiLianHuaYinLinGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Under CHENMO neither phase runs, so arming and finishing both pause until the effect
		// ends.
		if (!((entity instanceof LivingEntity _livEnt1 ? _livEnt1.hasEffect(VeldeniaModMobEffects.CHENMO) : false))) {
			// The main-hand test matches by item type only; the flag must already be true and
			// damage 1 or less.
			if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh") && ((((entity instanceof LivingEntity _livEnt2 ? _livEnt2.getMainHandItem() : ItemStack.EMPTY).getItem() == (itemstack.getItem())) ? 1 : 0) == 1 && itemstack.getDamageValue() <= 1)) {
				{
					String _tagName = "lh";
					// The flag is cleared before the arming check below, which reads this same
					// stack later in the same call.
					boolean _tagValue = false;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
				}
				if (entity instanceof Player _player) {
					// The predicate needs this exact stack object and the WEI_LIAN_HUA_YIN_LIN_GU
					// item, so a stack of any other item passed here is not removed.
					ItemStack _stktoRemove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_YIN_LIN_GU.get());
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoRemove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					// The new stack already has a count of 1; setCount only makes that explicit.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.YIN_LIN_GU.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// The message is shown only from the server side.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("\u70BC\u5316\u6210\u529F")), false);
				// Only zhuanshu exactly 2 earns the bonus.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
					{
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bianhuadao + 0.2;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_bianhuadao = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
			}
			// A stack with no custom data reads lh as false; at damage 0 it becomes damage 100
			// with lh true, ready for the countdown.
			if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh") && itemstack.getDamageValue() == 0) {
				itemstack.setDamageValue(100);
				{
					String _tagName = "lh";
					boolean _tagValue = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
				}
			}
		}
	}
}
