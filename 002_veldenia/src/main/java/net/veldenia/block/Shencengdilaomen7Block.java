/*
 * Plain block whose behaviour is set entirely by the properties below.
 */
package net.veldenia.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Deep dungeon block.
 */
public class Shencengdilaomen7Block extends Block {
	/**
	 * Hardness 3, blast resistance 6 and deepslate sounds; breaking it needs no correct tool.
	 */
	public Shencengdilaomen7Block() {
		super(BlockBehaviour.Properties.of().sound(SoundType.DEEPSLATE).strength(3f, 6f));
	}
}
