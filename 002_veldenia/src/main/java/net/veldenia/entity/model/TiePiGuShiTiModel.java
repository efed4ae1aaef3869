/*
 * Resolves GeckoLib assets for TiePiGuShiTiEntity from the yupi geometry and animation, the same
 * pair TongPiGuShiTiModel returns, so only the texture name each entity reports tells the two
 * apart visually.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.TiePiGuShiTiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TiePiGuShiTiModel extends GeoModel<TiePiGuShiTiEntity> {
    @Override
    public ResourceLocation getAnimationResource(TiePiGuShiTiEntity animatable) {
        return ResourceLocation.parse("veldenia:animations/yupi.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(TiePiGuShiTiEntity animatable) {
        return ResourceLocation.parse("veldenia:geo/yupi.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(TiePiGuShiTiEntity animatable) {
        // A getTexture() of "e" loads veldenia:textures/entities/e.png onto the yupi geometry.
        return ResourceLocation.parse("veldenia:textures/entities/%s.png".formatted(animatable.getTexture()));
    }
}
