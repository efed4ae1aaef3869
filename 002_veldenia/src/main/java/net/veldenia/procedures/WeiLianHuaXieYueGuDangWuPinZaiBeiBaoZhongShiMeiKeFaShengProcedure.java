/*
 * Runs the lh cycle for an item stack. A stack without lh that sits at damage 0 is armed by
 * setting its damage to 100 and lh to true. An armed stack held in the main hand whose damage has
 * fallen to 1 or less is removed and replaced by one XIE_YUE_GU. The damage value therefore acts
 * as a countdown that the damage-lowering procedures drive towards 0. At zhuanshu 3, a conversion
 * also adds to liupai_yuedao in the player variables.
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

public class WeiLianHuaXieYueGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;

		// getBoolean returns false for a missing key, so a stack with no custom data counts as
		// unarmed.
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()).getBoolean("lh")) {
			// Both conditions must hold on the same call. An armed stack that has counted down but
			// is not in the main hand simply waits.
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
					.getItem() == itemstack.getItem()) && ((itemstack).getDamageValue() <= 1)) {
				String _tagName = "lh";
				boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				if (entity instanceof Player _player) {
					// Only this ticking stack matches, so no other copy of the item is taken.
					ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_XIE_YUE_GU.get());
					_player.getInventory()
							.clearOrCountMatchingItems(p -> p == itemstack && ItemStack.isSameItem(_stktoremove, p), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.XIE_YUE_GU.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("炼化成功"), false);
				// Only zhuanshu 3 earns the bonus, and it adds 0.3 per conversion.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity
								.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_yuedao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yuedao
								+ 0.3;
						_vars.markSyncDirty();
					}
				}
			}
		}
		// The tag is read again here instead of being reused, so this check sees the false written
		// above in the same call.
		if (!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()).getBoolean("lh")) {
			// Arming sets damage to 100 to start the countdown, and lh true passes the stack to
			// the conversion branch on later calls.
			if ((itemstack).getDamageValue() == 0) {
				(itemstack).setDamageValue(100);
				String _tagName = "lh";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
	}
}
