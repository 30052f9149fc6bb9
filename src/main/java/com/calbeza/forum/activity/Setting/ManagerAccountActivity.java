/*
 * Shows the saved login accounts in a swipeable list where a row can be removed through a red
 * delete button. initData loads the accounts from AccountUtils, first saving the signed-in user if
 * it is missing. initView then wires up the adapter, the swipe menu and a progress dialog.
 * Deleting the signed-in row runs a logout that clears settings and cookies and then restarts the
 * main tab screen, while other rows are deleted straight from the database and the list. Bus
 * events for login, avatar change, account deletion and user info updates refresh the adapter
 * while the activity is registered, from init until onDestroy.
 */
package com.calbeza.forum.activity.Setting;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.MainTabActivity;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Setting.adapter.AccountManagerAdapter;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.entity.cmd.UpdateUserInfoEvent;
import com.calbeza.forum.event.DeleteAccountEvent;
import com.calbeza.forum.event.LoginEvent;
import com.calbeza.forum.event.UpdateAvatarEvent;
import com.calbeza.forum.js.system.SystemCookieUtil;
import com.calbeza.forum.util.AccountUtils;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.calbeza.forum.wedgit.previewredpacket.PreviewTaskManager;
import com.miterix.dbhelper.DbUtil;
import com.miterix.dbhelper.model.UserLoginEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

public class ManagerAccountActivity extends BaseActivity implements OnSwipeMenuItemClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;

    AccountManagerAdapter adapter;
    LinearLayoutManager layoutManager;

    @Override
    protected void setAppTheme() {

    }

    /**
     * Order matters here: views must be bound before the toolbar is touched, and initData must
     * build the adapter before initView attaches it.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_manager_account);
        setSlideBack();
        ButterKnife.bind(this);
        toolbar.setContentInsetsAbsolute(0, 0);
        // This registration is paired with the unregister in onDestroy, and the handlers below
        // rely on the adapter that initData sets right after it.
        MyApplication.getBus().register(this);
        initData();
        initView();
    }

    private void initData() {
        adapter = new AccountManagerAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        List<UserLoginEntity> list = AccountUtils.getAllAccount();
        // When the signed-in uid has no saved entry, the current user data is stored as an account
        // so the list includes it; if there is no user data, nothing is saved and the re-read list
        // is unchanged.
        if (AccountUtils.getEntityById(UserDataUtils.getInstance().getUid()) == null) {
            if (UserDataUtils.getInstance().getUserDataEntity() != null)
                AccountUtils.saveOldAccount(UserDataUtils.getInstance().getUserDataEntity());
            list = AccountUtils.getAllAccount();
        }
        adapter.setUsers(list);
    }

    private void initView() {
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(this);
        // progressDialog is created only here, so loginOut relies on initView having run first.
        progressDialog = BaseProgressDialogFactory.getProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在退出登录");
    }

    public void backClick(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // adapter.isChanged() decides whether the main tab screen is brought back with the restart
        // extra and the activities above it cleared; in either case this activity finishes.
        if (adapter != null && adapter.isChanged()) {
            Intent intent = new Intent(mContext, MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("restart", true);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
        closeable.smoothCloseMenu();
        if (menuPosition == 0) {
            // Adapter positions are one ahead of list indices, so adapter position 1 maps to users
            // index 0; the current account is compared by adapter position, not by list index.
            int position = adapterPosition - 1;
            if (adapter.getCurrentAccount() == adapterPosition) {
                loginOut(position);
            } else {
                // A non-current account is removed from the database first, then from the
                // in-memory list, and then the whole list is redrawn.
                DbUtil.getUserLoginEntityHelper().delete(adapter.getUsers().get(position));
                adapter.getUsers().remove(position);
                adapter.notifyDataSetChanged();
            }
        }
    }

    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // Only rows of view type 1 get a delete button, so rows of any other type cannot be
            // swiped open.
            if (viewType == 1) {
                // The button is 70 dp wide, converted to pixels for the device, and it fills the
                // row height.
                int width = DeviceUtils.dp2px(mContext, 70);
                SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                        .setBackgroundDrawable(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)))
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setTextSize(16)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem);
            }
        }
    };

    private ProgressDialog progressDialog;

    /**
     * position is the list index captured when the menu item was clicked, and it is read again
     * inside onSuccess to delete the database row.
     */
    private void loginOut(final int position) {
        AccountUtils.logout(new AccountUtils.LogoutStateListener() {
            @Override
            public void onStart() {
                progressDialog.show();
            }

            @Override
            public void onSuccess() {
                // On success, the base settings and cookies are cleared and the account row is
                // removed from the database before the main tab screen restarts; in this code the
                // dialog is dismissed only in onFailure.
                BaseSettingUtils.getInstance().clearBaseSetting();
                SystemCookieUtil.removeCookie();
                DbUtil.getUserLoginEntityHelper().delete(adapter.getUsers().get(position));
                Intent intent = new Intent(mContext, MainTabActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("restart", true);
                startActivity(intent);
            }

            @Override
            public void onFailure(String err) {
                progressDialog.dismiss();
                Toast.makeText(mContext, "退出登录失败……", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * A login refreshes that uid's row and resets PreviewTaskManager.
     */
    public void onEventMainThread(LoginEvent event) {
        int uid = event.getUid();
        adapter.updateUserInfo(uid);
        PreviewTaskManager.getInstance().reset();
    }

    public void onEventMainThread(UpdateAvatarEvent event) {
        int uid = event.getUid();
        adapter.updateUserInfo(uid);
    }

    public void onEventMainThread(DeleteAccountEvent event) {
        int uid = event.getUid();
        adapter.deleteUserInfo(uid);
    }


    /**
     * Unlike the other handlers, this one reloads the whole account list from AccountUtils instead
     * of updating a single uid.
     */
    public void onEvent(UpdateUserInfoEvent event) {
        List<UserLoginEntity> list = AccountUtils.getAllAccount();
        adapter.setUsers(list);
    }
}
