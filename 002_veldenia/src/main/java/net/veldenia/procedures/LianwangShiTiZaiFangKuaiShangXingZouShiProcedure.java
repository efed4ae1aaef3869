/*
 * Discards a non-player entity on the server, then stamps four structure templates, lianwang_1 to
 * lianwang_4, one block below the given point. They sit at offsets (0,0), (0,16), (16,0) and
 * (16,16) in x and z, forming a 2-by-2 grid of 16-block tiles. For example, at x 100, y 64, z 200
 * the tiles start at (100,63,200), (100,63,216), (116,63,200) and (116,63,216).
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

public class LianwangShiTiZaiFangKuaiShangXingZouShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Players are kept and so are client-side copies, but the structures below are placed in
		// every case, whether or not the entity was removed.
		if (!entity.level().isClientSide() && !(entity instanceof Player))
			entity.discard();
		// Position and pivot are the same block, and with no rotation or mirror the pivot has no
		// effect. Flag 3 both updates neighbours and sends the changes to clients.
		if (world instanceof ServerLevel _level) {
			StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "lianwang_1"));
			if (template != null)
				template.placeInWorld(_level, BlockPos.containing(x + 0, y - 1, z + 0), BlockPos.containing(x + 0, y - 1, z + 0),
						new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
		}
		if (world instanceof ServerLevel _level) {
			StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "lianwang_2"));
			if (template != null)
				template.placeInWorld(_level, BlockPos.containing(x + 0, y - 1, z + 16), BlockPos.containing(x + 0, y - 1, z + 16),
						new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
		}
		if (world instanceof ServerLevel _level) {
			StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "lianwang_3"));
			if (template != null)
				template.placeInWorld(_level, BlockPos.containing(x + 16, y - 1, z + 0), BlockPos.containing(x + 16, y - 1, z + 0),
						new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
		}
		if (world instanceof ServerLevel _level) {
			StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "lianwang_4"));
			if (template != null)
				template.placeInWorld(_level, BlockPos.containing(x + 16, y - 1, z + 16), BlockPos.containing(x + 16, y - 1, z + 16),
						new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
		}
	}
}
