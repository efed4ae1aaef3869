// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): the vanilla items that the mods name, registered in bulk.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class Items {
	public static final Item AIR = register("air", new BlockItem(Blocks.AIR, new Item.Properties()));
	/**
	 * Plain items here: apple, beef, bread and the other foods get no food component, and
	 * netherite ingot and scrap are not fire resistant, unlike Minecraft.
	 */
	public static final Item IRON_INGOT = item("iron_ingot"), BOOK = item("book"), DIAMOND = item("diamond"), BONE = item("bone"), GLOWSTONE_DUST = item("glowstone_dust"),
			PAPER = item("paper"), GOLD_INGOT = item("gold_ingot"), FEATHER = item("feather"), RAW_IRON = item("raw_iron"), BEEF = item("beef"), LEATHER = item("leather"),
			COAL = item("coal"), PORKCHOP = item("porkchop"), EMERALD = item("emerald"), INK_SAC = item("ink_sac"), COPPER_INGOT = item("copper_ingot"), CLOCK = item("clock"),
			SPIDER_EYE = item("spider_eye"), IRON_NUGGET = item("iron_nugget"), BLAZE_ROD = item("blaze_rod"), ROTTEN_FLESH = item("rotten_flesh"),
			FERMENTED_SPIDER_EYE = item("fermented_spider_eye"), ARROW = item("arrow"), GUNPOWDER = item("gunpowder"), GOLDEN_APPLE = item("golden_apple"),
			FIREWORK_STAR = item("firework_star"), END_CRYSTAL = item("end_crystal"), GHAST_TEAR = item("ghast_tear"), ENDER_EYE = item("ender_eye"), RAW_COPPER = item("raw_copper"),
			CHICKEN = item("chicken"), BREEZE_ROD = item("breeze_rod"), BONE_MEAL = item("bone_meal"), SWEET_BERRIES = item("sweet_berries"), GOLD_NUGGET = item("gold_nugget"),
			BLAZE_POWDER = item("blaze_powder"), HONEYCOMB = item("honeycomb"), COOKED_BEEF = item("cooked_beef"), APPLE = item("apple"), WHITE_DYE = item("white_dye"),
			WHEAT_SEEDS = item("wheat_seeds"), STICK = item("stick"), CHARCOAL = item("charcoal"), BLUE_DYE = item("blue_dye"), BLACK_DYE = item("black_dye"),
			WITHER_SKELETON_SKULL = item("wither_skeleton_skull"), TURTLE_SCUTE = item("turtle_scute"), YELLOW_DYE = item("yellow_dye"), STRING = item("string"),
			SOUL_TORCH = item("soul_torch"), SHULKER_SHELL = item("shulker_shell"), RED_DYE = item("red_dye"), PURPLE_DYE = item("purple_dye"), ORANGE_DYE = item("orange_dye"),
			NETHERITE_SCRAP = item("netherite_scrap"), NETHERITE_INGOT = item("netherite_ingot"), MAGMA_CREAM = item("magma_cream"), GREEN_DYE = item("green_dye"),
			DRAGON_BREATH = item("dragon_breath"), CYAN_DYE = item("cyan_dye"), COOKED_PORKCHOP = item("cooked_porkchop"), COD = item("cod"), BROWN_DYE = item("brown_dye"),
			BEETROOT = item("beetroot"), SUGAR = item("sugar"), SPECTRAL_ARROW = item("spectral_arrow"), RAW_GOLD = item("raw_gold"),
			PHANTOM_MEMBRANE = item("phantom_membrane"), SALMON = item("salmon"), PUMPKIN_PIE = item("pumpkin_pie"), COOKED_MUTTON = item("cooked_mutton"), COOKED_COD = item("cooked_cod"),
			COOKED_CHICKEN = item("cooked_chicken"), BREAD = item("bread"), BAKED_POTATO = item("baked_potato");
	public static final Item SKELETON_SKULL = register("skeleton_skull", new BlockItem(Blocks.SKELETON_SKULL, new Item.Properties()));
	/**
	 * Only the stack size is set: in Minecraft ender pearls, eggs and snowballs are thrown,
	 * potions and honey drunk and water buckets place water, while these plain items do nothing on
	 * use.
	 */
	public static final Item ENDER_PEARL = register("ender_pearl", new Item(new Item.Properties().stacksTo(16))), EGG = register("egg", new Item(new Item.Properties().stacksTo(16))),
			SNOWBALL = register("snowball", new Item(new Item.Properties().stacksTo(16))), HONEY_BOTTLE = register("honey_bottle", new Item(new Item.Properties().stacksTo(16))),
			WATER_BUCKET = single("water_bucket"), POTION = single("potion"), TOTEM_OF_UNDYING = single("totem_of_undying"), ENCHANTED_BOOK = single("enchanted_book"),
			MUSHROOM_STEW = single("mushroom_stew");
	/**
	 * Only durability is set: these swords, tools, bow, elytra, mace and armour are plain items,
	 * without the attack, shooting or equipping behaviour they have in Minecraft.
	 */
	public static final Item WOODEN_SWORD = tool("wooden_sword", 59), STONE_SWORD = tool("stone_sword", 131), IRON_SWORD = tool("iron_sword", 250), GOLDEN_SWORD = tool("golden_sword", 32),
			DIAMOND_SWORD = tool("diamond_sword", 1561), NETHERITE_SWORD = tool("netherite_sword", 2031), IRON_HOE = tool("iron_hoe", 250), NETHERITE_HOE = tool("netherite_hoe", 2031),
			DIAMOND_AXE = tool("diamond_axe", 1561), BOW = tool("bow", 384), FLINT_AND_STEEL = tool("flint_and_steel", 64), ELYTRA = tool("elytra", 432), MACE = tool("mace", 500),
			LEATHER_CHESTPLATE = tool("leather_chestplate", 80), TURTLE_HELMET = tool("turtle_helmet", 275);

	static {
		// Every vanilla block named here has its block item, as in the host.
		for (Block block : BuiltInRegistries.BLOCK)
			if (block != Blocks.AIR && block != Blocks.WATER && !Item.BY_BLOCK.containsKey(block) && !BuiltInRegistries.ITEM.containsKey(BuiltInRegistries.BLOCK.getKey(block)))
				register(BuiltInRegistries.BLOCK.getKey(block).getPath(), new BlockItem(block, new Item.Properties()));
	}

	private static Item item(String id) {
		return register(id, new Item(new Item.Properties()));
	}

	private static Item single(String id) {
		return register(id, new Item(new Item.Properties().stacksTo(1)));
	}

	private static Item tool(String id, int durability) {
		return register(id, new Item(new Item.Properties().durability(durability)));
	}

	private static Item register(String id, Item item) {
		return Registry.register(BuiltInRegistries.ITEM, "minecraft:" + id, item);
	}
}
