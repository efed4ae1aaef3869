/*
 * Sets up an entity at a given position. It stores "zhuanshu" as 5 in its persistent data, sets
 * nudaoxingji to 1 in its PLAYER_VARIABLES attachment, overrides several base attributes and fills
 * its health. It then gathers entities within 2 blocks of the position, nearest first. When the
 * entity is an untamed BaiGuCheLunEntity that is also a TamableAnimal, the nearest player among
 * them becomes its owner.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.entity.BaiGuCheLunEntity;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class BaiGuCheLunShiTiChuShiShengChengShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().putDouble("zhuanshu", 5);
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaoxingji = 1;
			// Flags the attachment for synchronization after nudaoxingji is written.
			_vars.markSyncDirty();
		}
		if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH)) {
			AttributeInstance _attribute = _livEnt.getAttribute(Attributes.MAX_HEALTH);
			if (_attribute != null)
				_attribute.setBaseValue((50000));
		}
		if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)) {
			AttributeInstance _attribute = _livEnt.getAttribute(Attributes.ATTACK_DAMAGE);
			if (_attribute != null)
				_attribute.setBaseValue((50000));
		}
		if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ARMOR)) {
			AttributeInstance _attribute = _livEnt.getAttribute(Attributes.ARMOR);
			if (_attribute != null)
				_attribute.setBaseValue((Mth.nextInt(RandomSource.create(), 110, 115)));
		}
		if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED)) {
			AttributeInstance _attribute = _livEnt.getAttribute(Attributes.MOVEMENT_SPEED);
			if (_attribute != null)
				_attribute.setBaseValue((3));
		}
		if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.KNOCKBACK_RESISTANCE)) {
			AttributeInstance _attribute = _livEnt.getAttribute(Attributes.KNOCKBACK_RESISTANCE);
			if (_attribute != null)
				_attribute.setBaseValue((2));
		}
		// setHealth caps the value at the entity's maximum health, so 1e6 fills health to whatever
		// the maximum now is rather than exceeding it.
		if (entity instanceof LivingEntity _entity)
			_entity.setHealth((float) 1e6);
		{
			Vec3 _center = new Vec3((x), (y), (z));
			// The box reaches 2 blocks each way from (x, y, z), a 4 by 4 by 4 cube, and the list
			// is sorted by squared distance, nearest first.
			List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate((2)), e -> true).stream().sorted(Comparator.comparingDouble(_e -> _e.distanceToSqr(_center))).toList();
			for (Entity entityiterator : _entfound) {
				if (entity instanceof BaiGuCheLunEntity) {
					// After tame() the entity counts as tame, so every later iteration fails this
					// check and only the nearest player in the box becomes owner.
					if ((!(entity instanceof TamableAnimal _tamEnt ? _tamEnt.isTame() : false))) {
						if (entityiterator instanceof Player) {
							if (entity instanceof TamableAnimal _toTame) {
								if (entityiterator instanceof Player _owner)
									_toTame.tame(_owner);
							}
						}
					}
				}
			}
		}
	}
}
