/*
 * Handles an attempt by a source entity to bind a target creature. It rejects targets that are
 * already tamed and any target not of the five listed entity classes, then checks two limits held
 * in the source's PLAYER_VARIABLES attachment. On success it writes the owner name, a formatted
 * status line and a slot number into the target's own attachment, adds one to the source's count,
 * and calls the NuDaoNProcedure for the chosen slot. Every outcome sends the source a chat message
 * when it is a player on the server side, and each write is flagged with markSyncDirty.
 */
package net.veldenia.procedures;

import net.veldenia.entity.FengHuoYingEntity;
import net.veldenia.entity.JiFengLveYunDiaoEntity;
import net.veldenia.entity.LanFengSunEntity;
import net.veldenia.entity.LieGangFengYingEntity;
import net.veldenia.entity.YaoGuangFengSunEntity;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;

public class YingYan5DangDanSheWuJiZhongShiTiShiProcedure {
	public static void execute(Entity entity, Entity sourceentity) {
		// A null in either argument ends the call with no message and no change.
		if (entity == null || sourceentity == null)
			return;
		// Tamed targets are rejected before the species check, so none of the five listed
		// creatures can be bound again once it has an owner.
		if (entity instanceof TamableAnimal _tamIsTamed && _tamIsTamed.isTame()) {
			// Every message in this method is sent only when the source is a Player and the level
			// is server side; a non-player source still gets the state changes but no text.
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u9a6f\u670d\u5931\u8d25!\u8be5\u751f\u7269\u5df2\u88ab\u9a6f\u670d!"), false);
		} else if (entity instanceof LanFengSunEntity || entity instanceof FengHuoYingEntity || entity instanceof LieGangFengYingEntity || entity instanceof YaoGuangFengSunEntity || entity instanceof JiFengLveYunDiaoEntity) {
			// nudaoshuliang counts the creatures this source has bound, and the check is strict. A
			// source at 9 can bind one more and reaches 10, and from then on every attempt falls
			// to the limit branch at the end.
			if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang < 10) {
				// The free capacity is zuida_hunpo minus the ten nudaolanwei_N values, and it must
				// be at least 50. With zuida_hunpo 200 and the slots summing to 150, the result is
				// exactly 50 and passes; a sum of 151 leaves 49 and fails.
				if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_1 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_2
						- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_4 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_5
						- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_6 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_7 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_8
						- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10 >= 50) {
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u9a6f\u670d\u6210\u529f!"), false);
					{
						// The owner is stored in the target's attachment as the source's
						// display-name string, and it is written before the vanilla taming below.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaozhuren = (sourceentity.getDisplayName().getString());
						_vars.markSyncDirty();
					}
					// Vanilla taming happens only for a TamableAnimal target and a Player source.
					// Otherwise the name is still recorded but isTame stays false, so the first
					// check above would not block a later attempt.
					if (entity instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
						_toTame.tame(_owner);
					// nudaoxingji chooses one, two or three leading stars, and the three branches
					// differ only in that count. Any other value leaves nudaoshuju unchanged.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 1) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// The placeholders are filled in order: ### max health, $$$ current
							// health, !!! display name, @@@ the persistent double zhuanshu with a
							// suffix, and &&& the stars. DecimalFormat("##.##") drops trailing
							// zeros, so 20.0 prints as 20 and 7.5 as 7.5. A non-living target
							// shows -1 for both health values.
							_vars.nudaoshuju = "&&&!!! \u6218\u529b:@@@ \u751f\u547d\u503c:###/$$$"
									.replace("###",
											new java.text.DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)))
									.replace("$$$", new java.text.DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)))
									.replace("!!!", entity.getDisplayName().getString())
									.replace("@@@", new java.text.DecimalFormat("##.##").format((entity.getPersistentData().getDouble("zhuanshu"))) + "\u8f6c\u6218\u529b")
									.replace("&&&", "\u2605");
							_vars.markSyncDirty();
						}
					} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 2) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaoshuju = "&&&!!! \u6218\u529b:@@@ \u751f\u547d\u503c:###/$$$"
									.replace("###",
											new java.text.DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)))
									.replace("$$$", new java.text.DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)))
									.replace("!!!", entity.getDisplayName().getString())
									.replace("@@@", new java.text.DecimalFormat("##.##").format((entity.getPersistentData().getDouble("zhuanshu"))) + "\u8f6c\u6218\u529b")
									.replace("&&&", "\u2605\u2605");
							_vars.markSyncDirty();
						}
					} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 3) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaoshuju = "&&&!!! \u6218\u529b:@@@ \u751f\u547d\u503c:###/$$$"
									.replace("###",
											new java.text.DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)))
									.replace("$$$", new java.text.DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)))
									.replace("!!!", entity.getDisplayName().getString())
									.replace("@@@", new java.text.DecimalFormat("##.##").format((entity.getPersistentData().getDouble("zhuanshu"))) + "\u8f6c\u6218\u529b")
									.replace("&&&", "\u2605\u2605\u2605");
							_vars.markSyncDirty();
						}
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// This increment touches only nudaoshuliang, and the slot search below
						// reads only the source's nudaolanwei_N fields, so the increment does not
						// change which slot is picked.
						_vars.nudaoshuliang = (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang + 1;
						_vars.markSyncDirty();
					}
					// The first of the source's ten nudaolanwei_N fields that equals 0 gives a
					// slot index from 1 to 10. That index is written to the target's nudaolanwei
					// before the matching NuDaoNProcedure is called. If all ten are nonzero, no
					// branch runs, and the target stays tamed and counted but gets no slot.
					if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_1 == 0) {
						{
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
					// Reached when the free capacity is below 50; no data is changed.
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u9a6f\u670d\u5931\u8d25!\u9b42\u9b44\u5e95\u85f4\u4e0d\u8db3!"), false);
				}
			} else {
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u9a6f\u670d\u5931\u8d25!\u6570\u91cf\u5230\u8fbe\u4e0a\u9650"), false);
			}
		} else {
			// Reached for any untamed target outside the five listed classes; no data is touched.
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u9a6f\u670d\u5931\u8d25!\u4f7f\u7528\u7269\u79cd\u4e0d\u540c\u6216\u54c1\u9636\u592a\u9ad8!"), false);
		}
	}
}
