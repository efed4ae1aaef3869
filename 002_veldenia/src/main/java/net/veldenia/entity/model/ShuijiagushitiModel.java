/*
 * Supplies ShuijiagushitiEntity's animation, geometry and texture locations to GeckoLib; the
 * texture path is the only one built from the entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.ShuijiagushitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ShuijiagushitiModel extends GeoModel<ShuijiagushitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(ShuijiagushitiEntity entity) {
		// The entity argument is ignored here, so every instance plays from the same animation
		// file.
		return ResourceLocation.parse("veldenia:animations/shuijiagushiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ShuijiagushitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/shuijiagushiti.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ShuijiagushitiEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
