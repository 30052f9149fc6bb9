/*
 * Horizontal image strip backed by a SetCoverAdapter. dealWithData builds the adapter over the
 * full and the selected image lists, registers the change listener and attaches it.
 * setCurrentStyle later forwards a new choose style to that adapter.
 */
package com.calbeza.forum.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.entity.common.CommonAttachEntity;
import com.calbeza.forum.newforum.adapter.SetCoverAdapter;
import com.calbeza.forum.newforum.adapter.SetCoverSpaceItemDecoration;

import java.util.List;

public class SetCoverRecycleView extends LinearLayout {
    public Context mContext;
    private SetCoverAdapter setCoverAdapter;

    private RecyclerView rv_choose_list;

    public SetCoverRecycleView(Context context) {
        super(context);
        initView(context);
    }

    public SetCoverRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SetCoverRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        View view = View.inflate(context, R.layout.layout_set_cover, this);
        rv_choose_list = view.findViewById(R.id.rv_choose_list);
    }

    /**
     * Each call builds a new adapter from the given lists, replacing the previous adapter and its
     * listener.
     */
    public void dealWithData(List<CommonAttachEntity> mAllImageList, int chooseStyle, List<CommonAttachEntity> mSelectedImageList, SetCoverAdapter.SelectImagesChangeListener listener) {
        setCoverAdapter = new SetCoverAdapter(mAllImageList, chooseStyle, mSelectedImageList);
        setCoverAdapter.setChangeListener(listener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        rv_choose_list.addItemDecoration(new SetCoverSpaceItemDecoration(mContext,7));
        rv_choose_list.setLayoutManager(linearLayoutManager);
        rv_choose_list.setAdapter(setCoverAdapter);
    }

    public void getPreviewList(){

    }
    public void setCurrentStyle(int style){
        // Before dealWithData there is no adapter, so the style is dropped rather than stored.
        if(setCoverAdapter != null){
            setCoverAdapter.setChooseStyle(style);
        }
    }
}
