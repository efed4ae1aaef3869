/*
 * Decides whether a source entity's attempt to tame a target succeeds and, on success, binds the
 * target to the source through the player-variables attachment that both entities carry. A target
 * that is already tame, or that is not one of the three accepted entity classes, gets only a
 * failure message. Otherwise the source must have nudaoshuliang below 10, and enough zuida_hunpo
 * left after subtracting its ten nudaolanwei slot values. On success the target records its
 * owner's name, a formatted status line and its slot number, the source's count rises by one, and
 * the matching NuDao slot procedure runs.
 */
package net.veldenia.procedures;

import net.veldenia.entity.BaoEntity;
import net.veldenia.entity.ChuanyuqingbaoEntity;
import net.veldenia.entity.XunjiejinbaoEntity;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;

public class BaoYan3DanSheWuJiZhongShiTiShiProcedure {
	/**
	 * Both entities are required; if either one is null the method returns with no message and no
	 * state change.
	 */
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		if (((entity instanceof TamableAnimal _tamEnt ? _tamEnt.isTame() : false))) {
			// Messages go out only on the server side, while the state changes below run on
			// whichever side calls this.
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("驯服失败!该生物已被驯服!"), false);
		} else if ((entity instanceof BaoEntity || entity instanceof XunjiejinbaoEntity || entity instanceof ChuanyuqingbaoEntity)) {
			// Caps the source at ten tamed creatures, one for each nudaolanwei slot; at 10 or
			// more, the limit message is shown instead.
			if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang < 10) {
				// The ten slot values are subtracted from zuida_hunpo, and the remainder must be
				// at least 50. For example, zuida_hunpo 120 with slots 1 and 2 holding 30 and 20
				// leaves 70, which passes; empty slots hold 0 and subtract nothing.
				if (((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_1
						- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_2 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3
						- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_4 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_5
						- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_6 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_7
						- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_8 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9
						- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10) >= 50) {
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("驯服成功!"), false);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// The owner is stored on the target as the source's display-name text.
						_vars.nudaozhuren = (sourceentity.getDisplayName().getString());
						// Each attachment edit is followed by markSyncDirty so the changed values
						// are flagged for syncing.
						_vars.markSyncDirty();
					}
					// Only a TamableAnimal target with a Player source goes through the built-in
					// tame call; other combinations still get the owner name, status line and slot
					// data.
					if ((entity instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner))
						_toTame.tame(_owner);
					// nudaoxingji selects how many stars (one to three) lead the status line; any
					// other value leaves nudaoshuju unchanged.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 1) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// The template is filled in this order: max health, current health,
							// display name, the zhuanshu persistent value, then the stars.
							// DecimalFormat "##.##" keeps at most two decimals and drops trailing
							// zeros, so 20.0 becomes "20" and 17.456 becomes "17.46". A non-living
							// target shows "-1", and a missing zhuanshu key reads as 0.
							_vars.nudaoshuju = "&&&!!! 战力:@@@ 生命值:###/$$$"
									.replace("###", new java.text.DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))).replace("$$$",
											new java.text.DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)))
									.replace("!!!", entity.getDisplayName().getString())
									.replace("@@@", (new java.text.DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "转战力")).replace("&&&", "★");
							_vars.markSyncDirty();
						}
					} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 2) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaoshuju = "&&&!!! 战力:@@@ 生命值:###/$$$"
									.replace("###", new java.text.DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))).replace("$$$",
											new java.text.DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)))
									.replace("!!!", entity.getDisplayName().getString())
									.replace("@@@", (new java.text.DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "转战力")).replace("&&&", "★★");
							_vars.markSyncDirty();
						}
					} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 3) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaoshuju = "&&&!!! 战力:@@@ 生命值:###/$$$"
									.replace("###", new java.text.DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))).replace("$$$",
											new java.text.DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)))
									.replace("!!!", entity.getDisplayName().getString())
									.replace("@@@", (new java.text.DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "转战力")).replace("&&&", "★★★");
							_vars.markSyncDirty();
						}
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// The count is raised before the slot search, so it rises even when no
						// slot below is zero.
						_vars.nudaoshuliang = (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang + 1;
						_vars.markSyncDirty();
					}
					// Put the tamed creature into the owner's first empty slot
					if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_1 == 0) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// A slot counts as empty when its value is 0, and the target's slot
							// index is written before the matching procedure is called. For
							// example, with slots 1 and 2 non-zero and slot 3 at 0, the target
							// gets nudaolanwei 3 and NuDao3Procedure runs.
							_vars.nudaolanwei = 1;
							_vars.markSyncDirty();
						}
						// Each branch passes the target and the source to its own slot procedure,
						// in that argument order.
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
							// This is the last slot; if it is also non-zero, no branch matches,
							// and the target keeps its owner data but gets no slot number.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaolanwei = 10;
							_vars.markSyncDirty();
						}
						NuDao10Procedure.execute(entity, sourceentity);
					}
				} else {
					// Reached when the remainder from the slot subtraction is below 50; nothing on
					// either entity is changed.
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("驯服失败!魂魄底藴不足!"), false);
				}
			} else {
				// Reached when nudaoshuliang is already 10 or more; the hunpo check is not
				// evaluated.
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("驯服失败!数量到达上限"), false);
			}
		} else {
			// Reached for targets that are neither already tame nor one of the three accepted
			// entity classes.
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("驯服失败!使用物种不同或品阶太高!"), false);
		}
	}
}
