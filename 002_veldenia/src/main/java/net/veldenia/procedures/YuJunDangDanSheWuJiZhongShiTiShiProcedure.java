/*
 * Reacts to an entity being struck with sourceentity as the source, driven by the custom data on
 * the source's main-hand item. In mode 0, every entity within 256 blocks of the source whose
 * nudaozhuren matches the source's display name is made to target the struck entity, unless that
 * entity carries the same nudaozhuren. In mode 1, hitting an entity that carries the source's name
 * toggles the YUAN_DI_DAI_MIAN effect on it.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class YuJunDangDanSheWuJiZhongShiTiShiProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		{
			Vec3 _center = new Vec3(sourceentity.getX(), sourceentity.getY(), sourceentity.getZ());
			// inflate(256) on a zero-size box gives a 512-block cube centred on the source; the
			// list is sorted nearest first.
			List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(512 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
			for (Entity entityiterator : _entfound) {
				if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaozhuren.equals(sourceentity.getDisplayName().getString())
						&& !(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaozhuren.equals(sourceentity.getDisplayName().getString())
						&& (sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("模式") == 0) {
					// getDouble returns 0 for a missing key, so an item with no "栏位" or "模式" entry
					// behaves as slot 0 and mode 0, and every matching mob gets the target.
					if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("栏位") == 0) {
						if (entityiterator instanceof Mob _entity && entity instanceof LivingEntity _ent)
							_entity.setTarget(_ent);
					} else if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == (sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("栏位")) {
						// With a non-zero "栏位", only mobs whose nudaolanwei equals that number are
						// redirected; for example, "栏位" 2 picks mobs with nudaolanwei 2.0.
						if (entityiterator instanceof Mob _entity && entity instanceof LivingEntity _ent)
							_entity.setTarget(_ent);
					}
				}
			}
			if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("模式") == 1
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaozhuren.equals(sourceentity.getDisplayName().getString())) {
				// Acts as a toggle: a present effect is removed, and an absent one is added below.
				if ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.YUAN_DI_DAI_MIAN) ? 1 : 0) == 1) {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.YUAN_DI_DAI_MIAN);
				} else if ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.YUAN_DI_DAI_MIAN) ? 1 : 0) == 0) {
					// Integer.MAX_VALUE duration with amplifier 1, ambient and visible particles
					// both off; the effect is added only on the server side.
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.YUAN_DI_DAI_MIAN, Integer.MAX_VALUE, 1, false, false));
				}
			}
		}
	}
}
