/*
 * Stamps 24 saved structure templates into a server world as a grid of 4 columns by 6 rows, spaced
 * 16 blocks apart, with the origin one block below the given point. Before that, it discards the
 * triggering entity unless it is a player. The single static method runs straight through: a null
 * check on the entity, the discard, then 24 identical blocks that each look up one template and
 * place it at a fixed offset. Templates are numbered column by column, so template N sits at x +
 * 16 * ((N - 1) / 6) and z + 16 * ((N - 1) % 6) using integer division. For example, jiansan_9
 * lands at x + 16, z + 32.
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
 * Builds a fixed layout of 24 "veldenia:jiansan_N" templates at the given point and removes the
 * triggering entity.
 */
public class JiansanShiTiZaiFangKuaiShangXingZouShiProcedure {
	/**
	 * Every offset is added to these doubles as they are passed in. The entity's own position is
	 * never read, so the layout lands wherever the caller points, even if the entity stands
	 * elsewhere.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity ends the call before anything happens: nothing is discarded and no
		// templates are placed, even when world is a server level.
		if (entity == null)
			return;
		// Removal runs only on the logical server and never for a Player, so a player who triggers
		// this stays while any other entity is removed. It happens whether or not world is a
		// ServerLevel. Because placement uses x, y and z rather than the entity, discarding first
		// does not shift the layout.
		if (!entity.level().isClientSide() && !(entity instanceof Player))
			entity.discard();
		// Each of the 24 blocks repeats this ServerLevel pattern match, so on any other
		// LevelAccessor every placement is skipped and nothing is built.
		if (world instanceof ServerLevel _level) {
			// Apart from the offsets, the template path is the only thing that differs between the
			// 24 blocks; here it is looked up through the level's structure manager.
			StructureTemplate _stkt = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "jiansan_1"));
			// A null template skips just this tile; the remaining tiles are still attempted.
			if (_stkt != null) {
				// BlockPos.containing floors each sum, so for x = 10.7, y = 64.0, z = -3.2 this
				// tile's origin is (10, 63, -4); the y offset of -1 puts every tile's origin one
				// block below the given height. The same position is passed as the pivot, and with
				// Rotation.NONE and Mirror.NONE the template is not turned.
				// setIgnoreEntities(false) places the entities stored in the template too, and
				// flag 3 both notifies neighbours and sends the block changes to clients.
				_stkt.placeInWorld(_level, BlockPos.containing(x + (0), y + (-1), z + (0)), BlockPos.containing(x + (0), y + (-1), z + (0)),
						new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
			}
		}
		// Within a column only z moves, in steps of 16, reaching z + 80 with jiansan_6.
		if (world instanceof ServerLevel _level) {
			StructureTemplate _stkt = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "jiansan_2"));
			if (_stkt != null) {
				_stkt.placeInWorld(_level, BlockPos.containing(x + (0), y + (-1), z + (16)), BlockPos.containing(x + (0), y + (-1), z + (16)),
						new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
			}
		}
		if (world instanceof ServerLevel _level) {
			StructureTemplate _stkt = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "jiansan_3"));
			if (_stkt != null) {
				_stkt.placeInWorld(_level, BlockPos.containing(x + (0), y + (-1), z + (32)), BlockPos.containing(x + (0), y + (-1), z + (32)),
						new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
			}
		}
		if (world instanceof ServerLevel _level) {
			StructureTemplate _stkt = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "jiansan_4"));
			if (_stkt != null) {
				_stkt.placeInWorld(_level, BlockPos.containing(x + (0), y + (-1), z + (48)), BlockPos.containing(x + (0), y + (-1), z + (48)),
						new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
			}
		}
		if (world instanceof ServerLevel _level) {
			StructureTemplate _stkt = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "jiansan_5"));
			if (_stkt != null) {
				_stkt.placeInWorld(_level, BlockPos.containing(x + (0), y + (-1), z + (64)), BlockPos.containing(x + (0), y + (-1), z + (64)),
						new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
			}
		}
		if (world instanceof ServerLevel _level) {
			StructureTemplate _stkt = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "jiansan_6"));
			if (_stkt != null) {
				_stkt.placeInWorld(_level, BlockPos.containing(x + (0), y + (-1), z + (80)), BlockPos.containing(x + (0), y + (-1), z + (80)),
						new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
			}
		}
		// jiansan_7 starts the second column at x + 16 with z back at 0; with the example point
		// above, its origin is (26, 63, -4).
		if (world instanceof ServerLevel _level) {
			StructureTemplate _stkt = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "jiansan_7"));
			if (_stkt != null) {
				_stkt.placeInWorld(_level, BlockPos.containing(x + (16), y + (-1), z + (0)), BlockPos.containing(x + (16), y + (-1), z + (0)),
						new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
			}
		}
		if (world instanceof ServerLevel _level) {
			StructureTemplate _stkt = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "jiansan_8"));
			if (_stkt != null) {
				_stkt.placeInWorld(_level, BlockPos.containing(x + (16), y + (-1), z + (16)), BlockPos.containing(x + (16), y + (-1), z + (16)),
						new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
			}
		}
		if (world instanceof ServerLevel _level) {
			StructureTemplate _stkt = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "jiansan_9"));
			if (_stkt != null) {
				_stkt.placeInWorld(_level, BlockPos.containing(x + (16), y + (-1), z + (32)), BlockPos.containing(x + (16), y + (-1), z + (32)),
						new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
			}
		}
		if (world instanceof ServerLevel _level) {
			StructureTemplate _stkt = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "jiansan_10"));
			if (_stkt != null) {
				_stkt.placeInWorld(_level, BlockPos.containing(x + (16), y + (-1), z + (48)), BlockPos.containing(x + (16), y + (-1), z + (48)),
						new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
			}
		}
		if (world instanceof ServerLevel _level) {
			StructureTemplate _stkt = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "jiansan_11"));
			if (_stkt != null) {
				_stkt.placeInWorld(_level, BlockPos.containing(x + (16), y + (-1), z + (64)), BlockPos.containing(x + (16), y + (-1), z + (64)),
						new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
			}
		}
		if (world instanceof ServerLevel _level) {
			StructureTemplate _stkt = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "jiansan_12"));
			if (_stkt != null) {
				_stkt.placeInWorld(_level, BlockPos.containing(x + (16), y + (-1), z + (80)), BlockPos.containing(x + (16), y + (-1), z + (80)),
						new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
			}
		}
		// Third column, at x + 32, covering jiansan_13 to jiansan_18.
		if (world instanceof ServerLevel _level) {
			StructureTemplate _stkt = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "jiansan_13"));
			if (_stkt != null) {
				_stkt.placeInWorld(_level, BlockPos.containing(x + (32), y + (-1), z + (0)), BlockPos.containing(x + (32), y + (-1), z + (0)),
						new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
			}
		}
		if (world instanceof ServerLevel _level) {
			StructureTemplate _stkt = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "jiansan_14"));
			if (_stkt != null) {
				_stkt.placeInWorld(_level, BlockPos.containing(x + (32), y + (-1), z + (16)), BlockPos.containing(x + (32), y + (-1), z + (16)),
						new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
			}
		}
		if (world instanceof ServerLevel _level) {
			StructureTemplate _stkt = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "jiansan_15"));
			if (_stkt != null) {
				_stkt.placeInWorld(_level, BlockPos.containing(x + (32), y + (-1), z + (32)), BlockPos.containing(x + (32), y + (-1), z + (32)),
						new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
			}
		}
		if (world instanceof ServerLevel _level) {
			StructureTemplate _stkt = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "jiansan_16"));
			if (_stkt != null) {
				_stkt.placeInWorld(_level, BlockPos.containing(x + (32), y + (-1), z + (48)), BlockPos.containing(x + (32), y + (-1), z + (48)),
						new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
			}
		}
		if (world instanceof ServerLevel _level) {
			StructureTemplate _stkt = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "jiansan_17"));
			if (_stkt != null) {
				_stkt.placeInWorld(_level, BlockPos.containing(x + (32), y + (-1), z + (64)), BlockPos.containing(x + (32), y + (-1), z + (64)),
						new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
			}
		}
		// jiansan_18 closes the third column at z + 80, the same z reach as jiansan_6 and
		// jiansan_12.
		if (world instanceof ServerLevel _level) {
			StructureTemplate _stkt = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "jiansan_18"));
			if (_stkt != null) {
				_stkt.placeInWorld(_level, BlockPos.containing(x + (32), y + (-1), z + (80)), BlockPos.containing(x + (32), y + (-1), z + (80)),
						new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
			}
		}
		// Fourth and last column, at x + 48, covering jiansan_19 to jiansan_24.
		if (world instanceof ServerLevel _level) {
			StructureTemplate _stkt = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "jiansan_19"));
			if (_stkt != null) {
				_stkt.placeInWorld(_level, BlockPos.containing(x + (48), y + (-1), z + (0)), BlockPos.containing(x + (48), y + (-1), z + (0)),
						new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
			}
		}
		if (world instanceof ServerLevel _level) {
			StructureTemplate _stkt = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "jiansan_20"));
			if (_stkt != null) {
				_stkt.placeInWorld(_level, BlockPos.containing(x + (48), y + (-1), z + (16)), BlockPos.containing(x + (48), y + (-1), z + (16)),
						new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
			}
		}
		if (world instanceof ServerLevel _level) {
			StructureTemplate _stkt = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "jiansan_21"));
			if (_stkt != null) {
				_stkt.placeInWorld(_level, BlockPos.containing(x + (48), y + (-1), z + (32)), BlockPos.containing(x + (48), y + (-1), z + (32)),
						new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
			}
		}
		if (world instanceof ServerLevel _level) {
			StructureTemplate _stkt = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "jiansan_22"));
			if (_stkt != null) {
				_stkt.placeInWorld(_level, BlockPos.containing(x + (48), y + (-1), z + (48)), BlockPos.containing(x + (48), y + (-1), z + (48)),
						new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
			}
		}
		if (world instanceof ServerLevel _level) {
			StructureTemplate _stkt = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "jiansan_23"));
			if (_stkt != null) {
				_stkt.placeInWorld(_level, BlockPos.containing(x + (48), y + (-1), z + (64)), BlockPos.containing(x + (48), y + (-1), z + (64)),
						new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
			}
		}
		// Last placement, at the far corner x + 48, z + 80; with the example point its origin is
		// (58, 63, 76).
		if (world instanceof ServerLevel _level) {
			StructureTemplate _stkt = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "jiansan_24"));
			if (_stkt != null) {
				_stkt.placeInWorld(_level, BlockPos.containing(x + (48), y + (-1), z + (80)), BlockPos.containing(x + (48), y + (-1), z + (80)),
						new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
			}
		}
	}
}
