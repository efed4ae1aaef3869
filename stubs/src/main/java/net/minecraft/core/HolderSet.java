// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): registries really keep their entries.
package net.minecraft.core;

import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;

public interface HolderSet<T> extends Iterable<Holder<T>> {
	List<Holder<T>> contents();

	default Stream<Holder<T>> stream() {
		return contents().stream();
	}

	default int size() {
		return contents().size();
	}

	default boolean contains(Holder<T> holder) {
		return contents().contains(holder);
	}

	default Optional<Holder<T>> getRandomElement(RandomSource random) {
		List<Holder<T>> list = contents();
		return list.isEmpty() ? Optional.empty() : Optional.of(list.get(random.nextInt(list.size())));
	}

	@Override
	default java.util.Iterator<Holder<T>> iterator() {
		return contents().iterator();
	}

	/** A tag's members. */
	record Named<T>(TagKey<T> key, List<Holder<T>> contents) implements HolderSet<T> {
	}
}
