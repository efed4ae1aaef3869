// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentHolder;

public abstract class Entity extends AttachmentHolder {
	private final EntityType<?> type;
	private Level level;
	private UUID uuid = UUID.randomUUID();
	private CompoundTag persistentData;
	private double x, y, z;
	private float yRot, xRot;
	private boolean removed;
	public int tickCount;

	protected Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
	}

	public EntityType<?> getType() {
		return type;
	}

	public Level level() {
		return level;
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	public UUID getUUID() {
		return uuid;
	}

	public String getStringUUID() {
		return uuid.toString();
	}

	public Component getName() {
		return Component.literal(type.toString());
	}

	public Component getDisplayName() {
		return getName();
	}

	/** Data that mods keep on the entity; saved under "NeoForgeData". */
	public CompoundTag getPersistentData() {
		if (persistentData == null)
			persistentData = new CompoundTag();
		return persistentData;
	}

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

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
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

	public boolean isAlive() {
		return !removed;
	}

	public boolean isRemoved() {
		return removed;
	}

	public void discard() {
		removed = true;
	}

	public void tick() {
		tickCount++;
	}

	public void sendSystemMessage(Component message) {
	}

	protected HolderLookup.Provider registryAccess() {
		return level == null ? null : level.registryAccess();
	}

	/** Saves the entity as the host does: its position, rotation and id, then its own data, attachments and persistent data. */
	public CompoundTag saveWithoutId(CompoundTag tag) {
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
}
