/*
 * Cycles a stack through an armed and a consumed state, driven by the "lh" boolean in its custom
 * data, but never while the entity has the CHENMO effect. An unflagged stack at damage 0 is armed
 * by setting damage to 100 and "lh" to true. When an armed stack is in the main hand and its
 * damage has fallen to 1 or less, the flag is cleared. One item is removed from this exact stack
 * and one SHUI_LONG_GU is given, with a flash and a server-side message. At zhuanshu 3,
 * liupai_shuidao also rises by 0.3.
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

public class WeiLianHuaShuiLongGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof LivingEntity _livEnt6 && _livEnt6.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			// A missing "lh" key reads as false. The main-hand check compares item types, not the
			// stack itself.
			if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh") && ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()
					&& itemstack.getDamageValue() <= 1)) {
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", false));
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_SHUI_LONG_GU.get()));
					// Identity (p == itemstack) limits removal to this stack, taking at most one
					// item from the inventory or crafting grid.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					ItemStack _stktoadd = new ItemStack((VeldeniaModItems.SHUI_LONG_GU.get())).copy();
					_stktoadd.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _stktoadd);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
					{
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_shuidao + 0.3d;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_shuidao = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
			}
			// This check runs after the swap check and needs damage of exactly 0 to arm the stack.
			if ((!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh")) && itemstack.getDamageValue() == 0) {
				itemstack.setDamageValue(100);
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", true));
			}
		}
	}
}
