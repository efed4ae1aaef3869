/*
 * Spends zhenyuan from the entity's player variables to lower an item stack's damage value, and
 * plays two particle bursts at the given position. Nothing happens if the entity has the CHENMO
 * effect, if its main-hand item is of another type, or if zhenyuan is below the cost. The cost and
 * the size of the damage cut both depend on zhuanshu, and the cost halves with each step of
 * jieduan. The variables are read through the PLAYER_VARIABLES attachment and flagged for sync
 * after the write.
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

public class WeilianhuashimuyiYouJiKongQiShiShiTiDeWeiZhiProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        // A null entity ends the call before any variable is read.
        if (entity == null)
            return;
        // An entity with CHENMO takes the empty branch and nothing changes. The else-if compares
        // item types, not stacks, so any stack of the same item in the main hand passes, not only
        // this one.
        if (((entity instanceof LivingEntity _livEnt4 && _livEnt4.hasEffect(VeldeniaModMobEffects.CHENMO)) == true)) {
        } else if (((((entity instanceof LivingEntity _livEnt10 ? _livEnt10.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()))
                ? 1
                : 0) == 1) {
            // The cost is 1.032E6 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). With jieduan 0
            // and zhuanshu 1, the divisor is 16 * 3 / 96 = 0.5, so the cost is 2.064E6. With
            // jieduan 2 and zhuanshu 2, it is 1024 * 6 / 96 = 64, so the cost is 16125. With
            // zhuanshu 0 the divisor is 0.0 and the cost is positive infinity, so a finite
            // zhenyuan never passes.
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) >= (1.032E6
                    / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan)
                            + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4)))
                            * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96))) {
                {
                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    // Subtracts the same expression the check used, so for a finite cost the new
                    // zhenyuan is never below zero.
                    _vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
                            - (1.032E6 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan)
                                    + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4)))
                                    * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96));
                    // Flags the variables for sync only after zhenyuan holds its new value.
                    _vars.markSyncDirty();
                }
                // These are separate ifs, but 1 to 5 and 6 or more do not overlap, so at most one
                // branch runs. A zhuanshu below 1 matches none of them.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 1) {
                    // Mth.nextInt with bounds 1 and 1 always returns 1, so tier 1 lowers the
                    // damage by exactly one.
                    itemstack.setDamageValue(itemstack.getDamageValue()
                            - Mth.nextInt(RandomSource.create(), 1, 1));
                    // Bursts go out only from a server level. Each sends 25 particles spread by
                    // the three offsets at speed 0.5.
                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y,
                                z, 25, 1, 1, 1, 0.5);
                    // The second burst keeps the vertical spread of 1 but narrows the horizontal
                    // spread to 0.5.
                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(),
                                x, y, z, 25, 0.5, 1, 0.5, 0.5);
                }
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 2) {
                    // Tier 2 also cuts exactly one point, with its own particle pair.
                    itemstack.setDamageValue(itemstack.getDamageValue()
                            - Mth.nextInt(RandomSource.create(), 1, 1));
                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z,
                                25, 1, 1, 1, 0.5);
                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x,
                                y, z, 25, 0.5, 1, 0.5, 0.5);
                }
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 3) {
                    // Tier 3 is the last tier with a fixed cut of one.
                    itemstack.setDamageValue(itemstack.getDamageValue()
                            - Mth.nextInt(RandomSource.create(), 1, 1));
                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y,
                                z, 25, 1, 1, 1, 0.5);
                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(),
                                x, y, z, 25, 0.5, 1, 0.5, 0.5);
                }
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 4) {
                    // Draws from a new RandomSource on each call; the cut is 1, 2 or 3, bounds
                    // included.
                    itemstack.setDamageValue(itemstack.getDamageValue()
                            - Mth.nextInt(RandomSource.create(), 1, 3));
                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y,
                                z, 25, 1, 1, 1, 0.5);
                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(),
                                x, y, z, 25, 0.5, 1, 0.5, 0.5);
                }
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 5) {
                    // The cut is 3 to 9 inclusive, so a stack at damage 100 drops to somewhere
                    // from 97 down to 91.
                    itemstack.setDamageValue(itemstack.getDamageValue()
                            - Mth.nextInt(RandomSource.create(), 3, 9));
                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y,
                                z, 25, 1, 1, 1, 0.5);
                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(),
                                x, y, z, 25, 0.5, 1, 0.5, 0.5);
                }
                // From zhuanshu 6 up, the cut is a flat 100 with no particles, so a stack at
                // damage 100 reaches 0 in one call.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) >= 6) {
                    itemstack.setDamageValue(itemstack.getDamageValue() - 100);
                }
            }
        }
    }
}
