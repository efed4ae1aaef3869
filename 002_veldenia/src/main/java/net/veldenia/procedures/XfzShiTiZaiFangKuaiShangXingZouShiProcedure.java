/*
 * Removes a non-player entity on the server, then stamps twelve structure templates,
 * veldenia:sfz_1 to veldenia:sfz_12, around the given coordinates. Placement uses the x, y, z
 * arguments rather than the entity's position, so discarding the entity first does not move the
 * grid. Each piece is loaded from the level's structure manager and placed with no rotation or
 * mirror, keeping any entities stored in the template. Nothing is placed unless world is a
 * ServerLevel, although the discard still depends only on the entity's own level.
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

public class XfzShiTiZaiFangKuaiShangXingZouShiProcedure {
    /**
     * x, y and z are doubles, and BlockPos.containing floors them after each offset is added. So x
     * = 10.7 gives block 10, x + 16 gives block 26, and x = -0.5 gives block -1.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        if (entity == null)
            return;
        // Players are never discarded. Any other entity is removed only when its own level is
        // server side, and the placements below run in either case.
        if (!entity.level().isClientSide() && !(entity instanceof Player))
            entity.discard();
        // Places the twelve pieces as a 4 x 3 grid of 16-block cells
        if (world instanceof ServerLevel _level) {
            // Each piece looks up its own template. The origin sits one block below the passed y,
            // so every piece shares the layer y - 1.
            StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "sfz_1"));
            // A null template skips only that piece. Both positions passed are the same point, and
            // as the pivot it changes nothing under Rotation.NONE and Mirror.NONE.
            // setIgnoreEntities(false) also places the template's saved entities. The final 3 is
            // the block update flag combining neighbour updates with sending changes to clients.
            if (_tpl != null)
                _tpl.placeInWorld(_level, BlockPos.containing(x + 0, y - 1, z + 0), BlockPos.containing(x + 0, y - 1, z + 0),
                        new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
        }
        // Pieces run in row-major order: piece n sits at x + 16*((n-1) mod 4) and z + 16*((n-1)
        // div 4), so sfz_2 lands at x + 16, z + 0.
        if (world instanceof ServerLevel _level) {
            StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "sfz_2"));
            if (_tpl != null)
                _tpl.placeInWorld(_level, BlockPos.containing(x + 16, y - 1, z + 0), BlockPos.containing(x + 16, y - 1, z + 0),
                        new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
        }
        if (world instanceof ServerLevel _level) {
            StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "sfz_3"));
            if (_tpl != null)
                _tpl.placeInWorld(_level, BlockPos.containing(x + 32, y - 1, z + 0), BlockPos.containing(x + 32, y - 1, z + 0),
                        new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
        }
        if (world instanceof ServerLevel _level) {
            StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "sfz_4"));
            if (_tpl != null)
                _tpl.placeInWorld(_level, BlockPos.containing(x + 48, y - 1, z + 0), BlockPos.containing(x + 48, y - 1, z + 0),
                        new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
        }
        // sfz_5 starts the second row, wrapping back to x + 0 and moving to z + 16.
        if (world instanceof ServerLevel _level) {
            StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "sfz_5"));
            if (_tpl != null)
                _tpl.placeInWorld(_level, BlockPos.containing(x + 0, y - 1, z + 16), BlockPos.containing(x + 0, y - 1, z + 16),
                        new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
        }
        if (world instanceof ServerLevel _level) {
            StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "sfz_6"));
            if (_tpl != null)
                _tpl.placeInWorld(_level, BlockPos.containing(x + 16, y - 1, z + 16), BlockPos.containing(x + 16, y - 1, z + 16),
                        new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
        }
        // For sfz_7, (7-1) mod 4 = 2 and (7-1) div 4 = 1, giving x + 32, z + 16.
        if (world instanceof ServerLevel _level) {
            StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "sfz_7"));
            if (_tpl != null)
                _tpl.placeInWorld(_level, BlockPos.containing(x + 32, y - 1, z + 16), BlockPos.containing(x + 32, y - 1, z + 16),
                        new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
        }
        if (world instanceof ServerLevel _level) {
            StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "sfz_8"));
            if (_tpl != null)
                _tpl.placeInWorld(_level, BlockPos.containing(x + 48, y - 1, z + 16), BlockPos.containing(x + 48, y - 1, z + 16),
                        new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
        }
        if (world instanceof ServerLevel _level) {
            StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "sfz_9"));
            if (_tpl != null)
                _tpl.placeInWorld(_level, BlockPos.containing(x + 0, y - 1, z + 32), BlockPos.containing(x + 0, y - 1, z + 32),
                        new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
        }
        if (world instanceof ServerLevel _level) {
            StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "sfz_10"));
            if (_tpl != null)
                _tpl.placeInWorld(_level, BlockPos.containing(x + 16, y - 1, z + 32), BlockPos.containing(x + 16, y - 1, z + 32),
                        new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
        }
        if (world instanceof ServerLevel _level) {
            StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "sfz_11"));
            if (_tpl != null)
                _tpl.placeInWorld(_level, BlockPos.containing(x + 32, y - 1, z + 32), BlockPos.containing(x + 32, y - 1, z + 32),
                        new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
        }
        // The last piece, sfz_12, takes the far corner at x + 48, z + 32.
        if (world instanceof ServerLevel _level) {
            StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "sfz_12"));
            if (_tpl != null)
                _tpl.placeInWorld(_level, BlockPos.containing(x + 48, y - 1, z + 32), BlockPos.containing(x + 48, y - 1, z + 32),
                        new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
        }
    }
}
