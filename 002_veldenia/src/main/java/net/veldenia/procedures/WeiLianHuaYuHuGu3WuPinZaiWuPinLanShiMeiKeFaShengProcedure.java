/*
 * Finishes a refining cycle for an item stack, driven by the boolean lh in its custom data and by
 * its damage value. When lh is true, the holder's main hand carries the same item kind and damage
 * is at most 1, it clears lh, removes this exact stack from a player's inventory and gives one
 * YU_HU_GU_3. It also shows a flash, sends a chat message and, at zhuanshu 3, raises liupai_nudao.
 * Separately, a stack with lh false and damage 0 is armed: damage is set to 100 and lh to true.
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

public class WeiLianHuaYuHuGu3WuPinZaiWuPinLanShiMeiKeFaShengProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// copyTag works on a copy, so this read leaves the stack unchanged. A missing lh key reads
		// as false.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true) && ((entity instanceof LivingEntity _livEnt3 ? _livEnt3.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() == true)
				&& itemstack.getDamageValue() <= 1) {
			{
				// Setting lh to false means the finished stack no longer meets this branch's
				// condition.
				String _tagName = "lh";
				boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_YU_HU_GU_3.get());
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				// The reward is always one new item. giveItemToPlayer drops it at the player if
				// the inventory has no room.
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.YU_HU_GU_3.get()).copy());
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The flash goes to whichever level is passed in, while the message below is sent only
			// from the server side.
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// The text is a fixed literal. Passing false sends it to chat, not the action bar.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			// Only a holder at zhuanshu 3 gains the 0.3. Other tiers still receive the item.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
				{
					double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_nudao + 0.3;
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_nudao = _setval;
					_vars.markSyncDirty();
				}
			}
		}
		// A new stack has no lh key, which reads as false, and damage 0, so this arms it. The
		// value 100 starts the countdown that the first branch ends at 1 or below.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false && (itemstack.getDamageValue() == 0)) {
			itemstack.setDamageValue(100);
			{
				String _tagName = "lh";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
			}
		}
	}
}
