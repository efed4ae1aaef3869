/*
 * Grants a one-time bonus when an item stack carries the veldenia:ben_ming_gu enchantment and the
 * entity's benminggu is 0: benminggu becomes 7, dahen_zhidao and liupai_zhidao each rise by 25,
 * and the change is flagged for syncing. BenMingGu2Procedure runs afterward whether or not the
 * bonus was given.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class ZhanyiguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The enchantment lookup throws if it is not registered, and a nonzero level means the
		// stack has it.
		if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 0) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// At 7, later calls fail the benminggu == 0 test, so the +25 bonuses are not
				// reapplied while it stays nonzero.
				_vars.benminggu = 7;
				_vars.dahen_zhidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhidao + 25;
				_vars.liupai_zhidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhidao + 25;
				_vars.markSyncDirty();
			}
		}
		BenMingGu2Procedure.execute(world, entity, itemstack);
	}
}
