// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): payloads are encoded and decoded for real, and delivered in-process.
package net.minecraft.nbt;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Base64;

/** Writes tags in the binary NBT layout (carried as Base64 text inside this host's buffers). */
public final class TagIo {
	private TagIo() {
	}

	public static String write(Tag tag) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			out.writeByte(tag.getId());
			writePayload(tag, out);
			return Base64.getEncoder().encodeToString(bytes.toByteArray());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static Tag read(String text) {
		try {
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(text)));
			// Reads with no size or depth accounting, while the host's NbtIo caps both through
			// NbtAccounter and fails on oversized or deeply nested data.
			return readPayload(in.readByte(), in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static void writePayload(Tag tag, DataOutputStream out) throws IOException {
		if (tag instanceof CompoundTag c) {
			for (String key : c.getAllKeys()) {
				Tag value = c.get(key);
				out.writeByte(value.getId());
				out.writeUTF(key);
				writePayload(value, out);
			}
			out.writeByte(Tag.TAG_END);
		} else if (tag instanceof ListTag l) {
			out.writeByte(l.getElementType());
			out.writeInt(l.size());
			for (Tag value : l)
				writePayload(value, out);
		} else if (tag instanceof StringTag) {
			out.writeUTF(tag.getAsString());
		} else if (tag instanceof NumericTag n) {
			switch (tag.getId()) {
				case Tag.TAG_BYTE -> out.writeByte(n.getAsByte());
				case Tag.TAG_SHORT -> out.writeShort(n.getAsShort());
				case Tag.TAG_INT -> out.writeInt(n.getAsInt());
				case Tag.TAG_LONG -> out.writeLong(n.getAsLong());
				case Tag.TAG_FLOAT -> out.writeFloat(n.getAsFloat());
				default -> out.writeDouble(n.getAsDouble());
			}
		}
	}

	private static Tag readPayload(byte id, DataInputStream in) throws IOException {
		switch (id) {
			case Tag.TAG_BYTE:
				return ByteTag.valueOf(in.readByte());
			case Tag.TAG_SHORT:
				return ShortTag.valueOf(in.readShort());
			case Tag.TAG_INT:
				return IntTag.valueOf(in.readInt());
			case Tag.TAG_LONG:
				return LongTag.valueOf(in.readLong());
			case Tag.TAG_FLOAT:
				return FloatTag.valueOf(in.readFloat());
			case Tag.TAG_DOUBLE:
				return DoubleTag.valueOf(in.readDouble());
			case Tag.TAG_STRING:
				return StringTag.valueOf(in.readUTF());
			case Tag.TAG_LIST: {
				byte type = in.readByte();
				int size = in.readInt();
				ListTag list = new ListTag();
				for (int i = 0; i < size; i++)
					list.add(readPayload(type, in));
				return list;
			}
			case Tag.TAG_COMPOUND: {
				CompoundTag tag = new CompoundTag();
				for (byte type = in.readByte(); type != Tag.TAG_END; type = in.readByte()) {
					String key = in.readUTF();
					tag.put(key, readPayload(type, in));
				}
				return tag;
			}
			// Byte, int and long array tags (ids 7, 11 and 12) end up here and fail, though the
			// host reads them.
			default:
				throw new IOException("Unknown tag type " + id);
		}
	}
}
