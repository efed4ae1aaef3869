/*
 * Runs as an inventory tick on a stack and drives a countdown kept in its damage value and a
 * boolean "lh" in its custom data, doing nothing while the entity has the CHENMO effect. A stack
 * with lh false and damage 0 is armed with damage 100 and lh true. Once armed and worn down to
 * damage 1 or less while an item of its type is in the main hand, it is removed and replaced by
 * one TIAOJIANGGU item.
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

public class WeilianhuatiaojiangguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;{}
		if ((entity instanceof LivingEntity _livEnt75 && _livEnt75.hasEffect(VeldeniaModMobEffects.CHENMO))) {
		} else {
			// A stack without custom data reads lh as false, because getBoolean yields false for a
			// missing key.
			if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) == true) {
				// Only item types are compared, so the held stack may be a different copy from the
				// one being ticked.
				if ((((entity instanceof LivingEntity _livEnt81 ? _livEnt81.getMainHandItem() : ItemStack.EMPTY).getItem()) == (itemstack.getItem()))) {
					if ((itemstack.getDamageValue() <= 1)) {
						CustomData.update(DataComponents.CUSTOM_DATA, (itemstack), tag -> tag.putBoolean("lh", false));
						if (entity instanceof Player _player) {
							// At most 1 item is removed, and the search covers the inventory plus
							// the crafting grid passed as the last argument.
							ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEILIANHUATIAOJIANGGU.get());
							// Only this ticking stack matches, so no other copy of the item is taken.
							_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.TIAOJIANGGU.get()).copy();
							_setstack.setCount(1);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						world.addParticle(ParticleTypes.FLASH, x, y, z, 0.0, 1.0, 0.0);
						// The fixed message is sent only when the call runs on the server side.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(("\u70BC\u5316\u6210\u529F")), false);
						// Only a zhuanshu of exactly 4 earns the 0.4 added to liupai_bianhuadao.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4.0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_bianhuadao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bianhuadao + 0.4;
								_vars.markSyncDirty();
							}
						}
					}
				}
			}
			// lh is read again from the stack, so a false written above in this same call is seen
			// here.
			if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) == false) {
				if (((itemstack.getDamageValue()) == 0)) {
					itemstack.setDamageValue(100);
					CustomData.update(DataComponents.CUSTOM_DATA, (itemstack), tag -> tag.putBoolean("lh", true));
				}
			}
		}
	}
}
