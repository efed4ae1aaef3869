/*
 * Runs the refining cycle for a stack, using a boolean "lh" in its custom data and its damage
 * value as a countdown. A stack with "lh" unset or false and damage 0 is armed: its damage becomes
 * 100 and "lh" becomes true. The procedure below then lowers that damage. Once an armed stack is
 * held in the main hand at damage 1 or less, this procedure takes it from the player, gives one
 * WEIFENGGU and reports success. The skill counter rises only at zhuanshu 3.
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

public class WeilianhuaweifengguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			// A missing "lh" key reads as false, so fresh stacks skip this block.
			if (((((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()).getBoolean("lh")) ? 1 : 0) == 1) {
				if (((entity instanceof LivingEntity _livEnt6 ? _livEnt6.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())) {
					// Completion triggers at damage 1 or less, not only at 0, so the countdown
					// ends one step early.
					if (itemstack.getDamageValue() <= 1) {
						{
							final String _tagName = "lh";
							final boolean _tagValue = false;
							// "lh" is cleared before the stack is removed. This lets the arming
							// check further down see a false flag during this same call.
							CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUAWEIFENGGU.get());
							// Only this ticking stack matches, so no other copy of the item is taken.
							_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (new ItemStack(VeldeniaModItems.WEIFENGGU.get())).copy();
							_setstack.setCount(1);
							// The reward is always a single new WEIFENGGU, and it is built
							// independently of the consumed stack.
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("炼化成功"), false);
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								// Only zhuanshu 3 gains 0.3 on liupai_fengdao. Other tiers
								// complete with no stat change.
								_vars.liupai_fengdao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_fengdao + 0.3;
								_vars.markSyncDirty();
							}
						}
					}
				}
			}
			// This check does not require the stack to be in the main hand, so any stack this
			// procedure runs on is armed. If the block above just finished a stack at damage
			// exactly 0, this check passes in the same call.
			if (((((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()).getBoolean("lh")) == false)) {
				if (itemstack.getDamageValue() == 0) {
					// 100 is the starting count that the cost procedure then counts down.
					itemstack.setDamageValue(100);
					{
						final String _tagName = "lh";
						final boolean _tagValue = true;
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
					}
				}
			}
		}
	}
}
