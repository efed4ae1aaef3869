/*
 * Finishes or arms the same damage-and-"lh" countdown as the other inventory procedure, but only
 * while the entity lacks the CHENMO effect. On completion the held stack loses one item and the
 * player receives one CHI_MA_JUN_LI_GU. A flash and a chat message follow, and at zhuanshu 3
 * liupai_lidao rises by 0.3. An unarmed stack at damage 0 is set to damage 100 with lh true.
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

public class WeiLianHuaChiMaJunLiGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// This test wraps both branches, so under CHENMO a stack neither completes nor gets armed.
		if (!(entity instanceof LivingEntity _livEnt98 && _livEnt98.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh")) == true
					&& (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()
							? true
							: false) == true
					&& (itemstack.getDamageValue() <= 1))) {
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", false));
				if (entity instanceof Player _player) {
					// The match is on this exact stack, so one item is removed from the stack
					// that finished refining.
					ItemStack _stktoremove = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_CHI_MA_JUN_LI_GU.get()));
					// The removal also requires the stack's item to be
					// WEI_LIAN_HUA_CHI_MA_JUN_LI_GU. For any other item nothing is removed, yet
					// the reward below is still given.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.CHI_MA_JUN_LI_GU.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				// The flash and message follow the item swap and run for any entity type. The stat
				// bonus below applies to any entity that has the attachment.
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
					{
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_lidao + 0.3;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_lidao = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
			}
			// This runs after completion in the same call. A stack that finished at damage exactly
			// 0 has lh false by now and is re-armed here.
			if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh")) == false
					&& (itemstack.getDamageValue() == 0)) {
				itemstack.setDamageValue(100);
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", true));
			}
		}
	}
}
