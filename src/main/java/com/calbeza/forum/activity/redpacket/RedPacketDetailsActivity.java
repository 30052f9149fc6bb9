/*
 * Shows one red packet's detail screen: who sent it, its wish text, the amount and the list of
 * recipients. The packet id comes from a VIEW intent's "pid" query parameter or from an int extra.
 * The id goes to PackageService through Retrofit. A successful reply fills a header view and the
 * adapter's list, and the reply's owner id is compared with the logged-in user id to decide
 * whether "send again" controls are shown. The activity registers on the application bus in init
 * and unregisters in onDestroy, and any non-null PayResultEvent received in between triggers a
 * fresh load.
 */
package com.calbeza.forum.activity.redpacket;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.My.PersonHomeActivity;
import com.calbeza.forum.activity.My.RedPacketListActivity;
import com.calbeza.forum.activity.My.wallet.MyWalletDetailActivity;
import com.calbeza.forum.activity.adapter.RedPackageDetailAdapter;
import com.calbeza.forum.apiservice.PackageService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.packet.PacketDetailEntity;
import com.calbeza.forum.entity.packet.SendPacketEntity;
import com.calbeza.forum.event.my.PayResultEvent;
import com.calbeza.forum.util.IntentUtils;
import com.calbeza.forum.util.QfImageHelper;
import com.calbeza.forum.wedgit.listener.NoDoubleClickListener;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.SpanUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class RedPacketDetailsActivity extends BaseActivity {

    private Toolbar toolbar;
    private TextView tvTitle;
    private PullRefreshRecycleView pull_recyclerView;
    /**
     * Passed as the uid argument of every detail request; nothing in this class assigns it, so it
     * stays 0.
     */
    private int uid = 0;
    /**
     * Read once in initView from UserDataUtils and later compared with the packet owner's id.
     */
    private int currentUserId=0;
    private int pid;
    private TextView tv_red_package_name;
    private ImageView smvAvatar;
    private ImageView iv_add_red_package;
    private TextView tvUserWish;
    private TextView tvMoney;
    private ImageView iv_pin;
    private TextView tvRightTitle;
    private TextView tvMyWallet;
    private TextView tv_get_most_money;
    private TextView tv_tip;
    private RedPackageDetailAdapter redPacketDetailsAdapter;
    private View heardView;
    private ImageView iv_add_again;
    Animation translateAnimation;
    /**
     * Written in onSuc before updateHeardData runs, because the header's visibility rule reads it.
     */
    private boolean isOwnPublish = false;
    /**
     * The same list instance is handed to the adapter at construction, so the adapter and this
     * field share it.
     */
    private List<PacketDetailEntity.UsersBean> data = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_red_packet_details);
        setSlideBack();
        MyApplication.getBus().register(this);
        initParam();
        initView();
        if(mLoadingView != null){
            mLoadingView.showLoading();
        }
        getData();
    }
    private void initParam() {
        toolbar = findViewById(R.id.tool_bar);
        tvTitle = findViewById(R.id.tv_toolbar_title);
        pull_recyclerView = findViewById(R.id.pull_recyclerView);
        tvRightTitle = findViewById(R.id.tv_right_title);

        //初始化RecycleView
        pull_recyclerView.setRefreshEnable(false).setAdapter(redPacketDetailsAdapter = new RedPackageDetailAdapter(this, data), new PullRefreshRecycleView.RefrishAndLoadMoreListener() {
            @Override
            public void refrishOrLoadMore(int page, int size) {
                getData();
            }
        }).setmPageSize(1);
        // The header is inflated and added once here; later responses only rebind its views
        // through updateHeardData.
        redPacketDetailsAdapter.addHeaderView(initHeardView());
    }

    private View initHeardView() {
        // Inflated with a null parent because the adapter, not a container here, attaches the
        // header.
        heardView = LayoutInflater.from(this).inflate(R.layout.item_packet_detail_header, null);//导入头部布局
        tv_red_package_name = heardView.findViewById(R.id.tv_red_package_name);
        smvAvatar = heardView.findViewById(R.id.sdv_avatar);
        iv_add_red_package = heardView.findViewById(R.id.iv_add_red_package);
        iv_pin = heardView.findViewById(R.id.iv_pin);
        tvUserWish = heardView.findViewById(R.id.tv_user_wish);
        tvMoney = heardView.findViewById(R.id.tv_money);
        tvMyWallet = heardView.findViewById(R.id.tv_my_wallet);
        tv_get_most_money = heardView.findViewById(R.id.tv_get_most_money);
        tv_tip = heardView.findViewById(R.id.tv_tip);
        iv_add_again = heardView.findViewById(R.id.iv_add_again);
        return heardView;
    }

    public void updateHeardData(PacketDetailEntity redPacketDetailsEntity) {
        QfImageHelper.INSTANCE.loadAvatar(smvAvatar, Uri.parse(redPacketDetailsEntity.getAvatar()));
        tv_red_package_name.setText(redPacketDetailsEntity.getUsername());
        //不是本人发的、已过期、或来自聊天/群聊的红包，无法继续发放
        if(redPacketDetailsEntity.isExpire()|| !isOwnPublish || redPacketDetailsEntity.getSource() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT.getIndex() || redPacketDetailsEntity.getSource() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP.getIndex()){
            iv_add_red_package.setVisibility(View.GONE);
            iv_add_again.setVisibility(View.GONE);
        }else{
            iv_add_red_package.setVisibility(View.VISIBLE);
            iv_add_again.setVisibility(View.VISIBLE);
        }
        // A new shake animation is built on every header update, and the post in getData's onAfter
        // starts it.
        translateAnimation = shakeAnimation(1);
        iv_add_again.setAnimation(translateAnimation);
        iv_add_red_package.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The loop keeps the last enum constant whose index equals the packet's source,
                // and pk_type stays null if none matches; that value, null or not, goes into
                // SendPacketEntity.
                SendPacketEntity.RedPacketTargetType pk_type = null;
                SendPacketEntity.RedPacketTargetType[] types = SendPacketEntity.RedPacketTargetType.values();
                for (SendPacketEntity.RedPacketTargetType type : types) {
                    if (type.getIndex() == redPacketDetailsEntity.getSource()) {
                        pk_type = type;
                    }
                }
                SendPacketEntity sendPacketEntity = new SendPacketEntity(pk_type,redPacketDetailsEntity.getSourceid(), redPacketDetailsEntity.getType()+"");
                Intent intent = new Intent(mContext, SendRedPacketActivity.class);
                intent.putExtra("red_packet_entity", sendPacketEntity);
                mContext.startActivity(intent);
            }
        });

        tvUserWish.setText(redPacketDetailsEntity.getMsg());

        // Only type 1 shows the pin icon; every other type hides it.
        if (redPacketDetailsEntity.getType() == 1) {
            iv_pin.setVisibility(View.VISIBLE);
        } else {
            iv_pin.setVisibility(View.GONE);
        }
        tvMyWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                // Login is checked when the link is clicked, not when the header is bound, so
                // logging in later changes where the link goes.
                if (!UserDataUtils.getInstance().isLogin()) {
                    intent = new Intent(mContext, LoginActivity.class);
                } else {
                    intent = new Intent(mContext, MyWalletDetailActivity.class);
                }
                mContext.startActivity(intent);
            }
        });

        smvAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, PersonHomeActivity.class);
                // The owner id is sent as a String extra, made by concatenating it with "".
                intent.putExtra("uid", redPacketDetailsEntity.getUser_id() + "");
                mContext.startActivity(intent);
            }
        });
        //需要阅读的红包
        if (redPacketDetailsEntity.isNeedRead()) {
            //已领金额为0.00
            if ("0.00".equals(redPacketDetailsEntity.getRead_amt()) ) {
                tvMyWallet.setVisibility(View.GONE);
                tvMoney.setVisibility(View.GONE);
                tv_get_most_money.setVisibility(View.GONE);
                tv_tip.setVisibility(View.VISIBLE);
                //本人是发放者，或红包状态不是3
                if(redPacketDetailsEntity.getUser_id() == UserDataUtils.getInstance().getUid() || redPacketDetailsEntity.getStatus() != 3) {
                    // For example, read_time_max 24 and need_read 5 give "24小时内邀请5个好友阅读即可获得全部红包".
                    tv_tip.setText(redPacketDetailsEntity.getRead_time_max() + "小时内邀请" + redPacketDetailsEntity.getNeed_read() + "个好友阅读即可获得全部红包");
                }else{
                    tv_tip.setVisibility(View.GONE);
                }
            } else {
                tvMyWallet.setVisibility(View.VISIBLE);
                tvMoney.setVisibility(View.VISIBLE);
                tv_get_most_money.setVisibility(View.VISIBLE);
                tv_get_most_money.setText("最多可领" + redPacketDetailsEntity.getAmt() + "元");
                // The claimed amount is drawn at font size 50 (dp, since the flag is true),
                // followed by a normal-size "元".
                tvMoney.setText(new SpanUtils()
                        .append("" + redPacketDetailsEntity.getRead_amt()).setFontSize(50, true)
                        .append("元").create());
                tv_tip.setVisibility(View.GONE);
            }
        } else {
            //已领金额为0.00
            if ("0.00".equals(redPacketDetailsEntity.getRead_amt())) {
                tvMyWallet.setVisibility(View.GONE);
                tvMoney.setVisibility(View.GONE);
            } else {
                tvMyWallet.setVisibility(View.VISIBLE);
                tvMoney.setVisibility(View.VISIBLE);

            }
            tv_get_most_money.setVisibility(View.GONE);
            tv_tip.setVisibility(View.GONE);
            // For packets that do not need reading, the full amt is shown, not read_amt; the text
            // is set even when tvMoney was hidden above.
            tvMoney.setText(new SpanUtils()
                    .append("" + redPacketDetailsEntity.getAmt()).setFontSize(50, true)
                    .append("元").create());
        }
    }

    /**
     *
     * @param counts 抖动的周期数
     * @return TranslateAnimation对象
     */
    public Animation shakeAnimation(int counts)
    {
        // Moves the view from 0 to 5 pixels on the X axis. CycleInterpolator(counts) swings it
        // back and forth counts times within each 1000 ms run. With 100000 repeats, it runs 100001
        // seconds, about 27.8 hours, when counts is 1.
        Animation translateAnimation = new TranslateAnimation(0, 5, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setRepeatCount(100000);
        translateAnimation.setDuration(1000);		//设置动画持续时间
        return translateAnimation;
    }


    private void initView() {
        setBaseBackToolbar(toolbar,"红包");
        if (getIntent() != null) {
            // A deep link carries pid as a query parameter. A missing or non-numeric value makes
            // parseInt throw NumberFormatException, which is caught, so pid stays 0.
            if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                Uri url = getIntent().getData();
                if (url != null) {
                    try {
                        pid = Integer.parseInt(url.getQueryParameter("pid"));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                pid = getIntent().getIntExtra("pid", 0);
            }
        }
        // The pid of 0 covers a missing extra, a bad deep link, and a null intent.
        if (pid == 0) {
            Toast.makeText(mContext, "pid不能为空", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        currentUserId = UserDataUtils.getInstance().getUid();
        LogUtils.e("currentUserId" + currentUserId+"=================================");
        //我的红包
        tvRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!UserDataUtils.getInstance().isLogin()){
                    IntentUtils.goLogin(mContext);
                }else{
                    Intent intent = new Intent(mContext, RedPacketListActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
            }
        });
        setUniversalTitle(tvTitle);
    }

    public void getData(){
        // The page number comes from pull_recyclerView, so each load-more call asks for the list's
        // current page.
        RetrofitUtils.getInstance().creatBaseApi(PackageService.class).getRedPackageDetail(pid,pull_recyclerView.getmPage(),uid).enqueue(new QfCallback<BaseEntity<PacketDetailEntity>>() {
            @Override
            public void onAfter() {
                // onAfter refreshes the adapter and then posts the animation start, so the shake
                // begins once the header view has been laid out.
                redPacketDetailsAdapter.notifyDataSetChanged();
                if (iv_add_again != null && translateAnimation != null) {
                    iv_add_again.post(new Runnable() {
                        @Override
                        public void run() {
                            iv_add_again.startAnimation(translateAnimation);
                            translateAnimation.start();
                        }
                    });
                }
            }

            @Override
            public void onSuc(BaseEntity<PacketDetailEntity> data) {
                if(mLoadingView != null)
                    mLoadingView.dismissLoadingView();
                // This must come before updateHeardData, which reads isOwnPublish to decide
                // whether to show the send-again buttons.
                isOwnPublish = data.getData().getUser_id() == currentUserId;
                redPacketDetailsAdapter.setOutData(data.getData());
                pull_recyclerView.updataData(data.getData().getUser_list());
                updateHeardData(data.getData());
                // Counts entries of type 0 in this page only. If there are none, loading ends
                // (true on page 1, e.g. page 2 with all entries of another type gives
                // loadMoreEnd(false)); otherwise more pages may be requested.
                int count = 0;
                for (int i = 0; i < data.getData().getUser_list().size(); i++) {
                    if (data.getData().getUser_list().get(i).getType() == 0) {
                        count += 1;
                    }
                }
                if (count == 0) {
                    redPacketDetailsAdapter.loadMoreEnd(pull_recyclerView.getmPage() == 1);
                } else {
                    redPacketDetailsAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<PacketDetailEntity>> call, Throwable e, int code) {
                mLoadingView.dismissLoadingView();
                // A failure on the first page replaces the whole screen with the failed view,
                // while a failure on a later page only marks the list's load-more as failed.
                if (pull_recyclerView.getmPage() == 1) {
                    //加载失败
                    mLoadingView.showFailed(0);
                } else {
                    pull_recyclerView.loadFail();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<PacketDetailEntity> data, int code) {

            }
        });
    }

    /**
     * Closes the screen; the View parameter lets it serve as a click handler.
     */
    public void back(View v) {
        finish();
    }

    @Override
    public void onBackPressed(){
        finish();
    }

    @Override
    protected void setAppTheme() {
        // Called by the base class for theming and asks for non-dark status bar icons.
        setStatusBarIconDark(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in init so the bus stops delivering PayResultEvent to a
        // destroyed activity.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Received through the application bus after registration in init. A null event is ignored;
     * otherwise resetData is called on the list before getData runs again.
     */
    public void onEvent(PayResultEvent event) {
        if(event == null){
            return;
        }
        pull_recyclerView.resetData();
        getData();
    }


}
