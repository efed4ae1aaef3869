// Stand-in for brigadier (com.mojang:brigadier, not served by Maven Central): a small working command tree.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
	private final String string;
	private int cursor;

	public StringReader(String string) {
		this.string = string;
	}

	public String getString() {
		return string;
	}

	public int getCursor() {
		return cursor;
	}

	public void setCursor(int cursor) {
		this.cursor = cursor;
	}

	public String getRemaining() {
		return string.substring(cursor);
	}

	public boolean canRead(int length) {
		return cursor + length <= string.length();
	}

	public boolean canRead() {
		return canRead(1);
	}

	public char peek() {
		return string.charAt(cursor);
	}

	public char read() {
		return string.charAt(cursor++);
	}

	public void skip() {
		cursor++;
	}

	public void skipWhitespace() {
		while (canRead() && Character.isWhitespace(peek()))
			skip();
	}

	public static boolean isAllowedInUnquotedString(char c) {
		// Wider than brigadier's set, which is only digits, ASCII letters and _ - . +. This stub
		// also admits : @ ~ ^ [ ] = , ! and any char above 127, so "a:b" is one word here.
		return c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || c == '_' || c == '-' || c == '.' || c == '+' || c == ':' || c == '@' || c == '~' || c == '^' || c == '[' || c == ']' || c == '=' || c == ',' || c == '!' || c > 127;
	}

	public String readUnquotedString() {
		int start = cursor;
		while (canRead() && isAllowedInUnquotedString(peek()))
			skip();
		return string.substring(start, cursor);
	}

	public String readQuotedString() throws CommandSyntaxException {
		char quote = read();
		StringBuilder out = new StringBuilder();
		boolean escaped = false;
		while (canRead()) {
			char c = read();
			if (escaped) {
				out.append(c);
				escaped = false;
			} else if (c == '\\') {
				escaped = true;
			} else if (c == quote) {
				return out.toString();
			} else {
				out.append(c);
			}
		}
		throw new CommandSyntaxException("Unclosed quoted string", this);
	}

	public String readString() throws CommandSyntaxException {
		if (canRead() && (peek() == '"' || peek() == '\''))
			return readQuotedString();
		return readUnquotedString();
	}

	private String readNumber() {
		int start = cursor;
		// Also takes e and E, unlike brigadier, which takes only digits, dot and minus, so "1e3"
		// reads as 1000.0 here.
		while (canRead() && (Character.isDigit(peek()) || peek() == '.' || peek() == '-' || peek() == 'e' || peek() == 'E'))
			skip();
		return string.substring(start, cursor);
	}

	public int readInt() throws CommandSyntaxException {
		int start = cursor;
		String number = readNumber();
		try {
			return Integer.parseInt(number);
		} catch (NumberFormatException e) {
			cursor = start;
			throw new CommandSyntaxException("Invalid integer '" + number + "'", this);
		}
	}

	public double readDouble() throws CommandSyntaxException {
		int start = cursor;
		String number = readNumber();
		try {
			return Double.parseDouble(number);
		} catch (NumberFormatException e) {
			cursor = start;
			throw new CommandSyntaxException("Invalid double '" + number + "'", this);
		}
	}

	public boolean readBoolean() throws CommandSyntaxException {
		int start = cursor;
		String value = readUnquotedString();
		if (value.equals("true"))
			return true;
		if (value.equals("false"))
			return false;
		cursor = start;
		throw new CommandSyntaxException("Invalid bool, expected true or false but found '" + value + "'", this);
	}
}
