/*
 * Defines a plain stone-sounding block with hardness 1 and blast resistance 10 and no custom
 * behaviour.
 */
package net.veldenia.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class Huyao1Block extends Block {
	public Huyao1Block() {
		super(BlockBehaviour.Properties.of().sound(SoundType.STONE).strength(1f, 10f));
	}
}
