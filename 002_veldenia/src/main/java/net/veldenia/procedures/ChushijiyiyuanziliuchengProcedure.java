/*
 * Pastes a five-column, six-row grid of saved structure pieces around a point in a server world,
 * one column per queued callback. execute hands column a to VeldeniaMod.queueServerWork with an
 * argument of 1. Each column's callback places its six pieces and then queues the next column the
 * same way, so columns run in the order a, b, c, d, e, and none is queued before the previous one
 * has run. Every callback captures the same world and x, y, z, so all offsets are measured from
 * the original call point. Each piece is looked up by name, placed without rotation or mirroring
 * together with its stored entities, and skipped when the world is not a ServerLevel.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

/**
 * Builds a grid of thirty saved structure templates named chushiyiji_<column>_<row> in the
 * "veldenia" namespace. Columns a to e run toward lower x and rows 1 to 6 toward higher z. All
 * pieces share one base height, five blocks below the given y.
 */
public class ChushijiyiyuanziliuchengProcedure {
	/**
	 * Returns at once: nothing is placed during this call, only inside the queued callbacks. Each
	 * position adds a fixed offset to the double coordinates and then floors it with
	 * BlockPos.containing. For example, with x = 100.5, y = 64, z = -3.2, piece a_1 goes at (floor
	 * 120.5, floor 59, floor -19.2) = (120, 59, -20). Flooring rounds toward negative infinity,
	 * not toward zero.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// Column a sits at x + 20, the easternmost column. Its callback also queues column b at
		// the end, which starts the chain.
		VeldeniaMod.queueServerWork(1, () -> {
			// The pattern variable binds the level only for this block. That is why the same test
			// is repeated before every piece. If world is any other LevelAccessor, all thirty
			// placements are skipped, but the queueServerWork calls sit outside these tests, so
			// every column is still queued and run as a no-op.
			if (world instanceof ServerLevel _level) {
				// getOrCreate returns the cached template for the name or loads it. A name with no
				// saved structure yields a new empty template instead, so that grid cell is left
				// unchanged rather than failing.
				StructureTemplate template = _level.getStructureManager()
						.getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "chushiyiji_a_1"));
				// Placement only happens for a non-null template. Each of the thirty blocks
				// repeats this same guard.
				if (template != null) {
					// The first position is the corner the template's relative block positions are
					// added to. The piece therefore extends toward higher x, y and z from (x + 20,
					// y - 5, z - 16). The second position is the pivot; it equals the corner and
					// has no effect with Rotation.NONE and Mirror.NONE. setIgnoreEntities(false)
					// also spawns any entities saved in the template. Flag 3 updates neighbours
					// and sends the changes to clients.
					template.placeInWorld(_level, BlockPos.containing(x + 20, y - 5, z - 16), BlockPos.containing(x + 20, y - 5, z - 16),
							new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
				}
			}
			// Row 2 uses z + 0, so the call point's z line is the west edge of this row. Rows step
			// 16 blocks in z, from z - 16 to z + 64. A piece longer than 16 along z would run into
			// the next row's space, and that later row's blocks would overwrite it.
			if (world instanceof ServerLevel _level) {
				StructureTemplate template = _level.getStructureManager()
						.getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "chushiyiji_a_2"));
				if (template != null) {
					template.placeInWorld(_level, BlockPos.containing(x + 20, y - 5, z + 0), BlockPos.containing(x + 20, y - 5, z + 0),
							new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
				}
			}
			if (world instanceof ServerLevel _level) {
				StructureTemplate template = _level.getStructureManager()
						.getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "chushiyiji_a_3"));
				if (template != null) {
					template.placeInWorld(_level, BlockPos.containing(x + 20, y - 5, z + 16), BlockPos.containing(x + 20, y - 5, z + 16),
							new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
				}
			}
			if (world instanceof ServerLevel _level) {
				StructureTemplate template = _level.getStructureManager()
						.getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "chushiyiji_a_4"));
				if (template != null) {
					template.placeInWorld(_level, BlockPos.containing(x + 20, y - 5, z + 32), BlockPos.containing(x + 20, y - 5, z + 32),
							new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
				}
			}
			if (world instanceof ServerLevel _level) {
				StructureTemplate template = _level.getStructureManager()
						.getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "chushiyiji_a_5"));
				if (template != null) {
					template.placeInWorld(_level, BlockPos.containing(x + 20, y - 5, z + 48), BlockPos.containing(x + 20, y - 5, z + 48),
							new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
				}
			}
			if (world instanceof ServerLevel _level) {
				StructureTemplate template = _level.getStructureManager()
						.getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "chushiyiji_a_6"));
				if (template != null) {
					template.placeInWorld(_level, BlockPos.containing(x + 20, y - 5, z + 64), BlockPos.containing(x + 20, y - 5, z + 64),
							new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
				}
			}
			// Queued only after all six column-a blocks above have run, which keeps the columns in
			// order. If any placement above throws, this line is never reached and no later column
			// is queued.
			VeldeniaMod.queueServerWork(1, () -> {
				// Same world test as in column a, now inside the second callback. It reads the
				// world captured by execute, not a value passed along the chain.
				if (world instanceof ServerLevel _level) {
					StructureTemplate template = _level.getStructureManager()
							.getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "chushiyiji_b_1"));
					if (template != null) {
						// Column b sits at x + 4, 16 blocks west of column a. Each piece of this
						// column shares its row's z offset with the matching piece in column a.
						template.placeInWorld(_level, BlockPos.containing(x + 4, y - 5, z - 16), BlockPos.containing(x + 4, y - 5, z - 16),
								new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
					}
				}
				if (world instanceof ServerLevel _level) {
					StructureTemplate template = _level.getStructureManager()
							.getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "chushiyiji_b_2"));
					if (template != null) {
						template.placeInWorld(_level, BlockPos.containing(x + 4, y - 5, z + 0), BlockPos.containing(x + 4, y - 5, z + 0),
								new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
					}
				}
				if (world instanceof ServerLevel _level) {
					StructureTemplate template = _level.getStructureManager()
							.getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "chushiyiji_b_3"));
					if (template != null) {
						template.placeInWorld(_level, BlockPos.containing(x + 4, y - 5, z + 16), BlockPos.containing(x + 4, y - 5, z + 16),
								new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
					}
				}
				if (world instanceof ServerLevel _level) {
					StructureTemplate template = _level.getStructureManager()
							.getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "chushiyiji_b_4"));
					if (template != null) {
						template.placeInWorld(_level, BlockPos.containing(x + 4, y - 5, z + 32), BlockPos.containing(x + 4, y - 5, z + 32),
								new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
					}
				}
				if (world instanceof ServerLevel _level) {
					StructureTemplate template = _level.getStructureManager()
							.getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "chushiyiji_b_5"));
					if (template != null) {
						template.placeInWorld(_level, BlockPos.containing(x + 4, y - 5, z + 48), BlockPos.containing(x + 4, y - 5, z + 48),
								new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
					}
				}
				if (world instanceof ServerLevel _level) {
					StructureTemplate template = _level.getStructureManager()
							.getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "chushiyiji_b_6"));
					if (template != null) {
						template.placeInWorld(_level, BlockPos.containing(x + 4, y - 5, z + 64), BlockPos.containing(x + 4, y - 5, z + 64),
								new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
					}
				}
				// Queued from inside column b's callback, so column c can only start after column
				// b has placed its six pieces.
				VeldeniaMod.queueServerWork(1, () -> {
					if (world instanceof ServerLevel _level) {
						StructureTemplate template = _level.getStructureManager()
								.getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "chushiyiji_c_1"));
						if (template != null) {
							// Column c sits at x - 12, another 16 blocks west. It is the first
							// column whose corner lies west of the call point.
							template.placeInWorld(_level, BlockPos.containing(x - 12, y - 5, z - 16), BlockPos.containing(x - 12, y - 5, z - 16),
									new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
					}
					if (world instanceof ServerLevel _level) {
						StructureTemplate template = _level.getStructureManager()
								.getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "chushiyiji_c_2"));
						if (template != null) {
							template.placeInWorld(_level, BlockPos.containing(x - 12, y - 5, z + 0), BlockPos.containing(x - 12, y - 5, z + 0),
									new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
					}
					if (world instanceof ServerLevel _level) {
						StructureTemplate template = _level.getStructureManager()
								.getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "chushiyiji_c_3"));
						if (template != null) {
							template.placeInWorld(_level, BlockPos.containing(x - 12, y - 5, z + 16), BlockPos.containing(x - 12, y - 5, z + 16),
									new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
					}
					if (world instanceof ServerLevel _level) {
						StructureTemplate template = _level.getStructureManager()
								.getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "chushiyiji_c_4"));
						if (template != null) {
							template.placeInWorld(_level, BlockPos.containing(x - 12, y - 5, z + 32), BlockPos.containing(x - 12, y - 5, z + 32),
									new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
					}
					if (world instanceof ServerLevel _level) {
						StructureTemplate template = _level.getStructureManager()
								.getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "chushiyiji_c_5"));
						if (template != null) {
							template.placeInWorld(_level, BlockPos.containing(x - 12, y - 5, z + 48), BlockPos.containing(x - 12, y - 5, z + 48),
									new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
					}
					if (world instanceof ServerLevel _level) {
						StructureTemplate template = _level.getStructureManager()
								.getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "chushiyiji_c_6"));
						if (template != null) {
							template.placeInWorld(_level, BlockPos.containing(x - 12, y - 5, z + 64), BlockPos.containing(x - 12, y - 5, z + 64),
									new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
					}
					// Column d is queued from column c's callback. It follows the same rule as the
					// earlier links: an exception in column c stops the chain here.
					VeldeniaMod.queueServerWork(1, () -> {
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager()
									.getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "chushiyiji_d_1"));
							if (template != null) {
								// Column d sits at x - 28, keeping the 16-block step used between
								// columns a through d.
								template.placeInWorld(_level, BlockPos.containing(x - 28, y - 5, z - 16), BlockPos.containing(x - 28, y - 5, z - 16),
										new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						}
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager()
									.getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "chushiyiji_d_2"));
							if (template != null) {
								template.placeInWorld(_level, BlockPos.containing(x - 28, y - 5, z + 0), BlockPos.containing(x - 28, y - 5, z + 0),
										new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						}
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager()
									.getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "chushiyiji_d_3"));
							if (template != null) {
								template.placeInWorld(_level, BlockPos.containing(x - 28, y - 5, z + 16), BlockPos.containing(x - 28, y - 5, z + 16),
										new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						}
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager()
									.getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "chushiyiji_d_4"));
							if (template != null) {
								template.placeInWorld(_level, BlockPos.containing(x - 28, y - 5, z + 32), BlockPos.containing(x - 28, y - 5, z + 32),
										new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						}
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager()
									.getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "chushiyiji_d_5"));
							if (template != null) {
								template.placeInWorld(_level, BlockPos.containing(x - 28, y - 5, z + 48), BlockPos.containing(x - 28, y - 5, z + 48),
										new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						}
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager()
									.getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "chushiyiji_d_6"));
							if (template != null) {
								template.placeInWorld(_level, BlockPos.containing(x - 28, y - 5, z + 64), BlockPos.containing(x - 28, y - 5, z + 64),
										new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						}
						// Last link in the chain. This callback places column e and queues nothing
						// further.
						VeldeniaMod.queueServerWork(1, () -> {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "chushiyiji_e_1"));
								if (template != null) {
									// Column e sits at x - 37, only 9 blocks west of column d
									// rather than 16. A column-d piece wider than 9 blocks along x
									// shares space with column e. Because column e is placed
									// afterwards, any block that e's template holds in that space
									// replaces the one column d left there.
									template.placeInWorld(_level, BlockPos.containing(x - 37, y - 5, z - 16), BlockPos.containing(x - 37, y - 5, z - 16),
											new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random,
											3);
								}
							}
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "chushiyiji_e_2"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x - 37, y - 5, z + 0), BlockPos.containing(x - 37, y - 5, z + 0),
											new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random,
											3);
								}
							}
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "chushiyiji_e_3"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x - 37, y - 5, z + 16), BlockPos.containing(x - 37, y - 5, z + 16),
											new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random,
											3);
								}
							}
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "chushiyiji_e_4"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x - 37, y - 5, z + 32), BlockPos.containing(x - 37, y - 5, z + 32),
											new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random,
											3);
								}
							}
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "chushiyiji_e_5"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x - 37, y - 5, z + 48), BlockPos.containing(x - 37, y - 5, z + 48),
											new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random,
											3);
								}
							}
							// Final piece, e_6, with its corner at (x - 37, y - 5, z + 64), the
							// westernmost column and highest-z row. For the example call point
							// (100.5, 64, -3.2), that corner is (63, 59, 60). After this block the
							// innermost callback ends and the grid is complete.
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "chushiyiji_e_6"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x - 37, y - 5, z + 64), BlockPos.containing(x - 37, y - 5, z + 64),
											new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random,
											3);
								}
							}
						});
					});
				});
			});
		});
	}
}
