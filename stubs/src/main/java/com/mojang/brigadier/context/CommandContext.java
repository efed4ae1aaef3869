// Stand-in for brigadier (com.mojang:brigadier, not served by Maven Central): a small working command tree.
package com.mojang.brigadier.context;

import java.util.Map;

public class CommandContext<S> {
	private final S source;
	private final String input;
	private final Map<String, Object> arguments;

	public CommandContext(S source, String input, Map<String, Object> arguments) {
		this.source = source;
		this.input = input;
		this.arguments = arguments;
	}

	public S getSource() {
		return source;
	}

	public String getInput() {
		return input;
	}

	public CommandContext<S> copyFor(S source) {
		return new CommandContext<>(source, input, arguments);
	}

	public <V> V getArgument(String name, Class<V> clazz) {
		Object value = arguments.get(name);
		if (value == null)
			throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
		// A Number or Boolean passes for any requested class. Brigadier throws here on every
		// mismatch, while here a wrong type fails later as a ClassCastException.
		if (!clazz.isInstance(value) && !(clazz.isPrimitive() || value instanceof Number || value instanceof Boolean))
			throw new IllegalArgumentException("Argument '" + name + "' is defined as " + value.getClass().getSimpleName() + ", not " + clazz);
		@SuppressWarnings("unchecked")
		V v = (V) value;
		return v;
	}
}
