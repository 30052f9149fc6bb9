/*
 * Shows type names as selectable chips, with at most one selected at a time, and reports each
 * choice through the listener given at construction.
 */
package com.calbeza.forum.newforum.adapter;

import android.view.View;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView;
import com.calbeza.forum.newforum.callback.GetDataListener;
import com.calbeza.forum.wedgit.listener.NoDoubleClickListener;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.qianfanyun.qfui.rlayout.RTextView;
import com.miterix.dbhelper.model.TypesBean;

import java.util.List;

public class TypesBeanAdapter extends BaseQuickAdapter<TypesBean, BaseView> {

    private GetDataListener<Integer> listener;

    public TypesBeanAdapter(List<TypesBean> data,GetDataListener<Integer> listener) {
        super(R.layout.item_type, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseView holder, final TypesBean item) {
        RTextView type_name = holder.getView(R.id.type_name);
        type_name.setSelected(item.isSelect());
        type_name.setText(item.getTypename());
        type_name.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Tapping the selected chip clears it and reports 0. Tapping another chip clears
                // them all, selects it and reports its typeid. The listener must be non-null,
                // since it is called without a check.
                if (item.isSelect()) {
                    item.setIsSelect(false);
                    listener.getData(0);
                } else {
                    for (TypesBean bean : mData) {
                        bean.setIsSelect(false);
                    }
                    item.setIsSelect(true);
                    listener.getData(item.getTypeid());
                }
                // Re-binds all rows so the chip that was selected before loses its highlight.
                notifyDataSetChanged();
            }
        });
    }
}
