// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): entities keep their data; no physics or AI.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.syncher.SyncedDataHolder;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentHolder;
import net.neoforged.neoforge.capabilities.EntityCapability;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public abstract class Entity extends AttachmentHolder implements SyncedDataHolder {
	private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
	private final EntityType<?> type;
	private int id = ENTITY_COUNTER.incrementAndGet();
	private Level level;
	private UUID uuid = UUID.randomUUID();
	private CompoundTag persistentData;
	private double x, y, z;
	private float yRot, xRot;
	private Vec3 deltaMovement = Vec3.ZERO;
	private boolean removed;
	private boolean noGravity;
	private boolean shiftKeyDown;
	private boolean sprinting;
	private boolean silent;
	private boolean onGround = true;
	private int remainingFireTicks;
	private Component customName;
	private Entity vehicle;
	public int tickCount;
	public float fallDistance;

	protected final SynchedEntityData entityData;

	protected Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
		defineSynchedData(builder);
		this.entityData = builder.build();
	}

	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	public SynchedEntityData getEntityData() {
		return entityData;
	}

	public EntityType<?> getType() {
		return type;
	}

	public int getId() {
		return id;
	}

	/** The client's copy of an entity takes the id the server gave it. */
	public void setId(int id) {
		this.id = id;
	}

	public Level level() {
		return level;
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	@Nullable
	public MinecraftServer getServer() {
		return level == null ? null : level.getServer();
	}

	public RegistryAccess registryAccess() {
		return level == null ? null : level.registryAccess();
	}

	public UUID getUUID() {
		return uuid;
	}

	public String getStringUUID() {
		return uuid.toString();
	}

	public String getScoreboardName() {
		return getStringUUID();
	}

	public Component getName() {
		return customName != null ? customName : getTypeName();
	}

	protected Component getTypeName() {
		return type.getDescription();
	}

	/**
	 * Returns the plain name; the host adds team formatting, a hover event and the UUID as
	 * insertion.
	 */
	public Component getDisplayName() {
		return getName();
	}

	public void setCustomName(@Nullable Component name) {
		customName = name;
	}

	@Nullable
	public Component getCustomName() {
		return customName;
	}

	public boolean hasCustomName() {
		return customName != null;
	}

	/** Data that mods keep on the entity; saved under "NeoForgeData". */
	public CompoundTag getPersistentData() {
		if (persistentData == null)
			persistentData = new CompoundTag();
		return persistentData;
	}

	// position and movement

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public Vec3 position() {
		return new Vec3(x, y, z);
	}

	public BlockPos blockPosition() {
		return BlockPos.containing(x, y, z);
	}

	public BlockPos getOnPos() {
		return BlockPos.containing(x, y - 0.2, z);
	}

	/**
	 * Only stores the coordinates; the host also moves the bounding box and the cached block and
	 * chunk positions.
	 */
	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void setPos(Vec3 pos) {
		setPos(pos.x, pos.y, pos.z);
	}

	public void moveTo(double x, double y, double z, float yRot, float xRot) {
		setPos(x, y, z);
		setYRot(yRot);
		setXRot(xRot);
	}

	public void moveTo(double x, double y, double z) {
		setPos(x, y, z);
	}

	public void moveTo(Vec3 pos) {
		setPos(pos.x, pos.y, pos.z);
	}

	public void teleportTo(double x, double y, double z) {
		setPos(x, y, z);
	}

	public float getYRot() {
		return yRot;
	}

	public float getXRot() {
		return xRot;
	}

	public void setYRot(float yRot) {
		this.yRot = yRot;
	}

	public void setXRot(float xRot) {
		this.xRot = xRot;
	}

	public void setYHeadRot(float rot) {
	}

	public float getYHeadRot() {
		return 0;
	}

	public void setYBodyRot(float rot) {
	}

	public Vec2 getRotationVector() {
		return new Vec2(xRot, yRot);
	}

	public Vec3 getLookAngle() {
		return getViewVector(1);
	}

	/** The unit vector the entity looks along, from its pitch and yaw as the host computes it. */
	public Vec3 getViewVector(float partialTick) {
		// partialTick is ignored; the host blends in the previous tick's rotation, as it does for
		// getEyePosition(partialTick).
		float pitch = xRot * Mth.DEG_TO_RAD, yaw = -yRot * Mth.DEG_TO_RAD;
		float cosYaw = Mth.cos(yaw), sinYaw = Mth.sin(yaw), cosPitch = Mth.cos(pitch), sinPitch = Mth.sin(pitch);
		return new Vec3(sinYaw * cosPitch, -sinPitch, cosYaw * cosPitch);
	}

	public void lookAt(EntityAnchorArgument.Anchor anchor, Vec3 target) {
		Vec3 from = anchor == EntityAnchorArgument.Anchor.EYES ? getEyePosition() : position();
		double dx = target.x - from.x, dy = target.y - from.y, dz = target.z - from.z;
		double horizontal = Math.sqrt(dx * dx + dz * dz);
		setXRot(Mth.wrapDegrees((float) -(Math.atan2(dy, horizontal) * 180 / Math.PI)));
		setYRot(Mth.wrapDegrees((float) (Math.atan2(dz, dx) * 180 / Math.PI) - 90));
	}

	public float getBbHeight() {
		return type.getHeight();
	}

	public float getBbWidth() {
		return type.getWidth();
	}

	public float getEyeHeight() {
		return getBbHeight() * 0.85f;
	}

	public double getEyeY() {
		return y + getEyeHeight();
	}

	public Vec3 getEyePosition() {
		return new Vec3(x, getEyeY(), z);
	}

	public Vec3 getEyePosition(float partialTick) {
		return getEyePosition();
	}

	public AABB getBoundingBox() {
		double w = getBbWidth() / 2;
		return new AABB(x - w, y, z - w, x + w, y + getBbHeight(), z + w);
	}

	public Vec3 getDeltaMovement() {
		return deltaMovement;
	}

	public void setDeltaMovement(Vec3 motion) {
		deltaMovement = motion;
	}

	public void setDeltaMovement(double x, double y, double z) {
		setDeltaMovement(new Vec3(x, y, z));
	}

	public void push(double x, double y, double z) {
		setDeltaMovement(deltaMovement.add(x, y, z));
	}

	public double distanceToSqr(double x, double y, double z) {
		double dx = this.x - x, dy = this.y - y, dz = this.z - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public double distanceToSqr(Vec3 pos) {
		return distanceToSqr(pos.x, pos.y, pos.z);
	}

	public double distanceToSqr(Entity other) {
		return distanceToSqr(other.position());
	}

	public float distanceTo(Entity other) {
		return (float) Math.sqrt(distanceToSqr(other));
	}

	// state

	public boolean isNoGravity() {
		return noGravity;
	}

	public void setNoGravity(boolean noGravity) {
		this.noGravity = noGravity;
	}

	public boolean isShiftKeyDown() {
		return shiftKeyDown;
	}

	public void setShiftKeyDown(boolean down) {
		shiftKeyDown = down;
	}

	public boolean isSprinting() {
		return sprinting;
	}

	public void setSprinting(boolean sprinting) {
		this.sprinting = sprinting;
	}

	public boolean isSilent() {
		return silent;
	}

	public void setSilent(boolean silent) {
		this.silent = silent;
	}

	public boolean isInWater() {
		// Always false here; the host checks the fluid the entity is in.
		return false;
	}

	/** Whether the entity stands on a block; true until a move says otherwise (the player's: see host.Host.movePlayer). */
	public boolean onGround() {
		return onGround;
	}

	public void setOnGround(boolean onGround) {
		this.onGround = onGround;
	}

	public void igniteForSeconds(float seconds) {
		remainingFireTicks = Math.max(remainingFireTicks, (int) (seconds * 20));
	}

	public int getRemainingFireTicks() {
		return remainingFireTicks;
	}

	public void setRemainingFireTicks(int ticks) {
		remainingFireTicks = ticks;
	}

	public boolean isOnFire() {
		return remainingFireTicks > 0;
	}

	public void clearFire() {
		remainingFireTicks = 0;
	}

	public boolean isPassenger() {
		return vehicle != null;
	}

	@Nullable
	public Entity getVehicle() {
		return vehicle;
	}

	public boolean startRiding(Entity vehicle) {
		// Always succeeds and only records the vehicle; the host checks whether riding is allowed
		// and adds a passenger to the vehicle.
		this.vehicle = vehicle;
		return true;
	}

	public void stopRiding() {
		vehicle = null;
	}

	public boolean isAlive() {
		return !removed;
	}

	public boolean isRemoved() {
		return removed;
	}

	public void discard() {
		removed = true;
	}

	public void kill() {
		discard();
	}

	public boolean isInvulnerable() {
		// Always false; the host returns the flag that setInvulnerable sets.
		return false;
	}

	/** An entity that is not living takes no damage. */
	public boolean hurt(DamageSource source, float amount) {
		return false;
	}

	public InteractionResult interact(Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	/** Called on the killer when it kills an entity. */
	public void awardKillScore(Entity killed, int score, DamageSource source) {
	}

	/** Called when a player touches the entity. */
	public void playerTouch(Player player) {
	}

	public <T, C> T getCapability(EntityCapability<T, C> capability, @Nullable C context) {
		return capability.getCapability(this, context);
	}

	public <T> T getCapability(EntityCapability<T, Void> capability) {
		return capability.getCapability(this, null);
	}

	// ticks

	/** One tick of the entity, as the level runs it: EntityTickEvent.Pre, tick(), EntityTickEvent.Post. */
	public final void tickInLevel() {
		if (NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(this)).isCanceled())
			return;
		tick();
		NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(this));
	}

	public void tick() {
		baseTick();
	}

	/** The entity's own tick; on the server it also touches the blocks it stands on and is inside, as the host's movement does. */
	public void baseTick() {
		tickCount++;
		// Only counts down; the host's baseTick also hurts a burning entity outside lava with
		// on_fire damage every 20 ticks.
		if (remainingFireTicks > 0)
			remainingFireTicks--;
		if (level != null && !level.isClientSide() && !removed) {
			BlockPos below = getOnPos();
			net.minecraft.world.level.block.state.BlockState on = level.getBlockState(below);
			if (!on.isAir())
				on.getBlock().stepOn(level, below, on, this);
			// Only the one block at blockPosition is touched; the host visits every block the
			// bounding box overlaps.
			BlockPos at = blockPosition();
			net.minecraft.world.level.block.state.BlockState inside = level.getBlockState(at);
			if (!inside.isAir())
				inside.entityInside(level, at, this);
		}
	}

	public void sendSystemMessage(Component message) {
	}

	// saving

	/** Saves the entity as the host does: its position, rotation and id, then its own data, attachments and persistent data. */
	public CompoundTag saveWithoutId(CompoundTag tag) {
		// Only Pos and UUID are written of the host's base fields; motion, rotation, fire, custom
		// name and flags are not.
		ListTag pos = new ListTag();
		pos.add(DoubleTag.valueOf(x));
		pos.add(DoubleTag.valueOf(y));
		pos.add(DoubleTag.valueOf(z));
		tag.put("Pos", pos);
		tag.putUUID("UUID", uuid);
		addAdditionalSaveData(tag);
		saveAttachments(tag, registryAccess());
		if (persistentData != null)
			tag.put("NeoForgeData", persistentData.copy());
		return tag;
	}

	public void load(CompoundTag tag) {
		// Reads back only what saveWithoutId wrote; the host also restores motion, rotation and
		// flags.
		ListTag pos = tag.getList("Pos", 6);
		if (pos.size() == 3)
			setPos(pos.getDouble(0), pos.getDouble(1), pos.getDouble(2));
		if (tag.hasUUID("UUID"))
			uuid = tag.getUUID("UUID");
		readAdditionalSaveData(tag);
		loadAttachments(tag, registryAccess());
		if (tag.contains("NeoForgeData", 10))
			persistentData = tag.getCompound("NeoForgeData").copy();
	}

	protected void addAdditionalSaveData(CompoundTag tag) {
	}

	protected void readAdditionalSaveData(CompoundTag tag) {
	}

	/** Moves the entity into another level of the same server, keeping it (the host makes a copy; this stand-in moves the entity itself). */
	@Nullable
	public Entity changeDimension(ServerLevel destination, double x, double y, double z) {
		if (level != null)
			level.removeEntity(this);
		setPos(x, y, z);
		destination.addFreshEntity(this);
		return this;
	}

	@Override
	public String toString() {
		// Unlike the host, names no level and prints coordinates unrounded instead of to two
		// places.
		return getClass().getSimpleName() + "['" + getName().getString() + "'/" + id + ", x=" + x + ", y=" + y + ", z=" + z + "]";
	}
}
