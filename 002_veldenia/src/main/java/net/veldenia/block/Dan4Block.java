/*
 * Declares a soft block that entities can pass through. Each tick an entity overlaps it,
 * entityInside passes the block's integer coordinates and that entity to
 * Dan4ShiTiZaiFangKuaiZhongPengZhuangShiProcedure. A Dan4TileEntity is created for each placed
 * block and does all the drawing.
 */
package net.veldenia.block;

import net.veldenia.block.entity.Dan4TileEntity;
import net.veldenia.procedures.Dan4ShiTiZaiFangKuaiZhongPengZhuangShiProcedure;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Egg block, drawn by its GeckoLib tile renderer. No collision, so entities can step into it.
 */
public class Dan4Block extends Block implements EntityBlock {
	public Dan4Block() {
		// Destroy time is 0.5, with default blast resistance. noCollission is what lets
		// entityInside fire at all, because a solid box would keep entities out.
		super(BlockBehaviour.Properties.of().sound(SoundType.STONE).strength(0.5f).noCollission().noOcclusion());
	}

	@Override
	public void entityInside(BlockState blockstate, Level world, BlockPos pos, Entity entity) {
		// Vanilla handling runs first. Nothing here checks world.isClientSide, so the procedure
		// runs on whichever side calls this method.
		super.entityInside(blockstate, world, pos, entity);
		int x = pos.getX();
		int y = pos.getY();
		int z = pos.getZ();
		Dan4ShiTiZaiFangKuaiZhongPengZhuangShiProcedure.execute(world, x, y, z, entity);
	}

	@Override
	public RenderShape getRenderShape(BlockState state) {
		// ENTITYBLOCK_ANIMATED leaves the drawing entirely to the block entity's renderer.
		return RenderShape.ENTITYBLOCK_ANIMATED;
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new Dan4TileEntity(pos, state);
	}
}
