/*
 * Spends the entity's zhenyuan to lower the given stack's damage value. It only acts when the
 * entity holds that item in the main hand, lacks the CHENMO effect and can pay the cost. Once the
 * cost is paid, zhuanshu alone decides how far the damage value drops and which two particle types
 * the server sends at x, y, z.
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

public class WeiLianDingGu4YouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Any one of these three tests ends the call before anything is spent. The hand test
		// compares only the Item, so any stack of this item in the main hand passes. The cost is
		// 1350000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). For jieduan 1 and zhuanshu 1
		// the divisor is 32*1*3/96 = 1, so the cost is 1350000. For jieduan 1 and zhuanshu 2 the
		// divisor is 512*2*3/96 = 32, so the cost is 42187.5. With zhuanshu 0 the divisor is 0,
		// and the test fails for any finite zhenyuan.
		if ((entity instanceof LivingEntity _entGetArmor && _entGetArmor.hasEffect(VeldeniaModMobEffects.CHENMO))
				|| (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) != true)
				|| !((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (1350000D
						/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))))
			return;
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// The cost formula is written out again here rather than reused, so any change to it
			// must also be made in the test above.
			_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
					- (1350000D / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96));
			_vars.markSyncDirty();
		}
		// These ifs test distinct zhuanshu values, so at most one of them runs. A nextInt with
		// both bounds 1 always gives 1, so zhuanshu 1 to 3 each take off exactly 1.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
			itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
			// Particles are sent only on a ServerLevel, 25 at a time around x, y, z with speed
			// 0.5. On other levels the damage still changes.
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
			itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
			itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
			// At zhuanshu 4 the drop is a random 1 to 3, with both bounds included.
			itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3));
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
			// At zhuanshu 5 the drop is a random 3 to 9.
			itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 9));
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
		}
		// From zhuanshu 6 up, the drop is a flat 100 with no particles, and setDamageValue decides
		// what a negative result becomes.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6) {
			itemstack.setDamageValue(itemstack.getDamageValue() - 100);
		}
	}
}
