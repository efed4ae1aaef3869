/*
 * This is the tudao form of the ben_ming_gu binding. On first binding (enchantment present and
 * benminggu 0) it sets benminggu to 15. It adds 25 to daohen_tudao, both in the player variables
 * and in the daohen_tudao scoreboard objective, and adds 25 to liupai_tudao. BenMingGu2Procedure
 * then runs on every call, and the item's gc tag is set to veldenia:tu_dao.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class BenminggutudaoProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu) == 0) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.benminggu = 15;
				_vars.daohen_tudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_tudao) + 25;
				_vars.markSyncDirty();
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// The dummy objective is created on first use so the score write has a target.
				// getEntityScore then reads the current score before adding 25, so 40 becomes 65,
				// and a holder with no entry goes from 0 to 25.
				Objective _so = _sc.getObjective("daohen_tudao");
				if (_so == null)
					_so = _sc.addObjective("daohen_tudao", ObjectiveCriteria.DUMMY, Component.literal("daohen_tudao"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("daohen_tudao", entity) + 25));
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.liupai_tudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_tudao) + 25;
				_vars.markSyncDirty();
			}
		}
		BenMingGu2Procedure.execute(world, entity, itemstack);
		{
			String _tagName = "gc";
			String _tagValue = "veldenia:tu_dao";
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, arg -> arg.putString(_tagName, _tagValue));
		}
	}

	/**
	 * Looks up the named objective and returns the entity's score in it, keyed by the entity's
	 * scoreboard name. It returns 0 when the objective does not exist. getOrCreatePlayerScore also
	 * creates a zero entry for a holder that has none.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}
}
