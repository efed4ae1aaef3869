// Stand-in for GeckoLib (software.bernie.geckolib, not served by Maven Central): no drawing.
package software.bernie.geckolib.animatable.client;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;

public interface GeoRenderProvider {
	default BlockEntityWithoutLevelRenderer getGeoItemRenderer() {
		return null;
	}
}
