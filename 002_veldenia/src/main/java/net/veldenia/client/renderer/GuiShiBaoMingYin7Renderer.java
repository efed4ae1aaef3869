/*
 * Draws GuiShiBaoMingYin7Entity by handing GeckoLib's GeoEntityRenderer a new
 * GuiShiBaoMingYin7Model, which supplies the geometry, texture and animations; no rendering step
 * is overridden here.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.GuiShiBaoMingYin7Model;
import net.veldenia.entity.GuiShiBaoMingYin7Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class GuiShiBaoMingYin7Renderer extends GeoEntityRenderer<GuiShiBaoMingYin7Entity> {
	public GuiShiBaoMingYin7Renderer(EntityRendererProvider.Context context) {
		super(context, new GuiShiBaoMingYin7Model());
	}
}
