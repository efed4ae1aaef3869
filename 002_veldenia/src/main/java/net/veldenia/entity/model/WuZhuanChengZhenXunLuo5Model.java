/*
 * Supplies GeckoLib with the assets for WuZhuanChengZhenXunLuo5Entity: the feiyufunanti geometry
 * and animation shared by the WuZhuanChengZhen models here, and a texture location built from the
 * entity's name each time it is requested.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.WuZhuanChengZhenXunLuo5Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WuZhuanChengZhenXunLuo5Model extends GeoModel<WuZhuanChengZhenXunLuo5Entity> {
    @Override
    public ResourceLocation getAnimationResource(WuZhuanChengZhenXunLuo5Entity animatable) {
        // Pointing this path at a different animation file changes only this entity. The sibling
        // models hold their own copies of the string, so they keep using the feiyufunanti
        // animation.
        return ResourceLocation.parse("veldenia:animations/feiyufunanti.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(WuZhuanChengZhenXunLuo5Entity animatable) {
        return ResourceLocation.parse("veldenia:geo/feiyufunanti.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(WuZhuanChengZhenXunLuo5Entity animatable) {
        // Texture names are relative to textures/entities and leave out the extension. A
        // getTexture() of "c" resolves to veldenia:textures/entities/c.png.
        return ResourceLocation.parse("veldenia:textures/entities/%s.png".formatted(animatable.getTexture()));
    }
}
