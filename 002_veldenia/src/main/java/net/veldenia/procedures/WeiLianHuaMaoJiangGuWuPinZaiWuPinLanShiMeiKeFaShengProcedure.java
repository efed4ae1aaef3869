/*
 * Runs a refining cycle on one item stack, tracked by the boolean custom-data flag "lh" and the
 * stack's damage value, and does nothing while the entity has the CHENMO effect. An undamaged
 * stack without the flag is armed at damage 100 with "lh" true, and other code must then lower
 * that damage. Once the armed stack is of the main-hand item's type and its damage is 1 or less,
 * the flag is cleared, the stack is removed, one MAO_JIANG_GU is given, and a flash, a chat
 * message and a possible bonus follow.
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

public class WeiLianHuaMaoJiangGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!((entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.CHENMO)))) {
			// Reading "lh" from a tag that lacks it gives false, so a stack that was never armed
			// cannot complete here; the main-hand test compares only item types.
			if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")
					&& ((entity instanceof LivingEntity _livEnt5 ? _livEnt5.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()
							&& (itemstack.getDamageValue() <= (2 - 1))))) {
				{
					boolean _setval = false;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
				}
				// The predicate matches only this exact stack instance, and the count 1 removes at
				// most one item from it.
				if (entity instanceof Player _player)
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_MAO_JIANG_GU.get()).getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.MAO_JIANG_GU.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				// addParticle is called on whatever side runs this, while the message below is
				// sent only when the player's level is not client-side.
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);

				// Only a zhuanshu of exactly 3 earns the 0.3 Liupai_gudao bonus.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3.0)) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.Liupai_gudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).Liupai_gudao + 0.3;
						_vars.markSyncDirty();
					}
				}
			}

			// Example: a fresh stack at damage 0 with no flag becomes damage 100 with "lh" true,
			// which starts a cycle.
			if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) && itemstack.getDamageValue() == 0) {
				itemstack.setDamageValue(100);
				{
					boolean _setval = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
				}
			}
		}
	}
}
