/*
 * Shows one red packet in a centered dialog and lets the user open it. The constructor inflates
 * and sizes the window, then updateUi chooses which views appear from the packet's status and
 * cover theme. Tapping the gold coin starts an endless spin together with the open request. Once
 * onAfter sets mIsOpenPacket, the next spin repeat plays a sound, opens the detail screen,
 * dismisses and posts state events. The more-info link fetches the detail without opening, and
 * jsEvent, filled by the callbacks, is posted on dismiss when from_list is 2.
 */
package com.calbeza.forum.wedgit.dialog.RedPacketDialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.redpacket.RewardRedPackDetailActivity;
import com.calbeza.forum.api.UserApi;
import com.calbeza.forum.apiservice.UserService;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.forum.ThumbsUpEntity;
import com.calbeza.forum.entity.my.EnvelopeDetail;
import com.calbeza.forum.entity.my.Envelope_skin;
import com.calbeza.forum.entity.my.OpenRedPacketEntity;
import com.calbeza.forum.event.CloseRedPacketEvent;
import com.calbeza.forum.event.RedPacketStateEvent;
import com.calbeza.forum.event.my.JsOpenRedPacketEvent;
import com.calbeza.forum.newforum.callback.GetDataListener;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.wedgit.CornersRelativeLayout;
import com.calbeza.forum.wedgit.GoldRotationView;
import com.calbeza.forum.wedgit.ToastReachTime;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.FastClickUtils;
import com.miterix.utilslibrary.HandlerUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import retrofit2.Call;

public class NewOpenRedPacketDialog extends Dialog implements View.OnClickListener {
    /**
     * This packet is read by updateUi, by the detail request and by the open request.
     */
    Envelope_skin redPacketInfo;

    ImageView imv_bg;
    GoldRotationView goldRotationView;
    TextView tv_title;
    TextView tv_content;
    ImageView iv_icon;
    TextView tv_state_des;
    TextView tv_more_info;
    RelativeLayout rl_root;
    ImageView iv_close;
    private Context mContext;
    private MediaPlayer mMediaPlayer;
    private int mCurrentPacketIndex = 0;
    private List<Envelope_skin> mPacketList;
    /**
     * Filled by the open request's onSuc and read by setPacketData.
     */
    private EnvelopeDetail mContentEntity;
    CornersRelativeLayout rl_open_red_packet;
    /**
     * Passed as the first argument of openRedPacket_v5; a value of 2 also makes dismiss post
     * jsEvent.
     */
    int from_list = 0;
    private UserApi<OpenRedPacketEntity> mUserApi;
    /**
     * Callbacks record the open flag, the JS model or an error message here; the object is posted
     * when the dialog is dismissed.
     */
    JsOpenRedPacketEvent jsEvent = new JsOpenRedPacketEvent();
    private ProgressDialog progressDialog;
    private ObjectAnimator mGoldAnimator;
    /**
     * Reset to false before each open request and set true in onAfter; the spin animator checks it
     * on every repeat.
     */
    private boolean mIsOpenPacket = false;
    private String functionName;

    /**
     * initView runs last because findViewById needs the content view set first.
     */
    public NewOpenRedPacketDialog(Context context, Envelope_skin redPacketInfo) {
        super(context, R.style.DialogTheme);
        this.redPacketInfo = redPacketInfo;
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_new_open_red_packet, null);
        setContentView(view);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The width is the screen width minus 80dp, so a 1080px screen at 50dp = 150px per 25dp
        // (80dp = 480px) leaves 600px; the height wraps content.
        dialogWindow.setLayout(DeviceUtils.screenWidth(mContext) - DeviceUtils.dp2px(context, 80f), ViewGroup.LayoutParams.WRAP_CONTENT);

        setCanceledOnTouchOutside(true);
        initView();
    }

    public void setFrom_list(int from_list) {
        this.from_list = from_list;
    }

    /**
     * Setting from_list to 2 makes dismiss post jsEvent under this function name.
     */
    public void setListAndJsName(List<Envelope_skin> data, String jsName) {
        mPacketList = data;
        functionName = jsName;
        from_list = 2;

    }

    private void initView() {
        rl_root = findViewById(R.id.rl_root);
        imv_bg = findViewById(R.id.imv_bg);
        goldRotationView = findViewById(R.id.goldRotationView);
        iv_icon = findViewById(R.id.iv_icon);
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        tv_state_des = findViewById(R.id.tv_state_des);
        tv_more_info = findViewById(R.id.tv_more_info);
        iv_close = findViewById(R.id.iv_close);
        rl_open_red_packet = findViewById(R.id.rl_open_red_packet);
        setListener();
        updateUi();
    }

    /**
     * Optional views start hidden and are then shown by status and cover theme.
     */
    private void updateUi() {
        rl_open_red_packet.setRound(DeviceUtils.dp2px(mContext, 11f));

        goldRotationView.setVisibility(View.GONE);
        tv_state_des.setVisibility(View.GONE);
        tv_more_info.setVisibility(View.GONE);

        tv_state_des.setVisibility(View.GONE);

        iv_icon.setVisibility(View.GONE);
        tv_title.getPaint().setFakeBoldText(true);

        // The cover is rounded to 11dp to match the corner radius set on rl_open_red_packet above.
        Glide.with(mContext).load(redPacketInfo.getCover())
                .placeholder(R.drawable.red_packet_bg)
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(DeviceUtils.dp2px(mContext, 11f), 0)))
                .into(imv_bg);
        tv_state_des.setText(redPacketInfo.getNotice());
        // Status 0 or 2 shows only the coin; any other status hides it and shows the notice and
        // the more-info link.
        if (redPacketInfo.getStatus() == 0 || redPacketInfo.getStatus() == 2) {
            goldRotationView.setVisibility(View.VISIBLE);
        } else {
            goldRotationView.setVisibility(View.GONE);
            tv_state_des.setVisibility(View.VISIBLE);
            tv_more_info.setVisibility(View.VISIBLE);
        }

        // Cover theme 1 adds the brand title, the packet name and a 3dp-rounded brand logo; any
        // other theme hides them.
        if (redPacketInfo.getCover_theme() == 1) {
            tv_title.setVisibility(View.VISIBLE);
            tv_content.setVisibility(View.VISIBLE);
            iv_icon.setVisibility(View.VISIBLE);
            tv_title.setText(redPacketInfo.getBrand_desc());
            tv_content.setText(redPacketInfo.getPacketName());
            Glide.with(mContext).load(redPacketInfo.getBrand_logo()).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(DeviceUtils.dp2px(mContext, 3f), 0))).into(iv_icon);

        } else {
            tv_title.setVisibility(View.GONE);
            tv_content.setVisibility(View.GONE);
            iv_icon.setVisibility(View.GONE);
        }
    }


    private void setListener() {
        rl_root.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        tv_more_info.setOnClickListener(this);
        goldRotationView.setOnClickListener(this);
        iv_close.setOnClickListener(this);

        // On dismiss, the sound is given 2 seconds to finish, and jsEvent is delivered to the JS
        // caller when from_list is 2.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //判断音乐是否播放，2s之后停止
                HandlerUtils.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The player is stopped and released only if it exists and is still
                        // playing at that moment.
                        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                            mMediaPlayer.stop();
                            mMediaPlayer.release();
                        }
                    }
                }, 2000);
                if (from_list == 2) {
                    // Appending "" turns a null name into the string "null" instead of null.
                    jsEvent.functionName = functionName + "";
                    MyApplication.getBus().post(jsEvent);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Both the close icon and a tap on the root layout dismiss the dialog.
            case R.id.iv_close:
            case R.id.rl_root:
                dismiss();
                break;
            case R.id.tv_more_info:
                // A rapid second tap returns early so only one detail request is sent.
                if (FastClickUtils.isFastDoubleClick()) return;
                Map<String, String> params = new HashMap<>();
                params.put("envelope_id", String.valueOf(redPacketInfo.getUser_envelope_id()));
                // The request fetches the packet's detail by packet id and user envelope id
                // without opening it.
                RetrofitUtils.getInstance().creatBaseApi(UserService.class).skin(redPacketInfo.getPacketId(), redPacketInfo.getUser_envelope_id()).enqueue(new QfCallback<BaseEntity<EnvelopeDetail>>() {
                    @Override
                    public void onSuc(BaseEntity<EnvelopeDetail> data) {
                        // On success the dialog is dismissed, the JS result is recorded and the
                        // detail screen is opened with the fetched entity.
                        dismiss();
                        EnvelopeDetail content = data.getData();
                        jsEvent.open = 1;
                        jsEvent.object = data.getData().getModel_for_js();
                        RewardRedPackDetailActivity.navToActivity(mContext, content, (GetDataListener<String>) result -> {
                        });
                    }

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<EnvelopeDetail>> call, Throwable t, int what) {
                        // Errors are only recorded in jsEvent; the dialog stays open.
                        jsEvent.open = 0;
                        jsEvent.err = t.getMessage();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<EnvelopeDetail> data, int what) {
                        jsEvent.open = 0;
                        jsEvent.err = data.getText();
                    }
                });
                break;
            case R.id.goldRotationView:
                // When Utils.checkBind with 5 returns false, nothing starts.
                if (!Utils.checkBind(getContext(), 5)) {
                    return;
                }
                // The coin is disabled while spinning so a second tap cannot send a second open
                // request.
                goldRotationView.setEnabled(false);
                // A fresh animator is built for each tap and started before openPacket, because
                // the request callbacks cancel mGoldAnimator.
                initAnimator();
                mGoldAnimator.start();
                openPacket();
                break;
        }
    }

    /**
     * The UserApi is created lazily on first use and reused for later opens.
     */
    private void openPacket() {
        if (mUserApi == null) {
            mUserApi = new UserApi<>();
        }
        mIsOpenPacket = false;
        // The open request carries from_list, both ids, and the packet's source and scheme.
        mUserApi.openRedPacket_v5(from_list, redPacketInfo.getUser_envelope_id(), redPacketInfo.getPacketId(), redPacketInfo.getSource(), redPacketInfo.getScheme(), new QfCallback<BaseEntity<EnvelopeDetail>>() {
            @Override
            public void onSuc(BaseEntity<EnvelopeDetail> data) {
                jsEvent.open = 1;
                jsEvent.object = data.getData().getModel_for_js();
                mContentEntity = data.getData();
            }

            @Override
            public void onOtherRet(BaseEntity<EnvelopeDetail> data, int what) {
                jsEvent.open = 0;
                jsEvent.err = data.getText();
                ToastReachTime.makeText(mContext, data.getText(), Toast.LENGTH_SHORT).show();
                // Failure stops the spin and removes its listener so the repeat handler cannot
                // fire, then re-enables the coin and resets its angle to 0 for a retry.
                mGoldAnimator.cancel();
                mGoldAnimator.removeAllListeners();
                goldRotationView.setEnabled(true);
                goldRotationView.setDegree(0);
            }

            @Override
            public void onFail(Call<BaseEntity<EnvelopeDetail>> call, Throwable t, int what) {
                jsEvent.open = 0;
                jsEvent.err = t.getMessage();
                ToastReachTime.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
                mGoldAnimator.cancel();
                mGoldAnimator.removeAllListeners();
                goldRotationView.setEnabled(true);
                goldRotationView.setDegree(0);
            }

            @Override
            public void onAfter() {
                // Because failure paths have already removed the animator listener, a true flag
                // then no longer reaches setPacketData.
                mIsOpenPacket = true;
            }
        });
    }


    /**
     * 播放金币音效并跳转红包详情
     */
    private void setPacketData() {
        // Order matters here: the sound starts, the detail screen opens, and dismiss then
        // schedules the sound stop 2 seconds later. Two events follow, one with the whole user
        // envelope and one with its id and status.
        playGold();
        RewardRedPackDetailActivity.navToActivity(mContext, mContentEntity, (GetDataListener<String>) result -> {

        });
        dismiss();
        RedPacketStateEvent eventCus = new RedPacketStateEvent();
        eventCus.setRedPacketEntity(mContentEntity.getUser_envelope());
        MyApplication.getBus().post(eventCus);
        RedPacketStateEvent event = new RedPacketStateEvent();
        event.setId(mContentEntity.getUser_envelope_id());
        event.setState(mContentEntity.getStatus());
        MyApplication.getBus().post(event);
    }


    /**
     * The player created here is stopped and released by the dismiss listener.
     */
    private void playGold() {
        if (getContext() != null) {
            mMediaPlayer = MediaPlayer.create(getContext(), R.raw.gold);
            mMediaPlayer.start();
        }
    }

    /**
     * The spin goes from 0 to 360 degrees per second and repeats forever, so the result is checked
     * about once a second. For example, a response at 300ms is acted on at the 1000ms repeat.
     */
    private void initAnimator() {
        mGoldAnimator = ObjectAnimator.ofInt(goldRotationView, "Degree", 0, 360).setDuration(1000);
        mGoldAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mGoldAnimator.addListener(new AnimatorListenerAdapter() {
            // Each repeat checks whether the request has finished; the spin continues until it
            // has.
            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
                if (mIsOpenPacket) {
                    //可能需要等等开奖的数据
                    setPacketData();
                    // After handing off to setPacketData, the spin is stopped and its listener
                    // removed so the result is handled only once.
                    mGoldAnimator.cancel();
                    mGoldAnimator.removeAllListeners();
                    goldRotationView.setEnabled(true);
                }

            }
        });
    }

    /**
     * Bus handler for CloseRedPacketEvent that closes this dialog.
     */
    public void onEvent(CloseRedPacketEvent closeEvent) {
        dismiss();
    }


    /**
     * 点赞任务完成后弹出红包
     */
    public static void showDialogWithThumbUp(ThumbsUpEntity thumbsUpEntity) {
        // The packet is shown over the top activity only when the thumbs-up task reports
        // now_finish == 1; a null entity or null task_info shows nothing.
        if (thumbsUpEntity != null && thumbsUpEntity.task_info != null && thumbsUpEntity.task_info.now_finish == 1) {
            NewOpenRedPacketDialog newOpenRedPacketDialog = new NewOpenRedPacketDialog(ApplicationUtils.getTopActivity(), thumbsUpEntity.task_info.envelope);
            newOpenRedPacketDialog.show();
        }
    }
}
