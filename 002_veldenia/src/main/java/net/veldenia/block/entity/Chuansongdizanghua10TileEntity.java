/*
 * Gives its block a GeckoLib animation cache but no animation controllers, bound to the
 * CHUANSONGDIZANGHUA_10 block entity type.
 */
package net.veldenia.block.entity;

import net.veldenia.init.VeldeniaModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class Chuansongdizanghua10TileEntity extends BlockEntity implements GeoBlockEntity {
	/**
	 * Built from this instance when the field is initialised, so GeckoLib stores animation data
	 * for this block entity alone.
	 */
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	public Chuansongdizanghua10TileEntity(BlockPos pos, BlockState state) {
		// get() runs on every construction, so the type must already be registered before any
		// instance is created.
		super(VeldeniaModBlockEntities.CHUANSONGDIZANGHUA_10.get(), pos, state);
	}

	/**
	 * The body is empty, so no controller exists and GeckoLib never plays an animation here.
	 */
	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
