/*
 * Block with no overridden behaviour beyond its constructor properties.
 */
package net.veldenia.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Deep dungeon block.
 */
public class Shencengdilaomen10Block extends Block {
	/**
	 * Hardness 3 and blast resistance 6 with deepslate sounds; the correct tool is not required.
	 */
	public Shencengdilaomen10Block() {
		super(BlockBehaviour.Properties.of().sound(SoundType.DEEPSLATE).strength(3f, 6f));
	}
}
