/*
 * Runs a two-state cycle on the stack, keyed by the boolean "lh" in its custom data; nothing
 * happens while the entity has CHENMO. With "lh" false and damage 0, the stack is armed at damage
 * 100 with "lh" true. With "lh" true, damage 1 or less and the same item in the main hand, the
 * flag is cleared and one item is taken. A player then gets a BING_REN_GU, a flash and a message,
 * and a zhuanshu-2 entity gains 0.2 liupai_bingxuedao.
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

public class WeiLianHuaBingRenGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((!(entity instanceof LivingEntity _livEnt20 && _livEnt20.hasEffect(VeldeniaModMobEffects.CHENMO)))) {
			// A stack with no custom data reads as CustomData.EMPTY, so "lh" counts as false until
			// it is set below.
			if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh") && (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())
					&& (itemstack.getDamageValue()) <= 1)) {
				{
					boolean _setval = false;
					// The flag is cleared before the rest of the branch, so the second check in
					// this same call already sees it as false.
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
				}
				// Only players lose the item and receive the reward. Other living entities still
				// clear the flag, get the flash and go through the zhuanshu step.
				if (entity instanceof Player _player) {
					// Removes this stack itself.
					itemstack.shrink(1);
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.BING_REN_GU.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// Guarded by isClientSide, so only the server-side call sends the message.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70bc\u5316\u6210\u529f"), false);
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 2) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_bingxuedao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_bingxuedao + 0.2);
						_vars.markSyncDirty();
					}
				}
			}
			// Re-reads the tag after the block above may have changed it. Setting damage to 100
			// together with "lh" arms the stack, so the first branch waits until the damage is
			// brought back down to 1 or less.
			if ((!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh")) && (itemstack.getDamageValue()) == 0) {
				itemstack.setDamageValue(100);
				{
					boolean _setval = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
				}
			}
		}
	}
}
