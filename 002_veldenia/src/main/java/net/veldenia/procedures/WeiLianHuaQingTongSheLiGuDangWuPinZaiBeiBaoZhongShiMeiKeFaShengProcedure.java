/*
 * Moves an item stack through a two-step cycle kept in its "lh" custom-data flag and its damage
 * value. A stack with lh false and damage 0 is armed by setting damage to 100 and lh to true, and
 * the held-item procedure in this package then lowers that damage. Once lh is true, the main hand
 * holds the same item type and damage is 0 or 1, the flag is cleared. This stack is then taken
 * from a player's inventory and one QING_TONG_SHE_LI_GU is given in its place.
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

public class WeiLianHuaQingTongSheLiGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Non-living entities compare against an empty stack, so only a living holder can trigger
		// the conversion. The hand item only has to share the item type; it does not have to be
		// this stack.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh"))
				&& ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()
						&& itemstack.getDamageValue() <= 1)) {
			{
				boolean _setval = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", (_setval)));
			}
			if (entity instanceof Player _player) {
				// This fresh stack only supplies the item type for the predicate. At most one item
				// is removed, and the crafting grid is searched as well.
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_QING_TONG_SHE_LI_GU.get());
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.QING_TONG_SHE_LI_GU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// Sent only from the server side so the line appears once, and false puts it in chat
			// rather than the action bar.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("炼化成功"), false);
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_rendao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_rendao + 1;
					_vars.markSyncDirty();
				}
			}
		}
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh"))
				&& itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(100);
			{
				boolean _setval = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", (_setval)));
			}
		}
	}
}
