/*
 * Handles an attempt by a source entity to tame a hit HuEntity. Three gates are checked in order,
 * and each failure is reported to a Player source as a chat message. On success it records the
 * tamer's name, tames the creature and writes a star-rated summary string into the creature's
 * variables. It also raises the tamer's count and assigns the creature the first free numbered
 * slot, handing off to the matching NuDao procedure. Both entities carry the same PLAYER_VARIABLES
 * attachment type, so the tamer's slot fields and the creature's name and summary fields share one
 * shape.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.entity.HuEntity;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;

public class HuYan2DangDanSheWuJiZhongShiTiShiProcedure {
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// An entity that is not a TamableAnimal counts as untamed here, so it enters the outer
		// branch. Only an already-tame TamableAnimal reaches the final else.
		if (!(entity instanceof TamableAnimal _tamEnt ? _tamEnt.isTame() : false)) {
			if (entity instanceof HuEntity) {
				// Caps how many creatures the source may hold: counts 0 to 9 pass. A tenth success
				// brings the count to 10, and later attempts fail.
				if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang < 10) {
					// Free capacity is zuida_hunpo minus the ten per-slot values nudaolanwei_1 to
					// nudaolanwei_10, and at least 50 must remain. For example, 200 with slots 60
					// and 40 leaves 100, which passes, while slots summing to 160 leave 40, which
					// fails.
					if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_1
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_2 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_4 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_5
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_6 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_7
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_8 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10 >= 50) {
						// Messages are sent only on the server side, but the variable changes
						// below run on whichever side calls this.
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(("\u9a6f\u670d\u6210\u529f!")), false);
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// The tamer's display name is stored as text on the creature's own
							// variables.
							_vars.nudaozhuren = (sourceentity.getDisplayName().getString());
							_vars.markSyncDirty();
						}
						// Vanilla taming happens only when the creature is a TamableAnimal and the
						// source is a Player. The name record above is written either way.
						if (entity instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
							_toTame.tame(_owner);
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 1) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Fills the template by sequential replace: ### gets max health,
								// $$$ current health, !!! the display name, @@@ the persistent
								// zhuanshu value plus the 转战力 suffix, and &&& the stars.
								// DecimalFormat ##.## drops trailing zeros, so 20.0 prints as 20
								// and 12.5 as 12.5. A missing zhuanshu key prints 0, and a
								// non-living entity shows -1 for health.
								_vars.nudaoshuju = ("&&&!!! 战力:@@@ 生命值:###/$$$").replace("###",
										new DecimalFormat(("##.##")).format((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))).replace("$$$",
										new DecimalFormat(("##.##")).format((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1))).replace("!!!",
										(entity.getDisplayName().getString())).replace("@@@",
										(new DecimalFormat(("##.##")).format(entity.getPersistentData().getDouble("zhuanshu")) + "转战力")).replace("&&&", ("★"));
								_vars.markSyncDirty();
							}
						} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 2) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaoshuju = ("&&&!!! 战力:@@@ 生命值:###/$$$").replace("###",
										new DecimalFormat(("##.##")).format((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))).replace("$$$",
										new DecimalFormat(("##.##")).format((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1))).replace("!!!",
										(entity.getDisplayName().getString())).replace("@@@",
										(new DecimalFormat(("##.##")).format(entity.getPersistentData().getDouble("zhuanshu")) + "转战力")).replace("&&&", ("★★"));
								_vars.markSyncDirty();
							}
						} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 3) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// nudaoxingji 3 gives three stars. Any value other than 1, 2 or 3
								// leaves nudaoshuju as it was.
								_vars.nudaoshuju = ("&&&!!! 战力:@@@ 生命值:###/$$$").replace("###",
										new DecimalFormat(("##.##")).format((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))).replace("$$$",
										new DecimalFormat(("##.##")).format((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1))).replace("!!!",
										(entity.getDisplayName().getString())).replace("@@@",
										(new DecimalFormat(("##.##")).format(entity.getPersistentData().getDouble("zhuanshu")) + "转战力")).replace("&&&", ("★★★"));
								_vars.markSyncDirty();
							}
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// The count grows on every success, even when no free slot is found
							// below.
							_vars.nudaoshuliang = (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang + 1;
							_vars.markSyncDirty();
						}
						// Picks the lowest-numbered slot whose nudaolanwei_N on the tamer is still
						// 0, stores N on the creature and calls NuDaoNProcedure. This method never
						// writes the nudaolanwei_N values itself. If all ten are nonzero, no
						// branch runs, so the creature is tamed and counted but gets no slot
						// number.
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
						// Reached when the free-capacity check fails; neither entity is changed.
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(("\u9a6f\u670d\u5931\u8d25!\u9b42\u9b44\u5e95\u85f4\u4e0d\u8db3!")), false);
					}
				} else {
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(("\u9a6f\u670d\u5931\u8d25!\u6570\u91cf\u5230\u8fbe\u4e0a\u9650")), false);
				}
			} else {
				// Reached for untamed targets that are not a HuEntity.
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("\u9a6f\u670d\u5931\u8d25!\u4f7f\u7528\u7269\u79cd\u4e0d\u540c\u6216\u54c1\u9636\u592a\u9ad8!")), false);
			}
		} else {
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(("\u9a6f\u670d\u5931\u8d25!\u8be5\u751f\u7269\u5df2\u88ab\u9a6f\u670d!")), false);
		}
	}
}
