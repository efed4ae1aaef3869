/*
 * Wood-sounding block with hardness 2 and blast resistance 3 that gives every placed position its
 * own Changzhenfangkuaidianxin3TileEntity and draws no static model, so its appearance depends on
 * that block entity.
 */
package net.veldenia.block;

import net.veldenia.block.entity.Changzhenfangkuaidianxin3TileEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * City block, drawn by its GeckoLib tile renderer.
 */
public class Changzhenfangkuaidianxin3Block extends Block implements EntityBlock {
	public Changzhenfangkuaidianxin3Block() {
		super(BlockBehaviour.Properties.of().sound(SoundType.WOOD).strength(2f, 3f).noOcclusion());
	}

	@Override
	public RenderShape getRenderShape(BlockState state) {
		// ENTITYBLOCK_ANIMATED makes the game draw no baked model for this block, leaving every
		// visible part to the block entity's renderer.
		return RenderShape.ENTITYBLOCK_ANIMATED;
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new Changzhenfangkuaidianxin3TileEntity(pos, state);
	}
}
