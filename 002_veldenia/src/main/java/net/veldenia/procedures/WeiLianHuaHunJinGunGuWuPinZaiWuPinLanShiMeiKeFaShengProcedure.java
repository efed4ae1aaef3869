/*
 * Runs a two-state cycle on a stack, tracked by the "lh" flag in the stack's custom data. A stack
 * with "lh" false and damage 0 is armed: its damage is set to 100 and "lh" turns true. While the
 * stack is armed and in the main hand with damage at 1 or less, the procedure clears the flag,
 * removes this exact stack, gives one HUN_JIN_GUN_GU, shows a flash and sends a chat message. The
 * damage itself is lowered only by the zhenyuan-spending procedure for the same item.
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

public class WeiLianHuaHunJinGunGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// "lh" marks a stack whose refinement has started; refinement finishes once the damage is worn down
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true) {
			// The main-hand test compares items, not stacks, so another stack of the same item in
			// hand also passes; the removal below still targets only this stack.
			if ((entity instanceof LivingEntity livingEntity ? livingEntity.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1) {
				{
					boolean _setval = false;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_HUN_JIN_GUN_GU.get());
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.HUN_JIN_GUN_GU.get()).copy();
					_setstack.setCount(1);
					net.neoforged.neoforge.items.ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				// The jindao bonus of 0.3 is given only when zhuanshu is exactly 3; any other
				// value completes with no bonus.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3.0) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_jindao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_jindao + 0.3;
						_vars.markSyncDirty();
					}
				}
			}
		}
		// "lh" is read from the stack again, so a stack completed above reads false here. A
		// missing tag also reads false, so a fresh stack with damage 0 gets armed at 100.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false) {
			if (itemstack.getDamageValue() == 0) {
				itemstack.setDamageValue(100);
				{
					boolean _setval = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
				}
			}
		}
	}
}
