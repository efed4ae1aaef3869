/*
 * Starts and finishes a refinement, using the custom-data boolean lh as the in-progress flag and
 * the damage value as the remaining work. When lh is set, the main-hand item matches, and damage
 * is 1 or less, it clears lh and swaps this stack for one DIEJIEGU. It also shows a flash and a
 * message, and adds to liupai_yudao at zhuanshu 3. Separately, an unflagged stack at damage 0 is
 * armed with damage 100 and lh true.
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

public class WeilianhuadiejieguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh") == true && (((entity instanceof LivingEntity _livEnt0 ? _livEnt0.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) ? true : false) == true && itemstack.getDamageValue() <= 1) {
			{
				String tagName = "lh";
				boolean tagValue = false;
				// lh is cleared first, so later calls on this stack no longer pass the finish
				// check.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(tagName, tagValue));
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUADIEJIEGU.get());
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.DIEJIEGU.get())).copy();
				_setstack.setCount(1);
				// giveItemToPlayer puts the stack into the inventory and drops whatever does not
				// fit near the player.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("炼化成功"), false);
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_yudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yudao + 0.3;
					_vars.markSyncDirty();
				}
			}
		}
		// lh is read again after the finish block, so a flag cleared there is seen as false.
		boolean _temp1 = (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh");
		// Fresh item: start refining progress at full damage
		if (_temp1 == false && itemstack.getDamageValue() == 0) {
			{
				ItemStack _ist = itemstack;
				// Work starts at 100. At a step of 1 per call it takes 99 calls to reach the
				// finish threshold of 1.
				_ist.setDamageValue(100);
			}
			{
				String tagName = "lh";
				boolean tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(tagName, tagValue));
			}
		}
	}
}
