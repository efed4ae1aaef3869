// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public class StructureTemplateManager {
	private final Map<ResourceLocation, StructureTemplate> templates = new HashMap<>();

	public StructureTemplate getOrCreate(ResourceLocation id) {
		return templates.computeIfAbsent(id, StructureTemplate::new);
	}

	/**
	 * Finds only templates that getOrCreate made; the host also loads them from structure files.
	 */
	public Optional<StructureTemplate> get(ResourceLocation id) {
		return Optional.ofNullable(templates.get(id));
	}
}
