/*
 * Concrete BasePopup whose content binding is handed to a listener, so a popup can be set up
 * inline without writing a subclass.
 */
package com.qfui.popupwindowlib;

import android.view.View;

/**
 * A BasePopup set up entirely through its setters; setOnViewListener binds the content.
 */
public class EasyPopup extends BasePopup<EasyPopup> {

    public interface OnViewListener {
        void initViews(View view, EasyPopup basePopup);
    }

    private OnViewListener onViewListener;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setOnViewListener(OnViewListener listener) {
        this.onViewListener = listener;
        return this;
    }

    @Override
    protected void initAttributes() {
    }

    @Override
    protected void initViews(View view, EasyPopup popup) {
        // Without a listener the inflated content is shown unbound.
        if (onViewListener != null) {
            onViewListener.initViews(view, popup);
        }
    }
}
