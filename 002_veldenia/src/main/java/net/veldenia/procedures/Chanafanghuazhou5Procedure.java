/*
 * Runs one cast of a kill move for an entity that carries the PLAYER_VARIABLES attachment. It
 * checks the CHENMO effect and a niantou cost of 140, rolls a success chance, then checks four
 * saved ten-slot kill-move layouts for one exact Gu arrangement. On success, the first three casts
 * (counted on a scoreboard objective) spend zhenyuan, turn part of what is left into shouyuan, and
 * play sounds, a broadcast and particles; later casts apply the CHANAFANGHUA effect instead. A
 * failed roll costs a smaller amount of zhenyuan plus 800 damage, and every attempt that passes
 * the first check deducts 140 niantou.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds only static code and no fields, so nothing is kept between calls.
 */
public class Chanafanghuazhou5Procedure {
	/**
	 * x, y and z are the point used for sounds, the search box and particles. The entity is both
	 * the caster whose attachment is read and written and the target of effects and damage. A null
	 * entity returns at once.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Proceeds only when the entity is not a LivingEntity under CHENMO and has at least 140
		// niantou; otherwise nothing changes, not even niantou.
		if (!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO))
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= 140) {
			// The success chance is 0.7 plus 0.001 per point of liupai_mudao, compared against
			// Math.random() in [0,1). At liupai_mudao 150 the threshold is 0.85; at 300 or more it
			// is 1.0 or above, so the roll always succeeds.
			if (Math.random() <= 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_mudao * 0.001) {
				// one of the four kill-move slots must hold the complete Gu combination
				if (((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong1.getItem() == VeldeniaModItems.QINGFENGCHENGYUANGU.get()
						? 1
						: 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong2.getItem() == VeldeniaModItems.GONGBEIGUWUZHUAN.get() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong3.getItem() == VeldeniaModItems.QINGTENGJIANYIGU.get() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong4.getItem() == VeldeniaModItems.CHANGQINGGU.get() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong5.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong6.getItem() == VeldeniaModItems.KURONGYOU.get() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong7.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong8.getItem() == VeldeniaModItems.ZHANGYANGU.get() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong9.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong10.getItem() == VeldeniaModItems.SHIMUYI.get() ? 1 : 0) == 1)
						|| ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong1.getItem() == VeldeniaModItems.QINGFENGCHENGYUANGU.get() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong2.getItem() == VeldeniaModItems.GONGBEIGUWUZHUAN.get() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong3.getItem() == VeldeniaModItems.QINGTENGJIANYIGU.get() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong4.getItem() == VeldeniaModItems.CHANGQINGGU.get() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong5.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong6.getItem() == VeldeniaModItems.KURONGYOU.get() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong7.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong8.getItem() == VeldeniaModItems.ZHANGYANGU.get() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong9.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong10.getItem() == VeldeniaModItems.SHIMUYI.get() ? 1 : 0) == 1)
						|| ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong1.getItem() == VeldeniaModItems.QINGFENGCHENGYUANGU.get() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong2.getItem() == VeldeniaModItems.GONGBEIGUWUZHUAN.get() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong3.getItem() == VeldeniaModItems.QINGTENGJIANYIGU.get() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong4.getItem() == VeldeniaModItems.CHANGQINGGU.get() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong5.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong6.getItem() == VeldeniaModItems.KURONGYOU.get() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong7.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong8.getItem() == VeldeniaModItems.ZHANGYANGU.get() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong9.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong10.getItem() == VeldeniaModItems.SHIMUYI.get() ? 1 : 0) == 1)
						|| ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong1.getItem() == VeldeniaModItems.QINGFENGCHENGYUANGU.get() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong2.getItem() == VeldeniaModItems.GONGBEIGUWUZHUAN.get() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong3.getItem() == VeldeniaModItems.QINGTENGJIANYIGU.get() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong4.getItem() == VeldeniaModItems.CHANGQINGGU.get() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong5.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong6.getItem() == VeldeniaModItems.KURONGYOU.get() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong7.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong8.getItem() == VeldeniaModItems.ZHANGYANGU.get() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong9.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong10.getItem() == VeldeniaModItems.SHIMUYI.get() ? 1 : 0) == 1)))))) {
					// The objective read here counts full casts. Scores 0, 1 and 2 take the full
					// path and raise the count by one, so three casts get it; from 3 on, the else
					// branch applies the timed effect instead. A missing objective reads as 0.
					if (getEntityScore("\u5bff\u547d\u589e\u52a0", entity) < 3) {
						// Sets the slot-2 NaiJiu to 102 in only the first of the four sets,
						// checked in order 1 to 4, whose second slot holds GONGBEIGUWUZHUAN. The
						// other sets are left as they are.
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong2.getItem() == VeldeniaModItems.GONGBEIGUWUZHUAN.get() ? 1 : 0) == 1) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.ShaZhao1_GuChong2_NaiJiu = 102;
								_vars.markSyncDirty();
							}
						} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong2.getItem() == VeldeniaModItems.GONGBEIGUWUZHUAN.get() ? 1 : 0) == 1) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.ShaZhao2_GuChong2_NaiJiu = 102;
								_vars.markSyncDirty();
							}
						} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong2.getItem() == VeldeniaModItems.GONGBEIGUWUZHUAN.get() ? 1 : 0) == 1) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.ShaZhao3_GuChong2_NaiJiu = 102;
								_vars.markSyncDirty();
							}
						} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong2.getItem() == VeldeniaModItems.GONGBEIGUWUZHUAN.get() ? 1 : 0) == 1) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.ShaZhao4_GuChong2_NaiJiu = 102;
								_vars.markSyncDirty();
							}
						}
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("\u5bff\u547d\u589e\u52a0");
							// On first use the objective is created as a dummy integer objective,
							// named and displayed with the same string, so the increment has
							// somewhere to go.
							if (_so == null) {
								_so = _sc.addObjective("\u5bff\u547d\u589e\u52a0", ObjectiveCriteria.DUMMY, Component.literal("\u5bff\u547d\u589e\u52a0"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							// The new score is the value read through getEntityScore plus one,
							// keyed by the entity's scoreboard name, so a fresh objective goes
							// from 0 to 1.
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("\u5bff\u547d\u589e\u52a0", entity) + 1));
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// The cost is 1.39342e+08 divided by 2^(jieduan +
							// 4·zhuanshu)·zhuanshu·3/96; the whole product after the slash forms
							// the divisor. With jieduan 1 and zhuanshu 1 the divisor is 32·1·3/96
							// = 1, so 139,342,000 is taken. Each step of jieduan halves the cost.
							_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - (1.39342e+08 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
									+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96));
							_vars.markSyncDirty();
						}
						// On the server, playSound with a null player sends the sound to nearby
						// players; on the client, playLocalSound plays it only locally. The same
						// split repeats for the second sound below.
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						{
							// Gathers every entity in a box reaching 25 blocks each way from the
							// point, nearest first. Only players are used, and the sort only sets
							// the order in which messages go out.
							Vec3 _center = new Vec3(x, y, z);
							List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(25), e -> true).stream()
									.sorted(Comparator.comparingDouble(_x -> _x.distanceToSqr(_center)))
									.collect(Collectors.toList());
							for (Entity entityiterator : _entfound) {
								// Sent only from the server side; false puts the text in chat
								// rather than the action bar.
								if (entityiterator instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("\u51e1\u9053\u6740\u62db-\u5239\u90a3\u82b3\u534e\u5492!"), false);
							}
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// This must run after the cost above and before zhenyuan is cleared,
							// because shouyuan gains a tenth of what remains. Starting from
							// 200,000,000 and taking the 139,342,000 of the example above,
							// 60,658,000 remains and shouyuan rises by 6,065,800.
							_vars.shouyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).shouyuan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan / 10;
							_vars.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Whatever zhenyuan remains, positive or negative, is cleared once the
							// conversion is done.
							_vars.zhenyuan = 0.0;
							_vars.markSyncDirty();
						}
						// 65 particles spread 1, 2 and 1 on x, y and z with speed 0.1.
						// sendParticles needs a ServerLevel, so a client-side call shows none.
						if (world instanceof ServerLevel _level)
							_level.sendParticles(ParticleTypes.CHERRY_LEAVES, x, y, z, 65, 1, 2, 1, 0.1);
					} else if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
						// This branch belongs to the score check, so it runs only with the full
						// combination, a count of 3 or more, and on the server. The duration in
						// ticks is 6000 × zhoudao_shijian_baifenbi × (ZHOUDAOSHIJIANBAIFENBIBUFF
						// amplifier + 1) + zhoudao_shijian + 10 × ZHOUDAOSHIJIANBUFF amplifier,
						// with an absent effect counting as 0, truncated to int. With a percentage
						// of 1.0, no buffs and zhoudao_shijian 0, this gives 6000 ticks at
						// amplifier 0 with the ambient and visible flags both false.
						_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHANAFANGHUA, (int) (6000 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * ((entity instanceof LivingEntity _livEnt5 && _livEnt5.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
								? _livEnt5.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
								: 0) + 1) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
								+ ((entity instanceof LivingEntity _livEnt8 && _livEnt8.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
										? _livEnt8.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
										: 0)
										* 10),
								0, false, false));
					}
					// Runs after either branch of the score check. At zhuanshu exactly 5 and
					// liupai_mudao below 2500, each cast with the full combination adds 30, which
					// raises the roll chance by 0.03. The check happens before adding, so the
					// value can end as high as 2529.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5.0 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_mudao < 2500.0) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_mudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_mudao + 30;
							_vars.markSyncDirty();
						}
					}
				} else {
					// Reached when the roll passed but no set holds the combination. Only a
					// message is sent and no zhenyuan is spent, though niantou is still taken
					// below.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u86ca\u866b\u7f3a\u5c11!\u65e0\u6cd5\u50ac\u52a8\u6740\u62db!"), false);
				}
			} else {
				// Failed roll: a message, then a zhenyuan cost using the same formula with
				// 1.57368e+07 in place of the success constant. With jieduan 1 and zhuanshu 1 this
				// takes 15,736,800.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u6740\u62db\u50ac\u52a8\u5931\u8d25"), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - (1.57368e+07 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
							+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96));
					_vars.markSyncDirty();
				}
				// Deals 800 damage of the fell-out-of-world type, whose holder is looked up from
				// the world; holderOrThrow throws if that type cannot be found.
				entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.FELL_OUT_OF_WORLD)), 800);
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Charged on every path past the CHENMO and niantou check: success, missing
				// combination and failed roll alike. Because that check required at least 140,
				// niantou stays at or above 0.
				_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 140;
				_vars.markSyncDirty();
			}
		}
	}

	/**
	 * Reads the entity's score in the named objective, returning 0 when the objective does not
	 * exist. When it does exist, getOrCreatePlayerScore adds an entry for the entity if none is
	 * there, so a read can create a score.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}
}
