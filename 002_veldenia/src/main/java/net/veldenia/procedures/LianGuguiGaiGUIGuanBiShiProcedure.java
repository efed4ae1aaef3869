/*
 * Cancels a LianGu run in progress. It zeroes LianGuJinDu, lg_ke and GuFang, clears the LianGu
 * flag, takes 5 from hunpo, deals 5 generic damage and shows a failure line in chat. Nothing
 * happens when LianGu is already false, so once the flag is cleared, later calls have no effect.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class LianGuguiGaiGUIGuanBiShiProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// No lower bound is applied, so a hunpo of 3 becomes -2.
				_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo - 5;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.GuFang = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGu = false;
				_vars.markSyncDirty();
			}
			// The damage comes after all the variable resets. Passing false to
			// displayClientMessage puts the literal text in chat rather than the action bar.
			entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) 5);
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("炼制失败"), false);
		}
	}
}
