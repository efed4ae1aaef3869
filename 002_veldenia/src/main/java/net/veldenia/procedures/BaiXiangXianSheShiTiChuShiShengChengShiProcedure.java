/*
 * Sets up a freshly spawned entity. It tags the entity's persistent data, sets a value in its
 * attached player-variable data and rolls its combat attributes. For a creature of the
 * BaiXiangXianSheEntity type, it also tames the creature to the nearest player close to the given
 * position. The attribute base values are written before the health is set, so the health is
 * measured against the newly rolled maximum.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.entity.BaiXiangXianSheEntity;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class BaiXiangXianSheShiTiChuShiShengChengShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().putDouble("zhuanshu", 5);
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaoxingji = 1;
			// Marking the data dirty queues it for syncing, and without this step the changed
			// value is not sent.
			_vars.markSyncDirty();
		}
		// Mth.nextInt includes both bounds, so the maximum health is a whole number from 100000 to
		// 130000, and each roll uses a fresh random source.
		if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
			_livEnt.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 100000, 130000));
		if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
			_livEnt.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 2500, 3200));
		if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ARMOR))
			_livEnt.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 110, 115));
		if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED))
			_livEnt.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(2.5);
		if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.KNOCKBACK_RESISTANCE))
			_livEnt.getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(2);
		// Health is clamped to the maximum, so 1000000 simply fills it: with a rolled maximum of
		// 120000, the entity starts at 120000.
		if (entity instanceof LivingEntity _entity)
			_entity.setHealth((float) 1000000);
		Vec3 _center = new Vec3(x, y, z);
		// an untamed one is tamed by the nearest player within reach
		for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate((2)), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
			// The tame state is checked again on each pass, so once the first player in the sorted
			// list tames the creature, the later players are ignored.
			if (entity instanceof BaiXiangXianSheEntity && !(entity instanceof TamableAnimal _tamIsTame ? _tamIsTame.isTame() : false)) {
				if (entityiterator instanceof Player _tamOwn && entity instanceof TamableAnimal _tamEnt)
					_tamEnt.tame(_tamOwn);
			}
		}
	}
}
