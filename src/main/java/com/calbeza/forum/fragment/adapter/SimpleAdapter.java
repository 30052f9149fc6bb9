/*
 * Binds a list of TestBean into two row layouts chosen by the parity of getAddress. An even
 * address uses the first layout with a blue background, and an odd address uses the second with an
 * orange one. The view type is passed into MyViewHolder, and binding fills tv/view for type ONE
 * and tv2/view2 for type TWO. The list is held by reference, so changes to it appear only after
 * the caller sends a notify.
 */
package com.calbeza.forum.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.entity.TestBean;

import java.util.List;

public class SimpleAdapter extends RecyclerView.Adapter<MyViewHolder> {
    private static final int ONE = 0;
    private static final int TWO = 1;
    private LayoutInflater mInflater;
    private List<TestBean> infos;
    private Context context;

    public SimpleAdapter(Context context, List<TestBean> infos) {
        super();
        this.context = context;
        this.infos = infos;
        mInflater = LayoutInflater.from(context);
    }


    @Override
    public int getItemViewType(int position) {
        // An address of 4 gives ONE and 7 gives TWO. A negative odd value such as −3 gives −1 for
        // % 2, which is not 0, so it is also TWO.
        return infos.get(position).getAddress() % 2 == 0 ? ONE : TWO;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == ONE) {
            View viewOne = mInflater.inflate(R.layout.item_simpleadapter, parent,  false);
            return new MyViewHolder(viewOne, viewType);
        }else{
            View viewTwo = mInflater.inflate(R.layout.item_simpleadapter2, parent, false);
            return new MyViewHolder(viewTwo, viewType);
        }

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The type is computed again from the data, so the holder's layout matches only if the
        // address has not changed parity since the holder was created.
        switch(getItemViewType(position)){
            case ONE:
                holder.tv.setText(infos.get(position).getName());
                holder.view.setBackgroundColor(context.getResources().getColor(R.color.holo_blue_bright));
                break;
            case TWO:
                holder.tv2.setText(infos.get(position).getName());
                holder.view2.setBackgroundColor(context.getResources().getColor(R.color.holo_orange_light));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

}
