/*
 * Collects three filter choices (sex, time window and age range) as small integer codes and
 * reports them through OnScreenChangedListener when the user confirms. Clicks on the sex and time
 * rows all go through onClick, which repaints that row group and stores the choice in a pending
 * *_temp field. The age row opens a NearbyPicker, whose dismiss callback writes age_temp and the
 * age label. Confirm copies the pending values into the *_target fields and reports them. Cancel
 * replays clicks on the committed rows to restore them. The constructor must run initView before
 * initListener, because the listeners need the bound views and the picker.
 */
package com.calbeza.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.NearbyPicker;
import com.miterix.utilslibrary.DeviceUtils;

/**
 * Acts as its own View.OnClickListener, so every selectable row shares one onClick that switches
 * on the view id.
 */
public class NearbyDialog extends Dialog implements View.OnClickListener{
    /**
     * Used to inflate the layout, read colors in onClick and build the picker.
     */
    Context context;

    /**
     * Filled in by ButterKnife.bind in initView and null until then; kept package-private because
     * NearbyDialog_ViewBinding assigns these fields directly.
     */
    @BindView(R.id.lin_all)
    LinearLayout linAll;
    @BindView(R.id.lin_male)
    LinearLayout linMale;
    @BindView(R.id.lin_female)
    LinearLayout linFemale;
    @BindView(R.id.lin_15_min)
    LinearLayout lin15Min;
    @BindView(R.id.lin_1_hour)
    LinearLayout lin1Hour;
    @BindView(R.id.lin_1_day)
    LinearLayout lin1Day;
    @BindView(R.id.lin_3_day)
    LinearLayout lin3Day;
    @BindView(R.id.rel_age)
    RelativeLayout relAge;
    @BindView(R.id.lin_cancel)
    LinearLayout linCancel;
    @BindView(R.id.lin_confirm)
    LinearLayout linConfirm;
    @BindView(R.id.lin_all_time)
    LinearLayout linAllTime;

    @BindView(R.id.tx_age)
    TextView txAge;
    @BindView(R.id.tx_all)
    TextView txAll;
    @BindView(R.id.tx_male)
    TextView txMale;
    @BindView(R.id.tx_female)
    TextView txFemale ;
    @BindView(R.id.tx_all_time)
    TextView txAllTime ;
    @BindView(R.id.tx_15_min)
    TextView tx15Min ;
    @BindView(R.id.tx_1_hour)
    TextView tx1Hour ;
    @BindView(R.id.tx_1_day)
    TextView tx1Day ;
    @BindView(R.id.tx_3_day)
    TextView tx3Day;

    @BindView(R.id.tx_cancel)
    TextView txCancel;
    @BindView(R.id.tx_confirm)
    TextView txConfirm;

    /**
     * Created once in initView and reused for every opening, so the dismiss listener attached in
     * initListener stays in place.
     */
    NearbyPicker picker;

    int sex_target = 0;//0不限，1男性，2女性
    int time_target = 0;//0不限，1最近15分钟，2最近1小时，3最近1天，4最近三天
    /**
     * Code 1 never occurs here, because the picker listener maps picker positions 1 to 4 onto
     * codes 2 to 5.
     */
    int age_target = 0;//0不限，2，18-23岁，3，24-29岁，4，30-34岁，5，35岁以上

    /**
     * Pending choices; they live across openings of the dialog. Cancel resets sex and time to the
     * committed ones, but a cancelled age choice is still pending the next time it opens.
     */
    int age_temp = 0;
    int sex_temp = 0;
    int time_temp = 0;

    /**
     * Record whether a sex or time row was clicked since the last confirm or cancel; confirm
     * copies the matching *_temp into its target only when the flag is set. time_flag starts true,
     * so the first confirm copies time_temp even with no time click.
     */
    boolean sex_flag = false;
    boolean time_flag = true;
    /**
     * All inflation, sizing and listener setup happens here, so the dialog can be shown as soon as
     * it is constructed.
     */
    public NearbyDialog(Context context) {
        super(context);
        this.context = context;
        initView();
        initListener();
    }

    /**
     * Binds the views from the inflated layout before anything touches them, then fixes the
     * window's size and look.
     */
    private void initView(){
        View v = LayoutInflater.from(context).inflate(R.layout.nearby_dialog,null);
        ButterKnife.bind(this,v);

        // With the 15-minute row gone, a user can only pick time codes 0, 2, 3 and 4, and cancel
        // only replays codes that were picked.
        lin15Min.setVisibility(View.GONE);

        // Must come before setContentView, because Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(v);
        WindowManager windowManager = getWindow().getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        // The window gets a fixed size of 300 by 260 dp, converted through DeviceUtils.dp2px,
        // whatever the screen size.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = DeviceUtils.dp2px(context,300f);
        lp.height = DeviceUtils.dp2px(context,260f);
        getWindow().setAttributes(lp);

        // Replaces the default dialog window background with the app's transparent color resource.
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        picker = new NearbyPicker(context);

        // Touches outside the window do not close it, which leaves the cancel and confirm rows as
        // the on-screen ways out.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Has to run after initView, because it dereferences the bound rows and the picker created
     * there.
     */
    private void initListener(){
        linAll.setOnClickListener(this);
        linMale.setOnClickListener(this);
        linFemale.setOnClickListener(this);
        linAllTime.setOnClickListener(this);
        lin15Min.setOnClickListener(this);
        lin1Hour.setOnClickListener(this);
        lin1Day.setOnClickListener(this);
        lin3Day.setOnClickListener(this);
        relAge.setOnClickListener(this);
        linCancel.setOnClickListener(this);
        linConfirm.setOnClickListener(this);

        // The picker hands over its value when it is dismissed; this listener only updates the
        // pending age and its label, and the committed age is left to confirm.
        picker.setOnDismissValueChangedListener(new NearbyPicker.OnDismissValueChangedListener() {
            @Override
            public void onValueChanged(int value) {
                // Maps the picker position to an age code and label. For example, position 2 gives
                // age_temp 3 and the 24-to-29 label. Any other value changes nothing.
                switch (value){
                    case 0:
                        txAge.setText("不限");
                        age_temp = 0;
                        break;
                    case 1:
                        txAge.setText("18岁到23岁");
                        age_temp = 2;
                        break;
                    case 2:
                        txAge.setText("24岁到29岁");
                        age_temp = 3;
                        break;
                    case 3:
                        txAge.setText("30岁到34岁");
                        age_temp = 4;
                        break;
                    case 4:
                        txAge.setText("35岁以上");
                        age_temp = 5;
                        break;
                }
            }
        });
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.lin_all:
                linAll.setBackgroundResource(R.drawable.nearby_cornor_background_inner_pressed);
                linMale.setBackgroundResource(R.drawable.selector_bg_grey);
                linFemale.setBackgroundResource(R.drawable.selector_bg_grey);
                sex_temp = 0;
                sex_flag = true;
                txAll.setTextColor(context.getResources().getColor(R.color.color_15bfff));
                txMale.setTextColor(context.getResources().getColor(R.color.color_666666));
                txFemale.setTextColor(context.getResources().getColor(R.color.color_666666));
                break;
            case R.id.lin_male:
                linAll.setBackgroundResource(R.drawable.selector_bg_grey);
                linMale.setBackgroundResource(R.drawable.nearby_cornor_background_inner_pressed);
                linFemale.setBackgroundResource(R.drawable.selector_bg_grey);
                sex_temp = 1;
                sex_flag = true;
                txMale.setTextColor(context.getResources().getColor(R.color.color_15bfff));
                txAll.setTextColor(context.getResources().getColor(R.color.color_666666));
                txFemale.setTextColor(context.getResources().getColor(R.color.color_666666));
                break;
            case R.id.lin_female:
                linAll.setBackgroundResource(R.drawable.selector_bg_grey);
                linMale.setBackgroundResource(R.drawable.selector_bg_grey);
                linFemale.setBackgroundResource(R.drawable.nearby_cornor_background_inner_pressed);
                sex_temp = 2;
                sex_flag = true;
                txFemale.setTextColor(context.getResources().getColor(R.color.color_15bfff));
                txMale.setTextColor(context.getResources().getColor(R.color.color_666666));
                txAll.setTextColor(context.getResources().getColor(R.color.color_666666));
                break;
            case R.id.lin_all_time:
                linAllTime.setBackgroundResource(R.drawable.nearby_cornor_background_inner_pressed);
                lin15Min.setBackgroundResource(R.drawable.selector_bg_grey);
                lin1Hour.setBackgroundResource(R.drawable.selector_bg_grey);
                lin1Day.setBackgroundResource(R.drawable.selector_bg_grey);
                lin3Day.setBackgroundResource(R.drawable.selector_bg_grey);

                txAllTime.setTextColor(context.getResources().getColor(R.color.color_15bfff));
                tx15Min.setTextColor(context.getResources().getColor(R.color.color_666666));
                tx1Hour.setTextColor(context.getResources().getColor(R.color.color_666666));
                tx1Day.setTextColor(context.getResources().getColor(R.color.color_666666));
                tx3Day.setTextColor(context.getResources().getColor(R.color.color_666666));
                time_temp = 0;
                time_flag = true;
                break;
            case R.id.lin_15_min:
                linAllTime.setBackgroundResource(R.drawable.selector_bg_grey);
                lin15Min.setBackgroundResource(R.drawable.nearby_cornor_background_inner_pressed);
                lin1Hour.setBackgroundResource(R.drawable.selector_bg_grey);
                lin1Day.setBackgroundResource(R.drawable.selector_bg_grey);
                lin3Day.setBackgroundResource(R.drawable.selector_bg_grey);

                tx15Min.setTextColor(context.getResources().getColor(R.color.color_15bfff));
                txAllTime.setTextColor(context.getResources().getColor(R.color.color_666666));
                tx1Hour.setTextColor(context.getResources().getColor(R.color.color_666666));
                tx1Day.setTextColor(context.getResources().getColor(R.color.color_666666));
                tx3Day.setTextColor(context.getResources().getColor(R.color.color_666666));
                time_temp = 1;
                time_flag = true;
                break;
            case R.id.lin_1_hour:
                linAllTime.setBackgroundResource(R.drawable.selector_bg_grey);
                lin15Min.setBackgroundResource(R.drawable.selector_bg_grey);
                lin1Hour.setBackgroundResource(R.drawable.nearby_cornor_background_inner_pressed);
                lin1Day.setBackgroundResource(R.drawable.selector_bg_grey);
                lin3Day.setBackgroundResource(R.drawable.selector_bg_grey);

                tx1Hour.setTextColor(context.getResources().getColor(R.color.color_15bfff));
                tx15Min.setTextColor(context.getResources().getColor(R.color.color_666666));
                txAllTime.setTextColor(context.getResources().getColor(R.color.color_666666));
                tx1Day.setTextColor(context.getResources().getColor(R.color.color_666666));
                tx3Day.setTextColor(context.getResources().getColor(R.color.color_666666));
                time_temp = 2;
                time_flag = true;
                break;
            case R.id.lin_1_day:
                linAllTime.setBackgroundResource(R.drawable.selector_bg_grey);
                lin15Min.setBackgroundResource(R.drawable.selector_bg_grey);
                lin1Hour.setBackgroundResource(R.drawable.selector_bg_grey);
                lin1Day.setBackgroundResource(R.drawable.nearby_cornor_background_inner_pressed);
                lin3Day.setBackgroundResource(R.drawable.selector_bg_grey);

                tx1Day.setTextColor(context.getResources().getColor(R.color.color_15bfff));
                tx15Min.setTextColor(context.getResources().getColor(R.color.color_666666));
                tx1Hour.setTextColor(context.getResources().getColor(R.color.color_666666));
                txAllTime.setTextColor(context.getResources().getColor(R.color.color_666666));
                tx3Day.setTextColor(context.getResources().getColor(R.color.color_666666));
                time_temp = 3;
                time_flag = true;
                break;
            case R.id.lin_3_day:
                linAllTime.setBackgroundResource(R.drawable.selector_bg_grey);
                lin15Min.setBackgroundResource(R.drawable.selector_bg_grey);
                lin1Hour.setBackgroundResource(R.drawable.selector_bg_grey);
                lin1Day.setBackgroundResource(R.drawable.selector_bg_grey);
                lin3Day.setBackgroundResource(R.drawable.nearby_cornor_background_inner_pressed);

                tx3Day.setTextColor(context.getResources().getColor(R.color.color_15bfff));
                tx15Min.setTextColor(context.getResources().getColor(R.color.color_666666));
                tx1Hour.setTextColor(context.getResources().getColor(R.color.color_666666));
                tx1Day.setTextColor(context.getResources().getColor(R.color.color_666666));
                txAllTime.setTextColor(context.getResources().getColor(R.color.color_666666));
                time_temp = 4;
                time_flag = true;
                break;
            // Only opens the picker; age_temp and the age label change later, in the picker's
            // dismiss callback.
            case R.id.rel_age:
                picker.show();
                break;
            // Cancel drops the sex and time picked since the last confirm and shows the committed
            // ones again; age_temp has no flag, so a cancelled age choice still applies on the
            // next confirm.
            case R.id.lin_cancel:
                // Indexes by the committed code, so each array must list its rows in code order.
                // For example, sex_target 2 replays a click on linFemale, which sets sex_temp back
                // to 2 and repaints that group.
                onClick(new View[]{linAll, linMale, linFemale}[sex_target]);
                onClick(new View[]{linAllTime, lin15Min, lin1Hour, lin1Day, lin3Day}[time_target]);
                // Cleared after the replays, because each replayed click sets its flag to true
                // again.
                sex_flag = false;
                time_flag = false;
                dismiss();
                break;
            case R.id.lin_confirm:
                if (sex_flag){
                    sex_target = sex_temp;
                }
                if (time_flag){
                    time_target = time_temp;
                }
                // Copied on every confirm, unlike sex and time, which depend on their flags.
                age_target = age_temp;
                // The listener field is used without a null check, so setOnScreenChangedListener
                // must be called before the user can confirm.
                onScreenChangedListener.onScreenChanged(sex_target,time_target,age_target);
                sex_flag = false;
                time_flag = false;
                dismiss();
                break;
        }
    }

    /**
     * Receives the committed sex, time and age codes, in that order, using the values listed on
     * sex_target, time_target and age_target.
     */
    public interface OnScreenChangedListener{
        public void onScreenChanged(int target_x, int target_time,int target_age);
    }

    OnScreenChangedListener onScreenChangedListener;

    /**
     * Keeps a single listener; a later call replaces the earlier one.
     */
    public void setOnScreenChangedListener(OnScreenChangedListener onScreenChangedListener){
        this.onScreenChangedListener = onScreenChangedListener;
    }
}
