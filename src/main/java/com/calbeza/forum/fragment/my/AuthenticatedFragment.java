/*
 * Shows auth entries of one type through AuthenticatedAdapter and lets a tap on an entry toggle
 * its shown state on the server. Setup waits for onFirstUserVisible, which reads the type, builds
 * the list, shows loading and calls initData; onUserVisible calls initData again on each later
 * return. initData fills the adapter and installs a click listener that picks the tapped entry
 * from that response's list. changeStatus sends the entry's group id to tagSwitch and writes the
 * returned value into the adapter item at that position. Request failures show the loading view's
 * failed state, whose retry calls initData.
 */
package com.calbeza.forum.fragment.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.adapter.AuthenticatedAdapter;
import com.calbeza.forum.apiservice.UserService;
import com.calbeza.forum.base.BaseLazyFragment;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.my.AuthInfoEntity;
import com.calbeza.forum.entity.my.AuthListEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class AuthenticatedFragment extends BaseLazyFragment {
    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    /**
     * Its text is set by onFirstUserVisible for the empty state.
     */
    @BindView(R.id.text_loadingview_empty)
    TextView text_loadingview_empty;

    private AuthenticatedAdapter mAdapter;
    /**
     * Auth type read from the arguments on first visibility and sent to authList.
     */
    private int mtype;

    public static AuthenticatedFragment newInstance(int type) {
        AuthenticatedFragment fragment = new AuthenticatedFragment();
        Bundle args = new Bundle();
        args.putInt("auth_type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {

    }

    @Override
    public void onFirstUserVisible() {
        if (getArguments() != null) {
            mtype = getArguments().getInt("auth_type");
        }

        mAdapter = new AuthenticatedAdapter(mContext);
        rv_content.setLayoutManager(new LinearLayoutManager(mContext));
        rv_content.setAdapter(mAdapter);
        rv_content.setHasFixedSize(true);
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        ll_empty.setVisibility(View.GONE);
        // Fixed empty-state text, set once before the first request.
        text_loadingview_empty.setText("空空如也");

        initData();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        initData();
    }

    private void initData() {
        // Always calls authList with mtype; this class has no permission-based variant.
        RetrofitUtils.getInstance().creatBaseApi(UserService.class).authList(mtype).enqueue(new QfCallback<BaseEntity<AuthInfoEntity>>() {
            @Override
            public void onSuc(BaseEntity<AuthInfoEntity> entity) {
                if (mLoadingView != null) {
                    if (mLoadingView.isShown()) {
                        mLoadingView.dismissLoadingView();
                    }
                }
                if (entity.getRet() == 0) {
                    if (entity.getData() != null) {
                        // Declared final so the click listener below can read it; positions in the
                        // listener index into this list.
                        final List<AuthListEntity> mAuthList = entity.getData().getList();
                        String instructions = entity.getData().getInstructions();
                        // Instructions are set before the list-or-empty choice below.
                        mAdapter.setInstructions(instructions);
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
                            // When there are only instructions, the adapter gets an empty list, so
                            // items from an earlier load are cleared.
                            mAdapter.setData(new ArrayList<AuthListEntity>());
                        }
                        // The listener is replaced on every successful load with data, so taps
                        // resolve against the list from the latest such response.
                        mAdapter.setOnItemClickListener(new AuthenticatedAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // This local shadows the response parameter of the enclosing
                                // onSuc.
                                AuthListEntity entity = mAuthList.get(position);
                                changeStatus(entity, position);
                            }
                        });
                    } else {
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
                    if (mLoadingView.isShown()) {
                        mLoadingView.dismissLoadingView();
                    }
                }
                if (mLoadingView != null) {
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



    /**
     * Sends the entry's group id to tagSwitch; on ret 0, the returned Integer becomes is_show of
     * the adapter item at the same position and the whole list is redrawn. The failure callbacks
     * are empty, so a failed switch leaves the item as it was.
     */
    private void changeStatus(final AuthListEntity entity, final int position) {
        RetrofitUtils.getInstance().creatBaseApi(UserService.class).tagSwitch(entity.getGroup_id()).enqueue(new QfCallback<BaseEntity<Integer>>() {
            @Override
            public void onSuc(BaseEntity<Integer> entity) {
                if (entity.getRet() == 0) {
                    if (mAdapter != null) {
                        // Updates the adapter's own list, not the response list that the click
                        // listener reads.
                        mAdapter.getList().get(position).setIs_show(entity.getData());
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<Integer>> call, Throwable t, int errorType) {

            }

            @Override
            public void onOtherRet(BaseEntity<Integer> entity, int ret) {

            }
        });

    }


    /**
     * Uses the same layout as AuthApplyListFragment; that layout must also contain
     * text_loadingview_empty for the binding to succeed.
     */
    @Override
    public int getLayoutID() {
        return R.layout.fragment_auth_apply_list;
    }
}
