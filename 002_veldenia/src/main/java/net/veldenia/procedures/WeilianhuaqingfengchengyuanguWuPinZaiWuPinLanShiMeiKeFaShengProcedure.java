/*
 * Runs a two-state cycle on an item stack, kept in the boolean custom-data flag "lh". When the
 * flag is clear and damage is 0, the stack is armed: damage is set to 100 and the flag is set.
 * When the flag is set, the stack's item type is in the main hand and damage is 1 or less, the
 * flag is cleared and that exact stack is taken from the player. One QINGFENGCHENGYUANGU is given
 * in its place, and a zhuanshu of 5 adds 0.5 to liupai_mudao.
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

public class WeilianhuaqingfengchengyuanguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// getBoolean returns false for an absent key, so a stack with no custom data skips this
		// branch and reaches the arming block below.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true) {
			// Only item types are compared, so any stack of this item in the main hand satisfies
			// the check.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) {
				if (itemstack.getDamageValue() <= 1) {
					{
						boolean _setval = false;
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
					}
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUAQINGFENGCHENGYUANGU.get());
						// The predicate matches by identity (p == itemstack), so only this very
						// stack loses at most one count; the crafting grid is searched too.
						_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
					if (entity instanceof Player _player) {
						// If the inventory has no room, giveItemToPlayer drops the item at the
						// player instead.
						ItemStack _setstack = new ItemStack(VeldeniaModItems.QINGFENGCHENGYUANGU.get()).copy();
						_setstack.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(("\u70BC\u5316\u6210\u529F")), false);
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_mudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_mudao + 0.5;
							_vars.markSyncDirty();
						}
					}
				}
			}
		}
		// This runs after the first block in the same call, so a stack whose flag was just cleared
		// at damage 0 is re-armed here at once.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false) {
			if (itemstack.getDamageValue() == 0) {
				// 100 is the damage that must be worked down to 1 or less before the conversion
				// above can happen.
				itemstack.setDamageValue(100);
				{
					boolean _setval = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
				}
			}
		}
	}
}
