/*
 * Sets benminggu to 12 and adds 25 to daohen_mudao and liupai_mudao in the PLAYER_VARIABLES
 * attachment, with one markSyncDirty afterwards. BenMingGu2Procedure then runs on every call.
 * After it returns, the stack's "gc" string is set to "veldenia:mu_dao", so BenMingGu2Procedure
 * gets the stack without this run's tag.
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

public class BenminggumudaoProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		// A null entity leaves before the gate, the BenMingGu2Procedure call and the tag write.
		if (entity == null)
			return;
		// One-time gate: requires the ben_ming_gu enchantment and benminggu still 0. The value 12
		// written below blocks any later grant.
		if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu) == 0) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.benminggu = 12;
				// Each +25 reads the current value first, so 40 becomes 65. All three fields
				// change before the single sync flag is set.
				_vars.daohen_mudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_mudao) + 25;
				_vars.liupai_mudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_mudao) + 25;
				_vars.markSyncDirty();
			}
		}
		// Runs on every call, whether or not the bonus was granted.
		BenMingGu2Procedure.execute(world, entity, itemstack);
		{
			String _tagName = "gc";
			String _tagValue = "veldenia:mu_dao";
			// The "gc" tag is rewritten each time.
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, arg -> arg.putString(_tagName, _tagValue));
		}
	}
}
