// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.network.syncher;

public class EntityDataSerializers {
	/**
	 * Empty markers, unlike Minecraft's serializers, which carry stream codecs.
	 */
	public static final EntityDataSerializer<Byte> BYTE = new EntityDataSerializer<>() {
	};
	public static final EntityDataSerializer<Integer> INT = new EntityDataSerializer<>() {
	};
	public static final EntityDataSerializer<Float> FLOAT = new EntityDataSerializer<>() {
	};
	public static final EntityDataSerializer<String> STRING = new EntityDataSerializer<>() {
	};
	public static final EntityDataSerializer<Boolean> BOOLEAN = new EntityDataSerializer<>() {
	};
}
