/*
 * Runs the same refine cycle as the hundungu tick procedure, but for this item. A stack at damage
 * 0 without "lh" is tagged and set to damage 100. A tagged stack held in the main hand at damage 1
 * or less is removed and replaced by one HUNFEIGU. The damage is lowered by
 * WeilianhuahunfeiguYouJiKongQiShiShiTiDeWeiZhiProcedure. No status effect is checked, so this
 * runs for any non-null entity.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class WeilianhuahunfeiguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Refinement finished: swap the unrefined gu for the refined one
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh")
				&& (((entity instanceof LivingEntity _livEntHasInHand ? _livEntHasInHand.getItemInHand(InteractionHand.MAIN_HAND) : ItemStack.EMPTY))
						.getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1))) {
			{
				// Clearing lh keeps this stack out of the finish branch on later calls.
				String _tagName = "lh";
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, false));
			}
			// Only this ticking stack matches, so no other copy of the item is taken.
			// The main-hand test compares item type only.
			if (entity instanceof Player _player)
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && new ItemStack(VeldeniaModItems.WEILIANHUAHUNFEIGU.get()).getItem() == p.getItem(), 1,
						_player.inventoryMenu.getCraftSlots());
			// The replacement is added to the inventory, or dropped at the player when it does not
			// fit.
			if (entity instanceof Player _player) {
				ItemStack setstack = (new ItemStack(VeldeniaModItems.HUNFEIGU.get())).copy();
				setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			// Only zhuanshu exactly 2 earns the 0.2 liupai_hundao bonus.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_hundao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_hundao + 0.2;
					_vars.markSyncDirty();
				}
			}
		}
		// Start refinement: full damage marks the remaining progress
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh") && itemstack.getDamageValue() == 0) {
			// This needs lh false and damage exactly 0; a stack with lh false at any other damage
			// is left untouched.
			itemstack.setDamageValue(100);
			{
				String _tagName = "lh";
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, true));
			}
		}
	}
}
