/*
 * Defines a metal block (hardness 5, blast resistance 6) that collides but hides no neighbouring
 * faces, drawn by the block entity it creates, and that runs a procedure when right-clicked.
 */
package net.veldenia.block;

import net.veldenia.block.entity.JinlianhuangluTileEntity;
import net.veldenia.procedures.JinlianhuangluOnBlockRightclickedProcedure;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Refining furnace/cauldron, drawn by its GeckoLib tile renderer.
 */
public class JinlianhuangluBlock extends Block implements EntityBlock {
	public JinlianhuangluBlock() {
		super(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).sound(SoundType.METAL).strength(5f, 6f).noOcclusion());
	}

	@Override
	public InteractionResult useWithoutItem(BlockState blockstate, Level world, BlockPos pos, Player entity, BlockHitResult hit) {
		// The base result is discarded; whatever happens, the method returns SUCCESS, so the click
		// always counts as handled and goes no further.
		super.useWithoutItem(blockstate, world, pos, entity, hit);
		// Only the world and the player reach the procedure, not the block's position; with no
		// side check here, it runs on every side that handles the click.
		JinlianhuangluOnBlockRightclickedProcedure.execute(world, entity);
		return InteractionResult.SUCCESS;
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
		return new JinlianhuangluTileEntity(pos, state);
	}
}
