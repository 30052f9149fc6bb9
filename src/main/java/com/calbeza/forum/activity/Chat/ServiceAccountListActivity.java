/*
 * Shows a pull-to-refresh list of service accounts fetched from ChatService.enterServiceList. init
 * sets the layout, binds the views, builds the list and its divider, then shows the loading view
 * and starts the first request. Results go into ServiceAccountListAdapter. A pull-to-refresh
 * empties the adapter and refetches. On failure the loading view shows the error code and retries
 * when tapped. The rl_finish button and the back key both close the screen.
 */
package com.calbeza.forum.activity.Chat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.adapter.ServiceAccountListAdapter;
import com.calbeza.forum.apiservice.ChatService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.chat.EnterServiceListEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.DeviceUtils;

import java.util.List;

import retrofit2.Call;

public class ServiceAccountListActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in initRecyclerView, so anything touching it, including the request callbacks,
     * depends on init having run that step first.
     */
    ServiceAccountListAdapter mAdapter;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayoutManager mLayoutManager;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_service_account_list);
        // Binding must follow setContentView, because the @BindView fields are looked up in the
        // view tree that call installs.
        ButterKnife.bind(this);
        setSlideBack();
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setContentInsetsAbsolute(0,0);

        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        // The list and adapter are set up before the first request so that onSuc has an adapter to
        // fill.
        initRecyclerView();
        initListener();

        mLoadingView.showLoading();
        doGetDatas();
    }

    private void initListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
               // enqueue only schedules the call, so the clear on the next line still runs before
               // the response's items are added.
               doGetDatas();
               mAdapter.clear();
            }
        });
    }

    private void doGetDatas() {
        RetrofitUtils.getInstance().creatBaseApi(ChatService.class).enterServiceList()
                .enqueue(new QfCallback<BaseEntity<List<EnterServiceListEntity.DataEntity>>>() {
                    @Override
                    public void onAfter() {
                        // The refresh indicator is turned off first, before anything else this
                        // callback does.
                        swipeRefreshLayout.setRefreshing(false);
                        try {
                            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                                mAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuc(BaseEntity<List<EnterServiceListEntity.DataEntity>> entity) {

                       mLoadingView.dismissLoadingView();
                       // The whole returned list is handed to the adapter in one call; the second
                       // argument is passed as true.
                       mAdapter.addItem(entity.getData(),true);
                       Log.e("success",""+entity.getData().toString());
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<EnterServiceListEntity.DataEntity>> entity, int errCode) {
                        try {
                            // Any non-success result code replaces the content with the failure
                            // state for errCode.
                            mLoadingView.showFailed(errCode);
                            // Tapping the failure view shows loading again and repeats the same
                            // request, so retries can be made any number of times.
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mLoadingView.showLoading();
                                    doGetDatas();
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<EnterServiceListEntity.DataEntity>>> call, Throwable t, int errCode) {
                        try {
                            mLoadingView.showFailed(errCode);
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mLoadingView.showLoading();
                                    doGetDatas();
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    private void initRecyclerView() {
        mLayoutManager = new LinearLayoutManager(mContext);
        mAdapter = new ServiceAccountListAdapter(mContext);
        recyclerView.setLayoutManager(mLayoutManager);
        // The divider is added before the adapter, so rows are laid out with its 1-pixel bottom
        // offset from the first pass.
        recyclerView.addItemDecoration(new ItemDivider(mContext));
        recyclerView.setAdapter(mAdapter);
    }


    @Override
    protected void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        // Back closes the activity directly with finish instead of using the default back
        // handling.
        finish();
    }

    @OnClick({R.id.rl_finish})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                finish();
                break;

        }
    }

    /**
     * Draws a 1-pixel gray line under every visible row, indented from the left. getItemOffsets
     * makes room for the line and onDraw paints it.
     */
    class ItemDivider extends RecyclerView.ItemDecoration {

        private int itemHeight;

        private int paddingLeft;

        private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);


        public ItemDivider(Context context) {
            paint.setColor(Color.parseColor("#E5E5E5"));
            // The height is in raw pixels, so the line stays 1 pixel thick at every screen
            // density.
            itemHeight = 1;
            // The left inset comes from DeviceUtils.dp2px applied to 15.
            paddingLeft =  DeviceUtils.dp2px(context,15);
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                // For a child whose bottom is at y=120, this fills y 120 to 121 from paddingLeft
                // to the parent's right edge. That is exactly the strip reserved below the child,
                // so the line never covers the next row.
                c.drawRect(paddingLeft, child.getBottom(), parent.getWidth(), child.getBottom() + itemHeight, paint);
            }
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDrawOver(c, parent, state);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Reserves itemHeight pixels below every item, the last one included, so the line can
            // be drawn in the gap.
            outRect.bottom = itemHeight;
        }
    }

}
