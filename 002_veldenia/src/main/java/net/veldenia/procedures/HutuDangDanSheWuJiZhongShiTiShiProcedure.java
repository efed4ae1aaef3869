/*
 * Lets a player reclaim a creature they own by hitting it with the item in their main hand. The
 * target's stored owner name (`nudaozhuren`) must match the source's display name, and the target
 * must be one of four tiger-type entities. If the held item's custom data does not yet carry the
 * `储存` flag, `NuDaoShouQuProcedure` runs and the flag is then set on that item. Otherwise the
 * player sees a failure message.
 */
package net.veldenia.procedures;

import net.veldenia.entity.HuEntity;
import net.veldenia.entity.JinfenghuEntity;
import net.veldenia.entity.JinrenwanghuEntity;
import net.veldenia.entity.XiongshabaihuEntity;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class HutuDangDanSheWuJiZhongShiTiShiProcedure {

	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// Ownership is a plain string match against the source's current display name, so a source
		// whose display name has changed no longer matches.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaozhuren.equals((sourceentity.getDisplayName().getString()))) {
			if (entity instanceof HuEntity || entity instanceof JinfenghuEntity || entity instanceof JinrenwanghuEntity || entity instanceof XiongshabaihuEntity) {
				// A missing `储存` key reads as false, so a fresh item passes. If the flag is
				// already true, the method does nothing and sends no message.
				if (!(sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("储存")) {
					NuDaoShouQuProcedure.execute(entity, sourceentity);
					// 收取后标记手中物品已储存生物
					{
						boolean _setval = true;
						// The flag is written only after collection has run, so the check above
						// rejects any later hit with this same item.
						CustomData.update(DataComponents.CUSTOM_DATA, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY), tag -> tag.putBoolean("储存", _setval));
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
