/*
 * Supplies GeckoLib with XuyingkuangdianlangEntity's animation and geometry locations, which are
 * constant, and a texture location that depends on the instance being rendered.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XuyingkuangdianlangEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XuyingkuangdianlangModel extends GeoModel<XuyingkuangdianlangEntity> {
	@Override
	public ResourceLocation getAnimationResource(XuyingkuangdianlangEntity entity) {
		return ResourceLocation.parse("veldenia:animations/xuyingkuangdianlang.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XuyingkuangdianlangEntity entity) {
		return ResourceLocation.parse("veldenia:geo/xuyingkuangdianlang.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(XuyingkuangdianlangEntity entity) {
		// The resulting location has the form veldenia:textures/entities/<name>.png, so a name of
		// "b" resolves to veldenia:textures/entities/b.png.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
