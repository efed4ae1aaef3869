/*
 * Runs a two-stage refining cycle on one item stack. An unflagged stack at damage 0 is set to
 * damage 100 and given the "lh" flag. Later, a flagged stack at damage 1 or less completes if an
 * item of the same type is in the main hand. On completion the flag is cleared, that exact stack
 * loses one item and the player receives one SHUI_BI_GU.
 * WeiLianHuaShuiBiGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure lowers the damage between the two
 * stages.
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

public class WeiLianHuaShuiBiGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The main-hand test compares item types only, so a different stack of the same item also
		// passes, while the flag and damage are read from the stack passed in.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true
				&& ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1))) {
			{
				String _tagName = "lh";
				boolean _tagValue = (false);
				// CustomData.update copies the stack's tag, applies the putBoolean and stores the
				// result back on the stack.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_SHUI_BI_GU.get());
				// Removes at most one item, searching the inventory and the crafting slots. The
				// predicate needs this exact stack by reference as well as the
				// WEI_LIAN_HUA_SHUI_BI_GU type, so other stacks of the same item are left alone.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_BI_GU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			// Only a zhuanshu of exactly 3 earns the 0.3 liupai_shuidao bonus.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_shuidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_shuidao + 0.3);
					_vars.markSyncDirty();
				}
			}
		}
		// a fresh stack starts fully damaged and is flagged as being refined
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false && itemstack.getDamageValue() == 0)) {
			// Runs after the completion branch on every call. getBoolean reads a missing "lh"
			// entry as false, so a brand-new stack with no custom data qualifies.
			itemstack.setDamageValue(100);
			{
				String _tagName = "lh";
				boolean _tagValue = (true);
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
			}
		}
	}
}
