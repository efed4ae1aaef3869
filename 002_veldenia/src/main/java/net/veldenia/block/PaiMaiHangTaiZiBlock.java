/*
 * A wooden block whose only behaviour is right-click: it passes the world and the clicking player
 * to a procedure and always reports the click as handled. Its look comes from a block entity
 * created for each placement and drawn by an entity renderer, not a block model.
 */
package net.veldenia.block;

import net.veldenia.block.entity.PaiMaiHangTaiZiTileEntity;
import net.veldenia.procedures.PaiMaiHangTaiZiDangYouJiFangKuaiShiProcedure;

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
import net.minecraft.world.phys.BlockHitResult;

/**
 * City block, drawn by its GeckoLib tile renderer.
 */
public class PaiMaiHangTaiZiBlock extends Block implements EntityBlock {
	public PaiMaiHangTaiZiBlock() {
		// Hardness 2 and blast resistance 3. noOcclusion keeps the faces of neighbouring blocks
		// from being culled against it.
		super(BlockBehaviour.Properties.of().sound(SoundType.WOOD).strength(2f, 3f).noOcclusion());
	}

	@Override
	public InteractionResult useWithoutItem(BlockState blockstate, Level world, BlockPos pos, Player entity, BlockHitResult hit) {
		super.useWithoutItem(blockstate, world, pos, entity, hit);
		// Unlike the other right-click block here, no position is passed, so the procedure can act
		// only on the world and the player. The result from super is ignored.
		PaiMaiHangTaiZiDangYouJiFangKuaiShiProcedure.execute(world, entity);
		return InteractionResult.SUCCESS;
	}

	@Override
	public RenderShape getRenderShape(BlockState state) {
		// With ENTITYBLOCK_ANIMATED no static model is drawn, so visibility depends on the block
		// entity's renderer.
		return RenderShape.ENTITYBLOCK_ANIMATED;
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		// A new block entity is made for every placed block and is tied to this position and
		// state.
		return new PaiMaiHangTaiZiTileEntity(pos, state);
	}
}
