/*
 * Gives GeckoLib the fixed shou geometry and animation for TieShou2Entity and builds the texture
 * location from the name the entity reports at call time.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.TieShou2Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TieShou2Model extends GeoModel<TieShou2Entity> {
    @Override
    public ResourceLocation getAnimationResource(TieShou2Entity animatable) {
        return ResourceLocation.parse("veldenia:animations/shou.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(TieShou2Entity animatable) {
        return ResourceLocation.parse("veldenia:geo/shou.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(TieShou2Entity animatable) {
        // The name goes after textures/entities/ and .png is appended, so "f" becomes
        // veldenia:textures/entities/f.png. A name that already ends in .png would give a path
        // ending in .png.png.
        return ResourceLocation.parse("veldenia:textures/entities/%s.png".formatted(animatable.getTexture()));
    }
}
