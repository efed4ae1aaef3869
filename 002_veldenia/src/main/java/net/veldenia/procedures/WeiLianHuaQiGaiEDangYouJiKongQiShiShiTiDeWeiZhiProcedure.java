/*
 * Spends the player variable zhenyuan to lower the damage of a WEI_LIAN_HUA_QI_GAI_E stack, the
 * counter that the inventory procedure for the same item arms at 100 and converts at 1 or less.
 * The call does nothing under CHENMO or when the main-hand item is of another type. The cost
 * depends on jieduan and zhuanshu and is charged only when zhenyuan covers it in full. zhuanshu
 * then picks how far damage drops and which pair of particle types the server level emits.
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

public class WeiLianHuaQiGaiEDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false)) {
		} else if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())) == (true)) {
			// Cost = 1200 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), in double arithmetic.
			// Example: jieduan 0 and zhuanshu 1 give 16*3/96 = 0.5, so the cost is 2400. jieduan 0
			// and zhuanshu 2 give 256*6/96 = 16, so the cost is 75. At zhuanshu 0 the divisor is
			// 0, the cost is infinite and the check fails for any finite zhenyuan.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 1200 / ((Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)))
					* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
				{
					// The same expression is recomputed from unchanged values, so the amount taken
					// equals the amount just checked.
					final double _tagValue = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
							- 1200 / ((Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)))
									* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.zhenyuan = _tagValue;
					_vars.markSyncDirty();
				}
				// The zhuanshu branches test distinct values of the same unchanged variable, so at
				// most one runs. Mth.nextInt includes both bounds, so zhuanshu 1 lowers damage by
				// 1 to 3. From 100 that takes at least 33 paid casts to reach 1.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
					itemstack.setDamageValue((itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 3))));
					// Particles go out only from a ServerLevel: 25 of each type at the given
					// position, the first spread 1 on every axis, the second narrower on x and z.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
					// Zhuanshu 2 removes 3 to 6 per cast, so a stack armed at 100 needs 17 to 33
					// casts.
					itemstack.setDamageValue((itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 3, 6))));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
					// Zhuanshu 3 removes 35 to 40, so a stack at 100 reaches 1 or less on the
					// third cast, since two casts leave 20 to 30.
					itemstack.setDamageValue((itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 35, 40))));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
					// From zhuanshu 4 upward, one cast removes the whole 100 set by the arming
					// stage.
					itemstack.setDamageValue((itemstack.getDamageValue() - (100)));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
					itemstack.setDamageValue((itemstack.getDamageValue() - (100)));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				// Zhuanshu 6 and above lowers damage the same way as 4 and 5 but sends no
				// particles.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6) {
					itemstack.setDamageValue((itemstack.getDamageValue() - (100)));
				}
			}
		}
	}
}
