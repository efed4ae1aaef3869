/*
 * Runs one update of a burning-aura entity and stamps "zhuanshu" as 4 in its persistent data. Each
 * call deals fire damage to non-allied entities nearby, sprays flame particles and counts down
 * "CD". Once "CD" reaches zero it rolls for one of four attacks against the entity's current Mob
 * target. An entity counts as an ally if it shares the caster's display name, shares the caster's
 * "nudaozhuren" string from the PLAYER_VARIABLES attachment, or is named after that string. Each
 * attack that fires resets "CD". The call always ends by refreshing buffs, topping up armor and
 * handing off to YaochumianyiProcedure.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.entity.RongYan1Entity;
import net.veldenia.init.VeldeniaModEntities;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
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
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class LiaoyuanhuoxiongZaiShiTiKeGengXinShiProcedure {
    /**
     * x, y, z are the centre for every area query, particle burst and sound; a null entity returns
     * before anything is changed.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        if (entity == null)
            return;
        {
            Entity _ent = entity;
            _ent.getPersistentData().putDouble("zhuanshu", 4);
        }
        {
            final Vec3 _center = new Vec3(x, y, z);
            // The query box is the point inflated by 4 on each axis, an 8-block cube rather than a
            // sphere; sorting by squared distance only sets the order in which victims are hurt.
            List<Entity> _entfound = world
                    .getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(4), e -> true).stream()
                    .sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
            for (Entity entityiterator : _entfound) {
                // An entity is spared if its display name equals the caster's (this also spares
                // the caster), if both hold the same nudaozhuren, or if its display name equals
                // the caster's nudaozhuren; dropped items and plain arrows are skipped as well.
                if (!entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString())
                        && !(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaozhuren
                                .equals(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaozhuren))
                        && !entityiterator.getDisplayName().getString()
                                .equals(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaozhuren)
                        && !(entityiterator instanceof ItemEntity) && !((entityiterator) instanceof Arrow)) {
                    // Everyone else takes 10 ON_FIRE damage with the caster as the causing entity,
                    // so the damage is attributed to it.
                    entityiterator.hurt(new DamageSource(
                            world.holderOrThrow(net.minecraft.world.damagesource.DamageTypes.ON_FIRE), entity), (float) 10);
                }
            }
        }
        // sendParticles exists only on ServerLevel, so the client side of this call shows none of
        // these three bursts; each spreads 3 blocks per axis at speed 1.
        if (world instanceof ServerLevel _level)
            _level.sendParticles(ParticleTypes.LAVA, x, y, z, 5, 3, 3, 3, 1);
        if (world instanceof ServerLevel _level)
            _level.sendParticles(ParticleTypes.FLAME, x, y, z, 15, 3, 3, 3, 1);
        if (world instanceof ServerLevel _level)
            _level.sendParticles(ParticleTypes.SMALL_FLAME, x, y, z, 5, 3, 3, 3, 1);
        {
            Entity _ent = entity;
            _ent.getPersistentData().putDouble("zhuanshu", 4);
        }
        {
            Entity _ent = entity;
            // CD drops by 1 per call and is never clamped, so while no attack fires it keeps going
            // negative (0, -1, -2, ...) and the attack roll below is retried on every call.
            _ent.getPersistentData().putDouble("CD", ((entity.getPersistentData().getDouble("CD")) - 1));
        }
        // Each branch of the else-if chain rolls a fresh die, so the first fires with chance 1/8,
        // each of the next three with 7/8×1/4 = 7/32, 7/8×3/4×1/3 = 7/32 and 7/8×3/4×2/3×1/2 =
        // 7/32, leaving 7/32 for no attack.
        if ((entity.getPersistentData().getDouble("CD")) <= 0) {
            if (Mth.nextInt(RandomSource.create(), 1, 8) == 1) {
                {
                    final Vec3 _center = new Vec3(x, y, z);
                    List<Entity> _entfound = world
                            .getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(16), e -> true)
                            .stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
                    for (Entity entityiterator : _entfound) {
                        // Only the caster's current Mob target qualifies, and this branch applies
                        // no ally filter; for a non-Mob caster the comparison is against null,
                        // which no listed entity equals, so nothing happens.
                        if (entityiterator == (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)) {
                            // Blocked while the caster has CHENMO_2; the short CD of 10 brings the
                            // next roll sooner than the other attacks' 100.
                            if (!((entity instanceof LivingEntity _livEnt3 && _livEnt3.hasEffect(VeldeniaModMobEffects.CHENMO_2)))) {
                                {
                                    Entity _ent = entity;
                                    _ent.getPersistentData().putDouble("CD", 10);
                                }
                                // CD is written before POHUAIFANGKUAIProcedure runs, so it is
                                // already 10 whatever that call does.
                                POHUAIFANGKUAIProcedure.execute(world, x, y, z, entity);
                            }
                        }
                    }
                }
            } else if (Mth.nextInt(RandomSource.create(), 1, 4) == 1) {
                {
                    final Vec3 _center = new Vec3(x, y, z);
                    // A 12.5 inflate gives a 25-block cube, so a target further than 12.5 on any
                    // axis is out of reach even though the caster still targets it.
                    List<Entity> _entfound = world
                            .getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(12.5), e -> true)
                            .stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
                    for (Entity entityiterator : _entfound) {
                        if (!entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString())
                                && !(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaozhuren
                                        .equals(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaozhuren))
                                && !entityiterator.getDisplayName().getString()
                                        .equals(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaozhuren)) {
                            // The target must pass the ally filter and be inside the box. This
                            // branch has no CHENMO check. The target takes two
                            // ShangHaiLiuCheng1Procedure hits tagged YanDao and YanDao_wuli, each
                            // worth 2000 plus the caster's base attack damage, e.g. 2000 + 1050 =
                            // 3050.
                            if (entityiterator == (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)) {
                                if (world instanceof ServerLevel _level)
                                    _level.sendParticles(ParticleTypes.LAVA, x, y, z, 2000, 5, 5, 5, 0.3);
                                ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator,
                                        (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yandao),
                                        (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yandao),
                                        (2000 + ((entity instanceof LivingEntity _livEnt
                                                && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
                                                        ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getBaseValue()
                                                        : 0)),
                                        ("YanDao"));
                                ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator,
                                        (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yandao),
                                        (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yandao),
                                        (2000 + ((entity instanceof LivingEntity _livEnt
                                                && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
                                                        ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getBaseValue()
                                                        : 0)),
                                        ("YanDao_wuli"));
                                // On the server, playSound with a null player sends the sound to
                                // all nearby players; on the client, playLocalSound only plays it
                                // locally.
                                if (world instanceof Level _level) {
                                    if (!_level.isClientSide()) {
                                        _level.playSound(null, BlockPos.containing(x, y, z),
                                                BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.polar_bear.ambient_baby")),
                                                SoundSource.NEUTRAL, 1, 1);
                                    } else {
                                        _level.playLocalSound(x, y, z,
                                                BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.polar_bear.ambient_baby")),
                                                SoundSource.NEUTRAL, 1, 1, false);
                                    }
                                }
                                // Sets the target on fire for 15 seconds. CD is then set to 100,
                                // so the next roll comes 100 calls later.
                                entityiterator.igniteForSeconds(15);
                                {
                                    Entity _ent = entity;
                                    _ent.getPersistentData().putDouble("CD", 100);
                                }
                            }
                        }
                    }
                }
            } else if (Mth.nextInt(RandomSource.create(), 1, 3) == 1) {
                {
                    final Vec3 _center = new Vec3(x, y, z);
                    List<Entity> _entfound = world
                            .getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(16), e -> true)
                            .stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
                    for (Entity entityiterator : _entfound) {
                        if (entityiterator == (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)) {
                            // Blocked by CHENMO rather than CHENMO_2; the projectile flies along
                            // the caster's look direction, not toward the target.
                            if (!((entity instanceof LivingEntity _livEnt9 && _livEnt9.hasEffect(VeldeniaModMobEffects.CHENMO)))) {
                                {
                                    Entity _ent = entity;
                                    _ent.getPersistentData().putDouble("CD", 100);
                                }
                                {
                                    Entity _shootFrom = entity;
                                    Level projectileLevel = _shootFrom.level();
                                    // The entity is added only on the logical server; the client
                                    // side of this call spawns nothing.
                                    if (!projectileLevel.isClientSide()) {
                                        // Base damage is 5000 plus the caster's base attack
                                        // damage; the flags make it silent, unlit and without crit
                                        // particles, and it cannot be picked up.
                                        Projectile _entityToSpawn = initArrowProjectile(new RongYan1Entity(VeldeniaModEntities.RONG_YAN_1.get(),
                                                projectileLevel), entity, (float) (5000 + (entity instanceof LivingEntity _livEnt
                                                        && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)
                                                                ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getBaseValue()
                                                                : 0)),
                                                true, false, false, AbstractArrow.Pickup.DISALLOWED);
                                        // It starts 0.1 below eye height and is shot at speed 2
                                        // with zero inaccuracy.
                                        _entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1,
                                                _shootFrom.getZ());
                                        _entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y,
                                                _shootFrom.getLookAngle().z, 2f, 0f);
                                        projectileLevel.addFreshEntity(_entityToSpawn);
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
                {
                    final Vec3 _center = new Vec3(x, y, z);
                    List<Entity> _entfound = world
                            .getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(12.5), e -> true)
                            .stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
                    for (Entity entityiterator : _entfound) {
                        if (!entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString())
                                && !(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaozhuren
                                        .equals(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaozhuren))
                                && !entityiterator.getDisplayName().getString()
                                        .equals(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaozhuren)) {
                            // A weaker form of the second branch: it needs no CHENMO, sets CD
                            // before striking, and makes a single YanDao hit of 1000 plus base
                            // attack damage, followed by 15 seconds of fire.
                            if (entityiterator == (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)) {
                                if (!((entity instanceof LivingEntity _livEnt19 && _livEnt19.hasEffect(VeldeniaModMobEffects.CHENMO)))) {
                                    {
                                        Entity _ent = entity;
                                        _ent.getPersistentData().putDouble("CD", 100);
                                    }
                                    if (world instanceof ServerLevel _level)
                                        _level.sendParticles(ParticleTypes.LAVA, x, y, z, 2000, 5, 5, 5, 0.3);
                                    ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator,
                                            (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yandao),
                                            (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yandao),
                                            (1000 + ((entity instanceof LivingEntity _livEnt
                                                    && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
                                                            ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getBaseValue()
                                                            : 0)),
                                            ("YanDao"));
                                    if (world instanceof Level _level) {
                                        if (!_level.isClientSide()) {
                                            _level.playSound(null, BlockPos.containing(x, y, z),
                                                    BuiltInRegistries.SOUND_EVENT
                                                            .get(ResourceLocation.parse("entity.polar_bear.ambient_baby")),
                                                    SoundSource.NEUTRAL, 1, 1);
                                        } else {
                                            _level.playLocalSound(x, y, z,
                                                    BuiltInRegistries.SOUND_EVENT
                                                            .get(ResourceLocation.parse("entity.polar_bear.ambient_baby")),
                                                    SoundSource.NEUTRAL, 1, 1, false);
                                        }
                                    }
                                    entityiterator.igniteForSeconds(15);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Absorption at amplifier 3 and Dolphin's Grace at amplifier 8 last 60 ticks without
        // particles, so they stay up only while this procedure keeps being called within that
        // span.
        if (entity instanceof LivingEntity _livEnt && !_livEnt.level().isClientSide())
            _livEnt.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 60, 3, false, false));
        if (entity instanceof LivingEntity _livEnt && !_livEnt.level().isClientSide())
            _livEnt.addEffect(new MobEffectInstance(MobEffects.DOLPHINS_GRACE, 60, 8, false, false));
        // When total armor is under 30, the base is set to 20 plus that total, e.g. a total of 12
        // becomes a base of 32; the total includes modifiers, so the new total can exceed 32.
        if (((entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ARMOR))
                ? _livEnt.getAttribute(Attributes.ARMOR).getValue()
                : 0) < 30) {
            if (entity instanceof LivingEntity _livEnt60 && _livEnt60.getAttributes().hasAttribute(Attributes.ARMOR))
                _livEnt60.getAttribute(Attributes.ARMOR)
                        .setBaseValue(20
                                + ((entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ARMOR))
                                        ? _livEnt.getAttribute(Attributes.ARMOR).getValue()
                                        : 0));
        }
        // Runs after everything above, whether or not an attack fired.
        YaochumianyiProcedure.execute(world, x, y, z, entity);
    }

    /**
     * Applies the owner, base damage, optional silence, 100 seconds of fire, the crit flag and the
     * pickup rule to the given arrow, then returns the same instance unspawned; the caller
     * positions, shoots and adds it.
     */
    private static net.minecraft.world.entity.projectile.AbstractArrow initArrowProjectile(net.minecraft.world.entity.projectile.AbstractArrow _entityToSpawn, net.minecraft.world.entity.Entity _shooter, float damage, boolean _silent, boolean _fire, boolean particles, net.minecraft.world.entity.projectile.AbstractArrow.Pickup _pickup) {
        _entityToSpawn.setOwner(_shooter);
        _entityToSpawn.setBaseDamage(damage);
        if (_silent)
            _entityToSpawn.setSilent(true);
        if (_fire)
            _entityToSpawn.igniteForSeconds(100);
        if (particles)
            _entityToSpawn.setCritArrow(true);
        _entityToSpawn.pickup = _pickup;
        return _entityToSpawn;
    }
}
