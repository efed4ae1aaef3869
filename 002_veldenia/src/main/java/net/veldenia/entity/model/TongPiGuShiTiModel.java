/*
 * Resolves GeckoLib assets for TongPiGuShiTiEntity using the yupi geometry and animation that
 * TiePiGuShiTiModel also returns, so editing those two files changes both entities.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.TongPiGuShiTiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TongPiGuShiTiModel extends GeoModel<TongPiGuShiTiEntity> {
    @Override
    public ResourceLocation getAnimationResource(TongPiGuShiTiEntity animatable) {
        return ResourceLocation.parse("veldenia:animations/yupi.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(TongPiGuShiTiEntity animatable) {
        return ResourceLocation.parse("veldenia:geo/yupi.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(TongPiGuShiTiEntity animatable) {
        // This texture path is what varies per entity: a getTexture() of "g" gives
        // veldenia:textures/entities/g.png.
        return ResourceLocation.parse("veldenia:textures/entities/%s.png".formatted(animatable.getTexture()));
    }
}
