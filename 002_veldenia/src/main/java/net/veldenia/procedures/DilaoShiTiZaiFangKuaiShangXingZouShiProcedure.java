/*
 * Builds a randomized block layout below a point and removes the triggering entity unless it is a
 * player. One call first stamps the dilaorukou template. It then runs a fixed 15-pass loop: each
 * pass draws a direction with chained Math.random calls, draws one of nine room templates with a
 * second chained cascade, and stamps that template at a grid cell worked out from the chosen
 * direction's counter. The four counters fj_xi, fj_dong, fj_bei and fj_nan are local state shared
 * by every pass; each pass reads one counter to pick its cell and then increments it, so the order
 * of the draws decides how far each line reaches. Direction and template choices come from
 * Math.random, and only the templates' own block processing receives the level's random source.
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

/**
 * Removes the entity and, on a server level, stamps an underground layout: the
 * veldenia:dilaorukou template at the anchor, then 15 room templates on a 16-block grid around
 * it. fj_xi grows a line of cells along +x, fj_dong along -x, fj_bei along +z and fj_nan along -z.
 * Every template, the entrance included, is placed at the same height, y - 34.
 */
public class DilaoShiTiZaiFangKuaiShangXingZouShiProcedure {
	/**
	 * Takes the anchor as doubles and floors it only when each BlockPos is built, so every
	 * placement starts from the same fractional source point. The world argument decides whether
	 * any blocks are written. The entity argument gates the whole call and may itself be removed.
	 * Nothing is returned. Rooms appear only when world is a ServerLevel; on any other
	 * LevelAccessor the loop still runs, drawing random numbers and stepping counters without
	 * writing anything.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity ends the call before anything is removed or placed, so no structure
		// appears even when world is a ServerLevel.
		if (entity == null)
			return;
		// Each counter holds the step number of the next pass along its own line. They are doubles
		// but only ever hold whole values, because they start at 1 and grow by 1.0, which is
		// exact. That keeps the == 1 and > 1 comparisons below reliable.
		double fj_dong = 0;
		double fj_nan = 0;
		double fj_xi = 0;
		double fj_bei = 0;
		// Setting all four to 1 makes the first pass in any direction land one cell, 16 blocks,
		// from the anchor rather than on it; the zero initialisers above are never read.
		fj_xi = 1;
		fj_dong = 1;
		fj_bei = 1;
		fj_nan = 1;
		// The removal test reads the entity's own level, not the world argument, so it does not
		// depend on the ServerLevel checks used for placement. Players are kept and any other
		// entity is discarded on the server. Everything after this uses only the coordinates
		// passed in, so removing the entity first does not change where the layout goes.
		if (!entity.level().isClientSide() && !(entity instanceof Player))
			entity.discard();
		// The dilaorukou template goes down before the loop, so any room whose footprint reaches
		// into it is stamped over its blocks rather than the other way round. None of the grid
		// offsets used below equals (0, 0), so no room ever has the anchor cell as its own origin.
		if (world instanceof ServerLevel _level) {
			// The template is looked up by resource id through the level's structure manager. A
			// null result skips only this placement; the loop below still runs in full.
			StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaorukou"));
			// Both position arguments are the same cell, and with Rotation.NONE and Mirror.NONE
			// the pivot has no effect. setIgnoreEntities(false) also spawns entities saved in the
			// template. Flags 3 combine neighbour updates with sending changes to clients.
			// BlockPos.containing floors each axis: for x = 100.5, y = 70.2 and z = -8.5 the
			// origin becomes (100, 36, -9).
			if (template != null)
				template.placeInWorld(_level, BlockPos.containing(x, y - 34, z), BlockPos.containing(x, y - 34, z), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
		}
		// Each of the 15 passes attempts exactly one room, because every direction branch runs
		// either its first-step block or its later-step block, never both and never neither.
		// Across one call the four counters together grow by 15. The farthest straight cell any
		// line can reach is therefore 16 × 15 = 240 blocks from the anchor, which happens only
		// when every pass picks the same direction and goes straight.
		for (int index0 = 0; index0 < 15; index0++) {
			// Direction draw. Each test in this chain uses a fresh Math.random, so the chances
			// multiply out: 0.25 for fj_xi, 0.75 × 0.5 = 0.375 for fj_dong, 0.75 × 0.5 × 0.75 =
			// 0.28125 for fj_bei and 0.75 × 0.5 × 0.25 = 0.09375 for fj_nan, which sum to 1. Over
			// 15 passes that averages about 3.75, 5.63, 4.22 and 1.41 passes per direction.
			if (Math.random() <= 0.25) {
				// Counters only ever increase, so this first-step block and the later-step block
				// below are exclusive. While fj_xi is still 1, only this block runs, and the room
				// goes at x + 16, straight out from the anchor on its z row.
				if (fj_xi == 1) {
					// Template cascade. Each else-if draws a new number, so the repeated 0.3 tests
					// do not share the odds equally; the chance of even reaching a test shrinks by
					// a factor of 0.7 at every step. This first test picks dilaofangjian8 with
					// chance 0.1.
					if (Math.random() <= 0.1) {
						// Each case repeats the ServerLevel test, so on a non-server world the
						// random draws and the counter step still happen but no blocks are
						// written.
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian8"));
							// For x = 100.5 and fj_xi = 1 the room origin is x + 16 = 116.5,
							// floored to 116. The z - (0) term leaves z unchanged, so the whole
							// fj_xi line stays on the anchor's z row.
							if (template != null)
								template.placeInWorld(_level, BlockPos.containing(x + (16 * fj_xi), y - 34, z - (0)), BlockPos.containing(x + (16 * fj_xi), y - 34, z - (0)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
					} else if (Math.random() <= 0.3) {
						if (world instanceof ServerLevel _level) {
							// dilaofangjian2 needs the first draw above 0.1 and this draw at most
							// 0.3, giving 0.9 × 0.3 = 0.27. That makes it the likeliest single
							// template in the cascade.
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian2"));
							if (template != null)
								template.placeInWorld(_level, BlockPos.containing(x + (16 * fj_xi), y - 34, z - (0)), BlockPos.containing(x + (16 * fj_xi), y - 34, z - (0)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
					} else if (Math.random() <= 0.3) {
						if (world instanceof ServerLevel _level) {
							// dilaofangjian3 is reached after one failed 0.3 test: 0.9 × 0.7 × 0.3
							// = 0.189.
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian3"));
							if (template != null)
								template.placeInWorld(_level, BlockPos.containing(x + (16 * fj_xi), y - 34, z - (0)), BlockPos.containing(x + (16 * fj_xi), y - 34, z - (0)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
					} else if (Math.random() <= 0.3) {
						if (world instanceof ServerLevel _level) {
							// dilaofangjian4: 0.9 × 0.7^2 × 0.3 ≈ 0.132.
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian4"));
							if (template != null)
								template.placeInWorld(_level, BlockPos.containing(x + (16 * fj_xi), y - 34, z - (0)), BlockPos.containing(x + (16 * fj_xi), y - 34, z - (0)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
					} else if (Math.random() <= 0.3) {
						if (world instanceof ServerLevel _level) {
							// dilaofangjian5: 0.9 × 0.7^3 × 0.3 ≈ 0.093.
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian5"));
							if (template != null)
								template.placeInWorld(_level, BlockPos.containing(x + (16 * fj_xi), y - 34, z - (0)), BlockPos.containing(x + (16 * fj_xi), y - 34, z - (0)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
					} else if (Math.random() <= 0.3) {
						if (world instanceof ServerLevel _level) {
							// dilaofangjian6: 0.9 × 0.7^4 × 0.3 ≈ 0.065.
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian6"));
							if (template != null)
								template.placeInWorld(_level, BlockPos.containing(x + (16 * fj_xi), y - 34, z - (0)), BlockPos.containing(x + (16 * fj_xi), y - 34, z - (0)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
					} else if (Math.random() <= 0.3) {
						if (world instanceof ServerLevel _level) {
							// dilaofangjian7: 0.9 × 0.7^5 × 0.3 ≈ 0.045.
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian7"));
							if (template != null)
								template.placeInWorld(_level, BlockPos.containing(x + (16 * fj_xi), y - 34, z - (0)), BlockPos.containing(x + (16 * fj_xi), y - 34, z - (0)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
					} else if (Math.random() <= 0.9) {
						if (world instanceof ServerLevel _level) {
							// The 0.9 test is only reached with chance 0.9 × 0.7^6 ≈ 0.106. So
							// dilaofangjian1 ends up at about 0.095 despite its high threshold.
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian1"));
							if (template != null)
								template.placeInWorld(_level, BlockPos.containing(x + (16 * fj_xi), y - 34, z - (0)), BlockPos.containing(x + (16 * fj_xi), y - 34, z - (0)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
					} else {
						if (world instanceof ServerLevel _level) {
							// dilaofangjian9 is the final fallback at about 0.9 × 0.7^6 × 0.1 ≈
							// 0.011, the rarest template. All nine chances sum to 1, so every pass
							// that reaches a cascade places some template, provided the id
							// resolves.
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian9"));
							if (template != null)
								template.placeInWorld(_level, BlockPos.containing(x + (16 * fj_xi), y - 34, z - (0)), BlockPos.containing(x + (16 * fj_xi), y - 34, z - (0)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
					}
				}
				// Later steps on the +x line split three ways. Half the time the room continues
				// straight at the counter's own cell. Otherwise it goes to a side cell one row off
				// in z and two cells back along x. The side test draws again, so each side row
				// gets 0.5 × 0.5 = 0.25.
				if (fj_xi > 1) {
					// Straight case. With fj_xi = 4 the room lands at x + 64, directly after the
					// cells at 16, 32 and 48, provided the earlier +x passes also went straight.
					if (Math.random() <= 0.5) {
						// The same nine-way cascade as the first step, with identical odds; only
						// the position formula differs.
						if (Math.random() <= 0.1) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian8"));
								// The lookup goes through the structure manager on every
								// placement. No result is held between passes, so an id drawn
								// again in a later pass is looked up again.
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + (16 * fj_xi), y - 34, z - (0)), BlockPos.containing(x + (16 * fj_xi), y - 34, z - (0)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian2"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + (16 * fj_xi), y - 34, z - (0)), BlockPos.containing(x + (16 * fj_xi), y - 34, z - (0)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian3"));
								// Nothing in the loop records which cells are filled. A later pass
								// that reaches the same origin stamps its template over whatever
								// an earlier pass put there.
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + (16 * fj_xi), y - 34, z - (0)), BlockPos.containing(x + (16 * fj_xi), y - 34, z - (0)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian4"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + (16 * fj_xi), y - 34, z - (0)), BlockPos.containing(x + (16 * fj_xi), y - 34, z - (0)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian5"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + (16 * fj_xi), y - 34, z - (0)), BlockPos.containing(x + (16 * fj_xi), y - 34, z - (0)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian6"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + (16 * fj_xi), y - 34, z - (0)), BlockPos.containing(x + (16 * fj_xi), y - 34, z - (0)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian7"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + (16 * fj_xi), y - 34, z - (0)), BlockPos.containing(x + (16 * fj_xi), y - 34, z - (0)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.9) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian1"));
								// Because every cascade in the method is identical, dilaofangjian1
								// has the same overall 0.095 chance in any pass, whichever
								// direction or step led here.
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + (16 * fj_xi), y - 34, z - (0)), BlockPos.containing(x + (16 * fj_xi), y - 34, z - (0)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian9"));
								// The template's own block processing gets _level.random, while
								// the choice of which template to place came from Math.random.
								// Only the former is drawn from the level's random source.
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + (16 * fj_xi), y - 34, z - (0)), BlockPos.containing(x + (16 * fj_xi), y - 34, z - (0)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						}
					} else if (Math.random() <= 0.5) {
						// Side cell toward -z, with origin x + 16 × (fj_xi - 2), z - 16. With
						// fj_xi = 5 that is (x + 48, z - 16), beside the third +x cell rather than
						// the current one. In this pass the straight cell x + 16 × fj_xi is left
						// unfilled, yet the counter still advances, so the +x line can contain
						// empty cells.
						if (Math.random() <= 0.1) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian8"));
								// With fj_xi = 2 the origin is (x, z - 16), the same cell that
								// fj_nan's first step uses. The two rooms can therefore be stamped
								// on top of each other, with the later pass writing over the
								// earlier one.
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + (16 * (fj_xi - 2)), y - 34, z - (16)), BlockPos.containing(x + (16 * (fj_xi - 2)), y - 34, z - (16)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian2"));
								// For a single later +x pass, the chance of dilaofangjian2 landing
								// on the -z side is 0.25 × 0.27 = 0.0675.
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + (16 * (fj_xi - 2)), y - 34, z - (16)), BlockPos.containing(x + (16 * (fj_xi - 2)), y - 34, z - (16)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian3"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + (16 * (fj_xi - 2)), y - 34, z - (16)), BlockPos.containing(x + (16 * (fj_xi - 2)), y - 34, z - (16)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian4"));
								// Every position formula keeps y at y - 34, so rooms and the
								// dilaorukou template share one origin height; an anchor at y = 64
								// gives 30.
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + (16 * (fj_xi - 2)), y - 34, z - (16)), BlockPos.containing(x + (16 * (fj_xi - 2)), y - 34, z - (16)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian5"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + (16 * (fj_xi - 2)), y - 34, z - (16)), BlockPos.containing(x + (16 * (fj_xi - 2)), y - 34, z - (16)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian6"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + (16 * (fj_xi - 2)), y - 34, z - (16)), BlockPos.containing(x + (16 * (fj_xi - 2)), y - 34, z - (16)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian7"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + (16 * (fj_xi - 2)), y - 34, z - (16)), BlockPos.containing(x + (16 * (fj_xi - 2)), y - 34, z - (16)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.9) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian1"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + (16 * (fj_xi - 2)), y - 34, z - (16)), BlockPos.containing(x + (16 * (fj_xi - 2)), y - 34, z - (16)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian9"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + (16 * (fj_xi - 2)), y - 34, z - (16)), BlockPos.containing(x + (16 * (fj_xi - 2)), y - 34, z - (16)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						}
					} else {
						// Side cell toward +z, the remaining quarter, at x + 16 × (fj_xi - 2), z +
						// 16. At fj_xi = 2 this is (x, z + 16), the cell used by fj_bei's first
						// step. At fj_xi = 3 it is (x + 16, z + 16).
						if (Math.random() <= 0.1) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian8"));
								// Adding before flooring keeps the grid aligned. With z = -8.5 the
								// +16 gives 7.5, floored to 7, exactly 16 past the anchor's
								// floored z of -9.
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + (16 * (fj_xi - 2)), y - 34, z + 16), BlockPos.containing(x + (16 * (fj_xi - 2)), y - 34, z + 16), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian2"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + (16 * (fj_xi - 2)), y - 34, z + 16), BlockPos.containing(x + (16 * (fj_xi - 2)), y - 34, z + 16), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian3"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + (16 * (fj_xi - 2)), y - 34, z + 16), BlockPos.containing(x + (16 * (fj_xi - 2)), y - 34, z + 16), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian4"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + (16 * (fj_xi - 2)), y - 34, z + 16), BlockPos.containing(x + (16 * (fj_xi - 2)), y - 34, z + 16), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian5"));
								// For a single later +x pass, the chance of dilaofangjian5 landing
								// on the +z side is 0.25 × 0.093 ≈ 0.023.
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + (16 * (fj_xi - 2)), y - 34, z + 16), BlockPos.containing(x + (16 * (fj_xi - 2)), y - 34, z + 16), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian6"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + (16 * (fj_xi - 2)), y - 34, z + 16), BlockPos.containing(x + (16 * (fj_xi - 2)), y - 34, z + 16), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian7"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + (16 * (fj_xi - 2)), y - 34, z + 16), BlockPos.containing(x + (16 * (fj_xi - 2)), y - 34, z + 16), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.9) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian1"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + (16 * (fj_xi - 2)), y - 34, z + 16), BlockPos.containing(x + (16 * (fj_xi - 2)), y - 34, z + 16), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian9"));
								// If this id does not resolve, the null test leaves the cell empty
								// for this pass. Nothing places a replacement, and fj_xi still
								// advances below.
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + (16 * (fj_xi - 2)), y - 34, z + 16), BlockPos.containing(x + (16 * (fj_xi - 2)), y - 34, z + 16), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						}
					}
				}
				// The increment sits after both blocks, so the first +x pass still sees 1 and
				// lands at x + 16. Moving it above them would send that first pass into the
				// later-step block with counter 2, placing it at x + 32 or at a side cell on the
				// anchor's own x column.
				fj_xi = (fj_xi + 1);
			} else if (Math.random() <= 0.5) {
				// Reached with chance 0.375, this is the likeliest direction. fj_dong follows the
				// fj_xi logic mirrored along -x, so its straight cells sit at x - 16 × fj_dong.
				if (fj_dong == 1) {
					// First -x step, using the same template odds as every other cascade; the room
					// goes at x - 16 on the anchor's z row.
					if (Math.random() <= 0.1) {
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian8"));
							// Subtracting before flooring keeps negative coordinates on the grid.
							// x = -3.5 gives -19.5, floored to -20, exactly 16 below the floored
							// anchor of -4.
							if (template != null)
								template.placeInWorld(_level, BlockPos.containing(x - (16 * fj_dong), y - 34, z - (0)), BlockPos.containing(x - (16 * fj_dong), y - 34, z - (0)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
					} else if (Math.random() <= 0.3) {
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian2"));
							if (template != null)
								template.placeInWorld(_level, BlockPos.containing(x - (16 * fj_dong), y - 34, z - (0)), BlockPos.containing(x - (16 * fj_dong), y - 34, z - (0)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
					} else if (Math.random() <= 0.3) {
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian3"));
							if (template != null)
								template.placeInWorld(_level, BlockPos.containing(x - (16 * fj_dong), y - 34, z - (0)), BlockPos.containing(x - (16 * fj_dong), y - 34, z - (0)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
					} else if (Math.random() <= 0.3) {
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian4"));
							if (template != null)
								template.placeInWorld(_level, BlockPos.containing(x - (16 * fj_dong), y - 34, z - (0)), BlockPos.containing(x - (16 * fj_dong), y - 34, z - (0)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
					} else if (Math.random() <= 0.3) {
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian5"));
							if (template != null)
								template.placeInWorld(_level, BlockPos.containing(x - (16 * fj_dong), y - 34, z - (0)), BlockPos.containing(x - (16 * fj_dong), y - 34, z - (0)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
					} else if (Math.random() <= 0.3) {
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian6"));
							if (template != null)
								template.placeInWorld(_level, BlockPos.containing(x - (16 * fj_dong), y - 34, z - (0)), BlockPos.containing(x - (16 * fj_dong), y - 34, z - (0)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
					} else if (Math.random() <= 0.3) {
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian7"));
							if (template != null)
								template.placeInWorld(_level, BlockPos.containing(x - (16 * fj_dong), y - 34, z - (0)), BlockPos.containing(x - (16 * fj_dong), y - 34, z - (0)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
					} else if (Math.random() <= 0.9) {
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian1"));
							if (template != null)
								template.placeInWorld(_level, BlockPos.containing(x - (16 * fj_dong), y - 34, z - (0)), BlockPos.containing(x - (16 * fj_dong), y - 34, z - (0)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
					} else {
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian9"));
							if (template != null)
								template.placeInWorld(_level, BlockPos.containing(x - (16 * fj_dong), y - 34, z - (0)), BlockPos.containing(x - (16 * fj_dong), y - 34, z - (0)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
					}
				}
				// Later -x steps split the same way as on +x: 0.5 straight, and 0.25 for each side
				// row.
				if (fj_dong > 1) {
					// Straight case. fj_dong = 3 gives x - 48; a fourth -x pass that also goes
					// straight would continue to x - 64.
					if (Math.random() <= 0.5) {
						if (Math.random() <= 0.1) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian8"));
								// The position formula here is the same one the first -x step
								// uses, so only the counter's value separates the rooms these two
								// blocks produce.
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (16 * fj_dong), y - 34, z - (0)), BlockPos.containing(x - (16 * fj_dong), y - 34, z - (0)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian2"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (16 * fj_dong), y - 34, z - (0)), BlockPos.containing(x - (16 * fj_dong), y - 34, z - (0)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian3"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (16 * fj_dong), y - 34, z - (0)), BlockPos.containing(x - (16 * fj_dong), y - 34, z - (0)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian4"));
								// For a single later -x pass, straight dilaofangjian4 has chance
								// 0.5 × 0.132 ≈ 0.066.
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (16 * fj_dong), y - 34, z - (0)), BlockPos.containing(x - (16 * fj_dong), y - 34, z - (0)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian5"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (16 * fj_dong), y - 34, z - (0)), BlockPos.containing(x - (16 * fj_dong), y - 34, z - (0)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian6"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (16 * fj_dong), y - 34, z - (0)), BlockPos.containing(x - (16 * fj_dong), y - 34, z - (0)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian7"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (16 * fj_dong), y - 34, z - (0)), BlockPos.containing(x - (16 * fj_dong), y - 34, z - (0)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.9) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian1"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (16 * fj_dong), y - 34, z - (0)), BlockPos.containing(x - (16 * fj_dong), y - 34, z - (0)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian9"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (16 * fj_dong), y - 34, z - (0)), BlockPos.containing(x - (16 * fj_dong), y - 34, z - (0)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						}
					} else if (Math.random() <= 0.5) {
						// Side toward -z, at x - 16 × (fj_dong - 2), z - 16. fj_dong = 2 puts it
						// at (x, z - 16), a cell shared with fj_nan's first step and with fj_xi's
						// -z side cell at counter 2. fj_dong = 4 puts it at (x - 32, z - 16).
						if (Math.random() <= 0.1) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian8"));
								// With fj_dong = 2 the x term is x - 0. This side room then sits
								// directly in the anchor's x column, one cell toward -z.
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (16 * (fj_dong - 2)), y - 34, z - (16)), BlockPos.containing(x - (16 * (fj_dong - 2)), y - 34, z - (16)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian2"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (16 * (fj_dong - 2)), y - 34, z - (16)), BlockPos.containing(x - (16 * (fj_dong - 2)), y - 34, z - (16)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian3"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (16 * (fj_dong - 2)), y - 34, z - (16)), BlockPos.containing(x - (16 * (fj_dong - 2)), y - 34, z - (16)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian4"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (16 * (fj_dong - 2)), y - 34, z - (16)), BlockPos.containing(x - (16 * (fj_dong - 2)), y - 34, z - (16)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian5"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (16 * (fj_dong - 2)), y - 34, z - (16)), BlockPos.containing(x - (16 * (fj_dong - 2)), y - 34, z - (16)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian6"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (16 * (fj_dong - 2)), y - 34, z - (16)), BlockPos.containing(x - (16 * (fj_dong - 2)), y - 34, z - (16)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian7"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (16 * (fj_dong - 2)), y - 34, z - (16)), BlockPos.containing(x - (16 * (fj_dong - 2)), y - 34, z - (16)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.9) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian1"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (16 * (fj_dong - 2)), y - 34, z - (16)), BlockPos.containing(x - (16 * (fj_dong - 2)), y - 34, z - (16)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian9"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (16 * (fj_dong - 2)), y - 34, z - (16)), BlockPos.containing(x - (16 * (fj_dong - 2)), y - 34, z - (16)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						}
					} else {
						// Side toward +z, at x - 16 × (fj_dong - 2), z + 16. As on +x, the
						// straight cell for this counter is skipped in this pass while fj_dong
						// still grows.
						if (Math.random() <= 0.1) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian8"));
								// fj_dong = 3 puts this room at (x - 16, z + 16), the same cell
								// that fj_bei's -x side room takes at fj_bei = 3.
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (16 * (fj_dong - 2)), y - 34, z + 16), BlockPos.containing(x - (16 * (fj_dong - 2)), y - 34, z + 16), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian2"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (16 * (fj_dong - 2)), y - 34, z + 16), BlockPos.containing(x - (16 * (fj_dong - 2)), y - 34, z + 16), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian3"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (16 * (fj_dong - 2)), y - 34, z + 16), BlockPos.containing(x - (16 * (fj_dong - 2)), y - 34, z + 16), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian4"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (16 * (fj_dong - 2)), y - 34, z + 16), BlockPos.containing(x - (16 * (fj_dong - 2)), y - 34, z + 16), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian5"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (16 * (fj_dong - 2)), y - 34, z + 16), BlockPos.containing(x - (16 * (fj_dong - 2)), y - 34, z + 16), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian6"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (16 * (fj_dong - 2)), y - 34, z + 16), BlockPos.containing(x - (16 * (fj_dong - 2)), y - 34, z + 16), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian7"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (16 * (fj_dong - 2)), y - 34, z + 16), BlockPos.containing(x - (16 * (fj_dong - 2)), y - 34, z + 16), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.9) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian1"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (16 * (fj_dong - 2)), y - 34, z + 16), BlockPos.containing(x - (16 * (fj_dong - 2)), y - 34, z + 16), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian9"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (16 * (fj_dong - 2)), y - 34, z + 16), BlockPos.containing(x - (16 * (fj_dong - 2)), y - 34, z + 16), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						}
					}
				}
				// The increment comes after both blocks for the same reason as fj_xi's: the first
				// -x pass must see 1 and land at x - 16.
				fj_dong = (fj_dong + 1);
			} else if (Math.random() <= 0.75) {
				// Reached with chance 0.28125, fj_bei runs along +z. The x - (0) term keeps its
				// straight rooms on the anchor's x column.
				if (fj_bei == 1) {
					// First +z step. The origin z + 16 × fj_bei equals z + 16. Multiplication
					// binds before addition, so the unparenthesised form gives the same result as
					// the parenthesised +x formula.
					if (Math.random() <= 0.1) {
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian8"));
							// With z = 20.9 the first +z origin is 36.9, floored to 36, exactly 16
							// past the anchor's floored 20.
							if (template != null)
								template.placeInWorld(_level, BlockPos.containing(x - (0), y - 34, z + 16 * fj_bei), BlockPos.containing(x - (0), y - 34, z + 16 * fj_bei), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
					} else if (Math.random() <= 0.3) {
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian2"));
							if (template != null)
								template.placeInWorld(_level, BlockPos.containing(x - (0), y - 34, z + 16 * fj_bei), BlockPos.containing(x - (0), y - 34, z + 16 * fj_bei), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
					} else if (Math.random() <= 0.3) {
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian3"));
							if (template != null)
								template.placeInWorld(_level, BlockPos.containing(x - (0), y - 34, z + 16 * fj_bei), BlockPos.containing(x - (0), y - 34, z + 16 * fj_bei), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
					} else if (Math.random() <= 0.3) {
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian4"));
							if (template != null)
								template.placeInWorld(_level, BlockPos.containing(x - (0), y - 34, z + 16 * fj_bei), BlockPos.containing(x - (0), y - 34, z + 16 * fj_bei), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
					} else if (Math.random() <= 0.3) {
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian5"));
							if (template != null)
								template.placeInWorld(_level, BlockPos.containing(x - (0), y - 34, z + 16 * fj_bei), BlockPos.containing(x - (0), y - 34, z + 16 * fj_bei), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
					} else if (Math.random() <= 0.3) {
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian6"));
							if (template != null)
								template.placeInWorld(_level, BlockPos.containing(x - (0), y - 34, z + 16 * fj_bei), BlockPos.containing(x - (0), y - 34, z + 16 * fj_bei), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
					} else if (Math.random() <= 0.3) {
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian7"));
							if (template != null)
								template.placeInWorld(_level, BlockPos.containing(x - (0), y - 34, z + 16 * fj_bei), BlockPos.containing(x - (0), y - 34, z + 16 * fj_bei), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
					} else if (Math.random() <= 0.9) {
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian1"));
							if (template != null)
								template.placeInWorld(_level, BlockPos.containing(x - (0), y - 34, z + 16 * fj_bei), BlockPos.containing(x - (0), y - 34, z + 16 * fj_bei), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
					} else {
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian9"));
							if (template != null)
								template.placeInWorld(_level, BlockPos.containing(x - (0), y - 34, z + 16 * fj_bei), BlockPos.containing(x - (0), y - 34, z + 16 * fj_bei), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
					}
				}
				// Later +z steps turn the side cells sideways in x. They sit at x - 16 or x + 16,
				// two cells back along z, again with 0.25 each against 0.5 for straight.
				if (fj_bei > 1) {
					// Straight case. fj_bei = 6 gives z + 96, the sixth cell out along +z.
					if (Math.random() <= 0.5) {
						if (Math.random() <= 0.1) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian8"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (0), y - 34, z + 16 * fj_bei), BlockPos.containing(x - (0), y - 34, z + 16 * fj_bei), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian2"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (0), y - 34, z + 16 * fj_bei), BlockPos.containing(x - (0), y - 34, z + 16 * fj_bei), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian3"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (0), y - 34, z + 16 * fj_bei), BlockPos.containing(x - (0), y - 34, z + 16 * fj_bei), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian4"));
								// A straight +z room at fj_bei = 2 sits at z + 32; with z = 20.9
								// that is 52.9, floored to 52.
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (0), y - 34, z + 16 * fj_bei), BlockPos.containing(x - (0), y - 34, z + 16 * fj_bei), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian5"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (0), y - 34, z + 16 * fj_bei), BlockPos.containing(x - (0), y - 34, z + 16 * fj_bei), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian6"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (0), y - 34, z + 16 * fj_bei), BlockPos.containing(x - (0), y - 34, z + 16 * fj_bei), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian7"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (0), y - 34, z + 16 * fj_bei), BlockPos.containing(x - (0), y - 34, z + 16 * fj_bei), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.9) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian1"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (0), y - 34, z + 16 * fj_bei), BlockPos.containing(x - (0), y - 34, z + 16 * fj_bei), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian9"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (0), y - 34, z + 16 * fj_bei), BlockPos.containing(x - (0), y - 34, z + 16 * fj_bei), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						}
					} else if (Math.random() <= 0.5) {
						// Side toward -x, at (x - 16, z + 16 × (fj_bei - 2)). At fj_bei = 2 this
						// is (x - 16, z), the cell fj_dong's first step uses, so different lines
						// can overlap.
						if (Math.random() <= 0.1) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian8"));
								// At fj_bei = 4 this room lands at (x - 16, z + 32), beside the
								// second +z cell.
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (16), y - 34, z + 16 * (fj_bei - 2)), BlockPos.containing(x - (16), y - 34, z + 16 * (fj_bei - 2)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian2"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (16), y - 34, z + 16 * (fj_bei - 2)), BlockPos.containing(x - (16), y - 34, z + 16 * (fj_bei - 2)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian3"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (16), y - 34, z + 16 * (fj_bei - 2)), BlockPos.containing(x - (16), y - 34, z + 16 * (fj_bei - 2)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian4"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (16), y - 34, z + 16 * (fj_bei - 2)), BlockPos.containing(x - (16), y - 34, z + 16 * (fj_bei - 2)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian5"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (16), y - 34, z + 16 * (fj_bei - 2)), BlockPos.containing(x - (16), y - 34, z + 16 * (fj_bei - 2)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian6"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (16), y - 34, z + 16 * (fj_bei - 2)), BlockPos.containing(x - (16), y - 34, z + 16 * (fj_bei - 2)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian7"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (16), y - 34, z + 16 * (fj_bei - 2)), BlockPos.containing(x - (16), y - 34, z + 16 * (fj_bei - 2)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.9) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian1"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (16), y - 34, z + 16 * (fj_bei - 2)), BlockPos.containing(x - (16), y - 34, z + 16 * (fj_bei - 2)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian9"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (16), y - 34, z + 16 * (fj_bei - 2)), BlockPos.containing(x - (16), y - 34, z + 16 * (fj_bei - 2)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						}
					} else {
						// Side toward +x, at (x + 16, z + 16 × (fj_bei - 2)). At fj_bei = 2 this
						// is (x + 16, z), fj_xi's first cell. At fj_bei = 3 it is (x + 16, z +
						// 16), which fj_xi's +z side room also takes at fj_xi = 3.
						if (Math.random() <= 0.1) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian8"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + (16), y - 34, z + 16 * (fj_bei - 2)), BlockPos.containing(x + (16), y - 34, z + 16 * (fj_bei - 2)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian2"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + (16), y - 34, z + 16 * (fj_bei - 2)), BlockPos.containing(x + (16), y - 34, z + 16 * (fj_bei - 2)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian3"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + (16), y - 34, z + 16 * (fj_bei - 2)), BlockPos.containing(x + (16), y - 34, z + 16 * (fj_bei - 2)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian4"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + (16), y - 34, z + 16 * (fj_bei - 2)), BlockPos.containing(x + (16), y - 34, z + 16 * (fj_bei - 2)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian5"));
								// For a single later +z pass, the chance of dilaofangjian5 landing
								// on the +x side is 0.25 × 0.093 ≈ 0.023.
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + (16), y - 34, z + 16 * (fj_bei - 2)), BlockPos.containing(x + (16), y - 34, z + 16 * (fj_bei - 2)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian6"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + (16), y - 34, z + 16 * (fj_bei - 2)), BlockPos.containing(x + (16), y - 34, z + 16 * (fj_bei - 2)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian7"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + (16), y - 34, z + 16 * (fj_bei - 2)), BlockPos.containing(x + (16), y - 34, z + 16 * (fj_bei - 2)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.9) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian1"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + (16), y - 34, z + 16 * (fj_bei - 2)), BlockPos.containing(x + (16), y - 34, z + 16 * (fj_bei - 2)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian9"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + (16), y - 34, z + 16 * (fj_bei - 2)), BlockPos.containing(x + (16), y - 34, z + 16 * (fj_bei - 2)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						}
					}
				}
				// Incremented after both blocks, so the first +z pass lands at z + 16 and not in
				// the later-step block.
				fj_bei = (fj_bei + 1);
			} else {
				// The final else takes the remaining 0.09375, making fj_nan the least likely line.
				// The chance that no pass in 15 picks it is 0.90625^15 ≈ 0.23, so fj_nan often
				// ends the call still at 1 or 2. Its straight cells run along -z at z - 16 ×
				// fj_nan.
				if (fj_nan == 1) {
					// First -z step, at (x, z - 16). This is the cell that fj_xi's and fj_dong's
					// -z side rooms also reach at counter 2.
					if (Math.random() <= 0.1) {
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian8"));
							// With z = 20.9 and fj_nan = 1 the origin z is 4.9, floored to 4,
							// exactly 16 below the anchor's floored 20.
							if (template != null)
								template.placeInWorld(_level, BlockPos.containing(x - (0), y - 34, z - 16 * fj_nan), BlockPos.containing(x - (0), y - 34, z - 16 * fj_nan), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
					} else if (Math.random() <= 0.3) {
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian2"));
							if (template != null)
								template.placeInWorld(_level, BlockPos.containing(x - (0), y - 34, z - 16 * fj_nan), BlockPos.containing(x - (0), y - 34, z - 16 * fj_nan), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
					} else if (Math.random() <= 0.3) {
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian3"));
							if (template != null)
								template.placeInWorld(_level, BlockPos.containing(x - (0), y - 34, z - 16 * fj_nan), BlockPos.containing(x - (0), y - 34, z - 16 * fj_nan), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
					} else if (Math.random() <= 0.3) {
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian4"));
							if (template != null)
								template.placeInWorld(_level, BlockPos.containing(x - (0), y - 34, z - 16 * fj_nan), BlockPos.containing(x - (0), y - 34, z - 16 * fj_nan), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
					} else if (Math.random() <= 0.3) {
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian5"));
							if (template != null)
								template.placeInWorld(_level, BlockPos.containing(x - (0), y - 34, z - 16 * fj_nan), BlockPos.containing(x - (0), y - 34, z - 16 * fj_nan), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
					} else if (Math.random() <= 0.3) {
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian6"));
							if (template != null)
								template.placeInWorld(_level, BlockPos.containing(x - (0), y - 34, z - 16 * fj_nan), BlockPos.containing(x - (0), y - 34, z - 16 * fj_nan), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
					} else if (Math.random() <= 0.3) {
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian7"));
							if (template != null)
								template.placeInWorld(_level, BlockPos.containing(x - (0), y - 34, z - 16 * fj_nan), BlockPos.containing(x - (0), y - 34, z - 16 * fj_nan), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
					} else if (Math.random() <= 0.9) {
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian1"));
							if (template != null)
								template.placeInWorld(_level, BlockPos.containing(x - (0), y - 34, z - 16 * fj_nan), BlockPos.containing(x - (0), y - 34, z - 16 * fj_nan), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
					} else {
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian9"));
							if (template != null)
								template.placeInWorld(_level, BlockPos.containing(x - (0), y - 34, z - 16 * fj_nan), BlockPos.containing(x - (0), y - 34, z - 16 * fj_nan), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
					}
				}
				// Later -z steps use the same split as the other lines: 0.5 straight, and 0.25 for
				// each side column.
				if (fj_nan > 1) {
					// Straight case. fj_nan = 3 gives z - 48; reaching it takes at least three -z
					// passes, against an expected 1.41 per call.
					if (Math.random() <= 0.5) {
						if (Math.random() <= 0.1) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian8"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (0), y - 34, z - 16 * fj_nan), BlockPos.containing(x - (0), y - 34, z - 16 * fj_nan), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian2"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (0), y - 34, z - 16 * fj_nan), BlockPos.containing(x - (0), y - 34, z - 16 * fj_nan), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian3"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (0), y - 34, z - 16 * fj_nan), BlockPos.containing(x - (0), y - 34, z - 16 * fj_nan), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian4"));
								// For a single later -z pass, straight dilaofangjian4 has chance
								// 0.5 × 0.132 ≈ 0.066, the same as on -x, because only the
								// direction differs.
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (0), y - 34, z - 16 * fj_nan), BlockPos.containing(x - (0), y - 34, z - 16 * fj_nan), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian5"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (0), y - 34, z - 16 * fj_nan), BlockPos.containing(x - (0), y - 34, z - 16 * fj_nan), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian6"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (0), y - 34, z - 16 * fj_nan), BlockPos.containing(x - (0), y - 34, z - 16 * fj_nan), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian7"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (0), y - 34, z - 16 * fj_nan), BlockPos.containing(x - (0), y - 34, z - 16 * fj_nan), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.9) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian1"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (0), y - 34, z - 16 * fj_nan), BlockPos.containing(x - (0), y - 34, z - 16 * fj_nan), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian9"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (0), y - 34, z - 16 * fj_nan), BlockPos.containing(x - (0), y - 34, z - 16 * fj_nan), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						}
					} else if (Math.random() <= 0.5) {
						// Side toward -x, at (x - 16, z - 16 × (fj_nan - 2)). fj_nan = 3 gives (x
						// - 16, z - 16), which is also fj_dong's -z side cell at counter 3.
						if (Math.random() <= 0.1) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian8"));
								// At fj_nan = 2 the z term is z - 0, so this room goes at (x - 16,
								// z), the first fj_dong cell.
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (16), y - 34, z - 16 * (fj_nan - 2)), BlockPos.containing(x - (16), y - 34, z - 16 * (fj_nan - 2)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian2"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (16), y - 34, z - 16 * (fj_nan - 2)), BlockPos.containing(x - (16), y - 34, z - 16 * (fj_nan - 2)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian3"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (16), y - 34, z - 16 * (fj_nan - 2)), BlockPos.containing(x - (16), y - 34, z - 16 * (fj_nan - 2)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian4"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (16), y - 34, z - 16 * (fj_nan - 2)), BlockPos.containing(x - (16), y - 34, z - 16 * (fj_nan - 2)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian5"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (16), y - 34, z - 16 * (fj_nan - 2)), BlockPos.containing(x - (16), y - 34, z - 16 * (fj_nan - 2)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian6"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (16), y - 34, z - 16 * (fj_nan - 2)), BlockPos.containing(x - (16), y - 34, z - 16 * (fj_nan - 2)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian7"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (16), y - 34, z - 16 * (fj_nan - 2)), BlockPos.containing(x - (16), y - 34, z - 16 * (fj_nan - 2)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.9) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian1"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (16), y - 34, z - 16 * (fj_nan - 2)), BlockPos.containing(x - (16), y - 34, z - 16 * (fj_nan - 2)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian9"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x - (16), y - 34, z - 16 * (fj_nan - 2)), BlockPos.containing(x - (16), y - 34, z - 16 * (fj_nan - 2)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						}
					} else {
						// Side toward +x, at (x + 16, z - 16 × (fj_nan - 2)). At fj_nan = 2 it is
						// (x + 16, z), which is again fj_xi's first cell.
						if (Math.random() <= 0.1) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian8"));
								// At fj_nan = 4 the origin is (x + 16, z - 32). Nothing checks
								// whether a room already stands there, so a repeated cell is
								// simply stamped again.
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + (16), y - 34, z - 16 * (fj_nan - 2)), BlockPos.containing(x + (16), y - 34, z - 16 * (fj_nan - 2)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian2"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + (16), y - 34, z - 16 * (fj_nan - 2)), BlockPos.containing(x + (16), y - 34, z - 16 * (fj_nan - 2)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian3"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + (16), y - 34, z - 16 * (fj_nan - 2)), BlockPos.containing(x + (16), y - 34, z - 16 * (fj_nan - 2)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian4"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + (16), y - 34, z - 16 * (fj_nan - 2)), BlockPos.containing(x + (16), y - 34, z - 16 * (fj_nan - 2)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian5"));
								// For a single later -z pass, the chance of dilaofangjian5 landing
								// on the +x side is 0.25 × 0.093 ≈ 0.023.
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + (16), y - 34, z - 16 * (fj_nan - 2)), BlockPos.containing(x + (16), y - 34, z - 16 * (fj_nan - 2)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian6"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + (16), y - 34, z - 16 * (fj_nan - 2)), BlockPos.containing(x + (16), y - 34, z - 16 * (fj_nan - 2)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian7"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + (16), y - 34, z - 16 * (fj_nan - 2)), BlockPos.containing(x + (16), y - 34, z - 16 * (fj_nan - 2)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else if (Math.random() <= 0.9) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian1"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + (16), y - 34, z - 16 * (fj_nan - 2)), BlockPos.containing(x + (16), y - 34, z - 16 * (fj_nan - 2)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						} else {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.parse("veldenia:dilaofangjian9"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + (16), y - 34, z - 16 * (fj_nan - 2)), BlockPos.containing(x + (16), y - 34, z - 16 * (fj_nan - 2)), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						}
					}
				}
				// Incremented last, like the other counters. None of the four is read after the
				// loop, so their values only matter to the passes within this one call.
				fj_nan = (fj_nan + 1);
			}
		}
	}
}
