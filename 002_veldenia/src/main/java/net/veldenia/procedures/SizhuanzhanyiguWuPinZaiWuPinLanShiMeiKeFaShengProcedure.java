/*
 * Grants a one-time bonus to the entity's player variables when the passed stack carries the
 * veldenia:ben_ming_gu enchantment, then hands off to BenMingGu2Procedure.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class SizhuanzhanyiguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Throws if the veldenia:ben_ming_gu enchantment is not registered. The bonus applies
		// only while benminggu is 0, and setting it to 7 stops later calls from granting it again
		// until it returns to 0.
		if ((itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 0.0)) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.benminggu = 7;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Each grant adds 25 to both dahen_zhidao and liupai_zhidao. In the activation
				// procedure, every 25 points of dahen_zhidao raise the niantou gain by 2.5%.
				_vars.dahen_zhidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhidao + 25;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.liupai_zhidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhidao + 25;
				_vars.markSyncDirty();
			}
		}
		// Runs on every non-null call, with or without the bonus. It runs after the writes above,
		// so on a granting call it already sees benminggu at 7.
		BenMingGu2Procedure.execute(world, entity, itemstack);
	}
}
