/*
 * A drop-down page picker that lists pages as "第N页" and reports the chosen page number to
 * OnDialogDismissListener. show sets the page count and current page on the adapter, sizes the
 * window, calls onShow, anchors below the view and slides the content down from above. dismiss
 * slides the content back up and closes the window only after the 300 ms out animation, which then
 * fires onDismiss through the PopupWindow dismiss listener. Each row captures its 1-based page
 * number and calls onPageSelected, then dismiss. The two cover fade animations are built for
 * callers and are not started by this class.
 */
package com.calbeza.forum.wedgit.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.miterix.utilslibrary.DeviceUtils;

public class ForumSelectPagePopWindow extends PopupWindow {
    private Context mContext;
    private static final int ANIMATION_IN_TIME = 300;
    private static final int ANIMATION_OUT_TIME = 300;
    private OnDialogDismissListener mDialogDismissListener;
    /**
     * Row height of 45 dp in pixels; the window height is a multiple of it.
     */
    private int itemHeight;
    /**
     * At most 9 rows set the window height; with more pages, the list scrolls inside the
     * RecyclerView.
     */
    private static final int MAX_LINE = 9;

    public ForumSelectPagePopWindow(Context context) {
        super(context);
        mContext = context;
        itemHeight = DeviceUtils.dp2px(context, 45);
        init();
    }

    RecyclerView recyclerView;
    private MyAdapter adapter;

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_forum_select_page, null, false);
        setContentView(view);
        // Style 0 turns off the window's own animation, so only the view animations below run.
        setAnimationStyle(0);
        // A non-null background, together with outside-touchable and focusable, lets taps outside
        // the window and the back key close it.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mDialogDismissListener != null) {
                    mDialogDismissListener.onDismiss();
                }
            }
        });
        recyclerView = view.findViewById(R.id.recyclerView);
        adapter = new MyAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

    }

    @Override
    public void dismiss() {
        // Slides the content up by the window height. The real dismiss is delayed by
        // ANIMATION_OUT_TIME so the slide can be seen.
        getContentView().startAnimation(createOutAnimation(mContext, -getHeight()));
        getContentView().postDelayed(new Runnable() {
            @Override
            public void run() {
                ForumSelectPagePopWindow.super.dismiss();
            }
        }, ANIMATION_OUT_TIME);
    }

    public void show(int pageCount, int targetPage, View v) {
        adapter.setPageCount(pageCount);
        adapter.setTargetPage(targetPage);
        // For example, 4 pages with a 135 px itemHeight give 540 px, while 20 pages are capped at
        // 9 × 135 = 1215 px. Zero pages give a height of 0.
        setHeight(adapter.getPageCount() > MAX_LINE ? itemHeight * MAX_LINE : adapter.getPageCount() * itemHeight);
        setWidth(DeviceUtils.screenWidth(mContext));
        adapter.notifyDataSetChanged();

        if (mDialogDismissListener != null) {
            mDialogDismissListener.onShow();
        }
        showAsDropDown(v);
        // Starts after showAsDropDown and moves from -getHeight() to 0, so the rows appear to drop
        // from the anchor's edge.
        getContentView().startAnimation(createInAnimation(mContext, -getHeight()));
    }


    public void setOnDialogDismissListener(OnDialogDismissListener listener) {
        this.mDialogDismissListener = listener;
    }

    private Animation createInAnimation(Context context, int height) {
        AnimationSet set = new AnimationSet(context, null);
        // setFillAfter keeps the end position once the animation stops. For the out animation,
        // this keeps the content hidden until the delayed super.dismiss runs.
        set.setFillAfter(true);

        TranslateAnimation translateAnimation = new TranslateAnimation(
                TranslateAnimation.ABSOLUTE, 0.0f,
                TranslateAnimation.ABSOLUTE, 0.0f,
                TranslateAnimation.ABSOLUTE, height,
                TranslateAnimation.ABSOLUTE, 0.0f);
        translateAnimation.setDuration(ANIMATION_IN_TIME);
        set.addAnimation(translateAnimation);
        return set;
    }

    private Animation createOutAnimation(Context context, int height) {
        AnimationSet set = new AnimationSet(context, null);
        set.setFillAfter(true);

        TranslateAnimation translateAnimation = new TranslateAnimation(
                TranslateAnimation.ABSOLUTE, 0.0f,
                TranslateAnimation.ABSOLUTE, 0.0f,
                TranslateAnimation.ABSOLUTE, 0.0f,
                TranslateAnimation.ABSOLUTE, height);
        translateAnimation.setDuration(ANIMATION_OUT_TIME);
        set.addAnimation(translateAnimation);
        return set;
    }

    public Animation createCoverFadeInAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        set.setFillAfter(true);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(ANIMATION_IN_TIME);
        set.addAnimation(alphaAnimation);
        return set;
    }

    public Animation createCoverFadeOutAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        set.setFillAfter(true);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(ANIMATION_OUT_TIME);
        set.addAnimation(alphaAnimation);
        return set;
    }

    public interface OnDialogDismissListener {
        /**
         * Receives the 1-based page number.
         */
        void onPageSelected(int position);

        void onDismiss();

        void onShow();
    }

    class MyAdapter extends RecyclerView.Adapter {
        /**
         * Defaults to one page, with page 1 selected, until show sets the values.
         */
        private int pageCount = 1;
        private int targetPage = 1;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_forum_page_dialog, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            MyViewHolder myHolder = (MyViewHolder) holder;
            myHolder.tvPage.setText("第" + (position + 1) + "页");
            // Only the current page gets the check mark and the skin color; both branches install
            // the same click handler.
            if (targetPage == (position + 1)) {
                myHolder.imvSelect.setVisibility(View.VISIBLE);
                myHolder.tvPage.setTextColor(ConfigHelper.getColorMainInt(mContext));
                myHolder.rlPage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // mDialogDismissListener is not null-checked here, so a listener must be
                        // set before any row is tapped.
                        mDialogDismissListener.onPageSelected(position + 1);
                        dismiss();
                    }
                });
            } else {
                myHolder.imvSelect.setVisibility(View.GONE);
                // Pages other than the current one use gray #666666.
                myHolder.tvPage.setTextColor(Color.parseColor("#666666"));
                myHolder.rlPage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialogDismissListener.onPageSelected(position + 1);
                        dismiss();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return pageCount;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public int getPageCount() {
            return pageCount;
        }

        public void setTargetPage(int targetPage) {
            this.targetPage = targetPage;
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tvPage;
            ImageView imvSelect;
            RelativeLayout rlPage;

            public MyViewHolder(View itemView) {
                super(itemView);
                tvPage = itemView.findViewById(R.id.tv_page);
                imvSelect = itemView.findViewById(R.id.imv_select);
                rlPage = itemView.findViewById(R.id.rl_page);

            }
        }
    }

}
