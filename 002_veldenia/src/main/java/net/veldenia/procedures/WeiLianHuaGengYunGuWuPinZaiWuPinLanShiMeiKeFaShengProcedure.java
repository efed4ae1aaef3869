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

/**
 * Inventory tick for the unrefined item. Damage is the refinement counter: a fresh stack is
 * started at 100, and refinement completes once damage falls to 1 or less.
 */
public class WeiLianHuaGengYunGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// While CHENMO is active, nothing here runs, neither completion nor start-up.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false)) {
		} else {
			if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true) {
				// Only the item type in the main hand is compared, so any stack of the same item
				// being held counts.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1) {
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", false));
					// Removes one item from this finished stack, and then hands over one refined
					// item.
					if (entity instanceof Player _player)
						itemstack.shrink(1);
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.GENG_YUN_GU.get()).copy();
						_setstack.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
					// Server side only, so the message appears once. Passing false sends it to
					// chat, not the action bar.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70bc\u5316\u6210\u529f"), (false));
					// The tudao bonus is granted only at zhuanshu exactly 3.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_tudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_tudao + 0.3;
							_vars.markSyncDirty();
						}
					}
				}
			}
			// A missing "lh" key reads as false, so a new stack with damage 0 is set to 100 and
			// marked as started. This runs after the completion block on the same tick.
			if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false && itemstack.getDamageValue() == 0) {
				itemstack.setDamageValue(100);
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", true));
			}
		}
	}
}
