/*
 * Hands GeckoLib the wangyi geometry and animation for WangYiEntity, and a texture location built
 * from the texture name the entity reports.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.WangYiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WangYiModel extends GeoModel<WangYiEntity> {
    @Override
    public ResourceLocation getAnimationResource(WangYiEntity animatable) {
        return ResourceLocation.parse("veldenia:animations/wangyi.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(WangYiEntity animatable) {
        return ResourceLocation.parse("veldenia:geo/wangyi.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(WangYiEntity animatable) {
        // A getTexture() of "m" resolves to veldenia:textures/entities/m.png, and a null name
        // becomes null.png.
        return ResourceLocation.parse("veldenia:textures/entities/%s.png".formatted(animatable.getTexture()));
    }
}
