/*
 * Runs one refining cycle on an item stack, using a boolean "lh" in the stack's custom data
 * together with its damage value as a countdown. If lh is set, the stack is in the main hand and
 * its damage is 1 or less, the stack is removed from the player's inventory and one
 * SHUANG_QIAO_HUO_LU_GU is given in its place. A flash and a message follow, and a zhuanshu of 2
 * adds 0.2 to liupai_yandao. If lh is clear and damage is 0, damage is set to 100 and lh is set,
 * which begins the countdown that the zhenyuan-spending procedure for this item lowers.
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

public class WeiLianHuaShuangQiaoHuoLuGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// refining finished: swap the unrefined item for the refined one
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && (entity instanceof LivingEntity _livEnt12 ? _livEnt12.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())
				&& itemstack.getDamageValue() <= 1) {
			{ String _tagName = "lh"; boolean _tagValue = false;
				// Clearing lh first stops the finish branch from firing again on this stack, and
				// it lets the start check below see lh as false.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue)); }
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_SHUANG_QIAO_HUO_LU_GU.get());
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				// The count is forced to 1, so exactly one refined item is handed over for each
				// finished stack.
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.SHUANG_QIAO_HUO_LU_GU.get())).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			if (entity instanceof Player _player && !_player.level().isClientSide()) {
				// This runs only on the server side, so the client-side run of this call sends
				// nothing.
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			}
			// The bonus applies only when zhuanshu is exactly 2. Any other zhuanshu still gets the
			// swap, without the bonus.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
				{
					double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yandao + 0.2;
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_yandao = _setval;
					_vars.markSyncDirty();
				}
			}
		}
		// start refining: set the progress bar and mark the item as being refined
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && itemstack.getDamageValue() == 0) {
			// 100 is the full countdown. The finish check above accepts any damage at or below 1.
			// This block runs after the finish block has reset lh, so a stack at damage 0 also
			// meets this condition in the same call.
			itemstack.setDamageValue(100);
			{ String _tagName = "lh"; boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue)); }
		}
	}
}
