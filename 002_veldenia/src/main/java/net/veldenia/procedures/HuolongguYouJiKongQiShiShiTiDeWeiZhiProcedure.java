/*
 * Runs an item's active skill for an entity, taking one of two paths chosen by the sneak key.
 * Sneaking with QIANSHOUWANGXIONGYAN in the offhand repairs the used stack by consuming one
 * offhand item. Otherwise, if the stack is worn no further than 100 and the caster's zhenyuan
 * covers a cost derived from jieduan and zhuanshu, it damages the stack, pays the cost and spawns
 * a HUOLONG. Ten ticks later it sweeps a 32-step fire line along the caster's view. The ax, ay and
 * az fields of the caster's PLAYER_VARIABLES act as the moving cursor shared by every step of that
 * sweep.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.VeldeniaMod;
import net.veldenia.entity.HuolongEntity;
import net.veldenia.init.VeldeniaModEntities;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class HuolongguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The whole skill is blocked while the caster has the CHENMO effect; an entity that is not
		// a LivingEntity never passes the effect test, so it goes on.
		if (!((entity instanceof LivingEntity _livEnt6 && _livEnt6.hasEffect(VeldeniaModMobEffects.CHENMO)))) {
			if (entity.isShiftKeyDown()) {
				// The sneaking path acts only with QIANSHOUWANGXIONGYAN in the offhand; sneaking
				// with anything else does nothing.
				if ((((entity instanceof LivingEntity _livEnt15 ? _livEnt15.getOffhandItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.QIANSHOUWANGXIONGYAN.get())) {
					{
							// Lowering the damage value by 8 restores 8 points of durability to
							// the used stack.
							itemstack.setDamageValue((itemstack.getDamageValue() - 8));}
					(entity instanceof LivingEntity _livEnt31 ? _livEnt31.getOffhandItem() : ItemStack.EMPTY).shrink(1);
					// The sound goes to nearby players from the server or plays locally on the
					// client, so it is heard whichever side runs the procedure.
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
				}
			} else {
				// Holding the repair item in the offhand disables casting entirely.
				if (!(((entity instanceof LivingEntity _livEnt36 ? _livEnt36.getOffhandItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.QIANSHOUWANGXIONGYAN.get())) {
					// Casting requires the damage value to be at most 100, so a stack worn beyond
					// that cannot fire.
					if (itemstack.getDamageValue() <= 100) {
						// Cost is 1536000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), in
						// double because Math.pow returns double. For example, jieduan 1 and
						// zhuanshu 1 give 2^5*3/96 = 1 and a cost of 1536000, while jieduan 2 and
						// zhuanshu 4 give 2^18*12/96 = 32768 and a cost of 46.875. With zhuanshu 0
						// the divisor is 0, the cost is infinite and no finite zhenyuan passes.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 1536000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
							// The animation is started directly on the client and broadcast from
							// the server to every player in the dimension.
							if (world.isClientSide())
								SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
							if (!world.isClientSide() && entity instanceof Player) {
								PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong",
										entity.getId(), false));
							}
							// The 12 points of durability loss are applied only on a ServerLevel,
							// with an empty break callback.
							if (world instanceof ServerLevel _level)
								itemstack.hurtAndBreak(12, _level, null, item -> {
								});
							GuChongCDProcedure.execute(entity, itemstack, 4000);
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
							{
								// Subtracts the same cost tested above, recomputed from the
								// current jieduan and zhuanshu, then marks the attachment dirty so
								// it syncs.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 1536000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
								_vars.markSyncDirty();
							}
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:longjiao")), SoundSource.NEUTRAL, 1, 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:longjiao")), SoundSource.NEUTRAL, 1, 1, false);
								}
							}
							if (world instanceof ServerLevel _level) {
								// spawn can return null, which is checked before the summoned
								// HUOLONG is given zero motion.
								Entity entityToSpawn = VeldeniaModEntities.HUOLONG.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
								if (entityToSpawn != null) {
									entityToSpawn.setDeltaMovement(0, 0, 0);
								}
							}
							// Runs 10 ticks later, so the caster's position and view are read at
							// that time rather than at cast time.
							VeldeniaMod.queueServerWork(10, () -> {
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									// Clips a 1-block ray from the eye along the view, ignoring
									// fluids. The integer coordinates of the hit block, or of the
									// ray end on a miss, become the sweep's starting cursor, and
									// each axis repeats the same clip.
									_vars.ax = entity.level()
											.clip(new ClipContext(entity.getEyePosition(1),
													entity.getEyePosition(1).add(entity.getViewVector(1).scale(1)), ClipContext.Block.OUTLINE,
													ClipContext.Fluid.NONE, entity)).getBlockPos().getX();
									_vars.markSyncDirty();
								}
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.ay = entity.level()
											.clip(new ClipContext(entity.getEyePosition(1),
													entity.getEyePosition(1).add(entity.getViewVector(1).scale(1)), ClipContext.Block.OUTLINE,
													ClipContext.Fluid.NONE, entity)).getBlockPos().getY();
									_vars.markSyncDirty();
								}
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.az = entity.level()
											.clip(new ClipContext(entity.getEyePosition(1),
													entity.getEyePosition(1).add(entity.getViewVector(1).scale(1)), ClipContext.Block.OUTLINE,
													ClipContext.Fluid.NONE, entity)).getBlockPos().getZ();
									_vars.markSyncDirty();
								}
								// Each of the 32 steps emits particles at the cursor, hits
								// entities near it, then moves the cursor by the unit look vector,
								// so the line reaches about 32 blocks past the start.
								for (int index0 = 0; index0 < 32; index0++) {
									world.addParticle(ParticleTypes.FLAME, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ax, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ay,
											(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).az, 0, 0, 0);
									if (world instanceof ServerLevel _level)
										_level.sendParticles(ParticleTypes.LAVA, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ax, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ay,
												(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).az, 13, 3, 3, 3, 0.01);
									if (world instanceof ServerLevel _level)
										_level.sendParticles(ParticleTypes.FLAME, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ax, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ay,
												(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).az, 93, 5, 5, 5, 0.01);
									{
										Vec3 _center = new Vec3((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ax, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ay,
												(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).az);
										// Gathers every entity within 2.5 blocks on each axis of
										// the cursor, nearest first. The cursor moves only about 1
										// block per step, so one entity can fall in several
										// consecutive boxes and be processed once per box.
										List<Entity> _entfound = world
												.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2.5), e -> true).stream()
												.sorted(Comparator.comparingDouble(_e -> _e.distanceToSqr(_center))).toList();
										for (Entity entityiterator : _entfound) {
											// Targets are excluded by display name, so the caster
											// and any entity showing the same name are spared;
											// items, arrows and HuolongEntity instances are also
											// skipped.
											if (!(entityiterator.getDisplayName().getString().equals((entity.getDisplayName().getString())))) {
												if (!(entityiterator instanceof ItemEntity)) {
													if (!(entityiterator instanceof Arrow)) {
														if (!(entityiterator instanceof HuolongEntity)) {
															// Each target goes through
															// ShangHaiLiuCheng1Procedure twice, with 3200 under
															// YanDao_wuli and 2000 under YanDao, both passing
															// the caster's and the target's daohen_yandao; the
															// target then burns for 15 seconds.
															ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator,
																	(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yandao,
																	(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yandao, 3200, "YanDao_wuli");
															ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator,
																	(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yandao,
																	(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yandao, 2000, "YanDao");
															entityiterator.igniteForSeconds((float) 15);
														}
													}
												}
											}
										}
									}
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										// The look angle is read again at each step, but all 32
										// steps run inside the same queued task, so the direction
										// stays the one held when the task runs.
										_vars.ax = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ax + entity.getLookAngle().x;
										_vars.markSyncDirty();
									}
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.ay = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ay + entity.getLookAngle().y;
										_vars.markSyncDirty();
									}
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.az = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).az + entity.getLookAngle().z;
										_vars.markSyncDirty();
									}
								}
								// After the sweep, a caster with zhuanshu exactly 4 gains 0.8
								// liupai_yandao per cast.
								if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.liupai_yandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yandao + 0.8;
										_vars.markSyncDirty();
									}
								}
							});
						}
					}
				}
			}
		}
	}
}
