/*
 * Handles using a fire-themed item stack held by an entity that lacks the CHENMO effect, in one of
 * two exclusive modes chosen by the offhand. With blaze powder in the offhand, it repairs 5 points
 * of damage, eats one powder and plays a strider eating sound. Otherwise, it checks that the
 * stack's damage is at most 100 and that the entity's zhenyuan covers the cost. If both hold, it
 * sets a cooldown, plays an animation, a sound and particles, spends zhenyuan, makes nearby
 * entities glow and later blinds the user. Each change to the entity's PLAYER_VARIABLES is marked
 * for sync, and a huoyangu scoreboard score gates a one-time daohen_yandao bonus.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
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
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.network.PacketDistributor;

public class HuoYanGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Entities with the CHENMO effect get nothing: neither the repair path nor the use path
		// runs.
		if (!(entity instanceof LivingEntity _livEnt6 && _livEnt6.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			// Blaze powder path: the damage value drops by 5, since lower damage means more
			// durability left, and one offhand powder is removed.
			if ((((entity instanceof LivingEntity _livEnt12 && _livEnt12.getOffhandItem().getItem() == Items.BLAZE_POWDER)) == true)) {
				itemstack.setDamageValue((itemstack.getDamageValue() - 5));
				(entity instanceof LivingEntity _livEnt18 ? _livEnt18.getOffhandItem() : ItemStack.EMPTY).shrink(1);
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						// On the server, the sound is broadcast to nearby players with no one
						// excluded. On the client, it plays only locally.
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			}
			// This runs only when no blaze powder was used above, so using up the last one does not
			// also run the use branch. Use also needs damage at or below 100 and enough zhenyuan.
			// The cost is 61400 / (2^(jieduan + 4 * zhuanshu) * zhuanshu * 3 / 96). With zhuanshu 1
			// and jieduan 0 that is 61400 / 0.5 = 122800; with zhuanshu 3 and jieduan 1 it is 61400
			// / 768, about 80. A zhuanshu of 0 makes the cost infinite. The same formula is
			// subtracted below, and the two copies must stay equal.
			else if (!(((entity instanceof LivingEntity _livEnt27 && _livEnt27.getOffhandItem().getItem() == Items.BLAZE_POWDER)) == true) && itemstack.getDamageValue() <= 100
					&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 61400
							/ (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4d))
									* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3d / 96))) {
				// Passes 400 to the cooldown procedure for this stack before any effect runs, so
				// every use that passes the checks sets the cooldown.
				GuChongCDProcedure.execute(entity, itemstack, 400);
				// The animation starts directly on the client. From the server, it is sent to
				// every player in the user's dimension.
				if (world.isClientSide())
					SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
				if (!world.isClientSide() && entity instanceof Player _player)
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
							new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
				// Wearing the stack by 5 only happens on the server, with no owning entity and an
				// empty callback for when the stack breaks.
				if (world instanceof ServerLevel _level)
					itemstack.hurtAndBreak(5, _level, null, _stkprov -> {
					});
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				// Three particle bursts at the use point: 25 ERZHUANLIZI, 10 EZ and 25 lava
				// particles, each spread by the given x, y and z offsets at speed 0.1.
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(ParticleTypes.LAVA, x, y, z, 25, 0.5, 1, 0.5, 0.1);
				(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 61400
						/ (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4d))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3d / 96);
				(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
				// Collects every entity in a box reaching 30 blocks each way from the use point
				// (61 blocks wide), nearest first. The order does not change the outcome, since
				// each target gets the same effect.
				final Vec3 _center = new Vec3(x, y, z);
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(30), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					// Targets are filtered by display name, so the user and any other entity
					// showing the same name are skipped, as are dropped items and arrows.
					if (!(entityiterator.getDisplayName().getString()).equals(entity.getDisplayName().getString()) && !(entityiterator instanceof ItemEntity)
							&& !(entityiterator instanceof Arrow)) {
						// Glowing lasts (int)(600 * zhoudao_shijian_baifenbi * (BAIFENBI buff
						// amplifier + 1) + zhoudao_shijian + SHIJIAN buff amplifier * 10) ticks,
						// at amplifier 21 with the ambient and visible flags off. Example:
						// baifenbi 1, shijian 0 and no buffs give 600 ticks. A BAIFENBI buff at
						// amplifier 1 doubles that to 1200, and a SHIJIAN buff at amplifier 2 adds
						// 20 more.
						if (entityiterator instanceof LivingEntity _entity) {
							if (!_entity.level().isClientSide())
								_entity.addEffect(new MobEffectInstance(MobEffects.GLOWING,
										(int) (600 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
												* (((entity instanceof LivingEntity _livEnt138 && _livEnt138.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
														? _livEnt138.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
														: 0)
												+ 1)
												+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
												+ ((entity instanceof LivingEntity _livEnt144 && _livEnt144.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
														? _livEnt144.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
														: 0) * 10),
										21, false, false));
						}
					}
				}
				// The delay repeats the glow-duration formula, evaluated now, so the user's
				// blindness starts when the targets' glow would run out. Both copies of the
				// formula must change together to keep them aligned.
				VeldeniaMod.queueServerWork(
						(int) (600 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
								* (((entity instanceof LivingEntity _livEnt142 && _livEnt142.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
										? _livEnt142.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
										: 0)
								+ 1)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
								+ ((entity instanceof LivingEntity _livEnt148 && _livEnt148.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
										? _livEnt148.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
										: 0) * 10),
						() -> {
							// The 100-tick blindness hits the user, not the targets, and only if
							// the user is a living entity on the server side.
							if (entity instanceof LivingEntity _entity) {
								if (!_entity.level().isClientSide())
									_entity.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 100, 0, false, false));
							}
						});
				// Runs once per scoreboard name: a missing objective and a score of 0 both read as
				// 0. The objective is created if needed, the score is set to 1, and daohen_yandao
				// rises by 20.
				if (getEntityScore("huoyangu", entity) == 0) {
					Entity _ent = entity;
					Scoreboard scoreboard = _ent.level().getScoreboard();
					Objective _obj = scoreboard.getObjective("huoyangu");
					if (_obj == null) {
						_obj = scoreboard.addObjective("huoyangu", ObjectiveCriteria.DUMMY, Component.literal("huoyangu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(1);
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yandao + 20;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
				}
				// Only a zhuanshu of exactly 3 adds 0.3 to liupai_yandao on each use; other values
				// leave it unchanged.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yandao + 0.3;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
				}
			}
		}
	}

	/**
	 * Returns 0 when the objective does not exist. Otherwise, it reads the holder's score,
	 * creating an entry for that holder if none existed.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null) {
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		}
		return 0;
	}
}
