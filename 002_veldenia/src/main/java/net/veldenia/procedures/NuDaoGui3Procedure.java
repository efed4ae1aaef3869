/*
 * Builds a fresh entity instance chosen by the integer-coded slot value nudaolanwei_3_1, which is
 * stored in the given entity's PLAYER_VARIABLES attachment. The single static method walks an
 * if-else chain over the values 1 through 35. Each value maps to one entity class and its matching
 * registered type, and that entity is constructed in the supplied world. Any other value, such as
 * 0 or 36, falls through to a DianliuEntity. The entity is only constructed here and never added
 * to the level, so what happens to it is up to the caller; the result is null when the entity
 * argument is null or the world is not a Level.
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
 * Has no fields: all input comes from the entity's attachment and the world passed on each call,
 * so separate calls share no state through this class.
 */
public class NuDaoGui3Procedure {
	/**
	 * Returns a newly constructed, unspawned entity or null. Callers must handle null in two
	 * cases: a null entity argument, and a world that is not a Level. The second holds for every
	 * branch including the fallback, because each one tests world instanceof Level before
	 * constructing.
	 */
	public static Entity execute(LevelAccessor world, Entity entity) {
		// Without an entity there is no attachment to read, so the method stops here before any
		// getData call would dereference null.
		if (entity == null)
			return null;
		// Each condition calls getData afresh and compares the slot with ==, and the first equal
		// branch wins. Every number from 1 to 35 appears in exactly one branch, so the order of
		// the tests never changes which entity is chosen, only how many comparisons run before a
		// match. For example, a slot of 7 is matched on the seventh test.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3_1 == 1) {
			// Every branch needs a Level, not just a LevelAccessor, because the entity
			// constructors take a Level. For any other accessor the branch returns null instead of
			// falling through to the fallback. Each branch pairs an entity class with its
			// registered type from VeldeniaModEntities, and the two must be changed together.
			return (world instanceof Level _level ? new XiaoDianLangEntity(VeldeniaModEntities.XIAO_DIAN_LANG.get(), _level) : null);
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3_1 == 2) {
			// From here to 35 every branch has the same shape. A new value needs its own else-if
			// placed before the closing brace of the chain, or it would never be reached ahead of
			// the fallback.
			return (world instanceof Level _level ? new HuiLangEntity(VeldeniaModEntities.HUI_LANG.get(), _level) : null);
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3_1 == 3) {
			return (world instanceof Level _level ? new TuLangEntity(VeldeniaModEntities.TU_LANG.get(), _level) : null);
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3_1 == 4) {
			return (world instanceof Level _level ? new XiaoHaoDianLangEntity(VeldeniaModEntities.XIAO_HAO_DIAN_LANG.get(), _level) : null);
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3_1 == 5) {
			return (world instanceof Level _level ? new XiaoLeiDianLangEntity(VeldeniaModEntities.XIAO_LEI_DIAN_LANG.get(), _level) : null);
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3_1 == 6) {
			return (world instanceof Level _level ? new XiaoLeiGuanTouLangEntity(VeldeniaModEntities.XIAO_LEI_GUAN_TOU_LANG.get(), _level) : null);
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3_1 == 7) {
			return (world instanceof Level _level ? new XiaoHuoXiongEntity(VeldeniaModEntities.XIAO_HUO_XIONG.get(), _level) : null);
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3_1 == 8) {
			return (world instanceof Level _level ? new XiaoHuoYanXiongEntity(VeldeniaModEntities.XIAO_HUO_YAN_XIONG.get(), _level) : null);
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3_1 == 9) {
			return (world instanceof Level _level ? new XiaoLiaoYuanHuoXiongEntity(VeldeniaModEntities.XIAO_LIAO_YUAN_HUO_XIONG.get(), _level) : null);
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3_1 == 10) {
			// Example: a slot of 10 fails the tests for 1 through 9 and returns an
			// XiaoLieYanXiongEntity built from XIAO_LIE_YAN_XIONG, provided the world is a Level.
			return (world instanceof Level _level ? new XiaoLieYanXiongEntity(VeldeniaModEntities.XIAO_LIE_YAN_XIONG.get(), _level) : null);
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3_1 == 11) {
			return (world instanceof Level _level ? new XiaoHuEntity(VeldeniaModEntities.XIAO_HU.get(), _level) : null);
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3_1 == 12) {
			return (world instanceof Level _level ? new XiaoJinFengHuEntity(VeldeniaModEntities.XIAO_JIN_FENG_HU.get(), _level) : null);
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3_1 == 13) {
			return (world instanceof Level _level ? new XiaoJinRenWangHuEntity(VeldeniaModEntities.XIAO_JIN_REN_WANG_HU.get(), _level) : null);
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3_1 == 14) {
			return (world instanceof Level _level ? new XiaoBiaoEntity(VeldeniaModEntities.XIAO_BIAO.get(), _level) : null);
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3_1 == 15) {
			return (world instanceof Level _level ? new XiaoXiongShaBaiHuEntity(VeldeniaModEntities.XIAO_XIONG_SHA_BAI_HU.get(), _level) : null);
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3_1 == 16) {
			return (world instanceof Level _level ? new XiaoShuiLingYangEntity(VeldeniaModEntities.XIAO_SHUI_LING_YANG.get(), _level) : null);
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3_1 == 17) {
			return (world instanceof Level _level ? new XiaoBiShuiLingEntity(VeldeniaModEntities.XIAO_BI_SHUI_LING.get(), _level) : null);
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3_1 == 18) {
			return (world instanceof Level _level ? new XiaoYuanYueLingEntity(VeldeniaModEntities.XIAO_YUAN_YUE_LING.get(), _level) : null);
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3_1 == 19) {
			return (world instanceof Level _level ? new XiaoCangYueLingJunEntity(VeldeniaModEntities.XIAO_CANG_YUE_LING_JUN.get(), _level) : null);
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3_1 == 20) {
			return (world instanceof Level _level ? new XiaoHongTaoFuHaiLingEntity(VeldeniaModEntities.XIAO_HONG_TAO_FU_HAI_LING.get(), _level) : null);
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3_1 == 21) {
			return (world instanceof Level _level ? new XiaoTuQuanEntity(VeldeniaModEntities.XIAO_TU_QUAN.get(), _level) : null);
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3_1 == 22) {
			return (world instanceof Level _level ? new XiaoYanXuQuanEntity(VeldeniaModEntities.XIAO_YAN_XU_QUAN.get(), _level) : null);
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3_1 == 23) {
			// Example: a slot of 23 passes over the tests for 1 through 22 and yields an
			// XiaoYaoYaQuanEntity with the XIAO_YAO_YA_QUAN type. If the world were not a Level,
			// the same slot would yield null rather than falling through.
			return (world instanceof Level _level ? new XiaoYaoYaQuanEntity(VeldeniaModEntities.XIAO_YAO_YA_QUAN.get(), _level) : null);
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3_1 == 24) {
			return (world instanceof Level _level ? new XiaoYueAoYanQuanEntity(VeldeniaModEntities.XIAO_YUE_AO_YAN_QUAN.get(), _level) : null);
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3_1 == 25) {
			return (world instanceof Level _level ? new XiaoShanMaiDiYanQuanEntity(VeldeniaModEntities.XIAO_SHAN_MAI_DI_YAN_QUAN.get(), _level) : null);
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3_1 == 26) {
			return (world instanceof Level _level ? new XiaoBingJiaoShaEntity(VeldeniaModEntities.XIAO_BING_JIAO_SHA.get(), _level) : null);
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3_1 == 27) {
			return (world instanceof Level _level ? new XiaoBingLinShaEntity(VeldeniaModEntities.XIAO_BING_LIN_SHA.get(), _level) : null);
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3_1 == 28) {
			return (world instanceof Level _level ? new XiaoXuanShuangBingShaEntity(VeldeniaModEntities.XIAO_XUAN_SHUANG_BING_SHA.get(), _level) : null);
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3_1 == 29) {
			return (world instanceof Level _level ? new XiaoHanYuanBingShaEntity(VeldeniaModEntities.XIAO_HAN_YUAN_BING_SHA.get(), _level) : null);
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3_1 == 30) {
			return (world instanceof Level _level ? new XiaoBingPoLongWenShaEntity(VeldeniaModEntities.XIAO_BING_PO_LONG_WEN_SHA.get(), _level) : null);
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3_1 == 31) {
			// Values 31 to 35 map in order onto the numbered XiaoYing1 to XiaoYing5 classes, so
			// value n selects XiaoYing(n minus 30). For example, 33 gives XiaoYing3Entity with
			// XIAO_YING_3, and 35 gives XiaoYing5Entity with XIAO_YING_5.
			return (world instanceof Level _level ? new XiaoYing1Entity(VeldeniaModEntities.XIAO_YING_1.get(), _level) : null);
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3_1 == 32) {
			return (world instanceof Level _level ? new XiaoYing2Entity(VeldeniaModEntities.XIAO_YING_2.get(), _level) : null);
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3_1 == 33) {
			return (world instanceof Level _level ? new XiaoYing3Entity(VeldeniaModEntities.XIAO_YING_3.get(), _level) : null);
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3_1 == 34) {
			return (world instanceof Level _level ? new XiaoYing4Entity(VeldeniaModEntities.XIAO_YING_4.get(), _level) : null);
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3_1 == 35) {
			return (world instanceof Level _level ? new XiaoYing5Entity(VeldeniaModEntities.XIAO_YING_5.get(), _level) : null);
		}
		// Reached for every slot value outside 1 to 35, including 0, negatives and anything above
		// 35. An unset or out-of-range slot therefore still produces a DianliuEntity rather than
		// null whenever the world is a Level. Because this default is returned silently, a
		// mistyped or missing branch shows up as a DianliuEntity and not as an error.
		return (world instanceof Level _level ? new DianliuEntity(VeldeniaModEntities.DIANLIU.get(), _level) : null);
	}
}
