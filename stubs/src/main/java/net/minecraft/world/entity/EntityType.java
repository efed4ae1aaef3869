// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.world.entity;

public class EntityType<T extends Entity> {
	public static final EntityType<net.minecraft.world.entity.player.Player> PLAYER = new EntityType<>("player");
	private final String name;

	public EntityType(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
