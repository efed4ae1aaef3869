/*
 * Gives GeckoLib the feiyufunanti geometry and animation for WuZhuanChengZhenXunLuo2Entity, the
 * same pair the ShouWei models use, and a texture path built from the entity's name.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.WuZhuanChengZhenXunLuo2Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WuZhuanChengZhenXunLuo2Model extends GeoModel<WuZhuanChengZhenXunLuo2Entity> {
    @Override
    public ResourceLocation getAnimationResource(WuZhuanChengZhenXunLuo2Entity animatable) {
        return ResourceLocation.parse("veldenia:animations/feiyufunanti.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(WuZhuanChengZhenXunLuo2Entity animatable) {
        return ResourceLocation.parse("veldenia:geo/feiyufunanti.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(WuZhuanChengZhenXunLuo2Entity animatable) {
        // A getTexture() of "u" loads veldenia:textures/entities/u.png onto the shared
        // feiyufunanti geometry.
        return ResourceLocation.parse("veldenia:textures/entities/%s.png".formatted(animatable.getTexture()));
    }
}
