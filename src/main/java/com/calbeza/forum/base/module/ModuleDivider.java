/*
 * Supplies the bottom divider for each module of a module list. getDivider looks up the
 * QfModuleAdapter at the given group position and reads its divider type, 1 to 5, to pick the line
 * color, thickness and side padding. It returns null for any other type or for an out-of-range
 * position. Sizes are converted from dp once in the constructor, and one Divider object is
 * reconfigured and handed back on each call.
 */
package com.calbeza.forum.base.module;

import android.content.Context;
import android.graphics.Color;

import com.qianfanyun.qfui.recycleview.divider.Divider;
import com.qianfanyun.qfui.recycleview.divider.DividerBuilder;
import com.qianfanyun.qfui.recycleview.divider.DividerItemDecoration;
import com.miterix.utilslibrary.DeviceUtils;

import java.util.List;

/**
 * 按模块的dividerType绘制底部分割线
 */
public class ModuleDivider extends DividerItemDecoration {

    private Context mContext;
    /**
     * Read by index in getDivider, so its order must match the group positions the decoration is
     * asked about.
     */
    private List<QfModuleAdapter> mList;

    private final int THIN_COLOR;
    private final int THIN_SIZE;
    private final int SHORT_PADDING;
    private final int THICK_COLOR;
    private final int THICK_SIZE;
    private final int THREAD_MARGIN_LEFT;
    private final int THRANSPARENT_SIZE;

    /**
     * Built once with a thin bottom line and no padding. Every case below resets color, size and
     * both paddings, so no value carries over from the previous call.
     */
    private Divider divider;

    public ModuleDivider(Context context, List<QfModuleAdapter> list) {
        this.mContext = context;
        this.mList = list;
        THIN_COLOR = Color.parseColor("#e5e5e5");
        THIN_SIZE = DeviceUtils.dp2px(mContext, 0.5f);
        SHORT_PADDING = DeviceUtils.dp2px(mContext, 14f);
        THICK_COLOR = Color.parseColor("#f7f7f7");
        THICK_SIZE = DeviceUtils.dp2px(mContext, 5f);
        THREAD_MARGIN_LEFT = DeviceUtils.dp2px(mContext, 59f);
        THRANSPARENT_SIZE = DeviceUtils.dp2px(mContext, 8f);

        divider = new DividerBuilder().setBottomSideLine(THIN_COLOR, THIN_SIZE, 0, 0).create();
    }

    @Override
    public Divider getDivider(int itemPosition, int groupPosition) {
        // itemPosition is not used; only the module index matters. Example: with three modules, a
        // groupPosition of 3 or -1 returns null, so no divider is drawn.
        if (mList.size() > groupPosition && groupPosition >= 0) {
            int position = groupPosition;
            switch (mList.get(position).getDividerType()) {
                case 1:
                    //细线无左右边距
                    divider.getBottomSideLine().setColor(THIN_COLOR);
                    divider.getBottomSideLine().setSize(THIN_SIZE);
                    divider.getBottomSideLine().setStartPadding(0);
                    divider.getBottomSideLine().setEndPadding(0);
                    return divider;
                case 2:
                    //细线有左右间距
                    divider.getBottomSideLine().setColor(THIN_COLOR);
                    divider.getBottomSideLine().setSize(THIN_SIZE);
                    divider.getBottomSideLine().setStartPadding(SHORT_PADDING);
                    divider.getBottomSideLine().setEndPadding(SHORT_PADDING);
                    return divider;
                case 3:
                    //粗线无左右边距
                    divider.getBottomSideLine().setColor(THICK_COLOR);
                    divider.getBottomSideLine().setSize(THICK_SIZE);
                    divider.getBottomSideLine().setStartPadding(0);
                    divider.getBottomSideLine().setEndPadding(0);
                    return divider;
                case 4:
                    //细线左边距margin59
                    divider.getBottomSideLine().setColor(THIN_COLOR);
                    divider.getBottomSideLine().setSize(THIN_SIZE);
                    divider.getBottomSideLine().setStartPadding(THREAD_MARGIN_LEFT);
                    divider.getBottomSideLine().setEndPadding(0);
                    return divider;
                case 5:
                    //透明，间隔8dp
                    divider.getBottomSideLine().setColor(Color.TRANSPARENT);
                    divider.getBottomSideLine().setSize(THRANSPARENT_SIZE);
                    divider.getBottomSideLine().setStartPadding(0);
                    divider.getBottomSideLine().setEndPadding(0);
                    return divider;
                // Type 0, the default held by QfModuleAdapter, lands here, so a module that never
                // had setDividerType called gets no divider.
                default:
                    //其他情况全部给null
                    return null;
            }
        } else {
            return null;
        }
    }
}
