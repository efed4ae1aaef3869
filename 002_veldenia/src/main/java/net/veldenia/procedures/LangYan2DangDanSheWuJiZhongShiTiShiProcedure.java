/*
 * Decides whether a player's attempt to tame a creature succeeds, and on success records the bond
 * in the creature's and the owner's PLAYER_VARIABLES attachments. Failures are checked in a fixed
 * order: already tamed, wrong species, ten-creature limit, then too little remaining capacity. On
 * success it names the owner, tames the creature, builds a star-rated stats line from the
 * creature's tier, raises the owner's count and hands off to the NuDaoN procedure for the first
 * free slot. Each outcome sends one chat message to the player, and only on the server side.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.entity.DianLangEntity;
import net.veldenia.entity.HaoDianLangEntity;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;

public class LangYan2DangDanSheWuJiZhongShiTiShiProcedure {
	/**
	 * entity is the creature being tamed and sourceentity is the one attempting it. Owner-side
	 * state is read from sourceentity's attachment, and creature-side state is written to entity's
	 * attachment of the same type.
	 */
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// Any TamableAnimal that already has an owner is refused before any species or capacity
		// check, so re-taming never reaches the counters below.
		if ((entity instanceof TamableAnimal _tamIsTamed ? _tamIsTamed.isTame() : false)) {
			// The level check keeps the message to one send, on the server; passing false to
			// displayClientMessage puts it in chat rather than the action bar.
			if ((sourceentity instanceof Player _player && !_player.level().isClientSide()))
				_player.displayClientMessage(Component.literal("驯服失败!该生物已被驯服!"), false);
		} else {
			// Only these two entity classes can be tamed here; anything else gets the
			// wrong-species message in the final else.
			if ((entity instanceof DianLangEntity) || (entity instanceof HaoDianLangEntity)) {
				// The limit is strict: a player who already holds 10 is refused, so the count tops
				// out at 10.
				if (((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang) < 10) {
					// Remaining capacity is zuida_hunpo minus the values in all ten slot fields,
					// and it must be at least 50. For example, 200 with slots holding 60 and 80
					// leaves 60 and passes, while 60 and 100 leave 40 and fail.
					if ((((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo)
							- ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_1)
							- ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_2)
							- ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3)
							- ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_4)
							- ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_5)
							- ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_6)
							- ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_7)
							- ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_8)
							- ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9)
							- ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10)) >= 50) {
						if ((sourceentity instanceof Player _player && !_player.level().isClientSide()))
							_player.displayClientMessage(Component.literal("驯服成功!"), false);
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// The owner is stored as the display-name string, not as an entity
							// reference.
							_vars.nudaozhuren = (sourceentity.getDisplayName().getString());
							_vars.markSyncDirty();
						}
						// tame is skipped if the creature is not a TamableAnimal or the source is
						// not a Player, but the owner name, stats line and counters below are
						// still written.
						if (entity instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner) {
							_toTame.tame(_owner);
						}
						// Tiers 1, 2 and 3 differ only in the star prefix, with one, two and three
						// stars. Any other nudaoxingji value leaves nudaoshuju unchanged.
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji) == 1) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// In the template, ### is replaced by maximum health and $$$ by
								// current health. DecimalFormat "##.##" keeps at most two
								// decimals, so 20.0 becomes "20" and 13.456 becomes "13.46". A
								// non-living entity shows -1. The power figure comes from the
								// persistent "zhuanshu" double, which reads as 0 when the key is
								// absent.
								_vars.nudaoshuju = ("&&&!!! 战力:@@@ 生命值:###/$$$"
										.replace("###", new DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)))
										.replace("$$$", new DecimalFormat("##.##")
												.format((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)))
										.replace("!!!", (entity.getDisplayName().getString()))
										.replace("@@@",
												new DecimalFormat("##.##").format((entity.getPersistentData().getDouble("zhuanshu")))
														+ "转战力")
										.replace("&&&", "★"));
								_vars.markSyncDirty();
							}
						} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji) == 2) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaoshuju = ("&&&!!! 战力:@@@ 生命值:###/$$$"
										.replace("###", new DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)))
										.replace("$$$", new DecimalFormat("##.##")
												.format((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)))
										.replace("!!!", (entity.getDisplayName().getString()))
										.replace("@@@",
												new DecimalFormat("##.##").format((entity.getPersistentData().getDouble("zhuanshu")))
														+ "转战力")
										.replace("&&&", "★★"));
								_vars.markSyncDirty();
							}
						} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji) == 3) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaoshuju = ("&&&!!! 战力:@@@ 生命值:###/$$$"
										.replace("###", new DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)))
										.replace("$$$", new DecimalFormat("##.##")
												.format((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)))
										.replace("!!!", (entity.getDisplayName().getString()))
										.replace("@@@",
												new DecimalFormat("##.##").format((entity.getPersistentData().getDouble("zhuanshu")))
														+ "转战力")
										.replace("&&&", "★★★"));
								_vars.markSyncDirty();
							}
						}
						{
							// The count rises only here, after every check has passed, so failed
							// attempts never use up one of the ten places.
							VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaoshuliang = ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang) + 1;
							_vars.markSyncDirty();
						}
						// Put the tamed entity into the owner's first empty slot
						if (((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_1) == 0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// The creature records its own slot number so later code can tell
								// which owner slot it occupies. This write happens before
								// NuDao1Procedure runs.
								_vars.nudaolanwei = 1;
								_vars.markSyncDirty();
							}
							// Slots are tried from 1 to 10 and only the first one holding 0 is
							// used. If all ten are nonzero, no slot procedure runs, even though
							// the creature is already tamed and counted.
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
							// Slot 10 is the last candidate; no eleventh branch exists.
							NuDao10Procedure.execute(entity, sourceentity);
						}
					} else {
						// Reached when the ten slot values leave less than 50 of zuida_hunpo free.
						if ((sourceentity instanceof Player _player && !_player.level().isClientSide()))
							_player.displayClientMessage(Component.literal("驯服失败!魂魄底蕴不足!"), false);
					}
				} else {
					// Reached when the player already holds 10, before capacity is looked at.
					if ((sourceentity instanceof Player _player && !_player.level().isClientSide()))
						_player.displayClientMessage(Component.literal("驯服失败!数量到达上限"), false);
				}
			} else {
				// Shown for any untamed creature that is neither of the two accepted classes.
				if ((sourceentity instanceof Player _player && !_player.level().isClientSide()))
					_player.displayClientMessage(Component.literal("驯服失败!使用物种不同或品阶太高!"), false);
			}
		}
	}
}
