/*
 * Supplies the GeckoLib animation, geometry and texture locations for TonglianqingluTileEntity,
 * all in the veldenia namespace.
 */
package net.veldenia.block.model;

import net.veldenia.block.entity.TonglianqingluTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TonglianqingluBlockModel extends GeoModel<TonglianqingluTileEntity> {
	@Override
	public ResourceLocation getAnimationResource(TonglianqingluTileEntity animatable) {
		// These are the same three paths TonglianqingluDisplayModel returns, so editing one
		// without the other makes block and display item diverge.
		return ResourceLocation.parse("veldenia:animations/tonglianqinglu.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(TonglianqingluTileEntity animatable) {
		return ResourceLocation.parse("veldenia:geo/tonglianqinglu.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(TonglianqingluTileEntity animatable) {
		return ResourceLocation.parse("veldenia:textures/block/tonglianqinglu.png");
	}
}
