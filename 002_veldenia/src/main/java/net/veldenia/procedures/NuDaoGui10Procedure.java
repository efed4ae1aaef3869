/*
 * Turns a number kept in a player's attached variables into a newly constructed mod entity. The
 * one static method reads nudaolanwei_10_1 from the PLAYER_VARIABLES attachment of the given
 * entity and checks it against the codes 1 to 35 in turn. On the first match it constructs the
 * entity class paired with that code, using the registered type from VeldeniaModEntities and the
 * world as a Level. No state is kept between calls, so the result depends only on the stored value
 * and on whether the world is a Level. The method calls no spawn or add-to-world step itself, so
 * the caller decides what happens to the returned object.
 */
package net.veldenia.procedures;

import net.veldenia.entity.DianliuEntity;
import net.veldenia.entity.HuiLangEntity;
import net.veldenia.entity.TuLangEntity;
import net.veldenia.entity.XiaoBiShuiLingEntity;
import net.veldenia.entity.XiaoBiaoEntity;
import net.veldenia.entity.XiaoBingJiaoShaEntity;
import net.veldenia.entity.XiaoBingLinShaEntity;
import net.veldenia.entity.XiaoBingPoLongWenShaEntity;
import net.veldenia.entity.XiaoCangYueLingJunEntity;
import net.veldenia.entity.XiaoDianLangEntity;
import net.veldenia.entity.XiaoHanYuanBingShaEntity;
import net.veldenia.entity.XiaoHaoDianLangEntity;
import net.veldenia.entity.XiaoHongTaoFuHaiLingEntity;
import net.veldenia.entity.XiaoHuEntity;
import net.veldenia.entity.XiaoHuoXiongEntity;
import net.veldenia.entity.XiaoHuoYanXiongEntity;
import net.veldenia.entity.XiaoJinFengHuEntity;
import net.veldenia.entity.XiaoJinRenWangHuEntity;
import net.veldenia.entity.XiaoLeiDianLangEntity;
import net.veldenia.entity.XiaoLeiGuanTouLangEntity;
import net.veldenia.entity.XiaoLiaoYuanHuoXiongEntity;
import net.veldenia.entity.XiaoLieYanXiongEntity;
import net.veldenia.entity.XiaoShanMaiDiYanQuanEntity;
import net.veldenia.entity.XiaoShuiLingYangEntity;
import net.veldenia.entity.XiaoTuQuanEntity;
import net.veldenia.entity.XiaoXiongShaBaiHuEntity;
import net.veldenia.entity.XiaoXuanShuangBingShaEntity;
import net.veldenia.entity.XiaoYanXuQuanEntity;
import net.veldenia.entity.XiaoYaoYaQuanEntity;
import net.veldenia.entity.XiaoYing1Entity;
import net.veldenia.entity.XiaoYing2Entity;
import net.veldenia.entity.XiaoYing3Entity;
import net.veldenia.entity.XiaoYing4Entity;
import net.veldenia.entity.XiaoYing5Entity;
import net.veldenia.entity.XiaoYuanYueLingEntity;
import net.veldenia.entity.XiaoYueAoYanQuanEntity;
import net.veldenia.init.VeldeniaModEntities;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

/**
 * Has no fields and no instance state; it only holds the static execute method, so callers never
 * need an instance. The codes 1 to 35 each appear exactly once and map to exactly one entity
 * class, so changing one mapping means editing a single arm of the chain. A new code such as 36
 * needs its own arm placed before the final branch, or it will quietly produce the fallback
 * entity.
 */
public class NuDaoGui10Procedure {
	// Builds the entity matching the value stored in slot 10; unknown values fall back to DianliuEntity
	public static Entity execute(LevelAccessor world, Entity entity) {
		// The null check runs before any getData call, so a missing entity gives null instead of
		// an exception. A null world is never checked directly; it fails the instanceof Level test
		// in whichever arm is chosen, and that arm also gives null.
		if (entity == null)
			return null;
		// The nested conditional reads the attachment again for each comparison and tests the
		// codes strictly from 1 upward, so a stored 35 needs 35 reads before it matches. For
		// example, a stored 7 fails the tests for 1 to 6, matches 7 and gives a XiaoHuoXiongEntity
		// tied to the level. A stored 0, a negative number or 36 matches no arm and reaches the
		// last branch, which builds a DianliuEntity. Every arm, the fallback included, checks that
		// world is a Level, so a LevelAccessor that is not a Level gives null whatever number is
		// stored.
		return (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10_1) == 1
				? (world instanceof Level _level ? new XiaoDianLangEntity(VeldeniaModEntities.XIAO_DIAN_LANG.get(), _level) : null)
				: (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10_1) == 2
						? (world instanceof Level _level ? new HuiLangEntity(VeldeniaModEntities.HUI_LANG.get(), _level) : null)
						: (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10_1) == 3
								? (world instanceof Level _level ? new TuLangEntity(VeldeniaModEntities.TU_LANG.get(), _level) : null)
								: (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10_1) == 4
										? (world instanceof Level _level ? new XiaoHaoDianLangEntity(VeldeniaModEntities.XIAO_HAO_DIAN_LANG.get(), _level) : null)
										: (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10_1) == 5
												? (world instanceof Level _level ? new XiaoLeiDianLangEntity(VeldeniaModEntities.XIAO_LEI_DIAN_LANG.get(), _level) : null)
												: (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10_1) == 6
														? (world instanceof Level _level ? new XiaoLeiGuanTouLangEntity(VeldeniaModEntities.XIAO_LEI_GUAN_TOU_LANG.get(), _level) : null)
														: (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10_1) == 7
																? (world instanceof Level _level ? new XiaoHuoXiongEntity(VeldeniaModEntities.XIAO_HUO_XIONG.get(), _level) : null)
																: (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10_1) == 8
																		? (world instanceof Level _level ? new XiaoHuoYanXiongEntity(VeldeniaModEntities.XIAO_HUO_YAN_XIONG.get(), _level) : null)
																		: (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10_1) == 9
																				? (world instanceof Level _level ? new XiaoLiaoYuanHuoXiongEntity(VeldeniaModEntities.XIAO_LIAO_YUAN_HUO_XIONG.get(), _level) : null)
																				: (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10_1) == 10
																						? (world instanceof Level _level ? new XiaoLieYanXiongEntity(VeldeniaModEntities.XIAO_LIE_YAN_XIONG.get(), _level) : null)
																						: (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10_1) == 11
																								? (world instanceof Level _level ? new XiaoHuEntity(VeldeniaModEntities.XIAO_HU.get(), _level) : null)
																								: (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10_1) == 12
																										? (world instanceof Level _level ? new XiaoJinFengHuEntity(VeldeniaModEntities.XIAO_JIN_FENG_HU.get(), _level) : null)
																										: (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10_1) == 13
																												? (world instanceof Level _level ? new XiaoJinRenWangHuEntity(VeldeniaModEntities.XIAO_JIN_REN_WANG_HU.get(), _level) : null)
																												: (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10_1) == 14
																														? (world instanceof Level _level ? new XiaoBiaoEntity(VeldeniaModEntities.XIAO_BIAO.get(), _level) : null)
																														: (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10_1) == 15
																																? (world instanceof Level _level ? new XiaoXiongShaBaiHuEntity(VeldeniaModEntities.XIAO_XIONG_SHA_BAI_HU.get(), _level) : null)
																																: (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10_1) == 16
																																		? (world instanceof Level _level ? new XiaoShuiLingYangEntity(VeldeniaModEntities.XIAO_SHUI_LING_YANG.get(), _level) : null)
																																		: (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10_1) == 17
																																				? (world instanceof Level _level ? new XiaoBiShuiLingEntity(VeldeniaModEntities.XIAO_BI_SHUI_LING.get(), _level) : null)
																																				: (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10_1) == 18
																																						? (world instanceof Level _level ? new XiaoYuanYueLingEntity(VeldeniaModEntities.XIAO_YUAN_YUE_LING.get(), _level) : null)
																																						: (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10_1) == 19
																																								? (world instanceof Level _level ? new XiaoCangYueLingJunEntity(VeldeniaModEntities.XIAO_CANG_YUE_LING_JUN.get(), _level) : null)
																																								: (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10_1) == 20
																																										? (world instanceof Level _level ? new XiaoHongTaoFuHaiLingEntity(VeldeniaModEntities.XIAO_HONG_TAO_FU_HAI_LING.get(), _level) : null)
																																										: (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10_1) == 21
																																												? (world instanceof Level _level ? new XiaoTuQuanEntity(VeldeniaModEntities.XIAO_TU_QUAN.get(), _level) : null)
																																												: (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10_1) == 22
																																														? (world instanceof Level _level ? new XiaoYanXuQuanEntity(VeldeniaModEntities.XIAO_YAN_XU_QUAN.get(), _level) : null)
																																														: (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10_1) == 23
																																																? (world instanceof Level _level ? new XiaoYaoYaQuanEntity(VeldeniaModEntities.XIAO_YAO_YA_QUAN.get(), _level) : null)
																																																: (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10_1) == 24
																																																		? (world instanceof Level _level ? new XiaoYueAoYanQuanEntity(VeldeniaModEntities.XIAO_YUE_AO_YAN_QUAN.get(), _level) : null)
																																																		: (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10_1) == 25
																																																				? (world instanceof Level _level ? new XiaoShanMaiDiYanQuanEntity(VeldeniaModEntities.XIAO_SHAN_MAI_DI_YAN_QUAN.get(), _level) : null)
																																																				: (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10_1) == 26
																																																						? (world instanceof Level _level ? new XiaoBingJiaoShaEntity(VeldeniaModEntities.XIAO_BING_JIAO_SHA.get(), _level) : null)
																																																						: (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10_1) == 27
																																																								? (world instanceof Level _level ? new XiaoBingLinShaEntity(VeldeniaModEntities.XIAO_BING_LIN_SHA.get(), _level) : null)
																																																								: (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10_1) == 28
																																																										? (world instanceof Level _level ? new XiaoXuanShuangBingShaEntity(VeldeniaModEntities.XIAO_XUAN_SHUANG_BING_SHA.get(), _level) : null)
																																																										: (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10_1) == 29
																																																												? (world instanceof Level _level ? new XiaoHanYuanBingShaEntity(VeldeniaModEntities.XIAO_HAN_YUAN_BING_SHA.get(), _level) : null)
																																																												: (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10_1) == 30
																																																														? (world instanceof Level _level ? new XiaoBingPoLongWenShaEntity(VeldeniaModEntities.XIAO_BING_PO_LONG_WEN_SHA.get(), _level) : null)
																																																														: (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10_1) == 31
																																																																? (world instanceof Level _level ? new XiaoYing1Entity(VeldeniaModEntities.XIAO_YING_1.get(), _level) : null)
																																																																: (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10_1) == 32
																																																																		? (world instanceof Level _level ? new XiaoYing2Entity(VeldeniaModEntities.XIAO_YING_2.get(), _level) : null)
																																																																		: (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10_1) == 33
																																																																				? (world instanceof Level _level ? new XiaoYing3Entity(VeldeniaModEntities.XIAO_YING_3.get(), _level) : null)
																																																																				: (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10_1) == 34
																																																																						? (world instanceof Level _level ? new XiaoYing4Entity(VeldeniaModEntities.XIAO_YING_4.get(), _level) : null)
																																																																						: (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10_1) == 35
																																																																								? (world instanceof Level _level ? new XiaoYing5Entity(VeldeniaModEntities.XIAO_YING_5.get(), _level) : null)
																																																																								: (world instanceof Level _level ? new DianliuEntity(VeldeniaModEntities.DIANLIU.get(), _level) : null))))))))))))))))))))))))))))))))))));
	}
}
