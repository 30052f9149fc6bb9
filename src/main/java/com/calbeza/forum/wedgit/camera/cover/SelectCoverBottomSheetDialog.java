/*
 * Bottom sheet dialog that hosts a CoverSelectView with down, cancel and finish buttons.
 * Construction inflates the layout, turns off fitsSystemWindows on the sheet's containers, wires
 * the buttons and sets up touch handling. setBitmaps must then be called to set the listener
 * bridge and start loading frames. Live cursor times go to onTimeSelected, and finish reports
 * getCoverTime through onCoverFinalSelected before dismissing. A touch flag on the strip and a
 * BottomSheetBehavior callback keep the sheet expanded while the user is dragging inside the
 * strip.
 */
package com.calbeza.forum.wedgit.camera.cover;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calbeza.forum.R;
import com.miterix.utilslibrary.ThemeUtils;

import java.lang.reflect.Field;

public class SelectCoverBottomSheetDialog extends BottomSheetDialog {
    private CoverSelectView coverSelectView;

    /**
     * True from ACTION_DOWN or ACTION_MOVE on the cover strip until ACTION_UP or ACTION_CANCEL.
     */
    private boolean mIsConsume = false;

    private OnCoverSelectedListener mOnCoverSelectedListener;

    private Context mContext;

    private SelectCoverBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
        mContext = context;
        init();
    }

    public SelectCoverBottomSheetDialog(@NonNull Context context) {
        this(context, R.style.transparent_dialog);
    }

    private void init() {
        // Removes dimming and makes the window background transparent; outside-touch cancelling is
        // enabled only inside this check.
        if (getWindow() != null) {
            getWindow().setDimAmount(0);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            setCanceledOnTouchOutside(true);
        }

        Window window = getWindow();
        window.setWindowAnimations(R.style.AnimBottom);//修改动画

        setContentView(LayoutInflater.from(mContext).inflate(R.layout.layout_select_cover_dialog,
                null, false));

        // These ids are looked up in the Material bottom sheet's decor view, and fitsSystemWindows
        // is turned off on each so the sheet lays out without system-window insets.
        ViewGroup mask = (ViewGroup) window.getDecorView();
        ViewGroup container = mask.findViewById(R.id.container);
        container.setFitsSystemWindows(false);
        ViewGroup coordinator = mask.findViewById(R.id.coordinator);
        coordinator.setFitsSystemWindows(false);
        ViewGroup layout = mask.findViewById(R.id.design_bottom_sheet);
        layout.setFitsSystemWindows(false);

        coverSelectView = findViewById(R.id.coverSelectView);
        TextView cancel = findViewById(R.id.tv_cancel);
        TextView finish = findViewById(R.id.tv_finish);
        ImageView down = findViewById(R.id.imv_down);

        down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCoverSelectedListener != null) {
                    // Reads the cursor time at the moment of the click, not the last value sent to
                    // onTimeSelected.
                    mOnCoverSelectedListener.onCoverFinalSelected(coverSelectView.getCoverTime());
                }
                dismiss();
            }
        });

        handleEventConflict();
    }

    public void setBitmaps(String videoPath, long time, long selectTime) {
        coverSelectView.setOnTimeSelectedListener(new CoverSelectView.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(int time) {
                if (mOnCoverSelectedListener != null) {
                    mOnCoverSelectedListener.onTimeSelected(time);
                }
            }
        });
        coverSelectView.setCovers(videoPath, time, selectTime);
    }

    private void handleEventConflict() {
        try {
            // Reads the superclass's private mBehavior field by reflection to attach a callback.
            // If the lookup fails, the error is only printed and the touch listener below is still
            // installed.
            Field field = this.getClass().getSuperclass().getDeclaredField("mBehavior");
            field.setAccessible(true);
            BottomSheetBehavior behavior = (BottomSheetBehavior) field.get(this);
            behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // Swiping the sheet to hidden cancels the dialog so it does not stay open with
                    // an invisible sheet.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        cancel();
                    }
                    // While the strip is being touched, a sheet drag is forced back to expanded,
                    // so moving the cursor does not pull the sheet down.
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        if (mIsConsume) {
                            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }
            });
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        coverSelectView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_CANCEL:
                        mIsConsume = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        mIsConsume = false;
                        break;
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        mIsConsume = true;
                        break;
                }
                // Returning false lets CoverSelectView's own onTouchEvent still handle the event.
                return false;
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // System UI is hidden again each time the window regains focus.
        if (hasFocus) {
            Window window = getWindow();
            if (window != null) {
                ThemeUtils.hideSystemUI(window);
            }
        }
    }

    /**
     * onTimeSelected fires on every cursor change; onCoverFinalSelected fires once, when finish is
     * pressed.
     */
    public interface OnCoverSelectedListener {
        void onTimeSelected(int time);

        void onCoverFinalSelected(int time);
    }

    public void setOnCoverSelectedListener(OnCoverSelectedListener onCoverSelectedListener) {
        mOnCoverSelectedListener = onCoverSelectedListener;
    }
}
