/*
 * Handles a player (sourceentity) trying to tame a creature (entity). Only the two listed creature
 * types qualify. The attempt fails with a chat message if the creature is already tame, if the
 * player already has 10 tamed creatures, or if the player's spare capacity is under 50. On success
 * it stores the player's name on the creature, tames it, writes a star-rated status line into the
 * creature's variables, raises the player's count and binds the creature to the player's first
 * empty slot through the matching NuDao procedure. Both entities carry the same PLAYER_VARIABLES
 * attachment, and each change is flagged with markSyncDirty.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.entity.HuEntity;
import net.veldenia.entity.JinfenghuEntity;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;

public class HuYan3DangDanSheWuJiZhongShiTiShiProcedure {
	public static void execute(Entity entity, Entity sourceentity) {
		// A null on either side ends the call silently, with no message.
		if (entity == null || sourceentity == null)
			return;
		// Any other entity type falls through to the last else, which reports a wrong species or
		// too high a grade.
		if (entity instanceof HuEntity || entity instanceof JinfenghuEntity) {
			// A creature that is already tame cannot be tamed again.
			if (entity instanceof TamableAnimal _tamEnt && _tamEnt.isTame()) {
				// Messages go only to a server-side Player, so a client-side call or a non-player
				// source gets no feedback; the return still happens either way.
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("驯服失败!该生物已被驯服!"), false);
				return;
			}
			// The cap is on the player's tamed count. At 9 the attempt may go ahead and raise it
			// to 10, after which every later attempt takes the count-limit else branch.
			if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang < 10) {
				// Spare capacity is zuida_hunpo minus the ten slot values. For example, 120 with
				// slots 1 and 2 holding 30 and 40 and the rest 0 leaves 50, which passes. If slot
				// 3 held 1, that would leave 49 and fail.
				if ((((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_1)
						- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_2
						- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3
						- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_4
						- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_5
						- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_6
						- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_7
						- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_8
						- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9
						- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10) >= 50) {
					// The success message is sent before the creature is tamed, so it appears even
					// when the tame call below is skipped.
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("驯服成功!"), false);
					{
						// The owner is stored as the display name text on the creature's own copy
						// of the variables, not as an entity reference.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaozhuren = sourceentity.getDisplayName().getString();
						_vars.markSyncDirty();
					}
					// Taming needs both a TamableAnimal target and a Player owner; otherwise only
					// the stored name records ownership.
					if (entity instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
						_toTame.tame(_owner);
					// nudaoxingji picks the star prefix, from one to three stars; any other value
					// leaves nudaoshuju unchanged.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 1) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// ### gets max health and $$$ gets current health, each through
							// DecimalFormat("##.##"), which keeps at most two decimals and drops
							// trailing zeros (20.0 becomes "20", 17.456 becomes "17.46"). !!! gets
							// the display name, @@@ gets the persistent zhuanshu value (0 when the
							// key is absent) plus a suffix, and &&& gets the stars.
							_vars.nudaoshuju = "&&&!!! 战力:@@@ 生命值:###/$$$".replace("###", new DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))).replace("$$$",
									new DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)))
									.replace("!!!", entity.getDisplayName().getString()).replace("@@@", new DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "转战力")
									.replace("&&&", "★");
							_vars.markSyncDirty();
						}
					} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 2) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Same template as the one-star case; only the star prefix differs,
							// here and in the three-star branch.
							_vars.nudaoshuju = "&&&!!! 战力:@@@ 生命值:###/$$$".replace("###", new DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))).replace("$$$",
									new DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)))
									.replace("!!!", entity.getDisplayName().getString()).replace("@@@", new DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "转战力")
									.replace("&&&", "★★");
							_vars.markSyncDirty();
						}
					} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 3) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaoshuju = "&&&!!! 战力:@@@ 生命值:###/$$$".replace("###", new DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))).replace("$$$",
									new DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)))
									.replace("!!!", entity.getDisplayName().getString()).replace("@@@", new DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "转战力")
									.replace("&&&", "★★★");
							_vars.markSyncDirty();
						}
					}
					{
						// The count rises on every successful tame, even when all ten slots below
						// are already occupied and no slot gets assigned.
						VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaoshuliang = (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang + 1;
						_vars.markSyncDirty();
					}
					// Slots are checked in order from 1 to 10, and the first one still 0 on the
					// player is used. For example, slots 1 and 2 nonzero and slot 3 zero gives the
					// creature nudaolanwei = 3 and runs NuDao3Procedure.
					if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_1 == 0) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// The slot number is written onto the creature before the procedure is
							// called, so it is already set when NuDao1Procedure runs; every later
							// branch follows the same order.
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
						// If slot 10 is also nonzero, no branch runs, and the creature stays tamed
						// without a slot number or a NuDao call.
						NuDao10Procedure.execute(entity, sourceentity);
					}
				} else {
					// Reached when spare capacity is below 50; neither entity is changed.
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("驯服失败!魂魄底蕴不足!"), false);
				}
			} else {
				// Reached when the player's count is 10 or more; neither entity is changed.
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("驯服失败!数量到达上限"), false);
			}
		} else {
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("驯服失败!使用物种不同或品阶太高!"), false);
		}
	}
}
