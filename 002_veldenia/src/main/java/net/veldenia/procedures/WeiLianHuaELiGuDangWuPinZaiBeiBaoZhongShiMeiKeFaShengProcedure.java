/*
 * Drives the same lh flag and damage cycle on a stack as the DUO_ZHONG_JIAN_YING_GU procedure
 * does. When lh is true, the item type is in the main hand and damage is 1 or less, the procedure
 * clears lh, removes the stack, gives one E_LI_GU, then flashes and posts a chat message.
 * Otherwise a stack with lh false and damage 0 is reset to damage 100 with lh true.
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

public class WeiLianHuaELiGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Holding any stack of the same item type in the main hand passes this test, and the flag
		// and damage are read from the stack passed in.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) == true && ((entity instanceof LivingEntity _livEnt0 ? _livEnt0.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1)) {
			{
				final String _tagName = "lh";
				final boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				// Only this ticking stack matches, so no other copy of the item is taken.
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_E_LI_GU.get());
				// The predicate needs both identity with itemstack and the WEI_LIAN_HUA_E_LI_GU
				// type, so a stack of another type is never removed here, even if it is the same
				// object.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.E_LI_GU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0.0, 1.0, 0.0);
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			// Only a zhuanshu of exactly 2 gains 0.2 liupai_lidao per conversion.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_lidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_lidao + 0.2;
					_vars.markSyncDirty();
				}
			}
		}
		// This runs after the conversion block, so a stack whose lh was just cleared and whose
		// damage is 0 also meets this test in the same call. A stack without the key reads lh as
		// false and is set up at 100 here.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) == false && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(100);
			{
				final String _tagName = "lh";
				final boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
	}
}
