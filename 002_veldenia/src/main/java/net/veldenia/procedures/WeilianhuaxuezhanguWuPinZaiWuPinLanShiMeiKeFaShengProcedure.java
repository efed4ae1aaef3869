/*
 * Swaps an armed stack for one XUEZHANGU once its damage has been worked down, and arms fresh
 * stacks for that cycle. A stack with no "lh" flag and damage 0 is set to damage 100 with "lh" on.
 * Other calls, such as the one spending zhenyuan, must then lower the damage. When the flag is on,
 * damage is at most 1 and the main hand holds this item type, the flag is cleared, one item is
 * taken from this exact stack, and the reward, a flash and a fixed message follow.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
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

public class WeilianhuaxuezhanguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// While CHENMO is active, neither conversion nor arming runs, so the flag and damage stay
		// as they were.
		if (entity instanceof LivingEntity _livEnt8 && _livEnt8.hasEffect(VeldeniaModMobEffects.CHENMO)) {
			// nothing happens while the CHENMO effect is active
		} else {
			// The hand test compares item types, not stacks, so any copy of the item in the main
			// hand passes; damage 1 already counts as finished.
			if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")
					&& (entity instanceof LivingEntity _livEnt12 ? _livEnt12.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1) {
				{
					String _tagName = "lh";
					boolean _tagValue = false;
					// The flag is cleared before the stack is removed, so the passed-in stack
					// object no longer reads as armed.
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
				if (entity instanceof Player player) {
					ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEILIANHUAXUEZHANGU.get());
					// Only this ticking stack matches, so no other copy of the item is taken.
					player.getInventory().clearOrCountMatchingItems(_p -> _p == itemstack && _stktoremove.getItem() == _p.getItem(), 1, player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player player) {
					ItemStack stack = new ItemStack(VeldeniaModItems.XUEZHANGU.get()).copy();
					stack.setCount(1);
					// giveItemToPlayer puts the reward in the inventory and drops it at the player
					// if there is no room.
					ItemHandlerHelper.giveItemToPlayer(player, stack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				// Only zhuanshu 3 earns this bonus: each conversion adds 0.3 to liupai_xuedao, so
				// 1.2 becomes 1.5.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_xuedao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_xuedao + 0.3D;
						_vars.markSyncDirty();
					}
				}
			}
			// A missing "lh" key reads as false, so a new stack at damage 0 qualifies and is armed
			// here, which gates the conversion above.
			if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && itemstack.getDamageValue() == 0) {
				itemstack.setDamageValue(100);
				{
					String _tagName = "lh";
					boolean _tagValue = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
			}
		}
	}
}
