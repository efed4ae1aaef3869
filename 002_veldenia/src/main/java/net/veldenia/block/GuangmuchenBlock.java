/*
 * Defines a stone-sounding block (hardness 1, blast resistance 10) that hands each entity stepping
 * on it to a procedure.
 */
package net.veldenia.block;

import net.veldenia.procedures.GuangmuchenShiTiZaiFangKuaiShangXingZouShiProcedure;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class GuangmuchenBlock extends Block {
	public GuangmuchenBlock() {
		super(BlockBehaviour.Properties.of().sound(SoundType.STONE).strength(1f, 10f));
	}

	@Override
	public void stepOn(Level world, BlockPos pos, BlockState blockstate, Entity entity) {
		// Base step handling runs first, so the procedure always acts after it.
		super.stepOn(world, pos, blockstate, entity);
		// The procedure receives the block's integer coordinates, not the entity's exact position,
		// so every spot on the top face gives the same values.
		int x = pos.getX();
		int y = pos.getY();
		int z = pos.getZ();
		GuangmuchenShiTiZaiFangKuaiShangXingZouShiProcedure.execute(world, x, y, z, entity);
	}
}
