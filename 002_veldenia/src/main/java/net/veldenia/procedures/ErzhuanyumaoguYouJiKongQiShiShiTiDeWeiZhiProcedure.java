/*
 * Runs one use of an item that stores and returns to a spatial anchor, choosing among three
 * actions from the user's state. If the off hand holds JIEKONGHUA, one is eaten to lower the
 * item's damage; otherwise sneaking records the anchor and a normal use teleports back to it. The
 * anchor lives in the X, Y and Z scoreboard objectives under the user's scoreboard name, and a
 * Yumaoshiti2 marker entity is placed where it was recorded. Record and recall both spend zhenyuan
 * from the player variables, add damage, start a GuChongCDProcedure cooldown and raise the
 * KONGJIANWENDINGCHENGDU amplifier. That amplifier then widens the random scatter of later
 * teleports.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.entity.Yumaoshiti2Entity;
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
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class ErzhuanyumaoguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * x, y and z are the use position, used for sounds, particles and the marker spawn; itemstack
	 * is the item that takes damage and cooldown. There is no return value, and every result is a
	 * change to the world, the entity or the stack.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Either CHENMO effect blocks every branch below, feeding included.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO_0) : false)) == false
				&& ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false)) == false) {
			if (((entity instanceof LivingEntity e ? e.getOffhandItem() : ItemStack.EMPTY)
					.getItem() == VeldeniaModBlocks.JIEKONGHUA.get().asItem()) == true) {
				{
					// Feeding lowers damage by 10 for each JIEKONGHUA, so a stack at damage 40
					// drops to 30 and one off-hand item is used up per call.
					int _setval = (itemstack.getDamageValue() - 10);
					itemstack.setDamageValue(_setval);
				}
				(entity instanceof LivingEntity e ? e.getOffhandItem() : ItemStack.EMPTY).shrink(1);
				// The server plays the sound to nearby players with no excluded player, while a
				// client call plays it only locally; every sound below uses this same split.
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1,
								1, false);
					}
				}
			}
			// This runs only when no JIEKONGHUA was eaten above, so eating the last one does not
			// also run the ability. Stacks with more than 100 damage do nothing here.
			else if (((entity instanceof LivingEntity e ? e.getOffhandItem() : ItemStack.EMPTY)
					.getItem() == VeldeniaModBlocks.JIEKONGHUA.get().asItem()) == false && itemstack.getDamageValue() <= 100) {
				// Sneaking records a new anchor at the current position; a normal use recalls to
				// the stored one.
				if (entity.isShiftKeyDown()) {
					// The essence gate is the charge below.
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 3250
							/ (Math.pow(2,
									((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
											+ ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)))
									* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))) {
						{
							// The charge uses the same formula as the gate above, so with zhuanshu
							// 2 and jieduan 1, 3250/32 = 101.5625 is taken and zhenyuan 200
							// becomes 98.4375. With zhuanshu 0 the divisor is 0.0, the gate
							// becomes Infinity, and no finite zhenyuan passes.
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 3250
									/ (Math.pow(2,
											((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
													+ ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)))
											* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.zhenyuan = _setval;
							_vars.markSyncDirty();
						}
						// Damage is applied only on the server, 25 for each record, and the empty
						// callback does nothing if the stack breaks.
						if (world instanceof ServerLevel _level)
							itemstack.hurtAndBreak(25, _level, null, _stkHurt -> {
							});
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")),
										SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						// Particles are sent only from a ServerLevel, which sends them out to
						// clients.
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
						// Recording sets a cooldown argument of 200, against 10 after a recall.
						GuChongCDProcedure.execute(entity, itemstack, 200);
						if (world instanceof ServerLevel _serverLevel) {
							// The marker spawns at the block that holds the use position, and its
							// velocity is zeroed so it starts at rest.
							Entity entityToSpawn = VeldeniaModEntities.YUMAOSHITI_2.get().spawn(_serverLevel, BlockPos.containing(x, y, z),
									MobSpawnType.MOB_SUMMONED);
							if (entityToSpawn != null) {
								entityToSpawn.setDeltaMovement(0, 0, 0);
							}
						}
						{
							// The old anchor is read here, before the score writes below replace
							// it, so the search targets the previous marker. Before any record, or
							// when an objective is missing, each score reads 0 and the search
							// centres on the world origin.
							Vec3 _center = new Vec3(getEntityScore("二转宇锚蛊X", entity), getEntityScore("二转宇锚蛊Y", entity), getEntityScore("二转宇锚蛊Z", entity));
							// The box is the anchor point grown by 0.5 on every side, a one-block
							// cube. Sorting nearest first does not change the result, because
							// every match in the list is checked.
							List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(0.5),
									e -> true).stream().sorted(new Object() {
										Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
											return Comparator.comparingDouble(entcnd -> entcnd.distanceToSqr(_x, _y, _z));
										}
									}.compareDistOf(_center.x, _center.y, _center.z)).toList();
							for (Entity entityiterator : _entfound) {
								// Only marker entities are removed, and only on the server; other
								// entities in the box are left.
								if (entityiterator instanceof Yumaoshiti2Entity) {
									if (!entityiterator.level().isClientSide())
										entityiterator.discard();
								}
							}
						}
						{
							// Each objective is created on first use as a dummy integer objective.
							// Scores are keyed by scoreboard name, so the anchor follows that
							// name.
							final String _sboVar = "二转宇锚蛊X";
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective(_sboVar);
							if (_so == null)
								_so = _sc.addObjective(_sboVar, ObjectiveCriteria.DUMMY, Component.literal(_sboVar), ObjectiveCriteria.RenderType.INTEGER, true,
										null);
							// The cast truncates toward zero, so 12.7 is stored as 12 and -12.7 as
							// -12.
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) (entity.getX()));
						}
						{
							final String _sboVar = "二转宇锚蛊Y";
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective(_sboVar);
							if (_so == null)
								_so = _sc.addObjective(_sboVar, ObjectiveCriteria.DUMMY, Component.literal(_sboVar), ObjectiveCriteria.RenderType.INTEGER, true,
										null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) (entity.getY()));
						}
						{
							final String _sboVar = "二转宇锚蛊Z";
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective(_sboVar);
							if (_so == null)
								_so = _sc.addObjective(_sboVar, ObjectiveCriteria.DUMMY, Component.literal(_sboVar), ObjectiveCriteria.RenderType.INTEGER, true,
										null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) (entity.getZ()));
						}
						// The amplifier is 1 on first use, and each use while the effect is still
						// active adds 1 (active 2 becomes 3). Each use also resets the duration to
						// 60 ticks.
						if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU, 60,
									1 + ((entity instanceof LivingEntity _livE ? _livE.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU) : false)
											? (entity instanceof LivingEntity _livEnt ? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
													: null).getAmplifier()
											: 0),
									true, true));
					}
				} else {
					// A missing objective reads as 0, so an anchor whose stored coordinate
					// truncated to 0 on any axis also counts as unrecorded and leads to the
					// message at the end.
					if (getEntityScore("二转宇锚蛊X", entity) != 0 && getEntityScore("二转宇锚蛊Y", entity) != 0 && getEntityScore("二转宇锚蛊Z", entity) != 0) {
						// Distance is checked per axis, not as a straight line: offsets of 150, 0
						// and 199 pass, but 200 on any one axis fails.
						if (!((Math.abs(getEntityScore("二转宇锚蛊X", entity) - entity.getX()) >= 200)
								|| ((Math.abs(getEntityScore("二转宇锚蛊Y", entity) - entity.getY()) >= 200)
										|| (Math.abs(getEntityScore("二转宇锚蛊Z", entity) - entity.getZ()) >= 200)))) {
							// This uses the same gate as recording but with base 1150. With
							// zhuanshu 2 and jieduan 1 the gate and the charge are 1150/32
							// = 35.9375.
							if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 1150
									/ (Math.pow(2,
											((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
													+ ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)))
											* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))) {
								{
									// With the same numbers, zhenyuan 50 becomes 50 - 35.9375 =
									// 14.0625.
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 1150
											/ (Math.pow(2,
													((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
															+ ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)))
													* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.zhenyuan = _setval;
									_vars.markSyncDirty();
								}
								// The effect is raised before the teleport, so the scatter below
								// already uses the new amplifier.
								if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
									_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU, 60,
											1 + ((entity instanceof LivingEntity _livE ? _livE.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU) : false)
													? (entity instanceof LivingEntity _livEnt ? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
															: null).getAmplifier()
													: 0),
											true, true));
								// This gives Resistance with amplifier 4 for 10 ticks around the
								// arrival.
								if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
									_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 10, 4, true, true));
								// Each recall costs 15 damage, against 25 for a record.
								if (world instanceof ServerLevel _level)
									itemstack.hurtAndBreak(15, _level, null, _stkHurt -> {
									});
								// This sound plays at the departure point.
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z),
												BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.enderman.teleport")), SoundSource.NEUTRAL, 1, 1);
									} else {
										_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.enderman.teleport")),
												SoundSource.NEUTRAL, 1, 1, false);
									}
								}
								if (world instanceof ServerLevel _level)
									_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
								if (world instanceof ServerLevel _level)
									_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
								// A recall sets a cooldown argument of only 10.
								GuChongCDProcedure.execute(entity, itemstack, 10);
								{
									Entity _ent = entity;
									// Each axis is the anchor plus a random integer in
									// [-(int)(amp*0.2), (int)(amp*0.2)], where amp is 0 without
									// the effect. Amplifiers 0 to 4 give exactly the anchor, 5
									// gives -1..1 and 10 gives -2..2. Mth.nextInt returns the
									// minimum when the bounds are equal.
									_ent.teleportTo(
											getEntityScore("二转宇锚蛊X", entity)
													+ Mth.nextInt(RandomSource.create(),
															(int) ((0 - ((entity instanceof LivingEntity _livE
																	&& _livE.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU))
																			? (entity instanceof LivingEntity _livEnt
																					? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
																					: null).getAmplifier()
																			: 0) * 0.2)),
															(int) ((0 + ((entity instanceof LivingEntity _livE
																	&& _livE.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU))
																			? (entity instanceof LivingEntity _livEnt
																					? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
																					: null).getAmplifier()
																			: 0) * 0.2))),
											getEntityScore("二转宇锚蛊Y", entity)
													+ Mth.nextInt(RandomSource.create(),
															(int) ((0 - ((entity instanceof LivingEntity _livE
																	&& _livE.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU))
																			? (entity instanceof LivingEntity _livEnt
																					? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
																					: null).getAmplifier()
																			: 0) * 0.2)),
															(int) ((0 + ((entity instanceof LivingEntity _livE
																	&& _livE.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU))
																			? (entity instanceof LivingEntity _livEnt
																					? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
																					: null).getAmplifier()
																			: 0) * 0.2))),
											getEntityScore("二转宇锚蛊Z", entity)
													+ Mth.nextInt(RandomSource.create(),
															(int) ((0 - ((entity instanceof LivingEntity _livE
																	&& _livE.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU))
																			? (entity instanceof LivingEntity _livEnt
																					? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
																					: null).getAmplifier()
																			: 0) * 0.2)),
															(int) ((0 + ((entity instanceof LivingEntity _livE
																	&& _livE.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU))
																			? (entity instanceof LivingEntity _livEnt
																					? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
																					: null).getAmplifier()
																			: 0) * 0.2))));
									// Server players are moved again through their connection, and
									// fresh random offsets are drawn for this call independently
									// of the ones above, keeping the current rotation.
									if (_ent instanceof ServerPlayer _serverPlayer)
										_serverPlayer.connection.teleport(
												getEntityScore("二转宇锚蛊X", entity)
														+ Mth.nextInt(RandomSource.create(),
																(int) ((0 - ((entity instanceof LivingEntity _livE
																		&& _livE.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU))
																				? (entity instanceof LivingEntity _livEnt
																						? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
																						: null).getAmplifier()
																				: 0) * 0.2)),
																(int) ((0 + ((entity instanceof LivingEntity _livE
																		&& _livE.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU))
																				? (entity instanceof LivingEntity _livEnt
																						? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
																						: null).getAmplifier()
																				: 0) * 0.2))),
												getEntityScore("二转宇锚蛊Y", entity)
														+ Mth.nextInt(RandomSource.create(),
																(int) ((0 - ((entity instanceof LivingEntity _livE
																		&& _livE.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU))
																				? (entity instanceof LivingEntity _livEnt
																						? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
																						: null).getAmplifier()
																				: 0) * 0.2)),
																(int) ((0 + ((entity instanceof LivingEntity _livE
																		&& _livE.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU))
																				? (entity instanceof LivingEntity _livEnt
																						? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
																						: null).getAmplifier()
																				: 0) * 0.2))),
												getEntityScore("二转宇锚蛊Z", entity)
														+ Mth.nextInt(RandomSource.create(),
																(int) ((0 - ((entity instanceof LivingEntity _livE
																		&& _livE.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU))
																				? (entity instanceof LivingEntity _livEnt
																						? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
																						: null).getAmplifier()
																				: 0) * 0.2)),
																(int) ((0 + ((entity instanceof LivingEntity _livE
																		&& _livE.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU))
																				? (entity instanceof LivingEntity _livEnt
																						? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
																						: null).getAmplifier()
																				: 0) * 0.2))),
												_ent.getYRot(), _ent.getXRot());
								}
								// This second sound also plays at the departure position x, y, z,
								// not at the anchor.
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z),
												BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.enderman.teleport")), SoundSource.NEUTRAL, 1, 1);
									} else {
										_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.enderman.teleport")),
												SoundSource.NEUTRAL, 1, 1, false);
									}
								}
							}
						} else {
							// When any axis is 200 or more away, only a chat message is shown: no
							// zhenyuan, damage or cooldown is spent.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u8DDD\u79BB\u8FC7\u8FDC\uFF01"), false);
						}
					} else {
						// When no anchor is stored, a message is shown and nothing else happens.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u672A\u8BB0\u5F55\u8FC7\u4EFB\u4F55\u951A\u70B9\uFF01"), false);
					}
				}
			}
		}
	}

	/**
	 * Returns 0 when the objective does not exist. If it exists but the name has no entry yet,
	 * getOrCreatePlayerScore adds one, so a read can create a score.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		}
		return 0;
	}
}
