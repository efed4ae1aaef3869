/*
 * Shows the local player's liupai tags as a sorted, centred grid and turns menu background blur
 * off while the screen is open. The constructor reads the entries once through loadData, so values
 * do not refresh while the screen stays open. init sets blur to 0 and keeps the first value it
 * read; onClose restores that value. Both go through a reflective accessor that also saves the
 * options.
 */
package net.evvetec.liupaireader.client;

import java.lang.reflect.Method;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import net.evvetec.liupaireader.RomanToChinese;
import net.minecraft.client.Minecraft;
import net.minecraft.client.OptionInstance;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NumericTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

/**
 * 流派熟練度列表畫面
 *  • 開啟時把「模糊背景程度」設為 **無**，關閉時復原
 */
public class LiupaiScreen extends Screen {

    /**
     * Already sorted; render lays it out column by column in this order.
     */
    private final List<Entry> list;
    private final int columns = 3;
    /**
     * Stays -1 until an init reads the blur setting successfully.
     */
    private int prevBlur = -1;              // 用來復原

    public LiupaiScreen() {
        super(Component.literal("流派熟練度"));
        this.list = loadData();             // 讀資料一次
    }

    /* ---------- 生命週期 ---------- */

    @Override
    protected void init() {
        // toggleBlur returns the setting it found, or -1 when the option cannot be reached.
        int old = toggleBlur(0);            // 0 = 無模糊
        if (prevBlur < 0) prevBlur = old;   // 重新 init（如縮放視窗）時保留原值
        super.init();
    }

    @Override
    public void onClose() {
        toggleBlur(prevBlur);               // 復原
        super.onClose();
    }

    /** 讀 / 改 / 存 “模糊背景程度” */
    private static int toggleBlur(int newVal) {
        // Any failure, including the accessor's NoSuchMethodException, lands in the catch and
        // yields -1; options are saved only when the value actually changes.
        try {
            OptionInstance<Integer> opt = OptionsAccessor.INSTANCE.menuBackgroundBlurriness();
            int old = opt.get();
            if (old != newVal) {
                opt.set(newVal);
                OptionsAccessor.INSTANCE.save();  // 寫回設定
            }
            return old;
        } catch (Throwable ignored) {}       // 失敗就回-1
        return -1;
    }

    /* ---------- 反射存取設定 ---------- */
    private static final class OptionsAccessor {
        /**
         * Created on first use of this nested class, i.e. the first toggleBlur call, so the
         * options object is captured once at that point.
         */
        static final OptionsAccessor INSTANCE = new OptionsAccessor();
        private final Object options;
        private final java.lang.reflect.Method getter;
        private final java.lang.reflect.Method saver;

        private OptionsAccessor() {
            options = Minecraft.getInstance().options;
            java.lang.reflect.Method g = null, s = null;
            try {
                // getMethod finds only public methods; a failed lookup leaves the method null
                // rather than failing construction.
                g = options.getClass().getMethod("menuBackgroundBlurriness");
            } catch (Exception ignored) {}
            try {
                s = options.getClass().getMethod("save");
            } catch (Exception ignored) {}
            this.getter = g; this.saver = s;
        }
        @SuppressWarnings("unchecked")
        OptionInstance<Integer> menuBackgroundBlurriness() throws Exception {
            // A missing getter surfaces as NoSuchMethodException, which toggleBlur turns into -1.
            if (getter != null) return (OptionInstance<Integer>) getter.invoke(options);
            throw new NoSuchMethodException("menuBackgroundBlurriness");
        }
        void save() throws Exception { if (saver != null) saver.invoke(options); }
    }

    /* ---------- 資料蒐集 ---------- */
    private static List<Entry> loadData() {
        LocalPlayer player = Minecraft.getInstance().player;
        // With no local player the screen shows an empty list.
        if (player == null) return List.of();

        Map<String, net.minecraft.nbt.Tag> raw = new LinkedHashMap<>();
        collect(player, "", raw);

        // Highest value first, e.g. 30 before 12; equal values order by display name in String
        // order. Tags that are not numbers count as 0.
        Comparator<Entry> cmp = Comparator
                .comparingDouble((Entry e) -> -e.val)
                .thenComparing(e -> e.zh);

        return raw.entrySet().stream()
                .map(Entry::new)
                .sorted(cmp)
                .collect(Collectors.toList());
    }

    @Override
    public void render(GuiGraphics g, int mx, int my, float pt) {
        g.fill(0, 0, width, height, 0xB0000000); // 半透明黑

        final int rowH  = this.font.lineHeight + 1;
        final int colW  = 90;                 // ← 調整寬度調整位置
        // Caps the columns at 3 whatever the field holds.
        final int cols  = Math.min(columns, 3);

        /* ---------- 版面尺寸計算 ---------- */
        final int panelW = (colW * cols) + 8;                  // 欄寬 + padding
        // Ceiling division: 7 entries over 3 columns give (7+2)/3 = 3 rows, so panelH = 3*rowH +
        // 26 and panelW = 90*3 + 8 = 278.
        final int rows   = (list.size() + cols - 1) / cols;
        final int panelH = rows * rowH + 26;                   // +26 = 標題區

        /* ---------- 置中畫面 ---------- */
        final int x0 = (width - panelW) / 2;
        final int y0 = (height - panelH) / 2;
        g.fill(x0, y0, x0 + panelW, y0 + panelH, 0xCC000000);  // 背板

        g.drawCenteredString(font, "§6◆ 流派熟練度 ◆", x0 + panelW / 2, y0 + 6, 0xFFFFFF);

        /* ---------- 內容 ---------- */
        int perCol = rows;
        for (int i = 0; i < list.size(); ++i) {
            // Entries fill down a column before moving right: with 3 rows, index 4 lands at column
            // 1, row 1. An empty list gives 0 rows, but the loop never runs, so there is no
            // division by zero.
            int col = i / perCol;
            int row = i % perCol;
            int xx  = x0 + 4 + col * colW;
            int yy  = y0 + 20 + row * rowH;
            g.drawString(font, list.get(i).txt, xx, yy, 0xFFFFFF, true);
        }
        super.render(g, mx, my, pt);
    }

    /* ---------- NBT 併合工具 ---------- */
    private static void collect(Player p, String pre, Map<String, net.minecraft.nbt.Tag> out) {
        CompoundTag root = new CompoundTag();
        p.saveWithoutId(root);
        recurse(root, pre, out);
        // Same merge order as the server command: entity NBT first, then persistent data, under
        // the "NeoForgeData" path it is saved at, so its tags are not listed twice.
        recurse(p.getPersistentData(), pre.isEmpty() ? "NeoForgeData" : pre + ".NeoForgeData", out);
    }
    private static void recurse(CompoundTag tag, String pre, Map<String, net.minecraft.nbt.Tag> out) {
        for (String k : tag.getAllKeys()) {
            net.minecraft.nbt.Tag v = tag.get(k);
            String np = pre.isEmpty() ? k : pre + "." + k;
            if (k.regionMatches(true, 0, "liupai", 0, 6)) out.put(np, v);
            if (v instanceof CompoundTag c) recurse(c, np, out);
        }
    }

    /* ---------- Entry ---------- */
    private record Entry(String path, double val, String zh, Component txt) {
        /**
         * Builds the name and text from the last path segment as the chat command does, so whole
         * numbers show without decimals and others with two.
         */
        Entry(Map.Entry<String, net.minecraft.nbt.Tag> e) {
            this(
                    e.getKey(),
                    e.getValue() instanceof NumericTag n ? n.getAsDouble() : 0D,
                    RomanToChinese.convert(e.getKey().substring(e.getKey().lastIndexOf('.') + 1).toLowerCase(Locale.ROOT)),
                    Component.literal(
                            RomanToChinese.convert(e.getKey().substring(e.getKey().lastIndexOf('.') + 1).toLowerCase(Locale.ROOT))
                                    + "：" + (e.getValue() instanceof NumericTag n
                                    ? (n.getAsDouble() == n.getAsInt()
                                    ? Integer.toString(n.getAsInt())
                                    : String.format("%.2f", n.getAsDouble()))
                                    : e.getValue().getAsString()))
            );
        }
    }
}
