/*
 * Registers the mod's menu types in the game's menu registry under the "veldenia" namespace, and
 * defines a shared key-value state contract for open menus. Each public constant comes from one
 * register call that pairs a registry name with a supplier building the type from a menu class
 * constructor. All those calls run in order as the class's static initializer when it is first
 * loaded. The deferred register must then be attached to the mod event bus so the queued entries
 * are created during registration, after which each holder resolves to its type. The nested
 * interface keeps state in a map keyed by element type and name, and its default update method
 * writes locally before forwarding the change to the other side of the connection.
 */
package net.veldenia.init;

import java.util.Map;

import net.veldenia.network.MenuStateUpdateMessage;
import net.veldenia.world.inventory.ChengZhenDuiHuaMenu;
import net.veldenia.world.inventory.DaDuWaGui2Menu;
import net.veldenia.world.inventory.DaDuWaGui3Menu;
import net.veldenia.world.inventory.DaDuWaGuiMenu;
import net.veldenia.world.inventory.DianYuanDuiHuaMenu;
import net.veldenia.world.inventory.Dianyuan4duihuaMenu;
import net.veldenia.world.inventory.Dianyuan5duihuaMenu;
import net.veldenia.world.inventory.Dianyuan6duihuaMenu;
import net.veldenia.world.inventory.Dianyuan7duihuaMenu;
import net.veldenia.world.inventory.Dianyuan8duihuaMenu;
import net.veldenia.world.inventory.Dianyuan9duihuaMenu;
import net.veldenia.world.inventory.DingGuiMenu;
import net.veldenia.world.inventory.DuShiFangDianYuanDuiHuaMenu;
import net.veldenia.world.inventory.DuShiFangDianYuanShangDianMenu;
import net.veldenia.world.inventory.ErzhuandianyuanduihuakuangMenu;
import net.veldenia.world.inventory.ErzhuanshangdianMenu;
import net.veldenia.world.inventory.ErzhuanyuanlaoguguiMenu;
import net.veldenia.world.inventory.FengYuLouGui1Menu;
import net.veldenia.world.inventory.FengYuLouGuiMenu;
import net.veldenia.world.inventory.GengYunGuiMenu;
import net.veldenia.world.inventory.GuFangguiMenu;
import net.veldenia.world.inventory.HuguguiMenu;
import net.veldenia.world.inventory.JinshanyinshanGuiMenu;
import net.veldenia.world.inventory.LianGuguiMenu;
import net.veldenia.world.inventory.MaominGui1Menu;
import net.veldenia.world.inventory.NiLianGuiMenu;
import net.veldenia.world.inventory.NuDaiGui22Menu;
import net.veldenia.world.inventory.NuDaoGuiMenu;
import net.veldenia.world.inventory.PaiMaiHangGuiYuanGuiMenu;
import net.veldenia.world.inventory.PaiMaiHangJiPaiMenu;
import net.veldenia.world.inventory.PaiMaiHangMenu;
import net.veldenia.world.inventory.RenWuGuiMenu;
import net.veldenia.world.inventory.Renwuduihuajiemian10Menu;
import net.veldenia.world.inventory.Renwuduihuajiemian11AMenu;
import net.veldenia.world.inventory.Renwuduihuajiemian11BMenu;
import net.veldenia.world.inventory.Renwuduihuajiemian12Menu;
import net.veldenia.world.inventory.Renwuduihuajiemian13Menu;
import net.veldenia.world.inventory.Renwuduihuajiemian14BMenu;
import net.veldenia.world.inventory.Renwuduihuajiemian14CMenu;
import net.veldenia.world.inventory.Renwuduihuajiemian14DMenu;
import net.veldenia.world.inventory.Renwuduihuajiemian14Menu;
import net.veldenia.world.inventory.Renwuduihuajiemian15Menu;
import net.veldenia.world.inventory.Renwuduihuajiemian15bMenu;
import net.veldenia.world.inventory.Renwuduihuajiemian15cMenu;
import net.veldenia.world.inventory.Renwuduihuajiemian15dMenu;
import net.veldenia.world.inventory.Renwuduihuajiemian16Menu;
import net.veldenia.world.inventory.Renwuduihuajiemian17Menu;
import net.veldenia.world.inventory.Renwuduihuajiemian18Menu;
import net.veldenia.world.inventory.Renwuduihuajiemian19Menu;
import net.veldenia.world.inventory.Renwuduihuajiemian20Menu;
import net.veldenia.world.inventory.Renwuduihuajiemian21Menu;
import net.veldenia.world.inventory.Renwuduihuajiemian22Menu;
import net.veldenia.world.inventory.Renwuduihuajiemian23Menu;
import net.veldenia.world.inventory.Renwuduihuajiemian24Menu;
import net.veldenia.world.inventory.Renwuduihuajiemian25Menu;
import net.veldenia.world.inventory.Renwuduihuajiemian26Menu;
import net.veldenia.world.inventory.Renwuduihuajiemian26b1Menu;
import net.veldenia.world.inventory.Renwuduihuajiemian26b2Menu;
import net.veldenia.world.inventory.Renwuduihuajiemian26c1Menu;
import net.veldenia.world.inventory.Renwuduihuajiemian26c2Menu;
import net.veldenia.world.inventory.Renwuduihuajiemian26d1Menu;
import net.veldenia.world.inventory.Renwuduihuajiemian26d2Menu;
import net.veldenia.world.inventory.Renwuduihuajiemian3Menu;
import net.veldenia.world.inventory.Renwuduihuajiemian4Menu;
import net.veldenia.world.inventory.Renwuduihuajiemian5Menu;
import net.veldenia.world.inventory.Renwuduihuajiemian6Menu;
import net.veldenia.world.inventory.Renwuduihuajiemian7Menu;
import net.veldenia.world.inventory.Renwuduihuajiemian8Menu;
import net.veldenia.world.inventory.Renwuduihuajiemian9Menu;
import net.veldenia.world.inventory.RenwuduihuajiemianMenu;
import net.veldenia.world.inventory.Rwdy1Menu;
import net.veldenia.world.inventory.SanzhuandianyuanduihuaMenu;
import net.veldenia.world.inventory.SanzhuanshangdinguiMenu;
import net.veldenia.world.inventory.SanzhuanyuanlaoguguiMenu;
import net.veldenia.world.inventory.ShangDianMenu;
import net.veldenia.world.inventory.Shangdian4Menu;
import net.veldenia.world.inventory.Shangdian5Menu;
import net.veldenia.world.inventory.Shangdian6Menu;
import net.veldenia.world.inventory.Shangdian8Menu;
import net.veldenia.world.inventory.Shangdian9Menu;
import net.veldenia.world.inventory.ShouGouGuiMenu;
import net.veldenia.world.inventory.ShouWeiDuiHuaMenu;
import net.veldenia.world.inventory.Shuangdian7Menu;
import net.veldenia.world.inventory.TuiSuanGuiMenu;
import net.veldenia.world.inventory.UIKAIQIAOMIANBANMenu;
import net.veldenia.world.inventory.UIKONGQIAOMenu;
import net.veldenia.world.inventory.UISHAZHAOMenu;
import net.veldenia.world.inventory.UIshuhishuxingjiemianMenu;
import net.veldenia.world.inventory.UIshuxingdaohen2Menu;
import net.veldenia.world.inventory.UIshuxingdaohenMenu;
import net.veldenia.world.inventory.UiShaZhao2Menu;
import net.veldenia.world.inventory.UiShaZhao3Menu;
import net.veldenia.world.inventory.UiShaZhao4Menu;
import net.veldenia.world.inventory.UilianhuaguchongMenu;
import net.veldenia.world.inventory.Uishuxingjingjie2Menu;
import net.veldenia.world.inventory.UishuxingjingjieMenu;
import net.veldenia.world.inventory.UiwuyuchushendianxuanzeMenu;
import net.veldenia.world.inventory.XingBieGuiMenu;
import net.veldenia.world.inventory.XunJianSiZongGuanGuiMenu;
import net.veldenia.world.inventory.YanWuChangGuiMenu;
import net.veldenia.world.inventory.YuanLaoGuGuiMenu;
import net.veldenia.world.inventory.ZhiLuGuGuiMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds only static members and needs no instance; every field is final, so the holders cannot be
 * swapped after class initialization.
 */
public class VeldeniaModMenus {
   /**
    * All menu types are registered under the "veldenia" namespace through this deferred register.
    * The holders below are bound only after REGISTRY has been attached to the mod event bus and
    * the menu registry event has run, so reading them earlier fails.
    */
   public static final DeferredRegister< MenuType<?>> REGISTRY = DeferredRegister.create(Registries.MENU,"veldenia");
   /**
    * Each registry name becomes "veldenia:<name>", and client and server must hold the same set
    * of names for a menu to open on the client. Names must stay lowercase with underscores,
    * because the registry rejects other characters. IMenuTypeExtension.create builds a type whose
    * client-side factory also receives the extra buffer sent when the menu is opened. Each
    * constructor referenced here must therefore accept the window id, the player inventory and
    * that buffer.
    */
   public static final DeferredHolder<MenuType<?>,MenuType<UIshuhishuxingjiemianMenu>> U_ISHUHISHUXINGJIEMIAN = REGISTRY.register("u_ishuhishuxingjiemian",() -> IMenuTypeExtension.create(UIshuhishuxingjiemianMenu::new));
   /**
    * With the namespace from REGISTRY this entry gets the id "veldenia:uikongqiao"; the holder
    * knows that id from this call, so getId() works even before the type is bound.
    */
   public static final DeferredHolder<MenuType<?>,MenuType<UIKONGQIAOMenu>> UIKONGQIAO = REGISTRY.register("uikongqiao",() -> IMenuTypeExtension.create(UIKONGQIAOMenu::new));
   /**
    * The lambda is only stored by this call; the menu type, and the factory wrapping
    * UilianhuaguchongMenu::new, are built later when the registration event runs, and no menu
    * object exists until one is actually opened.
    */
   public static final DeferredHolder<MenuType<?>,MenuType<UilianhuaguchongMenu>> UILIANHUAGUCHONG = REGISTRY.register("uilianhuaguchong",() -> IMenuTypeExtension.create(UilianhuaguchongMenu::new));
   /**
    * Code reaches the type through the constant, while anything that looks it up by id uses the
    * string, so renaming UISHAZHAO is a source change only but changing "uishazhao" changes the id
    * itself.
    */
   public static final DeferredHolder<MenuType<?>,MenuType<UISHAZHAOMenu>> UISHAZHAO = REGISTRY.register("uishazhao",() -> IMenuTypeExtension.create(UISHAZHAOMenu::new));
   /**
    * The id is exactly the string passed here, as in "u_ishuxingdaohen"; nothing derives it from
    * the class or field name.
    */
   public static final DeferredHolder<MenuType<?>,MenuType<UIshuxingdaohenMenu>> U_ISHUXINGDAOHEN = REGISTRY.register("u_ishuxingdaohen",() -> IMenuTypeExtension.create(UIshuxingdaohenMenu::new));
   /**
    * The second type argument ties the holder to the menu class, so get() returns
    * MenuType<UiwuyuchushendianxuanzeMenu> without a cast; the constructor reference must build
    * that same class or this line will not compile.
    */
   public static final DeferredHolder<MenuType<?>,MenuType<UiwuyuchushendianxuanzeMenu>> UIWUYUCHUSHENDIANXUANZE = REGISTRY.register("uiwuyuchushendianxuanze",() -> IMenuTypeExtension.create(UiwuyuchushendianxuanzeMenu::new));
   /**
    * This is a distinct type from U_ISHUXINGDAOHEN with its own id, so the two are never
    * interchangeable even where their menu classes behave alike.
    */
   public static final DeferredHolder<MenuType<?>,MenuType<UIshuxingdaohen2Menu>> U_ISHUXINGDAOHEN_2 = REGISTRY.register("u_ishuxingdaohen_2",() -> IMenuTypeExtension.create(UIshuxingdaohen2Menu::new));
   /**
    * Static field initializers run top to bottom, so this register call happens after every one
    * above it and before every one below, all during the first load of this class.
    */
   public static final DeferredHolder<MenuType<?>,MenuType<UishuxingjingjieMenu>> UISHUXINGJINGJIE = REGISTRY.register("uishuxingjingjie",() -> IMenuTypeExtension.create(UishuxingjingjieMenu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<Uishuxingjingjie2Menu>> UISHUXINGJINGJIE_2 = REGISTRY.register("uishuxingjingjie_2",() -> IMenuTypeExtension.create(Uishuxingjingjie2Menu::new));
   /**
    * Every register call must happen before the menu registration event fires; because all of them
    * sit in static initializers, loading this class, for example by reading REGISTRY to attach it
    * to the bus, queues them all in time.
    */
   public static final DeferredHolder<MenuType<?>,MenuType<UIKAIQIAOMIANBANMenu>> UIKAIQIAOMIANBAN = REGISTRY.register("uikaiqiaomianban",() -> IMenuTypeExtension.create(UIKAIQIAOMIANBANMenu::new));
   /**
    * Ids must be unique within REGISTRY: registering "lian_gugui" a second time would throw during
    * static initialization, and a class whose initialization fails cannot be used afterwards, so
    * every holder here would become unreachable.
    */
   public static final DeferredHolder<MenuType<?>,MenuType<LianGuguiMenu>> LIAN_GUGUI = REGISTRY.register("lian_gugui",() -> IMenuTypeExtension.create(LianGuguiMenu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<GuFangguiMenu>> GU_FANGGUI = REGISTRY.register("gu_fanggui",() -> IMenuTypeExtension.create(GuFangguiMenu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<DianYuanDuiHuaMenu>> DIAN_YUAN_DUI_HUA = REGISTRY.register("dian_yuan_dui_hua",() -> IMenuTypeExtension.create(DianYuanDuiHuaMenu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<ShangDianMenu>> SHANG_DIAN = REGISTRY.register("shang_dian",() -> IMenuTypeExtension.create(ShangDianMenu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<YuanLaoGuGuiMenu>> YUAN_LAO_GU_GUI = REGISTRY.register("yuan_lao_gu_gui",() -> IMenuTypeExtension.create(YuanLaoGuGuiMenu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<TuiSuanGuiMenu>> TUI_SUAN_GUI = REGISTRY.register("tui_suan_gui",() -> IMenuTypeExtension.create(TuiSuanGuiMenu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<ErzhuanyuanlaoguguiMenu>> ERZHUANYUANLAOGUGUI = REGISTRY.register("erzhuanyuanlaogugui",() -> IMenuTypeExtension.create(ErzhuanyuanlaoguguiMenu::new));
   /**
    * Ids are matched as whole strings, so "sanzhuanyuanlaogugui" and "yuan_lao_gu_gui" share
    * nothing as far as the registry is concerned despite the overlap in letters.
    */
   public static final DeferredHolder<MenuType<?>,MenuType<SanzhuanyuanlaoguguiMenu>> SANZHUANYUANLAOGUGUI = REGISTRY.register("sanzhuanyuanlaogugui",() -> IMenuTypeExtension.create(SanzhuanyuanlaoguguiMenu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<ErzhuandianyuanduihuakuangMenu>> ERZHUANDIANYUANDUIHUAKUANG = REGISTRY.register("erzhuandianyuanduihuakuang",() -> IMenuTypeExtension.create(ErzhuandianyuanduihuakuangMenu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<ErzhuanshangdianMenu>> ERZHUANSHANGDIAN = REGISTRY.register("erzhuanshangdian",() -> IMenuTypeExtension.create(ErzhuanshangdianMenu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<SanzhuandianyuanduihuaMenu>> SANZHUANDIANYUANDUIHUA = REGISTRY.register("sanzhuandianyuanduihua",() -> IMenuTypeExtension.create(SanzhuandianyuanduihuaMenu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<SanzhuanshangdinguiMenu>> SANZHUANSHANGDINGUI = REGISTRY.register("sanzhuanshangdingui",() -> IMenuTypeExtension.create(SanzhuanshangdinguiMenu::new));
   /**
    * DeferredHolder also implements Supplier, so SHOU_GOU_GUI can be passed directly wherever a
    * supplier of the menu type is expected, and its get() yields the registered type.
    */
   public static final DeferredHolder<MenuType<?>,MenuType<ShouGouGuiMenu>> SHOU_GOU_GUI = REGISTRY.register("shou_gou_gui",() -> IMenuTypeExtension.create(ShouGouGuiMenu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<RenWuGuiMenu>> REN_WU_GUI = REGISTRY.register("ren_wu_gui",() -> IMenuTypeExtension.create(RenWuGuiMenu::new));
   /**
    * Class name and id differ by the underscore before the digit: Rwdy1Menu is stored as "rwdy_1",
    * and lookups must use that exact spelling.
    */
   public static final DeferredHolder<MenuType<?>,MenuType<Rwdy1Menu>> RWDY_1 = REGISTRY.register("rwdy_1",() -> IMenuTypeExtension.create(Rwdy1Menu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<XingBieGuiMenu>> XING_BIE_GUI = REGISTRY.register("xing_bie_gui",() -> IMenuTypeExtension.create(XingBieGuiMenu::new));
   /**
    * To test whether an open menu is of this kind, compare its menu type with
    * RENWUDUIHUAJIEMIAN.get(); comparing against the holder object itself compares two different
    * kinds of object.
    */
   public static final DeferredHolder<MenuType<?>,MenuType<RenwuduihuajiemianMenu>> RENWUDUIHUAJIEMIAN = REGISTRY.register("renwuduihuajiemian",() -> IMenuTypeExtension.create(RenwuduihuajiemianMenu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<Renwuduihuajiemian3Menu>> RENWUDUIHUAJIEMIAN_3 = REGISTRY.register("renwuduihuajiemian_3",() -> IMenuTypeExtension.create(Renwuduihuajiemian3Menu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<Renwuduihuajiemian4Menu>> RENWUDUIHUAJIEMIAN_4 = REGISTRY.register("renwuduihuajiemian_4",() -> IMenuTypeExtension.create(Renwuduihuajiemian4Menu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<Renwuduihuajiemian5Menu>> RENWUDUIHUAJIEMIAN_5 = REGISTRY.register("renwuduihuajiemian_5",() -> IMenuTypeExtension.create(Renwuduihuajiemian5Menu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<Renwuduihuajiemian6Menu>> RENWUDUIHUAJIEMIAN_6 = REGISTRY.register("renwuduihuajiemian_6",() -> IMenuTypeExtension.create(Renwuduihuajiemian6Menu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<Renwuduihuajiemian7Menu>> RENWUDUIHUAJIEMIAN_7 = REGISTRY.register("renwuduihuajiemian_7",() -> IMenuTypeExtension.create(Renwuduihuajiemian7Menu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<Renwuduihuajiemian8Menu>> RENWUDUIHUAJIEMIAN_8 = REGISTRY.register("renwuduihuajiemian_8",() -> IMenuTypeExtension.create(Renwuduihuajiemian8Menu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<Renwuduihuajiemian9Menu>> RENWUDUIHUAJIEMIAN_9 = REGISTRY.register("renwuduihuajiemian_9",() -> IMenuTypeExtension.create(Renwuduihuajiemian9Menu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<Renwuduihuajiemian10Menu>> RENWUDUIHUAJIEMIAN_10 = REGISTRY.register("renwuduihuajiemian_10",() -> IMenuTypeExtension.create(Renwuduihuajiemian10Menu::new));
   /**
    * Letter suffixes are separate entries, not variants: "renwuduihuajiemian_11_a" and
    * "renwuduihuajiemian_11_b" are two independent ids with two independent menu classes.
    */
   public static final DeferredHolder<MenuType<?>,MenuType<Renwuduihuajiemian11AMenu>> RENWUDUIHUAJIEMIAN_11_A = REGISTRY.register("renwuduihuajiemian_11_a",() -> IMenuTypeExtension.create(Renwuduihuajiemian11AMenu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<Renwuduihuajiemian11BMenu>> RENWUDUIHUAJIEMIAN_11_B = REGISTRY.register("renwuduihuajiemian_11_b",() -> IMenuTypeExtension.create(Renwuduihuajiemian11BMenu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<Renwuduihuajiemian12Menu>> RENWUDUIHUAJIEMIAN_12 = REGISTRY.register("renwuduihuajiemian_12",() -> IMenuTypeExtension.create(Renwuduihuajiemian12Menu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<Renwuduihuajiemian13Menu>> RENWUDUIHUAJIEMIAN_13 = REGISTRY.register("renwuduihuajiemian_13",() -> IMenuTypeExtension.create(Renwuduihuajiemian13Menu::new));
   /**
    * The suffix-free "renwuduihuajiemian_14" exists alongside the lettered _b, _c and _d ids
    * below, and neither form implies the other.
    */
   public static final DeferredHolder<MenuType<?>,MenuType<Renwuduihuajiemian14Menu>> RENWUDUIHUAJIEMIAN_14 = REGISTRY.register("renwuduihuajiemian_14",() -> IMenuTypeExtension.create(Renwuduihuajiemian14Menu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<Renwuduihuajiemian14BMenu>> RENWUDUIHUAJIEMIAN_14_B = REGISTRY.register("renwuduihuajiemian_14_b",() -> IMenuTypeExtension.create(Renwuduihuajiemian14BMenu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<Renwuduihuajiemian14CMenu>> RENWUDUIHUAJIEMIAN_14_C = REGISTRY.register("renwuduihuajiemian_14_c",() -> IMenuTypeExtension.create(Renwuduihuajiemian14CMenu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<Renwuduihuajiemian14DMenu>> RENWUDUIHUAJIEMIAN_14_D = REGISTRY.register("renwuduihuajiemian_14_d",() -> IMenuTypeExtension.create(Renwuduihuajiemian14DMenu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<NuDaoGuiMenu>> NU_DAO_GUI = REGISTRY.register("nu_dao_gui",() -> IMenuTypeExtension.create(NuDaoGuiMenu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<NuDaiGui22Menu>> NU_DAI_GUI_22 = REGISTRY.register("nu_dai_gui_22",() -> IMenuTypeExtension.create(NuDaiGui22Menu::new));
   /**
    * Here the letter is joined to the number without an underscore ("renwuduihuajiemian_15b"),
    * unlike the 14 series above, so ids of the two series do not follow one pattern.
    */
   public static final DeferredHolder<MenuType<?>,MenuType<Renwuduihuajiemian15Menu>> RENWUDUIHUAJIEMIAN_15 = REGISTRY.register("renwuduihuajiemian_15",() -> IMenuTypeExtension.create(Renwuduihuajiemian15Menu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<Renwuduihuajiemian15bMenu>> RENWUDUIHUAJIEMIAN_15B = REGISTRY.register("renwuduihuajiemian_15b",() -> IMenuTypeExtension.create(Renwuduihuajiemian15bMenu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<Renwuduihuajiemian15cMenu>> RENWUDUIHUAJIEMIAN_15C = REGISTRY.register("renwuduihuajiemian_15c",() -> IMenuTypeExtension.create(Renwuduihuajiemian15cMenu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<Renwuduihuajiemian15dMenu>> RENWUDUIHUAJIEMIAN_15D = REGISTRY.register("renwuduihuajiemian_15d",() -> IMenuTypeExtension.create(Renwuduihuajiemian15dMenu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<GengYunGuiMenu>> GENG_YUN_GUI = REGISTRY.register("geng_yun_gui",() -> IMenuTypeExtension.create(GengYunGuiMenu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<Renwuduihuajiemian16Menu>> RENWUDUIHUAJIEMIAN_16 = REGISTRY.register("renwuduihuajiemian_16",() -> IMenuTypeExtension.create(Renwuduihuajiemian16Menu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<Renwuduihuajiemian17Menu>> RENWUDUIHUAJIEMIAN_17 = REGISTRY.register("renwuduihuajiemian_17",() -> IMenuTypeExtension.create(Renwuduihuajiemian17Menu::new));
   /**
    * UI_SHA_ZHAO_2 through _4 are registered as "ui_sha_zhao_2" through "ui_sha_zhao_4", while the
    * first of that group uses "uishazhao" above, so the group has no shared id prefix.
    */
   public static final DeferredHolder<MenuType<?>,MenuType<UiShaZhao2Menu>> UI_SHA_ZHAO_2 = REGISTRY.register("ui_sha_zhao_2",() -> IMenuTypeExtension.create(UiShaZhao2Menu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<UiShaZhao3Menu>> UI_SHA_ZHAO_3 = REGISTRY.register("ui_sha_zhao_3",() -> IMenuTypeExtension.create(UiShaZhao3Menu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<UiShaZhao4Menu>> UI_SHA_ZHAO_4 = REGISTRY.register("ui_sha_zhao_4",() -> IMenuTypeExtension.create(UiShaZhao4Menu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<Renwuduihuajiemian18Menu>> RENWUDUIHUAJIEMIAN_18 = REGISTRY.register("renwuduihuajiemian_18",() -> IMenuTypeExtension.create(Renwuduihuajiemian18Menu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<Dianyuan4duihuaMenu>> DIANYUAN_4DUIHUA = REGISTRY.register("dianyuan_4duihua",() -> IMenuTypeExtension.create(Dianyuan4duihuaMenu::new));
   /**
    * Ids may contain digits, underscores, dots, hyphens and slashes besides lowercase letters;
    * "shangdian_4" uses digits and an underscore.
    */
   public static final DeferredHolder<MenuType<?>,MenuType<Shangdian4Menu>> SHANGDIAN_4 = REGISTRY.register("shangdian_4",() -> IMenuTypeExtension.create(Shangdian4Menu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<ShouWeiDuiHuaMenu>> SHOU_WEI_DUI_HUA = REGISTRY.register("shou_wei_dui_hua",() -> IMenuTypeExtension.create(ShouWeiDuiHuaMenu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<ChengZhenDuiHuaMenu>> CHENG_ZHEN_DUI_HUA = REGISTRY.register("cheng_zhen_dui_hua",() -> IMenuTypeExtension.create(ChengZhenDuiHuaMenu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<Dianyuan5duihuaMenu>> DIANYUAN_5DUIHUA = REGISTRY.register("dianyuan_5duihua",() -> IMenuTypeExtension.create(Dianyuan5duihuaMenu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<Shangdian5Menu>> SHANGDIAN_5 = REGISTRY.register("shangdian_5",() -> IMenuTypeExtension.create(Shangdian5Menu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<Dianyuan6duihuaMenu>> DIANYUAN_6DUIHUA = REGISTRY.register("dianyuan_6duihua",() -> IMenuTypeExtension.create(Dianyuan6duihuaMenu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<Shangdian6Menu>> SHANGDIAN_6 = REGISTRY.register("shangdian_6",() -> IMenuTypeExtension.create(Shangdian6Menu::new));
   /**
    * isBound() on the holder reports whether registration has filled it in yet, which lets code
    * that may run early check before calling get().
    */
   public static final DeferredHolder<MenuType<?>,MenuType<PaiMaiHangMenu>> PAI_MAI_HANG = REGISTRY.register("pai_mai_hang",() -> IMenuTypeExtension.create(PaiMaiHangMenu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<Dianyuan7duihuaMenu>> DIANYUAN_7DUIHUA = REGISTRY.register("dianyuan_7duihua",() -> IMenuTypeExtension.create(Dianyuan7duihuaMenu::new));
   /**
    * The id "shuangdian_7" follows the class name Shuangdian7Menu, so it does not line up with the
    * neighbouring "shangdian_N" ids; lookups by id must use the spelling here.
    */
   public static final DeferredHolder<MenuType<?>,MenuType<Shuangdian7Menu>> SHUANGDIAN_7 = REGISTRY.register("shuangdian_7",() -> IMenuTypeExtension.create(Shuangdian7Menu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<Dianyuan8duihuaMenu>> DIANYUAN_8DUIHUA = REGISTRY.register("dianyuan_8duihua",() -> IMenuTypeExtension.create(Dianyuan8duihuaMenu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<Shangdian8Menu>> SHANGDIAN_8 = REGISTRY.register("shangdian_8",() -> IMenuTypeExtension.create(Shangdian8Menu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<Dianyuan9duihuaMenu>> DIANYUAN_9DUIHUA = REGISTRY.register("dianyuan_9duihua",() -> IMenuTypeExtension.create(Dianyuan9duihuaMenu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<Shangdian9Menu>> SHANGDIAN_9 = REGISTRY.register("shangdian_9",() -> IMenuTypeExtension.create(Shangdian9Menu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<PaiMaiHangJiPaiMenu>> PAI_MAI_HANG_JI_PAI = REGISTRY.register("pai_mai_hang_ji_pai",() -> IMenuTypeExtension.create(PaiMaiHangJiPaiMenu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<PaiMaiHangGuiYuanGuiMenu>> PAI_MAI_HANG_GUI_YUAN_GUI = REGISTRY.register("pai_mai_hang_gui_yuan_gui",() -> IMenuTypeExtension.create(PaiMaiHangGuiYuanGuiMenu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<FengYuLouGuiMenu>> FENG_YU_LOU_GUI = REGISTRY.register("feng_yu_lou_gui",() -> IMenuTypeExtension.create(FengYuLouGuiMenu::new));
   /**
    * FENG_YU_LOU_GUI_1 gets "feng_yu_lou_gui_1"; the plain "feng_yu_lou_gui" above is a different
    * id, so appending a number never collides with the base entry.
    */
   public static final DeferredHolder<MenuType<?>,MenuType<FengYuLouGui1Menu>> FENG_YU_LOU_GUI_1 = REGISTRY.register("feng_yu_lou_gui_1",() -> IMenuTypeExtension.create(FengYuLouGui1Menu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<Renwuduihuajiemian19Menu>> RENWUDUIHUAJIEMIAN_19 = REGISTRY.register("renwuduihuajiemian_19",() -> IMenuTypeExtension.create(Renwuduihuajiemian19Menu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<Renwuduihuajiemian20Menu>> RENWUDUIHUAJIEMIAN_20 = REGISTRY.register("renwuduihuajiemian_20",() -> IMenuTypeExtension.create(Renwuduihuajiemian20Menu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<Renwuduihuajiemian21Menu>> RENWUDUIHUAJIEMIAN_21 = REGISTRY.register("renwuduihuajiemian_21",() -> IMenuTypeExtension.create(Renwuduihuajiemian21Menu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<Renwuduihuajiemian22Menu>> RENWUDUIHUAJIEMIAN_22 = REGISTRY.register("renwuduihuajiemian_22",() -> IMenuTypeExtension.create(Renwuduihuajiemian22Menu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<Renwuduihuajiemian23Menu>> RENWUDUIHUAJIEMIAN_23 = REGISTRY.register("renwuduihuajiemian_23",() -> IMenuTypeExtension.create(Renwuduihuajiemian23Menu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<Renwuduihuajiemian24Menu>> RENWUDUIHUAJIEMIAN_24 = REGISTRY.register("renwuduihuajiemian_24",() -> IMenuTypeExtension.create(Renwuduihuajiemian24Menu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<Renwuduihuajiemian25Menu>> RENWUDUIHUAJIEMIAN_25 = REGISTRY.register("renwuduihuajiemian_25",() -> IMenuTypeExtension.create(Renwuduihuajiemian25Menu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<ZhiLuGuGuiMenu>> ZHI_LU_GU_GUI = REGISTRY.register("zhi_lu_gu_gui",() -> IMenuTypeExtension.create(ZhiLuGuGuiMenu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<YanWuChangGuiMenu>> YAN_WU_CHANG_GUI = REGISTRY.register("yan_wu_chang_gui",() -> IMenuTypeExtension.create(YanWuChangGuiMenu::new));
   /**
    * The 26 series registers seven ids: a plain "renwuduihuajiemian_26" and two numbered entries
    * for each of b, c and d, each backed by its own class.
    */
   public static final DeferredHolder<MenuType<?>,MenuType<Renwuduihuajiemian26Menu>> RENWUDUIHUAJIEMIAN_26 = REGISTRY.register("renwuduihuajiemian_26",() -> IMenuTypeExtension.create(Renwuduihuajiemian26Menu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<Renwuduihuajiemian26b1Menu>> RENWUDUIHUAJIEMIAN_26B_1 = REGISTRY.register("renwuduihuajiemian_26b_1",() -> IMenuTypeExtension.create(Renwuduihuajiemian26b1Menu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<Renwuduihuajiemian26b2Menu>> RENWUDUIHUAJIEMIAN_26B_2 = REGISTRY.register("renwuduihuajiemian_26b_2",() -> IMenuTypeExtension.create(Renwuduihuajiemian26b2Menu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<Renwuduihuajiemian26c1Menu>> RENWUDUIHUAJIEMIAN_26C_1 = REGISTRY.register("renwuduihuajiemian_26c_1",() -> IMenuTypeExtension.create(Renwuduihuajiemian26c1Menu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<Renwuduihuajiemian26c2Menu>> RENWUDUIHUAJIEMIAN_26C_2 = REGISTRY.register("renwuduihuajiemian_26c_2",() -> IMenuTypeExtension.create(Renwuduihuajiemian26c2Menu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<Renwuduihuajiemian26d1Menu>> RENWUDUIHUAJIEMIAN_26D_1 = REGISTRY.register("renwuduihuajiemian_26d_1",() -> IMenuTypeExtension.create(Renwuduihuajiemian26d1Menu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<Renwuduihuajiemian26d2Menu>> RENWUDUIHUAJIEMIAN_26D_2 = REGISTRY.register("renwuduihuajiemian_26d_2",() -> IMenuTypeExtension.create(Renwuduihuajiemian26d2Menu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<DuShiFangDianYuanDuiHuaMenu>> DU_SHI_FANG_DIAN_YUAN_DUI_HUA = REGISTRY.register("du_shi_fang_dian_yuan_dui_hua",() -> IMenuTypeExtension.create(DuShiFangDianYuanDuiHuaMenu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<DuShiFangDianYuanShangDianMenu>> DU_SHI_FANG_DIAN_YUAN_SHANG_DIAN = REGISTRY.register("du_shi_fang_dian_yuan_shang_dian",() -> IMenuTypeExtension.create(DuShiFangDianYuanShangDianMenu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<XunJianSiZongGuanGuiMenu>> XUN_JIAN_SI_ZONG_GUAN_GUI = REGISTRY.register("xun_jian_si_zong_guan_gui",() -> IMenuTypeExtension.create(XunJianSiZongGuanGuiMenu::new));
   /**
    * DA_DU_WA_GUI, _2 and _3 follow the base-plus-number scheme; the unnumbered id is the first of
    * the three, not an alias for either numbered one.
    */
   public static final DeferredHolder<MenuType<?>,MenuType<DaDuWaGuiMenu>> DA_DU_WA_GUI = REGISTRY.register("da_du_wa_gui",() -> IMenuTypeExtension.create(DaDuWaGuiMenu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<DaDuWaGui2Menu>> DA_DU_WA_GUI_2 = REGISTRY.register("da_du_wa_gui_2",() -> IMenuTypeExtension.create(DaDuWaGui2Menu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<DaDuWaGui3Menu>> DA_DU_WA_GUI_3 = REGISTRY.register("da_du_wa_gui_3",() -> IMenuTypeExtension.create(DaDuWaGui3Menu::new));
   /**
    * "hugugui" is taken verbatim; the only conflict the register detects between entries is an
    * exact duplicate string.
    */
   public static final DeferredHolder<MenuType<?>,MenuType<HuguguiMenu>> HUGUGUI = REGISTRY.register("hugugui",() -> IMenuTypeExtension.create(HuguguiMenu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<JinshanyinshanGuiMenu>> JINSHANYINSHAN_GUI = REGISTRY.register("jinshanyinshan_gui",() -> IMenuTypeExtension.create(JinshanyinshanGuiMenu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<NiLianGuiMenu>> NI_LIAN_GUI = REGISTRY.register("ni_lian_gui",() -> IMenuTypeExtension.create(NiLianGuiMenu::new));
   public static final DeferredHolder<MenuType<?>,MenuType<MaominGui1Menu>> MAOMIN_GUI_1 = REGISTRY.register("maomin_gui_1",() -> IMenuTypeExtension.create(MaominGui1Menu::new));
   /**
    * New menu types go here as further register calls in static initializers, each with a fresh
    * lowercase id and a menu class whose constructor matches the factory shape used by
    * IMenuTypeExtension.create; a register call made after the registration event has fired is
    * rejected.
    */
   public static final DeferredHolder<MenuType<?>,MenuType<DingGuiMenu>> DING_GUI = REGISTRY.register("ding_gui",() -> IMenuTypeExtension.create(DingGuiMenu::new));

   /**
    * Contract for menus whose state is a map of values addressed by an element type number and a
    * name; implementers supply the storage and slot map, and the default methods fix the key
    * format and the client-server forwarding.
    */
   public interface MenuAccessor {
      /**
       * Must return the same mutable map on every call: sendMenuStateUpdate writes into whatever
       * this returns and the three-argument getMenuState reads from it, so a fresh or read-only
       * map would lose or reject the write.
       */
      Map<String, Object> getMenuState();

      Map<Integer, Slot> getSlots();

      /**
       * Records one state value and pushes it across the connection: for a ServerPlayer the value
       * goes to that player's client; on a client-side level it goes to the server and,
       * optionally, to the open screen. needClientUpdate matters only in the client branch, and
       * the server branch ignores it.
       */
      default void sendMenuStateUpdate(Player player, int elementType, String name, Object elementState, boolean needClientUpdate) {
         // State entries are keyed as "<elementType>:<name>"
         this.getMenuState().put(elementType + ":" + name, elementState);
         // The local map is written before this check, so the sender's own copy is current
         // whichever branch runs. Even when neither branch matches, such as a player that is not a
         // ServerPlayer on a server-side level, the map still changes, but then nothing is sent.
         if (player instanceof ServerPlayer serverPlayer) {
            // Goes only to this one player, the one whose menu changed; the empty array fills the
            // varargs parameter for extra payloads, so exactly one message is sent.
            PacketDistributor.sendToPlayer(serverPlayer, new MenuStateUpdateMessage(elementType, name, elementState), new CustomPacketPayload[0]);
         } else if (player.level().isClientSide) {
            // Only the screen currently shown is updated, and only if it implements ScreenAccessor
            // and the caller asked for it; with needClientUpdate false or another screen open, the
            // screen is left as is.
            if (Minecraft.getInstance().screen instanceof VeldeniaModScreens.ScreenAccessor accessor && needClientUpdate) {
               // Runs before the server is told, so the local screen reflects the change without
               // waiting for a round trip.
               accessor.updateMenuState(elementType, name, elementState);
            }

            // Sent whether or not the screen was updated: a client call with elementType 2, name
            // "mode", value true and needClientUpdate false still stores "2:mode" locally and
            // still reaches the server.
            PacketDistributor.sendToServer(new MenuStateUpdateMessage(elementType, name, elementState), new CustomPacketPayload[0]);
         }
      }

      /**
       * Reads a value stored by sendMenuStateUpdate or put directly into the map; elementType and
       * name must match those used when storing, so (2, "mode", false) finds the entry written as
       * "2:mode". T is inferred from the default and the call site.
       */
      default <T> T getMenuState(int elementType, String name, T defaultValue) {
         try {
            // The int part of a key never contains a colon, so the first colon always splits it
            // cleanly and no two (elementType, name) pairs yield the same string. By the
            // Map.getOrDefault contract the default is used only when the key is absent; a key
            // stored with a null value returns null, not defaultValue.
            return (T)this.getMenuState().getOrDefault(elementType + ":" + name, defaultValue);
         } catch (ClassCastException e) {
            return defaultValue;
         }
      }
   }
}
