/*
 * Supplies the placeable item for the YINLIANBAILU block and draws it through GeckoLib. GeckoLib
 * asks createGeoRenderer for a provider, which builds the item renderer on first use. It reads
 * animation state from the cache this item returns.
 */
package net.veldenia.block.display;

import java.util.function.Consumer;

import net.veldenia.block.renderer.YinlianbailuDisplayItemRenderer;
import net.veldenia.init.VeldeniaModBlocks;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Block item of YinlianbailuBlock, drawn in hand and inventory by YinlianbailuDisplayItemRenderer.
 */
public class YinlianbailuDisplayItem extends BlockItem implements GeoItem {
	/**
	 * The cache is created once per item instance, and GeckoLib reaches it only through
	 * getAnimatableInstanceCache.
	 */
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	public YinlianbailuDisplayItem() {
		// The block must already be registered, since get() on its registry holder runs while this
		// item is built.
		super(VeldeniaModBlocks.YINLIANBAILU.get(), new Item.Properties());
	}

	@Override
	public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
		consumer.accept(new GeoRenderProvider() {
			private YinlianbailuDisplayItemRenderer renderer;

			@Override
			public BlockEntityWithoutLevelRenderer getGeoItemRenderer() {
				// Created lazily on the first draw and then reused, so each provider holds a
				// single renderer.
				if (this.renderer == null)
					this.renderer = new YinlianbailuDisplayItemRenderer();
				return this.renderer;
			}
		});
	}

	/**
	 * This is left empty, so no controllers exist and no animation plays for this item.
	 */
	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
