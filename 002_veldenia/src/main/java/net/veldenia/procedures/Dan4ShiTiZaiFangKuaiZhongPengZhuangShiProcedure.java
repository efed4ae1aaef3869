/*
 * Applies stored breeding values to a YaoGuangFengSunEntity. The max-health and attack-damage base
 * values come from the block entity's persistent data at the given position, clamped to at most
 * 450 and 50. The block is then removed, which also discards its block entity.
 */
package net.veldenia.procedures;

import net.veldenia.entity.YaoGuangFengSunEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;

public class Dan4ShiTiZaiFangKuaiZhongPengZhuangShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null) {
			return;
		}
		// A different entity type skips everything below, including removing the block.
		if (entity instanceof YaoGuangFengSunEntity) {
			// Health example: a stored 451 becomes 450, and a stored 450 passes through unchanged
			// because the check is inclusive.
			if (getBlockNBTNumber(world, BlockPos.containing(x, y, z), "繁殖血量属性") <= 450) {
				// The base value is set only if the entity's attribute map has MAX_HEALTH.
				if (entity instanceof LivingEntity _livEnt4 && _livEnt4.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
					_livEnt4.getAttribute(Attributes.MAX_HEALTH).setBaseValue(getBlockNBTNumber(world, BlockPos.containing(x, y, z), "繁殖血量属性"));
			} else {
				if (entity instanceof LivingEntity _livEnt7 && _livEnt7.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
					_livEnt7.getAttribute(Attributes.MAX_HEALTH).setBaseValue(450);
			}
			if (getBlockNBTNumber(world, BlockPos.containing(x, y, z), "繁殖攻击属性") <= 50) {
				if (entity instanceof LivingEntity _livEnt12 && _livEnt12.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
					_livEnt12.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(getBlockNBTNumber(world, BlockPos.containing(x, y, z), "繁殖攻击属性"));
			} else {
				if (entity instanceof LivingEntity _livEnt15 && _livEnt15.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
					_livEnt15.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(50);
			}
			// The reads above must happen first: setting air here drops the block entity, and
			// later reads would return -1.
			world.setBlock(BlockPos.containing(x, y, z), Blocks.AIR.defaultBlockState(), 3);
		}
	}

	/**
	 * Reads a double from the block entity's persistent data; a key that is absent gives 0, and an
	 * absent block entity gives -1.
	 */
	private static double getBlockNBTNumber(LevelAccessor world, BlockPos pos, String tag) {
		BlockEntity blockEntity = world.getBlockEntity(pos);
		if (blockEntity != null)
			return blockEntity.getPersistentData().getDouble(tag);
		return -1;
	}
}
