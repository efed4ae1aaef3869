/*
 * Ties an enchanted stack to the bing_xue_dao path through the entity's PLAYER_VARIABLES
 * attachment. There, benminggu acts as the gate for a one-time bonus to the two bing_xue_dao
 * fields. Each call then runs BenMingGu2Procedure and writes the path name into the stack's custom
 * data.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;

/**
 * Grants the bing_xue_dao bonuses only while benminggu is 0, then tags the stack "gc" =
 * "veldenia:bing_xue_dao" on every call.
 */
public class BenMingGuBingXueDaoProcedure {
	/**
	 * The world supplies the registry access for the enchantment lookup, so it must not be null.
	 */
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// getOrThrow throws if veldenia:ben_ming_gu is not registered. Any nonzero enchantment
		// level passes.
		if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
				.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 0) {
			{
				// Setting benminggu to 44 makes the check above fail on later calls, so the +25
				// grants happen once.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.benminggu = 44.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// For example, daohen_bingxuedao goes from 10 to 35.
				_vars.daohen_bingxuedao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_bingxuedao + 25;
				_vars.markSyncDirty();
			}
			{
				// liupai_bingxuedao gets the same +25 in the same call, and each field is marked
				// for sync separately.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.liupai_bingxuedao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bingxuedao + 25;
				_vars.markSyncDirty();
			}
		}
		// Runs on every call, whether or not the grant above happened.
		BenMingGu2Procedure.execute(world, entity, itemstack);
		{
			// The tag is written on the passed stack itself, after BenMingGu2Procedure has run, so
			// that procedure sees the stack's previous custom data.
			final String _tagName = "gc";
			final String _tagValue = "veldenia:bing_xue_dao";
			// Replaces any earlier "gc" string on the stack.
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(_tagName, _tagValue));
		}
	}
}
