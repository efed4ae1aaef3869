/*
 * Drives a start-and-finish cycle on an item stack with the boolean custom-data key lh and its
 * damage value. A stack at damage 0 without lh is set to damage 100 and flagged. A flagged stack
 * whose item type is in the main hand and whose damage is at most 1 is unflagged and one item is
 * taken from it. The player then gets one YU_QUAN_GU_2, a flash and a fixed message follow, and at
 * zhuanshu 2 liupai_nudao rises by 0.2.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class WeiLianHuaYuQuanGu2WuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// "lh" marks that refining has started; finish once damage has been worked down
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) && ((entity instanceof LivingEntity _livingEntity0 ? _livingEntity0.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1)) {
			{
				String _tagName = "lh";
				CompoundTag _ntag = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
				_ntag.putBoolean(_tagName, false);
				CustomData.set(DataComponents.CUSTOM_DATA, itemstack, _ntag);
			}
			if (entity instanceof Player _player) {
				// The search covers the player inventory plus the 2x2 crafting grid, with a limit
				// of 1 so at most one item is removed.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_YU_QUAN_GU_2.get());
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_QUAN_GU_2.get()).copy();
				_setstack.setCount(1);
				// Goes through the NeoForge helper, which inserts into the inventory and drops
				// whatever does not fit.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_nudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_nudao + 0.2D;
					_vars.markSyncDirty();
				}
			}
		}
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) && itemstack.getDamageValue() == 0) {
			// Damage 100 is the starting count that the zhenyuan-paid damage reductions in this
			// document work down to the finishing threshold of 1 or less.
			itemstack.setDamageValue(100);
			{
				String _tagName = "lh";
				CompoundTag _ntag = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
				_ntag.putBoolean(_tagName, true);
				CustomData.set(DataComponents.CUSTOM_DATA, itemstack, _ntag);
			}
		}
	}
}
