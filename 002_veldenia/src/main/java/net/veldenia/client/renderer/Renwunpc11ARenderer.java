/*
 * Renders Renwunpc11AEntity with GeckoLib, giving GeoEntityRenderer the supplied context and its
 * own Renwunpc11AModel, which provides geometry, texture and animations for drawing.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Renwunpc11AModel;
import net.veldenia.entity.Renwunpc11AEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Renwunpc11ARenderer extends GeoEntityRenderer<Renwunpc11AEntity> {
	public Renwunpc11ARenderer(EntityRendererProvider.Context context) {
		super(context, new Renwunpc11AModel());
	}
}
