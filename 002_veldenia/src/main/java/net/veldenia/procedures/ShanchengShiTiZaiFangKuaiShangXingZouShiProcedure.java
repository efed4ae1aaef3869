/*
 * Places a fixed grid of structure templates from the veldenia namespace, positioned relative to
 * the coordinates passed to execute, and removes the triggering entity unless it is a player. Two
 * opening pieces are placed synchronously inside execute. Every later row sits in a lambda handed
 * to VeldeniaMod.queueServerWork, and each lambda queues the next only after placing its own
 * thirteen pieces, so rows land strictly in order and the delays of 20 add up to 320 for the last
 * row. The lambdas capture only world, x, y and z, so they keep running after the entity is
 * discarded, and each placement is skipped unless world is a ServerLevel.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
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

/**
 * Builds a layout from structure templates in the veldenia namespace around a given point. Two
 * opening pieces are placed at once. Then one row of thirteen pieces is placed per delayed task,
 * sixteen rows in all, for 2 + 16 × 13 = 210 placements. Every piece shares one base height, y -
 * 5, and none is rotated or mirrored.
 */
public class ShanchengShiTiZaiFangKuaiShangXingZouShiProcedure {
   /**
    * Only the entity check and the two opening placements run on the caller's thread; the method
    * then returns after queuing the first row. The other fifteen rows are queued later, each from
    * inside the task before it. x, y and z are captured by every nested lambda, so all 210
    * positions are fixed by the values passed here.
    */
   public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
      // Everything below, the delayed chain included, sits inside this check, so a null entity
      // means nothing is removed, placed or queued.
      if (entity != null) {
         // The entity is removed only on the logical server and only when it is not a player. A
         // player who triggers the procedure stays in the world, and placement below goes ahead
         // either way.
         if (!entity.level().isClientSide() && !(entity instanceof Player)) {
            // Removal happens before any template is placed. None of the lambdas read entity, so
            // the discarded entity does not stop later rows from appearing.
            entity.discard();
         }

         // Opening piece shzncheng_1 goes 10 blocks below x along the x axis and 96 along z. With
         // a sample call point P = (100.4, 70.0, -20.6) the origin is BlockPos.containing(90.4,
         // 65.0, 75.4), which floors to (90, 65, 75).
         if (world instanceof ServerLevel _level) {
            // The template is fetched by namespace and path through the server level's structure
            // manager, and a new ResourceLocation is built for every lookup. Each later piece
            // repeats this pattern with its own id.
            StructureTemplate _tpl = _level.getStructureManager()
               .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_1"));
            // A piece is skipped only when no template object comes back; the code has no other
            // error handling around the placement.
            if (_tpl != null) {
               // Origin and pivot are the same position, and with Rotation.NONE and Mirror.NONE
               // the pivot moves nothing. setIgnoreEntities(false) spawns entities saved in the
               // template as well as its blocks. The level's own random source supplies any
               // randomness the placement needs, and flag 3 is block-update 1 combined with
               // send-to-clients 2.
               _tpl.placeInWorld(
                  _level,
                  BlockPos.containing(x - 10.0, y - 5.0, z + 96.0),
                  BlockPos.containing(x - 10.0, y - 5.0, z + 96.0),
                  new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                  _level.random,
                  3
               );
            }
         }

         // Opening piece shzncheng_2 shares x - 10 with shzncheng_1 but sits at z + 104, 8 further
         // along z. With P the origin floors from (90.4, 65.0, 83.4) to (90, 65, 83).
         if (world instanceof ServerLevel _level) {
            StructureTemplate _tpl = _level.getStructureManager()
               .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_2"));
            if (_tpl != null) {
               // This call runs straight after the first opening piece in the same call to
               // execute, so both opening pieces are in the world before any queued row starts.
               _tpl.placeInWorld(
                  _level,
                  BlockPos.containing(x - 10.0, y - 5.0, z + 104.0),
                  BlockPos.containing(x - 10.0, y - 5.0, z + 104.0),
                  new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                  _level.random,
                  3
               );
            }
         }

         // The rest of the city is placed one 16-block row at a time, each row 20 ticks after the previous one
         VeldeniaMod.queueServerWork(20, () -> {
            // First queued task, run after one delay of 20: row a with x offset 0, so its origins
            // share the caller's own x. Piece shzncheng_a_1 is at (x, y - 5, z). With P that
            // floors to (100, 65, -21); floor takes the negative z of -20.6 down to -21, not
            // toward zero.
            if (world instanceof ServerLevel _level) {
               StructureTemplate _tpl = _level.getStructureManager()
                  .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_a_1"));
               if (_tpl != null) {
                  _tpl.placeInWorld(
                     _level,
                     BlockPos.containing(x + 0.0, y - 5.0, z + 0.0),
                     BlockPos.containing(x + 0.0, y - 5.0, z + 0.0),
                     new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                     _level.random,
                     3
                  );
               }
            }

            // shzncheng_a_2 is one 16-block step along z from a_1, at (x, y - 5, z + 16). With P
            // the z value is -20.6 + 16 = -4.6, which floors to -5, giving (100, 65, -5).
            if (world instanceof ServerLevel _level) {
               StructureTemplate _tpl = _level.getStructureManager()
                  .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_a_2"));
               if (_tpl != null) {
                  _tpl.placeInWorld(
                     _level,
                     BlockPos.containing(x + 0.0, y - 5.0, z + 16.0),
                     BlockPos.containing(x + 0.0, y - 5.0, z + 16.0),
                     new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                     _level.random,
                     3
                  );
               }
            }

            // Each block re-tests world with its own pattern variable _level; the name can repeat
            // because each binding is scoped to its own if statement. shzncheng_a_3 sits at z +
            // 32, so with P it lands at (100, 65, 11) from -20.6 + 32 = 11.4.
            if (world instanceof ServerLevel _level) {
               StructureTemplate _tpl = _level.getStructureManager()
                  .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_a_3"));
               if (_tpl != null) {
                  _tpl.placeInWorld(
                     _level,
                     BlockPos.containing(x + 0.0, y - 5.0, z + 32.0),
                     BlockPos.containing(x + 0.0, y - 5.0, z + 32.0),
                     new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                     _level.random,
                     3
                  );
               }
            }

            // shzncheng_a_4 sits at z + 48. Column n of every row uses a z offset of 16 × (n − 1),
            // here 16 × 3 = 48. With P: -20.6 + 48 = 27.4, floored to 27, so the origin is (100,
            // 65, 27).
            if (world instanceof ServerLevel _level) {
               StructureTemplate _tpl = _level.getStructureManager()
                  .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_a_4"));
               if (_tpl != null) {
                  _tpl.placeInWorld(
                     _level,
                     BlockPos.containing(x + 0.0, y - 5.0, z + 48.0),
                     BlockPos.containing(x + 0.0, y - 5.0, z + 48.0),
                     new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                     _level.random,
                     3
                  );
               }
            }

            // shzncheng_a_5 sits at z + 64 (16 × 4). With P the origin is (100, 65, 43), since
            // -20.6 + 64 = 43.4.
            if (world instanceof ServerLevel _level) {
               StructureTemplate _tpl = _level.getStructureManager()
                  .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_a_5"));
               if (_tpl != null) {
                  _tpl.placeInWorld(
                     _level,
                     BlockPos.containing(x + 0.0, y - 5.0, z + 64.0),
                     BlockPos.containing(x + 0.0, y - 5.0, z + 64.0),
                     new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                     _level.random,
                     3
                  );
               }
            }

            // shzncheng_a_6 sits at z + 80. Every call builds a new StructurePlaceSettings, so no
            // settings object is shared between pieces. With P: (100, 65, 59).
            if (world instanceof ServerLevel _level) {
               StructureTemplate _tpl = _level.getStructureManager()
                  .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_a_6"));
               if (_tpl != null) {
                  _tpl.placeInWorld(
                     _level,
                     BlockPos.containing(x + 0.0, y - 5.0, z + 80.0),
                     BlockPos.containing(x + 0.0, y - 5.0, z + 80.0),
                     new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                     _level.random,
                     3
                  );
               }
            }

            // shzncheng_a_7 sits at z + 96, the same z offset as opening piece shzncheng_1 but 10
            // blocks further along x. With P this origin is (100, 65, 75) and the opening piece's
            // is (90, 65, 75).
            if (world instanceof ServerLevel _level) {
               StructureTemplate _tpl = _level.getStructureManager()
                  .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_a_7"));
               if (_tpl != null) {
                  _tpl.placeInWorld(
                     _level,
                     BlockPos.containing(x + 0.0, y - 5.0, z + 96.0),
                     BlockPos.containing(x + 0.0, y - 5.0, z + 96.0),
                     new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                     _level.random,
                     3
                  );
               }
            }

            // shzncheng_a_8 sits at z + 112. Opening piece shzncheng_2 at z + 104 falls between
            // this column and column 7. With P: -20.6 + 112 = 91.4, so (100, 65, 91).
            if (world instanceof ServerLevel _level) {
               StructureTemplate _tpl = _level.getStructureManager()
                  .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_a_8"));
               if (_tpl != null) {
                  _tpl.placeInWorld(
                     _level,
                     BlockPos.containing(x + 0.0, y - 5.0, z + 112.0),
                     BlockPos.containing(x + 0.0, y - 5.0, z + 112.0),
                     new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                     _level.random,
                     3
                  );
               }
            }

            // shzncheng_a_9 sits at z + 128 (16 × 8). With P the origin floors to (100, 65, 107).
            if (world instanceof ServerLevel _level) {
               StructureTemplate _tpl = _level.getStructureManager()
                  .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_a_9"));
               if (_tpl != null) {
                  _tpl.placeInWorld(
                     _level,
                     BlockPos.containing(x + 0.0, y - 5.0, z + 128.0),
                     BlockPos.containing(x + 0.0, y - 5.0, z + 128.0),
                     new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                     _level.random,
                     3
                  );
               }
            }

            // shzncheng_a_10 sits at z + 144. The ten-suffixed id follows the same path pattern as
            // single digits. With P: -20.6 + 144 = 123.4, so (100, 65, 123).
            if (world instanceof ServerLevel _level) {
               StructureTemplate _tpl = _level.getStructureManager()
                  .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_a_10"));
               if (_tpl != null) {
                  _tpl.placeInWorld(
                     _level,
                     BlockPos.containing(x + 0.0, y - 5.0, z + 144.0),
                     BlockPos.containing(x + 0.0, y - 5.0, z + 144.0),
                     new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                     _level.random,
                     3
                  );
               }
            }

            // shzncheng_a_11 sits at z + 160 (16 × 10). With P the origin is (100, 65, 139).
            if (world instanceof ServerLevel _level) {
               StructureTemplate _tpl = _level.getStructureManager()
                  .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_a_11"));
               if (_tpl != null) {
                  _tpl.placeInWorld(
                     _level,
                     BlockPos.containing(x + 0.0, y - 5.0, z + 160.0),
                     BlockPos.containing(x + 0.0, y - 5.0, z + 160.0),
                     new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                     _level.random,
                     3
                  );
               }
            }

            // shzncheng_a_12 sits at z + 176. With P: -20.6 + 176 = 155.4, which floors to 155, so
            // (100, 65, 155).
            if (world instanceof ServerLevel _level) {
               StructureTemplate _tpl = _level.getStructureManager()
                  .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_a_12"));
               if (_tpl != null) {
                  _tpl.placeInWorld(
                     _level,
                     BlockPos.containing(x + 0.0, y - 5.0, z + 176.0),
                     BlockPos.containing(x + 0.0, y - 5.0, z + 176.0),
                     new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                     _level.random,
                     3
                  );
               }
            }

            // shzncheng_a_13 is the last column, at z + 192 = 16 × 12, so the columns start from z
            // through z + 192 along z. With P the origin is (100, 65, 171). Only after this call
            // does the task queue row b.
            if (world instanceof ServerLevel _level) {
               StructureTemplate _tpl = _level.getStructureManager()
                  .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_a_13"));
               if (_tpl != null) {
                  _tpl.placeInWorld(
                     _level,
                     BlockPos.containing(x + 0.0, y - 5.0, z + 192.0),
                     BlockPos.containing(x + 0.0, y - 5.0, z + 192.0),
                     new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                     _level.random,
                     3
                  );
               }
            }

            // Row b is queued from inside row a's task, so it cannot start before all thirteen
            // row-a pieces are placed. Its delay of 20 is counted from then, for a total of 40
            // after execute. The rows are chained by nesting rather than a loop, so taking out one
            // level would also drop every row inside it.
            VeldeniaMod.queueServerWork(20, () -> {
               // Row b uses x offset 16, one step past row a; row r in letter order uses 16 × (r −
               // 1) until the row at x + 128. shzncheng_b_1 sits at (x + 16, y - 5, z); with P:
               // 100.4 + 16 = 116.4, so (116, 65, -21).
               if (world instanceof ServerLevel _level) {
                  StructureTemplate _tpl = _level.getStructureManager()
                     .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_b_1"));
                  if (_tpl != null) {
                     _tpl.placeInWorld(
                        _level,
                        BlockPos.containing(x + 16.0, y - 5.0, z + 0.0),
                        BlockPos.containing(x + 16.0, y - 5.0, z + 0.0),
                        new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                        _level.random,
                        3
                     );
                  }
               }

               // shzncheng_b_2 sits at (x + 16, y - 5, z + 16). With P it floors to (116, 65, -5).
               if (world instanceof ServerLevel _level) {
                  StructureTemplate _tpl = _level.getStructureManager()
                     .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_b_2"));
                  if (_tpl != null) {
                     _tpl.placeInWorld(
                        _level,
                        BlockPos.containing(x + 16.0, y - 5.0, z + 16.0),
                        BlockPos.containing(x + 16.0, y - 5.0, z + 16.0),
                        new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                        _level.random,
                        3
                     );
                  }
               }

               // shzncheng_b_3 sits at z + 32, directly 16 along x from shzncheng_a_3. With P:
               // (116, 65, 11).
               if (world instanceof ServerLevel _level) {
                  StructureTemplate _tpl = _level.getStructureManager()
                     .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_b_3"));
                  if (_tpl != null) {
                     _tpl.placeInWorld(
                        _level,
                        BlockPos.containing(x + 16.0, y - 5.0, z + 32.0),
                        BlockPos.containing(x + 16.0, y - 5.0, z + 32.0),
                        new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                        _level.random,
                        3
                     );
                  }
               }

               // shzncheng_b_4 sits at z + 48. With P: (116, 65, 27); x and z floor separately, so
               // the 0.4 and -0.6 fractions never combine.
               if (world instanceof ServerLevel _level) {
                  StructureTemplate _tpl = _level.getStructureManager()
                     .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_b_4"));
                  if (_tpl != null) {
                     _tpl.placeInWorld(
                        _level,
                        BlockPos.containing(x + 16.0, y - 5.0, z + 48.0),
                        BlockPos.containing(x + 16.0, y - 5.0, z + 48.0),
                        new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                        _level.random,
                        3
                     );
                  }
               }

               // shzncheng_b_5 sits at z + 64. With P the origin is (116, 65, 43).
               if (world instanceof ServerLevel _level) {
                  StructureTemplate _tpl = _level.getStructureManager()
                     .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_b_5"));
                  if (_tpl != null) {
                     _tpl.placeInWorld(
                        _level,
                        BlockPos.containing(x + 16.0, y - 5.0, z + 64.0),
                        BlockPos.containing(x + 16.0, y - 5.0, z + 64.0),
                        new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                        _level.random,
                        3
                     );
                  }
               }

               // shzncheng_b_6 sits at z + 80. With P: (116, 65, 59). The row's calls run in
               // source order, so this piece is written after b_5 and before b_7.
               if (world instanceof ServerLevel _level) {
                  StructureTemplate _tpl = _level.getStructureManager()
                     .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_b_6"));
                  if (_tpl != null) {
                     _tpl.placeInWorld(
                        _level,
                        BlockPos.containing(x + 16.0, y - 5.0, z + 80.0),
                        BlockPos.containing(x + 16.0, y - 5.0, z + 80.0),
                        new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                        _level.random,
                        3
                     );
                  }
               }

               // shzncheng_b_7 sits at z + 96. With P: (116, 65, 75), 26 blocks along x from
               // opening piece shzncheng_1's origin at (90, 65, 75).
               if (world instanceof ServerLevel _level) {
                  StructureTemplate _tpl = _level.getStructureManager()
                     .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_b_7"));
                  if (_tpl != null) {
                     _tpl.placeInWorld(
                        _level,
                        BlockPos.containing(x + 16.0, y - 5.0, z + 96.0),
                        BlockPos.containing(x + 16.0, y - 5.0, z + 96.0),
                        new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                        _level.random,
                        3
                     );
                  }
               }

               // shzncheng_b_8 sits at z + 112. With P: (116, 65, 91).
               if (world instanceof ServerLevel _level) {
                  StructureTemplate _tpl = _level.getStructureManager()
                     .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_b_8"));
                  if (_tpl != null) {
                     _tpl.placeInWorld(
                        _level,
                        BlockPos.containing(x + 16.0, y - 5.0, z + 112.0),
                        BlockPos.containing(x + 16.0, y - 5.0, z + 112.0),
                        new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                        _level.random,
                        3
                     );
                  }
               }

               // shzncheng_b_9 sits at z + 128. With P: -20.6 + 128 = 107.4, floored to 107, so
               // (116, 65, 107).
               if (world instanceof ServerLevel _level) {
                  StructureTemplate _tpl = _level.getStructureManager()
                     .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_b_9"));
                  if (_tpl != null) {
                     _tpl.placeInWorld(
                        _level,
                        BlockPos.containing(x + 16.0, y - 5.0, z + 128.0),
                        BlockPos.containing(x + 16.0, y - 5.0, z + 128.0),
                        new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                        _level.random,
                        3
                     );
                  }
               }

               // shzncheng_b_10 sits at z + 144. With P: (116, 65, 123).
               if (world instanceof ServerLevel _level) {
                  StructureTemplate _tpl = _level.getStructureManager()
                     .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_b_10"));
                  if (_tpl != null) {
                     _tpl.placeInWorld(
                        _level,
                        BlockPos.containing(x + 16.0, y - 5.0, z + 144.0),
                        BlockPos.containing(x + 16.0, y - 5.0, z + 144.0),
                        new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                        _level.random,
                        3
                     );
                  }
               }

               // shzncheng_b_11 sits at z + 160. With P: (116, 65, 139).
               if (world instanceof ServerLevel _level) {
                  StructureTemplate _tpl = _level.getStructureManager()
                     .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_b_11"));
                  if (_tpl != null) {
                     _tpl.placeInWorld(
                        _level,
                        BlockPos.containing(x + 16.0, y - 5.0, z + 160.0),
                        BlockPos.containing(x + 16.0, y - 5.0, z + 160.0),
                        new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                        _level.random,
                        3
                     );
                  }
               }

               // shzncheng_b_12 sits at z + 176. With P: (116, 65, 155).
               if (world instanceof ServerLevel _level) {
                  StructureTemplate _tpl = _level.getStructureManager()
                     .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_b_12"));
                  if (_tpl != null) {
                     _tpl.placeInWorld(
                        _level,
                        BlockPos.containing(x + 16.0, y - 5.0, z + 176.0),
                        BlockPos.containing(x + 16.0, y - 5.0, z + 176.0),
                        new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                        _level.random,
                        3
                     );
                  }
               }

               // shzncheng_b_13 closes row b at z + 192. With P: (116, 65, 171). The queue call
               // for row c follows.
               if (world instanceof ServerLevel _level) {
                  StructureTemplate _tpl = _level.getStructureManager()
                     .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_b_13"));
                  if (_tpl != null) {
                     _tpl.placeInWorld(
                        _level,
                        BlockPos.containing(x + 16.0, y - 5.0, z + 192.0),
                        BlockPos.containing(x + 16.0, y - 5.0, z + 192.0),
                        new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                        _level.random,
                        3
                     );
                  }
               }

               // Row c is queued only after row b's thirteen placements, so it runs a cumulative
               // 60 after execute (three delays of 20). If world is not a ServerLevel, the chain
               // still queues every level, but each block inside does nothing.
               VeldeniaMod.queueServerWork(20, () -> {
                  // Row c uses x offset 32 (16 × 2). shzncheng_c_1 sits at (x + 32, y - 5, z);
                  // with P: 100.4 + 32 = 132.4, so (132, 65, -21).
                  if (world instanceof ServerLevel _level) {
                     StructureTemplate _tpl = _level.getStructureManager()
                        .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_c_1"));
                     if (_tpl != null) {
                        _tpl.placeInWorld(
                           _level,
                           BlockPos.containing(x + 32.0, y - 5.0, z + 0.0),
                           BlockPos.containing(x + 32.0, y - 5.0, z + 0.0),
                           new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                           _level.random,
                           3
                        );
                     }
                  }

                  // shzncheng_c_2 sits at z + 16. With P: (132, 65, -5).
                  if (world instanceof ServerLevel _level) {
                     StructureTemplate _tpl = _level.getStructureManager()
                        .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_c_2"));
                     if (_tpl != null) {
                        _tpl.placeInWorld(
                           _level,
                           BlockPos.containing(x + 32.0, y - 5.0, z + 16.0),
                           BlockPos.containing(x + 32.0, y - 5.0, z + 16.0),
                           new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                           _level.random,
                           3
                        );
                     }
                  }

                  // shzncheng_c_3 sits at z + 32. With P: (132, 65, 11).
                  if (world instanceof ServerLevel _level) {
                     StructureTemplate _tpl = _level.getStructureManager()
                        .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_c_3"));
                     if (_tpl != null) {
                        _tpl.placeInWorld(
                           _level,
                           BlockPos.containing(x + 32.0, y - 5.0, z + 32.0),
                           BlockPos.containing(x + 32.0, y - 5.0, z + 32.0),
                           new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                           _level.random,
                           3
                        );
                     }
                  }

                  // shzncheng_c_4 sits at z + 48. With P: (132, 65, 27).
                  if (world instanceof ServerLevel _level) {
                     StructureTemplate _tpl = _level.getStructureManager()
                        .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_c_4"));
                     if (_tpl != null) {
                        _tpl.placeInWorld(
                           _level,
                           BlockPos.containing(x + 32.0, y - 5.0, z + 48.0),
                           BlockPos.containing(x + 32.0, y - 5.0, z + 48.0),
                           new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                           _level.random,
                           3
                        );
                     }
                  }

                  // shzncheng_c_5 sits at z + 64. With P: (132, 65, 43). Because y is used only as
                  // y - 5, every piece in every row shares the floored base height, 65 for P.
                  if (world instanceof ServerLevel _level) {
                     StructureTemplate _tpl = _level.getStructureManager()
                        .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_c_5"));
                     if (_tpl != null) {
                        _tpl.placeInWorld(
                           _level,
                           BlockPos.containing(x + 32.0, y - 5.0, z + 64.0),
                           BlockPos.containing(x + 32.0, y - 5.0, z + 64.0),
                           new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                           _level.random,
                           3
                        );
                     }
                  }

                  // shzncheng_c_6 sits at z + 80. With P: (132, 65, 59).
                  if (world instanceof ServerLevel _level) {
                     StructureTemplate _tpl = _level.getStructureManager()
                        .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_c_6"));
                     if (_tpl != null) {
                        _tpl.placeInWorld(
                           _level,
                           BlockPos.containing(x + 32.0, y - 5.0, z + 80.0),
                           BlockPos.containing(x + 32.0, y - 5.0, z + 80.0),
                           new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                           _level.random,
                           3
                        );
                     }
                  }

                  // shzncheng_c_7 sits at z + 96. With P: (132, 65, 75).
                  if (world instanceof ServerLevel _level) {
                     StructureTemplate _tpl = _level.getStructureManager()
                        .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_c_7"));
                     if (_tpl != null) {
                        _tpl.placeInWorld(
                           _level,
                           BlockPos.containing(x + 32.0, y - 5.0, z + 96.0),
                           BlockPos.containing(x + 32.0, y - 5.0, z + 96.0),
                           new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                           _level.random,
                           3
                        );
                     }
                  }

                  // shzncheng_c_8 sits at z + 112. With P: (132, 65, 91).
                  if (world instanceof ServerLevel _level) {
                     StructureTemplate _tpl = _level.getStructureManager()
                        .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_c_8"));
                     if (_tpl != null) {
                        _tpl.placeInWorld(
                           _level,
                           BlockPos.containing(x + 32.0, y - 5.0, z + 112.0),
                           BlockPos.containing(x + 32.0, y - 5.0, z + 112.0),
                           new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                           _level.random,
                           3
                        );
                     }
                  }

                  // shzncheng_c_9 sits at z + 128. With P: (132, 65, 107).
                  if (world instanceof ServerLevel _level) {
                     StructureTemplate _tpl = _level.getStructureManager()
                        .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_c_9"));
                     if (_tpl != null) {
                        _tpl.placeInWorld(
                           _level,
                           BlockPos.containing(x + 32.0, y - 5.0, z + 128.0),
                           BlockPos.containing(x + 32.0, y - 5.0, z + 128.0),
                           new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                           _level.random,
                           3
                        );
                     }
                  }

                  // shzncheng_c_10 sits at z + 144. With P: (132, 65, 123).
                  if (world instanceof ServerLevel _level) {
                     StructureTemplate _tpl = _level.getStructureManager()
                        .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_c_10"));
                     if (_tpl != null) {
                        _tpl.placeInWorld(
                           _level,
                           BlockPos.containing(x + 32.0, y - 5.0, z + 144.0),
                           BlockPos.containing(x + 32.0, y - 5.0, z + 144.0),
                           new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                           _level.random,
                           3
                        );
                     }
                  }

                  // shzncheng_c_11 sits at z + 160. With P: (132, 65, 139).
                  if (world instanceof ServerLevel _level) {
                     StructureTemplate _tpl = _level.getStructureManager()
                        .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_c_11"));
                     if (_tpl != null) {
                        _tpl.placeInWorld(
                           _level,
                           BlockPos.containing(x + 32.0, y - 5.0, z + 160.0),
                           BlockPos.containing(x + 32.0, y - 5.0, z + 160.0),
                           new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                           _level.random,
                           3
                        );
                     }
                  }

                  // shzncheng_c_12 sits at z + 176. With P: (132, 65, 155).
                  if (world instanceof ServerLevel _level) {
                     StructureTemplate _tpl = _level.getStructureManager()
                        .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_c_12"));
                     if (_tpl != null) {
                        _tpl.placeInWorld(
                           _level,
                           BlockPos.containing(x + 32.0, y - 5.0, z + 176.0),
                           BlockPos.containing(x + 32.0, y - 5.0, z + 176.0),
                           new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                           _level.random,
                           3
                        );
                     }
                  }

                  // shzncheng_c_13 ends row c at z + 192. With P: (132, 65, 171). After it, row d
                  // is queued.
                  if (world instanceof ServerLevel _level) {
                     StructureTemplate _tpl = _level.getStructureManager()
                        .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_c_13"));
                     if (_tpl != null) {
                        _tpl.placeInWorld(
                           _level,
                           BlockPos.containing(x + 32.0, y - 5.0, z + 192.0),
                           BlockPos.containing(x + 32.0, y - 5.0, z + 192.0),
                           new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                           _level.random,
                           3
                        );
                     }
                  }

                  // Row d is queued at the end of row c's task and runs a cumulative 80 after
                  // execute, four delays of 20. The lambda reads only the captured world and
                  // coordinates, so nothing about the discarded entity affects it.
                  VeldeniaMod.queueServerWork(20, () -> {
                     // Row d uses x offset 48 (16 × 3). shzncheng_d_1 sits at (x + 48, y - 5, z);
                     // with P: (148, 65, -21).
                     if (world instanceof ServerLevel _level) {
                        StructureTemplate _tpl = _level.getStructureManager()
                           .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_d_1"));
                        if (_tpl != null) {
                           _tpl.placeInWorld(
                              _level,
                              BlockPos.containing(x + 48.0, y - 5.0, z + 0.0),
                              BlockPos.containing(x + 48.0, y - 5.0, z + 0.0),
                              new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                              _level.random,
                              3
                           );
                        }
                     }

                     // shzncheng_d_2 sits at z + 16. With P: (148, 65, -5).
                     if (world instanceof ServerLevel _level) {
                        StructureTemplate _tpl = _level.getStructureManager()
                           .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_d_2"));
                        if (_tpl != null) {
                           _tpl.placeInWorld(
                              _level,
                              BlockPos.containing(x + 48.0, y - 5.0, z + 16.0),
                              BlockPos.containing(x + 48.0, y - 5.0, z + 16.0),
                              new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                              _level.random,
                              3
                           );
                        }
                     }

                     // shzncheng_d_3 sits at z + 32. With P: (148, 65, 11).
                     if (world instanceof ServerLevel _level) {
                        StructureTemplate _tpl = _level.getStructureManager()
                           .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_d_3"));
                        if (_tpl != null) {
                           _tpl.placeInWorld(
                              _level,
                              BlockPos.containing(x + 48.0, y - 5.0, z + 32.0),
                              BlockPos.containing(x + 48.0, y - 5.0, z + 32.0),
                              new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                              _level.random,
                              3
                           );
                        }
                     }

                     // shzncheng_d_4 sits at z + 48, so x and z offsets are equal here. With P:
                     // 100.4 + 48 = 148.4 and -20.6 + 48 = 27.4, giving (148, 65, 27).
                     if (world instanceof ServerLevel _level) {
                        StructureTemplate _tpl = _level.getStructureManager()
                           .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_d_4"));
                        if (_tpl != null) {
                           _tpl.placeInWorld(
                              _level,
                              BlockPos.containing(x + 48.0, y - 5.0, z + 48.0),
                              BlockPos.containing(x + 48.0, y - 5.0, z + 48.0),
                              new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                              _level.random,
                              3
                           );
                        }
                     }

                     // shzncheng_d_5 sits at z + 64. With P: (148, 65, 43).
                     if (world instanceof ServerLevel _level) {
                        StructureTemplate _tpl = _level.getStructureManager()
                           .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_d_5"));
                        if (_tpl != null) {
                           _tpl.placeInWorld(
                              _level,
                              BlockPos.containing(x + 48.0, y - 5.0, z + 64.0),
                              BlockPos.containing(x + 48.0, y - 5.0, z + 64.0),
                              new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                              _level.random,
                              3
                           );
                        }
                     }

                     // shzncheng_d_6 sits at z + 80. With P: (148, 65, 59).
                     if (world instanceof ServerLevel _level) {
                        StructureTemplate _tpl = _level.getStructureManager()
                           .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_d_6"));
                        if (_tpl != null) {
                           _tpl.placeInWorld(
                              _level,
                              BlockPos.containing(x + 48.0, y - 5.0, z + 80.0),
                              BlockPos.containing(x + 48.0, y - 5.0, z + 80.0),
                              new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                              _level.random,
                              3
                           );
                        }
                     }

                     // shzncheng_d_7 sits at z + 96. With P: (148, 65, 75).
                     if (world instanceof ServerLevel _level) {
                        StructureTemplate _tpl = _level.getStructureManager()
                           .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_d_7"));
                        if (_tpl != null) {
                           _tpl.placeInWorld(
                              _level,
                              BlockPos.containing(x + 48.0, y - 5.0, z + 96.0),
                              BlockPos.containing(x + 48.0, y - 5.0, z + 96.0),
                              new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                              _level.random,
                              3
                           );
                        }
                     }

                     // shzncheng_d_8 sits at z + 112. With P: (148, 65, 91).
                     if (world instanceof ServerLevel _level) {
                        StructureTemplate _tpl = _level.getStructureManager()
                           .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_d_8"));
                        if (_tpl != null) {
                           _tpl.placeInWorld(
                              _level,
                              BlockPos.containing(x + 48.0, y - 5.0, z + 112.0),
                              BlockPos.containing(x + 48.0, y - 5.0, z + 112.0),
                              new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                              _level.random,
                              3
                           );
                        }
                     }

                     // shzncheng_d_9 sits at z + 128. With P: (148, 65, 107).
                     if (world instanceof ServerLevel _level) {
                        StructureTemplate _tpl = _level.getStructureManager()
                           .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_d_9"));
                        if (_tpl != null) {
                           _tpl.placeInWorld(
                              _level,
                              BlockPos.containing(x + 48.0, y - 5.0, z + 128.0),
                              BlockPos.containing(x + 48.0, y - 5.0, z + 128.0),
                              new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                              _level.random,
                              3
                           );
                        }
                     }

                     // shzncheng_d_10 sits at z + 144. With P: (148, 65, 123).
                     if (world instanceof ServerLevel _level) {
                        StructureTemplate _tpl = _level.getStructureManager()
                           .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_d_10"));
                        if (_tpl != null) {
                           _tpl.placeInWorld(
                              _level,
                              BlockPos.containing(x + 48.0, y - 5.0, z + 144.0),
                              BlockPos.containing(x + 48.0, y - 5.0, z + 144.0),
                              new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                              _level.random,
                              3
                           );
                        }
                     }

                     // shzncheng_d_11 sits at z + 160. With P: (148, 65, 139).
                     if (world instanceof ServerLevel _level) {
                        StructureTemplate _tpl = _level.getStructureManager()
                           .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_d_11"));
                        if (_tpl != null) {
                           _tpl.placeInWorld(
                              _level,
                              BlockPos.containing(x + 48.0, y - 5.0, z + 160.0),
                              BlockPos.containing(x + 48.0, y - 5.0, z + 160.0),
                              new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                              _level.random,
                              3
                           );
                        }
                     }

                     // shzncheng_d_12 sits at z + 176. With P: (148, 65, 155).
                     if (world instanceof ServerLevel _level) {
                        StructureTemplate _tpl = _level.getStructureManager()
                           .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_d_12"));
                        if (_tpl != null) {
                           _tpl.placeInWorld(
                              _level,
                              BlockPos.containing(x + 48.0, y - 5.0, z + 176.0),
                              BlockPos.containing(x + 48.0, y - 5.0, z + 176.0),
                              new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                              _level.random,
                              3
                           );
                        }
                     }

                     // shzncheng_d_13 ends row d at z + 192. With P: (148, 65, 171). Row e is
                     // queued next.
                     if (world instanceof ServerLevel _level) {
                        StructureTemplate _tpl = _level.getStructureManager()
                           .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_d_13"));
                        if (_tpl != null) {
                           _tpl.placeInWorld(
                              _level,
                              BlockPos.containing(x + 48.0, y - 5.0, z + 192.0),
                              BlockPos.containing(x + 48.0, y - 5.0, z + 192.0),
                              new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                              _level.random,
                              3
                           );
                        }
                     }

                     // Row e is queued from the end of row d and runs a cumulative 100 after
                     // execute, five delays of 20. The delays add because each queue call is made
                     // only when the enclosing task runs, not up front in execute.
                     VeldeniaMod.queueServerWork(20, () -> {
                        // Row e uses x offset 64 (16 × 4). shzncheng_e_1 sits at (x + 64, y - 5,
                        // z); with P: 100.4 + 64 = 164.4, so (164, 65, -21).
                        if (world instanceof ServerLevel _level) {
                           StructureTemplate _tpl = _level.getStructureManager()
                              .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_e_1"));
                           if (_tpl != null) {
                              _tpl.placeInWorld(
                                 _level,
                                 BlockPos.containing(x + 64.0, y - 5.0, z + 0.0),
                                 BlockPos.containing(x + 64.0, y - 5.0, z + 0.0),
                                 new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                 _level.random,
                                 3
                              );
                           }
                        }

                        // shzncheng_e_2 sits at z + 16. With P: (164, 65, -5).
                        if (world instanceof ServerLevel _level) {
                           StructureTemplate _tpl = _level.getStructureManager()
                              .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_e_2"));
                           if (_tpl != null) {
                              _tpl.placeInWorld(
                                 _level,
                                 BlockPos.containing(x + 64.0, y - 5.0, z + 16.0),
                                 BlockPos.containing(x + 64.0, y - 5.0, z + 16.0),
                                 new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                 _level.random,
                                 3
                              );
                           }
                        }

                        // shzncheng_e_3 sits at z + 32. With P: (164, 65, 11).
                        if (world instanceof ServerLevel _level) {
                           StructureTemplate _tpl = _level.getStructureManager()
                              .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_e_3"));
                           if (_tpl != null) {
                              _tpl.placeInWorld(
                                 _level,
                                 BlockPos.containing(x + 64.0, y - 5.0, z + 32.0),
                                 BlockPos.containing(x + 64.0, y - 5.0, z + 32.0),
                                 new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                 _level.random,
                                 3
                              );
                           }
                        }

                        // shzncheng_e_4 sits at z + 48. With P: (164, 65, 27).
                        if (world instanceof ServerLevel _level) {
                           StructureTemplate _tpl = _level.getStructureManager()
                              .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_e_4"));
                           if (_tpl != null) {
                              _tpl.placeInWorld(
                                 _level,
                                 BlockPos.containing(x + 64.0, y - 5.0, z + 48.0),
                                 BlockPos.containing(x + 64.0, y - 5.0, z + 48.0),
                                 new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                 _level.random,
                                 3
                              );
                           }
                        }

                        // shzncheng_e_5 sits at z + 64, the same offset on both axes. With P:
                        // (164, 65, 43).
                        if (world instanceof ServerLevel _level) {
                           StructureTemplate _tpl = _level.getStructureManager()
                              .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_e_5"));
                           if (_tpl != null) {
                              _tpl.placeInWorld(
                                 _level,
                                 BlockPos.containing(x + 64.0, y - 5.0, z + 64.0),
                                 BlockPos.containing(x + 64.0, y - 5.0, z + 64.0),
                                 new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                 _level.random,
                                 3
                              );
                           }
                        }

                        // shzncheng_e_6 sits at z + 80. With P: (164, 65, 59).
                        if (world instanceof ServerLevel _level) {
                           StructureTemplate _tpl = _level.getStructureManager()
                              .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_e_6"));
                           if (_tpl != null) {
                              _tpl.placeInWorld(
                                 _level,
                                 BlockPos.containing(x + 64.0, y - 5.0, z + 80.0),
                                 BlockPos.containing(x + 64.0, y - 5.0, z + 80.0),
                                 new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                 _level.random,
                                 3
                              );
                           }
                        }

                        // shzncheng_e_7 sits at z + 96. With P: (164, 65, 75).
                        if (world instanceof ServerLevel _level) {
                           StructureTemplate _tpl = _level.getStructureManager()
                              .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_e_7"));
                           if (_tpl != null) {
                              _tpl.placeInWorld(
                                 _level,
                                 BlockPos.containing(x + 64.0, y - 5.0, z + 96.0),
                                 BlockPos.containing(x + 64.0, y - 5.0, z + 96.0),
                                 new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                 _level.random,
                                 3
                              );
                           }
                        }

                        // shzncheng_e_8 sits at z + 112. With P: (164, 65, 91).
                        if (world instanceof ServerLevel _level) {
                           StructureTemplate _tpl = _level.getStructureManager()
                              .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_e_8"));
                           if (_tpl != null) {
                              _tpl.placeInWorld(
                                 _level,
                                 BlockPos.containing(x + 64.0, y - 5.0, z + 112.0),
                                 BlockPos.containing(x + 64.0, y - 5.0, z + 112.0),
                                 new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                 _level.random,
                                 3
                              );
                           }
                        }

                        // shzncheng_e_9 sits at z + 128. With P: (164, 65, 107).
                        if (world instanceof ServerLevel _level) {
                           StructureTemplate _tpl = _level.getStructureManager()
                              .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_e_9"));
                           if (_tpl != null) {
                              _tpl.placeInWorld(
                                 _level,
                                 BlockPos.containing(x + 64.0, y - 5.0, z + 128.0),
                                 BlockPos.containing(x + 64.0, y - 5.0, z + 128.0),
                                 new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                 _level.random,
                                 3
                              );
                           }
                        }

                        // shzncheng_e_10 sits at z + 144. With P: (164, 65, 123).
                        if (world instanceof ServerLevel _level) {
                           StructureTemplate _tpl = _level.getStructureManager()
                              .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_e_10"));
                           if (_tpl != null) {
                              _tpl.placeInWorld(
                                 _level,
                                 BlockPos.containing(x + 64.0, y - 5.0, z + 144.0),
                                 BlockPos.containing(x + 64.0, y - 5.0, z + 144.0),
                                 new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                 _level.random,
                                 3
                              );
                           }
                        }

                        // shzncheng_e_11 sits at z + 160. With P: (164, 65, 139).
                        if (world instanceof ServerLevel _level) {
                           StructureTemplate _tpl = _level.getStructureManager()
                              .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_e_11"));
                           if (_tpl != null) {
                              _tpl.placeInWorld(
                                 _level,
                                 BlockPos.containing(x + 64.0, y - 5.0, z + 160.0),
                                 BlockPos.containing(x + 64.0, y - 5.0, z + 160.0),
                                 new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                 _level.random,
                                 3
                              );
                           }
                        }

                        // shzncheng_e_12 sits at z + 176. With P: (164, 65, 155).
                        if (world instanceof ServerLevel _level) {
                           StructureTemplate _tpl = _level.getStructureManager()
                              .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_e_12"));
                           if (_tpl != null) {
                              _tpl.placeInWorld(
                                 _level,
                                 BlockPos.containing(x + 64.0, y - 5.0, z + 176.0),
                                 BlockPos.containing(x + 64.0, y - 5.0, z + 176.0),
                                 new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                 _level.random,
                                 3
                              );
                           }
                        }

                        // shzncheng_e_13 ends row e at z + 192. With P: (164, 65, 171). Row f is
                        // queued after it.
                        if (world instanceof ServerLevel _level) {
                           StructureTemplate _tpl = _level.getStructureManager()
                              .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_e_13"));
                           if (_tpl != null) {
                              _tpl.placeInWorld(
                                 _level,
                                 BlockPos.containing(x + 64.0, y - 5.0, z + 192.0),
                                 BlockPos.containing(x + 64.0, y - 5.0, z + 192.0),
                                 new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                 _level.random,
                                 3
                              );
                           }
                        }

                        // Row f runs a cumulative 120 after execute, six delays of 20. Each level
                        // places its whole row in one task, so thirteen template placements run
                        // back to back in a single scheduled run.
                        VeldeniaMod.queueServerWork(20, () -> {
                           // Row f uses x offset 80 (16 × 5). shzncheng_f_1 sits at (x + 80, y -
                           // 5, z); with P: (180, 65, -21).
                           if (world instanceof ServerLevel _level) {
                              StructureTemplate _tpl = _level.getStructureManager()
                                 .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_f_1"));
                              if (_tpl != null) {
                                 _tpl.placeInWorld(
                                    _level,
                                    BlockPos.containing(x + 80.0, y - 5.0, z + 0.0),
                                    BlockPos.containing(x + 80.0, y - 5.0, z + 0.0),
                                    new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                    _level.random,
                                    3
                                 );
                              }
                           }

                           // shzncheng_f_2 sits at z + 16. With P: (180, 65, -5).
                           if (world instanceof ServerLevel _level) {
                              StructureTemplate _tpl = _level.getStructureManager()
                                 .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_f_2"));
                              if (_tpl != null) {
                                 _tpl.placeInWorld(
                                    _level,
                                    BlockPos.containing(x + 80.0, y - 5.0, z + 16.0),
                                    BlockPos.containing(x + 80.0, y - 5.0, z + 16.0),
                                    new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                    _level.random,
                                    3
                                 );
                              }
                           }

                           // shzncheng_f_3 sits at z + 32. With P: (180, 65, 11).
                           if (world instanceof ServerLevel _level) {
                              StructureTemplate _tpl = _level.getStructureManager()
                                 .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_f_3"));
                              if (_tpl != null) {
                                 _tpl.placeInWorld(
                                    _level,
                                    BlockPos.containing(x + 80.0, y - 5.0, z + 32.0),
                                    BlockPos.containing(x + 80.0, y - 5.0, z + 32.0),
                                    new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                    _level.random,
                                    3
                                 );
                              }
                           }

                           // shzncheng_f_4 sits at z + 48. With P: (180, 65, 27).
                           if (world instanceof ServerLevel _level) {
                              StructureTemplate _tpl = _level.getStructureManager()
                                 .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_f_4"));
                              if (_tpl != null) {
                                 _tpl.placeInWorld(
                                    _level,
                                    BlockPos.containing(x + 80.0, y - 5.0, z + 48.0),
                                    BlockPos.containing(x + 80.0, y - 5.0, z + 48.0),
                                    new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                    _level.random,
                                    3
                                 );
                              }
                           }

                           // shzncheng_f_5 sits at z + 64. With P: (180, 65, 43).
                           if (world instanceof ServerLevel _level) {
                              StructureTemplate _tpl = _level.getStructureManager()
                                 .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_f_5"));
                              if (_tpl != null) {
                                 _tpl.placeInWorld(
                                    _level,
                                    BlockPos.containing(x + 80.0, y - 5.0, z + 64.0),
                                    BlockPos.containing(x + 80.0, y - 5.0, z + 64.0),
                                    new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                    _level.random,
                                    3
                                 );
                              }
                           }

                           // shzncheng_f_6 sits at z + 80, equal offsets on x and z. With P: 100.4
                           // + 80 = 180.4 and -20.6 + 80 = 59.4, so (180, 65, 59).
                           if (world instanceof ServerLevel _level) {
                              StructureTemplate _tpl = _level.getStructureManager()
                                 .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_f_6"));
                              if (_tpl != null) {
                                 _tpl.placeInWorld(
                                    _level,
                                    BlockPos.containing(x + 80.0, y - 5.0, z + 80.0),
                                    BlockPos.containing(x + 80.0, y - 5.0, z + 80.0),
                                    new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                    _level.random,
                                    3
                                 );
                              }
                           }

                           // shzncheng_f_7 sits at z + 96. With P: (180, 65, 75).
                           if (world instanceof ServerLevel _level) {
                              StructureTemplate _tpl = _level.getStructureManager()
                                 .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_f_7"));
                              if (_tpl != null) {
                                 _tpl.placeInWorld(
                                    _level,
                                    BlockPos.containing(x + 80.0, y - 5.0, z + 96.0),
                                    BlockPos.containing(x + 80.0, y - 5.0, z + 96.0),
                                    new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                    _level.random,
                                    3
                                 );
                              }
                           }

                           // shzncheng_f_8 sits at z + 112. With P: (180, 65, 91).
                           if (world instanceof ServerLevel _level) {
                              StructureTemplate _tpl = _level.getStructureManager()
                                 .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_f_8"));
                              if (_tpl != null) {
                                 _tpl.placeInWorld(
                                    _level,
                                    BlockPos.containing(x + 80.0, y - 5.0, z + 112.0),
                                    BlockPos.containing(x + 80.0, y - 5.0, z + 112.0),
                                    new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                    _level.random,
                                    3
                                 );
                              }
                           }

                           // shzncheng_f_9 sits at z + 128. With P: (180, 65, 107).
                           if (world instanceof ServerLevel _level) {
                              StructureTemplate _tpl = _level.getStructureManager()
                                 .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_f_9"));
                              if (_tpl != null) {
                                 _tpl.placeInWorld(
                                    _level,
                                    BlockPos.containing(x + 80.0, y - 5.0, z + 128.0),
                                    BlockPos.containing(x + 80.0, y - 5.0, z + 128.0),
                                    new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                    _level.random,
                                    3
                                 );
                              }
                           }

                           // shzncheng_f_10 sits at z + 144. With P: (180, 65, 123).
                           if (world instanceof ServerLevel _level) {
                              StructureTemplate _tpl = _level.getStructureManager()
                                 .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_f_10"));
                              if (_tpl != null) {
                                 _tpl.placeInWorld(
                                    _level,
                                    BlockPos.containing(x + 80.0, y - 5.0, z + 144.0),
                                    BlockPos.containing(x + 80.0, y - 5.0, z + 144.0),
                                    new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                    _level.random,
                                    3
                                 );
                              }
                           }

                           // shzncheng_f_11 sits at z + 160. With P: (180, 65, 139).
                           if (world instanceof ServerLevel _level) {
                              StructureTemplate _tpl = _level.getStructureManager()
                                 .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_f_11"));
                              if (_tpl != null) {
                                 _tpl.placeInWorld(
                                    _level,
                                    BlockPos.containing(x + 80.0, y - 5.0, z + 160.0),
                                    BlockPos.containing(x + 80.0, y - 5.0, z + 160.0),
                                    new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                    _level.random,
                                    3
                                 );
                              }
                           }

                           // shzncheng_f_12 sits at z + 176. With P: (180, 65, 155).
                           if (world instanceof ServerLevel _level) {
                              StructureTemplate _tpl = _level.getStructureManager()
                                 .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_f_12"));
                              if (_tpl != null) {
                                 _tpl.placeInWorld(
                                    _level,
                                    BlockPos.containing(x + 80.0, y - 5.0, z + 176.0),
                                    BlockPos.containing(x + 80.0, y - 5.0, z + 176.0),
                                    new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                    _level.random,
                                    3
                                 );
                              }
                           }

                           // shzncheng_f_13 ends row f at z + 192. With P: (180, 65, 171). Row g
                           // is queued next.
                           if (world instanceof ServerLevel _level) {
                              StructureTemplate _tpl = _level.getStructureManager()
                                 .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_f_13"));
                              if (_tpl != null) {
                                 _tpl.placeInWorld(
                                    _level,
                                    BlockPos.containing(x + 80.0, y - 5.0, z + 192.0),
                                    BlockPos.containing(x + 80.0, y - 5.0, z + 192.0),
                                    new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                    _level.random,
                                    3
                                 );
                              }
                           }

                           // Row g runs a cumulative 140 after execute, seven delays of 20, and is
                           // queued only once row f has finished.
                           VeldeniaMod.queueServerWork(20, () -> {
                              // Row g uses x offset 96 (16 × 6). shzncheng_g_1 sits at (x + 96, y
                              // - 5, z); with P: 100.4 + 96 = 196.4, so (196, 65, -21).
                              if (world instanceof ServerLevel _level) {
                                 StructureTemplate _tpl = _level.getStructureManager()
                                    .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_g_1"));
                                 if (_tpl != null) {
                                    _tpl.placeInWorld(
                                       _level,
                                       BlockPos.containing(x + 96.0, y - 5.0, z + 0.0),
                                       BlockPos.containing(x + 96.0, y - 5.0, z + 0.0),
                                       new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                       _level.random,
                                       3
                                    );
                                 }
                              }

                              // shzncheng_g_2 sits at z + 16. With P: (196, 65, -5).
                              if (world instanceof ServerLevel _level) {
                                 StructureTemplate _tpl = _level.getStructureManager()
                                    .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_g_2"));
                                 if (_tpl != null) {
                                    _tpl.placeInWorld(
                                       _level,
                                       BlockPos.containing(x + 96.0, y - 5.0, z + 16.0),
                                       BlockPos.containing(x + 96.0, y - 5.0, z + 16.0),
                                       new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                       _level.random,
                                       3
                                    );
                                 }
                              }

                              // shzncheng_g_3 sits at z + 32. With P: (196, 65, 11).
                              if (world instanceof ServerLevel _level) {
                                 StructureTemplate _tpl = _level.getStructureManager()
                                    .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_g_3"));
                                 if (_tpl != null) {
                                    _tpl.placeInWorld(
                                       _level,
                                       BlockPos.containing(x + 96.0, y - 5.0, z + 32.0),
                                       BlockPos.containing(x + 96.0, y - 5.0, z + 32.0),
                                       new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                       _level.random,
                                       3
                                    );
                                 }
                              }

                              // shzncheng_g_4 sits at z + 48. With P: (196, 65, 27).
                              if (world instanceof ServerLevel _level) {
                                 StructureTemplate _tpl = _level.getStructureManager()
                                    .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_g_4"));
                                 if (_tpl != null) {
                                    _tpl.placeInWorld(
                                       _level,
                                       BlockPos.containing(x + 96.0, y - 5.0, z + 48.0),
                                       BlockPos.containing(x + 96.0, y - 5.0, z + 48.0),
                                       new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                       _level.random,
                                       3
                                    );
                                 }
                              }

                              // shzncheng_g_5 sits at z + 64. With P: (196, 65, 43).
                              if (world instanceof ServerLevel _level) {
                                 StructureTemplate _tpl = _level.getStructureManager()
                                    .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_g_5"));
                                 if (_tpl != null) {
                                    _tpl.placeInWorld(
                                       _level,
                                       BlockPos.containing(x + 96.0, y - 5.0, z + 64.0),
                                       BlockPos.containing(x + 96.0, y - 5.0, z + 64.0),
                                       new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                       _level.random,
                                       3
                                    );
                                 }
                              }

                              // shzncheng_g_6 sits at z + 80. With P: (196, 65, 59).
                              if (world instanceof ServerLevel _level) {
                                 StructureTemplate _tpl = _level.getStructureManager()
                                    .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_g_6"));
                                 if (_tpl != null) {
                                    _tpl.placeInWorld(
                                       _level,
                                       BlockPos.containing(x + 96.0, y - 5.0, z + 80.0),
                                       BlockPos.containing(x + 96.0, y - 5.0, z + 80.0),
                                       new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                       _level.random,
                                       3
                                    );
                                 }
                              }

                              // shzncheng_g_7 sits at z + 96, the same offset on both axes. With
                              // P: (196, 65, 75).
                              if (world instanceof ServerLevel _level) {
                                 StructureTemplate _tpl = _level.getStructureManager()
                                    .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_g_7"));
                                 if (_tpl != null) {
                                    _tpl.placeInWorld(
                                       _level,
                                       BlockPos.containing(x + 96.0, y - 5.0, z + 96.0),
                                       BlockPos.containing(x + 96.0, y - 5.0, z + 96.0),
                                       new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                       _level.random,
                                       3
                                    );
                                 }
                              }

                              // shzncheng_g_8 sits at z + 112. With P: (196, 65, 91).
                              if (world instanceof ServerLevel _level) {
                                 StructureTemplate _tpl = _level.getStructureManager()
                                    .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_g_8"));
                                 if (_tpl != null) {
                                    _tpl.placeInWorld(
                                       _level,
                                       BlockPos.containing(x + 96.0, y - 5.0, z + 112.0),
                                       BlockPos.containing(x + 96.0, y - 5.0, z + 112.0),
                                       new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                       _level.random,
                                       3
                                    );
                                 }
                              }

                              // shzncheng_g_9 sits at z + 128. With P: (196, 65, 107).
                              if (world instanceof ServerLevel _level) {
                                 StructureTemplate _tpl = _level.getStructureManager()
                                    .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_g_9"));
                                 if (_tpl != null) {
                                    _tpl.placeInWorld(
                                       _level,
                                       BlockPos.containing(x + 96.0, y - 5.0, z + 128.0),
                                       BlockPos.containing(x + 96.0, y - 5.0, z + 128.0),
                                       new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                       _level.random,
                                       3
                                    );
                                 }
                              }

                              // shzncheng_g_10 sits at z + 144. With P: (196, 65, 123).
                              if (world instanceof ServerLevel _level) {
                                 StructureTemplate _tpl = _level.getStructureManager()
                                    .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_g_10"));
                                 if (_tpl != null) {
                                    _tpl.placeInWorld(
                                       _level,
                                       BlockPos.containing(x + 96.0, y - 5.0, z + 144.0),
                                       BlockPos.containing(x + 96.0, y - 5.0, z + 144.0),
                                       new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                       _level.random,
                                       3
                                    );
                                 }
                              }

                              // shzncheng_g_11 sits at z + 160. With P: (196, 65, 139).
                              if (world instanceof ServerLevel _level) {
                                 StructureTemplate _tpl = _level.getStructureManager()
                                    .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_g_11"));
                                 if (_tpl != null) {
                                    _tpl.placeInWorld(
                                       _level,
                                       BlockPos.containing(x + 96.0, y - 5.0, z + 160.0),
                                       BlockPos.containing(x + 96.0, y - 5.0, z + 160.0),
                                       new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                       _level.random,
                                       3
                                    );
                                 }
                              }

                              // shzncheng_g_12 sits at z + 176. With P: (196, 65, 155).
                              if (world instanceof ServerLevel _level) {
                                 StructureTemplate _tpl = _level.getStructureManager()
                                    .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_g_12"));
                                 if (_tpl != null) {
                                    _tpl.placeInWorld(
                                       _level,
                                       BlockPos.containing(x + 96.0, y - 5.0, z + 176.0),
                                       BlockPos.containing(x + 96.0, y - 5.0, z + 176.0),
                                       new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                       _level.random,
                                       3
                                    );
                                 }
                              }

                              // shzncheng_g_13 ends row g at z + 192. With P: (196, 65, 171). Row
                              // h is queued next.
                              if (world instanceof ServerLevel _level) {
                                 StructureTemplate _tpl = _level.getStructureManager()
                                    .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_g_13"));
                                 if (_tpl != null) {
                                    _tpl.placeInWorld(
                                       _level,
                                       BlockPos.containing(x + 96.0, y - 5.0, z + 192.0),
                                       BlockPos.containing(x + 96.0, y - 5.0, z + 192.0),
                                       new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                       _level.random,
                                       3
                                    );
                                 }
                              }

                              // Row h runs a cumulative 160 after execute, eight delays of 20.
                              // Halfway through the chain, eight of the sixteen queued rows are
                              // done when this task ends.
                              VeldeniaMod.queueServerWork(20, () -> {
                                 // Row h uses x offset 112 (16 × 7), the last row that follows the
                                 // plain 16-per-letter step. shzncheng_h_1 sits at (x + 112, y -
                                 // 5, z); with P: (212, 65, -21).
                                 if (world instanceof ServerLevel _level) {
                                    StructureTemplate _tpl = _level.getStructureManager()
                                       .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_h_1"));
                                    if (_tpl != null) {
                                       _tpl.placeInWorld(
                                          _level,
                                          BlockPos.containing(x + 112.0, y - 5.0, z + 0.0),
                                          BlockPos.containing(x + 112.0, y - 5.0, z + 0.0),
                                          new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                          _level.random,
                                          3
                                       );
                                    }
                                 }

                                 // shzncheng_h_2 sits at z + 16. With P: (212, 65, -5).
                                 if (world instanceof ServerLevel _level) {
                                    StructureTemplate _tpl = _level.getStructureManager()
                                       .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_h_2"));
                                    if (_tpl != null) {
                                       _tpl.placeInWorld(
                                          _level,
                                          BlockPos.containing(x + 112.0, y - 5.0, z + 16.0),
                                          BlockPos.containing(x + 112.0, y - 5.0, z + 16.0),
                                          new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                          _level.random,
                                          3
                                       );
                                    }
                                 }

                                 // shzncheng_h_3 sits at z + 32. With P: (212, 65, 11).
                                 if (world instanceof ServerLevel _level) {
                                    StructureTemplate _tpl = _level.getStructureManager()
                                       .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_h_3"));
                                    if (_tpl != null) {
                                       _tpl.placeInWorld(
                                          _level,
                                          BlockPos.containing(x + 112.0, y - 5.0, z + 32.0),
                                          BlockPos.containing(x + 112.0, y - 5.0, z + 32.0),
                                          new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                          _level.random,
                                          3
                                       );
                                    }
                                 }

                                 // shzncheng_h_4 sits at z + 48. With P: (212, 65, 27).
                                 if (world instanceof ServerLevel _level) {
                                    StructureTemplate _tpl = _level.getStructureManager()
                                       .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_h_4"));
                                    if (_tpl != null) {
                                       _tpl.placeInWorld(
                                          _level,
                                          BlockPos.containing(x + 112.0, y - 5.0, z + 48.0),
                                          BlockPos.containing(x + 112.0, y - 5.0, z + 48.0),
                                          new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                          _level.random,
                                          3
                                       );
                                    }
                                 }

                                 // shzncheng_h_5 sits at z + 64. With P: (212, 65, 43).
                                 if (world instanceof ServerLevel _level) {
                                    StructureTemplate _tpl = _level.getStructureManager()
                                       .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_h_5"));
                                    if (_tpl != null) {
                                       _tpl.placeInWorld(
                                          _level,
                                          BlockPos.containing(x + 112.0, y - 5.0, z + 64.0),
                                          BlockPos.containing(x + 112.0, y - 5.0, z + 64.0),
                                          new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                          _level.random,
                                          3
                                       );
                                    }
                                 }

                                 // shzncheng_h_6 sits at z + 80. With P: (212, 65, 59).
                                 if (world instanceof ServerLevel _level) {
                                    StructureTemplate _tpl = _level.getStructureManager()
                                       .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_h_6"));
                                    if (_tpl != null) {
                                       _tpl.placeInWorld(
                                          _level,
                                          BlockPos.containing(x + 112.0, y - 5.0, z + 80.0),
                                          BlockPos.containing(x + 112.0, y - 5.0, z + 80.0),
                                          new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                          _level.random,
                                          3
                                       );
                                    }
                                 }

                                 // shzncheng_h_7 sits at z + 96. With P: (212, 65, 75).
                                 if (world instanceof ServerLevel _level) {
                                    StructureTemplate _tpl = _level.getStructureManager()
                                       .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_h_7"));
                                    if (_tpl != null) {
                                       _tpl.placeInWorld(
                                          _level,
                                          BlockPos.containing(x + 112.0, y - 5.0, z + 96.0),
                                          BlockPos.containing(x + 112.0, y - 5.0, z + 96.0),
                                          new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                          _level.random,
                                          3
                                       );
                                    }
                                 }

                                 // shzncheng_h_8 sits at z + 112, equal offsets on both axes. With
                                 // P: (212, 65, 91).
                                 if (world instanceof ServerLevel _level) {
                                    StructureTemplate _tpl = _level.getStructureManager()
                                       .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_h_8"));
                                    if (_tpl != null) {
                                       _tpl.placeInWorld(
                                          _level,
                                          BlockPos.containing(x + 112.0, y - 5.0, z + 112.0),
                                          BlockPos.containing(x + 112.0, y - 5.0, z + 112.0),
                                          new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                          _level.random,
                                          3
                                       );
                                    }
                                 }

                                 // shzncheng_h_9 sits at z + 128. With P: (212, 65, 107).
                                 if (world instanceof ServerLevel _level) {
                                    StructureTemplate _tpl = _level.getStructureManager()
                                       .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_h_9"));
                                    if (_tpl != null) {
                                       _tpl.placeInWorld(
                                          _level,
                                          BlockPos.containing(x + 112.0, y - 5.0, z + 128.0),
                                          BlockPos.containing(x + 112.0, y - 5.0, z + 128.0),
                                          new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                          _level.random,
                                          3
                                       );
                                    }
                                 }

                                 // shzncheng_h_10 sits at z + 144. With P: (212, 65, 123).
                                 if (world instanceof ServerLevel _level) {
                                    StructureTemplate _tpl = _level.getStructureManager()
                                       .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_h_10"));
                                    if (_tpl != null) {
                                       _tpl.placeInWorld(
                                          _level,
                                          BlockPos.containing(x + 112.0, y - 5.0, z + 144.0),
                                          BlockPos.containing(x + 112.0, y - 5.0, z + 144.0),
                                          new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                          _level.random,
                                          3
                                       );
                                    }
                                 }

                                 // shzncheng_h_11 sits at z + 160. With P: (212, 65, 139).
                                 if (world instanceof ServerLevel _level) {
                                    StructureTemplate _tpl = _level.getStructureManager()
                                       .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_h_11"));
                                    if (_tpl != null) {
                                       _tpl.placeInWorld(
                                          _level,
                                          BlockPos.containing(x + 112.0, y - 5.0, z + 160.0),
                                          BlockPos.containing(x + 112.0, y - 5.0, z + 160.0),
                                          new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                          _level.random,
                                          3
                                       );
                                    }
                                 }

                                 // shzncheng_h_12 sits at z + 176. With P: (212, 65, 155).
                                 if (world instanceof ServerLevel _level) {
                                    StructureTemplate _tpl = _level.getStructureManager()
                                       .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_h_12"));
                                    if (_tpl != null) {
                                       _tpl.placeInWorld(
                                          _level,
                                          BlockPos.containing(x + 112.0, y - 5.0, z + 176.0),
                                          BlockPos.containing(x + 112.0, y - 5.0, z + 176.0),
                                          new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                          _level.random,
                                          3
                                       );
                                    }
                                 }

                                 // shzncheng_h_13 ends row h at z + 192. With P: (212, 65, 171).
                                 // The task then queues the row whose ids start with shzncheng_y_.
                                 if (world instanceof ServerLevel _level) {
                                    StructureTemplate _tpl = _level.getStructureManager()
                                       .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_h_13"));
                                    if (_tpl != null) {
                                       _tpl.placeInWorld(
                                          _level,
                                          BlockPos.containing(x + 112.0, y - 5.0, z + 192.0),
                                          BlockPos.containing(x + 112.0, y - 5.0, z + 192.0),
                                          new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                          _level.random,
                                          3
                                       );
                                    }
                                 }

                                 // The ninth queued task, cumulative 180 after execute, places the
                                 // shzncheng_y_ row at x offset 128. The examples from here on use
                                 // a second point Q = (-7.3, 64.9, 3.2), whose base height floors
                                 // from 59.9 to 59.
                                 VeldeniaMod.queueServerWork(20, () -> {
                                    // shzncheng_y_1 sits at (x + 128, y - 5, z). With Q: -7.3 +
                                    // 128 = 120.7 and 3.2 + 0 = 3.2, so (120, 59, 3). For negative
                                    // x, floor still rounds down: Q's own x of -7.3 would give -8.
                                    if (world instanceof ServerLevel _level) {
                                       StructureTemplate _tpl = _level.getStructureManager()
                                          .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_y_1"));
                                       if (_tpl != null) {
                                          _tpl.placeInWorld(
                                             _level,
                                             BlockPos.containing(x + 128.0, y - 5.0, z + 0.0),
                                             BlockPos.containing(x + 128.0, y - 5.0, z + 0.0),
                                             new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                             _level.random,
                                             3
                                          );
                                       }
                                    }

                                    // shzncheng_y_2 sits at z + 16. With Q: 3.2 + 16 = 19.2, so
                                    // (120, 59, 19).
                                    if (world instanceof ServerLevel _level) {
                                       StructureTemplate _tpl = _level.getStructureManager()
                                          .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_y_2"));
                                       if (_tpl != null) {
                                          _tpl.placeInWorld(
                                             _level,
                                             BlockPos.containing(x + 128.0, y - 5.0, z + 16.0),
                                             BlockPos.containing(x + 128.0, y - 5.0, z + 16.0),
                                             new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                             _level.random,
                                             3
                                          );
                                       }
                                    }

                                    // shzncheng_y_3 sits at z + 32. With Q: (120, 59, 35).
                                    if (world instanceof ServerLevel _level) {
                                       StructureTemplate _tpl = _level.getStructureManager()
                                          .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_y_3"));
                                       if (_tpl != null) {
                                          _tpl.placeInWorld(
                                             _level,
                                             BlockPos.containing(x + 128.0, y - 5.0, z + 32.0),
                                             BlockPos.containing(x + 128.0, y - 5.0, z + 32.0),
                                             new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                             _level.random,
                                             3
                                          );
                                       }
                                    }

                                    // shzncheng_y_4 sits at z + 48. With Q: (120, 59, 51).
                                    if (world instanceof ServerLevel _level) {
                                       StructureTemplate _tpl = _level.getStructureManager()
                                          .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_y_4"));
                                       if (_tpl != null) {
                                          _tpl.placeInWorld(
                                             _level,
                                             BlockPos.containing(x + 128.0, y - 5.0, z + 48.0),
                                             BlockPos.containing(x + 128.0, y - 5.0, z + 48.0),
                                             new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                             _level.random,
                                             3
                                          );
                                       }
                                    }

                                    // shzncheng_y_5 sits at z + 64. With Q: (120, 59, 67).
                                    if (world instanceof ServerLevel _level) {
                                       StructureTemplate _tpl = _level.getStructureManager()
                                          .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_y_5"));
                                       if (_tpl != null) {
                                          _tpl.placeInWorld(
                                             _level,
                                             BlockPos.containing(x + 128.0, y - 5.0, z + 64.0),
                                             BlockPos.containing(x + 128.0, y - 5.0, z + 64.0),
                                             new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                             _level.random,
                                             3
                                          );
                                       }
                                    }

                                    // This piece is looked up as shzncheng_yy_6, while the other
                                    // twelve in the row use the shzncheng_y_ prefix, so the
                                    // template must exist under exactly that path. It sits at z +
                                    // 80; with Q: (120, 59, 83).
                                    if (world instanceof ServerLevel _level) {
                                       StructureTemplate _tpl = _level.getStructureManager()
                                          .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_yy_6"));
                                       if (_tpl != null) {
                                          _tpl.placeInWorld(
                                             _level,
                                             BlockPos.containing(x + 128.0, y - 5.0, z + 80.0),
                                             BlockPos.containing(x + 128.0, y - 5.0, z + 80.0),
                                             new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                             _level.random,
                                             3
                                          );
                                       }
                                    }

                                    // shzncheng_y_7 sits at z + 96. With Q: (120, 59, 99).
                                    if (world instanceof ServerLevel _level) {
                                       StructureTemplate _tpl = _level.getStructureManager()
                                          .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_y_7"));
                                       if (_tpl != null) {
                                          _tpl.placeInWorld(
                                             _level,
                                             BlockPos.containing(x + 128.0, y - 5.0, z + 96.0),
                                             BlockPos.containing(x + 128.0, y - 5.0, z + 96.0),
                                             new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                             _level.random,
                                             3
                                          );
                                       }
                                    }

                                    // shzncheng_y_8 sits at z + 112. With Q: (120, 59, 115).
                                    if (world instanceof ServerLevel _level) {
                                       StructureTemplate _tpl = _level.getStructureManager()
                                          .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_y_8"));
                                       if (_tpl != null) {
                                          _tpl.placeInWorld(
                                             _level,
                                             BlockPos.containing(x + 128.0, y - 5.0, z + 112.0),
                                             BlockPos.containing(x + 128.0, y - 5.0, z + 112.0),
                                             new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                             _level.random,
                                             3
                                          );
                                       }
                                    }

                                    // shzncheng_y_9 sits at z + 128, equal offsets on both axes.
                                    // With Q: -7.3 + 128 = 120.7 and 3.2 + 128 = 131.2, so (120,
                                    // 59, 131).
                                    if (world instanceof ServerLevel _level) {
                                       StructureTemplate _tpl = _level.getStructureManager()
                                          .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_y_9"));
                                       if (_tpl != null) {
                                          _tpl.placeInWorld(
                                             _level,
                                             BlockPos.containing(x + 128.0, y - 5.0, z + 128.0),
                                             BlockPos.containing(x + 128.0, y - 5.0, z + 128.0),
                                             new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                             _level.random,
                                             3
                                          );
                                       }
                                    }

                                    // shzncheng_y_10 sits at z + 144. With Q: (120, 59, 147).
                                    if (world instanceof ServerLevel _level) {
                                       StructureTemplate _tpl = _level.getStructureManager()
                                          .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_y_10"));
                                       if (_tpl != null) {
                                          _tpl.placeInWorld(
                                             _level,
                                             BlockPos.containing(x + 128.0, y - 5.0, z + 144.0),
                                             BlockPos.containing(x + 128.0, y - 5.0, z + 144.0),
                                             new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                             _level.random,
                                             3
                                          );
                                       }
                                    }

                                    // shzncheng_y_11 sits at z + 160. With Q: (120, 59, 163).
                                    if (world instanceof ServerLevel _level) {
                                       StructureTemplate _tpl = _level.getStructureManager()
                                          .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_y_11"));
                                       if (_tpl != null) {
                                          _tpl.placeInWorld(
                                             _level,
                                             BlockPos.containing(x + 128.0, y - 5.0, z + 160.0),
                                             BlockPos.containing(x + 128.0, y - 5.0, z + 160.0),
                                             new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                             _level.random,
                                             3
                                          );
                                       }
                                    }

                                    // shzncheng_y_12 sits at z + 176. With Q: (120, 59, 179).
                                    if (world instanceof ServerLevel _level) {
                                       StructureTemplate _tpl = _level.getStructureManager()
                                          .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_y_12"));
                                       if (_tpl != null) {
                                          _tpl.placeInWorld(
                                             _level,
                                             BlockPos.containing(x + 128.0, y - 5.0, z + 176.0),
                                             BlockPos.containing(x + 128.0, y - 5.0, z + 176.0),
                                             new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                             _level.random,
                                             3
                                          );
                                       }
                                    }

                                    // shzncheng_y_13 ends this row at z + 192. With Q: (120, 59,
                                    // 195). The shzncheng_i_ row is queued next.
                                    if (world instanceof ServerLevel _level) {
                                       StructureTemplate _tpl = _level.getStructureManager()
                                          .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_y_13"));
                                       if (_tpl != null) {
                                          _tpl.placeInWorld(
                                             _level,
                                             BlockPos.containing(x + 128.0, y - 5.0, z + 192.0),
                                             BlockPos.containing(x + 128.0, y - 5.0, z + 192.0),
                                             new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                             _level.random,
                                             3
                                          );
                                       }
                                    }

                                    // The tenth task, cumulative 200 after execute, places the
                                    // shzncheng_i_ row. It uses x offset 128, the same as the row
                                    // placed one delay earlier, so each of its origins coincides
                                    // with the matching shzncheng_y_ origin. Since this task runs
                                    // later, its placements are written after that row's.
                                    VeldeniaMod.queueServerWork(20, () -> {
                                       // shzncheng_i_1 sits at (x + 128, y - 5, z), the same
                                       // origin as shzncheng_y_1. With Q both floor to (120, 59,
                                       // 3).
                                       if (world instanceof ServerLevel _level) {
                                          StructureTemplate _tpl = _level.getStructureManager()
                                             .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_i_1"));
                                          if (_tpl != null) {
                                             _tpl.placeInWorld(
                                                _level,
                                                BlockPos.containing(x + 128.0, y - 5.0, z + 0.0),
                                                BlockPos.containing(x + 128.0, y - 5.0, z + 0.0),
                                                new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                                _level.random,
                                                3
                                             );
                                          }
                                       }

                                       // shzncheng_i_2 sits at z + 16, on the origin of
                                       // shzncheng_y_2. With Q: (120, 59, 19).
                                       if (world instanceof ServerLevel _level) {
                                          StructureTemplate _tpl = _level.getStructureManager()
                                             .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_i_2"));
                                          if (_tpl != null) {
                                             _tpl.placeInWorld(
                                                _level,
                                                BlockPos.containing(x + 128.0, y - 5.0, z + 16.0),
                                                BlockPos.containing(x + 128.0, y - 5.0, z + 16.0),
                                                new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                                _level.random,
                                                3
                                             );
                                          }
                                       }

                                       // shzncheng_i_3 sits at z + 32. With Q: (120, 59, 35).
                                       if (world instanceof ServerLevel _level) {
                                          StructureTemplate _tpl = _level.getStructureManager()
                                             .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_i_3"));
                                          if (_tpl != null) {
                                             _tpl.placeInWorld(
                                                _level,
                                                BlockPos.containing(x + 128.0, y - 5.0, z + 32.0),
                                                BlockPos.containing(x + 128.0, y - 5.0, z + 32.0),
                                                new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                                _level.random,
                                                3
                                             );
                                          }
                                       }

                                       // shzncheng_i_4 sits at z + 48. With Q: (120, 59, 51).
                                       if (world instanceof ServerLevel _level) {
                                          StructureTemplate _tpl = _level.getStructureManager()
                                             .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_i_4"));
                                          if (_tpl != null) {
                                             _tpl.placeInWorld(
                                                _level,
                                                BlockPos.containing(x + 128.0, y - 5.0, z + 48.0),
                                                BlockPos.containing(x + 128.0, y - 5.0, z + 48.0),
                                                new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                                _level.random,
                                                3
                                             );
                                          }
                                       }

                                       // shzncheng_i_5 sits at z + 64. With Q: (120, 59, 67).
                                       if (world instanceof ServerLevel _level) {
                                          StructureTemplate _tpl = _level.getStructureManager()
                                             .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_i_5"));
                                          if (_tpl != null) {
                                             _tpl.placeInWorld(
                                                _level,
                                                BlockPos.containing(x + 128.0, y - 5.0, z + 64.0),
                                                BlockPos.containing(x + 128.0, y - 5.0, z + 64.0),
                                                new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                                _level.random,
                                                3
                                             );
                                          }
                                       }

                                       // shzncheng_i_6 sits at z + 80, the origin used earlier for
                                       // shzncheng_yy_6. With Q: (120, 59, 83).
                                       if (world instanceof ServerLevel _level) {
                                          StructureTemplate _tpl = _level.getStructureManager()
                                             .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_i_6"));
                                          if (_tpl != null) {
                                             _tpl.placeInWorld(
                                                _level,
                                                BlockPos.containing(x + 128.0, y - 5.0, z + 80.0),
                                                BlockPos.containing(x + 128.0, y - 5.0, z + 80.0),
                                                new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                                _level.random,
                                                3
                                             );
                                          }
                                       }

                                       // shzncheng_i_7 sits at z + 96. With Q: (120, 59, 99).
                                       if (world instanceof ServerLevel _level) {
                                          StructureTemplate _tpl = _level.getStructureManager()
                                             .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_i_7"));
                                          if (_tpl != null) {
                                             _tpl.placeInWorld(
                                                _level,
                                                BlockPos.containing(x + 128.0, y - 5.0, z + 96.0),
                                                BlockPos.containing(x + 128.0, y - 5.0, z + 96.0),
                                                new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                                _level.random,
                                                3
                                             );
                                          }
                                       }

                                       // shzncheng_i_8 sits at z + 112. With Q: (120, 59, 115).
                                       if (world instanceof ServerLevel _level) {
                                          StructureTemplate _tpl = _level.getStructureManager()
                                             .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_i_8"));
                                          if (_tpl != null) {
                                             _tpl.placeInWorld(
                                                _level,
                                                BlockPos.containing(x + 128.0, y - 5.0, z + 112.0),
                                                BlockPos.containing(x + 128.0, y - 5.0, z + 112.0),
                                                new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                                _level.random,
                                                3
                                             );
                                          }
                                       }

                                       // shzncheng_i_9 sits at z + 128. With Q: (120, 59, 131).
                                       if (world instanceof ServerLevel _level) {
                                          StructureTemplate _tpl = _level.getStructureManager()
                                             .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_i_9"));
                                          if (_tpl != null) {
                                             _tpl.placeInWorld(
                                                _level,
                                                BlockPos.containing(x + 128.0, y - 5.0, z + 128.0),
                                                BlockPos.containing(x + 128.0, y - 5.0, z + 128.0),
                                                new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                                _level.random,
                                                3
                                             );
                                          }
                                       }

                                       // shzncheng_i_10 sits at z + 144. With Q: (120, 59, 147).
                                       if (world instanceof ServerLevel _level) {
                                          StructureTemplate _tpl = _level.getStructureManager()
                                             .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_i_10"));
                                          if (_tpl != null) {
                                             _tpl.placeInWorld(
                                                _level,
                                                BlockPos.containing(x + 128.0, y - 5.0, z + 144.0),
                                                BlockPos.containing(x + 128.0, y - 5.0, z + 144.0),
                                                new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                                _level.random,
                                                3
                                             );
                                          }
                                       }

                                       // shzncheng_i_11 sits at z + 160. With Q: (120, 59, 163).
                                       if (world instanceof ServerLevel _level) {
                                          StructureTemplate _tpl = _level.getStructureManager()
                                             .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_i_11"));
                                          if (_tpl != null) {
                                             _tpl.placeInWorld(
                                                _level,
                                                BlockPos.containing(x + 128.0, y - 5.0, z + 160.0),
                                                BlockPos.containing(x + 128.0, y - 5.0, z + 160.0),
                                                new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                                _level.random,
                                                3
                                             );
                                          }
                                       }

                                       // shzncheng_i_12 sits at z + 176. With Q: (120, 59, 179).
                                       if (world instanceof ServerLevel _level) {
                                          StructureTemplate _tpl = _level.getStructureManager()
                                             .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_i_12"));
                                          if (_tpl != null) {
                                             _tpl.placeInWorld(
                                                _level,
                                                BlockPos.containing(x + 128.0, y - 5.0, z + 176.0),
                                                BlockPos.containing(x + 128.0, y - 5.0, z + 176.0),
                                                new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                                _level.random,
                                                3
                                             );
                                          }
                                       }

                                       // shzncheng_i_13 ends this row at z + 192. With Q: (120,
                                       // 59, 195). Row j is queued next.
                                       if (world instanceof ServerLevel _level) {
                                          StructureTemplate _tpl = _level.getStructureManager()
                                             .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_i_13"));
                                          if (_tpl != null) {
                                             _tpl.placeInWorld(
                                                _level,
                                                BlockPos.containing(x + 128.0, y - 5.0, z + 192.0),
                                                BlockPos.containing(x + 128.0, y - 5.0, z + 192.0),
                                                new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
                                                _level.random,
                                                3
                                             );
                                          }
                                       }

                                       // Row j runs a cumulative 220 after execute, eleven delays
                                       // of 20. From here the x offset picks up again at 144, 16
                                       // past the two rows at 128.
                                       VeldeniaMod.queueServerWork(20, () -> {
                                          // shzncheng_j_1 sits at (x + 144, y - 5, z). With Q:
                                          // -7.3 + 144 = 136.7, so (136, 59, 3).
                                          if (world instanceof ServerLevel _level) {
                                             StructureTemplate _tpl = _level.getStructureManager()
                                                .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_j_1"));
                                             if (_tpl != null) {
                                                _tpl.placeInWorld(
                                                   _level,
                                                   BlockPos.containing(x + 144.0, y - 5.0, z + 0.0),
                                                   BlockPos.containing(x + 144.0, y - 5.0, z + 0.0),
                                                   new StructurePlaceSettings()
                                                      .setRotation(Rotation.NONE)
                                                      .setMirror(Mirror.NONE)
                                                      .setIgnoreEntities(false),
                                                   _level.random,
                                                   3
                                                );
                                             }
                                          }

                                          // shzncheng_j_2 sits at z + 16. With Q: (136, 59, 19).
                                          if (world instanceof ServerLevel _level) {
                                             StructureTemplate _tpl = _level.getStructureManager()
                                                .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_j_2"));
                                             if (_tpl != null) {
                                                _tpl.placeInWorld(
                                                   _level,
                                                   BlockPos.containing(x + 144.0, y - 5.0, z + 16.0),
                                                   BlockPos.containing(x + 144.0, y - 5.0, z + 16.0),
                                                   new StructurePlaceSettings()
                                                      .setRotation(Rotation.NONE)
                                                      .setMirror(Mirror.NONE)
                                                      .setIgnoreEntities(false),
                                                   _level.random,
                                                   3
                                                );
                                             }
                                          }

                                          // shzncheng_j_3 sits at z + 32. With Q: (136, 59, 35).
                                          if (world instanceof ServerLevel _level) {
                                             StructureTemplate _tpl = _level.getStructureManager()
                                                .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_j_3"));
                                             if (_tpl != null) {
                                                _tpl.placeInWorld(
                                                   _level,
                                                   BlockPos.containing(x + 144.0, y - 5.0, z + 32.0),
                                                   BlockPos.containing(x + 144.0, y - 5.0, z + 32.0),
                                                   new StructurePlaceSettings()
                                                      .setRotation(Rotation.NONE)
                                                      .setMirror(Mirror.NONE)
                                                      .setIgnoreEntities(false),
                                                   _level.random,
                                                   3
                                                );
                                             }
                                          }

                                          // shzncheng_j_4 sits at z + 48. With Q: (136, 59, 51).
                                          if (world instanceof ServerLevel _level) {
                                             StructureTemplate _tpl = _level.getStructureManager()
                                                .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_j_4"));
                                             if (_tpl != null) {
                                                _tpl.placeInWorld(
                                                   _level,
                                                   BlockPos.containing(x + 144.0, y - 5.0, z + 48.0),
                                                   BlockPos.containing(x + 144.0, y - 5.0, z + 48.0),
                                                   new StructurePlaceSettings()
                                                      .setRotation(Rotation.NONE)
                                                      .setMirror(Mirror.NONE)
                                                      .setIgnoreEntities(false),
                                                   _level.random,
                                                   3
                                                );
                                             }
                                          }

                                          // shzncheng_j_5 sits at z + 64. With Q: (136, 59, 67).
                                          if (world instanceof ServerLevel _level) {
                                             StructureTemplate _tpl = _level.getStructureManager()
                                                .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_j_5"));
                                             if (_tpl != null) {
                                                _tpl.placeInWorld(
                                                   _level,
                                                   BlockPos.containing(x + 144.0, y - 5.0, z + 64.0),
                                                   BlockPos.containing(x + 144.0, y - 5.0, z + 64.0),
                                                   new StructurePlaceSettings()
                                                      .setRotation(Rotation.NONE)
                                                      .setMirror(Mirror.NONE)
                                                      .setIgnoreEntities(false),
                                                   _level.random,
                                                   3
                                                );
                                             }
                                          }

                                          // shzncheng_j_6 sits at z + 80. With Q: (136, 59, 83).
                                          if (world instanceof ServerLevel _level) {
                                             StructureTemplate _tpl = _level.getStructureManager()
                                                .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_j_6"));
                                             if (_tpl != null) {
                                                _tpl.placeInWorld(
                                                   _level,
                                                   BlockPos.containing(x + 144.0, y - 5.0, z + 80.0),
                                                   BlockPos.containing(x + 144.0, y - 5.0, z + 80.0),
                                                   new StructurePlaceSettings()
                                                      .setRotation(Rotation.NONE)
                                                      .setMirror(Mirror.NONE)
                                                      .setIgnoreEntities(false),
                                                   _level.random,
                                                   3
                                                );
                                             }
                                          }

                                          // shzncheng_j_7 sits at z + 96. With Q: (136, 59, 99).
                                          if (world instanceof ServerLevel _level) {
                                             StructureTemplate _tpl = _level.getStructureManager()
                                                .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_j_7"));
                                             if (_tpl != null) {
                                                _tpl.placeInWorld(
                                                   _level,
                                                   BlockPos.containing(x + 144.0, y - 5.0, z + 96.0),
                                                   BlockPos.containing(x + 144.0, y - 5.0, z + 96.0),
                                                   new StructurePlaceSettings()
                                                      .setRotation(Rotation.NONE)
                                                      .setMirror(Mirror.NONE)
                                                      .setIgnoreEntities(false),
                                                   _level.random,
                                                   3
                                                );
                                             }
                                          }

                                          // shzncheng_j_8 sits at z + 112. With Q: (136, 59, 115).
                                          if (world instanceof ServerLevel _level) {
                                             StructureTemplate _tpl = _level.getStructureManager()
                                                .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_j_8"));
                                             if (_tpl != null) {
                                                _tpl.placeInWorld(
                                                   _level,
                                                   BlockPos.containing(x + 144.0, y - 5.0, z + 112.0),
                                                   BlockPos.containing(x + 144.0, y - 5.0, z + 112.0),
                                                   new StructurePlaceSettings()
                                                      .setRotation(Rotation.NONE)
                                                      .setMirror(Mirror.NONE)
                                                      .setIgnoreEntities(false),
                                                   _level.random,
                                                   3
                                                );
                                             }
                                          }

                                          // shzncheng_j_9 sits at z + 128. With Q: (136, 59, 131).
                                          if (world instanceof ServerLevel _level) {
                                             StructureTemplate _tpl = _level.getStructureManager()
                                                .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_j_9"));
                                             if (_tpl != null) {
                                                _tpl.placeInWorld(
                                                   _level,
                                                   BlockPos.containing(x + 144.0, y - 5.0, z + 128.0),
                                                   BlockPos.containing(x + 144.0, y - 5.0, z + 128.0),
                                                   new StructurePlaceSettings()
                                                      .setRotation(Rotation.NONE)
                                                      .setMirror(Mirror.NONE)
                                                      .setIgnoreEntities(false),
                                                   _level.random,
                                                   3
                                                );
                                             }
                                          }

                                          // shzncheng_j_10 sits at z + 144, equal offsets on both
                                          // axes. With Q: 136.7 and 147.2 floor to (136, 59, 147).
                                          if (world instanceof ServerLevel _level) {
                                             StructureTemplate _tpl = _level.getStructureManager()
                                                .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_j_10"));
                                             if (_tpl != null) {
                                                _tpl.placeInWorld(
                                                   _level,
                                                   BlockPos.containing(x + 144.0, y - 5.0, z + 144.0),
                                                   BlockPos.containing(x + 144.0, y - 5.0, z + 144.0),
                                                   new StructurePlaceSettings()
                                                      .setRotation(Rotation.NONE)
                                                      .setMirror(Mirror.NONE)
                                                      .setIgnoreEntities(false),
                                                   _level.random,
                                                   3
                                                );
                                             }
                                          }

                                          // shzncheng_j_11 sits at z + 160. With Q: (136, 59,
                                          // 163).
                                          if (world instanceof ServerLevel _level) {
                                             StructureTemplate _tpl = _level.getStructureManager()
                                                .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_j_11"));
                                             if (_tpl != null) {
                                                _tpl.placeInWorld(
                                                   _level,
                                                   BlockPos.containing(x + 144.0, y - 5.0, z + 160.0),
                                                   BlockPos.containing(x + 144.0, y - 5.0, z + 160.0),
                                                   new StructurePlaceSettings()
                                                      .setRotation(Rotation.NONE)
                                                      .setMirror(Mirror.NONE)
                                                      .setIgnoreEntities(false),
                                                   _level.random,
                                                   3
                                                );
                                             }
                                          }

                                          // shzncheng_j_12 sits at z + 176. With Q: (136, 59,
                                          // 179).
                                          if (world instanceof ServerLevel _level) {
                                             StructureTemplate _tpl = _level.getStructureManager()
                                                .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_j_12"));
                                             if (_tpl != null) {
                                                _tpl.placeInWorld(
                                                   _level,
                                                   BlockPos.containing(x + 144.0, y - 5.0, z + 176.0),
                                                   BlockPos.containing(x + 144.0, y - 5.0, z + 176.0),
                                                   new StructurePlaceSettings()
                                                      .setRotation(Rotation.NONE)
                                                      .setMirror(Mirror.NONE)
                                                      .setIgnoreEntities(false),
                                                   _level.random,
                                                   3
                                                );
                                             }
                                          }

                                          // shzncheng_j_13 ends row j at z + 192. With Q: (136,
                                          // 59, 195). Row k is queued next.
                                          if (world instanceof ServerLevel _level) {
                                             StructureTemplate _tpl = _level.getStructureManager()
                                                .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_j_13"));
                                             if (_tpl != null) {
                                                _tpl.placeInWorld(
                                                   _level,
                                                   BlockPos.containing(x + 144.0, y - 5.0, z + 192.0),
                                                   BlockPos.containing(x + 144.0, y - 5.0, z + 192.0),
                                                   new StructurePlaceSettings()
                                                      .setRotation(Rotation.NONE)
                                                      .setMirror(Mirror.NONE)
                                                      .setIgnoreEntities(false),
                                                   _level.random,
                                                   3
                                                );
                                             }
                                          }

                                          // Row k runs a cumulative 240 after execute, twelve
                                          // delays of 20, queued once row j is fully placed.
                                          VeldeniaMod.queueServerWork(20, () -> {
                                             // Row k uses x offset 160. shzncheng_k_1 sits at (x +
                                             // 160, y - 5, z); with Q: -7.3 + 160 = 152.7, so
                                             // (152, 59, 3).
                                             if (world instanceof ServerLevel _level) {
                                                StructureTemplate _tpl = _level.getStructureManager()
                                                   .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_k_1"));
                                                if (_tpl != null) {
                                                   _tpl.placeInWorld(
                                                      _level,
                                                      BlockPos.containing(x + 160.0, y - 5.0, z + 0.0),
                                                      BlockPos.containing(x + 160.0, y - 5.0, z + 0.0),
                                                      new StructurePlaceSettings()
                                                         .setRotation(Rotation.NONE)
                                                         .setMirror(Mirror.NONE)
                                                         .setIgnoreEntities(false),
                                                      _level.random,
                                                      3
                                                   );
                                                }
                                             }

                                             // shzncheng_k_2 sits at z + 16. With Q: (152, 59,
                                             // 19).
                                             if (world instanceof ServerLevel _level) {
                                                StructureTemplate _tpl = _level.getStructureManager()
                                                   .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_k_2"));
                                                if (_tpl != null) {
                                                   _tpl.placeInWorld(
                                                      _level,
                                                      BlockPos.containing(x + 160.0, y - 5.0, z + 16.0),
                                                      BlockPos.containing(x + 160.0, y - 5.0, z + 16.0),
                                                      new StructurePlaceSettings()
                                                         .setRotation(Rotation.NONE)
                                                         .setMirror(Mirror.NONE)
                                                         .setIgnoreEntities(false),
                                                      _level.random,
                                                      3
                                                   );
                                                }
                                             }

                                             // shzncheng_k_3 sits at z + 32. With Q: (152, 59,
                                             // 35).
                                             if (world instanceof ServerLevel _level) {
                                                StructureTemplate _tpl = _level.getStructureManager()
                                                   .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_k_3"));
                                                if (_tpl != null) {
                                                   _tpl.placeInWorld(
                                                      _level,
                                                      BlockPos.containing(x + 160.0, y - 5.0, z + 32.0),
                                                      BlockPos.containing(x + 160.0, y - 5.0, z + 32.0),
                                                      new StructurePlaceSettings()
                                                         .setRotation(Rotation.NONE)
                                                         .setMirror(Mirror.NONE)
                                                         .setIgnoreEntities(false),
                                                      _level.random,
                                                      3
                                                   );
                                                }
                                             }

                                             // shzncheng_k_4 sits at z + 48. With Q: (152, 59,
                                             // 51).
                                             if (world instanceof ServerLevel _level) {
                                                StructureTemplate _tpl = _level.getStructureManager()
                                                   .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_k_4"));
                                                if (_tpl != null) {
                                                   _tpl.placeInWorld(
                                                      _level,
                                                      BlockPos.containing(x + 160.0, y - 5.0, z + 48.0),
                                                      BlockPos.containing(x + 160.0, y - 5.0, z + 48.0),
                                                      new StructurePlaceSettings()
                                                         .setRotation(Rotation.NONE)
                                                         .setMirror(Mirror.NONE)
                                                         .setIgnoreEntities(false),
                                                      _level.random,
                                                      3
                                                   );
                                                }
                                             }

                                             // shzncheng_k_5 sits at z + 64. With Q: (152, 59,
                                             // 67).
                                             if (world instanceof ServerLevel _level) {
                                                StructureTemplate _tpl = _level.getStructureManager()
                                                   .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_k_5"));
                                                if (_tpl != null) {
                                                   _tpl.placeInWorld(
                                                      _level,
                                                      BlockPos.containing(x + 160.0, y - 5.0, z + 64.0),
                                                      BlockPos.containing(x + 160.0, y - 5.0, z + 64.0),
                                                      new StructurePlaceSettings()
                                                         .setRotation(Rotation.NONE)
                                                         .setMirror(Mirror.NONE)
                                                         .setIgnoreEntities(false),
                                                      _level.random,
                                                      3
                                                   );
                                                }
                                             }

                                             // shzncheng_k_6 sits at z + 80. With Q: (152, 59,
                                             // 83).
                                             if (world instanceof ServerLevel _level) {
                                                StructureTemplate _tpl = _level.getStructureManager()
                                                   .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_k_6"));
                                                if (_tpl != null) {
                                                   _tpl.placeInWorld(
                                                      _level,
                                                      BlockPos.containing(x + 160.0, y - 5.0, z + 80.0),
                                                      BlockPos.containing(x + 160.0, y - 5.0, z + 80.0),
                                                      new StructurePlaceSettings()
                                                         .setRotation(Rotation.NONE)
                                                         .setMirror(Mirror.NONE)
                                                         .setIgnoreEntities(false),
                                                      _level.random,
                                                      3
                                                   );
                                                }
                                             }

                                             // shzncheng_k_7 sits at z + 96. With Q: (152, 59,
                                             // 99).
                                             if (world instanceof ServerLevel _level) {
                                                StructureTemplate _tpl = _level.getStructureManager()
                                                   .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_k_7"));
                                                if (_tpl != null) {
                                                   _tpl.placeInWorld(
                                                      _level,
                                                      BlockPos.containing(x + 160.0, y - 5.0, z + 96.0),
                                                      BlockPos.containing(x + 160.0, y - 5.0, z + 96.0),
                                                      new StructurePlaceSettings()
                                                         .setRotation(Rotation.NONE)
                                                         .setMirror(Mirror.NONE)
                                                         .setIgnoreEntities(false),
                                                      _level.random,
                                                      3
                                                   );
                                                }
                                             }

                                             // shzncheng_k_8 sits at z + 112. With Q: (152, 59,
                                             // 115).
                                             if (world instanceof ServerLevel _level) {
                                                StructureTemplate _tpl = _level.getStructureManager()
                                                   .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_k_8"));
                                                if (_tpl != null) {
                                                   _tpl.placeInWorld(
                                                      _level,
                                                      BlockPos.containing(x + 160.0, y - 5.0, z + 112.0),
                                                      BlockPos.containing(x + 160.0, y - 5.0, z + 112.0),
                                                      new StructurePlaceSettings()
                                                         .setRotation(Rotation.NONE)
                                                         .setMirror(Mirror.NONE)
                                                         .setIgnoreEntities(false),
                                                      _level.random,
                                                      3
                                                   );
                                                }
                                             }

                                             // shzncheng_k_9 sits at z + 128. With Q: (152, 59,
                                             // 131).
                                             if (world instanceof ServerLevel _level) {
                                                StructureTemplate _tpl = _level.getStructureManager()
                                                   .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_k_9"));
                                                if (_tpl != null) {
                                                   _tpl.placeInWorld(
                                                      _level,
                                                      BlockPos.containing(x + 160.0, y - 5.0, z + 128.0),
                                                      BlockPos.containing(x + 160.0, y - 5.0, z + 128.0),
                                                      new StructurePlaceSettings()
                                                         .setRotation(Rotation.NONE)
                                                         .setMirror(Mirror.NONE)
                                                         .setIgnoreEntities(false),
                                                      _level.random,
                                                      3
                                                   );
                                                }
                                             }

                                             // shzncheng_k_10 sits at z + 144. With Q: (152, 59,
                                             // 147).
                                             if (world instanceof ServerLevel _level) {
                                                StructureTemplate _tpl = _level.getStructureManager()
                                                   .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_k_10"));
                                                if (_tpl != null) {
                                                   _tpl.placeInWorld(
                                                      _level,
                                                      BlockPos.containing(x + 160.0, y - 5.0, z + 144.0),
                                                      BlockPos.containing(x + 160.0, y - 5.0, z + 144.0),
                                                      new StructurePlaceSettings()
                                                         .setRotation(Rotation.NONE)
                                                         .setMirror(Mirror.NONE)
                                                         .setIgnoreEntities(false),
                                                      _level.random,
                                                      3
                                                   );
                                                }
                                             }

                                             // shzncheng_k_11 sits at z + 160, equal offsets on
                                             // both axes. With Q: (152, 59, 163).
                                             if (world instanceof ServerLevel _level) {
                                                StructureTemplate _tpl = _level.getStructureManager()
                                                   .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_k_11"));
                                                if (_tpl != null) {
                                                   _tpl.placeInWorld(
                                                      _level,
                                                      BlockPos.containing(x + 160.0, y - 5.0, z + 160.0),
                                                      BlockPos.containing(x + 160.0, y - 5.0, z + 160.0),
                                                      new StructurePlaceSettings()
                                                         .setRotation(Rotation.NONE)
                                                         .setMirror(Mirror.NONE)
                                                         .setIgnoreEntities(false),
                                                      _level.random,
                                                      3
                                                   );
                                                }
                                             }

                                             // shzncheng_k_12 sits at z + 176. With Q: (152, 59,
                                             // 179).
                                             if (world instanceof ServerLevel _level) {
                                                StructureTemplate _tpl = _level.getStructureManager()
                                                   .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_k_12"));
                                                if (_tpl != null) {
                                                   _tpl.placeInWorld(
                                                      _level,
                                                      BlockPos.containing(x + 160.0, y - 5.0, z + 176.0),
                                                      BlockPos.containing(x + 160.0, y - 5.0, z + 176.0),
                                                      new StructurePlaceSettings()
                                                         .setRotation(Rotation.NONE)
                                                         .setMirror(Mirror.NONE)
                                                         .setIgnoreEntities(false),
                                                      _level.random,
                                                      3
                                                   );
                                                }
                                             }

                                             // shzncheng_k_13 ends row k at z + 192. With Q: (152,
                                             // 59, 195). Row l is queued next.
                                             if (world instanceof ServerLevel _level) {
                                                StructureTemplate _tpl = _level.getStructureManager()
                                                   .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_k_13"));
                                                if (_tpl != null) {
                                                   _tpl.placeInWorld(
                                                      _level,
                                                      BlockPos.containing(x + 160.0, y - 5.0, z + 192.0),
                                                      BlockPos.containing(x + 160.0, y - 5.0, z + 192.0),
                                                      new StructurePlaceSettings()
                                                         .setRotation(Rotation.NONE)
                                                         .setMirror(Mirror.NONE)
                                                         .setIgnoreEntities(false),
                                                      _level.random,
                                                      3
                                                   );
                                                }
                                             }

                                             // Row l runs a cumulative 260 after execute, thirteen
                                             // delays of 20.
                                             VeldeniaMod.queueServerWork(20, () -> {
                                                // Row l uses x offset 176. shzncheng_l_1 sits at (x
                                                // + 176, y - 5, z); with Q: -7.3 + 176 = 168.7, so
                                                // (168, 59, 3).
                                                if (world instanceof ServerLevel _level) {
                                                   StructureTemplate _tpl = _level.getStructureManager()
                                                      .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_l_1"));
                                                   if (_tpl != null) {
                                                      _tpl.placeInWorld(
                                                         _level,
                                                         BlockPos.containing(x + 176.0, y - 5.0, z + 0.0),
                                                         BlockPos.containing(x + 176.0, y - 5.0, z + 0.0),
                                                         new StructurePlaceSettings()
                                                            .setRotation(Rotation.NONE)
                                                            .setMirror(Mirror.NONE)
                                                            .setIgnoreEntities(false),
                                                         _level.random,
                                                         3
                                                      );
                                                   }
                                                }

                                                // shzncheng_l_2 sits at z + 16. With Q: (168, 59,
                                                // 19).
                                                if (world instanceof ServerLevel _level) {
                                                   StructureTemplate _tpl = _level.getStructureManager()
                                                      .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_l_2"));
                                                   if (_tpl != null) {
                                                      _tpl.placeInWorld(
                                                         _level,
                                                         BlockPos.containing(x + 176.0, y - 5.0, z + 16.0),
                                                         BlockPos.containing(x + 176.0, y - 5.0, z + 16.0),
                                                         new StructurePlaceSettings()
                                                            .setRotation(Rotation.NONE)
                                                            .setMirror(Mirror.NONE)
                                                            .setIgnoreEntities(false),
                                                         _level.random,
                                                         3
                                                      );
                                                   }
                                                }

                                                // shzncheng_l_3 sits at z + 32. With Q: (168, 59,
                                                // 35).
                                                if (world instanceof ServerLevel _level) {
                                                   StructureTemplate _tpl = _level.getStructureManager()
                                                      .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_l_3"));
                                                   if (_tpl != null) {
                                                      _tpl.placeInWorld(
                                                         _level,
                                                         BlockPos.containing(x + 176.0, y - 5.0, z + 32.0),
                                                         BlockPos.containing(x + 176.0, y - 5.0, z + 32.0),
                                                         new StructurePlaceSettings()
                                                            .setRotation(Rotation.NONE)
                                                            .setMirror(Mirror.NONE)
                                                            .setIgnoreEntities(false),
                                                         _level.random,
                                                         3
                                                      );
                                                   }
                                                }

                                                // shzncheng_l_4 sits at z + 48. With Q: (168, 59,
                                                // 51).
                                                if (world instanceof ServerLevel _level) {
                                                   StructureTemplate _tpl = _level.getStructureManager()
                                                      .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_l_4"));
                                                   if (_tpl != null) {
                                                      _tpl.placeInWorld(
                                                         _level,
                                                         BlockPos.containing(x + 176.0, y - 5.0, z + 48.0),
                                                         BlockPos.containing(x + 176.0, y - 5.0, z + 48.0),
                                                         new StructurePlaceSettings()
                                                            .setRotation(Rotation.NONE)
                                                            .setMirror(Mirror.NONE)
                                                            .setIgnoreEntities(false),
                                                         _level.random,
                                                         3
                                                      );
                                                   }
                                                }

                                                // shzncheng_l_5 sits at z + 64. With Q: (168, 59,
                                                // 67).
                                                if (world instanceof ServerLevel _level) {
                                                   StructureTemplate _tpl = _level.getStructureManager()
                                                      .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_l_5"));
                                                   if (_tpl != null) {
                                                      _tpl.placeInWorld(
                                                         _level,
                                                         BlockPos.containing(x + 176.0, y - 5.0, z + 64.0),
                                                         BlockPos.containing(x + 176.0, y - 5.0, z + 64.0),
                                                         new StructurePlaceSettings()
                                                            .setRotation(Rotation.NONE)
                                                            .setMirror(Mirror.NONE)
                                                            .setIgnoreEntities(false),
                                                         _level.random,
                                                         3
                                                      );
                                                   }
                                                }

                                                // shzncheng_l_6 sits at z + 80. With Q: (168, 59,
                                                // 83).
                                                if (world instanceof ServerLevel _level) {
                                                   StructureTemplate _tpl = _level.getStructureManager()
                                                      .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_l_6"));
                                                   if (_tpl != null) {
                                                      _tpl.placeInWorld(
                                                         _level,
                                                         BlockPos.containing(x + 176.0, y - 5.0, z + 80.0),
                                                         BlockPos.containing(x + 176.0, y - 5.0, z + 80.0),
                                                         new StructurePlaceSettings()
                                                            .setRotation(Rotation.NONE)
                                                            .setMirror(Mirror.NONE)
                                                            .setIgnoreEntities(false),
                                                         _level.random,
                                                         3
                                                      );
                                                   }
                                                }

                                                // shzncheng_l_7 sits at z + 96. With Q: (168, 59,
                                                // 99).
                                                if (world instanceof ServerLevel _level) {
                                                   StructureTemplate _tpl = _level.getStructureManager()
                                                      .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_l_7"));
                                                   if (_tpl != null) {
                                                      _tpl.placeInWorld(
                                                         _level,
                                                         BlockPos.containing(x + 176.0, y - 5.0, z + 96.0),
                                                         BlockPos.containing(x + 176.0, y - 5.0, z + 96.0),
                                                         new StructurePlaceSettings()
                                                            .setRotation(Rotation.NONE)
                                                            .setMirror(Mirror.NONE)
                                                            .setIgnoreEntities(false),
                                                         _level.random,
                                                         3
                                                      );
                                                   }
                                                }

                                                // shzncheng_l_8 sits at z + 112. With Q: (168, 59,
                                                // 115).
                                                if (world instanceof ServerLevel _level) {
                                                   StructureTemplate _tpl = _level.getStructureManager()
                                                      .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_l_8"));
                                                   if (_tpl != null) {
                                                      _tpl.placeInWorld(
                                                         _level,
                                                         BlockPos.containing(x + 176.0, y - 5.0, z + 112.0),
                                                         BlockPos.containing(x + 176.0, y - 5.0, z + 112.0),
                                                         new StructurePlaceSettings()
                                                            .setRotation(Rotation.NONE)
                                                            .setMirror(Mirror.NONE)
                                                            .setIgnoreEntities(false),
                                                         _level.random,
                                                         3
                                                      );
                                                   }
                                                }

                                                // shzncheng_l_9 sits at z + 128. With Q: (168, 59,
                                                // 131).
                                                if (world instanceof ServerLevel _level) {
                                                   StructureTemplate _tpl = _level.getStructureManager()
                                                      .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_l_9"));
                                                   if (_tpl != null) {
                                                      _tpl.placeInWorld(
                                                         _level,
                                                         BlockPos.containing(x + 176.0, y - 5.0, z + 128.0),
                                                         BlockPos.containing(x + 176.0, y - 5.0, z + 128.0),
                                                         new StructurePlaceSettings()
                                                            .setRotation(Rotation.NONE)
                                                            .setMirror(Mirror.NONE)
                                                            .setIgnoreEntities(false),
                                                         _level.random,
                                                         3
                                                      );
                                                   }
                                                }

                                                // shzncheng_l_10 sits at z + 144. With Q: (168, 59,
                                                // 147).
                                                if (world instanceof ServerLevel _level) {
                                                   StructureTemplate _tpl = _level.getStructureManager()
                                                      .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_l_10"));
                                                   if (_tpl != null) {
                                                      _tpl.placeInWorld(
                                                         _level,
                                                         BlockPos.containing(x + 176.0, y - 5.0, z + 144.0),
                                                         BlockPos.containing(x + 176.0, y - 5.0, z + 144.0),
                                                         new StructurePlaceSettings()
                                                            .setRotation(Rotation.NONE)
                                                            .setMirror(Mirror.NONE)
                                                            .setIgnoreEntities(false),
                                                         _level.random,
                                                         3
                                                      );
                                                   }
                                                }

                                                // shzncheng_l_11 sits at z + 160. With Q: (168, 59,
                                                // 163).
                                                if (world instanceof ServerLevel _level) {
                                                   StructureTemplate _tpl = _level.getStructureManager()
                                                      .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_l_11"));
                                                   if (_tpl != null) {
                                                      _tpl.placeInWorld(
                                                         _level,
                                                         BlockPos.containing(x + 176.0, y - 5.0, z + 160.0),
                                                         BlockPos.containing(x + 176.0, y - 5.0, z + 160.0),
                                                         new StructurePlaceSettings()
                                                            .setRotation(Rotation.NONE)
                                                            .setMirror(Mirror.NONE)
                                                            .setIgnoreEntities(false),
                                                         _level.random,
                                                         3
                                                      );
                                                   }
                                                }

                                                // shzncheng_l_12 sits at z + 176, equal offsets on
                                                // both axes. With Q: (168, 59, 179).
                                                if (world instanceof ServerLevel _level) {
                                                   StructureTemplate _tpl = _level.getStructureManager()
                                                      .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_l_12"));
                                                   if (_tpl != null) {
                                                      _tpl.placeInWorld(
                                                         _level,
                                                         BlockPos.containing(x + 176.0, y - 5.0, z + 176.0),
                                                         BlockPos.containing(x + 176.0, y - 5.0, z + 176.0),
                                                         new StructurePlaceSettings()
                                                            .setRotation(Rotation.NONE)
                                                            .setMirror(Mirror.NONE)
                                                            .setIgnoreEntities(false),
                                                         _level.random,
                                                         3
                                                      );
                                                   }
                                                }

                                                // shzncheng_l_13 ends row l at z + 192. With Q:
                                                // (168, 59, 195). Row m is queued next.
                                                if (world instanceof ServerLevel _level) {
                                                   StructureTemplate _tpl = _level.getStructureManager()
                                                      .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_l_13"));
                                                   if (_tpl != null) {
                                                      _tpl.placeInWorld(
                                                         _level,
                                                         BlockPos.containing(x + 176.0, y - 5.0, z + 192.0),
                                                         BlockPos.containing(x + 176.0, y - 5.0, z + 192.0),
                                                         new StructurePlaceSettings()
                                                            .setRotation(Rotation.NONE)
                                                            .setMirror(Mirror.NONE)
                                                            .setIgnoreEntities(false),
                                                         _level.random,
                                                         3
                                                      );
                                                   }
                                                }

                                                // Row m runs a cumulative 280 after execute,
                                                // fourteen delays of 20. Its x offset, 192, matches
                                                // the largest z offset, so this row's last origin is
                                                // at (x + 192, y - 5, z + 192).
                                                VeldeniaMod.queueServerWork(20, () -> {
                                                   // shzncheng_m_1 sits at (x + 192, y - 5, z). With Q:
                                                   // -7.3 + 192 = 184.7, so (184, 59, 3).
                                                   if (world instanceof ServerLevel _level) {
                                                      StructureTemplate _tpl = _level.getStructureManager()
                                                         .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_m_1"));
                                                      if (_tpl != null) {
                                                         _tpl.placeInWorld(
                                                            _level,
                                                            BlockPos.containing(x + 192.0, y - 5.0, z + 0.0),
                                                            BlockPos.containing(x + 192.0, y - 5.0, z + 0.0),
                                                            new StructurePlaceSettings()
                                                               .setRotation(Rotation.NONE)
                                                               .setMirror(Mirror.NONE)
                                                               .setIgnoreEntities(false),
                                                            _level.random,
                                                            3
                                                         );
                                                      }
                                                   }

                                                   // shzncheng_m_2 sits at z + 16. With Q: (184, 59,
                                                   // 19).
                                                   if (world instanceof ServerLevel _level) {
                                                      StructureTemplate _tpl = _level.getStructureManager()
                                                         .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_m_2"));
                                                      if (_tpl != null) {
                                                         _tpl.placeInWorld(
                                                            _level,
                                                            BlockPos.containing(x + 192.0, y - 5.0, z + 16.0),
                                                            BlockPos.containing(x + 192.0, y - 5.0, z + 16.0),
                                                            new StructurePlaceSettings()
                                                               .setRotation(Rotation.NONE)
                                                               .setMirror(Mirror.NONE)
                                                               .setIgnoreEntities(false),
                                                            _level.random,
                                                            3
                                                         );
                                                      }
                                                   }

                                                   // shzncheng_m_3 sits at z + 32. With Q: (184, 59,
                                                   // 35).
                                                   if (world instanceof ServerLevel _level) {
                                                      StructureTemplate _tpl = _level.getStructureManager()
                                                         .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_m_3"));
                                                      if (_tpl != null) {
                                                         _tpl.placeInWorld(
                                                            _level,
                                                            BlockPos.containing(x + 192.0, y - 5.0, z + 32.0),
                                                            BlockPos.containing(x + 192.0, y - 5.0, z + 32.0),
                                                            new StructurePlaceSettings()
                                                               .setRotation(Rotation.NONE)
                                                               .setMirror(Mirror.NONE)
                                                               .setIgnoreEntities(false),
                                                            _level.random,
                                                            3
                                                         );
                                                      }
                                                   }

                                                   // shzncheng_m_4 sits at z + 48. With Q: (184, 59,
                                                   // 51).
                                                   if (world instanceof ServerLevel _level) {
                                                      StructureTemplate _tpl = _level.getStructureManager()
                                                         .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_m_4"));
                                                      if (_tpl != null) {
                                                         _tpl.placeInWorld(
                                                            _level,
                                                            BlockPos.containing(x + 192.0, y - 5.0, z + 48.0),
                                                            BlockPos.containing(x + 192.0, y - 5.0, z + 48.0),
                                                            new StructurePlaceSettings()
                                                               .setRotation(Rotation.NONE)
                                                               .setMirror(Mirror.NONE)
                                                               .setIgnoreEntities(false),
                                                            _level.random,
                                                            3
                                                         );
                                                      }
                                                   }

                                                   // shzncheng_m_5 sits at z + 64. With Q: (184, 59,
                                                   // 67).
                                                   if (world instanceof ServerLevel _level) {
                                                      StructureTemplate _tpl = _level.getStructureManager()
                                                         .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_m_5"));
                                                      if (_tpl != null) {
                                                         _tpl.placeInWorld(
                                                            _level,
                                                            BlockPos.containing(x + 192.0, y - 5.0, z + 64.0),
                                                            BlockPos.containing(x + 192.0, y - 5.0, z + 64.0),
                                                            new StructurePlaceSettings()
                                                               .setRotation(Rotation.NONE)
                                                               .setMirror(Mirror.NONE)
                                                               .setIgnoreEntities(false),
                                                            _level.random,
                                                            3
                                                         );
                                                      }
                                                   }

                                                   // shzncheng_m_6 sits at z + 80. With Q: (184, 59,
                                                   // 83).
                                                   if (world instanceof ServerLevel _level) {
                                                      StructureTemplate _tpl = _level.getStructureManager()
                                                         .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_m_6"));
                                                      if (_tpl != null) {
                                                         _tpl.placeInWorld(
                                                            _level,
                                                            BlockPos.containing(x + 192.0, y - 5.0, z + 80.0),
                                                            BlockPos.containing(x + 192.0, y - 5.0, z + 80.0),
                                                            new StructurePlaceSettings()
                                                               .setRotation(Rotation.NONE)
                                                               .setMirror(Mirror.NONE)
                                                               .setIgnoreEntities(false),
                                                            _level.random,
                                                            3
                                                         );
                                                      }
                                                   }

                                                   // shzncheng_m_7 sits at z + 96. With Q: (184, 59,
                                                   // 99).
                                                   if (world instanceof ServerLevel _level) {
                                                      StructureTemplate _tpl = _level.getStructureManager()
                                                         .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_m_7"));
                                                      if (_tpl != null) {
                                                         _tpl.placeInWorld(
                                                            _level,
                                                            BlockPos.containing(x + 192.0, y - 5.0, z + 96.0),
                                                            BlockPos.containing(x + 192.0, y - 5.0, z + 96.0),
                                                            new StructurePlaceSettings()
                                                               .setRotation(Rotation.NONE)
                                                               .setMirror(Mirror.NONE)
                                                               .setIgnoreEntities(false),
                                                            _level.random,
                                                            3
                                                         );
                                                      }
                                                   }

                                                   // shzncheng_m_8 sits at z + 112. With Q: (184, 59,
                                                   // 115).
                                                   if (world instanceof ServerLevel _level) {
                                                      StructureTemplate _tpl = _level.getStructureManager()
                                                         .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_m_8"));
                                                      if (_tpl != null) {
                                                         _tpl.placeInWorld(
                                                            _level,
                                                            BlockPos.containing(x + 192.0, y - 5.0, z + 112.0),
                                                            BlockPos.containing(x + 192.0, y - 5.0, z + 112.0),
                                                            new StructurePlaceSettings()
                                                               .setRotation(Rotation.NONE)
                                                               .setMirror(Mirror.NONE)
                                                               .setIgnoreEntities(false),
                                                            _level.random,
                                                            3
                                                         );
                                                      }
                                                   }

                                                   // shzncheng_m_9 sits at z + 128. With Q: (184, 59,
                                                   // 131).
                                                   if (world instanceof ServerLevel _level) {
                                                      StructureTemplate _tpl = _level.getStructureManager()
                                                         .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_m_9"));
                                                      if (_tpl != null) {
                                                         _tpl.placeInWorld(
                                                            _level,
                                                            BlockPos.containing(x + 192.0, y - 5.0, z + 128.0),
                                                            BlockPos.containing(x + 192.0, y - 5.0, z + 128.0),
                                                            new StructurePlaceSettings()
                                                               .setRotation(Rotation.NONE)
                                                               .setMirror(Mirror.NONE)
                                                               .setIgnoreEntities(false),
                                                            _level.random,
                                                            3
                                                         );
                                                      }
                                                   }

                                                   // shzncheng_m_10 sits at z + 144. With Q: (184, 59,
                                                   // 147).
                                                   if (world instanceof ServerLevel _level) {
                                                      StructureTemplate _tpl = _level.getStructureManager()
                                                         .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_m_10"));
                                                      if (_tpl != null) {
                                                         _tpl.placeInWorld(
                                                            _level,
                                                            BlockPos.containing(x + 192.0, y - 5.0, z + 144.0),
                                                            BlockPos.containing(x + 192.0, y - 5.0, z + 144.0),
                                                            new StructurePlaceSettings()
                                                               .setRotation(Rotation.NONE)
                                                               .setMirror(Mirror.NONE)
                                                               .setIgnoreEntities(false),
                                                            _level.random,
                                                            3
                                                         );
                                                      }
                                                   }

                                                   // shzncheng_m_11 sits at z + 160. With Q: (184, 59,
                                                   // 163).
                                                   if (world instanceof ServerLevel _level) {
                                                      StructureTemplate _tpl = _level.getStructureManager()
                                                         .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_m_11"));
                                                      if (_tpl != null) {
                                                         _tpl.placeInWorld(
                                                            _level,
                                                            BlockPos.containing(x + 192.0, y - 5.0, z + 160.0),
                                                            BlockPos.containing(x + 192.0, y - 5.0, z + 160.0),
                                                            new StructurePlaceSettings()
                                                               .setRotation(Rotation.NONE)
                                                               .setMirror(Mirror.NONE)
                                                               .setIgnoreEntities(false),
                                                            _level.random,
                                                            3
                                                         );
                                                      }
                                                   }

                                                   // shzncheng_m_12 sits at z + 176. With Q: (184, 59,
                                                   // 179).
                                                   if (world instanceof ServerLevel _level) {
                                                      StructureTemplate _tpl = _level.getStructureManager()
                                                         .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_m_12"));
                                                      if (_tpl != null) {
                                                         _tpl.placeInWorld(
                                                            _level,
                                                            BlockPos.containing(x + 192.0, y - 5.0, z + 176.0),
                                                            BlockPos.containing(x + 192.0, y - 5.0, z + 176.0),
                                                            new StructurePlaceSettings()
                                                               .setRotation(Rotation.NONE)
                                                               .setMirror(Mirror.NONE)
                                                               .setIgnoreEntities(false),
                                                            _level.random,
                                                            3
                                                         );
                                                      }
                                                   }

                                                   // shzncheng_m_13 ends row m at z + 192, the diagonal
                                                   // corner (x + 192, y - 5, z + 192). With Q: 184.7
                                                   // and 195.2 floor to (184, 59, 195). Row n is queued
                                                   // next.
                                                   if (world instanceof ServerLevel _level) {
                                                      StructureTemplate _tpl = _level.getStructureManager()
                                                         .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_m_13"));
                                                      if (_tpl != null) {
                                                         _tpl.placeInWorld(
                                                            _level,
                                                            BlockPos.containing(x + 192.0, y - 5.0, z + 192.0),
                                                            BlockPos.containing(x + 192.0, y - 5.0, z + 192.0),
                                                            new StructurePlaceSettings()
                                                               .setRotation(Rotation.NONE)
                                                               .setMirror(Mirror.NONE)
                                                               .setIgnoreEntities(false),
                                                            _level.random,
                                                            3
                                                         );
                                                      }
                                                   }

                                                   // Row n runs a cumulative 300 after execute, fifteen
                                                   // delays of 20, and is the second-to-last level of
                                                   // nesting.
                                                   VeldeniaMod.queueServerWork(20, () -> {
                                                      // Row n uses x offset 208. shzncheng_n_1 sits at (x
                                                      // + 208, y - 5, z); with Q: -7.3 + 208 = 200.7, so
                                                      // (200, 59, 3).
                                                      if (world instanceof ServerLevel _level) {
                                                         StructureTemplate _tpl = _level.getStructureManager()
                                                            .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_n_1"));
                                                         if (_tpl != null) {
                                                            _tpl.placeInWorld(
                                                               _level,
                                                               BlockPos.containing(x + 208.0, y - 5.0, z + 0.0),
                                                               BlockPos.containing(x + 208.0, y - 5.0, z + 0.0),
                                                               new StructurePlaceSettings()
                                                                  .setRotation(Rotation.NONE)
                                                                  .setMirror(Mirror.NONE)
                                                                  .setIgnoreEntities(false),
                                                               _level.random,
                                                               3
                                                            );
                                                         }
                                                      }

                                                      // shzncheng_n_2 sits at z + 16. With Q: (200, 59,
                                                      // 19).
                                                      if (world instanceof ServerLevel _level) {
                                                         StructureTemplate _tpl = _level.getStructureManager()
                                                            .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_n_2"));
                                                         if (_tpl != null) {
                                                            _tpl.placeInWorld(
                                                               _level,
                                                               BlockPos.containing(x + 208.0, y - 5.0, z + 16.0),
                                                               BlockPos.containing(x + 208.0, y - 5.0, z + 16.0),
                                                               new StructurePlaceSettings()
                                                                  .setRotation(Rotation.NONE)
                                                                  .setMirror(Mirror.NONE)
                                                                  .setIgnoreEntities(false),
                                                               _level.random,
                                                               3
                                                            );
                                                         }
                                                      }

                                                      // shzncheng_n_3 sits at z + 32. With Q: (200, 59,
                                                      // 35).
                                                      if (world instanceof ServerLevel _level) {
                                                         StructureTemplate _tpl = _level.getStructureManager()
                                                            .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_n_3"));
                                                         if (_tpl != null) {
                                                            _tpl.placeInWorld(
                                                               _level,
                                                               BlockPos.containing(x + 208.0, y - 5.0, z + 32.0),
                                                               BlockPos.containing(x + 208.0, y - 5.0, z + 32.0),
                                                               new StructurePlaceSettings()
                                                                  .setRotation(Rotation.NONE)
                                                                  .setMirror(Mirror.NONE)
                                                                  .setIgnoreEntities(false),
                                                               _level.random,
                                                               3
                                                            );
                                                         }
                                                      }

                                                      // shzncheng_n_4 sits at z + 48. With Q: (200, 59,
                                                      // 51).
                                                      if (world instanceof ServerLevel _level) {
                                                         StructureTemplate _tpl = _level.getStructureManager()
                                                            .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_n_4"));
                                                         if (_tpl != null) {
                                                            _tpl.placeInWorld(
                                                               _level,
                                                               BlockPos.containing(x + 208.0, y - 5.0, z + 48.0),
                                                               BlockPos.containing(x + 208.0, y - 5.0, z + 48.0),
                                                               new StructurePlaceSettings()
                                                                  .setRotation(Rotation.NONE)
                                                                  .setMirror(Mirror.NONE)
                                                                  .setIgnoreEntities(false),
                                                               _level.random,
                                                               3
                                                            );
                                                         }
                                                      }

                                                      // shzncheng_n_5 sits at z + 64. With Q: (200, 59,
                                                      // 67).
                                                      if (world instanceof ServerLevel _level) {
                                                         StructureTemplate _tpl = _level.getStructureManager()
                                                            .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_n_5"));
                                                         if (_tpl != null) {
                                                            _tpl.placeInWorld(
                                                               _level,
                                                               BlockPos.containing(x + 208.0, y - 5.0, z + 64.0),
                                                               BlockPos.containing(x + 208.0, y - 5.0, z + 64.0),
                                                               new StructurePlaceSettings()
                                                                  .setRotation(Rotation.NONE)
                                                                  .setMirror(Mirror.NONE)
                                                                  .setIgnoreEntities(false),
                                                               _level.random,
                                                               3
                                                            );
                                                         }
                                                      }

                                                      // shzncheng_n_6 sits at z + 80. With Q: (200, 59,
                                                      // 83).
                                                      if (world instanceof ServerLevel _level) {
                                                         StructureTemplate _tpl = _level.getStructureManager()
                                                            .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_n_6"));
                                                         if (_tpl != null) {
                                                            _tpl.placeInWorld(
                                                               _level,
                                                               BlockPos.containing(x + 208.0, y - 5.0, z + 80.0),
                                                               BlockPos.containing(x + 208.0, y - 5.0, z + 80.0),
                                                               new StructurePlaceSettings()
                                                                  .setRotation(Rotation.NONE)
                                                                  .setMirror(Mirror.NONE)
                                                                  .setIgnoreEntities(false),
                                                               _level.random,
                                                               3
                                                            );
                                                         }
                                                      }

                                                      // shzncheng_n_7 sits at z + 96. With Q: (200, 59,
                                                      // 99).
                                                      if (world instanceof ServerLevel _level) {
                                                         StructureTemplate _tpl = _level.getStructureManager()
                                                            .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_n_7"));
                                                         if (_tpl != null) {
                                                            _tpl.placeInWorld(
                                                               _level,
                                                               BlockPos.containing(x + 208.0, y - 5.0, z + 96.0),
                                                               BlockPos.containing(x + 208.0, y - 5.0, z + 96.0),
                                                               new StructurePlaceSettings()
                                                                  .setRotation(Rotation.NONE)
                                                                  .setMirror(Mirror.NONE)
                                                                  .setIgnoreEntities(false),
                                                               _level.random,
                                                               3
                                                            );
                                                         }
                                                      }

                                                      // shzncheng_n_8 sits at z + 112. With Q: (200, 59,
                                                      // 115).
                                                      if (world instanceof ServerLevel _level) {
                                                         StructureTemplate _tpl = _level.getStructureManager()
                                                            .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_n_8"));
                                                         if (_tpl != null) {
                                                            _tpl.placeInWorld(
                                                               _level,
                                                               BlockPos.containing(x + 208.0, y - 5.0, z + 112.0),
                                                               BlockPos.containing(x + 208.0, y - 5.0, z + 112.0),
                                                               new StructurePlaceSettings()
                                                                  .setRotation(Rotation.NONE)
                                                                  .setMirror(Mirror.NONE)
                                                                  .setIgnoreEntities(false),
                                                               _level.random,
                                                               3
                                                            );
                                                         }
                                                      }

                                                      // shzncheng_n_9 sits at z + 128. With Q: (200, 59,
                                                      // 131).
                                                      if (world instanceof ServerLevel _level) {
                                                         StructureTemplate _tpl = _level.getStructureManager()
                                                            .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_n_9"));
                                                         if (_tpl != null) {
                                                            _tpl.placeInWorld(
                                                               _level,
                                                               BlockPos.containing(x + 208.0, y - 5.0, z + 128.0),
                                                               BlockPos.containing(x + 208.0, y - 5.0, z + 128.0),
                                                               new StructurePlaceSettings()
                                                                  .setRotation(Rotation.NONE)
                                                                  .setMirror(Mirror.NONE)
                                                                  .setIgnoreEntities(false),
                                                               _level.random,
                                                               3
                                                            );
                                                         }
                                                      }

                                                      // shzncheng_n_10 sits at z + 144. With Q: (200, 59,
                                                      // 147).
                                                      if (world instanceof ServerLevel _level) {
                                                         StructureTemplate _tpl = _level.getStructureManager()
                                                            .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_n_10"));
                                                         if (_tpl != null) {
                                                            _tpl.placeInWorld(
                                                               _level,
                                                               BlockPos.containing(x + 208.0, y - 5.0, z + 144.0),
                                                               BlockPos.containing(x + 208.0, y - 5.0, z + 144.0),
                                                               new StructurePlaceSettings()
                                                                  .setRotation(Rotation.NONE)
                                                                  .setMirror(Mirror.NONE)
                                                                  .setIgnoreEntities(false),
                                                               _level.random,
                                                               3
                                                            );
                                                         }
                                                      }

                                                      // shzncheng_n_11 sits at z + 160. With Q: (200, 59,
                                                      // 163).
                                                      if (world instanceof ServerLevel _level) {
                                                         StructureTemplate _tpl = _level.getStructureManager()
                                                            .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_n_11"));
                                                         if (_tpl != null) {
                                                            _tpl.placeInWorld(
                                                               _level,
                                                               BlockPos.containing(x + 208.0, y - 5.0, z + 160.0),
                                                               BlockPos.containing(x + 208.0, y - 5.0, z + 160.0),
                                                               new StructurePlaceSettings()
                                                                  .setRotation(Rotation.NONE)
                                                                  .setMirror(Mirror.NONE)
                                                                  .setIgnoreEntities(false),
                                                               _level.random,
                                                               3
                                                            );
                                                         }
                                                      }

                                                      // shzncheng_n_12 sits at z + 176. With Q: (200, 59,
                                                      // 179).
                                                      if (world instanceof ServerLevel _level) {
                                                         StructureTemplate _tpl = _level.getStructureManager()
                                                            .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_n_12"));
                                                         if (_tpl != null) {
                                                            _tpl.placeInWorld(
                                                               _level,
                                                               BlockPos.containing(x + 208.0, y - 5.0, z + 176.0),
                                                               BlockPos.containing(x + 208.0, y - 5.0, z + 176.0),
                                                               new StructurePlaceSettings()
                                                                  .setRotation(Rotation.NONE)
                                                                  .setMirror(Mirror.NONE)
                                                                  .setIgnoreEntities(false),
                                                               _level.random,
                                                               3
                                                            );
                                                         }
                                                      }

                                                      // shzncheng_n_13 ends row n at z + 192. With Q:
                                                      // (200, 59, 195). The final row is queued next.
                                                      if (world instanceof ServerLevel _level) {
                                                         StructureTemplate _tpl = _level.getStructureManager()
                                                            .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_n_13"));
                                                         if (_tpl != null) {
                                                            _tpl.placeInWorld(
                                                               _level,
                                                               BlockPos.containing(x + 208.0, y - 5.0, z + 192.0),
                                                               BlockPos.containing(x + 208.0, y - 5.0, z + 192.0),
                                                               new StructurePlaceSettings()
                                                                  .setRotation(Rotation.NONE)
                                                                  .setMirror(Mirror.NONE)
                                                                  .setIgnoreEntities(false),
                                                               _level.random,
                                                               3
                                                            );
                                                         }
                                                      }

                                                      // The sixteenth and innermost task runs a cumulative
                                                      // 320 after execute. It queues nothing further, so
                                                      // the chain ends once this row is placed.
                                                      VeldeniaMod.queueServerWork(20, () -> {
                                                         // Row o uses the largest x offset, 224.
                                                         // shzncheng_o_1 sits at (x + 224, y - 5, z); with Q:
                                                         // -7.3 + 224 = 216.7, so (216, 59, 3).
                                                         if (world instanceof ServerLevel _level) {
                                                            StructureTemplate _tpl = _level.getStructureManager()
                                                               .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_o_1"));
                                                            if (_tpl != null) {
                                                               _tpl.placeInWorld(
                                                                  _level,
                                                                  BlockPos.containing(x + 224.0, y - 5.0, z + 0.0),
                                                                  BlockPos.containing(x + 224.0, y - 5.0, z + 0.0),
                                                                  new StructurePlaceSettings()
                                                                     .setRotation(Rotation.NONE)
                                                                     .setMirror(Mirror.NONE)
                                                                     .setIgnoreEntities(false),
                                                                  _level.random,
                                                                  3
                                                               );
                                                            }
                                                         }

                                                         // shzncheng_o_2 sits at z + 16. With Q: (216, 59,
                                                         // 19).
                                                         if (world instanceof ServerLevel _level) {
                                                            StructureTemplate _tpl = _level.getStructureManager()
                                                               .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_o_2"));
                                                            if (_tpl != null) {
                                                               _tpl.placeInWorld(
                                                                  _level,
                                                                  BlockPos.containing(x + 224.0, y - 5.0, z + 16.0),
                                                                  BlockPos.containing(x + 224.0, y - 5.0, z + 16.0),
                                                                  new StructurePlaceSettings()
                                                                     .setRotation(Rotation.NONE)
                                                                     .setMirror(Mirror.NONE)
                                                                     .setIgnoreEntities(false),
                                                                  _level.random,
                                                                  3
                                                               );
                                                            }
                                                         }

                                                         // shzncheng_o_3 sits at z + 32. With Q: (216, 59,
                                                         // 35).
                                                         if (world instanceof ServerLevel _level) {
                                                            StructureTemplate _tpl = _level.getStructureManager()
                                                               .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_o_3"));
                                                            if (_tpl != null) {
                                                               _tpl.placeInWorld(
                                                                  _level,
                                                                  BlockPos.containing(x + 224.0, y - 5.0, z + 32.0),
                                                                  BlockPos.containing(x + 224.0, y - 5.0, z + 32.0),
                                                                  new StructurePlaceSettings()
                                                                     .setRotation(Rotation.NONE)
                                                                     .setMirror(Mirror.NONE)
                                                                     .setIgnoreEntities(false),
                                                                  _level.random,
                                                                  3
                                                               );
                                                            }
                                                         }

                                                         // shzncheng_o_4 sits at z + 48. With Q: (216, 59,
                                                         // 51).
                                                         if (world instanceof ServerLevel _level) {
                                                            StructureTemplate _tpl = _level.getStructureManager()
                                                               .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_o_4"));
                                                            if (_tpl != null) {
                                                               _tpl.placeInWorld(
                                                                  _level,
                                                                  BlockPos.containing(x + 224.0, y - 5.0, z + 48.0),
                                                                  BlockPos.containing(x + 224.0, y - 5.0, z + 48.0),
                                                                  new StructurePlaceSettings()
                                                                     .setRotation(Rotation.NONE)
                                                                     .setMirror(Mirror.NONE)
                                                                     .setIgnoreEntities(false),
                                                                  _level.random,
                                                                  3
                                                               );
                                                            }
                                                         }

                                                         // shzncheng_o_5 sits at z + 64. With Q: (216, 59,
                                                         // 67).
                                                         if (world instanceof ServerLevel _level) {
                                                            StructureTemplate _tpl = _level.getStructureManager()
                                                               .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_o_5"));
                                                            if (_tpl != null) {
                                                               _tpl.placeInWorld(
                                                                  _level,
                                                                  BlockPos.containing(x + 224.0, y - 5.0, z + 64.0),
                                                                  BlockPos.containing(x + 224.0, y - 5.0, z + 64.0),
                                                                  new StructurePlaceSettings()
                                                                     .setRotation(Rotation.NONE)
                                                                     .setMirror(Mirror.NONE)
                                                                     .setIgnoreEntities(false),
                                                                  _level.random,
                                                                  3
                                                               );
                                                            }
                                                         }

                                                         // shzncheng_o_6 sits at z + 80. With Q: (216, 59,
                                                         // 83).
                                                         if (world instanceof ServerLevel _level) {
                                                            StructureTemplate _tpl = _level.getStructureManager()
                                                               .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_o_6"));
                                                            if (_tpl != null) {
                                                               _tpl.placeInWorld(
                                                                  _level,
                                                                  BlockPos.containing(x + 224.0, y - 5.0, z + 80.0),
                                                                  BlockPos.containing(x + 224.0, y - 5.0, z + 80.0),
                                                                  new StructurePlaceSettings()
                                                                     .setRotation(Rotation.NONE)
                                                                     .setMirror(Mirror.NONE)
                                                                     .setIgnoreEntities(false),
                                                                  _level.random,
                                                                  3
                                                               );
                                                            }
                                                         }

                                                         // shzncheng_o_7 sits at z + 96. With Q: (216, 59,
                                                         // 99).
                                                         if (world instanceof ServerLevel _level) {
                                                            StructureTemplate _tpl = _level.getStructureManager()
                                                               .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_o_7"));
                                                            if (_tpl != null) {
                                                               _tpl.placeInWorld(
                                                                  _level,
                                                                  BlockPos.containing(x + 224.0, y - 5.0, z + 96.0),
                                                                  BlockPos.containing(x + 224.0, y - 5.0, z + 96.0),
                                                                  new StructurePlaceSettings()
                                                                     .setRotation(Rotation.NONE)
                                                                     .setMirror(Mirror.NONE)
                                                                     .setIgnoreEntities(false),
                                                                  _level.random,
                                                                  3
                                                               );
                                                            }
                                                         }

                                                         // shzncheng_o_8 sits at z + 112. With Q: (216, 59,
                                                         // 115).
                                                         if (world instanceof ServerLevel _level) {
                                                            StructureTemplate _tpl = _level.getStructureManager()
                                                               .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_o_8"));
                                                            if (_tpl != null) {
                                                               _tpl.placeInWorld(
                                                                  _level,
                                                                  BlockPos.containing(x + 224.0, y - 5.0, z + 112.0),
                                                                  BlockPos.containing(x + 224.0, y - 5.0, z + 112.0),
                                                                  new StructurePlaceSettings()
                                                                     .setRotation(Rotation.NONE)
                                                                     .setMirror(Mirror.NONE)
                                                                     .setIgnoreEntities(false),
                                                                  _level.random,
                                                                  3
                                                               );
                                                            }
                                                         }

                                                         // shzncheng_o_9 sits at z + 128. With Q: (216, 59,
                                                         // 131).
                                                         if (world instanceof ServerLevel _level) {
                                                            StructureTemplate _tpl = _level.getStructureManager()
                                                               .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_o_9"));
                                                            if (_tpl != null) {
                                                               _tpl.placeInWorld(
                                                                  _level,
                                                                  BlockPos.containing(x + 224.0, y - 5.0, z + 128.0),
                                                                  BlockPos.containing(x + 224.0, y - 5.0, z + 128.0),
                                                                  new StructurePlaceSettings()
                                                                     .setRotation(Rotation.NONE)
                                                                     .setMirror(Mirror.NONE)
                                                                     .setIgnoreEntities(false),
                                                                  _level.random,
                                                                  3
                                                               );
                                                            }
                                                         }

                                                         // shzncheng_o_10 sits at z + 144. With Q: (216, 59,
                                                         // 147).
                                                         if (world instanceof ServerLevel _level) {
                                                            StructureTemplate _tpl = _level.getStructureManager()
                                                               .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_o_10"));
                                                            if (_tpl != null) {
                                                               _tpl.placeInWorld(
                                                                  _level,
                                                                  BlockPos.containing(x + 224.0, y - 5.0, z + 144.0),
                                                                  BlockPos.containing(x + 224.0, y - 5.0, z + 144.0),
                                                                  new StructurePlaceSettings()
                                                                     .setRotation(Rotation.NONE)
                                                                     .setMirror(Mirror.NONE)
                                                                     .setIgnoreEntities(false),
                                                                  _level.random,
                                                                  3
                                                               );
                                                            }
                                                         }

                                                         // shzncheng_o_11 sits at z + 160. With Q: (216, 59,
                                                         // 163).
                                                         if (world instanceof ServerLevel _level) {
                                                            StructureTemplate _tpl = _level.getStructureManager()
                                                               .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_o_11"));
                                                            if (_tpl != null) {
                                                               _tpl.placeInWorld(
                                                                  _level,
                                                                  BlockPos.containing(x + 224.0, y - 5.0, z + 160.0),
                                                                  BlockPos.containing(x + 224.0, y - 5.0, z + 160.0),
                                                                  new StructurePlaceSettings()
                                                                     .setRotation(Rotation.NONE)
                                                                     .setMirror(Mirror.NONE)
                                                                     .setIgnoreEntities(false),
                                                                  _level.random,
                                                                  3
                                                               );
                                                            }
                                                         }

                                                         // shzncheng_o_12 sits at z + 176. With Q: (216, 59,
                                                         // 179).
                                                         if (world instanceof ServerLevel _level) {
                                                            StructureTemplate _tpl = _level.getStructureManager()
                                                               .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_o_12"));
                                                            if (_tpl != null) {
                                                               _tpl.placeInWorld(
                                                                  _level,
                                                                  BlockPos.containing(x + 224.0, y - 5.0, z + 176.0),
                                                                  BlockPos.containing(x + 224.0, y - 5.0, z + 176.0),
                                                                  new StructurePlaceSettings()
                                                                     .setRotation(Rotation.NONE)
                                                                     .setMirror(Mirror.NONE)
                                                                     .setIgnoreEntities(false),
                                                                  _level.random,
                                                                  3
                                                               );
                                                            }
                                                         }

                                                         // shzncheng_o_13 is the last placement of the whole
                                                         // procedure, at the far corner (x + 224, y - 5, z +
                                                         // 192). With Q it floors to (216, 59, 195). After it
                                                         // the innermost lambda returns and nothing else is
                                                         // queued.
                                                         if (world instanceof ServerLevel _level) {
                                                            StructureTemplate _tpl = _level.getStructureManager()
                                                               .getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "shzncheng_o_13"));
                                                            if (_tpl != null) {
                                                               _tpl.placeInWorld(
                                                                  _level,
                                                                  BlockPos.containing(x + 224.0, y - 5.0, z + 192.0),
                                                                  BlockPos.containing(x + 224.0, y - 5.0, z + 192.0),
                                                                  new StructurePlaceSettings()
                                                                     .setRotation(Rotation.NONE)
                                                                     .setMirror(Mirror.NONE)
                                                                     .setIgnoreEntities(false),
                                                                  _level.random,
                                                                  3
                                                               );
                                                            }
                                                         }
                                                      });
                                                   });
                                                });
                                             });
                                          });
                                       });
                                    });
                                 });
                              });
                           });
                        });
                     });
                  });
               });
            });
         });
      }
   }
}
