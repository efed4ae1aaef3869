/*
 * Casts a ranged attack skill for an entity that is not under the CHENMO effect and has at least
 * 100 niantou. It compares zhenyuan against a cost derived from jieduan and zhuanshu, then rolls a
 * success chance. On success it checks the item loadouts. If one matches, it pays the cost, plays
 * an animation, message and sound, and sweeps a 60-block line along the look direction. Each
 * entity touched by the line is passed to ShangHaiLiuCheng1Procedure and given CANLIANBUFF. Any
 * attempt that passes the cost check spends 100 niantou; a failed roll also spends the cost and
 * deals 1200 damage.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class Canlianshazhao5Procedure {
	/**
	 * x, y, z only place the chat broadcast and the sound; the line itself starts from the
	 * entity's own position and eye-level height.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// CS is the distance already walked along the line and Bian_Chang the step length; X, Y, Z
		// hold the current sample point.
		double CS = 0;
		double Bian_Chang = 0;
		double X = 0;
		double Y = 0;
		double Z = 0;
		// A non-living entity cannot carry CHENMO, so for it only the niantou threshold of 100
		// decides.
		if ((!(entity instanceof LivingEntity _entGetArmor0 && _entGetArmor0.hasEffect(VeldeniaModMobEffects.CHENMO))
				&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= 100)) == true) {
			// Cost = 2.157368e8 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). For example,
			// zhuanshu 5 and jieduan 1 give a denominator of 2097152*5*3/96 = 327680 and a cost of
			// about 658.4. Each extra jieduan halves the cost. A zhuanshu of 0 makes the
			// denominator 0 and the cost positive infinity, so the check fails for any finite
			// zhenyuan.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 2.157368e8 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
					+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
				// Math.random() is in [0,1), so liupai_liandao of 300 or more makes the chance
				// reach 1.0 and the roll always succeeds. At 0 it succeeds 70% of the time.
				if (Math.random() <= 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001) {
					// Any one of the four ShaZhao loadouts must hold exactly these ten items in
					// this slot order. Entities whose type is in the veldenia:gushi tag skip the
					// item check.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong1.getItem() == VeldeniaModItems.HUILIAN_GU_5.get()
							&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong2.getItem() == VeldeniaModItems.GONGBEIGUWUZHUAN.get()
							&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong3.getItem() == VeldeniaModItems.HUILIAN_GU_4.get()
							&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong4.getItem() == VeldeniaModItems.QIANGLIAN_GU_5.get()
							&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong5.getItem() == VeldeniaModItems.QIANGLIAN_GU_4.get()
							&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong6.getItem() == VeldeniaModItems.FULIAN_GU_5.get()
							&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong7.getItem() == VeldeniaModItems.FULIAN_GU_4.get()
							&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong8.getItem() == VeldeniaModItems.FULIAN_GU_3.get()
							&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong9.getItem() == VeldeniaModItems.FULIAN_GU_2.get()
							&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong10.getItem() == VeldeniaModItems.FULIAN_GU.get()
							|| ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong1.getItem() == VeldeniaModItems.HUILIAN_GU_5.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong2.getItem() == VeldeniaModItems.GONGBEIGUWUZHUAN.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong3.getItem() == VeldeniaModItems.HUILIAN_GU_4.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong4.getItem() == VeldeniaModItems.QIANGLIAN_GU_5.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong5.getItem() == VeldeniaModItems.QIANGLIAN_GU_4.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong6.getItem() == VeldeniaModItems.FULIAN_GU_5.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong7.getItem() == VeldeniaModItems.FULIAN_GU_4.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong8.getItem() == VeldeniaModItems.FULIAN_GU_3.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong9.getItem() == VeldeniaModItems.FULIAN_GU_2.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong10.getItem() == VeldeniaModItems.FULIAN_GU.get())
							|| ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong1.getItem() == VeldeniaModItems.HUILIAN_GU_5.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong2.getItem() == VeldeniaModItems.GONGBEIGUWUZHUAN.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong3.getItem() == VeldeniaModItems.HUILIAN_GU_4.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong4.getItem() == VeldeniaModItems.QIANGLIAN_GU_5.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong5.getItem() == VeldeniaModItems.QIANGLIAN_GU_4.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong6.getItem() == VeldeniaModItems.FULIAN_GU_5.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong7.getItem() == VeldeniaModItems.FULIAN_GU_4.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong8.getItem() == VeldeniaModItems.FULIAN_GU_3.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong9.getItem() == VeldeniaModItems.FULIAN_GU_2.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong10.getItem() == VeldeniaModItems.FULIAN_GU.get())
							|| ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong1.getItem() == VeldeniaModItems.HUILIAN_GU_5.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong2.getItem() == VeldeniaModItems.GONGBEIGUWUZHUAN.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong3.getItem() == VeldeniaModItems.HUILIAN_GU_4.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong4.getItem() == VeldeniaModItems.QIANGLIAN_GU_5.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong5.getItem() == VeldeniaModItems.QIANGLIAN_GU_4.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong6.getItem() == VeldeniaModItems.FULIAN_GU_5.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong7.getItem() == VeldeniaModItems.FULIAN_GU_4.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong8.getItem() == VeldeniaModItems.FULIAN_GU_3.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong9.getItem() == VeldeniaModItems.FULIAN_GU_2.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong10.getItem() == VeldeniaModItems.FULIAN_GU.get())
							|| (entity.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("veldenia:gushi"))))) {
						{
							// This repeats the formula from the zhenyuan check with unchanged
							// inputs, so exactly the checked amount is taken. Both copies must be
							// edited together.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
									- (2.157368e8 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
											+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96));
							_vars.markSyncDirty();
						}
						// The client starts the animation locally, while the server sends a packet
						// naming the entity id to every player in the same dimension.
						if (world.isClientSide()) {
							SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
						}
						if (!world.isClientSide() && entity instanceof Player) {
							PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
									new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
						}
						{
							// Every player inside a box reaching 25 blocks from (x, y, z) gets the
							// chat line. Sorting by distance only affects the order the messages
							// are sent.
							final Vec3 _center = new Vec3(x, y, z);
							List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(25), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
							for (Entity entityiterator : _entfound) {
								if (entityiterator instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("凡道杀招-残炼!"), false);
							}
						}
						// Only the server plays a positioned sound for everyone (null source
						// player), and a client caller plays it just for itself.
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						// step along the look direction, spawning particles and hitting every other entity on the line
						while (CS < 60) {
							// With a 0.2 step and the loop stopping once CS reaches 60, the line
							// is sampled about 300 times. The samples lie from 0.2 to roughly 60
							// blocks out.
							Bian_Chang = 0.2;
							X = entity.getX() + entity.getLookAngle().x * (Bian_Chang + CS);
							// Samples start at 80% of the caster's bounding-box height, so the
							// line leaves near head level rather than from the feet.
							Y = entity.getY() + entity.getBbHeight() * 0.8 + entity.getLookAngle().y * (Bian_Chang + CS);
							Z = entity.getZ() + entity.getLookAngle().z * (Bian_Chang + CS);
							world.addParticle(VeldeniaModParticleTypes.LIANDAOLIZI.get(), X, Y, Z, 0, 1, 0);
							{
								final Vec3 _center = new Vec3(X, Y, Z);
								// Inflating by half the step gives a 0.2-wide cube around each
								// sample. A target whose bounding box spans several samples is
								// found, and processed, once for each of them.
								List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(Bian_Chang / 2), e -> true).stream()
										.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
								for (Entity entityiterator : _entfound) {
									// Skips the caster, which sits inside the first samples of its
									// own line.
									if (!(entityiterator == entity)) {
										// Passes the caster's and the target's dahen_liandao
										// values, the base amount 15e3 and the "LianDao" tag. The
										// target's values are read from the same PLAYER_VARIABLES
										// attachment even when it is not a player.
										ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_liandao,
												(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_liandao, 15e3, "LianDao");
										if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
											// Duration in ticks = 100 * zhoudao_shijian_baifenbi *
											// (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1) +
											// zhoudao_shijian + ZHOUDAOSHIJIANBUFF amplifier * 10,
											// truncated to int. For example, a percentage of 1.0
											// with no first buff, zhoudao_shijian 20 and a second
											// buff amplifier of 2 give 100 + 20 + 20 = 140. A
											// missing buff counts as amplifier 0. The effect has
											// amplifier 0 and is neither ambient nor visible.
											_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CANLIANBUFF, (int) (100 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
													* (((entity instanceof LivingEntity _livEnt24 && _livEnt24.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
															? _livEnt24.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
															: 0) + 1)
													+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
													+ ((entity instanceof LivingEntity _livEnt38 && _livEnt38.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
															? _livEnt38.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
															: 0)
															* 10),
													0, false, false));
										}
									}
								}
							}
							// CS is advanced after the sample, so the final sample may sit
							// slightly past 60 blocks because of the 0.2 offset.
							CS = CS + Bian_Chang;
						}
						// Only casters at zhuanshu exactly 5 gain liupai_liandao, 30 per
						// successful cast. The gain stops once the value reaches 2500, but the
						// last step can overshoot it, for example 2490 becomes 2520.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao < 2500) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 30;
								_vars.markSyncDirty();
							}
						}
					} else {
						// A missing loadout costs no zhenyuan, but the caller still loses the 100
						// niantou deducted after this branch.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("蛊虫缺少!无法催动杀招!"), false);
					}
				} else {
					// A failed roll is worse than a missing loadout: it sends a message, spends
					// the full zhenyuan cost and deals damage.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("杀招催动失败"), false);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Same cost formula as the success branch, so a failed roll spends exactly
						// what a success would.
						_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
								- (2.157368e8 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
										+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96));
						_vars.markSyncDirty();
					}
					// Deals 1200 damage using the fell-out-of-world damage type. holderOrThrow
					// throws if that type is absent from the registry.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.FELL_OUT_OF_WORLD)), 1200);
				}
				{
					// This block runs after the success, missing-loadout and failed-roll branches
					// alike, so any attempt that passed the zhenyuan check spends 100 niantou.
					// Because niantou was at least 100 on entry, it cannot drop below 0 here.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 100;
					_vars.markSyncDirty();
				}
			} else {
				// Lacking zhenyuan only sends a message; neither zhenyuan nor niantou is touched.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("真元不足无法催动杀招!!!"), false);
			}
		}
	}
}
