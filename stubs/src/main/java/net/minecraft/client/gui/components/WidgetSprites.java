// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.client.gui.components;

import net.minecraft.resources.ResourceLocation;

public record WidgetSprites(ResourceLocation enabled, ResourceLocation disabled, ResourceLocation enabledFocused, ResourceLocation disabledFocused) {
	public WidgetSprites(ResourceLocation sprite, ResourceLocation focused) {
		this(sprite, sprite, focused, focused);
	}

	public ResourceLocation get(boolean enabled, boolean focused) {
		return enabled ? focused ? enabledFocused : this.enabled : focused ? disabledFocused : disabled;
	}
}
