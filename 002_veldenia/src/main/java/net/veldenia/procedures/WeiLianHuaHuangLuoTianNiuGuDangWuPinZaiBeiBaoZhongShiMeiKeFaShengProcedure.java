/*
 * Completes a refinement cycle for a held stack, with the cycle state kept in the stack's
 * custom-data boolean "lh". A fresh stack has damage 0 and no "lh", which reads as false, so it is
 * armed: its damage goes to 100 and "lh" becomes true. Other code, such as
 * WeiLianHuaHuangLuoTianNiuGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure.execute, then lowers the
 * damage. Once the damage reaches 1 or 0 while an item of this type is in the main hand, the stack
 * is removed and one finished item is given. A message is shown, and the holder may gain a stat.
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

public class WeiLianHuaHuangLuoTianNiuGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Completion needs all three conditions: "lh" true, damage at 1 or below, and a main-hand
		// item of the same type. Only the type is compared, not the stack itself. A non-living
		// entity reads as holding an empty stack, so it never completes.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true) && ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())
				&& (itemstack.getDamageValue() <= 1)) {
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", false));
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_HUANG_LUO_TIAN_NIU_GU.get());
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				// One finished item is the reward. giveItemToPlayer puts it in the inventory, or
				// drops it at the player when it does not fit.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.HUANG_LUO_TIAN_NIU_GU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			// Only zhuanshu 1 earns the 0.1 added to liupai_lidao.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_lidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_lidao + 0.1;
					_vars.markSyncDirty();
				}
			}
		}
		// Arming comes after the completion block, so a newly armed stack, now at damage 100,
		// cannot also complete on the same call. Arming needs damage of exactly 0, while
		// completion also accepts 1.
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false) && (itemstack.getDamageValue() == 0))) {
			itemstack.setDamageValue(100);
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", true));
		}
	}
}
