/*
 * Supplies GeckoLib with the animation, geometry and texture locations for
 * PaiMaiHangTaiZiTileEntity, every one under the veldenia namespace.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.PaiMaiHangTaiZiTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class PaiMaiHangTaiZiBlockModel extends GeoModel<PaiMaiHangTaiZiTileEntity> {
	@Override
	public ResourceLocation getAnimationResource(PaiMaiHangTaiZiTileEntity animatable) {
		// Files use snake_case pai_mai_hang_tai_zi rather than the class name, and the animatable
		// argument is ignored, so all instances share them.
		return ResourceLocation.parse("veldenia:animations/pai_mai_hang_tai_zi.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(PaiMaiHangTaiZiTileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/pai_mai_hang_tai_zi.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(PaiMaiHangTaiZiTileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/pai_mai_hang_tai_zi.png");
	}
}
