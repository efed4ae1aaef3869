/*
 * Names the GeckoLib files for this entity, keeping the animation and geometry paths constant
 * while taking the texture file name from the entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.KuangfengshitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class KuangfengshitiModel extends GeoModel<KuangfengshitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(KuangfengshitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/kuangfengshiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(KuangfengshitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/kuangfengshiti.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(KuangfengshitiEntity entity) {
		// Example: getTexture() returning "f" yields veldenia:textures/entities/f.png; only the
		// stem comes from the entity.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
