/*
 * Handles one use of an item that records an anchor point and teleports its user back to it, using
 * the user's zhenyuan value and three 四转宇锚蛊 scoreboard objectives. Holding FENGYUSUN in the
 * offhand spends one to lower the item's damage value by 60. Otherwise, while the damage value is
 * at most 100, sneaking pays a large zhenyuan cost to set a new anchor, and standing pays a small
 * one to return to it. The scoreboard is the only state the two uses share: the sneaking path must
 * run first to write X, Y and Z, and the return path reads them through getEntityScore. A
 * Yumaogushiti4Entity marker is spawned at each new anchor, and the marker at the previous one is
 * removed.
 */
package net.veldenia.procedures;

import java.util.Comparator;

import net.veldenia.entity.Yumaogushiti4Entity;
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

public class SizhuanyumaoguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * Callers pass the user's position as x, y, z, which is where sounds, particles and the new
	 * marker go; itemstack is the item being used, and it takes all wear and the
	 * GuChongCDProcedure call. A null entity does nothing.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A CHENMO amplifier above 35 blocks every branch; without the effect the amplifier counts
		// as 0, so the use goes ahead.
		if ((entity instanceof LivingEntity _livEnt5 && _livEnt5.hasEffect(VeldeniaModMobEffects.CHENMO) ? _livEnt5.getEffect(VeldeniaModMobEffects.CHENMO).getAmplifier() : 0) <= 35) {
			// Refilling takes priority: any FENGYUSUN in the offhand triggers a refill whatever
			// the damage value, and the anchor logic is skipped for this call.
			if ((((entity instanceof LivingEntity _livEnt7 ? _livEnt7.getOffhandItem() : ItemStack.EMPTY)).getItem() == VeldeniaModBlocks.FENGYUSUN.get().asItem() ? 1 : 0) == 1) {
				// A lower damage value means less wear, so subtracting 60 undoes wear; for example
				// 103 becomes 43, which passes the at-most-100 check again.
				itemstack.setDamageValue((itemstack.getDamageValue() - 60));
				(entity instanceof LivingEntity _entity ? _entity.getOffhandItem() : ItemStack.EMPTY).shrink(1);
				// On the server the sound is broadcast to nearby players with no one excluded; a
				// client-side call only plays it locally, so either side gives feedback.
				if (world instanceof Level _level3) {
					if (!_level3.isClientSide()) {
						_level3.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level3.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			}
			// This runs only when no FENGYUSUN was used above, so a call that refills does not also
			// use the item, even with the last one.
			else if ((((entity instanceof LivingEntity _livEnt8 ? _livEnt8.getOffhandItem() : ItemStack.EMPTY)).getItem() == VeldeniaModBlocks.FENGYUSUN.get().asItem() ? 1 : 0) == 0 && itemstack.getDamageValue() <= 100) {
				// Sneaking sets a new anchor at the user's position; not sneaking returns to the
				// stored one.
				if (entity.isShiftKeyDown()) {
					// The check asks the deduction below. With zhuanshu 4 and jieduan 1 that is
					// 723250 / (131072*4*3/96) = 723250 / 16384, about 44.1.
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 723250 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
							* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))) {
						{
							// Math.pow makes this double arithmetic, so with zhuanshu 0 the
							// divisor is 0.0 and the cost is positive infinity, which fails the
							// check above for any finite zhenyuan; each extra jieduan halves the
							// cost.
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 723250 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
									* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						// Asks hurtAndBreak to wear the item by 5, on the server only; a stack at
						// 98 reaches 103, past the at-most-100 limit, so the next use needs a
						// refill first.
						if (world instanceof ServerLevel _level)
							itemstack.hurtAndBreak(5, _level, null, _stkprov -> {
							});
						if (world instanceof Level _level3) {
							if (!_level3.isClientSide()) {
								_level3.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level3.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						// Sends 25 ZHUANLIZI_4 particles spread 0.5, 1, 0.5 and 10 SIZ particles
						// spread 1 on each axis, from the server only.
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
						// GuChongCDProcedure gets 50 here, against 5 on the return path.
						GuChongCDProcedure.execute(entity, itemstack, 50);
						if (world instanceof ServerLevel _serverLevel) {
							// The new marker is spawned before the old one is searched for; the
							// search box is built from the stored scores, which still hold the
							// previous anchor at this point.
							Entity entityToSpawn = VeldeniaModEntities.YUMAOGUSHITI_4.get().spawn(_serverLevel, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
							if (entityToSpawn != null) {
								// Clears any starting motion so the marker stays where it was
								// placed.
								entityToSpawn.setDeltaMovement(0, 0, 0);
							}
						}
						// remove the anchor entity left at the previously stored position
						for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(new Vec3(getEntityScore("四转宇锚蛊X", entity), getEntityScore("四转宇锚蛊Y", entity), getEntityScore("四转宇锚蛊Z", entity)), new Vec3(getEntityScore("四转宇锚蛊X", entity), getEntityScore("四转宇锚蛊Y", entity), getEntityScore("四转宇锚蛊Z", entity))).inflate(0.5),
								e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(new Vec3(getEntityScore("四转宇锚蛊X", entity), getEntityScore("四转宇锚蛊Y", entity), getEntityScore("四转宇锚蛊Z", entity))))).toList()) {
							// Only Yumaogushiti4Entity markers are removed; any other entity in
							// the 0.5-inflated box around the stored point is left alone. With no
							// earlier anchor the stored scores read 0, so the box sits around the
							// origin.
							if (entityiterator instanceof Yumaogushiti4Entity) {
								// The side check uses the found entity's own level, not the world
								// argument.
								if (!entityiterator.level().isClientSide())
									entityiterator.discard();
							}
						}
						{
							// The three score blocks run after the removal loop so that loop still
							// reads the old anchor. Each creates its dummy objective on first use
							// and stores the coordinate truncated toward zero by the int cast, so
							// an X of -3.7 is saved as -3.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("四转宇锚蛊X");
							if (_so == null)
								_so = _sc.addObjective("四转宇锚蛊X", ObjectiveCriteria.DUMMY, Component.literal("四转宇锚蛊X"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) entity.getX());
						}
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("四转宇锚蛊Y");
							if (_so == null)
								_so = _sc.addObjective("四转宇锚蛊Y", ObjectiveCriteria.DUMMY, Component.literal("四转宇锚蛊Y"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) entity.getY());
						}
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("四转宇锚蛊Z");
							if (_so == null)
								_so = _sc.addObjective("四转宇锚蛊Z", ObjectiveCriteria.DUMMY, Component.literal("四转宇锚蛊Z"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) entity.getZ());
						}
						// The amplifier stacks: 3 plus any current KONGJIANWENDINGCHENGDU
						// amplifier, for 60 ticks, so 5 becomes 8; a higher amplifier widens the
						// scatter on the return teleport.
						if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU, 60, (3 + (entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU) ? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier() : 0 : 0)),
									(true), (true)));
					}
				} else {
					// getEntityScore returns 0 for a missing objective, so a zero on any axis is
					// read as no anchor recorded; an anchor actually set at 0 on any axis is
					// treated the same way and shows the no-anchor message.
					if ((getEntityScore("四转宇锚蛊X", entity) != 0 && getEntityScore("四转宇锚蛊Y", entity) != 0 && getEntityScore("四转宇锚蛊Z", entity) != 0)) {
						// The return is refused when the user is 400 or more blocks from the
						// anchor along any single axis; the check is per axis, so a point 399 away
						// on both X and Z still passes.
						if (!(Math.abs(getEntityScore("四转宇锚蛊X", entity) - entity.getX()) >= 400 || Math.abs(getEntityScore("四转宇锚蛊Y", entity) - entity.getY()) >= 400 || Math.abs(getEntityScore("四转宇锚蛊Z", entity) - entity.getZ()) >= 400)) {
							// The check asks the deduction below. With zhuanshu 4 and jieduan 1
							// that is 21150 / 16384, about 1.3.
							if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 21150 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
									* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))) {
								{
									// This is the same formula as the anchor cost with 21150 in
									// place of 723250, so returning costs about 2.9 percent of
									// setting an anchor at any jieduan and zhuanshu.
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 21150 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
											* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								// Raising the amplifier by 2 for 80 ticks happens before the
								// teleport, so on the server the scatter below already uses the
								// raised value; with no effect beforehand it becomes 2.
								if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
									_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU, 80, (2 + (entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU) ? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier() : 0 : 0)),
											(true), (true)));
								// Resistance amplifier 4 is level V, which in vanilla cancels all
								// damage, here for 20 ticks, covering arrival.
								if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
									_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 20, 4, (true), (true)));
								// Returning wears the item by 1, against 5 for setting an anchor.
								if (world instanceof ServerLevel _level)
									itemstack.hurtAndBreak(1, _level, null, _stkprov -> {
									});
								if (world instanceof Level _level3) {
									if (!_level3.isClientSide()) {
										_level3.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.enderman.teleport")), SoundSource.NEUTRAL, 1, 1);
									} else {
										_level3.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.enderman.teleport")), SoundSource.NEUTRAL, 1, 1, false);
									}
								}
								if (world instanceof ServerLevel _level)
									_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
								if (world instanceof ServerLevel _level)
									_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
								GuChongCDProcedure.execute(entity, itemstack, 5);
								// teleport back to the stored anchor, scattered by the spatial stability amplifier
								{
									// Each axis adds Mth.nextInt between -(int)(a*0.05) and
									// (int)(a*0.05), inclusive, where a is the
									// KONGJIANWENDINGCHENGDU amplifier. With a = 19 the bound is
									// 0.95, cast to 0, so there is no scatter; a = 20 gives -1 to
									// 1 and a = 40 gives -2 to 2. The base is the stored integer
									// coordinates, the block corner.
									Entity _ent = entity;
									_ent.teleportTo((getEntityScore("四转宇锚蛊X", entity) + Mth.nextInt(RandomSource.create(),
											(int) (0 - ((entity instanceof LivingEntity _livEnt7 && _livEnt7.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)) ? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier() : 0) * 0.05),
											(int) (0 + ((entity instanceof LivingEntity _livEnt8 && _livEnt8.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)) ? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier() : 0) * 0.05))),
											(getEntityScore("四转宇锚蛊Y", entity) + Mth.nextInt(RandomSource.create(),
													(int) (0 - ((entity instanceof LivingEntity _livEnt9 && _livEnt9.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)) ? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier() : 0) * 0.05),
													(int) (0 + ((entity instanceof LivingEntity _livEnt10 && _livEnt10.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)) ? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier() : 0) * 0.05))),
											(getEntityScore("四转宇锚蛊Z", entity) + Mth.nextInt(RandomSource.create(),
													(int) (0 - ((entity instanceof LivingEntity _livEnt11 && _livEnt11.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)) ? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier() : 0) * 0.05),
													(int) (0 + ((entity instanceof LivingEntity _livEnt12 && _livEnt12.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)) ? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier() : 0) * 0.05))));
									// For a server player the connection's teleport also sends the
									// position and rotation to the client; its target is computed
									// again from the same formula with fresh random draws.
									if (_ent instanceof ServerPlayer _serverPlayer)
										_serverPlayer.connection.teleport((getEntityScore("四转宇锚蛊X", entity) + Mth.nextInt(RandomSource.create(),
												(int) (0 - ((entity instanceof LivingEntity _livEnt14 && _livEnt14.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)) ? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier() : 0) * 0.05),
												(int) (0 + ((entity instanceof LivingEntity _livEnt15 && _livEnt15.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)) ? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier() : 0) * 0.05))),
												(getEntityScore("四转宇锚蛊Y", entity) + Mth.nextInt(RandomSource.create(),
														(int) (0 - ((entity instanceof LivingEntity _livEnt16 && _livEnt16.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)) ? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier() : 0) * 0.05),
														(int) (0 + ((entity instanceof LivingEntity _livEnt17 && _livEnt17.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)) ? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier() : 0) * 0.05))),
												(getEntityScore("四转宇锚蛊Z", entity) + Mth.nextInt(RandomSource.create(),
														(int) (0 - ((entity instanceof LivingEntity _livEnt18 && _livEnt18.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)) ? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier() : 0) * 0.05),
														(int) (0 + ((entity instanceof LivingEntity _livEnt19 && _livEnt19.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)) ? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier() : 0) * 0.05))),
												_ent.getYRot(), _ent.getXRot());
								}
								// This second teleport sound, like the particles, uses the call's
								// x, y, z, the departure point, not where the user arrives.
								if (world instanceof Level _level3) {
									if (!_level3.isClientSide()) {
										_level3.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.enderman.teleport")), SoundSource.NEUTRAL, 1, 1);
									} else {
										_level3.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.enderman.teleport")), SoundSource.NEUTRAL, 1, 1, false);
									}
								}
							}
						} else {
							// Sent only from the server when the 400-block limit is exceeded, so
							// the player sees it once.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("距离过远！"), false);
						}
					} else {
						// Shown when any stored coordinate reads 0, including before the first
						// anchor is set.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("未记录过任何锚点！"), false);
					}
				}
			}
		}
	}

	/**
	 * Reads the entity's score, by scoreboard name, under the given objective. A missing objective
	 * gives 0 without being created, while an existing objective with no entry for the holder gets
	 * one created at 0 by getOrCreatePlayerScore, so even plain reads can add entries.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		return _so != null ? _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get() : 0;
	}
}
