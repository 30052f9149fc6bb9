/*
 * Lists saved login accounts below a fixed "add account" row in a swipe-menu RecyclerView and
 * switches between them. Position 0 is always the add row and position p ≥ 1 shows users.get(p -
 * 1), so getItemCount is users.size() + 1 and mCurrentAccount holds an adapter position, not a
 * list index. Tapping an unchecked account shows a blocking dialog, logs in through AccountUtils,
 * clears base settings and cookies, and refetches settings. The check mark moves and isChanged is
 * set only when that fetch succeeds. updateUserInfo and deleteUserInfo keep the list and
 * mCurrentAccount in step after database changes and removals.
 */
package com.calbeza.forum.activity.Setting.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.greendao.UserLoginEntityDao;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.calbeza.forum.js.system.SystemCookieUtil;
import com.calbeza.forum.myinterface.BaseSettingObserver;
import com.calbeza.forum.util.AccountUtils;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.QfImageHelper;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.miterix.dbhelper.DbUtil;
import com.miterix.dbhelper.model.UserLoginEntity;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.ArrayList;
import java.util.List;

public class AccountManagerAdapter extends SwipeMenuAdapter {
    /**
     * View types: 0 for the leading add row, 1 for each account row; getItemViewType chooses by
     * position alone.
     */
    public static final int VIEW_TYPE_ADD = 0;
    public static final int VIEW_TYPE_ACCOUNT = 1;
    /**
     * Adapter position of the checked account, counted with the add row: 1 means users.get(0).
     */
    private int mCurrentAccount = 1;
    private Context mContext;
    private List<UserLoginEntity> users = new ArrayList<>();
    /**
     * Not cancelable, so it stays up during a switch; every login callback path dismisses it.
     */
    private ProgressDialog loginDialog;

    public AccountManagerAdapter(Context mContext) {
        this.mContext = mContext;
        loginDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
        loginDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loginDialog.setCancelable(false);
        loginDialog.setMessage("正在切换账号");
    }

    /**
     * Set true after a switch whose settings refresh succeeds and never reset here, so it reports
     * whether any switch happened during this adapter's life.
     */
    private boolean isChanged = false;

    public boolean isChanged() {
        return isChanged;
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_ADD:
                return LayoutInflater.from(mContext).inflate(R.layout.item_add_account, parent, false);
            case VIEW_TYPE_ACCOUNT:
                return LayoutInflater.from(mContext).inflate(R.layout.item_choose_account, parent, false);
            default:
                LogUtils.d("不支持的布局类型");
                break;
        }
        // An unknown viewType logs and yields null; getItemViewType only produces the two known
        // types.
        return null;
    }


    @Override
    public RecyclerView.ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_ADD:
                return new BaseViewHolder(realContentView);
            case VIEW_TYPE_ACCOUNT:
                return new BaseViewHolder(realContentView);
            default:
                LogUtils.d("不支持的布局类型");
                break;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both view types get a BaseViewHolder from onCompatCreateViewHolder, so this cast holds.
        BaseViewHolder baseViewHolder = ((BaseViewHolder) holder);
        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_ADD) {
            baseViewHolder.setOnClickListener(R.id.ll_add_account, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The login screen opens only while AccountUtils reports room for another
                    // account; both extras are sent as false.
                    if (!AccountUtils.checkAccountFull(mContext)) {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        intent.putExtra("fill_account", false);
                        intent.putExtra("check_login", false);
                        mContext.startActivity(intent);
                    }
                }
            });
        } else if (viewType == VIEW_TYPE_ACCOUNT) {
            // Shifted by one because position 0 is the add row: position 3 shows users.get(2).
            final UserLoginEntity loginEntity = users.get(position - 1);
            QfImageHelper.INSTANCE.loadAvatar((ImageView) baseViewHolder.getView(R.id.sdv_head), loginEntity.getAvatar());
            baseViewHolder.setText(R.id.tv_username, loginEntity.getUserName());
            if (mCurrentAccount == position) {
                baseViewHolder.setVisible(R.id.imv_choose, true);
            } else {
                baseViewHolder.setGone(R.id.imv_choose);
            }
            baseViewHolder.setOnClickListener(R.id.rl_choose_account, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the already-checked row does nothing; position is the value captured
                    // when the row was bound.
                    if (mCurrentAccount != position) {
                        loginDialog.show();
                        AccountUtils.login(mContext, loginEntity, new AccountUtils.LoginStateListener() {
                            @Override
                            public void onSuccess() {
                                // Settings and cookies are cleared before refetching so the new
                                // account's data is not mixed with the previous account's.
                                BaseSettingUtils.getInstance().clearBaseSetting();
                                SystemCookieUtil.removeCookie();
                                BaseSettingUtils.getInstance().getDataWithObserver(new BaseSettingObserver() {
                                    @Override
                                    public void onBaseSettingReceived(boolean success) {
                                        try {
                                            // Only a successful fetch moves the check to the
                                            // tapped row; otherwise the check stays and the user
                                            // is told to restart the app.
                                            if (success) {
                                                isChanged = true;
                                                Toast.makeText(mContext, "已切换", Toast.LENGTH_SHORT).show();
                                                mCurrentAccount = position;
                                                notifyDataSetChanged();
                                            } else {
                                                Toast.makeText(mContext, "用户信息更新失败，请重启app", Toast.LENGTH_SHORT).show();
                                            }
                                            loginDialog.dismiss();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            Toast.makeText(mContext, "用户信息更新失败，请重启app", Toast.LENGTH_SHORT).show();
                                            loginDialog.dismiss();
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onFailure(String msg) {
                                loginDialog.dismiss();
                                if (!StringUtils.isEmpty(msg)) {
                                    final String message = msg;
                                    // Posting through the row's view runs the toast on the main
                                    // thread, whichever thread onFailure arrived on.
                                    baseViewHolder.getConvertView().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onJumpSmsLogin() {
                                loginDialog.dismiss();
                            }
                        });
                    }
                }
            });
            // The last row, position users.size(), gets the long divider and every other row the
            // short one; with 3 users, position 3 is last.
            if (position == getItemCount() - 1) {
                baseViewHolder.setVisible(R.id.divider_long, true);
                baseViewHolder.setGone(R.id.divider_short);
            } else {
                baseViewHolder.setVisible(R.id.divider_short, true);
                baseViewHolder.setGone(R.id.divider_long);
            }
        }
    }


    @Override
    public int getItemCount() {
        // Plus one for the add row, so an empty list still shows that single row.
        return users.size() + 1;
    }

    public int getCurrentAccount() {
        return mCurrentAccount;
    }

    /**
     * The caller's list object becomes the backing list, so later updateUserInfo and
     * deleteUserInfo calls change that same list; mCurrentAccount is left as it is.
     */
    public void setUsers(List<UserLoginEntity> users) {
        this.users.clear();
        this.users = users;
        notifyDataSetChanged();
    }

    public List<UserLoginEntity> getUsers() {
        return users;
    }

    public void updateUserInfo(int uid) {
        // Reads the account fresh from the database by uid; when no row matches, nothing changes.
        UserLoginEntity loginEntity = DbUtil.getUserLoginEntityHelper().queryBuilder().where(UserLoginEntityDao.Properties.Uid.eq(uid)).unique();
        if (loginEntity != null) {
            // A matching entry is replaced in place and becomes checked: list index 2 sets
            // mCurrentAccount to 3.
            for (int i = 0; i < users.size(); i++) {
                if (users.get(i).getUid() == uid) {
                    users.set(i, loginEntity);
                    mCurrentAccount = i + 1;
                    notifyDataSetChanged();
                    return;
                }
            }
            // An account not yet listed goes to the top, which is position 1, and becomes the
            // checked one.
            users.add(0, loginEntity);
            mCurrentAccount = 1;
            notifyDataSetChanged();
        }
    }

    /**
     * Removes the first entry with this uid; mCurrentAccount shifts up by one when a row above it is
     * removed.
     */
    public void deleteUserInfo(int uid) {
        // -1 marks "not found", in which case neither the list nor the check changes.
        int index = -1;
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).getUid() == uid) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            users.remove(index);
            // Example: with mCurrentAccount 3 (index 2), removing index 0 gives 1 < 3, so it
            // becomes 2 and still marks the same account; removing index 2 itself leaves 3, so the
            // check falls on whichever account moves into that row.
            if (index + 1 < mCurrentAccount) {
                mCurrentAccount--;
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the add row; every later position is an account.
        return position == 0 ? VIEW_TYPE_ADD : VIEW_TYPE_ACCOUNT;
    }
}
