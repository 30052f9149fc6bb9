/*
 * Shows the paged module feed of one tribe tab in a pull-refresh RecyclerView. newInstance stores
 * the tab and tribe ids as arguments, and init reads them back and installs a delegate adapter
 * with pull-to-refresh disabled. The first time the fragment becomes visible it shows loading and
 * calls getData. getData sends tribe id, tab id, current page and cursor to TribeService.index,
 * and each successful reply supplies the cursor for the next request. refrishData resets page and
 * cursor before reloading.
 */
package com.calbeza.forum.fragment.circle;

import android.os.Bundle;

import butterknife.BindView;

import com.calbeza.forum.R;
import com.calbeza.forum.apiservice.TribeService;
import com.calbeza.forum.base.BaseLazyFragment;
import com.calbeza.forum.base.module.BaseQfDelegateAdapter;
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleItemEntity;
import com.calbeza.forum.wedgit.QfPullRefreshRecycleView;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;

import java.util.List;

import retrofit2.Call;

public class DangZhiBuChildFragment extends BaseLazyFragment {

    @BindView(R.id.recyclerView)
    QfPullRefreshRecycleView recyclerView;
    /**
     * The -1 values are replaced in init from the arguments; cursor "0" is the value used for the
     * first page.
     */
    int tabId=-1;
    int tribe_id=-1;
    String cursor="0";
    /**
     * The keys "tabid" and "tribe_id" must match the ones init reads.
     */
    public static DangZhiBuChildFragment newInstance(int tabId,int tribe_id) {
        DangZhiBuChildFragment fragment = new DangZhiBuChildFragment();
        Bundle bundle = new Bundle();

        bundle.putInt("tabid", tabId);
        bundle.putInt("tribe_id", tribe_id);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void init() {
        // Casting the Object returned by get unboxes an Integer, so the fragment needs arguments
        // made by newInstance.
        tabId=(int)(getArguments( ).get("tabid"));
        tribe_id=(int)(getArguments( ).get("tribe_id"));
        if (recyclerView.getRecycleView().getItemAnimator() != null) {
            // A zero change duration removes the fade played when an existing item is updated.
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        recyclerView.setLoadingView(mLoadingView)
                .setEmptyInfo(mContext.getString(R.string.loading_empty))
                .setRefreshEnable(false)
                .setOnRefreshListener(v -> getData())
                .setAdapter(new BaseQfDelegateAdapter(getActivity(), recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager()) {
                    @Override
                    protected void addExtraSingleData(List<QfModuleAdapter> moduleList, ModuleItemEntity moduleItemEntity) {

                    }
                });
    }


    private void getData() {
        RetrofitUtils.getInstance().creatBaseApi(TribeService.class)
                .index(tribe_id,""+tabId,""+recyclerView.getmPage(),cursor)
                .enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                        mLoadingView.dismissLoadingView();
                        recyclerView.updataDataIgnoreHeard(entity);
                        // When the response has no data, the previous cursor is sent with the next
                        // request.
                        if(entity.getData()!=null){
                            cursor=entity.getData().getCursors();
                        }
                    }

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable throwable, int httpCode) {
                      // Network failures report the HTTP code, and non-success replies report
                      // their ret code, through the same showFail.
                      recyclerView.showFail(httpCode);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
                        recyclerView.showFail(ret);
                    }
                });

    }

    @Override
    public void onFirstUserVisible() {
        mLoadingView.showLoading(false);
        getData();
    }
    public void refrishData(){
        // Page and cursor are reset together, so the request starts again from the first page.
        recyclerView.resetPage();
        cursor="0";
        getData();
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_dang_zhi_bu_child;
    }


}
