/*
 * Shows a received red packet as a DialogFragment. show() stores the entity and listener before
 * the fragment is added, and onCreateView fills in the sender, wish and read tip from the entity.
 * A tap on the coin swaps the closed view for either the amount or a failure reason, then reports
 * the outcome. mOpened records that tap, so onDismiss reports dialogCancel only when the dialog
 * closes unopened.
 */
package com.calbeza.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.redpacket.RedPacketDetailsActivity;
import com.calbeza.forum.entity.chat.ChatRedPacketEntity;
import com.calbeza.forum.util.QfImageHelper;

/**
 * The red packet received in a chat or a web page (layout layout_chat_red_packet): the sender and
 * the wish; a tap on the coin opens it and shows the amount got (status 1) or why it could not be
 * got, with a link to the packet's details, and tells the JsNeedListener the result. Closing it
 * unopened tells dialogCancel.
 */
public class ChatRedPacketDialog extends DialogFragment {
    /**
     * The status value that counts as a successful receipt; any other status shows the failure
     * text.
     */
    public static final int STATUS_RECEIVED = 1;
    private static final String TAG = "ChatRedPacketDialog";
    private ChatRedPacketEntity mEntity;
    private JsNeedListener mListener;
    /**
     * Set by the coin tap and read in onDismiss; closing after the tap, even through the detail
     * link, does not report dialogCancel.
     */
    private boolean mOpened;

    public interface JsNeedListener {
        void openResult(boolean isSuccess);

        void dialogCancel();
    }

    /**
     * Entity and listener must be set here before the fragment is shown, since onCreateView reads
     * both.
     */
    public void show(FragmentManager manager, ChatRedPacketEntity entity, JsNeedListener listener) {
        mEntity = entity;
        mListener = listener;
        show(manager, TAG);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            // A transparent window background removes the default dialog background behind the
            // inflated layout.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.layout_chat_red_packet, container, false);
        final View openLayout = view.findViewById(R.id.rl_open_red_packet);
        final View moneyLayout = view.findViewById(R.id.ll_get_money);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvWishes = view.findViewById(R.id.tv_wishes);
        final TextView tvMoney = view.findViewById(R.id.tv_money);
        final TextView tvFailure = view.findViewById(R.id.tv_failure_reason);
        TextView tvNeedRead = view.findViewById(R.id.tv_need_read_share_tip);
        // Both result views start hidden; only the coin tap reveals one of them.
        moneyLayout.setVisibility(View.GONE);
        tvFailure.setVisibility(View.GONE);
        // Without an entity nothing can be filled in, so the dialog closes itself while still
        // returning the inflated view.
        if (mEntity == null) {
            dismissAllowingStateLoss();
            return view;
        }
        tvName.setText(mEntity.getUserName());
        tvWishes.setText(mEntity.getMsg());
        QfImageHelper.INSTANCE.loadAvatar((ImageView) view.findViewById(R.id.smv_avatar), mEntity.getUserAvatar());
        // The read tip is shown only when getNeedRead() is 1, though its text is always set.
        tvNeedRead.setVisibility(mEntity.getNeedRead() == 1 ? View.VISIBLE : View.GONE);
        tvNeedRead.setText("阅读满" + mEntity.getRead_time_max() + "秒可再得" + mEntity.getRead_amt() + "元");
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        final View tvDetail = view.findViewById(R.id.tv_detail);
        tvDetail.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), RedPacketDetailsActivity.class).putExtra("pid", mEntity.getPid()));
            dismiss();
        });
        view.findViewById(R.id.goldRotationView).setOnClickListener(v -> {
            mOpened = true;
            // Success is decided by the entity's status alone; no request is made here.
            boolean success = mEntity.getStatus() == STATUS_RECEIVED;
            openLayout.setVisibility(View.GONE);
            tvDetail.setVisibility(View.VISIBLE);
            if (success) {
                moneyLayout.setVisibility(View.VISIBLE);
                tvMoney.setText(mEntity.getAmt());
            } else {
                tvFailure.setVisibility(View.VISIBLE);
                // An empty or null failure message falls back to a fixed default text.
                tvFailure.setText(TextUtils.isEmpty(mEntity.getFailureMsg()) ? "红包已领完" : mEntity.getFailureMsg());
            }
            if (mListener != null) {
                mListener.openResult(success);
            }
        });
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!mOpened && mListener != null) {
            mListener.dialogCancel();
        }
    }
}
