/*
 * Draws YugougushitiEntity with GeckoLib's GeoEntityRenderer, which takes geometry, texture and
 * animation from the YugougushitiModel instance created in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.YugougushitiModel;
import net.veldenia.entity.YugougushitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class YugougushitiRenderer extends GeoEntityRenderer<YugougushitiEntity> {
	public YugougushitiRenderer(EntityRendererProvider.Context context) {
		super(context, new YugougushitiModel());
	}
}
