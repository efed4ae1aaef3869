/*
 * Block with nothing overridden; everything it does comes from its properties.
 */
package net.veldenia.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Deep dungeon block.
 */
public class Shencengdilaofangkuai1Block extends Block {
	/**
	 * Hardness 3 and blast resistance 6 with deepslate sounds; the correct tool is not required.
	 */
	public Shencengdilaofangkuai1Block() {
		super(BlockBehaviour.Properties.of().sound(SoundType.DEEPSLATE).strength(3f, 6f));
	}
}
