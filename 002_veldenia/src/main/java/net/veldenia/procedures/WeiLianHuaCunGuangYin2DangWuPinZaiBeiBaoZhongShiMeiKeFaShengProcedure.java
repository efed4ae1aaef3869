/*
 * Switches a stack between an unarmed state and an armed state, where the armed state has the
 * custom-data flag "lh" set to true. An unarmed stack whose damage is 0 is armed by setting its
 * damage to 100. An armed stack in the main hand whose damage is 1 or less is removed from the
 * player and exchanged for one CUN_GUANG_YIN_2. The exchange also adds a flash particle and a chat
 * message, and at zhuanshu 2 it raises liupai_zhoudao by 0.2.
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

public class WeiLianHuaCunGuangYin2DangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (entity instanceof LivingEntity livingEntity && livingEntity.hasEffect(VeldeniaModMobEffects.CHENMO)) {
			return;
		}
		// copyTag hands back a copy, so this read leaves the stack untouched; changes are made
		// only through CustomData.update.
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh") == true)) {
			if (((entity instanceof LivingEntity livingEnt ? livingEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())) {
				if ((itemstack.getDamageValue() <= 1)) {
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", false));
					// The removal takes at most one item and looks in both the inventory and the
					// 2x2 crafting grid.
					if (entity instanceof Player _playerHasItem) {
						ItemStack _hasItem = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_CUN_GUANG_YIN_2.get());
						// Only this ticking stack matches, so no other copy of the item is taken.
						_playerHasItem.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _hasItem.getItem() == p.getItem(), 1, _playerHasItem.inventoryMenu.getCraftSlots());
					}
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.CUN_GUANG_YIN_2.get()).copy();
						_setstack.setCount(1);
						// giveItemToPlayer inserts into the inventory and drops the stack at the
						// player when there is no room.
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					world.addParticle(ParticleTypes.FLASH, (x), (y), (z), 0, 1, 0);
					// The message is sent only from the server side.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼化成功"), false);
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_zhoudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhoudao + 0.2;
							_vars.markSyncDirty();
						}
					}
				}
			}
		}
		// A missing "lh" key reads as false, so a stack that was never armed also enters this
		// branch. The flag is read again here, so a clear made earlier in this call is taken into
		// account.
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh") == false)) {
			if ((itemstack.getDamageValue() == 0)) {
				itemstack.setDamageValue(100);
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", true));
			}
		}
	}
}
