/*
 * A plain stone-sounding block with hardness 1 and blast resistance 10. It has no behaviour beyond
 * Block's defaults.
 */
package net.veldenia.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class LiandaodashiBlock extends Block {
	public LiandaodashiBlock() {
		super(BlockBehaviour.Properties.of().sound(SoundType.STONE).strength(1f, 10f));
	}
}
