/*
 * Removes the triggering entity on the server unless it is a player, then stamps 49 stored
 * structure templates onto a 7 by 7 grid one block below the given position. The templates are the
 * ids 100x100xiaochengzhen_1 through _49 in the veldenia namespace. Placement is split into four
 * batches of 11, 13, 13 and 12 templates, and each batch is handed to VeldeniaMod.queueServerWork
 * with a delay argument of 5. Each batch queues the next one only after its own placements have
 * run, so the batches always execute in order. Template n lands at x offset 16 * ((n - 1) / 7) and
 * z offset 16 * ((n - 1) % 7), giving offsets from 0 to 96 on both axes. Every placement uses the
 * same settings: no rotation, no mirror, stored entities included, and update flags 3.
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
 * Holds only the static entry point and has no fields, so separate calls share nothing except the
 * level they place into.
 */
public class Xiaochengzhen100X100ShiTiZaiFangKuaiShangXingZouShiProcedure {

    /**
     * The anchor values x, y and z are captured by every queued lambda, so later batches still
     * place at the original spot after the entity has been discarded. world is captured as well
     * and is tested for ServerLevel separately in each placement block. If world is not a
     * ServerLevel, no template is placed. The removal step instead depends on the entity's own
     * level and not on world.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        // A null entity stops the whole call, including all 49 placements, even though placement
        // itself only reads world and the coordinates.
        if (entity == null) return;

        // 服务端立即移除该实体
        if (!entity.level().isClientSide() && !(entity instanceof Player)) {
            // Players are excluded by the instanceof test, so only non-player entities are
            // removed. Removal happens before the first batch is even queued, and no later step
            // reads the entity again, so the grid is built after the entity is already gone.
            entity.discard();
        }

        // 服务器端延迟执行结构放置
        VeldeniaMod.queueServerWork(5, () -> {
            // 放置第一个结构
            if (world instanceof ServerLevel level) {
                // Tile 1 is grid index 0, so both offsets are 16 * 0 = 0 and it sits directly
                // under the anchor. getOrCreate looks the id up in the level's structure template
                // manager. In vanilla, an id with no stored file yields a new empty template
                // rather than an exception, so a missing asset places nothing instead of aborting
                // the batch.
                StructureTemplate template = level.getStructureManager().getOrCreate(
                    ResourceLocation.fromNamespaceAndPath("veldenia", "100x100xiaochengzhen_1")
                );
                // When this check fails, only this tile is skipped; the following blocks and the
                // later batches still run.
                if (template != null) {
                    // The boolean result of placeInWorld is ignored, so later tiles are placed
                    // whether or not this one succeeded. BlockPos.containing floors each
                    // coordinate. For example, an anchor of (10.7, 64.0, -3.2) becomes (10, 63,
                    // -4) after the y - 1 shift, because flooring -3.2 gives -4, not -3.
                    template.placeInWorld(
                        level,
                        BlockPos.containing(x + 0, y + -1, z + 0),
                        BlockPos.containing(x + 0, y + -1, z + 0),
                        new StructurePlaceSettings()
                            .setRotation(Rotation.NONE)
                            .setMirror(Mirror.NONE)
                            .setIgnoreEntities(false),
                        level.random,
                        3
                    );
                }
            }

            // 放置第二个结构
            if (world instanceof ServerLevel level) {
                // Tile 2 is index 1. Since 1 / 7 = 0 and 1 % 7 = 1, it stays in the anchor column
                // and sits 16 blocks along +z from tile 1, at offset (0, 16).
                StructureTemplate template = level.getStructureManager().getOrCreate(
                    ResourceLocation.fromNamespaceAndPath("veldenia", "100x100xiaochengzhen_2")
                );
                // Each placement block repeats its own ServerLevel and null checks, so removing or
                // reordering one block leaves the others working.
                if (template != null) {
                    // The same flooring applies here: with an anchor z of -3.2, this tile's z
                    // becomes floor(12.8) = 12, still 16 blocks past tile 1's -4.
                    template.placeInWorld(
                        level,
                        BlockPos.containing(x + 0, y + -1, z + 16),
                        BlockPos.containing(x + 0, y + -1, z + 16),
                        new StructurePlaceSettings()
                            .setRotation(Rotation.NONE)
                            .setMirror(Mirror.NONE)
                            .setIgnoreEntities(false),
                        level.random,
                        3
                    );
                }
            }

            // 放置第三个结构
            if (world instanceof ServerLevel level) {
                // Index 2 gives offset (0, 32). The first column keeps x at the anchor and steps z
                // by 16 per tile until tile 7.
                StructureTemplate template = level.getStructureManager().getOrCreate(
                    ResourceLocation.fromNamespaceAndPath("veldenia", "100x100xiaochengzhen_3")
                );
                if (template != null) {
                    // The pivot argument equals the target position. With Rotation.NONE and
                    // Mirror.NONE no transformation is applied, so the pivot does not move any
                    // block; it would only matter if a rotation or mirror were set.
                    template.placeInWorld(
                        level,
                        BlockPos.containing(x + 0, y + -1, z + 32),
                        BlockPos.containing(x + 0, y + -1, z + 32),
                        new StructurePlaceSettings()
                            .setRotation(Rotation.NONE)
                            .setMirror(Mirror.NONE)
                            .setIgnoreEntities(false),
                        level.random,
                        3
                    );
                }
            }

            // 放置第四个结构
            if (world instanceof ServerLevel level) {
                // Index 3 gives offset (0, 48), the middle cell of the first column, since the
                // seven z steps run 0, 16, 32, 48, 64, 80, 96.
                StructureTemplate template = level.getStructureManager().getOrCreate(
                    ResourceLocation.fromNamespaceAndPath("veldenia", "100x100xiaochengzhen_4")
                );
                if (template != null) {
                    // setIgnoreEntities(false) makes entities saved inside the template spawn
                    // along with its blocks, so each tile can add entities to the level as well as
                    // blocks.
                    template.placeInWorld(
                        level,
                        BlockPos.containing(x + 0, y + -1, z + 48),
                        BlockPos.containing(x + 0, y + -1, z + 48),
                        new StructurePlaceSettings()
                            .setRotation(Rotation.NONE)
                            .setMirror(Mirror.NONE)
                            .setIgnoreEntities(false),
                        level.random,
                        3
                    );
                }
            }

            // 放置第五个结构
            if (world instanceof ServerLevel level) {
                // Index 4 gives offset (0, 64).
                StructureTemplate template = level.getStructureManager().getOrCreate(
                    ResourceLocation.fromNamespaceAndPath("veldenia", "100x100xiaochengzhen_5")
                );
                if (template != null) {
                    // level.random is the level's own random source, passed in for any random
                    // choices made while placing the template. All tiles share it, so their random
                    // draws depend on the order in which they run.
                    template.placeInWorld(
                        level,
                        BlockPos.containing(x + 0, y + -1, z + 64),
                        BlockPos.containing(x + 0, y + -1, z + 64),
                        new StructurePlaceSettings()
                            .setRotation(Rotation.NONE)
                            .setMirror(Mirror.NONE)
                            .setIgnoreEntities(false),
                        level.random,
                        3
                    );
                }
            }

            // 放置第六个结构
            if (world instanceof ServerLevel level) {
                // Index 5 gives offset (0, 80).
                StructureTemplate template = level.getStructureManager().getOrCreate(
                    ResourceLocation.fromNamespaceAndPath("veldenia", "100x100xiaochengzhen_6")
                );
                if (template != null) {
                    // Update flags 3 combine Block.UPDATE_NEIGHBORS (1) and Block.UPDATE_CLIENTS
                    // (2). Neighbouring blocks therefore react to the new blocks, and clients are
                    // sent the changes.
                    template.placeInWorld(
                        level,
                        BlockPos.containing(x + 0, y + -1, z + 80),
                        BlockPos.containing(x + 0, y + -1, z + 80),
                        new StructurePlaceSettings()
                            .setRotation(Rotation.NONE)
                            .setMirror(Mirror.NONE)
                            .setIgnoreEntities(false),
                        level.random,
                        3
                    );
                }
            }

            // 放置第七个结构
            if (world instanceof ServerLevel level) {
                // Index 6 gives offset (0, 96), the last cell of the first column. Since 6 is the
                // largest value n % 7 can take, no tile origin ever reaches z + 112.
                StructureTemplate template = level.getStructureManager().getOrCreate(
                    ResourceLocation.fromNamespaceAndPath("veldenia", "100x100xiaochengzhen_7")
                );
                if (template != null) {
                    // y + -1 puts every tile one block below the anchor height. An anchor at y =
                    // 64.0 therefore places each template with its origin at y = 63.
                    template.placeInWorld(
                        level,
                        BlockPos.containing(x + 0, y + -1, z + 96),
                        BlockPos.containing(x + 0, y + -1, z + 96),
                        new StructurePlaceSettings()
                            .setRotation(Rotation.NONE)
                            .setMirror(Mirror.NONE)
                            .setIgnoreEntities(false),
                        level.random,
                        3
                    );
                }
            }

            // 放置第八个结构
            if (world instanceof ServerLevel level) {
                // Index 7 starts the second column: 7 / 7 = 1 gives x + 16, and 7 % 7 = 0 resets z
                // to the anchor, so tile 8 is at offset (16, 0).
                StructureTemplate template = level.getStructureManager().getOrCreate(
                    ResourceLocation.fromNamespaceAndPath("veldenia", "100x100xiaochengzhen_8")
                );
                if (template != null) {
                    // Tiles are placed one after another within the same task. Where two templates
                    // set the same block, the block from the tile placed later is what remains.
                    template.placeInWorld(
                        level,
                        BlockPos.containing(x + 16, y + -1, z + 0),
                        BlockPos.containing(x + 16, y + -1, z + 0),
                        new StructurePlaceSettings()
                            .setRotation(Rotation.NONE)
                            .setMirror(Mirror.NONE)
                            .setIgnoreEntities(false),
                        level.random,
                        3
                    );
                }
            }

            // 放置第九个结构
            if (world instanceof ServerLevel level) {
                // Index 8 gives 8 / 7 = 1 and 8 % 7 = 1, so tile 9 sits at offset (16, 16),
                // diagonally next to tile 1.
                StructureTemplate template = level.getStructureManager().getOrCreate(
                    ResourceLocation.fromNamespaceAndPath("veldenia", "100x100xiaochengzhen_9")
                );
                if (template != null) {
                    // A fresh StructurePlaceSettings is built for each tile, so no settings object
                    // is shared or altered between placements.
                    template.placeInWorld(
                        level,
                        BlockPos.containing(x + 16, y + -1, z + 16),
                        BlockPos.containing(x + 16, y + -1, z + 16),
                        new StructurePlaceSettings()
                            .setRotation(Rotation.NONE)
                            .setMirror(Mirror.NONE)
                            .setIgnoreEntities(false),
                        level.random,
                        3
                    );
                }
            }

            // 放置第十个结构
            if (world instanceof ServerLevel level) {
                // Index 9 gives offset (16, 32).
                StructureTemplate template = level.getStructureManager().getOrCreate(
                    ResourceLocation.fromNamespaceAndPath("veldenia", "100x100xiaochengzhen_10")
                );
                if (template != null) {
                    // Each block recomputes its position from the captured x, y and z. Nothing
                    // accumulates between tiles, so a wrong offset in one block shifts only that
                    // tile.
                    template.placeInWorld(
                        level,
                        BlockPos.containing(x + 16, y + -1, z + 32),
                        BlockPos.containing(x + 16, y + -1, z + 32),
                        new StructurePlaceSettings()
                            .setRotation(Rotation.NONE)
                            .setMirror(Mirror.NONE)
                            .setIgnoreEntities(false),
                        level.random,
                        3
                    );
                }
            }

            // 放置第十一个结构
            if (world instanceof ServerLevel level) {
                // Index 10 gives offset (16, 48). This is the last tile of the first batch, so
                // that batch ends partway through the second column.
                StructureTemplate template = level.getStructureManager().getOrCreate(
                    ResourceLocation.fromNamespaceAndPath("veldenia", "100x100xiaochengzhen_11")
                );
                if (template != null) {
                    // Once this placement returns, the nested queueServerWork call below is
                    // reached. That call is the only point where the second batch gets queued.
                    template.placeInWorld(
                        level,
                        BlockPos.containing(x + 16, y + -1, z + 48),
                        BlockPos.containing(x + 16, y + -1, z + 48),
                        new StructurePlaceSettings()
                            .setRotation(Rotation.NONE)
                            .setMirror(Mirror.NONE)
                            .setIgnoreEntities(false),
                        level.random,
                        3
                    );
                }
            }

            // 延迟放置中间部分结构
            VeldeniaMod.queueServerWork(5, () -> {
                // 放置第十二个结构
                if (world instanceof ServerLevel level) {
                    // First tile of the second batch. Index 11 gives 11 / 7 = 1 and 11 % 7 = 4, so
                    // tile 12 is at offset (16, 64), continuing the column tile 11 left
                    // unfinished. Between the two batches, the second column therefore stands only
                    // partly built.
                    StructureTemplate template = level.getStructureManager().getOrCreate(
                        ResourceLocation.fromNamespaceAndPath("veldenia", "100x100xiaochengzhen_12")
                    );
                    // A null template here skips only this tile. The rest of this batch and the
                    // queue call for the third batch still run.
                    if (template != null) {
                        // This runs in a task queued from inside the first batch, so it sees the
                        // level after tiles 1 to 11 have been placed.
                        template.placeInWorld(
                            level,
                            BlockPos.containing(x + 16, y + -1, z + 64),
                            BlockPos.containing(x + 16, y + -1, z + 64),
                            new StructurePlaceSettings()
                                .setRotation(Rotation.NONE)
                                .setMirror(Mirror.NONE)
                                .setIgnoreEntities(false),
                            level.random,
                            3
                        );
                    }
                }

                // 放置第十三个结构
                if (world instanceof ServerLevel level) {
                    // Index 12 gives 12 / 7 = 1 and 12 % 7 = 5, so tile 13 is at offset (16, 80).
                    StructureTemplate template = level.getStructureManager().getOrCreate(
                        ResourceLocation.fromNamespaceAndPath("veldenia", "100x100xiaochengzhen_13")
                    );
                    if (template != null) {
                        // The position passed here is the template's origin corner. The template
                        // extends from it by its own stored size, which this code neither reads
                        // nor checks against the 16-block spacing.
                        template.placeInWorld(
                            level,
                            BlockPos.containing(x + 16, y + -1, z + 80),
                            BlockPos.containing(x + 16, y + -1, z + 80),
                            new StructurePlaceSettings()
                                .setRotation(Rotation.NONE)
                                .setMirror(Mirror.NONE)
                                .setIgnoreEntities(false),
                            level.random,
                            3
                        );
                    }
                }

                // 放置第十四个结构
                if (world instanceof ServerLevel level) {
                    // Index 13 gives offset (16, 96), which completes the second column of seven
                    // tiles.
                    StructureTemplate template = level.getStructureManager().getOrCreate(
                        ResourceLocation.fromNamespaceAndPath("veldenia", "100x100xiaochengzhen_14")
                    );
                    if (template != null) {
                        // The template id and the grid cell are tied only by the formula in the
                        // overview. Asset _14 must be built for the cell at (16, 96), or the
                        // layout will not join up.
                        template.placeInWorld(
                            level,
                            BlockPos.containing(x + 16, y + -1, z + 96),
                            BlockPos.containing(x + 16, y + -1, z + 96),
                            new StructurePlaceSettings()
                                .setRotation(Rotation.NONE)
                                .setMirror(Mirror.NONE)
                                .setIgnoreEntities(false),
                            level.random,
                            3
                        );
                    }
                }

                // 放置第十五个结构
                if (world instanceof ServerLevel level) {
                    // Index 14 gives 14 / 7 = 2, so x moves to the anchor plus 32 and z resets to
                    // 0. This starts the third column.
                    StructureTemplate template = level.getStructureManager().getOrCreate(
                        ResourceLocation.fromNamespaceAndPath("veldenia", "100x100xiaochengzhen_15")
                    );
                    if (template != null) {
                        // Offsets are added before flooring, so every tile keeps the anchor's
                        // fractional part and floors the same way. For example, x = 5.5 gives 5,
                        // 21, 37 and so on, keeping the 16-block spacing exact.
                        template.placeInWorld(
                            level,
                            BlockPos.containing(x + 32, y + -1, z + 0),
                            BlockPos.containing(x + 32, y + -1, z + 0),
                            new StructurePlaceSettings()
                                .setRotation(Rotation.NONE)
                                .setMirror(Mirror.NONE)
                                .setIgnoreEntities(false),
                            level.random,
                            3
                        );
                    }
                }

                // 放置第十六个结构
                if (world instanceof ServerLevel level) {
                    // Index 15 gives offset (32, 16).
                    StructureTemplate template = level.getStructureManager().getOrCreate(
                        ResourceLocation.fromNamespaceAndPath("veldenia", "100x100xiaochengzhen_16")
                    );
                    if (template != null) {
                        // The grid grows only toward +x and +z, so the anchor's column is the
                        // corner with the smallest x and z of the whole layout.
                        template.placeInWorld(
                            level,
                            BlockPos.containing(x + 32, y + -1, z + 16),
                            BlockPos.containing(x + 32, y + -1, z + 16),
                            new StructurePlaceSettings()
                                .setRotation(Rotation.NONE)
                                .setMirror(Mirror.NONE)
                                .setIgnoreEntities(false),
                            level.random,
                            3
                        );
                    }
                }

                // 放置第十七个结构
                if (world instanceof ServerLevel level) {
                    // Index 16 gives offset (32, 32).
                    StructureTemplate template = level.getStructureManager().getOrCreate(
                        ResourceLocation.fromNamespaceAndPath("veldenia", "100x100xiaochengzhen_17")
                    );
                    if (template != null) {
                        // In vanilla the template manager keeps loaded templates in a map.
                        // Repeated calls for the same id therefore reuse the loaded template
                        // rather than reading it again.
                        template.placeInWorld(
                            level,
                            BlockPos.containing(x + 32, y + -1, z + 32),
                            BlockPos.containing(x + 32, y + -1, z + 32),
                            new StructurePlaceSettings()
                                .setRotation(Rotation.NONE)
                                .setMirror(Mirror.NONE)
                                .setIgnoreEntities(false),
                            level.random,
                            3
                        );
                    }
                }

                // 放置第十八个结构
                if (world instanceof ServerLevel level) {
                    // Index 17 gives 17 / 7 = 2 and 17 % 7 = 3, so tile 18 is at offset (32, 48).
                    StructureTemplate template = level.getStructureManager().getOrCreate(
                        ResourceLocation.fromNamespaceAndPath("veldenia", "100x100xiaochengzhen_18")
                    );
                    if (template != null) {
                        // Like every tile, this one reuses the world reference captured when
                        // execute was called. It does not look the level up again from the removed
                        // entity.
                        template.placeInWorld(
                            level,
                            BlockPos.containing(x + 32, y + -1, z + 48),
                            BlockPos.containing(x + 32, y + -1, z + 48),
                            new StructurePlaceSettings()
                                .setRotation(Rotation.NONE)
                                .setMirror(Mirror.NONE)
                                .setIgnoreEntities(false),
                            level.random,
                            3
                        );
                    }
                }

                // 放置第十九个结构
                if (world instanceof ServerLevel level) {
                    // Index 18 gives offset (32, 64).
                    StructureTemplate template = level.getStructureManager().getOrCreate(
                        ResourceLocation.fromNamespaceAndPath("veldenia", "100x100xiaochengzhen_19")
                    );
                    if (template != null) {
                        template.placeInWorld(
                            level,
                            BlockPos.containing(x + 32, y + -1, z + 64),
                            BlockPos.containing(x + 32, y + -1, z + 64),
                            new StructurePlaceSettings()
                                .setRotation(Rotation.NONE)
                                .setMirror(Mirror.NONE)
                                .setIgnoreEntities(false),
                            level.random,
                            3
                        );
                    }
                }

                // 放置第二十个结构
                if (world instanceof ServerLevel level) {
                    // Index 19 gives offset (32, 80).
                    StructureTemplate template = level.getStructureManager().getOrCreate(
                        ResourceLocation.fromNamespaceAndPath("veldenia", "100x100xiaochengzhen_20")
                    );
                    if (template != null) {
                        // Because this runs in a later batch, other game activity may have changed
                        // blocks in this area since tile 1 was placed. The placement writes over
                        // whatever is there now.
                        template.placeInWorld(
                            level,
                            BlockPos.containing(x + 32, y + -1, z + 80),
                            BlockPos.containing(x + 32, y + -1, z + 80),
                            new StructurePlaceSettings()
                                .setRotation(Rotation.NONE)
                                .setMirror(Mirror.NONE)
                                .setIgnoreEntities(false),
                            level.random,
                            3
                        );
                    }
                }

                // 放置第二十一个结构
                if (world instanceof ServerLevel level) {
                    // Index 20 gives offset (32, 96), which completes the third column.
                    StructureTemplate template = level.getStructureManager().getOrCreate(
                        ResourceLocation.fromNamespaceAndPath("veldenia", "100x100xiaochengzhen_21")
                    );
                    if (template != null) {
                        template.placeInWorld(
                            level,
                            BlockPos.containing(x + 32, y + -1, z + 96),
                            BlockPos.containing(x + 32, y + -1, z + 96),
                            new StructurePlaceSettings()
                                .setRotation(Rotation.NONE)
                                .setMirror(Mirror.NONE)
                                .setIgnoreEntities(false),
                            level.random,
                            3
                        );
                    }
                }

                // 放置第二十二个结构
                if (world instanceof ServerLevel level) {
                    // Index 21 gives 21 / 7 = 3, so tile 22 starts the fourth column at offset
                    // (48, 0).
                    StructureTemplate template = level.getStructureManager().getOrCreate(
                        ResourceLocation.fromNamespaceAndPath("veldenia", "100x100xiaochengzhen_22")
                    );
                    if (template != null) {
                        // Nothing in this class records which tiles are done. If the chain of
                        // queued tasks stops, the remaining tiles are not placed by anything shown
                        // here.
                        template.placeInWorld(
                            level,
                            BlockPos.containing(x + 48, y + -1, z + 0),
                            BlockPos.containing(x + 48, y + -1, z + 0),
                            new StructurePlaceSettings()
                                .setRotation(Rotation.NONE)
                                .setMirror(Mirror.NONE)
                                .setIgnoreEntities(false),
                            level.random,
                            3
                        );
                    }
                }

                // 放置第二十三个结构
                if (world instanceof ServerLevel level) {
                    // Index 22 gives offset (48, 16).
                    StructureTemplate template = level.getStructureManager().getOrCreate(
                        ResourceLocation.fromNamespaceAndPath("veldenia", "100x100xiaochengzhen_23")
                    );
                    if (template != null) {
                        template.placeInWorld(
                            level,
                            BlockPos.containing(x + 48, y + -1, z + 16),
                            BlockPos.containing(x + 48, y + -1, z + 16),
                            new StructurePlaceSettings()
                                .setRotation(Rotation.NONE)
                                .setMirror(Mirror.NONE)
                                .setIgnoreEntities(false),
                            level.random,
                            3
                        );
                    }
                }

                // 放置第二十四个结构
                if (world instanceof ServerLevel level) {
                    // Index 23 gives offset (48, 32). This is the last tile of the second batch,
                    // so that batch also ends partway through a column.
                    StructureTemplate template = level.getStructureManager().getOrCreate(
                        ResourceLocation.fromNamespaceAndPath("veldenia", "100x100xiaochengzhen_24")
                    );
                    if (template != null) {
                        // After this returns, the nested queue call below is reached, which is the
                        // only place the third batch is queued.
                        template.placeInWorld(
                            level,
                            BlockPos.containing(x + 48, y + -1, z + 32),
                            BlockPos.containing(x + 48, y + -1, z + 32),
                            new StructurePlaceSettings()
                                .setRotation(Rotation.NONE)
                                .setMirror(Mirror.NONE)
                                .setIgnoreEntities(false),
                            level.random,
                            3
                        );
                    }
                }

                // 延迟放置第三部分结构
                VeldeniaMod.queueServerWork(5, () -> {
                    // 放置第二十五个结构
                    if (world instanceof ServerLevel level) {
                        // First tile of the third batch. Index 24 gives 24 / 7 = 3 and 24 % 7 = 3,
                        // offset (48, 48), which is the centre cell of the 7 by 7 grid.
                        StructureTemplate template = level.getStructureManager().getOrCreate(
                            ResourceLocation.fromNamespaceAndPath("veldenia", "100x100xiaochengzhen_25")
                        );
                        // A null template skips this tile only; the third batch continues and
                        // still queues the fourth.
                        if (template != null) {
                            // This task was queued from inside the second batch, so tiles 1 to 24
                            // are already in place when it runs.
                            template.placeInWorld(
                                level,
                                BlockPos.containing(x + 48, y + -1, z + 48),
                                BlockPos.containing(x + 48, y + -1, z + 48),
                                new StructurePlaceSettings()
                                    .setRotation(Rotation.NONE)
                                    .setMirror(Mirror.NONE)
                                    .setIgnoreEntities(false),
                                level.random,
                                3
                            );
                        }
                    }

                    // 放置第二十六个结构
                    if (world instanceof ServerLevel level) {
                        // Index 25 gives offset (48, 64).
                        StructureTemplate template = level.getStructureManager().getOrCreate(
                            ResourceLocation.fromNamespaceAndPath("veldenia", "100x100xiaochengzhen_26")
                        );
                        if (template != null) {
                            // Nothing here stops a second call to execute at the same anchor. Its
                            // batches would queue independently and place every tile again over
                            // the same area.
                            template.placeInWorld(
                                level,
                                BlockPos.containing(x + 48, y + -1, z + 64),
                                BlockPos.containing(x + 48, y + -1, z + 64),
                                new StructurePlaceSettings()
                                    .setRotation(Rotation.NONE)
                                    .setMirror(Mirror.NONE)
                                    .setIgnoreEntities(false),
                                level.random,
                                3
                            );
                        }
                    }

                    // 放置第二十七个结构
                    if (world instanceof ServerLevel level) {
                        // Index 26 gives offset (48, 80).
                        StructureTemplate template = level.getStructureManager().getOrCreate(
                            ResourceLocation.fromNamespaceAndPath("veldenia", "100x100xiaochengzhen_27")
                        );
                        if (template != null) {
                            template.placeInWorld(
                                level,
                                BlockPos.containing(x + 48, y + -1, z + 80),
                                BlockPos.containing(x + 48, y + -1, z + 80),
                                new StructurePlaceSettings()
                                    .setRotation(Rotation.NONE)
                                    .setMirror(Mirror.NONE)
                                    .setIgnoreEntities(false),
                                level.random,
                                3
                            );
                        }
                    }

                    // 放置第二十八个结构
                    if (world instanceof ServerLevel level) {
                        // Index 27 gives offset (48, 96), which completes the fourth column.
                        StructureTemplate template = level.getStructureManager().getOrCreate(
                            ResourceLocation.fromNamespaceAndPath("veldenia", "100x100xiaochengzhen_28")
                        );
                        if (template != null) {
                            template.placeInWorld(
                                level,
                                BlockPos.containing(x + 48, y + -1, z + 96),
                                BlockPos.containing(x + 48, y + -1, z + 96),
                                new StructurePlaceSettings()
                                    .setRotation(Rotation.NONE)
                                    .setMirror(Mirror.NONE)
                                    .setIgnoreEntities(false),
                                level.random,
                                3
                            );
                        }
                    }

                    // 放置第二十九个结构
                    if (world instanceof ServerLevel level) {
                        // Index 28 gives 28 / 7 = 4, so tile 29 starts the fifth column at offset
                        // (64, 0).
                        StructureTemplate template = level.getStructureManager().getOrCreate(
                            ResourceLocation.fromNamespaceAndPath("veldenia", "100x100xiaochengzhen_29")
                        );
                        if (template != null) {
                            // The x offset of 64 combines with the anchor before flooring. An
                            // anchor x of -10.3 therefore gives floor(53.7) = 53 here.
                            template.placeInWorld(
                                level,
                                BlockPos.containing(x + 64, y + -1, z + 0),
                                BlockPos.containing(x + 64, y + -1, z + 0),
                                new StructurePlaceSettings()
                                    .setRotation(Rotation.NONE)
                                    .setMirror(Mirror.NONE)
                                    .setIgnoreEntities(false),
                                level.random,
                                3
                            );
                        }
                    }

                    // 放置第三十个结构
                    if (world instanceof ServerLevel level) {
                        // Index 29 gives offset (64, 16).
                        StructureTemplate template = level.getStructureManager().getOrCreate(
                            ResourceLocation.fromNamespaceAndPath("veldenia", "100x100xiaochengzhen_30")
                        );
                        if (template != null) {
                            template.placeInWorld(
                                level,
                                BlockPos.containing(x + 64, y + -1, z + 16),
                                BlockPos.containing(x + 64, y + -1, z + 16),
                                new StructurePlaceSettings()
                                    .setRotation(Rotation.NONE)
                                    .setMirror(Mirror.NONE)
                                    .setIgnoreEntities(false),
                                level.random,
                                3
                            );
                        }
                    }

                    // 放置第三十一个结构
                    if (world instanceof ServerLevel level) {
                        // Index 30 gives offset (64, 32).
                        StructureTemplate template = level.getStructureManager().getOrCreate(
                            ResourceLocation.fromNamespaceAndPath("veldenia", "100x100xiaochengzhen_31")
                        );
                        if (template != null) {
                            template.placeInWorld(
                                level,
                                BlockPos.containing(x + 64, y + -1, z + 32),
                                BlockPos.containing(x + 64, y + -1, z + 32),
                                new StructurePlaceSettings()
                                    .setRotation(Rotation.NONE)
                                    .setMirror(Mirror.NONE)
                                    .setIgnoreEntities(false),
                                level.random,
                                3
                            );
                        }
                    }

                    // 放置第三十二个结构
                    if (world instanceof ServerLevel level) {
                        // Index 31 gives offset (64, 48).
                        StructureTemplate template = level.getStructureManager().getOrCreate(
                            ResourceLocation.fromNamespaceAndPath("veldenia", "100x100xiaochengzhen_32")
                        );
                        if (template != null) {
                            template.placeInWorld(
                                level,
                                BlockPos.containing(x + 64, y + -1, z + 48),
                                BlockPos.containing(x + 64, y + -1, z + 48),
                                new StructurePlaceSettings()
                                    .setRotation(Rotation.NONE)
                                    .setMirror(Mirror.NONE)
                                    .setIgnoreEntities(false),
                                level.random,
                                3
                            );
                        }
                    }

                    // 放置第三十三个结构
                    if (world instanceof ServerLevel level) {
                        // Index 32 gives 32 / 7 = 4 and 32 % 7 = 4, so tile 33 is at offset (64,
                        // 64).
                        StructureTemplate template = level.getStructureManager().getOrCreate(
                            ResourceLocation.fromNamespaceAndPath("veldenia", "100x100xiaochengzhen_33")
                        );
                        if (template != null) {
                            template.placeInWorld(
                                level,
                                BlockPos.containing(x + 64, y + -1, z + 64),
                                BlockPos.containing(x + 64, y + -1, z + 64),
                                new StructurePlaceSettings()
                                    .setRotation(Rotation.NONE)
                                    .setMirror(Mirror.NONE)
                                    .setIgnoreEntities(false),
                                level.random,
                                3
                            );
                        }
                    }

                    // 放置第三十四个结构
                    if (world instanceof ServerLevel level) {
                        // Index 33 gives offset (64, 80).
                        StructureTemplate template = level.getStructureManager().getOrCreate(
                            ResourceLocation.fromNamespaceAndPath("veldenia", "100x100xiaochengzhen_34")
                        );
                        if (template != null) {
                            template.placeInWorld(
                                level,
                                BlockPos.containing(x + 64, y + -1, z + 80),
                                BlockPos.containing(x + 64, y + -1, z + 80),
                                new StructurePlaceSettings()
                                    .setRotation(Rotation.NONE)
                                    .setMirror(Mirror.NONE)
                                    .setIgnoreEntities(false),
                                level.random,
                                3
                            );
                        }
                    }

                    // 放置第三十五个结构
                    if (world instanceof ServerLevel level) {
                        // Index 34 gives offset (64, 96), which completes the fifth column.
                        StructureTemplate template = level.getStructureManager().getOrCreate(
                            ResourceLocation.fromNamespaceAndPath("veldenia", "100x100xiaochengzhen_35")
                        );
                        if (template != null) {
                            template.placeInWorld(
                                level,
                                BlockPos.containing(x + 64, y + -1, z + 96),
                                BlockPos.containing(x + 64, y + -1, z + 96),
                                new StructurePlaceSettings()
                                    .setRotation(Rotation.NONE)
                                    .setMirror(Mirror.NONE)
                                    .setIgnoreEntities(false),
                                level.random,
                                3
                            );
                        }
                    }

                    // 放置第三十六个结构
                    if (world instanceof ServerLevel level) {
                        // Index 35 gives 35 / 7 = 5, so tile 36 starts the sixth column at offset
                        // (80, 0).
                        StructureTemplate template = level.getStructureManager().getOrCreate(
                            ResourceLocation.fromNamespaceAndPath("veldenia", "100x100xiaochengzhen_36")
                        );
                        if (template != null) {
                            template.placeInWorld(
                                level,
                                BlockPos.containing(x + 80, y + -1, z + 0),
                                BlockPos.containing(x + 80, y + -1, z + 0),
                                new StructurePlaceSettings()
                                    .setRotation(Rotation.NONE)
                                    .setMirror(Mirror.NONE)
                                    .setIgnoreEntities(false),
                                level.random,
                                3
                            );
                        }
                    }

                    // 放置第三十七个结构
                    if (world instanceof ServerLevel level) {
                        // Index 36 gives offset (80, 16). This is the last tile of the third
                        // batch, which ends with the sixth column only two tiles deep.
                        StructureTemplate template = level.getStructureManager().getOrCreate(
                            ResourceLocation.fromNamespaceAndPath("veldenia", "100x100xiaochengzhen_37")
                        );
                        if (template != null) {
                            // When this returns, the nested queue call below queues the fourth and
                            // final batch.
                            template.placeInWorld(
                                level,
                                BlockPos.containing(x + 80, y + -1, z + 16),
                                BlockPos.containing(x + 80, y + -1, z + 16),
                                new StructurePlaceSettings()
                                    .setRotation(Rotation.NONE)
                                    .setMirror(Mirror.NONE)
                                    .setIgnoreEntities(false),
                                level.random,
                                3
                            );
                        }
                    }

                    // 延迟放置剩余结构
                    VeldeniaMod.queueServerWork(5, () -> {
                        // 放置第三十八个结构
                        if (world instanceof ServerLevel level) {
                            // First tile of the fourth batch. Index 37 gives 37 / 7 = 5 and 37 % 7
                            // = 2, offset (80, 32), continuing the sixth column.
                            StructureTemplate template = level.getStructureManager().getOrCreate(
                                ResourceLocation.fromNamespaceAndPath("veldenia", "100x100xiaochengzhen_38")
                            );
                            // A null template here skips only this tile; the last batch has no
                            // further queue call, so nothing else depends on it.
                            if (template != null) {
                                // This runs in a task queued from inside the third batch, so tiles
                                // 1 to 37 are already placed when it starts.
                                template.placeInWorld(
                                    level,
                                    BlockPos.containing(x + 80, y + -1, z + 32),
                                    BlockPos.containing(x + 80, y + -1, z + 32),
                                    new StructurePlaceSettings()
                                        .setRotation(Rotation.NONE)
                                        .setMirror(Mirror.NONE)
                                        .setIgnoreEntities(false),
                                    level.random,
                                    3
                                );
                            }
                        }

                        // 放置第三十九个结构
                        if (world instanceof ServerLevel level) {
                            // Index 38 gives offset (80, 48).
                            StructureTemplate template = level.getStructureManager().getOrCreate(
                                ResourceLocation.fromNamespaceAndPath("veldenia", "100x100xiaochengzhen_39")
                            );
                            if (template != null) {
                                template.placeInWorld(
                                    level,
                                    BlockPos.containing(x + 80, y + -1, z + 48),
                                    BlockPos.containing(x + 80, y + -1, z + 48),
                                    new StructurePlaceSettings()
                                        .setRotation(Rotation.NONE)
                                        .setMirror(Mirror.NONE)
                                        .setIgnoreEntities(false),
                                    level.random,
                                    3
                                );
                            }
                        }

                        // 放置第四十个结构
                        if (world instanceof ServerLevel level) {
                            // Index 39 gives offset (80, 64).
                            StructureTemplate template = level.getStructureManager().getOrCreate(
                                ResourceLocation.fromNamespaceAndPath("veldenia", "100x100xiaochengzhen_40")
                            );
                            if (template != null) {
                                template.placeInWorld(
                                    level,
                                    BlockPos.containing(x + 80, y + -1, z + 64),
                                    BlockPos.containing(x + 80, y + -1, z + 64),
                                    new StructurePlaceSettings()
                                        .setRotation(Rotation.NONE)
                                        .setMirror(Mirror.NONE)
                                        .setIgnoreEntities(false),
                                    level.random,
                                    3
                                );
                            }
                        }

                        // 放置第四十一个结构
                        if (world instanceof ServerLevel level) {
                            // Index 40 gives offset (80, 80).
                            StructureTemplate template = level.getStructureManager().getOrCreate(
                                ResourceLocation.fromNamespaceAndPath("veldenia", "100x100xiaochengzhen_41")
                            );
                            if (template != null) {
                                template.placeInWorld(
                                    level,
                                    BlockPos.containing(x + 80, y + -1, z + 80),
                                    BlockPos.containing(x + 80, y + -1, z + 80),
                                    new StructurePlaceSettings()
                                        .setRotation(Rotation.NONE)
                                        .setMirror(Mirror.NONE)
                                        .setIgnoreEntities(false),
                                    level.random,
                                    3
                                );
                            }
                        }

                        // 放置第四十二个结构
                        if (world instanceof ServerLevel level) {
                            // Index 41 gives offset (80, 96), which completes the sixth column.
                            StructureTemplate template = level.getStructureManager().getOrCreate(
                                ResourceLocation.fromNamespaceAndPath("veldenia", "100x100xiaochengzhen_42")
                            );
                            if (template != null) {
                                template.placeInWorld(
                                    level,
                                    BlockPos.containing(x + 80, y + -1, z + 96),
                                    BlockPos.containing(x + 80, y + -1, z + 96),
                                    new StructurePlaceSettings()
                                        .setRotation(Rotation.NONE)
                                        .setMirror(Mirror.NONE)
                                        .setIgnoreEntities(false),
                                    level.random,
                                    3
                                );
                            }
                        }

                        // 放置第四十三个结构
                        if (world instanceof ServerLevel level) {
                            // Index 42 gives 42 / 7 = 6, so tile 43 starts the seventh and last
                            // column at offset (96, 0).
                            StructureTemplate template = level.getStructureManager().getOrCreate(
                                ResourceLocation.fromNamespaceAndPath("veldenia", "100x100xiaochengzhen_43")
                            );
                            if (template != null) {
                                // The seventh column is the farthest along +x. Its origins sit 96
                                // blocks from the anchor, plus whatever width the templates
                                // themselves have.
                                template.placeInWorld(
                                    level,
                                    BlockPos.containing(x + 96, y + -1, z + 0),
                                    BlockPos.containing(x + 96, y + -1, z + 0),
                                    new StructurePlaceSettings()
                                        .setRotation(Rotation.NONE)
                                        .setMirror(Mirror.NONE)
                                        .setIgnoreEntities(false),
                                    level.random,
                                    3
                                );
                            }
                        }

                        // 放置第四十四个结构
                        if (world instanceof ServerLevel level) {
                            // Index 43 gives offset (96, 16).
                            StructureTemplate template = level.getStructureManager().getOrCreate(
                                ResourceLocation.fromNamespaceAndPath("veldenia", "100x100xiaochengzhen_44")
                            );
                            if (template != null) {
                                template.placeInWorld(
                                    level,
                                    BlockPos.containing(x + 96, y + -1, z + 16),
                                    BlockPos.containing(x + 96, y + -1, z + 16),
                                    new StructurePlaceSettings()
                                        .setRotation(Rotation.NONE)
                                        .setMirror(Mirror.NONE)
                                        .setIgnoreEntities(false),
                                    level.random,
                                    3
                                );
                            }
                        }

                        // 放置第四十五个结构
                        if (world instanceof ServerLevel level) {
                            // Index 44 gives offset (96, 32).
                            StructureTemplate template = level.getStructureManager().getOrCreate(
                                ResourceLocation.fromNamespaceAndPath("veldenia", "100x100xiaochengzhen_45")
                            );
                            if (template != null) {
                                template.placeInWorld(
                                    level,
                                    BlockPos.containing(x + 96, y + -1, z + 32),
                                    BlockPos.containing(x + 96, y + -1, z + 32),
                                    new StructurePlaceSettings()
                                        .setRotation(Rotation.NONE)
                                        .setMirror(Mirror.NONE)
                                        .setIgnoreEntities(false),
                                    level.random,
                                    3
                                );
                            }
                        }

                        // 放置第四十六个结构
                        if (world instanceof ServerLevel level) {
                            // Index 45 gives offset (96, 48).
                            StructureTemplate template = level.getStructureManager().getOrCreate(
                                ResourceLocation.fromNamespaceAndPath("veldenia", "100x100xiaochengzhen_46")
                            );
                            if (template != null) {
                                template.placeInWorld(
                                    level,
                                    BlockPos.containing(x + 96, y + -1, z + 48),
                                    BlockPos.containing(x + 96, y + -1, z + 48),
                                    new StructurePlaceSettings()
                                        .setRotation(Rotation.NONE)
                                        .setMirror(Mirror.NONE)
                                        .setIgnoreEntities(false),
                                    level.random,
                                    3
                                );
                            }
                        }

                        // 放置第四十七个结构
                        if (world instanceof ServerLevel level) {
                            // Index 46 gives offset (96, 64).
                            StructureTemplate template = level.getStructureManager().getOrCreate(
                                ResourceLocation.fromNamespaceAndPath("veldenia", "100x100xiaochengzhen_47")
                            );
                            if (template != null) {
                                template.placeInWorld(
                                    level,
                                    BlockPos.containing(x + 96, y + -1, z + 64),
                                    BlockPos.containing(x + 96, y + -1, z + 64),
                                    new StructurePlaceSettings()
                                        .setRotation(Rotation.NONE)
                                        .setMirror(Mirror.NONE)
                                        .setIgnoreEntities(false),
                                    level.random,
                                    3
                                );
                            }
                        }

                        // 放置第四十八个结构
                        if (world instanceof ServerLevel level) {
                            // Index 47 gives offset (96, 80).
                            StructureTemplate template = level.getStructureManager().getOrCreate(
                                ResourceLocation.fromNamespaceAndPath("veldenia", "100x100xiaochengzhen_48")
                            );
                            if (template != null) {
                                template.placeInWorld(
                                    level,
                                    BlockPos.containing(x + 96, y + -1, z + 80),
                                    BlockPos.containing(x + 96, y + -1, z + 80),
                                    new StructurePlaceSettings()
                                        .setRotation(Rotation.NONE)
                                        .setMirror(Mirror.NONE)
                                        .setIgnoreEntities(false),
                                    level.random,
                                    3
                                );
                            }
                        }

                        // 放置最后一个结构
                        if (world instanceof ServerLevel level) {
                            // Index 48 gives 48 / 7 = 6 and 48 % 7 = 6, so tile 49 is at offset
                            // (96, 96), the corner diagonally opposite the anchor.
                            StructureTemplate template = level.getStructureManager().getOrCreate(
                                ResourceLocation.fromNamespaceAndPath("veldenia", "100x100xiaochengzhen_49")
                            );
                            if (template != null) {
                                // This is the last placement of the whole chain. Nothing is queued
                                // after it, and execute itself returned long before, right after
                                // queuing the first batch.
                                template.placeInWorld(
                                    level,
                                    BlockPos.containing(x + 96, y + -1, z + 96),
                                    BlockPos.containing(x + 96, y + -1, z + 96),
                                    new StructurePlaceSettings()
                                        .setRotation(Rotation.NONE)
                                        .setMirror(Mirror.NONE)
                                        .setIgnoreEntities(false),
                                    level.random,
                                    3
                                );
                            }
                        }
                    });
                });
            });
        });
    }
}
