package net.veldenia.entity.model;

import net.veldenia.entity.WuZhuanChengZhenXunLuo4Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * The veldenia namespace is fixed in each string. Assets must sit under assets/veldenia in geo,
 * animations and textures/entities for these paths to resolve.
 */
public class WuZhuanChengZhenXunLuo4Model extends GeoModel<WuZhuanChengZhenXunLuo4Entity> {
    @Override
    public ResourceLocation getAnimationResource(WuZhuanChengZhenXunLuo4Entity animatable) {
        return ResourceLocation.parse("veldenia:animations/feiyufunanti.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(WuZhuanChengZhenXunLuo4Entity animatable) {
        return ResourceLocation.parse("veldenia:geo/feiyufunanti.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(WuZhuanChengZhenXunLuo4Entity animatable) {
        return ResourceLocation.parse("veldenia:textures/entities/%s.png".formatted(animatable.getTexture()));
    }
}
