/*
 * Runs up to three skill procedures for one entity, one per saved slot, from the sanzhao1,
 * sanzhao2 and sanzhao3 fields of its PLAYER_VARIABLES attachment. Slot 1 is checked first, then
 * slot 2, then slot 3, and each procedure gets the same world, coordinates and entity unchanged.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

/**
 * Runs the saved sanzhao picks for an entity tagged veldenia:gushi. Entities without that tag do
 * nothing.
 */
public class GuShiShaZhaoProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity has no type or attachment to read, so the call ends before any lookup.
		if (entity == null)
			return;
		// The tag key is built anew on each call; only entity types in the veldenia:gushi tag
		// reach the slot checks.
		if (entity.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("veldenia:gushi")))) {
			// Each slot value is tested with separate if statements rather than else-if, and the
			// attachment is read again for each test; for example sanzhao1 = 2 runs only
			// Yehuo2Procedure, while 0 or 8 matches no branch.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao1 == 1) {
				DaoGuangJianYing2Procedure.execute(world, x, y, z, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao1 == 2) {
				Yehuo2Procedure.execute(world, x, y, z, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao1 == 3) {
				BingRenFengBao2Procedure.execute(world, x, y, z, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao1 == 4) {
				ShuilanglongxiProcedure.execute(world, x, y, z, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao1 == 5) {
				Leiyong2Procedure.execute(world, x, y, z, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao1 == 6) {
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao1 == 7) {
				Yijiezhenxinbo5Procedure.execute(world, x, y, z, entity);
			}
			// The second slot does not depend on the first: with sanzhao1 = 1 and sanzhao2 = 3,
			// DaoGuangJianYing2Procedure and then ShijiezhanyueshazhaoProcedure both run.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 == 1) {
				ShexindunhunshazhaoProcedure.execute(world, x, y, z, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 == 2) {
				JinghongyijishazhaoProcedure.execute(world, x, y, z, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 == 3) {
				ShijiezhanyueshazhaoProcedure.execute(world, x, y, z, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 == 4) {
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 == 5) {
				Xijuanbahuang5Procedure.execute(world, x, y, z, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 == 6) {
				Sifangyuanqi5Procedure.execute(world, x, y, z, entity);
			}
			// The third slot is checked after both others, so a match here runs last.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3 == 1) {
				Rongyaowuqiang5Procedure.execute(world, x, y, z, entity);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3 == 2) {
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3 == 3) {
				Baibengsuijie5Procedure.execute(world, x, y, z, entity);
			}
		}
	}
}
