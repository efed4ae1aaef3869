/*
 * Maps an equipment item to GeckoLib resources that are fixed regardless of the object passed in.
 * The geometry and animation come from the leiyi files, while the texture comes from baiyi.
 */
package net.veldenia.item.model;

import net.veldenia.item.Baiyiguzhuangbei2Item;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Baiyiguzhuangbei2Model extends GeoModel<Baiyiguzhuangbei2Item> {
	@Override
	public ResourceLocation getAnimationResource(Baiyiguzhuangbei2Item object) {
		return ResourceLocation.parse("veldenia:animations/leiyi.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Baiyiguzhuangbei2Item object) {
		return ResourceLocation.parse("veldenia:geo/leiyi.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Baiyiguzhuangbei2Item object) {
		// The texture is named separately from the geometry, so its UV layout has to match the
		// leiyi model.
		return ResourceLocation.parse("veldenia:textures/item/baiyi.png");
	}
}
