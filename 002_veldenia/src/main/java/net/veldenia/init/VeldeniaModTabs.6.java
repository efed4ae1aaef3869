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
 * Dist.CLIENT limits this subscription to the physical client.
 */
@EventBusSubscriber(modid = "veldenia", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class VeldeniaModTabs {
	/**
	 * Tabs queued here exist only after REGISTRY is attached to the mod event bus; calling get()
	 * on a holder before then fails.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "veldenia");
	/**
	 * Registered as veldenia:npc. The builder supplier runs only when REGISTRY fires its
	 * registration event, so the item holders it reads must exist by then. withTabsBefore places
	 * this tab after the tab whose id it is given in the creative menu order.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> NPC = REGISTRY.register("npc", () -> CreativeModeTab.builder()
			.title(Component.translatable("item_group.veldenia.npc")).icon(() -> new ItemStack(VeldeniaModItems.DIAN_YUAN_SPAWN_EGG.get())).displayItems((parameters, tabData) -> {
				// Items appear in the tab in exactly this accept order. Each item may be accepted
				// once, because vanilla throws when the same stack is added twice to a tab. A new
				// egg must therefore be appended only once. This lambda reruns whenever the tab
				// contents are rebuilt, so it must not have side effects.
				tabData.accept(VeldeniaModItems.DIAN_YUAN_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.DIANYUANERZHUAN_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.DIANYUANSANZHUAN_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.SHOU_GOU_SHANG_REN_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.DIANYUAN_4_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.DIANYUAN_5_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.DIANYUAN_6_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.DIANYUAN_7_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.DIANYUAN_8_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.DIANYUAN_9_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.PAI_MAI_HANG_DIAN_YUAN_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.PAI_MAI_HANG_GUI_YUAN_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.REN_WU_NPC_1_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.REN_WU_NPC_2_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.RENWUNPC_3_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.RENWUNPC_4_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.RENWUNPC_5_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.RENWUNPC_6_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.RENWUNPC_7_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.RENWUNPC_8_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.RENWUNPC_9_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.RENWUNPC_10_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.RENWUNPC_11_A_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.RENWUNPC_11_B_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.RENWUNPC_12_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.RENWUNPC_13_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.RENWUNOC_14_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.RENWUNPC_15_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.RENWUNPC_16_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.RENWUNPC_17_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.RENWUNPC_18_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.WU_ZHUAN_CHENG_ZHEN_SHOU_WEI_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.WU_ZHUAN_CHENG_ZHEN_SHOU_WEI_2_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.WU_ZHUAN_CHENG_ZHEN_SHOU_WEI_3_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.WU_ZHUAN_CHENG_ZHEN_SHOU_WEI_4_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.WU_ZHUAN_CHENG_ZHEN_SHOU_WEI_5_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.WU_ZHUAN_CHENG_ZHEN_SHOU_WEI_6_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.WU_ZHUAN_CHENG_ZHEN_SHOU_WEI_7_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.WU_ZHUAN_CHENG_ZHEN_SHOU_WEI_8_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.WU_ZHUAN_CHENG_ZHEN_XUN_LUO_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.WU_ZHUAN_CHENG_ZHEN_XUN_LUO_2_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.WU_ZHUAN_CHENG_ZHEN_XUN_LUO_3_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.WU_ZHUAN_CHENG_ZHEN_XUN_LUO_4_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.WU_ZHUAN_CHENG_ZHEN_XUN_LUO_5_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.WU_ZHUAN_CHENG_ZHEN_XUN_LUO_6_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.WU_ZHUAN_CHENG_ZHEN_XUN_LUO_7_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.WU_ZHUAN_CHENG_ZHEN_XUN_LUO_8_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.FENG_YU_LOU_DIAN_YUAN_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.RENWUNPC_19_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.RENWUNPC_20_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.RENWUNPC_21_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.RENWUNPC_21B_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.RENWUNPC_22_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.RENWUNPC_22BOSS_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.RENWUNPC_23_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.RENWUNPC_23B_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.RENWUNPC_24_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.RENWUNPC_25_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.RENWUNPC_26_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.YAN_WU_CHANG_DIAN_YUAN_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.DU_SHI_FANG_DIAN_YUAN_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.XUN_JIAN_SI_ZONG_GUAN_SPAWN_EGG.get());
			}).withTabsBefore(FFUANGKUAI.getId()).build());
}
