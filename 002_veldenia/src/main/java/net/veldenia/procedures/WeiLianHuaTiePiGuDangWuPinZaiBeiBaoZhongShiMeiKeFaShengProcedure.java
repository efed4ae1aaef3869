/*
 * Runs the same "lh"-flag cycle as the TIE_PI_GU_3 inventory procedure above, but without any
 * mob-effect check. On completion it gives T_TIE_PI_GU, and it adds 0.1 liupai_jindao only at
 * zhuanshu 1.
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

public class WeiLianHuaTiePiGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Finishing needs all three conditions: "lh" is set, an item of the same kind is in the
		// main hand, and the damage is 1 or below. Clearing "lh" first stops this block from
		// matching the same stack again.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) && (((entity instanceof LivingEntity _livingEntity7 ? _livingEntity7.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) && (itemstack.getDamageValue() <= 1))) {
			{
				String _tagName = "lh";
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, false));
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_TIE_PI_GU.get());
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _entity) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.T_TIE_PI_GU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_entity, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// The client-side check keeps the message to the server call. The false argument sends
			// it to chat rather than the action bar.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("" + ("\u70BC\u5316\u6210\u529F")), false);
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_jindao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jindao + 0.1;
					_vars.markSyncDirty();
				}
			}
		}
		// This starts a cycle: damage 0 with "lh" unset becomes damage 100 with "lh" set. Other
		// code then has to lower the damage to 1 or below before the block above completes it.
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) && (itemstack.getDamageValue() == 0)) {
			itemstack.setDamageValue(100);
			{
				String _tagName = "lh";
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, true));
			}
		}
	}
}
