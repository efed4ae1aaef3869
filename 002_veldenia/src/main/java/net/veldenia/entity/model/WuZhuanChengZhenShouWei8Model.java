/*
 * Supplies GeckoLib with the assets for WuZhuanChengZhenShouWei8Entity: the shared feiyufunanti
 * geometry and animation, plus a texture location formed from the entity's name.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.WuZhuanChengZhenShouWei8Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WuZhuanChengZhenShouWei8Model extends GeoModel<WuZhuanChengZhenShouWei8Entity> {
    @Override
    public ResourceLocation getAnimationResource(WuZhuanChengZhenShouWei8Entity animatable) {
        return ResourceLocation.parse("veldenia:animations/feiyufunanti.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(WuZhuanChengZhenShouWei8Entity animatable) {
        return ResourceLocation.parse("veldenia:geo/feiyufunanti.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(WuZhuanChengZhenShouWei8Entity animatable) {
        // A getTexture() of "s" resolves to veldenia:textures/entities/s.png, which is drawn onto
        // the feiyufunanti geometry returned above, so that texture's UV layout must fit that
        // geometry.
        return ResourceLocation.parse("veldenia:textures/entities/%s.png".formatted(animatable.getTexture()));
    }
}
