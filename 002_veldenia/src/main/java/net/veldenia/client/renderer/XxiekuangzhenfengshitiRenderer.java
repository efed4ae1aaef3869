/*
 * Draws XxiekuangzhenfengshitiEntity with GeckoLib's GeoEntityRenderer, which takes geometry,
 * texture and animation from the XxiekuangzhenfengshitiModel instance created once per renderer in
 * the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XxiekuangzhenfengshitiModel;
import net.veldenia.entity.XxiekuangzhenfengshitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XxiekuangzhenfengshitiRenderer extends GeoEntityRenderer<XxiekuangzhenfengshitiEntity> {
	public XxiekuangzhenfengshitiRenderer(EntityRendererProvider.Context context) {
		super(context, new XxiekuangzhenfengshitiModel());
	}
}
