// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): an advancement read from data/<namespace>/advancement/, with its criteria's names.
package net.minecraft.advancements;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

/**
 * Holds criterion names where the game's record holds the Advancement.
 */
public record AdvancementHolder(ResourceLocation id, List<String> criteria) {
}
