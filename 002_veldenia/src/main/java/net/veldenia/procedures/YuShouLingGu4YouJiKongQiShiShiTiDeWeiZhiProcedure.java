/*
 * Handles one use of a held item by an entity, unless CHENMO is active. An offhand
 * WANSHOUWANGLINGYANGPI is consumed to repair the item by 2. Otherwise, when zhenyuan covers a
 * cost scaled by jieduan and zhuanshu and SHOULINGGUBUFF is absent, the entity gains a
 * fixed-length SHOULINGGUBUFF, the item takes 2 wear and a 2400 cooldown, animation, sound and
 * particles play, and nearby owned creatures have CD through CD4 cleared. State flows through the
 * PLAYER_VARIABLES attachment.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class YuShouLingGu4YouJiKongQiShiShiTiDeWeiZhiProcedure {

    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null) return;
        // CHENMO suppresses both feeding and activation.
        if ((((entity instanceof LivingEntity _livEnt3 && _livEnt3.hasEffect(VeldeniaModMobEffects.CHENMO)) ? 1 : 0) == 0)) {
            if ((((entity instanceof LivingEntity _livEnt5 ? _livEnt5.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.WANSHOUWANGLINGYANGPI.get()) ? 1 : 0) == 1) {
                // Each offhand item eaten takes 2 points off the damage value.
                itemstack.setDamageValue(itemstack.getDamageValue() - 2);
                (entity instanceof LivingEntity _hasEquipment ? _hasEquipment.getOffhandItem() : ItemStack.EMPTY).shrink(1);
                if (world instanceof Level _level) {
                    if (!_level.isClientSide()) {
                        // The server plays the sound to all nearby players; the client plays it
                        // only for itself.
                        _level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
                    } else {
                        _level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
                    }
                }
            } else if (((((entity instanceof LivingEntity _livEnt26 ? _livEnt26.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.WANSHOUWANGLINGYANGPI.get()) ? 1 : 0) == 0)) {
                // This is the complement of the feeding test. Cost is 1536000 / (2^(jieduan +
                // 4·zhuanshu) · zhuanshu · 3 / 96): for jieduan 1 and zhuanshu 4 that is 1536000 /
                // (131072·12/96) = 1536000 / 16384 = 93.75. A zhuanshu of 0 makes the cost
                // infinite. An active SHOULINGGUBUFF also blocks reuse.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 1536000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)
                        && !(entity instanceof LivingEntity _livEnt55 && _livEnt55.hasEffect(VeldeniaModMobEffects.SHOULINGGUBUFF))) {
                    // Duration is a flat 64000 ticks (3200 seconds at 20 ticks per second) with
                    // amplifier 1, added only on the server.
                    if (entity instanceof LivingEntity _livingEntity60 && !_livingEntity60.level().isClientSide())
                        _livingEntity60.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SHOULINGGUBUFF, 64000, 1));
                    GuChongCDProcedure.execute(entity, itemstack, 2400);
                    // Wear of 2 is applied server-side only, with no player passed.
                    if (world instanceof ServerLevel _level)
                        itemstack.hurtAndBreak(2, _level, null, _stkprov -> {
                        });
                    // The client starts the animation locally, and the server sends it to every
                    // player in the dimension.
                    if (world.isClientSide())
                        net.veldenia.procedures.SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
                    if (!world.isClientSide() && entity instanceof Player)
                        PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
                    if (world instanceof Level _level) {
                        if (!_level.isClientSide()) {
                            _level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
                        } else {
                            _level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1, false);
                        }
                    }
                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 10, 1, 1, 1, 0.1);
                    {
                        Vec3 _center = new Vec3(x, y, z);
                        // The zero-size box grown by 32 in each direction gives a 64-block cube;
                        // distance order has no effect, because every match is treated the same
                        // way.
                        List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(32.0), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
                        for (Entity entityiterator : _entfound) {
                            // Only tagged creatures whose nudaozhuren matches the user's display
                            // name have all four counters reset to 0.
                            if (entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("veldenia:shengwu")))
                                    && ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaozhuren).equals(entity.getDisplayName().getString())) {
                                entityiterator.getPersistentData().putDouble("CD", 0);
                                entityiterator.getPersistentData().putDouble("CD2", 0);
                                entityiterator.getPersistentData().putDouble("CD3", 0);
                                entityiterator.getPersistentData().putDouble("CD4", 0);
                            }
                        }
                    }
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        // Subtracts the same cost the check used and marks the variables for
                        // syncing.
                        _vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 1536000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
                        _vars.markSyncDirty();
                    }
                    // Only a zhuanshu of exactly 4 adds 0.4 to liupai_shuidao.
                    if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
                        {
                            VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            _vars.liupai_shuidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_shuidao + 0.4;
                            _vars.markSyncDirty();
                        }
                    }
                }
            }
        }
    }
}
