/*
 * Drives a two-stage cycle stored in the stack's custom-data flag lh and its damage value, and
 * does nothing while the entity has the CHENMO effect. An unflagged stack at damage 0 is set to
 * damage 100 and flagged. Once a flagged stack's damage has fallen to 1 or less with the same item
 * in the main hand, the stack is removed and one DA_BU_LIU_XING_GU is given, and zhuanshu 3
 * players gain liupai_xingdao.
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

public class WeiLianHuaDaBuLiuXingGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof LivingEntity _livingEntity && _livingEntity.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			// copyTag reads from a copy, so this check never changes the stack. A missing lh key
			// reads as false.
			if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true) {
				if (((entity instanceof LivingEntity _l ? _l.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1) == true) {
					if (true) {
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
							tag.putBoolean("lh", false);
						});
					}
					if (entity instanceof Player _player) {
						ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_DA_BU_LIU_XING_GU.get());
						// Removes one item of this stack from its inventory slot, crafting slots
						// included.
						_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem() && p == itemstack, 1, _player.inventoryMenu.getCraftSlots());
					}
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.DA_BU_LIU_XING_GU.get()).copy();
						_setstack.setCount(1);
						// giveItemToPlayer drops the item at the player when the inventory has no
						// room.
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼化成功"), false);
					// Only zhuanshu exactly 3 gets the +0.3. Other tiers still get the swap but
					// leave liupai_xingdao unchanged.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_xingdao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_xingdao + 0.3;
							_vars.markSyncDirty();
						}
					}
				}
			}
			// The tag is read again here, so a flag cleared by the block above in this same call
			// is seen as false.
			if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false) {
				// Only a stack at damage 0 is armed. It jumps to 100 and gets lh true, and the
				// first block then waits for that damage to fall to 1 or less.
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
}
