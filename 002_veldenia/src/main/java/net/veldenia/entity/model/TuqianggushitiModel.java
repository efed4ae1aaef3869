/*
 * Supplies TuqianggushitiEntity with the qiaoxingchong geometry and animation for GeckoLib, and
 * forms the texture location from the name the entity reports each time it is asked.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.TuqianggushitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TuqianggushitiModel extends GeoModel<TuqianggushitiEntity> {
    @Override
    public ResourceLocation getAnimationResource(TuqianggushitiEntity animatable) {
        return ResourceLocation.parse("veldenia:animations/qiaoxingchong.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(TuqianggushitiEntity animatable) {
        return ResourceLocation.parse("veldenia:geo/qiaoxingchong.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(TuqianggushitiEntity animatable) {
        // With a getTexture() of "k", the formatted string is veldenia:textures/entities/k.png.
        // Parse splits it into the namespace veldenia and the path textures/entities/k.png.
        return ResourceLocation.parse("veldenia:textures/entities/%s.png".formatted(animatable.getTexture()));
    }
}
