/*
 * Places an ice structure template at the given position, chosen by the entity's HHANLENG
 * amplifier: 1 to 4 select bingdong1w, bingdong2, bingdong3 and bingdong4, and 5 or more selects
 * bingdong5. The checks exclude each other, so each call places at most one template, and none
 * when the entity lacks the effect or has amplifier 0. Each larger template's origin is shifted
 * further toward negative x and z, and placement happens only on a server level.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

public class BbingbaoguyaoshuiDangYaoShuiXiaoGuoKaiShiYingYongShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The ice structure placed grows with the cold effect's amplifier
		if ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.HHANLENG) ? _livEnt.getEffect(VeldeniaModMobEffects.HHANLENG).getAmplifier() : 0) == 1) {
			// Templates are loaded and placed only through a ServerLevel, so on the client this
			// call does nothing.
			if (world instanceof ServerLevel _level) {
				// The template is fetched from the server's structure manager by resource location
				// on each call.
				StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "bingdong1w"));
				// The same block serves as both placement position and pivot, with no rotation or
				// mirror. Flag 3 notifies neighbours and sends block changes to clients, and
				// entities stored in the template are spawned as well.
				if (template != null)
					template.placeInWorld(_level, BlockPos.containing(x - (0), y, z - (0)),
							BlockPos.containing(x - (0), y, z - (0)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
			}
		}
		if ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.HHANLENG) ? _livEnt.getEffect(VeldeniaModMobEffects.HHANLENG).getAmplifier() : 0) == 2) {
			if (world instanceof ServerLevel _level) {
				StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "bingdong2"));
				// The origin moves 1 block on x and z, and BlockPos.containing floors: an entity
				// at x=10.5, z=-3.2 gives an origin of (9, -5).
				if (template != null)
					template.placeInWorld(_level, BlockPos.containing(x - (1), y, z - (1)),
							BlockPos.containing(x - (1), y, z - (1)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
			}
		}
		if ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.HHANLENG) ? _livEnt.getEffect(VeldeniaModMobEffects.HHANLENG).getAmplifier() : 0) == 3) {
			if (world instanceof ServerLevel _level) {
				StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "bingdong3"));
				if (template != null)
					template.placeInWorld(_level, BlockPos.containing(x - (2), y, z - (2)),
							BlockPos.containing(x - (2), y, z - (2)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
			}
		}
		if ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.HHANLENG) ? _livEnt.getEffect(VeldeniaModMobEffects.HHANLENG).getAmplifier() : 0) == 4) {
			if (world instanceof ServerLevel _level) {
				StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "bingdong4"));
				if (template != null)
					template.placeInWorld(_level, BlockPos.containing(x - (3), y, z - (3)),
							BlockPos.containing(x - (3), y, z - (3)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
			}
		}
		// The last tier is open-ended, so amplifier 7 still uses bingdong5. Its origin moves 5
		// blocks on x and z, not the one-per-tier step of the tiers above.
		if ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.HHANLENG) ? _livEnt.getEffect(VeldeniaModMobEffects.HHANLENG).getAmplifier() : 0) >= 5) {
			if (world instanceof ServerLevel _level) {
				StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "bingdong5"));
				if (template != null)
					template.placeInWorld(_level, BlockPos.containing(x - (5), y, z - (5)),
							BlockPos.containing(x - (5), y, z - (5)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
			}
		}
	}
}
