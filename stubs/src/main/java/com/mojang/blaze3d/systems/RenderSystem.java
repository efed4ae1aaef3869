// Stand-in for Minecraft 1.21.1's blaze3d (the host, not rebuilt): nothing is drawn, so these do nothing.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import com.mojang.blaze3d.platform.GlStateManager;

import net.minecraft.client.renderer.ShaderInstance;

/**
 * Every method here has an empty body, unlike Minecraft's RenderSystem, which sets OpenGL blend,
 * depth, shader and color state.
 */
public final class RenderSystem {
	private RenderSystem() {
	}

	public static void setShaderColor(float r, float g, float b, float a) {
	}

	public static void enableBlend() {
	}

	public static void disableBlend() {
	}

	public static void defaultBlendFunc() {
	}

	public static void depthMask(boolean flag) {
	}

	public static void enableDepthTest() {
	}

	public static void disableDepthTest() {
	}

	public static void setShader(Supplier<ShaderInstance> shader) {
	}

	public static void blendFuncSeparate(GlStateManager.SourceFactor srcColor, GlStateManager.DestFactor dstColor, GlStateManager.SourceFactor srcAlpha, GlStateManager.DestFactor dstAlpha) {
	}
}
