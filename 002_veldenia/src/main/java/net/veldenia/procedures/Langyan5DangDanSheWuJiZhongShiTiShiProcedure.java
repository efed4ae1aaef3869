/*
 * Handles a hit on an entity as an attempt by the source entity to tame it. The entity must be
 * untamed and one of four wolf entity classes. The source must have a nudaoshuliang below 10 and
 * at least 50 left of zuida_hunpo after subtracting its ten nudaolanwei_N values. On success the
 * source is recorded on the entity's own PLAYER_VARIABLES attachment, a status string is built
 * from nudaoxingji, the source's count goes up, and the first empty slot is handed to the matching
 * NuDaoN procedure. Each failed check sends the player its own chat message.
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

public class Langyan5DangDanSheWuJiZhongShiTiShiProcedure {
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// The negated pattern lets through any entity that is not an already tamed TamableAnimal,
		// including non-tamable entities, so the class check below is what limits the targets.
		if (!(entity instanceof TamableAnimal _tamIsSit1 && _tamIsSit1.isTame())) {
			if ((entity instanceof DianLangEntity) || entity instanceof HaoDianLangEntity || entity instanceof LeiDianLangEntity || entity instanceof LeiGuanTouLangEntity) {
				if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang < 10) {
					// Spare capacity is zuida_hunpo minus all ten nudaolanwei_N values. For
					// example, zuida_hunpo 120 with slots of 30 and 40 and the rest 0 gives 50,
					// which passes; 71 used leaves 49 and fails.
					if ((((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_1) - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_2) - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_4 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_5 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_6 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_7 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_8
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10 >= 50) {
						// Only a player source on the server side gets the message, but the steps
						// after it run for any source entity.
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("驯服成功!"), false);
						{
							// The owner's display name is stored on the tamed entity's own
							// attachment; markSyncDirty flags the change for syncing.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaozhuren = sourceentity.getDisplayName().getString();
							_vars.markSyncDirty();
						}
						// Vanilla taming only happens for a player source, while the name, count
						// and slot updates around it run regardless.
						if (entity instanceof TamableAnimal _toTame && sourceentity instanceof Player _player)
							_toTame.tame(_player);
						// Only nudaoxingji values 1 to 3 rebuild nudaoshuju; any other value
						// leaves the previous string untouched.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 1) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Placeholders in the template: &&& becomes the stars, !!! the
								// display name, @@@ the persistent "zhuanshu" value plus a suffix,
								// ### max health and $$$ current health. "##.##" prints at most
								// two decimals, so 20.0 becomes "20" and 13.456 becomes "13.46". A
								// non-living entity shows "-1", and a missing "zhuanshu" reads as
								// 0.
								_vars.nudaoshuju = "&&&!!! 战力:@@@ 生命值:###/$$$".replace("###", new DecimalFormat("##.##").format((entity instanceof LivingEntity _livingEntity1 ? _livingEntity1.getMaxHealth() : -1))).replace("$$$", new DecimalFormat("##.##").format((entity instanceof LivingEntity _livingEntity2 ? _livingEntity2.getHealth() : -1))).replace("!!!", entity.getDisplayName().getString())
										.replace("@@@", (new DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "转战力")).replace("&&&", "★");
								_vars.markSyncDirty();
							}
						} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 2) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Same string as the one-star case, but with two stars.
								_vars.nudaoshuju = "&&&!!! 战力:@@@ 生命值:###/$$$".replace("###", new DecimalFormat("##.##").format((entity instanceof LivingEntity _livingEntity1 ? _livingEntity1.getMaxHealth() : -1))).replace("$$$", new DecimalFormat("##.##").format((entity instanceof LivingEntity _livingEntity2 ? _livingEntity2.getHealth() : -1))).replace("!!!", entity.getDisplayName().getString())
										.replace("@@@", (new DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "转战力")).replace("&&&", "★★");
								_vars.markSyncDirty();
							}
						} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 3) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Same string again, with three stars.
								_vars.nudaoshuju = "&&&!!! 战力:@@@ 生命值:###/$$$".replace("###", new DecimalFormat("##.##").format((entity instanceof LivingEntity _livingEntity1 ? _livingEntity1.getMaxHealth() : -1))).replace("$$$", new DecimalFormat("##.##").format((entity instanceof LivingEntity _livingEntity2 ? _livingEntity2.getHealth() : -1))).replace("!!!", entity.getDisplayName().getString())
										.replace("@@@", (new DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "转战力")).replace("&&&", "★★★");
								_vars.markSyncDirty();
							}
						}
						{
							// The count is raised even if every slot below turns out to be filled
							// and no NuDao procedure runs.
							VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaoshuliang += 1;
							_vars.markSyncDirty();
						}
						// Slots are checked in order 1 to 10 and the first whose nudaolanwei_N is
						// 0 wins. The entity's nudaolanwei is set to that index before the
						// matching NuDaoN procedure is called with both entities.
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
						// Reached when spare capacity is below 50.
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("驯服失败!魂魄底蕴不足!"), false);
					}
				} else {
					// Reached when nudaoshuliang is already 10 or more.
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("驯服失败!数量到达上限"), false);
				}
			} else {
				// Reached when the target is not one of the four accepted wolf classes.
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("驯服失败!使用物种不同或品阶太高!"), false);
			}
		} else {
			// Reached when the target is a TamableAnimal that is already tamed.
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("驯服失败!该生物已被驯服!"), false);
		}
	}
}
