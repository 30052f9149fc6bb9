/*
 * Receives each scroll change of a web view as the new and old horizontal and vertical offsets.
 */
package com.miterix.qfwebview;

public interface OnScrollChangedCallBack {
    void onScrollChanged(int l, int t, int oldl, int oldt);
}
