// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): nothing is drawn.
package net.minecraft.client.renderer;

public class GameRenderer {
	/**
	 * Always one empty shader, unlike Minecraft's loaded one.
	 */
	private static final ShaderInstance POSITION_TEX = new ShaderInstance();

	public static ShaderInstance getPositionTexShader() {
		return POSITION_TEX;
	}

	/** The totem-like item flash: printed. */
	public void displayItemActivation(net.minecraft.world.item.ItemStack stack) {
		System.out.println("[client] item activation: " + stack);
	}
}
