/*
 * Draws LiupaitingzichuanchengzhiguangEntity by handing GeckoLib's GeoEntityRenderer a new
 * LiupaitingzichuanchengzhiguangModel, which supplies the geometry, texture and animations; no
 * drawing step is overridden, so every frame uses the inherited GeckoLib path.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.LiupaitingzichuanchengzhiguangModel;
import net.veldenia.entity.LiupaitingzichuanchengzhiguangEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class LiupaitingzichuanchengzhiguangRenderer extends GeoEntityRenderer<LiupaitingzichuanchengzhiguangEntity> {
	public LiupaitingzichuanchengzhiguangRenderer(EntityRendererProvider.Context context) {
		super(context, new LiupaitingzichuanchengzhiguangModel());
	}
}
