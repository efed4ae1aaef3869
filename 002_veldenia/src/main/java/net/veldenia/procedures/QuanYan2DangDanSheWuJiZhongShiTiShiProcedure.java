/*
 * Tries to tame a creature for the entity that triggered the call, and on success records the
 * creature's owner, rank label and party slot. Before anything changes it runs four checks in
 * order: the creature is not already tame, it is one of the two accepted entity types, the source
 * has fewer than 10 creatures, and at least 50 soul capacity is free. Each failed check sends the
 * player its own chat message and changes nothing. Both entities share the same PLAYER_VARIABLES
 * attachment type, so the creature carries owner, rank, slot and summary fields, and the source
 * carries the count, capacity and ten slot values.
 */
package net.veldenia.procedures;

import net.veldenia.entity.TuQuanEntity;
import net.veldenia.entity.YanXuQuanEntity;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;

public class QuanYan2DangDanSheWuJiZhongShiTiShiProcedure {
	/**
	 * Returns at once if either entity is null; entity is the creature being tamed and
	 * sourceentity is the one taming it.
	 */
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// A creature that is not a TamableAnimal passes this check and goes on to the type test.
		if (!(entity instanceof TamableAnimal _tamIsTame && _tamIsTame.isTame())) {
			if (entity instanceof TuQuanEntity || entity instanceof YanXuQuanEntity) {
				// The count check uses strict less-than, so a source holding 9 creatures may tame
				// a tenth, and one holding 10 is refused.
				if (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoshuliang < 10) {
					// remaining soul capacity after all occupied slots
					if (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo
							- sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_1
							- sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2
							- sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_3
							- sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_4
							- sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_5
							- sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_6
							- sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_7
							- sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_8
							- sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_9
							- sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10 >= 50) {
						// The message goes only to a Player on the logical server, but the state
						// changes below run on either side.
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("驯服成功!"), false);
						{
							// The owner is stored as the source's display name text on the
							// creature's own attachment, and markSyncDirty flags the change for
							// syncing.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaozhuren = (sourceentity.getDisplayName().getString());
							_vars.markSyncDirty();
						}
						// Vanilla taming only runs when the source is a Player; the name and other
						// fields are set for any source.
						if (entity instanceof TamableAnimal _shouldTany && sourceentity instanceof Player _owner)
							_shouldTany.tame(_owner);
						// The rank value nudaoxingji picks how many stars prefix the summary, 1 to
						// 3. Any other value leaves nudaoshuju as it was.
						if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoxingji == 1) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Placeholders in the template are filled one by one: ### becomes
								// max health, $$$ current health, !!! the creature's name, @@@ the
								// persistent zhuanshu value plus a suffix, and &&& the stars.
								// DecimalFormat "##.##" drops trailing zeros, so 20.0 prints as
								// "20" and 12.5 as "12.5". A non-living entity shows -1 for both
								// health values.
								_vars.nudaoshuju = ("&&&!!! 战力:@@@ 生命值:###/$$$").replace("###", new java.text.DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)))
										.replace("$$$", new java.text.DecimalFormat("##.##").format(((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1))))
										.replace("!!!", entity.getDisplayName().getString())
										.replace("@@@", new java.text.DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "转战力").replace("&&&", "★");
								_vars.markSyncDirty();
							}
						} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoxingji == 2) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaoshuju = ("&&&!!! 战力:@@@ 生命值:###/$$$").replace("###", new java.text.DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)))
										.replace("$$$", new java.text.DecimalFormat("##.##").format(((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1))))
										.replace("!!!", entity.getDisplayName().getString())
										.replace("@@@", new java.text.DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "转战力").replace("&&&", "★★");
								_vars.markSyncDirty();
							}
						} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoxingji == 3) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaoshuju = ("&&&!!! 战力:@@@ 生命值:###/$$$").replace("###", new java.text.DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)))
										.replace("$$$", new java.text.DecimalFormat("##.##").format(((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1))))
										.replace("!!!", entity.getDisplayName().getString())
										.replace("@@@", new java.text.DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "转战力").replace("&&&", "★★★");
								_vars.markSyncDirty();
							}
						}
						{
							// The count goes up before a slot is chosen. If none of the ten slots
							// is 0, the creature is still tamed and counted but gets no slot and
							// no NuDao call.
							VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaoshuliang = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoshuliang + 1;
							_vars.markSyncDirty();
						}
						// put the tamed creature into the first free slot
						if (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_1 == 0) {
							{
								// The creature records its slot number, 1 to 10, before the
								// matching NuDao procedure runs. For example, with slot 1 holding
								// 30, slot 2 holding 40 and the rest 0, the chain stops at slot 3,
								// stores 3 and calls NuDao3Procedure. The capacity check then gave
								// 120 - 30 - 40 = 50, which just passes.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaolanwei = 1;
								_vars.markSyncDirty();
							}
							NuDao1Procedure.execute(entity, sourceentity);
						} else if (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2 == 0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaolanwei = 2;
								_vars.markSyncDirty();
							}
							NuDao2Procedure.execute(entity, sourceentity);
						} else if (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_3 == 0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaolanwei = 3;
								_vars.markSyncDirty();
							}
							NuDao3Procedure.execute(entity, sourceentity);
						} else if (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_4 == 0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaolanwei = 4;
								_vars.markSyncDirty();
							}
							NuDao4Procedure.execute(entity, sourceentity);
						} else if (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_5 == 0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaolanwei = 5;
								_vars.markSyncDirty();
							}
							NuDao5Procedure.execute(entity, sourceentity);
						} else if (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_6 == 0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaolanwei = 6;
								_vars.markSyncDirty();
							}
							NuDao6Procedure.execute(entity, sourceentity);
						} else if (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_7 == 0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaolanwei = 7;
								_vars.markSyncDirty();
							}
							NuDao7Procedure.execute(entity, sourceentity);
						} else if (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_8 == 0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaolanwei = 8;
								_vars.markSyncDirty();
							}
							NuDao8Procedure.execute(entity, sourceentity);
						} else if (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_9 == 0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaolanwei = 9;
								_vars.markSyncDirty();
							}
							NuDao9Procedure.execute(entity, sourceentity);
						} else if (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10 == 0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaolanwei = 10;
								_vars.markSyncDirty();
							}
							NuDao10Procedure.execute(entity, sourceentity);
						}
					} else {
						// Reached when maximum capacity minus all ten slot values is below 50. For
						// example, 100 - 30 - 25 = 45 fails.
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("驯服失败!魂魄底蕴不足!"), false);
					}
				} else {
					// Reached when the source already holds 10 or more creatures.
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("驯服失败!数量到达上限"), false);
				}
			} else {
				// Reached for any untamed entity that is neither of the two accepted types.
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("驯服失败!使用物种不同或品阶太高!"), false);
			}
		} else {
			// Reached only for a TamableAnimal that is already tame, whoever owns it.
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("驯服失败!该生物已被驯服!"), false);
		}
	}
}
