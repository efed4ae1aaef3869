// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): the vanilla blocks that the mods name, registered in bulk.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
	public static final Block AIR = register("air", 0);
	public static final Block WATER = register("water", 100);
	public static final Block LIGHT = register("light", -1);
	public static final Block STONE = register("stone", 1.5f);
	public static final Block GRANITE = register("granite", 1.5f);
	public static final Block DIORITE = register("diorite", 1.5f);
	public static final Block ANDESITE = register("andesite", 1.5f);
	public static final Block DIRT = register("dirt", 0.5f);
	public static final Block COARSE_DIRT = register("coarse_dirt", 0.5f);
	public static final Block FARMLAND = register("farmland", 0.6f);
	public static final Block COBBLESTONE = register("cobblestone", 2);
	public static final Block OAK_PLANKS = register("oak_planks", 2);
	public static final Block SAND = register("sand", 0.5f);
	public static final Block OAK_LOG = register("oak_log", 2);
	public static final Block SPRUCE_LOG = register("spruce_log", 2);
	public static final Block BIRCH_LOG = register("birch_log", 2);
	public static final Block JUNGLE_LOG = register("jungle_log", 2);
	public static final Block ACACIA_LOG = register("acacia_log", 2);
	public static final Block DARK_OAK_LOG = register("dark_oak_log", 2);
	public static final Block CHERRY_LOG = register("cherry_log", 2);
	public static final Block OAK_LEAVES = register("oak_leaves", 0.2f);
	public static final Block SPRUCE_LEAVES = register("spruce_leaves", 0.2f);
	public static final Block GLASS = register("glass", 0.3f);
	public static final Block GRAY_STAINED_GLASS = register("gray_stained_glass", 0.3f);
	public static final Block WHITE_WOOL = register("white_wool", 0.8f);
	public static final Block SHORT_GRASS = register("short_grass", 0);
	public static final Block WITHER_ROSE = register("wither_rose", 0);
	public static final Block GOLD_BLOCK = register("gold_block", 3);
	public static final Block IRON_BLOCK = register("iron_block", 5);
	public static final Block COPPER_BLOCK = register("copper_block", 3);
	public static final Block DIAMOND_BLOCK = register("diamond_block", 5);
	public static final Block EMERALD_BLOCK = register("emerald_block", 5);
	public static final Block NETHERITE_BLOCK = register("netherite_block", 50);
	public static final Block QUARTZ_BLOCK = register("quartz_block", 0.8f);
	public static final Block BOOKSHELF = register("bookshelf", 1.5f);
	public static final Block OBSIDIAN = register("obsidian", 50);
	public static final Block CHEST = register("chest", 2.5f);
	public static final Block FURNACE = register("furnace", 3.5f);
	public static final Block BLAST_FURNACE = register("blast_furnace", 3.5f);
	public static final Block ENCHANTING_TABLE = register("enchanting_table", 5);
	public static final Block ANVIL = register("anvil", 5);
	public static final Block COMPOSTER = register("composter", 0.6f);
	public static final Block SHULKER_BOX = register("shulker_box", 2);
	public static final Block ICE = register("ice", 0.5f);
	public static final Block SOUL_SAND = register("soul_sand", 0.5f);
	public static final Block SOUL_SOIL = register("soul_soil", 0.5f);
	public static final Block BONE_BLOCK = register("bone_block", 2);
	public static final Block END_STONE = register("end_stone", 3);
	public static final Block KELP = register("kelp", 0);
	public static final Block BAMBOO = register("bamboo", 1);
	public static final Block SKELETON_SKULL = register("skeleton_skull", 1);
	public static final Block BLACK_BANNER = register("black_banner", 1);
	public static final Block VERDANT_FROGLIGHT = register("verdant_froglight", 0.3f);

	/**
	 * Every block here is a plain Block with only its destroy time set, and all keep collision on,
	 * air, water and grass included. The host gives these blocks their own classes, such as
	 * LiquidBlock for water and ChestBlock for chest, and sets no collision on air, water and
	 * grass.
	 */
	private static Block register(String id, float destroyTime) {
		return Registry.register(BuiltInRegistries.BLOCK, "minecraft:" + id, new Block(BlockBehaviour.Properties.of().strength(destroyTime)));
	}
}
