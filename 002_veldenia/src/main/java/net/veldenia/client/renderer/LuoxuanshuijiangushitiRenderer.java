/*
 * Renders LuoxuanshuijiangushitiEntity instances with GeckoLib, passing the renderer context
 * through unchanged and giving the base renderer a fresh LuoxuanshuijiangushitiModel to supply
 * geometry, texture and animations.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.LuoxuanshuijiangushitiModel;
import net.veldenia.entity.LuoxuanshuijiangushitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class LuoxuanshuijiangushitiRenderer extends GeoEntityRenderer<LuoxuanshuijiangushitiEntity> {
	public LuoxuanshuijiangushitiRenderer(EntityRendererProvider.Context context) {
		super(context, new LuoxuanshuijiangushitiModel());
	}
}
