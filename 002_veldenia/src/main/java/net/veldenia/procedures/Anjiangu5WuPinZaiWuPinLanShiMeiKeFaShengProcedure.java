/*
 * Runs a charged area strike for a held item each time it is called. While the entity lacks
 * CHENMO_2, the stack carries veldenia:qi_yong and zhenyuan covers a cost scaled by jieduan and
 * zhuanshu, each call adds one to the entity's anjian5_naijiu score. On the call that brings the
 * score to 100, the score resets, the stack takes 5 damage, the cost is paid, and nearby entities
 * other than items and arrows go through ShangHaiLiuCheng1Procedure and get a short effect.
 * BenMingGuJianDaoProcedure then runs on every call with a non-null entity.
 */
package net.veldenia.procedures;

import java.util.Comparator;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class Anjiangu5WuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Runs only when the entity lacks CHENMO_2 and the stack has veldenia:qi_yong; getOrThrow
		// throws if that enchantment is not registered.
		if (!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO_2)) && itemstack.getEnchantmentLevel(
				world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) != 0) {
			// Cost is 21536000 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96); with jieduan 1
			// and zhuanshu 1 that is 21536000 / (32 · 3 / 96) = 21536000, and each extra jieduan
			// halves it. When zhuanshu is 0 the divisor is 0.0, the cost is Infinity, and this
			// check fails for any finite zhenyuan.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 21536000 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
					+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)) {
				// The score only counts up while it is below 100; the objective is created on
				// first use, so it reads as 0 until then.
				if (getEntityScore("anjian5_naijiu", entity) < 100) {
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("anjian5_naijiu");
						if (_so == null) {
							_so = _sc.addObjective("anjian5_naijiu", ObjectiveCriteria.DUMMY, Component.literal("anjian5_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						ScoreAccess _ri = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
						_ri.set(getEntityScore("anjian5_naijiu", entity) + 1);
					}
				}
				// Checked after the increment, so the 100th qualifying call both reaches 100 and
				// fires, and counting restarts from 0.
				if (getEntityScore("anjian5_naijiu", entity) >= 100) {
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("anjian5_naijiu");
						if (_so == null) {
							_so = _sc.addObjective("anjian5_naijiu", ObjectiveCriteria.DUMMY, Component.literal("anjian5_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						ScoreAccess _ri = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
						_ri.set(0);
					}
					// Durability loss happens only on a ServerLevel; no player is passed and the
					// break callback does nothing.
					if (world instanceof ServerLevel _level)
						itemstack.hurtAndBreak(5, _level, null, _stkprov -> {
						});
					{
						// The cost is recomputed from the same jieduan and zhuanshu, so it equals
						// the amount checked above.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 21536000 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
								+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96));
						_vars.markSyncDirty();
					}
					{
						Vec3 _center = new Vec3(x, y, z);
						// Gathers every entity in a box reaching 37.5 blocks each way from (x, y,
						// z), nearest first by squared distance.
						for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(37.5), e -> true).stream().sorted(Comparator.comparingDouble(e -> e.distanceToSqr(_center)))
								.toList()) {
							// Targets are excluded by display-name text, so the user and any other
							// entity showing the same name are both skipped, along with dropped
							// items and arrows.
							if (!entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString()) && !(entityiterator instanceof ItemEntity) && !(entityiterator instanceof Arrow)) {
								ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao,
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao, 85000,
										"JianDao_zhenshang");
								// The effect lasts 5 ticks at amplifier 1, is not ambient, shows
								// no particles, and is added only on the server side.
								if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
									_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.ANJIANTEXIAOYAOSHUI, 5, 1, false, false));
							}
						}
					}
				}
			}
		}
		// Runs whether or not the strike fired.
		BenMingGuJianDaoProcedure.execute(world, entity, itemstack);
	}

	/**
	 * Returns 0 when the objective does not exist yet, without creating it.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _scrbrd = entity.level().getScoreboard();
		Objective _sbobjtv = _scrbrd.getObjective(score);
		if (_sbobjtv != null)
			return _scrbrd.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _sbobjtv).get();
		return 0;
	}
}
