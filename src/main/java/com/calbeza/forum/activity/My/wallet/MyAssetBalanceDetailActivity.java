/*
 * Shows the detail rows of one bill whose id arrives in the intent extra "asset_detail_id". init
 * inflates the layout and binds the toolbar and a reverse-ordered list through initParam, then
 * reads the id. getData then asks WalletService.billInfo for that bill. It hands the returned
 * key/value rows to BalanceDetailAdapter, with one extra "备注" row holding the note. A failed
 * request or a non-success ret shows the loading view's failed state, and tapping it calls getData
 * again.
 */
package com.calbeza.forum.activity.My.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.adapter.BalanceDetailAdapter;
import com.calbeza.forum.apiservice.WalletService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.wallet.MyAssetBalanceDetailEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;

import java.util.List;

import retrofit2.Call;

public class MyAssetBalanceDetailActivity extends BaseActivity {
    private Toolbar toolbar;
    private RecyclerView rv;
    private BalanceDetailAdapter adapter;
    /**
     * Bill id read from the intent; 0 is what getIntExtra yields when the extra is missing, and
     * init treats it as invalid.
     */
    private int id;

    @Override
    protected void setAppTheme() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_asset_balance_detail);
        setSlideBack();
        initParam();
        // Clears the toolbar's default start and end content insets; toolbar must already be
        // assigned by initParam, which is why this follows it.
        toolbar.setContentInsetsAbsolute(0, 0);
        if (getIntent() != null) {
            id = getIntent().getIntExtra("asset_detail_id", 0);
        }
        // A missing or zero id shows the "账单id错误" toast and closes the activity.
        if (id == 0) {
            Toast.makeText(mContext, "账单id错误", Toast.LENGTH_SHORT).show();
            finish();
        }
        getData();
    }

    private void initParam() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        rv = (RecyclerView) findViewById(R.id.rv_balance_detail);
        // reverseLayout is true, so position 0 is drawn at the bottom and later rows stack above
        // it; the note row appended last in onSuc therefore appears at the top.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, true);
        rv.setLayoutManager(linearLayoutManager);
        adapter = new BalanceDetailAdapter(this);
        rv.setAdapter(adapter);
    }

    private void getData() {
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        RetrofitUtils.getInstance().creatBaseApi(WalletService.class).billInfo(id).enqueue(new QfCallback<BaseEntity<MyAssetBalanceDetailEntity>>() {
            @Override
            public void onSuc(BaseEntity<MyAssetBalanceDetailEntity> baseEntity) {
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }
                if (baseEntity.getData() != null) {
                    // The note is appended to the server's own row list as one more key/value pair
                    // keyed "备注", so the adapter renders it like any other field; the list is
                    // changed in place before setData.
                    List<MyAssetBalanceDetailEntity.MyAssetBalanceDetailData> list = baseEntity.getData().getList();
                    MyAssetBalanceDetailEntity.MyAssetBalanceDetailData data = new MyAssetBalanceDetailEntity.MyAssetBalanceDetailData();
                    data.setKey("备注");
                    data.setVal(baseEntity.getData().getNote());
                    list.add(data);
                    adapter.setData(list);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<MyAssetBalanceDetailEntity>> call, Throwable t, int errCode) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(errCode);
                    // Tapping the failed view re-requests the same id by calling getData again;
                    // the listener is set anew on each failure.
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onOtherRet(BaseEntity<MyAssetBalanceDetailEntity> baseEntity, int httpCode) {
                if (mLoadingView != null) {
                    // A response with a non-success ret shows the failed state with that ret code
                    // and offers the same retry on tap.
                    mLoadingView.showFailed(false, baseEntity.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Takes a View so it can be used as a click callback; it just closes the activity.
     */
    public void finish(View view) {
        finish();
    }

    /**
     * Back finishes directly instead of calling super.onBackPressed().
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
