/*
 * Switches the ZhanDouMoShi player variable between 0 and 1 for an entity without the CHENMO
 * effect, and resets cd at the same time. The writes wait 10 server ticks in
 * VeldeniaMod.queueServerWork, but a player sees the chat message at once, sent from the server
 * side.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class ZhanDouMoShiAnXiaAnJianShiProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (!((entity instanceof LivingEntity livingEntity && livingEntity.hasEffect(VeldeniaModMobEffects.CHENMO)))) {
			// A value other than exactly 0 or 1 matches neither branch, so nothing changes.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ZhanDouMoShi == 0.0) {
				VeldeniaMod.queueServerWork(10, () -> {
					{
						VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
						_vars.ZhanDouMoShi = 1;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
						_vars.cd = 0;
						_vars.markSyncDirty();
					}
				});
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u6218\u6597\u6a21\u5f0f:\u5f00\u542f"), false);
			}
			// Both checks read the stored value before the queued write runs. When it was 0, this
			// check still sees 0, so only one branch fires per call.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ZhanDouMoShi == 1.0) {
				VeldeniaMod.queueServerWork(10, () -> {
					{
						VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
						_vars.ZhanDouMoShi = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
						_vars.cd = 0;
						_vars.markSyncDirty();
					}
				});
				// The client-side test means the message is shown only from the server call, not a
				// second time from the client.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u6218\u6597\u6a21\u5f0f:\u5173\u95ed"), false);
			}
		}
	}
}
