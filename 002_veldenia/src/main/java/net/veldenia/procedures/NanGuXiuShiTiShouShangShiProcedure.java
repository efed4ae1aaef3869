/*
 * Counts down a speech cooldown kept in the entity's persistent data on each call. Once it reaches
 * zero, the entity may send one of three taunts to each nearby player, then may roll an attack.
 * The attack either explodes at (x, y, z) or hands off to POHUAIFANGKUAIProcedure, and both
 * outcomes need "野外蛊师转数" to be at least 3. Every random draw uses a fresh RandomSource.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.init.VeldeniaModMobEffects;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class NanGuXiuShiTiShouShangShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// A missing key reads as 0, so a fresh entity drops to -1 and passes the check below on
		// its first call.
		entity.getPersistentData().putDouble("说话CD", (entity.getPersistentData().getDouble("说话CD") - 1));
		if (entity.getPersistentData().getDouble("说话CD") <= 0) {
			{
				Vec3 _center = new Vec3(x, y, z);
				// Gathers every entity in a 5-block-wide box centred on (x, y, z), not only
				// players, nearest first; each one gets its own taunt roll.
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					// Each else-if draws a new number, so the three lines have chances of 1/6,
					// 5/36 and 25/216 per entity. Any hit resets the cooldown to 30, even when the
					// entity found is not a player.
					if (Mth.nextInt(RandomSource.create(), 1, 6) == 1) {
						if (entityiterator instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("男蛊师:看来今日你是要跟我分个高低喽？"), false);
						entity.getPersistentData().putDouble("说话CD", 30);
					} else if (Mth.nextInt(RandomSource.create(), 1, 6) == 2) {
						if (entityiterator instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("男蛊师:你这个小贼!"), false);
						entity.getPersistentData().putDouble("说话CD", 30);
					} else if (Mth.nextInt(RandomSource.create(), 1, 6) == 3) {
						if (entityiterator instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("男蛊师:大胆!"), false);
						entity.getPersistentData().putDouble("说话CD", 30);
					}
				}
			}
			// This roll runs whenever the cooldown had expired, even after a taunt. When its rank
			// check passes, the cooldown of 15 overwrites the 30 set above.
			if (Mth.nextInt(RandomSource.create(), 1, 24) == 1) {
				if (entity.getPersistentData().getDouble("野外蛊师转数") >= 3) {
					entity.getPersistentData().putDouble("说话CD", 15);
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.explode(null, x, y, z, (float) 6, Level.ExplosionInteraction.TNT);
						}
					}
				}
			} else {
				if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
					if (entity.getPersistentData().getDouble("野外蛊师转数") >= 3) {
						entity.getPersistentData().putDouble("说话CD", 15);
						// Entities carrying CHENMO_0 still get the cooldown reset but skip the
						// block procedure.
						if (!(entity instanceof LivingEntity _entGetArmor && _entGetArmor.hasEffect(VeldeniaModMobEffects.CHENMO_0)))
							POHUAIFANGKUAIProcedure.execute(world, x, y, z, entity);
					}
				}
			}
		}
	}
}
