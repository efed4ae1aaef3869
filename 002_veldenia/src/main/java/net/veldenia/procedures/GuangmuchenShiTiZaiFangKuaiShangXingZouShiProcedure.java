/*
 * Given a position and an entity, this removes the entity on the server if it is not a player. It
 * then places four structure templates, guangmuchen_1 to guangmuchen_4 from the veldenia
 * namespace, 8 blocks below that position in a 2 by 2 grid with 16-block steps along x and z. The
 * templates are placed whether or not the entity was removed, so a player triggers the placement
 * too.
 */
package net.veldenia.procedures;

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

public class GuangmuchenShiTiZaiFangKuaiShangXingZouShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The side is checked on the entity's own level, while the world argument is used only for
		// the placements below.
		if (!entity.level().isClientSide() && !(entity instanceof Player))
			entity.discard();
		if (world instanceof ServerLevel _level) {
			StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "guangmuchen_1"));
			if (template != null) {
				// The position and the pivot are the same corner, so with Rotation.NONE the pivot
				// changes nothing. Flag 3 makes placed blocks notify neighbours and clients.
				// Example: x=10.7, y=64.3, z=-5.5 puts this piece's corner at block (10, 56, -6).
				template.placeInWorld(_level, BlockPos.containing(x + 0, y - 8, z + 0), BlockPos.containing(x + 0, y - 8, z + 0), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
			}
		}
		if (world instanceof ServerLevel _level) {
			StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "guangmuchen_2"));
			if (template != null) {
				// Offsets form the grid: piece 2 is shifted +16 on z, piece 3 +16 on x, and piece
				// 4 +16 on both.
				template.placeInWorld(_level, BlockPos.containing(x + 0, y - 8, z + 16), BlockPos.containing(x + 0, y - 8, z + 16), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
			}
		}
		if (world instanceof ServerLevel _level) {
			StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "guangmuchen_3"));
			if (template != null) {
				template.placeInWorld(_level, BlockPos.containing(x + 16, y - 8, z + 0), BlockPos.containing(x + 16, y - 8, z + 0), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
			}
		}
		if (world instanceof ServerLevel _level) {
			StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "guangmuchen_4"));
			if (template != null) {
				template.placeInWorld(_level, BlockPos.containing(x + 16, y - 8, z + 16), BlockPos.containing(x + 16, y - 8, z + 16), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
			}
		}
	}
}
