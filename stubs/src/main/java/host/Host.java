// The host's part of the stand-in: loads every mod on the classpath the way NeoForge does, then runs
// a server with one level and one logged-in player, and a client with that player, in one process.
package host;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public final class Host {
	private static final String MODS_TOML = "META-INF/neoforge.mods.toml";
	private static final Pattern MOD_ID = Pattern.compile("^\\s*modId\\s*=\\s*\"([^\"]+)\"", Pattern.MULTILINE);
	private static Host current;

	static {
		System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
	}

	public final Map<String, ModContainer> mods = new LinkedHashMap<>();
	public final List<KeyMapping> keyMappings = new ArrayList<>();
	public final MinecraftServer server;
	/** The logged-in player; a respawn puts a new one here. */
	public ServerPlayer player;
	public final Minecraft client;
	/** The entity and block entity renderers the mods registered (nothing draws them). */
	public final net.neoforged.neoforge.client.event.EntityRenderersEvent.RegisterRenderers renderers = new net.neoforged.neoforge.client.event.EntityRenderersEvent.RegisterRenderers();

	private Host() throws Exception {
		current = this;
		// the host's bootstrap: its registries and the vanilla entries the mods name, before any mod loads
		for (Class<?> c : new Class<?>[] {BuiltInRegistries.class, NeoForgeRegistries.class, net.minecraft.world.level.block.Blocks.class, net.minecraft.world.item.Items.class,
				net.minecraft.world.effect.MobEffects.class, net.minecraft.world.entity.ai.attributes.Attributes.class, net.minecraft.world.entity.EntityType.class,
				net.minecraft.core.particles.ParticleTypes.class, net.minecraft.sounds.SoundEvents.class, net.minecraft.world.item.CreativeModeTabs.class})
			Class.forName(c.getName());
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		for (URL toml : Collections.list(loader.getResources(MODS_TOML)))
			loadMod(loader, toml);
		registerEverything();
		postToMods(new net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent());
		net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent capabilities = new net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent();
		postToMods(capabilities);
		// NeoForge's own providers come after the mods' (a mod's own for a type wins)
		net.neoforged.neoforge.capabilities.CapabilityHooks.registerVanillaProviders(capabilities);
		postToMods(new FMLCommonSetupEvent());
		postToMods(new RegisterPayloadHandlersEvent());
		for (ResourceLocation id : BuiltInRegistries.CREATIVE_MODE_TAB.keySet()) {
			net.minecraft.world.item.CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(id);
			net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent tabEvent = new net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent(tab,
					net.minecraft.resources.ResourceKey.create(net.minecraft.core.registries.Registries.CREATIVE_MODE_TAB, id));
			postToMods(tabEvent);
			tab.extraContents.addAll(tabEvent.added);
		}
		// the client's start
		postToMods(new FMLClientSetupEvent());
		postToMods(new RegisterKeyMappingsEvent(keyMappings));
		postToMods(renderers);
		postToMods(new net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent());
		postToMods(new net.neoforged.neoforge.client.event.RegisterDimensionSpecialEffectsEvent());
		postToMods(new net.neoforged.neoforge.client.event.RegisterMenuScreensEvent());

		server = new MinecraftServer();
		NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(server.getCommands().getDispatcher()));
		client = new Minecraft();
		client.level = new ClientLevel(Level.OVERWORLD);
		client.player = new LocalPlayer(client.level, "Player");
		client.level.addFreshEntity(client.player);
		player = new ServerPlayer(server, server.overworld(), "Player");
		client.player.serverPlayer = player;
		client.player.setId(player.getId());
		server.overworld().addFreshEntity(player);
		server.getPlayerList().getPlayers().add(player);
		PacketDistributor.serverPlayer = player;
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
	}

	/** Starts the host with every mod on the classpath. */
	public static Host start() throws Exception {
		return new Host();
	}

	public static Host current() {
		return current;
	}

	private void loadMod(ClassLoader loader, URL toml) throws Exception {
		String text;
		try (InputStream in = toml.openStream()) {
			text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		Matcher m = MOD_ID.matcher(text);
		if (!m.find())
			throw new IllegalStateException("No modId in " + toml);
		// Only the first modId in the toml becomes a mod here, while a mods.toml may declare
		// several mods, and NeoForge loads each of them.
		String modId = m.group(1);
		IEventBus modBus = BusBuilder.builder().build();
		ModContainer container = new ModContainer(modId, modBus);
		mods.put(modId, container);
		Class<?> modClass = null;
		List<Class<?>> subscribers = new ArrayList<>();
		for (String name : annotatedClasses(toml)) {
			Class<?> c = Class.forName(name, false, loader);
			Mod mod = c.getAnnotation(Mod.class);
			if (mod != null && mod.value().equals(modId))
				modClass = c;
			EventBusSubscriber sub = c.getAnnotation(EventBusSubscriber.class);
			if (sub != null && (sub.modid().isEmpty() || sub.modid().equals(modId)))
				subscribers.add(c);
		}
		if (modClass == null)
			System.out.println("[host] mod " + modId + " has no @Mod class on the classpath; loading its subscribers only");
		else
			construct(modClass, modBus, container);
		// Every matching subscriber is registered whatever sides its annotation names, while
		// NeoForge skips a class whose value() leaves out the running Dist.
		for (Class<?> c : subscribers) {
			EventBusSubscriber sub = c.getAnnotation(EventBusSubscriber.class);
			IEventBus bus = sub.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS;
			try {
				bus.register(c);
			} catch (IllegalArgumentException e) {
				System.out.println("[host] " + c.getName() + ": " + e.getMessage());
			}
		}
		System.out.println("[host] loaded mod " + modId);
	}

	private static void construct(Class<?> modClass, IEventBus modBus, ModContainer container) throws Exception {
		Constructor<?> ctor = modClass.getConstructors()[0];
		Object[] args = new Object[ctor.getParameterCount()];
		Class<?>[] types = ctor.getParameterTypes();
		for (int i = 0; i < args.length; i++) {
			// Dist is always CLIENT here although the server runs in the same process, while
			// NeoForge passes the side it is actually running on.
			if (types[i] == IEventBus.class)
				args[i] = modBus;
			else if (types[i] == ModContainer.class)
				args[i] = container;
			else if (types[i] == Dist.class)
				args[i] = Dist.CLIENT;
			else
				throw new IllegalStateException("Mod constructor takes an unknown " + types[i]);
		}
		ctor.newInstance(args);
	}

	/** The classes beside a mods.toml that carry @Mod or @EventBusSubscriber, found by their bytes as the host's scanner does. */
	private static List<String> annotatedClasses(URL toml) throws IOException, URISyntaxException {
		List<String> out = new ArrayList<>();
		byte[] modDesc = "Lnet/neoforged/fml/common/Mod;".getBytes(StandardCharsets.UTF_8);
		byte[] subDesc = "Lnet/neoforged/fml/common/EventBusSubscriber;".getBytes(StandardCharsets.UTF_8);
		if (toml.getProtocol().equals("jar")) {
			JarFile jar = ((JarURLConnection) toml.openConnection()).getJarFile();
			for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements();) {
				JarEntry entry = e.nextElement();
				if (entry.getName().endsWith(".class")) {
					byte[] bytes = jar.getInputStream(entry).readAllBytes();
					if (contains(bytes, modDesc) || contains(bytes, subDesc))
						out.add(entry.getName().replace('/', '.').replaceAll("\\.class$", ""));
				}
			}
		} else {
			Path root = Paths.get(toml.toURI()).getParent().getParent();
			try (Stream<Path> files = Files.walk(root)) {
				for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class")).sorted()::iterator) {
					byte[] bytes = Files.readAllBytes(p);
					if (contains(bytes, modDesc) || contains(bytes, subDesc))
						out.add(root.relativize(p).toString().replace('/', '.').replaceAll("\\.class$", ""));
				}
			}
		}
		return out;
	}

	private static boolean contains(byte[] bytes, byte[] part) {
		outer:
		for (int i = 0; i <= bytes.length - part.length; i++) {
			for (int j = 0; j < part.length; j++)
				if (bytes[i + j] != part[j])
					continue outer;
			return true;
		}
		return false;
	}

	/** Fires the registration event of every registry on every mod bus, registry by registry. */
	private void registerEverything() {
		List<Registry<?>> registries = new ArrayList<>();
		BuiltInRegistries.REGISTRY.forEach(registries::add);
		for (Registry<?> registry : registries)
			postToMods(new net.neoforged.neoforge.registries.RegisterEvent(registry.key(), registry));
	}

	public void postToMods(Event event) {
		for (ModContainer mod : mods.values())
			mod.getEventBus().post(event);
	}

	/** Runs n game ticks: the server's, then the client's. */
	public void tick(int n) {
		for (int i = 0; i < n; i++) {
			server.tickServer();
			NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
			client.level.tick();
			if (client.screen != null)
				client.screen.tick();
			NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
		}
	}

	/** A chat line that begins with '/': the player runs it as a command. */
	public void command(String line) {
		server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), line);
	}

	/** Presses and releases the key bound to a GLFW code: every mapping on it sees the press within one tick. */
	public boolean pressKey(int glfwKey) {
		boolean found = false;
		for (KeyMapping mapping : keyMappings) {
			// The game finds a mapping by the key it is currently bound to, while here only the
			// default key code counts.
			if (mapping.getDefaultKeyCode() == glfwKey) {
				mapping.setDown(true);
				mapping.click();
				found = true;
			}
		}
		tick(1);
		for (KeyMapping mapping : keyMappings)
			if (mapping.getDefaultKeyCode() == glfwKey)
				mapping.setDown(false);
		return found;
	}

	public boolean give(String id, int count) {
		Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(id));
		if (item == null)
			return false;
		return player.getInventory().add(new ItemStack(item, count));
	}

	/** The player uses the item in the main hand, as a right click in the air. */
	public InteractionResultHolder<ItemStack> useItem() {
		return useItem(InteractionHand.MAIN_HAND);
	}

	/** The server's game mode uses the item in a hand: nothing while the item cools down, else the item's use. */
	public InteractionResultHolder<ItemStack> useItem(InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);
		if (player.getCooldowns().isOnCooldown(stack.getItem()))
			return InteractionResultHolder.pass(stack);
		// The server's game mode also restores a creative player's count and empties the hand when
		// the stack is used up, while here whatever stack use returns goes into the hand unless it
		// is the same object.
		InteractionResultHolder<ItemStack> result = stack.getItem().use(player.level(), player, hand);
		if (result.getObject() != stack)
			player.setItemInHand(hand, result.getObject());
		return result;
	}

	/**
	 * The player right-clicks the top face of the block at pos, as the use key does: for each hand in turn, the server's game
	 * mode uses the held item on the block (useItemOn), and (main hand only) the block's useWithoutItem, unless the player
	 * sneaks with something in hand, then the item's useOn (not while it cools down); when none of that takes the click and
	 * the hand holds something, the item is used as in the air. A click that succeeds swings the hand.
	 */
	public InteractionResult useOnBlock(BlockPos pos) {
		BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(pos).add(0, 0.5, 0), Direction.UP, pos, false);
		for (InteractionHand hand : InteractionHand.values()) {
			// NeoForge's game mode posts PlayerInteractEvent.RightClickBlock first, and that event
			// can cancel or limit the click; nothing posts it here, nor RightClickItem in useItem.
			InteractionResult result = useItemOn(hand, hit);
			if (result == InteractionResult.FAIL)
				return result;
			if (!result.consumesAction() && !player.getItemInHand(hand).isEmpty())
				result = useItem(hand).getResult();
			if (result.consumesAction()) {
				if (result == InteractionResult.SUCCESS)
					player.swing(hand);
				return result;
			}
		}
		return InteractionResult.PASS;
	}

	private InteractionResult useItemOn(InteractionHand hand, BlockHitResult hit) {
		ServerLevel level = player.serverLevel();
		ItemStack stack = player.getItemInHand(hand);
		BlockState state = level.getBlockState(hit.getBlockPos());
		boolean sneakingWithItem = player.isShiftKeyDown() && (!player.getMainHandItem().isEmpty() || !player.getOffhandItem().isEmpty());
		if (!sneakingWithItem) {
			ItemInteractionResult withItem = state.useItemOn(stack, level, player, hand, hit);
			if (withItem.consumesAction())
				return withItem.result();
			if (withItem == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION && hand == InteractionHand.MAIN_HAND) {
				InteractionResult without = state.useWithoutItem(level, player, hit);
				if (without.consumesAction())
					return without;
			}
		}
		if (stack.isEmpty() || player.getCooldowns().isOnCooldown(stack.getItem()))
			return InteractionResult.PASS;
		return stack.useOn(new UseOnContext(player, hand, hit));
	}

	/** The player clicks a slot of the open menu (-999: outside it), as the server handles the click; the client's copy then gets the slots. */
	public void clickSlot(int slotId, int button, net.minecraft.world.inventory.ClickType type) {
		player.containerMenu.clicked(slotId, button, type, player);
		player.containerMenu.broadcastChanges();
	}

	/** Sets the block with the given id at pos, in the player's level, as /setblock does. False when there is no such block. */
	public boolean placeBlock(String id, BlockPos pos) {
		ResourceLocation key = ResourceLocation.parse(id);
		if (!BuiltInRegistries.BLOCK.containsKey(key))
			return false;
		player.level().setBlock(pos, BuiltInRegistries.BLOCK.get(key).defaultBlockState(), Block.UPDATE_ALL);
		return true;
	}

	/**
	 * The player right-clicks an entity, as the use key does: for each hand in turn, the server's Player.interactOn (the
	 * entity's interact, a mob's mobInteract, else the item's interactLivingEntity); when that takes nothing and the hand holds
	 * something, the item is used as in the air. A click that succeeds swings the hand.
	 */
	public InteractionResult interactEntity(Entity target) {
		for (InteractionHand hand : InteractionHand.values()) {
			// The game's client tries the entity's interactAt first and only falls back to
			// interactOn when that takes nothing, while interactAt is never called here.
			InteractionResult result = player.interactOn(target, hand);
			if (!result.consumesAction() && !player.getItemInHand(hand).isEmpty())
				result = useItem(hand).getResult();
			if (result.consumesAction()) {
				if (result == InteractionResult.SUCCESS)
					player.swing(hand);
				return result;
			}
		}
		return InteractionResult.PASS;
	}

	/** The player attacks an entity with the held item, as the attack key does: the server's Player.attack, then the swing of the main hand. */
	public void attack(Entity target) {
		player.attack(target);
		player.swing(InteractionHand.MAIN_HAND);
	}

	/**
	 * The dead player clicks Respawn, as the host's PlayerList.respawn does: nothing while the player lives; else the old
	 * player leaves the level (closing its menu) and a new one with its name and id takes its place, at full health with
	 * nothing of the old one (inventory, effects, attachments, persistent data), at its respawn point (the block's centre,
	 * 0.1 above) or else where the host started it; PlayerEvent.Clone (wasDeath) lets the mods copy what they keep, the
	 * client gets its new player, then PlayerRespawnEvent is posted.
	 */
	public boolean respawn() {
		ServerPlayer old = player;
		if (!old.isDeadOrDying())
			return false;
		if (old.containerMenu != old.inventoryMenu)
			old.closeContainer();
		old.level().removeEntity(old);
		old.discard();
		server.getPlayerList().getPlayers().remove(old);
		BlockPos at = old.getRespawnPosition();
		// The game first checks the block at the stored point: a bed or anchor gives a stand-up
		// spot beside it, and a point no longer fit for respawning falls back to the world spawn;
		// here the stored position is used as it is.
		ServerLevel level = at == null ? null : server.getLevel(old.getRespawnDimension());
		if (level == null) {
			level = server.overworld();
			at = null;
		}
		ServerPlayer next = new ServerPlayer(server, level, old.getGameProfile().getName());
		// The game's restoreFrom also carries over the ender chest and, with keepInventory, the
		// inventory and experience, and NeoForge copies attachments marked copyOnDeath; here the
		// mods' Clone handlers are all that copies anything.
		NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(next, old, true));
		next.setId(old.getId());
		if (at != null) {
			next.setRespawnPosition(old.getRespawnDimension(), at, 0, true, false);
			next.moveTo(at.getX() + 0.5, at.getY() + 0.1, at.getZ() + 0.5, 0, 0);
		}
		level.addFreshEntity(next);
		server.getPlayerList().getPlayers().add(next);
		player = next;
		PacketDistributor.serverPlayer = next;
		// the client's respawn: its new player, and no screen
		client.setScreen(null);
		client.level.removeEntity(client.player);
		client.player = new LocalPlayer(client.level, next.getGameProfile().getName());
		client.player.serverPlayer = next;
		client.player.setId(next.getId());
		client.player.setPos(next.getX(), next.getY(), next.getZ());
		client.level.addFreshEntity(client.player);
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(next, false));
		return true;
	}

	/** Summons an entity by its type id at a position in the player's level, as /summon does (spawn type COMMAND). */
	public Entity summon(String id, double x, double y, double z) {
		return summon(id, x, y, z, MobSpawnType.COMMAND);
	}

	/**
	 * Summons an entity as the host spawns one: the type creates it at the position, a mob finishes its spawn (finalizeSpawn
	 * with the spawn type, e.g. SPAWN_EGG for an egg), and it joins the player's level. Null when there is no such type.
	 */
	public Entity summon(String id, double x, double y, double z, MobSpawnType spawnType) {
		ResourceLocation key = ResourceLocation.parse(id);
		if (!BuiltInRegistries.ENTITY_TYPE.containsKey(key))
			return null;
		ServerLevel level = player.serverLevel();
		Entity entity = BuiltInRegistries.ENTITY_TYPE.get(key).create(level);
		if (entity == null)
			return null;
		// The /summon command also rejects a position outside the world's bounds, while here any
		// coordinates are accepted.
		entity.moveTo(x, y, z, entity.getYRot(), entity.getXRot());
		if (entity instanceof Mob mob)
			mob.finalizeSpawn(level, level.getCurrentDifficultyAt(entity.blockPosition()), spawnType, null);
		level.addFreshEntity(entity);
		return entity;
	}

	/**
	 * The mob takes the player as its target (Mob.setTarget), standing in for the target selection of its AI, which does not
	 * run here. False when the entity is no mob.
	 */
	public boolean target(Entity entity) {
		if (!(entity instanceof Mob mob))
			return false;
		mob.setTarget(player);
		return true;
	}

	/** An entity of the player's level by its id, or null. */
	public Entity entity(int id) {
		return player.level().getEntity(id);
	}

	/**
	 * Moves the player to a position of its level, as its movement does (the client's copy too); from then on the player's
	 * ticks touch the block it stands on (stepOn) and the block it is inside (entityInside). The client tells whether the
	 * player stands on a block there, and the server counts its fall as doCheckFallDamage does: a move down in the air adds
	 * to fallDistance, the ground resets it (no fall damage is dealt).
	 */
	public void movePlayer(double x, double y, double z) {
		double down = player.getY() - y;
		player.setPos(x, y, z);
		client.player.setPos(x, y, z);
		boolean onGround = !player.level().getBlockState(player.getOnPos()).isAir();
		player.setOnGround(onGround);
		client.player.setOnGround(onGround);
		if (onGround)
			player.fallDistance = 0;
		else if (down > 0)
			player.fallDistance += (float) down;
	}

	/** Selects a hotbar slot (0 to 8), on the client and, as its packet does, on the server. False for another number. */
	public boolean selectSlot(int slot) {
		if (slot < 0 || slot > 8)
			return false;
		client.player.getInventory().selected = slot;
		player.getInventory().selected = slot;
		return true;
	}

	/** What the HUD draws over the game: RenderGuiEvent.Pre and .Post, with the GuiGraphics that prints it. */
	public List<String> drawHud() {
		GuiGraphics graphics = new GuiGraphics();
		// The game draws its own HUD layers between Pre and Post, while here the lines hold only
		// what the mods' handlers draw.
		if (!NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.client.event.RenderGuiEvent.Pre(graphics, net.minecraft.client.DeltaTracker.ZERO)).isCanceled())
			NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.client.event.RenderGuiEvent.Post(graphics, net.minecraft.client.DeltaTracker.ZERO));
		return graphics.lines();
	}

	/** The open screen's widgets, in the order the screen added them. */
	public List<net.minecraft.client.gui.components.AbstractWidget> widgets() {
		List<net.minecraft.client.gui.components.AbstractWidget> out = new ArrayList<>();
		if (client.screen != null)
			for (var r : client.screen.renderables)
				if (r instanceof net.minecraft.client.gui.components.AbstractWidget w)
					out.add(w);
		return out;
	}

	/** Clicks the n-th widget (from 0) of the open screen: the widget calls its handler. False when there is none. */
	public boolean click(int n) {
		List<net.minecraft.client.gui.components.AbstractWidget> widgets = widgets();
		if (n < 0 || n >= widgets.size() || !widgets.get(n).isActive())
			return false;
		net.minecraft.client.gui.components.AbstractWidget w = widgets.get(n);
		// The game's mouseClicked also checks visibility and the button and plays the click sound
		// before onClick; here onClick is called directly, so a widget that overrides mouseClicked
		// is bypassed.
		w.onClick(w.getX() + 1, w.getY() + 1);
		return true;
	}

	/** What the open screen draws, one line for each text, fill or blit. */
	public List<String> drawScreen() {
		GuiGraphics graphics = new GuiGraphics();
		if (client.screen != null)
			client.screen.render(graphics, 0, 0, 0);
		return graphics.lines();
	}

	/** Closes the open screen as Escape does. */
	public void closeScreen() {
		// Escape closes a screen only when its shouldCloseOnEsc allows it, while here onClose is
		// called regardless.
		if (client.screen != null)
			client.screen.onClose();
	}

	public CompoundTag savedNbt() {
		return player.saveWithoutId(new CompoundTag());
	}
}
