/*
 * Registers the mod's mob effects and runs an end procedure when some of them leave an entity.
 * Loading the class builds one DeferredRegister and adds 273 entries to it in field order, each
 * pairing an id with a supplier that constructs the effect object once, when the registry is
 * filled. Two static event listeners, one for removal and one for expiry, hand the entity and the
 * effect instance to a private dispatcher. The dispatcher walks an if/else chain of 128 holder
 * tests and calls the procedure tied to the first match. Depending on the branch, that procedure
 * receives the level, the entity, the entity's coordinates, or no arguments at all. An effect that
 * matches no test ends without any extra work in this class.
 */
package net.veldenia.init;

import net.veldenia.potion.ADDKE10MobEffect;
import net.veldenia.potion.ADDKE1MobEffect;
import net.veldenia.potion.ADDKE5MobEffect;
import net.veldenia.potion.AiBieChi1MobEffect;
import net.veldenia.potion.AnjiantexiaoyaoshuiMobEffect;
import net.veldenia.potion.BaiYunGu1MobEffect;
import net.veldenia.potion.BailianbuffMobEffect;
import net.veldenia.potion.BaiyuguysMobEffect;
import net.veldenia.potion.BaonaogubuffMobEffect;
import net.veldenia.potion.BbaiyiguMobEffect;
import net.veldenia.potion.BbingbaoguyaoshuiMobEffect;
import net.veldenia.potion.BeiJiaGu1MobEffect;
import net.veldenia.potion.BeiShuiYiZhanMobEffect;
import net.veldenia.potion.BifenglunguyaoshuiMobEffect;
import net.veldenia.potion.BingShuangLingYiMobEffect;
import net.veldenia.potion.BingwenshigubuffMobEffect;
import net.veldenia.potion.CanlianbuffMobEffect;
import net.veldenia.potion.CanyuexueyibuffMobEffect;
import net.veldenia.potion.CaoqunbuffMobEffect;
import net.veldenia.potion.ChanafanghuaMobEffect;
import net.veldenia.potion.ChangqinggubuffMobEffect;
import net.veldenia.potion.ChengZhenJingGaoMobEffect;
import net.veldenia.potion.Chenmo0MobEffect;
import net.veldenia.potion.Chenmo2MobEffect;
import net.veldenia.potion.ChenmoMobEffect;
import net.veldenia.potion.ChenzhongMobEffect;
import net.veldenia.potion.ChixinjinwenguMobEffect;
import net.veldenia.potion.ChongZhi2MobEffect;
import net.veldenia.potion.DaBuLiuXingMobEffect;
import net.veldenia.potion.DaligubuffMobEffect;
import net.veldenia.potion.DanQiaoHuoTanGu1MobEffect;
import net.veldenia.potion.DaoGuangJianYing3MobEffect;
import net.veldenia.potion.DiXiongZhua2MobEffect;
import net.veldenia.potion.DiejigubuffMobEffect;
import net.veldenia.potion.DieyinggubuffMobEffect;
import net.veldenia.potion.DikuishibuffMobEffect;
import net.veldenia.potion.DingHunMobEffect;
import net.veldenia.potion.DongchabuffMobEffect;
import net.veldenia.potion.DunyubuffMobEffect;
import net.veldenia.potion.DuxieyaoshuiMobEffect;
import net.veldenia.potion.FeigudunyaoshuiMobEffect;
import net.veldenia.potion.FenShouJiXiuJue6MobEffect;
import net.veldenia.potion.FengBaWangMobEffect;
import net.veldenia.potion.FengligubuffMobEffect;
import net.veldenia.potion.Fengqifeixingbuff2MobEffect;
import net.veldenia.potion.Fengqifeixingbuff3MobEffect;
import net.veldenia.potion.FengqifeixingbuffMobEffect;
import net.veldenia.potion.FenshenguyaoshuiMobEffect;
import net.veldenia.potion.FudichouxinMobEffect;
import net.veldenia.potion.FuhuoMobEffect;
import net.veldenia.potion.Ggangzonggu1MobEffect;
import net.veldenia.potion.GguiyanMobEffect;
import net.veldenia.potion.GuCiyaoshuiMobEffect;
import net.veldenia.potion.Guangzha2MobEffect;
import net.veldenia.potion.GuiShiBaoMingYinMobEffect;
import net.veldenia.potion.GuiYanMobEffect;
import net.veldenia.potion.GuqiangutucishenghaiMobEffect;
import net.veldenia.potion.GuroutuanyuanguhongbuffMobEffect;
import net.veldenia.potion.GuroutuanyuangulvbuffMobEffect;
import net.veldenia.potion.GuyibuffMobEffect;
import net.veldenia.potion.GuyiyaoshuiMobEffect;
import net.veldenia.potion.HanYueMobEffect;
import net.veldenia.potion.HeiZongGu1MobEffect;
import net.veldenia.potion.HengChongGu1MobEffect;
import net.veldenia.potion.HhanlengMobEffect;
import net.veldenia.potion.HhuifuzhenyuanMobEffect;
import net.veldenia.potion.HongbiangubuffMobEffect;
import net.veldenia.potion.HuYaoBiaoMobEffect;
import net.veldenia.potion.HuaShiGu1MobEffect;
import net.veldenia.potion.HuachunigubuffMobEffect;
import net.veldenia.potion.HuangLuoTianNiuGu1MobEffect;
import net.veldenia.potion.HuangjinjiabuffMobEffect;
import net.veldenia.potion.HuduMobEffect;
import net.veldenia.potion.HundunguyaoshuiMobEffect;
import net.veldenia.potion.HunfeiMobEffect;
import net.veldenia.potion.HuoYouMobEffect;
import net.veldenia.potion.HuorenMobEffect;
import net.veldenia.potion.HuoyibuffMobEffect;
import net.veldenia.potion.JiShuiMobEffect;
import net.veldenia.potion.JiandaoshanghaizengfuMobEffect;
import net.veldenia.potion.JianfengbuffMobEffect;
import net.veldenia.potion.JianmubuffMobEffect;
import net.veldenia.potion.JianyinyaoshuiMobEffect;
import net.veldenia.potion.JiaoWei2MobEffect;
import net.veldenia.potion.JieBiYaLiMobEffect;
import net.veldenia.potion.JieLiMobEffect;
import net.veldenia.potion.JiezeMobEffect;
import net.veldenia.potion.JifeiMobEffect;
import net.veldenia.potion.JinLiaoMobEffect;
import net.veldenia.potion.JinfeiMobEffect;
import net.veldenia.potion.JintangbuffMobEffect;
import net.veldenia.potion.JinxiaMobEffect;
import net.veldenia.potion.JinzhongbuffMobEffect;
import net.veldenia.potion.JituMobEffect;
import net.veldenia.potion.JiuChongJinLianZhenYuanMobEffect;
import net.veldenia.potion.Jiuyanjiuchong1MobEffect;
import net.veldenia.potion.JjinfengsongshuangbuffMobEffect;
import net.veldenia.potion.JjinghongyijiMobEffect;
import net.veldenia.potion.JunhaogubuffMobEffect;
import net.veldenia.potion.KeTouMobEffect;
import net.veldenia.potion.KeyugubuffMobEffect;
import net.veldenia.potion.Kongjianwendingchengdu2MobEffect;
import net.veldenia.potion.KongjianwendingchengduMobEffect;
import net.veldenia.potion.KuMobEffect;
import net.veldenia.potion.KuligubuffMobEffect;
import net.veldenia.potion.LGKEMobEffect;
import net.veldenia.potion.LanNiao2MobEffect;
import net.veldenia.potion.LeGuDunGuyaoshuiMobEffect;
import net.veldenia.potion.LengqueMobEffect;
import net.veldenia.potion.LiZhanXueShenMobEffect;
import net.veldenia.potion.LianGuJiaSuMobEffect;
import net.veldenia.potion.LianGuZhongMobEffect;
import net.veldenia.potion.LiangXingHuiYingMobEffect;
import net.veldenia.potion.LianguchenggonglvtishengMobEffect;
import net.veldenia.potion.LianguchenggonglvtishengluMobEffect;
import net.veldenia.potion.Liehuoxiongqu2MobEffect;
import net.veldenia.potion.LingGuangYiShanMobEffect;
import net.veldenia.potion.LingHuBiao4MobEffect;
import net.veldenia.potion.LingHuBiaoMobEffect;
import net.veldenia.potion.LiuBiTianShiWang6MobEffect;
import net.veldenia.potion.LleidungguMobEffect;
import net.veldenia.potion.LleiyiMobEffect;
import net.veldenia.potion.LliuxueMobEffect;
import net.veldenia.potion.LlvyaovuffMobEffect;
import net.veldenia.potion.LongWanQuQuGu1MobEffect;
import net.veldenia.potion.LuoXuanGuQiangTuCiMobEffect;
import net.veldenia.potion.MabiMobEffect;
import net.veldenia.potion.ManLiTianNiuGu1MobEffect;
import net.veldenia.potion.MaoJiangHuaMobEffect;
import net.veldenia.potion.MengyanshibuffMobEffect;
import net.veldenia.potion.NiantouhuifuMobEffect;
import net.veldenia.potion.Nifengyaoshuixiaoguo4MobEffect;
import net.veldenia.potion.NifengyaoshuixiaoguoMobEffect;
import net.veldenia.potion.NingXieMobEffect;
import net.veldenia.potion.Ningshigubuff4MobEffect;
import net.veldenia.potion.Ningshigubuff5MobEffect;
import net.veldenia.potion.NingshigubuffMobEffect;
import net.veldenia.potion.NuMuXieYanGu1MobEffect;
import net.veldenia.potion.PanshiguyaoshuiMobEffect;
import net.veldenia.potion.PpingtuiMobEffect;
import net.veldenia.potion.QiXiangJiuChong1MobEffect;
import net.veldenia.potion.QiangQu1MobEffect;
import net.veldenia.potion.QidaoguchongweilizengfuMobEffect;
import net.veldenia.potion.QijiabuffMobEffect;
import net.veldenia.potion.QingReMobEffect;
import net.veldenia.potion.QingXinMobEffect;
import net.veldenia.potion.QingtengjianyiMobEffect;
import net.veldenia.potion.QuanLiYiFuGu1MobEffect;
import net.veldenia.potion.QunLiMobEffect;
import net.veldenia.potion.RenRuGuMobEffect;
import net.veldenia.potion.RongCai1MobEffect;
import net.veldenia.potion.RoubaigubuffMobEffect;
import net.veldenia.potion.ShengchengchushiyijiMobEffect;
import net.veldenia.potion.ShengchengdillaoMobEffect;
import net.veldenia.potion.ShengqibuffMobEffect;
import net.veldenia.potion.ShiJianHuanManMobEffect;
import net.veldenia.potion.ShiPiGuYaoShuiMobEffect;
import net.veldenia.potion.ShiSuo2MobEffect;
import net.veldenia.potion.ShibigubuffMobEffect;
import net.veldenia.potion.ShijiaoyaohuangMobEffect;
import net.veldenia.potion.ShilongqunjiabufMobEffect;
import net.veldenia.potion.ShizhigubuffMobEffect;
import net.veldenia.potion.ShoulinggubuffMobEffect;
import net.veldenia.potion.ShshanbilengqueMobEffect;
import net.veldenia.potion.ShuangQiaoHuoLuGu1MobEffect;
import net.veldenia.potion.ShuiHu5MobEffect;
import net.veldenia.potion.ShuiHuMobEffect;
import net.veldenia.potion.ShuiJia4MobEffect;
import net.veldenia.potion.ShuiJia5MobEffect;
import net.veldenia.potion.ShuiLianMobEffect;
import net.veldenia.potion.ShuiMu1MobEffect;
import net.veldenia.potion.ShuiZhaoMobEffect;
import net.veldenia.potion.ShuidaozengfuMobEffect;
import net.veldenia.potion.ShuijiMobEffect;
import net.veldenia.potion.ShuijiaMobEffect;
import net.veldenia.potion.ShuipubuffMobEffect;
import net.veldenia.potion.ShuixiangbuffMobEffect;
import net.veldenia.potion.ShuiyuegubuffMobEffect;
import net.veldenia.potion.SiBiDiWang6MobEffect;
import net.veldenia.potion.SiBiFengWang6MobEffect;
import net.veldenia.potion.SiWeiJiuChong1MobEffect;
import net.veldenia.potion.Siqibuff2MobEffect;
import net.veldenia.potion.SiqibuffMobEffect;
import net.veldenia.potion.SongguMobEffect;
import net.veldenia.potion.SshipiguyaoshuiMobEffect;
import net.veldenia.potion.SshuizuantuciyaoshuiMobEffect;
import net.veldenia.potion.SuijiaMobEffect;
import net.veldenia.potion.SuwanwanrenwuMobEffect;
import net.veldenia.potion.TaiguangbufMobEffect;
import net.veldenia.potion.TeipisanMobEffect;
import net.veldenia.potion.TianmoshibuffMobEffect;
import net.veldenia.potion.TiaojianggubuffMobEffect;
import net.veldenia.potion.TiePiGuMobEffect;
import net.veldenia.potion.TiePiGuYaoShuiMobEffect;
import net.veldenia.potion.Tieshou3MobEffect;
import net.veldenia.potion.TiexueMobEffect;
import net.veldenia.potion.TongPiGu3MobEffect;
import net.veldenia.potion.TongPiGuYaoShuiMobEffect;
import net.veldenia.potion.TongPiGuYaoShuiSanZhuanMobEffect;
import net.veldenia.potion.TongtoutiebibuffMobEffect;
import net.veldenia.potion.TuBaWangMobEffect;
import net.veldenia.potion.WeiLiFanBeiMobEffect;
import net.veldenia.potion.WeilianfanbeicdMobEffect;
import net.veldenia.potion.WeilizengjiaMobEffect;
import net.veldenia.potion.WennuanMobEffect;
import net.veldenia.potion.WuYuYaZhiMobEffect;
import net.veldenia.potion.WuwanggubuffMobEffect;
import net.veldenia.potion.XiaoguangguyaoshuiMobEffect;
import net.veldenia.potion.XieDongMobEffect;
import net.veldenia.potion.XieJiuMobEffect;
import net.veldenia.potion.XieWang1MobEffect;
import net.veldenia.potion.XimogubuffMobEffect;
import net.veldenia.potion.XingdunMobEffect;
import net.veldenia.potion.XiongHaoGubuffMobEffect;
import net.veldenia.potion.XiuLuoBian6MobEffect;
import net.veldenia.potion.XiulianjingjieMobEffect;
import net.veldenia.potion.XiuluoshibuffMobEffect;
import net.veldenia.potion.XuanLiuHujingJie6MobEffect;
import net.veldenia.potion.Xuanwuzhongqu2MobEffect;
import net.veldenia.potion.XueDiZi1MobEffect;
import net.veldenia.potion.XueMuMobEffect;
import net.veldenia.potion.Xuedizi2MobEffect;
import net.veldenia.potion.XueguishibuffMobEffect;
import net.veldenia.potion.XueheguMobEffect;
import net.veldenia.potion.XuekuangMobEffect;
import net.veldenia.potion.XueqiMobEffect;
import net.veldenia.potion.XueyigubuffMobEffect;
import net.veldenia.potion.XuezhanMobEffect;
import net.veldenia.potion.XundianliuguangMobEffect;
import net.veldenia.potion.XxuehegucdMobEffect;
import net.veldenia.potion.YIMobEffect;
import net.veldenia.potion.YaLi2MobEffect;
import net.veldenia.potion.YanLei3MobEffect;
import net.veldenia.potion.YanchibuffMobEffect;
import net.veldenia.potion.YangLei1MobEffect;
import net.veldenia.potion.YangLei2MobEffect;
import net.veldenia.potion.YangshenggubuffMobEffect;
import net.veldenia.potion.YanzhouguyaoshuiMobEffect;
import net.veldenia.potion.YehuoMobEffect;
import net.veldenia.potion.YiRanMobEffect;
import net.veldenia.potion.YicuerjiuMobEffect;
import net.veldenia.potion.YinLei1MobEffect;
import net.veldenia.potion.YinYunGu1MobEffect;
import net.veldenia.potion.YingqibuffMobEffect;
import net.veldenia.potion.YingyiMobEffect;
import net.veldenia.potion.YinliguyaoshuiMobEffect;
import net.veldenia.potion.YishiMobEffect;
import net.veldenia.potion.YouMobEffect;
import net.veldenia.potion.YouyingsuixingMobEffect;
import net.veldenia.potion.YuPiGuYaoShuiMobEffect;
import net.veldenia.potion.YuanDiDaiMianMobEffect;
import net.veldenia.potion.YudaoguchongweilizengfuMobEffect;
import net.veldenia.potion.YueNiFangHu1MobEffect;
import net.veldenia.potion.YueNiFangHuMobEffect;
import net.veldenia.potion.YueyingbuffMobEffect;
import net.veldenia.potion.YuhegubuffMobEffect;
import net.veldenia.potion.YunfengkuibuffMobEffect;
import net.veldenia.potion.YunshouxuebuffMobEffect;
import net.veldenia.potion.ZangFuRunXue6MobEffect;
import net.veldenia.potion.ZhenYuanHuiFuLengQueMobEffect;
import net.veldenia.potion.ZhenyuanhuifuMobEffect;
import net.veldenia.potion.ZhiZhuangGu1MobEffect;
import net.veldenia.potion.ZhifangbuffMobEffect;
import net.veldenia.potion.Zhoudaobuff2MobEffect;
import net.veldenia.potion.ZhoudaobuffMobEffect;
import net.veldenia.potion.ZhoudaoshijianbaifenbibuffMobEffect;
import net.veldenia.potion.ZhoudaoshijianbuffMobEffect;
import net.veldenia.potion.ZhuHuoMobEffect;
import net.veldenia.potion.ZhuiFengMobEffect;
import net.veldenia.potion.ZiyanMobEffect;
import net.veldenia.potion.ZouXueMobEffect;
import net.veldenia.potion.ZxuezouMobEffect;
import net.veldenia.potion.ZziyanMobEffect;
import net.veldenia.procedures.AiBieChi1DangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.BbaiyiguDangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.BbingbaoguyaoshuiDangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.BeiJiaGu1DangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.BifenglunguyaoshuiDangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.BingwenshigubuffDangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.CaoqunbuffXiaoGuoChiXuShiMeiKeFaShengProcedure;
import net.veldenia.procedures.ChanafanghuaDangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.ChangqinggubuffHuoDongKeTiaoJianProcedure;
import net.veldenia.procedures.ChengZhenJingGaoDangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.ChixinjinwenguDangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.DaligubuffDangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.DanQiaoHuoTanGu1DangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.DikuishibuffDangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.FeigudunyaoshuiDangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.FengBaWangDangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.GGangZongGu2Procedure;
import net.veldenia.procedures.GuCiyaoshuiDangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.GuiYanDangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.GuqiangutucishenghaiDangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.GuyibuffDangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.GuyiyaoshuiDangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.HeiZongGu1DangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.HengChongGu1DangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.HuYaoBiaoDangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.HuaShiGu1DangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.HuangLuoTianNiuGu1DangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.HuangjinjiabuffDangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.HuduDangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.HunfeiDangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.HuorenDangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.JianmubuffZhuangTaiXiaoGuoJieShuShiProcedure;
import net.veldenia.procedures.JifeiDangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.JinxiaDangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.JinzhongbuffDangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.JituDangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.JiuChongJinLianZhenYuanDangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.Jiuyanjiuchong1DangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.JjinghongyijiDangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.KE1Procedure;
import net.veldenia.procedures.KE2Procedure;
import net.veldenia.procedures.KE3Procedure;
import net.veldenia.procedures.KongjianwendingchengduDangYaoShuiXiaoGuoKaiShiYingYongShiProcedure;
import net.veldenia.procedures.KuligubuffDangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.LGKEDangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.LeGuDunGuyaoshuiDangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.LianguchenggonglvtishengShiTiSiWangShiProcedure;
import net.veldenia.procedures.LingHuBiaoDangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.LiuBiTianShiWang6DangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.LleiyiDangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.LuoXuanGuQiangTuCiDangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.ManLiTianNiuGu1DangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.MengyanshibuffDangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.QiXiangJiuChong1DangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.QiangQu1DangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.QingXinZhuangTaiXiaoGuoJieShuShiProcedure;
import net.veldenia.procedures.ShengchengchushiyijiDangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.ShengchengdillaoDangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.ShilongqunjiabufDangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.ShizhigubuffZhuangTaiXiaoGuoJieShuShiProcedure;
import net.veldenia.procedures.ShuangQiaoHuoLuGu1DangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.ShuixiangbuffDangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.SiBiDiWang6DangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.SiBiFengWang6DangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.SiWeiJiuChong1DangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.SshipiguyaoshuiDangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.SshuizuantuciyaoshuiDangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.SuijiaDangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.SuwanwanrenwuDangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.TianmoshibuffDangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.TongPiGu3DangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.TongPiGuYaoShuiSanZhuanXiaoGuoChiXuShiMeiKeFaShengProcedure;
import net.veldenia.procedures.TongtoutiebibuffDangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.TuBaWangDangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.WuYuYaZhiDangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.XiuLuoBian6DangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.XiulianjingjieDangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.XiuluoshibuffDangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.XueguishibuffDangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.YIDangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.YanchibuffDangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.YangshenggubuffDangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.YanzhouguyaoshuiDangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.YingyiDangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.YishiDangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.YueyingbuffDangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.YunfengkuibuffDangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.YunshouxuebuffDangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.ZhenyuanhuifuDangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.ZhiZhuangGu1DangXiaoGuoJieShuProcedure;
import net.veldenia.procedures.ZhoudaobuffZhuangTaiXiaoGuoJieShuShiProcedure;
import net.veldenia.procedures.ZiyanXiaoGuoChiXuShiMeiKeFaShengProcedure;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber
public class VeldeniaModMobEffects {
	/**
	 * All effects of the mod are added to this one register under the namespace "veldenia". The
	 * full id is that namespace plus the string given to register. For example, "lengque" becomes
	 * veldenia:lengque. None of the holders below resolve unless REGISTRY is registered on the
	 * mod event bus before the registry event fires.
	 */
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(Registries.MOB_EFFECT, "veldenia");
	/**
	 * Static fields initialize in textual order, so REGISTRY must stay declared above this first
	 * holder, or each register call would meet a null field while the class loads. Every id passed
	 * to register must be a lowercase resource path and must be unique within this register, or
	 * the call throws and the class fails to load. The supplier runs later, when the registry is
	 * populated. No branch in expireEffects tests this holder.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> HHUIFUZHENYUAN = REGISTRY.register("hhuifuzhenyuan", () -> new HhuifuzhenyuanMobEffect());
	/**
	 * No branch in expireEffects tests this holder. When this effect is removed or expires, the
	 * dispatcher makes all 128 comparisons and calls nothing.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> LENGQUE = REGISTRY.register("lengque", () -> new LengqueMobEffect());
	/**
	 * This holder has no end-of-effect branch either, so ending it runs no procedure from this
	 * class.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> SHSHANBILENGQUE = REGISTRY.register("shshanbilengque", () -> new ShshanbilengqueMobEffect());
	/**
	 * This holder is unmatched in expireEffects, and so are CHENMO_0 and CHENMO_2, which are
	 * registered further down.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> CHENMO = REGISTRY.register("chenmo", () -> new ChenmoMobEffect());
	/**
	 * This is the first holder tested in expireEffects. When the effect ends, its procedure
	 * receives both the level and the entity.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> XIULIANJINGJIE = REGISTRY.register("xiulianjingjie", () -> new XiulianjingjieMobEffect());
	/**
	 * Ending this effect runs its own procedure, called with the entity alone.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> ZHENYUANHUIFU = REGISTRY.register("zhenyuanhuifu", () -> new ZhenyuanhuifuMobEffect());
	/**
	 * The end procedure for this effect is also called for XIONG_HAO_GUBUFF, so a change to that
	 * procedure alters how both effects end.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> HUA_SHI_GU_1 = REGISTRY.register("hua_shi_gu_1", () -> new HuaShiGu1MobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> HUANG_LUO_TIAN_NIU_GU_1 = REGISTRY.register("huang_luo_tian_niu_gu_1", () -> new HuangLuoTianNiuGu1MobEffect());
	/**
	 * When this effect ends, the dispatcher calls a procedure that takes no arguments, so nothing
	 * about the affected entity reaches it.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> LONG_WAN_QU_QU_GU_1 = REGISTRY.register("long_wan_qu_qu_gu_1", () -> new LongWanQuQuGu1MobEffect());
	/**
	 * This effect ends through its own procedure, which receives the entity.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> MAN_LI_TIAN_NIU_GU_1 = REGISTRY.register("man_li_tian_niu_gu_1", () -> new ManLiTianNiuGu1MobEffect());
	/**
	 * This is the sixth test in the dispatch chain. Its end procedure is called with the entity.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> JIU_CHONG_JIN_LIAN_ZHEN_YUAN = REGISTRY.register("jiu_chong_jin_lian_zhen_yuan", () -> new JiuChongJinLianZhenYuanMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> CHENMO_2 = REGISTRY.register("chenmo_2", () -> new Chenmo2MobEffect());
	/**
	 * This holder has no end branch, so removing the effect or letting it expire has no side
	 * effect in this class.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> ZHEN_YUAN_HUI_FU_LENG_QUE = REGISTRY.register("zhen_yuan_hui_fu_leng_que", () -> new ZhenYuanHuiFuLengQueMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> YA_LI_2 = REGISTRY.register("ya_li_2", () -> new YaLi2MobEffect());
	/**
	 * This is the seventh test in the chain, and its procedure receives the entity.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> JIFEI = REGISTRY.register("jifei", () -> new JifeiMobEffect());
	/**
	 * This holder is not tested by expireEffects.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> PPINGTUI = REGISTRY.register("ppingtui", () -> new PpingtuiMobEffect());
	/**
	 * This holder heads a group of ten effects whose ends all call one procedure with the level
	 * and the entity's coordinates. The group is this one, SHI_PI_GU_YAO_SHUI,
	 * TONG_PI_GU_YAO_SHUI, TIE_PI_GU_YAO_SHUI, YU_PI_GU_YAO_SHUI, BAIYUGUYS, PANSHIGUYAOSHUI,
	 * FENSHENGUYAOSHUI, TIEXUE and CANYUEXUEYIBUFF.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> SSHIPIGUYAOSHUI = REGISTRY.register("sshipiguyaoshui", () -> new SshipiguyaoshuiMobEffect());
	/**
	 * This effect shares the coordinate-based end procedure of SSHIPIGUYAOSHUI.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> SHI_PI_GU_YAO_SHUI = REGISTRY.register("shi_pi_gu_yao_shui", () -> new ShiPiGuYaoShuiMobEffect());
	/**
	 * This effect ends through the same procedure as SSHIPIGUYAOSHUI, with identical arguments.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> TONG_PI_GU_YAO_SHUI = REGISTRY.register("tong_pi_gu_yao_shui", () -> new TongPiGuYaoShuiMobEffect());
	/**
	 * This effect is also routed to that shared procedure. The procedure is given where the entity
	 * stood, not the entity itself.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> TIE_PI_GU_YAO_SHUI = REGISTRY.register("tie_pi_gu_yao_shui", () -> new TiePiGuYaoShuiMobEffect());
	/**
	 * This is the last of five consecutive holders mapped to the SSHIPIGUYAOSHUI end procedure.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> YU_PI_GU_YAO_SHUI = REGISTRY.register("yu_pi_gu_yao_shui", () -> new YuPiGuYaoShuiMobEffect());
	/**
	 * This holder has no end branch in expireEffects.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> HUOYIBUFF = REGISTRY.register("huoyibuff", () -> new HuoyibuffMobEffect());
	/**
	 * Neither this holder nor the related LIAN_GU_JIA_SU has an end branch.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> LIAN_GU_ZHONG = REGISTRY.register("lian_gu_zhong", () -> new LianGuZhongMobEffect());
	/**
	 * This holder is unmatched in the dispatch chain.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> XIAOGUANGGUYAOSHUI = REGISTRY.register("xiaoguangguyaoshui", () -> new XiaoguangguyaoshuiMobEffect());
	/**
	 * This effect reuses the end procedure of HUA_SHI_GU_1, called with the entity.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> XIONG_HAO_GUBUFF = REGISTRY.register("xiong_hao_gubuff", () -> new XiongHaoGubuffMobEffect());
	/**
	 * This holder has no end branch.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> WEILIZENGJIA = REGISTRY.register("weilizengjia", () -> new WeilizengjiaMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> LIAN_GU_JIA_SU = REGISTRY.register("lian_gu_jia_su", () -> new LianGuJiaSuMobEffect());
	/**
	 * Neither this holder nor YUE_NI_FANG_HU_1 below has an end branch, so both effects simply
	 * disappear when they end.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> YUE_NI_FANG_HU = REGISTRY.register("yue_ni_fang_hu", () -> new YueNiFangHuMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> YUE_NI_FANG_HU_1 = REGISTRY.register("yue_ni_fang_hu_1", () -> new YueNiFangHu1MobEffect());
	/**
	 * This holder is not tested in expireEffects.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> SHUI_ZHAO = REGISTRY.register("shui_zhao", () -> new ShuiZhaoMobEffect());
	/**
	 * This effect ends with a procedure that takes no arguments and so cannot tell which entity
	 * lost it.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> SI_WEI_JIU_CHONG_1 = REGISTRY.register("si_wei_jiu_chong_1", () -> new SiWeiJiuChong1MobEffect());
	/**
	 * This holder and the next two have no end branch.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> LIANG_XING_HUI_YING = REGISTRY.register("liang_xing_hui_ying", () -> new LiangXingHuiYingMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> WEI_LI_FAN_BEI = REGISTRY.register("wei_li_fan_bei", () -> new WeiLiFanBeiMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> SHUIDAOZENGFU = REGISTRY.register("shuidaozengfu", () -> new ShuidaozengfuMobEffect());
	/**
	 * The end procedure for this effect receives the level and the entity.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> AI_BIE_CHI_1 = REGISTRY.register("ai_bie_chi_1", () -> new AiBieChi1MobEffect());
	/**
	 * This holder has no end branch.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> QING_RE = REGISTRY.register("qing_re", () -> new QingReMobEffect());
	/**
	 * This is one of the ten effects that share the SSHIPIGUYAOSHUI end procedure.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> BAIYUGUYS = REGISTRY.register("baiyuguys", () -> new BaiyuguysMobEffect());
	/**
	 * This effect is likewise mapped to the SSHIPIGUYAOSHUI end procedure.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> PANSHIGUYAOSHUI = REGISTRY.register("panshiguyaoshui", () -> new PanshiguyaoshuiMobEffect());
	/**
	 * The end procedure for this effect receives the level, the entity's x, y and z, and the
	 * entity itself.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> GUQIANGUTUCISHENGHAI = REGISTRY.register("guqiangutucishenghai", () -> new GuqiangutucishenghaiMobEffect());
	/**
	 * This effect is called with the same five arguments as GUQIANGUTUCISHENGHAI, but through its
	 * own procedure.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> LUO_XUAN_GU_QIANG_TU_CI = REGISTRY.register("luo_xuan_gu_qiang_tu_ci", () -> new LuoXuanGuQiangTuCiMobEffect());
	/**
	 * This effect's procedure is also given the level, the coordinates and the entity when it
	 * ends.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> SSHUIZUANTUCIYAOSHUI = REGISTRY.register("sshuizuantuciyaoshui", () -> new SshuizuantuciyaoshuiMobEffect());
	/**
	 * This effect ends with its own procedure, which takes the level and coordinates but not the
	 * entity.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> DAN_QIAO_HUO_TAN_GU_1 = REGISTRY.register("dan_qiao_huo_tan_gu_1", () -> new DanQiaoHuoTanGu1MobEffect());
	/**
	 * This holder heads the largest shared group. Eighteen effects end by calling this holder's
	 * procedure with the level and coordinates, among them TIE_PI_GU, SHUIJIA, XINGDUN,
	 * JINTANGBUFF and QIJIABUFF.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> TONG_PI_GU_3 = REGISTRY.register("tong_pi_gu_3", () -> new TongPiGu3MobEffect());
	/**
	 * This effect shares the TONG_PI_GU_3 end procedure.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> TIE_PI_GU = REGISTRY.register("tie_pi_gu", () -> new TiePiGuMobEffect());
	/**
	 * This effect ends through its own procedure, which takes the level and coordinates.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> SHUANG_QIAO_HUO_LU_GU_1 = REGISTRY.register("shuang_qiao_huo_lu_gu_1", () -> new ShuangQiaoHuoLuGu1MobEffect());
	/**
	 * The end procedure for this effect receives the entity.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> HEI_ZONG_GU_1 = REGISTRY.register("hei_zong_gu_1", () -> new HeiZongGu1MobEffect());
	/**
	 * This holder and the three after it have no end branch.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> HHANLENG = REGISTRY.register("hhanleng", () -> new HhanlengMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> WENNUAN = REGISTRY.register("wennuan", () -> new WennuanMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> YOUYINGSUIXING = REGISTRY.register("youyingsuixing", () -> new YouyingsuixingMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> YINLIGUYAOSHUI = REGISTRY.register("yinliguyaoshui", () -> new YinliguyaoshuiMobEffect());
	/**
	 * The end procedure for this effect receives the entity.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> BEI_JIA_GU_1 = REGISTRY.register("bei_jia_gu_1", () -> new BeiJiaGu1MobEffect());
	/**
	 * This effect ends with a procedure that takes no arguments.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> QI_XIANG_JIU_CHONG_1 = REGISTRY.register("qi_xiang_jiu_chong_1", () -> new QiXiangJiuChong1MobEffect());
	/**
	 * The end procedure for this effect receives the entity.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> GGANGZONGGU_1 = REGISTRY.register("ggangzonggu_1", () -> new Ggangzonggu1MobEffect());
	/**
	 * This holder and the three after it, through YIN_YUN_GU_1, have no end branch.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> LLIUXUE = REGISTRY.register("lliuxue", () -> new LliuxueMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> XUEQI = REGISTRY.register("xueqi", () -> new XueqiMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> BAI_YUN_GU_1 = REGISTRY.register("bai_yun_gu_1", () -> new BaiYunGu1MobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> YIN_YUN_GU_1 = REGISTRY.register("yin_yun_gu_1", () -> new YinYunGu1MobEffect());
	/**
	 * This effect ends through its own procedure, called with the entity.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> LLEIYI = REGISTRY.register("lleiyi", () -> new LleiyiMobEffect());
	/**
	 * This holder and the two after it have no end branch.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> ZXUEZOU = REGISTRY.register("zxuezou", () -> new ZxuezouMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> XUEKUANG = REGISTRY.register("xuekuang", () -> new XuekuangMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> SHUIJI = REGISTRY.register("shuiji", () -> new ShuijiMobEffect());
	/**
	 * This effect ends through the TONG_PI_GU_3 procedure, whereas TONG_PI_GU_YAO_SHUI ends
	 * through the SSHIPIGUYAOSHUI one.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> TONG_PI_GU_YAO_SHUI_SAN_ZHUAN = REGISTRY.register("tong_pi_gu_yao_shui_san_zhuan", () -> new TongPiGuYaoShuiSanZhuanMobEffect());
	/**
	 * This effect is also mapped to the TONG_PI_GU_3 end procedure.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> TEIPISAN = REGISTRY.register("teipisan", () -> new TeipisanMobEffect());
	/**
	 * This effect is mapped to the SSHIPIGUYAOSHUI end procedure.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> FENSHENGUYAOSHUI = REGISTRY.register("fenshenguyaoshui", () -> new FenshenguyaoshuiMobEffect());
	/**
	 * The end procedure for this effect receives the entity.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> GUYIYAOSHUI = REGISTRY.register("guyiyaoshui", () -> new GuyiyaoshuiMobEffect());
	/**
	 * The end procedure for this effect is shared with DUXIEYAOSHUI.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> HUDU = REGISTRY.register("hudu", () -> new HuduMobEffect());
	/**
	 * This effect ends through the HUDU procedure.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> DUXIEYAOSHUI = REGISTRY.register("duxieyaoshui", () -> new DuxieyaoshuiMobEffect());
	/**
	 * This effect has its own end procedure, called with the entity.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> YANZHOUGUYAOSHUI = REGISTRY.register("yanzhouguyaoshui", () -> new YanzhouguyaoshuiMobEffect());
	/**
	 * This effect and ZHI_ZHUANG_GU_1 each end with their own procedure, which takes only the
	 * entity.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> HENG_CHONG_GU_1 = REGISTRY.register("heng_chong_gu_1", () -> new HengChongGu1MobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> ZHI_ZHUANG_GU_1 = REGISTRY.register("zhi_zhuang_gu_1", () -> new ZhiZhuangGu1MobEffect());
	/**
	 * This holder has no end branch.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> LAN_NIAO_2 = REGISTRY.register("lan_niao_2", () -> new LanNiao2MobEffect());
	/**
	 * This effect has its own end procedure, called with the entity.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> LGKE = REGISTRY.register("lgke", () -> new LGKEMobEffect());
	/**
	 * This holder and the next two each end with their own procedure, called with the entity.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> FEIGUDUNYAOSHUI = REGISTRY.register("feigudunyaoshui", () -> new FeigudunyaoshuiMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> LE_GU_DUN_GUYAOSHUI = REGISTRY.register("le_gu_dun_guyaoshui", () -> new LeGuDunGuyaoshuiMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> GU_CIYAOSHUI = REGISTRY.register("gu_ciyaoshui", () -> new GuCiyaoshuiMobEffect());
	/**
	 * The end procedure for this effect receives the level, the coordinates and the entity.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> BBINGBAOGUYAOSHUI = REGISTRY.register("bbingbaoguyaoshui", () -> new BbingbaoguyaoshuiMobEffect());
	/**
	 * This effect is mapped to the TONG_PI_GU_3 end procedure.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> SHUIJIA = REGISTRY.register("shuijia", () -> new ShuijiaMobEffect());
	/**
	 * This effect shares its end procedure with GGUIYAN, and the procedure receives the level, the
	 * coordinates and the entity.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> GUI_YAN = REGISTRY.register("gui_yan", () -> new GuiYanMobEffect());
	/**
	 * This holder and the five after it, through BING_SHUANG_LING_YI, have no end branch.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> GUANGZHA_2 = REGISTRY.register("guangzha_2", () -> new Guangzha2MobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> QUAN_LI_YI_FU_GU_1 = REGISTRY.register("quan_li_yi_fu_gu_1", () -> new QuanLiYiFuGu1MobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> MABI = REGISTRY.register("mabi", () -> new MabiMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> DAO_GUANG_JIAN_YING_3 = REGISTRY.register("dao_guang_jian_ying_3", () -> new DaoGuangJianYing3MobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> YEHUO = REGISTRY.register("yehuo", () -> new YehuoMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> BING_SHUANG_LING_YI = REGISTRY.register("bing_shuang_ling_yi", () -> new BingShuangLingYiMobEffect());
	/**
	 * This effect's procedure is the last branch of the chain, so ending it costs all 128
	 * comparisons before the call.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> SUIJIA = REGISTRY.register("suijia", () -> new SuijiaMobEffect());
	/**
	 * This effect is mapped to the TONG_PI_GU_3 end procedure, and so is XINGDUN below.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> LLEIDUNGGU = REGISTRY.register("lleidunggu", () -> new LleidungguMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> XINGDUN = REGISTRY.register("xingdun", () -> new XingdunMobEffect());
	/**
	 * This effect is mapped to the SSHIPIGUYAOSHUI end procedure.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> TIEXUE = REGISTRY.register("tiexue", () -> new TiexueMobEffect());
	/**
	 * This holder has no end branch.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> XUEZHAN = REGISTRY.register("xuezhan", () -> new XuezhanMobEffect());
	/**
	 * The end procedure for this effect receives the level and the entity.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> QIANG_QU_1 = REGISTRY.register("qiang_qu_1", () -> new QiangQu1MobEffect());
	/**
	 * This effect has its own end procedure, called with the entity.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> HUNFEI = REGISTRY.register("hunfei", () -> new HunfeiMobEffect());
	/**
	 * This effect shares the GUI_YAN end procedure.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> GGUIYAN = REGISTRY.register("gguiyan", () -> new GguiyanMobEffect());
	/**
	 * This effect is mapped to the TONG_PI_GU_3 end procedure.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> HUNDUNGUYAOSHUI = REGISTRY.register("hundunguyaoshui", () -> new HundunguyaoshuiMobEffect());
	/**
	 * Neither this holder nor ZHUI_FENG has an end branch.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> LING_GUANG_YI_SHAN = REGISTRY.register("ling_guang_yi_shan", () -> new LingGuangYiShanMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> ZHUI_FENG = REGISTRY.register("zhui_feng", () -> new ZhuiFengMobEffect());
	/**
	 * This holder, YANCHIBUFF and YUEYINGBUFF each end with their own procedure, which takes only
	 * the entity.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> YINGYI = REGISTRY.register("yingyi", () -> new YingyiMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> YANCHIBUFF = REGISTRY.register("yanchibuff", () -> new YanchibuffMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> YUEYINGBUFF = REGISTRY.register("yueyingbuff", () -> new YueyingbuffMobEffect());
	/**
	 * This holder has no end branch, and neither does JIE_BI_YA_LI after it.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> BAONAOGUBUFF = REGISTRY.register("baonaogubuff", () -> new BaonaogubuffMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> JIE_BI_YA_LI = REGISTRY.register("jie_bi_ya_li", () -> new JieBiYaLiMobEffect());
	/**
	 * This effect has its own end procedure, called with the entity.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> WU_YU_YA_ZHI = REGISTRY.register("wu_yu_ya_zhi", () -> new WuYuYaZhiMobEffect());
	/**
	 * This effect has its own end procedure, called with the entity.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> GUYIBUFF = REGISTRY.register("guyibuff", () -> new GuyibuffMobEffect());
	/**
	 * This holder has no end branch.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> HONGBIANGUBUFF = REGISTRY.register("hongbiangubuff", () -> new HongbiangubuffMobEffect());
	/**
	 * This effect shares its end procedure with DUNYUBUFF and the three FENGQIFEIXINGBUFF holders,
	 * five effects in all.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> JINXIA = REGISTRY.register("jinxia", () -> new JinxiaMobEffect());
	/**
	 * The end procedure for this effect receives the level, the coordinates and the entity.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> JINZHONGBUFF = REGISTRY.register("jinzhongbuff", () -> new JinzhongbuffMobEffect());
	/**
	 * This effect has its own end procedure, called with the entity.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> DALIGUBUFF = REGISTRY.register("daligubuff", () -> new DaligubuffMobEffect());
	/**
	 * The end procedure for this effect receives the level and the entity.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> KULIGUBUFF = REGISTRY.register("kuligubuff", () -> new KuligubuffMobEffect());
	/**
	 * This effect ends with a procedure that takes no arguments.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> JIUYANJIUCHONG_1 = REGISTRY.register("jiuyanjiuchong_1", () -> new Jiuyanjiuchong1MobEffect());
	/**
	 * This holder and the next seven have no end branch: DIEYINGGUBUFF, YICUERJIU, MAO_JIANG_HUA,
	 * FUDICHOUXIN, YOU, FUHUO, SHUIPUBUFF and JIEZE.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> DIEYINGGUBUFF = REGISTRY.register("dieyinggubuff", () -> new DieyinggubuffMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> YICUERJIU = REGISTRY.register("yicuerjiu", () -> new YicuerjiuMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> MAO_JIANG_HUA = REGISTRY.register("mao_jiang_hua", () -> new MaoJiangHuaMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> FUDICHOUXIN = REGISTRY.register("fudichouxin", () -> new FudichouxinMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> YOU = REGISTRY.register("you", () -> new YouMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> FUHUO = REGISTRY.register("fuhuo", () -> new FuhuoMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> SHUIPUBUFF = REGISTRY.register("shuipubuff", () -> new ShuipubuffMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> JIEZE = REGISTRY.register("jieze", () -> new JiezeMobEffect());
	/**
	 * The end procedure for this effect receives the level, the coordinates and the entity, and so
	 * does the one for JJINGHONGYIJI.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> HUOREN = REGISTRY.register("huoren", () -> new HuorenMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> JJINGHONGYIJI = REGISTRY.register("jjinghongyiji", () -> new JjinghongyijiMobEffect());
	/**
	 * This effect has its own end procedure, called with the entity.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> TONGTOUTIEBIBUFF = REGISTRY.register("tongtoutiebibuff", () -> new TongtoutiebibuffMobEffect());
	/**
	 * This holder and both GUROUTUANYUANGU holders have no end branch.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> TIAOJIANGGUBUFF = REGISTRY.register("tiaojianggubuff", () -> new TiaojianggubuffMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> GUROUTUANYUANGULVBUFF = REGISTRY.register("guroutuanyuangulvbuff", () -> new GuroutuanyuangulvbuffMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> GUROUTUANYUANGUHONGBUFF = REGISTRY.register("guroutuanyuanguhongbuff", () -> new GuroutuanyuanguhongbuffMobEffect());
	/**
	 * This effect is mapped to the TONG_PI_GU_3 end procedure.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> XUEYIGUBUFF = REGISTRY.register("xueyigubuff", () -> new XueyigubuffMobEffect());
	/**
	 * This effect has its own end procedure, called with the entity.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> HU_YAO_BIAO = REGISTRY.register("hu_yao_biao", () -> new HuYaoBiaoMobEffect());
	/**
	 * When this effect ends, the dispatcher calls a procedure with the entity.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> CAOQUNBUFF = REGISTRY.register("caoqunbuff", () -> new CaoqunbuffMobEffect());
	/**
	 * This holder, YANGSHENGGUBUFF and CHIXINJINWENGU each end with their own procedure, which
	 * takes only the entity.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> BBAIYIGU = REGISTRY.register("bbaiyigu", () -> new BbaiyiguMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> YANGSHENGGUBUFF = REGISTRY.register("yangshenggubuff", () -> new YangshenggubuffMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> CHIXINJINWENGU = REGISTRY.register("chixinjinwengu", () -> new ChixinjinwenguMobEffect());
	/**
	 * From here through XXUEHEGUCD, ten holders in a row have no end branch.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> LI_ZHAN_XUE_SHEN = REGISTRY.register("li_zhan_xue_shen", () -> new LiZhanXueShenMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> JIAO_WEI_2 = REGISTRY.register("jiao_wei_2", () -> new JiaoWei2MobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> CHONG_ZHI_2 = REGISTRY.register("chong_zhi_2", () -> new ChongZhi2MobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> DI_XIONG_ZHUA_2 = REGISTRY.register("di_xiong_zhua_2", () -> new DiXiongZhua2MobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> JIANFENGBUFF = REGISTRY.register("jianfengbuff", () -> new JianfengbuffMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> ROUBAIGUBUFF = REGISTRY.register("roubaigubuff", () -> new RoubaigubuffMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> JJINFENGSONGSHUANGBUFF = REGISTRY.register("jjinfengsongshuangbuff", () -> new JjinfengsongshuangbuffMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> LLVYAOVUFF = REGISTRY.register("llvyaovuff", () -> new LlvyaovuffMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> XUEHEGU = REGISTRY.register("xuehegu", () -> new XueheguMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> XXUEHEGUCD = REGISTRY.register("xxuehegucd", () -> new XxuehegucdMobEffect());
	/**
	 * This effect is mapped to the SSHIPIGUYAOSHUI end procedure.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> CANYUEXUEYIBUFF = REGISTRY.register("canyuexueyibuff", () -> new CanyuexueyibuffMobEffect());
	/**
	 * Neither this holder nor LIEHUOXIONGQU_2 has an end branch.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> XUANWUZHONGQU_2 = REGISTRY.register("xuanwuzhongqu_2", () -> new Xuanwuzhongqu2MobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> LIEHUOXIONGQU_2 = REGISTRY.register("liehuoxiongqu_2", () -> new Liehuoxiongqu2MobEffect());
	/**
	 * This holder and LING_HU_BIAO_4 share one end procedure, called with the entity.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> LING_HU_BIAO = REGISTRY.register("ling_hu_biao", () -> new LingHuBiaoMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> LING_HU_BIAO_4 = REGISTRY.register("ling_hu_biao_4", () -> new LingHuBiao4MobEffect());
	/**
	 * This holder and WEILIANFANBEICD have no end branch.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> CHENMO_0 = REGISTRY.register("chenmo_0", () -> new Chenmo0MobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> WEILIANFANBEICD = REGISTRY.register("weilianfanbeicd", () -> new WeilianfanbeicdMobEffect());
	/**
	 * This holder and the next three each end with their own procedure, which takes only the
	 * entity.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> YUNFENGKUIBUFF = REGISTRY.register("yunfengkuibuff", () -> new YunfengkuibuffMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> SHUIXIANGBUFF = REGISTRY.register("shuixiangbuff", () -> new ShuixiangbuffMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> SHILONGQUNJIABUF = REGISTRY.register("shilongqunjiabuf", () -> new ShilongqunjiabufMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> YUNSHOUXUEBUFF = REGISTRY.register("yunshouxuebuff", () -> new YunshouxuebuffMobEffect());
	/**
	 * From here through JIANYINYAOSHUI, sixteen holders in a row have no end branch. Ending any of
	 * them makes the dispatcher run all 128 tests without a call.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> NIANTOUHUIFU = REGISTRY.register("niantouhuifu", () -> new NiantouhuifuMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> SHUI_LIAN = REGISTRY.register("shui_lian", () -> new ShuiLianMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> HUACHUNIGUBUFF = REGISTRY.register("huachunigubuff", () -> new HuachunigubuffMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> SHUI_HU = REGISTRY.register("shui_hu", () -> new ShuiHuMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> SHI_SUO_2 = REGISTRY.register("shi_suo_2", () -> new ShiSuo2MobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> JUNHAOGUBUFF = REGISTRY.register("junhaogubuff", () -> new JunhaogubuffMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> SHOULINGGUBUFF = REGISTRY.register("shoulinggubuff", () -> new ShoulinggubuffMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> YUAN_DI_DAI_MIAN = REGISTRY.register("yuan_di_dai_mian", () -> new YuanDiDaiMianMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> XUAN_LIU_HUJING_JIE_6 = REGISTRY.register("xuan_liu_hujing_jie_6", () -> new XuanLiuHujingJie6MobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> XIE_WANG_1 = REGISTRY.register("xie_wang_1", () -> new XieWang1MobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> XIE_DONG = REGISTRY.register("xie_dong", () -> new XieDongMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> NU_MU_XIE_YAN_GU_1 = REGISTRY.register("nu_mu_xie_yan_gu_1", () -> new NuMuXieYanGu1MobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> XIE_JIU = REGISTRY.register("xie_jiu", () -> new XieJiuMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> NING_XIE = REGISTRY.register("ning_xie", () -> new NingXieMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> DA_BU_LIU_XING = REGISTRY.register("da_bu_liu_xing", () -> new DaBuLiuXingMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> JIANYINYAOSHUI = REGISTRY.register("jianyinyaoshui", () -> new JianyinyaoshuiMobEffect());
	/**
	 * When this effect ends, the dispatcher calls a procedure with the entity.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> CHANGQINGGUBUFF = REGISTRY.register("changqinggubuff", () -> new ChangqinggubuffMobEffect());
	/**
	 * This holder has no end branch.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> KU = REGISTRY.register("ku", () -> new KuMobEffect());
	/**
	 * This effect has its own end procedure, called with the entity, and YISHI below also has one.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> YI = REGISTRY.register("yi", () -> new YIMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> YISHI = REGISTRY.register("yishi", () -> new YishiMobEffect());
	/**
	 * This holder and the next two have no end branch.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> QINGTENGJIANYI = REGISTRY.register("qingtengjianyi", () -> new QingtengjianyiMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> ZOU_XUE = REGISTRY.register("zou_xue", () -> new ZouXueMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> ZANG_FU_RUN_XUE_6 = REGISTRY.register("zang_fu_run_xue_6", () -> new ZangFuRunXue6MobEffect());
	/**
	 * This effect has its own end procedure, called with the entity.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> JITU = REGISTRY.register("jitu", () -> new JituMobEffect());
	/**
	 * From here through TAIGUANGBUF, seven holders have no end branch.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> JI_SHUI = REGISTRY.register("ji_shui", () -> new JiShuiMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> YAN_LEI_3 = REGISTRY.register("yan_lei_3", () -> new YanLei3MobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> SONGGU = REGISTRY.register("songgu", () -> new SongguMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> JIE_LI = REGISTRY.register("jie_li", () -> new JieLiMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> QUN_LI = REGISTRY.register("qun_li", () -> new QunLiMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> XUNDIANLIUGUANG = REGISTRY.register("xundianliuguang", () -> new XundianliuguangMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> TAIGUANGBUF = REGISTRY.register("taiguangbuf", () -> new TaiguangbufMobEffect());
	/**
	 * This effect has its own end procedure, called with the entity.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> HUANGJINJIABUFF = REGISTRY.register("huangjinjiabuff", () -> new HuangjinjiabuffMobEffect());
	/**
	 * This effect is mapped to the TONG_PI_GU_3 end procedure.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> JINTANGBUFF = REGISTRY.register("jintangbuff", () -> new JintangbuffMobEffect());
	/**
	 * This holder and the next three have no end branch.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> JIN_LIAO = REGISTRY.register("jin_liao", () -> new JinLiaoMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> KE_TOU = REGISTRY.register("ke_tou", () -> new KeTouMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> TIESHOU_3 = REGISTRY.register("tieshou_3", () -> new Tieshou3MobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> JINFEI = REGISTRY.register("jinfei", () -> new JinfeiMobEffect());
	/**
	 * The three ADDKE holders each end with a different procedure. This one's receives the level,
	 * the coordinates and the entity.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> ADDKE_1 = REGISTRY.register("addke_1", () -> new ADDKE1MobEffect());
	/**
	 * The end procedure for this effect receives the level and the entity.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> ADDKE_5 = REGISTRY.register("addke_5", () -> new ADDKE5MobEffect());
	/**
	 * The end procedure for this effect receives the level, the coordinates and the entity.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> ADDKE_10 = REGISTRY.register("addke_10", () -> new ADDKE10MobEffect());
	/**
	 * When this effect ends, a procedure that takes no arguments runs. ZZIYAN below has no end
	 * branch.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> ZIYAN = REGISTRY.register("ziyan", () -> new ZiyanMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> ZZIYAN = REGISTRY.register("zziyan", () -> new ZziyanMobEffect());
	/**
	 * This effect has its own end procedure, called with the entity.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> TU_BA_WANG = REGISTRY.register("tu_ba_wang", () -> new TuBaWangMobEffect());
	/**
	 * This holder and the next three have no end branch.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> BEI_SHUI_YI_ZHAN = REGISTRY.register("bei_shui_yi_zhan", () -> new BeiShuiYiZhanMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> CHENZHONG = REGISTRY.register("chenzhong", () -> new ChenzhongMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> SHUI_MU_1 = REGISTRY.register("shui_mu_1", () -> new ShuiMu1MobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> XUE_MU = REGISTRY.register("xue_mu", () -> new XueMuMobEffect());
	/**
	 * This holder and the next two each end with their own procedure, which takes only the entity.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> BINGWENSHIGUBUFF = REGISTRY.register("bingwenshigubuff", () -> new BingwenshigubuffMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> DIKUISHIBUFF = REGISTRY.register("dikuishibuff", () -> new DikuishibuffMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> MENGYANSHIBUFF = REGISTRY.register("mengyanshibuff", () -> new MengyanshibuffMobEffect());
	/**
	 * Neither this holder nor XUEDIZI_2 has an end branch.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> XUE_DI_ZI_1 = REGISTRY.register("xue_di_zi_1", () -> new XueDiZi1MobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> XUEDIZI_2 = REGISTRY.register("xuedizi_2", () -> new Xuedizi2MobEffect());
	/**
	 * This holder and the next two each end with their own procedure, which takes only the entity.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> TIANMOSHIBUFF = REGISTRY.register("tianmoshibuff", () -> new TianmoshibuffMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> XIULUOSHIBUFF = REGISTRY.register("xiuluoshibuff", () -> new XiuluoshibuffMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> XUEGUISHIBUFF = REGISTRY.register("xueguishibuff", () -> new XueguishibuffMobEffect());
	/**
	 * This holder has no end branch.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> DING_HUN = REGISTRY.register("ding_hun", () -> new DingHunMobEffect());
	/**
	 * This holder and the next three end with their own procedures, which take only the entity.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> SI_BI_DI_WANG_6 = REGISTRY.register("si_bi_di_wang_6", () -> new SiBiDiWang6MobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> FENG_BA_WANG = REGISTRY.register("feng_ba_wang", () -> new FengBaWangMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> SI_BI_FENG_WANG_6 = REGISTRY.register("si_bi_feng_wang_6", () -> new SiBiFengWang6MobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> LIU_BI_TIAN_SHI_WANG_6 = REGISTRY.register("liu_bi_tian_shi_wang_6", () -> new LiuBiTianShiWang6MobEffect());
	/**
	 * Neither this holder nor HAN_YUE has an end branch.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> FENGLIGUBUFF = REGISTRY.register("fengligubuff", () -> new FengligubuffMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> HAN_YUE = REGISTRY.register("han_yue", () -> new HanYueMobEffect());
	/**
	 * This effect has its own end procedure, called with the entity, as do XIU_LUO_BIAN_6 and
	 * CHENG_ZHEN_JING_GAO below.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> CHANAFANGHUA = REGISTRY.register("chanafanghua", () -> new ChanafanghuaMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> XIU_LUO_BIAN_6 = REGISTRY.register("xiu_luo_bian_6", () -> new XiuLuoBian6MobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> CHENG_ZHEN_JING_GAO = REGISTRY.register("cheng_zhen_jing_gao", () -> new ChengZhenJingGaoMobEffect());
	/**
	 * The end procedure for this effect receives the level, the coordinates and the entity.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> SHENGCHENGCHUSHIYIJI = REGISTRY.register("shengchengchushiyiji", () -> new ShengchengchushiyijiMobEffect());
	/**
	 * This holder has no end branch, unlike SHUI_JIA_5 further down.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> SHUI_JIA_4 = REGISTRY.register("shui_jia_4", () -> new ShuiJia4MobEffect());
	/**
	 * This effect has its own end procedure, called with the entity.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> BIFENGLUNGUYAOSHUI = REGISTRY.register("bifenglunguyaoshui", () -> new BifenglunguyaoshuiMobEffect());
	/**
	 * Neither NIFENGYAOSHUIXIAOGUO holder has an end branch.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> NIFENGYAOSHUIXIAOGUO = REGISTRY.register("nifengyaoshuixiaoguo", () -> new NifengyaoshuixiaoguoMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> NIFENGYAOSHUIXIAOGUO_4 = REGISTRY.register("nifengyaoshuixiaoguo_4", () -> new Nifengyaoshuixiaoguo4MobEffect());
	/**
	 * The end procedure for this effect receives the level, the coordinates and the entity.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> SUWANWANRENWU = REGISTRY.register("suwanwanrenwu", () -> new SuwanwanrenwuMobEffect());
	/**
	 * When this effect ends, a procedure is called with the level and coordinates only.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> SHUI_JIA_5 = REGISTRY.register("shui_jia_5", () -> new ShuiJia5MobEffect());
	/**
	 * This holder and SHUIYUEGUBUFF have no end branch.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> SHUI_HU_5 = REGISTRY.register("shui_hu_5", () -> new ShuiHu5MobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> SHUIYUEGUBUFF = REGISTRY.register("shuiyuegubuff", () -> new ShuiyuegubuffMobEffect());
	/**
	 * The end procedure for this effect receives the level, the coordinates and the entity.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> SHENGCHENGDILLAO = REGISTRY.register("shengchengdillao", () -> new ShengchengdillaoMobEffect());
	/**
	 * This holder and the next two have no end branch.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> ZHOUDAOSHIJIANBUFF = REGISTRY.register("zhoudaoshijianbuff", () -> new ZhoudaoshijianbuffMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> ZHOUDAOSHIJIANBAIFENBIBUFF = REGISTRY.register("zhoudaoshijianbaifenbibuff", () -> new ZhoudaoshijianbaifenbibuffMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> YUDAOGUCHONGWEILIZENGFU = REGISTRY.register("yudaoguchongweilizengfu", () -> new YudaoguchongweilizengfuMobEffect());
	/**
	 * When this effect ends, a procedure receives the level, the coordinates and the entity.
	 * KONGJIANWENDINGCHENGDU_2 has no branch.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> KONGJIANWENDINGCHENGDU = REGISTRY.register("kongjianwendingchengdu", () -> new KongjianwendingchengduMobEffect());
	/**
	 * This effect is mapped to the TONG_PI_GU_3 end procedure, like DIEJIGUBUFF.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> XIMOGUBUFF = REGISTRY.register("ximogubuff", () -> new XimogubuffMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> KONGJIANWENDINGCHENGDU_2 = REGISTRY.register("kongjianwendingchengdu_2", () -> new Kongjianwendingchengdu2MobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> DIEJIGUBUFF = REGISTRY.register("diejigubuff", () -> new DiejigubuffMobEffect());
	/**
	 * This holder has no end branch.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> DONGCHABUFF = REGISTRY.register("dongchabuff", () -> new DongchabuffMobEffect());
	/**
	 * This effect is mapped to the JINXIA end procedure.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> DUNYUBUFF = REGISTRY.register("dunyubuff", () -> new DunyubuffMobEffect());
	/**
	 * This holder has no end branch.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> YUHEGUBUFF = REGISTRY.register("yuhegubuff", () -> new YuhegubuffMobEffect());
	/**
	 * This effect is mapped to the TONG_PI_GU_3 end procedure.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> WUWANGGUBUFF = REGISTRY.register("wuwanggubuff", () -> new WuwanggubuffMobEffect());
	/**
	 * This effect has its own end procedure, called with the entity. ZHOUDAOBUFF_2 has none.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> ZHOUDAOBUFF = REGISTRY.register("zhoudaobuff", () -> new ZhoudaobuffMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> ZHOUDAOBUFF_2 = REGISTRY.register("zhoudaobuff_2", () -> new Zhoudaobuff2MobEffect());
	/**
	 * This holder and ZHIFANGBUFF are both mapped to the TONG_PI_GU_3 end procedure.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> SHIBIGUBUFF = REGISTRY.register("shibigubuff", () -> new ShibigubuffMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> ZHIFANGBUFF = REGISTRY.register("zhifangbuff", () -> new ZhifangbuffMobEffect());
	/**
	 * This effect has its own end procedure, called with the entity.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> SHIZHIGUBUFF = REGISTRY.register("shizhigubuff", () -> new ShizhigubuffMobEffect());
	/**
	 * None of the three NINGSHIGUBUFF holders has an end branch.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> NINGSHIGUBUFF = REGISTRY.register("ningshigubuff", () -> new NingshigubuffMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> NINGSHIGUBUFF_4 = REGISTRY.register("ningshigubuff_4", () -> new Ningshigubuff4MobEffect());
	/**
	 * This effect is mapped to the TONG_PI_GU_3 end procedure.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> KEYUGUBUFF = REGISTRY.register("keyugubuff", () -> new KeyugubuffMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> NINGSHIGUBUFF_5 = REGISTRY.register("ningshigubuff_5", () -> new Ningshigubuff5MobEffect());
	/**
	 * From here through HUO_YOU, eight holders have no end branch.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> GUI_SHI_BAO_MING_YIN = REGISTRY.register("gui_shi_bao_ming_yin", () -> new GuiShiBaoMingYinMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> FEN_SHOU_JI_XIU_JUE_6 = REGISTRY.register("fen_shou_ji_xiu_jue_6", () -> new FenShouJiXiuJue6MobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> SHI_JIAN_HUAN_MAN = REGISTRY.register("shi_jian_huan_man", () -> new ShiJianHuanManMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> REN_RU_GU = REGISTRY.register("ren_ru_gu", () -> new RenRuGuMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> YIN_LEI_1 = REGISTRY.register("yin_lei_1", () -> new YinLei1MobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> YANG_LEI_1 = REGISTRY.register("yang_lei_1", () -> new YangLei1MobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> YANG_LEI_2 = REGISTRY.register("yang_lei_2", () -> new YangLei2MobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> HUO_YOU = REGISTRY.register("huo_you", () -> new HuoYouMobEffect());
	/**
	 * This effect has its own end procedure, called with the entity.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> QING_XIN = REGISTRY.register("qing_xin", () -> new QingXinMobEffect());
	/**
	 * This holder has no end branch.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> SHIJIAOYAOHUANG = REGISTRY.register("shijiaoyaohuang", () -> new ShijiaoyaohuangMobEffect());
	/**
	 * All three FENGQIFEIXINGBUFF holders end with the JINXIA procedure.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> FENGQIFEIXINGBUFF = REGISTRY.register("fengqifeixingbuff", () -> new FengqifeixingbuffMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> FENGQIFEIXINGBUFF_2 = REGISTRY.register("fengqifeixingbuff_2", () -> new Fengqifeixingbuff2MobEffect());
	/**
	 * This holder has no end branch.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> QIDAOGUCHONGWEILIZENGFU = REGISTRY.register("qidaoguchongweilizengfu", () -> new QidaoguchongweilizengfuMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> FENGQIFEIXINGBUFF_3 = REGISTRY.register("fengqifeixingbuff_3", () -> new Fengqifeixingbuff3MobEffect());
	/**
	 * This effect is mapped to the TONG_PI_GU_3 end procedure, and so is QIJIABUFF.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> YINGQIBUFF = REGISTRY.register("yingqibuff", () -> new YingqibuffMobEffect());
	/**
	 * Neither SIQIBUFF holder has an end branch, and neither does SHENGQIBUFF.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> SIQIBUFF = REGISTRY.register("siqibuff", () -> new SiqibuffMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> QIJIABUFF = REGISTRY.register("qijiabuff", () -> new QijiabuffMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> SHENGQIBUFF = REGISTRY.register("shengqibuff", () -> new ShengqibuffMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> SIQIBUFF_2 = REGISTRY.register("siqibuff_2", () -> new Siqibuff2MobEffect());
	/**
	 * This holder has no end branch.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> ZHU_HUO = REGISTRY.register("zhu_huo", () -> new ZhuHuoMobEffect());
	/**
	 * The end procedure for this effect is shared with BAILIANBUFF and LIANGUCHENGGONGLVTISHENGLU,
	 * three effects in all.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> LIANGUCHENGGONGLVTISHENG = REGISTRY.register("lianguchenggonglvtisheng", () -> new LianguchenggonglvtishengMobEffect());
	/**
	 * This holder and RONG_CAI_1 have no end branch.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> YI_RAN = REGISTRY.register("yi_ran", () -> new YiRanMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> RONG_CAI_1 = REGISTRY.register("rong_cai_1", () -> new RongCai1MobEffect());
	/**
	 * This effect shares the LIANGUCHENGGONGLVTISHENG end procedure. CANLIANBUFF below has no
	 * branch.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> BAILIANBUFF = REGISTRY.register("bailianbuff", () -> new BailianbuffMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> CANLIANBUFF = REGISTRY.register("canlianbuff", () -> new CanlianbuffMobEffect());
	/**
	 * This effect has its own end procedure, called with the entity.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> JIANMUBUFF = REGISTRY.register("jianmubuff", () -> new JianmubuffMobEffect());
	/**
	 * This holder and ANJIANTEXIAOYAOSHUI have no end branch.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> JIANDAOSHANGHAIZENGFU = REGISTRY.register("jiandaoshanghaizengfu", () -> new JiandaoshanghaizengfuMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> ANJIANTEXIAOYAOSHUI = REGISTRY.register("anjiantexiaoyaoshui", () -> new AnjiantexiaoyaoshuiMobEffect());
	/**
	 * This is the last holder registered. It ends through the LIANGUCHENGGONGLVTISHENG procedure,
	 * as the first holder of that group does.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> LIANGUCHENGGONGLVTISHENGLU = REGISTRY.register("lianguchenggonglvtishenglu", () -> new LianguchenggonglvtishengluMobEffect());

	/**
	 * This listener receives the event posted when code takes an effect off an entity, as opposed
	 * to the effect running out. It feeds the same dispatcher as the expiry listener.
	 */
	@SubscribeEvent
	public static void onEffectRemoved(MobEffectEvent.Remove event) {
		// The Remove event may carry no instance, for example when the entity did not have the
		// effect. The null test stops expireEffects from dereferencing a missing instance.
		MobEffectInstance effectInstance = event.getEffectInstance();
		if (effectInstance != null)
			expireEffects(event.getEntity(), effectInstance);
	}

	/**
	 * This listener receives the event posted when an effect's duration runs out. Because it uses
	 * the same dispatcher as removal, an effect's end procedure runs whichever way the effect
	 * ends.
	 */
	@SubscribeEvent
	public static void onEffectExpired(MobEffectEvent.Expired event) {
		// The instance is checked for null in the same way as in onEffectRemoved before it is
		// dispatched.
		MobEffectInstance effectInstance = event.getEffectInstance();
		if (effectInstance != null)
			expireEffects(event.getEntity(), effectInstance);
	}

	// Runs the end-of-effect procedure belonging to the removed or expired effect
	private static void expireEffects(Entity entity, MobEffectInstance effectInstance) {
		// Each test asks whether the instance's effect is the one the given holder points to. The
		// first match wins and later tests are skipped, so at most one procedure runs per event.
		// Effects placed late cost more checks: SUIJIA is found on test 128, and an unmatched
		// effect such as LENGQUE passes all 128 and returns with no call.
		if (effectInstance.getEffect().is(XIULIANJINGJIE)) {
			// The level is read through entity.level() at dispatch time, so the procedure acts in
			// whichever level the entity is in when the effect ends.
			XiulianjingjieDangXiaoGuoJieShuProcedure.execute(entity.level(), entity);
		} else if (effectInstance.getEffect().is(ZHENYUANHUIFU)) {
			// This branch and many below pass the entity alone. The procedure then works from the
			// entity object rather than from a separate position.
			ZhenyuanhuifuDangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(HUA_SHI_GU_1)) {
			HuaShiGu1DangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(LONG_WAN_QU_QU_GU_1)) {
			// This call passes no arguments, so the procedure cannot see which entity lost the
			// effect or where it was.
			HuangLuoTianNiuGu1DangXiaoGuoJieShuProcedure.execute();
		} else if (effectInstance.getEffect().is(MAN_LI_TIAN_NIU_GU_1)) {
			ManLiTianNiuGu1DangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(JIU_CHONG_JIN_LIAN_ZHEN_YUAN)) {
			JiuChongJinLianZhenYuanDangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(JIFEI)) {
			JifeiDangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(SSHIPIGUYAOSHUI)) {
			// The x, y and z are read at this moment. The procedure therefore gets where the
			// entity stood when the effect ended, not a reference to the entity.
			SshipiguyaoshuiDangXiaoGuoJieShuProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ());
		} else if (effectInstance.getEffect().is(SHI_PI_GU_YAO_SHUI)) {
			// This branch and the next three call the same procedure with identical arguments, so
			// a change to that procedure alters how all four effects end.
			SshipiguyaoshuiDangXiaoGuoJieShuProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ());
		} else if (effectInstance.getEffect().is(TONG_PI_GU_YAO_SHUI)) {
			SshipiguyaoshuiDangXiaoGuoJieShuProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ());
		} else if (effectInstance.getEffect().is(TIE_PI_GU_YAO_SHUI)) {
			SshipiguyaoshuiDangXiaoGuoJieShuProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ());
		} else if (effectInstance.getEffect().is(YU_PI_GU_YAO_SHUI)) {
			SshipiguyaoshuiDangXiaoGuoJieShuProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ());
		} else if (effectInstance.getEffect().is(XIONG_HAO_GUBUFF)) {
			// This branch reuses the HUA_SHI_GU_1 end procedure, so both effects end in the same
			// way for the entity.
			HuaShiGu1DangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(SI_WEI_JIU_CHONG_1)) {
			// This is another call with no arguments. The procedure has no entity, level or
			// position to act on from this call.
			SiWeiJiuChong1DangXiaoGuoJieShuProcedure.execute();
		} else if (effectInstance.getEffect().is(AI_BIE_CHI_1)) {
			// The level and the entity are passed separately here, though the level is the same
			// value the entity's own level() returns at this moment.
			AiBieChi1DangXiaoGuoJieShuProcedure.execute(entity.level(), entity);
		} else if (effectInstance.getEffect().is(BAIYUGUYS)) {
			SshipiguyaoshuiDangXiaoGuoJieShuProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ());
		} else if (effectInstance.getEffect().is(PANSHIGUYAOSHUI)) {
			SshipiguyaoshuiDangXiaoGuoJieShuProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ());
		} else if (effectInstance.getEffect().is(GUQIANGUTUCISHENGHAI)) {
			// The five-argument form passes both a position snapshot and the entity. The procedure
			// can therefore act at the spot and on the entity together.
			GuqiangutucishenghaiDangXiaoGuoJieShuProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity);
		} else if (effectInstance.getEffect().is(LUO_XUAN_GU_QIANG_TU_CI)) {
			LuoXuanGuQiangTuCiDangXiaoGuoJieShuProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity);
		} else if (effectInstance.getEffect().is(SSHUIZUANTUCIYAOSHUI)) {
			SshuizuantuciyaoshuiDangXiaoGuoJieShuProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity);
		} else if (effectInstance.getEffect().is(DAN_QIAO_HUO_TAN_GU_1)) {
			DanQiaoHuoTanGu1DangXiaoGuoJieShuProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ());
		} else if (effectInstance.getEffect().is(TONG_PI_GU_3)) {
			// This is the first call to the procedure shared by eighteen effects. It receives the
			// level and position but no entity.
			TongPiGu3DangXiaoGuoJieShuProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ());
		} else if (effectInstance.getEffect().is(TIE_PI_GU)) {
			TongPiGu3DangXiaoGuoJieShuProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ());
		} else if (effectInstance.getEffect().is(SHUANG_QIAO_HUO_LU_GU_1)) {
			ShuangQiaoHuoLuGu1DangXiaoGuoJieShuProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ());
		} else if (effectInstance.getEffect().is(HEI_ZONG_GU_1)) {
			HeiZongGu1DangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(BEI_JIA_GU_1)) {
			BeiJiaGu1DangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(QI_XIANG_JIU_CHONG_1)) {
			// This is another procedure called with no arguments.
			QiXiangJiuChong1DangXiaoGuoJieShuProcedure.execute();
		} else if (effectInstance.getEffect().is(GGANGZONGGU_1)) {
			GGangZongGu2Procedure.execute(entity);
		} else if (effectInstance.getEffect().is(LLEIYI)) {
			LleiyiDangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(TONG_PI_GU_YAO_SHUI_SAN_ZHUAN)) {
			TongPiGu3DangXiaoGuoJieShuProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ());
		} else if (effectInstance.getEffect().is(TEIPISAN)) {
			TongPiGu3DangXiaoGuoJieShuProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ());
		} else if (effectInstance.getEffect().is(FENSHENGUYAOSHUI)) {
			SshipiguyaoshuiDangXiaoGuoJieShuProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ());
		} else if (effectInstance.getEffect().is(GUYIYAOSHUI)) {
			GuyiyaoshuiDangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(HUDU)) {
			// HUDU and DUXIEYAOSHUI end in the same way, through this procedure and the call two
			// lines down.
			HuduDangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(DUXIEYAOSHUI)) {
			HuduDangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(YANZHOUGUYAOSHUI)) {
			YanzhouguyaoshuiDangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(HENG_CHONG_GU_1)) {
			HengChongGu1DangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(ZHI_ZHUANG_GU_1)) {
			ZhiZhuangGu1DangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(LGKE)) {
			LGKEDangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(FEIGUDUNYAOSHUI)) {
			FeigudunyaoshuiDangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(LE_GU_DUN_GUYAOSHUI)) {
			LeGuDunGuyaoshuiDangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(GU_CIYAOSHUI)) {
			GuCiyaoshuiDangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(BBINGBAOGUYAOSHUI)) {
			// The procedure here receives the level, the position snapshot and the entity.
			BbingbaoguyaoshuiDangXiaoGuoJieShuProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity);
		} else if (effectInstance.getEffect().is(SHUIJIA)) {
			TongPiGu3DangXiaoGuoJieShuProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ());
		} else if (effectInstance.getEffect().is(GUI_YAN)) {
			// This procedure is shared with GGUIYAN further down and receives the same five
			// arguments there.
			GuiYanDangXiaoGuoJieShuProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity);
		} else if (effectInstance.getEffect().is(LLEIDUNGGU)) {
			TongPiGu3DangXiaoGuoJieShuProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ());
		} else if (effectInstance.getEffect().is(XINGDUN)) {
			TongPiGu3DangXiaoGuoJieShuProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ());
		} else if (effectInstance.getEffect().is(TIEXUE)) {
			SshipiguyaoshuiDangXiaoGuoJieShuProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ());
		} else if (effectInstance.getEffect().is(QIANG_QU_1)) {
			// The end procedure for this effect receives the level and the entity.
			QiangQu1DangXiaoGuoJieShuProcedure.execute(entity.level(), entity);
		} else if (effectInstance.getEffect().is(HUNFEI)) {
			HunfeiDangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(GGUIYAN)) {
			GuiYanDangXiaoGuoJieShuProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity);
		} else if (effectInstance.getEffect().is(HUNDUNGUYAOSHUI)) {
			TongPiGu3DangXiaoGuoJieShuProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ());
		} else if (effectInstance.getEffect().is(YINGYI)) {
			YingyiDangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(YANCHIBUFF)) {
			YanchibuffDangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(YUEYINGBUFF)) {
			YueyingbuffDangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(WU_YU_YA_ZHI)) {
			WuYuYaZhiDangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(GUYIBUFF)) {
			GuyibuffDangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(JINXIA)) {
			JinxiaDangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(JINZHONGBUFF)) {
			// The end procedure for this effect receives the level, the position and the entity.
			JinzhongbuffDangXiaoGuoJieShuProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity);
		} else if (effectInstance.getEffect().is(DALIGUBUFF)) {
			DaligubuffDangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(KULIGUBUFF)) {
			// The end procedure for this effect receives the level and the entity.
			KuligubuffDangXiaoGuoJieShuProcedure.execute(entity.level(), entity);
		} else if (effectInstance.getEffect().is(JIUYANJIUCHONG_1)) {
			// This is a third procedure called with no arguments.
			Jiuyanjiuchong1DangXiaoGuoJieShuProcedure.execute();
		} else if (effectInstance.getEffect().is(HUOREN)) {
			HuorenDangXiaoGuoJieShuProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity);
		} else if (effectInstance.getEffect().is(JJINGHONGYIJI)) {
			JjinghongyijiDangXiaoGuoJieShuProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity);
		} else if (effectInstance.getEffect().is(TONGTOUTIEBIBUFF)) {
			TongtoutiebibuffDangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(XUEYIGUBUFF)) {
			TongPiGu3DangXiaoGuoJieShuProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ());
		} else if (effectInstance.getEffect().is(HU_YAO_BIAO)) {
			HuYaoBiaoDangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(CAOQUNBUFF)) {
			// When this effect ends, the dispatcher runs a procedure with the entity.
			CaoqunbuffXiaoGuoChiXuShiMeiKeFaShengProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(BBAIYIGU)) {
			BbaiyiguDangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(YANGSHENGGUBUFF)) {
			YangshenggubuffDangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(CHIXINJINWENGU)) {
			ChixinjinwenguDangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(CANYUEXUEYIBUFF)) {
			SshipiguyaoshuiDangXiaoGuoJieShuProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ());
		} else if (effectInstance.getEffect().is(LING_HU_BIAO)) {
			// The LING_HU_BIAO and LING_HU_BIAO_4 branches call the same procedure, so both
			// effects end identically.
			LingHuBiaoDangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(LING_HU_BIAO_4)) {
			LingHuBiaoDangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(YUNFENGKUIBUFF)) {
			YunfengkuibuffDangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(SHUIXIANGBUFF)) {
			ShuixiangbuffDangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(SHILONGQUNJIABUF)) {
			ShilongqunjiabufDangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(YUNSHOUXUEBUFF)) {
			YunshouxuebuffDangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(CHANGQINGGUBUFF)) {
			// When this effect ends, the dispatcher calls a procedure with the entity.
			ChangqinggubuffHuoDongKeTiaoJianProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(YI)) {
			YIDangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(YISHI)) {
			YishiDangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(JITU)) {
			JituDangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(HUANGJINJIABUFF)) {
			HuangjinjiabuffDangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(JINTANGBUFF)) {
			TongPiGu3DangXiaoGuoJieShuProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ());
		} else if (effectInstance.getEffect().is(ADDKE_1)) {
			// The three ADDKE branches call three different procedures with different argument
			// lists. ADDKE_5 passes only the level and the entity, while ADDKE_1 and ADDKE_10 also
			// pass the position.
			KE1Procedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity);
		} else if (effectInstance.getEffect().is(ADDKE_5)) {
			KE3Procedure.execute(entity.level(), entity);
		} else if (effectInstance.getEffect().is(ADDKE_10)) {
			KE2Procedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity);
		} else if (effectInstance.getEffect().is(ZIYAN)) {
			// This is a procedure called with no arguments when this effect ends.
			ZiyanXiaoGuoChiXuShiMeiKeFaShengProcedure.execute();
		} else if (effectInstance.getEffect().is(TU_BA_WANG)) {
			TuBaWangDangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(BINGWENSHIGUBUFF)) {
			BingwenshigubuffDangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(DIKUISHIBUFF)) {
			DikuishibuffDangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(MENGYANSHIBUFF)) {
			MengyanshibuffDangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(TIANMOSHIBUFF)) {
			TianmoshibuffDangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(XIULUOSHIBUFF)) {
			XiuluoshibuffDangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(XUEGUISHIBUFF)) {
			XueguishibuffDangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(SI_BI_DI_WANG_6)) {
			SiBiDiWang6DangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(FENG_BA_WANG)) {
			FengBaWangDangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(SI_BI_FENG_WANG_6)) {
			SiBiFengWang6DangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(LIU_BI_TIAN_SHI_WANG_6)) {
			LiuBiTianShiWang6DangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(CHANAFANGHUA)) {
			ChanafanghuaDangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(XIU_LUO_BIAN_6)) {
			XiuLuoBian6DangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(CHENG_ZHEN_JING_GAO)) {
			ChengZhenJingGaoDangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(SHENGCHENGCHUSHIYIJI)) {
			// The end procedure for this effect receives the level, the position and the entity.
			ShengchengchushiyijiDangXiaoGuoJieShuProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity);
		} else if (effectInstance.getEffect().is(BIFENGLUNGUYAOSHUI)) {
			BifenglunguyaoshuiDangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(SUWANWANRENWU)) {
			SuwanwanrenwuDangXiaoGuoJieShuProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity);
		} else if (effectInstance.getEffect().is(SHUI_JIA_5)) {
			// This branch passes the level and position but not the entity to the procedure.
			TongPiGuYaoShuiSanZhuanXiaoGuoChiXuShiMeiKeFaShengProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ());
		} else if (effectInstance.getEffect().is(SHENGCHENGDILLAO)) {
			ShengchengdillaoDangXiaoGuoJieShuProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity);
		} else if (effectInstance.getEffect().is(KONGJIANWENDINGCHENGDU)) {
			// The end procedure for this effect receives the level, the position and the entity.
			KongjianwendingchengduDangYaoShuiXiaoGuoKaiShiYingYongShiProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity);
		} else if (effectInstance.getEffect().is(XIMOGUBUFF)) {
			TongPiGu3DangXiaoGuoJieShuProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ());
		} else if (effectInstance.getEffect().is(DIEJIGUBUFF)) {
			TongPiGu3DangXiaoGuoJieShuProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ());
		} else if (effectInstance.getEffect().is(DUNYUBUFF)) {
			// This effect ends through the JINXIA procedure with the entity.
			JinxiaDangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(WUWANGGUBUFF)) {
			TongPiGu3DangXiaoGuoJieShuProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ());
		} else if (effectInstance.getEffect().is(ZHOUDAOBUFF)) {
			ZhoudaobuffZhuangTaiXiaoGuoJieShuShiProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(SHIBIGUBUFF)) {
			TongPiGu3DangXiaoGuoJieShuProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ());
		} else if (effectInstance.getEffect().is(ZHIFANGBUFF)) {
			TongPiGu3DangXiaoGuoJieShuProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ());
		} else if (effectInstance.getEffect().is(SHIZHIGUBUFF)) {
			ShizhigubuffZhuangTaiXiaoGuoJieShuShiProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(KEYUGUBUFF)) {
			TongPiGu3DangXiaoGuoJieShuProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ());
		} else if (effectInstance.getEffect().is(QING_XIN)) {
			QingXinZhuangTaiXiaoGuoJieShuShiProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(FENGQIFEIXINGBUFF)) {
			// The three FENGQIFEIXINGBUFF branches, here and in the next two calls, all reach the
			// JINXIA procedure with the entity.
			JinxiaDangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(FENGQIFEIXINGBUFF_2)) {
			JinxiaDangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(FENGQIFEIXINGBUFF_3)) {
			JinxiaDangXiaoGuoJieShuProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(YINGQIBUFF)) {
			TongPiGu3DangXiaoGuoJieShuProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ());
		} else if (effectInstance.getEffect().is(QIJIABUFF)) {
			TongPiGu3DangXiaoGuoJieShuProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ());
		} else if (effectInstance.getEffect().is(LIANGUCHENGGONGLVTISHENG)) {
			// This is the procedure shared by three effects. It also runs for BAILIANBUFF and
			// LIANGUCHENGGONGLVTISHENGLU below.
			LianguchenggonglvtishengShiTiSiWangShiProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(BAILIANBUFF)) {
			LianguchenggonglvtishengShiTiSiWangShiProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(JIANMUBUFF)) {
			JianmubuffZhuangTaiXiaoGuoJieShuShiProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(LIANGUCHENGGONGLVTISHENGLU)) {
			LianguchenggonglvtishengShiTiSiWangShiProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(SUIJIA)) {
			// This is the final branch. An effect that matches none of the 128 tests leaves the
			// method without side effects.
			SuijiaDangXiaoGuoJieShuProcedure.execute(entity);
		}
	}
}
