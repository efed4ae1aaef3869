// Stand-in for Pehkui (virtuoel.pehkui, not served by Maven Central): a scale is a stored number per entity and type; nothing is resized.
package virtuoel.pehkui.api;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.Entity;

public class ScaleType {
	private final Map<Entity, ScaleData> data = new WeakHashMap<>();

	public ScaleData getScaleData(Entity entity) {
		return data.computeIfAbsent(entity, e -> new ScaleData());
	}
}
