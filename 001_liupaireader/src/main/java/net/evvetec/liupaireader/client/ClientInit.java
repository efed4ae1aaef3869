package net.evvetec.liupaireader.client;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import org.lwjgl.glfw.GLFW;

/**
 * 客戶端註冊：
 * 1. 以 Dist.CLIENT 的 @EventBusSubscriber 裝飾整個類別
 * 2. 訂閱 RegisterKeyMappingsEvent 註冊 KeyMapping
 * 3. ClientTickEvent.Post 在 client tick 偵測按鍵並開啟 Screen
 */
@EventBusSubscriber(modid = "liupaireader", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public final class ClientInit {

    /* ------ KeyMapping 定義 ------ */
    private static final KeyMapping OPEN = new KeyMapping(
            "key.liupai.open",               // 語言檔 key
            GLFW.GLFW_KEY_P,                 // 預設按鍵 P
            "key.categories.inventory"       // 類別
    );

    /** 註冊按鍵──僅在 mod bus 觸發，Dist.CLIENT 確保只在客戶端類別載入 */
    @SubscribeEvent
    public static void onKeyRegister(RegisterKeyMappingsEvent e) {
        // Registering on the mod bus makes the mapping appear in the controls menu and take effect
        // as a binding.
        e.register(OPEN);
    }

    /* ------ 監聽按鍵的子類別 (也要標 Dist.CLIENT) ------ */
    @EventBusSubscriber(modid = "liupaireader", value = Dist.CLIENT)
    public static final class ForgeEvents {

        /**
         * No bus is given here, so this subscriber uses the game event bus, where client ticks are
         * posted.
         */
        @SubscribeEvent
        public static void onClientTick(ClientTickEvent.Post e) {
            // Each call consumes one queued press, so several presses open the screen on
            // successive ticks.
            if (!OPEN.consumeClick()) return;            // 仍沒按到就直接離開
            Minecraft mc = Minecraft.getInstance();
            // The screen reads player data when it is constructed, so it is only opened while a
            // player exists.
            if (mc.player != null) mc.setScreen(new LiupaiScreen());
        }
    }
}
