// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;

public class StructurePlaceSettings {
	private Rotation rotation = Rotation.NONE;
	private Mirror mirror = Mirror.NONE;
	private boolean ignoreEntities;

	public StructurePlaceSettings setRotation(Rotation rotation) {
		this.rotation = rotation;
		return this;
	}

	public StructurePlaceSettings setMirror(Mirror mirror) {
		this.mirror = mirror;
		return this;
	}

	public StructurePlaceSettings setIgnoreEntities(boolean ignoreEntities) {
		this.ignoreEntities = ignoreEntities;
		return this;
	}

	public Rotation getRotation() {
		return rotation;
	}

	public Mirror getMirror() {
		return mirror;
	}

	public boolean isIgnoreEntities() {
		return ignoreEntities;
	}
}
