/*
 * A walk-through plant block that carries a block entity holding items, plus an ANIMATION state
 * property. Right-clicking hands the position and player to a procedure and always counts as
 * handled. When the block is replaced by a different block, every slot of the block entity's item
 * handler is spilled into the world. The animated render shape means the block entity renderer
 * draws it, not the chunk block model.
 */
package net.veldenia.block;

import net.veldenia.block.entity.LiupaidizanghuaTileEntity;
import net.veldenia.procedures.LiupaidizanghuaDangYouJiFangKuaiShiProcedure;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Containers;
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
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Dizanghua (地藏花) flower, drawn by its GeckoLib tile renderer.
 */
public class LiupaidizanghuaBlock extends Block implements EntityBlock {
	// Set to 1 by the right-click procedure to play the opening animation.
	public static final IntegerProperty ANIMATION = IntegerProperty.create("animation", 0, 1);

	public LiupaidizanghuaBlock() {
		// Hardness 1 means it is not instant-break like the FlowerBlock plants. noOcclusion stops
		// it from culling the faces of neighbouring blocks.
		super(BlockBehaviour.Properties.of().mapColor(MapColor.PLANT).sound(SoundType.GRASS).strength(1f, 10f).noCollission().noOcclusion());
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		// Without this line ANIMATION would not exist on any state of this block, and setting it
		// would fail. New states start at its first value, 0.
		builder.add(ANIMATION);
	}

	@Override
	public InteractionResult useWithoutItem(BlockState blockstate, Level world, BlockPos pos, Player entity, BlockHitResult hit) {
		// The result from super is discarded, so every click is consumed. This runs on both client
		// and server, so any side checks must live in the procedure.
		super.useWithoutItem(blockstate, world, pos, entity, hit);
		int x = pos.getX();
		int y = pos.getY();
		int z = pos.getZ();
		LiupaidizanghuaDangYouJiFangKuaiShiProcedure.execute(world, x, y, z, entity);
		return InteractionResult.SUCCESS;
	}

	@Override
	public RenderShape getRenderShape(BlockState state) {
		// ENTITYBLOCK_ANIMATED skips the static block model, so without a registered renderer for
		// the block entity nothing would be visible.
		return RenderShape.ENTITYBLOCK_ANIMATED;
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		// Each placed block gets its own block entity, so item contents are never shared between
		// positions.
		return new LiupaidizanghuaTileEntity(pos, state);
	}

	// Drops what the block holds (the loot its procedure puts in slot 0) when it is removed.
	@Override
	public void onRemove(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
		// onRemove also fires when only a state property such as ANIMATION changes. The block
		// comparison stops those changes from dumping the items.
		if (state.getBlock() != newState.getBlock() && world.getBlockEntity(pos) instanceof LiupaidizanghuaTileEntity be) {
			for (int i = 0; i < be.getItemHandler().getSlots(); i++)
				Containers.dropItemStack(world, pos.getX(), pos.getY(), pos.getZ(), be.getItemHandler().getStackInSlot(i));
		}
		// super removes the block entity when the block changes, so the drop loop has to run
		// before this call while the entity still exists.
		super.onRemove(state, world, pos, newState, isMoving);
	}
}
