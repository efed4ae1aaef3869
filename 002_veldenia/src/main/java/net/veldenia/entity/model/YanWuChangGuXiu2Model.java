/*
 * Supplies GeckoLib with YanWuChangGuXiu2Entity's fixed animation and geometry files, which are
 * separate from the files for the unnumbered and 3 variants, plus a texture named by the entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.YanWuChangGuXiu2Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class YanWuChangGuXiu2Model extends GeoModel<YanWuChangGuXiu2Entity> {
	@Override
	public ResourceLocation getAnimationResource(YanWuChangGuXiu2Entity entity) {
		return ResourceLocation.parse("veldenia:animations/yan_wu_chang_gu_xiu_2.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(YanWuChangGuXiu2Entity entity) {
		return ResourceLocation.parse("veldenia:geo/yan_wu_chang_gu_xiu_2.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(YanWuChangGuXiu2Entity entity) {
		// A name with invalid resource characters makes parse throw here.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
