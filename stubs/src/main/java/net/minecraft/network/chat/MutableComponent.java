// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.network.chat;

public class MutableComponent implements Component {
	private final StringBuilder text;

	MutableComponent(String text) {
		this.text = new StringBuilder(text);
	}

	public MutableComponent append(Component other) {
		// Flattens to text, while the host keeps a sibling with its style.
		text.append(other.getString());
		return this;
	}

	public MutableComponent append(String other) {
		text.append(other);
		return this;
	}

	public MutableComponent copy() {
		return new MutableComponent(text.toString());
	}

	@Override
	public String getString() {
		return text.toString();
	}

	@Override
	public String toString() {
		return getString();
	}
}
