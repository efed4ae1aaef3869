/*
 * Handles a dodge key press: each call first checks combat mode and blocking effects, then either
 * performs a dash or arms a short double-press window. Player state lives in the attached
 * PLAYER_VARIABLES data (stamina jingli, the armed flag qian_shan, the style flag tizhi and stored
 * coordinates), and every change is flagged with markSyncDirty. A dash only fires when qian_shan
 * is already 1 from an earlier call within the last 10 ticks, so a single press only arms it. The
 * dash either teleports the entity forward or sets its velocity, then applies resistance, a
 * cooldown effect, sounds and an animation.
 */
package net.veldenia.procedures;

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
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.network.PacketDistributor;

public class ShanbiwAnXiaAnJianShiProcedure {
	/**
	 * Runs on both client and server. Sounds, stamina changes and animations are split by side,
	 * while effects are only added on the server side.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Method-local scratch values for the particle loop near the end. They are not the
		// ax/ay/az fields of the player data, which are written separately.
		double ax = 0;
		double ay = 0;
		double az = 0;
		// Nothing happens unless combat mode ZhanDouMoShi is exactly 1 and the CHENMO effect is
		// absent.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ZhanDouMoShi == 1) {
			if (!((entity instanceof LivingEntity _livEnt52 && _livEnt52.hasEffect(VeldeniaModMobEffects.CHENMO)))) {
				// SHSHANBILENGQUE is the dodge cooldown that every dash branch applies, so while
				// it runs neither a dash nor the arming step below can happen.
				if (!((entity instanceof LivingEntity _livEnt53 && _livEnt53.hasEffect(VeldeniaModMobEffects.SHSHANBILENGQUE)))) {
					// qian_shan is checked before the arming block further down sets it. A single
					// call therefore never both arms and fires: the first press sets it to 1, and
					// only a second press within the window reaches the dash code.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qian_shan == 1) {
						// tizhi == 1 selects the teleport dash costing 10 stamina. Any other value
						// selects the velocity dash, which needs more than 40 stamina.
						if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tizhi == 1) {
							// The check is strict, so stamina of exactly 10 does nothing, and 11
							// leaves 1 after the cost.
							if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli > 10) {
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										// A null player makes the server sound audible to everyone
										// nearby. The client branch plays only locally.
										_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.player.attack.nodamage")), SoundSource.NEUTRAL, 1, 1);
									} else {
										_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.player.attack.nodamage")), SoundSource.NEUTRAL, 1, 1, false);
									}
								}
								{
									// Reads, subtracts and writes back, for example 35 becomes 25.
									// markSyncDirty flags the data for syncing.
									double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli - 10;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								// Cooldown of 20 ticks with amplifier 1, ambient, with particles
								// hidden.
								if (entity instanceof LivingEntity _entity) {
									if (!_entity.level().isClientSide())
										_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SHSHANBILENGQUE, 20, 1, true, false));
								}
								// The acting client starts its own animation directly, and the
								// server broadcasts the same animation to all players in the
								// dimension. The client call casts to Player.
								if (world.isClientSide())
									SetupAnimationsProcedure.setAnimationClientside((Player) entity, "qianshan", false);
								if (!world.isClientSide() && entity instanceof Player)
									PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("qianshan", entity.getId(), false));
								// Resistance amplifier 4 (the fifth level) for 20 ticks covers the
								// teleport.
								if (entity instanceof LivingEntity _entity) {
									if (!_entity.level().isClientSide())
										_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 20, 4, false, false));
								}
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
									} else {
										_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
									}
								}
								world.addParticle(ParticleTypes.FLASH, x, (y), z, 0, 1, 0);
								{
									Entity _ent = entity;
									// The horizontal distance is 25 × (WEI_LI_FAN_BEI amplifier +
									// 1) minus the "gjl" score, along the look vector. Without the
									// effect and with gjl 0 that is 25 blocks. With amplifier 1
									// and gjl 10 it is 50 − 10 = 40 blocks. The vertical offset is
									// the unscaled look y.
									_ent.teleportTo((entity.getX() + entity.getLookAngle().x * (25 * ((entity instanceof LivingEntity _entity && _entity.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI) ? _entity.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0) + 1) - (getEntityScore("gjl", entity)))),
											(entity.getY() + entity.getLookAngle().y), (entity.getZ() + entity.getLookAngle().z * (25 * ((entity instanceof LivingEntity _entity && _entity.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI) ? _entity.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0) + 1) - (getEntityScore("gjl", entity)))));
									// After teleportTo, getX/getY/getZ already return the new
									// position, which is then pushed to the player's client
									// together with the current rotation.
									if (_ent instanceof ServerPlayer _serverPlayer)
										_serverPlayer.connection.teleport(entity.getX(), entity.getY(), entity.getZ(), _ent.getYRot(), _ent.getXRot());
								}
							}
						} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli > 40) {
							// The YUNSHOUXUEBUFF variant costs 20, grants 30 ticks of resistance,
							// uses a shorter 15-tick cooldown and plays a different animation.
							if (entity instanceof LivingEntity _livEnt94 && _livEnt94.hasEffect(VeldeniaModMobEffects.YUNSHOUXUEBUFF)) {
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shanbiyinxiao")), SoundSource.NEUTRAL, 1, 1);
									} else {
										_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shanbiyinxiao")), SoundSource.NEUTRAL, 1, 1, false);
									}
								}
								{
									double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli - 20;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								if (entity instanceof LivingEntity _entity) {
									if (!_entity.level().isClientSide())
										_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 30, 4, false, false));
								}
								if (entity instanceof LivingEntity _entity) {
									if (!_entity.level().isClientSide())
										_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SHSHANBILENGQUE, 15, 1, true, false));
								}
								if (world.isClientSide())
									SetupAnimationsProcedure.setAnimationClientside((Player) entity, "wanmeishanbi2", false);
								if (!world.isClientSide() && entity instanceof Player)
									PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("wanmeishanbi2", entity.getId(), false));
								// The y term subtracts itself and is always 0, so the dash is
								// horizontal. The look x is scaled by 5 and the look z by 10.
								entity.setDeltaMovement(new Vec3((entity.getLookAngle().x * 5), (entity.getLookAngle().y - (entity.getLookAngle().y)), (entity.getLookAngle().z * 10)));
							} else {
								// The default velocity dash costs 40 stamina and uses the 20-tick
								// cooldown.
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shanbiyinxiao3")), SoundSource.NEUTRAL, 1, 1);
									} else {
										_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shanbiyinxiao3")), SoundSource.NEUTRAL, 1, 1, false);
									}
								}
								{
									double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli - 40;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								if (entity instanceof LivingEntity _entity) {
									if (!_entity.level().isClientSide())
										_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SHSHANBILENGQUE, 20, 1, true, false));
								}
								// setDeltaMovement replaces rather than adds, so when several
								// effects are present the last matching block wins: TIANMOSHIBUFF
								// (×15) overrides ZHI_ZHUANG_GU_1 (×10), which overrides
								// LONG_WAN_QU_QU_GU_1 or YUNFENGKUIBUFF (×5 x, ×10 z).
								if ((entity instanceof LivingEntity _livEnt121 && _livEnt121.hasEffect(VeldeniaModMobEffects.LONG_WAN_QU_QU_GU_1) ? 1 : 0) == 1 || (entity instanceof LivingEntity _livEnt122 && _livEnt122.hasEffect(VeldeniaModMobEffects.YUNFENGKUIBUFF) ? 1 : 0) == 1) {
									entity.setDeltaMovement(new Vec3((entity.getLookAngle().x * 5), (entity.getLookAngle().y - (entity.getLookAngle().y)), (entity.getLookAngle().z * 10)));
								}
								// ZHI_ZHUANG_GU_1 sets the entity's score in the "直撞" objective to
								// 1 for 20 ticks, presumably read elsewhere while the dash lasts.
								if ((entity instanceof LivingEntity _livEnt137 && _livEnt137.hasEffect(VeldeniaModMobEffects.ZHI_ZHUANG_GU_1) ? 1 : 0) == 1) {
									{
										Entity _ent = entity;
										Scoreboard _sc = _ent.level().getScoreboard();
										Objective _so = _sc.getObjective("直撞");
										// The objective is created as a dummy integer objective on
										// first use, so the score write below always has a target.
										if (_so == null)
											_so = _sc.addObjective("直撞", ObjectiveCriteria.DUMMY, Component.literal("直撞"), ObjectiveCriteria.RenderType.INTEGER, true, null);
										_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
									}
									// The lambda captures the entity and repeats the
									// create-if-missing lookup, because the objective could be
									// gone by the time the reset runs.
									VeldeniaMod.queueServerWork(20, () -> {
										{
											Entity _ent = entity;
											Scoreboard _sc = _ent.level().getScoreboard();
											Objective _so = _sc.getObjective("直撞");
											if (_so == null)
												_so = _sc.addObjective("直撞", ObjectiveCriteria.DUMMY, Component.literal("直撞"), ObjectiveCriteria.RenderType.INTEGER, true, null);
											_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
										}
									});
									entity.setDeltaMovement(new Vec3((entity.getLookAngle().x * 10), (entity.getLookAngle().y - (entity.getLookAngle().y)), (entity.getLookAngle().z * 10)));
								}
								if ((entity instanceof LivingEntity _livEnt147 && _livEnt147.hasEffect(VeldeniaModMobEffects.TIANMOSHIBUFF) ? 1 : 0) == 1) {
									entity.setDeltaMovement(new Vec3((entity.getLookAngle().x * 15), (entity.getLookAngle().y - (entity.getLookAngle().y)), (entity.getLookAngle().z * 15)));
								}
								// The fallback speed of ×2.5 applies only when none of the four
								// movement effects is present.
								if ((entity instanceof LivingEntity _livEnt153 && _livEnt153.hasEffect(VeldeniaModMobEffects.LONG_WAN_QU_QU_GU_1) ? 1 : 0) == 0) {
									if ((entity instanceof LivingEntity _livEnt154 && _livEnt154.hasEffect(VeldeniaModMobEffects.ZHI_ZHUANG_GU_1) ? 1 : 0) == 0) {
										if ((entity instanceof LivingEntity _livEnt155 && _livEnt155.hasEffect(VeldeniaModMobEffects.YUNFENGKUIBUFF) ? 1 : 0) == 0) {
											if ((entity instanceof LivingEntity _livEnt156 && _livEnt156.hasEffect(VeldeniaModMobEffects.TIANMOSHIBUFF) ? 1 : 0) == 0) {
												entity.setDeltaMovement(new Vec3((entity.getLookAngle().x * 2.5), (entity.getLookAngle().y - (entity.getLookAngle().y)), (entity.getLookAngle().z * 2.5)));
											}
										}
									}
								}
								if (world.isClientSide())
									SetupAnimationsProcedure.setAnimationClientside((Player) entity, "qianshan", false);
								if (!world.isClientSide() && entity instanceof Player)
									PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("qianshan", entity.getId(), false));
								// Only 10 ticks of resistance here, shorter than the other two
								// dash branches.
								if (entity instanceof LivingEntity _entity) {
									if (!_entity.level().isClientSide())
										_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 10, 4, false, false));
								}
								{
									// Casts a ray one block from the eyes along the view vector,
									// ignoring fluids and using block outlines. The X, Y and Z of
									// the resulting block position are stored in the player data.
									// Each coordinate repeats the same clip.
									double _setval = entity.level().clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(1)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).getBlockPos().getX();
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ax = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								{
									double _setval = entity.level().clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(1)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).getBlockPos().getY();
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ay = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								{
									double _setval = entity.level().clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(1)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).getBlockPos().getZ();
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).az = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								// The loop body runs once. It reads the method-local ax/ay/az
								// declared at the top, not the player-data fields just written.
								for (int index0 = 0; index0 < 1; index0++) {
									world.addParticle(VeldeniaModParticleTypes.DDAJILIZI.get(), ax, (ay), az, 1, 0, 1);
									ax = ax + entity.getLookAngle().x;
									ay = ay + entity.getLookAngle().y;
									az = az + entity.getLookAngle().z;
								}
							}
						}
					}
				}
				// Arming step: reached after any dash attempt, whether or not it fired or had
				// enough stamina. It only acts when qian_shan is 0.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qian_shan == 0) {
					{
						double _setval = 1;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qian_shan = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					// The armed window lasts 10 ticks, after which qian_shan returns to 0 even if
					// a dash already fired in between.
					VeldeniaMod.queueServerWork(10, () -> {
						{
							double _setval = 0;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qian_shan = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
					});
				}
			}
		}
	}

	/**
	 * Returns the entity's score in the named objective, or 0 when that objective does not exist.
	 * The teleport distance relies on this fallback of 0.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Objective scoreboardObjective = entity.level().getScoreboard().getObjective(score);
		if (scoreboardObjective != null) {
			return entity.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		}
		return 0;
	}
}
