/*
 * Tames a target for the source player, records ownership and a status string on the target, and
 * assigns it a numbered slot in the player's data. Checks run in order: the target is not already
 * tame, it is one of three listed classes, the player's nudaoshuliang is below 10, and zuida_hunpo
 * minus the ten nudaolanwei_N values is at least 50. Each failed check sends its own server-side
 * message and changes nothing. On success it writes nudaozhuren, tames the target, builds
 * nudaoshuju for star levels 1 to 3, increments nudaoshuliang, then hands off to the NuDaoN
 * procedure for the first slot whose value is 0.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.entity.DianLangEntity;
import net.veldenia.entity.HaoDianLangEntity;
import net.veldenia.entity.LeiDianLangEntity;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;

public class Langyan3DangDanSheWuJiZhongShiTiShiProcedure {
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// A target that is not a TamableAnimal counts as untamed here, so it passes this check and
		// continues to the class check.
		if (!((entity instanceof TamableAnimal _tamIsTamTmp0 ? _tamIsTamTmp0.isTame() : false))) {
			if (entity instanceof DianLangEntity || entity instanceof HaoDianLangEntity || entity instanceof LeiDianLangEntity) {
				// nudaoshuliang acts as a cap: a player already holding 10 is refused before any
				// capacity maths.
				if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang < 10) {
					// remaining soul capacity after all occupied slots
					if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_1 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_2
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_4
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_5 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_6
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_7 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_8
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10 >= 50) {
						// Example: zuida_hunpo 100 with slots 30 and 15 and the rest 0 leaves 55,
						// which passes; if slot 1 held 40 instead, 45 is left and the attempt
						// fails.
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("驯服成功!"), false);
						(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaozhuren = sourceentity.getDisplayName().getString();
						(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
						// nudaozhuren has just been written from the display name regardless; the
						// engine-level tame happens only when the target is a TamableAnimal and
						// the source a Player.
						if (entity instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
							_toTame.tame(_owner);
						// The template's placeholders are filled as follows: "###" and "$$$" get
						// max and current health, "!!!" the display name, "@@@" the persistent
						// "zhuanshu" value plus a suffix, and "&&&" one star per nudaoxingji.
						// "##.##" keeps at most two decimals, so 20.0 prints "20" and 12.345
						// prints "12.35". A non-living target shows -1. A level outside 1 to 3
						// leaves nudaoshuju unchanged.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 1) {
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuju = "&&&!!! 战力:@@@ 生命值:###/$$$".replace("###", new java.text.DecimalFormat("##.##")
									.format(entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)).replace("$$$",
											new java.text.DecimalFormat("##.##").format(entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1))
									.replace("!!!", entity.getDisplayName().getString())
									.replace("@@@", new java.text.DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "转战力").replace("&&&", "★");
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
						} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 2) {
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuju = "&&&!!! 战力:@@@ 生命值:###/$$$".replace("###", new java.text.DecimalFormat("##.##")
									.format(entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)).replace("$$$",
											new java.text.DecimalFormat("##.##").format(entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1))
									.replace("!!!", entity.getDisplayName().getString())
									.replace("@@@", new java.text.DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "转战力").replace("&&&", "★★");
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
						} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 3) {
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuju = "&&&!!! 战力:@@@ 生命值:###/$$$".replace("###", new java.text.DecimalFormat("##.##")
									.format(entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)).replace("$$$",
											new java.text.DecimalFormat("##.##").format(entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1))
									.replace("!!!", entity.getDisplayName().getString())
									.replace("@@@", new java.text.DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "转战力").replace("&&&", "★★★");
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
						}
						(sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang = (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang + 1;
						(sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
						// place the creature into the first free slot
						if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_1 == 0) {
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei = 1;
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
							// The target's nudaolanwei records which slot it took; slot 1 is tried
							// first, so freed lower slots are reused before higher ones.
							NuDao1Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_2 == 0) {
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei = 2;
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
							// Reached only when slot 1 is nonzero; each following branch likewise
							// requires every earlier slot to be taken.
							NuDao2Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3 == 0) {
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei = 3;
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
							NuDao3Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_4 == 0) {
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei = 4;
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
							NuDao4Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_5 == 0) {
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei = 5;
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
							NuDao5Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_6 == 0) {
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei = 6;
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
							NuDao6Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_7 == 0) {
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei = 7;
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
							NuDao7Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_8 == 0) {
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei = 8;
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
							NuDao8Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9 == 0) {
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei = 9;
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
							NuDao9Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10 == 0) {
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei = 10;
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
							// Slot 10 is the last candidate; with the count capped at 10 above, a
							// free slot normally exists when this chain runs.
							NuDao10Procedure.execute(entity, sourceentity);
						}
					} else {
						// Capacity below 50 ends here; no ownership, tame state, count or slot has
						// been touched on either entity.
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("驯服失败!魂魄底蕴不足!"), false);
					}
				} else {
					// Reached when nudaoshuliang is 10 or more, even if soul capacity would still
					// allow another.
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("驯服失败!数量到达上限"), false);
				}
			} else {
				// Covers any target outside the three listed classes, including tamable creatures
				// of other types.
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("驯服失败!使用物种不同或品阶太高!"), false);
			}
		} else {
			// An already tame target is refused before its class is checked, so this message wins
			// over the class message.
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("驯服失败!该生物已被驯服!"), false);
		}
	}
}
