/*
 * Spends zhenyuan to push a stack's damage value down by one step per call. It runs only while the
 * entity lacks the CHENMO effect and holds an item of the same type in its main hand. The cost is
 * 160000 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96), read from the entity's
 * PLAYER_VARIABLES. If zhenyuan covers it, the cost is deducted, a zhuanshu-dependent amount comes
 * off the damage, and for zhuanshu 1 to 5 two server-side particle bursts play. The in-inventory
 * procedure for the same item finishes refining once this damage reaches 1 or below.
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

public class WeiLianHuaNuLiGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The hand check compares Item types, not stacks, so any main-hand stack of this item
		// counts. A non-living entity yields ItemStack.EMPTY, which matches only an empty
		// itemstack.
		if ((!(entity instanceof LivingEntity _living && _living.hasEffect(VeldeniaModMobEffects.CHENMO))) && (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() ? 1 : 0) == 1)) {
			// Zhenyuan cost shrinks as zhuanshu and jieduan grow
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 160000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
				{
					// The arithmetic is in double because Math.pow returns double. For jieduan 0
					// and zhuanshu 1 the divisor is 16·1·3/96 = 0.5, giving a cost of 320000. For
					// jieduan 0 and zhuanshu 2 it is 256·2·3/96 = 16, giving 10000. With zhuanshu
					// 0 the divisor is 0.0, so the cost is infinite, no finite zhenyuan passes,
					// and nothing changes.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 160000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
					_vars.markSyncDirty();
				}
				// The branches are exclusive because each tests a distinct zhuanshu value.
				// Mth.nextInt is inclusive, so zhuanshu 1 removes 1 to 3 per call, and going from
				// 100 to 1 or below takes 33 to 99 calls.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
					itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3)));
					// The particles are sent only from a ServerLevel: 25 of them spread by the
					// given offsets at speed 0.5. The second burst spreads half as wide on x and
					// z.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
					itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 6)));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
					// Removing 45 to 50 per call finishes in 2 or 3 calls. For example, 100 → 50 →
					// 0, or 100 → 55 → 10 → below 1.
					itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 45, 50)));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
					// From 100, zhuanshu 4 and above reach the finish threshold in a single call.
					itemstack.setDamageValue((itemstack.getDamageValue() - 100));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
					itemstack.setDamageValue((itemstack.getDamageValue() - 100));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				// zhuanshu 6 and above lower the damage with no particles.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6) {
					itemstack.setDamageValue((itemstack.getDamageValue() - 100));
				}
			}
		}
	}
}
