/*
 * Spends a held item on one of two actions, picked by whether the entity is sneaking. When
 * sneaking with a GUCAIXIANXUE in the offhand, the code takes one from the offhand and repairs the
 * held stack by one point. When not sneaking, and a chain of checks passes, the code trades half
 * of max health and some zhenyuan for the XUEHEGU effect. It also adds item wear, a cooldown
 * effect, an animation, sounds and particles, and changes daode and liupai_xuedao. Each change to
 * the player variables goes through markSyncDirty so the new value gets synced.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class XuehuguYouJiKongQiShiShiTiDeWeiZhiProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        // Sneaking takes the refill path; the use path further down requires that the offhand does
        // not hold GUCAIXIANXUE.
        if (entity.isShiftKeyDown()) {
            // An entity that is not a LivingEntity falls back to ItemStack.EMPTY, so this test
            // fails for it.
            if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get()) ? 1 : 0) == 1) {
                // Lowering the damage value by one repairs the held stack by one point, and each
                // call uses one offhand item.
                itemstack.setDamageValue(itemstack.getDamageValue() - 1);
                (entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.getOffhandItem() : ItemStack.EMPTY).shrink(1);
                // The server plays the sound with a null player so that every nearby client hears
                // it, and a client plays it only locally.
                if (world instanceof Level _level) {
                    if (!_level.isClientSide()) {
                        _level.playSound(null, BlockPos.containing(x, y, z),
                                BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
                    } else {
                        _level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")),
                                SoundSource.NEUTRAL, 1, 1, false);
                    }
                }
            }
        } else {
            // All six conditions must hold. The offhand is not GUCAIXIANXUE, there is no CHENMO,
            // damage is at most 100, zhenyuan covers the cost, XUEHEGU is not active, and health
            // is above half of max. The cost is 1536000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3
            // / 96), worked out in double arithmetic. For jieduan 0 and zhuanshu 2 that is
            // 256*2*3/96 = 16, so the cost is 96000. When zhuanshu is 0 the divisor is 0, the cost
            // is positive infinity and the check fails.
            if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get()) ? 1 : 0) == 0
                    && !(entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false) && itemstack.getDamageValue() <= 100
                    && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (192 * 8000) / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))).jieduan + (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)
                    && !(entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.XUEHEGU) : false)
                    && (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) > (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) / 2) {
                // Health drops by half of max health. Because the guard needs health above that
                // half, the result stays positive: health 18 with max 20 becomes 8.
                if (entity instanceof LivingEntity _entity)
                    _entity.setHealth(((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) - ((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) / 2)));
                {
                    // This uses the same cost formula as the guard, which already required
                    // zhenyuan to be at least this amount.
                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    _vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
                            - ((192 * 8000) / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))).jieduan + (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96));
                    _vars.markSyncDirty();
                }
                GuChongCDProcedure.execute(entity, itemstack, 1500);
                // On the server this adds 8 damage to the held stack, with no player passed to the
                // break callback.
                if (world instanceof ServerLevel _level) {
                    itemstack.hurtAndBreak(8, _level, null, _stkprov -> {
                    });
                }
                // The client starts the animation itself, and the server sends the same animation
                // to every player in the entity's dimension.
                if (world.isClientSide()) {
                    SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
                }
                if (!world.isClientSide() && (entity instanceof Player)) {
                    PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false), new CustomPacketPayload[] {});
                }
                if (world instanceof Level _level) {
                    if (!_level.isClientSide()) {
                        _level.playSound(null, BlockPos.containing(x, y, z),
                                BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")), SoundSource.NEUTRAL, 1, 1);
                    } else {
                        _level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")),
                                SoundSource.NEUTRAL, 1, 1, false);
                    }
                }
                // The 8000-tick cooldown effect and the XUEHEGU effect below are applied only on
                // the server and with visible false. XUEHEGU also blocks this path through the
                // guard until it ends.
                if ((entity instanceof LivingEntity _livEnt1) && (!entity.level().isClientSide())) {
                    _livEnt1.addEffect(new MobEffectInstance(VeldeniaModMobEffects.XXUEHEGUCD, 8000, 1, false, false));
                }
                // The duration in ticks is 7200 * zhoudao_shijian_baifenbi * (amplifier of
                // ZHOUDAOSHIJIANBAIFENBIBUFF + 1) + zhoudao_shijian + 10 * amplifier of
                // ZHOUDAOSHIJIANBUFF, and an absent buff counts as amplifier 0. For baifenbi 1.0,
                // a percent buff at amplifier 1, zhoudao_shijian 100 and no flat buff: 7200*1*2 +
                // 100 + 0 = 14500.
                if ((entity instanceof LivingEntity _livEnt1) && (!entity.level().isClientSide())) {
                    _livEnt1.addEffect(new MobEffectInstance(VeldeniaModMobEffects.XUEHEGU,
                            (int) (7200 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * (((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF) : false) ? (entity instanceof LivingEntity _livEnt
                                    ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
                                    : 0) : 0) + 1) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian + (10 * ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF) : false) ? (entity instanceof LivingEntity _livEnt
                                            ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
                                            : 0) : 0))),
                            3, false, false));
                }
                if (world instanceof Level _level) {
                    if (!_level.isClientSide()) {
                        _level.playSound(null, BlockPos.containing(x, y, z),
                                BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1);
                    } else {
                        _level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")),
                                SoundSource.NEUTRAL, 1, 1, false);
                    }
                }
                // Particles are sent only from a ServerLevel, 25 of one type and 10 of the other,
                // around the given position.
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
                {
                    // Each successful use lowers daode by 8 without any lower bound check.
                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    _vars.daode = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daode - 8;
                    _vars.markSyncDirty();
                }
                // Only players whose zhuanshu is exactly 4 gain 0.8 liupai_xuedao per use.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.liupai_xuedao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_xuedao + 0.8;
                        _vars.markSyncDirty();
                    }
                }
            }
        }
    }
}
