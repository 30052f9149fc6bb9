/*
 * Holds one of two view pairs chosen by type: tv and view for 0, or tv2 and view2 for 1. The other
 * pair stays null, and all four stay null for any other type.
 */
package com.calbeza.forum.fragment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;

class MyViewHolder extends RecyclerView.ViewHolder {
    TextView tv;
    View view;
    TextView tv2;
    View view2;
    public MyViewHolder(View itemView,int type) {
        super(itemView);
        switch (type){
            case 0:
                tv=itemView.findViewById(R.id.tv);
                view=itemView.findViewById(R.id.view);
                break;
            case 1:
                tv2=itemView.findViewById(R.id.tv2);
                view2=itemView.findViewById(R.id.view2);
                break;
        }

    }
}
