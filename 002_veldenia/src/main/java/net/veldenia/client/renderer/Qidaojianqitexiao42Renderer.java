/*
 * Draws Qidaojianqitexiao42Entity with GeckoLib's GeoEntityRenderer, which takes geometry, texture
 * and animations from the Qidaojianqitexiao42Model created in the constructor; nothing else is
 * overridden.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Qidaojianqitexiao42Model;
import net.veldenia.entity.Qidaojianqitexiao42Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Qidaojianqitexiao42Renderer extends GeoEntityRenderer<Qidaojianqitexiao42Entity> {
	public Qidaojianqitexiao42Renderer(EntityRendererProvider.Context context) {
		super(context, new Qidaojianqitexiao42Model());
	}
}
