/*
 * Turns one slot value stored in a player's data into a freshly constructed entity. `execute`
 * reads `nudaolanwei_9_1` from the `PLAYER_VARIABLES` attachment and walks a chain of equality
 * tests over 1 to 35. Each value picks one entity class and its matching registered type from
 * `VeldeniaModEntities`. Any other value falls through to `DianliuEntity`. The entity is only
 * constructed and returned, not added to the level, so the caller decides what to do with it;
 * nothing in the player data is changed.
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
 * Stateless holder for a single static lookup; all input comes from the arguments and the player
 * attachment.
 */
public class NuDaoGui9Procedure {
	/**
	 * Returns null when `entity` is null or when `world` is not a `Level`, and otherwise never
	 * returns null, because even unmatched slot values produce the fallback entity.
	 */
	public static Entity execute(LevelAccessor world, Entity entity) {
		// Guard needed because every branch below dereferences `entity` through `getData`.
		if (entity == null)
			return null;
		// Each test re-reads the attachment, but nothing between the tests writes to it, so all
		// tests see the same slot value; the first match wins, and since the literals 1 to 35 are
		// distinct, at most one can match.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9_1 == 1) {
			// Every branch repeats this pattern: construction needs a `Level`, so a plain
			// `LevelAccessor` that is not one yields null instead of an entity, even for a
			// matching slot value.
			return world instanceof Level _level ? new XiaoDianLangEntity(VeldeniaModEntities.XIAO_DIAN_LANG.get(), _level) : null;
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9_1 == 2) {
			return world instanceof Level _level ? new HuiLangEntity(VeldeniaModEntities.HUI_LANG.get(), _level) : null;
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9_1 == 3) {
			return world instanceof Level _level ? new TuLangEntity(VeldeniaModEntities.TU_LANG.get(), _level) : null;
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9_1 == 4) {
			// The entity class and the registry entry passed to its constructor are paired by hand
			// in each branch, so adding or reordering a value means changing both together to keep
			// the created type consistent.
			return world instanceof Level _level ? new XiaoHaoDianLangEntity(VeldeniaModEntities.XIAO_HAO_DIAN_LANG.get(), _level) : null;
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9_1 == 5) {
			return world instanceof Level _level ? new XiaoLeiDianLangEntity(VeldeniaModEntities.XIAO_LEI_DIAN_LANG.get(), _level) : null;
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9_1 == 6) {
			return world instanceof Level _level ? new XiaoLeiGuanTouLangEntity(VeldeniaModEntities.XIAO_LEI_GUAN_TOU_LANG.get(), _level) : null;
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9_1 == 7) {
			return world instanceof Level _level ? new XiaoHuoXiongEntity(VeldeniaModEntities.XIAO_HUO_XIONG.get(), _level) : null;
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9_1 == 8) {
			return world instanceof Level _level ? new XiaoHuoYanXiongEntity(VeldeniaModEntities.XIAO_HUO_YAN_XIONG.get(), _level) : null;
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9_1 == 9) {
			return world instanceof Level _level ? new XiaoLiaoYuanHuoXiongEntity(VeldeniaModEntities.XIAO_LIAO_YUAN_HUO_XIONG.get(), _level) : null;
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9_1 == 10) {
			return world instanceof Level _level ? new XiaoLieYanXiongEntity(VeldeniaModEntities.XIAO_LIE_YAN_XIONG.get(), _level) : null;
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9_1 == 11) {
			// Example: a slot value of 11 fails the ten tests above, matches here, and returns a
			// new `XiaoHuEntity` built with the `XIAO_HU` type in the given level.
			return world instanceof Level _level ? new XiaoHuEntity(VeldeniaModEntities.XIAO_HU.get(), _level) : null;
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9_1 == 12) {
			return world instanceof Level _level ? new XiaoJinFengHuEntity(VeldeniaModEntities.XIAO_JIN_FENG_HU.get(), _level) : null;
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9_1 == 13) {
			return world instanceof Level _level ? new XiaoJinRenWangHuEntity(VeldeniaModEntities.XIAO_JIN_REN_WANG_HU.get(), _level) : null;
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9_1 == 14) {
			return world instanceof Level _level ? new XiaoBiaoEntity(VeldeniaModEntities.XIAO_BIAO.get(), _level) : null;
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9_1 == 15) {
			return world instanceof Level _level ? new XiaoXiongShaBaiHuEntity(VeldeniaModEntities.XIAO_XIONG_SHA_BAI_HU.get(), _level) : null;
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9_1 == 16) {
			return world instanceof Level _level ? new XiaoShuiLingYangEntity(VeldeniaModEntities.XIAO_SHUI_LING_YANG.get(), _level) : null;
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9_1 == 17) {
			return world instanceof Level _level ? new XiaoBiShuiLingEntity(VeldeniaModEntities.XIAO_BI_SHUI_LING.get(), _level) : null;
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9_1 == 18) {
			return world instanceof Level _level ? new XiaoYuanYueLingEntity(VeldeniaModEntities.XIAO_YUAN_YUE_LING.get(), _level) : null;
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9_1 == 19) {
			return world instanceof Level _level ? new XiaoCangYueLingJunEntity(VeldeniaModEntities.XIAO_CANG_YUE_LING_JUN.get(), _level) : null;
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9_1 == 20) {
			return world instanceof Level _level ? new XiaoHongTaoFuHaiLingEntity(VeldeniaModEntities.XIAO_HONG_TAO_FU_HAI_LING.get(), _level) : null;
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9_1 == 21) {
			// The numbering is contiguous from 1 to 35 with no gaps, so every whole number in that
			// range maps to exactly one class here.
			return world instanceof Level _level ? new XiaoTuQuanEntity(VeldeniaModEntities.XIAO_TU_QUAN.get(), _level) : null;
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9_1 == 22) {
			return world instanceof Level _level ? new XiaoYanXuQuanEntity(VeldeniaModEntities.XIAO_YAN_XU_QUAN.get(), _level) : null;
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9_1 == 23) {
			return world instanceof Level _level ? new XiaoYaoYaQuanEntity(VeldeniaModEntities.XIAO_YAO_YA_QUAN.get(), _level) : null;
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9_1 == 24) {
			return world instanceof Level _level ? new XiaoYueAoYanQuanEntity(VeldeniaModEntities.XIAO_YUE_AO_YAN_QUAN.get(), _level) : null;
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9_1 == 25) {
			return world instanceof Level _level ? new XiaoShanMaiDiYanQuanEntity(VeldeniaModEntities.XIAO_SHAN_MAI_DI_YAN_QUAN.get(), _level) : null;
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9_1 == 26) {
			return world instanceof Level _level ? new XiaoBingJiaoShaEntity(VeldeniaModEntities.XIAO_BING_JIAO_SHA.get(), _level) : null;
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9_1 == 27) {
			return world instanceof Level _level ? new XiaoBingLinShaEntity(VeldeniaModEntities.XIAO_BING_LIN_SHA.get(), _level) : null;
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9_1 == 28) {
			return world instanceof Level _level ? new XiaoXuanShuangBingShaEntity(VeldeniaModEntities.XIAO_XUAN_SHUANG_BING_SHA.get(), _level) : null;
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9_1 == 29) {
			return world instanceof Level _level ? new XiaoHanYuanBingShaEntity(VeldeniaModEntities.XIAO_HAN_YUAN_BING_SHA.get(), _level) : null;
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9_1 == 30) {
			return world instanceof Level _level ? new XiaoBingPoLongWenShaEntity(VeldeniaModEntities.XIAO_BING_PO_LONG_WEN_SHA.get(), _level) : null;
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9_1 == 31) {
			// Values 31 through 35 map in order to the numbered classes `XiaoYing1Entity` through
			// `XiaoYing5Entity`, each with its own registered type.
			return world instanceof Level _level ? new XiaoYing1Entity(VeldeniaModEntities.XIAO_YING_1.get(), _level) : null;
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9_1 == 32) {
			return world instanceof Level _level ? new XiaoYing2Entity(VeldeniaModEntities.XIAO_YING_2.get(), _level) : null;
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9_1 == 33) {
			return world instanceof Level _level ? new XiaoYing3Entity(VeldeniaModEntities.XIAO_YING_3.get(), _level) : null;
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9_1 == 34) {
			return world instanceof Level _level ? new XiaoYing4Entity(VeldeniaModEntities.XIAO_YING_4.get(), _level) : null;
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9_1 == 35) {
			return world instanceof Level _level ? new XiaoYing5Entity(VeldeniaModEntities.XIAO_YING_5.get(), _level) : null;
		}
		// Reached for any slot value outside 1 to 35, for example 0, a negative number or 36, so
		// an empty or out-of-range slot still yields a `DianliuEntity` rather than null when the
		// world is a `Level`.
		return world instanceof Level _level ? new DianliuEntity(VeldeniaModEntities.DIANLIU.get(), _level) : null;
	}
}
