/*
 * A loading dialog that cannot be cancelled, whose rounded box is a GradientDrawable built in
 * code. setLightMode recolours that same drawable, which the box already uses as its background.
 */
package com.calbeza.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.calbeza.forum.R;

/**
 * A small modal spinner (layout def_loading) on a dark rounded box; setLightMode turns the box
 * white with dark text.
 */
public class MyProgressDialog extends Dialog {
    private final GradientDrawable mBackground = new GradientDrawable();
    private final TextView mLoadingText;

    public MyProgressDialog(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.def_loading);
        mLoadingText = findViewById(R.id.loading_text);
        // An 8 dp radius converted to pixels, so at density 3 it is 24 px.
        mBackground.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
        // Alpha 0xCC out of 0xFF is roughly 80% opaque black.
        mBackground.setColor(Color.argb(0xCC, 0, 0, 0));
        findViewById(R.id.loading_view).setBackground(mBackground);
        mLoadingText.setTextColor(Color.WHITE);
        // Neither back nor an outside tap closes it, so the owner must call dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setLightMode() {
        mBackground.setColor(Color.WHITE);
        mLoadingText.setTextColor(Color.parseColor("#333333"));
    }
}
