/*
 * Points GeckoLib at the dian_lang geometry and animation for TuLangEntity and at a texture whose
 * file name the entity provides on each call.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.TuLangEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TuLangModel extends GeoModel<TuLangEntity> {
    @Override
    public ResourceLocation getAnimationResource(TuLangEntity animatable) {
        return ResourceLocation.parse("veldenia:animations/dian_lang.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(TuLangEntity animatable) {
        return ResourceLocation.parse("veldenia:geo/dian_lang.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(TuLangEntity animatable) {
        // A name holding a colon, such as "x:y", leaves a colon in the path after the namespace
        // split, and ResourceLocation.parse rejects that with an exception.
        return ResourceLocation.parse("veldenia:textures/entities/%s.png".formatted(animatable.getTexture()));
    }
}
