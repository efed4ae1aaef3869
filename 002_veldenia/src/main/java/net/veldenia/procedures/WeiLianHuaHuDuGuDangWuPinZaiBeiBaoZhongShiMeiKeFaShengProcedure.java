/*
 * Handles the unrefined HU_DU_GU stack each inventory tick, using the same lh flag and damage
 * counter as the HONG_SHUI_GU version. A fresh stack is primed to damage 100. At damage 1 or
 * below, with this item type in the main hand, it is replaced by one HU_DU_GU, followed by a flash
 * and a chat message, and zhuanshu 3 adds 0.3 liupai_dudao. The whole cycle, priming included, is
 * skipped while the entity has CHENMO.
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

public class WeiLianHuaHuDuGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof LivingEntity _entGetArmor && _entGetArmor.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true) {
				// The main-hand test matches by item type only, while the removal below targets
				// the ticking stack itself.
				if ((entity instanceof LivingEntity _ent ? _ent.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1) {
					{
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", false));
					}
					if (entity instanceof Player _player) {
						ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_HU_DU_GU.get());
						// This removes one item from this exact stack, wherever it sits.
						_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack, 1, _player.inventoryMenu.getCraftSlots());
					}
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.HU_DU_GU.get()).copy();
						_setstack.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
					// Runs once per conversion, since lh was cleared above and the outer branch
					// requires lh true.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_dudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_dudao + 0.3;
							_vars.markSyncDirty();
						}
					}
				}
			}
			// Damage must be exactly 0 here, so a stack mid-refinement with lh false and damage
			// above 0 is left alone.
			if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false && itemstack.getDamageValue() == 0) {
				itemstack.setDamageValue(100);
				{
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", true));
				}
			}
		}
	}
}
