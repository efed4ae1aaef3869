/*
 * Copies two numbers stored in a block entity's persistent data onto a LanFengSunEntity's
 * max-health and attack-damage base values, clamping them, then replaces that block with air. Any
 * other entity, or null, leaves the world unchanged. Every lookup goes through the private reader,
 * which fetches the block entity at the same position again each time, so all reads must happen
 * before the block is cleared.
 */
package net.veldenia.procedures;

import net.veldenia.entity.LanFengSunEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;

public class Dao1ShiTiZaiFangKuaiZhongPengZhuangShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof LanFengSunEntity) {
			// Copy the stats stored on the block onto the entity (health capped at 450, attack at 50), then remove the block
			if (getBlockNBTNumber(world, BlockPos.containing(x, y, z), "繁殖血量属性") <= 450) {
				if (entity instanceof LivingEntity _livEnt1 && _livEnt1.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
					_livEnt1.getAttribute(Attributes.MAX_HEALTH).setBaseValue(getBlockNBTNumber(world, BlockPos.containing(x, y, z), "繁殖血量属性"));
			} else {
				if (entity instanceof LivingEntity _livEnt3 && _livEnt3.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
					_livEnt3.getAttribute(Attributes.MAX_HEALTH).setBaseValue(450);
			}
			if (getBlockNBTNumber(world, BlockPos.containing(x, y, z), "繁殖攻击属性") <= 50) {
				if (entity instanceof LivingEntity _livEnt9 && _livEnt9.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
					_livEnt9.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(getBlockNBTNumber(world, BlockPos.containing(x, y, z), "繁殖攻击属性"));
			} else {
				if (entity instanceof LivingEntity _livEnt11 && _livEnt11.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
					_livEnt11.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(50);
			}
			// This runs after all reads, since replacing the block drops its block entity and any
			// later read would return -1. Flag 3 updates neighbours and notifies clients.
			world.setBlock(BlockPos.containing(x, y, z), Blocks.AIR.defaultBlockState(), 3);
		}
	}

	// Returns -1 when there is no block entity at the position
	private static double getBlockNBTNumber(LevelAccessor world, BlockPos pos, String tag) {
		BlockEntity _ent = world.getBlockEntity(pos);
		if (_ent != null)
			return _ent.getPersistentData().getDouble(tag);
		return -1;
	}
}
