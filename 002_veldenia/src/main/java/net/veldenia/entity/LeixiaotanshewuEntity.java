/*
 * An arrow projectile drawn and dropped as a plain arrow. On every entity hit, after the vanilla
 * handling, it calls LeixiaotanshewuDangDanSheWuJiZhongShiTiShiProcedure with no arguments. It
 * then calls LeixiaotanshewuDanSheWuJiZhongWanJiaShiProcedure only when the target is a Player. It
 * removes itself once it lands in a block.
 */
package net.veldenia.entity;

import net.veldenia.procedures.LeixiaotanshewuDangDanSheWuJiZhongShiTiShiProcedure;
import net.veldenia.procedures.LeixiaotanshewuDanSheWuJiZhongWanJiaShiProcedure;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

import javax.annotation.Nullable;

public class LeixiaotanshewuEntity extends AbstractArrow implements ItemSupplier {
	// Drawn by ThrownItemRenderer as this stack; no item of its own exists.
	public static final ItemStack PROJECTILE_ITEM = new ItemStack(Items.ARROW);

	public LeixiaotanshewuEntity(EntityType<? extends LeixiaotanshewuEntity> type, Level world) {
		super(type, world);
	}

	public LeixiaotanshewuEntity(EntityType<? extends LeixiaotanshewuEntity> type, double x, double y, double z, Level world, @Nullable ItemStack firedFromWeapon) {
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
		// This call takes no arguments, so it runs the same way whatever was hit.
		LeixiaotanshewuDangDanSheWuJiZhongShiTiShiProcedure.execute();
		// Only player targets reach the second procedure, which receives the projectile's impact
		// position, the player and the shooter. The shooter may be null.
		if (entityHitResult.getEntity() instanceof Player)
			LeixiaotanshewuDanSheWuJiZhongWanJiaShiProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), entityHitResult.getEntity(), this.getOwner());
	}

	@Override
	public void tick() {
		super.tick();
		// The check comes after super.tick(), so the projectile disappears on the tick it lodges
		// and cannot be picked up.
		if (this.inGround)
			this.discard();
	}
}
