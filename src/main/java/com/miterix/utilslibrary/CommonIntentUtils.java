package com.miterix.utilslibrary;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.FileProvider;

import java.io.File;

public class CommonIntentUtils {

    private CommonIntentUtils() {
    }

    /**
     * Opens the system installer for an apk file, handed over as a content uri of the app's file provider.
     */
    public static void jumpInstall(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
