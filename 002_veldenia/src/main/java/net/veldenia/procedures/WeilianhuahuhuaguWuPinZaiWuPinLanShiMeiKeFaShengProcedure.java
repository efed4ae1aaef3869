/*
 * Completes one refining cycle for a stack held in the main hand and arms fresh stacks for the
 * next cycle. When the stack's lh flag is true and its damage has fallen to 1 or less, the flag is
 * cleared, this exact stack is removed from the player, one HUHUAGU is given, and feedback
 * follows. A stack whose lh reads false and whose damage is 0 is armed by setting damage to 100
 * and lh to true. Its damage must then be lowered to 1 or less before the payout branch can fire.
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

public class WeilianhuahuhuaguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// All three must hold: lh reads true, the main-hand item is the same item type as this
		// stack, and damage is at most 1. A missing lh tag reads as false. An entity that is not
		// living is compared against an empty stack.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()).getBoolean("lh") == true && ((entity instanceof LivingEntity livingEntity ? livingEntity.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && (itemstack).getDamageValue() <= 1)) {
			{
				boolean _setval = false;
				// Clearing lh before the payout keeps later calls from granting the reward again
				// until the stack is re-armed.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEILIANHUAHUHUAGU.get());
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				// Exactly one reward item; giveItemToPlayer drops it near the player when the
				// inventory has no room.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.HUHUAGU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// The chat message is sent only from the server side.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			// Only a zhuanshu of exactly 4 earns the 0.4 liupai_mudao bonus per finished cycle;
			// markSyncDirty flags the changed variables for syncing.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_mudao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_mudao + 0.4;
					_vars.markSyncDirty();
				}
			}
		}
		// Arming step. Because a missing tag reads false, a new stack at damage 0 becomes damage
		// 100 with lh true. A stack at damage 0 with lh already true is left to the payout branch.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()).getBoolean("lh") == false && (itemstack).getDamageValue() == 0) {
			(itemstack).setDamageValue(100);
			{
				boolean _setval = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
			}
		}
	}
}
