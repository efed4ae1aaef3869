/*
 * Runs a sword kill move for the caster entity. It first checks the CHENMO effect, niantou and a
 * zhenyuan cost, then rolls a success chance and requires one of four ShaZhao slot sets to hold
 * the needed gu. On success it charges zhenyuan and starts the animation, sounds and an effect
 * entity at once. It then queues delayed server work that walks a point forward along the caster's
 * look for 80 steps, blasting and queuing ShangHaiLiuCheng1Procedure damage on entities near each
 * step. The walking point is kept in the caster's ax, ay and az variables, so each step reads and
 * rewrites that shared state.
 */
package net.veldenia.procedures;

import java.util.Comparator;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModEntities;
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
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class Yijianjiezhanshazhao5Procedure {
	/**
	 * x, y and z are the centre for the broadcast message, the sounds and the spawned effect
	 * entity, while the sweep itself starts from the caster's eyes, so the two can differ when the
	 * position passed in is not the caster's.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double CS = 0;
		double Bian_Chang = 0;
		double X = 0;
		double Y = 0;
		double Z = 0;
		// Returning here leaves niantou and zhenyuan untouched, because the 200 niantou charge at
		// the end is only reached by paths that get past both gates.
		if ((entity instanceof LivingEntity _livEnt18 && _livEnt18.hasEffect(VeldeniaModMobEffects.CHENMO) ? true : false) || !(((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= 200))) {
			return;
		}
		// Cost is 2.157368E8 / (2^(jieduan + zhuanshu*4) * zhuanshu * 3 / 96). For example,
		// zhuanshu 5 and jieduan 0 give 2^20 * 5 * 3 / 96 = 163840, so the cost is about 1316.75.
		// With zhuanshu 0 the divisor is 0, the double division gives positive infinity, and this
		// check fails for any finite zhenyuan.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 2.157368E8 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))) {
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u771F\u5143\u4E0D\u8DB3\u65E0\u6CD5\u50AC\u52A8\u6740\u62DB!!!"), false);
			return;
		}
		// Success chance rises by 0.001 per point of liupai_jiandao. For example, 100 gives 0.45,
		// and from 650 up the threshold reaches 1.0, so the roll always passes.
		if (Math.random() <= 0.35 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jiandao * 0.001) {
			// Because && binds tighter than ||, this passes when any one of the four ShaZhao slot
			// sets holds the full ten-gu layout in this exact order. Entity types tagged
			// veldenia:gushi skip the gu check entirely.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong1.getItem() == VeldeniaModItems.JIANQIFENXING_GU.get() ? true : false) == true && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong2.getItem() == VeldeniaModItems.DUO_ZHONG_JIAN_YING_GU.get() ? true : false) == true
					&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong3.getItem() == VeldeniaModItems.JIANZHEN_GU_4.get() ? true : false) == true && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong4.getItem() == VeldeniaModItems.DUOCHONGJIANYING.get() ? true : false) == true
					&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong5.getItem() == VeldeniaModItems.JIANQIGU_5.get() ? true : false) == true && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong6.getItem() == VeldeniaModItems.ANJIANGU_5.get() ? true : false) == true
					&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong7.getItem() == VeldeniaModItems.JIANZHEN_GU_4.get() ? true : false) == true && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong8.getItem() == VeldeniaModItems.DUOCHONGJIANYING.get() ? true : false) == true
					&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong9.getItem() == VeldeniaModItems.JIANQIGU_5.get() ? true : false) == true && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong10.getItem() == VeldeniaModItems.ANJIANGU_5.get() ? true : false) == true
					|| ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong1.getItem() == VeldeniaModItems.JIANQIFENXING_GU.get() ? true : false) == true && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong2.getItem() == VeldeniaModItems.DUO_ZHONG_JIAN_YING_GU.get() ? true : false) == true
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong3.getItem() == VeldeniaModItems.JIANZHEN_GU_4.get() ? true : false) == true && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong4.getItem() == VeldeniaModItems.DUOCHONGJIANYING.get() ? true : false) == true
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong5.getItem() == VeldeniaModItems.JIANQIGU_5.get() ? true : false) == true && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong6.getItem() == VeldeniaModItems.ANJIANGU_5.get() ? true : false) == true
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong7.getItem() == VeldeniaModItems.JIANZHEN_GU_4.get() ? true : false) == true && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong8.getItem() == VeldeniaModItems.DUOCHONGJIANYING.get() ? true : false) == true
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong9.getItem() == VeldeniaModItems.JIANQIGU_5.get() ? true : false) == true && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong10.getItem() == VeldeniaModItems.ANJIANGU_5.get() ? true : false) == true
							|| ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong1.getItem() == VeldeniaModItems.JIANQIFENXING_GU.get() ? true : false) == true && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong2.getItem() == VeldeniaModItems.DUO_ZHONG_JIAN_YING_GU.get() ? true : false) == true
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong3.getItem() == VeldeniaModItems.JIANZHEN_GU_4.get() ? true : false) == true && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong4.getItem() == VeldeniaModItems.DUOCHONGJIANYING.get() ? true : false) == true
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong5.getItem() == VeldeniaModItems.JIANQIGU_5.get() ? true : false) == true && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong6.getItem() == VeldeniaModItems.ANJIANGU_5.get() ? true : false) == true
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong7.getItem() == VeldeniaModItems.JIANZHEN_GU_4.get() ? true : false) == true && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong8.getItem() == VeldeniaModItems.DUOCHONGJIANYING.get() ? true : false) == true
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong9.getItem() == VeldeniaModItems.JIANQIGU_5.get() ? true : false) == true && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong10.getItem() == VeldeniaModItems.ANJIANGU_5.get() ? true : false) == true
									|| ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong1.getItem() == VeldeniaModItems.JIANQIFENXING_GU.get() ? true : false) == true && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong2.getItem() == VeldeniaModItems.DUO_ZHONG_JIAN_YING_GU.get() ? true : false) == true
											&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong3.getItem() == VeldeniaModItems.JIANZHEN_GU_4.get() ? true : false) == true
											&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong4.getItem() == VeldeniaModItems.DUOCHONGJIANYING.get() ? true : false) == true
											&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong5.getItem() == VeldeniaModItems.JIANQIGU_5.get() ? true : false) == true && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong6.getItem() == VeldeniaModItems.ANJIANGU_5.get() ? true : false) == true
											&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong7.getItem() == VeldeniaModItems.JIANZHEN_GU_4.get() ? true : false) == true && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong8.getItem() == VeldeniaModItems.DUOCHONGJIANYING.get() ? true : false) == true
											&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong9.getItem() == VeldeniaModItems.JIANQIGU_5.get() ? true : false) == true
											&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong10.getItem() == VeldeniaModItems.ANJIANGU_5.get() ? true : false) == true
							|| (entity.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("veldenia:gushi"))))) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Uses the same formula as the gate above, and nothing changes zhenyuan in
					// between, so this deduction cannot push zhenyuan below zero on this path.
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 2.157368E8
							/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
					_vars.markSyncDirty();
				}
				// Only the client plays the animation locally. The server instead sends the
				// animation message to every player in the caster's dimension, so all of them see
				// it.
				if (world.isClientSide())
					SetupAnimationsProcedure.setAnimationClientside((Player) entity, "qidaoshifadonghua9", false);
				if (!world.isClientSide() && entity instanceof Player) {
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
							new SetupAnimationsProcedure.VeldeniaModAnimationMessage("qidaoshifadonghua9", entity.getId(), false));
				}
				Vec3 _center = new Vec3(x, y, z);
				// inflate(25) turns the point box into a cube 50 blocks wide around x, y, z. Every
				// player inside it gets the announcement, in order of distance.
				for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(25), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
					if (entityiterator instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u51E1\u9053\u6740\u62DB-\u4E00\u5251\u7686\u65A9!"), false);
				}
				// A client plays the sound only for itself. A server call with a null player sends
				// it to everyone nearby, so the same code works on either side.
				if (world instanceof Level _level) {
					if (_level.isClientSide()) {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:jianzhenchuxian")), SoundSource.NEUTRAL, 1, 1, false);
					} else {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:jianzhenchuxian")), SoundSource.NEUTRAL, 1, 1);
					}
				}
				if (world instanceof ServerLevel _level) {
					// The visual entity is summoned at the cast position with a random yaw from 0
					// to 360 degrees. spawn can return null, so the rotation is guarded.
					Entity entityToSpawn = VeldeniaModEntities.YIJIANJIEZHANTEXIAOSHAZHAO.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
					if (entityToSpawn != null) {
						entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
					}
				}
				// Everything in this task runs after the 140 delay, not at cast time. It captures
				// world, x, y, z and entity, so it reads the caster's state as it is when the task
				// runs.
				VeldeniaMod.queueServerWork(140, () -> {
					// This task is queued from inside the outer one, so its sound plays 30 units
					// after the outer task runs, about 170 after the cast.
					VeldeniaMod.queueServerWork(30, () -> {
						if (world instanceof Level _level) {
							if (_level.isClientSide()) {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:judabaozhansheng")), SoundSource.NEUTRAL, 1, 1, false);
							} else {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:judabaozhansheng")), SoundSource.NEUTRAL, 1, 1);
							}
						}
					});
					if (world instanceof Level _level) {
						if (_level.isClientSide()) {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")), SoundSource.NEUTRAL, 1, 1, false);
						} else {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")), SoundSource.NEUTRAL, 1, 1);
						}
					}
					if (world instanceof Level _level) {
						if (_level.isClientSide()) {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:xulizhanji")), SoundSource.NEUTRAL, 1, 1, false);
						} else {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:xulizhanji")), SoundSource.NEUTRAL, 1, 1);
						}
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// The ray runs one block from the eyes along the view vector with fluids
						// ignored. The block position of the hit, or of the ray's end when nothing
						// is hit, becomes the first sweep point, so the sweep starts on whole
						// block coordinates.
						_vars.ax = entity.level()
								.clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(1)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).getBlockPos().getX();
						_vars.ay = entity.level()
								.clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(1)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).getBlockPos().getY();
						_vars.az = entity.level()
								.clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(1)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).getBlockPos().getZ();
						_vars.markSyncDirty();
					}
					// Each of the 80 iterations works on the current sweep point and then moves it
					// one unit along the look direction. The whole line, about 80 blocks, is
					// processed within this single task.
					for (int index0 = 0; index0 < 80; index0++) {
						// A fresh RandomSource gives a 1-in-10 chance per step, so about 8 of the
						// 80 steps produce particles and an explosion.
						if (Mth.nextInt(RandomSource.create(), 1, 10) == 1) {
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZIJIANQI.get(), (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ax, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ay, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).az, 250, 3, 15, 3,
										1);
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									// The power 4 explosion has no source entity and breaks blocks
									// as TNT would. It runs only on the server.
									_level.explode(null, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ax, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ay, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).az, 4, Level.ExplosionInteraction.TNT);
								}
							}
						}
						{
							Vec3 _center1 = new Vec3((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ax, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ay, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).az);
							// The 7.5 radius is far wider than the one-unit step, so an entity
							// near the line falls inside the boxes of several consecutive steps.
							// It then gets a separate queued damage call from each of those steps.
							for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center1, _center1).inflate(7.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center1))).toList()) {
								// The caster is excluded by comparing display names, so any other
								// entity with the same display name is skipped too. Dropped items
								// and arrows are ignored.
								if (!(entityiterator.getDisplayName().getString()).equals(entity.getDisplayName().getString()) && !(entityiterator instanceof ItemEntity) && !(entityiterator instanceof Arrow)) {
									if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu < 6) {
										// Velocity is set to half the offset from caster to
										// target, pushing targets away from the caster. For
										// example, a target 10 blocks east gets 5 blocks per tick
										// eastward. Targets with zhuanshu 6 or more are not pushed
										// but are still damaged.
										entityiterator.setDeltaMovement(new Vec3(-1 * (entity.getX() - entityiterator.getX()) * 0.5, -1 * (entity.getY() - entityiterator.getY()) * 0.5, -1 * (entity.getZ() - entityiterator.getZ()) * 0.5));
									}
									// damage is at least 100000, more when the caster's health and zhenyuan are low
									VeldeniaMod.queueServerWork(20, () -> {
										// Health and zhenyuan are read when this 20-unit task
										// runs, not when it is queued. A non-living caster counts
										// as health -1. For example, health 20 and zhenyuan 1000
										// give 500000 - 20 - 100000 = 399980.
										if (100000.0 < 500000 - (entity instanceof LivingEntity _livingEntity ? _livingEntity.getHealth() : -1) - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan * 100) {
											ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jiandao, (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jiandao,
													500000 - (entity instanceof LivingEntity _livingEntity ? _livingEntity.getHealth() : -1) - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan * 100, "JianDao_zhenshang");
										} else {
											ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jiandao, (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jiandao, 100000.0, "JianDao_zhenshang");
										}
									});
								}
							}
						}
						{
							// Moves the sweep point by the current unit look vector and syncs it.
							// The next iteration's search box and explosion use the new point.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.ax = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ax + entity.getLookAngle().x;
							_vars.ay = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ay + entity.getLookAngle().y;
							_vars.az = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).az + entity.getLookAngle().z;
							_vars.markSyncDirty();
						}
					}
					// Runs after all 80 steps have been queued. The damage tasks queued above run
					// later than this, so the caster's health is already 10 when they compute the
					// damage amount.
					if (entity instanceof LivingEntity _entity)
						_entity.setHealth(10);
				});
				// Only zhuanshu 5 casters below 2500 gain 30 liupai_jiandao on a successful cast.
				// Because the check comes before the addition, the value can land above 2500, for
				// example 2490 becomes 2520.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jiandao < 2500) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_jiandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jiandao + 30;
						_vars.markSyncDirty();
					}
				}
			} else {
				// The gu check failed, so no zhenyuan is charged. The 200 niantou below is still
				// taken.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u86CA\u866B\u7F3A\u5C11!\u65E0\u6CD5\u50AC\u52A8\u6740\u62DB!"), false);
			}
		} else {
			// A failed roll still charges the full zhenyuan cost with the same formula as the
			// gate.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u6740\u62DB\u50AC\u52A8\u5931\u8D25"), false);
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 2.157368E8
						/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
				_vars.markSyncDirty();
			}
			// The backlash is 2400 damage of the fell-out-of-world type, dealt right away rather
			// than through queued work.
			entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.FELL_OUT_OF_WORLD)), 2400);
		}
		{
			// Reached after a success, a missing gu, or a failed roll. The niantou gate guarantees
			// at least 200 here, so the result is never negative.
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 200;
			_vars.markSyncDirty();
		}
	}
}
