/*
 * Decides whether the source entity may collect the target into the item in its main hand. Three
 * checks run in order. The target's PLAYER_VARIABLES field nudaozhuren must equal the source's
 * display-name string, the target must be one of four listed entity classes, and the held item's
 * custom data must not already have "储存" set true. The first two checks each send a server-side
 * player their own failure message.
 */
package net.veldenia.procedures;

import net.veldenia.entity.DianLangEntity;
import net.veldenia.entity.HaoDianLangEntity;
import net.veldenia.entity.LeiDianLangEntity;
import net.veldenia.entity.LeiGuanTouLangEntity;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class LangtuDangDanSheWuJiZhongShiTiShiProcedure {
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaozhuren.equals(sourceentity.getDisplayName().getString())) {
			if (entity instanceof DianLangEntity || entity instanceof HaoDianLangEntity || entity instanceof LeiDianLangEntity || entity instanceof LeiGuanTouLangEntity) {
				// the held item can only store one creature at a time
				if (!((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
						.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)
						.copyTag().getBoolean("储存"))) {
					// NuDaoShouQuProcedure runs before the flag is written, so it still sees the
					// stack unflagged.
					NuDaoShouQuProcedure.execute(entity, sourceentity);
					{
						String _tagName = "储存";
						boolean _tagValue = true;
						// Setting "储存" true makes later calls with the same stack skip collection;
						// a non-living source updates ItemStack.EMPTY instead.
						CustomData.update(DataComponents.CUSTOM_DATA, sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY, _tag -> _tag.putBoolean(_tagName, _tagValue));
					}
				}
			} else {
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("收取失败!使用物种不同或品阶太高!"), false);
			}
		} else {
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("收取失败!你不是该生物的主人!"), false);
		}
	}
}
