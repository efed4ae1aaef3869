// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.attachment.AttachmentHolder;

public abstract class Level extends AttachmentHolder implements LevelAccessor {
	public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("dimension")), ResourceLocation.withDefaultNamespace("overworld"));
	private final ResourceKey<Level> dimension;
	private final boolean clientSide;
	protected final List<Entity> entities = new ArrayList<>();
	private long gameTime;

	protected Level(ResourceKey<Level> dimension, boolean clientSide) {
		this.dimension = dimension;
		this.clientSide = clientSide;
	}

	public ResourceKey<Level> dimension() {
		return dimension;
	}

	@Override
	public boolean isClientSide() {
		return clientSide;
	}

	public long getGameTime() {
		return gameTime;
	}

	@Override
	public List<? extends Player> players() {
		return entities.stream().filter(e -> e instanceof Player).map(e -> (Player) e).toList();
	}

	public boolean addFreshEntity(Entity entity) {
		entity.setLevel(this);
		entities.add(entity);
		return true;
	}

	public HolderLookup.Provider registryAccess() {
		MinecraftServer server = getServer();
		return server == null ? null : server.registryAccess();
	}

	/** One tick of this level: every entity in it ticks. */
	public void tick() {
		gameTime++;
		for (Entity entity : new ArrayList<>(entities)) {
			if (entity.isRemoved())
				entities.remove(entity);
			else
				entity.tick();
		}
	}

	static ResourceKey<? extends Registry<Level>> dimensionRegistry() {
		return ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("dimension"));
	}
}
