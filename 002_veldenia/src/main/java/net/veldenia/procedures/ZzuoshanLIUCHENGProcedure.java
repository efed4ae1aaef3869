/*
 * Performs a double-tap sideways dodge for an entity whose ZhanDouMoShi is 1 and that has no
 * CHENMO effect. A first call sets zui_shan to 1 for 10 ticks. A call inside that window, with
 * jingli above 40 and no SHSHANBILENGQUE cooldown, spends jingli and grants brief damage
 * resistance. It also starts the cooldown, plays a sound and an animation, and replaces the
 * entity's velocity with a flat sideways push. With YUNSHOUXUEBUFF the dodge is cheaper, with
 * longer resistance and a shorter cooldown; otherwise HENG_CHONG_GU_1 and LONG_WAN_QU_QU_GU_1 set
 * the push strength, and the first of these also sets a scoreboard score for one second.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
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
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.network.PacketDistributor;

public class ZzuoshanLIUCHENGProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		boolean 直接锁定 = false;
		double 射线检测X = 0;
		double 射线检测Y = 0;
		double 射线检测Z = 0;
		// Both gates cover the whole procedure: failing either one also skips arming zui_shan
		// below, so the call does nothing.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ZhanDouMoShi == 1 && !(entity instanceof LivingEntity _livEnt24 && _livEnt24.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			// zui_shan is 1 only during the window opened by an earlier call, which makes this a
			// second-press check. Jingli above 40 means either cost leaves it positive; for
			// example, 41 becomes 21 or 1.
			if (!(entity instanceof LivingEntity _livEnt28 && _livEnt28.hasEffect(VeldeniaModMobEffects.SHSHANBILENGQUE))
					&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zui_shan == 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jingli > 40)) {
				// This branch costs 20 jingli and gives 30 ticks of resistance at amplifier 4 with
				// a 15-tick cooldown; the other branch costs 40 and gives 10 ticks with a 20-tick
				// cooldown.
				if (entity instanceof LivingEntity _livEnt32 && _livEnt32.hasEffect(VeldeniaModMobEffects.YUNSHOUXUEBUFF)) {
					if (world instanceof Level _level) {
						// The server plays the sound with no excluded player, so it reaches
						// everyone nearby; a client call plays it only for itself.
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shanbiyinxiao")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shanbiyinxiao")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.jingli = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jingli - 20;
						_vars.markSyncDirty();
					}
					{
						Entity _ent = entity;
						// Effects are added only when running on the server side; a client call
						// skips them.
						if (!_ent.level().isClientSide() && _ent instanceof LivingEntity _entity)
							_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 30, 4, false, false));
					}
					{
						Entity _ent = entity;
						if (!_ent.level().isClientSide() && _ent instanceof LivingEntity _entity)
							_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SHSHANBILENGQUE, 15, 1, true, false));
					}
					// The client starts the animation on its own model at once, while the server
					// sends it to every player in the dimension so other clients show it too.
					if (world.isClientSide()) {
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "wanmeishanbi", false);
					}
					if (!world.isClientSide() && entity instanceof Player) {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
								new SetupAnimationsProcedure.VeldeniaModAnimationMessage("wanmeishanbi", entity.getId(), false));
					}
					// Velocity is the look vector plus k·(z, −x) sideways, and Y is always 0
					// because it is y − y. At yaw 90 the look is (−1, 0, 0), so with k = 4 the
					// result is (−1, 0, 4). At yaw −90 this first band gives (1, 0, −4). Exact
					// boundaries fall to the earlier branch, so −135 goes here and 135 goes to the
					// second branch.
					if (entity.getYRot() >= -135 && entity.getYRot() <= -45) {
						entity.setDeltaMovement(new Vec3(((entity.getLookAngle().x) + 4 * (entity.getLookAngle().z)), ((entity.getLookAngle().y - (entity.getLookAngle().y))), ((entity.getLookAngle().z) - 4 * (entity.getLookAngle().x))));
					} else if (entity.getYRot() <= 135 && entity.getYRot() >= 45) {
						entity.setDeltaMovement(new Vec3(((entity.getLookAngle().x) + 4 * (entity.getLookAngle().z)), ((entity.getLookAngle().y - (entity.getLookAngle().y))), ((entity.getLookAngle().z) - 4 * (entity.getLookAngle().x))));
					} else if (entity.getYRot() >= 135 || entity.getYRot() <= -135) {
						entity.setDeltaMovement(new Vec3(((entity.getLookAngle().x) + 4 * (entity.getLookAngle().z)), ((entity.getLookAngle().y - (entity.getLookAngle().y))), ((entity.getLookAngle().z) - 4 * (entity.getLookAngle().x))));
					} else {
						entity.setDeltaMovement(new Vec3(((entity.getLookAngle().x) + 4 * (entity.getLookAngle().z)), ((entity.getLookAngle().y - (entity.getLookAngle().y))), ((entity.getLookAngle().z) - 4 * (entity.getLookAngle().x))));
					}
				} else {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.jingli = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jingli - 40;
						_vars.markSyncDirty();
					}
					{
						Entity _ent = entity;
						if (!_ent.level().isClientSide() && _ent instanceof LivingEntity _entity)
							_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SHSHANBILENGQUE, 20, 1, true, false));
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shanbiyinxiao3")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shanbiyinxiao3")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					if (world.isClientSide()) {
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "zuoshan", false);
					}
					if (!world.isClientSide() && entity instanceof Player) {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
								new SetupAnimationsProcedure.VeldeniaModAnimationMessage("zuoshan", entity.getId(), false));
					}
					{
						Entity _ent = entity;
						if (!_ent.level().isClientSide() && _ent instanceof LivingEntity _entity)
							_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 10, 4, false, false));
					}
					// HENG_CHONG_GU_1 gives the strongest push, factor 8, and also sets the score
					// below.
					if ((entity instanceof LivingEntity _livEnt100 && _livEnt100.hasEffect(VeldeniaModMobEffects.HENG_CHONG_GU_1) ? 1 : 0) == 1) {
						{
							Entity _ent = entity;
							// The objective is created on first use, then the score under the
							// entity's scoreboard name is set to 1.
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("\u6A2A\u51B2");
							if (_so == null)
								_so = _sc.addObjective("\u6A2A\u51B2", ObjectiveCriteria.DUMMY, Component.literal("\u6A2A\u51B2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// Reset the score after one second
						VeldeniaMod.queueServerWork(20, () -> {
							{
								// The queued task captures this entity and recreates the objective
								// if it went missing meanwhile, then sets the score back to 0.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u6A2A\u51B2");
								if (_so == null)
									_so = _sc.addObjective("\u6A2A\u51B2", ObjectiveCriteria.DUMMY, Component.literal("\u6A2A\u51B2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						});
						if (entity.getYRot() >= -135 && entity.getYRot() <= -45) {
							// Every band uses the same factor-8 formula: at yaw 0 the look is (0,
							// 0, 1), giving velocity (8, 0, 1), eight blocks per tick towards the
							// entity's left.
							entity.setDeltaMovement(new Vec3(((entity.getLookAngle().x) + 8 * (entity.getLookAngle().z)), ((entity.getLookAngle().y - (entity.getLookAngle().y))), ((entity.getLookAngle().z) - 8 * (entity.getLookAngle().x))));
						} else if (entity.getYRot() <= 135 && entity.getYRot() >= 45) {
							entity.setDeltaMovement(new Vec3(((entity.getLookAngle().x) + 8 * (entity.getLookAngle().z)), ((entity.getLookAngle().y - (entity.getLookAngle().y))), ((entity.getLookAngle().z) - 8 * (entity.getLookAngle().x))));
						} else if (entity.getYRot() >= 135 || entity.getYRot() <= -135) {
							entity.setDeltaMovement(new Vec3(((entity.getLookAngle().x) + 8 * (entity.getLookAngle().z)), ((entity.getLookAngle().y - (entity.getLookAngle().y))), ((entity.getLookAngle().z) - 8 * (entity.getLookAngle().x))));
						} else {
							entity.setDeltaMovement(new Vec3(((entity.getLookAngle().x) + 8 * (entity.getLookAngle().z)), ((entity.getLookAngle().y - (entity.getLookAngle().y))), ((entity.getLookAngle().z) - 8 * (entity.getLookAngle().x))));
						}
					}
					// This check does not depend on the one above, so when both effects are active
					// it runs second and its factor 4 replaces the factor-8 push.
					if ((entity instanceof LivingEntity _livEnt156 && _livEnt156.hasEffect(VeldeniaModMobEffects.LONG_WAN_QU_QU_GU_1) ? 1 : 0) == 1) {
						if (entity.getYRot() >= -135 && entity.getYRot() <= -45) {
							entity.setDeltaMovement(new Vec3(((entity.getLookAngle().x) + 4 * (entity.getLookAngle().z)), ((entity.getLookAngle().y - (entity.getLookAngle().y))), ((entity.getLookAngle().z) - 4 * (entity.getLookAngle().x))));
						} else if (entity.getYRot() <= 135 && entity.getYRot() >= 45) {
							entity.setDeltaMovement(new Vec3(((entity.getLookAngle().x) + 4 * (entity.getLookAngle().z)), ((entity.getLookAngle().y - (entity.getLookAngle().y))), ((entity.getLookAngle().z) - 4 * (entity.getLookAngle().x))));
						} else if (entity.getYRot() >= 135 || entity.getYRot() <= -135) {
							entity.setDeltaMovement(new Vec3(((entity.getLookAngle().x) + 4 * (entity.getLookAngle().z)), ((entity.getLookAngle().y - (entity.getLookAngle().y))), ((entity.getLookAngle().z) - 4 * (entity.getLookAngle().x))));
						} else {
							entity.setDeltaMovement(new Vec3(((entity.getLookAngle().x) + 4 * (entity.getLookAngle().z)), ((entity.getLookAngle().y - (entity.getLookAngle().y))), ((entity.getLookAngle().z) - 4 * (entity.getLookAngle().x))));
						}
					}
					if (((entity instanceof LivingEntity _livEnt169 && _livEnt169.hasEffect(VeldeniaModMobEffects.HENG_CHONG_GU_1) ? 1 : 0) == 0)
							&& ((entity instanceof LivingEntity _livEnt173 && _livEnt173.hasEffect(VeldeniaModMobEffects.LONG_WAN_QU_QU_GU_1) ? 1 : 0) == 0)) {
						// With neither effect the push uses factor 2. Pitch scales the horizontal
						// parts of the look, so looking 60 degrees up at yaw 0 gives a look of (0,
						// 0.87, 0.5) and a velocity of (1, 0, 0.5).
						if (entity.getYRot() >= -135 && entity.getYRot() <= -45) {
							entity.setDeltaMovement(new Vec3(((entity.getLookAngle().x) + 2 * (entity.getLookAngle().z)), ((entity.getLookAngle().y - (entity.getLookAngle().y))), ((entity.getLookAngle().z) - 2 * (entity.getLookAngle().x))));
						} else if (entity.getYRot() <= 135 && entity.getYRot() >= 45) {
							entity.setDeltaMovement(new Vec3(((entity.getLookAngle().x) + 2 * (entity.getLookAngle().z)), ((entity.getLookAngle().y - (entity.getLookAngle().y))), ((entity.getLookAngle().z) - 2 * (entity.getLookAngle().x))));
						} else if (entity.getYRot() >= 135 || entity.getYRot() <= -135) {
							entity.setDeltaMovement(new Vec3(((entity.getLookAngle().x) + 2 * (entity.getLookAngle().z)), ((entity.getLookAngle().y - (entity.getLookAngle().y))), ((entity.getLookAngle().z) - 2 * (entity.getLookAngle().x))));
						} else {
							entity.setDeltaMovement(new Vec3(((entity.getLookAngle().x) + 2 * (entity.getLookAngle().z)), ((entity.getLookAngle().y - (entity.getLookAngle().y))), ((entity.getLookAngle().z) - 2 * (entity.getLookAngle().x))));
						}
					}
					// Each coordinate comes from its own ray cast one block from the eyes along
					// the view, against block outlines and ignoring fluids. A miss reports the
					// block holding the ray's end, so these are always integer block corners.
					射线检测X = (entity.level()
							.clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(1f)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
							.getBlockPos().getX());
					射线检测Y = (entity.level()
							.clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(1f)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
							.getBlockPos().getY());
					射线检测Z = (entity.level()
							.clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(1f)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
							.getBlockPos().getZ());
					// The loop runs once, spawning one particle at that block corner with (1, 0,
					// 1) as its speed arguments.
					for (int index0 = 0; index0 < 1; index0++) {
						world.addParticle(VeldeniaModParticleTypes.DDAJILIZI.get(), 射线检测X, 射线检测Y, 射线检测Z, 1f, 0, 1f);
						射线检测X = 射线检测X + entity.getLookAngle().x;
						射线检测Y = 射线检测Y + entity.getLookAngle().y;
						射线检测Z = 射线检测Z + entity.getLookAngle().z;
					}
				}
			}
			// This runs on every call that passed the gates, after any dodge. A first press only
			// opens the window; a dodge needs zui_shan at 1 and leaves it there, so it does not
			// arm a new window.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zui_shan == 0) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.zui_shan = 1;
					_vars.markSyncDirty();
				}
				// Close the dodge window again after half a second
				VeldeniaMod.queueServerWork(10, () -> {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zui_shan = 0;
						_vars.markSyncDirty();
					}
				});
			}
		}
	}
}
