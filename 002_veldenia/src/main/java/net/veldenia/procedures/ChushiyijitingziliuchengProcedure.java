/*
 * Removes the triggering entity, then hands VeldeniaMod.queueServerWork a task with the value 5
 * that pastes four structure templates in a 2x2 grid and adds light blocks above it, all relative
 * to the given x, y, z. The position arrives as plain doubles that the task captures, so the
 * delayed work never reads the discarded entity. The game rule CHUSHIXIAOWUSHENGCHENG is set to
 * true straight away, before the queued task runs.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModGameRules;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

public class ChushiyijitingziliuchengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Only the server side discards the entity; the queue call and the game rule below still
		// run on either side.
		if (!entity.level().isClientSide())
			entity.discard();
		VeldeniaMod.queueServerWork(5, () -> {
			// Each template is pasted with its origin at its corner, so tingzi_1, tingzi_2,
			// tingzi_3 and tingzi_4 land at x/z offsets (0,0), (15,0), (0,15) and (15,15) on the
			// same y. Flag 3 makes placement update neighbours and send the changed blocks to
			// clients. A template that yields null is skipped, and the rest of the task still
			// runs.
			if (world instanceof ServerLevel level) {
				StructureTemplate template = level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "tingzi_1"));
				if (template != null) {
					template.placeInWorld(level, BlockPos.containing(x, y, z), BlockPos.containing(x, y, z), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), level.random, 3);
				}
			}
			if (world instanceof ServerLevel level) {
				StructureTemplate template = level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "tingzi_2"));
				if (template != null) {
					template.placeInWorld(level, BlockPos.containing(x + 15, y, z), BlockPos.containing(x + 15, y, z), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), level.random, 3);
				}
			}
			if (world instanceof ServerLevel level) {
				StructureTemplate template = level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "tingzi_3"));
				if (template != null) {
					template.placeInWorld(level, BlockPos.containing(x, y, z + 15), BlockPos.containing(x, y, z + 15), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), level.random, 3);
				}
			}
			if (world instanceof ServerLevel level) {
				StructureTemplate template = level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("veldenia", "tingzi_4"));
				if (template != null) {
					template.placeInWorld(level, BlockPos.containing(x + 15, y, z + 15), BlockPos.containing(x + 15, y, z + 15), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), level.random, 3);
				}
			}
			// The light blocks are set after all four pastes, so no template can overwrite them.
			// They sit 8 above y, around x+14, z+14, next to the corner where the four pieces
			// meet. This call is outside the ServerLevel checks, so it runs whatever kind of world
			// was passed.
			world.setBlock(BlockPos.containing(x + 14, y + 8, z + 14), Blocks.LIGHT.defaultBlockState(), 3);
			world.setBlock(BlockPos.containing(x + 10, y + 8, z + 10), Blocks.LIGHT.defaultBlockState(), 3);
			world.setBlock(BlockPos.containing(x + 10, y + 8, z + 14), Blocks.LIGHT.defaultBlockState(), 3);
			world.setBlock(BlockPos.containing(x + 14, y + 8, z + 14), Blocks.LIGHT.defaultBlockState(), 3);
			world.setBlock(BlockPos.containing(x + 14, y + 8, z + 18), Blocks.LIGHT.defaultBlockState(), 3);
			world.setBlock(BlockPos.containing(x + 18, y + 8, z + 14), Blocks.LIGHT.defaultBlockState(), 3);
		});
		// This is set outside the queued task, so the rule is already true during the delay and
		// stays true even if no template gets placed.
		world.getLevelData().getGameRules().getRule(VeldeniaModGameRules.CHUSHIXIAOWUSHENGCHENG).set(true, world.getServer());
	}
}
