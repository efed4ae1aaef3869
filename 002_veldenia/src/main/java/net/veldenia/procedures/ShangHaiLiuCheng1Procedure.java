/*
 * Applies one hit from sourceentity to entity. The base amount is scaled by how each side's value
 * for the given school compares with that side's daohen_zong total: liupai_1 is used for the
 * attacker and liupai_2 for the defender. It is also scaled by a bonus summed from effect
 * amplifiers, and those effects are chosen by the liupai string. The same string then picks the
 * damage type: GENERIC, ON_FIRE or PLAYER_ATTACK. Nothing is stored, and the result is a single
 * hurt call.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class ShangHaiLiuCheng1Procedure {
	/**
	 * shanghai is the base damage, and the PLAYER_VARIABLES data of both the attacker and the
	 * target is read.
	 */
	public static void execute(LevelAccessor world, Entity sourceentity, Entity entity, double liupai_1, double liupai_2, double shanghai,
			String liupai) {
		// Both entities are dereferenced and liupai is compared with equals below, so any null
		// ends the call with no damage.
		if (entity == null || sourceentity == null || liupai == null)
			return;
		double shanghai3 = 0;
		double jiacheng = 0;
		double pingheng_gong = 0;
		double pingheng_shou = 0;
		double pianhong_gong = 0;
		double pianhong_shou = 0;
		double pianxue_gong = 0;
		double pianxue_shou = 0;
		// This equals (2 * liupai_1 - daohen_zong) / 1000, and pianxue_gong is its negation; e.g.
		// liupai_1 600 with a total of 1000 gives pianhong_gong 0.6 - 0.4 = 0.2 and pianxue_gong
		// -0.2.
		pianhong_gong = liupai_1 / 1000 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_zong - liupai_1) / 1000;
		pianxue_gong = (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_zong - liupai_1) / 1000 - liupai_1 / 1000;
		// The defender's pair is built the same way, from liupai_2 and the target's own total.
		pianhong_shou = liupai_2 / 1000 - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_zong - liupai_2) / 1000;
		pianxue_shou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_zong - liupai_2) / 1000 - liupai_2 / 1000;
		// Each pair are opposites, so clamping at zero leaves at most one of them positive per
		// side. More than half the total raises damage through pianhong, less than half lowers it
		// through pianxue, and exactly half leaves both at zero.
		if (pianhong_gong < 0) {
			pianhong_gong = 0;
		}
		if (pianxue_gong < 0) {
			pianxue_gong = 0;
		}
		if (pianhong_shou < 0) {
			pianhong_shou = 0;
		}
		if (pianxue_shou < 0) {
			pianxue_shou = 0;
		}
		jiacheng = jiacheng + (sourceentity instanceof LivingEntity _livEnt5 && _livEnt5.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI) ? _livEnt5.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0);
		if (liupai.equals("YuDao")) {
			jiacheng = jiacheng + (sourceentity instanceof LivingEntity _livEnt5 && _livEnt5.hasEffect(VeldeniaModMobEffects.YUDAOGUCHONGWEILIZENGFU) ? _livEnt5.getEffect(VeldeniaModMobEffects.YUDAOGUCHONGWEILIZENGFU).getAmplifier() : 0);
		}
		if (liupai.equals("ZhouDao")) {
			jiacheng = jiacheng + (sourceentity instanceof LivingEntity _livEnt251 && _livEnt251.hasEffect(VeldeniaModMobEffects.ZHOUDAOBUFF_2) ? _livEnt251.getEffect(VeldeniaModMobEffects.ZHOUDAOBUFF_2).getAmplifier() : 0);
		}
		if (liupai.equals("RenDao")) {
		}
		// QiDao_shaqi gets the same bonus as QiDao, and below it also switches the damage type to
		// GENERIC.
		if (liupai.equals("QiDao") || liupai.equals("QiDao_shaqi")) {
			jiacheng = jiacheng + (sourceentity instanceof LivingEntity _livEnt290 && _livEnt290.hasEffect(VeldeniaModMobEffects.QIDAOGUCHONGWEILIZENGFU) ? _livEnt290.getEffect(VeldeniaModMobEffects.QIDAOGUCHONGWEILIZENGFU).getAmplifier() : 0);
		}
		if (liupai.equals("QingMeiDao")) {
		}
		if (liupai.equals("NuDao")) {
		}
		if (liupai.equals("ZhiDao")) {
		}
		if (liupai.equals("XingDao")) {
			jiacheng = jiacheng + (sourceentity instanceof LivingEntity _livEnt329 && _livEnt329.hasEffect(VeldeniaModMobEffects.LIANG_XING_HUI_YING) ? _livEnt329.getEffect(VeldeniaModMobEffects.LIANG_XING_HUI_YING).getAmplifier() : 0);
		}
		if (liupai.equals("ZhenDao")) {
		}
		if (liupai.equals("ShuiDao")) {
			jiacheng = jiacheng + (sourceentity instanceof LivingEntity _livEnt368 && _livEnt368.hasEffect(VeldeniaModMobEffects.SHUIDAOZENGFU) ? _livEnt368.getEffect(VeldeniaModMobEffects.SHUIDAOZENGFU).getAmplifier() : 0) + (sourceentity instanceof LivingEntity _livEnt384 && _livEnt384.hasEffect(VeldeniaModMobEffects.BEI_SHUI_YI_ZHAN) ? _livEnt384.getEffect(VeldeniaModMobEffects.BEI_SHUI_YI_ZHAN).getAmplifier() : 0);
		}
		if (liupai.equals("YanDao")) {
			// Unlike the other schools, YanDao and YanDao_wuli read effects on the target rather
			// than the attacker, so the bonus depends on what the victim carries.
			jiacheng = jiacheng + (entity instanceof LivingEntity _livEnt400 && _livEnt400.hasEffect(VeldeniaModMobEffects.YOU) ? _livEnt400.getEffect(VeldeniaModMobEffects.YOU).getAmplifier() : 0) + (entity instanceof LivingEntity _livEnt416 && _livEnt416.hasEffect(VeldeniaModMobEffects.YI_RAN) ? _livEnt416.getEffect(VeldeniaModMobEffects.YI_RAN).getAmplifier() : 0);
		}
		if (liupai.equals("YanDao_wuli")) {
			jiacheng = jiacheng + (entity instanceof LivingEntity _livEnt432 && _livEnt432.hasEffect(VeldeniaModMobEffects.YOU) ? _livEnt432.getEffect(VeldeniaModMobEffects.YOU).getAmplifier() : 0) + (entity instanceof LivingEntity _livEnt448 && _livEnt448.hasEffect(VeldeniaModMobEffects.YI_RAN) ? _livEnt448.getEffect(VeldeniaModMobEffects.YI_RAN).getAmplifier() : 0);
		}
		if (liupai.equals("TuDao")) {
		}
		if (liupai.equals("FengDao")) {
			jiacheng = jiacheng + (sourceentity instanceof LivingEntity _livEnt467 && _livEnt467.hasEffect(VeldeniaModMobEffects.FENGLIGUBUFF) ? _livEnt467.getEffect(VeldeniaModMobEffects.FENGLIGUBUFF).getAmplifier() : 0);
		}
		if (liupai.equals("GuangDao")) {
		}
		if (liupai.equals("AnDao")) {
		}
		if (liupai.equals("YingDao")) {
		}
		if (liupai.equals("LvDao")) {
		}
		if (liupai.equals("LianDao")) {
		}
		if (liupai.equals("LiDao")) {
		}
		if (liupai.equals("ShiDao")) {
		}
		if (liupai.equals("HuaDao")) {
		}
		if (liupai.equals("TouDao")) {
		}
		if (liupai.equals("YunDao")) {
		}
		if (liupai.equals("YunDao2")) {
		}
		if (liupai.equals("LeiDao")) {
		}
		if (liupai.equals("XinDao")) {
		}
		if (liupai.equals("JinDao")) {
		}
		if (liupai.equals("JinDao")) {
		}
		if (liupai.equals("YinDao")) {
		}
		if (liupai.equals("GuDao")) {
		}
		if (liupai.equals("XuDao")) {
		}
		if (liupai.equals("JinDao2")) {
		}
		if (liupai.equals("HunDao")) {
		}
		// JianDao_zhenshang shares JianDao's bonus but later deals GENERIC damage.
		if (liupai.equals("JianDao_zhenshang") || liupai.equals("JianDao")) {
			jiacheng = jiacheng + (sourceentity instanceof LivingEntity _livEnt578 && _livEnt578.hasEffect(VeldeniaModMobEffects.JIANDAOSHANGHAIZENGFU) ? _livEnt578.getEffect(VeldeniaModMobEffects.JIANDAOSHANGHAIZENGFU).getAmplifier() : 0);
		}
		if (liupai.equals("DaoDao")) {
		}
		if (liupai.equals("DanDao")) {
		}
		if (liupai.equals("MuDao")) {
		}
		if (liupai.equals("XueDao")) {
		}
		if (liupai.equals("DuDao")) {
		}
		if (liupai.equals("HuanDao")) {
		}
		if (liupai.equals("YueDao")) {
			jiacheng = jiacheng + (sourceentity instanceof LivingEntity _livEnt652 && _livEnt652.hasEffect(VeldeniaModMobEffects.XIAOGUANGGUYAOSHUI) ? _livEnt652.getEffect(VeldeniaModMobEffects.XIAOGUANGGUYAOSHUI).getAmplifier() : 0);
		}
		if (liupai.equals("MengDao")) {
		}
		if (liupai.equals("BingDao")) {
		}
		if (liupai.equals("BianHuaDao")) {
		}
		if (liupai.equals("BianHuaDao")) {
		}
		if (liupai.equals("BingXueDao")) {
		}
		// Every branch uses shanghai * (1 + pianhong_gong) * (1 + pianhong_shou) / (1 +
		// pianxue_gong) / (1 + pianxue_shou) * (1 + jiacheng). The clamping keeps both divisors at
		// 1 or more. E.g. shanghai 10, pianhong_gong 0.2, the rest 0 and jiacheng 1 gives 10 * 1.2
		// * 2 = 24.
		if (liupai.equals("QiDao_shaqi") || liupai.equals("JianDao_zhenshang")) {
			entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC), (sourceentity)), (float) (shanghai * (1 + pianhong_gong) * (1 + pianhong_shou) / (pianxue_gong + 1) / (pianxue_shou + 1) * (1 + jiacheng)));
		} else if (liupai.equals("YanDao")) {
			entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.ON_FIRE), (sourceentity)), (float) (shanghai * (1 + pianhong_gong) * (1 + pianhong_shou) / (pianxue_gong + 1) / (pianxue_shou + 1) * (1 + jiacheng)));
		} else {
			// Every other string, including YanDao_wuli and unrecognised values, deals
			// player-attack damage.
			entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), (sourceentity)), (float) (shanghai * (1 + pianhong_gong) * (1 + pianhong_shou) / (pianxue_gong + 1) / (pianxue_shou + 1) * (1 + jiacheng)));
		}
	}
}
