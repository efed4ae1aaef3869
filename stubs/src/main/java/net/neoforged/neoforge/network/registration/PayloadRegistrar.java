// Stand-in for NeoForge 21.1 (the host, not rebuilt): payloads are delivered in-process to the other side.
package net.neoforged.neoforge.network.registration;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
	/** Every registered payload type, with its codec, handler and the sides it may be sent to. */
	public static final Map<ResourceLocation, Registration<?>> REGISTERED = new LinkedHashMap<>();
	private final String version;

	public PayloadRegistrar(String version) {
		// The version is stored but never compared, unlike NeoForge, which checks it against the
		// other side's when connecting.
		this.version = version;
	}

	public PayloadRegistrar versioned(String version) {
		return new PayloadRegistrar(version);
	}

	public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
		return add(type, codec, handler, PacketFlow.SERVERBOUND);
	}

	public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
		return add(type, codec, handler, PacketFlow.CLIENTBOUND);
	}

	public <T extends CustomPacketPayload> PayloadRegistrar playBidirectional(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
		return add(type, codec, handler, null);
	}

	private <T extends CustomPacketPayload> PayloadRegistrar add(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler, PacketFlow flow) {
		if (REGISTERED.containsKey(type.id()))
			throw new IllegalStateException("Payload " + type.id() + " registered twice");
		REGISTERED.put(type.id(), new Registration<>(codec, handler, flow));
		return this;
	}

	public record Registration<T extends CustomPacketPayload>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler, PacketFlow flow) {
	}
}
