/*
 * Draws MingsishajietexiaoEntity through GeckoLib, giving GeoEntityRenderer the renderer context
 * and a fresh MingsishajietexiaoModel; no rendering behaviour is overridden, so the base class
 * handles everything.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.MingsishajietexiaoModel;
import net.veldenia.entity.MingsishajietexiaoEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class MingsishajietexiaoRenderer extends GeoEntityRenderer<MingsishajietexiaoEntity> {
	public MingsishajietexiaoRenderer(EntityRendererProvider.Context context) {
		super(context, new MingsishajietexiaoModel());
	}
}
