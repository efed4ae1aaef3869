// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec2;

public class ServerPlayer extends Player implements CommandSource {
	public final MinecraftServer server;
	/** What the player's chat shows: every system message sent to this player, in order. */
	public final List<Component> receivedMessages = new ArrayList<>();

	public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
		super(level, name);
		this.server = server;
	}

	public ServerLevel serverLevel() {
		return (ServerLevel) level();
	}

	@Override
	public void sendSystemMessage(Component message) {
		receivedMessages.add(message);
		System.out.println("[chat] " + message.getString());
	}

	@Override
	public boolean acceptsSuccess() {
		return true;
	}

	@Override
	public boolean acceptsFailure() {
		return true;
	}

	@Override
	public boolean shouldInformAdmins() {
		return true;
	}

	public CommandSourceStack createCommandSourceStack() {
		return new CommandSourceStack(this, position(), new Vec2(getXRot(), getYRot()), serverLevel(), server.getProfilePermissions(this), getName().getString(), getDisplayName(), server, this);
	}
}
