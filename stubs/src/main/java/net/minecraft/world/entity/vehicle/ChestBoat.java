// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.world.entity.vehicle;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class ChestBoat extends Boat {
	public ChestBoat(EntityType<? extends Boat> type, Level level) {
		super(type, level);
	}
}
