/*
 * Decides whether sourceentity may claim entity, and records the result in the two entities'
 * attached variables. Entities already tamed, or of none of the three listed types, are rejected.
 * The source's nudaoshuliang must be below 10. Its zuida_hunpo minus the ten nudaolanwei_N values
 * must leave at least 50. On success the entity stores the source's name, is tamed when possible,
 * and gets a status string chosen by nudaoxingji. The source's count then rises by one, and the
 * entity is placed in the first zero nudaolanwei_N slot, whose matching NuDaoNProcedure runs. Each
 * failure only sends the source a chat message.
 */
package net.veldenia.procedures;

import net.veldenia.entity.BishuilingEntity;
import net.veldenia.entity.ShuilingyangEntity;
import net.veldenia.entity.YuanyuelinEntity;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;

public class LingYan3DangDanSheWuJiZhongShiTiShiProcedure {
	/**
	 * Both entities are needed, since nearly every step reads or writes one of them; a null simply
	 * returns with no message.
	 */
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// The pattern test yields false for anything that is not a TamableAnimal, so such entities
		// fall through to the type check rather than being rejected here.
		if (entity instanceof TamableAnimal _tamIsTame ? _tamIsTame.isTame() : false) {
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u9a6f\u670d\u5931\u8d25!\u8be5\u751f\u7269\u5df2\u88ab\u9a6f\u670d!"), false);
		} else {
			// Only these three entity classes can be claimed; any other type reaches the message
			// at the final else.
			if (entity instanceof ShuilingyangEntity || entity instanceof BishuilingEntity || entity instanceof YuanyuelinEntity) {
				// The check is strictly less than 10, so a source holding 9 passes and one holding
				// 10 gets the limit message below.
				if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang < 10) {
					// The ten slot values are subtracted from zuida_hunpo and the rest must be at
					// least 50. For example, 120 with slots 30 and 20 and the rest 0 leaves 70,
					// which passes; slots 40 and 40 leave 40, which fails.
					if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_1 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_2
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_4
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_5 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_6
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_7 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_8
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10 >= 50) {
						// Only the message is limited to the server side; every data change below
						// runs on either side.
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u9a6f\u670d\u6210\u529f!"), false);
						{
							// The owner is kept as the source's display-name text, not as a
							// reference to the entity.
							String _setval = sourceentity.getDisplayName().getString();
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaozhuren = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						// Vanilla taming happens only when the entity is a TamableAnimal and the
						// source is a Player; otherwise only nudaozhuren records the owner.
						if (entity instanceof TamableAnimal _tamToTame && sourceentity instanceof Player _tamOwner)
							_tamToTame.tame(_tamOwner);
						// nudaoxingji picks how many star characters lead the status string.
						// Values other than 1, 2 or 3 leave nudaoshuju as it was.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 1) {
							{
								// The template holds placeholder tokens that the replace calls
								// below swap one at a time for the real values.
								String _setval = "&&&" + "!!!" + " \u6218\u529b:" + "@@@" + " \u751f\u547d\u503c:" + "###" + "/" + "$$$";
								// DecimalFormat "##.##" drops trailing zeros and keeps at most two
								// decimals, so 20.0 becomes "20" and 17.456 becomes "17.46". A
								// non-living entity shows "-1".
								_setval = _setval.replace("###", new java.text.DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)));
								_setval = _setval.replace("$$$", new java.text.DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)));
								_setval = _setval.replace("!!!", (entity.getDisplayName().getString()));
								// getDouble returns 0.0 when the "zhuanshu" key is absent, so an
								// unset value prints as "0".
								_setval = _setval.replace("@@@", (new java.text.DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu"))) + "\u8f6c\u6218\u529b");
								// One star is used for nudaoxingji 1.
								_setval = _setval.replace("&&&", "\u2605");
								(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuju = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
						} else {
							// The same string is built as for level 1; only the leading star count
							// differs.
							if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 2) {
								{
									String _setval = "&&&" + "!!!" + " \u6218\u529b:" + "@@@" + " \u751f\u547d\u503c:" + "###" + "/" + "$$$";
									_setval = _setval.replace("###", new java.text.DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)));
									_setval = _setval.replace("$$$", new java.text.DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)));
									_setval = _setval.replace("!!!", (entity.getDisplayName().getString()));
									_setval = _setval.replace("@@@", (new java.text.DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu"))) + "\u8f6c\u6218\u529b");
									// Two stars are used for nudaoxingji 2.
									_setval = _setval.replace("&&&", "\u2605\u2605");
									(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuju = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
							} else {
								// Three stars are used for nudaoxingji 3.
								if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 3) {
									{
										String _setval = "&&&" + "!!!" + " \u6218\u529b:" + "@@@" + " \u751f\u547d\u503c:" + "###" + "/" + "$$$";
										_setval = _setval.replace("###", new java.text.DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)));
										_setval = _setval.replace("$$$", new java.text.DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)));
										_setval = _setval.replace("!!!", (entity.getDisplayName().getString()));
										_setval = _setval.replace("@@@", (new java.text.DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu"))) + "\u8f6c\u6218\u529b");
										_setval = _setval.replace("&&&", "\u2605\u2605\u2605");
										(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuju = _setval;
										entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
									}
								}
							}
						}
						{
							// The count is raised before a slot is searched for, so it goes up
							// even when no free slot is found below.
							double _setval = (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang + 1;
							sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoshuliang = _setval;
							sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						// Assign the tamed entity to the first free slot
						if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_1 == 0) {
							{
								// The slot index is written onto the entity first, so the entity
								// knows which of the source's ten slots it occupies.
								double _setval = 1;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							// This runs after nudaolanwei is set, so it already sees the entity's
							// slot number.
							NuDao1Procedure.execute(entity, sourceentity);
						} else {
							if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_2 == 0) {
								{
									double _setval = 2;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								// Slots are tried in order 1 to 10, and the first slot holding 0
								// wins; a filled slot 1 sends the entity to slot 2 here.
								NuDao2Procedure.execute(entity, sourceentity);
							} else {
								if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3 == 0) {
									{
										double _setval = 3;
										entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei = _setval;
										entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
									}
									NuDao3Procedure.execute(entity, sourceentity);
								} else {
									if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_4 == 0) {
										{
											double _setval = 4;
											entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei = _setval;
											entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
										}
										NuDao4Procedure.execute(entity, sourceentity);
									} else {
										if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_5 == 0) {
											{
												double _setval = 5;
												entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei = _setval;
												entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
											}
											NuDao5Procedure.execute(entity, sourceentity);
										} else {
											if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_6 == 0) {
												{
													double _setval = 6;
													entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei = _setval;
													entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
												}
												NuDao6Procedure.execute(entity, sourceentity);
											} else {
												if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_7 == 0) {
													{
														double _setval = 7;
														entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei = _setval;
														entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
													}
													NuDao7Procedure.execute(entity, sourceentity);
												} else {
													if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_8 == 0) {
														{
															double _setval = 8;
															entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei = _setval;
															entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
														}
														NuDao8Procedure.execute(entity, sourceentity);
													} else {
														if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9 == 0) {
															{
																double _setval = 9;
																entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei = _setval;
																entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
															}
															NuDao9Procedure.execute(entity, sourceentity);
														} else {
															// If all ten slots are non-zero, none is assigned
															// and no NuDao procedure runs. The owner, taming,
															// status string and count changes above remain in
															// place.
															if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10 == 0) {
																{
																	double _setval = 10;
																	entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei = _setval;
																	entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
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
						// This is reached when the zuida_hunpo remainder is below 50; nothing is
						// changed.
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u9a6f\u670d\u5931\u8d25!\u9b42\u9b44\u5e95\u85f4\u4e0d\u8db3!"), false);
					}
				} else {
					// This is reached when nudaoshuliang is already 10 or more.
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u9a6f\u670d\u5931\u8d25!\u6570\u91cf\u5230\u8fbe\u4e0a\u9650"), false);
				}
			} else {
				// This is reached for any non-tamed entity outside the three accepted classes.
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u9a6f\u670d\u5931\u8d25!\u4f7f\u7528\u7269\u79cd\u4e0d\u540c\u6216\u54c1\u9636\u592a\u9ad8!"), false);
			}
		}
	}
}
