/*
 * Maps XiaoguanggushitiEntity to the xiaoguanggushiti animation and geometry files and to a
 * per-entity texture, which GeoModel uses to build and texture the rendered model.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XiaoguanggushitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XiaoguanggushitiModel extends GeoModel<XiaoguanggushitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(XiaoguanggushitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/xiaoguanggushiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XiaoguanggushitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/xiaoguanggushiti.geo.json");
	}

	/**
	 * Wraps getTexture() in the folder and .png; invalid path characters in that name make parse
	 * throw.
	 */
	@Override
	public ResourceLocation getTextureResource(XiaoguanggushitiEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
