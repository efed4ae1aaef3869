package net.veldenia.entity.model;

import net.veldenia.entity.SuHuiSheEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class SuHuiSheModel extends GeoModel<SuHuiSheEntity> {
    @Override
    public ResourceLocation getAnimationResource(SuHuiSheEntity animatable) {
        return ResourceLocation.parse("veldenia:animations/she.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(SuHuiSheEntity animatable) {
        return ResourceLocation.parse("veldenia:geo/she.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(SuHuiSheEntity animatable) {
        // The texture name is read from the entity on each call, so a getTexture() of "a" resolves
        // to veldenia:textures/entities/a.png. Uppercase letters or spaces make parse throw.
        return ResourceLocation.parse("veldenia:textures/entities/%s.png".formatted(animatable.getTexture()));
    }
}
