// Stand-in for GeckoLib (software.bernie.geckolib, not served by Maven Central): no drawing.
package software.bernie.geckolib.animatable;

import java.util.function.Consumer;

import software.bernie.geckolib.animatable.client.GeoRenderProvider;

public interface GeoItem extends GeoAnimatable {
	default void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
	}
}
