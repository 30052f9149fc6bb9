package com.calbeza.forum.util;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.qianfanyun.skinlibrary.resource.ResourcesHelper;

/**
 * The background picture of the login screens, when the skin brings one.
 */
public class LoginBgUtils {

    public static final String ENTRY_LOGIN_BG = "bg_login";

    public static void setBg(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        Drawable drawable = ResourcesHelper.getMipmapDrawableByEntryName(imageView.getContext(), ENTRY_LOGIN_BG);
        if (drawable == null) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setImageDrawable(drawable);
            imageView.setVisibility(View.VISIBLE);
        }
    }
}
