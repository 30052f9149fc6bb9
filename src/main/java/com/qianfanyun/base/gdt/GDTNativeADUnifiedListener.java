/*
 * Callbacks for a native video ad shown inside a container view, from the load result to a click
 * and the close.
 */
package com.qianfanyun.base.gdt;

/**
 * Hears how a native video ad placed into a container goes.
 */
public interface GDTNativeADUnifiedListener {

    void loadSucess();

    void loadFail();

    void onClick();

    void onClose();
}
