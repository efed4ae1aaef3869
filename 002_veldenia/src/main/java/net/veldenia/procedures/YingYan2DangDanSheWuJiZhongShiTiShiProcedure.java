/*
 * Handles an attempt by sourceentity to tame entity. The attempt stops with a chat message to a
 * Player source if the target is an already-tamed TamableAnimal, if it is neither LanFengSunEntity
 * nor FengHuoYingEntity, if the source's nudaoshuliang has reached 10, or if the source's
 * remaining budget is under 50. On success it stores the source's name on the target, tames it,
 * writes a summary string based on the target's nudaoxingji, raises the source's count and fills
 * the first empty nudaolanwei slot. Both entities carry VeldeniaModVariables.PLAYER_VARIABLES
 * data, and each field write is followed by markSyncDirty on that same object.
 */
package net.veldenia.procedures;

import net.veldenia.entity.FengHuoYingEntity;
import net.veldenia.entity.LanFengSunEntity;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;

public class YingYan2DangDanSheWuJiZhongShiTiShiProcedure {
	public static void execute(Entity entity, Entity sourceentity) {
		// Both entities are read on every path, so a null in either one makes the call a no-op
		// with no message.
		if (entity == null || sourceentity == null)
			return;
		// Only a TamableAnimal that is already tame takes the else branch; untamed animals and
		// non-tamable entities go on to the type check.
		if (!(entity instanceof TamableAnimal _tamIsTame && _tamIsTame.isTame())) {
			if ((entity instanceof LanFengSunEntity) || (entity instanceof FengHuoYingEntity)) {
				// Cap check: a source whose nudaoshuliang is 9 passes and reaches 10 after the
				// increment below, so its next attempt is refused.
				if (((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang < 10)) {
					// The remaining budget is zuida_hunpo minus all ten nudaolanwei values. For
					// example, 120 with slots summing to 60 leaves 60 and passes, while slots
					// summing to 71 leave 49 and fail.
					if ((((((((((((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_1)
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_2)
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3)
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_4)
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_5)
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_6)
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_7)
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_8)
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9)
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10) >= 50) {
						// Messages are sent only on the server side, so a client-side call still
						// makes every change below but shows nothing.
						if (sourceentity instanceof Player _player && !_player.level().isClientSide()) {
							_player.displayClientMessage(Component.literal("\u9a6f\u670d\u6210\u529f!"), false);
						}
						{
							// The owner is stored as the display name's plain text at this moment,
							// not as a reference to the player.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaozhuren = sourceentity.getDisplayName().getString();
							_vars.markSyncDirty();
						}
						// Taming happens only when the target is a TamableAnimal and the source is
						// a Player; otherwise the stored owner name is still set.
						if ((entity instanceof TamableAnimal _toTame)) {
							if (sourceentity instanceof Player _owner)
								_toTame.tame(_owner);
						}
						// nudaoshuju is rebuilt only for tiers 1 to 3, and any other nudaoxingji
						// leaves its previous value. The three branches differ only in the number
						// of star characters that replace &&&.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 1) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Placeholders: ### is max health, $$$ is current health, !!! is
								// the display name, @@@ is the zhuanshu persistent double plus a
								// fixed suffix, and &&& is the stars. DecimalFormat "##.##" keeps
								// at most two decimals and drops trailing zeros, so 20.0 gives
								// "20" and 13.456 gives "13.46". A non-living entity shows -1, and
								// a missing zhuanshu key reads as 0.
								_vars.nudaoshuju = "&&&!!! \u6218\u529b:@@@ \u751f\u547d\u503c:###/$$$"
										.replace("###", new java.text.DecimalFormat("##.##")
												.format(entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))
										.replace("$$$", new java.text.DecimalFormat("##.##")
												.format(entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1))
										.replace("!!!", entity.getDisplayName().getString())
										.replace("@@@", new java.text.DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "\u8f6c\u6218\u529b")
										.replace("&&&", "\u2605");
								_vars.markSyncDirty();
							}
						} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 2) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Same template as tier 1, with two stars.
								_vars.nudaoshuju = "&&&!!! \u6218\u529b:@@@ \u751f\u547d\u503c:###/$$$"
										.replace("###", new java.text.DecimalFormat("##.##")
												.format(entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))
										.replace("$$$", new java.text.DecimalFormat("##.##")
												.format(entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1))
										.replace("!!!", entity.getDisplayName().getString())
										.replace("@@@", new java.text.DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "\u8f6c\u6218\u529b")
										.replace("&&&", "\u2605\u2605");
								_vars.markSyncDirty();
							}
						} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 3) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Same template again, with three stars.
								_vars.nudaoshuju = "&&&!!! \u6218\u529b:@@@ \u751f\u547d\u503c:###/$$$"
										.replace("###", new java.text.DecimalFormat("##.##")
												.format(entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))
										.replace("$$$", new java.text.DecimalFormat("##.##")
												.format(entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1))
										.replace("!!!", entity.getDisplayName().getString())
										.replace("@@@", new java.text.DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "\u8f6c\u6218\u529b")
										.replace("&&&", "\u2605\u2605\u2605");
								_vars.markSyncDirty();
							}
						}
						{
							// The count rises before a slot is picked, and it rises even if every
							// nudaolanwei slot below turns out to be non-zero.
							VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaoshuliang = (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang + 1;
							_vars.markSyncDirty();
						}
						// Slots are scanned from 1 to 10, and the first one equal to 0 is used.
						// Its index goes into the target's nudaolanwei, and the matching NuDao
						// procedure receives both entities. For example, with slots 1 and 2 filled
						// and slot 3 empty, the target gets 3 and NuDao3Procedure runs.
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
								// This is the last slot: if nudaolanwei_10 is also non-zero, the
								// chain ends with no index stored and no NuDao procedure called.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaolanwei = 10;
								_vars.markSyncDirty();
							}
							NuDao10Procedure.execute(entity, sourceentity);
						}
					} else {
						if (sourceentity instanceof Player _player && !_player.level().isClientSide()) {
							// Reached when the type and cap checks pass but the remaining budget
							// is below 50; nothing is changed.
							_player.displayClientMessage(Component.literal("\u9a6f\u670d\u5931\u8d25!\u9b42\u9b44\u5e95\u85f4\u4e0d\u8db3!"), false);
						}
					}
				} else {
					if (sourceentity instanceof Player _player && !_player.level().isClientSide()) {
						// Reached when the source already has 10 or more in nudaoshuliang, before
						// the budget is even computed.
						_player.displayClientMessage(Component.literal("\u9a6f\u670d\u5931\u8d25!\u6570\u91cf\u5230\u8fbe\u4e0a\u9650"), false);
					}
				}
			} else {
				if (sourceentity instanceof Player _player && !_player.level().isClientSide()) {
					// Reached for any untamed entity that is neither LanFengSunEntity nor
					// FengHuoYingEntity.
					_player.displayClientMessage(Component.literal("\u9a6f\u670d\u5931\u8d25!\u4f7f\u7528\u7269\u79cd\u4e0d\u540c\u6216\u54c1\u9636\u592a\u9ad8!"), false);
				}
			}
		} else {
			if (sourceentity instanceof Player _player && !_player.level().isClientSide()) {
				// Reached for a TamableAnimal already tamed by anyone, including this same source.
				_player.displayClientMessage(Component.literal("\u9a6f\u670d\u5931\u8d25!\u8be5\u751f\u7269\u5df2\u88ab\u9a6f\u670d!"), false);
			}
		}
	}
}
