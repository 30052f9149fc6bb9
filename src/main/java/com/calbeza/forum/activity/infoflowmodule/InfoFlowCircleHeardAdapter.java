/*
 * Renders the circle header: back button, manage link, other-branch link, title, cover,
 * background, expandable introduction and a one-row member grid. The back button is shown only
 * when the top activity's simple class name is "DangZhiBuActivity". Expanding or collapsing the
 * introduction stores the state in isExpanded, swaps the arrow icon and calls
 * notifyDataSetChanged. The rebind then registers a one-shot layout listener that measures the
 * text height for that state. Once both heights are known, the background height becomes 235dp
 * plus the extra height of the expanded text. isExpanded, expandHeight and unExpandHeight persist
 * across binds, which lets that comparison work.
 */
package com.calbeza.forum.activity.infoflowmodule;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView;
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.entity.infoflowmodule.InfoFlowCircleEntity;
import com.calbeza.forum.fragment.circle.OtherZhibuActivity;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.wedgit.GuideView;
import com.calbeza.forum.wedgit.ScreenTools;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.miterix.expandablelayout.ExpandableTextview;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.LogUtils;

/**
 * 圈子头部
 */

public class InfoFlowCircleHeardAdapter extends QfModuleAdapter<InfoFlowCircleEntity, BaseView> {

    private Context mContext;
    private InfoFlowCircleEntity mEntity;
    /**
     * Set on each bind. getGuanLiView depends on it, so that method only works after a bind has
     * run.
     */
    BaseView mView;
    /**
     * -1 means that state has not been measured yet. Each later layout in the same state
     * overwrites the value.
     */
    int unExpandHeight = -1;
    int expandHeight = -1;
    boolean isExpanded = false;

    public InfoFlowCircleHeardAdapter(Context context, InfoFlowCircleEntity infoFlowCircleEntity) {
        this.mContext = context;
        this.mEntity = infoFlowCircleEntity;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(mContext).inflate(R.layout.item_circle_info, parent, false);
        return new BaseView(root);
    }

    @Override
    public void onQfBindViewHolder(BaseView holder, int position, int type) {
        mView = holder;

        // getTopActivity is called without a null check, so binding expects some activity to be on
        // top.
        String s = ApplicationUtils.getTopActivity().getClass().getSimpleName();
        if ("DangZhiBuActivity".equals(s)) {
            holder.setVisible(R.id.rl_back, true);
            holder.getView(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Finishes whichever activity is on top at click time, not one captured at
                    // bind time.
                    ApplicationUtils.getTopActivity().finish();
                }
            });
        } else {
            holder.setVisible(R.id.rl_back, false);
        }
        LogUtils.e("topActivityName" + s);

        // An is_admin of 0 hides the manage link. Any other value shows it. Its click listener is
        // attached either way.
        if (mEntity.is_admin == 0) {
            holder.setVisible(R.id.tv_guanli, false);
        } else {
            holder.setVisible(R.id.tv_guanli, true);
        }

        holder.getView(R.id.tv_guanli).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.jumpIntent(mContext, mEntity.tutorial_url, false);
            }
        });

        holder.getView(R.id.other_zhibu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                OtherZhibuActivity.navToActivity(mContext);
            }
        });

        holder.setText(R.id.tv_title, mEntity.name);
        LogUtils.e("height" + holder.getView(R.id.rl_body).getLayoutParams().height);
        RelativeLayout rl_body = (RelativeLayout) holder.getView(R.id.rl_body);
        QfImage.INSTANCE.loadImage((ImageView) holder.getView(R.id.heard_icon), mEntity.cover + "", ImageOptions.Companion.centerCrop().errorImage(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).crossFadeEnable(true).build());
        QfImage.INSTANCE.loadImage((ImageView) holder.getView(R.id.bg_icon), mEntity.background + "", ImageOptions.Companion.centerCrop().errorImage(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
        ExpandableTextview expandableTextView = (ExpandableTextview) holder.getView(R.id.expandtextview);

        expandableTextView.setOnExpandStateChangeListener(new ExpandableTextview.OnExpandStateChangeListener() {
            @Override
            public void onExpandStateChanged(TextView textView, boolean isExpanded) {
                // Stored on the adapter, not read from the view, because the layout listener
                // created on the next bind needs it to know which height it is measuring.
                InfoFlowCircleHeardAdapter.this.isExpanded = isExpanded;
                TextView down = (TextView) holder.getView(R.id.expand_collapse);
                if (InfoFlowCircleHeardAdapter.this.isExpanded) {
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.arrow_up);
                    down.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    down.setCompoundDrawablePadding(4);
                } else {
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.arrow_down);
                    down.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    down.setCompoundDrawablePadding(4);
                }
                // Forces a rebind, which registers a fresh layout listener to measure the text in
                // its new state.
                notifyDataSetChanged();
            }
        });

        RelativeLayout realPic = (RelativeLayout) holder.getView(R.id.rl_bg);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) realPic.getLayoutParams();
        // Once both text heights are known, grow the background by the expanded text's extra height
        rl_body.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first callback, so each bind measures only once.
                rl_body.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                LogUtils.e(" expandableTextView.getHeight()" + expandableTextView.getHeight());
                if (isExpanded) {
                    expandHeight = expandableTextView.getHeight();
                } else {
                    unExpandHeight = expandableTextView.getHeight();
                }
                // Until both states have been measured, the background keeps its current height.
                if (expandHeight != -1 && unExpandHeight != -1) {
                    if (isExpanded) {
                        // Example at density 3: 235dp is 705px. With an unexpanded height of 120
                        // and an expanded height of 300, the background becomes 705 + 180 = 885px.
                        params.height = DeviceUtils.dp2px(mContext, 235) + (expandHeight - unExpandHeight);
                    } else {
                        params.height = DeviceUtils.dp2px(mContext, 235);
                    }
                    realPic.setLayoutParams(params);
                }
            }
        });
        // Setting the text requests a layout, and the listener above measures the result.
        expandableTextView.setText(mEntity.introduce + "");

        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_member);
        // One column per member keeps all members on one row. Math.max(1, ...) avoids a span count
        // of zero, which GridLayoutManager rejects.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, Math.max(1, mEntity.members.size())));
        recyclerView.setAdapter(new BaseQuickAdapter<InfoFlowCircleEntity.MembersBean, BaseView>(R.layout.item_member, mEntity.members) {
            @Override
            protected void convert(BaseView helper, InfoFlowCircleEntity.MembersBean item) {
                helper.setText(R.id.tv_number, item.num);
                helper.setText(R.id.tv_name, item.name);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return 607;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public InfoFlowCircleEntity getBindData() {
        return mEntity;
    }

    /**
     * Only valid after the first bind, because mView is null until then.
     */
    public View getGuanLiView() {
        return mView.getView(R.id.tv_guanli);
    }

    private GuideView guideView;
    private boolean isExpanded1;

    private void showGuideView(Context context, View anchor) {
        View guideLayout = LayoutInflater.from(context).inflate(R.layout.full_guide_layout, null);

        if (guideView == null) {
            guideView = GuideView.Builder.newInstance(context)
                    .setTargetView(anchor)
                    .setCustomGuideView(guideLayout)
                    .showOnce()
                    .setShape(GuideView.MyShape.ELLIPSE)
                    .setDirction(GuideView.Direction.LEFT_BOTTOM)
                    .setOffset(ScreenTools.instance(context).dip2px(30), ScreenTools.instance(context).dip2px(8))
                    .setOnclickListener(new GuideView.OnClickCallback() {
                        @Override
                        public void onClickedGuideView() {
                            guideView.hide();
                        }
                    })
                    .build();
        }
        guideView.show();
    }
}
