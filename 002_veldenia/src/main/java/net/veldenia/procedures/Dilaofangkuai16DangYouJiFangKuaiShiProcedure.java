/*
 * Replaces the block at the given coordinates with air and summons one mob at those same
 * coordinates. The triggering entity supplies only its dimension and its benminggu variable; the
 * spawn position comes from x, y and z. Spawning needs a ServerLevel, so on a client world the
 * block is still cleared but nothing appears. The fallback pick is a chain of independent
 * Math.random() draws, and each branch is taken with chance 0.1 only if every earlier draw failed.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModEntities;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

/**
 * Clears the block at the given position and spawns one entity there. Inside veldenia:yijixukong
 * the entity is chosen by benminggu, otherwise at random.
 */
public class Dilaofangkuai16DangYouJiFangKuaiShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// The entity is read for its dimension and variables, so a null entity leaves the block
		// untouched.
		if (entity == null)
			return;
		// Flag 3 both notifies neighbouring blocks and sends the change to clients; the block is
		// cleared before the spawn, so the mob appears in an emptied space.
		world.setBlock(BlockPos.containing(x, y, z), Blocks.AIR.defaultBlockState(), 3);
		// Only inside veldenia:yijixukong does benminggu decide the mob; anywhere else the random
		// chain runs directly.
		if ((entity.level().dimension()) == ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("veldenia:yijixukong"))) {
			// Eight benminggu values map to a fixed mob: 15, 11, 10, 13, 16, 1, 2 and 5. Any other
			// value, including 0, falls through to the random chain.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 15) {
				if (world instanceof ServerLevel _level)
					VeldeniaModEntities.SHAN_MAI_DI_YAN_QUAN.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 11) {
				if (world instanceof ServerLevel _level)
					VeldeniaModEntities.XIONGSHABAIHU.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 10) {
				if (world instanceof ServerLevel _level)
					VeldeniaModEntities.QIANLIANGUICHENLU.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 13) {
				if (world instanceof ServerLevel _level)
					VeldeniaModEntities.HHONGTAOFUHAILING.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 16) {
				if (world instanceof ServerLevel _level)
					VeldeniaModEntities.JI_FENG_LVE_YUN_DIAO.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 1) {
				if (world instanceof ServerLevel _level)
					VeldeniaModEntities.ZIYAOJIEXINGBAO.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 2) {
				if (world instanceof ServerLevel _level)
					VeldeniaModEntities.SHI_KONG_ZHEN_YU_MANG.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 5) {
				if (world instanceof ServerLevel _level)
					VeldeniaModEntities.YINYANGSHENGSIHE.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			} else if (Math.random() <= 0.1) {
				if (world instanceof ServerLevel _level)
					VeldeniaModEntities.QIANLIANGUICHENLU.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			} else if (Math.random() <= 0.1) {
				if (world instanceof ServerLevel _level)
					VeldeniaModEntities.SHAN_MAI_DI_YAN_QUAN.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			} else if (Math.random() <= 0.1) {
				if (world instanceof ServerLevel _level)
					VeldeniaModEntities.YINYANGSHENGSIHE.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			} else if (Math.random() <= 0.1) {
				if (world instanceof ServerLevel _level)
					VeldeniaModEntities.HHONGTAOFUHAILING.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			} else if (Math.random() <= 0.1) {
				if (world instanceof ServerLevel _level)
					VeldeniaModEntities.JI_FENG_LVE_YUN_DIAO.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			} else if (Math.random() <= 0.1) {
				if (world instanceof ServerLevel _level)
					VeldeniaModEntities.ZIYAOJIEXINGBAO.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			} else if (Math.random() <= 0.1) {
				if (world instanceof ServerLevel _level)
					VeldeniaModEntities.SHI_KONG_ZHEN_YU_MANG.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			} else {
				// Reached only when all seven draws fail, with chance 0.9^7, about 0.478, so this
				// mob is the most likely pick.
				if (world instanceof ServerLevel _level)
					VeldeniaModEntities.XIONGSHABAIHU.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			}
		} else {
			// Outside the dimension the same seven-draw chain applies with the same odds and the
			// same final fallback, whatever benminggu holds.
			if (Math.random() <= 0.1) {
				if (world instanceof ServerLevel _level)
					VeldeniaModEntities.QIANLIANGUICHENLU.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			} else if (Math.random() <= 0.1) {
				if (world instanceof ServerLevel _level)
					VeldeniaModEntities.SHAN_MAI_DI_YAN_QUAN.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			} else if (Math.random() <= 0.1) {
				if (world instanceof ServerLevel _level)
					VeldeniaModEntities.YINYANGSHENGSIHE.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			} else if (Math.random() <= 0.1) {
				if (world instanceof ServerLevel _level)
					VeldeniaModEntities.HHONGTAOFUHAILING.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			} else if (Math.random() <= 0.1) {
				if (world instanceof ServerLevel _level)
					VeldeniaModEntities.JI_FENG_LVE_YUN_DIAO.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			} else if (Math.random() <= 0.1) {
				if (world instanceof ServerLevel _level)
					VeldeniaModEntities.ZIYAOJIEXINGBAO.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			} else if (Math.random() <= 0.1) {
				if (world instanceof ServerLevel _level)
					VeldeniaModEntities.SHI_KONG_ZHEN_YU_MANG.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			} else {
				if (world instanceof ServerLevel _level)
					VeldeniaModEntities.XIONGSHABAIHU.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			}
		}
	}
}
