/*
 * Runs when a player tries to tame one of four wolf-type entities. It checks, in order, whether
 * the target is already tame, whether it is one of the accepted entity classes, whether the
 * source's nudaoshuliang is under 10, and whether enough zuida_hunpo stays free. Each failed check
 * sends its own chat message to the source player. On success it records the owner on the target's
 * attachment, tames it, and builds the nudaoshuju summary from nudaoxingji. It then increments
 * nudaoshuliang and binds the target to the first nudaolanwei_N slot that holds 0, handing off to
 * the matching NuDaoNProcedure.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.entity.DianLangEntity;
import net.veldenia.entity.HaoDianLangEntity;
import net.veldenia.entity.LeiDianLangEntity;
import net.veldenia.entity.LeiGuanTouLangEntity;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;

public class LangYan4DangDanSheWuJiZhongShiTiShiProcedure {
	/**
	 * Both entities read and write the same PLAYER_VARIABLES attachment type: sourceentity holds
	 * the counters and slots, entity holds the per-mob fields. A null argument ends the call with
	 * no message.
	 */
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// Only a TamableAnimal that is already tame fails here. A non-tamable entity passes this
		// check and is then judged by the class test below.
		if (!(entity instanceof TamableAnimal tamen ? tamen.isTame() : false)) {
			// Any entity outside these four classes drops to the failure message at the matching
			// else branch.
			if (entity instanceof DianLangEntity || entity instanceof HaoDianLangEntity || (entity instanceof LeiDianLangEntity || (entity instanceof LeiGuanTouLangEntity))) {
				// nudaoshuliang counts mobs already tamed. At 10 or more the call stops with the
				// limit message, so at most 10 pass this point while the counter stays in step.
				if (((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang < 10)) {
					// free soul capacity: max soul minus every occupied slot
					if (((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_1
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_2 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_4 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_5
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_6 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_7
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_8 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10) >= 50) {
						// The free capacity must be at least 50. For example, zuida_hunpo 200 with
						// slots 30, 40 and 80 and the rest at 0 leaves 50, which passes; 51 in the
						// third slot would leave 49 and fail. The message is sent only on the
						// logical server, and false puts it in chat, not the action bar.
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u9a6f\u670d\u6210\u529f!"), false);
						{
							// The owner's display name is stored as plain text on the tamed mob's
							// attachment and marked dirty so it syncs.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaozhuren = sourceentity.getDisplayName().getString();
							_vars.markSyncDirty();
						}
						// Actual vanilla taming happens only when the target is a TamableAnimal
						// and the source is a Player; the name above is written either way.
						if (entity instanceof TamableAnimal _toTame) {
							if (sourceentity instanceof Player _owner)
								_toTame.tame(_owner);
						}
						// nudaoxingji picks how many copies of one character replace &&&: one for
						// 1, two for 2, three for 3. Any other value leaves nudaoshuju unchanged.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 1) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each placeholder is replaced in turn: ### with max health, $$$
								// with current health, !!! with the display name, @@@ with the
								// persistent double "zhuanshu" plus a fixed suffix. With "##.##",
								// 20.0 prints "20" and 7.5 prints "7.5". A non-living entity shows
								// -1, and a missing "zhuanshu" key reads as 0.
								_vars.nudaoshuju = "&&&!!! \u6218\u529b:@@@ \u751f\u547d\u503c:###/$$$".replace("###",
										(new DecimalFormat("##.##")).format(entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))
										.replace("$$$", (new DecimalFormat("##.##")).format(entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1))
										.replace("!!!", entity.getDisplayName().getString())
										.replace("@@@", (new DecimalFormat("##.##")).format(entity.getPersistentData().getDouble("zhuanshu")) + "\u8f6c\u6218\u529b").replace("&&&", "\u2605");
								_vars.markSyncDirty();
							}
						} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 2) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaoshuju = "&&&!!! \u6218\u529b:@@@ \u751f\u547d\u503c:###/$$$".replace("###",
										(new DecimalFormat("##.##")).format(entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))
										.replace("$$$", (new DecimalFormat("##.##")).format(entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1))
										.replace("!!!", entity.getDisplayName().getString())
										.replace("@@@", (new DecimalFormat("##.##")).format(entity.getPersistentData().getDouble("zhuanshu")) + "\u8f6c\u6218\u529b").replace("&&&", "\u2605\u2605");
								_vars.markSyncDirty();
							}
						} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 3) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaoshuju = "&&&!!! \u6218\u529b:@@@ \u751f\u547d\u503c:###/$$$".replace("###",
										(new DecimalFormat("##.##")).format(entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))
										.replace("$$$", (new DecimalFormat("##.##")).format(entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1))
										.replace("!!!", entity.getDisplayName().getString())
										.replace("@@@", (new DecimalFormat("##.##")).format(entity.getPersistentData().getDouble("zhuanshu")) + "\u8f6c\u6218\u529b").replace("&&&", "\u2605\u2605\u2605");
								_vars.markSyncDirty();
							}
						}
						{
							// The count is raised before a slot is chosen, so it grows on every
							// success that reaches this point.
							VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaoshuliang = (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang + 1;
							_vars.markSyncDirty();
						}
						// Slots are scanned 1 to 10, and the first one whose sourceentity value is
						// 0 wins. Its index goes into the mob's nudaolanwei before the NuDaoN
						// procedure with the same number runs.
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
						// Reached when the remaining zuida_hunpo after subtracting all ten slots
						// is below 50.
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u9a6f\u670d\u5931\u8d25!\u9b42\u9b44\u5e95\u85f4\u4e0d\u8db3!"), false);
					}
				} else {
					// Reached when nudaoshuliang is already 10 or more.
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u9a6f\u670d\u5931\u8d25!\u6570\u91cf\u5230\u8fbe\u4e0a\u9650"), false);
				}
			} else {
				// Reached when the entity is not one of the four accepted classes.
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u9a6f\u670d\u5931\u8d25!\u4f7f\u7528\u7269\u79cd\u4e0d\u540c\u6216\u54c1\u9636\u592a\u9ad8!"), false);
			}
		} else {
			// Reached only for a TamableAnimal whose isTame() is already true.
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u9a6f\u670d\u5931\u8d25!\u8be5\u751f\u7269\u5df2\u88ab\u9a6f\u670d!"), false);
		}
	}
}
