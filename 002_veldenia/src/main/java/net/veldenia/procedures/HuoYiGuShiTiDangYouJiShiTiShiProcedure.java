/*
 * Resolves an attack on a target entity with a single random roll whose chance is 0.8 plus one
 * hundredth of the attacker's qiyun. So qiyun 10 gives 0.9, and qiyun 20 or more always succeeds
 * because Math.random stays below 1. Both outcomes remove the target. Success gives a player
 * attacker one WEI_LIAN_HUA_HUO_GU item and 5 seconds of fire; failure gives 15 seconds of fire
 * and a chat message.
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

public class HuoYiGuShiTiDangYouJiShiTiShiProcedure {
	public static void execute(double x, double y, double z, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// Capture chance grows with the attacker's luck (qiyun)
		if (Math.random() < 0.8 + ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).qiyun * 0.01)) {
			// The discard is limited to the server, while the teleport to 200 blocks above the
			// given coordinates runs on both sides.
			if (!entity.level().isClientSide())
				entity.discard();
			{
				Entity _ent = entity;
				_ent.teleportTo(x, y + 200, z);
				if (_ent instanceof ServerPlayer _serverPlayer)
					_serverPlayer.connection.teleport(x, y + 200, z, _ent.getYRot(), _ent.getXRot());
			}
			if (sourceentity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_HUO_GU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			sourceentity.igniteForSeconds(5);
		} else {
			sourceentity.igniteForSeconds(15);
			if (!entity.level().isClientSide())
				entity.discard();
			{
				Entity _ent = entity;
				_ent.teleportTo(x, y + 200, z);
				if (_ent instanceof ServerPlayer _serverPlayer)
					_serverPlayer.connection.teleport(x, y + 200, z, _ent.getYRot(), _ent.getXRot());
			}
			if (sourceentity instanceof Player _player && !_player.level().isClientSide()) {
				_player.displayClientMessage(Component.literal("\u4E0D\u5C0F\u5FC3\u634F\u6B7B\u4E86"), false);
			}
		}
	}
}
