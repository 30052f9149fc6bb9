/*
 * The X5 counterpart of OnShowFileChooser, with X5 callback and parameter types; read only by
 * CustomWebviewX5, whose chrome client returns false when none is set.
 */
package com.miterix.qfwebview.callbackx5;

import android.net.Uri;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;

public interface OnShowFileChooserX5 {
    /**
     * @return true when the chooser is shown and filePathCallback will be called
     */
    boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);
}
