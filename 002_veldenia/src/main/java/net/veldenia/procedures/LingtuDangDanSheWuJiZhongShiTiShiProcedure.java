/*
 * Lets the recorded owner of one of five creature types collect it with the held item. The
 * creature's stored owner name must match the source's display name, and the held item must not
 * already be flagged as storing a creature. On success NuDaoShouQuProcedure runs and the item's
 * flag is set, so a second collection with the same item is refused. Each failure sends a message,
 * only to a Player and only on the server side.
 */
package net.veldenia.procedures;

import net.veldenia.entity.BishuilingEntity;
import net.veldenia.entity.CangyuelingjunEntity;
import net.veldenia.entity.HhongtaofuhailingEntity;
import net.veldenia.entity.ShuilingyangEntity;
import net.veldenia.entity.YuanyuelinEntity;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class LingtuDangDanSheWuJiZhongShiTiShiProcedure {
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// The owner name is read from the creature's own attachment, which the taming procedure
		// fills in. The comparison is an exact string match against the current display name, so a
		// different display name no longer matches.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaozhuren
				.equals((sourceentity.getDisplayName().getString()))) {
			if ((entity instanceof BishuilingEntity) || (entity instanceof CangyuelingjunEntity)
					|| (entity instanceof HhongtaofuhailingEntity) || (entity instanceof ShuilingyangEntity)
					|| (entity instanceof YuanyuelinEntity)) {
				// Only collect if the held item does not already hold a creature
				if ((!(((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
						.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("储存")))) {
					// The flag is written only after collection has run. getBoolean yields false
					// when the key is absent, so an item that never stored anything passes the
					// check above.
					NuDaoShouQuProcedure.execute(entity, sourceentity);
					{
						String _tagName = "储存";
						CustomData.update(DataComponents.CUSTOM_DATA,
								sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem()
										: ItemStack.EMPTY,
								tag -> tag.putBoolean(_tagName, true));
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
