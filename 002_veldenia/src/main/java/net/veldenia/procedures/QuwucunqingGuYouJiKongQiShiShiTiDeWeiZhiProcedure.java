/*
 * Spends resources to lower one of the entity's many daohen/dahen counters by one. execute first
 * checks four things: the entity lacks the CHENMO effect, the stack's damage is at most 100,
 * zhenyuan covers a cost derived from jieduan and zhuanshu, and a scoreboard counter is under
 * 2000. When all pass, it bumps that counter, subtracts the cost from zhenyuan, calls
 * GuChongCDProcedure, plays a sound, spawns particles and damages the stack, in that order. It
 * then scans every counter for the smallest value that is at least 1 and decrements the first
 * counter holding it, or messages a player when none qualifies. getEntityScore is the helper that
 * reads the scoreboard counter, giving 0 when the objective does not exist yet.
 */
package net.veldenia.procedures;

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
 * Stateless holder: all work goes through the static execute, with getEntityScore as its private
 * helper, so nothing carries over between calls except the entity's attachment data, the
 * scoreboard and the stack.
 */
public class QuwucunqingGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * x, y and z are used only to place the sound and particles. The kind of world decides which
	 * of the sound, particle and damage steps run, since some need a server level. itemstack is
	 * dereferenced right after the CHENMO check, so a null stack throws there.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		// A null entity ends the call before any cost is paid or any state is read.
		if (entity == null)
			return;
		// Holds the running minimum for the counter scan; this initial 0 is never compared,
		// because it is replaced by positive infinity before the scan starts.
		double daohen_zuixiao = 0;
		// Only living entities can carry the CHENMO effect. For any other entity the pattern match
		// yields false, so it passes this check and goes on to the later ones.
		if (!((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false))) {
			// A stack whose damage value exceeds 100 does nothing. The check is inclusive, so a
			// stack at exactly 100 can still be used once more and then go past 100 when it is
			// damaged below.
			if (itemstack.getDamageValue() <= 100) {
				// Cost = 1536000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), computed in
				// double because Math.pow returns double. Example: jieduan 1 and zhuanshu 1 give
				// 2^5*1*3/96 = 1, so the cost is 1536000; jieduan 2 and zhuanshu 2 give
				// 2^10*2*3/96 = 64, so the cost is 24000. With zhuanshu 0 the divisor is 0 and the
				// cost is positive infinity, so no finite zhenyuan passes. The subtraction below
				// recomputes the same expression, so the two must be changed together.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 1536000 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
						* ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3 / 96)) {
					// Caps uses at 2000 through a per-entity scoreboard counter. An entity with no
					// score yet, or a world without the objective, reads as 0 here and passes.
					if (getEntityScore("\u53bb\u829c\u5b58\u83c1\u86ca", entity) < 2000) {
						{
							// The counter is written through the scoreboard of the entity's own
							// level, the same one getEntityScore reads.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							// Looks up the objective by the same escaped name that getEntityScore
							// and the cap check use; all three must stay identical or the cap and
							// the increment would track different objectives.
							Objective _so = _sc.getObjective("\u53bb\u829c\u5b58\u83c1\u86ca");
							// The first use in a world creates the objective as a dummy integer
							// objective, so the increment below always has a target.
							if (_so == null) {
								_so = _sc.addObjective("\u53bb\u829c\u5b58\u83c1\u86ca", ObjectiveCriteria.DUMMY, Component.literal("\u53bb\u829c\u5b58\u83c1\u86ca"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							// Sets the score to its current value plus one, reading the current
							// value back through getEntityScore, instead of adding in place. The
							// holder is the entity's scoreboard name, so the counter follows that
							// name. Example: 1999 becomes 2000, and the next call then fails the
							// cap check.
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(getEntityScore("\u53bb\u829c\u5b58\u83c1\u86ca", entity) + 1);
						}
						{
							// Read-modify-write on the entity's PLAYER_VARIABLES attachment;
							// zhenyuan is read through getData again on the right-hand side and
							// written on the object held in _vars.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Subtracts the same cost the check above tested against, so zhenyuan
							// stays at zero or above; for example, zhenyuan 30000 with cost 24000
							// leaves 6000.
							_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
									- 1536000 / ((Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
											* ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3) / 96);
							// Flags the changed variables with markSyncDirty after the write;
							// every counter decrement below does the same right after its own
							// write.
							_vars.markSyncDirty();
						}
						// Passes the entity, the stack and the value 20 to GuChongCDProcedure once
						// the cost is paid and before any sound, particles or damage.
						GuChongCDProcedure.execute(entity, itemstack, 20);
						// The sound runs on either side: a server level broadcasts it, while a
						// client-side call only plays it locally.
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								// A null player argument means no nearby listener is left out of
								// the broadcast. The sound is looked up in the sound registry by
								// its resource location on every call, with volume and pitch 1.
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
							} else {
								// Plays locally at the given position with volume and pitch 1; the
								// final false turns off distance delay.
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")),
										SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						// Particles are sent only from a server level, which forwards them to
						// clients; on a client this and the next two steps do nothing. This burst
						// is 25 ZHUANLIZI_5 particles spread 0.5, 1 and 0.5 on the three axes, at
						// speed 0.1.
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
						// A second burst of 10 WZ particles, spread 1 on each axis at speed 0.1,
						// at the same point.
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
						// Durability loss is applied only on the server, asking for 2 damage with
						// no owning entity and an empty break callback. The damage check ran
						// before this, so the stack can pass 100 here and be refused on the next
						// call.
						if (world instanceof ServerLevel _level)
							itemstack.hurtAndBreak(2, _level, null, _stkprov -> {
							});
						// Infinity marks that no counter has been found yet; any counter of at
						// least 1 is smaller and replaces it.
						daohen_zuixiao = Double.POSITIVE_INFINITY;
						// daohen_yudao needs no comparison against the running value, because that
						// value is still infinity, so any daohen_yudao of at least 1 becomes the
						// first candidate.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yudao >= 1) {
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yudao;
						}
						// Each later test keeps a counter only if it is at least 1 and strictly
						// below the current minimum. Counters at 0 or below are ignored, and an
						// equal value never replaces an earlier one. Example: dahen_zhoudao 5
						// after daohen_yudao 3 leaves the minimum at 3, while dahen_zhoudao 2
						// would lower it to 2.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhoudao < daohen_zuixiao && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhoudao >= 1) {
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhoudao;
						}
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_rendao < daohen_zuixiao && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_rendao >= 1) {
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_rendao;
						}
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_qidao < daohen_zuixiao && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_qidao >= 1) {
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_qidao;
						}
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_nudao < daohen_zuixiao && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_nudao >= 1) {
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_nudao;
						}
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhidao < daohen_zuixiao && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhidao >= 1) {
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhidao;
						}
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_xingdao < daohen_zuixiao && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_xingdao >= 1) {
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_xingdao;
						}
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhendao < daohen_zuixiao && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhendao >= 1) {
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhendao;
						}
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_liandao < daohen_zuixiao && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_liandao >= 1) {
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_liandao;
						}
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_bingxuedao < daohen_zuixiao && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_bingxuedao >= 1) {
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_bingxuedao;
						}
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jindao < daohen_zuixiao && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jindao >= 1) {
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jindao;
						}
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_mudao < daohen_zuixiao && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_mudao >= 1) {
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_mudao;
						}
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_shuidao < daohen_zuixiao && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_shuidao >= 1) {
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_shuidao;
						}
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yandao < daohen_zuixiao && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yandao >= 1) {
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yandao;
						}
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_tudao < daohen_zuixiao && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_tudao >= 1) {
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_tudao;
						}
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_fengdao < daohen_zuixiao && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_fengdao >= 1) {
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_fengdao;
						}
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_guangdao < daohen_zuixiao && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_guangdao >= 1) {
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_guangdao;
						}
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_andao < daohen_zuixiao && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_andao >= 1) {
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_andao;
						}
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yingdao < daohen_zuixiao && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yingdao >= 1) {
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yingdao;
						}
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_lvdao < daohen_zuixiao && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_lvdao >= 1) {
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_lvdao;
						}
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_lidao < daohen_zuixiao && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_lidao >= 1) {
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_lidao;
						}
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_shidao < daohen_zuixiao && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_shidao >= 1) {
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_shidao;
						}
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_huadao < daohen_zuixiao && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_huadao >= 1) {
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_huadao;
						}
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_toudao < daohen_zuixiao && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_toudao >= 1) {
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_toudao;
						}
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yundao < daohen_zuixiao && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yundao >= 1) {
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yundao;
						}
						// daohen_yundao2 is scanned as its own counter, apart from daohen_yundao;
						// daohen_jindao2 further down is likewise separate from daohen_jindao.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yundao2 < daohen_zuixiao && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yundao2 >= 1) {
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yundao2;
						}
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_leidao < daohen_zuixiao && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_leidao >= 1) {
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_leidao;
						}
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_xindao < daohen_zuixiao && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_xindao >= 1) {
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_xindao;
						}
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yindao < daohen_zuixiao && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yindao >= 1) {
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yindao;
						}
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_gudao < daohen_zuixiao && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_gudao >= 1) {
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_gudao;
						}
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_xudao < daohen_zuixiao && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_xudao >= 1) {
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_xudao;
						}
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jindao2 < daohen_zuixiao && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jindao2 >= 1) {
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jindao2;
						}
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_hundao < daohen_zuixiao && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_hundao >= 1) {
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_hundao;
						}
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_daodao < daohen_zuixiao && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_daodao >= 1) {
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_daodao;
						}
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_dandao < daohen_zuixiao && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_dandao >= 1) {
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_dandao;
						}
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_xuedao < daohen_zuixiao && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_xuedao >= 1) {
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_xuedao;
						}
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_dudao < daohen_zuixiao && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_dudao >= 1) {
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_dudao;
						}
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_huandao < daohen_zuixiao && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_huandao >= 1) {
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_huandao;
						}
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yuedao < daohen_zuixiao && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yuedao >= 1) {
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yuedao;
						}
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_mengdao < daohen_zuixiao && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_mengdao >= 1) {
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_mengdao;
						}
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_bingdao < daohen_zuixiao && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_bingdao >= 1) {
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_bingdao;
						}
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_bianhuadao < daohen_zuixiao && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_bianhuadao >= 1) {
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_bianhuadao;
						}
						// daohen_jiandao is the last counter scanned. After it, daohen_zuixiao
						// holds the smallest counter value that is at least 1, or still infinity
						// if every counter is below 1.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jiandao < daohen_zuixiao && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jiandao >= 1) {
							daohen_zuixiao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jiandao;
						}
						// Infinity means no counter could be lowered, which leads to the player
						// message at the end instead of a decrement. By this point the cost, the
						// scoreboard increment, the sound, the particles and the stack damage have
						// already been applied, whichever branch follows.
						if (!(daohen_zuixiao == Double.POSITIVE_INFINITY)) {
							// Always met once the value is finite, because the scan only keeps
							// values of at least 1.
							if (!(daohen_zuixiao < 1)) {
								// Exactly one counter is decremented: the first one in this
								// else-if chain whose value equals the minimum. Ties are broken by
								// this chain's order, not by the scan's order. Example:
								// daohen_yudao 3 and daohen_bingdao 3, with every other counter
								// higher or below 1, lowers only daohen_yudao, to 2.
								if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yudao == daohen_zuixiao) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.daohen_yudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yudao - 1;
										_vars.markSyncDirty();
									}
								} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhoudao == daohen_zuixiao) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.dahen_zhoudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhoudao - 1;
										_vars.markSyncDirty();
									}
								} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jiandao == daohen_zuixiao) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.daohen_jiandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jiandao - 1;
										_vars.markSyncDirty();
									}
								} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_rendao == daohen_zuixiao) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.dahen_rendao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_rendao - 1;
										_vars.markSyncDirty();
									}
								} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_qidao == daohen_zuixiao) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.dahen_qidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_qidao - 1;
										_vars.markSyncDirty();
									}
								} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_nudao == daohen_zuixiao) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.dahen_nudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_nudao - 1;
										_vars.markSyncDirty();
									}
								} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhidao == daohen_zuixiao) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.dahen_zhidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhidao - 1;
										_vars.markSyncDirty();
									}
								} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_xingdao == daohen_zuixiao) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.dahen_xingdao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_xingdao - 1;
										_vars.markSyncDirty();
									}
								} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhendao == daohen_zuixiao) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.dahen_zhendao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhendao - 1;
										_vars.markSyncDirty();
									}
								} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_liandao == daohen_zuixiao) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.dahen_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_liandao - 1;
										_vars.markSyncDirty();
									}
								} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_bingxuedao == daohen_zuixiao) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.daohen_bingxuedao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_bingxuedao - 1;
										_vars.markSyncDirty();
									}
								} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jindao == daohen_zuixiao) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.daohen_jindao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jindao - 1;
										_vars.markSyncDirty();
									}
								} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_mudao == daohen_zuixiao) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.daohen_mudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_mudao - 1;
										_vars.markSyncDirty();
									}
								} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_shuidao == daohen_zuixiao) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.daohen_shuidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_shuidao - 1;
										_vars.markSyncDirty();
									}
								} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yandao == daohen_zuixiao) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.daohen_yandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yandao - 1;
										_vars.markSyncDirty();
									}
								} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_tudao == daohen_zuixiao) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.daohen_tudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_tudao - 1;
										_vars.markSyncDirty();
									}
								} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_fengdao == daohen_zuixiao) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.daohen_fengdao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_fengdao - 1;
										_vars.markSyncDirty();
									}
								} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_guangdao == daohen_zuixiao) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.daohen_guangdao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_guangdao - 1;
										_vars.markSyncDirty();
									}
								} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_andao == daohen_zuixiao) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.daohen_andao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_andao - 1;
										_vars.markSyncDirty();
									}
								} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yingdao == daohen_zuixiao) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.daohen_yingdao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yingdao - 1;
										_vars.markSyncDirty();
									}
								} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_lvdao == daohen_zuixiao) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.daohen_lvdao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_lvdao - 1;
										_vars.markSyncDirty();
									}
								} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_lidao == daohen_zuixiao) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.daohen_lidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_lidao - 1;
										_vars.markSyncDirty();
									}
								} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_shidao == daohen_zuixiao) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.daohen_shidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_shidao - 1;
										_vars.markSyncDirty();
									}
								} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_huadao == daohen_zuixiao) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.daohen_huadao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_huadao - 1;
										_vars.markSyncDirty();
									}
								} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_toudao == daohen_zuixiao) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.daohen_toudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_toudao - 1;
										_vars.markSyncDirty();
									}
								} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yundao == daohen_zuixiao) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.daohen_yundao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yundao - 1;
										_vars.markSyncDirty();
									}
								} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yundao2 == daohen_zuixiao) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.daohen_yundao2 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yundao2 - 1;
										_vars.markSyncDirty();
									}
								} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_leidao == daohen_zuixiao) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.daohen_leidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_leidao - 1;
										_vars.markSyncDirty();
									}
								} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_xindao == daohen_zuixiao) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.daohen_xindao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_xindao - 1;
										_vars.markSyncDirty();
									}
								} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yindao == daohen_zuixiao) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.daohen_yindao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yindao - 1;
										_vars.markSyncDirty();
									}
								} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_gudao == daohen_zuixiao) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.daohen_gudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_gudao - 1;
										_vars.markSyncDirty();
									}
								} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_xudao == daohen_zuixiao) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.daohen_xudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_xudao - 1;
										_vars.markSyncDirty();
									}
								} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jindao2 == daohen_zuixiao) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.daohen_jindao2 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jindao2 - 1;
										_vars.markSyncDirty();
									}
								} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_hundao == daohen_zuixiao) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.daohen_hundao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_hundao - 1;
										_vars.markSyncDirty();
									}
								} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_daodao == daohen_zuixiao) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.daohen_daodao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_daodao - 1;
										_vars.markSyncDirty();
									}
								} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_dandao == daohen_zuixiao) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.daohen_dandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_dandao - 1;
										_vars.markSyncDirty();
									}
								} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_xuedao == daohen_zuixiao) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.daohen_xuedao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_xuedao - 1;
										_vars.markSyncDirty();
									}
								} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_dudao == daohen_zuixiao) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.daohen_dudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_dudao - 1;
										_vars.markSyncDirty();
									}
								} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_huandao == daohen_zuixiao) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.daohen_huandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_huandao - 1;
										_vars.markSyncDirty();
									}
								} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yuedao == daohen_zuixiao) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.daohen_yuedao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yuedao - 1;
										_vars.markSyncDirty();
									}
								} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_mengdao == daohen_zuixiao) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.daohen_mengdao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_mengdao - 1;
										_vars.markSyncDirty();
									}
								} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_bingdao == daohen_zuixiao) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.daohen_bingdao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_bingdao - 1;
										_vars.markSyncDirty();
									}
								} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_bianhuadao == daohen_zuixiao) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										// Each branch subtracts exactly 1, so a counter at 1 drops
										// to 0 and is then skipped by later scans until it is
										// raised again.
										_vars.daohen_bianhuadao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_bianhuadao - 1;
										_vars.markSyncDirty();
									}
								}
							}
						} else if (entity instanceof Player _player && !_player.level().isClientSide()) {
							// Reached only when no counter is at least 1. Only player entities on
							// the server side get this escaped-string message, shown in chat
							// because the overlay flag is false; other entities get no feedback.
							_player.displayClientMessage(Component.literal("\u5176\u4f59\u9053\u75d5\u8fc7\u4f4e\uff01"), (false));
						}
					}
				}
			}
		}
	}

	/**
	 * Reads an entity's score in the named objective, keyed by the entity's scoreboard name, the
	 * same holder that execute writes to.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _scb = entity.level().getScoreboard();
		// getObjective returns null when the objective has not been created yet, which the null
		// check below handles.
		Objective _sco = _scb.getObjective(score);
		if (_sco != null) {
			// getOrCreatePlayerScore adds an entry for the holder when none exists, so a read
			// alone can create one; a new entry reads 0.
			return _scb.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _sco).get();
		}
		// A missing objective reads as 0, which lets the first use in a world pass the cap of 2000
		// before execute creates the objective.
		return 0;
	}
}
