/*
 * Starts and finishes the lh-flag refinement for a stack that turns into BING_JI_GU. Under CHENMO
 * neither step runs. When lh is true, the stack's item is in the main hand and damage is 1 or
 * less, lh is cleared, this exact stack loses one item, one BING_JI_GU is given, a flash and a
 * chat message follow, and zhuanshu 3 adds 0.3 to liupai_bingxuedao. A stack with lh false and
 * damage 0 is armed at damage 100 with lh true.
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

public class WeiLianHuaBingJiGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The start step also sits inside this else branch, so CHENMO stops a stack from being
		// armed, not only from finishing.
		if (entity instanceof LivingEntity _livEnt24 && _livEnt24.hasEffect(VeldeniaModMobEffects.CHENMO)) {
		} else {
			if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) == true)) {
				// Refinement done: swap the unrefined item for the refined one
				if (((entity instanceof LivingEntity _livGetItem27 ? _livGetItem27.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())
						&& ((itemstack.getDamageValue()) <= 1)) {
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", false));
					if (entity instanceof Player _player) {
						// At most one item is removed, and only from this very stack (p ==
						// itemstack) when its item is WEI_LIAN_HUA_BING_JI_GU; the crafting grid
						// slots are searched too.
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_BING_JI_GU.get());
						(_player).getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
					if (entity instanceof Player _player) {
						// giveItemToPlayer puts the refined item into the inventory when there is
						// room and drops it at the player otherwise.
						ItemStack _setstack = new ItemStack(VeldeniaModItems.BING_JI_GU.get());
						_setstack.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
					// The message is sent only from the server side.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
					// Only zhuanshu exactly 3 earns the 0.3 bonus, written into the attachment and
					// then flagged for sync.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 3) {
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_bingxuedao = ((entity
								.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_bingxuedao) + (0.3));
                        entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
			}
			// Start refinement: full damage marks remaining progress
			if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) == false) && ((itemstack.getDamageValue()) == 0)) {
				// Reached after the finish branch, so a stack finished at damage 0 is armed again
				// at 100 with lh true in the same call.
				itemstack.setDamageValue(100);
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", true));
			}
		}
	}
}
