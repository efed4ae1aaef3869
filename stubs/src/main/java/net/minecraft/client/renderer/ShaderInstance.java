// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): nothing is drawn.
package net.minecraft.client.renderer;

public class ShaderInstance {
}
