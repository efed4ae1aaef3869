// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): a click flips it.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class Checkbox extends AbstractButton {
	private boolean selected;

	Checkbox(int x, int y, Component message, boolean selected) {
		// Always 17 by 17 with the font unused; the game widens it to fit the label.
		super(x, y, 17, 17, message);
		this.selected = selected;
	}

	public static Builder builder(Component message, Font font) {
		return new Builder(message);
	}

	@Override
	public void onPress() {
		selected = !selected;
	}

	public boolean selected() {
		return selected;
	}

	public static class Builder {
		private final Component message;
		private int x, y;
		private boolean selected;

		Builder(Component message) {
			this.message = message;
		}

		public Builder pos(int x, int y) {
			this.x = x;
			this.y = y;
			return this;
		}

		public Builder selected(boolean selected) {
			this.selected = selected;
			return this;
		}

		public Checkbox build() {
			return new Checkbox(x, y, message, selected);
		}
	}
}
