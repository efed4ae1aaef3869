/*
 * Renders QIdaojinqitexiao31Entity through GeckoLib's GeoEntityRenderer, with the
 * QIdaojinqitexiao31Model created in the constructor supplying geometry, texture and animations;
 * nothing else is overridden.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.QIdaojinqitexiao31Model;
import net.veldenia.entity.QIdaojinqitexiao31Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class QIdaojinqitexiao31Renderer extends GeoEntityRenderer<QIdaojinqitexiao31Entity> {
	public QIdaojinqitexiao31Renderer(EntityRendererProvider.Context context) {
		super(context, new QIdaojinqitexiao31Model());
	}
}
