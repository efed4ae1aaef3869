/*
 * Turns an unrefined item into the refined one in two phases keyed on the "lh" custom-data flag
 * and the stack's damage. An unflagged stack at damage 0 is set to 100 and flagged, and
 * WeiLianHuaHenShiGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure wears that damage down while the item
 * is held. A flagged stack at damage 1 or less, with the same item type in the main hand, is
 * swapped for one refined item.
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

public class WeiLianHuaHenShiGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// "lh" marks a refinement in progress; finishing it swaps the unrefined item for the refined one
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true) {
			// Only the main-hand item type is compared, not this exact stack, so any stack of this
			// item in hand satisfies it; at damage 2 the stack keeps waiting.
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) && (itemstack.getDamageValue() <= 1)) {
				{
					// The flag is cleared before the second check, so that check also runs in this
					// same call; at damage 0 it sets the stack back to 100 and flags it again.
					String _tagName = "lh";
					boolean _tagValue = false;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
						tag.putBoolean(_tagName, _tagValue);
					});
				}
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_HEN_SHI_GU.get()));
					// Removes one unrefined item from this exact stack in the inventory or crafting
					// grid.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack, 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					// giveItemToPlayer adds the one refined item to the inventory, or drops it at
					// the player if it does not fit.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.HEN_SHI_GU.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				// Only zhuanshu exactly 2 adds 0.2 to liupai_tudao; markSyncDirty marks the
				// changed variables for syncing.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_tudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_tudao + 0.2;
						_vars.markSyncDirty();
					}
				}
			}
		}
		// an unstarted item gets full damage, which refining then wears down
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false) {
			if (itemstack.getDamageValue() == 0) {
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
