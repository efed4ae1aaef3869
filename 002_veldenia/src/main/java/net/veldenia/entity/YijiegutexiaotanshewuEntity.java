/*
 * Defines an arrow-type projectile with default hit behavior. It is drawn and picked up as a plain
 * arrow stack and is discarded as soon as it sticks in a block.
 */
package net.veldenia.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import javax.annotation.Nullable;

public class YijiegutexiaotanshewuEntity extends AbstractArrow implements ItemSupplier {
	// Drawn by ThrownItemRenderer as this stack; no item of its own exists.
	public static final ItemStack PROJECTILE_ITEM = new ItemStack(Items.ARROW);

	public YijiegutexiaotanshewuEntity(EntityType<? extends YijiegutexiaotanshewuEntity> type, Level world) {
		super(type, world);
	}

	public YijiegutexiaotanshewuEntity(EntityType<? extends YijiegutexiaotanshewuEntity> type, double x, double y, double z, Level world, @Nullable ItemStack firedFromWeapon) {
		// The shared static stack becomes the arrow's item. firedFromWeapon may be null.
		super(type, x, y, z, world, PROJECTILE_ITEM, firedFromWeapon);
	}

	/**
	 * Every call returns the same static stack, so changing it would affect all projectiles of
	 * this type.
	 */
	@Override
	public ItemStack getItem() {
		return PROJECTILE_ITEM;
	}

	@Override
	protected ItemStack getDefaultPickupItem() {
		return PROJECTILE_ITEM;
	}

	@Override
	public void tick() {
		super.tick();
		// Checked after super.tick, so a landing in this tick removes the arrow immediately, and
		// it never lies in the block waiting for pickup.
		if (this.inGround)
			this.discard();
	}
}
