/*
 * Lists the user's shipping addresses from WalletService.allShipAddress in a swipe-menu list,
 * where each row swipes open Edit and Delete actions. When there are no addresses it inflates an
 * empty state with an add button. The add, edit and manage screens are all opened for result with
 * request code 100, and onActivityResult reloads the list when they return result code 101 or 102.
 * Delete asks for confirmation, calls deteleAddress with the row's aid and removes the row locally
 * on success. Closing by back or by the close handler posts an AddressCancelEvent on the app bus,
 * carrying the tag and functionName extras.
 */
package com.calbeza.forum.activity.My.wallet;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.adapter.MyShippingAddressAdapter;
import com.calbeza.forum.apiservice.WalletService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.reward.AddressCancelEvent;
import com.calbeza.forum.entity.wallet.MyShippingAddressEntity;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

import retrofit2.Call;

public class MyShippingAddressActivity extends BaseActivity {
    private Toolbar toolbar;
    private MyShippingAddressAdapter adapter;
    private SwipeMenuRecyclerView mSwipeMenuRecyclerView;
    private RelativeLayout rl_manage;
    /**
     * Read from the "from_js" extra and handed to the adapter together with tag and functionName.
     */
    private boolean fromJs = false;
    private Button btn_add;
    /**
     * Created on the first delete and reused for every later one.
     */
    private ProgressDialog progressDialog;
    private Custom2btnDialog dialog;
    private LinearLayout ll_empty_address;
    /**
     * Empty-state stub; stays null until setEmptyAddress inflates it the first time.
     */
    private ViewStub vs_empty_address;
    private String tag,functionName;
    private boolean isSelectAddress = false;
    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_shipping_address);
        setSlideBack();
        initParam();
        toolbar.setContentInsetsAbsolute(0, 0);
        adapter = new MyShippingAddressAdapter(this);
        mSwipeMenuRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip a
        // full relayout on item changes.
        mSwipeMenuRecyclerView.setHasFixedSize(true);
        mSwipeMenuRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mSwipeMenuRecyclerView.setAdapter(adapter);
        // swipeMenuCreator and menuItemClickListener are field initializers, so they already exist
        // when init runs.
        mSwipeMenuRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        mSwipeMenuRecyclerView.setSwipeMenuItemClickListener(menuItemClickListener);
        // Missing extras give false and null rather than throwing; the catch resets fromJs to
        // false if reading the intent fails.
        try {
            fromJs = getIntent().getBooleanExtra("from_js",false);
            tag = getIntent().getStringExtra("tag");
            functionName = getIntent().getStringExtra("functionName");

        } catch (Exception e) {
            fromJs = false;
            e.printStackTrace();
        }
        adapter.setFromJs(fromJs, tag, functionName);

        getData();
        initEvent();
    }

    private void initEvent() {
        rl_manage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ManageShippingAddressActivity.class);
                // Uses the same request code 100 as goToAddAddress; onActivityResult looks only at
                // the result code.
                startActivityForResult(intent, 100);
            }
        });
    }

    private void initParam() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        mSwipeMenuRecyclerView = (SwipeMenuRecyclerView) findViewById(R.id.recyclerView);
        rl_manage = (RelativeLayout) findViewById(R.id.rl_manage);
    }


    private void getData() {
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        RetrofitUtils.getInstance().creatBaseApi(WalletService.class).allShipAddress().enqueue(new QfCallback<BaseEntity<List<MyShippingAddressEntity.MyShippingAddressData>>>() {
            @Override
            public void onSuc(BaseEntity<List<MyShippingAddressEntity.MyShippingAddressData>> baseEntity) {
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }
                // Null or empty data falls through to the else branch, which shows the empty
                // state.
                if (baseEntity.getData() != null && baseEntity.getData().size()>0) {
                    // ll_empty_address is null until the empty state has been inflated once. After
                    // that it is hidden again whenever addresses come back.
                    if(ll_empty_address != null){
                        ll_empty_address.setVisibility(View.GONE);
                    }
                    // addData receives the full server list on every successful load, including
                    // reloads after returning from the add, edit or manage screens.
                    adapter.addData(baseEntity.getData());

                } else {
                    // Emptying the adapter first means an address list that became empty on the
                    // server no longer shows old rows.
                    adapter.cleanData();
                    setEmptyAddress();
                }
            }



            @Override
            public void onOtherRet(BaseEntity<List<MyShippingAddressEntity.MyShippingAddressData>> baseEntity, int httpCode) {
                if (mLoadingView != null) {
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
            public void onFail(Call<BaseEntity<List<MyShippingAddressEntity.MyShippingAddressData>>> call, Throwable t, int errCode) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(false, errCode);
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

    private void setEmptyAddress() {
        // The first call inflates the stub. Later calls set the stored stub reference visible
        // instead of inflating again, which a ViewStub does not support.
        if (vs_empty_address == null){
            vs_empty_address = (ViewStub) findViewById(R.id.vs_empty_address);
            vs_empty_address.inflate();
        }else {
            vs_empty_address.setVisibility(View.VISIBLE);
        }
        // btn_add and ll_empty_address exist only after inflation, so they are looked up lazily.
        // The add button's listener is attached only on the first pass.
        if(btn_add == null){
            btn_add = (Button) findViewById(R.id.btn_add);
            btn_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With isEdit false, the add screen is opened with no extras, as a new
                    // address.
                    goToAddAddress(false, 0);
                }
            });
        }
        if(ll_empty_address == null){
            ll_empty_address = (LinearLayout) findViewById(R.id.ll_empty_address);
        }
    }



    /**
     * adapterPosition is the row position captured when the swipe menu was tapped. It is used both
     * to read the aid now and to remove the row once the server replies.
     */
    private void deleteAddress(int adapterPosition) {
        int id = 0;
        if (adapter.getDataByPosition(adapterPosition) != null) {
            id = adapter.getDataByPosition(adapterPosition).getAid();
        }
        // A missing row or an aid of 0 returns here, before any dialog or request.
        if (id == 0) return;
        if (progressDialog == null) {
            progressDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
            progressDialog.setMessage("正在加载中");
        }
        progressDialog.show();
        RetrofitUtils.getInstance().creatBaseApi(WalletService.class).deteleAddress(id).enqueue(new QfCallback<BaseEntity<String>>() {

            @Override
            public void onSuc(BaseEntity<String> baseEntity) {
                // The row is removed locally rather than reloading the list; if that was the last
                // row, the empty state is shown.
                adapter.removeData(adapterPosition);
                if(adapter.getItemCount() == 0){
                    setEmptyAddress();
                }
                Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int errCode) {

            }

            @Override
            public void onOtherRet(BaseEntity<String> baseEntity, int httpCode) {

            }

            @Override
            public void onAfter() {
                // The progress dialog shown before the request is dismissed here rather than in
                // onSuc.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }


        });
    }

    /**
     * 菜单创建器。
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // Shared width of both menu items: 65 dp converted to pixels for the device.
            int dp65 = DeviceUtils.dp2px(mContext, 65);

            SwipeMenuItem editItem = new SwipeMenuItem(mContext)
                    .setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ff8e33")))
                    .setText("编辑")
                    .setTextColor(Color.WHITE)
                    .setTextSize(16)
                    .setWidth(dp65)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            // Items are added to rightMenu in order, so Edit is menuPosition 0 and Delete is 1 in
            // menuItemClickListener. Reordering here changes which action a tap runs.
            rightMenu.addMenuItem(editItem);

            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                    .setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ff3b30")))
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setTextSize(16)
                    .setWidth(dp65)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            rightMenu.addMenuItem(deleteItem);
        }
    };

    private OnSwipeMenuItemClickListener menuItemClickListener = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(Closeable closeable, final int adapterPosition, int menuPosition, int direction) {
            // Closes the swiped row before acting, so it is not left open behind the dialog or the
            // next screen.
            closeable.smoothCloseMenu();
            if (menuPosition == 0) {
                goToAddAddress(true, adapterPosition);
            } else if (menuPosition == 1) {
                // A single dialog is reused, and its OK listener is replaced on each show. OK
                // therefore deletes the row tapped most recently, whose final adapterPosition the
                // listener captures.
                if (dialog == null) {
                    dialog = new Custom2btnDialog(mContext);
                }
                dialog.showInfo(getString(R.string.address_delete_notes), "确定", "取消");
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        deleteAddress(adapterPosition);

                    }
                });
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on resultCode, not requestCode. Only 101 and 102 reload the list; any other
        // result, such as RESULT_CANCELED (0) from a plain back, leaves it unchanged.
        switch (resultCode) {
            case 101:
                getData();
                break;
            case 102:
                getData();
                break;

        }
    }

    private void goToAddAddress(boolean isEdit, int adapterPosition) {
        Intent intent = new Intent(mContext, AddShippingAddressActivity.class);
        if (isEdit) {
            intent.putExtra("type_address_edit", true);
            // In edit mode the row's data object travels as the "data_address_edit" extra,
            // alongside the "type_address_edit" flag.
            intent.putExtra("data_address_edit", adapter.getDataByPosition(adapterPosition));
        }
        startActivityForResult(intent, 100);
    }

    public void finish(View view) {
        // The event carries tag and functionName from the intent, which are null if absent. Its
        // none-address flag is true exactly when the adapter has no rows at close time.
        AddressCancelEvent addressEvent = new AddressCancelEvent(tag,functionName);
        if(adapter.getItemCount() == 0){
            addressEvent.setNoneAddress(true);
        }else {
            addressEvent.setNoneAddress(false);
        }
        MyApplication.getBus().post(addressEvent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Builds the same event as finish(View), so closing by back or by the close control
        // reports the same state.
        AddressCancelEvent addressEvent = new AddressCancelEvent(tag,functionName);
        if(adapter.getItemCount() == 0){
            addressEvent.setNoneAddress(true);
        }else {
            addressEvent.setNoneAddress(false);
        }
        MyApplication.getBus().post(addressEvent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Detaching the adapter before destruction unregisters the list from it and removes its
        // item views.
        mSwipeMenuRecyclerView.setAdapter(null);
        super.onDestroy();
    }

}
