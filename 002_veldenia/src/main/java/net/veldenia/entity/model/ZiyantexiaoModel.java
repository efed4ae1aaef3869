/*
 * Tells GeckoLib where ZiyantexiaoEntity finds its animation, geometry and texture, and only the
 * texture varies per entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.ZiyantexiaoEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ZiyantexiaoModel extends GeoModel<ZiyantexiaoEntity> {
	@Override
	public ResourceLocation getAnimationResource(ZiyantexiaoEntity entity) {
		return ResourceLocation.parse("veldenia:animations/piaochong.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ZiyantexiaoEntity entity) {
		return ResourceLocation.parse("veldenia:geo/piaochong.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ZiyantexiaoEntity entity) {
		// If getTexture() returns abc, the result is veldenia:textures/entities/abc.png, and parse
		// throws on characters that are not allowed in a resource path.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
