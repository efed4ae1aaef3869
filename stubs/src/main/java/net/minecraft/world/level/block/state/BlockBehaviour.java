// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): the block hooks the host calls; no drawing or physics.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
	protected final float destroyTime;
	protected final boolean hasCollision;

	protected BlockBehaviour(Properties properties) {
		this.destroyTime = properties.destroyTime;
		this.hasCollision = properties.hasCollision;
	}

	/** A player right-clicks the block with an item in the hand; PASS_TO_DEFAULT_BLOCK_INTERACTION lets useWithoutItem run. */
	protected net.minecraft.world.ItemInteractionResult useItemOn(net.minecraft.world.item.ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, net.minecraft.world.InteractionHand hand, BlockHitResult hit) {
		return net.minecraft.world.ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
	}

	/** A player right-clicks the block with no item use taking it. */
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
		return InteractionResult.PASS;
	}

	/** An entity's box overlaps the block. */
	protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {
	}

	/** The block is set in the level. */
	protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
	}

	/** The block is replaced. */
	protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
	}

	/** A scheduled tick is due. */
	protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
	}

	protected RenderShape getRenderShape(BlockState state) {
		return RenderShape.MODEL;
	}

	public static class Properties {
		float destroyTime;
		boolean hasCollision = true;

		public static Properties of() {
			return new Properties();
		}

		/**
		 * The explosion resistance is ignored, where the host keeps it on the block.
		 */
		public Properties strength(float destroyTime, float explosionResistance) {
			this.destroyTime = destroyTime;
			return this;
		}

		public Properties strength(float strength) {
			return strength(strength, strength);
		}

		public Properties instabreak() {
			return strength(0);
		}

		public Properties noCollission() {
			hasCollision = false;
			return this;
		}

		/**
		 * This and the setters below store nothing, where the host records each setting.
		 */
		public Properties noOcclusion() {
			return this;
		}

		public Properties sound(SoundType sound) {
			return this;
		}

		public Properties mapColor(MapColor color) {
			return this;
		}

		public Properties pushReaction(PushReaction reaction) {
			return this;
		}

		public Properties requiresCorrectToolForDrops() {
			return this;
		}
	}
}
