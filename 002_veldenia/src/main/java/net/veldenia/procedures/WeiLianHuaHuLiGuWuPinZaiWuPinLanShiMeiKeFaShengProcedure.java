/*
 * Converts a readied stack into one HU_LI_GU item in the same way the HU_GU procedure does. A
 * stack is readied with damage 100 and lh set. When its damage is 0 or 1 while it is in the main
 * hand, lh is cleared, one item is removed, and the player is rewarded. The damage is lowered by
 * WeiLianHuaHuLiGuYouJiKongQiShiShiTiDeWeiZhiProcedure. Only a zhuanshu of 5 adds 0.5 to
 * liupai_lidao.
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

public class WeiLianHuaHuLiGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The main-hand test compares item types only, but the removal below matches the given
		// stack object itself.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()
				&& itemstack.getDamageValue() <= 1)) {
			{
				// Clearing lh before anything else stops a later call from paying out twice for
				// one stack.
				String _tagName = "lh";
				boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
			}
			// Removes at most one item from this stack, searching the inventory and the crafting grid.
			if (entity instanceof Player _player)
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack, 1, _player.inventoryMenu.getCraftSlots());
			// The predicate p == itemstack tests identity. Only this exact stack can lose an item;
			// other stacks of the same item are left alone. If the stack is not found, nothing is
			// removed, but HU_LI_GU is still given.
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.HU_LI_GU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// The message is sent only when the player's level is not client side. The flash above
			// has no such check.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			// A zhuanshu of exactly 5 earns 0.5 liupai_lidao. Any other zhuanshu earns nothing
			// from the conversion.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_lidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_lidao + 0.5;
					_vars.markSyncDirty();
				}
			}
		}
		// Because this follows the first block, a stack that was just converted at damage 0 is
		// readied again in the same call. An absent lh reads as false.
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(100);
			{
				String _tagName = "lh";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
			}
		}
	}
}
