/*
 * Hands GeckoLib the feiyufunanti geometry and animation for WuZhuanChengZhenShouWei6Entity, and a
 * texture chosen by a name the entity supplies.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.WuZhuanChengZhenShouWei6Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WuZhuanChengZhenShouWei6Model extends GeoModel<WuZhuanChengZhenShouWei6Entity> {
    @Override
    public ResourceLocation getAnimationResource(WuZhuanChengZhenShouWei6Entity animatable) {
        return ResourceLocation.parse("veldenia:animations/feiyufunanti.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(WuZhuanChengZhenShouWei6Entity animatable) {
        return ResourceLocation.parse("veldenia:geo/feiyufunanti.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(WuZhuanChengZhenShouWei6Entity animatable) {
        // A getTexture() of "q" gives veldenia:textures/entities/q.png. A colon in the name stays
        // in the path, which parse rejects with an exception.
        return ResourceLocation.parse("veldenia:textures/entities/%s.png".formatted(animatable.getTexture()));
    }
}
