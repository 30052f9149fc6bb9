/*
 * Copies a fixed text to the clipboard on a long press and shows a short toast.
 */
package com.calbeza.forum.fragment.pai.listener;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

/**
 * A long press on a post's text copies the text.
 */
public class OnContentLongClickListener implements View.OnLongClickListener {

    private final Context context;
    private final String content;

    public OnContentLongClickListener(Context context, String content) {
        this.context = context;
        this.content = content;
    }

    @Override
    public boolean onLongClick(View v) {
        // Empty text leaves the long press unconsumed, so other long-click handling can still run.
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // If no clipboard service is returned, nothing is copied but the press still counts as
        // consumed.
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("content", content));
            Toast.makeText(context, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}
