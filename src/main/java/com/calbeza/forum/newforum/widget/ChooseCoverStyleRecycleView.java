/*
 * A vertical list for picking a post's cover style: no image, one image, three images or video.
 * dealWithData builds the four options, marks the current style as selected, enables each option
 * according to the attachments given, and shows them. Tapping an enabled row makes it the only
 * selected one and reports its style to the listener. The listener field is replaced on every
 * dealWithData call, and the adapter is kept across calls.
 */
package com.calbeza.forum.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView;
import com.calbeza.forum.entity.common.CommonAttachEntity;
import com.calbeza.forum.newforum.entity.CoverStyleEntity;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChooseCoverStyleRecycleView extends LinearLayout {


    public Context mContext;
    private RecyclerView recycleview_choose_style;
    private BaseQuickAdapter chooseStyleAdapter;

    public ChooseCoverStyleRecycleView(Context context) {
        super(context);
        initView(context);
    }

    public ChooseCoverStyleRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChooseCoverStyleRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }


    /**
     * Inflates the layout into this view and keeps the RecyclerView; the adapter is attached only
     * on the first dealWithData call.
     */
    private void initView(Context context) {
        mContext = context;
        View view = View.inflate(context, R.layout.layout_choose_cover_style, this);
        recycleview_choose_style = view.findViewById(R.id.recycleview_choose_style);

    }

    /**
     * aid must be non-null, since its size is read. style selects the option with the matching
     * code from 0 to 3; any other value leaves none selected. Example: two attachments, one of
     * type 2, with style 1 enable the no-image, one-image and video options but not three-image,
     * and select one-image.
     */
    public void dealWithData(List<CommonAttachEntity> aid, int style, ChooseStyleListener listener) {
        this.listener = listener;

        List<CoverStyleEntity> styles = new ArrayList<>();
        CoverStyleEntity noImageStyle = new CoverStyleEntity();

        noImageStyle.name = "无图模式";
        noImageStyle.isEnable = true;
        noImageStyle.style = 0;
        noImageStyle.isSelect = false;

        CoverStyleEntity oneImageStyle = new CoverStyleEntity();
        oneImageStyle.style = 1;
        oneImageStyle.name = "单图模式";
        oneImageStyle.isSelect = false;

        CoverStyleEntity threeImageStyle = new CoverStyleEntity();
        threeImageStyle.style = 2;
        threeImageStyle.name = "三图模式";
        threeImageStyle.isSelect = false;

        CoverStyleEntity vedioImageStyle = new CoverStyleEntity();
        vedioImageStyle.style = 3;
        vedioImageStyle.name = "视频模式";
        vedioImageStyle.isSelect = false;


        if (style == 0) {
            noImageStyle.isSelect = true;
        }

        if (1 == style) {
            oneImageStyle.isSelect = true;
        }

        if (2 == style) {
            threeImageStyle.isSelect = true;
        }

        if (3 == style) {
            vedioImageStyle.isSelect = true;
        }


        // The no-image option is always selectable; the others are only switched on below, never
        // off, so without a match they keep the entity's default.
        noImageStyle.isEnable = true;
        // 附件数大于0
        if (aid.size() > 0) {
            oneImageStyle.isEnable = true;
        }

        if (aid.size() >= 3) {
            threeImageStyle.isEnable = true;
        }

        // One video attachment anywhere in the list is enough to enable the video option.
        for (CommonAttachEntity commonAttachEntity : aid) {
            if (commonAttachEntity.getType() == 2) { // 视频附件
                vedioImageStyle.isEnable = true;
            }
        }

        // The order of adding fixes the row order and decides which row is last in the adapter.
        styles.add(noImageStyle);
        styles.add(oneImageStyle);
        styles.add(threeImageStyle);
        styles.add(vedioImageStyle);

        // The adapter is built only once. On later calls the new styles list is given to the
        // adapter, which replaces its items and refreshes.
        if (null == recycleview_choose_style.getAdapter()) {
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            recycleview_choose_style.setLayoutManager(manager);
            chooseStyleAdapter = new BaseQuickAdapter<CoverStyleEntity, BaseView>(R.layout.item_cover_style, styles) {
                @Override
                protected void convert(BaseView helper, final CoverStyleEntity item) {
                    // The last row hides its bottom divider; indexOf finds the item by equality in
                    // the current data.
                    if (mData.indexOf(item) == mData.size() - 1) {
                        helper.setVisible(R.id.bottom_line, false);
                    } else {
                        helper.setVisible(R.id.bottom_line, true);
                    }
                    helper.setText(R.id.iv_name, item.name);
                    helper.setVisible(R.id.iv_select, item.isSelect);

                    TextView view = (TextView) helper.getView(R.id.iv_name);
                    // Disabled options are drawn at half opacity and ignore taps.
                    if (item.isEnable) {
                        view.setAlpha(1.0f);
                    } else {
                        view.setAlpha(0.5f);
                    }
                    helper.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!item.isEnable) {
                                return;
                            }
                            // Clears every selection before marking the tapped item, so exactly
                            // one option is selected afterwards; then all rows are redrawn.
                            Iterator<CoverStyleEntity> iterator = mData.iterator();
                            while (iterator.hasNext()) {
                                CoverStyleEntity next = iterator.next();
                                next.isSelect = false;
                            }
                            item.isSelect = true;
                            notifyDataSetChanged();
                            // The listener field is read at tap time, so the one passed to the
                            // latest dealWithData call receives the style.
                            if (listener != null) {
                                listener.getChooseStyle(item.style);
                            }


                        }
                    });
                }
            };
            recycleview_choose_style.setAdapter(chooseStyleAdapter);
        } else {
            chooseStyleAdapter.setNewData(styles);
        }

    }

    /**
     * Null until dealWithData runs; until then taps report nothing.
     */
    private ChooseStyleListener listener;

    public interface ChooseStyleListener {
        void getChooseStyle(int style);
    }
}
