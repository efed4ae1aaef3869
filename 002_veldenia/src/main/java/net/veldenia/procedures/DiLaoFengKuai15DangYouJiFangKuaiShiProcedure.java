/*
 * Clears the block at the given coordinates and summons a group of modded entities on that same
 * block, choosing the group from the triggering entity's dimension, its stored benminggu value and
 * a series of random rolls. Inside the veldenia:yijixukong dimension, ten exact benminggu values
 * each select a fixed group. Any other value, and every call made outside that dimension, goes
 * through the same chain of nine 10% rolls that ends in a fallback group. Each group is two to
 * four entities of one or two types. Nothing is returned and no state is kept between calls.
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
 * Has no fields; all of its work happens in the static execute method, so there is nothing to
 * construct or set up before calling it.
 */
public class DiLaoFengKuai15DangYouJiFangKuaiShiProcedure {
	/**
	 * world is where the block is cleared and the entities appear. x, y and z are floored to a
	 * block by BlockPos.containing, so x = 3.7, y = 64.2, z = -0.5 gives block 3, 64, -1. entity
	 * supplies both the dimension test and the benminggu value; the dimension is read from
	 * entity.level(), not from world, so the branch follows the entity's level even if world were
	 * a different one.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity ends the call before anything changes, so the block stays in place and
		// nothing spawns.
		if (entity == null)
			return;
		// The block is removed before any branch is chosen and whatever the world type is, so it
		// disappears even when nothing can spawn because world is not a ServerLevel. Flag 3
		// combines the neighbour-update bit (1) with the bit that sends the change to clients (2).
		world.setBlock(BlockPos.containing(x, y, z), Blocks.AIR.defaultBlockState(), 3);
		// In the yijixukong dimension the spawned group follows the player's benminggu; otherwise it is picked at random
		if (entity.level().dimension() == ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("veldenia:yijixukong"))) {
			// benminggu comes from the entity's PLAYER_VARIABLES attachment and is compared as an
			// exact value. Each else-if below reads it again, and a value that matches none of the
			// ten cases falls through to the random chain further down rather than spawning
			// nothing.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 27) {
				// Every spawn is guarded by its own ServerLevel pattern match, so on any other
				// kind of level each spawn in the chosen branch is skipped while the method still
				// runs to the end. All entities in a group are placed at the same block position
				// and tagged MOB_SUMMONED.
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.HAO_DIAN_LANG.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.HAO_DIAN_LANG.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.HAO_DIAN_LANG.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
				if (world instanceof ServerLevel _level) {
					// The last spawn switches to the second type. Three of one type plus one of
					// another, in either order, is how eight of the ten exact-match groups are
					// built.
					VeldeniaModEntities.LEI_DIAN_LANG.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 10) {
				// Value 10 gives three RONGWENLU and then one LIANCHENLU, the same group the
				// second random roll produces below.
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.RONGWENLU.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.RONGWENLU.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.RONGWENLU.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.LIANCHENLU.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 13) {
				// Value 13 gives three BISHUILING followed by one YUANYUELIN.
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.BISHUILING.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.BISHUILING.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.BISHUILING.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.YUANYUELIN.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 14) {
				// Value 14 gives one JINFENGHU and two HU, three entities in all.
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.JINFENGHU.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.HU.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.HU.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 15) {
				// Value 15 gives one YAO_YA_QUAN followed by three YAN_XU_QUAN.
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.YAO_YA_QUAN.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.YAN_XU_QUAN.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.YAN_XU_QUAN.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.YAN_XU_QUAN.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 11) {
				// Value 11 selects the same group that the random chain uses as its final else,
				// the most frequent result there.
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.HUOYANXIONG.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.HUOYANXIONG.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.HUOYANXIONG.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.LIEYANXIONG.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 16) {
				// Value 16 gives one LIE_GANG_FENG_YING and then three FENG_HUO_YING.
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.LIE_GANG_FENG_YING.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.FENG_HUO_YING.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.FENG_HUO_YING.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.FENG_HUO_YING.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 1) {
				// Value 1 spawns two entities, one CHUANYUQINGBAO and one XUNJIEJINBAO.
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.CHUANYUQINGBAO.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.XUNJIEJINBAO.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 2) {
				// Value 2 gives one SU_HUI_SHE followed by three KE_WEN_SHE.
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.SU_HUI_SHE.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.KE_WEN_SHE.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.KE_WEN_SHE.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.KE_WEN_SHE.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 5) {
				// Value 5 is the last exact match checked: one LINGBOHE and three FENGYUN_HE. Any
				// other benminggu continues into the rolls below.
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.LINGBOHE.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.FENGYUN_HE.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.FENGYUN_HE.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.FENGYUN_HE.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
			} else if (Math.random() <= 0.1) {
				// Reached inside the dimension only when benminggu matched none of the ten values.
				// Each else-if calls Math.random() again, so the nine rolls are independent draws
				// and each later group is less likely than the one before. This first group fires
				// 10% of the time.
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.HAO_DIAN_LANG.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.HAO_DIAN_LANG.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.HAO_DIAN_LANG.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.LEI_DIAN_LANG.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
			} else if (Math.random() <= 0.1) {
				// Second roll, reached only after the first fails: 0.9 × 0.1 = 0.09, or 9%
				// overall.
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.RONGWENLU.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.RONGWENLU.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.RONGWENLU.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.LIANCHENLU.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
			} else if (Math.random() <= 0.1) {
				// Third roll, 0.9² × 0.1 ≈ 8.1%. The groups here follow a different order from the
				// exact-match list above, so the value-5 group comes third in this chain.
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.LINGBOHE.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.FENGYUN_HE.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.FENGYUN_HE.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.FENGYUN_HE.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
			} else if (Math.random() <= 0.1) {
				// Fourth roll, 0.9³ × 0.1 ≈ 7.3%: three BISHUILING and one YUANYUELIN.
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.BISHUILING.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.BISHUILING.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.BISHUILING.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.YUANYUELIN.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
			} else if (Math.random() <= 0.1) {
				// Fifth roll, 0.9⁴ × 0.1 ≈ 6.6%. This is the three-entity group of one JINFENGHU
				// and two HU.
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.JINFENGHU.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.HU.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.HU.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
			} else if (Math.random() <= 0.1) {
				// Sixth roll, 0.9⁵ × 0.1 ≈ 5.9%: one YAO_YA_QUAN and three YAN_XU_QUAN.
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.YAO_YA_QUAN.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.YAN_XU_QUAN.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.YAN_XU_QUAN.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.YAN_XU_QUAN.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
			} else if (Math.random() <= 0.1) {
				// Seventh roll, 0.9⁶ × 0.1 ≈ 5.3%: one LIE_GANG_FENG_YING and three FENG_HUO_YING.
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.LIE_GANG_FENG_YING.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.FENG_HUO_YING.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.FENG_HUO_YING.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.FENG_HUO_YING.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
			} else if (Math.random() <= 0.1) {
				// Eighth roll, 0.9⁷ × 0.1 ≈ 4.8%. This group spawns four entities, one
				// CHUANYUQINGBAO followed by three XUNJIEJINBAO.
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.CHUANYUQINGBAO.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.XUNJIEJINBAO.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.XUNJIEJINBAO.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.XUNJIEJINBAO.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
			} else if (Math.random() <= 0.1) {
				// Ninth and least likely roll, 0.9⁸ × 0.1 ≈ 4.3%: one SU_HUI_SHE and three
				// KE_WEN_SHE.
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.SU_HUI_SHE.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.KE_WEN_SHE.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.KE_WEN_SHE.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.KE_WEN_SHE.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
			} else {
				// Fallback once all nine rolls have failed, with probability 0.9⁹ ≈ 0.387. At
				// about 39%, this group is the single most likely result of the chain. The ten
				// outcomes add up to exactly 1, so every call that reaches the chain spawns some
				// group.
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.HUOYANXIONG.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.HUOYANXIONG.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.HUOYANXIONG.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
				if (world instanceof ServerLevel _level) {
					VeldeniaModEntities.LIEYANXIONG.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				}
			}
		} else if (Math.random() <= 0.1) {
			// Outside the dimension, benminggu is never read. The same nine-roll chain and
			// fallback run here with the same groups and odds, starting with this 10% group of
			// three HAO_DIAN_LANG and one LEI_DIAN_LANG.
			if (world instanceof ServerLevel _level) {
				VeldeniaModEntities.HAO_DIAN_LANG.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			}
			if (world instanceof ServerLevel _level) {
				VeldeniaModEntities.HAO_DIAN_LANG.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			}
			if (world instanceof ServerLevel _level) {
				VeldeniaModEntities.HAO_DIAN_LANG.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			}
			if (world instanceof ServerLevel _level) {
				VeldeniaModEntities.LEI_DIAN_LANG.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			}
		} else if (Math.random() <= 0.1) {
			// Second roll, 9% overall: three RONGWENLU and one LIANCHENLU.
			if (world instanceof ServerLevel _level) {
				VeldeniaModEntities.RONGWENLU.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			}
			if (world instanceof ServerLevel _level) {
				VeldeniaModEntities.RONGWENLU.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			}
			if (world instanceof ServerLevel _level) {
				VeldeniaModEntities.RONGWENLU.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			}
			if (world instanceof ServerLevel _level) {
				VeldeniaModEntities.LIANCHENLU.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			}
		} else if (Math.random() <= 0.1) {
			// Third roll, about 8.1%: one LINGBOHE and three FENGYUN_HE.
			if (world instanceof ServerLevel _level) {
				VeldeniaModEntities.LINGBOHE.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			}
			if (world instanceof ServerLevel _level) {
				VeldeniaModEntities.FENGYUN_HE.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			}
			if (world instanceof ServerLevel _level) {
				VeldeniaModEntities.FENGYUN_HE.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			}
			if (world instanceof ServerLevel _level) {
				VeldeniaModEntities.FENGYUN_HE.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			}
		} else if (Math.random() <= 0.1) {
			// Fourth roll, about 7.3%: three BISHUILING and one YUANYUELIN.
			if (world instanceof ServerLevel _level) {
				VeldeniaModEntities.BISHUILING.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			}
			if (world instanceof ServerLevel _level) {
				VeldeniaModEntities.BISHUILING.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			}
			if (world instanceof ServerLevel _level) {
				VeldeniaModEntities.BISHUILING.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			}
			if (world instanceof ServerLevel _level) {
				VeldeniaModEntities.YUANYUELIN.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			}
		} else if (Math.random() <= 0.1) {
			// Fifth roll, about 6.6%. Only three entities spawn here, one JINFENGHU and two HU.
			if (world instanceof ServerLevel _level) {
				VeldeniaModEntities.JINFENGHU.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			}
			if (world instanceof ServerLevel _level) {
				VeldeniaModEntities.HU.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			}
			if (world instanceof ServerLevel _level) {
				VeldeniaModEntities.HU.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			}
		} else if (Math.random() <= 0.1) {
			// Sixth roll, about 5.9%: one YAO_YA_QUAN and three YAN_XU_QUAN.
			if (world instanceof ServerLevel _level) {
				VeldeniaModEntities.YAO_YA_QUAN.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			}
			if (world instanceof ServerLevel _level) {
				VeldeniaModEntities.YAN_XU_QUAN.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			}
			if (world instanceof ServerLevel _level) {
				VeldeniaModEntities.YAN_XU_QUAN.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			}
			if (world instanceof ServerLevel _level) {
				VeldeniaModEntities.YAN_XU_QUAN.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			}
		} else if (Math.random() <= 0.1) {
			// Seventh roll, about 5.3%: one LIE_GANG_FENG_YING and three FENG_HUO_YING.
			if (world instanceof ServerLevel _level) {
				VeldeniaModEntities.LIE_GANG_FENG_YING.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			}
			if (world instanceof ServerLevel _level) {
				VeldeniaModEntities.FENG_HUO_YING.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			}
			if (world instanceof ServerLevel _level) {
				VeldeniaModEntities.FENG_HUO_YING.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			}
			if (world instanceof ServerLevel _level) {
				VeldeniaModEntities.FENG_HUO_YING.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			}
		} else if (Math.random() <= 0.1) {
			// Eighth roll, about 4.8%: one CHUANYUQINGBAO and three XUNJIEJINBAO.
			if (world instanceof ServerLevel _level) {
				VeldeniaModEntities.CHUANYUQINGBAO.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			}
			if (world instanceof ServerLevel _level) {
				VeldeniaModEntities.XUNJIEJINBAO.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			}
			if (world instanceof ServerLevel _level) {
				VeldeniaModEntities.XUNJIEJINBAO.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			}
			if (world instanceof ServerLevel _level) {
				VeldeniaModEntities.XUNJIEJINBAO.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			}
		} else if (Math.random() <= 0.1) {
			// Ninth roll, about 4.3%: one SU_HUI_SHE and three KE_WEN_SHE.
			if (world instanceof ServerLevel _level) {
				VeldeniaModEntities.SU_HUI_SHE.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			}
			if (world instanceof ServerLevel _level) {
				VeldeniaModEntities.KE_WEN_SHE.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			}
			if (world instanceof ServerLevel _level) {
				VeldeniaModEntities.KE_WEN_SHE.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			}
			if (world instanceof ServerLevel _level) {
				VeldeniaModEntities.KE_WEN_SHE.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			}
		} else {
			// Fallback at about 39% (0.9⁹): three HUOYANXIONG and one LIEYANXIONG, the same group
			// the value-11 case selects inside the dimension.
			if (world instanceof ServerLevel _level) {
				VeldeniaModEntities.HUOYANXIONG.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			}
			if (world instanceof ServerLevel _level) {
				VeldeniaModEntities.HUOYANXIONG.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			}
			if (world instanceof ServerLevel _level) {
				VeldeniaModEntities.HUOYANXIONG.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			}
			if (world instanceof ServerLevel _level) {
				VeldeniaModEntities.LIEYANXIONG.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			}
		}
	}
}
