/*
 * Uses the same pay-then-lower scheme as the other held-item procedure, but with a cost a thousand
 * times higher and smaller damage steps. Nothing happens under CHENMO, without an item of the same
 * kind in the main hand, or with zhenyuan below the cost. After the deduction, zhuanshu alone sets
 * how much damage comes off and which particles the server sends.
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

public class WeiLianHuaLangTuGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// CHENMO stops the call before any cost is paid.
		if ((entity instanceof LivingEntity _livingEntity2 && _livingEntity2.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			return;
		} else if (((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) ? 1 : 0) == 1)
				&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 1024 * 75 * 1000
						/ (Math.pow(2,
								(((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan) + (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 4)))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The check guaranteed zhenyuan ≥ cost, so the result here is not negative.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
						- 1024 * 75 * 1000 / (Math.pow(2,
								(((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan) + (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 4)))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
				_vars.markSyncDirty();
			}
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1)) {
				// Zhuanshu 1 through 4 each remove exactly 1 point, so a stack armed at 100 needs
				// 99 paying calls to reach 1.
				itemstack.setDamageValue((itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 1))));
				if ((world instanceof ServerLevel _level))
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if ((world instanceof ServerLevel _level))
					_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2)) {
				itemstack.setDamageValue((itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 1))));
				if ((world instanceof ServerLevel _level))
					_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if ((world instanceof ServerLevel _level))
					_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3)) {
				itemstack.setDamageValue((itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 1))));
				if ((world instanceof ServerLevel _level))
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if ((world instanceof ServerLevel _level))
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4)) {
				itemstack.setDamageValue((itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 1))));
				if ((world instanceof ServerLevel _level))
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if ((world instanceof ServerLevel _level))
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5)) {
				// The range 1 to 3 is inclusive, so starting from 100 it takes 33 to 99 paying
				// calls.
				itemstack.setDamageValue((itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 3))));
				if ((world instanceof ServerLevel _level))
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if ((world instanceof ServerLevel _level))
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6)) {
				// Clears the whole 100 in one paying call at zhuanshu 6 or more; no particles are
				// sent in this branch.
				itemstack.setDamageValue((itemstack.getDamageValue() - 100));
			}
		}
	}
}
