// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): a level keeps its blocks by position, its block entities and its entities; no physics, sound or particles.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.scores.Scoreboard;
import net.neoforged.neoforge.attachment.AttachmentHolder;
import net.neoforged.neoforge.common.extensions.ILevelExtension;

public abstract class Level extends AttachmentHolder implements LevelAccessor, ILevelExtension {
	public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
	public static final ResourceKey<Level> NETHER = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_nether"));
	public static final ResourceKey<Level> END = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_end"));
	private final ResourceKey<Level> dimension;
	public final boolean isClientSide;
	public final RandomSource random = RandomSource.create();
	protected final List<Entity> entities = new ArrayList<>();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
	protected final LevelData levelData;
	private final List<Object[]> scheduledTicks = new ArrayList<>();

	protected Level(ResourceKey<Level> dimension, boolean clientSide, LevelData levelData) {
		this.dimension = dimension;
		this.isClientSide = clientSide;
		this.levelData = levelData;
	}

	public ResourceKey<Level> dimension() {
		return dimension;
	}

	@Override
	public boolean isClientSide() {
		return isClientSide;
	}

	public long getGameTime() {
		return levelData.getGameTime();
	}

	public long getDayTime() {
		return levelData.getDayTime();
	}

	public boolean isDay() {
		// Minecraft reads this from the sky's darkening and gives false in fixed-time dimensions;
		// here only the clock counts.
		long time = levelData.getDayTime() % 24000;
		return time < 12542 || time > 23460;
	}

	@Override
	public LevelData getLevelData() {
		return levelData;
	}

	public GameRules getGameRules() {
		return levelData.getGameRules();
	}

	@Override
	public RandomSource getRandom() {
		return random;
	}

	@Override
	public RegistryAccess registryAccess() {
		// Null with no running server, unlike Minecraft.
		MinecraftServer server = MinecraftServer.current();
		return server == null ? null : server.registryAccess();
	}

	public Scoreboard getScoreboard() {
		MinecraftServer server = MinecraftServer.current();
		return server.getScoreboard();
	}

	// entities

	@Override
	public List<? extends Player> players() {
		return entities.stream().filter(e -> e instanceof Player && !e.isRemoved()).map(e -> (Player) e).toList();
	}

	@Override
	public boolean addFreshEntity(Entity entity) {
		// Always true, with no join event; Minecraft's server level can refuse an entity.
		entity.setLevel(this);
		if (!entities.contains(entity))
			entities.add(entity);
		return true;
	}

	public void removeEntity(Entity entity) {
		entities.remove(entity);
	}

	@Nullable
	public Entity getEntity(int id) {
		for (Entity e : entities)
			if (e.getId() == id)
				return e;
		return null;
	}

	public List<Entity> getAllEntities() {
		return entities;
	}

	@Override
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area, Predicate<? super T> filter) {
		List<T> out = new ArrayList<>();
		for (Entity e : entities)
			if (!e.isRemoved() && type.isInstance(e) && area.intersects(e.getBoundingBox()) && filter.test(type.cast(e)))
				out.add(type.cast(e));
		return out;
	}

	// blocks

	@Override
	public BlockState getBlockState(BlockPos pos) {
		// No terrain: every position never set is air, at any height.
		return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
	}

	@Override
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		// Flags are ignored, so neighbours and clients are never updated, and onRemove and onPlace
		// run only when the block changes, not, as in Minecraft, on any state change.
		pos = pos.immutable();
		BlockState old = getBlockState(pos);
		if (old.equals(state))
			return false;
		if (state.isAir())
			blocks.remove(pos);
		else
			blocks.put(pos, state);
		if (old.getBlock() != state.getBlock()) {
			if (!isClientSide && !old.isAir())
				old.onRemove(this, pos, state, false);
			blockEntities.remove(pos);
		}
		if (state.getBlock() instanceof net.minecraft.world.level.block.EntityBlock eb && !blockEntities.containsKey(pos)) {
			BlockEntity be = eb.newBlockEntity(pos, state);
			if (be != null)
				setBlockEntity(be);
		}
		if (!isClientSide && old.getBlock() != state.getBlock())
			state.onPlace(this, pos, old, false);
		return true;
	}

	public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
		return setBlock(pos, state, 3);
	}

	@Override
	public boolean destroyBlock(BlockPos pos, boolean drop) {
		// Drops nothing, whatever drop says.
		if (getBlockState(pos).isAir())
			return false;
		return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
	}

	@Override
	@Nullable
	public BlockEntity getBlockEntity(BlockPos pos) {
		return blockEntities.get(pos);
	}

	public void setBlockEntity(BlockEntity blockEntity) {
		blockEntity.setLevel(this);
		blockEntities.put(blockEntity.getBlockPos(), blockEntity);
	}

	/**
	 * Does nothing; Minecraft sends the change to clients.
	 */
	public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
	}

	/**
	 * Does nothing; Minecraft tells the six neighbours.
	 */
	public void updateNeighborsAt(BlockPos pos, Block block) {
	}

	@Override
	public void scheduleTick(BlockPos pos, Block block, int delay) {
		// Repeats for one position and block are all kept and run; Minecraft keeps one.
		scheduledTicks.add(new Object[] {pos.immutable(), block, getGameTime() + delay});
	}

	/** Runs the scheduled block ticks that are due, on blocks that are still there. */
	private void runScheduledTicks() {
		for (Object[] t : new ArrayList<>(scheduledTicks)) {
			if ((long) t[2] > getGameTime())
				continue;
			scheduledTicks.remove(t);
			BlockState state = getBlockState((BlockPos) t[0]);
			if (state.getBlock() == t[1] && this instanceof net.minecraft.server.level.ServerLevel server)
				state.tick(server, (BlockPos) t[0], random);
		}
	}

	@Override
	public Holder<Biome> getBiome(BlockPos pos) {
		// Every position gets plains, not a generated biome.
		Registry<Biome> biomes = registryAccess().registryOrThrow(Registries.BIOME);
		return biomes.getHolder(ResourceLocation.withDefaultNamespace("plains")).<Holder<Biome>>map(h -> h).orElseGet(() -> Holder.direct(new Biome()));
	}

	/** The first non-air block on the straight line between the context's ends, or a miss at its end. */
	public net.minecraft.world.phys.BlockHitResult clip(net.minecraft.world.level.ClipContext context) {
		// Samples eight points per block and treats any non-air block as a full cube, always
		// reporting UP, where Minecraft traces exact shapes and reports the entered face.
		net.minecraft.world.phys.Vec3 from = context.getFrom(), to = context.getTo();
		double length = from.distanceTo(to);
		int steps = (int) Math.ceil(length * 8);
		for (int i = 0; i <= steps; i++) {
			net.minecraft.world.phys.Vec3 at = steps == 0 ? from : from.add(to.subtract(from).scale((double) i / steps));
			BlockPos pos = BlockPos.containing(at);
			if (!getBlockState(pos).isAir())
				return new net.minecraft.world.phys.BlockHitResult(at, net.minecraft.core.Direction.UP, pos, false);
		}
		return net.minecraft.world.phys.BlockHitResult.miss(to, net.minecraft.core.Direction.UP, BlockPos.containing(to));
	}

	// what is not rebuilt: particles, sounds, explosions

	/** Every particle this level was asked to add (or, a server level, to send to its players), in order; none is drawn. */
	public final List<ParticleOptions> particles = new ArrayList<>();

	@Override
	public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
		particles.add(particle);
	}

	@Override
	public void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
	}

	public void playSound(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
	}

	public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
	}

	public void playLocalSound(BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
	}

	@Override
	public void levelEvent(int type, BlockPos pos, int data) {
	}

	/** An explosion is printed; it breaks nothing and hurts no one. */
	@Nullable
	public Explosion explode(@Nullable Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
		System.out.println("[host] explosion at " + (int) x + "," + (int) y + "," + (int) z + " radius " + radius);
		return null;
	}

	@Nullable
	public Explosion explode(@Nullable Entity source, double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction) {
		return explode(source, x, y, z, radius, interaction);
	}

	/** One tick of this level: time passes and every entity in it ticks. */
	public void tick() {
		levelData.tick();
		runScheduledTicks();
		for (Entity entity : new ArrayList<>(entities)) {
			if (entity.isRemoved())
				entities.remove(entity);
			else if (entity.level() == this)
				entity.tickInLevel();
		}
	}

	public enum ExplosionInteraction {
		NONE, BLOCK, MOB, TNT, TRIGGER
	}
}
