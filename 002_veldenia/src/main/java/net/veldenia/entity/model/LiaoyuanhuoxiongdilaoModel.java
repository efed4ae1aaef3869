/*
 * Points GeckoLib at the fixed animation and geometry JSON for this entity and forms the texture
 * location from the name the entity returns.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.LiaoyuanhuoxiongdilaoEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class LiaoyuanhuoxiongdilaoModel extends GeoModel<LiaoyuanhuoxiongdilaoEntity> {
	@Override
	public ResourceLocation getAnimationResource(LiaoyuanhuoxiongdilaoEntity entity) {
		return ResourceLocation.parse("veldenia:animations/liaoyuanhuoxiongdilao.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(LiaoyuanhuoxiongdilaoEntity entity) {
		return ResourceLocation.parse("veldenia:geo/liaoyuanhuoxiongdilao.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(LiaoyuanhuoxiongdilaoEntity entity) {
		// The entity supplies only the file stem; the textures/entities folder and ".png" are
		// added here, so a name of "j" maps to veldenia:textures/entities/j.png.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
