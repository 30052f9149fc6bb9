/*
 * Fetches auth entries of one type and shows them through AuthListAdapter, calling authLiveList
 * when a permission string was passed and authList otherwise. init does nothing;
 * onFirstUserVisible reads the arguments, builds the list, shows the loading view and makes the
 * first request, and onUserVisible repeats the request on each later return to view. The response
 * decides between showing the list and showing the ll_empty layout. Failures show the loading
 * view's failed state with a retry that calls initData again. rv_content and ll_empty are filled
 * in by AuthApplyListFragment_ViewBinding.
 */
package com.calbeza.forum.fragment.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.adapter.AuthListAdapter;
import com.calbeza.forum.apiservice.UserService;
import com.calbeza.forum.base.BaseLazyFragment;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.my.AuthInfoEntity;
import com.calbeza.forum.entity.my.AuthListEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.LogUtils;

import java.util.List;

import retrofit2.Call;

public class AuthApplyListFragment extends BaseLazyFragment {
    /**
     * AuthApplyListFragment_ViewBinding assigns this field directly, so it cannot be private.
     */
    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    /**
     * Auth type passed to both endpoints.
     */
    private int type;
    /**
     * A non-empty value switches the request to authLiveList.
     */
    private String mPermission;
    private AuthListAdapter mAdapter;

    /**
     * The keys "auth_type" and "permission" must match those read in onFirstUserVisible.
     */
    public static AuthApplyListFragment newInstance(int type, String mPermission) {
        AuthApplyListFragment fragment = new AuthApplyListFragment();
        Bundle args = new Bundle();
        args.putInt("auth_type", type);
        args.putString("permission", mPermission);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {

    }

    @Override
    public void onFirstUserVisible() {
        // Arguments are read here, on first visibility, so type and mPermission are unset before
        // then.
        if (getArguments() != null) {
            type = getArguments().getInt("auth_type");
            mPermission = getArguments().getString("permission");
        }

        mAdapter = new AuthListAdapter(mContext);
        rv_content.setLayoutManager(new LinearLayoutManager(mContext));
        rv_content.setAdapter(mAdapter);
        rv_content.setHasFixedSize(true);
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        // The empty layout stays hidden until a response decides what to show.
        ll_empty.setVisibility(View.GONE);

        initData();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        initData();
    }

    private void initData() {
        Call<BaseEntity<AuthInfoEntity>> call;

        // TextUtils.isEmpty is true for both null and "", so either falls back to authList.
        if (!TextUtils.isEmpty(mPermission)) {
            call = RetrofitUtils.getInstance().creatBaseApi(UserService.class).authLiveList(type, mPermission);
        } else {
            call = RetrofitUtils.getInstance().creatBaseApi(UserService.class).authList(type);
        }

        call.enqueue(new QfCallback<BaseEntity<AuthInfoEntity>>() {
            @Override
            public void onSuc(BaseEntity<AuthInfoEntity> entity) {
                if (mLoadingView != null) {
                    // Dismisses the loading view only while it is still showing.
                    if (mLoadingView.isShown()) {
                        mLoadingView.dismissLoadingView();
                    }
                }
                // A non-zero ret reaching onSuc leaves the screen unchanged.
                if (entity.getRet() == 0) {
                    if (entity.getData() != null) {
                        String instructions = entity.getData().getInstructions();
                        List<AuthListEntity> mAuthList = entity.getData().getList();
                        if (entity.getData().getList() == null) {
                            LogUtils.e("entity.getData().getAuth()==null");
                        }else{
                            LogUtils.e("entity.getData().getAuth()不为null");
                        }
                        // Instructions are handed to the adapter in every case, before the
                        // list-or-empty choice below.
                        mAdapter.setInstructions(instructions);
                        // A non-empty list is shown. An empty list with no instructions makes
                        // ll_empty replace the list. An empty list with instructions keeps the
                        // list visible without calling setData, so the adapter keeps the list it
                        // held before.
                        if (mAuthList != null && mAuthList.size() > 0) {
                            rv_content.setVisibility(View.VISIBLE);
                            ll_empty.setVisibility(View.GONE);
                            mAdapter.setData(mAuthList);
                        } else if (TextUtils.isEmpty(instructions)) {
                            ll_empty.setVisibility(View.VISIBLE);
                            rv_content.setVisibility(View.GONE);
                        } else {
                            ll_empty.setVisibility(View.GONE);
                            rv_content.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // With no data body, only ll_empty is made visible; the list's visibility
                        // is left as it was.
                        ll_empty.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<AuthInfoEntity>> call, Throwable t, int errorType) {
                if (mLoadingView != null) {
                    // The retry calls initData directly, without switching the loading view back
                    // to loading.
                    mLoadingView.showFailed(false, errorType);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            initData();
                        }
                    });
                }
            }

            @Override
            public void onOtherRet(BaseEntity<AuthInfoEntity> entity, int ret) {
                // The loading view is dismissed and then replaced by the failed state carrying the
                // response's ret.
                if (mLoadingView != null) {
                    if (mLoadingView.isShown()) {
                        mLoadingView.dismissLoadingView();
                    }
                }
                if (mLoadingView != null) {
                    mLoadingView.showFailed(false, entity.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            initData();
                        }
                    });
                }
            }
        });
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_auth_apply_list;
    }
}
