/*
 * Supplies WuZhuanChengZhenShouWei4Entity to GeckoLib with the feiyufunanti geometry and animation
 * shared across the ShouWei and XunLuo models. Changing either path here alone would split this
 * entity off from that shared rig.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.WuZhuanChengZhenShouWei4Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WuZhuanChengZhenShouWei4Model extends GeoModel<WuZhuanChengZhenShouWei4Entity> {
    @Override
    public ResourceLocation getAnimationResource(WuZhuanChengZhenShouWei4Entity animatable) {
        // The animation and geometry paths share the feiyufunanti base name, and the animation
        // file must target bones that exist in that geometry.
        return ResourceLocation.parse("veldenia:animations/feiyufunanti.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(WuZhuanChengZhenShouWei4Entity animatable) {
        return ResourceLocation.parse("veldenia:geo/feiyufunanti.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(WuZhuanChengZhenShouWei4Entity animatable) {
        // The texture is the only per-entity resource here. A getTexture() of "b" loads
        // veldenia:textures/entities/b.png over the shared feiyufunanti geometry.
        return ResourceLocation.parse("veldenia:textures/entities/%s.png".formatted(animatable.getTexture()));
    }
}
