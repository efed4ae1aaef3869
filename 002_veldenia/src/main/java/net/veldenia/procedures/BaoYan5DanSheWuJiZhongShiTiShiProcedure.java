/*
 * Handles an attempt by sourceentity to tame entity. It checks, in order, that the target is not
 * already tamed, that it belongs to one of five accepted entity classes, that the source's
 * nudaoshuliang counter is below 10, and that zuida_hunpo minus the ten nudaolanwei_N values
 * leaves at least 50. Each failed check sends a chat message to a server-side player and stops. On
 * success it records the owner's name on the target, tames it when possible, writes a star-rated
 * status string chosen by nudaoxingji, raises the counter, and assigns the target to the source's
 * first zero-valued slot by handing off to the matching NuDaoNProcedure. All state lives in the
 * PLAYER_VARIABLES attachment read from both entities, and each write is followed by
 * markSyncDirty.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.entity.BaoEntity;
import net.veldenia.entity.ChuanyuqingbaoEntity;
import net.veldenia.entity.XunjiejinbaoEntity;
import net.veldenia.entity.ZixiaojiebaoEntity;
import net.veldenia.entity.ZiyaojiexingbaoEntity;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;

public class BaoYan5DanSheWuJiZhongShiTiShiProcedure {
	/**
	 * Both arguments are required: entity is the target being tamed and sourceentity is the one
	 * taming it.
	 */
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// The double negation reduces to "is a TamableAnimal and already tame". Entities that are
		// not TamableAnimal count as untamed and go on to the class check.
		if (!((entity instanceof TamableAnimal _tamIsTame ? _tamIsTame.isTame() : false) == false)) {
			// Messages go only through the server-side player instance, and the false flag puts
			// them in chat rather than the action bar.
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("驯服失败!该生物已被驯服!"), false);
		} else {
			// Only these five classes can be tamed here; any other untamed target falls through to
			// the final else branch.
			if (entity instanceof BaoEntity || entity instanceof XunjiejinbaoEntity || entity instanceof ChuanyuqingbaoEntity || entity instanceof ZixiaojiebaoEntity || entity instanceof ZiyaojiexingbaoEntity) {
				// Fails when the source already holds 10 or more. The counter is raised further
				// down, only after every check has passed.
				if (!(((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang) < 10)) {
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("驯服失败!数量到达上限"), false);
				} else {
					// Remaining soul capacity after all occupied slots must be at least 50
					if (!(((((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo) - ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_1) - ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_2)
							- ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3) - ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_4) - ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_5)
							- ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_6) - ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_7) - ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_8)
							- ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9) - ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10)) >= 50))) {
						// Example: zuida_hunpo 200 with slots 60, 40 and 30 and the rest 0 leaves
						// 70, which passes. Slots 60, 40 and 60 leave 40, which fails and lands
						// here.
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("驯服失败!魂魄底藴不足!"), false);
					} else {
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("驯服成功!"), false);
						{
							// The owner's display name is stored as plain text on the target's own
							// attachment, not as a reference to the entity.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaozhuren = sourceentity.getDisplayName().getString();
							_vars.markSyncDirty();
						}
						// Taming applies only when the target is a TamableAnimal and the source is
						// a Player; otherwise ownership is recorded only in the attachment data.
						if (entity instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
							_toTame.tame(_owner);
						// Only levels 1, 2 and 3 are handled, giving one, two or three stars; any
						// other value leaves nudaoshuju unchanged.
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji) == 1) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// The template is filled by chained replace calls. ### gets max
								// health and $$$ gets current health, each through
								// DecimalFormat("##.##"), so 20.0 becomes "20" and 13.456 becomes
								// "13.46". A non-living target shows -1. The zhuanshu value comes
								// from persistent NBT and reads 0 when absent. Because the display
								// name is inserted before @@@ and &&& are replaced, those markers
								// inside a name would also be substituted.
								_vars.nudaoshuju = "&&&!!! 战力:@@@ 生命值:###/$$$".replace("###", new DecimalFormat("##.##").format(entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))
										.replace("$$$", new DecimalFormat("##.##").format(entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)).replace("!!!", entity.getDisplayName().getString())
										.replace("@@@", new DecimalFormat("##.##").format((entity.getPersistentData().getDouble("zhuanshu"))) + "转战力").replace("&&&", "★");
								_vars.markSyncDirty();
							}
						} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji) == 2) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Same template as the one-star case, differing only in the
								// two-star prefix.
								_vars.nudaoshuju = "&&&!!! 战力:@@@ 生命值:###/$$$".replace("###", new DecimalFormat("##.##").format(entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))
										.replace("$$$", new DecimalFormat("##.##").format(entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)).replace("!!!", entity.getDisplayName().getString())
										.replace("@@@", new DecimalFormat("##.##").format((entity.getPersistentData().getDouble("zhuanshu"))) + "转战力").replace("&&&", "★★");
								_vars.markSyncDirty();
							}
						} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji) == 3) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Same template again, with a three-star prefix.
								_vars.nudaoshuju = "&&&!!! 战力:@@@ 生命值:###/$$$".replace("###", new DecimalFormat("##.##").format(entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))
										.replace("$$$", new DecimalFormat("##.##").format(entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)).replace("!!!", entity.getDisplayName().getString())
										.replace("@@@", new DecimalFormat("##.##").format((entity.getPersistentData().getDouble("zhuanshu"))) + "转战力").replace("&&&", "★★★");
								_vars.markSyncDirty();
							}
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Incremented before a slot is chosen, so the count already includes
							// this target when the slot procedure runs.
							_vars.nudaoshuliang = (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang + 1;
							_vars.markSyncDirty();
						}
						// Place the tamed creature into the owner's first free slot
						if (((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_1) == 0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// The slot index is written to the target before the matching
								// procedure is called, so it is already stored when
								// NuDao1Procedure runs.
								_vars.nudaolanwei = 1;
								_vars.markSyncDirty();
							}
							// Slots are checked from 1 to 10 and only the first zero slot is
							// taken; if all ten are nonzero, no slot procedure runs.
							NuDao1Procedure.execute(entity, sourceentity);
						} else if (((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_2) == 0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaolanwei = 2;
								_vars.markSyncDirty();
							}
							NuDao2Procedure.execute(entity, sourceentity);
						} else if (((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3) == 0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaolanwei = 3;
								_vars.markSyncDirty();
							}
							NuDao3Procedure.execute(entity, sourceentity);
						} else if (((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_4) == 0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaolanwei = 4;
								_vars.markSyncDirty();
							}
							NuDao4Procedure.execute(entity, sourceentity);
						} else if (((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_5) == 0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaolanwei = 5;
								_vars.markSyncDirty();
							}
							NuDao5Procedure.execute(entity, sourceentity);
						} else if (((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_6) == 0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaolanwei = 6;
								_vars.markSyncDirty();
							}
							NuDao6Procedure.execute(entity, sourceentity);
						} else if (((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_7) == 0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaolanwei = 7;
								_vars.markSyncDirty();
							}
							NuDao7Procedure.execute(entity, sourceentity);
						} else if (((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_8) == 0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaolanwei = 8;
								_vars.markSyncDirty();
							}
							NuDao8Procedure.execute(entity, sourceentity);
						} else if (((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9) == 0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaolanwei = 9;
								_vars.markSyncDirty();
							}
							NuDao9Procedure.execute(entity, sourceentity);
						} else if (((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10) == 0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaolanwei = 10;
								_vars.markSyncDirty();
							}
							// Slot 10 is the last candidate in the chain.
							NuDao10Procedure.execute(entity, sourceentity);
						}
					}
				}
			} else {
				// Reached for any untamed target outside the five accepted classes, before the
				// counter or capacity checks are made.
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("驯服失败!使用物种不同或品阶太高!"), false);
			}
		}
	}
}
