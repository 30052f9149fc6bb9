/*
 * Full-screen bottom sheet that shows a four-column grid of publish entries below a header with
 * the current day, weekday and month/year. A caller fills the grid with setPublishList and opens
 * it with the custom show, which also schedules the slide-in of the grid and the fade-in of the
 * header. onCreateView inflates and binds the views, onStart sizes the window, and a tap on the
 * background plays a short slide-out before dismissing. The entry list mData is shared by
 * setPublishList, the adapter built in onCreateView, and onDestroyView, which empties it.
 */
package com.calbeza.forum.wedgit.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.adapter.PublishListDialogRecyclerAdapter;
import com.calbeza.forum.entity.EntranceEntity;
import com.calbeza.forum.wedgit.Rotate3dAnimation;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Entrance;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.FastClickUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PublishListDialog extends DialogFragment implements View.OnClickListener {
    private static final String TAG = "PublishListDialog";

    @BindView(R.id.rl_close)
    FrameLayout rlClose;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.rel_bg)
    RelativeLayout relBg;
    @BindView(R.id.rc_list)
    RecyclerView mRcList;

    /**
     * Activity passed to the custom show; it is the context given to the close icon's rotation.
     */
    private Activity mContext;
    private Animation animationScaleBig;
    private Unbinder unbinder;
    /**
     * Entries for the grid; the same list object is handed to the adapter, refilled by
     * setPublishList and emptied when the view is destroyed.
     */
    private List<EntranceEntity> mData = new ArrayList<>();

    /**
     * Handler on the creating thread, used to delay the entrance animations and the dismissal that
     * follows the exit animation.
     */
    private Handler mHandler = new Handler();
    private PublishListDialogRecyclerAdapter mAdapter;
    boolean isForumCancel;
    boolean isPaiCancel;
    boolean isVideoCancel;
    boolean isClassifyCancel;
    boolean isSignCancel;


    /**
     * Supplies a plain Dialog with the full-screen theme; its content comes from onCreateView.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        //这里把dialog的样式设为满屏的样式
        return new Dialog(getContext(), R.style.FullScreenDialogTheme);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout frameLayout = null;
        try {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_publish_list, null, false);
            frameLayout = new FrameLayout(getContext());
            frameLayout.addView(view);
            // Binds the annotated fields to views inside the inflated layout; the returned
            // unbinder is released in onDestroyView.
            unbinder = ButterKnife.bind(this, view);

            Date now = new Date();
            // Header texts use the device's default locale and time zone: the two-digit day of the
            // month, the full weekday name, and the two-digit month with the four-digit year.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd");
            String nowDay = dateFormat.format(now);
            tvDay.setText(nowDay);
            SimpleDateFormat dateFormatWeek = new SimpleDateFormat("EEEE");
            String nowWeek = dateFormatWeek.format(now);
            tvWeek.setText(nowWeek);
            SimpleDateFormat dateFormatMonth = new SimpleDateFormat("MM/yyyy");
            String nowDate = dateFormatMonth.format(now);
            tvDate.setText(nowDate);


            // Loaded with the host's context: mContext is only set by the custom show(), and a
            // dialog that the system restores after recreating the screen comes without it.
            animationScaleBig = AnimationUtils.loadAnimation(getContext(), R.anim.scale_big_slow);
            animationScaleBig.setFillAfter(true);
            // Taps on the background reach onClick, which starts the exit animation.
            relBg.setOnClickListener(this);

            mRcList.setLayoutManager(new GridLayoutManager(getContext(), 4));
            mRcList.setHasFixedSize(true);

            // Fetched by fixed index 4 of the configured modules and not used afterwards; if fewer
            // than five modules exist, it stays null and the rest of the setup goes on.
            List<Module> modules = ConfigProvider.getInstance(getContext()).getConfig().getLayout_setting().getModules();
            Module pulishListModule = modules.size() > 4 ? modules.get(4) : null;

            // The adapter receives the mData list and this dialog.
            mAdapter = new PublishListDialogRecyclerAdapter(mData, getContext(), PublishListDialog.this);
            mRcList.setAdapter(mAdapter);
            // Replaces the grid manager set above with one that keeps four columns and reports
            // both scroll directions as allowed.
            mRcList.setLayoutManager(new GridLayoutManager(getContext(), 4) {
                @Override
                public boolean canScrollVertically() {
                    return true;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return true;
                }
            });

        } catch (Exception e) {
            // A failure during setup is only printed; whatever frameLayout holds at that point is
            // returned.
            e.printStackTrace();
        }
        return frameLayout;
    }

    @Override
    public void onDestroyView() {
        // Releasing the bindings sets the bound fields to null, and mData is emptied, so a reused
        // instance needs setPublishList again before it is shown.
        super.onDestroyView();
        unbinder.unbind();
        mData.clear();
    }

    @Override
    public void onStart() {
        // Window attributes are applied before super.onStart shows the dialog.
        Dialog dialog = getDialog();
        setDialogAttr(dialog);
        super.onStart();
    }

    /**
     * 设置全屏，底部对齐
     */
    protected void setDialogAttr(Dialog dialog) {
        try {
            if (dialog != null) {
                if(dialog.getWindow()!=null){
                    //全屏显示
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    dialog.getWindow().setGravity(Gravity.BOTTOM);
                    dialog.getWindow().setWindowAnimations(R.style.RedPacketDialogTheme);
                    dialog.setCanceledOnTouchOutside(true);
                    // A color of 0 is fully transparent, so only the layout's own background is
                    // drawn.
                    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * mContext is stored first so the rotation posted later can use it. super.show commits a
     * fragment transaction that runs afterwards, so the views are not yet bound here; the
     * animations below are posted with a 50 ms delay and read the bound fields only when they run.
     */
    public void show(FragmentManager manager, Activity context) {
        this.mContext = context;
        super.show(manager, PublishListDialog.class.getSimpleName());
        // 动画显示
        showAnimatorItems();
        showAnimatorWeather();
    }

    /**
     * Rebuilds mData from publishList in order, keeping duplicates and clearing each entry's
     * cancel flag; a null list throws at size(). No adapter notification is sent here.
     */
    public void setPublishList(List<Entrance> publishList) {
        mData.clear();
        for (int i = 0; i < publishList.size(); i++) {
            EntranceEntity entranceEntity = new EntranceEntity();
            entranceEntity.setCancel(false);
            entranceEntity.setEntrance(publishList.get(i));
            mData.add(entranceEntity);
        }

    }

    /**
     * Slides the grid up from 600 px below its place to 0 over 300 ms through KickBackAnimator, so
     * it overshoots its rest position and settles back, then turns the close icon from 0 to -45
     * degrees.
     */
    private void showAnimatorItems() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ValueAnimator animator = ObjectAnimator.ofFloat(mRcList, "translationY", 600f, 0);
                animator.setDuration(300);
                KickBackAnimator kickBackAnimator = new KickBackAnimator();
                //设置打在时间
                kickBackAnimator.setDuration(150f);
                animator.setEvaluator(kickBackAnimator);
                animator.start();

                // Posted to the icon so its measured width and height are known; the rotation
                // pivots on its center.
                iv_close.post(new Runnable() {
                    @Override
                    public void run() {
                        final float centerX = iv_close.getWidth() / 2.0f;
                        final float centerY = iv_close.getHeight() / 2.0f;
                        final Rotate3dAnimation rotation =
                                new Rotate3dAnimation(mContext, 0, -45, centerX, centerY, true,
                                        2);
                        rotation.setDuration(300);
                        rotation.setFillAfter(true);
                        rotation.setInterpolator(new LinearInterpolator());
                        iv_close.startAnimation(rotation);
                    }
                });
            }
        }, 50);

    }

    /**
     * Fades the date header from transparent to opaque over 300 ms, on the same 50 ms delay as the
     * grid.
     */
    private void showAnimatorWeather() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ValueAnimator animator = ObjectAnimator.ofFloat(rlTop, "alpha", (float) 0, (float) 1);
                animator.setDuration(300);
                animator.start();
            }
        }, 50);

    }


    // 弹射效果
    class KickBackAnimator implements TypeEvaluator<Float> {
        /**
         * Overshoot factor of the curve; a larger value pushes the result further past the end
         * value before it settles.
         */
        private final float s = 1.70158f;
        /**
         * Multiplies the fraction in evaluate and divides it again in calculate, so it cancels
         * out, but it must be non-zero or t / d becomes 0 / 0 and yields NaN.
         */
        float mDuration = 0;

        public void setDuration(float duration) {
            mDuration = duration;
        }

        @Override
        public Float evaluate(float time, Float start, Float end) {
            // With start 600 and end 0, as in showAnimatorItems, fraction 0 gives 600, fraction
            // 0.5 gives about -52.6 (past the end), and fraction 1 gives exactly 0.
            float fraction = time * mDuration;
            return calculate(fraction, start, end - start, mDuration);

        }

        /**
         * Back-out easing: with u = t / d - 1, the result is c * (u*u*((s+1)*u + s) + 1) + b,
         * where b is the start and c the change; as u runs from -1 to 0 the bracket goes from 0 to
         * 1, rising above 1 on the way.
         */
        public Float calculate(float t, float b, float c, float d) {
            return c * ((t = t / d - 1) * t * ((s + 1) * t + s) + 1) + b;
        }
    }


    @Override
    public void onClick(View view) {
        // Returns early when FastClickUtils reports a quick repeat (argument 300), so a fast
        // second tap does not start the exit animation again.
        if (FastClickUtils.isFastDoubleClick(300)) {
            return;
        }
        switch (view.getId()) {
            case R.id.rel_bg:
                closeAnimation();
                break;
            default:
                break;
        }
    }

    private void closeAnimation() {
        // Moves the grid's top to 100 px past the screen height; for example, screen height 1920
        // and top 800 give 1220.
        int distance = DeviceUtils.screenHeight(getContext()) - mRcList.getTop() + 100;
        ValueAnimator animator = ObjectAnimator.ofFloat(mRcList, "translationY", 0, distance);
        animator.setDuration(60);

        ValueAnimator animatorBg = ObjectAnimator.ofFloat(relBg, "alpha", (float) 1, (float) 0);
        animatorBg.setDuration(20);

        ValueAnimator animatorScale = ObjectAnimator.ofFloat(mRcList, "alpha", 1f, 0.8f);
        animatorScale.setDuration(60);

        // All three run together: the background fade ends after 20 ms, and the slide and grid
        // fade end after 60 ms.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animator).with(animatorBg).with(animatorScale);
        animatorSet.start();

        // Dismissal is delayed 70 ms, which is after the 60 ms slide and fade have finished.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRcList.setVisibility(View.INVISIBLE);
                dismiss();
            }
        }, 70);

    }
}
