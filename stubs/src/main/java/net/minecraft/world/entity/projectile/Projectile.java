// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): a projectile flies straight along its motion each tick and hits what its path crosses.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
	@Nullable
	private Entity owner;

	protected Projectile(EntityType<? extends Projectile> type, Level level) {
		super(type, level);
	}

	public void setOwner(@Nullable Entity owner) {
		this.owner = owner;
	}

	@Nullable
	public Entity getOwner() {
		return owner;
	}

	/** Sets the motion toward (x, y, z) at the given speed; inaccuracy adds no spread here. */
	public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
		Vec3 motion = new Vec3(x, y, z).normalize().scale(velocity);
		setDeltaMovement(motion);
		double horizontal = Math.sqrt(motion.x * motion.x + motion.z * motion.z);
		setYRot(Mth.wrapDegrees((float) (Math.atan2(motion.x, motion.z) * 180 / Math.PI)));
		setXRot((float) (Math.atan2(motion.y, horizontal) * 180 / Math.PI));
	}

	/**
	 * The shooter's own motion is not added to the projectile here, unlike the host.
	 */
	public void shootFromRotation(Entity shooter, float xRot, float yRot, float zRot, float velocity, float inaccuracy) {
		float x = -Mth.sin(yRot * Mth.DEG_TO_RAD) * Mth.cos(xRot * Mth.DEG_TO_RAD);
		float y = -Mth.sin((xRot + zRot) * Mth.DEG_TO_RAD);
		float z = Mth.cos(yRot * Mth.DEG_TO_RAD) * Mth.cos(xRot * Mth.DEG_TO_RAD);
		shoot(x, y, z, velocity, inaccuracy);
	}

	protected void onHit(HitResult result) {
		if (result instanceof EntityHitResult e)
			onHitEntity(e);
		else if (result instanceof BlockHitResult b)
			onHitBlock(b);
	}

	protected void onHitEntity(EntityHitResult result) {
	}

	protected void onHitBlock(BlockHitResult result) {
	}

	/** As the host's: only what can be picked (here: living entities) is hit, so a dropped item lets the projectile through. */
	protected boolean canHitEntity(Entity target) {
		return target != owner && target.isAlive() && target instanceof net.minecraft.world.entity.LivingEntity;
	}

	/** Moves one step along the motion; the first entity or block on the way is hit. */
	@Override
	public void tick() {
		super.tick();
		Vec3 from = position();
		Vec3 to = from.add(getDeltaMovement());
		HitResult hit = level().clip(new net.minecraft.world.level.ClipContext(from, to, net.minecraft.world.level.ClipContext.Block.COLLIDER, net.minecraft.world.level.ClipContext.Fluid.NONE, this));
		if (hit.getType() != HitResult.Type.MISS)
			to = hit.getLocation();
		net.minecraft.world.phys.AABB path = new net.minecraft.world.phys.AABB(from, to).inflate(getBbWidth() / 2 + 0.3);
		// The first entity the level lists is taken, not the nearest one along the path as the
		// host picks it.
		for (Entity e : level().getEntitiesOfClass(Entity.class, path, this::canHitEntity)) {
			if (e != this) {
				hit = new EntityHitResult(e);
				break;
			}
		}
		setPos(to.x, to.y, to.z);
		if (hit.getType() != HitResult.Type.MISS && !isRemoved())
			onHit(hit);
	}
}
