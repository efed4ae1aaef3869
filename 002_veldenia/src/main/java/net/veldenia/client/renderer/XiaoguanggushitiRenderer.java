/*
 * Renders XiaoguanggushitiEntity with GeckoLib's GeoEntityRenderer, handing it the renderer
 * context and a newly built XiaoguanggushitiModel; no rendering step is customised.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XiaoguanggushitiModel;
import net.veldenia.entity.XiaoguanggushitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XiaoguanggushitiRenderer extends GeoEntityRenderer<XiaoguanggushitiEntity> {
	public XiaoguanggushitiRenderer(EntityRendererProvider.Context context) {
		super(context, new XiaoguanggushitiModel());
	}
}
