// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.level.saveddata.DimensionDataStorage;
import net.minecraft.world.level.storage.LevelData;

public class ServerLevel extends Level implements WorldGenLevel {
	private final MinecraftServer server;
	private final DimensionDataStorage dataStorage = new DimensionDataStorage();
	private final ServerChunkCache chunkSource = new ServerChunkCache();

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, LevelData levelData) {
		super(dimension, false, levelData);
		this.server = server;
	}

	@Override
	public MinecraftServer getServer() {
		return server;
	}

	@Override
	public ServerLevel getLevel() {
		return this;
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<ServerPlayer> players() {
		return (List<ServerPlayer>) super.players();
	}

	public StructureTemplateManager getStructureManager() {
		return server.getStructureManager();
	}

	public DimensionDataStorage getDataStorage() {
		return dataStorage;
	}

	public ServerChunkCache getChunkSource() {
		return chunkSource;
	}

	public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) {
		// The same difficulty for every position and time here; Minecraft scales it with local
		// time and moon phase.
		return new DifficultyInstance(2);
	}

	/** Particles are not drawn: the particle is recorded in particles, and the count the clients would get is returned. */
	public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		particles.add(particle);
		// Counts every player in the level, however far away; Minecraft counts only the players
		// near enough to receive the particles.
		return players().size();
	}
}
