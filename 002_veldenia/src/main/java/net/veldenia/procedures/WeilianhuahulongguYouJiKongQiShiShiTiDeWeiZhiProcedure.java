/*
 * Converts the player's zhenyuan into a lower damage value on the held stack, with the step size
 * chosen by zhuanshu. The call does nothing under the CHENMO effect, when the main hand holds a
 * different item, or when zhenyuan cannot cover the cost. The cost comes off zhenyuan first and is
 * marked for sync. Then a single zhuanshu branch reduces the damage, and for zhuanshu 1 to 5 it
 * also emits two custom particle bursts on the server level.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class WeilianhuahulongguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Cost is 182000.0 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). For jieduan 0 and
		// zhuanshu 1 the divisor is 16 * 1 * 3 / 96 = 0.5, giving 364,000. At zhuanshu 2 the
		// divisor is 256 * 2 * 3 / 96 = 16, giving 11,375. A zhuanshu of 0 gives a zero divisor
		// and an infinite cost, so the check fails for any finite zhenyuan.
		if ((((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO)) == false) && (((entity instanceof LivingEntity livingEntity ? livingEntity.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() ? 1 : 0) == 1)
				&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (182000.0
						/ (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))))) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The same expression as the check is subtracted, using unchanged jieduan and
				// zhuanshu, so zhenyuan stays at zero or above.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
						- (182000.0 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96));
				_vars.markSyncDirty();
			}
			// zhuanshu is not modified between these ifs and their values are disjoint, so no more
			// than one branch runs.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
				{
					// Equal bounds make nextInt return 1, so zhuanshu 1 to 3 remove one damage
					// point per call.
					final int _value = Mth.nextInt(RandomSource.create(), 1, 1);
					itemstack.setDamageValue((itemstack.getDamageValue() - _value));
				}
				// Sent only when the level is a ServerLevel: 25 particles in a wide box, then 25
				// in a narrower one.
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
				{
					final int _value = Mth.nextInt(RandomSource.create(), 1, 1);
					itemstack.setDamageValue((itemstack.getDamageValue() - _value));
				}
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
				{
					final int _value = Mth.nextInt(RandomSource.create(), 1, 1);
					itemstack.setDamageValue((itemstack.getDamageValue() - _value));
				}
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
				{
					// Inclusive bounds: zhuanshu 4 removes 1, 2 or 3 damage.
					final int _value = Mth.nextInt(RandomSource.create(), 1, 3);
					itemstack.setDamageValue((itemstack.getDamageValue() - _value));
				}
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
				{
					// zhuanshu 5 removes 3 to 9 damage inclusive.
					final int _value = Mth.nextInt(RandomSource.create(), 3, 9);
					itemstack.setDamageValue((itemstack.getDamageValue() - _value));
				}
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			// At zhuanshu 6 or more a flat 100 is removed, equal to the armed damage value, and no
			// particles are sent.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6) {
				{
					final int _value = 100;
					itemstack.setDamageValue((itemstack.getDamageValue() - _value));
				}
			}
		}
	}
}
