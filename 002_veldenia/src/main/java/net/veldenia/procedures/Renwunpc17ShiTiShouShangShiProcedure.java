/*
 * Runs when this entity is hurt, and everything depends on a speech cooldown stored under "说话CD"
 * in its persistent data. The cooldown drops by one per call, and nothing else happens until it
 * reaches zero or below. At that point a scan of nearby entities may post one of three fixed
 * messages to players. A separate random choice then either explodes, breaks the blocks around the
 * entity, or runs a wide fire strike that ends by giving the entity CHENMO. The explosion and the
 * block breaking need "野外蛊师转数" at 3 or more.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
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

public class Renwunpc17ShiTiShouShangShiProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// A missing key reads as 0, so the first hit stores -1 and passes the check below.
		entity.getPersistentData().putDouble("说话CD", (entity.getPersistentData().getDouble("说话CD") - 1));
		if (entity.getPersistentData().getDouble("说话CD") <= 0) {
			{
				final Vec3 _center = new Vec3(x, y, z);
				// Inflating a zero-size box by 2.5 gives a 5-block cube around the position.
				// Results are sorted nearest first and can include this entity.
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2.5), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				for (Entity entcndraw : _entfound) {
					// Each branch draws a fresh number. The first message has a 1/6 chance, the
					// second (5/6)×(1/6), and the third (5/6)²×(1/6); otherwise nothing is said
					// for this entity.
					if (Mth.nextInt(RandomSource.create(), 1, 6) == 1) {
						if (entcndraw instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(("\u707C\u4E91\u88F3:\u627E\u6B7B\uFF01")), false);
						// The cooldown resets to 30 whenever a branch is taken, even when the
						// entity in range is not a player and no message is shown.
						entity.getPersistentData().putDouble("说话CD", 30);
					} else if (Mth.nextInt(RandomSource.create(), 1, 6) == 2) {
						if (entcndraw instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(("\u707C\u4E91\u88F3:\u5927\u80C6\u9B54\u8D3C\u5B50\u80C6\u6562\u6697\u5BB3\u4E0E\u672C\u5EA7!")), false);
						entity.getPersistentData().putDouble("说话CD", 30);
					} else if (Mth.nextInt(RandomSource.create(), 1, 6) == 3) {
						if (entcndraw instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(("\u707C\u4E91\u88F3:\u80C6\u6562\u5077\u88AD\u4E8E\u672C\u5EA7!")), false);
						entity.getPersistentData().putDouble("说话CD", 30);
					}
				}
			}
			// This roll is separate from the speech loop: 1 in 24 picks the explosion.
			if (Mth.nextInt(RandomSource.create(), 1, 24) == 1) {
				if (entity.getPersistentData().getDouble("野外蛊师转数") >= 3) {
					entity.getPersistentData().putDouble("说话CD", 15);
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							// The explosion has power 6 with TNT interaction, so it breaks blocks,
							// and no source entity is passed.
							_level.explode(null, x, y, z, (float) 6, Level.ExplosionInteraction.TNT);
						}
					}
				}
			} else if (Mth.nextInt(RandomSource.create(), 1, 6) == 1) {
				if (entity.getPersistentData().getDouble("野外蛊师转数") >= 3) {
					entity.getPersistentData().putDouble("说话CD", 15);
					// Breaks the eight blocks around the position at y and at y+1, leaving the
					// centre column intact, with no drops. BlockPos.containing floors each
					// coordinate.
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
			} else {
				// This fallback runs whatever the value of "野外蛊师转数". It does not touch "说话CD", so
				// unless a message branch set it, the value stays at or below zero and the next
				// hit runs all of this again.
				entity.getPersistentData().putDouble("杀招6CD", 1800);
				// Gives Resistance at amplifier 5 for 20 ticks, hidden.
				if (entity instanceof LivingEntity _livingEntity && !_livingEntity.level().isClientSide())
					_livingEntity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 20, 5, false, false));
				{
					final Vec3 _center = new Vec3(x, y, z);
					// The radius is 50 × (WEI_LI_FAN_BEI amplifier + 1) / 2 in integer arithmetic.
					// That gives 25 blocks without the effect and 50 at amplifier 1.
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(50 * ((entity instanceof LivingEntity _livEnt
							&& _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI) ? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0) + 1) / 2),
							e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
					for (Entity entcndraw : _entfound) {
						// Skips every entity whose display-name text equals this entity's, which
						// includes the entity itself, as well as dropped items and arrows.
						if (!entcndraw.getDisplayName().getString().equals(entity.getDisplayName().getString()) && !(entcndraw instanceof ItemEntity) && !(entcndraw instanceof Arrow)) {
							// Fire damage is 100 × (1 + daohen_yandao × 0.001) × (amplifier + 1).
							// For example, a daohen_yandao of 500 with no WEI_LI_FAN_BEI gives
							// 150.
							entcndraw.hurt(new DamageSource(world.holderOrThrow(DamageTypes.ON_FIRE)), (float) (100 * (1
									+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yandao * 0.001)
									* ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
											? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
											: 0)
											+ 1)));
							// Burn time applies the same multipliers to 15 seconds and truncates,
							// so 15 × 1.5 = 22.5 becomes 22 seconds.
							entcndraw.igniteForSeconds((int) (15 * (1
									+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yandao * 0.001)
									* ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
											? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
											: 0)
											+ 1)));
							// YEHUO is applied at amplifier 50 for 1000 ticks, hidden. The YOU
							// effect that follows is applied with ambient and visible both set.
							if (entcndraw instanceof LivingEntity _entity && !_entity.level().isClientSide())
								_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.YEHUO, 1000, 50, false, false));
							if (entcndraw instanceof LivingEntity _entity && !_entity.level().isClientSide())
								_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.YOU, 1000, 10, true, true));
						}
					}
				}
				{
					Entity _ent = entity;
					// Finally the entity gives itself CHENMO for 6000 ticks, on the server only.
					if (_ent instanceof LivingEntity _livingEntity && !_livingEntity.level().isClientSide())
						_livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO, 6000, 1, false, false));
				}
			}
		}
	}
}
