/*
 * Per-use handler for an item. When the entity lacks the CHENMO_2 effect and its player variable
 * zhuanshu equals 4, it counts uses in a scoreboard objective keyed by the entity's scoreboard
 * name. It spends one durability point each time that count reaches 1000, and keeps the
 * JIU_CHONG_JIN_LIAN_ZHEN_YUAN effect applied. The objective is created by the first increment,
 * and getEntityScore reads 0 until then. Benminggu_shidaoProcedure runs on every call with a
 * non-null entity, whether or not the gated part ran.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class JiuyanjiuchongYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A non-living entity passes the first half of this test, because the negated instanceof
		// is true for it; the zhuanshu check still applies.
		if ((!(entity instanceof LivingEntity _livEnt4 && (_livEnt4).hasEffect(VeldeniaModMobEffects.CHENMO_2)) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4)) {
			// Usage counter: every 1000 uses the item loses one durability point
			if (getEntityScore("九眼酒虫_naijiu", entity) < 1000) {
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _obj = _sc.getObjective("九眼酒虫_naijiu");
					// Creating the objective on demand means the very first use is counted instead
					// of dropped.
					if (_obj == null)
						_obj = _sc.addObjective("九眼酒虫_naijiu", ObjectiveCriteria.DUMMY, Component.literal("九眼酒虫_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					ScoreHolder _sh = ScoreHolder.forNameOnly(_ent.getScoreboardName());
					// The stored value is read again through getEntityScore, so this adds one to
					// it: 0 becomes 1, 998 becomes 999.
					_sc.getOrCreatePlayerScore(_sh, _obj).set(getEntityScore("九眼酒虫_naijiu", entity) + 1);
				}
			}
			// Not an else: a score of 999 becomes 1000 above and is reset here in the same call,
			// so one durability point is lost per 1000 uses.
			if (getEntityScore("九眼酒虫_naijiu", entity) >= 1000) {
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _obj = _sc.getObjective("九眼酒虫_naijiu");
					if (_obj == null)
						_obj = _sc.addObjective("九眼酒虫_naijiu", ObjectiveCriteria.DUMMY, Component.literal("九眼酒虫_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					ScoreHolder _sh = ScoreHolder.forNameOnly(_ent.getScoreboardName());
					_sc.getOrCreatePlayerScore(_sh, _obj).set(0);
				}
				// Durability is only taken on a server level, with no player and an empty break
				// callback.
				if (world instanceof ServerLevel _level)
					itemstack.hurtAndBreak(1, _level, null, _stkprov -> {
					});
			}
			if (!(entity instanceof LivingEntity _livEnt20 && (_livEnt20).hasEffect(VeldeniaModMobEffects.JIU_CHONG_JIN_LIAN_ZHEN_YUAN))) {
				if (entity instanceof LivingEntity _entity22 && !(_entity22.level()).isClientSide()) {
					// The effect lasts 80 ticks at amplifier 5, ambient and visible, and is only
					// reapplied once the previous instance has ended.
					_entity22.addEffect(new MobEffectInstance(VeldeniaModMobEffects.JIU_CHONG_JIN_LIAN_ZHEN_YUAN, 80, 5, (true), (true)));
				}
			}
		}
		Benminggu_shidaoProcedure.execute(world, entity, itemstack);
	}

	/**
	 * Returns 0 when the objective does not exist; when it does exist, getOrCreatePlayerScore also
	 * creates an entry for this holder as a side effect of reading.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Objective objective = entity.level().getScoreboard().getObjective(score);
		if (objective != null) {
			return entity.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), objective).get();
		}
		return 0;
	}
}
