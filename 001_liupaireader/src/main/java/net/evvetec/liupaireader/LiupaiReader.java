/*
 * Registers a server-side /liupai command that lists the running player's liupai tags in chat,
 * each with a display name and value. handle calls collect, which walks the player's saved entity
 * NBT and then their persistent data through recurse into one ordered map. handle then formats
 * each entry as a chat line.
 */
package net.evvetec.liupaireader;

import com.mojang.brigadier.context.CommandContext;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NumericTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

/**
 * Main mod entry
 */
@Mod("liupaireader")
public final class LiupaiReader {

    public static final String MOD_ID = "liupaireader";

    public LiupaiReader() {
        /* 僅監聽伺服端指令註冊事件；客戶端事件在 ClientInit 註冊 */
        NeoForge.EVENT_BUS.addListener(LiupaiReader::onRegisterCommands);
    }

    /* ---------- /liupai 指令 ---------- */
    private static void onRegisterCommands(RegisterCommandsEvent e) {
        e.getDispatcher().register(
                Commands.literal("liupai")
                        .requires(src -> src.hasPermission(0))
                        .executes(LiupaiReader::handle)
        );
    }

    private static int handle(CommandContext<CommandSourceStack> ctx) {
        ServerPlayer player = ctx.getSource().getPlayer();
        // A console or command block has no player, so it gets a failure message and result 0.
        if (player == null) { ctx.getSource().sendFailure(Component.literal("此指令僅限玩家執行。")); return 0; }

        Map<String, Tag> raw = new LinkedHashMap<>();
        collect(player, "", raw);
        if (raw.isEmpty()) {
            player.sendSystemMessage(Component.literal("資料中沒有以 liupai 開頭的標籤。"));
            return 0;
        }
        player.sendSystemMessage(Component.literal("§6◆ 流派熟練度列表 ◆"));
        raw.forEach((path, tag) -> {
            // The tag key is the last dot-separated segment; with no dot, lastIndexOf gives -1 and
            // the whole path is used.
            String key = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
            String zh  = RomanToChinese.convert(key);
            // Whole numbers print without decimals and others with two, e.g. 12.0 shows "12" and
            // 3.5 shows "3.50"; tags that are not numbers print their string form.
            String val = tag instanceof NumericTag n ?
                    n.getAsDouble() == n.getAsInt() ? Integer.toString(n.getAsInt())
                            : String.format("%.2f", n.getAsDouble()) : tag.getAsString();
            player.sendSystemMessage(Component.literal(" • " + zh + "：" + val));
        });
        // The command result is the number of listed tags; both early exits return 0.
        return raw.size();
    }

    /* ---------- NBT 併合 ---------- */
    private static void collect(ServerPlayer p, String pre, Map<String, Tag> out) {
        // Full entity NBT is scanned first, then persistent data. The saved NBT already holds the
        // persistent data under "NeoForgeData", so it is scanned under that path: a repeated path
        // keeps its first position in the LinkedHashMap but takes the later value.
        CompoundTag root = new CompoundTag();
        p.saveWithoutId(root);
        recurse(root, pre, out);
        recurse(p.getPersistentData(), pre.isEmpty() ? "NeoForgeData" : pre + ".NeoForgeData", out);
    }
    /**
     * Depth-first walk that adds keys starting with "liupai", in any case, under their dotted
     * path; keys shorter than six characters never match. A matching compound is still descended
     * into, so nested matches are listed too.
     */
    private static void recurse(CompoundTag tag, String pre, Map<String, Tag> out) {
        for (String k : tag.getAllKeys()) {
            Tag v = tag.get(k);
            String np = pre.isEmpty() ? k : pre + "." + k;
            if (k.regionMatches(true,0,"liupai",0,6)) out.put(np, v);
            if (v instanceof CompoundTag c) recurse(c, np, out);
        }
    }
}
