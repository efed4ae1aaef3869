// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Scoreboard;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

/** The server: its levels, players, data-driven registries, scoreboard and command tree. It ticks only when the host tells it to. */
public class MinecraftServer implements CommandSource {
	private static MinecraftServer current;
	private final Commands commands = new Commands();
	private final PlayerList playerList = new PlayerList();
	private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
	private final RegistryAccess registryAccess;
	private final Scoreboard scoreboard = new Scoreboard();
	private final GameRules gameRules = new GameRules();
	private final StructureTemplateManager structureManager = new StructureTemplateManager();
	private final ServerAdvancementManager advancements = new ServerAdvancementManager();
	private final List<Runnable> tasks = new ArrayList<>();
	private int tickCount;

	public MinecraftServer() {
		current = this;
		registryAccess = RegistryAccess.fromRegistryOfRegistries(loadRegistries());
		addLevel(Level.OVERWORLD);
		addLevel(Level.NETHER);
		addLevel(Level.END);
		// Levels come from the three vanilla keys plus each dimension data file, where Minecraft
		// builds them from its level-stem registry.
		for (ResourceLocation id : host.DataFiles.list("dimension").keySet())
			addLevel(ResourceKey.create(Registries.DIMENSION, id));
	}

	/** The server now running, or null before one starts. */
	public static MinecraftServer current() {
		return current;
	}

	private void addLevel(ResourceKey<Level> key) {
		levels.putIfAbsent(key, new ServerLevel(this, key, new LevelData(gameRules)));
	}

	/**
	 * The built-in registries and the data-driven ones, filled as the vanilla data pack and the mods' data packs do: the
	 * vanilla entries that the code names, then every file under data/<namespace>/<registry path>/.
	 */
	private static Registry<Registry<?>> loadRegistries() {
		MappedRegistry<Registry<?>> all = new MappedRegistry<>(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("root")));
		for (Registry<?> r : BuiltInRegistries.REGISTRY)
			all.registerEntry(r.key().location(), r);
		MappedRegistry<Enchantment> enchantments = data(all, Registries.ENCHANTMENT);
		for (ResourceKey<?> key : Enchantments.ALL)
			enchantments.registerEntry(key.location(), new Enchantment(Component.translatable("enchantment.minecraft." + key.location().getPath()), 1));
		host.DataFiles.list("enchantment").forEach((id, json) -> {
			String translate = host.DataFiles.field(json, "translate");
			enchantments.registerEntry(id, new Enchantment(translate != null ? Component.translatable(translate) : Component.literal(id.toString()), 1));
		});
		MappedRegistry<DamageType> damageTypes = data(all, Registries.DAMAGE_TYPE);
		for (ResourceKey<?> key : DamageTypes.ALL)
			damageTypes.registerEntry(key.location(), new DamageType(key.location().getPath(), 0.1f));
		// Every data-file damage type gets exhaustion 0 here, whatever the file's exhaustion field
		// says, and the scaling field is not read.
		host.DataFiles.list("damage_type").forEach((id, json) -> damageTypes.registerEntry(id, new DamageType(host.DataFiles.field(json, "message_id"), 0)));
		MappedRegistry<Biome> biomes = data(all, Registries.BIOME);
		// Plains is the only vanilla biome registered here, and every biome is an empty Biome
		// whatever its file holds.
		biomes.registerEntry(ResourceLocation.withDefaultNamespace("plains"), new Biome());
		host.DataFiles.list("worldgen/biome").keySet().forEach(id -> biomes.registerEntry(id, new Biome()));
		MappedRegistry<ConfiguredFeature<?, ?>> configured = data(all, Registries.CONFIGURED_FEATURE);
		host.DataFiles.list("worldgen/configured_feature").forEach((id, json) -> {
			String type = host.DataFiles.field(json, "type");
			if ("minecraft:simple_block".equals(type)) {
				var block = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(host.DataFiles.field(json, "Name")));
				configured.registerEntry(id, new ConfiguredFeature<>(new net.minecraft.world.level.levelgen.feature.SimpleBlockFeature(),
						new net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration(block.defaultBlockState())));
				return;
			}
			// Any other type gets NoneFeatureConfiguration whatever its config says, and a missing
			// or unknown type is silently left out, so lookups of that id find nothing.
			var feature = type == null ? null : BuiltInRegistries.FEATURE.get(ResourceLocation.parse(type));
			if (feature != null)
				configured.registerEntry(id, configuredOf(feature));
		});
		return all;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static ConfiguredFeature<?, ?> configuredOf(net.minecraft.world.level.levelgen.feature.Feature<?> feature) {
		return new ConfiguredFeature(feature, net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration.INSTANCE);
	}

	private static <T> MappedRegistry<T> data(MappedRegistry<Registry<?>> all, ResourceKey<? extends Registry<T>> key) {
		MappedRegistry<T> registry = new MappedRegistry<>(key);
		all.registerEntry(key.location(), registry);
		return registry;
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
		// Returns a copy here, where Minecraft returns a live view, so a level added during a tick
		// is first ticked on the next one.
		return new ArrayList<>(levels.values());
	}

	public RegistryAccess registryAccess() {
		return registryAccess;
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public GameRules getGameRules() {
		return gameRules;
	}

	public StructureTemplateManager getStructureManager() {
		return structureManager;
	}

	public ServerAdvancementManager getAdvancements() {
		return advancements;
	}

	public int getTickCount() {
		return tickCount;
	}

	/** The single player of this host is its operator. */
	public int getProfilePermissions(ServerPlayer player) {
		return 4;
	}

	public CommandSourceStack createCommandSourceStack() {
		// Always at the origin with level 4 here; Minecraft places it at the overworld spawn and
		// uses its configured operator level.
		return new CommandSourceStack(this, Vec3.ZERO, Vec2.ZERO, overworld(), 4, "Server", Component.literal("Server"), this, null);
	}

	/** Runs a task on the server thread: at the start of the next tick. */
	public void execute(Runnable task) {
		// Always queued here, even when called during a tick, where Minecraft runs the task at
		// once on the server thread; a task queued by a running task waits a further tick.
		tasks.add(task);
	}

	/** One server tick: ServerTickEvent.Pre, queued tasks, each level's tick between LevelTickEvent.Pre and .Post, ServerTickEvent.Post. */
	public void tickServer() {
		tickCount++;
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Pre(this));
		List<Runnable> due = new ArrayList<>(tasks);
		tasks.clear();
		due.forEach(Runnable::run);
		for (ServerLevel level : getAllLevels()) {
			NeoForge.EVENT_BUS.post(new LevelTickEvent.Pre(level));
			level.tick();
			NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(level));
		}
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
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
