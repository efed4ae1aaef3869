/*
 * Replaces a marked stack with a YU_BAO_GU_2 item once its damage reaches 1 or less while the same
 * item is in the main hand, and marks a fresh stack at damage 0 by setting damage 100. The
 * custom-data boolean "lh" links the two blocks: the second block sets it, and the first block
 * clears it when the swap happens.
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

public class WeiLianHuaYuBaoGu2WuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The swap needs lh true, the same Item in the main hand, and damage of at most 1. lh is
		// cleared before the stack is removed, so the swap cannot repeat on this stack.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) && ((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)).getItem() == itemstack.getItem() ? 1 : 0) == 1) && (itemstack.getDamageValue() <= 1)) {
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", false));
			if (entity instanceof Player _player) {
				// Only this ticking stack matches, so no other copy of the item is taken.
				ItemStack _stktoremove = itemstack;
				// Because _stktoremove is the stack itself, the item-type test always agrees, and
				// only the identity test decides.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				// The new single item goes to the inventory, and any remainder is dropped at the
				// player.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_BAO_GU_2.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(("\u70bc\u5316\u6210\u529f")), false);
			// Only zhuanshu 2 adds 0.2 to liupai_nudao.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 2) {
				{
					VeldeniaModVariables.PlayerVariables vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					vars.liupai_nudao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_nudao + 0.2;
					vars.markSyncDirty();
				}
			}
		}
		// Damage 0 with lh false sets damage 100 and lh true. This is the state the first block
		// waits on.
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) == false) && (itemstack.getDamageValue() == 0)) {
			itemstack.setDamageValue(100);
			{
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", true));
			}
		}
	}
}
