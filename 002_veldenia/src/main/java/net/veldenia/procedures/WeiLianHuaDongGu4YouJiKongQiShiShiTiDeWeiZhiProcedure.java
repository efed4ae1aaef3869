/*
 * Counts down the DONG_GU_4 refining started by
 * WeiLianHuaDongGu4WuPinZaiWuPinLanShiMeiKeFaShengProcedure. Each successful call lowers the
 * stack's damage and pays zhenyuan from the shared player variables. The gates and cost formula
 * match the DingHunGu procedure, but the base is 3.252E06 and tiers 4 and 5 take larger steps. A
 * refused call leaves both zhenyuan and damage unchanged.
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

public class WeiLianHuaDongGu4YouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		// Beyond the null check, a call is refused for CHENMO, for a main hand of a different item
		// type, or for zhenyuan below the cost. A same-type stack other than this one still
		// passes.
		if (entity == null)
			return;
		// Refining spends zhenyuan; the cost depends on jieduan and zhuanshu
		if (!(entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.CHENMO))
				&& (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) ? 1 : 0) == 1
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 3.252E06
						/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
			{
				// Worked cost: jieduan 1 and zhuanshu 1 give a divisor of 2^5*3/96 = 1, so
				// 3.252E06. Jieduan 3 and zhuanshu 1 give 2^7*3/96 = 4, so 8.13E05. With zhuanshu
				// 0 the divisor is 0.0 and the gate fails.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 3.252E06
						/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
				// Flags the changed variables after the write, so the new balance is what gets
				// synced.
				_vars.markSyncDirty();
			}
			// Zhuanshu picks one branch: 1 to 3 step by exactly 1, 4 by 1 to 3, 5 by 3 to 9, and 6
			// or more by 100 without particles.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
				{
					final int _value = -Mth.nextInt(RandomSource.create(), 1, 1);
					itemstack.setDamageValue(itemstack.getDamageValue() + _value);
				}
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
				{
					final int _value = -Mth.nextInt(RandomSource.create(), 1, 1);
					itemstack.setDamageValue(itemstack.getDamageValue() + _value);
				}
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
				{
					final int _value = -Mth.nextInt(RandomSource.create(), 1, 1);
					itemstack.setDamageValue(itemstack.getDamageValue() + _value);
				}
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
				{
					// Inclusive bounds: from 100, reaching 1 takes between 33 and 99 calls.
					final int _value = -Mth.nextInt(RandomSource.create(), 1, 3);
					itemstack.setDamageValue(itemstack.getDamageValue() + _value);
				}
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
				{
					// Steps of 3 to 9 mean 11 to 33 calls from 100 to 1; eleven nines land exactly
					// on 1.
					final int _value = -Mth.nextInt(RandomSource.create(), 3, 9);
					itemstack.setDamageValue(itemstack.getDamageValue() + _value);
				}
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6) {
				{
					// One call drops a counter started at 100 straight to 0, which still meets the
					// completion test.
					final int _value = -100;
					itemstack.setDamageValue(itemstack.getDamageValue() + _value);
				}
			}
		}
	}
}
