/*
 * Fetches the server's list of per-host page packages and lets OfflineStore bring each one up to
 * date, then serves web view requests from them. Both intercept methods do the same work for the
 * two web view libraries. They build the URL string, look up a file through find, open it and wrap
 * it with a MIME type guessed from the URL. Lookup in this store needs the context saved by
 * requestPackage. Until then only the full web pack is consulted, and that needs its own
 * requestPackage.
 */
package com.calbeza.forum.weboffonline;

import android.content.Context;

import com.calbeza.forum.apiservice.OtherService;
import com.miterix.retrofitutils.RetrofitUtils;
import com.qianfanyun.base.entity.BaseEntity;

import java.io.File;
import java.io.InputStream;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Web pages served from offline packages: at start the server's list of packages
 * (OtherService#getWebOfflinePackages) is fetched and each changed one downloaded; the web views
 * then ask {@link #handleIntercept} / {@link #handleInterceptX5} for every request, which answers
 * a GET from a package's file (this store first, then the full web pack) or returns null so the
 * network is used.
 */
public final class WebOfflineManager {

    public static final WebOfflineManager INSTANCE = new WebOfflineManager();

    /**
     * Kept under files/web_offline, separate from the full pack's folder, so the two never
     * overwrite each other's host folders.
     */
    final OfflineStore store = new OfflineStore("web_offline");
    private Context context;

    private WebOfflineManager() {
    }

    public void requestPackage(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        final Context app = this.context;
        RetrofitUtils.getInstance().creatBaseApi(OtherService.class).getWebOfflinePackages().enqueue(new Callback<BaseEntity<List<OfflinePackage>>>() {
            @Override
            public void onResponse(Call<BaseEntity<List<OfflinePackage>>> call, Response<BaseEntity<List<OfflinePackage>>> response) {
                BaseEntity<List<OfflinePackage>> body = response.body();
                // A bad answer stops before any package. A good one updates each entry in list
                // order, and each download then proceeds on its own.
                if (body == null || body.getRet() != 0 || body.getData() == null) {
                    return;
                }
                for (OfflinePackage pack : body.getData()) {
                    // Entries with no host or url return early inside update, so one bad entry
                    // does not stop the rest.
                    store.update(app, pack);
                }
            }

            @Override
            public void onFailure(Call<BaseEntity<List<OfflinePackage>>> call, Throwable t) {
            }
        });
    }

    /** The local file for a GET of url from any offline package, or null. */
    File find(String method, String url) {
        // A null method is treated as GET. Any other method, such as POST, returns null so the
        // request goes to the network.
        if (method != null && !"GET".equalsIgnoreCase(method)) {
            return null;
        }
        File file = context == null ? null : store.find(context, url);
        // A file in a per-host package wins over the same path in the full pack.
        return file != null ? file : FullWebPackManager.INSTANCE.find(url);
    }

    public android.webkit.WebResourceResponse handleIntercept(android.webkit.WebResourceRequest request) {
        if (request == null || request.getUrl() == null) {
            return null;
        }
        String url = request.getUrl().toString();
        File file = find(request.getMethod(), url);
        InputStream in = file == null ? null : OfflineStore.open(file);
        if (in == null) {
            return null;
        }
        // The charset is always UTF-8 whatever the file. The open stream is handed over to the web
        // view here.
        return new android.webkit.WebResourceResponse(MimeTypeMapUtils.getMimeTypeFromUrl(url), "UTF-8", in);
    }

    public com.tencent.smtt.export.external.interfaces.WebResourceResponse handleInterceptX5(
            com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {
        if (request == null || request.getUrl() == null) {
            return null;
        }
        String url = request.getUrl().toString();
        File file = find(request.getMethod(), url);
        InputStream in = file == null ? null : OfflineStore.open(file);
        if (in == null) {
            return null;
        }
        // Same steps as handleIntercept, with the X5 web view's own request and response types.
        return new com.tencent.smtt.export.external.interfaces.WebResourceResponse(MimeTypeMapUtils.getMimeTypeFromUrl(url), "UTF-8", in);
    }
}
