/*
 * Handles a taming attempt when sourceentity hits entity. It fails with a chat message unless the
 * target is an untamed BingJiaoShaEntity, the source has fewer than 10 recorded tamings and at
 * least 50 points of zuida_hunpo remain after subtracting the ten nudaolanwei_1 to nudaolanwei_10
 * values. On success the target records its owner's display name, is tamed to a player source,
 * gets a formatted nudaoshuju summary for nudaoxingji 1 to 3, and takes the source's first
 * nudaolanwei slot that reads 0 through the matching NuDao1 to NuDao10 procedure. Both entities
 * keep these values in their PLAYER_VARIABLES attachment, and each change is followed by
 * markSyncDirty.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.entity.BingJiaoShaEntity;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;

public class YuYan1DangDanSheWuJiZhongShiTiShiProcedure {
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// A TamableAnimal that is already tamed goes to the last else; entities that are not
		// TamableAnimal count as untamed and continue.
		if (!(entity instanceof TamableAnimal _tamEnt ? _tamEnt.isTame() : false)) {
			if (entity instanceof BingJiaoShaEntity) {
				// nudaoshuliang caps the number of tamings: values 0 to 9 pass, 10 or more fall to
				// the quantity-limit message.
				if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang < 10) {
					// Remaining capacity is zuida_hunpo minus all ten slot values; e.g. 100 with
					// slots holding 30 and 15 leaves 55 and passes, while slots holding 30 and 30
					// leave 40 and fail.
					if (((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_1
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_2
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_4
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_5
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_6
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_7
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_8
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10) >= 50) {
						// Messages are sent only on the server side and with false, so they go to
						// chat rather than the action bar.
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u9a6f\u670d\u6210\u529f!"), false);
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// The owner is stored as display-name text, so it reflects whatever
							// name the source shows at this moment.
							_vars.nudaozhuren = (sourceentity.getDisplayName().getString());
							_vars.markSyncDirty();
						}
						// Vanilla taming happens only for a TamableAnimal hit by a Player; other
						// sources still get the owner name, summary and slot recorded below.
						if (entity instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
							_toTame.tame(_owner);
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 1) {
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuju = ("&&&!!! \u6218\u529b:@@@ \u751f\u547d\u503c:###/$$$")
									.replace("###",
											(new DecimalFormat("##.##"))
													.format(((entity instanceof LivingEntity _livEnt) ? _livEnt.getMaxHealth() : -1)))
									.replace("$$$",
											(new DecimalFormat("##.##"))
													.format(((entity instanceof LivingEntity _livEnt) ? _livEnt.getHealth() : -1)))
									.replace("!!!", entity.getDisplayName().getString())
									.replace("@@@", (new DecimalFormat("##.##")).format(entity.getPersistentData().getDouble("zhuanshu")) + "\u8f6c\u6218\u529b")
									.replace("&&&", "\u2605");
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
						} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 2) {
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuju = ("&&&!!! \u6218\u529b:@@@ \u751f\u547d\u503c:###/$$$")
									.replace("###",
											(new DecimalFormat("##.##"))
													.format(((entity instanceof LivingEntity _livEnt) ? _livEnt.getMaxHealth() : -1)))
									.replace("$$$",
											(new DecimalFormat("##.##"))
													.format(((entity instanceof LivingEntity _livEnt) ? _livEnt.getHealth() : -1)))
									.replace("!!!", entity.getDisplayName().getString())
									.replace("@@@", (new DecimalFormat("##.##")).format(entity.getPersistentData().getDouble("zhuanshu")) + "\u8f6c\u6218\u529b")
									.replace("&&&", "\u2605\u2605");
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
						} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 3) {
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuju = ("&&&!!! \u6218\u529b:@@@ \u751f\u547d\u503c:###/$$$")
									.replace("###",
											(new DecimalFormat("##.##"))
													.format(((entity instanceof LivingEntity _livEnt) ? _livEnt.getMaxHealth() : -1)))
									.replace("$$$",
											(new DecimalFormat("##.##"))
													.format(((entity instanceof LivingEntity _livEnt) ? _livEnt.getHealth() : -1)))
									.replace("!!!", entity.getDisplayName().getString())
									.replace("@@@", (new DecimalFormat("##.##")).format(entity.getPersistentData().getDouble("zhuanshu")) + "\u8f6c\u6218\u529b")
									.replace("&&&", "\u2605\u2605\u2605");
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
						}
						{
							// The tame count rises on every success, even when no slot below is
							// free.
							VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// The increment reads the attachment again, but this is the same
							// object as _vars, so it is a plain add of 1.
							_vars.nudaoshuliang = (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang + 1;
							_vars.markSyncDirty();
						}
						// Slots are scanned from 1 to 10 and the first one still 0 is taken; e.g.
						// with nudaolanwei_1 set and nudaolanwei_2 at 0, the target gets
						// nudaolanwei 2 and NuDao2Procedure runs. If all ten are non-zero, no slot
						// is assigned.
						if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_1 == 0) {
							{
								// The slot index is written on the target before the NuDao
								// procedure is called, so it is already set when that call runs.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaolanwei = 1;
								_vars.markSyncDirty();
							}
							NuDao1Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_2 == 0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaolanwei = 2;
								_vars.markSyncDirty();
							}
							NuDao2Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3 == 0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaolanwei = 3;
								_vars.markSyncDirty();
							}
							NuDao3Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_4 == 0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaolanwei = 4;
								_vars.markSyncDirty();
							}
							NuDao4Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_5 == 0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaolanwei = 5;
								_vars.markSyncDirty();
							}
							NuDao5Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_6 == 0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaolanwei = 6;
								_vars.markSyncDirty();
							}
							NuDao6Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_7 == 0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaolanwei = 7;
								_vars.markSyncDirty();
							}
							NuDao7Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_8 == 0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaolanwei = 8;
								_vars.markSyncDirty();
							}
							NuDao8Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9 == 0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaolanwei = 9;
								_vars.markSyncDirty();
							}
							NuDao9Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10 == 0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaolanwei = 10;
								_vars.markSyncDirty();
							}
							NuDao10Procedure.execute(entity, sourceentity);
						}
					} else {
						// Reached when remaining capacity is below 50.
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u9a6f\u670d\u5931\u8d25!\u9b42\u9b44\u5e95\u85f4\u4e0d\u8db3!"), false);
					}
				} else {
					// Reached when the source already has 10 or more tamings.
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u9a6f\u670d\u5931\u8d25!\u6570\u91cf\u5230\u8fbe\u4e0a\u9650"), false);
				}
			} else {
				// Reached for any untamed target that is not a BingJiaoShaEntity.
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u9a6f\u670d\u5931\u8d25!\u4f7f\u7528\u7269\u79cd\u4e0d\u540c\u6216\u54c1\u9636\u592a\u9ad8!"), false);
			}
		} else {
			// Reached only for a TamableAnimal that is already tamed.
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u9a6f\u670d\u5931\u8d25!\u8be5\u751f\u7269\u5df2\u88ab\u9a6f\u670d!"), false);
		}
	}
}
