/*
 * Gives GeckoLib the tidici geometry and animation for Tudici1Entity, the same files that
 * TudiciModel and Tudici2Model return, with the texture chosen by the entity's own name.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Tudici1Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Tudici1Model extends GeoModel<Tudici1Entity> {
    @Override
    public ResourceLocation getAnimationResource(Tudici1Entity animatable) {
        return ResourceLocation.parse("veldenia:animations/tidici.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(Tudici1Entity animatable) {
        return ResourceLocation.parse("veldenia:geo/tidici.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(Tudici1Entity animatable) {
        // A getTexture() of "i" resolves to veldenia:textures/entities/i.png on the shared tidici
        // geometry.
        return ResourceLocation.parse("veldenia:textures/entities/%s.png".formatted(animatable.getTexture()));
    }
}
