/*
 * Runs a skill from a used item stack. With a VeldeniaModBlocks.YUZHANGHUA item in the offhand,
 * the use only repairs the stack. Otherwise the user pays zhenyuan, gains KONGJIANWENDINGCHENGDU
 * and strikes a line of six points that starts at the block in front of its eyes. The ax/ay/az
 * fields of the user's PLAYER_VARIABLES serve as a cursor that is walked along the look direction.
 * At each point, nearby entities get two delayed ShangHaiLiuCheng1Procedure hits. Last, a
 * YijiegutexiaotanshewuEntity is spawned on the server. Sounds play on both sides, while
 * particles, effects and spawning happen only server-side.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.VeldeniaMod;
import net.veldenia.entity.QijigushitiEntity;
import net.veldenia.entity.YijiegutexiaotanshewuEntity;
import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModEntities;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class YijieguYouJiKongQiShiShiTiDeWeiZhiProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        Projectile yijiegutexiaotanshewuEntityProjectile;
        if (entity == null) {
            return;
        }
        // 沉默状态下无法使用
        if (entity instanceof LivingEntity _lv && _lv.hasEffect(VeldeniaModMobEffects.CHENMO)) {
            return;
        }
        // Only the offhand is checked. A non-living entity reads as ItemStack.EMPTY, so it never
        // counts as holding YUZHANGHUA.
        boolean hasYuzhanghua = (entity instanceof LivingEntity _ent ? _ent.getOffhandItem() : ItemStack.EMPTY)
                .getItem() == VeldeniaModBlocks.YUZHANGHUA.get().asItem();
        if (hasYuzhanghua) {
            // Repair branch: it takes 50 off the stack's damage, consumes one offhand item and
            // plays a sound. Because hasYuzhanghua is true here, the skill branch below is skipped
            // for this use.
            itemstack.setDamageValue(itemstack.getDamageValue() - 50);
            (entity instanceof LivingEntity _ent ? _ent.getOffhandItem() : ItemStack.EMPTY).shrink(1);
            if (world instanceof Level _level) {
                if (!_level.isClientSide()) {
                    _level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
                } else {
                    _level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
                }
            }
        }
        // The cost equals 42000 * 96 / (3 * zhuanshu * 2^(jieduan + 4 * zhuanshu)). For example,
        // with jieduan 1 and zhuanshu 3 the exponent is 13, so the denominator is 8192 * 3 * 3 /
        // 96 = 768 and the cost is 42000 / 768 = 54.6875. If zhuanshu is 0, the division by 0.0
        // gives positive infinity, so the check below fails for any finite zhenyuan.
        double zhenyuanCost = 42000 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
                + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4.0)
                * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3.0 / 96);
        // The comparison is inclusive, so holding exactly the cost is enough.
        boolean hasEnoughZhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= zhenyuanCost;
        if (!hasYuzhanghua && hasEnoughZhenyuan) {
            entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan =
                    entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - zhenyuanCost;
            entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
            // The animation is started locally on the client. On the server it is sent to every
            // player in the user's dimension, and only when the user is a Player.
            if (world.isClientSide()) {
                SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong10", false);
            }
            if (!world.isClientSide() && entity instanceof Player _player) {
                PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong10", entity.getId(), false));
            }
            if (world instanceof ServerLevel _level)
                _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
            if (world instanceof ServerLevel _level)
                _level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
            if (world instanceof Level _level) {
                if (!_level.isClientSide()) {
                    _level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:kongjianwenluanshengji1")), SoundSource.NEUTRAL, 1, 1);
                } else {
                    _level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:kongjianwenluanshengji1")), SoundSource.NEUTRAL, 1, 1, false);
                }
            }
            // The stack loses 2 durability only on a ServerLevel. No entity is passed and the
            // break callback is empty.
            if (world instanceof ServerLevel _level)
                itemstack.hurtAndBreak(2, _level, null, _stkprov -> {
                });
            GuChongCDProcedure.execute(entity, itemstack, 350);
            // Only when zhuanshu is exactly 3 does each cast add 0.3 to liupai_yudao.
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
                entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yudao =
                        entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yudao + 0.3;
                entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
            }
            // 给使用者施加空间稳定程度效果，等级在当前等级上加2
            if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
                // 计算叠加等级：新效果等级 = 基础等级2 + 当前等级
                int kongjian_amp = 2;
                // The new amplifier stacks on the current one. A user already at amplifier 1 is
                // re-applied at 3 for 70 ticks, and a user without the effect gets 2.
                if (entity instanceof LivingEntity _le
                        && _le.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)) {
                    kongjian_amp += _le.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier();
                }
                _entity.addEffect(new net.minecraft.world.effect.MobEffectInstance(
                        VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU, 70, kongjian_amp, true, true));
            }
            // 以视线命中的方块为起点
            {
                // The ray reaches only 1 block from the eyes. If it hits a block, that block's
                // integer corner becomes the start. On a miss, the block containing the ray's end
                // is used. The same clip is repeated for each axis.
                entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ax =
                        (entity.level().clip(new ClipContext(entity.getEyePosition(1f),
                                entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(1)), ClipContext.Block.OUTLINE,
                                ClipContext.Fluid.NONE, entity))).getBlockPos().getX();
                entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ay =
                        (entity.level().clip(new ClipContext(entity.getEyePosition(1f),
                                entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(1)), ClipContext.Block.OUTLINE,
                                ClipContext.Fluid.NONE, entity))).getBlockPos().getY();
                entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).az =
                        (entity.level().clip(new ClipContext(entity.getEyePosition(1f),
                                entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(1)), ClipContext.Block.OUTLINE,
                                ClipContext.Fluid.NONE, entity))).getBlockPos().getZ();
                entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                if (world instanceof Level _level) {
                    if (!_level.isClientSide()) {
                        _level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:jiegoufangkuaifashedanfa")), SoundSource.NEUTRAL, 1, 1);
                    } else {
                        _level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:jiegoufangkuaifashedanfa")), SoundSource.NEUTRAL, 1, 1, false);
                    }
                }
                // This makes six steps of one look-vector length each. Each step scans a box
                // around the current cursor and then advances the cursor. An entity that lies in
                // several overlapping boxes is processed once per box.
                for (int index0 = 0; index0 < 6; index0++) {
                    {
                        final Vec3 _center = new Vec3((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ax), (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ay), (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).az));
                        // inflate(2) turns the point into a 4×4×4 box. The results are sorted
                        // nearest-first by squared distance to the cursor.
                        List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(4 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
                        for (Entity entityiterator : _entfound) {
                            // Entities are skipped if their display name matches the user's (this
                            // covers the user itself), or if they are item entities, Arrows or
                            // QijigushitiEntity.
                            if (!(entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString())) && !(entityiterator instanceof ItemEntity) && !(entityiterator instanceof Arrow) && !(entityiterator instanceof QijigushitiEntity)) {
                                if (world instanceof ServerLevel _level)
                                    _level.sendParticles(VeldeniaModParticleTypes.YUDAOCHANGTIAOLIIZ.get(),
                                            (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ax), (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ay),
                                            (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).az), 25, 3, 2, 3, 0.01);
                                // Both hits are queued rather than applied now. The daohen_yudao
                                // values and the user's effect are read when each task runs, not
                                // at cast time. The sound plays at the cast position x, y, z.
                                VeldeniaMod.queueServerWork(10, () -> {
                                    if (world instanceof Level _level) {
                                        if (!_level.isClientSide()) {
                                            _level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:jiegoufangkuaizhuangjiyinxiao")), SoundSource.NEUTRAL, 1, 1);
                                        } else {
                                            _level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:jiegoufangkuaizhuangjiyinxiao")), SoundSource.NEUTRAL, 1, 1, false);
                                        }
                                    }
                                    ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yudao),
                                            (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yudao), 235, "YuDao");
                                });
                                // The target's amplifier comes from the user's effect at run time,
                                // which by then includes this cast's boost. For example, a user
                                // who had no effect is at 2 after the cast, so the target gets 2 +
                                // 2 = 4.
                                VeldeniaMod.queueServerWork(20, () -> {
                                    // 对命中目标施加空间稳定程度效果，等级按使用者当前等级加2
                                    if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
                                        int kongjian_amp_t = 2;
                                        if (entity instanceof LivingEntity _le
                                                && _le.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)) {
                                            kongjian_amp_t += _le.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier();
                                        }
                                        _entity.addEffect(new net.minecraft.world.effect.MobEffectInstance(
                                                VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU, 70, kongjian_amp_t, true, true));
                                    }
                                    ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yudao),
                                            (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yudao), 350, "YuDao");
                                });
                            }
                        }
                    }
                    // The look angle is a unit vector, so consecutive points lie about one block
                    // apart. After the loop, the cursor stays at the last point and is synced that
                    // way.
                    entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ax =
                            (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ax) + entity.getLookAngle().x;
                    entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ay =
                            (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ay) + entity.getLookAngle().y;
                    entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).az =
                            (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).az) + entity.getLookAngle().z;
                    entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                }
                {
                    Entity sourceentity = entity;
                    Level projectileLevel = sourceentity.level();
                    if (!projectileLevel.isClientSide()) {
                        // Spawning happens only on the server. The projectile has 0 base damage,
                        // is silent, has no fire or crit, and cannot be picked up. It starts just
                        // below the user's eye height.
                        AbstractArrow _entityToSpawn = new YijiegutexiaotanshewuEntity(VeldeniaModEntities.YIJIEGUTEXIAOTANSHEWU.get(), projectileLevel);
                        yijiegutexiaotanshewuEntityProjectile = (Projectile) initArrowProjectile(
                                _entityToSpawn, entity, 0f, true, false, false,
                                AbstractArrow.Pickup.DISALLOWED);
                        yijiegutexiaotanshewuEntityProjectile.setPos(sourceentity.getX(), sourceentity.getEyeY() - 0.1,
                                sourceentity.getZ());
                        // A speed of 0 scales the normalized look vector to zero, so the
                        // projectile starts without motion.
                        yijiegutexiaotanshewuEntityProjectile.shoot(sourceentity.getLookAngle().x,
                                sourceentity.getLookAngle().y, sourceentity.getLookAngle().z, 0f, 0f);
                        projectileLevel.addFreshEntity(yijiegutexiaotanshewuEntityProjectile);
                    }
                }
            }
        }
    }

    /**
     * Sets the owner, base damage and pickup rule, and applies each optional flag only when it is
     * true. Fire lasts 100 seconds, and the particles flag maps to a crit arrow. The same instance
     * is returned for chaining.
     */
    private static AbstractArrow initArrowProjectile(AbstractArrow entityToSpawn, Entity shooter, float damage, boolean silent, boolean fire, boolean particles, AbstractArrow.Pickup pickupStatus) {
        entityToSpawn.setOwner(shooter);
        entityToSpawn.setBaseDamage(damage);
        if (silent)
            entityToSpawn.setSilent(true);
        if (fire)
            entityToSpawn.igniteForSeconds(100f);
        if (particles)
            entityToSpawn.setCritArrow(true);
        entityToSpawn.pickup = pickupStatus;
        return entityToSpawn;
    }
}
