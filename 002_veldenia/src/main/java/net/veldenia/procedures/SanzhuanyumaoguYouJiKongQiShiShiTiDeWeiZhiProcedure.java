/*
 * Runs a use action for an entity holding a stack. If neither CHENMO effect is on the entity, the
 * action does one of three things: it feeds an offhand YUZHANGHUA to repair the stack, it sets an
 * anchor while sneaking, or it teleports back to that anchor. The anchor lives in three scoreboard
 * objectives keyed by the entity's scoreboard name. The sneaking branch writes them, and
 * getEntityScore reads them back for the teleport and for removing the previous marker entity.
 * Both anchor actions draw zhenyuan from the player data attachment, wear the stack, start a
 * cooldown through GuChongCDProcedure and raise the KONGJIANWENDINGCHENGDU amplifier.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.entity.Yumaoshiti3Entity;
import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModEntities;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Has no fields: all state this code touches lives in the scoreboard, the player data attachment,
 * the stack and the entity's effects.
 */
public class SanzhuanyumaoguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * x, y and z are used only for sounds, particles and the marker spawn point. Positions
	 * compared with the anchor or written to it come from entity.getX(), getY() and getZ().
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A non-living entity passes this test, because both effect checks then read false.
		if (!(entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO_0) : false) && !(entity instanceof LivingEntity _livEnt1 ? _livEnt1.hasEffect(VeldeniaModMobEffects.CHENMO) : false)) {
			if ((entity instanceof LivingEntity _livEnt2 ? _livEnt2.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.YUZHANGHUA.get().asItem()) {
				// Each call eats at most one YUZHANGHUA and lowers damage by 80. This branch does
				// not check the 100 limit, so a stack at 150 drops to 70 and becomes usable once
				// the offhand is empty.
				itemstack.setDamageValue(itemstack.getDamageValue() - 80);
				(entity instanceof LivingEntity _livEnt30 ? _livEnt30.getOffhandItem() : ItemStack.EMPTY).shrink(1);
				// This sound pattern recurs: on the server, playSound with a null player sends the
				// sound to nearby clients; on the client, playLocalSound plays it only there.
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z,
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			}
			// Nothing more happens while the offhand still holds YUZHANGHUA, nor in a call that ate
			// one above, even the last one. A stack with more than 100 damage cannot be used.
			else if ((entity instanceof LivingEntity _livEnt31 ? _livEnt31.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.YUZHANGHUA.get().asItem()
					|| itemstack.getDamageValue() > 100) {
			} else {
				// Sneaking sets a new anchor; otherwise the call tries to return to the stored
				// one.
				if (entity.isShiftKeyDown()) {
					// The check asks the charge below. With zhuanshu 2 and jieduan 0 that is
					// 23250 / (2^8*2*3/96) = 23250/16 = 1453.125.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) >= 23250
							/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4)
									* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96)) {
						// The charge repeats the formula of the check, so the two must be changed
						// together. With zhuanshu 0 the divisor is 0.0 and the cost becomes
						// positive infinity.
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) - 23250
								/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4)
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96);
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						if (world instanceof ServerLevel _level) {
							// Damage is applied only on a ServerLevel, with no owning entity and
							// an empty break callback: 10 per anchor set, against 1 per teleport
							// below.
							itemstack.hurtAndBreak(10, _level, null, _stkprov -> {
							});
						}
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z,
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
						// Setting an anchor passes 150 to the cooldown procedure, and teleporting
						// passes 10.
						GuChongCDProcedure.execute(entity, itemstack, 150);
						if (world instanceof ServerLevel _level) {
							// spawn may return null, so motion is zeroed only on a real entity.
							// The marker is placed at the block containing x, y, z.
							Entity entityToSpawn = VeldeniaModEntities.YUMAOSHITI_3.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
							if (entityToSpawn != null) {
								entityToSpawn.setDeltaMovement(0, 0, 0);
							}
						}
						{
							// The center is read before the scores are overwritten below, so it is
							// the previous anchor. If the writes came first, the center would be
							// the new position and the marker just spawned could be removed
							// instead. With no objectives yet, all three reads give 0 and the
							// search runs around the origin.
							final Vec3 _center = new Vec3(getEntityScore("三转宇锚蛊X", entity), getEntityScore("三转宇锚蛊Y", entity), getEntityScore("三转宇锚蛊Z", entity));
							// The box is one block wide around the integer anchor, so it matches
							// only entities whose bounding boxes touch that point. Every match is
							// checked, so the distance sort does not change what gets removed.
							List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1 / 2d), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
							// Only Yumaoshiti3Entity instances are removed, and only on the server
							// side of their own level.
							for (Entity entityiterator : _entfound) {
								if ((entityiterator instanceof Yumaoshiti3Entity _toClearMob)) {
									if (!(entityiterator.level().isClientSide())) {
										_toClearMob.discard();
									}
								}
							}
						}
						{
							// The three blocks store X, Y and Z the same way: create the dummy
							// objective on first use, then set this entity's score. The int cast
							// truncates toward zero, so x = -3.7 stores -3 and x = 12.9 stores 12.
							Entity _ent = entity;
							double _setval = (entity.getX());
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("三转宇锚蛊X");
							if (_so == null)
								_so = _sc.addObjective("三转宇锚蛊X", ObjectiveCriteria.DUMMY, Component.literal("三转宇锚蛊X"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							ScoreAccess _sa = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
							_sa.set((int) _setval);
						}
						{
							Entity _ent = entity;
							double _setval = (entity.getY());
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("三转宇锚蛊Y");
							if (_so == null)
								_so = _sc.addObjective("三转宇锚蛊Y", ObjectiveCriteria.DUMMY, Component.literal("三转宇锚蛊Y"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							ScoreAccess _sa = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
							_sa.set((int) _setval);
						}
						{
							Entity _ent = entity;
							double _setval = (entity.getZ());
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("三转宇锚蛊Z");
							if (_so == null)
								_so = _sc.addObjective("三转宇锚蛊Z", ObjectiveCriteria.DUMMY, Component.literal("三转宇锚蛊Z"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							ScoreAccess _sa = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
							_sa.set((int) _setval);
						}
						// The new amplifier is 2 plus the current one: 2 with none active, and 4
						// if amplifier 2 is active. Repeated anchoring keeps raising it. Applied
						// only on the server, for 60 ticks.
						if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU, 60, 2 + (entity instanceof LivingEntity _livEnt73
									&& _livEnt73.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU) ? _livEnt73.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier() : 0),
									(true), (true)));
					}
				} else {
					// getEntityScore returns 0 both for a missing objective and for a stored 0. An
					// anchor with any axis truncated to 0, such as x = 0.6, therefore counts as
					// unset and falls to the last message.
					if (getEntityScore("三转宇锚蛊X", entity) != 0 && getEntityScore("三转宇锚蛊Y", entity) != 0 && getEntityScore("三转宇锚蛊Z", entity) != 0) {
						// Each axis is compared separately with 300, so the reachable region is a
						// cube: 299 off on X and 299 off on Z still passes, while 300 on any one
						// axis fails.
						if (Math.abs(getEntityScore("三转宇锚蛊X", entity) - (entity.getX())) >= 300 || Math.abs(getEntityScore("三转宇锚蛊Y", entity) - (entity.getY())) >= 300
								|| Math.abs(getEntityScore("三转宇锚蛊Z", entity) - (entity.getZ())) >= 300) {
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u8DDD\u79BB\u8FC7\u8FDC\uFF01"), false);
						} else {
							// Same shape as the anchor cost, with 21150 in place of 23250. With
							// zhuanshu 2 and jieduan 0, the check and the charge are 1321.875.
							if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) >= 21150
									/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4)
											* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96)) {
								// Same shape as the anchor cost: the check above and this
								// subtraction must keep the same expression.
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) - 21150
										/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4)
												* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96);
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								// Raised before the teleport, so the new amplifier already widens
								// the landing offset below. With amplifier 9 active it becomes 10,
								// which gives a spread of one block.
								if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
									_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU, 80, 1 + (entity instanceof LivingEntity _livEnt112
											&& _livEnt112.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU) ? _livEnt112.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier() : 0), (true), (true)));
								// Resistance at amplifier 4 (level V) for 15 ticks. In vanilla
								// this cancels the damage that resistance applies to, covering the
								// moment around arrival.
								if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
									_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 15, 4, (true), (true)));
								// Only 1 damage per teleport, on the server.
								if (world instanceof ServerLevel _level) {
									itemstack.hurtAndBreak(1, _level, null, _stkprov -> {
									});
								}
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z),
												BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.enderman.teleport")), SoundSource.NEUTRAL, 1, 1);
									} else {
										_level.playLocalSound(x, y, z,
												BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.enderman.teleport")), SoundSource.NEUTRAL, 1, 1, false);
									}
								}
								if (world instanceof ServerLevel _level)
									_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
								if (world instanceof ServerLevel _level)
									_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
								GuChongCDProcedure.execute(entity, itemstack, 10);
								{
									Entity _ent = entity;
									// Each axis lands at the anchor plus Mth.nextInt between
									// (int)(-amplifier*0.1) and (int)(amplifier*0.1). Below
									// amplifier 10 both bounds are 0 and the landing is exact.
									// Amplifier 12 gives -1, 0 or 1, and 25 gives -2 to 2. Each
									// draw builds a fresh RandomSource.
									_ent.teleportTo((double) getEntityScore("三转宇锚蛊X", entity)
											+ Mth.nextInt(RandomSource.create(), (int) (0 - (entity instanceof LivingEntity _livEnt230 && _livEnt230.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
													? _livEnt230.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
													: 0) * 0.1),
													(int) (0 + (entity instanceof LivingEntity _livEnt238 && _livEnt238.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
															? _livEnt238.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
															: 0) * 0.1)),
									(double) getEntityScore("三转宇锚蛊Y", entity)
											+ Mth.nextInt(RandomSource.create(), (int) (0 - (entity instanceof LivingEntity _livEnt246 && _livEnt246.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
													? _livEnt246.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
													: 0) * 0.1),
													(int) (0 + (entity instanceof LivingEntity _livEnt254 && _livEnt254.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
															? _livEnt254.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
															: 0) * 0.1)),
									(double) getEntityScore("三转宇锚蛊Z", entity)
											+ Mth.nextInt(RandomSource.create(), (int) (0 - (entity instanceof LivingEntity _livEnt262 && _livEnt262.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
													? _livEnt262.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
													: 0) * 0.1),
													(int) (0 + (entity instanceof LivingEntity _livEnt270 && _livEnt270.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
															? _livEnt270.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
															: 0) * 0.1)));
									// For a ServerPlayer, the connection teleport draws every
									// offset again. It can land on a different point than
									// teleportTo whenever the range holds more than one value.
									// Both calls keep the current yaw and pitch.
									if (_ent instanceof ServerPlayer _serverPlayer)
										_serverPlayer.connection.teleport((double) getEntityScore("三转宇锚蛊X", entity)
												+ Mth.nextInt(RandomSource.create(), (int) (0 - (entity instanceof LivingEntity _livEnt278 && _livEnt278.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
														? _livEnt278.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
														: 0) * 0.1),
														(int) (0 + (entity instanceof LivingEntity _livEnt286 && _livEnt286.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
																? _livEnt286.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
																: 0) * 0.1)),
										(double) getEntityScore("三转宇锚蛊Y", entity)
												+ Mth.nextInt(RandomSource.create(), (int) (0 - (entity instanceof LivingEntity _livEnt294 && _livEnt294.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
														? _livEnt294.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
														: 0) * 0.1),
														(int) (0 + (entity instanceof LivingEntity _livEnt302 && _livEnt302.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
																? _livEnt302.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
																: 0) * 0.1)),
										(double) getEntityScore("三转宇锚蛊Z", entity)
												+ Mth.nextInt(RandomSource.create(), (int) (0 - (entity instanceof LivingEntity _livEnt310 && _livEnt310.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
														? _livEnt310.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
														: 0) * 0.1),
														(int) (0 + (entity instanceof LivingEntity _livEnt318 && _livEnt318.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
																? _livEnt318.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
																: 0) * 0.1)),
										_ent.getYRot(), _ent.getXRot());
								}
								// x, y, z still hold the call's starting position, so this second
								// sound plays at the departure point, like the first.
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z),
												BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.enderman.teleport")), SoundSource.NEUTRAL, 1, 1);
									} else {
										_level.playLocalSound(x, y, z,
												BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.enderman.teleport")), SoundSource.NEUTRAL, 1, 1, false);
									}
								}
							}
						}
					} else {
						// Reached when any of the three anchor scores reads 0. Only players on the
						// server get the message.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u672A\u8BB0\u5F55\u8FC7\u4EFB\u4F55\u951A\u70B9\uFF01"), false);
					}
				}
			}
		}
	}

	/**
	 * Returns 0 when the objective does not exist, so callers cannot tell an unset anchor from a
	 * stored 0.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			// getOrCreatePlayerScore adds an entry when the entity has none, so even a read can
			// leave a new score behind, starting at 0.
			ScoreAccess scoreValue = scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective);
			return scoreValue.get();
		}
		return 0;
	}
}
