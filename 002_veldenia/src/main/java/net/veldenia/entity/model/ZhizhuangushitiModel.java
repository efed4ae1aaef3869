/*
 * Points GeckoLib at the fixed geometry and animation files for ZhizhuangushitiEntity, and takes
 * the texture from whatever getTexture returns on each request.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.ZhizhuangushitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ZhizhuangushitiModel extends GeoModel<ZhizhuangushitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(ZhizhuangushitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/zhizhuangushiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ZhizhuangushitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/zhizhuangushiti.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ZhizhuangushitiEntity entity) {
		// Different ZhizhuangushitiEntity instances can show different skins, because the file
		// name comes from the entity, for example "a" gives textures/entities/a.png.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
