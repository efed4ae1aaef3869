/*
 * Runs a two-state cycle on a stack using the boolean custom-data key "lh" and the stack's damage
 * value. A stack whose "lh" is unset or false and whose damage is 0 is armed: its damage goes to
 * 100 and "lh" becomes true. The companion procedure below then spends zhenyuan to lower that
 * damage. Once the damage is 1 or 0 and an item of the same type is in the main hand, this stack
 * is removed, one FUZHEGU_4 is given, and a zhuanshu-4 holder gains liupai_zhoudao.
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

public class Weilianhuafuzhegu4WuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Completion needs all three conditions: "lh" is true, the main hand holds the same item
		// type, and damage is at most 1. Only item types are compared, not stacks, so the stack
		// checked here need not be the one in the hand. A missing tag reads as false, so an
		// unarmed stack never completes.
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) == true) && ((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) == true) && (itemstack.getDamageValue() <= 1))) {
			{
				final String _tagName = "lh";
				final boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, mytag -> mytag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEILIANHUAFUZHEGU_4.get());
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				// giveItemToPlayer drops the new stack into the world when the inventory has no
				// room, so the reward is not lost.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.FUZHEGU_4.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// The side check limits the fixed message to the server, so it is sent once and not
			// again from the client copy.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			// Only a zhuanshu of exactly 4 earns the 0.4 bonus. Any other value still completes,
			// but with no bonus.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 4) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_zhoudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_zhoudao) + 0.4;
					_vars.markSyncDirty();
				}
			}
		}
		// This is the arming step. From damage 0 it gives the companion procedure 100 points to
		// work down before the completion check above can pass.
		if (((((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) == false) == true) && (itemstack.getDamageValue()) == 0)) {
			itemstack.setDamageValue(100);
			{
				final String _tagName = "lh";
				final boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, mytag -> mytag.putBoolean(_tagName, _tagValue));
			}
		}
	}
}
