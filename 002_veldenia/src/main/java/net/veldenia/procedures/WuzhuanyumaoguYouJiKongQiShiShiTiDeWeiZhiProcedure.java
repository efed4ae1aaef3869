/*
 * Handles one use of a stored-anchor item. With a DINGKONGBAOZHU in the offhand, one is consumed
 * to repair the used stack. Otherwise, if the stack's damage is at most 100, sneaking records the
 * user's current position as the anchor, and a plain use teleports the user back to that anchor.
 * The anchor is stored as three integer scores under the user's scoreboard name, read back through
 * getEntityScore, together with a spawned Yumaogushiti5Entity marker that the next anchor
 * recording removes. Both actions charge zhenyuan from the player variables, damage the stack,
 * raise the KONGJIANWENDINGCHENGDU amplifier and pass a value to GuChongCDProcedure.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.entity.Yumaogushiti5Entity;
import net.veldenia.init.VeldeniaModEntities;
import net.veldenia.init.VeldeniaModItems;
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

public class WuzhuanyumaoguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * x, y and z place every sound, particle burst and marker spawn, and entity is the user whose
	 * variables, effects and scores are read and written. Nothing runs when entity is null.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;

		// All behaviour is blocked once the CHENMO amplifier goes above 45. A user without that
		// effect counts as amplifier 0 and passes.
		if ((((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO))
				? _livEnt.getEffect(VeldeniaModMobEffects.CHENMO).getAmplifier()
				: 0) <= 45)) {
			// The offhand refill takes priority over both anchor actions, so holding a
			// DINGKONGBAOZHU prevents recording or teleporting on that use.
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.DINGKONGBAOZHU
					.get()) == true) {
				// Subtracting 80 from the damage repairs the stack. For example, damage 150
				// becomes 70. One offhand item is consumed per use.
				itemstack.setDamageValue(itemstack.getDamageValue() - 80);
				(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
				// A single call runs on one side only. On the server the sound is broadcast with
				// no excluded player, and on the client it is played locally.
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z,
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1,
								false);
					}
				}
			}
			// This runs only when no DINGKONGBAOZHU was used above, so using the last one does not
			// also run this branch.
			else if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.DINGKONGBAOZHU
					.get()) == false) {
				// Stacks with damage above 100 fall through with no effect and no message.
				if (itemstack.getDamageValue() <= 100) {
					// Sneaking records a new anchor, and a plain use teleports back to the
					// recorded one.
					if (entity.isShiftKeyDown()) {
						// The threshold is the deduction below.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 5723250 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
								+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
								* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96))) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// The operators evaluate left to right: 5723250 / 2^(jieduan +
								// 4·zhuanshu), then × zhuanshu × 3, then / 96. With jieduan 1 and
								// zhuanshu 5, this is 5723250 / 2^21 ≈ 2.729, × 15 ≈ 40.94, / 96 ≈
								// 0.426. A zhuanshu of 0 makes the cost 0.
								_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
										- 5723250 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
												+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
												* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96));
								_vars.markSyncDirty();
							}
							// Stack damage is applied only on a server level, so a client-side
							// call spends zhenyuan without wearing the item.
							if (world instanceof ServerLevel _level)
								itemstack.hurtAndBreak(15, _level, null, _stkprov -> {
								});
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z),
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")),
											SoundSource.NEUTRAL, 1, 1);
								} else {
									_level.playLocalSound(x, y, z,
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")),
											SoundSource.NEUTRAL, 1, 1, false);
								}
							}
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
							// Recording passes 40 here, while the teleport branch passes 5.
							GuChongCDProcedure.execute(entity, itemstack, 40);
							if (world instanceof ServerLevel _level) {
								// The new marker is spawned at the user's block and has its motion
								// cleared when the spawn succeeds.
								Entity entityToSpawn = VeldeniaModEntities.YUMAOGUSHITI_5.get().spawn(_level,
										BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
								if (entityToSpawn != null) {
									entityToSpawn.setDeltaMovement(0, 0, 0);
								}
							}
							{
								// The scores are read before they are overwritten below, so this
								// centre is the previous anchor. On first use, with no objectives
								// yet, the centre is (0, 0, 0).
								final Vec3 _center = new Vec3(getEntityScore("五转宇锚蛊X", entity), getEntityScore("五转宇锚蛊Y", entity),
										getEntityScore("五转宇锚蛊Z", entity));
								List<Entity> _entfound = world
										.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(0.5), e -> true).stream()
										.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
								for (Entity entityiterator : _entfound) {
									// Only markers are discarded. Other entities found in the
									// one-block box around the old anchor are left alone.
									if ((entityiterator instanceof Yumaogushiti5Entity)) {
										if (!entityiterator.level().isClientSide())
											entityiterator.discard();
									}
								}
							}
							{
								// The cast truncates toward zero, so -12.6 is stored as -12 and
								// 12.6 as 12. Teleports land on these whole numbers.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so;
								// Each objective is created on first recording, as a dummy
								// objective that renders as an integer. Later calls reuse it.
								if ((_so = _sc.getObjective("五转宇锚蛊X")) == null)
									_so = _sc.addObjective("五转宇锚蛊X", ObjectiveCriteria.DUMMY, Component.literal("五转宇锚蛊X"), ObjectiveCriteria.RenderType.INTEGER, true,
											null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) entity.getX());
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so;
								if ((_so = _sc.getObjective("五转宇锚蛊Y")) == null)
									_so = _sc.addObjective("五转宇锚蛊Y", ObjectiveCriteria.DUMMY, Component.literal("五转宇锚蛊Y"), ObjectiveCriteria.RenderType.INTEGER, true,
											null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) entity.getY());
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so;
								if ((_so = _sc.getObjective("五转宇锚蛊Z")) == null)
									_so = _sc.addObjective("五转宇锚蛊Z", ObjectiveCriteria.DUMMY, Component.literal("五转宇锚蛊Z"), ObjectiveCriteria.RenderType.INTEGER, true,
											null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) entity.getZ());
							}
							// The amplifier stacks on itself. A user at amplifier 2 gets 6 for 60
							// ticks, and a second recording would then give 10.
							if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
								_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU, 60, 4 + (((entity instanceof LivingEntity _livEnt
										&& _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)) ? _livEnt
												.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier() : 0)), true, true));
						}
					} else {
						// An anchor counts as recorded only when all three scores are nonzero, so
						// an anchor with any coordinate at exactly 0 reads as missing. Otherwise
						// each axis must separately lie within 500 blocks of the user (a box, not
						// a sphere), or the distance message is shown.
						if (!(getEntityScore("五转宇锚蛊X", entity) != 0 && getEntityScore("五转宇锚蛊Y", entity) != 0
								&& getEntityScore("五转宇锚蛊Z", entity) != 0)) {
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("未记录过任何锚点！"), false);
						} else if (Math.abs(getEntityScore("五转宇锚蛊X", entity) - entity.getX()) < 500
								&& Math.abs(getEntityScore("五转宇锚蛊Y", entity) - entity.getY()) < 500
								&& Math.abs(getEntityScore("五转宇锚蛊Z", entity) - entity.getZ()) < 500) {
							// This uses the same formula as recording, with 21150 in place of
							// 5723250. With jieduan 1 and zhuanshu 5, this is 21150 / 2^21 ≈
							// 0.01009, × 15 ≈ 0.1513, / 96 ≈ 0.00158.
							if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 21150 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
									+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
									* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96))) {
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 21150
											/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
													+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
													* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96));
									_vars.markSyncDirty();
								}
								// Each teleport adds 3 to the current amplifier for 80 ticks, and
								// the teleport offsets below read this raised value.
								if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
									_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU, 80, 3
											+ (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU))
													? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
													: 0)),
											true, true));
								// Amplifier 4 is Resistance V, which cancels incoming damage for
								// these 20 ticks.
								if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
									_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 20, 4, true, true));
								if (world instanceof ServerLevel _level)
									itemstack.hurtAndBreak(2, _level, null, _stkprov -> {
									});
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT
												.get(ResourceLocation.parse("entity.enderman.teleport")), SoundSource.NEUTRAL, 1, 1);
									} else {
										_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.enderman.teleport")),
												SoundSource.NEUTRAL, 1, 1, false);
									}
								}
								if (world instanceof ServerLevel _level)
									_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
								if (world instanceof ServerLevel _level)
									_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
								GuChongCDProcedure.execute(entity, itemstack, 5);
								// Each axis adds a random int in [(int)(-amp·0.05),
								// (int)(amp·0.001)], and Mth.nextInt returns min when min is not
								// below max. Below amplifier 20, both bounds truncate to 0, so the
								// user lands exactly on the stored integers. At 20 the range is
								// [-1, 0], and at 1000 it is [-50, 1].
								entity.teleportTo((getEntityScore("五转宇锚蛊X", entity)
										+ Mth.nextInt(RandomSource.create(),
												(int) (0 - ((entity instanceof LivingEntity _livEnt
														&& _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU))
																? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
																: 0) * 0.05),
												(int) (0 + ((entity instanceof LivingEntity _livEnt
														&& _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU))
																? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
																: 0) * 0.001))),
										(getEntityScore("五转宇锚蛊Y", entity)
												+ Mth.nextInt(RandomSource.create(),
														(int) (0 - ((entity instanceof LivingEntity _livEnt
																&& _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU))
																		? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
																		: 0) * 0.05),
														(int) (0 + ((entity instanceof LivingEntity _livEnt
																&& _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU))
																		? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
																		: 0) * 0.001))),
										(getEntityScore("五转宇锚蛊Z", entity)
												+ Mth.nextInt(RandomSource.create(),
														(int) (0 - ((entity instanceof LivingEntity _livEnt
																&& _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU))
																		? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
																		: 0) * 0.05),
														(int) (0 + ((entity instanceof LivingEntity _livEnt
																&& _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU))
																		? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
																		: 0) * 0.001))));
								// For server players, the connection is also told the new
								// position, which keeps the user's current rotation. Its offsets
								// are drawn again from a fresh RandomSource, so they can differ
								// from those given to teleportTo above.
								if (entity instanceof ServerPlayer _serverPlayer) {
									_serverPlayer.connection.teleport((getEntityScore("五转宇锚蛊X", entity)
													+ Mth.nextInt(RandomSource.create(),
															(int) (0 - ((entity instanceof LivingEntity _livEnt
																	&& _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU))
																			? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
																			: 0) * 0.05),
															(int) (0 + ((entity instanceof LivingEntity _livEnt
																	&& _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU))
																			? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
																			: 0) * 0.001))),
											(getEntityScore("五转宇锚蛊Y", entity)
													+ Mth.nextInt(RandomSource.create(),
															(int) (0 - ((entity instanceof LivingEntity _livEnt
																	&& _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU))
																			? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
																			: 0) * 0.05),
															(int) (0 + ((entity instanceof LivingEntity _livEnt
																	&& _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU))
																			? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
																			: 0) * 0.001))),
											(getEntityScore("五转宇锚蛊Z", entity)
													+ Mth.nextInt(RandomSource.create(),
															(int) (0 - ((entity instanceof LivingEntity _livEnt
																	&& _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU))
																			? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
																			: 0) * 0.05),
															(int) (0 + ((entity instanceof LivingEntity _livEnt
																	&& _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU))
																			? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
																			: 0) * 0.001))),
											entity.getYRot(), entity.getXRot());
								}
								// x, y and z still hold the position passed in, so this second
								// teleport sound also plays at the departure point.
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT
												.get(ResourceLocation.parse("entity.enderman.teleport")), SoundSource.NEUTRAL, 1, 1);
									} else {
										_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.enderman.teleport")),
												SoundSource.NEUTRAL, 1, 1, false);
									}
								}
							}
						} else {
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("距离过远！"), false);
						}
					}
				}
			}
		}
	}

	/**
	 * Reads the score stored under the entity's scoreboard name and returns 0 when the objective
	 * does not exist. When the objective exists, getOrCreatePlayerScore makes an entry for the
	 * holder if it has none, so a stored 0 and a missing value look the same to callers.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Objective _obj;
		Scoreboard _sc = _ent.level().getScoreboard();
		if ((_obj = _sc.getObjective(score)) != null) {
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).get();
		}
		return 0;
	}
}
