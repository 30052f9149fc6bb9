/*
 * Builds a 56dp ImageView tagged float_button, adds it to a holder and removes it again. Both
 * initFloatButton overloads first remove any tagged button, then add a new one only when their
 * data has an icon. The click either opens a link through Utils.jumpIntent or calls the
 * OnShareListener, and getEntrance turns the JSON text into the FloatEntrance the first overload
 * takes.
 */
package com.calbeza.forum.wedgit.floatbutton;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.calbeza.forum.util.Utils;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.quadalio.qfimage.QfImage;

/**
 * The floating button at the lower right of the feed pages. A page's entrance (parsed from the
 * server's float_btn JSON) shows its icon and opens its link, or, for the share entrance
 * ("showsharedialog"), runs the page's share action; a module's publish button opens the module's
 * publish link. Each page holds at most one button, which removeFloatBtn takes away.
 */
public class FloatButtonHelper {
    /**
     * removeFloatBtn finds the button by this tag, so each init call replaces the earlier button.
     */
    private static final String TAG_FLOAT_BUTTON = "float_button";
    private static final String SHARE_HOST = "showsharedialog";

    public interface OnShareListener {
        void onShare();
    }

    /**
     * The entrance in the float_btn JSON of a page's data, or null when there is none.
     */
    public static FloatEntrance getEntrance(String floatBtn, Context context) {
        // Null or empty text yields null, as does JSON that fastjson fails to parse, through the
        // RuntimeException catch.
        if (TextUtils.isEmpty(floatBtn)) {
            return null;
        }
        try {
            return JSON.parseObject(floatBtn, FloatEntrance.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static void initFloatButton(final FloatEntrance entrance, final OnShareListener shareListener, ViewGroup holder) {
        // Removing before the checks means a call with null or icon-less data still clears the old
        // button.
        removeFloatBtn(holder);
        if (entrance == null || holder == null || TextUtils.isEmpty(entrance.getIcon())) {
            return;
        }
        final Context context = holder.getContext();
        addButton(holder, entrance.getIcon(), 0, v -> {
            String direct = entrance.getDirect();
            // Any link containing ://showsharedialog, whatever its scheme, is the share entrance,
            // and a null listener makes that click do nothing.
            if (!TextUtils.isEmpty(direct) && direct.contains("://" + SHARE_HOST)) {
                if (shareListener != null) {
                    shareListener.onShare();
                }
            } else if (!TextUtils.isEmpty(direct)) {
                Utils.jumpIntent(context, direct, false);
            }
        });
    }

    /**
     * The module's publish button, when the module shows one, raised by bottomMargin dp.
     */
    public static void initFloatButton(final Module module, final OnShareListener shareListener, ViewGroup holder, int bottomMargin) {
        removeFloatBtn(holder);
        // Shown only when isShow_publish() is exactly 1 and a publish icon is set.
        if (module == null || holder == null || module.isShow_publish() != 1 || TextUtils.isEmpty(module.getPublish_icon())) {
            return;
        }
        final Context context = holder.getContext();
        addButton(holder, module.getPublish_icon(), bottomMargin, v -> {
            String direct = module.getPublish() == null ? null : module.getPublish().getDirect();
            // Unlike the entrance button, a missing publish link falls back to the share listener.
            if (!TextUtils.isEmpty(direct)) {
                Utils.jumpIntent(context, direct, true);
            } else if (shareListener != null) {
                shareListener.onShare();
            }
        });
    }

    public static void removeFloatBtn(ViewGroup holder) {
        if (holder == null) {
            return;
        }
        // findViewWithTag searches the holder and its descendants and returns only the first
        // match.
        View button = holder.findViewWithTag(TAG_FLOAT_BUTTON);
        if (button != null && button.getParent() instanceof ViewGroup) {
            ((ViewGroup) button.getParent()).removeView(button);
        }
    }

    private static void addButton(ViewGroup holder, String icon, int bottomMarginDp, View.OnClickListener listener) {
        Context context = holder.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        ImageView button = new ImageView(context);
        // Tagged before it is added, so a later removeFloatBtn can find it.
        button.setTag(TAG_FLOAT_BUTTON);
        button.setScaleType(ImageView.ScaleType.FIT_CENTER);
        QfImage.INSTANCE.loadImage(button, icon);
        button.setOnClickListener(listener);
        // With density 3 and bottomMarginDp 50 the button is a 168px square, 48px from the right
        // and 198px from the bottom.
        int size = (int) (56 * density);
        // These are FrameLayout params, whose END|BOTTOM gravity and margins put the button at the
        // lower right of a FrameLayout holder.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.END | Gravity.BOTTOM);
        params.rightMargin = (int) (16 * density);
        params.bottomMargin = (int) ((16 + bottomMarginDp) * density);
        holder.addView(button, params);
    }
}
