/*
 * Maps QiliuHeEntity to its GeckoLib files: fixed animation and geometry JSON under the veldenia
 * namespace, plus a texture picked per entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.QiliuHeEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class QiliuHeModel extends GeoModel<QiliuHeEntity> {
	@Override
	public ResourceLocation getAnimationResource(QiliuHeEntity entity) {
		return ResourceLocation.parse("veldenia:animations/qiliu_he.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(QiliuHeEntity entity) {
		return ResourceLocation.parse("veldenia:geo/qiliu_he.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(QiliuHeEntity entity) {
		// Since getTexture() is read on every call, an entity can change its texture; a return
		// value "x" yields veldenia:textures/entities/x.png.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
