/*
 * Hands a pet back to its owner's item: if the display name of the source entity equals the
 * nudaozhuren name stored on the target, and the target is one of five entity types,
 * NuDaoShouQuProcedure runs. It then sets the "储存" custom-data flag on the source's main-hand
 * item, so later calls with that same item skip the hand-off. Any other outcome only sends a chat
 * message to a player source.
 */
package net.veldenia.procedures;

import net.veldenia.entity.ShanMaiDiYanQuanEntity;
import net.veldenia.entity.TuQuanEntity;
import net.veldenia.entity.YanXuQuanEntity;
import net.veldenia.entity.YaoYaQuanEntity;
import net.veldenia.entity.YueAoYanQuanEntity;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class QuantuDangDanSheWuJiZhongShiTiShiProcedure {
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// Ownership is a plain comparison of display-name strings, so any source whose displayed
		// name matches the stored name passes.
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaozhuren).equals(sourceentity.getDisplayName().getString())) {
			if ((entity instanceof TuQuanEntity || entity instanceof ShanMaiDiYanQuanEntity || entity instanceof YanXuQuanEntity
					|| entity instanceof YaoYaQuanEntity || entity instanceof YueAoYanQuanEntity)) {
				// A source that is not a LivingEntity reads as ItemStack.EMPTY, whose data falls
				// back to CustomData.EMPTY, so getBoolean gives false and the hand-off runs.
				if (!(sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
						.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()
						.getBoolean("储存")) {
					NuDaoShouQuProcedure.execute(entity, sourceentity);
					// The flag is written after the procedure has run, and it is written to the
					// same main-hand stack that was checked above.
					CustomData.update(DataComponents.CUSTOM_DATA, (sourceentity instanceof LivingEntity _livEnt1 ? _livEnt1.getMainHandItem() : ItemStack.EMPTY),
							_customData -> _customData.putBoolean("储存", true));
				}
			} else {
				// Messages go only to Player sources and only on the server side, so other sources
				// fail without any feedback.
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u6536\u53D6\u5931\u8D25!\u4F7F\u7528\u7269\u79CD\u4E0D\u540C\u6216\u54C1\u9636\u592A\u9AD8!"), false);
			}
		} else {
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u6536\u53D6\u5931\u8D25!\u4F60\u4E0D\u662F\u8BE5\u751F\u7269\u7684\u4E3B\u4EBA!"), false);
		}
	}
}
