/*
 * Drives an NPC's reaction each time it is called, gated by a per-entity cooldown stored in its
 * persistent data under "说话CD". The cooldown drops by one on every call. Once it reaches zero or
 * below, each nearby entity may get a chat roll, and one of three attacks may be rolled: an
 * explosion, breaking the ring of blocks around the NPC, or an area strike that hurts, debuffs and
 * drains every entity in reach. Attack strength is scaled by values the NPC carries in its
 * PLAYER_VARIABLES attachment and by the amplifier of its WEI_LI_FAN_BEI effect. Within this code
 * the cooldown falls only through these calls, so it counts calls, not time.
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

/**
 * Holds one static procedure and no state of its own; all state lives in the NPC's persistent data
 * and in the attachments of the entities it touches.
 */
public class Renwunpc20ShiTiShouShangShiProcedure {
    /**
     * x, y, z are treated as the NPC's position: both entity searches, the explosion, the block
     * breaking and the particles are centred there rather than on the entity's own coordinates. A
     * null entity returns at once, before the cooldown is touched.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        if (entity == null)
            return;
        // A missing key reads as 0, so a fresh NPC goes to -1 and acts on its first call.
        entity.getPersistentData().putDouble("说话CD", ((entity.getPersistentData().getDouble("说话CD")) - 1));
        // If no branch below resets the cooldown, it stays at or below zero and the next call acts
        // again.
        if (entity.getPersistentData().getDouble("说话CD") <= 0) {
            {
                // The box reaches 2.5 blocks each way, a 5-block cube, and includes the NPC itself
                // and non-player entities; sorting by distance only fixes the order in which
                // entities get their roll.
                final Vec3 _center = new Vec3(x, y, z);
                List<Entity> _entfound = world
                        .getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(5 / 2d), e -> true).stream()
                        .sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
                for (Entity entityiterator : _entfound) {
                    // Each branch draws a fresh roll, so for one entity the first line comes with
                    // chance 1/6, the second 5/6 × 1/6 = 5/36 and the third 25/36 × 1/6 = 25/216,
                    // about 42% for any line.
                    if (Mth.nextInt(RandomSource.create(), 1, 6) == 1) {
                        if (entityiterator instanceof Player _player && !_player.level().isClientSide())
                            _player.displayClientMessage(Component.literal("\u7389\u65E0\u7F3A:\u9B54\u9053\u8D3C\u5B50\u4EBA\u4EBA\u5F97\u800C\u8BDB\u4E4B\uFF01"), false);
                        // Any hit resets the cooldown to 30, even when the entity is not a player
                        // and nothing is shown; each player gets its own roll, so players in range
                        // may see different lines or none.
                        entity.getPersistentData().putDouble("说话CD", 30);
                    } else if (Mth.nextInt(RandomSource.create(), 1, 6) == 2) {
                        if (entityiterator instanceof Player _player && !_player.level().isClientSide())
                            _player.displayClientMessage(Component.literal("\u7389\u65E0\u7F3A:\u6B64\u62DB\u4FBF\u53D6\u4F60\u6027\u547D!"), false);
                        entity.getPersistentData().putDouble("说话CD", 30);
                    } else if (Mth.nextInt(RandomSource.create(), 1, 6) == 3) {
                        if (entityiterator instanceof Player _player && !_player.level().isClientSide())
                            _player.displayClientMessage(Component.literal("\u7389\u65E0\u7F3A:\u80C6\u6562\u5077\u88AD\u4E8E\u6211!"), false);
                        entity.getPersistentData().putDouble("说话CD", 30);
                    }
                }
            }
            // The attack choice does not depend on the chat loop and runs on every call where the
            // cooldown was due. Chances: explosion branch 1/12, block branch 11/12 × 1/6 = 11/72,
            // area strike 11/12 × 5/6 × 1/3 = 55/216, and nothing in the remaining 110/216, about
            // 51%.
            if (Mth.nextInt(RandomSource.create(), 1, 12) == 1) {
                // Explosion and block breaking need "野外蛊师转数" of at least 3; below that, the chosen
                // branch does nothing and no other attack is tried in its place.
                if (entity.getPersistentData().getDouble("野外蛊师转数") >= 3) {
                    // Setting 15 here overrides a 30 set by the chat loop in the same call.
                    entity.getPersistentData().putDouble("说话CD", 15);
                    if (world instanceof Level _level && !_level.isClientSide()) {
                        // A null source entity means the blast is not tied to the NPC; power 6
                        // with the TNT interaction breaks blocks the way TNT does.
                        _level.explode(null, x, y, z, 6, Level.ExplosionInteraction.TNT);
                    }
                }
            } else if (Mth.nextInt(RandomSource.create(), 1, 6) == 1) {
                if (entity.getPersistentData().getDouble("野外蛊师转数") >= 3) {
                    entity.getPersistentData().putDouble("说话CD", 15);
                    // The 16 calls clear the eight blocks around the NPC's column at y and again
                    // at y + 1, leaving the column itself; false means the broken blocks drop
                    // nothing.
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
                    // The box reaches 7.5 blocks each way, a 15-block cube. Unlike the other two
                    // attacks, this one needs no "野外蛊师转数" level and leaves the cooldown untouched,
                    // so it can fire again on the next call.
                    final Vec3 _center = new Vec3(x, y, z);
                    List<Entity> _entfound = world
                            .getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(15 / 2d), e -> true).stream()
                            .sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
                    for (Entity entityiterator : _entfound) {
                        // Targets are filtered by display-name text, so the NPC and any entity
                        // shown with the same name are spared; items and arrows are skipped, but
                        // other non-living entities still receive the hurt calls and attachment
                        // changes.
                        if (!entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString()) && !(entityiterator instanceof ItemEntity)
                                && !(entityiterator instanceof Arrow)) {
                            // Damage = 350 × (1 + liupai_hundao × 0.001) × (1 + WEI_LI_FAN_BEI
                            // amplifier), all read from the NPC. For example, liupai_hundao 500
                            // and amplifier 1 give 350 × 1.5 × 2 = 1050. Amplifier 0 and no effect
                            // both give a factor of 1.
                            entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK)),
                                    (float) (350
                                            * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_hundao * 0.001) * (1
                                            + (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
                                            ? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
                                            : 0))));
                            // The five debuffs share the scale 1 + dahen_zhidao × 0.001 times the
                            // same amplifier factor, with base durations of 400, 400, 200, 100 and
                            // 100 ticks. The cast truncates, so dahen_zhidao 250 turns 400 into
                            // 500 and 100 into 125. Weakness gets amplifier 2; the others get 1.
                            if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
                                _entity.addEffect(new MobEffectInstance(MobEffects.CONFUSION, (int) (400
                                        * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhidao * 0.001) * (1
                                        + (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
                                        ? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
                                        : 0))), 1, true, true));
                            if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
                                _entity.addEffect(new MobEffectInstance(MobEffects.DARKNESS, (int) (400
                                        * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhidao * 0.001) * (1
                                        + (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
                                        ? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
                                        : 0))), 1, true, true));
                            if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
                                _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO, (int) (200
                                        * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhidao * 0.001) * (1
                                        + (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
                                        ? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
                                        : 0))), 1, true, true));
                            if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
                                _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO_2, (int) (100
                                        * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhidao * 0.001) * (1
                                        + (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
                                        ? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
                                        : 0))), 1, true, true));
                            if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
                                _entity.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, (int) (100
                                        * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhidao * 0.001) * (1
                                        + (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
                                        ? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
                                        : 0))), 2, true, true));
                            {
                                // niantou falls by a flat 350 on every target, player or not, with
                                // no scaling and no floor at zero; markSyncDirty flags the change
                                // for syncing.
                                VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                                _vars.niantou = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 350;
                                _vars.markSyncDirty();
                            }
                            // GGUIYAN lasts 10 ticks at amplifier 0, with ambient and visible both
                            // false.
                            if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
                                _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.GGUIYAN, 10, 0, false, false));
                            // Non-players take a second, much larger hit, while players lose hunpo
                            // instead.
                            if (!(entityiterator instanceof Player)) {
                                // The hit is 2850 × (1 + daohen_hundao × 0.001) × the amplifier
                                // factor; daohen_hundao 0 with no effect gives exactly 2850.
                                entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
                                        (float) (2850
                                                * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_hundao * 0.001) * (1
                                                + (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
                                                ? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
                                                : 0))));
                            } else {
                                {
                                    VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                                    // The loss is 1750 times the same daohen_hundao and amplifier
                                    // factors, multiplied by (1 − hunpo_kangxing / 100) taken from
                                    // the target's own data; the result is not clamped, so hunpo
                                    // can drop below zero.
                                    _vars.hunpo = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo
                                            - 1750 * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_hundao * 0.001) * (1
                                            + (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
                                            ? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
                                            : 0)) * (1 - (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo_kangxing / 100);
                                    _vars.markSyncDirty();
                                }
                                // The hunpo loss deals no health damage itself; this 0.1 generic
                                // hit is the only health damage players take in this step.
                                entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), 0.1f);
                                // 50 GUIYAN_2 particles appear at the NPC's position, not at the
                                // player, once per player hit, so several players in range stack
                                // the burst.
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
