// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): payloads are encoded and decoded for real, and delivered in-process.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.nbt.TagIo;

/** A byte buffer with the host's helpers, over a netty buffer. */
public class FriendlyByteBuf {
	protected final ByteBuf source;

	public FriendlyByteBuf(ByteBuf source) {
		this.source = source;
	}

	public ByteBuf unwrap() {
		return source;
	}

	public FriendlyByteBuf writeInt(int value) {
		source.writeInt(value);
		return this;
	}

	public int readInt() {
		return source.readInt();
	}

	public FriendlyByteBuf writeVarInt(int value) {
		// Always four bytes here, while the host writes a VarInt of one to five bytes, so sizes
		// differ from real packets.
		return writeInt(value);
	}

	public int readVarInt() {
		return readInt();
	}

	public FriendlyByteBuf writeLong(long value) {
		source.writeLong(value);
		return this;
	}

	public long readLong() {
		return source.readLong();
	}

	public FriendlyByteBuf writeDouble(double value) {
		source.writeDouble(value);
		return this;
	}

	public double readDouble() {
		return source.readDouble();
	}

	public FriendlyByteBuf writeFloat(float value) {
		source.writeFloat(value);
		return this;
	}

	public float readFloat() {
		return source.readFloat();
	}

	public FriendlyByteBuf writeBoolean(boolean value) {
		source.writeBoolean(value);
		return this;
	}

	public boolean readBoolean() {
		return source.readBoolean();
	}

	public FriendlyByteBuf writeUtf(String value) {
		byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
		// The length is a four-byte int with no limit, while the host writes a VarInt length and
		// caps it at 32767 characters.
		source.writeInt(bytes.length);
		source.writeBytes(bytes);
		return this;
	}

	public String readUtf() {
		byte[] bytes = new byte[source.readInt()];
		source.readBytes(bytes);
		return new String(bytes, StandardCharsets.UTF_8);
	}

	public int readableBytes() {
		return unwrap().readableBytes();
	}

	public FriendlyByteBuf writeBlockPos(net.minecraft.core.BlockPos pos) {
		writeInt(pos.getX());
		writeInt(pos.getY());
		writeInt(pos.getZ());
		return this;
	}

	public net.minecraft.core.BlockPos readBlockPos() {
		return new net.minecraft.core.BlockPos(readInt(), readInt(), readInt());
	}

	public FriendlyByteBuf writeNbt(Tag tag) {
		return writeUtf(tag == null ? "" : TagIo.write(tag));
	}

	public CompoundTag readNbt() {
		String text = readUtf();
		return text.isEmpty() ? null : (CompoundTag) TagIo.read(text);
	}
}
