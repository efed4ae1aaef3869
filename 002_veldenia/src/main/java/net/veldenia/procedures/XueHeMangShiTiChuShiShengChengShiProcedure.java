/*
 * Sets up a newly created entity: a persistent tag, a player-variables field, randomised combat
 * attributes, full health, and an owner. The owner is the nearest player within a 4-block cube
 * around (x, y, z), and only an untamed XueHeMangEntity gets one.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.entity.XueHeMangEntity;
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

public class XueHeMangShiTiChuShiShengChengShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().putDouble("zhuanshu", 5);
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaoxingji = 1;
			_vars.markSyncDirty();
		}
		// Mth.nextInt includes both bounds, so max health is a whole number from 100000 to 130000.
		// Each guard skips an attribute the entity lacks.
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
		// setHealth clamps to the current max health, so 1E06F fills health to the rolled value,
		// e.g. 117500. This needs MAX_HEALTH to be raised first.
		if (entity instanceof LivingEntity _entity)
			_entity.setHealth(1E06F);
		{
			final Vec3 _center = new Vec3(x, y, z);
			// A zero-size box inflated by 2 reaches 2 blocks each way, a 4x4x4 cube. Sorting by
			// squared distance puts the closest entities first.
			List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(4 / 2d), e -> true).stream()
					.sorted(Comparator.comparingDouble(_e -> _e.distanceToSqr(_center)))
					.toList();
			for (Entity entityiterator : _entfound) {
				// After the first tame call the entity counts as tame, so this test fails for
				// later entries and the nearest player keeps ownership.
				if (entity instanceof XueHeMangEntity && !(entity instanceof TamableAnimal _tamIsEnt ? _tamIsEnt.isTame() : false)) {
					if (entityiterator instanceof Player && entity instanceof TamableAnimal _toTame && entityiterator instanceof Player _owner)
						_toTame.tame(_owner);
				}
			}
		}
	}
}
