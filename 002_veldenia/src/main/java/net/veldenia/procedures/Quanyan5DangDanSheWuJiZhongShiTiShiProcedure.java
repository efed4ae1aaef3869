/*
 * Tames a target for a source entity. The target must not already be tame and must be one of five
 * entity types, the source must hold fewer than 10 tamed creatures, and the source's free capacity
 * must be at least 50. On success the source's display name is written into the target's
 * nudaozhuren, and a tamable target is tamed to a player source. The target's nudaoshuju text is
 * built for star levels 1 to 3, and the source's count goes up by one. Finally the target takes
 * the source's first empty slot and the matching NuDaoN procedure runs. Each failed check sends a
 * player source a message of its own.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.entity.ShanMaiDiYanQuanEntity;
import net.veldenia.entity.TuQuanEntity;
import net.veldenia.entity.YanXuQuanEntity;
import net.veldenia.entity.YaoYaQuanEntity;
import net.veldenia.entity.YueAoYanQuanEntity;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;

public class Quanyan5DangDanSheWuJiZhongShiTiShiProcedure {
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// A target that is not a TamableAnimal counts as untamed here, so it goes on to the type
		// check.
		if (!((entity instanceof TamableAnimal _tamIsTame ? _tamIsTame.isTame() : false))) {
			if (entity instanceof TuQuanEntity || entity instanceof YanXuQuanEntity || entity instanceof YaoYaQuanEntity || entity instanceof YueAoYanQuanEntity
					|| entity instanceof ShanMaiDiYanQuanEntity) {
				// Counts 0 through 9 pass, and each success below adds one, so at most ten
				// successes get past this point, one for each slot field.
				if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang < 10) {
					// Free capacity is zuida_hunpo minus all ten nudaolanwei_n values. For
					// example, zuida_hunpo 100 with slots holding 30 and 15 leaves 55, which
					// passes, while slots holding 30 and 25 leave 45, which fails.
					if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_1
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_2
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_4
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_5
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_6
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_7
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_8
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10 >= 50) {
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u9a6f\u670d\u6210\u529f!"), false);
						{
							// The owner name is stored on the target's own attachment. The return
							// procedure in this document later compares that field against the
							// holder's display name.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaozhuren = sourceentity.getDisplayName().getString();
							_vars.markSyncDirty();
						}
						// Built-in taming runs only when the target is a TamableAnimal and the
						// source is a Player. Otherwise the nudaozhuren field alone records the
						// owner.
						if (entity instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
							_toTame.tame(_owner);

						// nudaoxingji picks one of three identical templates, which differ only in
						// the final replacement. Any value other than 1, 2 or 3 leaves nudaoshuju
						// unchanged.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 1) {
							{
							    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							    // Placeholders are filled in this order: ### gets max health, $$$
							    // current health, !!! the display name, @@@ the persistent
							    // "zhuanshu" double plus a fixed suffix, and &&& a fixed prefix. A
							    // non-living target shows -1 for both health values. The "##.##"
							    // format keeps at most two decimals and drops trailing zeros, so
							    // 20.0 becomes "20" and 12.5 stays "12.5".
							    _vars.nudaoshuju = "&&&!!! \u6218\u529b:@@@ \u751f\u547d\u503c:###/$$$".replace("###", new DecimalFormat("##.##")
							            .format(entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))
							        .replace("$$$", new DecimalFormat("##.##").format(entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1))
							        .replace("!!!", entity.getDisplayName().getString()).replace("@@@",
							            new DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "\u8F6C\u6218\u529B")
							        .replace("&&&", "\u2605");
							    // markSyncDirty flags the changed attachment for syncing. Every
							    // write in this method follows its field change with this call.
							    _vars.markSyncDirty();
							}
						} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 2) {
							{
							    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							    _vars.nudaoshuju = "&&&!!! \u6218\u529b:@@@ \u751f\u547d\u503c:###/$$$".replace("###", new DecimalFormat("##.##")
							            .format(entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))
							        .replace("$$$", new DecimalFormat("##.##").format(entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1))
							        .replace("!!!", entity.getDisplayName().getString()).replace("@@@",
							            new DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "\u8F6C\u6218\u529B")
							        .replace("&&&", "\u2605\u2605");
							    _vars.markSyncDirty();
							}
						} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 3) {
							{
							    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							    _vars.nudaoshuju = "&&&!!! \u6218\u529b:@@@ \u751f\u547d\u503c:###/$$$".replace("###", new DecimalFormat("##.##")
							            .format(entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))
							        .replace("$$$", new DecimalFormat("##.##").format(entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1))
							        .replace("!!!", entity.getDisplayName().getString()).replace("@@@",
							            new DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "\u8F6C\u6218\u529B")
							        .replace("&&&", "\u2605\u2605\u2605");
							    _vars.markSyncDirty();
							}
						}
						{
							// The count is raised once for each successful taming. This is the
							// value that the limit of 10 checks above.
							VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaoshuliang = (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang + 1;
							_vars.markSyncDirty();
						}
						// The slot search picks the first nudaolanwei_n on the source that equals
						// 0, checking 1 through 10. For example, if slots 1 and 2 are non-zero and
						// slot 3 is 0, the target's nudaolanwei becomes 3 and NuDao3Procedure
						// runs. The target's slot number is always written before its procedure
						// runs.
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
							// If all ten slot fields are non-zero, no slot number is written and
							// no NuDao procedure runs, yet the owner name, the taming and the
							// count above have already changed.
							NuDao10Procedure.execute(entity, sourceentity);
						}
					} else {
						// Reached when the free capacity computed above is below 50.
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u9a6f\u670d\u5931\u8d25!\u9b42\u9b44\u5e95\u85f4\u4e0d\u8db3!"), false);
					}
				} else {
					// Reached when the source already has 10 or more tamed creatures.
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u9a6f\u670d\u5931\u8d25!\u6570\u91CF\u5230\u8FBE\u4E0A\u9650"), false);
				}
			} else {
				// Reached when the untamed target is not one of the five accepted entity types.
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u9a6f\u670d\u5931\u8d25!\u4F7F\u7528\u7269\u79CD\u4E0D\u540C\u6216\u54C1\u9636\u592A\u9AD8!"), false);
			}
		} else {
			// Reached when the target is a TamableAnimal that is already tame.
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u9a6f\u670d\u5931\u8d25!\u8BE5\u751F\u7269\u5DF2\u88AB\u9A6F\u670D!"), false);
		}
	}
}
