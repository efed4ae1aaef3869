/*
 * Mod entry point that wires content, networking and delayed server work. The constructor puts
 * this instance on the game bus, adds the payload listener to the mod bus, and attaches every
 * deferred registry to the mod bus so its entries get registered. Network messages pile up in a
 * static map through addNetworkMessage and are handed to the registrar when the payload event
 * fires, so they must be added before that. Delayed work goes through a concurrent queue that
 * queueServerWork fills and the post-tick handler drains.
 */
package net.veldenia;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.veldenia.init.VeldeniaModBlockEntities;
import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModEntities;
import net.veldenia.init.VeldeniaModFeatures;
import net.veldenia.init.VeldeniaModFluidTypes;
import net.veldenia.init.VeldeniaModFluids;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.init.VeldeniaModSounds;
import net.veldenia.init.VeldeniaModTabs;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@Mod("veldenia")
public class VeldeniaMod {
	public static final String MODID = "veldenia";

	public VeldeniaMod(IEventBus modEventBus) {
		// Putting the instance on the game bus is what delivers ServerTickEvent.Post to the tick
		// method.
		NeoForge.EVENT_BUS.register(this);
		modEventBus.addListener(this::registerNetworking);
		VeldeniaModSounds.REGISTRY.register(modEventBus);
		VeldeniaModBlocks.REGISTRY.register(modEventBus);
		VeldeniaModBlockEntities.REGISTRY.register(modEventBus);
		VeldeniaModItems.REGISTRY.register(modEventBus);
		VeldeniaModEntities.REGISTRY.register(modEventBus);
		VeldeniaModTabs.REGISTRY.register(modEventBus);
		VeldeniaModFeatures.REGISTRY.register(modEventBus);
		VeldeniaModMobEffects.REGISTRY.register(modEventBus);
		VeldeniaModParticleTypes.REGISTRY.register(modEventBus);
		VeldeniaModMenus.REGISTRY.register(modEventBus);
		VeldeniaModFluids.REGISTRY.register(modEventBus);
		VeldeniaModFluidTypes.REGISTRY.register(modEventBus);
		VeldeniaModVariables.ATTACHMENT_TYPES.register(modEventBus);
	}

	/**
	 * Bundles one payload's codec and handler so both can be handed to the registrar together.
	 */
	private record NetworkMessage<T extends CustomPacketPayload>(StreamCodec<? extends FriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
	}

	/**
	 * Keyed by payload type, so adding a second message with the same type replaces the first.
	 */
	private static final Map<CustomPacketPayload.Type<?>, NetworkMessage<?>> MESSAGES = new HashMap<>();

	// Collected during common setup and handed to the host when it asks for the payloads.
	public static <T extends CustomPacketPayload> void addNetworkMessage(CustomPacketPayload.Type<T> id, StreamCodec<? extends FriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
		MESSAGES.put(id, new NetworkMessage<>(reader, handler));
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	private void registerNetworking(final RegisterPayloadHandlersEvent event) {
		final PayloadRegistrar registrar = event.registrar(MODID);
		// Each message is registered for both directions; the raw casts rejoin a record's codec
		// and handler, whose shared type is lost in the wildcard map.
		MESSAGES.forEach((id, networkMessage) -> registrar.playBidirectional(id, ((NetworkMessage) networkMessage).reader(), ((NetworkMessage) networkMessage).handler()));
	}

	/**
	 * Each entry pairs an action with its remaining ticks, and that count is changed in place
	 * every tick.
	 */
	private static final ConcurrentLinkedQueue<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	/**
	 * The count is lowered before it is checked, so tick 3 runs on the third post-tick event (2,
	 * 1, 0) and any tick of 1 or less runs on the next one.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	// Work queued by the actions run here waits for the next tick.
	@SubscribeEvent
	public void tick(ServerTickEvent.Post event) {
		// Due entries are gathered during the walk, removed from the queue, and only then run, so
		// each due action leaves the queue before it executes and runs once.
		List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
		workQueue.forEach(work -> {
			work.setValue(work.getValue() - 1);
			if (work.getValue() <= 0)
				actions.add(work);
		});
		workQueue.removeAll(actions);
		actions.forEach(e -> e.getKey().run());
	}
}
