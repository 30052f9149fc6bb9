/*
 * Keeps one device copy of a site-wide page pack. requestPackage asks the server for the pack's
 * description and hands a good answer to the shared OfflineStore, which downloads and unpacks it
 * only when the stored version or folder differs. find then maps a page URL to an unpacked file.
 * find uses the context saved by requestPackage, so it returns null until requestPackage has run
 * at least once.
 */
package com.calbeza.forum.weboffonline;

import android.content.Context;

import com.calbeza.forum.apiservice.OtherService;
import com.miterix.retrofitutils.RetrofitUtils;
import com.qianfanyun.base.entity.BaseEntity;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The site's full web pack (all of its own pages in one zip; OtherService#getFullWebPack): fetched
 * at start when its version changed; {@link WebOfflineManager} answers page requests from it.
 */
public final class FullWebPackManager {

    public static final FullWebPackManager INSTANCE = new FullWebPackManager();

    /**
     * Files go under files/web_full_pack, apart from WebOfflineManager's per-host packages, which
     * use another folder.
     */
    final OfflineStore store = new OfflineStore("web_full_pack");
    private Context context;

    private FullWebPackManager() {
    }

    public void requestPackage(Context context) {
        // The application context is kept in the singleton; the caller's own context is used only
        // when it has none.
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        final Context app = this.context;
        RetrofitUtils.getInstance().creatBaseApi(OtherService.class).getFullWebPack().enqueue(new Callback<BaseEntity<OfflinePackage>>() {
            @Override
            public void onResponse(Call<BaseEntity<OfflinePackage>> call, Response<BaseEntity<OfflinePackage>> response) {
                BaseEntity<OfflinePackage> body = response.body();
                // ret 0 counts as success. Any other code, an empty body or a failed call leaves
                // the stored pack as it is.
                if (body != null && body.getRet() == 0 && body.getData() != null) {
                    store.update(app, body.getData());
                }
            }

            @Override
            public void onFailure(Call<BaseEntity<OfflinePackage>> call, Throwable t) {
            }
        });
    }

    File find(String url) {
        return context == null ? null : store.find(context, url);
    }
}
