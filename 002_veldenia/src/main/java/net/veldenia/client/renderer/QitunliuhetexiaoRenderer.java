/*
 * Draws QitunliuhetexiaoEntity through GeckoLib, giving GeoEntityRenderer the supplied context and
 * its own QitunliuhetexiaoModel for geometry, texture and animation resources, with no overrides.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.QitunliuhetexiaoModel;
import net.veldenia.entity.QitunliuhetexiaoEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class QitunliuhetexiaoRenderer extends GeoEntityRenderer<QitunliuhetexiaoEntity> {
	public QitunliuhetexiaoRenderer(EntityRendererProvider.Context context) {
		super(context, new QitunliuhetexiaoModel());
	}
}
