/*
 * Uses the same damage countdown and "lh" flag as the FEI_GU_DUN_GU procedure, but finishes by
 * giving FEN_HUI_GU. At damage 0 without the flag, a stack is armed at 100. When an armed stack
 * held in the main hand is at 1 or less, it is removed and replaced, and a flash and a fixed
 * message follow.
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

public class WeiLianHuaFenHuiGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// No status effect is checked here, so this runs whatever effects the entity has.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") 
				&& ((entity instanceof LivingEntity _livEnt0 ? _livEnt0.getMainHandItem() : ItemStack.EMPTY)
						.getItem() == itemstack.getItem()
						&& (itemstack.getDamageValue() <= 1))) {
			{
				final String _tagName = "lh";
				final boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			// Only this ticking stack matches, so no other copy of the item is taken.
			if (entity instanceof Player _player) {
				// _stktoremove is the same stack, so the item-type half of the predicate always
				// holds and the identity test alone decides.
				ItemStack _stktoremove = itemstack;
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = (new ItemStack((VeldeniaModItems.FEN_HUI_GU.get())));
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			if (entity instanceof Player _player2 && !_player2.level().isClientSide())
				_player2.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			// Only zhuanshu 4 earns the 0.4 bonus to liupai_yandao.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_yandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yandao + 0.4;
					_vars.markSyncDirty();
				}
			}
		}
		// This runs after the finish block, so a stack that just finished at damage 0 is re-armed
		// at 100 with the flag set.
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") 
				&& itemstack.getDamageValue() == 0) {
			{
				int _setval = 100;
				itemstack.setDamageValue(_setval);
			}
			{
				final String _tagName = "lh";
				final boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
	}
}
