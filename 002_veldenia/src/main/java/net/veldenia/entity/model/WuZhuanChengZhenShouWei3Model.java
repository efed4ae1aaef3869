/*
 * Gives GeckoLib the shared feiyufunanti geometry and animation for
 * WuZhuanChengZhenShouWei3Entity, so the texture the entity names is what sets its look apart.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.WuZhuanChengZhenShouWei3Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WuZhuanChengZhenShouWei3Model extends GeoModel<WuZhuanChengZhenShouWei3Entity> {
    @Override
    public ResourceLocation getAnimationResource(WuZhuanChengZhenShouWei3Entity animatable) {
        return ResourceLocation.parse("veldenia:animations/feiyufunanti.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(WuZhuanChengZhenShouWei3Entity animatable) {
        return ResourceLocation.parse("veldenia:geo/feiyufunanti.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(WuZhuanChengZhenShouWei3Entity animatable) {
        // A getTexture() of "n" loads veldenia:textures/entities/n.png. A null name is formatted
        // as the text null and loads null.png.
        return ResourceLocation.parse("veldenia:textures/entities/%s.png".formatted(animatable.getTexture()));
    }
}
