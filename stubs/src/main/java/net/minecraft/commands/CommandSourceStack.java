// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
	private final CommandSource source;
	private final Vec3 worldPosition;
	private final Vec2 rotation;
	private final ServerLevel level;
	private final int permissionLevel;
	private final String textName;
	private final Component displayName;
	private final MinecraftServer server;
	private final Entity entity;
	private final boolean silent;

	public CommandSourceStack(CommandSource source, Vec3 worldPosition, Vec2 rotation, ServerLevel level, int permissionLevel, String textName, Component displayName, MinecraftServer server, Entity entity) {
		this(source, worldPosition, rotation, level, permissionLevel, textName, displayName, server, entity, false);
	}

	/**
	 * Keeps no anchor or result callback, unlike Minecraft's stack, so the with-methods carry only
	 * these ten values.
	 */
	private CommandSourceStack(CommandSource source, Vec3 worldPosition, Vec2 rotation, ServerLevel level, int permissionLevel, String textName, Component displayName, MinecraftServer server, Entity entity, boolean silent) {
		this.source = source;
		this.worldPosition = worldPosition;
		this.rotation = rotation;
		this.level = level;
		this.permissionLevel = permissionLevel;
		this.textName = textName;
		this.displayName = displayName;
		this.server = server;
		this.entity = entity;
		this.silent = silent;
	}

	public CommandSourceStack withSuppressedOutput() {
		return new CommandSourceStack(source, worldPosition, rotation, level, permissionLevel, textName, displayName, server, entity, true);
	}

	public CommandSourceStack withEntity(Entity entity) {
		return new CommandSourceStack(source, worldPosition, rotation, level, permissionLevel, entity.getName().getString(), entity.getDisplayName(), server, entity, silent);
	}

	public CommandSourceStack withPosition(Vec3 position) {
		return new CommandSourceStack(source, position, rotation, level, permissionLevel, textName, displayName, server, entity, silent);
	}

	public CommandSourceStack withPermission(int permissionLevel) {
		return new CommandSourceStack(source, worldPosition, rotation, level, permissionLevel, textName, displayName, server, entity, silent);
	}

	public boolean hasPermission(int level) {
		return permissionLevel >= level;
	}

	public Entity getEntity() {
		return entity;
	}

	public ServerPlayer getPlayer() {
		return entity instanceof ServerPlayer player ? player : null;
	}

	public ServerPlayer getPlayerOrException() throws com.mojang.brigadier.exceptions.CommandSyntaxException {
		if (entity instanceof ServerPlayer player)
			return player;
		throw new com.mojang.brigadier.exceptions.CommandSyntaxException(Component.literal("A player is required to run this command here"));
	}

	public Vec3 getPosition() {
		return worldPosition;
	}

	public Vec2 getRotation() {
		return rotation;
	}

	public ServerLevel getLevel() {
		return level;
	}

	public MinecraftServer getServer() {
		return server;
	}

	public String getTextName() {
		return textName;
	}

	public Component getDisplayName() {
		return displayName;
	}

	public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) {
		// broadcastToAdmins is ignored, so only this source hears of success; Minecraft also tells
		// operators when that flag and shouldInformAdmins are both set.
		if (source.acceptsSuccess() && !silent)
			source.sendSystemMessage(message.get());
	}

	public void sendFailure(Component message) {
		if (source.acceptsFailure() && !silent)
			source.sendSystemMessage(message);
	}

	public void sendSystemMessage(Component message) {
		if (!silent)
			source.sendSystemMessage(message);
	}
}
