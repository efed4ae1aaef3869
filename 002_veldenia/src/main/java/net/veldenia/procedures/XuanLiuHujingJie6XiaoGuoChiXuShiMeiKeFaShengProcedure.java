/*
 * Spends an amount of the entity's stored zhenyuan that depends on its stage, and acts only when
 * the balance covers that cost. When it does, it plays two water particle bursts, grants short but
 * strong regeneration, absorption and resistance, and removes a fixed list of vanilla and mod
 * effects whose amplifier is 35 or lower. The cost comes from the jieduan and zhuanshu fields of
 * the PLAYER_VARIABLES attachment. The granted effects last 20 ticks, so they end unless execute
 * is called again within a second. If the balance falls short, the call does nothing.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class XuanLiuHujingJie6XiaoGuoChiXuShiMeiKeFaShengProcedure {
	/**
	 * x, y and z only place the particles; all other work targets the entity, and a null entity
	 * returns at once.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The cost is 23040 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), worked in double
		// because Math.pow returns double. Example: jieduan 2 and zhuanshu 1 give 2^6 = 64, then
		// 64*1*3/96 = 2, so the cost is 11520; jieduan 0 and zhuanshu 1 give a cost of 46080, so
		// for positive values the cost falls as either field rises. With zhuanshu 0 the divisor is
		// 0.0 and the cost is Infinity, so any finite zhenyuan fails this check.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 23040 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
				+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The same expression as in the check is worked out again here, so the two must
				// change together or the entity could pass the check at one cost and pay another.
				// Because the check needed zhenyuan >= cost, this subtraction cannot take the
				// balance below zero.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 23040 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
				_vars.markSyncDirty();
			}
			// Each call sends 30 particles at x, y, z with a spread of 1 on every axis and a speed
			// of 1, and only on a ServerLevel, which passes them on to clients nearby.
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.SHUIDI.get(), x, y, z, 30, 1, 1, 1, 1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.SHUILIANLZ.get(), x, y, z, 30, 1, 1, 1, 1);
			// The three buffs are added only on the server, with ambient and visible both false so
			// no effect particles show. Amplifier 85 is regeneration level 86 and amplifier 80 is
			// absorption level 81, while resistance stays at level I; all three last 20 ticks.
			if ((entity instanceof LivingEntity _entity && !_entity.level().isClientSide()))
				_entity.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 20, 85, false, false));
			if ((entity instanceof LivingEntity _entity && !_entity.level().isClientSide()))
				_entity.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 20, 80, false, false));
			if ((entity instanceof LivingEntity _entity && !_entity.level().isClientSide()))
				_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 20, 0, false, false));
			// Every block below keeps one rule: an effect is removed when its amplifier is 35 or
			// lower and kept when it is 36 or higher, so Slowness at amplifier 36 stays while
			// Slowness at 35 is cleared. An absent effect reads as amplifier 0, so removeEffect is
			// still called for it.
			if (!((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(MobEffects.MOVEMENT_SLOWDOWN) ? _livEnt.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier() : 0) > 35)) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.MOVEMENT_SLOWDOWN);
			}
			if (!((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(MobEffects.DIG_SLOWDOWN) ? _livEnt.getEffect(MobEffects.DIG_SLOWDOWN).getAmplifier() : 0) > 35)) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.DIG_SLOWDOWN);
			}
			if (!((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(MobEffects.HARM) ? _livEnt.getEffect(MobEffects.HARM).getAmplifier() : 0) > 35)) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.HARM);
			}
			if (!((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(MobEffects.CONFUSION) ? _livEnt.getEffect(MobEffects.CONFUSION).getAmplifier() : 0) > 35)) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.CONFUSION);
			}
			if (!((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(MobEffects.BLINDNESS) ? _livEnt.getEffect(MobEffects.BLINDNESS).getAmplifier() : 0) > 35)) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.BLINDNESS);
			}
			if (!((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(MobEffects.HUNGER) ? _livEnt.getEffect(MobEffects.HUNGER).getAmplifier() : 0) > 35)) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.HUNGER);
			}
			if (!((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(MobEffects.WEAKNESS) ? _livEnt.getEffect(MobEffects.WEAKNESS).getAmplifier() : 0) > 35)) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.WEAKNESS);
			}
			if (!((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(MobEffects.POISON) ? _livEnt.getEffect(MobEffects.POISON).getAmplifier() : 0) > 35)) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.POISON);
			}
			if (!((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(MobEffects.WITHER) ? _livEnt.getEffect(MobEffects.WITHER).getAmplifier() : 0) > 35)) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.WITHER);
			}
			if (!((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(MobEffects.LEVITATION) ? _livEnt.getEffect(MobEffects.LEVITATION).getAmplifier() : 0) > 35)) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.LEVITATION);
			}
			if (!((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(MobEffects.DARKNESS) ? _livEnt.getEffect(MobEffects.DARKNESS).getAmplifier() : 0) > 35)) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.DARKNESS);
			}
			if (!((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(MobEffects.WIND_CHARGED) ? _livEnt.getEffect(MobEffects.WIND_CHARGED).getAmplifier() : 0) > 35)) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.WIND_CHARGED);
			}
			if (!((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(MobEffects.WEAVING) ? _livEnt.getEffect(MobEffects.WEAVING).getAmplifier() : 0) > 35)) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.WEAVING);
			}
			if (!((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(MobEffects.OOZING) ? _livEnt.getEffect(MobEffects.OOZING).getAmplifier() : 0) > 35)) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.OOZING);
			}
			if (!((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(MobEffects.INFESTED) ? _livEnt.getEffect(MobEffects.INFESTED).getAmplifier() : 0) > 35)) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(MobEffects.INFESTED);
			}
			// From here the same threshold applies to the mod's own effects from
			// VeldeniaModMobEffects. To add an effect to the list, copy a whole block, threshold
			// included.
			if (!((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.AI_BIE_CHI_1) ? _livEnt.getEffect(VeldeniaModMobEffects.AI_BIE_CHI_1).getAmplifier() : 0) > 35)) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.AI_BIE_CHI_1);
			}
			if (!((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.BAONAOGUBUFF) ? _livEnt.getEffect(VeldeniaModMobEffects.BAONAOGUBUFF).getAmplifier() : 0) > 35)) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.BAONAOGUBUFF);
			}
			if (!((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.BBINGBAOGUYAOSHUI) ? _livEnt.getEffect(VeldeniaModMobEffects.BBINGBAOGUYAOSHUI).getAmplifier() : 0) > 35)) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.BBINGBAOGUYAOSHUI);
			}
			if (!((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.BING_SHUANG_LING_YI) ? _livEnt.getEffect(VeldeniaModMobEffects.BING_SHUANG_LING_YI).getAmplifier() : 0) > 35)) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.BING_SHUANG_LING_YI);
			}
			if (!((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.FUDICHOUXIN) ? _livEnt.getEffect(VeldeniaModMobEffects.FUDICHOUXIN).getAmplifier() : 0) > 35)) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.FUDICHOUXIN);
			}
			if (!((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.HHANLENG) ? _livEnt.getEffect(VeldeniaModMobEffects.HHANLENG).getAmplifier() : 0) > 35)) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.HHANLENG);
			}
			if (!((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.MABI) ? _livEnt.getEffect(VeldeniaModMobEffects.MABI).getAmplifier() : 0) > 35)) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.MABI);
			}
			if (!((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.DUXIEYAOSHUI) ? _livEnt.getEffect(VeldeniaModMobEffects.DUXIEYAOSHUI).getAmplifier() : 0) > 35)) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.DUXIEYAOSHUI);
			}
			// The list ends here. Effects not named above, such as the three buffs just granted,
			// are left alone.
			if (!((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.SHUI_LIAN) ? _livEnt.getEffect(VeldeniaModMobEffects.SHUI_LIAN).getAmplifier() : 0) > 35)) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.SHUI_LIAN);
			}
		}
	}
}
