/*
 * Spends zhenyuan to lower the damage of the held unrefined item; the inventory procedure in this
 * document starts that damage at 100 and completes at 1 or below. A call does nothing under
 * CHENMO, when the main-hand item type differs, or when zhenyuan is below the cost. The cost grows
 * with the base 21182000 and shrinks with jieduan and zhuanshu. After the deduction, the damage
 * step and the particle types are chosen by zhuanshu, with particles sent only on a server level.
 * The cost expression appears in both the check and the deduction and must be kept identical.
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

public class WeilianhuajingyueguYouJiKongQiShiShiTiDeWeiZhiProcedure
{

    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack)
    {
        if (entity == null)
        {
            return;
        }

        if (entity instanceof LivingEntity _living_1 && _living_1.hasEffect(VeldeniaModMobEffects.CHENMO))
        {
            return;
        }

        // This is only an item-type match on the main hand, written as a 1-or-0 comparison; a
        // non-living entity compares against ItemStack.EMPTY.
        if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) ? 1 : 0) == 1)
        {
            // Essence cost scales with the player's rank and stage
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (double) 21182000 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))
            {
                {
                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    // Cost is 21182000 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96) in double.
                    // At zhuanshu 1 and jieduan 1 the divisor is 32·3/96 = 1, so the cost is
                    // 21182000. At zhuanshu 5 and jieduan 1 the divisor is 2^21·15/96 = 327680, so
                    // the cost is about 64.64. At zhuanshu 0 the divisor is 0.0, the cost is
                    // Infinity and the check fails.
                    _vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - (double) 21182000 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
                    _vars.markSyncDirty();
                }

                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1)
                {
                    // For zhuanshu 1 through 4 the step is nextInt(1, 1), always 1, so 99 paid
                    // calls take a stack from 100 to 1.
                    itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));

                    // Each burst is 25 particles at speed 0.5, spread 1/1/1 for the first type and
                    // 0.5/1/0.5 for the second, and is sent only on a ServerLevel.
                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);

                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
                }

                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2)
                {
                    itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));

                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);

                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
                }

                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3)
                {
                    itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));

                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);

                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
                }

                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4)
                {
                    itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));

                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);

                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
                }

                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5)
                {
                    // A step of 1 to 3, from a fresh RandomSource each call, needs between 33 and
                    // 99 calls to bring 100 down to 1.
                    itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3)));

                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);

                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
                }

                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6)
                {
                    // zhuanshu 6 and above remove 100 at once, so a stack started at 100 reaches 0
                    // in one call with no particles.
                    itemstack.setDamageValue((itemstack.getDamageValue() - 100));
                }
            }
        }
    }

}
