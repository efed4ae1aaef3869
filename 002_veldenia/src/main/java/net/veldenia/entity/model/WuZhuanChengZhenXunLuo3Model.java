/*
 * Maps WuZhuanChengZhenXunLuo3Entity to the feiyufunanti geometry and animation shared with the
 * ShouWei and the other XunLuo models, and to a texture named by the entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.WuZhuanChengZhenXunLuo3Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WuZhuanChengZhenXunLuo3Model extends GeoModel<WuZhuanChengZhenXunLuo3Entity> {
    @Override
    public ResourceLocation getAnimationResource(WuZhuanChengZhenXunLuo3Entity animatable) {
        return ResourceLocation.parse("veldenia:animations/feiyufunanti.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(WuZhuanChengZhenXunLuo3Entity animatable) {
        return ResourceLocation.parse("veldenia:geo/feiyufunanti.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(WuZhuanChengZhenXunLuo3Entity animatable) {
        // For "x" this builds veldenia:textures/entities/x.png. Parse accepts only lowercase
        // letters, digits and / . _ - in the path, so any other character in the name makes it
        // throw.
        return ResourceLocation.parse("veldenia:textures/entities/%s.png".formatted(animatable.getTexture()));
    }
}
