/*
 * Shows the user's shipping addresses in a list and keeps that list in step with the server. Each
 * load fetches all addresses. A non-empty result is diffed against the adapter's current items on
 * a worker thread, and the DiffResult is posted to Myhandler, which on the main thread dispatches
 * the row changes and then hands the new list to the adapter. An empty result clears the adapter
 * and shows an empty-state view from a ViewStub. Changes made here or in the add screen set
 * isNeedToRefresh, which makes back return result code 101 to the caller.
 */
package com.calbeza.forum.activity.My.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.adapter.ManageShippingAddressAdapter;
import com.calbeza.forum.apiservice.WalletService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.wallet.MyShippingAddressEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import retrofit2.Call;

public class ManageShippingAddressActivity extends BaseActivity {
    /**
     * The what value of the only message Myhandler acts on; the message carries a
     * DiffUtil.DiffResult in obj.
     */
    private static final int H_CODE_UPDATE = 1;
    private LinearLayout ll_empty_address;
    private Button btn_add, btn_add_address;
    private ViewStub vs_empty_address;
    private RecyclerView recyclerView;
    private Toolbar toolbar;
    private ManageShippingAddressAdapter adapter;

    /**
     * Latest non-empty list from the server; Myhandler installs it into the adapter after
     * dispatching the diff.
     */
    private List<MyShippingAddressEntity.MyShippingAddressData> list;
    /**
     * Set once any address may have changed, through a delete or other adapter action or a
     * matching result from the add screen, and read only by onBackPressed.
     */
    private boolean isNeedToRefresh;
    /**
     * Created with the activity and set to null in onDestroy, so a response arriving after that
     * finds no handler and posts no diff.
     */
    private Myhandler handler = new Myhandler(this);

    @Override
    protected void setAppTheme() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_manage_shipping_address);
        setSlideBack();
        initParam();
        toolbar.setContentInsetsAbsolute(0, 0);
        initView();
        initEvent();
        getData();
    }

    private void initView() {
        adapter = new ManageShippingAddressAdapter(this);
        recyclerView.setHasFixedSize(true); //设置recyclerView大小固定，提升性能
        recyclerView.setItemAnimator(new DefaultItemAnimator()); //设置动画
        recyclerView.setAdapter(adapter); //填充布局
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initParam() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        btn_add_address = (Button) findViewById(R.id.btn_add_address);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    }

    private void initEvent() {
        btn_add_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToAddAddress();

            }
        });
        adapter.setOnClickDeteleAddressListener(new ManageShippingAddressAdapter.ClickAddressListener() {
            @Override
            public void onClickDeteleAddressListener() {
                // Deleting the last row switches to the empty-state view without reloading.
                if (adapter.getItemCount() == 0) {
                    setEmptyAddress();
                }
                isNeedToRefresh = true;
            }

            @Override
            public void onClickListener() {
                isNeedToRefresh = true;
            }
        });
    }


    private void getData() {
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        RetrofitUtils.getInstance().creatBaseApi(WalletService.class).allShipAddress().enqueue(new QfCallback<BaseEntity<List<MyShippingAddressEntity.MyShippingAddressData>>>() {
            @Override
            public void onSuc(BaseEntity<List<MyShippingAddressEntity.MyShippingAddressData>> Entity) {
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }
                if (Entity.getData() != null) {
                    if (Entity.getData().size() > 0) {
                        // ll_empty_address is null until the empty view has been shown once, so
                        // this hides it only after an earlier empty result.
                        if (ll_empty_address != null) {
                            ll_empty_address.setVisibility(View.GONE);
                        }
                        // Restores the bottom add button that setEmptyAddress hid.
                        if (btn_add_address.getVisibility() != View.VISIBLE) {
                            btn_add_address.setVisibility(View.VISIBLE);
                        }
                        list = Entity.getData();
                        // The handler is read on the main thread before the worker starts, so the
                        // worker never reads the field that onDestroy sets to null.
                        final Myhandler h = handler;
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // calculateDiff runs off the main thread because it compares old
                                // rows against new rows; the true flag lets it detect moved rows.
                                // Old rows come from adapter.getInfos() and new rows from list.
                                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallBack(adapter.getInfos(), list), true);
                                if (h == null) {
                                    return;
                                }
                                Message m = h.obtainMessage(H_CODE_UPDATE);
                                m.obj = diffResult;
                                m.sendToTarget();
                            }
                        }).start();
                        // The adapter gets the new data when the diff arrives, which dispatches the
                        // per-row changes.
                    } else {
                        // An empty list clears the adapter directly, with no diff, and shows the
                        // empty state.
                        adapter.cleanData();
                        setEmptyAddress();
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<MyShippingAddressEntity.MyShippingAddressData>> Entity, int ret) {
                if (mLoadingView != null) {
                    // Both failure paths show the failure view and retry the full load when it is
                    // tapped.
                    mLoadingView.showFailed(false, Entity.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<MyShippingAddressEntity.MyShippingAddressData>>> call, Throwable t, int errorType) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(false, errorType);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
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

    private void setEmptyAddress() {
        // The ViewStub is inflated only the first time; after that, setVisibility on the same stub
        // reference is forwarded to the inflated layout.
        if (vs_empty_address == null) {
            vs_empty_address = findViewById(R.id.vs_empty_address);
            vs_empty_address.inflate();
        } else {
            vs_empty_address.setVisibility(View.VISIBLE);
        }
        // The empty view's own add button is looked up and wired once, after the stub has been
        // inflated so that the button exists.
        if (btn_add == null) {
            btn_add = findViewById(R.id.btn_add);
            btn_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToAddAddress();
                }
            });
        }
        if (ll_empty_address == null) {
            ll_empty_address = findViewById(R.id.ll_empty_address);
        }
        // The empty view offers its own add button, so the bottom one is hidden while the empty
        // view shows.
        btn_add_address.setVisibility(View.GONE);
    }


    private void goToAddAddress() {
        // Request code 100 is not checked in onActivityResult; only the result code decides
        // whether to reload.
        startActivityForResult(new Intent(mContext, AddShippingAddressActivity.class), 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes 101, 102 and 106 from the add screen trigger a reload and mark the list as
        // changed for the caller.
        if (resultCode == 101 || resultCode == 102 || resultCode == 106) {
            getData();
            isNeedToRefresh = true;
        }
    }


    public void finish(View view) {
        // Leaves through onBackPressed so the result code is still set.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // When nothing changed, the activity finishes without setting a result.
        if (isNeedToRefresh) {
            setResult(101);
        }
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the adapter and drops the handler, so responses arriving later post no diff.
        recyclerView.setAdapter(null);
        handler = null;
    }

    private class Myhandler extends Handler {
        /**
         * Weak reference to the activity, checked before each message so that a finishing activity
         * drops queued messages.
         */
        private WeakReference<ManageShippingAddressActivity> weakReference;

        Myhandler(ManageShippingAddressActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ManageShippingAddressActivity activity = weakReference.get();
            // If the activity is gone or finishing, all pending messages are removed and the diff
            // is not applied.
            if (activity == null || activity.isFinishing()) {
                this.removeCallbacksAndMessages(null);
                return;
            }
            switch (msg.what) {
                case H_CODE_UPDATE:
                    // The diff is dispatched to the adapter first, and then setInfos swaps in list
                    // as the adapter's data.
                    if (list != null) {
                        DiffUtil.DiffResult diffResult = (DiffUtil.DiffResult) msg.obj;
                        diffResult.dispatchUpdatesTo(adapter);
                        adapter.setInfos(list);
                    }
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Tells DiffUtil how to match address rows: by aid for identity, by seven fields for content,
     * and with a Bundle of changed fields as the change payload.
     */
    class DiffCallBack extends DiffUtil.Callback {
        private List<MyShippingAddressEntity.MyShippingAddressData> mOldDatas, mNewDatas;

        public DiffCallBack(List<MyShippingAddressEntity.MyShippingAddressData> oldDatas, List<MyShippingAddressEntity.MyShippingAddressData> newDatas) {
            this.mOldDatas = oldDatas;
            this.mNewDatas = newDatas;
        }

        //老数据集size
        @Override
        public int getOldListSize() {
            // A null list counts as empty, so when the adapter holds no old rows every new row is
            // reported as inserted.
            return mOldDatas != null ? mOldDatas.size() : 0;
        }

        //新数据集size
        @Override
        public int getNewListSize() {
            return mNewDatas != null ? mNewDatas.size() : 0;
        }

        //比较id
        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Rows count as the same address when getAid matches, even if their other fields
            // differ.
            return mOldDatas.get(oldItemPosition).getAid() == mNewDatas.get(newItemPosition).getAid();
        }

        //比较内容
        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            MyShippingAddressEntity.MyShippingAddressData newData = mNewDatas.get(newItemPosition);
            MyShippingAddressEntity.MyShippingAddressData oldData = mOldDatas.get(oldItemPosition);
            // A difference in any one of the six text fields, or in is_default, marks the row as
            // changed, and DiffUtil then asks for a payload.
            if (!oldData.getName().equals(newData.getName())) {
                return false;//如果有内容不同，就返回false
            }
            if (!oldData.getMobile().equals(newData.getMobile())) {
                return false;//如果有内容不同，就返回false
            }
            if (!oldData.getProvince().equals(newData.getProvince())) {
                return false;//如果有内容不同，就返回false
            }
            if (!oldData.getCity().equals(newData.getCity())) {
                return false;//如果有内容不同，就返回false
            }
            if (!oldData.getArea().equals(newData.getArea())) {
                return false;//如果有内容不同，就返回false
            }
            if (!oldData.getDetail().equals(newData.getDetail())) {
                return false;//如果有内容不同，就返回false
            }


            return oldData.getIs_default() == newData.getIs_default(); //其余内容相同时，比较是否默认地址
        }

        //info 发生变化的时候，返回一个bundle对象，记录变化项
        @Override
        public Object getChangePayload(int oldItemPosition, int newItemPosition) {

            MyShippingAddressEntity.MyShippingAddressData newData = mNewDatas.get(newItemPosition);
            MyShippingAddressEntity.MyShippingAddressData oldData = mOldDatas.get(oldItemPosition);
            // Example: if only the mobile number and is_default changed, the Bundle holds just
            // "mobile" with the new number and "is_default" with the new int.
            Bundle diff = new Bundle();
            if (!oldData.getName().equals(newData.getName())) { //如果有内容不同，就将新值放入bundle对应的字段
                diff.putString("name", newData.getName());
            }
            if (!oldData.getMobile().equals(newData.getMobile())) {
                diff.putString("mobile", newData.getMobile());
            }
            if (!oldData.getProvince().equals(newData.getProvince())) {
                diff.putString("province", newData.getProvince());
            }
            if (!oldData.getCity().equals(newData.getCity())) {
                diff.putString("city", newData.getCity());
            }
            if (!oldData.getArea().equals(newData.getArea())) {
                diff.putString("area", newData.getArea());
            }
            if (!oldData.getDetail().equals(newData.getDetail())) {
                diff.putString("detail", newData.getDetail());
            }
            if (oldData.getIs_default() != newData.getIs_default()) {
                diff.putInt("is_default", newData.getIs_default());
            }
            // An empty Bundle becomes null, which DiffUtil passes on as a change with no payload.
            if (diff.size() == 0) {
                return null;
            }
            return diff;
        }


    }
}
