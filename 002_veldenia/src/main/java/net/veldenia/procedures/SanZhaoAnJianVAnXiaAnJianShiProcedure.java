/*
 * Runs the fourth skill slot for a player entity on a key press: it checks ten durability counters
 * and a cooldown, dispatches to one of many skill procedures chosen by the slot's selector value,
 * and then writes back a new cooldown and durability wear. All state lives in the entity's
 * PLAYER_VARIABLES attachment, which is read again on every access and written through a local
 * handle before markSyncDirty is called. The world, coordinates and entity are passed through to
 * the chosen procedure unchanged. A small scoreboard helper gives one branch a score-based
 * condition. Failed checks only produce a chat message for server-side players.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;

/**
 * Holds only static members, so it keeps no state of its own; everything it changes is stored in
 * the entity's attachment.
 */
public class SanZhaoAnJianVAnXiaAnJianShiProcedure {
	/**
	 * Nothing is returned; the outcome shows up as side effects on the attachment and in whatever
	 * the dispatched procedure does. The world and x, y, z are never read here and are only
	 * forwarded.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity exits before any getData call, so no attachment is read or created for it.
		if (entity == null)
			return;
		// All ten durability counters must be strictly below 102 for the skill to fire, and one
		// counter at 102 or above blocks it. Each successful use adds 10 to every counter at the
		// end, so a counter that starts at 0 passes at 0, 10, … 100, which is eleven uses, and
		// then reaches 110 and fails. Branches that add 102 push their counter past the limit
		// right away, so the next call is refused while it stays there.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong1_NaiJiu < 102)
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong2_NaiJiu < 102) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong3_NaiJiu < 102)
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong4_NaiJiu < 102) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong5_NaiJiu < 102)
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong6_NaiJiu < 102) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong7_NaiJiu < 102)
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong8_NaiJiu < 102) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong9_NaiJiu < 102)
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong10_NaiJiu < 102)) {
			// A cooldown of zero or below counts as ready, so a negative leftover value also
			// passes. Nothing in this method lowers sanzhao_CD3; it only sets it after a cast.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao_CD3 <= 0) {
				// Selectors 1 to 16 form one else-if chain, so at most one of them runs per call.
				// Selectors 17 to 44 below are separate if statements checked after the chain
				// whatever the chain did.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 1) {
					// The skill procedure runs before the cooldown is written, so while it runs it
					// still sees the old, ready value of sanzhao_CD3.
					FandaoshazhaohuoyanjinjingProcedure.execute(world, x, y, z, entity);
					{
						// getData hands back the attachment object itself, so the field writes
						// through _vars are stored on the entity rather than on a detached copy.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Cooldown formula used by most branches: base / (1 + stat × rate) ×
						// (zhoudao_cd_baifenbi + 1) + zhoudao_cd. The divisor is a double, so no
						// integer truncation happens. Example: liupai_jindao + liupai_yandao =
						// 2000 gives 1 + 2000 × 0.0005 = 2, so 15 / 2 = 7.5; with baifenbi 0 and
						// flat cd 0 the cooldown is 7.5. Because the result is a double,
						// sanzhao_CD3 must be a double field.
						_vars.sanzhao_CD3 = 15 / (1 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_jindao + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yandao) * 0.0005))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi + 1) + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd;
						// Called once after the block's writes so the changed values are flagged
						// together.
						_vars.markSyncDirty();
					}
				} else {
					// Selector 2 uses a base of 20 scaled by liupai_jiandao at 0.001 per point.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 2) {
						DaoGuangJianYing2Procedure.execute(world, x, y, z, entity);
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// With liupai_jiandao 1000 the divisor is 2, so the base 20 becomes 10
							// before the percentage and flat terms are applied.
							_vars.sanzhao_CD3 = 20 / (1 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_jiandao) * 0.001))
									* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi + 1) + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd;
							_vars.markSyncDirty();
						}
					} else {
						// Selector 3 has the largest base in the 1–8 range, 50, scaled by
						// liupai_yandao.
						if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 3) {
							Yehuo2Procedure.execute(world, x, y, z, entity);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Example: liupai_yandao 500 gives 1.5, so 50 / 1.5 ≈ 33.33; with
								// zhoudao_cd_baifenbi 0.2 that becomes 40, then zhoudao_cd is
								// added.
								_vars.sanzhao_CD3 = 50 / (1 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yandao) * 0.001))
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi + 1) + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd;
								_vars.markSyncDirty();
							}
						} else {
							// Selectors 4 and 5 both scale by liupai_bingxuedao at the same rate
							// and differ only in base, 60 against 30.
							if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 4) {
								BingRenFengBao2Procedure.execute(world, x, y, z, entity);
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									// With liupai_bingxuedao 2000 the divisor is 3, giving 20
									// before the multiplier.
									_vars.sanzhao_CD3 = 60 / (1 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_bingxuedao) * 0.001))
											* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi + 1) + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd;
									_vars.markSyncDirty();
								}
							} else {
								// Selector 5 shares the stat of selector 4 but has half its base.
								if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 5) {
									BingShuangLingYi2Procedure.execute(world, x, y, z, entity);
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										// With the same 2000 points this gives 10, half of the
										// selector 4 result.
										_vars.sanzhao_CD3 = 30 / (1 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_bingxuedao) * 0.001))
												* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi + 1) + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd;
										_vars.markSyncDirty();
									}
								} else {
									// Selector 6 scales by liupai_shuidao, the stat that selectors
									// 15 and 16 also use at a tenth of this rate.
									if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 6) {
										ShuilanglongxiProcedure.execute(world, x, y, z, entity);
										{
											VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											// Example: liupai_shuidao 1000 gives 15 / 2 = 7.5.
											_vars.sanzhao_CD3 = 15 / (1 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_shuidao) * 0.001))
													* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi + 1) + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd;
											_vars.markSyncDirty();
										}
									} else {
										// Selector 7 scales by liupai_leidao.
										if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 7) {
											Leiyong2Procedure.execute(world, x, y, z, entity);
											{
												VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
												// With liupai_leidao 250 the divisor is 1.25, so 25
												// / 1.25 = 20.
												_vars.sanzhao_CD3 = 25 / (1 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_leidao) * 0.001))
														* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi + 1) + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd;
												_vars.markSyncDirty();
											}
										} else {
											// Selector 8 has no stat divisor at all, so only the
											// shared multiplier and flat term affect its cooldown.
											if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 8) {
												Bingjiyugu2Procedure.execute(world, x, y, z, entity);
												{
													VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
													// Example: zhoudao_cd_baifenbi 0.5 and zhoudao_cd 3
													// give 30 × 1.5 + 3 = 48.
													_vars.sanzhao_CD3 = 30 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi + 1)
															+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd;
													_vars.markSyncDirty();
												}
											} else {
												// Selector 9 divides by the sum of two stats,
												// liupai_zhidao and liupai_hundao.
												if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 9) {
													ShexindunhunshazhaoProcedure.execute(world, x, y, z, entity);
													{
														VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
														// Example: liupai_zhidao 3000 plus liupai_hundao
														// 1000 gives 4000 × 0.00025 = 1, so 25 / 2 = 12.5.
														_vars.sanzhao_CD3 = 25 / (1 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_zhidao
																+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_hundao) * 0.00025))
																* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi + 1) + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd;
														_vars.markSyncDirty();
													}
												} else {
													// Selector 10, like selector 8, uses a flat base of
													// 30 with no stat divisor.
													if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 10) {
														GangjintiegushazhaoProcedure.execute(world, x, y, z, entity);
														{
															VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
															// Same form as selector 8, so the two selectors
															// always get equal cooldowns for the same multiplier
															// and flat values.
															_vars.sanzhao_CD3 = 30 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi + 1)
																	+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd;
															_vars.markSyncDirty();
														}
													} else {
														// Selector 11 has the smallest base, 8, scaled by
														// liupai_guangdao at 0.0001.
														if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 11) {
															JinghongyijishazhaoProcedure.execute(world, x, y, z, entity);
															{
																VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
																// With liupai_guangdao 10000 the divisor is 2,
																// giving 4 before the multiplier.
																_vars.sanzhao_CD3 = 8 / (1 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_guangdao) * 0.0001))
																		* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi + 1)
																		+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd;
																_vars.markSyncDirty();
															}
														} else {
															// Selector 12 scales by liupai_jindao alone, at a
															// fifth of the rate selector 1 uses for its summed
															// stats.
															if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 12) {
																TongtoutiebishazhaoProcedure.execute(world, x, y, z, entity);
																{
																	VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
																	// Example: liupai_jindao 6000 gives 1.6, so 80 / 1.6
																	// = 50.
																	_vars.sanzhao_CD3 = 80 / (1 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_jindao) * 0.0001))
																			* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi + 1)
																			+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd;
																	_vars.markSyncDirty();
																}
															} else {
																// Selector 13 scales by liupai_yuedao.
																if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 13) {
																	ShijiezhanyueshazhaoProcedure.execute(world, x, y, z, entity);
																	{
																		VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
																		// Example: liupai_yuedao 5000 gives 1.5, so 175 /
																		// 1.5 ≈ 116.67.
																		_vars.sanzhao_CD3 = 175 / (1 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yuedao) * 0.0001))
																				* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi + 1)
																				+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd;
																		_vars.markSyncDirty();
																	}
																} else {
																	// Selector 14 calls no skill procedure; it only sets
																	// the cooldown. The durability wear at the end of
																	// the ready branch still applies.
																	if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 14) {
																		{
																			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
																			// With liupai_jiandao 7000 the divisor is 1.7, so 85
																			// / 1.7 = 50.
																			_vars.sanzhao_CD3 = 85 / (1 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_jiandao) * 0.0001))
																					* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi + 1)
																					+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd;
																			_vars.markSyncDirty();
																		}
																	} else {
																		// Selector 15 has the same base and rate as selector
																		// 14 but reads liupai_shuidao.
																		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 15) {
																			XuanLiuHuJingJie5Procedure.execute(world, x, y, z, entity);
																			{
																				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
																				// With liupai_shuidao 7000 this also gives 50,
																				// matching selector 14 at equal stat values.
																				_vars.sanzhao_CD3 = 85 / (1 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_shuidao) * 0.0001))
																						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi + 1)
																						+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd;
																				_vars.markSyncDirty();
																			}
																		} else {
																			// Selector 16 is the last link of the else-if chain;
																			// any other value leaves the chain without a call or
																			// cooldown change.
																			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 16) {
																				YuhuhuxintashifangProcedure.execute(world, x, y, z, entity);
																				{
																					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
																					// Example: liupai_shuidao 10000 gives 2, so 400 / 2
																					// = 200.
																					_vars.sanzhao_CD3 = 400 / (1 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_shuidao) * 0.0001))
																							* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi + 1)
																							+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd;
																					_vars.markSyncDirty();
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
										}
									}
								}
							}
						}
					}
				}
				// From here each selector is tested on its own. The value is read again from the
				// attachment after the chain, so it is whatever the attachment holds at this
				// point.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 17) {
					ZangFuRunXue5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Example: liupai_xuedao 7000 gives 1.7, so 85 / 1.7 = 50.
						_vars.sanzhao_CD3 = 85 / (1 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_xuedao) * 0.0001))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi + 1) + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd;
						_vars.markSyncDirty();
					}
				}
				// Selector 18 has a large base of 850, reduced by liupai_guangdao at 0.0005.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 18) {
					Rongyaowuqiang5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Example: liupai_guangdao 1000 gives 1.5, so 850 / 1.5 ≈ 566.67.
						_vars.sanzhao_CD3 = 850 / (1 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_guangdao) * 0.0005))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi + 1) + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd;
						_vars.markSyncDirty();
					}
				}
				// Selectors 19, 20 and 21 share the same formula on liupai_lidao and differ only
				// in the procedure they call.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 19) {
					SiBiDiWang5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// With liupai_lidao 2000 the divisor is 2, so the cooldown starts from 5.
						_vars.sanzhao_CD3 = 10 / (1 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_lidao) * 0.0005)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi + 1)
								+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd;
						_vars.markSyncDirty();
					}
				}
				// Uses the same cooldown as selector 19 for equal stats.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 20) {
					SiBiFengWang5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.sanzhao_CD3 = 10 / (1 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_lidao) * 0.0005)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi + 1)
								+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd;
						_vars.markSyncDirty();
					}
				}
				// Uses the same cooldown as selectors 19 and 20.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 21) {
					LiuBiTianShiWang5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.sanzhao_CD3 = 10 / (1 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_lidao) * 0.0005)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi + 1)
								+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd;
						_vars.markSyncDirty();
					}
				}
				// Selector 22 scales by liupai_mudao.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 22) {
					Chanafanghuazhou5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Example: liupai_mudao 1000 gives 1.5, so 600 / 1.5 = 400.
						_vars.sanzhao_CD3 = 600 / (1 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_mudao) * 0.0005))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi + 1) + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd;
						_vars.markSyncDirty();
					}
				}
				// Selector 23 scales by liupai_bianhuadao with the same base and rate as selectors
				// 19 to 21.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 23) {
					XiuLuoBian5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.sanzhao_CD3 = 10 / (1 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_bianhuadao) * 0.0005)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi + 1)
								+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd;
						_vars.markSyncDirty();
					}
				}
				// Selector 24 calls no procedure and only sets a cooldown from liupai_jiandao.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 24) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.sanzhao_CD3 = 100 / (1 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_jiandao) * 0.0005)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi + 1)
								+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd;
						_vars.markSyncDirty();
					}
				}
				// Selector 25 calls no procedure and only sets a cooldown from liupai_fengdao.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 25) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// With liupai_fengdao 1000 the divisor is 2, giving 10.
						_vars.sanzhao_CD3 = 20 / (1 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_fengdao) * 0.001)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi + 1)
								+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd;
						_vars.markSyncDirty();
					}
				}
				// Selector 26 uses the same base and stat as selector 25 but a tenth of the rate.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 26) {
					Xijuanbahuang5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// With the same 1000 points the divisor is only 1.1, so the cooldown is
						// about 18.18 instead of 10.
						_vars.sanzhao_CD3 = 20 / (1 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_fengdao) * 0.0001)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi + 1)
								+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd;
						_vars.markSyncDirty();
					}
				}
				// Selector 27 calls no procedure and has the same formula as selector 2.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 27) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.sanzhao_CD3 = 20 / (1 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_jiandao) * 0.001)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi + 1)
								+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd;
						_vars.markSyncDirty();
					}
				}
				// Selector 28 calls no procedure; besides the cooldown it also adds wear to the
				// second counter.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 28) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// At 0.00005 per point the stat has little effect: liupai_jiandao 2000
						// gives 1.1, so about 27.27.
						_vars.sanzhao_CD3 = 30 / (1 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_jiandao) * 0.00005)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi + 1)
								+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd;
						// Adding 102 guarantees the second counter is at least 102 if it was not
						// negative, so the durability gate refuses the next call while it stays
						// there. The general +10 at the end adds to this as well.
						_vars.ShaZhao4_GuChong2_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong2_NaiJiu + 102;
						_vars.markSyncDirty();
					}
				}
				// Selectors 29 to 31 all scale by liupai_yudao.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 29) {
					Yijiezhenxinbo5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// With liupai_yudao 1000 the divisor is 2, giving 50.
						_vars.sanzhao_CD3 = 100 / (1 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yudao) * 0.001)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi + 1)
								+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd;
						_vars.markSyncDirty();
					}
				}
				// Selector 30 uses liupai_yudao at the lower 0.0001 rate.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 30) {
					Sifangyuanqi5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// With liupai_yudao 1000 the divisor is 1.1, so about 181.82.
						_vars.sanzhao_CD3 = 200 / (1 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yudao) * 0.0001)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi + 1)
								+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd;
						_vars.markSyncDirty();
					}
				}
				// Selector 31 uses the same stat and rate as selector 29 with three times its
				// base.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 31) {
					Baibengsuijie5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// With liupai_yudao 1000 this gives 150, three times the selector 29
						// result.
						_vars.sanzhao_CD3 = 300 / (1 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yudao) * 0.001)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi + 1)
								+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd;
						_vars.markSyncDirty();
					}
				}
				// Selectors 32 to 34 scale by liupai_zhoudao, a different field from the
				// zhoudao_cd and zhoudao_cd_baifenbi modifiers.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 32) {
					Guishibaomingyin5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// With liupai_zhoudao 5000 the divisor is 1.5, giving 20.
						_vars.sanzhao_CD3 = 30 / (1 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_zhoudao) * 0.0001)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi + 1)
								+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd;
						_vars.markSyncDirty();
					}
				}
				// Selector 33 may add extra wear, depending on a mob effect checked after the
				// skill runs.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 33) {
					FenShouJiXiuJue5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// At 0.00005 per point, liupai_zhoudao 20000 is needed to halve the base
						// of 10 to 5.
						_vars.sanzhao_CD3 = 10 / (1 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_zhoudao) * 0.00005)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi + 1)
								+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd;
						_vars.markSyncDirty();
					}
					// The effect is tested only after the procedure and the cooldown write, so an
					// effect present at that moment counts. Entities that are not LivingEntity
					// skip the extra wear.
					if (entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.FEN_SHOU_JI_XIU_JUE_6)) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Counters 1 and 2 each gain 102 on top of the later +10, so both fail
							// the gate on the next call while they stay at or above 102.
							_vars.ShaZhao4_GuChong1_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong1_NaiJiu + 102;
							_vars.ShaZhao4_GuChong2_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong2_NaiJiu + 102;
							_vars.markSyncDirty();
						}
					}
				}
				// Selector 34 has the largest base among the liupai_zhoudao skills.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 34) {
					ZhouJinTuJie5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Example: liupai_zhoudao 20000 gives 2, so 300 / 2 = 150.
						_vars.sanzhao_CD3 = 300 / (1 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_zhoudao) * 0.00005)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi + 1)
								+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd;
						_vars.markSyncDirty();
					}
				}
				// Selector 35 calls no procedure and only sets a cooldown from liupai_jiandao.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 35) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.sanzhao_CD3 = 300 / (1 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_jiandao) * 0.0001)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi + 1)
								+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd;
						_vars.markSyncDirty();
					}
				}
				// Selector 36 may add extra wear depending on a scoreboard value.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 36) {
					TaiSuNiePanXiang5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// With liupai_hundao 20000 the divisor is 2, giving 50.
						_vars.sanzhao_CD3 = 100 / (1 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_hundao) * 0.00005)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi + 1)
								+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd;
						_vars.markSyncDirty();
					}
					// getEntityScore returns 0 when the named objective does not exist, so a
					// missing objective also passes this below-5 test and applies the extra wear.
					if (getEntityScore("\u592a\u7d20\u6d85\u69c3\u76f8", entity) < 5) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Only counter 2 gets the +102 here, which then blocks the next call
							// through the durability gate.
							_vars.ShaZhao4_GuChong2_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong2_NaiJiu + 102;
							_vars.markSyncDirty();
						}
					}
				}
				// Selectors 37 to 39 scale by liupai_qidao.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 37) {
					Baiqichuanyunheshazhao5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// With liupai_qidao 1000 the divisor is 2, giving 30.
						_vars.sanzhao_CD3 = 60 / (1 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao) * 0.001)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi + 1)
								+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd;
						_vars.markSyncDirty();
					}
				}
				// Selector 38 uses liupai_qidao at the 0.0001 rate.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 38) {
					Qitunliuhe5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// With liupai_qidao 5000 the divisor is 1.5, giving 80.
						_vars.sanzhao_CD3 = 120 / (1 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao) * 0.0001)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi + 1)
								+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd;
						_vars.markSyncDirty();
					}
				}
				// Selector 39 shares the largest base, 1200, with selector 43.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 39) {
					Mingsishajieliucheng5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Example: liupai_qidao 20000 gives 2, so 1200 / 2 = 600.
						_vars.sanzhao_CD3 = 1200 / (1 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao) * 0.00005)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi + 1)
								+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd;
						_vars.markSyncDirty();
					}
				}
				// Selectors 40 to 43 add 5 to every counter on top of the general +10.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 40) {
					Bailianshazhao5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// With liupai_liandao 1000 the divisor is 2, giving 60.
						_vars.sanzhao_CD3 = 120 / (1 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao) * 0.001)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi + 1)
								+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd;
						_vars.markSyncDirty();
					}
					{
						// This block and the next each add 5 to all ten counters, so with the
						// final +10 a cast here adds 20 to each counter.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao4_GuChong1_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong1_NaiJiu + 5;
						_vars.ShaZhao4_GuChong2_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong2_NaiJiu + 5;
						_vars.ShaZhao4_GuChong3_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong3_NaiJiu + 5;
						_vars.ShaZhao4_GuChong4_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong4_NaiJiu + 5;
						_vars.ShaZhao4_GuChong5_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong5_NaiJiu + 5;
						_vars.ShaZhao4_GuChong6_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong6_NaiJiu + 5;
						_vars.ShaZhao4_GuChong7_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong7_NaiJiu + 5;
						_vars.ShaZhao4_GuChong8_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong8_NaiJiu + 5;
						_vars.ShaZhao4_GuChong9_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong9_NaiJiu + 5;
						_vars.ShaZhao4_GuChong10_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong10_NaiJiu + 5;
						_vars.markSyncDirty();
					}
					{
						// Repeats the previous +5 step. Each block reads the value the previous
						// block stored, so the two additions stack.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao4_GuChong1_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong1_NaiJiu + 5;
						_vars.ShaZhao4_GuChong2_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong2_NaiJiu + 5;
						_vars.ShaZhao4_GuChong3_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong3_NaiJiu + 5;
						_vars.ShaZhao4_GuChong4_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong4_NaiJiu + 5;
						_vars.ShaZhao4_GuChong5_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong5_NaiJiu + 5;
						_vars.ShaZhao4_GuChong6_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong6_NaiJiu + 5;
						_vars.ShaZhao4_GuChong7_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong7_NaiJiu + 5;
						_vars.ShaZhao4_GuChong8_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong8_NaiJiu + 5;
						_vars.ShaZhao4_GuChong9_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong9_NaiJiu + 5;
						_vars.ShaZhao4_GuChong10_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong10_NaiJiu + 5;
						_vars.markSyncDirty();
					}
				}
				// Selector 41 adds one +5 block, giving 15 per counter together with the final
				// step.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 41) {
					Liudeqiangshanshazhao5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// With liupai_liandao 3000 the divisor is 1.3, so 200.
						_vars.sanzhao_CD3 = 260 / (1 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao) * 0.0001)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi + 1)
								+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd;
						_vars.markSyncDirty();
					}
					{
						// A single +5 on all ten counters, on top of the general +10.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao4_GuChong1_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong1_NaiJiu + 5;
						_vars.ShaZhao4_GuChong2_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong2_NaiJiu + 5;
						_vars.ShaZhao4_GuChong3_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong3_NaiJiu + 5;
						_vars.ShaZhao4_GuChong4_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong4_NaiJiu + 5;
						_vars.ShaZhao4_GuChong5_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong5_NaiJiu + 5;
						_vars.ShaZhao4_GuChong6_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong6_NaiJiu + 5;
						_vars.ShaZhao4_GuChong7_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong7_NaiJiu + 5;
						_vars.ShaZhao4_GuChong8_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong8_NaiJiu + 5;
						_vars.ShaZhao4_GuChong9_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong9_NaiJiu + 5;
						_vars.ShaZhao4_GuChong10_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong10_NaiJiu + 5;
						_vars.markSyncDirty();
					}
				}
				// Selector 42 scales by liupai_liandao at the lowest rate used here, 0.00005.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 42) {
					Canlianshazhao5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// With liupai_liandao 20000 the divisor is 2, giving 40.
						_vars.sanzhao_CD3 = 80 / (1 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao) * 0.00005)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi + 1)
								+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd;
						_vars.markSyncDirty();
					}
					{
						// Same single +5 wear as selector 41.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao4_GuChong1_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong1_NaiJiu + 5;
						_vars.ShaZhao4_GuChong2_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong2_NaiJiu + 5;
						_vars.ShaZhao4_GuChong3_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong3_NaiJiu + 5;
						_vars.ShaZhao4_GuChong4_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong4_NaiJiu + 5;
						_vars.ShaZhao4_GuChong5_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong5_NaiJiu + 5;
						_vars.ShaZhao4_GuChong6_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong6_NaiJiu + 5;
						_vars.ShaZhao4_GuChong7_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong7_NaiJiu + 5;
						_vars.ShaZhao4_GuChong8_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong8_NaiJiu + 5;
						_vars.ShaZhao4_GuChong9_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong9_NaiJiu + 5;
						_vars.ShaZhao4_GuChong10_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong10_NaiJiu + 5;
						_vars.markSyncDirty();
					}
				}
				// Selector 43 has the same base as selector 39 but scales by liupai_jiandao.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 43) {
					Yijianjiezhanshazhao5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// With liupai_jiandao 20000 the divisor is 2, giving 600.
						_vars.sanzhao_CD3 = 1200 / (1 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_jiandao) * 0.00005)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi + 1)
								+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd;
						_vars.markSyncDirty();
					}
					{
						// Same single +5 wear as selectors 41 and 42.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao4_GuChong1_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong1_NaiJiu + 5;
						_vars.ShaZhao4_GuChong2_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong2_NaiJiu + 5;
						_vars.ShaZhao4_GuChong3_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong3_NaiJiu + 5;
						_vars.ShaZhao4_GuChong4_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong4_NaiJiu + 5;
						_vars.ShaZhao4_GuChong5_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong5_NaiJiu + 5;
						_vars.ShaZhao4_GuChong6_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong6_NaiJiu + 5;
						_vars.ShaZhao4_GuChong7_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong7_NaiJiu + 5;
						_vars.ShaZhao4_GuChong8_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong8_NaiJiu + 5;
						_vars.ShaZhao4_GuChong9_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong9_NaiJiu + 5;
						_vars.ShaZhao4_GuChong10_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong10_NaiJiu + 5;
						_vars.markSyncDirty();
					}
				}
				// Selector 44 has no extra wear beyond the general step.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4 == 44) {
					JianDuanShanHe5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Example: liupai_jiandao 5000 gives 1.5, so 600 / 1.5 = 400.
						_vars.sanzhao_CD3 = 600 / (1 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_jiandao) * 0.0001)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi + 1)
								+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd;
						_vars.markSyncDirty();
					}
				}
				{
					// General wear applied on every ready call, even when no selector branch
					// matched, so a selector outside 1–44 still costs 10 on each counter. It runs
					// after every branch, so the branch-specific additions above add to it.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.ShaZhao4_GuChong1_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong1_NaiJiu + 10;
					_vars.ShaZhao4_GuChong2_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong2_NaiJiu + 10;
					_vars.ShaZhao4_GuChong3_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong3_NaiJiu + 10;
					_vars.ShaZhao4_GuChong4_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong4_NaiJiu + 10;
					_vars.ShaZhao4_GuChong5_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong5_NaiJiu + 10;
					_vars.ShaZhao4_GuChong6_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong6_NaiJiu + 10;
					_vars.ShaZhao4_GuChong7_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong7_NaiJiu + 10;
					_vars.ShaZhao4_GuChong8_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong8_NaiJiu + 10;
					_vars.ShaZhao4_GuChong9_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong9_NaiJiu + 10;
					_vars.ShaZhao4_GuChong10_NaiJiu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong10_NaiJiu + 10;
					_vars.markSyncDirty();
				}
			} else {
				// Reached when the durability gate passed but sanzhao_CD3 is above 0. The message
				// goes to chat (overlay false) and only on the logical server, so single-player
				// does not show it twice.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u65e0\u6cd5\u8fde\u7eed\u50ac\u52a8\u6740\u62db"), false);
			}
		} else {
			// Reached when any counter is at or above 102. Nothing else changes here: no cooldown,
			// no wear and no procedure call.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u86ca\u866b\u7f3a\u5c11!\u65e0\u6cd5\u50ac\u52a8\u6740\u62db!"), false);
		}
	}

	/**
	 * Looks up an objective by name on the entity's level scoreboard and returns the entity's
	 * score in it, or 0 when that objective is absent.
	 */
	private static int getEntityScore(String score, Entity entity) {
		// The scoreboard comes from the entity's own level, so the same entity is checked against
		// whichever scoreboard that side holds.
		Scoreboard _sco = entity.level().getScoreboard();
		// getObjective returns null for an unknown name, and that case is handled below instead of
		// being passed on.
		Objective _sObj = _sco.getObjective(score);
		// The holder is built from the scoreboard name only, so the lookup matches entries keyed
		// by that name. getOrCreatePlayerScore adds an entry when none exists, so the read does
		// not fail for an entity without a score.
		if (_sObj != null)
			return _sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _sObj).get();
		// Treating a missing objective as 0 makes callers' below-threshold tests pass by default.
		return 0;
	}
}
