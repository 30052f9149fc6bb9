/*
 * Binds one red-packet record to a list row: setData fills the text rows, picks which controls and
 * status image show from the record's status code, and wires two tap actions. Tapping the receive
 * area opens the packet-opening dialog for the record's envelope. Tapping the confirm button does
 * one of two things: when the record has no real code, it asks for confirmation and then calls
 * confirmReceive; otherwise it opens a code-check dialog. confirmReceive sends the confirmation
 * request while the holder's spinner dialog shows, and on a zero return code it posts a state
 * event with state 5 on the application bus.
 */
package com.calbeza.forum.activity.My.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.apiservice.UserService;
import com.calbeza.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.my.RedPacketListEntity;
import com.calbeza.forum.event.RedPacketStateEvent;
import com.calbeza.forum.wedgit.CustomTitleDialog;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.calbeza.forum.wedgit.dialog.RedPacketDialog.CheckCodeDialog;
import com.calbeza.forum.wedgit.dialog.RedPacketDialog.NewOpenRedPacketDialog;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.qfui.rlayout.RRelativeLayout;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.SpanUtils;
import com.miterix.utilslibrary.StringUtils;

import retrofit2.Call;

public class RedPacketListViewHolder extends BaseViewHolder {
    /**
     * Spinner dialog built once per holder in the constructor and reused by every confirmReceive
     * call from this row; it is shown before the request and dismissed in the callback's onAfter.
     */
    private ProgressDialog confirmProgressDialog;

    public RedPacketListViewHolder(View view, Context context) {
        super(view);

        confirmProgressDialog = BaseProgressDialogFactory.getProgressDialog(context);
        confirmProgressDialog.setMessage("加载中...");
        confirmProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }

    /**
     * Runs on every bind, and holders are reused. So every visibility and text colour that a
     * status case can change is reset or set here each time; otherwise a row would keep the look
     * of the record bound to it before.
     */
    public void setData(Context context, RedPacketListEntity.RedPacketEntity Entity) {
        ImageView imvState = (ImageView) getView(R.id.imv_state);
        TextView tv_active_label = (TextView) getView(R.id.tv_active_label);

        // An item id of 0 labels the time row as a receive deadline; any other value labels it as
        // a redemption deadline.
        if(Entity.getItem_id() == 0) {
            tv_active_label.setText("领取有效时间:");
        }
        else {
            tv_active_label.setText("兑奖有效时间:");
        }

        LinearLayout llReceive = (LinearLayout) getView(R.id.ll_receive);
        RRelativeLayout reachAccount = (RRelativeLayout) getView(R.id.reach_account);
        TextView tvConfirmReceive = (TextView) getView(R.id.tv_confirm_receive);

        LinearLayout llName = (LinearLayout) getView(R.id.ll_name);
        TextView tvName = (TextView) getView(R.id.tv_name);
        LinearLayout llSource = (LinearLayout) getView(R.id.ll_source);
        TextView tvSource = (TextView) getView(R.id.tv_source);
        LinearLayout llTime = (LinearLayout) getView(R.id.ll_time);
        TextView tvTime = (TextView) getView(R.id.tv_time);
        LinearLayout llOpenTime = (LinearLayout) getView(R.id.ll_open_time);
        TextView tvOpenTime = (TextView) getView(R.id.tv_open_time);
        LinearLayout llReward = (LinearLayout) getView(R.id.ll_reward);
        TextView tvReward = (TextView) getView(R.id.tv_reward);
        LinearLayout llActiveTime = (LinearLayout) getView(R.id.ll_active_time);
        TextView tvActiveTime = (TextView) getView(R.id.tv_active_time);

        LinearLayout llContacts = (LinearLayout) getView(R.id.ll_contacts);
        TextView tvContacts = (TextView) getView(R.id.tv_contacts);
        LinearLayout llPhone = (LinearLayout) getView(R.id.ll_phone);
        TextView tvPhone = (TextView) getView(R.id.tv_phone);
        LinearLayout llAddress = (LinearLayout) getView(R.id.ll_address);
        TextView tvAddress = (TextView) getView(R.id.tv_address);

        // Each optional field shows its row only when its value is not empty. Rows such as
        // contact, phone and address therefore appear only for records that carry them.
        setRowData(Entity.getName(), llName, tvName);
        setRowData(Entity.getSource(), llSource, tvSource);
        setRowData(Entity.getGet_time(), llTime, tvTime);
        setRowData(Entity.getOpen_time(), llOpenTime, tvOpenTime);
        setRowData(Entity.getReward(), llReward, tvReward);
        setRowData(Entity.getActive_time(), llActiveTime, tvActiveTime);
        setRowData(Entity.getReal_linkman(), llContacts, tvContacts);
        setRowData(Entity.getReal_tel(), llPhone, tvPhone);
        setRowData(Entity.getReal_address(), llAddress, tvAddress);

        // Listeners are replaced on every bind and capture the current record, so a tap acts on
        // the record most recently bound to this row.
        llReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.e("llReceive");

                // The record's source is copied onto its envelope before the dialog is built, so
                // the dialog gets the same source the row shows. The dialog is attached to the top
                // activity rather than the bind context and is given from_list 1.
                Entity.getEnvelope().setSource(Entity.getSource());
                NewOpenRedPacketDialog newOpenRedPacketDialog = new NewOpenRedPacketDialog(ApplicationUtils.getTopActivity(), Entity.getEnvelope());
                newOpenRedPacketDialog.setFrom_list(1);
                newOpenRedPacketDialog.show();
            }
        });

        tvConfirmReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A real code of 0 leads to a two-button dialog where only the OK button calls
                // confirmReceive with the record's user envelope id. Any other value hands that id
                // to a code-check dialog instead.
                if(Entity.getReal_code() == 0) {
                    CustomTitleDialog customTitleDialog = new CustomTitleDialog(context);
                    customTitleDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customTitleDialog.dismiss();
                        }
                    });

                    customTitleDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmReceive(Entity.getUser_envelope_id());

                            customTitleDialog.dismiss();
                        }
                    });

                    customTitleDialog.showInfo("提示", "确认领取？一旦确认，无法修改", "确定", "取消");
                }
                else {
                    CheckCodeDialog checkCodeDialog = new CheckCodeDialog();
                    // The top activity is cast to FragmentActivity to reach its support fragment
                    // manager; if it is any other kind of Activity the cast throws
                    // ClassCastException.
                    checkCodeDialog.show(Entity.getUser_envelope_id(), ((FragmentActivity) ApplicationUtils.getTopActivity()).getSupportFragmentManager(), "list");
                }
            }
        });

        // Both time colours go back to the default before the switch because only some status
        // cases recolour them. reachAccount is hidden for the same reason, and only status 3 shows
        // it again.
        tvOpenTime.setTextColor(context.getResources().getColor(R.color.color_333333));
        tvActiveTime.setTextColor(context.getResources().getColor(R.color.color_333333));

        reachAccount.setVisibility(View.GONE);

        // Status picks the row's layout. Status 1 shows the receive area with a red open time; 2,
        // 5, 6 and 7 show a status image; 3 shows reachAccount; 4 shows the confirm button. Any
        // other value hides the image, the receive area and the confirm button.
        switch (Entity.getStatus()) {
            case 1:
                imvState.setVisibility(View.GONE);
                llReceive.setVisibility(View.VISIBLE);
                tvConfirmReceive.setVisibility(View.GONE);

                tvOpenTime.setTextColor(context.getResources().getColor(R.color.color_FE3737));
                break;
            case 2:
                imvState.setVisibility(View.VISIBLE);
                imvState.setImageResource(R.mipmap.icon_thank_join);
                llReceive.setVisibility(View.GONE);
                tvConfirmReceive.setVisibility(View.GONE);
                break;
            case 3:
                imvState.setVisibility(View.GONE);
                reachAccount.setVisibility(View.VISIBLE);
                llReceive.setVisibility(View.GONE);
                tvConfirmReceive.setVisibility(View.GONE);
                break;
            case 4:
                imvState.setVisibility(View.GONE);
                llReceive.setVisibility(View.GONE);
                tvConfirmReceive.setVisibility(View.VISIBLE);
                SpanUtils spanUtils = new SpanUtils();
                // For statuses 4, 6 and 7 the active-time row is rewritten as the active time, a
                // line break and a coloured status note, replacing the text setRowData put there.
                spanUtils.append(Entity.getActive_time() + "\n").append("奖品未兑").setForegroundColor(Color.parseColor("#FE3737"));
                tvActiveTime.setText(spanUtils.create());
                break;
            case 5:
                imvState.setVisibility(View.VISIBLE);
                imvState.setImageResource(R.mipmap.icon_received_red_packet);
                llReceive.setVisibility(View.GONE);
                tvConfirmReceive.setVisibility(View.GONE);
                SpanUtils spanUtils1 = new SpanUtils();
                // Status 5 puts the open time, not the active time, into the active-time row,
                // followed by a green status note.
                spanUtils1.append(Entity.getOpen_time() + "\n").append("奖品已兑").setForegroundColor(Color.parseColor("#29BF9B"));
                tvActiveTime.setText(spanUtils1.create());
                break;
            case 6:
                imvState.setVisibility(View.VISIBLE);
                imvState.setImageResource(R.mipmap.icon_red_packet_shixiao);
                llReceive.setVisibility(View.GONE);
                tvConfirmReceive.setVisibility(View.GONE);
                SpanUtils spanUtils2 = new SpanUtils();
                spanUtils2.append(Entity.getActive_time() + "\n").append("奖品过期未兑").setForegroundColor(Color.parseColor("#FE3737"));
                tvActiveTime.setText(spanUtils2.create());
                break;
            case 7:
                imvState.setVisibility(View.VISIBLE);
                imvState.setImageResource(R.mipmap.icon_red_packet_expire);
                llReceive.setVisibility(View.GONE);
                tvConfirmReceive.setVisibility(View.GONE);
                SpanUtils spanUtils3 = new SpanUtils();
                spanUtils3.append(Entity.getActive_time() + "\n").append("红包过期未拆").setForegroundColor(Color.parseColor("#FE3737"));
                tvActiveTime.setText(spanUtils3.create());
                break;
            default:
                imvState.setVisibility(View.GONE);
                llReceive.setVisibility(View.GONE);
                tvConfirmReceive.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Sends the confirmation for one user envelope id with an empty code string; this is the
     * no-code path from setData.
     */
    private void confirmReceive(final int id) {
        confirmProgressDialog.show();

        RetrofitUtils.getInstance().creatBaseApi(UserService.class)
                .checkRealCode(id, "")
                .enqueue(new QfCallback<BaseEntity<String>>() {
                    @Override
                    public void onAfter() {
                        confirmProgressDialog.dismiss();
                    }

                    @Override
                    public void onSuc(BaseEntity<String> data) {
                        // Only a non-null body with ret 0 counts as success. State 5 is the value
                        // setData draws as the redeemed layout, so posting it with this id tells
                        // bus subscribers which record changed and to what state. onFail and
                        // onOtherRet do nothing.
                        if(data != null && data.getRet() == 0) {
                            RedPacketStateEvent redPacketStateEvent = new RedPacketStateEvent();
                            redPacketStateEvent.setId(id);
                            redPacketStateEvent.setState(5);
                            MyApplication.getBus().post(redPacketStateEvent);
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable error, int what) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> data, int responseCode) {

                    }
                });
    }

    /**
     * Shows the row and sets its text when content is not empty. Otherwise it hides the row and
     * leaves the old text in place, which does not show because the row is gone.
     */
    private void setRowData(String content, LinearLayout linearLayout, TextView textView) {

        if (!StringUtils.isEmpty(content)) {
            linearLayout.setVisibility(View.VISIBLE);
            textView.setText(content);
        } else {
            linearLayout.setVisibility(View.GONE);
        }
    }
}
