/*
 * Tries to tame a target entity on behalf of a source entity, running a chain of checks and, on
 * the server side, sending a chat message to a player source. Taming needs an untamed target of
 * one of four entity types, a source nudaoshuliang below 10, and at least 50 of the source's
 * zuida_hunpo left after subtracting its ten nudaolanwei_N values. On success the target's own
 * PLAYER_VARIABLES attachment gets an owner name, a formatted nudaoshuju line and a slot index,
 * and the source's count goes up by one. The first source slot still at zero picks which
 * NuDaoNProcedure gets the target and source.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.entity.BishuilingEntity;
import net.veldenia.entity.CangyuelingjunEntity;
import net.veldenia.entity.ShuilingyangEntity;
import net.veldenia.entity.YuanyuelinEntity;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;

public class LingYan4DangDanSheWuJiZhongShiTiShiProcedure {
	/**
	 * Each check that fails ends in an else branch near the bottom that sends one message, so at
	 * most one outcome message is sent per call.
	 */
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// An entity that is not a TamableAnimal counts as untamed here and passes this check; only
		// an already tame TamableAnimal is turned away.
		if (!(entity instanceof TamableAnimal _ta ? _ta.isTame() : false)) {
			// Only these four entity types can be tamed; any other target falls through to the
			// message at the matching else.
			if (entity instanceof ShuilingyangEntity || entity instanceof BishuilingEntity || entity instanceof YuanyuelinEntity || entity instanceof CangyuelingjunEntity) {
				// Ten is the cap; it matches the ten nudaolanwei slots searched further down.
				if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang < 10) {
					// Free capacity is zuida_hunpo minus all ten slot values, and it must be at
					// least 50. Example: zuida_hunpo 200 with slots holding 60 and 80 leaves 60,
					// which passes; slots summing to 160 leave 40, which fails.
					if (((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_1 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_2 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_4 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_5 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_6 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_7
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_8 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10) >= 50) {
						// The player check keeps messages to players only, and the side check
						// stops the message from being shown twice.
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u9A6F\u670D\u6210\u529F!"), false);
						{
							// The owner name is written to the target's own attachment, not to the
							// source, so each tamed mob records who tamed it.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaozhuren = (sourceentity.getDisplayName().getString());
							_vars.markSyncDirty();
						}
						// Vanilla taming only runs for a Player source, but the steps after it run
						// for any source that got this far.
						if (entity instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
							_toTame.tame(_owner);
						// Only star levels 1, 2 and 3 build a nudaoshuju line; any other
						// nudaoxingji value leaves it as it was.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 1) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// ### becomes max health and $$$ current health, each through
								// DecimalFormat ##.##, so 20.0 prints as 20 and 12.5 as 12.5; a
								// non-living target would print -1. The name, the zhuanshu value
								// with its suffix, and the stars (one per level) fill the other
								// placeholders.
								_vars.nudaoshuju = (("&&&!!! 战力:@@@ 生命值:###/$$$")
										.replace(("###"), (new java.text.DecimalFormat("##.##")).format((entity instanceof LivingEntity _livEnt ? (_livEnt.getMaxHealth()) : (-1)))).replace(("$$$"), (new java.text.DecimalFormat("##.##")).format((entity instanceof LivingEntity _livEnt ? (_livEnt.getHealth()) : (-1))))
												.replace(("!!!"), (entity.getDisplayName().getString())).replace(("@@@"), ((new java.text.DecimalFormat("##.##")).format(entity.getPersistentData().getDouble("zhuanshu")) + ("转战力"))).replace(("&&&"), ("★")));
								_vars.markSyncDirty();
							}
						} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 2) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Same template as level 1, with two stars.
								_vars.nudaoshuju = (("&&&!!! 战力:@@@ 生命值:###/$$$")
										.replace(("###"), (new java.text.DecimalFormat("##.##")).format((entity instanceof LivingEntity _livEnt ? (_livEnt.getMaxHealth()) : (-1)))).replace(("$$$"), (new java.text.DecimalFormat("##.##")).format((entity instanceof LivingEntity _livEnt ? (_livEnt.getHealth()) : (-1))))
												.replace(("!!!"), (entity.getDisplayName().getString())).replace(("@@@"), ((new java.text.DecimalFormat("##.##")).format(entity.getPersistentData().getDouble("zhuanshu")) + ("转战力"))).replace(("&&&"), ("★★")));
								_vars.markSyncDirty();
							}
						} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 3) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Same template as level 1, with three stars.
								_vars.nudaoshuju = (("&&&!!! 战力:@@@ 生命值:###/$$$")
										.replace(("###"), (new java.text.DecimalFormat("##.##")).format((entity instanceof LivingEntity _livEnt ? (_livEnt.getMaxHealth()) : (-1)))).replace(("$$$"), (new java.text.DecimalFormat("##.##")).format((entity instanceof LivingEntity _livEnt ? (_livEnt.getHealth()) : (-1))))
												.replace(("!!!"), (entity.getDisplayName().getString())).replace(("@@@"), ((new java.text.DecimalFormat("##.##")).format(entity.getPersistentData().getDouble("zhuanshu")) + ("转战力"))).replace(("&&&"), ("★★★")));
								_vars.markSyncDirty();
							}
						}
						{
							// The count rises before a slot is picked, so the if/else chain below
							// does not change whether it is incremented.
							VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaoshuliang = (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang + 1;
							_vars.markSyncDirty();
						}
						// Slots are searched in order from 1 to 10, and the first one still at
						// zero is taken. Example: slots 1 and 2 nonzero and slot 3 zero gives the
						// target slot index 3 and runs NuDao3Procedure.
						if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_1 == 0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// The slot index is stored on the target before the matching
								// procedure runs, so it is already set when that procedure reads
								// the target.
								_vars.nudaolanwei = 1;
								_vars.markSyncDirty();
							}
							// Both entities are passed on, in the same order they came in.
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
							// If no slot is zero, none of the procedures runs and no slot index is
							// written.
							NuDao10Procedure.execute(entity, sourceentity);
						}
					} else {
						// Reached when the free capacity above is below 50; nothing about the
						// target or source has changed.
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u9A6F\u670D\u5931\u8D25!\u9B42\u9B44\u5E95\u85F4\u4E0D\u8DB3!"), false);
					}
				} else {
					// Reached when the source's nudaoshuliang is already 10 or more.
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u9A6F\u670D\u5931\u8D25!\u6570\u91CF\u5230\u8FBE\u4E0A\u9650"), false);
				}
			} else {
				// Reached for any target type outside the four listed.
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u9A6F\u670D\u5931\u8D25!\u4F7F\u7528\u7269\u79CD\u4E0D\u540C\u6216\u54C1\u9636\u592A\u9AD8!"), false);
			}
		} else {
			// Reached when the target is a TamableAnimal that is already tame.
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u9A6F\u670D\u5931\u8D25!\u8BE5\u751F\u7269\u5DF2\u88AB\u9A6F\u670D!"), false);
		}
	}
}
