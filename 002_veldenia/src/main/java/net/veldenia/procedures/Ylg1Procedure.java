/*
 * Builds a display string of the entity's yuanshishuliang over a limit read as a double from the
 * main-hand item's custom data. The count is formatted with no decimals and the limit with up to
 * two, so a count of 2.5 shows as 2 under DecimalFormat's default half-even rounding; a non-living
 * entity, an empty hand or a missing key gives a limit of 0.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class Ylg1Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return "\u5143\u8001\u86CA\u5185\u5143\u77F3\u6570\u91CF:"
				+ new DecimalFormat("##").format((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).yuanshishuliang) + "/"
				+ new DecimalFormat("##.##").format((entity instanceof LivingEntity _ent ? _ent.getMainHandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u5143\u8001\u86CA\u5185\u5143\u77F3\u6570\u91CF\u4E0A\u9650"));
	}
}
