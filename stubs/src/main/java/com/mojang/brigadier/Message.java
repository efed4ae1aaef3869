// Stand-in for brigadier (com.mojang:brigadier, not served by Maven Central): a small working command tree.
package com.mojang.brigadier;

public interface Message {
	String getString();
}
