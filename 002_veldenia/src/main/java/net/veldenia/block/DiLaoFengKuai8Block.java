/*
 * Declares a plain block with stone sounds, destroy time 1.5 and blast resistance 6, the same
 * values as vanilla stone.
 */
package net.veldenia.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Dungeon block.
 */
public class DiLaoFengKuai8Block extends Block {
	public DiLaoFengKuai8Block() {
		super(BlockBehaviour.Properties.of().sound(SoundType.STONE).strength(1.5f, 6f));
	}
}
