/*
 * Walks an entity across a square of offsets, placing a structure template at each step, and then
 * builds a 4×4 grid of templates around the point it was called for. While the game rule
 * VeldeniaModGameRules.WANMEIWUZHUANCHENGZHEN is on, each call reads the entity's X, Z, X2 and Z2
 * scores through getEntityScore. It places the kongzhiyujiegou template at two offsets from the
 * entity and advances those scores as counters: 1 per call along X and 20 per row along Z. When Z
 * reaches 720, or at once when the rule is off, the entity is discarded. A chain of
 * VeldeniaMod.queueServerWork tasks then places the sixteen wuzhuanchengzhen templates row by row,
 * damages everything near one point and spawns a PAI_MAI_HANG_DIAN_YUAN there. All progress
 * between calls is kept on the scoreboard, so it only advances across repeated calls for the same
 * entity.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModEntities;
import net.veldenia.init.VeldeniaModGameRules;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Has no fields, only two static methods: execute does the work and getEntityScore is its
 * scoreboard reader, so nothing carries over between calls except scoreboard values.
 */
public class WuzhuanchengzhenguangyuanpusheShiTiYouXiKeGengXinShiProcedure {

	/**
	 * Each call either advances the two scoreboard lanes by one step or removes the entity and
	 * queues the build. x, y and z are captured by the queued lambdas, so the whole build is laid
	 * out around the coordinates of the call that triggered it, not around the entity's later
	 * position.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// Every later step reads the entity's level and scoreboard name, so a null entity ends the
		// call before anything is placed, counted or scheduled.
		if (entity == null)
			return;
		// With the rule on, the lane logic below runs. With it off, the else branch skips all
		// counting and starts the build straight away.
		if (world.getLevelData().getGameRules().getBoolean(VeldeniaModGameRules.WANMEIWUZHUANCHENGZHEN) == true) {
			// Z only grows in steps of 20 from the row-reset branch below, so starting from 0 this
			// first holds after 36 resets (36 × 20 = 720). getEntityScore returns 0 while the Z
			// objective does not exist, so a fresh entity never triggers the build here.
			if (WuzhuanchengzhenguangyuanpusheShiTiYouXiKeGengXinShiProcedure.getEntityScore("Z", entity) >= 720) {
				// Discarding happens only on the server side, but the queueServerWork call below
				// is made on either side.
				if (!entity.level().isClientSide())
					entity.discard();
				// Starts the build. Each nested queueServerWork call is made only when its
				// enclosing task runs, so the counts along one chain add up. This task runs at 10
				// and row 1 follows at +200 per tile (10, 210, 410, 610). Rows 2, 3 and 4 are
				// queued from here with 300, 400 and 500, so their first tiles come at 310, 410
				// and 510 and their later tiles every 300, 400 and 500 respectively.
				VeldeniaMod.queueServerWork(10, () -> {
					{
						// A light block is written at a fixed offset from the call point, 350
						// toward negative x, 45 down and 348 toward negative z, before the first
						// template is placed.
						BlockPos _bp = BlockPos.containing(x - 350, y - 45, z - 348);
						BlockState _bs = Blocks.LIGHT.defaultBlockState();
						BlockState _bso = world.getBlockState(_bp);
						// Any property of the block already at that spot whose name also exists on
						// the light block is carried over, for example a waterlogged state.
						// Properties the light block lacks are skipped, because getProperty
						// returns null for them.
						for (var _property : _bso.getProperties()) {
							Property _prop = _bs.getBlock().getStateDefinition().getProperty(_property.getName());
							if (_prop != null && _bs.getValue(_prop) != null)
								try {
									// setValue throws if the old value is not allowed by the light
									// block's property of the same name. The exception is
									// swallowed and that property keeps its default value.
									_bs = _bs.setValue(_prop, _bso.getValue(_property));
								} catch (Exception e) {
								}
						}
						// Flag 3 combines neighbour updates with sending the change to clients.
						world.setBlock(_bp, _bs, 3);
					}
					{
						if (world instanceof ServerLevel _level) {
							// The template is looked up by the veldenia namespace and its path.
							// The whole placement is skipped when world is not a ServerLevel, and
							// the null check guards the call.
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "wuzhuanchengzhen_1_1"));
							if (template != null) {
								// The same position is passed as origin and pivot. With
								// Rotation.NONE and Mirror.NONE the pivot has no effect, so the
								// template's minimum corner lands at (x−8, y−5, z−8).
								// setIgnoreEntities(false) lets entities saved in the template be
								// placed too.
								template.placeInWorld(_level, BlockPos.containing(x - 8, y - 5, z - 8), BlockPos.containing(x - 8, y - 5, z - 8),
										new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						}
					}
					// Row 1 continues along x with tiles at x+175, x+350 and x+525, each queued
					// with 200 only after the previous tile has been placed.
					VeldeniaMod.queueServerWork(200, () -> {
						{
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "wuzhuanchengzhen_1_2"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + 175, y - 5, z - 8), BlockPos.containing(x + 175, y - 5, z - 8),
											new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
								}
							}
						}
						VeldeniaMod.queueServerWork(200, () -> {
							{
								if (world instanceof ServerLevel _level) {
									StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "wuzhuanchengzhen_1_3"));
									if (template != null) {
										template.placeInWorld(_level, BlockPos.containing(x + 350, y - 5, z - 8), BlockPos.containing(x + 350, y - 5, z - 8),
												new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
									}
								}
							}
							VeldeniaMod.queueServerWork(200, () -> {
								{
									if (world instanceof ServerLevel _level) {
										StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "wuzhuanchengzhen_1_4"));
										if (template != null) {
											template.placeInWorld(_level, BlockPos.containing(x + 525, y - 5, z - 8), BlockPos.containing(x + 525, y - 5, z - 8),
													new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
										}
									}
								}
							});
						});
					});
					// Row 2 sits at z+175 and starts 300 after the first task. Its four tiles
					// follow one another at steps of 300: 310, 610, 910, 1210.
					VeldeniaMod.queueServerWork(300, () -> {
						{
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "wuzhuanchengzhen_2_1"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x - 8, y - 5, z + 175), BlockPos.containing(x - 8, y - 5, z + 175),
											new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
								}
							}
						}
						VeldeniaMod.queueServerWork(300, () -> {
							{
								if (world instanceof ServerLevel _level) {
									StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "wuzhuanchengzhen_2_2"));
									if (template != null) {
										// Vertical offsets differ per tile (y−5, y−4 or y−3), and
										// this column uses x+174 where the other rows use x+175.
										// Each tile carries its own literal numbers rather than a
										// shared formula, so moving one tile means editing only
										// its own call.
										template.placeInWorld(_level, BlockPos.containing(x + 174, y - 3, z + 175), BlockPos.containing(x + 174, y - 3, z + 175),
												new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
									}
								}
							}
							VeldeniaMod.queueServerWork(300, () -> {
								{
									if (world instanceof ServerLevel _level) {
										StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "wuzhuanchengzhen_2_3"));
										if (template != null) {
											template.placeInWorld(_level, BlockPos.containing(x + 350, y - 4, z + 175), BlockPos.containing(x + 350, y - 4, z + 175),
													new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
										}
									}
								}
								VeldeniaMod.queueServerWork(300, () -> {
									{
										if (world instanceof ServerLevel _level) {
											StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "wuzhuanchengzhen_2_4"));
											if (template != null) {
												template.placeInWorld(_level, BlockPos.containing(x + 525, y - 5, z + 175), BlockPos.containing(x + 525, y - 5, z + 175),
														new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
											}
										}
									}
								});
							});
						});
					});
					// Row 3 sits at z+350, and its tiles run 400 apart in the chain: 410, 810,
					// 1210, 1610.
					VeldeniaMod.queueServerWork(400, () -> {
						{
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "wuzhuanchengzhen_3_1"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x - 8, y - 5, z + 350), BlockPos.containing(x - 8, y - 5, z + 350),
											new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
								}
							}
						}
						VeldeniaMod.queueServerWork(400, () -> {
							{
								if (world instanceof ServerLevel _level) {
									StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "wuzhuanchengzhen_3_2"));
									if (template != null) {
										template.placeInWorld(_level, BlockPos.containing(x + 175, y - 3, z + 350), BlockPos.containing(x + 175, y - 3, z + 350),
												new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
									}
								}
							}
							VeldeniaMod.queueServerWork(400, () -> {
								{
									if (world instanceof ServerLevel _level) {
										StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "wuzhuanchengzhen_3_3"));
										if (template != null) {
											template.placeInWorld(_level, BlockPos.containing(x + 350, y - 4, z + 350), BlockPos.containing(x + 350, y - 4, z + 350),
													new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
										}
									}
								}
								VeldeniaMod.queueServerWork(400, () -> {
									{
										if (world instanceof ServerLevel _level) {
											StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "wuzhuanchengzhen_3_4"));
											if (template != null) {
												template.placeInWorld(_level, BlockPos.containing(x + 525, y - 5, z + 350), BlockPos.containing(x + 525, y - 5, z + 350),
														new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
											}
										}
									}
								});
							});
						});
					});
					// Row 4 sits at z+524 and is the slowest chain, with tiles at 510, 1010, 1510
					// and 2010.
					VeldeniaMod.queueServerWork(500, () -> {
						{
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "wuzhuanchengzhen_4_1"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x - 8, y - 5, z + 524), BlockPos.containing(x - 8, y - 5, z + 524),
											new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
								}
							}
						}
						VeldeniaMod.queueServerWork(500, () -> {
							{
								if (world instanceof ServerLevel _level) {
									StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "wuzhuanchengzhen_4_2"));
									if (template != null) {
										template.placeInWorld(_level, BlockPos.containing(x + 175, y - 3, z + 524), BlockPos.containing(x + 175, y - 3, z + 524),
												new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
									}
								}
							}
							VeldeniaMod.queueServerWork(500, () -> {
								{
									if (world instanceof ServerLevel _level) {
										StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "wuzhuanchengzhen_4_3"));
										if (template != null) {
											template.placeInWorld(_level, BlockPos.containing(x + 350, y - 5, z + 524), BlockPos.containing(x + 350, y - 5, z + 524),
													new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
										}
									}
								}
								VeldeniaMod.queueServerWork(500, () -> {
									{
										if (world instanceof ServerLevel _level) {
											StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "wuzhuanchengzhen_4_4"));
											if (template != null) {
												// Row 4 finishes last (2010, against 610, 1210 and
												// 1610 for the other rows), so the clearing and
												// spawn steps hang off this final tile and run after
												// all sixteen templates are down.
												template.placeInWorld(_level, BlockPos.containing(x + 525, y - 5, z + 524), BlockPos.containing(x + 525, y - 5, z + 524),
														new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
											}
										}
									}
									{
										// The clear-out centre, (x+174, y+15, z+208), is the same
										// point where the new entity is spawned 40 later.
										Vec3 _center = new Vec3(x + 174, y + 15, z + 208);
										// inflate(4) grows the zero-size box at the centre by 4 on
										// every side, giving an 8×8×8 region. The predicate
										// accepts every entity, and sorting by squared distance
										// only decides the order in which they are hurt.
										List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(4), e -> true).stream()
												.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
										for (Entity entityiterator : _entfound) {
											// 1000 generic damage is applied to each entity found,
											// with players not excluded. The damage type holder is
											// fetched from world through holderOrThrow on each
											// iteration.
											entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) 1000);
										}
									}
									// The spawn waits another 40 after the clear, so on this chain
									// it comes at 2050 and the new entity is not inside the box
									// when the damage is dealt.
									VeldeniaMod.queueServerWork(40, () -> {
										{
											if (world instanceof ServerLevel _level) {
												// spawn can return null when no entity is created,
												// so the result is checked before it is used.
												Entity entityToSpawn = VeldeniaModEntities.PAI_MAI_HANG_DIAN_YUAN.get().spawn(_level, BlockPos.containing(x + 174, y + 15, z + 208), MobSpawnType.MOB_SUMMONED);
												if (entityToSpawn != null) {
													// Velocity is zeroed so the spawned entity starts at
													// rest on the centre point.
													entityToSpawn.setDeltaMovement(0, 0, 0);
												}
											}
										}
									});
								});
							});
						});
					});
				});
			}
			// This is the first lane. The test uses <= while the build test above uses >=, so a Z
			// of exactly 720 runs both: the build is queued and one more kongzhiyujiegou is placed
			// and counted on the same call. Once Z passes 720, for example at 740, this lane does
			// nothing.
			if (WuzhuanchengzhenguangyuanpusheShiTiYouXiKeGengXinShiProcedure.getEntityScore("Z", entity) <= 720) {
				// X moves along the row one step per call, from 0 up to 721. While it is at most
				// 720, the template is placed and X is raised by 1.
				if (WuzhuanchengzhenguangyuanpusheShiTiYouXiKeGengXinShiProcedure.getEntityScore("X", entity) <= 720) {
					{
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "kongzhiyujiegou"));
							if (template != null) {
								// The position is the entity's current position plus X on the x
								// axis and Z on the z axis, floored by BlockPos.containing. For
								// example, an entity at (100.6, 64, 20.2) with X = 5 and Z = 40
								// gives block (105, 64, 60).
								template.placeInWorld(_level,
										BlockPos.containing(entity.getX() + WuzhuanchengzhenguangyuanpusheShiTiYouXiKeGengXinShiProcedure.getEntityScore("X", entity), entity.getY(),
												entity.getZ() + WuzhuanchengzhenguangyuanpusheShiTiYouXiKeGengXinShiProcedure.getEntityScore("Z", entity)),
										BlockPos.containing(entity.getX() + WuzhuanchengzhenguangyuanpusheShiTiYouXiKeGengXinShiProcedure.getEntityScore("X", entity), entity.getY(),
												entity.getZ() + WuzhuanchengzhenguangyuanpusheShiTiYouXiKeGengXinShiProcedure.getEntityScore("Z", entity)),
										new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						}
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("X");
						if (_so == null)
							_so = _sc.addObjective("X", ObjectiveCriteria.DUMMY, Component.literal("X"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						// The new X is read through getEntityScore after the objective may just
						// have been created, so a missing objective or score counts as 0 and
						// becomes 1.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(WuzhuanchengzhenguangyuanpusheShiTiYouXiKeGengXinShiProcedure.getEntityScore("X", entity) + 1);
					}
				} else {
					{
						// At X = 721 the row ends. The template is still placed at that offset, so
						// each row covers offsets 0 through 721.
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "kongzhiyujiegou"));
							if (template != null) {
								template.placeInWorld(_level,
										BlockPos.containing(entity.getX() + WuzhuanchengzhenguangyuanpusheShiTiYouXiKeGengXinShiProcedure.getEntityScore("X", entity), entity.getY(),
												entity.getZ() + WuzhuanchengzhenguangyuanpusheShiTiYouXiKeGengXinShiProcedure.getEntityScore("Z", entity)),
										BlockPos.containing(entity.getX() + WuzhuanchengzhenguangyuanpusheShiTiYouXiKeGengXinShiProcedure.getEntityScore("X", entity), entity.getY(),
												entity.getZ() + WuzhuanchengzhenguangyuanpusheShiTiYouXiKeGengXinShiProcedure.getEntityScore("Z", entity)),
										new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						}
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("X");
						if (_so == null)
							_so = _sc.addObjective("X", ObjectiveCriteria.DUMMY, Component.literal("X"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						// Resetting X to 0 makes the next call start the new row at offset 0.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("Z");
						if (_so == null)
							_so = _sc.addObjective("Z", ObjectiveCriteria.DUMMY, Component.literal("Z"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						// Z rises by 20, so rows are 20 apart. For example, X = 721 and Z = 100
						// place at (+721, +100) and then leave X = 0 and Z = 120.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(WuzhuanchengzhenguangyuanpusheShiTiYouXiKeGengXinShiProcedure.getEntityScore("Z", entity) + 20);
					}
				}
			}
			// The second lane repeats the same walk with X2 and Z2, also placing kongzhiyujiegou.
			// It has no finishing step of its own: once Z2 exceeds 720 it stops placing, and only
			// Z decides when the build starts.
			if (WuzhuanchengzhenguangyuanpusheShiTiYouXiKeGengXinShiProcedure.getEntityScore("Z2", entity) <= 720) {
				if (WuzhuanchengzhenguangyuanpusheShiTiYouXiKeGengXinShiProcedure.getEntityScore("X2", entity) <= 720) {
					{
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "kongzhiyujiegou"));
							if (template != null) {
								template.placeInWorld(_level,
										BlockPos.containing(entity.getX() + WuzhuanchengzhenguangyuanpusheShiTiYouXiKeGengXinShiProcedure.getEntityScore("X2", entity), entity.getY(),
												entity.getZ() + WuzhuanchengzhenguangyuanpusheShiTiYouXiKeGengXinShiProcedure.getEntityScore("Z2", entity)),
										BlockPos.containing(entity.getX() + WuzhuanchengzhenguangyuanpusheShiTiYouXiKeGengXinShiProcedure.getEntityScore("X2", entity), entity.getY(),
												entity.getZ() + WuzhuanchengzhenguangyuanpusheShiTiYouXiKeGengXinShiProcedure.getEntityScore("Z2", entity)),
										new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						}
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("X2");
						if (_so == null)
							_so = _sc.addObjective("X2", ObjectiveCriteria.DUMMY, Component.literal("X2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						// X2 rises by 1 per call, exactly like X.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(WuzhuanchengzhenguangyuanpusheShiTiYouXiKeGengXinShiProcedure.getEntityScore("X2", entity) + 1);
					}
				} else {
					{
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "kongzhiyujiegou"));
							if (template != null) {
								template.placeInWorld(_level,
										BlockPos.containing(entity.getX() + WuzhuanchengzhenguangyuanpusheShiTiYouXiKeGengXinShiProcedure.getEntityScore("X2", entity), entity.getY(),
												entity.getZ() + WuzhuanchengzhenguangyuanpusheShiTiYouXiKeGengXinShiProcedure.getEntityScore("Z2", entity)),
										BlockPos.containing(entity.getX() + WuzhuanchengzhenguangyuanpusheShiTiYouXiKeGengXinShiProcedure.getEntityScore("X2", entity), entity.getY(),
												entity.getZ() + WuzhuanchengzhenguangyuanpusheShiTiYouXiKeGengXinShiProcedure.getEntityScore("Z2", entity)),
										new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						}
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("X2");
						if (_so == null)
							_so = _sc.addObjective("X2", ObjectiveCriteria.DUMMY, Component.literal("X2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("Z2");
						if (_so == null)
							_so = _sc.addObjective("Z2", ObjectiveCriteria.DUMMY, Component.literal("Z2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						// Z2 rises by 20 per finished row, like Z.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(WuzhuanchengzhenguangyuanpusheShiTiYouXiKeGengXinShiProcedure.getEntityScore("Z2", entity) + 20);
					}
				}
			}
			// Z2 starts at 0 while its objective is missing and is otherwise raised only by 20, so
			// this test holds on the first call, after that call's placement at (+0, +0), and
			// lifts Z2 to 10. The second lane then runs rows 10, 30, …, 710 and stops at 730,
			// sitting 10 apart from the first lane's rows 0, 20, …, 720.
			if (WuzhuanchengzhenguangyuanpusheShiTiYouXiKeGengXinShiProcedure.getEntityScore("Z2", entity) == 0) {
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("Z2");
					if (_so == null)
						_so = _sc.addObjective("Z2", ObjectiveCriteria.DUMMY, Component.literal("Z2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(10);
				}
			}
		} else {
			// With the rule off, no lane runs and no score is read or written. The entity is
			// removed on the server side and the build is queued immediately, whatever its scores
			// are.
			if (!entity.level().isClientSide())
				entity.discard();
			// This chain repeats the rule-on chain step for step, with the same counts, template
			// names and offsets from x, y and z. Both copies must change together for the two
			// outcomes to stay identical.
			VeldeniaMod.queueServerWork(10, () -> {
				{
					BlockPos _bp = BlockPos.containing(x - 350, y - 45, z - 348);
					BlockState _bs = Blocks.LIGHT.defaultBlockState();
					BlockState _bso = world.getBlockState(_bp);
					for (var _property : _bso.getProperties()) {
						Property _prop = _bs.getBlock().getStateDefinition().getProperty(_property.getName());
						if (_prop != null && _bs.getValue(_prop) != null)
							try {
								_bs = _bs.setValue(_prop, _bso.getValue(_property));
							} catch (Exception e) {
							}
					}
					// Flag 3 sends this light block change to neighbours and clients, as in the
					// other branch.
					world.setBlock(_bp, _bs, 3);
				}
				{
					if (world instanceof ServerLevel _level) {
						StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "wuzhuanchengzhen_1_1"));
						if (template != null) {
							template.placeInWorld(_level, BlockPos.containing(x - 8, y - 5, z - 8), BlockPos.containing(x - 8, y - 5, z - 8),
									new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
					}
				}
				VeldeniaMod.queueServerWork(200, () -> {
					{
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "wuzhuanchengzhen_1_2"));
							if (template != null) {
								template.placeInWorld(_level, BlockPos.containing(x + 175, y - 5, z - 8), BlockPos.containing(x + 175, y - 5, z - 8),
										new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						}
					}
					VeldeniaMod.queueServerWork(200, () -> {
						{
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "wuzhuanchengzhen_1_3"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + 350, y - 5, z - 8), BlockPos.containing(x + 350, y - 5, z - 8),
											new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
								}
							}
						}
						VeldeniaMod.queueServerWork(200, () -> {
							{
								if (world instanceof ServerLevel _level) {
									StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "wuzhuanchengzhen_1_4"));
									if (template != null) {
										template.placeInWorld(_level, BlockPos.containing(x + 525, y - 5, z - 8), BlockPos.containing(x + 525, y - 5, z - 8),
												new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
									}
								}
							}
						});
					});
				});
				VeldeniaMod.queueServerWork(300, () -> {
					{
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "wuzhuanchengzhen_2_1"));
							if (template != null) {
								template.placeInWorld(_level, BlockPos.containing(x - 8, y - 5, z + 175), BlockPos.containing(x - 8, y - 5, z + 175),
										new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						}
					}
					VeldeniaMod.queueServerWork(300, () -> {
						{
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "wuzhuanchengzhen_2_2"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + 174, y - 3, z + 175), BlockPos.containing(x + 174, y - 3, z + 175),
											new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
								}
							}
						}
						VeldeniaMod.queueServerWork(300, () -> {
							{
								if (world instanceof ServerLevel _level) {
									StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "wuzhuanchengzhen_2_3"));
									if (template != null) {
										template.placeInWorld(_level, BlockPos.containing(x + 350, y - 4, z + 175), BlockPos.containing(x + 350, y - 4, z + 175),
												new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
									}
								}
							}
							VeldeniaMod.queueServerWork(300, () -> {
								{
									if (world instanceof ServerLevel _level) {
										StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "wuzhuanchengzhen_2_4"));
										if (template != null) {
											template.placeInWorld(_level, BlockPos.containing(x + 525, y - 5, z + 175), BlockPos.containing(x + 525, y - 5, z + 175),
													new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
										}
									}
								}
							});
						});
					});
				});
				VeldeniaMod.queueServerWork(400, () -> {
					{
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "wuzhuanchengzhen_3_1"));
							if (template != null) {
								template.placeInWorld(_level, BlockPos.containing(x - 8, y - 5, z + 350), BlockPos.containing(x - 8, y - 5, z + 350),
										new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						}
					}
					VeldeniaMod.queueServerWork(400, () -> {
						{
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "wuzhuanchengzhen_3_2"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + 175, y - 3, z + 350), BlockPos.containing(x + 175, y - 3, z + 350),
											new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
								}
							}
						}
						VeldeniaMod.queueServerWork(400, () -> {
							{
								if (world instanceof ServerLevel _level) {
									StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "wuzhuanchengzhen_3_3"));
									if (template != null) {
										template.placeInWorld(_level, BlockPos.containing(x + 350, y - 4, z + 350), BlockPos.containing(x + 350, y - 4, z + 350),
												new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
									}
								}
							}
							VeldeniaMod.queueServerWork(400, () -> {
								{
									if (world instanceof ServerLevel _level) {
										StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "wuzhuanchengzhen_3_4"));
										if (template != null) {
											template.placeInWorld(_level, BlockPos.containing(x + 525, y - 5, z + 350), BlockPos.containing(x + 525, y - 5, z + 350),
													new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
										}
									}
								}
							});
						});
					});
				});
				// Row 4 again finishes last at 2010, so the clear and the spawn are attached to
				// its last tile in this copy too.
				VeldeniaMod.queueServerWork(500, () -> {
					{
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "wuzhuanchengzhen_4_1"));
							if (template != null) {
								template.placeInWorld(_level, BlockPos.containing(x - 8, y - 5, z + 524), BlockPos.containing(x - 8, y - 5, z + 524),
										new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						}
					}
					VeldeniaMod.queueServerWork(500, () -> {
						{
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "wuzhuanchengzhen_4_2"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + 175, y - 3, z + 524), BlockPos.containing(x + 175, y - 3, z + 524),
											new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
								}
							}
						}
						VeldeniaMod.queueServerWork(500, () -> {
							{
								if (world instanceof ServerLevel _level) {
									StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "wuzhuanchengzhen_4_3"));
									if (template != null) {
										template.placeInWorld(_level, BlockPos.containing(x + 350, y - 5, z + 524), BlockPos.containing(x + 350, y - 5, z + 524),
												new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
									}
								}
							}
							VeldeniaMod.queueServerWork(500, () -> {
								{
									if (world instanceof ServerLevel _level) {
										StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "wuzhuanchengzhen_4_4"));
										if (template != null) {
											template.placeInWorld(_level, BlockPos.containing(x + 525, y - 5, z + 524), BlockPos.containing(x + 525, y - 5, z + 524),
													new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
										}
									}
								}
								{
									// This is the same centre as in the rule-on chain, and both
									// the clear and the spawn 40 later use it.
									Vec3 _center = new Vec3(x + 174, y + 15, z + 208);
									List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(4), e -> true).stream()
											.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
									for (Entity entityiterator : _entfound) {
										entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) 1000);
									}
								}
								VeldeniaMod.queueServerWork(40, () -> {
									{
										if (world instanceof ServerLevel _level) {
											Entity entityToSpawn = VeldeniaModEntities.PAI_MAI_HANG_DIAN_YUAN.get().spawn(_level, BlockPos.containing(x + 174, y + 15, z + 208), MobSpawnType.MOB_SUMMONED);
											if (entityToSpawn != null) {
												entityToSpawn.setDeltaMovement(0, 0, 0);
											}
										}
									}
								});
							});
						});
					});
				});
			});
		}
	}

	/**
	 * Reads the named objective's score for entity from the scoreboard of the entity's own level,
	 * keyed by getScoreboardName(). Every counter test and every placement offset in execute goes
	 * through this method.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		// A missing objective yields 0 and is not created here. An existing objective with no
		// entry for the entity gets one through getOrCreatePlayerScore, which starts at 0.
		return _so != null ? _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get() : 0;
	}
}
