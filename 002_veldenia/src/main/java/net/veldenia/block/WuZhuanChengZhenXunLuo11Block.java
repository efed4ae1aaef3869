/*
 * Plain stone-sounding block whose properties are its only behaviour.
 */
package net.veldenia.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class WuZhuanChengZhenXunLuo11Block extends Block {
	public WuZhuanChengZhenXunLuo11Block() {
		// Hardness 1, blast resistance 10; any tool may break it, same as the rest of the group.
		super(BlockBehaviour.Properties.of().sound(SoundType.STONE).strength(1f, 10f));
	}
}
