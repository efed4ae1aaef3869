/*
 * Resolves WuZhuanChengZhenShouWei2Entity assets for GeckoLib from the feiyufunanti geometry and
 * animation that each WuZhuanChengZhen model here returns, and takes the texture name from the
 * entity. These overrides are listed in a different order than in most sibling models, which has
 * no effect.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.WuZhuanChengZhenShouWei2Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WuZhuanChengZhenShouWei2Model extends GeoModel<WuZhuanChengZhenShouWei2Entity> {

    @Override
    public ResourceLocation getModelResource(WuZhuanChengZhenShouWei2Entity entity) {
        return ResourceLocation.parse("veldenia:geo/feiyufunanti.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(WuZhuanChengZhenShouWei2Entity entity) {
        return ResourceLocation.parse("veldenia:textures/entities/%s.png".formatted(entity.getTexture()));
    }

    @Override
    public ResourceLocation getAnimationResource(WuZhuanChengZhenShouWei2Entity entity) {
        return ResourceLocation.parse("veldenia:animations/feiyufunanti.animation.json");
    }
}
