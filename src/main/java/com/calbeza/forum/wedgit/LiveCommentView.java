/*
 * Shows a bottom dialog where the user types a comment for a live room and sends it. showReplyView
 * stores the room and live IDs and adds the fragment. onCreateView binds the views and wires up
 * the emoji panel, the text watcher and the send button. Sending disables the button, posts the
 * text through LiveService, and on success passes it to the listener, clears the field and
 * dismisses. The button is re-enabled in onAfter.
 */
package com.calbeza.forum.wedgit;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.R;
import com.calbeza.forum.apiservice.LiveService;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.util.live.LiveUrlKt;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.KeyboardUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.image.TintUtil;

import retrofit2.Call;

/**
 * Description:直播间评论
 *
 */
public class LiveCommentView extends DialogFragment {

    @BindView(R.id.ll_emoji_live)
    LinearLayout llEmoji;
    @BindView(R.id.et_comment_live)
    PasteEditText etReply;
    @BindView(R.id.ll_send_live)
    LinearLayout llSend;
    @BindView(R.id.iv_send_live)
    ImageView imvSend;
    @BindView(R.id.emoji_viewpager_live)
    WrapContentHeightViewPager emojiViewpager;
    @BindView(R.id.circleIndicator_live)
    CircleIndicator circleIndicator;
    @BindView(R.id.rl_emoji_root_live)
    RelativeLayout RlEmojiRoot;
    private Handler handler = new Handler();
    /**
     * Also used as the fragment tag when the dialog is added.
     */
    private int roomId;
    /**
     * -1 selects the comment call that carries no live ID.
     */
    private int liveId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_live_commet, container, false);
        ButterKnife.bind(this, view);
        initEmoji();
        initEdit();
        initSend();
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses a custom dialog style; layout and window settings are applied later in onStart,
        // once the window exists.
        return new Dialog(getContext(), R.style.DialogTheme);
    }

    @Override
    public void onStart() {
        super.onStart();
        initDialogParams();
        KeyboardUtils.showKeybord(etReply);
    }

    private void initDialogParams() {
        Dialog dialog = getDialog();
        DisplayMetrics dm = new DisplayMetrics();
        if (getActivity() != null && getActivity().getWindowManager() != null && dialog.getWindow() != null) {
            dialog.getWindow().setWindowAnimations(R.style.AnimBottom);
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Stretches the dialog to the full screen width while keeping the height the window
            // already has.
            dialog.getWindow().setLayout(dm.widthPixels, dialog.getWindow().getAttributes().height);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
        dialog.setCanceledOnTouchOutside( true );
    }

    public void showReplyView(FragmentManager fragmentManager, int roomId, int liveId) {
        this.roomId = roomId;
        this.liveId = liveId;
        // The IDs are updated even when the fragment is already added, but it is only added once.
        if (!isAdded()) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(this, roomId + "");
            ft.commitAllowingStateLoss();
            // The commit runs later on the main thread, so the keyboard is requested after a 200
            // ms delay, by which time the view and etReply should exist.
            handler.postDelayed(runnableShowKeyboard, 200);
        }
    }

    private Runnable runnableShowKeyboard = new Runnable() {
        @Override
        public void run() {
            KeyboardUtils.showKeybord(etReply);
        }
    };

    private void initEmoji() {
        ReplyEmojiPagerAdapter adminPagerAdapter = new ReplyEmojiPagerAdapter(getChildFragmentManager(), etReply);
        emojiViewpager.setAdapter(adminPagerAdapter);
        circleIndicator.setViewPager(emojiViewpager);
        llEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between the emoji panel and the keyboard so that only one of them takes
                // the bottom of the screen at a time.
                if (RlEmojiRoot.getVisibility() == View.VISIBLE) {
                    RlEmojiRoot.setVisibility(View.GONE);
                    KeyboardUtils.showKeybord(etReply);
                } else {
                    RlEmojiRoot.setVisibility(View.VISIBLE);
                    KeyboardUtils.hideKeyboard(etReply);
                }
            }
        });
    }


    private void initEdit() {
        etReply.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                // The send icon is tinted with the main color when there is text and grey when the
                // field is empty. The context check covers changes that arrive after the fragment
                // is detached.
                if (charSequence.length() > 0) {
                    if (getContext() != null) {
                        imvSend.setImageDrawable(TintUtil.getTintDrawable(getContext(), R.mipmap.icon_pai_reply_send, ConfigHelper.getColorMainInt(getContext())));
                    }
                } else {
                    if (getContext() != null) {
                        imvSend.setImageDrawable(TintUtil.getTintDrawable(getContext(), R.mipmap.icon_pai_reply_send, ContextCompat.getColor(getContext(), R.color.color_bbbbbb)));
                    }
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etReply.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    KeyboardUtils.hideKeyboard(etReply);
                } else {
                    KeyboardUtils.showKeybord(etReply);
                }
            }
        });

    }

    private void initSend() {
        llSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input only shows a toast asking for content, and no request is made.
                if (!StringUtils.isEmpty(etReply.getText().toString())) {
                    // Disabling the button until onAfter prevents the same comment from being sent
                    // twice while the request is pending.
                    llSend.setEnabled(false);
                    comment(etReply.getText().toString());
                } else {
                    Toast.makeText(getContext(), "请输入内容", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void comment(String content) {
        Call<BaseEntity<String>> call;
        // The live ID is sent only when one was given; -1 uses the overload that takes just the
        // room and the content.
        if (liveId != -1) {
            call = RetrofitUtils.getInstance().creatBaseApi(LiveService.class).comment(LiveUrlKt.getSend_live_barrage(), roomId, content, liveId);
        } else {
            call = RetrofitUtils.getInstance().creatBaseApi(LiveService.class).comment(LiveUrlKt.getSend_live_barrage(), roomId, content);
        }
        call.enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> single) {
                KeyboardUtils.hideKeyboard(llSend);
                if (mOnReplyListener != null) {
                    // The listener receives exactly the text that was sent, before the field is
                    // cleared.
                    mOnReplyListener.onComment(content);
                }
                etReply.setText("");
                dismiss();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int status_code) {

            }

            @Override
            public void onOtherRet(BaseEntity<String> single, int status_code) {

            }

            @Override
            public void onAfter() {
                // Re-enables the send button that was disabled at click time, so the user can send
                // again.
                llSend.setEnabled(true);
            }
        });
    }

    /**
     * Optional; when it is null, a successful send still clears the field and dismisses the
     * dialog.
     */
    private OnCommentListener mOnReplyListener;

    public interface OnCommentListener {
        void onComment(String content);
    }

    public void setOnCommentListener(OnCommentListener onReplyListener) {
        this.mOnReplyListener = onReplyListener;
    }
}
