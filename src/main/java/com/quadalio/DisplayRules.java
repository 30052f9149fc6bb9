/*
 * Maps each emoji token in text to its bundled image and builds Emojicon objects from the table on
 * demand. Both lookups walk values() in declaration order and make a fresh Emojicon for each
 * match, so callers may change what they get without touching the table. Every entry here has type
 * 0.
 */
package com.quadalio;

import com.calbeza.forum.R;
import com.calbeza.forum.emoji.model.Emojicon;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The emoji table: each entry's name as written in text ("[s:N]"), its image and its page type.
 * The emoji pages list the entries of one type; the text renderer looks entries up by name. The
 * server's copy of an image is named by the entry's path ("s_N.png" under the smile prefix).
 */
public enum DisplayRules {
    S_1("[s:1]", R.mipmap.emoji_s_1, 0),
    S_2("[s:2]", R.mipmap.emoji_s_2, 0),
    S_3("[s:3]", R.mipmap.emoji_s_3, 0),
    S_4("[s:4]", R.mipmap.emoji_s_4, 0),
    S_5("[s:5]", R.mipmap.emoji_s_5, 0),
    S_6("[s:6]", R.mipmap.emoji_s_6, 0),
    S_7("[s:7]", R.mipmap.emoji_s_7, 0),
    S_8("[s:8]", R.mipmap.emoji_s_8, 0),
    S_9("[s:9]", R.mipmap.emoji_s_9, 0),
    S_10("[s:10]", R.mipmap.emoji_s_10, 0),
    S_11("[s:11]", R.mipmap.emoji_s_11, 0),
    S_12("[s:12]", R.mipmap.emoji_s_12, 0),
    S_13("[s:13]", R.mipmap.emoji_s_13, 0),
    S_14("[s:14]", R.mipmap.emoji_s_14, 0),
    S_15("[s:15]", R.mipmap.emoji_s_15, 0),
    S_16("[s:16]", R.mipmap.emoji_s_16, 0),
    S_17("[s:17]", R.mipmap.emoji_s_17, 0),
    S_18("[s:18]", R.mipmap.emoji_s_18, 0),
    S_19("[s:19]", R.mipmap.emoji_s_19, 0),
    S_20("[s:20]", R.mipmap.emoji_s_20, 0),
    S_21("[s:21]", R.mipmap.emoji_s_21, 0),
    S_22("[s:22]", R.mipmap.emoji_s_22, 0),
    S_23("[s:23]", R.mipmap.emoji_s_23, 0),
    S_24("[s:24]", R.mipmap.emoji_s_24, 0);

    private final String emojiStr;
    private final int resId;
    private final int type;

    DisplayRules(String emojiStr, int resId, int type) {
        this.emojiStr = emojiStr;
        this.resId = resId;
        this.type = type;
    }

    private Emojicon toEmojicon() {
        Emojicon emojicon = new Emojicon(resId, type, emojiStr);
        // The path comes from the constant's name: S_12 gives "s_12.png". Locale.ROOT keeps the
        // lowercasing the same on every device.
        emojicon.setPath(name().toLowerCase(Locale.ROOT) + ".png");
        return emojicon;
    }

    /**
     * Entries of the given type, in table order.
     */
    public static List<Emojicon> getAllByType(int type) {
        // getAllByType(0) returns all 24 entries; any other type gives an empty list, not null.
        List<Emojicon> list = new ArrayList<>();
        for (DisplayRules rule : values()) {
            if (rule.type == type) {
                list.add(rule.toEmojicon());
            }
        }
        return list;
    }

    /**
     * The entry written as name (e.g. "[s:3]"), or null when no entry has that name.
     */
    public static Emojicon getEmojiFromName(String name) {
        for (DisplayRules rule : values()) {
            // equals is called on the table's string, so a null name gives null rather than an
            // exception; the match is exact, so "[S:3]" finds nothing.
            if (rule.emojiStr.equals(name)) {
                return rule.toEmojicon();
            }
        }
        return null;
    }
}
