/*
 * Runs a timed combat routine for an entity, using a countdown kept in that entity's persistent
 * NBT data. Each call lowers the "说话CD" counter by one. When the counter reaches zero, the routine
 * may send one of three fixed chat lines to nearby players, then picks by chance an explosion, a
 * ring of broken blocks, or a five-wave area attack. The area attack damages every nearby entity
 * outside a filtered set and applies status effects, both scaled by the caster's daohen_yuedao
 * value and its WEI_LI_FAN_BEI amplifier. Four more waves are chained through
 * VeldeniaMod.queueServerWork, each queued from inside the one before it, and all waves share the
 * call's x, y, z and caster reference.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.VeldeniaMod;
import net.veldenia.entity.ShijiezhanyuetexiaoEntity;
import net.veldenia.init.VeldeniaModEntities;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Holds only a static entry point and keeps no fields. All state that lasts between calls lives in
 * the caster's persistent data under the "说话CD", "杀招6CD" and "野外蛊师转数" keys.
 */
public class Renwunpc15ShiTiShouShangShiProcedure {
	/**
	 * The x, y, z arguments are the centre for every search, sound, spawn and block edit, kept
	 * apart from the caster's own position. The entity is the caster whose persistent data,
	 * attachment data and active effects drive every number below. Nothing is returned.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null caster ends the call before any data is read or written.
		if (entity == null)
			return;
		// NBT getDouble gives 0 for a missing key, so a fresh entity is stored as -1 on its first
		// call and passes the check below at once. Only the speech rolls (30) and the two
		// rank-gated branches (15) write the counter back up.
		entity.getPersistentData().putDouble("说话CD", (entity.getPersistentData().getDouble("说话CD") - 1));
		// Everything that follows runs only on a call where the counter is at or below zero:
		// speech, the attack choice and the effect the caster gives itself at the end.
		if (entity.getPersistentData().getDouble("说话CD") <= 0) {
			{
				final Vec3 _center = new Vec3(x, y, z);
				// A zero-size box inflated by 2.5 becomes a 5-block cube around the centre rather
				// than a sphere, so entities in a corner up to about 4.3 blocks away still count.
				// The list can include the caster itself and is sorted nearest first.
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2.5), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				// Every listed entity gets its own rolls. With several entities in range the
				// cooldown may be written more than once in one call, always to the same value of
				// 30.
				for (Entity entityiterator : _entfound) {
					// Each else-if draws a new number from a newly created RandomSource, so the
					// three lines are not equally likely. For each entity the first line has a 1/6
					// ≈ 16.7% chance, the second 5/6·1/6 ≈ 13.9% and the third 25/36·1/6 ≈ 11.6%.
					// About 57.9% of entities trigger nothing.
					if (Mth.nextInt(RandomSource.create(), 1, 6) == 1) {
						// The message goes only to players and only from the server side. Passing
						// false puts it in chat rather than the action bar.
						if (entityiterator instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u53E4\u6708\u5C0F\u6E1A:\u770B\u672C\u59D1\u5A18\u600E\u4E48\u6536\u62FE\u4F60\uFF01"), false);
						// Written whether or not the iterated entity is a player. A non-player
						// neighbour that wins the roll still starts the 30-call cooldown, even
						// though no message is shown.
						entity.getPersistentData().putDouble("说话CD", 30);
					} else if (Mth.nextInt(RandomSource.create(), 1, 6) == 2) {
						if (entityiterator instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u53E4\u6708\u5C0F\u6E1A:\u5927\u80C6\u9B54\u8D3C\u5B50\u80C6\u6562\u6697\u5BB3\u4E0E\u6211!"), false);
						entity.getPersistentData().putDouble("说话CD", 30);
					} else if (Mth.nextInt(RandomSource.create(), 1, 6) == 3) {
						if (entityiterator instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u53E4\u6708\u5C0F\u6E1A:\u80C6\u6562\u5077\u88AD\u4E8E\u6211!"), false);
						entity.getPersistentData().putDouble("说话CD", 30);
					}
				}
			}
			// The attack choice runs on every call that passes the counter check, even when no
			// speech line was picked. This branch has a 1/24 ≈ 4.2% chance. The block-breaking
			// branch has 23/24·1/6 ≈ 16.0%, and the wave attack takes the remaining 23/24·5/6 ≈
			// 79.9%.
			if (Mth.nextInt(RandomSource.create(), 1, 24) == 1) {
				// If "野外蛊师转数" is below 3, this branch does nothing and no other branch is tried in
				// its place. The counter stays at or below zero, so the next call rolls again.
				if (entity.getPersistentData().getDouble("野外蛊师转数") >= 3) {
					entity.getPersistentData().putDouble("说话CD", 15);
					// The explosion runs only on a non-client Level. It has power 6, TNT-style
					// block interaction, a centre at x, y, z and no source entity.
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.explode(null, x, y, z, 6, Level.ExplosionInteraction.TNT);
						}
					}
				}
			} else if (Mth.nextInt(RandomSource.create(), 1, 6) == 1) {
				// Uses the same rank gate as the explosion. Below 3 nothing happens here, and the
				// counter is left for the next call to retry.
				if (entity.getPersistentData().getDouble("野外蛊师转数") >= 3) {
					entity.getPersistentData().putDouble("说话CD", 15);
					// Breaks the eight blocks around the centre column at foot level and skips the
					// centre block. BlockPos.containing floors each coordinate, and false means
					// the broken blocks drop no items.
					world.destroyBlock(BlockPos.containing(x + 1, y, z + 1), false);
					world.destroyBlock(BlockPos.containing(x - 1, y, z - 1), false);
					world.destroyBlock(BlockPos.containing(x + 1, y, z - 1), false);
					world.destroyBlock(BlockPos.containing(x - 1, y, z + 1), false);
					world.destroyBlock(BlockPos.containing(x - 0, y, z + 1), false);
					world.destroyBlock(BlockPos.containing(x - 0, y, z - 1), false);
					world.destroyBlock(BlockPos.containing(x + 1, y, z + 0), false);
					world.destroyBlock(BlockPos.containing(x - 1, y, z + 0), false);
					// Repeats the same eight offsets one block higher. The result is a two-high
					// ring cleared around the centre, with the centre column itself untouched.
					world.destroyBlock(BlockPos.containing(x + 1, y + 1, z + 1), false);
					world.destroyBlock(BlockPos.containing(x - 1, y + 1, z - 1), false);
					world.destroyBlock(BlockPos.containing(x + 1, y + 1, z - 1), false);
					world.destroyBlock(BlockPos.containing(x - 1, y + 1, z + 1), false);
					world.destroyBlock(BlockPos.containing(x - 0, y + 1, z + 1), false);
					world.destroyBlock(BlockPos.containing(x - 0, y + 1, z - 1), false);
					world.destroyBlock(BlockPos.containing(x + 1, y + 1, z + 0), false);
					world.destroyBlock(BlockPos.containing(x - 1, y + 1, z + 0), false);
				}
			} else {
				// Set to 1800 each time the wave attack is chosen. This procedure writes the key
				// but never reads it, and it leaves "说话CD" unchanged on this path.
				entity.getPersistentData().putDouble("杀招6CD", 1800);
				{
					Vec3 _center = new Vec3(x, y, z);
					// The first wave's targets come from a cube with half-width 5.5. The list is
					// built before the effect entity is spawned below, so that new entity cannot
					// be in it.
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(5.5), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
					// On a server world, playSound with a null player sends the sound to nearby
					// clients. On a client world the else branch plays it locally instead. In both
					// cases the sound is looked up by its id in the sound registry.
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")), SoundSource.NEUTRAL, 1, 1);
						} else {
							// The final false disables distance delay for the local playback.
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")), SoundSource.NEUTRAL, 1,
									1, false);
						}
					}
					// The visual effect entity is spawned only on a ServerLevel, at the floored
					// centre. spawn may return null, so the result is checked before its yaw is
					// set.
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = VeldeniaModEntities.SHIJIEZHANYUETEXIAO.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
						if (entityToSpawn != null) {
							// Gives the spawned entity a random yaw in [0, 360) degrees, drawn
							// from the world's own random source.
							entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
						}
					}
					// Gives the caster Resistance at amplifier 5 (level 6) for 20 ticks with no
					// particles, before any wave lands. Twenty ticks cover the immediate wave and
					// the first follow-up 10 ticks later.
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 20, 5, false, false));
					// Targets are hit nearest first. The list is fixed when it is built, so
					// entities that enter the area during the loop are not hit in this wave.
					for (Entity entityiterator : _entfound) {
						// Skips any entity whose display-name string equals the caster's, which
						// covers the caster and any other entity showing the same name. It also
						// skips effect entities of the spawned type, dropped items and arrows.
						// Every other entity reaches hurt, including non-living ones.
						if (!(entityiterator.getDisplayName().getString()).equals(entity.getDisplayName().getString()) && !(entityiterator instanceof ShijiezhanyuetexiaoEntity)
								&& !(entityiterator instanceof ItemEntity) && !(entityiterator instanceof Arrow)) {
							{
								Entity _ent = entityiterator;
								// Damage is base × (1 + daohen_yuedao × 0.001) × (1 +
								// WEI_LI_FAN_BEI amplifier), where the last term adds 0 if the
								// effect is absent or the caster is not living. For example, base
								// 1500, daohen_yuedao 500 and amplifier 1 give 1500 × 1.5 × 2 =
								// 4500. An amplifier of 0 gives ×1, the same as having no effect.
								// The damage type is player attack, with no attacker entity set on
								// the source.
								_ent.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK)),
										(float) (1500 * (1
												+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
														+ ((entity instanceof LivingEntity
																? (((LivingEntity) entity)
																		.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																				? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																				: 0)
																: 0)))));
							}
							// The status-effect roll happens for each target whatever hurt
							// returned. Each else-if draws a new number, so the tier chances are
							// about 1.6%, 3.1%, 6.0%, 11.2%, 19.6% and 29.3%, and the final else
							// takes the remaining 29.3%. Exactly one tier is picked per target per
							// wave, and only living targets receive effects.
							if (Mth.nextInt(RandomSource.create(), 1, 64) == 1) {
								// The amplifier is (int)(10 × the same two multipliers as the
								// damage), truncated. For example, daohen_yuedao 500 and
								// WEI_LI_FAN_BEI amplifier 1 give (int)(10 × 1.5 × 2) = 30, and
								// with neither it is 10. The duration is 600 ticks (30 seconds),
								// with the ambient and visible flags both true.
								if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
									_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 600, (int) (10 * (1
											+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
													+ ((entity instanceof LivingEntity
															? (((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																	? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																	: 0)
															: 0)))), true, true));
								// The second effect of the rarest tier. Each tier applies its
								// effects as a pair, both built from the caster's values at the
								// moment this wave runs.
								if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
									_entity.addEffect(new MobEffectInstance(MobEffects.DIG_SLOWDOWN, 600, (int) (10 * (1
											+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
													+ ((entity instanceof LivingEntity
															? (((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																	? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																	: 0)
															: 0)))), true, true));
							} else if (Mth.nextInt(RandomSource.create(), 1, 32) == 1) {
								// The ≈3.1% tier gives nausea (CONFUSION) and blindness, both with
								// the scaled amplifier.
								if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
									_entity.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 600, (int) (10 * (1
											+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
													+ ((entity instanceof LivingEntity
															? (((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																	? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																	: 0)
															: 0)))), true, true));
								if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
									_entity.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 600, (int) (10 * (1
											+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
													+ ((entity instanceof LivingEntity
															? (((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																	? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																	: 0)
															: 0)))), true, true));
							} else if (Mth.nextInt(RandomSource.create(), 1, 16) == 1) {
								// The ≈6.0% tier gives weakness and poison with the scaled
								// amplifier.
								if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
									_entity.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 600, (int) (10 * (1
											+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
													+ ((entity instanceof LivingEntity
															? (((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																	? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																	: 0)
															: 0)))), true, true));
								if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
									_entity.addEffect(new MobEffectInstance(MobEffects.POISON, 600, (int) (10 * (1
											+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
													+ ((entity instanceof LivingEntity
															? (((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																	? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																	: 0)
															: 0)))), true, true));
							} else if (Mth.nextInt(RandomSource.create(), 1, 8) == 1) {
								// The ≈11.2% tier gives wither and darkness with the scaled
								// amplifier.
								if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
									_entity.addEffect(new MobEffectInstance(MobEffects.WITHER, 600, (int) (10 * (1
											+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
													+ ((entity instanceof LivingEntity
															? (((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																	? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																	: 0)
															: 0)))), true, true));
								if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
									_entity.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 600, (int) (10 * (1
											+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
													+ ((entity instanceof LivingEntity
															? (((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																	? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																	: 0)
															: 0)))), true, true));
							} else if (Mth.nextInt(RandomSource.create(), 1, 4) == 1) {
								// The ≈19.6% tier gives two effects from VeldeniaModMobEffects,
								// LLIUXUE and HHANLENG, both scaled.
								if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
									_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LLIUXUE, 600, (int) (10 * (1
											+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
													+ ((entity instanceof LivingEntity
															? (((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																	? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																	: 0)
															: 0)))), true, true));
								if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
									_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.HHANLENG, 600, (int) (10 * (1
											+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
													+ ((entity instanceof LivingEntity
															? (((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																	? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																	: 0)
															: 0)))), true, true));
							} else if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
								// The ≈29.3% tier gives glowing with the scaled amplifier and
								// pairs it with CHENMO.
								if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
									_entity.addEffect(new MobEffectInstance(MobEffects.GLOWING, 600, (int) (10 * (1
											+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
													+ ((entity instanceof LivingEntity
															? (((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																	? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																	: 0)
															: 0)))), true, true));
								// CHENMO uses a fixed amplifier of 10 rather than the scaled
								// formula, so neither daohen_yuedao nor WEI_LI_FAN_BEI changes it.
								if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
									_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO, 600, 10, true, true));
							} else {
								// The fall-through tier, also ≈29.3%, gives SUIJIA with the scaled
								// amplifier.
								if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
									_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SUIJIA, 600, (int) (10 * (1
											+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
													+ ((entity instanceof LivingEntity
															? (((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																	? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																	: 0)
															: 0)))), true, true));
								// CHENMO_2 uses a fixed amplifier of 10, matching CHENMO in the
								// tier above.
								if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
									_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO_2, 600, 10, true, true));
							}
						}
					}
					// follow-up waves, each 10 ticks after the previous one
					VeldeniaMod.queueServerWork(10, () -> {
						// Wave 2 starts with its own sound and is the only queued wave that plays
						// one. It is chosen between server broadcast and local playback in the
						// same way as the first sound.
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shijiezhanyue")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shijiezhanyue")), SoundSource.NEUTRAL, 1, 1,
										false);
							}
						}
						{
							final Vec3 _center2 = new Vec3(x, y, z);
							// The centre stays at the x, y, z captured when the procedure ran,
							// even if the caster has moved since. The list is built fresh, so
							// entities that arrived after the first wave are included. The
							// half-width is 6.
							List<Entity> _entfound2 = world.getEntitiesOfClass(Entity.class, new AABB(_center2, _center2).inflate(6), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center2))).toList();
							for (Entity entityiterator : _entfound2) {
								// Uses the same exclusion rule as the first wave. The caster's
								// display name is read again now, so the spared set follows its
								// current name.
								if (!(entityiterator.getDisplayName().getString()).equals(entity.getDisplayName().getString()) && !(entityiterator instanceof ShijiezhanyuetexiaoEntity)
										&& !(entityiterator instanceof ItemEntity) && !(entityiterator instanceof Arrow)) {
									{
										Entity _ent = entityiterator;
										// The second and fifth waves hit hardest, with base 5000.
										// daohen_yuedao and WEI_LI_FAN_BEI are read at the time
										// this wave runs, so gaining or losing that effect between
										// waves changes later damage. With neither, a target takes
										// 5000.
										_ent.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK)),
												(float) (5000 * (1
														+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
																+ ((entity instanceof LivingEntity
																		? (((LivingEntity) entity)
																				.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																						? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																						: 0)
																		: 0)))));
									}
									// Uses the same seven-tier effect table and odds as the first
									// wave, rolled independently. A target that stays in range can
									// collect effects from several tiers across the waves.
									if (Mth.nextInt(RandomSource.create(), 1, 64) == 1) {
										if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
											_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 600, (int) (10 * (1
													+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
															+ ((entity instanceof LivingEntity
																	? (((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																			? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																			: 0)
																	: 0)))), true, true));
										if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
											_entity.addEffect(new MobEffectInstance(MobEffects.DIG_SLOWDOWN, 600, (int) (10 * (1
													+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
															+ ((entity instanceof LivingEntity
																	? (((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																			? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																			: 0)
																	: 0)))), true, true));
									} else if (Mth.nextInt(RandomSource.create(), 1, 32) == 1) {
										if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
											_entity.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 600, (int) (10 * (1
													+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
															+ ((entity instanceof LivingEntity
																	? (((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																			? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																			: 0)
																	: 0)))), true, true));
										if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
											_entity.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 600, (int) (10 * (1
													+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
															+ ((entity instanceof LivingEntity
																	? (((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																			? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																			: 0)
																	: 0)))), true, true));
									} else if (Mth.nextInt(RandomSource.create(), 1, 16) == 1) {
										if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
											_entity.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 600, (int) (10 * (1
													+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
															+ ((entity instanceof LivingEntity
																	? (((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																			? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																			: 0)
																	: 0)))), true, true));
										if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
											_entity.addEffect(new MobEffectInstance(MobEffects.POISON, 600, (int) (10 * (1
													+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
															+ ((entity instanceof LivingEntity
																	? (((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																			? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																			: 0)
																	: 0)))), true, true));
									} else if (Mth.nextInt(RandomSource.create(), 1, 8) == 1) {
										if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
											_entity.addEffect(new MobEffectInstance(MobEffects.WITHER, 600, (int) (10 * (1
													+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
															+ ((entity instanceof LivingEntity
																	? (((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																			? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																			: 0)
																	: 0)))), true, true));
										if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
											_entity.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 600, (int) (10 * (1
													+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
															+ ((entity instanceof LivingEntity
																	? (((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																			? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																			: 0)
																	: 0)))), true, true));
									} else if (Mth.nextInt(RandomSource.create(), 1, 4) == 1) {
										if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
											_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LLIUXUE, 600, (int) (10 * (1
													+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
															+ ((entity instanceof LivingEntity
																	? (((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																			? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																			: 0)
																	: 0)))), true, true));
										if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
											_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.HHANLENG, 600, (int) (10 * (1
													+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
															+ ((entity instanceof LivingEntity
																	? (((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																			? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																			: 0)
																	: 0)))), true, true));
									} else if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
										if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
											_entity.addEffect(new MobEffectInstance(MobEffects.GLOWING, 600, (int) (10 * (1
													+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
															+ ((entity instanceof LivingEntity
																	? (((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																			? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																			: 0)
																	: 0)))), true, true));
										if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
											_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO, 600, 10, true, true));
									} else {
										if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
											_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SUIJIA, 600, (int) (10 * (1
													+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
															+ ((entity instanceof LivingEntity
																	? (((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																			? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																			: 0)
																	: 0)))), true, true));
										if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
											_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO_2, 600, 10, true, true));
									}
								}
							}
							// Wave 3 is queued only once wave 2 has run. At 20 ticks per second,
							// the last wave lands 2 seconds after the first.
							VeldeniaMod.queueServerWork(10, () -> {
								{
									final Vec3 _center3 = new Vec3(x, y, z);
									// The widest area of all the waves: half-width 11, an area 22
									// blocks across, paired with base damage 3000.
									List<Entity> _entfound3 = world.getEntitiesOfClass(Entity.class, new AABB(_center3, _center3).inflate(11), e -> true).stream()
											.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center3))).toList();
									for (Entity entityiterator : _entfound3) {
										if (!(entityiterator.getDisplayName().getString()).equals(entity.getDisplayName().getString()) && !(entityiterator instanceof ShijiezhanyuetexiaoEntity)
												&& !(entityiterator instanceof ItemEntity) && !(entityiterator instanceof Arrow)) {
											{
												Entity _ent = entityiterator;
												// For example, with WEI_LI_FAN_BEI amplifier 2 and
												// daohen_yuedao 0 the hit is 3000 × 1 × 3 = 9000.
												_ent.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK)),
														(float) (3000 * (1
																+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
																		+ ((entity instanceof LivingEntity
																				? (((LivingEntity) entity)
																						.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																								? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																								: 0)
																				: 0)))));
											}
											// Wave 3's effect roll uses the same tiers and odds,
											// based on the caster's values at this moment.
											if (Mth.nextInt(RandomSource.create(), 1, 64) == 1) {
												if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
													_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 600, (int) (10 * (1
															+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
																	+ ((entity instanceof LivingEntity
																			? (((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																					? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																					: 0)
																			: 0)))), true, true));
												if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
													_entity.addEffect(new MobEffectInstance(MobEffects.DIG_SLOWDOWN, 600, (int) (10 * (1
															+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
																	+ ((entity instanceof LivingEntity
																			? (((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																					? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																					: 0)
																			: 0)))), true, true));
											} else if (Mth.nextInt(RandomSource.create(), 1, 32) == 1) {
												if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
													_entity.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 600, (int) (10 * (1
															+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
																	+ ((entity instanceof LivingEntity
																			? (((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																					? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																					: 0)
																			: 0)))), true, true));
												if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
													_entity.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 600, (int) (10 * (1
															+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
																	+ ((entity instanceof LivingEntity
																			? (((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																					? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																					: 0)
																			: 0)))), true, true));
											} else if (Mth.nextInt(RandomSource.create(), 1, 16) == 1) {
												if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
													_entity.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 600, (int) (10 * (1
															+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
																	+ ((entity instanceof LivingEntity
																			? (((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																					? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																					: 0)
																			: 0)))), true, true));
												if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
													_entity.addEffect(new MobEffectInstance(MobEffects.POISON, 600, (int) (10 * (1
															+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
																	+ ((entity instanceof LivingEntity
																			? (((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																					? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																					: 0)
																			: 0)))), true, true));
											} else if (Mth.nextInt(RandomSource.create(), 1, 8) == 1) {
												if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
													_entity.addEffect(new MobEffectInstance(MobEffects.WITHER, 600, (int) (10 * (1
															+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
																	+ ((entity instanceof LivingEntity
																			? (((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																					? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																					: 0)
																			: 0)))), true, true));
												if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
													_entity.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 600, (int) (10 * (1
															+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
																	+ ((entity instanceof LivingEntity
																			? (((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																					? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																					: 0)
																			: 0)))), true, true));
											} else if (Mth.nextInt(RandomSource.create(), 1, 4) == 1) {
												if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
													_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LLIUXUE, 600, (int) (10 * (1
															+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
																	+ ((entity instanceof LivingEntity
																			? (((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																					? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																					: 0)
																			: 0)))), true, true));
												if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
													_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.HHANLENG, 600, (int) (10 * (1
															+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
																	+ ((entity instanceof LivingEntity
																			? (((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																					? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																					: 0)
																			: 0)))), true, true));
											} else if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
												if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
													_entity.addEffect(new MobEffectInstance(MobEffects.GLOWING, 600, (int) (10 * (1
															+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
																	+ ((entity instanceof LivingEntity
																			? (((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																					? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																					: 0)
																			: 0)))), true, true));
												if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
													_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO, 600, 10, true, true));
											} else {
												if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
													_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SUIJIA, 600, (int) (10 * (1
															+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
																	+ ((entity instanceof LivingEntity
																			? (((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																					? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																					: 0)
																			: 0)))), true, true));
												if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
													_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO_2, 600, 10, true, true));
											}
										}
									}
									// Wave 4 is queued from inside wave 3, landing 30 ticks after
									// the first wave.
									VeldeniaMod.queueServerWork(10, () -> {
										{
											final Vec3 _center4 = new Vec3(x, y, z);
											// The half-width is 7, smaller than wave 3 but larger
											// than the first two waves.
											List<Entity> _entfound4 = world.getEntitiesOfClass(Entity.class, new AABB(_center4, _center4).inflate(7), e -> true).stream()
													.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center4))).toList();
											for (Entity entityiterator : _entfound4) {
												if (!(entityiterator.getDisplayName().getString()).equals(entity.getDisplayName().getString())
														&& !(entityiterator instanceof ShijiezhanyuetexiaoEntity) && !(entityiterator instanceof ItemEntity)
														&& !(entityiterator instanceof Arrow)) {
													{
														Entity _ent = entityiterator;
														// Base 3000, the same as wave 3. For example,
														// daohen_yuedao 1000 doubles it: 3000 × 2 × 1 =
														// 6000.
														_ent.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK)),
																(float) (3000 * (1
																		+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
																				+ ((entity instanceof LivingEntity
																						? (((LivingEntity) entity)
																								.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																										? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																										: 0)
																						: 0)))));
													}
													// Wave 4's effect roll uses the same table, so
													// across five waves a target gets five independent
													// tier picks.
													if (Mth.nextInt(RandomSource.create(), 1, 64) == 1) {
														if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
															_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 600, (int) (10 * (1
																	+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
																			+ ((entity instanceof LivingEntity
																					? (((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																							? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																							: 0)
																					: 0)))), true, true));
														if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
															_entity.addEffect(new MobEffectInstance(MobEffects.DIG_SLOWDOWN, 600, (int) (10 * (1
																	+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
																			+ ((entity instanceof LivingEntity
																					? (((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																							? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																							: 0)
																					: 0)))), true, true));
													} else if (Mth.nextInt(RandomSource.create(), 1, 32) == 1) {
														if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
															_entity.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 600, (int) (10 * (1
																	+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
																			+ ((entity instanceof LivingEntity
																					? (((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																							? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																							: 0)
																					: 0)))), true, true));
														if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
															_entity.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 600, (int) (10 * (1
																	+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
																			+ ((entity instanceof LivingEntity
																					? (((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																							? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																							: 0)
																					: 0)))), true, true));
													} else if (Mth.nextInt(RandomSource.create(), 1, 16) == 1) {
														if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
															_entity.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 600, (int) (10 * (1
																	+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
																			+ ((entity instanceof LivingEntity
																					? (((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																							? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																							: 0)
																					: 0)))), true, true));
														if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
															_entity.addEffect(new MobEffectInstance(MobEffects.POISON, 600, (int) (10 * (1
																	+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
																			+ ((entity instanceof LivingEntity
																					? (((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																							? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																							: 0)
																					: 0)))), true, true));
													} else if (Mth.nextInt(RandomSource.create(), 1, 8) == 1) {
														if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
															_entity.addEffect(new MobEffectInstance(MobEffects.WITHER, 600, (int) (10 * (1
																	+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
																			+ ((entity instanceof LivingEntity
																					? (((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																							? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																							: 0)
																					: 0)))), true, true));
														if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
															_entity.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 600, (int) (10 * (1
																	+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
																			+ ((entity instanceof LivingEntity
																					? (((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																							? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																							: 0)
																					: 0)))), true, true));
													} else if (Mth.nextInt(RandomSource.create(), 1, 4) == 1) {
														if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
															_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LLIUXUE, 600, (int) (10 * (1
																	+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
																			+ ((entity instanceof LivingEntity
																					? (((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																							? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																							: 0)
																					: 0)))), true, true));
														if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
															_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.HHANLENG, 600, (int) (10 * (1
																	+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
																			+ ((entity instanceof LivingEntity
																					? (((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																							? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																							: 0)
																					: 0)))), true, true));
													} else if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
														if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
															_entity.addEffect(new MobEffectInstance(MobEffects.GLOWING, 600, (int) (10 * (1
																	+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
																			+ ((entity instanceof LivingEntity
																					? (((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																							? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																							: 0)
																					: 0)))), true, true));
														if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
															_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO, 600, 10, true, true));
													} else {
														if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
															_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SUIJIA, 600, (int) (10 * (1
																	+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
																			+ ((entity instanceof LivingEntity
																					? (((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																							? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																							: 0)
																					: 0)))), true, true));
														if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
															_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO_2, 600, 10, true, true));
													}
												}
											}
											// Wave 5 lands 40 ticks after the first and is the
											// last; it queues nothing further.
											VeldeniaMod.queueServerWork(10, () -> {
												{
													final Vec3 _center5 = new Vec3(x, y, z);
													// The smallest area, half-width 4, but with base
													// 5000. Only entities still close to the centre take
													// the heaviest final hit.
													List<Entity> _entfound5 = world.getEntitiesOfClass(Entity.class, new AABB(_center5, _center5).inflate(4), e -> true).stream()
															.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center5))).toList();
													for (Entity entityiterator : _entfound5) {
														if (!(entityiterator.getDisplayName().getString()).equals(entity.getDisplayName().getString())
																&& !(entityiterator instanceof ShijiezhanyuetexiaoEntity) && !(entityiterator instanceof ItemEntity)
																&& !(entityiterator instanceof Arrow)) {
															{
																Entity _ent = entityiterator;
																// For example, daohen_yuedao 200 and no
																// WEI_LI_FAN_BEI give 5000 × 1.2 × 1 = 6000.
																_ent.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK)),
																		(float) (5000 * (1
																				+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
																						+ ((entity instanceof LivingEntity
																								? (((LivingEntity) entity)
																										.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																												? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																												: 0)
																								: 0)))));
															}
															// The last effect roll, with the same seven tiers
															// and odds as every earlier wave.
															if (Mth.nextInt(RandomSource.create(), 1, 64) == 1) {
																if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
																	_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 600, (int) (10 * (1
																			+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
																					+ ((entity instanceof LivingEntity
																							? (((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																									? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																									: 0)
																							: 0)))), true, true));
																if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
																	_entity.addEffect(new MobEffectInstance(MobEffects.DIG_SLOWDOWN, 600, (int) (10 * (1
																			+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
																					+ ((entity instanceof LivingEntity
																							? (((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																									? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																									: 0)
																							: 0)))), true, true));
															} else if (Mth.nextInt(RandomSource.create(), 1, 32) == 1) {
																if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
																	_entity.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 600, (int) (10 * (1
																			+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
																					+ ((entity instanceof LivingEntity
																							? (((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																									? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																									: 0)
																							: 0)))), true, true));
																if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
																	_entity.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 600, (int) (10 * (1
																			+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
																					+ ((entity instanceof LivingEntity
																							? (((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																									? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																									: 0)
																							: 0)))), true, true));
															} else if (Mth.nextInt(RandomSource.create(), 1, 16) == 1) {
																if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
																	_entity.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 600, (int) (10 * (1
																			+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
																					+ ((entity instanceof LivingEntity
																							? (((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																									? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																									: 0)
																							: 0)))), true, true));
																if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
																	_entity.addEffect(new MobEffectInstance(MobEffects.POISON, 600, (int) (10 * (1
																			+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
																					+ ((entity instanceof LivingEntity
																							? (((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																									? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																									: 0)
																							: 0)))), true, true));
															} else if (Mth.nextInt(RandomSource.create(), 1, 8) == 1) {
																if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
																	_entity.addEffect(new MobEffectInstance(MobEffects.WITHER, 600, (int) (10 * (1
																			+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
																					+ ((entity instanceof LivingEntity
																							? (((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																									? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																									: 0)
																							: 0)))), true, true));
																if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
																	_entity.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 600, (int) (10 * (1
																			+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
																					+ ((entity instanceof LivingEntity
																							? (((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																									? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																									: 0)
																							: 0)))), true, true));
															} else if (Mth.nextInt(RandomSource.create(), 1, 4) == 1) {
																if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
																	_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LLIUXUE, 600, (int) (10 * (1
																			+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
																					+ ((entity instanceof LivingEntity
																							? (((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																									? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																									: 0)
																							: 0)))), true, true));
																if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
																	_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.HHANLENG, 600, (int) (10 * (1
																			+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
																					+ ((entity instanceof LivingEntity
																							? (((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																									? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																									: 0)
																							: 0)))), true, true));
															} else if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
																if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
																	_entity.addEffect(new MobEffectInstance(MobEffects.GLOWING, 600, (int) (10 * (1
																			+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
																					+ ((entity instanceof LivingEntity
																							? (((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																									? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																									: 0)
																							: 0)))), true, true));
																if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
																	_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO, 600, 10, true, true));
															} else {
																if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
																	_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SUIJIA, 600, (int) (10 * (1
																			+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) * 0.001) * (1
																					+ ((entity instanceof LivingEntity
																							? (((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																									? ((LivingEntity) entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																									: 0)
																							: 0)))), true, true));
																// CHENMO_2 keeps its fixed amplifier of 10 in this
																// final wave too.
																if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
																	_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO_2, 600, 10, true, true));
															}
														}
													}
												}
											});
										}
									});
								}
							});
						}
					});
				}
				// Runs right after the first wave and the queuing, before any follow-up wave
				// lands. It gives the caster CHENMO at amplifier 1 for 6000 ticks (5 minutes), not
				// ambient and with no particles.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO, 6000, 1, false, false));
			}
		}
	}
}
