/*
 * Drives a refine cycle on one stack, using its "lh" custom-data flag and its damage value. A
 * stack at damage 0 without lh is armed to damage 100. When an armed stack is back at damage 1 or
 * less while its Item is in the main hand, the stack shrinks by one and the player gets one
 * DING_HUN_GU plus a fixed chat message. At zhuanshu 5 the player also gains 0.5 liupai_hundao.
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

public class WeiLianHuaDingHunGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh")) == (true)) {
			// The refine fires only while lh is true, the main-hand Item matches and the damage is
			// 1 or less. lh is cleared first, so later calls cannot repeat the refine until the
			// stack is re-armed.
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) == (true) && itemstack.getDamageValue() <= 1) {
				{
					String _tagName = "lh";
					boolean _tagValue = false;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_DING_HUN_GU.get());
					// Removes one WEI_LIAN_HUA_DING_HUN_GU from this stack itself.
					itemstack.shrink(1);
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.DING_HUN_GU.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				// The bonus depends on zhuanshu alone, not on liupai_hundao, so each refine at
				// tier 5 adds another 0.5.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_hundao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_hundao + 0.5;
						_vars.markSyncDirty();
					}
				}
			}
		}
		// A missing lh key reads as false, so a fresh stack at damage 0 is set to 100 and marked
		// true, which starts the countdown. This runs after the refine block, so a stack refined
		// at damage 0 with items left is re-armed in the same call.
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh")) == (false) && itemstack.getDamageValue() == 0) {
			{
				int _setval = 100;
				itemstack.setDamageValue(_setval);
			}
			{
				String _tagName = "lh";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
	}
}
