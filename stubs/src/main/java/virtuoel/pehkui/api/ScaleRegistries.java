// Stand-in for Pehkui (virtuoel.pehkui, not served by Maven Central).
package virtuoel.pehkui.api;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ScaleRegistries {
	public static final Map<ResourceLocation, ScaleType> SCALE_TYPES = new LinkedHashMap<>();
}
