/*
 * Maps TudiciEntity to GeckoLib assets: the tidici geometry and animation, which Tudici1Model and
 * Tudici2Model also return, and a texture named by the entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.TudiciEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TudiciModel extends GeoModel<TudiciEntity> {
    @Override
    public ResourceLocation getAnimationResource(TudiciEntity animatable) {
        return ResourceLocation.parse("veldenia:animations/tidici.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(TudiciEntity animatable) {
        return ResourceLocation.parse("veldenia:geo/tidici.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(TudiciEntity animatable) {
        // A getTexture() of "j" yields veldenia:textures/entities/j.png, and a null name yields
        // null.png.
        return ResourceLocation.parse("veldenia:textures/entities/%s.png".formatted(animatable.getTexture()));
    }
}
