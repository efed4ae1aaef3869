// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): an arrow that hurts what it hits with its base damage and stops in blocks.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
	public Pickup pickup = Pickup.DISALLOWED;
	private double baseDamage = 2;
	private boolean critArrow;
	protected boolean inGround;
	private byte pierceLevel;
	private ItemStack pickupItemStack;
	@Nullable
	private ItemStack firedFromWeapon;

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
		super(type, level);
		pickupItemStack = getDefaultPickupItem();
	}

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level, ItemStack pickupItemStack, @Nullable ItemStack firedFromWeapon) {
		this(type, level);
		setPos(x, y, z);
		this.pickupItemStack = pickupItemStack.copy();
		this.firedFromWeapon = firedFromWeapon == null ? null : firedFromWeapon.copy();
	}

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity owner, Level level, ItemStack pickupItemStack, @Nullable ItemStack firedFromWeapon) {
		this(type, owner.getX(), owner.getEyeY() - 0.1, owner.getZ(), level, pickupItemStack, firedFromWeapon);
		setOwner(owner);
	}

	protected abstract ItemStack getDefaultPickupItem();

	public ItemStack getPickupItemStackOrigin() {
		return pickupItemStack;
	}

	@Nullable
	public ItemStack getWeaponItem() {
		return firedFromWeapon;
	}

	public void setBaseDamage(double damage) {
		baseDamage = damage;
	}

	public double getBaseDamage() {
		return baseDamage;
	}

	public void setCritArrow(boolean crit) {
		critArrow = crit;
	}

	public boolean isCritArrow() {
		return critArrow;
	}

	public void setPierceLevel(byte level) {
		pierceLevel = level;
	}

	public byte getPierceLevel() {
		return pierceLevel;
	}

	public boolean isInGround() {
		return inGround;
	}

	/**
	 * An arrow in the ground stays forever here; the host removes it after 1200 ticks.
	 */
	@Override
	public void tick() {
		if (!inGround)
			super.tick();
		else
			baseTick();
	}

	/** Hurts the entity by the base damage times the speed, as the host rounds it up; then the arrow is gone. */
	@Override
	protected void onHitEntity(EntityHitResult result) {
		super.onHitEntity(result);
		double speed = getDeltaMovement().length();
		// A crit arrow gets no random bonus here, and no fire or knockback is applied; with a
		// pierce level above zero the arrow is never discarded, since pierced entities are not
		// counted as the host counts them.
		int damage = (int) Math.ceil(Math.max(speed * baseDamage, 0));
		var type = level().registryAccess().holderOrThrow(DamageTypes.ARROW);
		result.getEntity().hurt(new DamageSource(type, this, getOwner()), damage);
		if (pierceLevel <= 0)
			discard();
	}

	@Override
	protected void onHitBlock(BlockHitResult result) {
		super.onHitBlock(result);
		inGround = true;
		setDeltaMovement(Vec3.ZERO);
	}

	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
		tag.putDouble("damage", baseDamage);
		tag.putBoolean("crit", critArrow);
	}

	public enum Pickup {
		DISALLOWED, ALLOWED, CREATIVE_ONLY
	}
}
