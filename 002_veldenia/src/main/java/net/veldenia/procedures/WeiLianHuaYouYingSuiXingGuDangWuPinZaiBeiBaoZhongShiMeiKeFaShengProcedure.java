/*
 * Swaps a marked stack for a different item once its damage is 1 or less, and marks a fresh stack
 * by setting its damage to 100. The custom-data boolean "lh" holds the state between calls: it is
 * set true together with damage 100, and cleared when the swap happens. Nothing runs while the
 * entity has the CHENMO effect.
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

public class WeiLianHuaYouYingSuiXingGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO)) == false) {
			// Three things must hold: lh is true, the main hand holds the same Item, and damage is
			// at most 1. lh is cleared first, so a later call on this stack does not swap it
			// again.
			if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) && ((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)).getItem() == itemstack.getItem() ? 1 : 0) == 1) && (itemstack.getDamageValue() <= 1)) {
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", false));
				if (entity instanceof Player _player) {
					// The predicate needs both identity with this stack and the
					// WEI_LIAN_HUA_YOU_YING_SUI_XING_GU item, so a stack of any other item is not
					// removed.
					ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_YOU_YING_SUI_XING_GU.get());
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					// giveItemToPlayer puts the single new stack into the inventory and drops any
					// remainder at the player.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.YOU_YING_SUI_XING_GU.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// The fixed message is sent only from the server side, and to chat rather than the
				// action bar.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("\u70bc\u5316\u6210\u529f")), false);
				// Only zhuanshu 2 adds 0.2 to liupai_yingdao.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 2) {
					{
						VeldeniaModVariables.PlayerVariables vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						vars.liupai_yingdao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yingdao + 0.2;
						vars.markSyncDirty();
					}
				}
			}
			// A stack with lh false and damage 0 gets damage 100 and lh true. That is the starting
			// state from which the first block waits for damage to reach 1 or less.
			if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) == false) && (itemstack.getDamageValue() == 0)) {
				itemstack.setDamageValue(100);
				{
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", true));
				}
			}
		}
	}
}
