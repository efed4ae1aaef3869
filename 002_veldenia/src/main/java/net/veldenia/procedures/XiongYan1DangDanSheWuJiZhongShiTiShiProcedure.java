/*
 * Tries to tame a target entity for a source entity and tells the source the outcome in chat. Four
 * checks run in order: the target must not already be tame, it must be a DianXiongEntity, the
 * source's nudaoshuliang must be below 10, and the source's zuida_hunpo minus its ten nudaolanwei_
 * fields must be at least 50. On success the target stores its owner's name and a summary string
 * in its own PLAYER_VARIABLES data, and the source's count rises by one. The first empty
 * nudaolanwei_ slot on the source then decides which of NuDao1Procedure to NuDao10Procedure runs.
 * Each failed check sends its own message.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.entity.DianXiongEntity;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;

public class XiongYan1DangDanSheWuJiZhongShiTiShiProcedure {
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// The pattern test gives false for anything that is not a TamableAnimal, so such entities
		// are treated as untamed and go on to the next check.
		if (!(entity instanceof TamableAnimal _tamEnt ? _tamEnt.isTame() : false)) {
			if (entity instanceof DianXiongEntity) {
				// The count is checked before the increment below, so a source at 9 still succeeds
				// and reaches 10, and later attempts fail here.
				if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoshuliang) < 10.0) {
					// Free capacity is zuida_hunpo minus every slot value. For example, 120 minus
					// slots of 30, 20 and 15 (the rest 0) gives 55, which passes; 110 with the
					// same slots gives 45, which fails.
					if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_1 - sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2
							- sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_3 - sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_4 - sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_5
							- sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_6 - sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_7 - sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_8
							- sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_9 - sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10) >= 50) {
						// Messages are sent only on the server, and the false argument puts them
						// in chat rather than the action bar.
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(("\u9A6F\u670D\u6210\u529F!")), false);
						{
							// The owner's display name is stored on the target's own attachment,
							// not on the source's.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaozhuren = sourceentity.getDisplayName().getString();
							_vars.markSyncDirty();
						}
						// Vanilla taming needs a Player owner, so a non-player source has its name
						// recorded above but does not tame the entity.
						if (entity instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
							_toTame.tame(_owner);
						// The summary is rebuilt only for nudaoxingji values 1, 2 and 3, which
						// differ only in one, two or three copies of the same symbol at the start.
						// Any other value leaves nudaoshuju unchanged.
						if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoxingji == 1.0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Placeholders are replaced in turn: ### with max health, $$$ with
								// current health, !!! with the display name, @@@ with the zhuanshu
								// persistent value plus a suffix, and &&& with the symbols. The
								// ##.## format keeps at most two decimals and drops trailing
								// zeros, so 20.0 shows as 20 and 18.75 as 18.75. A non-living
								// entity would show -1, and a missing zhuanshu key reads as 0.
								_vars.nudaoshuju = ("&&&!!! \u6218\u529B:@@@ \u751F\u547D\u503C:###/$$$").replace("###", (new DecimalFormat("##.##").format(entity instanceof LivingEntity _entGetHealth ? _entGetHealth.getMaxHealth() : -1)))
										.replace("$$$", (new DecimalFormat("##.##").format(entity instanceof LivingEntity _entGetHealth ? _entGetHealth.getHealth() : -1))).replace("!!!", (entity.getDisplayName().getString()))
										.replace("@@@", ((new DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu"))) + "\u8F6C\u6218\u529B")).replace("&&&", ("\u2605"));
								_vars.markSyncDirty();
							}
						} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoxingji == 2.0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaoshuju = ("&&&!!! \u6218\u529B:@@@ \u751F\u547D\u503C:###/$$$").replace("###", (new DecimalFormat("##.##").format(entity instanceof LivingEntity _entGetHealth ? _entGetHealth.getMaxHealth() : -1)))
										.replace("$$$", (new DecimalFormat("##.##").format(entity instanceof LivingEntity _entGetHealth ? _entGetHealth.getHealth() : -1))).replace("!!!", (entity.getDisplayName().getString()))
										.replace("@@@", ((new DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu"))) + "\u8F6C\u6218\u529B")).replace("&&&", ("\u2605\u2605"));
								_vars.markSyncDirty();
							}
						} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoxingji == 3.0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaoshuju = ("&&&!!! \u6218\u529B:@@@ \u751F\u547D\u503C:###/$$$").replace("###", (new DecimalFormat("##.##").format(entity instanceof LivingEntity _entGetHealth ? _entGetHealth.getMaxHealth() : -1)))
										.replace("$$$", (new DecimalFormat("##.##").format(entity instanceof LivingEntity _entGetHealth ? _entGetHealth.getHealth() : -1))).replace("!!!", (entity.getDisplayName().getString()))
										.replace("@@@", ((new DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu"))) + "\u8F6C\u6218\u529B")).replace("&&&", ("\u2605\u2605\u2605"));
								_vars.markSyncDirty();
							}
						}
						{
							// The count rises before a slot is chosen, so it increases even when
							// no slot below turns out to be free.
							VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaoshuliang = (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoshuliang) + 1;
							_vars.markSyncDirty();
						}
						// Slots are scanned from 1 to 10 and the first one whose value on the
						// source is 0 is taken. Its index goes into the target's nudaolanwei, and
						// the matching NuDao procedure receives both entities; with slots 1 to 3
						// occupied, slot 4 is chosen. If all ten are non-zero, no index is stored
						// and no procedure runs.
						if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_1) == 0.0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaolanwei = 1;
								_vars.markSyncDirty();
							}
							NuDao1Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2) == 0.0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaolanwei = 2;
								_vars.markSyncDirty();
							}
							NuDao2Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_3) == 0.0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaolanwei = 3;
								_vars.markSyncDirty();
							}
							NuDao3Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_4) == 0.0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaolanwei = 4;
								_vars.markSyncDirty();
							}
							NuDao4Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_5) == 0.0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaolanwei = 5;
								_vars.markSyncDirty();
							}
							NuDao5Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_6) == 0.0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaolanwei = 6;
								_vars.markSyncDirty();
							}
							NuDao6Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_7) == 0.0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaolanwei = 7;
								_vars.markSyncDirty();
							}
							NuDao7Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_8) == 0.0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaolanwei = 8;
								_vars.markSyncDirty();
							}
							NuDao8Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_9) == 0.0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaolanwei = 9;
								_vars.markSyncDirty();
							}
							NuDao9Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10) == 0.0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaolanwei = 10;
								_vars.markSyncDirty();
							}
							NuDao10Procedure.execute(entity, sourceentity);
						}
					} else {
						// Reached when the free capacity is under 50.
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(("\u9A6F\u670D\u5931\u8D25!\u9B42\u9B44\u5E95\u85F4\u4E0D\u8DB3!")), false);
					}
				} else {
					// Reached when nudaoshuliang is already 10 or more.
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(("\u9A6F\u670D\u5931\u8D25!\u6570\u91CF\u5230\u8FBE\u4E0A\u9650")), false);
				}
			} else {
				// Reached for any untamed target that is not a DianXiongEntity.
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("\u9A6F\u670D\u5931\u8D25!\u4F7F\u7528\u7269\u79CD\u4E0D\u540C\u6216\u54C1\u9636\u592A\u9AD8!")), false);
			}
		} else {
			// Reached when the target is already tame.
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(("\u9A6F\u670D\u5931\u8D25!\u8BE5\u751F\u7269\u5DF2\u88AB\u9A6F\u670D!")), false);
		}
	}
}
