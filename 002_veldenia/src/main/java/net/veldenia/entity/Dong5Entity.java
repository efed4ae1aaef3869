/*
 * An arrow-type projectile shown as the vanilla arrow stack that reports each hit to a procedure
 * after the vanilla handling. Entity hits pass the arrow's position, the target and the shooter.
 * Block hits pass the hit block's coordinates and the shooter. Once stuck in a block, the arrow is
 * discarded at the end of that tick.
 */
package net.veldenia.entity;

import net.veldenia.procedures.Dong5DanSheWuJiZhongFangKuaiShiProcedure;
import net.veldenia.procedures.Dong5DanSheWuJiZhongShiTiShiProcedure;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

import javax.annotation.Nullable;

public class Dong5Entity extends AbstractArrow implements ItemSupplier {
	// Drawn by ThrownItemRenderer as this stack; no item of its own exists.
	public static final ItemStack PROJECTILE_ITEM = new ItemStack(Items.ARROW);

	public Dong5Entity(EntityType<? extends Dong5Entity> type, Level world) {
		super(type, world);
	}

	/**
	 * Creates the projectile at x, y, z with the shared arrow stack as pickup item.
	 * firedFromWeapon may be null.
	 */
	public Dong5Entity(EntityType<? extends Dong5Entity> type, double x, double y, double z, Level world, @Nullable ItemStack firedFromWeapon) {
		super(type, x, y, z, world, PROJECTILE_ITEM, firedFromWeapon);
	}

	@Override
	public ItemStack getItem() {
		return PROJECTILE_ITEM;
	}

	@Override
	protected ItemStack getDefaultPickupItem() {
		return PROJECTILE_ITEM;
	}

	@Override
	public void onHitEntity(EntityHitResult entityHitResult) {
		super.onHitEntity(entityHitResult);
		// The shooter from getOwner() may be null if it is not known, and is passed along
		// unchanged.
		Dong5DanSheWuJiZhongShiTiShiProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), entityHitResult.getEntity(), this.getOwner());
	}

	@Override
	public void onHitBlock(BlockHitResult blockHitResult) {
		super.onHitBlock(blockHitResult);
		// Uses the struck block's integer position rather than the projectile's coordinates.
		Dong5DanSheWuJiZhongFangKuaiShiProcedure.execute(this.level(), blockHitResult.getBlockPos().getX(), blockHitResult.getBlockPos().getY(), blockHitResult.getBlockPos().getZ(), this.getOwner());
	}

	@Override
	public void tick() {
		super.tick();
		// Runs after super.tick(), where landing sets inGround, so a landed arrow never survives
		// into the next tick.
		if (this.inGround)
			this.discard();
	}
}
