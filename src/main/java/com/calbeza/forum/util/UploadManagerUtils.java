/*
 * Builds the storage upload client once and shares it. The first call to getUploadManager points
 * the client's fixed zone at the app's HostManager.HOST with "/qiniu" appended, and chooses HTTPS
 * from the host's scheme. Later calls return the same client, so a change to HOST after the first
 * call has no effect on uploads.
 */
package com.calbeza.forum.util;

import android.net.Uri;

import com.calbeza.forum.base.retrofit.HostManager;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

/**
 * The object-storage upload client. Uploads go to the app's own server (its "qiniu" path), which
 * keeps the files and hands out their links.
 */
public class UploadManagerUtils {

    private static final UploadManagerUtils INSTANCE = new UploadManagerUtils();
    private UploadManager uploadManager;

    public static UploadManagerUtils getInstance() {
        return INSTANCE;
    }

    public synchronized UploadManager getUploadManager() {
        if (uploadManager == null) {
            Uri host = Uri.parse(HostManager.HOST);
            String authority = host.getAuthority() == null ? HostManager.HOST : host.getAuthority();
            Configuration configuration = new Configuration.Builder()
                    .zone(new FixedZone(new String[]{authority + "/qiniu"}))
                    .useHttps("https".equals(host.getScheme()))
                    .build();
            uploadManager = new UploadManager(configuration);
        }
        return uploadManager;
    }
}
