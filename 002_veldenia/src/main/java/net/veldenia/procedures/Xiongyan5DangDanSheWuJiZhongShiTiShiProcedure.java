/*
 * Tries to bind a target entity to the entity that caused the event, usually a player, and records
 * the result in both entities' PLAYER_VARIABLES data. The target must not already be tame and must
 * be one of four bear entity classes. The binder must have a nudaoshuliang count below 10 and
 * enough free zuida_hunpo left after its ten nudaolanwei slot values. On success the target stores
 * its owner's name, a summary string and a slot index, the binder's count goes up, and the
 * matching NuDaoNProcedure is called. Each failed check sends its own message to a server-side
 * player instead.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.entity.DianXiongEntity;
import net.veldenia.entity.HuoyanxiongEntity;
import net.veldenia.entity.LiaoyuanhuoxiongEntity;
import net.veldenia.entity.LieyanxiongEntity;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;

public class Xiongyan5DangDanSheWuJiZhongShiTiShiProcedure {

	/**
	 * entity is the target being bound and sourceentity the binder; a null for either returns at
	 * once with no message.
	 */
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// An entity that is not a TamableAnimal passes this check; only an already tame one goes
		// to the last else branch.
		if (!(entity instanceof TamableAnimal _tamIsTame && _tamIsTame.isTame())) {
			if (entity instanceof DianXiongEntity || entity instanceof HuoyanxiongEntity || entity instanceof LiaoyuanhuoxiongEntity || entity instanceof LieyanxiongEntity) {
				// Counts 0 to 9 may bind one more. For the capacity check below, zuida_hunpo 200
				// with slots 60 and 80 leaves 60 and passes, while slots 60 and 100 leave 40 and
				// fail.
				if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang < 10) {
					// Remaining soul capacity after all occupied slots must be at least 50
					if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_1
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_2 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_4 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_5
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_6 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_7
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_8 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10 >= 50) {
						// The message is sent only on the server, but every data change below runs
						// whichever side calls this.
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u9a6f\u670d\u6210\u529f!"), false);
						{
							// The owner's display name is stored as plain text in the target's own
							// data.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaozhuren = sourceentity.getDisplayName().getString();
							_vars.markSyncDirty();
						}
						// Taming runs only when the binder is a Player; the data changes still
						// happen for any other binder.
						if (entity instanceof TamableAnimal _entToTame && sourceentity instanceof Player _owner)
							_entToTame.tame(_owner);
						// nudaoxingji picks how many copies of the same character replace the &&&
						// marker. Tiers 1, 2 and 3 give one, two or three copies, and any other
						// value leaves nudaoshuju unchanged.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 1) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// ### gets max health and $$$ current health, with -1 for a
								// non-living entity. Format ##.## keeps at most two decimals, so
								// 20.0 shows as 20 and 19.5 as 19.5. !!! gets the display name,
								// and @@@ gets the "zhuanshu" persistent value with a fixed
								// suffix.
								_vars.nudaoshuju = "&&&!!! \u6218\u529b:@@@ \u751f\u547d\u503c:###/$$$"
										.replace("###", (new DecimalFormat("##.##")).format((entity instanceof LivingEntity _livEnt1 ? _livEnt1.getMaxHealth() : -1)))
										.replace("$$$", (new DecimalFormat("##.##")).format((entity instanceof LivingEntity _livEnt1 ? _livEnt1.getHealth() : -1))).replace("!!!", entity.getDisplayName().getString())
										.replace("@@@", (new DecimalFormat("##.##")).format(entity.getPersistentData().getDouble("zhuanshu")) + "\u8f6c\u6218\u529b").replace("&&&", "\u2605");
								_vars.markSyncDirty();
							}
						} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 2) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaoshuju = "&&&!!! \u6218\u529b:@@@ \u751f\u547d\u503c:###/$$$"
										.replace("###", (new DecimalFormat("##.##")).format((entity instanceof LivingEntity _livEnt1 ? _livEnt1.getMaxHealth() : -1)))
										.replace("$$$", (new DecimalFormat("##.##")).format((entity instanceof LivingEntity _livEnt1 ? _livEnt1.getHealth() : -1))).replace("!!!", entity.getDisplayName().getString())
										.replace("@@@", (new DecimalFormat("##.##")).format(entity.getPersistentData().getDouble("zhuanshu")) + "\u8f6c\u6218\u529b").replace("&&&", "\u2605\u2605");
								_vars.markSyncDirty();
							}
						} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 3) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaoshuju = "&&&!!! \u6218\u529b:@@@ \u751f\u547d\u503c:###/$$$"
										.replace("###", (new DecimalFormat("##.##")).format((entity instanceof LivingEntity _livEnt1 ? _livEnt1.getMaxHealth() : -1)))
										.replace("$$$", (new DecimalFormat("##.##")).format((entity instanceof LivingEntity _livEnt1 ? _livEnt1.getHealth() : -1))).replace("!!!", entity.getDisplayName().getString())
										.replace("@@@", (new DecimalFormat("##.##")).format(entity.getPersistentData().getDouble("zhuanshu")) + "\u8f6c\u6218\u529b").replace("&&&", "\u2605\u2605\u2605");
								_vars.markSyncDirty();
							}
						}
						{
							// The count goes up before a slot is chosen, so it rises even when no
							// slot below is free.
							double _setval = (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang + 1;
							sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoshuliang = _setval;
							sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						// Put the tamed entity into the first free slot of the owner
						if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_1 == 0) {
							{
								// Slots are checked from 1 to 10, and the first one whose value is
								// 0 is taken. The slot number is saved on the target before
								// NuDao1Procedure runs with both entities. If none of the ten is
								// 0, no slot is written and no slot procedure runs.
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
						// Free capacity is below 50.
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u9a6f\u670d\u5931\u8d25!\u9b42\u9b44\u5e95\u85f4\u4e0d\u8db3!"), false);
					}
				} else {
					// The binder already has 10 or more.
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u9a6f\u670d\u5931\u8d25!\u6570\u91cf\u5230\u8fbe\u4e0a\u9650"), false);
				}
			} else {
				// The target is not one of the four accepted classes.
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u9a6f\u670d\u5931\u8d25!\u4f7f\u7528\u7269\u79cd\u4e0d\u540c\u6216\u54c1\u9636\u592a\u9ad8!"), false);
			}
		} else {
			// The target was already tame.
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u9a6f\u670d\u5931\u8d25!\u8be5\u751f\u7269\u5df2\u88ab\u9a6f\u670d!"), false);
		}
	}
}
