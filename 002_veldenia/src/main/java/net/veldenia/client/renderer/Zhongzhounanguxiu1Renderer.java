/*
 * Draws Zhongzhounanguxiu1Entity with GeckoLib's GeoEntityRenderer, which takes geometry, texture
 * and animation from the Zhongzhounanguxiu1Model instance created once in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Zhongzhounanguxiu1Model;
import net.veldenia.entity.Zhongzhounanguxiu1Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Zhongzhounanguxiu1Renderer extends GeoEntityRenderer<Zhongzhounanguxiu1Entity> {
	public Zhongzhounanguxiu1Renderer(EntityRendererProvider.Context context) {
		super(context, new Zhongzhounanguxiu1Model());
	}
}
