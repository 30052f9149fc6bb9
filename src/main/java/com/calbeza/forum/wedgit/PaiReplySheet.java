/*
 * Collects one reply to a Pai post or to one of its replies, and posts it through PaiService. A
 * subclass calls show with the target and the anonymous options, which are kept in fields.
 * initView then reads those fields to label the sheet and set the switch, so they must be set
 * before the view is built. Send turns the input's text and @mentions into a request. On success
 * the sheet closes and onReplied gets the server's entity. The send button stays disabled until
 * the request ends either way.
 */
package com.calbeza.forum.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.SelectContactsActivity;
import com.calbeza.forum.apiservice.PaiService;
import com.calbeza.forum.base.BaseBottomDialogFragment;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.chat.ContactsDetailEntity;
import com.calbeza.forum.entity.pai.Pai_Reply_Parmer_Entity;
import com.calbeza.forum.entity.pai.newpai.PaiReplyCallBackEntity;
import com.miterix.dbhelper.wedgit.RObject;
import com.miterix.retrofitutils.RetrofitUtils;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;

/**
 * The reply sheet of Pai posts and videos (layout layout_list_video_reply): who is answered, the
 * input (with @mentions and the emoji keyboard), an anonymous switch when the post allows it, and
 * send. Send posts the reply (PaiService.requestReply), closes the sheet and hands the server's
 * result to onReplied.
 */
public abstract class PaiReplySheet extends BaseBottomDialogFragment {
    private static final String TAG = "PaiReplySheet";
    /**
     * The side_id sent with the reply; fixed by the last show call.
     */
    private int mSideId;
    /**
     * 0 means a comment on the post; any other value is the reply being answered and switches the
     * header to the reply label.
     */
    private int mReplyId;
    private String mReplyName;
    private String mTitle;
    private boolean mShowAnonymous;
    private boolean mAnonymous;
    private PasteEditText mEtReply;
    private TextView mBtnSend;
    private TextView mTvAnonymous;

    protected abstract void onReplied(PaiReplyCallBackEntity entity);

    /**
     * Fields are written before the dialog is shown because initView reads them. If the sheet is
     * already added, only the fields change, and the next send uses the new values.
     */
    protected void show(FragmentManager manager, int sideId, int replyId, String replyName, String title, boolean showAnonymous, int anonymousType) {
        mSideId = sideId;
        mReplyId = replyId;
        mReplyName = replyName;
        mTitle = title;
        mShowAnonymous = showAnonymous;
        // Only anonymousType 2 starts the switch on; any other value starts it public.
        mAnonymous = anonymousType == 2;
        if (!isAdded()) {
            show(manager, TAG);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.layout_list_video_reply;
    }

    @Override
    protected void initView() {
        View root = getViewRoot();
        mEtReply = root.findViewById(R.id.et_comment_layout);
        mBtnSend = root.findViewById(R.id.bt_send_comment_layout);
        mTvAnonymous = root.findViewById(R.id.layout_anonymous_comment_layout);
        TextView tvType = root.findViewById(R.id.tv_type_comment_layout);
        TextView tvUsername = root.findViewById(R.id.tv_username_comment_layout);
        // The header reads as a comment on the title when mReplyId is 0, and as a reply to
        // mReplyName otherwise.
        tvType.setText(mReplyId == 0 ? "评论" : "回复 ");
        tvUsername.setText(mReplyId == 0 ? mTitle : mReplyName);
        ViewPager emojiPager = root.findViewById(R.id.emoji_viewpager_reply_list_video);
        emojiPager.setAdapter(new ReplyEmojiPagerAdapter(getChildFragmentManager(), mEtReply));
        ((CircleIndicator) root.findViewById(R.id.circleIndicator_reply_list_video)).setViewPager(emojiPager);
        final View emojiRoot = root.findViewById(R.id.rl_emoji_root_reply_list_video);
        emojiRoot.setVisibility(View.GONE);
        root.findViewById(R.id.iv_emoji_comment_layout).setOnClickListener(v -> {
            // Opening the emoji panel also hides the soft keyboard so the two don't stack; closing
            // it leaves the keyboard alone.
            boolean show = emojiRoot.getVisibility() != View.VISIBLE;
            emojiRoot.setVisibility(show ? View.VISIBLE : View.GONE);
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (show && imm != null) {
                imm.hideSoftInputFromWindow(mEtReply.getWindowToken(), 0);
            }
        });
        root.findViewById(R.id.iv_dimiss_comment_layout).setOnClickListener(v -> dismiss());
        root.findViewById(R.id.iv_ablum_comment_layout).setVisibility(View.GONE);
        root.findViewById(R.id.iv_video_comment_layout).setVisibility(View.GONE);
        root.findViewById(R.id.rv_ablum_comment_layout).setVisibility(View.GONE);
        // The picked contact comes back through the callback and is inserted at the cursor as a
        // mention.
        root.findViewById(R.id.iv_at_comment_layout).setOnClickListener(v ->
                SelectContactsActivity.navToActivityFromForum(v.getContext(), contact -> addAt(mEtReply, contact)));
        mTvAnonymous.setVisibility(mShowAnonymous ? View.VISIBLE : View.GONE);
        updateAnonymous();
    }

    @Override
    protected void initData() {
        // Clears any draft left from a previous show and focuses the input, so the keyboard
        // requested in setDialogAttr opens on it.
        mEtReply.setText("");
        mEtReply.requestFocus();
    }

    @Override
    protected void initListener() {
        mTvAnonymous.setOnClickListener(v -> {
            mAnonymous = !mAnonymous;
            updateAnonymous();
        });
        mBtnSend.setOnClickListener(v -> send());
    }

    @Override
    protected void setDialogAttr(Dialog dialog) {
        if (dialog.getWindow() != null) {
            // Asks for the keyboard at once and resizes the window so the input bar stays above
            // it.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    private void updateAnonymous() {
        mTvAnonymous.setSelected(mAnonymous);
        mTvAnonymous.setText(mAnonymous ? "匿名" : "公开");
    }

    /**
     * Puts the contact picked on SelectContactsActivity into the input as an @mention, which then
     * goes out in at_uids.
     */
    public static void addAt(PasteEditText input, ContactsDetailEntity contact) {
        if (contact == null || input == null) {
            return;
        }
        RObject at = new RObject();
        at.setUid(contact.getUser_id());
        at.setObjectText(contact.getNickname());
        // setObject already records the mention in the input's list once per uid, so the loop
        // below finds it and returns; add runs only if that list has no entry with this uid.
        input.setObject(at);
        for (RObject object : input.getmRObjectsList()) {
            if (object.getUid() == at.getUid()) {
                return;
            }
        }
        input.getmRObjectsList().add(at);
    }

    private void send() {
        // Mentions are sent in the [at=uid]@name[/at] form from getAbbContent; text that is only
        // whitespace counts as empty.
        final String content = mEtReply.getAbbContent().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(getContext(), "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // Disabled until onAfter, so repeated taps can't post the same reply twice.
        mBtnSend.setEnabled(false);
        Pai_Reply_Parmer_Entity params = new Pai_Reply_Parmer_Entity();
        params.setSide_id(mSideId);
        params.setReply_id(mReplyId);
        params.setContent(content);
        // Anonymous only when the switch was both offered and turned on; a stale mAnonymous with
        // the switch hidden still sends 0.
        params.setIs_anonymous(mShowAnonymous && mAnonymous ? 1 : 0);
        StringBuilder atUids = new StringBuilder();
        for (int uid : mEtReply.getAtUid()) {
            // Comma-joins the uids of mentions still in the text; for example uids 12 and 7 give
            // "12,7", and no mentions give an empty string.
            atUids.append(atUids.length() == 0 ? "" : ",").append(uid);
        }
        params.setAt_uids(atUids.toString());
        // Taken before the request so the toasts still have a context after the sheet is
        // dismissed.
        final Context context = getContext();
        RetrofitUtils.getInstance().creatBaseApi(PaiService.class).requestReply(params)
                .enqueue(new QfCallback<BaseEntity<PaiReplyCallBackEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<PaiReplyCallBackEntity> data) {
                        Toast.makeText(context, "回复成功", Toast.LENGTH_SHORT).show();
                        if (isAdded()) {
                            dismissAllowingStateLoss();
                        }
                        // Called after dismissing, whether or not the sheet was still added.
                        onReplied(data.getData());
                    }

                    @Override
                    public void onFail(Call<BaseEntity<PaiReplyCallBackEntity>> call, Throwable t, int code) {
                        Toast.makeText(context, "回复失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<PaiReplyCallBackEntity> data, int ret) {
                        Toast.makeText(context, data.getText(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAfter() {
                        // mBtnSend is null-checked because this runs after the request, possibly
                        // after the sheet has gone.
                        if (mBtnSend != null) {
                            mBtnSend.setEnabled(true);
                        }
                    }
                });
    }
}
