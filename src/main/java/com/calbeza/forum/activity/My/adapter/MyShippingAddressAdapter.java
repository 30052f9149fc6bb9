/*
 * Lists shipping addresses for picking one, on rows inside a swipe-menu RecyclerView. Each row
 * shows name, phone and the joined address, with a coloured "[默认地址]" prefix on the default entry.
 * A tap finishes the host activity in one of two ways, chosen by setFromJs. In web mode it posts a
 * QfH5_AddressEvent carrying the address id on the application bus. Otherwise it returns the
 * entity as an activity result.
 */
package com.calbeza.forum.activity.My.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.entity.wallet.MyShippingAddressEntity;
import com.calbeza.forum.event.webview.QfH5_AddressEvent;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 收货地址适配器
 */
public class MyShippingAddressAdapter extends SwipeMenuAdapter<RecyclerView.ViewHolder> {
    private static final String TAG = "MyShippingAddressAdapter";

    Activity mContext;
    List<MyShippingAddressEntity.MyShippingAddressData> infos;
    private LayoutInflater layoutInflater;
    /**
     * A single span instance is reused for every default row.
     */
    ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#ff8e33"));
    /**
     * While false, a tap returns the address as an activity result; setFromJs switches taps to
     * posting a bus event.
     */
    private boolean mFromJs = false;
    private String tag;
    private String functionName;

    public MyShippingAddressAdapter(Activity context) {
        mContext = context;
        infos = new ArrayList<>();
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // SwipeMenuAdapter inflates the content view here and wraps it in its own swipe container
        // before onCompatCreateViewHolder receives it.
        return layoutInflater.inflate(R.layout.item_my_shipping_address, parent, false);
    }

    @Override
    public RecyclerView.ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new MyViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            final MyShippingAddressEntity.MyShippingAddressData info = infos.get(position);
            MyViewHolder holder1 = (MyViewHolder) holder;
            holder1.tv_name.setText(info.getName());
            holder1.tv_phone.setText(info.getMobile());
            SpannableString spanString;
            // Only a value of exactly 1 marks the default row here.
            if (info.getIs_default() == 1) {
                spanString = new SpannableString("[默认地址]".concat(info.getProvince()).concat(info.getCity()).concat(info.getArea()).concat(info.getDetail()));
                // Colours characters 0 to 5, which are exactly the six characters of "[默认地址]", so
                // the address text that follows stays uncoloured.
                spanString.setSpan(redSpan, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spanString = new SpannableString(info.getProvince().concat(info.getCity()).concat(info.getArea()).concat(info.getDetail()));
            }
            holder1.tv_address_detail.setText(spanString);

            holder1.root_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mFromJs) {
                        // The event carries the tag and function name stored by setFromJs plus the
                        // tapped address id.
                        QfH5_AddressEvent event = new QfH5_AddressEvent(tag, functionName);
                        event.setId(info.getAid());
                        MyApplication.getBus().post(event);
                        mContext.finish();
                    } else {
                        // Reuses the intent that launched the activity, so the caller gets its
                        // original extras back along with the chosen address under result code
                        // 107.
                        Intent intent = mContext.getIntent();
                        intent.putExtra("address_detail", info);
                        mContext.setResult(107, intent);
                        mContext.finish();
                    }

                }
            });
        }
    }

    /**
     * Replaces the rows with the given list instead of appending to them.
     */
    public void addData(List<MyShippingAddressEntity.MyShippingAddressData> list) {
        infos.clear();
        infos.addAll(list);
        notifyDataSetChanged();
    }

    public void cleanData() {
        infos.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes one row and redraws the whole list.
     */
    public void removeData(int position) {
        infos.remove(position);
        notifyDataSetChanged();
    }

    public MyShippingAddressEntity.MyShippingAddressData getDataByPosition(int position) {
        return infos.get(position);
    }

    /**
     * Must be called before rows are tapped for the web mode to take effect.
     */
    public void setFromJs(boolean fromJs, String tagStr, String functionStr) {
        mFromJs = fromJs;
        this.tag = tagStr;
        this.functionName = functionStr;
    }

    /**
     * Keeps the root view so the whole row can take the selection tap.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_phone;
        TextView tv_address_detail;
        View root_view;

        MyViewHolder(View root) {
            super(root);
            root_view = root;
            tv_name = (TextView) root.findViewById(R.id.tv_name);
            tv_phone = (TextView) root.findViewById(R.id.tv_phone);
            tv_address_detail = (TextView) root.findViewById(R.id.tv_address_detail);
        }
    }

}
