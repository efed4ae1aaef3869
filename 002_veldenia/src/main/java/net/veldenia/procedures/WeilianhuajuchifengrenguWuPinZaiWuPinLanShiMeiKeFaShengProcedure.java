/*
 * Runs for one item stack on each inventory pass and manages its refinement through the "lh" flag
 * and the damage value. An undamaged, unflagged stack is flagged and set to damage 100 for the
 * companion procedure to work down. When the flagged stack's item is in the main hand at damage 1
 * or less, the stack is removed and replaced by one JUCHIFENGRENGU, with a flash and a chat
 * message. The whole cycle pauses while the entity has the CHENMO effect.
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

public class WeilianhuajuchifengrenguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// While CHENMO is active neither branch runs, so a finished stack waits and an undamaged
		// one is not started.
		if (!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			// refinement finished: swap the unrefined item for the refined one
			if (((itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) == true
					&& ((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem()) == itemstack.getItem()) == true && (itemstack.getDamageValue() <= 1 == true))) {
				{
					String _tagName = "lh";
					boolean _tagValue = false;
					// Clearing the flag stops this branch from repeating for the stack.
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
				if (entity instanceof Player _player) {
					// _setstack only supplies the item type for the match.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUAJUCHIFENGRENGU.get());
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player player) {
					ItemStack stackToGive = new ItemStack(VeldeniaModItems.JUCHIFENGRENGU.get()).copy();
					stackToGive.setCount(1);
					// giveItemToPlayer drops the item at the player when there is no room.
					ItemHandlerHelper.giveItemToPlayer(player, stackToGive);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				if (entity instanceof Player _player) {
					if (!_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				}
				// Only a zhuanshu of exactly 4 earns the 0.4 liupai_fengdao bonus for each
				// finished item.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_fengdao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_fengdao + 0.4;
						_vars.markSyncDirty();
					}
				}
			}
			// start refinement: fill the damage bar and mark the item
			if (((itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) == false && (itemstack.getDamageValue() == 0 == true)) {
				// The finish branch needs this damage of 100 lowered to 1 or less.
				itemstack.setDamageValue(100);
				{
					String _tagName = "lh";
					boolean _tagValue = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
			}
		}
	}
}
