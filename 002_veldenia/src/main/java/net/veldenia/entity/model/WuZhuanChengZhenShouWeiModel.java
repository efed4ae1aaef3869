/*
 * Resolves WuZhuanChengZhenShouWeiEntity assets for GeckoLib from the feiyufunanti geometry and
 * animation, and builds its texture location from the name the entity reports. The overrides can
 * sit in any order.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.WuZhuanChengZhenShouWeiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WuZhuanChengZhenShouWeiModel extends GeoModel<WuZhuanChengZhenShouWeiEntity> {
    @Override
    public ResourceLocation getModelResource(WuZhuanChengZhenShouWeiEntity entity) {
        return ResourceLocation.parse("veldenia:geo/feiyufunanti.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(WuZhuanChengZhenShouWeiEntity entity) {
        // A getTexture() of "t" yields veldenia:textures/entities/t.png, and a null name yields
        // null.png.
        return ResourceLocation.parse("veldenia:textures/entities/%s.png".formatted(entity.getTexture()));
    }

    @Override
    public ResourceLocation getAnimationResource(WuZhuanChengZhenShouWeiEntity entity) {
        return ResourceLocation.parse("veldenia:animations/feiyufunanti.animation.json");
    }
}
