/*
 * On hit, applies three vanilla debuffs to a living target at amplifier 4 for 500 ticks, both
 * ambient and visible off. It also applies HHANLENG for 600 ticks, stacking its level, then places
 * the "veldenia:bingdong5" structure near the target and sprays 500 particles at the given
 * coordinates.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

public class Lanniao3DangDanSheWuJiZhongShiTiShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof LivingEntity _entity)
			if (!_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.DIG_SLOWDOWN, 500, 4, false, false));
		if (entity instanceof LivingEntity _entity)
			if (!_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 500, 4, false, false));
		if (entity instanceof LivingEntity _entity)
			if (!_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 500, 4, false, false));
		// The amplifier adds 4 to any current HHANLENG amplifier. With no effect it is 4; an
		// existing amplifier of 4 becomes 8, so repeated hits keep raising it.
		if (entity instanceof LivingEntity _entity)
			if (!_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.HHANLENG, 600, ((entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.HHANLENG)) ? _livEnt1.getEffect(VeldeniaModMobEffects.HHANLENG).getAmplifier() : 0) + 4, false, false));
		if (world instanceof ServerLevel _serverLevel) {
			// getOrCreate may return a template that has no blocks; the null check only skips
			// placement when none is returned.
			StructureTemplate template = _serverLevel.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "bingdong5"));
			if (template != null) {
				// Position and pivot are both the target's block position shifted by -3 on x and
				// z; with no rotation or mirror the pivot has no effect. Flag 3 both updates
				// neighbouring blocks and notifies clients.
				template.placeInWorld(_serverLevel, BlockPos.containing(entity.getX() - 3, entity.getY(), entity.getZ() - 3), BlockPos.containing(entity.getX() - 3, entity.getY(), entity.getZ() - 3),
						new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _serverLevel.random, 3);
			}
		}
		// The particles use the x, y, z parameters rather than the entity's position, spread 3
		// blocks on each axis with a speed of 1.
		if (world instanceof ServerLevel _level)
			_level.sendParticles(VeldeniaModParticleTypes.BBINGXUELIZI.get(), x, y, z, 500, 3, 3, 3, 1);
	}
}
