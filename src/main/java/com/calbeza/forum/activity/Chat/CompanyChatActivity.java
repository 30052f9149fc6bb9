/*
 * Lists the chat groups that can be linked to the user's home page and lets the user pick one.
 * initData fetches the list with ChatService.homePageLinkToGroupChat and fills mAdapter, while
 * mLoadingView shows loading, empty or failed states. A row tap goes through setRelate, which
 * calls switchProfileChatgroup and, when the server answers relate 1, marks only that row as
 * linked. init sets the order: bind the views, build the adapter, attach the listeners, then load.
 */
package com.calbeza.forum.activity.Chat;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.adapter.ChatGroupConnectedHomePageAdapter;
import com.calbeza.forum.apiservice.ChatService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.chat.ChatGroupConnectedHomePageEntity;
import com.calbeza.forum.entity.chat.RelateEntity;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

/**
 * Implements View.OnClickListener so the view binding can route clicks on rl_finish to onClick.
 */
public class CompanyChatActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.rv_group_chat_activity)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_chat_group_name)
    TextView  TvChatGroupName ;

    /**
     * Passed as the page argument of the list request; it stays 0 in this class, so the first load
     * and every pull-to-refresh ask for the same page.
     */
    private int page =0;

    /**
     * Holds the group rows whose relate flag setRelate rewrites; created in initRecyclerView.
     */
    private ChatGroupConnectedHomePageAdapter mAdapter;
    /**
     * Created on the first row tap and reused after that; each setRelate callback that reports a
     * result dismisses it, and so does onDestroy.
     */
    private ProgressDialog mProgressDialog;
    private LinearLayoutManager mLayoutManager;

    @Override
    protected void setAppTheme() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_company_chat);
        // Must follow setContentView, because binding looks up the annotated views in the inflated
        // layout.
        ButterKnife.bind(this);
        setSlideBack();
        Toolbar mToolbar =findViewById(R.id.toolbar);
        // Zero insets remove the toolbar's default start and end padding, so the custom toolbar
        // content reaches the edges.
        mToolbar.setContentInsetsAbsolute(0,0);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // Must run before initListener, which attaches the row click listener only when mAdapter
        // is non-null.
        initRecyclerView();
        initListener();
        // The loading state stays up until the first response: onSuc dismisses it, and onOtherRet
        // or onFail replace it with the failed view.
        mLoadingView.showLoading();
        initData();
    }

    private void initListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh sends the same request again through initData.
                initData();
            }
        });
        if(mAdapter != null){
            mAdapter.setOnItemClickListener(new ChatGroupConnectedHomePageAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, int gid) {
                    //设置关联
                    if(mProgressDialog == null){
                        // The dialog is built and configured only once; later taps just show it
                        // again.
                        mProgressDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setMessage("正在关联...");
                    }
                    mProgressDialog.show();

                    //关联或者取消关联
                    setRelate(position,gid);
                }
            });
        }
    }

    /**
     * Asks the server to switch the link for group gid. The server's relate value, not the tap,
     * decides the UI. With 3 rows and position 1, relate 1 gives the flags 0,1,0. Any other value
     * leaves the list as it was.
     */
    private void setRelate(int position,int gid) {
        RetrofitUtils.getInstance().creatBaseApi(ChatService.class).switchProfileChatgroup(gid)
                .enqueue(new QfCallback<BaseEntity<RelateEntity.DataBean>>() {
                    @Override
                    public void onSuc(BaseEntity<RelateEntity.DataBean> retModel) {
                        try{
                            if(mProgressDialog != null){
                                mProgressDialog.dismiss();
                            }
                            // No data means there is nothing to update; the dialog is already
                            // dismissed above.
                            if(retModel.getData() == null){
                                return;
                            }
                            if(retModel.getData().getRelate() == 1){
                                for(int i=0;i<mAdapter.getList().size();i++){
                                        if (position==i){
                                            mAdapter.getList().get(i).setRelate(1);
                                        }else{
                                            mAdapter.getList().get(i).setRelate(0);
                                        }
                                }
                                // The whole list is redrawn, because every row's flag may have
                                // changed.
                                mAdapter.notifyDataSetChanged();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<RelateEntity.DataBean> retModel,int ret) {
                        if(mProgressDialog != null){
                            mProgressDialog.dismiss();
                        }
                        // Shows the server's own message for a non-success return code.
                        Toast.makeText(mContext,retModel.getText(),Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onFail(Call<BaseEntity<RelateEntity.DataBean>> call, Throwable t,int code) {
                        if(mProgressDialog != null){
                            mProgressDialog.dismiss();
                        }
                        Toast.makeText(mContext,"网络错误，请稍后再试",Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Loads the group list. A non-empty list goes to mAdapter.addList. Null data or an empty list
     * shows the empty state instead. Both failure paths show a failed view whose click calls this
     * method again.
     */
    private void initData() {
        RetrofitUtils.getInstance().creatBaseApi(ChatService.class).homePageLinkToGroupChat(page)
                .enqueue(new QfCallback<BaseEntity<ChatGroupConnectedHomePageEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ChatGroupConnectedHomePageEntity.DataEntity> retModel) {
                            mLoadingView.dismissLoadingView();
                        try{
                            if(retModel.getData() != null && retModel.getData().getList().size() > 0){
                                mAdapter.addList(retModel.getData().getList(),false);
                            }else{
                                mLoadingView.showEmpty("");
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAfter() {
                        try{
                            // Stops the pull-to-refresh spinner after the request has answered.
                            swipeRefreshLayout.setRefreshing(false);
                            if(swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()){
                                swipeRefreshLayout.setRefreshing(false);
                                mAdapter.notifyDataSetChanged();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ChatGroupConnectedHomePageEntity.DataEntity> retModel,int ret) {
                        try{
                            if(mLoadingView != null ){
                                // Uses the ret code from the response body; a tap on the failed
                                // view retries the load.
                                mLoadingView.showFailed(false,retModel.getRet());
                                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        initData();
                                    }
                                });
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ChatGroupConnectedHomePageEntity.DataEntity>> call, Throwable t,int code) {
                        try{
                            if(mLoadingView != null){
                                // Uses the code that the callback received, not a response body,
                                // because the request itself failed.
                                mLoadingView.showFailed(false,code);
                                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        initData();
                                    }
                                });
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });

    }


    private void initRecyclerView() {
        // With the default orientation, LinearLayoutManager gives a vertical list.
        mLayoutManager = new LinearLayoutManager(mContext);
        mAdapter = new ChatGroupConnectedHomePageAdapter(mContext);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
        Log.e("companyChat","adapter  is set");
    }


    @Override
    public void onBackPressed() {
        // Closes the screen directly, with no confirmation.
        finish();
    }

    @Override
    @OnClick({R.id.rl_finish})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_finish:
                finish();
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps an open progress dialog from outliving the activity's window.
        if(mProgressDialog != null){
            mProgressDialog.dismiss();
        }

    }
}
