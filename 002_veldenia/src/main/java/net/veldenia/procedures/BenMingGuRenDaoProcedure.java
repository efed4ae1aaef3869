/*
 * Checks the stack for the veldenia:ben_ming_gu enchantment and, while the entity's benminggu
 * variable is 0, grants the ren_dao bonuses once. Besides two attachment counters, the grant also
 * raises a scoreboard score under the objective "daohen_tudao", creating that objective if it is
 * absent. getEntityScore supplies the current score for that read-add-write. After any grant,
 * BenMingGu2Procedure runs and the stack's "gc" string is set.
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

/**
 * Grants the ren_dao bonuses only while benminggu is 0, then tags the stack "gc" =
 * "veldenia:ren_dao" on every call.
 */
public class BenMingGuRenDaoProcedure {
	/**
	 * Reads the entity's score under the named objective by its scoreboard name. It returns 0 when
	 * the objective does not exist. getOrCreatePlayerScore can add a zero entry for a holder that
	 * has none.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}

	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		// With no entity, the method returns before changing anything, so no tag is written.
		if (entity == null)
			return;
		// getOrThrow throws if veldenia:ben_ming_gu is not registered. Any nonzero enchantment
		// level passes.
		if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
				.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 0) {
			{
				// Any nonzero benminggu blocks later grants, so this write, done first, makes the
				// grant one-time until the variable is 0 again.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.benminggu = 3.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Adds 25 to the current value, for example 0 becomes 25.
				_vars.dahen_rendao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_rendao + 25;
				_vars.markSyncDirty();
			}
			{
				Entity _ent = entity;
				Scoreboard scoreboard = _ent.level().getScoreboard();
				Objective scoreboardObjective = scoreboard.getObjective("daohen_tudao");
				// The objective must exist before the read below; otherwise getEntityScore would
				// return 0 without a stored score. The new objective is a dummy criterion shown as
				// an integer.
				if (scoreboardObjective == null)
					scoreboardObjective = scoreboard.addObjective("daohen_tudao", ObjectiveCriteria.DUMMY, Component.literal("daohen_tudao"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// Writes the old score plus 25. For example, a score of 40 becomes 65, and a
				// freshly created objective gives 0 + 25 = 25.
				scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), scoreboardObjective).set((getEntityScore("daohen_tudao", entity) + 25));
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.liupai_rendao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_rendao + 25;
				_vars.markSyncDirty();
			}
		}
		// This runs on every non-null call, after any grant and before the tag is replaced.
		BenMingGu2Procedure.execute(world, entity, itemstack);
		{
			final String _tagName = "gc";
			final String _tagValue = "veldenia:ren_dao";
			// Overwrites the "gc" string on each call, whatever value it held before.
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(_tagName, _tagValue));
		}
	}
}
