/*
 * Renders Duochongjianying2Entity through GeoEntityRenderer, constructed from the provider context
 * and a freshly built Duochongjianying2Model, which supplies the resources GeckoLib's inherited
 * drawing uses for this entity.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Duochongjianying2Model;
import net.veldenia.entity.Duochongjianying2Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Duochongjianying2Renderer extends GeoEntityRenderer<Duochongjianying2Entity> {
	public Duochongjianying2Renderer(EntityRendererProvider.Context context) {
		super(context, new Duochongjianying2Model());
	}
}
