/*
 * Handles an attempt by sourceentity to tame entity. It checks four gates in order and sends the
 * source player a chat message for whichever gate fails first. The gates are: entity is not
 * already a tamed TamableAnimal, entity is a BingJiaoShaEntity or BingLinShaEntity, the source's
 * nudaoshuliang is below 10, and the source's zuida_hunpo minus its ten nudaolanwei_N values is at
 * least 50. On success it writes an owner name and a formatted nudaoshuju line into entity's
 * PLAYER_VARIABLES attachment, tames it, and increments the source's nudaoshuliang. It then hands
 * entity to the NuDaoN procedure for the first source slot that is still 0.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.entity.BingJiaoShaEntity;
import net.veldenia.entity.BingLinShaEntity;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;

//就是驯兽
public class YuYan2DangDanSheWuJiZhongShiTiShiProcedure {
	/**
	 * Returns silently if either argument is null. Every message goes only to a Player source and
	 * only on the server side, so a non-player source gets no feedback.
	 */
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// An entity that is not a TamableAnimal at all passes this check. For such an entity the
		// later tame call is skipped, but every other write still happens.
		if (!(entity instanceof TamableAnimal _tamIsTamed && _tamIsTamed.isTame())) {
			if ((entity instanceof BingJiaoShaEntity || entity instanceof BingLinShaEntity)) {
				// A count of 0 to 9 passes; at 10 or more the attempt is refused.
				if (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoshuliang < 10) {
					// The remaining budget is zuida_hunpo minus all ten slot values. For example,
					// zuida_hunpo 200 with slots of 60 and 40 and the rest 0 leaves 100, which
					// passes. Slots of 100 and 60 leave 40, which fails.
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
						if (sourceentity instanceof Player && !sourceentity.level().isClientSide())
							((Player) sourceentity).displayClientMessage(Component.literal("驯服成功!"), false);
						{
							// The owner is stored in the tamed entity's own attachment as the
							// source's display name text at this moment, not as an id.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaozhuren = sourceentity.getDisplayName().getString();
							_vars.markSyncDirty();
						}
						// Runs only when entity is a TamableAnimal and the source is a Player.
						// Otherwise the owner name is recorded but no TamableAnimal taming occurs.
						if (entity instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
							_toTame.tame(_owner);
						// nudaoxingji sets how many stars are put in front of nudaoshuju, and the
						// three branches differ only in that star string. Any value other than 1,
						// 2 or 3 leaves nudaoshuju unchanged.
						if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoxingji == 1) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// The template placeholders are filled in this order: ### gets max
								// health, $$$ current health, !!! the display name, @@@ the
								// zhuanshu persistent double followed by 转战力, and &&& the stars.
								// DecimalFormat ##.## keeps at most two decimals and drops
								// trailing zeros, so 20.0 becomes 20 and 13.456 becomes 13.46. A
								// non-living entity shows -1 for both health values.
								_vars.nudaoshuju = "&&&!!! 战力:@@@ 生命值:###/$$$".replace("###",
										new DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)))
										.replace("$$$", new DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)))
										.replace("!!!", entity.getDisplayName().getString())
										.replace("@@@", new DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "转战力").replace("&&&", "★");
								_vars.markSyncDirty();
							}
						} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoxingji == 2) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaoshuju = "&&&!!! 战力:@@@ 生命值:###/$$$".replace("###",
										new DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)))
										.replace("$$$", new DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)))
										.replace("!!!", entity.getDisplayName().getString())
										.replace("@@@", new DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "转战力").replace("&&&", "★★");
								_vars.markSyncDirty();
							}
						} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoxingji == 3) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaoshuju = "&&&!!! 战力:@@@ 生命值:###/$$$".replace("###",
										new DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)))
										.replace("$$$", new DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)))
										.replace("!!!", entity.getDisplayName().getString())
										.replace("@@@", new DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "转战力").replace("&&&", "★★★");
								_vars.markSyncDirty();
							}
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// The count rises before a free slot is looked for, so it increases
							// even when the scan below finds no slot.
							_vars.nudaoshuliang = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoshuliang + 1;
							_vars.markSyncDirty();
						}
						// Slots are scanned from 1 to 10, and the first one that is 0 on the
						// source is taken. Its index is stored in the entity's nudaolanwei before
						// the matching NuDaoN procedure runs with the same two arguments. For
						// example, with slots 1 and 2 nonzero and slot 3 at 0, nudaolanwei becomes
						// 3 and NuDao3Procedure runs. If all ten slots are nonzero, neither
						// happens.
						if (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_1 == 0) {
							{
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
						// Reached when the remaining budget is below 50; nothing is changed.
						if (sourceentity instanceof Player && !sourceentity.level().isClientSide())
							((Player) sourceentity).displayClientMessage(Component.literal("驯服失败!魂魄底蕴不足!"), false);
					}
				} else {
					// Reached when nudaoshuliang is already 10 or more; nothing is changed.
					if (sourceentity instanceof Player && !sourceentity.level().isClientSide())
						((Player) sourceentity).displayClientMessage(Component.literal("驯服失败!数量到达上限"), false);
				}
			} else {
				// Reached for any untamed entity that is neither of the two accepted types.
				if (sourceentity instanceof Player && !sourceentity.level().isClientSide())
					((Player) sourceentity).displayClientMessage(Component.literal("驯服失败!使用物种不同或品阶太高!"), false);
			}
		} else {
			// Reached only for a TamableAnimal that is already tame, whoever its owner is.
			if (sourceentity instanceof Player && !sourceentity.level().isClientSide())
				((Player) sourceentity).displayClientMessage(Component.literal("驯服失败!该生物已被驯服!"), false);
		}
	}
}
