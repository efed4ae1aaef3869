// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): no trading or AI.
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class Villager extends AgeableMob {
	public Villager(EntityType<? extends Villager> type, Level level) {
		super(type, level);
	}

	/**
	 * Always null here, unlike the host, which makes a baby villager.
	 */
	@Override
	public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
		return null;
	}
}
