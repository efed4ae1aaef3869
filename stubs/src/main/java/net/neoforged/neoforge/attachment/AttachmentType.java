// Stand-in for NeoForge 21.1 (the host, not rebuilt).
package net.neoforged.neoforge.attachment;

import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.Tag;
import net.neoforged.neoforge.common.util.INBTSerializable;

public final class AttachmentType<T> {
	final Supplier<T> defaultValue;
	final boolean serializable;
	final boolean copyOnDeath;

	private AttachmentType(Builder<T> builder) {
		this.defaultValue = builder.defaultValue;
		this.serializable = builder.serializable;
		this.copyOnDeath = builder.copyOnDeath;
	}

	public static <T> Builder<T> builder(Supplier<T> defaultValue) {
		return new Builder<>(defaultValue, false);
	}

	public static <S extends Tag, T extends INBTSerializable<S>> Builder<T> serializable(Supplier<T> defaultValue) {
		return new Builder<>(defaultValue, true);
	}

	public T createDefault() {
		return defaultValue.get();
	}

	public boolean isSerializable() {
		return serializable;
	}

	public boolean copyOnDeath() {
		return copyOnDeath;
	}

	@SuppressWarnings("unchecked")
	public Tag write(Object value, HolderLookup.Provider provider) {
		return ((INBTSerializable<Tag>) value).serializeNBT(provider);
	}

	@SuppressWarnings("unchecked")
	public T read(Tag tag, HolderLookup.Provider provider) {
		T value = defaultValue.get();
		((INBTSerializable<Tag>) value).deserializeNBT(provider, tag);
		return value;
	}

	public static final class Builder<T> {
		private final Supplier<T> defaultValue;
		private final boolean serializable;
		private boolean copyOnDeath;

		private Builder(Supplier<T> defaultValue, boolean serializable) {
			this.defaultValue = defaultValue;
			this.serializable = serializable;
		}

		public Builder<T> copyOnDeath() {
			// Allowed on any type here; the host throws when copyOnDeath is set on a type that has
			// no serializer.
			this.copyOnDeath = true;
			return this;
		}

		public AttachmentType<T> build() {
			return new AttachmentType<>(this);
		}
	}
}
