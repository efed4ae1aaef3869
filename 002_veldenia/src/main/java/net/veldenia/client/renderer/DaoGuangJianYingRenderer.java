/*
 * Renders DaoGuangJianYingEntity with GeoEntityRenderer, forwarding the provider context and a new
 * DaoGuangJianYingModel, which supplies the resources GeckoLib uses for this entity's drawing.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.DaoGuangJianYingModel;
import net.veldenia.entity.DaoGuangJianYingEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class DaoGuangJianYingRenderer extends GeoEntityRenderer<DaoGuangJianYingEntity> {
	public DaoGuangJianYingRenderer(EntityRendererProvider.Context context) {
		super(context, new DaoGuangJianYingModel());
	}
}
