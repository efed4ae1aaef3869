/*
 * Runs when the fighter takes damage, using persistent data on the fighter as a cooldown. Once the
 * cooldown reaches zero it may send one of three lines to nearby players. It then rolls one of
 * three actions: an explosion, breaking the ring of blocks around it, or a 7.5-radius attack. The
 * attack hurts, debuffs and drains stats of nearby entities, with numbers scaled by attachment
 * values read from the fighter itself and by its WEI_LI_FAN_BEI amplifier. Players lose "hunpo"
 * instead of taking the large generic hit.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Renwunpc11BShiTiShouShangShiProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		{
			// The counter drops by 1 on every call. A fighter that never had the key reads 0 and
			// becomes -1, so the block below runs on its first hit.
			double _setval = entity.getPersistentData().getDouble("说话CD") - 1;
			entity.getPersistentData().putDouble("说话CD", _setval);
		}
		if (entity.getPersistentData().getDouble("说话CD") <= 0) {
			{
				Vec3 _center = new Vec3(x, y, z);
				// A zero-size box inflated by 2.5 gives a 5-block cube centred on the position,
				// which also contains the fighter itself.
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					// Each else-if draws a new number, so the chances per entity are 1/6, then
					// 5/36, then 25/216. The cooldown is set to 30 even when the matched entity is
					// not a player, including the fighter itself.
					if (Mth.nextInt(RandomSource.create(), 1, 6) == 1) {
						if (entityiterator instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u591C\u65E0\u75D5:\u4F60\u6BD4\u6211\u90A3\u5E08\u5144\u66F4\u65E0\u77E5\uFF01"), false);
						entity.getPersistentData().putDouble("说话CD", 30);
					} else if (Mth.nextInt(RandomSource.create(), 1, 6) == 2) {
						if (entityiterator instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u591C\u65E0\u75D5:\u6B64\u62DB\u4FBF\u53D6\u4F60\u6027\u547D!"), false);
						entity.getPersistentData().putDouble("说话CD", 30);
					} else if (Mth.nextInt(RandomSource.create(), 1, 6) == 3) {
						if (entityiterator instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u591C\u65E0\u75D5:\u80C6\u6562\u5077\u88AD\u4E8E\u6211!"), false);
						entity.getPersistentData().putDouble("说话CD", 30);
					}
				}
			}
			// The action roll runs right after the loop, whether or not a line was sent. The
			// explosion has a 1/12 chance, the block ring 11/72 and the area attack 55/216.
			// Otherwise nothing happens.
			if (Mth.nextInt(RandomSource.create(), 1, 12) == 1) {
				// When the tier is below 3 the chosen branch does nothing and does not fall
				// through to the next one. Setting 15 overwrites any 30 set by the speech loop.
				if (entity.getPersistentData().getDouble("野外蛊师转数") >= 3) {
					entity.getPersistentData().putDouble("说话CD", 15);
					if (world instanceof Level _level && !_level.isClientSide()) {
						// The explosion has no source entity, power 6, and TNT block interaction,
						// so it breaks blocks.
						_level.explode(null, (x), (y), (z), (float) 6, Level.ExplosionInteraction.TNT);
					}
				}
			} else if (Mth.nextInt(RandomSource.create(), 1, 6) == 1) {
				if (entity.getPersistentData().getDouble("野外蛊师转数") >= 3) {
					entity.getPersistentData().putDouble("说话CD", 15);
					// Clears the 8 blocks around the fighter's column at its y level and at y+1,
					// leaving the column itself intact. Passing false means no drops.
					// BlockPos.containing floors each coordinate.
					world.destroyBlock(BlockPos.containing(x + 1, y, z + 1), false);
					world.destroyBlock(BlockPos.containing(x - 1, y, z - 1), false);
					world.destroyBlock(BlockPos.containing(x + 1, y, z - 1), false);
					world.destroyBlock(BlockPos.containing(x - 1, y, z + 1), false);
					world.destroyBlock(BlockPos.containing(x - 0, y, z + 1), false);
					world.destroyBlock(BlockPos.containing(x - 0, y, z - 1), false);
					world.destroyBlock(BlockPos.containing(x + 1, y, z + 0), false);
					world.destroyBlock(BlockPos.containing(x - 1, y, z + 0), false);

					world.destroyBlock(BlockPos.containing(x + 1, y + 1, z + 1), false);
					world.destroyBlock(BlockPos.containing(x - 1, y + 1, z - 1), false);
					world.destroyBlock(BlockPos.containing(x + 1, y + 1, z - 1), false);
					world.destroyBlock(BlockPos.containing(x - 1, y + 1, z + 1), false);
					world.destroyBlock(BlockPos.containing(x - 0, y + 1, z + 1), false);
					world.destroyBlock(BlockPos.containing(x - 0, y + 1, z - 1), false);
					world.destroyBlock(BlockPos.containing(x + 1, y + 1, z + 0), false);
					world.destroyBlock(BlockPos.containing(x - 1, y + 1, z + 0), false);
				}
			} else if (Mth.nextInt(RandomSource.create(), 1, 3) == 1) {
				{
					Vec3 _center = new Vec3(x, y, z);
					// Inflating by 7.5 gives a 15-block cube. This branch leaves the cooldown as
					// it is, so the next call decrements it further and rolls again.
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(7.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
							.toList();
					for (Entity entityiterator : _entfound) {
						// Targets are skipped by matching display-name text, so the fighter and
						// any entity with the same name are spared. Item entities and arrows are
						// skipped too.
						if (!(entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString()))) {
							if (!(entityiterator instanceof ItemEntity)) {
								if (!(entityiterator instanceof Arrow)) {
									// The damage is 350 × (1 + liupai_hundao × 0.001) × (amplifier
									// + 1). For example, liupai_hundao 0 with WEI_LI_FAN_BEI
									// amplifier 1 gives 700. Amplifier 0 gives the same result as
									// no effect.
									entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK)),
											(float) (350 * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_hundao * 0.001)) * ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
													? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
													: 0)
													+ 1)));
									// Effect durations scale with dahen_zhidao and the same
									// multiplier, and the int cast truncates. For example,
									// dahen_zhidao 500 with no effect gives 400 × 1.5 = 600 ticks.
									if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
										_entity.addEffect(new MobEffectInstance(MobEffects.CONFUSION, ((int) (400 * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_zhidao * 0.001))
												* ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
														? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
														: 0)
														+ 1))),
												1, true, true));
									if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
										_entity.addEffect(new MobEffectInstance(MobEffects.DARKNESS, ((int) (400 * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_zhidao * 0.001))
												* ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
														? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
														: 0)
														+ 1))),
												1, true, true));
									if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
										_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO, ((int) (200 * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_zhidao * 0.001))
												* ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
														? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
														: 0)
														+ 1))),
												1, true, true));
									if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
										_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO_2, ((int) (100 * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_zhidao * 0.001))
												* ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
														? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
														: 0)
														+ 1))),
												1, true, true));
									// Weakness is applied at amplifier 2, while the effects above
									// use amplifier 1.
									if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
										_entity.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, ((int) (100 * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_zhidao * 0.001))
												* ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
														? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
														: 0)
														+ 1))),
												2, true, true));
									{
										VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										// "niantou" drops by a flat 350 with no scaling.
										// markSyncDirty flags the change for syncing.
										_vars.niantou = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 350);
										_vars.markSyncDirty();
									}
									if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
										_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.GGUIYAN, 10, 0, false, false));
									// Non-players take a second hit of 1850 × (1 + daohen_hundao ×
									// 0.001) × multiplier. Players skip this hit and lose "hunpo"
									// instead.
									if (!(entityiterator instanceof Player)) {
										entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
												(float) (1850 * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_hundao * 0.001)) * ((entity instanceof LivingEntity _livEnt
														&& _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI) ? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0) + 1)));
									} else {
										{
											VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											// The loss is 750 × (1 + daohen_hundao × 0.001) ×
											// multiplier × (1 − the player's hunpo_kangxing / 100).
											// For example, daohen_hundao 0, no effect and
											// hunpo_kangxing 20 give 600.
											_vars.hunpo = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo - (750 * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_hundao * 0.001))
													* ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
															? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
															: 0)
															+ 1)
													* (1 - (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing / 100))));
											_vars.markSyncDirty();
										}
										// Alongside the hunpo loss, the player takes a 0.1 generic
										// hit. Then 50 particles are sent at the fighter's
										// position with spread (0.1, 1, 0.1) and speed 1, once for
										// each player hit.
										entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), 0.1F);
										if (world instanceof ServerLevel _level)
											_level.sendParticles(VeldeniaModParticleTypes.GUIYAN_2.get(), x, y, z, 50, 0.1, 1, 0.1, 1);
									}
								}
							}
						}
					}
				}
			}
		}
	}
}
