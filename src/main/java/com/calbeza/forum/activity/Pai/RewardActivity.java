/*
 * Shows a reward screen where the user picks one of up to five preset amounts or types an amount,
 * in cash or gold mode, and submits it to the reward API. Setup in init gets the preset steps,
 * avatar, name and texts in one of two ways: from the serialized RewardDataEntity extra, or, when
 * that entity says a URL is needed, from a request for toUid. initView and initListener run only
 * after that data is in place. Shared state is currentIndex (the chosen preset), the typed text
 * and mCurrentRewardType, which getGoldNum combines into one amount or a negative sentinel.
 * doReward sends the request and reports the outcome on the application event bus, which the
 * activity joins in init and leaves in onDestroy.
 */
package com.calbeza.forum.activity.Pai;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.wallet.PayActivity;
import com.calbeza.forum.api.UserApi;
import com.calbeza.forum.apiservice.PaiService;
import com.calbeza.forum.apiservice.RewardApiService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.VideoRewardEntity;
import com.calbeza.forum.entity.gold.ResultGoldLevelEntity;
import com.calbeza.forum.entity.pai.PaiDetailsEntity;
import com.calbeza.forum.entity.reward.RewardDataEntity;
import com.calbeza.forum.entity.reward.RewardResultEntity;
import com.calbeza.forum.event.my.PayResultEvent;
import com.calbeza.forum.event.pai.RewardSuccessEvent;
import com.calbeza.forum.event.reward.RewardResultEvent;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.QfImageHelper;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.qianfanyun.skinlibrary.resource.ResourcesHelper;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.FloatUtils;
import com.miterix.utilslibrary.KeyboardUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.List;

import retrofit2.Call;

public class RewardActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    public final static int TYPE_FORUM = 1;
    public final static int TYPE_PAI = 2;//拍
    public final static int TYPE_LINK = 3;
    public final static String DATA = "data";

    @BindView(R.id.btn_finish)
    RelativeLayout btnFinish;
    @BindViews({R.id.ll_gold_num_0, R.id.ll_gold_num_1, R.id.ll_gold_num_2, R.id.ll_gold_num_3, R.id.ll_gold_num_4})
    List<LinearLayout> llGoldNums;
    @BindViews({R.id.tv_gold_num_0, R.id.tv_gold_num_1, R.id.tv_gold_num_2, R.id.tv_gold_num_3, R.id.tv_gold_num_4})
    List<TextView> tvSteps;
    @BindViews({R.id.tv_gold_cash_name_0, R.id.tv_gold_cash_name_1, R.id.tv_gold_cash_name_2, R.id.tv_gold_cash_name_3, R.id.tv_gold_cash_name_4})
    List<TextView> tvGoldCashNames;
    @BindView(R.id.et_gold_num)
    EditText etGoldNum;
    @BindView(R.id.et_reward_des)
    EditText etRewardDes;
    @BindView(R.id.btn_reward)
    Button btnReward;
    @BindView(R.id.imv_finish)
    ImageView imvFinish;
    @BindView(R.id.tv_reward_publish)
    TextView tvRewardPublish;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.sdv_user_head)
    ImageView sdvUserHead;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.ll_et_gold_num)
    LinearLayout llEtGoldNum;
    /**
     * Index of the chosen preset slot (0 to 4), or -1 (DEFAULT_INDEX) when none is chosen; a
     * non-empty typed amount takes precedence over it in getGoldNum.
     */
    private int currentIndex = -1;

    // 打赏类型
    private static final int REWARD_TYPE_GOLD = 1;
    /**
     * The current one of these values is sent as the type argument of doReward and decides which
     * success branch runs, so it is request data as well as UI state.
     */
    private static final int REWARD_TYPE_CASH = 2;

    // 当前打赏类型
    private int mCurrentRewardType;

    //金币步长
    private float[] goldStep;
    //现金步长
    private float[] cashStep;

    private String desc; // 鼓励语
    private String faceUrl;
    private String userName;

    //从哪个模块进入打赏
    private String tag;
    private String functionName;
    /**
     * Used both as the hint of the message box and as the reply text sent with the reward; the
     * reward button replaces it with whatever the user typed, so an empty box sends this default.
     */
    private String defaultReply;

    /**
     * The target fields are set from the intent entity in every init path and passed unchanged to
     * doReward; targetType is also copied into each RewardResultEvent.
     */
    private int targetTid;
    private int targetType;
    private String targetLink;
    private int targetSource;
    private int toUid;

    /**
     * Sentinels that getGoldNum returns in place of a real amount: -1 means nothing chosen and -2
     * means the typed text would not parse. Both are below zero, so setBtnRewardState disables the
     * button for them.
     */
    private static final int NO_CHOOSE_GOLD = -1;
    private static final int DEFAULT_INDEX = -1;
    private static final int GET_GOLD_FAILURE = -2;

    private UserApi<ResultGoldLevelEntity> goldLevelApi = new UserApi<>();
    /**
     * Maximum number of digits after the decimal point that the amount field's TextWatcher keeps.
     */
    private int decimalNum = 2;
    /**
     * Defaults only; init overwrites both flags from the entity or from the fetched data before
     * initView reads them.
     */
    private boolean mIsOpenCash = false;
    private boolean mIsOpenGold = true;

    /**
     * Binds views and registers on the event bus before anything else, so onEvent can receive the
     * payment result later; the rest of setup depends on whether the entity already carries the
     * preset amounts.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_reward);
        ButterKnife.bind(this);
        setSlideBack();
        MyApplication.getBus().register(this);

        if (getIntent() == null) {
            return;
        }

        // The DATA extra must hold a RewardDataEntity, because its fields are read here without a
        // check.
        RewardDataEntity entity = (RewardDataEntity) getIntent().getSerializableExtra(DATA);
        targetType = entity.getTargetType();
        toUid = entity.getToUid();
        targetTid = entity.getTargetTid();
        targetLink = entity.getTargetLink();
        targetSource = entity.getTargetSource();

        // No fetch is needed, so all display data comes from the intent and the views are set up
        // at once.
        if (!entity.isNeedUrl()) {
            getIntentData();
            initView();
            initListener();
            return;
        }

        // The loading view stays up until the fetch's onAfter callback dismisses it.
        mLoadingView.showLoading();

        RetrofitUtils.getInstance().creatBaseApi(PaiService.class).reward(toUid).enqueue(new QfCallback<BaseEntity<VideoRewardEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<VideoRewardEntity>> call, Throwable error, int flag) {

            }

            @Override
            public void onOtherRet(BaseEntity<VideoRewardEntity> result, int flag) {

            }

            @Override
            public void onSuc(BaseEntity<VideoRewardEntity> result) {
                VideoRewardEntity data = result.getData();
                // Each preset arrives as a string and is parsed to float. A null list turns that
                // mode off, while an empty list keeps it on with no presets; for example, gold
                // ["1","5"] gives goldStep {1.0, 5.0} and mIsOpenGold true.
                List<String> gold = data.getReward().getGold();

                if (gold != null) {
                    float[] steps = new float[gold.size()];
                    for (int i = 0; i < gold.size(); i++) {
                        steps[i] = Float.parseFloat(gold.get(i));
                    }
                    goldStep = steps;
                    mIsOpenGold = true;
                } else {
                    mIsOpenGold = false;
                }

                List<String> cash = data.getReward().getCash();

                if (cash != null) {
                    float[] steps = new float[cash.size()];
                    for (int i = 0; i < cash.size(); i++) {
                        steps[i] = Float.parseFloat(cash.get(i));
                    }
                    cashStep = steps;
                    mIsOpenCash = true;
                } else {
                    mIsOpenCash = false;
                }

                desc = data.getReward().getBeg_text(); // 鼓励语
                defaultReply = data.getReward().getDefault_text();

                faceUrl = data.getUser().getAvatar();
                userName = data.getUser().getUsername();
                // Views are built only here, after the fields above are filled, because initView
                // reads the steps, flags and texts.
                initView();
                initListener();

            }

            @Override
            public void onAfter() {
                mLoadingView.dismissLoadingView();
            }
        });


    }

    /**
     * Copies display data from the same DATA extra. tag and functionName come from separate string
     * extras and only label the RewardResultEvents; in the fetch path they stay null.
     */
    private void getIntentData() {
        tag = getIntent().getStringExtra("tag");
        functionName = getIntent().getStringExtra("functionName");
        RewardDataEntity entity = (RewardDataEntity) getIntent().getSerializableExtra(DATA);

        goldStep = entity.getGoldStep();
        cashStep = entity.getCashStep();
        desc = entity.getDesc(); // 鼓励语
        faceUrl = entity.getFaceUrl();
        userName = entity.getUserName();
        defaultReply = entity.getDefaultReply();
        mIsOpenGold = entity.isOpenGold();
        mIsOpenCash = entity.isOpenCash();
    }

    private void initView() {
        // 初始化实例
        if (!StringUtils.isEmpty(faceUrl)) {
            QfImageHelper.INSTANCE.loadAvatar(sdvUserHead, Uri.parse(faceUrl));
        }

        tvUserName.setText(userName);
        // Appending an empty string makes a null desc or defaultReply show as the text "null".
        tvRewardPublish.setText(desc + "");

        etRewardDes.requestFocus();
        etRewardDes.setHint(defaultReply + "");

        // 设置tab选择,默认现金
        if (mIsOpenCash && mIsOpenGold) {
            TabLayout.Tab tab1 = tabLayout.newTab();
            TabLayout.Tab tab2 = tabLayout.newTab();
            tab1.setText("现金打赏");
            tab2.setText(BaseSettingUtils.getInstance().getGold_Name() + "打赏");

            tabLayout.addTab(tab1);
            tabLayout.addTab(tab2);

            setCashStep();
            mCurrentRewardType = REWARD_TYPE_CASH;

            // The listener is registered only after both tabs exist, so the automatic selection of
            // the first added tab does not run onTabSelected.
            tabLayout.addOnTabSelectedListener(this);
            onCashSelect();

        } else if(mIsOpenCash){
            setCashStep();
            tvTitle.setText("现金打赏");
            tabLayout.setVisibility(View.GONE);
            onCashSelect();
        } else {
            setGoldStep();
            tvTitle.setText(BaseSettingUtils.getInstance().getGold_Name() + "打赏");
            tabLayout.setVisibility(View.GONE);
            mCurrentRewardType = REWARD_TYPE_GOLD;
            onGoldSelect();
        }
    }

    /**
     * Fills as many of the five slots as goldStep has values. Values past five are dropped, and
     * slots past the array length keep whatever text they had; setCashStep does the same for cash.
     */
    private void setGoldStep() {
        if (goldStep != null) {
            for (int i = 0; i < goldStep.length; i++) {
                if (i < tvSteps.size()) {
                    tvSteps.get(i).setText(FloatUtils.getDisplayGoldStr(goldStep[i]));
                }
            }
        }
    }

    private void setCashStep() {
        if (cashStep != null) {
            for (int i = 0; i < cashStep.length; i++) {
                if (i < tvSteps.size()) {
                    tvSteps.get(i).setText(FloatUtils.getDisplayGoldStr(cashStep[i]));
                }
            }
        }
    }

    /**
     * Each preset slot gets a listener bound to its index. The amount field's click, focus and
     * text listeners all clear a chosen preset, so only one amount source is active at a time.
     */
    private void initListener() {
        for (int i = 0; i < tvSteps.size(); i++) {
            LinearLayout ll = llGoldNums.get(i);
            ll.setOnClickListener(new MyGoldNumOnclickListener(i, ll));
        }
        etGoldNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the field deselects the preset both visually and in currentIndex; the
                // button state is refreshed by the focus and text listeners, not here.
                if (currentIndex != DEFAULT_INDEX) {
                    llGoldNums.get(currentIndex).setBackground(ResourcesHelper.getSkinDrawableByAppResId(mContext, R.drawable.bg_gold_reward_normal));
                    tvSteps.get(currentIndex).setTextColor(ConfigHelper.getColorMainInt(mContext));
                    tvGoldCashNames.get(currentIndex).setTextColor(ConfigHelper.getColorMainInt(mContext));
                    currentIndex = DEFAULT_INDEX;
                }
            }
        });
        etGoldNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus matters. The preset is cleared and the button re-evaluated,
                // which disables it while the field is still empty.
                if (hasFocus) {
                    if (currentIndex != DEFAULT_INDEX) {
                        llGoldNums.get(currentIndex).setBackground(ResourcesHelper.getSkinDrawableByAppResId(mContext, R.drawable.bg_gold_reward_normal));
                        tvSteps.get(currentIndex).setTextColor(ConfigHelper.getColorMainInt(mContext));
                        tvGoldCashNames.get(currentIndex).setTextColor(ConfigHelper.getColorMainInt(mContext));
                        currentIndex = DEFAULT_INDEX;
                    }
                    setBtnRewardState();
                }
            }
        });

        etGoldNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString();
                // Finds the first decimal point. With decimalNum 2, "1.234" gives i = 1 and 5 - 1
                // - 1 = 3 fractional digits, which is over the limit and triggers a trim below.
                int i = content.indexOf(".");

                /**
                 * i!=-1说明存在一个小数点
                 * content.length()-1-i>decimalNum 说明小数位数超出了限制
                 *
                 */
                if (i != -1 && content.length() - 1 - i > decimalNum) {
                    // Typing at the end: for "1.234" with start 4, the text becomes s[0, 1+2+1) =
                    // "1.23" and the cursor goes to 4, its end. setText re-enters this watcher,
                    // but the new text is within the limit, so nothing more is cut.
                    if (start == content.length() - 1) {
                        /**
                         * start==content.length()-1 说明文本变化的位置是在末尾
                         * 表示光标在content.length()位置
                         * 只取content.length()之前的内容，其余截取掉
                         */
                        etGoldNum.setText(s.subSequence(0, i + decimalNum + 1));
                        /**
                         * 设置光标的位置为末尾
                         */
                        etGoldNum.setSelection(content.length() - 1);
                    } else {
                        /**
                         * substring(0,start) ： 获取start之前的输入的符合要求的文本，不包括start
                         */
                        int end = start + Math.max(count, 1);
                        // Edit in the middle: the excess digits are cut from the end of the
                        // inserted span, keeping the text before it and everything after it.
                        // Inserting 9 at position 2 of "1.23" gives "1.923" with start 2, count 1,
                        // end 3 and excess 1, so the result is "1." + "23" = "1.23" and the new
                        // digit is dropped.
                        etGoldNum.setText(s.subSequence(0, Math.max(start, end - (content.length() - 1 - i - decimalNum))).toString() +
                                s.subSequence(end, content.length()));
                        /*
                         * 设置光标位置为末尾处
                         */
                        etGoldNum.setSelection(etGoldNum.getText().length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The preset is cleared only when the field has text, so the empty text set by a
                // preset click does not undo the choice that click just made.
                if (currentIndex != DEFAULT_INDEX) {
                    if (!StringUtils.isEmpty(etGoldNum.getText().toString())) {
                        llGoldNums.get(currentIndex).setBackground(ResourcesHelper.getSkinDrawableByAppResId(mContext, R.drawable.bg_gold_reward_normal));
                        tvSteps.get(currentIndex).setTextColor(ConfigHelper.getColorMainInt(mContext));
                        tvGoldCashNames.get(currentIndex).setTextColor(ConfigHelper.getColorMainInt(mContext));
                        currentIndex = DEFAULT_INDEX;
                    }
                }
                setBtnRewardState();
            }
        });
        // Tapping the row around the field only restores the chosen preset's look. The focus
        // listener clears currentIndex when requestFocus moves focus into the field; if the field
        // already had focus, currentIndex keeps its value.
        llEtGoldNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentIndex != DEFAULT_INDEX) {
                    llGoldNums.get(currentIndex).setBackground(ResourcesHelper.getSkinDrawableByAppResId(mContext, R.drawable.bg_gold_reward_normal));
                    tvSteps.get(currentIndex).setTextColor(ConfigHelper.getColorMainInt(mContext));
                    tvGoldCashNames.get(currentIndex).setTextColor(ConfigHelper.getColorMainInt(mContext));
                }
                etGoldNum.requestFocus();
            }
        });
        btnReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in this order on the value from getGoldNum. A parse failure has
                // already shown its own toast; then nothing chosen, zero, negative and more than
                // 10000 are rejected, and exactly 10000 passes.
                if (getGoldNum() == GET_GOLD_FAILURE) {
                    return;
                }

                if (getGoldNum() == NO_CHOOSE_GOLD) {
                    Toast.makeText(RewardActivity.this, "亲，请选择金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (getGoldNum() == 0) {
                    Toast.makeText(RewardActivity.this, "打赏金额不能为0哦 ", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (getGoldNum() < 0) {
                    Toast.makeText(RewardActivity.this, "打赏金额不能小于0哦", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (getGoldNum() > 10000) {
                    Toast.makeText(RewardActivity.this, "土豪请手下留情，打赏金额只能小于10000哦", Toast.LENGTH_SHORT).show();
                    return;
                }

                // A typed message replaces defaultReply, which is then both sent with the reward
                // and returned by getRewardContent.
                if (!StringUtils.isEmpty(etRewardDes.getText().toString())) {
                    defaultReply = etRewardDes.getText().toString();
                }
                doReward();
            }
        });

        // Tapping empty space on the root hides the keyboard.
        llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideKeyboard(v);
            }
        });

        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void setAppTheme() {
        // Turns dark status bar icons off for this screen.
        setStatusBarIconDark(false);
    }

    @Override
    public void onBackPressed() {
        // Back only finishes the activity and posts no RewardResultEvent.
        finish();
    }

    /**
     * Switching modes first discards the chosen preset and any typed amount through resetData,
     * since a slot index would otherwise point into the other mode's array. It then relabels and
     * recolours the slots and re-evaluates the button, which stays disabled until a new amount is
     * given.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        KeyboardUtils.hideKeyboard(tabLayout);
        resetData();
        if (tab.getPosition() == 0) {
            onCashSelect();
        } else {
            onGoldSelect();
        }
        setBtnRewardState();
    }

    /**
     * Sets the unit label on all five slots, refills their numbers and gives the theme text colour
     * to slots that have a preset. resetData leaves text colours alone, so this is what removes
     * the white text of a previously chosen slot.
     */
    private void onCashSelect() {
        mCurrentRewardType = REWARD_TYPE_CASH;
        for (TextView textView : tvGoldCashNames) {
            textView.setText("元");
        }
        setCashStep();
        if (cashStep == null) {
            return;
        }

        for (int i = 0; i < cashStep.length; i++) {
            if (i < tvSteps.size()) {
                tvSteps.get(i).setTextColor(ConfigHelper.getColorMainInt(mContext));
            }
            if (i < tvGoldCashNames.size()) {
                tvGoldCashNames.get(i).setTextColor(ConfigHelper.getColorMainInt(mContext));
            }
        }
    }

    /**
     * Gold counterpart of onCashSelect, using the configured gold name as the unit label.
     */
    private void onGoldSelect() {
        mCurrentRewardType = REWARD_TYPE_GOLD;
        for (TextView textView : tvGoldCashNames) {
            textView.setText(BaseSettingUtils.getInstance().getGold_Name());
        }
        setGoldStep();

        if (goldStep == null) {
            return;
        }

        for (int i = 0; i < goldStep.length; i++) {
            if (i < tvSteps.size()) {
                tvSteps.get(i).setTextColor(ConfigHelper.getColorMainInt(mContext));
            }
            if (i < tvGoldCashNames.size()) {
                tvGoldCashNames.get(i).setTextColor(ConfigHelper.getColorMainInt(mContext));
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Reselecting the active tab keeps the current choice and only hides the keyboard.
        KeyboardUtils.hideKeyboard(tabLayout);
    }

    /**
     * Enables the button only for a positive amount; zero, negative typed input and the -1 and -2
     * sentinels all leave it grey and disabled.
     */
    private void setBtnRewardState() {
        if (getGoldNum() <= 0) {
            btnReward.setBackgroundResource(R.drawable.btn_grey);
            btnReward.setEnabled(false);
        } else {
            btnReward.setBackground(ResourcesHelper.getSkinDrawableByAppResId(mContext, R.drawable.btn_color_theme));
            btnReward.setEnabled(true);
        }
    }

    /**
     * Restores the chosen slot's background, empties the field and forgets the choice; text
     * colours are handled by the mode-select methods called after it.
     */
    private void resetData() {
        if (currentIndex != -1) {
            llGoldNums.get(currentIndex)
                    .setBackground(ResourcesHelper.getSkinDrawableByAppResId(mContext, R.drawable.bg_gold_reward_normal));
        }
        etGoldNum.setText("");
        currentIndex = -1;
    }

    /**
     * 拉取当前的打赏金额
     *
     * @return
     */
    private float getGoldNum() {

        // Typed text wins over any chosen preset, so "12.5" returns 12.5 even while a slot is
        // selected. Text that Float.parseFloat rejects, such as a lone ".", shows a toast and
        // returns -2 each time this method is evaluated.
        if (!StringUtils.isEmpty(etGoldNum.getText().toString())) {
            try {
                return Float.parseFloat(etGoldNum.getText().toString());
            } catch (Exception e) {
                Toast.makeText(RewardActivity.this, "打赏太多啦", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
                return GET_GOLD_FAILURE;
            }
        }
        try {
            // With an empty field, the chosen slot indexes the array for the current mode. A
            // missing array, or a slot past the array's length, throws and is caught, and the
            // method returns -1 as if nothing were chosen; for example, a cashStep of length 3
            // with currentIndex 4 gives -1.
            if (currentIndex == -1) {
                return NO_CHOOSE_GOLD;
            }

            if (mCurrentRewardType == REWARD_TYPE_GOLD) {
                return goldStep[currentIndex];
            }

            return cashStep[currentIndex];

        } catch (Exception e) {
            e.printStackTrace();
        }

        return NO_CHOOSE_GOLD;
    }

    /**
     * 进行打赏操作
     */
    private void doReward() {
        // A spinner dialog is shown for the length of the request; it is dismissed in onFail and
        // in onAfter.
        final ProgressDialog progressDialog = BaseProgressDialogFactory.getProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("打赏中...");
        progressDialog.show();

        // The request carries the current mode, the target fields from the intent, the amount read
        // again from getGoldNum and the reply text. Each outcome is reported as a
        // RewardResultEvent labelled with tag and functionName; the concatenation turns a null
        // functionName into the string "null".
        RetrofitUtils.getInstance().creatBaseApi(RewardApiService.class).doReward(mCurrentRewardType, targetTid, targetType, targetLink, targetSource, toUid, getGoldNum(), defaultReply).enqueue(new QfCallback<BaseEntity<RewardResultEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<RewardResultEntity>> call, Throwable error, int flag) {
                // Both failure paths post result 2 with a failure text, here the throwable's
                // toString and in onOtherRet the server's text, and both leave the screen open for
                // another try.
                progressDialog.dismiss();
                RewardResultEvent event = new RewardResultEvent(tag, functionName + "");
                event.setTargetType(targetType);
                event.setResult(2);
                event.setFailureStr(error.toString());
                MyApplication.getBus().post(event);
            }

            @Override
            public void onOtherRet(BaseEntity<RewardResultEntity> result, int flag) {
                RewardResultEvent event = new RewardResultEvent(tag, functionName + "");
                event.setTargetType(targetType);
                event.setResult(2);
                event.setFailureStr(result.getText());
                MyApplication.getBus().post(event);
            }

            @Override
            public void onSuc(BaseEntity<RewardResultEntity> result) {
                // Gold rewards complete here. The event carries result 1, the amount, and a reply
                // built from the stored user's profile and the message, whose id comes from the
                // response's gold field when data is present. RewardSuccessEvent follows, and then
                // the activity closes.
                if (mCurrentRewardType == REWARD_TYPE_GOLD) {
                    Toast.makeText(RewardActivity.this, "打赏成功", Toast.LENGTH_SHORT).show();

                    UserDataEntity userDataEntity = UserDataUtils.getInstance().getUserDataEntity();
                    PaiDetailsEntity.DataEntity.RepliesEntity entity = new PaiDetailsEntity.DataEntity.RepliesEntity();
                    entity.setAvatar(userDataEntity.getAvatar());
                    entity.setContent(defaultReply);
                    entity.setCreated_at("刚刚");
                    entity.setNickname(userDataEntity.getUsername());
                    entity.setGender(userDataEntity.getGender());
                    if(result.getData()!=null){
                        entity.setId(result.getData().getGold());
                    }
                    entity.setUser_id(userDataEntity.getUser_id());
                    entity.setGender(userDataEntity.getGender());
                    entity.setIsMock(2);//虚假评论
                    RewardResultEvent event = new RewardResultEvent(tag, functionName + "");
                    event.setResult(1);
                    event.setTargetType(targetType);
                    event.setRewardGoldCash(4);
                    event.setRepliesEntity(entity);
                    event.setNum(getGoldNum());

                    MyApplication.getBus().post(event);
                    MyApplication.getBus().post(new RewardSuccessEvent());
                    finish();
                } else if (mCurrentRewardType == REWARD_TYPE_CASH) {
                    RewardResultEvent event = new RewardResultEvent(tag, functionName + "");
                    event.setResult(1);
                    event.setTargetType(targetType);
                    event.setRewardGoldCash(3);
                    event.setOrder(result.getData().getCash());
                    event.setContent(getRewardContent());
                    event.setNum(getGoldNum());
                    MyApplication.getBus().post(event);
                    Intent intent = new Intent(RewardActivity.this, PayActivity.class);
                    intent.putExtra("pay_info", result.getData().getCash());
                    startActivity(intent);
                }
            }

            @Override
            public void onAfter() {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Returns the reply that was sent, which is the user's typed message when one was given and
     * otherwise the default.
     */
    public String getRewardContent() {
        return defaultReply;
    }

    /**
     * Click handler for one preset slot, holding that slot's index and layout; it toggles the
     * selection, so tapping the chosen slot again clears it.
     */
    class MyGoldNumOnclickListener implements View.OnClickListener {
        int index;
        LinearLayout ll;

        public MyGoldNumOnclickListener(int index, LinearLayout ll) {
            this.index = index;
            this.ll = ll;
        }

        @Override
        public void onClick(View v) {
            // 隐藏键盘
            KeyboardUtils.hideKeyboard(v);

            // The tapped slot is painted pressed first and the previous choice is painted normal
            // afterwards. When the tapped slot is the current one, the second step overwrites the
            // first, so a re-tap ends with a normal background and currentIndex -1.
            ll.setBackground(ResourcesHelper.getSkinDrawableByAppResId(mContext, R.drawable.bg_gold_reward_pressed));

            if (currentIndex != DEFAULT_INDEX) {
                llGoldNums.get(currentIndex).setBackground(ResourcesHelper.getSkinDrawableByAppResId(mContext, R.drawable.bg_gold_reward_normal));
            }
            if (currentIndex != index) {
                currentIndex = index;
            } else {
                currentIndex = DEFAULT_INDEX;
            }

            // Only the selected slot gets white text; after a deselect no slot matches, so all
            // slots return to the theme colour.
            for (int i = 0; i < tvSteps.size(); i++) {
                if (i == currentIndex) {
                    tvSteps.get(i).setTextColor(Color.WHITE);
                    tvGoldCashNames.get(i).setTextColor(Color.WHITE);
                } else {
                    tvSteps.get(i).setTextColor(ConfigHelper.getColorMainInt(mContext));
                    tvGoldCashNames.get(i).setTextColor(ConfigHelper.getColorMainInt(mContext));
                }
            }
            // Clearing the typed text makes the preset the only amount source; afterTextChanged
            // keeps currentIndex because the field is now empty.
            if (!StringUtils.isEmpty(etGoldNum.getText().toString())) {
                etGoldNum.setText("");
            }
            // 设置打赏按钮状态
            setBtnRewardState();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration in init, so bus events stop reaching a destroyed activity.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Called through the event bus after payment starts from the cash path. It posts
     * RewardSuccessEvent and closes the screen without reading the PayResultEvent's contents.
     */
    public void onEvent(PayResultEvent event) {
        MyApplication.getBus().post(new RewardSuccessEvent());
        finish();

    }
}
