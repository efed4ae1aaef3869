/*
 * Handles an attempt by sourceentity to tame entity and reports the outcome through chat messages
 * that only server-side players receive. The checks run in a fixed order: the target is not
 * already tame, it is one of three entity classes, the source's nudaoshuliang is below 10, and the
 * source's zuida_hunpo minus its ten nudaolanwei_N values is at least 50. On success the source's
 * name is written into the target's nudaozhuren, the target is tamed, a display string is built by
 * nudaoxingji, nudaoshuliang is raised, and the first free nudaolanwei_N slot is handed to the
 * matching NuDaoN procedure. Both entities carry the same PLAYER_VARIABLES attachment, and each
 * write calls markSyncDirty.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.entity.FengHuoYingEntity;
import net.veldenia.entity.LanFengSunEntity;
import net.veldenia.entity.LieGangFengYingEntity;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;

public class YingYan3DangDanSheWuJiZhongShiTiShiProcedure {
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// Entities that are not TamableAnimal count as untamed and pass this check; a tamed
		// TamableAnimal goes to the final else.
		if (!((entity instanceof TamableAnimal tamable) ? tamable.isTame() : false)) {
			if (entity instanceof LanFengSunEntity || entity instanceof FengHuoYingEntity || entity instanceof LieGangFengYingEntity) {
				// The count must be strictly below 10, so a source at 9 may still tame and a
				// source at 10 is refused.
				if (((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang < 10)) {
					// Free capacity is zuida_hunpo minus the sum of the ten slots. For example 120
					// minus slots totalling 60 leaves 60, which passes; exactly 50 also passes,
					// and 49 goes to the else branch.
					if (((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_1 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_2
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_4 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_5
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_6 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_7 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_8
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10) >= 50) {
						// The message is gated on a server-side Player, but the taming below still
						// runs for any source that passed the checks.
						if ((sourceentity instanceof Player _player && !_player.level().isClientSide()))
							_player.displayClientMessage(Component.literal("\u9A6F\u670D\u6210\u529F!"), false);
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// The target's own attachment records the source's display name as
							// plain text.
							_vars.nudaozhuren = sourceentity.getDisplayName().getString();
							_vars.markSyncDirty();
						}
						// tame is called only when the target is a TamableAnimal and the source is
						// a Player; otherwise only the stored variables change.
						if (entity instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
							_toTame.tame(_owner);
						// The three branches differ only in the star prefix that replaces &&&, one
						// to three stars. Any other nudaoxingji leaves nudaoshuju unchanged.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 1) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// The placeholders are replaced in sequence: ### with max health,
								// $$$ with current health, !!! with the display name, @@@ with the
								// persistent double zhuanshu plus a suffix, and &&& with the
								// stars. DecimalFormat("##.##") drops trailing zeros and keeps at
								// most two decimals, so 20.0 becomes 20 and 3.456 becomes 3.46. A
								// non-living entity shows -1, and a missing zhuanshu key reads as
								// 0.
								_vars.nudaoshuju = "&&&!!! \u6218\u529B:@@@ \u751F\u547D\u503C:###/$$$".replace("###",
										new DecimalFormat("##.##").format(entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)).replace("$$$", new DecimalFormat("##.##").format(entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1))
										.replace("!!!", entity.getDisplayName().getString())
										.replace("@@@", new DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "\u8F6C\u6218\u529B").replace("&&&", "\u2605");
								;
								_vars.markSyncDirty();
							}
						} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 2) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// The template matches the one-star branch except for the two-star
								// prefix.
								_vars.nudaoshuju = "&&&!!! \u6218\u529B:@@@ \u751F\u547D\u503C:###/$$$".replace("###",
										new DecimalFormat("##.##").format(entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)).replace("$$$", new DecimalFormat("##.##").format(entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1))
										.replace("!!!", entity.getDisplayName().getString())
										.replace("@@@", new DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "\u8F6C\u6218\u529B").replace("&&&", "\u2605\u2605");
								;
								_vars.markSyncDirty();
							}
						} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 3) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// The template matches the one-star branch except for the
								// three-star prefix.
								_vars.nudaoshuju = "&&&!!! \u6218\u529B:@@@ \u751F\u547D\u503C:###/$$$".replace("###",
										new DecimalFormat("##.##").format(entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)).replace("$$$", new DecimalFormat("##.##").format(entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1))
										.replace("!!!", entity.getDisplayName().getString())
										.replace("@@@", new DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "\u8F6C\u6218\u529B").replace("&&&", "\u2605\u2605\u2605");
								;
								_vars.markSyncDirty();
							}
						}
						{
							// The count is raised before the slot search, so it goes up even when
							// every slot turns out to be nonzero and no slot branch runs.
							VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaoshuliang = (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang + 1;
							_vars.markSyncDirty();
						}
						// Slots are checked from 1 to 10, and the first slot whose value is zero
						// wins. Its index is stored in the target's nudaolanwei before the
						// matching NuDao procedure runs, so that procedure can read the slot
						// number from the target.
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
						// This branch runs when free capacity is below 50, and nothing is changed
						// on either entity.
						if ((sourceentity instanceof Player _player && !_player.level().isClientSide()))
							_player.displayClientMessage(Component.literal("\u9A6F\u670D\u5931\u8D25!\u9B42\u9B44\u5E95\u85F4\u4E0D\u8DB3!"), false);
					}
				} else {
					// This branch runs when nudaoshuliang has reached 10 or more.
					if ((sourceentity instanceof Player _player && !_player.level().isClientSide()))
						_player.displayClientMessage(Component.literal("\u9A6F\u670D\u5931\u8D25!\u6570\u91CF\u5230\u8FBE\u4E0A\u9650"), false);
				}
			} else {
				// This branch runs when the target is not one of the three accepted entity
				// classes.
				if ((sourceentity instanceof Player _player && !_player.level().isClientSide()))
					_player.displayClientMessage(Component.literal("\u9a6f\u670d\u5931\u8d25!\u4f7f\u7528\u7269\u79cd\u4e0d\u540c\u6216\u54c1\u9636\u592a\u9ad8!"), false);
			}
		} else {
			// This branch runs when the target is a TamableAnimal that is already tame.
			if ((sourceentity instanceof Player _player && !_player.level().isClientSide()))
				_player.displayClientMessage(Component.literal("\u9A6F\u670D\u5931\u8D25!\u8BE5\u751F\u7269\u5DF2\u88AB\u9A6F\u670D!"), false);
		}
	}
}
