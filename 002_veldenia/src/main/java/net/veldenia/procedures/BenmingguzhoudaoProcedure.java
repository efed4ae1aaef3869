/*
 * On first binding (ben_ming_gu enchantment present, benminggu 0) this sets benminggu to 2 and
 * adds 25 each to dahen_zhoudao and liupai_zhoudao, then runs BenMingGu2Procedure. While the item
 * has damage and the holder lacks CHENMO_2, each call raises a zhoudao_naijiu counter in the
 * item's custom data. When the counter reaches 100 it goes back to 0 and one damage point is
 * removed. Finally gc is set to veldenia:zhou_dao.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;

public class BenmingguzhoudaoProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).benminggu) == 0) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.benminggu = 2;
				_vars.dahen_zhoudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_zhoudao) + 25;
				_vars.liupai_zhoudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_zhoudao) + 25;
				_vars.markSyncDirty();
			}
		}
		BenMingGu2Procedure.execute(world, entity, itemstack);
		// Damaged items build up repair progress; every 100 points restore one durability point
		if (itemstack.getDamageValue() >= 1 && !(entity instanceof LivingEntity _livEnt4 && _livEnt4.hasEffect(VeldeniaModMobEffects.CHENMO_2))) {
			if (new Object() {
				public double getValue(ItemStack stack, String key) {
					// copyTag returns a copy, so this read never changes the stack. A missing key
					// reads as 0.0, so the counter starts from 0.
					CompoundTag compoundtag = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
					return compoundtag.getDouble(key);
				}
			}.getValue(itemstack, "zhoudao_naijiu") < 100) {
				{
					String _tagName = "zhoudao_naijiu";
					double _tagValue = new Object() {
						public double getValue(ItemStack stack, String key) {
							CompoundTag compoundtag = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
							return compoundtag.getDouble(key);
						}
					}.getValue(itemstack, "zhoudao_naijiu") + 1;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, arg -> arg.putDouble(_tagName, _tagValue));
				}
			}
			// This is checked after the increment, so the call that takes the counter from 99 to
			// 100 resets it and repairs in the same pass. For example, damage 12 becomes 11.
			if (new Object() {
				public double getValue(ItemStack stack, String key) {
					CompoundTag compoundtag = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
					return compoundtag.getDouble(key);
				}
			}.getValue(itemstack, "zhoudao_naijiu") >= 100) {
				{
					String _tagName = "zhoudao_naijiu";
					// Resetting to 0 before the repair starts the next 100-call cycle.
					double _tagValue = 0;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, arg -> arg.putDouble(_tagName, _tagValue));
				}
				itemstack.setDamageValue(itemstack.getDamageValue() - 1);
			}
		}
		{
			String _tagName = "gc";
			String _tagValue = "veldenia:zhou_dao";
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, arg -> arg.putString(_tagName, _tagValue));
		}
	}
}
