/*
 * Spends a derived amount of zhenyuan to lower the stack's damage, the countdown that the
 * refinement tick procedures compare against 1. It acts only when the entity lacks the CHENMO
 * effect, has an item of the same type in its main hand and holds at least the cost, 200 /
 * (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96). How much damage is cut, and which pair of
 * particles is sent, depends on zhuanshu: a random 1 to 3 at 1, up to a flat 100 at 4 and above.
 * The "lh" flag is never touched, so finishing is left to the tick check.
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

public class WeiLianHuaJunHaoGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        // essence cost shrinks with higher rank and stage
        if ((!(entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false))
                && ((((entity instanceof LivingEntity _livEntHand ? _livEntHand.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) ? true : false) == true)
                && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 200.0 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
                        + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3
                        / 96))) {
            {
                // The gate and this deduction repeat the same expression and must stay identical.
                // Worked cost: jieduan 1 and zhuanshu 1 give 2^5 = 32 and 32·1·3/96 = 1, so 200 is
                // spent; jieduan 0 doubles it to 400; zhuanshu 2 with jieduan 1 gives 512·6/96 =
                // 32 and a cost of 6.25. With zhuanshu 0 the divisor is 0 and the cost is positive
                // infinity, so the gate fails for any finite zhenyuan.
                final double _newVal = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
                        - 200.0 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
                        + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
                        * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
                entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _newVal;
                // The variables are marked dirty after the write so the changed zhenyuan is
                // synced.
                entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
            }
            // The tiers are tested with exact equality, one after another. At tier 1 a fresh
            // countdown of 100 needs from 33 to 99 paid uses to reach 1, averaging near 50.
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
                // Mth.nextInt includes both ends, so this removes 1, 2 or 3, and
                // RandomSource.create() builds a newly seeded source on every call.
                itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3)));
                // Only a ServerLevel can send particles, so a client-side call changes damage but
                // shows none; each burst sends 25 particles spread by the given offsets at speed
                // 0.5.
                if (world instanceof ServerLevel _servLevel)
                    _servLevel.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _servLevel)
                    _servLevel.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
            }
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
                // Removing 3 to 6 per use brings 100 down to 1 in 17 to 33 uses.
                itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 6)));
                if (world instanceof ServerLevel _servLevel)
                    _servLevel.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _servLevel)
                    _servLevel.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
            }
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
                // Removing 45 to 50 per use takes two uses when they total 99 or more (such as 49
                // and 50) and three otherwise.
                itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 45, 50)));
                if (world instanceof ServerLevel _servLevel)
                    _servLevel.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _servLevel)
                    _servLevel.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
            }
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
                // A flat 100 takes a fresh countdown from 100 to 0 in a single use.
                itemstack.setDamageValue((itemstack.getDamageValue() - 100));
                if (world instanceof ServerLevel _servLevel)
                    _servLevel.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _servLevel)
                    _servLevel.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
            }
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
                itemstack.setDamageValue((itemstack.getDamageValue() - 100));
                if (world instanceof ServerLevel _servLevel)
                    _servLevel.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _servLevel)
                    _servLevel.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
            }
            // Zhuanshu 6 and above still pays the cost and cuts 100, but sends no particles.
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu >= 6) {
                itemstack.setDamageValue((itemstack.getDamageValue() - 100));
            }
        }
    }
}
