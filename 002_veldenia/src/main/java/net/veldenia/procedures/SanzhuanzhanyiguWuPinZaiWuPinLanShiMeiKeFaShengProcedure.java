/*
 * Grants a one-time bonus when the stack carries the veldenia:ben_ming_gu enchantment at any
 * level. If the entity's benminggu is 0, it becomes 7, and dahen_zhidao and liupai_zhidao each
 * gain 25. The call is then handed on to BenMingGu2Procedure. Because benminggu no longer reads 0,
 * later calls skip the bonus until something sets it back to 0.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class SanzhuanzhanyiguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// lookupOrThrow and getOrThrow throw instead of yielding null when the enchantment
		// registry or this key is absent, so the enchantment must be registered before this runs.
		if (itemstack.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
				.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 0) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.benminggu = 7;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.dahen_zhidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhidao + 25;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.liupai_zhidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhidao + 25;
				_vars.markSyncDirty();
			}
		}
		// Runs on every call with a non-null entity, whether or not the bonus branch fired.
		BenMingGu2Procedure.execute(world, entity, itemstack);
	}
}
