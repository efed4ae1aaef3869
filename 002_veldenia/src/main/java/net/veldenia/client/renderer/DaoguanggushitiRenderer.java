/*
 * Renders DaoguanggushitiEntity with GeckoLib; the constructor passes the provider context and a
 * freshly built DaoguanggushitiModel to GeoEntityRenderer and overrides no rendering step.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.DaoguanggushitiModel;
import net.veldenia.entity.DaoguanggushitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class DaoguanggushitiRenderer extends GeoEntityRenderer<DaoguanggushitiEntity> {
	public DaoguanggushitiRenderer(EntityRendererProvider.Context context) {
		super(context, new DaoguanggushitiModel());
	}
}
