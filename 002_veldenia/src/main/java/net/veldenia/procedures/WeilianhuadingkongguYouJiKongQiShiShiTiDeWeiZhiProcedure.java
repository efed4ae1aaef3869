/*
 * Handles the start and the end of a refining cycle, keyed on a boolean "lh" in the stack's custom
 * data. When lh is true, the same item is in the main hand and damage is 1 or less, it clears lh
 * and removes this exact stack from a player's inventory. It then gives one DINGKONGGU, sends a
 * fixed chat message and, at zhuanshu 5, adds to liupai_yudao. When lh is false and damage is 0,
 * it sets damage to 100 and lh to true so that the progress procedure can count the damage down.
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

public class WeilianhuadingkongguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// refinement finished: swap the unrefined item for the refined one
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh") == true)
				&& ((entity instanceof LivingEntity _livEnt0 ? _livEnt0.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1)) {
			{
				ItemStack _setstack = itemstack;
				String tagName="lh";
				boolean tagValue=false;
				CustomData.update(DataComponents.CUSTOM_DATA, _setstack, nbt -> nbt.putBoolean(tagName, tagValue));
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUADINGKONGGU.get());
				// Removes one unrefined item from this used stack, the crafting grid included.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.DINGKONGGU.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer puts the item into the inventory and drops it in the world if
				// it does not fit.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			// Finishing adds 0.5 to liupai_yudao only when zhuanshu is exactly 5.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_yudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yudao + 0.5;
					_vars.markSyncDirty();
				}
			}
		}
		// start refining: reset progress via the damage value and mark the item
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh") == false) && itemstack.getDamageValue() == 0) {
			// This block runs after the finishing block in the same call. A just-finished stack
			// with damage 0 now has lh false and also passes this check, though for a player that
			// stack has already been shrunk by one above.
			itemstack.setDamageValue(100);
			ItemStack _setstack = itemstack;
			String tagName="lh";
			boolean tagValue=true;
			CustomData.update(DataComponents.CUSTOM_DATA, _setstack, nbt -> nbt.putBoolean(tagName, tagValue));
		}
	}
}
