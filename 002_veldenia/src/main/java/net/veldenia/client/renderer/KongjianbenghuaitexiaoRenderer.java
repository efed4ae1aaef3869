/*
 * Draws KongjianbenghuaitexiaoEntity by handing GeckoLib's GeoEntityRenderer a new
 * KongjianbenghuaitexiaoModel, which supplies the geometry, texture and animations; no rendering
 * step is overridden in this class.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.KongjianbenghuaitexiaoModel;
import net.veldenia.entity.KongjianbenghuaitexiaoEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class KongjianbenghuaitexiaoRenderer extends GeoEntityRenderer<KongjianbenghuaitexiaoEntity> {
	public KongjianbenghuaitexiaoRenderer(EntityRendererProvider.Context context) {
		super(context, new KongjianbenghuaitexiaoModel());
	}
}
