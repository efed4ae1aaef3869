/*
 * Spends zhenyuan to use up one of the given item and raise several player stats, unless the
 * entity has the CHENMO effect. The cost is 50 / (2^(jieduan + zhuanshu*4) * zhuanshu * 3 / 96),
 * which is checked against zhenyuan and then taken from it. A successful use also starts a 60
 * cooldown through GuChongCDProcedure, raises daohen_xuedao up to 100, plays a sound, lowers daode
 * by 1 and adds 2 to liupai_xuedao at zhuanshu 1.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class XueshuguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// For zhuanshu 1 and jieduan 1 the divisor is 32*1*3/96 = 1, so the cost is 50, and each
		// extra jieduan halves it. Math.pow makes the division double, so zhuanshu 0 gives a zero
		// divisor and an infinite cost that no finite zhenyuan meets.
		if (!((entity instanceof LivingEntity _livEnt5 && _livEnt5.hasEffect(VeldeniaModMobEffects.CHENMO)) ? true : false)
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 50 / ((Math
						.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
								+ ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 4))
						* ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3)
						/ 96)) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The cost is worked out again here rather than stored, so this expression must
				// stay the same as the check above or the amount taken would differ from the
				// amount checked.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
						- 50
								/ ((Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
										+ ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 4))
										* ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3)
										/ 96);
				_vars.markSyncDirty();
			}
			(itemstack).shrink(1);
			GuChongCDProcedure.execute(entity, itemstack, 60);
			// The check comes before adding 1, so the value stops growing once it reaches 100.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_xuedao < 100) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.daohen_xuedao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_xuedao + 1;
					_vars.markSyncDirty();
				}
			}
			if (world instanceof Level _level) {
				// The server plays the sound to nearby players and leaves none out, while the
				// client branch plays it only locally.
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")),
							SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_xuedao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_xuedao + 2;
					_vars.markSyncDirty();
				}
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.daode = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daode - 1;
				_vars.markSyncDirty();
			}
		}
	}
}
