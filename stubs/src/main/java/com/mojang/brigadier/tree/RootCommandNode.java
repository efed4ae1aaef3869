// Stand-in for brigadier (com.mojang:brigadier, not served by Maven Central): a small working command tree.
package com.mojang.brigadier.tree;

import java.util.Map;

import com.mojang.brigadier.StringReader;

public class RootCommandNode<S> extends CommandNode<S> {
	public RootCommandNode() {
		super(null, s -> true);
	}

	@Override
	public String getName() {
		return "";
	}

	@Override
	public boolean parse(StringReader reader, Map<String, Object> arguments) {
		return true;
	}
}
