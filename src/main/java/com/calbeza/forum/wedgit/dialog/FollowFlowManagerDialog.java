/*
 * A bottom-sheet action menu for one item in a follow feed, filled from the entity passed to the
 * constructor. The constructor copies the ids, user name and feed title out of the entity,
 * inflates the shared item-menu layout and calls initView, which decides which rows show. onClick
 * handles each row: the admin URL, copying the title, reporting, cancel, and unfollow. Unfollow
 * calls followUser with action 0 and, on success, passes the user id to the listener's
 * onAddBlackList. Every handled row closes the menu, and unfollow closes it only once the request
 * ends.
 */
package com.calbeza.forum.wedgit.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.api.ChatApi;
import com.calbeza.forum.apiservice.UserService;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.common.ReportManager;
import com.calbeza.forum.common.appurl.AppUrlPath;
import com.calbeza.forum.entity.follow.InfoFollowEntity;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.Utils;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.DeviceUtils;

import retrofit2.Call;

public class FollowFlowManagerDialog extends Dialog implements View.OnClickListener {
    private LinearLayout ll_manager;
    private LinearLayout ll_copy;
    private LinearLayout ll_blacklist;
    private LinearLayout ll_delete;
    private LinearLayout ll_report;
    private LinearLayout ll_cancel;
    private int mId;
    private int mUserId;
    private String mUserName;
    private String mContent;
    private Context mContext;
    private LinearLayout ll_cancenl_follow;
    private PaiItemManagerDialog.OnUpdateListListener mOnUpdateListListener;
    private LinearLayout contentView;
    private ChatApi api;
    private ProgressDialog mProgressDialog;
    private InfoFollowEntity mEntity;

    /**
     * The entity, its user and its feed must be non-null, since all three are dereferenced here.
     * The listener is used only after a successful unfollow and is not null-checked there.
     */
    public FollowFlowManagerDialog(@NonNull final Context context, final InfoFollowEntity entity, PaiItemManagerDialog.OnUpdateListListener listener) {
        super(context, R.style.DialogTheme);
        mContext = context;
        mEntity = entity;
        mId = entity.getTarget_id();
        mUserId = entity.getUser().getUser_id();
        mUserName = entity.getUser().getUsername();
        mContent = entity.getFeed().getTitle();
        mOnUpdateListListener = listener;

        contentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_pai_item, null);
        setContentView(contentView);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);  // 进出动画
        window.setLayout(DeviceUtils.screenWidth(mContext), ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);  //设置点击外部可以关闭
        initView();
    }

    private void initView() {
        // True when the item's author is the logged-in user.
        boolean isSelf = mUserId == UserDataUtils.getInstance().getUid() ? true : false;
        // Prepares a spinner-style progress dialog, centered, with a horizontal margin of 0.4 of
        // the container width.
        mProgressDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setMessage("正在加入黑名单...");
        if (mProgressDialog.getWindow() != null) {
            mProgressDialog.getWindow().setGravity(Gravity.CENTER);
            WindowManager.LayoutParams layoutParams = mProgressDialog.getWindow().getAttributes();
            if (layoutParams != null) {
                layoutParams.horizontalMargin = 0.4f;
            }
            mProgressDialog.getWindow().setAttributes(layoutParams);
        }
        ll_manager = (LinearLayout) contentView.findViewById(R.id.pai_item_manager);
        ll_copy = (LinearLayout) contentView.findViewById(R.id.pai_item_copy);
        ll_blacklist = (LinearLayout) contentView.findViewById(R.id.pai_item_blacklist);
        ll_delete = (LinearLayout) contentView.findViewById(R.id.pai_item_delete);
        ll_report = (LinearLayout) contentView.findViewById(R.id.pai_item_report);
        ll_cancel = (LinearLayout) contentView.findViewById(R.id.pai_item_cancel);
        ll_cancenl_follow = (LinearLayout) contentView.findViewById(R.id.ll_cancenl_follow);

        ll_manager.setOnClickListener(this);
        ll_copy.setOnClickListener(this);
        ll_blacklist.setOnClickListener(this);
        ll_delete.setOnClickListener(this);
        ll_report.setOnClickListener(this);
        ll_cancel.setOnClickListener(this);
        ll_cancenl_follow.setOnClickListener(this);

        // Any nonzero is_admin value shows the admin row.
        if (BaseSettingUtils.getInstance().getIs_admin() != 0) {
            ll_manager.setVisibility(View.VISIBLE);
        } else {
            ll_manager.setVisibility(View.GONE);
        }
        // For the user's own item, the blacklist and report rows are hidden; for anyone else's
        // item, the delete row is hidden.
        if (isSelf) {
            ll_blacklist.setVisibility(View.GONE);
            ll_report.setVisibility(View.GONE);
        } else {
            ll_delete.setVisibility(View.GONE);
        }
        // These settings run last, so blacklist and delete are always hidden and unfollow is
        // always shown. Only the report row still follows the isSelf rule.
        ll_blacklist.setVisibility(View.GONE);
        ll_delete.setVisibility(View.GONE);
        ll_cancenl_follow.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pai_item_manager:
                String url = "";
                // Target type 1 builds the thread admin URL with tid and uid. Any other type uses
                // the side admin URL with id, so id 57 gives a URL ending in "?id=57".
                if (mEntity.getTarget_type() == 1) {
                    url = AppUrlPath.getFullUrl(AppUrlPath.ADMIN_THREAD) + "?tid=" + mEntity.getTarget_id() + "&uid=" + mUserId;
                } else {
                    url = AppUrlPath.getFullUrl(AppUrlPath.ADMIN_SIDE) + "?id=" + mId;
                }
                Utils.jumpIntent(mContext, url, true);
                dismiss();
                break;
            case R.id.pai_item_copy:
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                //创建一个新的文本clip对象
                ClipData clip = ClipData.newPlainText("onItemLongClick", mContent);
                //把clip对象放在剪贴板中
                clipboard.setPrimaryClip(clip);
                Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
                dismiss();
                break;
            case R.id.pai_item_report:
                // The menu is dismissed before the checks run. A logged-out user is sent to login,
                // a user's own item is refused with a toast, type 2 is reported through reportPai,
                // and every other type through reportForum.
                dismiss();
                if (!UserDataUtils.getInstance().isLogin()) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                    return;
                }
                if (mUserId == UserDataUtils.getInstance().getUid()) {
                    Toast.makeText(mContext, "不能举报自己哦", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mEntity.getTarget_type() == 2) {
                    ReportManager.reportPai(mContext, mId, mUserId);
                } else {
                    ReportManager.reportForum(mContext, mId, mUserId);
                }
                break;
            case R.id.pai_item_cancel:
                dismiss();
                break;
            case R.id.ll_cancenl_follow:
                // Unfollows by sending the author's uid as a string, with action 0.
                getFollowApi(String.valueOf(mUserId), 0);
                break;
        }
    }

    private void getFollowApi(final String uid, int action) {
        UserService api = RetrofitUtils.getInstance().creatBaseApi(UserService.class);
        api.followUser("" + uid, action).enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> result) {
                // Parses the uid back to an int. It came from String.valueOf(mUserId), so the
                // parse succeeds.
                mOnUpdateListListener.onAddBlackList(Integer.parseInt(uid));
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable cause, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<String> result, int code) {

            }

            @Override
            public void onAfter() {
                // Closes the menu whether the request succeeded or failed. Failure and other
                // return codes do nothing else.
                dismiss();
            }
        });
    }
}
