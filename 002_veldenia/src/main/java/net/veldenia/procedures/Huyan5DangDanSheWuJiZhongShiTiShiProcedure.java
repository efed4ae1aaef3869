/*
 * Tames an untamed creature of one of five listed entity types when it is hit, on behalf of the
 * source player. Checks run in this order: not already tamed, allowed type, owned count below 10,
 * and remaining soul capacity of at least 50. Each failed check sends its own server-side message.
 * On success the creature records its owner's name and a star-rated summary line, and the player's
 * count goes up by one. The creature is then placed in the first of ten slots whose stored value
 * is 0, and that slot's NuDao procedure is called.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.entity.BiaoEntity;
import net.veldenia.entity.HuEntity;
import net.veldenia.entity.JinfenghuEntity;
import net.veldenia.entity.JinrenwanghuEntity;
import net.veldenia.entity.XiongshabaihuEntity;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;

public class Huyan5DangDanSheWuJiZhongShiTiShiProcedure {

	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// An entity that is not a `TamableAnimal` counts as untamed here, so it passes this check.
		if (!(entity instanceof TamableAnimal _tamIsTame ? _tamIsTame.isTame() : false)) {
			if (entity instanceof HuEntity || entity instanceof JinfenghuEntity || entity instanceof JinrenwanghuEntity || entity instanceof BiaoEntity || entity instanceof XiongshabaihuEntity) {
				// `nudaoshuliang` counts the creatures already taken. The limit is reached at 10.
				if (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoshuliang < 10) {
					// 剩余魂魄底蕴需至少为 50
					if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_1
							- sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2 - sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_3
							- sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_4 - sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_5
							- sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_6 - sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_7
							- sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_8 - sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_9
							- sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10) >= 50) {
						// The success message is sent before any state changes below.
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("驯服成功!"), false);
						{
							// The owner is stored as the source's display-name string. This is the
							// same value that the reclaim check compares against later.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaozhuren = (sourceentity.getDisplayName().getString());
							_vars.markSyncDirty();
						}
						// Real vanilla taming happens only when the target is a `TamableAnimal`
						// and the source is a `Player`. The owner name above is written in every
						// case.
						if (entity instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
							_toTame.tame(_owner);
						// 模板占位: &&& 星级, !!! 名称, @@@ 战力, ### 最大生命值, $$$ 当前生命值
						if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoxingji == 1) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// For example, with max health 120000, health 120000 and
								// `zhuanshu` 5, the summary becomes "★<name> 战力:5转战力
								// 生命值:120000/120000". Health shows as -1 for a non-living entity.
								_vars.nudaoshuju = "&&&!!! 战力:@@@ 生命值:###/$$$".replace("###", new DecimalFormat("##.##").format(entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)).replace("$$$",
										new DecimalFormat("##.##").format(entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)).replace("!!!", (entity.getDisplayName().getString())).replace("@@@",
										new DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "转战力").replace("&&&", "★");
								_vars.markSyncDirty();
							}
						} else {
							// Levels 2 and 3 build the same string and differ only in the number
							// of stars.
							if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoxingji == 2) {
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.nudaoshuju = "&&&!!! 战力:@@@ 生命值:###/$$$".replace("###", new DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)))
											.replace("$$$", new DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1))).replace("!!!", (entity.getDisplayName().getString()))
											.replace("@@@", new DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "转战力").replace("&&&", "★★");
									_vars.markSyncDirty();
								}
							} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoxingji == 3) {
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.nudaoshuju = "&&&!!! 战力:@@@ 生命值:###/$$$".replace("###", new DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)))
											.replace("$$$", new DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1))).replace("!!!", (entity.getDisplayName().getString()))
											.replace("@@@", new DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "转战力").replace("&&&", "★★★");
									_vars.markSyncDirty();
								}
							}
						}
						{
							// The count goes up before a slot is chosen, and it does so whether or
							// not a free slot is found.
							VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaoshuliang = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoshuliang + 1;
							_vars.markSyncDirty();
						}
						// 放入第一个空的奴道栏位
						if (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_1 == 0) {
							{
								// The slot index is written to the creature's own variables before
								// `NuDao1Procedure` runs, so it is already in place during that
								// call.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaolanwei = 1;
								_vars.markSyncDirty();
							}
							NuDao1Procedure.execute(entity, sourceentity);
						} else {
							if (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_2 == 0) {
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.nudaolanwei = 2;
									_vars.markSyncDirty();
								}
								NuDao2Procedure.execute(entity, sourceentity);
							} else {
								if (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_3 == 0) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.nudaolanwei = 3;
										_vars.markSyncDirty();
									}
									NuDao3Procedure.execute(entity, sourceentity);
								} else {
									if (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_4 == 0) {
										{
											VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											_vars.nudaolanwei = 4;
											_vars.markSyncDirty();
										}
										NuDao4Procedure.execute(entity, sourceentity);
									} else {
										if (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_5 == 0) {
											{
												VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
												_vars.nudaolanwei = 5;
												_vars.markSyncDirty();
											}
											NuDao5Procedure.execute(entity, sourceentity);
										} else {
											if (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_6 == 0) {
												{
													VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
													_vars.nudaolanwei = 6;
													_vars.markSyncDirty();
												}
												NuDao6Procedure.execute(entity, sourceentity);
											} else {
												if (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_7 == 0) {
													{
														VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
														_vars.nudaolanwei = 7;
														_vars.markSyncDirty();
													}
													NuDao7Procedure.execute(entity, sourceentity);
												} else {
													if (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_8 == 0) {
														{
															VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
															_vars.nudaolanwei = 8;
															_vars.markSyncDirty();
														}
														NuDao8Procedure.execute(entity, sourceentity);
													} else {
														if (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_9 == 0) {
															{
																VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
																_vars.nudaolanwei = 9;
																_vars.markSyncDirty();
															}
															NuDao9Procedure.execute(entity, sourceentity);
														} else {
															// If all ten slot values are nonzero, no slot
															// procedure is called and `nudaolanwei` is left
															// unchanged.
															if (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10 == 0) {
																{
																	VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
																	_vars.nudaolanwei = 10;
																	_vars.markSyncDirty();
																}
																NuDao10Procedure.execute(entity, sourceentity);
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					} else {
						// The capacity check subtracts all ten slot values from `zuida_hunpo`. For
						// example, 300 − (100 + 80 + 60) = 60 passes, while 300 − 260 = 40 fails.
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("驯服失败!魂魄底藴不足!"), false);
					}
				} else {
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("驯服失败!数量到达上限"), false);
				}
			} else {
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("驯服失败!使用物种不同或品阶太高!"), false);
			}
		} else {
			// This branch is reached only when the target is already tame, so none of the later
			// checks run.
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("驯服失败!该生物已被驯服!"), false);
		}
	}
}
