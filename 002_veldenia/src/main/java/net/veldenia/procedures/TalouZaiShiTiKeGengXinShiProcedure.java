/*
 * Runs an area effect centred on (x, y, z) and driven by the score of `entity` on the "雨湖护心塔"
 * objective, which works as a counter that goes up by one on each call. While the counter is at 40
 * or more, each player within 10 blocks whose display name equals the name stored under "特效主人" in
 * `entity`'s persistent data is healed, given Absorption and stripped of a fixed list of harmful
 * effects. When the counter reaches 80 it is reset and a sound plays. After that, `entity` is
 * discarded unless it has Resistance, and rain particles are sent from the server.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.init.VeldeniaModMobEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class TalouZaiShiTiKeGengXinShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		Vec3 pos = new Vec3(x, y, z);
		// The search box is a single point inflated by 10 on every side, so it is a 20×20×20 cube.
		// The candidates are sorted nearest first by squared distance, and each one is checked
		// against the same condition.
		for (Entity entityiter : world.getEntitiesOfClass(Entity.class, new AABB(pos, pos).inflate(10), e -> true).stream().sorted(Comparator.comparingDouble(entity1 -> entity1.distanceToSqr(pos))).toList()) {
			// The score is read from `entity`, not from the candidate, so every match in one call
			// passes or fails the threshold together. A missing objective reads as 0 and blocks
			// everything here.
			if (entityiter.getDisplayName().getString().equals(entity.getPersistentData().getString("特效主人")) && entityiter instanceof Player
					&& getEntityScore("雨湖护心塔", entity) >= 40) {
				// HEAL is an instant effect, so the 20-tick duration matters little. Amplifier 6
				// makes it a level VII heal.
				if (entityiter instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.HEAL, 20, 6, true, true));
				// Absorption amplifier 100 is level 101 and lasts 45 ticks. It is reapplied on
				// every qualifying call.
				if (entityiter instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 45, 100, true, true));
				// Each block below reads the effect's amplifier, or 0 if the effect is absent, and
				// removes the effect only when that value is 30 or less. For example, Slowness at
				// amplifier 2 is removed, while Slowness at amplifier 40 is kept. An absent effect
				// also gives 0, so `removeEffect` is called and simply finds nothing to remove.
				if ((entityiter instanceof LivingEntity _livEnt43 && _livEnt43.hasEffect(MobEffects.MOVEMENT_SLOWDOWN) ? _livEnt43.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier() : 0) <= 30) {
					if (entityiter instanceof LivingEntity _entity)
						_entity.removeEffect(MobEffects.MOVEMENT_SLOWDOWN);
				}
				if ((entityiter instanceof LivingEntity _livEnt47 && _livEnt47.hasEffect(MobEffects.DIG_SLOWDOWN) ? _livEnt47.getEffect(MobEffects.DIG_SLOWDOWN).getAmplifier() : 0) <= 30) {
					if (entityiter instanceof LivingEntity _entity)
						_entity.removeEffect(MobEffects.DIG_SLOWDOWN);
				}
				if ((entityiter instanceof LivingEntity _livEnt51 && _livEnt51.hasEffect(MobEffects.HARM) ? _livEnt51.getEffect(MobEffects.HARM).getAmplifier() : 0) <= 30) {
					if (entityiter instanceof LivingEntity _entity)
						_entity.removeEffect(MobEffects.HARM);
				}
				if ((entityiter instanceof LivingEntity _livEnt55 && _livEnt55.hasEffect(MobEffects.CONFUSION) ? _livEnt55.getEffect(MobEffects.CONFUSION).getAmplifier() : 0) <= 30) {
					if (entityiter instanceof LivingEntity _entity)
						_entity.removeEffect(MobEffects.CONFUSION);
				}
				if ((entityiter instanceof LivingEntity _livEnt59 && _livEnt59.hasEffect(MobEffects.BLINDNESS) ? _livEnt59.getEffect(MobEffects.BLINDNESS).getAmplifier() : 0) <= 30) {
					if (entityiter instanceof LivingEntity _entity)
						_entity.removeEffect(MobEffects.BLINDNESS);
				}
				if ((entityiter instanceof LivingEntity _livEnt63 && _livEnt63.hasEffect(MobEffects.HUNGER) ? _livEnt63.getEffect(MobEffects.HUNGER).getAmplifier() : 0) <= 30) {
					if (entityiter instanceof LivingEntity _entity)
						_entity.removeEffect(MobEffects.HUNGER);
				}
				if ((entityiter instanceof LivingEntity _livEnt67 && _livEnt67.hasEffect(MobEffects.WEAKNESS) ? _livEnt67.getEffect(MobEffects.WEAKNESS).getAmplifier() : 0) <= 30) {
					if (entityiter instanceof LivingEntity _entity)
						_entity.removeEffect(MobEffects.WEAKNESS);
				}
				if ((entityiter instanceof LivingEntity _livEnt71 && _livEnt71.hasEffect(MobEffects.POISON) ? _livEnt71.getEffect(MobEffects.POISON).getAmplifier() : 0) <= 30) {
					if (entityiter instanceof LivingEntity _entity)
						_entity.removeEffect(MobEffects.POISON);
				}
				if ((entityiter instanceof LivingEntity _livEnt75 && _livEnt75.hasEffect(MobEffects.WITHER) ? _livEnt75.getEffect(MobEffects.WITHER).getAmplifier() : 0) <= 30) {
					if (entityiter instanceof LivingEntity _entity)
						_entity.removeEffect(MobEffects.WITHER);
				}
				if ((entityiter instanceof LivingEntity _livEnt79 && _livEnt79.hasEffect(MobEffects.LEVITATION) ? _livEnt79.getEffect(MobEffects.LEVITATION).getAmplifier() : 0) <= 30) {
					if (entityiter instanceof LivingEntity _entity)
						_entity.removeEffect(MobEffects.LEVITATION);
				}
				if ((entityiter instanceof LivingEntity _livEnt83 && _livEnt83.hasEffect(MobEffects.DARKNESS) ? _livEnt83.getEffect(MobEffects.DARKNESS).getAmplifier() : 0) <= 30) {
					if (entityiter instanceof LivingEntity _entity)
						_entity.removeEffect(MobEffects.DARKNESS);
				}
				if ((entityiter instanceof LivingEntity _livEnt87 && _livEnt87.hasEffect(MobEffects.WIND_CHARGED) ? _livEnt87.getEffect(MobEffects.WIND_CHARGED).getAmplifier() : 0) <= 30) {
					if (entityiter instanceof LivingEntity _entity)
						_entity.removeEffect(MobEffects.WIND_CHARGED);
				}
				if ((entityiter instanceof LivingEntity _livEnt91 && _livEnt91.hasEffect(MobEffects.WEAVING) ? _livEnt91.getEffect(MobEffects.WEAVING).getAmplifier() : 0) <= 30) {
					if (entityiter instanceof LivingEntity _entity)
						_entity.removeEffect(MobEffects.WEAVING);
				}
				if ((entityiter instanceof LivingEntity _livEnt95 && _livEnt95.hasEffect(MobEffects.OOZING) ? _livEnt95.getEffect(MobEffects.OOZING).getAmplifier() : 0) <= 30) {
					if (entityiter instanceof LivingEntity _entity)
						_entity.removeEffect(MobEffects.OOZING);
				}
				if ((entityiter instanceof LivingEntity _livEnt99 && _livEnt99.hasEffect(MobEffects.INFESTED) ? _livEnt99.getEffect(MobEffects.INFESTED).getAmplifier() : 0) <= 30) {
					if (entityiter instanceof LivingEntity _entity)
						_entity.removeEffect(MobEffects.INFESTED);
				}
				// The same amplifier ≤ 30 rule is applied to the mod's own effects from here to
				// the end of the list.
				if ((entityiter instanceof LivingEntity _livEnt103 && _livEnt103.hasEffect(VeldeniaModMobEffects.AI_BIE_CHI_1) ? _livEnt103.getEffect(VeldeniaModMobEffects.AI_BIE_CHI_1).getAmplifier() : 0) <= 30) {
					if (entityiter instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.AI_BIE_CHI_1);
				}
				if ((entityiter instanceof LivingEntity _livEnt107 && _livEnt107.hasEffect(VeldeniaModMobEffects.BBINGBAOGUYAOSHUI) ? _livEnt107.getEffect(VeldeniaModMobEffects.BBINGBAOGUYAOSHUI).getAmplifier() : 0) <= 30) {
					if (entityiter instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.BBINGBAOGUYAOSHUI);
				}
				if ((entityiter instanceof LivingEntity _livEnt111 && _livEnt111.hasEffect(VeldeniaModMobEffects.BING_SHUANG_LING_YI) ? _livEnt111.getEffect(VeldeniaModMobEffects.BING_SHUANG_LING_YI).getAmplifier() : 0) <= 30) {
					if (entityiter instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.BING_SHUANG_LING_YI);
				}
				if ((entityiter instanceof LivingEntity _livEnt115 && _livEnt115.hasEffect(VeldeniaModMobEffects.FUDICHOUXIN) ? _livEnt115.getEffect(VeldeniaModMobEffects.FUDICHOUXIN).getAmplifier() : 0) <= 30) {
					if (entityiter instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.FUDICHOUXIN);
				}
				if ((entityiter instanceof LivingEntity _livEnt119 && _livEnt119.hasEffect(VeldeniaModMobEffects.HHANLENG) ? _livEnt119.getEffect(VeldeniaModMobEffects.HHANLENG).getAmplifier() : 0) <= 30) {
					if (entityiter instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.HHANLENG);
				}
				if ((entityiter instanceof LivingEntity _livEnt123 && _livEnt123.hasEffect(VeldeniaModMobEffects.DUXIEYAOSHUI) ? _livEnt123.getEffect(VeldeniaModMobEffects.DUXIEYAOSHUI).getAmplifier() : 0) <= 30) {
					if (entityiter instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.DUXIEYAOSHUI);
				}
				if ((entityiter instanceof LivingEntity _livEnt127 && _livEnt127.hasEffect(VeldeniaModMobEffects.SHUI_LIAN) ? _livEnt127.getEffect(VeldeniaModMobEffects.SHUI_LIAN).getAmplifier() : 0) <= 30) {
					if (entityiter instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.SHUI_LIAN);
				}
			}
		}
		// The equality check runs before the increment below, so a counter of 80 becomes 0 and
		// then 1 in the same call. After the first pass the counter at the start of a call cycles
		// through 1..80. The sound therefore plays once every 80 calls, and the ≥ 40 branch runs
		// on 41 of those 80 calls.
		if (getEntityScore("雨湖护心塔", entity) == 80) {
			{
				final String _objName = "雨湖护心塔";
				final int _scoreVal = 0;
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective(_objName);
				// The objective is created on demand as a dummy integer objective named and
				// displayed as "雨湖护心塔". This lets the first write succeed on a fresh scoreboard.
				if (_so == null)
					_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is keyed by `entity`'s scoreboard name, which is also what
				// `getEntityScore` reads.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_scoreVal);
			}
			if (world instanceof Level _level) {
				// On the server the sound is broadcast with no excluded player. On a client it
				// only plays locally.
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:taloushuibo")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:taloushuibo")), SoundSource.NEUTRAL, 1, 1,
							false);
				}
			}
		}
		{
			final String _objName = "雨湖护心塔";
			// The counter is read again here, after the possible reset above, so a reset call ends
			// with the counter at 1 and not 81.
			final int _scoreVal = getEntityScore("雨湖护心塔", entity) + 1;
			Entity _ent = entity;
			Scoreboard _sc = _ent.level().getScoreboard();
			Objective _so = _sc.getObjective(_objName);
			if (_so == null)
				_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_scoreVal);
		}
		// Resistance is what keeps `entity` alive. Without it, `entity` is discarded on the server
		// after the counter has already been advanced. On the client nothing is removed.
		if (((entity instanceof LivingEntity _livEnt153 && _livEnt153.hasEffect(MobEffects.DAMAGE_RESISTANCE) ? 1 : 0) == 0) && !entity.level().isClientSide())
			entity.discard();
		// 300 rain particles are spread ±8 on x and z and ±4 on y, with speed 0.2. Only a server
		// level sends them.
		if (world instanceof ServerLevel _level)
			_level.sendParticles(ParticleTypes.RAIN, x, y, z, 300, 8, 4, 8, 0.2);
	}

	/**
	 * Returns 0 when the objective does not exist. Otherwise it goes through
	 * `getOrCreatePlayerScore`, so reading a holder that has no score creates an entry for it.
	 */
	private static int getEntityScore(String objName, Entity _ent) {
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective(objName);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
		return 0;
	}
}
