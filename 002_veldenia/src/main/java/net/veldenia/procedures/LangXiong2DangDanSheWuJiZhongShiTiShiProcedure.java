/*
 * Handles one attempt by sourceentity to tame entity, applying checks in order. The target must
 * not already be tame and must be a DianXiongEntity or HuoyanxiongEntity. The source's
 * nudaoshuliang must be below 10, and its zuida_hunpo minus its ten nudaolanwei_N values must
 * leave at least 50. Each failed check sends its own chat message to a Player source. On success,
 * the target records the owner name and a status string and is tamed, the source's count rises by
 * one, and the first free source slot is passed to the matching NuDaoNProcedure.
 */
package net.veldenia.procedures;

import net.veldenia.entity.DianXiongEntity;
import net.veldenia.entity.HuoyanxiongEntity;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;

public class LangXiong2DangDanSheWuJiZhongShiTiShiProcedure {
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// A target that is not a TamableAnimal counts as untamed and passes this check; only a
		// TamableAnimal that is already tame reaches the final else.
		if (!(entity instanceof TamableAnimal _tamIsTame ? _tamIsTame.isTame() : false)) {
			if (entity instanceof DianXiongEntity || entity instanceof HuoyanxiongEntity) {
				// nudaoshuliang is the counter raised by one on each success below. At 10 or more,
				// every attempt fails with the message in the matching else.
				if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang < 10) {
					// Worked example: zuida_hunpo 200 with nudaolanwei_1 = 60, nudaolanwei_2 = 80
					// and the rest 0 leaves 60, which passes. With nudaolanwei_2 = 100 instead it
					// leaves 40, and the attempt fails.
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
						// Chat messages are sent only on the server side and only to a Player
						// source; a non-player source still gets all the data changes below.
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(("\u9a6f\u670d\u6210\u529f!")), false);
						{
							// nudaozhuren is written to the target's own PLAYER_VARIABLES
							// attachment, not the source's; each write in this method is followed
							// by markSyncDirty on the same attachment.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaozhuren = (sourceentity.getDisplayName().getString());
							_vars.markSyncDirty();
						}
						// tame runs only when the target is a TamableAnimal and the source is a
						// Player. Otherwise the owner name is recorded but the target stays
						// untamed.
						if (entity instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
							_toTame.tame(_owner);
						// nudaoxingji 1, 2 or 3 sets how many copies of one symbol fill the &&&
						// placeholder; any other value leaves nudaoshuju unchanged.
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 1)) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// The placeholders are filled in this way: ### with max health,
								// $$$ with current health, !!! with the display name, @@@ with the
								// persistent zhuanshu double plus a suffix, and &&& with the
								// symbol. DecimalFormat("##.##") drops trailing zeros and keeps at
								// most two decimals, so 20.0 gives "20" and 12.5 gives "12.5". A
								// target that is not a LivingEntity gives "-1".
								_vars.nudaoshuju = ("&&&!!! \u6218\u529b:@@@ \u751f\u547d\u503c:###/$$$").replace("###", new java.text.DecimalFormat("##.##").format((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMaxHealth() : -1)))
										.replace("$$$", new java.text.DecimalFormat("##.##").format((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getHealth() : -1))).replace("!!!", (entity.getDisplayName().getString())).replace("@@@",
												(new java.text.DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "\u8f6c\u6218\u529b")).replace("&&&", ("\u2605"));
								_vars.markSyncDirty();
							}
						} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 2)) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaoshuju = ("&&&!!! \u6218\u529b:@@@ \u751f\u547d\u503c:###/$$$").replace("###", new java.text.DecimalFormat("##.##").format((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMaxHealth() : -1)))
										.replace("$$$", new java.text.DecimalFormat("##.##").format((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getHealth() : -1))).replace("!!!", (entity.getDisplayName().getString())).replace("@@@",
												(new java.text.DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "\u8f6c\u6218\u529b")).replace("&&&", ("\u2605\u2605"));
								_vars.markSyncDirty();
							}
						} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 3)) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaoshuju = ("&&&!!! \u6218\u529b:@@@ \u751f\u547d\u503c:###/$$$").replace("###", new java.text.DecimalFormat("##.##").format((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMaxHealth() : -1)))
										.replace("$$$", new java.text.DecimalFormat("##.##").format((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getHealth() : -1))).replace("!!!", (entity.getDisplayName().getString())).replace("@@@",
												(new java.text.DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "\u8f6c\u6218\u529b")).replace("&&&", ("\u2605\u2605\u2605"));
								_vars.markSyncDirty();
							}
						}
						{
							// The count is raised after the status string is built and before a
							// slot is chosen, so it records this success even when no free slot is
							// found below.
							VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaoshuliang = (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang + 1;
							_vars.markSyncDirty();
						}
						// Slots nudaolanwei_1 to nudaolanwei_10 on the source are scanned in
						// order, and the first one equal to 0 is used. Its index goes into the
						// target's nudaolanwei, and the NuDao procedure with the same number is
						// called with target and source. This method itself never writes the
						// source's slot values, and if no slot is 0, no procedure runs.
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
						// Reached when less than 50 remains; nothing is changed and only a message
						// is sent.
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(("\u9a6f\u670d\u5931\u8d25!\u9b42\u9b44\u5e95\u85f4\u4e0d\u8db3!")), false);
					}
				} else {
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(("\u9a6f\u670d\u5931\u8d25!\u6570\u91cf\u5230\u8fbe\u4e0a\u9650")), false);
				}
			} else {
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u9a6f\u670d\u5931\u8d25!\u4f7f\u7528\u7269\u79cd\u4e0d\u540c\u6216\u54c1\u9636\u592a\u9ad8!"), false);
			}
		} else {
			// Reached only for a TamableAnimal that is already tame; its owner and the source's
			// data stay as they are.
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(("\u9a6f\u670d\u5931\u8d25!\u8be5\u751f\u7269\u5df2\u88ab\u9a6f\u670d!")), false);
		}
	}
}
