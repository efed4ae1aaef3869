/*
 * Removes the entity that triggered it unless that entity is a player, then stamps six saved
 * structure templates, jianchuan_jianhe_1 to _6, around the given point. The pieces form a grid of
 * two columns along X and three rows along Z, with origins 16 blocks apart, all one block below y.
 * Removal runs only on the logical server and placement only when the world is a ServerLevel, so a
 * client-side call changes nothing.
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

public class JianchuanShiTiZaiFangKuaiShangXingZouShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Players are never discarded, but the structures are still placed for them below.
		if (!(entity.level().isClientSide()) && !(entity instanceof Player)) {
			entity.discard();
		}
		if (world instanceof ServerLevel _level) {
			// Each template is fetched by its resource location; a null result skips just that
			// piece and the others are still placed.
			StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "jianchuan_jianhe_1"));
			// Both position arguments are the same block, and flag 3 updates neighbours and sends
			// the change to clients. Example: at (100.7, 64, 200.2), BlockPos.containing floors
			// the values, so the origins lie at y 63, x 100 or 116, z 200, 216 or 232.
			if (_tpl != null)
				_tpl.placeInWorld(_level, BlockPos.containing(x + 0, y - 1, z + 0), BlockPos.containing(x + 0, y - 1, z + 0), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
						_level.getRandom(), 3);
		}
		if (world instanceof ServerLevel _level) {
			StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "jianchuan_jianhe_2"));
			if (_tpl != null)
				_tpl.placeInWorld(_level, BlockPos.containing(x + 0, y - 1, z + 16), BlockPos.containing(x + 0, y - 1, z + 16), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
						_level.getRandom(), 3);
		}
		if (world instanceof ServerLevel _level) {
			StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "jianchuan_jianhe_3"));
			if (_tpl != null)
				_tpl.placeInWorld(_level, BlockPos.containing(x + 0, y - 1, z + 32), BlockPos.containing(x + 0, y - 1, z + 32), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
						_level.getRandom(), 3);
		}
		if (world instanceof ServerLevel _level) {
			StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "jianchuan_jianhe_4"));
			// The second column starts 16 blocks along X, at the same three Z offsets as the
			// first.
			if (_tpl != null)
				_tpl.placeInWorld(_level, BlockPos.containing(x + 16, y - 1, z + 0), BlockPos.containing(x + 16, y - 1, z + 0), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
						_level.getRandom(), 3);
		}
		if (world instanceof ServerLevel _level) {
			StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "jianchuan_jianhe_5"));
			if (_tpl != null)
				_tpl.placeInWorld(_level, BlockPos.containing(x + 16, y - 1, z + 16), BlockPos.containing(x + 16, y - 1, z + 16), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
						_level.getRandom(), 3);
		}
		if (world instanceof ServerLevel _level) {
			StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "jianchuan_jianhe_6"));
			if (_tpl != null)
				_tpl.placeInWorld(_level, BlockPos.containing(x + 16, y - 1, z + 32), BlockPos.containing(x + 16, y - 1, z + 32), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
						_level.getRandom(), 3);
		}
	}
}
