/*
 * Looks up the veldenia:ben_ming_gu enchantment on the stack and, when its level is nonzero and
 * the player's benminggu value is still 0, sets benminggu to 7 and adds 25 to both dahen_zhidao
 * and liupai_zhidao. The nonzero benminggu value is what keeps these grants from repeating on
 * later calls. BenMingGu2Procedure then runs with the same arguments whether or not the grants
 * applied.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class ErzhuanzhanyiguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// first bond of a "ben ming gu" enchanted item grants its path bonuses once
		if ((itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
				&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 0)) {
			{
				// Any nonzero value would fail the benminggu == 0 test; 7 is what gets stored and
				// what later reads will see.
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
		// Reached on every call with a non-null entity, including when the enchantment is absent
		// or the bonus was already granted.
		BenMingGu2Procedure.execute(world, entity, itemstack);
	}
}
