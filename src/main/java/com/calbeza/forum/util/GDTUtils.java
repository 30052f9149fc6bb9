/*
 * Draws the site's own banner ads into a FrameLayout and keeps entry points for ad-network views.
 * showBanner walks a page's top modules, parses the first type-500 item into a QfAdEntity and
 * hands it to showQfBanner. showQfBanner builds an image view, makes a tap open the ad's link,
 * adds an optional close mark and logs an impression. The ad-network calls do no network work: the
 * splash call reports no ad at once, and the template-view helpers only read or clear a view tag.
 */
package com.calbeza.forum.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbeza.forum.entity.QfAdEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleItemEntity;
import com.calbeza.forum.util.pos.JsonUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.qianfanyun.base.gdt.GDTSplashADListener;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;

import java.util.List;

/**
 * Ads: the site's own ads (type 500) are drawn here; ads of the ad network (type 501) go through
 * the ad provider, which in this build brings none.
 */
public class GDTUtils {

    /** Module type of the site's own ad. */
    public static final int TYPE_QF_AD = 500;
    /** Tag key marking a view as the ad network's template view. */
    private static final int TAG_NATIVE_EXPRESS = 0x7f0f_ad01;

    /** Whether board pages show their banner ads; on once the main screen is up. */
    public static boolean showBanner = false;

    private static String gdtAppId;

    /** Keeps the ad network's app id for its ads. */
    public static void intGdt(Context context, String appId) {
        gdtAppId = appId;
    }

    /**
     * The ad network's splash ad: with no ad network in this build there is none, which the
     * listener is told at once.
     */
    public static void fetchSplashAD(Activity activity, ViewGroup container, View skipView, String mediaId, String adId,
                                     GDTSplashADListener listener, int fetchDelay) {
        // The listener is called synchronously, before this method returns, and the other
        // arguments are not used.
        listener.onNoAD();
    }

    /** Shows the first of the page's top ads that can be drawn: the site's own ad. */
    public static void showBanner(Activity activity, List<ModuleItemEntity> top, FrameLayout container, String ratio) {
        // A null list or container leaves the container as it was, without hiding it.
        if (top == null || container == null) {
            return;
        }
        for (ModuleItemEntity item : top) {
            // Items of other types are passed over. An item of the right type whose data fails to
            // parse is skipped too, and the next one is tried.
            if (item.getType() == TYPE_QF_AD) {
                QfAdEntity ad = JsonUtils.getInfoFlowEntity(item.getData(), QfAdEntity.class);
                if (ad != null) {
                    // Board banners are never closable and take pageType 0. The ratio is passed on
                    // as the analytics position.
                    showQfBanner(activity, container, ratio, ad, false, 0);
                    return;
                }
            }
        }
        // Reached when no top item is a parsable site ad, including when the list is empty.
        container.setVisibility(View.GONE);
    }

    /**
     * Draws the site's own ad into the container: its first picture, opening its link when
     * tapped, with a close mark when closable.
     */
    public static void showQfBanner(final Context context, final FrameLayout container, String position, final QfAdEntity ad,
                                    boolean closable, int pageType) {
        // An ad without a picture cannot be drawn, so the container is hidden rather than left
        // empty or stale.
        if (container == null || ad == null || ad.getAttach() == null || ad.getAttach().isEmpty()) {
            if (container != null) {
                container.setVisibility(View.GONE);
            }
            return;
        }
        // Old children are removed first, so repeated calls show one banner instead of a stack.
        container.removeAllViews();
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // With WRAP_CONTENT height and adjustViewBounds, the picture's own proportions set the
        // banner's height.
        image.setAdjustViewBounds(true);
        container.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        QfImage.INSTANCE.loadImage(image, ad.getAttach().get(0).getUrl(), ImageOptions.Companion.centerCrop().build());
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap logs a click under the same id, position and name as the impression
                // logged below, then opens the ad's link.
                UmengAnalyticsUtils.umengAdClick(ad.getAd_id(), position, ad.getName());
                Utils.jumpIntent(context, ad.getDirect(), false);
            }
        });
        if (closable) {
            // The close mark is added after the image, so the FrameLayout draws it on top, at the
            // top-end corner.
            TextView close = new TextView(context);
            close.setText("×");
            close.setTextColor(Color.WHITE);
            close.setBackgroundColor(Color.argb(0x66, 0, 0, 0));
            int pad = DeviceUtils.dp2px(context, 4);
            // The padding is 8dp on each side (4dp doubled) and none above or below.
            close.setPadding(pad * 2, 0, pad * 2, 0);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing clears only this container. The next showQfBanner call draws the ad
                    // again.
                    container.removeAllViews();
                    container.setVisibility(View.GONE);
                }
            });
            container.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        }
        container.setVisibility(View.VISIBLE);
        // An impression is logged each time the ad is drawn, so redrawing the same ad logs it
        // again.
        UmengAnalyticsUtils.umengAdPv(ad.getAd_id(), position, ad.getName());
    }

    public static void destoryBanner(View banner) {
        // Only detaches the view from its parent. A null view, or one with no parent, is left
        // alone.
        if (banner != null && banner.getParent() instanceof ViewGroup) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
    }

    /** Whether the group holds the ad network's template view. */
    public static boolean isNativeExpressView(ViewGroup viewGroup) {
        // Only a tag holding Boolean.TRUE counts. A missing tag reads as null and gives false.
        return viewGroup != null && Boolean.TRUE.equals(viewGroup.getTag(TAG_NATIVE_EXPRESS));
    }

    /** Releases the ad network's template view in the group. */
    public static void destoryNativeExpressView(ViewGroup viewGroup) {
        if (viewGroup != null) {
            viewGroup.removeAllViews();
            // Clearing the tag makes isNativeExpressView report false for the emptied group
            // afterwards.
            viewGroup.setTag(TAG_NATIVE_EXPRESS, null);
        }
    }
}
