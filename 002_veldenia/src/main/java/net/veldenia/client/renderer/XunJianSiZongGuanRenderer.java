/*
 * Renders XunJianSiZongGuanEntity with GeckoLib's GeoEntityRenderer; all rendering is inherited,
 * and the constructor supplies the Minecraft renderer context and a newly built
 * XunJianSiZongGuanModel.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XunJianSiZongGuanModel;
import net.veldenia.entity.XunJianSiZongGuanEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XunJianSiZongGuanRenderer extends GeoEntityRenderer<XunJianSiZongGuanEntity> {
	public XunJianSiZongGuanRenderer(EntityRendererProvider.Context context) {
		super(context, new XunJianSiZongGuanModel());
	}
}
