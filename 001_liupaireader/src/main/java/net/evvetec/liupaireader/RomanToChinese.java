/*
 * Maps a liupai tag key to its display name through a fixed table, returning the key itself when
 * the table has no entry. Both the chat command and the screen label their entries through
 * convert.
 */
package net.evvetec.liupaireader;

import java.util.Locale;
import java.util.Map;

/**
 * 羅馬→中文 對照
 */
public final class RomanToChinese {
    /**
     * Map.ofEntries builds an immutable map and throws during class initialisation on a repeated
     * key, so every new key must be unique. All keys are lowercase to match the lowercased lookup.
     * Suffixed keys such as liupai_yundao2 are separate entries with their own names.
     */
    private static final Map<String,String> MAP = Map.ofEntries(
            Map.entry("liupai_yudao", "宇道"),
            Map.entry("liupai_zhoudao", "宙道"),
            Map.entry("liupai_daodao", "刀道"),
            Map.entry("liupai_tiandao", "天道"),
            Map.entry("liupai_qidao", "气道"),
            Map.entry("liupai_qingmeidao", "魅情道"),
            Map.entry("liupai_nudao", "奴道"),
            Map.entry("liupai_zhidao", "智道"),
            Map.entry("liupai_xingdao", "星道"),
            Map.entry("liupai_zhendao", "阵道"),
            Map.entry("liupai_shuidao", "水道"),
            Map.entry("liupai_yandao", "炎道"),
            Map.entry("liupai_tudao", "土道"),
            Map.entry("liupai_fengdao", "风道"),
            Map.entry("liupai_guangdao", "光道"),
            Map.entry("liupai_andao", "暗道"),
            Map.entry("liupai_yingdao", "影道"),
            Map.entry("liupai_lvdao", "律道"),
            Map.entry("liupai_liandao", "炼道"),
            Map.entry("liupai_lidao", "力道"),
            Map.entry("liupai_shidao", "食道"),
            Map.entry("liupai_huadao", "画道"),
            Map.entry("liupai_toudao", "偷道"),
            Map.entry("liupai_yundao", "运道"),
            Map.entry("liupai_yundao2", "云道"),
            Map.entry("liupai_leidao", "雷道"),
            Map.entry("liupai_xindao", "信道"),
            Map.entry("liupai_jindao", "金道"),
            Map.entry("liupai_yindao", "音道"),
            Map.entry("liupai_gudao", "骨道"),
            Map.entry("liupai_xudao", "虚道"),
            Map.entry("liupai_jindao2", "禁道"),
            Map.entry("liupai_hundao", "魂道"),
            Map.entry("liupai_jiandao", "剑道"),
            Map.entry("liupai_wandao", "万道"),
            Map.entry("liupai_dandao", "丹道"),
            Map.entry("liupai_mudao", "木道"),
            Map.entry("liupai_xuedao", "血道"),
            Map.entry("liupai_dudao", "毒道"),
            Map.entry("liupai_huandao", "幻道"),
            Map.entry("liupai_yuedao", "月道"),
            Map.entry("liupai_mengdao", "梦道"),
            Map.entry("liupai_bingdao", "兵道"),
            Map.entry("liupai_bianhuadao", "变化道"),
            Map.entry("liupai_bingxuedao", "冰雪道"),
            Map.entry("liupai_feixingdao", "飞行道"),
            Map.entry("liupai_rendao", "人道")
    );

    /** 取羅馬字，找不到傳回原字串 */
    public static String convert(String key) {
        // The key is lowercased only for the lookup; an unmapped key comes back unchanged in its
        // original case, e.g. "LIUPAI_X" is returned as is.
        return MAP.getOrDefault(key.toLowerCase(Locale.ROOT), key);
    }

    /**
     * The class only offers the static convert and is never instantiated.
     */
    private RomanToChinese() {}
}
