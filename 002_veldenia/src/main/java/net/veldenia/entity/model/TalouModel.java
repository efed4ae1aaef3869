/*
 * Hands GeckoLib the assets for drawing a TalouEntity: fixed talou geometry and animation files in
 * the veldenia namespace, plus a texture whose file name the entity supplies.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.TalouEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TalouModel extends GeoModel<TalouEntity> {
    @Override
    public ResourceLocation getAnimationResource(TalouEntity object) {
        return ResourceLocation.parse("veldenia:animations/talou.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(TalouEntity object) {
        return ResourceLocation.parse("veldenia:geo/talou.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(TalouEntity object) {
        // A getTexture() of "d" yields veldenia:textures/entities/d.png, with the name read from
        // the entity on each call.
        return ResourceLocation.parse("veldenia:textures/entities/%s.png".formatted(object.getTexture()));
    }
}
