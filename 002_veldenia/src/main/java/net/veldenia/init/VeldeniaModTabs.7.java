package net.veldenia.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Dist.CLIENT limits this mod-bus subscription to the physical client. It does not register
 * REGISTRY. That register has to be attached to the mod event bus separately, or no tab is created
 * on either side.
 */
@EventBusSubscriber(modid = "veldenia", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class VeldeniaModTabs {
	/**
	 * Every tab registered here falls under the "veldenia" namespace, so FUSHI gets the id
	 * veldenia:fushi. Entries exist only after this register fires during mod loading. Calling
	 * get() on one of its holders before then fails instead of returning a tab.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "veldenia");
	/**
	 * The builder supplier runs at registration time, not when this class loads. The title key
	 * needs an entry in the language files, or the raw key string is shown as the tab name. The
	 * icon sits behind its own supplier so the item lookup waits until items are registered. The
	 * icon is independent of the contents below, even though the same helmet is also listed there.
	 * NPC.getId() is read only when the supplier runs, after all static fields are assigned, so
	 * the order of fields in this class does not matter. Reading it during class initialization,
	 * before NPC is set, would hit a null field. withTabsBefore puts this tab after the NPC tab in
	 * the creative inventory.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> FUSHI = REGISTRY.register("fushi",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.fushi"))
					.icon(() -> new ItemStack(VeldeniaModItems.CAIYUNFUTAO_HELMET.get())).displayItems((parameters, tabData) -> {
							// The displayItems lambda is called again every time the tab contents
							// are rebuilt, so anything other than accept calls here repeats on
							// each rebuild. The order of accept calls is the order shown in the
							// tab. Accepting the same stack twice makes the builder throw, so each
							// item may appear only once across all the lines below. Items whose
							// required feature flags are disabled are left out without error. The
							// first 200 entries, up to the last ZHONGZHOU line, are five families
							// of 40. Each family has tiers 1 to 10 in ascending order, and each
							// tier lists helmet, chestplate, leggings, boots. For example, tier 3
							// of this first family fills entries 9 to 12. A new tier inside a
							// family belongs after tier 10's boots, and renumbering leaves the
							// earlier positions unchanged.
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_1_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_1_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_1_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_1_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_2_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_2_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_2_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_2_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_3_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_3_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_3_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_3_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_4_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_4_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_4_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_4_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_5_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_5_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_5_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_5_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_6_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_6_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_6_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_6_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_7_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_7_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_7_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_7_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_8_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_8_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_8_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_8_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_9_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_9_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_9_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_9_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_10_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_10_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_10_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_10_BOOTS.get());
							// Second 40-entry family, entries 41 to 80. It uses the same tier and
							// piece ordering as the one above, so any tier is found at offset 40
							// plus four times the tier number minus one.
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_1_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_1_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_1_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_1_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_2_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_2_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_2_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_2_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_3_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_3_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_3_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_3_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_4_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_4_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_4_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_4_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_5_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_5_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_5_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_5_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_6_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_6_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_6_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_6_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_7_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_7_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_7_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_7_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_8_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_8_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_8_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_8_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_9_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_9_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_9_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_9_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_10_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_10_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_10_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_10_BOOTS.get());
							// Third 40-entry family, entries 81 to 120, in the same layout.
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_1_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_1_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_1_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_1_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_2_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_2_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_2_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_2_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_3_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_3_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_3_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_3_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_4_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_4_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_4_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_4_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_5_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_5_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_5_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_5_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_6_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_6_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_6_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_6_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_7_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_7_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_7_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_7_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_8_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_8_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_8_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_8_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_9_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_9_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_9_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_9_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_10_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_10_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_10_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_10_BOOTS.get());
							// Fourth 40-entry family, entries 121 to 160, in the same layout.
							tabData.accept(VeldeniaModItems.FUSHIXIMO_1_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_1_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_1_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_1_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_2_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_2_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_2_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_2_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_3_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_3_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_3_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_3_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_4_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_4_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_4_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_4_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_5_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_5_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_5_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_5_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_6_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_6_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_6_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_6_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_7_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_7_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_7_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_7_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_8_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_8_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_8_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_8_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_9_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_9_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_9_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_9_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_10_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_10_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_10_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_10_BOOTS.get());
							// Fifth and last tiered family, entries 161 to 200. Everything after
							// its tier 10 boots is untiered four-piece sets, still in helmet,
							// chestplate, leggings, boots order.
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_1_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_1_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_1_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_1_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_2_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_2_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_2_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_2_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_3_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_3_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_3_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_3_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_4_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_4_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_4_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_4_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_5_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_5_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_5_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_5_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_6_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_6_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_6_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_6_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_7_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_7_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_7_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_7_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_8_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_8_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_8_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_8_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_9_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_9_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_9_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_9_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_10_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_10_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_10_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_10_BOOTS.get());
							// From here on each set is a single group of four without a tier
							// number. There are five sets under this prefix, entries 201 to 220.
							// Moving a whole group keeps each set together, while moving single
							// lines splits a set across the grid.
							tabData.accept(VeldeniaModItems.LINGLUOYILAN_HELMET.get());
							tabData.accept(VeldeniaModItems.LINGLUOYILAN_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.LINGLUOYILAN_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.LINGLUOYILAN_BOOTS.get());
							tabData.accept(VeldeniaModItems.LINGLUOYIFEN_HELMET.get());
							tabData.accept(VeldeniaModItems.LINGLUOYIFEN_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.LINGLUOYIFEN_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.LINGLUOYIFEN_BOOTS.get());
							tabData.accept(VeldeniaModItems.LINGLUOYIHUANG_HELMET.get());
							tabData.accept(VeldeniaModItems.LINGLUOYIHUANG_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.LINGLUOYIHUANG_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.LINGLUOYIHUANG_BOOTS.get());
							tabData.accept(VeldeniaModItems.LINGLUOYILV_HELMET.get());
							tabData.accept(VeldeniaModItems.LINGLUOYILV_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.LINGLUOYILV_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.LINGLUOYILV_BOOTS.get());
							tabData.accept(VeldeniaModItems.LINGLUOYIZI_HELMET.get());
							tabData.accept(VeldeniaModItems.LINGLUOYIZI_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.LINGLUOYIZI_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.LINGLUOYIZI_BOOTS.get());
							// Three sets under this prefix, entries 221 to 232.
							tabData.accept(VeldeniaModItems.YOUXIAYISU_HELMET.get());
							tabData.accept(VeldeniaModItems.YOUXIAYISU_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.YOUXIAYISU_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.YOUXIAYISU_BOOTS.get());
							tabData.accept(VeldeniaModItems.YOUXIAYIQING_HELMET.get());
							tabData.accept(VeldeniaModItems.YOUXIAYIQING_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.YOUXIAYIQING_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.YOUXIAYIQING_BOOTS.get());
							tabData.accept(VeldeniaModItems.YOUXIAYICHI_HELMET.get());
							tabData.accept(VeldeniaModItems.YOUXIAYICHI_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.YOUXIAYICHI_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.YOUXIAYICHI_BOOTS.get());
							// Four sets under this prefix, entries 233 to 248.
							tabData.accept(VeldeniaModItems.XIULUOYISU_HELMET.get());
							tabData.accept(VeldeniaModItems.XIULUOYISU_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.XIULUOYISU_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.XIULUOYISU_BOOTS.get());
							tabData.accept(VeldeniaModItems.XIULUOYIHUANG_HELMET.get());
							tabData.accept(VeldeniaModItems.XIULUOYIHUANG_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.XIULUOYIHUANG_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.XIULUOYIHUANG_BOOTS.get());
							tabData.accept(VeldeniaModItems.XIULUOYILAN_HELMET.get());
							tabData.accept(VeldeniaModItems.XIULUOYILAN_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.XIULUOYILAN_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.XIULUOYILAN_BOOTS.get());
							tabData.accept(VeldeniaModItems.XIULUOYIBAI_HELMET.get());
							tabData.accept(VeldeniaModItems.XIULUOYIBAI_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.XIULUOYIBAI_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.XIULUOYIBAI_BOOTS.get());
							// Five sets, entries 249 to 268. The fifth uses the prefix spelled as
							// it is on the item fields; the entries must match those field names
							// exactly, or this does not compile.
							tabData.accept(VeldeniaModItems.YUNSHANGFUFEN_HELMET.get());
							tabData.accept(VeldeniaModItems.YUNSHANGFUFEN_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.YUNSHANGFUFEN_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.YUNSHANGFUFEN_BOOTS.get());
							tabData.accept(VeldeniaModItems.YUNSHANGFULAN_HELMET.get());
							tabData.accept(VeldeniaModItems.YUNSHANGFULAN_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.YUNSHANGFULAN_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.YUNSHANGFULAN_BOOTS.get());
							tabData.accept(VeldeniaModItems.YUNSHANGFULV_HELMET.get());
							tabData.accept(VeldeniaModItems.YUNSHANGFULV_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.YUNSHANGFULV_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.YUNSHANGFULV_BOOTS.get());
							tabData.accept(VeldeniaModItems.YUNSHANGFUHUANG_HELMET.get());
							tabData.accept(VeldeniaModItems.YUNSHANGFUHUANG_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.YUNSHANGFUHUANG_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.YUNSHANGFUHUANG_BOOTS.get());
							tabData.accept(VeldeniaModItems.YUANSHANGFUZI_HELMET.get());
							tabData.accept(VeldeniaModItems.YUANSHANGFUZI_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.YUANSHANGFUZI_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.YUANSHANGFUZI_BOOTS.get());
							// Four sets, entries 269 to 284. The third of them holds the helmet
							// that also serves as the tab icon. Removing that item from the
							// registry breaks both the icon and this list, while removing only
							// these four lines leaves the icon working.
							tabData.accept(VeldeniaModItems.CAIYUANFUHUANG_HELMET.get());
							tabData.accept(VeldeniaModItems.CAIYUANFUHUANG_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.CAIYUANFUHUANG_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.CAIYUANFUHUANG_BOOTS.get());
							tabData.accept(VeldeniaModItems.CAIYUNFULV_HELMET.get());
							tabData.accept(VeldeniaModItems.CAIYUNFULV_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.CAIYUNFULV_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.CAIYUNFULV_BOOTS.get());
							tabData.accept(VeldeniaModItems.CAIYUNFUTAO_HELMET.get());
							tabData.accept(VeldeniaModItems.CAIYUNFUTAO_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.CAIYUNFUTAO_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.CAIYUNFUTAO_BOOTS.get());
							tabData.accept(VeldeniaModItems.CAIYUNFUZI_HELMET.get());
							tabData.accept(VeldeniaModItems.CAIYUNFUZI_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.CAIYUNFUZI_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.CAIYUNFUZI_BOOTS.get());
							// Four sets, entries 285 to 300.
							tabData.accept(VeldeniaModItems.BILUOYILAN_HELMET.get());
							tabData.accept(VeldeniaModItems.BILUOYILAN_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.BILUOYILAN_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.BILUOYILAN_BOOTS.get());
							tabData.accept(VeldeniaModItems.BILUOYIFEN_HELMET.get());
							tabData.accept(VeldeniaModItems.BILUOYIFEN_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.BILUOYIFEN_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.BILUOYIFEN_BOOTS.get());
							tabData.accept(VeldeniaModItems.BILUOYILV_HELMET.get());
							tabData.accept(VeldeniaModItems.BILUOYILV_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.BILUOYILV_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.BILUOYILV_BOOTS.get());
							tabData.accept(VeldeniaModItems.BILUOYIQING_HELMET.get());
							tabData.accept(VeldeniaModItems.BILUOYIQING_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.BILUOYIQING_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.BILUOYIQING_BOOTS.get());
							// Two sets, entries 301 to 308. The first has no numeric suffix and
							// the second carries _2.
							tabData.accept(VeldeniaModItems.SHIWEIFU_HELMET.get());
							tabData.accept(VeldeniaModItems.SHIWEIFU_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.SHIWEIFU_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.SHIWEIFU_BOOTS.get());
							tabData.accept(VeldeniaModItems.SHIWEIFU_2_HELMET.get());
							tabData.accept(VeldeniaModItems.SHIWEIFU_2_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.SHIWEIFU_2_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.SHIWEIFU_2_BOOTS.get());
							// The final five sets, entries 309 to 328, end the tab. Each name here
							// is referenced exactly as declared on the item fields, including the
							// second set's spelling. After the last line the tab holds 328
							// entries, which is 82 sets of four. Any item appended below them
							// appears at the end of the tab.
							tabData.accept(VeldeniaModItems.NANHANFU_HELMET.get());
							tabData.accept(VeldeniaModItems.NANHANFU_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.NANHANFU_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.NANHANFU_BOOTS.get());
							tabData.accept(VeldeniaModItems.NAHANFU_2_HELMET.get());
							tabData.accept(VeldeniaModItems.NAHANFU_2_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.NAHANFU_2_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.NAHANFU_2_BOOTS.get());
							tabData.accept(VeldeniaModItems.NANHANFU_3_HELMET.get());
							tabData.accept(VeldeniaModItems.NANHANFU_3_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.NANHANFU_3_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.NANHANFU_3_BOOTS.get());
							tabData.accept(VeldeniaModItems.NANHANFU_4_HELMET.get());
							tabData.accept(VeldeniaModItems.NANHANFU_4_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.NANHANFU_4_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.NANHANFU_4_BOOTS.get());
							tabData.accept(VeldeniaModItems.NANHANFU_5_HELMET.get());
							tabData.accept(VeldeniaModItems.NANHANFU_5_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.NANHANFU_5_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.NANHANFU_5_BOOTS.get());
						})
					.withTabsBefore(VeldeniaModTabs.NPC.getId())
					.build());
}
