/*
 * Runs one cast attempt for an entity, using fields of its PLAYER_VARIABLES attachment both as
 * gates and as costs. The steps run in order: skip if the entity has the CHENMO effect, require
 * niantou of at least 120, require zhenyuan to cover a cost derived from jieduan and zhuanshu,
 * roll for success, and then check the ShaZhao slots. A full success spends zhenyuan, spawns a
 * XijuanbahuangshitiEntity at the given point and stamps it with the caster's name. It then plays
 * an animation and announces the cast to players nearby. A failed roll costs zhenyuan plus 60
 * damage, and missing items cost only niantou.
 */
package net.veldenia.procedures;

import java.util.Comparator;

import net.veldenia.entity.XijuanbahuangshitiEntity;
import net.veldenia.init.VeldeniaModEntities;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class Xijuanbahuang5Procedure {
    /**
     * The coordinates are the spawn point and the centre of both entity scans, while entity is the
     * caster whose variables are read and changed.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        if (entity == null) return;
        // Any entity with CHENMO returns here without a message, and entities that are not
        // LivingEntity pass through this check.
        if (!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO))) {
            // With niantou below 120 the method ends silently, so nothing is spent and no message
            // is sent.
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou >= 120) {
                // The cost is 1.57368E7 divided by (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96),
                // all in double arithmetic. For example, jieduan 1 with zhuanshu 1 gives 32·3/96 =
                // 1 and a cost of 1.57368E7, while jieduan 2 gives a divisor of 2 and a cost of
                // 7.8684E6. With zhuanshu 0 the divisor is 0, so the cost becomes infinite and
                // this check fails for any finite zhenyuan.
                if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 1.57368E7
                        / (Math.pow(
                                2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
                                        + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
                                * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3
                                / 96)) {
                    // The success chance is 0.8 plus 0.01 per point of liupai_fengdao, so 10 gives
                    // 0.9. At 20 or more the threshold reaches 1, and because Math.random() stays
                    // below 1, every roll passes. In the condition below, && binds tighter than
                    // ||, so each ShaZhao group must match all ten slots, with slots 5, 6, 8 and 9
                    // empty (air).
                    if (Math.random() <= 0.8
                            + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_fengdao * 0.01) {
                        // Any of the four move slots holding the required set, or a gushi entity
                        if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong1.getItem() == VeldeniaModItems.DALONGJUANFENGGU.get()
                                && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong2.getItem() == VeldeniaModItems.JUCHIFENGRENGU.get()
                                && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong3.getItem() == VeldeniaModItems.KUANGFENGGU.get()
                                && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong4.getItem() == VeldeniaModItems.FENGRENGU.get()
                                && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong5.getItem() == Blocks.AIR.asItem()
                                && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong6.getItem() == Blocks.AIR.asItem()
                                && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong7.getItem() == VeldeniaModItems.FENGLIGU.get()
                                && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong8.getItem() == Blocks.AIR.asItem()
                                && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong9.getItem() == Blocks.AIR.asItem()
                                && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong10.getItem() == VeldeniaModItems.FENGSHANGGU.get()
                                || entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong1.getItem() == VeldeniaModItems.DALONGJUANFENGGU.get()
                                && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong2.getItem() == VeldeniaModItems.JUCHIFENGRENGU.get()
                                && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong3.getItem() == VeldeniaModItems.KUANGFENGGU.get()
                                && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong4.getItem() == VeldeniaModItems.FENGRENGU.get()
                                && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong5.getItem() == Blocks.AIR.asItem()
                                && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong6.getItem() == Blocks.AIR.asItem()
                                && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong7.getItem() == VeldeniaModItems.FENGLIGU.get()
                                && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong8.getItem() == Blocks.AIR.asItem()
                                && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong9.getItem() == Blocks.AIR.asItem()
                                && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong10.getItem() == VeldeniaModItems.FENGSHANGGU.get()
                                || entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong1.getItem() == VeldeniaModItems.DALONGJUANFENGGU.get()
                                && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong2.getItem() == VeldeniaModItems.JUCHIFENGRENGU.get()
                                && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong3.getItem() == VeldeniaModItems.KUANGFENGGU.get()
                                && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong4.getItem() == VeldeniaModItems.FENGRENGU.get()
                                && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong5.getItem() == Blocks.AIR.asItem()
                                && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong6.getItem() == Blocks.AIR.asItem()
                                && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong7.getItem() == VeldeniaModItems.FENGLIGU.get()
                                && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong8.getItem() == Blocks.AIR.asItem()
                                && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong9.getItem() == Blocks.AIR.asItem()
                                && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong10.getItem() == VeldeniaModItems.FENGSHANGGU.get()
                                || entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong1.getItem() == VeldeniaModItems.DALONGJUANFENGGU.get()
                                && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong2.getItem() == VeldeniaModItems.JUCHIFENGRENGU.get()
                                && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong3.getItem() == VeldeniaModItems.KUANGFENGGU.get()
                                && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong4.getItem() == VeldeniaModItems.FENGRENGU.get()
                                && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong5.getItem() == Blocks.AIR.asItem()
                                && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong6.getItem() == Blocks.AIR.asItem()
                                && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong7.getItem() == VeldeniaModItems.FENGLIGU.get()
                                && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong8.getItem() == Blocks.AIR.asItem()
                                && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong9.getItem() == Blocks.AIR.asItem()
                                && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong10.getItem() == VeldeniaModItems.FENGSHANGGU.get()
                                || (entity.getType().is(TagKey.create(Registries.ENTITY_TYPE,
                                        ResourceLocation.parse("veldenia:gushi"))))) {
                            {
                                // Success spends the same cost that was checked above, so zhenyuan
                                // cannot drop below zero on this path.
                                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                                _vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
                                        - 1.57368E7 / (Math.pow(
                                                2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
                                                        + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu
                                                                * 4)
                                                * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu
                                                * 3 / 96);
                                _vars.markSyncDirty();
                            }
                            // Spawning only runs on the server level. spawn can return null, so
                            // the random yaw from 0 to 360 is applied only when an entity was
                            // created.
                            if (world instanceof ServerLevel _level) {
                                Entity entityToSpawn = VeldeniaModEntities.XIJUANBAHUANGSHITI.get().spawn(_level,
                                        BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
                                if (entityToSpawn != null) {
                                    entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
                                }
                            }
                            {
                                // Every XijuanbahuangshitiEntity in the box reaching 5 blocks each
                                // way whose "特效主人" value is empty receives the caster's display
                                // name. This includes the one just spawned here, and
                                // already-claimed ones are left alone. The distance sort only sets
                                // the loop order and does not change which entities are stamped.
                                Vec3 _center = new Vec3(x, y, z);
                                for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(5), e -> true)
                                        .stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
                                    if (entityiterator instanceof XijuanbahuangshitiEntity
                                            && entityiterator.getPersistentData().getString("特效主人").equals("")) {
                                        entityiterator.getPersistentData().putString("特效主人", entity.getDisplayName().getString());
                                    }
                                }
                            }
                            // On the client the animation plays locally, while the server branch
                            // below broadcasts the same animation name to every player in the
                            // caster's dimension.
                            if (world.isClientSide()) {
                                SetupAnimationsProcedure.setAnimationClientside((Player)entity, "cuidongguchong", false);
                            }
                            if (!world.isClientSide() && entity instanceof Player) {
                                PacketDistributor.sendToPlayersInDimension((ServerLevel)entity.level(),
                                        new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
                            }
                            {
                                Vec3 _center = new Vec3(x, y, z);
                                // Players within 25 blocks on each axis of the cast point get the
                                // announcement in chat, because false selects chat rather than the
                                // action bar. The client-side check stops it from being shown
                                // twice.
                                for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(25), e -> true)
                                        .stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
                                    if (entityiterator instanceof Player && !(entityiterator.level().isClientSide())) {
                                        ((Player)entityiterator).displayClientMessage(Component.literal("凡道杀招-席卷八荒!"), false);
                                    }
                                }
                            }
                            // The bonus only applies at zhuanshu 4 and while liupai_fengdao is
                            // below 1000. Because the step is 20, the value can pass 1000, for
                            // example 990 becomes 1010.
                            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4
                                    && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_fengdao < 1000) {
                                {
                                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                                    _vars.liupai_fengdao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_fengdao
                                            + 20;
                                    _vars.markSyncDirty();
                                }
                            }
                        } else {
                            // A missing loadout only sends this message and spends no zhenyuan,
                            // but the niantou deduction further down still runs.
                            if (entity instanceof Player && !(entity.level().isClientSide())) {
                                ((Player)entity).displayClientMessage(Component.literal("蛊虫缺少!无法催动杀招!"), false);
                            }
                        }
                    } else {
                        // A failed roll still takes the full zhenyuan cost and then deals damage.
                        if (entity instanceof Player && !(entity.level().isClientSide())) {
                            ((Player)entity).displayClientMessage(Component.literal("杀招催动失败"), false);
                        }
                        {
                            VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            _vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
                                    - 1.57368E7 / (Math.pow(
                                            2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
                                                    + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu
                                                            * 4)
                                            * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3
                                            / 96);
                            _vars.markSyncDirty();
                        }
                        // 60 damage of the FELL_OUT_OF_WORLD type is applied to any caster, not
                        // only to players.
                        entity.hurt(new DamageSource(
                                world.holderOrThrow(DamageTypes.FELL_OUT_OF_WORLD)), 60);
                    }
                    {
                        // This sits outside the roll's if/else, so 120 niantou is spent on
                        // success, on failure and when the loadout check fails.
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou
                                - 120;
                        _vars.markSyncDirty();
                    }
                } else {
                    // With too little zhenyuan only this message is sent, and neither zhenyuan nor
                    // niantou changes.
                    if (entity instanceof Player && !(entity.level().isClientSide())) {
                        ((Player)entity).displayClientMessage(Component.literal("真元不足无法催动杀招!!!"), false);
                    }
                }
            }
        }
    }
}
