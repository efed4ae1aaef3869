/*
 * Registers client-side renderers: one handler listens for the renderer registration event and
 * binds each block entity type held in VeldeniaModBlockEntities to a factory that builds its
 * matching renderer. The loader calls the static handler on the mod event bus during client
 * startup. The handler then makes one registerBlockEntityRenderer call per type, 104 calls in all,
 * each for a different type. Each type is read through get() on its holder field, so the handler
 * relies on the event arriving after block entity types are registered. No state is kept here; the
 * only link between this class and the renderers is the factory lambda, which the game calls later
 * when it needs renderer instances.
 */
package net.veldenia.block.listener;

import net.veldenia.block.renderer.Changzhenfangkuaicha1TileRenderer;
import net.veldenia.block.renderer.Changzhenfangkuaicha2TileRenderer;
import net.veldenia.block.renderer.Changzhenfangkuaicha3TileRenderer;
import net.veldenia.block.renderer.Changzhenfangkuaicha4TileRenderer;
import net.veldenia.block.renderer.Changzhenfangkuaicha5TileRenderer;
import net.veldenia.block.renderer.Changzhenfangkuaicha6TileRenderer;
import net.veldenia.block.renderer.Changzhenfangkuaidianxin2TileRenderer;
import net.veldenia.block.renderer.Changzhenfangkuaidianxin3TileRenderer;
import net.veldenia.block.renderer.Changzhenfangkuaidianxin4TileRenderer;
import net.veldenia.block.renderer.Changzhenfangkuaidianxin5TileRenderer;
import net.veldenia.block.renderer.Changzhenfangkuaidianxin6TileRenderer;
import net.veldenia.block.renderer.Changzhenfangkuaidianxin7TileRenderer;
import net.veldenia.block.renderer.Changzhenfangkuaidianxin8TileRenderer;
import net.veldenia.block.renderer.ChangzhenfangkuaidianxinTileRenderer;
import net.veldenia.block.renderer.Changzhenfangkuaidushi2TileRenderer;
import net.veldenia.block.renderer.Changzhenfangkuaidushi3TileRenderer;
import net.veldenia.block.renderer.Changzhenfangkuaidushi4TileRenderer;
import net.veldenia.block.renderer.Changzhenfangkuaidushi5TileRenderer;
import net.veldenia.block.renderer.ChangzhenfangkuaidushiTileRenderer;
import net.veldenia.block.renderer.Changzhenfangkuaigufang2TileRenderer;
import net.veldenia.block.renderer.Changzhenfangkuaigufang3TileRenderer;
import net.veldenia.block.renderer.ChangzhenfangkuaigufangTileRenderer;
import net.veldenia.block.renderer.Changzhenfangkuaijiu1TileRenderer;
import net.veldenia.block.renderer.Changzhenfangkuaijiu2TileRenderer;
import net.veldenia.block.renderer.Changzhenfangkuaijiu3TileRenderer;
import net.veldenia.block.renderer.Changzhenfangkuaijiu4TileRenderer;
import net.veldenia.block.renderer.Changzhenfangkuaijiu5TileRenderer;
import net.veldenia.block.renderer.Changzhenfangkuaijiu6TileRenderer;
import net.veldenia.block.renderer.Changzhenfangkuaijiu7TileRenderer;
import net.veldenia.block.renderer.Changzhenfangkuaizhiwu2TileRenderer;
import net.veldenia.block.renderer.Changzhenfangkuaizhiwu3TileRenderer;
import net.veldenia.block.renderer.Changzhenfangkuaizhiwu4TileRenderer;
import net.veldenia.block.renderer.Changzhenfangkuaizhiwu5TileRenderer;
import net.veldenia.block.renderer.Changzhenfangkuaizhiwu6TileRenderer;
import net.veldenia.block.renderer.ChangzhenfangkuaizhiwuTileRenderer;
import net.veldenia.block.renderer.ChengZhenFengKuai1TileRenderer;
import net.veldenia.block.renderer.Chengzhenfangkuai10TileRenderer;
import net.veldenia.block.renderer.Chengzhenfangkuai210TileRenderer;
import net.veldenia.block.renderer.Chengzhenfangkuai21TileRenderer;
import net.veldenia.block.renderer.Chengzhenfangkuai22TileRenderer;
import net.veldenia.block.renderer.Chengzhenfangkuai23TileRenderer;
import net.veldenia.block.renderer.Chengzhenfangkuai24TileRenderer;
import net.veldenia.block.renderer.Chengzhenfangkuai25TileRenderer;
import net.veldenia.block.renderer.Chengzhenfangkuai26TileRenderer;
import net.veldenia.block.renderer.Chengzhenfangkuai27TileRenderer;
import net.veldenia.block.renderer.Chengzhenfangkuai28TileRenderer;
import net.veldenia.block.renderer.Chengzhenfangkuai29TileRenderer;
import net.veldenia.block.renderer.Chengzhenfangkuai2TileRenderer;
import net.veldenia.block.renderer.Chengzhenfangkuai310TileRenderer;
import net.veldenia.block.renderer.Chengzhenfangkuai31TileRenderer;
import net.veldenia.block.renderer.Chengzhenfangkuai32TileRenderer;
import net.veldenia.block.renderer.Chengzhenfangkuai33TileRenderer;
import net.veldenia.block.renderer.Chengzhenfangkuai34TileRenderer;
import net.veldenia.block.renderer.Chengzhenfangkuai35TileRenderer;
import net.veldenia.block.renderer.Chengzhenfangkuai36TileRenderer;
import net.veldenia.block.renderer.Chengzhenfangkuai37TileRenderer;
import net.veldenia.block.renderer.Chengzhenfangkuai38TileRenderer;
import net.veldenia.block.renderer.Chengzhenfangkuai39TileRenderer;
import net.veldenia.block.renderer.Chengzhenfangkuai3TileRenderer;
import net.veldenia.block.renderer.Chengzhenfangkuai4TileRenderer;
import net.veldenia.block.renderer.Chengzhenfangkuai5TileRenderer;
import net.veldenia.block.renderer.Chengzhenfangkuai6TileRenderer;
import net.veldenia.block.renderer.Chengzhenfangkuai7TileRenderer;
import net.veldenia.block.renderer.Chengzhenfangkuai8TileRenderer;
import net.veldenia.block.renderer.Chengzhenfangkuai9TileRenderer;
import net.veldenia.block.renderer.Chuansongdizanghua10TileRenderer;
import net.veldenia.block.renderer.Chuansongdizanghua11TileRenderer;
import net.veldenia.block.renderer.Chuansongdizanghua12TileRenderer;
import net.veldenia.block.renderer.Chuansongdizanghua1TileRenderer;
import net.veldenia.block.renderer.Chuansongdizanghua2TileRenderer;
import net.veldenia.block.renderer.Chuansongdizanghua3TileRenderer;
import net.veldenia.block.renderer.Chuansongdizanghua4TileRenderer;
import net.veldenia.block.renderer.Chuansongdizanghua5TileRenderer;
import net.veldenia.block.renderer.Chuansongdizanghua6TileRenderer;
import net.veldenia.block.renderer.Chuansongdizanghua7TileRenderer;
import net.veldenia.block.renderer.Chuansongdizanghua8TileRenderer;
import net.veldenia.block.renderer.Chuansongdizanghua9TileRenderer;
import net.veldenia.block.renderer.Dan2TileRenderer;
import net.veldenia.block.renderer.Dan3TileRenderer;
import net.veldenia.block.renderer.Dan4TileRenderer;
import net.veldenia.block.renderer.Dan5TileRenderer;
import net.veldenia.block.renderer.Dao1TileRenderer;
import net.veldenia.block.renderer.Ddicanghua2TileRenderer;
import net.veldenia.block.renderer.DiCangHuaTileRenderer;
import net.veldenia.block.renderer.Dicanghua3TileRenderer;
import net.veldenia.block.renderer.Dicanghua4TileRenderer;
import net.veldenia.block.renderer.Dicanghua5TileRenderer;
import net.veldenia.block.renderer.Dicanghua6TileRenderer;
import net.veldenia.block.renderer.Jiguandizanghua1TileRenderer;
import net.veldenia.block.renderer.Jiguandizanghua2TileRenderer;
import net.veldenia.block.renderer.Jiguandizanghua3TileRenderer;
import net.veldenia.block.renderer.Jiguangdizanghua4TileRenderer;
import net.veldenia.block.renderer.JinglianzhiluTileRenderer;
import net.veldenia.block.renderer.Jinlianding1TileRenderer;
import net.veldenia.block.renderer.JinliandingTileRenderer;
import net.veldenia.block.renderer.JinlianhuangluTileRenderer;
import net.veldenia.block.renderer.LiupaidizanghuaTileRenderer;
import net.veldenia.block.renderer.PaiMaiHangTaiZiTileRenderer;
import net.veldenia.block.renderer.TielianchiluTileRenderer;
import net.veldenia.block.renderer.TieliandingTileRenderer;
import net.veldenia.block.renderer.TongliandingTileRenderer;
import net.veldenia.block.renderer.TonglianqingluTileRenderer;
import net.veldenia.block.renderer.YinlianbailuTileRenderer;
import net.veldenia.block.renderer.YinliandingTileRenderer;
import net.veldenia.init.VeldeniaModBlockEntities;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * value = Dist.CLIENT makes the loader attach this class only on a physical client, so neither it
 * nor the renderer classes it imports are loaded on a dedicated server, where client rendering
 * classes are absent. bus = MOD routes the handler to the mod-specific bus, which is where
 * EntityRenderersEvent.RegisterRenderers is posted; subscribed to the game bus instead, the
 * handler would never run. The modid must equal the mod's own id, or the subscriber is not picked
 * up at all.
 */
@EventBusSubscriber(modid = "veldenia", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class ClientListener {
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Every line below has the same shape: fetch the registered type through its holder's
        // get(), cast it to the raw BlockEntityType, and pass a provider lambda. The raw cast
        // discards the generic parameter, so the compiler no longer checks that the renderer's
        // block entity type matches the looked-up type. A mismatched pair therefore compiles, and
        // fails only when a renderer receives a block entity of a class it does not expect.
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.DI_CANG_HUA.get(), context -> new DiCangHuaTileRenderer());
        // Holder constants and renderer classes are paired by hand, one to one, with no loop or
        // lookup by name. Copying a line to add a variant means changing both the holder and the
        // renderer class. Changing only one of them gives the new type a copy of an existing
        // renderer, or gives an existing type a second provider.
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.DDICANGHUA_2.get(), context -> new Ddicanghua2TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.DICANGHUA_3.get(), context -> new Dicanghua3TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.DICANGHUA_4.get(), context -> new Dicanghua4TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.DICANGHUA_5.get(), context -> new Dicanghua5TileRenderer());
        // CHENG_ZHEN_FENG_KUAI_1 and its renderer class are spelled differently from the
        // CHENGZHENFANGKUAI entries that follow. Both sides must be written exactly as declared in
        // VeldeniaModBlockEntities and in the renderer package, because a near match does not
        // compile.
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHENG_ZHEN_FENG_KUAI_1.get(), context -> new ChengZhenFengKuai1TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHENGZHENFANGKUAI_2.get(), context -> new Chengzhenfangkuai2TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHENGZHENFANGKUAI_3.get(), context -> new Chengzhenfangkuai3TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHENGZHENFANGKUAI_4.get(), context -> new Chengzhenfangkuai4TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHENGZHENFANGKUAI_5.get(), context -> new Chengzhenfangkuai5TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHENGZHENFANGKUAI_6.get(), context -> new Chengzhenfangkuai6TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHENGZHENFANGKUAI_7.get(), context -> new Chengzhenfangkuai7TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHENGZHENFANGKUAI_8.get(), context -> new Chengzhenfangkuai8TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHENGZHENFANGKUAI_9.get(), context -> new Chengzhenfangkuai9TileRenderer());
        // The lambda is stored, not run. The game invokes it when it builds its set of block
        // entity renderers, so each invocation yields a fresh renderer instance. No renderer
        // object is kept by this class or shared between those builds.
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHENGZHENFANGKUAI_10.get(), context -> new Chengzhenfangkuai10TileRenderer());
        // Numbering in this series goes from 10 to 21, and the later series ends at 210 and 310.
        // These are separate constants with no numeric relation that the code relies on, so each
        // one needs its own line and its own import.
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHENGZHENFANGKUAI_21.get(), context -> new Chengzhenfangkuai21TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHENGZHENFANGKUAI_22.get(), context -> new Chengzhenfangkuai22TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHENGZHENFANGKUAI_23.get(), context -> new Chengzhenfangkuai23TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHENGZHENFANGKUAI_24.get(), context -> new Chengzhenfangkuai24TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHENGZHENFANGKUAI_25.get(), context -> new Chengzhenfangkuai25TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHENGZHENFANGKUAI_26.get(), context -> new Chengzhenfangkuai26TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHENGZHENFANGKUAI_27.get(), context -> new Chengzhenfangkuai27TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHENGZHENFANGKUAI_28.get(), context -> new Chengzhenfangkuai28TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHENGZHENFANGKUAI_29.get(), context -> new Chengzhenfangkuai29TileRenderer());
        // CHENGZHENFANGKUAI_210 is a single type, not a range covering 21 to 210. It is registered
        // like any other entry, and its renderer class carries the same digits.
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHENGZHENFANGKUAI_210.get(), context -> new Chengzhenfangkuai210TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHENGZHENFANGKUAI_31.get(), context -> new Chengzhenfangkuai31TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHENGZHENFANGKUAI_32.get(), context -> new Chengzhenfangkuai32TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHENGZHENFANGKUAI_33.get(), context -> new Chengzhenfangkuai33TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHENGZHENFANGKUAI_34.get(), context -> new Chengzhenfangkuai34TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHENGZHENFANGKUAI_35.get(), context -> new Chengzhenfangkuai35TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHENGZHENFANGKUAI_36.get(), context -> new Chengzhenfangkuai36TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHENGZHENFANGKUAI_37.get(), context -> new Chengzhenfangkuai37TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHENGZHENFANGKUAI_38.get(), context -> new Chengzhenfangkuai38TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHENGZHENFANGKUAI_39.get(), context -> new Chengzhenfangkuai39TileRenderer());
        // A type defined in VeldeniaModBlockEntities that never appears here gets no renderer from
        // this class, so nothing this class supplies draws it. Adding a new block entity type that
        // needs custom drawing therefore also needs a line in this method.
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHENGZHENFANGKUAI_310.get(), context -> new Chengzhenfangkuai310TileRenderer());
        // If get() is called on a holder whose type was never registered, it fails with an
        // exception. That stops this handler, and every registration after the failing line in the
        // list is skipped. Keeping the holders and these lines in sync prevents that.
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHANGZHENFANGKUAIDUSHI.get(), context -> new ChangzhenfangkuaidushiTileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHANGZHENFANGKUAIDUSHI_2.get(), context -> new Changzhenfangkuaidushi2TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHANGZHENFANGKUAIDUSHI_3.get(), context -> new Changzhenfangkuaidushi3TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHANGZHENFANGKUAIDUSHI_4.get(), context -> new Changzhenfangkuaidushi4TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHANGZHENFANGKUAIDUSHI_5.get(), context -> new Changzhenfangkuaidushi5TileRenderer());
        // Suffixes _1 to _7 here each denote their own block entity type with their own renderer
        // class. Nothing in this method is shared between them, so changing one renderer leaves
        // its siblings untouched.
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHANGZHENFANGKUAIJIU_1.get(), context -> new Changzhenfangkuaijiu1TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHANGZHENFANGKUAIJIU_2.get(), context -> new Changzhenfangkuaijiu2TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHANGZHENFANGKUAIJIU_3.get(), context -> new Changzhenfangkuaijiu3TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHANGZHENFANGKUAIJIU_4.get(), context -> new Changzhenfangkuaijiu4TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHANGZHENFANGKUAIJIU_5.get(), context -> new Changzhenfangkuaijiu5TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHANGZHENFANGKUAIJIU_6.get(), context -> new Changzhenfangkuaijiu6TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHANGZHENFANGKUAIJIU_7.get(), context -> new Changzhenfangkuaijiu7TileRenderer());
        // This group starts at _1, while the dushi and dianxin groups start with an unsuffixed
        // constant. The method uses whatever constants exist, and the suffix is part of the name,
        // not an index.
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHANGZHENFANGKUAICHA_1.get(), context -> new Changzhenfangkuaicha1TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHANGZHENFANGKUAICHA_2.get(), context -> new Changzhenfangkuaicha2TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHANGZHENFANGKUAICHA_3.get(), context -> new Changzhenfangkuaicha3TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHANGZHENFANGKUAICHA_4.get(), context -> new Changzhenfangkuaicha4TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHANGZHENFANGKUAICHA_5.get(), context -> new Changzhenfangkuaicha5TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHANGZHENFANGKUAICHA_6.get(), context -> new Changzhenfangkuaicha6TileRenderer());
        // The lambdas capture nothing, so each provider is a stateless factory. A renderer that
        // needed shared models, fonts or other client resources would have to take them from the
        // context argument, which these lines currently ignore, and its constructor call would
        // need to change to match.
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHANGZHENFANGKUAIDIANXIN.get(), context -> new ChangzhenfangkuaidianxinTileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHANGZHENFANGKUAIDIANXIN_2.get(), context -> new Changzhenfangkuaidianxin2TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHANGZHENFANGKUAIDIANXIN_3.get(), context -> new Changzhenfangkuaidianxin3TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHANGZHENFANGKUAIDIANXIN_4.get(), context -> new Changzhenfangkuaidianxin4TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHANGZHENFANGKUAIDIANXIN_5.get(), context -> new Changzhenfangkuaidianxin5TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHANGZHENFANGKUAIDIANXIN_6.get(), context -> new Changzhenfangkuaidianxin6TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHANGZHENFANGKUAIDIANXIN_7.get(), context -> new Changzhenfangkuaidianxin7TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHANGZHENFANGKUAIDIANXIN_8.get(), context -> new Changzhenfangkuaidianxin8TileRenderer());
        // Only a physical client ever reaches these lines. Server-side behaviour of these block
        // entities therefore cannot depend on anything set up here.
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHANGZHENFANGKUAIZHIWU.get(), context -> new ChangzhenfangkuaizhiwuTileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHANGZHENFANGKUAIZHIWU_2.get(), context -> new Changzhenfangkuaizhiwu2TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHANGZHENFANGKUAIZHIWU_3.get(), context -> new Changzhenfangkuaizhiwu3TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHANGZHENFANGKUAIZHIWU_4.get(), context -> new Changzhenfangkuaizhiwu4TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHANGZHENFANGKUAIZHIWU_5.get(), context -> new Changzhenfangkuaizhiwu5TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHANGZHENFANGKUAIZHIWU_6.get(), context -> new Changzhenfangkuaizhiwu6TileRenderer());
        // Each gufang entry, like every other entry, passes a constructor reference through a
        // lambda rather than a shared instance. That keeps the one-instance-per-invocation rule
        // across the whole list.
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHANGZHENFANGKUAIGUFANG.get(), context -> new ChangzhenfangkuaigufangTileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHANGZHENFANGKUAIGUFANG_2.get(), context -> new Changzhenfangkuaigufang2TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHANGZHENFANGKUAIGUFANG_3.get(), context -> new Changzhenfangkuaigufang3TileRenderer());
        // PAI_MAI_HANG_TAI_ZI is not part of a numbered series, but the call shape is the same.
        // The handler makes no distinction between standalone types and grouped ones.
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.PAI_MAI_HANG_TAI_ZI.get(), context -> new PaiMaiHangTaiZiTileRenderer());
        // DICANGHUA_6 sits apart from DI_CANG_HUA through DICANGHUA_5 at the top of the list.
        // Order has no effect, because each call sets the provider for its own type independently,
        // so lines can be regrouped freely.
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.DICANGHUA_6.get(), context -> new Dicanghua6TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.LIUPAIDIZANGHUA.get(), context -> new LiupaidizanghuaTileRenderer());
        // The missing space before the lambda here and on the last few lines is only formatting.
        // The call is the same as its neighbours in effect.
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.JIGUANDIZANGHUA_1.get(),context -> new Jiguandizanghua1TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.JIGUANDIZANGHUA_2.get(), context -> new Jiguandizanghua2TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.JIGUANDIZANGHUA_3.get(), context -> new Jiguandizanghua3TileRenderer());
        // JIGUANGDIZANGHUA_4 and its renderer class are spelled differently from entries 1 to 3 of
        // this group. Both names are used exactly as declared, and renaming either side alone
        // would stop the code compiling.
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.JIGUANGDIZANGHUA_4.get(), context -> new Jiguangdizanghua4TileRenderer());
        // The numbered types _1 through _12 each receive their own renderer class. None reuses
        // another's class, so each one can be drawn differently.
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHUANSONGDIZANGHUA_1.get(), context -> new Chuansongdizanghua1TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHUANSONGDIZANGHUA_2.get(), context -> new Chuansongdizanghua2TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHUANSONGDIZANGHUA_3.get(), context -> new Chuansongdizanghua3TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHUANSONGDIZANGHUA_4.get(), context -> new Chuansongdizanghua4TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHUANSONGDIZANGHUA_5.get(), context -> new Chuansongdizanghua5TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHUANSONGDIZANGHUA_6.get(), context -> new Chuansongdizanghua6TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHUANSONGDIZANGHUA_7.get(), context -> new Chuansongdizanghua7TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHUANSONGDIZANGHUA_8.get(), context -> new Chuansongdizanghua8TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHUANSONGDIZANGHUA_9.get(), context -> new Chuansongdizanghua9TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHUANSONGDIZANGHUA_10.get(), context -> new Chuansongdizanghua10TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHUANSONGDIZANGHUA_11.get(), context -> new Chuansongdizanghua11TileRenderer());
        // The last of the twelve numbered types. Adding a thirteenth would need its own holder,
        // renderer class, import and line, because nothing here iterates over the series.
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.CHUANSONGDIZANGHUA_12.get(), context -> new Chuansongdizanghua12TileRenderer());
        // DAO_1 and the DAN entries, which begin at _2, are independent types. The handler
        // registers only the constants it names, so the gap in numbering has no effect on this
        // method.
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.DAO_1.get(), context -> new Dao1TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.DAN_2.get(), context -> new Dan2TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.DAN_3.get(), context -> new Dan3TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.DAN_4.get(), context -> new Dan4TileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.DAN_5.get(), context -> new Dan5TileRenderer());
        // The five entries starting here name different renderer classes and share no numeric
        // suffix, so they do not form a series. Each one must still match its holder one to one.
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.TONGLIANQINGLU.get(), context -> new TonglianqingluTileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.TIELIANCHILU.get(), context -> new TielianchiluTileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.YINLIANBAILU.get(), context -> new YinlianbailuTileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.JINLIANHUANGLU.get(), context -> new JinlianhuangluTileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.JINGLIANZHILU.get(), context -> new JinglianzhiluTileRenderer());
        // TONGLIANDING, TIELIANDING, YINLIANDING and JINLIANDING, together with JINLIANDING_1
        // below, each register their own renderer class. Editing one of those classes affects only
        // the type paired with it here.
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.TONGLIANDING.get(), context -> new TongliandingTileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.TIELIANDING.get(),context -> new TieliandingTileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.YINLIANDING.get(),context -> new YinliandingTileRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.JINLIANDING.get(),context -> new JinliandingTileRenderer());
        // This is the final registration. Once the method returns, the event handler has finished,
        // and any type missing from the list at that point gets no renderer from this class.
        event.registerBlockEntityRenderer((BlockEntityType) VeldeniaModBlockEntities.JINLIANDING_1.get(),context -> new Jinlianding1TileRenderer());
    }
}
