/*
 * Runs the same refinement state machine as the other inventory procedure, for a different
 * unrefined item. A fresh stack is armed with damage 100 and lh true. Once lh is set, the item is
 * held in the main hand and damage is 1 or below, the stack is swapped for its refined form. Only
 * the bonus differs: a player at exactly zhuanshu 3 gains 0.3 liupai_mudao on completion. Under
 * the CHENMO effect neither step runs.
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

public class WeiLianHuaTianPengGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof LivingEntity _livEnt69 && _livEnt69.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			// Refinement finished: swap the unrefined item for the refined one
			if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")
					&& ((((entity instanceof LivingEntity _mainHandEntity ? _mainHandEntity.getMainHandItem() : ItemStack.EMPTY).is(itemstack.getItem())) ? 1 : 0) == 1
							&& (itemstack.getDamageValue() <= 1)))) {
				// lh is cleared before the swap, so a non-player entity, whose stack is not
				// removed, cannot complete again on the next call.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", false));
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_TIAN_PENG_GU.get());
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					// The count is 1; giveItemToPlayer inserts it into the inventory and drops
					// what does not fit.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.TIAN_PENG_GU.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// The server-side check sends the chat message once; false sends it to chat rather
				// than the action bar.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("炼化成功"), false);
				// Only a zhuanshu of exactly 3 earns the liupai_mudao bonus.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_mudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_mudao + 0.3;
						_vars.markSyncDirty();
					}
				}
			}
			// Start refinement on a fresh stack
			if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && (itemstack.getDamageValue() == 0)) {
				// Arming has no main-hand check, so any fresh stack this runs on gets damage 100,
				// the count that paid uses subtract from.
				itemstack.setDamageValue(100);
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", true));
			}
		}
	}
}
