/*
 * Defines a deepslate-sounding block, hardness 4.5 against 3 for the stone ores, blast resistance
 * 3, dropping nothing without the correct tool.
 */
package net.veldenia.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Deep-layer ore block.
 */
public class FangkuaiyuanshiyuankuangshencengBlock extends Block {
	public FangkuaiyuanshiyuankuangshencengBlock() {
		super(BlockBehaviour.Properties.of().sound(SoundType.DEEPSLATE).strength(4.5f, 3f).requiresCorrectToolForDrops());
	}
}
