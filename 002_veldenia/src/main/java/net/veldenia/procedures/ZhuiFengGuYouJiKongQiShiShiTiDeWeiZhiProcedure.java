/*
 * Handles one use of an item while the entity lacks the CHENMO effect, with two modes chosen by
 * sneaking. Sneaking with XUAN_FENG_LUN_GU in the off hand repairs the used stack by 2, spends one
 * off-hand item and plays an eating sound. Without sneaking, the use needs some other off-hand
 * item, damage of at most 100 and enough zhenyuan. It then starts a 30 cooldown, animates, wears
 * the stack by 2, charges zhenyuan and grants ZHUI_FENG for a duration built from the
 * zhoudao_shijian values and two buff amplifiers. At zhuanshu 4, each such use also raises
 * liupai_fengdao.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class ZhuiFengGuYouJiKongQiShiShiTiDeWeiZhiProcedure {

    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        // CHENMO blocks both modes, and a non-living entity is never treated as having it.
        if (!((entity instanceof LivingEntity _livEnt8 && _livEnt8.hasEffect(VeldeniaModMobEffects.CHENMO)))) {

            if (entity.isShiftKeyDown()) {
                // A non-living entity reads ItemStack.EMPTY as its off-hand item, so it never
                // matches.
                if (((entity instanceof LivingEntity _livEnt11 ? _livEnt11.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUAN_FENG_LUN_GU.get()) == true) {
                    {
                        ItemStack _ist = itemstack;
                        // Lowering the damage value repairs the stack, so damage 40 becomes 38.
                        _ist.setDamageValue((itemstack.getDamageValue() - 2));
                    }
                    (entity instanceof LivingEntity _livEnt12 ? _livEnt12.getOffhandItem() : ItemStack.EMPTY).shrink(1);
                    if (world instanceof Level _level) {
                        if (!_level.isClientSide()) {
                            _level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
                        } else {
                            _level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
                        }
                    }
                }
            } else {
                // The cost has the same shape as other uses but starts from 1536e3. With jieduan 1
                // and zhuanshu 1, 1,536,000 / 32 = 48,000, and times 3/96 that gives 1,500. A
                // stack with damage above 100 cannot be used this way until sneaking repairs it.
                // Holding the feed item in the off hand also blocks this mode.
                if ((((entity instanceof LivingEntity _livEnt25 ? _livEnt25.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUAN_FENG_LUN_GU.get()) == false) && itemstack.getDamageValue() <= 100 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= (1536 * 1e3) / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4d)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3d / 96)) {
                    GuChongCDProcedure.execute(entity, itemstack, 30);

                    if (world.isClientSide()) {
                        SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
                    }

                    if (!world.isClientSide() && entity instanceof Player) {
                        PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
                    }
                    if (world instanceof ServerLevel _slevel) {
                        // Wear of 2 is applied only on the server, with no entity passed and an
                        // empty break callback.
                        itemstack.hurtAndBreak(2, _slevel, null, _stkprov -> {
                        });
                    }
                    if (world instanceof Level _level) {
                        if (!_level.isClientSide()) {
                            _level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
                        } else {
                            _level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
                        }
                    }
                    if (world instanceof ServerLevel _serverLevel)
                        _serverLevel.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        // Deducts the same amount tested in the condition above.
                        _vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - (1536 * 1e3) / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4d)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3d / 96;

                        _vars.markSyncDirty();
                    }
                    // Duration in ticks is 1500 * zhoudao_shijian_baifenbi *
                    // (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1) + zhoudao_shijian + 10 *
                    // ZHOUDAOSHIJIANBUFF amplifier, truncated to int, with an absent buff counting
                    // as 0. For example, baifenbi 1, first amplifier 1, zhoudao_shijian 20 and
                    // second amplifier 2 give 3000 + 20 + 20 = 3040.
                    if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
                        _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.ZHUI_FENG, (int) (10.0 * 150 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi) * (((entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)) ? _livEnt1.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0) + 1) + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian + 10 * ((entity instanceof LivingEntity _livEnt2 && _livEnt2.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)) ? _livEnt2.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0)), 0, false, false));
                    // The 0.8 gain in liupai_fengdao applies only at exactly zhuanshu 4.
                    if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4d)) {
                        {
                            VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            _vars.liupai_fengdao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_fengdao + 0.8;
                            _vars.markSyncDirty();
                        }
                    }
                }
            }
        }
    }
}
