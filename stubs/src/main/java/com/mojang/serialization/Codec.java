// Stand-in for Mojang's DataFixerUpper (part of the host, not rebuilt): codecs are names only.
package com.mojang.serialization;

public interface Codec<A> {
	static <A> Codec<A> unit(A value) {
		// DataFixerUpper's unit codec decodes to the given value, while this one has no methods at
		// all.
		return new Codec<>() {
		};
	}
}
