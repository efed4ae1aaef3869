/*
 * Draws ZhouJinTuJie6Entity with GeckoLib's GeoEntityRenderer, which takes geometry, texture and
 * animation from the ZhouJinTuJie6Model instance created in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.ZhouJinTuJie6Model;
import net.veldenia.entity.ZhouJinTuJie6Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ZhouJinTuJie6Renderer extends GeoEntityRenderer<ZhouJinTuJie6Entity> {
	public ZhouJinTuJie6Renderer(EntityRendererProvider.Context context) {
		super(context, new ZhouJinTuJie6Model());
	}
}
