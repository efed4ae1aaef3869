/*
 * Declares a stone-sounding block (destroy time 1.5, blast resistance 6) whose only behaviour is
 * to run DiLaoFengKuai15DangYouJiFangKuaiShiProcedure with the block's coordinates and the player
 * whenever it is used without an item.
 */
package net.veldenia.block;

import net.veldenia.procedures.DiLaoFengKuai15DangYouJiFangKuaiShiProcedure;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Dungeon block.
 */
public class DiLaoFengKuai15Block extends Block {
	public DiLaoFengKuai15Block() {
		super(BlockBehaviour.Properties.of().sound(SoundType.STONE).strength(1.5f, 6f));
	}

	@Override
	public InteractionResult useWithoutItem(BlockState blockstate, Level world, BlockPos pos, Player entity, BlockHitResult hit) {
		// The super result is discarded, so the block always reports SUCCESS whatever the
		// procedure does. There is no world.isClientSide check, so the procedure also runs on the
		// client.
		super.useWithoutItem(blockstate, world, pos, entity, hit);
		int x = pos.getX();
		int y = pos.getY();
		int z = pos.getZ();
		DiLaoFengKuai15DangYouJiFangKuaiShiProcedure.execute(world, x, y, z, entity);
		// SUCCESS ends the interaction here, so no further use handling follows for this click.
		return InteractionResult.SUCCESS;
	}
}
