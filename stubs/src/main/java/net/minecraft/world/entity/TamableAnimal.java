// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): taming keeps the owner.
package net.minecraft.world.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal implements OwnableEntity {
	private UUID ownerUUID;
	private boolean tame;
	private boolean orderedToSit;

	protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
		super(type, level);
	}

	public boolean isTame() {
		return tame;
	}

	public void setTame(boolean tame, boolean applyTamingSideEffects) {
		// The second argument is ignored; the host runs applyTamingSideEffects when it is true.
		this.tame = tame;
	}

	public void tame(Player player) {
		// The host also fires the tame-animal advancement trigger for a server player; that
		// trigger is not fired here.
		setTame(true, true);
		setOwnerUUID(player.getUUID());
	}

	@Nullable
	@Override
	public UUID getOwnerUUID() {
		return ownerUUID;
	}

	public void setOwnerUUID(@Nullable UUID uuid) {
		ownerUUID = uuid;
	}

	public boolean isOwnedBy(LivingEntity entity) {
		return entity.getUUID().equals(ownerUUID);
	}

	@Nullable
	public LivingEntity getOwner() {
		if (ownerUUID == null || level() == null)
			return null;
		for (Player p : level().players())
			if (p.getUUID().equals(ownerUUID))
				return p;
		return null;
	}

	public boolean isOrderedToSit() {
		return orderedToSit;
	}

	public void setOrderedToSit(boolean sit) {
		orderedToSit = sit;
	}

	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		if (ownerUUID != null)
			tag.putUUID("Owner", ownerUUID);
		tag.putBoolean("Sitting", orderedToSit);
	}

	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		if (tag.hasUUID("Owner")) {
			ownerUUID = tag.getUUID("Owner");
			tame = true;
		}
		orderedToSit = tag.getBoolean("Sitting");
	}
}
