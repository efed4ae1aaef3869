/*
 * Draws Qidaojianqitexiao32Entity through GeckoLib's GeoEntityRenderer; the
 * Qidaojianqitexiao32Model instance built here supplies geometry, texture and animation resources
 * to the base class.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Qidaojianqitexiao32Model;
import net.veldenia.entity.Qidaojianqitexiao32Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Qidaojianqitexiao32Renderer extends GeoEntityRenderer<Qidaojianqitexiao32Entity> {
	public Qidaojianqitexiao32Renderer(EntityRendererProvider.Context context) {
		super(context, new Qidaojianqitexiao32Model());
	}
}
