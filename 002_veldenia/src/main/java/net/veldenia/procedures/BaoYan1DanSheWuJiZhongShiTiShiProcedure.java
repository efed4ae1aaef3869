/*
 * Handles an attempt by sourceentity to tame entity. It checks, in order, that the target is not
 * already tame, that it is a BaoEntity, that the source has fewer than ten tamed creatures, and
 * that the source has enough spare capacity. Any failed check sends the player a matching failure
 * message and changes nothing. On success it stores the source's display name on the target, tames
 * it, writes a status line onto the target, raises the source's count, and assigns the target to
 * the first empty nudaolanwei slot before calling the matching NuDao procedure. All state sits in
 * the PLAYER_VARIABLES attachment of both entities, and markSyncDirty follows each write.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.entity.BaoEntity;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;

public class BaoYan1DanSheWuJiZhongShiTiShiProcedure {
	public static void execute(Entity entity, Entity sourceentity) {
		// A missing entity or source returns silently, without any message.
		if (entity == null || sourceentity == null)
			return;
		// An entity that is not a TamableAnimal counts as not tame, so it passes this check, but
		// the tame call further down is then skipped for it.
		if (!((entity instanceof TamableAnimal _tamIsEnt ? _tamIsEnt.isTame() : false))) {
			if (entity instanceof BaoEntity) {
				// Counts 0 through 9 are allowed; a source already at 10 gets the limit message
				// instead.
				if (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoshuliang < 10) {
					// Spare capacity is zuida_hunpo minus all ten nudaolanwei values and must be
					// at least 50. For example, 100 minus slots of 30 and 15 leaves 55 and passes,
					// while a third slot of 10 would leave 45 and fail.
					if (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_1
							- sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2 - sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_3
							- sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_4 - sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_5
							- sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_6 - sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_7
							- sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_8 - sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_9
							- sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10 >= 50) {
						// The message is only shown on the server side, but the state changes
						// below run on either side.
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("驯服成功!"), false);
						{
							// The owner is recorded as the source's display name string, in the
							// target's own attachment.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaozhuren = sourceentity.getDisplayName().getString();
							_vars.markSyncDirty();
						}
						{
							Entity _ent = entity;
							// Taming only happens when the target is a TamableAnimal and the
							// source is a Player.
							if (_ent instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
								_toTame.tame(_owner);
						}
						// Only nudaoxingji values 1, 2 and 3 write a status line. Any other value
						// leaves nudaoshuju as it was.
						if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoxingji == 1) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each placeholder is swapped in turn. ### becomes max health and
								// $$$ becomes current health, so a max of 20 and a health of 7.5
								// read "20/7.5", with "##.##" giving at most two decimals. A
								// non-living entity would show -1. !!! becomes the display name.
								// @@@ becomes the zhuanshu value from persistent data, which reads
								// 0 when absent, followed by a fixed suffix. &&& becomes a single
								// leading character.
								_vars.nudaoshuju = "&&&!!! 战力:@@@ 生命值:###/$$$"
										.replace("###",
												new DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)))
										.replace("$$$",
												new DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)))
										.replace("!!!", entity.getDisplayName().getString())
										.replace("@@@", new DecimalFormat("##.##").format((entity.getPersistentData().getDouble("zhuanshu")))
												+ "\u8F6C\u6218\u529B")
										.replace("&&&", "\u2605");
								_vars.markSyncDirty();
							}
						} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoxingji == 2) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// This branch is the same as the one above, except that the
								// leading character is repeated twice.
								_vars.nudaoshuju = "&&&!!! 战力:@@@ 生命值:###/$$$"
										.replace("###",
												new DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)))
										.replace("$$$",
												new DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)))
										.replace("!!!", entity.getDisplayName().getString())
										.replace("@@@", new DecimalFormat("##.##").format((entity.getPersistentData().getDouble("zhuanshu")))
												+ "\u8F6C\u6218\u529B")
										.replace("&&&", "\u2605\u2605");
								_vars.markSyncDirty();
							}
						} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoxingji == 3) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// This branch is the same again, with the leading character
								// repeated three times.
								_vars.nudaoshuju = "&&&!!! 战力:@@@ 生命值:###/$$$"
										.replace("###",
												new DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)))
										.replace("$$$",
												new DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)))
										.replace("!!!", entity.getDisplayName().getString())
										.replace("@@@", new DecimalFormat("##.##").format((entity.getPersistentData().getDouble("zhuanshu")))
												+ "\u8F6C\u6218\u529B")
										.replace("&&&", "\u2605\u2605\u2605");
								_vars.markSyncDirty();
							}
						}
						{
							// The count rises before the slot search, so it goes up even when no
							// slot turns out to be free.
							VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaoshuliang = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoshuliang + 1;
							_vars.markSyncDirty();
						}
						// The slots are scanned 1 to 10 on the source, and the first one holding 0
						// wins. For example, with slot 1 at 30 and slot 2 at 0, the target's
						// nudaolanwei becomes 2 and NuDao2Procedure runs.
						if (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_1 == 0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaolanwei = 1;
								_vars.markSyncDirty();
							}
							// Each NuDao procedure receives the target first and then the source,
							// the same order this method was given.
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
							// When all ten slots are nonzero, none of these branches runs, so the
							// target gets no slot number and no NuDao procedure is called.
							NuDao10Procedure.execute(entity, sourceentity);
						}
					} else {
						// This is reached when the spare capacity is below 50.
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("驯服失败!魂魄底蕴不足!"), false);
					}
				} else {
					// This is reached when nudaoshuliang is already 10 or more.
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("驯服失败!数量到达上限"), false);
				}
			} else {
				// The only check behind this message is whether the target is a BaoEntity.
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("驯服失败!使用物种不同或品阶太高!"), false);
			}
		} else {
			// This is reached for a TamableAnimal whose isTame returns true.
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("驯服失败!该生物已被驯服!"), false);
		}
	}
}
