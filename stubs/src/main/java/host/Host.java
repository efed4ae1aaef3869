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
import net.minecraft.world.InteractionHand;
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
	public final ServerPlayer player;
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
		postToMods(new net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent());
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
		ItemStack stack = player.getMainHandItem();
		InteractionResultHolder<ItemStack> result = stack.getItem().use(player.level(), player, InteractionHand.MAIN_HAND);
		if (result.getObject() != stack)
			player.setItemInHand(InteractionHand.MAIN_HAND, result.getObject());
		return result;
	}

	/** What the HUD draws over the game: RenderGuiEvent.Pre and .Post, with the GuiGraphics that prints it. */
	public List<String> drawHud() {
		GuiGraphics graphics = new GuiGraphics();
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
		if (client.screen != null)
			client.screen.onClose();
	}

	public CompoundTag savedNbt() {
		return player.saveWithoutId(new CompoundTag());
	}
}
