/*
 * Clears entities other than players around a point, then rebuilds the area from nine stored
 * templates in the veldenia namespace. Removal runs before any placement, so entities that the
 * templates bring with them stay. The templates form a 3 by 3 grid stepping 16 blocks along x and
 * z, each with its corner two blocks below the point. Template n goes at x + 16*((n-1)/3), z +
 * 16*((n-1)%3) with integer division. Placement happens only when the world is a ServerLevel.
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

public class BeiYuanShangDui1ShiTiZaiFangKuaiShangXingZouShiProcedure {
	/**
	 * Removes every entity but players within 2 blocks of the point, then rebuilds the area from nine
	 * templates.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		{
			// A zero-size box at the point inflated by 2 is a cube reaching 2 blocks along each
			// axis, so entities near its corners, up to about 3.46 blocks away, are included.
			final Vec3 _center = new Vec3(x, y, z);
			// The filter accepts any entity type but players. The distance sort only sets
			// the order of removal.
			List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2), e -> !(e instanceof Player)).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
			// Discard runs only for server-side entities, so on the client the loop removes
			// nothing.
			for (Entity entityiterator : _entfound)
				if (!entityiterator.level().isClientSide())
					entityiterator.discard();
		}
		if (world instanceof ServerLevel _level) {
			// The template is looked up by id, and the null check skips placement if none comes
			// back.
			StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "beiyuanshangdui1_1"));
			// Position and pivot are the same block and rotation is NONE, so the template goes in
			// unturned with its corner here. setIgnoreEntities(false) also places the template's
			// saved entities. Flag 3 updates neighbours and sends the changes to clients.
			if (template != null)
				template.placeInWorld(_level, BlockPos.containing(x, y - 2, z), BlockPos.containing(x, y - 2, z), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
		}
		if (world instanceof ServerLevel _level) {
			StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "beiyuanshangdui1_2"));
			if (template != null)
				template.placeInWorld(_level, BlockPos.containing(x, y - 2, z + 16), BlockPos.containing(x, y - 2, z + 16), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
		}
		if (world instanceof ServerLevel _level) {
			StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "beiyuanshangdui1_3"));
			if (template != null)
				template.placeInWorld(_level, BlockPos.containing(x, y - 2, z + 32), BlockPos.containing(x, y - 2, z + 32), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
		}
		if (world instanceof ServerLevel _level) {
			StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "beiyuanshangdui1_4"));
			// Templates 4 to 6 form the second column at x + 16, stepping z by 0, 16 and 32 as the
			// first column does.
			if (template != null)
				template.placeInWorld(_level, BlockPos.containing(x + 16, y - 2, z), BlockPos.containing(x + 16, y - 2, z), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
		}
		if (world instanceof ServerLevel _level) {
			StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "beiyuanshangdui1_5"));
			if (template != null)
				template.placeInWorld(_level, BlockPos.containing(x + 16, y - 2, z + 16), BlockPos.containing(x + 16, y - 2, z + 16), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
		}
		if (world instanceof ServerLevel _level) {
			StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "beiyuanshangdui1_6"));
			if (template != null)
				template.placeInWorld(_level, BlockPos.containing(x + 16, y - 2, z + 32), BlockPos.containing(x + 16, y - 2, z + 32), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
		}
		if (world instanceof ServerLevel _level) {
			StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "beiyuanshangdui1_7"));
			// Templates 7 to 9 complete the grid at x + 32; for example, template 8 lands at (x +
			// 32, y - 2, z + 16).
			if (template != null)
				template.placeInWorld(_level, BlockPos.containing(x + 32, y - 2, z), BlockPos.containing(x + 32, y - 2, z), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
		}
		if (world instanceof ServerLevel _level) {
			StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "beiyuanshangdui1_8"));
			if (template != null)
				template.placeInWorld(_level, BlockPos.containing(x + 32, y - 2, z + 16), BlockPos.containing(x + 32, y - 2, z + 16), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
		}
		if (world instanceof ServerLevel _level) {
			StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "beiyuanshangdui1_9"));
			if (template != null)
				template.placeInWorld(_level, BlockPos.containing(x + 32, y - 2, z + 32), BlockPos.containing(x + 32, y - 2, z + 32), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
		}
	}
}
