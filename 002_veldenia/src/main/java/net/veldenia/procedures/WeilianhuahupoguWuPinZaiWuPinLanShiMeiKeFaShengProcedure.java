/*
 * Drives a two-stage conversion of a stack through its damage and the lh flag. An unflagged stack
 * at damage 0 is set to damage 100 and flagged. A flagged stack whose damage has dropped to 1 or
 * less, while this item type is in the main hand, is unflagged and removed, and one HUPOGU item is
 * given in its place. Completion also shows a flash and a fixed chat message, and at zhuanshu 4 it
 * adds a liupai_hundao bonus.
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

public class WeilianhuahupoguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// An entity with the CHENMO effect returns here, so neither the start step nor the
		// completion step runs for it.
		if (entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false)
			return;
		// "lh" marks a refinement in progress; it completes once the durability has been restored
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) {
			// The main-hand test compares item types, so any stack of this item in hand satisfies
			// it. Damage 1, 0 or below all count as finished.
			if (((entity instanceof LivingEntity _livingEntity ? _livingEntity.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())
					&& (itemstack.getDamageValue() <= 1)) {
				String tagName = "lh";
				boolean tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(tagName, tagValue));
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEILIANHUAHUPOGU.get());
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.HUPOGU.get()).copy();
					_setstack.setCount(1);
					// giveItemToPlayer puts the reward in the inventory, or drops it at the player
					// when there is no room.
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, (z), 0.0, 1, 0.0);
				// The message is sent only from the server side, so it reaches the player once;
				// passing false puts it in chat rather than the action bar.
				if (entity instanceof Player _player0 && !_player0.level().isClientSide())
					_player0.displayClientMessage(Component.literal((("\u70bc\u5316\u6210\u529f"))), false);
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Adds 0.4 per completion only when zhuanshu is exactly 4, and
						// markSyncDirty flags the changed variables for syncing.
						_vars.liupai_hundao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_hundao + 0.4);
						_vars.markSyncDirty();
					}
				}
			}
		}
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh"))) {
			// Starting needs damage exactly 0, so a partly damaged, unflagged stack is left alone.
			// A fresh stack goes from 0 to 100 here.
			if (itemstack.getDamageValue() == 0) {
				itemstack.setDamageValue(100);
				{
					String tagName = "lh";
					boolean tagValue = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(tagName, tagValue));
				}
			}
		}
	}
}
