/*
 * Plain stone-sounding block that mines quickly but withstands explosions well; nothing is
 * overridden.
 */
package net.veldenia.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class WuZhuanChengZhen2Block extends Block {
	public WuZhuanChengZhen2Block() {
		// Hardness 1 and blast resistance 10; no correct-tool requirement.
		super(BlockBehaviour.Properties.of().sound(SoundType.STONE).strength(1f, 10f));
	}
}
