/*
 * Tames an untamed creature of one of four entity types for the source entity, but only while the
 * source's nudaoshuliang is below 10 and its zuida_hunpo, minus its ten nudaolanwei_N values, is
 * still at least 50. On success it stores the source's display name on the creature and tames it
 * for a player source. It then builds a nudaoshuju display string from the creature's health, name
 * and persistent "zhuanshu" value, raises the source's count, and passes the creature to the
 * NuDaoNProcedure for the first source slot still at zero. Every write to either entity's
 * VeldeniaModVariables attachment is followed by markSyncDirty, and every branch reports to a
 * player source only on the server side.
 */
package net.veldenia.procedures;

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

/**
 * The class holds no state; all state lives in the two entities' attachments and persistent data.
 */
public class XiongYan4DangDanSheWuJiZhongShiTiShiProcedure {
	/**
	 * entity is the creature being tamed and sourceentity is whoever is taming it; a null for
	 * either ends the call without a message.
	 */
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// A creature that is not a TamableAnimal counts as untamed here, so it can still pass this
		// check if it is one of the four types below.
		if (!((entity instanceof TamableAnimal _tamIsTame ? _tamIsTame.isTame() : false))) {
			if (entity instanceof DianXiongEntity || entity instanceof HuoyanxiongEntity || entity instanceof LiaoyuanhuoxiongEntity || entity instanceof LieyanxiongEntity) {
				// Only counts 0 through 9 pass, and each success adds one below, so a source can
				// succeed at most ten times from zero unless nudaoshuliang is lowered elsewhere.
				if (((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang < 10.0)) {
					// Remaining capacity is zuida_hunpo minus all ten nudaolanwei_N values. For
					// example, 120 with slots of 30 and 40 and the rest zero leaves 50, which
					// passes, while a slot of 41 in place of 40 leaves 49 and fails.
					if (((((((((((((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_1) - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_2)
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3)
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_4)
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_5)
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_6)
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_7)
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_8)
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9)
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10) >= 50)) {
						// The success message is sent before any state changes, and only when the
						// source is a Player and the code runs on the server.
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u9A6F\u670D\u6210\u529F!"), false);
						{
							// The owner name is stored on the creature's own attachment even when
							// the source is not a player, in which case the tame call below is
							// skipped.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaozhuren = sourceentity.getDisplayName().getString();
							_vars.markSyncDirty();
						}
						// Taming needs both a TamableAnimal creature and a Player source;
						// otherwise only the stored name and later steps apply.
						if (entity instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
							_toTame.tame(_owner);
						// The nudaoxingji values 1, 2 and 3 give the same template prefixed by
						// one, two or three copies of one character. Any other value leaves
						// nudaoshuju unchanged.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 1) {
							{
								// The placeholders are replaced in the order ### (max health), $$$
								// (current health), !!! (display name), @@@ (zhuanshu plus a
								// suffix), then &&&. DecimalFormat("##.##") drops trailing zeros
								// and keeps at most two decimals, so 20.0 becomes "20" and 3.456
								// becomes "3.46". A non-living entity shows "-1" for both health
								// values.
								String _setval = "&&&!!! \u6218\u529B:@@@ \u751F\u547D\u503C:###/$$$".replace("###",

										new java.text.DecimalFormat("##.##")
												.format(((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))))
										.replace("$$$", new java.text.DecimalFormat("##.##")
												.format((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)))
										.replace("!!!", entity.getDisplayName().getString())
										.replace("@@@", new java.text.DecimalFormat("##.##").format((entity.getPersistentData().getDouble("zhuanshu"))) + "\u8F6C\u6218\u529B")
										.replace("&&&", "\u2605");
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoshuju = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
						} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 2) {
							{
								String _setval = "&&&!!! \u6218\u529B:@@@ \u751F\u547D\u503C:###/$$$"
										.replace("###", new java.text.DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)))
										.replace("$$$", new java.text.DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)))
										.replace("!!!", entity.getDisplayName().getString())
										.replace("@@@", new java.text.DecimalFormat("##.##").format((entity.getPersistentData().getDouble("zhuanshu"))) + "\u8F6C\u6218\u529B")
										.replace("&&&", "\u2605\u2605");
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoshuju = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
						} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 3) {
							{
								String _setval = "&&&!!! \u6218\u529B:@@@ \u751F\u547D\u503C:###/$$$".replace("###",

										new java.text.DecimalFormat("##.##")
												.format(((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))))
										.replace("$$$", new java.text.DecimalFormat("##.##")
												.format((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)))
										.replace("!!!", entity.getDisplayName().getString())
										.replace("@@@", new java.text.DecimalFormat("##.##").format((entity.getPersistentData().getDouble("zhuanshu"))) + "\u8F6C\u6218\u529B")
										.replace("&&&", "\u2605\u2605\u2605");
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoshuju = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
						}
						{
							// The count rises after the capacity check, so the gate at the top
							// sees the old value on the next call.
							VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaoshuliang = (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang + 1;
							_vars.markSyncDirty();
						}
						// Slots are scanned 1 to 10, and the first zero nudaolanwei_N on the
						// source picks both the creature's nudaolanwei number and which
						// NuDaoNProcedure runs. If all ten are nonzero, neither happens, even
						// though the creature has already been tamed and counted.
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
						// Reached when the count is under 10 but the remaining capacity is below
						// 50.
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u9A6F\u670D\u5931\u8D25!\u9B42\u9B44\u5E95\u85F4\u4E0D\u8DB3!"), false);
					}
				} else {
					// Reached when the source's nudaoshuliang is already 10 or more.
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u9A6F\u670D\u5931\u8D25!\u6570\u91CF\u5230\u8FBE\u4E0A\u9650"), false);
				}
			} else {
				// Reached when an untamed creature is not one of the four accepted entity types.
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u9A6F\u670D\u5931\u8D25!\u4F7F\u7528\u7269\u79CD\u4E0D\u540C\u6216\u54C1\u9636\u592A\u9AD8!"), false);
			}
		} else {
			// Reached when the creature is a TamableAnimal that is already tamed.
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u9A6F\u670D\u5931\u8D25!\u8BE5\u751F\u7269\u5DF2\u88AB\u9A6F\u670D!"), false);
		}
	}
}
