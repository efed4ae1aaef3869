/*
 * Spends zhenyuan while the entity holds an item of itemstack's type in its main hand and lowers
 * that stack's damage value by an amount picked from zhuanshu. The price is 67000 divided by a
 * factor that grows with jieduan and zhuanshu, and it is paid before the tier branch runs.
 * Zhuanshu 1 to 5 get a random drop from a per-tier range plus two particle bursts; 6 and above
 * get a flat drop of 100.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class WeiLianhualianshangguYouJiKongQiShiShiTiDeWeiZhiProcedure {

	/**
	 * 主手持有未炼化的炼山蛊时，消耗真元并减少其损坏值以推进炼化
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		// 实体空值检查
		if (entity == null)
			return;

		// 沉默状态检查
		if (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO))
			return;

		// 主手物品验证
		boolean isHoldingTargetItem = (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem();
		if (!isHoldingTargetItem)
			return;

		// 真元消耗计算
		VeldeniaModVariables.PlayerVariables vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
		double realmLevel = vars.jieduan + vars.zhuanshu * 4; // 修仙等级
		// Example: jieduan 1 and zhuanshu 2 give realmLevel 9 and a divisor of 512 * 2 * 3 / 96 =
		// 32, so the price is 2093.75; zhuanshu 0 makes the divisor 0.0 and the price infinite, so
		// the check below returns.
		double requiredZhenyuan = 67000 / (Math.pow(2, realmLevel) * vars.zhuanshu * 3 / 96);

		// 真元不足时终止
		if (vars.zhenyuan < requiredZhenyuan)
			return;

		// 真元消耗处理
		vars.zhenyuan -= requiredZhenyuan;
		vars.markSyncDirty();

		// 根据转数处理炼化效果
		double zhuanshu = vars.zhuanshu;
		// Only whole values 1 to 5 enter here, which keeps the int casts in the switches exact.
		if (zhuanshu == 1 || zhuanshu == 2 || zhuanshu == 3 || zhuanshu == 4 || zhuanshu == 5) {
			// 计算损坏值减少范围
			int minDamage = switch ((int) zhuanshu) {
			case 3 -> 1;
			case 4 -> 3;
			case 5 -> 20;
			default -> 1;
			};

			int maxDamage = switch ((int) zhuanshu) {
			case 3 -> 3;
			case 4 -> 8;
			case 5 -> 40;
			default -> 1;
			};

			// 减少物品损坏值
			int damage = Mth.nextInt(RandomSource.create(), minDamage, maxDamage);
			itemstack.setDamageValue(itemstack.getDamageValue() - damage);

			// Only a ServerLevel sends particles; the damage drop above happens on any level.
			if (world instanceof ServerLevel _level) {
				// 主特效粒子
				SimpleParticleType mainParticle = switch ((int) zhuanshu) {
				case 1 -> VeldeniaModParticleTypes.ZY.get();
				case 2 -> VeldeniaModParticleTypes.EZ.get();
				case 3 -> VeldeniaModParticleTypes.SZ.get();
				case 4 -> VeldeniaModParticleTypes.SIZ.get();
				case 5 -> VeldeniaModParticleTypes.WZ.get();
				default -> VeldeniaModParticleTypes.ZHUANLIZI_5.get();
				};

				// 转化粒子
				SimpleParticleType conversionParticle = switch ((int) zhuanshu) {
				case 1 -> VeldeniaModParticleTypes.Y_ZHUANLIZII.get();
				case 2 -> VeldeniaModParticleTypes.ERZHUANLIZI.get();
				case 3 -> VeldeniaModParticleTypes.ZHUANLIZI_3.get();
				case 4 -> VeldeniaModParticleTypes.ZHUANLIZI_4.get();
				case 5 -> VeldeniaModParticleTypes.ZHUANLIZI_5.get();
				default -> VeldeniaModParticleTypes.ZHUANLIZI_5.get();
				};

				// 生成粒子
				_level.sendParticles(mainParticle, x, y, z, 25, 1, 1, 1, 0.5);
				// This burst has half the horizontal spread of the main burst.
				_level.sendParticles(conversionParticle, x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
		} else if (zhuanshu >= 6) {
			// 高转数直接减少100损坏值
			itemstack.setDamageValue(itemstack.getDamageValue() - 100);
		}
	}
}
