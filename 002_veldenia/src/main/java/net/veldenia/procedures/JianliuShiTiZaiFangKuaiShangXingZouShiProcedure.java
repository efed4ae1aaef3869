/*
 * On the server, removes the given entity unless it is a player, then stamps four structure
 * templates as a 2-by-2 grid of 16-block tiles whose corner sits one block below the given
 * coordinates. Each template is fetched by name from the server level's structure manager and
 * placed with no rotation or mirroring.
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

public class JianliuShiTiZaiFangKuaiShangXingZouShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Players are kept, and any other entity is removed only on the logical server. The
		// structure placement below runs in either case.
		if (!entity.level().isClientSide() && !(entity instanceof Player))
			entity.discard();
		if (world instanceof ServerLevel _level) {
			// The first tile is anchored at the floored position one block down; for example,
			// x=10.7, y=64, z=20 gives (10, 63, 20).
			StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "jianliu_qigai_1"));
			// A null template skips only its own tile. Because entity ignoring is off, entities
			// saved in the template are placed along with its blocks.
			if (template != null)
				template.placeInWorld(_level, BlockPos.containing(x + 0, y - 1, z + 0), BlockPos.containing(x + 0, y - 1, z + 0), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
		}
		// The remaining tiles are shifted by 16 on z, on x, or on both. The example above
		// therefore continues at (10, 63, 36), (26, 63, 20) and (26, 63, 36).
		if (world instanceof ServerLevel _level) {
			StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "jianliu_qigai_2"));
			if (template != null)
				template.placeInWorld(_level, BlockPos.containing(x + 0, y - 1, z + 16), BlockPos.containing(x + 0, y - 1, z + 16), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
		}
		if (world instanceof ServerLevel _level) {
			StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "jianliu_qigai_3"));
			if (template != null)
				template.placeInWorld(_level, BlockPos.containing(x + 16, y - 1, z + 0), BlockPos.containing(x + 16, y - 1, z + 0), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
		}
		if (world instanceof ServerLevel _level) {
			StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "jianliu_qigai_4"));
			if (template != null)
				template.placeInWorld(_level, BlockPos.containing(x + 16, y - 1, z + 16), BlockPos.containing(x + 16, y - 1, z + 16), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
		}
	}
}
