/*
 * Runs the refining cycle for one stack. A stack at damage 0 without the "lh" flag is set to
 * damage 100 and flagged. Once its damage has been worked down to 1 or less while an item of the
 * same kind is in the main hand, the flag is cleared, one item is taken from the stack and one
 * GU_ZHU_GU is given. A flash and a chat message follow, and Liupai_gudao grows by 0.1 when
 * zhuanshu is 1. Finishing is checked before starting, so one call can do both when damage is 0.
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

public class WeiLianHuaGuZhuGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	/**
	 * The main-hand test compares item kinds, not stacks, so holding any stack of the same item
	 * satisfies it, even if it is not the stack passed in.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// "lh" marks a refining in progress; once the damage has been worked down, swap for the refined item
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true
				&& (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == (itemstack).getItem())
						&& (itemstack.getDamageValue() <= 1))) {
			// Clearing the flag first stops a later call from paying out again for the same
			// refining. It also lets the start check at the end run within this same call.
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", (false)));
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_GU_ZHU_GU.get());
				// Removes one item from this stack, the one that has been refined.
				itemstack.shrink(1);
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GU_ZHU_GU.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer puts the item in the inventory and drops near the player
				// whatever does not fit.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// The message is sent only from the server side, so the player gets it once and not
			// again from the client call.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			// Only zhuanshu exactly 1 earns the bonus; other values get the item alone.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.Liupai_gudao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).Liupai_gudao + 0.1;
					_vars.markSyncDirty();
				}
			}
		}
		// start a new refining: set full damage and mark it
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true) && itemstack.getDamageValue() == 0) {
			// Example: a flagged stack at damage 0 finishes above, loses its flag, and is
			// restarted here at damage 100. One left at damage 1 only restarts once its damage
			// reaches 0.
			itemstack.setDamageValue(100);
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", (true)));
		}
	}
}
