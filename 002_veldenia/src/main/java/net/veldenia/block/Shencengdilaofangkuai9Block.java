/*
 * Block with nothing overridden; its properties alone decide how it behaves.
 */
package net.veldenia.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Deep dungeon block.
 */
public class Shencengdilaofangkuai9Block extends Block {
	/**
	 * Hardness 3 and blast resistance 6 with deepslate sounds; no correct-tool requirement.
	 */
	public Shencengdilaofangkuai9Block() {
		super(BlockBehaviour.Properties.of().sound(SoundType.DEEPSLATE).strength(3f, 6f));
	}
}
