/*
 * Drives a two-state cycle on the stack through the "lh" flag in its custom data. A stack whose
 * flag reads false and whose damage is 0 is armed: its damage is set to 100 and "lh" is set to
 * true. An armed stack that is held in the main hand with damage at 1 or less is completed. On
 * completion "lh" is cleared, a player loses this exact stack and receives one FULIAN_GU_4, a
 * flash and a message play, and zhuanshu 4 adds to liupai_liandao. Between arming and completion,
 * damage is lowered by other code such as WeiLianhuafulianGu4YouJiKongQiShiShiTiDeWeiZhiProcedure.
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

public class WeiLianhuafulianGu4WuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world,double x,double y,double z,Entity entity,ItemStack itemstack) {


		if (entity == null)
			return;
		// Damage 1 already qualifies, so a repair step that stops at 1 rather than 0 still
		// completes the stack.
		if (((itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true) && (((((entity instanceof LivingEntity livingEntity) ? livingEntity.getMainHandItem() : ItemStack.EMPTY).getItem()) == itemstack.getItem()) && (itemstack.getDamageValue() <= 1))) {
			// Clearing "lh" first means this branch cannot fire again on the stack until the
			// second block re-arms it.
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", false));
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack((VeldeniaModItems.WEI_LIANHUAFULIAN_GU_4.get()));
				// Only this ticking stack matches, so no other copy of the item is taken.
				// Non-players get no swap, but "lh" is still cleared.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack((VeldeniaModItems.FULIAN_GU_4.get())).copy();
				_setstack.setCount(1);
				// giveItemToPlayer inserts into the inventory and drops any remainder at the
				// player, so a full inventory does not lose the new item.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			//播放粒子
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0.0, 1.0, 0.0);
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			// Only zhuanshu exactly 4 gains the 0.4 liupai_liandao; other tiers still get the item
			// swap.
			if((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu==4) {
				double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 0.4;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();;
			}

		}
		// This block runs after the completion block. A non-player holder's stack that was just
		// completed at damage 0 now reads "lh" false, so it is re-armed at 100 in the same call.
		if (!((itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true) && (itemstack.getDamageValue()==0)) {
			itemstack.setDamageValue(100);
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", true));
		}
	
	}
}
