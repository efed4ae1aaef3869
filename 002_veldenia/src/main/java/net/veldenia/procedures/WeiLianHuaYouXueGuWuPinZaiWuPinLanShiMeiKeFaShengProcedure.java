/*
 * Checks a stack's lh flag and damage each time it is called, doing nothing while the holder has
 * the CHENMO effect. It arms a fresh stack (lh false, damage 0) with damage 100 and lh true. It
 * completes an armed stack whose damage is 1 or less while an item of its type is in the main
 * hand. Completion clears lh, removes one item from this stack, gives a YOU_XUE_GU item, and shows
 * a flash and a message. It adds liupai_zhidao for zhuanshu 1.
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

public class WeiLianHuaYouXueGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// While CHENMO is active neither completion nor arming happens, so the stack keeps its
		// current state.
		if ((entity instanceof LivingEntity _livingEntity ? _livingEntity.hasEffect(VeldeniaModMobEffects.CHENMO) : false) == false) {
			if (((itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh") == true) {
				// A missing lh reads as false; the main-hand test compares item types only, and
				// damage must be 1 or less.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == (itemstack).getItem() == true && (itemstack).getDamageValue() <= 1) {
					{
						String _tagName = "lh";
						boolean _tagValue = (false);
						// Clearing lh first stops this block from running again for this stack
						// until it is armed again.
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
					}
					if (entity instanceof Player _player) {
						// Only this ticking stack matches, so no other copy of the item is taken.
						ItemStack _stktoremove = (itemstack);
						_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
					if (entity instanceof Player _player) {
						ItemStack _setstack = (new ItemStack(VeldeniaModItems.YOU_XUE_GU.get())).copy();
						_setstack.setCount(1);
						// giveItemToPlayer places the item in the inventory or drops it at the
						// player if there is no room.
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(("\u70BC\u5316\u6210\u529F")), false);
					// Only zhuanshu 1 gains liupai_zhidao, at 0.1 per completion.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_zhidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhidao + 0.1;
							_vars.markSyncDirty();
						}
					}
				}
			}
			// This runs after the completion check in the same call. A fresh stack, or one just
			// completed with damage exactly 0, is armed with damage 100 and lh true.
			if (((itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh") == false
					&& (itemstack).getDamageValue() == 0) {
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
