/*
 * Returns true only while the double under the slot 24 custom-data key of the open mod menu stays
 * below 7500. A null entity gives false.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class Szsd9Procedure {
	public static boolean execute(Entity attacker) {
		if (attacker == null) {
			return false;
		}
		double xuanhuangshigushuliang = 0;
		xuanhuangshigushuliang = (attacker instanceof Player _taGetSupp
				&& _taGetSupp.containerMenu instanceof VeldeniaModMenus.MenuAccessor ta ? ta.getSlots().get(24).getItem()
						: ItemStack.EMPTY)
				.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量");
		// An empty stack or a missing key reads as 0, so the result is true. For example, 7499
		// returns true and 7500 returns false.
		if (xuanhuangshigushuliang >= 7500) {
			return false;
		} else {
			return true;
		}
	}
}
