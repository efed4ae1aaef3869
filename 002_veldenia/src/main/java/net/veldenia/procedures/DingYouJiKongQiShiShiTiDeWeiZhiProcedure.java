/*
 * Raises zuida_zhenyuan by 10 on each call, then on the server shows the player a chat line built
 * from a template.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DingYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.zuida_zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_zhenyuan + 10;
			_vars.markSyncDirty();
		}
		// DecimalFormat "####" drops the fraction with half-even rounding, so a LianGuChengGongLv
		// of 12.5 shows as 12 and 13.5 shows as 14 in place of "***".
		if (entity instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(
					Component.literal(("当前声望***").replace("***", new DecimalFormat("####").format((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv))), false);
	}
}
