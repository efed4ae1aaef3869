/*
 * Declares a flower block that adds no methods. Its whole behaviour is FlowerBlock's, shaped only
 * by the arguments given to super.
 */
package net.veldenia.block;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

/**
 * Plant: no collision, breaks instantly and is pushed off by pistons.
 */
public class JiuGongHuaBlock extends FlowerBlock {
	public JiuGongHuaBlock() {
		// MOVEMENT_SPEED and 100 are the effect and duration FlowerBlock stores for suspicious
		// stew. PushReaction.DESTROY removes the block instead of moving it.
		super(MobEffects.MOVEMENT_SPEED, 100, BlockBehaviour.Properties.of().mapColor(MapColor.PLANT).sound(SoundType.GRASS).instabreak().noCollission().pushReaction(PushReaction.DESTROY));
	}
}
