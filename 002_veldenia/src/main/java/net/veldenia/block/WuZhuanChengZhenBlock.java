/*
 * Block that, once placed, runs WuZhuanChengZhenZaiKeGengXinShiProcedure at its own coordinates
 * every 10 game ticks. onPlace starts the loop and each tick schedules the next, so it repeats for
 * as long as this block stays at that position. Scheduled ticks only fire while this block is
 * still there, so replacing or breaking it, including from inside the procedure, ends the loop.
 */
package net.veldenia.block;

import net.veldenia.procedures.WuZhuanChengZhenZaiKeGengXinShiProcedure;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class WuZhuanChengZhenBlock extends Block {
	public WuZhuanChengZhenBlock() {
		// Hardness 1 and blast resistance 10, like its sibling blocks; any tool may break it.
		super(BlockBehaviour.Properties.of().sound(SoundType.STONE).strength(1f, 10f));
	}

	@Override
	public void onPlace(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		// Schedules the first tick; without it tick never runs and the procedure is never called.
		super.onPlace(blockstate, world, pos, oldState, moving);
		world.scheduleTick(pos, this, 10);
	}

	@Override
	public void tick(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		// Inherited tick runs first, before the procedure.
		super.tick(blockstate, world, pos, random);
		// Coordinates are unpacked because the procedure takes separate ints rather than a
		// BlockPos.
		int x = pos.getX();
		int y = pos.getY();
		int z = pos.getZ();
		WuZhuanChengZhenZaiKeGengXinShiProcedure.execute(world, x, y, z);
		// Re-arms the loop after each run; at 20 ticks per second this is twice a second.
		world.scheduleTick(pos, this, 10);
	}
}
