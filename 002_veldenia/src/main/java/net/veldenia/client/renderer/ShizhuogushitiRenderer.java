/*
 * Renders ShizhuogushitiEntity with GeckoLib: the constructor hands the renderer context and a
 * fresh ShizhuogushitiModel to GeoEntityRenderer, which does all drawing and animating.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.ShizhuogushitiModel;
import net.veldenia.entity.ShizhuogushitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ShizhuogushitiRenderer extends GeoEntityRenderer<ShizhuogushitiEntity> {
	public ShizhuogushitiRenderer(EntityRendererProvider.Context context) {
		super(context, new ShizhuogushitiModel());
	}
}
