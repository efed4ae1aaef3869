// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): both sides live in one process, so a disconnect is printed.
package net.minecraft.network;

import net.minecraft.network.chat.Component;

public class Connection {
	public void disconnect(Component reason) {
		System.out.println("[host] disconnect: " + reason.getString());
	}
}
