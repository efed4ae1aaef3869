/*
 * Supplies the gou geometry and animation for TuQuanEntity to GeckoLib, with the texture file name
 * read from the entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.TuQuanEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TuQuanModel extends GeoModel<TuQuanEntity> {
    @Override
    public ResourceLocation getAnimationResource(TuQuanEntity animatable) {
        return ResourceLocation.parse("veldenia:animations/gou.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(TuQuanEntity animatable) {
        return ResourceLocation.parse("veldenia:geo/gou.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(TuQuanEntity animatable) {
        // For a getTexture() of "h" this returns veldenia:textures/entities/h.png. The namespace
        // stays veldenia whatever name the entity reports.
        return ResourceLocation.parse("veldenia:textures/entities/%s.png".formatted(animatable.getTexture()));
    }
}
