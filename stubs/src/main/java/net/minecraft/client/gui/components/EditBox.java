// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): a text field that keeps its value.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
	private String value = "";
	private String suggestion;
	private int maxLength = 32;
	private Consumer<String> responder;

	public EditBox(Font font, int x, int y, int width, int height, Component message) {
		super(x, y, width, height, message);
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value.length() > maxLength ? value.substring(0, maxLength) : value;
		if (responder != null)
			responder.accept(this.value);
	}

	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}

	public void setSuggestion(String suggestion) {
		this.suggestion = suggestion;
	}

	public void setResponder(Consumer<String> responder) {
		this.responder = responder;
	}

	/**
	 * Text always goes last, and setMaxLength never cuts a longer value, unlike the game's field.
	 */
	public void insertText(String text) {
		setValue(value + text);
	}
}
