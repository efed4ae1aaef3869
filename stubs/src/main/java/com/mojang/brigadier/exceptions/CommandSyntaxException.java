// Stand-in for brigadier (com.mojang:brigadier, not served by Maven Central): a small working command tree.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;
import com.mojang.brigadier.StringReader;

public class CommandSyntaxException extends Exception {
	private final Message message;
	private final String input;
	private final int cursor;

	public CommandSyntaxException(Message message) {
		this(message, null, -1);
	}

	public CommandSyntaxException(String message, StringReader reader) {
		this(() -> message, reader == null ? null : reader.getString(), reader == null ? -1 : reader.getCursor());
	}

	private CommandSyntaxException(Message message, String input, int cursor) {
		// getMessage is only the text; brigadier's also appends " at position N" and the input
		// near the cursor.
		super(message.getString(), null, false, false);
		this.message = message;
		this.input = input;
		this.cursor = cursor;
	}

	public Message getRawMessage() {
		return message;
	}

	public String getInput() {
		return input;
	}

	public int getCursor() {
		return cursor;
	}
}
