/*
 * Runs a two-stage refining cycle on the stack, driven by the "lh" flag in its custom data and by
 * its damage value. A stack with lh unset and damage 0 is set to damage 100 and flagged. Once it
 * is flagged, the same item is in the main hand and damage is 1 or less, the flag is cleared and
 * this stack is removed. One YAN_ZHOU_GU is given, a flash and a message follow, and at zhuanshu 3
 * liupai_yandao rises by 0.3. Entities with the CHENMO effect are skipped.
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

public class WeiLianHuaYanZhouGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (entity instanceof LivingEntity _entGetArmor && _entGetArmor.hasEffect(VeldeniaModMobEffects.CHENMO)) {
    			      		return;
    			          }
		// The finish check runs before the start check. If damage is exactly 0 here, the cleared
		// flag and zero damage also meet the start check later in the same call, so this stack is
		// set back to 100 and flagged again.
		if ((((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh")) == true) && ((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) == true) && itemstack.getDamageValue() <= 1)) {
   // 设置物品NBT数据
  CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", false));
			// A non-player entity gets no removal or reward, yet its flag is still cleared.
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_YAN_ZHOU_GU.get()));
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}

			if (entity instanceof Player _player) {
				// giveItemToPlayer adds the item to the inventory, or drops it near the player
				// when there is no room.
				ItemStack _setstack = new ItemStack((VeldeniaModItems.YAN_ZHOU_GU.get())).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}

			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);

			// The message is sent only when the player's level is not client side.
			if (entity instanceof Player _player && !_player.level().isClientSide()) {
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			}

			// The bonus applies only when zhuanshu is exactly 3.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) == 3) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_yandao = (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yandao) + 0.3);
					_vars.markSyncDirty();
				}
			}
		}
		// A missing lh reads as false, so a new stack at damage 0 starts the cycle here.
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh")) == false && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(100);
   // 设置物品NBT数据
  CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", true));
		}
	}
}
