/*
 * Draws YouyingsuixinggushitiEntity with GeckoLib's GeoEntityRenderer, which takes geometry,
 * texture and animation from the YouyingsuixinggushitiModel instance created once per renderer in
 * the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.YouyingsuixinggushitiModel;
import net.veldenia.entity.YouyingsuixinggushitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class YouyingsuixinggushitiRenderer extends GeoEntityRenderer<YouyingsuixinggushitiEntity> {
	public YouyingsuixinggushitiRenderer(EntityRendererProvider.Context context) {
		super(context, new YouyingsuixinggushitiModel());
	}
}
