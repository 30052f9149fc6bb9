/*
 * Lets the app answer a page's file input on the system web view; with none set, the builder's
 * chrome client returns false and no chooser opens.
 */
package com.miterix.qfwebview.callback;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

public interface OnShowFileChooser {
    /**
     * @return true when the chooser is shown and filePathCallback will be called
     */
    boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);
}
