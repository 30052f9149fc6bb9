/*
 * Shows cover-style names as rows built from item_cover_style. When a row is tapped, its position
 * is reported to an optional ChooseStyleListener, which the caller may set or replace at any time.
 */
package com.calbeza.forum.newforum.adapter;

import android.view.View;
import android.widget.TextView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;

import java.util.List;

public class ChooseStyleAdapter extends BaseQuickAdapter<String, BaseView> {

    /**
     * May stay null, in which case taps are ignored.
     */
    ChooseStyleListener chooseStyleListener;
    public ChooseStyleAdapter(int layoutResId, List<String> data) {
        super(R.layout.item_cover_style, data);
    }

    public ChooseStyleListener getChooseStyleListener() {
        return chooseStyleListener;
    }

    public void setChooseStyleListener(ChooseStyleListener chooseStyleListener) {
        this.chooseStyleListener = chooseStyleListener;
    }

    @Override
    protected void convert(BaseView helper, String item) {
        TextView iv_name = (TextView) helper.getView(R.id.iv_name);
        View iv_select = helper.getView(R.id.iv_select);
        View bottomLine = helper.getView(R.id.bottom_line);
        // Each row reports its own position as the style, and nothing happens when no listener
        // is set.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(chooseStyleListener!=null){
                    // getAdapterPosition is read when the tap happens, so it reflects the row's
                    // current place in the list; it is RecyclerView.NO_POSITION (-1) if the row is
                    // being removed.
                    chooseStyleListener.getChooseStyle(helper.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Receives the zero-based index of the tapped style row.
     */
    public interface ChooseStyleListener{
        void getChooseStyle(int chooseStyle);
    }
}
