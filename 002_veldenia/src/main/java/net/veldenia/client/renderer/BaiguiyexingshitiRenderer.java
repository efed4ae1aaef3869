/*
 * Renders BaiguiyexingshitiEntity via GeoEntityRenderer; the constructor only forwards the
 * provider context with a new BaiguiyexingshitiModel, so nothing about the inherited GeckoLib
 * drawing is overridden.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.BaiguiyexingshitiModel;
import net.veldenia.entity.BaiguiyexingshitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BaiguiyexingshitiRenderer extends GeoEntityRenderer<BaiguiyexingshitiEntity> {
	public BaiguiyexingshitiRenderer(EntityRendererProvider.Context context) {
		super(context, new BaiguiyexingshitiModel());
	}
}
