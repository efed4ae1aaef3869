/*
 * Runs a killer move centred on (x, y, z), paid from the caster's PLAYER_VARIABLES attachment: 200
 * niantou plus a zhenyuan cost that shrinks as jieduan and zhuanshu rise. Past those gates a
 * random roll picks either a failed cast, which still costs zhenyuan and hurts the caster, or a
 * real one, which also needs a full gu set or the veldenia:gushi tag. A real cast spawns
 * ZHOU_JIN_TU_JIE_6, gives two timed effects to each other living entity within 25 blocks per
 * axis, and hits each other entity there four times through nested VeldeniaMod.queueServerWork
 * steps. Each attachment change is followed by markSyncDirty.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModEntities;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Holds only the static execute entry point and keeps no state of its own; each call reads and
 * writes the caster's attachment directly.
 */
public class ZhouJinTuJie5Procedure {

    /**
     * x, y, z are the cast centre used for the entity search, the spawn, the sounds and the
     * particles, and need not be the caster's position. The call returns with no message when the
     * caster has CHENMO or under 200 niantou; every other outcome sends at least one chat message
     * to a Player on the server side.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        // A null entity is skipped because every later step reads its attachment.
        if (entity == null) return;
        
        // Read as: go on only if the caster lacks CHENMO and has at least 200 niantou. A
        // non-living entity can't hold the effect, so only its niantou gates it. For example,
        // niantou 199 stops here silently, while 200 passes and, once zhenyuan also suffices, ends
        // at 0.
        if (!((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO)) || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou < 200))) {
            // zhenyuan cost depends on stage (jieduan) and rank (zhuanshu)
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan 
                    >= 2.157368E8 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan 
                    + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4) 
                    * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)) {
                // The success bound is 0.7 plus 0.001 per point of liupai_zhoudao. Math.random()
                // lies in [0, 1), so the cast fails only when the roll is above that bound. At 0
                // points about 30% of casts fail, at 150 points the bound is 0.85, and from 300
                // points it reaches 1.0 and no cast fails.
                if (!(Math.random() <= 0.7 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_zhoudao * 0.001)) {
                    // Sent only from the server side and only to a Player caster; other entities
                    // fail without a message.
                    if (entity instanceof Player _player && !_player.level().isClientSide())
                        _player.displayClientMessage(Component.literal("杀招催动失败"), false);
                    // A failed roll still charges the full cost, the same formula as the check,
                    // and that check guaranteed zhenyuan covered it.
                    entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan 
                            - 2.157368E8 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan 
                            + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4) 
                            * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
                    entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                    // Backlash of 1200 damage to the caster, using the fell-out-of-world damage
                    // type looked up through the world's registry with holderOrThrow.
                    entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.FELL_OUT_OF_WORLD)), 1200);
                    // the full gu set in any of the four killer-move slots, or a gushi entity
                } else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong1).getItem() == VeldeniaModItems.KEYUGU.get() ? 1 : 0) == 1
                        && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong2).getItem() == VeldeniaModItems.SHIYUNGU.get() ? 1 : 0) == 1
                        && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong3).getItem() == VeldeniaModItems.FUZHEGU.get() ? 1 : 0) == 1
                        && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong4).getItem() == VeldeniaModItems.FUZHEGU_4.get() ? 1 : 0) == 1
                        && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong5).getItem() == VeldeniaModItems.GUANYINYUEGU.get() ? 1 : 0) == 1
                        && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong6).getItem() == VeldeniaModItems.SHIXUGU.get() ? 1 : 0) == 1
                        && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong7).getItem() == VeldeniaModItems.YANSHANGGU.get() ? 1 : 0) == 1
                        && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong8).getItem() == VeldeniaModItems.SHIBIGU.get() ? 1 : 0) == 1
                        && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong9).getItem() == VeldeniaModItems.SHIBIGU.get() ? 1 : 0) == 1
                        && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong10).getItem() == VeldeniaModItems.SHIBIGU.get() ? 1 : 0) == 1
                        || ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong1).getItem() == VeldeniaModItems.KEYUGU.get() ? 1 : 0) == 1
                        && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong2).getItem() == VeldeniaModItems.SHIYUNGU.get() ? 1 : 0) == 1
                        && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong3).getItem() == VeldeniaModItems.FUZHEGU.get() ? 1 : 0) == 1
                        && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong4).getItem() == VeldeniaModItems.FUZHEGU_4.get() ? 1 : 0) == 1
                        && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong5).getItem() == VeldeniaModItems.GUANYINYUEGU.get() ? 1 : 0) == 1
                        && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong6).getItem() == VeldeniaModItems.SHIXUGU.get() ? 1 : 0) == 1
                        && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong7).getItem() == VeldeniaModItems.YANSHANGGU.get() ? 1 : 0) == 1
                        && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong8).getItem() == VeldeniaModItems.SHIBIGU.get() ? 1 : 0) == 1
                        && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong9).getItem() == VeldeniaModItems.SHIBIGU.get() ? 1 : 0) == 1
                        && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong10).getItem() == VeldeniaModItems.SHIBIGU.get() ? 1 : 0) == 1
                        || ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong1).getItem() == VeldeniaModItems.KEYUGU.get() ? 1 : 0) == 1
                        && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong2).getItem() == VeldeniaModItems.SHIYUNGU.get() ? 1 : 0) == 1
                        && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong3).getItem() == VeldeniaModItems.FUZHEGU.get() ? 1 : 0) == 1
                        && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong4).getItem() == VeldeniaModItems.FUZHEGU_4.get() ? 1 : 0) == 1
                        && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong5).getItem() == VeldeniaModItems.GUANYINYUEGU.get() ? 1 : 0) == 1
                        && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong6).getItem() == VeldeniaModItems.SHIXUGU.get() ? 1 : 0) == 1
                        && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong7).getItem() == VeldeniaModItems.YANSHANGGU.get() ? 1 : 0) == 1
                        && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong8).getItem() == VeldeniaModItems.SHIBIGU.get() ? 1 : 0) == 1
                        && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong9).getItem() == VeldeniaModItems.SHIBIGU.get() ? 1 : 0) == 1
                        && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong10).getItem() == VeldeniaModItems.SHIBIGU.get() ? 1 : 0) == 1
                        || ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong1).getItem() == VeldeniaModItems.KEYUGU.get() ? 1 : 0) == 1
                        && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong2).getItem() == VeldeniaModItems.SHIYUNGU.get() ? 1 : 0) == 1
                        && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong3).getItem() == VeldeniaModItems.FUZHEGU.get() ? 1 : 0) == 1
                        && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong4).getItem() == VeldeniaModItems.FUZHEGU_4.get() ? 1 : 0) == 1
                        && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong5).getItem() == VeldeniaModItems.GUANYINYUEGU.get() ? 1 : 0) == 1
                        && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong6).getItem() == VeldeniaModItems.SHIXUGU.get() ? 1 : 0) == 1
                        && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong7).getItem() == VeldeniaModItems.YANSHANGGU.get() ? 1 : 0) == 1
                        && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong8).getItem() == VeldeniaModItems.SHIBIGU.get() ? 1 : 0) == 1
                        && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong9).getItem() == VeldeniaModItems.SHIBIGU.get() ? 1 : 0) == 1
                        && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong10).getItem() == VeldeniaModItems.SHIBIGU.get() ? 1 : 0) == 1
                        || entity.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("veldenia:gushi")))) {

                    // This branch runs when any of the four killer-move slots holds the exact
                    // ten-gu set, or when the caster's type is in the veldenia:gushi tag, which
                    // needs no gu at all. && binds tighter than ||, so each slot's ten tests group
                    // together. Slots 8 to 10 must all hold SHIBIGU. The cost is the checked
                    // amount again. For example, zhuanshu 5 and jieduan 1 give 2^21 * 5 * 3 / 96 =
                    // 327680, so the cost is 2.157368E8 / 327680, about 658.4. With zhuanshu 0 the
                    // divisor is 0 and the cost is Infinity, so the check above sends such casters
                    // to the insufficient-zhenyuan message.
                    entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan 
                            - 2.157368E8 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan 
                            + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4) 
                            * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
                    // The cost is charged before any target is searched, so it is paid even when
                    // nothing is in range.
                    entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                    // When this runs on the client, the cuidongguchong animation is started
                    // directly for the caster.
                    if (world.isClientSide()) {
                        SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
                    }
                    // On the server, a Player caster's animation is broadcast to every player in
                    // the caster's dimension; a non-player caster gets no animation from the
                    // server.
                    if (!world.isClientSide() && entity instanceof Player) {
                        PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
                    }
                    
                    // The box is a zero-size AABB at the centre grown by 25 on every side, so it
                    // is a 50-block cube, not a sphere: a target 24 blocks off on both x and z is
                    // still found. Sorting by squared distance puts the nearest entities first.
                    Vec3 _center = new Vec3(x, y, z);
                    List<Entity> _entfound = world
                            .getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(25.0), e -> true).stream()
                            .sorted(Comparator.comparingDouble(_e -> _e.distanceToSqr(_center))).toList();
                    // Each player in the box gets the move's name in chat, the caster too if
                    // inside the box; non-player entities in the list are passed over.
                    for (Entity entityiterator : _entfound) {
                        if ((entityiterator instanceof Player _player && !_player.level().isClientSide()))
                            _player.displayClientMessage(Component.literal("凡道杀招-宙禁屠界!"), false);
                    }
                    
                    // Spawned only on a ServerLevel, at the block containing the centre, and its
                    // motion is zeroed right after spawning.
                    if (world instanceof ServerLevel _level) {
                        Entity entityToSpawn = VeldeniaModEntities.ZHOU_JIN_TU_JIE_6.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
                        if (entityToSpawn != null) {
                            entityToSpawn.setDeltaMovement(0, 0, 0);
                        }
                    }
                    
                    // On the server, playSound with a null player sends the sound to all nearby
                    // listeners; on the client only the local player hears it. These two sounds
                    // play once per cast, not once per target.
                    if (world instanceof Level _level) {
                        if (!_level.isClientSide()) {
                            _level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.bell.resonate")), SoundSource.NEUTRAL, 1, 1);
                        } else {
                            _level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.bell.resonate")), SoundSource.NEUTRAL, 1, 1, false);
                        }
                    }
                    
                    if (world instanceof Level _level) {
                        // Second one-time sound, at the same point and with the same volume and
                        // pitch as the first.
                        if (!_level.isClientSide()) {
                            _level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.note_block.cow_bell")), SoundSource.NEUTRAL, 1, 1);
                        } else {
                            _level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.note_block.cow_bell")), SoundSource.NEUTRAL, 1, 1, false);
                        }
                    }
                    
                    // The box is searched again after the spawn, with the same centre and size, so
                    // this target list is built apart from the one used for the messages.
                    Vec3 _center1 = new Vec3(x, y, z);
                    List<Entity> _entfound1 = world
                            .getEntitiesOfClass(Entity.class, new AABB(_center1, _center1).inflate(25.0), e -> true).stream()
                            .sorted(Comparator.comparingDouble(_e -> _e.distanceToSqr(_center1))).toList();
                    // Each entity found except the caster is a target, non-living ones included;
                    // those skip the two effects but still go through the damage and particle
                    // steps.
                    for (Entity entityiterator : _entfound1) {
                        if (!(entity == entityiterator)) {
                            // Duration in ticks is 6000 times zhoudao_shijian_baifenbi times
                            // (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1, or 1 without it), plus
                            // zhoudao_shijian, plus 10 per ZHOUDAOSHIJIANBUFF amplifier, all read
                            // from the caster and cut to int. For example, baifenbi 0.5, amplifier
                            // 1, zhoudao_shijian 100 and a second amplifier of 2 give 6000 + 100 +
                            // 20 = 6120. Amplifier 1 and the ambient and visible flags are set.
                            if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
                                _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.NINGSHIGUBUFF_5,
                                        (int) (6000 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi 
                                        * ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF) ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0) + 1) 
                                        + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian 
                                        + (entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF) ? _livEnt1.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0) * 10),
                                        1, true, true));
                            // The same duration formula and flags as the effect above, worked out
                            // again from the same caster values, so both effects last equally long
                            // on each target.
                            if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
                                _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SHI_JIAN_HUAN_MAN,
                                        (int) (6000 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi 
                                        * ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF) ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0) + 1) 
                                        + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian 
                                        + (entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF) ? _livEnt1.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0) * 10),
                                        1, true, true));
                            // First of four hits, passing caster and target, each one's
                            // dahen_zhoudao, the constant 30000 and the "ZhouDao" label; what
                            // these do is decided in ShangHaiLiuCheng1Procedure.
                            ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, 
                                    entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_zhoudao, 
                                    entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_zhoudao, 
                                    30000D, "ZhouDao");
                            // Particles go out at the cast centre, not at the target, once per
                            // target: 30 of each of three types with spread 1 and speed 1, so five
                            // targets emit 450 particles in this step.
                            if (world instanceof ServerLevel _level)
                                _level.sendParticles(VeldeniaModParticleTypes.ZHOUDAOLIZI.get(), x, y, z, 30, 1, 1, 1, 1);
                            if (world instanceof ServerLevel _level)
                                _level.sendParticles(VeldeniaModParticleTypes.ZHOUDAOLIZI_2.get(), x, y, z, 30, 1, 1, 1, 1);
                            if (world instanceof ServerLevel _level)
                                _level.sendParticles(VeldeniaModParticleTypes.ZHOUDAOLIZI_3.get(), x, y, z, 30, 1, 1, 1, 1);
                            // The second hit is queued with a delay of 20, and each queued step
                            // queues the next one, so the hits land at 0, 20, 40 and 60 after the
                            // cast. The lambda keeps this target and reads both dahen_zhoudao
                            // values again when it runs, so changes made in between apply to later
                            // hits.
                            VeldeniaMod.queueServerWork(20, () -> {
                                ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, 
                                        entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_zhoudao, 
                                        entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_zhoudao, 
                                        30000D, "ZhouDao");
                                if (world instanceof ServerLevel _level)
                                    _level.sendParticles(VeldeniaModParticleTypes.ZHOUDAOLIZI.get(), x, y, z, 30, 1, 1, 1, 1);
                                if (world instanceof ServerLevel _level)
                                    _level.sendParticles(VeldeniaModParticleTypes.ZHOUDAOLIZI_2.get(), x, y, z, 30, 1, 1, 1, 1);
                                if (world instanceof ServerLevel _level)
                                    _level.sendParticles(VeldeniaModParticleTypes.ZHOUDAOLIZI_3.get(), x, y, z, 30, 1, 1, 1, 1);
                                // The later hits add a bell use sound, played at the centre once
                                // per target per hit; the first hit has only the two sounds played
                                // before the loop.
                                if (world instanceof Level _level) {
                                    if (!_level.isClientSide()) {
                                        _level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.bell.use")), SoundSource.NEUTRAL, 1, 1);
                                    } else {
                                        _level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.bell.use")), SoundSource.NEUTRAL, 1, 1, false);
                                    }
                                }
                                // Third hit, queued from inside the second, so it runs 20 after
                                // that one.
                                VeldeniaMod.queueServerWork(20, () -> {
                                    ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, 
                                            entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_zhoudao, 
                                            entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_zhoudao, 
                                            30000D, "ZhouDao");
                                    if (world instanceof ServerLevel _level)
                                        _level.sendParticles(VeldeniaModParticleTypes.ZHOUDAOLIZI.get(), x, y, z, 30, 1, 1, 1, 1);
                                    if (world instanceof ServerLevel _level)
                                        _level.sendParticles(VeldeniaModParticleTypes.ZHOUDAOLIZI_2.get(), x, y, z, 30, 1, 1, 1, 1);
                                    if (world instanceof ServerLevel _level)
                                        _level.sendParticles(VeldeniaModParticleTypes.ZHOUDAOLIZI_3.get(), x, y, z, 30, 1, 1, 1, 1);
                                    if (world instanceof Level _level) {
                                        if (!_level.isClientSide()) {
                                            _level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.bell.use")), SoundSource.NEUTRAL, 1, 1);
                                        } else {
                                            _level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.bell.use")), SoundSource.NEUTRAL, 1, 1, false);
                                        }
                                    }
                                    // Fourth and last hit; it queues no further work.
                                    VeldeniaMod.queueServerWork(20, () -> {
                                        ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, 
                                                entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_zhoudao, 
                                                entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_zhoudao, 
                                                30000D, "ZhouDao");
                                        if (world instanceof ServerLevel _level)
                                            _level.sendParticles(VeldeniaModParticleTypes.ZHOUDAOLIZI.get(), x, y, z, 30, 1, 1, 1, 1);
                                        if (world instanceof ServerLevel _level)
                                            _level.sendParticles(VeldeniaModParticleTypes.ZHOUDAOLIZI_2.get(), x, y, z, 30, 1, 1, 1, 1);
                                        if (world instanceof ServerLevel _level)
                                            _level.sendParticles(VeldeniaModParticleTypes.ZHOUDAOLIZI_3.get(), x, y, z, 30, 1, 1, 1, 1);
                                        if (world instanceof Level _level) {
                                            if (!_level.isClientSide()) {
                                                _level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.bell.use")), SoundSource.NEUTRAL, 1, 1);
                                            } else {
                                                _level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.bell.use")), SoundSource.NEUTRAL, 1, 1, false);
                                            }
                                        }
                                    });
                                });
                            });
                        }
                    }
                    
                    // Only a successful cast by a caster with zhuanshu 5 trains liupai_zhoudao, by
                    // 20 per cast, while it is below 2500. The test comes before the add, so 2490
                    // passes and ends at 2510, a little past the limit.
                    if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_zhoudao < 2500))) {
                        entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_zhoudao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_zhoudao + 20;
                        entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                    }
                } else {
                    // Missing gu: zhenyuan and the caster's health are left alone, but the niantou
                    // charge below still applies.
                    if (entity instanceof Player _player && !_player.level().isClientSide())
                        _player.displayClientMessage(Component.literal("蛊虫缺少!无法催动杀招!"), false);
                }
                // Reached after a failed roll, a success or missing gu alike, but not when
                // zhenyuan is short. The entry gate made niantou at least 200, so a caster with
                // 350 is left with 150.
                entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 200;
                entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
            } else {
                // Short of zhenyuan: no roll is made and neither niantou nor zhenyuan is charged.
                if (entity instanceof Player _player && !_player.level().isClientSide())
                    _player.displayClientMessage(Component.literal("真元不足无法催动杀招!!!"), false);
            }
        }
    }
}
