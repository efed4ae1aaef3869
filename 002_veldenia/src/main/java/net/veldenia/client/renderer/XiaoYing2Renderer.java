/*
 * Renders XiaoYing2Entity with GeckoLib's GeoEntityRenderer; the constructor only binds a new
 * XiaoYing2Model to the renderer context it receives.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XiaoYing2Model;
import net.veldenia.entity.XiaoYing2Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XiaoYing2Renderer extends GeoEntityRenderer<XiaoYing2Entity> {
	public XiaoYing2Renderer(EntityRendererProvider.Context context) {
		super(context, new XiaoYing2Model());
	}
}
