/*
 * Finishes a held stack into a CANYUEXUEYI item and re-arms fresh stacks, with the "lh" boolean in
 * the stack's custom data as the state flag and the damage value as progress. While the entity
 * lacks CHENMO, a stack with lh set, its Item in the main hand and damage at most 1 is removed
 * from the player's inventory and replaced. A stack without lh at damage 0 instead gets damage 100
 * and lh. WeilianhuacanyuexueyiguYouJiKongQiShiShiTiDeWeiZhiProcedure is one procedure that lowers
 * that damage.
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

public class WeilianhuacanyuexueyiguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world,double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false)) == false) {
			// The main-hand test compares Items, not stacks. getBoolean reads a missing key as
			// false, so a stack that never got lh cannot finish here.
			if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()).getBoolean("lh") == true && (entity instanceof LivingEntity ? ((LivingEntity) entity).getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1) {
				String tagName = "lh";
				boolean tagValue = (false);
				// Because lh is cleared first, a stack finishing at damage 0 also enters the block
				// below in the same call.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", tagValue));
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEILIANHUACANYUEXUEYIGU.get());
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					// giveItemToPlayer places the item in the inventory, or drops it at the player
					// when there is no room.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.CANYUEXUEYI.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				// Only zhuanshu exactly 4 gains liupai_xuedao, at 0.4 per finished stack.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_xuedao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_xuedao + 0.4;
						_vars.markSyncDirty();
					}
				}
			}
			// A new stack reads lh false at damage 0, so its first call sets damage 100 and lh
			// true. The finish check above then waits for damage to reach 1 or below.
			if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()).getBoolean("lh") == false && itemstack.getDamageValue() == 0) {
				itemstack.setDamageValue(100);
				String tagName = "lh";
				boolean tagValue = (true);
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", tagValue));
			}
		}
	}
}
