/*
 * Runs the same two refining phases as the lianshanggu tick procedure, keyed on the "lh" flag in
 * the stack's custom data: a stack with lh false and damage 0 is armed at damage 100, and an armed
 * stack held in the main hand with damage 1 or less is swapped for one MOCE_GU. Here the liandao
 * bonus is 0.4 at zhuanshu 4, and no CHENMO check is made, so it also runs under that effect.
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

public class WeiLianhuamoceGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {

	/**
	 * 未炼化的魔策蛊在物品栏时每刻执行：主手持有且损坏值不超过1时完成炼化，四转时增加0.4炼道流派值
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null) {
			return;
		}

		// 物品损坏检测与处理
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")
				&& (entity instanceof LivingEntity livingHand ? livingHand.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()
				&& itemstack.getDamageValue() <= 1) {
			{
				String _tagName = "lh";
				boolean _tagValue = false;
				// Clearing lh first stops completion from repeating; if damage is 0 here, the
				// arming block below re-arms this same stack in the same call.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				// At most one item is removed, and the crafting slots are searched as well.
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIANHUAMOCE_GU.get());
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.MOCE_GU.get()).copy();
				_setstack.setCount(1);
				// An item that does not fit in the inventory is dropped at the player.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			if (entity instanceof Player player && !player.level().isClientSide())
				player.displayClientMessage(Component.literal("炼化成功"), false);
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
				{
					// For example 2.0 becomes 2.4; other zhuanshu values get no bonus.
					double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 0.4;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = _setval;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			}
		}

		// 物品完好检测与处理
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && itemstack.getDamageValue() == 0) {
			// A missing lh tag reads as false, so a new stack at damage 0 is armed on its first
			// call.
			itemstack.setDamageValue(100);
			{
				String _tagName = "lh";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
	}
}
