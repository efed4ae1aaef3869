/*
 * Runs on an inventory tick for the unrefined item and handles both ends of its refining. A fresh
 * stack is started by setting its damage value to 100 and its custom-data flag "lh" to true. A
 * started stack whose damage has fallen to 1 or less while held in the main hand is swapped for
 * the refined item. The flag tells a started stack apart from a fresh one, whose damage is also 0.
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

public class WeiLianHuaXueDiZiGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Only the item type is compared, not the stack itself, so any stack of this item in the
		// main hand passes. A damage of 1 already counts as finished.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")
				&& ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) && itemstack.getDamageValue() <= 1) {
			{
				String _tagName = "lh";
				boolean _tagValue = false;
				// Clearing lh first means this stack no longer reads as in progress.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_XUE_DI_ZI_GU.get());
				// The predicate matches only this exact stack object and removes at most one item
				// from it, with the crafting grid slots searched as well.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XUE_DI_ZI_GU.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer places the refined item in the inventory, or drops it near the
				// player if it does not fit.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			// Only zhuanshu exactly 5 gains 0.5 liupai_xuedao per finished refine.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_xuedao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_xuedao + 0.5;
					_vars.markSyncDirty();
				}
			}
		}
		// A missing lh key reads as false, so a new stack at damage 0 starts refining here, and
		// must then be brought from 100 down to 1 or less.
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")
				&& itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue((100));
			{
				String _tagName = "lh";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
	}
}
