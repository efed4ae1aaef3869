// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.HolderLookup;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

/** The server: its levels, players and command tree. It ticks only when the host tells it to. */
public class MinecraftServer implements CommandSource {
	private final Commands commands = new Commands();
	private final PlayerList playerList = new PlayerList();
	private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
	private final HolderLookup.Provider registryAccess = new HolderLookup.Provider() {
	};
	private int tickCount;

	public MinecraftServer() {
		levels.put(Level.OVERWORLD, new ServerLevel(this, Level.OVERWORLD));
	}

	public Commands getCommands() {
		return commands;
	}

	public PlayerList getPlayerList() {
		return playerList;
	}

	public ServerLevel overworld() {
		return levels.get(Level.OVERWORLD);
	}

	public ServerLevel getLevel(ResourceKey<Level> key) {
		return levels.get(key);
	}

	public Iterable<ServerLevel> getAllLevels() {
		return new ArrayList<>(levels.values());
	}

	public HolderLookup.Provider registryAccess() {
		return registryAccess;
	}

	public int getTickCount() {
		return tickCount;
	}

	/** The single player of this host is its operator. */
	public int getProfilePermissions(ServerPlayer player) {
		return 4;
	}

	public CommandSourceStack createCommandSourceStack() {
		return new CommandSourceStack(this, Vec3.ZERO, Vec2.ZERO, overworld(), 4, "Server", Component.literal("Server"), this, null);
	}

	public void tickServer() {
		tickCount++;
	}

	@Override
	public void sendSystemMessage(Component message) {
		System.out.println("[server] " + message.getString());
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
		return false;
	}
}
