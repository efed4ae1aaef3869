/*
 * Draws QingniulaoligushitiEntity through GeckoLib, passing the renderer context and a new
 * QingniulaoligushitiModel to GeoEntityRenderer, which handles all rendering because nothing is
 * overridden here.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.QingniulaoligushitiModel;
import net.veldenia.entity.QingniulaoligushitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class QingniulaoligushitiRenderer extends GeoEntityRenderer<QingniulaoligushitiEntity> {
	public QingniulaoligushitiRenderer(EntityRendererProvider.Context context) {
		super(context, new QingniulaoligushitiModel());
	}
}
