/*
 * Draws ZiligengshenggushitiEntity with GeckoLib's GeoEntityRenderer, which takes geometry,
 * texture and animation from the ZiligengshenggushitiModel instance created once in the
 * constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.ZiligengshenggushitiModel;
import net.veldenia.entity.ZiligengshenggushitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ZiligengshenggushitiRenderer extends GeoEntityRenderer<ZiligengshenggushitiEntity> {
	public ZiligengshenggushitiRenderer(EntityRendererProvider.Context context) {
		super(context, new ZiligengshenggushitiModel());
	}
}
