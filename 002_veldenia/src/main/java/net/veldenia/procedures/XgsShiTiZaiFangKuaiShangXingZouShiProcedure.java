/*
 * Discards a non-player entity on the server and places the templates veldenia:xgs_1 and
 * veldenia:xgs_2 at the given coordinates, the second shifted 16 blocks along x. Both sit one
 * block below y, with no rotation or mirror and template entities included.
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

public class XgsShiTiZaiFangKuaiShangXingZouShiProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        if (entity == null)
            return;
        // Players are never discarded. Any other entity is removed only when its level is server
        // side, and placement below still runs from the passed coordinates.
        if (!entity.level().isClientSide() && !(entity instanceof Player))
            entity.discard();
        // Places the two pieces side by side, 16 blocks apart along x
        if (world instanceof ServerLevel _level) {
            StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "xgs_1"));
            if (_tpl != null)
                _tpl.placeInWorld(_level, BlockPos.containing(x + 0, y - 1, z + 0), BlockPos.containing(x + 0, y - 1, z + 0),
                        new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
        }
        if (world instanceof ServerLevel _level) {
            // xgs_2 moves 16 along x while z stays the same; with x = 3.5 the origin floors to
            // block 19.
            StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "xgs_2"));
            if (_tpl != null)
                _tpl.placeInWorld(_level, BlockPos.containing(x + 16, y - 1, z + 0), BlockPos.containing(x + 16, y - 1, z + 0),
                        new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
        }
    }
}
