/*
 * Maps WuZhuanChengZhenShouWei7Entity to the feiyufunanti geometry and animation shared by the
 * other WuZhuanChengZhen models, with the texture file named by the entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.WuZhuanChengZhenShouWei7Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WuZhuanChengZhenShouWei7Model extends GeoModel<WuZhuanChengZhenShouWei7Entity> {
    @Override
    public ResourceLocation getAnimationResource(WuZhuanChengZhenShouWei7Entity animatable) {
        return ResourceLocation.parse("veldenia:animations/feiyufunanti.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(WuZhuanChengZhenShouWei7Entity animatable) {
        return ResourceLocation.parse("veldenia:geo/feiyufunanti.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(WuZhuanChengZhenShouWei7Entity animatable) {
        // For "r" the result is veldenia:textures/entities/r.png. The veldenia namespace is fixed,
        // and the entity's name cannot change it.
        return ResourceLocation.parse("veldenia:textures/entities/%s.png".formatted(animatable.getTexture()));
    }
}
