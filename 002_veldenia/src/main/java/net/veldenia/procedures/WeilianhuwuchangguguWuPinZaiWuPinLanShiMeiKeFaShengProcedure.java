/*
 * Turns a charged copy of this item into one WUCHANGGUGU once its damage is worn down, and re-arms
 * a stack that is not charged and has damage 0. The "lh" boolean in the stack's custom data marks
 * the charged state. Arming sets damage to 100 and lh to true. The use procedure below lowers
 * damage while the item is held, and this method converts the item once damage is 1 or less and it
 * is in the main hand.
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
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class WeilianhuwuchangguguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh"))) {
			// The main-hand check compares item types, not stack identity, and a non-living entity
			// yields EMPTY, so such an entity does not match this item.
			if (((entity instanceof LivingEntity _mainT0 ? _mainT0.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()
					&& ((itemstack.getDamageValue()) <= 1))) {
				String tag = "lh";
				boolean value = false;
				// Clearing lh first keeps a later tick from converting the same charge again.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag2 -> tag2.putBoolean(tag, value));
				if (entity instanceof Player _player) {
					// This stack exists only to supply the item type for the removal predicate.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUWUCHANGGUGU.get());
					Item _toRemove = _setstack.getItem();
					// Only this ticking stack matches, so no other copy of the item is taken.
					// The result is handed over after this.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _toRemove == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.WUCHANGGUGU.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				// Only a zhuanshu of exactly 4 earns the bonus, so Liupai_gudao 2.0 becomes 2.4,
				// and markSyncDirty flags the change.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 4)) {
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.Liupai_gudao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).Liupai_gudao + 0.4;
					_vars.markSyncDirty();
				}
			}
		}
		// The tag is read again here, so this check sees any clearing done above.
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh"))) {
			if ((itemstack.getDamageValue()) == 0) {
				// For example, an unmarked stack at damage 0 becomes damage 100 with lh true,
				// while a stack with lh false and damage 5 is left as it is.
				itemstack.setDamageValue(100);
				String tag = "lh";
				boolean value = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag2 -> tag2.putBoolean(tag, value));
			}
		}
	}
}
