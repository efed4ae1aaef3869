/*
 * Spends an entity's zhenyuan to wear down the damage value of the given stack, with particles at
 * x, y, z. The call stops early when the entity has the CHENMO effect, when its main-hand item is
 * not the same item type as the stack, or when zhenyuan is below a cost derived from jieduan and
 * zhuanshu. Otherwise the cost is deducted and marked for sync, and zhuanshu then picks how far
 * the damage drops and which pair of mod particles is sent. All reads and writes of these values
 * go through the entity's PLAYER_VARIABLES attachment.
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

public class WeiLianHuaTunDuWaGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The main-hand test compares item types only, so any stack of the same item in hand
		// passes, while the passed itemstack is the one that gets changed. The cost is 1536000 /
		// (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96) in doubles. For jieduan 1 and zhuanshu 1:
		// 2^5 = 32, 32*3/96 = 1, so the cost is 1536000. For jieduan 0 and zhuanshu 2: 256*6/96 =
		// 16, so the cost is 96000. With zhuanshu 0 the divisor is 0, the cost is infinite, and
		// any finite zhenyuan fails.
		if (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO)) || ((entity instanceof LivingEntity _livEntMain ? _livEntMain.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() ? 1 : 0) == 0
				|| !((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 1536000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)))) {
			return;
		}
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// The cost here is the same expression as the guard, so the two must change together,
			// or the amount charged would differ from the amount checked.
			_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 1536000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
					* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
			// Without marking the attachment dirty, the lowered zhenyuan would not be synced.
			_vars.markSyncDirty();
		}
		// Mth.nextInt takes an inclusive range, so (1, 1) always yields 1, and levels 1, 2 and 3
		// each take exactly one point off the damage.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
			(itemstack).setDamageValue(((itemstack).getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
			// Particles are sent only when the world is a ServerLevel. On a client-side call, the
			// damage still changes but no particles appear.
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
			(itemstack).setDamageValue(((itemstack).getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
			(itemstack).setDamageValue(((itemstack).getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
		}
		// Level 4 draws 1 to 3 inclusive.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
			(itemstack).setDamageValue(((itemstack).getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3)));
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
		}
		// Level 5 draws 4 to 9 inclusive.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
			(itemstack).setDamageValue(((itemstack).getDamageValue() - Mth.nextInt(RandomSource.create(), 4, 9)));
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
		}
		// A zhuanshu of 6 or more takes 100 off in one call and sends no particles.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6) {
			(itemstack).setDamageValue(((itemstack).getDamageValue() - 100));
		}
	}
}
