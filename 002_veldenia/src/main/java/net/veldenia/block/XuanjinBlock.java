/*
 * A stone-sounding block with hardness 3 and resistance 3 that drops nothing unless broken with
 * the correct tool.
 */
package net.veldenia.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Ore block.
 */
public class XuanjinBlock extends Block {
	public XuanjinBlock() {
		super(BlockBehaviour.Properties.of().sound(SoundType.STONE).strength(3f, 3f).requiresCorrectToolForDrops());
	}
}
