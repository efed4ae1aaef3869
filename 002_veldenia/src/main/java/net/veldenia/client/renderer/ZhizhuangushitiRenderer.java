/*
 * Draws ZhizhuangushitiEntity with GeckoLib's GeoEntityRenderer, which takes geometry, texture and
 * animation from the ZhizhuangushitiModel instance created in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.ZhizhuangushitiModel;
import net.veldenia.entity.ZhizhuangushitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ZhizhuangushitiRenderer extends GeoEntityRenderer<ZhizhuangushitiEntity> {
	public ZhizhuangushitiRenderer(EntityRendererProvider.Context context) {
		super(context, new ZhizhuangushitiModel());
	}
}
