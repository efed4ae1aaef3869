/*
 * Removes the triggering non-player entity, then stamps a grid of structure templates from the
 * veldenia namespace around the given point in five delayed batches. Each batch is a lambda handed
 * to VeldeniaMod.queueServerWork with a delay of 5, and it queues the next batch from its own
 * body, so the batches run in a fixed order with cumulative delays of 5, 10, 15, 20 and 25. Each
 * batch covers one x offset (+16, 0, -16, -32, -48) and z offsets 0 to 64 in steps of 16, at y
 * and, for some cells, at y + 48. The last batch then sets 21 blocks at y + 47 to air and summons
 * one entity. The lambdas capture only world and the coordinates, never the entity.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

/**
 * Holds no fields, so every call runs on its own: two calls at the same point queue two full sets
 * of batches, and both stamp the same templates.
 */
public class ChangshengshuShiTiZaiFangKuaiShangXingZouShiProcedure {
	/**
	 * Returns as soon as the first batch is queued, so all placement happens in later server work.
	 * The x, y and z values are the base point that every offset below is added to, and world is
	 * the level every batch writes into.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity stops everything here: nothing is discarded, no batch is queued and no
		// template is placed.
		if (entity == null)
			return;
		// On the server, a non-player entity is removed before any batch runs, and a player is
		// left in place. Because the lambdas capture world and the coordinates but not the entity,
		// the build still goes on after the discard. Whether templates are placed depends on the
		// separate world check inside each batch, not on this side check.
		if (!entity.level().isClientSide() && !(entity instanceof Player))
			entity.discard();
		// The tree is built one 16-block column at a time, each column 5 ticks after the previous one
		VeldeniaMod.queueServerWork(5, () -> {
			// Every placement repeats this pattern check and binds _level. When world is not a
			// ServerLevel, all templates are skipped, but the air blocks further down still go
			// through setBlock on the LevelAccessor directly.
			if (world instanceof ServerLevel _level) {
				// The template is looked up by namespace and path. With vanilla getOrCreate, an id
				// that has no saved template gives back a new empty template rather than null, so
				// a missing piece places nothing and raises no error.
				StructureTemplate structuretemplate = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "changshengshu_1a"));
				// BlockPos.containing floors each coordinate, so a base of (10.7, 64.2, -3.5)
				// gives this origin as (26, 64, -4). The same point is passed as the pivot, which
				// moves nothing because rotation and mirror are NONE. Flag 3 both updates
				// neighbours and sends the change to clients, and setIgnoreEntities(false) also
				// places any entities stored in the template.
				if (structuretemplate != null)
					structuretemplate.placeInWorld(_level, BlockPos.containing(x + 16, y - 0, z + 0), BlockPos.containing(x + 16, y - 0, z + 0),
							new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
			}
			// Each step of 16 in z moves to the next cell of the same column. The digit in the id
			// counts up with z (1 at z + 0 through 5 at z + 64), and the letter marks the column:
			// a for x + 16, b for x + 0, c for x - 16, d for x - 32, e for x - 48.
			if (world instanceof ServerLevel _level) {
				StructureTemplate structuretemplate = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "changshengshu_2a"));
				if (structuretemplate != null)
					structuretemplate.placeInWorld(_level, BlockPos.containing(x + 16, y - 0, z + 16), BlockPos.containing(x + 16, y - 0, z + 16),
							new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
			}
			// Third cell of column a, at z + 32, on the ground layer.
			if (world instanceof ServerLevel _level) {
				StructureTemplate structuretemplate = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "changshengshu_3a"));
				if (structuretemplate != null)
					structuretemplate.placeInWorld(_level, BlockPos.containing(x + 16, y - 0, z + 32), BlockPos.containing(x + 16, y - 0, z + 32),
							new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
			}
			// Ground-layer cell at z + 48. The next call stacks a piece on top of it.
			if (world instanceof ServerLevel _level) {
				StructureTemplate structuretemplate = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "changshengshu_4a"));
				if (structuretemplate != null)
					structuretemplate.placeInWorld(_level, BlockPos.containing(x + 16, y - 0, z + 48), BlockPos.containing(x + 16, y - 0, z + 48), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
							_level.random, 3);
			}
			// Ids with a doubled letter go 48 blocks higher at the same x and z. In column a the
			// upper layer exists only at z + 48 and z + 64.
			if (world instanceof ServerLevel _level) {
				StructureTemplate structuretemplate = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "changshengshu_4aa"));
				if (structuretemplate != null)
					structuretemplate.placeInWorld(_level, BlockPos.containing(x + 16, y + 48, z + 48), BlockPos.containing(x + 16, y + 48, z + 48), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
							_level.random, 3);
			}
			// Ground-layer cell at z + 64, the far end of the column.
			if (world instanceof ServerLevel _level) {
				StructureTemplate structuretemplate = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "changshengshu_5a"));
				if (structuretemplate != null)
					structuretemplate.placeInWorld(_level, BlockPos.containing(x + 16, y - 0, z + 64), BlockPos.containing(x + 16, y - 0, z + 64), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
							_level.random, 3);
			}
			// Upper piece above the z + 64 cell, at y + 48.
			if (world instanceof ServerLevel _level) {
				StructureTemplate structuretemplate = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "changshengshu_5aa"));
				if (structuretemplate != null)
					structuretemplate.placeInWorld(_level, BlockPos.containing(x + 16, y + 48, z + 64), BlockPos.containing(x + 16, y + 48, z + 64), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
							_level.random, 3);
			}
			// 6a has the same origin as 5a (y + 0 and y - 0 are equal) and is placed after it.
			// Where both templates set a block, the 6a block replaces the 5a one, so swapping
			// these two calls changes the result.
			if (world instanceof ServerLevel _level) {
				StructureTemplate structuretemplate = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "changshengshu_6a"));
				if (structuretemplate != null)
					structuretemplate.placeInWorld(_level, BlockPos.containing(x + 16, y + 0, z + 64), BlockPos.containing(x + 16, y + 0, z + 64), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
							_level.random, 3);
			}
			// Queued only after every column a placement above has run, so column b always follows
			// column a, with a total delay of 10 after execute.
			VeldeniaMod.queueServerWork(5, () -> {
				if (world instanceof ServerLevel _level) {
					// Column b sits at x + 0, so its first cell's origin is the floored base point
					// itself.
					StructureTemplate structuretemplate = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "changshengshu_1b"));
					if (structuretemplate != null)
						structuretemplate.placeInWorld(_level, BlockPos.containing(x + 0, y - 0, z + 0), BlockPos.containing(x + 0, y - 0, z + 0),
								new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
				}
				if (world instanceof ServerLevel _level) {
					StructureTemplate structuretemplate = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "changshengshu_2b"));
					if (structuretemplate != null)
						structuretemplate.placeInWorld(_level, BlockPos.containing(x + 0, y - 0, z + 16), BlockPos.containing(x + 0, y - 0, z + 16),
								new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
				}
				// Ground-layer cell at z + 32 for column b.
				if (world instanceof ServerLevel _level) {
					StructureTemplate structuretemplate = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "changshengshu_3b"));
					if (structuretemplate != null)
						structuretemplate.placeInWorld(_level, BlockPos.containing(x + 0, y - 0, z + 32), BlockPos.containing(x + 0, y - 0, z + 32),
								new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
				}
				// In column b the upper layer starts at z + 32, one cell earlier than in column a.
				if (world instanceof ServerLevel _level) {
					StructureTemplate structuretemplate = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "changshengshu_3bb"));
					if (structuretemplate != null)
						structuretemplate.placeInWorld(_level, BlockPos.containing(x + 0, y + 48, z + 32), BlockPos.containing(x + 0, y + 48, z + 32),
								new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
				}
				// Ground-layer cell at z + 48, with its upper piece placed next.
				if (world instanceof ServerLevel _level) {
					StructureTemplate structuretemplate = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "changshengshu_4b"));
					if (structuretemplate != null)
						structuretemplate.placeInWorld(_level, BlockPos.containing(x + 0, y - 0, z + 48), BlockPos.containing(x + 0, y - 0, z + 48), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
								_level.random, 3);
				}
				// Upper piece at y + 48 over the z + 48 cell.
				if (world instanceof ServerLevel _level) {
					StructureTemplate structuretemplate = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "changshengshu_4bb"));
					if (structuretemplate != null)
						structuretemplate.placeInWorld(_level, BlockPos.containing(x + 0, y + 48, z + 48), BlockPos.containing(x + 0, y + 48, z + 48), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
								_level.random, 3);
				}
				// Ground-layer cell at z + 64 for column b.
				if (world instanceof ServerLevel _level) {
					StructureTemplate structuretemplate = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "changshengshu_5b"));
					if (structuretemplate != null)
						structuretemplate.placeInWorld(_level, BlockPos.containing(x + 0, y - 0, z + 64), BlockPos.containing(x + 0, y - 0, z + 64), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
								_level.random, 3);
				}
				// Upper piece over the z + 64 cell of column b.
				if (world instanceof ServerLevel _level) {
					StructureTemplate structuretemplate = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "changshengshu_5bb"));
					if (structuretemplate != null)
						structuretemplate.placeInWorld(_level, BlockPos.containing(x + 0, y + 48, z + 64), BlockPos.containing(x + 0, y + 48, z + 64), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
								_level.random, 3);
				}
				// Same shared origin as 5b, placed after it, so 6b's blocks win wherever the two
				// overlap.
				if (world instanceof ServerLevel _level) {
					StructureTemplate structuretemplate = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "changshengshu_6b"));
					if (structuretemplate != null)
						structuretemplate.placeInWorld(_level, BlockPos.containing(x + 0, y + 0, z + 64), BlockPos.containing(x + 0, y + 0, z + 64), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
								_level.random, 3);
				}
				// Third batch, 15 after execute: column c at x - 16. Its upper layer spans z + 16
				// to z + 64.
				VeldeniaMod.queueServerWork(5, () -> {
					if (world instanceof ServerLevel _level) {
						StructureTemplate structuretemplate = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "changshengshu_1c"));
						if (structuretemplate != null)
							structuretemplate.placeInWorld(_level, BlockPos.containing(x - 16, y - 0, z + 0), BlockPos.containing(x - 16, y - 0, z + 0),
									new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
					}
					// Ground-layer cell at z + 16 for column c.
					if (world instanceof ServerLevel _level) {
						StructureTemplate structuretemplate = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "changshengshu_2c"));
						if (structuretemplate != null)
							structuretemplate.placeInWorld(_level, BlockPos.containing(x - 16, y - 0, z + 16), BlockPos.containing(x - 16, y - 0, z + 16),
									new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
					}
					// The first upper piece of column c, at z + 16, the earliest upper-layer cell
					// in any column.
					if (world instanceof ServerLevel _level) {
						StructureTemplate structuretemplate = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "changshengshu_2cc"));
						if (structuretemplate != null)
							structuretemplate.placeInWorld(_level, BlockPos.containing(x - 16, y + 48, z + 16), BlockPos.containing(x - 16, y + 48, z + 16),
									new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
					}
					// Ground-layer cell at z + 32, followed by its upper piece.
					if (world instanceof ServerLevel _level) {
						StructureTemplate structuretemplate = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "changshengshu_3c"));
						if (structuretemplate != null)
							structuretemplate.placeInWorld(_level, BlockPos.containing(x - 16, y - 0, z + 32), BlockPos.containing(x - 16, y - 0, z + 32),
									new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
					}
					if (world instanceof ServerLevel _level) {
						StructureTemplate structuretemplate = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "changshengshu_3cc"));
						if (structuretemplate != null)
							structuretemplate.placeInWorld(_level, BlockPos.containing(x - 16, y + 48, z + 32), BlockPos.containing(x - 16, y + 48, z + 32),
									new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
					}
					// Ground-layer cell at z + 48 for column c.
					if (world instanceof ServerLevel _level) {
						StructureTemplate structuretemplate = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "changshengshu_4c"));
						if (structuretemplate != null)
							structuretemplate.placeInWorld(_level, BlockPos.containing(x - 16, y - 0, z + 48), BlockPos.containing(x - 16, y - 0, z + 48), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
									_level.random, 3);
					}
					if (world instanceof ServerLevel _level) {
						StructureTemplate structuretemplate = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "changshengshu_4cc"));
						if (structuretemplate != null)
							structuretemplate.placeInWorld(_level, BlockPos.containing(x - 16, y + 48, z + 48), BlockPos.containing(x - 16, y + 48, z + 48), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
									_level.random, 3);
					}
					// Ground-layer cell at z + 64, with 5cc stacked above it.
					if (world instanceof ServerLevel _level) {
						StructureTemplate structuretemplate = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "changshengshu_5c"));
						if (structuretemplate != null)
							structuretemplate.placeInWorld(_level, BlockPos.containing(x - 16, y - 0, z + 64), BlockPos.containing(x - 16, y - 0, z + 64), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
									_level.random, 3);
					}
					if (world instanceof ServerLevel _level) {
						StructureTemplate structuretemplate = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "changshengshu_5cc"));
						if (structuretemplate != null)
							structuretemplate.placeInWorld(_level, BlockPos.containing(x - 16, y + 48, z + 64), BlockPos.containing(x - 16, y + 48, z + 64), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
									_level.random, 3);
					}
					// Shares its origin with 5c and runs after it, overriding 5c's blocks where
					// both set one.
					if (world instanceof ServerLevel _level) {
						StructureTemplate structuretemplate = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "changshengshu_6c"));
						if (structuretemplate != null)
							structuretemplate.placeInWorld(_level, BlockPos.containing(x - 16, y + 0, z + 64), BlockPos.containing(x - 16, y + 0, z + 64), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
									_level.random, 3);
					}
					// Fourth batch, 20 after execute: column d at x - 32. It uses the same cell
					// layout as column c, with upper pieces from z + 16 to z + 64.
					VeldeniaMod.queueServerWork(5, () -> {
						if (world instanceof ServerLevel _level) {
							StructureTemplate structuretemplate = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "changshengshu_1d"));
							if (structuretemplate != null)
								structuretemplate.placeInWorld(_level, BlockPos.containing(x - 32, y - 0, z + 0), BlockPos.containing(x - 32, y - 0, z + 0),
										new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
						// Ground-layer cell at z + 16 for column d.
						if (world instanceof ServerLevel _level) {
							StructureTemplate structuretemplate = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "changshengshu_2d"));
							if (structuretemplate != null)
								structuretemplate.placeInWorld(_level, BlockPos.containing(x - 32, y - 0, z + 16), BlockPos.containing(x - 32, y - 0, z + 16),
										new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
						// Upper piece over the z + 16 cell of column d.
						if (world instanceof ServerLevel _level) {
							StructureTemplate structuretemplate = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "changshengshu_2dd"));
							if (structuretemplate != null)
								structuretemplate.placeInWorld(_level, BlockPos.containing(x - 32, y + 48, z + 16), BlockPos.containing(x - 32, y + 48, z + 16),
										new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
						// Ground-layer cell at z + 32 for column d.
						if (world instanceof ServerLevel _level) {
							StructureTemplate structuretemplate = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "changshengshu_3d"));
							if (structuretemplate != null)
								structuretemplate.placeInWorld(_level, BlockPos.containing(x - 32, y - 0, z + 32), BlockPos.containing(x - 32, y - 0, z + 32),
										new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
						if (world instanceof ServerLevel _level) {
							StructureTemplate structuretemplate = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "changshengshu_3dd"));
							if (structuretemplate != null)
								structuretemplate.placeInWorld(_level, BlockPos.containing(x - 32, y + 48, z + 32), BlockPos.containing(x - 32, y + 48, z + 32),
										new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
						// Ground-layer cell at z + 48, with 4dd above it.
						if (world instanceof ServerLevel _level) {
							StructureTemplate structuretemplate = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "changshengshu_4d"));
							if (structuretemplate != null)
								structuretemplate.placeInWorld(_level, BlockPos.containing(x - 32, y - 0, z + 48), BlockPos.containing(x - 32, y - 0, z + 48), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
										_level.random, 3);
						}
						if (world instanceof ServerLevel _level) {
							StructureTemplate structuretemplate = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "changshengshu_4dd"));
							if (structuretemplate != null)
								structuretemplate.placeInWorld(_level, BlockPos.containing(x - 32, y + 48, z + 48), BlockPos.containing(x - 32, y + 48, z + 48), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
										_level.random, 3);
						}
						// Ground-layer cell at z + 64 for column d.
						if (world instanceof ServerLevel _level) {
							StructureTemplate structuretemplate = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "changshengshu_5d"));
							if (structuretemplate != null)
								structuretemplate.placeInWorld(_level, BlockPos.containing(x - 32, y - 0, z + 64), BlockPos.containing(x - 32, y - 0, z + 64), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
										_level.random, 3);
						}
						if (world instanceof ServerLevel _level) {
							StructureTemplate structuretemplate = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "changshengshu_5dd"));
							if (structuretemplate != null)
								structuretemplate.placeInWorld(_level, BlockPos.containing(x - 32, y + 48, z + 64), BlockPos.containing(x - 32, y + 48, z + 64), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
										_level.random, 3);
						}
						// Shares its origin with 5d and runs after it, so 6d's blocks take
						// precedence.
						if (world instanceof ServerLevel _level) {
							StructureTemplate structuretemplate = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "changshengshu_6d"));
							if (structuretemplate != null)
								structuretemplate.placeInWorld(_level, BlockPos.containing(x - 32, y + 0, z + 64), BlockPos.containing(x - 32, y + 0, z + 64), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
										_level.random, 3);
						}
						// Final batch, 25 after execute: column e at x - 48. Upper pieces exist
						// only at z + 32 and z + 48, not at z + 16 or z + 64. Everything after the
						// placements also lives here, so it runs only once all five columns are
						// down.
						VeldeniaMod.queueServerWork(5, () -> {
							if (world instanceof ServerLevel _level) {
								StructureTemplate structuretemplate = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "changshengshu_1e"));
								if (structuretemplate != null)
									structuretemplate.placeInWorld(_level, BlockPos.containing(x - 48, y - 0, z + 0), BlockPos.containing(x - 48, y - 0, z + 0),
											new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
							// Ground-layer cell at z + 16 for column e.
							if (world instanceof ServerLevel _level) {
								StructureTemplate structuretemplate = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "changshengshu_2e"));
								if (structuretemplate != null)
									structuretemplate.placeInWorld(_level, BlockPos.containing(x - 48, y - 0, z + 16), BlockPos.containing(x - 48, y - 0, z + 16),
											new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
							// Ground-layer cell at z + 32, with 3ee stacked at y + 48.
							if (world instanceof ServerLevel _level) {
								StructureTemplate structuretemplate = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "changshengshu_3e"));
								if (structuretemplate != null)
									structuretemplate.placeInWorld(_level, BlockPos.containing(x - 48, y - 0, z + 32), BlockPos.containing(x - 48, y - 0, z + 32),
											new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
							if (world instanceof ServerLevel _level) {
								StructureTemplate structuretemplate = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "changshengshu_3ee"));
								if (structuretemplate != null)
									structuretemplate.placeInWorld(_level, BlockPos.containing(x - 48, y + 48, z + 32), BlockPos.containing(x - 48, y + 48, z + 32),
											new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
							// Ground-layer cell at z + 48, with 4ee above it.
							if (world instanceof ServerLevel _level) {
								StructureTemplate structuretemplate = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "changshengshu_4e"));
								if (structuretemplate != null)
									structuretemplate.placeInWorld(_level, BlockPos.containing(x - 48, y - 0, z + 48), BlockPos.containing(x - 48, y - 0, z + 48), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
											_level.random, 3);
							}
							if (world instanceof ServerLevel _level) {
								StructureTemplate structuretemplate = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "changshengshu_4ee"));
								if (structuretemplate != null)
									structuretemplate.placeInWorld(_level, BlockPos.containing(x - 48, y + 48, z + 48), BlockPos.containing(x - 48, y + 48, z + 48), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
											_level.random, 3);
							}
							// Ground-layer cell at z + 64 for column e, with no upper piece.
							if (world instanceof ServerLevel _level) {
								StructureTemplate structuretemplate = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "changshengshu_5e"));
								if (structuretemplate != null)
									structuretemplate.placeInWorld(_level, BlockPos.containing(x - 48, y - 0, z + 64), BlockPos.containing(x - 48, y - 0, z + 64), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
											_level.random, 3);
							}
							// Shares its origin with 5e and runs after it, so its blocks replace
							// 5e's where both set one.
							if (world instanceof ServerLevel _level) {
								StructureTemplate structuretemplate = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "changshengshu_6e"));
								if (structuretemplate != null)
									structuretemplate.placeInWorld(_level, BlockPos.containing(x - 48, y + 0, z + 64), BlockPos.containing(x - 48, y + 0, z + 64), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
											_level.random, 3);
							}
							// Clear single blocks at y + 47 along the section corners
							world.setBlock(BlockPos.containing(x + 0, y + 47, z + 16), Blocks.AIR.defaultBlockState(), 3);
							// The 21 cleared cells sit one block below the y + 48 upper-layer
							// origin at the grid points. They cover x offsets +16, 0, -16, -32 and
							// -48 at z + 16 through z + 64, plus the single point (x + 16, z + 0).
							// With a base of (100, 64, 200), the first call clears (100, 111,
							// 216). These calls come after column e's templates in the same
							// lambda, so no placement in this build runs afterwards and fills the
							// cleared blocks again.
							world.setBlock(BlockPos.containing(x + 16, y + 47, z + 16), Blocks.AIR.defaultBlockState(), 3);
							world.setBlock(BlockPos.containing(x + 16, y + 47, z + 0), Blocks.AIR.defaultBlockState(), 3);
							world.setBlock(BlockPos.containing(x - 16, y + 47, z + 16), Blocks.AIR.defaultBlockState(), 3);
							world.setBlock(BlockPos.containing(x - 32, y + 47, z + 16), Blocks.AIR.defaultBlockState(), 3);
							world.setBlock(BlockPos.containing(x - 48, y + 47, z + 16), Blocks.AIR.defaultBlockState(), 3);
							// Row at z + 32, across all five x offsets.
							world.setBlock(BlockPos.containing(x + 0, y + 47, z + 32), Blocks.AIR.defaultBlockState(), 3);
							world.setBlock(BlockPos.containing(x + 16, y + 47, z + 32), Blocks.AIR.defaultBlockState(), 3);
							world.setBlock(BlockPos.containing(x - 16, y + 47, z + 32), Blocks.AIR.defaultBlockState(), 3);
							world.setBlock(BlockPos.containing(x - 32, y + 47, z + 32), Blocks.AIR.defaultBlockState(), 3);
							world.setBlock(BlockPos.containing(x - 48, y + 47, z + 32), Blocks.AIR.defaultBlockState(), 3);
							// Row at z + 48, across all five x offsets.
							world.setBlock(BlockPos.containing(x + 0, y + 47, z + 48), Blocks.AIR.defaultBlockState(), 3);
							world.setBlock(BlockPos.containing(x + 16, y + 47, z + 48), Blocks.AIR.defaultBlockState(), 3);
							world.setBlock(BlockPos.containing(x - 16, y + 47, z + 48), Blocks.AIR.defaultBlockState(), 3);
							world.setBlock(BlockPos.containing(x - 32, y + 47, z + 48), Blocks.AIR.defaultBlockState(), 3);
							world.setBlock(BlockPos.containing(x - 48, y + 47, z + 48), Blocks.AIR.defaultBlockState(), 3);
							// Row at z + 64, across all five x offsets.
							world.setBlock(BlockPos.containing(x + 0, y + 47, z + 64), Blocks.AIR.defaultBlockState(), 3);
							world.setBlock(BlockPos.containing(x + 16, y + 47, z + 64), Blocks.AIR.defaultBlockState(), 3);
							world.setBlock(BlockPos.containing(x - 16, y + 47, z + 64), Blocks.AIR.defaultBlockState(), 3);
							world.setBlock(BlockPos.containing(x - 32, y + 47, z + 64), Blocks.AIR.defaultBlockState(), 3);
							world.setBlock(BlockPos.containing(x - 48, y + 47, z + 64), Blocks.AIR.defaultBlockState(), 3);
							// Runs last, after all templates and air blocks, so the summoned
							// entity appears in the finished build rather than inside a column
							// that has not been placed yet.
							if (world instanceof ServerLevel _level) {
								// The spawn point is offset from the floored base. With a base of
								// (100, 64, 200) it is (92, 69, 240), between columns b and c at z
								// + 40. EntityType.spawn returns null when no entity could be
								// created or added, which the next check handles.
								Entity entityToSpawn = VeldeniaModEntities.RENWUNPC_18.get().spawn(_level, BlockPos.containing(x - 8, y + 5, z + 40), MobSpawnType.MOB_SUMMONED);
								if (entityToSpawn != null) {
									// Zeroing the velocity makes the summoned entity start at rest
									// at the spawn point.
									entityToSpawn.setDeltaMovement(0, 0, 0);
								}
							}
						});
					});
				});
			});
		});
	}
}
