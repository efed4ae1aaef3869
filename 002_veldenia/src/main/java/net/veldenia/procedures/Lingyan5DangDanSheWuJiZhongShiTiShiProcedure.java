/*
 * Tames one of five creature types for a player and files it into the player's first free slot out
 * of ten. Checks run in a fixed order: the creature is not yet tamed, its species is allowed, the
 * player holds fewer than 10, and enough spare soul capacity remains. The first check that fails
 * sends its message and stops. On success the creature's attachment gets the owner's display name,
 * a star-rated summary line and its slot number; the player's count rises by one and the matching
 * NuDao1 to NuDao10 procedure is called.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.entity.BishuilingEntity;
import net.veldenia.entity.CangyuelingjunEntity;
import net.veldenia.entity.HhongtaofuhailingEntity;
import net.veldenia.entity.ShuilingyangEntity;
import net.veldenia.entity.YuanyuelinEntity;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;

public class Lingyan5DangDanSheWuJiZhongShiTiShiProcedure {
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// An entity that is not a TamableAnimal counts as untamed here, so it goes on to the
		// species check.
		if (!((entity instanceof TamableAnimal _tamIsTame ? _tamIsTame.isTame() : false))) {
			if ((entity instanceof ShuilingyangEntity) || (entity instanceof BishuilingEntity)
					|| (entity instanceof YuanyuelinEntity) || (entity instanceof CangyuelingjunEntity)
					|| (entity instanceof HhongtaofuhailingEntity)) {
				// The count is compared before it is raised below, so a player at 9 can still tame
				// one more and ends at 10.
				if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang < 10) {
					// Remaining soul capacity after all occupied slots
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
						// The success message goes out before any state is changed.
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("驯服成功!"), false);
						{
							// nudaozhuren is stored on the creature, not on the player; the
							// collection procedure later compares it with the player's display
							// name.
							VeldeniaModVariables.PlayerVariables _vars = (entity
									.getData(VeldeniaModVariables.PLAYER_VARIABLES));
							_vars.nudaozhuren = (sourceentity.getDisplayName().getString());
							_vars.markSyncDirty();
						}
						// Vanilla taming needs both a TamableAnimal and a Player source, but the
						// owner name above is written even when this step is skipped.
						if (entity instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
							_toTame.tame(_owner);
						// The three branches differ only in the star prefix, one to three stars;
						// any other nudaoxingji leaves nudaoshuju unchanged. ### becomes max
						// health and $$$ becomes current health, so the text reads max/current.
						// ##.## drops trailing zeros and keeps at most two decimals: 20.0 gives 20
						// and 13.456 gives 13.46. A non-living entity gives -1, and a missing
						// zhuanshu key reads as 0.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 1.0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity
										.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.nudaoshuju = "&&&!!! 战力:@@@ 生命值:###/$$$"
										.replace("###",
												new DecimalFormat("##.##").format(
														entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))
										.replace("$$$",
												new DecimalFormat("##.##").format(
														entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1))
										.replace("!!!", (entity.getDisplayName().getString()))
										.replace("@@@", new DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "转战力")
										.replace("&&&", "★");
								_vars.markSyncDirty();
							}
						} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 2.0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity
										.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.nudaoshuju = "&&&!!! 战力:@@@ 生命值:###/$$$"
										.replace("###",
												new DecimalFormat("##.##").format(
														entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))
										.replace("$$$",
												new DecimalFormat("##.##").format(
														entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1))
										.replace("!!!", (entity.getDisplayName().getString()))
										.replace("@@@", new DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "转战力")
										.replace("&&&", "★★");
								_vars.markSyncDirty();
							}
						} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 3.0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity
										.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.nudaoshuju = "&&&!!! 战力:@@@ 生命值:###/$$$"
										.replace("###",
												new DecimalFormat("##.##").format(
														entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))
										.replace("$$$",
												new DecimalFormat("##.##").format(
														entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1))
										.replace("!!!", (entity.getDisplayName().getString()))
										.replace("@@@", new DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "转战力")
										.replace("&&&", "★★★");
								_vars.markSyncDirty();
							}
						}
						{
							// The count is raised before the slot search. It reads the current
							// value from the same attachment it writes back to.
							VeldeniaModVariables.PlayerVariables _vars = (sourceentity
									.getData(VeldeniaModVariables.PLAYER_VARIABLES));
							_vars.nudaoshuliang = (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang
									+ 1;
							_vars.markSyncDirty();
						}
						// Assign the creature to the first free slot
						if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_1 == 0.0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity
										.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.nudaolanwei = 1.0;
								_vars.markSyncDirty();
							}
							NuDao1Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_2 == 0.0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity
										.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.nudaolanwei = 2.0;
								_vars.markSyncDirty();
							}
							NuDao2Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3 == 0.0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity
										.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.nudaolanwei = 3.0;
								_vars.markSyncDirty();
							}
							NuDao3Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_4 == 0.0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity
										.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.nudaolanwei = 4.0;
								_vars.markSyncDirty();
							}
							NuDao4Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_5 == 0.0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity
										.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.nudaolanwei = 5.0;
								_vars.markSyncDirty();
							}
							NuDao5Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_6 == 0.0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity
										.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.nudaolanwei = 6.0;
								_vars.markSyncDirty();
							}
							NuDao6Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_7 == 0.0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity
										.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.nudaolanwei = 7.0;
								_vars.markSyncDirty();
							}
							NuDao7Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_8 == 0.0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity
										.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.nudaolanwei = 8.0;
								_vars.markSyncDirty();
							}
							NuDao8Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9 == 0.0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity
										.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.nudaolanwei = 9.0;
								_vars.markSyncDirty();
							}
							NuDao9Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10 == 0.0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity
										.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.nudaolanwei = 10.0;
								_vars.markSyncDirty();
							}
							NuDao10Procedure.execute(entity, sourceentity);
						}
					} else {
						// Reached when spare capacity is below 50; nothing has been changed at
						// this point.
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("驯服失败!魂魄底蕴不足!"), false);
					}
				} else {
					// Reached when the player already holds 10 or more creatures.
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("驯服失败!数量到达上限"), false);
				}
			} else {
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("驯服失败!使用物种不同或品阶太高!"), false);
			}
		} else {
			// Reached for any tamed creature, whoever its owner is.
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("驯服失败!该生物已被驯服!"), false);
		}
	}
}
