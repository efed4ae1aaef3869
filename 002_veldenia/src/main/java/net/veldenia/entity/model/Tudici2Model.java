/*
 * Resolves Tudici2Entity assets for GeckoLib from the tidici geometry and animation shared with
 * TudiciModel and Tudici1Model. The texture path is assembled from a name the entity supplies.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Tudici2Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Tudici2Model extends GeoModel<Tudici2Entity> {
    @Override
    public ResourceLocation getAnimationResource(Tudici2Entity animatable) {
        // This path must match an animation file under assets/veldenia/animations. The same string
        // appears in the other two tidici models, so renaming that file means changing all three.
        return ResourceLocation.parse("veldenia:animations/tidici.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(Tudici2Entity animatable) {
        return ResourceLocation.parse("veldenia:geo/tidici.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(Tudici2Entity animatable) {
        // The texture name may include subfolders, since parse accepts slashes. A value of "a/b"
        // resolves to veldenia:textures/entities/a/b.png.
        return ResourceLocation.parse("veldenia:textures/entities/%s.png".formatted(animatable.getTexture()));
    }
}
