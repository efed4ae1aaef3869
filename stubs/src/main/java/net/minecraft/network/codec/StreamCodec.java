// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): payloads are encoded and decoded for real, and delivered in-process.
package net.minecraft.network.codec;

import java.util.function.BiConsumer;
import java.util.function.Function;

public interface StreamCodec<B, V> {
	V decode(B buffer);

	void encode(B buffer, V value);

	static <B, V> StreamCodec<B, V> of(BiConsumer<B, V> encoder, Function<B, V> decoder) {
		return new StreamCodec<>() {
			@Override
			public V decode(B buffer) {
				return decoder.apply(buffer);
			}

			@Override
			public void encode(B buffer, V value) {
				encoder.accept(buffer, value);
			}
		};
	}

	static <B, V> StreamCodec<B, V> ofMember(BiConsumer<V, B> encoder, Function<B, V> decoder) {
		return of((buffer, value) -> encoder.accept(value, buffer), decoder);
	}
}
