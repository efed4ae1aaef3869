/*
 * Defines a plant-coloured, grass-sounding block with no collision or occlusion, hardness 1 and
 * blast resistance 10, whose look comes only from its block entity.
 */
package net.veldenia.block;

import net.veldenia.block.entity.Jiguandizanghua2TileEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;

/**
 * Dizanghua (地藏花) flower, drawn by its GeckoLib tile renderer.
 */
public class Jiguandizanghua2Block extends Block implements EntityBlock {
	public Jiguandizanghua2Block() {
		super(BlockBehaviour.Properties.of().mapColor(MapColor.PLANT).sound(SoundType.GRASS).strength(1f, 10f).noCollission().noOcclusion());
	}

	@Override
	public RenderShape getRenderShape(BlockState state) {
		// ENTITYBLOCK_ANIMATED leaves the block out of the baked chunk model, so it is invisible
		// unless the block entity's renderer draws it.
		return RenderShape.ENTITYBLOCK_ANIMATED;
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		// Every placed block gets a fresh tile entity tied to its own position and state.
		return new Jiguandizanghua2TileEntity(pos, state);
	}
}
