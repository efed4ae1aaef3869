/*
 * Grants a one-time bonus for a stack enchanted with veldenia:ben_ming_gu, hands the stack to
 * BenMingGu2Procedure, then writes a "gc" entry into the stack's custom data.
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

public class BbenminggujindaoProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Both registry lookups throw if the enchantment is not registered. The bonus needs a
		// nonzero level and benminggu exactly 0, and setting benminggu to 11 below keeps later
		// calls from granting it again while it stays 11.
		if (!(itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) == 0.0)
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu == 0.0)) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.benminggu = 11;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.daohen_jindao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jindao) + 25;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.liupai_jindao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_jindao) + 25;
				_vars.markSyncDirty();
			}
		}
		// Runs on every call, whether or not the bonus was granted, and before the "gc" tag below
		// is written, so it sees the stack's earlier custom data.
		BenMingGu2Procedure.execute(world, entity, itemstack);
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString("gc", "veldenia:jin_dao"));
	}
}
