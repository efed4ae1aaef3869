/*
 * Runs one use of an item by an entity, doing one of three things: feeding it, setting an anchor,
 * or teleporting back to that anchor. An entity with either CHENMO effect gets nothing. With
 * KONGJIECAO in the offhand, the call only repairs the item and eats one. Otherwise, while item
 * damage is at most 100, sneaking spends zhenyuan to spawn a marker entity and record the entity's
 * truncated position in three scoreboard objectives. Using it without sneaking spends a smaller
 * amount to teleport near that recorded point. The two branches share the anchor only through
 * those objectives, read by getEntityScore, so a teleport needs an earlier sneaking use under the
 * same scoreboard name.
 */
package net.veldenia.procedures;

import java.util.Comparator;

import net.veldenia.entity.Yumaogushiti1Entity;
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

/**
 * Keeps no fields; state carried between calls lives in the scoreboard and in the player variables
 * that execute reads and writes.
 */
public class YizhuanyumaoguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * The stack's damage value works as a use budget: anchoring adds 30, teleporting adds 20 and
	 * feeding removes 30. The world may be either side, and every sound block below picks
	 * playSound or playLocalSound by side.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The empty then-branch means either CHENMO effect blocks every action below, feeding
		// included.
		if (entity instanceof LivingEntity _livEnt11 && _livEnt11.hasEffect(VeldeniaModMobEffects.CHENMO_0)
				|| entity instanceof LivingEntity _livEnt12 && _livEnt12.hasEffect(VeldeniaModMobEffects.CHENMO)) {
		} else {
			// Feeding is checked before the damage and sneak checks, so it still works when damage
			// is above 100 and both abilities are locked out.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY)
					.getItem() == VeldeniaModBlocks.KONGJIECAO.get().asItem()) {
				// Lowers damage by 30, e.g. 120 becomes 90, bringing the item back under the limit
				// of 100 checked below. The offhand stack is shrunk in place, so one KONGJIECAO is
				// used per call.
				itemstack.setDamageValue((itemstack.getDamageValue() - 30));
				(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			}
			// This runs only when no grass was fed above, so a call that feeds never also fires the
			// ability, even with the last grass.
			else if (!((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.KONGJIECAO.get().asItem())) {
				// Both abilities need damage of at most 100. At 90, one more anchoring takes it to
				// 120 and locks both abilities until the item is fed.
				if (itemstack.getDamageValue() <= 100) {
					if (entity.isShiftKeyDown()) {
						// Anchoring costs 250 / (2^(jieduan + zhuanshu*4) * zhuanshu * 3 / 96).
						// With zhuanshu 1 and jieduan 1 the divisor is 32*3/96 = 1, so the cost is
						// 250; jieduan 2 gives a divisor of 2 and a cost of 125. With zhuanshu 0
						// the divisor is 0.0, the cost is positive infinity and the check fails
						// for any finite zhenyuan. Too little zhenyuan ends the call with no
						// message.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 250
								/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// The cost is recomputed from the same variables, so the amount
								// subtracted equals the amount just checked.
								_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 250
										/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
												* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
								_vars.markSyncDirty();
							}
							// Each anchoring stacks this effect, setting the amplifier to one more
							// than the current one. The first use gives 1, and a second within the
							// 60-tick duration gives 2. The teleport branch reads this amplifier
							// to size its scatter.
							if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
								_entity.addEffect(
										new MobEffectInstance(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU, 60, 1 + (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
												? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
												: 0), true, true));
							// Damage is added only on a ServerLevel, so a client-side call leaves
							// the item's damage unchanged.
							if (world instanceof ServerLevel _level)
								itemstack.hurtAndBreak(30, _level, null, _stkprov -> {
								});
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1, false);
								}
							}
							if (world instanceof ServerLevel _serverLevel)
								_serverLevel.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
							if (world instanceof ServerLevel _serverLevel)
								_serverLevel.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 10, 1, 1, 1, 0.1);
							// Passes 200 to GuChongCDProcedure for anchoring; the teleport branch
							// passes only 10.
							GuChongCDProcedure.execute(entity, itemstack, 200);
							if (world instanceof ServerLevel _level) {
								// The marker is spawned at the passed x, y, z, while the anchor
								// stored below uses the entity's own coordinates. The two agree
								// only when x, y, z are the entity's position.
								Entity entityToSpawn = VeldeniaModEntities.YUMAOGUSHITI_1.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
								if (entityToSpawn != null) {
									entityToSpawn.setDeltaMovement(0, 0, 0);
								}
							}
							// Remove the marker entity at the previously stored anchor
							Vec3 _center = new Vec3(getEntityScore("一转宇锚蛊X", entity), getEntityScore("一转宇锚蛊Y", entity), getEntityScore("一转宇锚蛊Z", entity));
							// The objectives are read here before they are overwritten below, so
							// the box centres on the previous anchor. On the first anchoring every
							// score is 0, so the search runs around (0, 0, 0). The distance sort
							// only sets the order, since every matching marker in the box is
							// discarded.
							for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(0.5), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
								if (entityiterator instanceof Yumaogushiti1Entity) {
									if (!entityiterator.level().isClientSide())
										entityiterator.discard();
								}
							}
							// Store the new anchor position in the scoreboard
							{
								// Each of the three blocks creates its objective on first use as a
								// DUMMY integer objective. It then writes one coordinate under the
								// entity's scoreboard name, so anchors are kept per scoreboard
								// name.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("一转宇锚蛊X");
								if (_so == null) {
									_so = _sc.addObjective("一转宇锚蛊X", ObjectiveCriteria.DUMMY, Component.literal("一转宇锚蛊X"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								// The (int) cast truncates toward zero, so an X of -12.7 is stored
								// as -12 and any X between -1 and 1 as 0. The teleport branch
								// later treats a stored 0 as no anchor.
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) entity.getX());
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("一转宇锚蛊Y");
								if (_so == null) {
									_so = _sc.addObjective("一转宇锚蛊Y", ObjectiveCriteria.DUMMY, Component.literal("一转宇锚蛊Y"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) entity.getY());
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("一转宇锚蛊Z");
								if (_so == null) {
									_so = _sc.addObjective("一转宇锚蛊Z", ObjectiveCriteria.DUMMY, Component.literal("一转宇锚蛊Z"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) entity.getZ());
							}
						}
					} else {
						// A stored 0 on any axis counts as no anchor, because getEntityScore also
						// returns 0 for a missing objective. An anchor recorded at X 0.4 is
						// therefore refused with the no-anchor message.
						if (!(getEntityScore("一转宇锚蛊X", entity) == 0 || getEntityScore("一转宇锚蛊Y", entity) == 0 || getEntityScore("一转宇锚蛊Z", entity) == 0)) {
							// Range is checked per axis, not by straight-line distance. With the
							// anchor at X 100, standing at X 199.5 passes (99.5 apart) and X 200
							// is refused. Being 99 off on every axis at once still passes.
							if (Math.abs(getEntityScore("一转宇锚蛊X", entity) - entity.getX()) >= 100 || Math.abs(getEntityScore("一转宇锚蛊Y", entity) - entity.getY()) >= 100
									|| Math.abs(getEntityScore("一转宇锚蛊Z", entity) - entity.getZ()) >= 100) {
								if (entity instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("距离过远！"), false);
							} else {
								// Same formula as anchoring with 150 in place of 250, e.g. a cost
								// of 150 at divisor 1 or 75 at divisor 2.
								if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 150
										/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
												* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 150
												/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
														* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
										_vars.markSyncDirty();
									}
									if (world instanceof ServerLevel _level)
										itemstack.hurtAndBreak(20, _level, null, _stkprov -> {
										});
									if (world instanceof Level _level) {
										if (!_level.isClientSide()) {
											_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.enderman.teleport")),
													SoundSource.NEUTRAL, 1, 1);
										} else {
											_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.enderman.teleport")), SoundSource.NEUTRAL, 1, 1, false);
										}
									}
									if (world instanceof ServerLevel _serverLevel)
										_serverLevel.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
									if (world instanceof ServerLevel _serverLevel)
										_serverLevel.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 10, 1, 1, 1, 0.1);
									GuChongCDProcedure.execute(entity, itemstack, 10);
									// Teleport back to the anchor, scattered by half the space stability amplifier
									{
										Entity _ent = entity;
										// Each axis adds Mth.nextInt(min, max), with bounds
										// (int)(-amp*0.5) and (int)(amp*0.5) truncated toward
										// zero. Amplifier 3 gives -1..1 and amplifier 5 gives
										// -2..2. Amplifier 0, or no effect at all, and amplifier 1
										// both give 0, so the entity lands exactly on the stored
										// integer coordinates.
										_ent.teleportTo(getEntityScore("一转宇锚蛊X", entity)
												+ Mth.nextInt(RandomSource.create(),
														(int) (0 - (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
																? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
																: 0) * 0.5),
														(int) (0 + (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
																? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
																: 0) * 0.5)),
												getEntityScore("一转宇锚蛊Y", entity)
														+ Mth.nextInt(RandomSource.create(),
																(int) (0 - (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
																		? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
																		: 0) * 0.5),
																(int) (0 + (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
																		? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
																		: 0) * 0.5)),
												getEntityScore("一转宇锚蛊Z", entity)
														+ Mth.nextInt(RandomSource.create(),
																(int) (0 - (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
																		? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
																		: 0) * 0.5),
																(int) (0 + (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
																		? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
																		: 0) * 0.5)));
										// A ServerPlayer is also moved through its connection so
										// its client follows, keeping the current yaw and pitch.
										if (_ent instanceof ServerPlayer _serverPlayer)
											_serverPlayer.connection.teleport(getEntityScore("一转宇锚蛊X", entity)
													+ Mth.nextInt(RandomSource.create(),
															(int) (0 - (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
																	? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
																	: 0) * 0.5),
															(int) (0 + (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
																	? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
																	: 0) * 0.5)),
													getEntityScore("一转宇锚蛊Y", entity)
															+ Mth.nextInt(RandomSource.create(),
																	(int) (0 - (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
																			? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
																			: 0) * 0.5),
																	(int) (0 + (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
																			? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
																			: 0) * 0.5)),
													getEntityScore("一转宇锚蛊Z", entity)
															+ Mth.nextInt(RandomSource.create(),
																	(int) (0 - (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
																			? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
																			: 0) * 0.5),
																	(int) (0 + (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
																			? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
																			: 0) * 0.5)),
													_ent.getYRot(), _ent.getXRot());
									}
									// This second sound plays at the passed x, y, z, the starting
									// point, not at the anchor the entity was moved to.
									if (world instanceof Level _level) {
										if (!_level.isClientSide()) {
											_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.enderman.teleport")),
													SoundSource.NEUTRAL, 1, 1);
										} else {
											_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.enderman.teleport")), SoundSource.NEUTRAL, 1, 1, false);
										}
									}
									// DAMAGE_RESISTANCE at amplifier 4, which is level V, lasts 5
									// ticks from the moment of arrival.
									if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
										_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 5, 4, true, true));
								}
							}
						} else {
							// Shown when any stored axis is 0, which includes an entity that never
							// set an anchor.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("未记录过任何锚点！"), false);
						}
					}
				}
			}
		}
	}

	/**
	 * Looks up the named objective for the entity's scoreboard name. A missing objective returns 0
	 * without being created. A present objective with no entry for this name gets one through
	 * getOrCreatePlayerScore, which reads as 0.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _scoreboard = entity.level().getScoreboard();
		Objective _scoreboardObjective = _scoreboard.getObjective(score);
		if (_scoreboardObjective != null)
			return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _scoreboardObjective).get();
		return 0;
	}
}
