/*
 * Cancels a reverse-refining run in progress. Only when LianGu is true, it resets LianGuJinDu,
 * lg_ke and GuFang to 0, takes 5 from hunpo, clears LianGu, deals 5 generic damage and shows a
 * failure message.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class NiLian2Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu == true) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
			}
			{
				// No lower bound is applied, so hunpo 3 becomes -2.
				double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo - 5;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				double _setval = 0;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				double _setval = 0;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Clearing LianGu lets NiLian1Procedure start a new run again.
				_vars.LianGu = false;
				_vars.markSyncDirty();
			}
			// holderOrThrow throws if the generic damage type is missing from the registry.
			entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), 5);
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("" + "逆炼失败" + ""), false);
		}
	}
}
