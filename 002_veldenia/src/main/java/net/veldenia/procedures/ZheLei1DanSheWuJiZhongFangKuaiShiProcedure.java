/*
 * At a given point, sends lightning particles, reads the block at that point, then sets off a
 * power-10 TNT-style explosion when running on the server. If the block read was one of six
 * vanilla log types, one GU_CAI_LEI_JI_MU item entity is spawned at the point. Oak logs spawn it
 * through the mod's server work queue, and the other five spawn it at once.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class ZheLei1DanSheWuJiZhongFangKuaiShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		{
			if (world instanceof ServerLevel _level) {
				// The call sends 250 particles with spread factors of 3 on each axis and a speed
				// of 1.
				_level.sendParticles(VeldeniaModParticleTypes.LEI_DIAN.get(), x, y, z, 250, 3, 3, 3, 1);
			}
		}
		// BlockPos.containing floors each coordinate, so a hit at (4.7, 63.2, -1.3) reads the
		// block at (4, 63, -2).
		Block _hitBlock = world.getBlockState(BlockPos.containing(x, y, z)).getBlock();
		if (world instanceof Level _level) {
			if (!_level.isClientSide()) {
				// The block was read above, before this explosion, so the log checks below see it
				// as it was when hit.
				_level.explode(null, x, y, z, 10, Level.ExplosionInteraction.TNT);
			}
		}
		// Each check compares the block read before the explosion. Only one log type can match,
		// so at most one item drops per call.
		if (_hitBlock == Blocks.OAK_LOG) {
			// oak logs drop the item after a 20 tick delay
			VeldeniaMod.queueServerWork(20, () -> {
				// The lambda runs later from the queue, so it repeats the ServerLevel check on the
				// captured world and spawns at the captured x, y, z, by which time the explosion
				// has already run.
				if (world instanceof ServerLevel _level) {
					ItemEntity _itemTmp = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.GU_CAI_LEI_JI_MU.get()));
					// A pickup delay of 10 ticks stops the item from being collected the instant
					// it spawns.
					_itemTmp.setPickUpDelay(10);
					_level.addFreshEntity(_itemTmp);
				}
			});
		}
		// Spruce, birch, jungle, acacia and dark oak spawn the same item in the same tick as the
		// explosion, with the same 10-tick pickup delay.
		if (_hitBlock == Blocks.SPRUCE_LOG) {
			if (world instanceof ServerLevel _level) {
				ItemEntity _itemTmp = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.GU_CAI_LEI_JI_MU.get()));
				_itemTmp.setPickUpDelay(10);
				_level.addFreshEntity(_itemTmp);
			}
		}
		if (_hitBlock == Blocks.BIRCH_LOG) {
			if (world instanceof ServerLevel _level) {
				ItemEntity _itemTmp = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.GU_CAI_LEI_JI_MU.get()));
				_itemTmp.setPickUpDelay(10);
				_level.addFreshEntity(_itemTmp);
			}
		}
		if (_hitBlock == Blocks.JUNGLE_LOG) {
			if (world instanceof ServerLevel _level) {
				ItemEntity _itemTmp = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.GU_CAI_LEI_JI_MU.get()));
				_itemTmp.setPickUpDelay(10);
				_level.addFreshEntity(_itemTmp);
			}
		}
		if (_hitBlock == Blocks.ACACIA_LOG) {
			if (world instanceof ServerLevel _level) {
				ItemEntity _itemTmp = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.GU_CAI_LEI_JI_MU.get()));
				_itemTmp.setPickUpDelay(10);
				_level.addFreshEntity(_itemTmp);
			}
		}
		if (_hitBlock == Blocks.DARK_OAK_LOG) {
			if (world instanceof ServerLevel _level) {
				ItemEntity _itemTmp = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.GU_CAI_LEI_JI_MU.get()));
				_itemTmp.setPickUpDelay(10);
				_level.addFreshEntity(_itemTmp);
			}
		}
	}
}
