/*
 * Runs an arm-then-convert cycle on an item stack using the "lh" flag in its custom data. A stack
 * with "lh" false and damage 0 is set to damage 100 with "lh" true. An armed stack at damage 1 or
 * less, while this item type is in the main hand, is removed and replaced by one HEI_ZONG_GU. The
 * whole call is skipped while the entity has the CHENMO effect, so neither arming nor conversion
 * happens then. The matching usage procedure wears the damage down from 100.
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

public class WeiLianHuaHeiZongGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			// Conversion needs all three conditions: "lh" is true, the main hand holds this item
			// type (not necessarily this stack), and damage is 1 or less.
			if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true && (entity instanceof LivingEntity livingEntity ? livingEntity.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()
					&& itemstack.getDamageValue() <= 1) {
				{
					// Resetting "lh" first keeps the conversion from repeating on later calls.
					boolean _setval = false;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
				}
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_HEI_ZONG_GU.get());
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.HEI_ZONG_GU.get()).copy();
					_setstack.setCount(1);
					// If the inventory has no room, the new item is dropped at the player instead.
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// The success message goes out only from the server-side call.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70bc\u5316\u6210\u529f"), false);
				// Only zhuanshu 2 gains the 0.2 liupai_bianhuadao bonus.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_bianhuadao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_bianhuadao + 0.2;
						_vars.markSyncDirty();
					}
				}
			}
			// A missing "lh" key counts as false, so new stacks at damage 0 are armed here.
			// Because this check runs after conversion, a stack that converted at damage 0 is
			// re-armed in the same call.
			if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false && itemstack.getDamageValue() == 0) {
				itemstack.setDamageValue(100);
				{
					boolean _setval = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
				}
			}
		}
	}
}
