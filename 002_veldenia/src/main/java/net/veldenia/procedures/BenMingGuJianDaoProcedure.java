/*
 * Runs a stack's one-time jiandao binding and then hands it to BenMingGu2Procedure. The gate needs
 * any level of the veldenia:ben_ming_gu enchantment on the stack and a benminggu of 0 in the
 * PLAYER_VARIABLES attachment. When it passes, three separate blocks set benminggu to 34 and add
 * 25 to daohen_jiandao and liupai_jiandao, each followed by markSyncDirty. BenMingGu2Procedure is
 * called before the "gc" write, so it gets the stack without this run's tag.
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
 * Grants the jiandao bonuses only while benminggu is 0, then tags the stack "gc" =
 * "veldenia:jiandao" on every call.
 */
public class BenMingGuJianDaoProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		// A null entity leaves before the gate, so neither BenMingGu2Procedure nor the gc write
		// runs for it.
		if (entity == null)
			return;
		// getOrThrow throws if veldenia:ben_ming_gu is not registered. Any nonzero enchantment
		// level passes.
		if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
				.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 0) {
			{
				// Setting benminggu to 34 makes the check above fail on later calls, so the +25
				// grants happen once.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.benminggu = 34.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// For example, daohen_jiandao goes from 10 to 35.
				_vars.daohen_jiandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jiandao + 25;
				_vars.markSyncDirty();
			}
			{
				// Each block fetches the attachment again. The order of the three blocks does not
				// change the result, since none of them reads a field that another one writes.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.liupai_jiandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jiandao + 25;
				_vars.markSyncDirty();
			}
		}
		// Runs on every call, whether or not the grant above happened.
		BenMingGu2Procedure.execute(world, entity, itemstack);
		{
			final String _tagName = "gc";
			final String _tagValue = "veldenia:jiandao";
			// Replaces any earlier "gc" string on the stack.
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(_tagName, _tagValue));
		}
	}
}
