/*
 * Resolves one use of the source against the target with a single random roll. In both outcomes
 * the target is removed and lifted, and the source is set on fire. Success grants the source one
 * item and a shorter burn; failure gives a longer burn and a chat message.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class ShuangqiaohuolugushitiDangYouJiShiTiShiProcedure {
	/**
	 * Removes the target in both outcomes. The odds depend on the source's qiyun.
	 */
	public static void execute(double x, double y, double z, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// The success chance is 0.7 plus one hundredth per qiyun point. For example, qiyun 10
		// gives 0.8, and qiyun 30 or more makes the roll always pass.
		if (Math.random() < 0.7 + sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun * 0.01) {
			if (!entity.level().isClientSide())
				entity.discard();
			{
				Entity _ent = entity;
				_ent.teleportTo(x, (y + 200), z);
				// A server player also gets a connection-level teleport, so the client sees the
				// 200-block lift at the same spot.
				if (_ent instanceof ServerPlayer _serverPlayer)
					_serverPlayer.connection.teleport(x, (y + 200), z, _ent.getYRot(), _ent.getXRot());
			}
			if (sourceentity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_SHUANG_QIAO_HUO_LU_GU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The success path burns the source for 15 seconds, half of the 30 seconds used on
			// failure.
			sourceentity.igniteForSeconds(15);
		} else {
			sourceentity.igniteForSeconds(30);
			if (!entity.level().isClientSide())
				entity.discard();
			{
				Entity _ent = entity;
				_ent.teleportTo(x, (y + 200), z);
				if (_ent instanceof ServerPlayer _serverPlayer)
					_serverPlayer.connection.teleport(x, (y + 200), z, _ent.getYRot(), _ent.getXRot());
			}
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u4E0D\u5C0F\u5FC3\u634F\u6B7B\u4E86"), false);
		}
	}
}
