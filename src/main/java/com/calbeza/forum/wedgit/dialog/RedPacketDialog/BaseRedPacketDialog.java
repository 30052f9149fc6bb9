/*
 * Configures the window for bottom-anchored red-packet dialog fragments. Subclasses of
 * BaseDialogFragment inherit setDialogAttr, which pins the window to the bottom and makes its
 * background transparent. It also turns off visible dimming, sets the size from screen
 * measurements and lets touches outside pass through. onCreateView and onCreateDialog only
 * delegate to the superclass.
 */
package com.calbeza.forum.wedgit.dialog.RedPacketDialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.calbeza.forum.R;
import com.calbeza.forum.base.BaseDialogFragment;
import com.calbeza.forum.util.Utils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.SystemUtils;
import com.miterix.utilslibrary.ThemeUtils;

public abstract class BaseRedPacketDialog extends BaseDialogFragment {


    @Override
    protected void setDialogAttr(Dialog dialog) {
        //设置位于底部
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        //设置背景透明
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置dialog大小
        if (ApplicationUtils.getTopActivity() != null) {
            // The height is the screen height minus 50dp and the status bar. For example, a 2000px
            // screen with 50dp = 150px and a 72px status bar gives 1778px.
            int marginBottom = DeviceUtils.screenHeight(getContext()) - DeviceUtils.dp2px(getContext(), 50F) - Utils.getStatusBarHeight(ApplicationUtils.getTopActivity());
            // On MIUI in full-screen mode, the navigation bar height is added back onto that
            // height.
            if (SystemUtils.isMiuiSystem() && ThemeUtils.isXiaomiFullScreen(getContext())){
                 marginBottom = marginBottom + ThemeUtils.getNavigationBarHeight(getContext());
            }
            // A width of -1 is MATCH_PARENT. If there is no top activity, this step is skipped and
            // the window keeps its default size.
            dialog.getWindow().setLayout(-1, marginBottom);
        }

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams windowParams = dialog.getWindow().getAttributes();
        // The dim flag is set, but with an amount of 0.0 nothing behind the window is visibly
        // darkened.
        windowParams.dimAmount = 0.0F;
        windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialog.getWindow().setAttributes(windowParams);
        dialog.getWindow().setWindowAnimations(R.style.RedPacketDialogTheme);
        // FLAG_NOT_TOUCH_MODAL sends touches outside this window to the windows behind it instead
        // of consuming them.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }
}
