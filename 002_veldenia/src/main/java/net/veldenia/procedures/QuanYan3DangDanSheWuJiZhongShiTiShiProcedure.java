/*
 * Handles an attempt by a source entity to bind an untamed target as one of at most ten
 * companions. execute runs a chain of checks: the target is not already tamed, it belongs to one
 * of three entity classes, the source holds fewer than 10, and the source has enough spare
 * capacity. Each failed check sends the source player its own chat message instead. On success it
 * records the source's display name on the target, tames it, writes a formatted summary string
 * into the target's variables, raises the source's count and hands the target to the NuDao
 * procedure for the first empty slot. Source and target both carry the PLAYER_VARIABLES
 * attachment, and every write is followed by markSyncDirty.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.entity.TuQuanEntity;
import net.veldenia.entity.YanXuQuanEntity;
import net.veldenia.entity.YaoYaQuanEntity;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;

public class QuanYan3DangDanSheWuJiZhongShiTiShiProcedure {
	/**
	 * Both arguments must be non-null; entity is the target being bound, and sourceentity is the
	 * binder, whose variables hold the count, the capacity and the ten slot values.
	 */
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// A non-TamableAnimal counts as untamed here, so it passes this check and falls through to
		// the class test below.
		if (!(entity instanceof TamableAnimal _tamEnt ? _tamEnt.isTame() : false)) {
			if (entity instanceof TuQuanEntity || entity instanceof YanXuQuanEntity || entity instanceof YaoYaQuanEntity) {
				// With nudaoshuliang at 9 the attempt proceeds and the count becomes 10 further
				// down; at 10 or more the matching else branch reports failure.
				if (((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang < 10)) {
					// remaining soul capacity after all occupied slots must be at least 50
					if ((((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_1 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_2
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_4
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_5 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_6
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_7 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_8
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10) >= 50)) {
						// Worked example for the capacity test above: zuida_hunpo 200 with slots 1
						// and 2 holding 80 and 60 and the rest 0 leaves 60, which passes; with
						// slot 2 at 80 it leaves 40 and the capacity failure message is sent.
						// Messages go out only on the server side, and false sends them to chat
						// rather than the action bar.
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u9A6F\u670D\u6210\u529F!"), false);
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// The owner is stored as plain display-name text on the target's own
							// attachment, not as an identifier, so it holds the name as it was at
							// the moment of binding.
							_vars.nudaozhuren = sourceentity.getDisplayName().getString();
							_vars.markSyncDirty();
						}
						// Taming needs a Player owner; a non-player source still gets its name and
						// a slot written, but the target's tame state is left as it was.
						if (entity instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
							_toTame.tame(_owner);
						// info line: stars, name, combat power, health (max/current)
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 1) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// The template is filled in this order: ### with max health, $$$
								// with current health, !!! with the display name, @@@ with the
								// persistent double "zhuanshu" plus a suffix, and &&& with the
								// star marks. DecimalFormat("##.##") drops trailing zeros and
								// keeps at most two decimals, so 20.0 prints as 20 and 17.456 as
								// 17.46. A non-living entity shows -1, and a missing "zhuanshu"
								// key reads as 0.
								_vars.nudaoshuju = "&&&!!! \u6218\u529B:@@@ \u751F\u547D\u503C:###/$$$"
										.replace("###", new DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)))
										.replace("$$$", new DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1))).replace("!!!", (entity.getDisplayName().getString()))
										.replace("@@@", new DecimalFormat("##.##").format((entity.getPersistentData().getDouble("zhuanshu"))) + "\u8F6C\u6218\u529B").replace("&&&", "\u2605");
								_vars.markSyncDirty();
							}
						} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 2) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Same template as the one-star branch; only the &&& replacement
								// differs, with two marks.
								_vars.nudaoshuju = "&&&!!! \u6218\u529B:@@@ \u751F\u547D\u503C:###/$$$"
										.replace("###", new DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)))
										.replace("$$$", new DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1))).replace("!!!", (entity.getDisplayName().getString()))
										.replace("@@@", new DecimalFormat("##.##").format((entity.getPersistentData().getDouble("zhuanshu"))) + "\u8F6C\u6218\u529B").replace("&&&", "\u2605\u2605");
								_vars.markSyncDirty();
							}
						} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 3) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Three marks here; any nudaoxingji other than 1, 2 or 3 leaves
								// nudaoshuju unchanged.
								_vars.nudaoshuju = "&&&!!! \u6218\u529B:@@@ \u751F\u547D\u503C:###/$$$"
										.replace("###", new DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)))
										.replace("$$$", new DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1))).replace("!!!", (entity.getDisplayName().getString()))
										.replace("@@@", new DecimalFormat("##.##").format((entity.getPersistentData().getDouble("zhuanshu"))) + "\u8F6C\u6218\u529B").replace("&&&", "\u2605\u2605\u2605");
								_vars.markSyncDirty();
							}
						}
						{
							// The count is raised once per successful binding, before the slot
							// search below.
							double _setval = (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang + 1;
							sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoshuliang = _setval;
							sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						// assign the tamed entity to the first free slot
						if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_1 == 0) {
							{
								// Slots are tested in order from 1 to 10, and the first one
								// holding 0 wins; the target records that slot number in its own
								// nudaolanwei.
								double _setval = 1;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							// The slot number is written before NuDao1Procedure runs, so that
							// procedure sees it already set; each later branch pairs slot N with
							// NuDaoNProcedure in the same way.
							NuDao1Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_2 == 0) {
							{
								double _setval = 2;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							NuDao2Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3 == 0) {
							{
								double _setval = 3;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							NuDao3Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_4 == 0) {
							{
								double _setval = 4;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							NuDao4Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_5 == 0) {
							{
								double _setval = 5;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							NuDao5Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_6 == 0) {
							{
								double _setval = 6;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							NuDao6Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_7 == 0) {
							{
								double _setval = 7;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							NuDao7Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_8 == 0) {
							{
								double _setval = 8;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							NuDao8Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9 == 0) {
							{
								double _setval = 9;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							NuDao9Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10 == 0) {
							{
								double _setval = 10;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							// Slot 10 is the last candidate; if none of the ten holds 0, no slot
							// number is written and no NuDao procedure runs.
							NuDao10Procedure.execute(entity, sourceentity);
						}
					} else {
						// Capacity failure: what remains after subtracting all ten slots is below
						// 50, and nothing on either entity has been changed.
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u9A6F\u670D\u5931\u8D25!\u9B42\u9B44\u5E95\u85F4\u4E0D\u8DB3!"), false);
					}
				} else {
					// Reached when the source already holds 10 or more.
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u9A6F\u670D\u5931\u8D25!\u6570\u91CF\u5230\u8FBE\u4E0A\u9650"), false);
				}
			} else {
				// Reached when the target is untamed but is not one of the three accepted entity
				// classes.
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u9A6F\u670D\u5931\u8D25!\u4F7F\u7528\u7269\u79CD\u4E0D\u540C\u6216\u54C1\u9636\u592A\u9AD8!"), false);
			}
		} else {
			// Reached when the target is a TamableAnimal that is already tamed; none of the other
			// checks run.
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u9A6F\u670D\u5931\u8D25!\u8BE5\u751F\u7269\u5DF2\u88AB\u9A6F\u670D!"), false);
		}
	}
}
