/*
 * Builds web views and answers page permission requests for both engines. getWebview picks the X5
 * or system view from a stored setting. dealWithPermissionRequest grants microphone capture when
 * the app already holds the audio permission; otherwise it asks through a dialog and then the
 * runtime permission prompt. dealWithGeoPermission allows location only for whitelisted origins
 * that pass a GPS permission check. Answers go through the AbsPersmissionRequest and
 * CommonGeoLocationCallBack wrappers, so requests from either engine take the same path.
 */
package com.calbeza.forum.webviewlibrary;

import android.content.Context;
import android.view.View;
import android.webkit.PermissionRequest;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.calbeza.forum.R;
import com.calbeza.forum.js.system.SystemCookieUtil;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.PermissionUtil;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.miterix.qfwebview.IWebView;
import com.miterix.qfwebview.custom.CustomWebview;
import com.miterix.qfwebview.customx5.CustomWebviewX5;
import com.miterix.utilslibrary.ApplicationUtils;

import java.util.List;

public class WebviewUtils {

    public static IWebView getWebview(Context context) {
        // The setting is read on every call, so a change affects only views built after it.
        boolean use_x5_core = BaseSettingUtils.getInstance().getUse_x5_core();
        IWebView webView;
        if(use_x5_core)
            webView =  new CustomWebviewX5(context);
        else
            webView = new CustomWebview(context);
        return webView;
    }

    public static void dealWithPermissionRequest(Context mContext, AbsPersmissionRequest request){
        String[] resources = request.getResources();
        // Only the audio-capture resource is checked, and only it can be granted. A request
        // without it is denied after the loop.
        boolean hasAudio = false;
        for (String resource:resources) {
            if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource)) {
                hasAudio = true;
                // Only audio capture is passed to grant, so any other resource in the same request
                // is never granted.
                if(XXPermissions.isGranted(mContext, Permission.RECORD_AUDIO)){
                    request.grant(new String[]{PermissionRequest.RESOURCE_AUDIO_CAPTURE});
                }else{
                    // Without the permission, the request stays unanswered until the user taps one
                    // of the dialog's two buttons.
                    Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                    dialog.showInfo("申请录音权限，用于录制视频和发送语音消息","确定","取消");
                    dialog.getContentTextView().setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancelling closes the dialog and denies the request.
                            dialog.dismiss();
                            request.deny();
                        }
                    });
                    dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // The dialog is closed first, then the runtime permission is asked
                            // for; the request is answered from one of the two callbacks below.
                            XXPermissions.with(mContext)
                                    .permission(Permission.RECORD_AUDIO)
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                                            // Only RECORD_AUDIO is asked for, so allGranted false
                                            // means it was not granted and the request is denied.
                                            if(allGranted)
                                                request.grant(new String[]{PermissionRequest.RESOURCE_AUDIO_CAPTURE});
                                            else
                                                request.deny();
                                        }

                                        @Override
                                        public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                                            request.deny();
                                        }
                                    });
                        }
                    });
                }
            }
        }
        // If audio was found, the request has already been granted or waits on the dialog, so it
        // is not denied here.
        if(!hasAudio)
            request.deny();
    }

    public static void dealWithGeoPermission(final String origin, final CommonGeoLocationCallBack callback){
        // Origins outside the whitelist are refused without any permission check.
        boolean inwhitelist = SystemCookieUtil.isInWhiteList(origin);
        if(inwhitelist){
            // The GPS check runs against the current top activity, and its result comes back
            // through hasPermission or noPermission.
            PermissionUtil.checkGpsPermissionWithCallBack(ApplicationUtils.getTopActivity(), new PermissionUtil.GpsPerssionCallBackListener() {
                @Override
                public void hasPermission() {
                    // retain is false in every branch, so the answer is not kept for later
                    // requests from the same origin.
                    callback.invoke(origin, true, false);
                }

                @Override
                public void noPermission() {
                    callback.invoke(origin, false, false);
                }
            });

        }else{
            callback.invoke(origin, false, false);
        }
    }

}
