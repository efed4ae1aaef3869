/*
 * Clears one block to air and summons a single mob at that spot, choosing the mob from the player
 * variables attached to the entity. Inside the veldenia:yijixukong dimension, a recognised
 * benminggu number picks one fixed mob. Any other number falls back to the same weighted random
 * draw that every other dimension uses. Only a ServerLevel spawns anything; on any other
 * LevelAccessor the block is still cleared but no mob appears.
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
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

/**
 * Breaks the block at the given position and spawns one mob there, picked by the entity's
 * benminggu value inside veldenia:yijixukong and at random everywhere else.
 */
public class DiLaoFengKuai14DangYouJiFangKuaiShiProcedure {
	/**
	 * Takes the coordinates of the block being broken and the entity whose dimension and benminggu
	 * decide the mob; a null entity returns before anything happens, so the block stays in place.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Flag 3 both notifies neighbouring blocks and sends the change to clients. The block is
		// cleared before any spawn check, so it disappears even when nothing is summoned.
		world.setBlock(BlockPos.containing(x, y, z), Blocks.AIR.defaultBlockState(), 3);
		// The dimension is read from the entity's own level, not from the world argument, so the
		// code assumes the two are the same level.
		if (entity.level().dimension() == ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("veldenia:yijixukong"))) {
			// Ten benminggu values have a dedicated mob: 27, 10, 14, 15, 13, 11, 16, 1, 2 and 5.
			// Each comparison re-reads the attachment and the first match wins.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 27) {
				// The instanceof guard limits summoning to the server side; the same guard repeats
				// before every spawn below.
				if (world instanceof ServerLevel _level)
					VeldeniaModEntities.DILAOLEIGUANTOULANG.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 10) {
				if (world instanceof ServerLevel _level)
					VeldeniaModEntities.LIANDINGJIELU.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 14) {
				if (world instanceof ServerLevel _level)
					VeldeniaModEntities.LIAOYUANHUOXIONGDILAO.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 15) {
				if (world instanceof ServerLevel _level)
					VeldeniaModEntities.YUE_AO_YAN_QUAN.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 13) {
				if (world instanceof ServerLevel _level)
					VeldeniaModEntities.CANGYUELINGJUN.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 11) {
				if (world instanceof ServerLevel _level)
					VeldeniaModEntities.BIAO.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 16) {
				if (world instanceof ServerLevel _level)
					VeldeniaModEntities.YAO_GUANG_FENG_SUN.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			}else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 1) {
				if (world instanceof ServerLevel _level)
					VeldeniaModEntities.ZIXIAOJIEBAO.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 2) {
				if (world instanceof ServerLevel _level)
					VeldeniaModEntities.ZHOU_SHI_LING_RAN.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 5) {
				if (world instanceof ServerLevel _level)
					VeldeniaModEntities.XUEYINGXIONGHE.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			}else {
				// Each test draws a fresh random number, so the chances shrink down the chain: the
				// k-th mob is picked with probability 0.1 × 0.9^(k-1). That gives 10%, 9%, 8.1%
				// and so on down to about 4.3% for the ninth, and the final else gets the
				// remaining 0.9^9 ≈ 38.7%.
				if (Math.random() <= 0.1) {
					{
						if (world instanceof ServerLevel _level)
							VeldeniaModEntities.DILAOLEIGUANTOULANG.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
					}
				} else if (Math.random() <= 0.1) {
					{
						if (world instanceof ServerLevel _level)
							VeldeniaModEntities.CANGYUELINGJUN.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
					}
				} else if (Math.random() <= 0.1) {
					{
						if (world instanceof ServerLevel _level)
							VeldeniaModEntities.BIAO.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
					}
				} else if (Math.random() <= 0.1) {
					{
						if (world instanceof ServerLevel _level)
							VeldeniaModEntities.YUE_AO_YAN_QUAN.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
					}
				} else if (Math.random() <= 0.1) {
					{
						if (world instanceof ServerLevel _level)
							VeldeniaModEntities.YAO_GUANG_FENG_SUN.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
					}
				}else if (Math.random() <= 0.1) {
					{
						if (world instanceof ServerLevel _level)
							VeldeniaModEntities.ZIXIAOJIEBAO.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
					}
				} else if (Math.random() <= 0.1) {
					{
						if (world instanceof ServerLevel _level)
							VeldeniaModEntities.ZHOU_SHI_LING_RAN.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
					}
				}else if (Math.random() <= 0.1) {
					{
						if (world instanceof ServerLevel _level)
							VeldeniaModEntities.XUEYINGXIONGHE.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
					}
				}else if (Math.random() <= 0.1) {
					{
						// This is the ninth and last random test, taken on about 4.3% of calls; if
						// it fails, the else below runs.
						if (world instanceof ServerLevel _level)
							VeldeniaModEntities.LIANDINGJIELU.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
					}
				} else {
					{
						// Reached when all nine draws fail, which makes this the most likely mob
						// of the random table.
						if (world instanceof ServerLevel _level)
							VeldeniaModEntities.LIAOYUANHUOXIONGDILAO.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
					}
				}
			}
		} else {
			// Outside the dimension the benminggu value is ignored, and the same nine-step chain
			// runs in the same order with the same odds.
			if (Math.random() <= 0.1) {
				{
					if (world instanceof ServerLevel _level)
						VeldeniaModEntities.DILAOLEIGUANTOULANG.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
			} else if (Math.random() <= 0.1) {
				{
					if (world instanceof ServerLevel _level)
						VeldeniaModEntities.CANGYUELINGJUN.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
			} else if (Math.random() <= 0.1) {
				{
					if (world instanceof ServerLevel _level)
						VeldeniaModEntities.BIAO.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
			} else if (Math.random() <= 0.1) {
				{
					if (world instanceof ServerLevel _level)
						VeldeniaModEntities.YUE_AO_YAN_QUAN.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
			} else if (Math.random() <= 0.1) {
				{
					if (world instanceof ServerLevel _level)
						VeldeniaModEntities.YAO_GUANG_FENG_SUN.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
			}else if (Math.random() <= 0.1) {
				{
					if (world instanceof ServerLevel _level)
						VeldeniaModEntities.ZIXIAOJIEBAO.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
			} else if (Math.random() <= 0.1) {
				{
					if (world instanceof ServerLevel _level)
						VeldeniaModEntities.ZHOU_SHI_LING_RAN.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
			}else if (Math.random() <= 0.1) {
				{
					if (world instanceof ServerLevel _level)
						VeldeniaModEntities.XUEYINGXIONGHE.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
			}else if (Math.random() <= 0.1) {
				{
					if (world instanceof ServerLevel _level)
						VeldeniaModEntities.LIANDINGJIELU.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
			} else {
				{
					// Fallback of the chain, reached on about 38.7% of calls outside the
					// dimension.
					if (world instanceof ServerLevel _level)
						VeldeniaModEntities.LIAOYUANHUOXIONGDILAO.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
			}
		}
	}
}
