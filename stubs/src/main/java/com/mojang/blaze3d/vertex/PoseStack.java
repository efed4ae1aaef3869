// Stand-in for Minecraft 1.21.1's blaze3d (the host, not rebuilt): only the translation is kept, for the printed positions.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
	private final Deque<double[]> stack = new ArrayDeque<>();
	private double[] top = {0, 0, 0};

	public void pushPose() {
		stack.push(top.clone());
	}

	public void popPose() {
		top = stack.isEmpty() ? new double[] {0, 0, 0} : stack.pop();
	}

	public void translate(double x, double y, double z) {
		top[0] += x;
		top[1] += y;
		top[2] += z;
	}

	public void translate(float x, float y, float z) {
		translate((double) x, (double) y, (double) z);
	}

	/**
	 * Ignored here; the real PoseStack scales later translations too, while this stub adds them
	 * unscaled.
	 */
	public void scale(float x, float y, float z) {
	}

	public int x() {
		return (int) top[0];
	}

	public int y() {
		return (int) top[1];
	}
}
