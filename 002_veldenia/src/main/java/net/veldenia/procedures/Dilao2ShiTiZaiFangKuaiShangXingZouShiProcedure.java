/*
 * Opens a small pocket of air at a point and builds an underground complex below it from saved
 * structure templates. A single static method works in a fixed order. It first removes the
 * triggering entity unless it is a player, then clears air around the position. Next it places two
 * templates stacked 29 and 77 blocks down, and picks one of three rooms for the centre cell 93
 * blocks down. A loop then walks a 5 by 5 grid of 16-block cells around that centre and chooses
 * one room per cell by chained 5% rolls. Templates are placed only on a server level, while block
 * clearing happens on any level accessor.
 */
package net.veldenia.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

/**
 * Holds no state, so every call works only from its arguments; calling it twice at one position
 * places all the templates again at the same offsets.
 */
public class Dilao2ShiTiZaiFangKuaiShangXingZouShiProcedure {
	/**
	 * Every offset below is added to x, y and z before BlockPos.containing floors the sum per
	 * block. For example, x = 10.7 gives column 10, and x + 5 = 15.7 gives column 15.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity ends the call before any block is changed, so nothing is cleared or built.
		if (entity == null)
			return;
		// X and Z hold the horizontal offset of the grid cell being filled; the chain at the top
		// of each loop pass overwrites them.
		double X = 0;
		double Z = 0;
		// cishu numbers the outer cell to fill next. It advances only when a roll passes, and the
		// loop stops once it reaches 25.
		double cishu = 0;
		// Only the server side removes the entity, and a player is never removed; in either of
		// those cases the entity stays and the rest of the method still runs.
		if (!entity.level().isClientSide() && !(entity instanceof Player))
			entity.discard();
		// Flag 3 both notifies neighbouring blocks and sends the change to clients. This call and
		// the next twelve empty the trigger block and the four blocks beside the centre column at
		// heights y, y+1 and y+2, 13 blocks in all; the centre column itself is cleared only at
		// height y.
		world.setBlock(BlockPos.containing(x, y, z), Blocks.AIR.defaultBlockState(), 3);
		world.setBlock(BlockPos.containing(x + 1, y + 0, z + 0), Blocks.AIR.defaultBlockState(), 3);
		world.setBlock(BlockPos.containing(x - 1, y + 0, z + 0), Blocks.AIR.defaultBlockState(), 3);
		world.setBlock(BlockPos.containing(x + 0, y + 0, z + 1), Blocks.AIR.defaultBlockState(), 3);
		world.setBlock(BlockPos.containing(x + 0, y + 0, z - 1), Blocks.AIR.defaultBlockState(), 3);
		world.setBlock(BlockPos.containing(x + 1, y + 1, z + 0), Blocks.AIR.defaultBlockState(), 3);
		world.setBlock(BlockPos.containing(x - 1, y + 1, z + 0), Blocks.AIR.defaultBlockState(), 3);
		world.setBlock(BlockPos.containing(x + 0, y + 1, z + 1), Blocks.AIR.defaultBlockState(), 3);
		world.setBlock(BlockPos.containing(x + 0, y + 1, z - 1), Blocks.AIR.defaultBlockState(), 3);
		// The y+2 layer completes a three-high ring of air around the centre column; diagonal
		// neighbours are left untouched.
		world.setBlock(BlockPos.containing(x + 1, y + 2, z + 0), Blocks.AIR.defaultBlockState(), 3);
		world.setBlock(BlockPos.containing(x - 1, y + 2, z + 0), Blocks.AIR.defaultBlockState(), 3);
		world.setBlock(BlockPos.containing(x + 0, y + 2, z + 1), Blocks.AIR.defaultBlockState(), 3);
		world.setBlock(BlockPos.containing(x + 0, y + 2, z - 1), Blocks.AIR.defaultBlockState(), 3);
		// Starting at 1 makes the loop begin with the first cell, offset (16, 0).
		cishu = 1;
		// Each template step uses the same pattern: look the template up by id, skip it when the
		// lookup yields null, and place it with no rotation or mirroring while keeping entities
		// stored in the template. On a non-server level this step is skipped and nothing is built,
		// though the loop below still runs through every cell.
		if (world instanceof ServerLevel _level) {
			// Its corner goes 5 blocks along +x and +z from the trigger and 29 below it. The same
			// point is passed as both position and pivot, which changes nothing while rotation and
			// mirror are NONE.
			StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "sizhuandilaorukou_1"));
			if (_tpl != null)
				_tpl.placeInWorld(_level, BlockPos.containing(x + 5, y - 29, z + 5), BlockPos.containing(x + 5, y - 29, z + 5),
						new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
		}
		// The second template goes 48 blocks lower, at y - 77, in the same x and z column as the
		// first.
		if (world instanceof ServerLevel _level) {
			StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "sizhuandilaorukou_2"));
			if (_tpl != null)
				_tpl.placeInWorld(_level, BlockPos.containing(x + 5, y - 77, z + 5), BlockPos.containing(x + 5, y - 77, z + 5),
						new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
		}
		// One of three rooms is chosen for the centre cell (0, 0) at y - 93. Each else-if draws a
		// fresh random number, so the odds are 50% for sizhuandilao_10, then 0.5 × 0.5 = 25% each
		// for _11 and _12.
		if (Math.random() <= 0.5) {
			if (world instanceof ServerLevel _level) {
				StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "sizhuandilao_10"));
				if (_tpl != null)
					_tpl.placeInWorld(_level, BlockPos.containing(x + 0, y - 93, z + 0), BlockPos.containing(x + 0, y - 93, z + 0),
							new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
			}
		} else if (Math.random() <= 0.5) {
			if (world instanceof ServerLevel _level) {
				StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "sizhuandilao_11"));
				if (_tpl != null)
					_tpl.placeInWorld(_level, BlockPos.containing(x + 0, y - 93, z + 0), BlockPos.containing(x + 0, y - 93, z + 0),
							new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
			}
		} else {
			// The final else needs no roll, so _12 takes whatever the two rolls above leave, 25%
			// overall.
			if (world instanceof ServerLevel _level) {
				StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "sizhuandilao_12"));
				if (_tpl != null)
					_tpl.placeInWorld(_level, BlockPos.containing(x + 0, y - 93, z + 0), BlockPos.containing(x + 0, y - 93, z + 0),
							new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
			}
		}
		// Fill the 24 surrounding 16-block cells; a cell is rolled again until one room is placed in it
		while (cishu <= 24) {
			// This chain maps cishu to a cell of a grid with offsets -32, -16, 0, 16 and 32 on
			// each axis, leaving out the centre already filled above. Cells 1 to 4 have Z = 0;
			// then Z = 16, 32, -16 and -32 take five cells each.
			if (cishu == 1) {
				// Cell 1 is one 16-block step along +x, so its room goes at (x + 16, y - 93, z).
				X = 16;
				Z = 0;
			} else if (cishu == 2) {
				X = 32;
				Z = 0;
			} else if (cishu == 3) {
				X = -16;
				Z = 0;
			} else if (cishu == 4) {
				X = -32;
				Z = 0;
			} else if (cishu == 5) {
				// From cell 5 on, each row starts at X = 0, since only the Z = 0 row contains the
				// centre.
				X = 0;
				Z = 16;
			} else if (cishu == 6) {
				X = 16;
				Z = 16;
			} else if (cishu == 7) {
				X = 32;
				Z = 16;
			} else if (cishu == 8) {
				X = -16;
				Z = 16;
			} else if (cishu == 9) {
				X = -32;
				Z = 16;
			} else if (cishu == 10) {
				X = 0;
				Z = 32;
			} else if (cishu == 11) {
				X = 16;
				Z = 32;
			} else if (cishu == 12) {
				X = 32;
				Z = 32;
			} else if (cishu == 13) {
				X = -16;
				Z = 32;
			} else if (cishu == 14) {
				X = -32;
				Z = 32;
			} else if (cishu == 15) {
				X = 0;
				Z = -16;
			} else if (cishu == 16) {
				X = 16;
				Z = -16;
			} else if (cishu == 17) {
				X = 32;
				Z = -16;
			} else if (cishu == 18) {
				X = -16;
				Z = -16;
			} else if (cishu == 19) {
				X = -32;
				Z = -16;
			} else if (cishu == 20) {
				X = 0;
				Z = -32;
			} else if (cishu == 21) {
				X = 16;
				Z = -32;
			} else if (cishu == 22) {
				X = 32;
				Z = -32;
			} else if (cishu == 23) {
				X = -16;
				Z = -32;
			} else if (cishu == 24) {
				// Cell 24 is the far corner (-32, -32); once it is filled cishu becomes 25 and the
				// loop ends.
				X = -32;
				Z = -32;
			}
			// The first of 27 chained rolls to pass, each a fresh 5% chance, picks the room. Later
			// templates are reached less often: the first wins 5% of passes, the twenty-seventh
			// 0.05 × 0.95^26 ≈ 1.3%. All 27 fail together with chance 0.95^27 ≈ 25%, so a cell
			// needs about 1.33 passes on average, with no fixed upper bound. A passing roll
			// advances cishu even when the template is missing or the level is not a server level,
			// so when the loop ends depends only on the rolls.
			if (Math.random() <= 0.05) {
				if (world instanceof ServerLevel _level) {
					// Outer rooms sit at the centre room's depth, y - 93, shifted by the cell
					// offset. For example, cell 7 (X = 32, Z = 16) with a trigger at (100, 64,
					// 200) puts its corner at (132, -29, 216).
					StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "sizhuandilao_1"));
					if (_tpl != null)
						_tpl.placeInWorld(_level, BlockPos.containing(x + X, y - 93, z + Z), BlockPos.containing(x + X, y - 93, z + Z),
								new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
				}
				// Each branch advances cishu itself rather than once after the chain, so a pass
				// where every roll fails leaves the counter where it was.
				cishu = cishu + 1;
			} else if (Math.random() <= 0.05) {
				// Reached only after the first roll failed, so its overall chance per pass is 0.95
				// × 0.05 = 4.75%.
				if (world instanceof ServerLevel _level) {
					StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "sizhuandilao_2"));
					if (_tpl != null)
						_tpl.placeInWorld(_level, BlockPos.containing(x + X, y - 93, z + Z), BlockPos.containing(x + X, y - 93, z + Z),
								new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
				}
				cishu = cishu + 1;
			} else if (Math.random() <= 0.05) {
				if (world instanceof ServerLevel _level) {
					StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "sizhuandilao_3"));
					if (_tpl != null)
						_tpl.placeInWorld(_level, BlockPos.containing(x + X, y - 93, z + Z), BlockPos.containing(x + X, y - 93, z + Z),
								new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
				}
				cishu = cishu + 1;
			} else if (Math.random() <= 0.05) {
				if (world instanceof ServerLevel _level) {
					StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "sizhuandilao_4"));
					if (_tpl != null)
						_tpl.placeInWorld(_level, BlockPos.containing(x + X, y - 93, z + Z), BlockPos.containing(x + X, y - 93, z + Z),
								new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
				}
				cishu = cishu + 1;
			} else if (Math.random() <= 0.05) {
				if (world instanceof ServerLevel _level) {
					StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "sizhuandilao_5"));
					if (_tpl != null)
						_tpl.placeInWorld(_level, BlockPos.containing(x + X, y - 93, z + Z), BlockPos.containing(x + X, y - 93, z + Z),
								new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
				}
				cishu = cishu + 1;
			} else if (Math.random() <= 0.05) {
				if (world instanceof ServerLevel _level) {
					StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "sizhuandilao_6"));
					if (_tpl != null)
						_tpl.placeInWorld(_level, BlockPos.containing(x + X, y - 93, z + Z), BlockPos.containing(x + X, y - 93, z + Z),
								new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
				}
				cishu = cishu + 1;
			} else if (Math.random() <= 0.05) {
				if (world instanceof ServerLevel _level) {
					StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "sizhuandilao_7"));
					if (_tpl != null)
						_tpl.placeInWorld(_level, BlockPos.containing(x + X, y - 93, z + Z), BlockPos.containing(x + X, y - 93, z + Z),
								new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
				}
				cishu = cishu + 1;
			} else if (Math.random() <= 0.05) {
				if (world instanceof ServerLevel _level) {
					StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "sizhuandilao_8"));
					if (_tpl != null)
						_tpl.placeInWorld(_level, BlockPos.containing(x + X, y - 93, z + Z), BlockPos.containing(x + X, y - 93, z + Z),
								new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
				}
				cishu = cishu + 1;
			} else if (Math.random() <= 0.05) {
				if (world instanceof ServerLevel _level) {
					StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "sizhuandilao_9"));
					if (_tpl != null)
						_tpl.placeInWorld(_level, BlockPos.containing(x + X, y - 93, z + Z), BlockPos.containing(x + X, y - 93, z + Z),
								new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
				}
				cishu = cishu + 1;
			} else if (Math.random() <= 0.05) {
				if (world instanceof ServerLevel _level) {
					StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "sizhuandilao_13"));
					if (_tpl != null)
						_tpl.placeInWorld(_level, BlockPos.containing(x + X, y - 93, z + Z), BlockPos.containing(x + X, y - 93, z + Z),
								new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
				}
				cishu = cishu + 1;
			} else if (Math.random() <= 0.05) {
				if (world instanceof ServerLevel _level) {
					StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "sizhuandilao_14"));
					if (_tpl != null)
						_tpl.placeInWorld(_level, BlockPos.containing(x + X, y - 93, z + Z), BlockPos.containing(x + X, y - 93, z + Z),
								new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
				}
				cishu = cishu + 1;
			} else if (Math.random() <= 0.05) {
				if (world instanceof ServerLevel _level) {
					StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "sizhuandilao_15"));
					if (_tpl != null)
						_tpl.placeInWorld(_level, BlockPos.containing(x + X, y - 93, z + Z), BlockPos.containing(x + X, y - 93, z + Z),
								new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
				}
				cishu = cishu + 1;
			} else if (Math.random() <= 0.05) {
				if (world instanceof ServerLevel _level) {
					StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "sizhuandilao_16"));
					if (_tpl != null)
						_tpl.placeInWorld(_level, BlockPos.containing(x + X, y - 93, z + Z), BlockPos.containing(x + X, y - 93, z + Z),
								new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
				}
				cishu = cishu + 1;
			} else if (Math.random() <= 0.05) {
				if (world instanceof ServerLevel _level) {
					StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "sizhuandilao_17"));
					if (_tpl != null)
						_tpl.placeInWorld(_level, BlockPos.containing(x + X, y - 93, z + Z), BlockPos.containing(x + X, y - 93, z + Z),
								new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
				}
				cishu = cishu + 1;
			} else if (Math.random() <= 0.05) {
				if (world instanceof ServerLevel _level) {
					StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "sizhuandilao_18"));
					if (_tpl != null)
						_tpl.placeInWorld(_level, BlockPos.containing(x + X, y - 93, z + Z), BlockPos.containing(x + X, y - 93, z + Z),
								new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
				}
				cishu = cishu + 1;
			} else if (Math.random() <= 0.05) {
				if (world instanceof ServerLevel _level) {
					StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "sizhuandilao_19"));
					if (_tpl != null)
						_tpl.placeInWorld(_level, BlockPos.containing(x + X, y - 93, z + Z), BlockPos.containing(x + X, y - 93, z + Z),
								new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
				}
				cishu = cishu + 1;
			} else if (Math.random() <= 0.05) {
				if (world instanceof ServerLevel _level) {
					StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "sizhuandilao_20"));
					if (_tpl != null)
						_tpl.placeInWorld(_level, BlockPos.containing(x + X, y - 93, z + Z), BlockPos.containing(x + X, y - 93, z + Z),
								new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
				}
				cishu = cishu + 1;
			} else if (Math.random() <= 0.05) {
				if (world instanceof ServerLevel _level) {
					StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "sizhuandilao_21"));
					if (_tpl != null)
						_tpl.placeInWorld(_level, BlockPos.containing(x + X, y - 93, z + Z), BlockPos.containing(x + X, y - 93, z + Z),
								new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
				}
				cishu = cishu + 1;
			} else if (Math.random() <= 0.05) {
				if (world instanceof ServerLevel _level) {
					StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "sizhuandilao_22"));
					if (_tpl != null)
						_tpl.placeInWorld(_level, BlockPos.containing(x + X, y - 93, z + Z), BlockPos.containing(x + X, y - 93, z + Z),
								new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
				}
				cishu = cishu + 1;
			} else if (Math.random() <= 0.05) {
				if (world instanceof ServerLevel _level) {
					StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "sizhuandilao_23"));
					if (_tpl != null)
						_tpl.placeInWorld(_level, BlockPos.containing(x + X, y - 93, z + Z), BlockPos.containing(x + X, y - 93, z + Z),
								new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
				}
				cishu = cishu + 1;
			} else if (Math.random() <= 0.05) {
				if (world instanceof ServerLevel _level) {
					StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "sizhuandilao_24"));
					if (_tpl != null)
						_tpl.placeInWorld(_level, BlockPos.containing(x + X, y - 93, z + Z), BlockPos.containing(x + X, y - 93, z + Z),
								new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
				}
				cishu = cishu + 1;
			} else if (Math.random() <= 0.05) {
				if (world instanceof ServerLevel _level) {
					StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "sizhuandilao_25"));
					if (_tpl != null)
						_tpl.placeInWorld(_level, BlockPos.containing(x + X, y - 93, z + Z), BlockPos.containing(x + X, y - 93, z + Z),
								new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
				}
				cishu = cishu + 1;
			} else if (Math.random() <= 0.05) {
				if (world instanceof ServerLevel _level) {
					StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "sizhuandilao_26"));
					if (_tpl != null)
						_tpl.placeInWorld(_level, BlockPos.containing(x + X, y - 93, z + Z), BlockPos.containing(x + X, y - 93, z + Z),
								new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
				}
				cishu = cishu + 1;
			} else if (Math.random() <= 0.05) {
				if (world instanceof ServerLevel _level) {
					StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "sizhuandilao_27"));
					if (_tpl != null)
						_tpl.placeInWorld(_level, BlockPos.containing(x + X, y - 93, z + Z), BlockPos.containing(x + X, y - 93, z + Z),
								new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
				}
				cishu = cishu + 1;
			} else if (Math.random() <= 0.05) {
				if (world instanceof ServerLevel _level) {
					StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "sizhuandilao_28"));
					if (_tpl != null)
						_tpl.placeInWorld(_level, BlockPos.containing(x + X, y - 93, z + Z), BlockPos.containing(x + X, y - 93, z + Z),
								new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
				}
				cishu = cishu + 1;
			} else if (Math.random() <= 0.05) {
				if (world instanceof ServerLevel _level) {
					StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "sizhuandilao_29"));
					if (_tpl != null)
						_tpl.placeInWorld(_level, BlockPos.containing(x + X, y - 93, z + Z), BlockPos.containing(x + X, y - 93, z + Z),
								new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
				}
				cishu = cishu + 1;
			} else if (Math.random() <= 0.05) {
				if (world instanceof ServerLevel _level) {
					StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "sizhuandilao_30"));
					if (_tpl != null)
						_tpl.placeInWorld(_level, BlockPos.containing(x + X, y - 93, z + Z), BlockPos.containing(x + X, y - 93, z + Z),
								new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
				}
				// Once cishu moves from 24 to 25, here or in any branch above, the while test
				// fails and the method returns without recording which rooms were chosen.
				cishu = cishu + 1;
			}
		}
	}
}
