/*
 * Resolves WuZhuanChengZhenShouWei5Entity assets from the shared feiyufunanti geometry and
 * animation, with the texture path built from the name the entity reports.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.WuZhuanChengZhenShouWei5Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WuZhuanChengZhenShouWei5Model extends GeoModel<WuZhuanChengZhenShouWei5Entity> {
    @Override
    public ResourceLocation getAnimationResource(WuZhuanChengZhenShouWei5Entity animatable) {
        return ResourceLocation.parse("veldenia:animations/feiyufunanti.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(WuZhuanChengZhenShouWei5Entity animatable) {
        return ResourceLocation.parse("veldenia:geo/feiyufunanti.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(WuZhuanChengZhenShouWei5Entity animatable) {
        // The name is read on each call, so an entity that changes what getTexture() returns
        // switches texture without a new model. The name "p" resolves to
        // veldenia:textures/entities/p.png.
        return ResourceLocation.parse("veldenia:textures/entities/%s.png".formatted(animatable.getTexture()));
    }
}
