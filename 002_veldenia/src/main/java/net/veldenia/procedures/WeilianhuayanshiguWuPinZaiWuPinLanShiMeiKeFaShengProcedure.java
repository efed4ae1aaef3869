/*
 * Turns a stack of this item into one YANSHIGU once its damage value has been worked down, and
 * arms a fresh stack for that work. Two states are kept on the stack itself: the "lh" boolean in
 * its custom data and its damage value. An unarmed stack at damage 0 is set to damage 100 with lh
 * true. The companion use procedure in this document lowers the damage. When an armed stack
 * reaches damage 1 or below while its item is in the main hand, the stack is removed, the reward
 * item is given, and lh is cleared.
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

public class WeilianhuayanshiguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The completion phase only applies to armed stacks; an unarmed stack falls through to the
		// arming check below.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh") == true) {
			// Damage 1 or below, not exactly 0, ends the work, so a last step that stops at 1
			// still completes. The main-hand test compares item types, so any stack of this item
			// held in the main hand satisfies it.
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) && itemstack.getDamageValue() <= 1) {
				{
					String _tagName = "lh";
					boolean _tagValue = false;
					// lh is cleared before the stack is removed, so the completion branch cannot
					// fire twice for the same stack.
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
				if (entity instanceof Player _player) {
					// This stack only supplies the item type for the match; a max count of 1
					// removes at most one item.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUAYANSHIGU.get());
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.YANSHIGU.get()).copy();
					_setstack.setCount(1);
					// giveItemToPlayer inserts into the inventory and drops any part that does not
					// fit into the world, so the reward is not lost on a full inventory.
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// The chat message is sent only from the server side of the call.
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				}
				// Only a zhuanshu of exactly 3 earns the liupai_zhoudao bonus of 0.3;
				// markSyncDirty flags the changed attachment for syncing.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_zhoudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhoudao + 0.3;
					_vars.markSyncDirty();
				}
			}
		}
		// lh is read again from the stack, so a value written above in this same call is seen
		// here.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh") == false && itemstack.getDamageValue() == 0) {
			// Damage 100 is the amount the use procedure must work off; at zhuanshu 1 that is 99
			// uses of 1 each to reach 1.
			itemstack.setDamageValue(100);
			{
				String _tagName = "lh";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
	}
}
