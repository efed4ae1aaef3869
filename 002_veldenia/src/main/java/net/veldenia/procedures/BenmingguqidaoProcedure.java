/*
 * When the item has the veldenia:ben_ming_gu enchantment and the player's benminggu is still 0,
 * this binds it: benminggu becomes 5 and dahen_qidao and liupai_qidao each gain 25. After that
 * check, BenMingGu2Procedure runs on every call, and the item's custom data gets gc =
 * veldenia:qi_dao.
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

public class BenmingguqidaoProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// getEnchantmentLevel returns 0 when the enchantment is absent, so any level passes. The
		// benminggu == 0 test limits the +25 bonuses to the first binding, because later calls see
		// benminggu at 5 and skip them.
		if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu) == 0) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.benminggu = 5;
				_vars.dahen_qidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao) + 25;
				_vars.liupai_qidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao) + 25;
				_vars.markSyncDirty();
			}
		}
		BenMingGu2Procedure.execute(world, entity, itemstack);
		{
			String _tagName = "gc";
			String _tagValue = "veldenia:qi_dao";
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, arg -> arg.putString(_tagName, _tagValue));
		}
	}
}
