/*
 * Spawns a XieLuoEntity projectile on the server one block above the given position, with the
 * entity as its owner. Base damage scales with the owner's daohen_xuedao and the WEI_LI_FAN_BEI
 * amplifier. initArrowProjectile sets owner, damage and optional flags before execute positions,
 * launches and adds the projectile.
 */
package net.veldenia.procedures;

import net.veldenia.entity.XieLuoEntity;
import net.veldenia.init.VeldeniaModEntities;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.LevelAccessor;

public class XieLuoDanSheWuJiZhongFangKuaiShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null) {
			return;
		}
		if (world instanceof ServerLevel _level) {
			// Damage is 120 × (1 + daohen_xuedao × 0.001) × (amplifier + 1): daohen_xuedao 500
			// with amplifier 1 gives 120 × 1.5 × 2 = 360, and amplifier 0 multiplies by 1, just as
			// having no effect does.
			Projectile _entityToSpawn = initArrowProjectile(new XieLuoEntity(VeldeniaModEntities.XIE_LUO.get(), _level), entity,
					(float) (120 * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_xuedao * 0.001)
							* (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
									? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
									: 0) + 1)),
					true, false, false, AbstractArrow.Pickup.DISALLOWED);
			_entityToSpawn.setPos(x, y + 1, z);
			// Launch direction is (1, 1, 1) at speed 1 with zero inaccuracy, whatever way the
			// owner faces.
			_entityToSpawn.shoot(1, 1, 1, 1f, 0);
			_level.addFreshEntity(_entityToSpawn);
		}
	}

	private static AbstractArrow initArrowProjectile(AbstractArrow entityToSpawn, Entity shooter, float damage, boolean silent, boolean fire,
			boolean particles, AbstractArrow.Pickup pickup) {
		entityToSpawn.setOwner(shooter);
		entityToSpawn.setBaseDamage(damage);
		if (silent)
			entityToSpawn.setSilent(true);
		if (fire)
			entityToSpawn.igniteForSeconds(100);
		if (particles) {
			entityToSpawn.setCritArrow(true);
		}
		entityToSpawn.pickup = pickup;
		return entityToSpawn;
	}
}
