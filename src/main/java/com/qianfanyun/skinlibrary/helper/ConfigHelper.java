/*
 * Reads single values out of the config that ConfigProvider holds and turns missing sections into
 * defaults. Colours fall back to DEFAULT_COLOR_MAIN, words to an empty string through nonNull, and
 * the login flag to false. Drawables come from ResourcesHelper, which prefers the skin package
 * over the app's own mipmap entry of the same name and may return null.
 */
package com.qianfanyun.skinlibrary.helper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Base_setting;
import com.qianfanyun.skinlibrary.bean.config.Config;
import com.qianfanyun.skinlibrary.bean.config.Copywriting;
import com.qianfanyun.skinlibrary.resource.ResourcesHelper;

/**
 * Short reads of the layout config: the main colour, the app's words for its features, and the
 * skinnable pictures of empty lists, the login prompt and the fixed chat entries.
 */
public class ConfigHelper {

    /**
     * Used when the config gives no main colour or one that cannot be parsed.
     */
    public static final String DEFAULT_COLOR_MAIN = "#2F86F6";

    /**
     * Returns the config's colour unchanged whenever it is non-empty, even when it is not a valid
     * colour; getColorMainInt handles that case.
     */
    public static String getColorMain(Context context) {
        Base_setting base = ConfigProvider.getInstance(context).getConfig().getBase_setting();
        String color = base == null ? null : base.getColor_main();
        return color == null || color.isEmpty() ? DEFAULT_COLOR_MAIN : color;
    }

    /**
     * Color.parseColor throws IllegalArgumentException on text it cannot read, for example
     * "2F86F6" without the '#', and that case falls back to the default, which does parse.
     */
    public static int getColorMainInt(Context context) {
        try {
            return Color.parseColor(getColorMain(context));
        } catch (IllegalArgumentException e) {
            return Color.parseColor(DEFAULT_COLOR_MAIN);
        }
    }

    /**
     * What the moments feed is called.
     */
    public static String getPaiName(Context context) {
        Copywriting words = copywriting(context);
        return nonNull(words == null ? null : words.getPai_name());
    }

    /**
     * What the daily hot list is called.
     */
    public static String getTodayHotName(Context context) {
        // Same path as getPaiName: a missing other_setting, copywriting or word becomes "".
        Copywriting words = copywriting(context);
        return nonNull(words == null ? null : words.getToday_hot_name());
    }

    /**
     * What posting anonymously is called.
     */
    public static String getAnonymous(Context context) {
        Copywriting words = copywriting(context);
        return nonNull(words == null ? null : words.getAnonymous());
    }

    /**
     * Whether the login screens use a white status bar.
     */
    public static boolean isLoginStatusWhite(Context context) {
        // Only the exact value 1 counts: 0, any other number, or a missing base or login section
        // gives false.
        Base_setting base = ConfigProvider.getInstance(context).getConfig().getBase_setting();
        return base != null && base.getLogin() != null && base.getLogin().getStatus_bar_white() == 1;
    }

    /**
     * Each drawable getter here looks up one fixed mipmap entry name, skin package first and then
     * the app; it returns null when neither has it.
     */
    public static Drawable getEmptyDrawable(Context context) {
        return ResourcesHelper.getMipmapDrawableByEntryName(context, "icon_empty");
    }

    public static Drawable getGoLoginDrawable(Context context) {
        return ResourcesHelper.getMipmapDrawableByEntryName(context, "icon_go_login");
    }

    public static Drawable getChatTodayHotDrawable(Context context) {
        return ResourcesHelper.getMipmapDrawableByEntryName(context, "icon_chat_today_hot");
    }

    public static Drawable getChatCommentDrawable(Context context) {
        return ResourcesHelper.getMipmapDrawableByEntryName(context, "icon_chat_comment");
    }

    public static Drawable getChatLikeDrawable(Context context) {
        return ResourcesHelper.getMipmapDrawableByEntryName(context, "icon_chat_like");
    }

    public static Drawable getChatWalletDrawable(Context context) {
        return ResourcesHelper.getMipmapDrawableByEntryName(context, "icon_chat_wallet");
    }

    public static Drawable getChatAtDrawable(Context context) {
        return ResourcesHelper.getMipmapDrawableByEntryName(context, "icon_chat_at");
    }

    /**
     * Null when the config has no other_setting section or that section has no copywriting; the
     * word getters turn this into "".
     */
    private static Copywriting copywriting(Context context) {
        Config config = ConfigProvider.getInstance(context).getConfig();
        return config.getOther_setting() == null ? null : config.getOther_setting().getCopywriting();
    }

    /**
     * Lets callers put a word straight into a view: an absent word becomes "", never null.
     */
    private static String nonNull(String word) {
        return word == null ? "" : word;
    }
}
