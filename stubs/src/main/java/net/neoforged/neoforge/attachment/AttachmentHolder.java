// Stand-in for NeoForge 21.1 (the host, not rebuilt).
package net.neoforged.neoforge.attachment;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/** Keeps the data attachments of an entity; they are saved under "neoforge:attachments". */
public abstract class AttachmentHolder {
	public static final String ATTACHMENTS_NBT_KEY = "neoforge:attachments";
	private final Map<AttachmentType<?>, Object> attachments = new LinkedHashMap<>();

	@SuppressWarnings("unchecked")
	public <T> T getData(AttachmentType<T> type) {
		return (T) attachments.computeIfAbsent(type, t -> t.createDefault());
	}

	public <T> T getData(Supplier<AttachmentType<T>> type) {
		return getData(type.get());
	}

	public boolean hasData(AttachmentType<?> type) {
		return attachments.containsKey(type);
	}

	public <T> boolean hasData(Supplier<AttachmentType<T>> type) {
		return hasData(type.get());
	}

	@SuppressWarnings("unchecked")
	public <T> T setData(AttachmentType<T> type, T data) {
		// Null data is stored without complaint; the host requires non-null data.
		return (T) attachments.put(type, data);
	}

	public <T> T setData(Supplier<AttachmentType<T>> type, T data) {
		return setData(type.get(), data);
	}

	@SuppressWarnings("unchecked")
	public <T> T removeData(AttachmentType<T> type) {
		return (T) attachments.remove(type);
	}

	protected final void saveAttachments(CompoundTag tag, HolderLookup.Provider provider) {
		CompoundTag out = new CompoundTag();
		attachments.forEach((type, value) -> {
			ResourceLocation id = NeoForgeRegistries.ATTACHMENT_TYPES.getKey(type);
			if (type.isSerializable() && id != null)
				out.put(id.toString(), type.write(value, provider));
		});
		if (!out.isEmpty())
			tag.put(ATTACHMENTS_NBT_KEY, out);
	}

	protected final void loadAttachments(CompoundTag tag, HolderLookup.Provider provider) {
		CompoundTag in = tag.getCompound(ATTACHMENTS_NBT_KEY);
		for (String key : in.getAllKeys()) {
			AttachmentType<?> type = NeoForgeRegistries.ATTACHMENT_TYPES.get(ResourceLocation.parse(key));
			if (type != null && type.isSerializable())
				attachments.put(type, type.read(in.get(key), provider));
		}
	}
}
