/*
 * Block whose only behaviour is its properties: harder to mine than the dungeon blocks but easier
 * to blow up.
 */
package net.veldenia.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Deep-layer ore block.
 */
public class ShencengzijingdushiyuankuangBlock extends Block {
	/**
	 * Hardness 4.5 and blast resistance 3; it drops nothing unless broken with the correct tool.
	 */
	public ShencengzijingdushiyuankuangBlock() {
		super(BlockBehaviour.Properties.of().sound(SoundType.DEEPSLATE).strength(4.5f, 3f).requiresCorrectToolForDrops());
	}
}
