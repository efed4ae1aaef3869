/*
 * Runs one activation of the item stack passed in, choosing between two actions by whether the
 * entity is sneaking, and does nothing while the entity has the CHENMO effect. Sneaking with
 * JIAN_YING_GU_2 in the offhand consumes one of it to take 8 points of damage off the stack. Not
 * sneaking, and once four gates pass, the code spends zhenyuan, raises a per-entity '锻剑蛊'
 * scoreboard count, hands the stack to GuChongCDProcedure, wears the stack by 12 and plays sound
 * and particles. After that it scans the dao-mark fields for the smallest value of at least 1 and,
 * if that value is 10 or more, moves 10 points from that field into daohen_jiandao; otherwise a
 * player gets a chat message. All player numbers live in the PLAYER_VARIABLES attachment, and
 * getEntityScore is the one scoreboard reader used for both the gate and the increment.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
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
 * Holds only static members, so no state survives between calls; everything persistent is in the
 * entity's attachment data and the scoreboard.
 */
public class DuanJianGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * x, y, z only place the sounds and particles, itemstack is the stack whose damage is read and
	 * changed, and world decides whether each effect runs as a server broadcast, a client-local
	 * sound, or not at all. Every player value is read and written through
	 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES), fetched afresh at each use rather
	 * than held in a local.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		// A null entity has no attachment data, offhand or scoreboard name to work with, so the
		// call ends here with no effect.
		if (entity == null)
			return;
		// Running minimum for the dao-mark scan; this 0 is never read, because the only code that
		// reads the variable first resets it to positive infinity.
		double daohen_zuixiao = 0;
		// The pattern match fails for non-living entities and the negation turns that into true,
		// so they pass; only a LivingEntity carrying the CHENMO effect skips the whole body.
		if (!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			// Sneaking selects the repair path and not sneaking selects the activation path; the
			// two are exclusive, so one call never both repairs and activates.
			if (entity.isShiftKeyDown()) {
				// A non-living entity yields ItemStack.EMPTY here, whose item is never
				// JIAN_YING_GU_2, so only a LivingEntity with that item in its offhand is
				// repaired; sneaking without it does nothing at all.
				if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIAN_YING_GU_2.get()) == true) {
					// Lowering the damage value repairs the stack, for example damage 50 becomes
					// 42. The offhand stack is then shrunk by one, so each repair consumes one
					// JIAN_YING_GU_2, against 12 damage asked for by each activation.
					itemstack.setDamageValue(itemstack.getDamageValue() - 8);
					(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
					// A world that is not a Level plays no sound, but the repair and the offhand
					// shrink above have already happened.
					if (world instanceof Level _level) {
						// On the server the sound goes to nearby players with no one excluded, as
						// the null player argument means; on the client it is only played locally.
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
						} else {
							// Client-side counterpart of the server broadcast, with distance delay
							// turned off by the final false.
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
				}
			} else {
				// All four gates must hold: no JIAN_YING_GU_2 in the offhand, so holding it while
				// standing blocks this path; damage value at most 100; zhenyuan at least the cost;
				// and a '锻剑蛊' score below 30. The cost 1536000 / (2^(jieduan + 4*zhuanshu) *
				// zhuanshu * 3 / 96) simplifies to 49152000 / (zhuanshu * 2^(jieduan +
				// 4*zhuanshu)). With zhuanshu 1 and jieduan 1 it is 2^5 = 32, 32*1*3/96 = 1, cost
				// 1536000; with zhuanshu 2 and jieduan 1 it is 512*2*3/96 = 32, cost 48000.
				if (!(((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIAN_YING_GU_2.get()) == true)
						&& itemstack.getDamageValue() <= 100
						&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 1536000 / (Math
								.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96)
						&& getEntityScore("锻剑蛊", entity) < 30) {
					{
						// Every gate has passed, so costs are paid before any dao-mark check; a
						// later failure of that check does not undo them. The '锻剑蛊' count is keyed
						// by the entity's scoreboard name; starting from 0 the thirtieth
						// activation sets it to 30, after which the gate fails, and nothing in
						// this code lowers it again.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						// The objective is created on first use as a dummy objective with integer
						// display; while it is absent getEntityScore returns 0, which is why the
						// very first activation passes the score gate.
						Objective _so = _sc.getObjective("锻剑蛊");
						if (_so == null)
							_so = _sc.addObjective("锻剑蛊", ObjectiveCriteria.DUMMY, Component.literal("锻剑蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						// The score is read again rather than reusing the gate's value; nothing in
						// between touches the scoreboard, so a score of 7 becomes 8.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(getEntityScore("锻剑蛊", entity) + 1);
					}
					{
						// zhenyuan is charged with the same formula and the same jieduan and
						// zhuanshu as the gate, so this subtraction alone cannot push it below
						// zero: 60000 with a cost of 48000 leaves 12000.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// A zhuanshu of 0 makes the divisor 0.0 and the cost positive infinity, so
						// the gate fails for any finite zhenyuan and this line is not reached with
						// that value.
						_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
								- 1536000 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4))
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96);
						// Each write to the attachment in this code is followed by markSyncDirty
						// on the same _vars object, flagging that the player data changed.
						_vars.markSyncDirty();
					}
					{
						// Hands the stack and an amount of 200 to GuChongCDProcedure once zhenyuan
						// and score are paid; the final locals only give names to the arguments of
						// that call.
						final double _amount = 200;
						final Entity _entity = entity;
						final ItemStack _stack = itemstack;
						GuChongCDProcedure.execute(_entity, _stack, _amount);
					}
					// Same server-broadcast or client-local split as the repair sound, here with
					// the mod's own veldenia:guchong_cuidong_2 sound.
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1,
									false);
						}
					}
					// Only a zhuanshu of exactly 4 adds 0.8 to liupai_jiandao. For that zhuanshu
					// the cost is 49152000 / (4 * 2^(jieduan + 16)), so jieduan 1 gives 49152000 /
					// 524288 = 93.75.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Adds to the current value, so repeated activations at zhuanshu 4
							// accumulate: three of them add 2.4.
							_vars.liupai_jiandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_jiandao + 0.8;
							_vars.markSyncDirty();
						}
					}
					// Particles are sent only from a ServerLevel, so a client-side call shows
					// none; this burst is 25 ZHUANLIZI_4 particles spread 0.5, 1 and 0.5 around
					// the position with speed 0.1.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
					// Second burst of 10 SIZ particles with a wider spread of 1 on every axis and
					// the same speed.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
					// Asks the stack to take 12 damage on the server only, with no owning entity
					// and an empty break callback; a client-side call leaves the damage unchanged.
					// The damage gate above is checked before this, so a stack at 100 still
					// activates and is then worn further.
					if (world instanceof ServerLevel _level)
						itemstack.hurtAndBreak(12, _level, null, _stackToBreak -> {
						});
					// find the smallest dao mark value that is at least 1
					daohen_zuixiao = Double.POSITIVE_INFINITY;
					// With the scan starting at positive infinity, the first field of at least 1
					// becomes the minimum; fields below 1, including zero and negative values,
					// never take part, so if none reaches 1 the minimum stays infinite.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yudao >= 1) {
						daohen_zuixiao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yudao;
					}
					// Every check below repeats one rule: a field replaces the minimum only when
					// it is strictly smaller and at least 1. The strict comparison keeps the
					// earlier field when two are equal, and the transfer chain later matches in
					// this same order, so both pick the same field on a tie.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_zhoudao < daohen_zuixiao && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_zhoudao >= 1) {
						daohen_zuixiao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_zhoudao;
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_rendao < daohen_zuixiao && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_rendao >= 1) {
						daohen_zuixiao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_rendao;
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao < daohen_zuixiao && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao >= 1) {
						daohen_zuixiao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao;
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_nudao < daohen_zuixiao && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_nudao >= 1) {
						daohen_zuixiao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_nudao;
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_zhidao < daohen_zuixiao && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_zhidao >= 1) {
						daohen_zuixiao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_zhidao;
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_xingdao < daohen_zuixiao && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_xingdao >= 1) {
						daohen_zuixiao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_xingdao;
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_zhendao < daohen_zuixiao && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_zhendao >= 1) {
						daohen_zuixiao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_zhendao;
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_liandao < daohen_zuixiao && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_liandao >= 1) {
						daohen_zuixiao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_liandao;
					}
					// The scanned names mix daohen_ and dahen_ prefixes and are used exactly as
					// declared in PlayerVariables; daohen_jiandao is not among them, so the
					// transfer target can never also be its source.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_bingxuedao < daohen_zuixiao && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_bingxuedao >= 1) {
						daohen_zuixiao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_bingxuedao;
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jindao < daohen_zuixiao && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jindao >= 1) {
						daohen_zuixiao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jindao;
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_mudao < daohen_zuixiao && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_mudao >= 1) {
						daohen_zuixiao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_mudao;
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_shuidao < daohen_zuixiao && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_shuidao >= 1) {
						daohen_zuixiao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_shuidao;
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yandao < daohen_zuixiao && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yandao >= 1) {
						daohen_zuixiao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yandao;
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_tudao < daohen_zuixiao && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_tudao >= 1) {
						daohen_zuixiao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_tudao;
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_fengdao < daohen_zuixiao && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_fengdao >= 1) {
						daohen_zuixiao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_fengdao;
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_guangdao < daohen_zuixiao && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_guangdao >= 1) {
						daohen_zuixiao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_guangdao;
					}
					// Order matters only for ties: with daohen_guangdao and daohen_andao both at
					// 15 and nothing smaller, daohen_guangdao stays the minimum because 15 is not
					// strictly below 15.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_andao < daohen_zuixiao && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_andao >= 1) {
						daohen_zuixiao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_andao;
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yingdao < daohen_zuixiao && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yingdao >= 1) {
						daohen_zuixiao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yingdao;
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_lvdao < daohen_zuixiao && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_lvdao >= 1) {
						daohen_zuixiao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_lvdao;
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_lidao < daohen_zuixiao && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_lidao >= 1) {
						daohen_zuixiao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_lidao;
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_shidao < daohen_zuixiao && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_shidao >= 1) {
						daohen_zuixiao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_shidao;
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_huadao < daohen_zuixiao && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_huadao >= 1) {
						daohen_zuixiao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_huadao;
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_toudao < daohen_zuixiao && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_toudao >= 1) {
						daohen_zuixiao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_toudao;
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yundao < daohen_zuixiao && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yundao >= 1) {
						daohen_zuixiao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yundao;
					}
					// daohen_yundao and daohen_yundao2, like daohen_jindao and daohen_jindao2, are
					// separate fields checked one after the other; an equal pair resolves to the
					// one without the 2.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yundao2 < daohen_zuixiao && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yundao2 >= 1) {
						daohen_zuixiao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yundao2;
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_leidao < daohen_zuixiao && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_leidao >= 1) {
						daohen_zuixiao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_leidao;
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_xindao < daohen_zuixiao && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_xindao >= 1) {
						daohen_zuixiao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_xindao;
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yindao < daohen_zuixiao && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yindao >= 1) {
						daohen_zuixiao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yindao;
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_gudao < daohen_zuixiao && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_gudao >= 1) {
						daohen_zuixiao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_gudao;
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_xudao < daohen_zuixiao && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_xudao >= 1) {
						daohen_zuixiao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_xudao;
					}
					// Fields of 1 or more but below 10 can still become the minimum here, and when
					// one does the transfer below is blocked for all fields.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jindao2 < daohen_zuixiao && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jindao2 >= 1) {
						daohen_zuixiao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jindao2;
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_hundao < daohen_zuixiao && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_hundao >= 1) {
						daohen_zuixiao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_hundao;
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_daodao < daohen_zuixiao && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_daodao >= 1) {
						daohen_zuixiao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_daodao;
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_dandao < daohen_zuixiao && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_dandao >= 1) {
						daohen_zuixiao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_dandao;
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_xuedao < daohen_zuixiao && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_xuedao >= 1) {
						daohen_zuixiao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_xuedao;
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_dudao < daohen_zuixiao && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_dudao >= 1) {
						daohen_zuixiao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_dudao;
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_huandao < daohen_zuixiao && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_huandao >= 1) {
						daohen_zuixiao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_huandao;
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao < daohen_zuixiao && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao >= 1) {
						daohen_zuixiao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao;
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_mengdao < daohen_zuixiao && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_mengdao >= 1) {
						daohen_zuixiao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_mengdao;
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_bingdao < daohen_zuixiao && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_bingdao >= 1) {
						daohen_zuixiao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_bingdao;
					}
					// After this last check daohen_zuixiao is either positive infinity or an exact
					// copy of some field's value, which is why the chain below can find its source
					// with ==.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_bianhuadao < daohen_zuixiao && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_bianhuadao >= 1) {
						daohen_zuixiao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_bianhuadao;
					}
					// move 10 points from that smallest dao mark into jiandao
					if (!Double.isInfinite(daohen_zuixiao) && !(daohen_zuixiao < 10)) {
						// Reaching this chain means the minimum is finite and at least 10. The
						// first field in scan order holding exactly that value loses 10 and
						// daohen_jiandao gains 10; the else-if chain stops there, so one
						// activation moves exactly 10 points from one field. Example: daohen_mudao
						// 30 and daohen_shuidao 30 as the only fields of at least 1 give minimum
						// 30, daohen_mudao comes first and drops to 20.
						if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yudao == daohen_zuixiao) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// The minimum is at least 10, so subtracting 10 leaves this field
								// at 0 or more; a field at exactly 10 drops to 0 and is then
								// skipped by later scans.
								_vars.daohen_yudao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yudao - 10;
								_vars.markSyncDirty();
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// daohen_jiandao is written in its own block after the source
								// field, with its own markSyncDirty; every branch of the chain
								// ends with this same +10.
								_vars.daohen_jiandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao + 10;
								_vars.markSyncDirty();
							}
						} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_zhoudao == daohen_zuixiao) {
							{
								// dahen_zhoudao is only reached when daohen_yudao does not equal
								// the minimum, since the else-if order mirrors the scan order.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.dahen_zhoudao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_zhoudao - 10;
								_vars.markSyncDirty();
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_jiandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao + 10;
								_vars.markSyncDirty();
							}
						} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_rendao == daohen_zuixiao) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.dahen_rendao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_rendao - 10;
								_vars.markSyncDirty();
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_jiandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao + 10;
								_vars.markSyncDirty();
							}
						} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao == daohen_zuixiao) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.dahen_qidao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao - 10;
								_vars.markSyncDirty();
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_jiandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao + 10;
								_vars.markSyncDirty();
							}
						} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_nudao == daohen_zuixiao) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.dahen_nudao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_nudao - 10;
								_vars.markSyncDirty();
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_jiandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao + 10;
								_vars.markSyncDirty();
							}
						} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_zhidao == daohen_zuixiao) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.dahen_zhidao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_zhidao - 10;
								_vars.markSyncDirty();
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_jiandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao + 10;
								_vars.markSyncDirty();
							}
						} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_xingdao == daohen_zuixiao) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.dahen_xingdao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_xingdao - 10;
								_vars.markSyncDirty();
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_jiandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao + 10;
								_vars.markSyncDirty();
							}
						} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_zhendao == daohen_zuixiao) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.dahen_zhendao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_zhendao - 10;
								_vars.markSyncDirty();
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_jiandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao + 10;
								_vars.markSyncDirty();
							}
						} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_liandao == daohen_zuixiao) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.dahen_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_liandao - 10;
								_vars.markSyncDirty();
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_jiandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao + 10;
								_vars.markSyncDirty();
							}
						} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_bingxuedao == daohen_zuixiao) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_bingxuedao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_bingxuedao - 10;
								_vars.markSyncDirty();
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_jiandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao + 10;
								_vars.markSyncDirty();
							}
						} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jindao == daohen_zuixiao) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_jindao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jindao - 10;
								_vars.markSyncDirty();
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_jiandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao + 10;
								_vars.markSyncDirty();
							}
						} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_mudao == daohen_zuixiao) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_mudao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_mudao - 10;
								_vars.markSyncDirty();
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_jiandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao + 10;
								_vars.markSyncDirty();
							}
						} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_shuidao == daohen_zuixiao) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_shuidao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_shuidao - 10;
								_vars.markSyncDirty();
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_jiandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao + 10;
								_vars.markSyncDirty();
							}
						} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yandao == daohen_zuixiao) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_yandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yandao - 10;
								_vars.markSyncDirty();
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_jiandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao + 10;
								_vars.markSyncDirty();
							}
						} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_tudao == daohen_zuixiao) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_tudao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_tudao - 10;
								_vars.markSyncDirty();
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_jiandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao + 10;
								_vars.markSyncDirty();
							}
						} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_fengdao == daohen_zuixiao) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_fengdao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_fengdao - 10;
								_vars.markSyncDirty();
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_jiandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao + 10;
								_vars.markSyncDirty();
							}
						} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_guangdao == daohen_zuixiao) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_guangdao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_guangdao - 10;
								_vars.markSyncDirty();
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_jiandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao + 10;
								_vars.markSyncDirty();
							}
						} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_andao == daohen_zuixiao) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_andao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_andao - 10;
								_vars.markSyncDirty();
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_jiandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao + 10;
								_vars.markSyncDirty();
							}
						} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yingdao == daohen_zuixiao) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_yingdao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yingdao - 10;
								_vars.markSyncDirty();
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_jiandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao + 10;
								_vars.markSyncDirty();
							}
						} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_lvdao == daohen_zuixiao) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_lvdao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_lvdao - 10;
								_vars.markSyncDirty();
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_jiandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao + 10;
								_vars.markSyncDirty();
							}
						} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_lidao == daohen_zuixiao) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_lidao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_lidao - 10;
								_vars.markSyncDirty();
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_jiandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao + 10;
								_vars.markSyncDirty();
							}
						} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_shidao == daohen_zuixiao) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_shidao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_shidao - 10;
								_vars.markSyncDirty();
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_jiandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao + 10;
								_vars.markSyncDirty();
							}
						} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_huadao == daohen_zuixiao) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_huadao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_huadao - 10;
								_vars.markSyncDirty();
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_jiandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao + 10;
								_vars.markSyncDirty();
							}
						} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_toudao == daohen_zuixiao) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_toudao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_toudao - 10;
								_vars.markSyncDirty();
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_jiandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao + 10;
								_vars.markSyncDirty();
							}
						} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yundao == daohen_zuixiao) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_yundao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yundao - 10;
								_vars.markSyncDirty();
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_jiandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao + 10;
								_vars.markSyncDirty();
							}
						} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yundao2 == daohen_zuixiao) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_yundao2 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yundao2 - 10;
								_vars.markSyncDirty();
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_jiandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao + 10;
								_vars.markSyncDirty();
							}
						} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_leidao == daohen_zuixiao) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_leidao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_leidao - 10;
								_vars.markSyncDirty();
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_jiandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao + 10;
								_vars.markSyncDirty();
							}
						} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_xindao == daohen_zuixiao) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_xindao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_xindao - 10;
								_vars.markSyncDirty();
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_jiandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao + 10;
								_vars.markSyncDirty();
							}
						} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yindao == daohen_zuixiao) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_yindao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yindao - 10;
								_vars.markSyncDirty();
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_jiandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao + 10;
								_vars.markSyncDirty();
							}
						} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_gudao == daohen_zuixiao) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_gudao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_gudao - 10;
								_vars.markSyncDirty();
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_jiandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao + 10;
								_vars.markSyncDirty();
							}
						} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_xudao == daohen_zuixiao) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_xudao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_xudao - 10;
								_vars.markSyncDirty();
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_jiandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao + 10;
								_vars.markSyncDirty();
							}
						} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jindao2 == daohen_zuixiao) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Same pair of writes as every branch: 10 out of daohen_jindao2,
								// 10 into daohen_jiandao.
								_vars.daohen_jindao2 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jindao2 - 10;
								_vars.markSyncDirty();
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_jiandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao + 10;
								_vars.markSyncDirty();
							}
						} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_hundao == daohen_zuixiao) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_hundao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_hundao - 10;
								_vars.markSyncDirty();
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_jiandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao + 10;
								_vars.markSyncDirty();
							}
						} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_daodao == daohen_zuixiao) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_daodao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_daodao - 10;
								_vars.markSyncDirty();
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_jiandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao + 10;
								_vars.markSyncDirty();
							}
						} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_dandao == daohen_zuixiao) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_dandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_dandao - 10;
								_vars.markSyncDirty();
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_jiandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao + 10;
								_vars.markSyncDirty();
							}
						} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_xuedao == daohen_zuixiao) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_xuedao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_xuedao - 10;
								_vars.markSyncDirty();
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_jiandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao + 10;
								_vars.markSyncDirty();
							}
						} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_dudao == daohen_zuixiao) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_dudao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_dudao - 10;
								_vars.markSyncDirty();
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_jiandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao + 10;
								_vars.markSyncDirty();
							}
						} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_huandao == daohen_zuixiao) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_huandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_huandao - 10;
								_vars.markSyncDirty();
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_jiandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao + 10;
								_vars.markSyncDirty();
							}
						} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao == daohen_zuixiao) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_yuedao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao - 10;
								_vars.markSyncDirty();
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_jiandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao + 10;
								_vars.markSyncDirty();
							}
						} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_mengdao == daohen_zuixiao) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_mengdao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_mengdao - 10;
								_vars.markSyncDirty();
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_jiandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao + 10;
								_vars.markSyncDirty();
							}
						} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_bingdao == daohen_zuixiao) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_bingdao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_bingdao - 10;
								_vars.markSyncDirty();
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_jiandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao + 10;
								_vars.markSyncDirty();
							}
						} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_bianhuadao == daohen_zuixiao) {
							{
								// Final link: because the minimum was copied from one of the
								// scanned fields and none has changed since, if no earlier field
								// matched then daohen_bianhuadao holds it.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_bianhuadao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_bianhuadao - 10;
								_vars.markSyncDirty();
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.daohen_jiandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao + 10;
								_vars.markSyncDirty();
							}
						}
					} else {
						// Runs when no scanned field reaches 1 or when the smallest one of at
						// least 1 is below 10. Example: daohen_yudao 5 and dahen_zhoudao 500 give
						// a minimum of 5, so nothing moves even though dahen_zhoudao could pay,
						// and the zhenyuan, score and durability spent above stay spent. The
						// message goes to a Player's chat, as the false flag selects, only when
						// not on the client; other entities get nothing.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("其余道痕过低！"), false);
					}
				}
			}
		}
	}

	/**
	 * Reads the entity's score for the named objective without creating the objective; an absent
	 * objective yields 0, the case that lets the first activation through the score gate.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		// The scoreboard is looked up through the entity's level and the holder is the entity's
		// scoreboard name, so every call for the same name on that scoreboard shares one count.
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		// When the objective exists, getOrCreatePlayerScore also adds an entry for the holder if
		// it has none, so even this read can create a scoreboard entry; a fresh entry reads as 0.
		return _so != null ? _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get() : 0;
	}
}
