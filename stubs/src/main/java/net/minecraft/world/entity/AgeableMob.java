// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public abstract class AgeableMob extends PathfinderMob {
	private int age;

	protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) {
		super(type, level);
	}

	@Nullable
	public abstract AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent);

	public int getAge() {
		return age;
	}

	/**
	 * Only stores it; the host also syncs the baby flag.
	 */
	public void setAge(int age) {
		this.age = age;
	}

	public boolean isBaby() {
		return age < 0;
	}
}
