/*
 * Runs a long, fixed sequence of static procedure calls on one entity, handing each call the same
 * reference in turn. There is no branching, looping or return value. Once the null check passes,
 * each listed call runs once, top to bottom, unless an earlier one throws. The class has no
 * fields, so any state these steps share lives in the entity or in the called procedures
 * themselves.
 */
package net.veldenia.procedures;

import net.minecraft.world.entity.Entity;

/**
 * Holds no fields, so repeated calls share nothing through this class.
 */
public class GuFangQueDing2Procedure {
	/**
	 * A caller supplies only the entity and gets nothing back. Any effect shows up only through
	 * the entity or through whatever the called procedures touch, since no world, position or
	 * other context is passed on.
	 */
	public static void execute(Entity entity) {
		// A null entity ends the call before any procedure runs, so none of the callees below is
		// handed null from here.
		if (entity == null)
			return;
		// Calls run strictly in source order on the calling thread. Each one gets the same entity
		// reference, so a change one of them makes to that entity is already visible to every
		// later call in the list.
		DahuigugufangzhizuoProcedure.execute(entity);
		XiGu3GuFang1Procedure.execute(entity);
		HuGu3GuFang1Procedure.execute(entity);
		ShuiTiGuGuFang1Procedure.execute(entity);
		LanghungugufangzhizuoProcedure.execute(entity);
		XionghungugufanghzhizuoProcedure.execute(entity);
		LinghungugufangzhizuoProcedure.execute(entity);
		QuanpogugufangzhizuoProcedure.execute(entity);
		YujungugufangzhizuoProcedure.execute(entity);
		YizhuanyuxionggugufangzhizuoProcedure.execute(entity);
		ErhzuanyuxionggugufangzhizuoProcedure.execute(entity);
		SanzhuanyuxionggugufangzhizuoProcedure.execute(entity);
		ErzhuanyuhugugufangzhizuoProcedure.execute(entity);
		SanzhuanyuhugugufangzhizuoProcedure.execute(entity);
		YizhuanyulinggugufangzhizuoProcedure.execute(entity);
		ErzhuanyulinggugufangzhizuoProcedure.execute(entity);
		SanzhuanyulinggugufangzhizuoProcedure.execute(entity);
		YizhuanyuquangugufangzhizuoProcedure.execute(entity);
		ErzhuanyuquangugufangzhizuoProcedure.execute(entity);
		SanzhuanyuquangugufangzhizuoProcedure.execute(entity);
		YizhuanXSYXgugufangzhizuoProcedure.execute(entity);
		ErzhuanBSSRgugufangzhizuoProcedure.execute(entity);
		SanzhuanQSSXgugufangzhizuoProcedure.execute(entity);
		// Placement in the list is the only ordering rule here. Moving a call earlier or later
		// changes which other calls' effects on the entity it can observe.
		HongShuiGuGuFang1Procedure.execute(entity);
		ShuiLianGuGUFang1Procedure.execute(entity);
		XueShuiGuGuFang1Procedure.execute(entity);
		YizhuanjunhaogugufangzhizuoProcedure.execute(entity);
		Erzhuanjunhaogu1Procedure.execute(entity);
		Sanzhuanjunhaogu1Procedure.execute(entity);
		YizhuanyushoulingguzhizuoProcedure.execute(entity);
		ErzhuanyushoulinggufangzhizuoProcedure.execute(entity);
		SanzhuanyushoulinggugufangzhizuoProcedure.execute(entity);
		XieDiGuGuFang1Procedure.execute(entity);
		XieWangGuGuFang1Procedure.execute(entity);
		XieZhuiGuGuFang1Procedure.execute(entity);
		XieFeiGuGuFang1Procedure.execute(entity);
		XieYanGuGuFang1Procedure.execute(entity);
		XieLuoGuGuFang1Procedure.execute(entity);
		PenXieGuGuFang1Procedure.execute(entity);
		GengYunGuGuFang1Procedure.execute(entity);
		DaBuLiuXingGuGuFang1Procedure.execute(entity);
		ZouXueGuGuFang1Procedure.execute(entity);
		YinXueGuGuFang1Procedure.execute(entity);
		YueShengGuGuFang1Procedure.execute(entity);
		BingBuGuGuFang1Procedure.execute(entity);
		Fengligugufang1Procedure.execute(entity);
		Fengrengugufang1Procedure.execute(entity);
		Lliandaogugufang1Procedure.execute(entity);
		Jingqigugufang1Procedure.execute(entity);
		Bienglungugufang1Procedure.execute(entity);
		Bufenggugufang1Procedure.execute(entity);
		Sanzhuangbufanggugufang1Procedure.execute(entity);
		Weifenggugufang1Procedure.execute(entity);
		Kuangfenggugufang1Procedure.execute(entity);
		Nifengzhangugufang1Procedure.execute(entity);
		// No result from any call is checked, so a call that does nothing for this entity does not
		// stop the ones after it.
		ZhiLuGuGuFang1Procedure.execute(entity);
		BaDaoZhanGuGuFang1Procedure.execute(entity);
		Yizhuandaduwagufang1Procedure.execute(entity);
		Kongsuogugufang1Procedure.execute(entity);
		Yizhuanyumaogugufang1Procedure.execute(entity);
		Ximogugufang1Procedure.execute(entity);
		ErzhuandaduwagufangProcedure.execute(entity);
		Dongchagugufang1Procedure.execute(entity);
		Qiejiegugufang1Procedure.execute(entity);
		Buxigugufang1Procedure.execute(entity);
		ErzhuanYumaogugufang1Procedure.execute(entity);
		Chikonggugufang1Procedure.execute(entity);
		Daduwagugufang1Procedure.execute(entity);
		Diejiegugufang1Procedure.execute(entity);
		Sanzhuandongchagugufang1Procedure.execute(entity);
		Huanweigugufang1Procedure.execute(entity);
		Jiedangugufang1Procedure.execute(entity);
		Zhanjugugufang1Procedure.execute(entity);
		Tianjigugufang1Procedure.execute(entity);
		Yijigugufang1Procedure.execute(entity);
		Sanzhuanyumaogugufang1Procedure.execute(entity);
		Dunyugugufang1Procedure.execute(entity);
		// An exception thrown by any callee propagates straight out of this method, and every call
		// after the failing one is skipped for that invocation.
		YuYuGu1GuFang1Procedure.execute(entity);
		YuYuGu2GuFang1Procedure.execute(entity);
		YuYuGu3GuFang1Procedure.execute(entity);
		YuYingGu1GuFang1Procedure.execute(entity);
		YuYingGu2GuFang1Procedure.execute(entity);
		YuYingGu3GuFang1Procedure.execute(entity);
		YuBaoGu1GuFang1Procedure.execute(entity);
		YuBaoGu2GuFang1Procedure.execute(entity);
		YuBaoGu3GuFang1Procedure.execute(entity);
		ShiZhuoGuGuFang1Procedure.execute(entity);
		SuTaiGuGuFang1Procedure.execute(entity);
		JiShiGuGuFang1Procedure.execute(entity);
		ZhiFangGuGuFang1Procedure.execute(entity);
		YanShangGuGuFang1Procedure.execute(entity);
		SuTaiGu2GuGuFang1Procedure.execute(entity);
		FuZheGuGuFang1Procedure.execute(entity);
		YanShiGuGuFang1Procedure.execute(entity);
		ShiBiGuGuFang1Procedure.execute(entity);
		WuFuShunGuGuFang1Procedure.execute(entity);
		ShiZhiGuGuFang1Procedure.execute(entity);
		NingShiGuGuFang1Procedure.execute(entity);
		JianQiGu1GuFang1Procedure.execute(entity);
		JianQiGu2GuFang1Procedure.execute(entity);
		JianQiGu3GuFang1Procedure.execute(entity);
		DongGu3GuFang1Procedure.execute(entity);
		DianLiaoGuGuFang1Procedure.execute(entity);
		NaoHaiGuGuFang1Procedure.execute(entity);
		ZengNaoGuGuFang1Procedure.execute(entity);
		HuGuFang1Procedure.execute(entity);
		XiGuFang1Procedure.execute(entity);
		HuGu2GuFang1Procedure.execute(entity);
		XiGu2GuFang1Procedure.execute(entity);
		HuGu2GuFang1Procedure.execute(entity);
		XiGu2GuFang1Procedure.execute(entity);
		// Adding a procedure means adding one more call line. Nothing else in this class has to
		// change, since there is no table or count to keep in step.
		Zhaoqigugufang1Procedure.execute(entity);
		QichongGuGuFang1Procedure.execute(entity);
		Hanqigugufang1Procedure.execute(entity);
		YingqiGuGuFang1Procedure.execute(entity);
		Fuliangugufang1Procedure.execute(entity);
		Shengliangugufang1Procedure.execute(entity);
		Erzhuanfuliangugufang1Procedure.execute(entity);
		Erzhuanshengliangugufang1Procedure.execute(entity);
		Erzhuanhupeigugufang1Procedure.execute(entity);
		Erzhuanfanrangugufang1Procedure.execute(entity);
		Erzhuanqiangliangugufang1Procedure.execute(entity);
		Erzhuanhuiliangugufang1Procedure.execute(entity);
		Sanzhuanfuliangugufang1Procedure.execute(entity);
		Sanzhuanshengliangugufang1Procedure.execute(entity);
		Sanzhuanhupeigugufang1Procedure.execute(entity);
		Sanzhuanqiangliangugufang1Procedure.execute(entity);
		Sanzhuanhuiliangugufang1Procedure.execute(entity);
		Sanzhuanlangzigugufang1Procedure.execute(entity);
		Sanzhuanlianshanggugufang1Procedure.execute(entity);
		Jianyinggugufang1Procedure.execute(entity);
		Erzhuanjianqigugufang1Procedure.execute(entity);
		Fenjiangugufang1Procedure.execute(entity);
		Jianzhengugufang1Procedure.execute(entity);
		Jianliaogugufang1Procedure.execute(entity);
		Qingliantonglugugufang1Procedure.execute(entity);
		Dinggu1gufang1Procedure.execute(entity);
		Lugu2gufang1Procedure.execute(entity);
		Dinggu2gufang1Procedure.execute(entity);
		Lugu3gufang1Procedure.execute(entity);
		// This is the last call in the sequence, so it sees the entity after every earlier call in
		// the list has completed without throwing.
		Dinggu3gufang1Procedure.execute(entity);
	}
}
