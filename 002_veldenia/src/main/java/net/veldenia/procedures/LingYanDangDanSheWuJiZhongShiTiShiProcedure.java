/*
 * Treats a call with a target entity and a source entity as a taming attempt. The checks run in
 * order: the target is not already a tame animal, it is a ShuilingyangEntity, the source holds
 * fewer than 10 creatures, and the source has at least 50 spare capacity. A failed check changes
 * nothing and only sends a message to a server-side player. On success it records the source's
 * name on the target and tames it, rebuilds the target's status string from its star level, and
 * adds one to the source's count. It then puts the target in the source's first empty slot from 1
 * to 10 and runs that slot's procedure.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.entity.ShuilingyangEntity;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;

public class LingYanDangDanSheWuJiZhongShiTiShiProcedure {
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// A tamable animal that is already tame is refused at once; an entity that is not a
		// TamableAnimal at all passes this check and goes on to the type check.
		if (!(entity instanceof TamableAnimal _tamIsTamed1 && _tamIsTamed1.isTame())) {
			if (entity instanceof ShuilingyangEntity) {
				// nudaoshuliang on the source counts creatures taken so far; at 10 or more the
				// attempt is refused, so it is 0–9 here and at most 10 after the increment below.
				if (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoshuliang < 10) {
					// Spare capacity is zuida_hunpo minus the ten nudaolanwei_ values: zuida_hunpo
					// 200 with slots summing 140 leaves 60 and passes, while slots summing 160
					// leave 40 and fall to the failure message in the else branch.
					if (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_1 - sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2
							- sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_3 - sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_4 - sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_5
							- sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_6 - sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_7 - sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_8
							- sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_9 - sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10 >= 50) {
						// The message reaches only a Player on the server, but every update below
						// runs whatever the side or type of the source.
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u9a6f\u670d\u6210\u529f!"), false);
						{
							// The owner's display name goes into the target's own attachment data,
							// not the source's.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaozhuren = sourceentity.getDisplayName().getString();
							_vars.markSyncDirty();
						}
						// Vanilla taming needs the target to be a TamableAnimal and the source a
						// Player; the other updates still apply if either test fails.
						if (entity instanceof TamableAnimal _toTame && sourceentity instanceof Player owner)
							_toTame.tame(owner);
						// nudaoshuju is rebuilt only for nudaoxingji 1, 2 or 3, and the three
						// branches differ only in how many copies of the leading character replace
						// "&&&"; any other value leaves nudaoshuju unchanged.
						if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoxingji == 1) {
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Placeholders are filled in this order: ### with max health, $$$ with
							// current health, !!! with the display name, and @@@ with the
							// persistent zhuanshu value plus a suffix. DecimalFormat("##.##")
							// keeps at most two decimals, so 1523.456 becomes "1523.46" and 1500.0
							// becomes "1500". A non-living entity shows -1.
							_vars.nudaoshuju = "&&&!!! \u6218\u529b:@@@ \u751f\u547d\u503c:###/$$$".replace("###", new DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))).replace("$$$", new DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt1 ? _livEnt1.getHealth() : -1)))
									.replace("!!!", (entity.getDisplayName().getString())).replace("@@@", new DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "\u8f6c\u6218\u529b").replace("&&&", "\u2605");
							_vars.markSyncDirty();
						} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoxingji == 2) {
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaoshuju = "&&&!!! \u6218\u529b:@@@ \u751f\u547d\u503c:###/$$$".replace("###", new DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))).replace("$$$", new DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt1 ? _livEnt1.getHealth() : -1)))
									.replace("!!!", (entity.getDisplayName().getString())).replace("@@@", new DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "\u8f6c\u6218\u529b").replace("&&&", "\u2605\u2605");
							_vars.markSyncDirty();
						} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoxingji == 3) {
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaoshuju = "&&&!!! \u6218\u529b:@@@ \u751f\u547d\u503c:###/$$$".replace("###", new DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))).replace("$$$", new DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt1 ? _livEnt1.getHealth() : -1)))
									.replace("!!!", (entity.getDisplayName().getString())).replace("@@@", new DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "\u8f6c\u6218\u529b").replace("&&&", "\u2605\u2605\u2605");
							_vars.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// The count rises even when no empty slot is found below, so a source
							// whose ten slots are all non-zero still uses up one of its 10 places.
							_vars.nudaoshuliang = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoshuliang + 1d;
							_vars.markSyncDirty();
						}
						// The first slot N from 1 to 10 whose nudaolanwei_N on the source is 0 is
						// chosen. N is written to the target's nudaolanwei before NuDaoNProcedure
						// is called, so the value is already set when that procedure runs. If
						// every slot is non-zero, no slot is assigned.
						if (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_1 == 0) {
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaolanwei = 1d;
							_vars.markSyncDirty();
							NuDao1Procedure.execute(entity, sourceentity);
						} else if (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2 == 0) {
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaolanwei = 2d;
							_vars.markSyncDirty();
							NuDao2Procedure.execute(entity, sourceentity);
						} else if (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_3 == 0) {
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaolanwei = 3d;
							_vars.markSyncDirty();
							NuDao3Procedure.execute(entity, sourceentity);
						} else if (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_4 == 0) {
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaolanwei = 4d;
							_vars.markSyncDirty();
							NuDao4Procedure.execute(entity, sourceentity);
						} else if (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_5 == 0) {
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaolanwei = 5d;
							_vars.markSyncDirty();
							NuDao5Procedure.execute(entity, sourceentity);
						} else if (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_6 == 0) {
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaolanwei = 6d;
							_vars.markSyncDirty();
							NuDao6Procedure.execute(entity, sourceentity);
						} else if (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_7 == 0) {
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaolanwei = 7d;
							_vars.markSyncDirty();
							NuDao7Procedure.execute(entity, sourceentity);
						} else if (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_8 == 0) {
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaolanwei = 8d;
							_vars.markSyncDirty();
							NuDao8Procedure.execute(entity, sourceentity);
						} else if (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_9 == 0) {
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaolanwei = 9d;
							_vars.markSyncDirty();
							NuDao9Procedure.execute(entity, sourceentity);
						} else if (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10 == 0) {
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaolanwei = 10d;
							_vars.markSyncDirty();
							NuDao10Procedure.execute(entity, sourceentity);
						}
					} else {
						// Reached when spare capacity is below 50; nothing on either entity is
						// changed.
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u9a6f\u670d\u5931\u8d25!\u9b42\u9b44\u5e95\u85f4\u4e0d\u8db3!"), false);
					}
				} else {
					// Reached when the source already holds 10 or more creatures.
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u9a6f\u670d\u5931\u8d25!\u6570\u91cf\u5230\u8fbe\u4e0a\u9650"), false);
				}
			} else {
				// Reached for any untamed entity that is not a ShuilingyangEntity.
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u9a6f\u670d\u5931\u8d25!\u4f7f\u7528\u7269\u79cd\u4e0d\u540c\u6216\u54c1\u9636\u592a\u9ad8!"), false);
			}
		} else {
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u9a6f\u670d\u5931\u8d25!\u8be5\u751f\u7269\u5df2\u88ab\u9a6f\u670d!"), false);
		}
	}
}
