/*
 * Handles a right-click in air with this item. If the holder is not under CHENMO, holds the same
 * item in the main hand and has enough zhenyuan, it pays a cost derived from jieduan and zhuanshu
 * and lowers the item's damage. WeilianhuafeishazoushiguWuPinZaiWuPinLanShiMeiKeFaShengProcedure
 * watches that damage and converts the held stack once it is at 1 or below. Compared with
 * WeilianhuaerzhuanyumaoguYouJiKongQiShiShiTiDeWeiZhiProcedure, the same formula uses a base of
 * 66800000 instead of 2500, and the damage steps are smaller, so the countdown is longer at the
 * same tier.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class WeilianhuafeishazoushiguYouJiKongQiShiShiTiDeWeiZhiProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        // The cost is 66800000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), computed in
        // doubles. With jieduan 1 and zhuanshu 1, the divisor is 32 * 3 / 96 = 1, so the cost is
        // 66,800,000. With jieduan 0 and zhuanshu 5, the divisor is 2^20 * 15 / 96 = 163840, so
        // the cost is about 407.7. Each extra jieduan halves the cost. At zhuanshu 0 the divisor
        // is 0.0, so the cost is Infinity and nothing happens.
        if ((!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO))) && ((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) ? 1 : 0) == 1)
                && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (66800000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
                        + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)))) {
            {
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                // The deduction recomputes exactly the amount the check required from unchanged
                // variables, so zhenyuan stays at or above zero afterwards.
                _vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - (66800000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
                                + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96));
                _vars.markSyncDirty();
            }
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
                // Zhuanshu 1 through 4 each remove exactly 1 per use, since Mth.nextInt with equal
                // bounds returns that bound; from damage 100, an armed stack needs 99 uses to
                // reach 1.
                itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
                {
                    // Particles are sent only through a ServerLevel, 25 per call. The first burst
                    // spreads 1 on every axis; the second is narrower, at 0.5 horizontally.
                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
                }
                {
                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
                }
            }
            // Tiers 1 to 4 differ only in their particle types.
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
                itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
                {
                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                }
                {
                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
                }
            }
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
                itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
                {
                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                }
                {
                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
                }
            }
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
                itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
                {
                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                }
                {
                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
                }
            }
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
                // Zhuanshu 5 removes 1 to 3 per use, bounds inclusive, so the 99 points from
                // damage 100 to 1 take between 33 and 99 uses.
                itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3)));
                {
                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                }
                {
                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
                }
            }
            // From zhuanshu 6 up, one use removes 100 with no particles, taking a freshly armed
            // stack from 100 to 0 at once.
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6) {
                itemstack.setDamageValue((itemstack.getDamageValue() - 100));
            }
        }
    }
}
