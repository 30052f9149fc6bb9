/*
 * Extends the shared row holder with setTitleInfo, which builds a card title from a coloured
 * category prefix and the title text, then sets its line limit and weight.
 */
package com.calbeza.forum.activity.infoflowmodule.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.calbeza.forum.R;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;

/**
 * The row holder of the info-flow cards and of the lists built on BaseQuickAdapter: it finds
 * child views once (getView) and adds the card title line.
 */
public class BaseView extends BaseViewHolder {

    /**
     * Told when the user closes an ad card.
     */
    public interface CloseAdListener {
        void closeAd(View view);
    }

    public BaseView(View view) {
        super(view);
    }

    /**
     * Writes the card title into tv_title: the category name in its colour ("[name] "),
     * then the title. maxLines above 0 limits the lines; bold makes the title bold.
     */
    public void setTitleInfo(Context context, String categoryName, String categoryColor, String title, int maxLines, boolean bold) {
        TextView tvTitle = getView(R.id.tv_title);
        // Rows without tv_title are left as they are.
        if (tvTitle == null) {
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(categoryName)) {
            builder.append(categoryName).append(' ');
            int color = context.getResources().getColor(R.color.color_666666);
            if (!TextUtils.isEmpty(categoryColor)) {
                try {
                    // Accepts a colour with or without the leading #, so "ff6600" becomes
                    // "#ff6600"; an unparsable value keeps the grey default.
                    color = Color.parseColor(categoryColor.startsWith("#") ? categoryColor : "#" + categoryColor);
                } catch (IllegalArgumentException ignored) {
                }
            }
            // The colour covers only the name, not the space after it; for the name "Tips" it
            // spans 0 to 4.
            builder.setSpan(new ForegroundColorSpan(color), 0, categoryName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (title != null) {
            builder.append(title);
        }
        tvTitle.setText(builder);
        // With maxLines 0 or less, the line limit and ellipsis stay as the view had them, which on
        // a recycled row may be an earlier call's values.
        if (maxLines > 0) {
            tvTitle.setMaxLines(maxLines);
            tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        }
        // Set on every call, so a recycled row loses its bold when bold is false.
        tvTitle.getPaint().setFakeBoldText(bold);
    }
}
