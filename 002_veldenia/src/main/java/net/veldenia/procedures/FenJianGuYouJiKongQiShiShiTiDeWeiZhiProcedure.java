/*
 * Runs an item's use action for an entity that is not under the CHENMO effect, taking one of two
 * paths. Sneaking with a diamond sword in the offhand consumes that sword to lower the used item's
 * damage by 15. Not sneaking, with anything but a diamond sword in the offhand, the action fires
 * only while the item's damage is at most 100 and the player's zhenyuan covers a cost derived from
 * jieduan and zhuanshu. Firing starts a cooldown, grants JIANDAOSHANGHAIZENGFU, plays animation,
 * sound and particles, wears the item by 5 and deducts the cost. Player state lives in the
 * PLAYER_VARIABLES attachment, and every write is followed by markSyncDirty.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class FenJianGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
    /**
     * x, y, z position the sounds and particles; itemstack is the item being used and the one that
     * is repaired or worn.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        // Having CHENMO blocks both paths, so neither repair nor activation happens.
        if (!((entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.CHENMO)))) {
            if (entity.isShiftKeyDown()) {
                // A non-living entity yields ItemStack.EMPTY here, so it can never match the
                // diamond sword.
                if ((entity instanceof LivingEntity _livEnt0 ? _livEnt0.getOffhandItem() : ItemStack.EMPTY).getItem() == Items.DIAMOND_SWORD) {
                    // Adding -15 lowers the damage value, which repairs 15 points; the offhand
                    // sword is removed on the next line.
                    itemstack.setDamageValue(itemstack.getDamageValue() + -15);
                    (entity instanceof LivingEntity _livEnt2 ? _livEnt2.getOffhandItem() : ItemStack.EMPTY).shrink(1);
                    if (world instanceof Level _level) {
                        if (!_level.isClientSide()) {
                            // A null player means the server sends the sound to everyone nearby,
                            // including the user.
                            _level.playSound(null, BlockPos.containing(x, y, z),
                                    BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")),
                                    SoundSource.NEUTRAL, 1, 1);
                        } else {
                            // The client-side branch plays only for the local client.
                            _level.playLocalSound(x, y, z,
                                    BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")),
                                    SoundSource.NEUTRAL, 1, 1, false);
                        }
                    }
                }
            } else {
                // A diamond sword in the offhand while not sneaking suppresses the action
                // entirely.
                if ((entity instanceof LivingEntity _livEnt3 ? _livEnt3.getOffhandItem() : ItemStack.EMPTY).getItem() != Items.DIAMOND_SWORD) {
                    // Each activation adds 5 damage, so usable damage stays within 0..100 before
                    // the next use.
                    if (itemstack.getDamageValue() <= 100) {
                        // Cost is 154000 / (2^(jieduan + zhuanshu*4) * zhuanshu * 3 / 96); e.g.
                        // jieduan 1, zhuanshu 1 gives 2^5*1*3/96 = 1, cost 154000; jieduan 1,
                        // zhuanshu 2 gives 512*2*3/96 = 32, cost 4812.5. With zhuanshu 0 the
                        // divisor is 0.0, the cost is infinite and the check fails.
                        if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 154000
                                / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
                                + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
                            {
                                double _setval = 800;
                                // Passes 800 as the cooldown value for this item to
                                // GuChongCDProcedure.
                                GuChongCDProcedure.execute(
                                        entity,
                                        itemstack,
                                        (_setval));
                            }
                            // Duration is 400 * zhoudao_shijian_baifenbi *
                            // (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1) + zhoudao_shijian +
                            // ZHOUDAOSHIJIANBUFF amplifier * 10, cast to int; e.g. baifenbi 1.5,
                            // baifenbi-buff amplifier 1, shijian 0, no other buff gives 1200 ticks
                            // at amplifier 2, with ambient and particles off.
                            if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
                                _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.JIANDAOSHANGHAIZENGFU,
                                        (int) ((400 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
                                                * (((entity instanceof LivingEntity _livEnt33 && _livEnt33.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
                                                        ? _livEnt33.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
                                                        : 0) + 1))
                                                + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
                                                + ((entity instanceof LivingEntity _livEnt36 && _livEnt36.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
                                                        ? _livEnt36.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
                                                        : 0) * 10),
                                        2, false, false));
                            // On the client the animation is started locally on the entity cast to
                            // Player.
                            if (world.isClientSide())
                                SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
                            if (!world.isClientSide() && (entity instanceof Player)) {
                                // The server broadcasts the same animation to every player in the
                                // entity's dimension.
                                PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
                                        new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(),
                                                false));
                            }
                            // Wears the item by 5 on the server only; no entity is passed, and the
                            // break callback does nothing.
                            if (world instanceof ServerLevel _level)
                                itemstack.hurtAndBreak(5, _level, null, _stkprov -> {
                                });
                            if (world instanceof ServerLevel _level)
                                _level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZIJIANQI.get(), x, y, z, 125, 0.5, 1, 0.5, 0.1);
                            if (world instanceof Level _level) {
                                if (!_level.isClientSide()) {
                                    _level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT
                                                    .get(ResourceLocation.parse("veldenia:jianzhenchuxian")),
                                            SoundSource.NEUTRAL, 1, 1);
                                } else {
                                    _level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT
                                                    .get(ResourceLocation.parse("veldenia:jianzhenchuxian")), SoundSource.NEUTRAL, 1, 1,
                                            false);
                                }
                            }
                            if (world instanceof ServerLevel _level)
                                _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
                            if (world instanceof ServerLevel _level)
                                _level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
                            {
                                // Recomputes the cost with the same expression as the gate above,
                                // so both must stay identical or the deduction will not match the
                                // check.
                                double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 154000
                                        / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
                                        + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
                                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                                _vars.zhenyuan = _setval;
                                _vars.markSyncDirty();
                            }
                            // Only at zhuanshu 3 does each activation also raise liupai_jiandao by
                            // 0.3.
                            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
                                {
                                    double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jiandao + 0.3;
                                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                                    _vars.liupai_jiandao = _setval;
                                    _vars.markSyncDirty();
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
