/*
 * Handles an attempt by sourceentity to tame entity. The checks run in this order: entity must not
 * already be tame, must be one of four entity classes, sourceentity's nudaoshuliang must be below
 * 10, and zuida_hunpo minus the ten nudaolanwei_N values must leave at least 50. When a check
 * fails, sourceentity is sent that check's chat message if it is a server-side Player, and nothing
 * else happens. On success, nudaozhuren and a formatted nudaoshuju line are written to entity's
 * PLAYER_VARIABLES attachment, entity is tamed, the owner's count rises by one, and a slot number
 * is recorded before the matching NuDaoNProcedure is called.
 */
package net.veldenia.procedures;

import net.veldenia.entity.BingJiaoShaEntity;
import net.veldenia.entity.BingLinShaEntity;
import net.veldenia.entity.HanYuanBingShaEntity;
import net.veldenia.entity.XuanShuangBingShaEntity;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;

public class YuYan4DangDanSheWuJiZhongShiTiShiProcedure {
	/**
	 * Returns with no effect if either argument is null.
	 */
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// A non-TamableAnimal counts as untamed here and goes on to the species check. Only a
		// TamableAnimal whose isTame() is true falls through to the message in the final else.
		if (!((entity instanceof TamableAnimal _tamIsTame ? _tamIsTame.isTame() : false))) {
			// Only these four entity classes can be tamed by this procedure; any other entity gets
			// the message in the matching else below.
			if (entity instanceof BingJiaoShaEntity || entity instanceof BingLinShaEntity || entity instanceof XuanShuangBingShaEntity || entity instanceof HanYuanBingShaEntity) {
				// Caps sourceentity at 10 tamed entities. With nudaoshuliang at 10 or more, the
				// attempt fails before the budget check runs.
				if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoshuliang) < 10) {
					// Budget check: zuida_hunpo minus all ten nudaolanwei_N values must be at
					// least 50. For example, zuida_hunpo 120 with nudaolanwei_1 = 30 and
					// nudaolanwei_2 = 45 leaves 45, so the attempt fails; with nudaolanwei_2 = 40
					// it leaves 50 and succeeds.
					if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_1 - sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2
							- sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_3 - sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_4 - sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_5
							- sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_6 - sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_7 - sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_8
							- sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_9 - sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10) >= 50) {
						// Messages are sent only on the server side and only when sourceentity is
						// a Player; the false argument puts them in chat rather than the overlay.
						if (sourceentity instanceof Player _player && !_player.level().isClientSide()) {
							_player.displayClientMessage(Component.literal(("\u9A6F\u670D\u6210\u529F" + "!")), false);
						}
						{
							// nudaozhuren is stored on the tamed entity's own attachment, set to
							// the owner's display name as plain text.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaozhuren = (sourceentity.getDisplayName().getString());
							_vars.markSyncDirty();
						}
						// Vanilla ownership is set only when entity is a TamableAnimal and
						// sourceentity is a Player; otherwise nudaozhuren is the only record of
						// the owner.
						if (entity instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
							_toTame.tame(_owner);
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoxingji) == 1) {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								// Builds nudaoshuju from a template whose markers are replaced in
								// turn: "###" by max health, "$$$" by current health, "!!!" by the
								// display name, "@@@" by the "zhuanshu" persistent double plus a
								// fixed suffix, and "&&&" by the stars. DecimalFormat("##.##")
								// drops trailing zeros and keeps at most two decimals, so max
								// health 20.0 and health 12.5 appear as "20/12.5". A non-living
								// entity shows -1, and a missing "zhuanshu" key reads as 0.
								_vars.nudaoshuju = (("&&&" + "!!!" + " " + "\u6218\u529B" + ":" + "@@@" + " " + "\u751F\u547D\u503C" + ":" + "###" + "/" + "$$$").replace("###", new java.text.DecimalFormat("##.##").format(entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))
										.replace("$$$", new java.text.DecimalFormat("##.##").format(entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)).replace("!!!", (entity.getDisplayName().getString()))
										.replace("@@@", new java.text.DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "\u8F6C\u6218\u529B").replace("&&&", "\u2605"));
								_vars.markSyncDirty();
							}
						} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoxingji) == 2) {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								// Same template and replacements as the level-1 branch; only the
								// star count differs.
								_vars.nudaoshuju = (("&&&" + "!!!" + " " + "\u6218\u529B" + ":" + "@@@" + " " + "\u751F\u547D\u503C" + ":" + "###" + "/" + "$$$").replace("###", new java.text.DecimalFormat("##.##").format(entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))
										.replace("$$$", new java.text.DecimalFormat("##.##").format(entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)).replace("!!!", (entity.getDisplayName().getString()))
										.replace("@@@", new java.text.DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "\u8F6C\u6218\u529B").replace("&&&", "\u2605\u2605"));
								_vars.markSyncDirty();
							}
						} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoxingji) == 3) {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								// Same template again, with three stars.
								_vars.nudaoshuju = (("&&&" + "!!!" + " " + "\u6218\u529B" + ":" + "@@@" + " " + "\u751F\u547D\u503C" + ":" + "###" + "/" + "$$$").replace("###", new java.text.DecimalFormat("##.##").format(entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))
										.replace("$$$", new java.text.DecimalFormat("##.##").format(entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)).replace("!!!", (entity.getDisplayName().getString()))
										.replace("@@@", new java.text.DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "\u8F6C\u6218\u529B").replace("&&&", "\u2605\u2605\u2605"));
								_vars.markSyncDirty();
							}
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Counts the new tame toward the cap checked above. This runs before
							// the slot search, which reads only the nudaolanwei_N values and not
							// this count.
							_vars.nudaoshuliang = (((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoshuliang) + 1));
							_vars.markSyncDirty();
						}
						// Put the tamed entity into the first free slot of the owner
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
						// Reached when the budget left after subtracting the ten nudaolanwei_N
						// values from zuida_hunpo is under 50.
						if (sourceentity instanceof Player _player && !_player.level().isClientSide()) {
							_player.displayClientMessage(Component.literal(("\u9A6F\u670D\u5931\u8D25!" + "\u9B42\u9B44\u5E95\u85F4\u4E0D\u8DB3" + "!")), false);
						}
					}
				} else {
					// Reached when sourceentity's nudaoshuliang is already 10 or more.
					if (sourceentity instanceof Player _player && !_player.level().isClientSide()) {
						_player.displayClientMessage(Component.literal(("\u9A6F\u670D\u5931\u8D25!" + "\u6570\u91CF\u5230\u8FBE\u4E0A\u9650" + "")), false);
					}
				}
			} else {
				// Reached for any entity outside the four accepted classes.
				if (sourceentity instanceof Player _player && !_player.level().isClientSide()) {
					_player.displayClientMessage(Component.literal(("\u9A6F\u670D\u5931\u8D25!" + "\u4F7F\u7528\u7269\u79CD\u4E0D\u540C\u6216\u54C1\u9636\u592A\u9AD8!")), false);
				}
			}
		} else {
			// Reached only for a TamableAnimal that is already tame.
			if (sourceentity instanceof Player _player && !_player.level().isClientSide()) {
				_player.displayClientMessage(Component.literal(("\u9A6F\u670D\u5931\u8D25!" + "\u8BE5\u751F\u7269\u5DF2\u88AB\u9A6F\u670D!" + "")), false);
			}
		}
	}
}
