/*
 * Counts calls made while the entity stands on or next to a block of the same type as SWFK. The
 * player gets a start message on the first count. When the count reaches 6000, it resets to 0, and
 * the given item stack's custom data is marked complete with a reward value of 100. That value
 * matches the reward figure in the text FengYuLou3RenWuProcedure writes for task 1.
 */
package net.veldenia.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public class FengYuLouRW1Procedure {
	public static void execute(LevelAccessor world, BlockState SWFK, Entity entity, ItemStack itemstack) {
		// The position checks and persistent data both need the entity, so a null entity ends the
		// call.
		if (entity == null)
			return;
		// Checks the 3x3 block positions at the entity's own height: its cell plus the eight
		// around it. It compares Block objects, not states, so any state of SWFK's block counts.
		if (world.getBlockState(BlockPos.containing(entity.getX() + (double) 0, entity.getY() + (double) 0, entity.getZ() + (double) 0)).getBlock() == SWFK.getBlock()
				|| world.getBlockState(BlockPos.containing(entity.getX() + (double) 1, entity.getY() + (double) 0, entity.getZ() + (double) 0)).getBlock() == SWFK.getBlock()
				|| world.getBlockState(BlockPos.containing(entity.getX() - (double) 1, entity.getY() + (double) 0, entity.getZ() + (double) 0)).getBlock() == SWFK.getBlock()
				|| world.getBlockState(BlockPos.containing(entity.getX() + (double) 0, entity.getY() + (double) 0, entity.getZ() + (double) 1)).getBlock() == SWFK.getBlock()
				|| world.getBlockState(BlockPos.containing(entity.getX() + (double) 0, entity.getY() + (double) 0, entity.getZ() - (double) 1)).getBlock() == SWFK.getBlock()
				|| world.getBlockState(BlockPos.containing(entity.getX() + (double) 1, entity.getY() + (double) 0, entity.getZ() + (double) 1)).getBlock() == SWFK.getBlock()
				|| world.getBlockState(BlockPos.containing(entity.getX() + (double) 1, entity.getY() + (double) 0, entity.getZ() - (double) 1)).getBlock() == SWFK.getBlock()
				|| world.getBlockState(BlockPos.containing(entity.getX() - (double) 1, entity.getY() + (double) 0, entity.getZ() + (double) 1)).getBlock() == SWFK.getBlock()
				|| world.getBlockState(BlockPos.containing(entity.getX() - (double) 1, entity.getY() + (double) 0, entity.getZ() - (double) 1)).getBlock() == SWFK.getBlock()) {
			// The counter is stored as a double under the key 站岗时间 in persistent data. It rises
			// only while the check above passes, and moving away pauses it without resetting it.
			entity.getPersistentData().putDouble("站岗时间", entity.getPersistentData().getDouble("站岗时间") + 1);
			// Equality with 1 holds only on the first count after a reset or fresh start, so the
			// start message shows once per cycle.
			if (entity.getPersistentData().getDouble("站岗时间") == 1) {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("任务-[守卫]-开始"), false);
			}
			// Using >= as well as the reset means a count of 5999 becomes 6000, fires once and
			// drops to 0. The next call then starts a new cycle and shows the start message again.
			if (entity.getPersistentData().getDouble("站岗时间") >= 6000) {
				entity.getPersistentData().putDouble("站岗时间", 0);
				{
					String _tagName = "任务完成";
					boolean _tagValue = true;
					// CustomData.update writes into the stack's CUSTOM_DATA component and
					// overwrites any existing value under 任务完成.
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("任务完成", true));
				}
				{
					String _tagName = "任务奖励";
					double _tagValue = 100;
					// The reward is stored as the double 100.0 under 任务奖励, replacing any earlier
					// value under that key.
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("任务奖励", 100.0));
				}
				// As with the start message, the completion text is sent only on the server side.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("任务-[守卫]-已完成"), false);
			}
		}
	}
}
