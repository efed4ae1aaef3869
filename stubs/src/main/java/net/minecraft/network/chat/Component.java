// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.network.chat;

import com.mojang.brigadier.Message;

public interface Component extends Message {
	/** The plain text; a translatable component shows its key, as the host does without a language entry. */
	String getString();

	static MutableComponent literal(String text) {
		return new MutableComponent(text);
	}

	static MutableComponent translatable(String key, Object... args) {
		// The args are dropped, while the host keeps them for formatting.
		return new MutableComponent(key);
	}

	static MutableComponent empty() {
		return new MutableComponent("");
	}

	static Component nullToEmpty(String text) {
		return text == null ? empty() : literal(text);
	}
}
