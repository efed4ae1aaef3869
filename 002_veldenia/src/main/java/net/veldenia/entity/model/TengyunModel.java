/*
 * Supplies GeckoLib with TengyunEntity assets. Geometry and animation come from the wuzuiao files
 * rather than from files named after the entity, while the texture file name is taken from the
 * entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.TengyunEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TengyunModel extends GeoModel<TengyunEntity> {
    @Override
    public ResourceLocation getAnimationResource(TengyunEntity tengyunEntity) {
        return ResourceLocation.parse("veldenia:animations/wuzuiao.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(TengyunEntity tengyunEntity) {
        return ResourceLocation.parse("veldenia:geo/wuzuiao.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(TengyunEntity tengyunEntity) {
        // A null texture name is formatted as the text null, so the path becomes
        // veldenia:textures/entities/null.png.
        return ResourceLocation.parse("veldenia:textures/entities/%s.png".formatted(tengyunEntity.getTexture()));
    }
}
