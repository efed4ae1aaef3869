/*
 * Declares the mod's sound events as deferred registry entries, so other code can hold a typed
 * reference to each sound before the game registry has been filled. Each static field is created
 * while the class initializes: it passes a name and a factory to the single DeferredRegister and
 * gets back a holder. Each factory builds a variable-range SoundEvent whose location repeats the
 * veldenia namespace and that same name. Once registration has run, a holder resolves to the
 * instance the game registry now stores under that id.
 */
package net.veldenia.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds every sound event of the "veldenia" namespace. Nothing here exists in the game registry
 * until REGISTRY is registered on the mod event bus. Each supplier runs only during the registry
 * event, so calling get() on a holder before then fails.
 */
public class VeldeniaModSounds {
	/**
	 * This must be declared above every holder because static fields initialize in text order. A
	 * holder placed above it would call register on a still-null field and fail class
	 * initialization with a NullPointerException. Reading this field to attach it to the mod event
	 * bus initializes the whole class first, so every holder below is queued before the register
	 * is attached. The namespace given here is prefixed to each name passed to register, so
	 * "feiren" becomes veldenia:feiren.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(Registries.SOUND_EVENT,
			"veldenia");
	/**
	 * Each register call stores the name and supplier and returns a holder at once; the supplier
	 * itself runs later, during the registry event. Names must be unique within REGISTRY, because
	 * a repeated name throws while this class initializes. Names must also be lowercase letters,
	 * digits or the characters _ - . / to pass ResourceLocation validation. The suffixes 1 to 4 on
	 * this group make four separate entries, each with its own id.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> GUCHONG_CUIDONG_1 = REGISTRY.register("guchong_cuidong_1",
			() -> SoundEvent
					.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "guchong_cuidong_1")));
	/**
	 * A variable-range event has no fixed audible distance; its range follows the volume it is
	 * played at. At volume 1.0 or below it is heard up to 16 blocks away, and above that up to 16
	 * times the volume. For example, playing it at volume 3.0 gives 16 × 3 = 48 blocks, while
	 * volume 0.5 still gives 16.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> GUCHONG_CUIDONG_2 = REGISTRY.register("guchong_cuidong_2",
			() -> SoundEvent
					.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "guchong_cuidong_2")));
	/**
	 * The holder type is DeferredHolder<SoundEvent, SoundEvent> because the registry type and the
	 * entry type are the same here. As a result, get() returns the SoundEvent directly with no
	 * cast, and the holder itself can be passed wherever a Holder<SoundEvent> is expected.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> GUCHONG_CUIDONG_3 = REGISTRY.register("guchong_cuidong_3",
			() -> SoundEvent
					.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "guchong_cuidong_3")));
	public static final DeferredHolder<SoundEvent, SoundEvent> GUCHONG_CUIDONG_4 = REGISTRY.register("guchong_cuidong_4",
			() -> SoundEvent
					.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "guchong_cuidong_4")));
	public static final DeferredHolder<SoundEvent, SoundEvent> FEIREN = REGISTRY.register("feiren", () -> SoundEvent
			.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "feiren")));
	public static final DeferredHolder<SoundEvent, SoundEvent> SHENGMINGZHIZENGJIA = REGISTRY.register("shengmingzhizengjia",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "shengmingzhizengjia")));
	public static final DeferredHolder<SoundEvent, SoundEvent> XULI1 = REGISTRY.register("xuli1",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "xuli1")));
	/**
	 * The registered name contains a dot, which ResourceLocation paths allow but Java identifiers
	 * do not, so the field spells it XULI1_5. The id is veldenia:xuli1.5, and anything that refers
	 * to this sound by id must use that dotted form, not the field's spelling.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> XULI1_5 = REGISTRY.register("xuli1.5",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "xuli1.5")));
	
	public static final DeferredHolder<SoundEvent, SoundEvent> BINGSHUANGFEIREN = REGISTRY.register("bingshuangfeiren",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "bingshuangfeiren")));
	public static final DeferredHolder<SoundEvent, SoundEvent> DIANJU1 = REGISTRY.register("dianju1",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "dianju1")));
	/**
	 * Like every entry, this holder's id is veldenia:dianju2, built from REGISTRY's namespace and
	 * the name given here. Only the string passed to register decides the id; the field name and
	 * its spacing have no effect on it.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> DIANJU2= REGISTRY.register("dianju2",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "dianju2")));
	public static final DeferredHolder<SoundEvent, SoundEvent> LONGJIAO = REGISTRY.register("longjiao",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "longjiao")));
	public static final DeferredHolder<SoundEvent, SoundEvent> LONGJUANFENG = REGISTRY.register("longjuanfeng",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "longjuanfeng")));
	public static final DeferredHolder<SoundEvent, SoundEvent> HANFENG = REGISTRY.register("hanfeng",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "hanfeng")));
	public static final DeferredHolder<SoundEvent, SoundEvent> DAOGUANGJIANYING = REGISTRY.register("daoguangjianying",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "daoguangjianying")));
	public static final DeferredHolder<SoundEvent, SoundEvent> JIANWU = REGISTRY.register("jianwu",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "jianwu")));
	public static final DeferredHolder<SoundEvent, SoundEvent> YUNXING = REGISTRY.register("yunxing",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "yunxing")));
	public static final DeferredHolder<SoundEvent, SoundEvent> TUISUANNIANTOU = REGISTRY.register("tuisuanniantou",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "tuisuanniantou")));
	public static final DeferredHolder<SoundEvent, SoundEvent> JINZHONG = REGISTRY.register("jinzhong",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "jinzhong")));
	/**
	 * DANDAO and DANDAO2 differ only by the trailing digit of the name, so they are two separate
	 * ids. Each factory builds its own SoundEvent, so no instance is shared between these entries.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> DANDAO = REGISTRY.register("dandao",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "dandao")));
	public static final DeferredHolder<SoundEvent, SoundEvent> DANDAO2 = REGISTRY.register("dandao2",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "dandao2")));
	public static final DeferredHolder<SoundEvent, SoundEvent> SHUIPU = REGISTRY.register("shuipu",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "shuipu")));
	public static final DeferredHolder<SoundEvent, SoundEvent> DIEYINGJIANYING = REGISTRY.register("dieyingjianying",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "dieyingjianying")));
	public static final DeferredHolder<SoundEvent, SoundEvent> TONGTOUTIEBI = REGISTRY.register("tongtoutiebi",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "tongtoutiebi")));
	public static final DeferredHolder<SoundEvent, SoundEvent> SHIJIEZHANYUE = REGISTRY.register("shijiezhanyue",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "shijiezhanyue")));
	
	/**
	 * Entries are queued in field order because static initializers run top to bottom. No code
	 * here reads that order, though, since each id comes only from its name. Fields can therefore
	 * be moved or regrouped between the blank lines without changing any id.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> HUXIAO = REGISTRY.register("huxiao",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "huxiao")));
	public static final DeferredHolder<SoundEvent, SoundEvent> HUXIAO2 = REGISTRY.register("huxiao2",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "huxiao2")));
	public static final DeferredHolder<SoundEvent, SoundEvent> HUPU1 = REGISTRY.register("hupu1",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "hupu1")));
	public static final DeferredHolder<SoundEvent, SoundEvent> HUPO2 = REGISTRY.register("hupo2",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "hupo2")));
	public static final DeferredHolder<SoundEvent, SoundEvent> HUZHUAGONGJI = REGISTRY.register("huzhuagongji",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "huzhuagongji")));
	public static final DeferredHolder<SoundEvent, SoundEvent> LAOHUDAIJISHENGYIN = REGISTRY.register("laohudaijishengyin",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "laohudaijishengyin")));
	public static final DeferredHolder<SoundEvent, SoundEvent> LAOHUSHOUSHANGSHENGYIN = REGISTRY.register("laohushoushangshengyin",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "laohushoushangshengyin")));
	public static final DeferredHolder<SoundEvent, SoundEvent> LAOHUSIWANGSHENGYIN = REGISTRY.register("laohusiwangshengyin",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "laohusiwangshengyin")));
	/**
	 * Renaming the string passed to register changes the entry's id. Any data or resource that
	 * names the old veldenia id would then no longer match anything. The Java field name, by
	 * contrast, can be renamed freely without touching the id.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> LAOHUIDLE = REGISTRY.register("laohuidle",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "laohuidle")));
	
	
	public static final DeferredHolder<SoundEvent, SoundEvent> DAJIANCHANRU = REGISTRY.register("dajianchanru",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "dajianchanru")));
	public static final DeferredHolder<SoundEvent, SoundEvent> DAZHANCHUXIAN = REGISTRY.register("dazhanchuxian",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "dazhanchuxian")));
	public static final DeferredHolder<SoundEvent, SoundEvent> FEIJIANSHECHU = REGISTRY.register("feijianshechu",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "feijianshechu")));
	
	public static final DeferredHolder<SoundEvent, SoundEvent> FEIJIANXULI = REGISTRY.register("feijianxuli",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "feijianxuli")));
	public static final DeferredHolder<SoundEvent, SoundEvent> JIANZHENCHUXIAN = REGISTRY.register("jianzhenchuxian",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "jianzhenchuxian")));
	public static final DeferredHolder<SoundEvent, SoundEvent> TALOUSHUIBO = REGISTRY.register("taloushuibo",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "taloushuibo")));
	public static final DeferredHolder<SoundEvent, SoundEvent> RONGYAOWUQIANG = REGISTRY.register("rongyaowuqiang",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "rongyaowuqiang")));
	

	public static final DeferredHolder<SoundEvent, SoundEvent> PAIMAIHANG1 = REGISTRY.register("paimaihang1",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "paimaihang1")));
	/**
	 * The underscore before the digit is part of the path, so this entry's id is
	 * veldenia:paimaijishi_1, not veldenia:paimaijishi1. The field name keeps the same underscore.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> PAIMAIJISHI_1 = REGISTRY.register("paimaijishi_1",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "paimaijishi_1")));
	
	public static final DeferredHolder<SoundEvent, SoundEvent> PAIMAIJISHI_2 = REGISTRY.register("paimaijishi_2",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "paimaijishi_2")));
	
	
	public static final DeferredHolder<SoundEvent, SoundEvent> JIEGOUFASHE1 = REGISTRY.register("jiegoufashe1",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "jiegoufashe1")));
	public static final DeferredHolder<SoundEvent, SoundEvent> JIEGOUFASHE2 = REGISTRY.register("jiegoufashe2",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "jiegoufashe2")));
	public static final DeferredHolder<SoundEvent, SoundEvent> JIEGOUFANGKUAIFASHEDANFA = REGISTRY.register("jiegoufangkuaifashedanfa",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "jiegoufangkuaifashedanfa")));
	/**
	 * Long names like this one are accepted as they stand. The same string appears twice, once as
	 * the registry name and once inside the factory's location. An edit to one copy has to be made
	 * to the other, or the event's own location will stop matching its registry id.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> JIEGOUFANGKUAIMINGZHONGYINXIAO = REGISTRY.register("jiegoufangkuaimingzhongyinxiao",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "jiegoufangkuaimingzhongyinxiao")));
	public static final DeferredHolder<SoundEvent, SoundEvent> JIEGOUFANGKUAISHEJIMINGZHONGYINXIAO = REGISTRY.register("jiegoufangkuaishejimingzhongyinxiao",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "jiegoufangkuaishejimingzhongyinxiao")));
	public static final DeferredHolder<SoundEvent, SoundEvent> JIEGOUFANGKUAIZHUANGJIYINXIAO = REGISTRY.register("jiegoufangkuaizhuangjiyinxiao",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "jiegoufangkuaizhuangjiyinxiao")));
	public static final DeferredHolder<SoundEvent, SoundEvent> KONGJIANTANTAYINXIAO = REGISTRY.register("kongjiantantayinxiao",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "kongjiantantayinxiao")));
	public static final DeferredHolder<SoundEvent, SoundEvent> KONGJIANMAODAIJIYINXIAO = REGISTRY.register("kongjianmaodaijiyinxiao",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "kongjianmaodaijiyinxiao")));
	public static final DeferredHolder<SoundEvent, SoundEvent> KONGJIANWENLUANJIANGJI = REGISTRY.register("kongjianwenluanjiangji",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "kongjianwenluanjiangji")));
	public static final DeferredHolder<SoundEvent, SoundEvent> KONGJIANWENLUANSHENGJI1 = REGISTRY.register("kongjianwenluanshengji1",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "kongjianwenluanshengji1")));
	public static final DeferredHolder<SoundEvent, SoundEvent> KONGJIANWENLUANSHENGJI2 = REGISTRY.register("kongjianwenluanshengji2",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "kongjianwenluanshengji2")));
	
	public static final DeferredHolder<SoundEvent, SoundEvent> KONGJIANZHANKAIYINXIAO = REGISTRY.register("kongjianzhankaiyinxiao",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "kongjianzhankaiyinxiao")));
	public static final DeferredHolder<SoundEvent, SoundEvent> KONGJIANCHONGZHIYINXIAO = REGISTRY.register("kongjianchongzhiyinxiao",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "kongjianchongzhiyinxiao")));
	public static final DeferredHolder<SoundEvent, SoundEvent> SHUGEJIEGOUFANGKUAIFASHEYINXIAO = REGISTRY.register("shugejiegoufangkuaifasheyinxiao",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "shugejiegoufangkuaifasheyinxiao")));
	public static final DeferredHolder<SoundEvent, SoundEvent> YUDAOQIANGHUAZISHEN = REGISTRY.register("yudaoqianghuazishen",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "yudaoqianghuazishen")));
	public static final DeferredHolder<SoundEvent, SoundEvent> YUDAOSHAZHAOYINXIAO = REGISTRY.register("yudaoshazhaoyinxiao",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "yudaoshazhaoyinxiao")));
	public static final DeferredHolder<SoundEvent, SoundEvent> KONGJIANBENGHUAIYINXIAO = REGISTRY.register("kongjianbenghuaiyinxiao",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "kongjianbenghuaiyinxiao")));
	/**
	 * KONGJIANWENLUANSHENGJI, KONGJIANWENLUANSHENGJI1 and KONGJIANWENLUANSHENGJI2 are three
	 * distinct names, so all three register without a duplicate-name clash. Dropping the digit
	 * from either numbered entry would collide with this unsuffixed one and throw when the class
	 * initializes.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> KONGJIANWENLUANSHENGJI = REGISTRY.register("kongjianwenluanshengji",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "kongjianwenluanshengji")));
	
	
	public static final DeferredHolder<SoundEvent, SoundEvent> YINGJIAO = REGISTRY.register("yingjiao",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "yingjiao")));
	
	public static final DeferredHolder<SoundEvent, SoundEvent> SHANBIYINXIAO = REGISTRY.register("shanbiyinxiao",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "shanbiyinxiao")));
	public static final DeferredHolder<SoundEvent, SoundEvent> SHANBIYINXIAO2 = REGISTRY.register("shanbiyinxiao2",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "shanbiyinxiao2")));
	public static final DeferredHolder<SoundEvent, SoundEvent> SHANBIYINXIAO3 = REGISTRY.register("shanbiyinxiao3",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "shanbiyinxiao3")));
	public static final DeferredHolder<SoundEvent, SoundEvent> KUODAOHUIKAN = REGISTRY.register("kuodaohuikan",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "kuodaohuikan")));
	public static final DeferredHolder<SoundEvent, SoundEvent> SHAQIZHANJI = REGISTRY.register("shaqizhanji",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "shaqizhanji")));
	public static final DeferredHolder<SoundEvent, SoundEvent> KUODAOXIAPI = REGISTRY.register("kuodaoxiapi",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "kuodaoxiapi")));
	public static final DeferredHolder<SoundEvent, SoundEvent> ZHANMADAOXIAPI = REGISTRY.register("zhanmadaoxiapi",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "zhanmadaoxiapi")));
	
	public static final DeferredHolder<SoundEvent, SoundEvent> QUANJIYINXIAO = REGISTRY.register("quanjiyinxiao",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "quanjiyinxiao")));
	
	public static final DeferredHolder<SoundEvent, SoundEvent> JUDABAOZHANSHENG = REGISTRY.register("judabaozhansheng",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "judabaozhansheng")));
	public static final DeferredHolder<SoundEvent, SoundEvent> JUDABAOZHANSHENG2 = REGISTRY.register("judabaozhansheng2",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "judabaozhansheng2")));
	public static final DeferredHolder<SoundEvent, SoundEvent> JUDABAOZHANSHENG3 = REGISTRY.register("judabaozhansheng3",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "judabaozhansheng3")));
	public static final DeferredHolder<SoundEvent, SoundEvent> FENLIXIAPI = REGISTRY.register("fenlixiapi",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "fenlixiapi")));
	public static final DeferredHolder<SoundEvent, SoundEvent> XULIZHANJI = REGISTRY.register("xulizhanji",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "xulizhanji")));
	public static final DeferredHolder<SoundEvent, SoundEvent> SHAQIZHANJIYINXIAO = REGISTRY.register("shaqizhanjiyinxiao",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "shaqizhanjiyinxiao")));
	
	/**
	 * Every factory in this class calls createVariableRangeEvent, so none of these events has a
	 * fixed range and each one's audible distance follows its playback volume. HELI and HELI2,
	 * like the other numbered pairs, are independent entries with their own ids.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> HELI = REGISTRY.register("heli",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "heli")));
	public static final DeferredHolder<SoundEvent, SoundEvent> HELI2 = REGISTRY.register("heli2",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "heli2")));
	
	/**
	 * The lu_ prefix keeps its underscore in the path, which ResourceLocation allows. The field
	 * name mirrors it in upper case, so this id is veldenia:lu_shoushang.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> LU_SHOUSHANG = REGISTRY.register("lu_shoushang",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "lu_shoushang")));
	public static final DeferredHolder<SoundEvent, SoundEvent> LU_SIWANG = REGISTRY.register("lu_siwang",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "lu_siwang")));
	public static final DeferredHolder<SoundEvent, SoundEvent> LU_IDLE = REGISTRY.register("lu_idle",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "lu_idle")));
	
	/**
	 * New sounds are added as further holders after this one, each with a fresh lowercase name
	 * that also appears in its factory's location. They are queued only if the holder is a static
	 * field of this class, which ensures it exists before REGISTRY is attached to the bus. A
	 * register call made after the registry event has fired throws instead of queuing.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> DAZHENCHUXIAN = REGISTRY.register("dazhenchuxian",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("veldenia", "dazhenchuxian")));
}
