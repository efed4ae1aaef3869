/*
 * Writes two fixed resource-style strings into the item stack's custom data, under "zz" and "zzz",
 * and then passes the same world, entity and stack to BenmingguliandaoProcedure.
 */
package net.veldenia.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;

public class LangziGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		{
			String _setval = "veldenia:z2";
			// getOrDefault with EMPTY covers stacks with no custom data yet. The copied tag is
			// edited and then set back, replacing the component.
			CustomData _customData = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
			CompoundTag _tag = _customData.copyTag();
			_tag.putString("zz", _setval);
			_customData = CustomData.of(_tag);
			itemstack.set(DataComponents.CUSTOM_DATA, _customData);
		}
		{
			// The component is read again after the first set, so the "zz" entry written above is
			// carried into this tag.
			String _setval = "veldenia:z3";
			CustomData _customData = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
			CompoundTag _tag = _customData.copyTag();
			_tag.putString("zzz", _setval);
			_customData = CustomData.of(_tag);
			itemstack.set(DataComponents.CUSTOM_DATA, _customData);
		}
		// Called only after both keys are stored, so it sees the updated custom data.
		BenmingguliandaoProcedure.execute(world, entity, itemstack);
	}
}
