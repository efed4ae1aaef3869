/*
 * Resolves XiaoBingPoLongWenShaEntity's GeckoLib assets; animation and geometry are fixed strings,
 * and the texture comes from the entity's texture name on each call.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XiaoBingPoLongWenShaEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XiaoBingPoLongWenShaModel extends GeoModel<XiaoBingPoLongWenShaEntity> {
	@Override
	public ResourceLocation getAnimationResource(XiaoBingPoLongWenShaEntity entity) {
		return ResourceLocation.parse("veldenia:animations/xiao_bing_po_long_wen_sha.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XiaoBingPoLongWenShaEntity entity) {
		return ResourceLocation.parse("veldenia:geo/xiao_bing_po_long_wen_sha.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(XiaoBingPoLongWenShaEntity entity) {
		// Concatenation turns a null name into "null", so this then resolves to
		// "veldenia:textures/entities/null.png".
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
