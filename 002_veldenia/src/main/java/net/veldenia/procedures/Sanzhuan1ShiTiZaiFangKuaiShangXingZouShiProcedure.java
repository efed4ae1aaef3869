/*
 * Clears the spot around a point and then rebuilds a block area from stored templates. Entity
 * removal runs first, so anything standing there is gone before the templates land. The six
 * placements then follow one after another, each reading its template from the level's structure
 * manager, and none depends on another having been placed.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Sanzhuan1ShiTiZaiFangKuaiShangXingZouShiProcedure {
	/**
	 * Removes all non-player entities near the point, then places six sanzhuan templates in a grid below it.
	 * Templates are placed only on a server level.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		Vec3 _center = new Vec3(x, y, z);
		// Searches a box reaching 2 blocks from the point on every axis, a 4 by 4 by 4 cube, and
		// skips players; the list is ordered nearest first, though every entry is discarded either
		// way.
		List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2), e -> !(e instanceof Player)).stream().sorted(Comparator.comparingDouble(_n -> _n.distanceToSqr(_center))).toList();
		for (Entity entityiterator : _entfound) {
			// Removal happens only for entities whose level is server side, so on a client world
			// the search can find entities but discards none.
			if (!entityiterator.level().isClientSide())
				entityiterator.discard();
		}
		// Each template is placed with its corner at y minus 11; BlockPos.containing floors, so x
		// 10.7, y 64.2, z -3.5 puts sanzhuan_1 at 10, 53, -4.
		if (world instanceof ServerLevel _level) {
			StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "sanzhuan_1"));
			if (template != null) {
				// Flag 3 makes block changes notify neighbours and reach clients;
				// setIgnoreEntities(false) lets entities saved in the template spawn too.
				template.placeInWorld(_level, BlockPos.containing(x, (y - 11), z), BlockPos.containing(x, (y - 11), z), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.getRandom(), 3);
			}
		}
		if (world instanceof ServerLevel _level2) {
			StructureTemplate template = _level2.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "sanzhuan_2"));
			if (template != null) {
				// Odd-numbered templates sit in the x column and even ones 13 blocks toward
				// negative x, giving two columns side by side.
				template.placeInWorld(_level2, BlockPos.containing((x - 13), (y - 11), z), BlockPos.containing((x - 13), (y - 11), z), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level2.getRandom(), 3);
			}
		}
		if (world instanceof ServerLevel _level3) {
			StructureTemplate template = _level3.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "sanzhuan_3"));
			if (template != null) {
				// Rows step 16 blocks along positive z: templates 3 and 4 at z plus 16, templates
				// 5 and 6 at z plus 32.
				template.placeInWorld(_level3, BlockPos.containing(x, (y - 11), (z + 16)), BlockPos.containing(x, (y - 11), (z + 16)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level3.getRandom(), 3);
			}
		}
		if (world instanceof ServerLevel _level4) {
			StructureTemplate template = _level4.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "sanzhuan_4"));
			if (template != null) {
				template.placeInWorld(_level4, BlockPos.containing((x - 13), (y - 11), (z + 16)), BlockPos.containing((x - 13), (y - 11), (z + 16)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level4.getRandom(), 3);
			}
		}
		if (world instanceof ServerLevel _level5) {
			StructureTemplate template = _level5.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "sanzhuan_5"));
			if (template != null) {
				template.placeInWorld(_level5, BlockPos.containing(x, (y - 11), (z + 32)), BlockPos.containing(x, (y - 11), (z + 32)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level5.getRandom(), 3);
			}
		}
		if (world instanceof ServerLevel _level6) {
			StructureTemplate template = _level6.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "sanzhuan_6"));
			if (template != null) {
				// With the same example point, sanzhuan_6 lands at -3, 53, 28, the far corner of
				// the grid.
				template.placeInWorld(_level6, BlockPos.containing((x - 13), (y - 11), (z + 32)), BlockPos.containing((x - 13), (y - 11), (z + 32)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level6.getRandom(), 3);
			}
		}
	}
}
