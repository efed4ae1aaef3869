/*
 * Triggers the "dada" animation through SetupAnimationsProcedure: on the client it is set directly
 * on the player, and on the server, for a Player only, a message with the entity id goes to every
 * player in that dimension.
 */
package net.veldenia.procedures;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class FdhProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (world.isClientSide()) {
			SetupAnimationsProcedure.setAnimationClientside((Player) entity, "dada", false);
		}
		if (!world.isClientSide() && entity instanceof Player) {
			PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("dada", entity.getId(), false));
		}
	}
}
