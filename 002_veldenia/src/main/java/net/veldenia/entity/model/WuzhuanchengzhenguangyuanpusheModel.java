/*
 * Gives GeckoLib WuzhuanchengzhenguangyuanpusheEntity's asset locations; animation and geometry
 * are constants, while the texture path is assembled on each call.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.WuzhuanchengzhenguangyuanpusheEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WuzhuanchengzhenguangyuanpusheModel extends GeoModel<WuzhuanchengzhenguangyuanpusheEntity> {
	@Override
	public ResourceLocation getAnimationResource(WuzhuanchengzhenguangyuanpusheEntity entity) {
		return ResourceLocation.parse("veldenia:animations/wuzhuanchengzhenguangyuanpushe.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(WuzhuanchengzhenguangyuanpusheEntity entity) {
		return ResourceLocation.parse("veldenia:geo/wuzhuanchengzhenguangyuanpushe.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(WuzhuanchengzhenguangyuanpusheEntity entity) {
		// Name "j" yields "veldenia:textures/entities/j.png"; the entity's current texture name is
		// read every time, so a change shows on the next lookup.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
