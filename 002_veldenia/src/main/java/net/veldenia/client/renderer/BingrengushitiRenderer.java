/*
 * Renders BingrengushitiEntity with GeckoLib by handing the provider context and a new
 * BingrengushitiModel to GeoEntityRenderer, which carries out every rendering step unchanged.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.BingrengushitiModel;
import net.veldenia.entity.BingrengushitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BingrengushitiRenderer extends GeoEntityRenderer<BingrengushitiEntity> {
	public BingrengushitiRenderer(EntityRendererProvider.Context context) {
		super(context, new BingrengushitiModel());
	}
}
