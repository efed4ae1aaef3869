/*
 * Runs the same flag-and-damage cycle as the first procedure for a different item. An unflagged
 * stack at damage 0 is set to damage 100 and flagged "lh" true. An armed stack with damage 1 or
 * less, whose item type is in the main hand, is cleared, removed from a player's inventory and
 * replaced by one JIAN_YING_GU. The liupai_jiandao bonus here is 0.3 and goes only to a zhuanshu
 * of exactly 3.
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

public class WeiLianHuaJianYingGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true) {
			// Compares item types only, so any stack of this item in the main hand lets this stack
			// convert.
			if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) && itemstack.getDamageValue() <= 1)) {
				{
					String _tagName = "lh";
					boolean _tagValue = (false);
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
				if (entity instanceof Player _player) {
					// Only this ticking stack matches, so no other copy of the item is taken.
					ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_JIAN_YING_GU.get());
					// The predicate requires both identity with this stack and the
					// WEI_LIAN_HUA_JIAN_YING_GU item type, so nothing is removed if this stack is
					// some other item.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					// A fresh one-item stack, handed to giveItemToPlayer for placement.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.JIAN_YING_GU.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// Guarded to the logical server.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("炼化成功"), false);
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_jiandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jiandao + 0.3;
						_vars.markSyncDirty();
					}
				}
			}
		}
		// Re-reads the flag after the block above, so a stack just cleared there at damage 0 is
		// re-armed in the same call.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false) {
			if (itemstack.getDamageValue() == 0) {
				itemstack.setDamageValue(100);
				{
					String _tagName = "lh";
					boolean _tagValue = (true);
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
			}
		}
	}
}
