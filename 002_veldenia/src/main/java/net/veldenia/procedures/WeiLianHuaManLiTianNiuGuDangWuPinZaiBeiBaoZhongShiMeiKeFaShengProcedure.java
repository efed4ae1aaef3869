/*
 * Finishes or starts refinement of the unrefined item, sharing the "lh" flag and the damage value
 * with the right-click procedure that wears the damage down. When the flag is set, the same item
 * is in the main hand and damage is 1 or below, the stack is swapped for the refined item, and a
 * zhuanshu 1 player gains liupai_lidao. An unflagged stack at damage 0 gets damage 100 and the
 * flag.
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

public class WeiLianHuaManLiTianNiuGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// "lh" marks a stack whose refinement has started; its damage value counts down the remaining progress
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh")) && (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)).getItem() == itemstack.getItem())
				&& (itemstack.getDamageValue() <= 1)) {
			{
				boolean _setval = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_MAN_LI_TIAN_NIU_GU.get()));
				// Matches by reference, so only this very stack, if it is still the unrefined
				// item, loses one item; the inventory and crafting slots are both searched.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player)
				ItemHandlerHelper.giveItemToPlayer(_player, new ItemStack(VeldeniaModItems.MAN_LI_TIAN_NIU_GU.get()).copy());
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// The chat message is sent only from the server side.
			if ((entity instanceof Player _player) && !_player.level().isClientSide()) { _player.displayClientMessage(Component.literal("炼化成功"), false);}
			// Only zhuanshu 1 earns the 0.1 liupai_lidao bonus; other levels finish without it.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_lidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_lidao + 0.1;
				(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
			}
		}
		// A new stack without custom data reads lh as false, so at damage 0 it is started here.
		// This check runs after the finishing branch in the same call.
		if (!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh")) && (itemstack.getDamageValue() == 0)) {
			// Damage 100 is the progress the right-click procedure must burn down to 1 or below.
			itemstack.setDamageValue(100);
			{
				boolean _setval = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
			}
		}
	}
}
