/*
 * Resolves GuiShiBaoMingYin7Entity's animation and geometry JSON to fixed locations, while its
 * texture location is computed from each entity's texture name.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.GuiShiBaoMingYin7Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class GuiShiBaoMingYin7Model extends GeoModel<GuiShiBaoMingYin7Entity> {
	@Override
	public ResourceLocation getAnimationResource(GuiShiBaoMingYin7Entity entity) {
		return ResourceLocation.parse("veldenia:animations/gui_shi_bao_ming_yin_7.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(GuiShiBaoMingYin7Entity entity) {
		return ResourceLocation.parse("veldenia:geo/gui_shi_bao_ming_yin_7.geo.json");
	}

	/**
	 * The entity's texture name is spliced in, so "q" becomes veldenia:textures/entities/q.png; a
	 * null name would produce null.png through string concatenation.
	 */
	@Override
	public ResourceLocation getTextureResource(GuiShiBaoMingYin7Entity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
