// Stand-in for Pehkui (virtuoel.pehkui, not served by Maven Central).
package virtuoel.pehkui.api;

import net.minecraft.resources.ResourceLocation;

/**
 * Only five of Pehkui's many scale types exist here.
 */
public class ScaleTypes {
	public static final ScaleType BASE = register("base");
	public static final ScaleType WIDTH = register("width");
	public static final ScaleType HEIGHT = register("height");
	public static final ScaleType REACH = register("reach");
	public static final ScaleType HELD_ITEM = register("held_item");

	private static ScaleType register(String name) {
		ScaleType type = new ScaleType();
		ScaleRegistries.SCALE_TYPES.put(ResourceLocation.fromNamespaceAndPath("pehkui", name), type);
		return type;
	}
}
