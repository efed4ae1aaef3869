/*
 * Arms a stack and later turns it into one KUANGFENGGU after its damage has been worn down. A
 * stack is armed when it has damage 100 and the custom-data flag "lh" set to true.
 * WeilianhuakuangfengguYouJiKongQiShiShiTiDeWeiZhiProcedure then lowers that damage while the item
 * is held. When the damage is 1 or less, this code clears the flag, removes this exact stack and
 * gives one KUANGFENGGU. At zhuanshu 3 it also adds 0.3 to liupai_fengdao. Both steps are skipped
 * while the entity has the CHENMO effect.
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

public class WeilianhuakuangfengguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false))) {
			// getBoolean yields false when the tag has no "lh" key, so a stack that was never
			// armed skips this branch.
			if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()).getBoolean("lh") == true) {
				// Converts at damage 0 or 1. The main-hand test compares item types only, so any
				// stack of this item in the main hand passes it, even if this stack is elsewhere
				// in the inventory.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1) {
					{
						String _tagName = "lh";
						boolean _tagValue = false;
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
							tag.putBoolean(_tagName, _tagValue);
						});
					}
					if (entity instanceof Player _player) {
						ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEILIANHUAKUANGFENGGU.get());
						// Only this ticking stack matches, so no other copy of the item is taken.
						_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
					if (entity instanceof Player _player) {
						// giveItemToPlayer drops the new item at the player if it cannot be
						// inserted into the inventory.
						ItemStack _ist = new ItemStack(VeldeniaModItems.KUANGFENGGU.get()).copy();
						_ist.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _ist);
					}
					world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼化成功"), false);
					// Only zhuanshu 3 earns the bonus; other tiers convert without changing
					// liupai_fengdao.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_fengdao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_fengdao + 0.3;
							_vars.markSyncDirty();
						}
					}
				}
			}
			// Runs after the conversion block and reads the tag again. A stack converted at damage
			// 0 has just had "lh" cleared, so it is re-armed here as well. Worked example: a new
			// stack with no "lh" key and damage 0 becomes damage 100 with "lh" true.
			if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()).getBoolean("lh") == false && itemstack.getDamageValue() == 0) {
				itemstack.setDamageValue(100);
				{
					String _tagName = "lh";
					boolean _tagValue = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
						tag.putBoolean(_tagName, _tagValue);
					});
				}
			}
		}
	}
}
