/*
 * Defines leather-material armor in which only the chestplate variant exists, and runs its
 * procedure each tick only while the ticking stack is itself in one of a player's armor slots.
 */
package net.veldenia.item;

import net.veldenia.procedures.JinlvyiXiongJiaShiJianMeiYouXiKeProcedure;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class JinlvyiItem extends ArmorItem {
	public JinlvyiItem(ArmorItem.Type type, Item.Properties properties) {
		// Material is fixed to leather, so armor values come from leather for every subclass.
		super(ArmorMaterials.LEATHER, type, properties);
	}

	public static class Chestplate extends JinlvyiItem {
		public Chestplate() {
			super(ArmorItem.Type.CHESTPLATE, new Item.Properties().stacksTo(1));
		}

		@Override
		public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
			super.inventoryTick(itemstack, world, entity, slot, selected);
			// The chestplate's tick runs only while it is worn.
			if (entity instanceof Player player) {
				// The check uses == rather than equality, so only this exact stack instance in an
				// armor slot passes; an identical chestplate carried in the main inventory fails,
				// and non-player holders never get here.
				for (ItemStack worn : player.getArmorSlots()) {
					if (worn == itemstack) {
						JinlvyiXiongJiaShiJianMeiYouXiKeProcedure.execute(world, entity, itemstack);
						break;
					}
				}
			}
		}
	}
}
