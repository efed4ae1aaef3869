/*
 * Builds the veldenia block registry by running static field initializers in order: one
 * DeferredRegister for the namespace, then a long series of handles, each made by passing an id
 * string and a constructor reference to that register. No block behaviour lives here. The block
 * classes supply it, and this class only decides which class answers to which id. Control leaves
 * this class once it has loaded and comes back only when the game's block registration runs the
 * stored constructors and binds each handle. Other code shares these static handles, so it must
 * not read a block through one until that registration has finished.
 */
package net.veldenia.init;

import net.veldenia.block.BeiYuanShangDui1Block;
import net.veldenia.block.ChangshengshuBlock;
import net.veldenia.block.Changzhenfangkuaicha1Block;
import net.veldenia.block.Changzhenfangkuaicha2Block;
import net.veldenia.block.Changzhenfangkuaicha3Block;
import net.veldenia.block.Changzhenfangkuaicha4Block;
import net.veldenia.block.Changzhenfangkuaicha5Block;
import net.veldenia.block.Changzhenfangkuaicha6Block;
import net.veldenia.block.Changzhenfangkuaidianxin2Block;
import net.veldenia.block.Changzhenfangkuaidianxin3Block;
import net.veldenia.block.Changzhenfangkuaidianxin4Block;
import net.veldenia.block.Changzhenfangkuaidianxin5Block;
import net.veldenia.block.Changzhenfangkuaidianxin6Block;
import net.veldenia.block.Changzhenfangkuaidianxin7Block;
import net.veldenia.block.Changzhenfangkuaidianxin8Block;
import net.veldenia.block.ChangzhenfangkuaidianxinBlock;
import net.veldenia.block.Changzhenfangkuaidushi2Block;
import net.veldenia.block.Changzhenfangkuaidushi3Block;
import net.veldenia.block.Changzhenfangkuaidushi4Block;
import net.veldenia.block.Changzhenfangkuaidushi5Block;
import net.veldenia.block.ChangzhenfangkuaidushiBlock;
import net.veldenia.block.Changzhenfangkuaigufang2Block;
import net.veldenia.block.Changzhenfangkuaigufang3Block;
import net.veldenia.block.ChangzhenfangkuaigufangBlock;
import net.veldenia.block.Changzhenfangkuaijiu1Block;
import net.veldenia.block.Changzhenfangkuaijiu2Block;
import net.veldenia.block.Changzhenfangkuaijiu3Block;
import net.veldenia.block.Changzhenfangkuaijiu4Block;
import net.veldenia.block.Changzhenfangkuaijiu5Block;
import net.veldenia.block.Changzhenfangkuaijiu6Block;
import net.veldenia.block.Changzhenfangkuaijiu7Block;
import net.veldenia.block.Changzhenfangkuaizhiwu2Block;
import net.veldenia.block.Changzhenfangkuaizhiwu3Block;
import net.veldenia.block.Changzhenfangkuaizhiwu4Block;
import net.veldenia.block.Changzhenfangkuaizhiwu5Block;
import net.veldenia.block.Changzhenfangkuaizhiwu6Block;
import net.veldenia.block.ChangzhenfangkuaizhiwuBlock;
import net.veldenia.block.ChenchengsanzhuandushiBlock;
import net.veldenia.block.ChengZhenFengKuai1Block;
import net.veldenia.block.Chengzhenfangkuai10Block;
import net.veldenia.block.Chengzhenfangkuai210Block;
import net.veldenia.block.Chengzhenfangkuai21Block;
import net.veldenia.block.Chengzhenfangkuai22Block;
import net.veldenia.block.Chengzhenfangkuai23Block;
import net.veldenia.block.Chengzhenfangkuai24Block;
import net.veldenia.block.Chengzhenfangkuai25Block;
import net.veldenia.block.Chengzhenfangkuai26Block;
import net.veldenia.block.Chengzhenfangkuai27Block;
import net.veldenia.block.Chengzhenfangkuai28Block;
import net.veldenia.block.Chengzhenfangkuai29Block;
import net.veldenia.block.Chengzhenfangkuai2Block;
import net.veldenia.block.Chengzhenfangkuai310Block;
import net.veldenia.block.Chengzhenfangkuai31Block;
import net.veldenia.block.Chengzhenfangkuai32Block;
import net.veldenia.block.Chengzhenfangkuai33Block;
import net.veldenia.block.Chengzhenfangkuai34Block;
import net.veldenia.block.Chengzhenfangkuai35Block;
import net.veldenia.block.Chengzhenfangkuai36Block;
import net.veldenia.block.Chengzhenfangkuai37Block;
import net.veldenia.block.Chengzhenfangkuai38Block;
import net.veldenia.block.Chengzhenfangkuai39Block;
import net.veldenia.block.Chengzhenfangkuai3Block;
import net.veldenia.block.Chengzhenfangkuai4Block;
import net.veldenia.block.Chengzhenfangkuai5Block;
import net.veldenia.block.Chengzhenfangkuai6Block;
import net.veldenia.block.Chengzhenfangkuai7Block;
import net.veldenia.block.Chengzhenfangkuai8Block;
import net.veldenia.block.Chengzhenfangkuai9Block;
import net.veldenia.block.ChiFuHua1Block;
import net.veldenia.block.ChiFuHua2Block;
import net.veldenia.block.ChiFuHuaBlock;
import net.veldenia.block.ChilianjinyuankuangBlock;
import net.veldenia.block.ChouYingCaoBlock;
import net.veldenia.block.Chouyingcao2Block;
import net.veldenia.block.Chouyingchao1Block;
import net.veldenia.block.ChuanHuaBlock;
import net.veldenia.block.Chuanhua1Block;
import net.veldenia.block.Chuanhua2Block;
import net.veldenia.block.Chuansongdizanghua10Block;
import net.veldenia.block.Chuansongdizanghua11Block;
import net.veldenia.block.Chuansongdizanghua12Block;
import net.veldenia.block.Chuansongdizanghua1Block;
import net.veldenia.block.Chuansongdizanghua2Block;
import net.veldenia.block.Chuansongdizanghua3Block;
import net.veldenia.block.Chuansongdizanghua4Block;
import net.veldenia.block.Chuansongdizanghua5Block;
import net.veldenia.block.Chuansongdizanghua6Block;
import net.veldenia.block.Chuansongdizanghua7Block;
import net.veldenia.block.Chuansongdizanghua8Block;
import net.veldenia.block.Chuansongdizanghua9Block;
import net.veldenia.block.ChuiXiaoCaoBlock;
import net.veldenia.block.Chuixiaocao1Block;
import net.veldenia.block.Chuixiaocao2Block;
import net.veldenia.block.ChushiyijitingziBlock;
import net.veldenia.block.ChushiyijiyuanziBlock;
import net.veldenia.block.Dan2Block;
import net.veldenia.block.Dan3Block;
import net.veldenia.block.Dan4Block;
import net.veldenia.block.Dan5Block;
import net.veldenia.block.Dao1Block;
import net.veldenia.block.Ddicanghua2Block;
import net.veldenia.block.DiCangHuaBlock;
import net.veldenia.block.DiLaoFengKuai10Block;
import net.veldenia.block.DiLaoFengKuai11Block;
import net.veldenia.block.DiLaoFengKuai12Block;
import net.veldenia.block.DiLaoFengKuai13Block;
import net.veldenia.block.DiLaoFengKuai14Block;
import net.veldenia.block.DiLaoFengKuai15Block;
import net.veldenia.block.DiLaoFengKuai1Block;
import net.veldenia.block.DiLaoFengKuai2Block;
import net.veldenia.block.DiLaoFengKuai3Block;
import net.veldenia.block.DiLaoFengKuai4Block;
import net.veldenia.block.DiLaoFengKuai5Block;
import net.veldenia.block.DiLaoFengKuai6Block;
import net.veldenia.block.DiLaoFengKuai7Block;
import net.veldenia.block.DiLaoFengKuai8Block;
import net.veldenia.block.DiLaoFengKuai9Block;
import net.veldenia.block.Dicanghua3Block;
import net.veldenia.block.Dicanghua4Block;
import net.veldenia.block.Dicanghua5Block;
import net.veldenia.block.Dicanghua6Block;
import net.veldenia.block.Dilao2Block;
import net.veldenia.block.DilaoBlock;
import net.veldenia.block.Dilaofangkuai16Block;
import net.veldenia.block.DingkongbaozhuyuankuangBlock;
import net.veldenia.block.Duanlanghua1Block;
import net.veldenia.block.Duanlanghua2Block;
import net.veldenia.block.DuanlanghuaBlock;
import net.veldenia.block.FangkuaierzhuandushiyuankuangBlock;
import net.veldenia.block.FangkuaierzhuanwanshiBlock;
import net.veldenia.block.FangkuaixingxingshiBlock;
import net.veldenia.block.FangkuaiyuanshiyuankuangBlock;
import net.veldenia.block.FangkuaiyuanshiyuankuangshencengBlock;
import net.veldenia.block.FengyusunBlock;
import net.veldenia.block.FfangkuaiwanshiyuankuangshencengBlock;
import net.veldenia.block.GangSiMianHuaBlock;
import net.veldenia.block.Gangsimianhua1Block;
import net.veldenia.block.Gangsimianhua2Block;
import net.veldenia.block.GuCaiYueLanHuaBlock;
import net.veldenia.block.GuangmuchenBlock;
import net.veldenia.block.GuiLianKuiBlock;
import net.veldenia.block.Guiliankui1Block;
import net.veldenia.block.Guiliankui2Block;
import net.veldenia.block.HHanBingCaoBlock;
import net.veldenia.block.Hanbingcao1Block;
import net.veldenia.block.Hanbingcao2Block;
import net.veldenia.block.HuangjindushiyuankuyangBlock;
import net.veldenia.block.HuiChaoHuaBlock;
import net.veldenia.block.Huichaohua1Block;
import net.veldenia.block.Huichaohua2Block;
import net.veldenia.block.Huyao1Block;
import net.veldenia.block.JianchuanBlock;
import net.veldenia.block.JianliuBlock;
import net.veldenia.block.JiansanBlock;
import net.veldenia.block.Jiekonghua1Block;
import net.veldenia.block.Jiekonghua2Block;
import net.veldenia.block.JiekonghuaBlock;
import net.veldenia.block.Jiguandizanghua1Block;
import net.veldenia.block.Jiguandizanghua2Block;
import net.veldenia.block.Jiguandizanghua3Block;
import net.veldenia.block.Jiguangdizanghua4Block;
import net.veldenia.block.JinZanCaoBlock;
import net.veldenia.block.JinglianzhiluBlock;
import net.veldenia.block.Jinlianding1Block;
import net.veldenia.block.JinliandingBlock;
import net.veldenia.block.JinlianhuangluBlock;
import net.veldenia.block.Jinzanhua1Block;
import net.veldenia.block.Jinzanhua2Block;
import net.veldenia.block.JiuGongHuaBlock;
import net.veldenia.block.Jiugonghua1Block;
import net.veldenia.block.Jiugonghua2Block;
import net.veldenia.block.Kongjiecao2Block;
import net.veldenia.block.Kongjiecao3Block;
import net.veldenia.block.KongjiecaoBlock;
import net.veldenia.block.KongzhifangkuaiBlock;
import net.veldenia.block.LanDuCaoBlock;
import net.veldenia.block.Landucao1Block;
import net.veldenia.block.Landucao2Block;
import net.veldenia.block.LiandaodashiBlock;
import net.veldenia.block.LianwangBlock;
import net.veldenia.block.LiuShenCaoBlock;
import net.veldenia.block.LiupaidilaotingzifangkuaiBlock;
import net.veldenia.block.LiupaidizanghuaBlock;
import net.veldenia.block.Liushencao1Block;
import net.veldenia.block.Liushencao2Block;
import net.veldenia.block.MaTiCaoBlock;
import net.veldenia.block.Maticao1Block;
import net.veldenia.block.Maticao2Block;
import net.veldenia.block.NaiChaHuaBlock;
import net.veldenia.block.NeiyouqiankuaifangkuaiBlock;
import net.veldenia.block.Nilvhua1Block;
import net.veldenia.block.Nilvhua2Block;
import net.veldenia.block.NilvhuaBlock;
import net.veldenia.block.PaiMaiHang1Block;
import net.veldenia.block.PaiMaiHangTaiZiBlock;
import net.veldenia.block.QiBaoHuaBlock;
import net.veldenia.block.QiBaoXiaoHuaBlock;
import net.veldenia.block.Qibaohua1Block;
import net.veldenia.block.Qibaohua2Block;
import net.veldenia.block.Qibaoxiaohua1Block;
import net.veldenia.block.Qibaoxiaohua2Block;
import net.veldenia.block.QyBlock;
import net.veldenia.block.Sanzhuan1Block;
import net.veldenia.block.SanzhuandushifangkuaiBlock;
import net.veldenia.block.ShamoshangdianBlock;
import net.veldenia.block.ShanchengBlock;
import net.veldenia.block.ShangyouhuaBlock;
import net.veldenia.block.Shanxicao1Block;
import net.veldenia.block.ShanxicaoBlock;
import net.veldenia.block.Shencengdilaofangkuai10Block;
import net.veldenia.block.Shencengdilaofangkuai11Block;
import net.veldenia.block.Shencengdilaofangkuai12Block;
import net.veldenia.block.Shencengdilaofangkuai13Block;
import net.veldenia.block.Shencengdilaofangkuai1Block;
import net.veldenia.block.Shencengdilaofangkuai2Block;
import net.veldenia.block.Shencengdilaofangkuai3Block;
import net.veldenia.block.Shencengdilaofangkuai4Block;
import net.veldenia.block.Shencengdilaofangkuai5Block;
import net.veldenia.block.Shencengdilaofangkuai6Block;
import net.veldenia.block.Shencengdilaofangkuai7Block;
import net.veldenia.block.Shencengdilaofangkuai8Block;
import net.veldenia.block.Shencengdilaofangkuai9Block;
import net.veldenia.block.Shencengdilaomen1010Block;
import net.veldenia.block.Shencengdilaomen10Block;
import net.veldenia.block.Shencengdilaomen1111Block;
import net.veldenia.block.Shencengdilaomen111Block;
import net.veldenia.block.Shencengdilaomen11Block;
import net.veldenia.block.Shencengdilaomen22Block;
import net.veldenia.block.Shencengdilaomen2Block;
import net.veldenia.block.Shencengdilaomen33Block;
import net.veldenia.block.Shencengdilaomen3Block;
import net.veldenia.block.Shencengdilaomen55Block;
import net.veldenia.block.Shencengdilaomen5Block;
import net.veldenia.block.Shencengdilaomen66Block;
import net.veldenia.block.Shencengdilaomen6Block;
import net.veldenia.block.Shencengdilaomen77Block;
import net.veldenia.block.Shencengdilaomen7Block;
import net.veldenia.block.Shencengdilaomen88Block;
import net.veldenia.block.Shencengdilaomen8Block;
import net.veldenia.block.Shencengdilaomen99Block;
import net.veldenia.block.Shencengdilaomen9Block;
import net.veldenia.block.ShencengdilaomenBlock;
import net.veldenia.block.ShencengsizhuandushiyuankuangBlock;
import net.veldenia.block.ShencengzijingdushiyuankuangBlock;
import net.veldenia.block.ShikejunBlock;
import net.veldenia.block.ShuiMuTianHuaFengKuaiBlock;
import net.veldenia.block.Sshanxicao2Block;
import net.veldenia.block.TieKeHuaBlock;
import net.veldenia.block.Tiekehua1Block;
import net.veldenia.block.Tiekehua2Block;
import net.veldenia.block.TielianchiluBlock;
import net.veldenia.block.TieliandingBlock;
import net.veldenia.block.TongliandingBlock;
import net.veldenia.block.TonglianqingluBlock;
import net.veldenia.block.WawanshiyuankuangBlock;
import net.veldenia.block.WenDingShiKuangBlock;
import net.veldenia.block.WuZhuanChengZhen2Block;
import net.veldenia.block.WuZhuanChengZhenBlock;
import net.veldenia.block.WuZhuanChengZhenShouWei1Block;
import net.veldenia.block.WuZhuanChengZhenShouWei21Block;
import net.veldenia.block.WuZhuanChengZhenShouWei31Block;
import net.veldenia.block.WuZhuanChengZhenShouWei41Block;
import net.veldenia.block.WuZhuanChengZhenShouWei51Block;
import net.veldenia.block.WuZhuanChengZhenShouWei61Block;
import net.veldenia.block.WuZhuanChengZhenShouWei71Block;
import net.veldenia.block.WuZhuanChengZhenShouWei81Block;
import net.veldenia.block.WuZhuanChengZhenXunLuo11Block;
import net.veldenia.block.WuZhuanChengZhenXunLuo1Block;
import net.veldenia.block.WuZhuanChengZhenXunLuo21Block;
import net.veldenia.block.WuZhuanChengZhenXunLuo22Block;
import net.veldenia.block.WuZhuanChengZhenXunLuo31Block;
import net.veldenia.block.WuZhuanChengZhenXunLuo32Block;
import net.veldenia.block.WuZhuanChengZhenXunLuo41Block;
import net.veldenia.block.WuZhuanChengZhenXunLuo42Block;
import net.veldenia.block.WuZhuanChengZhenXunLuo51Block;
import net.veldenia.block.WuZhuanChengZhenXunLuo52Block;
import net.veldenia.block.WuZhuanChengZhenXunLuo61Block;
import net.veldenia.block.WuZhuanChengZhenXunLuo62Block;
import net.veldenia.block.WuZhuanChengZhenXunLuo71Block;
import net.veldenia.block.WuZhuanChengZhenXunLuo72Block;
import net.veldenia.block.WuZhuanChengZhenXunLuo81Block;
import net.veldenia.block.WuZhuanChengZhenXunLuo82Block;
import net.veldenia.block.XfzBlock;
import net.veldenia.block.XgsBlock;
import net.veldenia.block.Xianhuncao1Block;
import net.veldenia.block.Xianhuncao2Block;
import net.veldenia.block.XianhuncaoBlock;
import net.veldenia.block.XiaoQiuCaoBlock;
import net.veldenia.block.Xiaochengzhen100X100Block;
import net.veldenia.block.Xiaoqiucao1Block;
import net.veldenia.block.Xiaoqiucao2Block;
import net.veldenia.block.XieDuTangBlock;
import net.veldenia.block.XuYingHuaBlock;
import net.veldenia.block.XuanjinBlock;
import net.veldenia.block.XueMuTianHuaFangKuaiBlock;
import net.veldenia.block.Xuedutang1Block;
import net.veldenia.block.Xuedutang2Block;
import net.veldenia.block.Xueliancao1Block;
import net.veldenia.block.Xueliancao2Block;
import net.veldenia.block.XueliancaoBlock;
import net.veldenia.block.YanWuChangFangKuai1Block;
import net.veldenia.block.YanWuChangFangKuai2Block;
import net.veldenia.block.YinXueBlock;
import net.veldenia.block.YinlianbailuBlock;
import net.veldenia.block.YinliandingBlock;
import net.veldenia.block.Youyinghua1Block;
import net.veldenia.block.Youyinghua2Block;
import net.veldenia.block.YqBlock;
import net.veldenia.block.Yuelanhua1Block;
import net.veldenia.block.Yuelanhua2Block;
import net.veldenia.block.YuzhanghuaBlock;
import net.veldenia.block.ZhiXinCaoBlock;
import net.veldenia.block.Zhicincao1Block;
import net.veldenia.block.Zhixincao2Block;
import net.veldenia.block.Zhouhuicao1Block;
import net.veldenia.block.Zhouhuicao2Block;
import net.veldenia.block.ZhouhuicaoBlock;
import net.veldenia.block.Zhouwenhua1Block;
import net.veldenia.block.Zhouwenhua2Block;
import net.veldenia.block.ZhouwenhuaBlock;
import net.veldenia.block.ZijindushiyuankuangBlock;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds every block of the veldenia namespace as a static DeferredBlock handle. The handles exist
 * as soon as this class is loaded, but the Block objects behind them are built later, when the
 * block registry event runs. Each line pairs three names that can drift apart: the Java field, the
 * id string and the block class. Only the id string is stored in saved worlds and matched against
 * resource files, so that string is the one that must never change once worlds exist. The field
 * and class can be renamed freely as long as every reference follows.
 */
public class VeldeniaModBlocks {
	/**
	 * Must stay the first static field. Java runs static initializers in textual order, so any
	 * register call placed above this line would see REGISTRY as null and throw
	 * NullPointerException while the class loads. None of these blocks is created until this
	 * register is attached to the mod event bus. Every name passed to register below is joined to
	 * the "veldenia" namespace, so "dilao" becomes the full id "veldenia:dilao".
	 */
	public static final DeferredRegister.Blocks REGISTRY = DeferredRegister.createBlocks("veldenia");
	/**
	 * Field initializers below run top to bottom when the class loads. Each register call only
	 * records the id and the constructor reference, so no Block object is made on this line. The
	 * handle is typed DeferredBlock<Block>, so get() returns a plain Block even though
	 * FangkuaiyuanshiyuankuangBlock is what gets built. Code that needs methods of the subclass
	 * must cast the result. That cast fails with ClassCastException if the constructor reference
	 * here is ever pointed at a different class.
	 */
	public static final DeferredBlock<Block> FANGKUAIYUANSHIYUANKUANG = REGISTRY.register("fangkuaiyuanshiyuankuang", FangkuaiyuanshiyuankuangBlock::new);
	/**
	 * Ids are resource-location paths, so they may contain only lowercase letters, digits,
	 * underscore, hyphen, dot and slash. An uppercase letter or a space makes register throw, and
	 * the whole class then fails to initialize. That is why the id stays lowercase while the field
	 * name is its uppercase copy. For example, "fangkuaiyuanshiyuankuangshenceng" is held in
	 * FANGKUAIYUANSHIYUANKUANGSHENCENG.
	 */
	public static final DeferredBlock<Block> FANGKUAIYUANSHIYUANKUANGSHENCENG = REGISTRY.register("fangkuaiyuanshiyuankuangshenceng", FangkuaiyuanshiyuankuangshencengBlock::new);
	/**
	 * The constructor reference is stored, not called, and is invoked only when registration runs.
	 * A constructor that throws therefore fails at that later point, not while this class loads. A
	 * constructor that itself calls get() on another handle in this class depends on that other
	 * block having been built first.
	 */
	public static final DeferredBlock<Block> WAWANSHIYUANKUANG = REGISTRY.register("wawanshiyuankuang", WawanshiyuankuangBlock::new);
	/**
	 * The doubled leading letter is part of the stored id, and the field and class copy it.
	 * Renaming the field or the class is harmless if every reference follows. Changing the id
	 * string to drop the letter would leave every block of this type already saved in a world with
	 * an id that no longer maps to anything.
	 */
	public static final DeferredBlock<Block> FFANGKUAIWANSHIYUANKUANGSHENCENG = REGISTRY.register("ffangkuaiwanshiyuankuangshenceng", FfangkuaiwanshiyuankuangshencengBlock::new);
	/**
	 * From here a run of handles uses underscore-separated ids. The class name is the id
	 * camel-cased segment by segment, so gu_cai_yue_lan_hua pairs with GuCaiYueLanHuaBlock. The
	 * registry does not derive one from the other; the pairing exists only because this line names
	 * both. The underscores count as characters, so gu_cai_yue_lan_hua and gucaiyuelanhua would be
	 * two unrelated ids.
	 */
	public static final DeferredBlock<Block> GU_CAI_YUE_LAN_HUA = REGISTRY.register("gu_cai_yue_lan_hua", GuCaiYueLanHuaBlock::new);
	/**
	 * A lookup by id needs the exact stored form, here veldenia:zhi_xin_cao. The numbered ids
	 * zhicincao_1 and zhixincao_2 further down are written without underscores. Appending "_1" to
	 * this id gives zhi_xin_cao_1, which is not registered, so those two must be reached through
	 * their own handles.
	 */
	public static final DeferredBlock<Block> ZHI_XIN_CAO = REGISTRY.register("zhi_xin_cao", ZhiXinCaoBlock::new);
	public static final DeferredBlock<Block> JIN_ZAN_CAO = REGISTRY.register("jin_zan_cao", JinZanCaoBlock::new);
	/**
	 * The block's translated name is looked up under the key block.veldenia.xiao_qiu_cao, built
	 * from the namespace and the id. A language file entry for it must therefore use the id as
	 * written here, not the field name XIAO_QIU_CAO.
	 */
	public static final DeferredBlock<Block> XIAO_QIU_CAO = REGISTRY.register("xiao_qiu_cao", XiaoQiuCaoBlock::new);
	public static final DeferredBlock<Block> JIU_GONG_HUA = REGISTRY.register("jiu_gong_hua", JiuGongHuaBlock::new);
	/**
	 * The field, id and class all keep the leading h_ segment. The numbered entries further down
	 * are hanbingcao_1 and hanbingcao_2, with no such segment and no inner underscores. Worked
	 * example: "h_han_bing_cao" + "_1" gives h_han_bing_cao_1, which nothing in this class
	 * registers. Any mapping from this block to those two has to list them explicitly.
	 */
	public static final DeferredBlock<Block> H_HAN_BING_CAO = REGISTRY.register("h_han_bing_cao", HHanBingCaoBlock::new);
	public static final DeferredBlock<Block> LAN_DU_CAO = REGISTRY.register("lan_du_cao", LanDuCaoBlock::new);
	public static final DeferredBlock<Block> MA_TI_CAO = REGISTRY.register("ma_ti_cao", MaTiCaoBlock::new);
	public static final DeferredBlock<Block> LIU_SHEN_CAO = REGISTRY.register("liu_shen_cao", LiuShenCaoBlock::new);
	public static final DeferredBlock<Block> QI_BAO_HUA = REGISTRY.register("qi_bao_hua", QiBaoHuaBlock::new);
	public static final DeferredBlock<Block> NAI_CHA_HUA = REGISTRY.register("nai_cha_hua", NaiChaHuaBlock::new);
	public static final DeferredBlock<Block> CHUI_XIAO_CAO = REGISTRY.register("chui_xiao_cao", ChuiXiaoCaoBlock::new);
	/**
	 * This register produces blocks only and creates no BlockItem. Whether this block can be held
	 * in an inventory depends on a separate item registration that refers to this handle or to the
	 * same id.
	 */
	public static final DeferredBlock<Block> FANGKUAIXINGXINGSHI = REGISTRY.register("fangkuaixingxingshi", FangkuaixingxingshiBlock::new);
	/**
	 * By convention each id also names the block's resource files. For this one the blockstate
	 * definition is read from assets/veldenia/blockstates/wen_ding_shi_kuang.json. Renaming the id
	 * without renaming that file leaves the block with no model to render.
	 */
	public static final DeferredBlock<Block> WEN_DING_SHI_KUANG = REGISTRY.register("wen_ding_shi_kuang", WenDingShiKuangBlock::new);
	public static final DeferredBlock<Block> YQ = REGISTRY.register("yq", YqBlock::new);
	public static final DeferredBlock<Block> QY = REGISTRY.register("qy", QyBlock::new);
	/**
	 * Two numbered ids follow further down: shanxicao_1 and sshanxicao_2. Only the first can be
	 * formed by appending a suffix to this id. The second has its own spelling and must be
	 * referenced through its own handle, SSHANXICAO_2.
	 */
	public static final DeferredBlock<Block> SHANXICAO = REGISTRY.register("shanxicao", ShanxicaoBlock::new);
	public static final DeferredBlock<Block> HUI_CHAO_HUA = REGISTRY.register("hui_chao_hua", HuiChaoHuaBlock::new);
	/**
	 * For this base id, appending a suffix does reach its numbered companions. duanlanghua + "_1"
	 * and + "_2" give duanlanghua_1 and duanlanghua_2, both registered below. That pattern does
	 * not hold across the whole class, so check each family before relying on it.
	 */
	public static final DeferredBlock<Block> DUANLANGHUA = REGISTRY.register("duanlanghua", DuanlanghuaBlock::new);
	public static final DeferredBlock<Block> SHANGYOUHUA = REGISTRY.register("shangyouhua", ShangyouhuaBlock::new);
	public static final DeferredBlock<Block> XIANHUNCAO = REGISTRY.register("xianhuncao", XianhuncaoBlock::new);
	public static final DeferredBlock<Block> XUELIANCAO = REGISTRY.register("xueliancao", XueliancaoBlock::new);
	public static final DeferredBlock<Block> CHI_FU_HUA = REGISTRY.register("chi_fu_hua", ChiFuHuaBlock::new);
	public static final DeferredBlock<Block> XU_YING_HUA = REGISTRY.register("xu_ying_hua", XuYingHuaBlock::new);
	public static final DeferredBlock<Block> XIE_DU_TANG = REGISTRY.register("xie_du_tang", XieDuTangBlock::new);
	public static final DeferredBlock<Block> QI_BAO_XIAO_HUA = REGISTRY.register("qi_bao_xiao_hua", QiBaoXiaoHuaBlock::new);
	/**
	 * chuan_hua is underscore-separated, while the numbered entries below are chuanhua_1 and
	 * chuanhua_2. Building chuan_hua_1 from this id finds no veldenia block, because that string
	 * is never registered.
	 */
	public static final DeferredBlock<Block> CHUAN_HUA = REGISTRY.register("chuan_hua", ChuanHuaBlock::new);
	public static final DeferredBlock<Block> GANG_SI_MIAN_HUA = REGISTRY.register("gang_si_mian_hua", GangSiMianHuaBlock::new);
	public static final DeferredBlock<Block> GUI_LIAN_KUI = REGISTRY.register("gui_lian_kui", GuiLianKuiBlock::new);
	public static final DeferredBlock<Block> CHOU_YING_CAO = REGISTRY.register("chou_ying_cao", ChouYingCaoBlock::new);
	public static final DeferredBlock<Block> TIE_KE_HUA = REGISTRY.register("tie_ke_hua", TieKeHuaBlock::new);
	/**
	 * The handle is static and final, so every caller shares the same object. Wrapping or copying
	 * it elsewhere does not change what is registered. The register call on this line has already
	 * recorded the id and the constructor inside REGISTRY.
	 */
	public static final DeferredBlock<Block> CHILIANJINYUANKUANG = REGISTRY.register("chilianjinyuankuang", ChilianjinyuankuangBlock::new);
	public static final DeferredBlock<Block> XUANJIN = REGISTRY.register("xuanjin", XuanjinBlock::new);
	public static final DeferredBlock<Block> FANGKUAIERZHUANWANSHI = REGISTRY.register("fangkuaierzhuanwanshi", FangkuaierzhuanwanshiBlock::new);
	public static final DeferredBlock<Block> FANGKUAIERZHUANDUSHIYUANKUANG = REGISTRY.register("fangkuaierzhuandushiyuankuang", FangkuaierzhuandushiyuankuangBlock::new);
	/**
	 * A numbered id does not imply that an unnumbered one exists. This class registers sanzhuan_1
	 * but no plain sanzhuan, so code that strips the suffix to find a base block finds none here.
	 */
	public static final DeferredBlock<Block> SANZHUAN_1 = REGISTRY.register("sanzhuan_1", Sanzhuan1Block::new);
	public static final DeferredBlock<Block> BEI_YUAN_SHANG_DUI_1 = REGISTRY.register("bei_yuan_shang_dui_1", BeiYuanShangDui1Block::new);
	/**
	 * Digits and the letter x are legal in ids. The class name camel-cases each
	 * underscore-separated segment, so xiaochengzhen_100_x_100 becomes Xiaochengzhen100X100Block,
	 * and the field keeps the underscores as XIAOCHENGZHEN_100_X_100.
	 */
	public static final DeferredBlock<Block> XIAOCHENGZHEN_100_X_100 = REGISTRY.register("xiaochengzhen_100_x_100", Xiaochengzhen100X100Block::new);
	public static final DeferredBlock<Block> XGS = REGISTRY.register("xgs", XgsBlock::new);
	public static final DeferredBlock<Block> XFZ = REGISTRY.register("xfz", XfzBlock::new);
	/**
	 * A run of numbered companions to the unnumbered entries above starts here, mostly as a _1 and
	 * a _2 per stem. For chi_fu_hua, appending "_1" to the base id gives a registered id. That
	 * rule fails for chuan_hua, whose companion is chuanhua_1, and for h_han_bing_cao, whose
	 * companion is hanbingcao_1, so mappings between base and numbered blocks must be written out
	 * block by block.
	 */
	public static final DeferredBlock<Block> CHI_FU_HUA_1 = REGISTRY.register("chi_fu_hua_1", ChiFuHua1Block::new);
	public static final DeferredBlock<Block> CHI_FU_HUA_2 = REGISTRY.register("chi_fu_hua_2", ChiFuHua2Block::new);
	/**
	 * This id is spelled chouyingchao_1, while the next one is chouyingcao_2 and the base above is
	 * chou_ying_cao. Each class name follows its own id. Each string is what saved worlds hold, so
	 * none of them can be aligned with the others without losing blocks already placed under the
	 * old string.
	 */
	public static final DeferredBlock<Block> CHOUYINGCHAO_1 = REGISTRY.register("chouyingchao_1", Chouyingchao1Block::new);
	public static final DeferredBlock<Block> CHOUYINGCAO_2 = REGISTRY.register("chouyingcao_2", Chouyingcao2Block::new);
	public static final DeferredBlock<Block> CHUANHUA_1 = REGISTRY.register("chuanhua_1", Chuanhua1Block::new);
	public static final DeferredBlock<Block> CHUANHUA_2 = REGISTRY.register("chuanhua_2", Chuanhua2Block::new);
	public static final DeferredBlock<Block> CHUIXIAOCAO_1 = REGISTRY.register("chuixiaocao_1", Chuixiaocao1Block::new);
	public static final DeferredBlock<Block> CHUIXIAOCAO_2 = REGISTRY.register("chuixiaocao_2", Chuixiaocao2Block::new);
	public static final DeferredBlock<Block> DUANLANGHUA_1 = REGISTRY.register("duanlanghua_1", Duanlanghua1Block::new);
	public static final DeferredBlock<Block> DUANLANGHUA_2 = REGISTRY.register("duanlanghua_2", Duanlanghua2Block::new);
	/**
	 * This entry is linked to gang_si_mian_hua above by nothing but its name. The registry treats
	 * it as a separate block with its own id, so it needs its own blockstate, model, language
	 * entry and drops under gangsimianhua_1.
	 */
	public static final DeferredBlock<Block> GANGSIMIANHUA_1 = REGISTRY.register("gangsimianhua_1", Gangsimianhua1Block::new);
	public static final DeferredBlock<Block> GANGSIMIANHUA_2 = REGISTRY.register("gangsimianhua_2", Gangsimianhua2Block::new);
	/**
	 * This pair has no unnumbered youyinghua id anywhere in this class, unlike most pairs around
	 * it. Code that expects a base block for every numbered pair will find none for this one.
	 */
	public static final DeferredBlock<Block> YOUYINGHUA_1 = REGISTRY.register("youyinghua_1", Youyinghua1Block::new);
	public static final DeferredBlock<Block> YOUYINGHUA_2 = REGISTRY.register("youyinghua_2", Youyinghua2Block::new);
	public static final DeferredBlock<Block> YUELANHUA_1 = REGISTRY.register("yuelanhua_1", Yuelanhua1Block::new);
	public static final DeferredBlock<Block> YUELANHUA_2 = REGISTRY.register("yuelanhua_2", Yuelanhua2Block::new);
	/**
	 * This id is zhicincao_1, and its partner below is zhixincao_2. A loop that formats
	 * "zhixincao_" + n for n = 1 and 2 resolves only the second. The first has to be taken from
	 * ZHICINCAO_1 directly.
	 */
	public static final DeferredBlock<Block> ZHICINCAO_1 = REGISTRY.register("zhicincao_1", Zhicincao1Block::new);
	public static final DeferredBlock<Block> ZHIXINCAO_2 = REGISTRY.register("zhixincao_2", Zhixincao2Block::new);
	public static final DeferredBlock<Block> GUILIANKUI_1 = REGISTRY.register("guiliankui_1", Guiliankui1Block::new);
	public static final DeferredBlock<Block> GUILIANKUI_2 = REGISTRY.register("guiliankui_2", Guiliankui2Block::new);
	public static final DeferredBlock<Block> HANBINGCAO_1 = REGISTRY.register("hanbingcao_1", Hanbingcao1Block::new);
	public static final DeferredBlock<Block> HANBINGCAO_2 = REGISTRY.register("hanbingcao_2", Hanbingcao2Block::new);
	public static final DeferredBlock<Block> HUICHAOHUA_1 = REGISTRY.register("huichaohua_1", Huichaohua1Block::new);
	public static final DeferredBlock<Block> HUICHAOHUA_2 = REGISTRY.register("huichaohua_2", Huichaohua2Block::new);
	public static final DeferredBlock<Block> JINZANHUA_1 = REGISTRY.register("jinzanhua_1", Jinzanhua1Block::new);
	public static final DeferredBlock<Block> JINZANHUA_2 = REGISTRY.register("jinzanhua_2", Jinzanhua2Block::new);
	public static final DeferredBlock<Block> JIUGONGHUA_1 = REGISTRY.register("jiugonghua_1", Jiugonghua1Block::new);
	public static final DeferredBlock<Block> JIUGONGHUA_2 = REGISTRY.register("jiugonghua_2", Jiugonghua2Block::new);
	public static final DeferredBlock<Block> LANDUCAO_1 = REGISTRY.register("landucao_1", Landucao1Block::new);
	public static final DeferredBlock<Block> LANDUCAO_2 = REGISTRY.register("landucao_2", Landucao2Block::new);
	public static final DeferredBlock<Block> LIUSHENCAO_1 = REGISTRY.register("liushencao_1", Liushencao1Block::new);
	public static final DeferredBlock<Block> LIUSHENCAO_2 = REGISTRY.register("liushencao_2", Liushencao2Block::new);
	public static final DeferredBlock<Block> MATICAO_1 = REGISTRY.register("maticao_1", Maticao1Block::new);
	public static final DeferredBlock<Block> MATICAO_2 = REGISTRY.register("maticao_2", Maticao2Block::new);
	public static final DeferredBlock<Block> QIBAOHUA_1 = REGISTRY.register("qibaohua_1", Qibaohua1Block::new);
	public static final DeferredBlock<Block> QIBAOHUA_2 = REGISTRY.register("qibaohua_2", Qibaohua2Block::new);
	public static final DeferredBlock<Block> QIBAOXIAOHUA_1 = REGISTRY.register("qibaoxiaohua_1", Qibaoxiaohua1Block::new);
	public static final DeferredBlock<Block> QIBAOXIAOHUA_2 = REGISTRY.register("qibaoxiaohua_2", Qibaoxiaohua2Block::new);
	public static final DeferredBlock<Block> SHANXICAO_1 = REGISTRY.register("shanxicao_1", Shanxicao1Block::new);
	/**
	 * The field SSHANXICAO_2 and the class Sshanxicao2Block follow this id letter for letter.
	 * Changing the id so that it matches shanxicao_1 would detach every block already saved under
	 * sshanxicao_2.
	 */
	public static final DeferredBlock<Block> SSHANXICAO_2 = REGISTRY.register("sshanxicao_2", Sshanxicao2Block::new);
	public static final DeferredBlock<Block> TIEKEHUA_1 = REGISTRY.register("tiekehua_1", Tiekehua1Block::new);
	public static final DeferredBlock<Block> TIEKEHUA_2 = REGISTRY.register("tiekehua_2", Tiekehua2Block::new);
	public static final DeferredBlock<Block> XIANHUNCAO_1 = REGISTRY.register("xianhuncao_1", Xianhuncao1Block::new);
	public static final DeferredBlock<Block> XIANHUNCAO_2 = REGISTRY.register("xianhuncao_2", Xianhuncao2Block::new);
	public static final DeferredBlock<Block> XIAOQIUCAO_1 = REGISTRY.register("xiaoqiucao_1", Xiaoqiucao1Block::new);
	public static final DeferredBlock<Block> XIAOQIUCAO_2 = REGISTRY.register("xiaoqiucao_2", Xiaoqiucao2Block::new);
	public static final DeferredBlock<Block> XUEDUTANG_1 = REGISTRY.register("xuedutang_1", Xuedutang1Block::new);
	public static final DeferredBlock<Block> XUEDUTANG_2 = REGISTRY.register("xuedutang_2", Xuedutang2Block::new);
	public static final DeferredBlock<Block> XUELIANCAO_1 = REGISTRY.register("xueliancao_1", Xueliancao1Block::new);
	public static final DeferredBlock<Block> XUELIANCAO_2 = REGISTRY.register("xueliancao_2", Xueliancao2Block::new);
	/**
	 * Numeric suffixes are plain text, not parsed numbers. These are separate fields, and nothing
	 * here gathers di_lao_feng_kuai_1 to _15 into a list. Code that wants to loop over them must
	 * build its own collection of these handles. Worked example: looking up "di_lao_feng_kuai_" +
	 * 7 finds a block only because that exact string is registered below.
	 */
	public static final DeferredBlock<Block> DI_LAO_FENG_KUAI_1 = REGISTRY.register("di_lao_feng_kuai_1", DiLaoFengKuai1Block::new);
	public static final DeferredBlock<Block> DI_LAO_FENG_KUAI_2 = REGISTRY.register("di_lao_feng_kuai_2", DiLaoFengKuai2Block::new);
	public static final DeferredBlock<Block> DI_LAO_FENG_KUAI_3 = REGISTRY.register("di_lao_feng_kuai_3", DiLaoFengKuai3Block::new);
	public static final DeferredBlock<Block> DI_LAO_FENG_KUAI_4 = REGISTRY.register("di_lao_feng_kuai_4", DiLaoFengKuai4Block::new);
	public static final DeferredBlock<Block> DI_LAO_FENG_KUAI_5 = REGISTRY.register("di_lao_feng_kuai_5", DiLaoFengKuai5Block::new);
	public static final DeferredBlock<Block> DI_LAO_FENG_KUAI_6 = REGISTRY.register("di_lao_feng_kuai_6", DiLaoFengKuai6Block::new);
	public static final DeferredBlock<Block> DI_LAO_FENG_KUAI_7 = REGISTRY.register("di_lao_feng_kuai_7", DiLaoFengKuai7Block::new);
	public static final DeferredBlock<Block> DI_LAO_FENG_KUAI_8 = REGISTRY.register("di_lao_feng_kuai_8", DiLaoFengKuai8Block::new);
	public static final DeferredBlock<Block> DI_LAO_FENG_KUAI_9 = REGISTRY.register("di_lao_feng_kuai_9", DiLaoFengKuai9Block::new);
	public static final DeferredBlock<Block> DI_LAO_FENG_KUAI_10 = REGISTRY.register("di_lao_feng_kuai_10", DiLaoFengKuai10Block::new);
	public static final DeferredBlock<Block> DI_LAO_FENG_KUAI_11 = REGISTRY.register("di_lao_feng_kuai_11", DiLaoFengKuai11Block::new);
	/**
	 * This entry sits between di_lao_feng_kuai_11 and _12. Its position has no effect on its id or
	 * on any lookup by id, so moving the line changes at most the order in which registration runs
	 * the constructors.
	 */
	public static final DeferredBlock<Block> DILAO = REGISTRY.register("dilao", DilaoBlock::new);
	public static final DeferredBlock<Block> DI_LAO_FENG_KUAI_12 = REGISTRY.register("di_lao_feng_kuai_12", DiLaoFengKuai12Block::new);
	public static final DeferredBlock<Block> DI_LAO_FENG_KUAI_13 = REGISTRY.register("di_lao_feng_kuai_13", DiLaoFengKuai13Block::new);
	public static final DeferredBlock<Block> DI_LAO_FENG_KUAI_14 = REGISTRY.register("di_lao_feng_kuai_14", DiLaoFengKuai14Block::new);
	/**
	 * This is the last entry of this series in the di_lao_feng_kuai spelling. The block numbered
	 * 16 is registered much further down as dilaofangkuai_16, so a loop over "di_lao_feng_kuai_" +
	 * n for n from 1 to 16 resolves 15 of the 16.
	 */
	public static final DeferredBlock<Block> DI_LAO_FENG_KUAI_15 = REGISTRY.register("di_lao_feng_kuai_15", DiLaoFengKuai15Block::new);
	/**
	 * This id ends in feng_kuai, while xue_mu_tian_hua_fang_kuai further down ends in fang_kuai. A
	 * search by one ending does not return the other, and each string must be kept as written
	 * because it is the saved id.
	 */
	public static final DeferredBlock<Block> SHUI_MU_TIAN_HUA_FENG_KUAI = REGISTRY.register("shui_mu_tian_hua_feng_kuai", ShuiMuTianHuaFengKuaiBlock::new);
	public static final DeferredBlock<Block> CHENCHENGSANZHUANDUSHI = REGISTRY.register("chenchengsanzhuandushi", ChenchengsanzhuandushiBlock::new);
	public static final DeferredBlock<Block> SANZHUANDUSHIFANGKUAI = REGISTRY.register("sanzhuandushifangkuai", SanzhuandushifangkuaiBlock::new);
	public static final DeferredBlock<Block> SHENCENGSIZHUANDUSHIYUANKUANG = REGISTRY.register("shencengsizhuandushiyuankuang", ShencengsizhuandushiyuankuangBlock::new);
	public static final DeferredBlock<Block> HUANGJINDUSHIYUANKUYANG = REGISTRY.register("huangjindushiyuankuyang", HuangjindushiyuankuyangBlock::new);
	public static final DeferredBlock<Block> JIANCHUAN = REGISTRY.register("jianchuan", JianchuanBlock::new);
	public static final DeferredBlock<Block> JIANLIU = REGISTRY.register("jianliu", JianliuBlock::new);
	public static final DeferredBlock<Block> JIANSAN = REGISTRY.register("jiansan", JiansanBlock::new);
	public static final DeferredBlock<Block> LIANDAODASHI = REGISTRY.register("liandaodashi", LiandaodashiBlock::new);
	public static final DeferredBlock<Block> LIANWANG = REGISTRY.register("lianwang", LianwangBlock::new);
	public static final DeferredBlock<Block> GUANGMUCHEN = REGISTRY.register("guangmuchen", GuangmuchenBlock::new);
	public static final DeferredBlock<Block> SHAMOSHANGDIAN = REGISTRY.register("shamoshangdian", ShamoshangdianBlock::new);
	public static final DeferredBlock<Block> YIN_XUE = REGISTRY.register("yin_xue", YinXueBlock::new);
	/**
	 * This family runs from 1 to 13 and has no unnumbered shencengdilaofangkuai id in this class.
	 * Adding a 14th entry means a new class, a new id string and new resource files keyed by that
	 * id, such as a blockstate file named shencengdilaofangkuai_14.json.
	 */
	public static final DeferredBlock<Block> SHENCENGDILAOFANGKUAI_1 = REGISTRY.register("shencengdilaofangkuai_1", Shencengdilaofangkuai1Block::new);
	public static final DeferredBlock<Block> SHENCENGDILAOFANGKUAI_2 = REGISTRY.register("shencengdilaofangkuai_2", Shencengdilaofangkuai2Block::new);
	public static final DeferredBlock<Block> SHENCENGDILAOFANGKUAI_3 = REGISTRY.register("shencengdilaofangkuai_3", Shencengdilaofangkuai3Block::new);
	public static final DeferredBlock<Block> SHENCENGDILAOFANGKUAI_4 = REGISTRY.register("shencengdilaofangkuai_4", Shencengdilaofangkuai4Block::new);
	public static final DeferredBlock<Block> SHENCENGDILAOFANGKUAI_5 = REGISTRY.register("shencengdilaofangkuai_5", Shencengdilaofangkuai5Block::new);
	public static final DeferredBlock<Block> SHENCENGDILAOFANGKUAI_6 = REGISTRY.register("shencengdilaofangkuai_6", Shencengdilaofangkuai6Block::new);
	public static final DeferredBlock<Block> SHENCENGDILAOFANGKUAI_7 = REGISTRY.register("shencengdilaofangkuai_7", Shencengdilaofangkuai7Block::new);
	public static final DeferredBlock<Block> SHENCENGDILAOFANGKUAI_8 = REGISTRY.register("shencengdilaofangkuai_8", Shencengdilaofangkuai8Block::new);
	public static final DeferredBlock<Block> SHENCENGDILAOFANGKUAI_9 = REGISTRY.register("shencengdilaofangkuai_9", Shencengdilaofangkuai9Block::new);
	public static final DeferredBlock<Block> SHENCENGDILAOFANGKUAI_10 = REGISTRY.register("shencengdilaofangkuai_10", Shencengdilaofangkuai10Block::new);
	public static final DeferredBlock<Block> SHENCENGDILAOFANGKUAI_11 = REGISTRY.register("shencengdilaofangkuai_11", Shencengdilaofangkuai11Block::new);
	public static final DeferredBlock<Block> SHENCENGDILAOFANGKUAI_12 = REGISTRY.register("shencengdilaofangkuai_12", Shencengdilaofangkuai12Block::new);
	public static final DeferredBlock<Block> SHENCENGDILAOFANGKUAI_13 = REGISTRY.register("shencengdilaofangkuai_13", Shencengdilaofangkuai13Block::new);
	/**
	 * This family is spread across the class. di_cang_hua is here, ddicanghua_2 to dicanghua_4
	 * follow, dicanghua_5 appears after the shencengdilaomen entries, and dicanghua_6 is near the
	 * end. Find its members by handle, not by position. Note that the first two ids use different
	 * stems from the rest.
	 */
	public static final DeferredBlock<Block> DI_CANG_HUA = REGISTRY.register("di_cang_hua", DiCangHuaBlock::new);
	/**
	 * The class Ddicanghua2Block and the field DDICANGHUA_2 repeat the id's doubled first letter.
	 * A lookup built as "dicanghua_" + 2 finds no veldenia block, because only ddicanghua_2 is
	 * registered.
	 */
	public static final DeferredBlock<Block> DDICANGHUA_2 = REGISTRY.register("ddicanghua_2", Ddicanghua2Block::new);
	public static final DeferredBlock<Block> DICANGHUA_3 = REGISTRY.register("dicanghua_3", Dicanghua3Block::new);
	public static final DeferredBlock<Block> DICANGHUA_4 = REGISTRY.register("dicanghua_4", Dicanghua4Block::new);
	public static final DeferredBlock<Block> SHANCHENG = REGISTRY.register("shancheng", ShanchengBlock::new);
	/**
	 * This family mixes single and repeated suffixes: _2 and _22, _10 and _1010, _11, _111 and
	 * _1111. Every one is a separate id. Ids compare as whole strings, so shencengdilaomen_11 and
	 * shencengdilaomen_111 never collide, and the registry treats neither as a variant of the
	 * other.
	 */
	public static final DeferredBlock<Block> SHENCENGDILAOMEN = REGISTRY.register("shencengdilaomen", ShencengdilaomenBlock::new);
	public static final DeferredBlock<Block> SHENCENGDILAOMEN_11 = REGISTRY.register("shencengdilaomen_11", Shencengdilaomen11Block::new);
	public static final DeferredBlock<Block> SHENCENGDILAOMEN_2 = REGISTRY.register("shencengdilaomen_2", Shencengdilaomen2Block::new);
	public static final DeferredBlock<Block> SHENCENGDILAOMEN_22 = REGISTRY.register("shencengdilaomen_22", Shencengdilaomen22Block::new);
	public static final DeferredBlock<Block> SHENCENGDILAOMEN_3 = REGISTRY.register("shencengdilaomen_3", Shencengdilaomen3Block::new);
	public static final DeferredBlock<Block> SHENCENGDILAOMEN_33 = REGISTRY.register("shencengdilaomen_33", Shencengdilaomen33Block::new);
	public static final DeferredBlock<Block> SHENCENGDILAOMEN_5 = REGISTRY.register("shencengdilaomen_5", Shencengdilaomen5Block::new);
	public static final DeferredBlock<Block> SHENCENGDILAOMEN_55 = REGISTRY.register("shencengdilaomen_55", Shencengdilaomen55Block::new);
	public static final DeferredBlock<Block> SHENCENGDILAOMEN_6 = REGISTRY.register("shencengdilaomen_6", Shencengdilaomen6Block::new);
	public static final DeferredBlock<Block> SHENCENGDILAOMEN_66 = REGISTRY.register("shencengdilaomen_66", Shencengdilaomen66Block::new);
	public static final DeferredBlock<Block> SHENCENGDILAOMEN_7 = REGISTRY.register("shencengdilaomen_7", Shencengdilaomen7Block::new);
	public static final DeferredBlock<Block> SHENCENGDILAOMEN_77 = REGISTRY.register("shencengdilaomen_77", Shencengdilaomen77Block::new);
	public static final DeferredBlock<Block> SHENCENGDILAOMEN_8 = REGISTRY.register("shencengdilaomen_8", Shencengdilaomen8Block::new);
	public static final DeferredBlock<Block> SHENCENGDILAOMEN_88 = REGISTRY.register("shencengdilaomen_88", Shencengdilaomen88Block::new);
	public static final DeferredBlock<Block> SHENCENGDILAOMEN_9 = REGISTRY.register("shencengdilaomen_9", Shencengdilaomen9Block::new);
	public static final DeferredBlock<Block> SHENCENGDILAOMEN_99 = REGISTRY.register("shencengdilaomen_99", Shencengdilaomen99Block::new);
	/**
	 * This entry is declared after _99 rather than after _9, and the order of these lines changes
	 * nothing about the ids. Tools that list registry entries sorted as text will show it between
	 * _1 and _2 anyway, since "10" sorts before "2".
	 */
	public static final DeferredBlock<Block> SHENCENGDILAOMEN_10 = REGISTRY.register("shencengdilaomen_10", Shencengdilaomen10Block::new);
	public static final DeferredBlock<Block> SHENCENGDILAOMEN_1010 = REGISTRY.register("shencengdilaomen_1010", Shencengdilaomen1010Block::new);
	/**
	 * _111 is declared after _1010, and _1111 follows it. Any code that pairs a single-suffix
	 * entry with its repeated form, such as _11 with _1111 or _11 with _111, must spell both ids
	 * out. The registry records no such pairing.
	 */
	public static final DeferredBlock<Block> SHENCENGDILAOMEN_111 = REGISTRY.register("shencengdilaomen_111", Shencengdilaomen111Block::new);
	public static final DeferredBlock<Block> SHENCENGDILAOMEN_1111 = REGISTRY.register("shencengdilaomen_1111", Shencengdilaomen1111Block::new);
	public static final DeferredBlock<Block> DILAO_2 = REGISTRY.register("dilao_2", Dilao2Block::new);
	public static final DeferredBlock<Block> DICANGHUA_5 = REGISTRY.register("dicanghua_5", Dicanghua5Block::new);
	/**
	 * This id ends in fang_kuai, while shui_mu_tian_hua_feng_kuai above ends in feng_kuai. Filters
	 * or data files that target both must name each exact string.
	 */
	public static final DeferredBlock<Block> XUE_MU_TIAN_HUA_FANG_KUAI = REGISTRY.register("xue_mu_tian_hua_fang_kuai", XueMuTianHuaFangKuaiBlock::new);
	public static final DeferredBlock<Block> SHENCENGZIJINGDUSHIYUANKUANG = REGISTRY.register("shencengzijingdushiyuankuang", ShencengzijingdushiyuankuangBlock::new);
	public static final DeferredBlock<Block> ZIJINDUSHIYUANKUANG = REGISTRY.register("zijindushiyuankuang", ZijindushiyuankuangBlock::new);
	public static final DeferredBlock<Block> CHANGSHENGSHU = REGISTRY.register("changshengshu", ChangshengshuBlock::new);
	/**
	 * The first of this family uses the underscore-separated id cheng_zhen_feng_kuai_1. The
	 * following ones use chengzhenfangkuai_2 and up, which share no leading text with it. A lookup
	 * that formats "chengzhenfangkuai_" + 1 therefore finds no veldenia block, and this entry must
	 * be reached through CHENG_ZHEN_FENG_KUAI_1.
	 */
	public static final DeferredBlock<Block> CHENG_ZHEN_FENG_KUAI_1 = REGISTRY.register("cheng_zhen_feng_kuai_1", ChengZhenFengKuai1Block::new);
	/**
	 * This base id pairs by name with wu_zhuan_cheng_zhen_2, which is registered near the end of
	 * the class rather than next to it. The guard and patrol ids below begin with the same text,
	 * so a filter on the prefix wu_zhuan_cheng_zhen matches all of them as well.
	 */
	public static final DeferredBlock<Block> WU_ZHUAN_CHENG_ZHEN = REGISTRY.register("wu_zhuan_cheng_zhen", WuZhuanChengZhenBlock::new);
	public static final DeferredBlock<Block> CHENGZHENFANGKUAI_2 = REGISTRY.register("chengzhenfangkuai_2", Chengzhenfangkuai2Block::new);
	public static final DeferredBlock<Block> CHENGZHENFANGKUAI_3 = REGISTRY.register("chengzhenfangkuai_3", Chengzhenfangkuai3Block::new);
	public static final DeferredBlock<Block> CHENGZHENFANGKUAI_4 = REGISTRY.register("chengzhenfangkuai_4", Chengzhenfangkuai4Block::new);
	public static final DeferredBlock<Block> CHENGZHENFANGKUAI_5 = REGISTRY.register("chengzhenfangkuai_5", Chengzhenfangkuai5Block::new);
	public static final DeferredBlock<Block> CHENGZHENFANGKUAI_6 = REGISTRY.register("chengzhenfangkuai_6", Chengzhenfangkuai6Block::new);
	public static final DeferredBlock<Block> CHENGZHENFANGKUAI_7 = REGISTRY.register("chengzhenfangkuai_7", Chengzhenfangkuai7Block::new);
	public static final DeferredBlock<Block> CHENGZHENFANGKUAI_8 = REGISTRY.register("chengzhenfangkuai_8", Chengzhenfangkuai8Block::new);
	public static final DeferredBlock<Block> CHENGZHENFANGKUAI_9 = REGISTRY.register("chengzhenfangkuai_9", Chengzhenfangkuai9Block::new);
	public static final DeferredBlock<Block> CHENGZHENFANGKUAI_10 = REGISTRY.register("chengzhenfangkuai_10", Chengzhenfangkuai10Block::new);
	/**
	 * After _10 the suffixes become two-digit groups, 21 to 29, followed by 210, then 31 to 39 and
	 * 310. Worked example: a prefix search for "chengzhenfangkuai_2" matches _2, the nine ids _21
	 * to _29 and _210, eleven ids in all, because each suffix is compared as text.
	 */
	public static final DeferredBlock<Block> CHENGZHENFANGKUAI_21 = REGISTRY.register("chengzhenfangkuai_21", Chengzhenfangkuai21Block::new);
	public static final DeferredBlock<Block> CHENGZHENFANGKUAI_22 = REGISTRY.register("chengzhenfangkuai_22", Chengzhenfangkuai22Block::new);
	public static final DeferredBlock<Block> CHENGZHENFANGKUAI_23 = REGISTRY.register("chengzhenfangkuai_23", Chengzhenfangkuai23Block::new);
	public static final DeferredBlock<Block> CHENGZHENFANGKUAI_24 = REGISTRY.register("chengzhenfangkuai_24", Chengzhenfangkuai24Block::new);
	public static final DeferredBlock<Block> CHENGZHENFANGKUAI_25 = REGISTRY.register("chengzhenfangkuai_25", Chengzhenfangkuai25Block::new);
	public static final DeferredBlock<Block> CHENGZHENFANGKUAI_26 = REGISTRY.register("chengzhenfangkuai_26", Chengzhenfangkuai26Block::new);
	public static final DeferredBlock<Block> CHENGZHENFANGKUAI_27 = REGISTRY.register("chengzhenfangkuai_27", Chengzhenfangkuai27Block::new);
	public static final DeferredBlock<Block> CHENGZHENFANGKUAI_28 = REGISTRY.register("chengzhenfangkuai_28", Chengzhenfangkuai28Block::new);
	public static final DeferredBlock<Block> CHENGZHENFANGKUAI_29 = REGISTRY.register("chengzhenfangkuai_29", Chengzhenfangkuai29Block::new);
	/**
	 * The suffix is the literal string "210". The registry does not parse it as a number, so
	 * nothing orders or groups it with _21 to _29 beyond this line's position in the class.
	 */
	public static final DeferredBlock<Block> CHENGZHENFANGKUAI_210 = REGISTRY.register("chengzhenfangkuai_210", Chengzhenfangkuai210Block::new);
	public static final DeferredBlock<Block> CHENGZHENFANGKUAI_31 = REGISTRY.register("chengzhenfangkuai_31", Chengzhenfangkuai31Block::new);
	public static final DeferredBlock<Block> CHENGZHENFANGKUAI_32 = REGISTRY.register("chengzhenfangkuai_32", Chengzhenfangkuai32Block::new);
	public static final DeferredBlock<Block> CHENGZHENFANGKUAI_33 = REGISTRY.register("chengzhenfangkuai_33", Chengzhenfangkuai33Block::new);
	public static final DeferredBlock<Block> CHENGZHENFANGKUAI_34 = REGISTRY.register("chengzhenfangkuai_34", Chengzhenfangkuai34Block::new);
	public static final DeferredBlock<Block> CHENGZHENFANGKUAI_35 = REGISTRY.register("chengzhenfangkuai_35", Chengzhenfangkuai35Block::new);
	public static final DeferredBlock<Block> CHENGZHENFANGKUAI_36 = REGISTRY.register("chengzhenfangkuai_36", Chengzhenfangkuai36Block::new);
	public static final DeferredBlock<Block> CHENGZHENFANGKUAI_37 = REGISTRY.register("chengzhenfangkuai_37", Chengzhenfangkuai37Block::new);
	public static final DeferredBlock<Block> CHENGZHENFANGKUAI_38 = REGISTRY.register("chengzhenfangkuai_38", Chengzhenfangkuai38Block::new);
	public static final DeferredBlock<Block> CHENGZHENFANGKUAI_39 = REGISTRY.register("chengzhenfangkuai_39", Chengzhenfangkuai39Block::new);
	public static final DeferredBlock<Block> CHENGZHENFANGKUAI_310 = REGISTRY.register("chengzhenfangkuai_310", Chengzhenfangkuai310Block::new);
	/**
	 * Ids from here begin changzhen, which differs from the chengzhen ids above by one letter.
	 * Both spellings are registered, and a search on either prefix returns only its own family.
	 */
	public static final DeferredBlock<Block> CHANGZHENFANGKUAIDUSHI = REGISTRY.register("changzhenfangkuaidushi", ChangzhenfangkuaidushiBlock::new);
	public static final DeferredBlock<Block> CHANGZHENFANGKUAIDUSHI_2 = REGISTRY.register("changzhenfangkuaidushi_2", Changzhenfangkuaidushi2Block::new);
	public static final DeferredBlock<Block> CHANGZHENFANGKUAIDUSHI_3 = REGISTRY.register("changzhenfangkuaidushi_3", Changzhenfangkuaidushi3Block::new);
	public static final DeferredBlock<Block> CHANGZHENFANGKUAIDUSHI_4 = REGISTRY.register("changzhenfangkuaidushi_4", Changzhenfangkuaidushi4Block::new);
	public static final DeferredBlock<Block> CHANGZHENFANGKUAIDUSHI_5 = REGISTRY.register("changzhenfangkuaidushi_5", Changzhenfangkuaidushi5Block::new);
	/**
	 * The dushi group above starts unnumbered and then runs _2 to _5, while this jiu group starts
	 * at _1 and runs to _7. Worked example: looping n from 1 to 5 over "changzhenfangkuaidushi_" +
	 * n resolves 4 ids and skips the unnumbered first one.
	 */
	public static final DeferredBlock<Block> CHANGZHENFANGKUAIJIU_1 = REGISTRY.register("changzhenfangkuaijiu_1", Changzhenfangkuaijiu1Block::new);
	public static final DeferredBlock<Block> CHANGZHENFANGKUAIJIU_2 = REGISTRY.register("changzhenfangkuaijiu_2", Changzhenfangkuaijiu2Block::new);
	public static final DeferredBlock<Block> CHANGZHENFANGKUAIJIU_3 = REGISTRY.register("changzhenfangkuaijiu_3", Changzhenfangkuaijiu3Block::new);
	public static final DeferredBlock<Block> CHANGZHENFANGKUAIJIU_4 = REGISTRY.register("changzhenfangkuaijiu_4", Changzhenfangkuaijiu4Block::new);
	public static final DeferredBlock<Block> CHANGZHENFANGKUAIJIU_5 = REGISTRY.register("changzhenfangkuaijiu_5", Changzhenfangkuaijiu5Block::new);
	public static final DeferredBlock<Block> CHANGZHENFANGKUAIJIU_6 = REGISTRY.register("changzhenfangkuaijiu_6", Changzhenfangkuaijiu6Block::new);
	public static final DeferredBlock<Block> CHANGZHENFANGKUAIJIU_7 = REGISTRY.register("changzhenfangkuaijiu_7", Changzhenfangkuaijiu7Block::new);
	/**
	 * This group runs _1 to _6 with no unnumbered id, so a loop from 1 to 6 over
	 * "changzhenfangkuaicha_" + n resolves every entry. That differs from the dianxin, zhiwu and
	 * gufang groups below, which each start with an unnumbered id.
	 */
	public static final DeferredBlock<Block> CHANGZHENFANGKUAICHA_1 = REGISTRY.register("changzhenfangkuaicha_1", Changzhenfangkuaicha1Block::new);
	public static final DeferredBlock<Block> CHANGZHENFANGKUAICHA_2 = REGISTRY.register("changzhenfangkuaicha_2", Changzhenfangkuaicha2Block::new);
	public static final DeferredBlock<Block> CHANGZHENFANGKUAICHA_3 = REGISTRY.register("changzhenfangkuaicha_3", Changzhenfangkuaicha3Block::new);
	public static final DeferredBlock<Block> CHANGZHENFANGKUAICHA_4 = REGISTRY.register("changzhenfangkuaicha_4", Changzhenfangkuaicha4Block::new);
	public static final DeferredBlock<Block> CHANGZHENFANGKUAICHA_5 = REGISTRY.register("changzhenfangkuaicha_5", Changzhenfangkuaicha5Block::new);
	public static final DeferredBlock<Block> CHANGZHENFANGKUAICHA_6 = REGISTRY.register("changzhenfangkuaicha_6", Changzhenfangkuaicha6Block::new);
	/**
	 * This group has an unnumbered base followed by _2 to _8, so it holds 8 ids in total. A loop
	 * that starts at 1 resolves 7 of them and misses the base.
	 */
	public static final DeferredBlock<Block> CHANGZHENFANGKUAIDIANXIN = REGISTRY.register("changzhenfangkuaidianxin", ChangzhenfangkuaidianxinBlock::new);
	public static final DeferredBlock<Block> CHANGZHENFANGKUAIDIANXIN_2 = REGISTRY.register("changzhenfangkuaidianxin_2", Changzhenfangkuaidianxin2Block::new);
	public static final DeferredBlock<Block> CHANGZHENFANGKUAIDIANXIN_3 = REGISTRY.register("changzhenfangkuaidianxin_3", Changzhenfangkuaidianxin3Block::new);
	public static final DeferredBlock<Block> CHANGZHENFANGKUAIDIANXIN_4 = REGISTRY.register("changzhenfangkuaidianxin_4", Changzhenfangkuaidianxin4Block::new);
	public static final DeferredBlock<Block> CHANGZHENFANGKUAIDIANXIN_5 = REGISTRY.register("changzhenfangkuaidianxin_5", Changzhenfangkuaidianxin5Block::new);
	public static final DeferredBlock<Block> CHANGZHENFANGKUAIDIANXIN_6 = REGISTRY.register("changzhenfangkuaidianxin_6", Changzhenfangkuaidianxin6Block::new);
	public static final DeferredBlock<Block> CHANGZHENFANGKUAIDIANXIN_7 = REGISTRY.register("changzhenfangkuaidianxin_7", Changzhenfangkuaidianxin7Block::new);
	public static final DeferredBlock<Block> CHANGZHENFANGKUAIDIANXIN_8 = REGISTRY.register("changzhenfangkuaidianxin_8", Changzhenfangkuaidianxin8Block::new);
	/**
	 * As with dianxin, the first id has no suffix and the rest run _2 to _6. Code that lists the
	 * whole group must include the bare changzhenfangkuaizhiwu id alongside the numbered ones.
	 */
	public static final DeferredBlock<Block> CHANGZHENFANGKUAIZHIWU = REGISTRY.register("changzhenfangkuaizhiwu", ChangzhenfangkuaizhiwuBlock::new);
	public static final DeferredBlock<Block> CHANGZHENFANGKUAIZHIWU_2 = REGISTRY.register("changzhenfangkuaizhiwu_2", Changzhenfangkuaizhiwu2Block::new);
	public static final DeferredBlock<Block> CHANGZHENFANGKUAIZHIWU_3 = REGISTRY.register("changzhenfangkuaizhiwu_3", Changzhenfangkuaizhiwu3Block::new);
	public static final DeferredBlock<Block> CHANGZHENFANGKUAIZHIWU_4 = REGISTRY.register("changzhenfangkuaizhiwu_4", Changzhenfangkuaizhiwu4Block::new);
	public static final DeferredBlock<Block> CHANGZHENFANGKUAIZHIWU_5 = REGISTRY.register("changzhenfangkuaizhiwu_5", Changzhenfangkuaizhiwu5Block::new);
	public static final DeferredBlock<Block> CHANGZHENFANGKUAIZHIWU_6 = REGISTRY.register("changzhenfangkuaizhiwu_6", Changzhenfangkuaizhiwu6Block::new);
	/**
	 * This group holds three ids: the unnumbered base, _2 and _3. No changzhenfangkuaigufang_1 is
	 * registered.
	 */
	public static final DeferredBlock<Block> CHANGZHENFANGKUAIGUFANG = REGISTRY.register("changzhenfangkuaigufang", ChangzhenfangkuaigufangBlock::new);
	public static final DeferredBlock<Block> CHANGZHENFANGKUAIGUFANG_2 = REGISTRY.register("changzhenfangkuaigufang_2", Changzhenfangkuaigufang2Block::new);
	public static final DeferredBlock<Block> CHANGZHENFANGKUAIGUFANG_3 = REGISTRY.register("changzhenfangkuaigufang_3", Changzhenfangkuaigufang3Block::new);
	/**
	 * The guard suffixes are _1 and then 21, 31 and so on up to 81. Worked example: formatting
	 * "wu_zhuan_cheng_zhen_shou_wei_" + n + "1" for n from 2 to 8 yields 21 to 81, all registered.
	 * For n = 1 it would yield _11, which is not registered, because the first entry is plain _1.
	 */
	public static final DeferredBlock<Block> WU_ZHUAN_CHENG_ZHEN_SHOU_WEI_1 = REGISTRY.register("wu_zhuan_cheng_zhen_shou_wei_1", WuZhuanChengZhenShouWei1Block::new);
	public static final DeferredBlock<Block> WU_ZHUAN_CHENG_ZHEN_SHOU_WEI_21 = REGISTRY.register("wu_zhuan_cheng_zhen_shou_wei_21", WuZhuanChengZhenShouWei21Block::new);
	public static final DeferredBlock<Block> WU_ZHUAN_CHENG_ZHEN_SHOU_WEI_31 = REGISTRY.register("wu_zhuan_cheng_zhen_shou_wei_31", WuZhuanChengZhenShouWei31Block::new);
	public static final DeferredBlock<Block> WU_ZHUAN_CHENG_ZHEN_SHOU_WEI_41 = REGISTRY.register("wu_zhuan_cheng_zhen_shou_wei_41", WuZhuanChengZhenShouWei41Block::new);
	public static final DeferredBlock<Block> WU_ZHUAN_CHENG_ZHEN_SHOU_WEI_51 = REGISTRY.register("wu_zhuan_cheng_zhen_shou_wei_51", WuZhuanChengZhenShouWei51Block::new);
	public static final DeferredBlock<Block> WU_ZHUAN_CHENG_ZHEN_SHOU_WEI_61 = REGISTRY.register("wu_zhuan_cheng_zhen_shou_wei_61", WuZhuanChengZhenShouWei61Block::new);
	public static final DeferredBlock<Block> WU_ZHUAN_CHENG_ZHEN_SHOU_WEI_71 = REGISTRY.register("wu_zhuan_cheng_zhen_shou_wei_71", WuZhuanChengZhenShouWei71Block::new);
	public static final DeferredBlock<Block> WU_ZHUAN_CHENG_ZHEN_SHOU_WEI_81 = REGISTRY.register("wu_zhuan_cheng_zhen_shou_wei_81", WuZhuanChengZhenShouWei81Block::new);
	/**
	 * The patrol ids run _1 and _11, then the pairs _21/_22, _31/_32 and so on up to _81/_82. For
	 * groups 2 to 8 the pattern is n followed by 1 or 2; for example, n = 5 gives _51 and _52.
	 * Group 1 breaks it, because its two ids are _1 and _11, not _11 and _12.
	 */
	public static final DeferredBlock<Block> WU_ZHUAN_CHENG_ZHEN_XUN_LUO_1 = REGISTRY.register("wu_zhuan_cheng_zhen_xun_luo_1", WuZhuanChengZhenXunLuo1Block::new);
	public static final DeferredBlock<Block> WU_ZHUAN_CHENG_ZHEN_XUN_LUO_11 = REGISTRY.register("wu_zhuan_cheng_zhen_xun_luo_11", WuZhuanChengZhenXunLuo11Block::new);
	/**
	 * _22 is declared before _21. Declaration order has no bearing on either id, so swapping these
	 * lines would only change the order in which their constructors run during registration.
	 */
	public static final DeferredBlock<Block> WU_ZHUAN_CHENG_ZHEN_XUN_LUO_22 = REGISTRY.register("wu_zhuan_cheng_zhen_xun_luo_22", WuZhuanChengZhenXunLuo22Block::new);
	public static final DeferredBlock<Block> WU_ZHUAN_CHENG_ZHEN_XUN_LUO_21 = REGISTRY.register("wu_zhuan_cheng_zhen_xun_luo_21", WuZhuanChengZhenXunLuo21Block::new);
	public static final DeferredBlock<Block> WU_ZHUAN_CHENG_ZHEN_XUN_LUO_31 = REGISTRY.register("wu_zhuan_cheng_zhen_xun_luo_31", WuZhuanChengZhenXunLuo31Block::new);
	public static final DeferredBlock<Block> WU_ZHUAN_CHENG_ZHEN_XUN_LUO_32 = REGISTRY.register("wu_zhuan_cheng_zhen_xun_luo_32", WuZhuanChengZhenXunLuo32Block::new);
	public static final DeferredBlock<Block> WU_ZHUAN_CHENG_ZHEN_XUN_LUO_41 = REGISTRY.register("wu_zhuan_cheng_zhen_xun_luo_41", WuZhuanChengZhenXunLuo41Block::new);
	public static final DeferredBlock<Block> WU_ZHUAN_CHENG_ZHEN_XUN_LUO_42 = REGISTRY.register("wu_zhuan_cheng_zhen_xun_luo_42", WuZhuanChengZhenXunLuo42Block::new);
	public static final DeferredBlock<Block> WU_ZHUAN_CHENG_ZHEN_XUN_LUO_51 = REGISTRY.register("wu_zhuan_cheng_zhen_xun_luo_51", WuZhuanChengZhenXunLuo51Block::new);
	public static final DeferredBlock<Block> WU_ZHUAN_CHENG_ZHEN_XUN_LUO_52 = REGISTRY.register("wu_zhuan_cheng_zhen_xun_luo_52", WuZhuanChengZhenXunLuo52Block::new);
	public static final DeferredBlock<Block> WU_ZHUAN_CHENG_ZHEN_XUN_LUO_61 = REGISTRY.register("wu_zhuan_cheng_zhen_xun_luo_61", WuZhuanChengZhenXunLuo61Block::new);
	public static final DeferredBlock<Block> WU_ZHUAN_CHENG_ZHEN_XUN_LUO_62 = REGISTRY.register("wu_zhuan_cheng_zhen_xun_luo_62", WuZhuanChengZhenXunLuo62Block::new);
	public static final DeferredBlock<Block> WU_ZHUAN_CHENG_ZHEN_XUN_LUO_71 = REGISTRY.register("wu_zhuan_cheng_zhen_xun_luo_71", WuZhuanChengZhenXunLuo71Block::new);
	public static final DeferredBlock<Block> WU_ZHUAN_CHENG_ZHEN_XUN_LUO_72 = REGISTRY.register("wu_zhuan_cheng_zhen_xun_luo_72", WuZhuanChengZhenXunLuo72Block::new);
	public static final DeferredBlock<Block> WU_ZHUAN_CHENG_ZHEN_XUN_LUO_81 = REGISTRY.register("wu_zhuan_cheng_zhen_xun_luo_81", WuZhuanChengZhenXunLuo81Block::new);
	public static final DeferredBlock<Block> WU_ZHUAN_CHENG_ZHEN_XUN_LUO_82 = REGISTRY.register("wu_zhuan_cheng_zhen_xun_luo_82", WuZhuanChengZhenXunLuo82Block::new);
	public static final DeferredBlock<Block> PAI_MAI_HANG_TAI_ZI = REGISTRY.register("pai_mai_hang_tai_zi", PaiMaiHangTaiZiBlock::new);
	/**
	 * pai_mai_hang_1 has no unnumbered pai_mai_hang entry in this class. The id just above it,
	 * pai_mai_hang_tai_zi, is a separate block that happens to share the leading text.
	 */
	public static final DeferredBlock<Block> PAI_MAI_HANG_1 = REGISTRY.register("pai_mai_hang_1", PaiMaiHang1Block::new);
	public static final DeferredBlock<Block> CHUSHIYIJITINGZI = REGISTRY.register("chushiyijitingzi", ChushiyijitingziBlock::new);
	public static final DeferredBlock<Block> CHUSHIYIJIYUANZI = REGISTRY.register("chushiyijiyuanzi", ChushiyijiyuanziBlock::new);
	public static final DeferredBlock<Block> YAN_WU_CHANG_FANG_KUAI_1 = REGISTRY.register("yan_wu_chang_fang_kuai_1", YanWuChangFangKuai1Block::new);
	public static final DeferredBlock<Block> YAN_WU_CHANG_FANG_KUAI_2 = REGISTRY.register("yan_wu_chang_fang_kuai_2", YanWuChangFangKuai2Block::new);
	/**
	 * This entry shares its stem with wu_zhuan_cheng_zhen near the middle of the class. The
	 * handles are independent, and nothing here links them.
	 */
	public static final DeferredBlock<Block> WU_ZHUAN_CHENG_ZHEN_2 = REGISTRY.register("wu_zhuan_cheng_zhen_2", WuZhuanChengZhen2Block::new);
	/**
	 * This is the last member of the dicanghua family, declared far from dicanghua_5. Its position
	 * is irrelevant to its id, and it is reached only through DICANGHUA_6 or the exact string.
	 */
	public static final DeferredBlock<Block> DICANGHUA_6 = REGISTRY.register("dicanghua_6", Dicanghua6Block::new);
	public static final DeferredBlock<Block> LIUPAIDIZANGHUA = REGISTRY.register("liupaidizanghua", LiupaidizanghuaBlock::new);
	/**
	 * The entries in this family are interleaved with liupaidilaotingzifangkuai. The fourth is
	 * spelled jiguangdizanghua_4, so a loop over "jiguandizanghua_" + n for n from 1 to 4 resolves
	 * 3 of them.
	 */
	public static final DeferredBlock<Block> JIGUANDIZANGHUA_1 = REGISTRY.register("jiguandizanghua_1", Jiguandizanghua1Block::new);
	public static final DeferredBlock<Block> LIUPAIDILAOTINGZIFANGKUAI = REGISTRY.register("liupaidilaotingzifangkuai", LiupaidilaotingzifangkuaiBlock::new);
	public static final DeferredBlock<Block> JIGUANDIZANGHUA_2 = REGISTRY.register("jiguandizanghua_2", Jiguandizanghua2Block::new);
	public static final DeferredBlock<Block> JIGUANDIZANGHUA_3 = REGISTRY.register("jiguandizanghua_3", Jiguandizanghua3Block::new);
	public static final DeferredBlock<Block> JIGUANGDIZANGHUA_4 = REGISTRY.register("jiguangdizanghua_4", Jiguangdizanghua4Block::new);
	/**
	 * This block is numbered 16 but uses the stem dilaofangkuai, not di_lao_feng_kuai, and no
	 * other id in this class uses that stem. Code collecting the di_lao_feng_kuai series has to
	 * add this handle by hand.
	 */
	public static final DeferredBlock<Block> DILAOFANGKUAI_16 = REGISTRY.register("dilaofangkuai_16", Dilaofangkuai16Block::new);
	/**
	 * These are twelve consecutive ids, _1 to _12, with no gaps and no unnumbered base. Looping n
	 * from 1 to 12 over "chuansongdizanghua_" + n resolves every one of them, in the same order
	 * they are declared.
	 */
	public static final DeferredBlock<Block> CHUANSONGDIZANGHUA_1 = REGISTRY.register("chuansongdizanghua_1", Chuansongdizanghua1Block::new);
	public static final DeferredBlock<Block> CHUANSONGDIZANGHUA_2 = REGISTRY.register("chuansongdizanghua_2", Chuansongdizanghua2Block::new);
	public static final DeferredBlock<Block> CHUANSONGDIZANGHUA_3 = REGISTRY.register("chuansongdizanghua_3", Chuansongdizanghua3Block::new);
	public static final DeferredBlock<Block> CHUANSONGDIZANGHUA_4 = REGISTRY.register("chuansongdizanghua_4", Chuansongdizanghua4Block::new);
	public static final DeferredBlock<Block> CHUANSONGDIZANGHUA_5 = REGISTRY.register("chuansongdizanghua_5", Chuansongdizanghua5Block::new);
	public static final DeferredBlock<Block> CHUANSONGDIZANGHUA_6 = REGISTRY.register("chuansongdizanghua_6", Chuansongdizanghua6Block::new);
	public static final DeferredBlock<Block> CHUANSONGDIZANGHUA_7 = REGISTRY.register("chuansongdizanghua_7", Chuansongdizanghua7Block::new);
	public static final DeferredBlock<Block> CHUANSONGDIZANGHUA_8 = REGISTRY.register("chuansongdizanghua_8", Chuansongdizanghua8Block::new);
	public static final DeferredBlock<Block> CHUANSONGDIZANGHUA_9 = REGISTRY.register("chuansongdizanghua_9", Chuansongdizanghua9Block::new);
	public static final DeferredBlock<Block> CHUANSONGDIZANGHUA_10 = REGISTRY.register("chuansongdizanghua_10", Chuansongdizanghua10Block::new);
	public static final DeferredBlock<Block> CHUANSONGDIZANGHUA_11 = REGISTRY.register("chuansongdizanghua_11", Chuansongdizanghua11Block::new);
	public static final DeferredBlock<Block> CHUANSONGDIZANGHUA_12 = REGISTRY.register("chuansongdizanghua_12", Chuansongdizanghua12Block::new);
	public static final DeferredBlock<Block> HUYAO_1 = REGISTRY.register("huyao_1", Huyao1Block::new);
	/**
	 * This base id has numbered companions _2 and _3 further down, but no kongjiecao_1. A loop
	 * from 1 to 3 over "kongjiecao_" + n resolves 2 ids and misses this base one.
	 */
	public static final DeferredBlock<Block> KONGJIECAO = REGISTRY.register("kongjiecao", KongjiecaoBlock::new);
	/**
	 * Unlike kongjiecao, this base has companions _1 and _2, so appending either suffix to this id
	 * gives a registered id.
	 */
	public static final DeferredBlock<Block> JIEKONGHUA = REGISTRY.register("jiekonghua", JiekonghuaBlock::new);
	public static final DeferredBlock<Block> YUZHANGHUA = REGISTRY.register("yuzhanghua", YuzhanghuaBlock::new);
	public static final DeferredBlock<Block> FENGYUSUN = REGISTRY.register("fengyusun", FengyusunBlock::new);
	public static final DeferredBlock<Block> KONGJIECAO_2 = REGISTRY.register("kongjiecao_2", Kongjiecao2Block::new);
	public static final DeferredBlock<Block> KONGJIECAO_3 = REGISTRY.register("kongjiecao_3", Kongjiecao3Block::new);
	public static final DeferredBlock<Block> JIEKONGHUA_1 = REGISTRY.register("jiekonghua_1", Jiekonghua1Block::new);
	public static final DeferredBlock<Block> JIEKONGHUA_2 = REGISTRY.register("jiekonghua_2", Jiekonghua2Block::new);
	public static final DeferredBlock<Block> DINGKONGBAOZHUYUANKUANG = REGISTRY.register("dingkongbaozhuyuankuang", DingkongbaozhuyuankuangBlock::new);
	public static final DeferredBlock<Block> NEIYOUQIANKUAIFANGKUAI = REGISTRY.register("neiyouqiankuaifangkuai", NeiyouqiankuaifangkuaiBlock::new);
	/**
	 * This id uses the stem dao, while the next four use dan and run _2 to _5. Worked example:
	 * "dan_" + 1 is not registered, so a loop from 1 to 5 over the dan stem resolves 4 ids.
	 */
	public static final DeferredBlock<Block> DAO_1 = REGISTRY.register("dao_1", Dao1Block::new);
	public static final DeferredBlock<Block> DAN_2 = REGISTRY.register("dan_2", Dan2Block::new);
	public static final DeferredBlock<Block> DAN_3 = REGISTRY.register("dan_3", Dan3Block::new);
	public static final DeferredBlock<Block> DAN_4 = REGISTRY.register("dan_4", Dan4Block::new);
	public static final DeferredBlock<Block> DAN_5 = REGISTRY.register("dan_5", Dan5Block::new);
	/**
	 * The base ids zhouwenhua, zhouhuicao and nilvhua are declared here. Their numbered _1 and _2
	 * entries follow a few lines below, with shikejun between them. In each case appending the
	 * suffix to the base id gives a registered id.
	 */
	public static final DeferredBlock<Block> ZHOUWENHUA = REGISTRY.register("zhouwenhua", ZhouwenhuaBlock::new);
	public static final DeferredBlock<Block> ZHOUHUICAO = REGISTRY.register("zhouhuicao", ZhouhuicaoBlock::new);
	public static final DeferredBlock<Block> SHIKEJUN = REGISTRY.register("shikejun", ShikejunBlock::new);
	public static final DeferredBlock<Block> NILVHUA = REGISTRY.register("nilvhua", NilvhuaBlock::new);
	public static final DeferredBlock<Block> ZHOUWENHUA_1 = REGISTRY.register("zhouwenhua_1", Zhouwenhua1Block::new);
	public static final DeferredBlock<Block> ZHOUWENHUA_2 = REGISTRY.register("zhouwenhua_2", Zhouwenhua2Block::new);
	public static final DeferredBlock<Block> ZHOUHUICAO_1 = REGISTRY.register("zhouhuicao_1", Zhouhuicao1Block::new);
	public static final DeferredBlock<Block> ZHOUHUICAO_2 = REGISTRY.register("zhouhuicao_2", Zhouhuicao2Block::new);
	/**
	 * These are the last numbered companions in the class. They are followed by a run of single
	 * ids and one final numbered entry, jinlianding_1.
	 */
	public static final DeferredBlock<Block> NILVHUA_1 = REGISTRY.register("nilvhua_1", Nilvhua1Block::new);
	public static final DeferredBlock<Block> NILVHUA_2 = REGISTRY.register("nilvhua_2", Nilvhua2Block::new);
	/**
	 * Every id in this class must be unique within the veldenia namespace, across all spellings
	 * and suffixes. The first duplicate throws during class loading, and every field after it is
	 * never initialized.
	 */
	public static final DeferredBlock<Block> KONGZHIFANGKUAI = REGISTRY.register("kongzhifangkuai", KongzhifangkuaiBlock::new);
	/**
	 * These entries all end in lu and share no stem with one another beyond that ending. Each is a
	 * separate block with its own id, class and resource files.
	 */
	public static final DeferredBlock<Block> TONGLIANQINGLU = REGISTRY.register("tonglianqinglu", TonglianqingluBlock::new);
	public static final DeferredBlock<Block> TIELIANCHILU = REGISTRY.register("tielianchilu", TielianchiluBlock::new);
	public static final DeferredBlock<Block> YINLIANBAILU = REGISTRY.register("yinlianbailu", YinlianbailuBlock::new);
	public static final DeferredBlock<Block> JINLIANHUANGLU = REGISTRY.register("jinlianhuanglu", JinlianhuangluBlock::new);
	public static final DeferredBlock<Block> JINGLIANZHILU = REGISTRY.register("jinglianzhilu", JinglianzhiluBlock::new);
	/**
	 * This base id, jinlianding, is followed by jinlianding_1 at the very end. These ding entries
	 * are unrelated in the registry to the lu entries above, whatever their shared leading text
	 * suggests.
	 */
	public static final DeferredBlock<Block> TONGLIANDING = REGISTRY.register("tonglianding", TongliandingBlock::new);
	public static final DeferredBlock<Block> TIELIANDING = REGISTRY.register("tielianding", TieliandingBlock::new);
	public static final DeferredBlock<Block> YINLIANDING = REGISTRY.register("yinlianding", YinliandingBlock::new);
	public static final DeferredBlock<Block> JINLIANDING = REGISTRY.register("jinlianding", JinliandingBlock::new);
	/**
	 * New blocks are added as further static fields here, so that their register calls run while
	 * the class loads. A register call made on REGISTRY after the block registration event has
	 * fired throws IllegalStateException, so blocks cannot be added to it at a later point in the
	 * game's startup.
	 */
	public static final DeferredBlock<Block> JINLIANDING_1 = REGISTRY.register("jinlianding_1", Jinlianding1Block::new);

}
