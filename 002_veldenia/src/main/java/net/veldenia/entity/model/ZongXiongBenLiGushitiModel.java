/*
 * Maps ZongXiongBenLiGushitiEntity to the shared tianniu animation and geometry files for
 * GeckoLib, with the texture file named by the entity itself.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.ZongXiongBenLiGushitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ZongXiongBenLiGushitiModel extends GeoModel<ZongXiongBenLiGushitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(ZongXiongBenLiGushitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/tianniu.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ZongXiongBenLiGushitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/tianniu.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ZongXiongBenLiGushitiEntity entity) {
		// The name from getTexture() fills only the file part, because the folder and the .png
		// suffix are added here, so it must not include them.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
