/*
 * Runs the same refining cycle as the JIUXINGGU version for a carried stack of
 * WEILIANHUAJIUYANJIUCHONG, using the custom-data flag "lh" and the damage value. A stack at
 * damage 0 with the flag unset is armed at damage 100, and the right-click procedure below lowers
 * it. When an armed stack reaches damage 1 or less with the same item in the main hand, one copy
 * is removed and one JIUYANJIUCHONG is given. A flash and a chat message follow, and the flag is
 * cleared. This version has no CHENMO check.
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

public class WeilianhuajiuyanjiuchongWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The hand check compares item types only, so any stack of this item in the main hand lets
		// the carried stack convert.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true && ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && (itemstack.getDamageValue() <= 1))) {
			{

				final String _tagName = "lh";

				final boolean _tagValue = false;

				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEILIANHUAJIUYANJIUCHONG.get());
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.JIUYANJIUCHONG.get()).copy();
				_setstack.setCount(1);
				// If the inventory is full, the given item is dropped at the player.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			// Here the bonus needs zhuanshu to be exactly 4, and it adds 0.4 to liupai_shidao.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_shidao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_shidao + 0.4;
					_vars.markSyncDirty();
				}
			}
		}
		// A stack whose flag is not true and whose damage is exactly 0 is re-armed at 100 with the
		// flag set, which starts a fresh stack's cycle.
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true) && (itemstack.getDamageValue() == 0)) {
			itemstack.setDamageValue(100);
			{

				final String _tagName = "lh";

				final boolean _tagValue = true;

				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
			}
		}
	}
}
