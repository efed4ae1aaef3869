/*
 * Runs an item ability for an entity that lacks the CHENMO effect. If its offhand holds
 * BAISHOUWANGLINGPI, one of those is used up to lower the item's damage by 6. Otherwise the
 * ability needs enough zhenyuan to cover a cost derived from jieduan and zhuanshu, and no
 * SHOULINGGUBUFF effect. It then grants that effect, starts a cooldown through GuChongCDProcedure
 * and damages the item by 6. It also plays an animation, sound and particles, clears CD and CD2 on
 * matching nearby creatures, and pays the cost. At zhuanshu 2 it also raises liupai_shuidao.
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

public class YuShouLingGu2YouJiKongQiShiShiTiDeWeiZhiProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        if (!(entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.CHENMO))) {
            if (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BAISHOUWANGLINGPI.get()) == true) {
                // A lower damage value means more durability left. The offhand stack shrinks right
                // after, so each use spends one offhand item.
                itemstack.setDamageValue((itemstack.getDamageValue() - 6));
                (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).shrink(1);
                if (world instanceof Level _level) {
                    // On the server the sound is broadcast with no excluded player. On the client
                    // it only plays locally.
                    if (!_level.isClientSide()) {
                        _level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
                    } else {
                        _level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
                    }
                }
            } else if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BAISHOUWANGLINGPI.get()) == false)) {
                // The cost is 1200 / 2^(jieduan + 4·zhuanshu) · 3·zhuanshu / 96, evaluated left to
                // right as doubles. For jieduan 1 and zhuanshu 2: 2^9 = 512, 1200/512 = 2.34375,
                // times 6 = 14.0625, divided by 96 ≈ 0.1465. With zhuanshu 0 the cost is 0.
                if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 1200 / ((Math.pow(2, (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 4)))))
                        * (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3) / 96)) && !((entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.SHOULINGGUBUFF)))) {
                    // The effect lasts 64000 ticks at amplifier 1 and is added on the server only.
                    // While it lasts, the check above blocks further uses.
                    if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
                        _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SHOULINGGUBUFF, 64000, 1));
                    GuChongCDProcedure.execute(entity, itemstack, 4800);
                    // The item loses 6 durability on the server side only, and the break callback
                    // does nothing.
                    if (world instanceof ServerLevel _level)
                        itemstack.hurtAndBreak(6, _level, null, _stkprov -> {
                        });
                    // On the client the animation plays locally. On the server it is sent instead
                    // to every player in the entity's dimension.
                    if ((world.isClientSide())) {
                        SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
                    }
                    if ((!(world.isClientSide()) && ((entity instanceof Player)))) {
                        PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
                    }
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
                    // reset the cooldowns of nearby creatures owned by this entity
                    {
                        final Vec3 _center = new Vec3(x, y, z);
                        // Searches a box reaching 32 blocks from the position along each axis,
                        // nearest first. Each match gets the same writes, so the order does not
                        // change the result.
                        List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(32.0), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
                        for (Entity entityiterator : _entfound) {
                            // Ownership is matched by comparing the creature's nudaozhuren text
                            // with this entity's display name string, not by any identifier.
                            if ((entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("veldenia:shengwu")))) && (((((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaozhuren)).equals((entity.getDisplayName().getString()))))) {
                                entityiterator.getPersistentData().putDouble("CD", 0);
                                entityiterator.getPersistentData().putDouble("CD2", 0);
                            }
                        }
                    }
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        // Subtracts the amount given by the same formula as the check above,
                        // recomputed from the current jieduan and zhuanshu.
                        _vars.zhenyuan = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan + (-1 * 1200 / ((Math.pow(2, (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 4)))))
                                * (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3) / 96)));
                        // The change is marked for syncing only after the new value is stored. The
                        // liupai_shuidao update below does the same.
                        _vars.markSyncDirty();
                    }
                    if ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu)) == 2) {
                        {
                            VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            _vars.liupai_shuidao = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_shuidao + (0.2));
                            _vars.markSyncDirty();
                        }
                    }
                }
            }
        }
    }
}
