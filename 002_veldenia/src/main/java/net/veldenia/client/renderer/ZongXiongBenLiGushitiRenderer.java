/*
 * Draws ZongXiongBenLiGushitiEntity with GeckoLib's GeoEntityRenderer, which takes geometry,
 * texture and animation from the ZongXiongBenLiGushitiModel instance created once per renderer in
 * the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.ZongXiongBenLiGushitiModel;
import net.veldenia.entity.ZongXiongBenLiGushitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ZongXiongBenLiGushitiRenderer extends GeoEntityRenderer<ZongXiongBenLiGushitiEntity> {
	public ZongXiongBenLiGushitiRenderer(EntityRendererProvider.Context context) {
		super(context, new ZongXiongBenLiGushitiModel());
	}
}
