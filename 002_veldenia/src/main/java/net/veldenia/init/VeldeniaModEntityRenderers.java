/*
 * Gives the client a way to draw each custom entity type. A single mod-bus handler runs only on
 * the physical client and pairs every entity type it names with a factory for that type's
 * renderer. Each entry is looked up in VeldeniaModEntities with get() and paired with one of two
 * things: a dedicated renderer class from net.veldenia.client.renderer, or the vanilla
 * ThrownItemRenderer, which draws the entity as the item stack it supplies. No renderer is built
 * during this handler; the event only collects the factories, and the client calls them later with
 * an EntityRendererProvider.Context when it builds its renderer set. The calls share no state and
 * depend on nothing before them, so their order has no effect on what is drawn.
 */
package net.veldenia.init;

import net.veldenia.client.renderer.AibieliRenderer;
import net.veldenia.client.renderer.AnjiantexiaoRenderer;
import net.veldenia.client.renderer.BaDaoZhan1Renderer;
import net.veldenia.client.renderer.BaDaoZhan2Renderer;
import net.veldenia.client.renderer.BaDaoZhan3Renderer;
import net.veldenia.client.renderer.BaiGuCheLunRenderer;
import net.veldenia.client.renderer.BaiShiGuShiTiRenderer;
import net.veldenia.client.renderer.BaiXiangXianSheRenderer;
import net.veldenia.client.renderer.BaibengsuijietexiaoRenderer;
import net.veldenia.client.renderer.BaiguiyexingshitiRenderer;
import net.veldenia.client.renderer.BaiqichuanyunhetexiaoRenderer;
import net.veldenia.client.renderer.BaoRenderer;
import net.veldenia.client.renderer.Beiyuannanguxiu1Renderer;
import net.veldenia.client.renderer.BeiyuannanguxiuRenderer;
import net.veldenia.client.renderer.Beiyuannvguxiu1Renderer;
import net.veldenia.client.renderer.BeiyuannvguxiuRenderer;
import net.veldenia.client.renderer.BiaoRenderer;
import net.veldenia.client.renderer.BikongguduRenderer;
import net.veldenia.client.renderer.BingJiaoShaRenderer;
import net.veldenia.client.renderer.BingLinShaRenderer;
import net.veldenia.client.renderer.BingPoLongWenShaRenderer;
import net.veldenia.client.renderer.BingRenFengBaoRenderer;
import net.veldenia.client.renderer.BingXueHuiKanTeXiao2Renderer;
import net.veldenia.client.renderer.BingXueHuiKanTeXiao3Renderer;
import net.veldenia.client.renderer.BingXueHuiKanTeXiaoRenderer;
import net.veldenia.client.renderer.BingjigushitiRenderer;
import net.veldenia.client.renderer.BingrengushitiRenderer;
import net.veldenia.client.renderer.BishuilingRenderer;
import net.veldenia.client.renderer.CanfenggushitiRenderer;
import net.veldenia.client.renderer.CangyuelingjunRenderer;
import net.veldenia.client.renderer.CanyuexueyishitiRenderer;
import net.veldenia.client.renderer.ChoupifeichongguRenderer;
import net.veldenia.client.renderer.ChuangchengzhiguangfanrenRenderer;
import net.veldenia.client.renderer.ChuanyuqingbaoRenderer;
import net.veldenia.client.renderer.ChunyugushshitiRenderer;
import net.veldenia.client.renderer.Chushiyijijieshao2Renderer;
import net.veldenia.client.renderer.Chushiyijijieshao3Renderer;
import net.veldenia.client.renderer.Chushiyijijieshao4Renderer;
import net.veldenia.client.renderer.Chushiyijijieshao5Renderer;
import net.veldenia.client.renderer.Chushiyijijieshaoshiti1Renderer;
import net.veldenia.client.renderer.DalongjuanfengRenderer;
import net.veldenia.client.renderer.DandaoshitiRenderer;
import net.veldenia.client.renderer.DanqiaohuolugushitiRenderer;
import net.veldenia.client.renderer.DaoGuangJianYingRenderer;
import net.veldenia.client.renderer.DaoguanggushitiRenderer;
import net.veldenia.client.renderer.DianLangRenderer;
import net.veldenia.client.renderer.DianXiongRenderer;
import net.veldenia.client.renderer.DianYuanRenderer;
import net.veldenia.client.renderer.Dianyuan4Renderer;
import net.veldenia.client.renderer.Dianyuan5Renderer;
import net.veldenia.client.renderer.Dianyuan6Renderer;
import net.veldenia.client.renderer.Dianyuan7Renderer;
import net.veldenia.client.renderer.Dianyuan8Renderer;
import net.veldenia.client.renderer.Dianyuan9Renderer;
import net.veldenia.client.renderer.DianyuanerzhuanRenderer;
import net.veldenia.client.renderer.DianyuansanzhuanRenderer;
import net.veldenia.client.renderer.DilaojiejieRenderer;
import net.veldenia.client.renderer.DilaoleiguantoulangRenderer;
import net.veldenia.client.renderer.Donghainangushi2Renderer;
import net.veldenia.client.renderer.DonghainangushiRenderer;
import net.veldenia.client.renderer.Donghainvgushi2Renderer;
import net.veldenia.client.renderer.DonghainvgushiRenderer;
import net.veldenia.client.renderer.DuShiFangDianYuanRenderer;
import net.veldenia.client.renderer.DucigushitiRenderer;
import net.veldenia.client.renderer.Duochongjianying2Renderer;
import net.veldenia.client.renderer.DuochongjianyingshitiRenderer;
import net.veldenia.client.renderer.ErzhuanyumaogushitiRenderer;
import net.veldenia.client.renderer.FeishazoushishitiRenderer;
import net.veldenia.client.renderer.FenShouJiXiuJue7Renderer;
import net.veldenia.client.renderer.FengHuoYingRenderer;
import net.veldenia.client.renderer.FengYuLouDianYuanRenderer;
import net.veldenia.client.renderer.FengshangshitiRenderer;
import net.veldenia.client.renderer.FengyunHeRenderer;
import net.veldenia.client.renderer.FenshengushitiRenderer;
import net.veldenia.client.renderer.GangzonggushitiRenderer;
import net.veldenia.client.renderer.GgongbeigushitiRenderer;
import net.veldenia.client.renderer.GongBingYiRenderer;
import net.veldenia.client.renderer.GuanghonggushitiRenderer;
import net.veldenia.client.renderer.Guangzha1Renderer;
import net.veldenia.client.renderer.GuiShiBaoMingYin7Renderer;
import net.veldenia.client.renderer.HanYuanBingShaRenderer;
import net.veldenia.client.renderer.HaoDianLangRenderer;
import net.veldenia.client.renderer.HeiShiGuShiTiRenderer;
import net.veldenia.client.renderer.HeizonggushitiRenderer;
import net.veldenia.client.renderer.HengchonggushitiRenderer;
import net.veldenia.client.renderer.HhongtaofuhailingRenderer;
import net.veldenia.client.renderer.HongXiongRenderer;
import net.veldenia.client.renderer.HuRenderer;
import net.veldenia.client.renderer.HuYaoZhuaRenderer;
import net.veldenia.client.renderer.HuaShiGuShiTiRenderer;
import net.veldenia.client.renderer.HuangLuoTianNiuGuShiTiRenderer;
import net.veldenia.client.renderer.HuiLangRenderer;
import net.veldenia.client.renderer.HuiXiongRenderer;
import net.veldenia.client.renderer.HuoYiGuShiTiRenderer;
import net.veldenia.client.renderer.HuolongRenderer;
import net.veldenia.client.renderer.HuoyanxiongRenderer;
import net.veldenia.client.renderer.HuoyougushitiRenderer;
import net.veldenia.client.renderer.JiFengLveYunDiaoRenderer;
import net.veldenia.client.renderer.JianfengRenderer;
import net.veldenia.client.renderer.JiangJunYiRenderer;
import net.veldenia.client.renderer.JiangShiGuXiuRenderer;
import net.veldenia.client.renderer.JiangherixiaRenderer;
import net.veldenia.client.renderer.JiangshiguxiusizhuanRenderer;
import net.veldenia.client.renderer.JianguanggushitiRenderer;
import net.veldenia.client.renderer.JiedanguguchongshitiRenderer;
import net.veldenia.client.renderer.JieligushitiRenderer;
import net.veldenia.client.renderer.JinfenghuRenderer;
import net.veldenia.client.renderer.JingyueshitiRenderer;
import net.veldenia.client.renderer.JinlongRenderer;
import net.veldenia.client.renderer.JinrenwanghuRenderer;
import net.veldenia.client.renderer.JinzhisugeRenderer;
import net.veldenia.client.renderer.JinzhongRenderer;
import net.veldenia.client.renderer.JishigushitiRenderer;
import net.veldenia.client.renderer.JiuChongShiTiRenderer;
import net.veldenia.client.renderer.JuChiJinWu1Renderer;
import net.veldenia.client.renderer.JuChiJinWu2Renderer;
import net.veldenia.client.renderer.JuChiJinWu3Renderer;
import net.veldenia.client.renderer.JunmachiligushitiRenderer;
import net.veldenia.client.renderer.KeWenSheRenderer;
import net.veldenia.client.renderer.KongNianRenderer;
import net.veldenia.client.renderer.KongjianbenghuaitexiaoRenderer;
import net.veldenia.client.renderer.KongsuogushitiRenderer;
import net.veldenia.client.renderer.KuangfengshitiRenderer;
import net.veldenia.client.renderer.LanFengSunRenderer;
import net.veldenia.client.renderer.LeiDianLangRenderer;
import net.veldenia.client.renderer.LeiGuanTouLangRenderer;
import net.veldenia.client.renderer.LeichuishitiRenderer;
import net.veldenia.client.renderer.LeiyigushitiRenderer;
import net.veldenia.client.renderer.LianchenluRenderer;
import net.veldenia.client.renderer.LiandingjieluRenderer;
import net.veldenia.client.renderer.LiaoyuanhuoxiongRenderer;
import net.veldenia.client.renderer.LiaoyuanhuoxiongdilaoRenderer;
import net.veldenia.client.renderer.LieGangFengYingRenderer;
import net.veldenia.client.renderer.LieyanxiongRenderer;
import net.veldenia.client.renderer.LingHuHeiDongRenderer;
import net.veldenia.client.renderer.LingboheRenderer;
import net.veldenia.client.renderer.LiupaitingzichuanchengzhiguangRenderer;
import net.veldenia.client.renderer.LongJuanFengRenderer;
import net.veldenia.client.renderer.LongWanQuQuGuShiTiRenderer;
import net.veldenia.client.renderer.LongjuanfenggushitiRenderer;
import net.veldenia.client.renderer.LuRenderer;
import net.veldenia.client.renderer.LuoxuanshuijiangushitiRenderer;
import net.veldenia.client.renderer.ManLiTianNiuGuShiTiRenderer;
import net.veldenia.client.renderer.MantianfeixueRenderer;
import net.veldenia.client.renderer.MaominRenderer;
import net.veldenia.client.renderer.MingsishajietexiaoRenderer;
import net.veldenia.client.renderer.NanGuXiu1Renderer;
import net.veldenia.client.renderer.NanGuXiuRenderer;
import net.veldenia.client.renderer.NanjiangnanjuminRenderer;
import net.veldenia.client.renderer.NanjiangnvjuminRenderer;
import net.veldenia.client.renderer.Nifengzhanshiti4Renderer;
import net.veldenia.client.renderer.NifengzhanshitiRenderer;
import net.veldenia.client.renderer.NuDaoXinBiaoRenderer;
import net.veldenia.client.renderer.NvGuXiu1Renderer;
import net.veldenia.client.renderer.NvGuXiuRenderer;
import net.veldenia.client.renderer.PaiMaiHangDianYuanRenderer;
import net.veldenia.client.renderer.PaiMaiHangGuiYuanRenderer;
import net.veldenia.client.renderer.QIdaohanqitexiaoRenderer;
import net.veldenia.client.renderer.QIdaojinqitexiao31Renderer;
import net.veldenia.client.renderer.QIdaojinqitexiaoRenderer;
import net.veldenia.client.renderer.QianlianguichenluRenderer;
import net.veldenia.client.renderer.Qidaohanqitexiao31Renderer;
import net.veldenia.client.renderer.Qidaohuotexiao41Renderer;
import net.veldenia.client.renderer.Qidaohuotexiao51Renderer;
import net.veldenia.client.renderer.Qidaojianqitexiao31Renderer;
import net.veldenia.client.renderer.Qidaojianqitexiao32Renderer;
import net.veldenia.client.renderer.Qidaojianqitexiao41Renderer;
import net.veldenia.client.renderer.Qidaojianqitexiao42Renderer;
import net.veldenia.client.renderer.Qidaojianqitexiao51Renderer;
import net.veldenia.client.renderer.Qidaojianshuitexiao41Renderer;
import net.veldenia.client.renderer.Qidaojinqitexiao41Renderer;
import net.veldenia.client.renderer.Qidaojinqitexiao51Renderer;
import net.veldenia.client.renderer.Qidaoliqitexiao31Renderer;
import net.veldenia.client.renderer.Qidaoliqitexiao41Renderer;
import net.veldenia.client.renderer.Qidaoliqitexiao51Renderer;
import net.veldenia.client.renderer.QidaoliqitexiaoRenderer;
import net.veldenia.client.renderer.Qidaoshaqitexiao41Renderer;
import net.veldenia.client.renderer.Qidaoshaqitexiao51Renderer;
import net.veldenia.client.renderer.QidaoshaqitexiaoshazhaoRenderer;
import net.veldenia.client.renderer.Qidaoshuiqitexiao31Renderer;
import net.veldenia.client.renderer.Qidaoshuiqitexiao51Renderer;
import net.veldenia.client.renderer.Qidaosiqitexiao51Renderer;
import net.veldenia.client.renderer.Qidaoxueqitexiao31Renderer;
import net.veldenia.client.renderer.Qidaoxueqitexiao41Renderer;
import net.veldenia.client.renderer.Qidaoxueqitexiao51Renderer;
import net.veldenia.client.renderer.QigaieshitiRenderer;
import net.veldenia.client.renderer.QijigushitiRenderer;
import net.veldenia.client.renderer.QiliuHeRenderer;
import net.veldenia.client.renderer.QingfenglungushitiRenderer;
import net.veldenia.client.renderer.QingniulaoligushitiRenderer;
import net.veldenia.client.renderer.QingregushitiRenderer;
import net.veldenia.client.renderer.QitunliuhetexiaoRenderer;
import net.veldenia.client.renderer.RenWuNpc1Renderer;
import net.veldenia.client.renderer.RenWuNpc2Renderer;
import net.veldenia.client.renderer.Renwunoc14Renderer;
import net.veldenia.client.renderer.Renwunpc10Renderer;
import net.veldenia.client.renderer.Renwunpc11ARenderer;
import net.veldenia.client.renderer.Renwunpc11BRenderer;
import net.veldenia.client.renderer.Renwunpc12Renderer;
import net.veldenia.client.renderer.Renwunpc13Renderer;
import net.veldenia.client.renderer.Renwunpc15Renderer;
import net.veldenia.client.renderer.Renwunpc16Renderer;
import net.veldenia.client.renderer.Renwunpc17Renderer;
import net.veldenia.client.renderer.Renwunpc18Renderer;
import net.veldenia.client.renderer.Renwunpc19Renderer;
import net.veldenia.client.renderer.Renwunpc20Renderer;
import net.veldenia.client.renderer.Renwunpc21Renderer;
import net.veldenia.client.renderer.Renwunpc21bRenderer;
import net.veldenia.client.renderer.Renwunpc22Renderer;
import net.veldenia.client.renderer.Renwunpc22bossRenderer;
import net.veldenia.client.renderer.Renwunpc23Renderer;
import net.veldenia.client.renderer.Renwunpc23bRenderer;
import net.veldenia.client.renderer.Renwunpc24Renderer;
import net.veldenia.client.renderer.Renwunpc25Renderer;
import net.veldenia.client.renderer.Renwunpc26Renderer;
import net.veldenia.client.renderer.Renwunpc3Renderer;
import net.veldenia.client.renderer.Renwunpc4Renderer;
import net.veldenia.client.renderer.Renwunpc5Renderer;
import net.veldenia.client.renderer.Renwunpc6Renderer;
import net.veldenia.client.renderer.Renwunpc7Renderer;
import net.veldenia.client.renderer.Renwunpc8Renderer;
import net.veldenia.client.renderer.Renwunpc9Renderer;
import net.veldenia.client.renderer.RongYan2Renderer;
import net.veldenia.client.renderer.RongwenluRenderer;
import net.veldenia.client.renderer.RongyaowuqiangRenderer;
import net.veldenia.client.renderer.RrongyanbaoliegushitiRenderer;
import net.veldenia.client.renderer.SanzhuanyumaogushitiRenderer;
import net.veldenia.client.renderer.ShanMaiDiYanQuanRenderer;
import net.veldenia.client.renderer.ShanguanggushitiRenderer;
import net.veldenia.client.renderer.ShiKongZhenYuMangRenderer;
import net.veldenia.client.renderer.ShiPiGuShiTiRenderer;
import net.veldenia.client.renderer.ShiYingSheRenderer;
import net.veldenia.client.renderer.ShibigushitiRenderer;
import net.veldenia.client.renderer.ShijiezhanyuetexiaoRenderer;
import net.veldenia.client.renderer.Shisuo1Renderer;
import net.veldenia.client.renderer.ShizhuogushitiRenderer;
import net.veldenia.client.renderer.ShouGouShangRenRenderer;
import net.veldenia.client.renderer.ShouPiGuShiTiRenderer;
import net.veldenia.client.renderer.ShuangqiaohuolugushitiRenderer;
import net.veldenia.client.renderer.ShuiJianGuShiTiRenderer;
import net.veldenia.client.renderer.ShuiLongRenderer;
import net.veldenia.client.renderer.ShuibigushitiRenderer;
import net.veldenia.client.renderer.ShuiguanggushitiRenderer;
import net.veldenia.client.renderer.ShuijiagushitiRenderer;
import net.veldenia.client.renderer.ShuilingyangRenderer;
import net.veldenia.client.renderer.Shuilong2Renderer;
import net.veldenia.client.renderer.ShuipuRenderer;
import net.veldenia.client.renderer.SuHuiSheRenderer;
import net.veldenia.client.renderer.TalouRenderer;
import net.veldenia.client.renderer.TengyunRenderer;
import net.veldenia.client.renderer.TiePiGuShiTiRenderer;
import net.veldenia.client.renderer.TieShou2Renderer;
import net.veldenia.client.renderer.TongPiGuShiTiRenderer;
import net.veldenia.client.renderer.TuLangRenderer;
import net.veldenia.client.renderer.TuQuanRenderer;
import net.veldenia.client.renderer.Tudici1Renderer;
import net.veldenia.client.renderer.Tudici2Renderer;
import net.veldenia.client.renderer.TudiciRenderer;
import net.veldenia.client.renderer.TuqianggushitiRenderer;
import net.veldenia.client.renderer.WangYiRenderer;
import net.veldenia.client.renderer.WuZhuanChengZhen1Renderer;
import net.veldenia.client.renderer.WuZhuanChengZhenShouWei2Renderer;
import net.veldenia.client.renderer.WuZhuanChengZhenShouWei3Renderer;
import net.veldenia.client.renderer.WuZhuanChengZhenShouWei4Renderer;
import net.veldenia.client.renderer.WuZhuanChengZhenShouWei5Renderer;
import net.veldenia.client.renderer.WuZhuanChengZhenShouWei6Renderer;
import net.veldenia.client.renderer.WuZhuanChengZhenShouWei7Renderer;
import net.veldenia.client.renderer.WuZhuanChengZhenShouWei8Renderer;
import net.veldenia.client.renderer.WuZhuanChengZhenShouWeiRenderer;
import net.veldenia.client.renderer.WuZhuanChengZhenXunLuo2Renderer;
import net.veldenia.client.renderer.WuZhuanChengZhenXunLuo3Renderer;
import net.veldenia.client.renderer.WuZhuanChengZhenXunLuo4Renderer;
import net.veldenia.client.renderer.WuZhuanChengZhenXunLuo5Renderer;
import net.veldenia.client.renderer.WuZhuanChengZhenXunLuo6Renderer;
import net.veldenia.client.renderer.WuZhuanChengZhenXunLuo7Renderer;
import net.veldenia.client.renderer.WuZhuanChengZhenXunLuo8Renderer;
import net.veldenia.client.renderer.WuZhuanChengZhenXunLuoRenderer;
import net.veldenia.client.renderer.WuZuNiaoRenderer;
import net.veldenia.client.renderer.WuzhuanchengzhenguangyuanpusheRenderer;
import net.veldenia.client.renderer.XiaoBaoRenderer;
import net.veldenia.client.renderer.XiaoBiShuiLingRenderer;
import net.veldenia.client.renderer.XiaoBiaoRenderer;
import net.veldenia.client.renderer.XiaoBingJiaoShaRenderer;
import net.veldenia.client.renderer.XiaoBingLinShaRenderer;
import net.veldenia.client.renderer.XiaoBingPoLongWenShaRenderer;
import net.veldenia.client.renderer.XiaoCangYueLingJunRenderer;
import net.veldenia.client.renderer.XiaoChuanyuqingbaoRenderer;
import net.veldenia.client.renderer.XiaoDianLangRenderer;
import net.veldenia.client.renderer.XiaoHanYuanBingShaRenderer;
import net.veldenia.client.renderer.XiaoHaoDianLangRenderer;
import net.veldenia.client.renderer.XiaoHongTaoFuHaiLingRenderer;
import net.veldenia.client.renderer.XiaoHuRenderer;
import net.veldenia.client.renderer.XiaoHuoXiongRenderer;
import net.veldenia.client.renderer.XiaoHuoYanXiongRenderer;
import net.veldenia.client.renderer.XiaoJinFengHuRenderer;
import net.veldenia.client.renderer.XiaoJinRenWangHuRenderer;
import net.veldenia.client.renderer.XiaoLeiDianLangRenderer;
import net.veldenia.client.renderer.XiaoLeiGuanTouLangRenderer;
import net.veldenia.client.renderer.XiaoLiaoYuanHuoXiongRenderer;
import net.veldenia.client.renderer.XiaoLieYanXiongRenderer;
import net.veldenia.client.renderer.XiaoShanMaiDiYanQuanRenderer;
import net.veldenia.client.renderer.XiaoShuiLingYangRenderer;
import net.veldenia.client.renderer.XiaoTuQuanRenderer;
import net.veldenia.client.renderer.XiaoXiongShaBaiHuRenderer;
import net.veldenia.client.renderer.XiaoXuanShuangBingShaRenderer;
import net.veldenia.client.renderer.XiaoXunjiejinbaoRenderer;
import net.veldenia.client.renderer.XiaoYanXuQuanRenderer;
import net.veldenia.client.renderer.XiaoYaoYaQuanRenderer;
import net.veldenia.client.renderer.XiaoYing1Renderer;
import net.veldenia.client.renderer.XiaoYing2Renderer;
import net.veldenia.client.renderer.XiaoYing3Renderer;
import net.veldenia.client.renderer.XiaoYing4Renderer;
import net.veldenia.client.renderer.XiaoYing5Renderer;
import net.veldenia.client.renderer.XiaoYuanYueLingRenderer;
import net.veldenia.client.renderer.XiaoYueAoYanQuanRenderer;
import net.veldenia.client.renderer.XiaoZixiaojiebaoRenderer;
import net.veldenia.client.renderer.XiaoZiyaojiexingbaoRenderer;
import net.veldenia.client.renderer.XiaoguanggushitiRenderer;
import net.veldenia.client.renderer.XijuanbahuangshitiRenderer;
import net.veldenia.client.renderer.Ximonangushi2Renderer;
import net.veldenia.client.renderer.XimonangushiRenderer;
import net.veldenia.client.renderer.Ximonvgushi2Renderer;
import net.veldenia.client.renderer.XimonvgushiRenderer;
import net.veldenia.client.renderer.XingJunYiRenderer;
import net.veldenia.client.renderer.XingmenRenderer;
import net.veldenia.client.renderer.XiongRenderer;
import net.veldenia.client.renderer.XiongligushitiRenderer;
import net.veldenia.client.renderer.XiongshabaihuRenderer;
import net.veldenia.client.renderer.XiwangguRenderer;
import net.veldenia.client.renderer.XuYingGuiRenderer;
import net.veldenia.client.renderer.XuYingMaRenderer;
import net.veldenia.client.renderer.XuYingNiuRenderer;
import net.veldenia.client.renderer.XuYingXiongRenderer;
import net.veldenia.client.renderer.XuanLiuHuJingJieTeXiaoRenderer;
import net.veldenia.client.renderer.XuanShuangBingShaRenderer;
import net.veldenia.client.renderer.XueHeMangRenderer;
import net.veldenia.client.renderer.XueyingxiongheRenderer;
import net.veldenia.client.renderer.XunJianSiZongGuanRenderer;
import net.veldenia.client.renderer.XunjiejinbaoRenderer;
import net.veldenia.client.renderer.XuyingkuangdianlangRenderer;
import net.veldenia.client.renderer.XuyinglieyanxiongRenderer;
import net.veldenia.client.renderer.XuyinglongRenderer;
import net.veldenia.client.renderer.XxiekuangzhenfengshitiRenderer;
import net.veldenia.client.renderer.XxuligushitiRenderer;
import net.veldenia.client.renderer.YanWuChangDianYuanRenderer;
import net.veldenia.client.renderer.YanWuChangGuXiu2Renderer;
import net.veldenia.client.renderer.YanWuChangGuXiu3Renderer;
import net.veldenia.client.renderer.YanWuChangGuXiuRenderer;
import net.veldenia.client.renderer.YanXuQuanRenderer;
import net.veldenia.client.renderer.YanshanggushitiRenderer;
import net.veldenia.client.renderer.YaoGuangFengSunRenderer;
import net.veldenia.client.renderer.YaoYaQuanRenderer;
import net.veldenia.client.renderer.YijianjiezhantexiaoshazhaoRenderer;
import net.veldenia.client.renderer.YinyangshengsiheRenderer;
import net.veldenia.client.renderer.YiqiegushitiRenderer;
import net.veldenia.client.renderer.YoulongRenderer;
import net.veldenia.client.renderer.YouyingsuixinggushitiRenderer;
import net.veldenia.client.renderer.YuPiGuShiTiRenderer;
import net.veldenia.client.renderer.YuanqigushitiRenderer;
import net.veldenia.client.renderer.YuanyuelinRenderer;
import net.veldenia.client.renderer.YubenggushitiRenderer;
import net.veldenia.client.renderer.YudaosanzhuanshazhaotexiaoRenderer;
import net.veldenia.client.renderer.YudaosizhuanshazhaotexiaoRenderer;
import net.veldenia.client.renderer.YueAoYanQuanRenderer;
import net.veldenia.client.renderer.YugougushitiRenderer;
import net.veldenia.client.renderer.Yumaogushiti1Renderer;
import net.veldenia.client.renderer.Yumaogushiti4Renderer;
import net.veldenia.client.renderer.Yumaogushiti5Renderer;
import net.veldenia.client.renderer.YumaogushitiRenderer;
import net.veldenia.client.renderer.Yumaoshiti2Renderer;
import net.veldenia.client.renderer.Yumaoshiti3Renderer;
import net.veldenia.client.renderer.YunxingRenderer;
import net.veldenia.client.renderer.ZhaleigushitiRenderer;
import net.veldenia.client.renderer.ZhifangGuShiTiRenderer;
import net.veldenia.client.renderer.ZhiguifuligushitiRenderer;
import net.veldenia.client.renderer.ZhizhuangushitiRenderer;
import net.veldenia.client.renderer.Zhongzhounanguxiu1Renderer;
import net.veldenia.client.renderer.ZhongzhounanguxiuRenderer;
import net.veldenia.client.renderer.Zhongzhounvgushi1Renderer;
import net.veldenia.client.renderer.ZhongzhounvgushiRenderer;
import net.veldenia.client.renderer.ZhouJinTuJie6Renderer;
import net.veldenia.client.renderer.ZhouShiLingRanRenderer;
import net.veldenia.client.renderer.ZiligengshenggushitiRenderer;
import net.veldenia.client.renderer.ZixiaojiebaoRenderer;
import net.veldenia.client.renderer.ZiyantexiaoRenderer;
import net.veldenia.client.renderer.ZiyaojiexingbaoRenderer;
import net.veldenia.client.renderer.ZongXiongBenLiGushitiRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * With the MOD bus and Dist.CLIENT, the class is scanned and subscribed only on a physical client.
 * On a dedicated server it is never loaded, so none of the client-only renderer classes it imports
 * are resolved there. RegisterRenderers is posted on the mod bus rather than the game bus, so
 * pointing this subscriber at the other bus would leave the handler never called and every type
 * below without a renderer.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class VeldeniaModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// Every call below has the same shape. get() turns the registry entry into its EntityType
		// when the handler runs, and the method reference is an EntityRendererProvider, a factory
		// whose one method takes a Context and returns a renderer. ThrownItemRenderer::new binds
		// to the one-argument constructor, which passes a scale of 1.0 and full brightness off.
		// The item is therefore drawn at its normal size under the world's own light.
		event.registerEntityRenderer(VeldeniaModEntities.YUE_REN_1.get(), ThrownItemRenderer::new);
		// ThrownItemRenderer is declared for types that are both Entity and ItemSupplier, so this
		// line compiles only because the class behind SHUIJIAN implements ItemSupplier. The
		// renderer draws whatever ItemStack getItem() returns, turned toward the camera each
		// frame. If that stack is empty, the item renderer returns early and nothing is drawn for
		// the entity.
		event.registerEntityRenderer(VeldeniaModEntities.SHUIJIAN.get(), ThrownItemRenderer::new);
		// A dedicated renderer is passed as a constructor reference, so DianLangRenderer needs a
		// constructor that takes EntityRendererProvider.Context. The generic bounds of
		// registerEntityRenderer also need the renderer's entity type parameter to accept the
		// class behind DIAN_LANG. If either check fails, this line fails at compile time rather
		// than at runtime.
		event.registerEntityRenderer(VeldeniaModEntities.DIAN_LANG.get(), DianLangRenderer::new);
		// No renderer is built at this point. The constructor reference is stored and called
		// later, when the client creates its entity renderers. That build is repeated on every
		// resource reload, so a custom renderer's constructor can run several times in one session
		// and should not assume it runs once.
		event.registerEntityRenderer(VeldeniaModEntities.HAO_DIAN_LANG.get(), HaoDianLangRenderer::new);
		// Each get() is evaluated inside the handler. If one throws, the exception leaves the
		// method and none of the calls after it run. One failing entry therefore also leaves every
		// type listed after it without a renderer.
		event.registerEntityRenderer(VeldeniaModEntities.LEI_DIAN_LANG.get(), LeiDianLangRenderer::new);
		// Each line is an independent call and no state passes between them. Reordering lines, or
		// placing a new type anywhere in the list, changes nothing about how any entity is drawn.
		event.registerEntityRenderer(VeldeniaModEntities.TU_LANG.get(), TuLangRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.HUI_LANG.get(), HuiLangRenderer::new);
		// XIONG, HONG_XIONG, HUI_XIONG and DIAN_XIONG each name their own renderer class. Related
		// constant names do not imply a shared renderer, so changing how one of them looks means
		// editing the class named on its own line.
		event.registerEntityRenderer(VeldeniaModEntities.XIONG.get(), XiongRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.HONG_XIONG.get(), HongXiongRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.HUI_XIONG.get(), HuiXiongRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.DIAN_XIONG.get(), DianXiongRenderer::new);
		// The providers end up in a map keyed by entity type, so a second call for the same type
		// replaces the first. If YUE_WANG_1 were registered again further down with another
		// provider, the later one would win without any warning, whatever its position in the
		// list.
		event.registerEntityRenderer(VeldeniaModEntities.YUE_WANG_1.get(), ThrownItemRenderer::new);
		// Registering an entity type in the registry does not give it a renderer; the client's
		// renderer lookup sees only the types that appear in one of these calls. An entity whose
		// type never appears here has no renderer to draw it with, so each new type needs a line
		// like this one.
		event.registerEntityRenderer(VeldeniaModEntities.BAI_SHI_GU_SHI_TI.get(), BaiShiGuShiTiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.HEI_SHI_GU_SHI_TI.get(), HeiShiGuShiTiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.HUA_SHI_GU_SHI_TI.get(), HuaShiGuShiTiRenderer::new);
		// Some custom renderers bake model layers through context.bakeLayer. Those layers need
		// definitions registered through EntityRenderersEvent.RegisterLayerDefinitions, a separate
		// event that this class does not subscribe to. Without such a definition, baking throws
		// while the client builds its renderers, not while this handler runs.
		event.registerEntityRenderer(VeldeniaModEntities.LONG_WAN_QU_QU_GU_SHI_TI.get(), LongWanQuQuGuShiTiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.MAN_LI_TIAN_NIU_GU_SHI_TI.get(), ManLiTianNiuGuShiTiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.HUANG_LUO_TIAN_NIU_GU_SHI_TI.get(), HuangLuoTianNiuGuShiTiRenderer::new);
		// The five _PI_GU_SHI_TI types from here through TONG_PI_GU_SHI_TI each get a distinct
		// renderer class. They are separate registrations with no shared provider, so one of them
		// can be changed without affecting the other four.
		event.registerEntityRenderer(VeldeniaModEntities.SHOU_PI_GU_SHI_TI.get(), ShouPiGuShiTiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.TIE_PI_GU_SHI_TI.get(), TiePiGuShiTiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.SHI_PI_GU_SHI_TI.get(), ShiPiGuShiTiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.YU_PI_GU_SHI_TI.get(), YuPiGuShiTiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.TONG_PI_GU_SHI_TI.get(), TongPiGuShiTiRenderer::new);
		// This line and the three after it use ThrownItemRenderer. That renderer draws the
		// entity's supplied item and nothing else, so their look is changed through the ItemStack
		// their entity returns, not by editing a renderer class.
		event.registerEntityRenderer(VeldeniaModEntities.LUO_XUAN_GU_QIANG_1.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.BING_ZHUI_1.get(), ThrownItemRenderer::new);
		// ThrownItemRenderer renders the stack in the GROUND display context. The ground display
		// transform in the item's model therefore sets the sprite's final size and offset, applied
		// on top of the renderer's own scale of 1.0.
		event.registerEntityRenderer(VeldeniaModEntities.JIN_ZHEN.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XING_JIAN.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.JIU_CHONG_SHI_TI.get(), JiuChongShiTiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.SHUI_JIAN_GU_SHI_TI.get(), ShuiJianGuShiTiRenderer::new);
		// A long run of constants ending in GUSHITI or SHITI starts here. Each is paired with a
		// renderer class of a similar name, but only the class written on each line sets the
		// pairing; no naming convention does. Renaming a renderer class means changing this line
		// and its import together.
		event.registerEntityRenderer(VeldeniaModEntities.HUOYOUGUSHITI.get(), HuoyougushitiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XIONGLIGUSHITI.get(), XiongligushitiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.ZONG_XIONG_BEN_LI_GUSHITI.get(), ZongXiongBenLiGushitiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.CHOUPIFEICHONGGU.get(), ChoupifeichongguRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XIWANGGU.get(), XiwangguRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XIAOGUANGGUSHITI.get(), XiaoguanggushitiRenderer::new);
		// HUO_YI_GU_SHI_TI is written with underscores while its neighbours are not. Constants are
		// matched exactly as declared in VeldeniaModEntities, so each line must use the spelling
		// that class declares.
		event.registerEntityRenderer(VeldeniaModEntities.HUO_YI_GU_SHI_TI.get(), HuoYiGuShiTiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.SHANGUANGGUSHITI.get(), ShanguanggushitiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.QINGFENGLUNGUSHITI.get(), QingfenglungushitiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.SHUIGUANGGUSHITI.get(), ShuiguanggushitiRenderer::new);
		// With full brightness off, item-drawn types such as DU_ZHEN and SUAN_YE take the light
		// level at the entity's position and look dark in unlit areas. The three-argument
		// ThrownItemRenderer constructor, passed true for fullBright, draws the item at maximum
		// light whatever its surroundings.
		event.registerEntityRenderer(VeldeniaModEntities.DU_ZHEN.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.SUAN_YE.get(), ThrownItemRenderer::new);
		// QIGAIESHITI through DUCIGUSHITI follow the same custom-renderer pattern. Each
		// constructor reference is checked against its entity type at compile time, so a mismatch
		// shows up as a build error here rather than as a wrong picture in game.
		event.registerEntityRenderer(VeldeniaModEntities.QIGAIESHITI.get(), QigaieshitiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.GGONGBEIGUSHITI.get(), GgongbeigushitiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.QINGREGUSHITI.get(), QingregushitiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.ZILIGENGSHENGGUSHITI.get(), ZiligengshenggushitiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.DUCIGUSHITI.get(), DucigushitiRenderer::new);
		// The three BING_XUE_HUI_KAN_TE_XIAO types are separate entity types with three separate
		// renderer classes. The unsuffixed one pairs with the unsuffixed class, and _2 and _3 pair
		// with the classes numbered 2 and 3. Swapping two of these references would still compile
		// if the entity classes are compatible, so the numbers are the thing to check.
		event.registerEntityRenderer(VeldeniaModEntities.BING_XUE_HUI_KAN_TE_XIAO.get(), BingXueHuiKanTeXiaoRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.BING_XUE_HUI_KAN_TE_XIAO_2.get(), BingXueHuiKanTeXiao2Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.BING_XUE_HUI_KAN_TE_XIAO_3.get(), BingXueHuiKanTeXiao3Renderer::new);
		// AIBIELI and the two types after it each keep their own renderer. Nothing here chooses a
		// renderer from entity data, so every instance of a type is drawn by the same renderer
		// class.
		event.registerEntityRenderer(VeldeniaModEntities.AIBIELI.get(), AibieliRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.YOUYINGSUIXINGGUSHITI.get(), YouyingsuixinggushitiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.SHUANGQIAOHUOLUGUSHITI.get(), ShuangqiaohuolugushitiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.BINGRENGUSHITI.get(), BingrengushitiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.HEIZONGGUSHITI.get(), HeizonggushitiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.DANQIAOHUOLUGUSHITI.get(), DanqiaohuolugushitiRenderer::new);
		// From YUEXUAN_1 down to YIN_YUN, all entries use ThrownItemRenderer except RONG_YAN_2.
		// For those entries the visible result depends entirely on the item each entity supplies.
		event.registerEntityRenderer(VeldeniaModEntities.YUEXUAN_1.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.SHANGYUEGUYUEREN.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.YUE_DU_1.get(), ThrownItemRenderer::new);
		// RONG_YAN_1 is drawn as its item, while RONG_YAN_2 on the next line has a dedicated
		// renderer. Types that share a name stem can differ in renderer kind, so the kind cannot
		// be read from the name.
		event.registerEntityRenderer(VeldeniaModEntities.RONG_YAN_1.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.RONG_YAN_2.get(), RongYan2Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.HUANGJINYUETANSHEWU.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.YUEHENYUEREN_2.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XUYUEREN.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.HUAN_YING_YUEREN_2.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.YIN_YUN.get(), ThrownItemRenderer::new);
		// JU_CHI_JIN_WU_1, _2 and _3 are three entity types, each paired with the renderer class
		// of the same number. No provider is shared between them.
		event.registerEntityRenderer(VeldeniaModEntities.JU_CHI_JIN_WU_1.get(), JuChiJinWu1Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.JU_CHI_JIN_WU_2.get(), JuChiJinWu2Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.JU_CHI_JIN_WU_3.get(), JuChiJinWu3Renderer::new);
		// ThrownItemRenderer skips drawing while the entity is younger than 2 ticks and its
		// squared distance to the camera entity is under 12.25, which is 3.5 blocks. Worked case:
		// an entity 3 blocks away gives 9, below 12.25, so it is hidden on ticks 0 and 1; at 4
		// blocks it gives 16, so it is drawn from its first tick.
		event.registerEntityRenderer(VeldeniaModEntities.JIAN_YING_1.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XIE_KUANG_ZHEN.get(), ThrownItemRenderer::new);
		// SHUI_LONG here and SHUILONG_2 further down are two separate types with separate renderer
		// classes. Their constants are spelled differently, with and without the underscore, and
		// each line must use the exact declared name.
		event.registerEntityRenderer(VeldeniaModEntities.SHUI_LONG.get(), ShuiLongRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.LONG_JUAN_FENG.get(), LongJuanFengRenderer::new);
		// Gaps in the numbering of constant names play no part in registration. Each call stands
		// alone, so LANNIAO_1 and LANNIAO_3 are handled the same way whether or not other numbers
		// exist.
		event.registerEntityRenderer(VeldeniaModEntities.LANNIAO_1.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.LANNIAO_3.get(), ThrownItemRenderer::new);
		// WU_ZU_NIAO sits between item-drawn entries but has its own renderer. Renderer kind is
		// decided per line, not by the surrounding group.
		event.registerEntityRenderer(VeldeniaModEntities.WU_ZU_NIAO.get(), WuZuNiaoRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.HUOZHUA_1.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.SHUIJIAN_3.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.SHUILAO.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.DAO_GUANG_1.get(), ThrownItemRenderer::new);
		// GUANG_ZHA is drawn as its item, while GUANGZHA_1 on the next line uses
		// Guangzha1Renderer. These are two entity types, and editing Guangzha1Renderer has no
		// effect on GUANG_ZHA.
		event.registerEntityRenderer(VeldeniaModEntities.GUANG_ZHA.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.GUANGZHA_1.get(), Guangzha1Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.ZHE_LEI_1.get(), ThrownItemRenderer::new);
		// The four XU_YING_ types with underscores each have their own renderer.
		// XUYINGLIEYANXIONG, XUYINGKUANGDIANLANG and XUYINGLONG further down are separate types
		// again, each with its own class.
		event.registerEntityRenderer(VeldeniaModEntities.XU_YING_XIONG.get(), XuYingXiongRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XU_YING_GUI.get(), XuYingGuiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XU_YING_MA.get(), XuYingMaRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XU_YING_NIU.get(), XuYingNiuRenderer::new);
		// The twenty-two entries from BINGJIGUSHITI to XXULIGUSHITI all use dedicated renderer
		// classes, with no ThrownItemRenderer among them. Adding a type to this run in the same
		// style needs a matching renderer class and its import at the top of the file.
		event.registerEntityRenderer(VeldeniaModEntities.BINGJIGUSHITI.get(), BingjigushitiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.CHUNYUGUSHSHITI.get(), ChunyugushshitiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.DAOGUANGGUSHITI.get(), DaoguanggushitiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.FENSHENGUSHITI.get(), FenshengushitiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.GANGZONGGUSHITI.get(), GangzonggushitiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.GUANGHONGGUSHITI.get(), GuanghonggushitiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.HENGCHONGGUSHITI.get(), HengchonggushitiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.ZHIZHUANGUSHITI.get(), ZhizhuangushitiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.JIANGUANGGUSHITI.get(), JianguanggushitiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.JUNMACHILIGUSHITI.get(), JunmachiligushitiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.ZHIGUIFULIGUSHITI.get(), ZhiguifuligushitiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.QINGNIULAOLIGUSHITI.get(), QingniulaoligushitiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.LEIYIGUSHITI.get(), LeiyigushitiRenderer::new);
		// LONGJUANFENGGUSHITI, LONG_JUAN_FENG above and DALONGJUANFENG further down share letters
		// in their names but are three entity types with three renderer classes. A change to one
		// renderer does not reach the others unless those classes are linked to each other.
		event.registerEntityRenderer(VeldeniaModEntities.LONGJUANFENGGUSHITI.get(), LongjuanfenggushitiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.LUOXUANSHUIJIANGUSHITI.get(), LuoxuanshuijiangushitiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.RRONGYANBAOLIEGUSHITI.get(), RrongyanbaoliegushitiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.ZHALEIGUSHITI.get(), ZhaleigushitiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.SHUIBIGUSHITI.get(), ShuibigushitiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.SHUIJIAGUSHITI.get(), ShuijiagushitiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.TUQIANGGUSHITI.get(), TuqianggushitiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XXIEKUANGZHENFENGSHITI.get(), XxiekuangzhenfengshitiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XXULIGUSHITI.get(), XxuligushitiRenderer::new);
		// DAO_GUANG_JIAN_YING has its own renderer, while DAO_GUANG_1 above is drawn as an item.
		// As with the other pairs, the shared stem does not carry a renderer choice.
		event.registerEntityRenderer(VeldeniaModEntities.DAO_GUANG_JIAN_YING.get(), DaoGuangJianYingRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.LEI_GUAN_TOU_LANG.get(), LeiGuanTouLangRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.BING_REN_FENG_BAO.get(), BingRenFengBaoRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.SHUILONG_2.get(), Shuilong2Renderer::new);
		// DIANLIU and LEIXIAOTANSHEWU are item-drawn. Their sprite is oriented from the camera's
		// rotation rather than from the entity's own rotation, so it keeps facing the viewer
		// whichever way the entity moves.
		event.registerEntityRenderer(VeldeniaModEntities.DIANLIU.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.LEIXIAOTANSHEWU.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.YUNXING.get(), YunxingRenderer::new);
		// DIAN_YUAN begins a family of separately registered types: DIANYUANERZHUAN and
		// DIANYUANSANZHUAN below, and DIANYUAN_4 through DIANYUAN_9 much further down. Each has
		// its own renderer class, and they are spread through the list rather than kept together,
		// which makes no difference to the result.
		event.registerEntityRenderer(VeldeniaModEntities.DIAN_YUAN.get(), DianYuanRenderer::new);
		// QIANG_QU, GUIHUO_1 and GUIJIAOTANSHEWU form another item-drawn run. The default
		// constructor gives each the same scale of 1.0, so any size difference between them comes
		// from their item models.
		event.registerEntityRenderer(VeldeniaModEntities.QIANG_QU.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.GUIHUO_1.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.GUIJIAOTANSHEWU.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.DIANYUANERZHUAN.get(), DianyuanerzhuanRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.DIANYUANSANZHUAN.get(), DianyuansanzhuanRenderer::new);
		// SHOU_GOU_SHANG_REN has a dedicated renderer. Whatever model or texture it shows is
		// decided inside that class, not by anything on this line.
		event.registerEntityRenderer(VeldeniaModEntities.SHOU_GOU_SHANG_REN.get(), ShouGouShangRenRenderer::new);
		// The RENWUNPC family uses several name forms: REN_WU_NPC_1 and REN_WU_NPC_2 with
		// underscores, then RENWUNPC_3 onward. Renderer class names follow the same split,
		// RenWuNpc1Renderer against Renwunpc3Renderer, so a new entry has to use the exact forms
		// declared for its type.
		event.registerEntityRenderer(VeldeniaModEntities.REN_WU_NPC_1.get(), RenWuNpc1Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.SHUAN_JIAN.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.YUEYINGGUYUEREN_2.get(), ThrownItemRenderer::new);
		// JINZHONG, YOULONG, HUOLONG and TENGYUN each get a dedicated renderer. Each provider is
		// stored under its own type key, so they cannot overwrite one another.
		event.registerEntityRenderer(VeldeniaModEntities.JINZHONG.get(), JinzhongRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.YOULONG.get(), YoulongRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.HUOLONG.get(), HuolongRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.TENGYUN.get(), TengyunRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.DANDAOSHITI.get(), DandaoshitiRenderer::new);
		// JIANQITANSHEWU is item-drawn. JIANQITANSHEWU_5, registered near the end, is a separate
		// type with its own ThrownItemRenderer entry, since each type needs its own line.
		event.registerEntityRenderer(VeldeniaModEntities.JIANQITANSHEWU.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.JINLONG.get(), JinlongRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.SHUIPU.get(), ShuipuRenderer::new);
		// DUOCHONGJIANYINGSHITI and DUOCHONGJIANYING_2 use custom renderers. The related-looking
		// DUO_ZHONG_JIAN_YING_1 and DUOCHONGJIANYINGGUTEXIAOTANSHEWU types further down are
		// item-drawn, so renderer kind differs across this name stem.
		event.registerEntityRenderer(VeldeniaModEntities.DUOCHONGJIANYINGSHITI.get(), DuochongjianyingshitiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.DUOCHONGJIANYING_2.get(), Duochongjianying2Renderer::new);
		// HUOYANXIONG and LIEYANXIONG have their own renderers, separate from the
		// XIAO_HUO_YAN_XIONG and XIAO_LIE_YAN_XIONG renderers registered later.
		event.registerEntityRenderer(VeldeniaModEntities.HUOYANXIONG.get(), HuoyanxiongRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.LIEYANXIONG.get(), LieyanxiongRenderer::new);
		// NAN_GU_XIU and NAN_GU_XIU_1 are two types with two renderer classes, NanGuXiuRenderer
		// and NanGuXiu1Renderer. The suffix on the constant matches the number in the class name.
		event.registerEntityRenderer(VeldeniaModEntities.NAN_GU_XIU.get(), NanGuXiuRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.NAN_GU_XIU_1.get(), NanGuXiu1Renderer::new);
		// To draw an item-drawn type at another size, the reference can be replaced with a lambda
		// calling the three-argument constructor, for example ctx -> new ThrownItemRenderer<>(ctx,
		// 1.5F, false). The pose stack is then scaled by 1.5 on every axis before the item is
		// drawn, making it half again as large as under the default.
		event.registerEntityRenderer(VeldeniaModEntities.GUIYAN_1.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.LIAOYUANHUOXIONG.get(), LiaoyuanhuoxiongRenderer::new);
		// SHIJIEZHANYUETEXIAO takes a custom renderer. Everything about how it is drawn, including
		// whether it is drawn at all, is left to ShijiezhanyuetexiaoRenderer.
		event.registerEntityRenderer(VeldeniaModEntities.SHIJIEZHANYUETEXIAO.get(), ShijiezhanyuetexiaoRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.NV_GU_XIU_1.get(), NvGuXiu1Renderer::new);
		// LIAOYUANHUOXIONGDILAO and DILAOLEIGUANTOULANG are separate types from LIAOYUANHUOXIONG
		// and LEI_GUAN_TOU_LANG registered above. Each one needs, and has, its own line and
		// renderer class.
		event.registerEntityRenderer(VeldeniaModEntities.LIAOYUANHUOXIONGDILAO.get(), LiaoyuanhuoxiongdilaoRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.DILAOLEIGUANTOULANG.get(), DilaoleiguantoulangRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XUYINGLIEYANXIONG.get(), XuyinglieyanxiongRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XUYINGKUANGDIANLANG.get(), XuyingkuangdianlangRenderer::new);
		// REN_WU_NPC_2 here, and RENWUNPC_3 to RENWUNPC_5 after it, are registered one after
		// another, but nothing depends on that sequence. A missing entry in the middle would
		// affect only that one type.
		event.registerEntityRenderer(VeldeniaModEntities.REN_WU_NPC_2.get(), RenWuNpc2Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.RENWUNPC_3.get(), Renwunpc3Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.RENWUNPC_4.get(), Renwunpc4Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.RENWUNPC_5.get(), Renwunpc5Renderer::new);
		// The entries from BEIYUANNVGUXIU_1 down to DONGHAINVGUSHI are sixteen separate
		// registrations, some with numbered suffixes and some without. Forms of the same stem are
		// not adjacent: BEIYUANNVGUXIU_1 is here and BEIYUANNVGUXIU appears later. Since order has
		// no effect, either line can move.
		event.registerEntityRenderer(VeldeniaModEntities.BEIYUANNVGUXIU_1.get(), Beiyuannvguxiu1Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.ZHONGZHOUNVGUSHI_1.get(), Zhongzhounvgushi1Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XIMONVGUSHI_2.get(), Ximonvgushi2Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.DONGHAINVGUSHI_2.get(), Donghainvgushi2Renderer::new);
		// BEIYUANNANGUXIU and BEIYUANNANGUXIU_1 appear as an adjacent pair, as do the ZHONGZHOU,
		// XIMO and DONGHAI male forms that follow. Each member of a pair has its own renderer
		// class.
		event.registerEntityRenderer(VeldeniaModEntities.BEIYUANNANGUXIU.get(), BeiyuannanguxiuRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.BEIYUANNANGUXIU_1.get(), Beiyuannanguxiu1Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.ZHONGZHOUNANGUXIU.get(), ZhongzhounanguxiuRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.ZHONGZHOUNANGUXIU_1.get(), Zhongzhounanguxiu1Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XIMONANGUSHI.get(), XimonangushiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XIMONANGUSHI_2.get(), Ximonangushi2Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.DONGHAINANGUSHI.get(), DonghainangushiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.DONGHAINANGUSHI_2.get(), Donghainangushi2Renderer::new);
		// NV_GU_XIU is registered here, well after NV_GU_XIU_1 above. The two are distinct type
		// keys, so their placement relative to each other does not matter.
		event.registerEntityRenderer(VeldeniaModEntities.NV_GU_XIU.get(), NvGuXiuRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.BEIYUANNVGUXIU.get(), BeiyuannvguxiuRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.ZHONGZHOUNVGUSHI.get(), ZhongzhounvgushiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XIMONVGUSHI.get(), XimonvgushiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.DONGHAINVGUSHI.get(), DonghainvgushiRenderer::new);
		// RENWUNPC_6 through RENWUNPC_9 follow the same one-type-one-class rule as the rest of the
		// family. The number in each constant matches the number in its renderer class name.
		event.registerEntityRenderer(VeldeniaModEntities.RENWUNPC_6.get(), Renwunpc6Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.RENWUNPC_7.get(), Renwunpc7Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.RENWUNPC_8.get(), Renwunpc8Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.RENWUNPC_9.get(), Renwunpc9Renderer::new);
		// CANFENGGUSHITI and HU_YAO_ZHUA each have a dedicated renderer and are placed among the
		// RENWUNPC entries without any connection to them.
		event.registerEntityRenderer(VeldeniaModEntities.CANFENGGUSHITI.get(), CanfenggushitiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.HU_YAO_ZHUA.get(), HuYaoZhuaRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.RENWUNPC_10.get(), Renwunpc10Renderer::new);
		// Two types share the number 11 and are told apart by the A and B suffixes. Each has its
		// own renderer, Renwunpc11ARenderer and Renwunpc11BRenderer, and both must be registered
		// for both to be drawn.
		event.registerEntityRenderer(VeldeniaModEntities.RENWUNPC_11_A.get(), Renwunpc11ARenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.RENWUNPC_11_B.get(), Renwunpc11BRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.RENWUNPC_12.get(), Renwunpc12Renderer::new);
		// SONGZHEN and HUN_JIN_GUN_1 are item-drawn. SANZHUANSONGZHEN, further down, is another
		// item-drawn type with a separate key, so changing this line has no effect on it.
		event.registerEntityRenderer(VeldeniaModEntities.SONGZHEN.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.HUN_JIN_GUN_1.get(), ThrownItemRenderer::new);
		// CANYUEXUEYISHITI uses a custom renderer and RENWUNPC_13 follows. Both are single,
		// independent registrations.
		event.registerEntityRenderer(VeldeniaModEntities.CANYUEXUEYISHITI.get(), CanyuexueyishitiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.RENWUNPC_13.get(), Renwunpc13Renderer::new);
		// LING_HU_JIAN_1 and _2 are item-drawn, LING_HU_HEI_DONG below has its own renderer, and
		// LING_HU_JIAN_3 further down is item-drawn again. Each is keyed separately, so their look
		// can be changed one at a time.
		event.registerEntityRenderer(VeldeniaModEntities.LING_HU_JIAN_1.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.LING_HU_JIAN_2.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.LING_HU_HEI_DONG.get(), LingHuHeiDongRenderer::new);
		// XIE_JIAN and XIE_JIAN_2 are both item-drawn. They can show different sprites only
		// because each entity class supplies its own item.
		event.registerEntityRenderer(VeldeniaModEntities.XIE_JIAN.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XIE_JIAN_2.get(), ThrownItemRenderer::new);
		// HU, JINFENGHU, JINRENWANGHU, JINZHISUGE, XIONGSHABAIHU and BIAO are six custom
		// registrations. Their XIAO_ counterparts later in the list each name a different renderer
		// class.
		event.registerEntityRenderer(VeldeniaModEntities.HU.get(), HuRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.JINFENGHU.get(), JinfenghuRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.JINRENWANGHU.get(), JinrenwanghuRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.JINZHISUGE.get(), JinzhisugeRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XIONGSHABAIHU.get(), XiongshabaihuRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.BIAO.get(), BiaoRenderer::new);
		// JIANG_SHI_GU_XIU and JIANGSHIGUXIUSIZHUAN are separate types with separate renderers.
		// The second constant is written without underscores, and that form is what must be
		// referenced.
		event.registerEntityRenderer(VeldeniaModEntities.JIANG_SHI_GU_XIU.get(), JiangShiGuXiuRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.RENWUNOC_14.get(), Renwunoc14Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.JIANGSHIGUXIUSIZHUAN.get(), JiangshiguxiusizhuanRenderer::new);
		// The LANG_YAN series is spelled inconsistently across the file: LANG_YAN_1, LANG_YAN_2
		// and LANG_YAN_4 use an underscore, while LANGYAN_3 and LANGYAN_5 do not. All are
		// item-drawn, and each line refers to the constant exactly as VeldeniaModEntities spells
		// it.
		event.registerEntityRenderer(VeldeniaModEntities.LANG_YAN_1.get(), ThrownItemRenderer::new);
		// SHUILINGYANG, BISHUILING, YUANYUELIN, CANGYUELINGJUN and HHONGTAOFUHAILING are five
		// custom registrations. Five XIAO_ forms with their own classes follow further down.
		event.registerEntityRenderer(VeldeniaModEntities.SHUILINGYANG.get(), ShuilingyangRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.BISHUILING.get(), BishuilingRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.YUANYUELIN.get(), YuanyuelinRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.CANGYUELINGJUN.get(), CangyuelingjunRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.HHONGTAOFUHAILING.get(), HhongtaofuhailingRenderer::new);
		// XIAO_DIAN_LANG uses XiaoDianLangRenderer, not DianLangRenderer. Changes to
		// DianLangRenderer reach this type only if XiaoDianLangRenderer itself depends on it, so
		// both may need editing to change the pair together.
		event.registerEntityRenderer(VeldeniaModEntities.XIAO_DIAN_LANG.get(), XiaoDianLangRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.LANG_YAN_2.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XIAO_HAO_DIAN_LANG.get(), XiaoHaoDianLangRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XIAO_LEI_DIAN_LANG.get(), XiaoLeiDianLangRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XIAO_LEI_GUAN_TOU_LANG.get(), XiaoLeiGuanTouLangRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.LANGYAN_3.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.LANG_YAN_4.get(), ThrownItemRenderer::new);
		// YU_JUN is item-drawn. Like all such lines, it takes a different constructor path from
		// the custom renderers yet ends in the same stored factory map.
		event.registerEntityRenderer(VeldeniaModEntities.YU_JUN.get(), ThrownItemRenderer::new);
		// XIAO_HUO_XIONG, XIAO_HUO_YAN_XIONG, XIAO_LIE_YAN_XIONG and XIAO_LIAO_YUAN_HUO_XIONG each
		// have their own renderer class. None reuses the class of its unprefixed counterpart on
		// this line.
		event.registerEntityRenderer(VeldeniaModEntities.XIAO_HUO_XIONG.get(), XiaoHuoXiongRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XIAO_HUO_YAN_XIONG.get(), XiaoHuoYanXiongRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XIAO_LIE_YAN_XIONG.get(), XiaoLieYanXiongRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XIAO_LIAO_YUAN_HUO_XIONG.get(), XiaoLiaoYuanHuoXiongRenderer::new);
		// XIONG_YAN_1 through XIONG_YAN_4, with LANG_XIONG_2 among them, are four item-drawn
		// entries. Each needs its entity to return a stack from getItem() to appear on screen.
		event.registerEntityRenderer(VeldeniaModEntities.XIONG_YAN_1.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.LANG_XIONG_2.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XIONG_YAN_3.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XIONG_YAN_4.get(), ThrownItemRenderer::new);
		// XIAO_HU, XIAO_JIN_FENG_HU, XIAO_JIN_REN_WANG_HU, XIAO_XIONG_SHA_BAI_HU and XIAO_BIAO are
		// five custom registrations. Each pairs with a class named with the same Xiao prefix.
		event.registerEntityRenderer(VeldeniaModEntities.XIAO_HU.get(), XiaoHuRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XIAO_JIN_FENG_HU.get(), XiaoJinFengHuRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XIAO_JIN_REN_WANG_HU.get(), XiaoJinRenWangHuRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XIAO_XIONG_SHA_BAI_HU.get(), XiaoXiongShaBaiHuRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XIAO_BIAO.get(), XiaoBiaoRenderer::new);
		// HU_YAN_2, HU_YAN_3 and HU_YAN_4 are item-drawn and keyed separately. HUYAN_5, written
		// without the underscore, comes much later.
		event.registerEntityRenderer(VeldeniaModEntities.HU_YAN_2.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.HU_YAN_3.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.HU_YAN_4.get(), ThrownItemRenderer::new);
		// The five XIAO_ water-named forms use classes separate from those of SHUILINGYANG and the
		// rest above. Constants and classes keep the same stems, with the XIAO_ or Xiao prefix
		// added.
		event.registerEntityRenderer(VeldeniaModEntities.XIAO_SHUI_LING_YANG.get(), XiaoShuiLingYangRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XIAO_BI_SHUI_LING.get(), XiaoBiShuiLingRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XIAO_YUAN_YUE_LING.get(), XiaoYuanYueLingRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XIAO_CANG_YUE_LING_JUN.get(), XiaoCangYueLingJunRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XIAO_HONG_TAO_FU_HAI_LING.get(), XiaoHongTaoFuHaiLingRenderer::new);
		// LING_YAN to LING_YAN_4 are four item-drawn types. LINGYAN_5 and LINGTU further down are
		// item-drawn as well but are registered on their own lines.
		event.registerEntityRenderer(VeldeniaModEntities.LING_YAN.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.LING_YAN_2.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.LING_YAN_3.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.LING_YAN_4.get(), ThrownItemRenderer::new);
		// TU_QUAN, YAN_XU_QUAN, YAO_YA_QUAN, YUE_AO_YAN_QUAN and SHAN_MAI_DI_YAN_QUAN are five
		// custom registrations. The five XIAO_ forms a few lines down mirror them one for one,
		// each with its own class.
		event.registerEntityRenderer(VeldeniaModEntities.TU_QUAN.get(), TuQuanRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.YAN_XU_QUAN.get(), YanXuQuanRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.YAO_YA_QUAN.get(), YaoYaQuanRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.YUE_AO_YAN_QUAN.get(), YueAoYanQuanRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.SHAN_MAI_DI_YAN_QUAN.get(), ShanMaiDiYanQuanRenderer::new);
		// TUDICI, TUDICI_1 and TUDICI_2 map to TudiciRenderer, Tudici1Renderer and
		// Tudici2Renderer. The unsuffixed type takes the unsuffixed class.
		event.registerEntityRenderer(VeldeniaModEntities.TUDICI.get(), TudiciRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.TUDICI_1.get(), Tudici1Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.TUDICI_2.get(), Tudici2Renderer::new);
		// The five XIAO_ QUAN entries use separate classes from the unprefixed ones above.
		// Removing one of these lines would leave only that one type undrawn, not its unprefixed
		// partner.
		event.registerEntityRenderer(VeldeniaModEntities.XIAO_TU_QUAN.get(), XiaoTuQuanRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XIAO_YAN_XU_QUAN.get(), XiaoYanXuQuanRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XIAO_YAO_YA_QUAN.get(), XiaoYaoYaQuanRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XIAO_YUE_AO_YAN_QUAN.get(), XiaoYueAoYanQuanRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XIAO_SHAN_MAI_DI_YAN_QUAN.get(), XiaoShanMaiDiYanQuanRenderer::new);
		// QUAN_YAN_1 through QUAN_YAN_4 are item-drawn. Since ThrownItemRenderer ignores the
		// entity's own rotation, any turning has to come from the item model.
		event.registerEntityRenderer(VeldeniaModEntities.QUAN_YAN_1.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.QUAN_YAN_2.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.QUAN_YAN_3.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.QUAN_YAN_4.get(), ThrownItemRenderer::new);
		// SHI_SUO is item-drawn while SHISUO_1 on the next line has its own renderer class. They
		// are different type keys with different constant spellings.
		event.registerEntityRenderer(VeldeniaModEntities.SHI_SUO.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.SHISUO_1.get(), Shisuo1Renderer::new);
		// NU_DAO_XIN_BIAO, XUAN_LIU_HU_JING_JIE_TE_XIAO and TALOU each get a custom renderer. Each
		// renderer is built with the same Context when the client creates the renderer set.
		event.registerEntityRenderer(VeldeniaModEntities.NU_DAO_XIN_BIAO.get(), NuDaoXinBiaoRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XUAN_LIU_HU_JING_JIE_TE_XIAO.get(), XuanLiuHuJingJieTeXiaoRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.TALOU.get(), TalouRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.RENWUNPC_15.get(), Renwunpc15Renderer::new);
		// XIE_DI, XIE_WANG, XIE_ZHUI_1 and XIE_LUO are four item-drawn types in a row. Their look
		// is set by the items their entities return.
		event.registerEntityRenderer(VeldeniaModEntities.XIE_DI.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XIE_WANG.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XIE_ZHUI_1.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XIE_LUO.get(), ThrownItemRenderer::new);
		// DILAOJIEJIE uses a custom renderer, and RENWUNPC_16 and RENWUNPC_17 continue that
		// numbered family.
		event.registerEntityRenderer(VeldeniaModEntities.DILAOJIEJIE.get(), DilaojiejieRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.RENWUNPC_16.get(), Renwunpc16Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.RENWUNPC_17.get(), Renwunpc17Renderer::new);
		// LANGYAN_5, XIONGYAN_5, HUYAN_5, LINGYAN_5 and QUANYAN_5 are five item-drawn types. Their
		// constants drop the underscore that several earlier members of the same stems use, and
		// each line follows its own declaration.
		event.registerEntityRenderer(VeldeniaModEntities.LANGYAN_5.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XIONGYAN_5.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.HUYAN_5.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.LINGYAN_5.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.QUANYAN_5.get(), ThrownItemRenderer::new);
		// LANGTU, XIONGTU, HUTU, LINGTU and QUANTU are another five item-drawn types. They are
		// keyed independently of the _5 series just above.
		event.registerEntityRenderer(VeldeniaModEntities.LANGTU.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XIONGTU.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.HUTU.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.LINGTU.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.QUANTU.get(), ThrownItemRenderer::new);
		// JISHUI_1, YAN_LEI, YAN_LEI_1 and HUN_BAO are item-drawn. For a type that is first seen
		// within 3.5 blocks of the camera, the first two ticks are skipped as described above.
		event.registerEntityRenderer(VeldeniaModEntities.JISHUI_1.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.YAN_LEI.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.YAN_LEI_1.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.HUN_BAO.get(), ThrownItemRenderer::new);
		// BIKONGGUDU through BAI_XIANG_XIAN_SHE are six custom registrations. Each renderer
		// controls its own model, texture and any layers it adds.
		event.registerEntityRenderer(VeldeniaModEntities.BIKONGGUDU.get(), BikongguduRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.LEICHUISHITI.get(), LeichuishitiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.BAIGUIYEXINGSHITI.get(), BaiguiyexingshitiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XUYINGLONG.get(), XuyinglongRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.KONG_NIAN.get(), KongNianRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.BAI_XIANG_XIAN_SHE.get(), BaiXiangXianSheRenderer::new);
		// BING_XUE is item-drawn. It is a different key from the BING_XUE_HUI_KAN_TE_XIAO types
		// above, which use custom renderers.
		event.registerEntityRenderer(VeldeniaModEntities.BING_XUE.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XUE_HE_MANG.get(), XueHeMangRenderer::new);
		// XIEHU and DIAN_JIN are item-drawn. TIE_SHOU, also item-drawn, is followed by TIE_SHOU_2,
		// which uses TieShou2Renderer.
		event.registerEntityRenderer(VeldeniaModEntities.XIEHU.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.DIAN_JIN.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.TIE_SHOU.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.TIE_SHOU_2.get(), TieShou2Renderer::new);
		// MANTIANFEIXUE has a dedicated renderer, and LING_HU_JIAN_3 after it is item-drawn. This
		// is the third LING_HU_JIAN type registered in the file.
		event.registerEntityRenderer(VeldeniaModEntities.MANTIANFEIXUE.get(), MantianfeixueRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.LING_HU_JIAN_3.get(), ThrownItemRenderer::new);
		// BAI_GU_CHE_LUN has its own renderer, and NU_MU_JIN_GANG after it is item-drawn. These
		// two types have no shared renderer state of any kind.
		event.registerEntityRenderer(VeldeniaModEntities.BAI_GU_CHE_LUN.get(), BaiGuCheLunRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.NU_MU_JIN_GANG.get(), ThrownItemRenderer::new);
		// ZIYANTEXIAO is custom, while XUE_SHOU_YIN and XUE_DI_ZI around FEISHAZOUSHISHITI are
		// item-drawn. Each line sets its type's renderer kind on its own.
		event.registerEntityRenderer(VeldeniaModEntities.ZIYANTEXIAO.get(), ZiyantexiaoRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XUE_SHOU_YIN.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.FEISHAZOUSHISHITI.get(), FeishazoushishitiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XUE_DI_ZI.get(), ThrownItemRenderer::new);
		// JIANGHERIXIA and RONGYAOWUQIANG use dedicated renderers, and FENGRENTANSHEWU is
		// item-drawn.
		event.registerEntityRenderer(VeldeniaModEntities.JIANGHERIXIA.get(), JiangherixiaRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.RONGYAOWUQIANG.get(), RongyaowuqiangRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.FENGRENTANSHEWU.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.RENWUNPC_18.get(), Renwunpc18Renderer::new);
		// WU_ZHUAN_CHENG_ZHEN_1 and DIANYUAN_4 each have their own renderer and sit ahead of the
		// SHOU_WEI and XUN_LUO runs.
		event.registerEntityRenderer(VeldeniaModEntities.WU_ZHUAN_CHENG_ZHEN_1.get(), WuZhuanChengZhen1Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.DIANYUAN_4.get(), Dianyuan4Renderer::new);
		// The eight SHOU_WEI types, the unsuffixed one plus _2 through _8, each have their own
		// renderer class. Editing how one guard variant looks means changing the class numbered to
		// match it.
		event.registerEntityRenderer(VeldeniaModEntities.WU_ZHUAN_CHENG_ZHEN_SHOU_WEI.get(), WuZhuanChengZhenShouWeiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.WU_ZHUAN_CHENG_ZHEN_SHOU_WEI_2.get(), WuZhuanChengZhenShouWei2Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.WU_ZHUAN_CHENG_ZHEN_SHOU_WEI_3.get(), WuZhuanChengZhenShouWei3Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.WU_ZHUAN_CHENG_ZHEN_SHOU_WEI_4.get(), WuZhuanChengZhenShouWei4Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.WU_ZHUAN_CHENG_ZHEN_SHOU_WEI_5.get(), WuZhuanChengZhenShouWei5Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.WU_ZHUAN_CHENG_ZHEN_SHOU_WEI_6.get(), WuZhuanChengZhenShouWei6Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.WU_ZHUAN_CHENG_ZHEN_SHOU_WEI_7.get(), WuZhuanChengZhenShouWei7Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.WU_ZHUAN_CHENG_ZHEN_SHOU_WEI_8.get(), WuZhuanChengZhenShouWei8Renderer::new);
		// The eight XUN_LUO types, unsuffixed plus _2 through _8, likewise use eight renderer
		// classes. DIANYUAN_5 and XINGMEN are placed between the first and the rest, which has no
		// effect on any of them.
		event.registerEntityRenderer(VeldeniaModEntities.WU_ZHUAN_CHENG_ZHEN_XUN_LUO.get(), WuZhuanChengZhenXunLuoRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.DIANYUAN_5.get(), Dianyuan5Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XINGMEN.get(), XingmenRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.WU_ZHUAN_CHENG_ZHEN_XUN_LUO_2.get(), WuZhuanChengZhenXunLuo2Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.WU_ZHUAN_CHENG_ZHEN_XUN_LUO_3.get(), WuZhuanChengZhenXunLuo3Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.WU_ZHUAN_CHENG_ZHEN_XUN_LUO_4.get(), WuZhuanChengZhenXunLuo4Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.WU_ZHUAN_CHENG_ZHEN_XUN_LUO_5.get(), WuZhuanChengZhenXunLuo5Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.WU_ZHUAN_CHENG_ZHEN_XUN_LUO_6.get(), WuZhuanChengZhenXunLuo6Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.WU_ZHUAN_CHENG_ZHEN_XUN_LUO_7.get(), WuZhuanChengZhenXunLuo7Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.WU_ZHUAN_CHENG_ZHEN_XUN_LUO_8.get(), WuZhuanChengZhenXunLuo8Renderer::new);
		// DIANYUAN_6, DIANYUAN_7 and DIANYUAN_8 are contiguous, while DIANYUAN_9 comes a few lines
		// later. Each numbered form is a distinct key with its own renderer class.
		event.registerEntityRenderer(VeldeniaModEntities.DIANYUAN_6.get(), Dianyuan6Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.DIANYUAN_7.get(), Dianyuan7Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.DIANYUAN_8.get(), Dianyuan8Renderer::new);
		// PAI_MAI_HANG_DIAN_YUAN and PAI_MAI_HANG_GUI_YUAN, further down, share a prefix but use
		// separate renderer classes.
		event.registerEntityRenderer(VeldeniaModEntities.PAI_MAI_HANG_DIAN_YUAN.get(), PaiMaiHangDianYuanRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.CHUANGCHENGZHIGUANGFANREN.get(), ChuangchengzhiguangfanrenRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.DIANYUAN_9.get(), Dianyuan9Renderer::new);
		// The first of this numbered set is CHUSHIYIJIJIESHAOSHITI_1, whose stem differs from
		// CHUSHIYIJIJIESHAO_2 through _5 below. Its renderer class name carries the same longer
		// stem.
		event.registerEntityRenderer(VeldeniaModEntities.CHUSHIYIJIJIESHAOSHITI_1.get(), Chushiyijijieshaoshiti1Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.CHUSHIYIJIJIESHAO_2.get(), Chushiyijijieshao2Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.CHUSHIYIJIJIESHAO_3.get(), Chushiyijijieshao3Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.CHUSHIYIJIJIESHAO_4.get(), Chushiyijijieshao4Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.CHUSHIYIJIJIESHAO_5.get(), Chushiyijijieshao5Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.PAI_MAI_HANG_GUI_YUAN.get(), PaiMaiHangGuiYuanRenderer::new);
		// JINGYUETANSHEWUSHITI is item-drawn, while JINGYUESHITI on the next line has its own
		// renderer. A similar name does not make them share a renderer.
		event.registerEntityRenderer(VeldeniaModEntities.JINGYUETANSHEWUSHITI.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.JINGYUESHITI.get(), JingyueshitiRenderer::new);
		// FENG_YU_LOU_DIAN_YUAN and FENGSHANGSHITI use dedicated renderers, with RENWUNPC_19
		// placed after them.
		event.registerEntityRenderer(VeldeniaModEntities.FENG_YU_LOU_DIAN_YUAN.get(), FengYuLouDianYuanRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.FENGSHANGSHITI.get(), FengshangshitiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.RENWUNPC_19.get(), Renwunpc19Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.KUANGFENGSHITI.get(), KuangfengshitiRenderer::new);
		// NIFENGZHANSHITI and NIFENGZHANSHITI_4 are two types with two classes. The _4 constant
		// pairs with Nifengzhanshiti4Renderer.
		event.registerEntityRenderer(VeldeniaModEntities.NIFENGZHANSHITI.get(), NifengzhanshitiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.NIFENGZHANSHITI_4.get(), Nifengzhanshiti4Renderer::new);
		// RENWUNPC_20 through RENWUNPC_25 include letter-suffixed forms, 21B, 22BOSS and 23B, each
		// a separate type. Renwunpc21bRenderer and Renwunpc23bRenderer use a lowercase b in the
		// class name while the constants use an uppercase B.
		event.registerEntityRenderer(VeldeniaModEntities.RENWUNPC_20.get(), Renwunpc20Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.RENWUNPC_21.get(), Renwunpc21Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.RENWUNPC_21B.get(), Renwunpc21bRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.RENWUNPC_22.get(), Renwunpc22Renderer::new);
		// RENWUNPC_22BOSS is registered like any other type. Nothing on this line treats it
		// differently, so anything special about it has to come from its renderer or entity class.
		event.registerEntityRenderer(VeldeniaModEntities.RENWUNPC_22BOSS.get(), Renwunpc22bossRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.RENWUNPC_23.get(), Renwunpc23Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.RENWUNPC_23B.get(), Renwunpc23bRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.RENWUNPC_24.get(), Renwunpc24Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.RENWUNPC_25.get(), Renwunpc25Renderer::new);
		// GONG_BING_YI, XING_JUN_YI, JIANG_JUN_YI and WANG_YI use dedicated renderers. YI_SUAN,
		// placed among them, is item-drawn.
		event.registerEntityRenderer(VeldeniaModEntities.GONG_BING_YI.get(), GongBingYiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XING_JUN_YI.get(), XingJunYiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.YI_SUAN.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.JIANG_JUN_YI.get(), JiangJunYiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.WANG_YI.get(), WangYiRenderer::new);
		// QINGLANPOTANSHEWU is item-drawn, and DALONGJUANFENG on the next line has its own
		// renderer.
		event.registerEntityRenderer(VeldeniaModEntities.QINGLANPOTANSHEWU.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.DALONGJUANFENG.get(), DalongjuanfengRenderer::new);
		// JUCHIFENGREN_2 is item-drawn, and XIJUANBAHUANGSHITI and RENWUNPC_26 after it use
		// dedicated renderers.
		event.registerEntityRenderer(VeldeniaModEntities.JUCHIFENGREN_2.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XIJUANBAHUANGSHITI.get(), XijuanbahuangshitiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.RENWUNPC_26.get(), Renwunpc26Renderer::new);
		// YAN_WU_CHANG_DIAN_YUAN and the three YAN_WU_CHANG_GU_XIU forms each have their own
		// renderer. The NANJIANG pair sits between the first GU_XIU and _2 without affecting them.
		event.registerEntityRenderer(VeldeniaModEntities.YAN_WU_CHANG_DIAN_YUAN.get(), YanWuChangDianYuanRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.YAN_WU_CHANG_GU_XIU.get(), YanWuChangGuXiuRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.NANJIANGNANJUMIN.get(), NanjiangnanjuminRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.NANJIANGNVJUMIN.get(), NanjiangnvjuminRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.YAN_WU_CHANG_GU_XIU_2.get(), YanWuChangGuXiu2Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.YAN_WU_CHANG_GU_XIU_3.get(), YanWuChangGuXiu3Renderer::new);
		// DU_SHI_FANG_DIAN_YUAN and XUN_JIAN_SI_ZONG_GUAN each take a dedicated renderer
		// constructed from the shared Context.
		event.registerEntityRenderer(VeldeniaModEntities.DU_SHI_FANG_DIAN_YUAN.get(), DuShiFangDianYuanRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XUN_JIAN_SI_ZONG_GUAN.get(), XunJianSiZongGuanRenderer::new);
		// BING_PO_LONG_WEN_SHA, HAN_YUAN_BING_SHA, XUAN_SHUANG_BING_SHA, BING_LIN_SHA and
		// BING_JIAO_SHA are five custom registrations. Their five XIAO_ counterparts further down
		// use classes of their own.
		event.registerEntityRenderer(VeldeniaModEntities.BING_PO_LONG_WEN_SHA.get(), BingPoLongWenShaRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.HAN_YUAN_BING_SHA.get(), HanYuanBingShaRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XUAN_SHUANG_BING_SHA.get(), XuanShuangBingShaRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.BING_LIN_SHA.get(), BingLinShaRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.BING_JIAO_SHA.get(), BingJiaoShaRenderer::new);
		// BA_DAO_ZHAN_1, _2 and _3 map to matching numbered classes.
		// LIUPAITINGZICHUANCHENGZHIGUANG placed between them makes no difference.
		event.registerEntityRenderer(VeldeniaModEntities.BA_DAO_ZHAN_1.get(), BaDaoZhan1Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.LIUPAITINGZICHUANCHENGZHIGUANG.get(), LiupaitingzichuanchengzhiguangRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.BA_DAO_ZHAN_2.get(), BaDaoZhan2Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.BA_DAO_ZHAN_3.get(), BaDaoZhan3Renderer::new);
		// YU_YAN_1 through YU_YAN_5 are five item-drawn types. They differ on screen only through
		// the items their entities supply.
		event.registerEntityRenderer(VeldeniaModEntities.YU_YAN_1.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.YU_YAN_2.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.YU_YAN_3.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.YU_YAN_4.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.YU_YAN_5.get(), ThrownItemRenderer::new);
		// SANZHUANSONGZHEN is item-drawn and keyed separately from SONGZHEN registered earlier.
		event.registerEntityRenderer(VeldeniaModEntities.SANZHUANSONGZHEN.get(), ThrownItemRenderer::new);
		// The FENG_DAN entries, numbered 5, 4 and 3 in that sequence, are item-drawn and alternate
		// with custom-rendered types. The descending numbers have no effect because each call is
		// independent.
		event.registerEntityRenderer(VeldeniaModEntities.JI_FENG_LVE_YUN_DIAO.get(), JiFengLveYunDiaoRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.FENG_DAN_5.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.YAO_GUANG_FENG_SUN.get(), YaoGuangFengSunRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.FENG_DAN_4.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.LIE_GANG_FENG_YING.get(), LieGangFengYingRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.FENG_DAN_3.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.FENG_HUO_YING.get(), FengHuoYingRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.LAN_FENG_SUN.get(), LanFengSunRenderer::new);
		// YUMAOGUSHITI_1 opens a set of related names. YUMAOSHITI_2 and _3 drop the GU, while
		// YUMAOGUSHITI, ERZHUAN, SANZHUAN, _4 and _5 keep it. Each has its own renderer class
		// under the matching spelling.
		event.registerEntityRenderer(VeldeniaModEntities.YUMAOGUSHITI_1.get(), Yumaogushiti1Renderer::new);
		// KONGSUOTANSHEWU is item-drawn, while KONGSUOGUSHITI, further down, has a dedicated
		// renderer.
		event.registerEntityRenderer(VeldeniaModEntities.KONGSUOTANSHEWU.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.YUMAOSHITI_2.get(), Yumaoshiti2Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.YUMAOSHITI_3.get(), Yumaoshiti3Renderer::new);
		// JIEDANGUSHITI is item-drawn even though most GUSHITI types use custom renderers.
		// JIEDANGUGUCHONGSHITI below is custom, so the suffix is no guide to the renderer kind.
		event.registerEntityRenderer(VeldeniaModEntities.JIEDANGUSHITI.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.YUMAOGUSHITI.get(), YumaogushitiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.ERZHUANYUMAOGUSHITI.get(), ErzhuanyumaogushitiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.SANZHUANYUMAOGUSHITI.get(), SanzhuanyumaogushitiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.KONGSUOGUSHITI.get(), KongsuogushitiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.JIEDANGUGUCHONGSHITI.get(), JiedanguguchongshitiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.QIJIGUSHITI.get(), QijigushitiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.YIQIEGUSHITI.get(), YiqiegushitiRenderer::new);
		// HUANWEIGUSHITI is another item-drawn entry inside a block of custom-rendered GUSHITI
		// types.
		event.registerEntityRenderer(VeldeniaModEntities.HUANWEIGUSHITI.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.YUMAOGUSHITI_4.get(), Yumaogushiti4Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.YUGOUGUSHITI.get(), YugougushitiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.YUANQIGUSHITI.get(), YuanqigushitiRenderer::new);
		// KONGJIANBENGHUAITEXIAO uses a custom renderer, as do YUMAOGUSHITI_5, JIELIGUSHITI and
		// YUBENGGUSHITI after it.
		event.registerEntityRenderer(VeldeniaModEntities.KONGJIANBENGHUAITEXIAO.get(), KongjianbenghuaitexiaoRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.YUMAOGUSHITI_5.get(), Yumaogushiti5Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.JIELIGUSHITI.get(), JieligushitiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.YUBENGGUSHITI.get(), YubenggushitiRenderer::new);
		// JIEYUNGUSHITI is item-drawn. The two YUDAO entries after it return to dedicated renderer
		// classes.
		event.registerEntityRenderer(VeldeniaModEntities.JIEYUNGUSHITI.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.YUDAOSANZHUANSHAZHAOTEXIAO.get(), YudaosanzhuanshazhaotexiaoRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.YUDAOSIZHUANSHAZHAOTEXIAO.get(), YudaosizhuanshazhaotexiaoRenderer::new);
		// BAIBENGSUIJIETEXIAO has a dedicated renderer. The five BAO-suffixed types that follow
		// are each custom too.
		event.registerEntityRenderer(VeldeniaModEntities.BAIBENGSUIJIETEXIAO.get(), BaibengsuijietexiaoRenderer::new);
		// ZIYAOJIEXINGBAO, ZIXIAOJIEBAO, CHUANYUQINGBAO, XUNJIEJINBAO and BAO each map to their
		// own class. Their XIAO_ versions, listed in reverse order further down, use separate
		// classes again.
		event.registerEntityRenderer(VeldeniaModEntities.ZIYAOJIEXINGBAO.get(), ZiyaojiexingbaoRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.ZIXIAOJIEBAO.get(), ZixiaojiebaoRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.CHUANYUQINGBAO.get(), ChuanyuqingbaoRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XUNJIEJINBAO.get(), XunjiejinbaoRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.BAO.get(), BaoRenderer::new);
		// The five XIAO_ BING SHA forms each use a Xiao-prefixed class. They are independent of
		// the unprefixed renderers registered earlier.
		event.registerEntityRenderer(VeldeniaModEntities.XIAO_BING_PO_LONG_WEN_SHA.get(), XiaoBingPoLongWenShaRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XIAO_HAN_YUAN_BING_SHA.get(), XiaoHanYuanBingShaRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XIAO_BING_LIN_SHA.get(), XiaoBingLinShaRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XIAO_XUAN_SHUANG_BING_SHA.get(), XiaoXuanShuangBingShaRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XIAO_BING_JIAO_SHA.get(), XiaoBingJiaoShaRenderer::new);
		// YING_YAN_1 through YING_YAN_5 are item-drawn. The XIAO_YING_1 through XIAO_YING_5 lines
		// right after them are custom, one class per number.
		event.registerEntityRenderer(VeldeniaModEntities.YING_YAN_1.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.YING_YAN_2.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.YING_YAN_3.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.YING_YAN_4.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.YING_YAN_5.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XIAO_YING_1.get(), XiaoYing1Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XIAO_YING_2.get(), XiaoYing2Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XIAO_YING_3.get(), XiaoYing3Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XIAO_YING_4.get(), XiaoYing4Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XIAO_YING_5.get(), XiaoYing5Renderer::new);
		// SHIZHUOTANSHEWU, JISHIGUTANSHEWU, YANSHANGUTANSHEWU, SHIZHIGUTANSHEWU and
		// SHIXUGUTANSHEWU are five item-drawn types, followed by the item-drawn JIAN_QI_1 through
		// _3.
		event.registerEntityRenderer(VeldeniaModEntities.SHIZHUOTANSHEWU.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.JISHIGUTANSHEWU.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.YANSHANGUTANSHEWU.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.SHIZHIGUTANSHEWU.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.SHIXUGUTANSHEWU.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.JIAN_QI_1.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.JIAN_QI_2.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.JIAN_QI_3.get(), ThrownItemRenderer::new);
		// SHIZHUOGUSHITI, JISHIGUSHITI, ZHIFANG_GU_SHI_TI, SHIBIGUSHITI and YANSHANGGUSHITI use
		// dedicated renderers. Several share a stem with the item-drawn TANSHEWU types just above,
		// but the renderer kinds differ.
		event.registerEntityRenderer(VeldeniaModEntities.SHIZHUOGUSHITI.get(), ShizhuogushitiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.JISHIGUSHITI.get(), JishigushitiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.ZHIFANG_GU_SHI_TI.get(), ZhifangGuShiTiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.SHIBIGUSHITI.get(), ShibigushitiRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.YANSHANGGUSHITI.get(), YanshanggushitiRenderer::new);
		// SHIYUNGUTANSHEWU and BAO_YAN_1 through BAO_YAN_5 are six item-drawn entries in a row.
		event.registerEntityRenderer(VeldeniaModEntities.SHIYUNGUTANSHEWU.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.BAO_YAN_1.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.BAO_YAN_2.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.BAO_YAN_3.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.BAO_YAN_4.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.BAO_YAN_5.get(), ThrownItemRenderer::new);
		// GUI_SHI_BAO_MING_YIN_7, FEN_SHOU_JI_XIU_JUE_7 and ZHOU_JIN_TU_JIE_6 each have a
		// dedicated renderer whose class name keeps the trailing number.
		event.registerEntityRenderer(VeldeniaModEntities.GUI_SHI_BAO_MING_YIN_7.get(), GuiShiBaoMingYin7Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.FEN_SHOU_JI_XIU_JUE_7.get(), FenShouJiXiuJue7Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.ZHOU_JIN_TU_JIE_6.get(), ZhouJinTuJie6Renderer::new);
		// XIAO_BAO, XIAO_XUNJIEJINBAO, XIAO_CHUANYUQINGBAO, XIAO_ZIXIAOJIEBAO and
		// XIAO_ZIYAOJIEXINGBAO are five custom registrations mirroring the unprefixed BAO types.
		event.registerEntityRenderer(VeldeniaModEntities.XIAO_BAO.get(), XiaoBaoRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XIAO_XUNJIEJINBAO.get(), XiaoXunjiejinbaoRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XIAO_CHUANYUQINGBAO.get(), XiaoChuanyuqingbaoRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XIAO_ZIXIAOJIEBAO.get(), XiaoZixiaojiebaoRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XIAO_ZIYAOJIEXINGBAO.get(), XiaoZiyaojiexingbaoRenderer::new);
		// SHI_KONG_ZHEN_YU_MANG, ZHOU_SHI_LING_RAN and the three SHE-suffixed types each get a
		// dedicated renderer.
		event.registerEntityRenderer(VeldeniaModEntities.SHI_KONG_ZHEN_YU_MANG.get(), ShiKongZhenYuMangRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.ZHOU_SHI_LING_RAN.get(), ZhouShiLingRanRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.SU_HUI_SHE.get(), SuHuiSheRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.KE_WEN_SHE.get(), KeWenSheRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.SHI_YING_SHE.get(), ShiYingSheRenderer::new);
		// REN_RU_GU_2, DONG, DONG_4, DONG_5 and QIU_4 are five item-drawn types.
		event.registerEntityRenderer(VeldeniaModEntities.REN_RU_GU_2.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.DONG.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.DONG_4.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.DONG_5.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.QIU_4.get(), ThrownItemRenderer::new);
		// WUZHUANCHENGZHENGUANGYUANPUSHE has its own renderer. It is written without underscores,
		// unlike the WU_ZHUAN_CHENG_ZHEN types above.
		event.registerEntityRenderer(VeldeniaModEntities.WUZHUANCHENGZHENGUANGYUANPUSHE.get(), WuzhuanchengzhenguangyuanpusheRenderer::new);
		// The QIDAO block starts with four item-drawn types: QIDAOJIANQI_1, QIDAOSHUIJIAN,
		// QIDAOJIANQI_21 and QIDAOJIANQI_22.
		event.registerEntityRenderer(VeldeniaModEntities.QIDAOJIANQI_1.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.QIDAOSHUIJIAN.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.QIDAOJIANQI_21.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.QIDAOJIANQI_22.get(), ThrownItemRenderer::new);
		// Names in this block differ in capitalisation. Q_IDAOJINQITEXIAO pairs with
		// QIdaojinqitexiaoRenderer, while QIDAOJINQITEXIAO_41 pairs with
		// Qidaojinqitexiao41Renderer. Java names are case-sensitive, so each class has to be
		// referenced exactly as declared.
		event.registerEntityRenderer(VeldeniaModEntities.QIDAOLIQITEXIAO.get(), QidaoliqitexiaoRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.Q_IDAOJINQITEXIAO.get(), QIdaojinqitexiaoRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.Q_IDAOHANQITEXIAO.get(), QIdaohanqitexiaoRenderer::new);
		// The _31 group mixes two item-drawn entries, QIDAOYUANQI_31 and QIDAOHUOQITANSHEWU_31,
		// with custom renderers for the rest. QIDAOJIANQITEXIAO_32 closes the group with its own
		// class.
		event.registerEntityRenderer(VeldeniaModEntities.QIDAOYUANQI_31.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.QIDAOJIANQITEXIAO_31.get(), Qidaojianqitexiao31Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.QIDAOSHUIQITEXIAO_31.get(), Qidaoshuiqitexiao31Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.QIDAOHUOQITANSHEWU_31.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.QIDAOXUEQITEXIAO_31.get(), Qidaoxueqitexiao31Renderer::new);
		// Q_IDAOJINQITEXIAO_31 uses the QIdao capitalisation, unlike the Qidao classes around it,
		// and must keep it to resolve.
		event.registerEntityRenderer(VeldeniaModEntities.Q_IDAOJINQITEXIAO_31.get(), QIdaojinqitexiao31Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.QIDAOLIQITEXIAO_31.get(), Qidaoliqitexiao31Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.QIDAOHANQITEXIAO_31.get(), Qidaohanqitexiao31Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.QIDAOJIANQITEXIAO_32.get(), Qidaojianqitexiao32Renderer::new);
		// The _41 group runs from QIDAOYUANQI_41 to QIDAOSHAQI_41. Those two are item-drawn, and
		// the seven TEXIAO types between them use dedicated renderer classes.
		event.registerEntityRenderer(VeldeniaModEntities.QIDAOYUANQI_41.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.QIDAOJIANQITEXIAO_41.get(), Qidaojianqitexiao41Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.QIDAOJIANSHUITEXIAO_41.get(), Qidaojianshuitexiao41Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.QIDAOHUOTEXIAO_41.get(), Qidaohuotexiao41Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.QIDAOXUEQITEXIAO_41.get(), Qidaoxueqitexiao41Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.QIDAOLIQITEXIAO_41.get(), Qidaoliqitexiao41Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.QIDAOJINQITEXIAO_41.get(), Qidaojinqitexiao41Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.QIDAOSHAQITEXIAO_41.get(), Qidaoshaqitexiao41Renderer::new);
		// QIDAOSHAQI_41 is item-drawn, while QIDAOSHAQITEXIAO_41 just above it is custom. The two
		// are different keys with different renderer kinds.
		event.registerEntityRenderer(VeldeniaModEntities.QIDAOSHAQI_41.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.QIDAOJIANQITEXIAO_42.get(), Qidaojianqitexiao42Renderer::new);
		// The _51 group begins with the item-drawn QIDAOYUANQI_51, followed by eight TEXIAO types
		// with dedicated renderers, each class carrying the 51 suffix.
		event.registerEntityRenderer(VeldeniaModEntities.QIDAOYUANQI_51.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.QIDAOJIANQITEXIAO_51.get(), Qidaojianqitexiao51Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.QIDAOSHUIQITEXIAO_51.get(), Qidaoshuiqitexiao51Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.QIDAOHUOTEXIAO_51.get(), Qidaohuotexiao51Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.QIDAOLIQITEXIAO_51.get(), Qidaoliqitexiao51Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.QIDAOXUEQITEXIAO_51.get(), Qidaoxueqitexiao51Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.QIDAOJINQITEXIAO_51.get(), Qidaojinqitexiao51Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.QIDAOSHAQITEXIAO_51.get(), Qidaoshaqitexiao51Renderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.QIDAOSIQITEXIAO_51.get(), Qidaosiqitexiao51Renderer::new);
		// BAIQICHUANYUNHETEXIAO through QILIU_HE are nine custom registrations. FENGYUN_HE and
		// QILIU_HE keep an underscore before HE, and their classes spell HE as a separate word.
		event.registerEntityRenderer(VeldeniaModEntities.BAIQICHUANYUNHETEXIAO.get(), BaiqichuanyunhetexiaoRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.QITUNLIUHETEXIAO.get(), QitunliuhetexiaoRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.MINGSISHAJIETEXIAO.get(), MingsishajietexiaoRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.QIDAOSHAQITEXIAOSHAZHAO.get(), QidaoshaqitexiaoshazhaoRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.YINYANGSHENGSIHE.get(), YinyangshengsiheRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.XUEYINGXIONGHE.get(), XueyingxiongheRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.LINGBOHE.get(), LingboheRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.FENGYUN_HE.get(), FengyunHeRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.QILIU_HE.get(), QiliuHeRenderer::new);
		// RONG_CAI and DING_LEI_ZHU_1 are item-drawn. They come before the alternating QIANGLIAN
		// and HUILIAN run.
		event.registerEntityRenderer(VeldeniaModEntities.RONG_CAI.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.DING_LEI_ZHU_1.get(), ThrownItemRenderer::new);
		// QIANGLIAN and HUILIAN alternate across eight item-drawn types in all. The numeric
		// suffixes do not line up between the two stems, but each line refers to one declared
		// constant and stands alone.
		event.registerEntityRenderer(VeldeniaModEntities.QIANGLIAN.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.HUILIAN.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.QIANGLIAN_2.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.HUILIAN_3.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.QIANGLIAN_4.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.HUILIAN_4.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.QIANGLIAN_5.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.HUILIAN_5.get(), ThrownItemRenderer::new);
		// JIANFENG and the five LU-suffixed types after it, QIANLIANGUICHENLU through LU, each use
		// a dedicated renderer class.
		event.registerEntityRenderer(VeldeniaModEntities.JIANFENG.get(), JianfengRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.QIANLIANGUICHENLU.get(), QianlianguichenluRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.LIANDINGJIELU.get(), LiandingjieluRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.LIANCHENLU.get(), LianchenluRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.RONGWENLU.get(), RongwenluRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.LU.get(), LuRenderer::new);
		// JIANYINGTANSHEWU_1 and JIANYING_2 are item-drawn. They are separate keys from
		// JIAN_YING_1, which is also item-drawn and registered near the top.
		event.registerEntityRenderer(VeldeniaModEntities.JIANYINGTANSHEWU_1.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.JIANYING_2.get(), ThrownItemRenderer::new);
		// MAOMIN has a dedicated renderer. JIANQITANSHEWU_5 after it is item-drawn.
		event.registerEntityRenderer(VeldeniaModEntities.MAOMIN.get(), MaominRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.JIANQITANSHEWU_5.get(), ThrownItemRenderer::new);
		// ANJIANTEXIAO uses a custom renderer. The item-drawn DUO_ZHONG_JIAN_YING_1 follows it.
		event.registerEntityRenderer(VeldeniaModEntities.ANJIANTEXIAO.get(), AnjiantexiaoRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.DUO_ZHONG_JIAN_YING_1.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.FSDF.get(), ThrownItemRenderer::new);
		// SHUIPUTEXIAOTANSHEWU, YIJIEGUTEXIAOTANSHEWU and YUGOUGUTEXIAOTANSHEWU are item-drawn.
		// SHUIPU and YUGOUGUSHITI, registered earlier, use custom renderers under different keys.
		event.registerEntityRenderer(VeldeniaModEntities.SHUIPUTEXIAOTANSHEWU.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.YIJIEGUTEXIAOTANSHEWU.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.YUGOUGUTEXIAOTANSHEWU.get(), ThrownItemRenderer::new);
		// The call is wrapped over two lines only for length; the provider on the next line is
		// still the second argument, so this works like the single-line entries.
		event.registerEntityRenderer(VeldeniaModEntities.DUOCHONGJIANYINGGUTEXIAOTANSHEWU.get(),
				ThrownItemRenderer::new);
		// Second wrapped entry. DUOCHONGJIANYINGGUTEXIAOTANSHEWU_2 is item-drawn like its
		// unsuffixed partner above.
		event.registerEntityRenderer(VeldeniaModEntities.DUOCHONGJIANYINGGUTEXIAOTANSHEWU_2.get(),
				ThrownItemRenderer::new);
		// Wrapped entry with a dedicated renderer. The constructor reference on the next line is
		// the one stored for YIJIANJIEZHANTEXIAOSHAZHAO.
		event.registerEntityRenderer(VeldeniaModEntities.YIJIANJIEZHANTEXIAOSHAZHAO.get(),
				YijianjiezhantexiaoshazhaoRenderer::new);
		// JIAN_DUAN_SHAN_HE_7 and JIANDUANSHANHETANSHEWU are the last two entries, both
		// item-drawn. Once this call returns, the handler ends and the event holds every provider
		// collected above. A type added to the entity registry later needs a line of its own here
		// before the client can draw it.
		event.registerEntityRenderer(VeldeniaModEntities.JIAN_DUAN_SHAN_HE_7.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(VeldeniaModEntities.JIANDUANSHANHETANSHEWU.get(), ThrownItemRenderer::new);
	}
}
