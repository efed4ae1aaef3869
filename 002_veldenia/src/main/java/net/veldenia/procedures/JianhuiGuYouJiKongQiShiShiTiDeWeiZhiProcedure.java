/*
 * Runs one use of the passed item stack for its holder, and does nothing while the holder is a
 * living entity under the CHENMO effect. Sneaking with WU_ZHUANJIANQI in the off hand uses up one
 * of those off-hand items to lower the stack's damage value by 8. Otherwise the stack's damage
 * must be at most 100, zhenyuan must cover a cost worked out from jieduan and zhuanshu, and the
 * 剑毁蛊 score must be under 80. A use that passes all three pays the cost, raises the score, damages
 * the stack and plays sounds and particles. It then moves one point from the smallest daohen/dahen
 * field that is at least 1 into daohen_jiandao, or sends a chat message when no such field exists.
 * All of this state lives in the PLAYER_VARIABLES attachment and the level scoreboard, and each
 * attachment write is followed by markSyncDirty.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds no fields. Every value this class reads or changes is in the entity's PLAYER_VARIABLES
 * attachment, on the level scoreboard or on the passed item stacks, so separate calls share state
 * only through those.
 */
public class JianhuiGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * The stack acts both as the gate and as the thing paid with: its damage value must be at most
	 * 100 for the main path, and this method repairs or damages it. The coordinates x, y and z
	 * only place the sounds and particles; they are not read from the entity. The method returns
	 * nothing, so callers see its effect only through the changed stack, the attachment fields,
	 * the scoreboard and the world effects.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		// A null entity returns before any change to the stack, the scores or the world, so
		// nothing is spent.
		if (entity == null)
			return;
		// Holds the running minimum for the field scan further down. Its starting value of 0 is
		// never read, because the scan sets it to positive infinity before the first comparison.
		double daohen_zuixiao = 0;
		// The pattern match fails for an entity that is not a LivingEntity, so such an entity gets
		// past this gate. Only a living entity with CHENMO active is stopped, and for it the whole
		// method does nothing.
		if (!(entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			// Sneaking only ever leads to the repair step. A sneaking holder without
			// WU_ZHUANJIANQI in the off hand gets nothing, because the main path sits later in the
			// else-if chain. A holder who is not sneaking but has WU_ZHUANJIANQI in the off hand
			// reaches the empty branch below and also gets nothing. The off hand must therefore
			// hold something else for the main path to run.
			if (entity.isShiftKeyDown()) {
				// The off hand is read twice, here for the test and again for the shrink. A
				// non-living entity gets ItemStack.EMPTY in both places.
				if ((entity instanceof LivingEntity _livEnt5 ? _livEnt5.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.WU_ZHUANJIANQI.get()) {
					// The damage value drops by 8 before one off-hand item is consumed. For
					// example, a stack at 50 reaches 26 after three sneaking uses and three spent
					// items. This path does not change zhenyuan, the scoreboard or any cooldown.
					itemstack.setDamageValue(itemstack.getDamageValue() - 8);
					(entity instanceof LivingEntity _livEnt7 ? _livEnt7.getOffhandItem() : ItemStack.EMPTY).shrink(1);
					// Playing a sound needs a concrete Level. On the server, passing null as the
					// player sends the sound to all players near the given position. On the
					// client, playLocalSound plays it for that client only.
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							// Volume and pitch are both 1. The sound event is looked up by its
							// ResourceLocation in the sound registry on every call.
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
						} else {
							// The final false turns off the distance delay, so the local sound
							// plays at once.
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1,
									false);
						}
					}
				}
			} else if ((entity instanceof LivingEntity _livEnt14 ? _livEnt14.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.WU_ZHUANJIANQI.get()) {

			} else if (itemstack.getDamageValue() <= 100) {
				// The main path needs zhenyuan of at least 4.1536E7 / (2^(jieduan + 4*zhuanshu) *
				// zhuanshu * 3 / 96). With zhuanshu 1 and jieduan 1 the divisor is 32*1*3/96 = 1,
				// so the cost is 41,536,000. With zhuanshu 2 and jieduan 1 the divisor is
				// 512*2*3/96 = 32, so the cost is 1,298,000. With zhuanshu 5 and jieduan 1 the
				// divisor is 2,097,152*5*3/96 = 327,680, so the cost is about 126.76. With
				// zhuanshu 0 the divisor is 0 and the cost is positive infinity, so any finite
				// zhenyuan fails this test.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan) >= (4.1536E7)
						/ (Math.pow(2, (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan) + (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 4)))
								* ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3 / 96)) {
					// The 剑毁蛊 score counts successful uses per scoreboard name and stops them at
					// 80. A score of 79 still passes and becomes 80, and from then on every use
					// stops here without spending zhenyuan or touching the stack. A missing
					// objective reads as 0, so the first use passes.
					if (getEntityScore("剑毁蛊", entity) < 80) {
						{
							// The lookup and the creation both use the entity's own level
							// scoreboard, the same one getEntityScore reads, so the count tested
							// and the count written agree.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("剑毁蛊");
							// The objective is created on first use as a dummy integer objective
							// whose display text is its own name, so nothing has to register it
							// beforehand. Later calls reuse it.
							if (_so == null) {
								_so = _sc.addObjective("剑毁蛊", ObjectiveCriteria.DUMMY, Component.literal("剑毁蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							// getEntityScore runs again after the objective is sure to exist, so
							// it reads the current value and writes that value plus 1. On the
							// first use this takes the score from 0 to 1.
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(getEntityScore("剑毁蛊", entity) + 1);
						}
						(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
								- (4.1536E7) / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan)
										+ ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 4) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3 / 96);
						// Just above, zhenyuan is lowered by the same expression the test used.
						// jieduan and zhuanshu do not change in between, so the amount taken
						// equals the amount checked, and a zhenyuan that passed the test cannot
						// drop below 0 here. Every attachment write in this method is followed by
						// markSyncDirty on the same attachment, and any new write should keep that
						// pattern.
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						// This call runs after the cost and the counter have been applied, and
						// passes the same stack together with the value 100. Whatever it does
						// happens before the sound, the particles and the stack damage that
						// follow.
						GuChongCDProcedure.execute(entity, itemstack, 100);
						// Uses the same server/client split as the repair sound, with the
						// veldenia:guchong_cuidong_2 sound event.
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1,
										false);
							}
						}
						// Only a zhuanshu of exactly 5 raises liupai_jiandao, by 1 per successful
						// use. A value of 4 or 6 leaves it unchanged.
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) == 5) {
							{
								// The new value is computed into _setval and then written back.
								// For example, 3 becomes 4.
								double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jiandao + 1;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_jiandao = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
						}
						// Particles are sent only when the world is a ServerLevel. This first call
						// sends 25 ZHUANLIZI_5 particles, spread by 0.5, 1 and 0.5 blocks on x, y
						// and z, at speed 0.1.
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
						// This second call sends 10 WZ particles from the same point, spread 1
						// block on each axis, also at speed 0.1.
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
						// The stack takes damage only on a ServerLevel: up to 6 points, since
						// enchantments on the stack may lower the amount, with no player and an
						// empty break callback. The gate of at most 100 is checked before this
						// damage. A stack at 100 can therefore end near 106 and fail the gate on
						// later uses until sneaking repairs bring it back to 100 or below; one
						// repair takes 106 to 98.
						if (world instanceof ServerLevel _level)
							itemstack.hurtAndBreak(6, _level, null, _stkprov -> {
							});
						// smallest dao mark of at least 1; one point of it is turned into sword dao marks
						daohen_zuixiao = Double.POSITIVE_INFINITY;
						// The scan starts from positive infinity, so any qualifying field beats
						// it. If no field is at least 1, the value stays infinite, and the guard
						// after the scan treats that as "no conversion". daohen_yudao needs no
						// comparison with the current minimum, because any value of at least 1 is
						// below infinity.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yudao >= 1)
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yudao;
						// Each later step replaces the minimum only on a strictly smaller value,
						// so among equal values the field earliest in this order wins. With
						// daohen_yudao at 2 and dahen_zhoudao at 2, the minimum keeps the
						// daohen_yudao value. Fields below 1, including 0 and negative values, are
						// skipped even when they are smaller.
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhoudao) < daohen_zuixiao
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhoudao) >= 1)
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhoudao;
						// A worked scan: daohen_yudao 3, dahen_zhoudao 0 and dahen_rendao 2, with
						// every later field either 0 or at least 2. The minimum goes to 3, skips
						// the 0, then drops to 2 and ends there.
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_rendao) < daohen_zuixiao
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_rendao) >= 1)
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_rendao;
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_qidao) < daohen_zuixiao
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_qidao) >= 1)
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_qidao;
						// Fields whose names start with dahen_ are scanned exactly like the
						// daohen_ ones. The prefix is part of the field name and must match the
						// attachment as written.
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_nudao) < daohen_zuixiao
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_nudao) >= 1)
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_nudao;
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhidao) < daohen_zuixiao
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhidao) >= 1)
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhidao;
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_xingdao) < daohen_zuixiao
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_xingdao) >= 1)
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_xingdao;
						// A fractional value qualifies once it is at least 1. A field at 1.5 beats
						// one at 2, is later lowered to 0.5, and then drops out of future scans.
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhendao) < daohen_zuixiao
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhendao) >= 1)
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhendao;
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_liandao) < daohen_zuixiao
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_liandao) >= 1)
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_liandao;
						// daohen_bingxuedao and the later daohen_bingdao are separate fields,
						// scanned separately. The same holds for daohen_jindao and daohen_jindao2,
						// and for daohen_yundao and daohen_yundao2.
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_bingxuedao) < daohen_zuixiao
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_bingxuedao) >= 1)
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_bingxuedao;
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jindao) < daohen_zuixiao
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jindao) >= 1)
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jindao;
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_mudao) < daohen_zuixiao
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_mudao) >= 1)
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_mudao;
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_shuidao) < daohen_zuixiao
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_shuidao) >= 1)
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_shuidao;
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yandao) < daohen_zuixiao
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yandao) >= 1)
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yandao;
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_tudao) < daohen_zuixiao
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_tudao) >= 1)
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_tudao;
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_fengdao) < daohen_zuixiao
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_fengdao) >= 1)
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_fengdao;
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_guangdao) < daohen_zuixiao
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_guangdao) >= 1)
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_guangdao;
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_andao) < daohen_zuixiao
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_andao) >= 1)
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_andao;
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yingdao) < daohen_zuixiao
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yingdao) >= 1)
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yingdao;
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_lvdao) < daohen_zuixiao
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_lvdao) >= 1)
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_lvdao;
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_lidao) < daohen_zuixiao
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_lidao) >= 1)
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_lidao;
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_shidao) < daohen_zuixiao
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_shidao) >= 1)
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_shidao;
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_huadao) < daohen_zuixiao
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_huadao) >= 1)
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_huadao;
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_toudao) < daohen_zuixiao
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_toudao) >= 1)
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_toudao;
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yundao) < daohen_zuixiao
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yundao) >= 1)
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yundao;
						// daohen_yundao2 comes right after daohen_yundao. If both are equal and
						// minimal, daohen_yundao keeps the minimum, and only daohen_yundao is
						// lowered.
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yundao2) < daohen_zuixiao
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yundao2) >= 1)
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yundao2;
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_leidao) < daohen_zuixiao
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_leidao) >= 1)
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_leidao;
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_xindao) < daohen_zuixiao
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_xindao) >= 1)
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_xindao;
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yindao) < daohen_zuixiao
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yindao) >= 1)
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yindao;
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_gudao) < daohen_zuixiao
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_gudao) >= 1)
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_gudao;
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_xudao) < daohen_zuixiao
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_xudao) >= 1)
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_xudao;
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jindao2) < daohen_zuixiao
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jindao2) >= 1)
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jindao2;
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_hundao) < daohen_zuixiao
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_hundao) >= 1)
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_hundao;
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_daodao) < daohen_zuixiao
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_daodao) >= 1)
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_daodao;
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_dandao) < daohen_zuixiao
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_dandao) >= 1)
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_dandao;
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_xuedao) < daohen_zuixiao
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_xuedao) >= 1)
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_xuedao;
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_dudao) < daohen_zuixiao
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_dudao) >= 1)
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_dudao;
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_huandao) < daohen_zuixiao
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_huandao) >= 1)
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_huandao;
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yuedao) < daohen_zuixiao
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yuedao) >= 1)
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yuedao;
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_mengdao) < daohen_zuixiao
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_mengdao) >= 1)
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_mengdao;
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_bingdao) < daohen_zuixiao
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_bingdao) >= 1)
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_bingdao;
						// This is the last of the 42 scanned fields. daohen_jiandao, the field
						// that receives the points, is not in the list, so its own value is never
						// spent here. A new field must be added both to this scan and to the
						// branch chain below, in the same order. Otherwise it is either never
						// chosen or never lowered.
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_bianhuadao) < daohen_zuixiao
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_bianhuadao) >= 1)
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_bianhuadao;
						// Conversion happens only when the scan found a field. By this point the
						// zhenyuan cost, the 剑毁蛊 increment, the cooldown call and the stack damage
						// have already been applied. A use with no qualifying field still spends
						// all of them and only gets the message in the else branch.
						if (!(daohen_zuixiao == Double.POSITIVE_INFINITY || daohen_zuixiao < 1)) {
							{
								// smz loses 50 per conversion with no floor, so a score of 30
								// becomes -20. The objective is created first if it is missing,
								// and getEntityScore then reads its current value.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("smz");
								if (_so == null) {
									// smz is created the same way as 剑毁蛊: a dummy integer
									// objective whose display text is its own name.
									_so = _sc.addObjective("smz", ObjectiveCriteria.DUMMY, Component.literal("smz"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(getEntityScore("smz", entity) - 50);
							}
							// The chain walks the fields in the scan's order and stops at the
							// first field exactly equal to the minimum. It therefore picks the
							// same field the scan chose, ties included. Exact equality works
							// because the minimum is a copy of a field value that nothing changes
							// in between, so some branch always matches. Each branch lowers its
							// field by 1 and raises daohen_jiandao by 10. For example,
							// daohen_yudao goes from 1 to 0 while daohen_jiandao goes from 20 to
							// 30.
							if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yudao) == daohen_zuixiao) {
								{
									// The decrement and the +10 are separate writes, each followed
									// by markSyncDirty. Only the chosen field changes, so on a tie
									// the other equal field keeps its value.
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yudao - 1;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yudao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jiandao + 10;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
							} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhoudao) == daohen_zuixiao) {
								{
									// In a tie between daohen_yudao and dahen_zhoudao, this branch
									// is skipped, because the earlier daohen_yudao branch has
									// already matched.
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhoudao - 1;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_zhoudao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jiandao + 10;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
							} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_rendao) == daohen_zuixiao) {
								{
									// In the worked scan above (daohen_yudao 3, dahen_zhoudao 0,
									// dahen_rendao 2), this is the branch taken: dahen_rendao goes
									// from 2 to 1 and daohen_jiandao gains 10.
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_rendao - 1;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_rendao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jiandao + 10;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
							} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_qidao) == daohen_zuixiao) {
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_qidao - 1;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jiandao + 10;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
							} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_nudao) == daohen_zuixiao) {
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_nudao - 1;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_nudao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jiandao + 10;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
							} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhidao) == daohen_zuixiao) {
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhidao - 1;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_zhidao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jiandao + 10;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
							} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_xingdao) == daohen_zuixiao) {
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_xingdao - 1;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_xingdao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jiandao + 10;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
							} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhendao) == daohen_zuixiao) {
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhendao - 1;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_zhendao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jiandao + 10;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
							} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_liandao) == daohen_zuixiao) {
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_liandao - 1;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_liandao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jiandao + 10;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
							} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_bingxuedao) == daohen_zuixiao) {
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_bingxuedao - 1;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_bingxuedao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jiandao + 10;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
							} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jindao) == daohen_zuixiao) {
								{
									// daohen_jindao is matched before daohen_jindao2. If both
									// equal the minimum, only daohen_jindao is lowered.
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jindao - 1;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jindao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jiandao + 10;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
							} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_mudao) == daohen_zuixiao) {
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_mudao - 1;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_mudao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jiandao + 10;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
							} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_shuidao) == daohen_zuixiao) {
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_shuidao - 1;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_shuidao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jiandao + 10;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
							} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yandao) == daohen_zuixiao) {
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yandao - 1;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yandao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jiandao + 10;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
							} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_tudao) == daohen_zuixiao) {
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_tudao - 1;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_tudao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jiandao + 10;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
							} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_fengdao) == daohen_zuixiao) {
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_fengdao - 1;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_fengdao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jiandao + 10;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
							} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_guangdao) == daohen_zuixiao) {
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_guangdao - 1;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_guangdao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jiandao + 10;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
							} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_andao) == daohen_zuixiao) {
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_andao - 1;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_andao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jiandao + 10;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
							} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yingdao) == daohen_zuixiao) {
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yingdao - 1;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yingdao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jiandao + 10;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
							} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_lvdao) == daohen_zuixiao) {
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_lvdao - 1;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_lvdao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jiandao + 10;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
							} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_lidao) == daohen_zuixiao) {
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_lidao - 1;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_lidao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jiandao + 10;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
							} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_shidao) == daohen_zuixiao) {
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_shidao - 1;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_shidao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jiandao + 10;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
							} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_huadao) == daohen_zuixiao) {
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_huadao - 1;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_huadao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jiandao + 10;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
							} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_toudao) == daohen_zuixiao) {
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_toudao - 1;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_toudao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jiandao + 10;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
							} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yundao) == daohen_zuixiao) {
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yundao - 1;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yundao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jiandao + 10;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
							} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yundao2) == daohen_zuixiao) {
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yundao2 - 1;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yundao2 = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jiandao + 10;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
							} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_leidao) == daohen_zuixiao) {
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_leidao - 1;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_leidao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jiandao + 10;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
							} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_xindao) == daohen_zuixiao) {
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_xindao - 1;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_xindao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jiandao + 10;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
							} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yindao) == daohen_zuixiao) {
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yindao - 1;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yindao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jiandao + 10;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
							} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_gudao) == daohen_zuixiao) {
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_gudao - 1;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_gudao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jiandao + 10;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
							} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_xudao) == daohen_zuixiao) {
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_xudao - 1;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_xudao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jiandao + 10;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
							} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jindao2) == daohen_zuixiao) {
								{
									// This branch is reached only when no earlier field equals the
									// minimum. Given the strict scan, that means daohen_jindao
									// differed from it.
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jindao2 - 1;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jindao2 = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jiandao + 10;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
							} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_hundao) == daohen_zuixiao) {
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_hundao - 1;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_hundao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jiandao + 10;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
							} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_daodao) == daohen_zuixiao) {
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_daodao - 1;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_daodao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jiandao + 10;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
							} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_dandao) == daohen_zuixiao) {
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_dandao - 1;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_dandao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jiandao + 10;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
							} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_xuedao) == daohen_zuixiao) {
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_xuedao - 1;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_xuedao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jiandao + 10;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
							} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_dudao) == daohen_zuixiao) {
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_dudao - 1;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_dudao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jiandao + 10;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
							} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_huandao) == daohen_zuixiao) {
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_huandao - 1;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_huandao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jiandao + 10;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
							} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yuedao) == daohen_zuixiao) {
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yuedao - 1;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jiandao + 10;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
							} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_mengdao) == daohen_zuixiao) {
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_mengdao - 1;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_mengdao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jiandao + 10;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
							} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_bingdao) == daohen_zuixiao) {
								{
									// daohen_bingdao is tested long after daohen_bingxuedao, so a
									// tie between them lowers daohen_bingxuedao.
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_bingdao - 1;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_bingdao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jiandao + 10;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
							} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_bianhuadao) == daohen_zuixiao) {
								{
									// This is the last branch and matches only when every earlier
									// field differed from the minimum. That makes
									// daohen_bianhuadao the field that loses a point only when it
									// alone holds the smallest qualifying value.
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_bianhuadao - 1;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_bianhuadao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jiandao + 10;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
							}
						} else {
							// Only a Player, and only on the server side, gets the text. The
							// second argument false shows it in chat rather than the action bar.
							// The text is a fixed escaped literal.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u5176\u4F59\u9053\u75D5\u8FC7\u4F4E\uFF01"), false);
						}
					}
				}
			}
		}
	}

	/**
	 * Returns the entity's integer score in the named objective, or 0 when the objective does not
	 * exist. It never creates the objective. When the objective exists, getOrCreatePlayerScore
	 * adds an entry for the holder if one is missing, so even a read can add a zero score. The
	 * holder is keyed by getScoreboardName, which for a player is the player's name.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}
}
