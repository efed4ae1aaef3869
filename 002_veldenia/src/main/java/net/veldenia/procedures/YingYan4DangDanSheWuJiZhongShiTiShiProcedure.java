/*
 * Handles an attempt by a source entity to tame a target entity, reporting each outcome as a chat
 * message when the source is a player on the server side. Already-tame targets are refused, and
 * only four entity types are accepted. Taming also needs the source's nudaoshuliang count below 10
 * and at least 50 left after subtracting the ten nudaolanwei_N values from zuida_hunpo. On
 * success, both entities' PLAYER_VARIABLES attachments are updated and marked dirty after each
 * write, and the target goes into the source's first nudaolanwei_N that is zero, with the matching
 * NuDaoNProcedure called.
 */
package net.veldenia.procedures;

import net.veldenia.entity.FengHuoYingEntity;
import net.veldenia.entity.LanFengSunEntity;
import net.veldenia.entity.LieGangFengYingEntity;
import net.veldenia.entity.YaoGuangFengSunEntity;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;

public class YingYan4DangDanSheWuJiZhongShiTiShiProcedure {
	public static void execute(Entity entity, Entity sourceentity) {
		// A null on either side ends the call before any data is read, so no message is sent and
		// nothing changes.
		if (entity == null || sourceentity == null)
			return;
		// Only an already-tame TamableAnimal is refused here; an untamed one, or an entity that is
		// not a TamableAnimal, moves on to the type check.
		if ((entity instanceof TamableAnimal _tamIsTame1 ? _tamIsTame1.isTame() : false)) {
			// The message goes only to a Player source and only off the client, so a non-player
			// source gets no feedback in this branch or in the later ones.
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(("\u9a6f\u670d\u5931\u8d25!\u8be5\u751f\u7269\u5df2\u88ab\u9a6f\u670d!")), false);
		} else if (entity instanceof LanFengSunEntity || entity instanceof FengHuoYingEntity || entity instanceof LieGangFengYingEntity
				|| entity instanceof YaoGuangFengSunEntity) {
			// A count of 9 passes and a count of 10 falls through to the message at the end of
			// this branch, so at most ten successful tamings pass this check.
			if (((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang < 10)) {
				// Each slot value is subtracted from zuida_hunpo. For example, 200 with slots of
				// 30 and 40 and the rest at 0 leaves 130, which passes, while slots adding up to
				// 160 leave 40, which fails.
				if ((((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
						- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_1
						- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_2
						- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3
						- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_4
						- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_5
						- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_6
						- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_7
						- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_8
						- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9
						- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10) >= 50)) {
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(("\u9a6f\u670d\u6210\u529f!")), false);
					{
						// The owner's display name is stored on the target's own attachment, not
						// on the source.
						VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
						_vars.nudaozhuren = sourceentity.getDisplayName().getString();
						_vars.markSyncDirty();
					}
					// The engine-level tame happens only when the target is a TamableAnimal and
					// the source is a Player; otherwise only the variables record the bond.
					if (entity instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner) {
						_toTame.tame(_owner);
					}
					// Only levels 1, 2 and 3 build nudaoshuju, and any other nudaoxingji leaves
					// the existing text unchanged. The three branches differ only in how many
					// copies of the same character replace "&&&".
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 1)) {
						{
							VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
							// Each placeholder is swapped in turn: "###" for max health, "$$$" for
							// current health, "!!!" for the display name, "@@@" for the persistent
							// "zhuanshu" value plus a suffix, and "&&&" for the level marker. The
							// "##.##" format keeps at most two decimals, so 20.0 becomes "20" and
							// 13.456 becomes "13.46". A non-living entity shows "-1", and a
							// missing "zhuanshu" key reads as 0.
							_vars.nudaoshuju = "&&&!!! \u6218\u529b:@@@ \u751f\u547d\u503c:###/$$$"
									.replace("###", new java.text.DecimalFormat("##.##").format(entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))
									.replace("$$$", new java.text.DecimalFormat("##.##").format(entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1))
									.replace("!!!", entity.getDisplayName().getString())
									.replace("@@@", (new java.text.DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu"))) + "\u8f6c\u6218\u529b")
									.replace("&&&", "\u2605");
							_vars.markSyncDirty();
						}
					} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 2)) {
						{
							VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
							_vars.nudaoshuju = "&&&!!! \u6218\u529b:@@@ \u751f\u547d\u503c:###/$$$"
									.replace("###", new java.text.DecimalFormat("##.##").format(entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))
									.replace("$$$", new java.text.DecimalFormat("##.##").format(entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1))
									.replace("!!!", entity.getDisplayName().getString())
									.replace("@@@", (new java.text.DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu"))) + "\u8f6c\u6218\u529b")
									.replace("&&&", "\u2605\u2605");
							_vars.markSyncDirty();
						}
					} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 3)) {
						{
							VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
							_vars.nudaoshuju = "&&&!!! \u6218\u529b:@@@ \u751f\u547d\u503c:###/$$$"
									.replace("###", new java.text.DecimalFormat("##.##").format(entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))
									.replace("$$$", new java.text.DecimalFormat("##.##").format(entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1))
									.replace("!!!", entity.getDisplayName().getString())
									.replace("@@@", (new java.text.DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu"))) + "\u8f6c\u6218\u529b")
									.replace("&&&", "\u2605\u2605\u2605");
							_vars.markSyncDirty();
						}
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
						// The source's count is read fresh and then raised by one, so the next
						// call's limit check sees the new total.
						_vars.nudaoshuliang = (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang + 1;
						_vars.markSyncDirty();
					}
					// The slots are checked in order 1 to 10, and only the first one that is zero
					// is used. The target's nudaolanwei is written before NuDaoNProcedure runs, so
					// that call already sees the slot number.
					if (((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_1 == 0)) {
						{
							VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
							_vars.nudaolanwei = 1;
							_vars.markSyncDirty();
						}
						NuDao1Procedure.execute(entity, sourceentity);
					} else if (((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_2 == 0)) {
						{
							VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
							_vars.nudaolanwei = 2;
							_vars.markSyncDirty();
						}
						NuDao2Procedure.execute(entity, sourceentity);
					} else if (((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3 == 0)) {
						{
							VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
							_vars.nudaolanwei = 3;
							_vars.markSyncDirty();
						}
						NuDao3Procedure.execute(entity, sourceentity);
					} else if (((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_4 == 0)) {
						{
							VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
							_vars.nudaolanwei = 4;
							_vars.markSyncDirty();
						}
						NuDao4Procedure.execute(entity, sourceentity);
					} else if (((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_5 == 0)) {
						{
							VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
							_vars.nudaolanwei = 5;
							_vars.markSyncDirty();
						}
						NuDao5Procedure.execute(entity, sourceentity);
					} else if (((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_6 == 0)) {
						{
							VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
							_vars.nudaolanwei = 6;
							_vars.markSyncDirty();
						}
						NuDao6Procedure.execute(entity, sourceentity);
					} else if (((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_7 == 0)) {
						{
							VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
							_vars.nudaolanwei = 7;
							_vars.markSyncDirty();
						}
						NuDao7Procedure.execute(entity, sourceentity);
					} else if (((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_8 == 0)) {
						{
							VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
							_vars.nudaolanwei = 8;
							_vars.markSyncDirty();
						}
						NuDao8Procedure.execute(entity, sourceentity);
					} else if (((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9 == 0)) {
						{
							VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
							_vars.nudaolanwei = 9;
							_vars.markSyncDirty();
						}
						NuDao9Procedure.execute(entity, sourceentity);
					} else if (((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10 == 0)) {
						{
							VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
							_vars.nudaolanwei = 10;
							_vars.markSyncDirty();
						}
						NuDao10Procedure.execute(entity, sourceentity);
					}
				} else {
					// This branch runs when the remaining amount is below 50; nothing on either
					// entity changes.
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(("\u9a6f\u670d\u5931\u8d25!\u9b42\u9b44\u5e95\u85f4\u4e0d\u8db3!")), false);
				}
			} else {
				// This branch runs when nudaoshuliang has reached 10 or more.
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("\u9a6f\u670d\u5931\u8d25!\u6570\u91cf\u5230\u8fbe\u4e0a\u9650")), false);
			}
		} else {
			// This branch runs for a target that is not tame and is not one of the four accepted
			// entity types.
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(("\u9a6f\u670d\u5931\u8d25!\u4f7f\u7528\u7269\u79cd\u4e0d\u540c\u6216\u54c1\u9636\u592a\u9ad8!")), false);
		}
	}
}
