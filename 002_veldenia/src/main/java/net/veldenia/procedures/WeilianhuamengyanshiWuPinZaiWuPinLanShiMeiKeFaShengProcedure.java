/*
 * Runs on each inventory tick of a stack being refined and steps a cycle kept in the custom data
 * flag "lh" and the damage value, doing nothing while the entity has the CHENMO effect. With the
 * flag true, an item of this type in the main hand and damage at most 1, it consumes the stack,
 * gives one finished item, shows a flash and a message and, at zhuanshu 5, adds 0.5 to
 * liupai_bianhuadao. Afterwards, with the flag false and damage 0, it re-arms the stack at damage
 * 100.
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

public class WeilianhuamengyanshiWuPinZaiWuPinLanShiMeiKeFaShengProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {

		if (entity == null)
			return;

		if (!(entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false)) {
			// Both the completion and arming branches sit inside the CHENMO check, so the effect
			// pauses the whole cycle.
			if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh") == true)
					&& ((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())
							&& (itemstack.getDamageValue() <= 1)))) {
				{
					String _tagName = "lh";
					boolean _tagValue = false;
					// Clearing the flag before the arming check means that check sees the new
					// value in the same call.
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
				}
				if (entity instanceof Player _player) {
					ItemStack itemstackToRemove = new ItemStack((VeldeniaModItems.WEILIANHUAMENGYANSHI.get()));
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && itemstackToRemove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = (new ItemStack((VeldeniaModItems.MENGYANSHI.get())).copy());
					_setstack.setCount(1);
					// If the inventory is full, giveItemToPlayer drops the result at the player
					// instead.
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// The server-side guard keeps the message from appearing twice.
				if ((entity instanceof Player _player && !_player.level().isClientSide()))
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5)) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_bianhuadao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bianhuadao
							+ (0.5);
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			}
			if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh") == false) && (itemstack.getDamageValue() == 0)) {
				// Damage 1 with the flag false does not arm; only exactly 0 does.
				itemstack.setDamageValue(100);
				{
					String _tagName = "lh";
					boolean _tagValue = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
				}

			}
		}
	}
}
