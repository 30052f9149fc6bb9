/*
 * Checks runtime permissions through ContextCompat and, when one is missing, asks for it through
 * XXPermissions. A refusal the user made permanent leads to showAlwaysDenyDialog, whose OK button
 * opens this app's page in the system settings. The camera and microphone checks answer at once
 * and only start the request, so a caller learns the outcome by calling again. The location check
 * instead reports through its listener once the request ends, and it also requires a location
 * provider to be switched on. The type constants choose the wording of the deny dialog and are the
 * only link between a check and its dialog.
 */
package com.calbeza.forum.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.miterix.utilslibrary.ApplicationUtils;

import java.util.List;

/**
 * Runtime permissions: checks, requests, and the dialogs that explain them or lead to the
 * system settings.
 */
public class PermissionUtil {

    /** showAlwaysDenyDialog types. */
    public static final int TYPE_STORAGE = 1;
    public static final int TYPE_CAMERA = 2;
    public static final int TYPE_MICROPHONE = 3;
    public static final int TYPE_LOCATION = 4;

    /**
     * Fine and coarse location are asked for together, and granted() needs every one of them, so
     * holding only coarse location counts as not granted.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    public static boolean hasReadWritePermission(Context context) {
        // Needs both read and write storage and is false as soon as either is missing; nothing is
        // requested from here.
        return granted(context, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** True when the camera may be used; otherwise it is asked for and false is returned. */
    public static boolean checkCameraPermission(Activity activity) {
        return checkOrRequest(activity, TYPE_CAMERA, Manifest.permission.CAMERA);
    }

    /** True when the microphone may be used; otherwise it is asked for and false is returned. */
    public static boolean checkVoicePermission(Activity activity) {
        return checkOrRequest(activity, TYPE_MICROPHONE, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Location: the listener hears hasPermission once the location permission is held (asked for
     * when not) and location is switched on, noPermission otherwise.
     */
    public static void checkGpsPermissionWithCallBack(final Activity activity, final GpsPerssionCallBackListener listener) {
        // When the permission is already held there is no request, so the listener is called
        // before this method returns.
        if (granted(activity, LOCATION)) {
            if (isLocationOn(activity)) {
                listener.hasPermission();
            } else {
                listener.noPermission();
            }
            return;
        }
        // From here the listener hears the result later, from the request's callback, not before
        // this method returns.
        XXPermissions.with(activity).permission(LOCATION).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // Permission alone is not enough: with both the GPS and the network provider off,
                // the listener still hears noPermission.
                if (isLocationOn(activity)) {
                    listener.hasPermission();
                } else {
                    listener.noPermission();
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // never is true when the user chose not to be asked again; only then is the
                // settings dialog shown, and noPermission follows either way.
                if (never) {
                    showAlwaysDenyDialog(activity, TYPE_LOCATION);
                }
                listener.noPermission();
            }
        });
    }

    private static boolean isLocationOn(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager counts as on, so false comes only from a device that reports
        // both the GPS and the network provider disabled.
        return manager == null || manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Returns true only when everything is already held. Otherwise the request is started and
     * false is returned at once, and onGranted is empty, so a later grant is seen only when the
     * caller checks again.
     */
    private static boolean checkOrRequest(final Activity activity, final int type, String... permissions) {
        if (granted(activity, permissions)) {
            return true;
        }
        XXPermissions.with(activity).permission(permissions).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> granted, boolean all) {
            }

            @Override
            public void onDenied(List<String> denied, boolean never) {
                if (never) {
                    showAlwaysDenyDialog(activity, type);
                }
            }
        });
        return false;
    }

    private static boolean granted(Context context, String... permissions) {
        // A null context reads as not granted.
        if (context == null) {
            return false;
        }
        // An empty permission list passes the loop and counts as granted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** A dialog over the top screen whose OK button opens this app's system settings. */
    public static Custom2btnDialog getDialog() {
        // The dialog is built on whatever activity is on top at call time, and settings are opened
        // from that same activity; no text is set and the dialog is not shown here.
        final Activity activity = ApplicationUtils.getTopActivity();
        final Custom2btnDialog dialog = new Custom2btnDialog(activity);
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                openAppSettings(activity);
            }
        });
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /** The permission of this type was refused for good: only the system settings can give it. */
    public static void showAlwaysDenyDialog(final Context context, int type) {
        String what;
        // TYPE_STORAGE has no case of its own, so it and any unknown type fall to the default
        // label.
        switch (type) {
            case TYPE_CAMERA:
                what = "相机";
                break;
            case TYPE_MICROPHONE:
                what = "麦克风";
                break;
            case TYPE_LOCATION:
                what = "定位";
                break;
            default:
                what = "存储";
                break;
        }
        // Unlike getDialog, this shows the dialog itself on the given context, with the label
        // placed in front of the fixed message.
        final Custom2btnDialog dialog = new Custom2btnDialog(context);
        dialog.showInfo(what + "权限已被禁止，请在设置中开启", "去设置", "取消");
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                openAppSettings(context);
            }
        });
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /** Explains why a permission is needed before it is asked for. */
    public static void permissionIntrDialog(Activity activity, final Custom2btnDialog.OperationLisenter listener, String text) {
        // Both buttons dismiss first and then pass the choice to listener, which makes the actual
        // request on confirm.
        final Custom2btnDialog dialog = new Custom2btnDialog(activity);
        dialog.showInfo(text, "确定", "取消");
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onConfirm();
            }
        });
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onCancel();
            }
        });
    }

    private static void openAppSettings(Context context) {
        // The package: URI points the settings screen at this app's own details page, where its
        // permissions can be switched on.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        // Starting an activity from a non-Activity context needs a new task, so the flag is added
        // only in that case and an application context works too.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Callback of checkGpsPermissionWithCallBack: hasPermission means the permission is held and a
     * location provider is on, while noPermission covers both refusal and location switched off.
     */
    public interface GpsPerssionCallBackListener {
        void hasPermission();

        void noPermission();
    }
}
