/*
 * Defines a metal block (hardness 5, blast resistance 6) that still collides but hides no
 * neighbouring faces, and whose look comes from the block entity it creates.
 */
package net.veldenia.block;

import net.veldenia.block.entity.JinglianzhiluTileEntity;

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
 * Refining furnace/cauldron, drawn by its GeckoLib tile renderer.
 */
public class JinglianzhiluBlock extends Block implements EntityBlock {
	public JinglianzhiluBlock() {
		super(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).sound(SoundType.METAL).strength(5f, 6f).noOcclusion());
	}

	@Override
	public RenderShape getRenderShape(BlockState state) {
		// ENTITYBLOCK_ANIMATED keeps the block out of the baked chunk model, so only the block
		// entity's renderer makes it visible.
		return RenderShape.ENTITYBLOCK_ANIMATED;
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		// Each placed block gets its own new tile entity for its position and state.
		return new JinglianzhiluTileEntity(pos, state);
	}
}
