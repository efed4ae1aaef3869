/*
 * Starts the "ketou" animation for a player: on the client it plays directly, and on the server a
 * message goes to every player in the entity's dimension.
 */
package net.veldenia.procedures;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class KeTouDangYaoShuiXiaoGuoKaiShiYingYongShiProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (world.isClientSide())
			SetupAnimationsProcedure.setAnimationClientside((Player) entity, "ketou", false);
		// The message carries the entity id, so clients can find it; the flag is false on both
		// paths.
		if (!world.isClientSide() && entity instanceof Player)
			PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
					new SetupAnimationsProcedure.VeldeniaModAnimationMessage("ketou", entity.getId(), false));
	}
}
