/*
 * Handles an attempt by a source entity, usually a player, to tame a target entity, and reports
 * the outcome to the player as a chat message on the server side. It passes through four gates in
 * order: the target must not already be tamed, it must be a LanFengSunEntity, the source's
 * nudaoshuliang must be below 10, and the source's spare zuida_hunpo after the ten nudaolanwei
 * slots must be at least 50. On success it records the owner on the target, tames it, builds a
 * stats string, bumps the source's count and hands off to the NuDao procedure of the first empty
 * slot. Each failed gate sends its own failure message and changes nothing.
 */
package net.veldenia.procedures;

import net.veldenia.entity.LanFengSunEntity;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;

public class YingYan1DangDanSheWuJiZhongShiTiShiProcedure {
	/**
	 * Does nothing if either entity is null. Both entities carry the same PLAYER_VARIABLES
	 * attachment; the source's copy holds the count and slot values, while the target's copy
	 * receives the owner name, stats string and slot index.
	 */
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// An entity that is not a TamableAnimal counts as untamed here, so it moves on to the
		// species check instead of getting the already-tamed message.
		if (!(entity instanceof TamableAnimal _tamIsTame ? _tamIsTame.isTame() : false)) {
			if (entity instanceof LanFengSunEntity) {
				// Counts from 0 to 9 pass; at 10 or more the limit message is sent.
				if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoshuliang) < 10) {
					// Spare capacity is zuida_hunpo minus all ten slot values. For example, 200
					// minus slots of 60 and 80 (the rest 0) leaves 60, which passes. Adding a
					// third slot of 30 leaves 30, which fails.
					if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo) - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_1) - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2)
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_3) - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_4) - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_5)
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_6) - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_7) - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_8)
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_9) - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10) >= 50) {
						// The message is shown only for a Player source and only on the logical
						// server, so a client-side call sends nothing. The state changes below
						// still run either way.
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(("\u9a6f\u670d\u6210\u529f!")), false);
						{
							// Records the source's display name as nudaozhuren on the target's
							// attachment. markSyncDirty flags the change so it gets synchronised.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaozhuren = sourceentity.getDisplayName().getString();
							_vars.markSyncDirty();
						}
						// Actual taming needs both a TamableAnimal target and a Player source.
						// Otherwise only the attachment fields record the owner.
						if (entity instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
							_toTame.tame(_owner);
						// Only nudaoxingji values 1, 2 and 3 build nudaoshuju. Any other value
						// leaves the string as it was. The three branches differ only in how many
						// times the same character replaces "&&&".
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoxingji) == 1) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// The template is filled by placeholder: "###" gets max health,
								// "$$$" current health, "!!!" the display name, and "@@@" the
								// persistent "zhuanshu" value plus a suffix. DecimalFormat "##.##"
								// drops trailing zeros, so 20.0 becomes "20" and 17.5 stays
								// "17.5". A non-living entity shows "-1" for both health values. A
								// missing "zhuanshu" key reads as 0.
								_vars.nudaoshuju = ((("&&&!!! \u6218\u529b:@@@ \u751f\u547d\u503c:###/$$$").replace("###",
										new java.text.DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)))
										.replace("$$$", new java.text.DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt1 ? _livEnt1.getHealth() : -1)))
										.replace("!!!", entity.getDisplayName().getString()).replace("@@@", (new java.text.DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "\u8f6c\u6218\u529b")))
										.replace("&&&", "\u2605"));
								_vars.markSyncDirty();
							}
						} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoxingji) == 2) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaoshuju = ((("&&&!!! \u6218\u529b:@@@ \u751f\u547d\u503c:###/$$$").replace("###",
										new java.text.DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)))
										.replace("$$$", new java.text.DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt1 ? _livEnt1.getHealth() : -1)))
										.replace("!!!", entity.getDisplayName().getString()).replace("@@@", (new java.text.DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "\u8f6c\u6218\u529b")))
										.replace("&&&", "\u2605\u2605"));
								_vars.markSyncDirty();
							}
						} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoxingji) == 3) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaoshuju = ((("&&&!!! \u6218\u529b:@@@ \u751f\u547d\u503c:###/$$$").replace("###",
										new java.text.DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)))
										.replace("$$$", new java.text.DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt1 ? _livEnt1.getHealth() : -1)))
										.replace("!!!", entity.getDisplayName().getString()).replace("@@@", (new java.text.DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "\u8f6c\u6218\u529b")))
										.replace("&&&", "\u2605\u2605\u2605"));
								_vars.markSyncDirty();
							}
						}
						{
							// The count rises by one on every success, before the slot is chosen.
							// It is the value the 10-limit check above reads on later calls.
							VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaoshuliang = (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoshuliang) + 1;
							_vars.markSyncDirty();
						}
						// Scans the source's slots from 1 to 10 and takes the first one that holds
						// 0. The target's nudaolanwei is set to that index, and then the matching
						// NuDao procedure runs with the same two entities. If all ten slots are
						// nonzero, none of these branches runs.
						if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_1) == 0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaolanwei = 1;
								_vars.markSyncDirty();
							}
							NuDao1Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2) == 0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaolanwei = 2;
								_vars.markSyncDirty();
							}
							NuDao2Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_3) == 0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaolanwei = 3;
								_vars.markSyncDirty();
							}
							NuDao3Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_4) == 0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaolanwei = 4;
								_vars.markSyncDirty();
							}
							NuDao4Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_5) == 0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaolanwei = 5;
								_vars.markSyncDirty();
							}
							NuDao5Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_6) == 0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaolanwei = 6;
								_vars.markSyncDirty();
							}
							NuDao6Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_7) == 0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaolanwei = 7;
								_vars.markSyncDirty();
							}
							NuDao7Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_8) == 0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaolanwei = 8;
								_vars.markSyncDirty();
							}
							NuDao8Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_9) == 0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaolanwei = 9;
								_vars.markSyncDirty();
							}
							NuDao9Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10) == 0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaolanwei = 10;
								_vars.markSyncDirty();
							}
							NuDao10Procedure.execute(entity, sourceentity);
						}
					} else {
						// Reached when spare capacity is below 50. Nothing is changed.
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(("\u9a6f\u670d\u5931\u8d25!\u9b42\u9b44\u5e95\u85f4\u4e0d\u8db3!")), false);
					}
				} else {
					// Reached when the source's count is already 10 or more.
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(("\u9a6f\u670d\u5931\u8d25!\u6570\u91cf\u5230\u8fbe\u4e0a\u9650")), false);
				}
			} else {
				// Reached for any untamed target that is not a LanFengSunEntity.
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("\u9a6f\u670d\u5931\u8d25!\u4f7f\u7528\u7269\u79cd\u4e0d\u540c\u6216\u54c1\u9636\u592a\u9ad8!")), false);
			}
		} else {
			// Reached when the target is a TamableAnimal that is already tame.
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(("\u9a6f\u670d\u5931\u8d25!\u8be5\u751f\u7269\u5df2\u88ab\u9a6f\u670d!")), false);
		}
	}
}
