/*
 * Maps RenWuNpc2Entity to its GeckoLib files: constant animation and geometry JSON, plus a texture
 * whose name comes from the entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.RenWuNpc2Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class RenWuNpc2Model extends GeoModel<RenWuNpc2Entity> {
	@Override
	public ResourceLocation getAnimationResource(RenWuNpc2Entity entity) {
		return ResourceLocation.parse("veldenia:animations/ren_wu_npc_2.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(RenWuNpc2Entity entity) {
		return ResourceLocation.parse("veldenia:geo/ren_wu_npc_2.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(RenWuNpc2Entity entity) {
		// A getTexture() value "x" gives veldenia:textures/entities/x.png; characters invalid in
		// resource paths make parse throw rather than return.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
