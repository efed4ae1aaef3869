/*
 * Uses the item when its gates allow it, checked in order before any side effect: a null entity,
 * the CHENMO effect, an item damage value above 100, and too little zhenyuan for the cost. A use
 * starts a 100.0 cooldown through GuChongCDProcedure, wears the item, grants Speed and Jump Boost
 * from one shared formula, and plays sound and particles. It then deducts the cost and plays the
 * cuidongguchong2 animation. Every cost and effect input is read from, and written back to, the
 * entity's PLAYER_VARIABLES data.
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
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class QingFengLunGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {

    /**
     * Each server-only step is guarded on its own, so the method can run on either side; x, y and
     * z only place the sound and particles.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null) return;

        // Silenced entities cannot use the item
        boolean isChenmo = entity instanceof LivingEntity livingEntity
                && livingEntity.hasEffect(VeldeniaModMobEffects.CHENMO);
        if (isChenmo) return;

        // Only a damage value over 100 refuses use, so a stack at exactly 100 still fires and then
        // takes 20 more wear below.
        if (itemstack.getDamageValue() > 100) return;

        // Zhenyuan cost scales with jieduan and zhuanshu
        double requiredZhenyuan = 80 /
                (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan +
                        4.0 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) *
                        entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3.0 / 96);
        // Cost is 80 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96): jieduan 1 and zhuanshu 1
        // give 80 / (32*3/96) = 80, and jieduan 2 halves it to 40. With zhuanshu 0 the double
        // division gives positive infinity, so any finite zhenyuan is refused.
        if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan < requiredZhenyuan) return;

        GuChongCDProcedure.execute(entity, itemstack, 100.0);
        if (world instanceof ServerLevel _level) {
            itemstack.hurtAndBreak(20, _level, null, onBreak -> {});
        }

        // Duration in ticks is 200 * zhoudao_shijian_baifenbi * (1 + ZHOUDAOSHIJIANBAIFENBIBUFF
        // amplifier) + zhoudao_shijian + 10 * ZHOUDAOSHIJIANBUFF amplifier, truncated to int. The
        // amplifier is (1 + daohen_fengdao * 0.001) * (1 + WEI_LI_FAN_BEI amplifier), truncated,
        // and a missing effect counts as 0. Example: baifenbi 1, no buffs and zhoudao_shijian 0
        // give 200 ticks at amplifier 1; daohen_fengdao 999 still truncates 1.999 to 1, and 1000
        // reaches 2. The two false flags make the effect non-ambient with hidden particles.
        if (entity instanceof LivingEntity livingEntity && !livingEntity.level().isClientSide()) {
            livingEntity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED,
                    (int) (200 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi *
                            (1 + (entity instanceof LivingEntity ? ((LivingEntity)entity).getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)!=null?((LivingEntity)entity).getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier():0 : 0)) +
                            entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian +
                            10 * (entity instanceof LivingEntity ? ((LivingEntity)entity).getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)!=null?((LivingEntity)entity).getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier():0 : 0)),
                    (int)(1 * (1 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_fengdao * 0.001) * (1 + (entity instanceof LivingEntity ? ((LivingEntity)entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)!=null?((LivingEntity)entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier():0 : 0))), false, false));
        }
        // Jump Boost repeats the Speed formula term for term, so both effects match in length and
        // strength.
        if (entity instanceof LivingEntity livingEntity && !livingEntity.level().isClientSide()) {
            livingEntity.addEffect(new MobEffectInstance(MobEffects.JUMP,
                    (int) (200 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi *
                            (1 + (entity instanceof LivingEntity ? ((LivingEntity)entity).getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)!=null?((LivingEntity)entity).getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier():0 : 0)) +
                            entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian +
                            10 * (entity instanceof LivingEntity ? ((LivingEntity)entity).getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)!=null?((LivingEntity)entity).getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier():0 : 0)),
                    (int)(1 * (1 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_fengdao * 0.001) * (1 + (entity instanceof LivingEntity ? ((LivingEntity)entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)!=null?((LivingEntity)entity).getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier():0 : 0))), false, false));
        }

        // The server plays the sound to nearby players with no one excluded; a client call plays
        // it only locally.
        if (world instanceof Level level) {
            if (!level.isClientSide()) {
                level.playSound(null, BlockPos.containing(x, y, z),
                        BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")),
                        SoundSource.NEUTRAL, 1, 1);
            } else {
                level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")),
                        SoundSource.NEUTRAL, 1, 1, false);
            }
        }

        // Particles are sent only from the server: 25 Y_ZHUANLIZII with a 0.5/1.0/0.5 spread, then
        // 10 ZY in a wider 1.0 box.
        if (world instanceof ServerLevel _level1) {
            _level1.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(),
                    x, y, z, 25, 0.5, 1.0, 0.5, 0.1);
        }
        if (world instanceof ServerLevel _level2) {
            _level2.sendParticles(VeldeniaModParticleTypes.ZY.get(),
                    x, y, z, 10, 1.0, 1.0, 1.0, 0.1);
        }
        // The deduction re-reads jieduan and zhuanshu and applies the same formula as the gate
        // above.
        double finalCost = 80 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + 4.0 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3.0 / 96);
        {
            double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - finalCost;
            entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _setval;
            entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
        }
        // The client plays the animation itself, while the server broadcasts it to players in the
        // entity's dimension.
        if (world.isClientSide())
            SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
        if (!world.isClientSide() && entity instanceof Player)
            PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
        // Only at zhuanshu 1 does a use add 0.1 to liupai_fengdao.
        if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
            {
                double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_fengdao + 0.1;
                entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_fengdao = _setval;
                entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
            }
        }
    }
}
