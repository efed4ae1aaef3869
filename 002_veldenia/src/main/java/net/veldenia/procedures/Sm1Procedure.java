/*
 * Advances counters held in the entity's PLAYER_VARIABLES attachment each time execute runs. There
 * are two independent branches, chosen by zhongzu. When zhongzu is nonzero, shouyuan_ke,
 * shouyuan_miao and shouyuan_fen carry into one another and slowly wear down shouyuan, and the
 * entity is hit hard once shouyuan is at 0 or below. When zhongzu is 0 and kongqiao is 3, a second
 * chain raises zuida_zhenyuan up to 1000 and then fills yali. When yali overflows, shouyuan is
 * reduced and explosions are set off around x, y, z. Every write is followed by markSyncDirty.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class Sm1Procedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Each getData call re-reads the attachment, so each check below sees the writes made
		// earlier in the same call.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu != 0) {
			// shouyuan_ke rises by one per call and is reset in the same call once it reaches 20,
			// so shouyuan_miao advances once every 20 calls.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).shouyuan_ke) < 20) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.shouyuan_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).shouyuan_ke) + 1;
					_vars.markSyncDirty();
				}
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).shouyuan_ke) >= 20) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.shouyuan_ke = 0;
					_vars.shouyuan_miao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).shouyuan_miao) + 1;
					_vars.markSyncDirty();
				}
			}
			// 60 shouyuan_miao make one shouyuan_fen, and 30 shouyuan_fen cost one shouyuan, so
			// shouyuan drops once every 20 × 60 × 30 = 36000 calls.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).shouyuan_miao) >= 60) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.shouyuan_fen = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).shouyuan_fen) + 1;
					_vars.shouyuan_miao = 0;
					_vars.markSyncDirty();
				}
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).shouyuan_fen) >= 30) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Subtracting 30 instead of zeroing keeps any excess above 30.
					_vars.shouyuan_fen = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).shouyuan_fen) - 30;
					_vars.shouyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).shouyuan) - 1;
					_vars.markSyncDirty();
				}
			}
			// This runs on every call while shouyuan is 0 or less, including after the clamp below
			// has set it to 0.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).shouyuan) <= 0) {
				entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.FELL_OUT_OF_WORLD)), 1000000000);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).shouyuan) < 0) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.shouyuan = 0;
					_vars.markSyncDirty();
				}
			}
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu) == 0) {
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).kongqiao) == 3) {
				// yl_ke uses the same 20-call carry, so yl_m advances once every 20 calls.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).yl_ke) < 20) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.yl_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).yl_ke) + 1;
						_vars.markSyncDirty();
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).yl_ke) >= 20) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.yl_ke = 0;
						_vars.yl_m = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).yl_m) + 1;
						_vars.markSyncDirty();
					}
				}
				// Every 60 yl_m (1200 calls) grants one point. It goes to zuida_zhenyuan until
				// that equals exactly 1000, and to yali from then on.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).yl_m) >= 60) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.yl_m = 0;
						_vars.markSyncDirty();
					}
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan) == 1000) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.yali = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).yali) + 1;
							_vars.markSyncDirty();
						}
					} else {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.zuida_zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan) + 1;
							_vars.markSyncDirty();
						}
					}
				}
				// At 100 yali, yali resets and shouyuan loses zhuanshu × 10.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).yali) >= 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.yali = 0;
						_vars.shouyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).shouyuan) - ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 10);
						_vars.markSyncDirty();
					}
					// Runs 20 × zhuanshu² times: for example, zhuanshu 2 gives 80 iterations and
					// zhuanshu 0 gives none. Each iteration queues a delayed out-of-world hit and,
					// on the server side only, a power-20 TNT-style explosion with no source
					// entity.
					for (int index0 = 0; index0 < (int) ((20) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)); index0++) {
						VeldeniaMod.queueServerWork(2, () -> {
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.FELL_OUT_OF_WORLD)), 1000000000);
						});
						// Mth.nextInt includes both bounds, so with zhuanshu 2 the x and z offsets
						// span -20..20 and the y offset spans -20..10.
						if (world instanceof Level _level && !_level.isClientSide())
							_level.explode(null, x + Mth.nextInt(RandomSource.create(), ((int) ((-10) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)), ((int) ((10) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu))),
									y + Mth.nextInt(RandomSource.create(), ((int) ((-10) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)), ((int) ((5) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu))),
									z + Mth.nextInt(RandomSource.create(), ((int) ((-10) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)), ((int) ((10) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu))), 20, Level.ExplosionInteraction.TNT);
					}
				}
			}
		}
	}
}
