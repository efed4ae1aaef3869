/*
 * Runs the same lh-flag and damage cycle as the DA_BU_LIU_XING_GU procedure, with DA_DU_WA_2 as
 * the product and no CHENMO check. An unflagged stack at damage 0 is set to damage 100 and
 * flagged. A flagged stack whose damage has fallen to 1 or less, with its item in the main hand,
 * is removed and replaced by one DA_DU_WA_2, and zhuanshu 2 players gain 0.2 liupai_yudao.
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

public class WeiLianHuaDaDuWa2WuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true) {
			// Only the item type in the main hand is compared, so the stack passed in may sit in
			// any slot as long as a stack of the same item is held.
			if (((entity instanceof LivingEntity _l ? _l.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1) == true) {
				if (true) {
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
						tag.putBoolean("lh", false);
					});
				}
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = itemstack;
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.DA_DU_WA_2.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// Only the server side sends the message, so a call made on both sides shows it
				// once.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("炼化成功"), false);
				// Only zhuanshu exactly 2 is rewarded here. Other tiers get the item swap alone.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_yudao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yudao + 0.2;
						_vars.markSyncDirty();
					}
				}
			}
		}
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false) {
			// A missing lh key reads as false, so a fresh stack at damage 0 is armed on its first
			// call. An unflagged stack with damage above 0 is left alone.
			if (itemstack.getDamageValue() == 0) {
				itemstack.setDamageValue(100);
				if (true) {
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
						tag.putBoolean("lh", true);
					});
				}
			}
		}
	}
}
