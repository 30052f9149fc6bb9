/*
 * Immutable event pairing an integer scan-display flag with a tag, both set by the constructor.
 */
package com.calbeza.forum.event.webview;

/**
 * 描述：是否展示扫码
 */
public class QFH5IsShowScanEvent {
    private int isShowScan;
    private String tag;

    public QFH5IsShowScanEvent(int isShowScan, String tag) {
        this.isShowScan = isShowScan;
        this.tag = tag;
    }

    public int getIsShowScan() {
        return isShowScan;
    }

    public String getTag() {
        return tag;
    }
}
