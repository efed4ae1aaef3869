// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): there are no maps.
package net.minecraft.world.level.material;

public class MapColor {
	public static final MapColor NONE = new MapColor(0), PLANT = new MapColor(7), METAL = new MapColor(6);
	public final int id;

	private MapColor(int id) {
		this.id = id;
	}
}
