/*
 * Feed delegate adapter that builds type-503 full-screen ad modules and can insert a row of
 * search-recommendation tags below a tapped row. setRecyclerViewHeight should run before data
 * arrives, because the height is passed to each screen-ad adapter when it is built.
 * insertSearchRecommend checks the list before sending its request and again when the reply
 * arrives, because the list can change in between. The class also registers as an Observer, but
 * its update only logs.
 */
package com.calbeza.forum.activity.infoflowmodule.delegateadapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.calbeza.forum.activity.infoflowmodule.InfoFlowScreenAdapter;
import com.calbeza.forum.base.module.BaseQfDelegateAdapter;
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.entity.QfAdEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleItemEntity;
import com.miterix.utilslibrary.LogUtils;

import android.text.TextUtils;

import com.calbeza.forum.apiservice.OtherService;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.powerfusearch.adapter.SearchRecommendAdapter;
import com.miterix.retrofitutils.RetrofitUtils;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import retrofit2.Call;
import java.util.Observable;
import java.util.Observer;

public class InfoFlowDelegateAdapter extends BaseQfDelegateAdapter implements Observer {

    /**
     * Kept as a field so the screen-ad and recommendation adapters can be created with it.
     */
    private Context mContext;
    private int fullScreenPosition;
    private int recyclerViewHeight;

    public InfoFlowDelegateAdapter(Context mContext, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager) {
        super(mContext, recycledViewPool, layoutManager);
        this.mContext = mContext;
    }

    @Override
    protected void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity moduleItemEntity) {
        if (moduleItemEntity.getType() == 503) {
            final QfAdEntity adEntity = getInfoFlowEntity(moduleItemEntity.getData(), QfAdEntity.class);
            if (adEntity == null) {
                return;
            }
            // Each later type-503 module overwrites this value.
            fullScreenPosition = adEntity.getPosition();
            // The height passed in is the value known at this moment; a later
            // setRecyclerViewHeight does not reach an adapter that already exists. The adapter
            // also gets this delegate and the list still being built.
            adapters.add(new InfoFlowScreenAdapter(mContext, adEntity, recyclerViewHeight, this, adapters).setDividerType(moduleItemEntity.getLine()));
        }
    }

    /**
     * 全面屏广告的高度，只接受正数
     */
    public void setRecyclerViewHeight(int recyclerViewHeight) {
        // Zero or negative heights are ignored and the previous value is kept; until a positive
        // height is set, the value stays 0.
        if (recyclerViewHeight > 0) {
            this.recyclerViewHeight = recyclerViewHeight;
        }
    }

    /**
     * 获取全面屏幕广告的位置
     */
    public int[] getFullScreenPosition() {
        // Looks up every InfoFlowScreenAdapter by class in the current adapter list, rather than
        // reading the stored field.
        return findAdaptersPositionByType(InfoFlowScreenAdapter.class);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Only forwards to the base implementation.
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void update(Observable o, Object arg) {
        // The notification is only logged; no data or view changes.
        LogUtils.d("CloudAdTest", "接收到广告数据成功的回调");
    }

    /**
     * After a tap on a feed row (content id, module type), asks the server for search words
     * related to it and shows them as a row of tags right below that row. A row that already has
     * its tags below it, or a row no longer in the list, gets none.
     */
    public void insertSearchRecommend(String id, int moduleType, final QfModuleAdapter after) {
        // These cases return before any network request is sent.
        if (TextUtils.isEmpty(id) || after == null || hasRecommendBelow(after)) {
            return;
        }
        // The request is asynchronous, so the list may change before onSuc runs; that is why the
        // checks are repeated there.
        RetrofitUtils.getInstance().creatBaseApi(OtherService.class).getSearchRecommend(id, moduleType)
                .enqueue(new QfCallback<BaseEntity<List<String>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<String>> response) {
                        List<String> words = response == null ? null : response.getData();
                        // The position is looked up again because rows may have been inserted or
                        // removed while the request was pending; -1 means the row is gone.
                        int index = getAdapters().indexOf(after);
                        // Repeating hasRecommendBelow stops duplicates: if two taps on the same
                        // row both send requests, only the first reply inserts tags.
                        if (words == null || words.isEmpty() || index < 0 || hasRecommendBelow(after)) {
                            return;
                        }
                        // Inserted directly into the list returned by getAdapters, which is then
                        // handed back through setQfAdapters and followed by a full refresh.
                        getAdapters().add(index + 1, new SearchRecommendAdapter(mContext, words));
                        setQfAdapters(getAdapters());
                        notifyDataSetChanged();
                    }

                    // Failures and other return codes are ignored, so no tag row appears.
                    @Override
                    public void onFail(Call<BaseEntity<List<String>>> call, Throwable t, int httpCode) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<String>> response, int ret) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    /**
     * True only when the adapter is in the list and the next entry is a SearchRecommendAdapter;
     * for example, in [A, S, B] with S a tag row, A gives true and B gives false because it is
     * last.
     */
    private boolean hasRecommendBelow(QfModuleAdapter adapter) {
        int index = getAdapters().indexOf(adapter);
        return index >= 0 && index + 1 < getAdapters().size() && getAdapters().get(index + 1) instanceof SearchRecommendAdapter;
    }
}
