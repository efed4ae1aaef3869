/*
 * Draws Qidaojinqitexiao51Entity through GeckoLib, giving GeoEntityRenderer the supplied context
 * and its own Qidaojinqitexiao51Model for geometry, texture and animation resources, with no
 * overrides.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Qidaojinqitexiao51Model;
import net.veldenia.entity.Qidaojinqitexiao51Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Qidaojinqitexiao51Renderer extends GeoEntityRenderer<Qidaojinqitexiao51Entity> {
	public Qidaojinqitexiao51Renderer(EntityRendererProvider.Context context) {
		super(context, new Qidaojinqitexiao51Model());
	}
}
