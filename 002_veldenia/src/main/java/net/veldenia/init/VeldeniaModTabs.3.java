package net.veldenia.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber(modid = "veldenia", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class VeldeniaModTabs {
    /**
     * Entries on this register are only queued. The tabs are built when the creative tab registry
     * fires, and only if this register has been attached to the mod event bus. Until then the
     * holders below are unbound and calling get() on them throws.
     */
    public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "veldenia");

    /**
     * The whole builder sits inside the registration supplier, so it runs after class
     * initialisation. That lets it name SHA_ZHAO_GU_JUAN wherever that field is declared. Reading
     * that field directly in a static initializer placed before its declaration would give null.
     * If a translation is missing for the title key, the raw key is shown as the tab name.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> XINDE =
            REGISTRY.register("xinde",
                    () -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.xinde"))
                            .icon(() -> new ItemStack(VeldeniaModItems.WWUPIN.get()))
                            .displayItems((parameters, tabData) -> {
                                // The order of the accept calls is the order of the items in the
                                // tab grid and in its search results. Moving a line reorders what
                                // players see, but not what is registered. Each accepted stack
                                // must be distinct, because adding the same item twice makes
                                // accept throw and the tab contents fail to build. This lambda
                                // runs again each time the tab contents are rebuilt, so every
                                // get() here runs after item registration has finished. Entries
                                // appear to come in pairs by name prefix, so keep any new entry
                                // next to its pair.
                                tabData.accept(VeldeniaModItems.XINDEBINGXUEDAOPUTONGJIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEBINGXUEDAOPUTONGJI.get());
                                tabData.accept(VeldeniaModItems.XINDEBINGXUEDAOZHUNDASHIJIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEBINGXUEDAOZHUNDASHIJIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEBINGXUEDAODASHIJIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEBINGXUEDAODASHIJIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEBINGXUEDAOZHUNZONGSHIJIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEBINGXUEDAOZHUNZONGSHIJIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEGUANGDAOPUTONGJIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEGUANGDAOPUTONGJIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEGUANGDAOPUZHUANDASHIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEGUANGDAOZHUNDASHIJIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEGUANGDAODASHIJIWEICIWU.get());
                                tabData.accept(VeldeniaModItems.XINDEGUANGDAODASHIJIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEGUANGDAOZHUNZONGSHIJIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEGUANGDAOZUNZONGSHIJIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEHUNDAOPUTONGJIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEHUNDAOPUTONGJIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEHUNDAOZHUNDASHIJIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEHUNDAOZHUNDASHIJIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEHUNDAODASHIJIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEHUNDAODASHIJI.get());
                                tabData.accept(VeldeniaModItems.XINDEHUNDAOZHUNZONGSHIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEHUNDAOZHUNZONGSHIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEJIANDAOPUTONGJIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEJIANDAOPUTONGJIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEJIANDAOZHUNDASHIJIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEJIANDAOZHUNDASHIJIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEJIANDAODASHIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEJIANDAODASHICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEJIANDAOZHUNZONGSHIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEJIANDAOZHUNZONGSHIWEIXIDE.get());
                                tabData.accept(VeldeniaModItems.XINDEJINDAOPUTONGWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEJINDAOPUTONGYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEJINDAOZHUNDASIHIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEJINDAOZHUNDASHIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEJINDAODASHIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEJINDAODASHIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEJINDAOZHUNZONGSHIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEJINDAOZHUNZONGSHIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDELEIDAOPUTONGWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEJINDAODASHI.get());
                                tabData.accept(VeldeniaModItems.XINDELEIDAOZHUNDASHIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDELEIDAOZHUNDASHIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDELEIDAODASHI.get());
                                tabData.accept(VeldeniaModItems.XINDELEIDAODASHIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDELEIDAOZHUNZONGSHIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDELEIDAOZHUNZONGSHIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDELIANDAOPUTONGWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDELIANDAOPUTONGYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDELIANDAOZHUNDASHIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDELIANDAOZHUNDASHIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDELIANDAODASHIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDELIANDAODASHIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDELIANZHUNZONGSHIJIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDELIANZHUNZONGSHIJIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDESHUIDAOPUTONG.get());
                                tabData.accept(VeldeniaModItems.XINDESHUIDAOPUTONGYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDESHUIDAOZHUNDASHI.get());
                                tabData.accept(VeldeniaModItems.XINDESHUIDAOZHUNDASHIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDESHUIDAONDASHI.get());
                                tabData.accept(VeldeniaModItems.XINDESHUIDAODASHIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDESHUIDAOZHUNZONGSHI.get());
                                tabData.accept(VeldeniaModItems.XINDESHUIDAOZHUNZONGSHISHIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEYANDAOPUTONG.get());
                                tabData.accept(VeldeniaModItems.XINDEYANDAOPUTONGYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEYANDAOZHUNDASHI.get());
                                tabData.accept(VeldeniaModItems.XINDEYANDAOZHUNDASHIYICASNWU.get());
                                tabData.accept(VeldeniaModItems.XINDEYANDAODASHI.get());
                                tabData.accept(VeldeniaModItems.XINDEYANDAODASHIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEYANDAOZHUNZONGSHI.get());
                                tabData.accept(VeldeniaModItems.XINDEYANDAOZHUNZONGSHIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEYUEDAOPUTONG.get());
                                tabData.accept(VeldeniaModItems.XINDEYUEDAOPUTONGYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEYUEDAOZHUNDASHI.get());
                                tabData.accept(VeldeniaModItems.XINDEYUEDAOZHUNDASHIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEYUEDAODASHI.get());
                                tabData.accept(VeldeniaModItems.XINDEYUEDAODASHIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEYUEDAOZHUNZONGSHI.get());
                                tabData.accept(VeldeniaModItems.XINDEYUEDAOZHUNZONGSHIJICANWU.get());
                                // This group uses numbered suffixes in place of the word endings
                                // the other groups use. A new item in this series needs its own
                                // numbered holder and its own line here.
                                tabData.accept(VeldeniaModItems.XINDEGUDAOPUTONG_1.get());
                                tabData.accept(VeldeniaModItems.XINDEGUDAOPUTONG_2.get());
                                tabData.accept(VeldeniaModItems.XINDEGUDAOZHUNDAOSHI_1.get());
                                tabData.accept(VeldeniaModItems.XINDEGUDAOZHUNDASHI_2.get());
                                tabData.accept(VeldeniaModItems.XINDEDASHIJI_1.get());
                                tabData.accept(VeldeniaModItems.XINDEDASHIJI_2.get());
                                tabData.accept(VeldeniaModItems.GUDAOXINDEZHUNZONGSHI_1.get());
                                tabData.accept(VeldeniaModItems.GUDAOXINDEZHUNZONGSHI_2.get());
                                tabData.accept(VeldeniaModItems.XINDEXUEDAOPUTONGXINDEWEICANFU.get());
                                tabData.accept(VeldeniaModItems.XINDEXUEDAOPUTONGWEICANFU.get());
                                tabData.accept(VeldeniaModItems.XINDEXUEDAOZUNDASHIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEXUEDAOZUNDASHIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEXUEDAODASHIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEXUEDAODASHIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEXUEDAOZHUNZONGSHIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEXUEDAOZHUNZONGSHIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDELIDAOPUTONGWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDELIDAOPUTONGYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDELIDAOZHUNDASHIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDELIDAOZHUNDASHIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDELIDAODASHIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDELIDAODASHIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDELIDAOZHUNZONGSHIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDELIDAOZHUNZONGSHIYICANWU.get());
                                // From here on, the groups put the XINDE part in the middle of the
                                // name instead of at the start. Search for the group name, not the
                                // prefix, when looking for one of these entries.
                                tabData.accept(VeldeniaModItems.BIANHUADAOXINDEPUTONGWEICANWU.get());
                                tabData.accept(VeldeniaModItems.BIANHUADAOXINDEYICANWU.get());
                                tabData.accept(VeldeniaModItems.BIANHUADAOXINDEZHUNDAOSHIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.BIANHUADAOXINDEZHUNDASHIYICANWU.get());
                                tabData.accept(VeldeniaModItems.BIANHUADAOXINDEDASHIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.BIANHUADAOXINDEDASHIYICANWU.get());
                                tabData.accept(VeldeniaModItems.BIANHUADAOXINDEZHUNZONGSHIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.BIANHUADAOXINDEZHUNZONGSHIYICANWU.get());
                                tabData.accept(VeldeniaModItems.MUDAOXINDEPUTONGWEICANWU.get());
                                tabData.accept(VeldeniaModItems.MUDAOXINDEPUTONGYICANWU.get());
                                tabData.accept(VeldeniaModItems.MUDAOXINDEZHUNDASHIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.MUDAOXINDEZHUNDASHIYICANWU.get());
                                tabData.accept(VeldeniaModItems.MUDAOXINDEDASHIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.MUDAOXINDEDASHIYICANWU.get());
                                tabData.accept(VeldeniaModItems.MUDAOXINDEZHUNZONGSHIWEICANWU.get());
                                // This is the last entry, so anything added after it will show at
                                // the end of the tab. The search bar added below filters only this
                                // list.
                                tabData.accept(VeldeniaModItems.MUDAOXINDEZHUNZONGSHIYICANWU.get());
                            }).withSearchBar().withTabsBefore(VeldeniaModTabs.SHA_ZHAO_GU_JUAN.getId()).build());
}
